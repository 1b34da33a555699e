/*
 * Renders a grouped asset statement as three nested list levels, with sticky headers over the top
 * level. Each outer AccountListBean row gets its own inner list, built from
 * AccountUtils.getMergeAccountList(2, ...). Each inner row in turn hosts a fresh list of
 * NewAccountIndexBean entries. A row's sticky header is keyed by that row's time and shows its
 * month with pay and income totals. Taps on the innermost entries go up through the inner classes
 * to the single OnAssetsItemClick registered on the outer adapter, which reads it when the tap
 * happens.
 */
package cn.mc.mcxt.account.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.bean.AccountListBean;
import cn.mc.mcxt.account.util.AccountUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.bean.account.NewAccountIndexBean;
import com.elrolia.basic.utils.MoneyUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.views.DinMediumNumberTextView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

public class AssetsDetailsAdapter extends BaseQuickAdapter<AccountListBean, BaseViewHolder> implements StickyRecyclerHeadersAdapter {
    /**
     * Shared by every innermost list, because the nested adapters read this outer field when a
     * click happens rather than copying it; null means clicks are ignored.
     */
    private OnAssetsItemClick mAssetsItemClick;

    public void setOnAssetsItemClick(OnAssetsItemClick assetsItemClick) {
        mAssetsItemClick = assetsItemClick;
    }

    public AssetsDetailsAdapter(int layoutResId, @Nullable List<AccountListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Reassigned on each convert call, so it only refers to the nested list of the row bound most
     * recently.
     */
    private RecyclerView mRecyclerView;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AccountListBean item) {
        mRecyclerView = helper.getView(R.id.recyclerView);
        // Each bind attaches a new LinearLayoutManager and adapter, so a recycled row shows the
        // current item's inner list rather than the previous one's.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Utils.getContext()));
        AssetsDetailsItemAdapter assetsDetailsItemAdapter = new AssetsDetailsItemAdapter(R.layout.activity_bill_week_item, AccountUtils.getMergeAccountList(2, item.newAccountIndexBeanList));
        mRecyclerView.setAdapter(assetsDetailsItemAdapter);
        // The merged list is computed a second time with the same arguments, so the decoration
        // works from a list built the same way as the adapter's data.
        AccountUtils.addItemWeekOfAssetsDecoration(mRecyclerView, 2, false, AccountUtils.getMergeAccountList(2, item.newAccountIndexBeanList));
    }

