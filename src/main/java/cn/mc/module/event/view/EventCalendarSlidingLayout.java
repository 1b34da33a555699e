/*
 * Displays a sliding list of calendar pages and hands each page a view holder taken from a fixed
 * pool. The event type, first day, birthday flag, current time and change-status flag are stored
 * on this layout first, then copied into a holder each time the parent asks for one. isScrollToTop
 * reports whether the first visible page's list is at its top, or whether its loading view has
 * status 1.
 */
package cn.mc.module.event.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import cn.mc.module.event.R;
import cn.mc.module.event.ui.EventSlidingItemViewHolder;

import com.elrolia.basic.custome.CalendarSlidingLayout;
import com.elrolia.basic.utils.RecycleViewUtil;
import com.elrolia.basic.views.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class EventCalendarSlidingLayout<T> extends CalendarSlidingLayout<T> {

    private int mType;
    private int mFirstDay;
    private boolean isBirthday;
    private long timeInMillis;
    /**
     * Holders are created once in the constructor and reused; there are no others.
     */
    private List<EventSlidingItemViewHolder> accountListItemMonthViewHolderList = new ArrayList<>();
    /**
     * Read on every getViewHolder call and copied into the holder, so a change reaches a page only
     * when its holder is fetched again.
     */
    public boolean isChangeStatus;
    /**
     * Divisor that maps a page position onto a pool index; only indices 0 to 9 come out of it.
     */
    private int remPosition = 10;

    public EventCalendarSlidingLayout(@NonNull Context context) {
        this(context, null);
    }

    /**
     * This constructor fills the pool; the one-argument constructor goes through it too.
     */
    public EventCalendarSlidingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        accountListItemMonthViewHolderList.add(new EventSlidingItemViewHolder());
        accountListItemMonthViewHolderList.add(new EventSlidingItemViewHolder());
        accountListItemMonthViewHolderList.add(new EventSlidingItemViewHolder());
        accountListItemMonthViewHolderList.add(new EventSlidingItemViewHolder());
        accountListItemMonthViewHolderList.add(new EventSlidingItemViewHolder());
        accountListItemMonthViewHolderList.add(new EventSlidingItemViewHolder());
        accountListItemMonthViewHolderList.add(new EventSlidingItemViewHolder());
        accountListItemMonthViewHolderList.add(new EventSlidingItemViewHolder());
        accountListItemMonthViewHolderList.add(new EventSlidingItemViewHolder());
        accountListItemMonthViewHolderList.add(new EventSlidingItemViewHolder());
        accountListItemMonthViewHolderList.add(new EventSlidingItemViewHolder());
    }

    @Override
    public SlidingItemViewHolder getViewHolder(int position) {
        // Positions that differ by 10 share a holder; for example, positions 3, 13 and 23 all use
        // index 3. A negative position would give a negative index.
        EventSlidingItemViewHolder eventSlidingItemViewHolder = accountListItemMonthViewHolderList.get(position % remPosition);
        // Each fetch overwrites the shared holder's settings with the layout's current values, so
        // whichever page asked last decides what the holder holds.
        eventSlidingItemViewHolder.setType(mType, mFirstDay, isBirthday);
        eventSlidingItemViewHolder.setCurrentCalendar(timeInMillis);
        eventSlidingItemViewHolder.isChangeStatus = isChangeStatus;
        return eventSlidingItemViewHolder;
    }


    @Override
    public boolean isScrollToTop() {
        // Uses the page view at the first visible position; this requires at least one page to be
        // laid out, or view is null.
        View view = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstVisibleItemPosition());
        boolean visTop = RecycleViewUtil.isVisTop(view.findViewById(R.id.rv_event));
        LoadingLayout loadingLayout = view.findViewById(R.id.loading);
        // True when the page's event list cannot scroll further up, or when its loading layout
        // reports status 1.
        return visTop || loadingLayout.getStatus() == 1;
    }

    /**
     * Only stores the values; they reach the holders on the next getViewHolder call.
     */
    public void setData(int type, int mFirstDay, boolean isBirthday) {
        this.mType = type;
        this.mFirstDay = mFirstDay;
        this.isBirthday = isBirthday;
    }

    /**
     * Like setData, this takes effect when a holder is fetched next.
     */
    public void setCurrentCalendar(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }
}
