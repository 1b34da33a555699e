/*
 * Base holder for preview pages. The final bindData(previewInfo, position) records the previous
 * and current positions, then calls the overridable bindData, whose default starts the
 * shared-element transition. onResume and onPause toggle isShowing and, being @CallSuper, must be
 * chained through super. The destroy, recycle, back-press and extra methods are empty hooks.
 */
package com.luck.picture.lib.preview.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.luck.picture.lib.preview.bean.PreviewInfo;
import com.luck.picture.lib.preview.control.ShareElementTransitionController;

public abstract class BasePreviewViewHolder extends RecyclerView.ViewHolder {
    protected ShareElementTransitionController mTransitionController;
    private boolean isShowing;
    /**
     * Both stay -1 until the first bind. Binding at 3 and then at 5 gives lastPosition 3 and
     * curPosition 5.
     */
    private int lastPosition=-1;
    private int curPosition=-1;
    BasePreviewViewHolder(@NonNull View itemView, ShareElementTransitionController transController) {
        super(itemView);
        mTransitionController = transController;
    }

    public final void bindData(PreviewInfo previewInfo, int position) {
        lastPosition=curPosition;
        curPosition=position;
        bindData(previewInfo);
    }

    public final int getLastPosition() {
        return lastPosition;
    }

    public final int getCurPosition() {
        return curPosition;
    }

    public final boolean isShowing() {
        return isShowing;
    }

    @CallSuper
    public void onPause() {
        isShowing = false;
    }

    @CallSuper
    public void onResume() {
        isShowing = true;
    }

    protected void startTransition() {

        if (mTransitionController != null) {
            mTransitionController.start();
        }
    }

    public Object getExtra(){
        return null;
    }

    /**
     * A subclass that overrides this without calling super skips the transition.
     */
    public void bindData(PreviewInfo previewInfo) {
        startTransition();
    }
    public void onDestroy() {
    }
    public void onRecycled() {
    }

    public void onBackPressed() {
    }
}
