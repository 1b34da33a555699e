package com.elrolia.basic.pagelock;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.elrolia.basic.constants.LockConstants;
import com.elrolia.basic.utils.LockPageUtils;
import com.elrolia.basic.utils.SPUtils;

/**
 * Full-screen lock page in front of a locked page or module. It shows the UnlockFragment for the
 * lock type of the intent ("extra_unlock_type") and finishes with result 1 only when the stored
 * gesture (or the account password) was given; leaving it any other way gives RESULT_CANCELED.
 */
public class PageLockActivity extends FragmentActivity {

    public static final String EXTRA_UNLOCK_TYPE = "extra_unlock_type";
    /** Result code of a page that was unlocked. */
    public static final int RESULT_UNLOCKED = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // A generated id lets the fragment be added to this container, which is built in code.
        container.setId(View.generateViewId());
        setContentView(container);
        // Set first, so leaving by any path other than finishLock reports RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED);

        // An intent without a type gets the app lock.
        int unlockType = getIntent().getIntExtra(EXTRA_UNLOCK_TYPE, LockPageUtils.PAGE_LOCK_BY_APP);
        UnlockFragment fragment = UnlockFragment.newInstance(unlockType);
        fragment.setOnLockFinishListener(new UnlockFragment.OnLockFinishListener() {
            @Override
            public void isVerificationSuccuss(boolean success) {
                finishLock(success);
            }
        });
        // commitAllowingStateLoss lets the add go through even after the state was saved.
        getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitAllowingStateLoss();
    }

    private void finishLock(boolean success) {
        // After too many wrong gestures the lock is cleared and the user signed out; that is no
        // unlock of the page.
        boolean signedOut = SPUtils.getInstance().getBoolean(LockConstants.IS_FORGET, false)
                && TextUtils.isEmpty(LockPageUtils.getInstance(this).getLockPassWord());
        // The page counts as unlocked only when the check passed and the user was not signed out.
        setResult(success && !signedOut ? RESULT_UNLOCKED : Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back never unlocks the page.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
