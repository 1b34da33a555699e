/*
 * Shows a 160dp-wide drop-down with four date-range choices, each a RepeatWayView whose tag holds
 * its index into units. setCurrentItem marks the matching choice. A click dismisses the popup and,
 * unless the tapped choice was already checked, stores the new range and passes it to the
 * SelectItem listener. Showing dims the host Activity to half alpha and the dismiss listener
 * restores full alpha, so the context must be an Activity.
 */
package cn.mc.mcxt.account.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.mc.mcxt.account.R;

import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.PopupWindowManagerUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.views.RemarkWifiNamePopup;
import com.elrolia.basic.views.RepeatWayView;

/**
 * 账单时间选择窗
 */

public class AccountBillDatePopupWin extends PopupWindow implements View.OnClickListener {
    private View inflate;
    private Context context;
    /**
     * Range text currently marked. onClick calls equals on it, so setCurrentItem must run before
     * any click.
     */
    private String strConnectState;  //当前选中的值


    private RepeatWayView rwCurrentMonth;
    private RepeatWayView rwLastMonth;
    private RepeatWayView rwCurrenrYear;
    private RepeatWayView rwAllYear;


    private String[] units = {"本月", "上个月", "今年", "所有时间"};


    private RemarkWifiNamePopup.SelectItem mSelectItem;


    /**
     * popupWindow初始化
     */
    public AccountBillDatePopupWin(Context context) {
        super(Utils.dp2px(Utils.getContext(), 160), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        initView();
    }

    public void setSelectItem(RemarkWifiNamePopup.SelectItem mSelectItem) {
        this.mSelectItem = mSelectItem;
    }


    private void initView() {
        inflate = LayoutInflater.from(context).inflate(R.layout.bill_date_popup_layout, null);
        setContentView(inflate);
        rwCurrentMonth = (RepeatWayView) findViewById(R.id.rw_current_month);
        rwLastMonth = (RepeatWayView) findViewById(R.id.rw_last_month);
        rwCurrenrYear = (RepeatWayView) findViewById(R.id.rw_currenr_year);
        rwAllYear = (RepeatWayView) findViewById(R.id.rw_all_time);

        setOnclickListener(rwCurrentMonth, rwLastMonth, rwCurrenrYear, rwAllYear);
        // 设置允许在外点击消失
        setOutsideTouchable(true);
        // 设置背景
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);
        setFocusable(true);
        // Registers this popup with the shared manager. dismiss below clears that manager's whole
        // list, not only this entry.
        PopupWindowManagerUtils.getInstance().addPopupWindow(this);
        // 改变背景颜色
        setOnDismissListener(() -> Utils.setBackgroundAlpha((Activity) context, 1.0f));
    }

    /**
     * 弹窗
     *
     * @param parent
     */
    @Override
    public void showAsDropDown(View parent) {
        Utils.setBackgroundAlpha((Activity) context, 0.5f);
        // From API 19 the gravity overload right-aligns the popup 10dp below the anchor. Older
        // versions use the default drop-down position.
        if (Build.VERSION.SDK_INT >= 19) {
            super.showAsDropDown(parent, 0, Utils.dp2px(Utils.getContext(), 10),
                    Gravity.RIGHT);
        } else {
            super.showAsDropDown(parent);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().clear();
    }

    public void setOnclickListener(View... view) {
        for (View view1 : view) {
            view1.setOnClickListener(this);
        }
    }

    /**
     * Looks up children inside the inflated content view rather than a window, so callers cast the
     * Object result.
     */
    public Object findViewById(int id) {
        return inflate.findViewById(id);
    }

    //设置当前选中项
    public void setCurrentItem(String strConnectState) {
        this.strConnectState = strConnectState;
        calcRepeatCycle();
    }

    /**
     * 根据当前选中的值设置选中状态
     */
    private void calcRepeatCycle() {
        // All four choices are unchecked first, so at most one ends up checked. A string that
        // matches none of units leaves every choice unchecked.
        resetCycle();

        if (strConnectState.equals(units[0])) {     //本月
            rwCurrentMonth.setCheck(true);
        } else if (strConnectState.equals(units[1])) {    //上个月
            rwLastMonth.setCheck(true);
        } else if (strConnectState.equals(units[2])) {    //今年
            rwCurrenrYear.setCheck(true);
        } else if (strConnectState.equals(units[3])) {    //所有时间
            rwAllYear.setCheck(true);
        }
    }

    /**
     * 重置选中状态
     */
    public void resetCycle() {
        rwCurrentMonth.setCheck(false);
        rwLastMonth.setCheck(false);
        rwCurrenrYear.setCheck(false);
        rwAllYear.setCheck(false);
    }

    /**
     * 按钮点击事件
     */

    @Override
    public void onClick(View v) {
        // The tag must be a numeric string. For example, tag "2" on an unchecked view sets
        // strConnectState to 今年 and reports it, while an index of 4 or more changes nothing.
        int connectPos = ParseUtil.parseInt((String) v.getTag());
        RepeatWayView rwv = (RepeatWayView) v;

        // The popup is dismissed before the checks, so re-tapping the checked choice only closes
        // it. The listener is skipped in that case unless the current value is 手动输入.
        dismiss();
        if (rwv.isCheck() && !strConnectState.equals("手动输入")) {
            return;
        }

        if (connectPos < units.length) {
            strConnectState = units[connectPos];
            if (mSelectItem != null)
                mSelectItem.onItemSelect(strConnectState);
        }
    }

    public interface SelectItem {
        void onItemSelect(String connectState);
    }
}
