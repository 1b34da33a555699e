/*
 * Hosts two fragments, the calendar and the tools, in a ViewPager that cannot be swiped, driven by
 * a CommonTabLayout. Tab taps move the pager. Page changes move the tab and call
 * setLeftImageViewVisibility, which either lets the calendar fragment set the shared header or
 * sets it up for the tools. The header is an ICalendarTopView built once, whose getters look the
 * views up by id. The navigation menu opens CalendarSettingActivity in the chosen mode, and a
 * CalendarJumpToDate event switches to the calendar tab and has the fragment jump to that day.
 */
package cn.mc.module.calendar.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.custome.SetTopViewInterface;
import cn.mc.module.calendar.iml.ICalendarTopView;
import cn.mc.module.calendar.model.CalendarModel;
import cn.mc.module.calendar.ui.fr.FrCalendarMore;
import cn.mc.module.calendar.ui.fr.FrCalendarSheetNew;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.elrolia.basic.adapter.BasePagerAdapter;
import com.elrolia.basic.base.SmartNavigationActivity;
import com.elrolia.basic.bean.SmartNavigationBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.views.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 万年历（新）：两个页签，万年历（月/周/年可拉动的日历）和工具；"times" 带入要打开的日期。
 * The calendar widget and JumpUtils.toNewCalFesvalActivity open it.
 */
public class NewCalendarCalculatorActivity extends SmartNavigationActivity<CalendarModel> implements SetTopViewInterface {

    private NoScrollViewPager mViewPager;
    private CommonTabLayout mCommonTabLayout;
    private FrCalendarSheetNew mFrCalendar;
    private ICalendarTopView mICalendarTopView;
    /**
     * Menu entries are built on the first call and the same list is returned afterwards.
     */
    private List<SmartNavigationBean> objects;
    /**
     * Set before a jump back to today that should animate; the calendar fragment reads it.
     */
    public boolean canAnimate;

    @Override
    public List<SmartNavigationBean> getMenuList() {
        if (objects == null) {
            objects = new ArrayList<>();
            objects.add(new SmartNavigationBean("万年历设置", R.drawable.tool_smart_setting, SETTING));
            objects.add(new SmartNavigationBean("节日提醒", R.drawable.tool_smart_remind, REMIND));
        }
        return objects;
    }

    @Override
    public void menuClick(int code) {
        // Only the two menu codes open the settings screen; other codes are ignored.
        if (REMIND == code || SETTING == code) {
            CalendarSettingActivity.startAt(this, code);
        }
    }

    @Override
    protected View getUI() {
        return LayoutInflater.from(this).inflate(R.layout.activity_cal_fes, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cal_fes;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // EventBus rejects registering the same subscriber twice, so the check avoids that if
        // create runs on an already registered instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mViewPager = findViewById(R.id.cal_fes_content_vp);
        // With swiping off, pages change only through the tabs or calendarJumpToDate.
        mViewPager.setNoScroll(true);
        mCommonTabLayout = findViewById(R.id.title_selected);
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(tab("万年历", R.drawable.calendar_tab_calendar_selected, R.drawable.calendar_tab_calendar_unselected));
        tabEntities.add(tab("工具", R.drawable.calendar_tab_more_selected, R.drawable.calendar_tab_more_unselected));
        // Tab order matches the fragment order added below: index 0 is the calendar, 1 the tools.
        mCommonTabLayout.setTabData(tabEntities);

        // The header must exist before the calendar fragment asks for it.
        getTopView();
        mFrCalendar = new FrCalendarSheetNew();
        Bundle bundle = new Bundle();
        // Without a "times" extra, the calendar opens at the current time.
        bundle.putLong("times", getIntent().getLongExtra("times", System.currentTimeMillis()));
        mFrCalendar.setArguments(bundle);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mFrCalendar);
        fragments.add(new FrCalendarMore());
        mViewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), fragments));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The tab is updated before the header because setLeftImageViewVisibility reads
                // the current page from the tab layout.
                mCommonTabLayout.setCurrentTab(position);
                setLeftImageViewVisibility();
            }
        });
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moving the pager fires onPageSelected, which then updates the header.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Builds a fixed tab entry whose getters return the captured title and icons.
     */
    private static CustomTabEntity tab(String title, int selectedIcon, int unselectedIcon) {
        return new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return title;
            }

            @Override
            public int getTabSelectedIcon() {
                return selectedIcon;
            }

            @Override
            public int getTabUnselectedIcon() {
                return unselectedIcon;
            }
        };
    }

    /**
     * The calendar tab lets its fragment set the header; the tools tab shows the plain "工具" title.
     */
    public void setLeftImageViewVisibility() {
        if (getCurrentPosition() == 0) {
            mFrCalendar.setTopViewStatus();
        } else {
            // The tools header has a fixed 18sp title with no drawables that cannot be tapped, and
            // the back-to-today icon and subtitle are hidden; the calendar fragment's
            // setTopViewStatus sets them again when tab 0 returns.
            mICalendarTopView.getTitleView().setText("工具");
            mICalendarTopView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            mICalendarTopView.getTitleView().setEnabled(false);
            mICalendarTopView.getTitleView().setCompoundDrawables(null, null, null, null);
            mICalendarTopView.getLeftImageView().setVisibility(View.GONE);
            mICalendarTopView.getSubTitleView().setVisibility(View.GONE);
        }
    }

    public int getCurrentPosition() {
        return mCommonTabLayout.getCurrentTab();
    }

    @Override
    public int getCurrentActivityId() {
        return 8;
    }

    @Override
    public ICalendarTopView getTopView() {
        // Built once; each getter calls findViewById again, so it returns the view currently in
        // the layout.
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
        }
        return mICalendarTopView;
    }

    /**
     * 跳转至指定日期
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void calendarJumpToDate(RxEvent.CalendarJumpToDate jumpToDate) {
        // Tab and pager are both set, since setCurrentItem on the page already shown does not fire
        // onPageSelected.
        mCommonTabLayout.setCurrentTab(0);
        mViewPager.setCurrentItem(0);
        mFrCalendar.jumpSpecifiedDate(jumpToDate.specifiedDateMillis, true, true);
    }

    @Override
    protected void onDestroy() {
        // Unregistered so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
