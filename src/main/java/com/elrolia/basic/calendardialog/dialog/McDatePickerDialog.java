/*
 * Lets the user pick a date on three wheels (year, month, day) in either solar or lunar mode, with
 * a switch that hides the year and a separate dialog for the time of day. The whole selection
 * lives in one shared CurSel object. updateWheelView rebuilds the year, month and day adapters
 * from it in that order, then reads the wheel positions back into it through updateCurSel. After
 * every scroll or switch toggle the selection is reread before dependent wheels are rebuilt, and
 * the zodiac sign and animal labels are refreshed. On confirm, the same CurSel instance is handed
 * to the listener.
 */
package com.elrolia.basic.calendardialog.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.calendardialog.bean.LunarEntity;
import com.elrolia.basic.calendardialog.bean.LunnarSolarDate;
import com.elrolia.basic.calendardialog.bean.SolarEntity;
import com.elrolia.basic.calendardialog.utils.LunarSolarConverter;
import com.elrolia.basic.calendardialog.utils.LunnarSolarConfig;
import com.elrolia.basic.calendardialog.viewadapters.LunnarDayAdapter;
import com.elrolia.basic.calendardialog.viewadapters.LunnarMonthAdapter;
import com.elrolia.basic.dialog.picker.SwitchButton;
import com.elrolia.basic.dialog.picker.adapters.NumericWheelAdapter;
import com.elrolia.basic.dialog.picker.wheel.SimpleOnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.Lunar;
import com.elrolia.basic.utils.LunarCalendar;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.calendar.LunarCalendarUtils;
import com.elrolia.basic.utils.lunar.LunarUtil;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 日期选择器
 */
@SuppressWarnings("all")
public class McDatePickerDialog extends AnimationDialog implements View.OnClickListener {

    /**
     * 20世纪90年代
     */
    private final int DEFAULT_SEL_YEAR = 1999;
    /**
     * Month and day are 1-based, as on the wheels (updateCurSel passes month-1 to Calendar), so
     * these defaults mean the 15th of the sixth month.
     */
    private final int DEFAULT_SEL_MONTH = 6;
    private final int DEFAULT_SEL_DAY = 15;
    private final int DEFAULT_SEL_HOUR = 0;
    private final int DEFAULT_SEL_MIN = 0;


    private TextView mTvAnimals;
    private TextView mTvConstellation;
    private WheelView mYearWheelView;
    private WheelView mMonthWheelView;
    private WheelView mDayWheelView;
    private NumericWheelAdapter mYearAdapter;
    private NumericWheelAdapter mMonthAdapter;
    private LunnarMonthAdapter mLunarMonthAdapter;
    private LunnarDayAdapter mLunarDayAdapter;
    private NumericWheelAdapter mDayAdapter;
    /**
     * Checked means the year is shown. isIgnoreYear returns the inverse, so unchecked means the
     * year is ignored.
     */
    private SwitchButton mSbIgnoreYear;
    private OnSelectedListener mOnSelectedListener;
    /**
     * mTvDate and mTvLunarDate work as a two-way toggle, and their selected state is what isLunar
     * reads to decide the calendar mode.
     */
    private View mTvDate;
    private View mTvLunarDate;
    private TextView mTvBirthTime;
    /**
     * Supplies the year, month and day ranges for each mode, plus the initial lunar, ignore-year,
     * ignore-time and label visibility flags.
     */
    private LunnarSolarConfig mConfig;

    /**
     * Mutated in place by every update and passed by reference to the listener, so a caller that
     * keeps it sees later changes.
     */
    private CurSel mCurSel = new CurSel();

    /**
     * Wheels are not filled here. onCreate or setCurDate does that, after initState has set the
     * mode and the switch.
     */
    public McDatePickerDialog(@NonNull Context context, @NonNull LunnarSolarConfig config) {
        super(context);
        setContentView(R.layout.dialog_date_picker);
        mConfig = config;
        mTvAnimals = (TextView) findViewById(R.id.tv_animals);
        mTvConstellation = (TextView) findViewById(R.id.tv_constellation);
        mYearWheelView = (WheelView) findViewById(R.id.year);
        mMonthWheelView = (WheelView) findViewById(R.id.month);
        mDayWheelView = (WheelView) findViewById(R.id.day);
        mSbIgnoreYear = (SwitchButton) findViewById(R.id.sb_ignore_year);
        mTvDate = findViewById(R.id.tv_date);
        mTvLunarDate = findViewById(R.id.tv_lunar_date);
        mTvBirthTime = (TextView) findViewById(R.id.tv_birth_time);
        // Cyclic month and day wheels wrap from the last entry back to the first.
        mMonthWheelView.setCyclic(true);
        mDayWheelView.setCyclic(true);

        mTvDate.setOnClickListener(this);
        mTvLunarDate.setOnClickListener(this);
        findViewById(R.id.ll_cancel).setOnClickListener(this);
        findViewById(R.id.ll_sure).setOnClickListener(this);
        findViewById(R.id.ll_birth_time_container).setOnClickListener(this);
        initCurSel();

        initState();
        // initListener runs after initState, so the setChecked call in initState does not fire the
        // switch listener.
        initListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isLunar and isIgnoreYear read the views set up in initState, so the wheels open in the
        // configured mode.
        updateWheelView();
        updateConstellation();
        updateAnimalsData();
    }

