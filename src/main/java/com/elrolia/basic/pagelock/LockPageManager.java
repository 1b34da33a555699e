package com.elrolia.basic.pagelock;

import android.app.Activity;

import java.util.Stack;

/**
 * The pages now covered by a lock page, in the order they were covered (the first is the bottom
 * one). A page goes on when it opens the lock page and comes off when the lock page returns.
 */
public class LockPageManager {

    /**
     * Static: it holds the activities for the whole process until their lock page returns.
     */
    private static final Stack<Activity> fromLockPageStack = new Stack<>();

    /**
     * The covered pages, or null when no page is covered.
     */
    public static Stack<Activity> getFromLockPageStackStack() {
        // This returns the live stack, so changing it changes the record.
        return fromLockPageStack.isEmpty() ? null : fromLockPageStack;
    }

    static void addFromLockPage(Activity activity) {
        // A page that opens the lock page twice goes on once.
        if (!fromLockPageStack.contains(activity)) {
            fromLockPageStack.push(activity);
        }
    }

    static void removeFromLockPage(Activity activity) {
        fromLockPageStack.remove(activity);
    }
}
