/*
 * Checks the horoscope feature against a stub server. Each test starts with the zone set by
 * inChina and the server listening, and both are undone afterwards. Network state is switched with
 * online, and sign-in goes through the personal tests' helpers against the same server. Pages
 * opened in the WebView are fetched again over HTTP to compare their content with what the
 * calendar showed. signOf computes the expected sign number on its own so the built page URL can
 * be checked.
 */
package cn.mc.module.calendar;

import static cn.mc.module.calendar.CalendarScreens.await;
import static cn.mc.module.calendar.CalendarScreens.find;
import static cn.mc.module.calendar.CalendarScreens.inChina;
import static cn.mc.module.calendar.CalendarScreens.next;
import static cn.mc.module.calendar.CalendarScreens.online;
import static cn.mc.module.calendar.CalendarScreens.pick;
import static cn.mc.module.calendar.CalendarScreens.restore;
import static cn.mc.module.calendar.CalendarScreens.scrollTo;
import static cn.mc.module.calendar.CalendarScreens.shown;
import static cn.mc.module.calendar.CalendarScreens.tap;
import static cn.mc.module.calendar.CalendarScreens.text;
import static cn.mc.module.calendar.CalendarScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.util.Locale;
import java.util.TimeZone;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.joda.time.DateTime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.mc.module.calendar.ui.CalendarActivity;
import cn.mc.module.calendar.ui.HoroscopeDetailsActivity;
import cn.mc.module.calendar.ui.NewCalendarCalculatorActivity;
import cn.mc.module.calendar.ui.fr.FrCalendarMore;
import cn.mc.module.login.ui.LoginActivity;
import cn.mc.module.personal.PersonalProgramTest;
import cn.mc.module.personal.UserInfoTest;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.utils.AppUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import stubs.server.StubServer;

