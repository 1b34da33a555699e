/*
 * A date-and-time picker dialog with wheels for year, for a single month-day list that counts days
 * forward from the month-day adapter's start, and for hour and minute, shown in either lunar or
 * Gregorian mode. initView finds and wires the wheels and switches, and initData then builds the
 * year and month-day adapters. Finishing a scroll on the year wheel rebuilds the month-day adapter
 * in updateMonDay. Finishing a scroll on either date wheel refreshes the weekday label, rebuilds
 * the hour and minute adapters through updateHourMin and notifyHM, and rechecks whether the
 * selection is today. dateResult turns wheel positions back into a Calendar for onDateSelected.
 * updateHourMin and notifyMin read setDate, so setCurrentTime or setBackTodayDate has to run
 * before any date scroll reaches them.
 */
package com.elrolia.basic.calendardialog.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.calendardialog.bean.LunarEntity;
import com.elrolia.basic.calendardialog.bean.SolarEntity;
import com.elrolia.basic.calendardialog.utils.LunarSolarConverter;
import com.elrolia.basic.calendardialog.utils.LunnarSolarConfig;
import com.elrolia.basic.calendardialog.viewadapters.MonthDayAdapter;
import com.elrolia.basic.dialog.picker.SwitchButton;
import com.elrolia.basic.dialog.picker.adapters.AbstractWheelTextAdapter;
import com.elrolia.basic.dialog.picker.adapters.NumericWheelAdapter;
import com.elrolia.basic.dialog.picker.dialog.date.DateDialogTimeHour;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;
import com.elrolia.basic.dialog.picker.wheel.OnWheelChangedListener;
import com.elrolia.basic.dialog.picker.wheel.OnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.Lunar;
import com.elrolia.basic.utils.TimeUtils;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

//选择日期 时分
public class DateTimeSeletorDialog extends BaseLunnarSolarDialog {
    /**
     * Filled by dateResult with lunar numbers in lunar mode and solar numbers otherwise;
     * onDateSelected sends them as strings to onDateSetBirthday.
     */
    int resultYear;
    int resultMonth;
    int resultDay;
    /**
     * Optional receiver that onDateSelected gives the hide flag and the chosen time, before the
     * main listener is called.
     */
    private DateDialogTimeHour.DateDialogTimeHourListener timeHourListener;
    private WheelView yearWv,monthDay,timeHour,timeMin;
    private TextView weekTv,hmTv;
    private MonthDayAdapter monthDayAdapter;
    private NumericWheelAdapter mYearAdapter;
    /**
     * Held true for 500 ms by setBackTodayDate, so the year wheel's scroll-finished handler skips
     * updateMonDay during that programmatic, animated move.
     */
    private boolean isBackToday=false;
    /**
     * Last time set from code; updateHourMin and notifyMin compare the selected day against it.
     */
    private Calendar setDate;
    private AbstractWheelTextAdapter hourAdapter,minAdapter;
    /**
     * Label arrays for the hour and minute wheels. notifyHM can report fixed counts of 24 and 60,
     * so these arrays need at least that many entries for getItemText to stay in range.
     */
    private String[] arraysHour;
    private String[] arraysMin;
    /**
     * maxHour and maxMin are the highest item indexes the adapters expose (count = max + 1).
     * currentHour and currentMin are the positions that currentHourData and currentMinData try to
     * restore.
     */
    private int maxHour,maxMin,currentHour,currentMin;
    /**
     * timeMinHour and timeMinMin are offsets added to item indexes on the day of config's minimum
     * time; initView sets both to 0. shotHourTime and shotMinTime are the hour and minute item
     * counts captured when a date-wheel scroll starts, and updateHourMin reads them.
     */
    private int timeMinHour,timeMinMin,shotHourTime,shotMinTime;
    private LinearLayout hmLl;
    private SwitchButton hmSelector,sbNotify;
    /**
     * Whether the hour and minute wheels are hidden; passed to both listeners on selection.
     */
    private boolean isHideHM;
    /**
     * Solar date selected when the year scroll began. updateMonDay moves it into the newly chosen
     * year to find the matching row.
     */
    private Calendar truelyCurrentDay;
    /**
     * Lunar form of truelyCurrentDay, cached by getTurelyCurrentDay for updateMonDay's lunar
     * branch.
     */
    private LunarEntity currentLunnar;
    private View markView;
    /**
     * Snapshot made by updateYear before the month-day adapter switches mode; used afterwards to
     * put the selection back on the same day.
     */
    private Calendar currentDate;
    public DateTimeSeletorDialog(@NonNull Context context, LunnarSolarConfig config, OnLunarDateSetListener listener) {
        super(context, config, listener);
    }
    @Override
    public int getContent() {
        //是否显示时分
        if(config.isShowDay()){
            return R.layout.dialog_selected_date_time_hide_hour;
        }else{
            return R.layout.dialog_selected_date_time;
        }
    }

    @Override
    protected void initData() {
        // Both steps use the wheels found in initView, so initView has to have run first.
        initYear();
        initMonthDay();
    }

