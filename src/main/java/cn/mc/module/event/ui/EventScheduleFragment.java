/*
 * Shows the schedule calendar in day, week or month mode, asks the view model for schedule data
 * over a time range, and marks rest days, swapped working days and days with events on the
 * calendar. initData binds the views, applies the stored calendar settings, registers the LiveData
 * observers and then calls loadDate. The range lives in timeInMillis and endTimMillis, which
 * selection callbacks, the arrow buttons, picker dialogs and EventBus handlers all overwrite, and
 * mType decides how they are derived. The schedule observer matches each returned event flag by
 * index to m3MonthDateList. Every path that calls getTodayActivty casts the host activity to
 * isTodayInterface, so the host must implement it.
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
import com.elrolia.basic.utils.SPUtils;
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

public class EventScheduleFragment extends BaseAacFragment<EventListViewModel> {

    private CalendarView mCalendarView;
    /**
     * 0 日
     * 1周
     * 2月
     */
    private int mType;
    private LinearLayout llTime;
    private ImageView ivLeft;
    private ImageView ivRight;
    private TextView tvTime;
    private TextView tvDate;
    private TextView tvDays;
    private View rlMenuDate;
    /**
     * Targets computed by the left and right arrows in week and month mode; currentSelectDate is
     * the first day of the target week or month, which the calendar is scrolled to.
     */
    DateTime dateTimeLeft, dateTimeRight;
    DateTime currentSelectDate;

    private ViewByDaysDialog mViewByDaysDialog;
    /**
     * Day strings in yyyy-MM-dd form, from the first day of the month before the reference day
     * through the last day of the third month after it; event flag i in a schedule response is
     * read as the flag for entry i.
     */
    private List<String> m3MonthDateList = new ArrayList<>();
    /**
     * Scheme calendars keyed by Calendar.toString(), so a day holds only one entry and a later put
     * for the same day replaces the holiday or event marker put before it.
     */
    private Map<String, Calendar> mMapDate = new HashMap<>();
    /**
     * 日历区域控件
     **/
    private EventCalendarSlidingLayout<EventResitory> mCalendarSlidingLayout;
    /**
     * Week start day, compared against McImConstants.START_DAY_SUN; it is read from the stored
     * settings and replaced by the week-start EventBus handler.
     */
    private int mFirstDay;

    private EventSlidingItemViewHolder slidingItemViewHolder;
    /**
     * Whether dates are shown with lunar text; it is passed to DateUtil.getScheduleDate and to
     * CalendarView.isLunar.
     */
    private boolean isShowLunar;
    /**
     * Start of the current range; in day mode it is also the selected day, and getWeekOfYear and
     * refreshCalendarLayout read it.
     */
    private long timeInMillis;
    /**
     * Target time passed in by setBeginTime before initData runs; only a positive value makes the
     * calendar scroll there at startup.
     */
    private long mNoticeTime;
    /**
     * Last calculator type returned by the days dialog, passed back in when the dialog is shown
     * again.
     */
    private int mCalculatorType;
    /**
     * Set when the days dialog jumps to a date so the next month change does not also scroll to
     * the first of the month; every month change clears it.
     */
    private boolean mIsJumpDate;
    /**
     * One-shot flag set by the pickers and arrow buttons so the next month or week change callback
     * keeps timeInMillis instead of taking the paged date; the callback that reads it resets it.
     */
    private boolean mIsClickSwitch;
    /**
     * End of the current range; it is ignored in day mode because the request then sends an empty
     * end date.
     */
    private long endTimMillis;

    /**
     * Anchors for the arrow buttons: each click steps one week or month from these, and
     * updateWeekOrMonthView stores the new position back.
     */
    private DateTime lastWeekTime = new DateTime();
    private DateTime lastMonthTime = new DateTime();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event_schedule;
    }

    /**
     * The order matters: initUI must bind mCalendarView and slidingItemViewHolder before
     * initCalendarSetting uses them, and the selection listener set in initUI must exist before
     * updateNoticeTime scrolls the calendar.
     */
    @Override
    protected void initData() {
        initEventBus();

        initUI();

        initCalendarSetting();

        refreshCalendarLayout();

        initListener();

        initHoliday();

        //初始化数据
        addObserver();

        updateNoticeTime();

        loadDate();
    }

    @Override
    protected void lazyLoadData() {
    }

    /**
     * The selected time is read before mType changes, so the new mode opens on the same day. Week
     * mode asks for first-day to last-day of that week. Month mode asks for first-day to last-day
     * of the selected day's month.
     */
    public void setEventType(int type) {
        // Captured before mType changes, so the mode switch keeps the same day and both the holder
        // and the sliding layout are pointed at it.
        long selectedTime = mCalendarView.getSelectedCalendar().getTimeInMillis();
        this.mType = type;
        slidingItemViewHolder.setType(mType, mFirstDay, false);
        slidingItemViewHolder.setCurrentCalendar(selectedTime);
        mCalendarSlidingLayout.setData(mType, mFirstDay, false);
        mCalendarSlidingLayout.setCurrentCalendar(selectedTime);
        // In day mode the range is just the selected day; endTimMillis is zeroed because
        // getScheduleListData sends no end date for mType 0.
        if (mType == 0) {
            //日历
            rlMenuDate.setVisibility(View.VISIBLE);
            llTime.setVisibility(View.GONE);
            tvTime.setText("");
            timeInMillis = selectedTime;
            endTimMillis = 0L;
        } else if (mType == 1) {
            //周
            rlMenuDate.setVisibility(View.GONE);
            llTime.setVisibility(View.VISIBLE);
            tvTime.setText(mCalendarView.getCurYear() + "年" + " 第"
                    + getWeekOfYear()[1] + "周");
            // The true flag gives the first day of the selected day's week and false gives the
            // last, both according to mFirstDay.
            timeInMillis = DateUtil.getFirstDayOfWeek(selectedTime,mFirstDay,true);
            endTimMillis =DateUtil.getFirstDayOfWeek(selectedTime,mFirstDay,false);
            // Seeding lastWeekTime here lets the arrows step from this week; updateWeekOrMonthView
            // then writes the week start back into timeInMillis and sets the week title.
            lastWeekTime=new DateTime(timeInMillis);
            updateWeekOrMonthView(new DateTime(lastWeekTime));

        } else {
            // 月
            rlMenuDate.setVisibility(View.GONE);
            llTime.setVisibility(View.VISIBLE);
            tvTime.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");
            DateTime selectedDate = new DateTime(selectedTime);
            // The true flag gives the first day of the selected day's month and false gives its
            // last day, so a day in March asks for March 1 through March 31.
            timeInMillis = DateUtil.getCurrentMonthFirstDay(selectedDate.getYear(), selectedDate.getMonthOfYear(), true);
            endTimMillis = DateUtil.getCurrentMonthFirstDay(selectedDate.getYear(), selectedDate.getMonthOfYear(), false);
            lastMonthTime=new DateTime(timeInMillis);
            updateWeekOrMonthView(new DateTime(lastMonthTime));

        }

        // Requests data for the range just computed and updates the date labels from timeInMillis.
        loadDate();
    }

    private void updateNoticeTime() {
        // Zero or a negative value means no target time was given, so the calendar keeps its
        // default selection.
        if (mNoticeTime > 0) {
            DateTime dateTime = new DateTime(mNoticeTime);
            mCalendarView.scrollToCalendar(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth());
            //刷新日常详情数据
            refreshCalendarLayout();
        }
    }


    private void initHoliday() {
        // Holiday JSON is cached under "type_calendar_festival"; when the cache is empty the view
        // model fetches it, and the holiday observer caches and draws the result.
        String jsonHoliday = ACache.get(Utils.getContext()).getAsString("type_calendar_festival");
        if (TextUtils.isEmpty(jsonHoliday)) {
            viewModel.getHoliday();
        } else {
            //展示节假日信息
            showHoliday(GsonUtils.fromJson(jsonHoliday, BaseHoliday.class));
        }
    }

    /**
     * 初始化设置目标时间
     *
     * @param beginTime
     */
    public void setBeginTime(long beginTime) {
        this.mNoticeTime = beginTime;
    }

    private void initCalendarSetting() {
        // Settings row with tab id "2" holds the calendar options as JSON in conf; a missing row
        // or empty conf keeps the current week start and lunar setting.
        AppCarSetting appCarSetting = AppCarSettingDAO.getInstance().queryDataByTabId("2");
        if (appCarSetting != null && !TextUtils.isEmpty(appCarSetting.conf)) {
            CalenderSettingBean calenderSetting;
            try {
                calenderSetting = GsonUtils.fromJson(appCarSetting.conf, CalenderSettingBean.class);
                mFirstDay = calenderSetting.getFirstDay();
                // Any value other than START_DAY_SUN makes the week start on Monday.
                if (mFirstDay == McImConstants.START_DAY_SUN) {
                    mCalendarView.setWeekStarWithSun();
                } else {
                    mCalendarView.setWeekStarWithMon();
                }
                // Any nonzero festival flag turns the lunar display on.
                isShowLunar = calenderSetting.getShowFestivalOfEvent() != 0;

                slidingItemViewHolder.setType(mType, mFirstDay, false);
                mCalendarSlidingLayout.setData(mType, mFirstDay, false);
                mCalendarView.isLunar(isShowLunar);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 加载日程相关数据
     */
    private void loadDate() {
        //加载日程数据
        getScheduleListData(timeInMillis,endTimMillis);
        //获取当前选中日期
        getSelectPushDay();
    }

    //获取数据
    private void getScheduleListData(long startTime,long endTime ) {
        // Both ends are formatted as yyyy-MM-dd day strings, so the time of day in startTime and
        // endTime is dropped.
        Date starttime=new Date(startTime);
        Date endtime=new Date(endTime);
        String beginTime =DateUtil.datetostring(starttime, "yyyy-MM-dd");
        String endTime1 =DateUtil.datetostring(endtime, "yyyy-MM-dd");
        //按日查看时不传结束时间
        viewModel.getScheduleList (new ScheduleBeanRequest(beginTime, mType == 0 ? "" : endTime1).toJson());
    }


    private void addObserver() {
        // Rebuilds the calendar markers from a successful schedule response; failed responses and
        // empty flag lists leave the current markers untouched.
        viewModel.mScheduleListRxLiveData.observeData(this, new Observer<BaseResultBean<EventListBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<EventListBean> result) {
                if (result.isSuccess()) {
                    //获取接口返回对应时间的日程数量
                    List<Integer> eventFlags = result.getData().eventFlags;
                    // The size check keeps every flag index inside m3MonthDateList; a response
                    // with more flags than listed days is ignored as a whole.
                    if (!ListUtils.isEmpty(eventFlags) && eventFlags.size() <= m3MonthDateList.size()) {
                        mMapDate.clear();

                        //展示节假日信息
                        String jsonHoliday = ACache.get(Utils.getContext()).getAsString("type_calendar_festival");
                        // showHoliday fills mMapDate itself and returns the same map, so this
                        // restores the holiday markers after the clear above; if the cache holds
                        // no JSON the map stays empty apart from event days.
                        mMapDate.putAll(showHoliday(GsonUtils.fromJson(jsonHoliday, BaseHoliday.class)));

                        for (int i = 0; i < eventFlags.size(); i++) {
                            if (eventFlags.get(i) > 0) {
                                Calendar calendar;
                                String[] times = m3MonthDateList.get(i).split("-");
                                // Scheme "3" marks a day that has events; entries come from
                                // m3MonthDateList, so split yields year, month and day.
                                calendar = getSchemeCalendar(Integer.parseInt(times[0]), Integer.parseInt(times[1]), Integer.parseInt(times[2]), "3");
                                // Looking the day up by the same toString key finds any holiday
                                // marker already stored for it.
                                Calendar calendar1 = mMapDate.get(calendar.toString());
                                if (calendar1 != null) {
                                    // An event day that is also a rest day (scheme "1") becomes
                                    // "4", and one that is also a swapped working day (scheme "2")
                                    // becomes "5"; for example flag 2 on a rest day stores scheme
                                    // "4".
                                    if ("1".equals(calendar1.getScheme())) {
                                        //有节假日
                                        LogUtils.d("eventFlags","休息日:"+m3MonthDateList.get(i));
                                        calendar = getSchemeCalendar(Integer.parseInt(times[0]), Integer.parseInt(times[1]), Integer.parseInt(times[2]), "4");
                                    } else if ("2".equals(calendar1.getScheme())) {
                                        //有调休日
                                        LogUtils.d("eventFlags","上班日:"+m3MonthDateList.get(i));
                                        calendar = getSchemeCalendar(Integer.parseInt(times[0]), Integer.parseInt(times[1]), Integer.parseInt(times[2]), "5");
                                    }
                                }
                                mMapDate.put(calendar.toString(), calendar);
                            }
                        }

                        // Clearing first drops markers from days no longer in the map before the
                        // rebuilt map is applied.
                        mCalendarView.clearSchemeDate();
                        mCalendarView.setSchemeDate(mMapDate);
                    }
                }
            }
        });

        // Caches the fetched holidays under the same key initHoliday and the schedule observer
        // read, then draws them.
        viewModel.mHolidayRxLiveData.observeData(this, new Observer<BaseHoliday>() {
            @Override
            public void onChanged(@Nullable BaseHoliday result) {
                //存储节假日数据
                ACache.get(Utils.getContext()).put("type_calendar_festival", GsonUtils.toJson(result));
                //展示节假日信息
                showHoliday(result);
            }
        });

        // Swipes on the sliding layout: in day mode the new day becomes the range and data is
        // reloaded; in week and month mode the swipe direction triggers the matching arrow's
        // click, the same path as tapping it.
        mCalendarSlidingLayout.setSlidingListener(new CalendarSlidingLayout.SlidingListener() {
            @Override
            public void onDateSelected(DateTime time, int scrollDistance) {
                if (mType == 0) {
                    timeInMillis = time.getMillis();
                    loadDate();
                } else {
                    // A positive distance moves forward through the right arrow, and zero or a
                    // negative distance moves back through the left arrow.
                    if (scrollDistance > 0) {
                         ivRight.performClick();
                    } else {
                         ivLeft.performClick();
                    }
                }
                LogUtil.d("you scroll distance " + scrollDistance);
            }
        });
    }

    /**
     * 展示节假日信息
     *
     * @param result
     */
    private Map<String, Calendar> showHoliday(@Nullable BaseHoliday result) {

        // A null holiday result returns the current map without redrawing the calendar.
        if (result == null) {
            return mMapDate;
        }
        for (int s = 0; s < result.getHoliday().size(); s++) {
            for (int i = 0; i < result.getHoliday().get(s).holidayCalendarList.size(); i++) {
                // Each holiday date is split on "-" into year, month and day, so a date without
                // three numeric parts throws here.
                Holiday.HolidayCalendarList holiday = result.getHoliday().get(s).holidayCalendarList.get(i);
                Calendar calendar;
                // Status 1 is stored as scheme "1", a rest day; every other status is stored as
                // scheme "2", a swapped working day.
                if (holiday.status == 1) {
                    //休息
                    String year = holiday.date.split("-")[0];
                    String month = holiday.date.split("-")[1];
                    String day = holiday.date.split("-")[2];
                    calendar = getSchemeCalendar(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day), "1");
                    mMapDate.put(calendar.toString(), calendar);
                } else {
                    //调休
                    String year = holiday.date.split("-")[0];
                    String month = holiday.date.split("-")[1];
                    String day = holiday.date.split("-")[2];
                    calendar = getSchemeCalendar(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day), "2");
                    mMapDate.put(calendar.toString(), calendar);
                }
            }
        }

        // Pushes the whole map, including any event markers already in it, back onto the calendar.
        mCalendarView.clearSchemeDate();
        mCalendarView.setSchemeDate(mMapDate);
        return mMapDate;

    }

    /**
     * Builds a calendar day carrying the given scheme string plus one empty Scheme entry; its
     * toString value is the key used for mMapDate.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, String scheme) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme(scheme);
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

    private void initEventBus() {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // already done.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    private void initUI() {
        llTime = (LinearLayout) findViewById(R.id.ll_time);
        ivLeft = (ImageView) findViewById(R.id.iv_left);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvDays = (TextView) findViewById(R.id.tv_days);
        rlMenuDate = findViewById(R.id.rl_menu_date);
        // Consuming every touch on the date menu keeps touches from reaching the views underneath.
        rlMenuDate.setOnTouchListener((v, event) -> true);
        mCalendarSlidingLayout = (EventCalendarSlidingLayout) findViewById(R.id.calendar_schedule_cdl);
        slidingItemViewHolder = new EventSlidingItemViewHolder();
        // The sliding layout gets the item layout, the event repository from the view model and
        // the holder, which setEventType and refreshCalendarLayout later update.
        mCalendarSlidingLayout.setSlidingItemView(R.layout.calendar_item_schedule_layout, viewModel.getEventRepository(), slidingItemViewHolder);
        mCalendarView = (CalendarView) findViewById(R.id.mcl_calendar);

        //单选
        mCalendarView.setSelectSingleMode();
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // A selected day sets both ends of the range to that day.
                timeInMillis = calendar.getTimeInMillis();
                endTimMillis= calendar.getTimeInMillis();
                ((isTodayInterface) getActivity()).getTodayActivty(timeInMillis);
                tvDate.setText(DateUtil.getScheduleDate(timeInMillis, isShowLunar));
                tvDays.setText(DateUtil.getDaysBetweenTwoDate(timeInMillis));
                //获取3个月数据
                m3MonthDateList = calculate3MonthDayFormatTime(timeInMillis);
                // Only user clicks are saved; programmatic selections from scrolling are not.
                if (isClick) {
                    //保存日历选中点击的时间
                    saveScheduleDate(timeInMillis);
                }
                // A day before 2018 or more than two years ahead only refreshes the layout: no
                // request is sent.
                boolean canJump = showRangeDate();
                if (canJump) {
                    refreshCalendarLayout();
                    return;
                }
                // A click reloads everything, including the labels, the scroll and the saved date,
                // through loadDate; a programmatic selection only requests the list and updates
                // the sliding layout.
                if (isClick) {
                    refreshCalendarLayout();
                    loadDate();
                } else {
                    getScheduleListData(timeInMillis,endTimMillis);
                    mCalendarSlidingLayout.update();
                }
            }
        });

        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                long millis;
                //获取外部选中的时间，
                Calendar select = mCalendarView.getSelectedCalendar();
                // 点击“年-月” 显示选中时间，否则时间以翻页为准
                if (mIsClickSwitch) {
                    millis = timeInMillis;
                    //还原
                    mIsClickSwitch = false;
                } else {
                    //月份切换会回调该方法
                    if (mCalendarView.getCurYear() == year && mCalendarView.getCurMonth() == month &&
                            mCalendarView.getCurDay() == select.getDay()) {
                        //以当前时间
                        millis = select.getTimeInMillis();
                        mCalendarView.scrollToCalendar(mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
                    } else {
                        //当前展示的月份第一天
                        millis = new DateTime(year, month, 1, 0, 0).getMillis();
                        //日历自动滚动到一号的位置(如果是跳转日历，则不需要设置)
                        if (!mIsJumpDate) {
                            mCalendarView.scrollToCalendar(year, month, 1);
                        }
                    }
                }
                mIsJumpDate = false;
                // 计算前后一个月
                m3MonthDateList = calculate3MonthDayFormatTime(millis);
                ((isTodayInterface) getActivity()).getTodayActivty(millis);
                Date currentTime = new Date(millis);
                String beginTime =DateUtil.datetostring(currentTime, "yyyy-MM-dd");
                String endTime =DateUtil.datetostring(currentTime, "yyyy-MM-dd");
                // Begin and end are the same day here and the request uses the three-argument
                // constructor; in day mode the end is sent empty.
                viewModel.getScheduleList(new ScheduleBeanRequest(beginTime, mType == 0 ? "" : endTime,1).toJson());
                updateWeekOrMonthView(new DateTime(millis));
                // 更新显示的年月和对应的数据
                refreshCalendarLayout();
                LogUtils.i("----setOnMonthChangeListener----" + DateUtil.getAccountDate(mCalendarView.getSelectedCalendar().getTimeInMillis()));
            }
        });

        mCalendarView.setOnWeekChangeListener(new CalendarView.OnWeekChangeListener() {
            @Override
            public void onWeekChange(List<Calendar> weekCalendars) {
                // Runs once per day of the new week; position is that day's index in the list.
                for (Calendar calendar : weekCalendars) {
                    long millis;
                    int position = weekCalendars.indexOf(calendar);
                    //获取外部选中的时间，
                    int year = calendar.getYear();
                    int month = calendar.getMonth();
                    int day = calendar.getDay();
                    Calendar select = mCalendarView.getSelectedCalendar();
                    int selectYear = select.getYear();
                    int selectMonth = select.getMonth();
                    int selectDay = select.getDay();
                    // 点击“年-月” 显示选中时间，否则时间以翻页为准
                    if (mIsClickSwitch) {
                        millis = timeInMillis;
                        //还原
                        mIsClickSwitch = false;
                    } else {
                        //周切换会回调该方法
                        if (mCalendarView.getCurYear() == year && mCalendarView.getCurMonth() == month &&
                                mCalendarView.getCurDay() == day && mCalendarView.getCurYear() == selectYear && mCalendarView.getCurMonth() == selectMonth && mCalendarView.getCurDay() == selectDay) {
                            //回到今天，以当前时间
                            millis = DateTime.now().getMillis();
                            ((isTodayInterface) getActivity()).getTodayActivty(millis);
                            mCalendarView.scrollToCalendar(mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
                            return;
                        } else {
                            //当前展示的周对应日期
                            millis = new DateTime(year, month, day, 0, 0).getMillis();
                            ((isTodayInterface) getActivity()).getTodayActivty(millis);
                            //自动滚动到该周第一天的位置
                            if (position == 0) {
                                mCalendarView.scrollToCalendar(year, month, day);
                            }
                        }
                    }
                    // 更新年月和对应的数据
                    updateWeekOrMonthView(new DateTime(millis));
                    refreshCalendarLayout();
                    LogUtils.i("----setOnWeekChangeListener----" + DateUtil.getAccountDate(mCalendarView.getSelectedCalendar().getTimeInMillis()));
                }
            }
        });

        // Starts the range at the calendar's initial selection so loadDate in initData has a day
        // to request.
        timeInMillis = mCalendarView.getSelectedCalendar().getTimeInMillis();

        m3MonthDateList = calculate3MonthDayFormatTime(timeInMillis);

        mCalendarSlidingLayout.update();
    }

    /**
     * 选中日期是否超出可展示范围（早于2018年或晚于两年后）
     *
     * @return
     */
    private boolean showRangeDate() {
        // Reads timeInMillis, so callers assign the candidate time before calling.
        DateTime selectDateTime = new DateTime(timeInMillis);
        DateTime currentDateTime = new DateTime();
        LogUtils.d("selectDateTime", "selectDateTime:" + selectDateTime.toString("yyyyMMdd"));
        if (selectDateTime.isBefore(new DateTime(2018, 1, 1, 0, 0))) {
            return true;
        }
        DateTime maxDateTime = currentDateTime.plusYears(2);
        if (selectDateTime.isAfter(maxDateTime.getMillis())) {
            return true;
        }
        return false;
    }

    //计算3个月的日期
    private List<String> calculate3MonthDayFormatTime(long currentTime) {
        List<String> threeMonthDate = new ArrayList<>();
        DateTime dateTime = new DateTime(currentTime);
        // The reference is moved to the first of its month; a day in March gives startDate
        // February 1 and endDate June 30.
        dateTime = dateTime.dayOfMonth().withMinimumValue();
        DateTime startDate = dateTime.minusMonths(1);
        DateTime endDate = dateTime.plusMonths(3);
        endDate = endDate.dayOfMonth().withMaximumValue();
        threeMonthDate.add(startDate.toString("yyyy-MM-dd"));
        // Adds one day at a time until startDate reaches endDate, so both ends are in the list:
        // February 1 through June 30 gives 150 entries in a non-leap year.
        while (startDate.isBefore(endDate)) {
            startDate = startDate.plusDays(1);
            threeMonthDate.add(startDate.toString("yyyy-MM-dd"));
        }
        return threeMonthDate;
    }

    /**
     * Every one of these views is dispatched by id in onNoDoubleClick.
     */
    private void initListener() {
        tvDate.setOnClickListener(this);
        tvDays.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
    }

    /**
     * 回到今天
     */
    public void isBackToday() {
        // The date label is built from timeInMillis, while the days label is computed from the
        // current clock time.
        mCalendarView.scrollToCalendar(mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
        tvDate.setText(DateUtil.getScheduleDate(timeInMillis, isShowLunar));
        tvDays.setText(DateUtil.getDaysBetweenTwoDate(new Date().getTime()));
        refreshCalendarLayout();
    }

    /**
     * The sliding layout's data is built from timeInMillis, which is the range start in week and
     * month mode, while the current calendar of the holder and the layout is the day selected in
     * the calendar view.
     */
    public void refreshCalendarLayout() {
        //刷新日历数据
        DateTime dateTime = new DateTime(timeInMillis);
        mCalendarSlidingLayout.setCalendarLayoutData(dateTime);
        slidingItemViewHolder.setCurrentCalendar(mCalendarView.getSelectedCalendar().getTimeInMillis());
        mCalendarSlidingLayout.setCurrentCalendar(mCalendarView.getSelectedCalendar().getTimeInMillis());
    }

    private void saveScheduleDate(long timeInMillis) {
        // Stored under "schedule_date" in shared preferences.
        SPUtils.getInstance().put("schedule_date", timeInMillis);
    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        int id = v.getId();
        final int todayId = R.id.tv_date;
        final int day = R.id.tv_days;
        final int tv_time = R.id.tv_time;
        final int iv_left = R.id.iv_left;
        final int iv_right = R.id.iv_right;
        // tv_date opens the date picker, tv_days the days calculator, tv_time the week or month
        // picker, and the arrows step one week or month.
        if (id == todayId) {
            //日程日期选择器
            DateSelectorDialog dateSelectorDialog = (DateSelectorDialog) DialogDateBindInterface.getInstance(
                    mActivity, DialogDateBindInterface.DIALOG_DATE_SHOW_SCHEDULE, mCalendarView.getSelectedCalendar().getTimeInMillis(),
                    new OnLunarDateSetListener() {
                        @Override
                        public void onDateSet(EventDialogOfcsrq dialog, Date date, boolean isConvertToLunarCalendar, boolean isLeapMonth, boolean isDateSolar) {
                            timeInMillis = date.getTime();
                            // Makes the month or week change caused by the scroll keep the picked
                            // time.
                            mIsClickSwitch = true;
                            //选择日期后进行判断-------------
                            if (showRangeDate()) {
                                getSelectPushDay();
                                refreshCalendarLayout();
                            } else {
                                loadDate();
                                refreshCalendarLayout();
                                //保存日历选中点击的时间
                                saveScheduleDate(timeInMillis);
                            }
                        }
                    });
            // Opens the picker on the calendar's selected day in solar mode.
            dateSelectorDialog.setLunar(false);
            dateSelectorDialog.show();
        } else if (id == day) {
            // The dialog and its listener are built once and reused on later clicks.
            if (mViewByDaysDialog == null) {
                mViewByDaysDialog = new ViewByDaysDialog(mActivity, ContextCompat.getColor(getContext(), R.color.color_ff8000));
                mViewByDaysDialog.setOnDialogListener(new ViewByDaysDialog.OnDialogListener() {
                    @Override
                    public void onClickSure(int type, long dateMillis) {
                        timeInMillis = dateMillis;
                        mCalculatorType = type;
                        // Keeps the next month change from scrolling back to day 1 of the month.
                        mIsJumpDate = true;
                        if (showRangeDate()) {
                            getSelectPushDay();
                            refreshCalendarLayout();
                        } else {
                            loadDate();
                            refreshCalendarLayout();
                            //保存日历选中点击的时间
                            saveScheduleDate(timeInMillis);
                        }
                    }
                });
            }

            // A click while the dialog is open does nothing.
            if (mViewByDaysDialog.isShowing()) {
                return;
            }
            mViewByDaysDialog.showCalculator(mCalculatorType, timeInMillis);
        } else if (id == tv_time) {
            // Only week and month modes open a picker here; tvTime is hidden in day mode.
            if (mType == 1) {
                //周，展示年/周
                new DateYearAndWeekDialog(mActivity, timeInMillis, mFirstDay, new DateYearAndWeekDialog.DateWeekListener() {
                    @Override
                    public void weekListener(long weeklyTime) {
                        mIsClickSwitch = true;
                        //展示周数据
                        timeInMillis = DateUtil.getFirstDayOfWeek(weeklyTime,mFirstDay,true);
                        endTimMillis=DateUtil.getFirstDayOfWeek(weeklyTime,mFirstDay,false);
                        //年
                        String yearStr = (getWeekOfYear()[0]) + "年";
                        //周
                        String weekStr = "第" + getWeekOfYear()[1] + "周";
                        tvTime.setText(yearStr + " " + weekStr);
                        refreshCalendarLayout();
                        loadDate();
                    }
                }).show();
            } else if (mType == 2) {
                //月，展示年/月
                new DateYearMonthDialog(mActivity, timeInMillis, new DateYearMonthDialog.DateMonthListener() {
                    @Override
                    public void monthListener(long monthTime) {
                        //展示月数据
                        DateTime dateTime = new DateTime(monthTime);
                        // The picked month's first day becomes the range start and its last day
                        // the range end.
                        timeInMillis = DateUtil.getCurrentMonthFirstDay(dateTime.getYear(), dateTime.getMonthOfYear(), true);
                        endTimMillis = DateUtil.getCurrentMonthFirstDay(dateTime.getYear(), dateTime.getMonthOfYear(), false);
                        String yearStr = DateUtil.timeStampToString(timeInMillis, "yyyy") + "年";
                        String monthStr = DateUtil.timeStampToString(timeInMillis, "M") + "月";
                        tvTime.setText(yearStr + monthStr);
                        refreshCalendarLayout();
                        loadDate();
                    }
                }).show();
            }
        } else if (id == iv_left) {
            // Keeps timeInMillis when the scroll below triggers a month or week change.
            mIsClickSwitch = true;
            if (mType == 1) {
                // Steps seven days back from the anchor and selects the first day of that week; in
                // month mode the anchor moves back one month and the first of that month is
                // selected.
                dateTimeLeft = lastWeekTime.minusWeeks(1);
                currentSelectDate = new DateTime(DateUtil.getFirstDayOfWeek(dateTimeLeft.getMillis(), mFirstDay ,true));
            } else if (mType == 2) {
                dateTimeLeft = lastMonthTime.minusMonths(1);
                currentSelectDate = new DateTime(DateUtil.getCurrentMonthFirstDay(dateTimeLeft.getYear(), dateTimeLeft.getMonthOfYear(), true));
            }
            // Moves the anchor and timeInMillis to the new position, so repeated clicks keep
            // stepping further.
            updateWeekOrMonthView(dateTimeLeft);
            mCalendarView.scrollToCalendar(currentSelectDate.getYear(), currentSelectDate.getMonthOfYear(), currentSelectDate.getDayOfMonth());
            refreshCalendarLayout();
            LogUtils.i("----leftTime----" + DateUtil.getAccountDate(dateTimeLeft.getMillis()));
        } else if (id == iv_right) {
            // Same steps as the left arrow, one week or one month forward.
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

    /**
     * 更新最外侧标题
     * 根据左右两侧获取时间进行刷新
     *
     * @param dateTime
     */
    private void updateWeekOrMonthView(DateTime dateTime) {
        // Month mode notifies the host with the new date, makes it the anchor and range start, and
        // titles it with year and month.
        if (mType == 2) {
            ((isTodayInterface) getActivity()).getTodayActivty(dateTime.getMillis());
            lastMonthTime=new DateTime(dateTime);
            timeInMillis = lastMonthTime.getMillis();
            tvTime.setText(lastMonthTime.getYear() + "年" + lastMonthTime.getMonthOfYear() + "月");
        } else if (mType == 1) {
            ((isTodayInterface) getActivity()).getTodayActivty(timeInMillis);
            lastWeekTime=new DateTime(dateTime);
            timeInMillis = lastWeekTime.getMillis();
            // getWeekOfYear reads timeInMillis, which was set on the line above.
            int weekOfYear=getWeekOfYear()[1];
            // A week that begins in December but counts as week 1 is titled with the following
            // year.
            if(lastWeekTime.getMonthOfYear()==12&&weekOfYear==1)
            {

                tvTime.setText(lastWeekTime.getYear()+1 + "年" + " 第"
                        + weekOfYear + "周");
            }else {
                tvTime.setText(lastWeekTime.getYear() + "年" + " 第"
                        + weekOfYear + "周");
            }

        }
    }

    /**
     * Updates both date labels, scrolls the calendar to timeInMillis, tells the host and saves the
     * date.
     */
    private void getSelectPushDay() {
        tvDate.setText(DateUtil.getScheduleDate(timeInMillis, isShowLunar));
        tvDays.setText(DateUtil.getDaysBetweenTwoDate(timeInMillis));
        DateTime dateTime = new DateTime(timeInMillis);
        mCalendarView.scrollToCalendar(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth());
        ((isTodayInterface) getActivity()).getTodayActivty(timeInMillis);
        saveScheduleDate(timeInMillis);
    }

    /**
     * EventBus handler run on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RxEvent.EventList eventList) {

        //刷新列表当前时间日程
        if (eventList.type == 0) {
            //正在更新状态时不拉取列表，只还原状态
            if (slidingItemViewHolder.isUpdateStatus()) {
                slidingItemViewHolder.isChangeStatus = false;
                mCalendarSlidingLayout.isChangeStatus = false;
            } else {
                // Otherwise the range is requested again and both the layout and the sliding view
                // are refreshed.
                getScheduleListData(timeInMillis,endTimMillis);
                refreshCalendarLayout();
                mCalendarSlidingLayout.update();
            }
        }

    }
    //刷新 已绑定设备的 item 数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBindStatusBean(RxEvent.LoginSuccess loginSuccess)
    {
        //判断 是否已经登录的
        if (LoginInfo.getInstance(mActivity).isLogin())
        {
            mCalendarSlidingLayout.update();
        }
    }
    //是否展示农历
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLunarShow(RxEvent.SelectLunarShow lunarShow) {
        // Stored so later date labels use the new setting as well as the calendar.
        isShowLunar=lunarShow.isShowLunar;
        mCalendarView.isLunar(lunarShow.isShowLunar);

    }

    //选择周开始日期
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectWeekStartDay(RxEvent.SelectWeekStartDay selectWeekStartDay) {

        // The calendar is moved to today before the week start changes.
        mCalendarView.scrollToCurrent();
        refreshCalendarLayout();
        // The week start is applied 300 ms later, so the title lines below are computed with the
        // previous mFirstDay.
        mCalendarView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only the exact Monday string selects Monday; any other value selects Sunday.
                if (selectWeekStartDay.startDay.equals("星期一")) {
                    mFirstDay = McImConstants.START_DAY_MON;
                    //星期一
                    mCalendarView.setWeekStarWithMon();
                } else {
                    mFirstDay = McImConstants.START_DAY_SUN;
                    //星期日
                    mCalendarView.setWeekStarWithSun();
                }
            }
        }, 300);

        String yearStr = (getWeekOfYear()[0]) + "年";
        String monthStr = mCalendarView.getCurMonth() + "月";
        String weekStr = "第" + getWeekOfYear()[1] + "周";
        if (mType == 1) {
            tvTime.setText(yearStr + " " + weekStr);
        } else if (mType == 2) {
            tvTime.setText(yearStr + monthStr);
        }
    }

    private int[] getWeekOfYear() {
        // Sunday start maps to 1 and any other start to 2, the values of java.util.Calendar.SUNDAY
        // and MONDAY; callers read index 0 of the result as the year and index 1 as the week
        // number for timeInMillis.
        int firstDay = (mFirstDay == McImConstants.START_DAY_SUN ? 1 : 2);
        return DateUtil.getWeekOfYear(1, firstDay, timeInMillis);
    }

    /**
     * 获取当前View所在的位置
     */
    public int[] getLocation(){
        // Screen x and y of the calendar view, filled in by getLocationOnScreen.
        int[] location = new int[2];
        mCalendarView.getLocationOnScreen(location);
        return location;
    }

    /**
     * 获取当前年月周/月是第几个item
     * @param type
     * @param firstDay
     * @param dateTime
     * @return
     */
    public static int getPositionByDate(int type,int firstDay, DateTime dateTime) {
        // Type 1 counts weeks and type 2 counts months; any other type returns 0.
        int position = 0;
        if (type ==1){
            //第一周  2014-12-28
            DateTime firstDayOfWeek = new DateTime(2014, 12, firstDay== McImConstants.START_DAY_SUN ? 28 : 29, 0, 0);
            if (dateTime.getYear() < 2015) {
                return 0;
            } else {
                // Steps seven days at a time until the week contains dateTime, so a date in the
                // third such week returns 2.
                while (!TimeUtils.isSameWeek(firstDayOfWeek.getMillis(), dateTime.getMillis(), firstDay)) {
                    firstDayOfWeek = firstDayOfWeek.plusDays(7);
                    position++;
                }
            }
        }else if (type ==2){
            // Months are counted from January 2015, so March 2015 returns 2 and January 2016
            // returns 12.
            DateTime beginTime = new DateTime(2015, 1, 1, 0, 0);
            while (beginTime.getYear() != dateTime.getYear()
                    || beginTime.getMonthOfYear() != dateTime.getMonthOfYear()) {
                beginTime = beginTime.plusMonths(1);
                position++;
            }
        }
        return position;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTodayView(RxEvent.RefreshTodayView refreshTodayView)
    {
        // Draws the calendar with showType 1, then 150 ms later switches to showType 2 and
        // redraws.
        BaseView.showType=1;
        mCalendarView.scrollToCalendar(mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
        mCalendarView.update();
        mCalendarView.postDelayed(new Runnable() {
            @Override
            public void run() {
                BaseView.showType=2;
                mCalendarView.update();

            }
        },150);


    }

    /**
     * Must be implemented by the host activity; it receives the millis of the day or range start
     * the fragment is showing.
     */
    public  interface  isTodayInterface{
        public void  getTodayActivty(long toDayTime);
    }
}
