/*
 * Shows a swipeable calendar together with details for the selected day: lunar and ganzhi text, do
 * and avoid lists, festivals, legal holiday marks, a horoscope card and a pointer rotated to the
 * current time of day. A selection or page change on the calendar ends in setCurrentSelectDateData
 * or setCurrentData, which issue requests on the view model; LiveData observers registered in
 * addObserver then fill the views. The selected date (mDateTime), the today flag (isToday) and the
 * week start day (mFirstDay) are shared by all these paths. setICalendarTopView must be called
 * before initData, because initView reads the top view. The system time receiver registered in
 * initData is unregistered in onDestroy.
 */
package cn.mc.module.calendar.ui.fr;

import android.arch.lifecycle.Observer;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.bean.CalendarInfoBean;
import cn.mc.module.calendar.bean.Festival;
import cn.mc.module.calendar.custome.SquareImageView;
import cn.mc.module.calendar.iml.ICalendarTopView;
import cn.mc.module.calendar.model.CalendarModel;
import cn.mc.module.calendar.ui.CalFesvalActivity;
import cn.mc.module.calendar.ui.CalendarDetailActivity;
import cn.mc.module.calendar.ui.FestivalDetailsH5Activity;
import cn.mc.module.calendar.ui.HoroscopeDetailsActivity;
import cn.mc.module.calendar.ui.HoroscopeView;
import cn.mc.module.calendar.ui.ViewByDaysDialog;

import com.haibin.calendarview.BaseView;
import com.haibin.calendarview.CalendarView;
import com.elrolia.basic.base.BaseAacFragment;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.appsetting.AppSettingBean;
import com.elrolia.basic.bean.appsetting.CalenderSettingBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.holiday.BaseHoliday;
import com.elrolia.basic.calendardialog.dialog.DateSelectorDialog;
import com.elrolia.basic.calendardialog.utils.DialogDateBindInterface;
import com.elrolia.basic.constants.McImConstants;
import com.elrolia.basic.dao.AppCarSettingDAO;
import com.elrolia.basic.dialog.picker.dialog.date.EventDialogOfcsrq;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;
import com.elrolia.basic.table.appsetting.AppCarSetting;
import com.elrolia.basic.utils.AnimatorUtils;
import com.elrolia.basic.utils.AppSettingHttpUtil;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.cache.ACache;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.calendar.LunarCalendar3;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.utils.json.GsonUtils;
import com.elrolia.basic.views.WeatherNumberTextView;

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
import org.joda.time.Days;

public class FrCalendar extends BaseAacFragment<CalendarModel> {
    private CalendarView mclCalendar;
    private TextView mTvCalendarLunar, mTvWeekInfo, mTvDifferenceDay, mTvToDay;
    private LinearLayout mFestivalListView;
    private long times;
    private ImageView tvToday;
    private NestedScrollView scrollView;
    /**
     * Minutes in a day; degree is then 360 / 1440 = 0.25 degrees of pointer rotation per minute.
     */
    private float MonthOfDay = 1440;
    private float degree = 360 / MonthOfDay;
    private TextView tvGanzhi, tvContent, tvTaboo1, tvTaboo2, currentTime,mViewLine;
    private LinearLayout timeToday;
    /**
     * True while the selected day is the current date; setCurrentData switches between the live
     * time display and the static "时辰表" label on this flag.
     */
    private boolean isToday = true;
    private ImageView ivZhizhen;
    private DateSelectorDialog dialog;
    private ViewByDaysDialog mViewByDaysDialog;
    /**
     * Last date whose details were loaded; null until the first selection. It is also used for the
     * week number and for the dialogs.
     */
    private DateTime mDateTime;
    private int mCalculatorType;
    /**
     * Week start value read from the stored calendar setting or the week start event; compared
     * against McImConstants.START_DAY_SUN.
     */
    private int mFirstDay;

    /**
     * Visibility of the week number subtitle: GONE in month view, VISIBLE in week view, switched
     * by the view change listener.
     */
    private int showWeekVisibility = View.GONE;

