/*
 * Shows the account-security screen: the user's changeable ID number, phone, password state and
 * WeChat, QQ and Weibo bindings, and lets the user bind, change or unbind each. On creation the
 * cached UserBean is drawn at once, then a fresh query is sent through the view model; its
 * observer saves the result and redraws, and every bind, unbind or login result also triggers that
 * query. The field selectThirdType holds the row last tapped (0 password, 1 WeChat, 2 QQ, 4 Weibo)
 * and is read later by popup handling and by the bind and unbind request beans. WeChat codes
 * arrive through a broadcast receiver, while QQ and Weibo go through a two-step UMShareAPI
 * authorization.
 */
package cn.mc.module.personal.ui;

import android.arch.lifecycle.Observer;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.personal.R;
import cn.mc.module.personal.beans.BaseDataBean;
import cn.mc.module.personal.beans.LoginListBean;
import cn.mc.module.personal.beans.requestBean.RequestCheckWeChatBean;
import cn.mc.module.personal.beans.requestBean.RequestLoginByCodeBean;
import cn.mc.module.personal.viewmodel.UserInfoViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.KeyConstant;
import com.elrolia.basic.constants.LockConstants;
import com.elrolia.basic.dialog.BindPhoneDialog;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.dialog.SetPasswordDialog;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.views.WhiteDynamicPopupWindow;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class AccountSafeActivity extends BaseAacActivity<UserInfoViewModel> implements View.OnClickListener {

    private LinearLayout rootView;
    private RelativeLayout rl_mc_layout;
    private RelativeLayout rl_phone_layout;
    private RelativeLayout rl_password_layout;
    private RelativeLayout rl_wechat_layout;
    private RelativeLayout rl_qq_layout;
    private RelativeLayout rl_sina_layout;
    private TextView tv_mc;
    private TextView tv_phone;
    private TextView tv_password;
    private TextView tv_wechat;
    private TextView tv_qq;
    private TextView tv_sina;
    /**
     * Cached profile used for display and for every click decision; it is replaced from the
     * UserInfo singleton each time a query result arrives, and may be null before any user data is
     * stored.
     */
    private UserBean userInfo;
    private ImageView iv_mc_right;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Read from the local cache, not the server, so the screen has content before the query
        // below returns; if it is null, initData draws nothing.
        userInfo = UserInfo.getInstance().getUserInfo();
        setTitle(R.string.title_account_safe);
        // initUI must run before the next steps because they dereference the view fields it fills;
        // it also registers this activity with EventBus for the @Subscribe methods.
        initUI();
        changeAccountUi();
        initListener();
        initData();
        getUserInfo();
        addObserver();
    }

    private void changeAccountUi() {
        // Replaces the password row's label text at runtime instead of relying on the layout's
        // text.
        TextView rl_password_tv = findViewById(R.id.rl_password_tv);
        rl_password_tv.setText("米橙记账密码");


    }

    /**
     * 查询用户信息
     */
    public void getUserInfo() {
        // An empty base request is enough to query the current user; the answer arrives in the
        // mQueryUserRxLiveData observer, which redraws the screen.
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        mViewmodel.getQueryUserData(baseRequestBean.toJson());
    }

    private void addObserver() {
        mViewmodel.mLoginListBeanRxLiveData.observeData(this, new Observer<LoginListBean>() {
            @Override
            public void onChanged(@Nullable LoginListBean loginListBean) {
                // Stores the returned login data in LoginInfo before re-querying, so the refreshed
                // profile is fetched with the new login state.
                hideLoding();
                LoginInfo.getInstance(AccountSafeActivity.this).login(loginListBean.data);
                ToastUtils.showShort(loginListBean.message);
                getUserInfo();
            }
        });
        mViewmodel.mBaseDataBeanRxLiveData.observeData(this, new Observer<BaseDataBean>() {
            @Override
            public void onChanged(@Nullable BaseDataBean baseDataBean) {
                hideLoding();
                ToastUtils.showShort(baseDataBean.message);
                getUserInfo();
            }
        });
        // 获取用户信息
        mViewmodel.mQueryUserRxLiveData.observeData(this, new Observer<BaseResultBean<UserBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<UserBean> userBeanBaseResultBean) {
                // The singleton is written first and then read back at the next step, so userInfo
                // always comes from the stored copy rather than directly from the response.
                UserInfo.getInstance().saveUserInfo(userBeanBaseResultBean.data);
                // 通知绑定状态已更新
                EventBus.getDefault().post(new RxEvent.RefreshBindStatusBean());
                userInfo = UserInfo.getInstance().getUserInfo();
                initData();
            }
        });
        // 通过openId登录
        mViewmodel.mThirdLoginListBeanRxLiveData.observeData(this, new Observer<BaseResultBean<LoginBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<LoginBean> loginListBeanBaseResultBean) {
                // Unlike the other observers this one does not close the loading toast; it only
                // shows the message and re-queries.
                ToastUtils.showShort(loginListBeanBaseResultBean.message);
                getUserInfo();
            }
        });

    }

    private void initUI() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        rootView = findViewById(R.id.rootView);
        rl_mc_layout = findViewById(R.id.rl_mc_layout);
        rl_phone_layout = findViewById(R.id.rl_phone_layout);
        rl_password_layout = findViewById(R.id.rl_password_layout);
        rl_wechat_layout = findViewById(R.id.rl_wechat_layout);
        rl_qq_layout = findViewById(R.id.rl_qq_layout);
        rl_sina_layout = findViewById(R.id.rl_sina_layout);
        tv_mc = findViewById(R.id.tv_mc);
        tv_phone = findViewById(R.id.tv_phone);
        tv_password = findViewById(R.id.tv_password);
        tv_wechat = findViewById(R.id.tv_wechat);
        tv_qq = findViewById(R.id.tv_qq);
        tv_sina = findViewById(R.id.tv_sina);
        iv_mc_right = findViewById(R.id.iv_mc_right);
    }

    private void initListener() {
        rl_mc_layout.setOnClickListener(this);
        rl_phone_layout.setOnClickListener(this);
        rl_password_layout.setOnClickListener(this);
        rl_wechat_layout.setOnClickListener(this);
        rl_qq_layout.setOnClickListener(this);
        rl_sina_layout.setOnClickListener(this);
    }

    private void initData() {
        if (userInfo == null)
            return;
        // The ID-number row is clickable only while the server allows a change; otherwise its
        // arrow is dimmed to half opacity and the row is disabled, so onClick never reaches that
        // branch.
        if (userInfo.uniqueNumberCanChange) {
            iv_mc_right.setAlpha(1.0f);
            rl_mc_layout.setFocusable(true);
            rl_mc_layout.setEnabled(true);

        } else {
            iv_mc_right.setAlpha(0.5f);
            rl_mc_layout.setFocusable(false);
            rl_mc_layout.setEnabled(false);
        }
        // Each text field falls back to a "not set" or "not bound" label when its value is empty,
        // so the UI decides bound or unbound purely from whether a nickname or number is present.
        if (StringUtils.isEmpty(userInfo.getUniqueNumber())) {
            tv_mc.setText(R.string.un_setting);
        } else {
            tv_mc.setText(userInfo.getUniqueNumber());
        }
        if (StringUtils.isEmpty(userInfo.getMobile())) {
            tv_phone.setText(R.string.un_bind);
        } else {
            tv_phone.setText(userInfo.getMobile());
        }
        if (StringUtils.isEmpty(userInfo.getWeixinNickName())) {
            tv_wechat.setText(R.string.un_bind);
        } else {
            tv_wechat.setText(userInfo.getWeixinNickName());
        }
        if (StringUtils.isEmpty(userInfo.getQqNickName())) {
            tv_qq.setText(R.string.un_bind);
        } else {
            tv_qq.setText(userInfo.getQqNickName());
        }
        if (StringUtils.isEmpty(userInfo.getWeiboNickName())) {
            tv_sina.setText(R.string.un_bind);
        } else {
            tv_sina.setText(userInfo.getWeiboNickName());
        }

        // Only the value 1 counts as having a password; any other value shows the "not set" label.
        if (userInfo.getHasSetPassword() == 1) {
            tv_password.setText("********");
        } else {
            tv_password.setText(R.string.un_setting);
        }

    }

    /**
     * Set by onClick before a popup or authorization starts: 0 password, 1 WeChat, 2 QQ, 4 Weibo;
     * the phone and ID-number rows leave it unchanged, so it can still hold an earlier platform
     * code.
     */
    private int selectThirdType;

    public void showPopup(String items[], View anchor) {
        // Items are matched by their displayed text, so the strings passed in by onClick decide
        // which branch runs.
        final List<String> popList = Arrays.asList(items);
        final WhiteDynamicPopupWindow whiteDynamicPopupWindow = new WhiteDynamicPopupWindow(this, popList, true);
        whiteDynamicPopupWindow.showAsDropDown(anchor);
        whiteDynamicPopupWindow.setOnItemSelectorListener(new WhiteDynamicPopupWindow.OnItemSelectorListener() {
            @Override
            public void onItemSelector(int position) {
                String item = popList.get(position);
                // The change-phone and go-bind text checks come before the selectThirdType checks,
                // so a phone popup still works even if selectThirdType holds a stale platform code
                // from an earlier tap.
                if (getString(R.string.change_phone).equals(item)) {
                    new BindPhoneDialog(AccountSafeActivity.this, null, item).show();
                } else if (getString(R.string.go_bind).equals(item)) {
                    bindWeChat();
                } else if (selectThirdType == 1) {
                    // With no phone bound, unbinding is refused and the user is prompted to bind a
                    // phone first; otherwise a confirmation dialog offers the unbind.
                    if (StringUtils.isEmpty(userInfo.getMobile()))
                        bindThrild("微信");
                    else
                        unBindThrild("微信");
                } else if (selectThirdType == 2) {
                    if (StringUtils.isEmpty(userInfo.getMobile()))
                        bindThrild("QQ");
                    else
                        unBindThrild("QQ");
                } else if (selectThirdType == 4) {
                    if (StringUtils.isEmpty(userInfo.getMobile()))
                        bindThrild("微博");
                    else
                        unBindThrild("微博");
                } else if (getString(R.string.alter_password).equals(item)) {
                    new SetPasswordDialog(AccountSafeActivity.this, null, item).show();
                }
                // The popup closes after every selection, including one that matched no branch.
                whiteDynamicPopupWindow.dismiss();
            }
        });
    }

    public void bindWeChat() {
        // The receiver is registered here rather than in create, so it listens only after the user
        // starts a WeChat binding; onDestroy has to cope with it never having been registered.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(KeyConstant.WX_CODE_BROADCAST);//只有持有相同的action的接受者才能接收此广播
        registerReceiver(receiver, intentFilter);//注册
        // A global flag set before leaving the app for WeChat authorization; the same flag is set
        // before QQ and Weibo authorization.
        LockConstants.IS_THIRD_LOGIN = true;
        Utils.wechatLogin(this);
    }

    /**
     * Called by the receiver with the WeChat code; the code is sent with selectThirdType, which is
     * 1 when the flow started from the WeChat row.
     */
    public void bindWeChat(String code) {
        showLoding(getString(R.string.binding_wait));
        mViewmodel.getOpenByCodeData(new RequestCheckWeChatBean(code, selectThirdType).toJson());
    }

    /**
     * 取消绑定授权
     */
    public void unbindUserByWeChat() {
        showLoding(getString(R.string.unbind_wait));
        // Unbinds whichever platform selectThirdType names, not only WeChat; the result comes back
        // through the view model's observers, which re-query the user.
        mViewmodel.getUnbindUserByOpenAndTypeData(new RequestCheckWeChatBean(selectThirdType).toJson());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_mc_layout) {
            // Passes the current number so the next screen can show it; the new value comes back
            // as an McNumberResult event.
            OrangeNameActivity.startActivity(this, userInfo.getUniqueNumber());
        } else if (id == R.id.rl_phone_layout) {
            if (StringUtils.isEmpty(userInfo.getMobile())) {
                new BindPhoneDialog(this, null, "绑定手机号").show();
            } else
                showPopup(new String[]{getString(R.string.change_phone)}, tv_phone);
        } else if (id == R.id.rl_password_layout) {//设置密码
            // A password can only be set or changed once a phone is bound; without one, the dialog
            // offers to open phone binding instead.
            if (!StringUtils.isEmpty(userInfo.getMobile())) {
                // Reset to 0 so that showPopup's platform branches are skipped and the
                // alter-password item is handled.
                selectThirdType = 0;
                if (userInfo.getHasSetPassword() == 1) {
                    showPopup(new String[]{getString(R.string.alter_password)}, tv_password);
                } else {
                    new SetPasswordDialog(this, null, "设置密码").show();
                }
            } else {
                DialogUtils.getInstance().showClearCacheDialog(AccountSafeActivity.this, "", "设置密码前，请先绑定手机号", new DialogInterface.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        new BindPhoneDialog(AccountSafeActivity.this, null, "绑定手机号").show();
                    }
                }, new DialogInterface.OnClickNoListener() {
                    @Override
                    public void onClickNo() {

                    }
                }, false, "立即绑定");
            }
        } else if (id == R.id.rl_wechat_layout) {
            selectThirdType = 1;
            // An empty nickname means not bound, so the tap starts binding; a bound account
            // instead gets a popup offering to clear the binding.
            if (StringUtils.isEmpty(userInfo.getWeixinNickName())) {
                bindWeChat();
            } else
                showPopup(new String[]{getString(R.string.clear_bind)}, tv_wechat);
        } else if (id == R.id.rl_qq_layout) {
            selectThirdType = 2;
            if (StringUtils.isEmpty(userInfo.getQqNickName())) {
                ThirdLogin(selectThirdType);
            } else
                showPopup(new String[]{getString(R.string.clear_bind)}, tv_qq);
        } else if (id == R.id.rl_sina_layout) {
            selectThirdType = 4;
            if (StringUtils.isEmpty(userInfo.getWeiboNickName())) {
                ThirdLogin(selectThirdType);
            } else
                showPopup(new String[]{getString(R.string.clear_bind)}, tv_sina);
        }
    }

    public void showLoding(String msg) {
        ToastUtils.showLoading(msg);
    }

    public void hideLoding() {
        ToastUtils.closeLoading();
    }

    /**
     * Type 2 selects QQ and any other value selects Weibo, so onClick only calls this with 2 or 4;
     * nothing starts unless the matching app is installed.
     */
    public void ThirdLogin(int type) {
        if (type == 2) {
            if (Utils.isQQClientAvailable(this)) {
                LockConstants.IS_THIRD_LOGIN = true;
                UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.QQ, authListener);
            } else {
                ToastUtils.showShort("你的手机尚未安装QQ");
            }
        } else {
            if (Utils.isSinaClientAvailable(this)) {
                LockConstants.IS_THIRD_LOGIN = true;
                UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.SINA, authListener);
            } else {
                ToastUtils.showShort("你的手机尚未安装新浪微博");
            }
        }
    }

    //授权回调
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showLoding(getString(R.string.binding_wait));
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            hideLoding();
            UMShareAPI.get(AccountSafeActivity.this).getPlatformInfo(AccountSafeActivity.this, platform, userinforListener);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            hideLoding();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            hideLoding();
        }

    };


    //授权成功的回调  获取个人信息
    UMAuthListener userinforListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Map<String, String> parmas = new HashMap<String, String>();
            // Two keys are renamed and the rest copied as is; for example
            // {"name":"A","iconurl":"u","uid":"9"} becomes
            // {"nickname":"A","figureurl_qq_2":"u","uid":"9"}.
            for (String key : data.keySet()) {
                if (key.equals("name")) {
                    parmas.put("nickname", data.get(key));
                } else if (key.equals("iconurl")) {
                    parmas.put("figureurl_qq_2", data.get(key));
                } else {
                    parmas.put(key, data.get(key));
                }
            }
            JSONObject userInfo = new JSONObject(parmas);
            // The platform codes match those in selectThirdType: QQ sends 2 and every other
            // platform sends 4.
            if (platform.equals(SHARE_MEDIA.QQ)) {
                loginByOpen(2, userInfo.toString());
            } else {
                loginByOpen(4, userInfo.toString());
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }


    };

    public void loginByOpen(int appType, String userinfoStr) {
        // The profile JSON and platform code are packed by RequestLoginByCodeBean and sent through
        // the view model.
        mViewmodel.getThirdOpenByCodeData(new RequestLoginByCodeBean(userinfoStr,appType).toJson());
    }


    @Subscribe
    public void refreshLogin(RxEvent.bindPhone bp) {
        getUserInfo();
    }

    /**
     * 米橙号改变更新
     */
    @Subscribe
    public void getMcNumberResult(RxEvent.McNumberResult result) {
        // Updates only the label; userInfo keeps the old number until the next user query replaces
        // it.
        tv_mc.setText(result.mcNumber);
    }


    /**
     * 广播接收者，用于得到微信返回值
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the WeChat code action is handled, and an empty code is ignored, so a cancelled
            // WeChat authorization sends no request.
            if (intent.getAction().equals(KeyConstant.WX_CODE_BROADCAST)) {
                String wx_code = intent.getStringExtra(KeyConstant.WX_CODE);
                if (!StringUtils.isEmpty(wx_code)) {
                    bindWeChat(wx_code);
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the activity results of its authorization screens so it can call
        // authListener back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 提示先绑定手机号
     */
    private void bindThrild(String msg) {
        // Shown when an unbind is chosen but no phone is bound; "yes" opens phone binding and "no"
        // just closes the dialog.
        DialogUtils.getInstance().showClearCacheDialog(AccountSafeActivity.this, "", "解除" + msg + "绑定前,请先绑定手机号", new DialogInterface.OnClickYesListener() {
            @Override
            public void onClickYes() {
                new BindPhoneDialog(AccountSafeActivity.this, null, "绑定手机号").show();
            }
        }, new DialogInterface.OnClickNoListener() {
            @Override
            public void onClickNo() {

            }
        }, false, "立即绑定");
    }

    private void unBindThrild(String msg) {
        // Confirms the unbind of the named platform; the request itself uses selectThirdType, not
        // the displayed name.
        DialogUtils.getInstance().showClearCacheDialog(AccountSafeActivity.this, "", "确定要取消绑定“" + msg + "”吗？", new DialogInterface.OnClickYesListener() {
            @Override
            public void onClickYes() {
                unbindUserByWeChat();
            }
        }, new DialogInterface.OnClickNoListener() {
            @Override
            public void onClickNo() {

            }
        }, false, "取消绑定");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver was never registered, which is the case
        // whenever WeChat binding was not started, so the exception is swallowed.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }

    }
}
