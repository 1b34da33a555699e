/*
 * Response envelope holding a code, a message and a SetDataBean payload.
 */
package cn.mc.module.calendar.bean;

public class FestivalSetBean {

    public int code;
    public String message;
    public SetDataBean data;
}
