/*
 * Shows a dialog that links WeChat to the current user by a code the user types in. A watcher
 * enables the bind button once the entered code reaches 6 characters. On tap, the button checks
 * the network and a non-empty code, then posts the code on the ThreadPoolUtils executor and
 * handles the result on the main thread. On success, it saves the returned user, dismisses the
 * dialog and posts the same login and binding events as the phone dialog.
 */
package com.elrolia.basic.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.BaseTextWatcher;
import com.elrolia.basic.base.BasicApi;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.AppUtils;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 关联微信弹窗
 */
public class AssociatedWechatDialog extends Dialog implements View.OnClickListener {

    private Button btnCancel;
    private Button btnBindWechat;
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
     * The context must be an Activity, because it is cast here and later used to look up colours.
     */
    public AssociatedWechatDialog(@NonNull Context context, AssociatedWechatListener listener) {
        super(context, R.style.verification_dialog);
        this.activity = (Activity) context;
        this.listener = listener;
        initView(R.layout.dialog_bind_wechat);
    }

    private void initView(int id) {
        View view = LayoutInflater.from(getContext()).inflate(id, null);
        setContentView(view);
        // The views are found on the inflated view, which is the dialog content after
        // setContentView.
        txtWechatDescriptionOne = view.findViewById(R.id.txt_wechat_description_one);
        imgPublicSingal = view.findViewById(R.id.img_public_singal);
        txtWechatDescriptionTwo = view.findViewById(R.id.txt_wechat_description_two);
        edtCode = view.findViewById(R.id.edt_code);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnBindWechat = view.findViewById(R.id.btn_bind_wechat);
        btnCancel.setOnClickListener(this);
        btnBindWechat.setOnClickListener(this);
        edtCode.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length is untrimmed and has no upper bound: "12345" disables the button, while
                // "123456" or longer enables it. setEnabled also blocks clicks while the button is
                // disabled.
                if(s.toString().length() >= 6){
                    btnBindWechat.setTextColor(activity.getResources().getColor(R.color.color_FF8000));
                    btnBindWechat.setEnabled(true);
                }else{
                    btnBindWechat.setTextColor(activity.getResources().getColor(R.color.color_80FF8000));
                    btnBindWechat.setEnabled(false);
                }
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
        initWindow();
    }

    public void initWindow() {
        Window window = getWindow();

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Width is 80% of the screen width reported by AppUtils; a 720-pixel screen gives 576.
        layoutParams.width = (int) (AppUtils.getPhoneWidth(getContext()) * 0.8f);
        layoutParams.gravity = Gravity.CENTER;
        // The window pans for the keyboard instead of resizing, and the keyboard starts hidden.
        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
        window.setAttributes(layoutParams);
    }

    /**
     * Loads the given image string into imgPublicSingal through the Glide helper.
     */
    public void refreshCode(String img) {
        ImageGlideUtils.defaultLoadImageView(activity, img, imgPublicSingal);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_bind_wechat) {
            // The network check comes before the loading indicator, so returning here leaves
            // nothing to close.
            if(!NetworkUtils.isConnected()){
                ToastUtils.showShort("连接网络失败",getWindow().getDecorView());
                return;
            }
            // A code of only spaces counts as empty and returns without any message.
            if(StringUtils.isEmpty(edtCode.getText().toString().trim())){
                return;
            }
            ToastUtils.showLoading("添加中,请稍侯");
            // The code is sent untrimmed, serialized by BaseRequestBean.toJson().
            HttpManager.getUserHttpApi(getContext()).create(BasicApi.class).bindWechat(new BindWechat(edtCode.getText().toString()).toJson())
                    .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new McSubscriber<BaseResultBean<UserBean>>() {
                        @Override
                        public void onNext(BaseResultBean<UserBean> baseResultBean) {
                            ToastUtils.closeLoading();
                            // On failure, the server message is shown and the dialog stays open.
                            if(baseResultBean.isSuccess()){
                                UserInfo.getInstance().saveUserInfo(baseResultBean.getData());
                                dismiss();
                                EventBus.getDefault().post(new RxEvent.LoginSuccess());
                                EventBus.getDefault().post(new RxEvent.RemindWayBind());
                                ToastUtils.showShort("添加微信成功");
                            }else{
                                ToastUtils.showShort(baseResultBean.message,getWindow().getDecorView());
                            }
                        }
                    });
        }
    }

    public interface AssociatedWechatListener {
        public void commitVerification(String value);
    }

    /**
     * The request body has a single code field, set once in the constructor.
     */
    public class BindWechat extends BaseRequestBean {

        public String code;

        public BindWechat(String code) {
            this.code = code;
        }

    }
}
