/*
 * Draws a list line's number, mIndex followed by a dot, in its own color in the leading margin set
 * up by BulletSpan. The index starts at 1 and changes only through setIndex.
 */
package com.elrolia.basic.richedit.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.text.Layout;

/**
 * The number of an ordered list line in the rich editor ("1.", "2." ...), drawn in the line's
 * leading margin in its own color.
 */
public class BulletNumSpan extends BulletSpan {

    private final int mNumColor;
    private int mIndex = 1;

    public BulletNumSpan(Parcel src, int numColor) {
        super(src);
        mNumColor = numColor;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        // Only the span's first line gets the number, so a wrapped line shows it once.
        if (!isLineStart(text, start)) {
            return;
        }
        int oldColor = paint.getColor();
        Paint.Align oldAlign = paint.getTextAlign();
        paint.setColor(mNumColor);
        // With x at 0 and a bullet size of 40, in left-to-right text the number ends at 40, just
        // before the gap.
        paint.setTextAlign(dir > 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
        canvas.drawText(mIndex + ".", x + dir * mBulletSize, baseline, paint);
        paint.setColor(oldColor);
        paint.setTextAlign(oldAlign);
    }
}
