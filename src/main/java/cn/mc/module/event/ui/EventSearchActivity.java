/*
 * Provides a keyword search over events, shows the results in a paged list, opens a detail screen
 * for a tapped row, and lets the user change per-reminder status from a popup. create() runs
 * initView, initData and addObserver in that order, so views and the popup exist before listeners
 * and observers touch them. Typing resets mPageNum to 1 and calls refreshData, and each response
 * appends to searchList and resets offset to the list size. Picking a reminder status goes through
 * the view model to an observer that posts an RxEvent.EventList. refreshList, registered on
 * EventBus, then patches, removes or reloads rows in searchList.
 */
package cn.mc.module.event.ui;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.adapter.EventListAdapter;
import cn.mc.module.event.bean.EventListBean;
import cn.mc.module.event.bean.RemindStatusListBean;
import cn.mc.module.event.bean.TempEventBean;
import cn.mc.module.event.bean.request.EventDetailRequest;
import cn.mc.module.event.bean.request.PartCloseStatusRequest;
import cn.mc.module.event.data.api.EventApi;
import cn.mc.module.event.ui.birthday.BirthdayAnniversaryDetailActivity;
import cn.mc.module.event.ui.important.ImportantEventDetailActivity;
import cn.mc.module.event.ui.mediacine.MediacineAcitvity;
import cn.mc.module.event.view.RemindStatusPopup;
import cn.mc.module.event.viewmodel.EventListViewModel;

import com.google.gson.Gson;
import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.event.EventListRequest;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.data.PublicRequestApi;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.PopupWindowManagerUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.views.SearchTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * SearchActivity
 */

public class EventSearchActivity extends BaseAacActivity<EventListViewModel> implements RemindStatusPopup.OnRemindStatusListener {
    /**
     * Read from the "type" extra. 0 selects the event hint and tabTypeId 21, 1 selects the
     * birthday hint and tabTypeId 22, and any other value gets the birthday hint with no tabTypeId
     * set.
     */
    private int mType;
    private SearchTitleView searchTitleView;
    /**
     * Latest search text, sent as the request keyword and handed to the adapter.
     */
    private String keyWord;
    private TextView tvSearch;
    private SmartRefreshLayout refreshLayout;
    private ListView lvSearchRemindEvent;
    private EventListAdapter eventListAdapter;
    /**
     * Backing list shared with the adapter and the lookup helpers. Every add, remove and clear in
     * this class runs on the main thread through observeOn or runOnUiThread.
     */
    private List<EventListBean.RowsBean> searchList = new ArrayList<>();
    /**
     * Start index for the next page, reset to searchList.size() after each change. For example,
     * after two full pages of 20 rows it is 40.
     */
    private int offset = 0;
    private RemindStatusPopup remindStatusPopup;
    /**
     * Anchor for the status popup, saved at click time because the status list arrives later
     * through the observer.
     */
    private View viewPartCLose;
    /**
     * Event id of the last chosen reminder status, read when the status-change result comes back.
     */
    private int mPartEventId;

