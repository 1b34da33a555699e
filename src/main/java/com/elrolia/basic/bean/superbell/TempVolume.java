package com.elrolia.basic.bean.superbell;

import java.io.Serializable;

/**
 * Volume and vibration chosen before they are saved.
 */
public class TempVolume implements Serializable {
    /**
     * An int volume holds no fraction: 37.8 from a SuperBellTimeBean becomes 37 when cast.
     */
    public int volume;
    public int isVibration;

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getIsVibration() {
        return isVibration;
    }

    public void setIsVibration(int isVibration) {
        this.isVibration = isVibration;
    }
}
