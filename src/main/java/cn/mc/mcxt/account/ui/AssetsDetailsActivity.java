/*
 * Shows one asset account's summary and its record list, and offers actions from a top-right menu:
 * two transfer modes, editing the account and deleting it. create registers for EventBus events,
 * reads the clientUuid extra and requests the details. The assetsDetailsResult observer rebuilds
 * the list, toggles the empty view and stores the loaded AccountDetails that the menu actions rely
 * on. Successful edits, and transfer or bill-deletion events, call initData again, so the whole
 * screen reloads from the view model. A successful delete posts an event and closes the screen.
 */
package cn.mc.mcxt.account.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.adapter.AssetsDetailsAdapter;
import cn.mc.mcxt.account.bean.AccountListBean;
import cn.mc.mcxt.account.bean.banks.AccountDetails;
import cn.mc.mcxt.account.util.AccountUtils;
import cn.mc.mcxt.account.view.AccountAssetsDetailsView;
import cn.mc.mcxt.account.view.AccountPopupwin;
import cn.mc.mcxt.account.view.ChooseAccountPopup;
import cn.mc.mcxt.account.viewmodel.AcountApiViewModule;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.account.NewAccountIndexBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.table.account.TabBankAccoutType;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.MoneyUtils;
import com.elrolia.basic.utils.PopupWindowManagerUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.ViewClickUtils;
import com.elrolia.basic.views.EmptyTipsView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AssetsDetailsActivity extends BaseAacActivity<AcountApiViewModule> implements View.OnClickListener, AssetsDetailsAdapter.OnAssetsItemClick {
    private RecyclerView mRecyclerView;

    private String mClientUuid;//账户id
    private LinearLayoutManager mLayoutManager;
    private AssetsDetailsAdapter assetsDetailsAdapter;
    /**
     * Shared with the adapter and refilled in place on each load.
     */
    private List<AccountListBean> accountListBeans = new ArrayList<>();
    private StickyRecyclerHeadersDecoration mHeadersDecor;
    /**
     * Null until the first successful load; the menu actions check it before touching the account
     * data.
     */
    private AccountDetails accountDetails;
    private AccountAssetsDetailsView assetsDetailsView;
    private EmptyTipsView emptyAssetsLayout;
    private AccountPopupwin accountPopupwin;
    /**
     * Set from the account's default flag in updateRightUI and passed to the popup to choose its
     * background state.
     */
    private boolean isThereDefault;
    private ImageView setImg;
    private ChooseAccountPopup chooseAccountPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assets_details;
    }

    public static void startActivity(Context context, String clientUuid) {
        Intent intent = new Intent(context, AssetsDetailsActivity.class);
        intent.putExtra("clientUuid", clientUuid);
        context.startActivity(intent);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // The check avoids a second registration, which EventBus rejects for a subscriber already
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initIntent must run before initData, which sends mClientUuid with the request; initUI
        // must run before initListener, which attaches to the adapter and menu icon created there.
        initIntent();
        initUI();
        initListener();
        initData();
        initListener();
        addObserver();
    }

    private void initIntent() {
        if (getIntent() != null) {
            mClientUuid = getIntent().getStringExtra("clientUuid");
        }
    }

    /**
     * Also the reload path after edits and events; each call re-requests the full details for the
     * same account.
     */
    private void initData() {
        mViewmodel.getAssetsDetailsData(mClientUuid);
    }


    private void addObserver() {
        mViewmodel.assetsDetailsResult.observeData(this, bean -> {
            if (bean == null) {
                return;
            }
            if (bean.isSuccess()) {
                accountListBeans.clear();
                // Every load replaces all rows: the list is cleared and refilled from the merged
                // index beans, with 3 passed to AccountUtils.getMergeAccountList.
                accountListBeans.addAll(AccountUtils.getMergeAccountList(3,
                        bean.data.getNewAccountIndexBeans()));

                // An empty result shows the empty tips view in place of the list.
                if (ListUtils.isEmpty(accountListBeans)) {
                    emptyAssetsLayout.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    emptyAssetsLayout.showEmpty();
                } else {
                    emptyAssetsLayout.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
                accountDetails = bean.data;
                updateRightUI(accountDetails);
                assetsDetailsView.seyAssetsDetailsData(accountDetails.getAccountData());
                assetsDetailsAdapter.setNewData(accountListBeans);
                // Cached sticky headers are invalidated so they are rebuilt for the new rows.
                mHeadersDecor.invalidateHeaders();

            } else {
                // A failed load shows the server message and leaves the previous rows and details
                // in place.
                ToastUtils.showShort(bean.message);
            }
        });
        mViewmodel.deleteAssetsDetailsResult.observeData(this, new Observer<BaseResultBean<AccountDetails>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<AccountDetails> result) {
                if (result.isSuccess()) {
                    ToastUtils.showShort("删除该资产成功");
                    // AccountDeleteEvent tells subscribed screens the asset is gone before this
                    // one closes.
                    EventBus.getDefault().post(new RxEvent.AccountDeleteEvent());

                    finishActivity();
                } else {
                    ToastUtils.showShort(result.message);
                }
            }
        });


        mViewmodel.editAccountResult.observeData(this, new Observer<BaseResultBean<AccountDetails>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<AccountDetails> result) {
                if (result.isSuccess()) {
                    ToastUtils.showShort("编辑成功");
                    // After a successful edit, other screens are notified and this one reloads its
                    // details; a failed edit shows nothing here.
                    EventBus.getDefault().post(new RxEvent.AssetsChangeEvent());

                    initData();
                }
            }
        });

    }

    /**
     * 根据账户是否为默认账户，设置右上角弹窗的状态
     */
    private void updateRightUI(AccountDetails accountDetails) {
        // A default flag of 0 sets isThereDefault to true and any other value sets it false; for
        // example, defaultFlag 1 gives false.
        if (accountDetails.getAccountData().getDefaultFlag() == 0) {
            isThereDefault = true;
        } else {
            isThereDefault = false;
        }

    }


    /**
     * 初始化UI控件
     */
    private void initUI() {
        setTitle("资产详情");
        setImg = findViewById(R.id.set_img);
        setImg.setVisibility(View.VISIBLE);
        setImg.setImageResource(R.drawable.tool_smart_navigationmore);
        assetsDetailsView = findViewById(R.id.account_total_money_day);
        emptyAssetsLayout = findViewById(R.id.empty_assets_layout);
        mRecyclerView = findViewById(R.id.recyclerView);
        mLayoutManager = new LinearLayoutManager(this);
        emptyAssetsLayout.setEmptyInfo(R.drawable.none_bill, R.string.none_data);

        mRecyclerView.setLayoutManager(mLayoutManager);
        assetsDetailsAdapter = new AssetsDetailsAdapter(R.layout.activity_assets_details_item, accountListBeans);
        mHeadersDecor = new StickyRecyclerHeadersDecoration(assetsDetailsAdapter);
        mRecyclerView.addItemDecoration(mHeadersDecor);
        mRecyclerView.setAdapter(assetsDetailsAdapter);
    }

    /**
     * 显示title右上角popupwin
     */
    private void showPopupWindow(View v) {
        // The popup is built once and reused, so its click listener is attached only on the first
        // show.
        if (accountPopupwin == null) {
            accountPopupwin = new AccountPopupwin(this);
            accountPopupwin.setOnClickListener(this);
        }
        PopupWindowManagerUtils.getInstance().addPopupWindow(accountPopupwin);
        final ViewGroup root = (ViewGroup) getWindow().getDecorView().getRootView();
        // Dims the window root to 0.5 while the popup is open; the dismiss listener below restores
        // it.
        Utils.applyDim(root, 0.5f);
        accountPopupwin.setAssetsBackground(3, isThereDefault);
        accountPopupwin.showPopupwindow(v);
        accountPopupwin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.clearDim(root);
                // On dismiss the dim is cleared and the manager's whole popup list is emptied, not
                // just this popup's entry.
                PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().clear();
            }
        });
    }


    /**
     * 初始化监听器
     */
    private void initListener() {
        // Row taps go to onAssetsItemClick, and the menu icon opens the popup whose items arrive
        // in onNoDoubleClick.
        assetsDetailsAdapter.setOnAssetsItemClick(this);
        setImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(v);
            }
        });
    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        int id = v.getId();
        if (id == R.id.tv_account_one) {
            // The transfer screen opens only once the details have loaded.
            if (accountDetails != null) {
                AssetsTransferActivity.startActivity(this, false, false, accountDetails.getAccountData());
            }
            accountPopupwin.dismiss();
        } else if (id == R.id.tv_account_two) {//转账
            if (accountDetails != null) {
                // Same call as the first item except the third argument is true.
                AssetsTransferActivity.startActivity(AssetsDetailsActivity.this, false, true, accountDetails.getAccountData());
            }
            accountPopupwin.dismiss();
        } else if (id == R.id.tv_account_three) {
            // Dismisses the menu first, then builds a TabBankAccoutType from the loaded account so
            // the edit popup opens prefilled; the balance is formatted through
            // MoneyUtils.numFormat and turned into text.
            accountPopupwin.dismiss();
            //修改账户
            if (accountDetails != null) {

                TabBankAccoutType tabBankAccoutType = new TabBankAccoutType();
                tabBankAccoutType.amount = "" + MoneyUtils.numFormat(accountDetails.getAccountData().getAccountBalance());
                tabBankAccoutType.name = accountDetails.getAccountData().getAccountName();
                tabBankAccoutType.type = accountDetails.getAccountData().type;
                tabBankAccoutType.cardNumber = accountDetails.getAccountData().getAccountCardNumber();
                tabBankAccoutType.isCustom = accountDetails.getAccountData().getIsCustom();
                chooseAccountPopup = new ChooseAccountPopup(this, tabBankAccoutType, true,getWindow().getDecorView().getRootView());
                chooseAccountPopup.show();
                chooseAccountPopup.setOnSaveListener(new ChooseAccountPopup.OnSaveClickListener() {
                    @Override
                    public void onSaveAccountInfo(TabBankAccoutType bankAccoutType) {
                        // The request sends the account's own clientUuid with the amount, card
                        // number and name returned by the popup; type and isCustom are given to
                        // the popup but not sent.
                        mViewmodel.editAssetAccount(accountDetails.getAccountData().getClientUuid(), bankAccoutType.amount, bankAccoutType.cardNumber, bankAccoutType.name);
                    }
                });
            }
        } else if (id == R.id.tv_account_four) {//删除资产
            // Opens the delete confirmation; the delete request is sent only from its confirm
            // button.
            showCurrentDialog(getResources().getString(R.string.account3_assets_delete), "删除");
            accountPopupwin.dismiss();
        }

    }

    private void showCurrentDialog(String title, String message) {

        // The fixed question, the title argument and the message argument go to the dialog in that
        // order; cancel does nothing.
        DialogUtils.getInstance().showClearCacheDialog(this, "确定删除该资产吗?", title, new DialogInterface.OnClickYesListener() {
            @Override
            public void onClickYes() {
                if (accountDetails != null && accountDetails.getAccountData() != null) {
                    // Deletes only when account data has loaded; the result arrives through
                    // deleteAssetsDetailsResult.
                    mViewmodel.getDeleteAssetsDetailsData(accountDetails.getAccountData().getClientUuid());
                }

            }
        }, new DialogInterface.OnClickNoListener() {
            @Override
            public void onClickNo() {

            }
        }, true, message);
    }

    @Subscribe
    public void accountTransferEvent(RxEvent.AccountTransferEvent accountTransferEvent) {
        initData();
    }

    @Subscribe
    public void deleteAccountBill(RxEvent.DeleteAccountBill deleteAccountBill) {
        initData();
    }

    @Override
    public void onAssetsItemClick(NewAccountIndexBean newAccountIndexBean, int position) {
        //防重复点击
        if (ViewClickUtils.isFastClick()){
            return;
        }
        // Routes by change type: 0 opens AccountDetailsActivity with false, 1 or 3 open
        // ChangeDetailsActivity by the row's clientUuid, and any other value opens
        // AccountDetailsActivity with true. For example, type 2 takes the last branch.
        if (newAccountIndexBean.getAccountChangeType() == 0) {
            AccountDetailsActivity.startAccountDetailActivity(this, newAccountIndexBean, false, position);
        } else if (newAccountIndexBean.getAccountChangeType() == 1 || newAccountIndexBean.getAccountChangeType() == 3) {
            ChangeDetailsActivity.startChangeDetailsActivity(this, newAccountIndexBean.getClientUuid());
        }else{
            AccountDetailsActivity.startAccountDetailActivity(this, newAccountIndexBean, true, position);
        }
    }
}
