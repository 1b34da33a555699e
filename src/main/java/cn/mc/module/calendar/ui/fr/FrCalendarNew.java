/*
 * Shows a month or week calendar grid with a sliding day-detail panel below it, and keeps the host
 * activity's top bar in step with the selected date. The top bar has a title, a week-number
 * subtitle and a left image that jumps to today. initData registers with EventBus, binds the
 * views, reads the start date from the arguments, wires the listeners, registers a time broadcast
 * receiver and then jumps to that date; initView has to come first because every later step uses
 * the views it binds. The selected day lives in mDateTime and isToday. Grid callbacks, panel
 * swipes, the date dialog and time broadcasts all update those two fields and the top bar. Holiday
 * data arrives through the view model's live data and becomes scheme markers on the grid.
 */
package cn.mc.module.calendar.ui.fr;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.custome.SetTopViewInterface;
import cn.mc.module.calendar.iml.ICalendarTopView;
import cn.mc.module.calendar.model.CalendarModel;
import cn.mc.module.calendar.repository.CalendarRepository;
import cn.mc.module.calendar.ui.CalFesvalActivity;
import cn.mc.module.calendar.ui.CalendarSlidingItemViewHolder;

import com.haibin.calendarview.BaseView;
import com.haibin.calendarview.CalendarView;
import com.elrolia.basic.base.BaseAacFragment;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.appsetting.AppSettingBean;
import com.elrolia.basic.bean.appsetting.CalenderSettingBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.calendardialog.dialog.DateSelectorDialog;
import com.elrolia.basic.calendardialog.utils.DialogDateBindInterface;
import com.elrolia.basic.constants.McImConstants;
import com.elrolia.basic.custome.CalendarSlidingLayout;
import com.elrolia.basic.dao.AppCarSettingDAO;
import com.elrolia.basic.dialog.picker.dialog.date.EventDialogOfcsrq;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;
import com.elrolia.basic.table.appsetting.AppCarSetting;
import com.elrolia.basic.utils.AppSettingHttpUtil;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.cache.ACache;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.json.GsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * 月视图
 */
public class FrCalendarNew extends BaseAacFragment<CalendarModel> {
    /**
     * Set only in setCalendarTopView, which runs when the host activity implements
     * SetTopViewInterface and returns a non-null top view.
     */
    private ICalendarTopView mICalendarTopView;
    private NestedScrollView scrollView;
    private CalendarSlidingLayout<CalendarRepository> mCalendarSlidingLayout;
    private CalendarView mclCalendar;
    /**
     * Start time in milliseconds, taken from the "times" argument or the current time; refreshData
     * sets it before initData passes it to jumpSpecifiedDate.
     */
    private long times;
    /**
     * True when the selected day is the current day; it decides whether the left "today" image is
     * hidden.
     */
    private boolean isToday = true;
    /**
     * GONE in month view and VISIBLE in week view; it sets the subtitle visibility and picks a
     * title size of 16 sp (week) or 18 sp (month).
     */
    private int showWeekVisibility = View.GONE;
    /**
     * Currently selected day; it stays null until the first selection, and
     * setCurrentSelectDateData compares against it to skip reselecting the same day.
     */
    private DateTime mDateTime;
    /**
     * Same view as the top bar's left image, cached so the listeners can toggle its visibility.
     */
    private ImageView tvToday;

