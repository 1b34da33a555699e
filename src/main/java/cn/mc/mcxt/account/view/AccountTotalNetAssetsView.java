/*
 * A card that shows total net assets, total liabilities and total assets from a TotalAssetsBean,
 * with an eye icon that masks or reveals the amounts. setTotalAssetsData stores the bean and reads
 * the persisted "show_assets" flag (default true) from SPUtils, then renders through
 * updateAccountMoneyShow. A click on the icon renders the opposite state, flips isShow and writes
 * it back, so the choice survives later loads. In the shown state updateData moves a 万 or 亿 suffix
 * of the net amount into a separate unit view.
 */
package cn.mc.mcxt.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.bean.assets.TotalAssetsBean;
import cn.mc.mcxt.account.util.BankConfigCommon;

import com.elrolia.basic.utils.MoneyUtils;
import com.elrolia.basic.utils.MyUtilsKt;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.views.DinMediumNumberTextView;

public class AccountTotalNetAssetsView extends LinearLayout implements View.OnClickListener {

    private TextView tvMoneyUnit;
    private DinMediumNumberTextView tvTotalNetAssets;
    private DinMediumNumberTextView tvTotalDebt;
    private DinMediumNumberTextView tvTotalAssets;
    private ImageView ivShow;

    /**
     * Holds false until setTotalAssetsData or a click sets it. A click before any data exists only
     * switches the icon and saves the flag.
     */
    private boolean isShow;//金额是否显示
    private TotalAssetsBean totalAssetsBean;

    public AccountTotalNetAssetsView(Context context) {
        super(context);
        initView(context);
    }

    public AccountTotalNetAssetsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AccountTotalNetAssetsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_account_total_net_assets, this);
        tvMoneyUnit = view.findViewById(R.id.tv_money_unit);
        tvTotalNetAssets = view.findViewById(R.id.tv_total_net_assets);
        tvTotalDebt = view.findViewById(R.id.tv_total_debt);
        tvTotalAssets = view.findViewById(R.id.tv_total_assets);
        ivShow = view.findViewById(R.id.iv_show);
        ivShow.setOnClickListener(this);
    }

    public void setTotalAssetsData(TotalAssetsBean totalAssetsBean) {
        this.totalAssetsBean = totalAssetsBean;
        isShow = SPUtils.getInstance().getBoolean("show_assets", true);
        updateAccountMoneyShow(isShow);
    }

    private void updateData() {
        // The absolute value is formatted so that the sign can be prepended by hand in the
        // negative branch. A zero total counts as non-negative and is shown without a sign.
        String totalNetMoney = MoneyUtils.moneyFormat(totalAssetsBean.getTotalNetAssets().abs());
        if (MyUtilsKt.getDoubleValue(totalAssetsBean.getTotalNetAssets()) >= 0) {
            if (totalNetMoney.contains("亿")) {
                // This assumes the unit is the last character. A formatted "1.5万" puts "1.5" in
                // the large text and "万" in the unit view.
                String money = totalNetMoney.substring(0, totalNetMoney.length() - 1);
                tvMoneyUnit.setVisibility(VISIBLE);
                tvTotalNetAssets.setText(money);
                tvMoneyUnit.setText("亿");
            } else if (totalNetMoney.contains("万")) {
                String money = totalNetMoney.substring(0, totalNetMoney.length() - 1);
                tvMoneyUnit.setVisibility(VISIBLE);
                tvTotalNetAssets.setText(money);
                tvMoneyUnit.setText("万");
            } else {
                tvMoneyUnit.setVisibility(GONE);
                tvTotalNetAssets.setText(totalNetMoney);
            }
        } else {
            if (totalNetMoney.contains("亿")) {
                String money = totalNetMoney.substring(0, totalNetMoney.length() - 1);
                tvMoneyUnit.setVisibility(VISIBLE);
                tvTotalNetAssets.setText("-" + money);
                tvMoneyUnit.setText("亿");
            } else if (totalNetMoney.contains("万")) {
                String money = totalNetMoney.substring(0, totalNetMoney.length() - 1);
                tvMoneyUnit.setVisibility(VISIBLE);
                tvTotalNetAssets.setText("-" + money);
                tvMoneyUnit.setText("万");
            } else {
                tvMoneyUnit.setVisibility(GONE);
                tvTotalNetAssets.setText("-" + totalNetMoney);
            }
        }
        // The size is set back to 28sp because the hidden state shrinks this view to 24sp.
        tvTotalNetAssets.setTextSize(TypedValue.COMPLEX_UNIT_SP,28f);
        tvTotalDebt.setText(MoneyUtils.moneyFormat(totalAssetsBean.getTotalLiabilities().abs()));
        tvTotalAssets.setText(MoneyUtils.moneyFormat(totalAssetsBean.getTotalAssets().abs()));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_show) {
            // The new state is rendered before isShow is flipped, so the negated value is passed
            // in.
            updateAccountMoneyShow(!isShow);
            isShow = !isShow;
            // Saves the flag under the same key that setTotalAssetsData reads.
            SPUtils.getInstance().put("show_assets", isShow);
        }
    }

    private void updateAccountMoneyShow(boolean isShowMoney) {
        if (isShowMoney) {
            // Until setTotalAssetsData has given a bean there are no amounts to show.
            if (totalAssetsBean != null) {
                updateData();
            }
        } else {
            tvTotalNetAssets.setTextSize(TypedValue.COMPLEX_UNIT_SP,24f);
            // The net amount is replaced by the text from BankConfigCommon.getNameOfRandomAssets,
            // and the other two amounts by asterisks.
            tvTotalNetAssets.setText(BankConfigCommon.getNameOfRandomAssets());
            tvTotalDebt.setText("****");
            tvTotalAssets.setText("****");
            tvMoneyUnit.setVisibility(GONE);
        }
        // The icon is updated in both states, even when no bean is set yet.
        ivShow.setImageResource(isShowMoney ? R.drawable.account3_assets_show : R.drawable.account3_assets_hide);
    }
}
