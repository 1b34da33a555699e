/*
 * Shows a paged list of historical events for the month and day passed in the launching intent.
 * create reads the extras, builds the list and requests the first page, seeds the list with eight
 * placeholder rows, then subscribes to the view model's result stream. The adapter holds the same
 * ArrayList object, so the list it shows is the one the observer edits. Each delivered page
 * replaces the list when the inherited page counter is 1 and is appended otherwise, and
 * refreshData repeats the request with the current counter. A footer is attached the first time
 * the server reports no further pages.
 */
package cn.mc.module.calendar.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.adapter.HistoryDayAdapter;
import cn.mc.module.calendar.bean.HistoryResult;
import cn.mc.module.calendar.model.CalendarModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseWebActivity;
import com.elrolia.basic.bean.ShareBean;
import com.elrolia.basic.utils.RxLiveData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史今天
 */
public class HistoryDayActivity extends BaseAacActivity<CalendarModel> {

    private int month;
    private int day;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvHistoryDay;
    private HistoryDayAdapter historyDayAdapter;
    /**
     * Shared with HistoryDayAdapter by reference, so clearing or adding to it changes what the
     * adapter shows once notifyDataSetChanged runs.
     */
    private List<HistoryResult.HistoryBean> historyBeanList = new ArrayList<>();
    private View inflate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_list;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setTitle(R.string.title_history_day);
        // Both default to 0 when the launcher did not supply them, and that 0 is sent to
        // getHistory unchanged.
        month = getIntent().getIntExtra("month", 0);
        day = getIntent().getIntExtra("day", 0);
        // initData hands the still-empty list to the adapter and fires the first request; the
        // placeholders added right after still appear because they go into that same list object.
        initData();
        initEmptyData();
        addObserver();
    }

    private void initEmptyData() {
        // Eight beans with type 1 act as placeholder rows until the first page arrives; the click
        // listener ignores type 1, and the page-1 clear removes them.
        for (int i = 0; i < 8; i++) {
            HistoryResult.HistoryBean historyBean = new HistoryResult.HistoryBean();
            historyBean.type = 1;
            historyBeanList.add(historyBean);
        }
    }

    private void initData() {
        mPageNum = 1;
        rvHistoryDay = findViewById(R.id.rv_history);
        LinearLayoutManager linearLayoutManagerHorizontal = new LinearLayoutManager(this);
        linearLayoutManagerHorizontal.setOrientation(LinearLayoutManager.VERTICAL);
        rvHistoryDay.setLayoutManager(linearLayoutManagerHorizontal);
        refreshLayout = findViewById(R.id.refresh_layout);
        historyDayAdapter = new HistoryDayAdapter(historyBeanList);
        rvHistoryDay.setAdapter(historyDayAdapter);
        initRefresh(refreshLayout, false);
        // Requests page mPageNum (1 here) with 20 items per page.
        mViewmodel.getHistory(mPageNum, 20, month, day);
        historyDayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rejects positions past the end of the data list before indexing into it.
                if (position >= historyBeanList.size()) {
                    return;
                }
                // Placeholder rows (type 1) open nothing; real rows open their url in the web
                // activity with a blank title and a share payload built from url, title, desc and
                // img.
                if (historyBeanList.get(position) != null && historyBeanList.get(position).type != 1) {
                    BaseWebActivity.start(HistoryDayActivity.this, historyBeanList.get(position).url, " ", new ShareBean(historyBeanList.get(position).url, historyBeanList.get(position).title, historyBeanList.get(position).desc, historyBeanList.get(position).img));
                }

            }
        });
    }

    private void addObserver() {
        //获取历史上的今天
        mViewmodel.historyRxLiveData.observeStateForever(new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                // On error the refresh is finished with the same argument used for the last page,
                // 1.
                if (state.isError()) {
                    finishRefresh(1);
                }
            }
        });

        mViewmodel.historyRxLiveData.observeDataForever(new Observer<HistoryResult>() {
            @Override
            public void onChanged(@Nullable HistoryResult historyResult) {
                // A page-1 result replaces everything, including the eight placeholders; later
                // pages are appended.
                if (mPageNum == 1)
                {
                    historyBeanList.clear();
                }
                // more == 0 marks the last page; the getFooterLayoutCount() < 1 check inflates and
                // adds the end-of-list footer only once, however many final pages arrive.
                if (historyResult.more == 0) {
                    finishRefresh(1);
                    //没有更多数据啦
                    if (historyDayAdapter.getFooterLayoutCount() < 1) {
                        inflate = LayoutInflater.from(HistoryDayActivity.this).inflate(R.layout.calendar_item_bottom, null);
                        historyDayAdapter.addFooterView(inflate);
                    }

                } else {
                    finishRefresh(0);
                }
                historyBeanList.addAll(historyResult.affairArray);
                historyDayAdapter.notifyDataSetChanged();
            }
        });
    }

    public static void start(Context context, int month, int day) {
        Intent intent = new Intent(context, HistoryDayActivity.class);
        intent.putExtra("month", month);
        intent.putExtra("day", day);
        // Required because the context may not be an Activity, and starting an activity from a
        // non-Activity context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void refreshData() {
        // Reuses the inherited mPageNum, so the page fetched depends on how the base class set it
        // before calling this.
        mViewmodel.getHistory(mPageNum, 20, month, day);
    }
}
