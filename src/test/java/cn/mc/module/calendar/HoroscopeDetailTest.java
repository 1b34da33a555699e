package cn.mc.module.calendar;

import static cn.mc.module.calendar.CalendarScreens.await;
import static cn.mc.module.calendar.CalendarScreens.find;
import static cn.mc.module.calendar.CalendarScreens.next;
import static cn.mc.module.calendar.CalendarScreens.online;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import java.util.Locale;

import org.joda.time.DateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.mc.module.calendar.ui.HoroscopeDetailsActivity;
import cn.mc.module.calendar.ui.NewCalendarCalculatorActivity;
import cn.mc.module.calendar.ui.fr.FrCalendarMore;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.utils.AppUtils;

/** 星座运势 from the calendar's tools: the horoscope page of today's sign (no one signed in) opens in a WebView. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalApp.class)
public class HoroscopeDetailTest {

    @Test
    public void theToolOpensTheHoroscopePageOfTheSign() throws Exception {
        online();
        NewCalendarCalculatorActivity calendar = Robolectric.buildActivity(NewCalendarCalculatorActivity.class).setup().get();
        ((ViewPager) calendar.findViewById(R.id.cal_fes_content_vp)).setCurrentItem(1);
        RecyclerView tools = null;
        for (Fragment f : calendar.getSupportFragmentManager().getFragments()) {
            if (f instanceof FrCalendarMore) {
                tools = f.getView().findViewById(R.id.calendar_more_tools);
            }
        }
        RecyclerView grid = tools;
        assertTrue(await(() -> grid.getChildCount() == 4));
        grid.getChildAt(1).performClick(); // 星座运势

        HoroscopeDetailsActivity horoscope = next(calendar, HoroscopeDetailsActivity.class);
        assertTrue(await(() -> !find(horoscope.getWindow().getDecorView(), WebView.class).isEmpty()));
        String page = String.format(Locale.CHINESE, ApiConstant.CALENDAR_HOROSCOPE, 1, signOf(DateTime.now()), 1);
        assertEquals(page + "&mcv=" + AppUtils.getAppVersionName(),
                shadowOf(find(horoscope.getWindow().getDecorView(), WebView.class).get(0)).getLastLoadedUrl());
        assertTrue(page, page.startsWith(System.getProperty("api.base")));
    }

    /** The horoscope pages' number of the sign of the day: 白羊座 (from 3.21) is 1 ... 双鱼座 (from 2.19) is 12. */
    private static int signOf(DateTime day) {
        int[] starts = {321, 420, 521, 622, 723, 823, 923, 1024, 1123, 1222};
        int md = day.getMonthOfYear() * 100 + day.getDayOfMonth();
        if (md < 120) {
            return 10;
        }
        if (md < 219) {
            return 11;
        }
        if (md < 321) {
            return 12;
        }
        int sign = 0;
        for (int start : starts) {
            if (md >= start) {
                sign++;
            }
        }
        return sign;
    }
}
