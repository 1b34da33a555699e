/*
 * Checks how RepeatCalcUtil.Builder turns a chosen frequency, days, months, week and calendar into
 * the built rule's frequency, times, per and lunar fields, and how its month and day choices
 * behave while they are edited. The first test reads the built fields. The others work on the
 * builder's months and days lists directly.
 */
package cn.mc.module.event.utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The repeat rule that an event's "repeat" choice is stored as (RemindRepeatWayPopup builds it). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RepeatCalcUtilTest {

    @Test
    public void buildsTheTimesOfEachFrequency() {
        RepeatCalcUtil weekly = new RepeatCalcUtil.Builder().setFrequency("星期")
                .addAllDay(Arrays.asList(1, 3)).build();
        // The weekly choice keeps the chosen weekdays in the order added, joined by commas.
        assertEquals(4, weekly.frequency);
        assertEquals("1,3", weekly.times);

        RepeatCalcUtil monthlyByDate = new RepeatCalcUtil.Builder().setFrequency("月")
                .addDay(5).addDay(20).setPer(2).build();
        // A monthly rule by date puts "0:" before the days. The builder's setPer value comes
        // through as per.
        assertEquals("0:5,20", monthlyByDate.times);
        assertEquals(2, monthlyByDate.per);

        RepeatCalcUtil monthlyByWeek = new RepeatCalcUtil.Builder().setFrequency("月")
                .setWeek(2).setWeekOfDay(0).build();
        // A monthly rule by week puts "1:" before the week number and the weekday.
        assertEquals("1:2,0", monthlyByWeek.times);

        RepeatCalcUtil yearly = new RepeatCalcUtil.Builder().setFrequency("年").setLunar(1)
                .addMonth(3).addMonth(8).addDay(15).build();
        // Each month gets its own "month-0:days" part, and the parts are joined by commas: months
        // 3 and 8 with day 15 give "3-0:15,8-0:15".
        assertEquals("3-0:15,8-0:15", yearly.times);
        assertEquals(1, yearly.lunar);
    }

    @Test
    public void aYearlyRuleWithNoMonthChosenBuildsNoTimes() {
        assertEquals("", new RepeatCalcUtil.Builder().setFrequency("年").build().times);
    }

    @Test
    public void aMonthlyRuleWithNoDayOrWeekChosenIsInDateMode() {
        assertEquals("0:", new RepeatCalcUtil.Builder().setFrequency("月").build().times);
    }

    @Test
    public void theLastChosenMonthOrDayCannotBeRemoved() {
        RepeatCalcUtil.Builder builder = new RepeatCalcUtil.Builder().setFrequency("年");
        // Adding a value that is already chosen would unchoose it, except when it is the only one,
        // so the doubled adds leave [4] and [9].
        builder.addMonth(4).addMonth(4).addDay(9).addDay(9);
        assertEquals(Arrays.asList(4), builder.months);
        assertEquals(Arrays.asList(9), builder.days);
        // With 6 also chosen, 4 is no longer the last month, so adding it again removes it.
        builder.addMonth(6).addMonth(4);
        assertEquals(Arrays.asList(6), builder.months);
    }

    @Test
    public void changingTheFrequencyOrCalendarClearsTheChoice() {
        RepeatCalcUtil.Builder builder = new RepeatCalcUtil.Builder().setFrequency("年")
                .addMonth(2).addDay(7).setPer(3);
        // Switching to monthly empties months and days and resets per to 1, as the build below
        // shows.
        builder.setFrequency("月");
        assertEquals(0, builder.months.size());
        assertEquals(0, builder.days.size());
        assertEquals(1, builder.addDay(1).build().per);

        RepeatCalcUtil.Builder lunar = new RepeatCalcUtil.Builder().setFrequency("年").addMonth(5);
        // Changing the calendar also empties the chosen months.
        lunar.setLunar(1);
        assertEquals(0, lunar.months.size());
    }
}
