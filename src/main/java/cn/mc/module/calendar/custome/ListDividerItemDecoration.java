/*
 * Draws thin dividers between RecyclerView items using the theme's listDivider drawable: bars
 * under items in vertical mode, or bars to the right of items in horizontal mode. getItemOffsets
 * reserves room for each divider, and onDraw paints it at each visible child's edge, adding child
 * margins and translation so dividers move with animated items. The left and right paddings set
 * here narrow only the vertical-mode dividers.
 */
package cn.mc.module.calendar.custome;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ListDividerItemDecoration extends RecyclerView.ItemDecoration {
    //ListView的属性attrs
    private final int[] attrs = {android.R.attr.listDivider};
    //方向
    private int mOrientation = LinearLayoutManager.VERTICAL;
    //系统默认分隔线
    private Drawable mDivider;
    private String colorString = "#E5E5E5";

    /**
     * The drawable is read from the theme attribute and the TypedArray is recycled at once; an
     * orientation other than the two LinearLayoutManager constants throws
     * IllegalArgumentException.
     */
    public ListDividerItemDecoration(Context context, int orientation) {
        TypedArray array = context.obtainStyledAttributes(attrs);
        mDivider = array.getDrawable(0);
        array.recycle();
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("orientation error");
        }
        mOrientation = orientation;
    }

    public ListDividerItemDecoration setColor(String colorStr) {
        this.colorString = colorStr;
        return this;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }

        super.onDraw(c, parent, state);
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Starts at the child's right edge plus its right margin and current X translation,
            // and is as wide as the drawable's intrinsic height.
            final int left = child.getRight() + params.rightMargin +
                    Math.round(ViewCompat.getTranslationX(child));
            final int right = left + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }

    }

    private int paddingLeft;
    private int paddingRight;

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft() + paddingLeft;
        final int right = parent.getWidth() - parent.getPaddingRight() - paddingRight;

        final int childCount = parent.getChildCount();
        // Stops one short of the last visible child, so no divider is drawn under it, though
        // getItemOffsets reserved space there.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();

            // Adding translation Y keeps the divider with its item during move animations.
            final int top = child.getBottom() + params.bottomMargin +
                    Math.round(ViewCompat.getTranslationY(child));
            // The drawable's own height is not used; every vertical-mode divider is 0.5dp tall.
            final int bottom = top + dp2px(child.getContext(),0.5);
            //设置边界值
            mDivider.setBounds(left + 0, top, right - 0, bottom);
            mDivider.draw(c);
        }
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }


    /**
     * Rounds half up: 0.5dp gives 1px at density 2 (1.0 plus 0.5, truncated) and 2px at density 3.
     */
    public int dp2px(Context context, double dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // In vertical mode every item, the last included, gets 0.5dp below it, the same height
        // drawVertical paints.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            //这行表示需要有多高的空间来进行绘制
            outRect.set(0, 0, 0, dp2px(view.getContext(),0.5));
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

}
