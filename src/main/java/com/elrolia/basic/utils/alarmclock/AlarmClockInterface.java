package com.elrolia.basic.utils.alarmclock;

import java.io.Serializable;

/**
 * description: 闹钟接口
 * 公共常量 EXTRA_CLOCK_ID(id)  EXTRA_CLOCK_TIME_MILLIS(millis) EXTRA_CLOCK_TITLE(title) EXTRA_CLOCK_INFO(content)
 */

public interface AlarmClockInterface extends Serializable {

    /**
     * 公共常量 key id
     */
    String EXTRA_CLOCK_ID = "EXTRA_CLOCK_ID";
    /**
     * 公共常量 key millis
     */
    String EXTRA_CLOCK_TIME_MILLIS = "EXTRA_CLOCK_TIME_MILLIS";
    /**
     * 公共常量 key title
     */
    String EXTRA_CLOCK_TITLE = "EXTRA_CLOCK_TITLE";
    /**
     * 公共常量 key info
     */
    String EXTRA_CLOCK_INFO = "EXTRA_CLOCK_INFO";

    /**
     * 闹钟的ID Alarm Clocks ID
     *
     * @return
     */
    int alarmClockId();


    /**
     * 闹钟的内容 (将对象json化后可在接收器中获取)
     *
     * @return
     */
    String content();

    /**
     * 闹钟响应间隔得时间戳、毫秒 Alarm Clocks trigger At Millis
     *
     * @return
     */
    long[] triggerAtMillis();

    /**
     * 闹钟响应标题  Alarm Clocks title
     *
     * @return
     */
    String alarmClockTitle();


}
