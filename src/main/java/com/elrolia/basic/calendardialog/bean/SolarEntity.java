package com.elrolia.basic.calendardialog.bean;

/**
 * A Gregorian date; month is 1-12.
 */
public class SolarEntity {
    public int solarDay;
    public int solarMonth;
    public int solarYear;

    public SolarEntity() {
    }

    public SolarEntity(int solarDay, int solarMonth, int solarYear) {
        this.solarDay = solarDay;
        this.solarMonth = solarMonth;
        this.solarYear = solarYear;
    }

    @Override
    public String toString() {
        return solarYear + "-" + solarMonth + "-" + solarDay;
    }
}
