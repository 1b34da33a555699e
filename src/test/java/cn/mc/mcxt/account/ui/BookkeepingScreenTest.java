/*
 * Base of the account screen tests. Before each test, the stub server starts, the first-launch
 * seeding runs, and the test waits until category 1001, book default1 and at least one book cover
 * are stored. Activities opened through open, and so through next and startMain, are recorded in
 * started. After each test, default1 is selected again and those screens are destroyed newest
 * first. Data helpers save books and bills through the app's repositories and block on their
 * Flowables. View helpers tap with the screens' click spacing, find shown text, read dialogs and
 * toasts, and run the main looper.
 */
package cn.mc.mcxt.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.mc.mcxt.account.repository.AccountResitory;
import cn.mc.mcxt.account.repository.BookResitory;
import cn.mc.mcxt.account.util.AcountNormalUtils;
import com.elrolia.basic.bean.account.NewAccountIndexBean;
import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.dao.AccountResouceDao;
import com.elrolia.basic.dao.TabBankAccoutTypeDao;
import com.elrolia.basic.data.DownLoadBookCovers;
import stubs.server.StubServer;

/**
 * What the account screens' tests share: the back-end stand-in,
 * the data the splash seeds on a first launch, a book of their own, and ways to use the screens.
 * The database lives on between tests of one run, so each test works in a book it makes and puts
 * the default book back as the selected one.
 */
public abstract class BookkeepingScreenTest {
    private StubServer server;

    @Before
    public void startServerAndSeed() throws Exception {
        // The port comes from the system property stub.port and is 18088 when the property is
        // unset.
        server = StubServer.start(Integer.getInteger("stub.port", 18088));
        // The splash's first-launch work: default books and categories, and the book covers from the server.
        AcountNormalUtils.getInstance().initLocalData();
        DownLoadBookCovers.getInstance().startDownload();
        // Seeding is not taken as done on return: the test polls until all three kinds of data are
        // stored, or fails after waitFor's roughly ten seconds.
        waitFor(() -> AccountDao.getInstance().queryCategory("1001") != null && AccountDao.getInstance().queryBook("default1") != null
                && !AccountResouceDao.getInstance().queryAllBookCover().isEmpty());
    }

    @After
    public void closeScreensSelectDefaultBookAndStopServer() throws Exception {
        try {
            // The finally block clears started and stops the server even when restoring the book
            // or destroying a screen throws, so a failed teardown never leaves controllers or a
            // running server to the next test.
            await(new BookResitory(AccountDao.getInstance(), AccountResouceDao.getInstance()).setSelectedBook("default1"));
            // Then the screens close as a user leaves them, so none stays registered for the next test's events.
            for (int i = started.size() - 1; i >= 0; i--) {
                started.get(i).pause().stop().destroy();
            }
        } finally {
            started.clear();
            server.stop();
        }
    }

    /** A new book with a name no other test uses, saved (and so selected) as the add-book screen saves it; returns its id. */
    static String newBook(String prefix) throws Exception {
        // The prefix is followed by microseconds modulo 100000. For example, a nanoTime of
        // 12,345,678,901,000 gives 12,345,678,901 µs, then 78901, so the prefix "day" yields
        // "day78901".
        String name = prefix + (System.nanoTime() / 1000 % 100000);
        await(new BookResitory(AccountDao.getInstance(), AccountResouceDao.getInstance()).saveBook("", name, "1"));
        // The id is read back by name, so the name must match this book alone for the right id to
        // come back.
        return AccountDao.getInstance().queryBookByName(name).clientUuid;
    }

    /** Saves a bill of now through the app's own account repository, as the bill screen does. */
    static void saveBill(String bookId, int tradeType, String categoryId, String amount) throws Exception {
        // The bill is dated now and carries a null remark.
        saveBill(bookId, tradeType, categoryId, amount, System.currentTimeMillis(), null);
    }

