/*
 * Holds string keys, plus three int type codes, as public static fields, so that callers share one
 * spelling of each key instead of repeating literals. The class has no methods and no state beyond
 * these fields. Most fields are final, but some are declared without final, such as the chat,
 * account, preset, menstrual and video-advert keys. Those are ordinary static variables: code
 * reads their current value at run time, and they cannot be used as switch case labels.
 */
package com.elrolia.basic.constants;

public class SpConstants {
    /**
     * Key values are exact, case-sensitive strings. Changing the text of a value produces a
     * different key, while renaming only the field does not.
     */
    public static final String FIRST_IN = "first_in";
    /**
     * Like most _MAX_ID keys here, this one has a _LAST_TIME partner with the same prefix,
     * RECORD_LAST_TIME further down. The two are declared apart, so when you add or rename one,
     * keep both in step.
     */
    public static final String RECORD_MAX_ID= "record_max_id";

    /**
     * Paired with SHORTHAND_LAST_TIME below. The shorthand folder has its own separate max-id and
     * last-time pair.
     */
    public static final String SHORTHAND_MAX_ID= "shorthand_max_id";

    /**
     * The values of this group begin with key_, while the shared-theme group below begins with
     * share_, so the two groups never yield the same string.
     */
    public static final String THEME_THEME = "key_theme";
    public static final String THEME_THEME_PIC = "key_theme_pic";
    public static final String PERSONALTHEME_THEME = "key_personal_theme";
    public static final String PERSONALTHEME_HEAD = "key_personal_head";
    public static final String THEME_THEME_TRAN = "key_theme_tran";
    public static final String THEME_THEME_CONTRAST = "key_theme_contrast";

    /**
     * Each _PROGRESS key sits beside a key of the same name without the suffix, which gives two
     * keys per setting.
     */
    public static final String THEME_THEME_TRAN_PROGRESS = "key_theme_tran_progress";
    public static final String THEME_THEME_CONTRAST_PROGRESS = "key_theme_contrast_progress";
    public static final String THEME_THEME_COLOR = "key_theme_color";
    public static final String THEME_THEME_COLOR_PROGRESS = "key_theme_color_progress";
    /**
     * The share_ keys mirror the key_theme_tran, contrast and color keys above, each with a
     * progress form and a plain form.
     */
    public static final String SHARE_THEME_THEME_TRAN_PROGRESS = "share_theme_theme_tran_progress";
    public static final String SHARE_THEME_THEME_CONTRAST_PROGRESS = "share_theme_theme_contrast_progress";
    public static final String SHARE_THEME_THEME_COLOR_PROGRESS = "share_theme_theme_color_progress";
    public static final String SHARE_THEME_THEME_TRAN = "share_theme_theme_tran";
    public static final String SHARE_THEME_THEME_CONTRAST = "share_theme_theme_contrast";
    public static final String SHARE_THEME_THEME_COLOR = "share_theme_theme_color";

    /**
     * These codes are distinct but do not follow declaration order: COLOR is 1, TRAN is 2 and
     * CONTRAST is 3. Because they are final ints, they can serve as switch case labels.
     */
    public static final int TYPE_SHARE_THEME_THEME_TRAN = 2;
    public static final int TYPE_SHARE_THEME_THEME_CONTRAST= 3;
    public static final int TYPE_SHARE_THEME_THEME_COLOR = 1;

    /**
     * This value is camelCase, while its companion time key on the next line is snake_case.
     */
    public static final String SHORT_VIDEO_CACHE="shortVideoList";
    public static final String SHORT_VIDEO_CACHE_TIME="short_video_cache_time";
    //倒计时
    public static final String COUNTDOWN_DOWNLOAD_SUCCESS = "COUNTDOWN_DOWNLOAD_SUCCESS";
    //闹钟
    public static final String ALARM_CLOCK_DOWNLOAD_SUCCESS = "ALARM_CLOCK_DOWNLOAD_SUCCESS";
    /**
     * Like the two download-success keys above and NEW_HOLIDAY_DATA below, this value is upper
     * case and identical to its field name.
     */
    public static final String CORRECT_DOWNLOAD_SUCCESS = "CORRECT_DOWNLOAD_SUCCESS";
    //语音存放路径
    public static final String EVENTVOICE = "event_voice";
    /**
     * The count-down settings each have their own key: vibration, ring and ring volume are stored
     * apart.
     */
    public static final String ALARM_CLOCK="alarm_clock";
    public static final String COUNT_DOWN_VIBRATION="count_down_vibration";
    public static final String COUNT_DOWN_RING="count_down_ring";
    public static final String COUNT_DOWN_RING_VOLUME="count_down_ring_volume";
    public static final String EVENT_START_METHOD="event_start_method";
    public static final String ISDISPLAYMCHELPTIPS="is_display_mc_help_tips";
    public static final String ISDISPLAYMEMOTIPS="is_display_memo_tips";
    public static final String NEW_HOLIDAY_DATA = "NEW_HOLIDAY_DATA";
    public static final String HOME_CARD_MANAGER_D="home_card_manager_d";
    public static final String CALENDAR_DATA = "calendar_data";
    public static final String IS_APP_FIRST_LOGIN = "is_app_first_login";

