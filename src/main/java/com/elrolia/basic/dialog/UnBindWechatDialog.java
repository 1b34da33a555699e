/*
 * Shows a centred confirmation dialog for changes to account bindings, with a title, an optional
 * description chosen from that title, and confirm and cancel buttons. A single shared instance,
 * from getInstance, builds a new AlertDialog on each showClearCacheDialog call. It keeps the
 * inflated content view in myView until that dialog is dismissed or cancelled. Button clicks call
 * the matching optional listener and then dismiss, and initWindow sizes the window once it is
 * shown.
 */
package com.elrolia.basic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.utils.AppUtils;

public class UnBindWechatDialog implements DialogInterface {

    private View myView;

    /**
     * Created on the first getInstance call and reused afterwards; the field is public, so code
     * outside the class can also replace it.
     */
    public static UnBindWechatDialog instance;

    public static UnBindWechatDialog getInstance() {
        if (instance == null) {
            instance = new UnBindWechatDialog();
        }
        return instance;
    }

    public void showClearCacheDialog(final Context context, String title, String submitBtnStr, final OnClickYesListener listenerYes,
                                     final OnClickNoListener listenerNo, Boolean background) {
        // Drops any view kept from an earlier dialog before the new one is built.
        setNull();
        // 创建自定义的AlertDialog
        final AlertDialog alert = new AlertDialog.Builder(context, R.style.mydialog).setCancelable(true).create();
        alert.setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface dialogInterface) {
                setNull();
            }
        });

        // 获取整个自定义页面的View
        myView = View.inflate(context, R.layout.dialog_unbind_wechat, null);
        final TextView desTxt = (TextView) myView.findViewById(R.id.txt_description);
        TextView name = (TextView) myView.findViewById(R.id.txt_title);
        TextView submit = (TextView) myView.findViewById(R.id.btn_sure);
        name.setText(title);
        // Only four exact title strings show a description, each with its own string resource. Any
        // other title, null included, hides the description so it takes no space.
        if ("更换微信".equals(title)) {
            desTxt.setText(R.string.change_bind_wechat);
            desTxt.setVisibility(View.VISIBLE);
        } else if ("更换手机号".equals(title)) {
            desTxt.setText(R.string.change_bind_phone);
            desTxt.setVisibility(View.VISIBLE);
        } else if ("删除微信".equals(title)) {
            desTxt.setText(R.string.change_wechat_relate);
            desTxt.setVisibility(View.VISIBLE);
        } else if ("删除手机号".equals(title)) {
            desTxt.setText(R.string.change_phone_relate);
            desTxt.setVisibility(View.VISIBLE);
        } else {
            desTxt.setVisibility(View.GONE);
        }

        submit.setText(submitBtnStr);
        // The dialog is cancelable, so back or an outside touch closes it without calling either
        // listener; the cancel listener clears myView.
        myView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs while the dialog is still open, and the dialog is dismissed
                // after it returns; a null listener just leads to the dismiss.
                if (listenerYes != null) {
                    listenerYes.onClickYes();
                }
                dismiss(context, alert);
            }
        });
        myView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listenerNo != null) {
                    listenerNo.onClickNo();
                }
                dismiss(context, alert);
            }
        });
        // 将自定义的整个Dialog页面设置到弹出框中
        alert.setView(myView);
        alert.show();

        // Runs after show(), once the dialog has set up its window content, so these settings
        // apply to the window as shown.
        initWindow(alert, context);
    }


    public void setNull() {
        myView = null;
    }

    public void initWindow(AlertDialog dialog, Context context) {
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 85% of the phone width, for example a width of 1080 px gives (int) 918.0 = 918; the
        // height follows the content.
        lp.width = (int) (AppUtils.getPhoneWidth(context) * 0.85F);
        lp.gravity = Gravity.CENTER;
        // Keeps the soft keyboard hidden when the dialog opens, and pans the window rather than
        // resizing it if the keyboard appears.
        lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        dialogWindow.setAttributes(lp);
    }

    /**
     * The context parameter is not used; a null dialog only clears myView.
     */
    public void dismiss(Context activity, Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        setNull();
    }
}
