/*
 * Settings menu with three entries: remind settings, feedback and about. create makes this
 * activity the click listener of all three rows, and onNoDoubleClick maps each row id to the
 * screen it opens.
 */
package cn.mc.module.personal.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.mc.module.personal.R;
import cn.mc.module.personal.viewmodel.UserInfoViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.utils.JumpUtils;

/**
 * 通用设置：提醒设置、意见反馈和关于我们的入口。
 */
public class SettingActivity extends BaseAacActivity<UserInfoViewModel> {

    /**
     * Module id the personal centre sends its feedback under.
     */
    private static final String MODULAR_ID = "14";

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setTitle("通用设置");
        // Clicks go through onNoDoubleClick of the base class, so quick repeat taps open one screen.
        findViewById(R.id.layout_remind_set).setOnClickListener(this);
        findViewById(R.id.llayout_feedback).setOnClickListener(this);
        findViewById(R.id.llayout_aboutus).setOnClickListener(this);
    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        // Ids other than the three rows do nothing.
        int id = v.getId();
        if (id == R.id.layout_remind_set) {
            // Remind settings and about are opened through JumpUtils, while feedback is a screen
            // in this package started directly.
            JumpUtils.toRemindSetActivity(this);
        } else if (id == R.id.llayout_feedback) {
            FeedBackActivity.startActivity(this, MODULAR_ID);
        } else if (id == R.id.llayout_aboutus) {
            JumpUtils.toAboutUsActivity(this);
        }
    }
}
