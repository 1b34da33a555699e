/*
 * Carries one public remindText string and is Serializable, so it can be passed whole.
 */
package cn.mc.module.event.bean;

import java.io.Serializable;

public class MinuteNoticeAddResult implements Serializable {
    public String remindText;
}
