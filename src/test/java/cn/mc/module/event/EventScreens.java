package cn.mc.module.event;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.utils.SharedPreferencesUtil;

/** What the event tests do as a user: register the install with the server, open screens, tap, wait, read. */
public final class EventScreens {
    private EventScreens() {
    }

    /** The device is online (Robolectric's network has no internet capability by default). */
    public static void online() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities are set for the active network, which the app's connectivity checks
        // read.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * The install registers itself with the back end (member/registerAfterInstall), as the app does before it syncs;
     * a uid that an earlier test of the class kept (SharedPreferencesUtil holds its preferences statically) is dropped first.
     */
    static void registerDevice() throws InterruptedException {
        online();
        // The old uid is cleared first. Without that, the await below would pass at once on a uid
        // left by an earlier test.
        SharedPreferencesUtil.setUID("");
        LoginInfo.registerDevices(RuntimeEnvironment.getApplication());
        await(() -> !SharedPreferencesUtil.getUID(RuntimeEnvironment.getApplication()).isEmpty());
    }

    /** The event view model as the screens get it, on the app's EventApi. */
    static cn.mc.module.event.viewmodel.EventListViewModel viewModel() {
        // Every call builds a new client and view model. Callers must read the answer from the
        // same instance they called.
        return new cn.mc.module.event.viewmodel.EventListViewModel(new cn.mc.module.event.repositroy.EventResitory(
                new cn.mc.module.event.di.module.EventApiModule().provideHttpApi(new okhttp3.OkHttpClient())));
    }

    /** A daily event saved through the app's save call (what the create screen sends); returns its id. */
    static int saveEvent(String title) throws InterruptedException {
        com.elrolia.basic.base.EventRemindRequest request = new com.elrolia.basic.base.EventRemindRequest();
        request.introduce = title;
        // The event begins one hour (3,600,000 ms) from now, formatted in the default time zone.
        request.beginTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + 3_600_000));
        request.endTime = "";
        request.beginning = "";
        request.repetitiveModeType = 1;
        request.frequency = 3;
        request.per = 1;
        request.times = "";
        request.count = 1;
        request.icon = "eventicon_01_01";
        request.ring = "event_girl";
        request.appPush = 1;
        request.extraJson = new com.elrolia.basic.base.EventRemindRequest.ExtraJson().setPhone("").setSignature("").setReceiverName("");
        cn.mc.module.event.viewmodel.EventListViewModel model = viewModel();
        model.getSaveEvent(request);
        // This throws rather than returning, so callers always get a real id.
        if (!await(() -> model.mSaveRxLiveData.getData().getValue() != null)) {
            throw new AssertionError("not saved");
        }
        return model.mSaveRxLiveData.getData().getValue().getData().id;
    }

    /** Runs the main looper in small steps until the condition holds (server answers come on other threads). */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds, each a 20 ms sleep and 100 ms of looper time. That is about 4 s of
        // wall time and 20 s of looper time, with one last check after.
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
            // The sleep lets server threads post their answers. idleFor then runs them and any
            // delayed main-looper work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return condition.getAsBoolean();
    }

    private static long lastTap;

    /** A tap as a finger makes it (Finger), after the app's double-tap guards (500 ms, some on the wall clock) have passed. */
    static void tap(View view) throws InterruptedException {
        // 600 ms of looper time passes the guards timed on the looper's clock. The sleep below
        // passes those timed on the wall clock, at 500 ms plus a 10 ms margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        long wait = lastTap + 510 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        com.elrolia.basic.Finger.tap(view);
        shadowOf(Looper.getMainLooper()).idle();
        // The time is taken after the tap's work has run, so the next tap waits from when this one
        // ended.
        lastTap = System.currentTimeMillis();
    }

    /** Opens a screen; a screen that taps its own tab while starting arms the double-tap guard, so the next tap waits. */
    static <T extends Activity> T open(Class<T> type) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        opened.add(controller);
        // Opening counts as a tap for the guard, because the screen taps its own tab while
        // starting.
        lastTap = System.currentTimeMillis();
        return controller.get();
    }

    /**
     * The list is static, so it outlives a test. closeAll() destroys and clears what it holds.
     */
    private static final List<org.robolectric.android.controller.ActivityController<?>> opened = new ArrayList<>();

    /** Closes the screens open() opened, as a user leaves them: one left open goes on laying out its pages in the next test. */
    static void closeAll() {
        opened.forEach(org.robolectric.android.controller.ActivityController::destroy);
        opened.clear();
    }

    /** A tap on the tappable part of a list row. */
    static void tapRow(ViewGroup list, int row) throws InterruptedException {
        // getChildAt counts laid-out child views, so the list must have had a layout pass first.
        tap(tappable(list.getChildAt(row)));
    }

    private static View tappable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tappable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // The search is depth first, taking the first view in child order that has a click
        // listener. It returns null when none does.
        return null;
    }

    /** The screen the activity started last, set up. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so a second next() for the same
        // start fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The birthday list's 添加: the create screen it opens, on its birthday form. */
    static cn.mc.module.event.ui.EventCreateActivity newBirthday() throws InterruptedException {
        Intent birthdays = new Intent().putExtra("fragment_important_type", 1);
        Activity list = Robolectric.buildActivity(cn.mc.module.event.ui.EventListActivity.class, birthdays).setup().get();
        tap(list.findViewById(R.id.iv_add));
        return next(list, cn.mc.module.event.ui.EventCreateActivity.class);
    }

    /** The text of the app's toast (McToast puts it in its own view). */
    static String toast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        List<String> texts = texts(ShadowToast.getLatestToast().getView());
        // When the toast's own view holds no text, the shadow's recorded text is used.
        return texts.isEmpty() ? ShadowToast.getTextOfLatestToast() : texts.get(0);
    }

    /** The texts of every row a list's adapter shows (the placeholder layouts give lists no room to lay rows out). */
    static List<String> rows(android.widget.ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is inflated fresh with no convertView, so rows never share a view.
            collect(list.getAdapter().getView(i, null, list), texts);
        }
        return texts;
    }

    /** The rows of page {@code page} of an event list screen (EventListActivity / its child fragments), as loaded. */
    static List<cn.mc.module.event.bean.EventListBean.RowsBean> listRows(Activity screen, int page) {
        List<Object> pages = org.robolectric.util.ReflectionHelpers.getField(screen, "eventFragmentList");
        // This returns the fragment's list itself, so later loads into it show through the
        // returned reference.
        return org.robolectric.util.ReflectionHelpers.getField(pages.get(page), "mEventListBeans");
    }

    /** The texts the rows of page {@code page} of an event list screen show. */
    static List<String> rowTexts(Activity screen, int page) {
        List<Object> pages = org.robolectric.util.ReflectionHelpers.getField(screen, "eventFragmentList");
        return rows(org.robolectric.util.ReflectionHelpers.getField(pages.get(page), "rvEvent"));
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The texts the screen shows, after a layout pass (rows that came in since are laid out). */
    static List<String> shown(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The window is measured at exactly 1080 by 1920, so lists get room to lay out rows that
        // arrived since the last pass.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Views that are not VISIBLE are skipped along with their children, and empty texts are
        // never added.
        if (view == null || view.getVisibility() != View.VISIBLE) {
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
}
