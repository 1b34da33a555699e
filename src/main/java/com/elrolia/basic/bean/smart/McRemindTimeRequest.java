/*
 * Holds a reminder-time change for one record: the constructor fills the inherited identify value,
 * the answer mode flag, the new begin time and the record id.
 */
package com.elrolia.basic.bean.smart;

import com.elrolia.basic.bean.request.BaseMqttRequestBean;

/**
 * des:闹钟时间修改请求以及，是否响应请求
 */
public class McRemindTimeRequest extends BaseMqttRequestBean {
    public int answerModeType;
    public String beginTime;
    public int recordId;
    /**
     * @param identify  云端返回的请求
     * @param answerModeType 1:表示响应请求；-1:表示不修改提醒时间；-2:表示不修改提醒音量
     * @param beginTime 表示修改的提醒时间.
     * @param recordId 后台查好直接返回的记录id,修改哪条记录时使用.
     */
    public McRemindTimeRequest(String identify, int answerModeType, String beginTime, int recordId) {
        this.identify = identify;
        this.answerModeType = answerModeType;
        this.beginTime = beginTime;
        this.recordId = recordId;
    }
}
