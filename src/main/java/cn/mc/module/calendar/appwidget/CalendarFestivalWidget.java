/*
 * Drives a home-screen calendar widget. The header shows today's day number, the week number with
 * a time text, the Gregorian and lunar date, and any solar term or festival. Below it is a month
 * grid of day numbers with short lunar text. onUpdate builds a fresh RemoteViews, wires the tap
 * target, fills the header and grid, pushes the view, then starts a holiday request. When that
 * request returns a non-empty list, a new RemoteViews with a badged grid is pushed. The nested
 * provider loads the stored first weekday into McImConstants.START_DAY before the widget is
 * created, and both the week header and the grid read that static.
 */
package cn.mc.module.calendar.appwidget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.bean.CalendarInfoWeekBean;
import cn.mc.module.calendar.data.api.CalendarApi;
import cn.mc.module.calendar.ui.NewCalendarCalculatorActivity;

import com.haibin.calendarview.LunarCalendar;
import com.elrolia.basic.appwidget.McAppWidget;
import com.elrolia.basic.appwidget.McAppWidgetProvider;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.appsetting.CalenderSettingBean;
import com.elrolia.basic.bean.holiday.BaseHoliday;
import com.elrolia.basic.bean.holiday.Holiday;
import com.elrolia.basic.constants.KeyConstant;
import com.elrolia.basic.constants.LockConstants;
import com.elrolia.basic.constants.McImConstants;
import com.elrolia.basic.dao.AppCarSettingDAO;
import com.elrolia.basic.table.appsetting.AppCarSetting;
import com.elrolia.basic.utils.CopyDb;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.calendar.CalendarDBManager;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.calendar.LunarCalendar3;
import com.elrolia.basic.utils.calendar.LunarCalendarUtils;
import com.elrolia.basic.utils.calendar.TianGanDiZhiUtils;
import com.elrolia.basic.utils.json.GsonUtils;
import com.elrolia.basic.utils.lunar.LunarUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;

public class CalendarFestivalWidget extends McAppWidget {
    private static final int ROW_COUNT = 5;
    private static final int COLUMN_COUNT = 7;

    /**
     * Pushes the header and plain grid first, then starts the holiday request. The request's
     * callback later pushes a second RemoteViews carrying only the grid with rest and work badges.
     * When no widget instances exist, nothing is built and no request is sent.
     */
    @Override
    public void onUpdate(Context context) {
        int[] appWidgetIds = getAppWidgetIds(context, CalendarFestivalWidgetProvider.class);
        if (appWidgetIds == null || appWidgetIds.length <= 0) {
            LogUtils.w("onUpdate ignore: appWidgetIds is null !");
            return;
        }
        RemoteViews views = getRemoteView(context);
        setupClickEvent(context, views);
        updateUI(context, views);
        updateCalendar(context, views);
        updateWidget(context, views, CalendarFestivalWidgetProvider.class);
        requestCalendarHoliday(context);
    }

