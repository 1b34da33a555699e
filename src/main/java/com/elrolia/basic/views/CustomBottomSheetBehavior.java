/*
 * Moves a CoordinatorLayout child between fixed vertical offsets: mMinOffset (expanded), an anchor
 * offset, mMaxOffset (collapsed) and the parent height (hidden). The offsets are computed at
 * layout from the parent and sheet heights. ViewDragHelper handles direct drags, and the
 * nested-scroll methods move the sheet before its scrolling child. On release, targetState picks a
 * resting state from position and speed, and startSettling animates there frame by frame;
 * setStateInternal and dispatchOnSlide report to the callbacks. Hidden is reached only through
 * setState.
 */
package com.elrolia.basic.views;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with a resting point between open and closed: the sheet can rest expanded (its
 * top at the top), at the anchor point (anchorPoint pixels of it showing), collapsed (peekHeight
 * showing) or hidden. It follows a drag of itself or of its scrolling child (while that child is
 * at its top) and settles on the nearest state when let go; the callbacks hear every state and
 * slide.
 */
public class CustomBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_ANCHOR_POINT = 3;
    public static final int STATE_EXPANDED = 4;
    public static final int STATE_COLLAPSED = 5;
    public static final int STATE_HIDDEN = 6;

    /** Flings faster than this (pixels per second) go on to the next state in their direction. */
    private static final float FLING_VELOCITY = 800;

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }

    /**
     * Starts at the anchor point, so the first layout places the sheet there. While mAnchorPoint
     * is still 0, the anchor offset clamps to mMaxOffset, the collapsed position.
     */
    private int mState = STATE_ANCHOR_POINT;
    private int mPeekHeight;
    private int mAnchorPoint;
    private boolean mCollapsible = true;
    /**
     * Starts as true, so a down event over the scrolling child may be intercepted until
     * setIsTop(false) reports that the child has scrolled away from its top.
     */
    private boolean mIsTop = true;
    private boolean mMinusHeight;
    private int mMinusHeightValue;

    /**
     * Zero until the first layout. updateOffsets does nothing while it is zero, so setPeekHeight
     * and setMinusHeight called before layout only store their values.
     */
    private int mParentHeight;
    private int mMinOffset;
    private int mMaxOffset;

    private ViewDragHelper mViewDragHelper;
    private View mSheet;
    private View mNestedScrollingChild;
    /**
     * Set once any nested pre-scroll has moved the sheet, so onStopNestedScroll settles only if
     * the sheet itself moved.
     */
    private boolean mNestedScrolled;
    /**
     * The last nested dy, kept so onStopNestedScroll can estimate a release speed.
     */
    private int mLastNestedDy;
    private final List<BottomSheetCallback> mCallbacks = new ArrayList<>();

    public CustomBottomSheetBehavior() {
    }

    public CustomBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The behavior of a child of a CoordinatorLayout; one is attached when it has none.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> CustomBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        // A behavior of any other type is replaced by a new CustomBottomSheetBehavior.
        if (!(behavior instanceof CustomBottomSheetBehavior)) {
            behavior = new CustomBottomSheetBehavior<V>();
            ((CoordinatorLayout.LayoutParams) params).setBehavior(behavior);
        }
        return (CustomBottomSheetBehavior<V>) behavior;
    }

    // ------------------------------------------------------------------------------- settings

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        mCallbacks.add(callback);
    }

    public void setPeekHeight(int peekHeight) {
        // A negative height becomes 0, which puts mMaxOffset at the bottom of the usable height.
        mPeekHeight = Math.max(0, peekHeight);
        updateOffsets();
    }

    public int getPeekHeight() {
        return mPeekHeight;
    }

    /**
     * How much of the sheet shows at the anchor point, in pixels.
     */
    public void setAnchorPoint(int anchorPoint) {
        mAnchorPoint = anchorPoint;
        // If the sheet is resting at the anchor, it moves to the new anchor offset immediately,
        // animated once the sheet is laid out.
        if (mState == STATE_ANCHOR_POINT && mSheet != null) {
            startSettling(mSheet, STATE_ANCHOR_POINT);
        }
    }

    public int getAnchorPoint() {
        return mAnchorPoint;
    }

    /**
     * Whether the sheet may rest collapsed; if not, it goes to the anchor point instead.
     */
    public void setCollapsible(boolean collapsible) {
        mCollapsible = collapsible;
    }

    /**
     * Whether the scrolling child is at its top, so a downward drag moves the sheet.
     */
    public void setIsTop(boolean isTop) {
        mIsTop = isTop;
    }

    /**
     * Takes minusHeight pixels (e.g. a bar under the sheet) off the room the sheet moves in.
     */
    public void setMinusHeight(boolean minus, int minusHeight) {
        mMinusHeight = minus;
        mMinusHeightValue = minusHeight;
        updateOffsets();
    }

    public void setNestedScrollingChildRef(View child) {
        mNestedScrollingChild = child;
    }

    public int getState() {
        return mState;
    }

    /**
     * Moves the sheet to a state (animated once it is laid out).
     */
    public void setState(int state) {
        if (state == mState) {
            return;
        }
        if (mSheet == null) {
            // Before the first layout, only resting states are stored and dragging or settling is
            // ignored. onLayoutChild later moves the sheet to the stored state without any
            // callbacks for it.
            if (state == STATE_EXPANDED || state == STATE_COLLAPSED || state == STATE_ANCHOR_POINT || state == STATE_HIDDEN) {
                mState = state;
            }
            return;
        }
        // The state passes through STATE_SETTLING to the target, with a callback for each change.
        startSettling(mSheet, state);
    }

    // ------------------------------------------------------------------------------- layout

    private void updateOffsets() {
        if (mSheet == null || mParentHeight == 0) {
            return;
        }
        // Example: a parent 1000 high, no minus height, a sheet 800 tall and a peek of 200 give
        // mMinOffset 200 and mMaxOffset 800. A sheet taller than 1000 gives mMinOffset 0.
        int height = mParentHeight - (mMinusHeight ? mMinusHeightValue : 0);
        mMinOffset = Math.max(0, height - mSheet.getHeight());
        // A peek taller than the sheet would put collapsed above expanded, so the max holds
        // mMaxOffset at mMinOffset.
        mMaxOffset = Math.max(height - mPeekHeight, mMinOffset);
    }

    private int offsetOf(int state) {
        int height = mParentHeight - (mMinusHeight ? mMinusHeightValue : 0);
        switch (state) {
            case STATE_EXPANDED:
                return mMinOffset;
            case STATE_COLLAPSED:
                return mMaxOffset;
            case STATE_HIDDEN:
                // Hidden uses the full parent height and ignores the minus height, so the sheet's
                // top sits at the parent's bottom.
                return mParentHeight;
            case STATE_ANCHOR_POINT:
            default:
                // With the example offsets, anchorPoint 500 gives 500. An anchor outside the range
                // between expanded and collapsed is clamped, so anchorPoint 100 gives 800.
                return Math.max(mMinOffset, Math.min(mMaxOffset, height - mAnchorPoint));
        }
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // Read before the parent lays out the child, because that layout resets the top to the
        // child's own layout position.
        int savedTop = child.getTop();
        parent.onLayoutChild(child, layoutDirection);
        mSheet = child;
        mParentHeight = parent.getHeight();
        updateOffsets();
        if (mState == STATE_DRAGGING || mState == STATE_SETTLING) {
            // While dragging or settling, the saved top is restored so a layout pass in
            // mid-gesture does not make the sheet jump.
            ViewCompat.offsetTopAndBottom(child, savedTop - child.getTop());
        } else {
            ViewCompat.offsetTopAndBottom(child, offsetOf(mState) - child.getTop());
        }
        if (mViewDragHelper == null) {
            // Created once, at the first layout. Until then the touch methods return false and
            // startSettling moves the sheet without animation.
            mViewDragHelper = ViewDragHelper.create(parent, mDragCallback);
        }
        return true;
    }

    // ------------------------------------------------------------------------------- touch

    private boolean isOverScrollingChild(CoordinatorLayout parent, MotionEvent event) {
        if (mNestedScrollingChild == null || !mNestedScrollingChild.isShown()) {
            return false;
        }
        int[] location = new int[2];
        int[] parentLocation = new int[2];
        mNestedScrollingChild.getLocationOnScreen(location);
        parent.getLocationOnScreen(parentLocation);
        // Event coordinates are relative to the parent; adding the parent's screen position lets
        // them be compared with the child's screen rectangle.
        float x = event.getX() + parentLocation[0];
        float y = event.getY() + parentLocation[1];
        return x >= location[0] && x < location[0] + mNestedScrollingChild.getWidth()
                && y >= location[1] && y < location[1] + mNestedScrollingChild.getHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (!child.isShown() || mViewDragHelper == null) {
            return false;
        }
        // Only the down event is checked. When the scrolling child is not at its top, the sheet
        // leaves that gesture to the child.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && isOverScrollingChild(parent, event) && !mIsTop) {
            // the scrolling child takes this gesture
            return false;
        }
        return mViewDragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (!child.isShown() || mViewDragHelper == null) {
            return false;
        }
        mViewDragHelper.processTouchEvent(event);
        // Keeps claiming the gesture while dragging or while the helper holds the sheet, so the
        // later move and up events arrive.
        return mState == STATE_DRAGGING || mViewDragHelper.getCapturedView() == child;
    }

    // ------------------------------------------------------------------------------- nested scrolling

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild,
                                       View target, int axes) {
        mLastNestedDy = 0;
        mNestedScrolled = false;
        // Accepts only vertical nested scrolls, and resets the tracking for the new gesture.
        return (axes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy,
                                  int[] consumed) {
        int currentTop = child.getTop();
        int newTop = currentTop - dy;
        if (dy > 0) {
            // finger moves up: the sheet goes up first, until expanded
            if (currentTop > mMinOffset) {
                // Example: top 300, mMinOffset 200 and dy 150 move the sheet 100 and leave 50 for
                // the child to scroll.
                int move = Math.min(dy, currentTop - mMinOffset);
                consumed[1] = move;
                ViewCompat.offsetTopAndBottom(child, -move);
                setStateInternal(STATE_DRAGGING);
            }
        } else if (dy < 0 && !target.canScrollVertically(-1)) {
            // finger moves down and the child is at its top: the sheet follows
            int limit = mCollapsible ? mMaxOffset : offsetOf(STATE_ANCHOR_POINT);
            // The limit is the collapsed offset, or the anchor offset when the sheet is not
            // collapsible; within it, the whole dy moves the sheet.
            if (newTop <= limit) {
                consumed[1] = dy;
                ViewCompat.offsetTopAndBottom(child, -dy);
                setStateInternal(STATE_DRAGGING);
            } else if (currentTop < limit) {
                // Example: top 780, limit 800 and dy -50 move the sheet down 20 and set consumed
                // to -20, leaving -30 unused.
                consumed[1] = currentTop - limit;
                ViewCompat.offsetTopAndBottom(child, limit - currentTop);
                setStateInternal(STATE_DRAGGING);
            }
        }
        // Reported on every pre-scroll, even when the sheet did not move.
        dispatchOnSlide(child.getTop());
        mLastNestedDy = dy;
        mNestedScrolled = consumed[1] != 0 || mNestedScrolled;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {
        if (!mNestedScrolled) {
            return;
        }
        mNestedScrolled = false;
        // The last step stands in for a release speed. A dy of 14 gives -840, which is above
        // FLING_VELOCITY, so the sheet flings upward; a dy of 10 gives -600, so the nearest state
        // wins.
        startSettling(child, targetState(child.getTop(), -mLastNestedDy * 60f));
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX,
                                    float velocityY) {
        // Consumes the fling while the sheet is dragging or settling, so the child does not fling
        // as well; at rest, the child gets the fling.
        return mState != STATE_EXPANDED && mState != STATE_COLLAPSED && mState != STATE_ANCHOR_POINT
                && mState != STATE_HIDDEN;
    }

    // ------------------------------------------------------------------------------- settling

    /**
     * The state to settle on from this top, given the release speed (positive = downwards).
     */
    private int targetState(int top, float yvel) {
        // Hidden is never among these, so a release can never hide the sheet.
        int[] states = mCollapsible
                ? new int[]{STATE_EXPANDED, STATE_ANCHOR_POINT, STATE_COLLAPSED}
                : new int[]{STATE_EXPANDED, STATE_ANCHOR_POINT};
        if (Math.abs(yvel) > FLING_VELOCITY) {
            int best = -1;
            for (int state : states) {
                int offset = offsetOf(state);
                // Upward, the state with the largest offset still above top wins; downward, the
                // smallest offset below top wins. With offsets 200, 500 and 800 and top 600, a
                // fast upward release picks 500 and a fast downward one picks 800.
                if (yvel < 0 && offset < top && (best == -1 || offset > offsetOf(best))) {
                    best = state;
                } else if (yvel > 0 && offset > top && (best == -1 || offset < offsetOf(best))) {
                    best = state;
                }
            }
            // With no state beyond top in the fling's direction, the nearest state is used
            // instead.
            if (best != -1) {
                return best;
            }
        }
        int nearest = states[0];
        for (int state : states) {
            // The strict less-than keeps the earlier state on a tie, so expanded beats anchor and
            // anchor beats collapsed.
            if (Math.abs(offsetOf(state) - top) < Math.abs(offsetOf(nearest) - top)) {
                nearest = state;
            }
        }
        return nearest;
    }

    private void startSettling(View child, int state) {
        int top = offsetOf(state);
        // smoothSlideViewTo returns false when the sheet is already at the target or there is no
        // helper yet. In that case the sheet jumps there and the state is set at once.
        if (mViewDragHelper != null && mViewDragHelper.smoothSlideViewTo(child, child.getLeft(), top)) {
            setStateInternal(STATE_SETTLING);
            // SettleRunnable advances the animation each frame and sets the target state when it
            // ends.
            ViewCompat.postOnAnimation(child, new SettleRunnable(child, state));
        } else {
            ViewCompat.offsetTopAndBottom(child, top - child.getTop());
            dispatchOnSlide(child.getTop());
            setStateInternal(state);
        }
    }

    private void setStateInternal(int state) {
        if (mState == state) {
            return;
        }
        mState = state;
        if (mSheet != null) {
            // Iterates over a copy so callbacks can add or remove callbacks while being notified.
            // Before layout, the state changes without notifying anyone.
            for (BottomSheetCallback callback : new ArrayList<>(mCallbacks)) {
                callback.onStateChanged(mSheet, state);
            }
        }
    }

    private void dispatchOnSlide(int top) {
        if (mSheet == null) {
            return;
        }
        float range = mMaxOffset - mMinOffset;
        // Gives 0 at collapsed and 1 at expanded. With offsets 200 and 800, top 500 gives 0.5 and
        // the hidden top of 1000 gives about -0.33.
        float slideOffset = range <= 0 ? 0f : (mMaxOffset - top) / range;
        for (BottomSheetCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onSlide(mSheet, slideOffset);
        }
    }

    private class SettleRunnable implements Runnable {
        private final View mView;
        private final int mTargetState;

        SettleRunnable(View view, int targetState) {
            mView = view;
            mTargetState = targetState;
        }

        @Override
        public void run() {
            // continueSettling(true) moves the view one step and returns true while more steps
            // remain.
            if (mViewDragHelper != null && mViewDragHelper.continueSettling(true)) {
                dispatchOnSlide(mView.getTop());
                ViewCompat.postOnAnimation(mView, this);
            } else {
                dispatchOnSlide(mView.getTop());
                setStateInternal(mTargetState);
            }
        }
    }

    private final ViewDragHelper.Callback mDragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Refuses capture while the sheet is already dragging, for example when a nested
            // scroll is moving it.
            return child == mSheet && mState != STATE_DRAGGING;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Only the dragging transition is reported here; settling and the final state come
            // from startSettling and SettleRunnable.
            if (state == ViewDragHelper.STATE_DRAGGING) {
                setStateInternal(STATE_DRAGGING);
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            dispatchOnSlide(top);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // ViewDragHelper gives yvel in pixels per second, positive downwards, the same
            // convention targetState expects.
            startSettling(releasedChild, targetState(releasedChild.getTop(), yvel));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            int max = mCollapsible ? mMaxOffset : offsetOf(STATE_ANCHOR_POINT);
            // Uses the same bounds as nested scrolling, so a drag can neither hide the sheet nor
            // take it past expanded.
            return Math.max(mMinOffset, Math.min(top, max));
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the sheet from moving sideways.
            return child.getLeft();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // ViewDragHelper compares this range with the touch slop when deciding whether to
            // intercept moves. The range is 0 when the sheet is no taller than the peek.
            return mMaxOffset - mMinOffset;
        }
    };
}
