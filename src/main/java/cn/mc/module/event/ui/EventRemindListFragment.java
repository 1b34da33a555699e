/*
 * Shows one scrolling list of reminder events in which completed events (status 2) sit above
 * pending ones, loaded in pages of 20 through EventListViewModel. The pending page loads first,
 * and its first result chains a completed-page request. After that, load-more appends pending rows
 * and pull-down prepends older completed rows. The shared field type records which kind of request
 * is in flight, and the data observer reads it to decide where rows go, so the two kinds must not
 * overlap. EventBus EventList posts re-fetch a single event and patch the three row lists in
 * place. The footer spacer is sized from the measured content height so the list can scroll to the
 * first pending row.
 */
package cn.mc.module.event.ui;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.adapter.EventRemindListAdapter;
import cn.mc.module.event.bean.BirthdayAniveryDetailResult;
import cn.mc.module.event.bean.EventListBean;
import cn.mc.module.event.bean.EventTemplates;
import cn.mc.module.event.bean.RemindStatusListBean;
import cn.mc.module.event.bean.TempEventBean;
import cn.mc.module.event.bean.request.DeleteEventRequest;
import cn.mc.module.event.bean.request.EventDetailRequest;
import cn.mc.module.event.bean.request.PartCloseStatusRequest;
import cn.mc.module.event.bean.request.TemplatesRequest;
import cn.mc.module.event.custome.EventEmptyLayout;
import cn.mc.module.event.data.EventDataParser;
import cn.mc.module.event.ui.important.ImportantEventDetailActivity;
import cn.mc.module.event.view.EventPopupwin;
import cn.mc.module.event.view.RemindStatusPopup;
import cn.mc.module.event.viewmodel.EventListViewModel;

import com.google.gson.Gson;
import com.elrolia.basic.base.BaseAacFragment;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.EventDetailBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.event.EventListRequest;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.data.PublicRequestApi;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.PopupWindowManagerUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.cache.ACache;
import com.elrolia.basic.utils.json.GsonType;
import com.elrolia.basic.utils.json.GsonUtils;
import com.elrolia.basic.views.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 重要提醒列表
 */
public class EventRemindListFragment extends BaseAacFragment<EventListViewModel> implements RemindStatusPopup.OnRemindStatusListener {

