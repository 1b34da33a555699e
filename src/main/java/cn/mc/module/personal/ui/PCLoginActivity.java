/*
 * Confirms a login on a computer for the code passed in the intent. The confirm button shows a
 * dialog and sends the code to the view model. The observer closes the dialog, finishes on
 * success, and otherwise shows the server message or, for a null result, a generic failure. The
 * cancel text, the back key and the back icon each send cancelLogin with the same code before
 * leaving; finishing after a successful login skips that call.
 */
package cn.mc.module.personal.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.personal.R;
import cn.mc.module.personal.viewmodel.PCLoginViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ToastUtils;

public class PCLoginActivity extends BaseAacActivity<PCLoginViewModel> {
    private TextView mTvTips;
    private TextView mTvCancel;
    private Button mBtn;

    /**
     * The same code goes to login and to cancelLogin.
     */
    private String mOnlyId;

    public static void start(Context context, String code) {
        context.startActivity(new Intent(context, PCLoginActivity.class).putExtra("extra_pc_login_code", code));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pc_login;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Set by start and by JumpUtils.toPCLoginActivity; null if the extra is missing.
        mOnlyId = getIntent().getStringExtra("extra_pc_login_code");

        ImageView imgBack = findViewById(R.id.back_img);
        imgBack.setImageDrawable(getDrawable(R.mipmap.icon_pc_login_close));
        mTvTips = findViewById(R.id.tv_tips);
        mTvCancel = findViewById(R.id.tv_cancel);
        mBtn = findViewById(R.id.btn);

        // The activity itself handles both clicks, and onClick routes them by view id.
        mBtn.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        updateUI();
        addObserver();
    }

    private void addObserver() {
        mViewmodel.mLoginLiveData.observeData(this, new Observer<BaseResultBean<Object>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<Object> objectBaseResultBean) {
                LogUtils.d("login result:" + objectBaseResultBean);
                closeDialog();
                // A non-null failed result shows the server's message; only a null result shows
                // the generic failure text.
                if (objectBaseResultBean != null && objectBaseResultBean.isSuccess()) {
                    ToastUtils.showShort(R.string.pc_login_success_tips);
                    finish();
                } else if (objectBaseResultBean != null) {
                    ToastUtils.showShort(objectBaseResultBean.getMessage());
                } else {
                    ToastUtils.showShort(R.string.pc_login_fail_tips);
                }
            }
        });
    }

    private void updateUI() {
        mTvCancel.setVisibility(View.VISIBLE);
        mTvTips.setText(R.string.pc_login_tips);
        mBtn.setText(R.string.pc_login);
    }

    private void login() {
        showDialog();
        mViewmodel.login(mOnlyId);
    }


    @Override
    public void onClick(View v) {
        // The base class handles the click first; then the button starts the login and the cancel
        // text goes through onBackPressed, so cancelLogin still runs.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn) {
            login();
        } else if (id == R.id.tv_cancel) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // The cancel request is sent before the base class closes the screen.
        mViewmodel.cancelLogin(mOnlyId);
        super.onBackPressed();
    }

    @Override
    public void backClick(View v) {
        // The back icon sends the same cancel request as the back key.
        mViewmodel.cancelLogin(mOnlyId);
        super.backClick(v);
    }
}
