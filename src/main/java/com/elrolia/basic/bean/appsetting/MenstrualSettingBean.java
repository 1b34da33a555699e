/*
 * Plain holder of cycle settings with accessors only. It neither parses cycleLengthRange and
 * mensesLengthRange nor checks that mensesLength or cycleLength fall inside them. firstUse is read
 * through isFirstUse rather than a get method. Numbers start at 0, firstUse at false, and the
 * Strings and the remindSetting list at null until set.
 */
package com.elrolia.basic.bean.appsetting;

import java.util.List;

public class MenstrualSettingBean {
    private int mensesLength;
    private int cycleLength;
    private String cycleLengthRange;
    private String mensesLengthRange;
    private List<MenstrualRemindSetting> remindSetting;
    private int num;
    private boolean firstUse;

    public int getMensesLength() {
        return mensesLength;
    }

    public void setMensesLength(int mensesLength) {
        this.mensesLength = mensesLength;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getCycleLength() {
        return cycleLength;
    }

    public void setCycleLength(int cycleLength) {
        this.cycleLength = cycleLength;
    }

    public String getCycleLengthRange() {
        return cycleLengthRange;
    }

    public void setCycleLengthRange(String cycleLengthRange) {
        this.cycleLengthRange = cycleLengthRange;
    }

    public String getMensesLengthRange() {
        return mensesLengthRange;
    }

    public void setMensesLengthRange(String mensesLengthRange) {
        this.mensesLengthRange = mensesLengthRange;
    }

    public List<MenstrualRemindSetting> getRemindSetting() {
        return remindSetting;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setRemindSetting(List<MenstrualRemindSetting> remindSetting) {
        this.remindSetting = remindSetting;
    }

    public boolean isFirstUse() {
        return firstUse;
    }

    public void setFirstUse(boolean firstUse) {
        this.firstUse = firstUse;
    }
}
