/*
 * Drives a calendar screen whose bottom sheet switches between a paging week strip, a vertical
 * month list and a year view, with a sliding details layout underneath. Date taps, the picker
 * dialog, the left "today" button, sheet state changes and system time broadcasts all end in
 * jumpSpecifiedDate or setCurrentSelectDateData plus refreshCalendarLayout. Those calls rewrite
 * the shared fields selectedDateTime (usually local midnight), monthViewDateTime (first day of a
 * month), mDateTime (the date behind the header) and behaviorStatus, and then redraw the host's
 * top bar. Every list position comes from CalendarUtils using the global McImConstants.START_DAY,
 * so positions must be recomputed whenever that value changes. initData must run first, because it
 * builds the views and the top-bar binding that every other method uses.
 */
package cn.mc.module.calendar.ui.fr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.adapter.NewCalendarAdapter;
import cn.mc.module.calendar.adapter.NewCalendarWeekAdapter;
import cn.mc.module.calendar.custome.SetTopViewInterface;
import cn.mc.module.calendar.custome.view.CustomWeekBar;
import cn.mc.module.calendar.custome.view.MonthView;
import cn.mc.module.calendar.custome.view.WeekView;
import cn.mc.module.calendar.data.DataParser;
import cn.mc.module.calendar.iml.ICalendarTopView;
import cn.mc.module.calendar.model.CalendarModel;
import cn.mc.module.calendar.repository.CalendarRepository;
import cn.mc.module.calendar.ui.CalendarSlidingItemViewHolder;
import cn.mc.module.calendar.ui.NewCalendarCalculatorActivity;

import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.BaseAacFragment;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.appsetting.AppSettingBean;
import com.elrolia.basic.bean.appsetting.CalenderSettingBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.calendardialog.dialog.DateSelectorDialog;
import com.elrolia.basic.calendardialog.utils.DialogDateBindInterface;
import com.elrolia.basic.constants.McImConstants;
import com.elrolia.basic.custome.CalendarSlidingLayout;
import com.elrolia.basic.custome.PageChangeListenerHelper;
import com.elrolia.basic.dao.AppCarSettingDAO;
import com.elrolia.basic.table.appsetting.AppCarSetting;
import com.elrolia.basic.utils.AppSettingHttpUtil;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.cache.ACache;
import com.elrolia.basic.utils.calendar.CalendarUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.json.GsonUtils;
import com.elrolia.basic.views.CustomBottomSheetBehavior;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Fragment backed by CalendarModel; the view model supplies the details repository and the holiday
 * data.
 */
public class FrCalendarSheetNew extends BaseAacFragment<CalendarModel> {

    /**
     * Whether the current header date is today. setCurrentSelectDateData recomputes it, and the
     * midnight tick sets it to false. setCurrentData and setTopViewStatus read it to decide
     * whether the left button shows.
     */
    private boolean isToday = true;
    private CalendarSlidingLayout<CalendarRepository> mCalendarSlidingLayout;
    private CustomBottomSheetBehavior behavior;
    private RecyclerView mclCalendarRecycleView, mclWeekRecycleView;
    private CustomWeekBar view_week;
    private DateTime mDateTime;
    private LinearLayoutManager weekGridLayoutManager;
    private LinearLayoutManager mCalendarLayoutManager;
    /**
     * Scratch adapter position that several methods overwrite, holding the month item last aligned
     * or selected. It can be -1 when the layout manager finds no completely visible item.
     */
    private int firstItem;
    private CustomBottomSheetBehavior customBottomSheetBehavior;
    /**
     * Read only by setTopViewStatus, where it sets both the week subtitle's visibility and the
     * title size: 16sp when visible, 18sp otherwise.
     */
    private int showWeekVisibility = View.GONE;
    //底部弹层状态：3 月视图，4 周视图，5 全年视图
    private int behaviorStatus = 4;
    /**
     * Start time in epoch millis, read from the "times" argument when arguments exist and
     * otherwise set to now; initData jumps to it.
     */
    private long times;
    /**
     * Set to true when the left button is tapped; a ClearClickTodayRunnable holding this fragment
     * is posted 500 ms after each tap.
     */
    public boolean isClickToday;
    /**
     * Alias of the top view's left image. Its String tag is parsed as an int: 0 makes a tap finish
     * the activity, any other value makes it jump to today.
     */
    private ImageView tvToday;
    String str = "";

    /**
     * Provided by the host activity when it implements SetTopViewInterface. Most methods below
     * dereference it without a null check, so the host has to supply one.
     */
    private ICalendarTopView mICalendarTopView;

    /**
     * Kept so that a title tap while the picker is already showing does not open a second dialog.
     */
    private DateSelectorDialog dialog;

    private NewCalendarAdapter newCalendarAdapter;
    private NewCalendarWeekAdapter newCalendarWeekAdapter;
    /**
     * Fallback header date used by the collapsed and hidden sheet states when no month item is
     * completely visible. It starts as today and follows the first visible item while the month
     * list scrolls in month state.
     */
    private DateTime currentTitleDate;
    private NestedScrollView scrollView;
    private DateTime selectedDateTime;//选中的时间
    private DateTime monthViewDateTime;//当前月视图的月初时间

    /**
     * Returns the cached rootView when the base class already holds one, so the layout and every
     * listener bound to it survive the view being requested again. Otherwise the base class
     * inflates getLayoutId().
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null == rootView)
            return super.onCreateView(inflater, container, savedInstanceState);
        else
            return rootView;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.calendar_activity_sheet;
    }

    /**
     * Order matters. EventBus registers only once, because a second register of the same
     * subscriber would throw. initView builds the lists, adapters and the top-bar binding that the
     * later steps use. refreshData sets times. jumpSpecifiedDate then runs with behaviorStatus
     * still at its initial 4, so the week branch positions the strip.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initData() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        this.initView();
        refreshData();
        addObserver();
        registerTimeTickReceiver();
        jumpSpecifiedDate(times, true, false);
        setTopViewStatus();

    }

    /**
     * 注册时间变化广播
     */
    private void registerTimeTickReceiver() {
        // TIME_TICK fires once a minute and is delivered only to receivers registered at runtime,
        // which is why this is not declared statically. The receiver is unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        // Without a context the receiver is not registered, and onDestroy's own context check then
        // skips the unregister as well.
        if (getContext() != null)
            getContext().registerReceiver(receiver, intentFilter);
    }

    @Override
    public void refreshData() {
        // For example, arguments carrying times=X select X; with no arguments, or no "times" key,
        // the current time is used.
        if (getArguments() != null)
            times = getArguments().getLong("times", System.currentTimeMillis());
        else times = System.currentTimeMillis();
        // Going through Calendar keeps the time of day, so this selectedDateTime is not yet
        // midnight-normalised; jumpSpecifiedDate normalises it later in initData.
        Calendar mCal = Calendar.getInstance();
        mCal.setTimeInMillis(times);
        selectedDateTime = new DateTime(mCal);
        //刷新
        refreshCalendarLayout(selectedDateTime);
        // Requests holiday data; the result arrives through holidayRxLiveData, which addObserver
        // subscribes to.
        viewModel.getHoliday();
        setCurrentData();
    }

    /**
     * Updates the left button for the new isToday value and then asks the sliding details layout
     * to refresh.
     */
    private void setCurrentData() {
        if (isToday) {
            // A tag of 0 marks the button as a close button (see setCalendarTopView), so it is
            // kept visible even on today.
            if (null != tvToday && ParseUtil.parseInt((String) tvToday.getTag()) != 0)
                tvToday.setVisibility(View.GONE);
        } else {
            // When the date is not today, the calculator host decides the button's visibility
            // itself.
            if (getActivity() instanceof NewCalendarCalculatorActivity) {
                ((NewCalendarCalculatorActivity) getActivity()).setLeftImageViewVisibility();
            }
        }
        mCalendarSlidingLayout.update();
    }

