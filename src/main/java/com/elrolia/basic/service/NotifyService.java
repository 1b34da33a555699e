/*
 * Runs a sticky foreground service that keeps a persistent low-importance notification posted,
 * plays reminder sounds received over EventBus, and starts itself again when destroyed. onCreate
 * registers with EventBus, starts KeepAliveUtil's background activity, and starts a timer that
 * re-posts the notification every minute after a one-minute delay. onStartCommand posts the
 * notification right away. onDestroy unregisters, cancels the timer, removes the foreground
 * notification, broadcasts to NotifyReceive and calls startForegroundService for this service
 * again.
 */
package com.elrolia.basic.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.service.notification.StatusBarNotification;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.elrolia.basic.R;
import com.elrolia.basic.alive.KeepAliveUtil;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.receiver.NotifyReceive;
import com.elrolia.basic.umeng.NotificationClickReceiver;
import com.elrolia.basic.utils.BaseUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.MediaHelper;
import com.elrolia.basic.utils.NotifyUtil;
import com.elrolia.basic.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 启动一个前台服务
 */
public class NotifyService extends Service {
    /**
     * Both are created lazily in startTimer and cleared in onDestroy, so a later onCreate builds
     * fresh ones.
     */
    Timer timer;
    TimerTask timerTask;

    public NotifyService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.d("onStartCommand:");
        showNotification();
        // START_STICKY asks the system to recreate the service after the process is killed.
        return START_STICKY;
    }

    /**
     * The same string is used as the channel ID, the channel name and the notification title.
     */
    private final String CHANNEL_ONE_ID = "青禾提醒服务";
    private final String CHANNEL_ONE_NAME = "青禾提醒服务";

    private void showNotification() {
        //创建通知渠道
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Creating a channel whose ID already exists
        // does not create a second one, so repeated calls every minute are harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setShowBadge(true);
            notificationChannel.enableVibration(false);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            manager.createNotificationChannel(notificationChannel);
        }
        try {
            Intent openApp = new Intent(Utils.getContext(), NotificationClickReceiver.class);
            openApp.putExtra("msgType", String.valueOf(28));
            openApp.putExtra("msgParam", "");
            // The request code is the current time in seconds, so calls made in different seconds
            // get separate PendingIntents. FLAG_UPDATE_CURRENT refreshes the extras when the same
            // second repeats.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(Utils.getContext(), (int) (System.currentTimeMillis() / 1000), openApp, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification.Builder builder = new Notification.Builder(this);
            if (Build.VERSION.SDK_INT >= 26) {
                builder.setChannelId(CHANNEL_ONE_ID);
            }
            Notification notification = builder.setSmallIcon(R.mipmap.ic_launcher_small)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), BaseUtils.getIcon()))
                    .setContentTitle(CHANNEL_ONE_NAME)
                    .setContentText("请勿关闭此服务，否则可能收不到提醒")
                    .setContentIntent(pendingIntent)
                    .build();
            // FLAG_NO_CLEAR stops the notification from being removed by the user's clear-all
            // action.
            notification.flags |= Notification.FLAG_NO_CLEAR;

            // startForeground and notify use the same ID, so the second call updates that entry
            // instead of adding another one.
            startForeground(NotifyUtil.KEEP_ALIVE_NOTIFY_ID, notification);
            manager.notify(NotifyUtil.KEEP_ALIVE_NOTIFY_ID, notification);
        } catch (Exception e) {

        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // The guard is needed because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onCreate();

        new KeepAliveUtil().startBackgroundActivity(this);
        startTimer();
    }

    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // getActiveNotifications needs API 23; the loop checks whether the
                        // keep-alive ID is still being shown.
                        StatusBarNotification[] barNotifications = manager.getActiveNotifications();
                        boolean isExist = false;
                        for (int i = 0; i < barNotifications.length; i++) {
                            if (barNotifications[i].getId() == NotifyUtil.KEEP_ALIVE_NOTIFY_ID) {
                                isExist = true;
                                break;
                            }
                        }
                        if (!isExist) {
                            showNotification();
                        }
                    }
                    showNotification();
                }
            };
        }
        try {
            if (timer != null && timerTask != null) {
                // The first run is after 60 s and later runs follow every 60 s on the Timer's own
                // thread. Exceptions, such as scheduling a cancelled timer, are swallowed.
                timer.schedule(timerTask, 60000, 60000);
            }
        } catch (Exception e) {

        }

    }

    @Subscribe
    public void remindNotify(RxEvent.RemindNotify notify) {
        MediaHelper.playNotifySound(notify, this);
    }

    /**
     * 销毁时，销毁前台通知
     */
    @Override
    public void onDestroy() {
        LogUtils.d("onDestroy:");
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timerTask = null;
        stopForeground(true);
        // Runs after stopForeground, so the broadcast and the restart happen once the current
        // foreground state has been released.
        sendBroadcast(new Intent(this, NotifyReceive.class));
        ContextCompat.startForegroundService(Utils.getContext(), new Intent(Utils.getContext(), NotifyService.class));
        super.onDestroy();
    }
}
