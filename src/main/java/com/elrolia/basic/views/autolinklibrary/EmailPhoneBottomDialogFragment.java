/*
 * Builds the menu in code: a grey title row showing the value, then open, copy and cancel rows,
 * all plain TextViews in a vertical LinearLayout. Only the title row has its click listener
 * cleared, so tapping it does nothing. Every other row runs onClick, which acts on that row and
 * then dismisses the menu. Only TYPE_EMAIL changes behaviour; any other type value, not just
 * TYPE_PHONE, gets the phone labels and the dial action.
 */
package com.elrolia.basic.views.autolinklibrary;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrolia.basic.calendardialog.dialog.AnimationDialog;
import com.elrolia.basic.utils.ToastUtils;

/**
 * Bottom menu for a tapped phone number (type 0: call, copy) or e-mail address (type 2: write,
 * copy).
 */
public class EmailPhoneBottomDialogFragment extends AnimationDialog implements View.OnClickListener {

    public static final int TYPE_PHONE = 0;
    public static final int TYPE_EMAIL = 2;

    private final int type;
    private final String value;
    private final TextView openTv;
    private final TextView copyTv;
    private final TextView cancelTv;

    public EmailPhoneBottomDialogFragment(Context context, int type, String value) {
        super(context);
        this.type = type;
        this.value = value;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView titleTv = item(context, value, 0xFF999999);
        titleTv.setOnClickListener(null);
        openTv = item(context, type == TYPE_EMAIL ? "发送邮件" : "呼叫", 0xFF0A7FFF);
        copyTv = item(context, type == TYPE_EMAIL ? "复制邮箱" : "复制号码", 0xFF333333);
        cancelTv = item(context, "取消", 0xFF333333);
        root.addView(titleTv);
        root.addView(openTv);
        root.addView(copyTv);
        root.addView(cancelTv);
        setContentView(root);
    }

    private TextView item(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        // Every row spans the full width and is 50dp tall, converted to pixels with the display
        // density.
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics())));
        tv.setOnClickListener(this);
        return tv;
    }

    @Override
    public void onClick(View v) {
        if (v == openTv) {
            Intent intent = type == TYPE_EMAIL
                    ? new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + value))
                    : new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + value));
            // NEW_TASK lets the dial or mail screen start even when the dialog's context is not an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.showShort("没有可以打开的应用");
            }
        } else if (v == copyTv) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // If the clipboard service is missing, nothing is copied and no toast appears, but the
            // dialog still closes below.
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText(null, value));
                ToastUtils.showShort("已复制");
            }
        }
        // Reached for the open, copy and cancel rows alike.
        dismiss();
    }
}
