/*
 * Plain holder of five public string fields for one activity group, with no behaviour.
 */
package cn.mc.module.event.bean;

import java.io.Serializable;

public class ActivityGroupBean implements Serializable {

    public String num;
    public String leftDesc;
    public String rightDesc;
    public String totalFee;
    public String type;
}
