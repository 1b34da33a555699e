/*
 * Drives a sign-in screen that takes a phone number and password and also offers WeChat, QQ and
 * Weibo sign-in, sending every request through LoginByPhoneViewModel and reacting to its
 * RxLiveData streams. create() wires views, listeners and observers in a fixed order. Button
 * clicks build a request map from the two text fields and the shared kaptcha field, then call
 * either the login endpoint or the bind endpoint depending on the isFirst extra. Some server
 * replies open the VerificationDialog, whose submit callback stores the typed code in kaptcha and
 * retries the same request. A successful login is followed by a user-info fetch whose success
 * saves the profile, posts a login event, may open the main screen and, 200 ms later, closes the
 * login screens.
 */
package cn.mc.module.login.ui;

import android.arch.lifecycle.Observer;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.login.R;
import cn.mc.module.login.beans.requestBean.RequestLoginByCodeBean;
import cn.mc.module.login.beans.requestBean.RequestLoginByPhAndPwd;
import cn.mc.module.login.ui.dialog.LockTipsDialog;
import cn.mc.module.login.viewmodel.LoginByPhoneViewModel;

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
import com.elrolia.basic.dialog.VerificationDialog;
import com.elrolia.basic.mqtt.paho.MQTTPahoManager;
import com.elrolia.basic.utils.ActivityUtils;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.StringUtil;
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
 * 通过手机号和密码登录界面
 */
public class LoginByPnAndPswActivity extends BaseAacActivity<LoginByPhoneViewModel> implements View.OnClickListener {
    private LinearLayout llClose;
    private ClearEditText edtPhoneNumber;//手机号
    private ClearEditText edtPassword;//密码
    private Button btnLogin;//登录
    private TextView loginTitle, tvLoginByPnAndPsw, forgetPassword, tvProtocol;

    /**
     * One map reused by every getloginInfo call. Each call that succeeds overwrites all four keys
     * (mobile, password, kaptcha, isFirst), so values from an earlier attempt are replaced.
     */
    TreeMap<String, String> userMap = new TreeMap<>();

    /**
     * Read from the "is_first" extra. When true, loginByPhAndPwd sends the bind request instead of
     * the login request, and the title shows the bind text.
     */
    public boolean isFirst;     //是否第一次绑定账号
    private ImageView iv_wechat, iv_qq, iv_weibo;
    /**
     * Prefilled into the phone field by initUI.
     */
    private String registerPhone;//账号，在注册页面传过来的
    /**
     * Code typed into the verification dialog. It is null until the dialog first submits and is
     * reset to "" when the dialog is dismissed. getloginInfo copies it into every request map.
     */
    private String kaptcha;

    /**
     * Set in onClick to 3 for password, 1 for WeChat, 2 for QQ and 4 for Weibo. It is passed as a
     * string to the first-in screen when the server reports that the account has not logged in
     * before.
     */
    private int isLoginType;
    /**
     * From the "isAllowOther" extra, default true. When false, the third-party row and the close
     * button are hidden, Back goes to the system home screen, and a successful login does not open
     * the main screen.
     */
    private boolean isOtherLogin;
    private TextView otherLoginTv;

    /**
     * Becomes true once a verification code is submitted and stays true afterwards. The result
     * observers use it to decide whether the verification dialog needs closing.
     */
    public boolean isShowVerification = false;
    private VerificationDialog verificationDialog;

    VerificationDialog.VerificationListener listener = new VerificationDialog.VerificationListener() {

        @Override
        public void commitVerification(String code) {
            // The flag is set before the retry so that the result observer knows the dialog is
            // open and closes it on success.
            isShowVerification = true;
            kaptcha = code;
            loginByPhAndPwd();
        }

        @Override
        public void refreshVerification() {
            // Reloads the image using a URL built from the phone number currently in the field.
            verificationDialog.refreshCode(getVerificationUrl());
        }

        @Override
        public void dismissNotif() {
            kaptcha = "";
        }
    };


    @Override
    protected int getLayoutId() {
        // Set before the layout is returned, so the soft keyboard neither resizes nor pans this
        // window.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return R.layout.loginbyphone_activity;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // initUI must run first because every later step uses the views it looks up. initData then
        // replaces the title set by changeAccountUi. Observers are attached last, before any
        // request can be sent.
        initUI();
        changeAccountUi();
        initListener();
        initData();
        modifyPwd();
        addObserver();
    }

