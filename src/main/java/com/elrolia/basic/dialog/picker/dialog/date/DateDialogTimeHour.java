/*
 * Extends the inherited event date picker with a switch that hides the hour and minute wheels, and
 * returns the picked time together with that choice. setHeadView shows only the time label and the
 * hour-switch row of the inherited head layout, hides the lunar and year rows, and wires the
 * switch to the isHideHour flag. On confirm it dismisses and hands the listener a Date built from
 * the millis of the inherited getDate().
 */
package com.elrolia.basic.dialog.picker.dialog.date;

import android.view.View;
import android.widget.CompoundButton;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.SwitchButton;
import com.elrolia.basic.dialog.picker.config.PickerConfig;

import java.util.Date;

/**
 * 精确到小时
 */
public class DateDialogTimeHour extends EventDialogStartTimeOfEvent {
    DateDialogTimeHourListener dateDialogTimeHourListener;
    /**
     * 是否显示小时 true - 不显示小时 false -显示小时
     */
    private boolean isHideHour;
    private View llLunarContainer;
    private View rlayoutIsDoubleBirthday;
    private View rlayoutIsShowYear;
    private View rlayoutIsShowHour;
    private SwitchButton sbIsShowHour;
    private View tvTime;

    /**
     * Creates the instance and applies the picker config through the inherited initialize before
     * it is shown.
     */
    public static EventDialogOfcsrq newIntance(PickerConfig pickerConfig) {
        DateDialogTimeHour dialog = new DateDialogTimeHour();
        dialog.initialize(pickerConfig);
        return dialog;
    }

    @Override
    protected void setHeadView(View headView) {
        super.setHeadView(headView);
        llLunarContainer = headView.findViewById(R.id.ll_lunar_container);
        rlayoutIsShowYear = headView.findViewById(R.id.rlayout_isShowYear);
        rlayoutIsShowHour = headView.findViewById(R.id.rlayout_isShowHour);
        rlayoutIsDoubleBirthday = headView.findViewById(R.id.rlayout_isDoubleBirthday);
        tvTime = headView.findViewById(R.id.tv_time);
        headView.findViewById(R.id.year_and_birthday).setVisibility(View.VISIBLE);
        llLunarContainer.setVisibility(View.GONE);

        tvTime.setVisibility(View.VISIBLE);
        rlayoutIsShowYear.setVisibility(View.GONE);
        // INVISIBLE rather than GONE hides the double-birthday row but keeps its space in the head
        // layout.
        rlayoutIsDoubleBirthday.setVisibility(View.INVISIBLE);
        rlayoutIsShowHour.setVisibility(View.VISIBLE);

        sbIsShowHour = (SwitchButton) headView.findViewById(R.id.sb_isShowHour);

        sbIsShowHour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isHideHour = isChecked;
                hour.setVisibility(isHideHour ? View.GONE : View.VISIBLE);
                minute.setVisibility(isHideHour ? View.GONE : View.VISIBLE);
            }
        });
        // Applies a flag set earlier through setIsHideHour to the switch; calling setIsHideHour
        // after the head view exists changes only the field, not the switch or the wheels.
        sbIsShowHour.setChecked(isHideHour);
    }

    public void setDateDialogTimeHourListener(DateDialogTimeHourListener dateDialogTimeHourListener) {
        this.dateDialogTimeHourListener = dateDialogTimeHourListener;
    }

    public void setIsHideHour(boolean isHideHour) {
        this.isHideHour = isHideHour;
    }

    @Override
    public void right() {
        dismiss();
        Date date = new Date();
        // Copies the picker's millis into a new Date; setDateDialogTimeHourListener must have been
        // called before the confirm button is pressed.
        date.setTime(getDate().getTimeInMillis());
        dateDialogTimeHourListener.right(isHideHour, date);
    }

    public interface DateDialogTimeHourListener {
        void right(boolean isHideHour, Date date);
    }
}
