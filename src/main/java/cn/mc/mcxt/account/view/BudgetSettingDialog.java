/*
 * A full-screen dialog for entering a budget amount through an in-app calculator view bound to
 * et_budget, with the system keyboard suppressed on focus and on touch. An EditTextWatcher keeps
 * the text to at most 10 integer digits and 2 decimals and collapses a leading "00" to "0".
 * Confirming an unchanged value just closes the dialog; a changed value goes to
 * OnBudgetSetingListener, and the dialog stays open. show registers the dialog with
 * DialogManagerUtils, and dismiss removes that entry again.
 */
package cn.mc.mcxt.account.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.mcxt.account.R;

import com.elrolia.basic.calendardialog.dialog.AnimationDialog;
import com.elrolia.basic.utils.DialogManagerUtils;

import java.lang.reflect.Method;

/**
 * desc 预算设置
 */
public class BudgetSettingDialog extends AnimationDialog implements View.OnClickListener {

    private EditAccountCalculaView accountCalculaView;
    private EditText et_budget;
    private TextView tvCancel;
    private TextView tvSure;
    private RelativeLayout rlEdit;
    private OnBudgetSetingListener budgetSetingListener;
    /**
     * The last value given to setBudget. Cancel, resetBudget and the unchanged check on confirm
     * all compare against or restore this value.
     */
    private String budget;
    private Context context;
    private int selectionStart;
    private int selectionEnd;
    private boolean  isInitSelection = true;