    @Override
    protected void initView() {
        super.initView();
        timeHour= (WheelView) findViewById(R.id.hour_end);
        timeMin= (WheelView) findViewById(R.id.min_end);

        yearWv= (WheelView) findViewById(R.id.year);
        monthDay = (WheelView) findViewById(R.id.month_date);
        weekTv= (TextView) findViewById(R.id.tv_week);

        hmLl = (LinearLayout) findViewById(R.id.ll_hour_min);
        hmTv= (TextView) findViewById(R.id.v_hour_min);
        // Zero offsets mean item index equals hour or minute until something assigns these fields.
        timeMinHour=0;
        timeMinMin=0;
        // Cyclic wheels wrap, so scrolling past 23 returns to 0 and past 59 returns to 0.
        timeHour.setCyclic(true);
        timeMin.setCyclic(true);
        monthDay.setCyclic(true);
        arraysHour = getContext().getResources().getStringArray(R.array.canlendar_clock);
        arraysMin = getContext().getResources().getStringArray(R.array.canlendar_min);
        // Counts are taken from the array lengths here, so the first adapters' getItemText never
        // indexes past the arrays.
        maxHour=arraysHour.length-1;

        hourAdapter = new AbstractWheelTextAdapter(getContext()) {
            @Override
            protected CharSequence getItemText(int i) {
                return arraysHour[i];
            }

            @Override
            public int getItemsCount() {
                return maxHour + 1;
            }
        };
        timeHour.setViewAdapter(hourAdapter);
        timeHour.setCurrentItem(0);
        maxMin=arraysMin.length-1;
        minAdapter = new AbstractWheelTextAdapter(getContext()) {
            @Override
            protected CharSequence getItemText(int i) {
                return arraysMin[i];
            }

            @Override
            public int getItemsCount() {
                return maxMin + 1;
            }
        };
        timeMin.setViewAdapter(minAdapter);
        timeMin.setCurrentItem(0);
        // The hide-hour switch exists only in the layout picked when isShowDay is true. Toggling
        // it routes through setIsHideHour.
        if(config.isShowDay()){
            hmLl.setVisibility(View.VISIBLE);
            hmSelector = (SwitchButton) findViewById(R.id.sb_isShowhour);//选择显示的按钮
            hmSelector.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    setIsHideHour(b);
                }
            });
        }else {
            hmLl.setVisibility(View.GONE);
        }
        timeHour.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                timeHour.getCurrentItem();
            }
        });
        timeMin.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                if(!config.isShowSelectorTitle()){
                    Calendar currentDate = getCurrentDate();
                    Calendar calendar = Calendar.getInstance();
                    if(currentDate.get(Calendar.YEAR)==calendar.get(Calendar.YEAR)&&currentDate.get(Calendar.MONTH)==calendar.get(Calendar.MONTH)&&currentDate.get(Calendar.DATE)==calendar.get(Calendar.DATE)){
                        int nowH = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                        int nowM = Calendar.getInstance().get(Calendar.MINUTE);
                    }
                }
            }
        });
        // onDateSelected reads sbNotify.isChecked() in every mode, so the layout has to contain
        // R.id.sb_awake even when the switch is hidden.
        sbNotify= (SwitchButton) findViewById(R.id.sb_awake);
        if(config.isShowHideNotify()){
            sbNotify.setVisibility(View.VISIBLE);

            markView = findViewById(R.id.v_mask);
            // The mask covers the content while the notify switch is off and is removed while it
            // is on.
            sbNotify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if(isChecked){
                        markView.setVisibility(View.GONE);
                    }else {
                        markView.setVisibility(View.VISIBLE);
                    }
                }
            });
            // The mask is also set directly here, so it matches config.isNotify() without relying
            // on setChecked firing the listener.
            if(config.isNotify()){
                sbNotify.setChecked(true);
                markView.setVisibility(View.GONE);
            }else {
                sbNotify.setChecked(false);
                markView.setVisibility(View.VISIBLE);

            }

        }else {
            sbNotify.setVisibility(View.GONE);
        }
    }
    /**
     * Year wheel item index is year minus config.getSolarMinYear(); for example, with a minimum of
     * 2000, item 24 is 2024.
     */
    private void initYear() {
        mYearAdapter = new NumericWheelAdapter(getContext(), config.getSolarMinYear(), config.getSolarMaxYear(), "", "年");
        yearWv.setViewAdapter(mYearAdapter);

        // The listener is attached in a posted runnable, so it is registered only when the view's
        // message queue reaches it, after the current initialization pass.
        yearWv.post(new Runnable() {
            @Override
            public void run() {
                yearWv.addScrollingListener(new OnWheelScrollListener() {
                    @Override
                    public void onScrollingStarted(WheelView wheel) {
                        //滑动前的时间
                        truelyCurrentDay = getTurelyCurrentDay();
                        shotHourTime = hourAdapter.getItemsCount();
                        shotMinTime = minAdapter.getItemsCount();

                    }
                    @Override
                    public void onScrollingFinished(WheelView wheel) {
                        // During setBackTodayDate's animated year move, the month-day wheel is
                        // positioned by that method itself, so rebuilding the adapter here is
                        // skipped.
                        if(!isBackToday){
                            updateMonDay();
                        }
                        //每次刷新是否是今天
                        refreshTodayStatus();
                    }
                });
            }
        });
    }
    /**
     * Adds the zero-based row offset to the adapter start. For example, a start of Jan 1 with row
     * 40 (currentDay 41) gives Feb 10. It also caches the lunar form in currentLunnar; SolarEntity
     * takes day, month, year in that order.
     */
    private Calendar getTurelyCurrentDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(monthDayAdapter.getStart());
        int currentDay = getCurrentDay();
        if(currentDay > 1){
            calendar.add(Calendar.DAY_OF_YEAR, currentDay - 1);
        }
        currentLunnar = LunarSolarConverter.SolarToLunar(new SolarEntity(calendar.get(Calendar.DAY_OF_MONTH),calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)));
        return calendar;
    }
    //初始化月日
    private void initMonthDay() {
         // Arguments go max year, min year, max millis, min millis, then the month and day
         // suffixes. The same order is repeated in updateMonDay and updateTodayCalendar.
         monthDayAdapter = new MonthDayAdapter(getContext(), config.getSolarMaxYear(), config.getSolarMinYear(),config.getMaxTimeMillis(),config.getMinTimeMillis(), "月","日");
        monthDay.setViewAdapter(monthDayAdapter);
        monthDay.post(new Runnable() {
            @Override
            public void run() {
                monthDay.addScrollingListener(new OnWheelScrollListener() {
                    @Override
                    public void onScrollingStarted(WheelView wheel) {
                        // Counts are captured before scrolling, because updateHourMin decides
                        // whether an offset was in force from these sizes.
                        shotHourTime = hourAdapter.getItemsCount();
                        shotMinTime = minAdapter.getItemsCount();
                    }
                    @Override
                    public void onScrollingFinished(WheelView wheel) {
                        // Order matters: the weekday and hour/minute ranges are rebuilt for the
                        // new row before the today check reads dateResult.
                        setDataWeek();
                        updateHourMin();
                        refreshTodayStatus();
                    }
                });
                //Title 显示的时候 支持月日无缝滚动
                if(config.isShowSelectorTitle()){
                    monthDay.setCyclic(true);
                    monthDay.addChangingListener(new OnWheelChangedListener() {
                        @Override
                        public void onChanged(WheelView wheel, int oldValue, int newValue) {
                            LogUtils.d("onItemChange: newValue = " + newValue + ", oldValue = " + oldValue);
                            // Detects a wrap from the last row to the first. For example, with 365
                            // rows, old 364 and new 0; the next branch detects the reverse wrap.
                            if(newValue == 0 && oldValue == monthDayAdapter.getItemsCount()-1){
                                if(isLunnar){
                                    monthDayAdapter.setIsLunnar(true,getCurrentYear());
                                }

                            }else if(newValue == monthDayAdapter.getItemsCount()-1 && oldValue == 0){
                                if(isLunnar){
                                    monthDayAdapter.setIsLunnar(true,getCurrentYear());
                                }
                            }
                        }
                    });
                }
            }
        });
    }
    //刷新年份并记录当前选中的日期
    private void updateYear() {
        int currentDay = getCurrentDay();

        currentDate = Calendar.getInstance();
        if(isLunnar){
            int min = config.getLunnarMinYear();
            int max = config.getLunnarMaxYear();
            mYearAdapter = new NumericWheelAdapter(getContext(), min, max, "", "年");
            yearWv.setViewAdapter(mYearAdapter);

            // The month-day adapter still holds the previous mode's range here, because callers
            // switch it with setIsLunnar only after this method returns.
            currentDate.setTime(monthDayAdapter.getStart());
            if(currentDay > 1){
                currentDate.add(Calendar.DAY_OF_YEAR, currentDay - 1);
            }
            SolarEntity solarEntity = new SolarEntity();
            solarEntity.solarYear = currentDate.get(Calendar.YEAR);
            solarEntity.solarMonth = currentDate.get(Calendar.MONTH) + 1;
            solarEntity.solarDay = currentDate.get(Calendar.DAY_OF_MONTH);

            // The lunar year of the selected solar day decides the year wheel position below.
            LunarEntity lunarEntity = LunarSolarConverter.SolarToLunar(solarEntity);

            if(config.isShowMinYear()){
                // Index is lunar year minus the lunar minimum; for example, a minimum of 1900 and
                // lunar year 2020 give item 120. Without isShowMinYear the wheel moves only when
                // the year differs from getCurrentYear().
                yearWv.setCurrentItem(lunarEntity.lunarYear - config.getLunnarMinYear());
            }else {
                if(lunarEntity.lunarYear != getCurrentYear()){
                    yearWv.setCurrentItem(lunarEntity.lunarYear - config.getLunnarMinYear());
                }
            }

        }else {
            int min = config.getSolarMinYear();
            int max = config.getSolarMaxYear();
            mYearAdapter = new NumericWheelAdapter(getContext(), min, max, "", "年");
            yearWv.setViewAdapter(mYearAdapter);

            // Calendar.add on DAY_OF_MONTH carries into later months just as DAY_OF_YEAR does, so
            // both branches advance by the same number of days.
            currentDate.setTime(monthDayAdapter.getStart());
            if(currentDay > 1){
                currentDate.add(Calendar.DAY_OF_MONTH, currentDay - 1);
            }
        }
    }
    /**
     * Returns a new Calendar on each call: adapter start plus the zero-based row, with the start's
     * time of day and no hour or minute from the wheels.
     */
    public Calendar getCurrentDate(){
        Calendar currentDate= Calendar.getInstance();
        int currentDay = getCurrentDay();
        if(isLunnar){
            currentDate.setTime(monthDayAdapter.getStart());
            if(currentDay > 1){
                currentDate.add(Calendar.DAY_OF_YEAR, currentDay - 1);
            }
        }else {
            currentDate.setTime(monthDayAdapter.getStart());
            if(currentDay > 1){
                currentDate.add(Calendar.DAY_OF_MONTH, currentDay - 1);
            }
        }
        return currentDate;
    }
    //初始化月日
    private void updateMonDay() {
        String cache = "";
        yearWv.getCurrentItem();
        if(monthDayAdapter != null){
            // The key is read from the old adapter before it is replaced, so
            // getMonthPositionByCache can find the same month in the new one.
            cache = monthDayAdapter.getMonthCacheByKey(monthDay.getCurrentItem());
        }
        monthDayAdapter = new MonthDayAdapter(getContext(), config.getSolarMaxYear(), config.getSolarMinYear(), config.getMaxTimeMillis(),config.getMinTimeMillis(),"月", "日");
        monthDayAdapter.setIsMinYear(config.isShowMinYear());
        // Lunar mode passes getCurrentYear(); solar mode passes item index plus the solar minimum.
        monthDayAdapter.setIsLunnar(isLunnar,isLunnar ? getCurrentYear(): yearWv.getCurrentItem() + config.getSolarMinYear());
        monthDay.setViewAdapter(monthDayAdapter);
        Calendar calendar= Calendar.getInstance();
        calendar.setTime(monthDayAdapter.getStart());
        if(isLunnar){
            if(!TextUtils.isEmpty(cache)){
                monthDay.setCurrentItem(monthDayAdapter.getMonthPositionByCache(cache));
            }else {
                // currentLunnar comes from getTurelyCurrentDay at the start of the year scroll.
                // For a leap month, the row is clamped only when it lies past the last row.
                if(currentLunnar.isleap){
                    //闰月
                    if(monthDay.getCurrentItem() >= monthDayAdapter.getItemsCount() - 1){
                        monthDay.setCurrentItem(monthDayAdapter.getItemsCount() - 1);
                    }
                }else {
                    // Inside this lunar branch the condition is true, so this is getCurrentYear();
                    // the stored lunar date moves to that year before conversion to solar.
                    currentLunnar.lunarYear = isLunnar ? getCurrentYear(): yearWv.getCurrentItem() + config.getSolarMinYear();
                    SolarEntity solarEntity = LunarSolarConverter.LunarToSolar(currentLunnar);
                    int localMonth;
                    if(truelyCurrentDay==null){
                        truelyCurrentDay= Calendar.getInstance();
                    }
                    truelyCurrentDay.set(Calendar.YEAR,solarEntity.solarYear);
                    truelyCurrentDay.set(Calendar.MONTH,solarEntity.solarMonth-1);
                    truelyCurrentDay.set(Calendar.DATE,solarEntity.solarDay);
                    localMonth = calendar.get(Calendar.DAY_OF_YEAR);
                    // Distance in days from the adapter start. For example, a start of Feb 5 (day
                    // 36) and a target of Mar 10 (day 69) give span 33.
                    int span = truelyCurrentDay.get(Calendar.DAY_OF_YEAR) - localMonth;
                    //说明是超了 跨年份了
                    if(span >= monthDayAdapter.getItemsCount() - 1){
                        monthDay.setCurrentItem(monthDayAdapter.getItemsCount() - 1);
                    }else {
                        int item;
                        //说明向前滚动的
                        if(LunarSolarConverter.SolarToLunar(solarEntity).lunarMonth > currentLunnar.lunarMonth){
                            item = span - 1;
                        }else{
                            item = span;
                        }

                        monthDay.setCurrentItem(item);
                    }
                }
            }
        }else{
            // The month is read before the year changes, so a date that the year change pushes
            // into the next month can be detected below.
            int currentMonth = truelyCurrentDay.get(Calendar.MONTH) + 1;
            // Calendar is lenient, so Feb 29 moved to a non-leap year reads back as Mar 1 (day
            // 60). With an adapter start of Jan 1, span is 59, the month test picks 58, and row 58
            // is Feb 28.
            truelyCurrentDay.set(Calendar.YEAR, isLunnar ? getCurrentYear(): yearWv.getCurrentItem() + config.getSolarMinYear());
            int localMonth = calendar.get(Calendar.DAY_OF_YEAR);
            int span = truelyCurrentDay.get(Calendar.DAY_OF_YEAR) - localMonth;
            if(span >= monthDayAdapter.getItemsCount() - 1){
                monthDay.setCurrentItem(monthDayAdapter.getItemsCount() - 1);
            }else {
                int item;
                if(currentMonth < truelyCurrentDay.get(Calendar.MONTH) + 1){
                    item = span - 1;
                }else{
                    item = span;
                }

                monthDay.setCurrentItem(item);
            }
        }
        setDataWeek();
        updateHourMin();
    }

    /**
     * 1.主动调用
     * 2.今天按钮
     * 3.初始化
     * @param milliseconds
     */
    public void setBackTodayDate(long milliseconds) {
        isBackToday=true;
        setDate= Calendar.getInstance();
        setDate.setTime(new Date(milliseconds));
        //重新设置
        monthDayAdapter.setCurrentYear(setDate.get(Calendar.YEAR));
        //从最小值开始
        yearWv.setCurrentItem(setDate.get(Calendar.YEAR) - (isLunnar ? config.getLunnarMinYear(): config.getSolarMinYear()),true);
        Calendar calendar= Calendar.getInstance();
        calendar.setTime(monthDayAdapter.getStart());
        monthDay.setCurrentItem(setDate.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR),true);
        LogUtils.i("print>>>monthday>>>"+monthDayAdapter.getItemText(setDate.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR)));
        setDataWeek();
        //滚动结束后恢复标记
        yearWv.postDelayed(new Runnable() {
            @Override
            public void run() {
                isBackToday=false;
            }
        },500);

    }
    //设置别的制定的时间
    @Override
    public void setCurrentTime(long milliseconds) {
        setDate= Calendar.getInstance();
        setDate.setTime(new Date(milliseconds));
        monthDayAdapter.setCurrentYear(setDate.get(Calendar.YEAR));
        yearWv.setCurrentItem(setDate.get(Calendar.YEAR) - config.getSolarMinYear());

        Calendar calendar= Calendar.getInstance();
        calendar.setTime(monthDayAdapter.getStart());
        monthDay.setCurrentItem(setDate.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR));

        // Posted, so the counts are read after work already queued on the view's thread. Fewer
        // than 23 hour items means the wheel starts at the minimum time's hour; for example, a
        // 14:20 minimum and 16:45 put the hour wheel on item 2.
        timeHour.post(new Runnable() {
            @Override
            public void run() {
                if(hourAdapter.getItemsCount()<23){
                    timeHour.setCurrentItem(setDate.get(Calendar.HOUR_OF_DAY)-(new DateTime(config.getMinTimeMillis()).getHourOfDay()));
                }else {
                    timeHour.setCurrentItem(setDate.get(Calendar.HOUR_OF_DAY));
                }
            }
        });
        timeMin.post(new Runnable() {
            @Override
            public void run() {
                // Same rule for minutes: fewer than 59 items subtracts the minimum minute, so 45
                // with a minimum of 20 becomes item 25.
                if(minAdapter.getItemsCount()<59){
                    timeMin.setCurrentItem(setDate.get(Calendar.MINUTE)-(new DateTime(config.getMinTimeMillis()).getMinuteOfHour()));
                }else {
                    timeMin.setCurrentItem(setDate.get(Calendar.MINUTE));
                }
            }
        });


        setDataWeek();

    }
    //初始化数据中,返回周数
    private void setDataWeek() {
        if(isLunnar){
            weekTv.setVisibility(View.GONE);
        }else {
            weekTv.setVisibility(View.VISIBLE);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(monthDayAdapter.getStart());
            // Row 0 gives getCurrentDay() 1 and adds nothing, so the first row is the start day
            // itself.
            calendar.add(Calendar.DAY_OF_MONTH,getCurrentDay() - 1);
            weekTv.setText(Lunar.WEEK[calendar.get(Calendar.DAY_OF_WEEK)]);
        }
    }
    @Override
    protected void onDateSelected() {
        Calendar calendar = dateResult();
        if(timeHourListener!=null){
            timeHourListener.right(isHideHM,calendar.getTime());
        }
        if(null != listener){
            //结果
            listener.onDateSet(null, calendar.getTime(), isLunnar,isHideHM,false);
            // In lunar mode these strings are lunar numbers, while the Date argument is still the
            // solar day.
            listener.onDateSetBirthday(null, calendar.getTime(), isLunnar,false, false, String.valueOf(resultYear),String.valueOf(resultMonth),String.valueOf(resultDay));

            listener.onDateNotify(calendar.getTime(),sbNotify.isChecked());
        }
    }
    /**
     * Builds the chosen moment from the adapter start, the day row and the raw hour and minute
     * items. For example, a Jan 1 2024 start, row 40, hour item 9 and minute item 30 give Feb 10
     * 2024 09:30; seconds come from the start value.
     */
    public Calendar dateResult(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(monthDayAdapter.getStart());
        if(isLunnar){
            int currentDay = getCurrentDay();
            if(currentDay > 1){
                calendar.add(Calendar.DAY_OF_YEAR, currentDay - 1);
            }
            SolarEntity solarEntity = new SolarEntity();
            solarEntity.solarYear = calendar.get(Calendar.YEAR);
            solarEntity.solarMonth = calendar.get(Calendar.MONTH) + 1;
            solarEntity.solarDay = calendar.get(Calendar.DAY_OF_MONTH);
            LunarEntity lunarEntity = LunarSolarConverter.SolarToLunar(solarEntity);
            resultYear=lunarEntity.lunarYear;
            resultMonth=lunarEntity.lunarMonth;
            resultDay=lunarEntity.lunarDay;
        }else {
            // Only solar mode overrides the start's year with the year wheel before adding the row
            // offset.
            calendar.set(Calendar.YEAR, yearWv.getCurrentItem() + config.getSolarMinYear());
            int currentDay = getCurrentDay();
            if(currentDay > 1){
                calendar.add(Calendar.DAY_OF_YEAR, currentDay - 1);
            }
            resultYear=calendar.get(Calendar.YEAR);
            resultMonth=calendar.get(Calendar.MONTH) + 1;
            resultDay=calendar.get(Calendar.DAY_OF_MONTH);
        }
        // Item indexes are used directly as hour and minute, which matches the clock only while
        // the offsets are zero.
        calendar.set(Calendar.HOUR_OF_DAY, timeHour.getCurrentItem());
        calendar.set(Calendar.MINUTE, timeMin.getCurrentItem());

        return calendar;
    }
    @Override
    protected void updateLunarCalendar() {
        updateYear();
        monthDayAdapter.setIsMinYear(config.isShowMinYear());
        monthDayAdapter.setIsLunnar(isLunnar,getCurrentYear());
        if(currentDate != null){
            int daysBetween = LunarSolarConverter.daysBetween(monthDayAdapter.getStart(),currentDate.getTime());
            if(daysBetween <= monthDayAdapter.getItemsCount() - 1){
                monthDay.setCurrentItem(daysBetween);
            }else {
                monthDay.setCurrentItem(monthDayAdapter.getItemsCount() - 1);
            }
        }
        weekTv.setVisibility(View.GONE);
    }
    @Override
    protected void updateGregorianCalendar() {
        updateYear();
        monthDayAdapter.setIsMinYear(config.isShowMinYear());
        monthDayAdapter.setIsLunnar(isLunnar,getCurrentYear());
        if(currentDate != null){
            monthDayAdapter.setCurrentYear(currentDate.get(Calendar.YEAR));
            yearWv.setCurrentItem(currentDate.get(Calendar.YEAR)-config.getSolarMinYear());
            Calendar calendar= Calendar.getInstance();
            calendar.setTime(monthDayAdapter.getStart());
            monthDay.setCurrentItem(currentDate.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR));

        }
        weekTv.setVisibility(View.VISIBLE);
    }
    @Override
    protected void updateTodayCalendar() {
        long todayMills = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);

        LunarEntity lunarEntity = LunarSolarConverter.SolarToLunar(new SolarEntity(calendar.get(Calendar.DAY_OF_MONTH),calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)));

        monthDayAdapter = new MonthDayAdapter(getContext(), config.getSolarMaxYear(), config.getSolarMinYear(),config.getMaxTimeMillis(),config.getMinTimeMillis(), "月", "日");
        monthDayAdapter.setIsMinYear(config.isShowMinYear());
        monthDayAdapter.setIsLunnar(isLunnar,isLunnar ? lunarEntity.lunarYear : year);

        monthDay.setViewAdapter(monthDayAdapter);

        setBackTodayDate(todayMills);
        setDialogToday(true);

    }
    //滚动完成后检测是否等于今天
    public void refreshTodayStatus() {
        yearWv.postDelayed(new Runnable() {
            @Override
            public void run() {
                //全部滚动完成后才去检查
                if(!yearWv.isScrollingPerformed && !monthDay.isScrollingPerformed){
                    setDialogToday(TimeUtils.isToday(dateResult().getTime()));
                }
            }
        },150);
    }
    /**
     * Maps the year wheel index to a year. With isShowMinYear the result is one less than index
     * plus the solar minimum (minimum 2000, index 5 gives 2004); a solar minimum of 2018 at index
     * 0 gives 2018. Without isShowMinYear, index 5 gives 2005. Lunar mode also uses the solar
     * minimum here.
     */
    public int getCurrentYear() {
        if(config.isShowMinYear()){
            Log.d("currentIndex>>>",yearWv.getCurrentItem()+">>>year>>>"+(config.getSolarMinYear()-1));
            if(isLunnar){
                return yearWv.getCurrentItem() + config.getSolarMinYear()-1;
            }else {
                if(yearWv.getCurrentItem()==0&&config.getSolarMinYear()==2018){
                    return yearWv.getCurrentItem() + config.getSolarMinYear();
                }else {
                    return yearWv.getCurrentItem() + config.getSolarMinYear()-1;
                }
            }
        }else {
            Log.d("currentIndex>>>",yearWv.getCurrentItem()+">>>year>>>"+config.getSolarMinYear());
            return yearWv.getCurrentItem() + config.getSolarMinYear();

        }
    }

    /**
     * One-based position of the month-day wheel; row 0 gives 1.
     */
    public int getCurrentDay() {
        return monthDay.getCurrentItem() + 1;
    }

    public void setDateDialogTimeHourListener(DateDialogTimeHour.DateDialogTimeHourListener timeHourListener) {
        this.timeHourListener=timeHourListener;
    }
    /**
     * hmSelector is assigned only when config.isShowDay() is true, so this method relies on that
     * layout. The flag reaches listeners in onDateSelected.
     */
    public void setIsHideHour(boolean isHideHour){
        this.isHideHM = isHideHour;
        hmSelector.setChecked(isHideHour);
        if(isHideHour){
            timeHour.setVisibility(View.GONE);
            timeMin.setVisibility(View.GONE);
            hmTv.setVisibility(View.GONE);

        }else {
            timeHour.setVisibility(View.VISIBLE);
            timeMin.setVisibility(View.VISIBLE);
            hmTv.setVisibility(View.VISIBLE);

        }
    }
    /**
     * Stores the limits both as caps and as restore targets, then rebuilds the adapters. For
     * example, setMaxTime(18, 30) gives 19 hour rows while the title is shown and 24 while it is
     * hidden.
     */
    public void setMaxTime(int hour, int min){
        maxHour=hour;
        maxMin=min;
        currentHour=hour;
        currentMin=min;
        notifyHM();
    }

    /**
     * Picks hour and minute caps and adjusts currentHour and currentMin for the newly selected
     * day, then calls notifyHM. It reads setDate without a null check.
     */
    private void updateHourMin() {
         Calendar calendar = getCurrentDate();
        if(calendar.get(Calendar.YEAR)==setDate.get(Calendar.YEAR)&&calendar.get(Calendar.MONTH)==setDate.get(Calendar.MONTH)&&calendar.get(Calendar.DATE)==setDate.get(Calendar.DATE)){
            // Only when both the title and notify are hidden are the caps limited to setDate's
            // hour and minute on setDate's day.
            if(!config.isShowSelectorTitle()&&!config.isShowHideNotify()){
                //是当天
                maxHour = setDate.get(Calendar.HOUR_OF_DAY);
                maxMin=setDate.get(Calendar.MINUTE);
            }else {
                maxHour = 23;
                maxMin=59;
                if(config.isShowHideNotify()){
                    Calendar display = Calendar.getInstance();
                    display.setTimeInMillis(config.getMinTimeMillis());
                    if(calendar.get(Calendar.YEAR)==display.get(Calendar.YEAR)&&calendar.get(Calendar.MONTH)==display.get(Calendar.MONTH)&&calendar.get(Calendar.DATE)==display.get(Calendar.DATE)){
                        // On the minimum-time day, with the hour wheel at index timeMinHour, the
                        // offsets are removed and clamped at 0. For example, currentHour 3 with
                        // timeMinHour 5 gives 0.
                        if(timeHour.getCurrentItem()==timeMinHour){
                            currentHour=currentHour-timeMinHour;
                            currentMin=currentMin-timeMinMin;
                            if(currentHour<0){
                                currentHour=0;
                            }
                            if(currentMin<0){
                                currentMin=0;
                            }
                        }else {
                            //改变刷新小时的条数 滑动的下限不一样
                            if(shotHourTime>0){
                                if(shotHourTime<24){
                                    currentHour=currentHour+timeMinHour;
                                }else {
                                    currentHour=currentHour-timeMinHour;
                                }
                            }
                            // The minute offset is added back only when the minute wheel was
                            // partial (1 to 59 items).
                            if(shotMinTime>0&&shotMinTime<60){
                                currentMin=currentMin+timeMinMin;
                            }
                        }
                    }else {
                        // Not the minimum-time day: a full hour wheel restores the row currently
                        // on the wheel.
                        if(shotHourTime>0){
                            if(shotHourTime<24){
                                currentHour=currentHour+timeMinHour;
                            }else {
                                currentHour=timeHour.getCurrentItem();
                            }
                        }
                        if(shotMinTime>0&&shotMinTime<60){
                            currentMin=currentMin+timeMinMin;
                        }
                    }
                }
            }
        }else {
            //非当天
            maxHour = 23;
            maxMin=59;
            if(config.isShowHideNotify()){
                Calendar display = Calendar.getInstance();
                display.setTimeInMillis(config.getMinTimeMillis());
                if(calendar.get(Calendar.YEAR)==display.get(Calendar.YEAR)&&calendar.get(Calendar.MONTH)==display.get(Calendar.MONTH)&&calendar.get(Calendar.DATE)==display.get(Calendar.DATE)){
                    //同一天
                    if(timeHour.getCurrentItem()==timeMinHour){
                        currentHour=currentHour-timeMinHour;
                        currentMin=currentMin-timeMinMin;
                        if(currentHour<0){
                            currentHour=0;
                        }
                        if(currentMin<0){
                            currentMin=0;
                        }
                    }else {
                        //改变刷新小时的条数 滑动的下限不一样
                        if(shotHourTime>0){
                            if(shotHourTime<24){
                                currentHour=currentHour+timeMinHour;
                            }else {
                                currentHour=currentHour-timeMinHour;
                            }
                        }
                        if(shotMinTime>0&&shotMinTime<60){
                            currentMin=currentMin+timeMinMin;
                        }
                    }
                }else {
                    //不是同一天
                    if(shotHourTime>0){
                        if(shotHourTime<24){
                            currentHour=currentHour+timeMinHour;
                        }else {
                            currentHour=timeHour.getCurrentItem();
                        }
                    }
                    if(shotMinTime>0&&shotMinTime<60){
                        currentMin=currentMin+timeMinMin;
                    }
                }
            }
        }
        notifyHM();
    }
    /**
     * Rebuilds only the minute adapter for the given hour. The reference day is setDate, or the
     * minimum-time day while notify is shown.
     */
    private void notifyMin(final int hour){
        Calendar calendar=getCurrentDate();
        Calendar now = setDate;
        if(config.isShowHideNotify()){
            now = Calendar.getInstance();
            now.setTimeInMillis(config.getMinTimeMillis());
        }
        // On the reference day at the capped hour with the title hidden, minutes stop at setDate's
        // minute; in every other case the cap is 59.
        if(calendar.get(Calendar.YEAR)==now.get(Calendar.YEAR)&&calendar.get(Calendar.MONTH)==now.get(Calendar.MONTH)&&calendar.get(Calendar.DATE)==now.get(Calendar.DATE)&&hour==maxHour){
            if(!config.isShowSelectorTitle()){
                maxMin=setDate.get(Calendar.MINUTE);
            }else {
                maxMin=59;
            }

        }else {
            maxMin=59;
        }
        minAdapter = new AbstractWheelTextAdapter(getContext()) {
            @Override
            protected CharSequence getItemText(int i) {
                if(config.isShowHideNotify()){
                    Calendar calendar = getCurrentDate();
                    Calendar display = Calendar.getInstance();
                    display.setTimeInMillis(config.getMinTimeMillis());
                    // At hour timeMinHour on the minimum-time day, labels start at timeMinMin and
                    // are zero-padded; with timeMinMin 5, item 0 reads "05".
                    if (calendar.get(Calendar.YEAR) == display.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == display.get(Calendar.MONTH) && calendar.get(Calendar.DATE) == display.get(Calendar.DATE)&&hour == timeMinHour) {
                        //同一天的下限
                        if(timeMinMin + i < 10){
                            return "0"+(timeMinMin + i);
                        }
                        return timeMinMin + i + "";
                    }
                }
                return arraysMin[i];
            }

            @Override
            public int getItemsCount() {
                if(config.isShowHideNotify()){
                    Calendar calendar = getCurrentDate();
                    Calendar display = Calendar.getInstance();
                    display.setTimeInMillis(config.getMinTimeMillis());
                    if (calendar.get(Calendar.YEAR) == display.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == display.get(Calendar.MONTH) && calendar.get(Calendar.DATE) == display.get(Calendar.DATE)&&hour == timeMinHour) {
                        //同一天的下限
                        return maxMin - timeMinMin + 1;
                    }
                }
                // With the title hidden the count is fixed at 60, whatever maxMin holds.
                if(!config.isShowSelectorTitle()){
                    return 60;
                }
                return maxMin + 1;
            }
        };
        timeMin.setViewAdapter(minAdapter);
        // With the title hidden and the selected day equal to the reference day, the minute
        // position is left as it is.
        if(!config.isShowSelectorTitle()){
            if(calendar.get(Calendar.YEAR)==now.get(Calendar.YEAR)&&calendar.get(Calendar.MONTH)==now.get(Calendar.MONTH)&&calendar.get(Calendar.DATE)==now.get(Calendar.DATE)){


            }else {
                //非当天 保持现状
                currentMinData();
            }
        }else {
            currentMinData();
        }
    }
    /**
     * Clamps the restore target to the new count. For example, 10 rows and currentHour 12 select
     * row 9; in range, the target is applied only in notify mode.
     */
    private void currentHourData(){
        if(currentHour>=hourAdapter.getItemsCount()){
            timeHour.setCurrentItem(hourAdapter.getItemsCount()-1);
        }else {
            if(config.isShowHideNotify()){
                timeHour.setCurrentItem(currentHour);
            }
        }
    }
    /**
     * Same clamp for minutes against the current minute adapter's count.
     */
    private void currentMinData(){
        if(currentMin>=minAdapter.getItemsCount()){
            timeMin.setCurrentItem(minAdapter.getItemsCount()-1);
        }else {
            if(config.isShowHideNotify()){
                timeMin.setCurrentItem(currentMin);
            }
        }
    }
    /**
     * Replaces both adapters. Their getItemText and getItemsCount recompute the day comparison on
     * each call, so they follow the live wheel positions rather than values captured here.
     */
    private void notifyHM() {
        hourAdapter = new AbstractWheelTextAdapter(getContext()) {
            @Override
            protected CharSequence getItemText(int i) {
                if(config.isShowHideNotify()){
                    Calendar calendar = getCurrentDate();
                    Calendar display = Calendar.getInstance();
                    display.setTimeInMillis(config.getMinTimeMillis());
                    if (calendar.get(Calendar.YEAR) == display.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == display.get(Calendar.MONTH) && calendar.get(Calendar.DATE) == display.get(Calendar.DATE)) {
                        // On the minimum-time day, hour labels are timeMinHour plus the index
                        // without zero padding. For example, timeMinHour 8 and maxHour 23 give 16
                        // rows, "8" to "23".
                        return timeMinHour + i + "";
                    }
                }
                return arraysHour[i];
            }

            @Override
            public int getItemsCount() {
                if(config.isShowHideNotify()){
                    Calendar calendar = getCurrentDate();
                    Calendar display = Calendar.getInstance();
                    display.setTimeInMillis(config.getMinTimeMillis());
                    if (calendar.get(Calendar.YEAR) == display.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == display.get(Calendar.MONTH) && calendar.get(Calendar.DATE) == display.get(Calendar.DATE)) {
                        return maxHour - timeMinHour + 1;
                    }
                }
                // With the title hidden the hour count is fixed at 24, ignoring maxHour.
                if(!config.isShowSelectorTitle()){
                    return 24;
                }
                return maxHour + 1;
            }
        };
        timeHour.setViewAdapter(hourAdapter);
        if(!config.isShowSelectorTitle()){
            Calendar calendar=getCurrentDate();
            Calendar now = Calendar.getInstance();
            if(calendar.get(Calendar.YEAR)==now.get(Calendar.YEAR)&&calendar.get(Calendar.MONTH)==now.get(Calendar.MONTH)&&calendar.get(Calendar.DATE)==now.get(Calendar.DATE)){


                //如果是今天的时分或者大于最大的时分
                int nowH = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                // If today's hour wheel sits past the current hour, it is moved back. For example,
                // now 10 and row 15 select row 10.
                if(timeHour.getCurrentItem()>nowH){
                    //滑动到现在的时间

                    timeHour.setCurrentItem(nowH);
                }else {
                    currentHourData();
                }

            }else {
                //非当天 保持现状
                currentHourData();
            }
        }else {
            currentHourData();
        }
        // The minute adapter is rebuilt after the hour row is settled, because its range depends
        // on that row.
        minAdapter = new AbstractWheelTextAdapter(getContext()) {
            @Override
            protected CharSequence getItemText(int i) {
                if(config.isShowHideNotify()){
                    Calendar calendar = getCurrentDate();
                    Calendar display = Calendar.getInstance();
                    display.setTimeInMillis(config.getMinTimeMillis());
                    // selectTime equals timeMinHour exactly when the hour wheel is on row 0, the
                    // first hour of the minimum-time day.
                    int selectTime=timeMinHour+ timeHour.getCurrentItem();
                    if (calendar.get(Calendar.YEAR) == display.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == display.get(Calendar.MONTH) && calendar.get(Calendar.DATE) == display.get(Calendar.DATE)&&selectTime == timeMinHour) {
                        if(timeMinMin + i < 10){
                            return "0"+(timeMinMin + i);
                        }
                        return timeMinMin + i + "";
                    }
                }
                return arraysMin[i];
            }

            @Override
            public int getItemsCount() {
                if(config.isShowHideNotify()){
                    Calendar calendar = getCurrentDate();
                    Calendar display = Calendar.getInstance();
                    display.setTimeInMillis(config.getMinTimeMillis());
                    int selectTime=timeMinHour+ timeHour.getCurrentItem();
                    if (calendar.get(Calendar.YEAR) == display.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == display.get(Calendar.MONTH) && calendar.get(Calendar.DATE) == display.get(Calendar.DATE)&&selectTime == timeMinHour) {
                        return maxMin - timeMinMin + 1;
                    }
                }
                if(!config.isShowSelectorTitle()){
                    return 60;
                }
                return maxMin + 1;
            }
        };
        timeMin.setViewAdapter(minAdapter);
        if(!config.isShowSelectorTitle()){
            Calendar calendar=getCurrentDate();
            Calendar now = Calendar.getInstance();
            if(calendar.get(Calendar.YEAR)==now.get(Calendar.YEAR)&&calendar.get(Calendar.MONTH)==now.get(Calendar.MONTH)&&calendar.get(Calendar.DATE)==now.get(Calendar.DATE)){

                //是当天
                int nowH = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                int nowM = Calendar.getInstance().get(Calendar.MINUTE);
                // When today's hour row is at or past the current hour, minutes move to the
                // current minute; earlier hours keep their minute position.
                if(timeHour.getCurrentItem()>=nowH){
                    //滑动到现在的时间
                    timeMin.setCurrentItem(nowM);

                }
            }else {
                //非当天 保持现状
                currentMinData();
            }
        }else {
            currentMinData();
        }

    }

}
