/*
 * Single callback that reports the position of a newly selected page.
 */
package com.elrolia.basic.listener;

public interface OnPageSelectedListener {

    void onSelectedPosition(int position);
}
