/*
 * When the date changes, sets the shared HomeConstants refresh flag and then posts a home event
 * with id "9" on the default EventBus for its subscribers.
 */
package com.elrolia.basic.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.HomeConstants;

import org.greenrobot.eventbus.EventBus;

public class DateChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The flag is set before posting, so a subscriber that handles the event synchronously
        // already sees it as true.
        HomeConstants.isRefreshDate = true;
        RxEvent.HomeByIdEvent homeByIdEvent = new RxEvent.HomeByIdEvent("9");
        EventBus.getDefault().post(homeByIdEvent);
    }
}
