package cn.mc.module.event.ui.important;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import cn.mc.module.event.R;

import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.base.EventRemindRequest;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.views.CommonTitlebar;
import com.elrolia.basic.views.RepeatWayView;

import org.greenrobot.eventbus.EventBus;

/**
 * 特殊周期: the repeat modes the repeat popup does not list itself (repetitiveModeType 3, 5 and 10
 * to 15), labelled as the event form labels them. Picking one posts RxEvent.RepeatEvent, the same
 * event the popup posts, and closes; the current mode is shown checked.
 */
public class RepeatMethodActivity extends BaseActivity {
    /**
     * The special modes in the order shown.
     */
    private static final int[] MODES = {3, 5, 10, 11, 12, 15, 13, 14};

    /**
     * MODES list 10, 11, 12, 15, 13, 14 in that order, so the screen follows repeat_method entries
     * 2 to 7 in order.
     */
    private CommonTitlebar title;
    private LinearLayout llRepeatMethod;
    private EventRemindRequest mEventRemindRequest;

    public static void start(Context context, EventRemindRequest eventRemindRequest) {
        Intent intent = new Intent(context, RepeatMethodActivity.class);
        intent.putExtra("EventRemindRequest", eventRemindRequest);
        JumpUtils.startAt(context, intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repeat_method);
        mEventRemindRequest = (EventRemindRequest) getIntent().getSerializableExtra("EventRemindRequest");
        title = (CommonTitlebar) findViewById(R.id.title);
        llRepeatMethod = (LinearLayout) findViewById(R.id.ll_repeat_method);
        title.setTilte(getString(R.string.event_special_cycle_title));
        title.setAction(new CommonTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View action) {
                if (action.getId() == R.id.ll_left) {
                    finish();
                }
            }
        });
        for (int mode : MODES) {
            RepeatWayView repeatWayView = new RepeatWayView(this);
            repeatWayView.setContent(getModeText(mode));
            // If the current mode is none of these, nothing is shown checked.
            repeatWayView.setCheck(mode == mEventRemindRequest.repetitiveModeType);
            // The tag carries the mode to onNoDoubleClick.
            repeatWayView.setTag(mode);
            repeatWayView.setOnClickListener(this);
            llRepeatMethod.addView(repeatWayView);
        }
    }

    /**
     * The texts of EventImportFragment.getFrequency: 3 and 5 follow the weekday of the start
     * time, 10 to 15 come from the repeat_method array.
     */
    private String getModeText(int mode) {
        // Modes 3 and 5 both word their text from this start time.
        long beginTime = DateUtil.date2TimeStamp(mEventRemindRequest.beginTime, "yyyy-MM-dd HH:mm:ss");
        String[] repeatMethods = getResources().getStringArray(R.array.repeat_method);
        switch (mode) {
            case 3:
                return "每2个星期的" + DateUtil.timeStampToString(beginTime, "EEEE");
            case 5:
                return "每月第" + DateUtil.calendarWeek1[DateUtil.dayOfMonth(beginTime) - 1] + "个"
                        + DateUtil.timeStampToString(beginTime, "EEEE");
            case 10:
                return repeatMethods[2];
            case 11:
                return repeatMethods[3];
            case 12:
                return repeatMethods[4];
            case 13:
                return repeatMethods[6];
            case 14:
                return repeatMethods[7];
            case 15:
            // Any other mode falls back to entry 5, the text of mode 15.
            default:
                return repeatMethods[5];
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Always an Integer here, autoboxed by setTag in onCreate.
        int mode = (Integer) v.getTag();
        // Like the popup's fixed modes, the rule is the mode itself: frequency 0, per 1, no times.
        EventBus.getDefault().post(new RxEvent.RepeatEvent(mode, 0, 1, "", getModeText(mode),
                mEventRemindRequest.isLunarTimes));
        finish();
    }
}
