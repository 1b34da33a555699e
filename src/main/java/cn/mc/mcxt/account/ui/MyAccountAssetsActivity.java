/*
 * Shows the user's asset summary and per-account rows, and reloads both whenever an account is
 * added, changed, moved or deleted. create registers for EventBus events, binds the views, asks
 * the view model for asset details and then subscribes to its results. Every reload goes through
 * initData, and the myAssetDetailsBeanResult observer fills the summary through updateData and
 * refills the shared row list. The add icon opens an AccountPopupwin whose item clicks come back
 * to onNoDoubleClick. Creating an account through ChooseAccountPopup fires createAccountResult,
 * which reloads the data again.
 */
package cn.mc.mcxt.account.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.adapter.MyAccountAssetsAdapter;
import cn.mc.mcxt.account.bean.assets.AccountData;
import cn.mc.mcxt.account.bean.assets.DetailsBean;
import cn.mc.mcxt.account.bean.assets.MyAssetDetailsBean;
import cn.mc.mcxt.account.view.AccountPopupwin;
import cn.mc.mcxt.account.view.ChooseAccountPopup;
import cn.mc.mcxt.account.viewmodel.AcountApiViewModule;

import com.gyf.barlibrary.ImmersionBar;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.table.account.TabBankAccoutType;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.MoneyUtils;
import com.elrolia.basic.utils.MyUtilsKt;
import com.elrolia.basic.utils.PopupWindowManagerUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.ViewClickUtils;
import com.elrolia.basic.views.DinMediumNumberTextView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @desc: 资产页
 */
