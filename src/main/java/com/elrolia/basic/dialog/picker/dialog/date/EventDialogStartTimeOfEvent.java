/*
 * Implements a date-and-time picker dialog with two panels, switched by two selectable header
 * labels. The solar panel has a combined year-month wheel, day, hour and minute wheels, and a
 * weekday label. The lunar panel is driven by InitLunar. initView inflates the layout and builds
 * the TimeRepository that supplies each wheel's bounds and default position. It then initialises
 * the solar wheels from year-month down to minute, because each range depends on the wheels above
 * it. Scroll listeners rebuild the lower ranges when a higher wheel stops, and getDate reads
 * whichever panel the isSelectLunar flag marks as active.
 */
package com.elrolia.basic.dialog.picker.dialog.date;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.adapters.NumericWheelAdapter;
import com.elrolia.basic.dialog.picker.adapters.YearMonthWheelAdapter;
import com.elrolia.basic.dialog.picker.config.PickerConfig;
import com.elrolia.basic.dialog.picker.data.WheelCalendar;
import com.elrolia.basic.dialog.picker.data.source.TimeRepository;
import com.elrolia.basic.dialog.picker.utils.InitLunar;
import com.elrolia.basic.dialog.picker.wheel.OnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;
import com.elrolia.basic.utils.calendar.DateUtil;

import java.util.Calendar;

public class EventDialogStartTimeOfEvent extends EventDialogOfcsrq {

    private WheelView yearAndMonth;
    private WheelView day;
    public WheelView hour;
    public WheelView minute;

    public TextView week;


    /**
     * Replaced by a new instance each time updateHours or updateMinutes runs, so the adapter
     * matches the range for the current selection.
     */
    NumericWheelAdapter mHourAdapter;
    NumericWheelAdapter mMinuteAdapter;

    private TimeRepository mRepository;
    private WheelView yearAndMonth1;
    private WheelView day1;
    private WheelView hour1;
    private WheelView minute1;

    /**
     * Holds the solar wheels; linearWheel2 holds the lunar ones, and the header clicks show one
     * container and hide the other.
     */
    private View linearWheel;

    private  View linearWheel2;

    private View inflate;

    private InitLunar initLunar;

    /**
     * Kept as a field because getCurrentYear and getCurrentMonth read its minMonthValue, so
     * initYearAndMonth must run before either getter is called.
     */
    private YearMonthWheelAdapter mYearMonthWheelAdapter;

    /**
     * Only stores the config; the views, the repository and InitLunar are created later, in
     * initView.
     */
    public static EventDialogOfcsrq newIntance(PickerConfig pickerConfig) {
        EventDialogStartTimeOfEvent dialog = new EventDialogStartTimeOfEvent();
        dialog.initialize(pickerConfig);
        return dialog;
    }

    @Override
    protected void initialize(PickerConfig pickerConfig) {
        this.mPickerConfig = pickerConfig;

    }


