/*
 * Runs a login screen where the user signs in with a phone number and a six-character SMS code, or
 * through WeChat, QQ or Weibo. create finds the views, sets the button state from the input
 * lengths, attaches the click and text listeners, and subscribes to the view model's RxLiveData
 * streams. Clicks build a JSON request and pass it to the view model. The observers then act on
 * the replies: a returning account is stored and getUserInfo starts a second request, whose
 * observer saves the user, posts refresh events and closes the login screens. A first-time account
 * goes to the first-in screen, tagged with the shared isLoginType field. WeChat sends its code
 * back through a broadcast receiver, while QQ and Weibo go through Umeng authorization and then a
 * profile fetch.
 */
package cn.mc.module.login.ui;

import android.arch.lifecycle.Observer;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.login.LoginApp;
import cn.mc.module.login.R;
import cn.mc.module.login.beans.requestBean.RequestLoginByCodeBean;
import cn.mc.module.login.beans.requestBean.RequestLoginByMobileBean;
import cn.mc.module.login.beans.requestBean.RequestSendCodeBean;
import cn.mc.module.login.viewmodel.LoginViewModel;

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
import com.elrolia.basic.constants.KeyConstant;
import com.elrolia.basic.constants.UpcomingSPUtils;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.logger.McLoggerRecord;
import com.elrolia.basic.mqtt.paho.MQTTPahoManager;
import com.elrolia.basic.utils.ActivityUtils;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.SendCodeTimer;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.views.ClearEditText;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Description: 短信登录
 */
public class LoginActivity extends BaseAacActivity<LoginViewModel> implements View.OnClickListener {

    private RelativeLayout rlLoginByPnAndPsw;// 密码登录按钮
    private Button btnregister;// 注册按钮
    private Button btnlogin;// 登录按钮
    private TextView tvSendCode;// 发送验证码
    private ClearEditText edtverificationcode;// 验证码编辑框
    private ClearEditText edtphoneNumber;// 手机号编辑框
    private LinearLayout llColse;// 关闭按钮
    private ImageView iv_wechat;// 微信登录
    private ImageView iv_qq;// QQ登录
    private ImageView iv_weibo;// 微博登录
    private TextView tv_protocol;// 用户协议
    /**
     * Holds the one countdown for the send-code button. startDownTimer stops and replaces any
     * earlier timer, and onDestroy stops it so no tick outlives the activity.
     */
    private SendCodeTimer mSendCodeTimer;
    /**
     * Two-minute fallback (2 × 60 × 1000 = 120000 ms), used only when startDownTimer gets a time
     * of 0; the send-code path passes 60000.
     */
    private final long millisInFuture = 2 * 60 * 1000;
    /**
     * One-second tick, so a 60000 ms countdown gives about 60 ticks.
     */
    private final long countDownInterval = 1000;
    private final long REMAININGTIME = 0;
    /**
     * Login channel set in onClick before each attempt (1 WeChat, 2 QQ, 3 SMS, 4 Weibo). The login
     * observers pass it as a string to the first-in screen.
     */
    private int isLoginType;
    /**
     * One map reused by every getloginInfo call. "mobile" is overwritten each time, "code" only
     * when a code is required, and earlier entries stay until overwritten.
     */
    TreeMap<String, String> userMap = new TreeMap<>();// 登录参数

    @Override
    protected int setStatusColor() {
        return com.elrolia.basic.R.color.white;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        // The window neither resizes nor pans when the soft keyboard opens, so the layout stays
        // fixed under it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return R.layout.login_activity;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Views must be looked up first because every later step uses these fields. initData then
        // sets the starting button state from the phone number restored in initUI.
        initUI();
        changeAccountUi();
        initData();
        initListener();
        modifyPwd();
        addObserver();
    }

    private void changeAccountUi() {
        TextView tvTitle = findViewById(R.id.login_by_sms_title);
        tvTitle.setText(getString(R.string.account_welcome_login));
    }

