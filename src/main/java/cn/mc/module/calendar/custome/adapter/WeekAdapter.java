/*
 * Supplies week pages to a pager in the same way as the month adapter, but each step in page
 * position moves the base date by seven days. The WeekView for a position is created once, stored
 * in the shared cache, and added to the container each time the pager asks for it.
 */
package cn.mc.module.calendar.custome.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.mc.module.calendar.custome.view.WeekView;
import cn.mc.module.calendar.listener.OnClickWeekViewListener;

import com.elrolia.basic.utils.LogUtils;

import org.joda.time.DateTime;

public class WeekAdapter extends CalendarAdapter{

    private OnClickWeekViewListener mOnClickWeekViewListener;

    public WeekAdapter(Context context, int curr, int vT, DateTime dateTiem, OnClickWeekViewListener onClickWeekViewListener) {
        super(context, curr, vT, dateTiem);
        mOnClickWeekViewListener = onClickWeekViewListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        WeekView weekCalendarView = (WeekView) mCalendarViews.get(position);
        if (weekCalendarView == null) {
            int pageDis = position - mCurr;
            // For example, with mCurr 500, position 498 gives pageDis -2, which is a date fourteen
            // days before mDateTime.
            DateTime dateTime = mDateTime.plusDays(7 * pageDis);
            weekCalendarView = new WeekView(mContext, dateTime,mOnClickWeekViewListener);
            mCalendarViews.put(position,weekCalendarView);
            LogUtils.i("mCalendarViews>>>",mCalendarViews.size());
        }
        container.addView(mCalendarViews.get(position));
        return mCalendarViews.get(position);
    }
}
