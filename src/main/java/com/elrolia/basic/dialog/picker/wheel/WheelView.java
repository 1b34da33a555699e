/*
 * Draws and scrolls a column of adapter labels without any child views. onDraw paints the items
 * around currentItem, shifted by scrollingOffset. Every movement, whether a drag, fling, animated
 * setCurrentItem or snap, goes through doScroll, which moves the offset and turns each whole item
 * height into a step of currentItem. The single Runnable animationStep drives the Scroller frame
 * by frame; when the motion ends, it either starts justify to snap onto the nearest item or
 * finishes the scroll. Scroll listeners hear one start and one end per motion, guarded by
 * isScrollingPerformed.
 */
package com.elrolia.basic.dialog.picker.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.elrolia.basic.dialog.picker.adapters.AbstractWheelTextAdapter;
import com.elrolia.basic.dialog.picker.adapters.WheelViewAdapter;
import com.elrolia.basic.dialog.picker.config.DefaultConfig;
import com.elrolia.basic.dialog.picker.config.PickerConfig;

import java.util.LinkedList;
import java.util.List;

/**
 * A scrolling wheel of texts. The item in the middle is the current one; dragging or flinging
 * moves it, and when the wheel comes to rest it snaps onto the nearest item and tells the
 * scrolling listeners. Every change of the current item goes to the changing listeners.
 */
public class WheelView extends View {

    /** Default count of visible items */
    private static final int DEF_VISIBLE_ITEMS = 5;
    /** Minimum delta for scrolling, in pixels */
    private static final int MIN_DELTA_FOR_SCROLLING = 1;
    /**
     * Length in milliseconds of an animated setCurrentItem and of the snap in justify.
     */
    private static final int SCROLLING_DURATION = 400;

    private WheelViewAdapter viewAdapter;
    /**
     * An adapter index, kept within 0..count−1 while the adapter has items and set to 0 when it
     * has none.
     */
    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    private boolean isCyclic = false;
    /**
     * Used for text size and colours only when the adapter carries no config of its own.
     */
    private PickerConfig mConfig;

    /**
     * Set from the view height in onSizeChanged and reset to 0 in onMeasure; while it is 0,
     * getItemHeight computes a fallback.
     */
    private int itemHeight = 0;
    /** Offset of the drawn items from their rest position, in pixels */
    private int scrollingOffset;
    /** True while the wheel is being dragged, flung or scrolled to an item. */
    public boolean isScrollingPerformed;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private GestureDetector gestureDetector;
    private Scroller scroller;
    /**
     * The Scroller Y already applied, so each animation step applies only the new difference.
     */
    private int lastScrollY;
    private float downY;
    /**
     * Set once a touch has travelled more than a quarter of an item height; a touch that never
     * moved counts as a click.
     */
    private boolean moved;

    private final List<OnWheelChangedListener> changingListeners = new LinkedList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<>();
    private final List<OnWheelClickedListener> clickingListeners = new LinkedList<>();

    /**
     * Any adapter data change clamps the current item and redraws.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateWheel();
        }

        @Override
        public void onInvalidated() {
            invalidateWheel();
        }
    };

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initData(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    public WheelView(Context context) {
        super(context);
        initData(context);
    }

    private void initData(Context context) {
        gestureDetector = new GestureDetector(context, gestureListener);
        // With long press enabled, GestureDetector stops reporting scrolls after a held press, so
        // a slow start to a drag would be lost.
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context, new DecelerateInterpolator());
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFE5E5E5);
        // Half a dp; at a density of 2.0 that is 1 px.
        linePaint.setStrokeWidth(dp(1) / 2f);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    // ----------------------------------------------------------------------------- settings

    public void setVisibleItems(int count) {
        // The count sets both the measured height and the number of rows drawn, hence the
        // relayout.
        visibleItems = count;
        requestLayout();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        // The observer moves with the adapter, so changes in the old adapter no longer redraw this
        // wheel.
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (this.viewAdapter != null) {
            this.viewAdapter.registerDataSetObserver(dataObserver);
        }
        // The redraw also clamps currentItem to the new count.
        invalidateWheel();
    }

    /**
     * Colours and text size of the items, when the adapter carries no config of its own.
     */
    public void setConfig(PickerConfig config) {
        mConfig = config;
        invalidate();
    }

