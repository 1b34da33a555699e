/*
 * Collects a phone number and a reason, posts them as JSON to the member/logOff endpoint, and on a
 * success code returns a result to the starting activity. The call runs on the io scheduler and
 * its answer is handled on the main thread, where the views and the activity result can be
 * touched.
 */
package cn.mc.module.personal.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.mc.module.personal.R;
import cn.mc.module.personal.beans.requestBean.RequestAccountLogOfBean;

import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.di.PublicHttpApi;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 注销账号：提交注销申请（手机号与原因）。提交成功后以结果 112 回到设置页（请求 111），由它提示
 * “注销申请已提交”。
 */
public class AccountLogOfActivity extends BaseActivity {
    public static final int REQUEST_CODE = 111;
    public static final int RESULT_SUBMITTED = 112;

    private EditText etMobile;
    private EditText etReason;

    /**
     * Starts for a result with REQUEST_CODE, so the caller's onActivityResult sees
     * RESULT_SUBMITTED only after a successful submit. Leaving without submitting returns the
     * default RESULT_CANCELED.
     */
    public static void startAccountLogOfActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, AccountLogOfActivity.class), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_logof);
        setTitle("注销账号");
        etMobile = findViewById(R.id.et_mobile);
        etReason = findViewById(R.id.et_reason);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // The input is trimmed, so one made only of spaces counts as empty and nothing is sent.
        String mobile = etMobile.getText().toString().trim();
        if (mobile.isEmpty()) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // The reason is optional and may be sent as an empty string; type is always 1 here.
        RequestAccountLogOfBean bean = new RequestAccountLogOfBean().setMobile(mobile).setType(1)
                .setReason(etReason.getText().toString().trim());
        // The bean's JSON becomes the request body with a JSON UTF-8 media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bean.toJson());
        HttpManager.getHttpApi(this).create(PublicHttpApi.class)
                .logofAccount(ApiConstant.defBaseUrl + "member/logOff", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Only code 0 counts as success; any other code shows the server's message and
                    // keeps the screen open for another try.
                    if (result != null && result.getCode() == 0) {
                        setResult(RESULT_SUBMITTED);
                        finish();
                    } else {
                        // A null result and a transport error both end in the same generic failure
                        // toast.
                        ToastUtils.showShort(result == null ? "提交失败" : result.getMessage());
                    }
                }, error -> ToastUtils.showShort("提交失败"));
    }
}
