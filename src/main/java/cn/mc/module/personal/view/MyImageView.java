/*
 * Measures an ImageView as a square whose side equals the width the parent allows.
 */
package cn.mc.module.personal.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class MyImageView extends ImageView {
    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);//保证getMeasureWidth和getMeasureHeight返回的值不为0
        // getDefaultSize returns the spec size for exact or at-most specs and 0 for unspecified
        // ones. For example, a width spec of at most 300 px gives a measured width of 300.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int mWidth =  getMeasuredWidth();
        int  measureSpec = View.MeasureSpec.makeMeasureSpec(
                mWidth, View.MeasureSpec.EXACTLY
        );
        // Both dimensions are then forced to exactly that width, so the image is laid out 300 by
        // 300 whatever the height spec said.
        super.onMeasure(measureSpec, measureSpec);
    }
}
