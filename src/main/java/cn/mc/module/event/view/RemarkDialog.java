/*
 * Edits a remark in a centered dialog that starts with the given text and puts the cursor at its
 * end. show dims the host activity to half opacity and then sizes the window to 80 percent of the
 * phone width. dismiss restores full opacity before closing. Sure sends the trimmed text to
 * OnDialogListener and closes the dialog, and Cancel only closes it.
 */
package cn.mc.module.event.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.mc.module.event.R;

import com.elrolia.basic.calendardialog.dialog.AnimationDialog;
import com.elrolia.basic.custome.AutoLineEditText;
import com.elrolia.basic.utils.AppUtils;
import com.elrolia.basic.utils.Utils;

public class RemarkDialog extends AnimationDialog implements View.OnClickListener {
    private TextView tvCancel;
    private TextView tvSure;
    private AutoLineEditText mEtContent;
    private String mStrContent;
    private OnDialogListener mDialogListener;
    private Activity activity;


    public RemarkDialog(@NonNull Context context, String remark) {
        super(context);
        // The context must be an Activity, otherwise this cast throws; the activity is needed to
        // change the background opacity.
        activity = (Activity) context;
        mStrContent = remark;
        initView(R.layout.mc_remark_remind);
    }


    public void setOnDialogListener(OnDialogListener listener) {
        this.mDialogListener = listener;
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initView(int resId) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(resId, null);
        setContentView(view);

        mEtContent = (AutoLineEditText) findViewById(R.id.et_remark_name);
        tvSure = (TextView) findViewById(R.id.tv_sure);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvSure.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        mEtContent.setText(mStrContent);
        mEtContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mEtContent.setCursorVisible(true);
                // Returning false lets the edit text handle the touch itself, for focus and cursor
                // placement, after the cursor is made visible.
                return false;
            }
        });
        mEtContent.setSelection(mEtContent.length());
    }


    @Override
    public void show() {
        super.show();
        // The window attributes are applied again each time the dialog is shown.
        initWindow();
        Utils.setBackgroundAlpha(activity, 0.5f);
    }

    public void initWindow() {
        setCanceledOnTouchOutside(false);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = (int) (AppUtils.getPhoneWidth(this.getContext()) * 0.8f);
        layoutParams.gravity = Gravity.CENTER;
        // The window pans instead of resizing when the keyboard appears, and the keyboard starts
        // hidden.
        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        dialogWindow.setAttributes(layoutParams);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_sure) {
            // If no listener was set, Sure does nothing and the dialog stays open.
            if (mDialogListener != null) {
                mDialogListener.onClickSure(mEtContent.getText().toString().trim());
                dismiss();
            }
        }
    }


    public interface OnDialogListener {
        void onClickSure(String title);
    }

    @Override
    public void dismiss() {
        // Every close path goes through this override, including Cancel and Sure, so the
        // background is always restored.
        Utils.setBackgroundAlpha(activity, 1f);
        super.dismiss();
    }

    private void setAlpha(float alpha, boolean enable, boolean clickable) {
        tvSure.setAlpha(alpha);
        tvSure.setEnabled(enable);
        tvSure.setClickable(clickable);
    }
}
