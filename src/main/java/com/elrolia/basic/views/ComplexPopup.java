/*
 * Shows a list of values on a wheel in a bottom popup, under a bar with cancel and confirm. The
 * constructor only stores the data; createPopup builds the views and must run before setTitle,
 * setItemSelect or any showing. showAtLocation dims the activity to half alpha and the dismiss
 * listener restores it. Either button dismisses the popup, and confirm first reports the value at
 * the wheel's position.
 */
package com.elrolia.basic.views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrolia.basic.dialog.picker.adapters.ArrayWheelAdapter;
import com.elrolia.basic.dialog.picker.wheel.WheelView;
import com.elrolia.basic.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup to pick one of a list of values on a wheel, each shown with a unit (e.g. "5条");
 * confirm hands the chosen value (without the unit) to OnBack.
 */
public class ComplexPopup extends PopupWindow implements View.OnClickListener {

    public interface OnBack {
        void selectTime(String value);
    }

    private final Activity activity;
    /**
     * Kept as passed. Confirm reads the chosen value from it, so its indices must match the wheel
     * labels built in createPopup.
     */
    private final List<String> items;
    private final String unit;
    private TextView titleTv;
    private TextView cancelTv;
    private TextView sureTv;
    private WheelView wheelView;
    private OnBack onBack;

    public ComplexPopup(Activity activity, List<String> items, String unit) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        this.items = items;
        // A null unit becomes an empty string, so the labels show the bare value rather than
        // "5null".
        this.unit = unit == null ? "" : unit;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }

    private TextView text(String text, int color) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(16), 0, dp(16), 0);
        return tv;
    }

    /**
     * Builds the popup's views; call before showing it.
     */
    public void createPopup() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        cancelTv = text("取消", 0xFF999999);
        titleTv = text("", 0xFF333333);
        sureTv = text("确定", 0xFFFF8000);
        cancelTv.setOnClickListener(this);
        sureTv.setOnClickListener(this);
        bar.addView(cancelTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        bar.addView(titleTv, new LinearLayout.LayoutParams(0, dp(48), 1));
        bar.addView(sureTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        root.addView(bar);

        List<String> labels = new ArrayList<>();
        // The labels are built once, here. Items "5" and "10" with unit "条" become "5条" and "10条",
        // and confirming on the first hands back "5".
        for (String item : items) {
            labels.add(item + unit);
        }
        wheelView = new WheelView(activity);
        wheelView.setViewAdapter(new ArrayWheelAdapter<>(activity, labels));
        root.addView(wheelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(200)));

        setContentView(root);
        // Focusable and outside-touchable with a non-null background, so a touch outside the popup
        // or the back key dismisses it, and the dismiss listener then restores the alpha.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.setBackgroundAlpha(activity, 1f);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims before showing. Other show methods do not dim, though dismissing still sets the
        // alpha back to 1.
        Utils.setBackgroundAlpha(activity, 0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    /**
     * Puts the wheel on the value at this index.
     */
    public void setItemSelect(int index) {
        // Out-of-range indices are ignored, and on an empty list every index is out of range.
        if (index >= 0 && index < items.size()) {
            wheelView.setCurrentItem(index);
        }
    }

    public void setOnBcak(OnBack onBack) {
        this.onBack = onBack;
    }

    @Override
    public void onClick(View v) {
        // An empty list skips the callback, because the wheel position would have no value to
        // index.
        if (v == sureTv && onBack != null && !items.isEmpty()) {
            onBack.selectTime(items.get(wheelView.getCurrentItem()));
        }
        // Cancel, confirm and any other click all close the popup.
        dismiss();
    }
}
