/*
 * Shows short messages and a loading dialog from anywhere in the app through statically held
 * views. A single ToastPopupWindow is created on first use with whichever context is available
 * then, and every later message reuses it. The loading dialog is rebuilt on each showLoading
 * against the activity that AppManager reports as current, and closeLoading dismisses it.
 */
package com.elrolia.basic.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.View;

import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.toast.ToastDialog;
import com.elrolia.basic.toast.ToastPopupWindow;

public final class ToastUtils {
    private static ToastDialog toastDialog;

    private static ToastPopupWindow toastPopupWindow;

    /**
     * Public and mutable. Every showShort variant and showDialog(String) pass this value as the
     * display duration.
     */
    public static int duration = 2000;

    public static void showShort(@NonNull final CharSequence message, View contentView) {
        show(null, message, duration, contentView);
    }

    public static void showShort(@NonNull final CharSequence message) {
        show(null, message, duration);
    }

    public static void showShort(@StringRes final int message) {
        show(null, Utils.getContext().getResources().getString(message), duration);
    }

    public static void showShort(final Context context, @StringRes final int message) {
        // The string is resolved through Utils.getContext(). The given context is used only if the
        // popup has not been created yet.
        show(context, Utils.getContext().getResources().getString(message), duration);
    }

    public static void showShort(final String message) {
        show(null, message, duration);
    }

    public static void showLoading(String text) {
        // Any dialog that is still open is dismissed before it is replaced, so only one loading
        // dialog is kept at a time.
        if (toastDialog != null) {
            toastDialog.dismiss();
        }
        toastDialog = new ToastDialog(AppManager.getAppManager().getCurrentActivity());
        toastDialog.showLoading(text);
    }

    public static void closeLoading() {
        if (toastDialog != null) {
            toastDialog.dismiss();
        }
    }

    public static void showDialog(String message) {
        try {
            // This does not create the popup. If no message has been shown yet, the resulting
            // exception is swallowed and nothing appears.
            toastPopupWindow.showDialogToast(message, duration);
        } catch (Exception e) {
        }
    }

    public static void showDialog(int message) {
        if (toastPopupWindow == null) {
            toastPopupWindow = new ToastPopupWindow(Utils.getContext());
        }
        // Uses a fixed 1000 rather than the shared duration.
        toastPopupWindow.showDialogToast(Utils.getContext().getResources().getString(message), 1000);
    }

    private static void show(Context context, final CharSequence message, final int duration, View... contentView) {
        // Calls made off the main thread are dropped without any notice.
        if (!Utils.isMainThread()) return;
        if (context == null) {
            context = Utils.getContext();
        }
        if (toastPopupWindow == null) {
            toastPopupWindow = new ToastPopupWindow(context);
        }
        toastPopupWindow.show(message.toString(), duration, contentView);
    }
}
