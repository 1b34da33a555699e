/*
 * Shows one tab of a paged event list, chosen by the "type" argument, and keeps it in step with
 * the server and with other screens. initData wires the views and LiveData observers, shows the
 * cached first page, then asks the view model for fresh rows. Each result appends to
 * mEventListBeans, which the adapter shares, and offset is reset to the list size so the next page
 * starts after the last loaded row. Long-press popup actions (send, edit, delete, greeting or end
 * now) go through the view model, and their observers post EventBus messages. refreshList receives
 * those messages, patches or reloads the matching list, and resizes a footer spacer so short lists
 * still fill the visible height.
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
import cn.mc.module.event.ui.birthday.BirthdayAnniversaryDetailActivity;
import cn.mc.module.event.ui.important.ImportantEventDetailActivity;
import cn.mc.module.event.view.EventPopupwin;
import cn.mc.module.event.view.RemindStatusPopup;
import cn.mc.module.event.viewmodel.EventListViewModel;

import com.google.gson.Gson;
import com.elrolia.basic.base.AppManager;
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
import com.elrolia.basic.utils.handler.HandlerCallback;
import com.elrolia.basic.utils.handler.HandlerUtil;
import com.elrolia.basic.utils.json.GsonType;
import com.elrolia.basic.utils.json.GsonUtils;
import com.elrolia.basic.views.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc 事件通用列表界面
 */
public class EventListChildernFragment extends BaseAacFragment<EventListViewModel> implements RemindStatusPopup.OnRemindStatusListener, HandlerCallback {

    /**
     * Pull-to-refresh container; its load state is finished through finishRefresh after each page
     * result or error.
     */
    private SmartRefreshLayout mRefreshLayout;
    private ListView rvEvent;
    /**
     * The same list instance is handed to EventListAdapter in setData, so adding to or removing
     * from it followed by notifyDataSetChanged is how the rows on screen change.
     */
    private List<EventListBean.RowsBean> mEventListBeans = new ArrayList<>();
    /**
     * Created lazily on the first long press and reused; the scroll listener dismisses it, and
     * onNoDoubleClick dismisses it after each action.
     */
    public EventPopupwin eventPopupwin;
    /**
     * Row most recently tapped or long-pressed; the delete, edit, send and greeting actions and
     * their observers all act on it, so it must be set before any popup action runs.
     */
    EventListBean.RowsBean currentBean;
    private EventListAdapter eventListAdapter;
    private LoadingLayout mLoadingLayout;
    /**
     * 默认状态类型0 普通事件 1生日 2 纪念日
     */
    public int type = 0;
    /**
     * Rows read back from the ACache entry in loadCache; stays null when nothing is cached yet.
     */
    List<EventListBean.RowsBean> cardBeans;
    private ACache aCache;
    /**
     * Holds the empty-state views and measures the height the list area should fill.
     */
    private EventEmptyLayout emptyLayout;
    /**
     * Height measured by emptyLayout.resetMeasure whenever the root view height changes;
     * refreshListView pads short lists up to it.
     */
    private int contentHeight;
    /**
     * Spacer inside the bottom footer whose height refreshListView sets, either to fill the gap
     * under a short list or back to 10dp.
     */
    private View eventFooterView;
    /**
     * Paging start index for the next request; setCalcHeight sets it to the list size after every
     * update, e.g. 40 after two full pages of 20.
     */
    public int offset = 0;
    /**
     * Limits the loading dialog to the first request only; refreshListView also clears it once the
     * list has been laid out.
     */
    public boolean isFirstIn = true;
    /**
     * True only until the first showEmpty call, so the empty view is told it is the first display
     * only once.
     */
    private boolean isFirstOverIn = true;
    /**
     * Time of the last accepted row tap, used for the 500 ms tap filter in onItemClick.
     */
    public long lastTime;
    /**
     * Server "has" flag from the last page; 1 means more rows exist, 0 means the list is complete.
     */
    private int hasMore = 0;
    /**
     * Bottom footer view, inflated only once, that holds both the "no more data" row and the
     * spacer.
     */
    private View inflate;
    /**
     * Posts delayed message 0 back to onMessageBack, which coalesces reloads of the type 5 list.
     */
    private HandlerUtil handlerUtil;
    private RemindStatusPopup remindStatusPopup;
    /**
     * Anchor view for the remind-status popup; it is saved when the partial-close button is tapped
     * and used when the status list arrives.
     */
    private View viewPartCLose;
    /**
     * Event id of the last remind status toggled, posted in an EventList message after the server
     * confirms.
     */
    private int mPartEventId;

