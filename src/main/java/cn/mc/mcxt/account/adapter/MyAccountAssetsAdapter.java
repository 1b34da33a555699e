/*
 * Lists asset groups, where each row shows a group name and total and holds a nested RecyclerView
 * of that group's accounts. The outer convert formats the total with its sign before the currency
 * symbol, then builds a fresh MyAccountAssetsChildAdapter for the nested list and forwards its
 * item clicks, with the tapped AccountData, to the OnMyAccountAssetsItemClick given to
 * setOnMyAccountAssetsItemClick. The child adapter draws each account's icon, name, optional card
 * number and balance, and gives negative balances a separate color.
 */
package cn.mc.mcxt.account.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.bean.assets.AccountData;
import cn.mc.mcxt.account.bean.assets.DetailsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.utils.MoneyUtils;
import com.elrolia.basic.utils.MyUtilsKt;
import com.elrolia.basic.views.DinMediumNumberTextView;

import java.util.List;

public class MyAccountAssetsAdapter extends BaseQuickAdapter<DetailsBean, BaseViewHolder> {
    public void setOnMyAccountAssetsItemClick(OnMyAccountAssetsItemClick onMyAccountAssetsItemClick) {
        mMyAccountAssetsItemClick = onMyAccountAssetsItemClick;
    }
    private OnMyAccountAssetsItemClick mMyAccountAssetsItemClick;

    public MyAccountAssetsAdapter(int layoutResId, @Nullable List<DetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DetailsBean item) {
        TextView tvAssetsName = helper.getView(R.id.tv_assets_name);
        TextView tvAssetsMoney = helper.getView(R.id.tv_assets_money);
        tvAssetsName.setText(item.getTypeName());
        // Negative totals put the minus before the currency sign: a total of -250.5 shows "-¥"
        // followed by the formatted 250.5, not "¥" followed by a negative number.
        if (MyUtilsKt.getDoubleValue(item.getTypeTotalAmount()) >= 0) {
            tvAssetsMoney.setText("¥" + MoneyUtils.moneyFormat(item.getTypeTotalAmount()));
        } else {
            tvAssetsMoney.setText("-¥" + MoneyUtils.moneyFormat(item.getTypeTotalAmount().abs()));
        }

        RecyclerView rlContent = helper.getView(R.id.rl_content);
        // A new child adapter and layout manager are made on every bind, so a recycled row drops
        // the previous group's accounts and its click handler.
        MyAccountAssetsChildAdapter accountAssetsChildAdapter = new MyAccountAssetsChildAdapter(R.layout.item_child_account_assets);
        rlContent.setLayoutManager(new LinearLayoutManager(mContext));
        rlContent.setAdapter(accountAssetsChildAdapter);
        accountAssetsChildAdapter.replaceData(item.getAccountDatas());
        accountAssetsChildAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The null check lets rows be tapped before any listener is set; the position passed
            // on is within this group's child list, not the outer list.
            if (mMyAccountAssetsItemClick != null) {
                AccountData account = (AccountData) adapter.getData().get(position);
                mMyAccountAssetsItemClick.mMyAccountAssetsItemClick(account, position);
            }
        });
    }

    public class MyAccountAssetsChildAdapter extends BaseQuickAdapter<AccountData, BaseViewHolder> {

        public MyAccountAssetsChildAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, AccountData item) {
            ImageView ivAccountAssetsIcon = helper.getView(R.id.iv_account_assets_icon);
            TextView tvAssetsName = helper.getView(R.id.tv_assets_name);
            TextView tvBankCard = helper.getView(R.id.tv_bank_card);
            DinMediumNumberTextView tvAssetsMoney = helper.getView(R.id.tv_assets_money);
            ivAccountAssetsIcon.setImageResource(item.getAccountIcon());
            tvAssetsName.setText(item.getAccountName());
            tvBankCard.setText(item.getAccountCardNumber());
            // The card number line is hidden when empty and shown otherwise, which also resets the
            // visibility a recycled row may carry.
            if (TextUtils.isEmpty(item.getAccountCardNumber())) {
                tvBankCard.setVisibility(View.GONE);
            } else {
                tvBankCard.setVisibility(View.VISIBLE);
            }
            // Balances carry no currency sign here. Negatives show a leading minus on the absolute
            // value in a separate color, and non-negatives use the dark color; both branches set
            // the color so recycled rows do not keep the old one.
            if (MyUtilsKt.getDoubleValue(item.getAccountBalance()) >= 0) {
                tvAssetsMoney.setText(MoneyUtils.moneyFormat(item.getAccountBalance()));
                tvAssetsMoney.setTextColor(ContextCompat.getColor(mContext, R.color.color_222222));
            } else {
                tvAssetsMoney.setText("-" + MoneyUtils.moneyFormat(item.getAccountBalance().abs()));
                tvAssetsMoney.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff0000));
            }
        }
    }

    /**
     * Receives the tapped account and its position in its group's child list.
     */
    public interface OnMyAccountAssetsItemClick {
        void mMyAccountAssetsItemClick(AccountData topic, int position);
    }
}
