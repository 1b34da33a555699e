/*
 * Shows one asset balance change, found by a client UUID passed as an extra. create reads that id,
 * binds the views and registers an observer on the view model's details result. onResume then
 * requests the details, but only when the id is not empty. The observer shows the scroll view
 * filled by updateUI when data arrives, and otherwise swaps in the empty-tips view.
 */
package cn.mc.mcxt.account.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.viewmodel.AcountApiViewModule;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.bean.account.NewAccountIndexBean;
import com.elrolia.basic.utils.MoneyUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.views.DinMediumNumberTextView;
import com.elrolia.basic.views.EmptyTipsView;

import java.math.BigDecimal;

/**
* describe: 变更详情页
*/

public class ChangeDetailsActivity extends BaseAacActivity<AcountApiViewModule> {

    /**
     * If this id is missing or empty, no request is ever made and the page keeps its layout
     * defaults.
     */
    private String mStrClientUUid;

    private NestedScrollView mScrollView;
    private EmptyTipsView emptyTipsView;
    private ImageView ivAccountIcon;
    private DinMediumNumberTextView tvMoney;
    private TextView tvChangeAfter;
    private TextView tvChangeBefore;
    private TextView tvChangeAccount;
    private TextView tvAccountDate;


    public static void startChangeDetailsActivity(Context context,String clientUuid) {
        Intent intent = new Intent(context, ChangeDetailsActivity.class);
        intent.putExtra("clientUuid",clientUuid);
        context.startActivity(intent);
    }

    /**
     * 获取上一个界面传过来的数据
     */
    private void getIntentData() {
        mStrClientUUid = getIntent().getStringExtra("clientUuid");
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // The observer is registered here, before onResume sends the first request, so that first
        // response is caught.
        getIntentData();
        initView();
        addObserver();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_change_details;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request repeats on every resume, so coming back to this screen reloads the change.
        if (!TextUtils.isEmpty(mStrClientUUid)) {
            initChangeDetails();
        }
    }

    /**
     * Description:初始化数据 变更详情
     */
    private void initChangeDetails() {
        mViewmodel.getAssetsDetails(mStrClientUUid);
    }

    private void initView() {
        setTitle("变更详情");
        mScrollView = findViewById(R.id.scrollView);
        ivAccountIcon = findViewById(R.id.iv_account_icon);
        tvMoney = findViewById(R.id.tv_money);
        tvChangeAccount = findViewById(R.id.tv_change_account);
        tvChangeBefore = findViewById(R.id.tv_change_before);
        tvChangeAfter = findViewById(R.id.tv_change_after);
        tvAccountDate = findViewById(R.id.tv_account_date);
        emptyTipsView = findViewById(R.id.empty_layout);

    }

    private void addObserver() {
        //资产变更详情
        mViewmodel.assetsChangeDetailsResult.observeData(this, bean -> {
            // A null bean and a bean without data both lead to the empty state.
            if (bean != null && bean.getData() != null) {
                mScrollView.setVisibility(View.VISIBLE);
                emptyTipsView.setVisibility(View.GONE);
                updateUI(bean.getData());
            } else {
                mScrollView.setVisibility(View.GONE);
                emptyTipsView.setVisibility(View.VISIBLE);
                emptyTipsView.showEmpty();
            }
        });
    }

    /**
     * Description:页面UI数据更新
     */
    private void updateUI(NewAccountIndexBean data) {
        ivAccountIcon.setImageResource(R.drawable.change_of_assets);
        // The amount is parsed as a BigDecimal, so a null or non-numeric amount throws instead of
        // showing a value.
        tvMoney.setText("¥" + MoneyUtils.moneyFormat(new BigDecimal(data.getAmount())));
        tvChangeAccount.setText(data.getTitleOfAccount());
        // The before and after balances are formatted by numFormat and joined with "" to make
        // text.
        tvChangeBefore.setText(MoneyUtils.numFormat(data.getRecordAmountChangeBefore()) + "");
        tvChangeAfter.setText(MoneyUtils.numFormat(data.getRecordAmountChangeAfter()) + "");
        // The event date is turned into a string and formatted together with the record's date
        // flag.
        tvAccountDate.setText(DateUtil.accountDetailsFormat(String.valueOf(data.getEventDate()), data.getDateFlag()));
    }

}
