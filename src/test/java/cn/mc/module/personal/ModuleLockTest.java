/*
 * Exercises the module lock screens under Robolectric, with a StubServer for each test. The first
 * test switches the bookkeeping module's lock on and draws the same pattern twice on the set
 * screen. It then checks that entering the module asks for the pattern, that switching the lock
 * off opens the page lock, that a wrong pattern or passing the app lock leaves the lock on, and
 * that the right pattern finally turns it off. The second test checks that the lock is asked for
 * again after sign-out, a newly made LockPageUtils and a new sign-in. switchOf and findLockView
 * walk the view tree, and draw sends touch events to a LockView's point centres.
 */
package cn.mc.module.personal;

import static cn.mc.module.login.LoginByPasswordTest.await;
import static cn.mc.module.login.LoginByPasswordTest.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import cn.mc.mcxt.account.ui.AccountMainActivity;
import cn.mc.mcxt.account.ui.AccountSettingActivity;
import cn.mc.mcxt.account.ui.splash.AccountSplashActivity;
import cn.mc.module.personal.ui.LockPWSetActivity;
import cn.mc.module.personal.ui.LockSettingActivity;
import cn.mc.module.personal.ui.ModuleLockActivity;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.constants.LockConstants;
import com.elrolia.basic.pagelock.PageLockActivity;
import com.elrolia.basic.utils.LockPageUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.views.LockView;
import stubs.server.StubServer;

