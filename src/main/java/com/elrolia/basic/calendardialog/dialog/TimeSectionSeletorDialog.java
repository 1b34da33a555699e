/*
 * Shows two pairs of cyclic wheels, start hour and minute on one side and end hour and minute on
 * the other, filled from the calendar hour and minute string arrays. When the confirm view is
 * tapped, it reports the chosen range to an OnTimeSelectorListener. The wheel positions themselves
 * are used as the hour and minute numbers, so the order of items in the arrays must match those
 * values. Whenever any wheel finishes scrolling, or setNormalTime sets positions,
 * updateNextDayView compares the two times and shows the next-day label if the end is earlier than
 * the start and the label is enabled through isShowNextDay. Cancel always dismisses; confirm
 * dismisses only while auto-cancel is on.
 */
package com.elrolia.basic.calendardialog.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.OnTimeSelectorListener;
import com.elrolia.basic.dialog.picker.adapters.AbstractWheelTextAdapter;
import com.elrolia.basic.dialog.picker.dialog.doubles.BaseDoubleColumnDialog;
import com.elrolia.basic.dialog.picker.wheel.OnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;
import com.elrolia.basic.utils.ParseUtil;

/**
 * 自定义时间段：左边 开始时间（小时、分钟） 与 右边 结束时间（小时、分钟）
 *
 * 结束时间早于开始时间时，可显示"次日"提示
 * */


public class TimeSectionSeletorDialog extends AnimationDialog implements View.OnClickListener {

    private WheelView hourStart;
    private WheelView minStart;
    private WheelView hourEnd;
    private WheelView minEnd;
    private View cancelLl;
    private View sureLl;
    private OnTimeSelectorListener onTimeSelectorListener;
    private String[] arraysHour;
    private String[] arraysMin;
    private TextView titleTv;
    private boolean isAutoCancel = true;
    /**
     * Read only inside updateNextDayView, so changing it does not refresh the label until a wheel
     * stops scrolling or setNormalTime runs.
     */
    private boolean isShowNextDay = false;
    private TextView nextDay;

    public TimeSectionSeletorDialog(@NonNull Context context) {
        super(context);
        // The layout must be set before initView, because every findViewById there looks up views
        // in it.
        setContentView(R.layout.dialog_selected_time_section);
        setCanceledOnTouchOutside(false);
        initView();
        initListener();
    }

    private void initListener() {
        cancelLl.setOnClickListener(this);
        sureLl.setOnClickListener(this);
    }

    private void initView() {
        hourStart = (WheelView) findViewById(R.id.hour_start);
        hourEnd = (WheelView)findViewById(R.id.hour_end);
        minStart = (WheelView) findViewById(R.id.min_start);
        minEnd = (WheelView)findViewById(R.id.min_end);

        cancelLl = findViewById(R.id.ll_cancel);
        sureLl = findViewById(R.id.ll_sure);
        titleTv = (TextView) findViewById(R.id.tv_title);
        nextDay = (TextView)findViewById(R.id.next_day);

        hourStart.setCyclic(true);
        hourEnd.setCyclic(true);
        minStart.setCyclic(true);
        minEnd.setCyclic(true);

        // One shared listener is added to all four wheels, so a change to any of them re-evaluates
        // the next-day label.
        hourStart.addScrollingListener(onWheelScrollListener);
        hourEnd.addScrollingListener(onWheelScrollListener);
        minStart.addScrollingListener(onWheelScrollListener);
        minEnd.addScrollingListener(onWheelScrollListener);

        arraysHour = getContext().getResources().getStringArray(R.array.canlendar_clock);
        if (arraysHour != null) {
            // One adapter instance is shared by both hour wheels and reads arraysHour by index, so
            // position N shows the Nth string.
            AbstractWheelTextAdapter adapter_hour = new AbstractWheelTextAdapter(getContext()) {
                @Override
                protected CharSequence getItemText(int index) {
                    return arraysHour[index];
                }
                @Override
                public int getItemsCount() {
                    return arraysHour.length;
                }
            };
            hourStart.setViewAdapter(adapter_hour);
            hourStart.setCurrentItem(0);

            hourEnd.setViewAdapter(adapter_hour);
            hourEnd.setCurrentItem(0);
        }

        arraysMin = getContext().getResources().getStringArray(R.array.canlendar_min);
        if (arraysMin != null) {
            AbstractWheelTextAdapter adapter_min = new AbstractWheelTextAdapter(getContext()) {
                @Override
                protected CharSequence getItemText(int index) {
                    return arraysMin[index];
                }

                @Override
                public int getItemsCount() {
                    return arraysMin.length;
                }
            };
            minStart.setViewAdapter(adapter_min);
            minStart.setCurrentItem(0);

            minEnd.setViewAdapter(adapter_min);
            minEnd.setCurrentItem(0);
        }
    }

