/*
 * Defines instant messaging codes: send states, message content types, contact relations, refresh
 * and update signals, event and voice-to-text states, calendar settings, search row types, and
 * string keys for passing chat data. Most ints are declared without final, so they are not
 * compile-time constants and cannot serve as switch case labels, and their values hold only until
 * some code assigns them. Numbers repeat across groups (5 is both SEND_DELAYED and BIRTHDAY), so a
 * code has meaning only within the group it came from.
 */
package com.elrolia.basic.constants;

public class McImConstants {
    /**
     * Send states: 0 sending, 1 success, 2 failed, 3 timed out and 5 delayed; 4 is unused in this
     * set, and MESSAGE_RECALL below is 6.
     */
    public static int SEND_FAIL = 2;

    public static int SENDING = 0;
    public static int SEND_SUCCESS = 1;

    public static int SEND_TIME_OUT = 3;

    //发送都延时消息
    public static int SEND_DELAYED = 5;



    public static final int MESSAGE_RECALL=6;

    public static int SYSTEM = 7;

    public static int VALIDATION=10;
    public static int BIRTHDAY=5;
    public static int ANNIVERSARY=11;

    /**
     * Content types use 0 text, 1 image, 2 voice, 3 video, 4 event, 5 birthday, 6 person card, 7
     * system, 10 validation, 11 anniversary and 13 radio, then 14 to 17 for recall, replace, rich
     * and rich forward.
     */
    public static int VIDEO = 3;

    public static int VOICE = 2;

    public static int TEXT = 0;

    public static int EVENT = 4;

    public static int IMAGE = 1;

    public static int RADIO = 13;
    //对象类型：好友
    public static int FRIEND = 1;

    /**
     * Relation codes: 1 friend, 2 stranger, 8 friend request, and 5 or 6 for a blacklisted friend
     * or stranger, so checking for any blacklist entry means testing both 5 and 6.
     */
    public static int STRANGER = 2;

    public static int FRIEND_REQUEST = 8;

    //对象类型：黑名单
    public static int BLACKLIST_AND_FRIEND = 5;

    public static int BLACKLIST_AND_STRANGER = 6;
    public static final String MESSAGE_TIME = "message_time";

    public static final String CHAT_MESSAGE = "chat_message";
    public static final String CHAT_HANDLE_MESSAGE = "chat_handle";
    public static final String CHAT_TIMER_MESSAGE = "chat_timer_message";


    /**
     * 添加该好友的userId
     */
    public static final String IDENTIFY = "identify";

    public static final String CHAT_AVATAR = "url";

    public static final String FROM_CHAT_AVATAR = "from_chat_avatar";

    /**
     * 是否已经添加
     */
    public static String VALIDATED = "validated";
    /**
     * 手机号已添加
     */
    public static int ALREADYADD = 1;
    /**
     * 手机号未添加
     */
    public static int UNADD = 0;

    /**
     * 传递消息
     */
    public static final String CHAT_FORWARD_MESSAGE = "chat_forward_message";
    /**
     * 传递消息聊天对象
     */
    public static final String CHAT_FORWARD_TO = "chat_forward_to";

    public static final String CHAT_FORWARD_MESSAGE_DATA = "chat_forward_message_data";

    public static final String CHAT_PERSON_CARD = "chat_person_card";

    public static final String UNIQUE_ID = "uniqueId";
    public static final String FROM_CHANNEL = "from_channel";
    public static final int SEND_MOBILE_REQUEST = 2;

    //添加好友的来源
    public static final int ADD_FRIEND_BY_SEARCH = 1;
    public static final int ADD_FRIEND_BY_SCAN = 2;
    public static final int ADD_FRIEND_BY_RECOMMEND = 3;
    public static final int ADD_FRIEND_BY_MOBILE = 4;
    public static final int ADD_FRIEND_BY_CHAT = 5;
    public static final int ADD_FRIEND_BY_FRIEND_REQUEST_OVER_TIME = 6;

    /**
     * 所有好友
     */
    public static final int ALL_MC_CONTACT = 1;

    /**
     * 过滤好友
     */
    public static final int FILTER_MC_CONTACT = 2;

    public static int MESSAGE_MINE = 0;

    public static int MESSAGE_OTHER = 1;

    //消息超时
    public static int MESSAGE_TIMEOUT = 2;

    //消息到达
    public static int MESSAGE_ARRIVED = 2;

    //刷新列表
    public static int REFRESH_CONVERSTION = 1;

    //刷新消息
    public static int REFRESH_MESSAGE = 2;


    public static int MESSAGE_EVENT_UPDATE = 5;


    /**
     * 刷新当前会话列表
     */
    public static int REFRESH_MESSAGE_CONVERSTION = 0;

    //消息解密
    public static int MESSAGE_HANDLE = 4;

    //撤回消息更新
    public static final int MESSAGE_RECALL_UPDATE = 6;

    //更新用户信息
    public static int MESSAGE_UPDATA_USERINFO = 3;

    public static int NEW_MESSAGE = 0;

    public static int EVENT_UPDATE = 9;

    /**
     * Same mapping as MESSAGE_CONVERSSATION_INSTANT and MESSAGE_CONVERSSATION_DELAYED below, 0
     * normal and 1 delayed, but these two are final and so can be used as case labels.
     */
    public final static int MC_DELAY_CHAT=1;

    public final static int MC_NORMAL_CHAT=0;

    /**
     * Declared long; the int literal 3600000 is below Integer.MAX_VALUE, so it fits without an L
     * suffix and widens to long.
     */
    public static final long CHAT_TIME_OUT_TIME = 3600000;

