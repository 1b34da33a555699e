/*
 * Shows a horizontal, snapping list of consecutive days around a chosen date. Each page is drawn
 * by a caller-supplied SlidingItemViewHolder, and a newly selected page is reported through
 * SlidingListener. setSlidingItemView must run before setCalendarLayoutData, which refills the
 * shared mDateTimes list that the adapter wraps. That list is clamped to the optional min/max
 * dates and skips days at or before a fixed cutoff. Scroll state from PageChangeListenerHelper
 * sets isScroll, which convert uses to tag item views, and a refresh is posted once scrolling goes
 * idle.
 */
package com.elrolia.basic.custome;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.R;
import com.elrolia.basic.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;

/**
 * 日期批量滑动
 */
public class CalendarSlidingLayout<T> extends LinearLayout {


    /**
     * These are the days before and after the centre date for the default preload. The loop end is
     * exclusive, so the +1 still includes the 61st day after: the centre date minus 61 through
     * plus 61 gives 123 pages.
     */
    private static final int[] DATE_RANGE = {61, 61 + 1};
    /**
     * 用于存储日期对象的集合
     */
    public List<DateTime> mDateTimes = null;
    public SlidingListener mSlidingListener;
    public LinearLayoutManager linearLayoutManager;
    public BaseQuickAdapter<DateTime, BaseViewHolder> mAdapter;
    public RecyclerView mRecyclerView;
    /**
     * A value of -1 means no page is known yet. It is set by onPageSelected (only when a listener
     * exists), by setCalendarLayoutData and by the delayed post in setSlidingItemView.
     */
    public int currentPosition = -1;
    /**
     * Holds the latest horizontal delta from onScrolled, which is handed to onDateSelected with
     * the selected date.
     */
    public int currentDistance = 0;
    boolean timelyUpdate = false;
    private DateTime mMaxDateTime;
    private DateTime mMinDateTime;
    private boolean slidingEnabled = true;
    private SlidingItemViewHolder<T> mSlidingItemViewHolder;
    private PageChangeListenerHelper pageChangeListenerHelper;
    /**
     * This is true while the list is not idle. convert reads it to tag freshly bound item views.
     */
    private boolean isScroll;
    /**
     * Holds the time of the previous idle state. It is used to skip refreshes when idle states
     * come in close succession.
     */
    private long lastRefreshTime;
    private static final int PRE_LOADING_DAYS = 61;
    /**
     * 预加载的天数
     */
    private int mPreLoadingDays = PRE_LOADING_DAYS;

    /**
     * This constructor runs init() as well. Views inflated from XML use the two-argument one.
     */
    public CalendarSlidingLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CalendarSlidingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public int getPreLoadingDays() {
        return mPreLoadingDays;
    }

    public void setPreLoadingDays(int preLoadingDays) {
        mPreLoadingDays = preLoadingDays;
    }

    public boolean isSlidingEnabled() {
        return slidingEnabled;
    }

    public void setSlidingEnabled(boolean slidingEnabled) {
        this.slidingEnabled = slidingEnabled;
    }

    public DateTime getMaxDateTime() {
        return mMaxDateTime;
    }

    /**
     * A null argument is ignored and the previous bound is kept. The value is truncated to the
     * start of the day so that daysBetween counts whole days against it.
     */
    public void setMaxDateTime(DateTime maxDateTime) {
        if (maxDateTime == null) return;
        mMaxDateTime = maxDateTime.withTimeAtStartOfDay();
    }

    public DateTime getMinDateTime() {
        return mMinDateTime;
    }

    public void setMinDateTime(DateTime minDateTime) {
        if (minDateTime == null) return;
        mMinDateTime = minDateTime.withTimeAtStartOfDay();
    }

    /**
     * Inflates calendar_details_rv and gives it a horizontal manager with a PagerSnapHelper. The
     * helper is passed to PageChangeListenerHelper, which reports snapped page changes back to the
     * callbacks below.
     */
    private void init(Context context) {
        mDateTimes = new ArrayList<>();
        LayoutInflater.from(context).inflate(R.layout.calendar_sliding_layout, this, true);
        mRecyclerView = findViewById(R.id.calendar_details_rv);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        PagerSnapHelper pageSnapHelper = new PagerSnapHelper();
        pageSnapHelper.attachToRecyclerView(mRecyclerView);
        pageChangeListenerHelper = new PageChangeListenerHelper(pageSnapHelper, new PageChangeListenerHelper.OnPageChangeListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // On idle, a refresh is posted 150 ms later only if more than 100 ms passed since
                // the previous idle. lastRefreshTime is updated on every idle anyway. For example,
                // with idles at 0, 80 and 170 ms, only the first refreshes, because each later one
                // is within 100 ms of the one before.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScroll = false;
                    long now = System.currentTimeMillis();
                    if (now - lastRefreshTime > 100) {
                        mRecyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The refresh needs an adapter and a holder whose getTag is
                                // non-null. Rebinding after isScroll is false clears the "none"
                                // tag set on views bound during scrolling.
                                if(mAdapter != null && mSlidingItemViewHolder.getTag()!=null){
                                    LogUtils.e("onScrollStateChanged  ...");
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }, 150);
                    }
                    lastRefreshTime = now;
                } else {
                    isScroll = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                currentDistance = dx;
            }

