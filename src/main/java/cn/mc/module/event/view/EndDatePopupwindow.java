/*
 * Shows a drop-down list of ways a repeat can end and reports the user's pick. Calling
 * setCurrentItem first stores the current choice, begin time, end time and date listener, and
 * checks the matching row. A click then does one of three things: it opens a date selector for a
 * chosen end date, opens an N-cycle picker, or posts the row's tag as an EventBus end-status
 * event. The host window is dimmed while the popup is shown and brightened again on any dismiss.
 */
package cn.mc.module.event.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.mc.module.event.R;

import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.calendardialog.dialog.DateSelectorDialog;
import com.elrolia.basic.calendardialog.utils.DialogDateBindInterface;
import com.elrolia.basic.dialog.RepeatWaySelectDialog;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.views.RepeatWayView;

import org.greenrobot.eventbus.EventBus;

public class EndDatePopupwindow extends PopupWindow implements View.OnClickListener {

    /**
     * Rows in the order setCurrentItem searches them; the search stops at the first row whose tag
     * matches, so this order decides which row wins.
     */
    private RepeatWayView[] repeatWayViews;
    private View inflate;
    private Context context;
    /**
     * Only set once the date row has been clicked; it is kept so closeDialog can still close the
     * selector after this popup has gone.
     */
    private DateSelectorDialog beginTimeDiaLoig;
    //结束重复时间
    private OnLunarDateSetListener onLunarDateSetListener;
    private int mType;
    private String mBeginTime;
    private String mEndDateTimes;
    //重复方式（如五个周期：5,十个周期：10）
    private int per;
    private boolean isLunarEndTime;
    private RepeatWayView rwEnd5Cycle;
    private RepeatWayView rwEnd10Cycle;
    private RepeatWayView rwEnd15Cycle;
    private RepeatWayView rwEnd30Cycle;
    private RepeatWayView rwEndNCycle;
    private RepeatWayView rwForever;
    private RepeatWayView rwDate;

    /**
     * The context must be an Activity, because the dim and undim calls cast it; the width is fixed
     * at 250 dp converted to pixels, and the height wraps the content.
     */
    public EndDatePopupwindow(Context context) {
        super(Utils.dp2px(Utils.getContext(), 250), LinearLayout.LayoutParams.WRAP_CONTENT);
        this.context = context;
        initView();
    }

    private void initView() {
        inflate = LayoutInflater.from(context).inflate(R.layout.end_date_popup, null);
        setContentView(inflate);
        rwEnd5Cycle = (RepeatWayView) findViewById(R.id.rw_end_5_cycle);
        rwEnd10Cycle = (RepeatWayView) findViewById(R.id.rw_end_10_cycle);
        rwEnd15Cycle = (RepeatWayView) findViewById(R.id.rw_end_15_cycle);
        rwEnd30Cycle = (RepeatWayView) findViewById(R.id.rw_end_30_cycle);
        rwEndNCycle = (RepeatWayView) findViewById(R.id.rw_end_n_cycle);
        rwForever = (RepeatWayView) findViewById(R.id.rw_forever);
        rwDate = (RepeatWayView) findViewById(R.id.rw_date);
        // The same seven rows that resetCycle clears, so every row that can be checked here is
        // also unchecked there first.
        repeatWayViews = new RepeatWayView[]{rwEnd5Cycle, rwEnd10Cycle, rwEnd15Cycle, rwEnd30Cycle, rwEndNCycle, rwDate, rwForever};
        setOnclickListener(rwEnd5Cycle, rwEnd10Cycle, rwEnd15Cycle, rwEnd30Cycle, rwEndNCycle, rwDate, rwForever);
        this.setOutsideTouchable(true);
        // With focus and outside touches enabled, a tap outside closes the popup, and that also
        // runs the dismiss listener below.
        this.setFocusable(true);
        // Undoes the 0.5 dim applied in showAsDropDown; it runs on every dismiss, whether from an
        // outside tap or the dismiss at the end of onClick.
        this.setOnDismissListener(() -> Utils.setBackgroundAlpha((Activity) context, 1f));
    }

    @Override
    public void showAsDropDown(View anchor) {
        Utils.setBackgroundAlpha((Activity) context, 0.5f);
        // The overload that takes a gravity exists from API 19; older devices get a plain
        // drop-down with no 20 dp and 10 dp offsets.
        if (Build.VERSION.SDK_INT >= 19) {
            super.showAsDropDown(anchor, Utils.dp2px(Utils.getContext(), 20), Utils.dp2px(Utils.getContext(), 10), Gravity.RIGHT);
        } else {
            super.showAsDropDown(anchor);
        }
    }


