/*
 * Shows birthday schedules on a calendar in day, week or month mode, and keeps the chosen time in
 * the shared fields timeInMillis and endTimMillis. Calendar callbacks, swipes in the sliding list,
 * arrow and header clicks, dialogs and EventBus events each write those fields. They then call
 * refreshCalendarLayout and usually loadDate, which requests the birthday list and scrolls the
 * calendar. The list response is a flag per day, matched by index against m3MonthDateList and
 * drawn as calendar schemes on top of cached holiday marks. The host activity is cast to
 * isTodayInterface on many paths, so it must implement that interface.
 */
package cn.mc.module.event.ui;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.calendar.ui.ViewByDaysDialog;
import cn.mc.module.event.R;
import cn.mc.module.event.bean.EventListBean;
import cn.mc.module.event.bean.request.ScheduleBeanRequest;
import cn.mc.module.event.repositroy.EventResitory;
import cn.mc.module.event.view.EventCalendarSlidingLayout;
import cn.mc.module.event.viewmodel.EventListViewModel;

import com.haibin.calendarview.BaseView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.luck.picture.lib.camera.util.LogUtil;
import com.elrolia.basic.base.BaseAacFragment;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.appsetting.CalenderSettingBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.holiday.BaseHoliday;
import com.elrolia.basic.bean.holiday.Holiday;
import com.elrolia.basic.calendardialog.dialog.DateSelectorDialog;
import com.elrolia.basic.calendardialog.utils.DialogDateBindInterface;
import com.elrolia.basic.constants.McImConstants;
import com.elrolia.basic.custome.CalendarSlidingLayout;
import com.elrolia.basic.dao.AppCarSettingDAO;
import com.elrolia.basic.dialog.picker.dialog.date.DateYearAndWeekDialog;
import com.elrolia.basic.dialog.picker.dialog.date.DateYearMonthDialog;
import com.elrolia.basic.dialog.picker.dialog.date.EventDialogOfcsrq;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;
import com.elrolia.basic.table.appsetting.AppCarSetting;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.cache.ACache;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.json.GsonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class BirthdayScheduleFragment extends BaseAacFragment<EventListViewModel> {
    private CalendarView mCalendarView;
    private EventCalendarSlidingLayout<EventResitory> mCalendarSlidingLayout;
    private ImageView ivLeft, ivRight;
    private TextView tvDate, tvDays, tvTime;
    private LinearLayout llTime;
    private View rlMenuDate;
    /**
     * Display mode: 0 is day, 1 is week, 2 is month; setEventType treats any value other than 0
     * and 1 as month, while the click handlers act only on 1 and 2.
     */
    private int mType;
    private int mCalculatorType;//计算器
    private ViewByDaysDialog mViewByDaysDialog;
    private EventSlidingItemViewHolder slidingItemViewHolder;
    /**
     * Start of the current range, written by nearly every navigation path before refresh; in week
     * and month modes it is the anchor that updateWeekOrMonthView keeps in step with lastWeekTime
     * or lastMonthTime.
     */
    private long timeInMillis;//开始时间
    /**
     * End of the range; set to 0 in day mode, where getScheduleListData sends an empty end date
     * anyway.
     */
    private long endTimMillis;//结束时间
    private long mNoticeTime;//通知时间

    private boolean isShowLunar;//是否显示农历
    /**
     * Set true just before a scroll started by this code, so the next month or week change
     * callback takes timeInMillis as is instead of deriving a date from the new page; that
     * callback clears it.
     */
    private boolean mIsClickSwitch;
    /**
     * Set by the days dialog so that the next onMonthChange does not scroll to day 1 of the month;
     * it is cleared on every month change, so it suppresses one scroll only.
     */
    private boolean mIsJumpDate;
    /**
     * One yyyy-MM-dd string per day, from the first day of the month before the selection to the
     * last day of the third month after it; eventFlags from the server are read by the same index.
     */
    private List<String> m3MonthDateList = new ArrayList<>();
    /**
     * Scheme marks keyed by Calendar.toString(), holding holiday marks from showHoliday and event
     * marks from the list observer.
     */
    private Map<String, Calendar> mMapDate = new HashMap<>();
    private DateTime lastWeekTime = new DateTime();
    private DateTime lastMonthTime = new DateTime();
    private int mFirstDay;
    DateTime dateTimeLeft;
    DateTime dateTimeRight;
    /**
     * Only assigned by the arrow handlers in modes 1 and 2, then used as the scroll target.
     */
    DateTime currentSelectDate;//设置上一周还是下一周，本月的第一天跳转

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_birthday_schedule;
    }

    @Override
    protected void initData() {
        // initUI has to run before the steps that use views, and initCalendarSetting runs before
        // the first layout refresh so the week start and lunar setting are already applied;
        // observers are registered before the first request is sent.
        initEventBus();
        initUI();
        initCalendarSetting();
        refreshCalendarLayout();
        initListener();
        initHoliday();
        addObserver();
        updateNoticeTime();
        loadDate();
    }

    /**
     * 类型变更
     */
    public void setEventType(int type) {
        // The selected day is read before the mode changes, because both the item holder and the
        // sliding layout are reset around it.
        long currentTime = mCalendarView.getSelectedCalendar().getTimeInMillis();
        mType = type;
        slidingItemViewHolder.setType(mType, mFirstDay, true);
        slidingItemViewHolder.setCurrentCalendar(currentTime);
        mCalendarSlidingLayout.setData(mType, mFirstDay, true);
        mCalendarSlidingLayout.setCurrentCalendar(currentTime);
        // Day mode shows the date header and hides the range label; the range collapses to the
        // selected day with no end.
        if (mType == 0) {//-日历布局
            rlMenuDate.setVisibility(View.VISIBLE);
            llTime.setVisibility(View.GONE);
            tvTime.setText("");
            timeInMillis = currentTime;
            endTimMillis = 0;
        } else if (mType == 1) {//-周
            rlMenuDate.setVisibility(View.GONE);
            llTime.setVisibility(View.VISIBLE);
            // The year in this label comes from today's year, and the week number from
            // getWeekOfYear.
            tvTime.setText(mCalendarView.getCurYear() + "年 " + "第" + getWeekOfYear()[1] + "周");
            // The same helper is called with true for the range start and with false for the end,
            // as in the week dialog.
            timeInMillis = DateUtil.getFirstDayOfWeek(currentTime, mFirstDay, true);
            endTimMillis = DateUtil.getFirstDayOfWeek(currentTime, mFirstDay, false);
            lastWeekTime = new DateTime(timeInMillis);
            // Updates the label, notifies the activity and stores the anchor again; a copy is
            // passed so the anchor is not shared.
            updateWeekOrMonthView(new DateTime(lastWeekTime));
        } else {//-月
            rlMenuDate.setVisibility(View.GONE);
            llTime.setVisibility(View.VISIBLE);
            tvTime.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");
            DateTime selectedMonth = new DateTime(currentTime);
            // Month range is taken from the selected day's year and month; the label above uses
            // today's month instead.
            timeInMillis = DateUtil.getCurrentMonthFirstDay(selectedMonth.getYear(), selectedMonth.getMonthOfYear(), true);
            endTimMillis = DateUtil.getCurrentMonthFirstDay(selectedMonth.getYear(), selectedMonth.getMonthOfYear(), false);
            lastMonthTime = new DateTime(timeInMillis);
            updateWeekOrMonthView(new DateTime(lastMonthTime));
        }
        // Requests the list for the new range and scrolls the calendar to timeInMillis.
        loadDate();
    }

    /**
     * 通知时间
     */
    private void updateNoticeTime() {
        // mNoticeTime is 0 unless setBeginTime was called; it is read only here, during initData.
        if (mNoticeTime > 0) {
            DateTime dateTime = new DateTime(mNoticeTime);
            mCalendarView.scrollToCalendar(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth());
            refreshCalendarLayout();
        }
    }


    private void initHoliday() {
        // The same cache key is written by the holiday observer, so a network request is made only
        // when no holiday JSON is cached yet.
        String holiday = ACache.get(Utils.getContext()).getAsString("type_calendar_festival");
        if (TextUtils.isEmpty(holiday)) {
            viewModel.getHoliday();
        } else {
            showHoliday(GsonUtils.fromJson(holiday, BaseHoliday.class));
        }
    }

    /**
     * 通知界面跳转到对应的时间
     */
    public void setBeginTime(long time) {
        // Has effect only if called before initData runs, because updateNoticeTime reads it only
        // there.
        mNoticeTime = time;
    }

    /**
     * 日月周 其他设置
     */
    private void initCalendarSetting() {
        //-- 加载配置
        AppCarSetting appCarSetting = AppCarSettingDAO.getInstance().queryDataByTabId("2");
        if (null != appCarSetting && !TextUtils.isEmpty(appCarSetting.conf)) {
            try {
                CalenderSettingBean mCalenderSettingBean = GsonUtils.fromJson(appCarSetting.conf, CalenderSettingBean.class);

                mFirstDay = mCalenderSettingBean.getFirstDay();
                if (mFirstDay == McImConstants.START_DAY_SUN) {
                    mCalendarView.setWeekStarWithSun();
                } else {
                    mCalendarView.setWeekStarWithMon();
                }
                // Any nonzero setting turns lunar display on.
                isShowLunar = mCalenderSettingBean.getShowFestivalOfEvent() == 0 ? false : true;
                slidingItemViewHolder.setType(mType, mFirstDay, true);
                mCalendarSlidingLayout.setData(mType, mFirstDay, true);
                mCalendarView.isLunar(isShowLunar);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 加载数据并显示选中日期
     */
    private void loadDate() {
        /*获取生日列表*/
        getScheduleListData(timeInMillis, endTimMillis);

        // Updates the date and day-count headers, scrolls the calendar to timeInMillis and
        // notifies the activity.
        getSelectPushDay();

    }

    private void getScheduleListData(long beginTime, long endTime) {
        Date beginDate = new Date(beginTime);
        Date endDate = new Date(endTime);
        String beginDateStr = DateUtil.datetostring(beginDate, "yyyy-MM-dd");
        String endDateStr = DateUtil.datetostring(endDate, "yyyy-MM-dd");
        // Dates are formatted as yyyy-MM-dd; in day mode the end is sent as an empty string, so
        // only a start date is requested.
        viewModel.getScheduleBirthdayList(new ScheduleBeanRequest(beginDateStr, mType == 0 ? "" : endDateStr).toJson());
    }

    private void addObserver() {
        viewModel.mScheduleListRxLiveData.observeData(this, new Observer<BaseResultBean<EventListBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<EventListBean> result) {
                if (result.isSuccess()) {
                    EventListBean eventListBean = result.getData();
                    List<Integer> eventFlag = eventListBean.eventFlags;
                    if (!ListUtils.isEmpty(eventFlag)) {
                        // Each flag is matched by index against m3MonthDateList, so a response
                        // longer than the date window cannot be mapped and is dropped whole;
                        // indexing past the list would throw.
                        if (eventFlag.size() > m3MonthDateList.size()) {
                            return;
                        }
                        // The map is rebuilt on every response so that event marks from an earlier
                        // window do not stay; holiday marks are put back first from the cache.
                        mMapDate.clear();
                        String holiday = ACache.get(Utils.getContext()).getAsString("type_calendar_festival");
                        // showHoliday refills mMapDate from the cached holiday JSON and returns
                        // that same map.
                        mMapDate.putAll(showHoliday(GsonUtils.fromJson(holiday, BaseHoliday.class)));
                        for (int i = 0; i < eventFlag.size(); i++) {
                            // A flag above 0 marks the matching day as having events; index 0 is
                            // the first day of the previous month.
                            if (eventFlag.get(i) > 0) {
                                String dateTime = m3MonthDateList.get(i);
                                String[] timeSplit = dateTime.split("-");
                                int year = Integer.parseInt(timeSplit[0]);
                                int month = Integer.parseInt(timeSplit[1]);
                                int day = Integer.parseInt(timeSplit[2]);
                                Calendar calendar = getSchemeCalendar(year, month, day, "3");
                                // Keys come from toString() of Calendars built by
                                // getSchemeCalendar for the same year, month and day, so a holiday
                                // mark already stored for this day is found here.
                                if (mMapDate.get(calendar.toString()) != null) {
                                    // Scheme "3" is an event day; an event on a holiday rest day
                                    // ("1") becomes "4", and an event on a working day ("2")
                                    // becomes "5"; the new entry replaces the holiday entry under
                                    // the same key.
                                    if ("1".equals(mMapDate.get(calendar.toString()).getScheme())) {
                                        //法定节假日的休息日
                                        LogUtils.d("eventFlags", "休息日:" + m3MonthDateList.get(i));
                                        calendar = getSchemeCalendar(year, month, day, "4");
                                    } else if ("2".equals(mMapDate.get(calendar.toString()).getScheme())) {
                                        LogUtils.d("eventFlags", "上班日:" + m3MonthDateList.get(i));
                                        calendar = getSchemeCalendar(year, month, day, "5");
                                    }
                                }
                                mMapDate.put(calendar.toString(), calendar);
                            }
                        }
                        // Clearing first ensures the calendar shows exactly the rebuilt map.
                        mCalendarView.clearSchemeDate();
                        mCalendarView.setSchemeDate(mMapDate);
                    }
                }
            }
        });
        viewModel.mHolidayRxLiveData.observeData(this, new Observer<BaseHoliday>() {
            @Override
            public void onChanged(@Nullable BaseHoliday t) {
                // Caches the JSON for initHoliday on later starts, then draws the marks.
                ACache.get(Utils.getContext()).put("type_calendar_festival", GsonUtils.toJson(t));
                showHoliday(t);
            }
        });
        // In day mode a swipe selects the swiped-to date and reloads; in week and month modes it
        // acts like the arrows, with a positive distance going forward and zero or negative going
        // back.
        mCalendarSlidingLayout.setSlidingListener(new CalendarSlidingLayout.SlidingListener() {
            @Override
            public void onDateSelected(DateTime date, int distance) {
                if (mType == 0) {
                    timeInMillis = date.getMillis();
                    loadDate();
                } else {
                    if (distance > 0) {
                        ivRight.performClick();
                    } else {
                        ivLeft.performClick();
                    }
                }
                LogUtil.d("you scroll distance " + distance);
            }
        });
    }

    /**
     * A null argument leaves the map unchanged but still returns it; entries are added without
     * clearing, so they merge with marks already present.
     */
    private Map<String, Calendar> showHoliday(@Nullable BaseHoliday result) {
        if (result == null) {
            return mMapDate;
        }
        for (int i = 0; i < result.getHoliday().size(); i++) {
            for (int j = 0; j < result.getHoliday().get(i).holidayCalendarList.size(); j++) {
                Holiday.HolidayCalendarList calendarList = result.getHoliday().get(i).holidayCalendarList.get(j);
                // Status 1 is stored as scheme "1", a statutory rest day; any other status is
                // stored as "2", a statutory working day.
                if (calendarList.status == 1) {
                    // Dates are expected as year-month-day split on '-'; a different format throws
                    // when the parts are indexed or parsed.
                    String holidayYear = calendarList.date.split("-")[0];
                    String holidayMonth = calendarList.date.split("-")[1];
                    String holidayDay = calendarList.date.split("-")[2];
                    Calendar calendar = getSchemeCalendar(Integer.parseInt(holidayYear), Integer.parseInt(holidayMonth),
                            Integer.parseInt(holidayDay), "1");//法定节假日
                    mMapDate.put(calendar.toString(), calendar);
                } else {
                    String workYear = calendarList.date.split("-")[0];
                    String workMonth = calendarList.date.split("-")[1];
                    String workDay = calendarList.date.split("-")[2];
                    Calendar calendar = getSchemeCalendar(Integer.parseInt(workYear), Integer.parseInt(workMonth),
                            Integer.parseInt(workDay), "2");//法定上班的日子
                    mMapDate.put(calendar.toString(), calendar);
                }
            }
        }
        // The merged map is pushed to the calendar at once, which is also how a fetched holiday
        // list becomes visible.
        mCalendarView.clearSchemeDate();
        mCalendarView.setSchemeDate(mMapDate);
        return mMapDate;
    }

    /**
     * 生成对应的标记
     */
    private Calendar getSchemeCalendar(int year, int month, int day, String scheme) {
        // Month and day are 1-based as passed in, from Joda values or split strings; an empty
        // Calendar.Scheme is attached as well.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme(scheme);
        Calendar.Scheme scheme2 = new Calendar.Scheme();
        calendar.addScheme(scheme2);
        return calendar;
    }

    private void initEventBus() {
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initUI() {
        llTime = findViewById(R.id.ll_time);
        ivLeft = findViewById(R.id.iv_left);
        ivRight = findViewById(R.id.iv_right);
        tvTime = findViewById(R.id.tv_time);
        tvDate = findViewById(R.id.tv_date);
        tvDays = findViewById(R.id.tv_days);
        rlMenuDate = findViewById(R.id.rl_menu_date);
        // Returning true consumes every touch on the date header area, so touches do not reach the
        // views beneath it.
        rlMenuDate.setOnTouchListener((v, event) -> true);
        mCalendarSlidingLayout = findViewById(R.id.calendar_schedule_cdl);//用于滑动的容器
        slidingItemViewHolder = new EventSlidingItemViewHolder();
        // The holder passed here is the same object that setEventType and refreshCalendarLayout
        // later update directly.
        mCalendarSlidingLayout.setSlidingItemView(R.layout.calendar_item_schedule_layout, viewModel.getEventRepository(), slidingItemViewHolder);//事件ViewHolder
        mCalendarView = findViewById(R.id.mcl_calendar);
        mCalendarView.setSelectSingleMode();
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Selecting a single day collapses the range to that day.
                timeInMillis = calendar.getTimeInMillis();
                endTimMillis = calendar.getTimeInMillis();
                ((BirthdayScheduleFragment.isTodayInterface) getActivity()).getTodayActivity(timeInMillis);

                tvDate.setText(DateUtil.getScheduleDate(timeInMillis, isShowLunar));
                tvDays.setText(DateUtil.getDaysBetweenTwoDate(timeInMillis));
                // The date window is recomputed around the new day so that eventFlags from the
                // next response line up with it.
                m3MonthDateList = calculate3MonthDayFormatTime(timeInMillis);
                // Days before the start of 2018 or more than two years from now only refresh the
                // layout; no list is requested.
                if (showRangeDate()) {
                    refreshCalendarLayout();
                    return;
                }
                // A user tap does a full load, which also scrolls the calendar; a selection not
                // made by a tap only re-requests the list and updates the sliding list.
                if (isClick) {
                    refreshCalendarLayout();
                    loadDate();
                } else {
                    getScheduleListData(timeInMillis, endTimMillis);
                    mCalendarSlidingLayout.update();
                }
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }
        });
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Picks the day to use for the new month: the preset timeInMillis after an arrow
                // or dialog, today when today's month is shown with today's day number selected,
                // and otherwise day 1 of the month.
                Calendar mSelectedCalendar = mCalendarView.getSelectedCalendar();
                long currentTime = 0;
                if (mIsClickSwitch) {
                    currentTime = timeInMillis;
                    mIsClickSwitch = false;
                } else {
                    // Only the day of month of the selection is compared with today; its year and
                    // month are not checked.
                    if (mCalendarView.getCurYear() == year && mCalendarView.getCurMonth() == month && mCalendarView.getCurDay() == mSelectedCalendar.getDay()) {
                        currentTime = mSelectedCalendar.getTimeInMillis();
                        mCalendarView.scrollToCalendar(mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
                    } else {
                        currentTime = new DateTime(year, month, 1, 0, 0).getMillis();
                        if (!mIsJumpDate) {
                            // When the days dialog caused the jump, the calendar is left on the
                            // jumped-to day instead of being moved to day 1.
                            mCalendarView.scrollToCalendar(year, month, 1);
                        }
                    }
                }
                mIsJumpDate = false;
                m3MonthDateList = calculate3MonthDayFormatTime(currentTime);
                ((BirthdayScheduleFragment.isTodayInterface) getActivity()).getTodayActivity(currentTime);
                Date beginDate = new Date(currentTime);
                String beginDateStr = DateUtil.datetostring(beginDate, "yyyy-MM-dd");
                String endDateStr = DateUtil.datetostring(beginDate, "yyyy-MM-dd");
                // Begin and end are the same date here; the flags in the response are then matched
                // against the date window recomputed above.
                viewModel.getScheduleBirthdayList(new ScheduleBeanRequest(beginDateStr, mType == 0 ? "" : endDateStr, 1).toJson());
                // Has effect only in week and month modes.
                updateWeekOrMonthView(new DateTime(currentTime));
                refreshCalendarLayout();
                LogUtils.i("----setOnMonthChangeListener----" + DateUtil.getAccountDate(mCalendarView.getSelectedCalendar().getTimeInMillis()));
            }
        });

        mCalendarView.setOnWeekChangeListener(new CalendarView.OnWeekChangeListener() {
            @Override
            public void onWeekChange(List<Calendar> weekCalendars) {

                // Runs once per day of the new week; mIsClickSwitch is cleared in the first pass,
                // so only that pass uses timeInMillis and later passes take the other branch.
                for (Calendar calendar : weekCalendars) {
                    int index = weekCalendars.indexOf(calendar);
                    int yearFirst = calendar.getYear();
                    int monthFirst = calendar.getMonth();
                    int dayFirst = calendar.getDay();
                    Calendar mSelectedCalendar = mCalendarView.getSelectedCalendar();
                    int year = mSelectedCalendar.getYear();
                    int month = mSelectedCalendar.getMonth();
                    int day = mSelectedCalendar.getDay();
                    long currentTime = 0;
                    if (mIsClickSwitch) {
                        currentTime = timeInMillis;
                        mIsClickSwitch = false;
                    } else {
                        // When the week starts today and today is also selected, the calendar
                        // scrolls to today and the loop ends without refreshing the layout.
                        if (mCalendarView.getCurYear() == yearFirst && mCalendarView.getCurMonth() == monthFirst
                                && mCalendarView.getCurDay() == dayFirst && mCalendarView.getCurYear() ==
                                year && mCalendarView.getCurMonth() == month && mCalendarView.getCurDay() == day) {
                            currentTime = DateTime.now().getMillis();
                            ((BirthdayScheduleFragment.isTodayInterface) getActivity()).getTodayActivity(currentTime);

                            mCalendarView.scrollToCalendar(mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
                            return;
                        } else {
                            currentTime = new DateTime(yearFirst, monthFirst, dayFirst, 0, 0).getMillis();
                            ((BirthdayScheduleFragment.isTodayInterface) getActivity()).getTodayActivity(currentTime);

                            // Only the pass for the first day of the week scrolls the calendar, so
                            // one week change causes one scroll.
                            if (index == 0) {
                                mCalendarView.scrollToCalendar(yearFirst, monthFirst, dayFirst);
                            }
                        }
                    }
                    // Called in every pass, so the fields and label end up set from the last day
                    // processed.
                    updateWeekOrMonthView(new DateTime(currentTime));
                    refreshCalendarLayout();
                    LogUtils.i("----setOnWeekChangeListener----" + DateUtil.getAccountDate(mCalendarView.getSelectedCalendar().getTimeInMillis()));
                }
            }
        });
        // Initial range start comes from the calendar's default selection, before any settings are
        // applied.
        timeInMillis = mCalendarView.getSelectedCalendar().getTimeInMillis();
        m3MonthDateList = calculate3MonthDayFormatTime(timeInMillis);
        mCalendarSlidingLayout.update();
    }

    /**
     * 判断日期范围
     */
    private boolean showRangeDate() {
        DateTime selectDateTime = new DateTime(timeInMillis);
        DateTime nextYearTime = new DateTime();
        LogUtils.d("selectDateTime", "selectDateTime:" + selectDateTime.toString("yyyyMMdd"));
        // Lower bound is midnight at the start of 2018; a selected day before it counts as out of
        // range.
        if (selectDateTime.isBefore(new DateTime(2018, 1, 1, 0, 0))) {
            return true;
        }
        // Upper bound is two years after the moment of the call; for example, a day two years and
        // one day ahead counts as out of range.
        if (selectDateTime.isAfter(nextYearTime.plusYears(2).getMillis())) {
            return true;
        }
        return false;
    }

    /**
     * 计算从上个月初到之后第三个月末的每一天（yyyy-MM-dd）
     */
    private List<String> calculate3MonthDayFormatTime(long millions) {
        // For a day in March of a non-leap year, this yields February 1 through June 30, which is
        // 28+31+30+31+30 = 150 strings; the loop stops when the last day is reached.
        List<String> dateRange = new ArrayList<>();
        // The time of day is kept, so each step stays aligned with rightDateTime and the loop ends
        // on equality.
        DateTime dateTime = new DateTime(millions).dayOfMonth().withMinimumValue();
        DateTime leftDateTime = dateTime.minusMonths(1);
        DateTime rightDateTime = dateTime.plusMonths(3).dayOfMonth().withMaximumValue();
        dateRange.add(leftDateTime.toString("yyyy-MM-dd"));
        while (leftDateTime.isBefore(rightDateTime)) {
            leftDateTime = leftDateTime.plusDays(1);
            dateRange.add(leftDateTime.toString("yyyy-MM-dd"));
        }
        return dateRange;
    }

    private void initListener() {
        // The fragment is the listener for all five views; their clicks are handled in
        // onNoDoubleClick.
        tvDate.setOnClickListener(this);
        tvDays.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
    }

    /**
     * Scrolls to today and redraws the headers; the day-count text is computed from the current
     * clock time, while the date text uses timeInMillis.
     */
    public void isBackToday() {
        mCalendarView.scrollToCalendar(mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
        tvDate.setText(DateUtil.getScheduleDate(timeInMillis, isShowLunar));
        tvDays.setText(DateUtil.getDaysBetweenTwoDate(new Date().getTime()));
        refreshCalendarLayout();
    }

    /**
     * 刷新月日周显示
     */
    public void refreshCalendarLayout() {
        // The layout range comes from timeInMillis, but the current day given to the holder and
        // the layout is the calendar's selected day; in week and month modes these can differ.
        DateTime time = new DateTime(timeInMillis);
        mCalendarSlidingLayout.setCalendarLayoutData(time);
        slidingItemViewHolder.setCurrentCalendar(mCalendarView.getSelectedCalendar().getTimeInMillis());
        mCalendarSlidingLayout.setCurrentCalendar(mCalendarView.getSelectedCalendar().getTimeInMillis());
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        int id = v.getId();
        if (id == R.id.tv_date) {
            // The dialog opens on the selected day; choosing a date sets mIsClickSwitch so that
            // the next month or week change callback keeps the chosen time.
            DateSelectorDialog userDateDialog = (DateSelectorDialog) DialogDateBindInterface.getInstance(mActivity, DialogDateBindInterface.DIALOG_DATE_SHOW_SCHEDULE, mCalendarView.getSelectedCalendar().getTimeInMillis(), new OnLunarDateSetListener() {
                @Override
                public void onDateSet(EventDialogOfcsrq dialog, Date selectDate, boolean hideSolar, boolean hideLunar, boolean hideTime) {
                    timeInMillis = selectDate.getTime();
                    mIsClickSwitch = true;
                    // A date out of range only updates the headers and scroll position, and no
                    // list is requested.
                    if (showRangeDate()) {
                        getSelectPushDay();
                        refreshCalendarLayout();
                        return;
                    }
                    loadDate();
                    refreshCalendarLayout();
                }
            });
            userDateDialog.setLunar(false);
            userDateDialog.show();
        } else if (id == R.id.tv_days) {
            // The dialog is created once and reused, keeping its listener and the last calculator
            // type.
            if (null == mViewByDaysDialog) {
                mViewByDaysDialog = new ViewByDaysDialog(mActivity, ContextCompat.getColor(getContext(), R.color.color_ff8000));
                mViewByDaysDialog.setOnDialogListener((calculatorType, time) -> {
                    timeInMillis = time;
                    mCalculatorType = calculatorType;
                    // Stops the month change caused by this jump from moving the selection to day
                    // 1.
                    mIsJumpDate = true;
                    if (showRangeDate()) {
                        getSelectPushDay();
                        refreshCalendarLayout();
                        return;
                    }
                    loadDate();
                    refreshCalendarLayout();
                });
            }
            // A second tap while the dialog is showing is ignored.
            if (mViewByDaysDialog.isShowing()) {
                return;
            }
            mViewByDaysDialog.showCalculator(mCalculatorType, timeInMillis);

        } else if (id == R.id.tv_time) {
            // The range label responds only in week and month modes; it is hidden in day mode.
            if (mType == 1) {
                new DateYearAndWeekDialog(mActivity, timeInMillis, mFirstDay, new DateYearAndWeekDialog.DateWeekListener() {
                    @Override
                    public void weekListener(long time) {
                        mIsClickSwitch = true;
                        // The picked week is turned into a start and end using the configured
                        // first day of the week.
                        timeInMillis = DateUtil.getFirstDayOfWeek(time, mFirstDay, true);
                        endTimMillis = DateUtil.getFirstDayOfWeek(time, mFirstDay, false);
                        String year = getWeekOfYear()[0] + "年";
                        String week = "第" + getWeekOfYear()[1] + "周";
                        tvTime.setText(year + " " + week);
                        refreshCalendarLayout();
                        loadDate();
                    }
                }).show();
            } else if (mType == 2) {
                new DateYearMonthDialog(mActivity, timeInMillis, new DateYearMonthDialog.DateMonthListener() {
                    @Override
                    public void monthListener(long time) {
                        DateTime dateTime = new DateTime(time);
                        // The picked month is turned into its first day and the end of the same
                        // month.
                        timeInMillis = DateUtil.getCurrentMonthFirstDay(dateTime.getYear(), dateTime.getMonthOfYear(), true);
                        endTimMillis = DateUtil.getCurrentMonthFirstDay(dateTime.getYear(), dateTime.getMonthOfYear(), false);
                        String year = DateUtil.timeStampToString(timeInMillis, "yyyy") + "年";
                        String month = DateUtil.timeStampToString(timeInMillis, "M") + "月";
                        tvTime.setText(year + month);
                        refreshCalendarLayout();
                        loadDate();
                    }
                }).show();
            }

        } else if (id == R.id.iv_left) {
            // Steps the anchor back one week or month; the scroll below fires the calendar's
            // change callback, which then uses the preset timeInMillis.
            mIsClickSwitch = true;
            if (mType == 1) {
                dateTimeLeft = lastWeekTime.minusWeeks(1);
                currentSelectDate = new DateTime(DateUtil.getFirstDayOfWeek(dateTimeLeft.getMillis(), mFirstDay, true));
            } else if (mType == 2) {
                dateTimeLeft = lastMonthTime.minusMonths(1);
                currentSelectDate = new DateTime(DateUtil.getCurrentMonthFirstDay(dateTimeLeft.getYear(), dateTimeLeft.getMonthOfYear(), true));
            }
            updateWeekOrMonthView(dateTimeLeft);
            // Moves the calendar to the first day of the new week or month.
            mCalendarView.scrollToCalendar(currentSelectDate.getYear(), currentSelectDate.getMonthOfYear(), currentSelectDate.getDayOfMonth());
            refreshCalendarLayout();
            LogUtils.i("----leftTime----" + DateUtil.getAccountDate(dateTimeLeft.getMillis()));

        } else if (id == R.id.iv_right) {
            // Same as the left arrow, but one week or month forward.
            mIsClickSwitch = true;
            if (mType == 1) {
                dateTimeRight = lastWeekTime.plusWeeks(1);
                currentSelectDate = new DateTime(DateUtil.getFirstDayOfWeek(dateTimeRight.getMillis(), mFirstDay, true));
            } else if (mType == 2) {
                dateTimeRight = lastMonthTime.plusMonths(1);
                currentSelectDate = new DateTime(DateUtil.getCurrentMonthFirstDay(dateTimeRight.getYear(), dateTimeRight.getMonthOfYear(), true));
            }
            updateWeekOrMonthView(dateTimeRight);
            mCalendarView.scrollToCalendar(currentSelectDate.getYear(), currentSelectDate.getMonthOfYear(), currentSelectDate.getDayOfMonth());
            refreshCalendarLayout();
            LogUtils.i("----rightTime----" + DateUtil.getAccountDate(dateTimeRight.getMillis()));
        }
    }

    private void updateWeekOrMonthView(DateTime dateTime) {
        // Stores the new anchor, moves timeInMillis to it and rewrites the range label; in day
        // mode nothing changes.
        if (mType == 2) {
            ((BirthdayScheduleFragment.isTodayInterface) getActivity()).getTodayActivity(dateTime.getMillis());
            lastMonthTime = new DateTime(dateTime);
            timeInMillis = lastMonthTime.getMillis();
            tvTime.setText(lastMonthTime.getYear() + "年" + lastMonthTime.getMonthOfYear() + "月");
        } else if (mType == 1) {
            ((BirthdayScheduleFragment.isTodayInterface) getActivity()).getTodayActivity(timeInMillis);
            lastWeekTime = new DateTime(dateTime);
            // timeInMillis has to be set before getWeekOfYear, which reads it.
            timeInMillis = lastWeekTime.getMillis();
            int week = getWeekOfYear()[1];
            // Week 1 while the month is December means the week belongs to the next year, so the
            // label shows year + 1.
            if (lastWeekTime.getMonthOfYear() == 12 && week == 1) {
                tvTime.setText(lastWeekTime.getYear() + 1 + "年" + " 第" + week + "周");
            } else {
                tvTime.setText(lastWeekTime.getYear() + "年" + " 第" + week + "周");
            }
        }
    }

    /**
     * 获取选中日期
     */
    private void getSelectPushDay() {
        tvDate.setText(DateUtil.getScheduleDate(timeInMillis, isShowLunar));
        tvDays.setText(DateUtil.getDaysBetweenTwoDate(timeInMillis));
        DateTime dateTime = new DateTime(timeInMillis);
        mCalendarView.scrollToCalendar(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth());
        ((BirthdayScheduleFragment.isTodayInterface) getActivity()).getTodayActivity(timeInMillis);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RxEvent.EventList event) {
        // Type 0 means event details changed; if the holder reports an update in progress, only
        // both isChangeStatus flags are reset and no reload is done.
        if (event.type == 0) {//事件参数变更
            if (slidingItemViewHolder.isUpdateStatus()) {
                slidingItemViewHolder.isChangeStatus = false;
                mCalendarSlidingLayout.isChangeStatus = false;
            } else {
                getScheduleListData(timeInMillis, endTimMillis);
                refreshCalendarLayout();
                mCalendarSlidingLayout.update();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBindStatusBean(RxEvent.LoginSuccess event) {
        // The sliding list is reloaded only when a user is logged in.
        if (LoginInfo.getInstance(mActivity).isLogin()) {
            mCalendarSlidingLayout.update();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLunarShow(RxEvent.SelectLunarShow event) {
        // The flag also controls the header date text written later by getScheduleDate.
        isShowLunar = event.isShowLunar;
        mCalendarView.isLunar(isShowLunar);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectWeekStartDay(RxEvent.SelectWeekStartDay event) {
        // Scrolls to today first; the new week start is applied 300 ms later.
        mCalendarView.scrollToCurrent();
        refreshCalendarLayout();
        mCalendarView.postDelayed(() -> {
            // Any value other than the Monday label sets the week to start on Sunday.
            if (event.startDay.equals("星期一")) {
                mFirstDay = McImConstants.START_DAY_MON;
                mCalendarView.setWeekStarWithMon();
            } else {
                mFirstDay = McImConstants.START_DAY_SUN;
                mCalendarView.setWeekStarWithSun();
            }
        }, 300);

        String year = getWeekOfYear()[0] + "年";
        String month = mCalendarView.getCurMonth() + "月";
        String week = "第" + getWeekOfYear()[1] + "周";
        if (mType == 1) {
            tvTime.setText(year + " " + week);
        } else if (mType == 2) {
            tvTime.setText(year + month);
        }
    }

    /**
     * 计算当前日期处在当前年的第几周
     */
    private int[] getWeekOfYear() {
        // Passes 1 for a Sunday start and 2 otherwise, matching the java.util.Calendar SUNDAY and
        // MONDAY values; element 0 of the result is used as the year and element 1 as the week
        // number.
        return DateUtil.getWeekOfYear(1, mFirstDay == McImConstants.START_DAY_SUN ? 1 : 2, timeInMillis);
    }

    /**
     * Screen coordinates of the calendar view, as x then y.
     */
    public int[] getLocation() {
        int[] location = new int[2];
        mCalendarView.getLocationOnScreen(location);
        return location;
    }

    /**
     * Gives the page index of a date: in week mode the number of weeks since the week that
     * contains the first day of 2015, in month mode the months since January 2015, and 0 for any
     * other type.
     */
    public static int getPositionByDate(int type, int firstDay, DateTime dateTime) {
        int offset = 0;
        DateTime currentDate;
        if (type == 1) {
            // The base is the Sunday or Monday that starts the week containing the first day of
            // 2015, so dates in that week map to 0 and dates in the following week map to 1.
            currentDate = new DateTime(2014, 12, firstDay == McImConstants.START_DAY_SUN ? 28 : 29, 0, 0);
            // Week mode returns 0 for any year before 2015.
            if (dateTime.getYear() < 2015) {
                return 0;
            }
            while (true) {
                if (TimeUtils.isSameWeek(currentDate.getMillis(), dateTime.getMillis(), firstDay)) {
                    break;
                } else {
                    currentDate = currentDate.plusDays(7);
                    offset++;
                }
            }
        } else if (type == 2) {
            // Counts whole months: March 2015 gives 2.
            currentDate = new DateTime(2015, 1, 1, 0, 0);
            while (true) {
                if (currentDate.getYear() == dateTime.getYear() && currentDate.getMonthOfYear() == dateTime.getMonthOfYear()) {
                    break;
                } else {
                    currentDate = currentDate.plusMonths(1);
                    offset++;
                }
            }
        }
        return offset;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTodayView(RxEvent.RefreshTodayView event) {
        // showType is static, so setting it affects every BaseView; it is set to 1 for one update,
        // then set back to 2 and updated again after 150 ms.
        BaseView.showType = 1;
        mCalendarView.scrollToCalendar(mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
        mCalendarView.update();
        mCalendarView.postDelayed(new Runnable() {
            @Override
            public void run() {
                BaseView.showType = 2;
                mCalendarView.update();
            }
        }, 150);
    }

    /**
     * Called with the time now in view whenever the selection, range or page changes.
     */
    public interface isTodayInterface {
        void getTodayActivity(long time);
    }
}