    /**
     * Matters and upcoming each get a max-id and last-time pair. The pop and recycle flags
     * declared between them are standalone keys.
     */
    public static final String MATTERS_MAX_ID = "matters_max_id";
    public static final String MATTERS_LAST_TIME = "matters_last_time";
    public static final String ISDISPLAYPOP="is_display_pop";

    public static final String UPCOMING_MAX_ID = "upcoming_max_id";
    public static final String UPCOMING_LAST_TIME = "upcoming_last_time";
    public static final String FIRSTSHOWRECYCLENEW="is_new_recycle";

    public static final String RECORD_LAST_TIME = "record_last_time";

    public static final String SHORTHAND_LAST_TIME = "shorthand_last_time";

    public static final String SHORTHAND_FOLDER_MAX_ID = "shorthand_folder_max_id";

    public static final String SHORTHAND_FOLDER_LAST_TIME = "shorthand_folder_last_time";

    public static final String SCHEDULE_DATE = "schedule_date";

    public static final String RECORD_MEDIA_MAX_ID = "record_media_max_id";

    public static final String RECORD_MEDIA_LAST_TIME = "record_media_last_time";
    /**
     * The news keys hold a max id and a min id, instead of the max-id and last-time pair used by
     * the other groups.
     */
    public static final String NEWS_MAX_ID = "news_max_id";
    public static final String NEWS_MIN_ID = "news_min_id";
    /**
     * From here on, several groups are mutable static fields. An assignment anywhere changes the
     * key that every later reader sees.
     */
    public static String CHAT_CONTACT_MAXID="chat_contact_maxid";
    public static String CHAT_CONTACT_MAXLASTTIME="chat_contact_maxlasttime";

    public static String CHAT_FRIENDREQ_MAXID="chat_friendreq_maxid";
    public static String CHAT_FRIENDREQ_MAXLASTTIME="chat_friendreq_maxlasttime";

    /**
     * Regular and delayed chat messages have separate max-id keys and no last-time companion.
     */
    public static String CHAT_RECORD_MESSAGE_MAXID = "chat_record_message_maxid";
    public static String CHAT_RECORD_DELAYED_MESSAGE_MAXID = "chat_record_delayed_message_maxid";

    public static String FRIEND_RECOMMENDED_MAXID = "friend_recommended_maxid";
    public static String FRIEND_RECOMMENDED_MAX_LAST_TIME = "friend_recommended_max_last_time";

    public static String FRIEND_REQ_NUM = "friend_req_num";

    /**
     * The WiFi list values use camelCase suffixes, maxId and maxLastTime, unlike the snake_case
     * pairs around them.
     */
    public static String WIFI_LIST_MAX_ID = "wifi_list_maxId";

    public static String WIFI_LIST_MAX_LAST_TIME = "wifi_list_maxLastTime";

    public static String ACCOUNT_BILL_MAXID = "account_bill_maxid";
    public static String ACCOUNT_BILL_MAXLASTTIME = "account_bill_maxlasttime";

    public static String ACCOUNT_CAGEGORY_MAXID = "account_cagegory_maxid";
    public static String ACCOUNT_CAGEGORY_MAXLASTTIME = "account_cagegory_maxlasttime";

    /**
     * ACCOUNT_BOOK_ID is a single key, separate from the max-id and last-time pair that follows
     * it.
     */
    public static String ACCOUNT_BOOK_ID = "account_bookid";
    public static String ACCOUNT_BOOK_MAXID = "account_book_maxid";
    public static String ACCOUNT_BOOK_MAXLASTTIME = "account_book_maxlasttime";

    public static String ACCOUNT_CATEGORY_BUDGET_MAXID = "account_category_budget_maxid";
    public static String ACCOUNT_CATEGORY_BUDGET_MAXLASTTIME = "account_category_budget_maxlasttime";

    public static String BANK_ACCOUNT_BILL_MAXID = "bank_account_bill_maxid";
    public static String BANK_ACCOUNT_BILL_MAXLASTTIME = "bank_account_bill_maxlasttime";



    /**
     * All card-manager values share the card_manager_ prefix. The value of
     * CARD_MANAGER_NEW_MENSTRUAL drops the new_ part of its field name.
     */
    public static final String CARD_MANAGER_NEW_READING = "card_manager_new_reading";//新建读书
    public static final String CARD_MANAGER_NOTES = "card_manager_notes";//随手记
    public static final String CARD_MANAGER_SORT_CARD = "card_manager_sort_card";//分类卡片
    public static final String CARD_MANAGER_NEW_REGULAR_LIFE = "card_manager_new_regular_life";//有规律生活
    public static final String CARD_MANAGER_CONTACT_BACK_UP = "card_manager_contact_back_up";//通讯录备份
    public static final String CARD_MANAGER_RADIO = "card_manager_radio";//有声电台
    public static final String CARD_MANAGER_NEW_MENSTRUAL = "card_manager_menstrual";//家庭生活
    public static final String IS_SHOW_ASSETS = "show_assets";//单签账本 是否显示资产

