/*
 * Base fragment that inflates a layout, loads data lazily once the view exists and is visible,
 * throttles clicks and drives a paged pull-to-refresh list. onCreateView inflates getLayoutId(),
 * runs initData() and then lazyLoad(). setUserVisibleHint and onHiddenChanged set isVisible and
 * reach lazyLoad through onVisible, so lazyLoadData() runs at most once per created view.
 * initRefresh must be called before finishRefresh or finishLoadMore, because both use the layout
 * it stores. Visibility changes and resume/pause are also reported to McLoggerRecord.
 */
package com.elrolia.basic.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elrolia.basic.R;
import com.elrolia.basic.callback.HandleBackInterface;
import com.elrolia.basic.callback.HandleBackUtil;
import com.elrolia.basic.custome.WeiboDialogUtils;
import com.elrolia.basic.logger.McLoggerRecord;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.views.refresh.refreshheader.SmartRefreshViewFooter;
import com.elrolia.basic.views.refresh.refreshheader.SmartRefreshViewHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Field;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements HandleBackInterface, View.OnClickListener, OnRefreshLoadMoreListener {
    /**
     * Starts false and is set only by setUserVisibleHint and onHiddenChanged, so the lazyLoad call
     * in onCreateView does nothing until one of them has marked the fragment shown.
     */
    protected boolean isVisible;
    private boolean isPrepared;
    private boolean isFirstLoad = true;
    protected Activity mActivity;
    /**
     * Bundle key under which onSaveInstanceState stores isHidden().
     */
    private static String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    private Dialog loadingDialog;
    protected View rootView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Page index for paged loading: it starts at 1, onRefresh resets it to 1 and onLoadMore adds
     * one before refreshData runs.
     */
    public int mPageNum = 1;
    /**
     * The check in onClick uses a strict greater-than, so two clicks exactly 500 ms apart count as
     * one.
     */
    public static final int MIN_CLICK_DELAY_TIME = 500; // 两次有效点击的最小间隔（毫秒）


    /**
     * Subclasses that override it return super's view (or the one it made before); flags are reset here so a
     * recreated view loads once again when it becomes visible.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation goes through the four-argument overload, which is called with 0 and does not
        // read that int.
        rootView = onCreateView(inflater, container, savedInstanceState, 0);
        isFirstLoad = true;
        isPrepared = true;
        // initData runs before lazyLoad, so whatever it sets up is ready if lazyLoadData fires
        // right here.
        initData();
        lazyLoad();
        return rootView;
    }

    /**
     * 如果要覆写onCreateView,必须返回getLayoutId()中设置的布局
     */
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState, int i) {
        // attachToRoot is false: the container only supplies layout params, and the view is
        // returned for the system to attach.
        return inflater.inflate(getLayoutId(), container, false);
    }

    public final <T extends View> T findViewById(@IdRes int id) {
        // Works only after onCreateView has set rootView; before that, rootView is null and this
        // throws a NullPointerException.
        return rootView.findViewById(id);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 懒加载数据
     */
    protected abstract void lazyLoadData();


    /**
     * 页面跳转
     */
    protected void readyGo(Class<?> clz) {
        // mActivity is set in onAttach, so this needs the fragment to be attached.
        Intent intent = new Intent(mActivity, clz);
        startActivity(intent);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }


    @Override
    public void onAttach(Context activity) {
        // The cast requires the host Context to be an Activity, and showDialog further requires a
        // BaseActivity; any other Context throws a ClassCastException.
        mActivity = (Activity) activity;
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // After super.onDetach(), nulls the support Fragment's private mChildFragmentManager
            // field by reflection; if no field has that name, the lookup fails and the fragment
            // crashes with a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void onNoDoubleClick(View v) {
    }

    @Override
    public void onClick(View v) {
        long curClickTime = Calendar.getInstance().getTimeInMillis();
        /*判断按钮点击的频率间隔*/
        if ((curClickTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            onNoDoubleClick(v);
        }
    }

    /**
     * Updated only on accepted clicks, so a burst of taps is measured from the last accepted one,
     * not the last tap.
     */
    private long lastClickTime = 0;

    /**
     * Load-more starts disabled, and finishRefresh enables it when the status is not 1; with
     * autoRefresh, a refresh starts after a 1000 ms delay and reaches onRefresh.
     */
    public void initRefresh(SmartRefreshLayout refreshLayout, boolean autoRefresh) {
        this.refreshLayout = refreshLayout;
        // Header and footer use the application context from Utils and the same color resource.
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
        // Incremented before refreshData, so the subclass reads the page to fetch: from page 1,
        // the first load-more asks for page 2.
        mPageNum = mPageNum + 1;
        refreshData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPageNum = 1;
        refreshData();
    }

    /**
     * Hook for subclasses: it is called after mPageNum is updated and should load that page.
     */
    protected void refreshData() {
    }

    /**
     * Status 1 marks the last page and turns load-more off; any other value, such as 0, turns it
     * on. Both finish calls run whichever gesture was active, so one method closes either one.
     */
    public void finishRefresh(int status) {
        if (status == 1) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(0);
    }

    /**
     * finishRefresh for a page that came through load-more: status 1 disables further load-more.
     */
    public void finishLoadMore(int status) {
        finishRefresh(status);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This class never registers itself on the EventBus; unregister runs on every destroy
        // whether or not a subclass registered.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 正对show隐藏的情况,add hide show 的时候有效.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are reported here and also from onVisible and onInvisible, so
        // McLoggerRecord can get more than one report for one on-screen period.
        McLoggerRecord.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        McLoggerRecord.onPause(this);
    }

    protected void onVisible() {
        lazyLoad();
        McLoggerRecord.onResume(this);
    }

    protected void onInvisible() {
        McLoggerRecord.onPause(this);
    }


    /**
     * 视图已创建且可见时，首次调用lazyLoadData()延迟加载数据
     */
    protected void lazyLoad() {
        // Both flags are needed because the visibility hint can arrive before the view exists, and
        // the view can be created while hidden.
        if (!isPrepared || !isVisible) {
            return;
        }
        // Example: setUserVisibleHint(true) before the view exists returns early; onCreateView
        // then finds both flags true and calls lazyLoadData once; a later hide and show finds
        // isFirstLoad false and does nothing.
        if (isFirstLoad) {
            isFirstLoad = false;
            lazyLoadData();
        }
    }


    public void showDialog() {
        // When the host BaseActivity has isLock set, no dialog is created and loadingDialog keeps
        // its previous value.
        if (((BaseActivity) mActivity).isLock) {
            return;
        }
        // Each call replaces loadingDialog, so closeDialog acts only on the most recent one.
        loadingDialog = WeiboDialogUtils.createLoadingDialog(mActivity);
    }

    public void closeDialog() {
        WeiboDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public boolean onBackPressed() {
        return HandleBackUtil.handleBackPress(this);
    }

    public void addStatusView() {
        // Only LinearLayout roots get the status bar spacer; other roots are left unchanged.
        if (rootView instanceof LinearLayout) {
            // Checking the first child's id means repeated calls add only one spacer; the root
            // must already have a child, or getChildAt(0) returns null and getId throws.
            if (((LinearLayout) rootView).getChildAt(0).getId() == R.id.status_view_id) {
                return;
            }
            View statusView = new View(getContext());
            statusView.setId(R.id.status_view_id);
            statusView.setBackgroundColor(getResources().getColor(R.color.tool_bar_color));
            ((LinearLayout) rootView).addView(statusView, 0);
            // The params are read after addView because addView gives the child default
            // LinearLayout params; before that, they would be null.
            LinearLayout.LayoutParams statusViewParams = (LinearLayout.LayoutParams) statusView.getLayoutParams();
            statusViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            statusViewParams.height = Utils.getStatusBarHeight(getContext());
            statusView.setLayoutParams(statusViewParams);
        }
    }
}
