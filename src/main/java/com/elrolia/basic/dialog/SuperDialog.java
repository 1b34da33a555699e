/*
 * Base dialog that stretches its window to the full display width on each show and registers
 * itself with the DialogManagerUtils singleton. On dismiss it removes itself from that list and
 * hands the public isShowLoadingDialog flag to its own OnDismissListener. Subclasses can use the
 * flag to report whether work goes on after the dialog closes.
 */
package com.elrolia.basic.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.elrolia.basic.R;
import com.elrolia.basic.utils.DialogManagerUtils;

import java.util.List;

public class SuperDialog extends Dialog {

    private Context context;
    private OnDismissListener mOnDismissListener;
    /**
     * Set by subclasses before they dismiss; SuperDialog only forwards it and never changes it.
     */
    public boolean isShowLoadingDialog=false;
    /**
     * Separate from DialogInterface.OnDismissListener, so setOnDismissListener below is an
     * overload; only a listener set through it receives the flag.
     */
    public interface OnDismissListener{
        void onDismiss(boolean isShowLoadingDialog);
    }
    public SuperDialog(Context context) {
        this(context, R.style.ActionSheetDialogStyle);
    }

    /**
     * @param context
     * @param themeResId 主题Theme  自己设置
     */
    public SuperDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public SuperDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    public void show() {
        super.show();
        /*
         * 设置宽度为屏幕的宽度
         */
        DialogManagerUtils.getInstance().addDialog(this);
        // The stored context must be an Activity, or this cast throws ClassCastException; the
        // width is reapplied on every show.
        final Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值

        p.width = display.getWidth(); // 宽度设置为屏幕的宽度

        getWindow().setAttributes(p); // 设置生效
    }

    @Override
    public void dismiss() {
        super.dismiss();
        List<Dialog> list = DialogManagerUtils.getInstance().getManagerDialogList();
        // This removes only this dialog's entry from the shared list in DialogManagerUtils,
        // so other registered dialogs stay tracked.
        list.remove(this);
        // Runs after the platform dismissal and the list removal, passing whatever value the
        // subclass last put in isShowLoadingDialog.
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(isShowLoadingDialog);
        }
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }
}
