/*
 * Describes one time slot as an HH:mm time string plus clockCount and intervalTime ints, sortable
 * by time of day through compareTo.
 */
package cn.mc.module.event.bean;

import com.elrolia.basic.utils.ParseUtil;

import java.io.Serializable;

public class MedicineRegularTimeBean implements Serializable, Comparable<MedicineRegularTimeBean> {

    /**
     * time : 10:00
     * clockCount : 3
     * intervalTime : 2
     */

    private String time;
    private int clockCount;
    private int intervalTime;

    public String getTime() {
        return time;
    }

    public MedicineRegularTimeBean setTime(String time) {
        this.time = time;
        return this;
    }

    public int getClockCount() {
        return clockCount;
    }

    public MedicineRegularTimeBean setClockCount(int clockCount) {
        this.clockCount = clockCount;
        return this;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public MedicineRegularTimeBean setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
        return this;
    }

    @Override
    public String toString() {
        return "MedicineRegularTimeBean{" +
                "time='" + time + '\'' +
                ", clockCount='" + clockCount + '\'' +
                ", intervalTime='" + intervalTime + '\'' +
                '}';
    }

    /**
     * Compares by minutes since midnight, with each part read as a whole number. For example,
     * 10:00 gives 600 and 9:30 gives 570, so the result 30 is positive and 10:00 sorts after.
     * Equal times give 0, so a TreeSet keeps only one of two such beans.
     */
    @Override
    public int compareTo(MedicineRegularTimeBean o) {
        // Both times must be non-null and contain a colon: a null time throws
        // NullPointerException, and a time without a colon leaves one element, so index 1 throws
        // ArrayIndexOutOfBoundsException.
        String[] times = getTime().split(":");
        String[] timesO = o.getTime().split(":");
        return ParseUtil.parseInt(times[0]) * 60 + ParseUtil.parseInt(times[1])-
                (ParseUtil.parseInt(timesO[0]) * 60 + ParseUtil.parseInt(timesO[1]));
    }
}
