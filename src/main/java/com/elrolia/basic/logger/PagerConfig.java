/*
 * Groups page tag strings for the logger under one dotted prefix: splash, chat, smart creation,
 * alarm countdown, super bell, search engines, push, folder sharing and friend invitation. Each is
 * a public static final String initialized with a literal, so it is a compile-time constant that
 * the compiler copies into every class using it; changing a value needs those classes rebuilt too.
 */
package com.elrolia.basic.logger;

/**
 * 功能描述: 日志存储页面标签
 */

public class PagerConfig {

    /**
     * ActionConfig declares a SPLASH_ADVERT too, holding a different string, so name the class
     * when both are in scope.
     */
    public static final String SPLASH_ADVERT = "cn.mc.mcxt.splash_advert";

    public static final String CHATMESSAGE = "cn.mc.mcxt.chat.message";

    public static final String SMART_CREATE = "cn.mc.mcxt.mcsmart.ui";

    // 语音转换
    public static final String ALARM_SETTINGRING = "cn.mc.mcxt.alarm_setting_ring";//点击打开"提示音设置"弹窗
    public static final String ALARM_EXITCOUNTDOWN = "cn.mc.mcxt.alarm_exit_countdown";
    public static final String ALARM_STARTCOUNTDOWN = "cn.mc.mcxt.alarm_start_countdown";//点击确定倒计时
    // 超级铃
    public static final String SUPERBELL_EXIT = "cn.mc.mcxt.superbell_exit";//点击退出超级铃
    public static final String SUPERBELL_ENTER = "cn.mc.mcxt.superbell_enter";//点击进入超级铃

    //搜索引擎
    public static final String SEARCH_BAIDU = "cn.mc.mcxt.search_baidu";//百度
    /**
     * Search engine tags have no counterpart in ActionConfig, unlike the alarm, bell, push, share
     * and invite tags.
     */
    public static final String SEARCH_360 = "cn.mc.mcxt.search_360";//360
    public static final String SEARCH_SHENMA = "cn.mc.mcxt.search_shenma";//神马
    public static final String SEARCH_BIYING = "cn.mc.mcxt.search_biying";//必应
    public static final String SEARCH_SOUGOU = "cn.mc.mcxt.search_sougou";//搜狗

    //推送
    public static final String PUSH = "cn.mc.mcxt.push";//推送

    //文件夹分享
    public static final String SHARE_SAVE = "cn.mc.mcxt.share_save";// 文件夹分享 | 点击保存
    public static final String SHARE_MC_FRIEND = "cn.mc.mcxt.share_mc_friends";// 文件夹分享 | 点击保存到美词好友
    public static final String SHARE_WECHAT_FRIENDS = "cn.mc.mcxt.share_wechat_friends";// 文件夹分享 | 点击保存到微信好友
    public static final String SHARE_WECHAT_GROUP = "cn.mc.mcxt.share_wechat_group";// 文件夹分享 | 点击保存到微信群
    public static final String SHARE_DINGDING = "cn.mc.mcxt.share_dd";// 文件夹分享 | 点击分享到钉钉
    public static final String SHARE_QQ = "cn.mc.mcxt.share_qq";
    public static final String SHARE_WEIBO = "cn.mc.mcxt.share_weibo";


    //邀请好友即页面
    public static final String INVITE_WECHAT = "cn.mc.mcxt.invite_wechat";
    public static final String INVITE_QQ = "cn.mc.mcxt.invite_qq";
    public static final String INVITE_WEIBO = "cn.mc.mcxt.invite_weibo";
    public static final String INVITE_DINGDING = "cn.mc.mcxt.invite_dingding";
    public static final String INVITE_FACETOFACE = "cn.mc.mcxt.invite_facetoface";//二维码

    //邀请微信好友
    public static final String INVITE_WECHAT_GROUP = "cn.mc.mcxt.invite_wechat_group";
}
