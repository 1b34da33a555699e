/*
 * Extends BaseRequestBean with one list of AppCarSetting entries named confs, which stays null
 * until setConfs stores a list reference.
 */
package com.elrolia.basic.bean.appsetting;

import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.table.appsetting.AppCarSetting;

import java.util.List;

public class AppSettingSetBean extends BaseRequestBean
{

    private List<AppCarSetting> confs;

    public List<AppCarSetting> getConfs()
    {
        return confs;
    }

    public void setConfs(List<AppCarSetting> confs)
    {
        this.confs = confs;
    }
}
