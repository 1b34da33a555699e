/*
 * A popup shown under the share icon that offers a poster option and a link option.
 * showPopupwindow stores the caller's listener, dims the activity to half alpha, shows the popup
 * below the anchor raised by 6dp and registers it in the shared popup list. A click on either
 * option is passed to the caller's listener first, then the popup is dismissed and the shared list
 * is cleared. The dismiss listener restores full alpha.
 */
package cn.mc.module.calendar.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import cn.mc.module.calendar.R;

import com.elrolia.basic.utils.PopupWindowManagerUtils;
import com.elrolia.basic.utils.Utils;

/***
 * 节日H5分享弹窗
 */

public class FestivalH5SharePopupwindow extends PopupWindow implements View.OnClickListener {
    private Activity mContext;
    private View mContent;
    private View mArrowView;
    private View tvAdd;
    private View tvSys;
    /**
     * Supplied on each showPopupwindow call. onClick uses it, so it must be set before any option
     * is clicked.
     */
    private View.OnClickListener onClickListener;

    public FestivalH5SharePopupwindow(Activity mContext) {
        // Full screen width, with the height taken from the content.
        super(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        this.mContext = mContext;
        initView();
    }

    private void initView() {
        mContent = LayoutInflater.from(mContext)
                .inflate(R.layout.festival_h5_share_popup, null);
        setContentView(mContent);
        mArrowView = mContent.findViewById(R.id.up_view);
        tvAdd = mContent.findViewById(R.id.tv_poster);
        tvSys = mContent.findViewById(R.id.tv_link);
        // Measures the inflated content with unspecified constraints so that it has a natural size
        // before it is first shown.
        mContent.measure(0, 0);
        // Outside touches and the back key dismiss the popup, which fires the alpha reset below.
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.pop_add);
        tvAdd.setOnClickListener(this);
        tvSys.setOnClickListener(this);

        setOnDismissListener(() -> {
            Utils.setBackgroundAlpha(mContext, 1.0f);
        });
    }

    public void showPopupwindow(View view, View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        Utils.setBackgroundAlpha(mContext, 0.5f);
        int[] anchorLoc = new int[2];
        view.getLocationOnScreen(anchorLoc);
        // The negative vertical offset pulls the popup 6dp up so that it overlaps the bottom of
        // the anchor.
        showAsDropDown(view, 0, -Utils.dp2px(Utils.getContext(), 6));
        mArrowView.setVisibility(View.VISIBLE);
        PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().add(this);
    }

    @Override
    public void onClick(View v) {
        // The caller's handler runs before dismiss, so the activity's background is still dimmed
        // while that handler starts its work.
        onClickListener.onClick(v);
        dismiss();
        PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().clear();
    }
}
