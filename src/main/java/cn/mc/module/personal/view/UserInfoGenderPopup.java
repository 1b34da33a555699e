/*
 * Shows a two-option gender picker as a drop-down popup that is 160dp wide and dims the host
 * activity while it is open. A caller first calls setCurrentItem with the current gender; this
 * unchecks both RepeatWayView items and then checks the one whose label matches. Opening the popup
 * through showAsDropDown lowers the window alpha to 0.5, and the dismiss listener sets it back to
 * 1.0. Tapping either item picks a label from the view's tag, posts it as an RxEvent.GenderResult
 * on the default EventBus, and closes the popup.
 */
package cn.mc.module.personal.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.mc.module.personal.R;

import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.views.RepeatWayView;

import org.greenrobot.eventbus.EventBus;

public class UserInfoGenderPopup  extends PopupWindow implements android.view.View.OnClickListener{
    /**
     * onClick maps tag 0 to the first label and tag 1 to the second, and calcRepeatCycle compares
     * against the same two entries.
     */
    private String[] units = {"男", "女"};
    private View inflate;
    private Context context;
    private RepeatWayView rwMale,rwFemale;
    /**
     * Holds the label last set by setCurrentItem or picked in onClick, and it is the value that
     * onClick posts.
     */
    private String strGender;

    public UserInfoGenderPopup(Context context) {
        super(Utils.dp2px(Utils.getContext(),160), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The context must be an Activity, because both background-alpha calls cast it to one.
        this.context=context;
        initView();
    }

    private void initView() {
        inflate = LayoutInflater.from(context).inflate(R.layout.user_gender_popup, null);
        setContentView(inflate);
        // Both lookups need the content view to be inflated and set first, because findViewById
        // reads from inflate.
        rwMale = (RepeatWayView) findViewById(R.id.rw_male);
        rwFemale = (RepeatWayView) findViewById(R.id.rw_female);
        setOnclickListener(rwMale,rwFemale);
        setOutsideTouchable(true);
        setFocusable(true);
        setOnDismissListener(new OnDismissListener() {
            public void onDismiss() {
                Utils.setBackgroundAlpha((Activity)context, 1.0f);
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        Utils.setBackgroundAlpha((Activity)context, 0.5f);
        // The offset overload that takes a gravity argument exists from API 19. Older versions
        // fall back to the plain drop-down without the 20dp horizontal offset.
        if (Build.VERSION.SDK_INT >= 19) {
            super.showAsDropDown(anchor, Utils.dp2px(Utils.getContext(),20),0,5);
        } else {
            super.showAsDropDown(anchor);
        }
    }

    public void setOnclickListener(View... views) {

        for (View v : views) {
            v.setOnClickListener(this);
        }
    }

    /**
     * Searches only the inflated popup content and returns Object, so callers cast the result to
     * the view type they expect.
     */
    public Object findViewById(int resourceId) {
        return inflate.findViewById(resourceId);
    }

    public void setCurrentItem(String value) {
        strGender=value;
        calcRepeatCycle();
    }

    /**
     * @Description 根据当前性别勾选对应选项
     */
    private void calcRepeatCycle() {
        // Clearing both items first means at most one item stays checked. Any value other than the
        // two labels leaves both unchecked, and the value must be non-null for equals to be
        // called.
        resetCycle();
        if (strGender.equals(units[0])){
            rwMale.setCheck(true);
        }else if(strGender.equals(units[1])){
            rwFemale.setCheck(true);
        }
    }

    /**
     * @Description 取消所有选项的勾选
     */
    public void resetCycle() {
        rwMale.setCheck(false);
        rwFemale.setCheck(false);
    }

    @Override
    public void onClick(View v) {
        // The tag must be a String holding the item's index. The views are cast to RepeatWayView
        // because only those two were given this listener.
        int index = ParseUtil.parseInt((String) v.getTag());
        //获取repeatwayview的值
        boolean check = ((RepeatWayView) v).isCheck();
        // Only an unchecked item changes the selection. For example, if the current value is 男 and
        // the user taps the item tagged 1, strGender becomes 女 and that is posted. Tapping the
        // item that is already checked keeps the previous value and posts it again.
        if (!check) {
            if (index == 0) {
                strGender=units[0];
            }else if(index==1){
                strGender=units[1];
            }
        }
        EventBus.getDefault().post(new RxEvent.GenderResult(strGender));
        dismiss();
    }
}
