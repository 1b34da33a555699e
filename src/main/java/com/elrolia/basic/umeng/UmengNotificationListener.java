/*
 * Turns Umeng push messages into system notifications and turns taps on them into navigation.
 * showNotification reads the push extras, vibrates and plays a sound, and posts EventBus refresh
 * events by msgType. It also builds a notification whose tap broadcasts to
 * NotificationClickReceiver. That receiver and dealWithCustomAction both end in notification(),
 * which switches on msgType to open a screen and start a news download. The static badge fields
 * carry the newest badge across calls, and notification ids come from the shared
 * NotifyUtil.OTHER_NOTIFY_ID counter.
 */
package com.elrolia.basic.umeng;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.elrolia.basic.R;
import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.base.BaseWebActivity;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.constants.LockConstants;
import com.elrolia.basic.constants.McImConstants;
import com.elrolia.basic.dao.AppCarSettingDAO;
import com.elrolia.basic.dao.ContactDao;
import com.elrolia.basic.dao.NewsDbManager;
import com.elrolia.basic.pagelock.LockPageManager;
import com.elrolia.basic.table.chat.TabContact;
import com.elrolia.basic.utils.BaseUtils;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.LockPageUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.MediaHelper;
import com.elrolia.basic.utils.NotifyUtil;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.VibratorUtil;
import com.elrolia.basic.utils.cache.ACache;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;

public class UmengNotificationListener extends UmengNotificationClickHandler {

    /**
     * Badge value from the push with the greatest serverPushTime seen so far; it is reused when an
     * older push arrives.
     */
    private static int currentBadge;
    /**
     * Starts at 0, so the first push with a positive serverPushTime sets the badge.
     */
    private static long currentShowBadgeServerPushTime;
    private static Notification build;
    public  static MediaPlayer mPlayer;
    /**
     * Pattern array handed to VibratorUtil.Vibrate whenever showNotification vibrates.
     */
    public static long[] myp = {500L, 200L, 500L, 200L};


    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        String msgType = msg.extra.get("msgType");
        String msgParam = msg.extra.get("msgParam");
        Bundle b = new Bundle();
        b.putString("msgType", msgType);
        b.putString("msgParam", msgParam);
        b.putInt("chatMessageType",ParseUtil.parseInt(msg.extra.get("chatMessageType")));

