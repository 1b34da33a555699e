package com.elrolia.basic.bean.menstrual;

import com.elrolia.basic.table.menstrual.service.MenstrualData;

import java.util.List;
import java.io.Serializable;

/**
 * One page of menstrual records from the server.
 */
public class MenstrualSyncResultBean implements Serializable {
    public String memberId;
    /**
     * maxId and maxLastTime mark the end of this page. A request for the next page carries them
     * back.
     */
    public long maxId;
    public long maxLastTime;
    /**
     * Stop paging once this is true. The accessors name the property "lastPage" while the field is
     * isLastPage.
     */
    public boolean isLastPage;
    public List<MenstrualData> list;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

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

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public List<MenstrualData> getList() {
        return list;
    }

    public void setList(List<MenstrualData> list) {
        this.list = list;
    }
}
