/*
 * Transparent, undimmed loading dialog showing a progress bar and a tip line. setDialogTips logs
 * the given tip and displays it, falling back to the R.string.waiting text when the tip is null or
 * empty.
 */
package com.elrolia.basic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.utils.LogUtils;

public class SmartMcLoadingDialog extends Dialog {

    private ProgressBar pbLoading;
    private final TextView mTipsText;

    public SmartMcLoadingDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setDimAmount(0);
        setContentView(R.layout.dialog_mc_loading);
        pbLoading = (ProgressBar) this.findViewById(R.id.pb_loading);
        mTipsText = this.findViewById(R.id.tv_loading_tips);
    }

    public void setDialogTips(String tips){
        // Example: null or "" shows the waiting string, while any other text is shown as given.
        if(mTipsText!=null){
            LogUtils.e(tips);
            mTipsText.setText(!TextUtils.isEmpty(tips)?tips:getContext().getString(R.string.waiting));
        }
    }
}
