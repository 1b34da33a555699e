/*
 * Builds a horizontal settings row in code from a title and three right-side views, of which only
 * one is shown at a time. The mode setters swap visibility and set inputMode, which
 * getActionContent reads to choose its source. Edits in the input and changes of the switch both
 * reach the single OnDataChangListener through notifyDataChange.
 */
package com.elrolia.basic.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrolia.basic.dialog.picker.SwitchButton;
import com.elrolia.basic.listener.OnDataChangListener;

/**
 * One row of a settings screen: a title on the left and, on the right, a text (the default), an
 * input field (setContentInputMode) or a switch (setSwitchMode). A change of the input or the
 * switch goes to the OnDataChangListener.
 */
public class ActionBarView extends LinearLayout {

    private final TextView actionTitleTv;
    private final TextView actionTxTv;
    private final EditText actionTxEt;
    private final SwitchButton switchButton;
    private OnDataChangListener onDataChangListener;
    /**
     * Only setContentInputMode sets this to true, and setSwitchMode clears it. In switch mode
     * getActionContent therefore reads the hidden text view, so read the switch state with isOpen.
     */
    private boolean inputMode;

    public ActionBarView(Context context) {
        this(context, null);
    }

    public ActionBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(16);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(dp(52));

        actionTitleTv = new TextView(context);
        actionTitleTv.setTextColor(0xFF222222);
        actionTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Width 0 with weight 1 gives the title whatever space the right-side view leaves. In
        // input mode the input also has weight 1, so the title and the input split that space
        // evenly.
        addView(actionTitleTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        actionTxTv = new TextView(context);
        actionTxTv.setTextColor(0xFF999999);
        actionTxTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(actionTxTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        actionTxEt = new EditText(context);
        actionTxEt.setBackground(null);
        actionTxEt.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        actionTxEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        actionTxEt.setSingleLine(true);
        actionTxEt.setVisibility(GONE);
        actionTxEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires for every change, including text set by setActionTextEt, so the listener
                // also hears values that were set from code.
                notifyDataChange();
            }
        });
        addView(actionTxEt, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        switchButton = new SwitchButton(context);
        switchButton.setVisibility(GONE);
        addView(switchButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Converts dp to pixels and truncates the result: 52dp at density 2.625 is 136.5, which gives
     * 136px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void notifyDataChange() {
        if (onDataChangListener != null) {
            onDataChangListener.onDataChange();
        }
    }

    public void setOnDataChangListener(OnDataChangListener onDataChangListener) {
        this.onDataChangListener = onDataChangListener;
    }

    public void setActionTitle(int resId) {
        actionTitleTv.setText(resId);
    }

    public void setActionTitle(String title) {
        actionTitleTv.setText(title);
    }

    public void setActionText(String text) {
        actionTxTv.setText(text);
    }

    public void setActionTextEt(String text) {
        actionTxEt.setText(text);
        // Puts the cursor after the new text; a null text empties the field and sets no selection.
        if (text != null) {
            actionTxEt.setSelection(actionTxEt.length());
        }
    }

    public TextView getActionTxTv() {
        return actionTxTv;
    }

    public EditText getActionTxEt() {
        return actionTxEt;
    }

    /**
     * The row's value: the input in input mode, else the text.
     */
    public String getActionContent() {
        CharSequence content = inputMode ? actionTxEt.getText() : actionTxTv.getText();
        return content == null ? "" : content.toString();
    }

    /**
     * Makes the right side an input for a number (e.g. a budget).
     */
    public void setContentInputMode() {
        inputMode = true;
        // Hides both other right-side views so that the input gets the weighted width next to the
        // title.
        actionTxTv.setVisibility(GONE);
        switchButton.setVisibility(GONE);
        // Accepts digits and a decimal point but no sign, so a negative value cannot be typed.
        actionTxEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        actionTxEt.setVisibility(VISIBLE);
    }

    /**
     * Makes the right side a switch; its changes go to the listener and to the data listener.
     */
    public void setSwitchMode(final CompoundButton.OnCheckedChangeListener listener) {
        inputMode = false;
        actionTxTv.setVisibility(GONE);
        actionTxEt.setVisibility(GONE);
        switchButton.setVisibility(VISIBLE);
        // Replaces any listener set by an earlier call. The caller's listener runs first, then
        // notifyDataChange.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
                notifyDataChange();
            }
        });
    }

    public SwitchButton getSwitchButton() {
        return switchButton;
    }

    /**
     * Sets the switch (true = on).
     */
    public void setAwakeStaus(boolean open) {
        switchButton.setChecked(open);
    }

    public boolean isOpen() {
        return switchButton.isChecked();
    }
}
