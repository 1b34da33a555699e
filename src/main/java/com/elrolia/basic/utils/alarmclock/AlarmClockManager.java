/*
 * Schedules exact wake-up alarms through the system AlarmManager and keeps one shared keyguard
 * lock for waking and unlocking the screen. createAlarmClock sorts a clock's trigger times and
 * picks the first one still in the future. It then registers a broadcast PendingIntent that
 * carries every time, so the receiver it targets can schedule the next one. The static map and
 * keyguard lock last for the app process: getInstance creates the map with the instance, and
 * destroy drops both so the next getInstance starts fresh. Each method that touches a system
 * service needs Utils to already hold the application, and throws IllegalArgumentException
 * otherwise.
 */
package com.elrolia.basic.utils.alarmclock;

import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.Utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;

public class AlarmClockManager {

    /**
     * Keyed by alarm id; putting the same id again overwrites the entry, just as
     * FLAG_UPDATE_CURRENT reuses the PendingIntent with that request code.
     */
    private static Map<Integer, PendingIntent> sAlarmClockMap; //闹钟ID对应的PendingIntent

    private static KeyguardManager.KeyguardLock sKeyguardLock;

    private AlarmClockManager() {
    }

    private static volatile AlarmClockManager sInstance;

    /**
     * Double-checked locking on the volatile field lets only one thread build the instance and its
     * map.
     */
    public static AlarmClockManager getInstance() {
        if (sInstance == null) {
            synchronized (AlarmClockManager.class) {
                if (sInstance == null) {
                    sInstance = new AlarmClockManager();
                    sAlarmClockMap = new HashMap<>();
                }
            }
        }
        return sInstance;
    }

    //添加多个闹钟
    public <T extends BaseAlarmClock> void createAlarmClocks(List<T> clockList, Class<? extends BroadcastReceiver> clazz) {
        // A null or empty list schedules nothing.
        if (clockList != null && clockList.size() > 0) {
            for (T alarmClock : clockList) {
                createAlarmClock(alarmClock, clazz);
            }
        }


    }

    //添加单个闹钟
    public <T extends BaseAlarmClock> void createAlarmClock(T clock, Class<? extends BroadcastReceiver> clazz) {
        if (Utils.getApplication() == null)
            throw new IllegalArgumentException("U must be init this first");

        long[] millis = clock.triggerAtMillis();
        // Sorts the clock's own array in place, so the caller's array ends up ordered too, and
        // this sorted order is what travels in the intent.
        Arrays.sort(millis);
        int length = millis.length;
        long triggerTime = 0;

        //跳过已过期的时间、取第一个未到的时间
        for (int i = 0; i < length; i++) {
            long millisecond = millis[i];
            if (millisecond > System.currentTimeMillis()) {
                triggerTime = millisecond;
                break;
            }
        }


        if (triggerTime > 0) {
            Intent intent = new Intent(Utils.getApplication(), clazz);
            int alarmClockId = clock.alarmClockId();
            intent.putExtra(AlarmClockInterface.EXTRA_CLOCK_ID, alarmClockId);
            intent.putExtra(AlarmClockInterface.EXTRA_CLOCK_TITLE, clock.alarmClockTitle());
            // The full array, past times included, goes along so the receiver can find the next
            // pending time after this one fires.
            intent.putExtra(AlarmClockInterface.EXTRA_CLOCK_TIME_MILLIS, millis);
            intent.putExtra(AlarmClockInterface.EXTRA_CLOCK_INFO, clock.content());


            // Using the alarm id as request code with FLAG_UPDATE_CURRENT makes a second alarm
            // with the same id replace the first, with the new extras, instead of adding another.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(Utils.getApplication(), alarmClockId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) Utils.getApplication().getSystemService(Context.ALARM_SERVICE);

            // From M on, setExactAndAllowWhileIdle fires even in Doze; from KitKat, plain set is
            // inexact, so setExact keeps the time; before KitKat, set is already exact.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  //版本大于等于M
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {  //版本大于等于kitkat
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
            }

            sAlarmClockMap.put(alarmClockId, pendingIntent);

            DateTime dateTime = new DateTime(triggerTime);
            LogUtils.i(String.format(Locale.CHINESE, "创建闹钟ID = %d 时间:%s 内容:%s", alarmClockId, dateTime.toString("yyyy-MM-dd HH:mm:ss SSS"), clock.content()));

        }
    }

    //获取下一次的闹钟
    public AlarmManager.AlarmClockInfo getNextAlarmClock() {
        if (Utils.getApplication() == null)
            throw new IllegalArgumentException("U must be init this first");

        // AlarmManager.getNextAlarmClock exists only from API 21.
        AlarmManager alarmManager = (AlarmManager) Utils.getApplication().getSystemService(Context.
                ALARM_SERVICE);
        return alarmManager.getNextAlarmClock();
    }

    //取消传入的闹钟
    public void cancelAlarmClock(List<PendingIntent> pendingIntents) {
        // A null or empty list returns before the init check; cancelled intents are not removed
        // from the map.
        if (pendingIntents != null && pendingIntents.size() > 0) {
            if (Utils.getApplication() == null)
                throw new IllegalArgumentException("U must be init this first");

            AlarmManager alarmManager = (AlarmManager) Utils.getApplication().getSystemService(Context.ALARM_SERVICE);
            for (PendingIntent pendingIntent : pendingIntents) {
                alarmManager.cancel(pendingIntent);
            }
        }
    }

    //唤醒屏幕并解锁
    public void wakeUpAndUnlock(){
        if (Utils.getApplication() == null)
            throw new IllegalArgumentException("U must be init this first");
        KeyguardManager km = (KeyguardManager)Utils.getApplication().getSystemService(Context.KEYGUARD_SERVICE);
        // The lock is created once and kept static so destroy can re-enable the same keyguard
        // later.
        if (sKeyguardLock == null) {
            sKeyguardLock = km.newKeyguardLock("unLock");
        }
        //解锁
        sKeyguardLock.disableKeyguard();
        //获取电源管理器对象
        PowerManager pm =(PowerManager)Utils.getApplication().getSystemService(Context.POWER_SERVICE);
        //点亮屏幕
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK|PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired; the two-second
        // timeout only caps the hold, and the release on the next line ends it at once.
        wl.acquire(2000);  // 点亮屏幕2秒钟
        wl.release();       // 释放
    }

    public void destroy(){
        // Restores the keyguard before dropping the lock, then clears the singleton and its map,
        // so getInstance must be called again before scheduling.
        if (sKeyguardLock != null) {
            sKeyguardLock.reenableKeyguard();
            sKeyguardLock = null;
        }
        sInstance = null;
        sAlarmClockMap.clear();
        sAlarmClockMap = null;
    }
}