    public static final String MC_MOBILE_CONTACT = "mc_mobile_contact";

    /**
     * Mobile-add results: 0 not registered, 1 added, 3 blocked; 2 is not used in this set.
     */
    public static final int MOBILE_NOT_REGISTER = 0;

    public static final int ADD_MOBILE_SUCCESS = 1;

    public static final int MOBILE_BLOCK = 3;

    public static final String CONTACT_NAME = "contact_name";

    public static final String CONTACT_AVATAR = "contact_avatar";

    public static final String CONTACT_RELATION = "contact_relation";

    /**
     * 聊天消息更新未读消息
     */
    public static int NEW_DELAYED_MESSAGE = 6;

    public static int NEW_REQUEST = 1;
    /**
     * 已超时
     */
    public static int OVERDUE = 2;

    public static int RECALL = 14;


    public static int PERSONCARD = 6;

    public static int REPLACE = 15;

    /**
     * 富文本
     */
    public static int RICH = 16;

    /**
     * 富文本转发
     */
    public static int RICH_FORWARD = 17;

    //聊天类型：常规聊天
    public static int MESSAGE_CONVERSSATION_INSTANT=0;

    //聊天类型：限时聊天
    public static int MESSAGE_CONVERSSATION_DELAYED=1;

    //事件状态
    public static final int EVENT_STATUS_UN_RECEIVE = 0;
    /**
     * With UN_RECEIVE at 0 above, event states form one run from 0 to 5.
     */
    public static final int EVENT_STATUS_RECEIVE = 1;
    public static final int EVENT_STATUS_REFUSE = 2;
    public static final int EVENT_STATUS_OVER_TIME = 3;
    public static final int EVENT_STATUS_END = 4;
    public static final int EVENT_STATUS_TEMP = 5;

    //语音转文字状态
    public static int VOICE_TO_WORD_TURNING = 0;
    /**
     * The turning, success and fail codes are 0, 1 and 2, one lower than
     * MediaConstants.VOICE_CHANGE_CHANGEING, SUCCESS and FAIL (1, 2, 3), so values must be mapped,
     * not copied, between the two sets.
     */
    public static int VOICE_TO_WORD_TURN_SUCCESS = 1;
    public static int VOICE_TO_WORD_TURN_FAIL = 2;

    public static final int IM_SAVE_BITMAP = 1;

    public static final int IM_SELECT_NEW_PICTURE = 2;

    /**
     * Week-start setting: 1 for Sunday and 0 for Monday, with START_DAY starting out equal to
     * START_DAY_MON.
     */
    public static int START_DAY_SUN = 1;

    public static int START_DAY = 0;

    public static int START_DAY_MON = 0;

    public static int CALENDAR_LUNAR_HIDE = 0;

    public static int CALENDAR_LUNAR_SHOW = 1;

    public static final String SEARCH_TYPE = "search_type";

    public static final String SEARCH_CONTACT_INFO = "search_contact_info";

    // 搜索个人名片
    public static final int SEARCH_CONTACT_PERSON_CARD = 1;
    // 分享混合消息
    public static final int SEARCH_CONTACT_FORWARD_TO = 2;
    // 分享混合消息后续操作
    public static final int SEARCH_CONTACT_FORWARD_EVENT_TO = 3;
    // 分享语音转文字
    public static final int SEARCH_CONTACT_AUDIO_WORD_TO = 4;
    //分享图片或视频到聊天
    public static final int SEARCH_CONTACT_SHARE_IMAGE_VIDEO = 5;
    //分享网址
    public static final int SEARCH_CONTACT_SHARE_WEBSITE = 6;

    /**
     * Key paired with the SEARCH_CONTACT_* action codes 1 to 6 above, which pick what a contact
     * search is for.
     */
    public static final String SEARCH_CONTACT_ACTION = "search_contact_action";

    public static final String IM_SHARE_WEBSITE_DEFAULT_ICON = "im_share_website_default_icon";

    public static final String RECOMMEND_FRIEND_REMARK_NAME = "recommend_friend_remark_name";

    public static final String SEARCH_CHAT_KEYWORD = "search_chat_keyword";

    //搜索联系人标题
    public static int SEARCH_CONTACT_HEADER=10;
    //搜索联系人
    public static int SEARCH_CONTACT=11;
    //搜索联系人更多
    public static int SEARCH_CONTACT_MORE=12;
    //搜索词语
    public static int WORD=12;
    //搜索提醒事项标题
    public static int SEARCH_REMIND_MESSAGE_HEADER=30;
    //搜索提醒事项
    public static int SEARCH_REMIND_MESSAGE=31;
    //搜索提醒事项更多
    public static int SEARCH_REMIND_MESSAGE_MORE=32;
    //搜索聊天记录标题
    public static int SEARCH_CHAT_RECORD_HEADER=20;
    //搜索聊天记录
    public static int SEARCH_CHAT_RECORD=21;
    //搜索聊天记录更多
    public static int SEARCH_CHAT_RECORD_MORE=22;

    //搜索限时聊天记录标题
    public static int SEARCH_CHAT_RECORD_HEADER_DELAYED=40;
    //搜索限时聊天记录
    public static int SEARCH_CHAT_RECORD_DELAYED=41;
    //搜索限时聊天记录更多
    public static int SEARCH_CHAT_RECORD_MORE_DELAYED=42;

    public static final String XIAO_CHENG_ID = "100000000000000000";

    /**
     * Static boolean with no initializer, so it reads false until some code assigns it.
     */
    public static boolean isUnlock;

}
