/*
 * Holds a list of cover descriptions returned together; the list is null until it is set.
 */
package com.elrolia.basic.bean.account;

import java.util.List;

public class CoverResultBean {

    private List<CoverBean> list;

    public List<CoverBean> getList() {
        return list;
    }

    public void setList(List<CoverBean> list) {
        this.list = list;
    }

}
