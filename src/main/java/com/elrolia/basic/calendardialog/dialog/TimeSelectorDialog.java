/*
 * Single-time picker with one cyclic hour wheel and one cyclic minute wheel, filled from the
 * calendar hour and minute string arrays. When confirm is tapped, the wheel positions are sent to
 * an OnTimeSelectorListener as a zero-padded "HH:mm" string, with an empty string as the second
 * argument because there is no end time. Cancel always dismisses; confirm dismisses only while
 * auto-cancel is on.
 */
package com.elrolia.basic.calendardialog.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.OnTimeSelectorListener;
import com.elrolia.basic.dialog.picker.adapters.AbstractWheelTextAdapter;
import com.elrolia.basic.dialog.picker.wheel.WheelView;

/**
 * 自定义 时间 如： 00:00
 *
 * 备注：必须选择小时，分钟
 * */

public class TimeSelectorDialog extends AnimationDialog implements View.OnClickListener {

    private WheelView hourStart;
    private WheelView minStart;
    private View cancelLl;
    private View sureLl;
    private OnTimeSelectorListener onTimeSelectorListener;
    private String[] arraysHour;
    private String[] arraysMin;
    private TextView titleTv;
    private boolean isAutoCancel = true;

    private AbstractWheelTextAdapter hourAdapter;
    private AbstractWheelTextAdapter minAdapter;

    public TimeSelectorDialog(@NonNull Context context) {
        super(context);
        // The layout must be set before initView, because the view lookups there depend on it.
        setContentView(R.layout.dialog_selected_time);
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
        minStart = (WheelView) findViewById(R.id.min_start);
        cancelLl = findViewById(R.id.ll_cancel);
        sureLl = findViewById(R.id.ll_sure);
        titleTv = (TextView) findViewById(R.id.tv_title);

        hourStart.setCyclic(true);
        minStart.setCyclic(true);

        arraysHour = getContext().getResources().getStringArray(R.array.canlendar_clock);
        arraysMin = getContext().getResources().getStringArray(R.array.canlendar_min);

            // Adapters are kept in fields and read the arrays by position, so wheel index N
            // displays the Nth resource string.
            hourAdapter = new AbstractWheelTextAdapter(getContext()) {
                @Override
                protected CharSequence getItemText(int index) {
                    return arraysHour[index];
                }

                @Override
                public int getItemsCount() {
                    return arraysHour.length;
                }
            };
            hourStart.setViewAdapter(hourAdapter);
            hourStart.setCurrentItem(0);

            minAdapter = new AbstractWheelTextAdapter(getContext()) {
                @Override
                protected CharSequence getItemText(int index) {
                    return arraysMin[index];
                }

                @Override
                public int getItemsCount() {
                    return arraysMin.length;
                }
            };
            minStart.setViewAdapter(minAdapter);
            minStart.setCurrentItem(0);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (R.id.ll_cancel == i) {
            dismiss();
        } else if (R.id.ll_sure == i) {
            if (onTimeSelectorListener != null) {
                // Both fields are padded to two digits and the wheel positions are taken as the
                // hour and minute, e.g. hour 9 and minute 5 give "09:05". The end argument is
                // always "".
                onTimeSelectorListener.onTime(String.format("%02d:%02d", hourStart.getCurrentItem(), minStart.getCurrentItem()) ,"");
            }
            // With auto-cancel off, confirming leaves the dialog open for the caller to close.
            if (isAutoCancel) {
                dismiss();
            }
        }
    }

    public void isAutoCancel(boolean isAutoCancel) {
        this.isAutoCancel = isAutoCancel;
    }

    public void setOnTimeSelectorListener(OnTimeSelectorListener onTimeSelectorListener) {
        this.onTimeSelectorListener = onTimeSelectorListener;
    }

    public void setNormalTime(int h , int m){
        // h and m are wheel positions, so setNormalTime(7, 30) reports "07:30" if confirmed
        // unchanged.
        hourStart.setCurrentItem(h);
        minStart.setCurrentItem(m);
    }
}
