/*
 * Date calculator screen: a SegmentTabLayout and a ViewPager show two pages, CalculateDaysFragment
 * for the days between two dates and EstimatedDateFragment for counting forward or back from a
 * date. Each control listens to the other, so tapping a tab turns the page and swiping a page
 * moves the tab highlight. The order of TITLES must match the order of the fragments. start opens
 * the screen from any Context.
 */
package cn.mc.module.calendar.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.model.CalendarModel;
import cn.mc.module.calendar.ui.fr.CalculateDaysFragment;
import cn.mc.module.calendar.ui.fr.EstimatedDateFragment;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.elrolia.basic.adapter.BasePagerAdapter;
import com.elrolia.basic.base.BaseAacActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期计算：两页，"计算日"算两日相隔，"预估日"从某日往前或往后推算。
 */
public class CalendarCalculatorActivity extends BaseAacActivity<CalendarModel> {

    /**
     * Entry i labels page i, so a new page needs its title added here in the same position.
     */
    private static final String[] TITLES = {"计算日", "预估日"};

    public static void start(Context context) {
        Intent intent = new Intent(context, CalendarCalculatorActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.calendar_calculator_activity;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setTitle("日期计算");
        SegmentTabLayout tabLayout = findViewById(R.id.calculator_tab);
        ViewPager viewPager = findViewById(R.id.calculator_vp);
        // New fragments are made on every create; their order in this list sets page positions 0
        // and 1.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CalculateDaysFragment());
        fragments.add(new EstimatedDateFragment());
        viewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), fragments));
        tabLayout.setTabData(TITLES);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab position is used directly as the page index, which holds only while tabs
                // and pages are in the same order.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the page changes by swiping rather than by
                // tapping a tab.
                tabLayout.setCurrentTab(position);
            }
        });
    }
}
