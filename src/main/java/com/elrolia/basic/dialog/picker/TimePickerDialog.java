/*
 * Date dialog: inflateContentView builds three wheels and hands them to TimeWheel2 with the
 * config. On confirm, right() reads the chosen year, month and day, turns them into milliseconds
 * through Calendar and passes the value to mPickerConfig.mCallBack.
 */
package com.elrolia.basic.dialog.picker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.config.PickerConfig;
import com.elrolia.basic.dialog.picker.dialog.BaseEventDialog;
import com.elrolia.basic.dialog.picker.wheel.TimeWheel2;
import com.elrolia.basic.dialog.picker.wheel.WheelView;

import java.util.Calendar;

/**
 * Solar date picker (year, month, day wheels kept by TimeWheel2); confirm reports the chosen
 * date's milliseconds to the config's OnDateSetListener.
 */
public class TimePickerDialog extends BaseEventDialog {

    private PickerConfig mPickerConfig;
    private TimeWheel2 mTimeWheel;

    /**
     * The only setup of mPickerConfig; getTitle and right would fail with a null config if the
     * dialog were created without it.
     */
    public static TimePickerDialog newIntance(PickerConfig pickerConfig) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.mPickerConfig = pickerConfig;
        return dialog;
    }

    @Override
    public String getTitle() {
        return mPickerConfig.mTitleString;
    }

    @Override
    public View inflateContentView() {
        Context context = getActivity();
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER);
        // The wheels get the year, month and day ids and are added to root before TimeWheel2
        // receives it.
        int[] ids = {R.id.year, R.id.month, R.id.day};
        for (int id : ids) {
            WheelView wheelView = new WheelView(context);
            wheelView.setId(id);
            root.addView(wheelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        mTimeWheel = new TimeWheel2(root, mPickerConfig);
        return root;
    }

    @Override
    public View getHeadView() {
        return null;
    }

    /**
     * The chosen date at midnight, in milliseconds.
     */
    public long getCurrentMillSeconds() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, so the result is local midnight of the chosen day.
        calendar.clear();
        // The month is decreased by one for Calendar's zero-based months: month 3 becomes index 2,
        // March.
        calendar.set(mTimeWheel.getCurrentYear(), mTimeWheel.getCurrentMonth() - 1, mTimeWheel.getCurrentDay());
        return calendar.getTimeInMillis();
    }

    @Override
    public void right() {
        // With no callback the dialog still closes, and the chosen date is dropped.
        if (mPickerConfig.mCallBack != null) {
            mPickerConfig.mCallBack.onDateSet(this, getCurrentMillSeconds());
        }
        dismiss();
    }
}
