/*
 * A search bar with an input field and a cancel text that reports typing, the keyboard done action
 * and cancel to one OnEditStatusListener. initView inflates the layout and initEvent wires the
 * three events. Each exit path resets the root view's background to common_bg_color and hides the
 * keyboard. Hint, action text and colours can be changed after construction, and showSoftWare
 * opens the keyboard after a short delay.
 */
package com.elrolia.basic.views;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.utils.Utils;

public class SearchTitleView extends LinearLayout {
    private EditText searchContentEt;
    private TextView cancelTv;
    private OnEditStatusListener editStatusListener;

    public SearchTitleView(Context context) {
        this(context, null);
    }

    public SearchTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the listeners are wired however the view is created.
     */
    public SearchTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_search_title, this);
        searchContentEt = (EditText) findViewById(R.id.et_search);
        cancelTv = (TextView) findViewById(R.id.tv_cancel);
        initEvent();

    }


    private void initEvent() {
        // The keyboard shows a done action, which onEditorAction below handles.
        searchContentEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every text change, including ones made by setSearchKey, and passes the
                // whole current text.
                if (editStatusListener != null) {
                    editStatusListener.onTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchContentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done resets the background, hides the keyboard and calls onCancelEdit. Other
                // action ids do nothing, yet true is returned for all of them, so no editor action
                // is passed on.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    getRootView().setBackgroundColor(getResources().getColor(R.color.common_bg_color));
                    Utils.hideKeyboard(getContext(), searchContentEt);
                    if (editStatusListener != null) {
                        editStatusListener.onCancelEdit();
                    }

                }
                return true;
            }
        });
        cancelTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cancel text calls onFinish before resetting the background and hiding the
                // keyboard, the reverse of the order on the done path.
                if (editStatusListener != null) {
                    editStatusListener.onFinish();
                }
                getRootView().setBackgroundColor(getResources().getColor(R.color.common_bg_color));
                Utils.hideKeyboard(getContext(), searchContentEt);


            }
        });
    }


    /**
     * Sets the root background at once but asks for the keyboard 300 ms later through postDelayed,
     * not immediately.
     */
    public void showSoftWare() {

        getRootView().setBackgroundColor(getResources().getColor(R.color.common_bg_color));
        postDelayed(new Runnable() {
            @Override
            public void run() {
                Utils.ShowKeyboard(searchContentEt);
            }
        }, 300);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }


    public void setSearchHint(@StringRes int stringResId) {
        searchContentEt.setHint(stringResId);
    }

    /**
     * Takes a colour resource id, not a colour value; the id is resolved here.
     */
    public void setSearchHintColor(@ColorRes int colorResId) {
        searchContentEt.setHintTextColor(getResources().getColor(colorResId));
    }


    /**
     * Changes the text of the cancel action.
     */
    public void setSearchAction(@StringRes int stringResId) {
        cancelTv.setText(stringResId);
    }

    public void setSearchActionColor(@ColorRes int colorResId) {
        cancelTv.setTextColor(getResources().getColor(colorResId));
    }

    public void setOnEditStatusListener(OnEditStatusListener editStatusListener) {
        this.editStatusListener = editStatusListener;
    }


    public void hideSoftware() {
        Utils.hideKeyboard(getContext(),searchContentEt);
    }

    /**
     * Replacing the text triggers onTextChange with the new value if a listener is set.
     */
    public void setSearchKey(String strSearchName) {
        searchContentEt.setText(strSearchName);
    }



    /**
     * onTextChange runs on each edit, onFinish on the cancel tap and onCancelEdit on the keyboard
     * done action.
     */
    public interface OnEditStatusListener {
        void onTextChange(String text);

        void onFinish();

        void onCancelEdit();
    }
}
