/*
 * Lists finished events with paging, newest first. create registers with EventBus, builds the
 * views and adapter, attaches the observers, then requests the first page. refreshData asks for 20
 * rows starting at 0 on page 1 or at the number of rows already shown; the data observer replaces
 * the list on page 1 and appends otherwise. An EventList event resets to page 1 and reloads, and
 * taps open the detail screen matching the event's type, ignoring taps less than 500 ms apart.
 */
package cn.mc.module.event.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.adapter.EventListAdapter;
import cn.mc.module.event.bean.EventListBean;
import cn.mc.module.event.ui.birthday.BirthdayAnniversaryDetailActivity;
import cn.mc.module.event.ui.important.ImportantEventDetailActivity;
import cn.mc.module.event.ui.mediacine.MediacineAcitvity;
import cn.mc.module.event.viewmodel.EventListViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.event.EventListRequest;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.views.CommonTitlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已结束事件: the finished events, 20 a page (list type 5, view type 1), newest first. A tap opens
 * the event's detail screen.
 */
public class OverEventListActivity extends BaseAacActivity<EventListViewModel> {
    /**
     * Type 5 asks EventResitory for the general list; view type 1 selects the finished events.
     */
    private static final int TYPE_OVER = 5;

    private CommonTitlebar title;
    private SmartRefreshLayout refreshLayout;
    private ListView lvOverEvent;
    private TextView tvEmpty;
    private EventListAdapter eventListAdapter;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<EventListBean.RowsBean> overList = new ArrayList<>();
    /**
     * Number of rows shown, used as the start of the next page request.
     */
    private int offset = 0;
    /**
     * Time of the last accepted tap, compared in onItemClick.
     */
    private long lastTime;

    public static void start(Context context) {
        Intent intent = new Intent(context, OverEventListActivity.class);
        JumpUtils.startAt(context, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.event_activity_over_list;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Guarded because registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initView();
        addObserver();
        refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        title = (CommonTitlebar) findViewById(R.id.title);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        lvOverEvent = (ListView) findViewById(R.id.lv_over_event);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        title.setTilte(getString(R.string.event_over_list_title));
        title.setAction(new CommonTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View action) {
                if (action.getId() == R.id.ll_left) {
                    finish();
                }
            }
        });
        // The adapter receives the list by reference, so positions in its rows index overList
        // directly.
        eventListAdapter = new EventListAdapter(this, overList, mViewmodel);
        lvOverEvent.setAdapter(eventListAdapter);
        eventListAdapter.setItemOnClickListener(new EventListAdapter.ItemOnclickListener() {
            @Override
            public void onItemClick(int position) {
                long currentTime = Calendar.getInstance().getTimeInMillis();
                // Taps less than 500 ms apart are ignored, so one tap cannot open two screens.
                if (currentTime - lastTime > 500) {
                    lastTime = currentTime;
                    openDetail(overList.get(position));
                }
            }

            @Override
            public void onItemLongClick(View v) {
            }

            @Override
            public void onItemPartCloseClick(EventListBean.RowsBean bean, TextView tvPartClose) {
            }
        });
        initRefresh(refreshLayout, false);
    }

    /**
     * Types 1 and 2 open the birthday/anniversary screen, 18 the medicine screen, every other
     * type the important-event screen as a finished event.
     */
    private void openDetail(EventListBean.RowsBean rowsBean) {
        switch (rowsBean.getType()) {
            case 1:
            case 2:
                // Birthday and medicine screens take the id as a string; the important-event
                // screen takes it as a number plus true for a finished event.
                BirthdayAnniversaryDetailActivity.start(this, rowsBean.getId() + "");
                break;
            case 18:
                MediacineAcitvity.start(this, rowsBean.getId() + "");
                break;
            default:
                ImportantEventDetailActivity.startActivity(this, rowsBean.getId(), true);
                break;
        }
    }

    private void addObserver() {
        mViewmodel.mEventListRxData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                if (state.isError()) {
                    // On error the list is left as it is and finishRefresh gets 1, as when no more
                    // pages exist.
                    finishRefresh(1);
                }
            }
        }).observeData(this, new Observer<BaseResultBean<EventListBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<EventListBean> result) {
                if (result.isSuccess() && result.getData() != null) {
                    // Page 1 replaces the list, later pages append; the next page starts after
                    // the rows already shown.
                    if (mPageNum == 1) {
                        overList.clear();
                    }
                    if (result.getData().getRows() != null) {
                        overList.addAll(result.getData().getRows());
                    }
                    // Example: after a first page of 20 rows offset is 20, so the next request
                    // starts at 20; a page with null rows leaves offset unchanged.
                    offset = overList.size();
                    eventListAdapter.notifyDataSetChanged();
                    // finishRefresh gets 0 when the result's has is 1 and 1 otherwise.
                    finishRefresh(result.getData().has == 1 ? 0 : 1);
                } else {
                    finishRefresh(1);
                    // A failed result shows the server's message; the rows already shown stay.
                    ToastUtils.showShort(result.getMessage());
                }
                // The empty view follows the list on both paths, so it also appears after a failed
                // first load.
                tvEmpty.setVisibility(overList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void refreshData() {
        // Page 1 always starts at 0, so a refresh ignores the old offset.
        int start = mPageNum == 1 ? 0 : offset;
        // Asks for 20 rows with view type 1; TYPE_OVER selects the list type.
        mViewmodel.getRemindListEvent(new EventListRequest(start, 20, 1).toJson(), TYPE_OVER);
    }

    /**
     * An event changed elsewhere (restarted, edited or deleted): the list is loaded again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RxEvent.EventList eventList) {
        // Resetting to page 1 makes the data observer clear the list before the reloaded rows are
        // added.
        mPageNum = 1;
        refreshData();
    }
}