            @Override
            public void onPageSelected(int newPosition) {
                LogUtils.e("onPageSelected  **" + currentPosition + "," + newPosition);
                if (mSlidingListener != null) {
                    LogUtils.e("onPageSelected  ..." + currentPosition + "," + newPosition);
                    // The listener fires only when the snapped position differs from
                    // currentPosition, so re-snapping to the same page is silent.
                    if (currentPosition != newPosition) {
                        LogUtils.e("onPageSelected  ..." + mDateTimes.get(newPosition).toString());
                        mSlidingListener.onDateSelected(mDateTimes.get(newPosition), currentDistance);
                    }
                    currentPosition = newPosition;
                }
            }
        });

        mRecyclerView.addOnScrollListener(pageChangeListenerHelper);
    }

    /**
     * Builds the adapter over the same mDateTimes instance, so later changes made by
     * setCalendarLayoutData appear after a notify. convert tags a view "none" when bound
     * mid-scroll and null otherwise, then delegates to the stored holder. 150 ms after layout,
     * currentPosition is taken from the first visible item.
     */
    public void setSlidingItemView(@LayoutRes final int recycleViewItemResId, final T dataSource, final SlidingItemViewHolder<T> slidingItemViewHolder) {
        mAdapter = new BaseQuickAdapter<DateTime, BaseViewHolder>(recycleViewItemResId, mDateTimes) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, DateTime item) {
                if (isScroll) {
                    LogUtils.e("setSlidingItemView : " + item.toString());
                    LogUtils.e(item.toString("yyyy-MM-dd"));
                    helper.itemView.setTag("none");
                } else {
                    helper.itemView.setTag(null);
                }
                mSlidingItemViewHolder = slidingItemViewHolder;
                getViewHolder(helper.getAdapterPosition()).convert(CalendarSlidingLayout.this, helper, item, dataSource);
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                currentPosition = linearLayoutManager.findFirstVisibleItemPosition();
            }
        }, 150);
    }

    /**
     * 获取当前可以显示的事件列表的RecycleView
     */
    public RecyclerView getCurrentRecyclerView() {
        // The result is null when currentPosition is -1 or that page is not laid out. The item
        // layout is expected to contain rv_event.
        View view = linearLayoutManager.findViewByPosition(currentPosition);
        RecyclerView recyclerView = null;
        if (view != null) {
            recyclerView = view.findViewById(R.id.rv_event);
        }
        return recyclerView;
    }

    /**
     * 获取  事件列表，ViewHolder
     */
    @SuppressWarnings("unchecked")
    public SlidingItemViewHolder getViewHolder(int position) {
        return mSlidingItemViewHolder;
    }

    public SlidingItemViewHolder<T> getSlidingItemViewHolder() {
        return mSlidingItemViewHolder;
    }

    public void setSlidingItemViewHolder(SlidingItemViewHolder<T> slidingItemViewHolder) {
        mSlidingItemViewHolder = slidingItemViewHolder;
    }

    /**
     * Does nothing until an adapter exists. When the min or max bound is missing, a fixed fallback
     * date is used. old and delay2 are the day distances from the date to the min and max. With
     * default preload and a min bound 20 days before, old is 20, which is at most 61, so start
     * becomes the date minus 20. With a max 10 days after, end becomes max plus one day, so max is
     * the last page.
     */
    public void setCalendarLayoutData(final DateTime calendarDateTime) {
        if (mAdapter == null) {
            LogUtils.e("请先设置ItemView");
            return;
        }
        mDateTimes.clear();
        if (slidingEnabled) {
            DateTime maxDateTime = this.mMaxDateTime;
            if (maxDateTime == null) {
                maxDateTime = new DateTime(2049, 12, 31, 0, 0);
            }
            int deley = Days.daysBetween(calendarDateTime.withTimeAtStartOfDay(), maxDateTime).getDays();
            int delay2 = Math.abs(deley);
            DateTime maxTime = maxDateTime;
            DateTime minDateTime = this.mMinDateTime;
            if (minDateTime == null) {
                minDateTime = new DateTime(1900, 1, 1, 0, 0);
            }
            deley = Days.daysBetween(calendarDateTime.withTimeAtStartOfDay(), minDateTime).getDays();
            int old = Math.abs(deley);
            DateTime start;
            DateTime end;
            // A value of 61, zero or a negative one uses DATE_RANGE. Any other value uses the same
            // shape with mPreLoadingDays before and that plus one after.
            if (mPreLoadingDays == 61 || mPreLoadingDays <= 0) {
                start = calendarDateTime.minusDays(DATE_RANGE[0]);
                end = calendarDateTime.plusDays(DATE_RANGE[1]);
                if (old <= 61) {
                    start = calendarDateTime.minusDays(old);
                }
                if (delay2 <= 61) {
                    end = maxTime.plusDays(1);
                }
            } else {
                start = calendarDateTime.minusDays(mPreLoadingDays);
                end = calendarDateTime.plusDays(mPreLoadingDays + 1);
                if (old <= mPreLoadingDays) {
                    start = calendarDateTime.minusDays(old);
                }
                if (delay2 <= mPreLoadingDays) {
                    end = maxTime.plusDays(1);
                }
            }
            // index counts only added days, so nowIndex is the list position of the centre date
            // even when early days are skipped.
            int index = 0;
            int nowIndex = -1;
            while (start.isBefore(end)) {
                DateTime dataTime = DateTime.parse("1899/12/31", DateTimeFormat.forPattern("yyyy/M/d"));
                // 1899/12/31 及之前的日期不加入列表
                boolean unImport = dataTime.toDate().getTime() >= start.toDate().getTime();
                if (!unImport) {
                    mDateTimes.add(start);
                    // Compares calendar fields rather than instants, so time of day and zone
                    // offset do not affect the match.
                    if (start.getYear() == calendarDateTime.getYear()
                            && start.getMonthOfYear() == calendarDateTime.getMonthOfYear()
                            && start.getDayOfMonth() == calendarDateTime.getDayOfMonth()) {
                        nowIndex = index;
                    }
                    index++;
                }
                start = start.plusDays(1);
            }
            mAdapter.notifyDataSetChanged();
            if (nowIndex != -1) {
                mRecyclerView.scrollToPosition(nowIndex);
                //将第一次自动选择的时间放在pageChangeListenerHelper中的oldPosition字段中
                pageChangeListenerHelper.setOldPosition(nowIndex);
                // With currentPosition equal to nowIndex, the snap to this page does not trigger
                // onDateSelected.
                currentPosition = nowIndex;
            }
        } else {
            // When sliding is disabled, the list holds just the given date, and the bounds and
            // preload size are ignored.
            mDateTimes.add(calendarDateTime);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setSlidingListener(SlidingListener slidingListener) {
        this.mSlidingListener = slidingListener;
    }

    public SlidingListener getSlidingListener() {
        return this.mSlidingListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAdapter = null;
        mDateTimes.clear();
        mDateTimes = null;
        mMaxDateTime = null;
        mMinDateTime = null;
        mSlidingListener = null;
        if (mSlidingItemViewHolder != null) {
            mSlidingItemViewHolder.onDetachedFromWindow();
        }
    }

    /**
     * convert binds one day's page with the caller's data source. A non-null getTag lets the idle
     * refresh run.
     */
    public interface SlidingItemViewHolder<T> {
        void convert(CalendarSlidingLayout<T> slidingLayout, @NonNull BaseViewHolder helper, DateTime item, @NonNull T dataSource);

        void onDetachedFromWindow();

        Object getTag();
    }

    /**
     * Receives the newly snapped date and the last horizontal scroll delta.
     */
    public interface SlidingListener {
        void onDateSelected(DateTime selectDateTime, int currentDis);
    }

    public void update() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void timelyUpdate(boolean status) {
        timelyUpdate = status;
    }
    /**
     * Reads the live scroll state instead of the isScroll field, which only changes in scroll
     * callbacks.
     */
    public boolean isScroll() {
        return mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE ? false : true;
    }
    /**
     * Returns false in every case.
     */
    public boolean isScrollToTop() {
        return false;
    }

    public RecyclerView getSlidinglayoutRecycleView() {
        return mRecyclerView;
    }
}
