/*
 * Lets the user drag the first child freely and turns a downward drag into a shrink, reporting
 * progress and a close request through CloseListener. Touch events go to a ViewDragHelper that
 * captures only the first child. The callback records the child's start position, size and margins
 * on capture, and rewrites its margins and scale as it moves. On release it either asks the
 * listener to close or settles the child back, and computeScroll keeps that settle animation
 * running frame by frame.
 */
package com.luck.picture.lib.preview.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.luck.picture.lib.preview.ShareElementWrapper;

import org.greenrobot.eventbus.EventBus;

/**
 * 实现拖拽关闭
 */
public class DragCloseLayout extends FrameLayout {

    /**
     * A release below this scale closes; the child reaches 0.9 after being dragged down a tenth of
     * its height.
     */
    private final float MAX_CLOSE_SCALE = 0.9f;
    /**
     * Downward release velocity, in pixels per second, above which a release closes even while the
     * scale is still at or above MAX_CLOSE_SCALE.
     */
    private final float MIN_CLOSE_VEL_Y = 3500;
    /**
     * This is the smallest scale the child shrinks to, and also the divisor that maps scale to the
     * progress passed to onScaleChange.
     */
    private final float MIN_LIMIT_SCALE = 0.5f;
    private ViewDragHelper mViewDragHelper;
    private CloseListener mCloseListener;

    public DragCloseLayout(@NonNull Context context) {
        this(context, null);
    }

    public DragCloseLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A sensitivity of 0.2 multiplies the touch slop by five, so small movements stay with the
        // child before a drag is intercepted.
        mViewDragHelper = ViewDragHelper.create(this, 0.2f, new ViewDragCallback());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mViewDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mViewDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, so the helper sees every move
        // and the release.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling advances the animation started by settleCapturedViewAt, and
        // invalidating schedules the next frame until it ends.
        if (mViewDragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    private class ViewDragCallback extends ViewDragHelper.Callback {
        private int mLeft, mTop;
        private int mWidth, mHeight;
        private int mInitLeftMargin, mInitTopMargin;

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            if (getChildCount() > 0 && getChildAt(0) == child) {
                // A new capture is refused while a drag or settle is still running, so the
                // recorded start values are not overwritten mid-animation.
                if (mViewDragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
                    return false;
                }
                mLeft = child.getLeft();
                mTop = child.getTop();
                mWidth = child.getMeasuredWidth();
                mHeight = child.getMeasuredHeight();
                // Width and height are pinned to the measured size, so the child does not resize
                // while its margins change during the drag.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                mInitLeftMargin = layoutParams.leftMargin;
                mInitTopMargin = layoutParams.topMargin;
                layoutParams.width = mWidth;
                layoutParams.height = mHeight;
                EventBus.getDefault().post(new ShareElementWrapper.DragEvent());
                return true;
            }
            return false;
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            // A nonzero vertical range is needed for the helper to treat vertical motion as a
            // drag.
            return child.getMeasuredHeight();
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // Both clamps return the proposed position unchanged, so the child can move anywhere,
            // even off screen.
            return top;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return left;
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) changedView.getLayoutParams();
            // The margins mirror the offset from the start position, so a relayout keeps the child
            // where it was dragged.
            layoutParams.leftMargin = left - mLeft;
            layoutParams.topMargin = top - mTop;
            float variation = 1f;
            // Only downward drags shrink the child. For example, with height 1000 and top 200
            // below the start, the scale is 0.8; past half the height it stays at 0.5.
            if (top > mTop) {
                variation = 1 - ((top - mTop) * 1f / mHeight);
                if (variation < MIN_LIMIT_SCALE) {
                    variation = MIN_LIMIT_SCALE;
                } else if (variation > 1f) {
                    variation = 1f;
                }
            }

            changedView.setPivotX(changedView.getWidth() / 2);
            changedView.setPivotY(changedView.getBottom());
            changedView.setScaleX(variation);
            changedView.setScaleY(variation);

            if (mCloseListener != null) {
                // This maps scale 1..0.5 to progress 1..0, so the 0.8 above gives 1 - 0.2/0.5 =
                // 0.6.
                mCloseListener.onScaleChange(1 - (1 - variation) / MIN_LIMIT_SCALE);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            float scale = releasedChild.getScaleX();
            // The scale is read back from the view, so it is the value set by the last
            // onViewPositionChanged.
            if (mCloseListener != null && scale < MAX_CLOSE_SCALE) {
                mCloseListener.onClose();
            } else if (mCloseListener != null && yvel > (MIN_CLOSE_VEL_Y)) {
                mCloseListener.onClose();
            } else {
                // Without a listener, every release settles back to the position recorded at
                // capture.
                mViewDragHelper.settleCapturedViewAt(mLeft, mTop);
                invalidate();
                reset(releasedChild);
            }
        }

        private void reset(View view) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.leftMargin = mInitLeftMargin;
            layoutParams.topMargin = mInitTopMargin;
            layoutParams.width = mWidth;
            layoutParams.height = mHeight;
        }

    }

    public interface CloseListener {

        /**
         * 滑动
         *
         * @param scrollPercent 滑动的百分比
         */
        void onScaleChange(float scrollPercent);

        /**
         * 关闭
         */
        void onClose();
    }

    /**
     * With a null listener, progress is not reported and every release settles back.
     */
    public void setCloseListener(CloseListener closeListener) {
        this.mCloseListener = closeListener;
    }

}