/**
 * The module lock: switching a module's lock on asks for a pattern first; once set, the lock can
 * be switched off only through the page lock with that pattern.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleLockTest {

    /** tabId of the bookkeeping module in the lock list, and its page id in LockPageUtils. */
    private static final int ACCOUNT_TAB = 15;
    /**
     * These are two different ids for the same module: ACCOUNT_TAB is compared with a switch's
     * view tag in switchOf, and ACCOUNT_PAGE is passed to LockPageUtils.isModuleLocked.
     */
    private static final int ACCOUNT_PAGE = 1;

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // As in the other test classes, the port comes from stub.port, with 18088 as the default.
        server = StubServer.start(Integer.getInteger("stub.port", 18088));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aModuleLockSetWithAPatternStaysUntilThatPatternIsDrawn() throws Exception {
        UserInfoTest.signIn(server, "13900000071");
        // The controller is kept, not only its activity, so the screen can later be paused,
        // stopped and restarted for the app lock part.
        ActivityController<ModuleLockActivity> screen = Robolectric.buildActivity(ModuleLockActivity.class,
                new Intent().putExtra("isPassCheckPassWord", false)).setup();
        ModuleLockActivity activity = screen.get();
        // The lock list fills in later; switchOf returns null until the row with this tag exists,
        // so the test waits for it.
        await(() -> switchOf(activity.getWindow().getDecorView(), ACCOUNT_TAB) != null);

        // With no pattern set yet, clicking the switch starts LockPWSetActivity.
        switchOf(activity.getWindow().getDecorView(), ACCOUNT_TAB).performClick();
        Intent setPattern = shadowOf(activity).getNextStartedActivity();
        assertEquals(LockPWSetActivity.class.getName(), setPattern.getComponent().getClassName());
        LockPWSetActivity set = Robolectric.buildActivity(LockPWSetActivity.class, setPattern).setup().get();
        // The same pattern is drawn twice, once to enter it and once to confirm it. Points
        // 0,1,2,5,8 run along the top row and then down the right column.
        draw(set, 0, 1, 2, 5, 8);
        draw(set, 0, 1, 2, 5, 8);
        assertEquals(set.getString(R.string.lock_pw_set_success), toastText());
        // Running the posted tasks lets the new lock state be stored before it is read.
        ShadowLooper.idleMainLooper();
        // getInstance returns the object held in LockPageUtils' static lockPageUtils field, the
        // field the second test clears.
        LockPageUtils locks = LockPageUtils.getInstance(activity);
        assertTrue(locks.isModuleLocked(ACCOUNT_PAGE));

        // Entered from the settings, the locked module asks for its pattern (drawn here); back in it
        // after more than a minute away, it asks again.
        ActivityController<AccountSettingActivity> module = Robolectric.buildActivity(AccountSettingActivity.class).setup();
        // Setting up the module's settings screen starts the page lock for a result straight away.
        Intent entered = shadowOf(module.get()).getNextStartedActivityForResult().intent;
        // The default of -1 makes a missing extra fail the comparison.
        assertEquals(LockPageUtils.PAGE_LOCK_BY_MODULE, entered.getIntExtra(PageLockActivity.EXTRA_UNLOCK_TYPE, -1));
        PageLockActivity open = Robolectric.buildActivity(PageLockActivity.class, entered).setup().get();
        draw(open, 0, 1, 2, 5, 8);
        // The page lock's own result code is delivered back, as if the module screen had received
        // it on return.
        shadowOf(module.get()).receiveResult(entered, shadowOf(open).getResultCode(), null);
        module.pause().stop();
        // After the stop, APP_MODULE_PAUSE_TIME is written as two minutes ago, so the restart sees
        // a two-minute absence.
        SPUtils.getInstance().put(LockConstants.APP_MODULE_PAUSE_TIME, System.currentTimeMillis() - Duration.ofMinutes(2).toMillis());
        module.restart().resume();
        Intent moduleLock = shadowOf(module.get()).getNextStartedActivityForResult().intent;
        // Coming back after the absence asks with PAGE_LOCK_BY_MODULE_UNBACK, not the
        // PAGE_LOCK_BY_MODULE used on first entry.
        assertEquals(LockPageUtils.PAGE_LOCK_BY_MODULE_UNBACK, moduleLock.getIntExtra(PageLockActivity.EXTRA_UNLOCK_TYPE, -1));

        // Switching it off asks for the pattern on the lock page; a wrong one leaves the lock on.
        CompoundButton lockSwitch = switchOf(activity.getWindow().getDecorView(), ACCOUNT_TAB);
        lockSwitch.performClick();
        // The click does not uncheck the switch; it stays checked until the pattern has been
        // confirmed.
        assertTrue(lockSwitch.isChecked());
        Intent pageLock = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PageLockActivity.class.getName(), pageLock.getComponent().getClassName());
        assertTrue(locks.isModuleLocked(ACCOUNT_PAGE));

        PageLockActivity wrong = Robolectric.buildActivity(PageLockActivity.class, pageLock).setup().get();
        // Points 6,7,8,5 (the bottom row, then the centre) differ from the pattern that was set,
        // so the lock page stays open.
        draw(wrong, 6, 7, 8, 5);
        assertFalse(wrong.isFinishing());
        // Backing out finishes the lock page, and its result code and intent are then handed to
        // the lock list screen.
        wrong.onBackPressed();
        shadowOf(activity).receiveResult(pageLock, shadowOf(wrong).getResultCode(), shadowOf(wrong).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertTrue(locks.isModuleLocked(ACCOUNT_PAGE));

        // Passing the app lock over this screen (back after six minutes away) leaves the lock on.
        Robolectric.buildActivity(LockSettingActivity.class).setup().get().findViewById(R.id.layout_app_lock).performClick();
        screen.pause().stop();
        // APP_PAUSE_TIME is a separate key from the module's APP_MODULE_PAUSE_TIME, and it is
        // backdated by six minutes here.
        SPUtils.getInstance().put(LockConstants.APP_PAUSE_TIME, System.currentTimeMillis() - Duration.ofMinutes(6).toMillis());
        screen.restart().resume();
        Intent appLock = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LockPageUtils.PAGE_LOCK_BY_APP, appLock.getIntExtra(PageLockActivity.EXTRA_UNLOCK_TYPE, -1));
        PageLockActivity passed = Robolectric.buildActivity(PageLockActivity.class, appLock).setup().get();
        draw(passed, 0, 1, 2, 5, 8);
        // The right pattern given to the app lock is delivered to the lock list screen, yet the
        // module lock must stay on.
        shadowOf(activity).receiveResult(appLock, shadowOf(passed).getResultCode(), null);
        ShadowLooper.idleMainLooper();
        assertTrue(locks.isModuleLocked(ACCOUNT_PAGE));
        // The switch is looked up again instead of reusing lockSwitch, so a list rebuilt on resume
        // is checked as well.
        assertTrue(switchOf(activity.getWindow().getDecorView(), ACCOUNT_TAB).isChecked());

        lockSwitch = switchOf(activity.getWindow().getDecorView(), ACCOUNT_TAB);
        lockSwitch.performClick();
        pageLock = shadowOf(activity).getNextStartedActivityForResult().intent;
        PageLockActivity right = Robolectric.buildActivity(PageLockActivity.class, pageLock).setup().get();
        draw(right, 0, 1, 2, 5, 8);
        // Unlike the wrong pattern, the right one makes the lock page finish on its own.
        assertTrue(right.isFinishing());
        shadowOf(activity).receiveResult(pageLock, shadowOf(right).getResultCode(), shadowOf(right).getResultIntent());
        ShadowLooper.idleMainLooper();
        // The lock goes off only once the page lock's result has been delivered and the posted
        // tasks have run.
        assertFalse(locks.isModuleLocked(ACCOUNT_PAGE));
    }

    @Test
    public void aModuleLockIsAskedForAfterANewStartWhenTheUserSignsInAgain() throws Exception {
        UserInfoTest.signIn(server, "13900000073");
        ModuleLockActivity settings = Robolectric.buildActivity(ModuleLockActivity.class,
                new Intent().putExtra("isPassCheckPassWord", false)).setup().get();
        await(() -> switchOf(settings.getWindow().getDecorView(), ACCOUNT_TAB) != null);
        switchOf(settings.getWindow().getDecorView(), ACCOUNT_TAB).performClick();
        LockPWSetActivity set = Robolectric.buildActivity(LockPWSetActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        draw(set, 0, 1, 2, 5, 8);
        draw(set, 0, 1, 2, 5, 8);

        // Signed out, a new start (LockPageUtils made afresh at the splash), signed in again: the
        // bookkeeping main screen asks for the pattern.
        LoginInfo.getInstance(settings).exitLogin();
        // Clearing the static field makes the next getInstance build a new LockPageUtils, so the
        // lock must come back from stored state, not from the old object.
        ReflectionHelpers.setStaticField(LockPageUtils.class, "lockPageUtils", null);
        AccountSplashActivity splash = Robolectric.buildActivity(AccountSplashActivity.class).setup().get();
        // Five seconds of main-looper time let the splash screen's delayed work run.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Each call removes one started intent from the queue, so the empty loop body drains every
        // intent the splash screen started.
        while (shadowOf(splash).getNextStartedActivityForResult() != null) {
        }
        UserInfoTest.signIn(server, "13900000073");
        AccountMainActivity main = Robolectric.buildActivity(AccountMainActivity.class).setup().get();
        // After the new sign-in, the main screen asks for the module pattern with
        // PAGE_LOCK_BY_MODULE.
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LockPageUtils.PAGE_LOCK_BY_MODULE, asked.getIntExtra(PageLockActivity.EXTRA_UNLOCK_TYPE, -1));
    }

    /** The lock switch of the module with this tabId, or null while the list is not shown. */
    private static CompoundButton switchOf(View view, int tabId) {
        // Integer.valueOf(tabId).equals(tag) matches only an Integer tag of that value; a String
        // tag of the same digits does not match.
        if (view instanceof CompoundButton && Integer.valueOf(tabId).equals(view.getTag())) {
            return (CompoundButton) view;
        }
        // The search is depth-first in child order and returns the first match, or null when no
        // switch with this tag is attached yet.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CompoundButton found = switchOf(group.getChildAt(i), tabId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws a pattern through the points (0..8, row by row) on the screen's LockView. */
    static void draw(Activity activity, int... points) throws Exception {
        LockView lockView = findLockView(activity.getWindow().getDecorView());
        assertNotNull(lockView);
        // centers is read by reflection as float[][], indexed by point number, with x at [0] and y
        // at [1].
        Field field = LockView.class.getDeclaredField("centers");
        field.setAccessible(true);
        float[][] centers = (float[][]) field.get(lockView);
        // One timestamp serves as both down time and event time for every event in the gesture.
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            // For points 0,1,2,5,8 this sends DOWN at 0 and MOVE at 1, 2, 5 and 8; the UP below is
            // then sent at 8.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            lockView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, centers[points[i]][0], centers[points[i]][1], 0));
        }
        int last = points[points.length - 1];
        // The UP at the last point ends the gesture, and the view acts on the pattern from there.
        lockView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, centers[last][0], centers[last][1], 0));
        // Running the posted tasks lets the screen react, for example by finishing or showing a
        // toast, before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Uses the same depth-first search as switchOf and returns null when there is no LockView;
     * draw asserts that one was found.
     */
    private static LockView findLockView(View view) {
        if (view instanceof LockView) {
            return (LockView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                LockView found = findLockView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
