/*
 * Adds bottom spacing below every row, converted from dp with SizeUtils.dp2px. When
 * isSettingBottomHeight is true, the row at the last index gets 66 dp instead.
 */
package com.elrolia.basic.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elrolia.basic.utils.SizeUtils;

public class SmallOrangeItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private boolean isSettingBottomHeight;
    public SmallOrangeItemDecoration(int space, boolean isSettingBottomHeight){
        this.space=space;
        this.isSettingBottomHeight = isSettingBottomHeight;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {

        // This is true when the view's layout position equals the item count minus one or the item
        // count itself.
        if(parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount()-1||parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount()) {
            if (isSettingBottomHeight) {
                // The space terms cancel out, so this is always 66 dp: with space 10 it is 10 + 66
                // - 10 = 66.
                outRect.bottom = SizeUtils.dp2px(space + 66 - space);
            } else {
                outRect.bottom = SizeUtils.dp2px(space);
            }
        }else {
            outRect.bottom = SizeUtils.dp2px(space);
        }
    }
}
