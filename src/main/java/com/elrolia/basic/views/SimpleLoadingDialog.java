/*
 * Shows a loading dialog with a transparent window and no dim, holding a spinner image and a tip
 * line from dialog_loading. The one-argument constructor starts an endless rotation each time the
 * dialog is shown and cancels it on dismissal. The two-argument constructor hides the spinner and
 * sets no show or dismiss listeners, so only the text appears.
 */
package com.elrolia.basic.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.utils.LogUtils;

/**
 * 描述：自定义等待Dialog
 */

public class SimpleLoadingDialog extends Dialog {

    /**
     * 旋转的Image
     */
    private final View ivRecycling;
    /**
     * 旋转使用的Animation
     */
    private RotateAnimation rotateAnimation;

    /**
     * 可展示文本内容
     */
    private final TextView mTipsText;


    /**
     * 描述：转圈白色字体提示弹窗
     */
    public SimpleLoadingDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
        // The transparent background and zero dim leave only the layout's own content visible over
        // the screen.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setDimAmount(0f);
        setContentView(R.layout.dialog_loading);
        this.ivRecycling = findViewById(R.id.iv_loading);
        mTipsText = findViewById(R.id.tv_loading_tips);
        initAnimation();

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Rebuilds the animation first if the field is null, so startAnimation is never
                // given null.
                if (rotateAnimation != null) {
                    ivRecycling.startAnimation(rotateAnimation);
                } else {
                    initAnimation();
                    ivRecycling.startAnimation(rotateAnimation);
                }
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (rotateAnimation != null) {
                    // Cancels the infinite rotation so it does not keep running while the dialog
                    // is hidden.
                    rotateAnimation.cancel();
                }
            }
        });
    }

    public SimpleLoadingDialog(@NonNull Context context, boolean isSpin) {
        super(context, R.style.MyDialogStyle);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setDimAmount(0f);
        setContentView(R.layout.dialog_loading);
        this.ivRecycling = findViewById(R.id.iv_loading);
        mTipsText = findViewById(R.id.tv_loading_tips);
        ivRecycling.setVisibility(View.GONE);
    }

    public void setDialogTips(String tips) {
        if (mTipsText != null) {
            LogUtils.e(tips);
            // A null or empty tip falls back to the waiting string resource.
            mTipsText.setText(TextUtils.isEmpty(tips) ? getContext().getString(R.string.waiting) : tips);
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void initAnimation() {
        // Pivots at half the view's own width and height, so the image spins around its center. At
        // 600ms per turn with linear speed, that is 600 degrees per second.
        rotateAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator interpolator = new LinearInterpolator();
        //动画的插入器，也就是旋转的快慢
        rotateAnimation.setInterpolator(interpolator);
        //动画执行的时间
        rotateAnimation.setDuration(600);
        //动画循环次数
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        //是否动画停留在结束位置
        rotateAnimation.setFillAfter(true);
        //设置动画的变化模式，RESTART是连续动画，REVERSE是先顺时针，再逆时针
        rotateAnimation.setRepeatMode(Animation.RESTART);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}
