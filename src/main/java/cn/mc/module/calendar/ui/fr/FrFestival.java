/*
 * Shows festivals as tabbed pages, one FestivalFragment per entry of the calendar_festival_types
 * string array, and takes over a shared top bar while visible. initData builds the pages, binds
 * them to the pager and tab strip, and can open on a page given by the "position" argument.
 * setUserVisibleHint rewrites and disables the top bar's title and hides its left image, saving
 * that image's visibility so it can be restored when the fragment is hidden. setICalendarTopView
 * must be called before any visibility hint arrives, because the hint handler dereferences the top
 * view without a check.
 */
package cn.mc.module.calendar.ui.fr;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.iml.ICalendarTopView;
import cn.mc.module.calendar.model.FestivalViewModel;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.elrolia.basic.adapter.BasePagerAdapter;
import com.elrolia.basic.base.BaseAacFragment;
import com.elrolia.basic.views.FestivalSlidingTabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FrFestival extends BaseAacFragment<FestivalViewModel> {
    private ICalendarTopView mICalendarTopView;

    private FestivalSlidingTabLayout mTablayout;
    private ViewPager mViewpager;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Built once and kept across initData calls; page i is FestivalFragment.newInstance(i),
     * matching title i.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    private BasePagerAdapter mPagerAdapter;

    /**
     * Left image visibility saved on becoming visible. It starts at 0, which equals View.VISIBLE,
     * so a hide before any show makes the image visible.
     */
    private int mVisibility;


    @Override
    protected int getLayoutId() {
        return R.layout.festival_activity;
    }

    @Override
    protected void initData() {
        mTablayout = findViewById(R.id.tablayout);
        mViewpager = findViewById(R.id.viewpager);
        List<String> titles = new ArrayList<>();
        String[] festividalTypes = getResources().getStringArray(R.array.calendar_festival_types);
        Collections.addAll(titles, festividalTypes);
        // When the list already holds pages, they are reused instead of appended again, so a
        // repeated initData does not double the page count.
        if (mFragments.isEmpty()) {
            for (int i = 0; i < titles.size(); i++) {
                mFragments.add(FestivalFragment.newInstance(i));
            }
        }
        mPagerAdapter = new BasePagerAdapter(getChildFragmentManager(), mFragments, titles);
        mViewpager.setAdapter(mPagerAdapter);
        // ViewPager treats a limit below 1 as 1, so neighbouring pages are still kept alive.
        mViewpager.setOffscreenPageLimit(0);
        mTablayout.setViewPager(mViewpager, festividalTypes);
        // A non-zero "position" selects that tab and raises the offscreen limit to it. For
        // example, position 3 keeps up to three pages on each side, so pages 0 to 3 stay alive.
        if (getArguments() != null && getArguments().getInt("position") != 0) {
            mViewpager.setCurrentItem(getArguments().getInt("position"));
            mViewpager.setOffscreenPageLimit(getArguments().getInt("position"));
        }
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only the showing branch saves the left image state; the hiding branch just restores the
        // last saved value.
        if (isVisibleToUser) {
            mICalendarTopView.getTitleView().setText("更多");
            mICalendarTopView.getTitleView().setEnabled(false);
            mICalendarTopView.getTitleView().setCompoundDrawables(null, null, null, null);
            mVisibility = mICalendarTopView.getLeftImageView().getVisibility();
            mICalendarTopView.getLeftImageView().setVisibility(View.GONE);
        } else {
            mICalendarTopView.getLeftImageView().setVisibility(mVisibility);
        }
        // Called after the top bar changes so the base class sees the hint as the last step.
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void setICalendarTopView(ICalendarTopView iCalendarTopView) {
        mICalendarTopView = iCalendarTopView;
    }
}
