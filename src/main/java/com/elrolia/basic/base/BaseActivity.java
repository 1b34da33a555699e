package com.elrolia.basic.base;

import android.app.Dialog;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Message;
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
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.callback.HandleBackUtil;
import com.elrolia.basic.constants.LockConstants;
import com.elrolia.basic.custome.WeiboDialogUtils;
import com.elrolia.basic.data.LoadingDialogObserver;
import com.elrolia.basic.logger.McLoggerRecord;
import com.elrolia.basic.pagelock.ActivityLauncher;
import com.elrolia.basic.pagelock.PageLockActivity;
import com.elrolia.basic.toast.ToastDialog;
import com.elrolia.basic.utils.LockPageUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.handler.HandlerCallback;
import com.elrolia.basic.views.CommonTitlebar;
import com.elrolia.basic.views.SimpleLoadingDialog;
import com.elrolia.basic.views.refresh.refreshheader.SmartRefreshViewFooter;
import com.elrolia.basic.views.refresh.refreshheader.SmartRefreshViewHeader;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every screen: joins the AppManager stack, styles the status bar, shows the title set
 * with setTitle in a title bar, shows the loading dialog and the page lock, filters double clicks,
 * drives a pull-to-refresh list and asks for permissions.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener, OnRefreshLoadMoreListener, HandlerCallback {
    public static final int MIN_CLICK_DELAY_TIME = 500; // 两次有效点击的最小间隔（毫秒）

    protected BaseActivity mActivity;
    protected ImmersionBar mImmersionBar;
    /**
     * True while the screen is covered by the page lock; no loading dialog is shown then.
     */
    public boolean isLock = false;
    /**
     * The lock module of the screen that came to the front last.
     */
    private static int frontModuleId = LockPageUtils.PAGE_UNLOCK;
    /**
     * Page being loaded: back to 1 on refresh, plus 1 for each load-more.
     */
    public int mPageNum = 1;
    /**
     * Time of the last accepted list tap, for screens that ignore taps closer than 500 ms.
     */
    public long lastTime;
    protected View toolBar;
    /**
     * Shows the loading dialog while a request of an RxLiveData runs.
     */
    protected LoadingDialogObserver loadingDialogObserver = new LoadingDialogObserver(this);

    private Dialog loadingDialog;
    private TextView titleTv;
    private SmartRefreshLayout refreshLayout;
    private boolean isFront;
    private long lastClickTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // onDestroy takes the screen off the AppManager stack again.
        AppManager.getAppManager().addActivity(this);
        if (isInitImmersionBar()) {
            initImmersionBar();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Screens that did not register themselves while being created get their events (the lock
        // re-check and their own) from here on; onDestroy unregisters them.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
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
        // setStatusColor gives a color resource, which is resolved here before the window takes
        // it.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, setStatusColor()));
        mImmersionBar = ImmersionBar.with(this);
        // The 0.2 alpha darkens the bar where dark icons cannot be shown.
        mImmersionBar.statusBarDarkFont(statusBarDarkFont(), 0.2f).init();
    }

    /**
     * Shows the title in the title bar, which is put above the layout the first time (see
     * addTitleBar).
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The bar is built on the first setTitle only. Later calls just change its text.
        if (titleTv == null) {
            addTitleBar();
        }
        // Still null when the layout's own title row has no title_tv. The title then only reaches
        // the window.
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    /**
     * Puts the title bar (base_title_bar: back, left text, title) above the layout, unless the
     * layout draws a title row of its own (whose title_tv, if any, then shows the title). The
     * layout's right_tv and set_img move to the bar's right; a back_img or tv_left of the layout
     * gives way to the bar's.
     */
    private void addTitleBar() {
        ViewGroup content = findViewById(android.R.id.content);
        // Checked first so a layout with its own title row never gets a second one.
        if (hasTitleRow(content)) {
            titleTv = content.findViewById(R.id.title_tv);
            return;
        }
        ViewGroup parent = (ViewGroup) content.getParent();
        View bar = getLayoutInflater().inflate(R.layout.base_title_bar, parent, false);
        ViewGroup right = bar.findViewById(R.id.ll_title_right);
        // Each found view leaves the layout. It is put in the bar's right side only when the bar
        // has no view of that id. So the layout's back_img and tv_left are dropped, and its
        // right_tv and set_img move.
        for (int id : new int[]{R.id.back_img, R.id.tv_left, R.id.right_tv, R.id.set_img}) {
            View view = content.findViewById(id);
            if (view != null) {
                ((ViewGroup) view.getParent()).removeView(view);
                if (bar.findViewById(id) == null) {
                    right.addView(view);
                }
            }
        }
        // Inserted just before the content among the parent's children.
        parent.addView(bar, parent.indexOfChild(content));
        titleTv = bar.findViewById(R.id.title_tv);
    }

    /**
     * Whether the view holds a title row: a toolbar (tool_bar), an rl_title, the calendar's top
     * view (top_title) or a CommonTitlebar.
     */
    private static boolean hasTitleRow(View view) {
        int id = view.getId();
        // Searched depth-first through the whole tree, so a title row nested at any depth counts.
        if (id == R.id.tool_bar || id == R.id.rl_title || id == R.id.top_title || view instanceof CommonTitlebar) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasTitleRow(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The right button of the title bar.
     */
    public TextView getRightTv() {
        // Returns null when neither the layout nor the bar has this view. The same holds for the
        // getters below.
        return findViewById(R.id.right_tv);
    }

    /**
     * The left text of the title bar.
     */
    public TextView getLeftTv() {
        return findViewById(R.id.tv_left);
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
        // Corner radius of 14 dp, with 12 dp horizontal and 4 dp vertical padding.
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
     * The page lock now covers (true) or no longer covers (false) this screen.
     */
    public void isLocked(boolean isLocked) {
        isLock = isLocked;
    }

    /**
     * Asks for the lock pattern over this screen (unlockType as PageLockActivity's
     * extra_unlock_type). When it is given to close a lock (PAGE_LOCK_BY_CLOSE_PW), the lock of
     * moduleId is closed through NotifyCloseLockEvent; when the lock page is left without it,
     * lockBack runs.
     */
    public void addLock(int unlockType, final int moduleId) {
        // Set before the lock page opens, so no loading dialog shows and checkPageLock does not
        // add a second lock.
        isLocked(true);
        Intent intent = new Intent(this, PageLockActivity.class);
        intent.putExtra(PageLockActivity.EXTRA_UNLOCK_TYPE, unlockType);
        ActivityLauncher.init(this).startActivityForResult(intent, new ActivityLauncher.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == PageLockActivity.RESULT_UNLOCKED) {
                    // The pattern, as the account password in UnlockFragment, ends the pause times.
                    if (unlockType == LockPageUtils.PAGE_LOCK_BY_APP) {
                        SPUtils.getInstance().put(LockConstants.APP_PAUSE_TIME, -1L);
                    }
                    // The module lock is released before the screen is marked free and the close
                    // event is posted.
                    LockPageUtils.getInstance(BaseActivity.this).unModuleLock();
                    isLocked(false);
                    if (unlockType == LockPageUtils.PAGE_LOCK_BY_CLOSE_PW) {
                        EventBus.getDefault().post(new RxEvent.NotifyCloseLockEvent(moduleId));
                    }
                } else {
                    // Any other result, including leaving the lock page by back.
                    lockBack();
                }
            }
        });
    }

    /**
     * Shows the lock that LockPageUtils answers for this screen as it comes to the front (and, for
     * the screen in front, when AcotApp asks again after the app was away): entered from the module
     * of the screen in front before it; a widget's "isLock" extra says whether its module is locked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkPageLock(RxEvent.NotityRefreshPassCheck event) {
        // A null event comes from onResume and always checks this screen. A bus event only
        // concerns the screen on top of the stack. A screen already locked is skipped so locks do
        // not stack.
        if (isLock || (event != null && AppManager.getAppManager().getCurrentActivity() != this)) {
            return;
        }
        int moduleId = LockPageUtils.getInstance(this).getModuleId(getClass().getName());
        // Without an "isLock" extra, the module counts as locked.
        int lockStatus = LockPageUtils.getInstance(this).getLockStatus(frontModuleId, moduleId, getIntent().getBooleanExtra("isLock", true));
        // Stored even when no lock is shown, so the next screen is judged by this module.
        frontModuleId = moduleId;
        if (lockStatus != LockPageUtils.PAGE_UNLOCK) {
            addLock(lockStatus, moduleId);
        }
    }

    /**
     * The lock page was left without the pattern.
     */
    public void lockBack() {
        isLocked(false);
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
        // A touch exactly on the field's edge counts as inside.
        return x < location[0] || x > location[0] + v.getWidth() || y < location[1] || y > location[1] + v.getHeight();
    }

    public void hideInputMethod(Context context, View v) {
        Utils.hideKeyboard(context, v);
    }

    /**
     * Explains that a permission is off, with a way to the app's settings.
     */
    public void showPermissionNoTitleDialog(String title, String message) {
        // A null or empty title shows no title row.
        new AlertDialog.Builder(this)
                .setTitle(title == null || title.isEmpty() ? null : title)
                .setMessage(message)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's page in the system settings, where the permission can
                        // be turned on.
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
        // Made here when onCreate skipped the styling (isInitImmersionBar false).
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this);
        }
        mImmersionBar.statusBarDarkFont(dark, 0.2f).init();
    }

    /**
     * Status bar of this color resource, or transparent (the layout under it); light icons when
     * lightFont, dark ones otherwise.
     */
    public void setStatusBar(boolean transparent, boolean lightFont, int colorRes) {
        getWindow().setStatusBarColor(transparent ? Color.TRANSPARENT : ContextCompat.getColor(this, colorRes));
        // The call takes dark icons, so lightFont is inverted.
        setStatusBarisDark(!lightFont);
    }

    /**
     * Puts a status-bar-high spacer of this color (a color resource) at the top of the layout,
     * once.
     */
    public void addStatusView(LinearLayout rootView, int color) {
        if (rootView == null) {
            return;
        }
        // A spacer at index 0 with this id means it was added before, so repeated calls add only
        // one.
        if (rootView.getChildCount() > 0 && rootView.getChildAt(0).getId() == R.id.status_view_id) {
            return;
        }
        View statusView = new View(this);
        statusView.setId(R.id.status_view_id);
        statusView.setBackgroundColor(ContextCompat.getColor(this, color));
        // The spacer is as high as the status bar, in pixels.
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
        // A null event makes the check run for this screen whichever screen AppManager has on top.
        checkPageLock(null);
        // An overriding isLocked hears on every resume that no lock covers the screen.
        if (!isLock) {
            isLocked(false);
        }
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
        // The dialog is dismissed while the window still exists.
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
        // No loading dialog over the page lock or on a closing screen.
        if (isLock || isFinishing()) {
            return;
        }
        // Closes any previous loading dialog so only one exists and its reference is not lost.
        closeDialog();
        loadingDialog = WeiboDialogUtils.createLoadingDialog(this);
    }

    /**
     * The loading dialog with these tips (the waiting text when empty).
     */
    public void showDialog(String tips, boolean cancelable) {
        if (isLock || isFinishing()) {
            return;
        }
        closeDialog();
        SimpleLoadingDialog dialog = new SimpleLoadingDialog(this);
        dialog.setDialogTips(tips);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        loadingDialog = dialog;
    }

    public void showDialog(boolean cancelable) {
        showDialog(null, cancelable);
    }

    /**
     * Shows a message in a small dialog that closes by itself.
     */
    public void showDialog(String message) {
        if (isFinishing()) {
            return;
        }
        // Unlike the loading dialogs, this shows even while the page lock is up.
        new ToastDialog(this).show(message, ToastUtils.duration);
    }

    public boolean isShowingLoadingDialog() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    public void closeDialog() {
        WeiboDialogUtils.closeDialog(loadingDialog);
        loadingDialog = null;
    }

    /**
     * Closes this screen.
     */
    public void finishActivity() {
        finish();
    }

    /**
     * The back button of the title bar.
     */
    public void backClick(View v) {
        finishActivity();
    }

    /**
     * Messages of a HandlerUtil made with this screen; subclasses handle their own.
     */
    @Override
    public void onMessageBack(Message msg) {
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
        // The check is strictly greater than 500 ms. Taps at 0 and 400 ms give one click, and a
        // third tap at 600 ms gives another. The first tap always passes, since lastClickTime
        // starts at 0.
        if (now - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    @Override
    public void onBackPressed() {
        // When HandleBackUtil reports the back press as handled, the screen stays open.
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
            // The automatic refresh starts after a delay of 1000 ms.
            refreshLayout.autoRefresh(1000);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number advances before the request, and nothing here sets it back if that load
        // fails.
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
        // A screen that never called initRefresh has nothing to finish.
        if (refreshLayout == null) {
            return;
        }
        // Any status other than 1 enables load-more, so the first page result turns it on.
        refreshLayout.setEnableLoadMore(status != 1);
        refreshLayout.finishRefresh();
        // 0 means the load-more indicator closes without delay.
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
        // Passing the answer to super lets FragmentActivity route answers to fragments that made
        // the request.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
