/*
 * Image view whose measured width is computed from its measured height at a fixed ratio of about
 * 4.27 to 1, whatever width its parent allows.
 */
package com.elrolia.basic.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 按高度固定宽高比的验证码自定义View
 */
public class VerificationImageView extends ImageView {

    public VerificationImageView(Context context) {
        super(context);
    }

    public VerificationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerificationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measure runs first so ImageView completes its own pass, then the result is
        // replaced below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // The product is truncated, e.g. a height of 44 px gives 44 × 4.2727 = 187.99, so width
        // 187; a spec with size 0 yields width 0.
        int widthSize = (int) (heightSize * 4.2727);
        setMeasuredDimension(widthSize,heightSize);

    }
}