    @Override
    public long getHeaderId(int position) {
        // Rows with the same time value share one sticky header, since the header library starts a
        // new header only where the ID changes between neighbouring positions. Positions past the
        // data list, such as extra views BaseQuickAdapter may append, get -1.
        if (position < getData().size()) {
            return getData().get(position).time;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.header_assets_details, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        return holder;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView tvTime = holder.itemView.findViewById(R.id.tv_assets_time);
        TextView tvPay = holder.itemView.findViewById(R.id.tv_assets_pay);
        TextView tvIncome = holder.itemView.findViewById(R.id.tv_assets_income);
        // Reads the row at the header's position: time is shown as year and month, and pay and
        // income are formatted by MoneyUtils.
        tvTime.setText(DateUtil.timeStampToString(getData().get(position).time, "yyyy年M月"));
        tvPay.setText("支出:" + MoneyUtils.moneyFormat(getData().get(position).pay));
        tvIncome.setText("收入:" + MoneyUtils.moneyFormat(getData().get(position).income));
    }

    /**
     * Binds one row of the merged list: its pay and income totals and a nested list of its
     * NewAccountIndexBean entries.
     */
    public class AssetsDetailsItemAdapter extends BaseQuickAdapter<AccountListBean, BaseViewHolder> {

        public AssetsDetailsItemAdapter(int layoutResId, @Nullable List<AccountListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, AccountListBean item) {
            RecyclerView rlContent = helper.getView(R.id.rl_content);
            TextView tvPay = helper.getView(R.id.tv_pay);
            TextView tvIncome = helper.getView(R.id.tv_income);
            rlContent.setNestedScrollingEnabled(false);
            rlContent.setHasFixedSize(true);
            rlContent.setVisibility(View.VISIBLE);
            tvPay.setText("支出:" + MoneyUtils.moneyFormat(item.pay));
            tvIncome.setText("收入:" + MoneyUtils.moneyFormat(item.income));
            View v = helper.getView(R.id.top_placeholder);
            // Only the first row of the inner list shows the top placeholder; every later row sets
            // it to GONE so it takes no room.
            if (helper.getLayoutPosition() == 0) {
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.GONE);
            }
            // A new child adapter is made on every bind; the size passed in is stored as redSize,
            // and the rows are supplied afterwards through replaceData.
            AssetsDetailsChildAdapter childAdapter = new AssetsDetailsChildAdapter(R.layout.activity_bill_day_item,item.newAccountIndexBeanList.size());
            rlContent.setLayoutManager(new LinearLayoutManager(mContext));
            rlContent.setAdapter(childAdapter);
            childAdapter.replaceData(item.newAccountIndexBeanList);
            childAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (mAssetsItemClick != null) {
                    // position is the index inside this row's child list, not the outer list, so
                    // the listener receives the entry and its local index.
                    NewAccountIndexBean accountIndexBean = (NewAccountIndexBean) adapter.getData().get(position);
                    mAssetsItemClick.onAssetsItemClick(accountIndexBean, position);
                }
            });
        }

        /**
         * Binds a single account entry: icon, time of day, title, place and a signed, coloured
         * amount.
         */
        public class AssetsDetailsChildAdapter extends BaseQuickAdapter<NewAccountIndexBean, BaseViewHolder> {
            private int redSize;

            public AssetsDetailsChildAdapter(int layoutResId, int size) {
                super(layoutResId);
                redSize = size;
            }

            @Override
            protected void convert(@NonNull BaseViewHolder helper, NewAccountIndexBean item) {
                ImageView iv_account_icon = helper.getView(R.id.iv_account_icon);
                TextView tv_account_name = helper.getView(R.id.tv_account_name);
                TextView tv_account_place = helper.getView(R.id.tv_account_place);
                TextView tv_account_time = helper.getView(R.id.tv_account_time);
                tv_account_time.setVisibility(View.VISIBLE);
                DinMediumNumberTextView tv_account_money = helper.getView(R.id.tv_account_money);
                ImageGlideUtils.defaultLoadImageView2(Utils.getContext(), item.getCategoryImg(), iv_account_icon, item.getCategoryImgResouse());
                // Only the hour and minutes are shown, with no leading zero on the hour, e.g.
                // 09:05 appears as 9:05.
                tv_account_time.setText(DateUtil.timeStampToString(item.getEventDate(), "H:mm"));
                // The introduce text is used whenever it is non-empty; otherwise the category name
                // is shown.
                if (TextUtils.isEmpty(item.getIntroduce())) {
                    tv_account_name.setText(item.getCategoryName());
                } else {
                    tv_account_name.setText(item.getIntroduce());
                }
                tv_account_place.setText(item.getPlace());
                // tradeType 1 gets a plus sign and account3_color_48B57C, and every other value
                // gets a minus sign and color_ff9000. When the amount is null, neither the text
                // nor the colour is set.
                if (item.getTradeType() == 1) {
                    if (item.getAmount() != null) {
                        tv_account_money.setText("+" + DateUtil.moneyFormat(String.valueOf(item.getAmount())));
                        tv_account_money.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.account3_color_48B57C));
                    }
                } else {
                    if (item.getAmount() != null) {
                        tv_account_money.setText("-" + DateUtil.moneyFormat(String.valueOf(item.getAmount())));
                        tv_account_money.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_ff9000));
                    }
                }
            }
        }
    }

    /**
     * Callback for taps on innermost entries, receiving the entry and its index within its own
     * child list.
     */
    public interface OnAssetsItemClick {
        void onAssetsItemClick(NewAccountIndexBean item, int position);
    }
}