    private void modifyPwd() {
        // Shows a notice only when the launching intent sets isShowForceDialog. Without an
        // ExitMessage extra it falls back to the modify-password string, and whether ExitMessage
        // is empty is also passed as the dialog's boolean flag.
        boolean isShowForceDialog = getIntent().getBooleanExtra("isShowForceDialog", false);
        String exitMessage = getIntent().getStringExtra("ExitMessage");
        String message = TextUtils.isEmpty(exitMessage) ? getString(R.string.modify_pwd) : exitMessage;
        if (isShowForceDialog) {
            DialogUtils.getInstance().showMessageTips(mActivity,
                    R.string.go_login, message,
                    TextUtils.isEmpty(exitMessage), new DialogInterface.OnClickYesListener() {
                        @Override
                        public void onClickYes() {
                        }
                    }).setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onPause() {
        // Hides the keyboard tied to the phone field before the activity leaves the foreground.
        Utils.hideKeyboard(this, edtphoneNumber);
        super.onPause();
    }

    /**
     * Description : 根据状态具体显示什么
     */
    private void rxLiveData(RxLiveData.State state, String tip) {
        // Maps a request's lifecycle onto the progress dialog. Start shows it with the given tip,
        // complete closes it, and error closes it and only logs the throwable's message.
        if (state.isStart()) {
            showDialog(tip, false);
        } else if (state.isComplete()) {
            closeDialog();
        } else if (state.isError()) {
            closeDialog();
            LogUtils.e(state.throwable.getMessage());
        }
    }

    private void addObserver() {

        /** 通过手机号登录*/
        mViewmodel.mLoginByMobileRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                rxLiveData(state, getResources().getString(R.string.logining_wait));
            }
        }).observeData(this, new Observer<BaseResultBean<LoginBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<LoginBean> resultBean) {
                // On success with hasLogin false, a first-login record is stored and the first-in
                // screen opens with isLoginType. With hasLogin true, the login is stored and
                // getUserInfo runs. On failure the server message is toasted, except code -97,
                // which gets a dialog that cannot be closed by touching outside.
                if (resultBean.isSuccess()) {
                    /* 未登录过表示第一次登录，跳转到完善个人信息界面 */
                    if (!resultBean.getData().getHasLogin()) {
                        LoginInfo.getInstance(LoginActivity.this).firstLoginByWx(resultBean.getData());
                        JumpUtils.toFirstInActivity(mActivity, String.valueOf(isLoginType));
                    } else {
                        LoginInfo.getInstance(LoginActivity.this).login(resultBean.getData());
                        // The login must be stored first, because getUserInfo builds its
                        // preference key from the member id held by LoginInfo.
                        getUserInfo();
                        ToastUtils.showShort(resultBean.message);
                    }
                } else {// 账号被禁用时弹出不可点外部关闭的提示框
                    if (resultBean.getCode() == -97) {
                        DialogUtils.getInstance().showMessageTips(mActivity,
                                -1, resultBean.message,
                                false, new DialogInterface.OnClickYesListener() {
                                    @Override
                                    public void onClickYes() {
                                    }
                                }).setCanceledOnTouchOutside(false);
                    } else {
                        ToastUtils.showShort(resultBean.message);
                    }

                }
            }
        });

        /** 通过微信、QQ、微博登录*/
        mViewmodel.mLoginBeanRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                rxLiveData(state, getResources().getString(R.string.logining_wait));
            }
        }).observeData(this, new Observer<BaseResultBean<LoginBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<LoginBean> resultBean) {
                // Same handling as the SMS observer, but for third-party results. Here every
                // failure is only toasted, with no check on the code.
                if (resultBean.isSuccess()) {
                    /* 未登录过表示第一次登录，跳转到完善个人信息界面 */
                    if (!resultBean.getData().getHasLogin()) {
                        LoginInfo.getInstance(LoginActivity.this).firstLoginByWx(resultBean.getData());
                        JumpUtils.toFirstInActivity(mActivity, String.valueOf(isLoginType));
                    } else {
                        LoginInfo.getInstance(LoginActivity.this).login(resultBean.getData());
                        getUserInfo();
                        ToastUtils.showShort(resultBean.message);
                    }
                } else {
                    ToastUtils.showShort(resultBean.message);
                }
            }
        });

        /** 快速注册登录*/
        mViewmodel.mLoginBindAccountSmsRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                rxLiveData(state, getResources().getString(R.string.binding_wait));
            }
        }).observeData(this, new Observer<BaseResultBean<LoginBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<LoginBean> resultBean) {
                // Starts the user-info request and shows the server message, whatever the result.
                getUserInfo();
                ToastUtils.showShort(resultBean.message);

            }
        });

        /** 发送验证码*/
        mViewmodel.mSendPhoneCodeRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                rxLiveData(state, getResources().getString(R.string.geting_wait));
            }
        }).observeData(this, new Observer<BaseResultBean<Object>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<Object> resultBean) {
                // The 60-second countdown starts only once the server confirms the code was sent.
                if (resultBean.isSuccess()) {
                    codeCallBack();
                    ToastUtils.showShort("验证码发送成功");
                } else {
                    ToastUtils.showShort(resultBean.message);
                }
            }
        });

        /** 获取用户信息*/
        mViewmodel.mUserBeanRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                rxLiveData(state, getResources().getString(R.string.geting_wait));
            }
        }).observeData(this, new Observer<BaseResultBean<UserBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<UserBean> resultBean) {
                // Last step after getUserInfo. It marks the member as no longer first-time, saves
                // the mobile for initUI to refill next time, and stores the user. It then posts
                // refresh events, starts merging period data with physiology == 1 as the flag,
                // resets MQTT and closes the login screens.
                if (resultBean.isSuccess()) {
                    // 保存用户信息
                    saveIsAppFirstLogin();
                    SPUtils.getInstance().put(KeyConstant.IPHONE, resultBean.getData().getMobile());
                    UserInfo.getInstance().saveUserInfo(resultBean.getData());
                    // 登录成功刷新首页
                    EventBus.getDefault().post(new RxEvent.LoginSuccess());
                    EventBus.getDefault().post(new RxEvent.McSmartRefresh());
                    UpcomingSPUtils.setFirstLogin(true);
                    // 登录后开始合并经期数据
                    LoginSyncMenstrualData.getInstance().startMegerLogin(resultBean.getData().physiology == 1);
                    MQTTPahoManager.getInstance().resetMqtt();
                    loginSuccess(resultBean.message);
                } else {
                    ToastUtils.showShort(resultBean.message);
                }
            }
        });
    }

    private void initUI() {
        rlLoginByPnAndPsw = findViewById(R.id.rl_loginByPnAndPsw);
        btnregister = findViewById(R.id.btn_register);
        btnlogin = findViewById(R.id.btn_login);
        tvSendCode = findViewById(R.id.tv_sendCode);
        edtverificationcode = findViewById(R.id.edt_verification_code);
        edtphoneNumber = findViewById(R.id.edt_phoneNumber);
        llColse = findViewById(R.id.ll_close);
        iv_wechat = findViewById(R.id.iv_wechat);
        iv_qq = findViewById(R.id.iv_qq);
        iv_weibo = findViewById(R.id.iv_weibo);
        tv_protocol = findViewById(R.id.tv_protocol);

        // 回填上次登录的手机号
        edtphoneNumber.setText(SPUtils.getInstance().getString(KeyConstant.IPHONE));
    }

    private void initListener() {
        btnlogin.setOnClickListener(this);
        tvSendCode.setOnClickListener(this);
        btnregister.setOnClickListener(this);
        rlLoginByPnAndPsw.setOnClickListener(this);
        llColse.setOnClickListener(this);
        iv_wechat.setOnClickListener(this);
        iv_qq.setOnClickListener(this);
        iv_weibo.setOnClickListener(this);
        tv_protocol.setOnClickListener(this);

        // One watcher serves both fields, so any edit re-runs initData and recomputes both
        // buttons.
        MyTextWatcher textWatcher = new MyTextWatcher();
        edtverificationcode.addTextChangedListener(textWatcher);
        edtphoneNumber.addTextChangedListener(textWatcher);

        // 触摸时显示光标
        edtphoneNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the touch still reaches the field for normal focus and cursor
                // handling.
                edtphoneNumber.setCursorVisible(true);
                return false;
            }
        });
    }

    /**
     * Recomputes the button state after every text change in either input by calling initData.
     */
    public class MyTextWatcher extends BaseTextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            initData();
        }
    }

    private void initData() {
        // Send-code is enabled only at exactly 11 characters, and login only when the phone has 11
        // and the code 6. For example, a phone of 11 and a code of 5 leaves send enabled but login
        // disabled with the dimmed text colour. Only lengths are checked.
        if (edtphoneNumber.getText().toString().length() == 11) {
            tvSendCode.setAlpha(1f);
            tvSendCode.setFocusable(true);
            tvSendCode.setEnabled(true);

            if (edtverificationcode.getText().toString().length() == 6) {
                btnlogin.setTextColor(getResources().getColor(R.color.color_ffffff));
                btnlogin.setFocusable(true);
                btnlogin.setEnabled(true);
            } else {
                btnlogin.setTextColor(getResources().getColor(R.color.color_66FFFFFF));
                btnlogin.setFocusable(false);
                btnlogin.setEnabled(false);
            }
        } else {
            tvSendCode.setAlpha(0.5f);
            btnlogin.setTextColor(getResources().getColor(R.color.color_66FFFFFF));
            tvSendCode.setFocusable(false);
            tvSendCode.setEnabled(false);

            btnlogin.setFocusable(false);
            btnlogin.setEnabled(false);
        }
    }

    /**
     * 倒计时60s
     */
    public void codeCallBack() {
        // Passes 60000 ms with the one-second interval; being non-zero, it skips the 120000 ms
        // fallback in startDownTimer.
        startDownTimer(tvSendCode, 60000L);
    }

    /** 登录成功关掉登录界面 */
    public void loginSuccess(String message) {
        // Closes the login-related activities through AppManager, ending the flow once user info
        // has been stored.
        AppManager.getAppManager().finishActivityAboutLogin();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer writes to tvSendCode, asks the home screen to
        // refresh, then releases the Umeng resources held for this activity.
        super.onDestroy();
        destoryTimer();
        // 通知首页刷新
        EventBus.getDefault().post(new RxEvent.HomeAllEvent());

        // 释放友盟分享资源
        UMShareAPI.get(this).release();
    }

    public Map<String, String> getloginInfo(boolean needCode) {
        // Defaults to showing a toast when the code is missing.
        return getloginInfo(needCode, true);
    }

    /*获取登录信息*/
    public Map<String, String> getloginInfo(boolean needCode, boolean showToast) {
        // Returns null only when a code is needed and the code field is empty, after an optional
        // toast built from the field's hint. Otherwise it returns the shared userMap with the
        // current mobile and, when needCode is set, the code.
        String phonenumber = edtphoneNumber.getText().toString();
        userMap.put("mobile", phonenumber);
        if (needCode) {
            String verificationcode = edtverificationcode.getText().toString();//验证码
            if (StringUtils.isEmpty(verificationcode)) {
                if (showToast) {
                    ToastUtils.showShort(getString(R.string.input_null, edtverificationcode.getHint()));
                }
                return null;
            }
            userMap.put("code", verificationcode);
        }
        return userMap;
    }


    private void startDownTimer(TextView tv, long time) {
        // Stops any earlier timer first so two countdowns never write to the same view. A time of
        // 0 uses the two-minute default and records the start time in LoginApp.countDownTime.
        if (mSendCodeTimer != null) {
            mSendCodeTimer.stop();
            mSendCodeTimer = null;
        }

        if (time != 0) {
            mSendCodeTimer = new SendCodeTimer(time, countDownInterval);
        } else {
            mSendCodeTimer = new SendCodeTimer(millisInFuture, countDownInterval);
            LoginApp.countDownTime = System.currentTimeMillis();
        }
        mSendCodeTimer.setView(tv);
        mSendCodeTimer.start();
    }

    private void destoryTimer() {
        // Does nothing when no timer exists. Clearing the field makes the next startDownTimer
        // build a new timer.
        if (mSendCodeTimer != null) {
            mSendCodeTimer.stop();
            mSendCodeTimer = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Third-party and SMS branches set isLoginType before starting the request, because the
        // login observers read it when the server reports a first login.
        int i = v.getId();
        if (i == R.id.ll_close) {
            finishActivity();

        } else if (i == R.id.iv_wechat) {// 设置点击埋点
            McLoggerRecord.saveClickLog(mActivity, "iv_wechat");
            isLoginType = 1;
            wechatLogin();

        } else if (i == R.id.iv_qq) {// 设置点击埋点
            McLoggerRecord.saveClickLog(mActivity, "iv_qq");
            isLoginType = 2;
            ThirdLogin(isLoginType);

        } else if (i == R.id.iv_weibo) {// 设置点击埋点
            McLoggerRecord.saveClickLog(mActivity, "iv_weibo");
            isLoginType = 4;
            ThirdLogin(isLoginType);

        } else if (i == R.id.btn_login) {// 设置点击埋点
            McLoggerRecord.saveClickLog(mActivity, "btn_login");
            // 点击登录隐藏软键盘
            Utils.hideSoftInput(this);
            isLoginType = 3;
            loginBySms();

        } else if (i == R.id.tv_sendCode) {
            // 点击获取验证码时先清空输入框
            edtverificationcode.setText("");
            sendCode("2");

        } else if (i == R.id.btn_register) {
            //普通注册
            Bundle bundle = new Bundle();
            bundle.putString("register_or_forget", "register");
            bundle.putString("before_after_register", "before");
            ActivityUtils.startActivity(bundle, this, RegisterAndForgetActivity.class);

        } else if (i == R.id.rl_loginByPnAndPsw) {
            // 跳到账号登录
            Bundle bundle = new Bundle();
            // Passes the trimmed phone number to the password-login screen under the key
            // register_phone.
            bundle.putString("register_phone", edtphoneNumber.getText().toString().trim());
            ActivityUtils.startActivity(bundle, this, LoginByPnAndPswActivity.class);
        } else if (i == R.id.tv_protocol) {// 设置点击埋点
            McLoggerRecord.saveClickLog(mActivity, "tv_protocol");
            BaseWebActivity.start(this, ApiConstant.USER_YHXY, "用户协议");
        }
    }

    /*微信登录接口*/
    public void loginByWx(int loginType, String openid) {
        // Sends the WeChat code as the open-id field with login type 1, through the same
        // view-model call that loginByOpen uses.
        mViewmodel.getUserLoginData(new RequestLoginByCodeBean(openid, loginType).toJson());
    }

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregisters itself on the first matching broadcast, so each wechatLogin registration
            // handles one code. An empty code is dropped with no request.
            if (intent.getAction().equals(KeyConstant.WX_CODE_BROADCAST)) {
                unregisterReceiver(receiver);
                String wxcode = intent.getStringExtra(KeyConstant.WX_CODE);
                if (!StringUtils.isEmpty(wxcode)) {
                    loginByWx(1, wxcode);
                }
            }
        }
    };

    /***
     * 微信登录
     */
    public void wechatLogin() {
        // The receiver is registered before WeChat is launched, so the code broadcast has a
        // listener when it comes back.
        IntentFilter filter = new IntentFilter();
        filter.addAction(KeyConstant.WX_CODE_BROADCAST);
        registerReceiver(receiver, filter);
        Utils.wechatLogin(this);
    }

    /**
     * 用户验证码登录
     */
    public void loginBySms() {
        // Stops quietly on null, since any toast has already been shown. A true "isFirst" entry
        // routes to the bind request; otherwise the mobile login request is sent.
        Map<String, String> loginInfo = getloginInfo(true);
        if (loginInfo == null) {
            return;
        }
        String mobile = loginInfo.get("mobile");
        String verificationCode = loginInfo.get("code");
        String s = loginInfo.get("isFirst");
        if (Boolean.parseBoolean(s)) {
            bindAccountBySms(loginInfo);
        } else {
            mViewmodel.getLoginByMobileData(new RequestLoginByMobileBean(mobile, verificationCode).toJson());
        }
    }

    /**
     * 快速登录
     */
    public void bindAccountBySms(Map<String, String> loginInfo) {
        // Builds the same mobile-and-code request body as normal SMS login but sends it through
        // the bind call.
        String mobile = loginInfo.get("mobile");
        String verificationCode = loginInfo.get("code");
        mViewmodel.getBindAccountSmsData(new RequestLoginByMobileBean(mobile, verificationCode).toJson());
    }

    /**
     * 获取验证码，登录时 type 传2
     */
    public void sendCode(String type) {
        // Only the mobile is needed, so no code is required from getloginInfo.
        Map<String, String> loginInfo = getloginInfo(false);
        if (loginInfo == null) {
            return;
        }
        String mobile = loginInfo.get("mobile");
        mViewmodel.getSendPhoneCodeData(new RequestSendCodeBean(mobile, type).toJson());
    }

    /***
     * 登录成功后获取用户信息
     */
    public void getUserInfo() {
        // Reads a per-member flag keyed by "is_app_first_login" plus the member id, defaulting to
        // 1 when never stored. saveIsAppFirstLogin writes 0 after a successful fetch, so a member
        // sends 1 on the first fetch and 0 after that.
        int isAppFirstLogin = SharedPreferencesUtil.getInt(this,
                "is_app_first_login" + LoginInfo.getInstance(mActivity).getMemberId(), 1);
        mViewmodel.getUserInfoV2Data(new BaseInfoRequestBean(isAppFirstLogin).toJson());
    }

    private void saveIsAppFirstLogin() {
        SharedPreferencesUtil.putInt(this, "is_app_first_login" + LoginInfo.getInstance(mActivity).getMemberId(), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to Umeng so the QQ and Weibo authorization started by
        // doOauthVerify can deliver its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public void ThirdLogin(int loginType) {
        // Type 2 means QQ and any other value means Weibo. If the app is not installed, a toast is
        // shown and no authorization starts.
        if (loginType == 2) {
            if (Utils.isQQClientAvailable(this)) {
                UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.QQ, authListener);
            } else {
                ToastUtils.showShort("你的手机尚未安装QQ");
            }
        } else { //微博
            if (Utils.isSinaClientAvailable(this)) {
                UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.SINA, authListener);
            } else {
                ToastUtils.showShort("你的手机尚未安装新浪微博");
            }
        }
    }

    /**
     * Umeng callbacks for the authorization step only; the profile fetch reports to
     * userinforListener.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // After authorization, asks the platform for the user profile, which arrives in
            // userinforListener and becomes the login request.
            UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, platform, userinforListener);
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Closes any progress dialog without showing a message.
            closeDialog();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            closeDialog();
        }
    };


    UMAuthListener userinforListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA media, int i, Map<String, String> dataMap) {
            // Copies the profile, renaming name to nickname and iconurl to figureurl_qq_2 and
            // keeping other keys. For example, {name: A, iconurl: U, k: v} becomes {nickname: A,
            // figureurl_qq_2: U, k: v}.
            Map<String, String> map = new HashMap<>();
            for (String key : dataMap.keySet()) {
                if (key.equals("name"))
                    map.put("nickname", dataMap.get(key));
                else if (key.equals("iconurl")) {
                    map.put("figureurl_qq_2", dataMap.get(key));
                } else {
                    map.put(key, dataMap.get(key));
                }
            }

            //login_way  1:微信  2:QQ  3:手机 4:微博
            String info = new JSONObject(map).toString();
            // The whole profile JSON is sent in the open-id field. QQ uses login type 2 and every
            // other platform 4.
            if (media.equals(SHARE_MEDIA.QQ)) {
                loginByOpen(2, info);//qq
            } else {
                loginByOpen(4, info);//微博
            }
        }

        @Override
        public void onError(SHARE_MEDIA media, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA media, int i) {
        }
    };

    //qq 微博
    public void loginByOpen(int loginType, String openId) {
        // Builds the same request as loginByWx, so all third-party logins share one view-model
        // call.
        mViewmodel.getUserLoginData(new RequestLoginByCodeBean(openId, loginType).toJson());
    }
}
