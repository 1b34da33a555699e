/*
 * Lets the user pick one of eight minute amounts (1, 3, 5, 10, 15, 30, 45 or 60) and hands the
 * choice to a callback once it is confirmed. onCreateView binds the chips and buttons.
 * setUiBeforShow resets the choice to 10, paints it and routes every click to onClick. onClick
 * updates amount and calls switchByAmount to repaint. The amount field is the only selection
 * state, and switchByAmount reads nothing but its argument. Confirm dismisses and passes amount to
 * the OnClickAmountListener, cancel dismisses without a callback, and a tap outside the dialog
 * does not close it.
 */
package cn.mc.module.event.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.event.R;

import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 选择分钟数的弹窗
 */

public class MinuteNoticeFlagDialog extends BaseDialog<MinuteNoticeFlagDialog> implements View.OnClickListener{

    private TextView tvTitle;
    private LinearLayout llMinuteNoticeFlag;
    /**
     * One chip per minute amount; switchByAmount restyles all eight on every call.
     */
    private TextView tv1MinuteAfter;
    private TextView tv3MinuteAfter;
    private TextView tv5MinuteAfter;
    private TextView tv10MinuteAfter;
    private TextView tv15MinuteAfter;
    private TextView tv30MinuteAfter;
    private TextView tv45MinuteAfter;
    private TextView tv60MinuteAfter;
    private TextView tvCancel;
    private TextView tvSure;

    /**
     * Last picked amount; it starts at 10 on each show and is the value the confirm callback
     * receives.
     */
    private int amount;//分钟数

    /**
     * Highlights exactly the chip that matches minute. That chip gets the shape_radius_ff8000_18
     * background and white text, and the other seven get shape_radius_dddddd_18 and color_222222.
     * Each case sets all eight chips, so the previous highlight is cleared. A value outside the
     * eight amounts matches no case, leaves the chips as they were and may leave a highlight that
     * differs from amount.
     */
    public void switchByAmount(int minute){
        // Both colors are resolved once per call and reused across the eight setTextColor calls of
        // the chosen case.
        int colorWhite = ContextCompat.getColor(mContext, R.color.color_ffffff);
        int color222222 = ContextCompat.getColor(mContext, R.color.color_222222);
        // The case labels are the minute counts themselves, the same numbers onClick stores in
        // amount, so each chip's case is reached by its own value.
        switch (minute){
            // Highlights the 1-minute chip, the first in the row of fields.
            case 1:
                tv1MinuteAfter.setBackgroundResource(R.drawable.shape_radius_ff8000_18);
                tv3MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv5MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv10MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv15MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv30MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv45MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv60MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);

                // Text color follows the background: white on the highlighted chip and
                // color_222222 on the rest, in every case.
                tv1MinuteAfter.setTextColor(colorWhite);
                tv3MinuteAfter.setTextColor(color222222);
                tv5MinuteAfter.setTextColor(color222222);
                tv10MinuteAfter.setTextColor(color222222);
                tv15MinuteAfter.setTextColor(color222222);
                tv30MinuteAfter.setTextColor(color222222);
                tv45MinuteAfter.setTextColor(color222222);
                tv60MinuteAfter.setTextColor(color222222);
                // Without this break, control would fall through every later case and the last one
                // would win, leaving the 60-minute chip highlighted whatever was picked.
                break;
            // Highlights the 3-minute chip; the 1-minute chip and the rest revert to the plain
            // style.
            case 3:
                tv1MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv3MinuteAfter.setBackgroundResource(R.drawable.shape_radius_ff8000_18);
                tv5MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv10MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv15MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv30MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv45MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv60MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);

