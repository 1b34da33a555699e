/*
 * Pairs a memo image row with a video row; either may stay null.
 */
package com.elrolia.basic.bean;

import com.elrolia.basic.table.v2Memo.TabMemoImage;
import com.elrolia.basic.table.v2Memo.TabMemoVideo;

public class MemoMedia {
    public TabMemoImage tabMemoImage;
    public TabMemoVideo tabMemoVideo;
}