    static void saveBill(String bookId, int tradeType, String categoryId, String amount, long eventDate, String remark) throws Exception {
        NewAccountIndexBean bill = new NewAccountIndexBean();
        bill.setAmount(amount);
        bill.setEventDate(eventDate);
        bill.setTradeType(tradeType);
        bill.setCategoryId(categoryId);
        bill.setBookId(bookId);
        // The remark is stored as the bill's introduce field, the text that tests later search and
        // read back.
        bill.setIntroduce(remark);
        await(new AccountResitory(AccountDao.getInstance(), TabBankAccoutTypeDao.getInstance()).saveAccount(bill));
    }

    /**
     * Subscribes and then polls with waitFor until a value or an error lands in result[0], and an
     * error is rethrown as an AssertionError. A Flowable that completes without emitting leaves
     * result[0] null, so the wait fails. With several items, the value returned is whatever
     * arrived last when the check ran.
     */
    static <T> T await(io.reactivex.Flowable<T> flowable) throws InterruptedException {
        // A one-element array lets the subscriber lambdas store the result, since lambdas may only
        // capture effectively final locals.
        final Object[] result = new Object[1];
        flowable.subscribe(r -> result[0] = r, e -> result[0] = e);
        waitFor(() -> result[0] != null);
        if (result[0] instanceof Throwable) {
            throw new AssertionError((Throwable) result[0]);
        }
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    /**
     * Static, because the static open records into it; it is shared by every test of a run and
     * emptied in teardown.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, and idling the
        // main looper then runs work posted while it started.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    static AccountMainActivity startMain() {
        return open(AccountMainActivity.class, null);
    }

    /**
     * The time of the last tap in wall-clock milliseconds; it is static, so spacing carries over
     * between tests.
     */
    private static long lastTap;

    /** A tap as a finger makes it (Finger): the screens drop a second click within 500 ms of the last one. */
    static void tap(View view) throws InterruptedException {
        // For example, with the last tap at 1000 and now at 1200, the wait is 1000 + 510 − 1200 =
        // 310 ms, so the tap lands at 1510, 10 ms past the 500 ms window. At the first tap lastTap
        // is 0, the wait is negative and there is no sleep.
        long wait = lastTap + 510 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        com.elrolia.basic.Finger.tap(view);
        lastTap = System.currentTimeMillis();
    }

    /** Once the screen is at rest, scrolls it, as a finger drags it, until the view shows; then taps it. */
    static void scrollToAndTap(View view) throws InterruptedException {
        settle(300);
        // The rectangle is the view's own bounds, and immediate is true, so the parents scroll it
        // into view without animation.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        tap(view);
    }

    /**
     * Idles first so that a start posted by the last action has happened. The next started intent
     * is then taken from the shadow, which consumes it so each call sees the following start. The
     * intent's class must be the expected one, and it is opened with that intent so its extras
     * reach the new screen.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** The shown view with this text under the given one. */
    public static TextView find(View view, String text) {
        // A hidden view ends the search for its whole subtree, since none of its children can be
        // shown. The search is otherwise depth-first and returns the first match in child order.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The last shown dialog of this type (loading dialogs come and go over the screens). */
    static <T extends Dialog> T shown(Class<T> type) {
        // Every shown dialog is scanned and the last match is kept; the test fails when none
        // matches.
        T found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                found = type.cast(dialog);
            }
        }
        assertNotNull(found);
        return found;
    }

    /** The text of the latest toast (the app shows its toasts with a view of its own). */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // Returns null when no toast has been shown; otherwise it returns the text of toast_text
        // inside the toast's own view.
        return toast == null ? null : ((TextView) toast.getView().findViewById(cn.mc.mcxt.account.R.id.toast_text)).getText().toString();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of idling the main looper and sleeping 10 ms, about ten seconds or
        // more. A final idle and check let a condition met in the last round still pass, and
        // otherwise the test fails with "condition not reached".
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Lets the screens' clock run on by the given milliseconds (their posted, delayed work runs). */
    static void settle(long millis) throws InterruptedException {
        // Ten steps, each advancing the looper clock by a tenth of the total, with a 10 ms real
        // sleep between so that background threads can post their results. For example,
        // settle(1000) advances 100 ms ten times. Because of integer division, settle(5) advances
        // no time at all.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(millis / 10, TimeUnit.MILLISECONDS);
        }
    }
}
