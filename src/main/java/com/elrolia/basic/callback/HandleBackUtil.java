/*
 * Offers a back press first to a fragment manager's fragments and then to its back stack. The
 * activity and fragment overloads only pick the support or child manager.
 */
package com.elrolia.basic.callback;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Hands the back key down to the visible fragments that implement HandleBackInterface, the
 * most recently added first; a child fragment's own back stack is popped before its parent.
 */
public final class HandleBackUtil {
    private HandleBackUtil() {
    }

    public static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments == null) {
            return false;
        }
        // Walks from the end of the list, so the last fragment gets the first chance; the first
        // one that consumes the press stops the walk.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (isFragmentBackHandled(fragments.get(i))) {
                return true;
            }
        }
        // When no fragment consumed the press, popping one back stack entry still counts as
        // handled.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    private static boolean isFragmentBackHandled(Fragment fragment) {
        // The checks short-circuit, so onBackPressed is called only on non-null, shown,
        // user-visible fragments that implement the interface.
        return fragment != null
                && fragment.isVisible()
                && fragment.getUserVisibleHint()
                && fragment instanceof HandleBackInterface
                && ((HandleBackInterface) fragment).onBackPressed();
    }
}