                tv1MinuteAfter.setTextColor(color222222);
                tv3MinuteAfter.setTextColor(colorWhite);
                tv5MinuteAfter.setTextColor(color222222);
                tv10MinuteAfter.setTextColor(color222222);
                tv15MinuteAfter.setTextColor(color222222);
                tv30MinuteAfter.setTextColor(color222222);
                tv45MinuteAfter.setTextColor(color222222);
                tv60MinuteAfter.setTextColor(color222222);
                break;
            // Highlights the 5-minute chip.
            case 5:
                tv1MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv3MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv5MinuteAfter.setBackgroundResource(R.drawable.shape_radius_ff8000_18);
                tv10MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv15MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv30MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv45MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv60MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);

                tv1MinuteAfter.setTextColor(color222222);
                tv3MinuteAfter.setTextColor(color222222);
                tv5MinuteAfter.setTextColor(colorWhite);
                tv10MinuteAfter.setTextColor(color222222);
                tv15MinuteAfter.setTextColor(color222222);
                tv30MinuteAfter.setTextColor(color222222);
                tv45MinuteAfter.setTextColor(color222222);
                tv60MinuteAfter.setTextColor(color222222);
                break;
            // Highlights the 10-minute chip. setUiBeforShow paints this state before the dialog is
            // first displayed, because it sets amount to 10.
            case 10:
                tv1MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv3MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv5MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv10MinuteAfter.setBackgroundResource(R.drawable.shape_radius_ff8000_18);
                tv15MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv30MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv45MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv60MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);

                tv1MinuteAfter.setTextColor(color222222);
                tv3MinuteAfter.setTextColor(color222222);
                tv5MinuteAfter.setTextColor(color222222);
                tv10MinuteAfter.setTextColor(colorWhite);
                tv15MinuteAfter.setTextColor(color222222);
                tv30MinuteAfter.setTextColor(color222222);
                tv45MinuteAfter.setTextColor(color222222);
                tv60MinuteAfter.setTextColor(color222222);
                break;
            // Highlights the 15-minute chip.
            case 15:
                tv1MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv3MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv5MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv10MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv15MinuteAfter.setBackgroundResource(R.drawable.shape_radius_ff8000_18);
                tv30MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv45MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv60MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);

                tv1MinuteAfter.setTextColor(color222222);
                tv3MinuteAfter.setTextColor(color222222);
                tv5MinuteAfter.setTextColor(color222222);
                tv10MinuteAfter.setTextColor(color222222);
                tv15MinuteAfter.setTextColor(colorWhite);
                tv30MinuteAfter.setTextColor(color222222);
                tv45MinuteAfter.setTextColor(color222222);
                tv60MinuteAfter.setTextColor(color222222);
                break;
            // Highlights the 30-minute chip; for example, a tap on tv_30_minute_after reaches this
            // case through onClick with minute = 30.
            case 30:
                tv1MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv3MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv5MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv10MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv15MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv30MinuteAfter.setBackgroundResource(R.drawable.shape_radius_ff8000_18);
                tv45MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv60MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);

                tv1MinuteAfter.setTextColor(color222222);
                tv3MinuteAfter.setTextColor(color222222);
                tv5MinuteAfter.setTextColor(color222222);
                tv10MinuteAfter.setTextColor(color222222);
                tv15MinuteAfter.setTextColor(color222222);
                tv30MinuteAfter.setTextColor(colorWhite);
                tv45MinuteAfter.setTextColor(color222222);
                tv60MinuteAfter.setTextColor(color222222);
                break;
            // Highlights the 45-minute chip.
            case 45:
                tv1MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv3MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv5MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv10MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv15MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv30MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv45MinuteAfter.setBackgroundResource(R.drawable.shape_radius_ff8000_18);
                tv60MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);

                tv1MinuteAfter.setTextColor(color222222);
                tv3MinuteAfter.setTextColor(color222222);
                tv5MinuteAfter.setTextColor(color222222);
                tv10MinuteAfter.setTextColor(color222222);
                tv15MinuteAfter.setTextColor(color222222);
                tv30MinuteAfter.setTextColor(color222222);
                tv45MinuteAfter.setTextColor(colorWhite);
                tv60MinuteAfter.setTextColor(color222222);
                break;
            // Highlights the 60-minute chip, the last of the eight; no default branch follows, so
            // other values change nothing.
            case 60:
                tv1MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv3MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv5MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv10MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv15MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv30MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv45MinuteAfter.setBackgroundResource(R.drawable.shape_radius_dddddd_18);
                tv60MinuteAfter.setBackgroundResource(R.drawable.shape_radius_ff8000_18);

                tv1MinuteAfter.setTextColor(color222222);
                tv3MinuteAfter.setTextColor(color222222);
                tv5MinuteAfter.setTextColor(color222222);
                tv10MinuteAfter.setTextColor(color222222);
                tv15MinuteAfter.setTextColor(color222222);
                tv30MinuteAfter.setTextColor(color222222);
                tv45MinuteAfter.setTextColor(color222222);
                tv60MinuteAfter.setTextColor(colorWhite);
                break;
        }
    }

    /**
     * The width is 80% of the screen width. Turning off outside-touch cancel affects only touches
     * outside the dialog; cancel and confirm in onClick dismiss it explicitly.
     */
    public MinuteNoticeFlagDialog(Context context) {
        super(context);
        widthScale(0.8f);//弹窗屏幕尺寸
        //点击外部区域 不消失
        setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView() {
        //填充View
        View inflate = View.inflate(mContext, R.layout.dialog_minutenoticeflag, null);
        tvTitle = inflate.findViewById(R.id.tv_title);
        llMinuteNoticeFlag = (LinearLayout) inflate.findViewById(R.id.ll_minuteNoticeFlag);

        // These casts assume each of the eight ids is a TextView in dialog_minutenoticeflag.
        tv1MinuteAfter = (TextView) inflate.findViewById(R.id.tv_1_minute_after);
        tv3MinuteAfter = (TextView) inflate.findViewById(R.id.tv_3_minute_after);
        tv5MinuteAfter = (TextView) inflate.findViewById(R.id.tv_5_minute_after);
        tv10MinuteAfter = (TextView) inflate.findViewById(R.id.tv_10_minute_after);
        tv15MinuteAfter = (TextView) inflate.findViewById(R.id.tv_15_minute_after);
        tv30MinuteAfter = (TextView) inflate.findViewById(R.id.tv_30_minute_after);
        tv45MinuteAfter = (TextView) inflate.findViewById(R.id.tv_45_minute_after);
        tv60MinuteAfter = (TextView) inflate.findViewById(R.id.tv_60_minute_after);

        tvCancel = inflate.findViewById(R.id.tv_cancel);
        tvSure = inflate.findViewById(R.id.tv_sure);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Reset on every show, so an earlier pick is not carried over to the next display.
        amount = 10;//默认选中10分钟
        switchByAmount(amount);
        //事件监听
        tv1MinuteAfter.setOnClickListener(this);
        tv3MinuteAfter.setOnClickListener(this);
        tv5MinuteAfter.setOnClickListener(this);
        tv10MinuteAfter.setOnClickListener(this);
        tv15MinuteAfter.setOnClickListener(this);
        tv30MinuteAfter.setOnClickListener(this);
        tv45MinuteAfter.setOnClickListener(this);
        tv60MinuteAfter.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }
    /**
     * Set through setonSureClickListener. onClick calls it without a null check, so it must be set
     * before the confirm button can be tapped.
     */
    OnClickAmountListener onClickAmountListener;

    /**
     * Receives the confirmed minute count, which is one of the eight amounts, or 10 if the user
     * picked nothing.
     */
    public interface OnClickAmountListener {
        void onClickAmountListener(int amount);
    }

    /**
     * Returns this so the call can be chained with other setters before show.
     */
    public MinuteNoticeFlagDialog setonSureClickListener(OnClickAmountListener onClickAmountListener) {
        this.onClickAmountListener = onClickAmountListener;
        return this;
    }

    @Override
    public void onClick(View view) {
        // Each chip id maps to the same number that switchByAmount uses as a case. For example,
        // tapping the 30-minute chip sets amount to 30, and switchByAmount(30) moves the highlight
        // there while the dialog stays open.
        int id = view.getId();
        if (id == R.id.tv_1_minute_after) {
            amount = 1;
            switchByAmount(amount);
        } else if (id == R.id.tv_3_minute_after) {
            amount = 3;
            switchByAmount(amount);
        } else if (id == R.id.tv_5_minute_after) {
            amount = 5;
            switchByAmount(amount);
        } else if (id == R.id.tv_10_minute_after) {
            amount = 10;
            switchByAmount(amount);
        } else if (id == R.id.tv_15_minute_after) {
            amount = 15;
            switchByAmount(amount);
        } else if (id == R.id.tv_30_minute_after) {
            amount = 30;
            switchByAmount(amount);
        } else if (id == R.id.tv_45_minute_after) {
            amount = 45;
            switchByAmount(amount);
        } else if (id == R.id.tv_60_minute_after) {
            amount = 60;
            switchByAmount(amount);
        } else if (id == R.id.tv_cancel) {
            // Cancel closes the dialog without calling the listener, so the pick is dropped.
            dismiss();
        } else if (id == R.id.tv_sure) {
            //回调选中的分钟数
            dismiss();
            // Runs after dismiss. dismiss does not touch amount, so the callback still gets the
            // last picked value, such as 10 if nothing was tapped.
            onClickAmountListener.onClickAmountListener(amount);
        }
    }
}
