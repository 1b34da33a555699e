package cn.mc.module.personal.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.mc.module.personal.R;

import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.LockPageUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.views.LockView;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置手势密码：同一手势画两次，一致后保存为加锁密码。
 * The lock it was asked for (openType: a page id, or 9 for the whole app) is then announced with
 * RxEvent.PassWordOpen, and the screen that asked switches that lock on; a negative openType only
 * changes the password.
 */
public class LockPWSetActivity extends BaseActivity {

    /**
     * Fewest points a pattern must join.
     */
    private static final int MIN_POINTS = 4;

    private LockView lockView;
    private TextView tvLockTips;
    private int openType;
    /**
     * The first drawing, null until it is made.
     */
    private String firstPassWord;

    public static void startLockPWSetWithCallBack(Context context, int openType) {
        Intent intent = new Intent(context, LockPWSetActivity.class);
        intent.putExtra("openType", openType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_pw_set);
        setTitle(R.string.lock_pw_set_title);
        // A missing openType defaults to -1, which is treated like a password change only: no
        // PassWordOpen event is posted.
        openType = getIntent().getIntExtra("openType", -1);
        tvLockTips = findViewById(R.id.tv_lock_tips);
        lockView = findViewById(R.id.lock_view);
        tvLockTips.setText(R.string.lock_pw_draw);
        lockView.setLockViewFinishListener(new LockView.LockViewFinishListener() {
            @Override
            public void onSuccess(String mText) {
                onPatternDrawn(mText);
            }

            @Override
            public void onDrawLock() {
            }
        });
    }

    private void onPatternDrawn(String pattern) {
        // The view is cleared before any check, so it is ready for the next drawing whatever the
        // outcome.
        lockView.resetLock();
        // A drawing that is too short leaves firstPassWord alone, so in the second round the first
        // drawing is still kept.
        if (TextUtils.isEmpty(pattern) || pattern.length() < MIN_POINTS) {
            tvLockTips.setText(R.string.under_four_point);
            return;
        }
        if (firstPassWord == null) {
            firstPassWord = pattern;
            tvLockTips.setText(R.string.lock_pw_draw_again);
            return;
        }
        if (!firstPassWord.equals(pattern)) {
            // Both drawings must match; the setting starts over from the first one.
            firstPassWord = null;
            tvLockTips.setText(R.string.lock_pw_not_same);
            return;
        }
        // The pattern is stored and the flag set before the event is posted, so listeners already
        // see the new pattern.
        LockPageUtils.getInstance(this).setLockPassWord(pattern);
        LockPageUtils.getInstance(this).setVertifyHandCode(true);
        // For example, LockSettingActivity passes -1 after checking the old pattern, so the
        // pattern changes but no lock is switched on.
        if (openType >= 0) {
            EventBus.getDefault().post(new RxEvent.PassWordOpen(openType));
        }
        ToastUtils.showShort(R.string.lock_pw_set_success);
        finish();
    }
}
