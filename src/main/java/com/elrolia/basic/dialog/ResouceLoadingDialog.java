/*
 * Shows a non-cancelable, transparent, undimmed dialog with a spinning image and a progress tip
 * built from three strings: action, current and total. Each setter stores its string and rebuilds
 * the whole tip, so the text always reflects the latest values. The close icon is the only way
 * out, because back-key cancelling is turned off. It dismisses the dialog and then notifies the
 * optional stop listener.
 */
package com.elrolia.basic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrolia.basic.R;

public class ResouceLoadingDialog extends Dialog implements View.OnClickListener {

    private RotateAnimation rotate;
    private ImageView ivRecycling;
    private ImageView ivClose;
    private TextView tvLoadingTips;

    private String action;
    private String total;
    private String current;

    private OnLoadingStopListenter loadingStopListenter;

    /**
     * The window background is made transparent and its dim set to zero so only the layout's own
     * content is visible over the screen beneath.
     */
    public ResouceLoadingDialog(@NonNull Context context) {
        super(context);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setDimAmount(0);
        setContentView(R.layout.dialog_resouce_loading);
        // Turns off the back key, which leaves the close icon as the only way to dismiss.
        setCancelable(false);
        initView();
    }

    private void initView() {
        ivRecycling = findViewById(R.id.iv_loading);
        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        tvLoadingTips = findViewById(R.id.tv_loading_tips);
        // The spin is attached once here, and again on every show through the listener below.
        ivRecycling.setAnimation(initAnimation());
        action = "加载";
        total = "1";
        current = "1";
        // With the defaults this yields the action followed by "1/1" between the fixed prefix and
        // suffix; each setter repeats this same format.
        tvLoadingTips.setText("正在" + action + current + "/" + total + "，请稍候...");
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(android.content.DialogInterface dialog) {
                // A fresh RotateAnimation replaces the previous one each time the dialog is shown,
                // so the spin starts anew on every show. The rotate field always holds the newest
                // instance.
                ivRecycling.setAnimation(initAnimation());
            }
        });
    }

    /**
     * Builds a rotation from 0 to 359 degrees around the view's centre at a constant rate, with
     * one turn per 1000 ms, repeating without end.
     */
    private Animation initAnimation() {
        // 旋转动画  
        rotate = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator(); //动画速率 匀速 
        rotate.setInterpolator(lin);
        rotate.setDuration(1000);//设置动画持续周期  
        rotate.setRepeatCount(-1);//设置重复次数 -1无限循环
        rotate.setFillAfter(false);//动画执行完后是否停留在执行完的状态 
        return rotate;
    }

    /**
     * 设置动作
     */
    public void setAcition(String action) {
        this.action = action;
        tvLoadingTips.setText("正在" + this.action + current + "/" + total + "，请稍候...");
    }

    /**
     * 设置总数据量
     */
    public void setTotal(String total) {
        this.total = total;
        tvLoadingTips.setText("正在" + action + current + "/" + total + "，请稍候...");
    }

    /**
     * 设置当前数据量
     */
    public void setCurrent(String current) {
        // Both strings are parsed as integers, so a non-numeric current or total throws
        // NumberFormatException here. Current is clamped to total: with total "10", a current of
        // "12" shows 10/10. Call setTotal before setCurrent so the clamp uses the new total.
        if (Integer.valueOf(current) > Integer.valueOf(total)) {
            current = total;
        }
        this.current = current;
        tvLoadingTips.setText("正在" + action + current + "/" + total + "，请稍候...");
    }

    @Override
    public void onClick(View v) {
        // Dismisses first and then calls the listener, which is optional and skipped when null.
        if (v.getId() == R.id.iv_close) {
            dismiss();
            if (loadingStopListenter != null) {
                loadingStopListenter.onFinish();
            }
        }
    }

    public void setLoadingStopListenter(OnLoadingStopListenter loadingStopListenter) {
        this.loadingStopListenter = loadingStopListenter;
    }

    public interface OnLoadingStopListenter {
        void onFinish();
    }
}
