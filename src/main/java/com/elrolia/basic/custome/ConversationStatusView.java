/*
 * Shows a connection banner with three states: a spinning icon for connecting, a
 * network-unavailable message, or hidden. show redraws only when the code changes. Unlike the text
 * variant, it does not check the network itself, and state 2 hides the whole view.
 */
package com.elrolia.basic.custome;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrolia.basic.R;

/**
 * 设置连接状态
 */
public class ConversationStatusView extends LinearLayout {

    private ImageView ivStatus;
    private TextView tvStatus;
    /**
     * Starting at -1 guarantees that the first show(2) from initView is applied and hides the
     * view.
     */
    private int type = -1;
    private Animation rotateAnimation;


    public ConversationStatusView(Context context) {
        this(context, null);
    }

    public ConversationStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConversationStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_conversation_status, this);
        ivStatus = (ImageView) findViewById(R.id.iv_status);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        show(2);
    }

    public void show(int type) {
        // Repeating the current code does nothing. Codes other than 0, 1 and 2 are stored without
        // changing the view.
        if (type != this.type) {
            this.type = type;
            //连接中
            if (type == 1) {
                tvStatus.setText("连接中...");
                setVisibility(VISIBLE);
                ivStatus.setVisibility(VISIBLE);
                ivStatus.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.chat_connect));
                // The animation is created once. A linear interpolator gives a steady spin of one
                // turn per second.
                if (rotateAnimation == null) {
                    rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setFillAfter(true);
                    rotateAnimation.setDuration(1000);    //设置动画持续时间
                    rotateAnimation.setRepeatCount(Animation.INFINITE);    //设置动画的反复次数
                    rotateAnimation.setInterpolator(new LinearInterpolator());
                }
                ivStatus.startAnimation(rotateAnimation);
            }
            //未连接
            else if (type == 0) {
                // A later show(1) or show(0) makes the view visible again after state 2 hid it.
                tvStatus.setText("当前网络不可用");
                setVisibility(VISIBLE);
                ivStatus.clearAnimation();
                ivStatus.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_gth));
            }
            //移除
            else if (type == 2) {
                tvStatus.setText("");
                ivStatus.clearAnimation();
                // The whole banner is hidden, not just the icon.
                setVisibility(GONE);
            }
        }
    }

}
