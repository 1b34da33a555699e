/*
 * Supplies month pages to a pager. Each page position maps to a month offset from the adapter's
 * base date. The MonthView for a position is built once, cached by position, and added to the
 * container on every later request. Each page reports clicks through the listener passed to the
 * constructor.
 */
package cn.mc.module.calendar.custome.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.mc.module.calendar.custome.view.MonthView;
import cn.mc.module.calendar.listener.OnClickMonthViewListener;

import com.elrolia.basic.utils.LogUtils;

import org.joda.time.DateTime;

public class MonthAdapter extends CalendarAdapter {
    private OnClickMonthViewListener mOnClickMonthViewListener;

    public MonthAdapter(Context context, int curr, int vT, DateTime dateTiem, OnClickMonthViewListener onClickMonthViewListener) {
        super(context, curr, vT, dateTiem);
        mOnClickMonthViewListener = onClickMonthViewListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MonthView weekCalendarView = (MonthView) mCalendarViews.get(position);
        if (weekCalendarView == null) {
            // The offset is relative to page mCurr. For example, with mCurr 500, position 502
            // shows mDateTime plus two months and position 499 shows one month back.
            int pageDis = position - mCurr;
            DateTime dateTime = mDateTime.plusMonths(pageDis);
            weekCalendarView = new MonthView(mContext, dateTime, mOnClickMonthViewListener);
            mCalendarViews.put(position, weekCalendarView);

            LogUtils.i("mCalendarViews>>>",mCalendarViews.size());
        }
        container.addView(weekCalendarView);
        return weekCalendarView;
    }
}
