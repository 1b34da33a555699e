// Stand-in for AgentWeb's WebIndicator: a thin bar across the top of the page whose filled width follows the load progress.
package com.just.agentweb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class WebIndicator extends View {

    private final Paint paint = new Paint();
    private int progress;

    public WebIndicator(Context context) {
        super(context);
        paint.setColor(Color.parseColor("#1aad19"));
    }

    int getIndicatorHeight() {
        return (int) (3 * getResources().getDisplayMetrics().density);
    }

    void setProgress(int newProgress) {
        progress = newProgress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At 100 the bar stays full width, whereas AgentWeb's indicator fades away.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
