/*
 * Lists lunar months, one wheel row per entry of a list of lunar/solar date pairs. Each row is
 * labelled with the Chinese month name, with a "闰" prefix when the entry is a leap month.
 * getMonthCacheByKey and getMonthPositionByCache convert between a row index and that label text,
 * so a chosen month can be stored as text and found again in a new list.
 */
package com.elrolia.basic.calendardialog.viewadapters;

import android.content.Context;

import com.elrolia.basic.calendardialog.bean.LunarEntity;
import com.elrolia.basic.calendardialog.bean.LunnarSolarDate;
import com.elrolia.basic.dialog.picker.adapters.AbstractWheelTextAdapter;
import com.elrolia.basic.utils.Lunar;

import java.util.List;

public class LunnarMonthAdapter extends AbstractWheelTextAdapter {
    private List<LunnarSolarDate> dates;
    private String unit;

    public LunnarMonthAdapter(Context context, List<LunnarSolarDate> dates, String unit) {
        super(context);
        this.dates = dates;
        this.unit = unit;
    }

    @Override
    protected CharSequence getItemText(int index) {
        LunarEntity lunarEntity = dates.get(index).getLunnar();
        String result = Lunar.getChinaMonth(lunarEntity.lunarMonth);
        return lunarEntity.isleap ? "闰" + result
                : result;
    }

    @Override
    public int getItemsCount() {
        return dates == null ? 0 : dates.size();
    }

    /**
     * An index past the end is clamped to the last entry. With an empty list, dates.get(-1)
     * throws.
     */
    public LunnarSolarDate getItem(int index) {
        return dates.size() > index ? dates.get(index) : dates.get(dates.size() - 1);
    }

    /**
     * Builds the same label as getItemText, but returns an empty string instead of throwing for an
     * index past the end.
     */
    public String getMonthCacheByKey(int index) {
        if (index >= dates.size()) {
            return "";
        }
        LunarEntity lunarEntity = dates.get(index).getLunnar();
        String result = Lunar.getChinaMonth(lunarEntity.lunarMonth);
        return lunarEntity.isleap
                ? "闰" + result : result;
    }

    /**
     * Scans the rows in order and returns the index of the first row whose label matches, or -1.
     * When the plain month name matches an entry marked leap, the scan stops with -1. For example,
     * a list [leap 4, 4] searched with the plain month-4 name returns -1, while "闰" plus that name
     * returns 0.
     */
    public int getMonthPositionByCache(String monthStr) {
        int i = 0, j = -1;
        for (LunnarSolarDate date : dates) {
            LunarEntity lunarEntity = date.getLunnar();
            String result = Lunar.getChinaMonth(lunarEntity.lunarMonth);
            if (result.equals(monthStr)) {
                j = lunarEntity.isleap ? -1 : i;
                break;
            }
            if (lunarEntity.isleap && ("闰" + result).equals(monthStr)) {
                j = i;
                break;
            }
            i++;
        }
        return j;
    }
}
