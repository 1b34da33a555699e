/*
 * Carries one cycle together with its day records, the unit that is uploaded and downloaded. The
 * empty constructor and setters let a JSON library fill it, and the two-argument constructor is
 * what the services use.
 */
package com.elrolia.basic.table.menstrual.service;

import com.elrolia.basic.table.menstrual.TabMenstrualRange;
import com.elrolia.basic.table.menstrual.TabMenstrualRecord;

import java.io.Serializable;
import java.util.List;

/**
 * @描述 一个经期周期和它的每日记录，上传和下载时的一条数据
 */
public class MenstrualData implements Serializable {
    /**
     * The list may be null or empty: a cycle with no records, or only synced ones, goes out with
     * no records.
     */
    private TabMenstrualRange physiologyRange;
    private List<TabMenstrualRecord> physiologyRecordList;

    public MenstrualData() {
    }

    public MenstrualData(TabMenstrualRange physiologyRange, List<TabMenstrualRecord> physiologyRecordList) {
        this.physiologyRange = physiologyRange;
        this.physiologyRecordList = physiologyRecordList;
    }

    public TabMenstrualRange getPhysiologyRange() {
        return physiologyRange;
    }

    public void setPhysiologyRange(TabMenstrualRange physiologyRange) {
        this.physiologyRange = physiologyRange;
    }

    public List<TabMenstrualRecord> getPhysiologyRecordList() {
        return physiologyRecordList;
    }

    public void setPhysiologyRecordList(List<TabMenstrualRecord> physiologyRecordList) {
        this.physiologyRecordList = physiologyRecordList;
    }
}
