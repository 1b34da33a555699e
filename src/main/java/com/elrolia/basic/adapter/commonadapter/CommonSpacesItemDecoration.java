/*
 * Gives every item fixed offsets on all four sides, in raw pixels with no dp conversion. Between
 * two neighbours the vertical gap is bottom plus top and the horizontal gap is right plus left.
 */
package com.elrolia.basic.adapter.commonadapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CommonSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int topSpace, rightSpace, bootomSpace, leftSpace;
    /**
     * The arguments go clockwise starting at the top: top, right, bottom, then left.
     */
    public CommonSpacesItemDecoration(int topSpace, int rightSpace, int bootomSpace, int leftSpace){
        this.topSpace=topSpace;
        this.rightSpace = rightSpace;
        this.bootomSpace = bootomSpace;
        this.leftSpace = leftSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.left = leftSpace;
        outRect.right = rightSpace;
        outRect.bottom = bootomSpace;
        outRect.top = topSpace;
    }
}