    /**
     * Starts from the context returned by Utils.getContext rather than an Activity, which is why
     * FLAG_ACTIVITY_NEW_TASK is added.
     */
    public static void start(int type) {
        Intent intent = new Intent(Utils.getContext(), EventSearchActivity.class);
        intent.putExtra("type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getContext().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.event_activity_search;
    }

    @Override
    protected void create(Bundle savedInstanceState) {

        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it already happened.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initView();
        initData();
        addObserver();
    }

    private void addObserver() {
        // On success, shows the server message and posts an EventList built from mPartEventId.
        // This activity's refreshList receives it and refreshes that row. A failed result shows
        // nothing.
        mViewmodel.mRemindStatusRxLiveData.observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean baseResultBean) {
                if (baseResultBean.isSuccess()) {
                    ToastUtils.showShort(baseResultBean.getMessage());
                    EventBus.getDefault().post(new RxEvent.EventList(0, mPartEventId));
                }
            }
        });
        mViewmodel.mRemindStatusListRxLiveData.observeData(this, new Observer<BaseResultBean<RemindStatusListBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<RemindStatusListBean> remindStatusListBeanBaseResultBean) {
                if (remindStatusListBeanBaseResultBean.isSuccess()) {
                    // An empty status list leaves the popup hidden.
                    if (!ListUtils.isEmpty(remindStatusListBeanBaseResultBean.data.getRows())) {
                        remindStatusPopup.setCurrentRemind(remindStatusListBeanBaseResultBean.data.getRows());
                        remindStatusPopup.showAsDropDown(viewPartCLose);
                        // The popup is recorded in the shared manager list, which the part-close
                        // click clears again when it dismisses the popup.
                        PopupWindowManagerUtils.getInstance().addPopupWindow(remindStatusPopup);
                    }
                }
            }
        });
    }

    private void initData() {
        eventListAdapter = new EventListAdapter(this, searchList, mViewmodel);
        lvSearchRemindEvent.setAdapter(eventListAdapter);
        eventListAdapter.setItemOnClickListener(new EventListAdapter.ItemOnclickListener() {
            @Override
            public void onItemClick(int position) {
                // Debounce. A tap within 500 ms of the last accepted tap is ignored, so taps at 0
                // ms and 300 ms open only one screen. The keyboard is hidden on every tap.
                long currentTime = Calendar.getInstance().getTimeInMillis();
                searchTitleView.hideSoftware();
                if (currentTime - lastTime > 500) {
                    lastTime = currentTime;
                    if (searchList == null) return;
                    EventListBean.RowsBean rowsBean = searchList.get(position);
                    // Types 1 and 2 open the birthday/anniversary detail and type 18 opens the
                    // medicine screen, both with the id as a string. Every other type opens the
                    // important-event detail with an int "eventId" extra.
                    switch (rowsBean.getType()) {
                        case 1:
                        case 2:
                            BirthdayAnniversaryDetailActivity.start(Utils.getContext(), rowsBean.getId() + "");
                            break;
                        case 18:
                            MediacineAcitvity.start(Utils.getContext(), rowsBean.getId() + "");
                            break;
                        default:
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("eventId", rowsBean.getId());
                                readyGo(ImportantEventDetailActivity.class, bundle1);
                            break;
                    }
                }
            }

            @Override
            public void onItemPartCloseClick(EventListBean.RowsBean rowsBean, TextView tvClose) {
                if (remindStatusPopup == null) return;
                // Works as a toggle. A click while the popup is showing closes it. Otherwise the
                // click requests statuses, and the popup opens later from the observer.
                if (remindStatusPopup.isShowing()) {
                    remindStatusPopup.dismiss();
                    PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().clear();
                } else {
                    viewPartCLose = tvClose;
                    getPartColseNoticifiList(rowsBean.getId());
                }
            }

            @Override
            public void onItemLongClick(View view) {
            }
        });
        searchTitleView.setOnEditStatusListener(new SearchTitleView.OnEditStatusListener() {
            @Override
            public void onTextChange(String text) {
                // Every text change restarts the search from page 1, so a request goes out on each
                // keystroke, even when the text is empty.
                keyWord = text;
                mPageNum = 1;
                eventListAdapter.setKeyWord(keyWord);
                refreshData();
                if (StringUtils.isEmpty(keyWord)) {
                    tvSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                finishActivity();
            }

            @Override
            public void onCancelEdit() {
            }
        });
    }


    private void initView() {
        mType = getIntent().getIntExtra("type", 0);
        searchTitleView = (SearchTitleView) findViewById(R.id.title_layout);
        if (mType == 0) {
            searchTitleView.setSearchHint(R.string.search_event_hint);
        } else {
            searchTitleView.setSearchHint(R.string.search_birthday_hint);
        }
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        tvSearch = (TextView) findViewById(R.id.tv_search);
        remindStatusPopup = new RemindStatusPopup(mActivity);
        remindStatusPopup.setOnClickRemindStatusListener(this);
        lvSearchRemindEvent = (ListView) findViewById(R.id.lv_search_remind_event);
        // Inflated with no parent and added as a footer below all result rows.
        View view = LayoutInflater.from(this).inflate(R.layout.item_event_footer, null);
        lvSearchRemindEvent.addFooterView(view);
        initRefresh(refreshLayout, false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Opens the soft keyboard whenever the window regains focus, unless isLock is set.
        if (hasFocus && !isLock) {
            searchTitleView.showSoftWare();
        }
    }

    @Override
    protected void refreshData() {
        EventListRequest request = new EventListRequest();
        // Maps mType to the server tab: 0 gives 21 and 1 gives 22. Any other value leaves
        // tabTypeId unset.
        if (mType == 0) {
            request.tabTypeId = 21;
        } else if (mType == 1) {
            request.tabTypeId = 22;
        }
        request.keyword = keyWord;
        // Page 1 always starts at 0. Later pages continue from offset, so after a first page of 20
        // rows the next request starts at 20.
        int s1 = mPageNum == 1 ? 0 : offset;
        request.setOffset(s1);
        request.setPageSzie(20);
        HttpManager.getHttpApi(Utils.getContext()).create(EventApi.class)
                .searchEvent(request.toJson())
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<BaseResultBean<EventListBean>>() {
                    @Override
                    public void onNext(BaseResultBean<EventListBean> listBaseResultBean) {
                        if (listBaseResultBean.isSuccess()) {
                            // Page 1 replaces the previous keyword's results instead of appending
                            // to them.
                            if (mPageNum == 1) {
                                searchList.clear();
                            }
                            searchList.addAll(listBaseResultBean.getData().getRows());
                            eventListAdapter.notifyDataSetChanged();
                            // Passes 0 when the response's has field is 1 and 1 otherwise.
                            // Failures and errors below also pass 1.
                            finishRefresh(listBaseResultBean.getData().has == 1 ? 0 : 1);
                            // Recomputed after appending, so the next page request starts after
                            // the last row shown.
                            offset = searchList.size();

                        } else {
                            finishRefresh(1);
                            ToastUtils.showShort(listBaseResultBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        finishRefresh(1);
                    }
                });
    }

    /*通知列表刷新*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RxEvent.EventList eventList) {
        // A positive eventId fetches that single event and patches the list. Zero or a negative id
        // reloads the whole search from page 1.
        if (eventList.eventId > 0) {
            PublicRequestApi.updateEventList(eventList, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.e(e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Gson gson = new Gson();
                    // The body can be read only once, so it is read into a string before parsing.
                    String json = response.body().string();
                    TempEventBean eventBeans = gson.fromJson(json, TempEventBean.class);
                    if (eventBeans == null) {
                        return;
                    }

                    EventListBean listData = eventBeans.data;
                    // The row is added or replaced only when the response has at least one row and
                    // the first row's status is not 2. Otherwise the matching row is removed.
                    if (listData != null && listData.getRows()!=null && listData.getRows().size() >= 1 && listData.getRows().get(0).getStatus() != 2) {
                        // Hands the list edits to the main thread, where the adapter's data may be
                        // changed.
                        AppManager.getAppManager().getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A non-null objectResult puts the row at the top. Otherwise it
                                // replaces the row with the same id, and nothing changes if no
                                // such row exists.
                                if (eventList.objectResult != null) {
                                    searchList.add(0, listData.getRows().get(0));
                                } else {
                                    insterItemById(listData.getRows().get(0));
                                }
                                offset = searchList.size();
                                eventListAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        // Looked up before switching threads. It is null when no row has this id.
                        EventListBean.RowsBean itemById = getItemById(eventList.eventId);
                        // Emits one dummy item only to move the removal onto the main thread.
                        Flowable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new McSubscriber<String>() {
                            @Override
                            public void onNext(String s) {
                                if (!ListUtils.isEmpty(searchList)) {
                                    searchList.remove(itemById);
                                    eventListAdapter.notifyDataSetChanged();
                                }
                                // Updated even when the list was empty, so later pages start at
                                // the right index.
                                offset = searchList.size();
                            }
                        });

                    }
                }
            });


        } else {
            mPageNum = 1;
            refreshData();
        }


    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the soft keyboard on every touch, then dispatches the touch as usual.
        Utils.hideSoftInput(this);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Linear scan that returns the first row with the given id, or null if none matches.
     */
    public EventListBean.RowsBean getItemById(int id) {
        EventListBean.RowsBean itemBean = null;
        for (EventListBean.RowsBean item : searchList) {
            if (item.getId() == id) {
                itemBean = item;
                break;
            }
        }
        return itemBean;
    }

    /**
     * Swaps in the new row at the index of the first row with the same id, so the row keeps its
     * position. An id not in the results is ignored, so updates to events outside the search are
     * never added.
     */
    public void insterItemById(EventListBean.RowsBean insertTtem) {
        int i = -1;
        for (EventListBean.RowsBean item : searchList) {
            if (item.getId() == insertTtem.getId()) {
                i = searchList.indexOf(item);
                break;
            }
        }
        if (i >= 0) {
            searchList.remove(i);
            searchList.add(i, insertTtem);

        }
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            finishActivity();
        }
    }

    /**
     * Requests reminder statuses for one event. The answer arrives through the
     * mRemindStatusListRxLiveData observer, which opens the popup.
     */
    private void getPartColseNoticifiList(int eventId) {
        EventDetailRequest detailRequest = new EventDetailRequest();
        detailRequest.setEventId(eventId);
        mViewmodel.getRemindStatusList(detailRequest.toJson());

    }

    @Override
    public void onClickRemindStatus(RemindStatusListBean.RemindStatus remindStatus) {
        // Saved so the success observer can post a refresh for this event.
        mPartEventId = remindStatus.eventId;
        // The third argument is 1 when remindStatus.enable is false and 0 when it is true.
        PartCloseStatusRequest request = new PartCloseStatusRequest(remindStatus.eventId, remindStatus.noticeTime, !remindStatus.enable ? 1 : 0);
        mViewmodel.getRemindStatus(request.toJson());
    }
}
