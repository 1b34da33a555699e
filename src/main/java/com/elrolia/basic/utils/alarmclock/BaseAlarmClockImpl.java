/*
 * Holds an alarm's id, times, title and content as given to the constructor and returns them
 * through the interface methods. The receiver uses it to rebuild a clock from broadcast extras.
 * The times array is stored as the same reference, not a copy.
 */
package com.elrolia.basic.utils.alarmclock;

public class BaseAlarmClockImpl extends BaseAlarmClock {

    private int clockId;
    private long[] clockTimes;
    private String clockTitle;
    private String clockContent;

    public BaseAlarmClockImpl(int clockId, long[] clockTimes, String clockTitle, String clockContent) {
        this.clockId = clockId;
        this.clockTimes = clockTimes;
        this.clockTitle = clockTitle;
        this.clockContent = clockContent;
    }

    @Override
    public int alarmClockId() {
        return clockId;
    }

    @Override
    public String alarmClockTitle() {
        return clockTitle;
    }

    @Override
    public long[] triggerAtMillis() {
        return clockTimes;
    }

    @Override
    public String content() {
        return clockContent;
    }
}
