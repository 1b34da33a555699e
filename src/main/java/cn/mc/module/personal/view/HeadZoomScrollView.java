/*
 * A ScrollView that stretches its header when the user drags down at the top. onFinishInflate
 * picks the first child of the content as the header. onTouchEvent starts a pull on the first move
 * at scroll position 0, remembers the header height and finger position, and sets the header
 * height from the damped drag. On release or cancel an animator shrinks the header back.
 * isPulling, startY and zoomViewHeight carry one gesture's state between events.
 */
package cn.mc.module.personal.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 个人页的滚动布局：在顶部继续下拉时把头部（内容的第一个子 View）拉高，松手后弹回原高度。
 */
public class HeadZoomScrollView extends ScrollView {

    /**
     * Share of the finger's travel that goes into the header, so the pull feels damped.
     */
    private static final float ZOOM_RATIO = 0.4f;
    /**
     * Milliseconds the header takes to return to its height.
     */
    private static final long RESTORE_DURATION = 200;

    private View zoomView;
    private int zoomViewHeight;
    private float startY;
    private boolean isPulling;

    public HeadZoomScrollView(Context context) {
        super(context);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Without a ViewGroup content child that has children, zoomView stays null and every touch
        // goes straight to ScrollView.
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup content = (ViewGroup) getChildAt(0);
            if (content.getChildCount() > 0) {
                zoomView = content.getChildAt(0);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomView != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (!isPulling) {
                        // The pull starts only from the very top of the list.
                        if (getScrollY() != 0) {
                            break;
                        }
                        startY = ev.getY();
                        zoomViewHeight = zoomView.getHeight();
                        isPulling = true;
                    }
                    // E.g. a finger 100 px below where the pull began gives 40 px of extra height;
                    // at or above the start point the move falls through and scrolls normally.
                    int distance = (int) ((ev.getY() - startY) * ZOOM_RATIO);
                    if (distance > 0) {
                        setZoomHeight(zoomViewHeight + distance);
                        // Consuming the move keeps the ScrollView from scrolling while the header
                        // grows.
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (isPulling) {
                        isPulling = false;
                        // restoreZoomView does nothing when the header is no taller than at the
                        // start of the pull.
                        restoreZoomView();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void setZoomHeight(int height) {
        ViewGroup.LayoutParams params = zoomView.getLayoutParams();
        params.height = height;
        zoomView.setLayoutParams(params);
    }

    private void restoreZoomView() {
        if (zoomView.getHeight() <= zoomViewHeight) {
            return;
        }
        // Animates the layout height from the current value back to the remembered one, e.g. from
        // 340 to 300 over 200 ms.
        ValueAnimator animator = ValueAnimator.ofInt(zoomView.getHeight(), zoomViewHeight);
        animator.setDuration(RESTORE_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setZoomHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
