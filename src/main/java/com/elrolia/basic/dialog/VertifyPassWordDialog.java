/*
 * Password dialog built in code. Confirm sends the trimmed password to AppSettingApi.validPassword
 * and shows the answer in a red tips line. The request is subscribed on ThreadPoolUtils' executor
 * and observed on the main thread, so the callbacks can touch views. The checking flag allows one
 * request at a time. Only a successful result dismisses the dialog and calls the listener.
 */
package com.elrolia.basic.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.api.AppSettingApi;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.views.ClearEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks for the account password when the gesture is forgotten. The password is checked by the
 * server (login/validByPassword); only a confirmed password calls the listener's onSuccess.
 */
public class VertifyPassWordDialog extends Dialog implements View.OnClickListener {

    /**
     * Called once the server accepts the password, after the dialog is dismissed.
     */
    public interface OnVertifyPasswordListener {
        void onSuccess();
    }

    /** Request of a password check: the signed-in account and the password typed. */
    private static class ValidPasswordRequest extends BaseRequestBean {
        /**
         * Sent as JSON through toJson, which BaseRequestBean provides.
         */
        public String password;

        ValidPasswordRequest(String password) {
            this.password = password;
        }
    }

    private final Activity activity;
    private ClearEditText passwordEt;
    private TextView tipsTv;
    private TextView cancelTv;
    private TextView sureTv;
    /**
     * True while a check is in flight; reset in both onNext and onError, so confirm works again
     * after any answer.
     */
    private boolean checking;
    /**
     * Optional; a null listener still lets a correct password close the dialog.
     */
    private OnVertifyPasswordListener vertifyPasswordListener;

    public VertifyPassWordDialog(Activity activity) {
        super(activity, R.style.verification_dialog);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createView());
    }

    public void setVertifyPasswordListener(OnVertifyPasswordListener listener) {
        this.vertifyPasswordListener = listener;
    }

    /**
     * Converts dp to pixels, truncating: 12dp at density 3.0 gives 36px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }

    private View createView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(dp(20), dp(20), dp(20), dp(12));

        TextView title = new TextView(activity);
        title.setText("验证登录密码");
        title.setTextColor(0xFF333333);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        passwordEt = new ClearEditText(activity);
        passwordEt.setHint("请输入登录密码");
        passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordEt.setSingleLine(true);
        LinearLayout.LayoutParams etParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        etParams.topMargin = dp(16);
        root.addView(passwordEt, etParams);

        tipsTv = new TextView(activity);
        tipsTv.setTextColor(0xFFFF0000);
        tipsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // INVISIBLE rather than GONE keeps the line's space, so showing a tip does not move the
        // buttons.
        tipsTv.setVisibility(View.INVISIBLE);
        root.addView(tipsTv);

        LinearLayout buttons = new LinearLayout(activity);
        cancelTv = button("取消", 0xFF999999);
        sureTv = button("确定", 0xFFFF8000);
        buttons.addView(cancelTv, new LinearLayout.LayoutParams(0, dp(44), 1));
        buttons.addView(sureTv, new LinearLayout.LayoutParams(0, dp(44), 1));
        // The two buttons share the row equally through weight 1 and width 0.
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView button(String text, int color) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(this);
        return tv;
    }

    @Override
    public void show() {
        // Each show starts with an empty field and a hidden tip, so a reopened dialog does not
        // keep the last password or error.
        passwordEt.setText("");
        tipsTv.setVisibility(View.INVISIBLE);
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85f);
            // Width is 85% of the screen width, and height wraps the content; both are set after
            // super.show, when the window exists.
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == cancelTv) {
            // Cancel only dismisses; the listener is not told.
            dismiss();
        } else if (v == sureTv) {
            checkPassword();
        }
    }

    private void showTips(String text) {
        tipsTv.setText(text);
        tipsTv.setVisibility(View.VISIBLE);
    }

    private void checkPassword() {
        // A null Editable is read as empty; the text is trimmed, so spaces alone count as no
        // password.
        String password = passwordEt.getText() == null ? "" : passwordEt.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showTips("请输入登录密码");
            return;
        }
        // A second tap while a request runs is dropped rather than sending a duplicate.
        if (checking) {
            return;
        }
        checking = true;
        HttpManager.getHttpApi(activity).create(AppSettingApi.class)
                .validPassword(new ValidPasswordRequest(password).toJson())
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<BaseResultBean>() {
                    @Override
                    public void onNext(BaseResultBean result) {
                        checking = false;
                        // A null result counts as failure, like a result that is not successful.
                        if (result != null && result.isSuccess()) {
                            dismiss();
                            if (vertifyPasswordListener != null) {
                                vertifyPasswordListener.onSuccess();
                            }
                        } else {
                            // Shows the server's message when it has one, otherwise the fixed
                            // wrong-password text; the dialog stays open for another try.
                            showTips(result != null && !TextUtils.isEmpty(result.message) ? result.message : "密码错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first; the flag is then reset and a network tip
                        // shown.
                        super.onError(e);
                        checking = false;
                        showTips("验证失败，请检查网络");
                    }
                });
    }
}
