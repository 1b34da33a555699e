/*
 * Pairs a list of SuperBellTimeBean entries with one TempVolume; both are stored and returned by
 * reference with no checks or defaults, so either may be null.
 */
package com.elrolia.basic.bean.superbell;

import java.util.List;

public class SettingSuperBellBean {

    private List<SuperBellTimeBean> times;
    private TempVolume tempVolume;


    public List<SuperBellTimeBean> getTimes() {
        return times;
    }

    public void setTimes(List<SuperBellTimeBean> times) {
        this.times = times;
    }

    public TempVolume getTempVolume() {
        return tempVolume;
    }

    public void setTempVolume(TempVolume tempVolume) {
        this.tempVolume = tempVolume;
    }
}
