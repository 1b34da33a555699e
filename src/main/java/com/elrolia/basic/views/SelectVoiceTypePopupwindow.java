/*
 * Shows a full-width drop-down picker with three voice rows (girl, boy and child). The row
 * matching the voice type passed in is marked with a check icon and orange text. The constructor
 * builds and marks the view at once. showPopupwindow must be called next, because it stores the
 * click listener that onClick forwards to. While the popup is shown, the activity background is
 * dimmed to half alpha, and the dismiss listener restores it. The popup is also added to the
 * shared PopupWindowManagerUtils list, which onClick clears after dismissing.
 */
package com.elrolia.basic.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.utils.PopupWindowManagerUtils;
import com.elrolia.basic.utils.Utils;

public class SelectVoiceTypePopupwindow extends PopupWindow implements View.OnClickListener {
    private Activity activity;
    private View mArrowView;
    private TextView tvBoy;
    private TextView tvGirl;
    private String mVoiceType;
    private View.OnClickListener onClickListener;
    private TextView tvChild;
    private View mContent;

    /**
     * voiceType must be non-null, since initView calls contains on it.
     */
    public SelectVoiceTypePopupwindow(Activity activity, String voiceType) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        mVoiceType = voiceType;
        initView();
    }



    private void initView() {
        mContent = LayoutInflater.from(activity).inflate(R.layout.select_voice_type_popup, null);
        setContentView(mContent);
        mArrowView = mContent.findViewById(R.id.up_view);
        tvGirl = (TextView) mContent.findViewById(R.id.tv_girl);
        tvBoy = (TextView) mContent.findViewById(R.id.tv_boy);
        tvChild = (TextView) mContent.findViewById(R.id.tv_child);
        mContent.measure(0, 0);
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.pop_add);
        tvGirl.setOnClickListener(this);
        tvBoy.setOnClickListener(this);
        tvChild.setOnClickListener(this);

        // Restores full background alpha on every dismissal, including outside touches, undoing
        // the 0.5 set in showPopupwindow.
        setOnDismissListener(() -> {
            Utils.setBackgroundAlpha(activity, 1f);
        });
        // The tests run in the order girl, boy, child, so a type matching several is shown as
        // girl. For example, "bp_custom_1" contains none of the words and reaches the exact match
        // for boy. An unknown type such as "x" falls to the last branch and marks girl.
        unSelect();
        if (mVoiceType.contains("girl") || mVoiceType.equals("bp_custom") || mVoiceType.equals("bp_custom_y")) {
            tvGirl.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.list_checked, 0);
            tvGirl.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ff8000));
        } else if (mVoiceType.contains("boy") || mVoiceType.equals("bp_custom_1") || mVoiceType.equals("bp_custom_1_y")) {
            tvBoy.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.list_checked, 0);
            tvBoy.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ff8000));
        } else if (mVoiceType.contains("child")|| mVoiceType.equals("bp_custom_2") || mVoiceType.equals("bp_custom_2_y")) {
            tvChild.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.list_checked, 0);
            tvChild.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ff8000));
        } else {
            tvGirl.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.list_checked, 0);
            tvGirl.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ff8000));
        }
    }

    public void showPopupwindow(View parent, View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        Utils.setBackgroundAlpha(activity, 0.5f);
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        //弹窗位置设置
        showAsDropDown(parent, 0, -Utils.dp2px(Utils.getContext(), 6));
        PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().add(SelectVoiceTypePopupwindow.this);
    }

    /**
     * Clears only the check icons; text colors are reset separately by setDefaultTextColor.
     */
    public void unSelect() {
        tvGirl.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tvBoy.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tvChild.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }
    public void setDefaultTextColor(){
        tvGirl.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_222222));
        tvBoy.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_222222));
        tvChild.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_222222));
    }
    @Override
    public void onClick(View v) {
        // Resets all three rows before marking the clicked one, so exactly one row ends up marked
        // when the click comes from one of them.
        unSelect();
        setDefaultTextColor();
        if (v.getId()== R.id.tv_girl) {
            tvGirl.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.list_checked, 0);
            tvGirl.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ff8000));
        } else if (v.getId()==R.id.tv_boy) {
            tvBoy.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.list_checked, 0);
            tvBoy.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ff8000));
        } else if (v.getId()==R.id.tv_child) {
            tvChild.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.list_checked, 0);
            tvChild.setTextColor(getContentView().getContext().getResources().getColor(R.color.color_ff8000));
        }
        // onClickListener is null until showPopupwindow has run, so a click before that throws.
        // The listener receives the clicked row's view and can tell the choice by its ID.
        onClickListener.onClick(v);
        dismiss();
        // Clears the whole shared popup list, not just this popup's entry.
        PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().clear();

    }
}