    /**
     * Picks the tap action from the persisted IS_FORGET flag. When the flag is false, the tap
     * opens the main activity with the calculator activity above it. When it is true, the tap
     * opens the login screen instead, attached to the lock-support root view from the basic
     * module.
     */
    private void setupClickEvent(Context context, RemoteViews remoteViews) {
        boolean isForget = SPUtils.getInstance().getBoolean(LockConstants.IS_FORGET, false);

        if (!isForget) {
            Intent fontIntent = new Intent(context, NewCalendarCalculatorActivity.class);

            Intent backIntent = new Intent();
            backIntent.setClassName(context, "cn.mc.mcxt.main.MainActivity");

            // getActivities puts the last intent on top, so pressing back from the calculator
            // returns to the main activity. Request code 0 with FLAG_UPDATE_CURRENT makes repeated
            // updates refresh the same PendingIntent rather than add new ones.
            PendingIntent pendingIntent = PendingIntent.getActivities(context, 0, new Intent[]{backIntent, fontIntent}, PendingIntent.FLAG_UPDATE_CURRENT);

            remoteViews.setOnClickPendingIntent(R.id.root_view, pendingIntent);
        } else {
            try {
                // The login activity is looked up by name at runtime. If it cannot be found, the
                // catch below wires the same calculator-over-main stack used when the flag is
                // false.
                Class<?> clazz = Class.forName("cn.mc.module.login.ui.LoginByPnAndPswActivity");
                Intent intent = new Intent(context, clazz);
                intent.putExtra("isAllowOther", false);
                intent.putExtra("register_phone", SPUtils.getInstance().getString(KeyConstant.IPHONE));
                PendingIntent pendingIntent = PendingIntent.getActivities(context, 0, new Intent[]{intent}, PendingIntent.FLAG_UPDATE_CURRENT);
                remoteViews.setOnClickPendingIntent(com.elrolia.basic.R.id.lock_support_widget_root_view, pendingIntent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                Intent fontIntent = new Intent(context, NewCalendarCalculatorActivity.class);

                Intent backIntent = new Intent();
                backIntent.setClassName(context, "cn.mc.mcxt.main.MainActivity");

                PendingIntent pendingIntent = PendingIntent.getActivities(context, 0, new Intent[]{backIntent, fontIntent}, PendingIntent.FLAG_UPDATE_CURRENT);

                remoteViews.setOnClickPendingIntent(R.id.root_view, pendingIntent);
            }

        }
    }

    @Override
    public int getTypeId() {
        return 9;
    }

    /**
     * Each call inflates a new RemoteViews from the festival layout. Nothing is cached, so every
     * push starts from the layout's defaults.
     */
    private RemoteViews getRemoteView(Context context) {
        return new RemoteViews(context.getPackageName(), R.layout.layout_calendar_festival_widget);
    }

    /**
     * Hides the loading text and shows the content, then fills the header from calc for today. It
     * next builds the festival line from three sources: the solar term, the lunar festival and the
     * Gregorian holiday.
     */
    private void updateUI(Context context, RemoteViews remoteViews) {
        remoteViews.setViewVisibility(R.id.content_container, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.tv_loading, View.GONE);
        DateTime now = DateTime.now();
        remoteViews.setTextViewText(R.id.tv_day, new SimpleDateFormat("d").format(now.getMillis()));
        CalendarInfoWeekBean calendarInfoWeekBean;
        // The date string is parsed back into a DateTime, so calc receives today at midnight in
        // the default zone.
        calendarInfoWeekBean = calc(context, new DateTime(DateUtil.currentFormatDate("yyyy-MM-dd")));
        remoteViews.setTextViewText(R.id.tv_lunar_date, calendarInfoWeekBean.contentDate);
        remoteViews.setTextViewText(R.id.tv_content, calendarInfoWeekBean.distanceDay);

        LunarCalendarUtils.Solar solar = new LunarCalendarUtils.Solar(now.getYear(), now.getMonthOfYear(), now.getDayOfMonth());
        LunarCalendarUtils.Lunar lunar = LunarCalendarUtils.solarToLunar(solar);

        Map<String, String> set24SolarTermByMap = LunarCalendar3.set24SolarTermByMap(lunar.lunarYear);
        String timeFormat = TimeUtils.getDateYYYY_MM_DD(System.currentTimeMillis());
        String lunarHoliday = LunarCalendarUtils.getLunarHoliday(now.getYear(), now.getMonthOfYear(), now.getDayOfMonth());
        String holiday = LunarCalendarUtils.getHolidayFromSolar(now.getMillis(), now.getYear(), now.getMonthOfYear(), now.getDayOfMonth());
        // The solar-term map is looked up with today's date text, so timeFormat has to match the
        // key format the map uses.
        String solarTerm = set24SolarTermByMap.get(timeFormat);

        // The divider is shown only when at least one of the three texts is non-empty. Each text
        // that is present is appended, and every one except the holiday gets a trailing space. For
        // example, a solar term plus a holiday gives "term holiday".
        if (StringUtils.isEmpty(solarTerm) && StringUtils.isEmpty(lunarHoliday) && StringUtils.isEmpty(holiday)) {
            remoteViews.setViewVisibility(R.id.tv_line, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.tv_line, View.VISIBLE);
        }
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(solarTerm)) {
            builder.append(set24SolarTermByMap.get(timeFormat)).append(" ");
        }
        if (!TextUtils.isEmpty(lunarHoliday)) {
            builder.append(lunarHoliday).append(" ");
        }
        if (!TextUtils.isEmpty(holiday)) {
            builder.append(holiday);
        }
        remoteViews.setTextViewText(R.id.tv_holiday, builder);
    }

