/*
 * Shows a date picker dialog whose wheels are a DateSelectorView, optionally topped by a "hide
 * year" switch row, and reports the chosen date to an OnLunarDateSetListener. initView builds the
 * views, then initData sets up the wheels from the config and the lunar mode. The switch and the
 * base dialog's lunar, solar and today actions then change the wheels in place. On confirm,
 * onDateSelected reads the wheels' date and sends it twice: as a Date with the hide-year flag, and
 * as year, month and day texts that hold lunar values in lunar mode.
 */
package com.elrolia.basic.calendardialog.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrolia.basic.calendardialog.bean.LunarEntity;
import com.elrolia.basic.calendardialog.bean.SolarEntity;
import com.elrolia.basic.calendardialog.utils.LunarSolarConverter;
import com.elrolia.basic.calendardialog.utils.LunnarSolarConfig;
import com.elrolia.basic.calendardialog.views.DateSelectorView;
import com.elrolia.basic.dialog.picker.SwitchButton;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;
import com.elrolia.basic.utils.TimeUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Year / month / day picker dialog, solar or lunar; the wheels are a DateSelectorView. With the
 * config's hide-year selector the year can be left out (e.g. for a birthday).
 */
public class DateSelectorDialog extends BaseLunnarSolarDialog {

    /**
     * Created in initView and used by every later method, so initView must run before initData or
     * any setter.
     */
    private DateSelectorView dateSelectorView;
    /**
     * Stays null when the config turns the selector row off.
     */
    private SwitchButton hideYearSb;
    /**
     * Sent to the listener as the hide-year flag; it starts from the config's pane setting and
     * then follows the switch.
     */
    private boolean isHideYear;

    public DateSelectorDialog(@NonNull Context context, LunnarSolarConfig config, OnLunarDateSetListener listener) {
        super(context, config, listener);
    }

    @Override
    public int getContent() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (config.isShowHideYearSelector()) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
            // 16dp converted to pixels for this screen; the label's right gap is half of it.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
            row.setPadding(padding, 0, padding, 0);
            TextView label = new TextView(context);
            label.setText("忽略年份");
            label.setTextColor(0xFF666666);
            label.setPadding(0, 0, padding / 2, 0);
            hideYearSb = new SwitchButton(context);
            // Starts in the same state that initData copies into isHideYear, so the switch and the
            // flag agree.
            hideYearSb.setChecked(config.isShowHideYearPane());
            hideYearSb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    setHideYear(isChecked);
                }
            });
            row.addView(label);
            row.addView(hideYearSb);
            content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        dateSelectorView = new DateSelectorView(context);
        content.addView(dateSelectorView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        getContentLayout().addView(content);
    }

    @Override
    protected void initData() {
        // The wheels get the config and listener first; lunar mode is switched on afterwards, and
        // only when the dialog is lunar.
        dateSelectorView.initlazation(config, listener);
        if (isLunnar) {
            dateSelectorView.setLunar(true);
        }
        isHideYear = config.isShowHideYearPane();
        // Passes setDialogToday whether the config's start time falls on today.
        setDialogToday(TimeUtils.isToday(config.getCurrentTime()));
    }

    private void setHideYear(boolean hideYear) {
        isHideYear = hideYear;
        dateSelectorView.setHideYear(hideYear);
    }

    /**
     * The lunar date the dialog opens on when the year is hidden, as year, month, day texts.
     */
    public void setYmd(String year, String month, String day) {
        dateSelectorView.setYmd(year, month, day);
    }

    @Override
    public void setCurrentTime(long milliseconds) {
        dateSelectorView.setCurrentTime(milliseconds);
        // Moving the wheels to another time also re-evaluates whether the dialog shows today.
        setDialogToday(TimeUtils.isToday(milliseconds));
    }

    @Override
    protected void onDateSelected() {
        // With no listener there is nothing to report, so the date is not even read.
        if (listener == null) {
            return;
        }
        Date date = dateSelectorView.getCurrentSelectedDate();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String year, month, day;
        boolean isLeap = false;
        if (isLunnar) {
            // Calendar months run 0 to 11, hence the +1; for example February gives MONTH 1 and
            // month 2. SolarEntity takes day, month, year in that order.
            LunarEntity lunar = LunarSolarConverter.SolarToLunar(new SolarEntity(calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)));
            isLeap = lunar.isleap;
            year = String.valueOf(lunar.lunarYear);
            month = String.valueOf(lunar.lunarMonth);
            day = String.valueOf(lunar.lunarDay);
        } else {
            year = String.valueOf(calendar.get(Calendar.YEAR));
            month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
            day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        }
        // Both callbacks fire on each confirm; isLeap stays false in solar mode.
        listener.onDateSet(null, date, isLunnar, isHideYear, false);
        listener.onDateSetBirthday(null, date, isLunnar, isLeap, false, year, month, day);
    }

    @Override
    protected void updateLunarCalendar() {
        dateSelectorView.setLunar(true);
    }

    @Override
    protected void updateGregorianCalendar() {
        dateSelectorView.setLunar(false);
    }

    @Override
    protected void updateTodayCalendar() {
        // Jumps to now, then re-applies the current lunar or solar mode to the wheels.
        dateSelectorView.setCurrentTime(System.currentTimeMillis());
        dateSelectorView.setLunar(isLunnar);
        setDialogToday(true);
    }
}