    /**
     * 跳转非当前位置，
     *
     * @param dateTime
     */
    private void jumpToNotCurrentPostionAndSelectPositionRefresh(DateTime dateTime, MonthView view) {
        // Clears the selection drawn in the previously selected MonthView before another view
        // takes it over.
        if (lastMonthView != null) {
            lastMonthView.clear();
            Log.e("Move", "onClickLastNextMonth---clear-notify");
        }
        // The month's first day is formatted and parsed back, e.g. 2024-03-15 becomes "2024/3/1",
        // giving the list position of the March item.
        String selectDate = dateTime.getYear() + "/" + dateTime.getMonthOfYear() + "/" + "1";
        int selectedPosition = CalendarUtils.getDateTimePosition(DateTime.parse(selectDate,
                DateTimeFormat.forPattern("yyyy/M/d")), McImConstants.START_DAY);
        smoothMoveToPosition(mclCalendarRecycleView, selectedPosition);
        // In month state only the target month is expanded, with neighbouring dates shown, and the
        // anchor is re-applied.
        if (behaviorStatus == 3) {
            newCalendarAdapter.setHiddentMonth(true, selectedPosition);
            newCalendarAdapter.showOtherDate(true);
            newCalendarAdapter.notifyItemChanged(selectedPosition);

            //设置anchpoint高度
            setAncherPointHeight(CalendarUtils.getDateTimeByPosition(selectedPosition, McImConstants.START_DAY));
        }

        //点击的时候设置跳转的position
        view.setDateTimeAndPoint(dateTime, null);
        lastMonthView = view;
        selectedDateTime = dateTime;
        // Keeps monthViewDateTime on the first day of the selected month, which is what the
        // expanded sheet handler compares against.
        monthViewDateTime = DateTime.parse(selectedDateTime.getYear() + "/" + selectedDateTime.getMonthOfYear() + "/" + "1",
                DateTimeFormat.forPattern("yyyy/M/d"));
        //设置点开的数据并刷新
        setCurrentSelectDateData(dateTime);
        refreshCalendarLayout(dateTime);

    }

    /**
     * Brings an adapter position to the top of the list using one of three strategies. Only the
     * first and third change monthViewDateTime. The third uses mCalendarLayoutManager whatever
     * list is passed, so callers pass mclCalendarRecycleView.
     */
    private void smoothMoveToPosition(RecyclerView mRv, final int position) {
        // 第一个可见位置
        int firstItem = mRv.getChildLayoutPosition(mRv.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRv.getChildLayoutPosition(mRv.getChildAt(mRv.getChildCount() - 1));

        // The target is above the visible range: scrollToPosition scrolls the minimum needed,
        // which puts the item at the top.
        if (position < firstItem) {
            monthViewDateTime = CalendarUtils.getDateTimeByPosition(position, McImConstants.START_DAY);
            mRv.scrollToPosition(position);

        } else if (position <= lastItem) {
            // The target is already on screen, e.g. visible 10..12 and target 11 give child index
            // 1; scrolling by that child's top aligns it with the list top.
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRv.getChildCount()) {
                int top = mRv.getChildAt(movePosition).getTop();
                mRv.scrollBy(0, top);
            }
        } else {
            // The target is below the visible range: scrolling with offset 0 puts it at the top
            // directly.
            mCalendarLayoutManager.scrollToPositionWithOffset(position, 0);
            monthViewDateTime = CalendarUtils.getDateTimeByPosition(position, McImConstants.START_DAY);
        }

    }

    /**
     * 设置展开目标点
     *
     * @param dateTimeByPosition
     */
    private void setAncherPointHeight(DateTime dateTimeByPosition) {
        // The anchor is always 48dp plus 300dp, converted through two different dp helpers. The
        // month passed in goes only to getMonthWeeks, so it does not change the height.
        CalendarUtils.getMonthWeeks(dateTimeByPosition.getYear(), dateTimeByPosition.getMonthOfYear());
        behavior.setAnchorPoint((int) (SizeUtils.dp2px(getActivity(), 48) + CalendarUtils.dp2px(Utils.getContext(), 300)));
    }

    private void initCalendarSetting() {
        // Reads the stored setting row for tab id "2". A missing row or an empty conf returns at
        // once and leaves START_DAY as it was.
        AppCarSetting appCarSettingByTabId = AppCarSettingDAO.getInstance().queryDataByTabId("2");
        if (null == appCarSettingByTabId || TextUtils.isEmpty(appCarSettingByTabId.conf))
            return;
        try {
            CalenderSettingBean calenderSettingBean = GsonUtils.fromJson(appCarSettingByTabId.conf, CalenderSettingBean.class);
            // Overwrites the global first day of the week, which every CalendarUtils position
            // below depends on. initView calls this before initCalendarData so the adapters pick
            // up the stored value.
            McImConstants.START_DAY = calenderSettingBean.getFirstDay();
            // Any value other than START_DAY_SUN draws a Monday-first week bar.
            if (McImConstants.START_DAY == McImConstants.START_DAY_SUN) {
                view_week.setWeekBarData(McImConstants.START_DAY_SUN);
            } else {
                view_week.setWeekBarData(McImConstants.START_DAY_MON);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds the header from mDateTime. The month title reads e.g. "2024年3月", and the subtitle
     * "第N周" takes N from element [1] of DateUtil.getWeekOfYear with the current first day. With a
     * null mDateTime only the final activity check runs.
     */
    public void setTopViewStatus() {
        if (mDateTime != null) {
            if (getActivity() instanceof NewCalendarCalculatorActivity) {
                int currentPosition = ((NewCalendarCalculatorActivity) getActivity()).getCurrentPosition();
                // Inside the calculator host, the header is written only while that activity
                // reports position 0.
                if (currentPosition == 0) {
                    mICalendarTopView.getTitleView().setText(mDateTime.toString("yyyy年M月"));
                    String weekTitle = "第" + DateUtil.getWeekOfYear(1,
                            McImConstants.START_DAY == McImConstants.START_DAY_SUN ? Calendar.SUNDAY : Calendar
                                    .MONDAY, mDateTime.getMillis())[1] + "周";
                    mICalendarTopView.getSubTitleView().setText(weekTitle);
                    mICalendarTopView.getSubTitleView().setVisibility(showWeekVisibility);

                    // Restores the down arrow and enables the title, undoing
                    // fragmentTabUpdateTitle, which removes both.
                    Drawable drawable1 = ContextCompat.getDrawable(getContext(), R.drawable.calendar_arrow_down_new);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    mICalendarTopView.getTitleView().setCompoundDrawables(null, null, drawable1, null);
                    mICalendarTopView.getTitleView().setEnabled(true);
                    mICalendarTopView.getLeftImageView().setVisibility((isToday) ? View.GONE : View.VISIBLE);
                    if (showWeekVisibility == View.VISIBLE) {
                        mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP,
                                16);
                    } else {
                        mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP,
                                18);
                    }
                }
            } else {
                mICalendarTopView.getTitleView().setText(mDateTime.toString("yyyy年M月"));
                String weekTitle;
                weekTitle = "第" + DateUtil.getWeekOfYear(1,
                        McImConstants.START_DAY == McImConstants.START_DAY_SUN ? Calendar.SUNDAY : Calendar
                                .MONDAY, mDateTime.getMillis())[1] + "周";
                mICalendarTopView.getSubTitleView().setText(weekTitle);
                mICalendarTopView.getSubTitleView().setVisibility(showWeekVisibility);
                Drawable drawable1 = ContextCompat.getDrawable(getContext(), R.drawable.calendar_arrow_down_new);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                mICalendarTopView.getTitleView().setCompoundDrawables(null, null, drawable1, null);
                mICalendarTopView.getTitleView().setEnabled(true);
                mICalendarTopView.getLeftImageView().setVisibility((isToday) ? View.GONE : View.VISIBLE);
                if (showWeekVisibility == View.VISIBLE) {
                    mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP,
                            16);
                } else {
                    mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP,
                            18);
                }

            }

        }

