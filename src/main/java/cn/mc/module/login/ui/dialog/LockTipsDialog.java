/*
 * A tip dialog with a title, a description and one button that closes it, which a touch outside
 * cannot dismiss. Callers construct it, then fill its three texts from string resources through
 * setTips.
 */
package cn.mc.module.login.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import cn.mc.module.login.R;

import com.elrolia.basic.calendardialog.dialog.AnimationDialog;

public class LockTipsDialog extends AnimationDialog {

    private TextView titleTv;
    private TextView descriptionTv;
    private TextView buttonText;

    public LockTipsDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_lock_tips);
        setCanceledOnTouchOutside(false);
        // initView must follow setContentView, because findViewById finds views only once the
        // layout is set. If the layout lacks one of the three ids, that field stays null and fails
        // when it is first used.
        initView();
    }

    private void initView() {
        titleTv = findViewById(com.elrolia.basic.R.id.txt_title);
        descriptionTv = findViewById(com.elrolia.basic.R.id.txt_description);
        buttonText = findViewById(com.elrolia.basic.R.id.btn_sure);
        buttonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setTips(int titleRes, int descriptionRes, int buttonRes) {
        titleTv.setText(titleRes);
        descriptionTv.setText(descriptionRes);
        buttonText.setText(buttonRes);
    }
}