    /**
     * 是否上报监听控件大小改变事件
     */
    public boolean isCalcHeight = true;


    /**
     * Layout inflated for this fragment, which holds the refresh layout, list, empty layout and
     * loading layout found in initUI.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_childern;
    }

    /**
     * The order matters: initUI creates the adapter and popups that initListener and loadCache
     * use, and the observers are registered before refreshData so that the first response is
     * received.
     */
    @Override
    protected void initData() {
        // getArguments() must carry an int "type"; a missing key gives 0, the plain event list.
        type = getArguments().getInt("type");
        aCache = ACache.get(mActivity);
        Log.e("type", type + "");
        initUI();
        initListener();
        addObserver();
        loadCache();
        refreshData();
    }

    /**
     * Must run after initUI, because it dereferences remindStatusPopup, rootView and
     * eventListAdapter, which initUI sets up.
     */
    private void initListener() {
        remindStatusPopup.setOnClickRemindStatusListener(this);

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        eventListAdapter.setItemOnClickListener(new EventListAdapter.ItemOnclickListener() {
            @Override
            public void onItemClick(int position) {
                // Taps within 500 ms of the last accepted tap are dropped, e.g. taps at 1000 ms
                // and 1300 ms open only one screen; only accepted taps move lastTime forward.
                long lastTime = Calendar.getInstance().getTimeInMillis();
                if (lastTime - EventListChildernFragment.this.lastTime > 500) {
                    EventListChildernFragment.this.lastTime = lastTime;
                } else {
                    return;
                }
                if (mEventListBeans == null) return;
                currentBean = mEventListBeans.get(position);
                // Chooses the detail screen by the list type; types not listed here, such as 3 or
                // 4, ignore the tap.
                switch (EventListChildernFragment.this.type) {
                    case 0:
                        ImportantEventDetailActivity.startActivity(getContext(), currentBean.getId());
                        break;
                    case 1:
                    case 2:
                        // Any birthday or anniversary detail screen already open is finished
                        // first, so only one stays on the back stack.
                        if (AppManager.getAppManager().isContains(BirthdayAnniversaryDetailActivity.class.getName())) {
                            AppManager.getAppManager().finishActivity(BirthdayAnniversaryDetailActivity.class);
                        }
                        BirthdayAnniversaryDetailActivity.start(getContext(), currentBean.getId() + "", type);
                        break;
                    case 5:
                        // The type 5 list opens the same important-event detail, with the extra
                        // true flag.
                        ImportantEventDetailActivity.startActivity(getContext(), currentBean.getId(), true);
                        break;
                }
            }

            @Override
            public void onItemLongClick(View view) {
                if (eventPopupwin == null) {
                    eventPopupwin = new EventPopupwin(getContext());
                    eventPopupwin.setOnClickListener(EventListChildernFragment.this);
                }
                // The adapter stores each row's index in the view tag R.id.position; the cast
                // fails if that tag is absent.
                int position = (int) view.getTag(R.id.position);
                currentBean = mEventListBeans.get(position);
                // In the type 5 list, the greeting action shows only for birthday (1) and
                // anniversary (2) rows and sending is always hidden; in other lists, rows of other
                // types switch the popup to its end-event form.
                if (type == 5) {
                    if (currentBean.getType() == 1 || currentBean.getType() == 2) {
                        eventPopupwin.setGoneGreeting(View.VISIBLE);
                    } else {
                        eventPopupwin.setGoneGreeting(View.GONE);
                    }
                    eventPopupwin.setGoneSending(View.GONE);
                } else if (currentBean.getType() != 1 && currentBean.getType() != 2) {
                    eventPopupwin.setOverEvent();
                }
                eventPopupwin.show(view);
            }

            @Override
            public void onItemPartCloseClick(EventListBean.RowsBean bean, TextView view) {
                if (remindStatusPopup == null) {
                    return;
                }
                // Acts as a toggle: a second tap while the popup is open closes it and empties the
                // shared popup list instead of requesting data again.
                if (remindStatusPopup.isShowing()) {
                    remindStatusPopup.dismiss();
                    PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().clear();
                    return;
                }
                // The anchor is stored before the request because the popup is shown later, in the
                // mRemindStatusListRxLiveData observer.
                viewPartCLose = view;
                getPartColseNoticifiList(bean.getId());
            }
        });
    }

