/*
 * Resolves every server base address once, while the class is initialised. If the api.base system
 * property is set, its value serves every service; otherwise each getter chooses a development,
 * online or pre-release string by its environment int, and every one of those ints is copied from
 * total. The public URL constants are built from these getters. Java runs static initialisers in
 * textual order, so a field that feeds a later one must stay above it, or the later one would be
 * built from a null or zero value.
 */
package com.elrolia.basic.constants;

public class ApiConstant {
    /**
     * 当前版本号
     */
    public static final String APIVERSION = "v4.9";

    /** -Dapi.base=http://127.0.0.1:PORT/ sends every service below to that one server (the stand-in in stubs/server). */
    private static final String API_BASE = System.getProperty("api.base") == null ? null : System.getProperty("api.base").replaceAll("/+$", "");

    /**
     * This value is read only once, when API_ENVIRONMENT is initialised. Assigning total
     * afterwards changes no environment field and no URL constant; with the value 1 every service
     * resolves to its online string.
     */
    public static int total = 1;

    /**
     * api 环境 0测试 1生产 2预发
     */
    private static int API_ENVIRONMENT = total;
    /**
     * 用户 环境 0测试 1生产 2预发
     */
    private static int USER_ENVIRONMENT = API_ENVIRONMENT;

    /**
     * 新闻资讯 环境 0测试 1生产 2预发
     */
    private static int NEWS_ENVIRONMENT = USER_ENVIRONMENT;

    /**
     * 更新 环境 0测试 1生产 2预发
     */
    private static int UPDATE_ENVIRONMENT = NEWS_ENVIRONMENT;
    /**
     * 短地址 环境 0测试 1生产 2预发
     */
    private static int SHORTURL_ENVIRONMENT = UPDATE_ENVIRONMENT;

    /**
     *OSSDOWN 环境 0测试 1生产 2预发
     */
    private static int OSSDOWN_ENVIRONMENT = SHORTURL_ENVIRONMENT;

    /**
     *OSSUpLOAD 环境 0测试 1生产 2预发
     */
    private static int OSSUPLOAD_ENVIRONMENT = OSSDOWN_ENVIRONMENT;

    /**
     * 开发环境
     */
    private static final String api_dev = "https://test-api.app.example";
    private static final String user_dev = "https://test-usercenter.app.example/";
    private static final String news_dev = "https://b-i.app.example/";
    private static final String update_dev = "http://203.0.113.10/";
    private static final String static_dev = "https://test-url.app.example/";
    private static final String ossdown_dev = "http://records.oss.example/";
    private static final String ossUpload_dev = "https://test-upload.app.example";

    /**
     * 预备环境
     */
    private static final String api_pre = "https://pre-api.app.example";
    private static final String user_pre = "https://pre-usercenter.app.example/";
    private static final String news_pre = "https://b-i.app.example/";
    private static final String update_pre = "http://203.0.113.10/";
    private static final String static_pre = "https://test-url.app.example/";
    private static final String ossdown_pre = "http://records.oss.example/";
    private static final String ossUpload_pre = "https://pre-api.app.example";

    /**
     * 线上环境
     */
    private static final String api_online = "https://android-api.app.example";
    private static final String user_online = "https://usercenter.app.example/";
    private static final String news_online = "https://b-i.app.example/";
    private static final String update_online = "http://203.0.113.10/";
    private static final String static_online = "https://url.app.example/";
    private static final String ossdown_online = "http://records.oss.example/";
    private static final String ossUpload_online = "https://upload.app.example";

    /**
     * 短地址
     */
    public static final String STATICURL = getShortBaseUrl();
    /**
     * API 根地址
     */
    public static final String defBaseUrl = getBaseUrl() + "/restful/" + APIVERSION + "/";
    /**
     * 新闻根地址
     */
    public static final String newsBaseUrl = getBaseNewsUrl();
    /**
     * User 根地址
     */
    public static final String userBaseUrl = getBaseLoginUrl();
    /**
     * UP 更新地址
     */
    public static final String updateUrl = getBaseUpdateUrl();
    /**
     * 下载地址
     */
    public static final String ossdownloadUrl = getBaseOssdownloadUrl();

    /**
     * 上传地址
     */
    public static final String ossuploadUrl = getBaseOssUploadUrl() + "/restful/" + APIVERSION + "/";

    /**
     * 登录注册的地址头部
     */
    public static final String HTTP_URL_CONNECT = getBaseUrl() + "/static/remind/";

    /**
     * 绑定手机介绍,常见问题, 用户协议
     */
    public static final String CHECK_BIND_INTRODUCE = HTTP_URL_CONNECT + "question.html";
    /**
     * CHECK_BIND_INTRODUCE, QUESTION and USER_AGREEMENT all resolve to the same question.html
     * page; only QUESTION_HOME differs.
     */
    public static final String QUESTION = HTTP_URL_CONNECT + "question.html";
    public static final String QUESTION_HOME = HTTP_URL_CONNECT + "describe.html";
    public static final String USER_AGREEMENT = HTTP_URL_CONNECT + "question.html";

    //短地址区分环境
    private static String getShortBaseUrl() {
        // The override gets "/" added back so that short paths can be appended directly. An
        // unknown environment code falls back to the online string.
        if (API_BASE != null) return API_BASE + "/";
        switch (SHORTURL_ENVIRONMENT) {
            case 0:
                return static_dev;
            case 1:
                return static_online;
            case 2:
                return static_pre;
            default:
                return static_online;
        }
    }