    //默认选中的日期
    private void initCurSel() {
        mCurSel.year = DEFAULT_SEL_YEAR;
        mCurSel.month = DEFAULT_SEL_MONTH;
        mCurSel.day = DEFAULT_SEL_DAY;
        mCurSel.hour = DEFAULT_SEL_HOUR;
        mCurSel.min = DEFAULT_SEL_MIN;
    }

    /**
     * 设置当前时间
     */
    public void setCurDate(int year, int month, int day, int hour, int min) {
        // Takes a solar date. The ignore flags come from the config, not from the current switch
        // state.
        mCurSel.year = year;
        mCurSel.month = month;
        mCurSel.day = day;
        mCurSel.hour = hour;
        mCurSel.min = min;
        mCurSel.ignoreYear = mConfig.isIgnoreYear();
        mCurSel.ignoreTime = mConfig.isIgnoreTime();
        // Cleared before the lunar branch because getCurSelLunarDate converts only when isLunar is
        // false and ignoreYear is false.
        mCurSel.isLunar = false;
        if (mConfig.isLunar()) {//判断当前是否是农历
            // The incoming date is taken as solar and converted to lunar here, but only when
            // the year is not ignored. Otherwise the values are reused as they are.
            LunarEntity lunarEntity = mCurSel.getCurSelLunarDate();//公历转成农历
            mCurSel.isLunar = true;
            mCurSel.isLeap = lunarEntity.isleap;
            mCurSel.year = lunarEntity.lunarYear;
            mCurSel.month = lunarEntity.lunarMonth;
            mCurSel.day = lunarEntity.lunarDay;
        }
        // Refreshes the time label and stores the same time values back into mCurSel before the
        // wheels are rebuilt.
        setupCurTime(mCurSel.hour, mCurSel.min, mCurSel.ignoreTime);
        updateWheelView();
        updateConstellation();
        updateAnimalsData();

    }

    private void initState() {
        boolean isLunnar = mConfig.isLunar();
        mTvDate.setSelected(!isLunnar);
        mTvLunarDate.setSelected(isLunnar);
        // The switch is checked when the year is not ignored, the inverse of the config flag.
        mSbIgnoreYear.setChecked(!mConfig.isIgnoreYear());
        //根据开关显示，不显示直接把年份滚轮设置为GONE
        mYearWheelView.setVisibility(mConfig.isIgnoreYear() ? View.GONE : View.VISIBLE);
    }

    /**
     * Years come first because the month and day ranges depend on the year. updateCurSel runs last
     * so that any wheel index the adapters clamped is written back into mCurSel.
     */
    private void updateWheelView() {
        updateYears();
        updateMonths();
        updateDays();
        updateCurSel();
    }

    /**
     * Range and current year come from the active mode, with mCurSel converted to that calendar.
     * For example, a min of 1900 and a year of 1999 give item 99.
     */
    private void updateYears() {
        int minYear = 0;
        int maxYear = 0;
        int year = 0;
        if (isLunar()) {
            minYear = mConfig.getLunnarMinYear();
            maxYear = mConfig.getLunnarMaxYear();
            LunarEntity lunarEntity = getCurSelLunarDate();
            year = lunarEntity.lunarYear;
        } else {
            minYear = mConfig.getSolarMinYear();
            maxYear = mConfig.getSolarMaxYear();
            SolarEntity solar = getCurSelSolarDate();
            year = solar.solarYear;
        }
        mYearAdapter = new NumericWheelAdapter(getContext(),
                minYear,
                maxYear,
                "", "年");
        mYearWheelView.setViewAdapter(mYearAdapter);
        mYearWheelView.setCurrentItem(year - minYear);
    }

