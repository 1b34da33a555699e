/*
 * Message list type codes, using the same values 1, 2 and 18 as the event types.
 */
package cn.mc.module.event.custome;

/**
 * 消息列表类型
 */
public class MessageListConstant {
    public static final int BIRTHDAY=1;//生日

    public static final int ANNIVERSARY=2;//纪念日

    public static final int MEDICINE=18;//用药提醒
}
