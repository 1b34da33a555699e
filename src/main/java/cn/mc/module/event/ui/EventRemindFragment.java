/*
 * Wraps a single EventRemindListFragment in an inner pager and exposes updateEventList, which the
 * activity calls whenever its reminder tab is selected. initData builds the pager and gives each
 * child a "type" argument before attaching the adapter. The list fragment is created together with
 * this fragment, so updateEventList can forward refreshNotifiEvent to it at any time.
 */
package cn.mc.module.event.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.mc.module.event.R;
import cn.mc.module.event.viewmodel.EventListViewModel;

import com.elrolia.basic.adapter.BasePagerAdapter;
import com.elrolia.basic.base.BaseAacFragment;
import com.elrolia.basic.views.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class EventRemindFragment extends BaseAacFragment<EventListViewModel> {
    private List<Fragment> mFragmentList = new ArrayList<>();
    private BasePagerAdapter pagerAdapter;
    private NoScrollViewPager viewPager;
    private EventRemindListFragment eventListFragment = new EventRemindListFragment();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event_remind;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initData() {
        initUI();
    }
    private void initUI(){
        viewPager=findViewById(R.id.view_pager);
        mFragmentList.add(eventListFragment);
        pagerAdapter=new BasePagerAdapter(getChildFragmentManager(), mFragmentList);
        for (Fragment fragment : mFragmentList) {
            Bundle bundle = new Bundle();
            int type=5;
            // The child at index 0 gets type 0 and any later page would get 5; with the single
            // list fragment, the loop runs once and writes type 0.
            if(mFragmentList.indexOf(fragment)==0) {
                type = 0;
            }
            bundle.putInt("type",type);
            fragment.setArguments(bundle);
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.setNoScroll(false);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(0);
    }
    public void updateEventList(){
        if(eventListFragment!=null)
        {
            eventListFragment.refreshNotifiEvent();
        }
    }
}
