/*
 * A popup offering two choices, forward and later, each a RepeatWayCheckRightView tagged with its
 * type constant. The constructor inflates and wires the views, so setCurrentItem can be called any
 * time after construction to mark one choice as checked. A click on the unchecked choice reports
 * that choice's type to the registered listener. Any click closes the popup.
 */
package cn.mc.module.calendar.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.IntDef;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.mc.module.calendar.R;

import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.views.RepeatWayCheckRightView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings({"FieldCanBeLocal", "WeakerAccess"})
public class CalendarPushPopup extends PopupWindow implements View.OnClickListener {

    public static final int TYPE_CALCULATOR_LATER = 0;
    public static final int TYPE_CALCULATOR_FORWARD = 1;

    // Display labels keyed by the same two type constants that initView stores as view tags.
    public static final SparseArray<String> POP_ITEM_TYPE = new SparseArray<>();
    static {
        POP_ITEM_TYPE.put(TYPE_CALCULATOR_LATER, "往后推");
        POP_ITEM_TYPE.put(TYPE_CALCULATOR_FORWARD, "往前推");
    }

    private RepeatWayCheckRightView rwPushForward, rwPushAfter;

    private Context context;

    private OnEventPushListener onEventPushListener;

    @IntDef({
            TYPE_CALCULATOR_LATER,
            TYPE_CALCULATOR_FORWARD
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface ClickType {}

    public interface OnEventPushListener {
        void onClickEventPush(@ClickType int type);
    }

    public void setOnClickEventPushListener(OnEventPushListener onEventPushListener) {
        this.onEventPushListener = onEventPushListener;
    }

    // Width is fixed at 260 dp, converted with Utils.dp2px using Utils.getContext() rather than
    // the passed context, and height wraps the content.
    public CalendarPushPopup(Context context, @ColorInt int textColor) {
        super(Utils.dp2px(Utils.getContext(), 260),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        this.context = context;
        initView(textColor);
    }

    private void initView(@ColorInt int textColor) {
        View view = LayoutInflater.from(context).inflate(R.layout.calendar_push_popup, null);
        setContentView(view);

        rwPushForward = view.findViewById(R.id.rw_push_forward);
        // onClick reads this tag back as the type it reports, so each view's tag must stay one of
        // the ClickType values.
        rwPushForward.setTag(TYPE_CALCULATOR_FORWARD);
        rwPushAfter = view.findViewById(R.id.rw_push_after);
        rwPushAfter.setTag(TYPE_CALCULATOR_LATER);

        rwPushForward.setOnClickListener(this);
        rwPushAfter.setOnClickListener(this);

        rwPushForward.setTextColor(textColor);
        rwPushAfter.setTextColor(textColor);

        setOutsideTouchable(true);
        // A non-null background lets a PopupWindow react to outside touches on older platform
        // versions. Being focusable lets it take key events such as back.
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);
        setFocusable(true);
    }

    /**
     * @param anchor 位于anchor下方
     */
    @Override
    public void showAsDropDown(View anchor) {
        // The showAsDropDown overload with a gravity argument exists from API 19. On those
        // versions the popup is shifted 30 px left of the anchor's left edge, and earlier versions
        // use the default placement.
        if (Build.VERSION.SDK_INT >= 19) {
            super.showAsDropDown(anchor, -30, 0, Gravity.LEFT);
        } else {
            super.showAsDropDown(anchor);
        }
    }

    // 0 (TYPE_CALCULATOR_LATER) checks rwPushAfter and 1 checks rwPushForward. Any other value
    // leaves both check states unchanged.
    public void setCurrentItem(int item) {
        if (item == 0) {
            rwPushAfter.setCheck(true);
            rwPushForward.setCheck(false);
        } else if (item == 1) {
            rwPushForward.setCheck(true);
            rwPushAfter.setCheck(false);
        }
    }

    @Override
    public void onClick(View v) {
        int type = (int) v.getTag();
        RepeatWayCheckRightView repeatWayCheckRightView = (RepeatWayCheckRightView) v;
        // Tapping the choice that is already checked reports nothing and only dismisses. The popup
        // never changes check state itself, so the caller must call setCurrentItem again to
        // reflect a new choice.
        if (!repeatWayCheckRightView.isCheck()) {
            if (onEventPushListener != null) {
                onEventPushListener.onClickEventPush(type);
            }
        }
        dismiss();
    }
}
