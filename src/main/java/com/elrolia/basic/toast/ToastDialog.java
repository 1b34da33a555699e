/*
 * Shows a centred, content-sized toast inside a Dialog, either as a loading message with a visible
 * progress bar or as a timed message that closes itself. The constructor inflates the views. Each
 * show call checks the activity, calls super.show(), sets the text and the progress visibility,
 * then resizes the window. Every dismissal is deferred by 300 ms before close() does the real one.
 */
package com.elrolia.basic.toast;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elrolia.basic.R;

public class ToastDialog extends Dialog {

    private Activity context;
    private TextView toastText;
    private String content;
    private ProgressBar pbSound;

    public ToastDialog(@NonNull Activity context) {
        this(context, 0);
    }

    public ToastDialog(@NonNull Activity context, int themeResId) {
        // The style handed to Dialog is always R.style.toast_dialog. initView must run here
        // because both show methods use the views it looks up.
        super(context, R.style.toast_dialog);
        initView(context);
    }

    public void initView(Activity context) {
        this.context = context;
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_toast, null);
        toastText = view.findViewById(R.id.toast_text);
        pbSound = view.findViewById(R.id.pb_sound);
        pbSound.setVisibility(View.VISIBLE);
        setContentView(view);
    }

    /**
     * Stays on screen until dismiss() or close() is called. The isFinishing check avoids adding a
     * window to an activity that is being torn down.
     */
    public void showLoading( String content) {
        if (this.context.isFinishing()) return;
        super.show();
        pbSound.setVisibility(View.VISIBLE);
        toastText.setText(content);
        initWindow();
    }
    public void show( String content, int delayMillis) {
        if (this.context.isFinishing()) return;
        super.show();
        pbSound.setVisibility(View.GONE);
        toastText.setText(content);
        initWindow();
        // A no-argument Handler binds to the calling thread's Looper, so this must run on a thread
        // that has one. The delay adds to the one in dismiss(): delayMillis 2000 closes the dialog
        // about 2300 ms after it is shown.
        new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                dismiss();
            }
        } .sendEmptyMessageDelayed(0, delayMillis);
    }
    public void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        window.setAttributes(params);
    }

    /**
     * Every dismissal, including the timed one in show and calls from ToastPopupWindow, waits 300
     * ms before close() removes the window. close() skips that wait.
     */
    @Override
    public void dismiss() {
        //发送一个关闭的通知
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                close();
            }
        }.sendEmptyMessageDelayed(0, 300);
    }

    public void close() {
        super.dismiss();
    }

    public void setContent(String content) {
        toastText.setText(content);
    }

}
