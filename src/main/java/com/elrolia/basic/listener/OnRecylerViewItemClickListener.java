/*
 * Single callback that reports the position of a clicked item.
 */
package com.elrolia.basic.listener;

public interface OnRecylerViewItemClickListener {
    void onItemClick(int position);
}