    /**
     * In lunar mode the month list may contain a leap-month entry, so the wheel index is not
     * simply month-1.
     */
    private void updateMonths() {
        if (isLunar()) {
            LunarEntity lunarEntity = getCurSelLunarDate();
            int lunarYear = lunarEntity.lunarYear;
            int lunnarMonth = lunarEntity.lunarMonth;
            List<LunnarSolarDate> lunnarMonths = mConfig.getCurrentYearsMonth(lunarYear, isIgnoreYear());
            // Example: with the leap entry being month 4, a plain month 6 becomes 7 (item 6), a
            // plain month 4 stays item 3, and leap 4 becomes 5 (item 4).
            if (!lunarEntity.isleap) {
                int index = 0;
                for (LunnarSolarDate sd : lunnarMonths) {
                    if (sd.getLunnar().isleap) {
                        index = sd.getLunnar().lunarMonth;
                        break;
                    }
                }
                if (index > 0 && lunnarMonth > index) {
                    lunnarMonth++;
                }
            } else {
                lunnarMonth++;
            }
            mLunarMonthAdapter= new LunnarMonthAdapter(getContext(), lunnarMonths, "");
            mMonthWheelView.setViewAdapter(mLunarMonthAdapter);
            mMonthWheelView.setCurrentItem(lunnarMonth - 1);
        } else {
            SolarEntity solar = getCurSelSolarDate();
            int solarYear = solar.solarYear;
            int solarMonth = solar.solarMonth;
            // Month bounds may narrow in the configured edge years. The item is the offset from
            // minMonth.
            int minMonth = mConfig.getMinMonth(solarYear, isIgnoreYear());
            int maxMonth = mConfig.getMaxMonth(solarYear, isIgnoreYear());
            mMonthAdapter = new NumericWheelAdapter(getContext(), minMonth, maxMonth, "", "月");
            mMonthWheelView.setViewAdapter(mMonthAdapter);
            mMonthWheelView.setCurrentItem(solarMonth - minMonth);
        }
    }

    private void updateDays() {
        if (isLunar()) {
            LunarEntity lunarEntity = getCurSelLunarDate();
            int lunnarYear = lunarEntity.lunarYear;
            int lunnarMonth = lunarEntity.lunarMonth;
            int lunnarDay = lunarEntity.lunarDay;

            boolean isleap = lunarEntity.isleap;
            // The day list depends on the leap flag, because a leap month and the plain month of
            // the same number are listed separately.
            List<LunnarSolarDate> lunarDays = mConfig.getCurrentYearsMonsDay(lunnarYear, lunnarMonth, isIgnoreYear(),isleap);
            mLunarDayAdapter= new LunnarDayAdapter(getContext(), lunarDays, "");
            mLunarDayAdapter.setHideYear(isIgnoreYear());
            mDayWheelView.setViewAdapter(mLunarDayAdapter);
            // Lunar days are positioned as day-1, so lunar day 1 is item 0.
            mDayWheelView.setCurrentItem(lunnarDay-1);
        } else {
            SolarEntity solar = getCurSelSolarDate();
            int solarYear = solar.solarYear;
            int solarMonth = solar.solarMonth;
            int solarDay = solar.solarDay;
            // In the maximum year the month is capped at the configured last month before the day
            // range is looked up.
            if (solar.solarYear == mConfig.getSolarMaxYear()) {
                if (solarMonth > mConfig.getMaxMonth(solarYear, isIgnoreYear())) {
                    solarMonth = mConfig.getMaxMonth(solarYear, isIgnoreYear()) ;
                }
            }
            int minDay = mConfig.getMinDay(solarYear, solarMonth, isIgnoreYear());
            int maxDay = mConfig.getMaxDay(solarYear, solarMonth, isIgnoreYear());
            //闰年的2月份
            if (solarMonth == 2 && isIgnoreYear()) {
                // With no year, February always offers day 29, whatever the config returned.
                maxDay = 29;
            }
            mDayAdapter = new NumericWheelAdapter(getContext(), minDay, maxDay, "", "日");
            mDayWheelView.setViewAdapter(mDayAdapter);
            mDayWheelView.setCurrentItem(solarDay - minDay);
        }
    }

