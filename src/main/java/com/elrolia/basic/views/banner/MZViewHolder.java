package com.elrolia.basic.views.banner;

import android.content.Context;
import android.view.View;

/**
 * Makes and fills the view of one banner page.
 */
public interface MZViewHolder<T> {
    /**
     * The page's view.
     */
    View createView(Context context);

    /**
     * Shows the data of the page at position.
     */
    void onBind(Context context, int position, T data);
}
