/*
 * Draws the switch itself in onDraw from a single thumbPosition between 0 and 1. That value sets
 * the thumb's x position and blends the track and thumb colors between their off and on values.
 * setChecked animates thumbPosition when the view is attached and visible, and jumps otherwise.
 * The NoEvent variants detach the listener around the change and then restore the saved one.
 */
package com.elrolia.basic.dialog.picker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CompoundButton;

/**
 * An on/off switch: a rounded track with a round thumb that slides to the right when checked.
 * A tap toggles it, and the checked state goes to the OnCheckedChangeListener.
 */
public class SwitchButton extends CompoundButton {

    /**
     * Default colors: COLOR_ON and COLOR_OFF for the track, COLOR_THUMB for the thumb in both
     * states.
     */
    private static final int COLOR_ON = 0xFFFF8000;
    private static final int COLOR_OFF = 0xFFE5E5E5;
    private static final int COLOR_THUMB = 0xFFFFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    /** 0 = off position, 1 = on position */
    private float thumbPosition;
    private ValueAnimator animator;
    /** Track and thumb colors by checked state; the defaults above when not set. */
    private ColorStateList backColor;
    private ColorStateList thumbColor;
    /**
     * A copy of the listener, kept so the NoEvent methods can put it back after clearing it on the
     * superclass.
     */
    private OnCheckedChangeListener checkedListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        // With no background or button drawable, onDraw alone paints the control.
        setBackground(null);
        setButtonDrawable(null);
        // Starts at the end that matches the initial checked state, without animating.
        thumbPosition = isChecked() ? 1f : 0f;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 46 by 28 dp plus padding; resolveSize lets an exact or at-most parent size
        // override that.
        int width = resolveSize(dp(46) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(dp(28) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void setChecked(boolean checked) {
        // Compared before super.setChecked, because afterwards isChecked already equals checked. A
        // call with the current state does nothing more.
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (!changed) {
            return;
        }
        float target = checked ? 1f : 0f;
        // Any running slide is stopped first, so the two animators never write thumbPosition
        // together.
        if (animator != null) {
            animator.cancel();
        }
        if (isAttachedToWindow() && getVisibility() == VISIBLE) {
            // Starts from the current position, so a reversal mid-slide continues from there: at
            // 0.4, unchecking slides 0.4 to 0 within 200 ms.
            animator = ValueAnimator.ofFloat(thumbPosition, target);
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    thumbPosition = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            thumbPosition = target;
            invalidate();
        }
    }

    /**
     * Jumps to the new state without sliding.
     */
    public void setCheckedImmediately(boolean checked) {
        // setChecked may start a slide; it is cancelled at once and the thumb set to its end
        // position.
        setChecked(checked);
        if (animator != null) {
            animator.cancel();
        }
        thumbPosition = checked ? 1f : 0f;
        invalidate();
    }

    /**
     * Sets the state without telling the OnCheckedChangeListener.
     */
    public void setCheckedNoEvent(boolean checked) {
        // Clears the listener on the superclass only, so checkedListener keeps the listener to
        // restore afterwards.
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(checkedListener);
    }

    public void setCheckedImmediatelyNoEvent(boolean checked) {
        super.setOnCheckedChangeListener(null);
        setCheckedImmediately(checked);
        super.setOnCheckedChangeListener(checkedListener);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    public void setBackColor(ColorStateList backColor) {
        this.backColor = backColor;
        invalidate();
    }

    public void setThumbColor(ColorStateList thumbColor) {
        this.thumbColor = thumbColor;
        invalidate();
    }

    /**
     * The color of the list for the checked or unchecked state, or the fallback when there is no
     * list.
     */
    private int colorFor(ColorStateList list, boolean checked, int fallback) {
        if (list == null) {
            return fallback;
        }
        // The checked color is looked up for enabled plus checked, the unchecked color for enabled
        // only. The list's default color is used when no state matches.
        int[] state = checked ? new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}
                : new int[]{android.R.attr.state_enabled};
        return list.getColorForState(state, list.getDefaultColor());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        float width = right - left;
        // Keeps the track in proportion. Too narrow: height becomes width / 1.6, centred
        // vertically. Wider than twice the height: width becomes 1.65 times the height, centred
        // horizontally. For example, 200 by 50 px becomes 82.5 by 50.
        if (width < height) {
            height = width / 1.6f;
            top = (getHeight() - height) / 2f;
            bottom = top + height;
        } else if (width > height * 2) {
            width = height * 1.65f;
            left = (getWidth() - width) / 2f;
            right = left + width;
        }
        float radius = height / 2f;

        track.set(left, top, right, bottom);
        paint.setColor(blend(colorFor(backColor, false, COLOR_OFF), colorFor(backColor, true, COLOR_ON), thumbPosition));
        // setAlpha after setColor replaces the blended alpha: 255 when enabled, 128 (half) when
        // disabled.
        paint.setAlpha(isEnabled() ? 255 : 128);
        canvas.drawRoundRect(track, radius, radius, paint);

        float inset = dp(2);
        float thumbRadius = radius - inset;
        // The thumb centre moves from left + radius to right - radius. For example, with width 92
        // and radius 28, position 0.5 puts it at left + 46.
        float cx = left + radius + (width - 2 * radius) * thumbPosition;
        paint.setColor(blend(colorFor(thumbColor, false, COLOR_THUMB), colorFor(thumbColor, true, COLOR_THUMB), thumbPosition));
        paint.setAlpha(isEnabled() ? 255 : 200);
        canvas.drawCircle(cx, top + radius, thumbRadius, paint);
    }

    /**
     * Interpolates each ARGB channel linearly and truncates. Blending 0xFFE5E5E5 to 0xFFFF8000 at
     * 0.5 gives red 242, green 178 and blue 114.
     */
    private static int blend(int from, int to, float ratio) {
        int a = (int) (((from >>> 24) & 0xff) + (((to >>> 24) & 0xff) - ((from >>> 24) & 0xff)) * ratio);
        int r = (int) (((from >> 16) & 0xff) + (((to >> 16) & 0xff) - ((from >> 16) & 0xff)) * ratio);
        int g = (int) (((from >> 8) & 0xff) + (((to >> 8) & 0xff) - ((from >> 8) & 0xff)) * ratio);
        int b = (int) ((from & 0xff) + ((to & 0xff) - (from & 0xff)) * ratio);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