    private void changeAccountUi() {
        loginTitle.setText(getString(R.string.account_welcome_login));
    }

    private void modifyPwd() {
        // The dialog is shown only when the "isShowForceDialog" extra is true. The text is the
        // "ExitMessage" extra, or the modify_pwd string when that extra is empty; the fourth
        // argument is true only in the fallback case. The yes-callback does nothing, and the
        // dialog ignores outside touches.
        boolean isForce = getIntent().getBooleanExtra("isShowForceDialog", false);
        String ExitMessage = getIntent().getStringExtra("ExitMessage");
        String message = TextUtils.isEmpty(ExitMessage) ? getString(R.string.modify_pwd) : ExitMessage;
        if (isForce) {
            DialogUtils.getInstance().showMessageTips(mActivity, R.string.go_login, message, TextUtils.isEmpty(ExitMessage), new DialogInterface.OnClickYesListener() {
                @Override
                public void onClickYes() {
                }
            }).setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public int setStatusColor() {
        return com.elrolia.basic.R.color.white;
    }

    /**
     * Shared handler for the state stream of both the password login and the third-party login.
     * Start shows a non-cancelable progress dialog, completion closes it, and an error closes it,
     * shows the no-network toast and logs the throwable's message.
     */
    private void rxLiveData(RxLiveData.State state) {
        if (state.isStart()) {//网络请求开始执行
            showDialog(getResources().getString(R.string.logining_wait), false);

        } else if (state.isComplete()) {//请求成功结束
            closeDialog();

        } else if (state.isError()) {
            closeDialog();
            ToastUtils.showShort(R.string.toast_no_net);
            LogUtils.e(state.throwable.getMessage());//网络请求报错信息
        }
    }

    private void addObserver() {
        //密码和手机号登录回调
        mViewmodel.mLoginByPhAndPwdRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                rxLiveData(state);

            }
        }).observeData(this, new Observer<BaseResultBean<LoginBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<LoginBean> loginBeanBaseResultBean) {
                // On success the dialog is closed if it was used. The account then either goes to
                // the first-in screen or is fully logged in, and the user info is fetched, which
                // continues in the mUserBeanRxLiveData observer.
                if (loginBeanBaseResultBean.isSuccess()) {
                    if (isShowVerification) {
                        edtPassword.clearFocus();
                        verificationDialog.closeVerificationDialog();
                    }
                    //判断用户是否绑定手机号
                    //首次登录未绑定账号
                    if (!loginBeanBaseResultBean.getData().getHasLogin()) {
                        LoginInfo.getInstance(LoginByPnAndPswActivity.this).firstLoginByWx(loginBeanBaseResultBean.getData());
                        JumpUtils.toFirstInActivity(mActivity, String.valueOf(isLoginType));
                    } else {
                        LoginInfo.getInstance(LoginByPnAndPswActivity.this).login(loginBeanBaseResultBean.getData());
                        getUserInfo();
                        ToastUtils.showShort(loginBeanBaseResultBean.getMessage(), getLeftTv());
                    }
                } else if (loginBeanBaseResultBean.getCode() == 11) {
                    showVerificationCode();
                } else if (loginBeanBaseResultBean.getCode() == -2) {
                    verificationDialog.clearInput();
                    verificationDialog.refreshCode(getVerificationUrl());
                    ToastUtils.showShort(loginBeanBaseResultBean.message, getLeftTv());
                } else if (loginBeanBaseResultBean.getCode() == -97) {
                    DialogUtils.getInstance().showMessageTips(mActivity, -1, loginBeanBaseResultBean.message, false,
                            new DialogInterface.OnClickYesListener() {
                                @Override
                                public void onClickYes() {

                                }
                            }).setCanceledOnTouchOutside(false);
                } else {
                    if (isShowVerification) {
                        verificationDialog.closeVerificationDialog();
                    }
                    ToastUtils.showShort(loginBeanBaseResultBean.message, getLeftTv());
                }
            }
        });


        //绑定回调
        mViewmodel.mBindAccountPhoneAndPwdRxLiveData.observeData(this, new Observer<BaseResultBean<LoginBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<LoginBean> loginBeanBaseResultBean) {
                if (loginBeanBaseResultBean.isSuccess()) {
                    LoginInfo.getInstance(LoginByPnAndPswActivity.this).login(loginBeanBaseResultBean.getData());
                    getUserInfo();
                    if (isShowVerification) {
                        verificationDialog.closeVerificationDialog();
                    }
                } else if (loginBeanBaseResultBean.getCode() == 11) {
                    showVerificationCode();
                } else if (loginBeanBaseResultBean.getCode() == -2) {
                    verificationDialog.clearInput();
                    verificationDialog.refreshCode(getVerificationUrl());
                    ToastUtils.showShort(loginBeanBaseResultBean.message, getLeftTv());
                } else {
                    if (isShowVerification) {
                        verificationDialog.closeVerificationDialog();
                    }
                    ToastUtils.showShort(loginBeanBaseResultBean.message, getLeftTv());
                }
            }
        });

        //获取个人数据后进行操作
        mViewmodel.mUserBeanRxLiveData.observeData(this, new Observer<BaseResultBean<UserBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<UserBean> userBeanBaseResultBean) {
                // Runs only after a login that ended in getUserInfo. Failures are silently ignored
                // here.
                if (userBeanBaseResultBean.isSuccess()) {
                    // Writes 0 under this member's key, so the next getUserInfo for the same
                    // member sends 0 instead of the default 1.
                    saveIsAppFirstLogin();
                    //保存手机号和用户信息
                    SPUtils.getInstance().put(KeyConstant.IPHONE, userBeanBaseResultBean.getData().getMobile());
                    UserInfo.getInstance().saveUserInfo(userBeanBaseResultBean.getData());
                    EventBus.getDefault().post(new RxEvent.LoginSuccess());
                    //保存刚登录成功
                    UpcomingSPUtils.setFirstLogin(true);
                    // The profile's physiology field is turned into a boolean: only the value 1
                    // gives true.
                    LoginSyncMenstrualData.getInstance().startMegerLogin(userBeanBaseResultBean.getData().physiology == 1);
                    MQTTPahoManager.getInstance().resetMqtt();
                    // Skipped when other login types are disabled. In that case the screen only
                    // closes itself through loginSuccess.
                    if (!isOtherLogin) {
                        //需要跳转到首页
                        JumpUtils.toMainActivity(mActivity);
                    }
                    // The handler is created on the thread delivering LiveData, so loginSuccess
                    // runs on that same thread 200 ms after the main screen launch has been
                    // issued.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loginSuccess();
                        }
                    }, 200);
                }
            }
        });

        //第三方登录回调
        mViewmodel.mLoginBeanRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                rxLiveData(state);
            }
        }).observeData(this, new Observer<BaseResultBean<LoginBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<LoginBean> loginBeanBaseResultBean) {
                // Result of the WeChat, QQ or Weibo request. The success path matches the password
                // login, but every failure only shows the server message, with no code-specific
                // handling.
                if (loginBeanBaseResultBean.isSuccess()) {
                    //判断用户是否绑定手机号
                    //首次登录未绑定账号
                    if (!loginBeanBaseResultBean.getData().getHasLogin()) {
                        LoginInfo.getInstance(LoginByPnAndPswActivity.this).firstLoginByWx(loginBeanBaseResultBean.getData());
                        JumpUtils.toFirstInActivity(mActivity, String.valueOf(isLoginType));
                    } else {
                        LoginInfo.getInstance(LoginByPnAndPswActivity.this).login(loginBeanBaseResultBean.getData());
                        getUserInfo();
                        ToastUtils.showShort(loginBeanBaseResultBean.message, getLeftTv());
                    }
                } else {
                    ToastUtils.showShort(loginBeanBaseResultBean.message, getLeftTv());
                }
            }
        });
    }


    private void initUI() {
        // Intent extras are read here, before any view state depends on them.
        isFirst = getIntent().getBooleanExtra("is_first", false);
        registerPhone = getIntent().getStringExtra("register_phone");
        llClose = (LinearLayout) findViewById(R.id.ll_close);
        edtPhoneNumber = (ClearEditText) findViewById(R.id.edt_phoneNumber);
        edtPassword = (ClearEditText) findViewById(R.id.edt_password);
        btnLogin = (Button) findViewById(R.id.btn_login);
        loginTitle = (TextView) findViewById(R.id.login_title);
        tvLoginByPnAndPsw = (TextView) findViewById(R.id.tv_loginByPnAndPsw);
        forgetPassword = (TextView) findViewById(R.id.forget_password);
        tvProtocol = (TextView) findViewById(R.id.tv_protocol);
        iv_wechat = (ImageView) findViewById(R.id.iv_wechat);
        iv_qq = (ImageView) findViewById(R.id.iv_qq);
        iv_weibo = (ImageView) findViewById(R.id.iv_weibo);
        edtPhoneNumber.setText(registerPhone);
        // The dialog is created up front with the shared listener, so showVerificationCode
        // normally reuses this instance.
        verificationDialog = new VerificationDialog(this, listener);

        otherLoginTv = (TextView) findViewById(R.id.tv_other_login);
        LinearLayout layouy = (LinearLayout) findViewById(R.id.ll_login);
        isOtherLogin = getIntent().getBooleanExtra("isAllowOther", true);

        /**
         * 返回提示框
         */
        boolean isShowDialog = getIntent().getBooleanExtra("isShowDialog", false);
        // Optional tip dialog shown on entry when the "isShowDialog" extra is true.
        if (isShowDialog) {
            LockTipsDialog lockTipsDialog = new LockTipsDialog(this);
            lockTipsDialog.setTips(com.elrolia.basic.R.string.hand_pw_unuse_title, com.elrolia.basic.R.string.hand_pw_unuse_tips_1, com.elrolia.basic.R.string.ok_str);
            lockTipsDialog.show();
        }

        // The close button and both third-party views are shown or hidden together, following the
        // "isAllowOther" extra.
        if (isOtherLogin) {
            otherLoginTv.setVisibility(View.VISIBLE);
            layouy.setVisibility(View.VISIBLE);
            llClose.setVisibility(View.VISIBLE);
        } else {
            otherLoginTv.setVisibility(View.GONE);
            layouy.setVisibility(View.GONE);
            llClose.setVisibility(View.GONE);
        }

    }

    private void initListener() {
        // Both fields re-run JudgePassword after every edit, so the login button tracks the two
        // lengths.
        edtPhoneNumber.addTextChangedListener(new MyTextWatcher());
        edtPassword.addTextChangedListener(new MyTextWatcher());
        // Caps the password at 32 characters. JudgePassword separately requires at least 8.
        edtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        llClose.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        forgetPassword.setOnClickListener(this);
        tvProtocol.setOnClickListener(this);
        iv_wechat.setOnClickListener(this);
        iv_qq.setOnClickListener(this);
        iv_weibo.setOnClickListener(this);
        //触摸时显示光标
        edtPhoneNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the field's normal touch handling run after the cursor is
                // shown.
                edtPhoneNumber.setCursorVisible(true);
                return false;
            }
        });
    }

    private void initData() {
        // The button starts dimmed and disabled until JudgePassword sees valid lengths.
        btnLogin.setTextColor(getResources().getColor(R.color.color_66FFFFFF));
        btnLogin.setFocusable(false);
        btnLogin.setEnabled(false);
        // Overwrites the title set by changeAccountUi, choosing between the welcome text and the
        // bind text from isFirst.
        loginTitle.setText(isFirst ? R.string.bind_account : R.string.welcome_login);//欢迎登录 or 绑定账号
    }

    /**
     * Checks run in this order: empty phone gives the hint toast; under 11 characters gives
     * phone_invalid; empty password gives the hint toast. Each failure returns null, and toasts
     * appear only when isShowToast is true. For example, "1380013800" (10 characters) returns
     * null. Phones longer than 11 characters pass this check, even though the button is enabled
     * only at exactly 11.
     */
    public Map<String, String> getloginInfo(boolean isShowToast) {
        String mobile = edtPhoneNumber.getText().toString();//手机号
        if (!TextUtils.isEmpty(mobile)) {
            if (mobile.length() < 11) {
                if (isShowToast) {
                    ToastUtils.showShort(R.string.phone_invalid);
                }
                return null;
            }
            userMap.put("mobile", mobile);
            String kaprd = edtPassword.getText().toString();
            if (StringUtils.isEmpty(kaprd)) {
                if (isShowToast) {
                    ToastUtils.showShort(getString(R.string.input_null, edtPassword.getHint()));
                }
                return null;
            }

            userMap.put("password", kaprd);
            // May store null or "" when no verification code has been submitted.
            userMap.put("kaptcha", kaptcha);
            // Stored as "true" or "false", and parsed back by loginByPhAndPwd.
            userMap.put("isFirst", String.valueOf(isFirst));
            return userMap;
        } else {
            if (isShowToast) {
                ToastUtils.showShort(getString(R.string.input_null, edtPhoneNumber.getHint()));
            }
            return null;
        }
    }

    // 判断Button是否可以点击
    private void JudgePassword() {
        // The button is enabled only when the phone has exactly 11 characters and the password has
        // at least 8. An 11-digit phone with a 7-character password stays disabled.
        if (edtPhoneNumber.getText().toString().length() == 11 && edtPassword.getText().toString().length() >= 8) {
            btnLogin.setTextColor(getResources().getColor(R.color.color_ffffff));
            btnLogin.setFocusable(true);
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setTextColor(getResources().getColor(R.color.color_66FFFFFF));
            btnLogin.setFocusable(false);
            btnLogin.setEnabled(false);
        }
    }

    public class MyTextWatcher extends BaseTextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            JudgePassword();
        }
    }

    @Override
    public void onBackPressed() {
        // When other login types are disabled, Back sends the app to the system home screen
        // instead of leaving this screen.
        if (!isOtherLogin) {
            JumpUtils.toSystemHome(mActivity);
        } else {
            super.onBackPressed();
        }
    }

    //登录成功，关闭登录相关页面
    public void loginSuccess() {
        AppManager.getAppManager().finishActivityAboutLogin();
    }

    /**
     * 显示验证码
     */
    public void showVerificationCode() {
        // Recreates the dialog only if it was never built. Each call clears the old input and
        // loads a fresh image.
        if (verificationDialog == null) {
            verificationDialog = new VerificationDialog(this, listener);
        }
        verificationDialog.show();
        verificationDialog.clearInput();
        verificationDialog.refreshCode(getVerificationUrl());
    }


    /**
     * 获取验证码链接
     */
    public String getVerificationUrl() {
        // Uses the visible-toast variant of getloginInfo, so invalid input shows a message. The
        // mobile value is passed through StringUtil.jami before being appended as the query
        // parameter.
        Map<String, String> map = getloginInfo(true);
        return ApiConstant.userBaseUrl + "kaptcha?mobile=" + StringUtil.jami(map.get("mobile"));
    }

    /**
     * 通过密码和验证码登录
     */
    public void loginByPhAndPwd() {
        // The silent variant of getloginInfo is used, and a null result sends nothing. When
        // isFirst is "true", the same three values go to the bind endpoint instead.
        Map<String, String> map = getloginInfo(false);
        if (map != null) {
            String mobile = map.get("mobile");
            String password = map.get("password");
            String kaptcha = map.get("kaptcha");
            if (Boolean.parseBoolean(map.get("isFirst"))) {
                bindAccountByPhoneAndPwd(map);
                return;
            }
            mViewmodel.getLoginByPhAndPwdData(new RequestLoginByPhAndPwd(mobile, password, kaptcha).toJson());
        }


    }

    /**
     * 绑定手机号
     */
    public void bindAccountByPhoneAndPwd(Map<String, String> map) {
        String mobile = map.get("mobile");
        String password = map.get("password");
        String kaptcha = map.get("kaptcha");
        // The result is handled by the mBindAccountPhoneAndPwdRxLiveData observer.
        mViewmodel.getBindAccountPhoneAndPwdData(new RequestLoginByPhAndPwd(mobile, password, kaptcha).toJson());
    }


    //获取个人数据
    public void getUserInfo() {
        // The key is "is_app_first_login" plus the member id. It yields 1 until
        // saveIsAppFirstLogin has stored 0 for that member.
        int i = SharedPreferencesUtil.getInt(this, "is_app_first_login" + LoginInfo.getInstance(mActivity).getMemberId(), 1);
        mViewmodel.getUserInfoV2Data(new BaseInfoRequestBean(i).toJson());
    }

    private void saveIsAppFirstLogin() {
        SharedPreferencesUtil.putInt(this, "is_app_first_login" + LoginInfo.getInstance(mActivity).getMemberId(), 0);
    }


    /**
     * 第三方登录
     *
     * @param i 2  QQ登录   其他  微博登录
     */
    public void ThirdLogin(int i) {
        // Only 2 selects QQ; any other value selects Weibo. Both paths first check that the app's
        // client is installed and show a toast if it is not.
        if (i == 2) {
            if (Utils.isQQClientAvailable(this)) {
                UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.QQ, authListener);
            } else {
                ToastUtils.showShort("你的手机尚未安装QQ", verificationDialog.getWindow().getDecorView());
            }

        } else {
            if (Utils.isSinaClientAvailable(this)) {
                UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.SINA, authListener);
            } else {
                ToastUtils.showShort("你的手机尚未安装新浪微博", verificationDialog.getWindow().getDecorView());
            }
        }
    }

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Authorization only confirms access. The profile is then fetched, and
            // userinforListener receives it.
            UMShareAPI.get(LoginByPnAndPswActivity.this).getPlatformInfo(LoginByPnAndPswActivity.this, share_media, userinforListener);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Closes any progress dialog when authorization fails or is cancelled.
            closeDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            closeDialog();
        }
    };

    UMAuthListener userinforListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            //无论是qq 微信 微博获得值后都转成json传给服务器
            Map<String, Object> hMap = new HashMap<>();
            for (String key : map.keySet()) {
                if (key.equals("name")) {
                    hMap.put("nickname", map.get(key));
                } else if (key.equals("iconurl")) {
                    hMap.put("figureurl_qq_2", map.get(key));
                } else {
                    hMap.put(key, map.get(key));
                }
            }
            String jsonStr = new JSONObject(hMap).toString();
            // QQ maps to type 2 and every other platform maps to 4, matching the codes used by
            // ThirdLogin.
            if (share_media.equals(SHARE_MEDIA.QQ)) {
                loginByOpen(2, jsonStr);
            } else {
                loginByOpen(4, jsonStr);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    /**
     * 第三方登录
     *
     * @param type 2 QQ 4 微博
     */
    public void loginByOpen(int type, String json) {
        // The result arrives in the mLoginBeanRxLiveData observer, shared with the WeChat flow.
        mViewmodel.getUserLoginData(new RequestLoginByCodeBean(json, type).toJson());
    }

    /**
     * 微信登录
     */
    public void wechatLogin() {
        // The receiver is registered before the WeChat flow starts, so the code broadcast can be
        // received. It unregisters itself when the first matching broadcast arrives.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(KeyConstant.WX_CODE_BROADCAST);
        registerReceiver(receiver, intentFilter);
        Utils.wechatLogin(this);
    }

    /**
     * 微信登录
     */
    public void loginByWx(int type, String wxCode) {
        // Called with type 1 by the receiver and reuses the third-party login endpoint.
        mViewmodel.getUserLoginData(new RequestLoginByCodeBean(wxCode, type).toJson());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //友盟第三方登录的回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each view id maps to one action, and isLoginType is set before each login request
        // starts.
        if (id == R.id.ll_close) {
            finishActivity();
        } else if (id == R.id.btn_login) {
            //登录按钮点击事件
            Utils.hideSoftInput(this);
            isLoginType = 3;
            loginByPhAndPwd();
        } else if (id == R.id.forget_password) {
            //忘记密码
            Bundle bundle = new Bundle();
            // Opens RegisterAndForgetActivity in forget-password mode, marked as coming from
            // before registration.
            bundle.putString("register_or_forget", "forget_pwd");
            bundle.putString("before_after_register", "before");
            ActivityUtils.startActivity(bundle, this, RegisterAndForgetActivity.class);
        } else if (id == R.id.tv_protocol) {
            //用户协议
            BaseWebActivity.start(this, ApiConstant.USER_YHXY, "用户协议");
        } else if (id == R.id.iv_wechat) {
            //微信登陆
            isLoginType = 1;
            wechatLogin();
        } else if (id == R.id.iv_qq) {
            //qq 登陆
            isLoginType = 2;
            ThirdLogin(isLoginType);
        } else if (id == R.id.iv_weibo) {
            //微博登陆
            isLoginType = 4;
            ThirdLogin(isLoginType);
        }
    }

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //接收广播
            if (intent.getAction().equals(KeyConstant.WX_CODE_BROADCAST)) {
                // Unregisters first, so each wechatLogin call handles at most one code. An empty
                // code ends the flow without a request.
                unregisterReceiver(receiver);
                String code = intent.getStringExtra(KeyConstant.WX_CODE);
                if (!StringUtils.isEmpty(code)) {
                    loginByWx(1, code);
                }
            }
        }
    };
}
