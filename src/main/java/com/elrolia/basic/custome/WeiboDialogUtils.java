package com.elrolia.basic.custome;

import android.app.Dialog;
import android.content.Context;

import com.elrolia.basic.views.SimpleLoadingDialog;

/**
 * The spinning "please wait" dialog of the base screens.
 */
public class WeiboDialogUtils {

    /**
     * Shows a loading dialog over the screen and returns it, for closeDialog.
     */
    public static Dialog createLoadingDialog(Context context) {
        SimpleLoadingDialog dialog = new SimpleLoadingDialog(context);
        // Neither back nor an outside touch dismisses the dialog. It stays until closeDialog is
        // called.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public static void closeDialog(Dialog dialog) {
        // Passing null or an already closed dialog does nothing, so closing twice is harmless.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
