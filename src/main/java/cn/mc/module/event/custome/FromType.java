/*
 * Codes for which screen opened the event editing page, 0 being the default.
 */
package cn.mc.module.event.custome;

/**
 * 从哪跳转到的事件添加页面
 */
public class FromType {
    public static final int DEFAULT=0;//默认值
    public static final int FROM_MAIN_FIRSTPAGE=1;//从主界面跳转到编辑事件页面
    public static final int FROM_EVENT_DETAIL=2;//从事件详情跳转到编辑事件页面
    public static final int FROM_EVENT_LIST=3;//从事件列表跳转到编辑事件页面
}
