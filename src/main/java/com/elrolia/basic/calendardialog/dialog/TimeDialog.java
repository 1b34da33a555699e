/*
 * Hour and minute picker dialog whose two cyclic wheels each start with a "- -" item meaning no
 * value, followed by zero-padded numbers. Callers set the starting time, the ignore flag and an
 * optional upper limit before the dialog is first shown, because onCreate reads them once in
 * initTime. After an hour scroll the minute wheel is resized when the hour reaches the limit, and
 * after any scroll a label is refreshed from LunarUtil. Confirming reports the hour and minute, or
 * the ignore flag when either wheel rests on "- -".
 */
package com.elrolia.basic.calendardialog.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.adapters.AbstractWheelTextAdapter;
import com.elrolia.basic.dialog.picker.config.PickerConfig;
import com.elrolia.basic.dialog.picker.wheel.SimpleOnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;
import com.elrolia.basic.utils.lunar.LunarUtil;

import java.text.DecimalFormat;
import java.util.Calendar;

public class TimeDialog extends AnimationDialog implements View.OnClickListener {
    private WheelView mHourStart;
    private WheelView mMinStart;

    private TimeWheelAdapter mTimeWheelAdapter;
    private TextView mTimeChina;
    private OnSelectedListener mOnSelectedListener;

    private TextView mTvTitle;
    private TextView mTvSpace;


    private int mCurHour;
    private int mCurMin;
    /**
     * 是否忽略时间时间；在初始化时可选择忽略时间；
     */
    private boolean isIgnoreWhenInit;
    private final int DEFAULT_MAX_MINUTE = 59;

    //  最大限制时间
    private int maxHour = 23;
    /**
     * Together with maxHour this is the latest time the wheels offer; the default 23:59 leaves the
     * whole day open.
     */
    private int maxMin = DEFAULT_MAX_MINUTE;

    public TimeDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_time);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTimeChina = (TextView) findViewById(R.id.time_china);
        mTvSpace = (TextView) findViewById(R.id.tv_space);

        mHourStart = (WheelView) findViewById(R.id.hour_start);
        mMinStart =  (WheelView) findViewById(R.id.min_start);

        mHourStart.setCyclic(true);
        mMinStart.setCyclic(true);

        findViewById(R.id.ll_cancel).setOnClickListener(this);
        findViewById(R.id.ll_sure).setOnClickListener(this);

        initListener();
    }

    /**
     * A finished hour scroll runs updateMinute before the label update, so the label reads the
     * already clamped minute.
     */
    private void initListener() {
        mHourStart.addScrollingListener(new SimpleOnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                updateMinute();
                updateChineseTime();
            }
        });

        mMinStart.addScrollingListener(new SimpleOnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                updateChineseTime();
            }
        });
    }

    private void updateChineseTime() {
        int hour = getCurSelHour();
        int min = getCurSelMinute();
        // Either wheel on "- -" gives -1 here, and the label then shows the fixed text instead of
        // a time.
        if (hour < 0 || min < 0) {
            mTimeChina.setText("未知");
            return;
        }
        mTimeChina.setText(LunarUtil.getChineseTime(hour, min));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTime();
    }

    private void initTime() {
        PickerConfig config = new PickerConfig();
        config.mSelectorColorStateList = ContextCompat.getColorStateList(getContext(), R.color.color_time_selector_wheel);
        // Holds two more items than maxHour: "- -" plus 0 to maxHour, so the default 23 gives 25
        // items.
        mHourStart.setViewAdapter(new TimeWheelAdapter(getContext(), maxHour + 2));
        // An hour past the limit is clamped to it, as the shortened wheel would wrap.
        int curHour = Math.min(mCurHour, maxHour);
        if (!isIgnoreWhenInit) {
            // A wheel item is the value plus one, so hour 9 lands on item 10; when ignoring,
            // neither wheel is positioned here.
            mHourStart.setCurrentItem(curHour + 1);
        }
        mHourStart.setConfig(config);

        // Only the limit hour gets a shortened minute range: a limit of 18:30 with hour 18 gives
        // minutes 0 to 30, which is 32 items.
        int maxMinute = curHour == maxHour ? maxMin : DEFAULT_MAX_MINUTE;

        mTimeWheelAdapter = new TimeWheelAdapter(getContext(), maxMinute + 2);
        mMinStart.setViewAdapter(mTimeWheelAdapter);
        if (!isIgnoreWhenInit) {
            mMinStart.setCurrentItem(Math.min(mCurMin, maxMinute) + 1);
        }
        mMinStart.setConfig(config);

        updateChineseTime();
    }

    private void updateMinute() {
        int currMaxMin = getCurSelMinute();
        int maxMinute = getCurSelHour() == maxHour ? maxMin : DEFAULT_MAX_MINUTE;
        // Returns when the minute wheel already has the needed size, so the selection is left
        // alone while the range is unchanged.
        if (mTimeWheelAdapter.getItemsCount() == maxMinute + 2) return;
        mTimeWheelAdapter.setSize(maxMinute + 2);
        // Keeps the minute inside the new range: moving to limit hour 18 with minute 45 and maxMin
        // 30 lands on minute 30, while a "- -" minute of -1 stays on "- -".
        int curMaxMin = currMaxMin > maxMinute ? maxMinute : currMaxMin;
        mMinStart.setCurrentItem(curMaxMin + 1);
    }

    /**
     * 当前时间一旦会设置就是，一直忽略时间
     */
    public void setIgnore(boolean ignore) {
        isIgnoreWhenInit = ignore;
    }

    public void setCurrentTime(int curHour, int curMin) {
        mCurHour = curHour;
        mCurMin = curMin;
    }

    /**
     * 限制最大的时间
     */
    public void limitTime(long endDate) {
        // Hour and minute are taken from endDate in the default time zone, and its date part is
        // not used.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(endDate);
        maxHour = calendar.get(Calendar.HOUR_OF_DAY);
        maxMin = calendar.get(Calendar.MINUTE);
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (R.id.ll_cancel == i) {
            dismiss();
        } else if (R.id.ll_sure == i) {
            // Dismisses before notifying; with either wheel on "- -" the listener receives 0, 0
            // and true.
            dismiss();
            if (mOnSelectedListener != null) {
                if (isIgnoreTime()) {
                    mOnSelectedListener.onSelected(0, 0, true);
                } else {
                    mOnSelectedListener.onSelected(getCurSelHour(), getCurSelMinute(), false);
                }
            }
        }
    }

    /**
     * Wheel item minus one, so the "- -" item gives -1.
     */
    private int getCurSelHour() {
        return mHourStart.getCurrentItem() - 1;
    }

    private int getCurSelMinute() {
        return mMinStart.getCurrentItem() - 1;
    }

    private boolean isIgnoreTime() {
        return getCurSelHour() < 0 || getCurSelMinute() < 0;
    }


    private static class TimeWheelAdapter extends AbstractWheelTextAdapter {


        private int size;

        protected TimeWheelAdapter(Context context, int size) {
            super(context);
            this.size = size;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Index 0 is the placeholder and index n shows n-1 with two digits, so index 6 shows
            // "05".
            if (index == 0) return "- -";
            return new DecimalFormat("00").format(index - 1);
        }

        @Override
        public int getItemsCount() {
            return size;
        }

        void setSize(int size) {
            this.size = size;
            notifyDataInvalidatedEvent();
        }
    }


    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        mOnSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void onSelected(int hour, int minute, boolean ignore);
    }
}
