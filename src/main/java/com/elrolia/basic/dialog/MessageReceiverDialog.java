/*
 * Centered dialog that collects a phone number and a name for a message receiver and hands them to
 * an OnClickYesListener. A watcher on the phone field enables the OK button only when the text has
 * exactly 11 characters; OK then passes both trimmed values if the phone field is not blank. The
 * dialog does not dismiss itself on OK, so the listener decides when to close it. show() applies
 * window size and keyboard mode once the window exists.
 */
package com.elrolia.basic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.elrolia.basic.R;
import com.elrolia.basic.base.BaseTextWatcher;
import com.elrolia.basic.utils.AppUtils;
import com.elrolia.basic.utils.StringUtils;

public class MessageReceiverDialog extends Dialog implements View.OnClickListener {

    private EditText etPhone;
    private EditText etName;
    private Button btnCancel;
    private Button btnOk;
    /**
     * Length of the phone text, not the number itself; updated on every edit.
     */
    private int strPhone;

    private OnClickYesListener mOnClickYesListenerr;

    public void setOnClickYesListener(OnClickYesListener listener) {
        mOnClickYesListenerr = listener;
    }

    public MessageReceiverDialog(@NonNull Context context) {
        super(context, R.style.verification_dialog);
        initView(R.layout.dialog_message_receiver);
    }

    private void initView(int layout) {
        View view = LayoutInflater.from(getContext()).inflate(layout, null);
        setContentView(view);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etName = (EditText) findViewById(R.id.et_name);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnOk = (Button) view.findViewById(R.id.btn_ok);
        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        // Cancelling by back key or outside touch also dismisses.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
                MessageReceiverDialog.this.dismiss();
            }
        });

        etPhone.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Example: typing the 11th digit sets strPhone to 11 and enables OK; deleting one
                // drops it to 10 and dims the button again.
                strPhone = s.toString().length();
                isBinPhone(strPhone);
            }
        });
        etName.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
            }
        });
    }

    /**
     * Length counts every character, spaces included, so "138 0000 0000" (13 characters) leaves OK
     * disabled.
     */
    private void isBinPhone(int strPhone) {
        // 号码满 11 位时才可确认
        if (strPhone == 11) {
            btnOk.setAlpha(1f);
            btnOk.setClickable(true);
        } else {
            btnOk.setAlpha(0.5f);
            btnOk.setClickable(false);
        }
    }

    @Override
    public void show() {
        super.show();
        // Window attributes are set after super.show() so they apply to the window that show has
        // just created.
        initWindow();
    }

    public void initWindow() {
        Window dialogWindow = getWindow();
        // 获取对话框当前的参数值
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // 高度
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 宽度
        p.width = (int) (AppUtils.getPhoneWidth(getContext()) * 0.85f);
        // Width is 85% of the phone width: on a 1080px screen, (int) (1080 * 0.85) = 918px.
        p.gravity = Gravity.CENTER;
        // The keyboard starts hidden and the window pans to keep the focused field visible.
        p.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        // 设置对话框的位置和参数的值
        dialogWindow.setAttributes(p);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_ok) {
            // check() only rejects a blank phone; the 11-character rule is enforced through the
            // button state.
            if (!check()) {
                return;
            }
            if (mOnClickYesListenerr != null) {
                mOnClickYesListenerr.onClick(etPhone.getText().toString().trim(), etName.getText().toString().trim());
            }
        }
    }

    public void setEtInputContent(String phoneNumber, String nickName) {
        if (etPhone != null) {
            etPhone.setText(phoneNumber);
            // The cursor goes to the end of the filled text, or 0 for null or empty; setting the
            // phone text also runs the watcher, so OK reflects the new length.
            etPhone.setSelection(TextUtils.isEmpty(phoneNumber) ? 0 : phoneNumber.length());
        }
        if (etName != null) {
            etName.setText(nickName);
            etName.setSelection(TextUtils.isEmpty(nickName) ? 0 : nickName.length());
        }
    }

    public boolean check() {
        // Trimmed, so a phone field holding only spaces counts as empty.
        if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
            return false;
        }
        return true;
    }

    /**
     * Receives the trimmed phone number and name when OK passes check().
     */
    public interface OnClickYesListener {
        void onClick(String phoneNumber, String nickName);
    }
}