    @Override
    protected void setHeadView(View dialogView) {
        mTvGongli = (TextView) dialogView.findViewById(R.id.lunar_gongli);
        mTvNongli = (TextView) dialogView.findViewById(R.id.lunar_nongli);
        dialogView.findViewById(R.id.year_and_birthday).setVisibility(View.GONE);

        mTvGongli.setSelected(true);
        mTvNongli.setSelected(false);

        mTvGongli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the lunar panel is active, so clicking the already-selected solar
                // label does nothing.
                if (mTvNongli.isSelected()) {
                    mTvGongli.setSelected(true);
                    mTvNongli.setSelected(false);
                    linearWheel.setVisibility(View.VISIBLE);
                    linearWheel2.setVisibility(View.GONE);
                    // Converts the lunar selection to a Calendar and stores it in the shared
                    // config before the solar wheels are rebuilt from the repository's default
                    // calendar and the weekday label is refreshed.
                    Calendar lunarTimeToCalendar = initLunar.getLunarTimeToCalendar();
                    mPickerConfig.mCurrentCalendar = new WheelCalendar(lunarTimeToCalendar.getTimeInMillis());
                    initYearAndMonth();
                    initDay();
                    initHour();
                    initMinute();
                    showWeek();
                    isSelectLunar = false;
                }
            }
        });
        mTvNongli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvGongli.setSelected(false);
                mTvNongli.setSelected(true);
                linearWheel.setVisibility(View.GONE);
                linearWheel2.setVisibility(View.VISIBLE);
                // getDate is called while isSelectLunar still holds its old value, so coming from
                // solar mode it returns the solar wheels' date, which seeds the lunar wheels;
                // setting the flag first would make getDate read the lunar panel instead.
                Calendar date = getDate();
                initLunar.setNongli(date);
                isSelectLunar = true;
            }
        });


        // Opening in lunar mode loads the config's current calendar into the lunar wheels; this
        // uses initLunar and both panels, which only initView assigns, so initView must run before
        // setHeadView.
        if (mPickerConfig.isLunar) {
            mTvGongli.setSelected(false);
            mTvNongli.setSelected(true);
            linearWheel.setVisibility(View.GONE);
            linearWheel2.setVisibility(View.VISIBLE);
            initLunar.setNongli(mPickerConfig.mCurrentCalendar.getCalendar());
        }
    }

    @Override
    protected View initView() {
        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.event_dialog_start_time_of_event, null);
        linearWheel = inflate.findViewById(R.id.linear_wheel);
        yearAndMonth = (WheelView) inflate.findViewById(R.id.yearAnd_month);
        day = (WheelView) inflate.findViewById(R.id.day);
        hour = (WheelView) inflate.findViewById(R.id.hour);
        minute = (WheelView) inflate.findViewById(R.id.minute);
        week = (TextView) inflate.findViewById(R.id.week);
        linearWheel2 =inflate.findViewById(R.id.linear_wheel2);
        yearAndMonth1 = (WheelView) inflate.findViewById(R.id.yearAnd_month1);
        day1 = (WheelView) inflate.findViewById(R.id.day1);
        hour1 = (WheelView) inflate.findViewById(R.id.hour1);
        minute1 = (WheelView) inflate.findViewById(R.id.minute1);

        // The repository gives min/max bounds and the default calendar for every wheel; InitLunar
        // also needs the inflated view, so both are created after inflation.
        mRepository = new TimeRepository(mPickerConfig);

        initLunar = new InitLunar(inflate,mRepository,mPickerConfig);


        // Order matters: each init reads the wheels set before it to compute its own range.
        initYearAndMonth();
        initDay();
        initHour();
        initMinute();
        showWeek();
        return inflate;
    }

    @Override
    void initDay() {

        // The adapter is built first so the default day can become an item index: default 15 with
        // minDay 1 gives item 14.
        updateDays();
        int currentYear = getCurrentYear();
        int currentMonth = getCurrentMonth();
        int minDay = mRepository.getMinDay(currentYear, currentMonth);
        day.setCurrentItem(mRepository.getDefaultCalendar().day - minDay);
        day.setCyclic(mPickerConfig.cyclic);

        day.addScrollingListener(dayListener);
    }

    @Override
    public void updateDays() {
        // A hidden day wheel keeps its previous adapter and selection.
        if(day.getVisibility() == View.GONE) return;
        int year = getCurrentYear();
        int month = getCurrentMonth();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) +
                yearAndMonth.getCurrentItem() / 12);
        calendar.set(Calendar.MONTH, month);
        int maxDay = mRepository.getMaxDay(year, month);
        int minDay = mRepository.getMinDay(year, month);
        NumericWheelAdapter dayAdapter = new NumericWheelAdapter(getActivity(), minDay, maxDay, "",
                mPickerConfig.mDay);
        dayAdapter.setConfig(mPickerConfig);
        day.setViewAdapter(dayAdapter);
        // In the earliest allowed month the selection jumps to item 0, which is minDay.
        if (mRepository.isMinMonth(year, month)) {
            day.setCurrentItem(0, true);
        }
        // Clamps when the new month is shorter: item 30 (day 31, minDay 1) in a 30-day month
        // becomes item 29.
        int n = dayAdapter.getItemsCount();
        if (day.getCurrentItem() >= n) {
            day.setCurrentItem(n - 1, true);
        }
    }

    @Override
    public void showWeek() {
        // The label is the fixed prefix plus the second character of DateUtil.getChineseWeek's
        // result for a year-month-day string with a 1-based month; with isShowWeek off, the label
        // is cleared.
        if (mPickerConfig.isShowWeek) {
            String chineseWeek = "星期";
            String string3Millis = DateUtil.getChineseWeek(DateUtil.string3Millis(getCurrentYear() + "-" + getCurrentMonth() + "-" + getCurrentDay()));
            chineseWeek = chineseWeek + string3Millis.substring(1, 2);
            week.setText(chineseWeek);
        } else {
            week.setText("");
        }
    }



    /**
     * The year-month wheel is one flat list: the minimum year starts at its minimum month, and
     * every later year takes twelve items.
     */
    public void initYearAndMonth() {
        int minYear = mRepository.getMinYear();
        int maxYear = mRepository.getMaxYear();
        int minMonth = mRepository.getMinMonth(minYear);
        int maxMonth = mRepository.getMaxMonth(maxYear);
        mYearMonthWheelAdapter = new YearMonthWheelAdapter(getActivity(), minYear, maxYear, minMonth, maxMonth, ""
                , mPickerConfig.mYear, mPickerConfig.mMonth);
        mYearMonthWheelAdapter.setConfig(mPickerConfig);
        yearAndMonth.setViewAdapter(mYearMonthWheelAdapter);
        int position = 0;
        // Converts the default year and month to a flat index. With minYear 2000 and minMonth 3,
        // default 2000/5 gives 5 − 3 = 2, and default 2001/1 gives (2001 − 2000 + 1)·12 − 2 − 11 −
        // 1 = 10, the item right after March–December of 2000.
        if (mRepository.getDefaultCalendar().year == minYear) {
            position = mRepository.getDefaultCalendar().month -
                    mRepository.getMinMonth(minYear);
        } else {
            position = (mRepository.getDefaultCalendar().year - minYear + 1) * 12 -
                    (mRepository.getMinMonth(minYear) - 1) - (12 - mRepository.getDefaultCalendar().month) - 1;
        }

        yearAndMonth.setCurrentItem(position);


        yearAndMonth.addScrollingListener(yearListener);

    }

    /**
     * Same pattern as initDay: rebuild the range, then select default hour − minHour. The hour
     * wheel shares dayListener, so an hour change also rebuilds the minute range.
     */
    public void initHour() {
        updateHours();
        int currentYear = getCurrentYear();
        int currentMonth = getCurrentMonth();
        int currentDay = getCurrentDay();
        int minHour = mRepository.getMinHour(currentYear, currentMonth, currentDay);
        hour.setCurrentItem(mRepository.getDefaultCalendar().hour - minHour);
        hour.setCyclic(mPickerConfig.cyclic);
        hour.addScrollingListener(dayListener);
    }

    /**
     * Selects default minute − minMinute; no scroll listener is added here, and no other wheel's
     * range reads the minute.
     */
    public void initMinute() {

        updateMinutes();
        int currentYear = getCurrentYear();
        int currentMonth = getCurrentMonth();
        int currentDay = getCurrentDay();
        int currentHour = getCurrentHour();
        int minMinute = mRepository.getMinMinute(currentYear, currentMonth, currentDay, currentHour);
        minute.setCurrentItem(mRepository.getDefaultCalendar().minute - minMinute);
        minute.setCyclic(mPickerConfig.cyclic);
    }

    void updateHours() {
        // The hour range comes from the repository for the current year, month and day. On the
        // earliest allowed day the hour resets to the first item, and an index past the end of a
        // shorter range is clamped to the last item.
        if(hour.getVisibility() == View.GONE) return;
        int currentYear = getCurrentYear();
        int currentMonth = getCurrentMonth();
        int currentDay = getCurrentDay();
        int minHour = mRepository.getMinHour(currentYear, currentMonth, currentDay);
        int maxHour = mRepository.getMaxHour(currentYear, currentMonth, currentDay);
        mHourAdapter = new NumericWheelAdapter(getActivity(), minHour, maxHour, "",
                mPickerConfig.mHour);
        mHourAdapter.setConfig(mPickerConfig);
        hour.setViewAdapter(mHourAdapter);
        if (mRepository.isMinDay(currentYear, currentMonth, currentDay)) {
            hour.setCurrentItem(0, true);
        }
        if (hour.getCurrentItem() >= hour.getViewAdapter().getItemsCount()) {
            hour.setCurrentItem(hour.getViewAdapter().getItemsCount() - 1, true);
        }
    }

    @Override
    Calendar getDate() {
        Calendar calendar = Calendar.getInstance();
        if (isSelectLunar) {
            calendar = initLunar.getLunarTimeToCalendar();
        } else {
            // clear() zeroes every field, so seconds and milliseconds are 0. The month is reduced
            // by one because Calendar months start at 0, while the wheel month runs 1–12.
            calendar.clear();
            calendar.set(Calendar.YEAR, getCurrentYear());
            calendar.set(Calendar.MONTH, getCurrentMonth() - 1);
            calendar.set(Calendar.DAY_OF_MONTH, getCurrentDay());
            calendar.set(Calendar.HOUR_OF_DAY, getCurrentHour());
            calendar.set(Calendar.MINUTE, getCurrentMinute());
        }

        return calendar;
    }

    void updateMinutes() {
        // Mirrors updateHours one level down: bounds depend on the current hour, with a reset on
        // the earliest hour and clamping to the new item count.
        if(minute.getVisibility() == View.GONE) return;
        int currentYear = getCurrentYear();
        int currentMonth = getCurrentMonth();
        int currentDay = getCurrentDay();
        int currentHour = getCurrentHour();
        int minMinute = mRepository.getMinMinute(currentYear, currentMonth, currentDay, currentHour);
        int maxMinute = mRepository.getMaxMinute(currentYear, currentMonth, currentDay, currentHour);
        mMinuteAdapter = new NumericWheelAdapter(getActivity(), minMinute, maxMinute, "",
                mPickerConfig.mMinute);
        mMinuteAdapter.setConfig(mPickerConfig);
        minute.setViewAdapter(mMinuteAdapter);
        if (mRepository.isMinHour(currentYear, currentMonth, currentDay, currentHour)) {
            minute.setCurrentItem(0, true);
        }
        if (minute.getCurrentItem() >= minute.getViewAdapter().getItemsCount()) {
            minute.setCurrentItem(minute.getViewAdapter().getItemsCount() - 1, true);
        }
    }

    /**
     * After the year-month wheel stops, days, hours and minutes are rebuilt in that order, because
     * each range is computed from the values already clamped above it; the weekday label is
     * refreshed last.
     */
    OnWheelScrollListener yearListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            updateDays();
            updateHours();
            updateMinutes();
            showWeek();
        }
    };

    @Override
    public Calendar getLunarDate(){
        // Returns the lunar wheels' selection whichever panel is showing.
        return initLunar.getLunarTimeToCalendar();
    }

    @Override
    public int getCurrentYear() {

        int year;
        // Items before the first January belong to the minimum year
        if (yearAndMonth.getCurrentItem() == 0 || yearAndMonth.getCurrentItem() < 13 -
                mYearMonthWheelAdapter.minMonthValue) {
            year = mRepository.getMinYear();
        } else {
            // n is the number of items in the minimum year. With minYear 2000 and minMonth 3, n =
            // 10, so items 0–9 are 2000, item 10 gives 0/12 + 2001 = 2001, and item 23 gives 13/12
            // + 2001 = 2002.
            int n = 13 - mYearMonthWheelAdapter.minMonthValue;
            year = (yearAndMonth.getCurrentItem() - n) / 12 + mRepository.getMinYear() + 1;
        }

        return year;
    }

    @Override
    public int getCurrentMonth() {
        int month;
        // In the first year, months count up from minMonthValue: with minMonth 3, item 9 is month
        // 12.
        if (yearAndMonth.getCurrentItem() == 0 || yearAndMonth.getCurrentItem() < 13 - mYearMonthWheelAdapter.minMonthValue) {
            month = mYearMonthWheelAdapter.minMonthValue + yearAndMonth.getCurrentItem();
        } else {
            int n = 13 - mYearMonthWheelAdapter.minMonthValue;
            // Later items cycle through 1–12: item 10 is month 1, and item 23 is (23 − 10) % 12 +
            // 1 = 2.
            month = (yearAndMonth.getCurrentItem() - n) % 12 + 1;
        }
        return month;
    }

    @Override
    public int getCurrentDay() {
        // Wheel items are offsets from the allowed minimum, so the day is item + minDay for the
        // selected month.
        int year = getCurrentYear();
        int month = getCurrentMonth();
        int minDay = mRepository.getMinDay(year, month);
        return day.getCurrentItem() + minDay;
    }

    @Override
    public int getCurrentHour() {
        // Calls getCurrentDay, which re-derives year and month, so each getter recomputes the
        // whole chain above it.
        int year = getCurrentYear();
        int month = getCurrentMonth();
        int day = getCurrentDay();
        int minHour = mRepository.getMinHour(year, month, day);

        return hour.getCurrentItem() + minHour;
    }

    @Override
    public int getCurrentMinute() {
        int year = getCurrentYear();
        int month = getCurrentMonth();
        int day = getCurrentDay();
        int hour = getCurrentHour();
        // The minute bounds depend on the full year-month-day-hour selection, so minMinute can
        // differ between hours.
        int minMinute = mRepository.getMinMinute(year, month, day, hour);
        int currentItem = minute.getCurrentItem();
        return currentItem +minMinute;
    }

    /**
     * Shared by the day and hour wheels. It refreshes the weekday label, then rebuilds hours
     * before minutes, because the minute bounds use the current hour.
     */
    OnWheelScrollListener dayListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            showWeek();
            updateHours();
            updateMinutes();
        }
    };


}