    public boolean isCyclic() {
        return isCyclic;
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /**
     * Redraws the wheel after its items changed; the current item is kept inside the new count.
     */
    public void invalidateWheel(boolean clearCaches) {
        invalidateWheel();
    }

    private void invalidateWheel() {
        int count = getItemsCount();
        // For example, a current index of 30 with a new count of 28 becomes 27, and changing
        // listeners hear 30 → 27. An empty adapter resets to 0 without notifying anyone.
        if (count > 0 && currentItem >= count) {
            int old = currentItem;
            currentItem = count - 1;
            notifyChangingListeners(old, currentItem);
        } else if (count == 0) {
            currentItem = 0;
        }
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    // ----------------------------------------------------------------------------- listeners

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        // The listeners run in the order they were added and the list is iterated directly, so a
        // callback must not add or remove listeners of the same kind.
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    protected void notifyScrollingListenersAboutStart() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
    }

    protected void notifyScrollingListenersAboutEnd() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void removeClickingListener(OnWheelClickedListener listener) {
        clickingListeners.remove(listener);
    }

    protected void notifyClickListenersAboutClick(int item) {
        for (OnWheelClickedListener listener : clickingListeners) {
            listener.onItemClicked(this, item);
        }
    }

    // ----------------------------------------------------------------------------- current item

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Sets the current item. With animated the wheel scrolls there, and the scrolling listeners
     * hear about it as about a scroll by hand.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // An out-of-range index wraps when the wheel is cyclic: −1 with 10 items gives ((−1 % 10)
        // + 10) % 10 = 9. Otherwise the call is ignored.
        if (index < 0 || index >= count) {
            if (isCyclic) {
                index = ((index % count) + count) % count;
            } else {
                return;
            }
        }
        if (index == currentItem) {
            return;
        }
        if (animated) {
            int itemsToScroll = index - currentItem;
            if (isCyclic) {
                // On a cyclic wheel the way round the other side may be shorter. Going from 1 to 9
                // of 10 items directly is +8, while the wrapped way is 10 + 1 − 9 = 2, so the
                // wheel scrolls −2.
                int scroll = count + Math.min(index, currentItem) - Math.max(index, currentItem);
                if (scroll < Math.abs(itemsToScroll)) {
                    itemsToScroll = itemsToScroll < 0 ? scroll : -scroll;
                }
            }
            // currentItem is not changed here; doScroll changes it step by step as the animation
            // passes each item.
            scroll(itemsToScroll, SCROLLING_DURATION);
        } else {
            scrollingOffset = 0;
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
            invalidate();
        }
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Scrolls the wheel by itemsToScroll items over time milliseconds.
     */
    public void scroll(int itemsToScroll, int time) {
        // Moving forward scrolls the items up, hence the negative distance, and the pending offset
        // is subtracted so that the motion ends exactly at rest. For example, 2 items of 60 px
        // with an offset of 10 give −130.
        int distance = -itemsToScroll * getItemHeight() - scrollingOffset;
        scroller.forceFinished(true);
        lastScrollY = 0;
        // A new scroll is allowed to snap again when it ends.
        justifying = false;
        scroller.startScroll(0, 0, 0, distance, time);
        startScrolling();
        postOnAnimation(animationStep);
    }

    // ----------------------------------------------------------------------------- scrolling

    /**
     * Stops a running scroll at once and snaps onto the current item.
     */
    public void stopScrolling() {
        // Any partial offset is dropped instead of animating back to rest, and the end is reported
        // only if a scroll was running.
        scroller.forceFinished(true);
        removeCallbacks(animationStep);
        scrollingOffset = 0;
        justifying = false;
        finishScrolling();
    }

    private void startScrolling() {
        // A second start during a running motion, such as a fling after a drag, is reported only
        // once.
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            notifyScrollingListenersAboutStart();
        }
    }

    private void finishScrolling() {
        // The flag is cleared after the callbacks, so listeners still see isScrollingPerformed as
        // true.
        if (isScrollingPerformed) {
            notifyScrollingListenersAboutEnd();
            isScrollingPerformed = false;
        }
        invalidate();
    }

