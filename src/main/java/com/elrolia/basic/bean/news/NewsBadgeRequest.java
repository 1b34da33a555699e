/*
 * Request bean carrying an unreadTypes string plus one int per message category, such as tally,
 * notice, weather and systemmsg; every count defaults to zero.
 */
package com.elrolia.basic.bean.news;

import com.elrolia.basic.base.BaseRequestBean;

public class NewsBadgeRequest extends BaseRequestBean {
    public String unreadTypes;
    public int tally;
    public int notice;
    public int step;
    public int calendar;
    public int listing;
    public int regularlife;
    public int lottery;
    public int physiology;
    public int birthday;
    public int weather;
    public int newstock;
    public int systemmsg;
}
