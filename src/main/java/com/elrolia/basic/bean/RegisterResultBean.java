package com.elrolia.basic.bean;

import com.elrolia.basic.base.BaseResultBean;

import java.io.Serializable;

/**
 * Answer of member/registerAfterInstall: the anonymous uid of this install.
 */
public class RegisterResultBean extends BaseResultBean<RegisterResultBean.DataBean> implements Serializable {

    public static class DataBean implements Serializable {
        public String uid;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