    /**
     * Mirrors CurSel.getCurSelLunarDate but is kept as a separate copy. Without a year, no
     * solar-to-lunar conversion is attempted.
     */
    private LunarEntity getCurSelLunarDate(){
        LunarEntity lunarEntity = null;
        if ((mCurSel.isLunar || mCurSel.ignoreYear)) {
            //直接显示农历，或者设定了忽略年份，直接返回农历实体对象
            lunarEntity =  new LunarEntity(mCurSel.isLeap, mCurSel.day, mCurSel.month, mCurSel.year);
        } else {
            //直接显示公历，则判断后，转换对应的农历
            SolarEntity se = new SolarEntity(mCurSel.day, mCurSel.month, mCurSel.year);
            lunarEntity = LunarSolarConverter.SolarToLunar(se);
        }
        return  lunarEntity;
    }

    /**
     * The reverse of the lunar getter. With ignoreYear set, lunar-mode fields are returned
     * unconverted as a SolarEntity.
     */
    private SolarEntity getCurSelSolarDate(){
        SolarEntity solarEntity;
        if (!mCurSel.isLunar || mCurSel.ignoreYear) {
            //公历或者忽略年份直接返回公历实体对象
            solarEntity = new SolarEntity(mCurSel.day, mCurSel.month, mCurSel.year);
        } else {
            //直接显示农历，则判断后，转换对应的公历
            LunarEntity le = new LunarEntity(mCurSel.isLeap, mCurSel.day, mCurSel.month, mCurSel.year);
            solarEntity = LunarSolarConverter.LunarToSolar(le);
        }
        return solarEntity;
    }

