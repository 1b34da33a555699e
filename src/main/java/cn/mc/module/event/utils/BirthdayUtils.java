package cn.mc.module.event.utils;

import android.text.TextUtils;

import cn.mc.module.event.bean.BirthdayAniveryDetailResult;
import cn.mc.module.event.bean.request.BirthdayJiNianRiRequestBean;

import com.elrolia.basic.base.EventRemindRequest;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.calendar.LunarCalendarUtils;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Years;

/**
 * Texts of birthdays (type 1) and anniversaries (type 2).
 */
public class BirthdayUtils {

    /**
     * Counters of the detail screen, counted from the event's beginTime (the birth or the
     * anniversary date) to now.
     *
     * @param isDays  true for the days gone by; false for the age
     * @param isSolar for the age: true full years (周岁), false the lunar nominal age (虚岁)
     */
    public static String getBirthOfDays(BirthdayAniveryDetailResult result, boolean isDays, boolean isSolar) {
        if (TextUtils.isEmpty(result.getBeginTime())) {
            return "";
        }
        // The server sends beginTime as epoch milliseconds; a detail made on the phone has it as text.
        long millis = ParseUtil.parseLong(result.getBeginTime());
        // Example of text form: "2000-05-01 00:00:00".
        DateTime begin = new DateTime(millis != 0 ? millis : DateUtil.date2TimeStamp(result.getBeginTime(), "yyyy-MM-dd HH:mm:ss"));
        DateTime now = DateTime.now();
        // A date still to come counts as 0 days and 0 years.
        if (begin.isAfter(now)) {
            begin = now;
        }
        boolean isBirthday = result.getType() == 1;
        if (isDays) {
            // Counted in calendar days on local dates, so the time of day does not change the
            // count.
            int days = Days.daysBetween(begin.toLocalDate(), now.toLocalDate()).getDays();
            return (isBirthday ? "已出生" : "已经") + days + "天";
        }
        if (isSolar) {
            // Only full years count: the day before the anniversary still gives the previous
            // number.
            int years = Years.yearsBetween(begin, now).getYears();
            return isBirthday ? years + "周岁" : years + "周年";
        }
        // An anniversary has no nominal age, so it gets an empty text.
        if (!isBirthday) {
            return "";
        }
        // The nominal age is 1 in the lunar year of birth and grows at each lunar new year.
        return "虚岁" + (lunarYear(now) - lunarYear(begin) + 1) + "岁";
    }

    /**
     * The spoken text previewed with the ring: "星桥提醒你,今天是奶奶的生日" for a birthday, and
     * "星桥提醒你,今天是结婚纪念日" for an anniversary.
     */
    public static String getBirthdayOrAnniver(BirthdayJiNianRiRequestBean bean) {
        // The bean's own type field hides the one of EventRemindRequest: the birthday form writes
        // the first, the anniversary form (setType) the second.
        int type = bean.type != 0 ? bean.type : ((EventRemindRequest) bean).type;
        // A null introduce is treated as empty.
        String introduce = bean.introduce == null ? "" : bean.introduce.trim();
        // Only type 2 is an anniversary; every other value is worded as a birthday.
        if (type == 2) {
            return "星桥提醒你,今天是" + introduce;
        }
        return "星桥提醒你,今天是" + introduce + "的生日";
    }

    /**
     * The solar date is converted first, so a day before the lunar new year belongs to the
     * previous lunar year.
     */
    private static int lunarYear(DateTime date) {
        return LunarCalendarUtils.solarToLunar(new LunarCalendarUtils.Solar(date.getYear(),
                date.getMonthOfYear(), date.getDayOfMonth())).lunarYear;
    }
}
