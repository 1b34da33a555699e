/*
 * Builds the notice in code: a white vertical panel holding a centred title, the message and a
 * full-width confirm button that dismisses the dialog. The completion call to
 * MedicineToHealthyManager sits in show rather than in the button, so it runs as soon as the
 * dialog appears. This holds even if the user then closes it with back.
 */
package com.elrolia.basic.views.refresh;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.manager.MedicineToHealthyManager;

/**
 * One-time notice that the medicine reminders now live under the health account. Once the user
 * has read it, the conversion is marked done so it is not shown again.
 */
public class MedicineToHealthyDialog extends Dialog {

    public MedicineToHealthyDialog(Context context) {
        super(context, R.style.Dialog_NoTitle);
        // Must run before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = dp(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // 20dp on the top and sides but only 8dp at the bottom, under the button.
        root.setPadding(padding, padding, padding, dp(context, 8));

        TextView title = new TextView(context);
        title.setText("温馨提示");
        title.setTextColor(0xFF222222);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        TextView message = new TextView(context);
        message.setText("药小康已升级为健康号，您的用药提醒已为您转到健康号中，可在事件提醒中继续查看。");
        message.setTextColor(0xFF666666);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // padding / 2 halves the pixel value, giving about 10dp above and below the message.
        message.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(message);

        TextView ok = new TextView(context);
        ok.setText("我知道了");
        ok.setTextColor(0xFFFF8000);
        ok.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ok.setGravity(Gravity.CENTER);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 44)));
        setContentView(root);
        // Taps outside the panel do not close it; the button and the back key still do.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Converts dp to whole pixels by truncation, e.g. 20dp at density 3.0 gives 60.
     */
    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    @Override
    public void show() {
        super.show();
        // shown once: the notice counts as read from now on
        MedicineToHealthyManager.getInstance().completeConvertToTargetType();
    }
}
