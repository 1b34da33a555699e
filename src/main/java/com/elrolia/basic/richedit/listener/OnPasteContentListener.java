/*
 * Paste start with a SparseArray of RecordDetailData, paste end, and copied text as a String.
 */
package com.elrolia.basic.richedit.listener;

import android.util.SparseArray;

import com.elrolia.basic.richedit.bean.RecordDetailData;

public interface OnPasteContentListener {

    /**
     * 粘贴前
     */
    void onPasteStart(SparseArray<RecordDetailData> mResourceMap);

    void onPasteEnd();

    void onCopy(String content);

}
