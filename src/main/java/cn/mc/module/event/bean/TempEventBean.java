/*
 * Wraps one EventListBean in a public data field, which is null until assigned.
 */
package cn.mc.module.event.bean;

/**
 * @Description: 临时日程实体
 */

public class TempEventBean {

    public EventListBean data;
}
