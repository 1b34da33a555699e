/*
 * Hosts the calendar screen as two pages in a pager that cannot be swiped: FrCalendarNew, which
 * shows the date from the "times" extra, and FrCalendarMore for tools. The CommonTabLayout and the
 * pager are kept in step by a listener on each. Every page switch recolors the toolbar and status
 * bar and either hands the shared top bar to the calendar fragment or sets it to the tools header.
 * A red dot on the tools tab is driven by stored flags and by HasNewHolidayData events. Other
 * EventBus events jump to a date or play the back-to-today animation.
 */
package cn.mc.module.calendar.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.R2;
import cn.mc.module.calendar.custome.SetTopViewInterface;
import cn.mc.module.calendar.iml.ICalendarTopView;
import cn.mc.module.calendar.model.CalendarModel;
import cn.mc.module.calendar.ui.fr.FrCalendarMore;
import cn.mc.module.calendar.ui.fr.FrCalendarNew;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elrolia.basic.adapter.BasePagerAdapter;
import com.elrolia.basic.base.SmartNavigationActivity;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.SmartNavigationBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.data.PublicRequestApi;
import com.elrolia.basic.utils.AppUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.views.NoScrollViewPager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * 日历
 */
public class CalFesvalActivity extends SmartNavigationActivity<CalendarModel> implements SmartNavigationActivity.FullScreenAdaptation, SetTopViewInterface {

    @BindView(R2.id.cal_fes_content_vp)
    NoScrollViewPager calFesContentVp;

    private FrCalendarMore mFrCalendarMore;
    private FrCalendarNew mFrCalendar;
    private CommonTabLayout mCommonTabLayout;
    /**
     * Page order defines the tab indices used throughout: 0 is the calendar and 1 is the tools
     * page.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private View mToolbar;
    private List<SmartNavigationBean> objects;
    /**
     * Date in milliseconds handed to the calendar fragment; it defaults to the current time when
     * the intent has no "times" extra.
     */
    long times;
    private ICalendarTopView mICalendarTopView;
    private View topBackTodayAnimate;
    /**
     * Gate for toToday: the animation plays only while this is true. The end of the animation sets
     * it back to false, so each arming allows one run.
     */
    public boolean canAnimate;

    /**
     * Adds the settings and reminder entries; menuClick maps their codes to
     * CalendarSettingActivity.
     */
    @Override
    public List<SmartNavigationBean> getMenuList() {
        if (objects == null) {
            objects = new ArrayList<>();
        }
        objects.add(new SmartNavigationBean("万年历设置", R.drawable.tool_smart_setting, SETTING));
        objects.add(new SmartNavigationBean("节日提醒", R.drawable.tool_smart_remind, REMIND));
        return objects;
    }

    @Override
    public void menuClick(int code) {
        if (REMIND == code) {
            CalendarSettingActivity.startAt(this, REMIND);
        }
        if (SETTING == code) {
            CalendarSettingActivity.startAt(this, SETTING);
        }
    }

