package com.elrolia.basic.bean;

import java.util.List;
import java.io.Serializable;

/**
 * A group of the function list.
 */
public class FindRows implements Serializable {
    public String groupName;
    public List<FindBean> list;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<FindBean> getList() {
        return list;
    }

    public void setList(List<FindBean> list) {
        this.list = list;
    }
}
