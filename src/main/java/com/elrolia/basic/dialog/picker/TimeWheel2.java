/*
 * Drives three solar wheels (year, month, day) where each wheel's item index is an offset from the
 * minimum that TimeRepository allows, given the wheels above it. When the year wheel stops, the
 * month range is rebuilt and then the day range; when the month wheel stops, only the days are
 * rebuilt; every stop refreshes the day tag. Ranges must be built top-down, because the month
 * limits depend on the current year and the day limits on both year and month. setNewDate replaces
 * the config's current calendar and reruns the same init chain, which reads that calendar back
 * through the repository.
 */
package com.elrolia.basic.dialog.picker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.adapters.NumericWheelAdapter;
import com.elrolia.basic.dialog.picker.config.PickerConfig;
import com.elrolia.basic.dialog.picker.data.WheelCalendar;
import com.elrolia.basic.dialog.picker.data.source.TimeRepository;
import com.elrolia.basic.dialog.picker.wheel.OnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;
import com.elrolia.basic.utils.Lunar;

import java.util.Calendar;

/**
 * The solar wheels of LunarTimev2PickerDialog: year, month and day, each an offset from the
 * minimum the repository allows for the wheels above it. The units stand in the tag views beside
 * the wheels; with the week shown, the day tag carries the day of the week.
 */
public class TimeWheel2 {
    private final PickerConfig mPickerConfig;
    private final TimeRepository mRepository;
    private final Context mContext;
    private final WheelView year;
    private final WheelView month;
    private final WheelView day;
    private final TextView yearTag;
    private final TextView monthTag;
    private final TextView dayTag;
    private boolean isShowWeek;

