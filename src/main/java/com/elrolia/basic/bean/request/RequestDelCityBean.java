/*
 * Request body carrying an int id and a localFlag, both set by the only constructor and changeable
 * later through setters; there is no no-argument constructor.
 */
package com.elrolia.basic.bean.request;

import com.elrolia.basic.base.BaseRequestBean;

public class RequestDelCityBean extends BaseRequestBean {

    private int id;
    private int localFlag;

    public RequestDelCityBean(int id,int localFlag){
        this.id = id;
        this.localFlag = localFlag;
    }

    public int getLocalFlag() {
        return localFlag;
    }

    public void setLocalFlag(int localFlag) {
        this.localFlag = localFlag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
