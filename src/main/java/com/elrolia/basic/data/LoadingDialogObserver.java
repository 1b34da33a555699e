/*
 * Maps RxLiveData state changes onto a BaseActivity's loading dialog. The dialog is shown on start
 * and closed on completion or error, and an error's message is logged.
 */
package com.elrolia.basic.data;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.RxLiveData;

public class LoadingDialogObserver implements Observer<RxLiveData.State> {

    private BaseActivity activity;

    public LoadingDialogObserver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable RxLiveData.State state) {
        // Branches are checked in order, so a state reporting start together with another status
        // only shows the dialog.
        if (state.isStart()) {
           activity.showDialog();
        } else if (state.isComplete()) {
            activity.closeDialog();
        } else if (state.isError()) {
            activity.closeDialog();
            LogUtils.e(state.throwable.getMessage());
        }
    }
}
