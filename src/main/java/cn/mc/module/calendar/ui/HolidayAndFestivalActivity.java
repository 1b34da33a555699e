/*
 * Hosts the festival and solar-term tabs: one HolidayAndFestivalFragment per title in the
 * calendar_festival_types array, bound to a ViewPager through a SlidingTabLayout and opened at the
 * tab index passed in the intent. Index 4 is never shown here; it forwards to HolidayListActivity
 * and closes this screen.
 */
package cn.mc.module.calendar.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.ui.fr.HolidayAndFestivalFragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.elrolia.basic.base.AppViewModel;
import com.elrolia.basic.base.BaseAacActivity;

import java.util.ArrayList;

/**
 * 节日 节气
 */
public class HolidayAndFestivalActivity extends BaseAacActivity<AppViewModel> {

    private int mPosition;
    private ArrayList<Fragment> mFragments;

    public static void start(Context context, int position) {
        Intent intent = new Intent(context, HolidayAndFestivalActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_holiday_festival;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setTitle("节日节气");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing extras or a missing key leave mPosition at 0, the first tab.
            mPosition = extras.getInt("position", 0);
        }
        SlidingTabLayout stlHolidayFestival = (SlidingTabLayout) findViewById(R.id.stl_holiday_festival);
        ViewPager vpHolidayFestival = (ViewPager) findViewById(R.id.vp_holiday_festival);
        String[] mTitles = getResources().getStringArray(R.array.calendar_festival_types);

        if (mFragments == null) {
            mFragments = new ArrayList<>();
        }
        // The null and empty checks build the fragments only once per instance; fragment i gets
        // index i, so tab i and page i line up with title i.
        if (mFragments.isEmpty()) {
            for (int i = 0; i < mTitles.length; i++) {
                mFragments.add(HolidayAndFestivalFragment.newInstance(i));
            }
        }

        // For position 4 the tabs are never bound, and finish() right after the start call removes
        // this activity so back returns past it.
        if (mPosition != 4) {
            stlHolidayFestival.setViewPager(vpHolidayFestival, mTitles, this, mFragments);
            stlHolidayFestival.setCurrentTab(mPosition);
            vpHolidayFestival.setCurrentItem(mPosition);
        } else {
            HolidayListActivity.start(this);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
