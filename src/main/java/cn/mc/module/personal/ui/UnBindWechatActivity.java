/*
 * Shows the WeChat account linked to the user, read from a user-info bean passed in the launch
 * intent, and lets the user unlink it. A tap on the unbind button asks the view model for the
 * unbind. The observer registered in addObserver receives the result. On success it clears the
 * WeChat fields in the bean, saves the bean through UserInfoMananger, posts a refresh event and
 * closes the screen.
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
import cn.mc.module.personal.beans.UserInfoBean;
import cn.mc.module.personal.viewmodel.UnBindWeChatViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class UnBindWechatActivity extends BaseAacActivity<UnBindWeChatViewModel> implements View.OnClickListener {


    private CircleImageView iv_headpic;
    private TextView tv_name;
    private TextView tv_notice_content;
    private Button btn_unbind;
    /**
     * Comes from the "userInfoBean" intent extra; a successful unbind changes it in place and
     * saves it back.
     */
    private UserInfoBean mUserInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unbindwechat;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // May be null when the activity is started without the extra; initData guards this, but
        // the unbind observer dereferences it on a successful unbind.
        mUserInfoBean = (UserInfoBean) getIntent().getSerializableExtra("userInfoBean");
        setTitle("解除关联");
        // initUI must run before initData and initListener, because both use the views it looks
        // up.
        initUI();

        initData();

        initListener();

        addObserver();


    }

    private void addObserver() {

        // A refused unbind shows the server's message and keeps the local WeChat fields.
        mViewmodel.unBindWeChatListBeanRxLiveData.observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean baseBean) {
                // Code 0 means success. A null result falls back to a generic failure text,
                // because there is no server message to show.
                if (baseBean == null || baseBean.code != 0) {
                    ToastUtils.showShort(baseBean == null ? "解除关联失败" : baseBean.message);
                    return;
                }
                // All four WeChat fields are cleared and the bind flag set to 0, so the saved
                // record reads as unbound.
                mUserInfoBean.data.setWeixinId("");
                mUserInfoBean.data.setWxNickName("");
                mUserInfoBean.data.setWxAvatar("");
                mUserInfoBean.data.setBindWeixin(0);
                UserInfoMananger.getInstance().saveUserInfo(mUserInfoBean);

                // Tells other screens to reload their bind status before this one closes.
                EventBus.getDefault().post(new RxEvent.RefreshBindStatusBean());

                finish();
            }
        });


    }


    private void initUI() {

        iv_headpic = findViewById(R.id.iv_headpic);
        tv_name = findViewById(R.id.tv_name);
        tv_notice_content = findViewById(R.id.tv_notice_content);
        tv_notice_content.setText(getString(R.string.unbind_wechat_content));
        btn_unbind = findViewById(R.id.btn_unbind);
    }


    private void initData() {

        // With no bean, or no WeChat bound, the name and avatar keep their layout defaults.
        if (mUserInfoBean != null) {
            if (mUserInfoBean.data.isBindWeixin()) {
                tv_name.setText(mUserInfoBean.data.getWxNickName());
                // The same default avatar serves as both the loading placeholder and the error
                // image.
                ImageGlideUtils.lodingOrErrorImage(iv_headpic.getContext(), mUserInfoBean.data.getWxAvatar(),
                        iv_headpic, R.mipmap.melist_related_avatar_default, R.mipmap.melist_related_avatar_default);
            }
        }


    }


    private void initListener() {

        btn_unbind.setOnClickListener(this);
    }


    /**
     * The key here must match the one create reads, or the screen opens with a null bean.
     */
    public static void startActivity(Context mContext, UserInfoBean userInfoBean) {

        try {
            Bundle bundle = new Bundle();
            bundle.putSerializable("userInfoBean", userInfoBean);

            Class<?> destinationActivity = Class.forName("cn.mc.module.personal.ui.UnBindWechatActivity");
            if (destinationActivity != null) {
                Intent intent = new Intent(mContext, destinationActivity);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        } catch (ClassNotFoundException e) {
            // If the class lookup fails, only the stack trace is printed and no screen opens.
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {

        // The unbind request takes no argument from the bean.
        if (v.getId() == R.id.btn_unbind) {
            mViewmodel.getUnBindWeChatData();
        }

    }
}
