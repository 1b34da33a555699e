/*
 * Paging request for records: maxId and maxLastTime form the cursor pair, and pageSize is 100
 * under both constructors.
 */
package com.elrolia.basic.bean.record;

import java.io.Serializable;

public class RecordListRequestBean implements Serializable {
    public String maxId;
    public String maxLastTime;
    public int pageSize = 100;

    public RecordListRequestBean() {

    }

    public RecordListRequestBean(String id, String time) {
        this.maxId = id;
        this.maxLastTime = time;
    }
}
