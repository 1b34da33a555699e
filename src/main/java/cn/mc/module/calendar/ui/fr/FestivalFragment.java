package cn.mc.module.calendar.ui.fr;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.adapter.delagate.DataItem;
import cn.mc.module.calendar.adapter.delagate.HolidayItem;
import cn.mc.module.calendar.adapter.delagate.TimeItem;
import cn.mc.module.calendar.bean.FestivalListBean;
import cn.mc.module.calendar.model.FestivalViewModel;
import cn.mc.module.calendar.ui.FestivalDetailsH5Activity;

import com.elrolia.basic.adapter.commonadapter.MultiItemTypeAdapter;
import com.elrolia.basic.base.BaseAacFragment;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.views.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists festivals or holidays for one category; the "type" argument picks the row delegate and the
 * query sent to the view model.
 */
public class FestivalFragment extends BaseAacFragment<FestivalViewModel> {
    private RecyclerView recyclerView;
    private MultiItemTypeAdapter mMultiItemTypeAdapter;
    private List<FestivalListBean> mList = new ArrayList<>();
    private int type;
    private LoadingLayout mLoadingLayout;

    /**
     * The type travels in the arguments bundle so it survives the fragment being recreated;
     * initData reads it back with 0 as the default.
     */
    public static FestivalFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        FestivalFragment festivalFragment = new FestivalFragment();
        bundle.putInt("type", type);
        festivalFragment.setArguments(bundle);
        return festivalFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.festival_fragment;
    }

    @Override
    protected void initData() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Must be read before initRecyclerViewAndAdpater, which chooses the row delegate from
        // type.
        type = getArguments().getInt("type", 0);
        mLoadingLayout = (LoadingLayout) findViewById(R.id.festival_loading);
        mLoadingLayout.setEmptyImage(R.drawable.empty_draft).setEmptyText("未查询到节假日");
        // Retry shows the loading dialog again and repeats the same request for the stored type.
        mLoadingLayout.setErrorImage(R.drawable.icon_no_wifi).setErrorText(getString(R.string.loading_no_net)).setRetryListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog();
                        viewModel.getFestivalData(type);
                    }
                });
        initRecyclerViewAndAdpater();
        // Observers are attached before the first request so the first result is not missed.
        addObserver();
        viewModel.getFestivalData(type);
    }

    private void addObserver() {
        viewModel.festivalList.observeData(this, new Observer<List<FestivalListBean>>() {
            @Override
            public void onChanged(@Nullable List<FestivalListBean> festivalListBeans) {
                closeDialog();
                // A null or empty list shows the empty state rather than clearing the adapter, so
                // rows already shown stay in the adapter underneath.
                if (festivalListBeans != null && festivalListBeans.size() > 0) {
                    mLoadingLayout.showContent();
                    mMultiItemTypeAdapter.clearAddallNotify(festivalListBeans);
                } else {
                    mLoadingLayout.showEmpty();
                }
            }
        }).observeState(this, state -> {
            // Only an error state is handled here; other states leave the layout as it is.
            if (state != null && state.isError()) {
                closeDialog();
                mLoadingLayout.showError();
            }
        });
    }

    private void initRecyclerViewAndAdpater() {
        // The adapter starts from mList, which is empty, so the list is blank until the first
        // result arrives.
        mMultiItemTypeAdapter = new MultiItemTypeAdapter<FestivalListBean>(mActivity, mList);
        mMultiItemTypeAdapter.addItemViewDelegate(new TimeItem());
        // Type 4 rows are holidays and use HolidayItem; every other type uses DataItem.
        if (type == 4) {// 假日
            mMultiItemTypeAdapter.addItemViewDelegate(new HolidayItem(mActivity));
        } else {
            mMultiItemTypeAdapter.addItemViewDelegate(new DataItem(mActivity));
        }
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mMultiItemTypeAdapter);
        mMultiItemTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Position 0 is never opened by a tap, so the first row never navigates.
                if (position > 0) {
                    FestivalListBean bean = (FestivalListBean) mMultiItemTypeAdapter.getDatas().get(position);
                    if (type == 4) {
                        // Holiday rows with no holidayBean are ignored.
                        if (bean.holidayBean == null) {
                            return;
                        }
                        // The holiday date string is parsed as year-month-day with no zero
                        // padding, e.g. "2024-1-5", and the resulting timestamp opens the calendar
                        // on that day.
                        long data = DateUtil.date2TimeStamp(bean.holidayBean.date, "yyyy-M-d");
                        Log.e("data", data + "");
                        JumpUtils.toPerpetualCalendarActivity(mActivity, data);
                    } else {
                        if (bean.dataBean != null) {
                            long date = bean.dataBean.date;
                            int id = bean.dataBean.id;
                            FestivalDetailsH5Activity.start(mActivity, id, date, bean.dataBean.containLunar);
                        }
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (NetworkUtils.isConnected()) {
            // Reloads on becoming visible only when connected and the adapter holds no rows, so an
            // already filled list is not fetched again.
            if (mMultiItemTypeAdapter != null && (mMultiItemTypeAdapter.getDatas() == null || mMultiItemTypeAdapter.getDatas().size() <= 0)) {
                showDialog();
                viewModel.getFestivalData(type);
            }

        }
    }

    @Override
    protected void lazyLoadData() {

    }
}
