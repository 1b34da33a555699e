/*
 * Shows one ListView that joins finished events (status 2) at the top with pending events below
 * them, loading pending rows through load-more and finished rows through pull-down refresh. The
 * type field switches fetchData between the two requests, and each page comes back through the
 * view model's observers, which merge it into the combined list and its two per-status sublists.
 * The sublist sizes then become the next request offsets. Event-bus posts re-query one event by id
 * to insert, move or drop its row. A global-layout listener and refreshListView size a footer
 * spacer so the pending block can fill the screen while finished rows sit scrolled out of view
 * above it.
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
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.adapter.EventListAdapter;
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
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also receives the remind-status popup's choice, which it turns into a part-close status request
 * for that event.
 */
public class EventListFragment extends BaseAacFragment<EventListViewModel> implements RemindStatusPopup.OnRemindStatusListener {

    private ListView rvEvent;
    private EventListAdapter eventListAdapter;
    private SmartRefreshLayout mRefreshLayout;
    private EventEmptyLayout emptyLayout;
    /**
     * Backs the adapter and is kept in the order finished rows first, then pending rows, so
     * positions from the adapter index straight into it.
     */
    private List<EventListBean.RowsBean> mEventListBeans = new ArrayList<>();
    public EventPopupwin eventPopupwin;
    EventListBean.RowsBean currentBean;
    private View eventFooterView;
    List<EventListBean.RowsBean> cardBeans;
    /**
     * Switched at run time between 0 (pending) and 5 (finished) before each fetch; the argument
     * value read in initData is overwritten as soon as getWaitEventData runs.
     */
    public int type = 0;
    /**
     * Counts pull-down refreshes; the finished-page observer treats 1 as the first finished page
     * and then runs the full layout pass through notifyData.
     */
    public int offset = 1;
    /**
     * Time of the last accepted item click, used to drop clicks that come within 500 ms of the
     * previous one.
     */
    public long lastTime;
    private List<EventListBean.RowsBean> mRowsList;
    /**
     * Pending rows loaded so far; its size is the offset of the next pending request.
     */
    private List<EventListBean.RowsBean> mWaitListBeans = new ArrayList<>();
    /**
     * Finished rows loaded so far; its size is the offset of the next finished request.
     */
    private List<EventListBean.RowsBean> mOverListBeans = new ArrayList<>();
    /**
     * True only until the first showEmpty call, which passes it to the empty layout once and then
     * clears it.
     */
    private boolean isFirstOverIn = true;
    private boolean isNewMessage = false;
    private View mRefreshView;
    private View footInflate;
    private View headInflate;
    /**
     * Copied from the last page's has field; 1 keeps paging on, 0 lets the no-more-data line show.
     */
    private int hasMore = 0;
    /**
     * Refreshed from the sublist sizes in updateOffset, so a page of 20 rows moves the next
     * request from 0 to 20.
     */
    private int wait0ffset = 0;
    private int over0ffset = 0;
    /**
     * Height last given to the footer spacer, 20 dp or the gap needed to fill the screen.
     */
    private int rootHeight;
    /**
     * Height the pending rows plus the spacer should cover, measured by the empty layout plus 12
     * dp in the global-layout listener.
     */
    private int contentHeight;
    private LoadingLayout mLoadingLayout;
    /**
     * Number of finished rows above the pending block, so moveToPosition(moveIndex) scrolls to the
     * first pending row.
     */
    private int moveIndex;
    private ACache aCache;
    private RemindStatusPopup remindStatusPopup;
    private View viewPartCLose;
    private int mPartEventId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_childern;
    }

    /**
     * Re-measures contentHeight only when the root view's height has actually changed, so repeated
     * layout passes with the same height cost nothing.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        int rootViewHeight;

        @Override
        public void onGlobalLayout() {
            // Cleared in onPause and set again 500 ms after onResume, so measurements taken while
            // the fragment is hidden or just coming back are skipped.
            if (isCalcHeight) {
                int heightDiff = rootView.getHeight();
                if (rootViewHeight != heightDiff) {
                    rootViewHeight = heightDiff;
                    int lineHeight = 12;
                    contentHeight = emptyLayout.resetMeasure(EventListFragment.this) + Utils.dp2px(Utils.getContext(), lineHeight);//调用计算的方法，进行边距宽高的设置
                    emptyLayout.recovery();
                }
            }
        }
    };


    /**
     * 是否计算底部空白区域高度
     */
    public boolean isCalcHeight = true;


    /**
     * Order matters: the UI and adapter must exist before listeners and observers attach, and the
     * cache is loaded before the first pending request starts.
     */
    @Override
    protected void initData() {
        type = getArguments().getInt("type");
        aCache = ACache.get(mActivity);
        Log.e("type", type + "");
        initUI();
        initListener();
        addObserver();
        // Fills the list from cache only when there is no network; otherwise it returns at once.
        loadCache();
        // The first pending page's observer in turn starts the first finished request.
        getWaitEventData();
    }


    private void initListener() {
        remindStatusPopup.setOnClickRemindStatusListener(this);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        // Any scroll closes the long-press popup so it does not stay anchored to a row that has
        // moved.
        rvEvent.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (eventPopupwin != null && eventPopupwin.isShowing()) {
                    eventPopupwin.dismiss();
                }
            }
        });
        eventListAdapter.setItemOnClickListener(new EventListAdapter.ItemOnclickListener() {
            @Override
            public void onItemClick(int position) {
                long tempTime = Calendar.getInstance().getTimeInMillis();
                // Example: clicks at 1000 ms and 1300 ms differ by 300, so the second is ignored;
                // one at 1600 ms differs from the accepted 1000 ms by 600 and opens the detail
                // screen.
                if (tempTime - lastTime > 500) {
                    lastTime = tempTime;
                    if (mEventListBeans == null) return;
                    currentBean = mEventListBeans.get(position);
                    // Finished rows open the detail screen with the extra true flag; pending rows
                    // use the plain overload.
                    if (currentBean.getStatus() == 2) {
                        ImportantEventDetailActivity.startActivity(getContext(), currentBean.getId(), true);
                    } else {
                        ImportantEventDetailActivity.startActivity(getContext(), currentBean.getId());
                    }
                }
            }

            @Override
            public void onItemLongClick(View view) {
                if (eventPopupwin == null) {
                    eventPopupwin = new EventPopupwin(getContext());
                    eventPopupwin.setOnClickListener(EventListFragment.this);
                }
                // The adapter stores the data position in the view's tag under R.id.position,
                // which indexes mEventListBeans directly.
                int position = (Integer) view.getTag(R.id.position);
                currentBean = mEventListBeans.get(position);
                // Finished rows hide the greeting and send entries; pending rows get setOverEvent
                // and have both shown again, because the popup is reused across rows.
                if (currentBean.getStatus() == 2) {
                    eventPopupwin.setGoneGreeting(View.GONE);
                    eventPopupwin.setGoneSending(View.GONE);
                } else {
                    eventPopupwin.setOverEvent();
                    eventPopupwin.setGoneGreeting(View.VISIBLE);
                    eventPopupwin.setGoneSending(View.VISIBLE);
                }
                eventPopupwin.show(view);
            }

            // Works as a toggle: a second tap closes the open popup and clears the shared popup
            // manager list; otherwise the status list is requested and the popup opens later in
            // its observer.
            @Override
            public void onItemPartCloseClick(EventListBean.RowsBean rowsBean, TextView tvRemindTime) {
                if (remindStatusPopup == null) {
                    return;
                }
                if (remindStatusPopup.isShowing()) {
                    remindStatusPopup.dismiss();
                    PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().clear();
                } else {
                    // Kept as the anchor for showAsDropDown once the status list arrives.
                    viewPartCLose = tvRemindTime;
                    getPartColseNoticifiList(rowsBean.getId());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Delays turning height calculation back on by 500 ms so the layout can settle after
        // resuming.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                isCalcHeight = true;
            }
        }.sendEmptyMessageDelayed(0, 500);

    }

    /**
     * Stops the global-layout listener from re-measuring while the fragment is not in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        isCalcHeight = false;
    }


    /**
     * Adds the header count because the list position includes headInflate, so index 0 means the
     * first data row.
     */
    public void moveToPosition(int index) {
        rvEvent.setSelection(rvEvent.getHeaderViewsCount() + index);
    }

    /**
     * Every observer but the template one is tied to this fragment's lifecycle; the template
     * observer stays attached for good.
     */
    private void addObserver() {
        viewModel.mEventListRxData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                // A failed request closes the loading dialog and ends the refresh, then shows
                // either the full error page or a retry footer, depending on the page number.
                if (state.isStart()) {
                    showDialog();

                } else if (state.isComplete()) {
                    closeDialog();
                } else if (state.isError()) {
                    closeDialog();
                    finishRefresh(1);
                    LogUtils.e("error", state.throwable.getMessage());
                    addRefreshFooter();
                }
            }
        }).observeData(this, new Observer<BaseResultBean<EventListBean>>() {
            // Pending pages are appended below; finished pages are reversed and put in at the
            // front, so each older batch pulled down lands above the rows already shown.
            @Override
            @SuppressLint("HandlerLeak")
            public void onChanged(@Nullable BaseResultBean<EventListBean> mBeanBaseResultBean) {
                mLoadingLayout.showContent();
                if (mBeanBaseResultBean.isSuccess()) {
                    hasMore = mBeanBaseResultBean.getData().has;
                    mRowsList = mBeanBaseResultBean.getData().getRows();
                    // Only the first pending page is cached, under the key for type 0, for offline
                    // starts.
                    if (mPageNum == 1 && type == 0) {
                        aCache.put(ACache.EVENT_LIST + type, new Gson().toJson(mRowsList));
                    }
                    // On page 1 the pending rows are only stored here; the screen is redrawn when
                    // the first finished page arrives and runs notifyData.
                    if (type == 0) {
                        mWaitListBeans.addAll(mRowsList);
                        mEventListBeans.addAll(mRowsList);
                        if (mPageNum != 1) {
                            showEmpty();
                            updateOffset();
                            eventListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Example: a page [A, B, C] becomes [C, B, A] and goes in at index 0, so A
                        // sits next to the rows that were already on top.
                        Collections.reverse(mRowsList);
                        mOverListBeans.addAll(mRowsList);
                        mEventListBeans.addAll(0, mRowsList);
                        // Used to jump back to the same row after rows are added above it, so the
                        // view does not shift.
                        moveIndex = mRowsList.size();
                        // Later pulls only redraw and keep position; the first finished page goes
                        // through notifyData, which also re-sizes the footer spacer.
                        if (offset != 1) {
                            eventListAdapter.notifyDataSetChanged();
                            showEmpty();
                            updateOffset();
                            moveToPosition(moveIndex);
                        } else {
                            notifyData();
                        }
                    }

                    if (type == 0) {
                        // hasMore == 1 keeps paging enabled. Pending rows page through load-more;
                        // finished rows page through pull-down refresh, so their page only ends
                        // the pull and leaves load-more as the pending page set it.
                        finishLoadMore(hasMore == 1 ? 0 : 1);
                    } else {
                        mRefreshLayout.finishRefresh();
                    }
                    // Shows the no-more-data line only when the server reports no more pages.
                    addFooterNoMoreData(hasMore);
                    // The first pending page goes on to request the finished rows, so both halves
                    // load on start.
                    if (mPageNum == 1 && type == 0) {
                        getOverEventData();
                    }

                } else {
                    finishRefresh(1);
                }

            }
        });
        // Handles the delete result: on success it posts a list refresh for the row's id and tells
        // other screens to drop the matching smart-function entry and event.
        viewModel.BaseResultBeanRxLiveData.observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean deleteEventBean) {
                if (deleteEventBean.isSuccess()) {
                    eventRefreshNotifi();
                    //同步删除通知
                    EventBus.getDefault().post(new RxEvent.McSmartFunctionDelete(String.valueOf(currentBean.getId())));
                    EventBus.getDefault().post(new RxEvent.EventDeleteStatus(currentBean.getId()));
                } else {
                    ToastUtils.showShort(deleteEventBean.getMessage());
                }
            }
        });


        // Handles the end-now result: on success the row leaves both the combined and pending
        // lists before the refresh post, and on either result the adapter status flag cleared
        // before the request is set back to true.
        viewModel.nowOverBeanRxLiveData.observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean baseResultBean) {
                if (baseResultBean.isSuccess()) {
                    mEventListBeans.remove(currentBean);
                    mWaitListBeans.remove(currentBean);
                    eventRefreshNotifi();
                } else {
                    ToastUtils.showShort(baseResultBean.getMessage());
                }
                eventListAdapter.isUpdateStatus(true);
            }
        });
        // Opens the editor with the fetched detail as JSON when code is 0 and data is present;
        // otherwise shows the server message.
        viewModel.mEventDetailRxData.observeData(this, new Observer<EventDetailBean>() {
            @Override
            public void onChanged(@Nullable EventDetailBean eventDetailBean) {
                if (eventDetailBean.code == 0 && eventDetailBean.data != null) {
                    JumpUtils.toEditEventActivity(mActivity, new GsonUtils().toJson(eventDetailBean.data), "", eventDetailBean.data.getType());
                } else {
                    ToastUtils.showShort(eventDetailBean.message);
                }
            }
        });

        // Birthday and anniversary rows take this route to the editor, since editDetail requests
        // their details by a different call.
        viewModel.birthdayAniversaryDetailRxLiveData.observeData(this, new Observer<BaseResultBean<BirthdayAniveryDetailResult>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<BirthdayAniveryDetailResult> baseResultBean) {
                if (baseResultBean.isSuccess() && baseResultBean.data != null) {
                    JumpUtils.toEditEventActivity(mActivity, new GsonUtils().toJson(baseResultBean.data), "", baseResultBean.data.getType());
                } else {
                    ToastUtils.showShort(baseResultBean.message);
                }
            }
        });
        // Saves templates and their update time in preferences, keyed by lastUpdateTemplatesData,
        // which getTemplate sends on the next request.
        viewModel.templatesEventRxLiveData.observeDataForever(new Observer<BaseResultBean<EventTemplates>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<EventTemplates> templatesBaseResultBean) {
                long lastUpateTime = 0; //服务器返回的最近一次更新时间
                if (templatesBaseResultBean.getData() != null) {
                    lastUpateTime = templatesBaseResultBean.getData().getLastUpdateDate();
                    String templatesLastUpdateData = SPUtils.getInstance().getString("lastUpdateTemplatesData");
                    // With a saved time, new data is stored only when the server time is later and
                    // the rows list is non-empty; with none saved, whatever arrives is stored.
                    if (!TextUtils.isEmpty(templatesLastUpdateData)) {

                        if (Long.parseLong(templatesLastUpdateData) < lastUpateTime) {//如果服务器返回的更新时间大于上一次更新时间
                            if (templatesBaseResultBean.getData() != null && templatesBaseResultBean.getData().getRows().size() > 0) {
                                //保存数据
                                SPUtils.getInstance().put("lastUpdateTemplatesData", "" + templatesBaseResultBean.getData().getLastUpdateDate());
                                String temp = new Gson().toJson(templatesBaseResultBean.getData());
                                SPUtils.getInstance().put("templatesData", temp);
                            }
                        }
                    } else {
                        SPUtils.getInstance().put("lastUpdateTemplatesData", "" + templatesBaseResultBean.getData().getLastUpdateDate());
                        String temp = new Gson().toJson(templatesBaseResultBean.getData());
                        SPUtils.getInstance().put("templatesData", temp);
                    }
                }
            }
        });
        // Opens the part-close popup below the tapped time text only when the status list has
        // rows, and registers it with the popup manager so the toggle above can clear it.
        viewModel.mRemindStatusListRxLiveData.observeData(this, new Observer<BaseResultBean<RemindStatusListBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<RemindStatusListBean> bean) {
                if (bean.isSuccess()) {
                    if (!ListUtils.isEmpty(bean.data.getRows())) {
                        remindStatusPopup.setCurrentRemind(bean.data.getRows());
                        remindStatusPopup.showAsDropDown(viewPartCLose);
                        PopupWindowManagerUtils.getInstance().addPopupWindow(remindStatusPopup);
                    }
                } else {
                    ToastUtils.showShort(bean.message);
                }

            }
        });
        // On success posts a list refresh for the event whose status changed; the server message
        // is shown either way.
        viewModel.mRemindStatusRxLiveData.observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean baseResultBean) {
                if (baseResultBean.isSuccess()) {
                    EventBus.getDefault().post(new RxEvent.EventList(0,mPartEventId, 0,1));
                }
                ToastUtils.showShort(baseResultBean.getMessage());
            }
        });
    }

    /**
     * refreshList handles RxEvent.EventList posts on the main thread, so this post can drive this
     * fragment's own re-query of the row.
     */
    private void eventRefreshNotifi() {
        EventBus.getDefault().post(new RxEvent.EventList(0, currentBean.getId()));
    }

    /**
     * Full refresh: updates the empty state, re-sizes the footer spacer, resets the adapter and
     * updates the offsets.
     */
    private void notifyData() {
        showEmpty();
        setCalcHeight();
    }

    /**
     * The empty view appears only when both sublists are empty, because it checks the combined
     * list.
     */
    private void showEmpty() {
        if (mEventListBeans.size() < 1) {
            emptyLayout.nullLayout.setVisibility(View.VISIBLE);
            emptyLayout.init(type);
            emptyLayout.showCurrentView(isFirstOverIn);
        } else {
            emptyLayout.nullLayout.setVisibility(View.GONE);
        }
        isFirstOverIn = false;
    }

    /**
     * The line only shows once more than 20 rows are loaded in that half, so a single page never
     * shows it; pending uses the footer and finished uses the header.
     */
    private void addFooterNoMoreData(int i) {
        if (i == 0) {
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

    /**
     * With nothing loaded yet (page 1), the full error page shows; later pages add a retry footer
     * that refetches with the same type and offset.
     */
    private void addRefreshFooter() {
        if (mPageNum == 1) {
            mLoadingLayout.showError();
        } else {
            if (mRefreshView == null) {
                mRefreshView = LayoutInflater.from(getActivity()).inflate(R.layout.view_load_again, null);
            }
            // Scrolling to the end keeps the retry footer in view.
            rvEvent.addFooterView(mRefreshView);
            rvEvent.setSelection(mEventListBeans.size());
            mRefreshView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //再点击就拿此时的offSet去拉去新数据了
                    rvEvent.removeFooterView(mRefreshView);
                    fetchData();
                }
            });
        }
    }


    public void setCalcHeight() {
        refreshListView();
        updateOffset();
    }

    /**
     * The sublist sizes become the next request offsets; call this after every change to either
     * sublist so paging neither skips nor repeats rows.
     */
    private void updateOffset() {
        emptyLayout.setEmpty(mRefreshLayout, rvEvent, mEventListBeans.size() > 0);
        wait0ffset = mWaitListBeans.size();
        over0ffset = mOverListBeans.size();
    }

    /**
     * Registers with the event bus only once, since initData may run again on the same instance.
     */
    private void initUI() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        addStatusView();
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRefreshLayout.setBackgroundColor(getResources().getColor(R.color.common_bg_color));
        rvEvent = findViewById(R.id.rv_fragment_remind_event);
        emptyLayout = findViewById(R.id.empty_layout);
        mLoadingLayout = findViewById(R.id.loading);
        remindStatusPopup = new RemindStatusPopup(mActivity);
        //初始化loadingLayout
        mLoadingLayout.setErrorImage(R.drawable.icon_no_wifi).setErrorText(getString(R.string.loading_no_net))
                .setRetryListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fetchData();
                    }
                });
        // The same layout is inflated twice: as the footer it keeps the spacer for sizing, as the
        // header the spacer is hidden and only the no-more-data line is used.
        if (footInflate == null) {
            footInflate = LayoutInflater.from(getActivity()).inflate(R.layout.view_refresh_bottom, null);
            eventFooterView = footInflate.findViewById(R.id.space_bottom);
        }
        if (headInflate == null) {
            headInflate = LayoutInflater.from(getActivity()).inflate(R.layout.view_refresh_bottom, null);
            headInflate.findViewById(R.id.space_bottom).setVisibility(View.GONE);
        }

        // Headers and footers go in before setAdapter so the list wraps the adapter with them.
        rvEvent.addHeaderView(headInflate);
        rvEvent.addFooterView(footInflate);
        setData();
        getTemplate();

    }

    private void setData() {
        eventListAdapter = new EventListAdapter(this, mEventListBeans, viewModel);
        rvEvent.setAdapter(eventListAdapter);
        //设置上下拉监听
        initRefresh(mRefreshLayout, false);
        mRefreshLayout.setEnableOverScrollDrag(true);
        //更新界面
        eventListAdapter.notifyDataSetChanged();
    }

    /**
     * When offline, shows the cached first pending page and marks it as having no more data.
     */
    private void loadCache() {
        if (NetworkUtils.isConnected()) return;
        String eventListStr = aCache.getAsString(ACache.EVENT_LIST + type);
        cardBeans = new Gson().fromJson(eventListStr, new GsonType<List<EventListBean.RowsBean>>() {
        }.type);
        if (cardBeans != null) mEventListBeans.addAll(cardBeans);
        eventListAdapter.notifyDataSetChanged();
        addFooterNoMoreData(0);
        setCalcHeight();
    }

    /**
     * Sets type before fetching, because fetchData and the observers branch on this field.
     */
    private void getWaitEventData() {
        type = 0;
        fetchData();
    }

    private void getOverEventData() {
        type = 5;
        fetchData();
    }

    /**
     * Offline, it shows the error page and ends both refresh and load-more so their spinners stop;
     * only the finished fetch also shows a toast.
     */
    private void fetchData() {
        if (!NetworkUtils.isConnected()) {
            mLoadingLayout.showError();
            if (type == 5) ToastUtils.showShort(R.string.toast_no_net);
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            return;
        }
        EventListRequest eventListRequest;
        // Finished requests pass 1 and the finished offset; pending ones pass 0, the pending
        // offset and the type, each asking for 20 rows.
        if (type == 5) {
            eventListRequest = new EventListRequest(over0ffset, 20, 1);
        } else {
            eventListRequest = new EventListRequest(wait0ffset, 20, 0, type);
        }
        viewModel.getRemindListEvent(eventListRequest.toJson(), type);

    }

    /**
     * Pull-down fetches the next finished page, which shows up above the current rows.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        offset++;
        type = 5;
        fetchData();
    }

    /**
     * Load-more fetches the next pending page, which is added at the bottom.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        type = 0;
        fetchData();
    }

    /**
     * Sends the last saved template time, or "0" when none is saved.
     */
    private void getTemplate() {
        String lastUpdateTemplatesData = SPUtils.getInstance().getString("lastUpdateTemplatesData");
        TemplatesRequest templatesRequest;
        if (TextUtils.isEmpty(lastUpdateTemplatesData)) {
            templatesRequest = new TemplatesRequest("0");
        } else {
            templatesRequest = new TemplatesRequest(lastUpdateTemplatesData);
        }
        viewModel.getTemplatesData(templatesRequest.toJson());
    }

    @Override
    protected void lazyLoadData() {
    }

    /**
     * Handles the empty-view buttons and the long-press popup actions; every popup action ends by
     * dismissing the popup.
     */
    @Override
    public void onNoDoubleClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_completed_remindevent || id == R.id.tv_completed_remindevent1) {
            OverEventListActivity.start(getContext());
        } else if (id == R.id.iv_nomessage) {
            refreshData();
        } else if (id == R.id.tv_send) {
            if (LoginInfo.getInstance(mActivity).isLogin()) {
                sendDetail();
            } else {
                JumpUtils.toLoginActivity(mActivity);
            }
            eventPopupwin.dismiss();
        } else if (id == R.id.tv_edit) {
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
            // This local name hides the type field; it only holds the dialog's label: 1 for
            // birthday, 2 for anniversary, anything else for event.
            String type = "事件";
            if (currentBean.getType() == 1) {
                type = "生日提醒";
            } else if (currentBean.getType() == 2) {
                type = "纪念日提醒";
            }
            DialogUtils.getInstance()
                    .showClearCacheDialog(mActivity,
                            "", "确定要删除\u201c" + currentBean.getIntroduce() + "\u201d" + type + "吗?",
                            new DialogInterface.OnClickYesListener() {
                                @Override
                                public void onClickYes() {

                                    viewModel.deleteEvent(new DeleteEventRequest().setEventId(currentBean.getId()).toJson());
                                }
                            }, new DialogInterface.OnClickNoListener() {
                                @Override
                                public void onClickNo() {

                                }
                            }, false, "删除");
            eventPopupwin.dismiss();
        } else if (id == R.id.tv_greeting) {
            // Anniversary and birthday rows open their share screens; other rows are ended at once
            // through the view model.
            if (currentBean.getType() == 2) {
                ShareAnniverActivity.startActivity(getContext(), currentBean.getId());
            } else if (currentBean.getType() == 1) {
                ShareBirthdayActivity.startActivity(getContext(), currentBean.getId());
            } else {
                if (NetworkUtils.isNoNetwork()) {
                    eventPopupwin.dismiss();
                    return;
                }
                // Set to false here and back to true in the end-now observer once the result comes
                // in.
                eventListAdapter.isUpdateStatus(false);
                viewModel.nowEndEvent(new DeleteEventRequest().setEventId(currentBean.getId()).toJson());
            }
            eventPopupwin.dismiss();
        }
    }

    /**
     * 获取部分关闭的状态列表
     */
    private void getPartColseNoticifiList(int eventId) {
        EventDetailRequest detailRequest = new EventDetailRequest();
        detailRequest.setEventId(eventId);
        viewModel.getRemindStatusList(detailRequest.toJson());
    }

    private void sendDetail() {
        List<EventListBean.RowsBean> list = new ArrayList<>();
        list.add(currentBean);
        String json = new Gson().toJson(list);
        JumpUtils.toMcImContactsActivity(mActivity, json, currentBean.getType());
    }

    /**
     * Birthday and anniversary rows use the request object directly; other rows send it as JSON;
     * type 18 makes no request, so editing does nothing for it.
     */
    private void editDetail() {
        EventDetailRequest detailRequest = new EventDetailRequest();
        if (currentBean.getType() == 1 || currentBean.getType() == 2) {//生日、纪念日
            //请求生日、纪念日数据
            detailRequest.setEventId(currentBean.getId());
            viewModel.getBirthdayAniversaryDetail(detailRequest);
        } else if (currentBean.getType() != 18) {
            detailRequest.setEventId(currentBean.getId());
            viewModel.getRemindDetailEvent(detailRequest.toJson());
        }
    }


    /**
     * Re-queries one event after a change elsewhere and places its row by the result; events whose
     * type is neither 0 nor 5 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RxEvent.EventList eventList) {
        Log.e("refreshList", "refreshList：" + eventList.objectResult);
        Log.e("refreshList", "eventId：" + eventList.eventId);
        if (!(eventList.type == 0 || eventList.type == 5)) {
            return;
        }
        if (eventList.eventId > 0) {
            PublicRequestApi.updateEventList(eventList, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.e(e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The HTTP callback does not run on the main thread, so each list change below
                    // is moved to the main thread through Flowable before touching the adapter.
                    TempEventBean result = new Gson().fromJson(response.body().string(), TempEventBean.class);
                    if (result == null) {
                        return;
                    }
                    EventListBean eventListBean = result.data;
                    // No rows or a finished row means the event should leave the pending block: it
                    // is dropped outright, or moved into the finished rows.
                    if (eventListBean == null || eventListBean.getRows() == null || eventListBean.getRows().size() < 1
                            || eventListBean.getRows().get(0).getStatus() == 2) {
                        EventListBean.RowsBean itemById = EventDataParser.getItemById(mEventListBeans, eventList.eventId);
                        Flowable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new McSubscriber<String>() {
                            @Override
                            public void onNext(String s) {
                                if (eventListBean != null) {
                                    // No rows returned: the row is removed from the combined list
                                    // and the sublist matching its status.
                                    if (ListUtils.isEmpty(eventListBean.getRows()) && itemById != null) {
                                        mEventListBeans.remove(itemById);
                                        if (itemById.getStatus() == 2) {
                                            mOverListBeans.remove(itemById);
                                        } else {
                                            mWaitListBeans.remove(itemById);
                                        }
                                        updateOverEventList();
                                    } else {
                                        // The event is now finished: it leaves pending, the
                                        // returned rows join the finished list, and the combined
                                        // list is rebuilt finished first, then pending.
                                        mEventListBeans.clear();
                                        mWaitListBeans.remove(itemById);
                                        mOverListBeans.addAll(eventListBean.getRows());
                                        mEventListBeans.addAll(mWaitListBeans);
                                        mEventListBeans.addAll(0, mOverListBeans);
                                        moveIndex = mOverListBeans.size();
                                        updateOverEventList();
                                    }
                                    // With no pending rows left, scrolls to just past the finished
                                    // rows, at the bottom of the list.
                                    if (ListUtils.isEmpty(mWaitListBeans)) {
                                        moveToPosition(mOverListBeans.size());
                                    }
                                }
                            }
                        });
                    } else {
                        Flowable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new McSubscriber<String>() {
                            @Override
                            public void onNext(String s) {

                                // A new event goes in just past the finished rows (at 0 when both
                                // lists are empty) and at the head of pending; an update replaces
                                // the row in place and the lists are split again.
                                if (eventList.tempType != 0) {
                                    if (mWaitListBeans.size() > 0) {
                                        mEventListBeans.add(mOverListBeans.size(), eventListBean.getRows().get(0));
                                    } else if (mOverListBeans.size() > 0) {
                                        mEventListBeans.add(mOverListBeans.size(), eventListBean.getRows().get(0));
                                    } else {
                                        mEventListBeans.add(0, eventListBean.getRows().get(0));
                                    }
                                    mWaitListBeans.add(0, eventListBean.getRows().get(0));
                                    notifyData();
                                    moveToPosition(mOverListBeans.size());
                                } else {
                                    EventDataParser.insterItemById(mEventListBeans, eventListBean.getRows().get(0), true);
                                    updateEventList();
                                    // When statusType is 1 only the adapter and empty state are
                                    // refreshed; otherwise the footer spacer is re-sized as well.
                                    if (eventList.statusType == 1) {
                                        eventListAdapter.notifyDataSetChanged();
                                        showEmpty();
                                    } else {
                                        notifyData();
                                    }
                                }
                            }
                        });
                    }
                }
            });
        } else {
            // Posts without an event id only set this flag.
            isNewMessage = true;
        }
        // From refreshList only type 0 leads to a post, with id 21; type 5 matches no case.
        updateHomeByIdEvent(eventList.type);
    }

    private void updateOverEventList() {
        eventListAdapter.notifyDataSetChanged();
        showEmpty();
        updateOffset();
    }

    /**
     * Splits the combined list by status and rebuilds it as finished then pending, keeping each
     * group's order; moveIndex is the finished count.
     */
    private void updateEventList() {
        mWaitListBeans.clear();
        mOverListBeans.clear();
        for (int i = 0; i < mEventListBeans.size(); i++) {
            EventListBean.RowsBean rowsBean = mEventListBeans.get(i);
            if (rowsBean.getStatus() == 2) {
                mOverListBeans.add(rowsBean);
            } else {
                mWaitListBeans.add(rowsBean);
            }
        }
        mEventListBeans.clear();
        mEventListBeans.addAll(mWaitListBeans);
        mEventListBeans.addAll(0, mOverListBeans);
        moveIndex = mOverListBeans.size();
    }

    private void updateHomeByIdEvent(int type) {
        switch (type) {
            case 0:
            case 3:
                EventBus.getDefault().post(new RxEvent.HomeByIdEvent(String.valueOf(21)));
                break;
            case 1:
            case 2:
                EventBus.getDefault().post(new RxEvent.HomeByIdEvent(String.valueOf(22)));
                break;
        }
    }

    /**
     * 刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBindStatusBean(RxEvent.LoginSuccess showSuccess) {
        //登录成功后，获取账号下数据
        if (LoginInfo.getInstance(mActivity).isLogin()) {
            // On login the paging state is reset and all rows are cleared before pending rows are
            // loaded again for the account.
            offset = 0;
            mPageNum = 1;
            clearAllDate();
            getWaitEventData();
        }
    }

    /**
     * Sizes the footer spacer so the pending rows and spacer together cover contentHeight, letting
     * the list open on the first pending row with finished rows above it out of view.
     */
    @SuppressLint("HandlerLeak")
    public void refreshListView() {
        // With no pending rows but some finished ones, the spacer is fixed at 20 dp; with neither,
        // nothing changes.
        if (ListUtils.isEmpty(mWaitListBeans)) {
            if (!ListUtils.isEmpty(mOverListBeans)) {
                if (footInflate != null) {
                    rvEvent.removeFooterView(footInflate);
                }
                // The footer is removed and added back around the resize, and the adapter is set
                // again so the list takes in the new footer height.
                ViewGroup.LayoutParams layoutParams = footInflate.findViewById(R.id.space_bottom).getLayoutParams();
                int lineHeight = 20;
                layoutParams.height = Utils.dp2px(Utils.getContext(), lineHeight);
                rootHeight = layoutParams.height;
                footInflate.findViewById(R.id.space_bottom).setLayoutParams(layoutParams);
                rvEvent.addFooterView(footInflate);
                rvEvent.setAdapter(eventListAdapter);
                eventListAdapter.notifyDataSetChanged();
                moveToPosition(moveIndex);
            }
            return;
        }
        if (rvEvent != null) {
            // Measured height of all pending rows, taken before posting to the main thread.
            final int totalHeight = Utils.getTotalHeightofListView(rvEvent, mWaitListBeans.size());
            Flowable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new McSubscriber<String>() {
                @Override
                public void onNext(String s) {
                    if (footInflate != null) {
                        rvEvent.removeFooterView(footInflate);
                    }
                    ViewGroup.LayoutParams layoutParams = footInflate.findViewById(R.id.space_bottom).getLayoutParams();
                    // Example: contentHeight 1500, rows 600, one row 200 gives a spacer of 1500 -
                    // 600 - 200 = 700; if the rows alone reach 1300, 1300 + 200 is not below 1500,
                    // so 20 dp is used.
                    if (totalHeight + getSingleHeight() < contentHeight) {
                        layoutParams.height = contentHeight - totalHeight - getSingleHeight();
                    } else {
                        int lineHeight = 20;
                        layoutParams.height = Utils.dp2px(Utils.getContext(), lineHeight);
                    }
                    rootHeight = layoutParams.height;
                    footInflate.findViewById(R.id.space_bottom).setLayoutParams(layoutParams);
                    rvEvent.addFooterView(footInflate);
                    rvEvent.setAdapter(eventListAdapter);
                    eventListAdapter.notifyDataSetChanged();
                    moveToPosition(moveIndex);
                }
            });
        }
    }

    private void clearAllDate() {
        mEventListBeans.clear();
        mWaitListBeans.clear();
        mOverListBeans.clear();
    }

    /**
     * Only called when pending rows exist, so there is a data row to measure.
     */
    private int getSingleHeight() {
        ListAdapter adapter = rvEvent.getAdapter();
        // getAdapter returns the adapter wrapped with the header, so position 1 is the first data
        // row, measured with no size limits.
        View singleViewSmall = adapter.getView(1, null, rvEvent);
        singleViewSmall.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return singleViewSmall.getMeasuredHeight();
    }

    @Override
    public void onClickRemindStatus(RemindStatusListBean.RemindStatus status) {
        mPartEventId = status.eventId;
        // An enabled reminder sends 0 and a disabled one sends 1, and the event id is kept so the
        // success observer can refresh that row.
        PartCloseStatusRequest request = new PartCloseStatusRequest(status.eventId, status.noticeTime, status.enable == true ? 0 : 1);
        viewModel.getRemindStatus(request.toJson());
    }
}