    /**
     * Backing list of the adapter: completed rows first, then pending rows. Adapter positions and
     * moveIndex index into this list.
     */
    private List<EventListBean.RowsBean> mEventListBeans = new ArrayList<>();
    /**
     * Pending rows only. Its size becomes wait0ffset, the offset sent with the next pending
     * request.
     */
    private List<EventListBean.RowsBean> mWaitListBeans = new ArrayList<>();
    /**
     * Completed rows only. Its size becomes over0ffset, the offset sent with the next completed
     * request.
     */
    private List<EventListBean.RowsBean> mOverListBeans = new ArrayList<>();
    /**
     * Rows read back from the offline cache by loadCache.
     */
    private List<EventListBean.RowsBean> cardBeans;
    private EventEmptyLayout emptyLayout;
    private SmartRefreshLayout mRefreshLayout;
    private ListView rvEvent;
    private ACache aCache;
    private LoadingLayout mLoadingLayout;
    private EventRemindListAdapter eventListAdapter;
    /**
     * footInflate is the list footer holding the no-more label and the bottom spacer that
     * refreshListView resizes. headInflate uses the same layout with its spacer hidden and shows
     * the completed no-more label at the top. viewPartCLose is the anchor for the remind status
     * popup.
     */
    private View footInflate, headInflate, eventFooterView, viewPartCLose;
    /**
     * Tap-to-retry footer, inflated once and reused by addRefreshFooter.
     */
    private View mRefreshView;
    private RemindStatusPopup remindStatusPopup;
    /** 0 待处理事件 5 已完成事件 */
    public int type = 0;
    /**
     * Counts pull-down refreshes, starting at 1. The data observer treats 1 as the first completed
     * page and lays the list out fully only then.
     */
    public int offset = 1;
    /**
     * True until showEmpty first runs. While true, the loading dialog is not shown on request
     * start, and the flag is also handed to the empty layout.
     */
    private boolean isFirstOverIn = true;
    /**
     * Set when an EventList post carries no event id; refreshNotifiEvent then reloads pending
     * rows.
     */
    private boolean isNewMessage = false;
    /**
     * hasMore copies the response's has field, where 1 keeps paging on. The two offsets are the
     * list sizes recorded by updateOffset. mPartEventId is the event whose notification status was
     * last toggled.
     */
    private int hasMore = 0, wait0ffset = 0, over0ffset = 0, mPartEventId;
    private List<EventListBean.RowsBean> mRowsList;
    /**
     * index is the long-pressed position. contentHeight is the measured height the footer spacer
     * fills up to. moveIndex counts the completed rows ahead of the first pending row and is the
     * usual scroll target.
     */
    private int index, contentHeight, moveIndex;
    public EventPopupwin eventPopupwin;
    /**
     * Row last tapped or long-pressed. The popup actions and the delete and end observers act on
     * it.
     */
    EventListBean.RowsBean currentBean;
    /**
     * Time of the last accepted item tap, used for the 500 ms debounce.
     */
    public long lastTime;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_childern;
    }

    /**
     * 懒加载具体逻辑
     */
    @Override
    protected void lazyLoadData() {

    }

    /**
     * Checked together with the touch-scroll state before the adapter is told to show its vertical
     * line.
     */
    boolean mIsFirst = false;

    /**
     * 初始化视图
     */
    @Override
    protected void initData() {
        // The argument only matters until getWaitEventData sets type to 0 below.
        type = getArguments().getInt("type");
        aCache = ACache.get(mActivity);
        Log.e("type", type + "");
        // initUI creates the views, popup and adapter that initListener and addObserver use, so it
        // must run first.
        initUI();
        initListener();
        addObserver();
        // Only the pending request starts here. The completed request is chained from the first
        // pending page's result.
        getWaitEventData();
    }

    private void initListener() {
        remindStatusPopup.setOnClickRemindStatusListener(this);
        // Recomputes contentHeight whenever the root view's height changes.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        rvEvent.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires when the user starts a touch drag.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL && !mIsFirst) {
                    /** 是否显示竖线 */
                    eventListAdapter.setShowLine(true);
                    mIsFirst = false;
                }


            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Any scroll closes the long-press popup so it never floats over a row that has
                // moved.
                if (eventPopupwin != null && eventPopupwin.isShowing()) {
                    eventPopupwin.dismiss();
                }
            }
        });
        /** 事件监听 */
        eventListAdapter.setItemOnClickListener(new EventRemindListAdapter.ItemOnclickListener() {
            @Override
            public void onItemClick(int position) {
                // Debounce: with lastTime at 1000 ms, a tap at 1300 ms is ignored, and a tap at
                // 1600 ms is accepted and becomes the new lastTime.
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - lastTime > 500) {
                    lastTime = currentTime;
                } else {
                    return;
                }

                if (mEventListBeans == null)
                    return;

                // position is an index into mEventListBeans, so completed rows come first.
                currentBean = mEventListBeans.get(position);
                if (currentBean.getStatus() == 2) {//已完成
                    ImportantEventDetailActivity.startActivity(getContext(), currentBean.getId(), true);
                } else {
                    ImportantEventDetailActivity.startActivity(getContext(), currentBean.getId());
                }
            }

            @Override
            public void onItemLongClick(View view) {
                if (eventPopupwin == null) {
                    eventPopupwin = new EventPopupwin(getContext());
                    eventPopupwin.setOnClickListener(EventRemindListFragment.this);
                }
                // The adapter stores each row's index into mEventListBeans under the R.id.position
                // tag.
                int tag = (int) view.getTag(R.id.position);
                index = tag;
                currentBean = mEventListBeans.get(tag);

                // Completed rows get a reduced popup without greeting and sending; other rows get
                // the full set.
                if (currentBean.getStatus() == 2) {//已完成
                    eventPopupwin.setGoneGreeting(View.GONE);
                    eventPopupwin.setGoneSending(View.GONE);
                    eventPopupwin.showEventRight(false);
                } else {
                    eventPopupwin.setOverEvent();
                    eventPopupwin.setGoneGreeting(View.VISIBLE);
                    eventPopupwin.setGoneSending(View.VISIBLE);
                    eventPopupwin.showEventRight(true);
                }

                eventPopupwin.show(view);
            }

            @Override
            public void onItemPartCloseClick(EventListBean.RowsBean rowsBean, TextView textView) {
                if (remindStatusPopup == null)
                    return;
                // A second tap closes the open popup and clears the shared popup registry.
                // Otherwise the status list is requested, and its observer shows the popup below
                // textView.
                if (remindStatusPopup.isShowing()) {
                    remindStatusPopup.dismiss();
                    PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().clear();
                } else {
                    viewPartCLose = textView;
                    getPartColseNoticifiList(rowsBean.getId());
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Layout measuring is re-enabled only 500 ms after resume, so global layouts during that
        // interval are skipped.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                isCalcHeight = true;
            }
        };

        handler.sendEmptyMessageDelayed(0, 500);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops onGlobalLayout from measuring while paused.
        isCalcHeight = false;
    }

    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        int rootViewHeight;

        @Override
        public void onGlobalLayout() {

            // Skips measuring between onPause and the delayed re-enable in onResume.
            if (!isCalcHeight) {
                return;
            }

            int mCurrRootViewHeight = rootView.getHeight();

            // Measures only when the root height actually changes, so repeated layouts at the same
            // height cost nothing.
            if (rootViewHeight != mCurrRootViewHeight) {

                rootViewHeight = mCurrRootViewHeight;

                // Adds 12 dp to the empty layout's measured height. For example, 1400 px measured
                // at density 3 gives 1400 + 36 = 1436 px.
                contentHeight = emptyLayout.resetMeasure(EventRemindListFragment.this) + Utils.dp2px(Utils.getContext(), 12);
                emptyLayout.recovery();
            }

        }
    };
    public boolean isCalcHeight = true;

    /**
     * 滑动到指定位置
     */
    public void moveToPosition(int position) {
        // Converts a row index into a ListView position by skipping header views. With the one
        // header added in initUI, index 3 selects position 4.
        rvEvent.setSelection(rvEvent.getHeaderViewsCount() + position);
    }

    /**
     * 添加观察者
     */
    private void addObserver() {

        viewModel.mEventListRxData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                // The first load shows no loading dialog until showEmpty has cleared
                // isFirstOverIn.
                if (state.isStart() && !isFirstOverIn) {
                    showDialog();
                } else if (state.isComplete()) {
                    closeDialog();
                } else if (state.isError()) {
                    closeDialog();
                    // On failure, a first page shows the error page, while later pages get a
                    // tap-to-retry footer.
                    finishRefresh(1);

                    LogUtils.e("error", state.throwable.getMessage());
                    addRefreshFooter();
                }
            }
        }).observeData(this, new Observer<BaseResultBean<EventListBean>>() {
            @SuppressLint("HandlerLeak")
            @Override
            public void onChanged(@Nullable BaseResultBean<EventListBean> eventListBeanBaseResultBean) {
                mLoadingLayout.showContent();

                if (eventListBeanBaseResultBean.isSuccess()) {

                    // hasMore must be set before addFooterNoMoreData below reads it.
                    hasMore = eventListBeanBaseResultBean.getData().has;
                    mRowsList = eventListBeanBaseResultBean.getData().getRows();

                    // Only the first pending page is cached, under EVENT_LIST plus type, which is
                    // read back by loadCache.
                    if (mPageNum == 1 && type == 0) {//缓存第一页待处理事件
                        aCache.put(ACache.EVENT_LIST + type, new Gson().toJson(mRowsList));
                    }

                    // Pending rows append to the end, after every completed row.
                    if (type == 0) {
                        mWaitListBeans.addAll(mRowsList);
                        mEventListBeans.addAll(mRowsList);
                        // The first pending page is not drawn here. The chained completed
                        // request's result draws it through notifyData.
                        if (mPageNum != 1) {
                            showEmpty();
                            updateOffset();
                            eventListAdapter.notifyDataSetChanged();
                        }

                    } else {
                        // Completed pages are reversed and put at the front: page [A, B] ahead of
                        // existing [C, P1] becomes [B, A, C, P1]. Each pull therefore stacks its
                        // page above earlier ones.
                        Collections.reverse(mRowsList);
                        mOverListBeans.addAll(mRowsList);
                        mEventListBeans.addAll(0, mRowsList);

                        // Scrolling to the new page's size keeps the previously visible first row
                        // in view after the prepend.
                        moveIndex = mRowsList.size();

                        // The first completed page runs the full layout, including the footer
                        // spacer. Later pulls only refresh and scroll.
                        if (offset == 1) {
                            notifyData();
                        } else {
                            eventListAdapter.notifyDataSetChanged();
                            showEmpty();
                            updateOffset();
                            moveToPosition(moveIndex);
                        }

                    }

                    /** 有更多数据不显示暂无提醒 没有再添加上 */
                    if (type == 0) {
                        // hasMore == 1 keeps paging enabled. Pending rows page through load-more;
                        // completed rows page through pull-down refresh, so their page only ends
                        // the pull and leaves load-more as the pending page set it (their end
                        // shows in the header, addFooterNoMoreData).
                        finishLoadMore(hasMore == 1 ? 0 : 1);
                    } else {
                        mRefreshLayout.finishRefresh();
                    }

                    // Refreshes the no-more label of whichever list the response belonged to.
                    addFooterNoMoreData(hasMore);
                    // Chains the completed request once the first pending page has arrived.
                    if (mPageNum == 1 && type == 0) {
                        getOverEventData();
                    }

                } else {
                    finishRefresh(1);

                }
            }
        });
        /** 删除 */
        viewModel.BaseResultBeanRxLiveData.observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean baseResultBean) {
                // After a delete, an EventList post makes refreshList re-fetch the event and drop
                // it locally. Other screens get the two delete events.
                if (baseResultBean.isSuccess()) {
                    eventRefreshNotifi();
                    EventBus.getDefault().post(new RxEvent.McSmartFunctionDelete(String.valueOf(currentBean.getId())));
                    EventBus.getDefault().post(new RxEvent.EventDeleteStatus(currentBean.getId()));
                } else {
                    ToastUtils.showShort(baseResultBean.getMessage());
                }
            }
        });
        viewModel.nowOverBeanRxLiveData.observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean baseResultBean) {

                if (baseResultBean.isSuccess()) {
                    // The ended event leaves the pending lists at once; the EventList post then
                    // re-fetches it so it comes back as completed.
                    mEventListBeans.remove(currentBean);
                    mWaitListBeans.remove(currentBean);
                    eventRefreshNotifi();
                } else {
                    ToastUtils.showShort(baseResultBean.getMessage());
                }
                // Re-enables status updates, which were paused before nowEndEvent. This runs on
                // both success and failure.
                eventListAdapter.isUpdateStatus(true);
            }
        });
        viewModel.mEventDetailRxData.observeData(this, new Observer<EventDetailBean>() {
            @Override
            public void onChanged(@Nullable EventDetailBean eventDetailBean) {
                // A detail with code 0 opens the editor with the detail serialised to JSON.
                // Otherwise the server message is shown.
                if (eventDetailBean.code == 0 && eventDetailBean.data != null) {
                    JumpUtils.toEditEventActivity(mActivity, new GsonUtils().toJson(eventDetailBean.data),
                            "", eventDetailBean.data.getType());
                } else {
                    ToastUtils.showShort(eventDetailBean.message);
                }
            }
        });
        viewModel.birthdayAniversaryDetailRxLiveData.observeData(this, new Observer<BaseResultBean<BirthdayAniveryDetailResult>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<BirthdayAniveryDetailResult> detailResultBaseResultBean) {
                if (detailResultBaseResultBean.isSuccess() && detailResultBaseResultBean.data != null) {
                    JumpUtils.toEditEventActivity(mActivity, new GsonUtils().toJson(detailResultBaseResultBean.data),
                            "", detailResultBaseResultBean.data.getType());
                } else {
                    ToastUtils.showShort(detailResultBaseResultBean.message);
                }
            }
        });
        // Registered without the fragment as lifecycle owner, unlike the other observers.
        viewModel.templatesEventRxLiveData.observeDataForever(new Observer<BaseResultBean<EventTemplates>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<EventTemplates> eventTemplatesBaseResultBean) {
                if (eventTemplatesBaseResultBean.getData() != null) {
                    long beanTime = eventTemplatesBaseResultBean.getData().getLastUpdateDate();
                    String dateTime = SPUtils.getInstance().getString("lastUpdateTemplatesData");
                    // Stored templates are replaced only by newer non-empty data: a stored 1000
                    // with response 2000 overwrites, while 2000 against 2000 keeps the old data.
                    // With no stored time, any non-null data is saved.
                    if (!TextUtils.isEmpty(dateTime)) {
                        long dateLong = Long.parseLong(dateTime);
                        if (dateLong < beanTime && eventTemplatesBaseResultBean.getData() != null && eventTemplatesBaseResultBean.getData().getRows().size() > 0) {
                            SPUtils.getInstance().put("lastUpdateTemplatesData", "" + eventTemplatesBaseResultBean.getData().getLastUpdateDate());
                            String json = new Gson().toJson(eventTemplatesBaseResultBean.getData());
                            SPUtils.getInstance().put("templatesData", json);
                        }
                    } else {
                        SPUtils.getInstance().put("lastUpdateTemplatesData", "" + eventTemplatesBaseResultBean.getData().getLastUpdateDate());
                        String json = new Gson().toJson(eventTemplatesBaseResultBean.getData());
                        SPUtils.getInstance().put("templatesData", json);
                    }
                }
            }
        });

        /** 部分停止通知栏状态列表 */
        viewModel.mRemindStatusListRxLiveData.observeData(this, new Observer<BaseResultBean<RemindStatusListBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<RemindStatusListBean> remindStatusListBean) {
                if (remindStatusListBean.isSuccess()) {
                    // An empty status list leaves the popup closed.
                    if (!ListUtils.isEmpty(remindStatusListBean.data.getRows())) {
                        remindStatusPopup.setCurrentRemind(remindStatusListBean.data.getRows());
                        remindStatusPopup.showAsDropDown(viewPartCLose);
                        PopupWindowManagerUtils.getInstance().addPopupWindow(remindStatusPopup);
                    }
                } else {
                    ToastUtils.showShort(remindStatusListBean.message);
                }

            }
        });

        /** 部分停止通知栏状态 */
        viewModel.mRemindStatusRxLiveData.observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean baseResultBean) {

                if (baseResultBean.isSuccess()) {
                    // The EventList post triggers refreshList to re-fetch mPartEventId.
                    EventBus.getDefault().post(new RxEvent.EventList(0, mPartEventId, 0, 1));
                }
                // The server message is shown on both success and failure.
                ToastUtils.showShort(baseResultBean.getMessage());

            }
        });

    }


    private void eventRefreshNotifi() {
        // refreshList picks this up and re-fetches currentBean by id to patch the lists.
        EventBus.getDefault().post(new RxEvent.EventList(0, currentBean.getId()));
    }

    private void notifyData() {
        showEmpty();
        setCalcHeight();
    }

    private void showEmpty() {
        // The empty layout is set up for the current type and shown only when the combined list
        // has no rows.
        if (mEventListBeans.size() < 1) {
            emptyLayout.nullLayout.setVisibility(View.VISIBLE);
            emptyLayout.init(type);
            emptyLayout.showCurrentView(isFirstOverIn);
        } else {
            emptyLayout.nullLayout.setVisibility(View.GONE);
        }
        // Cleared after the first call, so loading dialogs appear from then on.
        isFirstOverIn = false;
    }

    private void addFooterNoMoreData(int hasMore) {

        // Runs only when the server reports no more pages. The label shows past 20 rows: 25
        // pending rows with hasMore 0 show the footer label, while 12 hide it. Completed rows use
        // the header instead.
        if (hasMore == 0) {
            if (type == 0) {
                if (mWaitListBeans.size() > 20) {
                    footInflate.findViewById(R.id.ll_no_more_data).setVisibility(View.VISIBLE);
                } else {
                    footInflate.findViewById(R.id.ll_no_more_data).setVisibility(View.GONE);
                }
            } else {
                if (mOverListBeans.size() > 20) {
                    headInflate.findViewById(R.id.ll_no_more_data).setVisibility(View.VISIBLE);
                } else {
                    headInflate.findViewById(R.id.ll_no_more_data).setVisibility(View.GONE);
                }
            }
        }
    }

    private void addRefreshFooter() {

        // A failed first page replaces the list with the error page.
        if (mPageNum == 1) {
            mLoadingLayout.showError();
            return;
        }

        if (mRefreshView == null) {
            mRefreshView = LayoutInflater.from(getActivity()).inflate(R.layout.view_load_again, null);
        }
        rvEvent.addFooterView(mRefreshView);
        // Scrolls to the end so the retry footer is visible.
        rvEvent.setSelection(mEventListBeans.size());
        mRefreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvEvent.removeFooterView(mRefreshView);
                fetchData();
            }
        });

    }

    public void setCalcHeight() {
        refreshListView();
        updateOffset();
    }

    private void updateOffset() {
        // Lets the empty layout switch between empty state and list depending on whether any row
        // exists.
        emptyLayout.setEmpty(mRefreshLayout, rvEvent, mEventListBeans.size() > 0);

        // Next requests continue after the rows held: 23 pending rows make the next pending
        // request start at offset 23.
        wait0ffset = mWaitListBeans.size();
        over0ffset = mOverListBeans.size();
    }

    private void initUI() {
        // Registers for refreshList and refreshBindStatusBean, guarding against double
        // registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        addStatusView();
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRefreshLayout.setBackgroundColor(getResources().getColor(R.color.common_bg_color));
        rvEvent = findViewById(R.id.rv_fragment_remind_event);
        emptyLayout = findViewById(R.id.empty_layout);
        mLoadingLayout = findViewById(R.id.loading);
        remindStatusPopup = new RemindStatusPopup(mActivity);

        mLoadingLayout.setErrorImage(R.drawable.icon_no_wifi)
                .setErrorText(getString(R.string.loading_no_net))
                .setRetryListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mLoadingLayout.getStatus() == 0) {
                            fetchData();
                        }
                    }
                });


        // The footer's space_bottom view is the spacer refreshListView resizes.
        if (footInflate == null) {
            footInflate = LayoutInflater.from(getActivity()).inflate(R.layout.view_refresh_bottom, null);
            eventFooterView = footInflate.findViewById(R.id.space_bottom);
        }

        if (headInflate == null) {
            headInflate = LayoutInflater.from(getActivity()).inflate(R.layout.view_refresh_bottom, null);
            headInflate.findViewById(R.id.space_bottom).setVisibility(View.GONE);
        }

        // Header and footer are added before setData sets the adapter.
        rvEvent.addHeaderView(headInflate);
        rvEvent.addFooterView(footInflate);
        setData();
        getTemplate();
    }

    private void setData() {

        // The adapter shares mEventListBeans, so every mutation of that list must be followed by
        // notifyDataSetChanged.
        eventListAdapter = new EventRemindListAdapter(this, mEventListBeans, viewModel);

        rvEvent.setAdapter(eventListAdapter);
        initRefresh(mRefreshLayout, false);
        mRefreshLayout.setEnableOverScrollDrag(true);

        eventListAdapter.notifyDataSetChanged();
    }

    private void loadCache() {
        // The cache is used only offline; a connected device returns without reading it.
        if (NetworkUtils.isConnected()) {
            return;
        }
        // Reads the first pending page stored by the data observer. A null result leaves the list
        // unchanged.
        String eventList = aCache.getAsString(ACache.EVENT_LIST + type);
        cardBeans = new Gson().fromJson(eventList, new GsonType<List<EventListBean.RowsBean>>() {
        }.type);
        if (cardBeans != null) {
            mEventListBeans.addAll(cardBeans);
        }
        eventListAdapter.notifyDataSetChanged();
        // Passes 0 as hasMore so the no-more label is evaluated.
        addFooterNoMoreData(0);//展示footer
        setCalcHeight();
    }

    private void getWaitEventData() {
        // type must be set before fetchData, because both the request and the observer read it.
        type = 0;
        fetchData();
    }

    private void getOverEventData() {
        type = 5;
        fetchData();
    }

    /**
     * 获取事件，无网络时显示错误页
     */
    private void fetchData() {
        // Offline: shows the error page and ends any running refresh or load-more so the spinners
        // stop. Only completed requests also toast.
        if (!NetworkUtils.isConnected()) {
            mLoadingLayout.showError();


            if (type == 5) {
                ToastUtils.showShort(R.string.toast_no_net);
            }
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            return;
        }
        EventListRequest eventListRequest;
        // Completed requests page by over0ffset and pending requests by wait0ffset, each 20 rows.
        // The pending request also carries type.
        if (type == 5) {
            eventListRequest = new EventListRequest(over0ffset, 20, 1);
        } else {
            eventListRequest = new EventListRequest(wait0ffset, 20, 0, type);
        }

        // The result arrives through mEventListRxData in addObserver, which reads type again.
        viewModel.getRemindListEvent(eventListRequest.toJson(), type);


    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Pull-down loads the next older completed page and bumps offset so the observer skips the
        // first-page layout.
        offset++;
        type = 5;
        fetchData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Load-more continues the pending list.
        type = 0;
        fetchData();
    }

    private void getTemplate() {
        String dateTime = SPUtils.getInstance().getString("lastUpdateTemplatesData");

        TemplatesRequest templatesRequest;
        // With no stored time, "0" is sent so the server returns the full template set.
        if (TextUtils.isEmpty(dateTime)) {
            templatesRequest = new TemplatesRequest("0");
        } else {
            templatesRequest = new TemplatesRequest(dateTime);
        }
        viewModel.getTemplatesData(templatesRequest.toJson());
    }

    @Override
    public void onNoDoubleClick(View v) {
        int id = v.getId();
        // Click handling for the completed-list entries, the empty-state image and the long-press
        // popup actions on currentBean.
        if (id == R.id.tv_completed_remindevent || id == R.id.tv_completed_remindevent1) {
            OverEventListActivity.start(getContext());
        } else if (id == R.id.iv_nomessage) {
            refreshData();
        } else if (id == R.id.tv_send) {
            // Sending needs a logged-in user; otherwise the login screen opens.
            if (LoginInfo.getInstance(mActivity).isLogin()) {
                sendDetail();
            } else {
                JumpUtils.toLoginActivity(mActivity);
            }
            eventPopupwin.dismiss();
        } else if (id == R.id.tv_edit) {
            // Offline edit and delete just close the popup.
            if (NetworkUtils.isNoNetwork()) {
                eventPopupwin.dismiss();
                return;
            }
            editDetail();
            eventPopupwin.dismiss();
        } else if (id == R.id.tv_delete) {
            if (NetworkUtils.isNoNetwork()) {
                eventPopupwin.dismiss();
                return;
            }
            String msg;
            // The confirmation text depends on type: 1 birthday reminder, 2 anniversary reminder,
            // anything else event.
            if (currentBean.getType() == 1) {
                msg = "生日提醒吗?";
            } else if (currentBean.getType() == 2) {
                msg = "纪念日提醒吗?";
            } else {
                msg = "事件吗?";
            }
            DialogUtils.getInstance().showClearCacheDialog(mActivity, "", "确定要删除“" + currentBean.getIntroduce() + "”" + msg,
                    new DialogInterface.OnClickYesListener() {
                        @Override
                        public void onClickYes() {
                            // The result arrives through BaseResultBeanRxLiveData.
                            viewModel.deleteEvent(new DeleteEventRequest().setEventId(currentBean.getId()).toJson());
                        }
                    }, new DialogInterface.OnClickNoListener() {
                        @Override
                        public void onClickNo() {

                        }
                    }, false, "删除");
            eventPopupwin.dismiss();
        } else if (id == R.id.tv_greeting) {

            // Birthday and anniversary rows open a greeting share screen. Other rows end the event
            // instead, with adapter status updates paused until nowOverBeanRxLiveData answers.
            if (currentBean.getType() == 2) {
                ShareAnniverActivity.startActivity(getContext(), currentBean.getId());
            } else if (currentBean.getType() == 1) {
                ShareBirthdayActivity.startActivity(getContext(), currentBean.getId());
            } else {
                if (NetworkUtils.isNoNetwork()) {
                    eventPopupwin.dismiss();
                    return;
                }
                eventListAdapter.isUpdateStatus(false);
                viewModel.nowEndEvent(new DeleteEventRequest().setEventId(currentBean.getId()).toJson());
            }

            eventPopupwin.dismiss();
        }
    }

    private void getPartColseNoticifiList(int id) {
        EventDetailRequest detailRequest = new EventDetailRequest();
        detailRequest.setEventId(id);
        // The popup opens from the mRemindStatusListRxLiveData observer once the rows arrive.
        viewModel.getRemindStatusList(detailRequest.toJson());
    }


    /**
     * 发送给联系人
     */
    private void sendDetail() {
        // currentBean is wrapped in a one-element list before being serialised to JSON.
        List<EventListBean.RowsBean> lists = new ArrayList<>();
        lists.add(currentBean);
        String json = new Gson().toJson(lists);
        JumpUtils.toMcImContactsActivity(mActivity, json, currentBean.getType());
    }

    /**
     * 修改详情
     */
    private void editDetail() {
        EventDetailRequest detailRequest = new EventDetailRequest();
        // Birthday and anniversary details and generic details use different requests and
        // observers. Both open the editor.
        if (currentBean.getType() == 1 || currentBean.getType() == 2) {
            detailRequest.setEventId(currentBean.getId());
            viewModel.getBirthdayAniversaryDetail(detailRequest);
        } else if (currentBean.getType() == 18) {
            // 类型18不在此编辑
        } else {
            detailRequest.setEventId(currentBean.getId());
            viewModel.getRemindDetailEvent(detailRequest.toJson());
        }
    }

    public void refreshNotifiEvent() {
        // Reloads pending rows only if an EventList without an id arrived. The flag is cleared
        // either way.
        if (isNewMessage) {
            getWaitEventData();
        }

        isNewMessage = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(final RxEvent.EventList eventList) {

        Log.e("refreshList", "refreshList：" + eventList.objectResult);

        Log.e("refreshList", "eventId：" + eventList.eventId);

        // Types 0 and 5 cover saves, edits and deletes. Any other type is ignored.
        if (eventList.type == 0 || eventList.type == 5) {    //保存或修改或删除
            // With an id, that single event is re-fetched and patched in. Without one, a full
            // reload is deferred to refreshNotifiEvent.
            if (eventList.eventId > 0) {
                PublicRequestApi.updateEventList(eventList, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        // Parses the single-event response. A null result leaves the list
                        // untouched.
                        TempEventBean tempEventBean = new Gson().fromJson(response.body().string(), TempEventBean.class);
                        if (tempEventBean == null) {
                            return;
                        }
                        final EventListBean eventListBean = tempEventBean.data;

                        // A returned row that is not completed counts as new or still pending.
                        // Empty rows or a completed row mean deleted, edited or ended.
                        if (eventListBean != null && eventListBean.getRows() != null
                                && eventListBean.getRows().size() >= 1 && eventListBean.getRows().get(0).getStatus() != 2) {//新增事件
                            // List changes are hopped onto the main thread through observeOn
                            // because they touch the adapter.
                            Flowable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new McSubscriber<String>() {
                                @Override
                                public void onNext(String s) {
                                    if (eventList.tempType != 0) {

                                        // Both branches insert at mOverListBeans.size(), the first
                                        // pending slot. With both lists empty that size is 0 too,
                                        // so the row always lands first among pending rows.
                                        if (mWaitListBeans.size() > 0) {
                                            mEventListBeans.add(mOverListBeans.size(), eventListBean.getRows().get(0));
                                        } else if (mOverListBeans.size() > 0) {
                                            mEventListBeans.add(mOverListBeans.size(), eventListBean.getRows().get(0));
                                        } else {
                                            mEventListBeans.add(0, eventListBean.getRows().get(0));
                                        }

                                        isNewMessage = false;
                                        mWaitListBeans.add(0, eventListBean.getRows().get(0));
                                        updateOverEventList(false);
                                        moveToPosition(mOverListBeans.size());

                                    } else {
                                        // Otherwise the row is merged by id, and updateEventList
                                        // regroups completed before pending.
                                        EventDataParser.insterItemById(mEventListBeans, eventListBean.getRows().get(0),
                                                eventList.statusType != 1);
                                        updateEventList();

                                        if (eventList.statusType == 1) {
                                            eventListAdapter.notifyDataSetChanged();
                                            showEmpty();
                                        } else {
                                            notifyData();
                                        }
                                    }
                                }
                            });
                        } else {//修改或结束事件
                            // Looked up before the hop, against the list as it stands now.
                            final EventListBean.RowsBean itemById = EventDataParser.getItemById(mEventListBeans, eventList.eventId);
                            Flowable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new McSubscriber<String>() {
                                @Override
                                public void onNext(String s) {
                                    if (eventListBean != null) {

                                        // No rows back for a known id means it was deleted. It
                                        // leaves the combined list and whichever sub-list matches
                                        // its status.
                                        if (ListUtils.isEmpty(eventListBean.getRows()) && itemById != null) {//删除
                                            mEventListBeans.remove(itemById);

                                            if (itemById.getStatus() == 2) {
                                                mOverListBeans.remove(itemById);
                                            } else {
                                                mWaitListBeans.remove(itemById);
                                            }

                                            updateOverEventList(true);

                                        } else {//修改本地数据

                                            // An id already among completed rows needs no change.
                                            if (EventDataParser.isItemById(mOverListBeans, eventList.eventId)) {//判断是否需要添加到结束事件数据中
                                                return;
                                            }

                                            // Rebuilds as completed + pending after moving the row
                                            // from pending to completed, and scrolls to the first
                                            // pending row.
                                            mEventListBeans.clear();

                                            mWaitListBeans.remove(itemById);

                                            mOverListBeans.addAll(eventListBean.getRows());
                                            mEventListBeans.addAll(mWaitListBeans);
                                            mEventListBeans.addAll(0, mOverListBeans);
                                            moveIndex = mOverListBeans.size();

                                            updateOverEventList(false);
                                        }

                                        // The size is zero here, so this scrolls to the top.
                                        if (ListUtils.isEmpty(mWaitListBeans)) {
                                            moveToPosition(mWaitListBeans.size());
                                        }
                                    }
                                }
                            });

                        }
                    }
                });
            } else {
                isNewMessage = true;
            }

            eventListAdapter.setShowLine(true);
            // Of the types 0 and 5 that reach here, only 0 matches a case and notifies the home
            // tab.
            updateHomeByIdEvent(eventList.type);
        }
    }

    private void updateOverEventList(boolean isRemove) {
        eventListAdapter.notifyDataSetChanged();
        showEmpty();
        updateOffset();
        addFooterNoMoreData(hasMore);

        // Footer spacer recalculation is skipped after a removal and when 8 or more rows exist.
        if (!isRemove && mEventListBeans.size() < 8) {
            refreshListView();
        }
    }

    private void updateEventList() {//更新列表重新排序
        // Splits by status and rebuilds completed first, keeping order within each group. [P1, C1,
        // P2] becomes [C1, P1, P2] with moveIndex 1.
        mWaitListBeans.clear();
        mOverListBeans.clear();

        EventListBean.RowsBean tempRowsBean;
        for (int i = 0; i < mEventListBeans.size(); i++) {
            tempRowsBean = mEventListBeans.get(i);
            if (tempRowsBean.getStatus() == 2) {
                mOverListBeans.add(tempRowsBean);
            } else {
                mWaitListBeans.add(tempRowsBean);
            }
        }

        mEventListBeans.clear();
        mEventListBeans.addAll(mWaitListBeans);
        mEventListBeans.addAll(0, mOverListBeans);
        moveIndex = mOverListBeans.size();
    }

    /**
     * 同步到首页事件tab
     */
    private void updateHomeByIdEvent(int mEventType) {
        // Types 1 and 2 post home id 22, types 0 and 3 post 21, and other types post nothing.
        switch (mEventType) {
            case 1:
            case 2:
                EventBus.getDefault().post(new RxEvent.HomeByIdEvent(String.valueOf(22)));
                break;
            case 0:
            case 3:
                EventBus.getDefault().post(new RxEvent.HomeByIdEvent(String.valueOf(21)));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBindStatusBean(RxEvent.LoginSuccess loginSuccess) {
        if (LoginInfo.getInstance(mActivity).isLogin()) {
            // A fresh login resets paging and lists, then reloads from the first pending page.
            offset = 0;
            mPageNum = 1;
            clearAllDate();
            wait0ffset = 0;
            over0ffset = 0;
            getWaitEventData();
        }
    }

    @SuppressLint("HandlerLeak")
    public void refreshListView() {
        // Without completed rows there is nothing to scroll past, so only the adapter is
        // refreshed.
        if (ListUtils.isEmpty(mOverListBeans)) {
            eventListAdapter.notifyDataSetChanged();
            return;
        }

        // With only completed rows, the spacer is fixed at 20 dp.
        if (ListUtils.isEmpty(mWaitListBeans)) {
            if (!ListUtils.isEmpty(mOverListBeans)) {  //待处理事件为空且已完成事件不为空时
                if (footInflate != null) {
                    rvEvent.removeFooterView(footInflate);
                }

                // The footer is removed and added again around the new spacer height, and the
                // adapter is set again afterwards.
                ViewGroup.LayoutParams params = footInflate.findViewById(R.id.space_bottom).getLayoutParams();
                params.height = Utils.dp2px(Utils.getContext(), 20);
                footInflate.findViewById(R.id.space_bottom).setLayoutParams(params);
                rvEvent.addFooterView(footInflate);
                rvEvent.setAdapter(eventListAdapter);
                eventListAdapter.notifyDataSetChanged();
                moveToPosition(moveIndex);
            }

            return;
        }

        if (rvEvent == null) {
            return;
        }

        // Measures only the pending rows, the part that must fill the screen below the completed
        // rows.
        final int totalHeightofListView = Utils.getTotalHeightofListView(rvEvent, mWaitListBeans.size());
        Flowable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new McSubscriber<String>() {
            @Override
            public void onNext(String s) {
                if (footInflate != null) {
                    rvEvent.removeFooterView(footInflate);
                }

                ViewGroup.LayoutParams params = footInflate.findViewById(R.id.space_bottom).getLayoutParams();

                // Pads the list so the first pending row can reach the top. With contentHeight
                // 1500, rows at 900 and density 3, the spacer is 1500 - 900 + 240 = 840 px.
                // Otherwise it is 20 dp.
                if (totalHeightofListView < contentHeight) {//计算需要的高度
                    params.height = contentHeight - totalHeightofListView + Utils.dp2px(Utils.getContext(), 80);
                } else {
                    params.height = Utils.dp2px(Utils.getContext(), 20);
                }

                footInflate.findViewById(R.id.space_bottom).setLayoutParams(params);
                rvEvent.addFooterView(footInflate);
                rvEvent.setAdapter(eventListAdapter);
                eventListAdapter.notifyDataSetChanged();
                moveToPosition(moveIndex);
            }
        });
    }

    private void clearAllDate() {
        mEventListBeans.clear();
        mWaitListBeans.clear();
        mOverListBeans.clear();
    }


    private int getSingleHeight() {
        // With the one header from initUI, position 1 of the adapter ListView returns is the first
        // event row. Its height is measured without constraints.
        View view = rvEvent.getAdapter().getView(1, null, rvEvent);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    @Override
    public void onClickRemindStatus(RemindStatusListBean.RemindStatus remindStatus) {
        mPartEventId = remindStatus.eventId;
        // Sends the inverse of the current state: an enabled reminder sends 0 and a disabled one
        // sends 1. The result posts EventList for mPartEventId.
        viewModel.getRemindStatus(new PartCloseStatusRequest(remindStatus.eventId, remindStatus.noticeTime,
                remindStatus.enable ? 0 : 1).toJson());

    }
}