    /**
     * Keeps the calendar in step with the system clock; every branch that does not return on a
     * null action ends by calling setCurrentData.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context mContext, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            DateTime dateTime = DateTime.now();
            if (Intent.ACTION_TIME_TICK.equals(action)) {
                int hour = dateTime.getHourOfDay();
                int minute = dateTime.getMinuteOfHour();
                // The tick arrives once a minute, so 00:00 marks a day rollover: the calendar's
                // current date moves forward and the previously selected day is no longer today.
                if (hour == 0 && minute == 0) {
                    mclCalendar.updateCurrentDate();
                    isToday = false;
                }
            } else if (Intent.ACTION_TIME_CHANGED.equals(action)
                    || Intent.ACTION_TIMEZONE_CHANGED.equals(action)) {
                // A manual clock or time zone change can move the current date by any amount, so
                // the calendar is also scrolled back to it.
                mclCalendar.updateCurrentDate();
                mclCalendar.scrollToCurrent();
            }
            setCurrentData();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.calendar_activity;
    }


    @Override
    protected void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            // Guarded so that a repeated initData does not register this fragment with EventBus
            // twice.
            EventBus.getDefault().register(this);
        }
        initView();
        registerTimeTickReceiver();
        refreshData();
        addObserver();
        // Scrolls to the date taken from the arguments (or now) without loading details; checked
        // false leaves loading to the selection listener.
        jumpSpecifiedDate(times, false);
    }

    private void registerTimeTickReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        // Registration is skipped without a context, and onDestroy likewise unregisters only when
        // a context is present.
        if (getContext() != null) {
            getContext().registerReceiver(receiver, intentFilter);
        }
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void refreshData() {
        // Reads the target time from the "times" argument, defaulting to the current time when the
        // argument or the bundle is absent.
        Bundle bundle = getArguments();
        if (bundle != null) {
            times = bundle.getLong("times", System.currentTimeMillis());
        } else {
            times = System.currentTimeMillis();
        }
        mICalendarTopView.getTitleView().setText(DateUtil.timeStampToString(times, "yyyy年M月"));
        // The tag on the left image decides its role: tag 0 finishes the activity, any other value
        // scrolls the calendar back to today.
        tvToday.setOnClickListener(v -> {
            int flag = ParseUtil.parseInt((String) v.getTag());
            if (flag == 0) {
                getActivity().finish();
            } else {
                ((CalFesvalActivity) getActivity()).canAnimate = true;
                mclCalendar.scrollToCurrent();
            }
        });
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(times);
        int year, month;
        DateTime dateTime = new DateTime(cal);
        year = dateTime.getYear();
        month = dateTime.getMonthOfYear();
        // Requests legal holidays and this month's festivals; results reach the holiday and
        // festival observers set in addObserver.
        viewModel.getHoliday();
        viewModel.refreshFestivals(year, month, false);
        setCurrentData();
    }

    private void setCurrentData() {
        if (isToday) {
            // The left button is hidden on today only when its tag is not 0, because with tag 0 it
            // finishes the activity.
            if (ParseUtil.parseInt((String) tvToday.getTag()) != 0) {
                tvToday.setVisibility(View.GONE);
            }
            timeToday.setVisibility(View.VISIBLE);
            ivZhizhen.setVisibility(View.VISIBLE);
            ivZhizhen.setImageResource(R.mipmap.calendar_chinesetime_pointer);
            // Builds the time line from the second character of the current lunar era time string,
            // the quarter from calcKe and the clock time as HH:mm.
            currentTime.setText(Html.fromHtml(getString(R.string.html_now_time, new LunarCalendar3(System.currentTimeMillis()).getLunarDateClassObj().getChineseEra_Time().substring(1, 2), calcKe(), TimeUtils.getDatemHH_mm(System.currentTimeMillis()))));
            // For example, at 06:30 the minute of day is 390 and the pointer turns 390 * 0.25 =
            // 97.5 degrees.
            float angle = DateTime.now().getMinuteOfDay() * degree;
            AnimatorUtils.rotateViewShow(Utils.getContext(), ivZhizhen, angle);
        } else {
            tvToday.setVisibility(View.VISIBLE);
            timeToday.setVisibility(View.VISIBLE);
            ivZhizhen.setImageResource(R.mipmap.calendar_chinesetime_pointer_no);
            currentTime.setText("时辰表");
        }
        // Lets the host activity update its own left icon whenever the today state changes.
        if (getActivity() instanceof CalFesvalActivity) {
            ((CalFesvalActivity) getActivity()).setLeftImageViewVisibility();
        }
    }

    private void initCalendarSetting() {
        // Reads the locally stored setting for tab id "2"; a missing row or empty conf keeps the
        // Monday start set in initView.
        AppCarSetting appCarSetting = AppCarSettingDAO.getInstance().queryDataByTabId("2");
        if (appCarSetting == null || TextUtils.isEmpty(appCarSetting.conf)) {
            return;
        }
        try {
            CalenderSettingBean conf = GsonUtils.fromJson(appCarSetting.conf, CalenderSettingBean.class);
            mFirstDay = conf.getFirstDay();
            // Writes the global start day as well, so other code reading McImConstants.START_DAY
            // sees the same choice.
            McImConstants.START_DAY = mFirstDay;
            if (mFirstDay == McImConstants.START_DAY_SUN) {
                mclCalendar.setWeekStarWithSun();
            } else {
                mclCalendar.setWeekStarWithMon();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the title, the week number and the arrow icon from mDateTime; nothing happens
     * before a date has been selected.
     */
    public void setTopViewStatus() {
        if (mDateTime != null) {
            mICalendarTopView.getTitleView().setText(mDateTime.toString("yyyy年M月"));
            // Index 1 of the result is shown as the week number; the second argument is 1 for a
            // Sunday start and 2 otherwise.
            int[] weekOfYear = DateUtil.getWeekOfYear(1, mFirstDay == McImConstants.START_DAY_SUN ? 1 : 2, mDateTime.getMillis());
            String week = "第" + weekOfYear[1] + "周";
            mICalendarTopView.getSubTitleView().setText(week);
            mICalendarTopView.getSubTitleView().setVisibility(showWeekVisibility);
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.calendar_arrow_down_new);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mICalendarTopView.getTitleView().setCompoundDrawables(null, null, drawable, null);
            mICalendarTopView.getTitleView().setEnabled(true);
            // The back to today button is shown only when the selected day is not today.
            mICalendarTopView.getLeftImageView().setVisibility(isToday ? View.GONE : View.VISIBLE);
        }
    }

    //添加所有观察者
    public void addObserver() {
        //日期选择 监听
        mclCalendar.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // The library's calendar is converted through its epoch millis into a Joda
                // DateTime before the details are loaded.
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(calendar.getTimeInMillis());
                DateTime selectDate = new DateTime(cal);
                setCurrentSelectDateData(selectDate);
            }

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }
        });
        //月份改变监听
        mclCalendar.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // isToday is kept only when the new page is the current month and the selected day
                // number equals today's day number.
                com.haibin.calendarview.Calendar scheme = mclCalendar.getSelectedCalendar();
                int curYear = mclCalendar.getCurYear();
                int curMonth = mclCalendar.getCurMonth();

                isToday = false;
                if (mclCalendar.getCurYear() == year && mclCalendar.getCurMonth() == month
                        && mclCalendar.getCurDay() == scheme.getDay()) {
                    isToday = true;
                }
                mICalendarTopView.getTitleView().setText(year + "年" + month + "月");
                setCurrentData();
            }
        });
        //周切换监听
        mclCalendar.setOnWeekChangeListener(new CalendarView.OnWeekChangeListener() {
            @Override
            public void onWeekChange(List<com.haibin.calendarview.Calendar> list) {
                // isToday becomes true only when both this week and the selected day contain
                // today; the loop stops at the first match, otherwise the last day checked leaves
                // it false.
                for (com.haibin.calendarview.Calendar calendar : list) {
                    int year = calendar.getYear();
                    int month = calendar.getMonth();
                    int day = calendar.getDay();
                    com.haibin.calendarview.Calendar cal = mclCalendar.getSelectedCalendar();
                    int year2 = cal.getYear();
                    int month2 = cal.getMonth();
                    int day2 = cal.getDay();
                    if (mclCalendar.getCurYear() == year && mclCalendar.getCurMonth() == month
                            && mclCalendar.getCurDay() == day && mclCalendar.getCurYear() == year2
                            && mclCalendar.getCurMonth() == month2 && mclCalendar.getCurDay() == day2) {
                        isToday = true;
                        break;
                    } else {
                        isToday = false;
                    }
                }
                setCurrentData();
            }
        });
        // Switching to week view shows the week number and shrinks the title to 16sp so both fit;
        // month view restores 18sp and hides the subtitle.
        mclCalendar.setOnViewChangeListener(isMonthView -> {
            showWeekVisibility = isMonthView ? View.GONE : View.VISIBLE;
            if (showWeekVisibility == View.VISIBLE) {
                mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            } else {
                mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }
            mICalendarTopView.getSubTitleView().setVisibility(showWeekVisibility);
        });

        //节日需要刷新时 ，获取 节日列表
        viewModel.isFestivalsRefresh.observeData(this, needChangeYearOrMonthFestivals -> {
            if (needChangeYearOrMonthFestivals != null && needChangeYearOrMonthFestivals) {
                // Reloads festivals for mDateTime, the field as it stands when the flag is
                // observed.
                viewModel.getFestival(mDateTime);
            }
        });

        //监听供 选择、滑动 使用的 的 节日列表
        viewModel.mFestivalData.observeData(this, festivalList -> {
            // The list is rebuilt from scratch on each emission, so old rows never remain beside
            // new ones.
            mFestivalListView.removeAllViews();
            if (ListUtils.isEmpty(festivalList)) {
                mFestivalListView.setVisibility(View.GONE);
                return;
            }
            for (Festival f : festivalList) {
                // Each festival gets its own inflated row with a circular icon; clicking it opens
                // the web detail page with the festival's id, date and lunar flag.
                View v = LayoutInflater.from(getContext()).inflate(R.layout.calendar_item_festival, null);
                ImageView icon = v.findViewById(R.id.festival_icon);
                TextView name = v.findViewById(R.id.festival_name);
                TextView desc = v.findViewById(R.id.festival_desc);
                ImageGlideUtils.loadCircle(getContext(), f.icon, icon);
                name.setText(f.name);
                desc.setText(f.pushText);
                v.setOnClickListener(v1 -> FestivalDetailsH5Activity.start(getContext(),  f.id, f.date, f.containLunar));
                mFestivalListView.addView(v);
            }
            mFestivalListView.setVisibility(View.VISIBLE);
            scrollView.scrollTo(0, 0);
        }).observeState(this, currentState -> {
            // A failed load hides the festival list; on success it is shown again by the data
            // branch.
            if (currentState != null && currentState.isError()) {
                mFestivalListView.setVisibility(View.GONE);
            }
        });
        // Observed forever rather than with the fragment's lifecycle, so updates are delivered
        // regardless of the fragment's state.
        viewModel.holidayRxLiveData.observeDataForever(new Observer<BaseHoliday>() {
            @Override
            public void onChanged(@Nullable BaseHoliday data) {
                Log.e("拿到法定节假日数据", GsonUtils.toJson(data));
                // Stores the raw holiday JSON in the disk cache under "type_calendar_festival".
                ACache.get(Utils.getContext()).put("type_calendar_festival", GsonUtils.toJson(data));
                Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
                // Each holiday date is a dash separated year, month and day; status 1 becomes
                // scheme "1" and every other status becomes scheme "2", keyed by the calendar's
                // string form.
                for (int i = 0; i < data.getHoliday().size(); i++) {
                    for (int j = 0; j < data.getHoliday().get(i).holidayCalendarList.size(); j++) {
                        if (data.getHoliday().get(i).holidayCalendarList.get(j).status == 1) {
                            String year = data.getHoliday().get(i).holidayCalendarList.get(j).date.split("-")[0];
                            String month = data.getHoliday().get(i).holidayCalendarList.get(j).date.split("-")[1];
                            String day = data.getHoliday().get(i).holidayCalendarList.get(j).date.split("-")[2];
                            com.haibin.calendarview.Calendar calendar = getSchemeCalendar(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day), "1");
                            map.put(calendar.toString(), calendar);
                        } else {
                            String year = data.getHoliday().get(i).holidayCalendarList.get(j).date.split("-")[0];
                            String month = data.getHoliday().get(i).holidayCalendarList.get(j).date.split("-")[1];
                            String day = data.getHoliday().get(i).holidayCalendarList.get(j).date.split("-")[2];
                            com.haibin.calendarview.Calendar calendar = getSchemeCalendar(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day), "2");
                            map.put(calendar.toString(), calendar);
                        }
                    }
                }
                // Replaces the calendar's marked days with the map built above in a single call.
                mclCalendar.setSchemeDate(map);
                scrollView.scrollTo(0, 0);
            }
        });
        viewModel.calendarInfoBeanRxLiveData.observeDataForever(new Observer<CalendarInfoBean>() {
            @Override
            public void onChanged(@Nullable CalendarInfoBean data) {
                Log.e("日历数据已经拿到", data.toString());
                mTvToDay.setText(data.today);
                mTvWeekInfo.setText(data.weekInfo);
                // The week number is recomputed from mDateTime, so this observer relies on a date
                // having been selected before the info arrives.
                int[] weekOfYear = DateUtil.getWeekOfYear(1, mFirstDay == McImConstants.START_DAY_SUN ? 1 : 2, mDateTime.getMillis());
                String week = "第" + weekOfYear[1] + "周";
                mICalendarTopView.getSubTitleView().setText(week);

                tvContent.setText(data.dateXingZuoJieQi);
                // The difference-day text and the line beside it are shown together, and only when
                // the text is non-empty.
                int isShow = TextUtils.isEmpty(data.differenceDay) ? View.GONE : View.VISIBLE;
                mViewLine.setVisibility(isShow);
                mTvDifferenceDay.setVisibility(isShow);
                if(isShow==View.VISIBLE){
                    mTvDifferenceDay.setText(data.differenceDay);
                }
                mTvCalendarLunar.setText(data.lunarCalendar);
                tvGanzhi.setText(data.ganzhiYYMMDD);
                tvTaboo1.setText(data.huangLiBean.getYi());
                tvTaboo2.setText(data.huangLiBean.getJi());
                scrollView.scrollTo(0, 0);
            }
        });


        // The horoscope card is shown on data and hidden on an error state.
        viewModel.mHoroscopeBeanRxLiveData
                .observeData(this, data -> {
                    mHoroscopeView.setVisibility(View.VISIBLE);
                    mHoroscopeView.setHoroscope(data);
                })
                .observeState(this, resultEntityCurrentState -> {
                    if (resultEntityCurrentState != null && resultEntityCurrentState.isError()) {
                        mHoroscopeView.setVisibility(View.GONE);
                    }
                });

        // Receives the result of setUserInfo called from toSetBirthday; the progress dialog opened
        // there is closed on success and on error.
        viewModel.mSettingUserInfo.observeData(this, new Observer<UserBean>() {
            @Override
            public void onChanged(@Nullable UserBean modifyFriendInfo) {
                closeDialog();
                if (null != modifyFriendInfo) {
                    // On success the saved user info is updated first, so the horoscope view and
                    // the reload below use the new birthday.
                    UserInfo.getInstance().saveUserInfo(modifyFriendInfo);
                    mHoroscopeView.setLoginStatus(LoginInfo.getInstance(getContext()).isLogin(), modifyFriendInfo.getBirthday());
                    viewModel.getHoroscopes(mDateTime);
                }
            }
        }).observeState(this, currentState -> {
            if (currentState != null && currentState.isError()) {
                closeDialog();
                ToastUtils.showShort("设置生日失败！");
            }
        });
    }

    //设置当前选中的日期数据
    public void setCurrentSelectDateData(DateTime mDateTime) {
        // Scrolls to the top even when the same day is picked again and the method returns early.
        scrollView.scrollTo(0, 0);
        // Selecting the day already loaded is ignored by comparing yyyyMMdd strings, so repeated
        // select callbacks do not trigger repeated requests.
        if (this.mDateTime != null && this.mDateTime.toString("yyyyMMdd").equals(mDateTime.toString("yyyyMMdd"))) {
            return;
        }
        // The selected day is compared with the current date as formatted strings rather than by
        // comparing millis.
        isToday = TimeUtils.TIME_FORMAT3.format(new Date()).equals(TimeUtils.millis6String(mDateTime.getMillis()));
        setCurrentData();
        mICalendarTopView.getTitleView().setText(mDateTime.toString("yyyy年M月"));

        //重新获取 文字描述 数据
        viewModel.getCalendarInfo(getContext(), mDateTime);

        //重新获取 供 选择、滑动 使用的 节假日列表
        mFestivalListView.setVisibility(View.GONE);
        // The list is hidden until the festival observer shows it again for the new month.
        viewModel.refreshFestivals(mDateTime.getYear(), mDateTime.getMonthOfYear(), false);

        //获取 运势信息
        if (Math.abs(Days.daysBetween(mDateTime, DateTime.now()).getDays()) > 1) {
            LogUtils.e("超出星座显示时间范围");
            mHoroscopeView.setVisibility(View.GONE);
        } else {
            mHoroscopeView.setVisibility(View.VISIBLE);
            viewModel.getHoroscopes(mDateTime);
        }
        // The field is updated only after the requests above, so code reading mDateTime before
        // this point sees the previous date.
        this.mDateTime = mDateTime;
    }

    //跳转到指定日期
    public void jumpSpecifiedDate(long millis, boolean checked) {
        // Scrolls the calendar to the day of the given millis; with checked true the details are
        // also loaded directly, and the same-day check avoids a second load.
        DateTime mDateTime = new DateTime(millis);
        mclCalendar.scrollToCalendar(mDateTime.getYear(), mDateTime.getMonthOfYear(), mDateTime.getDayOfMonth());
        if (checked) {
            setCurrentSelectDateData(mDateTime);
        }
        // Reapplies the title size for the current view mode, matching the view change listener.
        if (showWeekVisibility == View.VISIBLE) {
            mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
    }

    /**
     * Builds a calendar entry carrying the given scheme text and an empty Scheme, used to mark
     * holiday days.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme(text);
        calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
        return calendar;
    }

    private ICalendarTopView mICalendarTopView;

    /**
     * Must be set before initData runs; initView and refreshData use this top view without a null
     * check.
     */
    public void setICalendarTopView(ICalendarTopView mICalendarTopView) {
        this.mICalendarTopView = mICalendarTopView;
    }

    private HoroscopeView mHoroscopeView;


    private void initView() {
        scrollView = findViewById(R.id.nestedScrollView);
        mHoroscopeView = findViewById(R.id.calendar_horoscope);
        mTvCalendarLunar = findViewById(R.id.tv_calendar_lunar);
        mTvWeekInfo = findViewById(R.id.tv_calendar_week_info);
        mTvDifferenceDay = findViewById(R.id.tv_differenceDay);
        mclCalendar = findViewById(R.id.mcl_calendar);
        // Single selection mode with a Monday week start; initCalendarSetting may switch the start
        // to Sunday right after.
        mclCalendar.setSelectSingleMode();
        mclCalendar.setWeekStarWithMon();

        mViewLine = (TextView) findViewById(R.id.line_1);
        mTvToDay = (WeatherNumberTextView) findViewById(R.id.tv_day);
        tvContent = findViewById(R.id.tv_content);
        // The top view's left image acts as the back to today button.
        tvToday = mICalendarTopView.getLeftImageView();
        tvGanzhi = (TextView) findViewById(R.id.tv_ganzhi);
        tvTaboo1 = (TextView) findViewById(R.id.tv_taboo1);
        tvTaboo2 = (TextView) findViewById(R.id.tv_taboo2);
        timeToday = (LinearLayout) findViewById(R.id.time_today);
        currentTime = (TextView) findViewById(R.id.current_time);
        mFestivalListView = findViewById(R.id.festival_list);
        ivZhizhen = (SquareImageView) findViewById(R.id.iv_zhizhen);
        findViewById(R.id.to_luopan_2).setOnClickListener(this);
        findViewById(R.id.to_days_calculate).setOnClickListener(this);
        // Tapping the title opens a date picker unless one is already showing; picking a date only
        // scrolls the calendar.
        mICalendarTopView.getTitleView().setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            // Without a selected date the picker starts from now, and that value is kept in
            // mDateTime.
            if (mDateTime == null) {
                mDateTime = new DateTime();
            }
            dialog = (DateSelectorDialog) DialogDateBindInterface.getInstance(mActivity, DialogDateBindInterface.DIALOG_DATE_CHOSE, mDateTime.getMillis(), new OnLunarDateSetListener() {
                @Override
                public void onDateSet(EventDialogOfcsrq eventDialogOfcsrq, Date date, boolean b, boolean b1, boolean b2) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    mclCalendar.scrollToCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                }

            });
            dialog.show();
        });
        UserBean userInfo = UserInfo.getInstance().getUserInfo();
        // The birthday may be null; it is passed to the horoscope view together with the login
        // state.
        Long birthday = userInfo.getBirthday();
        mHoroscopeView.setLoginStatus(LoginInfo.getInstance(getContext()).isLogin(), birthday);
        mHoroscopeView.setOnViewClickListener(new HoroscopeView.ImplOnViewClickListener() {
            @Override
            public void toLogin() {
                //跳转至登录页面
                JumpUtils.toLoginActivity(getActivity());
            }

            @Override
            public void toSetBirthday() {
                UserBean userInfo = UserInfo.getInstance().getUserInfo();
                // A null birthday is passed on as 0 before DateUtil.getUserDate turns it into the
                // picker's start time.
                long IUserBeanBirthday = userInfo.getBirthday() == null ? 0 : userInfo.getBirthday();
                long millis = DateUtil.getUserDate(IUserBeanBirthday);
                DateSelectorDialog mDateSelectorDialog = (DateSelectorDialog) DialogDateBindInterface.getInstance(getContext(), DialogDateBindInterface.DIALOG_DATE_ANNIVERSARY, millis, new OnLunarDateSetListener() {
                    @Override
                    public void onDateSet(EventDialogOfcsrq mEventDialogOfcsrq, Date mData, boolean isLunar, boolean isLeapYear, boolean hasLeapMonth) {
                        // Shows progress, then stores the picked birthday and lunar flag on the
                        // user object and sends it; the mSettingUserInfo observer closes the
                        // progress and refreshes the view.
                        showDialog();
                        userInfo.setBirthday(mData.getTime());
                        userInfo.setIsLunar(isLunar ? 1 : 0);
                        viewModel.setUserInfo(userInfo);
                    }
                });
                // isLunar 1 opens the picker in lunar mode and 0 in solar mode; any other value
                // keeps the dialog's default.
                if (userInfo.getIsLunar() == 1) {
                    mDateSelectorDialog.setLunar(true);
                } else if (userInfo.getIsLunar() == 0) {
                    mDateSelectorDialog.setLunar(false);
                }
                mDateSelectorDialog.show();
            }

            @Override
            public void toHoroscopeDetails(String sign) {
                HoroscopeDetailsActivity.start(getContext(), sign);
            }
        });

        // The stored week start is applied first, then fetchData loads the remote setting and
        // applies it again.
        initCalendarSetting();
        fetchData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectWeekStartDay(RxEvent.SelectWeekStartDay weekStartDay) {
        // Only the exact string "星期一" selects Monday; every other value selects Sunday.
        if (weekStartDay.startDay.equals("星期一")) {
            mFirstDay = McImConstants.START_DAY_MON;
            McImConstants.START_DAY = McImConstants.START_DAY_MON;
            mclCalendar.setWeekStarWithMon();
        } else {
            mclCalendar.setWeekStarWithSun();
            McImConstants.START_DAY = McImConstants.START_DAY_SUN;
            mFirstDay = McImConstants.START_DAY_SUN;
        }
        // Recomputes the week number for the new start day from mDateTime.
        int[] weekOfYear = DateUtil.getWeekOfYear(1, mFirstDay == McImConstants.START_DAY_SUN ? 1 : 2, mDateTime.getMillis());
        String week = "第" + weekOfYear[1] + "周";
        mICalendarTopView.getSubTitleView().setText(week);
    }


    private void fetchData() {
        // Loads the app setting for tab "2" on the shared thread pool and handles the result on
        // the main thread.
        AppSettingHttpUtil.getAppSettingByTabId(mActivity, "2").subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<AppSettingBean>() {
                    @Override
                    public void onNext(AppSettingBean entity) {
                        // The response is stored first so that initCalendarSetting reads the
                        // updated row.
                        AppSettingHttpUtil.handlerAppSettingData(entity);
                        initCalendarSetting();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    String text = "";
    String[] kedu1 = {"一刻", "二刻", "三刻", "四刻"};
    String[] kedu2 = {"五刻", "六刻", "七刻", "八刻"};

    /**
     * Returns the quarter within the two hour period: minute / 15 gives an index from 0 to 3, odd
     * hours use the first four names and even hours the last four. At 14:40 the hour is even and
     * 40 / 15 = 2, giving "七刻"; at 13:05 the result is "一刻".
     */
    public String calcKe() {
        //当前分钟数
        int pm = DateTime.now().getMinuteOfHour();
        int h = DateTime.now().getHourOfDay();
        String ke;
        //计算刻钟的位置
        if (h % 2 == 0) {
            //计算是否是奇 偶时辰
            ke = kedu2[pm / 15];
        } else {
            ke = kedu1[pm / 15];
        }
        return ke;
    }


    /**
     * Returns the calendar view's position on screen, x at index 0 and y at index 1.
     */
    public int[] getLocation() {
        int[] location = new int[2];
        mclCalendar.getLocationOnScreen(location);
        return location;
    }


    @Override
    public void onClick(View e) {
        int i = e.getId();
        if (i == R.id.tv_today) {
            mclCalendar.updateCurrentDate();
            mclCalendar.scrollToCurrent();

        } else if (i == R.id.to_days_calculate) {
            // The days calculator dialog is created once and reused; its callback stores the
            // calculator type and jumps to the result with details loaded.
            if (mViewByDaysDialog == null) {
                mViewByDaysDialog = new ViewByDaysDialog(mActivity, ContextCompat.getColor(getContext(), R.color.color_ff8000));
                mViewByDaysDialog.setOnDialogListener((calculatorType, millis) -> {
                    mCalculatorType = calculatorType;
                    jumpSpecifiedDate(millis, true);
                });
            }
            if (mViewByDaysDialog.isShowing()) {
                return;
            }
            // Opens the calculator at the selected date, so a date must already be selected.
            mViewByDaysDialog.showCalculator(0, mDateTime.getMillis());

        } else if (i == R.id.to_luopan_2) {
            CalendarDetailActivity.start(e.getContext(), mDateTime);

        } else if (i == R.id.tv_title || i == R.id.tv_date) {
            Date date = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            if (mDateTime == null) {
                mDateTime = new DateTime();
            }
            // Unlike the title picker set in initView, this one uses the anniversary dialog type.
            dialog = (DateSelectorDialog) DialogDateBindInterface.getInstance(mActivity, DialogDateBindInterface.DIALOG_DATE_ANNIVERSARY, mDateTime.getMillis(), new OnLunarDateSetListener() {
                @Override
                public void onDateSet(EventDialogOfcsrq eventDialogOfcsrq, Date date, boolean b, boolean b1, boolean b2) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    mclCalendar.scrollToCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                }

            });
            dialog.show();
        } else if (i == R.id.back_img) {
            if (getActivity() == null) {
                return;
            }
            getActivity().finish();
        }
    }

    //==========================================================================================
    //                                      EventBus 事件
    //==========================================================================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLogin(RxEvent.LoginSuccess loginSuccess) {
        UserBean userInfo = UserInfo.getInstance().getUserInfo();
        Long birthday = userInfo.getBirthday();
        mHoroscopeView.setLoginStatus(LoginInfo.getInstance(getContext()).isLogin(), birthday);
        viewModel.getHoroscopes(mDateTime);
    }

    //刷新日历
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTodayView(RxEvent.RefreshTodayView refreshTodayView) {
        // 当前天选中后重新绘制颜色:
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
        // Unregisters the time receiver only when attached and with a context, matching the guard
        // used when it was registered.
        if (getHost() != null && getContext() != null) {
            getContext().unregisterReceiver(receiver);
        }
    }
}
