/*
 * Shows a dialog where the user enters a phone number and a verification code, asks the server to
 * send the code, and then submits both to bind the number. Text watchers on the two fields store
 * their lengths in shared int fields. The code link is enabled only at a phone length of 11, and
 * the submit button only at lengths 11 and 6. A successful send-code request starts a 60-second
 * SendCodeTimer on the code link, and cancelling the dialog stops it. A successful bind saves the
 * returned user, posts two EventBus events, dismisses the dialog and calls yesListener, while a
 * failure calls noListener.
 */
package com.elrolia.basic.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.BaseTextWatcher;
import com.elrolia.basic.base.BasicApi;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.request.RequestSendPhoneBean;
import com.elrolia.basic.utils.AppUtils;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.SendCodeTimer;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class BindPhoneDialog extends Dialog implements View.OnClickListener {
    private EditText edtPhone;
    private EditText edtCode;
    private TextView tvTitle;
    private TextView tvCode;
    private Button btnCancel;
    private Button btnBindPhone;
    /**
     * strPhone and strCode hold character counts, not text; both start at 0 and only the text
     * watchers update them, so isBinPhone always gets the latest length of each field.
     */
    private int strPhone;
    private int strCode;
    private String strTitle;
    private Activity activity;

    /**
     * Passed to SendCodeTimer as a total of 60 * 1000 = 60000 ms with a step of 1000 ms.
     */
    private final long millisInFuture = 60 * 1000;
    private final long countDownInterval = 1000;
    private SendCodeTimer mSendCodeTimer;
    /**
     * The first constructor sets only this field and the second sets only yesListener and
     * noListener, so the others stay null; every call on yesListener or noListener is guarded for
     * that.
     */
    private AssociatedPhoneDialog.AssociatedWechatListener listener;
    private DialogInterface.OnClickYesListener yesListener;
    private DialogInterface.OnClickNoListener noListener;

    public BindPhoneDialog(@NonNull Context context, AssociatedPhoneDialog.AssociatedWechatListener listener, String title) {
        super(context, R.style.verification_dialog);
        // The cast requires an Activity; any other Context throws ClassCastException here.
        this.activity = (Activity) context;
        this.listener = listener;
        this.strTitle = title;
        // strTitle is assigned before initView because initView reads it to set the title, hint
        // and button text.
        initView(R.layout.dialog_bind_user_phone);
    }

    public BindPhoneDialog(@NonNull Context context, String title, DialogInterface.OnClickYesListener yesListener, DialogInterface.OnClickNoListener noListener){
        super(context, R.style.verification_dialog);
        this.activity = (Activity) context;
        this.yesListener=yesListener;
        this.noListener=noListener;
        this.strTitle = title;
        initView(R.layout.dialog_bind_user_phone);
    }

    private void initView(int layoutId) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, null);
        setContentView(view);

        edtPhone = (EditText) findViewById(R.id.edt_phone);
        edtCode = (EditText) findViewById(R.id.edt_code);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvCode = (TextView) findViewById(R.id.tv_code);

        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnBindPhone = (Button) view.findViewById(R.id.btn_bind_phone);
        btnCancel.setOnClickListener(this);
        btnBindPhone.setOnClickListener(this);
        tvCode.setOnClickListener(this);

        // This has to come after setOnClickListener on the line above, which makes the view
        // clickable again; the link starts dimmed because the phone field starts empty.
        tvCode.setAlpha((float) 0.5);
        tvCode.setClickable(false);

        // Only cancel() (back key or touch outside) reaches this listener; the dismiss() calls in
        // onClick do not pass through it.
        setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface dialog) {
                destoryTimer();
            }
        });


        tvTitle.setText(strTitle);
        // The title is matched against three literals to choose the phone hint and submit text;
        // any other title keeps the layout's defaults.
        if ("\u66f4\u6362\u624b\u673a\u53f7".equals(strTitle)){
            edtPhone.setHint("\u65b0\u624b\u673a\u53f7");
            btnBindPhone.setText("\u786e\u5b9a");
        }else if ("\u7ed1\u5b9a\u624b\u673a\u53f7".equals(strTitle)){
            edtPhone.setHint("\u624b\u673a\u53f7");
            btnBindPhone.setText("\u786e\u5b9a");
        }else if ("\u6dfb\u52a0\u63a5\u6536\u63d0\u9192\u7684\u624b\u673a\u53f7".equals(strTitle)) {
            edtPhone.setHint("\u624b\u673a\u53f7");
            btnBindPhone.setText("\u7acb\u5373\u6dfb\u52a0");
        }

        edtPhone.addTextChangedListener(new BaseTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The length is taken untrimmed, so spaces count; for example, 11 characters
                // enable the code link and 10 or 12 disable it.
                strPhone = s.toString().length();
                // Both fields call this check because the submit button depends on both lengths
                // together.
                isBinPhone(strPhone,strCode);
                if (strPhone == 11) {
                    tvCode.setAlpha(1);
                    tvCode.setClickable(true);
                } else {
                    tvCode.setAlpha((float) 0.5);
                    tvCode.setClickable(false);
                }
            }
        });

        edtCode.addTextChangedListener(new BaseTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                strCode = s.toString().length();
                isBinPhone(strPhone,strCode);
            }
        });
    }

    /**
     * Enables the submit button only for exactly (11, 6); for example, (11, 5) or (12, 6) set
     * alpha 0.5 and clickable false.
     */
    private void isBinPhone(int num1, int num2) {
        if (num1 == 11 && num2 == 6) {
            btnBindPhone.setAlpha(1);
            btnBindPhone.setClickable(true);
        } else {
            btnBindPhone.setAlpha((float) 0.5);
            btnBindPhone.setClickable(false);
        }
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() on every show, so the size and gravity below are reapplied each
        // time the dialog is shown.
        initWindow();
    }


    public void initWindow() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is 85% of the phone width, for example (int)(1080 * 0.85f) = 918 px; height wraps
        // the content.
        lp.width = (int) (AppUtils.getPhoneWidth(getContext()) * 0.85f);
        lp.gravity = Gravity.CENTER;
        // The keyboard pans the window instead of resizing it and stays hidden when the dialog
        // opens.
        lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
                dismiss();
                if (noListener!=null)
                    noListener.onClickNo();
        } else if (id == R.id.btn_bind_phone) {
                // check only rejects empty or whitespace-only fields; the exact lengths are
                // enforced by isBinPhone through the button's clickability.
                if (!check()) {
                    return;
                }
                ToastUtils.showLoading("\u8bf7\u7a0d\u4faf");
                // The request runs on the ThreadPoolUtils executor and results come back on the
                // main thread, so the callbacks below can touch views and show toasts.
                HttpManager.
                        getUserHttpApi(getContext()).
                        create(BasicApi.class).mobileBySmsSet(new RequestSendPhoneBean(edtCode.getText().toString(), edtPhone.getText().toString(), "").toJson()).
                        subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Subscriber<BaseResultBean<UserBean>>() {
                            @Override
                            public void onSubscribe(Subscription s) {
                                // Requesting Long.MAX_VALUE lets the publisher emit without
                                // backpressure limits.
                                s.request(Long.MAX_VALUE);
                            }

                            @Override
                            public void onNext(BaseResultBean<UserBean> bean) {
                                ToastUtils.closeLoading();
                                if (bean.isSuccess()) {
                                    UserInfo.getInstance().saveUserInfo(bean.getData());
                                    EventBus.getDefault().post(new RxEvent.LoginSuccess());
                                    EventBus.getDefault().post(new RxEvent.bindPhone());
                                    dismiss();
                                    if (yesListener!=null)
                                        yesListener.onClickYes();
                                } else {
                                    // On failure the dialog stays open for another try; the server
                                    // message is shown on this dialog's decor view and noListener
                                    // is still notified.
                                    ToastUtils.showShort(bean.message, getWindow().getDecorView());
                                    if (noListener!=null)
                                        noListener.onClickNo();
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                ToastUtils.closeLoading();
                                // The loading indicator is closed through ToastUtils and the
                                // current activity's closeDialog, and the network error toast is
                                // anchored to this dialog.
                                AppManager.getAppManager().getCurrentActivity().closeDialog();
                                ToastUtils.showShort("\u7f51\u7edc\u5f02\u5e38", getWindow().getDecorView());
                                if (noListener!=null)
                                    noListener.onClickNo();
                            }

                            @Override
                            public void onComplete() {
                                // The loading indicator is closed on the current activity when the
                                // stream completes; on error it is closed in onError.
                                AppManager.getAppManager().getCurrentActivity().closeDialog();
                            }
                        });
        } else if (id == R.id.tv_code) {
                // Only emptiness is checked here; the link is clickable only when the phone field
                // holds 11 characters.
                if (StringUtils.isEmpty(edtPhone.getText().toString().trim())) {
                    return;
                }
                ToastUtils.showLoading("\u6b63\u5728\u83b7\u53d6\u9a8c\u8bc1\u7801...");
                HttpManager.
                        getUserHttpApi(getContext()).
                        create(BasicApi.class).sendPhoneCodeSet(new RequestSendPhoneBean("", edtPhone.getText().toString(), "5").toJson()).
                        subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Subscriber<BaseResultBean<Object>>() {
                            @Override
                            public void onSubscribe(Subscription s) {
                                s.request(Long.MAX_VALUE);
                            }

                            @Override
                            public void onNext(BaseResultBean<Object> bean) {

                                ToastUtils.closeLoading();
                                if (bean.isSuccess()) {
                                    // The countdown starts only when the server reports success,
                                    // so after a failed send the link stays usable for a retry.
                                    startDownTimer(tvCode);
                                    ToastUtils.showShort("\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f", getWindow().getDecorView());
                                } else {
                                    ToastUtils.showShort(bean.message, getWindow().getDecorView());
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                ToastUtils.closeLoading();
                                AppManager.getAppManager().getCurrentActivity().closeDialog();
                                ToastUtils.showShort("\u7f51\u7edc\u5f02\u5e38", getWindow().getDecorView());
                            }

                            @Override
                            public void onComplete() {
                                AppManager.getAppManager().getCurrentActivity().closeDialog();
                            }
                        });
        }
    }

    //输入框校验是否合适
    public boolean check() {
        // Trimming makes a whitespace-only entry count as empty.
        if (StringUtils.isEmpty(edtPhone.getText().toString().trim())) {
            return false;
        }

        if (StringUtils.isEmpty(edtCode.getText().toString().trim())) {
            return false;
        }

        return true;
    }


    //开启计时器
    private void startDownTimer(TextView view) {
        // Any running timer is stopped before the new one starts, so two timers never drive the
        // same view.
        if (mSendCodeTimer != null) {
            mSendCodeTimer.stop();
            mSendCodeTimer = null;
        }
        mSendCodeTimer = new SendCodeTimer(millisInFuture, countDownInterval);
        mSendCodeTimer.setView(view);
        mSendCodeTimer.start();
    }

    //销毁计时器
    private void destoryTimer() {
        // Setting the field to null makes a second call do nothing.
        if (mSendCodeTimer != null) {
            mSendCodeTimer.stop();
            mSendCodeTimer = null;
        }
    }

}
