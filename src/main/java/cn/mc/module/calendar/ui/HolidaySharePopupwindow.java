/*
 * Shows a full-width drop-down under an anchor view that offers two choices, the current and the
 * next calendar year, each labelled with Joda-Time. showPopupwindow stores the caller's listener,
 * dims the activity to half alpha and adds the popup to the shared popup list. A tap on either
 * year passes the tapped view to that listener, dismisses the popup and clears the list, and the
 * dismiss listener restores full alpha.
 */
package cn.mc.module.calendar.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.mc.module.calendar.R;

import com.elrolia.basic.utils.PopupWindowManagerUtils;
import com.elrolia.basic.utils.Utils;

import org.joda.time.DateTime;

/**
 * Description：节假日分享年份选择弹框
 */
public class HolidaySharePopupwindow extends PopupWindow implements View.OnClickListener {

    /**
     * Set by showPopupwindow; onClick calls it directly, so showPopupwindow must run before a year
     * can be tapped.
     */
    private View.OnClickListener onClickListener;
    private Activity mContext;
    private View mContent;
    private View mArrowView;
    private TextView tvCurYear, tvNextYear;

    public HolidaySharePopupwindow(Activity context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContext = context;
        initView();
    }

    private void initView() {
        mContent = LayoutInflater.from(mContext).inflate(R.layout.holiday_list_share_popup, null);
        setContentView(mContent);
        mArrowView = mContent.findViewById(R.id.up_view);
        tvCurYear = (TextView) mContent.findViewById(R.id.tv_cur_year);
        tvNextYear = (TextView) mContent.findViewById(R.id.tv_next_year);
        // Both labels are computed once, at construction, so a popup that is kept and reused after
        // the year changes still shows the old years.
        tvCurYear.setText(DateTime.now().toString("yyyy年法定节假日"));
        tvNextYear.setText(DateTime.now().plusYears(1).toString("yyyy年法定节假日"));
        mContent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Outside touches and focus let a tap outside or the back key dismiss the popup, which
        // runs the listener below and undims the screen.
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.pop_add);
        tvCurYear.setOnClickListener(this);
        tvNextYear.setOnClickListener(this);
        setOnDismissListener(() -> {
            Utils.setBackgroundAlpha(mContext, 1.0f);
        });
    }


    public void showPopupwindow(View v, View.OnClickListener listener) {
        this.onClickListener = listener;
        Utils.setBackgroundAlpha(mContext, 0.5f);
        int[] locations = new int[2];
        v.getLocationOnScreen(locations);
        // The negative offset of 6 dp pulls the popup up so that it overlaps the bottom edge of
        // the anchor.
        showAsDropDown(v, 0, -Utils.dp2px(Utils.getContext(), 6));
        mArrowView.setVisibility(View.VISIBLE);

        PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().add(this);
    }

    @Override
    public void onClick(View v) {
        // The caller tells the two choices apart by the id of the view, tv_cur_year or
        // tv_next_year, before the popup is dismissed.
        onClickListener.onClick(v);
        dismiss();
        // This empties the whole shared list, not just this popup's entry.
        PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().clear();
    }
}
