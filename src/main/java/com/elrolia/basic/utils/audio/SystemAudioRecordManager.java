package com.elrolia.basic.utils.audio;

import android.content.Context;

/**
 * The recorder of the voice input and voice translation; in translate mode it records for speech
 * (16 kHz), as the translation wants.
 */
public class SystemAudioRecordManager extends SysAudioRecordManager {
    /**
     * This is separate from SysAudioRecordManager.getInstance.
     */
    private static SystemAudioRecordManager instance;
    private boolean translateMode;

    private SystemAudioRecordManager(Context context) {
        super(context);
    }

    public static synchronized SystemAudioRecordManager getInstance(Context context) {
        if (instance == null) {
            instance = new SystemAudioRecordManager(context);
        }
        return instance;
    }

    public void setTranslateMode(boolean translateMode) {
        this.translateMode = translateMode;
    }

    @Override
    protected boolean isHighQuality() {
        // Read at each startRecord, so a mode change applies to the next recording.
        return !translateMode;
    }
}
