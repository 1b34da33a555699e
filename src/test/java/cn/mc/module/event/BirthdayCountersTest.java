package cn.mc.module.event;

import static org.junit.Assert.assertEquals;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.mc.module.event.bean.BirthdayAniveryDetailResult;
import cn.mc.module.event.utils.BirthdayUtils;
import com.elrolia.basic.utils.TimeUtils;

/**
 * The counters the birthday/anniversary detail and the reminder lists show: days since birth, full
 * and nominal (lunar) age, anniversary years, and the countdown label from the server's day count.
 */
@RunWith(RobolectricTestRunner.class)
public class BirthdayCountersTest {

    @After
    public void realClock() {
        // Put back the real clock so a fixed time cannot leak into later tests in the same JVM.
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void ageAndDaysCountFromTheBirthDateAndTheNominalAgeFromLunarYears() {
        // 2026-01-20 is before the lunar new year of 2026 (Feb 17): still lunar year 2025
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 1, 20, 12, 0).getMillis());
        BirthdayAniveryDetailResult born = birthday("2000-01-15 08:00:00", 1);
        // 2000-01-15 to 2026-01-15 is 26 × 365 + 7 leap days = 9497, plus 5 days to January 20 =
        // 9502.
        assertEquals("已出生9502天", BirthdayUtils.getBirthOfDays(born, true, true));
        // January 15 has passed by January 20, so the full age is already 26.
        assertEquals("26周岁", BirthdayUtils.getBirthOfDays(born, false, true));
        // born before the lunar new year of 2000 (Feb 5): lunar year 1999, so 2025 - 1999 + 1
        assertEquals("虚岁27岁", BirthdayUtils.getBirthOfDays(born, false, false));
        // after the lunar new year the nominal age grows though the birthday has not come
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 2, 20, 12, 0).getMillis());
        assertEquals("虚岁28岁", BirthdayUtils.getBirthOfDays(born, false, false));
        assertEquals("26周岁", BirthdayUtils.getBirthOfDays(born, false, true));

        // born on Feb 29: in a common year the new age is there by March 1, not yet on Feb 27
        BirthdayAniveryDetailResult leap = birthday("2000-02-29 08:00:00", 1);
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 3, 1, 12, 0).getMillis());
        assertEquals("26周岁", BirthdayUtils.getBirthOfDays(leap, false, true));
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 2, 27, 12, 0).getMillis());
        assertEquals("25周岁", BirthdayUtils.getBirthOfDays(leap, false, true));

        // anniversaries count years as 周年 and have no nominal age; a date to come counts 0
        BirthdayAniveryDetailResult wedding = birthday("2020-05-01 10:00:00", 2);
        // The clock is still at 2026-02-27: 1826 days to 2025-05-01 (one leap day), plus 302 days
        // = 2128.
        assertEquals("已经2128天", BirthdayUtils.getBirthOfDays(wedding, true, true));
        // May 1 has not come yet in 2026, so this is 5 years and not 6.
        assertEquals("5周年", BirthdayUtils.getBirthOfDays(wedding, false, true));
        assertEquals("", BirthdayUtils.getBirthOfDays(wedding, false, false));
        // A birth date still to come counts 0 days, never a negative number.
        assertEquals("已出生0天", BirthdayUtils.getBirthOfDays(birthday("2030-01-01 00:00:00", 1), true, true));
        assertEquals("", BirthdayUtils.getBirthOfDays(birthday("", 1), true, true));
    }

    @Test
    public void theCountdownLabelFollowsTheServersDayCount() {
        // The day count arrives as a string, as the server sends it; the second argument is empty
        // throughout.
        assertEquals("今天", TimeUtils.setTvTimeContent("0", "", 0, false));
        // With the flag set, a zero count reads 进行中 only when the third argument is 0; with 30 it
        // stays 今天.
        assertEquals("进行中", TimeUtils.setTvTimeContent("0", "", 0, true));
        assertEquals("今天", TimeUtils.setTvTimeContent("0", "", 30, true));
        assertEquals("明天", TimeUtils.setTvTimeContent("1", "", 0, false));
        assertEquals("后天", TimeUtils.setTvTimeContent("2", "", 0, false));
        assertEquals("100天后", TimeUtils.setTvTimeContent("100", "", 0, false));
        // Negative counts look back: -1 is 昨天 and lower values read as N天前.
        assertEquals("昨天", TimeUtils.setTvTimeContent("-1", "", 0, false));
        assertEquals("3天前", TimeUtils.setTvTimeContent("-3", "", 0, false));
    }

    private static BirthdayAniveryDetailResult birthday(String beginTime, int type) {
        // Only the begin time and the type are set; type 1 reads as a birthday (已出生, 周岁) and type
        // 2 as an anniversary (已经, 周年).
        return new BirthdayAniveryDetailResult().setBeginTime(beginTime).setType(type);
    }
}
