/*
 * Shows the linked e-mail from the passed UserInfoBean and, on a button tap, asks the view model
 * to unlink it. The observer handles the reply: a failure shows a toast and stays on the screen.
 * On success it clears the address and bind flag in the bean, saves it to UserInfoMananger, posts
 * RxEvent.RefreshBindStatusBean and closes. In create the bean is read before initData shows it.
 */
package cn.mc.module.personal.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.mc.module.personal.Mananger.UserInfoMananger;
import cn.mc.module.personal.R;
import cn.mc.module.personal.beans.BaseDataBean;
import cn.mc.module.personal.beans.UserInfoBean;
import cn.mc.module.personal.viewmodel.UnBindEmailViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for removing the e-mail link from the account; expects the caller to pass a UserInfoBean
 * under the "userInfoBean" extra.
 */
public class UnBindEmailActivity extends BaseAacActivity<UnBindEmailViewModel> implements View.OnClickListener {

    private TextView tv_email;
    private TextView tv_notice_content;
    private Button btn_unbind;
    /**
     * May be null; then the address stays blank and the cache is not updated on success.
     */
    private UserInfoBean mUserInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unbindemail;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        mUserInfoBean = (UserInfoBean) getIntent().getSerializableExtra("userInfoBean");
        setTitle("解除关联");
        initUI();
        initData();
        initListener();
        addObserver();
    }

    private void addObserver() {
        mViewmodel.unBindEmailListRxLiveData.observeData(this, new Observer<BaseDataBean>() {
            @Override
            public void onChanged(@Nullable BaseDataBean baseDataBean) {
                if (baseDataBean == null || baseDataBean.code != 0) {
                    // A null reply shows the local failure text, otherwise the server's message is
                    // shown.
                    ToastUtils.showShort(baseDataBean == null ? getString(R.string.unbind_email_fail) : baseDataBean.message);
                    return;
                }
                // Clear the cached address so other screens reading UserInfoMananger see no
                // linked e-mail.
                if (mUserInfoBean != null && mUserInfoBean.data != null) {
                    // Both the address and the bind flag are reset before the same bean object is
                    // saved.
                    mUserInfoBean.data.setEmailAddr("");
                    mUserInfoBean.data.setBindEmail(0);
                    UserInfoMananger.getInstance().saveUserInfo(mUserInfoBean);
                }
                // Posted even when no bean was passed, so listeners refresh their bind status
                // either way.
                EventBus.getDefault().post(new RxEvent.RefreshBindStatusBean());
                finish();
            }
        });
    }

    private void initUI() {
        tv_email = findViewById(R.id.tv_email);
        tv_notice_content = findViewById(R.id.tv_notice_content);
        tv_notice_content.setText(getString(R.string.unbind_email_content));
        btn_unbind = findViewById(R.id.btn_unbind);
    }

    private void initData() {
        if (mUserInfoBean != null && mUserInfoBean.data != null) {
            // Shows the address as passed in; nothing is fetched here.
            tv_email.setText(mUserInfoBean.data.getEmailAddr());
        }
    }

    private void initListener() {
        btn_unbind.setOnClickListener(this);
    }

    public static void startActivity(Context mContext, UserInfoBean userInfoBean) {
        Intent intent = new Intent(mContext, UnBindEmailActivity.class);
        intent.putExtra("userInfoBean", userInfoBean);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_unbind) {
            // The call takes no arguments, so this screen sends no address with the request.
            mViewmodel.getUnBindEmailData();
        }
    }
}
