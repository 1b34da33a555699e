/*
 * Shows a year wheel and a fixed twelve-month wheel that start on the year and month of
 * currentTime and, on confirm, reports the first day of the chosen month in millis. It reuses the
 * week dialog's layout and its year range, from minYear to one year past the current year, and the
 * cancel button only dismisses.
 */
package com.elrolia.basic.dialog.picker.dialog.date;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.calendardialog.dialog.AnimationDialog;
import com.elrolia.basic.dialog.picker.adapters.AbstractWheelTextAdapter;
import com.elrolia.basic.dialog.picker.wheel.WheelView;

import java.util.Calendar;

import org.joda.time.DateTime;

/**
 * 选择年份和月份的弹框
 */

public class DateYearMonthDialog extends AnimationDialog implements View.OnClickListener {

    private TextView tvTitle;
    private LinearLayout linearWheel;
    private WheelView wvYear, wvWeekOrMonth;
    private TextView tvMonth;
    private int minYear = 2015;
    private int maxYear = new DateTime().getYear() + 2;
    /**
     * Holds a DateMonthListener despite its name; it receives the confirmed month.
     */
    private DateMonthListener dateWeekListener;
    private long currentTime;


    public DateYearMonthDialog(@NonNull Context context, long currentTime, DateMonthListener dateWeekListener) {
        super(context);
        this.currentTime = currentTime;
        this.dateWeekListener = dateWeekListener;
        setContentView(R.layout.dialog_date_year_week_month);
        initView();
        initData();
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
    }

    private void initData() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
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
        wvWeekOrMonth.setViewAdapter(new AbstractWheelTextAdapter(getContext()) {
            @Override
            public int getItemsCount() {
                return 12;
            }

            @Override
            protected CharSequence getItemText(int index) {
                return index + 1 + "月";
            }
        });
        // Calendar.MONTH is 0-based, matching the wheel index, so January is item 0 and shown as
        // 1月.
        wvWeekOrMonth.setCurrentItem(calendar.get(Calendar.MONTH));
        // Assumes currentTime's year lies between minYear and maxYear - 1, since the index is the
        // year's offset from minYear.
        wvYear.setCurrentItem(calendar.get(Calendar.YEAR) - minYear);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        int id = v.getId();
        if (id == R.id.ll_sure) {
            int yearIndex = wvYear.getCurrentItem();
            int monthIndex = wvWeekOrMonth.getCurrentItem();
            // Starts from the current moment, so the reported millis keep the present time of day.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, minYear + yearIndex);
            calendar.set(Calendar.MONTH, monthIndex);
            // The day is set to 1 before getTimeInMillis recomputes the fields, which avoids
            // overflow: on the 31st, choosing February still yields February 1, not early March.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            dateWeekListener.monthListener(calendar.getTimeInMillis());
        }
    }

    public interface DateMonthListener {
        void monthListener(long date);
    }
}
