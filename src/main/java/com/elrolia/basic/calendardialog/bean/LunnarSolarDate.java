package com.elrolia.basic.calendardialog.bean;

import com.elrolia.basic.calendardialog.utils.LunarSolarConverter;

/**
 * One day held both ways: setting the solar date works out its lunar date.
 */
public class LunnarSolarDate {
    private SolarEntity solar;
    private LunarEntity lunnar;

    public SolarEntity getSolar() {
        return solar;
    }

    public void setSolar(SolarEntity solar) {
        this.solar = solar;
        this.lunnar = solar == null ? null : LunarSolarConverter.SolarToLunar(solar);
    }

    public LunarEntity getLunnar() {
        return lunnar;
    }
}
