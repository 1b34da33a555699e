// Stand-in for the support library's FragmentManager: keeps an activity's (or a parent fragment's) fragments, runs their transactions and moves them through their lifecycle with their host.
package android.support.v4.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {

    final FragmentActivity mHost;
    final Fragment mParent;
    final ArrayList<Fragment> mAdded = new ArrayList<>();
    final ArrayList<Fragment> mActive = new ArrayList<>();
    private final ArrayList<FragmentTransaction> mPendingActions = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    int mCurState = Fragment.INITIALIZING;
    private boolean mExecutingActions;
    private boolean mExecPosted;
    boolean mStateSaved;
    boolean mDestroyed;

    private final Runnable mExecCommit = new Runnable() {
        @Override
        public void run() {
            mExecPosted = false;
            execPendingActions();
        }
    };

    FragmentManager(FragmentActivity host, Fragment parent) {
        mHost = host;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public boolean executePendingTransactions() {
        return execPendingActions();
    }

    public Fragment findFragmentById(int id) {
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            Fragment f = mAdded.get(i);
            if (f.mFragmentId == id) {
                return f;
            }
        }
        for (int i = mActive.size() - 1; i >= 0; i--) {
            Fragment f = mActive.get(i);
            if (f.mFragmentId == id) {
                return f;
            }
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            Fragment f = mAdded.get(i);
            if (tag.equals(f.mTag)) {
                return f;
            }
        }
        for (int i = mActive.size() - 1; i >= 0; i--) {
            Fragment f = mActive.get(i);
            if (tag.equals(f.mTag)) {
                return f;
            }
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(mAdded);
    }

    // transactions are not kept on a back stack (nothing in the project adds to one)
    public int getBackStackEntryCount() {
        return 0;
    }

    public void popBackStack() {
    }

    public boolean popBackStackImmediate() {
        return false;
    }

    public boolean isDestroyed() {
        return mDestroyed;
    }

    public boolean isStateSaved() {
        return mStateSaved;
    }

    // ---------------------------------------------------------------- transactions

    void enqueueAction(FragmentTransaction transaction) {
        // Neither mStateSaved nor mDestroyed is checked, so commit after onSaveInstanceState is
        // queued just like commitAllowingStateLoss, whereas the support library throws
        // IllegalStateException for a plain commit once state is saved or the manager is
        // destroyed.
        mPendingActions.add(transaction);
        if (!mExecPosted) {
            mExecPosted = true;
            mHandler.post(mExecCommit);
        }
    }

    void execSingleAction(FragmentTransaction transaction) {
        // No check is made that transactions are already executing, so commitNow from inside a
        // running transaction applies its ops at once; the support library throws
        // IllegalStateException in that case.
        execPendingActions();
        transaction.executeOps();
    }

    boolean execPendingActions() {
        if (mExecutingActions) {
            return false;
        }
        boolean didSomething = false;
        mExecutingActions = true;
        try {
            while (!mPendingActions.isEmpty()) {
                FragmentTransaction transaction = mPendingActions.remove(0);
                transaction.executeOps();
                didSomething = true;
            }
        } finally {
            mExecutingActions = false;
        }
        for (Fragment f : new ArrayList<>(mActive)) {
            if (f.mChildFragmentManager != null) {
                didSomething |= f.mChildFragmentManager.execPendingActions();
            }
        }
        return didSomething;
    }

    void addFragment(Fragment f) {
        if (mAdded.contains(f)) {
            throw new IllegalStateException("Fragment already added: " + f);
        }
        if (!mActive.contains(f)) {
            mActive.add(f);
        }
        f.mFragmentManager = this;
        mAdded.add(f);
        f.mAdded = true;
        f.mRemoving = false;
        moveToState(f, mCurState);
    }

    void removeFragment(Fragment f) {
        mAdded.remove(f);
        mActive.remove(f);
        f.mAdded = false;
        f.mRemoving = true;
        moveToState(f, Fragment.INITIALIZING);
        f.initState();
    }

    void hideFragment(Fragment f) {
        if (!f.mHidden) {
            f.mHidden = true;
            if (f.mView != null) {
                f.mView.setVisibility(View.GONE);
            }
            f.onHiddenChanged(true);
        }
    }

    void showFragment(Fragment f) {
        if (f.mHidden) {
            f.mHidden = false;
            if (f.mView != null) {
                f.mView.setVisibility(View.VISIBLE);
            }
            f.onHiddenChanged(false);
        }
    }

    void detachFragment(Fragment f) {
        if (!f.mDetached) {
            f.mDetached = true;
            if (f.mAdded) {
                mAdded.remove(f);
                f.mAdded = false;
            }
            moveToState(f, Math.min(mCurState, Fragment.CREATED));
        }
    }

    void attachFragment(Fragment f) {
        if (f.mDetached) {
            f.mDetached = false;
            if (!f.mAdded) {
                if (!mActive.contains(f)) {
                    mActive.add(f);
                }
                f.mFragmentManager = this;
                mAdded.add(f);
                f.mAdded = true;
            }
            moveToState(f, mCurState);
        }
    }

    // ---------------------------------------------------------------- lifecycle

    private ViewGroup findContainer(int id) {
        View v;
        if (mParent != null) {
            v = mParent.mView != null ? mParent.mView.findViewById(id) : null;
        } else {
            v = mHost.findViewById(id);
        }
        return v instanceof ViewGroup ? (ViewGroup) v : null;
    }

    void moveToState(Fragment f, int newState) {
        if ((!f.mAdded || f.mDetached) && newState > Fragment.CREATED) {
            newState = Fragment.CREATED;
        }
        if (f.mState <= newState) {
            if (f.mState == Fragment.INITIALIZING && newState > Fragment.INITIALIZING) {
                f.mHost = mHost;
                f.mParentFragment = mParent;
                f.mFragmentManager = this;
                f.onAttach((Context) mHost);
                if (mParent == null) {
                    mHost.onAttachFragment(f);
                } else {
                    mParent.onAttachFragment(f);
                }
                f.performCreate(f.mSavedFragmentState);
            }
            if (f.mState == Fragment.CREATED && newState > Fragment.CREATED) {
                ViewGroup container = null;
                if (f.mContainerId != 0) {
                    container = findContainer(f.mContainerId);
                    if (container == null) {
                        String name;
                        try {
                            name = mHost.getResources().getResourceName(f.mContainerId);
                        } catch (Exception e) {
                            name = "unknown";
                        }
                        throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.mContainerId)
                                + " (" + name + ") for fragment " + f);
                    }
                }
                f.mContainer = container;
                f.performCreateView(f.performGetLayoutInflater(f.mSavedFragmentState), container, f.mSavedFragmentState);
                if (f.mView != null) {
                    if (container != null) {
                        container.addView(f.mView);
                    }
                    if (f.mHidden) {
                        f.mView.setVisibility(View.GONE);
                    }
                    f.onViewCreated(f.mView, f.mSavedFragmentState);
                }
                f.performActivityCreated(f.mSavedFragmentState);
                f.mSavedFragmentState = null;
            }
            if (f.mState == Fragment.ACTIVITY_CREATED && newState > Fragment.ACTIVITY_CREATED) {
                f.performStart();
            }
            if (f.mState == Fragment.STARTED && newState > Fragment.STARTED) {
                f.performResume();
            }
        } else {
            if (f.mState == Fragment.RESUMED && newState < Fragment.RESUMED) {
                f.performPause();
            }
            if (f.mState == Fragment.STARTED && newState < Fragment.STARTED) {
                f.performStop();
            }
            if (f.mState == Fragment.ACTIVITY_CREATED && newState < Fragment.ACTIVITY_CREATED) {
                f.performDestroyView();
                if (f.mView != null && f.mContainer != null && f.mView.getParent() == f.mContainer) {
                    f.mContainer.removeView(f.mView);
                }
                f.mContainer = null;
                f.mView = null;
            }
            if (f.mState == Fragment.CREATED && newState < Fragment.CREATED) {
                f.performDestroy();
                f.performDetach();
                // A destroyed fragment leaves its manager: getFragmentManager() is null from now on.
                mActive.remove(f);
                f.initState();
            }
        }
    }

    private void moveAllToState(int state) {
        mCurState = state;
        ArrayList<Fragment> fragments = new ArrayList<>(mActive);
        if (state < Fragment.RESUMED) {
            for (int i = fragments.size() - 1; i >= 0; i--) {
                moveToState(fragments.get(i), state);
            }
        } else {
            for (Fragment f : fragments) {
                moveToState(f, state);
            }
        }
    }

    void dispatchCreate() {
        mStateSaved = false;
        moveAllToState(Fragment.CREATED);
    }

    void dispatchActivityCreated() {
        mStateSaved = false;
        moveAllToState(Fragment.ACTIVITY_CREATED);
    }

    void dispatchStart() {
        mStateSaved = false;
        moveAllToState(Fragment.STARTED);
    }

    void dispatchResume() {
        mStateSaved = false;
        moveAllToState(Fragment.RESUMED);
    }

    void dispatchPause() {
        moveAllToState(Fragment.STARTED);
    }

    void dispatchStop() {
        moveAllToState(Fragment.ACTIVITY_CREATED);
    }

    void dispatchDestroyView() {
        moveAllToState(Fragment.CREATED);
    }

    void dispatchDestroy() {
        mDestroyed = true;
        execPendingActions();
        moveAllToState(Fragment.INITIALIZING);
        mHandler.removeCallbacks(mExecCommit);
    }

    @Override
    public String toString() {
        return "FragmentManager{" + Integer.toHexString(System.identityHashCode(this)) + " in "
                + (mParent != null ? mParent : mHost) + "}";
    }
}