    public BudgetSettingDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        initView(context);
        initListener();
    }

    private void initView(Context context) {
        setContentView(R.layout.dialog_budget_setting);
        et_budget = findViewById(R.id.et_budget);
        rlEdit = findViewById(R.id.rl_edit);
        accountCalculaView = findViewById(R.id.account_calc);
        accountCalculaView.setPlusBtnAndSubtractBtnStatus();
        // Binds the calculator to this field, so calculator key presses edit et_budget.
        accountCalculaView.setEditTextView(et_budget);

        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(cn.mc.module.login.R.id.tv_sure);
    }

    private void initListener() {

        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        rlEdit.setOnClickListener(this);
        // The watcher is added before setText("") so that every later change, including setBudget,
        // passes through it. Empty text returns from it early.
        et_budget.addTextChangedListener(new EditTextWatcher());
        et_budget.setText("");
        et_budget.setSelection(et_budget.length());
        et_budget.requestFocus();
        et_budget.setShowSoftInputOnFocus(false);

        et_budget.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                hiddenKeyboard(et_budget);
            }
        });
        // Returning false lets the EditText still handle the touch itself. The calculator is shown
        // if it is hidden, and its pending input result is cleared.
        et_budget.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hiddenKeyboard(et_budget);
                if (!accountCalculaView.isShow()) accountCalculaView.show();
                isInitSelection = true;
                accountCalculaView.clearInputResult();
                return false;
            }
        });


    }
    public void setBudget(String budget) {
        this.budget = budget;
        // setText runs the watcher, so an incoming budget that breaks the digit limits is trimmed.
        et_budget.setText(budget);//当前预算
    }

    /**
     * TextUtils.isEmpty covers both null and "", and both clear the field.
     */
    public void resetBudget(){
        if (!TextUtils.isEmpty(budget)){
            et_budget.setText(budget);
        }else {
            et_budget.setText("");
        }
    }

    public void setOnBudgetSetingListener(OnBudgetSetingListener budgetSetingListener) {
        this.budgetSetingListener = budgetSetingListener;
    }

    @Override
    public void show() {
        super.show();
        // The dialog is registered with DialogManagerUtils. dismiss removes just this entry.
        DialogManagerUtils.getInstance().addDialog(this);

        // The dialog fills the screen with no decor padding. On P and later the cutout mode also
        // lets it draw into short-edge display cutouts.
        getWindow().setFlags(WindowManager.LayoutParams. FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;//默认软键盘不弹出
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        getWindow().setAttributes(lp);

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removes only this instance from the manager's list.
        DialogManagerUtils.getInstance().getManagerDialogList().remove(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {//取消
            dismiss();
            // The text is restored after dismissing, so the next show starts from the stored
            // budget.
            et_budget.setText(budget);
        } else if (id == cn.mc.module.login.R.id.tv_sure) {
            // When budget is null, equals is false, so any text reaches the listener.
            if (et_budget.getText().toString().equals(budget)) {
                dismiss();
                return;
            }
            if (null != budgetSetingListener) {
                budgetSetingListener.onBudget(et_budget.getText().toString());
            }
        } else if (id == R.id.rl_edit) {
            accountCalculaView.show();
        }
    }


    public interface OnBudgetSetingListener {
        void onBudget(String budget);
    }

    /**
     * EditText调用onTouch方法使用此方法
     */
    public void hiddenKeyboard(EditText editText) {
        // At SDK 10 or lower the input type is cleared. Later versions call
        // setShowSoftInputOnFocus(false) by reflection, and any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT <= 10) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                Class<EditText> cls = EditText.class;
                Method setSoftInputShownOnFocus;
                setSoftInputShownOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setSoftInputShownOnFocus.setAccessible(true);
                setSoftInputShownOnFocus.invoke(editText, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 通过反射关闭获取焦点时弹出软键盘
     */
    private void showEditTextFocus(EditText editText) {
        Class<EditText> cls = EditText.class;
        Method setShowSoftInputOnFocus;
        try {
            setShowSoftInputOnFocus = cls.getMethod("setSoftInputShownOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(editText, false);
        } catch (Exception e) {
        }
    }

    /**
     * Enforces at most 2 decimals and at most 10 integer digits, and collapses a leading "00".
     * Each setText here runs onTextChanged again with the corrected text, which then passes the
     * checks and stops the loop.
     */
    public class EditTextWatcher implements TextWatcher {

        private int beforeChange;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (s == null) return;
            String input = s.toString();
            if (TextUtils.isEmpty(input)) return;

            if (input.contains(".")) {//包含小数点，小数点后超过2位时处理
                int indexDecimal = input.indexOf(".");//取出小数点位置
                // "12.345" has its point at 2, leaving 6 - 3 = 3 decimals, which is more than 2,
                // so the character just typed at start is removed, or a longer insertion is cut to 2 decimals.
                if ((input.length() - (indexDecimal + 1)) > 2) {
                    //小数点后超过两位时，删除刚输入的字符
                    et_budget.setText(count == 1 ? input.substring(0, start) + input.substring(start + 1, input.length()) : input.substring(0, indexDecimal + 3));
                    et_budget.setSelection(et_budget.getText().length());//将焦点置入最后
                }

                // "12." splits to just ["12"], because trailing empty strings are dropped. That
                // case fails the length check, so the integer cap below is skipped.
                String[] segments = input.split("\\.");

                if (segments.length>=2) {

                        if (!TextUtils.isEmpty(segments[0])) {
                            if (segments[0].length()>10) {
                                // With input "12345678901.5" and the 11th digit typed at start 10,
                                // this keeps input[0,10) plus input[11,11), giving "1234567890",
                                // which is then rejoined with ".5".
                                segments[0]=count == 1 ? input.substring(0, start) + input.substring(start + 1, 10+1) : segments[0].substring(0, 10);
                                et_budget.setText(segments[0]+"."+segments[1]);
                                et_budget.setSelection(et_budget.getText().length());
                            }

                        }


                }

            }else {//整数部分不包含小数点
                // With "12345678901" and the last digit typed at start 10, a single-character
                // insert leaves "1234567890". A pasted longer text is cut to its first 10
                // characters.
                if (input.length()>10) {
                    et_budget.setText(count == 1 ? input.substring(0, start) + input.substring(start + 1, 10+1) : input.substring(0, 10));
                    et_budget.setSelection(et_budget.getText().length());//将焦点置入最后
                }

            }

            // Everything after the leading zeros is dropped, so "005" becomes "0".
            if (input.startsWith("00")) {
                et_budget.setText("0");
                et_budget.setSelection(et_budget.getText().length());//将焦点置入最后
            }




        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (s != null) {

                // Records the length before the change and logs the old text.
                beforeChange = s.toString().length();
                Log.i("beforeTextChanged", "beforeTextChanged: " + s);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }



    }
}
