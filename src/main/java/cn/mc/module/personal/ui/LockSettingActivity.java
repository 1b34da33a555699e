/*
 * Shows the app lock status from LockPageUtils and sends each setting row into the right flow.
 * Pattern checks go to PageLockActivity with a request code, and onActivityResult acts only on
 * RESULT_UNLOCKED. A new pattern is made in LockPWSetActivity, which reports back through
 * RxEvent.PassWordOpen. refreshUI reads the stored state again after each change, on each resume
 * and on each event, so the screen follows changes made elsewhere.
 */
package cn.mc.module.personal.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.mc.module.personal.R;

import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.pagelock.PageLockActivity;
import com.elrolia.basic.utils.LockPageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 加密设置：手势密码开关、修改手势密码、模块加密。
 * Switching the lock off and changing its pattern both need the current pattern first (the lock
 * page); switching it on without a pattern sets one first.
 */
public class LockSettingActivity extends BaseActivity {

    /**
     * openType of the whole-app lock, as RxEvent.PassWordOpen carries it.
     */
    private static final int APP_LOCK_TYPE = 9;
    /**
     * Request codes that tell apart the two reasons for checking the pattern.
     */
    private static final int REQUEST_CLOSE_LOCK = 201;
    private static final int REQUEST_UPDATE_PW = 202;

    private TextView tvAppLockStatus;
    private View layoutModifyLock;

    public static void startLockSet(Context context) {
        context.startActivity(new Intent(context, LockSettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_setting);
        setTitle(R.string.lock_setting_title);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvAppLockStatus = findViewById(R.id.tv_app_lock_status);
        layoutModifyLock = findViewById(R.id.layout_modify_lock);
        findViewById(R.id.layout_app_lock).setOnClickListener(this);
        layoutModifyLock.setOnClickListener(this);
        findViewById(R.id.layout_module_lock).setOnClickListener(this);
        refreshUI();
    }

    private void refreshUI() {
        LockPageUtils lockPageUtils = LockPageUtils.getInstance(this);
        tvAppLockStatus.setText(lockPageUtils.getAppLockStatus() ? R.string.lock_opened : R.string.lock_closed);
        // The modify row appears only once a pattern is stored.
        layoutModifyLock.setVisibility(TextUtils.isEmpty(lockPageUtils.getLockPassWord()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens the lock page, which answers RESULT_UNLOCKED only for the right pattern.
     */
    private void checkPassWord(int unlockType, int requestCode) {
        Intent intent = new Intent(this, PageLockActivity.class);
        intent.putExtra(PageLockActivity.EXTRA_UNLOCK_TYPE, unlockType);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        int id = v.getId();
        LockPageUtils lockPageUtils = LockPageUtils.getInstance(this);
        if (id == R.id.layout_app_lock) {
            // Three cases. With the lock on, the pattern is asked for before switching it off.
            // With the lock off and no pattern, the user sets one, tagged APP_LOCK_TYPE so that
            // passwordOpen switches the lock on afterwards. With the lock off and a pattern, it
            // switches on at once.
            if (lockPageUtils.getAppLockStatus()) {
                checkPassWord(LockPageUtils.PAGE_LOCK_BY_CLOSE_PW, REQUEST_CLOSE_LOCK);
            } else if (TextUtils.isEmpty(lockPageUtils.getLockPassWord())) {
                LockPWSetActivity.startLockPWSetWithCallBack(this, APP_LOCK_TYPE);
            } else {
                lockPageUtils.openAppLock(true);
                refreshUI();
            }
        } else if (id == R.id.layout_modify_lock) {
            checkPassWord(LockPageUtils.PAGE_LOCK_BY_UPDATE_PW, REQUEST_UPDATE_PW);
        } else if (id == R.id.layout_module_lock) {
            // false: switching a module lock off asks for the pattern there.
            ModuleLockActivity.startLockModule(this, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed check leaves the lock and the pattern unchanged.
        if (resultCode != PageLockActivity.RESULT_UNLOCKED) {
            return;
        }
        if (requestCode == REQUEST_CLOSE_LOCK) {
            LockPageUtils.getInstance(this).openAppLock(false);
            refreshUI();
        } else if (requestCode == REQUEST_UPDATE_PW) {
            // -1 makes LockPWSetActivity save the new pattern without posting PassWordOpen, so no
            // lock is switched on.
            LockPWSetActivity.startLockPWSetWithCallBack(this, -1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void passwordOpen(RxEvent.PassWordOpen passWordOpen) {
        // Other openType values switch no app lock here; the screen is still refreshed, since a
        // newly stored pattern makes the modify row appear.
        if (passWordOpen.openType == APP_LOCK_TYPE) {
            LockPageUtils.getInstance(this).openAppLock(true);
        }
        refreshUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the state again whenever a screen on top of this one closes.
        refreshUI();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
