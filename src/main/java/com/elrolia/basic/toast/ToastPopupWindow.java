/*
 * Offers two toast paths: show() hands the text to McToast, while showDialogToast() replaces any
 * previous ToastDialog with a new timed one on AppManager's current activity. The popup inflates
 * the same toast layout with the progress view hidden and is dismissed through closePopup.
 * toastDialog holds the only dialog reference, which closeLoading() also uses.
 */
package com.elrolia.basic.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.utils.McToast;

public class ToastPopupWindow extends PopupWindow {
    private TextView toastText;
    private View pbSound;
    private Context context;
    /**
     * Static, so every instance shares one value.
     */
    private static boolean flag = true;
    public long duration;
    private ToastDialog toastDialog;
    private View contentView;

    public ToastPopupWindow(Context context) {
        initView(context);
    }

    public void initView(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
        toastText = contentView. findViewById(R.id.toast_text);
        pbSound = contentView.findViewById(R.id.pb_sound);
        pbSound.setVisibility(View.GONE);
        toastText.setText("就哈哈哈");

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.anim_view);

        setContentView(contentView);

    }


    /**
     * Any message sent to this handler sets the shared flag back to true and dismisses the popup.
     */
    Handler closePopup = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            flag = true;
            dismiss();
        }
    };

    @SuppressLint("HandlerLeak")
    public void show(String content, long duration, View... parentView) {
        this.duration = duration;
        McToast.showToast(context,content);
    }

    public void closeLoading() {
        if (toastDialog != null)
            toastDialog.dismiss();
    }

    /**
     * The popup and the previous dialog are dismissed first. The old dialog's own dismiss waits
     * 300 ms, so it can still be visible briefly while the new one appears.
     */
    public void showDialogToast(String content, int delayTime) {
        if (isShowing()) {
            dismiss();
        }
        if (toastDialog != null) {
            toastDialog.dismiss();
        }

        toastDialog = new ToastDialog(AppManager.getAppManager().getCurrentActivity());
        toastDialog.show( content, delayTime);
    }
}
