/*
 * Shows a screen of blessing texts that the user picks one from. initData sends a
 * BlessingsTextRequest through the view model and watches blessingsTextRxLiveData. State changes
 * drive the progress dialog and the error view, and a successful result refills the outer adapter.
 * Each outer row shows a group heading with its own nested list of texts. Tapping a text posts it
 * on the default EventBus as an RxEvent.BlessText and closes the activity.
 */
package cn.mc.module.event.ui.birthday;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.BlessingsTextData;
import cn.mc.module.event.bean.request.BlessingsTextRequest;
import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.ActivityUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.views.CommonTitlebar;
import com.elrolia.basic.views.LoadingLayout;
import com.elrolia.basic.views.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BlessingsTextActivity extends BaseAacActivity<BirthdayAniversaryMedicineEventViewModel> {

    private CommonTitlebar title;
    private RecyclerView rvBlesstext;
    /**
     * The outer adapter is built on this same list at field-initialisation time, so it exists
     * before initView attaches it to the RecyclerView.
     */
    private List<BlessingsTextData> dataBeans = new ArrayList<>();
    /**
     * Created with the empty list; results arrive later through replaceData, which swaps the
     * contents.
     */
    private BlessingsTextAdapter blessingsTextAdapter = new BlessingsTextAdapter(dataBeans);
    private LoadingLayout mLoadingLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blessingstext;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initView() {
        title = findViewById(R.id.title);
        rvBlesstext = findViewById(R.id.rv_blesstext);
        mLoadingLayout = findViewById(R.id.loading);
        // The retry button calls initData again, which sends a fresh request and shows the content
        // once a successful result comes back.
        mLoadingLayout.setErrorImage(R.drawable.icon_no_wifi)
                .setErrorText(getString(R.string.loading_no_net))
                .setRetryListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initData();
                    }
                });
        title.setAction(new CommonTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View v) {
                // Only the left control of the title bar does anything here; clicks on any other
                // id are ignored.
                if (v.getId() == R.id.ll_left) {
                    finishActivity();
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        rvBlesstext.setLayoutManager(linearLayoutManager);
        rvBlesstext.setAdapter(blessingsTextAdapter);

    }

    /**
     * Opens this screen from the given activity; no extras are passed.
     */
    public static void start(Activity context) {
        ActivityUtils.startActivity(context, BlessingsTextActivity.class);
    }

    private void initData() {
        BlessingsTextRequest blessingsTextRequest = new BlessingsTextRequest();
        // The request is issued first, and its progress and result are delivered through
        // blessingsTextRxLiveData, which the two observers below listen to.
        mViewmodel.blessingsText(blessingsTextRequest);
        mViewmodel.blessingsTextRxLiveData.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                // Start shows the dialog and complete closes it. Error closes it too and switches
                // the loading layout to its no-network view, which offers retry.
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
        }).observeData(this, new Observer<BaseResultBean<List<BlessingsTextData>>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<List<BlessingsTextData>> listBaseResultBean) {
                // Only a successful result reveals the content and replaces the list; an
                // unsuccessful one leaves the current view as it is.
                if (listBaseResultBean.isSuccess()) {

                    mLoadingLayout.showContent();
                    List<BlessingsTextData> data = listBaseResultBean.getData();
                    blessingsTextAdapter.replaceData(data);
                }
            }
        });

    }

    /**
     * One row per group, showing its personDesc above a nested list of that group's blessing
     * texts.
     */
    private class BlessingsTextAdapter extends BaseQuickAdapter<BlessingsTextData, BaseViewHolder> {
        public BlessingsTextAdapter(@Nullable List<BlessingsTextData> data) {
            super(R.layout.item_blessingstext_title, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BlessingsTextData item) {
            TextView tvPersonDesc = helper.getView(R.id.tv_personDesc);
            MaxRecyclerView rvText = helper.getView(R.id.rv_text);
            tvPersonDesc.setText(item.personDesc);
            // A new layout manager and inner adapter are made on every bind because row views are
            // recycled, and a reused row must show the texts of its current group.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            rvText.setLayoutManager(linearLayoutManager);
            BlessingsContentAdapter blessingsContentAdapter = new BlessingsContentAdapter(item.blessingsTextList);
            rvText.setAdapter(blessingsContentAdapter);
            blessingsContentAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Builds the event from the tapped text, posts it, then closes the screen, so
                    // the pick reaches any EventBus subscriber after this activity is gone.
                    RxEvent.BlessText blessText = new RxEvent.BlessText();
                    blessText.blessText = blessingsContentAdapter.getItem(position).text;
                    EventBus.getDefault().post(blessText);
                    finishActivity();
                }
            });
        }
    }

    /**
     * Inner adapter for one group's texts; each row has a text and a divider view.
     */
    private class BlessingsContentAdapter extends BaseQuickAdapter<BlessingsTextData.BlessingsTextListBean, BaseViewHolder> {

        public BlessingsContentAdapter(@Nullable List<BlessingsTextData.BlessingsTextListBean> data) {
            super(R.layout.item_blessingstext_content, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BlessingsTextData.BlessingsTextListBean item) {
            TextView tvText = helper.getView(R.id.tv_text);
            View vDivide = helper.getView(R.id.v_divide);
            tvText.setText(item.text);
            if (helper.getLayoutPosition() < getItemCount()) {
                vDivide.setVisibility(View.VISIBLE);
            } else {
                vDivide.setVisibility(View.GONE);
            }
        }
    }
}
