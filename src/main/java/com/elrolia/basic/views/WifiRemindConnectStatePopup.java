/*
 * A popup with two RepeatWayView options for when a Wi-Fi reminder fires. setCurrentItem checks
 * the option whose label matches the stored state. A tap maps the view's tag to a label and passes
 * it to the optional SelectItem callback, then dismisses. The Activity is dimmed while the popup
 * is shown and restored on dismiss. The popup registers with PopupWindowManagerUtils, and dismiss
 * empties that manager's list.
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
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.PopupWindowManagerUtils;
import com.elrolia.basic.utils.Utils;

public class WifiRemindConnectStatePopup extends PopupWindow implements View.OnClickListener {

    private View inflate;
    private RepeatWayView rwMonday;
    private Context context;
    private String strConnectState;
    /**
     * Indexed by the parsed tag; calcRepeatCycle checks units[0] on rwSunday and units[1] on
     * rwMonday.
     */
    private String[] units = {"连接时提醒","断开时提醒"};
    private RepeatWayView rwSunday;
    /**
     * Optional; if it is null, a tap only dismisses the popup.
     */
    public SelectItem mSelectItem;

    public WifiRemindConnectStatePopup(Context context) {
        super(Utils.dp2px(Utils.getContext(), 160), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        initView();
    }

    public void setSelectItem(SelectItem selectItem) {
        mSelectItem = selectItem;
    }

    private void initView() {
        inflate = LayoutInflater.from(context).inflate(R.layout.wifi_connect_state_popup, null);
        setContentView(inflate);
        rwSunday = (RepeatWayView) findViewById(R.id.rw_sunday);
        rwMonday = (RepeatWayView) findViewById(R.id.rw_monday);
        setOnclickListener(rwSunday, rwMonday);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);
        setFocusable(true);
        // Added to the shared manager, whose entire list dismiss later clears.
        PopupWindowManagerUtils.getInstance().addPopupWindow(this);
        setOnDismissListener(() -> {
            Utils.setBackgroundAlpha((Activity)context, 1f);
        });

    }

    @Override
    public void showAsDropDown(View anchor) {
        Utils.setBackgroundAlpha((Activity)context, 0.5f);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later it is right-aligned and shifted 16dp right of the anchor's edge.
            super.showAsDropDown(anchor, Utils.dp2px(context, 16),  0, Gravity.RIGHT);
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

    /**
     * Stores the label, then unchecks both options and checks the matching one; an unknown label
     * leaves both unchecked.
     */
    public void setCurrentItem(String repeatWay) {
        strConnectState = repeatWay;
        calcRepeatCycle();
    }

    private void calcRepeatCycle() {
        resetCycle();
        if (strConnectState.equals(units[0])) {
            rwSunday.setCheck(true);
        } else if (strConnectState.equals(units[1])) {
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
        // A tap on an unchecked option with tag "0" or "1" sets the state and notifies the
        // callback. A tap on the checked option, or a tag outside 0..1, changes nothing.
        if (!((RepeatWayView) v).isCheck()) {
            if (key >= 0 && key < units.length) {
                strConnectState = units[key];
                if (mSelectItem!=null) {
                    mSelectItem.onItemSelect(strConnectState);
                }
            }
        }
        // Runs on every tap, so the popup always closes after a choice.
        dismiss();

    }

    public interface SelectItem {
        void onItemSelect(String state);
    }
}
