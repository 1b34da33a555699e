/*
 * Handles the broadcast fired when a pushed notification is tapped; its extras are set by
 * UmengNotificationListener.showNotification. It copies the routing fields into a Bundle and saves
 * a rich log entry for group-mode pushes. Then, unless the IS_FORGET preference is true, it passes
 * the bundle to UmengNotificationListener.notification for navigation.
 */
package com.elrolia.basic.umeng;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.elrolia.basic.constants.LockConstants;
import com.elrolia.basic.logger.ActionConfig;
import com.elrolia.basic.logger.McLoggerRecord;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.StringUtils;

public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        LogUtils.e("NotificationClickReceiver : " + intent.getStringExtra("msgType"));

        String msgType = intent.getStringExtra("msgType");
        String msgParam = intent.getStringExtra("msgParam");
        String extra = intent.getStringExtra("extra");
        // A missing chatMessageType becomes 0, and the bundle carries no isMipush key.
        int chatMessageType = intent.getIntExtra("chatMessageType", 0);

        Bundle b = new Bundle();
        b.putString("msgType", msgType);
        b.putString("msgParam", msgParam);
        b.putString("chatId", intent.getStringExtra("chatId"));
        b.putInt("chatMessageType", chatMessageType);
        LogUtils.e("eventType========", msgType);
        LogUtils.e("msgParam============", msgParam);
        LogUtils.e("extra", extra);

        // extra is the whole push map as JSON. fwTitle and fwText are removed before a groupMode 1
        // entry is logged, and a missing groupMode reads as 0, so no log is saved.
        if (!StringUtils.isEmpty(extra)) {
            JSONObject jsonObject = JSONObject.parseObject(extra);
            if (jsonObject != null) {
                LogUtils.e("==============", jsonObject.getIntValue("groupMode"));
                if (jsonObject.getIntValue("groupMode") == 1) {
                    jsonObject.remove("fwTitle");
                    jsonObject.remove("fwText");
                    McLoggerRecord.saveRichLog(ActionConfig.PHONEPUSH, "cn.mc.mcxt.chat.message", jsonObject.toJSONString());
                }
            }

        }
        // The log is written before this check, so it is kept even when navigation is skipped.
        boolean isForget = SPUtils.getInstance().getBoolean(LockConstants.IS_FORGET, false);
        Log.e("isForget============", isForget + "");
        if (isForget) {
            return;
        }
        UmengNotificationListener.notification(context, b);
    }
}
