package cn.mc.module.calendar.custome.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import org.joda.time.DateTime;

/**
 * Base of the month and week pager adapters: mCount pages, page mCurr showing mDateTime; the
 * subclass builds a page's view and caches it in mCalendarViews by position.
 */
public abstract class CalendarAdapter extends PagerAdapter {

    protected Context mContext;
    protected int mCurr;
    protected int mCount;
    protected DateTime mDateTime;
    /**
     * Pages cached by position. destroyItem only detaches a view, so it stays in this cache.
     */
    protected SparseArray<View> mCalendarViews = new SparseArray<>();

    /**
     * @param curr  the position of the page showing dateTime
     * @param count the number of pages
     */
    public CalendarAdapter(Context context, int curr, int count, DateTime dateTime) {
        mContext = context;
        mCurr = curr;
        mCount = count;
        mDateTime = dateTime;
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem must return the page View itself for this identity check to match.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page from the container but leaves it in mCalendarViews.
        container.removeView((View) object);
    }
}