    /**
     * Recomputes contentHeight only when the root view height really changes, e.g. when a keyboard
     * or a window resize shrinks it, and only while isCalcHeight is true.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        // Starts at 0, so the first layout pass with a non-zero height always triggers a measure.
        int rootViewHeight;

        @Override
        public void onGlobalLayout() {
            if (isCalcHeight) {
                int currentRootViewHeight = rootView.getHeight();
                if (rootViewHeight == currentRootViewHeight) {
                    return;
                }
                rootViewHeight = currentRootViewHeight;
                //重新测量，设置高度；
                contentHeight = emptyLayout.resetMeasure(EventListChildernFragment.this);
                emptyLayout.recovery();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Height tracking resumes 500 ms after resume, so layout passes during the return
        // transition do not re-measure the empty layout.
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
        // Stops the global layout listener from re-measuring while the fragment is not in front.
        isCalcHeight = false;
    }

    private void addObserver() {
        // The loading dialog appears only for the first request; later requests rely on the
        // refresh layout's own indicator.
        viewModel.mEventListRxData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                if (state.isStart()) {
                    if (isFirstIn) {
                        showDialog();
                        isFirstIn = false;
                    }
                } else if (state.isComplete()) {
                    closeDialog();
                } else if (state.isError()) {
                    closeDialog();
                    // On error the refresh is finished with 1, then addRefreshFooter shows either
                    // the full error page or a retry footer.
                    finishRefresh(1);
                    LogUtils.e("error", state.throwable.getMessage());
                    addRefreshFooter();
                }
            }
        }).observeData(this, new Observer<BaseResultBean<EventListBean>>() {
            @Override
            @SuppressLint("HandlerLeak")
            public void onChanged(@Nullable BaseResultBean<EventListBean> eventListBean) {
                mLoadingLayout.showContent();
                // When the call succeeds, a first page replaces the whole list and is cached as
                // JSON under EVENT_LIST plus the type, while later pages are appended.
                if (eventListBean.isSuccess()) {
                    hasMore = eventListBean.getData().has;
                    if (mPageNum == 1) {
                        aCache.put(ACache.EVENT_LIST + type, new Gson().toJson(eventListBean.getData().getRows()));
                        mEventListBeans.clear();
                        if (inflate != null) {
                            inflate.findViewById(R.id.ll_no_more_data).setVisibility(View.GONE);
                        }
                    }

                    mEventListBeans.addAll(eventListBean.getData().getRows());
                    notifyData();
                    // Passes 0 when the server reports more rows (has == 1) and 1 otherwise.
                    finishRefresh(hasMore == 1 ? 0 : 1);
                    Log.d("isLastPage", "isLastPage:" + eventListBean.isLastPage);
                    addFooterNoMoreData(hasMore);
                } else {
                    finishRefresh(1);
                }
            }
        });


        viewModel.BaseResultBeanRxLiveData.observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean baseResultBean) {
                if (baseResultBean.isSuccess()) {
                    // On a successful delete, the row is removed from the list. If fewer than 20
                    // rows remain while the server still has more, another page is requested so
                    // the list does not run short.
                    mEventListBeans.remove(currentBean);
                    if (mEventListBeans.size() < 20 && hasMore != 0) {
                        fetchData();
                    }
                    EventrefreshNotifi();
                    // Other screens are told about the delete by event id, in both a
                    // smart-function and an event-delete message.
                    EventBus.getDefault().post(new RxEvent.McSmartFunctionDelete(String.valueOf(currentBean.getId())));
                    EventBus.getDefault().post(new RxEvent.EventDeleteStatus(currentBean.getId()));
                } else {
                    ToastUtils.showShort(baseResultBean.getMessage());
                }
            }
        });

        // The "end now" action from the greeting button succeeded, so the lists of the matching
        // type are told to refresh this row.
        viewModel.nowOverBeanRxLiveData.observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean baseResultBean) {
                if (baseResultBean.isSuccess()) {
                    EventrefreshNotifi();
                } else {
                    ToastUtils.showShort(baseResultBean.getMessage());
                }
            }
        });

        // The full event detail is serialized to JSON and handed to the edit screen, together with
        // the event's type.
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

        viewModel.birthdayAniversaryDetailRxLiveData.observeData(this, new Observer<BaseResultBean<BirthdayAniveryDetailResult>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<BirthdayAniveryDetailResult> birthdayAniversaryDetail) {
                if (birthdayAniversaryDetail.isSuccess() && birthdayAniversaryDetail.data != null) {
                    JumpUtils.toEditEventActivity(mActivity, new GsonUtils().toJson(birthdayAniversaryDetail.data), "", birthdayAniversaryDetail.data.getType());
                } else {
                    ToastUtils.showShort(birthdayAniversaryDetail.message);
                }
            }
        });

        // Observed forever rather than with the fragment lifecycle, so the templates are stored
        // even while the fragment is stopped.
        viewModel.templatesEventRxLiveData.observeDataForever(new Observer<BaseResultBean<EventTemplates>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<EventTemplates> integerBaseResultBean) {

                if (integerBaseResultBean.getData() != null) {
                    long templatesUpdateTime = integerBaseResultBean.getData().getLastUpdateDate();
                    String localTemplatesUpdateTime = SPUtils.getInstance().getString("lastUpdateTemplatesData");
                    // The stored templates are replaced when none are stored yet, or when the
                    // server's lastUpdateDate is newer and it returns rows. For example, stored
                    // "100" with server 150 and 3 rows are saved, while server 100 leaves them as
                    // they are.
                    if (!TextUtils.isEmpty(localTemplatesUpdateTime)) {
                        if (Long.parseLong(localTemplatesUpdateTime) < templatesUpdateTime
                                && integerBaseResultBean.getData() != null && integerBaseResultBean.getData().getRows().size() > 0) {
                            SPUtils.getInstance().put("lastUpdateTemplatesData", integerBaseResultBean.getData().getLastUpdateDate() + "");
                            String templateData = new Gson().toJson(integerBaseResultBean.getData());
                            SPUtils.getInstance().put("templatesData", templateData);
                        }
                    } else {
                        SPUtils.getInstance().put("lastUpdateTemplatesData", integerBaseResultBean.getData().getLastUpdateDate() + "");
                        String templateData = new Gson().toJson(integerBaseResultBean.getData());
                        SPUtils.getInstance().put("templatesData", templateData);
                    }
                }
            }
        });

        // The remind-time popup opens under the tapped view only when the server returns at least
        // one row, and it is registered with PopupWindowManagerUtils so the toggle in
        // onItemPartCloseClick can clear it.
        viewModel.mRemindStatusListRxLiveData.observeData(this, new Observer<BaseResultBean<RemindStatusListBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<RemindStatusListBean> statusListBeanBaseResultBean) {
                if (statusListBeanBaseResultBean.isSuccess()) {
                    if (!ListUtils.isEmpty(statusListBeanBaseResultBean.data.getRows())) {
                        remindStatusPopup.setCurrentRemind(statusListBeanBaseResultBean.data.getRows());
                        remindStatusPopup.showAsDropDown(viewPartCLose);
                        PopupWindowManagerUtils.getInstance().addPopupWindow(remindStatusPopup);
                    }
                } else {
                    ToastUtils.showShort(statusListBeanBaseResultBean.message);
                }
            }
        });

        viewModel.mRemindStatusRxLiveData.observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean baseResultBean) {
                if (baseResultBean.isSuccess()) {
                    // The type 0 list is then reloaded for this single event through refreshList.
                    EventBus.getDefault().post(new RxEvent.EventList(0, mPartEventId));
                }
                ToastUtils.showShort(baseResultBean.getMessage());
            }
        });
    }

    /**
     * Maps the row type to the EventList channel that refreshList compares with the fragment type:
     * 1 and 2 map to themselves, 18 maps to 3, and anything else maps to 0.
     */
    private void EventrefreshNotifi() {
        if (currentBean.getType() == 1) {
            EventBus.getDefault().post(new RxEvent.EventList(1, currentBean.getId()));
        } else if (currentBean.getType() == 2) {
            EventBus.getDefault().post(new RxEvent.EventList(2, currentBean.getId()));
        } else if (currentBean.getType() == 18) {
            EventBus.getDefault().post(new RxEvent.EventList(3, currentBean.getId()));
        } else {
            EventBus.getDefault().post(new RxEvent.EventList(0, currentBean.getId()));
        }
    }

