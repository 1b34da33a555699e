/*
 * Runs a two-stage phone screen for registration, SMS login and password recovery, with the mode
 * and stage taken from intent extras. getLayoutId reads the extras and inflates the phone-and-code
 * layout unless before_after_register is "after", which selects the new-password layout. create
 * then wires only the views of that layout. Taps go through getRegisterPwd or getRegisterInfo,
 * which fill the shared userMap, into view-model requests, and the observers in addObsever handle
 * each result. A successful bind or registration logs in and calls getUserInfo, whose result
 * stores the user, posts LoginSuccess and closes the login activities.
 */
package cn.mc.module.login.ui;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.login.LoginApp;
import cn.mc.module.login.R;
import cn.mc.module.login.beans.requestBean.RequestLoginByMobileBean;
import cn.mc.module.login.beans.requestBean.RequestRegisterBySmsBean;
import cn.mc.module.login.beans.requestBean.RequestSendCodeBean;
import cn.mc.module.login.viewmodel.RegisterAndForgetViewModel;

import com.elrolia.basic.LoginSyncMenstrualData;
import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseInfoRequestBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.BaseTextWatcher;
import com.elrolia.basic.base.BaseWebActivity;
import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.constants.UpcomingSPUtils;
import com.elrolia.basic.logger.McLoggerRecord;
import com.elrolia.basic.mqtt.paho.MQTTPahoManager;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.SendCodeTimer;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.views.ClearEditText;
import com.elrolia.basic.views.XEditText;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 注册和忘记密码
 */
public class RegisterAndForgetActivity extends BaseAacActivity<RegisterAndForgetViewModel> implements View.OnClickListener {

    private LinearLayout llClose;
    private TextView btnLogin;
    private TextView tvTitle;
    private EditText edtPhoneNumber;
    private TextView tvSendCode;
    private EditText edtVerificationCode;
    private Button btnRegister;
    /**
     * Countdown shown on tvSendCode after a code is sent; startDownTimer replaces it and onDestroy
     * stops it.
     */
    private SendCodeTimer mSendCodeTimer;
    /**
     * Intent extra register_or_forget: "register" selects sign-up wording and the register
     * request, "forget_pwd" adds an isValid entry, and any other value follows the
     * password-recovery branches.
     */
    private String forgetOrRegister;
    private TextView tvAgreement;
    /**
     * Intent extra before_after_register: only the exact value "after" selects the new-password
     * stage; null or any other value gives the phone-and-code stage.
     */
    private String beforeOrAfter;
    private TextView pwdTitle;
    private EditText edtPassword;
    private EditText edtConfirmPassword;
    private Button btnConfirm;

    /**
     * Two minutes (120000 ms), used by startDownTimer only when it is passed REMAININGTIME.
     */
    private final long millisInFuture = 2 * 60 * 1000;
    private final long countDownInterval = 1 * 1000;
    /**
     * Zero, compared against in startDownTimer to pick the default duration rather than used as a
     * real duration.
     */
    private final long REMAININGTIME = 0 * 1000;

    /**
     * Phone and code from the intent; the new-password stage sends these because its layout has no
     * phone or code fields.
     */
    private String mobile;
    private String code;
    /**
     * Extra is_first, default false; when true the screen does SMS login: code type "4", and
     * bindAccountBySms runs instead of registerOrAlter.
     */
    private boolean isFirst;

    @Override
    protected int getLayoutId() {
        // Keeps the window from resizing or panning when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // The guard prevents double registration, and registration is what lets
        // finishActivity(ReSetSuccess) receive events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Intent intent = getIntent();
        forgetOrRegister = intent.getStringExtra("register_or_forget");
        beforeOrAfter = intent.getStringExtra("before_after_register");
        mobile = intent.getStringExtra("register_phone");
        code = intent.getStringExtra("register_code");
        isFirst=getIntent().getBooleanExtra("is_first",false);
        // Example: before_after_register = "after" gives setnewpsw_activity; a missing extra or
        // "before" gives register_activity.
        if (beforeOrAfter == null || !beforeOrAfter.equals("after")) {
            return R.layout.register_activity;
        } else {
            return R.layout.setnewpsw_activity;
        }
    }

    @Override
    public int setStatusColor() {
        return com.elrolia.basic.R.color.white;
    }

    @Override
    protected void create(Bundle savedInstanceState) {

        // Same test as getLayoutId, so the ids looked up always belong to the inflated layout.
        if (beforeOrAfter == null || !beforeOrAfter.equals("after")) {
            beforeinitView();
            initListener();
        } else {
            // Asks AppManager to finish activities of this class before the new-password views are
            // set up.
            AppManager.getAppManager().finishActivity(RegisterAndForgetActivity.class);
            afterinitView();
        }
        // Observers are registered in both stages, though each stage triggers only some of these
        // requests.
        addObsever();
    }


