/*
 * Draws a semi-transparent orange circle, centered horizontally and 32dp above the bottom, and
 * animates its radius by redrawing itself. After start(), each frame adds 5dp while the radius is
 * at most 60dp. After stop(), each frame removes 5dp while the radius is above 0 and at most 80dp.
 * The radius is kept as a decimal string in the single slot of startWidthList.
 */
package cn.mc.mcxt.account.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.elrolia.basic.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountBottomZoomView extends View {
    private Paint paint;
    private Context context;
    private boolean isStarting = false;
    private List<String> startWidthList = new ArrayList<>();

    public AccountBottomZoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public AccountBottomZoomView(Context context) {
        this(context, null);
    }

    public AccountBottomZoomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.parseColor("#80FF8000"));
        paint.setAntiAlias(true);
        // Seeds the radius at 0 so that onDraw's parseInt of slot 0 always finds a value.
        startWidthList.add("0");
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setBackgroundColor(0x00000000);

        // Worked case at 2 px per dp: growing goes 0, 10, … 120, then 130 px, and stops because
        // 130 exceeds 120. Stopping then shrinks 130 back to 0 in 10 px steps.
        int startWidth = Integer.parseInt(startWidthList.get(0));

        canvas.drawCircle(getWidth() / 2, getHeight() - SizeUtils.dp2px(32), startWidth, paint);
        if (isStarting) {
            Log.e("startWidth==", startWidth + "");
            if (startWidth <= SizeUtils.dp2px(60)) {
                startWidthList.set(0, startWidth + SizeUtils.dp2px(5) + "");
                Log.e("startWidth===", startWidth + SizeUtils.dp2px(5) + "");
                invalidate();
            }
        } else {
            Log.e("startWidth--", startWidth + "");

            if (startWidth > 0 && startWidth <= SizeUtils.dp2px(80)) {
                startWidthList.set(0, startWidth - SizeUtils.dp2px(5) + "");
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
