/*
 * Sets or changes the account password through ModifyPasswordViewModel, choosing the mode once in
 * create from the cached user's hasSetPassword flag. save checks the fields on the device, then
 * calls the modify request with the old password or the set request with an empty one. Both
 * requests answer into one shared observer. On code 0 it marks the cached user as having a
 * password, posts RxEvent.RefreshBindStatusBean and closes the screen.
 */
package cn.mc.module.personal.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.mc.module.personal.R;
import cn.mc.module.personal.viewmodel.ModifyPasswordViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.request.RequestSetPasswordBean;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改密码&设置密码：账号已有密码时输入旧密码改为新密码，没有时直接设置密码。
 */
public class ModifyPasswordActivity extends BaseAacActivity<ModifyPasswordViewModel> implements View.OnClickListener {

    private EditText edt_old_password, edt_password, edt_confirm_password;
    private Button btn_confirm;
    private UserBean userInfo;
    /**
     * True when the account already has a password, so the old one is asked for.
     */
    private boolean isModify;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ModifyPasswordActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        userInfo = UserInfo.getInstance().getUserInfo();
        // Only a flag of 1 means modify mode; a null user or any other value gives set mode with
        // the old-password box hidden.
        isModify = userInfo != null && userInfo.getHasSetPassword() == 1;
        setTitle(getString(isModify ? R.string.alter_password : R.string.set_password));
        edt_old_password = findViewById(R.id.edt_old_password);
        edt_password = findViewById(R.id.edt_password);
        edt_confirm_password = findViewById(R.id.edt_confirm_password);
        btn_confirm = findViewById(R.id.btn_confirm);
        edt_old_password.setVisibility(isModify ? View.VISIBLE : View.GONE);
        btn_confirm.setOnClickListener(this);
        addObserver();
    }

    private void addObserver() {
        // One observer serves both LiveData, so success and failure are handled the same way for
        // setting and changing.
        Observer<BaseResultBean> observer = new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean result) {
                closeDialog();
                if (result == null || result.code != 0) {
                    ToastUtils.showShort(result == null ? getString(R.string.password_save_fail) : result.message);
                    return;
                }
                // The user is stored with the flag at 1, so the next visit opens in modify mode.
                if (userInfo != null) {
                    userInfo.setHasSetPassword(1);
                    UserInfo.getInstance().saveUserInfo(userInfo);
                }
                EventBus.getDefault().post(new RxEvent.RefreshBindStatusBean());
                // isModify still holds the mode from create, so the message matches the request
                // that was sent.
                ToastUtils.showShort(isModify ? R.string.password_modified : R.string.password_set);
                finish();
            }
        };
        mViewmodel.mModifyPasswordRxLiveData.observeData(this, observer);
        mViewmodel.mSetPasswordRxLiveData.observeData(this, observer);
    }

    private void save() {
        // All fields are trimmed, so leading or trailing spaces never reach the server.
        String oldPwd = edt_old_password.getText().toString().trim();
        String pwd = edt_password.getText().toString().trim();
        String confirmPwd = edt_confirm_password.getText().toString().trim();
        // The checks run in order and stop at the first failure, so only one message shows.
        if (isModify && StringUtils.isEmpty(oldPwd)) {
            ToastUtils.showShort(R.string.old_password_null);
            return;
        }
        // Length is inclusive from 8 to 32: 7 characters are refused, 8 and 32 pass, and 33 are
        // refused.
        if (pwd.length() < 8 || pwd.length() > 32) {
            ToastUtils.showShort(R.string.password_length);
            return;
        }
        // Fails when StringUtils.isContainsLetter rejects the new password.
        if (!StringUtils.isContainsLetter(pwd)) {
            ToastUtils.showShort(R.string.pwd_must_letter_and_number);
            return;
        }
        // Compared after trimming, so entries that differ only in outer spaces count as equal.
        if (!pwd.equals(confirmPwd)) {
            ToastUtils.showShort(R.string.pwd_not_like_pwd);
            return;
        }
        Utils.hideSoftInput(this);
        showDialog();
        if (isModify) {
            mViewmodel.getModifyPasswordData(new RequestSetPasswordBean(oldPwd, pwd, confirmPwd).toJson());
        } else {
            // Set mode sends an empty old password in the same request shape.
            mViewmodel.getPasswordData(new RequestSetPasswordBean("", pwd, confirmPwd).toJson());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            save();
        }
    }
}
