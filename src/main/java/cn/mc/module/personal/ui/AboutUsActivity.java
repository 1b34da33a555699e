/*
 * Shows the app name and version and checks for a newer version on request. A tap on the
 * check-update row shows a loading dialog and asks the view model for update data with a default
 * BaseRequestBean as JSON. The observer registered in create closes that dialog. It then either
 * toasts that this is the latest version or opens an update dialog built from the answer. That
 * dialog's confirm button opens the answer's link or falls back to Utils.toGrade.
 */
package cn.mc.module.personal.ui;

import android.arch.lifecycle.Observer;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.mc.module.personal.R;
import cn.mc.module.personal.beans.McUpdateAppBean;
import cn.mc.module.personal.viewmodel.AboutUsViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.utils.AppUtils;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;

/**
 * @Description: 关于我们：应用名称、版本号和检查更新。
 */
public class AboutUsActivity extends BaseAacActivity<AboutUsViewModel> implements View.OnClickListener {

    private TextView tv_app_name;
    private TextView tv_version;
    private View rl_check_update;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setTitle("关于我们");
        tv_app_name = findViewById(R.id.tv_app_name);
        tv_version = findViewById(R.id.tv_version);
        rl_check_update = findViewById(R.id.rl_check_update);
        tv_app_name.setText(AppUtils.getAppName());
        // about_version is a format string filled with the version name.
        tv_version.setText(getString(R.string.about_version, AppUtils.getAppVersionName()));
        rl_check_update.setOnClickListener(this);
        // Registered once here, before any click can start a request, so each answer reaches the
        // handler.
        addObserver();
    }

    private void addObserver() {
        mViewmodel.UpdateAppBeanRXLivedata.observeData(this, new Observer<BaseResultBean<McUpdateAppBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<McUpdateAppBean> result) {
                // Closes the loading dialog from onClick whatever the outcome.
                closeDialog();
                // operate 0 means this version is the latest; anything else offers the update.
                if (result == null || result.code != 0 || result.data == null || result.data.getOperate() == 0) {
                    // Reached on a null result, a non-zero code, missing data or operate 0. For
                    // example, code 0 with operate 2 goes on to the dialog, while code 1 also
                    // lands here and shows the latest-version toast.
                    ToastUtils.showShort(R.string.about_latest_version);
                    return;
                }
                showUpdateDialog(result.data);
            }
        });
    }

    private void showUpdateDialog(final McUpdateAppBean bean) {
        // A blank title falls back to about_new_version filled with the version; a blank button
        // text falls back to about_update_now.
        String title = TextUtils.isEmpty(bean.getTitle()) ? getString(R.string.about_new_version, bean.getVersion()) : bean.getTitle();
        String yesText = TextUtils.isEmpty(bean.getButtonText()) ? getString(R.string.about_update_now) : bean.getButtonText();
        // The decline listener runs no code. The trailing true and yesText are passed straight to
        // DialogUtils.
        DialogUtils.getInstance().showClearCacheDialog(this, title, bean.getText(), new DialogInterface.OnClickYesListener() {
            @Override
            public void onClickYes() {
                toUpdate(bean.getJumpUrl());
            }
        }, new DialogInterface.OnClickNoListener() {
            @Override
            public void onClickNo() {
            }
        }, true, yesText);
    }

    /**
     * The update is fetched where the answer points to, or else from the app store's page.
     */
    private void toUpdate(String jumpUrl) {
        if (TextUtils.isEmpty(jumpUrl)) {
            Utils.toGrade(this);
            return;
        }
        try {
            // ActivityNotFoundException is thrown when no installed app can open the URI; it then
            // takes the same fallback as an empty link.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl)));
        } catch (ActivityNotFoundException e) {
            Utils.toGrade(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the check-update row is handled; the dialog shown here is closed by the observer
        // when the answer arrives.
        if (v.getId() == R.id.rl_check_update) {
            showDialog();
            mViewmodel.getUpdateCheckData(new BaseRequestBean().toJson());
        }
    }
}
