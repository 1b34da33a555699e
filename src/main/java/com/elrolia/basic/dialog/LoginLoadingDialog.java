/*
 * Modal loading dialog with a spinning image and one line of text, built on an Activity so it can
 * check whether that Activity is finishing. Chained setters change the image, text, color and
 * size; showProgress shows the dialog and starts a linear rotation, and closeProgress dismisses it
 * and stops the rotation.
 */
package com.elrolia.basic.dialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.ColorRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrolia.basic.R;

public class LoginLoadingDialog extends Dialog {

    private Activity context;
    private TextView tvloadcontent;
    private ImageView ivloadpic;

    public LoginLoadingDialog(Activity context) {
        super(context, R.style.verification_dialog);
        this.context = context;
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_login_loading, null);
        tvloadcontent = (TextView) view.findViewById(R.id.tv_load_content);
        ivloadpic = (ImageView) view.findViewById(R.id.iv_load_pic);
        setContentView(view);
    }

    /**
     * Setters return this for chaining and act on views created in initView, so they work before
     * or after show.
     */
    public LoginLoadingDialog loadPic(int drawableResId) {
        ivloadpic.setImageResource(drawableResId);
        return this;
    }

    public LoginLoadingDialog content(String str) {
        tvloadcontent.setText(str);
        return this;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public LoginLoadingDialog contentColor(@ColorRes int color) {
        // Context.getColor exists from API 23, as the annotation marks.
        tvloadcontent.setTextColor(getContext().getColor(color));
        return this;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public LoginLoadingDialog contentTextSize(float textSize) {
        tvloadcontent.setTextSize(textSize);
        return this;
    }

    public void showProgress() {
        // Skips a second show and any show while the Activity is finishing, since attaching a
        // dialog window to a finishing Activity can fail.
        if (isShowing() || context.isFinishing()) {
            return;
        }
        show();
        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.image_rotate);
        // A linear interpolator keeps the rotation at a constant speed instead of easing at each
        // cycle.
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        if (operatingAnim != null) {
            ivloadpic.startAnimation(operatingAnim);
        }
    }

    public void closeProgress() {
        if (isShowing() || !context.isFinishing()) {
            dismiss();
            // The animation is cleared after dismiss so the image stops rotating.
            ivloadpic.clearAnimation();
        }
    }

    /**
     * On any message it dismisses and stops the animation, discarding any exception thrown while
     * doing so.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                dismiss();
                ivloadpic.clearAnimation();
            } catch (Exception e) {
            }
        }
    };
}
