/*
 * Drives the event screens in Robolectric against a local stub server, which each test starts on
 * the port from the "stub.port" system property (default 18088) and stops afterwards, with a
 * device registered through EventScreens in between. Each test first stores its events through the
 * app's own save calls, then builds activities and fragments and reads their private row lists and
 * views by reflection. Because the screens load asynchronously, every check polls a condition with
 * await instead of reading once. The tests cover three paths: ending an event moves it from the
 * open lists to the ended ones, the birthday and anniversary tabs each show only their kind with
 * computed day and age labels, and pulling up on the remind list fetches the page after the first.
 */
package cn.mc.module.event;

import static cn.mc.module.event.EventScreens.await;
import static cn.mc.module.event.EventScreens.listRows;
import static cn.mc.module.event.EventScreens.rowTexts;
import static cn.mc.module.event.EventScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import cn.mc.module.event.bean.EventListBean;
import cn.mc.module.event.bean.request.BirthdayJiNianRiRequestBean;
import cn.mc.module.event.ui.EventListActivity;
import cn.mc.module.event.ui.EventListFragment;
import cn.mc.module.event.ui.EventRemindActivity;
import cn.mc.module.event.ui.OverEventListActivity;
import stubs.server.StubServer;

/**
 * The event screens and their tabs: the schedule/remind tabs of the event screen, the
 * important-event list and the list of ended events, after one event is ended from its menu.
 */