    private void initListener() {
        mSbIgnoreYear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mYearWheelView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                updateCurSel();
                updateWheelView();
                updateConstellation();
                updateAnimalsData();
            }
        });

        mYearWheelView.addScrollingListener(new SimpleOnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                updateCurSel();
                updateMonths();
                updateCurSel();
                updateDays();
                updateCurSel();
                updateConstellation();
                updateAnimalsData();
            }
        });

        mMonthWheelView.addScrollingListener(new SimpleOnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                updateCurSel();
                updateDays();
                updateCurSel();
                updateConstellation();
                updateAnimalsData();
            }
        });

        mDayWheelView.addScrollingListener(new SimpleOnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                updateCurSel();
                updateConstellation();
                updateAnimalsData();
            }
        });
    }

    /**
     * 更新当前选择的时间
     */
    private void updateCurSel() {
        // The month comes from the adapter item, not the index, so a leap entry sets isLeap. A
        // missing item falls back to plain month 1.
        if (isLunar()) {//农历
            if (isIgnoreYear()) {//忽略年
                mCurSel.year = mYearWheelView.getCurrentItem()+mYearAdapter.getMinValue();
                int monthIndex = mMonthWheelView.getCurrentItem();
                LunnarSolarDate mainDate = mLunarMonthAdapter.getItem(monthIndex);
                if (mainDate != null) {
                    mCurSel.month = mainDate.getLunnar().lunarMonth;
                    mCurSel.isLeap = mainDate.getLunnar().isleap;
                } else {
                    LogUtils.w("mLunarMonthAdapter.getItem(" + monthIndex + ") is null");
                    mCurSel.month = 1;
                    mCurSel.isLeap = false;
                }
                int dayIndex = mDayWheelView.getCurrentItem();
                // Lunar days are 1-based, matching updateDays.
                mCurSel.day = dayIndex + 1;
            } else {
                mCurSel.year = mYearWheelView.getCurrentItem()+mYearAdapter.getMinValue();
                int monthIndex = mMonthWheelView.getCurrentItem();
                LunnarSolarDate mainDate = mLunarMonthAdapter.getItem(monthIndex);
                if (mainDate != null) {
                    mCurSel.month = mainDate.getLunnar().lunarMonth;
                    mCurSel.isLeap = mainDate.getLunnar().isleap;
                } else {
                    LogUtils.w("mLunarMonthAdapter.getItem(" + monthIndex + ") is null");
                    mCurSel.month = 1;
                    mCurSel.isLeap = false;
                }
                int dayIndex = mDayWheelView.getCurrentItem();
                mCurSel.day = dayIndex + 1;
                // With a year, the lunar date goes to solar, is capped at the current moment and
                // converted back. A future pick therefore becomes today's lunar date.
                int[] solar = LunarCalendar.lunarToSolar(mCurSel.year, mCurSel.month, mCurSel.day, mCurSel.isLeap);
                DateTime dt = new DateTime(solar[0], solar[1], solar[2], 0, 0, 0);
                long dtStartOffset = Math.min(dt.getMillis(), DateTime.now().getMillis());
                DateTime dateTimeSel = new DateTime(dtStartOffset);
                LunarCalendarUtils.Lunar lunar = LunarCalendarUtils.solarToLunar(new LunarCalendarUtils.Solar(dateTimeSel.getYear(),
                        dateTimeSel.getMonthOfYear(), dateTimeSel.getDayOfMonth()));
                mCurSel.year = lunar.lunarYear;
                mCurSel.month = lunar.lunarMonth;
                mCurSel.day = lunar.lunarDay;
                mCurSel.isLeap = lunar.isLeap;
            }
            mCurSel.isLunar = true;
        } else {
            int year = mYearWheelView.getCurrentItem() + mYearAdapter.getMinValue();
            int month = mMonthWheelView.getCurrentItem() + mMonthAdapter.getMinValue();
            int day = mDayWheelView.getCurrentItem() + mDayAdapter.getMinValue();
            if (isIgnoreYear()) {//忽略年
                mCurSel.year = year;
                mCurSel.month = month;
                mCurSel.day = day;
            } else {
                Calendar cal = Calendar.getInstance();
                // Calendar.getInstance keeps the current time of day in the fields not set here,
                // and month is converted to Calendar's 0-based form.
                cal.set(year, month-1, day);
                // Capping at now turns any future date into today.
                long dtStartOffset = Math.min(cal.getTimeInMillis(), DateTime.now().getMillis());
                DateTime dateTime = new DateTime(dtStartOffset);
                mCurSel.year = dateTime.getYear();
                // This check uses the wheel year, not the capped one. For example, 29 Feb in 2023
                // is stored as 28 Feb.
                if (!TimeUtils.isLeapYear(year) && month==2 && 29<=day && day<=31) {
                    //平年的2月份，选中的日子在29到31之间时，取2月28日
                    mCurSel.month = 2;
                    mCurSel.day = 28;
                } else {
                    mCurSel.month = dateTime.getMonthOfYear();
                    mCurSel.day = dateTime.getDayOfMonth();
                }
            }
            mCurSel.isLunar = false;
        }
        // Recorded last so the CurSel getters match the switch from now on.
        mCurSel.ignoreYear = isIgnoreYear();
    }

    private boolean isIgnoreYear() {
        // Returns false while the switch is null.
        return mSbIgnoreYear != null && !mSbIgnoreYear.isChecked();
    }

    private boolean isLunar() {
        return mTvLunarDate != null && mTvLunarDate.isSelected();
    }

    /**
     * 每次滑动都要判断，但是有个条件不满足，则星座要隐藏
     */
    private void updateConstellation() {
        // With no year in lunar mode, getCurSelSolarDate would return the lunar fields
        // unconverted. The label is made INVISIBLE, so its layout space is kept.
        if ((isIgnoreYear() && isLunar()) || !mConfig.isShowConstellation()) {
            mTvConstellation.setVisibility(View.INVISIBLE);
            return;
        } else {
            mTvConstellation.setVisibility(View.VISIBLE);
            SolarEntity solar = getCurSelSolarDate();
            String constellationStr = getConstellation(solar.solarMonth, solar.solarDay);
            mTvConstellation.setText(constellationStr);
        }
    }

    /**
     * dayArr holds, for each month, the first day that belongs to the next sign. constellationArr
     * has 13 entries, with the last repeating the first so December can step past index 11.
     */
    private final int[] dayArr = new int[]{20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private final String[] constellationArr = new String[]{"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};


    private String getConstellation(int month, int day) {
        // The month must be 1 to 12. For example, 25 March gives 25 >= 21, so index 3 is used, and
        // 25 December gives index 12.
        return day < dayArr[month - 1] ? constellationArr[month - 1] : constellationArr[month];
    }

    /**
     * 更新属相，忽略年的时候隐藏不需要显示
     */
    private void updateAnimalsData() {
        // The animal depends on the year, so it is hidden whenever the year is ignored.
        if (isIgnoreYear() || !mConfig.isShowAnimals()) {
            mTvAnimals.setVisibility(View.INVISIBLE);
            return;
        }
        mTvAnimals.setVisibility(View.VISIBLE);
        // The lunar year is used, so a solar date early in the year can give the previous year's
        // animal.
        LunarEntity lunarEntity = getCurSelLunarDate();
        mTvAnimals.setText(String.format("属%s", Lunar.animalsYear(lunarEntity.lunarYear)));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_date) {
            // Tapping the mode that is already active does nothing. Otherwise the wheels are
            // rebuilt, with mCurSel converted to the new mode by the getters.
            if (!mTvDate.isSelected()) {
                mTvDate.setSelected(true);
                mTvLunarDate.setSelected(false);
                updateWheelView();
                updateConstellation();
            }

        } else if (id == R.id.tv_lunar_date) {
            if (!mTvLunarDate.isSelected()) {
                mTvLunarDate.setSelected(true);
                mTvDate.setSelected(false);
                updateWheelView();
                updateConstellation();
            }

        } else if (R.id.ll_birth_time_container == id) {
            showTimeDialog();
        } else if (R.id.ll_cancel == id) {
            dismiss();
        } else if (R.id.ll_sure == id) {
            // Confirm does not dismiss. The listener receives this dialog so it can close it
            // itself.
            if (mOnSelectedListener != null) {
                mOnSelectedListener.onSelected(McDatePickerDialog.this, mCurSel);
            }
        }
    }

    /**
     * This dialog hides while the time dialog is open. The time dialog's dismiss listener shows it
     * again, whichever way that dialog closes.
     */
    private void showTimeDialog() {
        TimeDialog timeDialog = new TimeDialog(getContext());
        timeDialog.setCurrentTime(mCurSel.hour, mCurSel.min);
        timeDialog.setIgnore(mCurSel.ignoreTime);
        timeDialog.setCanceledOnTouchOutside(false);
        timeDialog.setOnSelectedListener(new TimeDialog.OnSelectedListener() {
            @Override
            public void onSelected(int hour, int minute, boolean ignoreTime) {
                setupCurTime(hour, minute, ignoreTime);
            }
        });
        timeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                McDatePickerDialog.this.show();
            }
        });
        timeDialog.show();

        dismiss();
    }

    /**
     * Values are stored even when the time is ignored. The label shows the hour unpadded, a
     * two-digit minute and LunarUtil's Chinese time name, for example 9 and 5 give "9:05" followed
     * by that name.
     */
    private void setupCurTime(int hourOfDay, int minute, boolean ignoreTime) {
        if (ignoreTime) {
            mTvBirthTime.setText("未知");
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("00");
            mTvBirthTime.setText(String.format("%s:%s %s", hourOfDay+"", decimalFormat.format(minute), LunarUtil.getChineseTime(hourOfDay, minute)));
        }
        mCurSel.hour = hourOfDay;
        mCurSel.min = minute;
        mCurSel.ignoreTime = ignoreTime;
    }

    public interface OnSelectedListener {
        /**
         * The second argument is the dialog's live CurSel, not a copy.
         */
        void onSelected(Dialog dialog, McDatePickerDialog.CurSel lunnarSolarDate);
    }

    public McDatePickerDialog setOnSelectedListener(OnSelectedListener listener) {
        mOnSelectedListener = listener;
        // Returns this so the call can be chained after the constructor.
        return this;
    }

    /**
     * year, month and day are lunar values when isLunar is set and solar values otherwise. isLeap
     * matters only in lunar mode, and the year still holds the wheel value when ignoreYear is set.
     */
    public static class CurSel {
        public int year;
        public int month;
        public int day;
        public int hour;
        public int min;
        public boolean isLunar; //true为农历
        public boolean isLeap;  //是否是闰月
        public boolean ignoreTime;//忽略时间
        public boolean ignoreYear;

        /**
         * setCurDate calls this to convert its solar input before switching the fields to lunar.
         */
        public LunarEntity getCurSelLunarDate(){
            LunarEntity lunarEntity = null;
            if ((isLunar || ignoreYear)) {
                //直接显示农历，或者设定了忽略年份，直接返回农历实体对象
                lunarEntity =  new LunarEntity(isLeap, day, month, year);
            } else {
                //直接显示公历，则判断后，转换对应的农历
                SolarEntity se = new SolarEntity(day, month, year);
                lunarEntity = LunarSolarConverter.SolarToLunar(se);
            }
            return  lunarEntity;
        }

        public SolarEntity getCurSelSolarDate(){
            SolarEntity solarEntity;
            if (!isLunar || ignoreYear) {
                //公历或者忽略年份直接返回公历实体对象
                solarEntity = new SolarEntity(day, month, year);
            } else {
                //直接显示农历，则判断后，转换对应的公历
                LunarEntity le = new LunarEntity(isLeap, day, month, year);
                // Runs only for a lunar date with a known year.
                solarEntity = LunarSolarConverter.LunarToSolar(le);
            }
            return solarEntity;
        }
    }
}
