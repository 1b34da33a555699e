/*
 * Lists the calendar screens that can be member-injected. Each abstract method marked
 * @ContributesAndroidInjector names one activity or fragment type, and has a matching
 * CalBuildersModule_Bind module. That module holds a subcomponent for the type and its builder
 * bound into the injector map, keyed by class. The methods are never called; only their return
 * types matter.
 */
package cn.mc.module.calendar.di.module;

import cn.mc.module.calendar.ui.CalFesvalActivity;
import cn.mc.module.calendar.ui.CalendarCalculatorActivity;
import cn.mc.module.calendar.ui.CalendarSettingActivity;
import cn.mc.module.calendar.ui.ChoiceActivity;
import cn.mc.module.calendar.ui.FestivalDetailActivity;
import cn.mc.module.calendar.ui.FestivalDetailsH5Activity;
import cn.mc.module.calendar.ui.FestivalSolarTermActivity;
import cn.mc.module.calendar.ui.HistoryDayActivity;
import cn.mc.module.calendar.ui.HolidayAndFestivalActivity;
import cn.mc.module.calendar.ui.HolidayListActivity;
import cn.mc.module.calendar.ui.HoroscopeDetailsActivity;
import cn.mc.module.calendar.ui.NewCalendarCalculatorActivity;
import cn.mc.module.calendar.ui.fr.CalculateDaysFragment;
import cn.mc.module.calendar.ui.fr.EstimatedDateFragment;
import cn.mc.module.calendar.ui.fr.FestivalFragment;
import cn.mc.module.calendar.ui.fr.FrCalendar;
import cn.mc.module.calendar.ui.fr.FrCalendarMore;
import cn.mc.module.calendar.ui.fr.FrCalendarNew;
import cn.mc.module.calendar.ui.fr.FrCalendarSheetNew;
import cn.mc.module.calendar.ui.fr.FrFestival;
import cn.mc.module.calendar.ui.fr.HolidayAndFestivalFragment;

import dagger.android.ContributesAndroidInjector;

/**
 * 日历module
 *
 */
@dagger.Module
public abstract class CalBuildersModule {

    /**
     * FrCalendar is keyed as a support Fragment in CalBuildersModule_BindFrCalendar, so it is
     * found through the support map that AndroidSupportInjectionModule declares.
     */
    @ContributesAndroidInjector
    abstract FrCalendar bindFrCalendar();

    /**
     * Each entry is keyed by the exact class, so a subclass of FrCalendarMore needs its own entry
     * to be injected.
     */
    @ContributesAndroidInjector
    abstract FrCalendarMore bindFrCalendarMore();

    /**
     * The calculator activity and its newer variant each need their own entry; removing one makes
     * injection of that screen fail at runtime with no factory bound for its class.
     */
    @ContributesAndroidInjector
    abstract CalendarCalculatorActivity bindCalendarCalculatorActivity();

    /**
     * Registered separately from CalendarCalculatorActivity because map lookup uses the concrete
     * class, not a shared name or parent.
     */
    @ContributesAndroidInjector
    abstract NewCalendarCalculatorActivity bindNewCalendarCalculatorActivity();

    /**
     * Like every entry here, this gets a fresh subcomponent for each injection.
     */
    @ContributesAndroidInjector
    abstract FrCalendarNew bindFrCalendarNew();

    /**
     * Adding a screen means adding a method like this one; a screen that requests injection
     * without an entry fails when it is created.
     */
    @ContributesAndroidInjector
    abstract FrCalendarSheetNew bindFrCalendarSheetNew();

    //    计算日
    @ContributesAndroidInjector
    abstract CalculateDaysFragment bindCalculateDaysFragment();

    //  预估日
    @ContributesAndroidInjector
    abstract EstimatedDateFragment bindEstimatedDateFragment();

    // 传统节日
    @ContributesAndroidInjector
    abstract FrFestival bindFrFestival();

    // 休假安排
    @ContributesAndroidInjector
    abstract HolidayAndFestivalActivity bindHolidayAndFestivalActivity();
    // 休假安排
    @ContributesAndroidInjector
    abstract HolidayAndFestivalFragment bindHolidayAndFestivalFragment();

    // 日期选择
    @ContributesAndroidInjector
    abstract ChoiceActivity bindChoiceActivity();

    // 设置
    @ContributesAndroidInjector
    abstract CalendarSettingActivity bindCalendarSettingActivity();

    // 历史上的今天
    @ContributesAndroidInjector
    abstract HistoryDayActivity bindHistoryDayActivity();

    /**
     * Registers HolidayListActivity under its own class key alongside the other holiday screens.
     */
    @ContributesAndroidInjector
    abstract HolidayListActivity bindHolidayListActivity();

    /**
     * Entry for the horoscope details screen; the login modules in CalAppModule supply the
     * bindings its sign-in path needs.
     */
    @ContributesAndroidInjector
    abstract HoroscopeDetailsActivity bindHoroscopeDetailsActivity();

    // 节日提醒
    @ContributesAndroidInjector
    abstract CalFesvalActivity bindCalFesvalActivity();

    // 节日详情
    @ContributesAndroidInjector
    abstract FestivalDetailActivity bindFestivalDetailActivity();

    // 节日详情H5
    @ContributesAndroidInjector
    abstract FestivalDetailsH5Activity bindFestivalDetailsH5Activity();

    // 节日提醒fragment
    @ContributesAndroidInjector
    abstract FestivalFragment bindFestivalFragment();

    // 节气
    @ContributesAndroidInjector
    abstract FestivalSolarTermActivity bindFestivalSolarTermActivity();

}