    @Override
    protected int getLayoutId() {
        return R.layout.calendar_activity_new;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initData() {
        // EventBus throws if the same subscriber registers twice, so this check guards against
        // repeated initData calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        refreshData();
        addObserver();
        registerTimeTickReceiver();
        // Passing true sets mDateTime before setTopViewStatus runs, because that method returns
        // early while mDateTime is null.
        jumpSpecifiedDate(times, true);
        setTopViewStatus();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Listens for minute ticks and clock or time zone changes so the grid's notion of today stays
     * current; onDestroy unregisters it.
     */
    private void registerTimeTickReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        // Registration is skipped while the fragment has no context.
        if (getContext() != null) {
            getContext().registerReceiver(receiver, filter);
        }
    }

    /**
     * Resets the start date, moves the detail panel to it and requests holidays; the holiday
     * result arrives later in the holidayRxLiveData observer set up in addObserver.
     */
    @Override
    public void refreshData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            times = bundle.getLong("times", System.currentTimeMillis());
        } else {
            times = System.currentTimeMillis();
        }
        // Goes through java.util.Calendar to build the Joda DateTime in the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(times);
        refreshCalendarLayout(new DateTime(calendar));
        viewModel.getHoliday();
        setCurrentData();
    }

    /**
     * When the selected day is today, the left image is hidden only if its tag parses to non-zero;
     * a tag of 0 marks it as a back button that must stay. Otherwise CalFesvalActivity is asked to
     * update it. Either way the panel is refreshed.
     */
    private void setCurrentData() {
        if (isToday) {
            if (tvToday != null) {
                // The tag is a String; for example, a tag of "1" hides the image and "0" leaves it
                // alone.
                if (ParseUtil.parseInt((String) tvToday.getTag()) != 0) {
                    tvToday.setVisibility(View.GONE);
                }
            }
        } else {
            if (getActivity() instanceof CalFesvalActivity) {
                ((CalFesvalActivity) getActivity()).setLeftImageViewVisibility();
            }
        }
        mCalendarSlidingLayout.update();
    }

    /**
     * Reads the stored settings row for tab id "2", parses its JSON conf and applies the week
     * start day both to the shared START_DAY and to the grid. initView calls it with the cached
     * row, and fetchData calls it again once the server copy is saved.
     */
    private void initCalendarSetting() {
        AppCarSetting setting = AppCarSettingDAO.getInstance().queryDataByTabId("2");
        if (setting != null && !TextUtils.isEmpty(setting.conf)) {
            try {
                CalenderSettingBean calenderSettingBean = GsonUtils.fromJson(setting.conf, CalenderSettingBean.class);
                McImConstants.START_DAY = calenderSettingBean.getFirstDay();
                if (McImConstants.START_DAY == McImConstants.START_DAY_SUN) {
                    mclCalendar.setWeekStarWithSun();
                } else {
                    mclCalendar.setWeekStarWithMon();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inside CalFesvalActivity the bar is updated only while that activity's current position is
     * 0; any other host updates it unconditionally. Both branches apply the same steps. The title
     * pattern gives the year followed by 年 and the month without padding followed by 月, so month 3
     * shows as 3月.
     */
    public void setTopViewStatus() {
        if (mDateTime == null) {
            return;
        }
        if (getActivity() instanceof CalFesvalActivity) {
            if (((CalFesvalActivity) getActivity()).getCurrentPosition() == 0) {
                mICalendarTopView.getTitleView().setText(mDateTime.toString("yyyy" + "年" + "M" + "月"));
                // Element [1] of DateUtil.getWeekOfYear fills the 第…周 subtitle; the second
                // argument is 1 when weeks start on Sunday and 2 otherwise.
                String str = "第" + DateUtil.getWeekOfYear(1, McImConstants.START_DAY == McImConstants.START_DAY_SUN ? 1 : 2, mDateTime.getMillis())[1] + "周";
                mICalendarTopView.getSubTitleView().setText(str);
                mICalendarTopView.getSubTitleView().setVisibility(showWeekVisibility);
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.calendar_arrow_down_new);
                // setCompoundDrawables draws with the bounds already on the drawable, so they must
                // be set first or the arrow would not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mICalendarTopView.getTitleView().setCompoundDrawables(null, null, drawable, null);
                mICalendarTopView.getTitleView().setEnabled(true);
                // The left image is shown only when the selected day is not today, giving a way
                // back to today.
                mICalendarTopView.getLeftImageView().setVisibility(isToday ? View.GONE : View.VISIBLE);
                if (showWeekVisibility == View.VISIBLE) {
                    mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                } else {
                    mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                }
            }
        } else {
            mICalendarTopView.getTitleView().setText(mDateTime.toString("yyyy" + "年" + "M" + "月"));
            String str = "第" + DateUtil.getWeekOfYear(1, McImConstants.START_DAY == McImConstants.START_DAY_SUN ? 1 : 2, mDateTime.getMillis())[1] + "周";
            mICalendarTopView.getSubTitleView().setText(str);
            mICalendarTopView.getSubTitleView().setVisibility(showWeekVisibility);
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.calendar_arrow_down_new);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mICalendarTopView.getTitleView().setCompoundDrawables(null, null, drawable, null);
            mICalendarTopView.getTitleView().setEnabled(true);
            mICalendarTopView.getLeftImageView().setVisibility(isToday ? View.GONE : View.VISIBLE);
            if (showWeekVisibility == View.VISIBLE) {
                mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            } else {
                mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }
        }
    }

    /**
     * Wires every listener that drives selection and the top bar; it needs the views bound in
     * initView and the top view from setCalendarTopView.
     */
    public void addObserver() {
        mclCalendar.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // Converts the widget's calendar to a Joda DateTime through its millisecond value.
                Calendar mcalendar = Calendar.getInstance();
                mcalendar.setTimeInMillis(calendar.getTimeInMillis());
                DateTime mBeginTime = new DateTime(mcalendar);//按周切换选择日期
                setCurrentSelectDateData(mBeginTime);
                // Only a tap (isClick true) moves the detail panel; other selections update the
                // selection state and the bar only.
                if (isClick) {
                    refreshCalendarLayout(mBeginTime);
                }
            }
        });
        // On a month page change the title shows the new year and month, and the subtitle shows
        // the week number of that month's first day at midnight.
        mclCalendar.setOnMonthChangeListener((year, month) -> {
            DateTime dateTime = DateTime.now();
            String str = "第" + DateUtil.getWeekOfYear(1, McImConstants.START_DAY == McImConstants.START_DAY_SUN ? 1 : 2, new DateTime(year, month, 1, 0, 0).getMillis())[1] + "周";
            mICalendarTopView.getSubTitleView().setText(str);
            int todayMonth = dateTime.getMonthOfYear();
            mICalendarTopView.getTitleView().setText(year + "年" + month + "月");
            // The today state is changed here only when the left image's tag is non-zero.
            if (ParseUtil.parseInt((String) tvToday.getTag()) != 0) {
                // Only the month number is compared with today's month; any other month counts as
                // not today.
                if (todayMonth != month) {
                    isToday = false;
                    tvToday.setVisibility(View.VISIBLE);
                } else {
                    // For the same month, isToday needs the selected year and month to match and
                    // the selected day of month to equal today's day of month.
                    if (mDateTime.getYear() == year && mDateTime.getMonthOfYear() == month && mDateTime.getDayOfMonth() == dateTime.getDayOfMonth()) {
                        isToday = true;
                        tvToday.setVisibility(View.GONE);
                    } else {
                        isToday = false;
                        tvToday.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // On a week page change isToday becomes true only if some day in the new week is the
        // current date and the selected date is also the current date; the loop stops at the first
        // match.
        mclCalendar.setOnWeekChangeListener(new CalendarView.OnWeekChangeListener() {
            @Override
            public void onWeekChange(List<com.haibin.calendarview.Calendar> weekList) {
                for (com.haibin.calendarview.Calendar calendar : weekList) {
                    int year = calendar.getYear();
                    int month = calendar.getMonth();
                    int day = calendar.getDay();
                    com.haibin.calendarview.Calendar calendarSelected = mclCalendar.getSelectedCalendar();
                    int year1 = calendarSelected.getYear();
                    int month1 = calendarSelected.getMonth();
                    int day1 = calendarSelected.getDay();
                    if (mclCalendar.getCurYear() == year && mclCalendar.getCurMonth() == month && mclCalendar.getCurDay() == day && mclCalendar.getCurYear() == year1 && mclCalendar.getCurMonth() == month1 && mclCalendar.getCurDay() == day1) {
                        isToday = true;
                        break;
                    } else {
                        isToday = false;
                    }
                }
                // The last entry of the list sets the subtitle, so an empty list would throw here.
                com.haibin.calendarview.Calendar currentMonthCalendar = weekList.get(weekList.size() - 1);
                String str = "第" + DateUtil.getWeekOfYear(1, McImConstants.START_DAY == McImConstants.START_DAY_SUN ? 1 : 2, new DateTime(currentMonthCalendar.getYear(), currentMonthCalendar.getMonth(), currentMonthCalendar.getDay(), 0, 0).getMillis())[1] + "周";
                mICalendarTopView.getSubTitleView().setText(str);
                // Unlike the month listener, this shows the left image whenever the day is not
                // today, without checking its tag.
                if (isToday) {
                    if (ParseUtil.parseInt((String) tvToday.getTag()) != 0) {
                        tvToday.setVisibility(View.GONE);
                    }
                } else {
                    tvToday.setVisibility(View.VISIBLE);
                }
            }
        });
        // Switching between month and week view toggles the week subtitle and resizes the title to
        // 16 or 18 sp.
        mclCalendar.setOnViewChangeListener(isMonthView -> {
            showWeekVisibility = isMonthView ? View.GONE : View.VISIBLE;
            if (showWeekVisibility == View.VISIBLE) {
                mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            } else {
                mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }
            mICalendarTopView.getSubTitleView().setVisibility(showWeekVisibility);
        });
        // A day swipe in the panel scrolls the grid to that day and makes it the selected day.
        mCalendarSlidingLayout.setSlidingListener(new CalendarSlidingLayout.SlidingListener() {
            @Override
            public void onDateSelected(DateTime mBeginTime, int direction) {//按天切换选择日期
                jumpSpecifiedDate(mBeginTime.getMillis(), true);
            }
        });
        // Tapping the title opens the date dialog once; it opens on the selected day, or on now if
        // nothing is selected yet.
        mICalendarTopView.getTitleView().setOnClickListener(v -> {
            if ((dialog != null && dialog.isShowing())) {
                return;
            }
            if (mDateTime == null) {
                mDateTime = new DateTime();
            }
            dialog = (DateSelectorDialog) (DialogDateBindInterface.getInstance(mActivity, DialogDateBindInterface.DIALOG_DATE_CHOSE, mDateTime.getMillis(), new OnLunarDateSetListener() {
                @Override
                public void onDateSet(EventDialogOfcsrq eventDialog, Date date, boolean isTitleLunar, boolean isOnlyChoseFestival, boolean isLunarMonth) {
                    // Passing false leaves the selection state to the grid's select listener, and
                    // the panel is moved to the picked day explicitly.
                    jumpSpecifiedDate(date.getTime(), false);
                    refreshCalendarLayout(new DateTime(date.getTime()));
                }
            }));
            dialog.show();
        });
        // Each holiday payload is cached as JSON under "type_calendar_festival" and turned into
        // scheme calendars keyed by calendar.toString(), so entries for the same day replace each
        // other.
        viewModel.holidayRxLiveData.observeDataForever(holidayLunarCalendar -> {
            Log.e("拿到法定节假日数据", GsonUtils.toJson(holidayLunarCalendar));
            ACache.get(Utils.getContext()).put("type_calendar_festival", GsonUtils.toJson(holidayLunarCalendar));
            Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
            for (int i = 0; i < holidayLunarCalendar.getHoliday().size(); i++) {
                for (int k = 0; k < holidayLunarCalendar.getHoliday().get(i).holidayCalendarList.size(); k++) {
                    com.haibin.calendarview.Calendar calendar;
                    // Status 1 gives scheme "1" and any other status gives "2". The date is split
                    // on '-' into year, month and day, and Integer.parseInt turns "05" into 5; a
                    // non-numeric part throws NumberFormatException.
                    if (holidayLunarCalendar.getHoliday().get(i).holidayCalendarList.get(k).status == 1) {
                        String year = holidayLunarCalendar.getHoliday().get(i).holidayCalendarList.get(k).date.split("-")[0];
                        String month = holidayLunarCalendar.getHoliday().get(i).holidayCalendarList.get(k).date.split("-")[1];
                        String day = holidayLunarCalendar.getHoliday().get(i).holidayCalendarList.get(k).date.split("-")[2];
                        calendar = getSchemeCalendar(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day), "1");
                    } else {
                        String year = holidayLunarCalendar.getHoliday().get(i).holidayCalendarList.get(k).date.split("-")[0];
                        String month = holidayLunarCalendar.getHoliday().get(i).holidayCalendarList.get(k).date.split("-")[1];
                        String day = holidayLunarCalendar.getHoliday().get(i).holidayCalendarList.get(k).date.split("-")[2];
                        calendar = getSchemeCalendar(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day), "2");
                    }
                    map.put(calendar.toString(), calendar);
                }
            }
            // The whole marker map is replaced, and the page scrolls back to the top.
            mclCalendar.setSchemeDate(map);
            scrollView.scrollTo(0, 0);
        });
    }

    // 选中日期赋值
    @SuppressLint("SetTextI18n")
    public void setCurrentSelectDateData(DateTime mBeginTime) {
        // Any selection scrolls the page back to the top, even a repeat of the current day.
        scrollView.scrollTo(0, 0);
        // Days are compared by their yyyyMMdd text, so a different time on the same day is treated
        // as no change. isToday compares now, formatted with TIME_FORMAT3, against millis6String
        // of the new day, so the two formats must match for the test to work.
        if (mDateTime != null && mDateTime.toString("yyyyMMdd").equals(mBeginTime.toString("yyyyMMdd"))) {
            return;
        } else {
            isToday = TimeUtils.TIME_FORMAT3.format(new Date()).equals(TimeUtils.millis6String(mBeginTime.getMillis()));
        }
        mDateTime = mBeginTime;
        setCurrentData();
        // The title and subtitle are rewritten here only for today; other days rely on the month
        // and week listeners.
        if (isToday) {
            String str = "第" + DateUtil.getWeekOfYear(1, McImConstants.START_DAY == McImConstants.START_DAY_SUN ? 1 : 2, mBeginTime.getMillis())[1] + "周";
            mICalendarTopView.getSubTitleView().setText(str);
            mICalendarTopView.getTitleView().setText(mBeginTime.toString("yyyy" + "年" + "M" + "月"));
        }
    }

    /**
     * Scrolls the grid to the given day. With isSelectDte it also updates the selection state
     * directly, and then reapplies the title size for the current view mode.
     */
    public void jumpSpecifiedDate(long times, boolean isSelectDte) {
        DateTime dateTime = new DateTime(times);
        mclCalendar.scrollToCalendar(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth());
        if (isSelectDte) {
            setCurrentSelectDateData(dateTime);
        }
        if (showWeekVisibility == View.VISIBLE) {
            mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
    }

    /**
     * Moves the detail panel to the given day and scrolls back to the top.
     */
    public void refreshCalendarLayout(DateTime dateTime) {
        mCalendarSlidingLayout.setCalendarLayoutData(dateTime);
        scrollView.scrollTo(0, 0);
    }

    /**
     * Builds a marker-only calendar for one day carrying the scheme text "1" or "2" and one empty
     * Scheme.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, String str) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme(str);
        calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
        return calendar;
    }


    private void initView() {
        // The top view is attached first because the listeners and setCurrentData use
        // mICalendarTopView and tvToday.
        if (getActivity() instanceof SetTopViewInterface) {
            ICalendarTopView iCalendarTopView = ((SetTopViewInterface) getActivity()).getTopView();
            if (iCalendarTopView != null) {
                setCalendarTopView(iCalendarTopView);
            }
        }
        scrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);
        mCalendarSlidingLayout = (CalendarSlidingLayout) findViewById(R.id.calendar_details_cdl);
        // The panel gets its item layout, the view model's repository and a view holder that
        // renders each day.
        mCalendarSlidingLayout.setSlidingItemView(R.layout.calendar_item_details_layout, viewModel.getCalendarRepository(), new CalendarSlidingItemViewHolder());
        mclCalendar = (CalendarView) findViewById(R.id.mcl_calendar);
        mclCalendar.setSelectSingleMode();
        // Must follow binding mclCalendar, since initCalendarSetting calls it.
        initCalendarSetting();
        fetchData();
    }

    /**
     * Kept so a second tap on the title does not open another dialog while one is showing.
     */
    private DateSelectorDialog dialog;

    /**
     * The grid first returns to the current date, then applies the new start day after 300 ms;
     * "星期一" selects Monday and any other value selects Sunday. The subtitle below is computed at
     * once, so it uses START_DAY as it stands before the delayed block runs. This needs mDateTime
     * to be set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectWeekStartDay(RxEvent.SelectWeekStartDay selectWeekStartDay) {
        mclCalendar.scrollToCurrent();
        mclCalendar.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (selectWeekStartDay.startDay.equals("星期一")) {
                    McImConstants.START_DAY = McImConstants.START_DAY_MON;
                    mclCalendar.setWeekStarWithMon();
                } else {
                    mclCalendar.setWeekStarWithSun();
                    McImConstants.START_DAY = McImConstants.START_DAY_SUN;
                }
            }
        }, 300);
        mclCalendar.invalidate();
        String str = "第" + DateUtil.getWeekOfYear(1, McImConstants.START_DAY == McImConstants.START_DAY_SUN ? 1 : 2, mDateTime.getMillis())[1] + "周";
        mICalendarTopView.getSubTitleView().setText(str);
        // The holder's detach hook runs before the panel is reloaded for the selected day.
        mCalendarSlidingLayout.getSlidingItemViewHolder().onDetachedFromWindow();
        refreshCalendarLayout(mDateTime);
    }

    /**
     * Fetches settings tab "2" on the shared thread pool and handles the result on the main
     * thread, where it is stored and then re-applied through initCalendarSetting.
     */
    @SuppressLint("CheckResult")
    private void fetchData() {
        AppSettingHttpUtil.getAppSettingByTabId(mActivity, "2").subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).observeOn(AndroidSchedulers.mainThread()).subscribe(new McSubscriber<AppSettingBean>() {

            @Override
            public void onNext(AppSettingBean baseBean) {
                AppSettingHttpUtil.handlerAppSettingData(baseBean);
                initCalendarSetting();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * After a login the panel reloads so it shows data for the signed-in account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLogin(RxEvent.LoginSuccess LoginSuccess) {
        mCalendarSlidingLayout.update();
    }

    /**
     * Sets the static BaseView.showType to 1 and redraws, then 150 ms later sets it to 2 and
     * redraws again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTodayView(RxEvent.RefreshTodayView refreshTodayView) {
        BaseView.showType = 1;
        mclCalendar.update();
        mclCalendar.postDelayed(new Runnable() {
            @Override
            public void run() {
                BaseView.showType = 2;
                mclCalendar.update();
            }
        }, 150);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens only while the fragment still has a host and context.
        if (getHost() != null && getContext() != null) {
            getContext().unregisterReceiver(receiver);
        }
    }

    /**
     * A left image tag of 0 makes the image finish the host activity. Any other value casts the
     * host to CalFesvalActivity, enables animation there, and moves both the grid and the panel to
     * now.
     */
    private void setCalendarTopView(ICalendarTopView iCalendarTopView) {
        mICalendarTopView = iCalendarTopView;
        tvToday = mICalendarTopView.getLeftImageView();
        mICalendarTopView.getLeftImageView().setOnClickListener(v -> {
            if (ParseUtil.parseInt((String) v.getTag()) == 0) {
                getActivity().finish();
            } else {
                ((CalFesvalActivity) getActivity()).canAnimate = true;
                DateTime dateTime = DateTime.now();
                jumpSpecifiedDate(dateTime.getMillis(), true);
                refreshCalendarLayout(dateTime);
            }
        });
    }


    /**
     * A tick at exactly 00:00 moves the grid's current date to the new day and clears isToday. A
     * clock or time zone change also scrolls back to the current date. Every non-null action then
     * refreshes the panel.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override

        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                DateTime dateTime = DateTime.now();
                if (Intent.ACTION_TIME_TICK.equals(action)) {
                    int hour = dateTime.getHourOfDay();
                    int min = dateTime.getMinuteOfHour();
                    if (hour == 0 && min == 0) {//凌晨自动切换日历
                        mclCalendar.updateCurrentDate();
                        isToday = false;
                    }
                } else if (Intent.ACTION_TIME_CHANGED.equals(action) || Intent.ACTION_TIMEZONE_CHANGED.equals(action)) {//系统时间或者时区发生变化时
                    mclCalendar.updateCurrentDate();
                    mclCalendar.scrollToCurrent();
                }
                mCalendarSlidingLayout.update();
            }
        }
    };

    /**
     * Returns the grid's top-left corner in screen coordinates as {x, y}.
     */
    public int[] getLocation() {
        int[] location = new int[2];
        mclCalendar.getLocationOnScreen(location);
        return location;
    }

    String str = "";
}