    public void setTitle(String title){
        titleTv.setText(title);
    }

    OnWheelScrollListener onWheelScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            updateNextDayView();
        }
    };

    // 时间拼成 "小时+两位分钟" 的数字进行比较，结束早于开始时显示次日
    private void updateNextDayView() {

        if(!isShowNextDay){
            nextDay.setVisibility(View.GONE);
            return;
        }
        // Positions stand in for the time values, e.g. start 9:05 gives "9" + "05" = 905 and 23:30
        // gives 2330.
        int hour1 = hourStart.getCurrentItem();
        int min1 = minStart.getCurrentItem();
        int i1 = ParseUtil.parseInt(hour1+""+(min1>9?min1:"0"+min1));

        int hour2 = hourEnd.getCurrentItem();
        int min2 = minEnd.getCurrentItem();
        int i2 = ParseUtil.parseInt(hour2+""+(min2>9?min2:"0"+min2));
        // Equal times count as the same day: start 23:30 (2330) with end 1:00 (100) shows the
        // label, while start and end both at 8:00 keep it hidden.
        if(i2 < i1){
            nextDay.setVisibility(View.VISIBLE);
        }else{
            nextDay.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new BaseDoubleColumnDialog listener with empty callbacks on each call.
     */
    public BaseDoubleColumnDialog.MyOnWheelScrollListener addScrollingListener() {
        return new BaseDoubleColumnDialog.MyOnWheelScrollListener() {

            @Override
            public void onScrollingStarted(String value) {
            }

            @Override
            public void onScrollingFinished(String value) {

            }
        };
    }

    @Override
    public void onClick(View v) {

        int i = v.getId();
        if (R.id.ll_cancel == i) {
            dismiss();
        } else if (R.id.ll_sure == i) {
            if (onTimeSelectorListener != null) {
                // Positions are formatted straight into times with the hour unpadded: hour 9 and
                // minute 5 give "9:05", and end 18 and 30 give "18:30".
                onTimeSelectorListener.onTime(String.format("%d:%02d", hourStart.getCurrentItem(), minStart.getCurrentItem()),
                        String.format("%d:%02d", hourEnd.getCurrentItem(), minEnd.getCurrentItem()));
            }
            // With auto-cancel off, the dialog stays open after confirming, so the caller must
            // dismiss it.
            if (isAutoCancel) {
                dismiss();
            }
        }

    }

    public void isAutoCancel(boolean isAutoCancel) {
        this.isAutoCancel = isAutoCancel;
    }

    public void isShowNextDay(boolean isShowNextDay) {
        this.isShowNextDay = isShowNextDay;
    }

    public void setOnTimeSelectorListener(OnTimeSelectorListener onTimeSelectorListener) {
        this.onTimeSelectorListener = onTimeSelectorListener;
    }

    public void setNormalTime(int h1,int m1,int h2,int m2) {
        // Arguments are wheel positions in the same numbering the confirm output uses, so (22, 0,
        // 6, 30) shows 22:00 to 6:30. With isShowNextDay on, the refresh below then shows the
        // label, because 630 < 2200.
        hourStart.setCurrentItem(h1);
        hourEnd.setCurrentItem(h2);
        minStart.setCurrentItem(m1);
        minEnd.setCurrentItem(m2);
        updateNextDayView();

    }
}
