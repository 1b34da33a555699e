/*
 * Shows a full-width drop-down menu with a single clickable row whose label is set through
 * setText. showPopupwindow stores the caller's click handler, dims the activity to half opacity,
 * opens below the anchor and adds the popup to the shared PopupWindowManagerUtils list. Clicking
 * the row forwards the click to that handler, closes the popup and empties the shared list. The
 * dismiss listener set in initView restores full opacity.
 */
package cn.mc.module.event.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.mc.module.event.R;

import com.elrolia.basic.utils.PopupWindowManagerUtils;
import com.elrolia.basic.utils.Utils;

public class MoreRemindPopupwindow extends PopupWindow implements View.OnClickListener {

    private View.OnClickListener onClickListener;

    private Activity mContext;
    private View mContent;
    private TextView tv;


    public MoreRemindPopupwindow(final Activity context) {
        // Width matches the parent and height wraps the inflated content.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContext = context;
        initView();
    }

    private void initView() {

        mContent = LayoutInflater.from(mContext).inflate(R.layout.more_remind_popup, null);
        // 设置PopupWindow的View
        this.setContentView(mContent);

        LinearLayout more_remind_popup_ll = mContent.findViewById(R.id.more_remind_popup_ll);
        tv = mContent.findViewById(R.id.tv);


        // 测量内容大小
        mContent.measure(0, 0);

        this.setOutsideTouchable(true);
        // 设置PopupWindow可获得焦点
        this.setFocusable(true);
        // 动画效果
        this.setAnimationStyle(R.style.pop_add);
        // Only the outer layout receives clicks, so the view passed to the caller's handler is
        // that layout.
        more_remind_popup_ll.setOnClickListener(this);
        // 当PopupWindow消失时恢复背景透明度
        this.setOnDismissListener(() -> Utils.setBackgroundAlpha(mContext, 1f));
    }

    /**
     * 显示popupWindow
     */
    public void showPopupwindow(View view, View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        Utils.setBackgroundAlpha(mContext, 0.5f);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The negative y offset of 6 dp pulls the popup up so that it overlaps the bottom of the
        // anchor.
        this.showAsDropDown(view, 0, -Utils.dp2px(Utils.getContext(), 6));
        PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().add(this);
    }


    @Override
    public void onClick(View v) {
        // The handler is only set in showPopupwindow, so the popup must be opened that way before
        // the row can be clicked.
        onClickListener.onClick(v);
        this.dismiss();
        // This empties the whole shared list, not only this popup's entry.
        PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().clear();

    }

    public void setText(String text) {
        tv.setText(text);
    }
}
