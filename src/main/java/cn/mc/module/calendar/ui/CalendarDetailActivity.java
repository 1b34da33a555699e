/*
 * Shows one day per ViewPager page over the fixed range 1901-01-01 to 2049-12-31. A page index
 * becomes a day by adding that many days to FIRST_DAY, and positionOf turns a day back into a
 * clamped index. onCreate reads the day to open from the "calendarCurrent" extra, or uses today,
 * installs an adapter that builds a new DayDetailView per page, and jumps there without animation.
 * toDay scrolls back to today's page with animation.
 */
package cn.mc.module.calendar.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.custome.view.DayDetailView;

import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.utils.TimeUtils;

import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * 日历详情（黄历）：一页一天，左右滑动换日；"calendarCurrent" 带入要打开的日期，缺省为今天。
 * The calendar graph has no injector for this screen, so it is a plain BaseActivity.
 */
public class CalendarDetailActivity extends BaseActivity {

    /**
     * Page 0 is this day; the last page is 2049-12-31.
     */
    private static final DateTime FIRST_DAY = new DateTime(1901, 1, 1, 0, 0);
    /**
     * The +1 counts both end days, so the last index, PAGE_COUNT - 1, is 2049-12-31.
     */
    private static final int PAGE_COUNT = Days.daysBetween(FIRST_DAY, new DateTime(2049, 12, 31, 0, 0)).getDays() + 1;

    /**
     * Today at midnight; the day pages compare their date with it.
     */
    public DateTime toDayDateTime;

    private ViewPager mViewPager;

    public static void start(Context context, DateTime dateTime) {
        Intent intent = new Intent(context, CalendarDetailActivity.class);
        // DateTime goes into the intent as a Serializable; onCreate reads it back with
        // getSerializableExtra under the same key.
        intent.putExtra("calendarCurrent", dateTime);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_detail_activity);
        setTitle("黄历");
        // Truncated to midnight so positionOf and the day pages see whole days only.
        toDayDateTime = DateTime.now().withTimeAtStartOfDay();
        DateTime current = (DateTime) getIntent().getSerializableExtra("calendarCurrent");
        if (current == null) {
            current = toDayDateTime;
        }
        mViewPager = findViewById(R.id.calendar_detail_vp);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGE_COUNT;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page view itself is the key object returned by instantiateItem, so identity
                // is the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are built on demand and removed in destroyItem, so only the pages the
                // ViewPager keeps alive exist at once.
                DayDetailView dayDetailView = new DayDetailView(CalendarDetailActivity.this);
                container.addView(dayDetailView);
                // Position to date, e.g. position 2 gives 1901-01-03, passed as a year-month-day
                // string.
                dayDetailView.refreshData(TimeUtils.getDateYYYY_MM_DD(FIRST_DAY.plusDays(position).getMillis()));
                return dayDetailView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // false jumps straight to the page instead of scrolling there from page 0.
        mViewPager.setCurrentItem(positionOf(current), false);
    }

    private static int positionOf(DateTime dateTime) {
        // Example: 1901-01-03 gives 2; a date before 1901 gives a negative count and is clamped to
        // 0, one after 2049-12-31 to PAGE_COUNT - 1.
        int position = Days.daysBetween(FIRST_DAY, dateTime.withTimeAtStartOfDay()).getDays();
        return Math.max(0, Math.min(PAGE_COUNT - 1, position));
    }

    /**
     * Back to today's page (the "今" button of a day page).
     */
    public void toDay() {
        mViewPager.setCurrentItem(positionOf(toDayDateTime), true);
    }
}