    /**
     * Moves the items by delta pixels (down is positive), changing the current item when it
     * passes an item's height.
     */
    private void doScroll(int delta) {
        scrollingOffset += delta;
        int itemHeight = getItemHeight();
        // count is the number of whole items the offset has passed, truncated toward zero. For
        // example, with a height of 60 and an offset of 100, count is 1 and the remainder 40 is
        // more than 30, so on a non-cyclic wheel two items are stepped and the offset becomes 100
        // − 120 = −20.
        int count = scrollingOffset / itemHeight;
        int pos = currentItem - count;
        int itemCount = getItemsCount();

        int fixPos = scrollingOffset % itemHeight;
        // A remainder of up to half an item height does not move the current item.
        if (Math.abs(fixPos) <= itemHeight / 2) {
            fixPos = 0;
        }
        if (isCyclic && itemCount > 0) {
            if (fixPos > 0) {
                pos--;
                count++;
            } else if (fixPos < 0) {
                pos++;
                count--;
            }
            while (pos < 0) {
                pos += itemCount;
            }
            pos %= itemCount;
        } else {
            // At either end the index stops at 0 or at the last item, and count is cut to the
            // steps actually taken, so the rest stays in the offset as overscroll.
            if (pos < 0) {
                count = currentItem;
                pos = 0;
            } else if (pos >= itemCount) {
                count = currentItem - itemCount + 1;
                pos = itemCount - 1;
            } else if (pos > 0 && fixPos > 0) {
                pos--;
                count++;
            } else if (pos < itemCount - 1 && fixPos < 0) {
                pos++;
                count--;
            }
        }

        int offset = scrollingOffset;
        if (pos != currentItem) {
            int old = currentItem;
            currentItem = pos;
            notifyChangingListeners(old, currentItem);
        }
        // The offset keeps only the part that was not turned into steps.
        scrollingOffset = offset - count * itemHeight;
        if (!isCyclic) {
            // Past either end the items may only be pulled by up to one item height.
            if (currentItem == 0 && scrollingOffset > itemHeight) {
                scrollingOffset = itemHeight;
            } else if (currentItem == itemCount - 1 && scrollingOffset < -itemHeight) {
                scrollingOffset = -itemHeight;
            }
        }
        invalidate();
    }

    /**
     * Snaps the items onto the current one after a drag or a fling.
     */
    private void justify() {
        // Animates the remaining offset back to 0 over SCROLLING_DURATION; an offset of 1 px or
        // less is simply reset.
        if (Math.abs(scrollingOffset) > MIN_DELTA_FOR_SCROLLING) {
            lastScrollY = 0;
            scroller.forceFinished(true);
            scroller.startScroll(0, 0, 0, -scrollingOffset, SCROLLING_DURATION);
            postOnAnimation(animationStep);
        } else {
            scrollingOffset = 0;
            finishScrolling();
        }
    }

    /**
     * Set while the snap animation runs, so the snap's own end does not start another snap.
     */
    private boolean justifying;

