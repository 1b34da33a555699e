package com.elrolia.basic.bean.wifi;

import com.elrolia.basic.base.BaseRequestBean;

import java.util.List;
import java.io.Serializable;

/**
 * The WiFi/location reminders sent up.
 */
public class WifiLocationUploadRequestBean extends BaseRequestBean implements Serializable {
    public List<WifiInfo> list;

    public List<WifiInfo> getList() {
        return list;
    }

    public void setList(List<WifiInfo> list) {
        this.list = list;
    }
}
