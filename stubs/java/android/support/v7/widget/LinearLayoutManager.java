// Stand-in for the support library's LinearLayoutManager: lays items out in a vertical or horizontal line (or in rows of spans for GridLayoutManager) from a scroll anchor.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    public static final int INVALID_OFFSET = Integer.MIN_VALUE;

    int mOrientation;
    private boolean mReverseLayout;
    private boolean mStackFromEnd;
    private boolean mSmoothScrollbarEnabled = true;

    // first laid-out line and the offset of its leading edge from the padded start
    int mAnchorPosition;
    int mAnchorOffset;
    private boolean mLaidOut;
    int mPendingScrollPosition = RecyclerView.NO_POSITION;
    int mPendingScrollOffset = INVALID_OFFSET;
    private int mClampAdjust;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
        setReverseLayout(reverseLayout);
    }

    /**
     * Always vertical and not reversed here. The library reads orientation, reverseLayout and
     * stackFromEnd from the layout attributes.
     */
    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, VERTICAL, false);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        if (orientation != mOrientation) {
            mOrientation = orientation;
            requestLayout();
        }
    }

    public int getOrientation() {
        return mOrientation;
    }

    /**
     * The flag is only stored. The layout code never reads it, so items keep the same order either
     * way, and no relayout is requested. The library reverses the item order.
     */
    public void setReverseLayout(boolean reverseLayout) {
        mReverseLayout = reverseLayout;
    }

    public boolean getReverseLayout() {
        return mReverseLayout;
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        mStackFromEnd = stackFromEnd;
        requestLayout();
    }

    public boolean getStackFromEnd() {
        return mStackFromEnd;
    }

    /**
     * Only stored; nothing in layout or scrolling reads it. The library uses it when it computes
     * scrollbar offset and extent.
     */
    public void setSmoothScrollbarEnabled(boolean enabled) {
        mSmoothScrollbarEnabled = enabled;
    }

    public boolean isSmoothScrollbarEnabled() {
        return mSmoothScrollbarEnabled;
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    // ---------------------------------------------------------------- spans (one for a plain list)

    int getSpanCountForLayout() {
        return 1;
    }

    int getSpanSizeForLayout(int position) {
        return 1;
    }

    int nextLineStart(int position, int itemCount) {
        int spanCount = getSpanCountForLayout();
        if (spanCount <= 1) {
            return position + 1;
        }
        int used = 0;
        int p = position;
        while (p < itemCount) {
            int size = Math.min(Math.max(1, getSpanSizeForLayout(p)), spanCount);
            if (used > 0 && used + size > spanCount) {
                break;
            }
            used += size;
            p++;
        }
        return Math.max(p, position + 1);
    }

    int lineStartOf(int position, int itemCount) {
        if (getSpanCountForLayout() <= 1) {
            return position;
        }
        int start = 0;
        while (start < itemCount) {
            int next = nextLineStart(start, itemCount);
            if (next > position) {
                return start;
            }
            start = next;
        }
        return start;
    }

    // ---------------------------------------------------------------- geometry helpers

    private int startEdge() {
        return mOrientation == VERTICAL ? getPaddingTop() : getPaddingLeft();
    }

    private int endEdge() {
        return mOrientation == VERTICAL ? getHeight() - getPaddingBottom() : getWidth() - getPaddingRight();
    }

    private int decoratedStart(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return mOrientation == VERTICAL ? getDecoratedTop(child) - lp.topMargin : getDecoratedLeft(child) - lp.leftMargin;
    }

    private int decoratedEnd(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return mOrientation == VERTICAL ? getDecoratedBottom(child) + lp.bottomMargin : getDecoratedRight(child) + lp.rightMargin;
    }

    /** The views of one line, measured. */
    private final class Line {
        final List<View> views = new ArrayList<>();
        final List<Integer> spanStarts = new ArrayList<>();
        final List<Integer> spanSizes = new ArrayList<>();
        int end;
        int size;
    }

    private Line measureLine(RecyclerView.Recycler recycler, int start, int itemCount) {
        Line line = new Line();
        line.end = nextLineStart(start, itemCount);
        int spanCount = getSpanCountForLayout();
        boolean vertical = mOrientation == VERTICAL;
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int crossTotal = (vertical ? getWidth() : getHeight()) - crossPadding;
        int crossMode = vertical ? getWidthMode() : getHeightMode();
        int mainMode = vertical ? getHeightMode() : getWidthMode();
        int mainTotal = vertical ? getHeight() : getWidth();
        int mainPadding = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        boolean canScrollMain = vertical ? canScrollVertically() : canScrollHorizontally();
        int span = 0;
        for (int p = start; p < line.end; p++) {
            View view = recycler.getViewForPosition(p);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            Rect insets = mRecyclerView.getItemDecorInsetsForChild(view);
            int spanSize = Math.min(Math.max(1, getSpanSizeForLayout(p)), spanCount);
            int cellStart = spanCount <= 1 ? 0 : crossTotal * span / spanCount;
            int cellEnd = spanCount <= 1 ? crossTotal : crossTotal * (span + spanSize) / spanCount;
            int crossSize = cellEnd - cellStart;
            int crossParentMode = spanCount <= 1 ? crossMode
                    : (crossMode == View.MeasureSpec.UNSPECIFIED ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY);
            int crossUsed = vertical ? lp.leftMargin + lp.rightMargin + insets.left + insets.right
                    : lp.topMargin + lp.bottomMargin + insets.top + insets.bottom;
            int mainUsed = vertical ? lp.topMargin + lp.bottomMargin + insets.top + insets.bottom
                    : lp.leftMargin + lp.rightMargin + insets.left + insets.right;
            int crossSpec = getChildMeasureSpec(crossSize, crossParentMode, crossUsed,
                    vertical ? lp.width : lp.height, false);
            int mainSpec = getChildMeasureSpec(mainTotal, mainMode, mainPadding + mainUsed,
                    vertical ? lp.height : lp.width, canScrollMain);
            if (vertical) {
                view.measure(crossSpec, mainSpec);
            } else {
                view.measure(mainSpec, crossSpec);
            }
            int childMain = (vertical ? view.getMeasuredHeight() : view.getMeasuredWidth()) + mainUsed;
            line.size = Math.max(line.size, childMain);
            line.views.add(view);
            line.spanStarts.add(cellStart);
            line.spanSizes.add(crossSize);
            span += spanSize;
        }
        return line;
    }

    private void placeLine(Line line, int mainStart) {
        boolean vertical = mOrientation == VERTICAL;
        int crossOrigin = vertical ? getPaddingLeft() : getPaddingTop();
        for (int i = 0; i < line.views.size(); i++) {
            View view = line.views.get(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            Rect insets = lp.mDecorInsets;
            addView(view);
            int cross = crossOrigin + line.spanStarts.get(i);
            int left;
            int top;
            if (vertical) {
                left = cross + lp.leftMargin + insets.left;
                top = mainStart + lp.topMargin + insets.top;
            } else {
                left = mainStart + lp.leftMargin + insets.left;
                top = cross + lp.topMargin + insets.top;
            }
            view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
        }
    }

    // ---------------------------------------------------------------- layout

    @Override
    void clearAnchor() {
        mAnchorPosition = 0;
        mAnchorOffset = 0;
        mLaidOut = false;
    }

    @Override
    void onAdapterChanged() {
        clearAnchor();
    }

    @Override
    void offsetAnchor(int positionStart, int delta) {
        if (delta > 0 && mAnchorPosition >= positionStart && !(mAnchorPosition == 0 && mAnchorOffset == 0 && positionStart == 0 && !mStackFromEnd)) {
            mAnchorPosition += delta;
        } else if (delta < 0) {
            int removedEnd = positionStart - delta;
            if (mAnchorPosition >= removedEnd) {
                mAnchorPosition += delta;
            } else if (mAnchorPosition >= positionStart) {
                mAnchorPosition = positionStart;
                mAnchorOffset = 0;
            }
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            clearAnchor();
            return;
        }
        mClampAdjust = 0;
        int start = startEdge();
        int end = endEdge();
        if (mStackFromEnd && mAnchorPosition == 0 && mAnchorOffset > 0) {
            mLaidOut = false;
        }
        if (mPendingScrollPosition != RecyclerView.NO_POSITION) {
            int target = Math.max(0, Math.min(mPendingScrollPosition, itemCount - 1));
            mAnchorPosition = lineStartOf(target, itemCount);
            mAnchorOffset = mPendingScrollOffset == INVALID_OFFSET ? 0 : mPendingScrollOffset;
            mPendingScrollPosition = RecyclerView.NO_POSITION;
            mPendingScrollOffset = INVALID_OFFSET;
        } else if (!mLaidOut && mStackFromEnd) {
            mAnchorPosition = lineStartOf(itemCount - 1, itemCount);
            mAnchorOffset = end - start - measureLine(recycler, mAnchorPosition, itemCount).size;
        }
        if (mAnchorPosition >= itemCount) {
            mAnchorPosition = lineStartOf(itemCount - 1, itemCount);
            mAnchorOffset = 0;
        }
        mAnchorPosition = lineStartOf(mAnchorPosition, itemCount);
        mLaidOut = true;
        normalizeAnchor(recycler, itemCount);
        // fill forward; if the data ends before the viewport does, pull the content back once
        int used = fill(recycler, itemCount, start, end, false);
        if (used < end && (mAnchorPosition > 0 || mAnchorOffset < 0 || mStackFromEnd)) {
            int gap = end - used;
            mAnchorOffset += gap;
            mClampAdjust += gap;
            normalizeAnchor(recycler, itemCount);
            fill(recycler, itemCount, start, end, true);
        } else {
            fill(recycler, itemCount, start, end, true);
        }
    }

    private void normalizeAnchor(RecyclerView.Recycler recycler, int itemCount) {
        while (mAnchorOffset > 0 && mAnchorPosition > 0) {
            int prev = lineStartOf(mAnchorPosition - 1, itemCount);
            mAnchorOffset -= measureLine(recycler, prev, itemCount).size;
            mAnchorPosition = prev;
        }
        if (mAnchorPosition == 0 && mAnchorOffset > 0 && !mStackFromEnd) {
            mClampAdjust -= mAnchorOffset;
            mAnchorOffset = 0;
        }
        while (mAnchorOffset < 0) {
            Line line = measureLine(recycler, mAnchorPosition, itemCount);
            if (line.end >= itemCount || mAnchorOffset + line.size > 0) {
                break;
            }
            mAnchorOffset += line.size;
            mAnchorPosition = line.end;
        }
    }

    // lays out lines from the anchor; returns where the content ends
    private int fill(RecyclerView.Recycler recycler, int itemCount, int start, int end, boolean place) {
        int main = start + mAnchorOffset;
        int pos = mAnchorPosition;
        while (pos < itemCount && main < end) {
            Line line = measureLine(recycler, pos, itemCount);
            if (place) {
                placeLine(line, main);
            }
            main += line.size;
            pos = line.end;
        }
        return main;
    }

    // ---------------------------------------------------------------- scrolling

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == VERTICAL ? scrollBy(dy) : 0;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? scrollBy(dx) : 0;
    }

    private int scrollBy(int delta) {
        if (mRecyclerView == null || getChildCount() == 0 || delta == 0) {
            return 0;
        }
        mAnchorOffset -= delta;
        mClampAdjust = 0;
        mRecyclerView.relayoutInPlace();
        int consumed = delta - mClampAdjust;
        mClampAdjust = 0;
        return consumed;
    }

    @Override
    boolean canScrollInDirection(int direction) {
        int count = getChildCount();
        if (count == 0) {
            return false;
        }
        if (direction < 0) {
            return mAnchorPosition > 0 || decoratedStart(getChildAt(0)) < startEdge();
        }
        View last = getChildAt(count - 1);
        return getPosition(last) < getItemCount() - 1 || decoratedEnd(last) > endEdge();
    }

    @Override
    public void scrollToPosition(int position) {
        mPendingScrollPosition = position;
        mPendingScrollOffset = INVALID_OFFSET;
        requestLayout();
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        mPendingScrollPosition = position;
        mPendingScrollOffset = offset;
        requestLayout();
    }

    /**
     * A target with no laid-out view jumps straight there with no animation, where the library
     * animates a smooth scroller toward it. A laid-out target is scrolled until its leading edge
     * meets the padded start, even when it is already fully visible. The library's smooth scroller
     * leaves a fully visible target where it is.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        View target = findViewByPosition(position);
        if (target != null) {
            int distance = decoratedStart(target) - startEdge();
            if (mOrientation == VERTICAL) {
                recyclerView.smoothScrollBy(0, distance);
            } else {
                recyclerView.smoothScrollBy(distance, 0);
            }
        } else {
            scrollToPosition(position);
        }
    }

    // ---------------------------------------------------------------- visible items

    private int findVisible(boolean fromStart, boolean completely) {
        int count = getChildCount();
        int start = getClipToPadding() ? startEdge() : 0;
        int end = getClipToPadding() ? endEdge() : (mOrientation == VERTICAL ? getHeight() : getWidth());
        for (int i = 0; i < count; i++) {
            View child = getChildAt(fromStart ? i : count - 1 - i);
            int s = decoratedStart(child);
            int e = decoratedEnd(child);
            boolean visible = completely ? (s >= start && e <= end) : (s < end && e > start);
            if (visible) {
                return getPosition(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public int findFirstVisibleItemPosition() {
        return findVisible(true, false);
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return findVisible(true, true);
    }

    public int findLastVisibleItemPosition() {
        return findVisible(false, false);
    }

    public int findLastCompletelyVisibleItemPosition() {
        return findVisible(false, true);
    }
}
