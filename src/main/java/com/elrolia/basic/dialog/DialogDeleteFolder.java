/*
 * Callback interfaces for a deletion dialog's three choices: cancel, delete group, or delete memo.
 */
package com.elrolia.basic.dialog;

public interface DialogDeleteFolder {

    interface OnClickCancelListener {
        void onClickCancel();
    }

    interface OnClickDeleteGroupListener {
        void onClickDeleteGroup();
    }

    interface OnClickDeleteMemoListener {
        void onClickDeleteMemo();
    }
}
