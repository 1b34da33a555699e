/*
 * Shows a confirmation dialog with a title, a description and sure and cancel buttons, built on
 * AnimationDialog. The caller fills the text through setDialogContent and registers a listener.
 * Either button reports its choice to the listener, if one is set, and then dismisses the dialog.
 */
package cn.mc.module.personal.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import cn.mc.module.personal.R;

import com.elrolia.basic.calendardialog.dialog.AnimationDialog;

/**
 * 关闭私密空间提示弹框
 */
public class LockCloseDialog extends AnimationDialog {

    private TextView titleTv, descriptionTv, cancelTv, sureTv;

    private OnDialogEventListener eventListener;

    public LockCloseDialog(@NonNull Context context) {
        super(context);
        // The layout must be set before initView, because the view lookups there read from it.
        // Taps outside are ignored, so only the two buttons close the dialog this way.
        setContentView(R.layout.dialog_lock_close);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        titleTv = findViewById(R.id.txt_title);
        descriptionTv = findViewById(R.id.txt_description);
        sureTv = findViewById(R.id.btn_sure);
        cancelTv = findViewById(R.id.btn_cancel);

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it still sees the dialog open.
                if(eventListener != null){
                    eventListener.onDialogSure();
                }
                LockCloseDialog.this.dismiss();
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(eventListener != null){
                    eventListener.onDialogCancel();
                }
                LockCloseDialog.this.dismiss();
            }
        });

    }

    public void setDialogContent(String title, String description){
        titleTv.setText(title);
        descriptionTv.setText(description);
    }

    public void setOnDialogEventListener(OnDialogEventListener eventListener){
        this.eventListener = eventListener;
    }

    public interface OnDialogEventListener{
        void onDialogSure();
        void onDialogCancel();
    }
}