    @Override
    protected View getUI() {
        View ui = LayoutInflater.from(this).inflate(R.layout.activity_cal_fes, null);
        ui.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return ui;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the tools tab is current, reapplies the tools header so the shared top bar shows it
        // again on return to this screen. This relies on initView having set mCommonTabLayout and
        // mICalendarTopView.
        if (mCommonTabLayout.getCurrentTab() != 0) {
            mICalendarTopView.getTitleView().setText("工具");
            mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            mICalendarTopView.getTitleView().setEnabled(false);
            mICalendarTopView.getTitleView().setCompoundDrawables(null, null, null, null);
            mICalendarTopView.getLeftImageView().setVisibility(View.GONE);
            mICalendarTopView.getSubTitleView().setVisibility(View.GONE);
        }
        if (mToolbar != null) {
            // Posted so it runs after pending layout; the null check returns early if the bound
            // pager is gone by then. Page 0 gets color_f0f0f2 and any other page gets white,
            // matching the page listeners.
            mToolbar.post(() -> {
                if (calFesContentVp == null)
                    return;
                int currentItem = calFesContentVp.getCurrentItem();
                mToolbar.setBackgroundColor(ContextCompat.getColor(this, currentItem == 0 ? R.color.color_f0f0f2 : R.color.white));
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cal_fes;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Registration is guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        addStatusView(contentLayout, R.color.tool_bar_color);
    }

    private void initView() {
        // Intent extras: "times" picks the calendar date and "index" picks the starting tab, where
        // 0 opens the calendar and any other value opens tools.
        times = getIntent().getLongExtra("times", System.currentTimeMillis());
        int index = getIntent().getIntExtra("index", 0);
        getIntent().getIntExtra("position", 0);

        calFesContentVp.setNoScroll(true);
        mCommonTabLayout = findViewById(R.id.title_selected);
        mToolbar = findViewById(R.id.foot_view);
        topBackTodayAnimate = findViewById(R.id.top_back_today_animate);
        mTabEntities.add(new CustomTabEntity() {
            @Override
            public int getTabSelectedIcon() {
                return R.drawable.calendar_tab_calendar_selected;
            }

            @Override
            public int getTabUnselectedIcon() {
                return R.drawable.calendar_tab_calendar_unselected;
            }

            @Override
            public String getTabTitle() {
                return "万年历";
            }
        });
        mTabEntities.add(new CustomTabEntity() {
            @Override
            public int getTabSelectedIcon() {
                return R.drawable.calendar_tab_more_selected;
            }

            @Override
            public int getTabUnselectedIcon() {
                return R.drawable.calendar_tab_more_unselected;
            }

            @Override
            public String getTabTitle() {
                return "工具";
            }
        });
        mCommonTabLayout.setTabData(mTabEntities);

        // The tools-tab dot shows when the stored NEW_HOLIDAY_DATA map, parsed from JSON as
        // Integer to Boolean, has any false entry. A missing or empty string leaves the dot hidden
        // at this step.
        int msgVisibility = View.GONE;
        String stringData = SPUtils.getInstance().getString("NEW_HOLIDAY_DATA");
        if (!TextUtils.isEmpty(stringData)) {
            Type type = new TypeToken<Map<Integer, Boolean>>() {
            }.getType();
            Map<Integer, Boolean> newFlagMap = new Gson().fromJson(stringData, type);
            for (Map.Entry<Integer, Boolean> integerBooleanEntry : newFlagMap.entrySet()) {
                if (!integerBooleanEntry.getValue()) {
                    msgVisibility = View.VISIBLE;
                    break;
                }
            }
        }
        //判断本地百宝箱红点逻辑，如果其他工具有红点，优先显示其他工具红点
        if (msgVisibility == View.GONE) {
            // The dot also shows until a flag is stored as true under a key built from the app
            // version name, the member id and "17". The tools tab listener stores that flag, so
            // the dot returns for each new version or member.
            boolean isClicked = SPUtils.getInstance().getBoolean(AppUtils.getAppVersionName() + LoginInfo.getInstance(Utils.getContext()).getMemberId() + "17", false);
            if (!isClicked) {
                msgVisibility = View.VISIBLE;
            }
        }

        // Restyles the badge at index 1 as a red bullet on a transparent background with no
        // stroke, shifted 8dp to the left.
        MsgView msgView = mCommonTabLayout.getMsgView(1);
        msgView.setIsWidthHeightEqual(true);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) msgView.getLayoutParams();
        msgView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        msgView.setTextColor(ContextCompat.getColor(this, R.color.red));
        msgView.setText("●");
        msgView.setStrokeWidth(0);
        msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        marginLayoutParams.leftMargin = SizeUtils.dp2px(-8);
        msgView.setLayoutParams(marginLayoutParams);
        msgView.setVisibility(msgVisibility);


        // Creates the top bar accessor before any listener or onResume uses mICalendarTopView.
        getTopView();
        mFrCalendar = new FrCalendarNew();

        mFrCalendarMore = new FrCalendarMore();
        // The calendar fragment receives the date through its arguments under "times".
        Bundle bundle = new Bundle();
        bundle.putLong("times", times);
        mFrCalendar.setArguments(bundle);
        mFragments.add(mFrCalendar);
        mFragments.add(mFrCalendarMore);
        calFesContentVp.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), mFragments));
        // The starting tab follows the "index" extra. Both the tab layout and the pager are set
        // directly because neither sync listener is attached yet to pass the change along.
        if (index == 0) {
            PublicRequestApi.reportrRecently(9);
            mCommonTabLayout.setCurrentTab(0);
            calFesContentVp.setCurrentItem(0);
        } else {
            PublicRequestApi.reportrRecently(2);
            mCommonTabLayout.setCurrentTab(1);
            calFesContentVp.setCurrentItem(1);
        }
        // Pager-to-tab sync. Selecting a page updates the tab, the toolbar and status bar colors,
        // and the top bar, which goes to the fragment for page 0 or gets the tools header
        // otherwise.
        calFesContentVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCommonTabLayout.setCurrentTab(position);
                mToolbar.setBackgroundColor(ContextCompat.getColor(CalFesvalActivity.this, position == 0 ? R.color.color_f0f0f2 : R.color.white));
                CalFesvalActivity.this.setStatusBar(false, false, position == 0 ? R.color.color_f0f0f2 : R.color.white);
                if (position == 0) {
                    mFrCalendar.setTopViewStatus();
                } else {
                    mICalendarTopView.getTitleView().setText("工具");
                    mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    mICalendarTopView.getTitleView().setEnabled(false);
                    mICalendarTopView.getTitleView().setCompoundDrawables(null, null, null, null);
                    mICalendarTopView.getLeftImageView().setVisibility(View.GONE);
                    mICalendarTopView.getSubTitleView().setVisibility(View.GONE);
                }
            }
        });


        // Tab-to-pager sync. Selecting tools also stores the flag read in initView and hides the
        // dot, so the dot stays hidden on later launches for the same version and member. The
        // NEW_HOLIDAY_DATA map is not changed here.
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                CalFesvalActivity.this.setStatusBar(false, false, position == 0 ? R.color.color_f0f0f2 : R.color.white);
                calFesContentVp.setCurrentItem(position);
                mToolbar.setBackgroundColor(ContextCompat.getColor(CalFesvalActivity.this, position == 0 ? R.color.color_f0f0f2 : R.color.white));
                if (position == 0) {
                    mFrCalendar.setTopViewStatus();
                } else {
                    SPUtils.getInstance().put(AppUtils.getAppVersionName() + LoginInfo.getInstance(Utils.getContext()).getMemberId() + "17", true);
                    mCommonTabLayout.getMsgView(1).setVisibility(View.GONE);
                    mICalendarTopView.getTitleView().setText("工具");
                    mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    mICalendarTopView.getTitleView().setEnabled(false);
                    mICalendarTopView.getTitleView().setCompoundDrawables(null, null, null, null);
                    mICalendarTopView.getLeftImageView().setVisibility(View.GONE);
                    mICalendarTopView.getSubTitleView().setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

    }

    /**
     * Restores the top bar for the current tab: for tab 0 the calendar fragment sets its own
     * state, otherwise the tools header is applied. The same tools-header block also appears in
     * onResume and in both listeners, so any change to that header has to be made in each place.
     */
    public void setLeftImageViewVisibility() {
        if (mCommonTabLayout.getCurrentTab() == 0) {
            mFrCalendar.setTopViewStatus();
        } else {
            mICalendarTopView.getTitleView().setText("工具");
            mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            mICalendarTopView.getTitleView().setEnabled(false);
            mICalendarTopView.getTitleView().setCompoundDrawables(null, null, null, null);
            mICalendarTopView.getLeftImageView().setVisibility(View.GONE);
            mICalendarTopView.getSubTitleView().setVisibility(View.GONE);
        }
    }


    @Override
    public int getCurrentActivityId() {
        return 8;
    }

    @Override
    public boolean needAdaptation() {
        return true;
    }

    @Override
    @ColorInt
    public int bottomColor() {
        return ContextCompat.getColor(CalFesvalActivity.this, R.color.white);
    }

    public int getCurrentPosition() {
        return mCommonTabLayout.getCurrentTab();
    }

    /**
     * Lazily creates an accessor whose getters call findViewById each time instead of holding view
     * references, so they return whatever views the current layout contains.
     */
    @Override
    public ICalendarTopView getTopView() {
        if (mICalendarTopView == null) {
            mICalendarTopView = new ICalendarTopView() {
                @Override
                public ImageView getLeftImageView() {
                    return findViewById(R.id.top_back_today);
                }

                @Override
                public TextView getTitleView() {
                    return findViewById(R.id.top_title);
                }

                @Override
                public TextView getSubTitleView() {
                    return findViewById(R.id.top_title_sub);
                }
            };
            return mICalendarTopView;
        }
        return mICalendarTopView;
    }

    @Override
    public void onMenuAnimEnd() {
        super.onMenuAnimEnd();
    }

    @Override
    public void onMenuAnimStart() {
        super.onMenuAnimStart();
    }

    /**
     * 跳转至指定日期
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void calendarJumpToDate(RxEvent.CalendarJumpToDate jumpToDate) {
        // Moves to the calendar page by setting both the tab and the pager, then moves the
        // fragment to the event's date and refreshes its layout for that date.
        mCommonTabLayout.setCurrentTab(0);
        calFesContentVp.setCurrentItem(0);
        mFrCalendar.jumpSpecifiedDate(jumpToDate.specifiedDateMillis, true);
        mFrCalendar.refreshCalendarLayout(new DateTime(jumpToDate.specifiedDateMillis));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hasNewHolidayData(RxEvent.HasNewHolidayData newHoliday) {
        // Sets the tools dot directly from the event, replacing whatever initView computed.
        boolean isShow = newHoliday.hasNew;
        mCommonTabLayout.getMsgView(1).setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 返回今天动画
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toToday(RxEvent.CalendarSelectDayXY calendarSelectDayXY) {
        // Plays only when canAnimate is set. The overlay's animator is cancelled and its
        // translation reset, then the overlay fades to alpha 0 over 500 ms while moving by the
        // fragment location plus the event point plus half its own height. For example, location
        // [10, 200], event x 50 and y 30, and height 41 give a move of 60 by 250, because 41 / 2
        // is integer division and yields 20.
        if (!canAnimate) {
            return;
        }
        int[] xy = mFrCalendar.getLocation();
        topBackTodayAnimate.setVisibility(View.VISIBLE);
        ViewPropertyAnimator animator = topBackTodayAnimate.animate();
        animator.cancel();
        animator.translationX(0).translationY(0);
        LogUtils.i("calendarSelectDayXY    X:" + calendarSelectDayXY.x + "  y:" + calendarSelectDayXY.y);
        animator.setDuration(500)
                .alpha(0)
                .translationXBy((float) (xy[0] + calendarSelectDayXY.x))
                .translationYBy((float) (xy[1] + calendarSelectDayXY.y + topBackTodayAnimate.getHeight() / 2))
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        topBackTodayAnimate.animate().setListener(null);
                        topBackTodayAnimate.animate().translationX(0).translationY(0);
                        topBackTodayAnimate.setAlpha(1);
                        topBackTodayAnimate.setVisibility(View.GONE);
                        canAnimate = false;
                        EventBus.getDefault().post(new RxEvent.RefreshTodayView());
                    }
                });
        animator.start();
    }
}
