/*
 * Splits a horizontal space across a grid of itemNum columns and adds a 12 dp top gap to every row
 * after the first.
 */
package cn.mc.module.event.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elrolia.basic.utils.SizeUtils;

public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int itemNum;

    /**
     * @param space   间隔距离
     * @param itemNum item数
     */
    public RecyclerItemDecoration(int space, int itemNum) {
        this.space = space;
        this.itemNum = itemNum;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int itemPosition = parent.getChildAdapterPosition(view);

        int column = itemPosition % itemNum;
        // Each cell gets space*(itemNum-1)/itemNum in total, keeping widths equal: space 30 and
        // itemNum 3 give left/right of 0/20, 10/10 and 20/0.
        outRect.left = column * space / itemNum;
        outRect.right = space - (column + 1) * space / itemNum;

        if (itemPosition >= itemNum) {
            outRect.top = SizeUtils.dp2px(12);
        }
    }
}
