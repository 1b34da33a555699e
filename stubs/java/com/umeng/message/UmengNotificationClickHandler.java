// Stand-in for Umeng push's UmengNotificationClickHandler: no push ever arrives, so it is only a base to override.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
