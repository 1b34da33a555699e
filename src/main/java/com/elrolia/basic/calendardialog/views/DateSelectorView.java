/*
 * Shows a year, month and day picker made of three wheels that can show either the Gregorian
 * calendar or a lunar calendar with leap months, plus labels for the zodiac animal, a
 * constellation name and the weekday. The constructor inflates the layout and attaches the year
 * listener, but initlazation must supply the config before anything else runs. setCurrentTime then
 * fills the wheels and attaches the month and day scroll listeners. setLunar converts the date on
 * the wheels through LunarSolarConverter and rebuilds the adapters. The fields currentYear,
 * currentMonth and currentDay carry the date across each rebuild.
 */
package com.elrolia.basic.calendardialog.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.calendardialog.bean.LunarEntity;
import com.elrolia.basic.calendardialog.bean.LunnarSolarDate;
import com.elrolia.basic.calendardialog.bean.SolarEntity;
import com.elrolia.basic.calendardialog.utils.LunarSolarConverter;
import com.elrolia.basic.calendardialog.utils.LunnarSolarConfig;
import com.elrolia.basic.calendardialog.viewadapters.LunnarDayAdapter;
import com.elrolia.basic.calendardialog.viewadapters.LunnarMonthAdapter;
import com.elrolia.basic.dialog.picker.adapters.NumericWheelAdapter;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;
import com.elrolia.basic.dialog.picker.wheel.OnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;
import com.elrolia.basic.utils.Lunar;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A LinearLayout host for the picker; the parent layout supplies no data, and all values come from
 * the LunnarSolarConfig passed to initlazation.
 */
public class DateSelectorView extends LinearLayout {
    private WheelView yearWv;
    private WheelView monthWv;
    private WheelView dateWv;
    private TextView animalsTv;
    private TextView constellationTv;
    private TextView weekTv;

    /**
     * Zero-based wheel positions kept separately for each calendar; they stay -1 until
     * setCurrentTime runs. In hide-year mode updateMonths and updateDays restore the selection
     * from these positions instead of from currentMonth and currentDay.
     */
    private int solarMonthPosition = -1;
    private int solarDayPosition = -1;
    private int lunnarMonthPosition = -1;
    private int lunnarDayPosition = -1;


    protected OnLunarDateSetListener listener;

    private NumericWheelAdapter mYearAdapter;
    private NumericWheelAdapter mMonthAdapter;
    private NumericWheelAdapter mDayAdapter;
    private LunnarMonthAdapter lunnaronthAdapter;
    private LunnarDayAdapter lunnarDayAdapter;


    /**
     * Working date shared between the wheels and the listeners. Its meaning shifts: after a lunar
     * switch currentMonth is a one-based wheel slot that counts a leap month as its own slot, and
     * inside the scroll listeners currentDay becomes a one-based position.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    private boolean isHideYear;
    protected boolean isLunnar;


    /**
     * While DATE_CHANGE is set, updateMonths and updateDays read the year and month from the
     * fields instead of the wheels, because the wheels still hold the other calendar's values
     * mid-switch.
     */
    private int changeDateType;
    private static final int NORMAL_CHANGE = 0;
    private static final int DATE_CHANGE = 1;

    private boolean isInit;


    /**
     * Read only by setHideYear, where a non-empty first element replaces currentYear.
     */
    protected String[] ymd;
    /**
     * Null until initlazation; setLunar, setHideYear and every wheel listener dereference it.
     */
    protected LunnarSolarConfig config;

    public DateSelectorView(@NonNull Context context) {
        this(context, null);
    }

