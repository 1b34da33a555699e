/*
 * A date-and-time picker dialog: one wheel picks a day between the config's minimum and maximum
 * times, and two cyclic wheels pick the hour and minute, and the combined moment goes to the
 * listeners on confirm. The day wheel index counts days from the day adapter's start, and
 * getCurrentDate joins it with the hour and minute wheels. In notify mode
 * (config.isShowHideNotify) the hour and minute wheels on the minimum day are rebuilt to start at
 * the hour and minute captured in initView, so their indexes become offsets. The scroll listeners,
 * updateHourMin, notifyMin and notifyHM share maxHour, maxMin, currentHour and currentMin to keep
 * those adapters and positions in step. initView must run before initData, which wires the day
 * wheel that initView looks up, and setMonthDay must have stored setDate before the day wheel is
 * scrolled.
 */
package com.elrolia.basic.calendardialog.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.calendardialog.bean.LunarEntity;
import com.elrolia.basic.calendardialog.utils.LunarSolarConverter;
import com.elrolia.basic.calendardialog.utils.LunnarSolarConfig;
import com.elrolia.basic.calendardialog.viewadapters.YearMonthDayAdapter;
import com.elrolia.basic.dialog.picker.SwitchButton;
import com.elrolia.basic.dialog.picker.adapters.AbstractWheelTextAdapter;
import com.elrolia.basic.dialog.picker.adapters.NumericWheelAdapter;
import com.elrolia.basic.dialog.picker.dialog.date.DateDialogTimeHour;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;
import com.elrolia.basic.dialog.picker.wheel.OnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;
import com.elrolia.basic.utils.Lunar;
import com.elrolia.basic.utils.TimeUtils;

import java.util.Calendar;
import java.util.Date;

public class DateYmdHmDialog extends BaseLunnarSolarDialog {

    private WheelView yearMonthDay, timeHour, timeMin;

    private YearMonthDayAdapter monthDayAdapter;

    private Calendar truelyCurrentDay;//不随滑动而存在的真实时间

    private NumericWheelAdapter mYearAdapter;

    /**
     * The last time passed to setMonthDay; updateHourMin and notifyMin compare the selected day
     * against it and can take their hour and minute limits from it.
     */
    private Calendar setDate;

    private LinearLayout hmLl;
    private TextView hmTv;
    private boolean isHideHM;//是否隐藏时分

    /**
     * Cache of the moment computed when switching between lunar and Gregorian display.
     */
    private LunarEntity currentLunnar;

    private TextView weekTv;

    private String[] arraysHour;
    private String[] arraysMin;

    private AbstractWheelTextAdapter hourAdapter;
    private AbstractWheelTextAdapter minAdapter;

    private DateDialogTimeHour.DateDialogTimeHourListener timeHourListener;

    private SwitchButton hmSelector;
    private SwitchButton sbNotify;

    private Calendar currentDate;

    /**
     * Item counts of the hour and minute adapters when a day-wheel scroll starts; updateHourMin
     * uses a count below 24 or 60 to tell that the wheel had been shortened and its stored
     * position was an offset.
     */
    private int shotHourTime;
    private int shotMinTime;

    /**
     * View shown while the notify switch is off and hidden while it is on.
     */
    private View markView;

    public DateYmdHmDialog(@NonNull Context context, LunnarSolarConfig config, OnLunarDateSetListener listener) {
        super(context, config, listener);
    }

    @Override
    public int getContent() {
        return R.layout.dialog_date_ymd_hm;
    }

    @Override
    protected void initData() {
        initYearMonthDay();
    }

