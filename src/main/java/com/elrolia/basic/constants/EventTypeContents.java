/*
 * Declares event type codes as the strings "1" to "5"; match them with equals(), and convert an
 * int value to a string before comparing.
 */
package com.elrolia.basic.constants;

/**
 * Describe:事件类型type
 */
public class EventTypeContents {
    public static final String TYPE_DETAILS_EVENT = "1";//详情事件
    public static final String TYPE_CARD_EVENT = "2";//卡片事件
    public static final String TYPE_MAIN_EVENT = "3";//首页事件
    public static final String TYPE_SHORTHAND_EVENT="4";//速记事件
    public static final String TYPE_MC_SMART = "5";//mc智能
}
