/*
 * Drives the countdown shown on a send-code button. setView must be called before the timer
 * starts, because onTick and onFinish both use the button and the waiting text it loads. Each tick
 * disables the button, shows the seconds left and greys the text. When the countdown ends, the
 * shared PersonalApp.countDownTime is set to 0 and the button becomes clickable again in orange.
 */
package cn.mc.module.personal.utils;

import android.annotation.SuppressLint;
import android.widget.Button;

import cn.mc.module.personal.PersonalApp;
import cn.mc.module.personal.R;

import com.elrolia.basic.utils.CountDownTimer;

public class SendCodeTimer extends CountDownTimer {

    private Button sendCodeBtn;
    private String mWaitingChar;

    /**
     * @param millisInFuture    表示以毫秒为单位 倒计时的总数
     *                          <p>
     *                          例如 millisInFuture=1000 表示1秒
     * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick 方法
     *                          <p>
     *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
     */
    public SendCodeTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setView(Button sendCodeBtn) {
        this.sendCodeBtn = sendCodeBtn;
        // The loaded string is used as a format pattern in onTick, so it must hold one integer
        // placeholder.
        mWaitingChar = sendCodeBtn.getContext().getString(R.string.send_code_again);
    }

    @SuppressLint("NewApi")
    @Override
    public void onTick(long millisUntilFinished) {
        sendCodeBtn.setClickable(false);
        // Integer division drops the remainder, e.g. 59999 ms left shows as 59.
        int text = (int) (millisUntilFinished / 1000);
        sendCodeBtn.setText(String.format(mWaitingChar, text));
        sendCodeBtn.setTextColor(sendCodeBtn.getContext().getResources().getColor(R.color.color_A0A0A0));
    }

    @SuppressLint("NewApi")
    @Override
    public void onFinish() {
        // Resets the shared static counter so other code can see that no countdown is running.
        PersonalApp.countDownTime = 0;
        sendCodeBtn.setClickable(true);
        sendCodeBtn.setText(R.string.send_code_reset);
        sendCodeBtn.setTextColor(sendCodeBtn.getContext().getResources().getColor(R.color.color_ff8000));

    }
}