@RunWith(RobolectricTestRunner.class)
public class EventListTabsTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        // A fresh server for each test; stop() in the @After hook frees the port for the next one.
        server = StubServer.start(Integer.getInteger("stub.port", 18088));
        // Runs only once the server is up, so the registration has a server to reach.
        EventScreens.registerDevice();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void eachTabListsItsEventsAndAnEndedEventMovesToTheOverList() throws Exception {
        EventScreens.saveEvent("晨跑");
        EventScreens.saveEvent("交水费");

        EventListActivity important = Robolectric.buildActivity(EventListActivity.class).setup().get();
        // The poll below reads this same list object again and again, so the test relies on the
        // page's load filling that list in place.
        List<EventListBean.RowsBean> rows = listRows(important, 0);
        assertTrue(await(() -> rows.size() == 2));
        // the menu's end entry ("已完成") of the newest row, 交水费
        List<Object> pages = ReflectionHelpers.getField(important, "eventFragmentList");
        // getView with a null convertView inflates a fresh row for position 0; its long click
        // opens the fragment's popup, which is then read from eventPopupwin.
        ListView list = ReflectionHelpers.getField(pages.get(0), "rvEvent");
        list.getAdapter().getView(0, null, list).performLongClick();
        PopupWindow menu = ReflectionHelpers.getField(pages.get(0), "eventPopupwin");
        tap(menu.getContentView().findViewById(R.id.tv_greeting));

        // A second, newly built screen loads its list again, so this check sees what was stored,
        // not the first screen's list as it was in memory.
        EventListActivity importantAgain = Robolectric.buildActivity(EventListActivity.class).setup().get();
        List<EventListBean.RowsBean> open = listRows(importantAgain, 0);
        assertTrue(await(() -> titles(open).equals(java.util.Arrays.asList("晨跑"))));

        OverEventListActivity over = Robolectric.buildActivity(OverEventListActivity.class).setup().get();
        // overList is read once and then polled, as with the rows above.
        List<EventListBean.RowsBean> ended = ReflectionHelpers.getField(over, "overList");
        assertTrue(await(() -> titles(ended).equals(java.util.Arrays.asList("交水费"))));

        EventRemindActivity screen = EventScreens.open(EventRemindActivity.class);
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // The pager opens on page 0.
        assertEquals(0, pager.getCurrentItem());
        // the remind page lists the open events and, above them, the ended ones
        Object remindPage = ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "eventListChildernFragment"), "eventListFragment");
        List<EventListBean.RowsBean> waiting = ReflectionHelpers.getField(remindPage, "mWaitListBeans");
        List<EventListBean.RowsBean> done = ReflectionHelpers.getField(remindPage, "mOverListBeans");
        assertTrue(await(() -> titles(waiting).equals(java.util.Arrays.asList("晨跑")) && titles(done).equals(java.util.Arrays.asList("交水费"))));
        // Tapping ll_event moves the pager to page 1 and ll_schedule moves it back, so both tab
        // handlers are exercised in one round trip.
        tap(screen.findViewById(R.id.ll_event));
        assertEquals(1, pager.getCurrentItem());
        tap(screen.findViewById(R.id.ll_schedule));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.title_selected).getVisibility());
    }

    @Test
    public void eachBirthdayTabListsItsKindWithTheDaysAndYearsToItsNextDate() throws Exception {
        // The dates are relative to today, so the labels stay fixed whenever the test runs. For
        // example, a birth 80 years ago plus 3 days gives a next birthday in 3 days at age 80, and
        // a wedding 5 years ago plus 1 day gives tomorrow as its 5th anniversary.
        LocalDate today = LocalDate.now();
        saveYearly("奶奶", 1, today.minusYears(80).plusDays(3));
        saveYearly("结婚纪念日", 2, today.minusYears(5).plusDays(1));

        // fragment_important_type 1 opens the birthday kind of the list screen.
        Intent birthdays = new Intent().putExtra("fragment_important_type", 1);
        EventListActivity list = Robolectric.buildActivity(EventListActivity.class, birthdays).setup().get();
        assertTrue(await(() -> !listRows(list, 0).isEmpty()));
        // The tab strip is the first child of title_selected_schedule; its child 1 is the second
        // tab, whose page (index 1) holds the anniversaries.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) list.findViewById(R.id.title_selected_schedule)).getChildAt(0);
        tap(tabs.getChildAt(1));
        // Page 1 is only polled after its tab is tapped, so the tap is what starts that page's
        // load.
        assertTrue(await(() -> !listRows(list, 1).isEmpty()));
        List<String> born = rowTexts(list, 0);
        List<String> wed = rowTexts(list, 1);
        // The row texts are passed as the failure message, so a failing run shows what the page
        // held.
        assertTrue(born.toString(), born.containsAll(java.util.Arrays.asList("奶奶", "3天后", "公历80周岁")) && !born.contains("结婚纪念日"));
        assertTrue(wed.toString(), wed.containsAll(java.util.Arrays.asList("结婚纪念日", "明天", "5周年")) && !wed.contains("奶奶"));
    }

    @Test
    public void pullingUpLoadsTheOpenEventsPastTheFirstPage() throws Exception {
        // 21 events, one more than the 20 rows the first page is expected to hold, so exactly one
        // is left for the pull-up.
        for (int i = 1; i <= 21; i++) {
            EventScreens.saveEvent("事件" + i);
        }
        // the remind list that MainConfig.REMIND names, shown over the event screen
        EventRemindActivity screen = EventScreens.open(EventRemindActivity.class);
        // A standalone list fragment with type 0 is added over the screen's content, so its fields
        // can be reached directly.
        EventListFragment remind = new EventListFragment();
        Bundle args = new Bundle();
        args.putInt("type", 0);
        remind.setArguments(args);
        // commitNow attaches the fragment before returning, so the reflection on the next line
        // finds its fields set.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, remind).commitNow();
        List<EventListBean.RowsBean> waiting = ReflectionHelpers.getField(remind, "mWaitListBeans");
        // the first page of open events, then the (empty) first page of ended ones
        assertTrue(await(() -> waiting.size() == 20 && !(Boolean) ReflectionHelpers.getField(remind, "isFirstOverIn")));
        ListView list = ReflectionHelpers.getField(remind, "rvEvent");
        list.setSelection(list.getAdapter().getCount() - 1); // scrolled to the end
        // canScrollVertically(1) is false only once the list sits at its end, which the pull-up
        // gesture needs.
        assertTrue(await(() -> !list.canScrollVertically(1)));
        pullUp(ReflectionHelpers.getField(remind, "mRefreshLayout"));
        // 21 rows means the second page added the one remaining event to the 20 already shown.
        assertTrue(await(() -> waiting.size() == 21));
    }

    /** A finger drawn up across the view, from near its bottom to near its top. */
    private static void pullUp(View view) throws InterruptedException {
        // Waits for layout; with a height of 0 every point below would collapse onto the view's
        // top edge.
        await(() -> view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        // Starts at 90% of the height and ends at 10%. For a 1000-pixel view at y 0, the finger
        // goes from 900 to 100.
        float from = at[1] + view.getHeight() * 0.9f;
        float to = at[1] + view.getHeight() * 0.1f;
        View window = view.getRootView();
        long down = SystemClock.uptimeMillis();
        // Events go to the root view so every parent on the way can intercept them, as they would
        // for a real finger.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 16 ms apart, each a tenth of the way. With the example above, move 5 at
            // +80 ms is at 900 + (100 − 900)·5/10 = 500.
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        // Lifts 16 ms after the last move, which comes at +160 ms.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, x, to, 0));
    }

    /** A birthday (1) or anniversary (2) saved through the app's save call. */
    private static void saveYearly(String name, int type, LocalDate date) throws InterruptedException {
        BirthdayJiNianRiRequestBean request = new BirthdayJiNianRiRequestBean();
        request.introduce = name;
        request.type = type;
        // LocalDate prints as yyyy-MM-dd, so the time becomes for example "2020-01-31 09:00:00".
        request.beginTime = date + " 09:00:00";
        cn.mc.module.event.viewmodel.EventListViewModel model = EventScreens.viewModel();
        model.saveBirthdayEvent(request);
        // Waits for the save response, so the list screens built next can read the saved entry.
        assertTrue(await(() -> model.saveBirthdayEventRxLiveData.getData().getValue() != null));
    }

    /**
     * Keeps the rows' order, so the equals checks above also check the order.
     */
    private static List<String> titles(List<EventListBean.RowsBean> rows) {
        List<String> titles = new ArrayList<>();
        for (EventListBean.RowsBean row : rows) {
            titles.add(row.getIntroduce());
        }
        return titles;
    }
}
