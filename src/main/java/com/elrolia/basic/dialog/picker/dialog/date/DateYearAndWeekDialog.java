/*
 * Shows two wheels for picking a year and a numbered week within it, with the month that week
 * falls in shown below them, and returns that week's date in millis on confirm. The constructor
 * inflates the layout shared with the year-month dialog and binds views, then initData derives the
 * starting year and week from currentTime. Changing the year rebuilds the week wheel's adapter,
 * because the week count depends on the year and the start day. Every finished scroll recomputes
 * the month label through DateUtil.getDateByYearAndWeek, the same conversion onClick uses.
 */
package com.elrolia.basic.dialog.picker.dialog.date;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.calendardialog.dialog.AnimationDialog;
import com.elrolia.basic.constants.McImConstants;
import com.elrolia.basic.dialog.picker.adapters.AbstractWheelTextAdapter;
import com.elrolia.basic.dialog.picker.wheel.OnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;
import com.elrolia.basic.utils.calendar.DateUtil;

import java.util.Calendar;

import org.joda.time.DateTime;

/**
 * 选择第几周的弹框
 */

public class DateYearAndWeekDialog extends AnimationDialog implements View.OnClickListener {

    private TextView tvTitle;
    private LinearLayout linearWheel;
    private WheelView wvYear, wvWeekOrMonth;
    private TextView tvMonth;
    private int minYear = 2015;
    /**
     * The year wheel ends at maxYear - 1, one year past the current one.
     */
    private int maxYear = new DateTime().getYear() + 2;
    private DateWeekListener dateWeekListener;
    private long currentTime;
    /**
     * Week start day in McImConstants form; passed as is to DateUtil for counting and locating
     * weeks, but mapped to 1 or 2 for getWeekOfYear.
     */
    private int mFirstDay;
    private int[] weekOfYear;
    private boolean isNewYear = false;

    public DateYearAndWeekDialog(@NonNull Context context, long currentTime, int start_day, DateWeekListener dateWeekListener) {
        super(context);
        this.currentTime = currentTime;
        this.dateWeekListener = dateWeekListener;
        this.mFirstDay = start_day;
        setContentView(R.layout.dialog_date_year_week_month);
        initView();
        initData();
    }

    private void initData() {
        DateTime dateTime = new DateTime(currentTime);
        // Index 0 of the result is read as the year and index 1 as the 1-based week; the second
        // argument is 1 for a Sunday start and 2 otherwise, matching Calendar.SUNDAY and
        // Calendar.MONDAY.
        weekOfYear = DateUtil.getWeekOfYear(1, mFirstDay == McImConstants.START_DAY_SUN ? 1 : 2, dateTime.getMillis());
        //优化"最后一周特殊情况
        int week = weekOfYear[1];
        int month = dateTime.getMonthOfYear();
        // A December day counted as week 1 belongs to the next year's first week, so the year
        // moves forward: a December day of year Y in week 1 opens the wheels on year Y + 1, week
        // 1.
        if (month == 12 && week == 1) weekOfYear[0] = dateTime.getYear() + 1;
        wvYear.setViewAdapter(new AbstractWheelTextAdapter(getContext()) {
            @Override
            public int getItemsCount() {
                return maxYear - minYear;
            }

            @Override
            protected CharSequence getItemText(int index) {
                return minYear + index + "年";
            }
        });
        // The week adapter must exist for the starting year before its item is set, so the week is
        // applied after updateWeek and converted from 1-based to a 0-based index.
        updateWeek(weekOfYear[0]);
        wvWeekOrMonth.setCurrentItem(weekOfYear[1] - 1);
        wvYear.setCurrentItem(weekOfYear[0] - minYear);
        wvYear.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                updateWeek(wvYear.getCurrentItem() + minYear);
                int currentItem = wvWeekOrMonth.getCurrentItem();
                int itemsCount = wvWeekOrMonth.getViewAdapter().getItemsCount();
                //切换年份后周数变少时，防止周值溢出
                if (currentItem >= itemsCount) {
                    // Steps back by one item only; for example, index 52 (week 53) becomes index
                    // 51 when the new year has 52 weeks.
                    wvWeekOrMonth.setCurrentItem(--currentItem);
                }
                updateMonth();
            }
        });
        wvWeekOrMonth.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                updateMonth();
            }
        });
        updateMonth();
    }

    /**
     * 更新月份
     */
    private void updateMonth() {
        int yearIndex = wvYear.getCurrentItem();
        int weekIndex = wvWeekOrMonth.getCurrentItem();
        long dateLong = DateUtil.getDateByYearAndWeek(minYear + yearIndex, weekIndex + 1, mFirstDay);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dateLong);
        // Calendar.MONTH is 0-based, so 1 is added for the label.
        tvMonth.setText((cal.get(Calendar.MONTH) + 1) + "月");
    }

    /**
     * 年份
     *
     * @param year
     */
    public void updateWeek(final int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        wvWeekOrMonth.setViewAdapter(new AbstractWheelTextAdapter(getContext()) {
            @Override
            public int getItemsCount() {
                // The wheel asks for this count on demand, and year is captured from the call, so
                // each adapter keeps the count for the year it was built for.
                return DateUtil.getAllWeekSunday(year, mFirstDay);
            }

            @Override
            protected CharSequence getItemText(int index) {
                return "第" + (index + 1) + "周";
            }
        });
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        linearWheel = (LinearLayout) findViewById(R.id.linear_wheel);
        wvYear = (WheelView) findViewById(R.id.year);
        wvWeekOrMonth = (WheelView) findViewById(R.id.week_or_month);
        tvMonth = (TextView) findViewById(R.id.tv_month);
        View llCancel = findViewById(R.id.ll_cancel);
        View llSure = findViewById(R.id.ll_sure);
        llCancel.setOnClickListener(this);
        llSure.setOnClickListener(this);
        // The month label in the shared layout is made visible here; the year-month dialog does
        // not touch it.
        tvMonth.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both buttons close the dialog; only the confirm button reports a date.
        dismiss();
        if (id == R.id.ll_sure) {
            int yearIndex = wvYear.getCurrentItem();
            int weekIndex = wvWeekOrMonth.getCurrentItem();
            long dateLong = DateUtil.getDateByYearAndWeek(minYear + yearIndex, weekIndex + 1, mFirstDay);
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(dateLong);
            dateWeekListener.weekListener(cal.getTimeInMillis());
        }
    }

    public interface DateWeekListener {
        void weekListener(long date);
    }
}
