/*
 * Shows a 250dp-wide drop-down with four repeat-way check views for day, week, month and year, and
 * reports the picked cycle over the default EventBus. Callers preselect a row with setCurrentItem
 * or setCurrentSelected, which store type and let calcRepeatCycle clear all four checks and then
 * set one. Showing dims the host window to half alpha and the dismiss listener restores full
 * alpha, so the context passed in must be an Activity. A tap on a row posts a RepeatCycleEvent
 * with the stored type and content, then closes the popup.
 */
package cn.mc.module.event.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.mc.module.event.R;

import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.views.RepeatWayCheckRightView;

import org.greenrobot.eventbus.EventBus;

// 首页-事项重复周期Popup
public class EventRepeatCyclePopup extends PopupWindow implements View.OnClickListener{
    private Context context;
    /**
     * Selected row index; read by calcRepeatCycle to set the check and sent in the event by
     * onClick.
     */
    private int type;
    private int per;
    /**
     * Label sent with the event; comes from setCurrentSelected or from the tapped view's
     * getContent.
     */
    private String content;
    private RepeatWayCheckRightView rwDay;
    private RepeatWayCheckRightView rwWeek;
    private RepeatWayCheckRightView rwMonth;
    private RepeatWayCheckRightView rwYear;

    private View inflate;

    public EventRepeatCyclePopup(Context context) {
        super(Utils.dp2px(Utils.getContext(), 250), LinearLayout.LayoutParams.WRAP_CONTENT);
        this.context = context;
        initView();
    }

    private void initView() {
        // Must run before the findViewById calls below, which search inside inflate.
        inflate = LayoutInflater.from(context).inflate(R.layout.event_repeat_cycle_popup, null);
        setContentView(inflate);

        rwDay = (RepeatWayCheckRightView) findViewById(R.id.rw_day);
        rwWeek = (RepeatWayCheckRightView) findViewById(R.id.rw_week);
        rwMonth = (RepeatWayCheckRightView) findViewById(R.id.rw_month);
        rwYear = (RepeatWayCheckRightView) findViewById(R.id.rw_year);
        setOnclickListener(rwDay,rwWeek,rwMonth,rwYear);
        setOutsideTouchable(true);
        setFocusable(true);
        //关闭popup时恢复屏幕透明度
        setOnDismissListener(() -> Utils.setBackgroundAlpha((Activity) context, 1f));
    }

    //显示popup
    @Override
    public void showAsDropDown(View anchor) {
        Utils.setBackgroundAlpha((Activity)context, 0.5f);//设置屏幕透明度
        // The overload taking a gravity argument exists only from API 19; it gets an x offset of
        // 1000, a y offset of 10dp and gravity flags 5, while older devices use the plain anchor
        // placement.
        if (Build.VERSION.SDK_INT >= 19) {
            super.showAsDropDown(anchor,1000,Utils.dp2px((Utils.getContext()), 10),5);
        }else{
            super.showAsDropDown(anchor);
        }
    }

    //给按钮设置监听
    public void setOnclickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    /**
     * Searches only the popup's inflated content and returns Object, so each caller casts the
     * result.
     */
    public Object findViewById(int RsId) {
        return inflate.findViewById(RsId);
    }

    /**
     * 设置当前checkbox
     *
     * @param current
     */
    //0 1 2 3 按天按周按月按年
    public void setCurrentItem(int current) {
        this.type = current;
        calcRepeatCycle();
    }

    public void setCurrentSelected(Context context, String cycle) {
        this.content =cycle;
        // The position of cycle in the single_cfzq string array becomes the row index.
        String[] singleCFZQs = context.getResources().getStringArray(com.elrolia.basic.R.array.single_cfzq);
        if (singleCFZQs == null || singleCFZQs.length == 0) {
            return;
        }
        int index = 0;
        int length = singleCFZQs.length;
        // index counts the entries passed before a match, so with no match it ends equal to the
        // array length; calcRepeatCycle checks a view only for 0 through 3, so an out-of-range
        // value leaves all four unchecked. Example: a match at the third entry gives 2 and checks
        // the month view.
        for (int i = 0; i < length; i++) {
            if (singleCFZQs[i].equals(cycle)) {
                break;
            }
            index++;
        }
        setCurrentItem(index);
    }

    /**
     * 计算并设置显示选中的重复方式
     *
     */
    private void calcRepeatCycle() {
        // Clearing all four first keeps at most one view checked.
        resetCycle();
        if (this.type ==0) {
            rwDay.setCheck(true);
        } else if(this.type==1){
            rwWeek.setCheck(true);
        }
        else if(this.type==2){
            rwMonth.setCheck(true);
        }
        else if(this.type==3){
            rwYear.setCheck(true);
        }
    }

    /**
     * 重置重复周期
     *
     */
    public void resetCycle() {
        rwDay.setCheck(false);
        rwWeek.setCheck(false);
        rwMonth.setCheck(false);
        rwYear.setCheck(false);
    }

    //选择切换item
    @Override
    public void onClick(View v) {
        // The row number comes from the view's tag string, so each of the four views needs a
        // numeric tag of 0 to 3.
        int index = ParseUtil.parseInt((String) v.getTag());
        RepeatWayCheckRightView rwview=(RepeatWayCheckRightView) v;

        // Tapping the row that is already checked leaves type and content as they were, so the
        // event re-sends the current values.
        if(!rwview.isCheck()) {
            per = 1;//1代表几天数的几
            if (index == 0) {
                type =0;
                content = rwview.getContent();
            } else if (index == 1) {
                type =1;
                content = rwview.getContent();
            } else if (index == 2) {
                type =2;
                content = rwview.getContent();
            } else if (index == 3) {
                type = 3;
                content = rwview.getContent();
            }
        }
        //发送重复周期
        EventBus.getDefault().post(new RxEvent.RepeatCycleEvent(type,content));

        dismiss();
    }
}
