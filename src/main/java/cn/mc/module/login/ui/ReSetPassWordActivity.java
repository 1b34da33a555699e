/*
 * Lets the user set and confirm a new password, using the mobile number and verification code
 * passed in by the previous screen. The two password fields' watchers enable the confirm button
 * only while both lengths are in range. Confirm checks the letter rule and that the entries match,
 * then sends the request through the view model. Observers show and hide the loading dialog from
 * request state. On success they log the user in, post a ReSetSuccess event, close the screen and
 * show a toast.
 */
package cn.mc.module.login.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import cn.mc.module.login.R;
import cn.mc.module.login.beans.requestBean.RequestRegisterBySmsBean;
import cn.mc.module.login.viewmodel.RegisterAndForgetViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.BaseTextWatcher;
import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.views.ClearEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * description 忘记密码输入密码页面
 */
public class ReSetPassWordActivity extends BaseAacActivity<RegisterAndForgetViewModel> implements View.OnClickListener {


    private ClearEditText edtPassword;
    private ClearEditText edtConfirmPassword;
    private Button btnConfirm;
    private ImageView imgClose;

    /**
     * Filled from intent extras in getIntentData; getStringExtra gives null for a missing key, so
     * they are null unless the screen was opened through startActivity.
     */
    private String mobile;
    private String code;

    @Override
    protected int getLayoutId() {
        // ADJUST_NOTHING stops the window from resizing or panning when the soft keyboard opens,
        // so the layout stays fixed.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return R.layout.activity_resetpassword;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Order matters: initListener uses btnConfirm and imgClose, which initUI looks up, so
        // swapping these two calls would fail on null views.
        initUI();
        initListener();
        getIntentData();
        addObserver();
    }

    @Override
    public int setStatusColor() {
        return com.elrolia.basic.R.color.white;
    }

    /**
     * 获取intent 传入数据
     */
    private void getIntentData() {
        mobile = getIntent().getStringExtra("mobile");
        code = getIntent().getStringExtra("code");
    }


    /**
     * The extra keys "mobile" and "code" must match the ones read in getIntentData, or the request
     * is sent with null values.
     */
    public static void startActivity(Context context, String mobile, String code) {
        Intent intent = new Intent(context, ReSetPassWordActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("code", code);

        context.startActivity(intent);
    }


    /**
     * 添加观察者来自动更新 UI
     */
    private void addObserver() {
        // One chain registers two observers: request state drives the loading dialog, and returned
        // data drives the success path.
        mViewmodel.mAlterPwdRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                if (state.isStart()) {
                    //开始请求,在这里显示一个等待框
                    showLoding(getResources().getString(R.string.saveing_wait));
                } else if (state.isComplete()) {
                    //请求结束,在这里取消等待框
                    hideLoding();
                } else if (state.isError()) {
                    //请求错误
                    hideLoding();
                    // On error the dialog is only closed and the message logged, so the user gets
                    // no toast from this branch.
                    LogUtils.e(state.throwable.getMessage());
                }
            }
        }).observeData(this, new Observer<BaseResultBean<LoginBean>>() {
            @Override
            public void onChanged(@Nullable final BaseResultBean<LoginBean> netBean) {
                // The returned login data is stored as the current login, so the user is signed in
                // with the new password without logging in again.
                LoginInfo.getInstance(ReSetPassWordActivity.this).login(netBean.getData());
                EventBus.getDefault().post(new RxEvent.ReSetSuccess());
                finishActivity();
                ToastUtils.showShort("保存成功，请使用新密码登录", getLeftTv());
            }
        });
    }

    private void initUI() {
        edtPassword = (ClearEditText) findViewById(R.id.edt_password);
        edtConfirmPassword = (ClearEditText) findViewById(R.id.edt_confirm_password);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
        imgClose = (ImageView) findViewById(R.id.img_close);

        edtPassword.addTextChangedListener(new MyTextWatcher());
        edtConfirmPassword.addTextChangedListener(new MyTextWatcher());
        edtPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                edtPassword.setCursorVisible(true);
                // Returning false leaves the touch unconsumed, so the field still gets focus and
                // places the caret as usual.
                return false;
            }
        });
    }


    /**
     * Sets colour, focusability and enabled state together, so the button's look always matches
     * whether it can be pressed.
     */
    private void setBtnSure(Button button, int btnTextColor, boolean focusable, boolean enabled) {
        button.setTextColor(btnTextColor);
        button.setFocusable(focusable);
        button.setEnabled(enabled);
    }

    private void initListener() {
        btnConfirm.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        // The button starts disabled and only becomes usable once MyTextWatcher finds both lengths
        // in range.
        btnConfirm.setFocusable(false);
        btnConfirm.setEnabled(false);
    }


    /**
     * 显示Loding
     */
    public void showLoding(String msg) {
        // When offline, this shows a "connection failed" toast and no dialog; the request itself
        // has already been started by the view model.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("连接网络失败");
            return;
        }
        ToastUtils.showLoading(msg);
    }

    public void hideLoding() {
        ToastUtils.closeLoading();
    }


    /**
     * 注册或者修改密码
     */
    public void registerOrAlter() {

        final String pwd = edtPassword.getText().toString().trim();
        final String confirmPwd = edtConfirmPassword.getText().toString().trim();

        // 校验
        if (check(pwd, confirmPwd)) {
            // The request carries both the password and its confirmation, plus the mobile and code
            // from the intent, serialized to JSON.
            RequestRegisterBySmsBean smsBean = new RequestRegisterBySmsBean(mobile, code, pwd, confirmPwd, "false");
            mViewmodel.getAlterPwdData(smsBean.toJson());
        }
    }


    public boolean check(String pwd, String cppwd) {
        // The letter rule runs first. For example, "abc12345" and "abc12346" both pass it but fail
        // the equality check, so the mismatch toast is shown and nothing is sent.
        if (!StringUtils.isContainsLetter(pwd) || !StringUtils.isContainsLetter(cppwd)) {
            ToastUtils.showShort(R.string.pwd_must_letter_and_number);
            return false;
        }
        if (!pwd.equals(cppwd)) {
            ToastUtils.showShort(R.string.pwd_not_like_pwd);
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            // The keyboard is hidden before sending, so it does not cover the loading dialog or
            // the toast.
            Utils.hideSoftInput(this);
            registerOrAlter();
        } else if (id == R.id.img_close) {
            finish();
        }
    }


    public class MyTextWatcher extends BaseTextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
            StringUtils.isNullSpace(editable, edtPassword, edtConfirmPassword);
            // Limits are inclusive: 8 and 32 characters enable the button, while 7 or 33 disable
            // it. Both fields share this watcher, so editing either field re-checks both.
            if (edtPassword.length() >= 8 && edtPassword.length() <= 32 && edtConfirmPassword.length() >= 8 && edtConfirmPassword.length() <= 32) {
                setBtnSure(btnConfirm, getResources().getColor(R.color.color_ffffff), true, true);
            } else {
                setBtnSure(btnConfirm, getResources().getColor(R.color.color_66FFFFFF), false, false);
            }
        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        // Dark status bar icons keep them visible against the white status colour set in
        // setStatusColor.
        return true;
    }

}
