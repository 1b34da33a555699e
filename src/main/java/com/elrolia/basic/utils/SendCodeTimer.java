package com.elrolia.basic.utils;

import android.graphics.Color;
import android.widget.TextView;

/**
 * Countdown of the "send code again" button: disabled with the seconds left, enabled again at
 * the end. setView must come before start().
 */
public class SendCodeTimer extends CountDownTimer {
    private static final int WAITING_COLOR = Color.parseColor("#A0A0A0");
    private static final int READY_COLOR = Color.parseColor("#FF8000");
    private TextView sendCodeView;

    public SendCodeTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setView(TextView sendCodeView) {
        this.sendCodeView = sendCodeView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Throws if setView was not called first.
        sendCodeView.setClickable(false);
        // Seconds are truncated: 59,900 ms left shows 59s.
        sendCodeView.setText(String.format("重新发送(%ds)", millisUntilFinished / 1000));
        sendCodeView.setTextColor(WAITING_COLOR);
    }

    @Override
    public void onFinish() {
        // Makes the button clickable again and gives it the ready text and colour.
        sendCodeView.setClickable(true);
        sendCodeView.setText("重新获取");
        sendCodeView.setTextColor(READY_COLOR);
    }
}