    /**
     * Every change to the list goes through here, or through the same three steps, so the empty
     * view, the footer spacer and offset stay in step with the data.
     */
    private void notifyData() {
        eventListAdapter.notifyDataSetChanged();
        showEmpty();
        setCalcHeight();
    }

    private void showEmpty() {
        if (mEventListBeans.size() < 1) {
            emptyLayout.nullLayout.setVisibility(View.VISIBLE);
            emptyLayout.init(type);
            // isFirstOverIn is true only on the first call ever, because it is cleared below on
            // every path.
            emptyLayout.showCurrentView(isFirstOverIn);
        } else {
            emptyLayout.nullLayout.setVisibility(View.GONE);
        }
        isFirstOverIn = false;
    }

    /**
     * Only acts when the server says no more rows exist. The "no more data" row shows only when
     * more than 20 rows are loaded, e.g. 20 rows hide it and 21 rows show it.
     */
    private void addFooterNoMoreData(int hasMore) {
        if (hasMore == 0) {
            if (mEventListBeans.size() > 20) {
                inflate.findViewById(R.id.ll_no_more_data).setVisibility(View.VISIBLE);
            } else {
                inflate.findViewById(R.id.ll_no_more_data).setVisibility(View.GONE);
            }
        }
    }


    private View mRefreshView;

