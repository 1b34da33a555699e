package cn.mc.module.calendar.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.iml.ICalendarTopView;
import cn.mc.module.calendar.ui.fr.FrCalendar;

import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.utils.ParseUtil;

/**
 * 日历首页：放 FrCalendar，"times"（long 或 String 的毫秒数）为打开的日期，缺省为现在。
 * The calendar graph has no injector for this screen, so it is a plain BaseActivity; FrCalendar is
 * injected through CalApp's fragment injector (its binding in CalBuildersModule). The header's
 * left button is tagged "0", so in FrCalendar it closes the screen.
 */
public class CalendarActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_index_activity);
        // After a recreate the fragment manager restores FrCalendar, so a new one is added only on
        // first creation.
        FrCalendar frCalendar = (FrCalendar) getSupportFragmentManager().findFragmentById(R.id.calendar_content);
        if (frCalendar == null) {
            // "times" may arrive as a Long or a String. Anything else, or missing extras, opens at
            // the current time.
            Object times = getIntent().getExtras() == null ? null : getIntent().getExtras().get("times");
            Bundle bundle = new Bundle();
            bundle.putLong("times", times instanceof Long ? (Long) times
                    : times instanceof String ? ParseUtil.parseLong((String) times) : System.currentTimeMillis());
            frCalendar = new FrCalendar();
            frCalendar.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.calendar_content, frCalendar).commit();
        }
        // Runs for both new and restored fragments, so each one is given this activity's header.
        frCalendar.setICalendarTopView(new ICalendarTopView() {
            @Override
            public TextView getTitleView() {
                // Looked up on each call, so it always reads this activity's current layout.
                return findViewById(R.id.top_title);
            }

            @Override
            public TextView getSubTitleView() {
                return findViewById(R.id.top_title_sub);
            }

            @Override
            public ImageView getLeftImageView() {
                return findViewById(R.id.top_back_today);
            }
        });
    }
}