    /**
     * Builds the header bean for one date. contentDate is the week number followed by the second
     * space-separated token of millis7String. distanceDay is the millis11String text followed by
     * the lunar month (prefixed for a leap month) and the lunar day. ganzhiYj is a database row
     * keyed by the month and day stem-branch strings.
     */
    private CalendarInfoWeekBean calc(Context context, DateTime dateTime) {
        LunarCalendarUtils.Solar solar = new LunarCalendarUtils.Solar(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth());
        LunarCalendarUtils.Lunar lunar = LunarCalendarUtils.solarToLunar(solar);
        LunarCalendar3 calendar = new LunarCalendar3(dateTime.getMillis());
        CalendarInfoWeekBean info = new CalendarInfoWeekBean();
        int week = DateUtil.getWeek(dateTime.toDate());
        String time = TimeUtils.millis7String(dateTime.getMillis()).split(" ")[1];
        info.contentDate = "第" + week + "周 " + time;
        info.date = dateTime.getYear() + "-" + dateTime.getMonthOfYear() + "-" + dateTime.getDayOfMonth();
        String arrDi = calendar.getLunarDateClassObj().getChineseEra_Month();
        String arrTian = calendar.getLunarDateClassObj().getChineseEra_Day();
        List<String> diList = Arrays.asList(TianGanDiZhiUtils.arrDi2);
        // The month era's second character is located in arrDi2 and turned into a 1-based
        // position. If it is not found, indexOf gives -1 and the number becomes 0. For instance, a
        // branch at index 2 gives 3, and the jianChu key becomes "3" followed by the rest of the
        // day era string.
        int number = diList.indexOf(arrDi.substring(1, 2)) + 1;
        // If a key is absent from jianChu or tiandi, String.valueOf turns the missing value into
        // the text "null" instead of throwing.
        String diKey = String.valueOf(TianGanDiZhiUtils.jianChu.get(number + arrTian.substring(1)));
        String tianKey = String.valueOf(TianGanDiZhiUtils.tiandi.get(arrTian));
        info.ganzhiYj = CalendarDBManager.getInstance(context).query(CopyDb.getInstance(context).file1, 1, diKey, tianKey);
        // calendarMounth is indexed from zero, so lunar months 1 to 12 read entries 0 to 11.
        // LunarUtil.DAY is indexed directly by the lunar day.
        info.distanceDay = TimeUtils.millis11String(dateTime.getMillis()) +
                " 农历" + (lunar.isLeap ? "闰" : "") +
                DateUtil.calendarMounth[lunar.lunarMonth - 1] + "月" +
                LunarUtil.DAY[lunar.lunarDay];
        return info;
    }

    /**
     * Badge-free grid, used by onUpdate before any holiday data has arrived.
     */
    private void updateCalendar(Context context, RemoteViews remoteViews) {
        updateCalendar(context, remoteViews, null);
    }

