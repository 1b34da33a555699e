/*
 * Callback pair that reports a file merge: the merged path on success, and no detail on failure.
 */
package com.elrolia.basic.callback;

public interface OnFileMergeStatusListener {
    void onMergeSuccess(String filePath);
    void onMergeFailed();
}
