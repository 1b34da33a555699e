/*
 * Home-screen card that shows a month calendar plus today's day number, week and lunar date, solar
 * term or festival line, yi/ji text and a day-distance line, and opens calendar screens on tap.
 * inflateView inflates the layout and calls getCalendarView, which binds the views and fills them
 * for the current date through calc. updateView later marks holiday and workday dates from the
 * cached holiday JSON, applies the stored week-start setting and, when HomeConstants.isRefreshDate
 * is set, recomputes the texts for now through updateTime off the main thread. alterShowlength and
 * save change the shown count, kept in a static field shared by every instance.
 */
package cn.mc.module.calendar.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.bean.CalendarInfoWeekBean;
import cn.mc.module.calendar.bean.FestivalCardBean;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.card.BaseCardView;
import com.elrolia.basic.bean.SaveCardInfoByIndexBean;
import com.elrolia.basic.bean.SaveNumberResultBean;
import com.elrolia.basic.bean.appsetting.CalenderSettingBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.holiday.BaseHoliday;
import com.elrolia.basic.constants.HomeConstants;
import com.elrolia.basic.constants.McImConstants;
import com.elrolia.basic.dao.AppCarSettingDAO;
import com.elrolia.basic.data.PublicRequestApi;
import com.elrolia.basic.di.PublicHttpApi;
import com.elrolia.basic.table.appsetting.AppCarSetting;
import com.elrolia.basic.utils.CopyDb;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.cache.ACache;
import com.elrolia.basic.utils.calendar.CalendarDBManager;
import com.elrolia.basic.utils.calendar.CalendarUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.calendar.LunarCalendar3;
import com.elrolia.basic.utils.calendar.LunarCalendarUtils;
import com.elrolia.basic.utils.calendar.TianGanDiZhiUtils;
import com.elrolia.basic.utils.json.GsonUtils;
import com.elrolia.basic.utils.lunar.LunarUtil;
import com.elrolia.basic.views.ComplexPopup;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class CalendarFestivalCard extends BaseCardView<List<FestivalCardBean>> implements View.OnClickListener {
    private View inflate;
    private CalendarView mCalendarView;
    private TextView tvDay;
    private TextView tvLunarDate;
    private TextView tvLine;
    private RelativeLayout numberLayout;
    private TextView tvToday;
    private TextView tvContent;
    private TextView tvTaboo1;
    private TextView tvTaboo2;
    private TextView tvHoliday;
    /**
     * Set only by updateTime, so it stays null until updateTime has run; onClick passes it to the
     * detail screen.
     */
    private DateTime mDateTime;
    private View bottomLayout;
    /**
     * Static, so one card's saved count is seen by every instance; seeded from cardBean.num when
     * empty and replaced after a successful save.
     */
    private static String festivalcurrentNum;
    LinearLayout mLinearLayout;
    /**
     * Holiday names joined without separators; updateTime matches by substring with contains, so
     * any name that appears inside this text counts.
     */
    String holiday = "元旦春节清明节劳动节端午节中秋节国庆节";
    /**
     * Suffix appended to tvContent in updateTime's onNext; read from the field when the result
     * arrives.
     */
    String str;
    TextView tv_name, tv_time, tv_times, tv_line, tv_holidayText;

    public CalendarFestivalCard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public CalendarFestivalCard(Context context) {
        super(context);
    }

    @Override
    public void inflateView(ViewGroup baseCardLayout) {
        ivDate.setVisibility(VISIBLE);
        tvDate.setVisibility(VISIBLE);
        ivCard.setVisibility(GONE);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.calendar_card, null);
        getCalendarView();
        baseCardLayout.addView(inflate);
        setSetting(mContext.getResources().getStringArray(R.array.card_calendar_menu_names), new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a menu view whose id is 0 opens the calendar activity; any other menu view
                // does nothing here.
                if (v.getId() == 0) {
                    JumpUtils.toNewCalFesvalActivity(mContext);
                }
            }
        });
    }

    @Override
    public void jumpDetail() {
        JumpUtils.toNewCalFesvalActivity(mContext);
    }

    @Override
    public Bitmap getCardBitmap() {
        return BitmapFactory.decodeResource(getResources(), R.drawable.img_car_small_calender);
    }

    @Override
    public int getCardTitle() {
        return R.string.card_calendar_title;
    }

    @Override
    public void addEvent() {

    }

    public void alterShowlength() {
        // The static count is seeded from this card's bean only once; after that the last saved
        // value wins.
        if (StringUtils.isEmpty(festivalcurrentNum)) {
            festivalcurrentNum = cardBean.num;
        }
        String[] stringArray = getResources().getStringArray(R.array.new_show_count);
        ComplexPopup lineupPop = new ComplexPopup(AppManager.getAppManager().getCurrentActivity(), Arrays.asList(stringArray), "条");
        lineupPop.createPopup();
        // The popup is shown only while the card is attached, since the parent is needed as the
        // anchor; otherwise nothing is shown and nothing is saved.
        if (getParent() != null) {
            lineupPop.showAtLocation((ViewGroup) getParent(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            lineupPop.setTitle(mContext.getString(R.string.show_number_in_index));
            // The stored count is one-based and the popup index zero-based, e.g. a count of "5"
            // selects item 4.
            lineupPop.setItemSelect(ParseUtil.parseInt(festivalcurrentNum) - 1);
            lineupPop.setOnBcak(new ComplexPopup.OnBack() {
                @Override
                public void selectTime(String lengthShow) {
                    save("17", lengthShow, "");
                }
            });
        }
    }

    /**
     * Posts the chosen count to the server on the pool executor and handles the reply on the main
     * thread. Only a successful reply updates festivalcurrentNum and posts a HomeByIdEvent for the
     * same index; on error the old count stays and the failure is just logged.
     */
    public void save(String index, final String num, String val) {
        SaveCardInfoByIndexBean bean = new SaveCardInfoByIndexBean(index, num, val);
        HttpManager.getHttpApi(mContext).create(PublicHttpApi.class)
                .saveNumberByIndex(bean.toJson())
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SaveNumberResultBean>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for an unbounded number of items so the single reply is delivered
                        // without further requests.
                        s.request(Integer.MAX_VALUE);
                    }

                    @Override
                    public void onNext(SaveNumberResultBean saveNumberResultBean) {
                        LogUtils.i("saveNumberResultBean ", num);
                        festivalcurrentNum = num;
                        EventBus.getDefault().post(new RxEvent.HomeByIdEvent("17"));

                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtils.i("saveNumberResultBean");
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("saveNumberResultBean");
                    }
                });

    }


    @Override
    public void updateView(List<FestivalCardBean> bean) {
        String holiday = ACache.get(Utils.getContext()).getAsString("type_calendar_festival");

        if (TextUtils.isEmpty(holiday)) {
            PublicRequestApi.getFestivalHoliday();
        } else {
            BaseHoliday baseHoliday = GsonUtils.fromJson(holiday, BaseHoliday.class);
            getHoliday(baseHoliday);
        }
        initCalendarSetting();
        mCalendarView.scrollToCurrent();
        if (HomeConstants.isRefreshDate) {
            DateTime time = DateTime.now();
            if (mCalendarView != null){
                mCalendarView.updateCurrentDate();
            }
            updateTime(time);
        }
        HomeConstants.isRefreshDate = false;
        LogUtils.d("更新日历时间");
    }


    /**
     * Turns each holiday entry into a marked calendar day: status 1 gives scheme "1" and an entry
     * in CalendarUtils.holidayList, any other status gives scheme "2" and an entry in workdayList.
     * Dates split on "-" into year, month and day; a part that is not a number throws
     * NumberFormatException, and fewer than three parts throws ArrayIndexOutOfBoundsException.
     */
    private void getHoliday(BaseHoliday baseHoliday) {
        Map<String, Calendar> hashMap = new HashMap<>();
        for (int j = 0; j < baseHoliday.getHoliday().size(); j++) {
            for (int i = 0; i < baseHoliday.getHoliday().get(j).holidayCalendarList.size(); i++) {
                if ((baseHoliday.getHoliday().get(j).holidayCalendarList.get(i).status == 1)) {
                    String s = baseHoliday.getHoliday().get(j).holidayCalendarList.get(i).date.split("-")[0];
                    String simple = baseHoliday.getHoliday().get(j).holidayCalendarList.get(i).date.split("-")[1];
                    String s2 = baseHoliday.getHoliday().get(j).holidayCalendarList.get(i).date.split("-")[2];
                    // The list entry is rebuilt with month and day passed through DateUtil.getYMD,
                    // while the scheme calendar gets the parsed integers.
                    String s3 = s + "-" + DateUtil.getYMD(simple) + "-" + DateUtil.getYMD(s2);
                    Calendar schemeCalendar = getSchemeCalendar(Integer.parseInt(s), Integer.parseInt(simple), Integer.parseInt(s2), "1");
                    // Keyed by the calendar's string form, so a date listed twice keeps only the
                    // later entry in the map, while the lists above get both.
                    hashMap.put(schemeCalendar.toString(), schemeCalendar);
                    // This method only appends to these shared static lists; each updateView call
                    // with cached data adds the entries again.
                    CalendarUtils.holidayList.add(s3);
                } else {
                    String s = baseHoliday.getHoliday().get(j).holidayCalendarList.get(i).date.split("-")[0];
                    String simple = baseHoliday.getHoliday().get(j).holidayCalendarList.get(i).date.split("-")[1];
                    String s2 = baseHoliday.getHoliday().get(j).holidayCalendarList.get(i).date.split("-")[2];
                    String s3 = s + "-" + DateUtil.getYMD(simple) + "-" + DateUtil.getYMD(s2);
                    Calendar schemeCalendar = getSchemeCalendar(Integer.parseInt(s), Integer.parseInt(simple), Integer.parseInt(s2), "2");
                    hashMap.put(schemeCalendar.toString(), schemeCalendar);
                    CalendarUtils.workdayList.add(s3);
                }
            }
        }
        mCalendarView.setSchemeDate(hashMap);
    }

    @Override
    public boolean isEmpty() {
        // True before the views are bound or while the day text is blank; getCalendarView fills it
        // with today's day at inflation.
        return tvDay == null || StringUtils.isEmpty(tvDay.getText().toString());
    }

    /**
     * Reads the setting stored under tab id "2" and sets both the global McImConstants.START_DAY
     * and the view's first weekday. A missing setting or empty conf leaves the week start
     * unchanged; a parse failure is caught and printed, also leaving it as it was.
     */
    private void initCalendarSetting() {
        AppCarSetting settingBean = AppCarSettingDAO.getInstance().queryDataByTabId("2");
        if (settingBean != null && !TextUtils.isEmpty(settingBean.conf)) {
            CalenderSettingBean calenderSettingBean = null;
            try {
                calenderSettingBean = GsonUtils.fromJson(settingBean.conf, CalenderSettingBean.class);
                McImConstants.START_DAY = calenderSettingBean.getFirstDay();
                if (McImConstants.START_DAY == McImConstants.START_DAY_SUN) {
                    mCalendarView.setWeekStarWithSun();
                } else {
                    mCalendarView.setWeekStarWithMon();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取日历布局
     */
    public void getCalendarView() {
        bottomLayout = inflate.findViewById(R.id.bottom_layout);
        inflate.findViewById(R.id.ll_to_calendar).setOnClickListener(this);
        numberLayout = inflate.findViewById(R.id.number_layout);
        tvDay = inflate.findViewById(R.id.tv_day);
        tvLunarDate = inflate.findViewById(R.id.tv_lunar_date);
        tvContent = inflate.findViewById(R.id.tv_content);
        tvToday = inflate.findViewById(R.id.tv_today);
        tvTaboo1 = inflate.findViewById(R.id.tv_taboo1);
        tvTaboo2 = inflate.findViewById(R.id.tv_taboo2);
        mCalendarView = inflate.findViewById(R.id.calendarView);
        // Monday is the default; initCalendarSetting just below may switch it to Sunday from the
        // stored setting.
        mCalendarView.setWeekStarWithMon();
        // 初始化显示日历
        initCalendarSetting();
        tvLine = inflate.findViewById(R.id.tv_line);
        tvHoliday = inflate.findViewById(R.id.tv_holiday);
        //桌面给默认的今天的日期
        tvDay.setText(new SimpleDateFormat("d").format(new Date()));
        tvDate.setText(new SimpleDateFormat("d").format(new Date()));

        // Builds a map of the 24 solar terms for the lunar year of today, which is then looked up
        // with today's date string.
        Map<String, String> chineseMap = LunarCalendar3.set24SolarTermByMap(LunarCalendarUtils.solarToLunar(new LunarCalendarUtils.Solar(mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay())).lunarYear);
        String dateYYYY_MM_DD = TimeUtils.getDateYYYY_MM_DD(System.currentTimeMillis());
        String solarTerm = LunarCalendarUtils.getLunarHoliday(mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
        String holidayFromSolar = LunarCalendarUtils.getHolidayFromSolar(System.currentTimeMillis(), mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
        String s = chineseMap.get(dateYYYY_MM_DD);
        tvLine.setVisibility(View.VISIBLE);
        // The separator line is hidden only when the solar term, lunar festival and solar festival
        // are all empty.
        if (StringUtils.isEmpty(s) && StringUtils.isEmpty(solarTerm) && StringUtils.isEmpty(holidayFromSolar)) {
            tvLine.setVisibility(View.GONE);
        }
        // Joins the non-empty parts in that order with spaces, e.g. a solar term and a solar
        // festival give "term festival".
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(s)) {
            stringBuilder.append(s);
            stringBuilder.append(" ");
        }
        if (!TextUtils.isEmpty(solarTerm)) {
            stringBuilder.append(solarTerm);
            stringBuilder.append(" ");
        }
        if (!TextUtils.isEmpty(holidayFromSolar)) {
            stringBuilder.append(holidayFromSolar);
        }
        tvHoliday.setText(stringBuilder);
        //选择监听
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only selections made by a tap open the activity; selections made by code, such
                // as scrollToCurrent, are ignored.
                if (isClick) {
                    JumpUtils.toNewCalFesvalActivity(mContext);
                }
            }
        });
        tvToday.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
        // Fills the lower texts for today synchronously here; later refreshes go through
        // updateTime instead.
        CalendarInfoWeekBean calendarInfoWeekBean = calc(new DateTime(DateUtil.currentFormatDate("yyyy-MM-dd")));
        tvLunarDate.setText(calendarInfoWeekBean.contentDate);
        tvTaboo1.setText(calendarInfoWeekBean.ganzhiYj.getYi());
        tvTaboo2.setText(calendarInfoWeekBean.ganzhiYj.getJi());
        tvContent.setText(calendarInfoWeekBean.distanceDay);
    }

    private void updateTime(DateTime dateTime) {
        mDateTime = dateTime;
        String toTime = new SimpleDateFormat("yyyy-M-d").format(new Date());
        String toTimeDate = TimeUtils.millis6String(dateTime.getMillis());
        // tvToday is hidden in both branches; the header date tvDate is only updated when the
        // shown date is today.
        if (toTime.equals(toTimeDate)) {
            //今天
            tvToday.setVisibility(GONE);
            tvDate.setText(new SimpleDateFormat("d").format(dateTime.getMillis()));
        } else {
            //不是今天
            tvToday.setVisibility(GONE);
        }
        tvDay.setText(new SimpleDateFormat("d").format(dateTime.getMillis()));
        String solarTerm = LunarCalendarUtils.getLunarHoliday(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth());
        String holiday = LunarCalendarUtils.getHolidayFromSolar(dateTime.getMillis(), dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth());
        str = "";
        // The solar term is checked before the solar festival, so when both match a holiday name
        // the solar term is used; str stays empty otherwise.
        if (!StringUtils.isEmpty(solarTerm) && this.holiday.contains(solarTerm)) {
            str = solarTerm;
        } else if (!StringUtils.isEmpty(holiday) && this.holiday.contains(holiday)) {
            str = holiday;
        }
        // In RxJava the subscribeOn nearest the source decides the thread, so just and the calc in
        // map run on the pool executor and onNext runs on the main thread.
        Flowable.just(dateTime)
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .subscribeOn(AndroidSchedulers.mainThread())

                .map(new Function<DateTime, CalendarInfoWeekBean>() {
                    @Override
                    public CalendarInfoWeekBean apply(DateTime dateTime) throws Exception {
                        return calc(dateTime);

                    }
                })
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FlowableSubscriber<CalendarInfoWeekBean>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);

                        LogUtils.a("");
                    }


                    @Override
                    public void onNext(CalendarInfoWeekBean calendarInfoWeekBean) {

                        tvLunarDate.setText(calendarInfoWeekBean.contentDate);
                        tvTaboo1.setText(calendarInfoWeekBean.ganzhiYj.getYi());
                        tvTaboo2.setText(calendarInfoWeekBean.ganzhiYj.getJi());
                        tvContent.setText(calendarInfoWeekBean.distanceDay + " " + str);
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtils.a("");
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.a("");
                    }
                });

    }

    /**
     * Computes every lower text for one date: week number and the second space-separated part of
     * millis7String, the yi/ji row found from the day's jianchu value and star, and the Gregorian
     * and lunar date with a distance to today.
     */
    public CalendarInfoWeekBean calc(DateTime dateTime) {
        LunarCalendarUtils.Lunar chinaDate = LunarCalendarUtils.solarToLunar(new LunarCalendarUtils.Solar(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth()));
        LunarCalendar3 lc3 = new LunarCalendar3(dateTime.getMillis());
        CalendarInfoWeekBean calendarInfoWeekBean = new CalendarInfoWeekBean();
        calendarInfoWeekBean.contentDate = "第" + DateUtil.getWeek(dateTime.toDate()) + "周 " + TimeUtils.millis7String(dateTime.getMillis()).split(" ")[1];
        calendarInfoWeekBean.date = "" + dateTime.getYear() + "-" + dateTime.getMonthOfYear() + "-" + dateTime.getDayOfMonth();
        String ganzi = lc3.getLunarDateClassObj().getChineseEra_Month();
        String ganzi1 = lc3.getLunarDateClassObj().getChineseEra_Day();
        // The second character of the month's ganzhi is its earthly branch; its one-based position
        // in arrDi2 plus the day ganzhi's second character forms the jianChu key, e.g. position 0
        // gives "1" followed by the day branch.
        String monthBranch = ganzi.substring(1, 2);
        int branchIndex = Arrays.asList(TianGanDiZhiUtils.arrDi2).indexOf(monthBranch);
        // Concatenating with "" turns a missing map entry into the text "null" instead of a null
        // reference.
        String leave = TianGanDiZhiUtils.jianChu.get((branchIndex + 1) + ganzi1.substring(1)) + "";
        String star = TianGanDiZhiUtils.tiandi.get(ganzi1) + "";
        CalendarDBManager calendarDBManager = CalendarDBManager.getInstance(mContext);
        // CopyDb is obtained before the query that reads CopyDb.file1.
        CopyDb.getInstance(mContext);
        calendarInfoWeekBean.ganzhiYj = calendarDBManager.query(CopyDb.file1, 1, leave, star);
        // Both times come from date strings, so the difference is a whole number of days; e.g. a
        // date three days before today gives 259,200,000 ms, divided by 86,400,000 into 3 and "
        // 3天前".
        long time1 = TimeUtils.string4Millis(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        long time2 = TimeUtils.string4Millis(calendarInfoWeekBean.date);
        String dist;
        if (time1 > time2) {
            long l = (time1 - time2) / (24 * 60 * 60 * 1000);
            if (l != 0) {
                dist = " " + l + "天前";
            } else {
                dist = "";
            }
        } else {
            long l = (time2 - time1) / (24 * 60 * 60 * 1000);
            if (l != 0) {
                dist = " " + l + "天后";
            } else {
                dist = "";
            }

        }


        // lunarMonth is one-based, hence the - 1 into calendarMounth, while LunarUtil.DAY is
        // indexed by lunarDay directly; the leap marker is added only for leap months.
        calendarInfoWeekBean.distanceDay = TimeUtils.millis11String(dateTime.getMillis()) + " 农历" + (chinaDate.isLeap ? "闰" : "") + DateUtil.calendarMounth[chinaDate.lunarMonth - 1] + "月" + LunarUtil.DAY[chinaDate.lunarDay] + dist;
        return calendarInfoWeekBean;
    }

    /**
     * Builds a marker day for setSchemeDate; text "1" marks a holiday and "2" a workday, as chosen
     * in getHoliday.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Taps on tv_today fall through with no action; the bottom area opens the detail screen
        // for mDateTime and ll_to_calendar opens the calendar activity.
        if (id != R.id.tv_today) {
            if (id == R.id.bottom_layout) {
                JumpUtils.toCalendarDetail(mContext, mDateTime);
            } else if (id == R.id.ll_to_calendar) {
                JumpUtils.toNewCalFesvalActivity(mContext);
            }
        }

    }
}
