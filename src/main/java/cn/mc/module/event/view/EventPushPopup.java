/*
 * Shows a two-row popup for choosing whether an event is pushed forward or back from today, and
 * passes the chosen label to a listener. setCurrentItem checks the row that matches a label
 * string. A click either switches the stored label by the row's tag (0 or 1) or, when the row is
 * already checked, keeps the current label. The listener then gets the label and the popup closes.
 */
package cn.mc.module.event.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.mc.module.event.R;

import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.views.RepeatWayCheckRightView;

public class EventPushPopup extends PopupWindow implements View.OnClickListener {

    private View inflate;
    private Context context;
    private RepeatWayCheckRightView rwPushForward;
    private RepeatWayCheckRightView rwPushBack;

    private OnEventPushListener onEventPushListener;

    private String strPushWay;
    /**
     * Index 0 and index 1 are the labels; both setCurrentItem and onClick use these exact strings.
     */
    private String[] units = {"从今天往后推", "从今天往前推"};

    public void setOnClickEventPushListener(OnEventPushListener listener) {
        onEventPushListener = listener;
    }

    public interface OnEventPushListener {
        void onClickEventPush(String pushWay);
    }

    public EventPushPopup(Context context) {
        // The width is fixed at 260 dp converted to pixels.
        super(Utils.dp2px(Utils.getContext(), 260), LinearLayout.LayoutParams.WRAP_CONTENT);
        this.context = context;
        initView();
    }

    private void initView() {
        inflate = LayoutInflater.from(context).inflate(R.layout.event_push_popup, null);
        setContentView(inflate);
        rwPushForward = (RepeatWayCheckRightView) findViewById(R.id.rw_push_forward);
        rwPushBack = (RepeatWayCheckRightView) findViewById(R.id.rw_push_back);
        setOnclickListener(rwPushForward, rwPushBack);
        this.setOutsideTouchable(true);
        // 设置弹出窗体可点击
        this.setTouchable(true);
        this.setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 19) {
            // On API 19 and above the popup is shifted 30 px to the left with left gravity; older
            // devices get a plain drop-down.
            super.showAsDropDown(anchor, -30, 0, Gravity.LEFT);
        } else {
            super.showAsDropDown(anchor);
        }
    }

    public void setOnclickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    /**
     * Searches only this popup's inflated content, and returns Object, so callers cast the result.
     */
    public Object findViewById(int id) {
        return inflate.findViewById(id);
    }


    //选中item
    public void setCurrentItem(String pushWay) {
        // pushWay must not be null, because calcRepeatCycle calls equals on it.
        strPushWay = pushWay;
        calcRepeatCycle();
    }

    private void calcRepeatCycle() {
        resetCycle();
        // Label 0 checks the back row and label 1 checks the forward row; any other string leaves
        // both rows unchecked.
        if (strPushWay.equals(units[0]))
            rwPushBack.setCheck(true);
        else if (strPushWay.equals(units[1]))
            rwPushForward.setCheck(true);
    }

    public void resetCycle() {
        rwPushForward.setCheck(false);
        rwPushBack.setCheck(false);
    }


    @Override
    public void onClick(View v) {
        // The tag is parsed as an int; tags 0 and 1 choose the label at that index, and any other
        // tag leaves the label unchanged.
        int parseInt = ParseUtil.parseInt(((String) v.getTag()));
        // Clicking a row that is already checked keeps the stored label, and the listener still
        // receives it.
        if (!((RepeatWayCheckRightView) v).isCheck()) {
            if (parseInt == 0) {
                strPushWay = units[0];
            } else if (parseInt == 1) {
                strPushWay = units[1];
            }
        }
        if (onEventPushListener != null) {
            // This popup does not change any check state here; the listener gets the label, which
            // is null if setCurrentItem was never called and no label was chosen.
            onEventPushListener.onClickEventPush(strPushWay);
        }
        dismiss();
    }
}
