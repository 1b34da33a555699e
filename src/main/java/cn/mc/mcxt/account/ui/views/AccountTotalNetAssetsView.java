/*
 * Compound LinearLayout that shows total net assets, total debt and total assets, with an eye icon
 * that switches the three amounts between their figures and "****". initView inflates and binds
 * the children, registers the icon click, and then initData writes the figures. Each click picks
 * the icon from the current state, rewrites the texts through updateAccountMoneyShow, and only
 * then flips isShow.
 */
package cn.mc.mcxt.account.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.mcxt.account.R;

import com.elrolia.basic.views.DinRegularNumberTextView;

/**
 * 资产 - 总资产 / 总负债
 */

public class AccountTotalNetAssetsView extends LinearLayout implements View.OnClickListener {

    private TextView tvTotalNetAssetsName;
    private DinRegularNumberTextView tvTotalNetAssets;
    private DinRegularNumberTextView tvTotalDebt;
    private DinRegularNumberTextView tvTotalAssets;
    private ImageView ivShow;

    /**
     * Starts false while the figures are visible and becomes true after the first click masks
     * them, so true means the amounts are currently hidden.
     */
    private boolean isShow; // 资产是否需要隐藏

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
        LayoutInflater.from(context).inflate(R.layout.view_account_total_net_assets, this);

        tvTotalNetAssetsName = findViewById(R.id.tv_total_net_assets_name);
        tvTotalNetAssets = findViewById(R.id.tv_total_net_assets);
        tvTotalDebt = findViewById(R.id.tv_total_debt);
        tvTotalAssets = findViewById(R.id.tv_total_assets);
        ivShow = findViewById(R.id.iv_show);
        ivShow.setOnClickListener(this);

        initData();
    }

    private void initData() {
        tvTotalNetAssets.setText("159.463.00");
        tvTotalDebt.setText("15.100.00");
        tvTotalAssets.setText("173.563.00");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_show) {
            // Worked case: on the first click isShow is false, so the hide icon is set. On the
            // next click it is true, so the show icon is restored.
            ivShow.setImageResource(!isShow ? R.drawable.account3_assets_hide : R.drawable.account3_assets_show);
            //更改status
            updateAccountMoneyShow(isShow);
            isShow = !isShow;
        }
    }

    /**
     * When the argument is true, writes the same literals as initData. Otherwise it puts four
     * asterisks in each of the three fields.
     */
    private void updateAccountMoneyShow(boolean isShow) {
        if (isShow) {
            tvTotalNetAssets.setText("159.463.00");
            tvTotalDebt.setText("15.100.00");
            tvTotalAssets.setText("173.563.00");
        } else {
            tvTotalNetAssets.setText("****");
            tvTotalDebt.setText("****");
            tvTotalAssets.setText("****");
        }
    }
}
