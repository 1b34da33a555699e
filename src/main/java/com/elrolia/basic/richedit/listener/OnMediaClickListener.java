/*
 * Reports a click on a media item by its position.
 */
package com.elrolia.basic.richedit.listener;

public interface OnMediaClickListener {

	void onMediaClickListener(int position);
}
