/*
 * Stores a single integer ring progress value in the preference store through a lazily created
 * singleton.
 */
package com.elrolia.basic.manager;

import com.elrolia.basic.utils.SPUtils;

public class RingProgressMananger {

    private static RingProgressMananger instance;

    public static RingProgressMananger getInstance() {
        if (instance == null) {
            instance = new RingProgressMananger();
        }
        return instance;
    }

    private final String KEY = "ring_progress";

    /**
     * Returns 60 until a value has been saved.
     */
    public int getProgress(){
        return SPUtils.getInstance().getInt(KEY,60);
    }

    public void saveProgress(int progress){
        SPUtils.getInstance().put(KEY,progress);
    }

}
