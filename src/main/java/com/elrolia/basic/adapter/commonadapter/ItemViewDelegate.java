/*
 * Describes one row type: its layout, which items use it, and how to bind them.
 */
package com.elrolia.basic.adapter.commonadapter;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
