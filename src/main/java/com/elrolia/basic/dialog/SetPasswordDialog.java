/*
 * Password dialog with two modes chosen by the title string: "设置密码" hides the old-password field
 * and needs only new plus confirm, while "修改密码" needs old, new and confirm. Text watchers record
 * each field's length and call isClickSure, which enables the confirm button only when every
 * required length is within 8..32. Confirming sends the matching request through HttpManager on
 * the ThreadPoolUtils executor and handles the result on the main thread. The set path saves the
 * returned user and posts an EventBus event. The modify path first validates with getRegisterPwd
 * and resets the login on success.
 */
package com.elrolia.basic.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.BaseTextWatcher;
import com.elrolia.basic.base.BasicApi;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.request.RequestSetPasswordBean;
import com.elrolia.basic.kpswitch.util.KeyboardUtil;
import com.elrolia.basic.utils.AppUtils;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.SendCodeTimer;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.views.ClearEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class SetPasswordDialog extends Dialog implements View.OnClickListener {
    private AssociatedPhoneDialog.AssociatedWechatListener listener;
    private TextView tvSetPassword;
    private ClearEditText etOldPassword;
    private ClearEditText etNewPassword;
    private ClearEditText etSurePassword;
    private Button btnCancel;
    private Button btnSure;
    private String strTitle;
    private Activity activity;
    private DialogInterface.OnClickYesListener yesListener;
    private DialogInterface.OnClickNoListener noListener;
    /**
     * Character counts of the old, new and confirm fields; the watchers update them and
     * isClickSure reads them.
     */
    private int strOldPassWord;
    private int strNewPassword;
    private int strSurePassword;
    private SendCodeTimer mSendCodeTimer;

    public SetPasswordDialog(@NonNull Context context, AssociatedPhoneDialog.AssociatedWechatListener listener, String strTitle) {
        super(context, R.style.verification_dialog);
        // The context must be an Activity; any other Context throws ClassCastException on this
        // cast.
        this.activity = (Activity) context;
        this.listener = listener;
        this.strTitle = strTitle;
        initView(R.layout.dialog_set_user_password);
    }

    private void initView(int layoutRes) {
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, null);
        setContentView(view);
        tvSetPassword = (TextView) findViewById(R.id.tv_set_password);
        etOldPassword = (ClearEditText) findViewById(R.id.et_old_password);
        etNewPassword = (ClearEditText) findViewById(R.id.et_new_password);
        etSurePassword = (ClearEditText) findViewById(R.id.et_sure_password);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnSure = (Button) view.findViewById(R.id.btn_sure);

        btnCancel.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        // Confirm starts disabled and at half opacity until isClickSure finds valid lengths.
        btnSure.setAlpha(0.5f);
        btnSure.setClickable(false);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface dialog) {
                // Stops any send-code timer when the dialog is cancelled.
                destoryTimer();
            }
        });
        tvSetPassword.setText(strTitle);
        // Set mode drops the old-password field and its divider and gives the remaining two fields
        // set-mode hints.
        if ("设置密码".equals(strTitle)) {
            etOldPassword.setVisibility(View.GONE);
            findViewById(R.id.view_one).setVisibility(View.GONE);
            etNewPassword.setHint(R.string.input_pwd_of_number_and_letter);
            etSurePassword.setHint(R.string.input_pwd_again);
        }
        // Each of the three watchers stores its field's new length and re-checks all three
        // together, so editing any field can toggle the button.
        etOldPassword.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                StringUtils.isNullSpace(editable, etOldPassword);
                strOldPassWord = editable.toString().length();
                isClickSure(strOldPassWord, strNewPassword, strSurePassword);
            }
        });

        etNewPassword.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                StringUtils.isNullSpace(editable, etNewPassword);
                strNewPassword = editable.toString().length();
                isClickSure(strOldPassWord, strNewPassword, strSurePassword);

            }
        });
        etSurePassword.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                StringUtils.isNullSpace(editable, etSurePassword);
                strSurePassword = editable.toString().length();
                isClickSure(strOldPassWord, strNewPassword, strSurePassword);

            }
        });
    }

    /**
     * Example in set mode: new 8 and confirm 7 keeps the button disabled, while 8 and 33 also
     * fails because 32 is the upper limit. In set mode the old length is ignored. A title matching
     * neither mode leaves the button as it is.
     */
    private void isClickSure(int strOldPassWord, int strNewPassword, int strSurePassword) {
        if ("设置密码".equals(strTitle)) {
            if (strNewPassword >= 8 && strNewPassword <= 32 && strSurePassword >= 8 && strSurePassword <= 32) {
                btnSure.setAlpha(1);
                btnSure.setClickable(true);
            } else {
                btnSure.setAlpha(0.5f);
                btnSure.setClickable(false);
            }
        }else  if ("修改密码".equals(strTitle)) {
            if (strOldPassWord >= 8 && strOldPassWord <= 32  && strNewPassword >= 8 && strNewPassword <= 32 && strSurePassword >= 8 && strSurePassword <= 32) {
                btnSure.setAlpha(1);
                btnSure.setClickable(true);
            } else {
                btnSure.setAlpha(0.5f);
                btnSure.setClickable(false);
            }
        }
    }


    /**
     * 密码输入类型检查
     */
    public boolean getRegisterPwd() {
        // Only the modify path calls this; the set path sends its request without these checks.
        // Text is trimmed before comparing.
        hideKeyboard();
        String oldPwd = etOldPassword.getText().toString().trim();
        String newPwd = etNewPassword.getText().toString().trim();
        String surePwd = etSurePassword.getText().toString().trim();
        // Both the new and the confirm password must pass StringUtils.isContainsLetter, or the
        // letter-and-number toast is shown.
        if (StringUtils.isContainsLetter(newPwd) && StringUtils.isContainsLetter(surePwd)) {
            if (!newPwd.equals(surePwd)) {
                //两次输入密码不相同
                ToastUtils.showShort(R.string.pwd_not_like_pwd);
                return false;
            }
            // Rejects a new password equal to the old one. For example, old, new and confirm all
            // "abc12345" gives the same-as-old toast and false.
            if (oldPwd.equals(newPwd) && newPwd.equals(surePwd)) {
                //新密码与原始密码相同
                ToastUtils.showShort(R.string.pwd_not_old_pwd);
                return false;
            }
        } else {
            ToastUtils.showShort(R.string.pwd_must_letter_and_number);
            return false;
        }
        return true;
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() so the size and placement below are applied on each show.
        initWindow();
    }

    public void initWindow() {
        Window mDialogWindow = getWindow();
        WindowManager.LayoutParams lp = mDialogWindow.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width is 85% of the phone width, so a 1080 px screen gives 918 px.
        lp.width = (int) (AppUtils.getPhoneWidth(getContext()) * 0.85f);
        lp.gravity = Gravity.CENTER;
        // Keeps the keyboard hidden when the dialog opens and pans the window rather than resizing
        // it when the keyboard appears.
        lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        mDialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        int res = view.getId();
        if (res == R.id.btn_cancel) {
            dismiss();
            if (noListener != null) {
                noListener.onClickNo();
            }
        } else if (res == R.id.btn_sure) {
            // Set mode sends an empty old password together with the trimmed new and confirm
            // values.
            if ("设置密码".equals(strTitle)) {
                ToastUtils.showLoading("请稍侯");
                HttpManager.getUserHttpApi(getContext()).create(BasicApi.class)
                        .passwordSet(new RequestSetPasswordBean("", etNewPassword.getText().toString().trim(), etSurePassword.getText().toString().trim()).toJson())
                        .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseResultBean<UserBean>>() {

                            @Override
                            public void onSubscribe(Subscription s) {
                                // A Reactive Streams Subscriber receives nothing until it requests
                                // items, so demand is made unbounded at once.
                                s.request(Long.MAX_VALUE);
                            }

                            @Override
                            public void onNext(BaseResultBean<UserBean> passswordbeBaseResultBean) {
                                ToastUtils.closeLoading();
                                // On success the returned user is saved and a bindPhone event is
                                // posted before the dialog closes and the yes listener, if any,
                                // runs. On failure the server message is shown and the dialog
                                // stays open.
                                if (passswordbeBaseResultBean.isSuccess()) {
                                    UserInfo.getInstance().saveUserInfo(passswordbeBaseResultBean.getData());
                                    EventBus.getDefault().post(new RxEvent.bindPhone());
                                    dismiss();
                                    if (yesListener != null) {
                                        yesListener.onClickYes();
                                    }
                                } else {
                                    ToastUtils.showShort(passswordbeBaseResultBean.message, getWindow().getDecorView());
                                    if (noListener != null) {
                                        noListener.onClickNo();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                ToastUtils.closeLoading();
                                ToastUtils.showShort("设置失败", getWindow().getDecorView());
                                // On error, and also on completion below, the current activity is
                                // asked to close its dialog; this dialog itself is not dismissed
                                // here.
                                AppManager.getAppManager().getCurrentActivity().closeDialog();
                            }

                            @Override
                            public void onComplete() {
                                AppManager.getAppManager().getCurrentActivity().closeDialog();
                            }
                        });
            } else if ("修改密码".equals(strTitle)) {
                // The modify request goes out only after getRegisterPwd passes, and that check has
                // already shown its own toast when it fails.
                if (getRegisterPwd()) {
                    ToastUtils.showLoading("请稍侯");
                    HttpManager.getUserHttpApi(getContext()).create(BasicApi.class)
                            .modifyPasswordSet(new RequestSetPasswordBean(etOldPassword.getText().toString().trim(), etNewPassword.getText().toString().trim(), etSurePassword.getText().toString().trim()).toJson())
                            .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<BaseResultBean<UserBean>>() {

                                @Override
                                public void onSubscribe(Subscription s) {
                                    s.request(Long.MAX_VALUE);
                                }

                                @Override
                                public void onNext(BaseResultBean<UserBean> passswordbeBaseResultBean) {
                                    ToastUtils.closeLoading();
                                    if (passswordbeBaseResultBean.isSuccess()) {
                                        // On success the login is reset using the message field of
                                        // the result, then a success toast shows and the dialog
                                        // closes. On failure only the message is shown.
                                        LoginInfo.getInstance(Utils.getContext()).resetLogin(passswordbeBaseResultBean.message);
                                        ToastUtils.showShort("修改成功", getWindow().getDecorView());
                                        dismiss();
                                    } else {
                                        ToastUtils.showShort(passswordbeBaseResultBean.message, getWindow().getDecorView());
                                    }
                                }

                                @Override
                                public void onError(Throwable t) {
                                    ToastUtils.closeLoading();
                                    ToastUtils.showShort("修改失败", getWindow().getDecorView());
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            }
        }
    }

    public void hideKeyboard() {
        // Only a focused view can have the keyboard hidden, so nothing happens when no view has
        // focus.
        View view = getCurrentFocus();
        if (view != null) {
            KeyboardUtil.hideKeyboard(view);
        }
    }

    /**
     * 销毁定时器
     */
    private void destoryTimer() {
        // Clearing the field after stop() makes a repeated call do nothing.
        if (mSendCodeTimer != null) {
            mSendCodeTimer.stop();
            mSendCodeTimer = null;
        }
    }

}
