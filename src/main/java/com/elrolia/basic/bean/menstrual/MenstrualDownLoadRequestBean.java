/*
 * Request bean that adds two long values, maxId and maxLastTime, to the inherited request fields;
 * both stay at zero until they are set.
 */
package com.elrolia.basic.bean.menstrual;

import com.elrolia.basic.base.BaseRequestBean;

public class MenstrualDownLoadRequestBean extends BaseRequestBean {
    private long maxId;
    private long maxLastTime;

    public long getMaxId() {
        return maxId;
    }

    public void setMaxId(long maxId) {
        this.maxId = maxId;
    }

    public long getMaxLastTime() {
        return maxLastTime;
    }

    public void setMaxLastTime(long maxLastTime) {
        this.maxLastTime = maxLastTime;
    }
}