    /**
     * A failed first page replaces the list with the no-network page, while a failed later page
     * adds a tappable retry row under the list and scrolls to it.
     */
    private void addRefreshFooter() {
        if (mPageNum == 1) {
            mLoadingLayout.showError();
            return;
        } else {
            if (mRefreshView == null) {
                mRefreshView = LayoutInflater.from(getActivity()).inflate(R.layout.view_load_again, null);
            }
            rvEvent.addFooterView(mRefreshView);
            rvEvent.setSelection(mEventListBeans.size());
            mRefreshView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry footer is removed before fetching again, and a new failure adds it
                    // back.
                    rvEvent.removeFooterView(mRefreshView);
                    fetchData();
                }
            });
        }
    }

    /**
     * 监听listview高度处理
     */
    public void setCalcHeight() {
        refreshListView();
        emptyLayout.setEmpty(mRefreshLayout, rvEvent, mEventListBeans.size() > 0);
        // After the layout work, offset takes the list size, which fetchData uses as the start of
        // the next page.
        offset = mEventListBeans.size();
    }

    private void initUI() {
        // Registers at most once, because initUI can run again on the same instance.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        addStatusView();
        handlerUtil = new HandlerUtil(this);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRefreshLayout.setBackgroundColor(getResources().getColor(R.color.common_bg_color));
        rvEvent = (ListView) findViewById(R.id.rv_fragment_remind_event);
        emptyLayout = (EventEmptyLayout) findViewById(R.id.empty_layout);
        mLoadingLayout = (LoadingLayout) findViewById(R.id.loading);
        remindStatusPopup = new RemindStatusPopup(mActivity);
        // The retry button on the error page fetches the current page again.
        mLoadingLayout.setErrorImage(R.drawable.icon_no_wifi)
                .setErrorText(getString(R.string.loading_no_net))
                .setRetryListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fetchData();
                    }
                });
        // The footer is inflated only on the first run, but it is added to the list on every call.
        if (inflate == null) {
            inflate = LayoutInflater.from(getActivity()).inflate(R.layout.view_refresh_bottom, null);
            eventFooterView = inflate.findViewById(R.id.space_bottom);
        }
        rvEvent.addFooterView(inflate);
        rvEvent.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, final int visibleItemCount, int totalItemCount) {
                // Any scroll closes an open long-press popup, so it does not float away from its
                // row.
                if (eventPopupwin != null && eventPopupwin.isShowing()) {
                    eventPopupwin.dismiss();
                }
            }
        });
        setData();
        // Asks for event templates newer than the stored timestamp, handled in the
        // templatesEventRxLiveData observer.
        getTemplate();//备份模板
    }


    private void setData() {
        eventListAdapter = new EventListAdapter(this, mEventListBeans, viewModel);
        rvEvent.setAdapter(eventListAdapter);
        // initRefresh is given the refresh layout, with pull-to-refresh handling by refreshData
        // and paging by mPageNum.
        initRefresh(mRefreshLayout, false);
        mRefreshLayout.setEnableOverScrollDrag(true);
        eventListAdapter.notifyDataSetChanged();
    }

    /**
     * 加载缓存数据
     */
    private void loadCache() {
        // With no cache entry Gson gets a null string and returns null, so cardBeans stays null
        // and the list starts empty.
        String json = aCache.getAsString(ACache.EVENT_LIST + type);
        cardBeans = new Gson().fromJson(json, new GsonType<List<EventListBean.RowsBean>>() {
        }.type);
        if (cardBeans != null) {
            mEventListBeans.addAll(cardBeans);
        }
        eventListAdapter.notifyDataSetChanged();
        // Passing 0 treats cached data as complete, so a cached list of more than 20 rows shows
        // the "no more data" row until the network answers.
        addFooterNoMoreData(0);
        setCalcHeight();
    }

    @Override
    public void refreshData() {
        fetchData();
    }

    /**
     * Requests 20 rows: a first page starts at 0, and later pages start at offset, e.g. 20 after
     * the first page. Type 5 uses the three-argument request with 1 and no type; other tabs send
     * their type.
     */
    private void fetchData() {
        EventListRequest request = null;
        if (type == 5) {
            int offset = mPageNum == 1 ? 0 : this.offset;
            request = new EventListRequest(offset, 20, 1);
        } else {
            int offset = mPageNum == 1 ? 0 : this.offset;
            request = new EventListRequest(offset, 20, 0, type);
        }
        viewModel.getRemindListEvent(request.toJson(), type);
    }

    private void getTemplate() {

        // An empty stored timestamp is sent as "0", so the server returns the full template set.
        String localTemplatesUpdateTime = SPUtils.getInstance().getString("lastUpdateTemplatesData");
        TemplatesRequest request = null;
        if (TextUtils.isEmpty(localTemplatesUpdateTime)) {
            request = new TemplatesRequest("0");
        } else {
            request = new TemplatesRequest(localTemplatesUpdateTime);
        }

        viewModel.getTemplatesData(request.toJson());
    }

    /**
     * Receives clicks from the long-press popup and the empty layout, and each action branch
     * closes the popup after handling.
     */
    @Override
    public void onNoDoubleClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_completed_remindevent || id == R.id.tv_completed_remindevent1) {
            OverEventListActivity.start(getContext());
        } else if (id == R.id.iv_nomessage) {
            refreshData();
        } else if (id == R.id.tv_send) {
            // Sending needs a logged-in user; otherwise the login screen opens instead.
            if (LoginInfo.getInstance(mActivity).isLogin()) {
                sendDetail();
            } else {
                JumpUtils.toLoginActivity(mActivity);
            }
            eventPopupwin.dismiss();
        } else if (id == R.id.tv_edit) {
            // With no network, edit, delete and end-now only close the popup and send no request.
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
            String types = "事件";

            if (currentBean.getType() == 1) {
                types = "生日提醒";
            } else if (currentBean.getType() == 2) {
                types = "纪念日提醒";
            }

            // The confirm text names the row's introduce text and, for bean types 1 and 2, the
            // birthday or anniversary label; the delete request is sent only after the user
            // confirms.
            DialogUtils.getInstance().showClearCacheDialog(mActivity, "", "确定要删除“" + currentBean.getIntroduce() + "”" + types + "吗?",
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
            // Birthday and anniversary rows open their share screen, while all other rows are
            // ended on the server through nowEndEvent.
            if (currentBean.getType() == 2) {
                ShareAnniverActivity.startActivity(getContext(), currentBean.getId());
            } else if (currentBean.getType() == 1) {
                ShareBirthdayActivity.startActivity(getContext(), currentBean.getId());
            } else {
                if (NetworkUtils.isNoNetwork()) {
                    eventPopupwin.dismiss();
                    return;
                }
                viewModel.nowEndEvent(new DeleteEventRequest().setEventId(currentBean.getId()).toJson());

            }
            eventPopupwin.dismiss();
        }
    }

    /**
     * 获取部分关闭提醒通知时间
     */
    private void getPartColseNoticifiList(int eventId) {
        EventDetailRequest request = new EventDetailRequest();
        request.setEventId(eventId);
        viewModel.getRemindStatusList(request.toJson());
    }

    /**
     * The tapped row is sent as a one-element JSON list to the contacts screen, together with its
     * type.
     */
    private void sendDetail() {
        List<EventListBean.RowsBean> list = new ArrayList<>();
        list.add(currentBean);
        String s = new Gson().toJson(list);
        JumpUtils.toMcImContactsActivity(mActivity, s, currentBean.getType());
    }

    private void editDetail() {
        EventDetailRequest request = new EventDetailRequest();
        // Birthday and anniversary rows use their own detail request, other rows use the event
        // detail request, and type 18 rows are not edited at all.
        if (currentBean.getType() == 1 || currentBean.getType() == 2) {
            request.setEventId(currentBean.getId());
            viewModel.getBirthdayAniversaryDetail(request);
        } else if (currentBean.getType() != 18) {
            request.setEventId(currentBean.getId());
            viewModel.getRemindDetailEvent(request.toJson());
        }
    }

    /**
     * Refreshes only when the message type equals this tab's type. A positive eventId patches just
     * that row; otherwise the first page is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(final RxEvent.EventList eventList) {
        Log.e("refreshList", "refreshList：" + eventList.objectResult);
        Log.e("refreshList", "eventId：" + eventList.eventId);
        if (eventList.type == type) {
            if (eventList.eventId > 0) {
                PublicRequestApi.updateEventList(eventList, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        Gson gson = new Gson();
                        // The response is parsed in the callback, and the list changes are moved
                        // to the main thread through Flowable observeOn before the adapter is
                        // touched.
                        String json = response.body().string();
                        TempEventBean bean = gson.fromJson(json, TempEventBean.class);
                        if (bean == null) {
                            return;
                        }
                        final EventListBean eventListBean = bean.data;
                        // No rows, or a first row with status 2, means the event no longer belongs
                        // in this list, so it is found by id and removed.
                        if (eventListBean == null || eventListBean.getRows() == null || eventListBean.getRows().size() < 1
                                || eventListBean.getRows().get(0).getStatus() == 2) {
                            final EventListBean.RowsBean itemById = EventDataParser.getItemById(mEventListBeans, eventList.eventId);
                            Flowable.just("").observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new McSubscriber<String>() {
                                        @Override
                                        public void onNext(String s) {
                                            mEventListBeans.remove(itemById);
                                            eventListAdapter.notifyDataSetChanged();
                                            showEmpty();
                                            setCalcHeight();
                                        }
                                    });
                        } else {
                            Flowable.just("").observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new McSubscriber<String>() {
                                        @Override
                                        public void onNext(String s) {
                                            // A non-zero tempType places the row at the top;
                                            // otherwise insterItemById places it by its id.
                                            if (eventList.tempType != 0) {
                                                mEventListBeans.add(0, eventListBean.getRows().get(0));
                                            } else {
                                                EventDataParser.insterItemById(mEventListBeans, eventListBean.getRows().get(0), false);
                                            }
                                            eventListAdapter.notifyDataSetChanged();
                                            setCalcHeight();
                                        }
                                    });
                        }
                    }
                });

            } else {
                mPageNum = 1;
                refreshData();
            }

            updateHomeByIdEvent(eventList.type);
        } else if (type == 5) {
            handlerUtil.removeMessages(0);
            handlerUtil.sendEmptyMessageDelayed(0, 300);
        }
    }

    /**
     * Posts HomeByIdEvent "21" for channels 0 and 3 and "22" for channels 1 and 2; other channels
     * post nothing.
     */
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
            default:
                break;
        }
    }

    /**
     * A login success reloads the first page, and only if the login state now reads as logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBindStatusBean(RxEvent.LoginSuccess loginSuccess) {
        if (LoginInfo.getInstance(mActivity).isLogin()) {
            mPageNum = 1;
            refreshData();
        }
    }

    @SuppressLint("HandlerLeak")
    public void refreshListView() {
        // getCount on a list with footers includes the footer rows. With 9 or more, the spacer is
        // shrunk back to at most 10dp and no padding is applied.
        if (rvEvent.getAdapter().getCount() >= 9) {
            if (isFirstIn) {
                isFirstIn = false;
            }
            ViewGroup.LayoutParams lp = eventFooterView.getLayoutParams();
            if (lp.height > Utils.dp2px(Utils.getContext(), 10)) {
                lp.height = Utils.dp2px(Utils.getContext(), 10);
                eventFooterView.setLayoutParams(lp);
            }
            return;
        } else if (eventFooterView == null || type != 0) {
            return;
        }

        // Pads a short list so the footer reaches the bottom of the content area, e.g.
        // contentHeight 1200 and list height 900 give a 300 px spacer, while a taller list gets
        // 10dp.
        final int totalHeightofListView = Utils.getTotalHeightofListView(rvEvent);
        Flowable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new McSubscriber<String>() {
            @Override
            public void onNext(String s) {
                ViewGroup.LayoutParams lp = eventFooterView.getLayoutParams();
                if (totalHeightofListView < contentHeight) {
                    lp.height = contentHeight - totalHeightofListView;
                    eventFooterView.setLayoutParams(lp);
                } else {
                    lp.height = Utils.dp2px(Utils.getContext(), 10);
                    eventFooterView.setLayoutParams(lp);
                }

                if (isFirstIn) {
                    isFirstIn = false;
                }
            }
        });

    }

    @Override
    public void onClickRemindStatus(RemindStatusListBean.RemindStatus status) {
        mPartEventId = status.eventId;
        viewModel.getRemindStatus(new PartCloseStatusRequest(status.eventId, status.noticeTime, status.enable == true ? 0 : 1).toJson());
    }

    @Override
    protected void lazyLoadData() {

    }

    /**
     * Message 0 comes from the delayed send in refreshList and reloads the first page.
     */
    @Override
    public void onMessageBack(Message msg) {
        if (msg.what == 0) {
            mPageNum = 1;
            refreshData();
        }
    }
}
