/*
 * Holds a list of AppCarSetting records behind a plain getter and setter, and the list stays null
 * until setRecords is called.
 */
package com.elrolia.basic.bean.appsetting;

import com.elrolia.basic.table.appsetting.AppCarSetting;

import java.util.List;

public class AppData
{

    private List<AppCarSetting> records;

    public void setRecords(List<AppCarSetting> records)
    {
        this.records = records;
    }

    public List<AppCarSetting> getRecords()
    {
        return this.records;
    }
}
