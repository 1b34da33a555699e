package com.elrolia.basic.bean.appsetting;

import com.elrolia.basic.base.BaseResultBean;

import java.io.Serializable;

/**
 * Answer of the settings calls: the settings records in data.
 */
public class AppSettingBean extends BaseResultBean<AppData> implements Serializable {
}