        // Matches the top activity by class name. When it is PerpetualCalendarActivity the left
        // button is forced visible, overriding the isToday choice above.
        if (AppManager.getAppManager().getCurrentActivity().getClass().getName().equals("cn.mc.module.calendar.ui.PerpetualCalendarActivity")) {
            mICalendarTopView.getLeftImageView().setVisibility(View.VISIBLE);
        }

    }


    /**
     * Wires the sliding-layout date callback, the title tap that opens the date picker, and the
     * holiday data observer.
     */
    public void addObserver() {
        // 添加滑动监听
        mCalendarSlidingLayout.setSlidingListener(new CalendarSlidingLayout.SlidingListener() {
            @Override
            public void onDateSelected(DateTime dateTime, int position) {
                // Both the selection and the header date follow the date reported by the sliding
                // layout.
                selectedDateTime = dateTime;
                mDateTime = dateTime;
                // Cancels an ongoing month-list scroll first, so its onScrolled title updates stop
                // before the jump rewrites the header.
                if (mclCalendarRecycleView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    forceStopRecyclerViewScroll(mclCalendarRecycleView);
                }
                // isCurrentDate is true here, so the jump also runs setCurrentSelectDateData for
                // this date.
                jumpSpecifiedDate(dateTime.getMillis(), true, false);
            }
        });

        mICalendarTopView.getTitleView().setOnClickListener(v -> {
            // Repeated taps while the picker is showing are ignored.
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            // Falls back to now so the picker always gets a start time.
            if (selectedDateTime == null) {
                selectedDateTime = new DateTime();
            }
            // The picker opens at the selected date, and the picked result goes to a
            // JumpToPickedDateListener holding this fragment.
            dialog = (DateSelectorDialog) DialogDateBindInterface
                    .getInstance(mActivity,
                            DialogDateBindInterface.DIALOG_DATE_CHOSE,
                            selectedDateTime.getMillis(), new JumpToPickedDateListener(this));
            dialog.show();


        });

        viewModel.holidayRxLiveData.observeDataForever(holidayWrapper -> {
            Log.e("拿到法定节假日数据", GsonUtils.toJson(holidayWrapper));
            // Stores the raw holiday JSON in ACache under "type_calendar_festival" before the
            // entries are processed.
            ACache.get(Utils.getContext()).put("type_calendar_festival", GsonUtils.toJson(holidayWrapper));

            Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
            // Each holiday date string is split on "-" as year-month-day; e.g. "2024-10-01" gives
            // 2024, 10, 1. A part that is not numeric makes Integer.parseInt throw.
            for (int i = 0; i < holidayWrapper.getHoliday().size(); i++) {
                for (int k = 0; k < holidayWrapper.getHoliday().get(i).holidayCalendarList.size(); k++) {
                    // Status 1 is tagged with scheme "1"; every other status is tagged "2".
                    if (holidayWrapper.getHoliday().get(i).holidayCalendarList.get(k).status == 1) {//放假 需要休
                        String y = holidayWrapper.getHoliday().get(i).holidayCalendarList.get(k).date.split("-")[0];
                        String m = holidayWrapper.getHoliday().get(i).holidayCalendarList.get(k).date.split("-")[1];
                        String d = holidayWrapper.getHoliday().get(i).holidayCalendarList.get(k).date.split("-")[2];
                        com.haibin.calendarview.Calendar calendar = getSchemeCalendar(Integer.parseInt(y), Integer.parseInt(m), Integer.parseInt(d), "1");
                        // The key is the scheme calendar's toString, so a date listed twice keeps
                        // only its last entry.
                        map.put(calendar.toString(), calendar);

                    } else {//上班 补课
                        String y = holidayWrapper.getHoliday().get(i).holidayCalendarList.get(k).date.split("-")[0];
                        String m = holidayWrapper.getHoliday().get(i).holidayCalendarList.get(k).date.split("-")[1];
                        String d = holidayWrapper.getHoliday().get(i).holidayCalendarList.get(k).date.split("-")[2];
                        com.haibin.calendarview.Calendar calendar = getSchemeCalendar(Integer.parseInt(y), Integer.parseInt(m), Integer.parseInt(d), "2");
                        map.put(calendar.toString(), calendar);
                    }
                }
            }
            // The holiday update ends by scrolling the sheet content back to its top.
            scrollView.scrollTo(0, 0);
        });
    }

    /**
     * Stores the date and formats the header according to behaviorStatus: 5 shows only "yyyy年" at
     * 18sp without the subtitle, 3 shows the month at 18sp without the subtitle, and 4 shows the
     * month at 16sp with the week subtitle. Any other value changes only the subtitle text and the
     * arrow.
     */
    public void setTopTitleViewData(DateTime mDateTime) {
        this.mDateTime = mDateTime;
        String weekTitle = "第" + DateUtil.getWeekOfYear(1,
                McImConstants.START_DAY == McImConstants.START_DAY_SUN ? Calendar.SUNDAY : Calendar
                        .MONDAY, mDateTime.getMillis())[1] + "周";

        mICalendarTopView.getSubTitleView().setText(weekTitle);

        if (this.behaviorStatus == 5) {
            mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    18);
            mICalendarTopView.getTitleView().setVisibility(View.VISIBLE);
            mICalendarTopView.getTitleView().setText(mDateTime.toString("yyyy年"));
            mICalendarTopView.getSubTitleView().setVisibility(View.GONE);
        } else if (this.behaviorStatus == 3) {
            mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    18);
            mICalendarTopView.getTitleView().setText(mDateTime.toString("yyyy年M月"));
            mICalendarTopView.getTitleView().setVisibility(View.VISIBLE);
            mICalendarTopView.getSubTitleView().setVisibility(View.GONE);
        } else if (this.behaviorStatus == 4) {
            mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    16);
            mICalendarTopView.getTitleView().setVisibility(View.VISIBLE);
            mICalendarTopView.getTitleView().setText(mDateTime.toString("yyyy年M月"));
            mICalendarTopView.getSubTitleView().setVisibility(View.VISIBLE);
        }
        Drawable drawable1 = ContextCompat.getDrawable(getContext(), R.drawable.calendar_arrow_down_new);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        mICalendarTopView.getTitleView().setCompoundDrawables(null, null, drawable1, null);
        mICalendarTopView.getTitleView().setEnabled(true);
    }

    /**
     * Same formatting as the overload, but it uses the stored mDateTime and does nothing while
     * that is still null.
     */
    public void setTopTitleViewData() {
        if (this.mDateTime == null) return;
        String weekTitle = "第" + DateUtil.getWeekOfYear(1,
                McImConstants.START_DAY == McImConstants.START_DAY_SUN ? Calendar.SUNDAY : Calendar
                        .MONDAY, mDateTime.getMillis())[1] + "周";

        mICalendarTopView.getSubTitleView().setText(weekTitle);

        if (this.behaviorStatus == 5) {
            mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    18);
            mICalendarTopView.getTitleView().setVisibility(View.VISIBLE);
            mICalendarTopView.getTitleView().setText(mDateTime.toString("yyyy年"));
            mICalendarTopView.getSubTitleView().setVisibility(View.GONE);
        } else if (this.behaviorStatus == 3) {
            mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    18);
            mICalendarTopView.getTitleView().setText(mDateTime.toString("yyyy年M月"));
            mICalendarTopView.getTitleView().setVisibility(View.VISIBLE);
            mICalendarTopView.getSubTitleView().setVisibility(View.GONE);
        } else if (this.behaviorStatus == 4) {
            mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    16);
            mICalendarTopView.getTitleView().setVisibility(View.VISIBLE);
            mICalendarTopView.getTitleView().setText(mDateTime.toString("yyyy年M月"));
            mICalendarTopView.getSubTitleView().setVisibility(View.VISIBLE);
        }
        Drawable drawable1 = ContextCompat.getDrawable(getContext(), R.drawable.calendar_arrow_down_new);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        mICalendarTopView.getTitleView().setCompoundDrawables(null, null, drawable1, null);
        mICalendarTopView.getTitleView().setEnabled(true);
    }

    /**
     * 刷新日历布局
     *
     * @param calendar
     */
    public void setCurrentSelectDateData(DateTime calendar) {
        //滚动回顶部
        scrollView.scrollTo(0, 0);
        // Days are compared as "yyyyMMdd" strings, so times within the same day count as equal. A
        // null mDateTime takes the else branch.
        if (null != mDateTime && mDateTime.toString("yyyyMMdd").equals(calendar.toString("yyyyMMdd"))) {
            //同一天也设置头部
            setTopTitleViewData(calendar);
        } else {
            //判断是否选择今日
            isToday = TimeUtils.TIME_FORMAT3.format(new Date()).equals(TimeUtils.millis6String(calendar.getMillis()));

            this.mDateTime = calendar;
            setCurrentData();
            //单独处理，需要单独传入calendar
            setTopTitleViewData(calendar);
        }

        checkClickMonthViewShowToday();


    }

    /**
     * 跳转到指定的日期
     * @param timeMillis
     * @param isCurrentDate 是否刷新选中日期的数据
     * @param ishasAnim
     */
    public void jumpSpecifiedDate(long timeMillis, boolean isCurrentDate, boolean ishasAnim) {
        DateTime currentSelectDate = new DateTime(timeMillis);
        //这里对选中时间进行处理，主要处理时分秒，使得不管时间是多少，选中时间都是00:00:00，确保在跳转日历上下滑动的时候可以整点赋值
        String selectDate = currentSelectDate.getYear() + "/" + currentSelectDate.getMonthOfYear() + "/" +
                currentSelectDate.getDayOfMonth();
        // For example, 2024-03-15 14:30 becomes 2024-03-15 00:00, and monthViewDateTime becomes
        // 2024-03-01 00:00.
        selectedDateTime = DateTime.parse(selectDate, DateTimeFormat.forPattern("yyyy/M/d"));
        monthViewDateTime = DateTime.parse(selectedDateTime.getYear() + "/" + selectedDateTime.getMonthOfYear()
                + "/" + "1", DateTimeFormat.forPattern("yyyy/M/d"));
        // Month state: marks the day, collapses the other months and scrolls the month 40dp above
        // the top. setState(3) re-enters the sheet callback, which returns early because
        // behaviorStatus is already 3, unless isScrool is set.
        if (behaviorStatus == 3) {
            int currentPosition = CalendarUtils.getDateTimePosition(selectedDateTime, McImConstants.START_DAY);
            //手动滑动到的当前位置
            newCalendarAdapter.setSelectedCurrentDate(true, selectedDateTime);
            //设置选中月份隐藏
            newCalendarAdapter.setHiddentMonth(false, currentPosition);
            newCalendarAdapter.showOtherDate(false);
            mDateTime = selectedDateTime;
            mICalendarTopView.getTitleView().setText(selectedDateTime.toString("yyyy年M月"));
            newCalendarAdapter.notifyItemChanged(currentPosition);
            //滚动位置
            mCalendarLayoutManager.scrollToPositionWithOffset(currentPosition,
                    -SizeUtils.dp2px(40f));
            behavior.setState(3);
            //设置anchpoint高度
            setAncherPointHeight(CalendarUtils.getDateTimeByPosition(currentPosition, McImConstants.START_DAY));
            mclWeekRecycleView.setVisibility(View.GONE);
            mclCalendarRecycleView.setVisibility(View.VISIBLE);
        } else if (behaviorStatus == 4) {
            monthViewDateTime = DateTime.parse(selectedDateTime.getYear() + "/" + selectedDateTime.getMonthOfYear()
                    + "/" + "1", DateTimeFormat.forPattern("yyyy/M/d"));
            int weekPosition = CalendarUtils.getDateTimeWeekPosition(selectedDateTime
                    , McImConstants.START_DAY);
            mclWeekRecycleView.scrollToPosition(weekPosition);
            //设置选中的日期
            newCalendarWeekAdapter.setSelectedCurrentWeek(true, selectedDateTime);
            newCalendarWeekAdapter.notifyItemChanged(weekPosition);
            setShowWeekTitle(selectedDateTime);
            mclWeekRecycleView.setVisibility(View.VISIBLE);
            int currentPosition = CalendarUtils.getDateTimePosition(selectedDateTime, McImConstants.START_DAY);
            //使用平滑的情况
            smoothMoveToPosition(mclCalendarRecycleView, currentPosition);
            mclCalendarRecycleView.setVisibility(View.GONE);
        } else if (behaviorStatus == 5) {
            mICalendarTopView.getSubTitleView().setVisibility(View.GONE);
            mDateTime = selectedDateTime;
            mICalendarTopView.getTitleView().setText(selectedDateTime.toString("yyyy年"));
            int currentPosition = CalendarUtils.getDateTimePosition(selectedDateTime, McImConstants.START_DAY);
            mCalendarLayoutManager.scrollToPositionWithOffset(currentPosition, 0);
            newCalendarAdapter.setSelectedCurrentDate(true, selectedDateTime);
            newCalendarAdapter.notifyItemChanged(currentPosition);
        }
        // The midnight and time-change broadcasts pass false, which skips the isToday and details
        // refresh performed by setCurrentSelectDateData.
        if (isCurrentDate) {
            setCurrentSelectDateData(selectedDateTime.plusDays(0));
        }
        setTopTitleViewData(selectedDateTime.plusDays(0));
        setTodayShowStatus(selectedDateTime.plusDays(0));
        // Runs last, so a fragment that is not user-visible keeps the tool header whatever was
        // drawn above.
        fragmentTabUpdateTitle();
    }

    /**
     * 检测所在的日期显示TAB
     *
     * @param currentSelectDate
     */
    public void setTodayShowStatus(DateTime currentSelectDate) {
        DateTime now = DateTime.now();
        if (now.getYear() == currentSelectDate.getYear() && now.getMonthOfYear() ==
                currentSelectDate.getMonthOfYear() && now.getDayOfMonth() ==
                currentSelectDate.getDayOfMonth()) {
            checkFromOtherActivityJumpSettingLeftViewGone();
        } else {
            this.mICalendarTopView.getLeftImageView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 重新设置日历的范围并刷新
     *
     * @param selectedDateTime
     */
    public void refreshCalendarLayout(DateTime selectedDateTime) {
        mCalendarSlidingLayout.setCalendarLayoutData(selectedDateTime);
        scrollView.scrollTo(0, 0);
    }


    /**
     * Builds a library calendar entry carrying a scheme text and one empty Scheme. Months are
     * 1-based, as taken from the "yyyy-MM-dd" holiday strings.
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

    /**
     * Builds every view, adapter and listener, then applies the stored first day, positions the
     * lists on today and requests settings. Requires API 23 because View.setOnScrollChangeListener
     * used below was added in that level. The top view is bound first so later code can reach
     * mICalendarTopView.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {
        if (getActivity() instanceof SetTopViewInterface) {
            ICalendarTopView topView = ((SetTopViewInterface) getActivity()).getTopView();
            if (topView != null) {
                setCalendarTopView(topView);
            }
        }
        mCalendarSlidingLayout = (CalendarSlidingLayout<CalendarRepository>) findViewById(R.id.calendar_details_cdl);
        mCalendarSlidingLayout.setSlidingItemView(R.layout.calendar_item_details_layout, viewModel
                .getCalendarRepository(), new CalendarSlidingItemViewHolder());
        view_week = (CustomWeekBar) findViewById(R.id.view_week);
        // 初始化linearlayoutmanager
        mclCalendarRecycleView = (RecyclerView) findViewById(R.id.recycle_calendar);
        mCalendarLayoutManager = new LinearLayoutManager(getActivity());
        mclCalendarRecycleView.setLayoutManager(mCalendarLayoutManager);
        newCalendarAdapter = new NewCalendarAdapter(getContext());
        mclCalendarRecycleView.setAdapter(newCalendarAdapter);
        newCalendarAdapter.setCalendarClickListener(
                new NewCalendarAdapter.CalendarClickListener() {
                    @Override
                    public void onClickCurrentMonth(DateTime dateTime, MonthView monthView) {
                        Log.e("Move", "onClickCurrentMonth");
                        // Taps on days before 1 Jan 1900 are ignored by comparing epoch millis.
                        String limitDate = "1900/1/1";
                        DateTime limitTime = DateTime.parse(limitDate, DateTimeFormat.forPattern("yyyy/M/d"));
                        if (dateTime.toDate().getTime() < limitTime.toDate().getTime()) {
                            return;
                        }
                        // The old MonthView loses its selection, and its adapter item is re-bound
                        // at the position derived from the date it had selected.
                        if (lastMonthView != null) {
                            DateTime clearTime = new DateTime(lastMonthView.getSelectDateTime());
                            lastMonthView.clear();
                            int clearPosition = CalendarUtils.getDateTimePosition(clearTime, McImConstants.START_DAY);
                            newCalendarAdapter.notifyItemChanged(clearPosition);
                            Log.e("Move", "onClickCurrentMonth---clear-notify");
                        }
                        // The tapped view becomes lastMonthView, so the next tap can clear it.
                        monthView.setDateTimeAndPoint(dateTime, null);
                        lastMonthView = monthView;
                        selectedDateTime = dateTime;
                        //点击刷新
                        setCurrentSelectDateData(dateTime);
                        refreshCalendarLayout(dateTime);
                    }

                    // Taps on the previous and next month's days are only logged.
                    @Override
                    public void onClickLastMonth(DateTime dateTime, MonthView monthView) {
                        Log.e("Move", "onClickLastMonth");
                    }

                    @Override
                    public void onClickNextMonth(DateTime dateTime, MonthView monthView) {
                        Log.e("Move", "onClickNextMonth");
                    }

                    // Moves the selection between MonthViews without touching the header or the
                    // details layout.
                    @Override
                    public void onClickAutoMonth(DateTime dateTime, MonthView monthView) {
                        Log.e("Move", "onClickAutoMonth==");
                        if (lastMonthView != null) {
                            DateTime dateTime1 = new DateTime(lastMonthView.getSelectDateTime());
                            Log.e("Move", "onClickAutoMonth" + dateTime1.toString());
                            lastMonthView.clear();
                            int lastIndex = CalendarUtils.getDateTimePosition(dateTime1, McImConstants.START_DAY);
                            // Notifying the adapter while RecyclerView computes a layout throws
                            // IllegalStateException, so the update is posted to run after the
                            // current pass.
                            if (mclCalendarRecycleView.isComputingLayout()) {
                                mclCalendarRecycleView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        newCalendarAdapter.notifyItemChanged(lastIndex);
                                    }
                                });
                            } else {
                                newCalendarAdapter.notifyItemChanged(lastIndex);
                            }
                            Log.e("Move", "onClickAutoMonth---clear-notify");
                        }
                        monthView.setSelectDateTime(dateTime);
                        lastMonthView = monthView;
                    }
                }
        );
        //设置滑动监听，滑动停止的时候设置bottom大小
        mclCalendarRecycleView.addOnScrollListener(onScrollListener);
        mclWeekRecycleView = (RecyclerView) findViewById(R.id.recycle_week_view);
        // The week strip is horizontal, and PagerSnapHelper makes it settle on exactly one week
        // page per swipe.
        weekGridLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        mclWeekRecycleView.setLayoutManager(weekGridLayoutManager);
        PagerSnapHelper snap = new PagerSnapHelper();
        snap.attachToRecyclerView(mclWeekRecycleView);

        // The week adapter receives the first day in effect at construction; selectWeekStartDay
        // and initCalendarData update it later through setType.
        newCalendarWeekAdapter = new NewCalendarWeekAdapter(getContext(), McImConstants.START_DAY);
        newCalendarWeekAdapter.setCalendarWeekClickListener(new NewCalendarWeekAdapter.CalendarWeekClickListener() {
            @Override
            public void onClickCurrentWeek(DateTime dateTime, WeekView weekView) {
                // Week taps use the same 1 Jan 1900 lower bound as month taps.
                String limitDate = "1900/1/1";
                DateTime limitTime = DateTime.parse(limitDate, DateTimeFormat.forPattern("yyyy/M/d"));
                if (dateTime.toDate().getTime() < limitTime.toDate().getTime()) {
                    return;
                }
                weekView.setDateTimeAndPoint(dateTime, null);
                selectedDateTime = dateTime;
                setCurrentSelectDateData(dateTime);
                refreshCalendarLayout(dateTime);
            }
        });
        // Translates snapped pages into a week date, moves monthViewDateTime to that week's month
        // and redraws the week title. The left button hides only when the page is today's week,
        // the selected date is also in it, and the selected date is today.
        PageChangeListenerHelper pageChangeListenerHelper = new PageChangeListenerHelper(snap,
                new PageChangeListenerHelper
                        .OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        Log.e("onPageSelected", "" + !getUserVisibleHint());
                        DateTime dateTimeByPosition = DataParser.getWeekByPosition(position, McImConstants.START_DAY);
                        // E.g. a page whose week date falls on 2024-04-29 sets monthViewDateTime
                        // to 2024-04-01; the expanded and anchor sheet handlers use this to pick a
                        // month.
                        monthViewDateTime = DateTime.parse(dateTimeByPosition.getYear() + "/" + dateTimeByPosition.getMonthOfYear()
                                + "/" + "1", DateTimeFormat.forPattern("yyyy/M/d"));

                        setShowWeekTitle(dateTimeByPosition);

                        //左上角显示的设置显示判断
                        DateTime now = DateTime.now();
                        int weekNowPosition = CalendarUtils.getDateTimeWeekPosition(now,
                                McImConstants.START_DAY);
                        if (weekNowPosition == position) {
                            int selectPosition = CalendarUtils.getDateTimeWeekPosition(selectedDateTime,
                                    McImConstants.START_DAY);
                            if (selectPosition == weekNowPosition) {
                                if (selectedDateTime.getYear() == now.getYear() && selectedDateTime.getMonthOfYear() ==
                                        now.getMonthOfYear() && selectedDateTime.getDayOfMonth() ==
                                        now.getDayOfMonth()) {
                                    checkFromOtherActivityJumpSettingLeftViewGone();
                                } else {
                                    mICalendarTopView.getLeftImageView().setVisibility(View.VISIBLE);
                                }
                            } else {
                                mICalendarTopView.getLeftImageView().setVisibility(View.VISIBLE);
                            }
                        } else {
                            mICalendarTopView.getLeftImageView().setVisibility(View.VISIBLE);
                        }

                        fragmentTabUpdateTitle();
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    }
                });
        mclWeekRecycleView.addOnScrollListener(pageChangeListenerHelper);
        mclWeekRecycleView.setAdapter(newCalendarWeekAdapter);

        //日历布局管理器的滑动状态
        mclCalendarRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(
                    @NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkMonthViewScrollTodayShowStatus();
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) mclCalendarRecycleView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                LogUtils.d("位置信息" + firstVisibleItemPosition);
                //只要处于月状态就要进行标题更新
                if (behaviorStatus == 3) {
                    currentTitleDate = CalendarUtils.getDateTimeByPosition(firstVisibleItemPosition, McImConstants.START_DAY);
                    mDateTime = currentTitleDate;
                    monthViewDateTime = DateTime.parse(mDateTime.getYear() + "/" + mDateTime.getMonthOfYear()
                            + "/" + "1", DateTimeFormat.forPattern("yyyy/M/d"));
                    mICalendarTopView.getTitleView().setText(mDateTime.toString("yyyy年M月"));
                    fragmentTabUpdateTitle();
                }
            }
        });
        // The bottom sheet behavior is attached to the NestedScrollView inside the coordinator
        // layout.
        scrollView = (NestedScrollView) ((CoordinatorLayout) findViewById(R.id.coordinatorlayout))
                .findViewById(R.id.nestedScrollView);

        behavior = CustomBottomSheetBehavior.from(scrollView);
        // A fragment opened with arguments enables a 60dp height reduction; without arguments it
        // is disabled. The peek height is 20dp either way.
        if (getArguments() != null) {
            behavior.setMinusHeight(true, SizeUtils.dp2px(60));
        } else {
            behavior.setMinusHeight(false, 0);
        }
        behavior.setPeekHeight(SizeUtils.dp2px(20));


        //填充bottomsheet数据
        behavior.addBottomSheetCallback(new CustomBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                MonthView.updateEnable(true);
                switch (newState) {
                    // When the content is scrolled to its top (isScrool), reaching the anchor
                    // bounces back to expanded, and the flag and the 48dp+300dp anchor are reset.
                    // Already in month state, nothing more is done.
                    case 3:
                        Log.d("bottomsheet-", "STATE_ANCHOR_POINT");
                        if (isScrool) {
                            behavior.setState(4);
                            isScrool = false;
                            behavior.setAnchorPoint((int) (SizeUtils.dp2px(getActivity(), 48) + CalendarUtils.dp2px(Utils.getContext(), 300)));
                            return;
                        }
                        if (behaviorStatus == 3) {
                            return;
                        }
                        //从周状态跳转到月需要再次处理对应的位置，包括selected的位置
                        mICalendarTopView.getSubTitleView().setVisibility(View.GONE);
                        mclCalendarRecycleView.setVisibility(View.VISIBLE);
                        mclWeekRecycleView.setVisibility(View.GONE);
                        // Coming from year state, the first visible month is realigned and
                        // expanded.
                        if (behaviorStatus == 5) {
                            smoothMoveToPosition();
                        } else if (behaviorStatus == 4) {
                            if (monthViewDateTime.getMonthOfYear() == selectedDateTime.getMonthOfYear()) {
                                int currentPosition = CalendarUtils.getDateTimePosition(selectedDateTime, McImConstants.START_DAY);
                                //手动滑动到的当前位置
                                newCalendarAdapter.setSelectedCurrentDate(true, selectedDateTime);
                                //当前选择的位置应该就等于mDateTime
                                mDateTime = selectedDateTime;
                                mICalendarTopView.getTitleView().setText(selectedDateTime.toString("yyyy年M月"));
                                mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP,
                                        18);
                                checkClickMonthViewShowToday();
                                //设置选中月份隐藏
                                newCalendarAdapter.setHiddentMonth(false);
                                newCalendarAdapter.showOtherDate(false);
                                newCalendarAdapter.notifyDataSetChanged();
                                //滚动位置
                                mCalendarLayoutManager.scrollToPositionWithOffset(currentPosition,
                                        -SizeUtils.dp2px(40f));
                            } else {
                                int currentPosition = CalendarUtils.getDateTimePosition(monthViewDateTime, McImConstants.START_DAY);
                                //手动滑动到的当前位置
                                newCalendarAdapter.setSelectedCurrentDate(true, selectedDateTime);
                                mDateTime = monthViewDateTime;
                                mICalendarTopView.getTitleView().setText(monthViewDateTime.toString("yyyy年M月"));
                                mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP,
                                        18);
                                //设置选中月份隐藏
                                newCalendarAdapter.setHiddentMonth(false);
                                newCalendarAdapter.showOtherDate(false);
                                newCalendarAdapter.notifyDataSetChanged();
                                //滚动位置
                                mCalendarLayoutManager.scrollToPositionWithOffset(currentPosition,
                                        -SizeUtils.dp2px(40f));
                            }

                        } else {
                            int currentPosition = CalendarUtils.getDateTimePosition(selectedDateTime, McImConstants
                                    .START_DAY);
                            //手动滑动到的当前位置
                            newCalendarAdapter.setSelectedCurrentDate(true, selectedDateTime);
                            //当前选择的位置应该就等于mDateTime
                            mDateTime = selectedDateTime;
                            mICalendarTopView.getTitleView().setText(selectedDateTime.toString("yyyy年M月"));
                            mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP,
                                    18);
                            //设置选中月份隐藏
                            newCalendarAdapter.setHiddentMonth(false);
                            newCalendarAdapter.showOtherDate(false);
                            newCalendarAdapter.notifyDataSetChanged();
                            //滚动位置
                            mCalendarLayoutManager.scrollToPositionWithOffset(currentPosition,
                                    -SizeUtils.dp2px(40f));
                        }
                        mICalendarTopView.getSubTitleView().setVisibility(View.GONE);
                        // The switch to month state is recorded only after the list and header are
                        // set up, so the early return above applies to later anchor events.
                        behaviorStatus = 3;
                        fragmentTabUpdateTitle();
                        break;
                    // Collapsed also means month state. The list is realigned to the first
                    // completely visible month, and the title comes from that month or, when none
                    // is, from currentTitleDate.
                    case 5:
                        Log.d("bottomsheet-", "STATE_COLLAPSED");
                        behaviorStatus = 3;
                        mclCalendarRecycleView.setVisibility(View.VISIBLE);
                        mclWeekRecycleView.setVisibility(View.GONE);
                        newCalendarAdapter.setHiddentMonth(false);
                        newCalendarAdapter.showOtherDate(false);
                        newCalendarAdapter.notifyDataSetChanged();
                        firstItem = mCalendarLayoutManager.findFirstCompletelyVisibleItemPosition();
                        mclCalendarRecycleView.scrollToPosition(firstItem);
                        //处理第一个进行的问题，如果有值则设置，如果没有值，则还是对应日历的当前时间
                        if (firstItem > -1) {
                            DateTime dateTimeByPosition = CalendarUtils.getDateTimeByPosition(firstItem, McImConstants.START_DAY);
                            if (dateTimeByPosition != null) {
                                mDateTime = dateTimeByPosition;
                                mICalendarTopView.getTitleView().setText(mDateTime.toString("yyyy年M月"));
                            }
                        } else {
                            mDateTime = currentTitleDate;
                            mICalendarTopView.getTitleView().setText(mDateTime.toString("yyyy年M月"));
                        }
                        mICalendarTopView.getSubTitleView().setVisibility(View.GONE);
                        fragmentTabUpdateTitle();
                        // After 300 ms the realignment is repeated with the 40dp offset, using
                        // whatever item is first completely visible by then.
                        scrollView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                newCalendarAdapter.setHiddentMonth(false);
                                newCalendarAdapter.showOtherDate(false);
                                newCalendarAdapter.notifyDataSetChanged();
                                firstItem = mCalendarLayoutManager.findFirstCompletelyVisibleItemPosition();
                                mCalendarLayoutManager.scrollToPositionWithOffset(firstItem,
                                        -SizeUtils.dp2px(40f));
                            }
                        }, 300);
                        break;
                    // While the content sits at its top, dragging lowers the anchor to 105dp; the
                    // scroll listener restores 48dp+300dp once content scrolls away.
                    case 1:
                        Log.d("bottomsheet-", "STATE_DRAGGING");
                        if (isScrool) {
                            behavior.setAnchorPoint(SizeUtils.dp2px(getActivity(), 105));
                            return;
                        }
                        if (mclCalendarRecycleView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                            forceStopRecyclerViewScroll(mclCalendarRecycleView);
                        }
                        // Dragging out of week state shows the month list at once and drops the
                        // week subtitle.
                        if (behaviorStatus == 4) {
                            mclCalendarRecycleView.setVisibility(View.VISIBLE);
                            mclWeekRecycleView.setVisibility(View.GONE);
                            mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP,
                                    18);
                            mICalendarTopView.getSubTitleView().setVisibility(View.GONE);
                        }
                        fragmentTabUpdateTitle();
                        break;
                    // Expanded means week state. The strip goes to the selected week
                    // (setWeekSelectDay) or to the week of monthViewDateTime
                    // (setWeekViewFirstDay), depending on how the selected month relates to now
                    // and to the month list.
                    case 4:
                        Log.d("bottomsheet-", "STATE_EXPANDED");
                        behaviorStatus = 4;
                        mclCalendarRecycleView.setVisibility(View.GONE);
                        mclWeekRecycleView.setVisibility(View.VISIBLE);
                        //使用selectedDateTime，防止出现误差,因为选中状态的时候，处理已经除去了时分秒
                        selectedDateTime = DateTime.parse(selectedDateTime.getYear() + "/" + selectedDateTime.getMonthOfYear()
                                + "/" + selectedDateTime.getDayOfMonth(), DateTimeFormat.forPattern("yyyy/M/d"));
                        DateTime now = DateTime.now();
                        if (selectedDateTime.getYear() == now.getYear()) {
                            if (selectedDateTime.getMonthOfYear() == now.getMonthOfYear()) {
                                if (monthViewDateTime.getMonthOfYear() == selectedDateTime.getMonthOfYear()) {
                                    setWeekSelectDay(now);
                                } else {
                                    setWeekViewFirstDay(now);
                                }
                            } else {
                                if (monthViewDateTime.getMonthOfYear() == selectedDateTime.getMonthOfYear()) {
                                    setWeekSelectDay(now);
                                } else if (selectedDateTime.getMonthOfYear() - 1 == monthViewDateTime.getMonthOfYear()) {
                                    setWeekSelectDay(now);
                                } else {
                                    setWeekViewFirstDay(now);
                                }

                            }
                        } else {
                            if (monthViewDateTime.getMonthOfYear() == selectedDateTime.getMonthOfYear()) {
                                setWeekSelectDay(now);
                            } else {
                                //判断如果是下一年度月份则使用月跳过来的设置方式
                                if (selectedDateTime.getMonthOfYear() == 1) {
                                    setWeekSelectDay(now);
                                } else {
                                    setWeekViewFirstDay(now);
                                }
                                setWeekViewFirstDay(now);
                            }
                        }

                        fragmentTabUpdateTitle();
                        break;
                    // Hidden means year state. Like collapsed, but the title shows only "yyyy年".
                    case 6:
                        Log.d("bottomsheet-", "STATE_HIDDEN");
                        behaviorStatus = 5;
                        mclCalendarRecycleView.setVisibility(View.VISIBLE);
                        mclWeekRecycleView.setVisibility(View.GONE);
                        newCalendarAdapter.setHiddentMonth(false);
                        newCalendarAdapter.showOtherDate(false);
                        newCalendarAdapter.notifyDataSetChanged();

                        firstItem = mCalendarLayoutManager.findFirstCompletelyVisibleItemPosition();
                        mclCalendarRecycleView.scrollToPosition(firstItem);
                        if (firstItem > -1) {
                            DateTime dateTimeByPosition = CalendarUtils.getDateTimeByPosition(firstItem, McImConstants
                                    .START_DAY);
                            if (dateTimeByPosition != null) {
                                mDateTime = dateTimeByPosition;
                                mICalendarTopView.getTitleView().setText(dateTimeByPosition.toString("yyyy年"));
                            }
                        } else {
                            mDateTime = currentTitleDate;
                            mICalendarTopView.getTitleView().setText(mDateTime.toString("yyyy年"));
                        }
                        mICalendarTopView.getSubTitleView().setVisibility(View.GONE);
                        fragmentTabUpdateTitle();
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                Log.d("bottomsheet", "" + slideOffset);
            }
        });


        // Content scrolled to the top (scrollY <= 0) sets isScrool, tells the behavior it is at
        // the top and forces expanded state. Scrolling down clears the flag and restores the
        // normal anchor if the temporary 105dp one is active.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.d("bottomsheet", "滑动的高度:" + scrollY);
                if (scrollY <= 0) {
                    isScrool = true;
                    behavior.setIsTop(true);
                    behavior.setState(4);
                } else {
                    isScrool = false;
                    behavior.setIsTop(false);
                    if (behavior.getAnchorPoint() == SizeUtils.dp2px(getActivity(), 105)) {
                        behavior.setAnchorPoint((int) (SizeUtils.dp2px(getActivity(), 48) + CalendarUtils.dp2px(Utils.getContext(), 300)));
                    }
                }
            }
        });
        // Starts expanded, matching the initial behaviorStatus of 4.
        behavior.setState(4);
        behavior.setCollapsible(true);
        //月日历展开目标高度
        behavior.setAnchorPoint((int) (SizeUtils.dp2px(getActivity(), 48) + CalendarUtils.dp2px(Utils.getContext(),
                300)));
        //初始化默认数据,初始化从哪个位置展示每一周
        initCalendarSetting();

        initCalendarData();

        fetchData();


    }

    /**
     * 检测月日历显示是否展示回到今天的按钮
     */
    private void checkMonthViewScrollTodayShowStatus() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mclCalendarRecycleView.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int todayPosition = CalendarUtils.getDateTimePosition(DateTime.now(), McImConstants.START_DAY);
        Log.e("firstVisible", firstVisibleItemPosition + "," + firstCompletelyVisibleItemPosition + "," + lastVisibleItemPosition + "," +
                lastCompletelyVisibleItemPosition + ",=" + todayPosition);
        if (firstVisibleItemPosition == todayPosition || firstCompletelyVisibleItemPosition == todayPosition
                || lastVisibleItemPosition == todayPosition || lastCompletelyVisibleItemPosition == todayPosition) {
            //需要再次判断点击情况是否是同一天，如果同一天则隐藏，否则展示
            if (firstCompletelyVisibleItemPosition == -1 && lastCompletelyVisibleItemPosition == -1
                    && firstVisibleItemPosition != todayPosition) {
                mICalendarTopView.getLeftImageView().setVisibility(View.VISIBLE);
            } else if (firstVisibleItemPosition == todayPosition || firstCompletelyVisibleItemPosition == todayPosition) {
                checkClickMonthViewShowToday();
            } else {
                mICalendarTopView.getLeftImageView().setVisibility(View.VISIBLE);
            }
        } else {
            this.mICalendarTopView.getLeftImageView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 判断点击的日历是否是今天，是则不显示回到今天，否则展示
     */
    private void checkClickMonthViewShowToday() {
        DateTime now = DateTime.now();
        if (now.toString("yyyy-MM-dd").equals(selectedDateTime.toString("yyyy-MM-dd"))) {
            checkFromOtherActivityJumpSettingLeftViewGone();
        } else {
            this.mICalendarTopView.getLeftImageView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据日期的是否周日历第一天进行标题显示
     *
     * @param mDateTime
     */
    private void setWeekViewFirstDay(DateTime mDateTime) {

        int currentSelectYearPosition = CalendarUtils.getDateTimeWeekPosition(monthViewDateTime, McImConstants.START_DAY);
        int todayPosition = CalendarUtils.getDateTimeWeekPosition(mDateTime, McImConstants.START_DAY);
        if (todayPosition == currentSelectYearPosition) {
            if (mDateTime.toString("yyyy-MM-dd").equals(selectedDateTime.toString("yyyy-MM-dd"))) {
                checkFromOtherActivityJumpSettingLeftViewGone();
            } else {
                this.mICalendarTopView.getLeftImageView().setVisibility(View.VISIBLE);
            }
        } else {
            this.mICalendarTopView.getLeftImageView().setVisibility(View.VISIBLE);
        }
        mclWeekRecycleView.scrollToPosition(currentSelectYearPosition);
        setShowWeekTitle(monthViewDateTime);
    }

    /**
     * 设置周历为选中周
     *
     * @param mDateTime
     */
    private void setWeekSelectDay(DateTime mDateTime) {
        int currentSelectYearPosition = CalendarUtils.getDateTimeWeekPosition(selectedDateTime, McImConstants
                .START_DAY);
        int todayPosition = CalendarUtils.getDateTimeWeekPosition(mDateTime, McImConstants.START_DAY);
        if (todayPosition == currentSelectYearPosition) {
            DateTime now = DateTime.now();
            if (selectedDateTime.getYear() == now.getYear() && selectedDateTime.getMonthOfYear() ==
                    now.getMonthOfYear() && selectedDateTime.getDayOfMonth() ==
                    now.getDayOfMonth()) {
                checkFromOtherActivityJumpSettingLeftViewGone();
            } else {
                this.mICalendarTopView.getLeftImageView().setVisibility(View.VISIBLE);
            }
        } else {
            this.mICalendarTopView.getLeftImageView().setVisibility(View.VISIBLE);
        }
        mclWeekRecycleView.scrollToPosition(currentSelectYearPosition);
        newCalendarWeekAdapter.setSelectedCurrentWeek(true, selectedDateTime);
        newCalendarWeekAdapter.notifyItemChanged(currentSelectYearPosition);
        setShowWeekTitle(selectedDateTime);
    }


    /**
     * 停止rv的滑动
     *
     * @param mclCalendarRecycleView
     */
    public static void forceStopRecyclerViewScroll(RecyclerView mclCalendarRecycleView) {
        MotionEvent upEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0);
        mclCalendarRecycleView.dispatchTouchEvent(upEvent);
    }


    /**
     * Tells the month adapter when scrolling starts and stops, and rebinds every item once the
     * list is idle.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            Log.d("onScrollStateChanged:", "" + newState);
            if (newState != RecyclerView.SCROLL_STATE_IDLE) { //不是闲置状态的时候
                newCalendarAdapter.setScroll(true);
            } else {
                newCalendarAdapter.setScroll(false);
                newCalendarAdapter.notifyDataSetChanged();
                LogUtils.e("mclCalendarRecycleView hasCode --> " + mclCalendarRecycleView.hashCode());
            }
        }
    };

    /**
     * 设置周日历的展示日期
     *
     * @param time
     */
    private void setShowWeekTitle(DateTime time) {
        mDateTime = time;
        String weekTitle = "第" + DateUtil.getWeekOfYear(1,
                McImConstants.START_DAY == McImConstants.START_DAY_SUN ? Calendar.SUNDAY : Calendar
                        .MONDAY, new DateTime(time.getYear(), time.getMonthOfYear(), time.getDayOfMonth(), 0, 0)
                .getMillis())[1] + "周";
        mICalendarTopView.getSubTitleView().setText(weekTitle);
        mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP,
                16);
        mICalendarTopView.getSubTitleView().setVisibility(View.VISIBLE);
        DateTime time1 = time.plusDays(7);
        if (CalendarUtils.getDateTimeWeekPosition(time1, McImConstants.START_DAY) == CalendarUtils.getDateTimeWeekPosition(time, McImConstants.START_DAY)) {
            if (time1.getDayOfMonth() == time.getDayOfMonth()) {
                mICalendarTopView.getTitleView().setText(time.toString("yyyy年M月"));
            } else {
                mICalendarTopView.getTitleView().setText(time1.toString("yyyy年M月"));
            }
        } else {
            mICalendarTopView.getTitleView().setText(time.toString("yyyy年M月"));
        }

    }

    /**
     * The MonthView whose selection was last drawn; it is cleared before another view takes the
     * selection.
     */
    private MonthView lastMonthView;

    /**
     * True while the sheet content is scrolled to its top; the anchor and dragging sheet cases
     * read it.
     */
    private boolean isScrool = false;


    /**
     * 将当前全部日历滑回当前位置
     */
    private void smoothMoveToPosition() {
        //这里的话一般选择第一个完全可见
        firstItem = mCalendarLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (firstItem < 0) {
            firstItem = mCalendarLayoutManager.findFirstVisibleItemPosition();
        }
        if (firstItem > -1) {
            mCalendarLayoutManager.scrollToPositionWithOffset(firstItem, 0);
            newCalendarAdapter.setHiddentMonth(true,
                    firstItem);
            newCalendarAdapter.showOtherDate(false);
            newCalendarAdapter.notifyItemChanged(firstItem);
            monthViewDateTime = CalendarUtils.getDateTimeByPosition(firstItem, McImConstants.START_DAY);
            mDateTime = monthViewDateTime;
            mICalendarTopView.getTitleView().setText(mDateTime.toString("yyyy年M月"));
        }

    }

    /**
     * 设置日历单个数据是否展示
     *
     * @param currPosition
     * @param otherMotnTopBottomHave
     */
    private void setCalendarMonthShowView(int currPosition, boolean otherMotnTopBottomHave) {
        if (currPosition > -1) {
            newCalendarAdapter.setHiddentMonth(otherMotnTopBottomHave, currPosition);
            newCalendarAdapter.showOtherDate(otherMotnTopBottomHave);
            newCalendarAdapter.notifyItemChanged(currPosition);
        }
    }

    /**
     * A posted start-day change arrives here on the main thread. "星期一" selects Monday; any other
     * value selects Sunday.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectWeekStartDay(RxEvent.SelectWeekStartDay event) {
        if (event.startDay.equals("星期一")) {
            McImConstants.START_DAY = McImConstants.START_DAY_MON;
        } else {
            McImConstants.START_DAY = McImConstants.START_DAY_SUN;
        }
        view_week.setWeekBarData(McImConstants.START_DAY);
        // Both adapters rebuild with the new first day; positions derived from START_DAY shift, so
        // the ones below are computed only after the change.
        newCalendarAdapter.setType(McImConstants.START_DAY);

        newCalendarAdapter.notifyDataSetChanged();
        newCalendarWeekAdapter.setType(McImConstants.START_DAY);
        newCalendarWeekAdapter.notifyDataSetChanged();
        //因为这种方式的一旦变更，数据会重新加载计算，所以这里直接重新处理默认选中为
        //刷新一下view，设置选中时间
        newCalendarAdapter.setSelectedCurrentDate(true, selectedDateTime);
        int currentSelectYearPosition = CalendarUtils.getDateTimePosition(selectedDateTime, McImConstants
                .START_DAY);
        newCalendarAdapter.notifyItemChanged(currentSelectYearPosition);
        newCalendarWeekAdapter.setSelectedCurrentWeek(true, selectedDateTime);
        int currentSelectPosition = CalendarUtils.getDateTimeWeekPosition(selectedDateTime, McImConstants.START_DAY);
        newCalendarWeekAdapter.notifyItemChanged(currentSelectPosition);
        String weekTitle = "第" + DateUtil.getWeekOfYear(1,
                McImConstants.START_DAY == McImConstants.START_DAY_SUN ? Calendar.SUNDAY : Calendar
                        .MONDAY, selectedDateTime.getMillis())[1] + "周";

        mICalendarTopView.getSubTitleView().setText(weekTitle);
        //刷新日历和布局
        mCalendarSlidingLayout.getSlidingItemViewHolder().onDetachedFromWindow();
        //刷新月日历和底部布局
        refreshCalendarLayout(selectedDateTime);
        // Redraws the selection in the view for the current state: lastMonthView in month state,
        // the week adapter in week state.
        if (lastMonthView != null) {
            if (behaviorStatus == 3) {
                lastMonthView.setDateTimeAndPoint(selectedDateTime, null);
                int selectedPositon = CalendarUtils.getDateTimePosition(selectedDateTime, McImConstants.START_DAY);
                newCalendarAdapter.notifyItemChanged(selectedPositon);
            } else if (behaviorStatus == 4) {
                int selectedPositon = CalendarUtils.getDateTimeWeekPosition(selectedDateTime, McImConstants.START_DAY);
                newCalendarWeekAdapter.setSelectedCurrentWeek(true, selectedDateTime);
                newCalendarWeekAdapter.notifyItemChanged(selectedPositon);
            }
        }
    }

    /**
     * Selects today at midnight and sets monthViewDateTime to the 1st of this month. It then
     * positions the month list on this month, expanded alone, and pages the week strip to today's
     * week.
     */
    private void initCalendarData() {
        Calendar calendar = Calendar.getInstance();
        //刷新一下view，设置选中时间
        selectedDateTime = new DateTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        //设置月初进行跳转
        monthViewDateTime = new DateTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1
                , 1, 0, 0, 0);
        newCalendarAdapter.setType(McImConstants.START_DAY);
        newCalendarAdapter.notifyDataSetChanged();

        firstItem = CalendarUtils.getDateTimePosition(selectedDateTime, McImConstants.START_DAY);
        currentTitleDate = selectedDateTime;

        mclCalendarRecycleView.scrollToPosition(firstItem);
        // The month adapter is marked with the current instant including its time of day, while
        // selectedDateTime holds midnight.
        newCalendarAdapter.setSelectedCurrentDate(true, DateTime.now());
        newCalendarAdapter.setHiddentMonth(true, firstItem);
        newCalendarAdapter.showOtherDate(false);
        setAncherPointHeight(CalendarUtils.getDateTimeByPosition(firstItem, McImConstants.START_DAY));

        int currentSelectPosition = CalendarUtils.getDateTimeWeekPosition(DateTime.now(), McImConstants.START_DAY);
        newCalendarWeekAdapter.setType(McImConstants.START_DAY);
        newCalendarWeekAdapter.notifyDataSetChanged();
        mclWeekRecycleView.scrollToPosition(currentSelectPosition);
    }

    /**
     * Loads the settings for tab "2" on the shared thread-pool executor and handles the result on
     * the main thread. The data is passed to AppSettingHttpUtil, then initCalendarSetting re-reads
     * the stored row; errors go to McSubscriber's default handling.
     */
    private void fetchData() {
        AppSettingHttpUtil.getAppSettingByTabId(mActivity, "2")
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .unsubscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<AppSettingBean>() {
                    @Override
                    public void onNext(AppSettingBean appSettingBeans) {
                        AppSettingHttpUtil.handlerAppSettingData(appSettingBeans);
                        initCalendarSetting();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * After a login the details layout is asked to refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLogin(RxEvent.LoginSuccess event) {
        mCalendarSlidingLayout.update();
    }

    @Override
    public void onClick(View view) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTodayView(RxEvent.RefreshTodayView event) {
    }

    /**
     * Handles the three actions registered in registerTimeTickReceiver; an intent without an
     * action is ignored.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null)
                return;

            DateTime now = DateTime.now();
            /**
             * 每分钟发送一次广播
             */
            if (Intent.ACTION_TIME_TICK.equals(action)) {
                int currentHour = now.getHourOfDay();
                int currentMinute = now.getMinuteOfHour();
                //0点时触发
                if (currentHour == 0 && currentMinute == 0) {
                    //跳转当前位置
                    DateTime seletedTime = DateTime.now();
                    jumpSpecifiedDate(seletedTime.getMillis(), false, true);
                    refreshCalendarLayout(seletedTime);
                    isToday = false;
                    mCalendarSlidingLayout.update();
                }
            } else if (Intent.ACTION_TIME_CHANGED.equals(action) || Intent.ACTION_TIMEZONE_CHANGED.equals(action)) {
                //时间改变
                DateTime seletedTime = DateTime.now();
                jumpSpecifiedDate(seletedTime.getMillis(), false, true);
                refreshCalendarLayout(seletedTime);
                mCalendarSlidingLayout.update();
            }

        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // When the fragment is detached or has no context the receiver is not unregistered,
        // matching the context check used at registration.
        if (getHost() == null || getContext() == null)
            return;
        getContext().unregisterReceiver(receiver);
    }

    /**
     * Binds the top bar and installs the left-button handler. A tag of 0 finishes the activity.
     * Any other tag expects a NewCalendarCalculatorActivity host, sets its canAnimate, stops the
     * month list and jumps to now with the details refresh.
     */
    private void setCalendarTopView(ICalendarTopView mCalendarTopView) {
        mICalendarTopView = mCalendarTopView;
        tvToday = mICalendarTopView.getLeftImageView();
        mICalendarTopView.getLeftImageView().setOnClickListener(v -> {
            isClickToday = true;
            // The delayed runnable runs 500 ms later, after the jump below has started.
            mclWeekRecycleView.postDelayed(new ClearClickTodayRunnable(this), 500);
            int tag = ParseUtil.parseInt((String) v.getTag());
            if (tag == 0) {
                getActivity().finish();
            } else {
                ((NewCalendarCalculatorActivity) getActivity()).canAnimate = true;
                DateTime now = DateTime.now();
                tvToday.setVisibility(View.GONE);
                checkFromOtherActivityJumpSettingLeftViewGone();
                if (mclCalendarRecycleView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    forceStopRecyclerViewScroll(mclCalendarRecycleView);
                }
                jumpSpecifiedDate(now.getMillis(), true, true);
                refreshCalendarLayout(now);


            }

        });
    }

    /**
     * Hides the left button except when the top activity is PerpetualCalendarActivity, where it
     * stays visible; most of the "today reached" checks call this rather than setting GONE
     * directly.
     */
    public void checkFromOtherActivityJumpSettingLeftViewGone() {
        if (AppManager.getAppManager().getCurrentActivity().getClass().getName().equals("cn" +
                ".mc.module.calendar.ui.PerpetualCalendarActivity")) {
            mICalendarTopView.getLeftImageView().setVisibility(View.VISIBLE);
        } else {
            this.mICalendarTopView.getLeftImageView().setVisibility(View.GONE);
        }
    }

    /**
     * Returns a new two-element int array with both values 0.
     */
    public int[] getLocation() {

        return new int[2];
    }

    /**
     * True while the month list is dragging or settling.
     */
    public boolean isScroll() {
        return mclCalendarRecycleView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
    }

    public boolean isScrollByCalendarInfo() {
        return mCalendarSlidingLayout.isScroll();
    }

    /**
     * Null-safe variant for callers that may run before initView has created the list.
     */
    public void stopSliding() {
        if (mclCalendarRecycleView != null && mclCalendarRecycleView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            forceStopRecyclerViewScroll(mclCalendarRecycleView);
        }
    }

    /**
     * While the fragment is not user-visible, replaces the header with the fixed text "工具",
     * disables the title and hides its arrow, the left button and the subtitle. setTopViewStatus
     * and setTopTitleViewData restore the title and arrow.
     */
    private void fragmentTabUpdateTitle() {
        if (!getUserVisibleHint()) {
            this.mICalendarTopView.getTitleView().setText("工具");
            this.mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            this.mICalendarTopView.getTitleView().setEnabled(false);
            this.mICalendarTopView.getTitleView().setCompoundDrawables(null, null, null, null);
            this.mICalendarTopView.getLeftImageView().setVisibility(View.GONE);
            this.mICalendarTopView.getSubTitleView().setVisibility(View.GONE);
        }
    }


    /**
     * Non-null once initData has run, because initCalendarData and jumpSpecifiedDate both assign
     * it.
     */
    public DateTime getCurrentSeletedDate() {
        //这里直接使用选中的时间
        return selectedDateTime;
    }

    /**
     * Redraws the selected date in the last selected MonthView; nothing happens when either is
     * null.
     */
    public void setSelectedDateTimeAndPoint() {
        if (lastMonthView != null && selectedDateTime != null) {
            lastMonthView.setDateTimeAndPoint(selectedDateTime, null);
        }
    }

    @Override
    protected void lazyLoadData() {
    }
}
