package com.elrolia.basic.pagelock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.LockPageUtils;
import com.elrolia.basic.views.LockView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/**
 * The page lock over a module (BaseActivity.addLock -> PageLockActivity -> UnlockFragment's
 * LockView): only the pattern set through LockPageUtils opens it; wrong patterns count down across
 * openings, and the last one clears the lock and signs out instead of unlocking.
 */
@RunWith(RobolectricTestRunner.class)
public class PageLockTest {

    /**
     * Collects the closeType of every NotifyCloseLockEvent on the default bus. An empty list means
     * no lock was closed, and each entry is the module whose lock was opened.
     */
    public static class Unlocks {
        final List<Integer> modules = new ArrayList<>();

        @Subscribe
        public void onEvent(RxEvent.NotifyCloseLockEvent event) {
            modules.add(event.closeType);
        }
    }

    private BaseActivity page;
    private Intent lockIntent;
    private PageLockActivity lock;

    /**
     * Needs page to be set. Each call locks module 7 again, checks that the page is on the lock
     * stack, and builds the lock activity from the intent the page started. The looper is idled so
     * the LockView is laid out before draw measures it.
     */
    private void openLock() {
        page.addLock(LockPageUtils.PAGE_LOCK_BY_CLOSE_PW, 7);
        assertTrue(LockPageManager.getFromLockPageStackStack().contains(page));
        lockIntent = shadowOf(page).getNextStartedActivity();
        assertEquals(PageLockActivity.class.getName(), lockIntent.getComponent().getClassName());
        lock = Robolectric.buildActivity(PageLockActivity.class, lockIntent).setup().get();
        ShadowLooper.idleMainLooper();
    }

    /** Hands the lock page's result back to the page that opened it. */
    private void returnToPage() {
        assertTrue(lock.isFinishing());
        // Passes back the lock's result code with no data intent. Afterwards the lock stack must
        // be empty again.
        shadowOf(page).receiveResult(lockIntent, shadowOf(lock).getResultCode(), null);
        ShadowLooper.idleMainLooper();
        assertNull(LockPageManager.getFromLockPageStackStack());
    }

    /** Drags a finger over the grid points, numbered 1 (top left) to 9 (bottom right). */
    private String draw(int... points) {
        LockView view = lock.findViewById(R.id.lock_view);
        assertTrue(view.getWidth() > 0);
        // The grid is a square of the smaller inner side, centred. For example, a 900 x 1200 view
        // with no padding gives size 900, top 150 and cell 300, so point 5 is at (450, 600).
        float size = Math.min(view.getWidth() - view.getPaddingLeft() - view.getPaddingRight(),
                view.getHeight() - view.getPaddingTop() - view.getPaddingBottom());
        float left = view.getPaddingLeft() + (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight() - size) / 2;
        float top = view.getPaddingTop() + (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom() - size) / 2;
        float cell = size / 3;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int p = points[i] - 1;
            float x = left + cell * (p % 3) + cell / 2;
            float y = top + cell * (p / 3) + cell / 2;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // All events share one down time and are 20 ms apart. The UP comes 10 ms after the
            // last move, at the same point, which ends the gesture.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, action, x, y, 0));
            if (i == points.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20 + 10, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        ShadowLooper.idleMainLooper();
        return ((TextView) lock.findViewById(R.id.tv_lock_tips)).getText().toString();
    }

    @Test
    public void onlyTheSetPatternUnlocksAndWrongOnesCountDownToSignOut() throws Exception {
        // Stopped in the finally block, even when an assertion fails. The port can be set with the
        // stub.port property.
        StubServer server = StubServer.start(Integer.getInteger("stub.port", 18088));
        Unlocks unlocks = new Unlocks();
        EventBus.getDefault().register(unlocks);
        try {
            // This is the pattern 1-4-7-8-9 drawn in the second round.
            LockPageUtils.getInstance(RuntimeEnvironment.getApplication()).setLockPassWord("14789");
            page = Robolectric.buildActivity(BaseActivity.class).setup().get();

            // Too short a pattern costs no try; a wrong one does; back leaves the page locked.
            openLock();
            assertEquals("至少连接4个点，请重新绘制", draw(1, 2));
            // There are four tries: one wrong pattern leaves three.
            assertEquals("密码错误，还可以再输入3次", draw(1, 2, 3, 6));
            assertFalse(lock.isFinishing());
            lock.onBackPressed();
            assertEquals(Activity.RESULT_CANCELED, shadowOf(lock).getResultCode());
            returnToPage();
            assertTrue(unlocks.modules.isEmpty());

            // The count goes on at the next opening; the set pattern closes module 7's lock.
            openLock();
            assertEquals("密码错误，还可以再输入2次", draw(3, 5, 7, 8));
            // Only the result code shows the unlock. The tips text is not checked here.
            draw(1, 4, 7, 8, 9);
            assertEquals(PageLockActivity.RESULT_UNLOCKED, shadowOf(lock).getResultCode());
            returnToPage();
            assertEquals(1, unlocks.modules.size());
            assertEquals(7, (int) unlocks.modules.get(0));

            // After the unlock there are four tries again; the fourth wrong one clears the lock and
            // goes to the sign-in page, and the page stays locked.
            openLock();
            assertEquals("密码错误，还可以再输入3次", draw(9, 8, 7, 4));
            draw(9, 8, 7, 4);
            draw(9, 8, 7, 4);
            draw(9, 8, 7, 4);
            // The sign-in page is looked for only after the clock has moved on 300 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Intent login = shadowOf(lock).getNextStartedActivity();
            assertNotNull(login);
            assertEquals("cn.mc.module.login.ui.LoginByPnAndPswActivity", login.getComponent().getClassName());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(lock).getResultCode());
            // The lockout also clears the stored pattern.
            assertEquals("", LockPageUtils.getInstance(lock).getLockPassWord());
            returnToPage();
            // Still one: the lockout posts no close event.
            assertEquals(1, unlocks.modules.size());
        } finally {
            // Unregistered so the subscriber stays off the shared default bus for other tests.
            EventBus.getDefault().unregister(unlocks);
            server.stop();
        }
    }
}
