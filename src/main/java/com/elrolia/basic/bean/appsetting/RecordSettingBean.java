package com.elrolia.basic.bean.appsetting;

import java.io.Serializable;

/**
 * Record settings stored in the tab's "conf".
 */
public class RecordSettingBean implements Serializable {
    /**
     * Sort order of the records list. It stays 0 unless the stored conf sets it.
     */
    public int recordSort;

    public int getRecordSort() {
        return recordSort;
    }

    public void setRecordSort(int recordSort) {
        this.recordSort = recordSort;
    }
}
