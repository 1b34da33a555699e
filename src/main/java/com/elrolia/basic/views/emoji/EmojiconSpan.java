/*
 * Works as an image span that loads its drawable once, on the first getDrawable, and paints it in
 * place of its text range. getDrawable fixes the bounds, scaled to the requested height and
 * shifted down by mTop. draw then moves the canvas so those bounds land in the line.
 */
package com.elrolia.basic.views.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.style.DynamicDrawableSpan;

/**
 * Draws an emoji from a drawable in place of its character, at emojiconSize pixels, aligned to
 * the baseline or the bottom (emojiAlignment) and centred on a line of textSize.
 */
public class EmojiconSpan extends DynamicDrawableSpan {

    private final Context mContext;
    private final int mResourceId;
    private final int mSize;
    private final int mTextSize;
    private int mHeight;
    private int mWidth;
    private int mTop;
    private Drawable mDrawable;

    public EmojiconSpan(Context context, int resourceId, int size, int alignment, int textSize) {
        super(alignment);
        mContext = context;
        mResourceId = resourceId;
        mWidth = mHeight = mSize = size;
        mTextSize = textSize;
    }

    @Override
    public Drawable getDrawable() {
        if (mDrawable == null) {
            try {
                mDrawable = ContextCompat.getDrawable(mContext, mResourceId);
                mHeight = mSize;
                // Keeps the aspect ratio at height mSize: a 64x32 drawable at size 48 becomes 96
                // wide. A non-positive intrinsic height falls back to a square.
                mWidth = mDrawable.getIntrinsicHeight() > 0
                        ? mHeight * mDrawable.getIntrinsicWidth() / mDrawable.getIntrinsicHeight() : mSize;
                mTop = (mTextSize - mHeight) / 2;
                mDrawable.setBounds(0, mTop, mWidth, mTop + mHeight);
            } catch (Exception e) {
                // no drawable: the span draws nothing
            }
        }
        return mDrawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        canvas.save();
        // By default the bottom of the bounds sits on the line's bottom.
        int transY = bottom - drawable.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            // Centres the drawable between top and bottom, subtracting mTop because the bounds
            // already start there. With top 0, bottom 70, height 48 and mTop 6, transY is
            // 35-24-6=5, so the drawable spans 11 to 59, centred on 35.
            transY = top + ((bottom - top) / 2) - ((drawable.getBounds().bottom - drawable.getBounds().top) / 2) - mTop;
        }
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