    /**
     * Fills the week header and the date grid. When holidayData is non-null, each cell whose day
     * appears in the list gets a rest or work label.
     */
    private void updateCalendar(Context context, RemoteViews remoteViews, List<HolidayDataTemp> holidayData) {
        final String[] packs_mon = {"一", "二", "三", "四", "五", "六", "日"};
        final String[] packs_sun = {"日", "一", "二", "三", "四", "五", "六"};
        List<String> weeks;
        // The header order must line up with the grid columns. getMonthViewDates reads the same
        // START_DAY, so the two stay in step.
        if (McImConstants.START_DAY == McImConstants.START_DAY_SUN) {
            weeks = Arrays.asList(packs_sun);
        } else {
            weeks = Arrays.asList(packs_mon);
        }
        // Both containers are emptied before appending, so the only children they hold are the
        // ones added below.
        remoteViews.removeAllViews(R.id.ll_date_container);
        remoteViews.removeAllViews(R.id.ll_date_week);

        for (int i = 0; i < 7; i++) {
            RemoteViews weekContainer = new RemoteViews(context.getPackageName(), R.layout.item_calendar_week_widget);
            weekContainer.setTextViewText(R.id.tv_week, weeks.get(i));
            remoteViews.addView(R.id.ll_date_week, weekContainer);
        }
        List<DateTime> monthViewDates = getMonthViewDates();
        DateTime today = DateTime.now();
        RemoteViews dateView = null;
        for (int i = 0, size = monthViewDates.size(); i < size; i++) {
            // Every seventh date starts a new row. The date list always covers whole weeks, so
            // each row receives exactly seven cells.
            if (i % 7 == 0) {
                dateView = new RemoteViews(context.getPackageName(), R.layout.item_calendar_date_row_widget);
                remoteViews.addView(R.id.ll_date_container, dateView);
            }
            RemoteViews rowItemView = new RemoteViews(context.getPackageName(), R.layout.item_calendar_date_widget);
            DateTime date = monthViewDates.get(i);
            rowItemView.setTextViewText(R.id.tv_date, String.valueOf(date.getDayOfMonth()));
            com.haibin.calendarview.Calendar data = new com.haibin.calendarview.Calendar();
            data.setYear(date.getYear());
            data.setMonth(date.getMonthOfYear());
            data.setDay(date.getDayOfMonth());
            LunarCalendar.setupLunarCalendar(data);
            String lunarText = data.getLunar();
            // The lunar text is cut to its first four characters, and commas are removed
            // afterwards. A comma inside those four characters therefore leaves only three.
            lunarText = lunarText.length() > 4 ? lunarText.substring(0, 4) : lunarText;
            lunarText = lunarText.replace(",", "");
            rowItemView.setTextViewText(R.id.tv_lunar_date, lunarText);
            // Today gets the accent color on both texts plus the selected background. Other days
            // of the current month get a black date with a dimmed lunar text. Days from the
            // neighbouring months are dimmed on both texts.
            if (today.getYear() == date.getYear()
                    && today.getMonthOfYear() == date.getMonthOfYear()
                    && today.getDayOfMonth() == date.getDayOfMonth()) {
                rowItemView.setTextColor(R.id.tv_date, context.getResources().getColor(R.color.color_00bc98));
                rowItemView.setTextColor(R.id.tv_lunar_date, context.getResources().getColor(R.color.color_00bc98));
                rowItemView.setInt(R.id.rl_date_info, "setBackgroundResource", R.drawable.bg_item_calendar_festival_selected_shape);
            } else if (date.getMonthOfYear() == today.getMonthOfYear()) {
                rowItemView.setTextColor(R.id.tv_date, context.getResources().getColor(R.color.color_000000));
                rowItemView.setTextColor(R.id.tv_lunar_date, context.getResources().getColor(R.color.color_4D000000));
            } else {
                rowItemView.setTextColor(R.id.tv_date, context.getResources().getColor(R.color.color_4D000000));
                rowItemView.setTextColor(R.id.tv_lunar_date, context.getResources().getColor(R.color.color_4D000000));
            }
            if (holidayData != null) {
                // indexOf uses HolidayDataTemp.equals, which compares calendar days only. A
                // midnight cell therefore matches a fetched entry for the same date, and if the
                // list holds duplicates, the first one wins.
                int idx = holidayData.indexOf(new HolidayDataTemp(date.getMillis()));
                if (idx >= 0 && holidayData.get(idx) != null) {
                    HolidayDataTemp holidayDataTemp = holidayData.get(idx);
                    rowItemView.setViewVisibility(R.id.tv_date_label, View.VISIBLE);
                    // Status 1 shows the rest label. Any other status, including the workday value
                    // 2, shows the work label.
                    if (holidayDataTemp.status == HolidayDataTemp.STATUS_HOLIDAY) {
                        rowItemView.setTextViewText(R.id.tv_date_label, "休");
                        rowItemView.setInt(R.id.tv_date_label, "setBackgroundResource", R.drawable.bg_item_calendar_festival_label_holiday_shape);
                    } else {
                        rowItemView.setTextViewText(R.id.tv_date_label, "班");
                        rowItemView.setInt(R.id.tv_date_label, "setBackgroundResource", R.drawable.bg_item_calendar_festival_label_workday_shape);
                    }
                } else {
                    // The label is set to GONE explicitly whenever there is no match, so a cell
                    // never keeps a visible label from the layout.
                    rowItemView.setViewVisibility(R.id.tv_date_label, View.GONE);
                }
            } else {
                rowItemView.setViewVisibility(R.id.tv_date_label, View.GONE);
            }
            dateView.addView(R.id.ll_calendar_date_row, rowItemView);
        }
    }

