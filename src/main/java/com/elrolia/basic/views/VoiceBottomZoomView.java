/*
 * Draws one filled circle, centred horizontally near the bottom edge, whose radius grows after
 * start and shrinks after stop. start and stop only flip isStarting and request a redraw. Each
 * onDraw then changes the radius by one step and invalidates again, until a size limit is reached.
 */
package com.elrolia.basic.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class VoiceBottomZoomView extends View {
    /**
     * Default fill, which setColor replaces. It is applied to the paint on each draw.
     */
    private int color = Color.parseColor("#80FF8000");


    private Context context;
    private Paint paint;
    /**
     * One-element list holding the current radius in pixels as decimal text. init seeds it with 0,
     * so the circle starts invisible.
     */
    private List<String> startWidthList = new ArrayList<>();

    private boolean isStarting = false;

    public VoiceBottomZoomView(Context context) {
        this(context, null);
    }

    public VoiceBottomZoomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceBottomZoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        startWidthList.add("0");
    }

    /**
     * Does not redraw by itself; the new colour shows on the next draw.
     */
    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(color);
        setBackgroundColor(Color.TRANSPARENT);
        int startWidth = Integer.parseInt(startWidthList.get(0));
        // The centre sits 42 dp above the bottom in full-screen mode and 32 dp above it otherwise.
        if (ScreenUtils.isFullScreen()) {
            canvas.drawCircle(getWidth() / 2, getHeight() - SizeUtils.dp2px(42), startWidth, paint);
        } else {
            canvas.drawCircle(getWidth() / 2, getHeight() - SizeUtils.dp2px(32), startWidth, paint);
        }
        if (isStarting) {
            Log.e("startWidth==", startWidth + "," + SizeUtils.px2dp(startWidth));

            // Grows by 5 dp per frame while the radius is at most 60 dp, so it stops one step past
            // that. Example: 55 grows to 60, and 60 grows to 65, which then stops.
            if (startWidth <= SizeUtils.dp2px(60)) {
                startWidth = startWidth + SizeUtils.dp2px(5);
                startWidthList.set(0, "" + startWidth);
                Log.e("startWidth===", "" + startWidth);
                invalidate();
            }
        } else {
            Log.e("startWidth--", startWidth + "," + SizeUtils.px2dp(startWidth));
            // Shrinks by 5 dp per frame until the radius is no longer positive, which ends the
            // redraw loop.
            if (startWidth > 0 && startWidth <= SizeUtils.dp2px(80)) {
                startWidth = startWidth - SizeUtils.dp2px(5);
                startWidthList.set(0, "" + startWidth);
                invalidate();
            }
        }
    }

    public void start() {
        isStarting = true;
        invalidate();
    }

    public void stop() {
        isStarting = false;
        invalidate();
    }

    public boolean isStarting() {
        return isStarting;
    }

}
