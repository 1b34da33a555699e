package com.elrolia.basic.utils;

import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView scroll state.
 */
public final class RecycleViewUtil {
    private RecycleViewUtil() {
    }

    /**
     * True when the list is scrolled to its very top (or can't scroll up).
     */
    public static boolean isVisTop(RecyclerView recyclerView) {
        // -1 asks about scrolling up; a null view counts as at the top.
        return recyclerView == null || !recyclerView.canScrollVertically(-1);
    }
}
