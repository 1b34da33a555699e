/*
 * Supplies wheel labels for consecutive solar days in a range, with each day shown by its lunar
 * day name. The constructor reads entries 0 and 1 of the list as the first and last day and sets
 * count to the inclusive number of days between them. getItemText adds the row index to that first
 * day, converts the resulting solar date to lunar and formats only the lunar day. When hideYear is
 * set, the wheel instead has a fixed 30 rows, and rows past the real range are named by their
 * position.
 */
package com.elrolia.basic.calendardialog.viewadapters;

import android.content.Context;
import android.text.TextUtils;

import com.elrolia.basic.calendardialog.bean.LunarEntity;
import com.elrolia.basic.calendardialog.bean.LunnarSolarDate;
import com.elrolia.basic.calendardialog.bean.SolarEntity;
import com.elrolia.basic.calendardialog.utils.LunarSolarConverter;
import com.elrolia.basic.dialog.picker.adapters.AbstractWheelTextAdapter;
import com.elrolia.basic.utils.Lunar;

import java.util.Calendar;
import java.util.List;

public class LunnarDayAdapter extends AbstractWheelTextAdapter {

    private List<LunnarSolarDate> dates;
    private int count;
    private String unit;
    /**
     * calendarStart holds the range's first day and is never moved after construction.
     * calendarTemp is scratch that getItemText resets from calendarStart on every call.
     */
    private Calendar calendarStart, calendarTemp;
    private boolean isLeep;
    private boolean hideYear;

    public LunnarDayAdapter(Context context, List<LunnarSolarDate> dates, String unit) {
        super(context);
        this.dates = dates;
        this.unit = unit;

        calendarStart = Calendar.getInstance();
        // Only the year, month and day fields are set, so the time of day stays at whatever
        // getInstance returned. Solar months are 1-based while Calendar.MONTH is 0-based, hence
        // the -1.
        calendarStart.set(Calendar.YEAR, dates.get(0).getSolar().solarYear);
        calendarStart.set(Calendar.MONTH, dates.get(0).getSolar().solarMonth - 1);
        calendarStart.set(Calendar.DAY_OF_MONTH, dates.get(0).getSolar().solarDay);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.YEAR, dates.get(1).getSolar().solarYear);
        endCalendar.set(Calendar.MONTH, dates.get(1).getSolar().solarMonth - 1);
        endCalendar.set(Calendar.DAY_OF_MONTH, dates.get(1).getSolar().solarDay);
        // The +1 makes the span inclusive: the same start and end day gives count 1, and two
        // consecutive days give 2.
        count = LunarSolarConverter.daysBetween(calendarStart.getTime(), endCalendar.getTime()) + 1;
        calendarTemp = Calendar.getInstance();
    }

    @Override
    protected CharSequence getItemText(int index) {
        String result = "";
        // An index outside 0..count-1 skips the conversion and leaves result empty.
        if (index >= 0 && index < count) {
            calendarTemp.setTime(calendarStart.getTime());
            calendarTemp.add(Calendar.DAY_OF_MONTH, index);
            SolarEntity solarEntity = new SolarEntity();
            solarEntity.solarYear = calendarTemp.get(Calendar.YEAR);
            solarEntity.solarMonth = calendarTemp.get(Calendar.MONTH) + 1;
            solarEntity.solarDay = calendarTemp.get(Calendar.DAY_OF_MONTH);

            LunarEntity lunarEntity = LunarSolarConverter.SolarToLunar(solarEntity);
            result = Lunar.getChinaDayString(lunarEntity.lunarDay);
        }

        // With hideYear, an empty result falls back to the row position. For example, index 29
        // past the range becomes the name for lunar day 30.
        if (hideYear && TextUtils.isEmpty(result)) {
            return Lunar.getChinaDayString(index + 1);
        }

        return result;
    }

    public void setLunar(boolean isLeep) {
        this.isLeep = isLeep;
    }

    @Override
    public int getItemsCount() {
        // In hideYear mode the row count ignores the real range length.
        return hideYear ? 30 : count;
    }

    public void setHideYear(boolean hideYear) {
        this.hideYear = hideYear;
    }
}
