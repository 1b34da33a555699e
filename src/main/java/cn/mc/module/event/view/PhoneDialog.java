/*
 * Asks for a phone number and enables the confirm button only while the input holds exactly 11
 * characters, showing the enabled and disabled states with two color resources. onCreateView
 * inflates the layout and attaches the length watcher. setUiBeforShow then applies any preset text
 * and wires the buttons, so it depends on the views from onCreateView. Confirm passes the raw text
 * to OnSureClickListener and does not close the dialog. The address book button only notifies
 * OnClickAddressBookListener.
 */
package cn.mc.module.event.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.mc.module.event.R;

import com.flyco.dialog.widget.base.BaseDialog;
import com.elrolia.basic.base.BaseTextWatcher;

/**
 * dialog风格
 */
public class PhoneDialog extends BaseDialog<PhoneDialog> implements View.OnClickListener {

    private EditText edtInput;
    private TextView tvCancel;
    private TextView tvSure;
    private TextView tvAddressBook;
    private TextView tvTitle;
    /**
     * Preset text held until the views exist, because setEdtInputContent can run before
     * onCreateView.
     */
    private String edtInputContent;
    private OnSureClickListener onSureClickListener;
    private OnClickAddressBookListener onClickAddressBookListener;

    public PhoneDialog(Context mContext) {
        super(mContext, true);
        // The dialog takes 80 percent of the screen width.
        widthScale(0.8f);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            // 取消
            dismiss();
        } else if (id == R.id.tv_sure) {
            // 点击确定按钮回调
            onSureClickListener.onSureClickListener(edtInput.getText().toString());
        } else if (id == R.id.tv_address_book) {
            onClickAddressBookListener.onClickAddressBookListener();
        }
    }

    @Override
    public View onCreateView() {
        //填充布局,获取控件
        View inflate = View.inflate(mContext, R.layout.dialog_phone, null);
        tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
        edtInput = (EditText) inflate.findViewById(R.id.edt_input);
        tvAddressBook = (TextView) inflate.findViewById(R.id.tv_address_book);
        tvCancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        tvSure = (TextView) inflate.findViewById(R.id.tv_sure);

        // The field is still empty at this point, so this normally chooses the disabled state;
        // setUiBeforShow checks the length again once any preset text is in.
        if (edtInput.getText().toString().length() == 11) {
            tvSure.setClickable(true);
            tvSure.setTextColor(ContextCompat.getColor(tvSure.getContext(), R.color.color_FF8000));
        } else {
            tvSure.setClickable(false);
            tvSure.setTextColor(ContextCompat.getColor(tvSure.getContext(), R.color.color_80FF8000));
        }

        //输入内容的监听
        edtInput.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                Editable editable = edtInput.getText();
                edtInput.removeTextChangedListener(this);

                // For example, typing the 11th digit gives len 11 and makes confirm clickable in
                // full color. Deleting one digit gives 10 and restores the disabled state.
                int len = editable.length();
                edtInput.addTextChangedListener(this);
                if (len == 11) {
                    tvSure.setClickable(true);
                    tvSure.setTextColor(ContextCompat.getColor(tvSure.getContext(), R.color.color_FF8000));
                } else {
                    tvSure.setClickable(false);
                    tvSure.setTextColor(ContextCompat.getColor(tvSure.getContext(), R.color.color_80FF8000));
                }


            }
        });

        edtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the Done action, so the default Done handling runs only
                // when the field has text.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    //判断EditText是否为空
                    if (edtInput.getText() != null && !TextUtils.isEmpty(edtInput.getText())) {
                        return false;
                    } else {
                        return true;
                    }
                }
                return false;
            }
        });

        return inflate;
    }


    public void setEdtInputContent(String content) {
        edtInputContent = content;
        // Before onCreateView the views are null, so the text is only stored and setUiBeforShow
        // applies it later. Once the views exist, content must be non-null because its length
        // places the cursor at the end.
        if (edtInput != null) {
            edtInput.setText(content);
            edtInput.setSelection(content.length());
        }
    }

    public PhoneDialog setonClickAddressBookListener(OnClickAddressBookListener onClickAddressBookListener) {
        this.onClickAddressBookListener = onClickAddressBookListener;
        return this;
    }

    public PhoneDialog setOnSureClickListener(OnSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
        return this;
    }

    @Override
    public void setUiBeforShow() {
        if (!TextUtils.isEmpty(edtInputContent)) {
            edtInput.setText(edtInputContent);
            // This places the cursor after the preset text.
            edtInput.setSelection(edtInputContent.length());
        }
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so the 11-character rule has to be applied
        // again after the listener is attached.
        tvSure.setClickable(edtInput.getText().length() == 11);
        tvAddressBook.setOnClickListener(this);
    }


    public interface OnSureClickListener {
        void onSureClickListener(String content);
    }

    public interface OnClickAddressBookListener {
        void onClickAddressBookListener();
    }
}
