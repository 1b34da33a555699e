/*
 * Shows a dialog that links a mobile number to the current user by SMS code. A watcher on the
 * phone field enables the "get code" text only when the trimmed phone entry is exactly 11
 * characters. Watchers on both fields enable the bind button only when the phone is 11 characters
 * and the code is longer than 5. Tapping the code text requests an SMS code and, on success,
 * starts a 60-second SendCodeTimer on that text. Binding sends the code and phone, stores the
 * returned user, dismisses the dialog and posts two EventBus events. Both requests run on the
 * shared ThreadPoolUtils executor and deliver results on the main thread.
 */
package com.elrolia.basic.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.BaseTextWatcher;
import com.elrolia.basic.base.BasicApi;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.AppUtils;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.SendCodeTimer;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 关联手机号弹窗
 */
public class AssociatedPhoneDialog extends Dialog implements View.OnClickListener {

    /**
     * Total countdown passed to SendCodeTimer: 1000 * 60 = 60,000 ms, so 60 seconds.
     */
    private final long millisInFuture = 1000 * 60;
    /**
     * Tick interval for the countdown, in milliseconds; 60,000 / 1000 gives 60 ticks.
     */
    private final long countDownInterval = 1000;
    private Button btnCancel;
    private Button btnBindPhone;
    private TextView tvCode;
    private EditText edtPhone;
    private EditText edtCode;
    private Activity activity;
    private AssociatedWechatListener listener;
    private EditText inputVerificationCode;
    private ImageView imgVerification;
    private ImageView refreshVerification;
    private TextView tvCancel;
    private TextView tvConfirm;
    private ImageView imgPublicSingal;
    private TextView txtWechatDescriptionOne;
    private TextView txtWechatDescriptionTwo;
    /**
     * The countdown now running, or null when none is. It is replaced in startDownTimer and
     * cleared in destoryTimer.
     */
    private SendCodeTimer mSendCodeTimer;

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException. The
     * layout is built here, so the views exist before show().
     */
    public AssociatedPhoneDialog(@NonNull Context context, AssociatedWechatListener listener) {
        super(context, R.style.verification_dialog);
        this.activity = (Activity) context;
        this.listener = listener;
        initView(R.layout.dialog_bind_phone);
    }

