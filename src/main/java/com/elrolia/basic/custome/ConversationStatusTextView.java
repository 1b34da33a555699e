/*
 * Shows a chat connection status line with three states: a spinning icon for connecting, an
 * "unconnected" title, or the plain title. show maps a code to one of these and redraws only when
 * the code changes. Lack of network forces code 0 whatever was asked. Construction starts in state
 * 2.
 */
package com.elrolia.basic.custome;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.custome.interpolation.FrameAnimationInterpolation;
import com.elrolia.basic.utils.NetworkUtils;

/**
 * 设置连接状态
 */
public class ConversationStatusTextView extends LinearLayout {

    private ImageView ivStatus;
    private TextView tvStatus;
    /**
     * Starting at -1 guarantees that the first show(2) from initView is applied.
     */
    private int type = -1;
    private Animation rotateAnimation;


    public ConversationStatusTextView(Context context) {
        this(context, null);
    }

    public ConversationStatusTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConversationStatusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_text_conversation_status, this);
        ivStatus = (ImageView) findViewById(R.id.iv_status);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        show(2);
    }

    public void show(int type) {

        // The network check overrides the request. show(1) while offline shows the unconnected
        // state and starts no spinner.
        if (!NetworkUtils.isConnected()) {
            type = 0;
        }
        // Repeating the current code does nothing, so a running spin is not restarted. Codes other
        // than 0, 1 and 2 are stored but change nothing on screen.
        if (type != this.type) {
            this.type = type;
            //连接中
            if (type == 1) {
                tvStatus.setText("连接中...");
                setVisibility(VISIBLE);
                ivStatus.setVisibility(VISIBLE);
                ivStatus.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.chat_connect));
                // The animation is built once and reused on later switches back to connecting. It
                // turns a full circle per second around the icon's centre.
                if (rotateAnimation == null) {
                    rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setFillAfter(true);
                    rotateAnimation.setDuration(1000);    //设置动画持续时间
                    rotateAnimation.setRepeatCount(Animation.INFINITE);    //设置动画的反复次数
                    rotateAnimation.setInterpolator(new FrameAnimationInterpolation(12));
                }
                ivStatus.startAnimation(rotateAnimation);
            }
            //未连接
            else if (type == 0) {
                ivStatus.setVisibility(GONE);
                tvStatus.setText("消息(未连接)");
                setVisibility(VISIBLE);
                ivStatus.clearAnimation();
                ivStatus.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_gth));
            }
            //移除
            else if (type == 2) {
                tvStatus.setText("消息");
                ivStatus.clearAnimation();
                ivStatus.setVisibility(GONE);
            }
        }
    }

}
