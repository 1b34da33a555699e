/*
 * Shows a 250dp-wide popup with two action rows, reset and select time, that share one click
 * listener set by the caller. The popup registers itself with PopupWindowManagerUtils when built
 * and clears that shared list on dismiss. Showing it dims the activity to half alpha, which
 * dismissal restores. It is placed above or below the anchor depending on how much room is left
 * near the screen bottom.
 */
package com.elrolia.basic.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.utils.PopupWindowManagerUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.Utils;

public class SuperBellTimePopup extends PopupWindow {

    private View inflate;
    private TextView tvResetSuperBell;
    private TextView tvSelectTime;

    /**
     * Cast to Activity for the alpha changes, so it must be an Activity.
     */
    private Context context;


    public SuperBellTimePopup(Context context) {
        super(Utils.dp2px(Utils.getContext(), 250), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;


        initView();
    }


    private void initView() {
        inflate = LayoutInflater.from(context).inflate(R.layout.super_bell_time_popup, null);
        setContentView(inflate);

        tvResetSuperBell = inflate.findViewById(R.id.tv_reset_super_bell);
        tvSelectTime = inflate.findViewById(R.id.tv_select_time);
        setOutsideTouchable(true);
        //必须要给个背景，否则在点击外边时无法隐藏pw
        setBackgroundDrawable(new BitmapDrawable());
        //可触摸
        setTouchable(true);
        //获取焦点
        setFocusable(true);
        PopupWindowManagerUtils.getInstance().addPopupWindow(this);
        //消失后的背景色变换
        setOnDismissListener(() -> Utils.setBackgroundAlpha((Activity)context,1f));
    }

    @Override
    public void showAsDropDown(View view) {
        Utils.setBackgroundAlpha((Activity)context,0.5f);
        // Measuring with unspecified specs gives the popup's natural size before it is shown,
        // which is needed to place it above the anchor.
        inflate.measure(0, 0);
        int measuredHeight = inflate.getMeasuredHeight();     //获取测量后的高度
        int measuredHeight1 = view.getMeasuredHeight();     //获取测量后的高度
        int measuredWidth = inflate.getMeasuredWidth();     //获取测量后的宽度
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // Example: on a 2000px screen, an anchor whose bottom is past 1700px gets the popup above
        // it. The popup is centered on the anchor, shifted 13dp right, with its bottom at the
        // anchor's top.
        if (location[1] + measuredHeight1 >  ScreenUtils.getScreenHeight() -300){
            showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() / 2 - measuredWidth / 2 + SizeUtils.dp2px(13), location[1] - measuredHeight);

        }else{
            // Otherwise the popup drops below the anchor, right-aligned by Gravity.RIGHT and moved
            // 16dp by the x offset.
            super.showAsDropDown(view,Utils.dp2px(context, 16),0, Gravity.RIGHT);

        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().clear();
    }


    public void setOnClickListener(View.OnClickListener onClickListener) {
        setOnclickListener(onClickListener, tvResetSuperBell,tvSelectTime);
    }

    private void setOnclickListener(View.OnClickListener onClickListener, View... views) {
        for (View view : views) {
            view.setOnClickListener(onClickListener);
        }
    }

}
