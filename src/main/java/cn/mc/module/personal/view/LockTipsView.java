/*
 * Draws a small 3 by 3 dot grid that mirrors a pattern password. setSelectPosition stores a string
 * of digit characters and schedules a redraw. onDraw walks the nine cells and, through
 * isSelectPosition, fills the dots whose index appears in that string and outlines the rest. All
 * sizes derive from an 8dp dot spacing and a 1dp stroke set in initView.
 */
package cn.mc.module.personal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import cn.mc.module.personal.R;

import com.elrolia.basic.utils.ScreenUtils;

/**
 * 九宫格密码提示图标
 */
public class LockTipsView extends View{

    private Paint cyclePaint, cyclePaintSelected;
    private float cycleDoubleRadius, cycleWidth;

    private char[] selectedChars;


    public LockTipsView(Context context) {
        this(context, null);
    }

    public LockTipsView(Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockTipsView(Context context, @Nullable final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context){
        cycleWidth = ScreenUtils.dp2px(context, 1);
        cyclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cyclePaint.setStrokeWidth(cycleWidth);
        cyclePaint.setColor(context.getResources().getColor(R.color.color_cccccc));
        cyclePaint.setStyle(Paint.Style.STROKE);

        cyclePaintSelected = new Paint(Paint.ANTI_ALIAS_FLAG);
        cyclePaintSelected.setStrokeWidth(0);
        cyclePaintSelected.setColor(Color.argb(0xFF, 0xFF, 0x80, 0x00));
        cyclePaintSelected.setStyle(Paint.Style.FILL);

        cycleDoubleRadius = ScreenUtils.dp2px(context, 8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCicle(canvas);
    }


    /**
     * 设置选中点
     *
     * @param selectPosition
     */
    public void setSelectPosition(String selectPosition) {
        // selectPosition must not be null. Each character is matched against a cell index, so
        // "048" fills the top-left, centre and bottom-right dots, and characters outside '0' to
        // '8' match nothing. postInvalidate lets this be called from any thread.
        selectedChars = selectPosition.toCharArray();
        postInvalidate();
    }


    /**
     * 是否为选中位置
     *
     * @param row
     * @param col
     * @return
     */
    private boolean isSelectPosition(int row, int col) {
        if (selectedChars == null
                || selectedChars.length == 0) {
            return false;
        }
        // Cells are numbered row by row from 0 to 8. Character.forDigit turns, for example, row 1,
        // col 2 into index 5 and then into '5'.
        int position = row * 3 + col;
        for (char selectedPosition : selectedChars) {
            if (selectedPosition == Character.forDigit(position, 10)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 画点
     *
     * @param canvas
     */
    private void drawCicle(Canvas canvas) {
        for (int row = 0; row < 3; row++) {
            // The formula reduces to spacing × (2 × row + 0.5), so with an 8dp spacing the centres
            // fall at 4, 20 and 36dp, 16dp apart. Columns use the same formula for x.
            float y = row * cycleDoubleRadius + cycleDoubleRadius * (row + 1) - cycleDoubleRadius / 2;
            for (int col = 0; col < 3; col++) {
                float x = col * cycleDoubleRadius + cycleDoubleRadius * (col + 1) - cycleDoubleRadius / 2;
                if (isSelectPosition(row, col)) {
                    canvas.drawCircle(x, y, cycleDoubleRadius / 2 - cycleWidth / 2 + cycleWidth / 2, cyclePaintSelected);
                } else {
                    // The outline radius is half the spacing minus half the stroke, 3.5dp here, so
                    // the stroke's outer edge reaches 4dp. That is the same edge as the filled
                    // dot.
                    canvas.drawCircle(x, y, cycleDoubleRadius / 2 - cycleWidth / 2, cyclePaint);
                }
            }
        }
    }

}
