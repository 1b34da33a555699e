package cn.mc.module.event.custome;

/**
 * 事件形式
 */
public class EventType {
    /**
     * 生日事件
     */
    public static final int BIRTHDAY_EVENTTYPE=1;

    /**
     * 纪念日事件
     */
    public static final int ANNIVERSARY_EVENTTYPE=2;

    /**
     * 用药提醒
     */
    public static final int MEDICINE_EVENTTYPE=18;
}
