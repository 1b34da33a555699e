/*
 * Lets the user choose which festivals of one calendar type get reminders, then saves that choice
 * and reports how many are on. On create, the cached list stored for this type is shown first,
 * then a network request for the list is started; each list that arrives replaces the adapter's
 * items and is written back as the new cache. Tapping a row, or the select-all control, flips the
 * items' remind flags, and the check icon's visibility tracks whether every item is on. The right
 * button sends the ids of the items that are on to the view model. The save result posts a
 * FestivalModify event with the reminder count and closes the screen.
 */
package cn.mc.module.calendar.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.adapter.FestivalChoiceAdapter;
import cn.mc.module.calendar.bean.FestivalChoiceListBean;
import cn.mc.module.calendar.bean.FestivalSetSaveBean;
import cn.mc.module.calendar.bean.request.RequestFesChoiceSaveBean;
import cn.mc.module.calendar.custome.ListDividerItemDecoration;
import cn.mc.module.calendar.dao.FestivalSettingDAO;
import cn.mc.module.calendar.model.ChoiceViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.table.appsetting.FestivalSettingTable;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.json.GsonUtils;
import com.elrolia.basic.views.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChoiceActivity extends BaseAacActivity<ChoiceViewModel> {
    private LinearLayout llSelect;
    private ImageView ivRight;
    private RecyclerView rlvFestival;
    private FestivalChoiceAdapter festivalChoiceAdapter;
    /**
     * One request object is reused for every save; rightClick overwrites both its festivals and
     * type fields before each send.
     */
    private RequestFesChoiceSaveBean requestFesChoiceSaveBean = new RequestFesChoiceSaveBean();
    private LoadingLayout mLoadingLayout;
    /**
     * Calendar type from the "type" extra, default 0; it keys the cache row, the list request, the
     * save request and the posted event.
     */
    private int type;
    private TextView tvName;
    /**
     * Number of items with reminders off after the last row tap; zero means every item is
     * selected.
     */
    private int count = 0;
    /**
     * Mirrors whether every item reminds, but the select-all click decides by ivRight's visibility
     * instead and does not update this flag.
     */
    private boolean allIsSelect = false;

    /**
     * The title goes under "name" and becomes the screen title; the calendar type goes under
     * "type".
     */
    public static void startAct(Context context, String title, int type) {
        Intent intent = new Intent(context, ChoiceActivity.class);
        intent.putExtra("name", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fe_choice_activity;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        String rightName = getIntent().getStringExtra("name");
        type = getIntent().getIntExtra("type", 0);
        setTitle(rightName);
        initView();
        getRightTv().setText(R.string.sure);
        // Observers and the adapter must exist before loadCacheData, because loadData writes into
        // the adapter, tvName and ivRight.
        addObserver();
        initRecyclerAndAdapter();
        loadCacheData();
        mViewmodel.getFestivalList(type);
    }

    private void addObserver() {
        // A failed save only shows a network-error toast; the screen stays open so the user can
        // press the button again.
        mViewmodel.mSaveBeanRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                if (state == null) {
                    return;
                }
                if (state.isError()) {
                    ToastUtils.showShort("无法连接网络，请稍后再试");
                }
            }
        });


        // Counts the entries in the server's returned list whose isRemind is true, posts that
        // count with the type, and closes the screen. For example, three returned entries with two
        // reminding post 2. A null or empty response posts 0.
        mViewmodel.mSaveBeanRxLiveData.observeData(this, new Observer<FestivalSetSaveBean>() {
            @Override
            public void onChanged(@Nullable FestivalSetSaveBean bean) {
                if (bean == null || bean.data == null || ListUtils.isEmpty(bean.data.getFestivalList())) {
                    EventBus.getDefault().post(new RxEvent.FestivalModify(type, 0));
                    finish();
                    return;
                }
                List<FestivalSetSaveBean.FestivalList> festivalBeans = bean.data.getFestivalList();
                // Only the size of this list is used: each true remind flag adds one element.
                List<Boolean> size = new ArrayList<>();
                for (FestivalSetSaveBean.FestivalList festivalList : festivalBeans) {
                    if (festivalList.getIsRemind()) {
                        size.add(festivalList.getIsRemind());
                    }
                }
                EventBus.getDefault().post(new RxEvent.FestivalModify(type, size.size()));
                finish();

            }
        });


        // Tied to this screen's lifecycle, so state changes after finish no longer reach
        // showDialog and closeDialog.
        mViewmodel.mFestivalChoiceListBeanRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                // Start shows the loading dialog and completion closes it; an error also switches
                // the loading layout to its error view, whose retry requests the list again.
                if (state.isStart()) {
                    showDialog();
                }

                if (state.isComplete()) {
                    closeDialog();
                }

                if (state.isError()) {
                    closeDialog();
                    mLoadingLayout.showError();
                }
            }
        });

        mViewmodel.mFestivalChoiceListBeanRxLiveData.observeData(this, new Observer<FestivalChoiceListBean>() {
            @Override
            public void onChanged(@Nullable FestivalChoiceListBean bean) {
                // The network list replaces whatever the cache showed, then the same list is
                // stored as the new cache for this type.
                mLoadingLayout.showContent();
                loadData(bean.data);
                insertData(bean.data);
            }
        });
    }

    private void insertData(List<FestivalChoiceListBean.DataBean> data) {
        // An empty list is not cached, so an earlier cached list for this type survives.
        if (ListUtils.isEmpty(data)) {
            return;
        }
        FestivalSettingTable festivalSettingTable = new FestivalSettingTable();
        festivalSettingTable.type = String.valueOf(type);
        // The whole list is stored as one JSON string in a row keyed by the type as text.
        festivalSettingTable.data = GsonUtils.toJson(data);
        FestivalSettingDAO.getInstance().insertFestivalSettingTable(festivalSettingTable);
    }

    /**
     * 加载缓存数据
     */
    private void loadCacheData() {
        // 加载本地数据库信息
        FestivalSettingTable festivalSettingTable =
                FestivalSettingDAO.getInstance()
                        .queryDataByType(String.valueOf(type));
        // 不为空，直接加载数据库的数据
        if (TextUtils.isEmpty(festivalSettingTable.data)) {
            // Without cached JSON nothing is shown until the network list arrives.
            return;
        }
            // A parse failure is only printed, and the list stays empty until the network data
            // comes.
            try {
                loadData(GsonUtils.jsonToArrayList(festivalSettingTable.data, FestivalChoiceListBean.DataBean.class));
            } catch (Exception e) {
                e.printStackTrace();
            }

    }


    /**
     * 加载数据
     *
     * @param data 节日列表
     */
    private void loadData(@Nullable List<FestivalChoiceListBean.DataBean> data) {
        // Null or empty input returns without clearing, so the list already on screen stays.
        // Otherwise the adapter's items are replaced and the items with reminders off are counted:
        // with 5 items and 1 off, i is 1, so the check icon is hidden and allIsSelect is false;
        // only i == 0 shows it.
        if (ListUtils.isEmpty(data)) {
            return;
        }
        festivalChoiceAdapter.getData().clear();
        festivalChoiceAdapter.addData(data);
        int i = 0;
        for (FestivalChoiceListBean.DataBean dataBean : data) {
            if (!dataBean.isRemind()) {
                i++;
            }
        }
        if (i == 0) {
            tvName.setText("全选");
            ivRight.setVisibility(View.VISIBLE);
            allIsSelect = true;
        } else {
            tvName.setText("全选");
            ivRight.setVisibility(View.GONE);
            allIsSelect = false;
        }
    }

    public void rightClick(View view) {
        // Collects, in adapter order, the id of every item whose remind flag is set. Ids 12 and 5
        // are sent as "12,5"; no selection sends an empty string. The type goes along as text, and
        // the view model's save result is handled by the observer in addObserver.
        List<Integer> raws = new ArrayList<>(); //存放选中的数组
        raws.clear();
        for (int i = 0; i < festivalChoiceAdapter.getData().size(); i++) { //取出选中的节日
            if (festivalChoiceAdapter.getData().get(i).isRemind()) {
                raws.add(festivalChoiceAdapter.getData().get(i).getId());
            }
        }
        if (raws.size() == 0) {
            requestFesChoiceSaveBean.setFestivals("");
        } else {
            requestFesChoiceSaveBean.setFestivals(festivalArray(raws)); //选中的节日
        }
        requestFesChoiceSaveBean.setType("" + type); //日历的类型
        mViewmodel.saveFestivalList(requestFesChoiceSaveBean.toJson());
    }

    private void initRecyclerAndAdapter() {
        festivalChoiceAdapter = new FestivalChoiceAdapter(R.layout.item_festival_choice);
        rlvFestival.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvFestival.addItemDecoration(new ListDividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL));
        rlvFestival.setAdapter(festivalChoiceAdapter);
        // Nested scrolling is turned off for the festival list.
        rlvFestival.setNestedScrollingEnabled(false);
        // 单项切换提醒，并刷新全选状态
        festivalChoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped item's remind flag, then recounts the items with reminders off
                // across the whole list to set the check icon. Here the icon becomes INVISIBLE
                // when not all are on, while loadData and the select-all click use GONE. Only the
                // tapped row is rebound.
                if (festivalChoiceAdapter.getData().get(position).isRemind()) {
                    festivalChoiceAdapter.getData().get(position).setRemind(false);
                } else {
                    festivalChoiceAdapter.getData().get(position).setRemind(true);
                }
                count = 0;
                for (FestivalChoiceListBean.DataBean datum : festivalChoiceAdapter.getData()) {
                    if (!datum.isRemind()) {
                        count++;
                    }
                }
                if (count == 0) {
                    tvName.setText("全选");
                    ivRight.setVisibility(View.VISIBLE);
                    allIsSelect = true;

                } else {
                    tvName.setText("全选");
                    ivRight.setVisibility(View.INVISIBLE);
                    allIsSelect = false;
                }
                festivalChoiceAdapter.notifyItemChanged(position);

            }

        });

        llSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A visible check icon means every item is on, so a tap clears every flag and
                // hides the icon; otherwise it sets every flag and shows the icon. The whole list
                // is rebound either way.
                if (ivRight.getVisibility() == View.VISIBLE) {
                    for (int i = 0; i < festivalChoiceAdapter.getData().size(); i++) {
                        festivalChoiceAdapter.getData().get(i).setRemind(false);
                    }
                    festivalChoiceAdapter.notifyDataSetChanged();
                    ivRight.setVisibility(View.GONE);
                    tvName.setText("全选");
                } else {
                    for (int i = 0; i < festivalChoiceAdapter.getData().size(); i++) {
                        festivalChoiceAdapter.getData().get(i).setRemind(true);
                    }
                    festivalChoiceAdapter.notifyDataSetChanged();
                    ivRight.setVisibility(View.VISIBLE);
                    tvName.setText("全选");
                }
            }
        });
    }

    private String festivalArray(List<Integer> raws) {
        // Appends each id followed by a comma, then cuts the last comma: [12, 5] gives "12,5," and
        // then "12,5". An empty list returns "".
        String returnStr = "";
        for (int i = 0; i < raws.size(); i++) {
            returnStr += String.valueOf(raws.get(i)) + ",";
        }
        if (returnStr.length() == 0) {
            return "";
        } else {
            return returnStr.substring(0, returnStr.length() - 1);
        }
    }


    private void initView() {
        llSelect = findViewById(R.id.ll_select);
        tvName = findViewById(R.id.tv_name);
        ivRight = findViewById(R.id.iv_right);
        rlvFestival = findViewById(R.id.rlv_festival);
        mLoadingLayout = findViewById(R.id.loading_choice);
        // The error view's retry requests the list again for the current type.
        mLoadingLayout
                .setErrorImage(R.drawable.icon_no_wifi)
                .setErrorText(getString(R.string.loading_no_net))
                .setRetryListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewmodel.getFestivalList(type);
                    }
                });
    }
}
