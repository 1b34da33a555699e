package com.elrolia.basic.views;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrolia.basic.R;

/**
 * Small notice over the screen with a text: either a spinner while something is worked on
 * (type 1), or a still picture (e.g. a failure sign).
 */
public class LoadingDialog extends Dialog {

    /** Spinner shown while working. */
    public static final int TYPE_LOADING = 1;

    private final ImageView imageView;
    private RotateAnimation rotateAnimation;

    /**
     * A spinner (type 1) or just the text (other types) with this content.
     */
    public LoadingDialog(@NonNull Context context, String content, int type) {
        // With no picture, type 1 keeps the layout's own image and spins it; other types hide it.
        this(context, content, 0, type);
    }

    /**
     * The picture imageRes (when not 0) with this content; with type 1 the picture spins.
     */
    public LoadingDialog(@NonNull Context context, String content, int imageRes, int type) {
        super(context, R.style.MyDialogStyle);
        if (getWindow() != null) {
            // A clear window with no dim, so only the layout's box shows and the screen behind
            // keeps its brightness.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().setDimAmount(0f);
        }
        setContentView(R.layout.dialog_loading);
        // Back and outside taps do not close it, so the caller must dismiss.
        setCancelable(false);
        imageView = findViewById(R.id.iv_loading);
        TextView tipsTv = findViewById(R.id.tv_loading_tips);
        tipsTv.setText(content);
        if (imageRes != 0) {
            imageView.setImageResource(imageRes);
        } else if (type != TYPE_LOADING) {
            imageView.setVisibility(android.view.View.GONE);
        }
        if (type == TYPE_LOADING) {
            // One full turn about the picture's center every 600 ms, at even speed, repeated until
            // dismissed.
            rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setDuration(600);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
        }
    }

    @Override
    public void show() {
        super.show();
        // Started after super.show, once the view is in a shown window.
        if (rotateAnimation != null) {
            imageView.startAnimation(rotateAnimation);
        }
    }

    @Override
    public void dismiss() {
        // The spin stops before the window goes.
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
            imageView.clearAnimation();
        }
        super.dismiss();
    }
}
