/*
 * Drives three lunar-calendar wheels (year, month, day) inside a picker view and keeps a shared
 * PickerConfig's position and content lists in step with what the wheels show. The constructor
 * reads the config and calls initView, which binds the wheels, builds year labels from 1900
 * through the lunar year of the configured maximum date, and attaches listeners. setNewDate turns
 * a solar Calendar into wheel indexes, while getLunarTimeToCalendar turns the current indexes back
 * into a solar Calendar. The listeners call updateYear, updateMonth and updateDay, which rebuild
 * the month and day lists and pull the day index back when a shorter list replaces a longer one.
 */
package com.elrolia.basic.dialog.picker.wheel;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.adapters.ArrayWheelAdapter;
import com.elrolia.basic.dialog.picker.config.PickerConfig;
import com.elrolia.basic.dialog.picker.utils.ChinaDate;
import com.elrolia.basic.dialog.picker.utils.LunarCalendar;
import com.elrolia.basic.dialog.picker.utils.Utils;
import com.elrolia.basic.utils.calendar.LunarCalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OptionsWheel2 {
    /**
     * Shared with the caller: initView and setNewDate write its mAlPositions and mAlContents, and
     * returnDate hands its callback the position list.
     */
    private final PickerConfig mPickerConfig1;
    public WheelView first;
    public WheelView month;
    public WheelView day;
    /**
     * Year, month and day labels joined by getStringSelect; updateYear sets first1 and updateDay
     * sets third, while second keeps its starting value.
     */
    String first1 = "1901";
    String second = "01";
    String third = "01";
    /**
     * One index per wheel: year as years since 1900, month as an index into the month list, which
     * can hold an extra leap-month entry, and day as a zero-based index.
     */
    private List<Integer> mAlPositions;
    private List<List<String>> mAlContents;
    private int mYear;
    private int mMonth;
    private List<List<String>> mAlLunar;
    /**
     * Holds the last adapter setNewDate put on the day wheel, so its item count can be checked
     * against the stored day index.
     */
    private ArrayWheelAdapter<String> dayWheelAdapter;
    Context mContext;
    /*最大可选日期对应的阴历*/
    private final LunarCalendarUtils.Lunar lunar;
    /*选中日期的阴历：年、月、日、是否闰月*/
    int[] lunarDate;
    /*是否隐藏年份*/
    public boolean isHideYear;
    /*真实的年*/
    public int trueYear;
    /*真实的月*/
    public int trueMonth;
    /*真实的天*/
    public int trueDay;
    private ArrayList<String> years;


    /**
     * Takes the view holding the three wheels and the config whose content list size decides which
     * wheels stay visible.
     */
    public OptionsWheel2(View view, PickerConfig pickerConfig) {
        mPickerConfig1 = pickerConfig;
        mContext = view.getContext();
        lunar = LunarCalendarUtils.solarToLunar(new LunarCalendarUtils.Solar(mPickerConfig1.mMaxCalendar.year, mPickerConfig1.mMaxCalendar.month, mPickerConfig1.mMaxCalendar.day));
        mAlContents = mPickerConfig1.mAlContents;
        mAlPositions = mPickerConfig1.mAlPositions;
        // Both branches replace the config's list with a fresh [1, 0, 0], so initView always
        // starts from those indexes.
        if (mAlPositions.size() == 0) {
            mAlPositions = new ArrayList<Integer>();
            mAlPositions.add(1);
            mAlPositions.add(0);
            mAlPositions.add(0);
        } else {
            mAlPositions = new ArrayList<Integer>();
            mAlPositions.add(1);
            mAlPositions.add(0);
            mAlPositions.add(0);
        }
        Log.e("OptionsWheel: ", mAlContents.size() + ".......");
        Log.e("OptionsWheel: ", mAlPositions.get(0) + ".......");
        initialize(view);
    }

    /**
     * With the starting labels this gives "1901" + "01" + "01" = "19010101".
     */
    public String getStringSelect() {
        return first1 + second + third;
    }

    /**
     * Returns the live list that the listeners keep changing, not a snapshot.
     */
    public List<Integer> getPositionSelect() {

        return mAlPositions;
    }

    public void initialize(View view) {
        // 加载视图控件
        initView(view);
    }

    public void setYearVisiable(boolean isVisiable) {
        if (isVisiable) {
            first.setVisibility(View.VISIBLE);
        } else {
            first.setVisibility(View.GONE);
        }
    }

    void initView(View view) {
        first = (WheelView) view.findViewById(R.id.year2);
        month = (WheelView) view.findViewById(R.id.month2);
        day = (WheelView) view.findViewById(R.id.day2);
        try {
            // One list hides month and day, two hides day, and any other size leaves all three
            // wheels visible.
            switch (mAlContents.size()) {
                // 1：隐藏月、日
                case 1:
                    month.setVisibility(View.GONE);
                    day.setVisibility(View.GONE);
                    break;
                // 2：隐藏日
                case 2:
                    day.setVisibility(View.GONE);
                    break;
            }
        } catch (Exception es) {
            Log.w("??--aa", "1" + es.toString());
        }
        /*从1900年到最大日期的阴历年*/
        years = ChinaDate.getYears(1900, LunarCalendarUtils.solarToLunar(new LunarCalendarUtils.Solar(mPickerConfig1.mMaxCalendar.year, mPickerConfig1.mMaxCalendar.month, mPickerConfig1.mMaxCalendar.day)).lunarYear + 1);
        // Each lunar year string from ChinaDate.getYears becomes its number from Utils.getNumber
        // followed by 年.
        List<String> years1 = new ArrayList<String>();

        for (int i = 0; i < years.size(); i++) {
            years1.add(Utils.getNumber(years.get(i)) + "年");
        }

        // With the starting positions [1, 0, 0] this converts year 1 + 1991 = 1992, month 0 + 1 =
        // 1, day 0; index 0 of the result is read as the lunar year and index 1 as the lunar
        // month.
        int[] lunarCalendar1 = LunarCalendar.solarToLunar(mAlPositions.get(0) + 1991, mAlPositions.get(1) + 1, mAlPositions.get(2));
        List<String> months1 = ChinaDate.getMonths(lunarCalendar1[0]);
        List<String> days;
        // A year without a leap month takes the day count of the converted month; a year with one
        // takes the leap month's length from leapDays.
        if (ChinaDate.leapMonth(lunarCalendar1[0]) == 0) {
            days = ChinaDate.getLunarDays(ChinaDate.monthDays(lunarCalendar1[0], lunarCalendar1[1]));//天单位--“初”（初一）
        } else {
            days = ChinaDate.getLunarDays(ChinaDate.leapDays(lunarCalendar1[0]));//闰月天数取得
        }
        // The year becomes an index because the year list starts at 1900.
        lunarCalendar1[0] = lunarCalendar1[0] - 1900;
        ArrayList<Integer> ial = new ArrayList<Integer>();
        // Every pass adds the same three values, and the wheels below read only indexes 0 to 2.
        for (int i = 0; i < lunarCalendar1.length; i++) {
            ial.add(lunarCalendar1[0]);
            ial.add(lunarCalendar1[1] - 1);
            ial.add(lunarCalendar1[2]);
        }
        mAlPositions = ial;
        mPickerConfig1.mAlPositions = ial;
        mAlLunar = new ArrayList<List<String>>();
        mAlLunar.add(years1);
        mAlLunar.add(months1);
        mAlLunar.add(days);
        mAlContents = mAlLunar;
        mPickerConfig1.mAlContents = mAlContents;
        mYear = lunarCalendar1[0] + 1900;

        // The year wheel reacts only when a scroll stops, so the month and day lists are rebuilt
        // once per fling.
        first.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mAlContents.get(0)));
        first.setCurrentItem(mAlPositions.get(0));
        first.addScrollingListener(lunarYearListener);

        mMonth = mAlPositions.get(1);
        month.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mAlContents.get(1)));
        month.setCurrentItem(mAlPositions.get(1));
        month.addScrollingListener(lunarMonthListener);

        day.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mAlContents.get(2)));
        day.setCurrentItem(mAlPositions.get(2));
        // The day wheel uses a change listener, so every index change reaches lunarDayListener.
        day.addChangingListener(lunarDayListener);

    }

    /**
     * 设置日期
     *
     * @param calendar    时间
     * @param resetMonths 要不要重置月份
     */
    public void setNewDate(Calendar calendar, Boolean... resetMonths) {
        // Calendar.MONTH is zero-based, so the month gets +1 before the solar-to-lunar conversion;
        // the resulting year, month and day are then turned into wheel indexes.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Holds the same maximum date in lunar form as the lunar field; it decides whether the
        // month list must be cut short.
        LunarCalendarUtils.Lunar lunarNow = LunarCalendarUtils.solarToLunar(new LunarCalendarUtils.Solar(mPickerConfig1.mMaxCalendar.year, mPickerConfig1.mMaxCalendar.month, mPickerConfig1.mMaxCalendar.day));
        /*年份，月份，日，lunarDate[3]（1代表闰月）*/
        lunarDate = LunarCalendar.solarToLunar(year, month + 1, day);

        // Kept as the one-based lunar month and day before lunarDate is turned into indexes.
        trueMonth = lunarDate[1];
        trueDay = lunarDate[2];

        lunarDate[0] = lunarDate[0] - 1900;

        ArrayList<Integer> idates = new ArrayList<Integer>();
        idates.add(lunarDate[0]);
        lunarDate[1] = lunarDate[1] - 1;
        /*根据选中年得到的阴历闰月*/
        int leapMonth = ChinaDate.leapMonth(lunarDate[0] + 1900) - 1;

        if (leapMonth != -1 && lunarDate[1] > leapMonth && !isHideYear) {
            idates.add(lunarDate[1] + 1);
        } else if (lunarDate[1] == leapMonth && lunarDate[3] == 1 && !isHideYear) {
            idates.add(lunarDate[1] + 1);
        } else {
            idates.add(lunarDate[1]);
        }
        // The day becomes zero-based, e.g. lunar day 15 gives index 14.
        idates.add(lunarDate[2] - 1);

        mAlPositions = idates;
        mPickerConfig1.mAlPositions = idates;

        mYear = mAlPositions.get(0) + 1900;
        // With the year hidden, the year wheel follows trueYear rather than the converted date.
        if (isHideYear) {
            this.first.setCurrentItem(trueYear - 1900);
        } else {
            this.first.setCurrentItem(mAlPositions.get(0));
        }
        mMonth = mAlPositions.get(1);

        List<String> al3;

        // In the maximum date's lunar year getMaxMonths cuts the list at the maximum month and its
        // leap flag; with the year hidden getMonths(year, false) is used, and otherwise the full
        // list for that year.
        if (lunarNow.lunarYear == lunarDate[0] + 1900 && !isHideYear) {//选中的阴历年与最大日期的阴历年相同
            al3 = ChinaDate.getMaxMonths(lunarDate[0] + 1900, lunarNow.lunarMonth, lunarNow.isLeap);
        } else if (isHideYear) {
            /*选中月份的集合*/
            al3 = ChinaDate.getMonths(lunarDate[0] + 1900, false);
        } else {
            al3 = ChinaDate.getMonths(lunarDate[0] + 1900);
        }
        // After initView mAlContents and the config's list are the same object, so both calls
        // write the same slot.
        mPickerConfig1.mAlContents.set(1, al3);
        mAlContents.set(1, al3);
        this.month.setViewAdapter(new ArrayWheelAdapter<String>(this.mContext, mAlContents.get(1)));
        // resetMonths is varargs, so a call without it passes an empty array; every branch selects
        // the same stored month index.
        if (resetMonths != null && resetMonths.length > 0) {//重置月份
            // The leap shift is already included in the stored month index above.
            if (lunarDate[3] == 1 && !isHideYear) {//如果是闰月
                this.month.setCurrentItem(mAlPositions.get(1));
            } else {
                this.month.setCurrentItem(mAlPositions.get(1));
            }
        } else {
            this.month.setCurrentItem(mAlPositions.get(1));
        }
        List<String> days;
        if (isHideYear) {//隐藏年份时固定显示30天
            days = new ArrayList<>();
            // Runs for i = 1 to 30, giving 30 day labels.
            for (int i = 1; i < 31; i++) {
                days.add(ChinaDate.getChinaDate(i));
            }
            dayWheelAdapter = new ArrayWheelAdapter<String>(this.mContext, days);
            this.day.setViewAdapter(dayWheelAdapter);
        } else {

            // When the maximum date is a leap month, its month number is compared with the index
            // itself, since the leap shift puts the leap 4th month at index 4; otherwise index + 1
            // is compared. On a match the day list stops at the maximum date's day.
            if (lunar.lunarYear == mYear && lunar.lunarMonth == (lunar.isLeap ? mMonth : (mMonth + 1))) {
                List<String> al2 = new ArrayList<String>();
                for (int i = 1; i < lunar.lunarDay + 1; i++) {
                    al2.add(ChinaDate.getChinaDate(i));
                }
                dayWheelAdapter = new ArrayWheelAdapter<String>(this.mContext, al2);
                this.day.setViewAdapter(dayWheelAdapter);
            } else {
                List<String> al1;
                // lunarDate[3] equal to 1 marks a leap month, whose length comes from leapDays
                // instead of monthDays.
                if (lunarDate[3] != 1) {//当前不是闰月
                    al1 = ChinaDate.getLunarDays(ChinaDate.monthDays(lunarDate[0] + 1900, lunarDate[1] + 1));
                } else {
                    al1 = ChinaDate.getLunarDays(ChinaDate.leapDays(lunarDate[0] + 1900));//闰月的天数
                }
                mAlContents.set(2, al1);
                mPickerConfig1.mAlContents.set(2, al1);
                dayWheelAdapter = new ArrayWheelAdapter<String>(this.mContext, mAlContents.get(2));
                this.day.setViewAdapter(dayWheelAdapter);
            }
        }
        // If the stored index is past the end of the day list, the wheel is first moved to its
        // last item; the stored index is then selected.
        if (mAlPositions.get(2) >= dayWheelAdapter.getItemsCount()) {
            this.day.setCurrentItem(dayWheelAdapter.getItemsCount() - 1);
        }
        this.day.setCurrentItem(mAlPositions.get(2));
    }


    /**
     * 返回选中日期对应的阳历
     */
    public Calendar getLunarTimeToCalendar(boolean monthNeed1) {
        // The year is the wheel index + 1900; month and day indexes become one-based numbers, with
        // a leap-month adjustment, and go through LunarCalendar.lunarToSolar.
        int year = first.getCurrentItem() + 1900;
        int monthDay;
        int monthNum;
        int dayNum;
        boolean isleagm = false;
        // Without a leap month each index maps straight to index + 1, e.g. index 0 gives the 1st
        // month.
        if (ChinaDate.leapMonth(year) == 0) {//该年没有闰月，正常
            monthDay = month.getCurrentItem();
            monthDay += 1;
            monthNum = monthDay;
            dayNum = this.day.getCurrentItem() + 1;
        } else {//该年有闰月
            // The else-if below runs only when exactly one of monthNeed1 and isHideYear is true,
            // and the last else also covers the case where neither is.
            if (monthNeed1 && isHideYear) {//顺着月份没有闰月，闰月的月份要往后移动一个月份
                monthDay = month.getCurrentItem();
                monthDay += 1;
                monthNum = monthDay;
                dayNum = this.day.getCurrentItem() + 1;
            } else if (month.getCurrentItem() + 1 - ChinaDate.leapMonth(year) > 0
                    && (isHideYear || monthNeed1)) {//判断当前滚轮的月份有没有超过闰月
                // With a leap 4th month, index 4 gives 4 + 1 - 4 = 1, so it is the leap 4th month
                // (monthNum 4, leap flag set); index 6 gives 3 and monthNum 6, because the leap
                // entry took one slot.
                if (month.getCurrentItem() + 1 - ChinaDate.leapMonth(year) == 1) {
                    isleagm = true;
                    monthDay = month.getCurrentItem();
                    monthNum = monthDay;
                    dayNum = this.day.getCurrentItem() + 1;

                } else {
                    monthDay = month.getCurrentItem();
                    monthNum = monthDay;
                    dayNum = this.day.getCurrentItem() + 1;
                }
            } else {
                monthDay = month.getCurrentItem();
                monthDay += 1;
                monthNum = monthDay;
                dayNum = this.day.getCurrentItem() + 1;
            }
        }

        // Clamps the day to the month's length, so day 30 in a 29-day month becomes 29. A leap
        // month uses the leap month's length.
        int maxday = isleagm ? ChinaDate.leapDays(year) : ChinaDate.monthDays(year, monthNum);
        if (dayNum > maxday) {
            dayNum = maxday;
        }


        Log.w("woRNMMP", "year" + year + "monthNum" + monthNum + "dayNum" + dayNum + "isLeapMonth" + isleagm + "  ChinaDate.leapMonth(year) == " + ChinaDate.leapMonth(year));

        // The result is read as solar year, one-based month and day, hence the -1 for
        // Calendar.MONTH.
        int[] lunar = LunarCalendar.lunarToSolar(year, monthNum, dayNum, isleagm);
        Calendar calendar = Calendar.getInstance();
        // Clearing first leaves seconds and milliseconds at zero instead of carrying the current
        // time.
        calendar.clear();
        calendar.set(Calendar.YEAR, lunar[0]);
        calendar.set(Calendar.MONTH, lunar[1] - 1);
        calendar.set(Calendar.DAY_OF_MONTH, lunar[2]);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        return calendar;
    }

    public void setYear(int textContent) {
        // Takes a wheel index, not a year number: index 100 selects lunar year 2000.
        first.setCurrentItem(textContent);
    }


    /**
     * Once the year wheel stops, the month list is rebuilt, then the day list for the possibly
     * moved month, then the day label is stored.
     */
    OnWheelScrollListener lunarYearListener = new OnWheelScrollListener() {

        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            updateYear(wheel);
            updateMonth();
            updateDay(day.getCurrentItem());//每次切换年滚动到停止的时候调用
        }

    };
    /**
     * With the year hidden only trueMonth is recorded and the day list is not rebuilt.
     */
    OnWheelScrollListener lunarMonthListener = new OnWheelScrollListener() {

        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            if (isHideYear) {
                trueMonth = month.getCurrentItem() + 1;
            } else {
                updateMonth();
            }
        }

    };
    /**
     * With the year hidden only trueDay is recorded; otherwise the new index and its label are
     * stored.
     */
    OnWheelChangedListener lunarDayListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            if (isHideYear) {
                trueDay = day.getCurrentItem() + 1;
            } else {
                updateDay(newValue);
            }

        }
    };


    /**
     * 更新年份显示
     *
     * @param wheel 滚动的那个wheel
     */
    private void updateYear(WheelView wheel) {
        int index = wheel.getCurrentItem();

        // first1 takes the year label, e.g. "1992年", not the bare number.
        first1 = mAlContents.get(0).get(index);

        mYear = index + 1900;
        mAlPositions.set(0, index);
        List<String> al2;

        if (lunar.lunarYear == mYear && !isHideYear) {//选中的阴历年与最大日期的阴历年相同
            al2 = ChinaDate.getMaxMonths(mYear, lunar.lunarMonth, lunar.isLeap);
        } else {
            al2 = ChinaDate.getMonths(mYear);
        }
        mAlContents.set(1, al2);
        mPickerConfig1.mAlContents.set(1, al2);

        // If the new year's list is shorter, the month index drops to its last entry, e.g. index 8
        // with 5 entries becomes 4.
        int maxIndex = mAlContents.get(1).size() - 1;

        int monthItem = this.month.getCurrentItem();
        if (maxIndex < monthItem) {//如果当前月份大于集合的最大值，要变成最大值
            monthItem = maxIndex;
        }
        this.month.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mAlContents.get(1)));
        this.month.setCurrentItem(monthItem, true);
        this.month.invalidateWheel(true);

        int dayNum;
        // With a leap 4th month, index 3 is the plain 4th month (monthDays of month 4), index 4
        // the leap month (leapDays), and index 5 the 5th month, so months past the leap entry use
        // the index itself.
        if (ChinaDate.leapMonth(mYear) != 0 && month.getCurrentItem() > ChinaDate.leapMonth(mYear) - 1) {//判断当前滚轮的月份有没有超过闰月
            // Compares against leapMonth, as updateMonth does for the same test.
            if (month.getCurrentItem() == ChinaDate.leapMonth(mYear)) {
                List<String> al1 = ChinaDate.getLunarDays(ChinaDate.leapDays(mYear));
                // Writing the config's list also changes mAlContents.get(2), since both are the
                // same list after initView.
                mPickerConfig1.mAlContents.set(2, al1);
                day.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mAlContents.get(2)));

                dayNum = ChinaDate.leapDays(mYear);
            } else {
                List<String> al1 = ChinaDate.getLunarDays(ChinaDate.monthDays(mYear, month.getCurrentItem()));
                mPickerConfig1.mAlContents.set(2, al1);
                day.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mAlContents.get(2)));
                dayNum = ChinaDate.monthDays(mYear, month.getCurrentItem());

            }
        } else {
            List<String> al1 = ChinaDate.getLunarDays(ChinaDate.monthDays(mYear, month.getCurrentItem() + 1));
            mPickerConfig1.mAlContents.set(2, al1);
            day.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mAlContents.get(2)));
            dayNum = ChinaDate.monthDays(mYear, month.getCurrentItem() + 1);

        }

        // A day index past the new length moves to the last day, e.g. index 29 in a 29-day month
        // becomes 28.
        if (day.getCurrentItem() > dayNum - 1) {//都转成数量，在数组里面都加一
            day.setCurrentItem(dayNum - 1);
            mAlPositions.set(2, dayNum - 1);
        }
    }

    /**
     * 更新日显示 （只有阴历）
     */

    private void updateMonth() {
        int index = month.getCurrentItem();
        mAlPositions.set(1, index);
        mMonth = index;

        // lunarDate is assigned only in setNewDate; index 1 there was already made zero-based, so
        // trueMonth gets that value here.
        trueMonth = lunarDate[1];
        trueDay = lunarDate[2];

        int dayNum;
        // Same maximum-date test as in setNewDate: on a match the day list ends at the maximum
        // date's day.
        if (lunar.lunarYear == mYear && lunar.lunarMonth == (lunar.isLeap ? mMonth : (mMonth + 1))) {
            List<String> al2 = new ArrayList<String>();
            for (int i = 1; i < lunar.lunarDay + 1; i++) {
                al2.add(ChinaDate.getChinaDate(i));
            }
            dayNum = lunar.lunarDay;
            day.setViewAdapter(new ArrayWheelAdapter<String>(mContext, al2));
        } else {
            if (ChinaDate.leapMonth(mYear) != 0 && month.getCurrentItem() > ChinaDate.leapMonth(mYear) - 1) {//判断当前滚轮的月份有没有超过闰月
                if (month.getCurrentItem() == ChinaDate.leapMonth(mYear)) {
                    List<String> al1 = ChinaDate.getLunarDays(ChinaDate.leapDays(mYear));
                    mPickerConfig1.mAlContents.set(2, al1);
                    day.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mAlContents.get(2)));

                    dayNum = ChinaDate.leapDays(mYear);
                } else {
                    List<String> al1 = ChinaDate.getLunarDays(ChinaDate.monthDays(mYear, month.getCurrentItem()));
                    mPickerConfig1.mAlContents.set(2, al1);
                    day.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mAlContents.get(2)));
                    dayNum = ChinaDate.monthDays(mYear, month.getCurrentItem());
                }
            } else {
                List<String> al1 = ChinaDate.getLunarDays(ChinaDate.monthDays(mYear, month.getCurrentItem() + 1));
                mPickerConfig1.mAlContents.set(2, al1);
                day.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mAlContents.get(2)));
                // Here the count is the list size, which equals the month length used to build it.
                dayNum = al1.size();
            }
        }


        if (day.getCurrentItem() > dayNum - 1) {//都转成数量，在数组里面都加一
            day.setCurrentItem(dayNum - 1);
            mAlPositions.set(2, dayNum - 1);
        }
    }

    private void updateDay(int newValue) {
        // Stores the day label and index; the list is whatever updateYear or updateMonth last put
        // in slot 2.
        third = mAlContents.get(2).get(newValue);
        mAlPositions.set(2, newValue);
        day.setCurrentItem(mAlPositions.get(2));

    }

    public void setGanzhi() {

    }

    public void updateMonthAndDay(boolean isBoolean) {

    }

    private OnDateChangeListener changeListener;

    /**
     * Sends the live position list, with null as the first argument, only when the config has a
     * callback.
     */
    public void returnDate() {
        if (mPickerConfig1.mOptionsCallBack != null) {
            mPickerConfig1.mOptionsCallBack.onDateSet(null,
                    getPositionSelect());
        }
    }

    /*选中的日*/
    public int getTrueDay() {
        // Returns a one-based position with no leap-month adjustment.
        return day.getCurrentItem() + 1;
    }

    /*选中的月*/
    public int getTrueMonth() {
        // Counts the leap entry as a slot: with a leap 4th month, the 5th month at index 5 returns
        // 6.
        return month.getCurrentItem() + 1;
    }


    public void setChangeListener(OnDateChangeListener listener) {
        this.changeListener = listener;

    }

    public interface OnDateChangeListener {
        void onDateSelected();
    }

}
