/*
 * Runs a pattern-unlock screen whose visible views depend on an integer type passed in the
 * arguments (0 to 3). LockView reports each drawn pattern, which is compared with the stored lock
 * password. Each wrong pattern lowers a remaining-tries count that is saved under
 * "app_ulock_pw_count". When the count reaches zero the user is logged out and sent to the login
 * page. Outcomes reach the host through OnLockFinishListener, and HandlerUtil messages clear the
 * drawn pattern after an error and report completion after a logout.
 */
package com.elrolia.basic.pagelock;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.base.BaseFragment;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.constants.LockConstants;
import com.elrolia.basic.custome.RoundImageView;
import com.elrolia.basic.data.PublicRequestApi;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.dialog.NewUpmListDialog;
import com.elrolia.basic.dialog.VertifyPassWordDialog;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.LockPageUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.utils.handler.HandlerCallback;
import com.elrolia.basic.utils.handler.HandlerUtil;
import com.elrolia.basic.views.LockView;

public class UnlockFragment extends BaseFragment implements HandlerCallback {
    private HandlerUtil handlerUtil;
    private RoundImageView userIconRimg;
    private View mViewBack;
    private TextView singelVertifyOpertion;
    private TextView vertifyTipsTv;
    private TextView vertifyTypeTv;
    private LockView lockView;
    private int lockType;
    private VertifyPassWordDialog vertifyPassWordDialog;
    private NewUpmListDialog vertifyPasswordDialog;
    /**
     * Holds the tries left rather than a fixed maximum: it is loaded from preferences, lowered on
     * each wrong pattern and put back to 4 on success.
     */
    private int MAX_TRY_COUNT = 4;
    private static final String TOP_PADDING = "TOP_PADDING";
    private static final String CLOSE_TYPE = "CLOSE_TYPE";
    private boolean canBack = true;

    private boolean isLocked;
    private static final String LOCK_TYPE = "LOCK_TYPE";
    private OnLockFinishListener onLockFinishListener;

    /**
     * Handler message codes. RESET_LOCK clears the drawn pattern one second after an error;
     * DELAY_DIMISS_LOCK reports success 200 ms after a logout.
     */
    private static final int RESET_LOCK = 1;
    private static final int DELAY_DIMISS_LOCK = 100;


    /**
     * Receives false when the back view is pressed, and true after a correct pattern, a passed
     * password dialog, or a logout.
     */
    public interface OnLockFinishListener {
        void isVerificationSuccuss(boolean success);
    }


