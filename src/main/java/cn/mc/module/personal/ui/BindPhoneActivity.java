/*
 * Lets the user put a mobile number on the account in two server round trips through
 * BindPhoneViewModel. sendCode asks for an SMS code for the typed number, and bindPhone sends that
 * number with the entered code. Each answer comes back through LiveData observed in addObserver. A
 * sent code starts a 60-second SendCodeTimer on the send button. A successful bind stores the
 * returned user in UserInfo, posts RxEvent.RefreshBindStatusBean so other screens reload, and
 * closes the screen. The timer lives in mSendCodeTimer and is stopped on each restart and in
 * onDestroy.
 */
package cn.mc.module.personal.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.mc.module.personal.PersonalApp;
import cn.mc.module.personal.R;
import cn.mc.module.personal.beans.requestBean.RequestBindPhoneBean;
import cn.mc.module.personal.beans.requestBean.RequestSendCodeBean;
import cn.mc.module.personal.utils.SendCodeTimer;
import cn.mc.module.personal.viewmodel.BindPhoneViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机：给新手机号发短信验证码，再用验证码把它设为账号的手机号（已有手机号时即更换）。
 */
public class BindPhoneActivity extends BaseAacActivity<BindPhoneViewModel> implements View.OnClickListener {

    /**
     * SMS code type for binding a phone to the account.
     */
    private static final String CODE_TYPE_BIND = "4";
    /**
     * 60 000 ms in total with a tick every 1000 ms, so the countdown runs for about 60 ticks.
     */
    private final long millisInFuture = 60 * 1000;
    private final long countDownInterval = 1000;

    private EditText edt_phone, edt_code;
    private Button btn_send_code, btn_bind_phone;
    private SendCodeTimer mSendCodeTimer;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, BindPhoneActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindphone;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // The title is the only thing that depends on the cached user; a null user counts as
        // having no number.
        UserBean userInfo = UserInfo.getInstance().getUserInfo();
        // With a number already on the account this screen replaces it.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getMobile())) {
            setTitle(getString(R.string.change_phone));
        } else {
            setTitle(getString(R.string.bind_phone));
        }
        edt_phone = findViewById(R.id.edt_phone);
        edt_code = findViewById(R.id.edt_code);
        btn_send_code = findViewById(R.id.btn_send_code);
        btn_bind_phone = findViewById(R.id.btn_bind_phone);
        btn_send_code.setOnClickListener(this);
        btn_bind_phone.setOnClickListener(this);
        addObserver();
    }

    private void addObserver() {
        // Answer to the code request. Only code 0 starts the countdown and moves focus to the code
        // box; otherwise the server's message is shown, or a fixed failure text when nothing came
        // back. No dialog is closed here because sendCode never opens one.
        mViewmodel.mObjectRxLiveData.observeData(this, new Observer<BaseResultBean<Object>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<Object> result) {
                if (result != null && result.code == 0) {
                    startDownTimer();
                    edt_code.requestFocus();
                } else {
                    ToastUtils.showShort(result == null ? getString(R.string.send_code_fail) : result.message);
                }
            }
        });

        mViewmodel.mUserInfoBeanRxLiveData.observeData(this, new Observer<BaseResultBean<UserBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<UserBean> result) {
                // Closed first so the progress dialog from bindPhone goes away on failure as well
                // as on success.
                closeDialog();
                if (result == null || result.code != 0) {
                    ToastUtils.showShort(result == null ? getString(R.string.bind_phone_fail) : result.message);
                    return;
                }
                // A success without user data still refreshes and closes, leaving the stored user
                // as it was.
                if (result.data != null) {
                    UserInfo.getInstance().saveUserInfo(result.data);
                }
                EventBus.getDefault().post(new RxEvent.RefreshBindStatusBean());
                ToastUtils.showShort(R.string.bind_phone_success);
                finish();
            }
        });
    }

    private String getPhone() {
        return edt_phone.getText().toString().trim();
    }

    private void sendCode() {
        // Only the length of the trimmed text is checked: an 11-character entry is sent, while 10
        // or 12 characters are refused before any request.
        if (getPhone().length() != 11) {
            ToastUtils.showShort(R.string.phone_wrong);
            return;
        }
        RequestSendCodeBean bean = new RequestSendCodeBean();
        bean.setMobile(getPhone());
        bean.setType(CODE_TYPE_BIND);
        mViewmodel.getSendPhoneCodeData(bean.toJson());
    }

    private void bindPhone() {
        String code = edt_code.getText().toString().trim();
        // The phone is checked before the code, so when both are wrong only the phone error shows.
        if (getPhone().length() != 11) {
            ToastUtils.showShort(R.string.phone_wrong);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort(R.string.code_null);
            return;
        }
        // The keyboard is hidden and the dialog shown only after both checks pass; the bind
        // observer closes the dialog again.
        Utils.hideSoftInput(this);
        showDialog();
        mViewmodel.getBindPhoneData(new RequestBindPhoneBean(getPhone(), code).toJson());
    }

    private void startDownTimer() {
        // Stopping any running timer first keeps two timers from driving btn_send_code at once
        // when a second code is sent.
        destoryTimer();
        mSendCodeTimer = new SendCodeTimer(millisInFuture, countDownInterval);
        // Records the start time in a static field of PersonalApp, where code outside this screen
        // can read it.
        PersonalApp.countDownTime = System.currentTimeMillis();
        mSendCodeTimer.setView(btn_send_code);
        mSendCodeTimer.start();
    }

    private void destoryTimer() {
        if (mSendCodeTimer != null) {
            mSendCodeTimer.stop();
            mSendCodeTimer = null;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_send_code) {
            sendCode();
        } else if (id == R.id.btn_bind_phone) {
            bindPhone();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep working on this screen's button after the
        // activity is gone.
        destoryTimer();
        super.onDestroy();
    }
}
