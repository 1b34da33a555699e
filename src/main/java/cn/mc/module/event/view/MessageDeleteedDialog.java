/*
 * Shows a one-button dialog at 80% of the screen width; its text comes from setTitleContent and it
 * closes when the confirm button is tapped.
 */
package cn.mc.module.event.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.mc.module.event.R;

import com.flyco.dialog.widget.base.BaseDialog;

public class MessageDeleteedDialog extends BaseDialog<MinuteNoticeFlagDialog> implements View.OnClickListener {
    private TextView txtTitle;
    private TextView btnSure;
    private String title;

    public MessageDeleteedDialog(Context context) {
        super(context);
        widthScale(0.8f);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sure) {
            dismiss();
        }
    }

    @Override
    public View onCreateView() {
        //填充View主页面
        View inflate = View.inflate(mContext, R.layout.dialog_delete, null);
        txtTitle = inflate.findViewById(R.id.txt_title);
        btnSure = inflate.findViewById(R.id.btn_sure);
        return inflate;
    }

    /**
     * Only stores the title; the text reaches the view in setUiBeforShow, so call this before
     * showing.
     */
    public MessageDeleteedDialog setTitleContent(@Nullable String title) {
        this.title = title;
        return this;
    }

    @Override
    public void setUiBeforShow() {
        // Relies on onCreateView having already assigned txtTitle and btnSure.
        txtTitle.setText(title);
        btnSure.setOnClickListener(this);

    }
}
