// Stand-in for the support library's ViewPropertyAnimatorCompat: forwards to the view's framework ViewPropertyAnimator.
package android.support.v4.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Forwards each call to the view's framework animator and returns itself for chaining. It holds
 * the view strongly, unlike the support library class, which keeps a weak reference.
 */
public final class ViewPropertyAnimatorCompat {

    private final View mView;

    ViewPropertyAnimatorCompat(View view) {
        mView = view;
    }

    public ViewPropertyAnimatorCompat setDuration(long value) {
        mView.animate().setDuration(value);
        return this;
    }

    public ViewPropertyAnimatorCompat setInterpolator(Interpolator value) {
        mView.animate().setInterpolator(value);
        return this;
    }

    public ViewPropertyAnimatorCompat setStartDelay(long value) {
        mView.animate().setStartDelay(value);
        return this;
    }

    public ViewPropertyAnimatorCompat alpha(float value) {
        mView.animate().alpha(value);
        return this;
    }

    public ViewPropertyAnimatorCompat translationX(float value) {
        mView.animate().translationX(value);
        return this;
    }

    public ViewPropertyAnimatorCompat translationY(float value) {
        mView.animate().translationY(value);
        return this;
    }

    public ViewPropertyAnimatorCompat scaleX(float value) {
        mView.animate().scaleX(value);
        return this;
    }

    public ViewPropertyAnimatorCompat scaleY(float value) {
        mView.animate().scaleY(value);
        return this;
    }

    public ViewPropertyAnimatorCompat setListener(final ViewPropertyAnimatorListener listener) {
        if (listener == null) {
            mView.animate().setListener(null);
        } else {
            mView.animate().setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    listener.onAnimationStart(mView);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onAnimationEnd(mView);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    listener.onAnimationCancel(mView);
                }
            });
        }
        return this;
    }

    public void cancel() {
        mView.animate().cancel();
    }

    public void start() {
        mView.animate().start();
    }
}
