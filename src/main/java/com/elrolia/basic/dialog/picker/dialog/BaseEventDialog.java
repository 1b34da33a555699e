/*
 * Builds a dialog fragment that cannot be cancelled by back press or outside touch, from a shared
 * layout: the subclass's content view goes into the content area, and either the subclass's own
 * head view or a default title line sits above it. Subclasses supply the title, content and head
 * through the abstract methods, which onCreateDialog calls while building. The cancel button
 * dismisses, while the confirm button only calls right(), leaving dismissal to the subclass. An
 * optional listener is told once the views exist, and onResume stretches the window to full width
 * at the bottom of the screen.
 */
package com.elrolia.basic.dialog.picker.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrolia.basic.R;

public abstract class BaseEventDialog extends DialogFragment implements View.OnClickListener {
    private OnDialogInflatedListener onDialogInflatedListener;
    public TextView defHead;

    /**
     * 标题
     *
     * @return
     */
    public abstract String getTitle();

    /**
     * 内容view
     *
     * @return
     */
    public abstract View inflateContentView();

    /**
     * 自定义HeadView
     *
     * @return
     */
    public abstract View getHeadView();

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_base_event, null);
        LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.content_layout);
        // defHead is assigned only here, so setDefaultTitle and any other use of it work only
        // after onCreateDialog has run.
        defHead = (TextView) contentView.findViewById(R.id.defHead);
        View view = inflateContentView();
        if (view != null)
            layout.addView(view);
        final View headView = getHeadView();
        if (headView != null) {
            // Index 0 puts the custom head above every other child of the inflated root, and the
            // default title is hidden so only one header shows.
            contentView.addView(headView, 0);
            defHead.setVisibility(View.GONE);
        } else {
            defHead.setVisibility(View.VISIBLE);
            defHead.setText("" + getTitle());
        }
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.tv_sure).setOnClickListener(this);
        dialog.setContentView(contentView);
        // Fired after setContentView, so code in the listener can already reach every inflated
        // view, including the subclass content and head.
        if (onDialogInflatedListener != null)
            onDialogInflatedListener.onInflated();
        return dialog;
    }

    public void setDefaultTitle(String text) {
        defHead.setText(text);
    }

    public abstract void right();

    @Override
    public void onResume() {
        super.onResume();
        final Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);//可设置dialog的位置
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_sure) {
            right();
        }
    }

    public void setOnDialogInflatedListener(OnDialogInflatedListener onDialogInflatedListener) {
        this.onDialogInflatedListener = onDialogInflatedListener;
    }

    public interface OnDialogInflatedListener {
        void onInflated();
    }
}