        Log.e("eventType========", msgType);
        Log.e("msgParam============", msgParam);
        boolean isForget = SPUtils.getInstance().getBoolean(LockConstants.IS_FORGET, false);
        Log.e("isForget============", isForget + "");
        if (isForget) {
            return;
        }
        notification(context, b);
    }


    /**
     * Only codes 1 and 9 reach NewsDbManager. Any other code, such as the 3 or 8 passed by other
     * cases, returns without effect.
     */
    private static void modifyNewsStatus(int msgType) {
        if(1 == msgType || 9== msgType) {
            NewsDbManager.getInstance().notifyUpdateNewsChanged(msgType);
            NewsDbManager.getInstance().notifyUnReadNumChanged(msgType);
        }
    }

    /**
     * Called by NotificationClickReceiver and dealWithCustomAction once the IS_FORGET preference
     * is false. For most types it starts a news download, opens the matching screen and passes a
     * status code to modifyNewsStatus.
     */
    public static void notification(Context context, Bundle bundle) {
        Log.e("on离线推送 === msgType", null == bundle ? "null" : bundle.getString("msgType"));
        Log.e("on离线推送 == msgParam", null == bundle ? "null" : bundle.getString("msgType"));

        // Navigation starts from the foreground activity when there is one, and falls back to the
        // passed context otherwise.
        BaseActivity currentActivity = AppManager.getAppManager().getCurrentActivity();
        if (currentActivity != null) {
            context = currentActivity;
        }
        if (null == bundle) {
            JumpUtils.toFront(context);
        } else {
            // msgType must be a decimal integer and msgParam must be non-null, since parseInt and
            // split run on them unguarded. Splitting on commas turns "12,345" into ["12", "345"].
            int eventType = Integer.parseInt(bundle.getString("msgType"));
            String msgParam = bundle.getString("msgParam");
            boolean isMipush = bundle.getBoolean("isMipush");
            String[] msgParams = msgParam.split(",");
            /**
             * 消息列表界面
             */
            if (!isMipush && (eventType == 0
                    || 16 == eventType
                    || 17 == eventType
                    || 15 == eventType
                    || 6 == eventType)) {
                // For the list-related types 0, 6, 15, 16 and 17, a tap while the message list is
                // already in front does nothing. A bundle with isMipush true skips this check.
                BaseActivity activity = AppManager.getAppManager().getCurrentActivity();
                if (activity != null && activity.getClass().getName().equals("cn.mc.module.event.ui.message.MessageListActivity")) {
                    return;
                }
            }

            // Types with no case, such as 4, 5 or 22, do nothing after the checks above.
            switch (eventType) {
                case 0:
                    // event_max_id is stored only when a second comma part exists, so "0,345"
                    // stores "345".
                    if(msgParams.length>1) {
                        SPUtils.getInstance().put("event_max_id", msgParams[1]);
                    }
                    // Order in case 0: store event_max_id, start the news download, post ClearRed
                    // and update news status, then navigate.
                    NewsDbManager.getInstance().startDownloadNewsList();
                    EventBus.getDefault().post(new RxEvent.ClearRed());
                    modifyNewsStatus(1);
                    if (LockPageUtils.getInstance(Utils.getContext()).isModuleLocked(30)) {//如果日程已经加锁
                        // With module 30 locked and MainActivity first in the lock page stack, the
                        // target depends on McImConstants.isUnlock. Still locked opens the
                        // all-messages list and returns; unlocked opens the filtered list with
                        // code 1. Any other stack opens the all-messages list.
                        if (null != LockPageManager.getFromLockPageStackStack() && LockPageManager.getFromLockPageStackStack().
                                firstElement().getClass().getName().equals("cn.mc.mcxt.main.MainActivity")) {
                            if (!McImConstants.isUnlock) {
                                JumpUtils.toAllMessageListActivity(context);
                                return;
                            }
                            JumpUtils.toMessageListActivity(context, true, 1);
                        } else {//如果当前界面上 有被日程锁遮盖的页面
                            JumpUtils.toAllMessageListActivity(context);
                        }
                    } else {
                        JumpUtils.toMessageListActivity(context, true, 1);
                    }
                    break;
                case 1:
                case 16:
                case 17:
                    // Unlike cases 0 and 15, msgParams[1] is read without a length check, so these
                    // types need at least two comma parts.
                    SPUtils.getInstance().put("event_max_id", msgParams[1]);
                    EventBus.getDefault().post(new RxEvent.ClearRed());
                    NewsDbManager.getInstance().startDownloadNewsList();
                    if (LockPageUtils.getInstance(Utils.getContext()).isModuleLocked(30)) {
                        if (null != LockPageManager.getFromLockPageStackStack() && LockPageManager.getFromLockPageStackStack().
                                firstElement().getClass().getName().equals("cn.mc.mcxt.main.MainActivity")) {
                            if (!McImConstants.isUnlock) {
                                JumpUtils.toAllMessageListActivity(context);
                                // Returning here skips modifyNewsStatus(9) below; the other paths
                                // all reach it.
                                return;
                            } else {
                                JumpUtils.toMessageListActivity(context, true, 9);
                            }
                        } else {//如果当前界面上 有被日程锁遮盖的页面
                            JumpUtils.toAllMessageListActivity(context);
                        }
                    } else {
                        JumpUtils.toMessageListActivity(context, true, 9);
                    }
                    modifyNewsStatus(9);
                    break;
                // 天气提醒
                case 2:
                    /**
                     * 若为天气
                     */
                    BaseActivity activity = AppManager.getAppManager().getCurrentActivity();
                    // With no current activity className is empty, so equals never runs on null
                    // and the else branch opens the detail screen.
                    String className = null == activity ? "" : activity.getClass().getName();
                    if (className.equals("cn.mc.module.weather.ui.WeatherActivity")) {
                        EventBus.getDefault().post(new RxEvent.WeatherRefreshCity(msgParam));
                    } else {
                        // Here msgParam goes through Integer.parseInt, so it must be a plain
                        // integer.
                        JumpUtils.toWeatherDetailActivity(context, Integer.parseInt(msgParam), 0, "");
                        NewsDbManager.getInstance().startDownloadNewsList();
                        modifyNewsStatus(3);
                    }
                    break;
                // 节气提醒
                case 3:
                    NewsDbManager.getInstance().startDownloadNewsList();
                    // The festival screen is opened for the current time.
                    JumpUtils.startFestivalDetailsH5Activity(context, ParseUtil.parseInt(msgParam), System.currentTimeMillis(), false);
                    modifyNewsStatus(4);
                    break;
                // 日常提醒
                case 6:
                    NewsDbManager.getInstance().startDownloadNewsList();
                    JumpUtils.toRegularlifeActivity(context);
                    modifyNewsStatus(8);
                    break;

                /**
                 * 彩票提醒
                 */
                case 7:
                case 12:
                    NewsDbManager.getInstance().startDownloadNewsList();
                    JumpUtils.toLotteryActivity(context);
                    modifyNewsStatus(7);
                    break;
                case 8:
                case 13:
                    NewsDbManager.getInstance().startDownloadNewsList();
                    JumpUtils.toNewStockListActivity(context);
                    modifyNewsStatus(6);
                    break;
                case 15:
                    if (msgParams.length > 1) {
                        SPUtils.getInstance().put("event_max_id", msgParams[1]);
                    }
                    NewsDbManager.getInstance().startDownloadNewsList();
                    EventBus.getDefault().post(new RxEvent.ClearRed());
                    JumpUtils.toRegularlifeActivity(context);
                    modifyNewsStatus(8);
                    break;
                case 18:
                    NewsDbManager.getInstance().startDownloadNewsList();
                    // msgParam is read as cityId,alarmId: "101,55" gives ...alarmId=55&cityId=101.
                    // With fewer than two parts, indexing throws ArrayIndexOutOfBoundsException.
                    String weatherUrl = ApiConstant.USER_WEATHER_ALARM + "alarmId=" + msgParams[1] + "&cityId=" + msgParams[0];
                    BaseWebActivity.start(context, weatherUrl, "天气预警");
                    modifyNewsStatus(3);
                    break;
                case 19:
                    NewsDbManager.getInstance().startDownloadNewsList();
                    JumpUtils.toAccountActivity(context);
                    modifyNewsStatus(2);
                    break;
                case 20:
                case 21:
                    NewsDbManager.getInstance().startDownloadNewsList();
                    JumpUtils.toUpmmainActivity(context);
                    modifyNewsStatus(0);
                    break;
                // 经期
                case 23:
                    NewsDbManager.getInstance().startDownloadNewsList();
                    JumpUtils.toMenstrualActivity(context);
                    modifyNewsStatus(10);
                    break;
                case 25:
                    NewsDbManager.getInstance().startDownloadNewsList();
                    JumpUtils.toSystemMsgActivity(context);
                    modifyNewsStatus(12);
                    break;
                // 会话消息
                case 26:
                    // When the app lock is on, the tap only brings the app forward and no chat is
                    // opened.
                    boolean locked = LockPageUtils.getInstance(Utils.getContext()).isAppLock();
                    if (locked) {
                        JumpUtils.toFront(context);
                        return;
                    }
                    String chatId = bundle.getString("chatId");
                    int messageType = bundle.getInt("chatMessageType", 0);
                    if (messageType == McImConstants.FRIEND_REQUEST) {
                        JumpUtils.toCMcImNewFriendsListActivity(context);
                        return;
                    }
                    // Any open chat activity is finished before the chat for this contact starts.
                    // A chatId with no matching contact only brings the app forward.
                    TabContact tabContact = ContactDao.getInstance().queryTabContactByChatIdAndRelation(chatId);
                    if (null != tabContact) {
                        AppManager.getAppManager().finishActivity("cn.mc.mcxt.im.ui.McImChatActivity");
                        JumpUtils.toChatActivity(context, tabContact.chatId, tabContact.name, tabContact.avatar, tabContact.relation);
                    } else {
                        JumpUtils.toFront(context);
                    }
                    break;
                // 跳转报时
                case 27:
                    JumpUtils.toTellTimeActivity(context);
                    break;
                case 28:
                case 29:
                    JumpUtils.toFront(context);
                    break;
                case 30:
                    NewsDbManager.getInstance().startDownloadNewsList();
                    // Types 30 and 31 open the same list screen with codes 100 and 101, which
                    // modifyNewsStatus ignores.
                    JumpUtils.toDiffMsgListActivity(context, 100);
                    modifyNewsStatus(100);
                    break;
                case 31:
                    NewsDbManager.getInstance().startDownloadNewsList();
                    JumpUtils.toDiffMsgListActivity(context, 101);
                    modifyNewsStatus(101);
                    break;
            }
        }
    }

    /**
     * Builds and posts the system notification for a pushed message, and fires refresh events as
     * soon as it arrives, before any tap.
     */
    public static Notification showNotification(Context context, UMessage msg, boolean isDismissible) {
        // Each call takes the next id from the shared counter, so separate pushes get distinct
        // ids. Type 26 swaps in an id from NotifyUtil.getChatNotifyId keyed on the chat.
        int notifyid = NotifyUtil.OTHER_NOTIFY_ID;
        NotifyUtil.OTHER_NOTIFY_ID += 1;
        if (msg.extra != null) {
            Intent receiveIntent = new Intent(context, NotificationClickReceiver.class);
            LogUtils.i("推送内容：" + msg.extra.toString());
            // msgType must be a decimal integer. The volume falls back to 0.0 and the vibration
            // setting to 0 when there is no current super bell setting.
            int msgType = Integer.parseInt(msg.extra.get("msgType"));
            String msgParam = msg.extra.get("msgParam");
            String icon = msg.extra.get("icon");
            String bBell = msg.extra.get("superBell");
            String volume = String.valueOf(AppCarSettingDAO.getInstance().getCurrentSuperBellTimeBean() == null ? 0.0 :
                    AppCarSettingDAO.getInstance().getCurrentSuperBellTimeBean().getVolume());
            int vibrator = AppCarSettingDAO.getInstance().getCurrentSuperBellTimeBean() == null ? 0 :
                    AppCarSettingDAO.getInstance().getCurrentSuperBellTimeBean().getIsVibration();

            msg.icon = icon;
            String[] msgParams = msgParam.split(",");
            // For list types, LogCount is posted only when msgParam has three or more comma parts,
            // e.g. "a,b,c".
            if (msgParams.length > 2) {
                if (msgType == 0
                        || 16 == msgType
                        || 17 == msgType
                        || 15 == msgType
                        || 6 == msgType) {

                    EventBus.getDefault().post(new RxEvent.LogCount());
                }
            }
            String sound = msg.extra.get("sound");
            // Vibration runs when superBell parses to 0, or when it is 1 and the vibration setting
            // is 1. superBell 1 with setting 0 does not vibrate, and any other superBell value
            // never vibrates.
            if ((vibrator == 1 && ParseUtil.parseInt(bBell) == 1)||ParseUtil.parseInt(bBell) == 0 ){
                VibratorUtil.Vibrate(Utils.getApplication() ,myp, false);
            }
            // Sound handling is left to MediaHelper in full, including the bell flag, sound name,
            // volume string and text fields from the push.
            MediaHelper.playNotifySound(new RxEvent.RemindNotify(bBell,sound,volume,msgType,msg.extra.get("bpText"),msg.extra.get("fwText"),msg.extra.get("autoVoiceUrl")),Utils.getContext());
            // 此处应该触发日程刷新
            switch (msgType) {
                // These events go out when the notification arrives, so subscribers hear of the
                // push before any tap.
                case 0:
                    // 首页日程
                    if (msgParams.length > 1)
                        EventBus.getDefault().post(new RxEvent.EventList(0, ParseUtil.parseInt(msgParams[1])));
                    // 首页刷新
                    EventBus.getDefault().post(new RxEvent.HomeByIdEvent("21"));
                    break;
                // 日常提醒
                case 6:
                    // 首页刷新
                    EventBus.getDefault().post(new RxEvent.HomeByIdEvent("10"));
                    // 日常界面刷新
                    EventBus.getDefault().post(new RxEvent.RegularlifeRefreshEvent());
                    break;
                // 彩票提醒
                case 7:
                case 12:
                    // Types 7/12 and 8/13 cache the whole extras map as a string under separate
                    // ACache keys.
                    ACache.get(Utils.getContext()).put("caipiao", msg.extra.toString());
                    break;
                // 新股提醒
                case 8:
                case 13:
                    ACache.get(Utils.getContext()).put("xingu", msg.extra.toString());
                    break;
                case 15:
                    // 首页日程
                    if (msgParams.length > 1)
                        EventBus.getDefault().post(new RxEvent.EventList(2, ParseUtil.parseInt(msgParams[1])));
                    EventBus.getDefault().post(new RxEvent.HomeByIdEvent("21"));
                    break;
                // These types read msgParams[1] without a length check.
                case 16:
                case 17:
                    // 首页日程
                    EventBus.getDefault().post(new RxEvent.EventList(1, ParseUtil.parseInt(msgParams[1])));
                    // 首页刷新
                    EventBus.getDefault().post(new RxEvent.HomeByIdEvent("22"));
                    break;
                case 20:
                case 21:
                    // 首页刷新
                    EventBus.getDefault().post(new RxEvent.HomeByIdEvent("18"));
                    if (msgParams.length >= 2)
                        EventBus.getDefault().post(new RxEvent.UpcomingRefreshSuccess(msgParams[1]));
                    break;

                case 26:
                    // The chat id is also put on the tap intent so NotificationClickReceiver can
                    // pass it to case 26 of notification().
                    notifyid = NotifyUtil.getChatNotifyId(msg.extra.get("msgParam"));
                    receiveIntent.putExtra("chatId", msg.extra.get("msgParam"));
                    break;
            }
            // 只有类型 23 还要求当前界面是消息列表
            if (msgType == 0 || 16 == msgType || 16 == msgType || 15 == msgType || 6 == msgType || 23 == msgType
                    && null != AppManager.getAppManager().getCurrentActivity()
                    && AppManager.getAppManager().getCurrentActivity().getClass().getName()
                    .equals("cn.mc.module.event.ui.message.MessageListActivity")) {
                EventBus.getDefault().post(new RxEvent.RefreshMewMessage());
            }
            // NotificationClickReceiver reads these extras back; extra carries the full map as
            // JSON for its group-mode log.
            receiveIntent.putExtra("msgType", msg.extra.get("msgType"));
            receiveIntent.putExtra("msgParam", msg.extra.get("msgParam"));
            receiveIntent.putExtra("chatMessageType", ParseUtil.parseInt(msg.extra.get("chatMessageType")));
            receiveIntent.putExtra("extra", JSON.toJSONString(msg.extra));
            // The request code is the current time in seconds cast to int. FLAG_UPDATE_CURRENT
            // writes these extras into any existing matching PendingIntent.
            PendingIntent resultPendingIntent = PendingIntent.getBroadcast(context, (int) (System.currentTimeMillis() / 1000L), receiveIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            int iconRes = BaseUtils.getIcon();
            String ticker = msg.ticker;
            String title = msg.title;
            String content = msg.text;
            Bitmap LargeIcon = BitmapFactory.decodeResource(context.getResources(), iconRes);
            NotifyUtil builder = new NotifyUtil(context, notifyid);
            builder.cBuilder.setLargeIcon(LargeIcon);
            // For types 0 and 16 only the last line of the text is shown: text with lines A and B
            // shows only B.
            if (msgType == 0 || 16 == msgType) {
                String[] split = content.split("\n");
                int length = split.length - 1;
                content = split[length];
            }
            // Both branches post the same notification. When it is not dismissible and the SDK
            // level is above 24, a CustomNotification event with the same title, text and icon is
            // posted as well.
            if (!isDismissible && Build.VERSION.SDK_INT > 24) {
                builder.notify_normal_singline(resultPendingIntent, R.mipmap.ic_launcher_small, ticker, title, content, false, false, false);
                EventBus.getDefault().post(new RxEvent.CustomNotification(msg.extra.get("msgType"), msg.extra.get("msgParam"), "", title, content, iconRes));
            } else {
                builder.notify_normal_singline(resultPendingIntent, R.mipmap.ic_launcher_small, ticker, title, content, false, false, false);
            }
            long serverPushTime = ParseUtil.parseLong(msg.extra.get("serverPushTime"));
            // Only a strictly newer serverPushTime replaces the stored badge. With stored time
            // 1000 and badge 5, a push at 900 carrying badge 2 still shows 5.
            if (serverPushTime > currentShowBadgeServerPushTime) {
                currentBadge = ParseUtil.parseInt(msg.extra.get("badge"));
                builder.setBadge(ParseUtil.parseInt(msg.extra.get("badge")));
                currentShowBadgeServerPushTime = serverPushTime;
            } else {
                builder.setBadge(currentBadge);
            }
            builder.sent(notifyid);
        } else {
            // Without extras, the tap intent carries no msgType or msgParam. The notification uses
            // the counter id with the message's own ticker, title and text.
            Intent receiveIntent = new Intent(context, NotificationClickReceiver.class);
            PendingIntent resultPendingIntent = PendingIntent.getBroadcast(context, (int) (System.currentTimeMillis() / 1000L), receiveIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            int iconRes = BaseUtils.getIcon();
            Bitmap LargeIcon = BitmapFactory.decodeResource(context.getResources(), iconRes);
            NotifyUtil builder = new NotifyUtil(context, notifyid);
            builder.cBuilder.setLargeIcon(LargeIcon);
            builder.notify_normal_singline(resultPendingIntent, R.mipmap.ic_launcher_small, msg.ticker, msg.title, msg.text, false, false, false);
            builder.sent(notifyid);
        }
        return null;
    }
}
