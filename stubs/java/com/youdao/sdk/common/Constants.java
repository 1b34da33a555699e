// Stand-in for Youdao's Constants: the audio settings the app passes to the translators.
package com.youdao.sdk.common;

public class Constants {

    public static final String SOUND_OUTPUT_MP3 = "mp3";
    public static final String VOICE_BOY_UK = "boy_uk";
    public static final String VOICE_NEW = "new";
    public static final String RATE_16000 = "16000";
}
