/*
 * Shows a centred dialog with one text field for naming a task list, either a new list or an
 * existing one being renamed, and passes the entered name to an OnDialogListener. The constructor
 * chooses the mode from the title it receives. With no title it uses mode 1 and a default name
 * that UpcomingDAO does not yet hold; with a title it uses mode 2 and shows that title as the
 * heading. While the user types, a text watcher dims or enables the confirm button. show sizes the
 * window and opens the keyboard shortly after, and dismiss hides the keyboard before the window
 * closes.
 */
package com.elrolia.basic.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.base.BaseTextWatcher;
import com.elrolia.basic.dialog.picker.utils.CnUpperCaser;
import com.elrolia.basic.table.upcoming.UpcomingDAO;
import com.elrolia.basic.utils.AppUtils;
import com.elrolia.basic.utils.KeyboardUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;

import java.util.List;

/**
 * 新建任务清单
 */
public class NewUpmListDialog extends Dialog implements View.OnClickListener {
    /**
     * Stays null until setOnDialogListener is called; without it, a confirm tap does nothing and
     * the dialog stays open.
     */
    private OnDialogListener mDialogListener;
    private Activity activity;
    private TextView tvUpmTitle, tvWarn;
    private EditText etUpmName;
    private Button btnCancel, btnSure;
    private ImageView imgClearTodoName;
    /**
     * Suffix counter for the default name; it only grows, by one before each new name the loop
     * below tries.
     */
    private int num;
    private String mReNameTitle;
    private int mUpmType; ///是新建、修改名称

    public NewUpmListDialog(@NonNull Context context, String reNameTitle) {
        super(context, R.style.mydialog);
        // The cast throws ClassCastException unless the dialog is created with an Activity
        // context.
        activity = (Activity) context;

        mReNameTitle = reNameTitle;

        initView(R.layout.dialog_upm_list);
    }

    public void setOnDialogListener(OnDialogListener dialogListener) {
        mDialogListener = dialogListener;
    }

    private void initView(int layoutResID) {
        setContentView(LayoutInflater.from(getContext()).inflate(layoutResID, null));

        tvUpmTitle = findViewById(R.id.tv_upm_title);
        etUpmName = findViewById(R.id.et_upm_name);
        tvWarn = findViewById(R.id.tv_warn);
        btnCancel = findViewById(R.id.btn_cancel);
        btnSure = findViewById(R.id.btn_sure);
        imgClearTodoName = findViewById(R.id.img_clear);

        btnCancel.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        imgClearTodoName.setOnClickListener(this);

        etUpmName.addTextChangedListener(new BaseTextWatcher() {
            @Override public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                // Loads every upcoming record and keeps only the titles, once for each text
                // change.
                List<String> remindName = UpcomingDAO.queryAllUpcoming().stream().map(upcoming -> upcoming.title).collect(java.util.stream.Collectors.toList());
                String todoName = s.toString().trim();
                if (!remindName.contains(todoName)) {
                    tvWarn.setVisibility(View.GONE);
                    setAlpha(1.0f, true, true);
                }

                // This check runs after the one above and decides the final button state. It uses
                // the untrimmed length, so text made only of spaces still enables the button, and
                // onClick rejects that text with a toast.
                if (etUpmName.getText().toString().length() > 0) {
                    setAlpha(1.0f, true, true);
                } else {
                    setAlpha(0.4f, false, false);
                }
            }
        });

        ///判断是新建，还是修改清单名称
        if (TextUtils.isEmpty(mReNameTitle)) {
            mUpmType = 1;
            mReNameTitle = "任务清单一";
            // Tries the first default name, then numbered names from formatInteger(1) upward, and
            // stops at the first name that isTableUpcomingExit reports as absent.
            while (UpcomingDAO.isTableUpcomingExit(mReNameTitle)) {
                mReNameTitle = "任务清单" + CnUpperCaser.formatInteger(++num);
            }
        } else {
            tvUpmTitle.setText(mReNameTitle);
            mUpmType = 2;
        }
    }

    @Override
    public void show() {
        super.show();
        initWindow();

        ///开启键盘
        Handler handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                KeyboardUtils.showKeyboard(etUpmName);
            }
        };
        handler.sendEmptyMessageDelayed(0, 100);
    }

    public void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The dialog takes 80 percent of the screen width, so 1080 px gives 864 px; the cast drops
        // any fraction.
        layoutParams.width = (int) (AppUtils.getPhoneWidth(getContext()) * 0.8f);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_cancel) {
            dismiss();
        } else if (viewId == R.id.btn_sure) {
            // Trimming here rejects blank names that the watcher lets through, but the name passed
            // on is the untrimmed text.
            if (StringUtils.isEmpty(etUpmName.getText().toString().trim())) {
                ToastUtils.showShort("密码不能为空", null);
                return;
            }

            if (mDialogListener != null) {
                mDialogListener.onClickSure(etUpmName.getText().toString(), mUpmType);
                dismiss();
            }
        } else if (viewId == R.id.img_clear) {
            etUpmName.setText("");
        }
    }

    @Override
    public void dismiss() {
        View view = getCurrentFocus();
        // EditText is a TextView, so this covers the name field when it has focus; the keyboard is
        // hidden while the window token is still valid.
        if (view instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.dismiss();
    }

    private void setAlpha(float alpha, boolean isEnabled, boolean isClickable) {
        btnSure.setAlpha(alpha);
        btnSure.setEnabled(isEnabled);
        btnSure.setClickable(isClickable);
    }

    public interface OnDialogListener {
        /**
         * upmName is the raw field text; mUpmType is 1 for a new list and 2 for a rename, as set
         * in initView.
         */
        void onClickSure(String upmName, int mUpmType);
    }
}