public class MyAccountAssetsActivity extends BaseAacActivity<AcountApiViewModule> implements MyAccountAssetsAdapter.OnMyAccountAssetsItemClick {
    private Toolbar titlebar;
    private ImageView backImg, setImg;
    private TextView tvTitle, tvTotalNetAssetsName, tvMoneyUnit;
    private DinMediumNumberTextView tvTotalNetAssets, tvTotalDebt, tvTotalAssets;
    private AccountPopupwin accountPopupwin;
    private RecyclerView recyclerView;
    private MyAccountAssetsAdapter myAccountAssetsAdapter;
    /**
     * Backing list handed to the adapter in initView; the details observer clears and refills this
     * same instance, so the activity and adapter keep one shared list.
     */
    private ArrayList<DetailsBean> detailsBeans = new ArrayList<>();
    private ChooseAccountPopup chooseAccountPopup;

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, MyAccountAssetsActivity.class));
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // EventBus throws when an object is registered twice, so the check skips registration if
        // this instance is already a subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView must run first, since initListener and the observers use the views and adapter
        // it creates.
        initView();
        initData();
        initListener();
        addObserver();
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once in create, so the toolbar sizing and padding are
        // reapplied each time the page returns to the front.
        updateTitleBar();
    }

    private void updateTitleBar() {
        setStatusBarisDark(false);
        titlebar = findViewById(R.id.tool_bar);
        titlebar.setBackgroundColor(ContextCompat.getColor(this, R.color.account3_color_3A373F));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titlebar.getLayoutParams();
        // The bar grows by the status bar height: for example, 44dp at density 3 is 132px, and
        // adding a 72px status bar gives 204px.
        layoutParams.height = SizeUtils.dp2px(44) + ScreenUtils.getStatusBarHeight(this);
        titlebar.setLayoutParams(layoutParams);
        // The back icon, title and add icon get the same 22dp top padding so they line up inside
        // the taller bar.
        backImg.setPadding(SizeUtils.dp2px(14), SizeUtils.dp2px(22), 0, 0);
        tvTitle.setPadding(0, SizeUtils.dp2px(22), 0, 0);
        setImg.setPadding(0, SizeUtils.dp2px(22), 0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_account_assets;
    }

    @Override
    protected int setStatusColor() {
        return R.color.account3_color_3A373F;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    private void initView() {
        backImg = findViewById(R.id.back_img);
        tvTitle = findViewById(R.id.title_tv);
        setImg = findViewById(R.id.set_img);
        backImg.setImageResource(R.drawable.account3_back);
        tvTitle.setText("我的资产");
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.account3_color_D8AD69));
        setImg.setVisibility(View.VISIBLE);
        setImg.setImageResource(R.drawable.account3_add);
        tvTotalNetAssetsName = findViewById(R.id.tv_total_net_assets_name);
        tvTotalNetAssets = findViewById(R.id.tv_total_net_assets);
        tvTotalDebt = findViewById(R.id.tv_total_debt);
        tvTotalAssets = findViewById(R.id.tv_total_assets);
        tvMoneyUnit = findViewById(R.id.tv_money_unit);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myAccountAssetsAdapter = new MyAccountAssetsAdapter(R.layout.item_account_assets, detailsBeans);
        recyclerView.setAdapter(myAccountAssetsAdapter);
    }

    private void initData() {
        // Each refresh path (create, the account-created observer and every EventBus handler)
        // calls this; the answer arrives through myAssetDetailsBeanResult.
        mViewmodel.getMyAssetsDetailsData();
    }

    private void initListener() {
        tvTotalNetAssetsName.setOnClickListener(this);
        myAccountAssetsAdapter.setOnMyAccountAssetsItemClick(this);
        // The add icon opens the action popup anchored to itself, while a tap on the net-assets
        // label goes through onNoDoubleClick.
        setImg.setOnClickListener(v -> showPopupWindw(setImg));
    }

    /**
     * Fills the three summary figures from the totals; the net figure is split into a number view
     * and a unit view, while debt and total assets are each shown as one formatted string.
     */
    private void updateData(MyAssetDetailsBean data) {
        //总净资产
        String totalNetAssets = MoneyUtils.moneyFormat(data.getTotalAssetsBean().getTotalNetAssets().abs());
        // The string is formatted from the absolute value so it has no minus sign, and the sign
        // test reads the raw value; zero counts as non-negative and shows no minus.
        if (MyUtilsKt.getDoubleValue(data.getTotalAssetsBean().getTotalNetAssets()) >= 0) {
            if (totalNetAssets.contains("亿")) {
                // The unit is taken to be the final character: a formatted string such as 1.23亿
                // puts 1.23 in the number view and 亿 in the unit view.
                String value = totalNetAssets.substring(0, totalNetAssets.length() - 1);
                tvMoneyUnit.setVisibility(View.VISIBLE);
                tvTotalNetAssets.setText(value);
                tvMoneyUnit.setText("亿");
            } else if (totalNetAssets.contains("万")) {
                String value = totalNetAssets.substring(0, totalNetAssets.length() - 1);
                tvMoneyUnit.setVisibility(View.VISIBLE);
                tvTotalNetAssets.setText(value);
                tvMoneyUnit.setText("万");
            } else {
                // With no unit, the unit view is hidden and the whole string goes in the number
                // view.
                tvMoneyUnit.setVisibility(View.GONE);
                tvTotalNetAssets.setText(totalNetAssets);
            }
        } else {
            // Negative totals use the same split with a minus prefixed to the number, so the unit
            // view never carries the sign.
            if (totalNetAssets.contains("亿")) {
                String value = totalNetAssets.substring(0, totalNetAssets.length() - 1);
                tvMoneyUnit.setVisibility(View.VISIBLE);
                tvTotalNetAssets.setText("-" + value);
                tvMoneyUnit.setText("亿");
            } else if (totalNetAssets.contains("万")) {
                String value = totalNetAssets.substring(0, totalNetAssets.length() - 1);
                tvMoneyUnit.setVisibility(View.VISIBLE);
                tvTotalNetAssets.setText("-" + value);
                tvMoneyUnit.setText("万");
            } else {
                tvMoneyUnit.setVisibility(View.GONE);
                tvTotalNetAssets.setText("-" + totalNetAssets);
            }
        }

        //总负债
        tvTotalDebt.setText(MoneyUtils.moneyFormat(data.getTotalAssetsBean().getTotalLiabilities().abs()));
        //总资产
        tvTotalAssets.setText(MoneyUtils.moneyFormat(data.getTotalAssetsBean().getTotalAssets().abs()));
    }

    private void addObserver() {
        // Null results are ignored, and a failure only shows the server message as a toast,
        // leaving the current summary and rows unchanged.
        mViewmodel.myAssetDetailsBeanResult.observeData(this, new Observer<BaseResultBean<MyAssetDetailsBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<MyAssetDetailsBean> bean) {
                if (bean == null) {
                    return;
                }
                if (bean.isSuccess()) {
                    // updateData runs before the row refill and reads getTotalAssetsBean without a
                    // null check, so a successful result must carry totals.
                    updateData(bean.data);
                    // An empty or null detail list empties the rows, as the last account is gone.
                    detailsBeans.clear();
                    if (!ListUtils.isEmpty(bean.data.getDetailsBeans())) {
                        detailsBeans.addAll(bean.data.getDetailsBeans());
                    }
                    // The adapter is given the same list it already holds, which makes it redraw
                    // after the in-place clear and addAll.
                    myAccountAssetsAdapter.setNewData(detailsBeans);
                } else {
                    ToastUtils.showShort(bean.message);
                }
            }
        });
        // A successful create from ChooseAccountPopup reloads everything, so the new account
        // appears in both the rows and the totals; failures are not reported here.
        mViewmodel.createAccountResult.observeData(this, new Observer<BaseResultBean<TabBankAccoutType>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean bean) {
                if (bean == null) {
                    return;
                }
                if (bean.isSuccess()) {
                    initData();
                }
            }
        });
    }

    private void showPopupWindw(final View v) {
        // One popup is built lazily and reused; its click listener is this activity, so its item
        // clicks land in onNoDoubleClick.
        if (accountPopupwin == null) {
            accountPopupwin = new AccountPopupwin(this);
            accountPopupwin.setOnClickListener(this);
        }
        PopupWindowManagerUtils.getInstance().addPopupWindow(accountPopupwin);
        final ViewGroup root = (ViewGroup) getWindow().getDecorView().getRootView();
        // The window is dimmed to half before the popup shows, and the dismiss listener below
        // undoes it.
        Utils.applyDim(root, 0.5f);
        accountPopupwin.setAssetsBackground(2, false);
        accountPopupwin.showPopupwindow(v);
        // The listener is replaced on every show with one that captures the current root view.
        accountPopupwin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.clearDim(root);
                // Dismissal empties the manager's whole popup list, not just this popup.
                PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().clear();
            }
        });
    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        int id = v.getId();
        if (id == R.id.tv_account_one) {
            AssetsTransferActivity.startActivity(this, true);
            accountPopupwin.dismiss();
        } else if (id == R.id.tv_account_two) {
            accountPopupwin.dismiss();
            // The action popup is closed before the account chooser opens over the root view; the
            // saved choice goes to createAssetAccount, and its result returns through
            // createAccountResult.
            chooseAccountPopup = new ChooseAccountPopup(this, 1, getWindow().getDecorView().getRootView());
            chooseAccountPopup.show();
            chooseAccountPopup.setOnSaveListener(new ChooseAccountPopup.OnSaveClickListener() {
                @Override
                public void onSaveAccountInfo(TabBankAccoutType tabBankAccoutType) {
                    mViewmodel.createAssetAccount(tabBankAccoutType);
                }
            });
        } else if (id == R.id.tv_total_net_assets_name) {
            // A tap on the net-assets label shows the assets dialog from DialogUtils.
            DialogUtils.getInstance().showDialogAccountAssets(this);
        }
    }

    @Override
    public void mMyAccountAssetsItemClick(AccountData data, int position) {
        // Rapid repeat taps are dropped so only one details page opens; the row is identified by
        // its client UUID.
        if (ViewClickUtils.isFastClick()) {
            return;
        }
        AssetsDetailsActivity.startActivity(this, data.getClientUuid());
    }

    /**
     * Each of these subscribers ignores the content of its event and just requests the asset
     * details again.
     */
    @Subscribe
    public void revicerMesage(RxEvent.AccountDeleteEvent accountDeleteEvent) {
        initData();
    }

    @Subscribe
    public void assetsChangeEvent(RxEvent.AssetsChangeEvent assetsChangeEvent) {
        initData();
    }

    @Subscribe
    public void assetsTransferEvent(RxEvent.AccountTransferEvent accountTransferEvent) {
        initData();
    }

    @Subscribe
    public void deleteAccountBill(RxEvent.DeleteAccountBill deleteAccountBill) {
        initData();
    }
}
