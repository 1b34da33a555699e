/*
 * A bottom-sheet dialog fragment lists text options with dividers and a cancel row; tapping an
 * option passes its text to the callback and dismisses the sheet. Before showButtom, the caller
 * must call initView with an activity and the option strings, and setOnclickCallBack.
 * onCreateDialog builds the rows from those strings, and the row clicks call the callback without
 * a null check. The strings survive recreation through the saved state. The height measured while
 * building the rows is applied to the window in onResume.
 */
package com.elrolia.basic.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.utils.Utils;

public class BottomPopupWindow extends DialogFragment {
    private int popupHeight;
    private AppCompatActivity mContext;
    private LinearLayout linearLayout;
    private View inflate;
    private LinearLayout ll_cover;
    /**
     * Set on the dialog in onCreateDialog, and also called directly from onDetach with
     * getDialog().
     */
    android.content.DialogInterface.OnDismissListener dialogInterface;

    public interface OnclickCallBack {
        void callBack(String str);
    }

    private String[] strings;

    private OnclickCallBack onclickCallBack;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // After recreation the fields are empty, so the strings are restored from the "strings"
        // key; on the first creation they come from initView.
        if (strings == null && savedInstanceState != null) {
            strings = savedInstanceState.getStringArray("strings");
        }
        // The fallback is the host activity, which must be an AppCompatActivity or the cast
        // throws.
        if (mContext == null) {
            mContext = (AppCompatActivity) getActivity();
        }
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // inflateView builds the rows and sets popupHeight, which onResume reads for the window
        // height.
        dialog.setContentView(inflateView());
        dialog.setOnDismissListener(dialogInterface);
        return dialog;
    }

    public View inflateView() {
        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.buttom_popup_layout, null);
        ll_cover = (LinearLayout) inflate.findViewById(R.id.ll_cover);
        linearLayout = (LinearLayout) inflate.findViewById(R.id.linear_layout);
        // Tapping the root area or the cancel row dismisses the sheet without calling the
        // callback.
        inflate.findViewById(R.id.popupwindw_rootview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        inflate.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setAdapter();
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        // The sheet spans the full width, is pinned to the bottom, and takes its height from
        // setAdapter's measurement.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, popupHeight);
        window.setGravity(Gravity.BOTTOM);
    }

    @SuppressLint("ValidFragment")
    public BottomPopupWindow(int i, int navigationBarHeight) {
    }

    public BottomPopupWindow() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving strings lets onCreateDialog rebuild the rows after the fragment is recreated.
        outState.putStringArray("strings", strings);
    }

    public void setOnDismiss(android.content.DialogInterface.OnDismissListener listener) {
        this.dialogInterface = listener;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (dialogInterface != null)
            dialogInterface.onDismiss(getDialog());
    }

    public void initView(Activity mContext, String[] strings) {
        this.strings = strings;
        this.mContext = (AppCompatActivity) mContext;
    }

    private void setAdapter() {

        // Old rows are removed first, so rebuilding does not duplicate them.
        linearLayout.removeAllViews();

        for (int i = 0; i < strings.length; i++) {
            linearLayout.addView(textViewFactory(strings[i]));
            // Every option is followed by a divider: the 10px line after the second of exactly
            // three options or after the identify-QR-code string, and the 1px line otherwise; for
            // example, three options get 1px, 10px, 1px.
            if ((i == 1 && strings.length == 3) || strings[i].equals(Utils.getContext().getString(R.string.identify_qr_code))) {
                linearLayout.addView(LayoutInflater.from(mContext).inflate(R.layout.line_10px, null));
            } else {
                linearLayout.addView(LayoutInflater.from(mContext).inflate(R.layout.line_1px, null));
            }
        }

        // Measuring with unspecified specs gives the natural height of the sheet with all its
        // rows.
        inflate.measure(0,0);
        popupHeight = inflate.getMeasuredHeight();
    }

    public View textViewFactory(String str) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_item_text, null);
        // A row with this literal text makes the cover area visible; nothing in this class hides
        // it again.
        if ("\u5c01\u9762\u56fe\u5e93".equals(str)) {
            ll_cover.setVisibility(View.VISIBLE);
        }
        TextView textView = (TextView) view.findViewById(R.id.text);
        textView.setText(str);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback has to be set before a row is tapped, because it is called without
                // a null check; it receives the tapped row's text.
                onclickCallBack.callBack(((TextView) v).getText().toString());
                dismiss();
            }
        });
        return view;
    }

    public void setOnclickCallBack(OnclickCallBack onclickCallBack) {
        this.onclickCallBack = onclickCallBack;
    }


    public void showButtom(View view) {
        // The isAdded check prevents adding the same instance twice; mContext must already be set
        // through initView, since it is read here before onCreateDialog runs.
        if (!this.isAdded()) {
            if (mContext.getSupportFragmentManager() != null) {
                this.show(mContext.getSupportFragmentManager(), "");
            }
        }
    }

    public void showAtLocation() {
    }

    public void showButton() {
    }
}
