/*
 * Drives up to five wheel views that let the user pick one entry from each of several string
 * lists, or a lunar year, month and day. The constructor takes the lists and starting indices from
 * a PickerConfig and hands them to initView. In plain mode, each wheel's change listener stores
 * the picked text and index and reports the index list through returnDate. In lunar mode, initView
 * turns the starting solar date into lunar wheel indices; scroll listeners on the year and month
 * wheels rebuild the month and day lists when scrolling ends, and getLunarTimeToCalendar turns the
 * picked wheels back into a solar Calendar.
 */
package com.elrolia.basic.dialog.picker;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.adapters.ArrayWheelAdapter;
import com.elrolia.basic.dialog.picker.config.PickerConfig;
import com.elrolia.basic.dialog.picker.utils.ChinaDate;
import com.elrolia.basic.dialog.picker.utils.LunarCalendar;
import com.elrolia.basic.dialog.picker.wheel.OnWheelChangedListener;
import com.elrolia.basic.dialog.picker.wheel.OnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OptionsWheel {

    /**
     * Selected index per wheel, in wheel order. It is the config's own list unless lunar setup
     * replaces it, and then the new list is also stored back into the config, so the config and
     * this class always read the same list.
     */
    private List<Integer> mAlPositions;
    private boolean isScrollAble = true;
    /**
     * Texts of the selected entries, filled only by the change listeners, so a wheel that was
     * never moved adds nothing to getStringSelect.
     */
    String first1 = "";
    String second = "";
    String third = "";
    String forth = "";
    String fifth = "";
    /**
     * In lunar mode this wheel shows the years and its index is read as the year minus 1900.
     */
    WheelView first;
    WheelView month;
    WheelView day;
    WheelView hour;
    WheelView minute;
    ArrayWheelAdapter mYearAdapter;
    ArrayWheelAdapter mMonthAdapter;
    ArrayWheelAdapter mDayAdapter;
    ArrayWheelAdapter mHourAdapter;
    ArrayWheelAdapter mMinuteAdapter;
    Context mContext;
    private final PickerConfig mPickerConfig1;

    /**
     * Plain-mode listener: each of the five follows the same pattern, keeping the entry text and
     * index for its own column before reporting the new positions.
     */
    OnWheelChangedListener yearListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            first1 = mAlContents.get(0).get(newValue);
            mAlPositions.set(0,newValue);
            returnDate();
        }
    };
    OnWheelChangedListener monthListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            second = mAlContents.get(1).get(newValue);
            mAlPositions.set(1,newValue);
            returnDate();
        }
    };

    OnWheelChangedListener dayListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            third = mAlContents.get(2).get(newValue);
            mAlPositions.set(2,newValue);
            returnDate();
        }
    };

    OnWheelChangedListener hourListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            forth = mAlContents.get(3).get(newValue);
            mAlPositions.set(3,newValue);
            returnDate();
        }
    };

    OnWheelChangedListener minuteListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            fifth = mAlContents.get(4).get(newValue);
            mAlPositions.set(4,newValue);

            returnDate();
        }
    };

    /**
     * One string list per wheel; the list count decides how many wheels stay visible.
     */
    private List<List<String>> mAlContents;
    private String mS = "";

    private int mYear;
    private int mMonth;
    private ArrayList<String> mAl;
    private List<List<String>> mAlLunar;
    /**
     * Chooses between plain option lists and the lunar date wheels; it is fixed by the
     * constructor.
     */
    public boolean isLunar = false;

    /* 农历年份滚动结束：刷新月份和日期列表 */
    OnWheelScrollListener lunarYearListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            int temper = wheel.getCurrentItem();
            first1 = mAlContents.get(0).get(temper);
            // Index 0 of the year list stands for 1900, matching the way getLunarTimeToCalendar
            // rebuilds the year.
            mYear = temper + 1900;
            mAlPositions.set(0,temper);
            ArrayList<String> months;
            months = ChinaDate.getMonths(mYear);
            // In lunar mode mAlContents and the config's mAlContents are the same list (set by
            // initView), so the config-side set calls below also update what mAlContents.get(2)
            // returns.
            mAlContents.set(1, months);
            mPickerConfig1.mAlContents.set(1,months);
            month.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mAlContents.get(1)));
            temper = month.getCurrentItem();
            // Keeps the month index at most 11, the last index of a twelve-entry list, when the
            // new year has no leap entry at the end.
            if (month.getCurrentItem() > 11){
                month.setCurrentItem(11);
            } else {
                month.setCurrentItem(temper);
            }
            int temper1;
            // Index mapping when a leap month exists, for example if leapMonth returns 4: index 3
            // is month 4, index 4 is leap month 4, index 5 is month 5. Below the leap index the
            // month is index plus 1, above it the month equals the index.
            if (ChinaDate.leapMonth(mYear) != 0) {
                if (month.getCurrentItem() > ChinaDate.leapMonth(mYear) - 1) {
                    // The check is against leapMonth, as the same test in
                    // getLunarTimeToCalendar flags index leapMonth as the leap month; both places
                    // must agree on which index is the leap entry.
                    if (month.getCurrentItem() == ChinaDate.leapMonth(mYear)) {
                        ArrayList<String> lunarDays;
                        lunarDays = ChinaDate.getLunarDays(ChinaDate.leapDays(mYear));
                        mPickerConfig1.mAlContents.set(2, lunarDays);
                        day.setViewAdapter(new ArrayWheelAdapter<String>(
                                mContext, mAlContents.get(2)));
                        temper1 = ChinaDate.leapDays(mYear);
                    } else {
                        ArrayList<String> lunarDays;
                        lunarDays = ChinaDate.getLunarDays(ChinaDate.monthDays(mYear, month.getCurrentItem()));
                        mPickerConfig1.mAlContents.set(2, lunarDays);
                        day.setViewAdapter(new ArrayWheelAdapter<String>(
                                mContext, mAlContents.get(2)));
                        temper1 = ChinaDate.monthDays(mYear, month.getCurrentItem());
                    }
                } else {
                    ArrayList<String> lunarDays;
                    lunarDays = ChinaDate.getLunarDays(ChinaDate.monthDays(mYear, month.getCurrentItem() + 1));
                    mPickerConfig1.mAlContents.set(2, lunarDays);
                    day.setViewAdapter(new ArrayWheelAdapter<String>(
                            mContext, mAlContents.get(2)));
                    temper1 = ChinaDate.monthDays(mYear, month.getCurrentItem() + 1);
                }
            } else {
                ArrayList<String> lunarDays;
                lunarDays = ChinaDate.getLunarDays(ChinaDate.monthDays(mYear, month.getCurrentItem() + 1));
                mPickerConfig1.mAlContents.set(2, lunarDays);
                day.setViewAdapter(new ArrayWheelAdapter<String>(mContext,
                        mAlContents.get(2)));
                temper1 = ChinaDate.monthDays(mYear, month.getCurrentItem() + 1);
            }
            // Pulls the day back inside the new month; for example, day index 29 (the 30th) in a
            // 29-day month gives temper1 29, so the wheel and stored position become 28.
            if (day.getCurrentItem() > temper1 - 1) {
                day.setCurrentItem(temper1 - 1);
                mAlPositions.set(2,temper1 - 1);
            }
        }
    };

    OnWheelScrollListener lunarMonthListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Same rebuild as the year listener, but the year stays as mYear and only the month
            // changed.
            int temper = month.getCurrentItem();
            second = mAlContents.get(1).get(temper);
            mAlPositions.set(1,temper);
            mMonth = temper ;

            int temper1;
            if (ChinaDate.leapMonth(mYear) != 0) {
                if (month.getCurrentItem() > ChinaDate.leapMonth(mYear) - 1) {
                    if (month.getCurrentItem() == ChinaDate.leapMonth(mYear)) {
                        ArrayList<String> lunarDays;
                        lunarDays = ChinaDate.getLunarDays(ChinaDate.leapDays(mYear));
                        mPickerConfig1.mAlContents.set(2, lunarDays);
                        day.setViewAdapter(new ArrayWheelAdapter<String>(
                                mContext, mAlContents.get(2)));
                        temper1 = ChinaDate.leapDays(mYear);
                    } else {
                        ArrayList<String> lunarDays;
                        lunarDays = ChinaDate.getLunarDays(ChinaDate.monthDays(mYear, month.getCurrentItem()));
                        mPickerConfig1.mAlContents.set(2, lunarDays);
                        day.setViewAdapter(new ArrayWheelAdapter<String>(
                                mContext, mAlContents.get(2)));
                        temper1 = ChinaDate.monthDays(mYear, month.getCurrentItem());
                    }
                } else {
                    ArrayList<String> lunarDays;
                    lunarDays = ChinaDate.getLunarDays(ChinaDate.monthDays(mYear, month.getCurrentItem() + 1));
                    mPickerConfig1.mAlContents.set(2, lunarDays);
                    day.setViewAdapter(new ArrayWheelAdapter<String>(
                            mContext, mAlContents.get(2)));
                    temper1 = ChinaDate.monthDays(mYear, month.getCurrentItem() + 1);
                }
            } else {
                ArrayList<String> lunarDays;
                lunarDays = ChinaDate.getLunarDays(ChinaDate.monthDays(mYear, month.getCurrentItem() + 1));
                mPickerConfig1.mAlContents.set(2, lunarDays);
                day.setViewAdapter(new ArrayWheelAdapter<String>(mContext,
                        mAlContents.get(2)));
                temper1 = ChinaDate.monthDays(mYear, month.getCurrentItem() + 1);
            }
            if (day.getCurrentItem() > temper1 - 1) {
                day.setCurrentItem(temper1 - 1);
                mAlPositions.set(2,temper1 - 1);
            }
        }
    };

    /**
     * Only records the day; lunar listeners never call returnDate, so the callback is not told
     * about lunar changes.
     */
    OnWheelChangedListener lunarDayListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            third = mAlContents.get(2).get(newValue);
            mAlPositions.set(2,newValue);
            day.setCurrentItem(mAlPositions.get(2));
        }
    };

    /**
     * A lunar picker with no starting positions defaults to indices 1, 0, 0, which initView reads
     * as the solar date 1992-01-01.
     */
    public OptionsWheel(View view, PickerConfig pickerBuilder,boolean isLunar) {
        this.mPickerConfig1 = pickerBuilder;
        this.isLunar = isLunar;

        mContext = view.getContext();
        mAlContents = mPickerConfig1.mAlContents;
        mAlPositions = mPickerConfig1.mAlPositions;
        isScrollAble = mPickerConfig1.isScrollAble;

        if(mAlPositions.size() == 0 && isLunar){
            mAlPositions = new ArrayList<>();
            mAlPositions.add(1);
            mAlPositions.add(0);
            mAlPositions.add(0);
        }

        Log.w("??--aa","OptionsWheel: "+mAlContents.size());
        initialize(view);
    }


    /**
     * Joins the selected texts with no separator; for example, with only the first and second
     * wheels moved to "A" and "B" the result is "AB".
     */
    public String getStringSelect(){
        return first1+second+third+forth+fifth;
    }

    /**
     * Returns the live list, not a copy, so later wheel changes show up in a list obtained
     * earlier.
     */
    public List<Integer> getPositionSelect(){
        return mAlPositions;
    }

    public void initialize(View view) {
        initView(view);
    }

    void initView(View view) {
        first = (WheelView) view.findViewById(R.id.year2);
        month = (WheelView) view.findViewById(R.id.month2);
        day = (WheelView) view.findViewById(R.id.day2);
        hour = (WheelView) view.findViewById(R.id.hour2);
        minute = (WheelView) view.findViewById(R.id.minute2);

        // A disabled wheel still shows its lists and starting indices; only the enabled flag
        // changes.
        if(isScrollAble){
            first.setEnabled(true);
            month.setEnabled(true);
            day.setEnabled(true);
            hour.setEnabled(true);
            minute.setEnabled(true);
        }else {
            first.setEnabled(false);
            month.setEnabled(false);
            day.setEnabled(false);
            hour.setEnabled(false);
            minute.setEnabled(false);
        }
        try{
            // Hides the wheels past the number of lists; a count of 0 or more than 4 hides
            // nothing.
            switch (mAlContents.size()){
                case 1:
                    month.setVisibility(View.GONE);
                    day.setVisibility(View.GONE);
                    hour.setVisibility(View.GONE);
                    minute.setVisibility(View.GONE);
                    break;
                case 2:
                    day.setVisibility(View.GONE);
                    hour.setVisibility(View.GONE);
                    minute.setVisibility(View.GONE);
                    break;
                case 3:
                    hour.setVisibility(View.GONE);
                    minute.setVisibility(View.GONE);
                    break;
                case 4:
                    minute.setVisibility(View.GONE);
                    break;
            }

        }catch (Exception e){
            Log.w("??--aa","1"+e.toString());
        }

        if (!isLunar) {
            // With fewer than five lists, the get for the first missing index throws and the catch
            // logs it, so the wheels after it, already hidden, get no adapter or listener. Each
            // position index must be valid for its list.
            try{
                first.setViewAdapter(new ArrayWheelAdapter<>(mContext,mAlContents.get(0)));
                first.setCurrentItem(mAlPositions.get(0));
                first.addChangingListener(yearListener);
                month.setViewAdapter(new ArrayWheelAdapter<>(mContext,mAlContents.get(1)));
                month.setCurrentItem(mAlPositions.get(1));
                month.addChangingListener(monthListener);
                day.setViewAdapter(new ArrayWheelAdapter<>(mContext,mAlContents.get(2)));
                day.setCurrentItem(mAlPositions.get(2));
                day.addChangingListener(dayListener);
                hour.setViewAdapter(new ArrayWheelAdapter<>(mContext,mAlContents.get(3)));
                hour.setCurrentItem(mAlPositions.get(3));
                hour.addChangingListener(hourListener);
                minute.setViewAdapter(new ArrayWheelAdapter<>(mContext,mAlContents.get(4)));
                minute.setCurrentItem(mAlPositions.get(4));
                minute.addChangingListener(minuteListener);
            }catch (Exception e){
                Log.w("??--aa","2"+e.toString());
            }
        } else { // 农历
            ArrayList<String> years = ChinaDate.getYears(1900, 2050);
            // The solar year is rebuilt as position 0 plus 1991, so this path assumes the solar
            // year wheel starts at 1991; the month and day indices are both made 1-based.
            int[] chinaDate = LunarCalendar.solarToLunar(mAlPositions.get(0) + 1991, mAlPositions.get(1) + 1,mAlPositions.get(2) + 1);
            // The month list and day list are built for the lunar year of the starting date.
            ArrayList<String> months = ChinaDate.getMonths(chinaDate[0]);
            ArrayList<String> lunna;
            // The day list is sized by the selected month, using the leap month's day count only
            // when the date falls in the leap month.
            if (ChinaDate.leapMonth(chinaDate[0]) == 0 || chinaDate[3] != 1) {
                lunna = ChinaDate.getLunarDays(ChinaDate.monthDays(chinaDate[0], chinaDate[1])) ;
            } else {
                lunna = ChinaDate.getLunarDays(ChinaDate.leapDays(chinaDate[0]));
            }
            // Turns the lunar year into a year-wheel index, for example 1992 becomes 92.
            chinaDate[0] -= 1900;
            ArrayList<Integer> al = new ArrayList<>();
            int leapOfYear = ChinaDate.leapMonth(chinaDate[0] + 1900);
            // chinaDate[3] == 1 is treated as the leap flag. Example with leap month 4: lunar
            // month 5 gives index 5, leap month 4 gives index 4, ordinary month 4 gives index 3.
            int monthIndex = chinaDate[1] - 1;
            if (leapOfYear != 0 && (chinaDate[1] > leapOfYear
                    || (chinaDate[1] == leapOfYear && chinaDate[3] == 1))) {
                monthIndex++;
            }
            for (int i = 0; i < chinaDate.length; i++) {
                al.add(chinaDate[0]);
                al.add(monthIndex);
                al.add(chinaDate[2] - 1);
            }
            // The wheels read entries 0 to 2 of this list as the year, month and day indices.
            mAlPositions = al;
            mPickerConfig1.mAlPositions = al;
            mAlLunar = new ArrayList<>();
            mAlLunar.add(years);
            mAlLunar.add(months);
            mAlLunar.add(lunna);
            // From here the config and this class share one content list, which the lunar
            // listeners edit in place.
            mAlContents = mAlLunar;
            mPickerConfig1.mAlContents = mAlLunar;

            mYear = chinaDate[0] + 1900;

            first.setViewAdapter(new ArrayWheelAdapter<>(mContext,mAlContents.get(0)));
            first.setCurrentItem(mAlPositions.get(0));
            // Year and month use scroll listeners so their rebuild waits for the end of scrolling;
            // the day uses a change listener because nothing depends on it.
            first.addScrollingListener(lunarYearListener);

            mMonth = mAlPositions.get(1);
            month.setViewAdapter(new ArrayWheelAdapter<>(mContext,mAlContents.get(1)));
            month.setCurrentItem(mAlPositions.get(1));
            month.addScrollingListener(lunarMonthListener);

            day.setViewAdapter(new ArrayWheelAdapter<>(mContext,mAlContents.get(2)));
            day.setCurrentItem(mAlPositions.get(2));
            day.addChangingListener(lunarDayListener);
            // Lunar mode shows only year, month and day.
            minute.setVisibility(View.GONE);
            hour.setVisibility(View.GONE);
        }
    }

    /**
     * Moves the lunar wheels to the given solar date and rebuilds the month and day lists for it;
     * in plain mode it does nothing. It does not update the selected texts or call returnDate.
     */
    public void setNewDate(Calendar calendar) {
        if (isLunar) {
            int[] chinseDate;
            chinseDate = LunarCalendar.solarToLunar(calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DAY_OF_MONTH)) ;

            chinseDate[0] -= 1900;
            ArrayList<Integer> al = new ArrayList<>();
            al.add(chinseDate[0]);
            chinseDate[1] = chinseDate[1] - 1;
            // True when the year has a leap month. With leap month 4, zero-based month 4 (month 5)
            // becomes index 5, leap month 4 (zero-based 3 with the leap flag) becomes index 4, and
            // ordinary month 4 stays index 3.
            if (ChinaDate.leapMonth(chinseDate[0] + 1900) - 1 != -1) {
                if (chinseDate[1] > ChinaDate.leapMonth(chinseDate[0] + 1900) - 1) {
                    al.add(chinseDate[1] + 1);
                } else if (chinseDate[1] == ChinaDate.leapMonth(chinseDate[0] + 1900) - 1
                        && chinseDate[3] == 1) {
                    al.add(chinseDate[1] + 1);
                } else {
                    al.add(chinseDate[1]);
                }
            } else {
                al.add(chinseDate[1]);
            }
            al.add(chinseDate[2] - 1);
            this.mAlPositions = al;
            mPickerConfig1.mAlPositions = al;
            mYear = mAlPositions.get(0) + 1900;
            first.setCurrentItem(mAlPositions.get(0));

            mMonth = mAlPositions.get(1);
            ArrayList<String> months= ChinaDate.getMonths(chinseDate[0] + 1900);
            mPickerConfig1.mAlContents.set(1,months);
            mAlContents.set(1,months);
            month.setViewAdapter(new ArrayWheelAdapter<>(mContext,mAlContents.get(1)));
            month.setCurrentItem(mAlPositions.get(1));

            ArrayList<String> lunnaR = new ArrayList<>();
            if (ChinaDate.leapMonth(chinseDate[0] + 1900) == 0 || chinseDate[3] != 1) {
                // chinseDate[1] was made zero-based above, so 1 is added back for monthDays.
                lunnaR = ChinaDate.getLunarDays(ChinaDate.monthDays(chinseDate[0] + 1900, chinseDate[1] + 1)) ;
            } else {
                lunnaR = ChinaDate.getLunarDays(ChinaDate.leapDays(chinseDate[0] + 1900));
            }
            mAlContents.set(2,lunnaR);
            mPickerConfig1.mAlContents.set(2,lunnaR);
            day.setViewAdapter(new ArrayWheelAdapter<>(mContext,mAlContents.get(2)));
            day.setCurrentItem(mAlPositions.get(2));
        }
    }

    /**
     * Reverses the wheel index mapping and converts to a solar date. With leap month 4: index 2
     * gives month 3, index 4 gives leap month 4, index 6 gives month 6. Returns null when the
     * picker is not lunar.
     */
    public Calendar getLunarTimeToCalendar() {
        if (isLunar) {
            StringBuffer sb = new StringBuffer();
            int year = first.getCurrentItem() + 1900;
            int monthOfYear = 0;
            int dayOfMonth = day.getCurrentItem() + 1;
            boolean isLeapMonth = false;
            if (!(ChinaDate.leapMonth(year) == 0)) {
                if (month.getCurrentItem() + 1 - ChinaDate.leapMonth(year) > 0) {
                    if (month.getCurrentItem() + 1 - ChinaDate.leapMonth(year) == 1) {
                        monthOfYear = month.getCurrentItem();
                        isLeapMonth = true;
                    } else {
                        monthOfYear = month.getCurrentItem();
                    }
                } else {
                    monthOfYear = month.getCurrentItem() + 1;
                }
            } else {
                monthOfYear = month.getCurrentItem() + 1;
            }
            Log.w("woRNMMP","year"+year+
                    "monthNum"+monthOfYear
                    +"dayNum"+dayOfMonth
                    +"isLeapMonth"+isLeapMonth + "  ChinaDate.leapMonth(year) == "+ChinaDate.leapMonth(year));
            int[] solar = LunarCalendar.lunarToSolar(year, monthOfYear, dayOfMonth, isLeapMonth);
            Calendar now = Calendar.getInstance();
            // Clearing first leaves seconds and milliseconds at zero, so the result is midnight on
            // the solar date.
            now.clear();
            now.set(Calendar.YEAR, solar[0]);
            // Calendar months are zero-based, while the converted month is used as one-based.
            now.set(Calendar.MONTH, solar[1] - 1);
            now.set(Calendar.DATE, solar[2]);
            now.set(Calendar.HOUR_OF_DAY, 0);
            now.set(Calendar.MINUTE, 0);
            return now;
        }
        return null;
    }

    /**
     * Reports the live position list with a null first argument; only the plain-mode change
     * listeners call it, and nothing happens when no callback is set.
     */
    public void returnDate(){
        if(mPickerConfig1.mOptionsCallBack!=null){
            mPickerConfig1.mOptionsCallBack.onDateSet(null, this.getPositionSelect());
        }
    }




}
