/*
 * Wraps the system Vibrator service for one-shot, pattern and cancel calls, fetching the service
 * from an Activity or Application on each call. continuousVibrator is the only method that uses
 * the static lastTime, which it uses to throttle short pulses.
 */
package com.elrolia.basic.utils;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.os.Vibrator;

/**
 * <body>
 * <p>
 * 描述：振动器的工具类
 */
public class VibratorUtil {

    /**
     * Time of the last pulse fired by continuousVibrator; it starts at 0, so the first call always
     * vibrates.
     */
    public static long lastTime;
    /**
     * Minimum gap in milliseconds between pulses in continuousVibrator.
     */
    public static long interval = 50;

    /**
     * 震动指定的毫秒数
     *
     * @param activity
     * @param milliseconds 震动时长
     */
    public static void vibrate(final Activity activity, long milliseconds) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);

    }

    /**
     * 开启震动
     *
     * @param activity
     * @param pattern    自定义震动时间
     * @param isRepeat   是否循环震动
     */
    public static void Vibrate(final Activity activity, long[] pattern, boolean isRepeat) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        // A repeat index of 1 loops the pattern from its second element; -1 plays it once.
        vibrator.vibrate(pattern, isRepeat ? 1 : -1);
    }

    public static void Vibrate(final Application application, long[] pattern, boolean isRepeat) {
        Vibrator vibrator = (Vibrator) application.getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(pattern, isRepeat ? 1 : -1);
    }

    /**
     * 关闭震动
     *
     * @param application
     */
    public static void cancel(Application application) {
        Vibrator vibrator = (Vibrator) application.getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.cancel();
    }

    /**
     * Fires a 10 ms pulse only when more than interval ms have passed since the last fired pulse,
     * and skipped calls leave lastTime unchanged. With interval 50, calls at 1000, 1030 and 1060
     * ms vibrate at 1000 and 1060, because 30 is not above 50 but 60 is.
     */
    public static void continuousVibrator(Application application) {
        long now = System.currentTimeMillis();
        if (now - lastTime > interval) {
            Vibrator vibrator = (Vibrator) application.
                    getSystemService(Service.VIBRATOR_SERVICE);
            vibrator.vibrate(10);
            lastTime = System.currentTimeMillis();
        }
    }

}
