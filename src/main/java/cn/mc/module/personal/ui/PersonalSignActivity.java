/*
 * Lets the user edit a signature of at most MAX_LENGTH characters with a live used/max counter.
 * The save button always closes the screen but posts the new text only when it differs from the
 * one passed in.
 */
package cn.mc.module.personal.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.mc.module.personal.R;
import cn.mc.module.personal.viewmodel.UserInfoViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.bean.BaseTextWatcher;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 个性签名：编辑后以 RxEvent.SignResult 交回个人信息页，由它保存。
 */
public class PersonalSignActivity extends BaseAacActivity<UserInfoViewModel> {
    /**
     * Longest sign accepted; the counter shows how many characters are used.
     */
    private static final int MAX_LENGTH = 30;

    private EditText etSign;
    private TextView tvCount;
    private String strSign;

    public static void startActivity(Context context, String sign) {
        Intent intent = new Intent(context, PersonalSignActivity.class);
        intent.putExtra("strSign", sign);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_sign;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        strSign = getIntent().getStringExtra("strSign");
        setTitle("个性签名");
        initUI();
    }

    private void initUI() {
        etSign = findViewById(R.id.et_sign);
        tvCount = findViewById(R.id.tv_count);
        // The filter also applies to setText below, so a longer incoming sign is cut to 30
        // characters and the counter never passes 30/30.
        etSign.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        etSign.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Runs after every change, including the programmatic setText below.
                showCount();
            }
        });
        // A null extra becomes empty text, and surrounding spaces are dropped before showing.
        etSign.setText(strSign == null ? "" : strSign.trim());
        // Puts the cursor at the end of the prefilled text.
        etSign.setSelection(etSign.getText().length());
        showCount();

        getRightTv().setText(R.string.save);
        setRightButtonNewStyle(getRightTv());
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both sides are trimmed before comparing, so " hi " against "hi" counts as
                // unchanged and posts nothing.
                String sign = etSign.getText().toString().trim();
                // The keyboard is hidden before finishing, whether or not anything is posted.
                Utils.hideSoftInput(PersonalSignActivity.this);
                // Only a changed sign is handed back, so the profile is not saved for nothing.
                if (!sign.equals(strSign == null ? "" : strSign.trim())) {
                    EventBus.getDefault().post(new RxEvent.SignResult(sign));
                }
                finish();
            }
        });
    }

    private void showCount() {
        // Shows length over limit, e.g. 12/30.
        tvCount.setText(etSign.getText().length() + "/" + MAX_LENGTH);
    }
}
