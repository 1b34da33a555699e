/*
 * Drives the account and calendar start paths through StartProgram.follow, at Robolectric's
 * default size and at 360x760dp, with a stub server on the shared port around each test. After the
 * path settles, check walks the shown view tree from the decor view, collecting filler texts and
 * clickable views of zero size. It then requires each named part to be shown, to have a height and
 * to fit vertically inside the root.
 */
package cn.mc.mcxt.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cn.mc.mcxt.account.ui.splash.AccountGuideActivity;
import cn.mc.mcxt.account.ui.splash.AccountSplashActivity;
import cn.mc.module.calendar.CalApp;
import cn.mc.module.calendar.ui.CalendarActivity;
import stubs.server.StubServer;

/**
 * The screens the start command reaches, at Robolectric's default size and at 360x760dp: no filler
 * word shows, the main content and the bottom tabs lie on the screen, and what can be tapped has a size.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenLayoutTest {
    /**
     * Whole-string matches only: a text or hint equal to one of these words counts as filler,
     * while a longer text that merely contains one does not.
     */
    private static final List<String> FILLERS = Arrays.asList("文字", "名称", "标题", "时间", "金额", "数字", "内容", "提示", "星期", "分享");

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(StartProgram.SERVER_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void account() throws Exception {
        checkAccount();
    }

    /**
     * The qualifier runs the same check on a 360dp by 760dp screen as well as on the default one.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void accountTall() throws Exception {
        checkAccount();
    }

    @Test
    @Config(application = CalApp.class)
    public void calendar() throws Exception {
        checkCalendar();
    }

    @Test
    @Config(application = CalApp.class, qualifiers = "w360dp-h760dp")
    public void calendarTall() throws Exception {
        checkCalendar();
    }

    private static void checkAccount() throws Exception {
        Activity main = StartProgram.follow(Robolectric.buildActivity(AccountSplashActivity.class).setup().get(), "layout-account");
        // When the splash ended on the guide, leaveGuide taps past it and follow runs again under
        // a second screenshot name; otherwise main is already the screen to check.
        if (main instanceof AccountGuideActivity) {
            main = StartProgram.follow(StartProgram.leaveGuide(main), "layout-account-main");
        }
        check(main, R.id.view_pager, R.id.cl_bottom);
    }

    private static void checkCalendar() throws Exception {
        Activity calendar = StartProgram.follow(Robolectric.buildActivity(CalendarActivity.class).setup().get(), "layout-calendar");
        // The calendar path checks only its scroll view as main content; no bottom-tab part is
        // listed.
        check(calendar, cn.mc.module.calendar.R.id.nestedScrollView);
    }

    /** No filler shows, the given parts lie on the screen with a height, every shown view with a click listener has a size. */
    private static void check(Activity activity, int... parts) {
        // The decor view's height is the bound each part's bottom edge must stay within.
        View root = activity.getWindow().getDecorView();
        List<String> fillers = new ArrayList<>();
        List<String> sizeless = new ArrayList<>();
        walk(root, fillers, sizeless);
        // Comparing whole lists with an empty one makes a failure name every offender at once, not
        // just the first.
        assertEquals("filler shown", new ArrayList<String>(), fillers);
        assertEquals("tappable views of no size", new ArrayList<String>(), sizeless);
        for (int id : parts) {
            View part = activity.findViewById(id);
            int[] at = new int[2];
            // getLocationInWindow fills at[0] with x and at[1] with y in window coordinates; only
            // y is used below.
            part.getLocationInWindow(at);
            String name = activity.getResources().getResourceEntryName(id);
            assertTrue(name + " not shown", part.isShown());
            assertTrue(name + " has no height", part.getHeight() > 0);
            // Vertical bounds only. For example, with a root 1920 high, a part at y 1800 with
            // height 200 ends at 2000 and fails.
            assertTrue(name + " lies off the screen", at[1] >= 0 && at[1] + part.getHeight() <= root.getHeight());
        }
    }

    private static void walk(View view, List<String> fillers, List<String> sizeless) {
        // A hidden view is skipped together with its whole subtree; isShown is false when the view
        // or any ancestor is not visible.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // && binds tighter than ||, so the hint is read only when it is non-null; either the
            // text or the hint matching is enough.
            if (FILLERS.contains(text.toString()) || hint != null && FILLERS.contains(hint.toString())) {
                fillers.add(text + "/" + hint + " in " + name(view));
            }
        }
        // Only views with a click listener are checked; a zero width or a zero height alone is
        // enough to report one.
        if (view.hasOnClickListeners() && (view.getWidth() == 0 || view.getHeight() == 0)) {
            sizeless.add(name(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                walk(((ViewGroup) view).getChildAt(i), fillers, sizeless);
            }
        }
    }

    /**
     * A view without a resource id makes getResourceEntryName throw a RuntimeException. The catch
     * then names it by class and recurses to its parent, so it is labelled by the nearest ancestor
     * with an id.
     */
    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return view.getClass().getSimpleName() + " under " + name((View) view.getParent());
        }
    }
}
