/*
 * Shows the birthday and anniversary lists as two EventListChildernFragment pages in a child
 * ViewPager, the first given type 1 and the second type 2. initData binds the pager and its
 * listener before loadDate attaches the adapter. Page changes run both ways with the host
 * activity: updateViewPager moves the pager when the host's segmented tab is picked, and
 * onPageSelected closes any open filter popup and reports the new page back through
 * isCurrentTabInterface.
 */
package cn.mc.module.event.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.mc.module.event.R;
import cn.mc.module.event.viewmodel.EventListViewModel;

import com.elrolia.basic.adapter.BasePagerAdapter;
import com.elrolia.basic.base.BaseAacFragment;
import com.elrolia.basic.data.PublicRequestApi;
import com.elrolia.basic.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description: 列表类型页面，如日程列表
 */
public class BirthdayRemindFragment extends BaseAacFragment<EventListViewModel> {

    private ViewPager viewPager;
    private BasePagerAdapter basePagerAdapter;
    /**
     * Holds only EventListChildernFragment instances, added in loadDate.
     */
    private List<Fragment> eventFragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_birthday_remind;
    }

    @Override
    protected void initData() {
        initUI();
        loadDate();
    }

    private void initUI() {
        PublicRequestApi.reportrRecently(22);
        viewPager = findViewById(R.id.view_pager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //隐藏其它pop筛选框
                for (Fragment fragment : eventFragmentList) {
                    // Every entry comes from loadDate, so the cast holds; popups are closed on
                    // both pages, not only the one left.
                    EventListChildernFragment eventFragment = (EventListChildernFragment) fragment;
                    if (eventFragment.eventPopupwin != null && eventFragment.eventPopupwin.isShowing()) {
                        eventFragment.eventPopupwin.dismiss();
                    }
                }
                ((isCurrentTabInterface) getActivity()).getCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void loadDate() {

        eventFragmentList.add(new EventListChildernFragment());
        eventFragmentList.add(new EventListChildernFragment());

        for (Fragment fragment : eventFragmentList) {
            Bundle bundle = new Bundle();
            // The two entries are distinct objects, so indexOf gives each its own position: index
            // 0 gets type 1, index 1 gets type 2.
            if (eventFragmentList.indexOf(fragment) == 0) {
                bundle.putInt("type", 1);
            } else if (eventFragmentList.indexOf(fragment) == 1) {
                bundle.putInt("type", 2);
            }
            bundle.putBoolean("isFull", false);
            fragment.setArguments(bundle);
        }
        // Page titles come from the event_list_birthday string array, in resource order.
        List<String> titleList = Arrays.asList(Utils.getContext().getResources().getStringArray(R.array.event_list_birthday));
        basePagerAdapter = new BasePagerAdapter(getChildFragmentManager(), eventFragmentList, titleList);
        viewPager.setAdapter(basePagerAdapter);
        // With two pages, a limit of 1 keeps the other page alive while one is shown.
        viewPager.setOffscreenPageLimit(1);
    }

    @Override
    protected void lazyLoadData() {

    }

    /**
     * Called by the host when its list tab is chosen; the page change fires onPageSelected, which
     * echoes the position back to the host.
     */
    public void updateViewPager(int index) {
        viewPager.setCurrentItem(index);
    }


    /**
     * Implemented by the host activity to receive the selected page index.
     */
    public interface isCurrentTabInterface {
        void getCurrentTab(int position);
    }

}
