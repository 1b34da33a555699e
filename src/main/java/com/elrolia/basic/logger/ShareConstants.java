/*
 * Holds string module ids for sharing, "1" to "18", and invitation ids "1" and "2", each set tied
 * to a source-retained @StringDef annotation. Marking a String parameter, field or return with
 * ShareType or InvitationType lets Android lint flag values outside the listed constants at build
 * time; nothing checks them at runtime.
 */
package com.elrolia.basic.logger;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ShareConstants {

    /**
     * The value list must name every SHARE constant; one added below but left out here is reported
     * by lint wherever it is passed where ShareType is required.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef(value = {SHARE_RADIO_TYPE, SHARE_WORD_TYPE, SHARE_SEARCH_TYPE, SHARE_SHORTHAND_TYPE,
            SHARE_RECORD_IMAGE_TYPE, SHARE_MC_SMART_TYPE, SHARE_CHAT_TYPE, SHARE_PERSON_QRCODE_TYPE, SHARE_WEATHER_TYPE,
            SHARE_CALENDAR_TYPE,
            SHARE_FESTIVAL_ONE_TYPE, SHARE_FESTIVAL_TWO_TYPE, SHARE_CALENDAR_HOLIDAY_TYPE, SHARE_READING_TYPE,
            SHARE_BIRTHDAY_TYPE, SHARE_HEALTHY_TYPE, SHARE_NOTE_TYPE, SHARE_RECORD_TYPE})
    public @interface ShareType {
    }

    /**
     * 分享的模块id 录音
     */
    public static final String SHARE_RADIO_TYPE = "1";
    /**
     * 分享的模块id 狼嚎
     */
    public static final String SHARE_WORD_TYPE = "2";
    /**
     * 分享的模块id 搜索
     */
    public static final String SHARE_SEARCH_TYPE = "3";
    /**
     * 分享的模块id 速记
     */
    public static final String SHARE_SHORTHAND_TYPE = "4";
    /**
     * 分享的模块id 图片
     */
    public static final String SHARE_RECORD_IMAGE_TYPE = "5";
    /**
     * 分享的模块id 智能码词
     */
    public static final String SHARE_MC_SMART_TYPE = "6";
    /**
     * 分享的模块id 聊天
     */
    public static final String SHARE_CHAT_TYPE = "7";
    /**
     * 分享的模块id 个人二维码
     */
    public static final String SHARE_PERSON_QRCODE_TYPE = "8";
    /**
     * 分享的模块id 天气
     */
    public static final String SHARE_WEATHER_TYPE = "9";
    /**
     * 分享的模块id 日历
     */
    public static final String SHARE_CALENDAR_TYPE = "10";
    /**
     * 分享的模块id 节日1
     */
    public static final String SHARE_FESTIVAL_ONE_TYPE = "11";
    /**
     * 分享的模块id 节日2
     */
    public static final String SHARE_FESTIVAL_TWO_TYPE = "12";
    /**
     * 分享的模块id 节日假期
     */
    public static final String SHARE_CALENDAR_HOLIDAY_TYPE = "13";
    /**
     * 分享的模块id 每日阅读
     */
    public static final String SHARE_READING_TYPE = "14";
    /**
     * 分享的模块id 生日
     */
    public static final String SHARE_BIRTHDAY_TYPE = "15";
    /**
     * 分享的模块id 健康
     */
    public static final String SHARE_HEALTHY_TYPE = "16";
    /**
     * 分享的模块id 便签
     */
    public static final String SHARE_NOTE_TYPE = "17";
    /**
     * 分享的模块id 语音
     */
    public static final String SHARE_RECORD_TYPE = "18";

    /**
     * Invitation ids reuse the strings "1" and "2" that SHARE_RADIO_TYPE and SHARE_WORD_TYPE also
     * hold, so a stored id only has meaning together with the set it came from.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef(value = {INVITATION_MIND_TYPE, INVITATION_HEALTHY_TYPE})
    public @interface InvitationType {
    }

    /**
     * 分享的模块id 清理心灵
     */
    public static final String INVITATION_MIND_TYPE = "1";
    /**
     * 分享的模块id 保持健康
     */
    public static final String INVITATION_HEALTHY_TYPE = "2";
}
