/*
 * A popup offering two week-start choices, shown as RepeatWayView options. setCurrentItem marks
 * the option whose label matches the given string. A tap posts the chosen label and a
 * HomeByIdEvent over EventBus, then dismisses. While it is shown the host Activity is dimmed, and
 * the dismiss listener restores it. The popup registers with PopupWindowManagerUtils on creation,
 * and dismiss empties that manager's list.
 */
package com.elrolia.basic.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.elrolia.basic.R;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.PopupWindowManagerUtils;
import com.elrolia.basic.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class WeekStartDayPopup extends PopupWindow implements View.OnClickListener {

    private View inflate;
    private RepeatWayView rwMonday;
    private Context context;
    private String strWeekDay;
    /**
     * Labels indexed by the parsed view tag in onClick; calcRepeatCycle checks units[0] on
     * rwSunday and units[1] on rwMonday.
     */
    private String[] units = {"星期日","星期一"};
    private RepeatWayView rwSunday;

    public WeekStartDayPopup(Context context) {
        // The width is a fixed 160dp, computed from Utils.getContext() rather than the passed
        // context, and the height wraps the content.
        super(Utils.dp2px(Utils.getContext(), 160), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        initView();
    }

    private void initView() {
        inflate = LayoutInflater.from(context).inflate(R.layout.week_start_day_popup, null);
        setContentView(inflate);
        rwSunday = (RepeatWayView) findViewById(R.id.rw_sunday);
        rwMonday = (RepeatWayView) findViewById(R.id.rw_monday);
        setOnclickListener(rwSunday, rwMonday);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);
        setFocusable(true);
        // Adds this popup to the shared manager; dismiss later clears the manager's whole list,
        // not just this entry.
        PopupWindowManagerUtils.getInstance().addPopupWindow(this);
        setOnDismissListener(() -> {
            Utils.setBackgroundAlpha((Activity)context, 1f);
        });

    }

    @Override
    public void showAsDropDown(View anchor) {
        // Casts the context to Activity, so the popup must be built with an Activity; the dismiss
        // listener sets the alpha back to 1.
        Utils.setBackgroundAlpha((Activity)context, 0.5f);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later the popup is aligned to the anchor's right edge and shifted 16dp
            // left; earlier versions use the default placement.
            super.showAsDropDown(anchor, -Utils.dp2px(context, 16),  0, Gravity.RIGHT);
            } else {
                super.showAsDropDown(anchor);
            }
        }

    @Override
    public void dismiss() {
        super.dismiss();
        PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().clear();
    }

    public void setOnclickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    public Object findViewById(int resId) {
        return inflate.findViewById(resId);
    }

    public void setCurrentItem(String repeatWay) {
        strWeekDay = repeatWay;
        calcRepeatCycle();
    }

    /**
     * Unchecks both options first, so at most one stays checked; a label matching neither leaves
     * both unchecked.
     */
    private void calcRepeatCycle() {
        resetCycle();
        if (strWeekDay.equals(units[0])) {
            rwSunday.setCheck(true);
        } else if (strWeekDay.equals(units[1])) {
            rwMonday.setCheck(true);
        }
    }

    public void resetCycle() {
        rwSunday.setCheck(false);
        rwMonday.setCheck(false);
    }

    @Override
    public void onClick(View v) {
        int key = ParseUtil.parseInt((String)v.getTag());
        // The label changes only when the tapped option was unchecked. Tag "1" on an unchecked
        // option gives units[1]. A tap on the checked option keeps the previous label.
        if (!((RepeatWayView) v).isCheck()) {
            if (key==0) {
                strWeekDay = units[0];
            } else if (key==1) {
                strWeekDay = units[1];
            }
        }

        // Both events are posted on every tap, even when the label did not change.
        EventBus.getDefault().post(new RxEvent.SelectWeekStartDay(strWeekDay));
        EventBus.getDefault().post(new RxEvent.HomeByIdEvent("9"));
        dismiss();

    }

}
