/*
 * Builds a captcha dialog in code and reports every user action to a VerificationListener. The
 * listener decides what happens next: it refreshes the picture with refreshCode, clears the field
 * with clearInput, or closes the dialog with closeVerificationDialog. The dialog itself only
 * dismisses on cancel, never on confirm.
 */
package com.elrolia.basic.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrolia.basic.R;
import com.elrolia.basic.views.VerificationImageView;

/**
 * Asks for the picture code (captcha) the server wants before a password sign-in. The picture is
 * loaded from the URL given to refreshCode; a tap on it asks for a new one.
 */
public class VerificationDialog extends Dialog implements View.OnClickListener {

    /**
     * Callbacks of the dialog; any of them may be skipped when the listener passed in is null,
     * because every call is null-checked.
     */
    public interface VerificationListener {
        /** The code typed, on confirm. */
        void commitVerification(String code);

        /** A new picture is wanted. */
        void refreshVerification();

        /** The dialog was closed without a code. */
        void dismissNotif();
    }

    /**
     * Held for display metrics, the finishing check and Glide's lifecycle.
     */
    private final Activity activity;
    private final VerificationListener listener;
    private final EditText codeEt;
    private final VerificationImageView codeIv;
    private final TextView cancelTv;
    private final TextView sureTv;

    public VerificationDialog(Activity activity, VerificationListener listener) {
        super(activity, R.style.verification_dialog);
        this.activity = activity;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The layout is a vertical column with the title, then the code row (field beside the
        // picture), then the two buttons side by side with equal weight.
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(dp(20), dp(20), dp(20), dp(8));

        TextView title = new TextView(activity);
        title.setText("请输入图形验证码");
        title.setTextColor(0xFF222222);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        LinearLayout codeRow = new LinearLayout(activity);
        codeRow.setGravity(Gravity.CENTER_VERTICAL);
        codeEt = new EditText(activity);
        codeEt.setSingleLine(true);
        codeEt.setHint("验证码");
        // Width 0 with weight 1 lets the field take whatever width the 40dp-high picture leaves.
        codeRow.addView(codeEt, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        codeIv = new VerificationImageView(activity);
        codeIv.setOnClickListener(this);
        codeRow.addView(codeIv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(40)));
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.topMargin = dp(16);
        root.addView(codeRow, rowParams);

        LinearLayout buttons = new LinearLayout(activity);
        cancelTv = button("取消", 0xFF999999);
        sureTv = button("确定", 0xFFFF8000);
        buttons.addView(cancelTv, new LinearLayout.LayoutParams(0, dp(44), 1));
        buttons.addView(sureTv, new LinearLayout.LayoutParams(0, dp(44), 1));
        root.addView(buttons);
        setContentView(root);
        // Touching outside does not close the dialog, so only the back key cancels it, and that
        // path still tells the listener through the cancel listener below.
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface dialog) {
                if (VerificationDialog.this.listener != null) {
                    VerificationDialog.this.listener.dismissNotif();
                }
            }
        });
    }

    /**
     * Converts dp to pixels, truncating: 20dp at density 2.0 gives 40px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }

    private TextView button(String text, int color) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(this);
        return tv;
    }

    @Override
    public void show() {
        // A finishing activity can no longer host a window, so showing is skipped.
        if (activity.isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is applied after super.show, when the window exists: 85% of the screen, so
            // a 1080px screen gives 918px.
            lp.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85f);
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    /**
     * Loads the code picture from this URL (never from a cache).
     */
    public void refreshCode(String url) {
        if (activity.isFinishing()) {
            return;
        }
        // Both caches are skipped, so a refresh with the same URL still fetches a new picture from
        // the server.
        Glide.with(activity).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(codeIv);
    }

    public void clearInput() {
        codeEt.setText("");
    }

    public void closeVerificationDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == codeIv) {
            if (listener != null) {
                listener.refreshVerification();
            }
        } else if (v == cancelTv) {
            // The cancel button calls dismiss, not cancel, so the OnCancelListener does not run
            // and dismissNotif is sent once.
            dismiss();
            if (listener != null) {
                listener.dismissNotif();
            }
        } else if (v == sureTv) {
            String code = codeEt.getText().toString().trim();
            // An empty or blank code is ignored; a valid code is passed on, and the dialog stays
            // open until the listener closes it.
            if (!TextUtils.isEmpty(code) && listener != null) {
                listener.commitVerification(code);
            }
        }
    }
}
