package cn.mc.module.event.custome;

/**
 * 提醒类型 0:不重复，连续提醒
 */
public class RemindModel {
    /**
     * Mode where the reminder repeats without a fixed schedule.
     */
    public static final int CONTINUEREMIND=0;//表示连续提醒
}
