/*
 * Edits a nickname in a centred dialog prefilled with the current name. A text watcher keeps the
 * clear icon and the sure button in step with the input. show sizes the window and opens the
 * keyboard after a short delay routed through a Handler. dismiss hides the keyboard before
 * closing, and the sure button passes a non-blank trimmed name to OnDialogListener.
 */
package cn.mc.module.personal.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.personal.R;

import com.elrolia.basic.base.BaseTextWatcher;
import com.elrolia.basic.utils.AppUtils;
import com.elrolia.basic.utils.KeyboardUtils;
import com.elrolia.basic.utils.StringUtils;

/**
 * @des 重命名弹窗
 */
public class McUserNickNameDialog extends Dialog implements View.OnClickListener {

    private EditText mEtRemarkName;//备注内容

    private ImageView mImgClearRemarkName;//清空备注按钮

    private Button mBtnCancel;//取消按钮

    private Button mBtnSure;//确认按钮

    private OnDialogListener mDialogListener;//确认按钮监听事件

    private String mStrReName;//修改名字

    /**
     * The Handler binds to the looper of the thread that constructs the dialog, so
     * NickNameCallback runs there. Message 1 is the only one it acts on.
     */
    Handler        handler     = new Handler(new NickNameCallback());

    public McUserNickNameDialog(@NonNull Context context, String strReName) {
        super(context, R.style.mydialog);
        this.mStrReName = strReName;
        initView(R.layout.user_nickname_name);
    }

    public void setOnDialogListener(OnDialogListener listener) {
        this.mDialogListener = listener;
    }

    /**
     * 初始化控件
     *
     * @param resource
     */
    private void initView(int resource) {
        View inflate = LayoutInflater.from(getContext()).inflate(resource, null);
        setContentView(inflate);
        mEtRemarkName = (EditText) findViewById(R.id.et_remark_name);
        mBtnCancel = (Button) findViewById(R.id.btn_cancel);
        mBtnSure = (Button) findViewById(R.id.btn_sure);
        mImgClearRemarkName = (ImageView) findViewById(R.id.img_clear);

        mBtnCancel.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
        mImgClearRemarkName.setOnClickListener(this);

        mEtRemarkName.setText(mStrReName);
        // The cursor goes to the end of the prefilled name, and the clear icon shows only when
        // there is text. The sure button's state is not set here; it is set only on the first
        // edit, through the watcher.
        mEtRemarkName.setSelection(mEtRemarkName.length());
        mImgClearRemarkName.setVisibility(mEtRemarkName.length() > 0 ? View.VISIBLE : View.GONE);

        mEtRemarkName.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (mEtRemarkName.getText().toString().length() > 0) {
                    mImgClearRemarkName.setVisibility(View.VISIBLE);
                } else {
                    mImgClearRemarkName.setVisibility(View.GONE);
                }
                //输入昵称，确定按钮置为有效
                if (mEtRemarkName.getText().toString().length() >= 2 && mEtRemarkName.getText().toString().length() <= 16) {
                    setAlpha(1f, true, true);
                } else {
                    //不输入昵称，确定按钮置为无效
                    setAlpha(0.4f, false, false);
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Window attributes are applied after super.show. The keyboard request is posted with a
        // 100 ms delay from a worker thread and is delivered by handler on its own looper.
        initWindow();
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessageDelayed(1, 100);
            }
        }).start();
    }

    /**
     * 初始化窗口
     */
    public void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The width is 80 percent of the phone width, for example 864 px on a 1080 px screen. The
        // height wraps the content.
        params.width = (int) (AppUtils.getPhoneWidth(getContext()) * 0.8f);
        params.gravity = Gravity.CENTER;
        // The keyboard starts hidden, and the window pans rather than resizes when the keyboard
        // appears. The delayed message then opens the keyboard explicitly.
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            dismiss();
        } else if (v.getId() == R.id.btn_sure) {
            // A blank or whitespace-only name closes the dialog without calling the listener.
            if (StringUtils.isEmpty(mEtRemarkName.getText().toString().trim())) {
                //为设置备注不赋值
                dismiss();
            } else {
                //设置了备注赋值
                if (mDialogListener != null) {
                    // The listener receives the trimmed text, so leading and trailing spaces are
                    // dropped.
                    mDialogListener.onClickSure(mEtRemarkName.getText().toString().trim());
                    dismiss();
                }
            }

        } else if (v.getId() == R.id.img_clear) {
            // Clearing the text also fires the watcher, which disables the sure button.
            mEtRemarkName.setText("");
            mImgClearRemarkName.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden with the focused view's window token before super.dismiss removes
        // that window. If the focused view is not a text view, this step is skipped.
        View v = McUserNickNameDialog.this.getCurrentFocus();
        if (v instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) (getContext().getSystemService
                    (Activity.INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        super.dismiss();
    }

    /**
     * 监听接口
     */
    public interface OnDialogListener {
        void onClickSure(String strRemarkName);
    }

    /**
     * 通过不同的参数设置不同的 确认按钮样式
     *
     * @param myalpha
     * @param isEnable
     * @param isClickable
     */
    private void setAlpha(float myalpha, boolean isEnable, boolean isClickable) {
        //确定按钮状态改变
        mBtnSure.setAlpha(myalpha);
        // Enabled and clickable follow the same flag as the alpha, so a dimmed button also ignores
        // taps.
        mBtnSure.setEnabled(isEnable);
        mBtnSure.setClickable(isClickable);
    }

    class NickNameCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                KeyboardUtils.showKeyboard(mEtRemarkName);
            }
            // Returning true marks every message as handled, including any message other than 1.
            return true;
        }
    }
}
