/*
 * Handles the broadcasts that AlarmClockManager schedules. It reads the id, title, content and
 * trigger times from the extras, wakes the screen, logs, and re-schedules the clock if a later
 * time remains. Example with times t1 < t2 < t3: firing at t1 sees t3 still ahead and re-creates
 * the clock, which then picks t2; firing at t3 finds nothing later and stops.
 */
package com.elrolia.basic.utils.alarmclock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elrolia.basic.utils.LogUtils;

import java.util.Arrays;
import java.util.Locale;

import org.joda.time.DateTime;

public class AlarmClockReceiver extends BroadcastReceiver {

    private static final String TAG = "AlarmClockReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle!=null) {
            String content = bundle.getString(AlarmClockInterface.EXTRA_CLOCK_INFO);
            String clockTitle = bundle.getString(AlarmClockInterface.EXTRA_CLOCK_TITLE);
            int clockId = bundle.getInt(AlarmClockInterface.EXTRA_CLOCK_ID);
            long[] millis = bundle.getLongArray(AlarmClockInterface.EXTRA_CLOCK_TIME_MILLIS);
            // Without the times array the broadcast is ignored and the screen is not woken.
            if (millis!=null) {
                AlarmClockManager.getInstance().wakeUpAndUnlock();
                long currentTimeMillis = System.currentTimeMillis();
                Arrays.sort(millis);
                LogUtils.i(TAG, String.format(Locale.CHINESE, "闹钟时间到ID = %d 时间:%s 内容:%s", clockId, DateTime.now().toString("yyyy-MM-dd HH:mm:ss SSS"), content));

                // 还有未到的时间则继续设置下一次闹钟
                if (millis[millis.length - 1] > currentTimeMillis) {
                    BaseAlarmClock alarmClock = new BaseAlarmClockImpl(clockId, millis, clockTitle, content);
                    AlarmClockManager.getInstance().createAlarmClock(alarmClock, AlarmClockReceiver.class);
                }
            }
        }
    }

}
