/*
 * Starts each module's launcher activity under Robolectric, with one stub server up for the whole
 * class. follow idles the main looper, takes each activity the current one starts and builds it in
 * turn, then prints the shown texts and saves a PNG under target/. ScreenLayoutTest reuses follow
 * and leaveGuide. Each test asserts which activity class its path ends on; only the account path
 * needs a second follow, past the guide.
 */
package cn.mc.mcxt.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import cn.mc.mcxt.account.ui.AccountMainActivity;
import cn.mc.mcxt.account.ui.splash.AccountGuideActivity;
import cn.mc.mcxt.account.ui.splash.AccountSplashActivity;
import cn.mc.module.calendar.CalApp;
import cn.mc.module.calendar.ui.CalendarActivity;
import cn.mc.module.event.EventApp;
import cn.mc.module.event.EventScreens;
import cn.mc.module.event.ui.EventRemindActivity;
import cn.mc.module.login.LoginApp;
import cn.mc.module.login.ui.LoginActivity;
import cn.mc.module.personal.PersonalApp;
import cn.mc.module.personal.ui.PersonalActivity;
import stubs.server.StubServer;

/**
 * The start of each program under Robolectric (the README's start command runs one of these):
 * the Application, its launcher activity, then each screen it goes on to, until one stays. It
 * prints the texts that the last screen shows and saves a screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    /** The port of the back-end stand-in; surefire sets it and points api.base at it. */
    static final int SERVER_PORT = Integer.getInteger("stub.port", 18088);

    /** Up before the Application starts, as a program registers the install with it then. */
    private static StubServer server;

    @org.junit.BeforeClass
    public static void startServer() throws Exception {
        // BeforeClass and AfterClass need static methods and a static field, so one server serves
        // all five tests.
        server = StubServer.start(SERVER_PORT);
    }

    @org.junit.AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The device is online, as a user's is. */
    @org.junit.Before
    public void online() {
        EventScreens.online();
    }

    @Test
    public void account() throws Exception {
        Activity shown = follow(Robolectric.buildActivity(AccountSplashActivity.class).setup().get(), "account");
        // On this start the splash must hand over to the guide; the test fails if it goes
        // elsewhere.
        assertEquals(AccountGuideActivity.class, shown.getClass());
        // The guide's last page goes on to the main screen.
        shown = follow(shown.getClass() == AccountGuideActivity.class ? leaveGuide(shown) : shown, "account-main");
        assertEquals(AccountMainActivity.class, shown.getClass());
    }

    @Test
    @Config(application = CalApp.class)
    public void calendar() throws Exception {
        // Each remaining path expects the last screen to be the activity it started with.
        Activity shown = follow(Robolectric.buildActivity(CalendarActivity.class).setup().get(), "calendar");
        assertEquals(CalendarActivity.class, shown.getClass());
    }

    @Test
    @Config(application = EventApp.class)
    public void event() throws Exception {
        Activity shown = follow(Robolectric.buildActivity(EventRemindActivity.class).setup().get(), "event");
        assertEquals(EventRemindActivity.class, shown.getClass());
    }

    @Test
    @Config(application = LoginApp.class)
    public void login() throws Exception {
        Activity shown = follow(Robolectric.buildActivity(LoginActivity.class).setup().get(), "login");
        assertEquals(LoginActivity.class, shown.getClass());
    }

    @Test
    @Config(application = PersonalApp.class)
    public void personal() throws Exception {
        Activity shown = follow(Robolectric.buildActivity(PersonalActivity.class).setup().get(), "personal");
        assertEquals(PersonalActivity.class, shown.getClass());
    }

    static Activity leaveGuide(Activity guide) {
        ((AccountGuideActivity) guide).onNoDoubleClick(guide.getWindow().getDecorView());
        return guide;
    }

    /** Lets the screen run, follows the activities it starts, then shows what the last one shows. */
    static Activity follow(Activity activity, String name) throws Exception {
        // At most five hops. Each idles the looper, then takes the next started intent, and null
        // ends the loop early. For example, splash to guide is one hop; the guide starts nothing,
        // so the second round breaks.
        for (int step = 0; step < 5; step++) {
            // Runs the paused main looper forward 5 seconds, so posts delayed within that time,
            // such as a screen's timed hand-over, get to run.
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // Loads the class named by the intent's component; asSubclass throws
            // ClassCastException if it is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Building with the intent gives the new activity its extras; setup runs it through
            // create, start, resume and visible.
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
        // One more second of looper time lets the last screen finish pending posts before its
        // texts and picture are taken.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + activity.getClass().getName() + " shows: " + texts);
        // The path is relative to the working directory: "account-main" becomes
        // target/account-main.png.
        screenshot(root, new File("target/" + name + ".png"));
        return activity;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        // Keeps only non-empty texts of shown TextViews, in depth-first tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void screenshot(View root, File file) throws Exception {
        // Falls back to 1080x1920 when the root has no laid-out size, because createBitmap rejects
        // zero width or height.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // mkdirs creates target/ when it is absent; its boolean result is ignored, which is also
        // false when the folder already exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file.getAbsolutePath());
    }
}
