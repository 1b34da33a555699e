package com.elrolia.basic.richedit.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.text.Layout;
import android.text.Spanned;

/**
 * The bullet of an unordered list line in the rich editor: a dot in the line's leading margin.
 * Made from a parcel holding gap width, a want-color flag, the color and the bullet area size
 * (pixels), in that order.
 */
public class BulletSpan extends android.text.style.BulletSpan {

    protected final int mGapWidth;
    protected final boolean mWantColor;
    protected final int mColor;
    /** Width of the area the bullet (or number) is drawn in, in pixels. */
    protected final int mBulletSize;

    /**
     * Fields are read as gap width, flag, color, size, and whoever writes the parcel must use the
     * same order. Any nonzero flag means true.
     */
    public BulletSpan(Parcel src) {
        this(src.readInt(), src.readInt() != 0, src.readInt(), src.readInt());
    }

    private BulletSpan(int gapWidth, boolean wantColor, int color, int bulletSize) {
        // The platform span gets a radius of a sixth of the bullet size, at least 1. Size 30 gives
        // 5, and size 5 gives 0, raised to 1.
        super(gapWidth, color, Math.max(1, bulletSize / 6));
        mGapWidth = gapWidth;
        mWantColor = wantColor;
        mColor = color;
        mBulletSize = bulletSize;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // The margin is the same on every line, so wrapped lines stay indented. For example,
        // bullet size 30 and gap 10 give 40 pixels.
        return mBulletSize + mGapWidth;
    }

    /**
     * Only the span's first line starts where the span starts. The text must be Spanned, or the
     * cast throws.
     */
    protected boolean isLineStart(CharSequence text, int start) {
        return ((Spanned) text).getSpanStart(this) == start;
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        if (!isLineStart(text, start)) {
            return;
        }
        Paint.Style style = paint.getStyle();
        int oldColor = paint.getColor();
        paint.setColor(mColor);
        paint.setStyle(Paint.Style.FILL);
        float radius = Math.max(1, mBulletSize / 6f);
        // This is the centre of the bullet area. With dir -1 (right-to-left) it lies to the left
        // of x.
        float cx = x + dir * mBulletSize / 2f;
        float cy = (top + bottom) / 2f;
        canvas.drawCircle(cx, cy, radius, paint);
        // Color and style are restored because the same paint draws the text afterwards.
        paint.setColor(oldColor);
        paint.setStyle(style);
    }
}
