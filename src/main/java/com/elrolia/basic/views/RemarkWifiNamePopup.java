/*
 * Shows a 160dp-wide dropdown of Wi-Fi name labels built from RepeatWayView rows, and reports the
 * label the user picks through SelectItem. The constructor picks the label list in units from the
 * type. initView wires every row to onClick and registers the popup with PopupWindowManagerUtils.
 * Callers first mark the current label with setCurrentItem, which checks the matching row, then
 * show the popup with showAsDropDown, which dims the Activity; dismissal restores full opacity. A
 * click dismisses the popup first and then turns the row's tag into an index into units.
 */
package com.elrolia.basic.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.elrolia.basic.R;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.PopupWindowManagerUtils;
import com.elrolia.basic.utils.Utils;

/**
 * WiFi 名称备注选择弹窗
 */

public class RemarkWifiNamePopup extends PopupWindow implements View.OnClickListener {
    /**
     * Label currently selected, set by setCurrentItem and by onClick. calcRepeatCycle and onClick
     * call equals on it, so setCurrentItem must run before the popup can be clicked.
     */
    private String strConnectState;
    /**
     * The constructor always replaces this array, so this initial value is never read.
     */
    private String[] units = new String[]{"家", "公司", "手动输入", "无"};
    private Context context;
    private RepeatWayView rwHome;
    private RepeatWayView rwCompany;
    private RepeatWayView rwInput;
    private RepeatWayView rwClear;
    private RepeatWayView rwSchool;
    private int mType = 0;// 1：显示学校选项

    private View inflate;
    private SelectItem mSelectItem;

    public void setSelectItem(SelectItem selectItem) {
        this.mSelectItem = selectItem;
    }

    /**
     * Type 1 inserts 学校 at index 2, which moves manual input and none to 3 and 4; any other type
     * uses the four-label list. The context is later cast to Activity, so it must be one.
     */
    public RemarkWifiNamePopup(Context context, int type) {
        // Width is 160dp, converted with the application context; height wraps the content.
        super(Utils.dp2px(Utils.getContext(), 160), LinearLayout.LayoutParams.WRAP_CONTENT);
        this.context = context;
        mType = type;
        if (mType == 1) {
            units = new String[]{"家", "公司", "学校", "手动输入", "无"};
        } else {
            units = new String[]{"家", "公司", "手动输入", "无"};
        }
        initView();
    }

    /**
     * Inflates the layout and looks up the five rows; the other methods all use these fields, so
     * this must run first.
     */
    private void initView() {
        inflate = LayoutInflater.from(context).inflate(R.layout.remark_wifi_name_popup, null);
        setContentView(inflate);
        rwHome = (RepeatWayView) findViewById(R.id.rw_home);
        rwCompany = (RepeatWayView) findViewById(R.id.rw_company);
        rwSchool = (RepeatWayView) findViewById(R.id.rw_school);
        rwInput = (RepeatWayView) findViewById(R.id.rw_input);
        rwClear = (RepeatWayView) findViewById(R.id.rw_clear);
        // Only type 1 makes the school row visible. Other types set the tags that onClick parses:
        // input 2 and clear 3 index units[2] 手动输入 and units[3] 无. The home and company tags are
        // not set here.
        if (mType == 1) {
            rwSchool.setVisibility(View.VISIBLE);
        } else {
            rwInput.setTag("2");
            rwClear.setTag("3");
            rwSchool.setTag("4");
        }
        setOnclickListener(rwHome, rwCompany, rwInput, rwClear, rwSchool);
        // The popup is outside-touchable, has a background drawable and is focusable, so taps
        // outside it can close it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);
        setFocusable(true);
        // Registered with the shared manager; dismiss later clears that manager's whole list.
        PopupWindowManagerUtils.getInstance().addPopupWindow(this);
        //外部监听，手动关闭popwindow触发
        setOnDismissListener(() -> Utils.setBackgroundAlpha((Activity) context, 1f));
    }


    /**
     * Dims the Activity window to half alpha before showing; the dismiss listener set in initView
     * sets it back to 1. On API 19 and above the popup is offset 16dp horizontally with
     * Gravity.RIGHT; below that it uses default placement.
     */
    @Override
    public void showAsDropDown(View anchor) {
        //设置背景颜色变暗
        Utils.setBackgroundAlpha((Activity) context, 0.5f);
        if (Build.VERSION.SDK_INT >= 19) {
            super.showAsDropDown(anchor, Utils.dp2px(context, 16), 0, Gravity.RIGHT);
        } else {
            super.showAsDropDown(anchor);
        }
    }

    /**
     * Empties the whole list held by PopupWindowManagerUtils, not just this popup's entry.
     */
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


    /**
     * Searches the popup's inflated content, not the Activity, and returns Object, so each caller
     * casts.
     */
    public Object findViewById(int id) {
        return inflate.findViewById(id);
    }

    /**
     * Stores the label and refreshes the row checks; item must be non-null because calcRepeatCycle
     * calls equals on it.
     */
    public void setCurrentItem(String item) {
        strConnectState = item;
        calcRepeatCycle();
    }


    //根据当前选项设置选中状态
    private void calcRepeatCycle() {
        //需要清除所有选中的
        resetCycle();
        // Labels are matched by their position in units. For example, 手动输入 checks rwInput through
        // units[2] for type 0 and through units[3] for type 1. A label that matches nothing leaves
        // every row unchecked.
        if (mType == 0) {
            if (strConnectState.equals(units[0])) {
                rwHome.setCheck(true);
            } else if (strConnectState.equals(units[1])) {
                rwCompany.setCheck(true);
            } else if (strConnectState.equals(units[2])) {
                rwInput.setCheck(true);
            } else if (strConnectState.equals(units[3])) {
                rwClear.setCheck(true);
            }
        } else {
            if (strConnectState.equals(units[0])) {
                rwHome.setCheck(true);
            } else if (strConnectState.equals(units[1])) {
                rwCompany.setCheck(true);
            } else if (strConnectState.equals(units[2])) {
                rwSchool.setCheck(true);
            } else if (strConnectState.equals(units[3])) {
                rwInput.setCheck(true);
            } else if (strConnectState.equals(units[4])) {
                rwClear.setCheck(true);
            }
        }
    }

    //把界面变成最初始状态
    public void resetCycle() {
        rwHome.setCheck(false);
        rwCompany.setCheck(false);
        rwInput.setCheck(false);
        rwSchool.setCheck(false);
        rwClear.setCheck(false);
    }


    @Override
    public void onClick(View v) {
        // The view's tag string is parsed into an index into units.
        int tag = ParseUtil.parseInt((String) v.getTag());
        RepeatWayView repeatWayView = (RepeatWayView) v;
        // The popup is dismissed before anything is decided. The callback fires only when the
        // tapped row was not already checked, or when the current label is manual input; otherwise
        // tapping the checked row just closes the popup.
        dismiss();
        if (!repeatWayView.isCheck() || strConnectState.equals("手动输入")) {
            // Tags greater than units.length are ignored.
            if (tag > units.length) return;
            // Example: for type 0, tapping rwClear (tag 3) sets the label to 无 and passes it to
            // mSelectItem if one is set.
            strConnectState = units[tag];
            if (mSelectItem != null) {
                mSelectItem.onItemSelect(strConnectState);
            }
        }

    }

    /**
     * Receives the chosen label text taken from units.
     */
    public interface SelectItem {
        void onItemSelect(String name);
    }
}
