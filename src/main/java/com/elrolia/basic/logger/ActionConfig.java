package com.elrolia.basic.logger;

/**
 * 功能描述: 行为行为配置引用
 */
public class ActionConfig {

    /**
     * Action names; these must match actionName entries in BuriedPoint.json for a click to be
     * recorded.
     */
    public static String SPLASH_ADVERT = "btn_splash_advert";

    //语音转换
    public static String ALARMEXITECOUNTDOWN = "btn_alarm_exit_countDown";
    public static String ALARMRINGSETTING = "btn_alarm_ring_setting";//点击打开"提示音设置"弹窗
    public static String ALARMSTARTECOUNTDOWN = "btn_alarm_start_countDown";//点击确定

    //超级铃
    public static String EXITSUPERBELL = "btn_exit_superbell";//点击退出超级铃
    public static String ENTERSUPERBELL = "btn_enter_superbell";//点击进入超级铃

    //  短视频、微视频
    public static String videoPlayCountByShort = "bt_play_count";//视频播放量-短视频
    /**
     * Shares the same value as the short-video key, so both record as the same action and cannot
     * be told apart.
     */
    public static String videoPlayCountBySmall = "bt_play_count";//视频播放量-微视频

    //推送
    public static String PUSH = "bt_push";//推送

    /**
     * Push subtypes; each key is logged separately from the generic PUSH key.
     */
    public static String VOICEPUSH = "bt_voice_push";//推送 | 语音推送
    public static String PHONEPUSH = "bt_phone_push";//推送 | 电话推送
    public static String PICTEXTPUSH = "bt_pic_text_push";//推送 | 图文推送
    public static String VIDEOPUSH = "bt_video_push";//推送 | 视频推送
    public static String IMAGEPUSH = "bt_image_push";// 推送 | 绘图推送

    //文件夹分享
    public static String SHARESAVE = "btn_share_save";// 文件夹分享 | 点击保存
    public static String SHAREMCFRIENDS = "btn_share_mc_friends";// 文件夹分享 | 点击保存到美词好友
    public static String SHAREWECHATFRIENDS = "btn_share_wechat_friends";// 文件夹分享 | 点击保存到微信好友
    public static String SHAREWECHATGROUP = "btn_share_wechat_group";// 文件夹分享 | 点击保存到微信群
    public static String SHAREDINDDING = "btn_share_dd";// 文件夹分享 | 点击分享到钉钉
    public static String SHAREQQ = "btn_share_qq";// 文件夹分享 | 点击分享到QQ
    public static String SHAREWEIBO = "btn_share_weibo";// 文件夹分享 | 点击分享到微博

    //智能码词
    public static String CREATETRANSLATE = "btn_create_translate"; // 智能码词 | 点击翻译按钮
    public static String CREATESEARCH = "btn_create_search"; // 智能码词 | 点击搜索按钮

    public static String INVITEWECHAT = "btn_invite_wechat";//邀请好友  |  好友微信
    public static String INVITEQQ = "btn_invite_qq";//邀请好友  |  好友qq
    public static String INVITEDINGDING = "btn_invite_dingding";//邀请好友  |  好友钉钉
    public static String INVITEWEIBO = "btn_invite_weibo";//邀请好友  |  好友微博
    public static String INVITEFACETOFACE = "btn_invite_facetoface";//邀请好友  |  面对面邀请

    public static String INVITEWECHATGROUP = "btn_invite_wechat_group";//邀请好友  |  邀请微信好友
}