    /**
     * Maps a request's lifecycle to the progress dialog: start shows msg, complete closes it, and
     * error closes it and logs the throwable's message.
     */
    private void RxLiveState(RxLiveData.State state, String msg) {
        if (state.isStart()) {
            showDialog(msg, false);
        } else if (state.isComplete()) {
            closeDialog();
        } else if (state.isError()) {
            closeDialog();
            LogUtils.e(state.throwable.getMessage());
        }
    }

    private void addObsever() {
        // Send-code result: success starts the 60-second countdown on tvSendCode; failure shows
        // the server message.
        mViewmodel.mSendPhoneCodeRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(RxLiveData.State it) {
                RxLiveState(it, getResources().getString(R.string.geting_wait));
            }
        }).observeData(this, new Observer<BaseResultBean<Object>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<Object> data) {
                if (data.isSuccess()) {
                    codeCallBack();
                    ToastUtils.showShort("验证码发送成功");
                } else {
                    ToastUtils.showShort(data.getMessage());
                }
            }
        });
        // SMS-login result for the is_first flow: success stores the LoginBean and fetches user
        // info; the server message is toasted whether it succeeded or not.
        mViewmodel.mLoginBindAccountSmsRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State it) {
                RxLiveState(it, getResources().getString(R.string.binding_wait));
            }
        }).observeData(this, new Observer<BaseResultBean<LoginBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<LoginBean> data) {
                if (data.isSuccess()) {
                    LoginInfo.getInstance(RegisterAndForgetActivity.this).login(data.getData());
                    //更新用户信息
                    getUserInfo();
                }
                ToastUtils.showShort(data.getMessage());
            }
        });
        // User-info result ends both the bind and register flows. Success zeroes this member's
        // first-login flag so the next getUserInfo sends 0, saves the user, broadcasts
        // LoginSuccess, starts data merging with physiology == 1 as its flag, resets MQTT and
        // closes the login activities.
        mViewmodel.mUserBeanRxLiveData.observeData(this, new Observer<BaseResultBean<UserBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<UserBean> data) {
                if (data.isSuccess()) {
                    saveIsAppFirstLogin();
                    UserInfo.getInstance().saveUserInfo(data.getData());
                    EventBus.getDefault().post(new RxEvent.LoginSuccess());
                    UpcomingSPUtils.setFirstLogin(true);
                    LoginSyncMenstrualData.getInstance().startMegerLogin(data.getData().physiology==1);
                    MQTTPahoManager.getInstance().resetMqtt();
                    AppManager.getAppManager().finishActivityAboutLogin();
                } else {
                    ToastUtils.showShort(data.getMessage());
                }
            }
        });
        // Registration result: success logs in, requests user info and closes activities through
        // finishActivityAboutLoginToLogin; the message is toasted either way.
        mViewmodel.mRegisterRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State it) {
                RxLiveState(it, getResources().getString(R.string.geting_wait));
            }
        }).observeData(this, new Observer<BaseResultBean<LoginBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<LoginBean> data) {
                if (data.isSuccess()) {
                    LoginInfo.getInstance(RegisterAndForgetActivity.this).login(data.getData());
                    //更新用户信息
                    getUserInfo();
                    AppManager.getAppManager().finishActivityAboutLoginToLogin();
                }
                    ToastUtils.showShort(data.getMessage());
            }
        });

        // Password-change result, reached from both stages.
        mViewmodel.mAlterPwdRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State it) {
                RxLiveState(it, getResources().getString(R.string.geting_wait));
            }
        }).observeData(this, new Observer<BaseResultBean<LoginBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<LoginBean> data) {
                if (data.isSuccess()) {
                    // Rebuilds the map from the current inputs just to read forget_register and
                    // password.
                    if ("register".equals(getRegisterPwd().get("forget_register"))) {
                        LoginInfo.getInstance(RegisterAndForgetActivity.this).login(data.getData());
                        ToastUtils.showShort(data.getMessage());
                    } else {
                        // A missing password key means the request came from the phone-and-code
                        // stage, which never puts a password in userMap; success then opens
                        // ReSetPassWordActivity with the typed phone and code.
                        if (StringUtils.isEmpty(getRegisterPwd().get("password"))) {
                            checkCodeSuccess(data.getMessage());
                        }
                    }
                } else {
                    ToastUtils.showShort(data.getMessage());
                }
            }
        });
    }


    /**
     * 初始化View
     */
    private void afterinitView() {
        llClose = (LinearLayout) findViewById(R.id.ll_close);
        pwdTitle = (TextView) findViewById(R.id.pwd_title);
        // The casts require the new-password layout to declare these ids as XEditText.
        edtPassword = (XEditText) findViewById(R.id.edt_password);
        edtConfirmPassword = (XEditText) findViewById(R.id.edt_confirm_password);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);


        llClose.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        // Confirm starts disabled; MyTextWatcher calls check, which enables it once both passwords
        // are 8 to 32 characters long.
        btnConfirm.setFocusable(false);
        btnConfirm.setEnabled(false);
        btnConfirm.setText(R.string.home_style_sure);
        pwdTitle.setText(R.string.setting_password);
        // Shows the cursor on touch; returning false lets the field still handle the touch itself.
        edtPassword.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                edtPassword.setCursorVisible(true);
                return false;
            }
        });
        edtPassword.addTextChangedListener(new MyTextWatcher());
        edtConfirmPassword.addTextChangedListener(new MyTextWatcher());

    }


    /**
     * 初始化View
     */
    private void beforeinitView() {
        llClose = (LinearLayout) findViewById(R.id.ll_close);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvAgreement = (TextView) findViewById(R.id.tv_agreement);
        edtPhoneNumber = (ClearEditText) findViewById(R.id.edt_phoneNumber);
        tvSendCode = (TextView) findViewById(R.id.tv_sendCode);
        edtVerificationCode = (ClearEditText) findViewById(R.id.edt_verification_code);
        btnRegister = (Button) findViewById(R.id.btn_register);

        // Both actions start disabled until check sees an 11-character phone, and for the button
        // also a 6-character code.
        tvSendCode.setFocusable(false);
        tvSendCode.setEnabled(false);
        btnRegister.setFocusable(false);
        btnRegister.setEnabled(false);


        // Register with isFirst reads as phone login and register without it as sign-up; any other
        // mode is password recovery and hides the agreement link.
        if ("register".equals(forgetOrRegister)) {
            if(isFirst){
                tvTitle.setText(R.string.login_by_phone);
                btnRegister.setText(R.string.login);
            }else {
                tvTitle.setText(R.string.welcome_register);
                btnRegister.setText(R.string.register);
            }
            // Html.fromHtml renders markup inside the agreement string.
            tvAgreement.setText(Html.fromHtml(this.getString(R.string.register_agreement)));
            tvAgreement.setVisibility(View.VISIBLE);
        } else {
            btnRegister.setText(R.string.register_next);
            tvTitle.setText(R.string.retrieve_password);
            tvAgreement.setVisibility(View.GONE);
        }

        edtPhoneNumber.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                edtPhoneNumber.setCursorVisible(true);
                return false;
            }
        });

    }

    /**
     * 初始化监听事件
     */
    private void initListener() {

        // Only the phone-and-code stage runs this; afterinitView sets the listeners for the
        // new-password stage.
        tvSendCode.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        llClose.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
        edtPhoneNumber.addTextChangedListener(new MyTextWatcher());
        edtVerificationCode.addTextChangedListener(new MyTextWatcher());
    }

    /**
     * 获取输入内容
     */
    TreeMap<String, String> userMap = new TreeMap<String, String>();

    /**
     * All readers share the one userMap field, so keys such as code, written by check, and isFirst
     * persist between calls and go into later requests. This overload forwards with isCode true.
     */
    public Map<String, String> getRegisterInfo(boolean isTopast) {
        return getRegisterInfo(isTopast, true);
    }

    /**
     * 获取输入内容
     */
    public Map<String, String> getRegisterPwd() {
        // Builds the parameters for the current stage. For forget_pwd, isValid is "false" in the
        // new-password stage and "true" in the phone-and-code stage, which returns the
        // getRegisterInfo map.
        userMap.put("forget_register", forgetOrRegister);
        userMap.put("isFirst",String.valueOf(isFirst));
        if ("after".equals(beforeOrAfter)) {
            if ("forget_pwd".equals(forgetOrRegister)) {
                userMap.put("isValid", "false");
            }
            String psw = edtPassword.getText().toString().trim();
            String cpsw = edtConfirmPassword.getText().toString().trim();
            // Returns null after a toast when StringUtils.isContainsLetter rejects the password or
            // the two entries differ, so registerOrAlter checks for null.
            if (!StringUtils.isContainsLetter(psw) || !StringUtils.isContainsLetter(psw)) {
                ToastUtils.showShort(R.string.pwd_must_letter_and_number);
                return null;
            } else if (!psw.equals(cpsw)) {
                ToastUtils.showShort(R.string.pwd_not_like_pwd);
                return null;
            }
            // mobile and code come from the intent extras, not from input fields.
            userMap.put("mobile", mobile);
            userMap.put("code", code);
            userMap.put("password", psw);
            userMap.put("confirmPassword", cpsw);
        } else {
            if ("forget_pwd".equals(forgetOrRegister)) {
                userMap.put("isValid", "true");
            }
            return getRegisterInfo(true, true);
        }

        return userMap;
    }

    /**
     * 获取输入内容
     */
    public Map<String, String> getRegisterInfo(boolean isTopast, boolean isCode) {
        // Neither parameter is read; the result is always userMap with forget_register and the
        // typed phone added, never null.
        String mobile = edtPhoneNumber.getText().toString();
        userMap.put("forget_register", forgetOrRegister);
        userMap.put("mobile", mobile);

        return userMap;
    }


    public void codeCallBack() {

        // 60000 differs from REMAININGTIME (0), so the timer runs for 60 seconds, not
        // millisInFuture.
        startDownTimer(tvSendCode, 60 * 1000);
    }

    public void checkCodeSuccess(String toast) {
        // Passes the currently typed phone and code, so both fields must still hold them when the
        // request succeeds.
        ReSetPassWordActivity.startActivity(this, edtPhoneNumber.getText().toString(), edtVerificationCode.getText().toString());
    }


    public class MyTextWatcher extends BaseTextWatcher {

        @Override
        public void afterTextChanged(Editable s) {

            // Each edit runs StringUtils.isNullSpace on the text with both password fields, then
            // re-checks the button of the current stage.
            StringUtils.isNullSpace(s, edtPassword, edtConfirmPassword);

            check("after".equals(beforeOrAfter) ? btnConfirm : btnRegister);
        }
    }


    private void check(Button btn) {
        if ("after".equals(beforeOrAfter)) {
            // Example: passwords of 10 and 7 characters keep Confirm disabled with 66FFFFFF text;
            // 10 and 10 enable it with white text.
            if (edtPassword.length() >= 8 && edtPassword.length() <= 32 && edtConfirmPassword.length() >= 8 && edtConfirmPassword.length() <= 32) {
                setBtnSure(btn, getResources().getColor(R.color.color_ffffff), true, true);
            } else {
                setBtnSure(btn, getResources().getColor(R.color.color_66FFFFFF), false, false);
            }

        } else {
            // Only the length is tested, so any 11 characters enable Send code.
            if (edtPhoneNumber.getText().toString().length() == 11) {
                tvSendCode.setAlpha(1.0f);
                tvSendCode.setFocusable(true);
                tvSendCode.setEnabled(true);
                if (edtVerificationCode.getText().toString().length() == 6) {
                    // In the phone-and-code stage this is the only place code enters userMap, so
                    // requests there carry the last 6-character code seen.
                    userMap.put("code", edtVerificationCode.getText().toString());
                    setBtnSure(btn, getResources().getColor(R.color.color_ffffff), true, true);
                } else {
                    setBtnSure(btn, getResources().getColor(R.color.color_66FFFFFF), false, false);
                }
            } else {
                tvSendCode.setAlpha(0.5f);
                tvSendCode.setFocusable(false);
                tvSendCode.setEnabled(false);
                setBtnSure(btn, getResources().getColor(R.color.color_66FFFFFF), false, false);
            }
        }
    }

    /**
     * unable is applied as the text color, focu as focusability and able as the enabled state.
     */
    private void setBtnSure(Button btn, int unable, boolean focu, boolean able) {
        btn.setTextColor(unable);
        btn.setFocusable(focu);
        btn.setEnabled(able);
    }


    /**
     * 启动倒计时
     *
     * @param text        提示文本框
     * @param millisInFut 倒计时时长
     */
    private void startDownTimer(TextView text, long millisInFut) {
        // Stops any running countdown first, so at most one timer drives the view.
        if (mSendCodeTimer != null) {
            mSendCodeTimer.stop();
            mSendCodeTimer = null;
        }
        // A duration equal to REMAININGTIME (0) selects the two-minute default and records the
        // start time in LoginApp.countDownTime; any other value is used as given.
        if (millisInFut != REMAININGTIME) {
            mSendCodeTimer = new SendCodeTimer(millisInFut, countDownInterval);
        } else {
            mSendCodeTimer = new SendCodeTimer(millisInFuture, countDownInterval);
            LoginApp.countDownTime = System.currentTimeMillis();
        }
        mSendCodeTimer.setView(text);
        mSendCodeTimer.start();
    }

    /**
     * 销毁计时器
     */
    private void destoryTimer() {
        if (mSendCodeTimer != null) {
            mSendCodeTimer.stop();
            mSendCodeTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped and dropped together with the activity.
        super.onDestroy();

        //销毁计时器
        destoryTimer();

    }

    /**
     * 发送验证码
     */
    public void sendCode(String type) {
        // getRegisterInfo never returns null, so this branch always runs; onClick chooses type.
        Map<String, String> params = getRegisterInfo(false);
        if (params != null) {
            String phone = params.get("mobile");
            mViewmodel.getSendPhoneCodeData(new RequestSendCodeBean(phone, type).toJson());
        }

    }

    /**
     * 使用验证码绑定手机号
     */
    public void bindAccountBySms(Map<String, String> params) {
        // params come from getRegisterPwd; in the phone-and-code stage code is the value stored by
        // check.
        String phone = params.get("mobile");
        String code = params.get("code");
        mViewmodel.getBindAccountSmsData(new RequestLoginByMobileBean(phone, code).toJson());
    }

    /**
     * 更新用戶信息
     */
    public void getUserInfo() {
        // The key is per member. The stored value defaults to 1 and becomes 0 once a user-info
        // call succeeds, so the first request for a member sends 1 and later ones send 0.
        int isAppFirstLogin=SharedPreferencesUtil.getInt(this,"is_app_first_login"+LoginInfo.getInstance(mActivity).getMemberId(), 1);
        mViewmodel.getUserInfoV2Data(new BaseInfoRequestBean(isAppFirstLogin).toJson());
    }

     private void saveIsAppFirstLogin(){
        SharedPreferencesUtil.putInt(this,"is_app_first_login"+LoginInfo.getInstance(mActivity).getMemberId(),0);
     }

    /**
     * 注册或忘记密码
     */
    public void registerOrAlter() {

        Map<String, String> params = getRegisterPwd();
        if (params != null) {
            String mobile = params.get("mobile");
            String code = params.get("code");
            String password = params.get("password");
            String confirmPassword = params.get("confirmPassword");
            String forget_register = params.get("forget_register");
            String isValid = params.get("isValid");
            if ("register".equals(forget_register)) {
                // Register sends four fields. Other modes call the password-change request with
                // isValid added: "true" from the phone-and-code stage, "false" from the
                // new-password stage, and null for modes other than forget_pwd.
                mViewmodel.getRegisterData(new RequestRegisterBySmsBean(mobile, code, password, confirmPassword).toJson());
            } else {
                mViewmodel.getAlterPwdData(new RequestRegisterBySmsBean(mobile, code, password, confirmPassword, isValid).toJson());
            }
        }

    }

    /**
     * 重置成功
     */
    @Subscribe
    public void finishActivity(RxEvent.ReSetSuccess result) {
        // Reached through the EventBus registration made in getLayoutId; a ReSetSuccess event
        // closes this screen.
        finish();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_sendCode) {
            //发送验证码
            McLoggerRecord.saveClickLog(mActivity,"tv_sendCode");
            // isFirst wins over the mode: type "4" when set, "1" for register, "3" for any other
            // mode.
            if(isFirst){
                sendCode("4");
            }else if ("register".equals(forgetOrRegister)) {
                sendCode("1");
            } else {
                sendCode("3");
            }
        } else if (id == R.id.btn_confirm || id == R.id.btn_register) {
            //新增或忘记密码
            Utils.hideSoftInput(this);
            McLoggerRecord.saveClickLog(mActivity,"btn_register");
            // Both buttons share this path; SMS-login mode sends the map to bindAccountBySms, and
            // every other mode goes through registerOrAlter.
            if(isFirst){
                bindAccountBySms(getRegisterPwd());
            }else {
                registerOrAlter();
            }
        } else if (id == R.id.ll_close) {

            // Calls the no-argument finishActivity, not this class's ReSetSuccess subscriber.
            finishActivity();
        } else if (id == R.id.tv_agreement) {
            // Opens the user agreement page at ApiConstant.USER_YHXY.
            BaseWebActivity.start(this, ApiConstant.USER_YHXY, "用户协议");

            McLoggerRecord.saveClickLog(mActivity,"tv_agreement");

        }
    }
    /**
     * Dark status-bar content goes with the white status color returned by setStatusColor.
     */
    @Override
    protected  boolean statusBarDarkFont() {
         return true;
    }

}
