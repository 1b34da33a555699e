/*
 * Starts an activity for a result and routes that result to a per-call callback, through a
 * view-less RouterFragment kept in the calling activity under TAG. startActivityForResult stores
 * the callback under a fresh request code, and the fragment's onActivityResult looks it up and
 * runs it. When the intent targets PageLockActivity, the calling activity goes on the
 * LockPageManager stack first and comes off when the result returns, before the caller's callback
 * runs.
 */
package com.elrolia.basic.pagelock;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

/**
 * Starts an activity for a result and hands the result to a callback, through a view-less
 * fragment kept in the calling activity. A page that opens the lock page is counted as covered
 * (LockPageManager) until the lock page returns.
 */
public class ActivityLauncher {

    private static final String TAG = "ActivityLauncher";

    public interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }

    private final FragmentActivity activity;
    private final RouterFragment routerFragment;

    private ActivityLauncher(FragmentActivity activity) {
        this.activity = activity;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Reusing a fragment already added under TAG makes several launchers on one activity share
        // one callback table.
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        if (fragment instanceof RouterFragment) {
            routerFragment = (RouterFragment) fragment;
        } else {
            routerFragment = new RouterFragment();
            fragmentManager.beginTransaction().add(routerFragment, TAG).commitAllowingStateLoss();
            // Runs the add at once, so the fragment is attached before startActivityForResult is
            // called on it.
            fragmentManager.executePendingTransactions();
        }
    }

    public static ActivityLauncher init(FragmentActivity activity) {
        return new ActivityLauncher(activity);
    }

    public void startActivityForResult(Intent intent, final Callback callback) {
        // An intent with no explicit component never counts as the lock page.
        final boolean isLockPage = intent.getComponent() != null
                && PageLockActivity.class.getName().equals(intent.getComponent().getClassName());
        if (isLockPage) {
            LockPageManager.addFromLockPage(activity);
        }
        routerFragment.startActivityForResult(intent, new Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (isLockPage) {
                    LockPageManager.removeFromLockPage(activity);
                }
                if (callback != null) {
                    callback.onActivityResult(resultCode, data);
                }
            }
        });
    }

    /**
     * Keeps the callbacks by request code and answers them when the results come back.
     */
    public static class RouterFragment extends Fragment {
        private final SparseArray<Callback> callbacks = new SparseArray<>();
        private int nextRequestCode = 1;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A retained instance keeps callbacks and nextRequestCode across a configuration
            // change, so a late result still finds its callback.
            setRetainInstance(true);
        }

        void startActivityForResult(Intent intent, Callback callback) {
            // The support library accepts only the lower 16 bits of a fragment request code; the
            // mask keeps it in range, so 65537 becomes 1.
            int requestCode = nextRequestCode++ & 0xffff;
            callbacks.put(requestCode, callback);
            startActivityForResult(intent, requestCode);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            Callback callback = callbacks.get(requestCode);
            // A callback runs at most once; an unknown request code finds null and is ignored.
            callbacks.remove(requestCode);
            if (callback != null) {
                callback.onActivityResult(resultCode, data);
            }
        }
    }
}
