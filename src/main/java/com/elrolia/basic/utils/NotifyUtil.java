/*
 * Builds and posts notifications through a NotificationCompat.Builder held by each instance, and
 * keeps the launcher icon badge in step through ShortcutBadger. A caller constructs it with a
 * notification id, fills the builder with notify_normal_singline, optionally sets a total with
 * setBadge, then calls sent() to post. On MIUI, the static notifyIdBadgeMap records how much of
 * the total badge each notification id carries, so that the numbers shown per notification add up
 * to the total. clearBadge resets that map. Chat notification ids come from a static counter, with
 * one id per sender.
 */
package com.elrolia.basic.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;

import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.constants.SpConstants;
import com.elrolia.basic.dao.ChatDao;
import com.elrolia.basic.dao.NewsDbManager;

import java.util.HashMap;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

public class NotifyUtil {
    /**
     * Next id that getChatNotifyId hands out; it starts at 20000001 and goes up by one for each
     * new sender.
     */
    private static int CHAT_NOTIFY_ID = 20000001;

    /**
     * Maps a sender id to its notification id, so later messages from the same sender reuse one
     * notification slot.
     */
    private static Map<String,Integer> chatNotifyIdMap = new HashMap<String,Integer>();
    private int NOTIFICATION_ID = -1;

    /**
     * Used on MIUI: maps a notification id to the part of the badge total assigned to it;
     * getXiaomiBadgeNum and getGreaterNotifyId read and update it.
     */
    private static Map<Integer,Integer> notifyIdBadgeMap = new HashMap<Integer,Integer>();

    public static int TELL_TIME_ID = 100000;
    public static int COUNT_DOWN_ID = TELL_TIME_ID + 1;
    public static int ALARM_CLOCK_NOTIFY_ID = TELL_TIME_ID + 2;
    public static int KEEP_ALIVE_NOTIFY_ID = 1;
    public static int OTHER_NOTIFY_ID = 1000003;
    public static int i;
    public NotificationCompat.Builder cBuilder;
    private Notification notification;
    private Notification.Builder nBuilder;
    private NotificationManager nm;
    int requestCode = (int)SystemClock.uptimeMillis();
    private Context mContext;
    private static final int FLAG = Notification.FLAG_INSISTENT;
    /**
     * Badge value for sent(): the total set by setBadge, which on MIUI is replaced by this
     * notification's share before posting.
     */
    int badge;
    public NotifyUtil(Context context, int id) {
        NOTIFICATION_ID = id;
        mContext = context;
        nm = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        cBuilder = new NotificationCompat.Builder(mContext);
    }

    public void setNOTIFICATION_ID(int NOTIFICATION_ID) {
        this.NOTIFICATION_ID = NOTIFICATION_ID;
    }

    public static void cancel(Context context) {
        NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
    }

    public static void cancel(Context context, int NOTIFICATION_ID) {
        NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(NOTIFICATION_ID);
    }


    /**
     * When title is empty, content becomes the title and no text line is set. Sound is cleared on
     * both the builder and the channel; on API 26+ the channel settings govern alerts, while the
     * defaults bitmask below only takes effect on earlier versions.
     */
    private void setCompatBuilder(PendingIntent intent, int icon, String ticker, String title, String content,
                                  boolean sound, boolean shake, boolean lights) {
        cBuilder.setContentIntent(intent);
        cBuilder.setSmallIcon(icon);
        cBuilder.setTicker(ticker);
        cBuilder.setSound(null);
        if (StringUtils.isEmpty(title)) {
            cBuilder.setContentTitle(content);
        } else {
            cBuilder.setContentTitle(title);
            cBuilder.setContentText(content);
        }
        cBuilder.setWhen(System.currentTimeMillis());
        cBuilder.setAutoCancel(true);
        cBuilder.setPriority(Notification.PRIORITY_HIGH);
        cBuilder.setOnlyAlertOnce(true);

        //8.0 渠道
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            NotificationChannel notificationChannel = new NotificationChannel("米橙", "米橙",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setSound(null, null);
            nm.createNotificationChannel(notificationChannel);
        }
        cBuilder.setChannelId("米橙");

        // Flags are OR-ed together; for example, sound and shake both true give DEFAULT_SOUND |
        // DEFAULT_VIBRATE.
        int defaults = 0;
        if (sound) {
            defaults = defaults | Notification.DEFAULT_SOUND;
        }
        if (shake) {
            defaults = defaults | Notification.DEFAULT_VIBRATE;
        }
        if (lights) {
            defaults = defaults | FLAG;
        }
        cBuilder.setDefaults(defaults);
    }

    /**
     * 设置通知参数，单行限制文字
     *
     * @param intent
     *            跳转
     * @param icon
     *            小图
     * @param ticker
     *            显示文字
     * @param title
     *            标题
     * @param content
     *            内容
     * @param sound
     *            声音
     * @param shake
     *            震动
     * @param lights
     *            灯光
     */
    public void notify_normal_singline(PendingIntent intent, int icon, String ticker, String title, String content, boolean sound, boolean shake, boolean lights) {
        setCompatBuilder(intent, icon, ticker, title, content, sound, shake,
                lights);
    }


