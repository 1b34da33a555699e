/*
 * Starts NotifyService as a foreground service on every broadcast it receives, using the
 * application context from Utils. On API 26 and above, ContextCompat uses startForegroundService,
 * so the service must call startForeground soon after starting.
 */
package com.elrolia.basic.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;

import com.elrolia.basic.service.NotifyService;
import com.elrolia.basic.utils.Utils;

public class NotifyReceive extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //启动前台服务
        ContextCompat.startForegroundService(Utils.getContext(),new Intent(Utils.getContext(), NotifyService.class));
    }
}
