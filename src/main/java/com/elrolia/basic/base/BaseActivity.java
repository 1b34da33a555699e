package com.elrolia.basic.base;

import android.app.Dialog;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elrolia.basic.R;
import com.elrolia.basic.callback.HandleBackUtil;
import com.elrolia.basic.custome.WeiboDialogUtils;
import com.elrolia.basic.data.LoadingDialogObserver;
import com.elrolia.basic.logger.McLoggerRecord;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.views.refresh.refreshheader.SmartRefreshViewFooter;
import com.elrolia.basic.views.refresh.refreshheader.SmartRefreshViewHeader;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every screen: joins the AppManager stack, styles the status bar, shows the loading
 * dialog, filters double clicks, drives a pull-to-refresh list and asks for permissions.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener, OnRefreshLoadMoreListener {
    public static final int MIN_CLICK_DELAY_TIME = 500; // 两次有效点击的最小间隔（毫秒）

    protected BaseActivity mActivity;
    protected ImmersionBar mImmersionBar;
    /**
     * True while the screen is covered by the page lock; no loading dialog is shown then.
     */
    public boolean isLock = false;
    public int mPageNum = 1;
    protected View toolBar;
    /**
     * Shows the loading dialog while a request of an RxLiveData runs.
     */
    protected LoadingDialogObserver loadingDialogObserver = new LoadingDialogObserver(this);

    private Dialog loadingDialog;
    private SmartRefreshLayout refreshLayout;
    private boolean isFront;
    private long lastClickTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        AppManager.getAppManager().addActivity(this);
        if (isInitImmersionBar()) {
            initImmersionBar();
        }
    }

    /**
     * Whether the default status bar styling is applied in onCreate.
     */
    protected boolean isInitImmersionBar() {
        return true;
    }

    /**
     * Status bar color resource.
     */
    protected int setStatusColor() {
        return R.color.white;
    }

    /**
     * Dark status bar icons (for light bars).
     */
    protected boolean statusBarDarkFont() {
        return true;
    }

    protected void initImmersionBar() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, setStatusColor()));
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(statusBarDarkFont(), 0.2f).init();
    }

    /**
     * The right button of the title bar.
     */
    public TextView getRightTv() {
        return findViewById(R.id.right_tv);
    }

    /**
     * The share/settings image of the title bar.
     */
    public ImageView getSetImg() {
        return findViewById(R.id.set_img);
    }

    /**
     * Shows this text in the left of the title bar.
     */
    public void setLeftText(int textRes) {
        TextView left = findViewById(R.id.tv_left);
        if (left != null) {
            left.setVisibility(View.VISIBLE);
            left.setText(textRes);
        }
    }

    /**
     * Turns a title bar button into the filled orange style.
     */
    public void setRightButtonNewStyle(TextView button) {
        if (button == null) {
            return;
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(this, R.color.color_ff8000));
        background.setCornerRadius(SizeUtils.dp2px(14));
        button.setBackground(background);
        button.setTextColor(Color.WHITE);
        int h = SizeUtils.dp2px(12);
        int v = SizeUtils.dp2px(4);
        button.setPadding(h, v, h, v);
    }

    /**
     * Called when the page lock has been passed.
     */
    public void onLockFinish() {
        isLock = false;
    }

    /**
     * Whether a touch is outside the focused text field (so the keyboard can go).
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (!(v instanceof EditText)) {
            return false;
        }
        int[] location = new int[2];
        v.getLocationInWindow(location);
        float x = event.getX();
        float y = event.getY();
        return x < location[0] || x > location[0] + v.getWidth() || y < location[1] || y > location[1] + v.getHeight();
    }

    public void hideInputMethod(Context context, View v) {
        Utils.hideKeyboard(context, v);
    }

    /**
     * Explains that a permission is off, with a way to the app's settings.
     */
    public void showPermissionNoTitleDialog(String title, String message) {
        new AlertDialog.Builder(this)
                .setTitle(title == null || title.isEmpty() ? null : title)
                .setMessage(message)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Dark (true) or light status bar icons.
     */
    public void setStatusBarisDark(boolean dark) {
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this);
        }
        mImmersionBar.statusBarDarkFont(dark, 0.2f).init();
    }

    /**
     * Puts a status-bar-high spacer of this color (a color resource) at the top of the layout,
     * once.
     */
    public void addStatusView(LinearLayout rootView, int color) {
        if (rootView == null) {
            return;
        }
        if (rootView.getChildCount() > 0 && rootView.getChildAt(0).getId() == R.id.status_view_id) {
            return;
        }
        View statusView = new View(this);
        statusView.setId(R.id.status_view_id);
        statusView.setBackgroundColor(ContextCompat.getColor(this, color));
        rootView.addView(statusView, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Utils.getStatusBarHeight(this)));
    }

    public void addStatusView(LinearLayout rootView) {
        addStatusView(rootView, R.color.tool_bar_color);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFront = true;
        McLoggerRecord.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFront = false;
        McLoggerRecord.onPause(this);
    }

    /**
     * Whether this screen is in the foreground.
     */
    public boolean isFront() {
        return isFront;
    }

    @Override
    protected void onDestroy() {
        closeDialog();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppManager.getAppManager().finishThisActivity(this);
        super.onDestroy();
    }

    /**
     * finish() without anything a subclass adds to it.
     */
    public void superFinish() {
        super.finish();
    }

    public void showDialog() {
        if (isLock || isFinishing()) {
            return;
        }
        closeDialog();
        loadingDialog = WeiboDialogUtils.createLoadingDialog(this);
    }

    public boolean isShowingLoadingDialog() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    public void closeDialog() {
        WeiboDialogUtils.closeDialog(loadingDialog);
        loadingDialog = null;
    }

    protected void readyGo(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    protected void readyGo(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void onNoDoubleClick(View v) {
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    @Override
    public void onBackPressed() {
        if (!HandleBackUtil.handleBackPress(this)) {
            super.onBackPressed();
        }
    }

    /**
     * Load-more starts disabled; finishRefresh enables it once a page result arrives.
     */
    public void initRefresh(SmartRefreshLayout refreshLayout, boolean autoRefresh) {
        this.refreshLayout = refreshLayout;
        SmartRefreshViewHeader header = new SmartRefreshViewHeader(Utils.getContext());
        header.setSmartRefreshViewColor(R.color.color_ff8000);
        SmartRefreshViewFooter footer = new SmartRefreshViewFooter(Utils.getContext());
        footer.setSmartRefreshViewColor(R.color.color_ff8000);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableOverScrollDrag(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        if (autoRefresh) {
            refreshLayout.autoRefresh(1000);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPageNum = mPageNum + 1;
        refreshData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPageNum = 1;
        refreshData();
    }

    protected void refreshData() {
    }

    /**
     * Status 1 means the last page came: load-more is turned off.
     */
    public void finishRefresh(int status) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setEnableLoadMore(status != 1);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(0);
    }

    /**
     * True when every permission is granted; otherwise asks for the missing ones with this
     * request code and returns false (the answer comes to onRequestPermissionsResult).
     */
    public boolean isPermissionsAllGranted(String[] permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), requestCode);
        return false;
    }

    /**
     * True when the permission is granted; otherwise asks for it with this request code.
     */
    public boolean isPermissionGranted(String permission, int requestCode) {
        return isPermissionsAllGranted(new String[]{permission}, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