    @Override
    protected void initView() {
        super.initView();
        yearMonthDay = (WheelView) findViewById(R.id.year_month_date);
        timeHour = (WheelView) findViewById(R.id.hour_end);
        timeMin = (WheelView) findViewById(R.id.min_end);
        weekTv = (TextView) findViewById(R.id.tv_week);

        // Captured once from the clock when the view is built; in notify mode these are the first
        // hour and minute offered on the minimum day.
        timeMinHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        timeMinMin = Calendar.getInstance().get(Calendar.MINUTE);
        timeHour.setCyclic(true);
        timeMin.setCyclic(true);
        setTodayBackColor(true);

        arraysHour = getContext().getResources().getStringArray(R.array.canlendar_clock);
        // The hour wheel's top clock value comes from the array size, so a 24-entry array gives
        // 23.
        maxHour = arraysHour.length-1;

        hourAdapter = new AbstractWheelTextAdapter(getContext()) {
            @Override
            protected CharSequence getItemText(int index) {
                // The integer division truncates, so any target time in the past or less than 60
                // seconds ahead counts as under one minute; 90 seconds ahead gives 1 and keeps the
                // full list.
                if (config.isShowHideNotify()) {
                    if ( (config.getCurrentTime() - System.currentTimeMillis())/1000/60 < 1) {
                       // Labels start at the captured hour, so index 0 shows timeMinHour.
                       return "" + (timeMinHour + index);
                    }
                }
                return arraysHour[index];
            }

            @Override
            public int getItemsCount() {
                if (config.isShowHideNotify()){
                    if ( (config.getCurrentTime() - System.currentTimeMillis())/1000/60 < 1) {
                        // With maxHour 23 and timeMinHour 15 this gives 9 items labelled 15 to 23.
                        return maxHour - timeMinHour + 1;
                    }else{
                       return maxHour + 1;
                    }
                }else{
                    return maxHour + 1;
                }
            }
        };
        timeHour.setViewAdapter(hourAdapter);
        timeHour.setCurrentItem(0);

        arraysMin = getContext().getResources().getStringArray(R.array.canlendar_min);
        maxMin = arraysMin.length - 1;
        minAdapter = new AbstractWheelTextAdapter(getContext()) {
            @Override
            protected CharSequence getItemText(int index) {
                if (config.isShowHideNotify()) {
                    if ( (config.getCurrentTime() - System.currentTimeMillis())/1000/60 < 1) {
                        // Minutes below 10 get a leading zero, so index 0 with timeMinMin 5 shows
                        // "05".
                        if ( (timeMinMin + index) < 10) {
                            return "0" + (timeMinMin + index);
                        }else{
                            return "" + (timeMinMin + index);
                        }
                    }
                }

                return arraysMin[index];
            }

            @Override
            public int getItemsCount() {
                if (config.isShowHideNotify()){
                    if ( (config.getCurrentTime() - System.currentTimeMillis())/1000/60 < 1) {
                        // With maxMin 59 and timeMinMin 42 this gives 18 items labelled 42 to 59.
                        return maxMin - timeMinMin + 1;
                    }else{
                        return maxMin + 1;
                    }
                }else{
                    return maxMin + 1;
                }
            }
        };
        timeMin.setViewAdapter(minAdapter);
        timeMin.setCurrentItem(0);

        hmLl = (LinearLayout) findViewById(R.id.ll_hour_min);
        hmTv = (TextView) findViewById(R.id.v_hour_min);
        // The switch that hides hour and minute is only looked up and wired when the config shows
        // the day row.
        if (config.isShowDay()) {
            hmLl.setVisibility(View.VISIBLE);
            hmSelector = (SwitchButton) findViewById(R.id.sb_isShowhour);
            hmSelector.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    setIsHideHour(isChecked);
                }
            });

        } else {
            hmLl.setVisibility(View.GONE);
        }
        timeHour.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {

                //在这个真实时间上滑动，所以要要用下面的方法获取当前滑动的时间
                int currentItem = timeHour.getCurrentItem();
                // In notify mode the stored minute is brought into the form the rebuilt minute
                // wheel needs, which depends on whether the selected day is the minimum day.
                if (config.isShowHideNotify()) {
                    Calendar curDate = Calendar.getInstance();
                    curDate.setTimeInMillis(config.getMinTimeMillis());
                    Calendar calendar = getCurrentDate();
                    if (calendar.get(Calendar.YEAR) == curDate.get(Calendar.YEAR) &&
                            calendar.get(Calendar.MONTH) == curDate.get(Calendar.MONTH) &&
                            calendar.get(Calendar.DATE) == curDate.get(Calendar.DATE)) {
                        // On the minimum day the hour wheel starts at timeMinHour, so adding it
                        // turns the index into a clock hour; with timeMinHour 15, index 3 becomes
                        // 18.
                        currentItem += timeMinHour;
                        // Back on the first hour the minute wheel will start at timeMinMin again,
                        // so the stored clock minute is shifted down to an index and clamped at 0.
                        if (currentItem == timeMinHour) {
                            currentMin -= timeMinMin;
                            if (currentMin < 0) {
                                currentMin = 0;
                            }
                        }else{
                            // A minute wheel with fewer than 60 items was offset by timeMinMin, so
                            // adding it turns the stored index into a clock minute for the full
                            // wheel the later hours get.
                            if (minAdapter.getItemsCount() < 60) {
                               currentMin += timeMinMin;
                            }else{
                                currentMin = timeMin.getCurrentItem();
                            }
                        }
                    } else {
                        currentMin = timeMin.getCurrentItem();
                    }
                }
                // notifyMin gets a clock hour only in notify mode on the minimum day; otherwise it
                // gets the raw wheel index.
                notifyMin(currentItem);

                // Recomputed after every scroll so the today marker follows the selected moment.
                setDialogToday(TimeUtils.isToday(getCurrentDate().getTime()));

            }

        });
        timeMin.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {

                if (config.isShowHideNotify()) {
                    int currentItem = timeHour.getCurrentItem();
                    Calendar curDate = Calendar.getInstance();
                    curDate.setTimeInMillis(config.getMinTimeMillis());
                    Calendar calendar = getCurrentDate();
                    if (calendar.get(Calendar.YEAR) == curDate.get(Calendar.YEAR) &&
                            calendar.get(Calendar.MONTH) == curDate.get(Calendar.MONTH) &&
                            calendar.get(Calendar.DATE) == curDate.get(Calendar.DATE)) {

                        // This keeps the stored minute in step with the minute wheel on the
                        // minimum day. Here the hour wheel itself is not rebuilt.
                        if ((currentItem + timeMinHour) == timeMinHour) {
                            currentMin = timeMin.getCurrentItem();
                            if (currentMin < 0) {
                                currentMin = 0;
                            }
                        }else{
                            // If the minute wheel is still the shortened one, the stored minute is
                            // shifted up by timeMinMin; a full wheel's index is already the clock
                            // minute.
                            if (minAdapter.getItemsCount() < 60) {
                                currentMin += timeMinMin;
                            }else{
                                currentMin = timeMin.getCurrentItem();
                            }
                        }
                    }
                }

                setDialogToday(TimeUtils.isToday(getCurrentDate().getTime()));

            }
        });


        sbNotify = (SwitchButton)findViewById(R.id.sb_awake);
        // The notify switch and its mask only exist in notify mode; the switch's starting state
        // comes from config.isNotify and the mask is shown exactly when the switch is off.
        if (config.isShowHideNotify()) {
           sbNotify.setVisibility(View.VISIBLE);
            markView = findViewById(R.id.v_mask);
            sbNotify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                      markView.setVisibility(View.GONE);
                    }else{
                      markView.setVisibility(View.VISIBLE);
                    }
                }
            });
            if (config.isNotify()) {
                sbNotify.setChecked(true);
                markView.setVisibility(View.GONE);
            }else{
                sbNotify.setChecked(false);
                markView.setVisibility(View.VISIBLE);
            }
        } else {
           sbNotify.setVisibility(View.GONE);

        }

    }

    private void initYearMonthDay() {
        // The day adapter spans the config's minimum to maximum time, with the month, day and year
        // suffixes passed in.
        monthDayAdapter = new YearMonthDayAdapter(getContext(), config.getMaxTimeMillis(), config.getMinTimeMillis(), "月", "日", "年");
        yearMonthDay.setViewAdapter(monthDayAdapter);
        yearMonthDay.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                // Counts are taken before the day changes, because updateHourMin needs to know
                // whether the old wheels were shortened.
                shotHourTime = hourAdapter.getItemsCount();
                shotMinTime = minAdapter.getItemsCount();

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Changing the day can move onto or off the minimum day or setDate's day, so the
                // week label and both time wheels are rebuilt.
                setDataWeek();
                updateHourMin();
                setDialogToday(TimeUtils.isToday(getCurrentDate().getTime()));

            }
        });
    }


    /**
     * Builds the selected moment from the wheels: the adapter's start date, with the hour and
     * minute taken from the wheels as clock values, then moved forward by the day wheel offset.
     * In notify mode the hour and minute wheels can start at the current hour and minute rather
     * than at zero, so on the minimum day their indexes are offsets from that point. Those
     * offsets are added back here, so the time written equals the hour and minute shown.
     */
    public Calendar getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        int currentDay = getCurrentDay();
        //以起始日期为基准，设置时分后再加上选中的天数偏移
        Date start = monthDayAdapter.getStart();
        calendar.setTime(start);
        // This first pass only locates the selected day so isMinDay can be asked; the hour and
        // minute are written onto start afterwards.
        calendar.add(Calendar.DATE, currentDay - 1);
        int hourOffset = 0;
        int minOffset = 0;
        if (config.isShowHideNotify() && isMinDay(calendar)) {
            hourOffset = timeMinHour;
            // Only the first hour of the minimum day has a shortened minute wheel, so the minute
            // offset applies only at hour index 0.
            if (timeHour.getCurrentItem() == 0) {
                minOffset = timeMinMin;
            }
        }
        // The deprecated Date setters work in the default time zone and keep start's date, seconds
        // and milliseconds, so the day offset must be added again below.
        start.setHours(timeHour.getCurrentItem() + hourOffset);
        start.setMinutes(timeMin.getCurrentItem() + minOffset);
        calendar.setTimeInMillis(start.getTime());
        // Example: day index 2 gives currentDay 3, so two days are added to start after its hour
        // and minute are set.
        if (currentDay > 1) {
            calendar.add(Calendar.DATE, currentDay - 1);
        }
        return calendar;
    }

    private boolean isMinDay(Calendar calendar) {
        Calendar curDate = Calendar.getInstance();
        curDate.setTimeInMillis(config.getMinTimeMillis());
        // Days are compared by year, month and date in the default time zone, so any time on the
        // minimum day matches.
        return calendar.get(Calendar.YEAR) == curDate.get(Calendar.YEAR) &&
                calendar.get(Calendar.MONTH) == curDate.get(Calendar.MONTH) &&
                calendar.get(Calendar.DATE) == curDate.get(Calendar.DATE);
    }

    private void setMonthDay(long times, boolean needScroll) {
        // setDate keeps the full requested moment, including its hour and minute, for the later
        // day comparisons.
        setDate = Calendar.getInstance();
        setDate.setTime(new Date(times));

        monthDayAdapter.setCurrentYear();
        Calendar now = Calendar.getInstance();
        now.setTime(monthDayAdapter.getStart());

        // The day index is the day count from the adapter's start, which getCurrentDay turns back
        // into a 1-based offset; needScroll is passed straight to the wheel.
        yearMonthDay.setCurrentItem(LunarSolarConverter.daysBetween(monthDayAdapter.getStart(), new Date(times)), needScroll);

    }

    public void setBackTodayDate(long time) {
        // Only the day wheel and week label move here; the hour and minute wheels keep their
        // positions.
        setMonthDay(time, true);
        setDataWeek();

    }

    @Override
    public void setCurrentTime(long time) {
        setMonthDay(time, false);
        if (config.isShowHideNotify()) {
            // In notify mode the wheels are offset by the current minute, and on the minimum day
            // also by the current hour, so the target time is converted to an index by
            // subtracting them. This assumes the target is not earlier than
            // timeMinHour:timeMinMin.
            int hourOffset = isMinDay(setDate) ? timeMinHour : 0;
            timeHour.setCurrentItem(setDate.get(Calendar.HOUR_OF_DAY) - hourOffset);
            timeMin.setCurrentItem(setDate.get(Calendar.MINUTE) - timeMinMin);

            // currentHour is stored as a wheel index while currentMin keeps the clock minute;
            // updateHourMin then adjusts them before notifyHM reapplies them.
            currentHour = setDate.get(Calendar.HOUR_OF_DAY) - hourOffset;
            currentMin = setDate.get(Calendar.MINUTE);

            updateHourMin();
        }else{
            // Outside notify mode the wheels start at zero, so the clock hour and minute are used
            // directly as indexes, matching how getCurrentDate reads them back.
            timeHour.setCurrentItem(setDate.get(Calendar.HOUR_OF_DAY));
            timeMin.setCurrentItem(setDate.get(Calendar.MINUTE));
        }
        setDataWeek();

    }

    /**
     * 设置显示星期
     */
    private void setDataWeek() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(monthDayAdapter.getStart());
        calendar.add(Calendar.DATE,getCurrentDay() - 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the label array is indexed from
        // 1.
        weekTv.setText(Lunar.WEEK[calendar.get(Calendar.DAY_OF_WEEK)]);
    }

    @Override
    protected void onDateSelected() {
        // Both listeners are optional and each gets a freshly computed moment; the second also
        // gets the lunar flag and whether hour and minute are hidden.
        if (timeHourListener != null) {
            timeHourListener.right(isHideHM, getCurrentDate().getTime());
        }

        if (listener != null) {
            Calendar calendar = getCurrentDate();
            listener.onDateSet(null, calendar.getTime(), isLunnar, isHideHM, false);
        }
    }

    @Override
    protected void updateLunarCalendar() {
        monthDayAdapter.setIsLunnar(isLunnar);
        currentDate = DateYmdHmDialog.this.getCurrentDate();
        if (currentDate != null) {

            // The date is kept while the adapter switches to lunar labels, and an index past the
            // last item is clamped to the last day.
            int index = LunarSolarConverter.daysBetween(monthDayAdapter.getStart(), currentDate.getTime());
            if (index <= monthDayAdapter.getItemsCount() - 1) {
                yearMonthDay.setCurrentItem(index);
            } else {
                yearMonthDay.setCurrentItem(monthDayAdapter.getItemsCount() - 1);
            }
        }
    }

    @Override
    protected void updateGregorianCalendar() {
        monthDayAdapter.setIsLunnar(isLunnar);

            currentDate = DateYmdHmDialog.this.getCurrentDate();
            if (currentDate != null) {
                // Here the index is counted from the config's minimum time rather than the
                // adapter's start, with no clamping.
                yearMonthDay.setCurrentItem(LunarSolarConverter.daysBetween(new Date(config.getMinTimeMillis()),currentDate.getTime()));
            }
        weekTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void updateTodayCalendar() {
        long currentTimeMillis = System.currentTimeMillis();
        // Jumps the day wheel to today and marks the dialog as showing today.
        setBackTodayDate(currentTimeMillis);
        setDialogToday(TimeUtils.isToday(currentTimeMillis));

    }

    public int getCurrentDay() {
        // The wheel index is 0-based, so the first day is day 1; getCurrentDate and setDataWeek
        // subtract the 1 again.
        return yearMonthDay.getCurrentItem()+1;
    }

    public void setDateDialogTimeHourListener(DateDialogTimeHour.DateDialogTimeHourListener timeHourListener) {
        this.timeHourListener = timeHourListener;
    }

    public void setIsHideHour(boolean isHideHour) {
        // The flag is reported in onDateSelected; the switch is synced and both time wheels plus
        // their label are shown or hidden together.
        this.isHideHM = isHideHour;
        hmSelector.setChecked(isHideHour);
        if (isHideHour) {
            timeHour.setVisibility(View.GONE);
            timeMin.setVisibility(View.GONE);
            hmTv.setVisibility(View.GONE);
        } else {
            timeHour.setVisibility(View.VISIBLE);
            timeMin.setVisibility(View.VISIBLE);
            hmTv.setVisibility(View.VISIBLE);
        }
    }

    private void updateHourMin() {
        // setDate is read here, so setMonthDay must have run first.
        Calendar calendar = getCurrentDate();
        if (calendar.get(Calendar.YEAR) == setDate.get(Calendar.YEAR) &&
                calendar.get(Calendar.MONTH) == setDate.get(Calendar.MONTH) &&
                calendar.get(Calendar.DATE) == setDate.get(Calendar.DATE) && !config.isShowSelectorTitle() && !config.isShowHideNotify()) {
            // On setDate's own day, outside title and notify modes, setDate's hour and minute
            // become the upper limits of the wheels.
            maxHour = setDate.get(Calendar.HOUR_OF_DAY);
            maxMin = setDate.get(Calendar.MINUTE);
        }else{
            maxHour = 23;
            maxMin = 59;
            // In notify mode the stored hour and minute are converted between index and clock
            // form, depending on whether the new day is the minimum day and whether the wheels
            // were shortened before the scroll.
            if (config.isShowHideNotify()) {
                Calendar curDate = Calendar.getInstance();
                curDate.setTimeInMillis(config.getMinTimeMillis());
                if (calendar.get(Calendar.YEAR) == curDate.get(Calendar.YEAR) &&
                        calendar.get(Calendar.MONTH) == curDate.get(Calendar.MONTH) &&
                        calendar.get(Calendar.DATE) == curDate.get(Calendar.DATE)) {

                    // Here the stored values are shifted down by the captured hour and minute and
                    // clamped at 0 to become indexes for the shortened wheels.
                    if (timeHour.getCurrentItem() == timeMinHour) {
                        currentHour -= timeMinHour;
                        currentMin -= timeMinMin;
                        if (currentHour < 0) {
                            currentHour = 0;
                        }
                        if (currentMin < 0) {
                            currentMin = 0;
                        }

                    } else {
                        // A pre-scroll hour wheel with fewer than 24 items was offset, so the
                        // stored hour is shifted up; a full wheel's value is shifted down instead.
                        if (shotHourTime > 0) {
                            if (shotHourTime < 24) {
                                currentHour += timeMinHour;
                            }else{
                                currentHour -= timeMinHour;
                            }
                        }

                        if (shotMinTime > 0 && shotMinTime < 60) {
                            currentMin += timeMinMin;
                        }

                    }
                }
                else {
                    // Leaving the minimum day: a stored offset from a shortened wheel becomes a
                    // clock hour, e.g. 3 with timeMinHour 15 becomes 18; otherwise the hour
                    // wheel's current index is used.
                    if (shotHourTime > 0) {
                        if (shotHourTime < 24) {
                            currentHour += timeMinHour;
                        }else{
                            currentHour = timeHour.getCurrentItem();
                        }
                    }

                    // The minute is shifted up only when the old minute wheel had been shortened.
                    if (shotMinTime > 0 && shotMinTime < 60) {
                        currentMin += timeMinMin;
                    }
                }
            }
        }

        // Both adapters are rebuilt with the new limits and the adjusted positions.
        notifyHM();
    }

    private void notifyMin(int hour) {
        Calendar calendar = getCurrentDate();
        Calendar setDateTime = setDate;
        if (config.isShowHideNotify()) {
            // In notify mode the reference day is the minimum day instead of setDate's day.
            setDateTime = Calendar.getInstance();
            setDateTime.setTimeInMillis(config.getMinTimeMillis());
        }
        if (calendar.get(Calendar.YEAR) == setDateTime.get(Calendar.YEAR) &&
                calendar.get(Calendar.MONTH) == setDateTime.get(Calendar.MONTH) &&
                calendar.get(Calendar.DATE) == setDateTime.get(Calendar.DATE)) {
            // At the last allowed hour of that day the minutes stop at setDate's minute unless
            // selector-title mode keeps the full 59.
            if (hour == maxHour) {
                if (!config.isShowSelectorTitle()) {
                    maxMin = setDate.get(Calendar.MINUTE);
                } else {
                    maxMin = 59;
                }
            }else{
                maxMin = 59;
            }
        }else{
            maxMin = 59;
        }
        // A new adapter replaces the old one so the item count follows the hour just chosen; the
        // label and count methods recompute the selected day each time they are called.
        minAdapter = new AbstractWheelTextAdapter(getContext()) {
            @Override
            protected CharSequence getItemText(int index) {
                if (config.isShowHideNotify()) {
                    Calendar calendar = getCurrentDate();
                    Calendar curDate = Calendar.getInstance();
                    curDate.setTimeInMillis(config.getMinTimeMillis());
                    if (calendar.get(Calendar.YEAR) == curDate.get(Calendar.YEAR) &&
                            calendar.get(Calendar.MONTH) == curDate.get(Calendar.MONTH) &&
                            calendar.get(Calendar.DATE) == curDate.get(Calendar.DATE) &&
                            hour == timeMinHour) {
                        if ((timeMinMin + index) < 10) {
                            return "0" + (timeMinMin + index);
                        }else{
                            return "" + (timeMinMin + index);
                        }
                    }
                }

                return arraysMin[index];
            }

            @Override
            public int getItemsCount() {
                int tempMaxMin = maxMin;
                if (config.isShowHideNotify()){
                    Calendar calendar = getCurrentDate();
                    Calendar curDate = Calendar.getInstance();
                    curDate.setTimeInMillis(config.getMinTimeMillis());
                    if (calendar.get(Calendar.YEAR) == curDate.get(Calendar.YEAR) &&
                            calendar.get(Calendar.MONTH) == curDate.get(Calendar.MONTH) &&
                            calendar.get(Calendar.DATE) == curDate.get(Calendar.DATE) &&
                            hour == timeMinHour) {
                        // On the first hour of the minimum day the list starts at timeMinMin, so
                        // with timeMinMin 42 and maxMin 59 there are 18 items.
                        tempMaxMin = maxMin - timeMinMin;
                    }
                }
                return tempMaxMin + 1;
            }
        };
        timeMin.setViewAdapter(minAdapter);
        // A stored minute past the new list is clamped to the last item; a valid one is reapplied
        // only in notify mode, and outside it the wheel keeps its position.
        if (currentMin >= minAdapter.getItemsCount()) {
            timeMin.setCurrentItem(minAdapter.getItemsCount() - 1);
        }else{
            if (config.isShowHideNotify()) {
                timeMin.setCurrentItem(currentMin);

            }
        }
    }

    private void notifyHM() {
        // The hour adapter is set and positioned first, because the minute adapter below reads the
        // hour wheel's current index whenever it builds labels or counts.
        hourAdapter = new AbstractWheelTextAdapter(getContext()) {
            @Override
            protected CharSequence getItemText(int index) {
                if (config.isShowHideNotify()) {
                    Calendar calendar = getCurrentDate();
                    Calendar curDate = Calendar.getInstance();
                    curDate.setTimeInMillis(config.getMinTimeMillis());
                    if (calendar.get(Calendar.YEAR) == curDate.get(Calendar.YEAR) &&
                            calendar.get(Calendar.MONTH) == curDate.get(Calendar.MONTH) &&
                            calendar.get(Calendar.DATE) == curDate.get(Calendar.DATE)) {
                        // On the minimum day every hour label is offset by timeMinHour, not only
                        // the first.
                        return "" + (timeMinHour + index);
                    }
                }

                return arraysHour[index];
            }

            @Override
            public int getItemsCount() {
                int tempMaxHour = maxHour;
                if (config.isShowHideNotify()){
                    Calendar calendar = getCurrentDate();
                    Calendar curDate = Calendar.getInstance();
                    curDate.setTimeInMillis(config.getMinTimeMillis());
                    if (calendar.get(Calendar.YEAR) == curDate.get(Calendar.YEAR) &&
                            calendar.get(Calendar.MONTH) == curDate.get(Calendar.MONTH) &&
                            calendar.get(Calendar.DATE) == curDate.get(Calendar.DATE)) {
                        // With maxHour 23 and timeMinHour 15 the minimum day offers 9 hours.
                        tempMaxHour = maxHour - timeMinHour;
                    }
                }
                return tempMaxHour + 1;
            }
        };
        timeHour.setViewAdapter(hourAdapter);
        // A stored hour past the list is clamped to the last item; a valid one is reapplied only
        // in notify mode.
        if (currentHour >= hourAdapter.getItemsCount()) {
            timeHour.setCurrentItem(hourAdapter.getItemsCount() - 1);
        }else{
            if (config.isShowHideNotify()) {
                timeHour.setCurrentItem(currentHour);

            }
        }

        minAdapter = new AbstractWheelTextAdapter(getContext()) {
            @Override
            protected CharSequence getItemText(int index) {
                if (config.isShowHideNotify()) {
                    Calendar calendar = getCurrentDate();
                    Calendar curDate = Calendar.getInstance();
                    curDate.setTimeInMillis(config.getMinTimeMillis());
                    // Adding timeMinHour gives the clock hour, which equals timeMinHour only at
                    // index 0, the one hour whose minutes start at timeMinMin.
                    int currentItem = timeHour.getCurrentItem() + timeMinHour;
                    if (calendar.get(Calendar.YEAR) == curDate.get(Calendar.YEAR) &&
                            calendar.get(Calendar.MONTH) == curDate.get(Calendar.MONTH) &&
                            calendar.get(Calendar.DATE) == curDate.get(Calendar.DATE) &&
                            currentItem == timeMinHour) {
                        if ((timeMinMin + index) < 10) {
                            return "0" + (timeMinMin + index);
                        }else{
                            return "" + (timeMinMin + index);
                        }
                    }
                }

                return arraysMin[index];
            }

            @Override
            public int getItemsCount() {
                int tempMaxMin = maxMin;
                if (config.isShowHideNotify()){
                    Calendar calendar = getCurrentDate();
                    Calendar curDate = Calendar.getInstance();
                    curDate.setTimeInMillis(config.getMinTimeMillis());
                    int currentItem = timeHour.getCurrentItem() + timeMinHour;
                    if (calendar.get(Calendar.YEAR) == curDate.get(Calendar.YEAR) &&
                            calendar.get(Calendar.MONTH) == curDate.get(Calendar.MONTH) &&
                            calendar.get(Calendar.DATE) == curDate.get(Calendar.DATE) &&
                            currentItem == timeMinHour) {
                        tempMaxMin = maxMin - timeMinMin;
                    }
                }
                return tempMaxMin + 1;
            }
        };
        timeMin.setViewAdapter(minAdapter);
        // Same clamping as for the hour wheel, applied to the stored minute.
        if (currentMin >= minAdapter.getItemsCount()) {
            timeMin.setCurrentItem(minAdapter.getItemsCount() - 1);
        }else{
            if (config.isShowHideNotify()) {
                timeMin.setCurrentItem(currentMin);
            }
        }
    }

    /**
     * Highest clock hour and minute the wheels may offer; reset to 23 and 59 except on setDate's
     * day or at its last hour.
     */
    private int maxHour;
    private int maxMin;

    /**
     * The clock hour and minute captured in initView; the minimum day's hour wheel and its first
     * hour's minute wheel start from them in notify mode.
     */
    private int timeMinHour;
    private int timeMinMin;

    /**
     * Remembered wheel positions that notifyMin and notifyHM reapply after rebuilding adapters;
     * the scroll handlers shift them between index and clock form as the wheels change length.
     */
    private int currentHour;
    private int currentMin;
}
