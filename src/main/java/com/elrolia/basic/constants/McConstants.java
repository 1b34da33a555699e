/*
 * Collects shared codes: string keys for passing values between screens and for stored settings,
 * and int codes for modes, file types, delete states, network states, MQTT message kinds and a set
 * of voice bit masks. isShowLockPage, appIsLock and pageType are mutable statics, so they hold
 * process-wide state that any class can read or change; they start at false, false and -1. Ints in
 * different groups reuse the same numbers, so a code has meaning only next to the key or field it
 * was read from.
 */
package com.elrolia.basic.constants;

public class McConstants {

    public static final String CHAT_ID = "chat_id";

    public static final String FAVORITES_ID = "favoritesId";
    public static final String WORD_ID = "word_id";
    public static final String MEDIA_LIST = "mediaList";
    public static final String CHANNEL_VIDEO = "channel_video";
    public static final String TABMEMO = "tabmemo";
    public static final String USER_SHORT_VIDEO_PAGE = "user_short_video_page";
    public static final String USER_SHORT_VIDEO_ID = "user_short_video_id";

    public static final String EXTRA_DATA="extra_data";

    /**
     * Combines the event bit 0x1 and the birthday bit 0x2 (0x1 | 0x2 = 0x3), so a test such as
     * (flags & ALARM_VOICE_MASK) != 0 is true when either of those bits is set.
     */
    public static final int ALARM_VOICE_MASK = 0x3;

    public static final int EVENT_VOICE_MASK = 0x1;

    public static final int BIRTHDAY_VOICE_MASK = 0x2;

    public static final int ACCOUNT_VOICE_MASK = 0x4;

    public static final int SEARCH_VOICE_MASK = 0x4;

    public static final int RECYCLE_VOICE_MASK = 0x4;

    public static final int FINGERPRINT_SUCCESS = 10010;
    public static final int FINGERPRINT_FAIL = 10011;
    public static final int FINGERPRINT_ERROR = 10086;
    public static final int FINGERPRINT_HELP = 10012;

    public static final String POSITION = "position";

    /**
     * Three connection states: 1 reachable, 0 unreachable and 2 a failed connection attempt; 0 is
     * the int default, so an int field that was never set reads as unreachable.
     */
    public static final int NETWORKABLE = 1;
    public static final int NETWORKUNABLE = 0;
    public static final int CONNECTFAILED = 2;
    public static final String FRAGMENT_IMPORTANT_TYPE = "fragment_important_type";
    public static final String START_CREATE_TIME = "start_time";
    public static final String END_CREATE_TIME = "end_time";
    public static final String CREATE_TIME = "createTime";
    public static final String CREATE_SOURCE = "source";
    /**
     * Key paired with the JUMP_MODEL_* codes below, whose values are 0, 1 or 2.
     */
    public static final String JUMP_FROM_MODEL = "jump_from_model";
    public static final int JUMP_MODEL_SHORTHAND = 0;
    public static final int JUMP_MODEL_SMART_MC = 1;
    public static final int JUMP_MODEL_MC_CHAT = 2;
    public static final String ISMUTE = "isMute";

    public static final String JUMP_FROM_SHORT_VIDEO = "jump_from_short_video";

    public static final String FROMTYPE = "from_type";
    public static final String SHORTVIDEOFIRSTVOLUME = "shortvideovolume";

    public static final String JUMP_TO_POSITION = "jump_to_position";
    public static final String JUMP_FROM_CAR_CHANNEL_VIDEO = "jump_from_car_channel_video";
    /**
     * NORMAL_MODE is 0 while the smart modes below start at 1, so 0 never collides with
     * MCNORMALMODE or MCTRANSMODE.
     */
    public static final int NORMAL_MODE = 0;
    /**
     * smart mc正常模式
     */
    public static final int MCNORMALMODE = 1;
    /**
     * smart mc翻译模式
     */
    public static final int MCTRANSMODE = 2;

    public static final int IN_COMMUNICATION_MODE = 1;

    /**
     * 选择记事账本
     */
    public static final int CHOOSEACCOUNT = 0;
    /**
     * 选择记事账户类型
     */
    public static final int CHOOSEACCOUNTTYPE = 1;
    /**
     * 选择银行账户
     */
    public static final int CHOOSEBANK = 2;

