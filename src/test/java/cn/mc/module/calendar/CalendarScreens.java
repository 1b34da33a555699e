package cn.mc.module.calendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.calendardialog.dialog.DateSelectorDialog;
import com.elrolia.basic.utils.SharedPreferencesUtil;

/** What the calendar tests do as a user: open screens, wait for the server's answers, read what is shown. */
final class CalendarScreens {
    private CalendarScreens() {
    }

    /** Sets the clock's zone to China's, where the app's users are (the server's festival times are midnight there); gives the zone before. */
    static TimeZone inChina() {
        TimeZone before = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        DateTimeZone.setDefault(DateTimeZone.forID("Asia/Shanghai"));
        return before;
    }

    static void restore(TimeZone zone) {
        TimeZone.setDefault(zone);
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(zone));
    }

    /** The device is online (Robolectric's network has no internet capability by default). */
    static void online() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** The install registers itself with the back end (member/registerAfterInstall), as the app does. */
    static void registerDevice() throws Exception {
        online();
        // A registration that an earlier test in this JVM left unanswered (its server stopped) still
        // holds LoginInfo's static lock, and registerDevices would then do nothing.
        Field lock = LoginInfo.class.getDeclaredField("registerUidLock");
        lock.setAccessible(true);
        lock.setBoolean(null, true);
        LoginInfo.getInstance(RuntimeEnvironment.getApplication()).exitLogin();
        LoginInfo.registerDevices(RuntimeEnvironment.getApplication());
        if (!await(() -> !SharedPreferencesUtil.getUID(RuntimeEnvironment.getApplication()).isEmpty())) {
            throw new AssertionError("the device was not registered");
        }
    }

    /** Runs the main looper in small steps until the condition holds (answers come on other threads). */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return condition.getAsBoolean();
    }

    /** A tap as a finger makes it (Finger), after the app's double-tap guard (500 ms) has passed. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        com.elrolia.basic.Finger.tap(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a screen that was tapped moments ago: its double-tap guard reads the wall clock, so 500 ms really pass first. */
    static void tapAgain(View view) throws InterruptedException {
        Thread.sleep(510);
        tap(view);
    }

    /** Scrolls the page until the view shows on the screen, as a user's swipe does. */
    static void scrollTo(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page of the pager that shows this fragment type. */
    static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Opens the date picker from the field, turns it to the date and confirms. */
    static void pick(View field, DateTime date) throws InterruptedException {
        tapAgain(field);
        DateSelectorDialog picker = (DateSelectorDialog) ShadowDialog.getLatestDialog();
        picker.setCurrentTime(date.getMillis());
        for (TextView t : find(picker.getWindow().getDecorView(), TextView.class)) {
            if ("确定".contentEquals(t.getText())) {
                tap(t);
                break;
            }
        }
        await(() -> !picker.isShowing());
    }

    /** The dialog shown last; it must be showing. */
    static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog shows");
        }
        return dialog;
    }

    /** The screen the activity started last, set up. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the visible text views under the view. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    static List<String> shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The views of a type under the root, in layout order. */
    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