    private void initView(int id) {
        // Inflated with no parent because setContentView attaches it to the dialog window.
        View view = LayoutInflater.from(getContext()).inflate(id, null);
        setContentView(view);
        // The dialog's own findViewById works here only because setContentView ran on the line
        // above.
        edtPhone = findViewById(R.id.edt_phone);
        edtCode = findViewById(R.id.edt_code);
        tvCode = findViewById(R.id.tv_code);
        btnCancel = view.findViewById(R.id.btn_cancel);

        btnBindPhone = view.findViewById(R.id.btn_bind_phone);


        btnCancel.setOnClickListener(this);
        btnBindPhone.setOnClickListener(this);
        tvCode.setOnClickListener(this);
        // The code text starts greyed out and not clickable until the phone watcher sees 11
        // characters.
        tvCode.setTextColor(activity.getResources().getColor(R.color.color_80666666));
        tvCode.setBackgroundResource(R.drawable.shape_board_80cccccc);
        tvCode.setClickable(false);
        edtPhone.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a trimmed length of exactly 11 counts. For example, 10 or 12 characters
                // both fall to the else branch, which greys out both controls.
                if (s.toString().trim().length() == 11) {
                    tvCode.setTextColor(activity.getResources().getColor(R.color.color_666666));
                    tvCode.setBackgroundResource(R.drawable.shape_board_cccccc);
                    tvCode.setClickable(true);
                    // The code length is checked untrimmed here but trimmed in the code watcher. A
                    // code "123456" (6 > 5) enables binding, while "12345" does not.
                    if (edtCode.getText().toString().length() > 5) {
                        btnBindPhone.setClickable(true);
                        btnBindPhone.setTextColor(activity.getResources().getColor(R.color.color_FF8000));
                    } else {
                        btnBindPhone.setTextColor(activity.getResources().getColor(R.color.color_80FF8000));
                        btnBindPhone.setClickable(false);
                    }
                } else {
                    btnBindPhone.setTextColor(activity.getResources().getColor(R.color.color_80FF8000));
                    tvCode.setTextColor(activity.getResources().getColor(R.color.color_80666666));
                    tvCode.setBackgroundResource(R.drawable.shape_board_80cccccc);
                    tvCode.setClickable(false);
                    btnBindPhone.setClickable(false);
                }
            }
        });

        edtCode.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the phone watcher so the bind button reflects both fields whichever one
                // changed last. An 11-character phone with a 6-character code enables it.
                if (edtPhone.getText().toString().trim().length() == 11 && s.toString().trim().length() > 5) {
                    btnBindPhone.setTextColor(activity.getResources().getColor(R.color.color_FF8000));
                    btnBindPhone.setClickable(true);
                } else {
                    btnBindPhone.setTextColor(activity.getResources().getColor(R.color.color_80FF8000));
                    btnBindPhone.setClickable(false);
                }
            }
        });
        // Stops the countdown when the dialog is cancelled, such as by the back key. dismiss()
        // does not run this listener.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                destoryTimer();
            }
        });
    }

    public void clearInput() {
        // Clears the code typed into this dialog's input field.
        edtCode.setText("");
    }

    @Override
    public void show() {
        super.show();
        // The window layout is applied after super.show() each time the dialog is shown.
        initWindow();
    }

    public void initWindow() {
        Window window = getWindow();

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Width is 80% of the screen width reported by AppUtils; a 1080-pixel screen gives
        // (int)(864.0f) = 864.
        layoutParams.width = (int) (AppUtils.getPhoneWidth(getContext()) * 0.8f);
        layoutParams.gravity = Gravity.CENTER;
        // The window pans rather than resizes when the keyboard opens, and the keyboard starts
        // hidden.
        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        window.setAttributes(layoutParams);
    }

    /**
     * Loads the given image string into imgVerification through the Glide helper.
     */
    public void refreshCode(String img) {
        ImageGlideUtils.defaultLoadImageView(activity, img, imgVerification);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_bind_phone) {
            // check() shows a toast only when offline; empty fields make it return false silently.
            if (check()) {
                ToastUtils.showLoading("添加中,请稍侯");
                // The code and phone are sent untrimmed with an empty type, serialized by
                // BaseRequestBean.toJson().
                HttpManager.getUserHttpApi(getContext()).create(BasicApi.class).bindPhone(new BindWechat(edtCode.getText().toString(), edtPhone.getText().toString(), "").toJson())
                        .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseResultBean<UserBean>>() {
                            @Override
                            public void onSubscribe(Subscription s) {
                                // A Reactive Streams Subscriber receives nothing until it
                                // requests; Long.MAX_VALUE asks for every item.
                                s.request(Long.MAX_VALUE);
                            }

                            @Override
                            public void onNext(BaseResultBean<UserBean> baseResultBean) {
                                ToastUtils.closeLoading();
                                if (baseResultBean.isSuccess()) {
                                    // The server's user is saved first; then the dialog closes and
                                    // two events announce the login and the new binding.
                                    UserInfo.getInstance().saveUserInfo(baseResultBean.getData());
                                    dismiss();
                                    EventBus.getDefault().post(new RxEvent.LoginSuccess());
                                    EventBus.getDefault().post(new RxEvent.RemindWayBind());
                                    ToastUtils.showShort("添加手机号成功", getWindow().getDecorView());
                                } else {
                                    // On a failed result, the server's message is shown and the
                                    // dialog stays open for another try.
                                    ToastUtils.showShort(baseResultBean.message, getWindow().getDecorView());
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                ToastUtils.closeLoading();
                                ToastUtils.showShort("连接网络失败", getWindow().getDecorView());
                            }

                            @Override
                            public void onComplete() {
                                // Runs after onNext when the stream ends normally, not after
                                // onError. It calls closeDialog() on the activity AppManager
                                // reports as current.
                                AppManager.getAppManager().getCurrentActivity().closeDialog();
                            }
                        });
            }
        } else if (id == R.id.tv_code) {
            // These checks run before the loading indicator, so an early return leaves nothing to
            // close.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort("连接网络失败", getWindow().getDecorView());
                return;
            }
            if (StringUtils.isEmpty(edtPhone.getText().toString().trim())) {
                ToastUtils.showShort("请输入手机号", getWindow().getDecorView());
                return;
            }
            ToastUtils.showLoading("正在获取验证码...");
            // The code is empty and the type is "6" for this send-code request; the phone is sent
            // untrimmed.
            HttpManager.getUserHttpApi(getContext()).create(BasicApi.class).sendPhoneCodeSet(new BindWechat("", edtPhone.getText().toString(), "6").toJson())
                    .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseResultBean<Object>>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            s.request(Long.MAX_VALUE);
                        }

                        @Override
                        public void onNext(BaseResultBean<Object> baseResultBean) {
                            ToastUtils.closeLoading();
                            if (baseResultBean.isSuccess()) {
                                // The countdown starts only after the server accepts the request,
                                // so a failure leaves the code text usable.
                                startDownTimer(tvCode);
                                ToastUtils.showShort("验证码发送成功", getWindow().getDecorView());
                            } else {
                                ToastUtils.showShort(baseResultBean.message, getWindow().getDecorView());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            ToastUtils.closeLoading();
                            ToastUtils.showShort("连接网络失败", getWindow().getDecorView());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Returns true only when the network is connected and both trimmed fields are non-empty. It
     * does not check lengths.
     */
    public boolean check() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("连接网络失败", getWindow().getDecorView());
            return false;
        }
        if (StringUtils.isEmpty(edtPhone.getText().toString().trim())) {
            return false;
        }
        if (StringUtils.isEmpty(edtCode.getText().toString().trim())) {
            return false;
        }
        return true;
    }

    public interface AssociatedWechatListener {
        public void commitVerification(String value);
    }

    /**
     * Greys out and disables the code text, then starts a fresh timer bound to it. Any earlier
     * timer is stopped first, so only one countdown drives the view.
     */
    private void startDownTimer(TextView tvCode) {
        tvCode.setTextColor(activity.getResources().getColor(R.color.color_80666666));
        tvCode.setBackgroundResource(R.drawable.shape_board_80cccccc);
        tvCode.setFocusable(false);
        tvCode.setEnabled(false);

        if (null != mSendCodeTimer) {
            mSendCodeTimer.stop();
            mSendCodeTimer = null;
        }
        mSendCodeTimer = new SendCodeTimer(millisInFuture, countDownInterval);
        mSendCodeTimer.setView(tvCode);
        mSendCodeTimer.start();
    }

    /**
     * It is safe to call repeatedly; after the first call mMSendCodeTimer is null and later calls
     * do nothing.
     */
    private void destoryTimer() {
        if (null != mSendCodeTimer) {
            mSendCodeTimer.stop();
            mSendCodeTimer = null;
        }
    }

    /**
     * This is the request body for both calls in this dialog. As a non-static inner class, each
     * instance holds a reference to the dialog.
     */
    public class BindWechat extends BaseRequestBean {

        public String code;
        public String mobile;
        public String type;

        public BindWechat(String code, String mobile, String type) {
            this.code = code;
            this.mobile = mobile;
            this.type = type;
        }

    }
}
