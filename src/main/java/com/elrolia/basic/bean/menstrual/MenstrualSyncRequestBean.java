/*
 * Request bean carrying a list of MenstrualData records; the setter stores the caller's list
 * reference, so later changes to that list show through getList.
 */
package com.elrolia.basic.bean.menstrual;

import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.table.menstrual.service.MenstrualData;

import java.util.List;

public class MenstrualSyncRequestBean extends BaseRequestBean {
    private List<MenstrualData> list;

    public List<MenstrualData> getList() {
        return list;
    }

    public void setList(List<MenstrualData> list) {
        this.list = list;
    }
}