    private final Runnable animationStep = new Runnable() {
        @Override
        public void run() {
            // computeScrollOffset moves the Scroller to the current time, and doScroll then
            // receives currY − lastScrollY, the Scroller's movement for this frame.
            boolean more = scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            int delta = lastScrollY - currY;
            lastScrollY = currY;
            if (delta != 0) {
                doScroll(-delta);
            }
            // Stops a fling at the ends of a wheel that does not cycle.
            if (!isCyclic && Math.abs(currY - scroller.getFinalY()) < MIN_DELTA_FOR_SCROLLING) {
                scroller.forceFinished(true);
                more = false;
            }
            if (more && !scroller.isFinished()) {
                postOnAnimation(this);
            } else if (!justifying && scrollingOffset != 0) {
                justifying = true;
                justify();
            } else {
                justifying = false;
                scrollingOffset = 0;
                finishScrolling();
            }
        }
    };

    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // GestureDetector only goes on to report scrolls and flings when the down event is
            // accepted.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            startScrolling();
            // distanceY is the old Y minus the new Y, so the sign is flipped to make a downward
            // drag positive.
            doScroll((int) -distanceY);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            lastScrollY = 0;
            int maxY = 0x7FFFFFFF;
            int minY = -maxY;
            // The range is unbounded, so the fling runs until the Scroller slows to a stop; on a
            // non-cyclic wheel the ends are handled by the clamps in doScroll and the stop check
            // in animationStep.
            scroller.fling(0, lastScrollY, 0, (int) velocityY, 0, 0, minY, maxY);
            justifying = false;
            startScrolling();
            postOnAnimation(animationStep);
            return true;
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled wheel, or one without an adapter, still consumes touches but never scrolls.
        if (!isEnabled() || getViewAdapter() == null) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                moved = false;
                // A touch stops a running fling or snap mid-way. isScrollingPerformed stays set,
                // so the up check below then snaps and reports the end instead of a click.
                scroller.forceFinished(true);
                removeCallbacks(animationStep);
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the gesture once it has started
                    // here.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > getItemHeight() / 4f) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved && !isScrollingPerformed) {
                    int distance = (int) event.getY() - getHeight() / 2;
                    // Rounds the tap's distance from the centre to whole items. With 60 px items
                    // in a 200 px view, a tap at y = 160 gives a distance of 60, and (60 + 30) /
                    // 60 = 1, which is the item just below the current one.
                    int items = (distance + (distance > 0 ? getItemHeight() / 2 : -getItemHeight() / 2)) / getItemHeight();
                    int item = currentItem + items;
                    // A cyclic wheel passes the raw index, which can be negative or at least the
                    // count.
                    if (isCyclic || (item >= 0 && item < getItemsCount())) {
                        notifyClickListenersAboutClick(item);
                    }
                }
                break;
            default:
                break;
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // A drag that ends without a fling snaps here; after a fling the Scroller is still
        // running, so animationStep does the snap instead.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && scroller.isFinished() && isScrollingPerformed) {
            justifying = false;
            justify();
        }
        return true;
    }

    // ----------------------------------------------------------------------------- layout and drawing

    private int getItemHeight() {
        // Before the first size change this falls back to 2.4 times the text size, the same row
        // height that onMeasure requests.
        if (itemHeight > 0) {
            return itemHeight;
        }
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height > 0 && visibleItems > 0) {
            // At least 1 px, because doScroll divides by this value.
            return Math.max(1, height / visibleItems);
        }
        return (int) (getTextSize() * 2.4f);
    }

    private float getTextSize() {
        PickerConfig config = currentConfig();
        return sp(config != null ? config.mWheelTVSize : DefaultConfig.TV_SIZE);
    }

    private PickerConfig currentConfig() {
        // A config on the adapter takes precedence over the one given to setConfig.
        if (viewAdapter instanceof AbstractWheelTextAdapter && ((AbstractWheelTextAdapter) viewAdapter).getConfig() != null) {
            return ((AbstractWheelTextAdapter) viewAdapter).getConfig();
        }
        return mConfig;
    }

    private int itemColor(boolean selected) {
        PickerConfig config = currentConfig();
        if (config != null && config.mSelectorColorStateList != null) {
            // The selected item uses the colour for state_selected, and other items the colour for
            // an empty state, each falling back to the list's default colour.
            int[] state = selected ? new int[]{android.R.attr.state_selected} : new int[0];
            return config.mSelectorColorStateList.getColorForState(state, config.mSelectorColorStateList.getDefaultColor());
        }
        if (config != null) {
            return selected ? config.mWheelTVSelectorColor : config.mWheelTVNormalColor;
        }
        return selected ? DefaultConfig.TV_SELECTOR_COLOR : DefaultConfig.TV_NORMAL_COLOR;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        textPaint.setTextSize(getTextSize());
        // Cleared so that getItemHeight falls back until onSizeChanged sets the real height.
        itemHeight = 0;
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // Unless the height is exact, the wheel asks for visibleItems rows of 2.4 times the
            // text size plus padding; for example, 40 px text and 5 items with no padding give 96
            // × 5 = 480.
            height = (int) (getTextSize() * 2.4f) * visibleItems + getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            float maxText = 0;
            int count = getItemsCount();
            // Only the first 200 labels are measured; the width is the widest of them plus 20 dp
            // and the padding.
            for (int i = 0; i < count && i < 200; i++) {
                CharSequence text = viewAdapter.getItemLabel(i);
                if (!TextUtils.isEmpty(text)) {
                    maxText = Math.max(maxText, textPaint.measureText(text.toString()));
                }
            }
            width = (int) (maxText + dp(20)) + getPaddingLeft() + getPaddingRight();
            width = Math.max(width, getSuggestedMinimumWidth());
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        itemHeight = 0;
        int height = h - getPaddingTop() - getPaddingBottom();
        if (height > 0 && visibleItems > 0) {
            // For example, a content height of 300 px with 5 visible items gives 60 px rows.
            itemHeight = Math.max(1, height / visibleItems);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        int itemHeight = getItemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;

        // the lines above and below the current item
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (count == 0) {
            return;
        }

        float baseSize = getTextSize();
        // One extra row is drawn beyond each edge so that items scrolling in are already painted;
        // with 5 visible items, i runs from −3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (isCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            CharSequence text = viewAdapter.getItemLabel(index);
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            float itemCenter = centerY + i * itemHeight + scrollingOffset;
            // The distance is counted in items, and anything under half an item from the centre is
            // drawn as selected.
            float distance = Math.abs(itemCenter - centerY) / itemHeight;
            boolean selected = distance < 0.5f;
            textPaint.setColor(itemColor(selected));
            // items shrink and fade a little the farther they are from the middle
            textPaint.setTextSize(baseSize * Math.max(0.7f, 1f - distance * 0.08f));
            // One item away, the size is 0.92 times and the alpha 0.75 × 255 = 191. The size stops
            // shrinking at 0.7 beyond 3.75 items, and the alpha stops at 0.3 beyond 2.8 items.
            textPaint.setAlpha((int) (255 * Math.max(0.3f, 1f - distance * 0.25f)));
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Shifts the baseline so that the text's ascent-to-descent box is centred on
            // itemCenter.
            float baseline = itemCenter - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(text.toString(), centerX, baseline, textPaint);
        }
    }
}