    /**
     * 更新通知
     *
     */
    public void sent(int requestid) {

        // Posts under NOTIFICATION_ID unless the MIUI rebalancing below picks another id;
        // requestid is only the key for the badge map.
        LogUtils.e("消息 badge = " + badge);
        int notifyId = NOTIFICATION_ID;
        if (MIUIUtils.isMIUI()) {
            /**
             * 小米角标处理
             * 每次更新消息角标，都获取消息角标总数，给当前notify设置角标（减掉其他消息的数量），然后通知系统更新消息
             * */
            badge = getXiaomiBadgeNum(badge, requestid);
            // The share is negative when the other entries already add up to more than the total.
            // Example: map {A:3, B:2}, total 4 for id C gives 4 - 5 = -1; getGreaterNotifyId finds
            // A (3 ≥ 1) and returns [A, 2], so the notification is posted under A with number 2,
            // and A is stored as 2.
            if (badge < 0) {
                int[] ints = getGreaterNotifyId(badge);
                notifyId = ints[0];
                badge = ints[1];
                notifyIdBadgeMap.put(notifyId, badge);
            }
            cBuilder.setNumber(badge);
        }
        notification = cBuilder.build();

        // On MIUI this applies the per-notification share computed above; otherwise it applies the
        // total passed to setBadge.
        ShortcutBadger.applyCount(Utils.getContext(), badge);
        nm.notify(notifyId, notification);
    }

    public void sent() {
        sent(NOTIFICATION_ID);
    }


    /**
     * Rebuilds the badge total from unread news, unread chats and the friend-request count stored
     * in SPUtils under a key that includes the member id, then applies it to the launcher icon.
     */
    public static void resetCount(){
        int unReadNewsCount = NewsDbManager.getInstance().queryAllUnReadCount();
        int unReadChatCount = ChatDao.getInstance().queryUnReadCount();
        int unReadFriendAddCount = SPUtils.getInstance().getInt(SpConstants.FRIEND_REQ_NUM + LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0);
        int badge = unReadNewsCount + unReadChatCount + unReadFriendAddCount;
        NotifyUtil notifyUtil = new NotifyUtil(Utils.getContext(), -1);
        notifyUtil.cBuilder.setNumber(badge);
        ShortcutBadger.applyCount(Utils.getContext(), badge);
    }

    /**
     * Cancels every notification of the app, not only this instance's id, and leaves
     * notifyIdBadgeMap unchanged.
     */
    public void clear() {
        nm.cancelAll();
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    /**
     * 获取会话通知id
     * @param senderId
     * @return
     */
    public static int getChatNotifyId(String senderId){
        // Example: the first sender "a" gets 20000001, then "b" gets 20000002, and "a" again gets
        // 20000001.
        Integer integer = chatNotifyIdMap.get(senderId);
        if (integer == null){
            integer = CHAT_NOTIFY_ID;
            chatNotifyIdMap.put(senderId,CHAT_NOTIFY_ID);
            CHAT_NOTIFY_ID++;
        }
        return integer;
    }

    /**
     * Share = sumBadge minus the badges of every other id in the map. Example: total 5 with others
     * {A:2, B:1} gives 2, which is stored for nowNotifyId. A negative share is returned without
     * being stored.
     */
    public static int getXiaomiBadgeNum(int sumBadge,int nowNotifyId){
        int badge = 0;
        Integer[] array = notifyIdBadgeMap.keySet().toArray(new Integer[notifyIdBadgeMap.size()]);

        for (Integer integer : array) {
            // The Integer key is unboxed against the int, so values are compared, not references.
            if (integer==nowNotifyId)continue;
            badge +=notifyIdBadgeMap.get(integer);
        }

        int nowBadge = sumBadge-badge;
        if (nowBadge >=0){
            notifyIdBadgeMap.put(nowNotifyId,nowBadge);
        }else {
            LogUtils.e("计算角标数量小于0 ");
        }
        LogUtils.e("消息"+nowNotifyId+"对应角标 "+nowBadge);
        return nowBadge;
    }

    /**
     * Returns [id, badge - |nowBadge|] for the first map entry, in HashMap iteration order, whose
     * badge covers the shortfall; returns [0, 0] when no entry does.
     */
    private static int[] getGreaterNotifyId(int nowBadge){
        int[] array = new int[2];
        Integer[] keySet = notifyIdBadgeMap.keySet().toArray(new Integer[notifyIdBadgeMap.size()]);
        for (Integer integer : keySet) {
            if (notifyIdBadgeMap.get(integer)>= Math.abs(nowBadge)) {
                array[0] = integer;
                array[1] = notifyIdBadgeMap.get(integer) - Math.abs(nowBadge);
                break;
            }
        }
        return array;
    }

    /**
     * Only on MIUI: cancels all notifications and empties the badge map, so later shares are
     * computed from zero.
     */
    public static void clearBadge(){
       if (MIUIUtils.isMIUI()){
           NotificationManager systemService = (NotificationManager)Utils.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
           systemService.cancelAll();
           notifyIdBadgeMap.clear();
       }
    }
}