    //滴答清单
    public static final String CREATE_SJ_REMIND = "create_sj_remind";

    /**
     * Unlike most max-id keys, EVENT_MAX_ID has no last-time partner.
     */
    public static final String EVENT_MAX_ID = "event_max_id";
    //还款不弹提醒popupwindow
    public static String EVENT_NO_SETTING_REMIND_TIPS = "remindTipsClientId";


    //联系人备份
    public static final String CONTACT_IS_SYNCED = "contact_is_synced";
    //同步记录最后的时间
    public static final String CONTACT_YUN_LATEST_TIME = "contact_yun_latest_time";
    //云端复杂对象(update)
    public static final String CONTACT_YUN_LATEST_BEAN = "CONTACT_YUN_LATEST_BEAN";
    //不再提醒备份的姓名
    public static final String CONTACT_DONT_REMIND_AGAIN_NAME = "contact_dont_remind_again_name";
    //不再提醒备份的电话
    public static final String CONTACT_DONT_REMIND_AGAIN_PHONE = "contact_dont_remind_again_phone";
    //云端与本地存在联系人时,不提醒备份的电话号码(提醒备份,但跳过不备份的联系人)
    public static final String CONTACT_SAME_CONTACTS = "contact_same_contacts";
    //云端最后更新的序号
    public static final String CONTACT_AFTER_SYNC_MAXID = "contact_after_sync_maxid";
    //本地备份记录最后的时间
    public static final String CONTACT_LOCAL_LATEST_TIME = "contact_local_latest_time";
    //本地新增后有更新
    public static final String CONTACT_LOCAL_UPDATE = "contact_local_update";

    public static final String SCHEDULE_LIST_EXPAND = "schedule_list_expand";

    public static final String SCHEDULE_BIRTHDAY_LIST_EXPAND = "schedule_list_expand";

    //本地预设名字
    public static String LOCAL_PRESET_NAME = "local_preset_name";
    //本地预设电话
    public static String LOCAL_PRESET_PHONE = "local_preset_phone";
    //预设名字
    public static String PRESET_NAME = "preset_name";
    //预设电话
    public static String PRESET_PHONE = "preset_phone";
    public static String RAW_CONTACT_ID = "raw_contact_id";

    //生理期
    public static String MENSTRUAL_MAXID = "menstrual_maxid";
    /**
     * Pairs with MENSTRUAL_MAXID above. MENSTRUAL_SETTING is a separate single key.
     */
    public static String MENSTRUAL_MAXLASTTIME = "menstrual_maxlasttime";
    public static String MENSTRUAL_SETTING = "menstrual_setting";

    /**
     * The notes and alarm-clock keys each form a max-id and last-time pair. The alarm-clock values
     * begin with clock_, not alarm_clock_.
     */
    public static final String NOTES_MAXID = "notes_maxid";
    public static final String NOTES_MAXLASTTIME = "notes_maxlasttime";
    public static final String UPCOMING_GUIDE_SHOW = "upcoming_guide_show";
    public static final String ALARM_CLOCK_MAXID = "clock_maxid";
    public static final String ALARM_CLOCK_MAXLASTTIME = "clock_maxlasttime";
    /**
     * This value, like the cache-time key further down, is camelCase rather than snake_case.
     */
    public static final String IS_OVER_FLAG = "isOverFlag";//题目是否完成
    /**
     * 日历专区-节气日历是否开启动画(每日)
     */
    public static final String TYPE_CALENDAR_HOLIDAY = "type_calendar_holiday";

    /**
     * 日历专区-选中黄色色干色块的位置
     */
    public static final String TYPE_SHARE_SELECT_COLOR = "type_share_select_color";

    /**
     * 日历专区-农历节日(每日)
     */
    public static final String TYPE_CALENDAR_MONTH_FESTIVAL = "type_calendar_month_festival";

    /**
     * 日历专区-公历节日(每日)
     */
    public static final String TYPE_CALENDAR_FESTIVAL = "type_calendar_festival";

    /**
     * 日历专区-星座运势(每日)
     */
    public static final String TYPE_CALENDAR_HOROSCOPE = "type_calendar_horoscope_";

    /**
     * 缓存的时间
     */
    public static final String WEATHERACACHETIME = "cacheTime";

    /**
     * The logger file-name keys come as a max and min pair.
     */
    public static final String LOGGER_FILE_NAME_MAX = "logger_file_name_max";
    public static final String LOGGER_FILE_NAME_MIN = "logger_file_name_min";

    /**
     * The two video-advert keys are mutable statics, while SMALL_VIDEO_CHANNEL_ID beside them is
     * final.
     */
    public static String VIDEO_ADVERT = "video_advert";
    public static String VIDEO_ADVERT_LOCAL_PATH = "video_advert_local_path";
    public static final String SMALL_VIDEO_CHANNEL_ID = "small_video_channel_id";
}
