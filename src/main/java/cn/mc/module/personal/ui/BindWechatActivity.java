/*
 * Shows whether the account is linked to WeChat and links it when it is not. On create it asks the
 * server through CheckWechatViewModel for the link state, and the answer sets isBind, the status
 * text and the button label. Pressing the button while unlinked registers a one-shot broadcast
 * receiver and starts the WeChat login. The code the broadcast carries is sent in bindWeChat, and
 * a successful answer marks the cached UserInfoBean as linked, posts RxEvent.RefreshBindStatusBean
 * and closes the screen. While linked, the button opens UnBindWechatActivity instead, and the
 * state is queried again whenever a refresh event arrives.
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
import android.widget.Button;
import android.widget.TextView;

import cn.mc.module.personal.Mananger.UserInfoMananger;
import cn.mc.module.personal.R;
import cn.mc.module.personal.beans.BindWeChatListBean;
import cn.mc.module.personal.beans.CheckWeChatListBean;
import cn.mc.module.personal.beans.UserInfoBean;
import cn.mc.module.personal.beans.requestBean.RequestBindWeChatBean;
import cn.mc.module.personal.viewmodel.CheckWechatViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.KeyConstant;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 关联微信：查询当前的微信关联状态，未关联时用微信授权码关联，已关联时转到解除关联页。
 * Expects the caller to pass a UserInfoBean under the "userInfoBean" extra.
 */
public class BindWechatActivity extends BaseAacActivity<CheckWechatViewModel> implements View.OnClickListener {

    private TextView tv_wechat_status;
    private Button btn_bind_wechat;
    private UserInfoBean mUserInfoBean;
    /**
     * False until the first status answer arrives, so a press before then starts a link.
     */
    private boolean isBind;

    /**
     * Gets the WeChat authorization code once the user has agreed in WeChat.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (KeyConstant.WX_CODE_BROADCAST.equals(intent.getAction())) {
                // Unregistering on the first matching broadcast means each login request is
                // answered at most once.
                unregisterReceiver(receiver);
                String code = intent.getStringExtra(KeyConstant.WX_CODE);
                // An empty code is dropped without a request or a message, leaving the screen as
                // it was.
                if (!StringUtils.isEmpty(code)) {
                    bindWeChat(code);
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindwechat;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Guarded so that registering this instance a second time, which EventBus rejects with an
        // exception, cannot happen here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Null when the extra is missing; the cached-user update after linking is then skipped,
        // and the unbind screen is given null.
        mUserInfoBean = (UserInfoBean) getIntent().getSerializableExtra("userInfoBean");
        setTitle("关联微信");
        tv_wechat_status = findViewById(R.id.tv_wechat_status);
        btn_bind_wechat = findViewById(R.id.btn_bind_wechat);
        btn_bind_wechat.setOnClickListener(this);
        addObserver();
        checkWeChat();
    }

    private void addObserver() {
        mViewmodel.checkWeChatListBeanRxLiveData.observeData(this, new Observer<CheckWeChatListBean>() {
            @Override
            public void onChanged(@Nullable CheckWeChatListBean checkWeChatListBean) {
                // A missing answer or missing data leaves the previous state, text and label in
                // place.
                if (checkWeChatListBean == null || checkWeChatListBean.data == null) {
                    return;
                }
                // Only a has value of 1 counts as linked; any other value shows the link button.
                isBind = checkWeChatListBean.data.getHas() == 1;
                tv_wechat_status.setText(checkWeChatListBean.data.getText());
                btn_bind_wechat.setText(isBind ? R.string.clear_bind : R.string.go_bind);
            }
        });

        mViewmodel.bindWeChatListBeanRxLiveData.observeData(this, new Observer<BaseResultBean<BindWeChatListBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<BindWeChatListBean> result) {
                // The dialog opened in bindWeChat is closed whatever the outcome.
                closeDialog();
                if (result == null || result.code != 0) {
                    ToastUtils.showShort(result == null ? getString(R.string.bind_wechat_fail) : result.message);
                    return;
                }
                // Keep the cached user in step, so other screens see WeChat as linked.
                if (mUserInfoBean != null && mUserInfoBean.data != null) {
                    mUserInfoBean.data.setBindWeixin(1);
                    if (result.data != null) {
                        mUserInfoBean.data.setWxNickName(result.data.getWxNickName());
                    }
                    UserInfoMananger.getInstance().saveUserInfo(mUserInfoBean);
                }
                EventBus.getDefault().post(new RxEvent.RefreshBindStatusBean());
                finish();
            }
        });
    }

    private void checkWeChat() {
        // The status query carries only the base request fields.
        mViewmodel.getCheckWeChatData(new BaseRequestBean().toJson());
    }

    private void bindWeChat(String code) {
        showDialog();
        RequestBindWeChatBean bean = new RequestBindWeChatBean();
        bean.setCode(code);
        mViewmodel.getBindWeChatData(bean.toJson());
    }

    private void wechatLogin() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(KeyConstant.WX_CODE_BROADCAST);
        // Registered before WeChat is asked, so the code cannot arrive with nobody listening.
        registerReceiver(receiver, filter);
        Utils.wechatLogin(this);
    }

    public static void startActivity(Context mContext, UserInfoBean userInfoBean) {
        Intent intent = new Intent(mContext, BindWechatActivity.class);
        intent.putExtra("userInfoBean", userInfoBean);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_bind_wechat) {
            // isBind picks the action: linked opens the unbind screen with the same user, unlinked
            // starts the WeChat login.
            if (isBind) {
                UnBindWechatActivity.startActivity(this, mUserInfoBean);
            } else {
                wechatLogin();
            }
        }
    }

    /**
     * After an unbind elsewhere the state shown here is out of date, so it is asked again.
     */
    @Subscribe
    public void refreshBindStatus(RxEvent.RefreshBindStatusBean bean) {
        checkWeChat();
    }

    @Override
    protected void onDestroy() {
        // EventBus is released first; the receiver may already be gone, which the catch below
        // allows.
        EventBus.getDefault().unregister(this);
        try {
            unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // Not registered: WeChat was never asked, or the code has already come.
        }
        super.onDestroy();
    }
}
