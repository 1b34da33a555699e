/*
 * Binds or unbinds an email address for the user passed in the launching intent. With no email on
 * record, the user enters an address and taps send-code, which requests a code. Success starts a
 * 120-second countdown on that label, and the bind button then submits the code. With an email on
 * record, the input row is hidden and the button unbinds instead. A successful bind or unbind
 * updates the passed UserInfoBean, saves it through UserInfoMananger, posts RefreshBindStatusBean
 * and finishes. The countdown's start time lives in the static PersonalApp.countDownTime, so a
 * countdown stopped by onPause resumes with the time it has left.
 */
package cn.mc.module.personal.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.personal.Mananger.UserInfoMananger;
import cn.mc.module.personal.PersonalApp;
import cn.mc.module.personal.R;
import cn.mc.module.personal.beans.BaseDataBean;
import cn.mc.module.personal.beans.UserInfoBean;
import cn.mc.module.personal.beans.requestBean.RequestBindEmailDataBean;
import cn.mc.module.personal.beans.requestBean.RequestSendCodeBean;
import cn.mc.module.personal.viewmodel.BindEmailViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.bean.BaseTextWatcher;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.CountDownTimer;
import com.elrolia.basic.utils.RegexUtils;
import com.elrolia.basic.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class BindEmailActivity extends BaseAacActivity<BindEmailViewModel>implements View.OnClickListener {

    EditText edt_email,edt_code;
    LinearLayout ll_unbind_email;
    Button btn_bind_email;
    TextView txt_sendCode,txt_title;
    private SendCodeTimer mSendCodeTimer;
    /**
     * True when a countdown was running at pause time; onResume only restarts a timer when this is
     * set.
     */
    private boolean mTimerPaused;
    /**
     * Full countdown length: 120 × 1000 = 120000 ms.
     */
    private final long millisInFuture = 120*1000;
    private final long countDownInterval = 1000;
    /**
     * Passing zero to startDownTimer means start a fresh full countdown and record its start time.
     */
    private final long REMAININGTIME = 0;

    private UserInfoBean mUserInfoBean;
    private String email;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindemail;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping on pause; onResume restarts a countdown stopped here from the recorded start
        // time.
        mTimerPaused = mSendCodeTimer != null;
        destoryTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A countdownTime of zero means no countdown is in progress, so nothing is restarted.
        if (mTimerPaused && PersonalApp.countDownTime != 0l) {
            // Example: started at time T and resumed at T+45000 gives 120000 − 45000 = 75000 ms,
            // so the timer resumes at 75 s; resumed at T+130000 gives a negative value and the
            // label resets to its send state.
            long remaining = millisInFuture - (System.currentTimeMillis() - PersonalApp.countDownTime);
            if (remaining > 0) {
                startDownTimer(txt_sendCode, this, remaining);
            } else {
                PersonalApp.countDownTime = 0l;
                txt_sendCode.setClickable(true);
                txt_sendCode.setText(R.string.send_code);
                txt_sendCode.setTextColor(ContextCompat.getColor(this, R.color.color_ff8000));
            }
        }
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        mUserInfoBean = (UserInfoBean) getIntent().getSerializableExtra("userInfoBean");
        setTitle("关联邮箱");
        initUI();
        initData();
        initListener();
        addObserver();
    }

    private void addObserver() {
        mViewmodel.bindEmailRxLiveData
                .observeData(this, new Observer<BaseDataBean>() {
                    @Override
                    public void onChanged(@Nullable BaseDataBean baseDataBean) {

                        // Uses the address captured when the code was sent, then saves the bean
                        // and notifies listeners before closing.
                        mUserInfoBean.data.setEmailAddr(email);
                        UserInfoMananger.getInstance().saveUserInfo(mUserInfoBean);
                        EventBus.getDefault().post(new RxEvent.RefreshBindStatusBean());
                        finish();

                    }
                });

        mViewmodel.sendEmailCodeRxLiveData
                .observeData(this, new Observer<BaseDataBean>() {
                    @Override
                    public void onChanged(@Nullable BaseDataBean baseDataBean) {

                        View view = LayoutInflater.from(BindEmailActivity.this).inflate(R.layout.toast_sendcode, null);
                        TextView txt_email = (TextView) view.findViewById(R.id.txt_email);
                        // Fills the success text with the address the code was sent to.
                        txt_email.setText(String.format(getString(R.string.toast_sendcode_success),email));
                        // REMAININGTIME is zero, so this starts the full 120-second countdown and
                        // records its start.
                        startDownTimer(txt_sendCode, BindEmailActivity.this, REMAININGTIME);
                        edt_code.requestFocus();

                    }
                });

        mViewmodel.unBindEmailRxLiveData
                .observeData(this, new Observer<BaseDataBean>() {
                    @Override
                    public void onChanged(@Nullable BaseDataBean baseDataBean) {

                        mUserInfoBean.data.setEmailAddr("");
                        UserInfoMananger.getInstance().saveUserInfo(mUserInfoBean);
                        EventBus.getDefault().post(new RxEvent.RefreshBindStatusBean());
                        finish();


                    }
                });

    }

    private void initUI() {
        btn_bind_email = (Button) findViewById(R.id.btn_bind_email);
        ll_unbind_email = (LinearLayout) findViewById(R.id.ll_unbind_email);
        edt_email = (EditText) findViewById(R.id.edt_email);
        edt_code = (EditText) findViewById(R.id.edt_code);
        txt_sendCode = (TextView) findViewById(R.id.txt_sendCode);
    }

    private void initData() {



        // An existing address hides the input row and turns the button into "unbind"; otherwise
        // the row is shown and the button reads "add now".
        if (null != mUserInfoBean && !TextUtils.isEmpty(mUserInfoBean.data.getEmailAddr())) {
            ll_unbind_email.setVisibility(View.GONE);
            btn_bind_email.setText("取消关联");
        } else {
            ll_unbind_email.setVisibility(View.VISIBLE);
            btn_bind_email.setText("立即添加");
        }
    }

    private void initListener() {
        btn_bind_email.setOnClickListener(this);
        btn_bind_email.setOnClickListener(this);
        edt_email.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-blank address brightens the send-code label; the bind button becomes
                // clickable only when the code field is also non-blank, and clearing the address
                // disables it.
                if (s.toString().trim().length() > 0){
                    txt_sendCode.setTextColor(ContextCompat.getColor(BindEmailActivity.this,R.color.color_ff8000));
                    if (edt_code.getEditableText().toString().trim().length() > 0){
                        btn_bind_email.setClickable(true);
                    }
                }else {
                    btn_bind_email.setClickable(false);
                    txt_sendCode.setTextColor(ContextCompat.getColor(BindEmailActivity.this,R.color.color_66ff8000));
                }


            }
        });

        txt_sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The trimmed address stored here is the one the observers later show and save.
                email = edt_email.getEditableText().toString().trim();

                // An invalid address is ignored with no message, and no request is sent.
                if (RegexUtils.isEmail(email)){

                    RequestSendCodeBean requestSendCodeBean = new RequestSendCodeBean();
                    requestSendCodeBean.setEmail(email);
                    mViewmodel.getSendEmailCodeData(requestSendCodeBean.toJson());

                }



            }
        });
        edt_code.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0){
                    btn_bind_email.setClickable(true);
                }else {
                    btn_bind_email.setClickable(false);
                }
            }
        });


    }

    private void startDownTimer(TextView txt_sendCode, Context context, long remainingTime) {
        if (mSendCodeTimer != null) {
            mSendCodeTimer.stop();
            mSendCodeTimer = null;
        }
        // A non-zero value resumes with that remaining time and keeps the recorded start; zero
        // runs the full period and stamps the start time now.
        if (remainingTime != 0l) {
            mSendCodeTimer = new SendCodeTimer(remainingTime, 1000);
        } else {
            mSendCodeTimer = new SendCodeTimer(millisInFuture, countDownInterval);
            PersonalApp.countDownTime = System.currentTimeMillis();
        }
        mSendCodeTimer.setView(txt_sendCode, context);
        mSendCodeTimer.start();
    }

    private void destoryTimer() {
        if (mSendCodeTimer != null) {
            mSendCodeTimer.stop();
            mSendCodeTimer = null;
        }
    }

    public static void startActivity(Context context,UserInfoBean userInfoBean) {

        try {
            Bundle bundle = new Bundle();
            bundle.putSerializable("userInfoBean", userInfoBean);
            // The activity class is loaded by name; if loading fails, the exception is only
            // printed and nothing is launched.
            Class<?> clazz = Class.forName("cn.mc.module.personal.ui.BindEmailActivity");
            if (null != clazz) {
                Intent intent = new Intent(context, clazz);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_bind_email){
            changeEmailBind();
        }

    }

    private void changeEmailBind() {
        if (null == mUserInfoBean){
            mUserInfoBean = new UserInfoBean();
        }
        // Chooses bind or unbind from the stored address, the same test initData uses to label the
        // button.
        if (TextUtils.isEmpty(mUserInfoBean.data.getEmailAddr())){
            bindEmail();
        }else {
            unBindEmail();
        }
    }

    private void bindEmail() {

        // A blank address shows a toast and stops; an address that fails the email check is
        // rejected next with its own toast.
        if (TextUtils.isEmpty(edt_email.getEditableText().toString().trim())){
            ToastUtils.showShort(R.string.email_check_null);
            return;
        }

        email = edt_email.getEditableText().toString().trim();

        if (!RegexUtils.isEmail(email)){
            ToastUtils.showShort(R.string.email_wrong);
            return;
        }

        RequestBindEmailDataBean bean = new RequestBindEmailDataBean();
        // The request carries the trimmed code typed by the user.
        bean.setCode(edt_code.getEditableText().toString().trim());
        mViewmodel.getBindEmailData(bean.toJson());
    }

    private void unBindEmail() {
        mViewmodel.getUnBindEmailData();
    }

    /**
     * setView must be called before start, because onTick and onFinish use the view, the context
     * and the format string it sets.
     */
    class SendCodeTimer extends CountDownTimer {
        private TextView txt_time;
        private Context context;
        private String mWaitingChar;

        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void setView(TextView txt_time, Context context) {
            this.txt_time = txt_time;
            this.context = context;
            mWaitingChar = context.getString(R.string.send_code_again);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            txt_time.setClickable(false);
            //正在发送验证码
            txt_time.setTextColor(context.getResources().getColor(R.color.color_999999));
            // Integer division truncates, so 75000 ms shows 75 and 74999 ms shows 74.
            int second = (int) (millisUntilFinished / 1000);
            txt_time.setText(String.format(mWaitingChar, second));
        }

        @Override
        public void onFinish() {
            // Clearing the shared start time keeps onResume from restarting a countdown that has
            // already ended.
            PersonalApp.countDownTime = 0l;
            txt_time.setClickable(true);
            txt_time.setText(R.string.send_code);
            txt_time.setTextColor(context.getResources().getColor(R.color.color_ff8000));
        }
    }
}
