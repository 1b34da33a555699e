/*
 * Lets the user change their account number, which the confirmation dialog says can be changed
 * only once. The save button stays disabled until the text is 6 to 24 characters long; a tap
 * checks the full format with AccountValidatorUtil, asks for confirmation, and on yes sends the
 * trimmed text through the view model. A response with code 0 updates and saves the cached
 * UserBean, posts McNumberResult and closes the screen; the server message is shown as a toast on
 * every response.
 */
package cn.mc.module.personal.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;

import cn.mc.module.personal.R;
import cn.mc.module.personal.beans.BaseDataBean;
import cn.mc.module.personal.beans.requestBean.RequestUniqueNumberBean;
import cn.mc.module.personal.viewmodel.UserInfoViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseTextWatcher;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.utils.AccountValidatorUtil;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.views.ClearEditText;

import org.greenrobot.eventbus.EventBus;

public class OrangeNameActivity extends BaseAacActivity<UserInfoViewModel> {
    //修改后的用户名称
    private ClearEditText etName;
    /**
     * The starting value, passed in through startActivity.
     */
    private String strName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orange_name;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Loaded before the observer is added, so a success response has a user object to update
        // and save.
        userInfo = UserInfo.getInstance().getUserInfo();
        initUI();
        addObserver();
    }

    private void addObserver() {
        mViewmodel.mUpdateUniqueNumberRxLiveData.observeData(this, new Observer<BaseDataBean>() {
            @Override
            public void onChanged(@Nullable BaseDataBean bean) {
                // Code 0 means success; the number saved is read from the field again when the
                // response arrives, trimmed.
                if (bean.code == 0) {
                    userInfo.setUniqueNumber(etName.getText().toString().trim());
                    UserInfo.getInstance().saveUserInfo(userInfo);
                    EventBus.getDefault().post(new RxEvent.McNumberResult(etName.getText().toString().trim()));
                    finish();
                }
                // Shown for every response, including a success, after finish has been called.
                ToastUtils.showShort(bean.message);
            }
        });
    }

    public static void startActivity(Context context, String strName) {
        Intent intent = new Intent(context, OrangeNameActivity.class);
        intent.putExtra("strName", strName);
        context.startActivity(intent);
    }

    private void initUI() {
        strName = getIntent().getStringExtra("strName");
        setContentView(R.layout.activity_orange_name);
        setTitle("米橙号");
        getRightTv().setText(R.string.save);
        setRightButtonNewStyle(getRightTv());
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Length alone enables the button; the full format rule is checked only here, on
                // tap.
                if (!AccountValidatorUtil.isMcNumber(etName.getText().toString().trim())) {
                    ToastUtils.showShort("米橙号必须是6-24个字符，以字母开头，支持使用数字和下划线。");
                    return;
                }

                DialogUtils.getInstance().showClearCacheDialog(OrangeNameActivity.this, "",
                        "米橙号只能修改一次,请谨慎操作", new DialogInterface.OnClickYesListener() {
                            @Override
                            public void onClickYes() {
                                // Sent only from the yes branch; choosing no leaves everything
                                // unchanged.
                                mViewmodel.getUpdateUniqueNumberData(new RequestUniqueNumberBean(etName.getText().toString().trim()).toJson());
                            }
                        }, new DialogInterface.OnClickNoListener() {
                            @Override
                            public void onClickNo() {
                            }
                        }, false, "确定");
            }
        });
        etName = (ClearEditText) findViewById(R.id.clear_et_name);
        etName.setText(strName);
        // The watcher is attached after setText, so pre-filled text never enables the button; only
        // an edit runs judgeMcName.
        getRightTv().setAlpha(0.5f);
        getRightTv().setFocusable(false);
        getRightTv().setEnabled(false);
        etName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the field handle the touch as usual, after the cursor has
                // been made visible.
                etName.setCursorVisible(true);
                return false;
            }
        });
        etName.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                judgeMcName();
            }
        });
    }

    /**
     * 判断用户输入的名字是否符合规范
     */
    private void judgeMcName() {
        // Counts the untrimmed text, so spaces count here although the saved value is trimmed: 5
        // characters keep the button disabled, while 6 to 24 enable it.
        if (etName.getText().toString().length() >= 6 && etName.getText().toString().length() <= 24) {
            getRightTv().setAlpha(1.0f);
            getRightTv().setFocusable(true);
            getRightTv().setEnabled(true);
        } else {
            getRightTv().setAlpha(0.5f);
            getRightTv().setFocusable(false);
            getRightTv().setEnabled(false);
        }
    }

    /**
     * Set in create and changed in place by the observer before it is saved.
     */
    private UserBean userInfo;
}