/**
 * 星座运势: from the calendar's tools, the horoscope page of today's sign (no one signed in) opens in a
 * WebView (opened offline, a retry loads it); on the calendar's start, 去登录 signs a user in, and a signed-in user
 * sets the birthday, sees the horoscope of the sign and opens its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalApp.class)
public class HoroscopeDetailTest {
    private StubServer server;
    /**
     * The zone returned by inChina, kept so that stop can restore it.
     */
    private TimeZone zone;

    @Before
    public void start() throws Exception {
        zone = inChina();
        // The port comes from the system property stub.port, or 18088 when it is unset.
        server = StubServer.start(Integer.getInteger("stub.port", 18088));
    }

    @After
    public void stop() {
        server.stop();
        restore(zone);
    }

    @Test
    public void theToolOpensTheHoroscopePageOfTheSign() throws Exception {
        online();
        LoginInfo.getInstance(RuntimeEnvironment.getApplication()).exitLogin();
        NewCalendarCalculatorActivity calendar = Robolectric.buildActivity(NewCalendarCalculatorActivity.class).setup().get();
        ((ViewPager) calendar.findViewById(R.id.cal_fes_content_vp)).setCurrentItem(1);
        RecyclerView tools = null;
        for (Fragment f : calendar.getSupportFragmentManager().getFragments()) {
            if (f instanceof FrCalendarMore) {
                tools = f.getView().findViewById(R.id.calendar_more_tools);
            }
        }
        // Copied into a variable that is never reassigned, because the lambda below may capture
        // only effectively final locals and tools is assigned in the loop.
        RecyclerView grid = tools;
        // Waits for all four tools; the one at index 1 is 星座运势.
        assertTrue(await(() -> grid.getChildCount() == 4));
        grid.getChildAt(1).performClick(); // 星座运势

        HoroscopeDetailsActivity horoscope = next(calendar, HoroscopeDetailsActivity.class);
        assertTrue(await(() -> !find(horoscope.getWindow().getDecorView(), WebView.class).isEmpty()));
        // The expected page is ApiConstant.CALENDAR_HOROSCOPE filled with 1, the sign number from
        // signOf and 1, formatted with Locale.CHINESE. The WebView loads it with &mcv= and the app
        // version name appended.
        String page = String.format(Locale.CHINESE, ApiConstant.CALENDAR_HOROSCOPE, 1, signOf(DateTime.now()), 1);
        assertEquals(page + "&mcv=" + AppUtils.getAppVersionName(),
                shadowOf(find(horoscope.getWindow().getDecorView(), WebView.class).get(0)).getLastLoadedUrl());
        // The page must start with the api.base property, so the fetch below reaches the stub
        // server.
        assertTrue(page, page.startsWith(System.getProperty("api.base")));
        String shown = new OkHttpClient().newCall(new Request.Builder().url(page).build()).execute().body().string();
        // The served page must contain the part of getConstellationByDate's text for today that
        // comes before the first '-'.
        assertTrue(shown, shown.contains(DateUtil.getConstellationByDate(DateTime.now().getMillis()).split("-")[0]));
    }

    @Test
    public void theCalendarsSignInSignsTheUserInAndThePartThenAsksForTheBirthday() throws Exception {
        online();
        LoginInfo.getInstance(RuntimeEnvironment.getApplication()).exitLogin();
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        View horoscope = calendar.findViewById(R.id.calendar_horoscope);
        assertEquals("去登录", text(horoscope, R.id.tv_horoscope_btn_text));
        scrollTo(horoscope.findViewById(R.id.tv_horoscope_btn_text));
        tap(horoscope.findViewById(R.id.tv_horoscope_btn_text));

        PersonalProgramTest.signInBySms(server, next(calendar, LoginActivity.class), "13900000041");
        // After the SMS sign-in, the same button switches from 去登录 to 去完善.
        assertEquals("去完善", text(horoscope, R.id.tv_horoscope_btn_text));
    }

    @Test
    public void aSignedInUserWithoutABirthdaySetsItOnTheCalendar() throws Exception {
        online();
        UserInfoTest.signIn(server, "13900000031");
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        View horoscope = calendar.findViewById(R.id.calendar_horoscope);
        assertEquals("去完善", text(horoscope, R.id.tv_horoscope_btn_text));
        scrollTo(horoscope.findViewById(R.id.tv_horoscope_btn_text));
        // pick opens the date picker from the button and chooses 1 April 1990; the birthday label
        // must then start with 1990年4月1日.
        pick(horoscope.findViewById(R.id.tv_horoscope_btn_text), new DateTime(1990, 4, 1, 12, 0));
        assertTrue(await(() -> text(horoscope, R.id.user_birthday).startsWith("1990年4月1日")));
    }

    @Test
    public void aSignedInUserWithABirthdaySeesTheHoroscopeOfTheSignAndOpensItsPage() throws Exception {
        online();
        UserBean user = UserInfoTest.signIn(server, "13900000032");
        user.setBirthday(new DateTime(1988, 12, 1, 12, 0).getMillis()); // 射手座
        // The birthday is saved before the calendar is built, so the part shows the sign as soon
        // as it starts.
        UserInfo.getInstance().saveUserInfo(user);
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        View horoscope = calendar.findViewById(R.id.calendar_horoscope);
        assertTrue(await(() -> horoscope.isShown() && texts(horoscope).contains("86"))); // 射手座's 健康指数
        assertEquals("射手座", text(horoscope, R.id.tv_birth_constellation));
        assertTrue(horoscope.findViewById(R.id.user_modify).isShown());
        String reading = text(horoscope, R.id.horoscope_interpretation);
        assertFalse(reading.isEmpty());

        // Scrolled to below the month, a tap on the part's rows opens the sign's page, served with the same reading.
        calendar.findViewById(R.id.nestedScrollView).scrollTo(0, horoscope.getTop());
        tap(horoscope.findViewById(R.id.calendar_horoscope_area));
        HoroscopeDetailsActivity details = next(calendar, HoroscopeDetailsActivity.class);
        assertTrue(await(() -> !find(details.getWindow().getDecorView(), WebView.class).isEmpty()));
        String page = shadowOf(find(details.getWindow().getDecorView(), WebView.class).get(0)).getLastLoadedUrl();
        String shown = new OkHttpClient().newCall(new Request.Builder().url(page).build()).execute().body().string();
        // The served page must contain the sign name and the same reading text that the part
        // showed.
        assertTrue(shown, shown.contains("射手座") && shown.contains(reading));
    }

    @Test
    public void openedOfflineTheRetryLoadsThePageThatShareBeforeACaptureLeavesShown() throws Exception {
        HoroscopeDetailsActivity details = Robolectric.buildActivity(HoroscopeDetailsActivity.class).setup().get();
        // No online call has been made yet, so the loading view shows the no-network text.
        assertTrue(shown(details).contains(details.getString(R.string.loading_no_net)));
        online();
        // The first LinearLayout of the loading view takes the retry tap, after online has
        // switched the network on.
        tap(find(details.findViewById(R.id.loading), LinearLayout.class).get(0)); // 点击重试
        assertTrue(await(() -> !find(details.getWindow().getDecorView(), WebView.class).isEmpty()));
        tap(details.findViewById(R.id.share_tv)); // 分享运势, before any capture of the page
        // rl_web_history stays shown after the share tap when no capture of the page has been
        // made.
        assertTrue(details.findViewById(R.id.rl_web_history).isShown());
    }

    @Test
    public void theTitleBarsShareShowsOnceThePageHasLoaded() throws Exception {
        online();
        HoroscopeDetailsActivity details = Robolectric.buildActivity(HoroscopeDetailsActivity.class).setup().get();
        WebView page = find(details.getWindow().getDecorView(), WebView.class).get(0);
        // Feeding progress 100 to the page's chrome client runs the same path a finished load
        // would, after which set_img must be shown.
        page.getWebChromeClient().onProgressChanged(page, 100); // the page has loaded
        assertTrue(details.findViewById(R.id.set_img).isShown());
    }

    /** The horoscope pages' number of the sign of the day: 白羊座 (from 3.21) is 1 ... 双鱼座 (from 2.19) is 12. */
    private static int signOf(DateTime day) {
        // Start dates as month × 100 + day for signs 1 to 10, 白羊座 (321) through 摩羯座 (1222).
        int[] starts = {321, 420, 521, 622, 723, 823, 923, 1024, 1123, 1222};
        // For example, 1 Dec gives 12 × 100 + 1 = 1201.
        int md = day.getMonthOfYear() * 100 + day.getDayOfMonth();
        // Dates before 321 wrap the year: 1 Jan to 19 Jan is still 10 (the sign starting at 1222),
        // 120 to 218 is 11, and 219 to 320 is 12.
        if (md < 120) {
            return 10;
        }
        if (md < 219) {
            return 11;
        }
        if (md < 321) {
            return 12;
        }
        // Otherwise the sign is the number of starts on or before md. 1201 passes nine starts (321
        // … 1123), giving 9, 射手座 as in the test above. 1225 passes all ten, giving 10, and 321
        // passes one, giving 1.
        int sign = 0;
        for (int start : starts) {
            if (md >= start) {
                sign++;
            }
        }
        return sign;
    }
}
