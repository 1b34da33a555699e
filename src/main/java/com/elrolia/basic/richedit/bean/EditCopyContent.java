/*
 * Pairs copied text with a SparseArray of position arrays. addCopyPosition creates the array on
 * first use and appends each entry under a key equal to the current size, so keys run 0, 1, 2 in
 * insertion order; getCopyPosition returns null before the first add.
 */
package com.elrolia.basic.richedit.bean;

import android.util.SparseArray;

public class EditCopyContent {
    private String            copyContent;

    private SparseArray<int[]> copyPosition;

    public String getCopyContent() {
        return copyContent;
    }

    public void setCopyContent(String copyContent) {
        this.copyContent = copyContent;
    }

    public SparseArray<int[]> getCopyPosition() {
        return copyPosition;
    }

    public void addCopyPosition(int[] copyPosition) {
        if (this.copyPosition==null) {
            this.copyPosition=new SparseArray<>(1);
        }
        this.copyPosition.append(this.copyPosition.size(),copyPosition);
    }
}
