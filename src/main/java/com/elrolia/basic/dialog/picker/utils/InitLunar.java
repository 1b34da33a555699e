/*
 * Drives a lunar-calendar picker made of four WheelViews found in the given view: a combined
 * year-and-month wheel, a day wheel, and hour and minute wheels. The constructor fills the
 * year-month wheel once, with one entry per lunar month of the years ChinaDate returns for 1900 to
 * 2050. Whenever that wheel stops, its listener rebuilds lunarDays for the chosen month and
 * reloads the day wheel. setNongli converts a Gregorian Calendar to lunar fields and positions the
 * wheels, and getLunarTimeToCalendar reads the positions back into a Gregorian Calendar, so both
 * depend on each wheel index matching its list position.
 */
package com.elrolia.basic.dialog.picker.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.adapters.ArrayWheelAdapter;
import com.elrolia.basic.dialog.picker.adapters.NumericWheelAdapter;
import com.elrolia.basic.dialog.picker.config.PickerConfig;
import com.elrolia.basic.dialog.picker.data.source.TimeRepository;
import com.elrolia.basic.dialog.picker.wheel.OnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 农历显示
 */

public class InitLunar {
    private final WheelView yearAndMonth1;
    private final WheelView day1;
    private final WheelView hour1;
    private final WheelView minute1;
    private final View nullView;
    private final Context mContext;
    /**
     * Every lunar month label, made of the year digits, 年 and the month name; its positions match
     * yearAndMonth1's items and do not change after construction.
     */
    private final ArrayList<String> yearAndMonthArray;
    /**
     * Day labels currently on day1, replaced whenever the month changes, so its size is the day
     * count of the selected month.
     */
    private ArrayList<String> lunarDays;
    private Calendar nongli;

    public InitLunar(View view, TimeRepository repository, PickerConfig config) {
        this.mContext = view.getContext();
        yearAndMonth1 = view.findViewById(R.id.yearAnd_month1);
        day1 = view.findViewById(R.id.day1);
        hour1 = view.findViewById(R.id.hour1);
        minute1 = view.findViewById(R.id.minute1);
        nullView = view.findViewById(R.id.null_view);

        ArrayList<String> yearArray = ChinaDate.getYears(1900, 2050);
        // 月
        yearAndMonthArray = new ArrayList<>();
        lunarDays = new ArrayList<>();
        for (int i = 0; i < yearArray.size(); i++) {
            // Keeps only the ASCII digits of the year label so the number can be parsed and used
            // as the entry prefix.
            String yearNumber = Utils.getNumber(yearArray.get(i));

            ArrayList<String> months = ChinaDate.getMonths(Integer.parseInt(yearNumber));
            for (String month : months
            ) {
                // Later code takes the year from the first four characters and the month name from
                // index 5, right after 年, so years must have four digits.
                yearAndMonthArray.add(yearNumber + "年" + month);
            }
        }
        yearAndMonth1.setViewAdapter(new ArrayWheelAdapter<>(mContext, yearAndMonthArray));
        yearAndMonth1.addScrollingListener(yearAndMonthListener);
        // Gives day1 an initial list built from year 1900 so the wheel has items before setNongli
        // positions the wheels.
        int leapMonth = ChinaDate.leapMonth(1900);  //计算该年闰哪个月，0 表示无闰月
        if (leapMonth == 0) {
            int days = ChinaDate.monthDays(1900, 1);
            lunarDays = ChinaDate.getLunarDays(days);
        } else {
            int leapDay = ChinaDate.leapDays(1900);
            lunarDays = ChinaDate.getLunarDays(leapDay);
        }
        // 日
        day1.setViewAdapter(new ArrayWheelAdapter<>(mContext, lunarDays));

        //时
        NumericWheelAdapter hourAdapter = new NumericWheelAdapter(mContext, 0, 23, "", config.mHour);
        hourAdapter.setConfig(config);
        hour1.setViewAdapter(hourAdapter);
        //分
        NumericWheelAdapter minuteAdapter = new NumericWheelAdapter(mContext, 0, 59, "", config.mMinute);
        minuteAdapter.setConfig(config);
        minute1.setViewAdapter(minuteAdapter);
        // The day, hour and minute wheels only refresh nullView when they stop; the year-month
        // wheel uses yearAndMonthListener, which also rebuilds the day wheel.
        minute1.addScrollingListener(onWheelScrollListener);
        hour1.addScrollingListener(onWheelScrollListener);
        day1.addScrollingListener(onWheelScrollListener);
    }

