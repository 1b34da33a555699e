/*
 * Broadcast receiver that gets the system AlarmManager and reads the intent's action string as a
 * request id when an alarm broadcast arrives.
 */
package com.elrolia.basic.receiver;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;

public class AlarmReceive extends BroadcastReceiver {

    private int count = 0;


    /**
     * Marked as needing API 19 (KitKat) or higher, so lint flags uses on lower API levels.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onReceive(Context context, Intent intent) {

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // 取出传过来的id
        String requestId = intent.getAction();

    }
}
