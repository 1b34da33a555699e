/*
 * Gives every item the same top and bottom offsets, in raw pixels. Two adjacent items are
 * therefore separated by bottom plus top.
 */
package com.elrolia.basic.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemTopDecoration extends RecyclerView.ItemDecoration {

    private int top, bottom;

    public SpacesItemTopDecoration(int top, int bottom) {
        this.top = top;
        this.bottom = bottom;

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.top = top;
        outRect.bottom = bottom;
    }
}
