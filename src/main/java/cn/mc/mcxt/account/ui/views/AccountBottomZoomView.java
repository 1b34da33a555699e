/*
 * Draws a half-transparent orange circle centred horizontally, 32dp above the view's bottom edge,
 * and animates its radius in 5dp steps, one step per frame. start() sets the growing flag and
 * invalidates. onDraw then keeps calling invalidate() until the radius passes 60dp. stop() clears
 * the flag, and onDraw shrinks the circle step by step until the radius is back to zero.
 */
package cn.mc.mcxt.account.ui.views;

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

public class AccountBottomZoomView extends View  {

    private Context context;
    private Paint paint;

    private boolean isStarting = false;
    /**
     * Always holds one element: the current radius in pixels, stored as a decimal string, which
     * onDraw parses from index 0 and rewrites.
     */
    private List<String> startWidthList = new ArrayList<>();

    public AccountBottomZoomView(Context context) {
        this(context, null);
    }

    public AccountBottomZoomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccountBottomZoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }


    private void init() {
        paint = new Paint();
        paint.setColor(Color.parseColor("#80FF8000"));
        paint.setAntiAlias(true);
        // 初始半径为0
        startWidthList.add("0");
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setBackgroundColor(Color.TRANSPARENT);

        // The circle is drawn before the radius changes, so each frame shows the value left by the
        // frame before it.
        int startWidth = Integer.parseInt(startWidthList.get(0));
        canvas.drawCircle(getWidth() / 2, getHeight() - SizeUtils.dp2px(32), startWidth, paint);
        if (isStarting) {
            Log.e("startWidth==", startWidth + "");
            // 逐帧放大，直到半径超过60dp
            if (startWidth <= SizeUtils.dp2px(60)) {
                // Worked case where dp2px(5) is 10 and dp2px(60) is 120: the radius runs 0, 10, …
                // 120, 130, and growth ends once 130 fails the check.
                startWidthList.set(0, SizeUtils.dp2px(5) + startWidth + "");
                Log.e("startWidth===", (startWidth + SizeUtils.dp2px(5) + ""));
                invalidate();
            }
        } else {
            Log.e("startWidth--", startWidth + "");
            // Growth and shrinking both move in whole dp2px(5) steps starting from 0, so shrinking
            // lands exactly on 0, which ends the loop. A radius above 80dp is left as it is.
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
