/*
 * Extends EventRemindRequest with public fields for a dated entry: a HoroscopeBean object, text
 * summaries, lunar month and day strings, and int modes. Fields are assigned directly, since there
 * are no accessors.
 */
package cn.mc.module.event.bean.request;

import com.elrolia.basic.base.EventRemindRequest;
import com.elrolia.basic.bean.HoroscopeBean;

public class BirthdayJiNianRiRequestBean extends EventRemindRequest {

    public String constellation;
    public String zodiac;
    public HoroscopeBean constellationJson;
    public String wuxingText;
    public String baziText;
    public String timeText;
    public int bornDays;
    public String birthdayTime;
    public String beginTimeText;
    public String birthdayNoticeTimeText;
    public String noticeTimeText;
    public String birthdayDateText;
    public String wuxingNumberText;
    public String lunarMonth;
    public String lunarDay;
    /**
     * originYear is an int here, and it and the two mode ints read 0 until assigned.
     */
    public int originYear;
    public int noticeTimeMode;
    public int birthdayNoticeTimeMode;

}
