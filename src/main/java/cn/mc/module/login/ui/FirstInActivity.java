/*
 * Drives the screen shown after a first sign-in, where the user either creates a new account or
 * binds that sign-in to an existing account through phone registration, WeChat, QQ or Weibo. The
 * "first_type" intent extra sets the title, and when it is "3" it sends bindings to the view
 * model's by-open request instead of the plain bind request. Third-party results arrive in one of
 * two ways: through the Umeng listener chain (authorize, then fetch the profile) or through a
 * WeChat-code broadcast. Each result ends in a view-model request. Create, bind and first-login
 * results all share one follow-up: store the login data, then request user info, whose success
 * finishes the session setup and closes the login activities.
 */
package cn.mc.module.login.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.mc.module.login.R;
import cn.mc.module.login.beans.requestBean.RequestBindWeChatBean;
import cn.mc.module.login.viewmodel.FirstInViewModel;

import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseInfoRequestBean;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.KeyConstant;
import com.elrolia.basic.constants.UpcomingSPUtils;
import com.elrolia.basic.dialog.DialogBindAccountInterface;
import com.elrolia.basic.mqtt.paho.MQTTPahoManager;
import com.elrolia.basic.utils.ActivityUtils;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.StringUtil;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FirstInActivity extends BaseAacActivity<FirstInViewModel> implements View.OnClickListener {


    private ImageView imgClose;
    private TextView title;
    /**
     * Raw "first_type" extra, kept as a string for comparisons and turned into an int only when
     * the bind dialog is opened.
     */
    private String type;
    private RelativeLayout bindAlreadyAccount,createAccount;
    private View rootView;
    /**
     * Records the bind method picked in the dialog ("3" phone, "1" WeChat, "2" QQ, "4" Weibo); the
     * QQ and Weibo paths parse it back to an int for ThirdLogin.
     */
    private String strSelectThrldType;

    @Override
    protected int getLayoutId() {
        return R.layout.firstin_activity;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        initUI();
        initListener();
        initData();
        addObserver();
    }

    /**
     * Maps a request's lifecycle onto the progress dialog: start shows msg, and complete or error
     * closes it. Errors are only logged, so the user sees only whatever the data observer toasts.
     */
    private void RxLiveState(RxLiveData.State state, String msg) {
        if (state.isStart())
            showDialog(msg, false);
        else if (state.isComplete())
            closeDialog();
        else if (state.isError()){
            closeDialog();
            LogUtils.e(state.throwable.getMessage());
        }
    }


    private void addObserver() {
        // First-login result: on success the returned data becomes the stored login and user info
        // is requested; the server message is toasted whether or not it succeeded.
        mViewmodel.mFirstLoginRxLiveData.observeState(this, state -> {
            RxLiveState(state, getResources().getString(R.string.binding_wait));
        }).observeData(this, bean -> {
            if (bean.isSuccess()){
                LoginInfo.getInstance(this).login(bean.getData());
                getUserInfo();
            }
            ToastUtils.showShort(bean.message);
        });


        // Final step of every path. It saves the per-member first-login flag, which reads the
        // member id stored by the earlier login() call. It then stores the user, posts
        // LoginSuccess, sets the upcoming first-login flag, resets MQTT and closes the
        // login-related activities.
        mViewmodel.mUserBeanRxLiveData.observeData(this,bean -> {
            if (bean.isSuccess()) {
                saveIsAppFirstLogin();
                UserInfo.getInstance().saveUserInfo(bean.getData());
                EventBus.getDefault().post(new RxEvent.LoginSuccess());
                UpcomingSPUtils.setFirstLogin(true);
                MQTTPahoManager.getInstance().resetMqtt();
                AppManager.getAppManager().finishActivityAboutLogin();
            }else {
                ToastUtils.showShort(bean.message);
            }
        });

        // Create-account result, handled the same way as the first-login result but with its own
        // waiting text.
        mViewmodel.mCreateUserRxLiveData.observeState(this, state -> RxLiveState(state,getResources().getString(R.string.createing_wait))).observeData(this, bean -> {
            if (bean.isSuccess()){
                LoginInfo.getInstance(this).login(bean.getData());
                getUserInfo();
            }
            ToastUtils.showShort(bean.message);
        });

        // Bind result from either bind request, handled like the create result.
        mViewmodel.mBindUserRxLiveData.observeState(this,state -> RxLiveState(state,getResources().getString(R.string.binding_wait))).observeData(this,bean -> {
            if (bean.isSuccess()){
                LoginInfo.getInstance(this).login(bean.getData());
                getUserInfo();
            }
            ToastUtils.showShort(bean.message);
        });

    }


    /**
     * 初始化UI
     */
    private void initUI() {
        // Read before initData, which uses it to pick the title. The receiver is registered here,
        // and RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching it.
        type=getIntent().getStringExtra("first_type");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(KeyConstant.WX_CODE_BROADCAST);
        ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        imgClose=findViewById(R.id.img_close);
        title=findViewById(R.id.title);
        bindAlreadyAccount=findViewById(R.id.rl_bind_account);
        createAccount=findViewById(R.id.rl_create_account);
        rootView =findViewById(R.id.rootView);
    }

    /**
     * 初始化Listener
     */
    private void initListener() {
        imgClose.setOnClickListener(this);
        bindAlreadyAccount.setOnClickListener(this);
        createAccount.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // A missing or unknown type sets no title here.
        if("3".equals(type)){
            //手机注册
            this.title.setText(R.string.account_first_login_by_phone);
        }else if("1".equals(type)){
            //微信第一次注册
            this.title.setText(R.string.account_first_login_by_weChat);
        }else if("2".equals(type)){
            //qq第一次注册
            this.title.setText(R.string.account_first_login_by_qq);
        }else if("4".equals(type)){
            //微博第一次注册
            this.title.setText(R.string.account_first_login_by_weibo);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and returns true, so the screen stays open. Any stored login token is
        // blanked first.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(LoginInfo.getInstance(FirstInActivity.this).getLoginBean()!=null){
                LoginInfo.getInstance(FirstInActivity.this).getLoginBean().setToken("");
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.img_close) {
            // Blanks the stored token before closing, so the close button and back both clear it.
            LoginInfo.getInstance(FirstInActivity.this).getLoginBean().setToken("");
            finishActivity();
        } else if (i == R.id.rl_bind_account) {
            // Opens the bind dialog with the screen's type as an int; each option records its
            // method code before acting.
            DialogUtils.getInstance().showBindAccountDialog(FirstInActivity.this, Integer.valueOf(type), new DialogBindAccountInterface.OnClickPhoneListener() {
                @Override
                public void onClickPhone() {
                    strSelectThrldType = "3";
                    // Phone binding opens the register screen in register mode, at the "before"
                    // stage, marked as a first login.
                    Bundle bundle = new Bundle();
                    bundle.putString("register_or_forget", "register");
                    bundle.putString("before_after_register", "before");
                    bundle.putBoolean("is_first", true);
                    ActivityUtils.startActivity(bundle,FirstInActivity.this,RegisterAndForgetActivity.class);
                }
            }, new DialogBindAccountInterface.OnClickWechatListener() {
                @Override
                public void onClickWechat() {
                    strSelectThrldType = "1";
                    // The WeChat result comes back through the broadcast receiver, not through a
                    // callback here.
                    wechatLogin();
                }
            }, new DialogBindAccountInterface.OnClickQQListener() {
                @Override
                public void onClickQQ() {
                    strSelectThrldType = "2";
                    ThirdLogin(Integer.valueOf(strSelectThrldType));
                }
            }, new DialogBindAccountInterface.OnClickWeiboListener() {
                @Override
                public void onClickWeibo() {
                    strSelectThrldType = "4";
                    ThirdLogin(Integer.valueOf(strSelectThrldType));
                }
            }, new DialogBindAccountInterface.OnClickCancelListener() {
                @Override
                public void onClickCancel() {

                }
            });
        } else if (i == R.id.rl_create_account) {
            createUserByTicket();
        }
    }

    /**
     * 2 selects QQ and any other value selects Sina Weibo. If the client app is missing, a toast
     * is shown and no authorization starts. Both platforms report to authListener.
     */
    public void ThirdLogin(int type) {
        if (type == 2) {
            if (Utils.isQQClientAvailable(FirstInActivity.this)) {
                UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.QQ, authListener);
            } else ToastUtils.showShort("你的手机尚未安装QQ");
        } else {
            if (Utils.isSinaClientAvailable(FirstInActivity.this)) {
                UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.SINA, authListener);
            } else ToastUtils.showShort("你的手机尚未安装新浪微博");
        }
    }


    @Override
    public int setStatusColor() {
        return com.elrolia.basic.R.color.white;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }


    /**
     * 授权操作
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // A successful authorization immediately requests the profile for the same platform,
            // which is delivered to userinforListener.
            UMShareAPI.get(FirstInActivity.this).getPlatformInfo(FirstInActivity.this, platform, userinforListener);

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Error and cancel only close the dialog; nothing else is reset.
            closeDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            closeDialog();
        }
    };

    /**
     * 获取用户资料
     */
    UMAuthListener userinforListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Renames "name" to "nickname" and "iconurl" to "figureurl_qq_2", and copies other
            // keys as they are. For example, {name:"A", uid:"9"} becomes
            // {"nickname":"A","uid":"9"}.
            Map<String, Object> map = new HashMap<>();
            for (String key : data.keySet()) {
                if (key.equals("name")) {
                    map.put("nickname", data.get(key));
                } else if (key.equals("iconurl")) {
                    map.put("figureurl_qq_2", data.get(key));
                } else {
                    map.put(key, data.get(key));
                }

            }
            String jsonString = new JSONObject(map).toString();
            // QQ is sent with code 2; every other platform that reaches here is sent as Weibo,
            // code 4.
            if (platform.equals(SHARE_MEDIA.QQ)) {
                loginByOpen(2, jsonString);
            } else {
                loginByOpen(4, jsonString);
            }
        }
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };

    //微信授权回调
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing or empty code is ignored, so nothing is requested.
            if (intent.getAction().equals(KeyConstant.WX_CODE_BROADCAST)) {
                String code = intent.getStringExtra(KeyConstant.WX_CODE);//获取微信code
                if (!StringUtils.isEmpty(code)){
                    bindWeChat(code);
                }
            }
        }
    };

    //微信登录
    public void wechatLogin() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(KeyConstant.WX_CODE_BROADCAST);
        // The receiver was registered in initUI, so it can be unregistered here without Android
        // throwing for an unknown receiver.
        unregisterReceiver(receiver);
        ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // Starts WeChat authorization; the code it yields reaches onReceive as a broadcast.
        Utils.wechatLogin(FirstInActivity.this);
    }

    //绑定微信
    public void bindWeChat(String openId) {
        // The WeChat code is sent with platform code 1 and serialized through StringUtil.jami; a
        // phone-type screen uses the by-open request.
        if ("3".equals(type)){
            mViewmodel.getBindUserByOpenData(StringUtil.jami(new RequestBindWeChatBean(1,openId)));
        }else {
            mViewmodel.getBindUserData(StringUtil.jami(new RequestBindWeChatBean(1,openId)));
        }
    }

    public void getUserInfo(){
        // Key is "is_app_first_login" plus the member id (member 42 gives "is_app_first_login42").
        // It defaults to 1 until saveIsAppFirstLogin stores 0, so only the first request for that
        // member sends 1.
        int first = SharedPreferencesUtil.getInt(FirstInActivity.this,"is_app_first_login"+LoginInfo.getInstance(mActivity).getMemberId(),1);
        mViewmodel.getUserInfoV2Data(new BaseInfoRequestBean(first).toJson());
    }

    //保存是否是第一次登录的状态，下次再登录则不是第一次登录了
    private void saveIsAppFirstLogin() {
        // Stores 0 under the same per-member key, so later user-info requests for this member send
        // 0.
        SharedPreferencesUtil.putInt(FirstInActivity.this,"is_app_first_login"+LoginInfo.getInstance(mActivity).getMemberId(),0);
    }

    //点击注册账号，接口不需要对应type
    public void createUserByTicket() {

        // Creation sends a plain base request with no platform type.
        mViewmodel.getCreateUserData(new BaseRequestBean().toJson());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to Umeng, which the QQ and Weibo authorization callbacks
        // depend on.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //QQ、微博注册绑定账号
    public void loginByOpen(int type,String jsonString) {

        // The screen's own type picks the request kind, and the parameter carries the platform
        // code (2 QQ, 4 Weibo) inside the request bean.
        if ("3".equals(this.type)){
            mViewmodel.getBindUserByOpenData(StringUtil.jami(new RequestBindWeChatBean(type,jsonString)));
        }else {
            mViewmodel.getBindUserData(StringUtil.jami(new RequestBindWeChatBean(type,jsonString)));
        }
    }

    @Override
    protected void onDestroy() {
        // Only one unregister happens here; wechatLogin drops the existing registration before
        // registering this instance again, so a single registration remains.
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