    public DateSelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before initView, since the findViewById lookups need the inflated
        // children.
        setContentView(context);
    }

    private void setContentView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_selected_date_week, this);
        initView();
        initListener();
    }


    /**
     * Must be called before setLunar, setHideYear or any scrolling, because each of those reads
     * config.
     */
    public void initlazation(LunnarSolarConfig config, OnLunarDateSetListener listener) {
        this.config = config;
        this.listener = listener;

        initData();
    }

    public void setLunar(boolean isLunnar) {
        this.isLunnar = isLunnar;
        // Tells the config which calendar is active before the wheels are rebuilt, so the month
        // and day ranges it returns match that calendar.
        config.setShowNormalSolar(!isLunnar);

        if (isLunnar) {
            showLunarCalendar();
        } else {
            showGregorianCalendar();
        }

    }


    private void showLunarCalendar() {
        this.isLunnar = true;
        updateLunarCalendar();
    }

    private void showGregorianCalendar() {
        this.isLunnar = false;
        updateGregorianCalendar();
    }


    protected void initView() {
        yearWv = findViewById(R.id.year);
        monthWv = findViewById(R.id.month);
        dateWv = findViewById(R.id.day);
        animalsTv = findViewById(R.id.tv_animals);
        constellationTv = findViewById(R.id.tv_constellation);
        weekTv = findViewById(R.id.week);


        // Month and day wheels wrap around; the year wheel does not.
        monthWv.setCyclic(true);
        dateWv.setCyclic(true);
    }


    protected void initListener() {
        // Only the year listener is attached here; the month and day listeners are added in
        // initMonth and initDay, which setCurrentTime calls.
        yearWv.addScrollingListener(yearListener);
    }

    protected void initData() {

        hideYear();

        setCurrentTime(config.getCurrentTime());


    }


    /**
     * Seeds both calendars from one instant. The lunar and solar month and day are stored as
     * zero-based positions, so a later setLunar or hide-year switch can restore either calendar.
     */
    public void setCurrentTime(long time) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DATE);

        // Calendar.MONTH is zero-based, hence +1. For example, March 5 gives MONTH 2, stored as
        // solarMonthPosition 2, with solarDayPosition 4.
        SolarEntity entityDate = new SolarEntity(calendar.get(Calendar.DATE), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));
        LunarEntity lunnar = LunarSolarConverter.SolarToLunar(entityDate);

        lunnarMonthPosition = lunnar.lunarMonth - 1;
        lunnarDayPosition = lunnar.lunarDay - 1;
        solarMonthPosition = calendar.get(Calendar.MONTH);
        solarDayPosition = calendar.get(Calendar.DATE) - 1;


        // Order matters: initMonth reads the year wheel that initYear sets, and initDay reads the
        // month wheel that initMonth sets.
        initYear();
        initMonth();
        initDay();
    }

    /**
     * Converts the solar date shown on the wheels to lunar. The conversion runs before initYear
     * rebuilds the adapters, because currentSolarToLunnar reads the wheels as they are now.
     */
    protected void updateLunarCalendar() {
        changeDateType = DATE_CHANGE;


        // In hide-year mode no conversion is done, and the saved lunar positions are used instead.
        if (!isHideYear) {

            LunarEntity lunnar = currentSolarToLunnar();

            currentYear = lunnar.lunarYear;
            int runMouth = Lunar.leapMonth(currentYear);
            // Turns the lunar month into a wheel slot, where a leap month takes its own slot. With
            // a leap 4th month, lunar month 6 becomes slot 7, and the leap 4th itself becomes slot
            // 5, just after the regular 4th.
            if ((runMouth < lunnar.lunarMonth && runMouth > 0) || lunnar.isleap) {
                currentMonth = lunnar.lunarMonth + 1;
            } else {
                currentMonth = lunnar.lunarMonth;
            }
            currentDay = lunnar.lunarDay;
        }


        // initYear is rerun because the lunar maximum year can differ from the solar one.
        initYear();
        updateMonths();
        updateDays();

        setAnimalsData();
        setConstellation();
        setWeek();

        // Restored so later scrolls read the wheels again.
        changeDateType = NORMAL_CHANGE;

    }

    /**
     * Reverse of updateLunarCalendar. currentLunnarToSolar needs the lunar month adapter, which
     * exists only once the wheels have been built in lunar mode.
     */
    protected void updateGregorianCalendar() {
        changeDateType = DATE_CHANGE;


        if (!isHideYear) {
            SolarEntity solar = currentLunnarToSolar();
            currentYear = solar.solarYear;
            currentMonth = solar.solarMonth;
            currentDay = solar.solarDay;
        }


        initYear();
        updateMonths();
        updateDays();

        setAnimalsData();
        setConstellation();
        setWeek();

        changeDateType = NORMAL_CHANGE;
    }


    /**
     * The year wheel index is the year minus the solar minimum year in both calendars; for
     * example, a minimum of 1900 and year 2020 give item 120.
     */
    private void initYear() {
        int minYear = config.getSolarMinYear();
        int maxYear = isLunnar ? config.getLunnarMaxYear() : config.getSolarMaxYear();

        mYearAdapter = new NumericWheelAdapter(getContext(), minYear, maxYear, "", "\u5e74");
        yearWv.setViewAdapter(mYearAdapter);

        yearWv.setCurrentItem(currentYear - config.getSolarMinYear());
    }


    /**
     * updateMonths already picks an item, but the listener below is attached only here, once per
     * setCurrentTime call.
     */
    private void initMonth() {
        updateMonths();

        int year = getCurrentYear();
        int startMonth = config.getMinMonth(year);


        setConstellation();

        // Overrides updateMonths' choice with an offset from the year's first allowed month; for
        // example, minimum month 3 and currentMonth 5 give item 2.
        monthWv.setCurrentItem(currentMonth - startMonth);
        monthWv.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
                // Captures the day before the month changes, so it can be carried into the new
                // month.
                currentDay = getCurrentDay();
            }

            public void onScrollingFinished(WheelView wheel) {
                // getCurrentDay is minDay plus the wheel item; subtracting minDay minus one gives
                // a one-based position. For example, minDay 5 and day 7 give position 3. The
                // result is clamped to at least 1.
                currentDay = currentDay - (config.getMinDay(getCurrentYear(), getCurrentMonth(), isHideYear) - 1);
                if (currentDay < 1) {
                    currentDay = 1;
                }


                // Records the new month position for the active calendar so that updateDays
                // restores it in hide-year mode.
                if (isHideYear) {
                    if (isLunnar) {
                        lunnarMonthPosition = monthWv.getCurrentItem();
                    } else {
                        solarMonthPosition = monthWv.getCurrentItem();
                    }
                }


                // Rebuilds the day list for the new month; updateDays clamps currentDay to the new
                // month's length.
                updateDays();

                setConstellation();
                setAnimalsData();


            }
        });
    }


    private void initDay() {
        updateDays();
        int year = getCurrentYear();
        int month = getCurrentMonth();
        int startDay = config.getMinDay(year, month, isHideYear);

        // Offset from the month's first allowed day, so minDay 10 and currentDay 12 select item 2.
        dateWv.setCurrentItem(currentDay - startDay);

        setConstellation();
        setWeek();

        dateWv.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {

            }

            public void onScrollingFinished(WheelView wheel) {
                // Same day-to-position conversion as the month listener, though here currentDay is
                // not refreshed when scrolling starts.
                currentDay = currentDay - (config.getMinDay(getCurrentYear(), currentMonth, isHideYear) - 1);

                if (currentDay < 1) {
                    currentDay = 1;
                }

                if (isHideYear) {

                    if (isLunnar) {
                        lunnarDayPosition = dateWv.getCurrentItem();
                    } else {
                        solarDayPosition = dateWv.getCurrentItem();
                    }
                }


                setConstellation();
                setAnimalsData();
                setWeek();
            }
        });
    }

    /**
     * Rebuilds the month adapter for the active calendar and selects an item. Nothing happens when
     * the month wheel is GONE.
     */
    private void updateMonths() {
        if (monthWv.getVisibility() == GONE) {
            return;
        }
        // The year comes from the fields during a calendar switch; otherwise it comes from the
        // year wheel.
        int bigPosition = 0;
        if (changeDateType == DATE_CHANGE) {
            bigPosition = currentYear;
        } else {
            bigPosition = getCurrentYear();
        }

        int count = 0;
        if (isLunnar) {

            // The lunar month list comes from the config and gives a leap month its own item, so a
            // leap year can have 13 items.
            List<LunnarSolarDate> lunnaronths = config.getCurrentYearsMonth(bigPosition, isHideYear);

            lunnaronthAdapter = new LunnarMonthAdapter(getContext(), lunnaronths, "");
            monthWv.setViewAdapter(lunnaronthAdapter);

            count = lunnaronthAdapter.getItemsCount();
        } else {

            int minMonth = config.getMinMonth(bigPosition);
            // In hide-year mode all twelve solar months are offered, whatever the config limits
            // for the year.
            int maxMonth = isHideYear ? 12 : config.getMaxMonth(bigPosition);

            mMonthAdapter = new NumericWheelAdapter(getContext(), minMonth, maxMonth, "", "\u6708");
            monthWv.setViewAdapter(mMonthAdapter);

            count = mMonthAdapter.getItemsCount();
        }

        if (isHideYear) {

            if (isLunnar) {
                monthWv.setCurrentItem(lunnarMonthPosition, false);
            } else {
                monthWv.setCurrentItem(solarMonthPosition, false);
            }
        } else {

            // Clamps a one-based slot past the end to the last item; for example, currentMonth 13
            // in a 12-item list selects item 11.
            if (currentMonth - 1 >= count) {
                monthWv.setCurrentItem(count - 1, false);
            } else {
                monthWv.setCurrentItem(currentMonth - 1, false);
            }
        }

    }


    /**
     * Rebuilds the day adapter from the selected year and month, then selects a day and refreshes
     * the labels. Nothing happens when the day wheel is GONE.
     */
    private void updateDays() {
        if (dateWv.getVisibility() == GONE) {
            return;
        }

        int yearCurrent;
        int monthCurrent;
        if (changeDateType == DATE_CHANGE) {

            // A hidden-year solar switch takes the month from the saved position, since
            // currentMonth was not converted.
            if (isHideYear && !isLunnar) {
                yearCurrent = currentYear;
                monthCurrent = solarMonthPosition + 1;
            } else {
                yearCurrent = currentYear;
                monthCurrent = currentMonth;
            }

        } else {
            yearCurrent = getCurrentYear();
            monthCurrent = getCurrentMonth();
        }


        int count = 0;
        if (isLunnar) {

            // This uses the month's cached label to detect a leap month, since the day list
            // differs for leap months. The key is the 0-based month position, and a null label
            // would throw here.
            // The wheel position counts a leap month as a month of its own, so the lunar month and
            // its leap flag come from the month item.
            LunarEntity monthItem = lunnaronthAdapter.getItem(monthWv.getCurrentItem()).getLunnar();
            boolean leapMonth = monthItem.isleap;


            // The lunar day list uses the real lunar month number and leap flag from the month
            // item, not the wheel slot, so monthCurrent is not used in this branch.
            lunnarDayAdapter = new LunnarDayAdapter(getContext(), config.getCurrentYearsMonsDay(yearCurrent, monthItem.lunarMonth, isHideYear, leapMonth), "");
            lunnarDayAdapter.setHideYear(isHideYear);
            dateWv.setViewAdapter(lunnarDayAdapter);
            count = lunnarDayAdapter.getItemsCount();

        } else {
            int minDay = config.getMinDay(yearCurrent, monthCurrent, isHideYear);
            int maxDay = config.getMaxDay(yearCurrent, monthCurrent, isHideYear);

            // With no year, February offers 29 days so that Feb 29 stays selectable;
            // getCurrentSelectedDate later places that date in a leap year.
            if (isHideYear && monthCurrent == 2) {
                maxDay = 29;
            }

            mDayAdapter = new NumericWheelAdapter(getContext(), minDay, maxDay, "", "\u65e5");
            dateWv.setViewAdapter(mDayAdapter);
            count = mDayAdapter.getItemsCount();
        }


        // post queues the selection on the view's message queue, so it runs after this method
        // returns. The runnable reads the position fields when it runs, not when it is posted.
        if (isHideYear) {
            dateWv.post(new Runnable() {
                @Override
                public void run() {

                    dateWv.setCurrentItem(isLunnar ? lunnarDayPosition : solarDayPosition, false);
                }
            });


        } else {

            // A day beyond the new month's length snaps to the last item; for example, day 31 in a
            // 30-item list selects item 29.
            if (currentDay - 1 >= count) {
                dateWv.setCurrentItem(count - 1, false);
            } else {
                if (isLunnar) {

                    // The lunar path defers the selection like the hide-year path, while the solar
                    // path sets it at once.
                    dateWv.post(new Runnable() {
                        @Override
                        public void run() {
                            dateWv.setCurrentItem(currentDay - 1, false);
                        }
                    });

                } else {
                    dateWv.setCurrentItem(currentDay - 1, false);
                }
            }
        }
        setWeek();
        setConstellation();
    }

    /**
     * The inverse of initYear's mapping, so item 120 with a minimum of 1900 gives 2020.
     */
    public int getCurrentYear() {
        return yearWv.getCurrentItem() + config.getSolarMinYear();
    }


    /**
     * In lunar mode this is a wheel slot, not a lunar month number: after a leap 4th month, slot 7
     * is lunar month 6.
     */
    public int getCurrentMonth() {
        int minMonth = config.getMinMonth(getCurrentYear());
        return minMonth + monthWv.getCurrentItem();
    }

    /**
     * This adds the month's minimum day, unlike currentLunnarToSolar, which uses item + 1.
     */
    public int getCurrentDay() {
        int year = getCurrentYear();
        int month = getCurrentMonth();
        int minDay = config.getMinDay(year, month, isHideYear);

        return minDay + dateWv.getCurrentItem();
    }

    private void hideYear() {
        isInit = true;

        isInit = false;


        if (isHideYear) {

        }
    }


    /**
     * In solar mode the animal follows the lunar year, so the solar date is converted first; a
     * date before the lunar new year keeps the previous year's animal.
     */
    private void setAnimalsData() {
        if (isHideYear || !config.isShowAnimals()) {
            animalsTv.setVisibility(INVISIBLE);
        } else {

            animalsTv.setVisibility(VISIBLE);
            int year = getCurrentYear();
            if (!isLunnar) {
                SolarEntity solarEntity = new SolarEntity();
                solarEntity.solarYear = year;
                solarEntity.solarMonth = getCurrentMonth();
                solarEntity.solarDay = getCurrentDay();

                LunarEntity lunarEntity = LunarSolarConverter.SolarToLunar(solarEntity);
                year = lunarEntity.lunarYear;
            }

            animalsTv.setText("\u5c5e" + Lunar.animalsYear(year));
        }

    }

    /**
     * The label is hidden for a hidden-year lunar date or when the config disables it.
     */
    private void setConstellation() {

        if ((isHideYear && isLunnar) || !config.isShowConstellation()) {
            constellationTv.setVisibility(INVISIBLE);
        } else {


            constellationTv.setVisibility(VISIBLE);

            String constellationName = "";

            if (!isLunnar) {

                constellationName = getConstellation(getCurrentMonth(), getCurrentDay());

            } else {

                // The constellation table is solar, so the lunar selection is converted to a solar
                // date, with the month and leap flag taken from the month item.
                LunarEntity lunnarEntity = new LunarEntity();

                lunnarEntity.lunarYear = getCurrentYear();
                LunarEntity monthItem = lunnaronthAdapter.getItem(monthWv.getCurrentItem()).getLunnar();
                lunnarEntity.lunarMonth = monthItem.lunarMonth;
                lunnarEntity.isleap = monthItem.isleap;
                lunnarEntity.lunarDay = getCurrentDay();

                SolarEntity solarEntity = LunarSolarConverter.LunarToSolar(lunnarEntity);

                constellationName = getConstellation(solarEntity.solarMonth, solarEntity.solarDay);
            }
            constellationTv.setText(constellationName);
        }

    }


    private static final int[] dayArr = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    /**
     * Holds 13 entries, with the last repeating the first, so December dates on or after
     * dayArr[11] wrap to the first sign. For example, month 12, day 25 reads index 12, while month
     * 3, day 25 (25 >= 21) reads index 3.
     */
    private static final String[] constellationArr = {"\u6469\u7faf\u5ea7", "\u6c34\u74f6\u5ea7", "\u53cc\u9c7c\u5ea7", "\u767d\u7f8a\u5ea7", "\u91d1\u725b\u5ea7", "\u53cc\u5b50\u5ea7", "\u5de8\u87f9\u5ea7", "\u72ee\u5b50\u5ea7", "\u5904\u5973\u5ea7", "\u5929\u79e4\u5ea7", "\u5929\u874e\u5ea7", "\u5c04\u624b\u5ea7", "\u6469\u7faf\u5ea7"};

    // dayArr holds, per month, the first day of the next sign
    private static String getConstellation(int month, int day) {
        return day < dayArr[month - 1] ? constellationArr[month - 1] : constellationArr[month];
    }


    /**
     * Uses GONE rather than INVISIBLE, so the weekday label gives up its space when hidden.
     */
    private void setWeek() {
        if (isHideYear || !config.isShowWeek()) {
            weekTv.setVisibility(GONE);
        } else {
            weekTv.setVisibility(VISIBLE);
            Calendar dateAndTime = Calendar.getInstance();
            int year = 0;
            int month = 0;
            int dayOfDay = 0;

            if (isLunnar) {
                SolarEntity sol = currentLunnarToSolar();
                year = sol.solarYear;
                month = sol.solarMonth;
                dayOfDay = sol.solarDay;
            } else {
                year = getCurrentYear();
                month = getCurrentMonth();
                dayOfDay = getCurrentDay();
            }

            dateAndTime.set(Calendar.YEAR, year);
            dateAndTime.set(Calendar.MONTH, month - 1);
            dateAndTime.set(Calendar.DATE, dayOfDay);

            // DAY_OF_WEEK runs from 1 (Sunday) to 7 and is used directly as the index into
            // Lunar.WEEK.
            weekTv.setText(Lunar.WEEK[dateAndTime.get(Calendar.DAY_OF_WEEK)]);
        }

    }


    /**
     * Reads the three wheels as a solar date and converts it to lunar.
     */
    private LunarEntity currentSolarToLunnar() {
        SolarEntity solarEntity = new SolarEntity();
        solarEntity.solarYear = getCurrentYear();
        solarEntity.solarMonth = getCurrentMonth();
        solarEntity.solarDay = getCurrentDay();
        return LunarSolarConverter.SolarToLunar(solarEntity);
    }

    /**
     * Builds a lunar date from the wheels, taking the month number and leap flag from the month
     * adapter item because the wheel slot alone cannot tell a leap month apart.
     */
    private SolarEntity currentLunnarToSolar() {

        LunarEntity lunnar = new LunarEntity();
        lunnar.lunarYear = getCurrentYear();

        LunnarSolarDate lunnaronth = lunnaronthAdapter.getItem(monthWv.getCurrentItem());
        lunnar.lunarMonth = lunnaronth.getLunnar().lunarMonth;
        // The day is the one-based wheel position, which assumes the lunar day list starts at day
        // 1.
        lunnar.lunarDay = dateWv.getCurrentItem() + 1;

        lunnar.isleap = lunnaronth.getLunnar().isleap;

        return LunarSolarConverter.LunarToSolar(lunnar);
    }

    public Date getCurrentSelectedDate() {
        // Only the year, month and date are set below, so the returned Date keeps the current time
        // of day from getInstance.
        Calendar calendar = Calendar.getInstance();
        int year = 0;
        int month = 0;
        int day = 0;
        if (isLunnar) {
            SolarEntity entity = currentLunnarToSolar();
            year = entity.solarYear;
            month = entity.solarMonth;
            day = entity.solarDay;
        } else {
            year = getCurrentYear();
            month = getCurrentMonth();
            // When the config hides the day, the first of the month is returned.
            if (config.isShowDay()) {
                day = getCurrentDay();
            } else {
                day = 1;
            }
        }

        // without a year, Feb 29 is placed in a leap year so it stays valid
        calendar.set(Calendar.YEAR, month == 2 && day == 29 && isHideYear ? 1992 : year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, day);
        return calendar.getTime();
    }


    /**
     * Sets the hidden-year state and reseeds the month and day from config.getCurrentTime, not
     * from the wheels, then rebuilds the month and day lists.
     */
    public void setHideYear(boolean hideYear) {
        isHideYear = hideYear;
        config.setShowHideYearPane(hideYear);

        // Integer.valueOf throws NumberFormatException if ymd[0] is not numeric.
        if (ymd != null && !TextUtils.isEmpty(ymd[0])) {

            if (isHideYear) {
                currentYear = Integer.valueOf(ymd[0]);
            }
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(config.getCurrentTime());

        if (isLunnar) {

            SolarEntity entityDate = new SolarEntity();
            entityDate.solarYear = calendar.get(Calendar.YEAR);
            entityDate.solarMonth = calendar.get(Calendar.MONTH) + 1;
            entityDate.solarDay = calendar.get(Calendar.DATE);
            LunarEntity lunnar = LunarSolarConverter.SolarToLunar(entityDate);
            int runMouth = Lunar.leapMonth(lunnar.lunarYear);
            // Same leap-slot shift as in updateLunarCalendar, but tested against the converted
            // lunar year.
            if ((runMouth < lunnar.lunarMonth && runMouth > 0) || lunnar.isleap) {
                currentMonth = lunnar.lunarMonth + 1;
            } else {
                currentMonth = lunnar.lunarMonth;
            }
            currentDay = lunnar.lunarDay;

        } else {

            currentMonth = calendar.get(Calendar.MONTH) + 1;
            currentDay = calendar.get(Calendar.DATE);

        }

        // The year wheel is positioned before the rebuild, because updateMonths and updateDays
        // read it in NORMAL_CHANGE mode.
        yearWv.setCurrentItem(currentYear - config.getSolarMinYear());
        hideYear();
        updateMonths();
        updateDays();
    }


    /**
     * Stores one-based lunar month and day strings as zero-based positions; the year argument is
     * checked for emptiness but not stored. Non-numeric input throws NumberFormatException.
     */
    public void setYmd(String year, String month, String day) {

        if (TextUtils.isEmpty(year) || TextUtils.isEmpty(month) || TextUtils.isEmpty(day)) {
            return;
        }

        lunnarMonthPosition = Integer.valueOf(month) - 1;
        lunnarDayPosition = Integer.valueOf(day) - 1;

    }


    /**
     * Keeps the month and day when the year changes, re-mapping the month slot in case the leap
     * month moves or disappears.
     */
    private OnWheelScrollListener yearListener = new OnWheelScrollListener() {
        public void onScrollingStarted(WheelView wheel) {
            // Reads the wheels while they still show the old year.
            currentMonth = getCurrentMonth();
            currentDay = getCurrentDay();


            // months after a leap month sit one position further on the wheel
            int runMouth = Lunar.leapMonth(getCurrentYear());
            if (isLunnar && runMouth < currentMonth && runMouth > 0) {
                currentMonth = currentMonth - 1;
            }
        }

        public void onScrollingFinished(WheelView wheel) {
            // Converts the day to a one-based position using the new year's minimum day, then
            // clamps it to at least 1.
            currentDay = currentDay - (config.getMinDay(getCurrentYear(), currentMonth, isHideYear) - 1);
            if (currentDay < 1) {
                currentDay = 1;
            }

            // Shifts the month by the new year's first allowed month; with a minimum of 1 it stays
            // unchanged.
            currentMonth = currentMonth - (config.getMinMonth(getCurrentYear()) - 1);

            // Adds the new year's leap offset back in. For example, lunar month 6 becomes slot 7
            // if the new year leaps in month 4, and stays at slot 6 if it has no leap month.
            int runMouth = Lunar.leapMonth(getCurrentYear());
            if (isLunnar && runMouth < currentMonth && runMouth > 0) {
                currentMonth = currentMonth + 1;
            }


            if (currentMonth < 1) {
                currentMonth = 1;
            }

            // The month list is rebuilt before the days, because updateDays reads the month
            // adapter item selected here.
            updateMonths();
            updateDays();

            setConstellation();
            setAnimalsData();

        }
    };


}
