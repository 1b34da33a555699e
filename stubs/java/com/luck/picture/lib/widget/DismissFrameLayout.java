// Stand-in for the picture library's DismissFrameLayout: a page wrapper whose content can be dragged down to close the screen.
package com.luck.picture.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class DismissFrameLayout extends FrameLayout {

    /**
     * Share of the height the content must be dragged down for a release to close.
     */
    private static final float DISMISS_FRACTION = 0.2f;
    private static final float MIN_SCALE = 0.5f;

    public interface OnDismissListener {

        /**
         * While dragging: the content's scale, from 1 down to 0.5.
         */
        void onScaleProgress(float scale);

        /**
         * Released far enough down: the screen should close.
         */
        void onDismiss();

        /**
         * Released too early: the content went back in place.
         */
        void onCancel();
    }

    private final int touchSlop;
    private OnDismissListener dismissListener;
    private float downX;
    private float downY;
    private boolean dragging;

    public DismissFrameLayout(Context context) {
        this(context, null);
    }

    public DismissFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    /**
     * Takes over a one-finger gesture that goes mainly downwards; sideways swipes stay with the
     * pager and the zoom views.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dismissListener == null || ev.getPointerCount() > 1) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                if (dy > touchSlop && dy > Math.abs(dx) * 2) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    /**
     * Also follows gestures that no child took, so a drag can start on an empty part of the page.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dismissListener == null || getChildCount() == 0) {
            return super.onTouchEvent(ev);
        }
        View content = getChildAt(0);
        float dx = ev.getRawX() - downX;
        float dy = Math.max(0, ev.getRawY() - downY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && dy > touchSlop && dy > Math.abs(dx) * 2) {
                    dragging = true;
                }
                if (dragging) {
                    float scale = 1 - dy / Math.max(1, getHeight());
                    scale = Math.max(MIN_SCALE, Math.min(1, scale));
                    content.setTranslationX(dx);
                    content.setTranslationY(dy);
                    content.setScaleX(scale);
                    content.setScaleY(scale);
                    dismissListener.onScaleProgress(scale);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return true;
                }
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && dy > getHeight() * DISMISS_FRACTION) {
                    dismissListener.onDismiss();
                } else {
                    content.animate().translationX(0).translationY(0).scaleX(1).scaleY(1).setDuration(200).start();
                    dismissListener.onCancel();
                }
                return true;
            default:
                return true;
        }
    }
}
