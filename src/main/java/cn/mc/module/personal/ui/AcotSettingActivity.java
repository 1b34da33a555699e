/*
 * Shows the signed-in user's nickname, number and round avatar, and sends taps on its rows to the
 * profile, account-safety, deregistration and lock-setting screens. Logging out goes through a
 * confirm dialog and then the view model's logout request. Observers on that request's state and
 * data run a progress dialog and clear the login data. After a one-second delay they reset MQTT,
 * post EventBus events and finish the screen. The activity registers itself with EventBus so
 * avatar uploads and number results update the header while it is open. The userInfo snapshot is
 * read from the UserInfo singleton on create, and again on each resume and avatar event.
 */
package cn.mc.module.personal.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.personal.R;
import com.elrolia.basic.bean.RegisterResultBean;
import cn.mc.module.personal.viewmodel.UserInfoViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.SpConstants;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.mqtt.paho.MQTTPahoManager;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AcotSettingActivity extends BaseAacActivity<UserInfoViewModel> {

    private TextView exit_login;


    private ImageView ivIcon;

    private TextView tvName;

    private TextView tvMc;

    private RelativeLayout layoutUserInfor;

    private LinearLayout layoutAccountSafe, layoutLockSet;

    /**
     * Snapshot of the current user from the UserInfo singleton; setData dereferences it, so it
     * must be assigned before setData runs.
     */
    private UserBean userInfo;
    private LinearLayout layoutAccountLogof;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_acot_setting;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Order matters: initListener attaches to views that initUI looks up, and addObserver
        // subscribes to the view model the base class supplies.
        initUI();
        initListener();
        addObserver();
    }


    private void initUI() {

        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitle("帐户设置");
        userInfo = UserInfo.getInstance().getUserInfo();

        layoutUserInfor = findViewById(R.id.layout_userInfor);
        layoutAccountSafe = findViewById(R.id.layout_account_safe);
        layoutAccountLogof = findViewById(R.id.layout_account_logof);
        layoutLockSet = findViewById(R.id.layout_lock_set);

        exit_login = (TextView) findViewById(R.id.exit_login);

        ivIcon = findViewById(R.id.iv_icon);
        tvName = findViewById(R.id.tv_name);
        tvMc = findViewById(R.id.tv_mc);

        setData();
    }

    private void setData() {

        // A null or empty nickname shows the "not set" placeholder; an empty number leaves the
        // label blank instead of showing the prefix alone.
        tvName.setText(TextUtils.isEmpty(userInfo.getNickName()) ? "未设置" : userInfo.getNickName());
        tvMc.setText(TextUtils.isEmpty(userInfo.getUniqueNumber()) ? "" : "米橙号：" + userInfo.getUniqueNumber());

        // Passes the default head drawable alongside the URL for the round avatar.
        ImageGlideUtils.showRoundImage(this, userInfo.getHeadPicUrl(), ivIcon, R.mipmap.user_head_defalut);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the singleton on each return so edits made in screens opened from here show up;
        // it refreshes only once a snapshot has been taken.
        if (userInfo != null) {
            userInfo = UserInfo.getInstance().getUserInfo();
            setData();
        }
    }

    private void initListener() {
        // The activity itself is the listener for all five rows; dispatch by view id happens in
        // onNoDoubleClick.
        layoutUserInfor.setOnClickListener(this);
        layoutAccountSafe.setOnClickListener(this);
        layoutLockSet.setOnClickListener(this);
        exit_login.setOnClickListener(this);
        layoutAccountLogof.setOnClickListener(this);


    }


    /**
     * Static launcher; the screen needs no extras because it reads the user from the singleton.
     */
    public static void startAcotSet(Context context) {
        context.startActivity(new Intent(context, AcotSettingActivity.class));
    }


    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        // The logout row does not log out directly; exit first asks for confirmation.
        int id = v.getId();
        if (id == R.id.layout_userInfor) {
            JumpUtils.toUserInfoActivity(this);
        } else if (id == R.id.layout_account_safe) {

            JumpUtils.toAccountSafeActivity(this);

        } else if (id == R.id.layout_account_logof) {
            AccountLogOfActivity.startAccountLogOfActivity(this);

        } else if (id == R.id.layout_lock_set) {
            LockSettingActivity.startLockSet(mActivity);
        } else if (id == R.id.exit_login) {

            exit();

        }

    }

    /**
     * Both listeners are empty, so the dialog only informs the user that the deregistration
     * request was submitted.
     */
    private void showIsLogOfDialog() {
        DialogUtils.getInstance().showClearCacheDialog(this,
                "提示",
                "注销申请已提交，我们将会在7天内处理",
                new DialogInterface.OnClickYesListener() {
                    @Override
                    public void onClickYes() {


                    }
                },
                new DialogInterface.OnClickNoListener() {
                    @Override
                    public void onClickNo() {

                    }
                },
                true,
                false,
                "确定");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The REQUEST_CODE/RESULT_SUBMITTED pair signals a submitted deregistration; any other
        // pair is ignored.
        if (requestCode == AccountLogOfActivity.REQUEST_CODE && resultCode == AccountLogOfActivity.RESULT_SUBMITTED) {
            showIsLogOfDialog();
        }

    }

    private void addObserver() {

        // The start state opens a non-cancelable progress dialog. The error state or a non-zero
        // response closes it; on success it stays up until the delayed step below closes it.
        mViewmodel.mRegisterResultListBeanRxLiveData
                .observeState(this, new Observer<RxLiveData.State>() {
                    @Override
                    public void onChanged(@Nullable RxLiveData.State state) {
                        if (state != null) {
                            if (state.isStart()) {
                                showDialog(getString(R.string.exit_login), false);
                            } else if (state.isComplete()) {

                            } else if (state.isError()) {
                                closeDialog();
                            }
                        }
                    }
                })
                .observeData(this, new Observer<RegisterResultBean>() {
                    @Override
                    public void onChanged(@Nullable final RegisterResultBean registerResultListBean) {


                        // Only code 0 logs out; any other response leaves the session intact and
                        // closes the dialog.
                        if (null != registerResultListBean && registerResultListBean.code == 0) {
                            // The returned uid is saved before exitLogin clears the login info, so
                            // it survives the logout.
                            SharedPreferencesUtil.setUID(registerResultListBean.data.getUid());
                            LogUtils.e("startRegisterHttp -- uid = ", registerResultListBean.data.getUid() + "...");
                            LoginInfo.getInstance(AcotSettingActivity.this).exitLogin();     //-------退出登录，清理登录信息


                            //延迟退出
                            Flowable.timer(1000, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .safeSubscribe(new McSubscriber<Long>() {
                                        @Override
                                        public void onNext(Long aLong) {

                                            closeDialog();
                                            //退出登录，就执行重置MQTT
                                            MQTTPahoManager.getInstance().resetMqtt();              //-------重置MQTT

                                            // Reads the message from the response captured by the
                                            // enclosing observer, which is why that parameter is
                                            // final.
                                            ToastUtils.showShort(registerResultListBean.message);

                                            // Two events are posted so other subscribers refresh
                                            // their bind state and react to the logout before this
                                            // screen finishes.
                                            EventBus.getDefault().post(new RxEvent.RefreshBindStatusBean());
                                            EventBus.getDefault().post(new RxEvent.LoginExit());
                                            finishActivity();

                                        }
                                    });

                        } else {
                            closeDialog();
                        }

                    }
                });
    }


    /**
     * Zeroes six per-member sync values; each key is a constant plus the member id, so for member
     * id 42 the book key is ACCOUNT_BOOK_MAXID followed by "42", and other members' values are
     * left alone.
     */
    private void resetAccountRequestData() {
        SPUtils.getInstance().put(SpConstants.ACCOUNT_BOOK_MAXID + LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0l);
        SPUtils.getInstance().put(SpConstants.ACCOUNT_BOOK_MAXLASTTIME + LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0l);
        SPUtils.getInstance().put(SpConstants.ACCOUNT_CAGEGORY_MAXID + LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0l);
        SPUtils.getInstance().put(SpConstants.ACCOUNT_CAGEGORY_MAXLASTTIME + LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0l);
        SPUtils.getInstance().put(SpConstants.ACCOUNT_BILL_MAXID + LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0l);
        SPUtils.getInstance().put(SpConstants.ACCOUNT_BILL_MAXLASTTIME + LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0l);
    }

    public void exit() {
        DialogUtils.getInstance().showClearMcMsDialog(AcotSettingActivity.this, "", "退出后此手机将不再收到提醒", new DialogInterface.OnClickYesListener() {
            @Override
            public void onClickYes() {

                // Sends an empty base request as JSON; the outcome arrives through the state and
                // data observers set up in addObserver.
                mViewmodel.getLoginOutData(new BaseRequestBean().toJson());


            }
        }, new DialogInterface.OnClickNoListener() {
            @Override
            public void onClickNo() {

            }
        }, false, "退出");
    }

    @Subscribe
    public void getMcNumberResult(RxEvent.McNumberResult mNumberResult) {
        tvMc.setText(mNumberResult.mcNumber);

    }

    @Subscribe
    public void uploadAvast(RxEvent.UploadAvast avast) {
        // Re-reads the singleton because the upload changed the stored user; only the avatar is
        // redrawn.
        userInfo = UserInfo.getInstance().getUserInfo();

        ImageGlideUtils.showRoundImage(this, userInfo.getHeadPicUrl(), ivIcon, R.mipmap.user_head_defalut);
    }


}