    public void setOnclickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    //选中item
    public void setCurrentItem(int type, int per, String beginTime, String endTime, boolean isLunarEndTime, OnLunarDateSetListener onLunarDateSetListener) {
        // Stores every argument before any row is touched, because onClick reads these fields
        // later to build the date dialog and the N-cycle picker.
        this.per = per;
        mType = type;
        mBeginTime = beginTime;
        mEndDateTimes = endTime;
        this.isLunarEndTime = isLunarEndTime;
        this.onLunarDateSetListener = onLunarDateSetListener;
        // Clears all checks and restores the default labels, so a row checked on an earlier call
        // does not stay checked.
        resetCycle();
        for (RepeatWayView repeatWayView : repeatWayViews) {
            // Each row's tag is a numeric string; a row is checked when its parsed tag equals the
            // type.
            int parseInt = ParseUtil.parseInt(((String) repeatWayView.getTag()));
            if (parseInt == mType) {
                repeatWayView.setCheck(true);
                break;
            } else if (mType == 0) {
                if (TextUtils.isEmpty(mEndDateTimes)) {
                    rwForever.setContent(context.getResources().getString(R.string.no_end));
                    rwForever.setCheck(true);
                } else {
                    rwDate.setContent("指定结束日期");
                    rwDate.setCheck(true);
                }
            }
        }

    }

    private void resetCycle() {
        rwEnd5Cycle.setCheck(false);
        rwEnd10Cycle.setCheck(false);
        rwEnd15Cycle.setCheck(false);
        rwEnd30Cycle.setCheck(false);
        rwEndNCycle.setCheck(false);
        rwForever.setCheck(false);
        rwDate.setCheck(false);
        rwForever.setCheck(false);
        rwEnd5Cycle.setContent("5个周期后");
        rwEnd10Cycle.setContent("10个周期后");
        rwEnd15Cycle.setContent("15个周期后");
        rwEnd30Cycle.setContent("30个周期后");
        rwEndNCycle.setContent("N个周期后");
        rwDate.setContent(context.getResources().getString(R.string.select_end_date));
        rwForever.setContent(context.getResources().getString(R.string.no_end));
    }

    public Object findViewById(int id) {
        return inflate.findViewById(id);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rw_date) {
            long endTimes;
            // Both times use the pattern yyyy-MM-dd HH:mm:ss.
            long beginTime = DateUtil.date2TimeStamp((mBeginTime), "yyyy-MM-dd HH:mm:ss");
            // Moves a begin time that is already past up to now, so the selector's lower bound is
            // never earlier than the present.
            beginTime = beginTime < System.currentTimeMillis() ? System.currentTimeMillis() : beginTime;
            // With no stored end time, the initial end is begin plus 604800000 ms, which is seven
            // days; for example, a past begin time gives now plus seven days.
            endTimes = StringUtils.isEmpty(mEndDateTimes) ? beginTime + 604800000L : DateUtil.date2TimeStamp(mEndDateTimes, "yyyy-MM-dd HH:mm:ss");
            beginTimeDiaLoig = (DateSelectorDialog) DialogDateBindInterface.getEndDateTimeDialog(context, DialogDateBindInterface.DIALOG_YMD, endTimes, beginTime, onLunarDateSetListener);
            beginTimeDiaLoig.setLunar(isLunarEndTime);
            // With auto-cancel off, the selector stays open until closeDialog or the listener
            // closes it.
            beginTimeDiaLoig.setAutoCancel(false);
            if (null != beginTimeDiaLoig)
                beginTimeDiaLoig.show();
        } else if (id == R.id.rw_end_n_cycle) {
            //点击重复次数，弹出N个周期选择界面
            RepeatWaySelectDialog repeatWaySelectDialog = new RepeatWaySelectDialog(context, 100, 2);
            repeatWaySelectDialog.show();
            // The stored cycle count is passed after show(), so the picker opens with the current
            // value.
            repeatWaySelectDialog.setData(per);
        } else {
            // For every other row, the row's tag is parsed to an int and posted on the default
            // EventBus, where subscribers receive the chosen option.
            EventBus.getDefault().post(new RxEvent.EndDateStatus(ParseUtil.parseInt(((String) v.getTag()))));
        }
        // Runs after all three branches, so the popup closes and the window brightens even while
        // the date selector or N-cycle picker stays open.
        this.dismiss();
    }

    //关闭dialog
    public void closeDialog() {
        // The null check covers the case where the date row was never clicked.
        if (null != beginTimeDiaLoig)
            beginTimeDiaLoig.dismiss();
    }
}
