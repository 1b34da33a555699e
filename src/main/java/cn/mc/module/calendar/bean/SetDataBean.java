/*
 * Settings payload: a setId, the SetFieldsBean values, and lists of tab-strategy options and
 * festival types.
 */
package cn.mc.module.calendar.bean;

import com.elrolia.basic.bean.appsetting.FestivalTypeBean;

import java.util.List;

public class SetDataBean {
    public int setId;

    public SetFieldsBean setFields;
    public List<FestivalTabStrategyEnumBean> festivalTabStrategyEnum;
    public List<FestivalTypeBean> festivalType;

}
