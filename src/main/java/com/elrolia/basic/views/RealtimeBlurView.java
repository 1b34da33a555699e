/*
 * While attached, the view listens for pre-draw on the root view, so each frame first refreshes
 * its bitmap. The root is drawn at a quarter scale, shifted so that this view's top-left lands at
 * the bitmap origin, and then box-blurred in place. During that capture, mIsRendering makes this
 * view skip its own draw so it does not blur itself. onDraw then stretches the bitmap over the
 * view and paints the overlay colour. Detaching removes the listener and recycles the bitmap.
 */
package com.elrolia.basic.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Shows what lies behind it blurred, with a colour laid over: before each frame the window's
 * content under this view is drawn small into a bitmap, blurred, and drawn stretched over the
 * view. A blur radius of 0 shows just the overlay colour.
 */
public class RealtimeBlurView extends View {

    /** The content is drawn at 1/DOWNSAMPLE of its size before blurring. */
    private static final float DOWNSAMPLE = 4f;
    /**
     * Caps the radius used on the small bitmap, because each box pass averages up to 2 * radius +
     * 1 pixels for every output pixel.
     */
    private static final int MAX_RADIUS = 25;

    private float mBlurRadius;
    private int mOverlayColor;
    private Bitmap mBitmap;
    private Canvas mBitmapCanvas;
    private boolean mIsRendering;
    private View mDecorView;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect mSrc = new Rect();
    private final Rect mDst = new Rect();
    private final int[] mLocation = new int[2];
    private final int[] mDecorLocation = new int[2];

    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            // The capture is skipped when the view is hidden, unblurred, detached or zero-sized.
            // Returning true lets the frame draw in every case.
            if (isShown() && mBlurRadius > 0 && mDecorView != null && getWidth() > 0 && getHeight() > 0) {
                renderBehind();
            }
            return true;
        }
    };

    public RealtimeBlurView(Context context) {
        this(context, null);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Blur radius in pixels.
     */
    public void setBlurRadius(float radius) {
        if (mBlurRadius != radius) {
            mBlurRadius = radius;
            invalidate();
        }
    }

    public void setOverlayColor(int color) {
        if (mOverlayColor != color) {
            mOverlayColor = color;
            invalidate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mDecorView = getRootView();
        if (mDecorView != null) {
            mDecorView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mDecorView != null) {
            mDecorView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            mDecorView = null;
        }
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
        super.onDetachedFromWindow();
    }

    private void renderBehind() {
        // Example: a 1080 by 300 view gives a 270 by 75 bitmap. Math.max keeps at least a 1-pixel
        // bitmap for views narrower or shorter than 4 pixels.
        int width = Math.max(1, (int) (getWidth() / DOWNSAMPLE));
        int height = Math.max(1, (int) (getHeight() / DOWNSAMPLE));
        // The bitmap and its canvas are rebuilt only when the downsampled size changes. Otherwise
        // the old content is erased to transparent.
        if (mBitmap == null || mBitmap.getWidth() != width || mBitmap.getHeight() != height) {
            mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mBitmapCanvas = new Canvas(mBitmap);
        }
        mBitmap.eraseColor(0);
        getLocationOnScreen(mLocation);
        mDecorView.getLocationOnScreen(mDecorLocation);
        int save = mBitmapCanvas.save();
        mBitmapCanvas.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
        // The translation is in full-size units because it comes after the scale. A view at screen
        // (100, 400) under a root at (0, 0) shifts the root by (-100, -400), so the view's own
        // area starts at the bitmap origin.
        mBitmapCanvas.translate(mDecorLocation[0] - mLocation[0], mDecorLocation[1] - mLocation[1]);
        mIsRendering = true;
        // The finally block clears the flag and restores the canvas even if drawing throws, so
        // later frames still draw this view.
        try {
            mDecorView.draw(mBitmapCanvas);
        } finally {
            mIsRendering = false;
            mBitmapCanvas.restoreToCount(save);
        }
        // The radius shrinks with the content. Radius 40 becomes 10, 200 becomes 50 and is then
        // clamped to 25, and tiny radii round up to 1.
        int radius = Math.min(MAX_RADIUS, Math.max(1, Math.round(mBlurRadius / DOWNSAMPLE)));
        blur(mBitmap, radius);
    }

    /**
     * Box blur, twice in each direction (close to a gaussian).
     */
    private static void blur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, temp, w, h, radius, true);
            boxBlur(temp, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges and n counts only the pixels inside it, so
                // edge pixels average fewer neighbours instead of mixing in black. Alpha uses an
                // unsigned shift so its top bit is not sign-extended.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                int value = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
                if (horizontal) {
                    out[line * w + i] = value;
                } else {
                    out[i * w + line] = value;
                }
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // while the content behind is being captured, this view is left out of it
        if (mIsRendering) {
            return;
        }
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBlurRadius > 0 && mBitmap != null) {
            mSrc.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            mDst.set(0, 0, getWidth(), getHeight());
            // The destination is the whole view, so the quarter-size bitmap is enlarged four
            // times; the filter flag on mPaint smooths that enlargement.
            canvas.drawBitmap(mBitmap, mSrc, mDst, mPaint);
        }
        canvas.drawColor(mOverlayColor);
    }
}