    /**
     * Continues the chooser codes above with no gap: 0 to 2 are the book, type and bank choices,
     * and 3 to 5 are the three NEWCREATEACCOUNT_* values.
     */
    public static final int NEWCREATEACCOUNT_1 = 3;
    public static final int NEWCREATEACCOUNT_2 = 4;
    public static final int NEWCREATEACCOUNT_3 = 5;
    /**
     * 是否展示网络错误
     */
    public static final String ISSHOWNETWORKTIPS = "isShowNetWorkTip";

    public static final int FROMCHATMSG = 1;

    public static final String FROMSMART = "mcsmart";

    /**
     * 首页排序靠左箭头默认是否展示状态
     */
    public static final String HOME_SORT_CAR_ARROW_STATUS = "home_sort_car_arrow_status";

    public static final String RECORD_IS_SHOW_MORE = "record_is_show_more";

    /**
     * 删除操作透明度
     */
    public static final float deleteA=0.6f;

    public static final String SELECTACCOUNTBOOK = "select_account_book";

    public static final String SAVENOSELECTACCOUNT = "no_select_account";
    /**
     * 是否要展示声纹页面
     */
    public static boolean isShowLockPage=false;

    /**
     * app当前是否已锁定
     */
    public static boolean appIsLock=false;

    /**
     * 每页展示的图片数体
     **/
    public static final int PER_PICTURE_SIZE = 100;

    /**
     * 记事页当前所在页
     */
    public static int pageType = -1;

    /**
     * Same numbers as MediaConstants.FILE_TYPE_* for 0 to 3, with text added as 4, so none, voice,
     * image and video carry the same value in both classes.
     */
    public static final int FILE_TYPE_NONE = 0;
    public static final int FILE_TYPE_VOICE = 1;
    public static final int FILE_TYPE_IMAGE = 2;
    public static final int FILE_TYPE_VIDEO = 3;
    public static final int FILE_TYPE_TEXT = 4;

    /**
     * Delete states form one run from 0 to 3, so a stored value above 3 matches none of them.
     */
    public static final int DELETE_STATUS_UNDELETED = 0;
    public static final int DELETE_STATUS_DELETED = 1;
    public static final int DELETE_STATUS_MEMO = 2;
    public static final int DELETE_STATUS_TODO = 3;

    public static final String MQTTEVENT = "event";

    public static final int MQTT_SMART_VOICE = 1;
    public static final int MQTT_SMART_TEXT = 2;
    public static final int MQTT_REMIND_TEXT = 3;
    public static final int MQTT_REMIND_VOICE = 4;
    public static final int MQTT_MODULE_VOICE = 3;
    public static final int MQTT_MODULE_TEXT = 4;

    /**
     * Keys for passing a chat event's message id, content and detail; CHAT_EVENT_HIDE_BOTTOM below
     * is a value, the text "1", not a key.
     */
    public static final String CHAT_EVENT_MESSAGE_ID = "chat_event_message_id";
    public static final String CHAT_EVENT_CONTENT = "chat_event_content";
    public static final String CHAT_EVENT_DETAIL = "chat_event_detail";
    public static final String CHAT_EVENT_HIDE_BOTTOM = "1";

    public static final String RECORD_UPLOAD_PROGRESS = "record_upload_progress";
    public static final String RECORD_UPLOAD_TOTAL = "record_upload_total";

    public static final String TELL_NOW_TIME = "tell_now_time";
    public static final String TELL_TIME_RING = "tell_time_ring";
    public static final String TELL_TIME_SUPER_BELL = "tell_time_super_bell";
    public static final String SUPER_BELL_RED_POINT = "super_bell_red_point";

    public static final String CHAT_TYPE = "chatType";

    public static final String IS_SHOW_PAGRER = "is_show_pagrer";

    public static final String COME_FROM_RECORD_DETAIL = "come_from_record_detail";
    public static final String MC_SHARE_CHAT_MESSAGE_ID = "mc_share_chat_message_id";
    public static final String MC_SHARE_CHAT_TYPE = "mc_share_chat_type";
    public static final String MC_SHARE_IMAGE_VIDEO = "mc_share_image_video";

    public static final String MC_SEARCH_WEBSITE = "mc_search_website";
    public static final String MC_REMIND_TYPE = "mc_remind_type";
    public static final String MC_REMIND_DATA = "mc_remind_data";
    public static final String MC_VOICE_PLAY_MODE = "mc_voice_play_mode";

    public static final String MC_AUDIO_WORD = "mc_audio_word";

    public static final String ROOTVIEWHEIGHT = "root_view_height";

    public static final String MC_NIGHT_REMIND = "mc_night_remind";

    public static final String EXTRA_SELECT="extra_select";
    public static final String EXTRA_TRANSITION_NAME="extra_transition_name";
}
