/*
 * Gives one wheel row per day from start to end inclusive, labelled with a full solar or lunar
 * date. The year part is dropped for the current year, and rows for today and tomorrow get their
 * own labels. The constructor fixes count once through setCurrentYear. getItemText offsets from
 * calendarStartDate and reuses calendarStart as scratch, which getCalendarStart exposes.
 */
package com.elrolia.basic.calendardialog.viewadapters;

import android.content.Context;

import com.elrolia.basic.calendardialog.bean.LunarEntity;
import com.elrolia.basic.calendardialog.bean.SolarEntity;
import com.elrolia.basic.calendardialog.utils.LunarSolarConverter;
import com.elrolia.basic.dialog.picker.adapters.AbstractWheelTextAdapter;
import com.elrolia.basic.utils.Lunar;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.calendar.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class YearMonthDayAdapter extends AbstractWheelTextAdapter {

    private final Date start, end;
    private int count;
    private Calendar endCurrent, calendarStart;
    private Date calendarStartDate;
    private SimpleDateFormat dateFormat;
    private boolean isLunnar;
    public int temp;

    public YearMonthDayAdapter(Context context, long end,
                               long start, String monthU, String dayU, String yearU) {
        super(context);
        this.start = new Date(start);
        this.end = new Date(end);
        endCurrent = Calendar.getInstance();
        calendarStart = Calendar.getInstance();
        calendarStartDate = this.start;
        calendarStart.setTime(calendarStartDate);

        // endCurrent is fixed to the overall end, so setCurrentYear always counts the full span.
        endCurrent.setTime(this.end);

        setCurrentYear();
        dateFormat = new SimpleDateFormat("yyyy" + yearU + "M" + monthU + "d" + dayU);
    }

    public void setCurrentYear() {
        // Inclusive count: a start and end two days apart give 3 rows.
        count = LunarSolarConverter.daysBetween(calendarStartDate, endCurrent.getTime()) + 1;
        notifyDataInvalidatedEvent();
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < getItemsCount()) {
            calendarStart.setTime(calendarStartDate);
            calendarStart.add(Calendar.DATE, index);
            String result = "";
            if (isLunnar) {
                SolarEntity solarEntity = new SolarEntity();
                solarEntity.solarYear = calendarStart.get(Calendar.YEAR);
                solarEntity.solarMonth = calendarStart.get(Calendar.MONTH) + 1;
                solarEntity.solarDay = calendarStart.get(Calendar.DATE);

                LunarEntity lunarEntity = LunarSolarConverter.SolarToLunar(solarEntity);
                String text = Lunar.getChinaMonthDayString(lunarEntity.lunarMonth,
                        lunarEntity.lunarDay);
                text = lunarEntity.isleap ? "闰" + text
                        : text;
                // Lunar labels are prefixed with the lunar year and "年". The prefix is cut off
                // after "年" when that lunar year matches the year Lunar.getDate reports for now.
                result = lunarEntity.lunarYear + "年" + text;
                Calendar declare = Calendar.getInstance();
                int year = Lunar.getDate(declare)[0];
                if (year == lunarEntity.lunarYear) {
                    result = result.substring(result.indexOf("年") + 1);
                }
            } else {
                result =  dateFormat.format(calendarStart.getTime());
                // In the current solar year, the label is re-formatted as "M月d日" without the year.
                if (DateUtil.isCurrentYear(calendarStart.getTimeInMillis())) {//是今年，返回几月 几号
                    result = DateUtil.dateFormat(String.valueOf(calendarStart.getTimeInMillis()),"M月d日");
                }
            }
            // Only solar rows are replaced by the today label. Lunar rows keep their date.
            if(!isLunnar && TimeUtils.isToady(calendarStart.getTimeInMillis())){ //是今天
                result = "今天";
            }
            //是否为明天
            calendarStart.add(Calendar.DATE, -1);
            if(TimeUtils.isToady(calendarStart.getTimeInMillis())){ //明天
                if(isLunnar){
                    result = result.substring(result.indexOf("年") + 1);
                }else {
                    result = " 明天";
                }
            }
            return result;
        }

        // An index outside the range gives null.
        return null;
    }
    @Override
    public int getItemsCount() {
        return count;
    }

    /**
     * Changing mode only changes how rows are labelled. count and calendarStartDate stay the same.
     */
    public void setIsLunnar(boolean isLunnar) {
        this.isLunnar = isLunnar;
        notifyDataInvalidatedEvent();
    }

    public Calendar getCalendarStart() {
        return calendarStart;
    }

    public Date getStart() {
        return calendarStartDate;
    }
}