    /**
     * BaseUrl区分环境
     *
     * @return
     */
    private static String getBaseUrl() {
        // This getter returns no trailing slash, unlike the short, user, news and update getters,
        // because its callers append paths that begin with "/".
        if (API_BASE != null) return API_BASE;
        switch (API_ENVIRONMENT) {
            case 0:
                return api_dev;
            case 1:
                return api_online;
            case 2:
                return api_pre;
            default:
                return api_online;
        }
    }

    /**
     * *LoginUrl区分环境
     *
     * @return
     */
    private static String getBaseLoginUrl() {
        if (API_BASE != null) return API_BASE + "/";
        switch (USER_ENVIRONMENT) {
            case 0:
                return user_dev;
            case 1:
                return user_online;
            case 2:
                return user_pre;
            default:
                return user_online;
        }
    }

    /**
     * *NewsUrl区分环境
     *
     * @return
     */
    private static String getBaseNewsUrl() {
        // Every environment returns news_online, so only the api.base override changes this
        // address.
        if (API_BASE != null) return API_BASE + "/";
        switch (NEWS_ENVIRONMENT) {
            case 0:
            case 1:
            default:
                return news_online;
        }
    }

    /**
     * *UPUrl区分环境
     *
     * @return
     */
    private static String getBaseUpdateUrl() {
        if (API_BASE != null) return API_BASE + "/";
        switch (UPDATE_ENVIRONMENT) {
            case 0:
            case 1:
            default:
                return update_online;
        }
    }

    /**
     * *OssdownorUrl区分环境
     *
     * @return
     */
    public static String getBaseOssdownloadUrl() {
        if (API_BASE != null) return API_BASE + "/";
        // This getter switches on OSSUPLOAD_ENVIRONMENT, and every case returns the online string;
        // the environment fields are equal anyway because of the copy chain.
        switch (OSSUPLOAD_ENVIRONMENT) {
            case 0:
            case 1:
            default:
                return ossdown_online;
        }
    }


    /**
     * *OssUploadUrl区分环境
     *
     * @return
     */
    public static String getBaseOssUploadUrl() {
        // This getter switches on OSSDOWN_ENVIRONMENT and, like getBaseUrl, returns no trailing
        // slash, because ossuploadUrl appends its own "/restful/" path.
        if (API_BASE != null) return API_BASE;
        switch (OSSDOWN_ENVIRONMENT) {
            case 0:
                return ossUpload_dev;
            case 1:
                return ossUpload_online;
            case 2:
                return ossUpload_pre;
            default:
                return ossUpload_online;
        }
    }

    public final static String ACCOUNT_SET_SAVE = "tally/new/setting/save";
    public final static String ACCOUNT_SET_GET = "";
    //今日头条
    public final static String TODAY_HEADLINE_SET_SET_GET = "todayHeadlineSet/set/get";
    public final static String TODAY_HEADLINE_SET_SAVE = "todayHeadlineSet/set/save";
    //个人设置中我的导航栏
    public final static String UPM_SET_SAVE = "userTab/set/save";
    //官网链接
    public final static String OFFICIAL_WEBSITE_URL = "https://www.app.example";
    //注册验证码
    public final static String KAPTHCA = "kaptcha?mobile=";
    public final static int ADD_ACOT_REQUEST_CODE = 1030;
    public final static int ADD_ACOT_RESULT_CODE = 1020;//返回码
    private static final String METHOD = "/restful/v4.9/";
    private static final String METHOD_URL = "/static/remind/";
    /**
     * Each short code is appended to getShortBaseUrl, which always ends in "/", so the code needs
     * no leading slash.
     */
    public static final String REMIND_URL = getShortBaseUrl() + "fQnEfaaa";
    public static final String SHARE_URL = getShortBaseUrl() + "P7baQkaa";
    //用户协议
    public static final String USER_YHXY = getShortBaseUrl() + "qMNvmiaa";
    //上云签到
    public static final String USER_SYQD = getShortBaseUrl() + "jyiUz2aa";
    //隐私保护
    public static final String USER_PRIVACY = getShortBaseUrl() + "vqUrIvaa";
    //帮助文档链接
    public static final String MCSMART_HELP = getShortBaseUrl() + "FjqmEbaa";
    //天气预警页面
    public static final String USER_WEATHER_ALARM = getShortBaseUrl() + "YnQVbmaa?";
    //系统公告
    public static final String SYSTEM_MESSAGE = getShortBaseUrl() + "2iuiM3aa";
    //搜索网址
    public static final String ACCOUNT_SEARCH = getShortBaseUrl() + "vI36jeaa";
    /**
     * 星座运势跳转地址
     */
    public static final String CALENDAR_HOROSCOPE = getShortBaseUrl() + "zQzIjuaa?type=%d&constellationId=%d&dateType=%d";
    //通讯录备份失败
    public static final String CONTACTS_SYNCFAILURE = getShortBaseUrl() + "static/syncFailure/index.html";

    //横条视频源
    public static final String yilanBaseUrl ="https://videoapis.yladm.com/";
    /**
     * 节日banner
     */
    public static final String FESTIVAL_BANNER = "https://image-icon.oss.example/system/images/banner/festival/";
    /**
     * 节日壁纸
     */
    public static final String FESTIVAL_BG = "https://image-icon.oss.example/system/images/festival";

    /**
     * 天气icon地址
     */
    public static final String WEATHER_URL = "https://image-icon.oss.example/system/images/";
    public static final String OSSSTARTWITH = "Documents";
    public static final String OSSALIYUNCS = "https://client-file.oss.example/";

    //邀请页地址
    private static final String HEALTH_SHARE_DEV = "https://test-www.app.example/static/invite/invite.html?recommendationCode=";
    private static final String HEALTH_SHARE_ONLINE = "https://www.app.example/static/invite/invite.html?recommendationCode=";
}