    public TimeWheel2(View view, PickerConfig pickerConfig, TextView yearTag, TextView monthTag, TextView dayTag) {
        mPickerConfig = pickerConfig;
        // The repository copies the config's min and max calendar references and their no-range
        // flags here, so replacing those calendars in the config afterwards does not change these
        // wheels' ranges; the current calendar, by contrast, is read from the config on every
        // call.
        mRepository = new TimeRepository(pickerConfig);
        mContext = view.getContext();
        this.yearTag = yearTag;
        this.monthTag = monthTag;
        this.dayTag = dayTag;
        year = (WheelView) view.findViewById(R.id.year);
        month = (WheelView) view.findViewById(R.id.month);
        day = (WheelView) view.findViewById(R.id.day);
        year.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Months come before days because updateDays reads getCurrentMonth, which is only
                // correct once the month adapter matches the new year.
                updateMonths();
                updateDays();
                showWeek();
            }
        });
        month.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // A new month can change both the day count (28 to 31) and the minimum day, so the
                // day adapter is rebuilt before the week tag reads the date.
                updateDays();
                showWeek();
            }
        });
        day.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                showWeek();
            }
        });
        // Year, then month, then day: each init reads the current value of the wheels above it to
        // find its own minimum.
        initYear();
        initMonth();
        initDay();
    }

    /**
     * Moves the wheels to this date (inside the config's range).
     */
    public void setNewDate(Calendar date) {
        // getDefaultCalendar reads this field each time and clamps it to the min/max range, so a
        // date before the min opens the wheels on the min date.
        mPickerConfig.mCurrentCalendar = new WheelCalendar(date.getTimeInMillis());
        initYear();
        initMonth();
        initDay();
        // The init methods do not touch the day tag, so the weekday is refreshed here after all
        // three wheels are placed.
        showWeek();
    }

    /**
     * Shows (true) or hides the day of the week in the day tag.
     */
    public void initWeek(boolean isShowWeek) {
        this.isShowWeek = isShowWeek;
        showWeek();
    }

    private void showWeek() {
        if (dayTag == null) {
            return;
        }
        if (isShowWeek) {
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday and is used directly
            // as the index into Lunar.WEEK.
            dayTag.setText(Lunar.WEEK[getDate().get(Calendar.DAY_OF_WEEK)]);
        } else {
            dayTag.setText(mPickerConfig.mDay);
        }
    }

    private void initYear() {
        int yearMin = mRepository.getMinYear();
        NumericWheelAdapter adapter = new NumericWheelAdapter(mContext, yearMin, mRepository.getMaxYear());
        adapter.setConfig(mPickerConfig);
        year.setViewAdapter(adapter);
        // The index is the year minus the minimum; for example, with a minimum of 1900 and a
        // default of 2020, the wheel moves to item 120.
        year.setCurrentItem(mRepository.getDefaultCalendar().year - yearMin);
        if (yearTag != null) {
            yearTag.setText(mPickerConfig.mYear);
        }
    }

    private void initMonth() {
        updateMonths();
        // updateMonths ran first, so this minimum matches the adapter just set for the current
        // year.
        int monthMin = mRepository.getMinMonth(getCurrentYear());
        month.setCurrentItem(mRepository.getDefaultCalendar().month - monthMin);
        month.setCyclic(mPickerConfig.cyclic);
        if (monthTag != null) {
            monthTag.setText(mPickerConfig.mMonth);
        }
    }

    private void initDay() {
        updateDays();
        int dayMin = mRepository.getMinDay(getCurrentYear(), getCurrentMonth());
        day.setCurrentItem(mRepository.getDefaultCalendar().day - dayMin);
        day.setCyclic(mPickerConfig.cyclic);
    }

    private void updateMonths() {
        int currentYear = getCurrentYear();
        NumericWheelAdapter adapter = new NumericWheelAdapter(mContext, mRepository.getMinMonth(currentYear),
                mRepository.getMaxMonth(currentYear));
        adapter.setConfig(mPickerConfig);
        month.setViewAdapter(adapter);
        // In the min year the index origin moves to the min month. With a min of 2020-03, index 5
        // means June in 2021 but August in 2020, so the wheel is reset to item 0, the min month.
        if (mRepository.isMinYear(currentYear)) {
            month.setCurrentItem(0, false);
        }
        // This clamps when the new range is shorter; for example, a max month of June gives 6
        // items, so index 9 becomes 5.
        if (month.getCurrentItem() >= adapter.getItemsCount()) {
            month.setCurrentItem(adapter.getItemsCount() - 1);
        }
    }

    private void updateDays() {
        int currentYear = getCurrentYear();
        int currentMonth = getCurrentMonth();
        NumericWheelAdapter adapter = new NumericWheelAdapter(mContext, mRepository.getMinDay(currentYear, currentMonth),
                mRepository.getMaxDay(currentYear, currentMonth));
        adapter.setConfig(mPickerConfig);
        day.setViewAdapter(adapter);
        // Day indices shift the same way in the min month, so the wheel restarts on the min day.
        if (mRepository.isMinMonth(currentYear, currentMonth)) {
            day.setCurrentItem(0, false);
        }
        // This handles shorter months, e.g. moving from the 31st into a 30-day month lands on the
        // last item.
        if (day.getCurrentItem() >= adapter.getItemsCount()) {
            day.setCurrentItem(adapter.getItemsCount() - 1);
        }
    }

    public int getCurrentYear() {
        // This is the inverse of the offset used when placing the wheel.
        return year.getCurrentItem() + mRepository.getMinYear();
    }

    public int getCurrentMonth() {
        // The year is resolved first because the month minimum depends on it.
        return month.getCurrentItem() + mRepository.getMinMonth(getCurrentYear());
    }

    public int getCurrentDay() {
        return day.getCurrentItem() + mRepository.getMinDay(getCurrentYear(), getCurrentMonth());
    }

    /**
     * The selected date at midnight.
     */
    public Calendar getDate() {
        Calendar calendar = Calendar.getInstance();
        // clear() leaves hour, minute, second and millisecond at zero, so the result is midnight
        // of the selected day.
        calendar.clear();
        calendar.set(Calendar.YEAR, getCurrentYear());
        // Calendar.MONTH is zero-based, while the wheels use 1-12.
        calendar.set(Calendar.MONTH, getCurrentMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, getCurrentDay());
        return calendar;
    }
}