    /**
     * The type is stored under "extra_unlock_type", the key initLock reads back.
     */
    public static UnlockFragment newInstance(int unlockType) {
        Bundle bundle = new Bundle();
        UnlockFragment fragment = new UnlockFragment();
        bundle.putInt("extra_unlock_type", unlockType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.unlock_fragment;
    }


    @Override
    protected void initData() {
        // Restores the tries left from an earlier session, or 4 when nothing has been saved.
        MAX_TRY_COUNT = SPUtils.getInstance().getInt("app_ulock_pw_count", 4);
        // Created before initView so the lock callbacks and showErrorTips can post messages.
        handlerUtil = new HandlerUtil(this);
        initView();
        initListener();
    }

    private void initListener() {
        singelVertifyOpertion.setOnClickListener(this);
    }


    private void initView() {
        mViewBack = findViewById(R.id.lock_back);
        // Backing out counts as a failed verification.
        mViewBack.setOnClickListener((v) -> {
            if(onLockFinishListener != null){
                onLockFinishListener.isVerificationSuccuss(false);
            }
        });
        lockView = (LockView) findViewById(R.id.lock_view);
        lockView.setLockViewFinishListener(new LockView.LockViewFinishListener() {
            @Override
            public void onSuccess(String mText) {
                // A pattern of fewer than four points is rejected through showErrorTips(-1) and
                // does not use up a try.
                if (!TextUtils.isEmpty(mText) && mText.length()>=4) {
                    String pwString = LockPageUtils.getInstance(mActivity).getLockPassWord();
                    if (!mText.equals(pwString)) {
                        // Example: with 4 tries saved, a wrong pattern leaves 3, which is shown
                        // and saved; the fourth wrong pattern in a row reaches 0 and triggers the
                        // logout.
                        MAX_TRY_COUNT --;
                        showErrorTips(MAX_TRY_COUNT);
                    }else{
                        // A correct pattern restores the full count both in memory and in
                        // preferences.
                        MAX_TRY_COUNT = 4;
                        SPUtils.getInstance().put("app_ulock_pw_count", 4);
                        lockView.resetLock();
                        if(onLockFinishListener!=null){
                            onLockFinishListener.isVerificationSuccuss(true);
                        }
                    }
                }else{
                    // fewer than four points drawn
                    showErrorTips(-1);
                }
            }

            @Override
            public void onDrawLock() {
                // The user has started a new pattern, so any pending reset is cancelled; otherwise
                // it would wipe the new drawing partway through.
                handlerUtil.removeMessages(RESET_LOCK);
            }
        });
        vertifyTypeTv = (TextView) findViewById(R.id.tv_vertify_type);
        vertifyTipsTv = (TextView) findViewById(R.id.tv_lock_tips);
        userIconRimg = (RoundImageView) findViewById(R.id.iv_user_icon);
        singelVertifyOpertion = (TextView) findViewById(R.id.singel_operation);
        initLock();

    }

    /**
     * A negative time means the pattern was too short, 0 means no tries are left, and a positive
     * value is the number of tries remaining, which is displayed and saved.
     */
    private void showErrorTips(int time) {
        vertifyTipsTv.setVisibility(View.VISIBLE);
        vertifyTipsTv.setTextColor(getResources().getColor(R.color.color_ff0000));
        if (time < 0) {
            vertifyTipsTv.setText(R.string.under_four_point);
        } else {
            if (time == 0) {
                // no tries left: log out and go to the login page
                PublicRequestApi.loginOut();
                LockPageUtils.getInstance(mActivity).clearLock();
                LoginInfo.getInstance(mActivity).exitLogin();
                SPUtils.getInstance().put(LockConstants.IS_FORGET, true);
                JumpUtils.toLoginByPhoneActivity(mActivity, false,true);
                // The listener is told true only after the login page has been started, so the
                // host can dismiss the lock behind it.
                handlerUtil.sendEmptyMessageDelayed(DELAY_DIMISS_LOCK,200);
                // The count is put back to 4 here, so a lock set after logging in again starts
                // with a full set of tries.
                SPUtils.getInstance().put("app_ulock_pw_count", 4);
            } else {
                vertifyTipsTv.setText(
                        String.format(
                                UnlockFragment.this.getString(R.string.hand_vertify_error), time));
                SPUtils.getInstance().put("app_ulock_pw_count", time);
            }
        }
        // Every error path clears the drawn pattern after one second, unless onDrawLock cancels
        // this first.
        handlerUtil.sendEmptyMessageDelayed(RESET_LOCK, 1000);

    }


    /**
     * Uses type 0 when there are no arguments. A type outside 0 to 3 leaves the views as they are.
     * lockType is kept because the click handler depends on it.
     */
    private void initLock() {
        int type;
        if(getArguments()==null){
            type = 0;
        }else{
            type = getArguments().getInt("extra_unlock_type", 0);
        }
        lockType = type;
        if (type == 0) {
            showAppVertify();
        } else if (type == 1) {
            showMoudleVertify();
        }else if(type==3){
            showAttachVertify();
        }else if(type==2){
            showUpdateVertify();
        }
    }

    private void showAttachVertify() {
        userIconRimg.setVisibility(View.GONE);
        vertifyTipsTv.setVisibility(View.INVISIBLE);
        vertifyTypeTv.setVisibility(View.VISIBLE);
        mViewBack.setVisibility(View.GONE);
        vertifyTypeTv.setText(R.string.vertify_hand_pw);
    }

    private void showCheckAccount() {
        singelVertifyOpertion.setVisibility(View.VISIBLE);
        singelVertifyOpertion.setText(R.string.vertify_login_account);
    }

    private void showMoudleVertify() {
        userIconRimg.setVisibility(View.GONE);
        vertifyTipsTv.setVisibility(View.INVISIBLE);
        vertifyTypeTv.setVisibility(View.VISIBLE);
        mViewBack.setVisibility(View.VISIBLE);
        vertifyTypeTv.setText(R.string.vertify_hand_pw);
    }

    /**
     * Only this type shows the user's avatar, falling back to a default head image.
     */
    private void showAppVertify() {
        userIconRimg.setVisibility(View.VISIBLE);
        mViewBack.setVisibility(View.GONE);
        vertifyTipsTv.setVisibility(View.INVISIBLE);
        vertifyTypeTv.setVisibility(View.GONE);
        ImageGlideUtils.showHeadRoundImage(mActivity, UserInfo.getInstance().getUserInfo().getHeadPicUrl(), userIconRimg, R.mipmap.head_defalut);

    }

    /**
     * This type shows the tips line at once in grey; showErrorTips later switches it to red.
     */
    private void showUpdateVertify() {
        userIconRimg.setVisibility(View.GONE);
        mViewBack.setVisibility(View.VISIBLE);
        vertifyTipsTv.setVisibility(View.VISIBLE);
        vertifyTypeTv.setVisibility(View.VISIBLE);
        vertifyTypeTv.setText(R.string.update_hand_pw);
        vertifyTipsTv.setText(R.string.old_hand_pw);
        vertifyTipsTv.setTextColor(getResources().getColor(R.color.color_666666));
        singelVertifyOpertion.setText(R.string.vertify_login_account);
    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        int id = v.getId();
        // Acts only when the clicked view is change_account or singel_operation.
        if (id != R.id.tv_forget_hand && (id == R.id.change_account || id == R.id.singel_operation)) {
                // Types 2 and 3 check the login password in a dialog. Every other type offers a
                // logout confirmation instead.
                if ((lockType == 2) || (lockType==3)) {
                    // The dialog and its listener are built on the first click and reused on later
                    // clicks.
                    if (vertifyPassWordDialog == null) {
                        vertifyPassWordDialog = new VertifyPassWordDialog(getActivity());
                        vertifyPassWordDialog.setVertifyPasswordListener(new VertifyPassWordDialog.OnVertifyPasswordListener() {
                            @Override
                            public void onSuccess() {
                                if (lockType == 0) {
                                    SPUtils.getInstance().put(LockConstants.APP_PAUSE_TIME, -1L);
                                    if (!"cn.mc.mcxt.main.MainActivity".equals(mActivity.getClass().getName())) {
                                        SPUtils.getInstance().put(LockConstants.APP_MODULE_PAUSE_TIME, -1L);
                                    }
                                } else if (lockType == 1) {//MODULE LOCK
                                    LockPageUtils.getInstance(mActivity).unModuleLock();
                                }
                                // Passing the password check also restores the full pattern-try
                                // count.
                                SPUtils.getInstance().put("app_ulock_pw_count", 4);
                                if (onLockFinishListener != null) {
                                    if(lockType==3){
                                        if (onLockFinishListener != null){
                                            onLockFinishListener.isVerificationSuccuss(true);
                                        }
                                    }
                                    if (onLockFinishListener != null)
                                        onLockFinishListener.isVerificationSuccuss(true);
                                    if (lockType == 4) {//MODULE LOCK
                                        SPUtils.getInstance().put(LockConstants.APP_MODULE_PAUSE_TIME, -1L);
                                    }
                                }
                            }
                        });
                    }
                    vertifyPassWordDialog.show();
                } else {
                    // On confirmation this does the same teardown as a lockout: logout, cleared
                    // lock, forget flag and the login page. Success is then reported after 200 ms.
                    DialogUtils.getInstance().showClearCacheDialog(mActivity, null, getString(R.string.forget_hw_tips_click), new DialogInterface.OnClickYesListener() {
                        @Override
                        public void onClickYes() {
                            PublicRequestApi.loginOut();
                            LockPageUtils.getInstance(mActivity).clearLock();
                            LoginInfo.getInstance(mActivity).exitLogin();
                            JumpUtils.toLoginByPhoneActivity(mActivity, false);
                            SPUtils.getInstance().put(LockConstants.IS_FORGET, true);
                            handlerUtil.sendEmptyMessageDelayed(DELAY_DIMISS_LOCK,200);
                        }
                    }, new DialogInterface.OnClickNoListener() {
                        @Override
                        public void onClickNo() {

                        }
                    }, false, getString(R.string.login_by_pw));
                }
        }
    }

    public void setOnLockFinishListener(OnLockFinishListener onLockFinishListener) {
        this.onLockFinishListener = onLockFinishListener;
    }

    @Override
    public void onMessageBack(Message msg) {
        // RESET_LOCK clears the pattern; DELAY_DIMISS_LOCK reports success to the listener if one
        // is set.
        if(msg.what==RESET_LOCK){
            lockView.resetLock();
        }else if(msg.what==DELAY_DIMISS_LOCK){
            if(onLockFinishListener!=null){
                onLockFinishListener.isVerificationSuccuss(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending reset and dismiss messages so none run against the views after the
        // fragment is destroyed.
        handlerUtil.removeCallbacksAndMessages(null);
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When hidden, the views are rebuilt for the argument type. When shown again, the saved
        // count is reloaded, since another instance may have changed it.
        if(hidden){
            initLock();
        }else{
            MAX_TRY_COUNT = SPUtils.getInstance().getInt("app_ulock_pw_count", 4);
        }
    }
}