    /**
     * 滚轮滚动监听
     */
    OnWheelScrollListener onWheelScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished (WheelView wheel) {
            // Shows nullView and hides it again at once, so after every stop it ends GONE.
            nullView.setVisibility(View.VISIBLE);
            nullView.setVisibility(View.GONE);
        }
    };
    /**
     * 控制年月滚轮停止后的显示
     */
    OnWheelScrollListener yearAndMonthListener = new OnWheelScrollListener() {

        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        /**
         * 根据所选年月（是否闰月）刷新日滚轮
         */
        @Override
        public void onScrollingFinished(WheelView wheel) {
            nullView.setVisibility(View.VISIBLE);
            nullView.setVisibility(View.GONE);

            int pos = wheel.getCurrentItem();
            String yearAndMonth = yearAndMonthArray.get(pos);
            String yearNumberS = yearAndMonth.substring(0, 4);
            int leapMonth;
            int lunarYear = Integer.parseInt(yearNumberS);
            // The leap check decides the day count: a year without a leap month, or a non-leap
            // entry, uses monthDays for the parsed month, while an entry containing 闰 uses
            // leapDays for the year.
            leapMonth =ChinaDate.leapMonth(lunarYear);
            if (leapMonth == 0) {
                String monthString = yearAndMonth.substring(5);
                int monthNumber = ChinaDate.getReverseChinaDate(monthString);
                int days = ChinaDate.monthDays(lunarYear, monthNumber);
                lunarDays = ChinaDate.getLunarDays(days);
            } else {
                boolean isLeapMonth = yearAndMonthArray.get(wheel.getCurrentItem()).contains("闰");
                if (isLeapMonth) {
                    int leapDay = ChinaDate.leapDays(lunarYear);
                    lunarDays = ChinaDate.getLunarDays(leapDay);
                } else {
                    String monthString = yearAndMonth.substring(5);
                    int monthNumber = ChinaDate.getReverseChinaDate(monthString);
                    int days = ChinaDate.monthDays(lunarYear, monthNumber);
                    lunarDays = ChinaDate.getLunarDays(days);
                }
            }
            // Keeps the previous day index across the reload and clamps it to the last day; for
            // example, index 29 (day 30) becomes 28 when the new month has 29 days.
            int mdayPre = day1.getCurrentItem();
            day1.setViewAdapter(new ArrayWheelAdapter<>(mContext, lunarDays));
            if (mdayPre > lunarDays.size() - 1) {      //月分滚动后，保持与之前一样
                mdayPre = lunarDays.size() - 1;
            }

            day1.setCurrentItem(mdayPre);
        }
    };


    /**设置初始日期*/
    public void setNongli(Calendar nongli) {
        // Calendar.MONTH is zero-based, hence month + 1 before solarToLunar; the result is read as
        // year, month, day and a leap flag at indexes 0 to 3.
        int year = nongli.get(Calendar.YEAR);
        int month = nongli.get(Calendar.MONTH);
        int day = nongli.get(Calendar.DAY_OF_MONTH);
        int hour = nongli.get(Calendar.HOUR_OF_DAY);
        int minute = nongli.get(Calendar.MINUTE);
        int[] chinaDate = LunarCalendar.solarToLunar(year, month +1, day);
        String yearAndMonthlunar = chinaDate[0] + "年";
        // For a leap month "闰" is put before the month name, which must match the entry
        // stored in yearAndMonthArray. If it does not, indexOf returns -1 and that is passed to
        // setCurrentItem.
        yearAndMonthlunar += (chinaDate[3] == 1 ? "闰" : "") + ChinaDate.nStr1[chinaDate[1]] + "月";
        int currentItem = yearAndMonthArray.indexOf(yearAndMonthlunar);
        yearAndMonth1.setCurrentItem(currentItem);
        // The day count follows the same rule as yearAndMonthListener: leapDays for a leap month,
        // monthDays otherwise.
        int leapMonth = ChinaDate.leapMonth(chinaDate[0]);  //计算该年闰哪个月，0 表示无闰月
        if (leapMonth == 0) {
            int days = ChinaDate.monthDays(chinaDate[0], chinaDate[1]);
            lunarDays = ChinaDate.getLunarDays(days);
        } else {
            boolean isLeapMonth = chinaDate[3] == 1;
            if (isLeapMonth) {
                int leapDay = ChinaDate.leapDays(chinaDate[0]);
                lunarDays = ChinaDate.getLunarDays(leapDay);
            } else {
                int days = ChinaDate.monthDays(chinaDate[0], chinaDate[1]);
                lunarDays = ChinaDate.getLunarDays(days);
            }
        }
        int mday = chinaDate[2];

        day1.setViewAdapter(new ArrayWheelAdapter<>(mContext, lunarDays));
        // Lunar days start at 1 while wheel items start at 0, so day 1 is item 0.
        day1.setCurrentItem(mday-1);
        /**农历时间*/
        hour1.setCurrentItem(hour);
        minute1.setCurrentItem(minute);
    }


    /**
     * 获取农历的日期并转换为公历
     *
     * @return 对应的公历时间
     */
    @SuppressWarnings("unused")
    public Calendar getLunarTimeToCalendar() {
        // Turns the current wheel positions back into a Gregorian Calendar by finding the month's
        // place in that year's month list and deriving the month number and leap flag from it.
        StringBuffer LWmonth =new StringBuffer();
        String yearAndMonth = yearAndMonthArray.get(yearAndMonth1.getCurrentItem());
        String yearNumberS = yearAndMonth.substring(0, 4);
        int year = Integer.parseInt(yearNumberS);
        String monthString = yearAndMonth.substring(5);
        int monthNumber;
        boolean isLeapMonth;
        ArrayList<String> months = ChinaDate.getMonths(year);
        monthNumber = months.indexOf(monthString);

        // Example with leap month 4: list indexes 0 to 3 are months 1 to 4, index 4 is leap 4 and
        // index 5 is month 5. Index 4 gives 5 - 4 = 1, so it is leap month 4; index 5 gives 2, so
        // it is month 5 and not leap.
        if (ChinaDate.leapMonth(year) == 0) {
            monthNumber = monthNumber + 1;
            isLeapMonth = false;
        } else {
            // 闰月及其后的月份在列表中多占一位，序号不再加一
            if (monthNumber + 1 - ChinaDate.leapMonth(year) <= 0) {
                monthNumber = monthNumber + 1;
                isLeapMonth = false;
            } else if (((monthNumber + 1) - ChinaDate.leapMonth(year)) == 1) {
                isLeapMonth = true;
            } else {
                isLeapMonth = false;
            }
        }
        int dayNumber = day1.getCurrentItem() + 1;
        Log.w("woRNMMP", "year" + year + "monthNum" + monthNumber + "dayNum" + dayNumber + "isLeapMonth" + isLeapMonth +
                "  ChinaDate.leapMonth(year) == " + ChinaDate.leapMonth(year));
        int[] solarToLunar = LunarCalendar.lunarToSolar(year, monthNumber, dayNumber, isLeapMonth);
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field first, so seconds and milliseconds are 0 and only the fields
        // set below carry the result.
        calendar.clear();
        calendar.set(Calendar.YEAR, solarToLunar[0]);
        // lunarToSolar gives a one-based month at index 1, so 1 is subtracted for Calendar.MONTH.
        calendar.set(Calendar.MONTH, solarToLunar[1] -1);
        calendar.set(Calendar.DAY_OF_MONTH, solarToLunar[2]);
        calendar.set(Calendar.HOUR_OF_DAY, hour1.getCurrentItem());
        calendar.set(Calendar.MINUTE, minute1.getCurrentItem());
        return calendar;
    }
}