    /**
     * Returns consecutive days from the start of the week containing the 1st to the end of the
     * week containing the last day. For example, take a 31-day month starting on a Wednesday with
     * a Monday start: the walk back adds 2 days, the walk forward from the last day (a Friday) to
     * Sunday adds 2 more, and the total is 35 dates, or 5 rows.
     */
    private List<DateTime> getMonthViewDates() {
        List<DateTime> dateTimeList = new ArrayList<>();
        DateTime date = DateTime.now();
        // 当前月份天数
        int lastDateOfMonth = DateUtil.getDays(date.getYear(), date.getMonthOfYear());
        // 本月第一天
        DateTime firstDateOfMonth = DateTime.parse(date.getYear() + "/" + date.getMonthOfYear() + "/" + 1, DateTimeFormat.forPattern("yyyy/M/d"));
        // 第一天星期
        int weekByFirstDate = firstDateOfMonth.getDayOfWeek();
        // 本月最后一天
        DateTime lastDateOfMonthDt = DateTime.parse(date.getYear() + "/" + date.getMonthOfYear() + "/" + lastDateOfMonth, DateTimeFormat.forPattern("yyyy/M/d"));
        // 本月最后一天星期
        int weekByLastDate = lastDateOfMonthDt.getDayOfWeek();

        int startPoint;
        int endPoint;
        if (McImConstants.START_DAY == McImConstants.START_DAY_SUN) {
            startPoint = DateTimeConstants.SUNDAY;
            endPoint = DateTimeConstants.SATURDAY;
        } else {
            startPoint = DateTimeConstants.MONDAY;
            endPoint = DateTimeConstants.SUNDAY;
        }

        // The walk steps back one day at a time until it reaches the configured start weekday,
        // which takes at most six steps. The end of the range is walked forward in the same way to
        // the weekday just before the start day.
        if (weekByFirstDate != startPoint) {
            firstDateOfMonth = firstDateOfMonth.minusDays(1);
            while (firstDateOfMonth.getDayOfWeek() != startPoint) {
                firstDateOfMonth = firstDateOfMonth.minusDays(1);
            }
        }
        if (weekByLastDate != endPoint) {
            lastDateOfMonthDt = lastDateOfMonthDt.plusDays(1);
            while (lastDateOfMonthDt.getDayOfWeek() != endPoint) {
                lastDateOfMonthDt = lastDateOfMonthDt.plusDays(1);
            }
        }
        // The span is inclusive, so one is added. Because the start and end are aligned to
        // opposite ends of a week, the count is always a multiple of 7.
        int dayAmount = Math.abs(Days.daysBetween(firstDateOfMonth, lastDateOfMonthDt).getDays()) + 1;
        for (int i = 0; i < dayAmount; i++) {
            dateTimeList.add(new DateTime(firstDateOfMonth.getMillis()));
            firstDateOfMonth = firstDateOfMonth.plusDays(1);
        }
        return dateTimeList;
    }

