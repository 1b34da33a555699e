/*
 * Lists custom categories on two pages, payout at index 0 (type 2) and income at index 1 (type 1),
 * with a tab strip and an add-category button whose text colour follows the page. The button opens
 * AccountCategoryActivity in add mode for the current type. That screen posts
 * RefreshCustomCategory on success. This activity, registered on EventBus in create, then switches
 * to the matching page and calls that page fragment's addObserver with the type.
 */
package cn.mc.mcxt.account.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.mcxt.account.R;
import com.elrolia.basic.adapter.BaseSimplePagerAdapter;
import cn.mc.mcxt.account.ui.fragment.AccountCustomFragment;
import cn.mc.mcxt.account.view.TabTitleView;
import cn.mc.mcxt.account.viewmodel.AcotApiViewModule;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseAacFragment;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.listener.OnPageSelectedListener;
import com.elrolia.basic.views.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountCustomActivity extends BaseAacActivity<AcotApiViewModule> implements View.OnClickListener {

    private NoScrollViewPager infoTypePages;
    private TabTitleView tabTitleView;
    private List<BaseAacFragment> pages;
    private int mCurrentPosition = 0;
    // 2 为支出，1 为收入
    private int mType = 2;
    private LinearLayout llAddCategory;
    private TextView tvAdd, tvAddCategory;
    private AccountCustomFragment incomeCustomFragment, payoutCustomFragment;

    @Override
    protected void create(Bundle savedInstanceState) {
        // EventBus throws if a subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        initUI();
        initListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_custom;
    }

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, AccountCustomActivity.class);
        intent.putExtra("account_type", type);
        context.startActivity(intent);
    }

    private void initUI() {
        // A missing extra gives 0, which, like any value other than 2, selects the income page.
        mType = getIntent().getIntExtra("account_type", 0);
        setTitle("自定义");
        getRightTv().setVisibility(View.GONE);
        infoTypePages = findViewById(R.id.viewpager);
        tabTitleView = findViewById(R.id.tv_tab_title);
        llAddCategory = findViewById(R.id.ll_add_category);
        tvAdd = findViewById(R.id.tv_add);
        tvAddCategory = findViewById(R.id.tv_add_category);
        pages = new ArrayList<>(2);
        incomeCustomFragment = AccountCustomFragment.newInstance(1);
        payoutCustomFragment = AccountCustomFragment.newInstance(2);
        // The order of adding sets the pager index: payout first, income second.
        pages.add(payoutCustomFragment);
        pages.add(incomeCustomFragment);
        BaseSimplePagerAdapter infoPagerAdapter = new BaseSimplePagerAdapter(getSupportFragmentManager(), pages);

        infoTypePages.setAdapter(infoPagerAdapter);
        infoTypePages.setNoScroll(true);
        // The pager, the tab, the position and the button colour all start from the same index.
        infoTypePages.setCurrentItem(mType == 2 ? 0 : 1);
        tabTitleView.setTabSelect(mType == 2 ? 0 : 1);
        mCurrentPosition = (mType == 2 ? 0 : 1);
        setCategoryType(mType == 2 ? 0 : 1);
    }

    private void initListener() {
        llAddCategory.setOnClickListener(this);
        tabTitleView.setOnPageSelectedListener(new OnPageSelectedListener() {
            @Override
            public void onSelectedPosition(int position) {
                mCurrentPosition = position;
                infoTypePages.setCurrentItem(position);
                setCategoryType(position);
            }
        });
    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        if (v.getId() == R.id.ll_add_category) {
            // Position 0 maps to type 2 (payout); position 1 maps to type 1 (income).
            AccountCategoryActivity.startActivity(this, mCurrentPosition == 0 ? 2 : 1, null, false);
        }
    }

    private void setCategoryType(int position) {
        // Page 0 colours both add texts with color_ff8000; any other page uses color_009245.
        if (position == 0) {
            tvAdd.setTextColor(getResources().getColor(R.color.color_ff8000));
            tvAddCategory.setTextColor(getResources().getColor(R.color.color_ff8000));
        } else {
            tvAdd.setTextColor(getResources().getColor(R.color.color_009245));
            tvAddCategory.setTextColor(getResources().getColor(R.color.color_009245));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCustomCategory(RxEvent.RefreshCustomCategory refreshCustomCategory) {
        // Type 1 selects the income page, and any other type selects the payout page. The pager,
        // tab, colour and position are updated together, so the next add uses the type on screen.
        if (refreshCustomCategory.type == 1) {
            mCurrentPosition = 1;
            infoTypePages.setCurrentItem(1);
            tabTitleView.setTabSelect(1);
            setCategoryType(1);
            incomeCustomFragment.addObserver(refreshCustomCategory.type);
        } else {
            mCurrentPosition = 0;
            infoTypePages.setCurrentItem(0);
            tabTitleView.setTabSelect(0);
            setCategoryType(0);
            payoutCustomFragment.addObserver(refreshCustomCategory.type);
        }
    }
}
