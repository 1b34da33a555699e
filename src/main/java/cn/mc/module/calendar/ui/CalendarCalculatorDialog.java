/*
 * Shows the result of a date calculation in one dialog that holds two layouts, only one of them
 * visible at a time. The constructor inflates the layout and looks up every view once. showTypeOne
 * or showTypeTwo then hides the other layout, fills its own and calls show(), so the same instance
 * can be shown again in either mode. The close button dismisses the dialog, and so does the
 * calendar button before it navigates.
 */
package cn.mc.module.calendar.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.calendar.R;

import com.elrolia.basic.utils.JumpUtils;

import java.util.List;

/**
 * 日期计算结果：推算日期（showTypeOne）或两日相隔（showTypeTwo）。
 */
public class CalendarCalculatorDialog extends Dialog {

    private LinearLayout mTypeOneLayout, mTypeTwoLayout, mItemsLayout;
    private TextView mTvStartTime, mTvCalculateType, mTvEndTime, mTvWeekDays, mTvToCalendar;

    public CalendarCalculatorDialog(Context context) {
        super(context);
        // The content view has to be set before the lookups below, or findViewById finds nothing.
        setContentView(R.layout.calendar_calculator_dialog);
        mTypeOneLayout = findViewById(R.id.ll_type_one);
        mTypeTwoLayout = findViewById(R.id.ll_type_two);
        mItemsLayout = findViewById(R.id.ll_calculate_items);
        mTvStartTime = findViewById(R.id.tv_start_time);
        mTvCalculateType = findViewById(R.id.tv_calculate_type);
        mTvEndTime = findViewById(R.id.tv_end_time);
        mTvWeekDays = findViewById(R.id.tv_week_days);
        mTvToCalendar = findViewById(R.id.tv_to_calendar);
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }

    /**
     * The pushed date: from startTime, calculateTimeType gives endTime, whose day the calendar
     * opens on from the dialog's button.
     */
    public void showTypeOne(Activity activity, long endMillis, String startTime, String calculateTimeType, String endTime) {
        // Both visibilities are set on every call because an instance shown earlier in the other
        // mode would otherwise show both layouts.
        mTypeOneLayout.setVisibility(View.VISIBLE);
        mTypeTwoLayout.setVisibility(View.GONE);
        mTvStartTime.setText(startTime);
        mTvCalculateType.setText(calculateTimeType);
        mTvEndTime.setText(endTime);
        // The listener is replaced on each call, so the button always opens the endMillis of the
        // latest showTypeOne.
        mTvToCalendar.setOnClickListener(v -> {
            // The dialog is dismissed before navigating so it does not stay on top of the calendar
            // screen.
            dismiss();
            JumpUtils.toCalendarIndex(activity, endMillis);
        });
        show();
    }

    /**
     * The span between two days, one row per unit, and the weekday/weekend split.
     */
    public void showTypeTwo(List<CalculateItem> items, String weekDays) {
        mTypeOneLayout.setVisibility(View.GONE);
        mTypeTwoLayout.setVisibility(View.VISIBLE);
        // Rows from an earlier call are cleared first; with an empty list the layout is left with
        // no rows.
        mItemsLayout.removeAllViews();
        for (CalculateItem item : items) {
            // Inflating with the container but attachToRoot false gives the row the container's
            // layout params; addView below does the attaching.
            View row = LayoutInflater.from(getContext()).inflate(R.layout.calendar_calculator_item, mItemsLayout, false);
            ((TextView) row.findViewById(R.id.tv_item_title)).setText(item.title);
            ((TextView) row.findViewById(R.id.tv_item_value)).setText(item.value);
            mItemsLayout.addView(row);
        }
        mTvWeekDays.setText(weekDays);
        show();
    }

    /**
     * One result row, e.g. "按周计算" / "14.29周".
     */
    public static class CalculateItem {
        public String title;
        public String value;

        public CalculateItem(String title, String value) {
            this.title = title;
            this.value = value;
        }
    }
}