    /**
     * Reads the settings row with tab id "2" and parses its conf JSON. The parsed first day is
     * copied into the static McImConstants.START_DAY. A missing row, empty conf or parse failure
     * leaves the current START_DAY unchanged.
     */
    private static void initCalendarSetting() {
        AppCarSetting appCarSetting = AppCarSettingDAO.getInstance().queryDataByTabId("2");
        if (appCarSetting != null && !TextUtils.isEmpty(appCarSetting.conf)) {
            try {
                CalenderSettingBean bean = GsonUtils.fromJson(appCarSetting.conf, CalenderSettingBean.class);
                McImConstants.START_DAY = bean.getFirstDay();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the first-day setting and initialises the lunar tables before constructing the widget.
     * Both the week header and the lunar grid text depend on these being ready.
     */
    public static class CalendarFestivalWidgetProvider extends McAppWidgetProvider<CalendarFestivalWidget> {

        @Override
        protected CalendarFestivalWidget bindAppWidget(Context context) {
            initCalendarSetting();
            LunarCalendar.init(context);
            return new CalendarFestivalWidget();
        }
    }

    /**
     * Posts an empty request bean as JSON. The mapping step flattens each holiday's calendar list
     * into HolidayDataTemp entries, built from the date parsed as "yyyy-M-d" plus its status. Null
     * holidays, null entries and blank dates are skipped. Only the application context is held in
     * the callback.
     */
    private void requestCalendarHoliday(Context context) {
        final Context finalContext = context.getApplicationContext();
        BaseRequestBean bean = new BaseRequestBean();
        HttpManager.getHttpApi(finalContext).create(CalendarApi.class)
                .festivalData(bean.toJson())
                .map(new Function<BaseResultBean<BaseHoliday>, List<HolidayDataTemp>>() {
                    @Override
                    public List<HolidayDataTemp> apply(BaseResultBean<BaseHoliday> body) throws Exception {
                        if (body == null || body.getData() == null || body.getData().holiday == null || body.getData().holiday.isEmpty()) {
                            return null;
                        }
                        List<Holiday> data = body.getData().holiday;
                        List<HolidayDataTemp> dataTemps = new ArrayList<>();
                        for (Holiday item : data) {
                            if (item == null) {
                                continue;
                            }
                            List<Holiday.HolidayCalendarList> calendarList = item.holidayCalendarList;
                            if (calendarList == null || calendarList.isEmpty()) {
                                continue;
                            }
                            for (Holiday.HolidayCalendarList calendar : calendarList) {
                                // 1：休假，2：工作日
                                if (calendar == null) continue;
                                if (!TextUtils.isEmpty(calendar.date)) {
                                    Date stringToDate = DateUtil.stringToDate(calendar.date, "yyyy-M-d");
                                    dataTemps.add(new HolidayDataTemp(stringToDate.getTime(), calendar.status));
                                }
                            }
                        }
                        return dataTemps;
                    }
                })
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<List<HolidayDataTemp>>() {

                    @Override
                    public void onNext(List<HolidayDataTemp> data) {
                        // An empty result pushes nothing, so the badge-free grid from onUpdate
                        // stays on screen.
                        if (data == null || data.isEmpty()) return;
                        RemoteViews remoteViews = getRemoteView(finalContext);
                        updateCalendar(finalContext, remoteViews, data);
                        updateWidget(finalContext, remoteViews, CalendarFestivalWidgetProvider.class);
                    }

                });
    }

    /**
     * One fetched day, with status 1 meaning a rest day and 2 a workday. The one-argument
     * constructor builds a lookup key with status 0, which is used only for matching in indexOf.
     */
    private static class HolidayDataTemp {
        static final int STATUS_HOLIDAY = 1;
        static final int STATUS_WORKDAY = 2;
        long millis;
        int status;

        HolidayDataTemp(long millis) {
            this.millis = millis;
        }

        HolidayDataTemp(long millis, int status) {
            this.millis = millis;
            this.status = status;
        }

        /**
         * Two entries are equal when their year, month and day match in the default time zone.
         * Time of day and status are ignored. Objects of any other type are never equal.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj instanceof HolidayDataTemp) {
                if (obj == this) return true;
                HolidayDataTemp dataTemp = (HolidayDataTemp) obj;
                java.util.Calendar c1 = java.util.Calendar.getInstance();
                c1.setTimeInMillis(this.millis);
                int year1 = c1.get(java.util.Calendar.YEAR);
                int month1 = c1.get(java.util.Calendar.MONTH) + 1;
                int day1 = c1.get(java.util.Calendar.DAY_OF_MONTH);

                java.util.Calendar c2 = java.util.Calendar.getInstance();
                c2.setTimeInMillis(dataTemp.millis);
                int year2 = c2.get(java.util.Calendar.YEAR);
                int month2 = c2.get(java.util.Calendar.MONTH) + 1;
                int day2 = c2.get(java.util.Calendar.DAY_OF_MONTH);

                return year1 == year2 && month1 == month2 && day1 == day2;
            }
            return super.equals(obj);
        }
    }
}
