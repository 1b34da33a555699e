/*
 * Shows the details of one bill and lets the user edit or delete it. The static starter puts the
 * list bean, its list position and an assets flag into the Intent. create reads them in intIntent
 * before initView, because initView picks the visible rows from that flag. Each onResume asks the
 * view model for fresh details by client UUID. The observer then swaps in the stored bean and
 * fills the views, or shows the deleted-bill empty view when no data comes back. Deleting goes
 * through a confirm dialog. On a non-negative result code it posts EventBus events carrying the
 * position and id, and the screen closes in every case.
 */
package cn.mc.mcxt.account.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.bean.assets.AccountData;
import cn.mc.mcxt.account.viewmodel.AcountApiViewModule;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.account.NewAccountIndexBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.MoneyUtils;
import com.elrolia.basic.utils.MyUtilsKt;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.views.DinMediumNumberTextView;
import com.elrolia.basic.views.EmptyTipsView;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 账单详情
 */
public class AccountDetailsActivity extends BaseAacActivity<AcountApiViewModule> implements View.OnClickListener {

    /**
     * Client UUID taken from the starting bean; used to fetch details and, for transfers, passed
     * as the account id to the edit screen.
     */
    private String mStrClientUUid;
    private LinearLayout layoutIncomeAccount, layoutAccountCategory, layoutAccountBook, llAccountSource;
    private TextView tvRight;
    private boolean mIsAssets;        //是否是资产页面

    private ImageView ivAccountIcon;
    private DinMediumNumberTextView tvMoney;
    private TextView tvPayAccount, tvAccountName, tvIncomeAccount, tvAccountDate, tvAccountPlace;
    private TextView tvAccountCategory, tvAccountBook, tvAccountSource, tvSourceName;
    private EmptyTipsView emptyTipsView;
    private NestedScrollView mScrollView;
    private View viewLine;

    private int position;       //条目对应的position
    /**
     * Bean currently shown; replaced by each fetched result, so edit and delete act on the latest
     * server copy.
     */
    private NewAccountIndexBean accountIndexBean;
    private String fromType;    //来自mcsmart

    /**
     * Only the bean, position and assets flag are set here; the "fromType" extra is not set, so
     * launches through this starter keep the "所有账单" link hidden.
     */
    public static void startAccountDetailActivity(Context context, NewAccountIndexBean bean, boolean isAssets, int position) {
        Intent intent = new Intent(context, AccountDetailsActivity.class);
        intent.putExtra("accountIndexBean", bean);
        intent.putExtra("position", position);
        intent.putExtra("accountAssets", isAssets);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_details;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // The isRegistered check keeps EventBus from rejecting a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must run before initView, which reads mIsAssets and fromType to choose rows and the
        // right-hand link.
        intIntent();

        initView();
        initListener();
        addObserver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume so that changes saved on the edit screen show when the user
        // returns; skipped when the bean carried no client UUID.
        if (!TextUtils.isEmpty(mStrClientUUid)) {
            initAccountDetails();
        }
    }

    /**
     * 获取账单详情
     */
    private void initAccountDetails() {
        mViewmodel.getAccountDetails(mStrClientUUid);
    }

    /**
     * 删除账单
     */
    private void deleteAccount() {
        // Uses the current bean's UUID, which after the first fetch comes from the server result.
        if (!TextUtils.isEmpty(accountIndexBean.getClientUuid())) {
            mViewmodel.delAccount(accountIndexBean.getClientUuid());
        }
    }

    private void intIntent() {
        mIsAssets = getIntent().getBooleanExtra("accountAssets", false);
        this.position = getIntent().getIntExtra("position", -1);
        // Precondition: the Intent must carry a NewAccountIndexBean, since the next line reads its
        // UUID.
        accountIndexBean = (NewAccountIndexBean) getIntent().getSerializableExtra("accountIndexBean");
        mStrClientUUid = accountIndexBean.getClientUuid();
        fromType = getIntent().getStringExtra("fromType");
    }

    private void initView() {
        setTitle("账单详情");
        layoutIncomeAccount = findViewById(R.id.layout_income_account);
        layoutAccountCategory = findViewById(R.id.layout_account_category);
        layoutAccountBook = findViewById(R.id.layout_account_book);
        llAccountSource = findViewById(R.id.ll_account_source);
        emptyTipsView = findViewById(R.id.empty_layout);
        mScrollView = findViewById(R.id.scrollView);
        emptyTipsView.setEmptyInfo(R.drawable.icon_details_empty, R.string.bill_deleted);
        tvRight = findViewById(R.id.right_tv);
        ivAccountIcon = findViewById(R.id.iv_account_icon);
        tvMoney = findViewById(R.id.tv_money);
        tvPayAccount = findViewById(R.id.tv_pay_account);
        tvAccountName = findViewById(R.id.tv_account_name);
        tvIncomeAccount = findViewById(R.id.tv_income_account);
        tvAccountDate = findViewById(R.id.tv_account_date);
        tvAccountPlace = findViewById(R.id.tv_account_place);
        tvAccountCategory = findViewById(R.id.tv_account_category);
        tvAccountBook = findViewById(R.id.tv_account_book);
        tvAccountSource = findViewById(R.id.tv_account_source);
        tvSourceName = findViewById(R.id.tv_source_name);
        viewLine = findViewById(R.id.view_line);

        //资产流动
        if (mIsAssets) {
            layoutIncomeAccount.setVisibility(View.VISIBLE);
            llAccountSource.setVisibility(View.GONE);
            layoutAccountCategory.setVisibility(View.GONE);
            layoutAccountBook.setVisibility(View.GONE);
        } else {
            layoutIncomeAccount.setVisibility(View.GONE);
            llAccountSource.setVisibility(View.VISIBLE);
            layoutAccountCategory.setVisibility(View.VISIBLE);
            layoutAccountBook.setVisibility(View.VISIBLE);
        }

        //判断从mcsmart跳转过来
        if (!TextUtils.isEmpty(fromType) && fromType.equals("mcsmart")) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("所有账单");
        } else {
            tvRight.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        findViewById(R.id.ll_edit).setOnClickListener(this);
        findViewById(R.id.ll_delete).setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    private void addObserver() {
        // Bound to this activity's lifecycle, so it only delivers while the screen is active.
        mViewmodel.accountDetailsResult.observeData(this, resultBean -> {
            if (resultBean != null && resultBean.getData() != null) {
                mScrollView.setVisibility(View.VISIBLE);
                emptyTipsView.setVisibility(View.GONE);
                NewAccountIndexBean data = resultBean.getData();
                // When opened from mcsmart, the fetched data keeps the id of the bean that was
                // passed in, so a later delete can still post McSmartFunctionDelete with it.
                if (!TextUtils.isEmpty(fromType) && fromType.equals("mcsmart")) {
                    data.setId(accountIndexBean.getId());
                }
                accountIndexBean = data;
                setAccountDetailsData(accountIndexBean);
            } else {
                mScrollView.setVisibility(View.GONE);
                emptyTipsView.setVisibility(View.VISIBLE);
                emptyTipsView.showEmpty();
            }
        });

        // Registered forever rather than to the lifecycle, so it also fires when a delete finishes
        // while the screen is not active.
        mViewmodel.delAccountResult.observeDataForever(new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean resultBean) {
                // Any code of 0 or above counts as success: list screens are told which position
                // to drop, and mcsmart is told the id when there is one.
                if (resultBean.code > -1) {
                    EventBus.getDefault().post(new RxEvent.DeleteAccountBill(position));
                    if (!TextUtils.isEmpty(accountIndexBean.getId())) {
                        EventBus.getDefault().post(new RxEvent.McSmartFunctionDelete(accountIndexBean.getId()));
                    }
                }
                // Closes the screen whether or not the delete succeeded.
                finishActivity();
            }
        });
    }

    /**
     * Fills every view from one bean; colours and labels depend on mIsAssets and on tradeType,
     * where 2 means expense.
     */
    private void setAccountDetailsData(NewAccountIndexBean data) {
        if (data == null) {
            return;
        }

        //资产流动
        if (mIsAssets) {
            // Each account reads as name + type label + card number; for example, type 2 gives
            // name, " 储蓄卡 ", then the number.
            tvAccountName.setText(data.getTabBankAccoutType().name + getAccountType(data.getTabBankAccoutType().type) + data.getTabBankAccoutType().cardNumber);
            tvIncomeAccount.setText(data.getTabBankAccoutType2().name + getAccountType(data.getTabBankAccoutType2().type) + data.getTabBankAccoutType2().cardNumber);
            tvMoney.setTextColor(getResources().getColor(R.color.account3_color_4C8BEE));
            viewLine.setBackgroundColor(getResources().getColor(R.color.account3_color_4C8BEE));
        } else {
            // An empty bank UUID means the bill was saved without an account.
            if (TextUtils.isEmpty(data.getBankClientUuid())) {
                tvAccountName.setText("不选账户");
            } else {
                tvAccountName.setText(data.getTabBankAccoutType().name + getAccountType(data.getTabBankAccoutType().type) + data.getTabBankAccoutType().cardNumber);
            }
            // Expenses use orange for the amount and the divider line, and every other trade type
            // uses green.
            if (data.getTradeType() == 2) {
                tvMoney.setTextColor(getResources().getColor(R.color.color_ff8000));
                viewLine.setBackgroundColor(getResources().getColor(R.color.color_ff8000));
            } else {
                tvMoney.setTextColor(getResources().getColor(R.color.color_009245));
                viewLine.setBackgroundColor(getResources().getColor(R.color.color_009245));
            }
        }

        // Only an ordinary expense gets the "¥ -" prefix; transfers show no sign. new BigDecimal
        // throws NumberFormatException if the amount is not numeric.
        if (data.getTradeType() == 2) {
            tvPayAccount.setText(mIsAssets ? "转出账户" : "支出账户");
            tvAccountSource.setText("用途");
            if (mIsAssets) {
                tvMoney.setText("¥" + MoneyUtils.moneyFormat(new BigDecimal(data.getAmount())));
            } else {
                tvMoney.setText("¥ -" + MoneyUtils.moneyFormat(new BigDecimal(data.getAmount())));
            }
        } else {
            // For transfers the label stays "转出账户" whatever the trade type.
            tvPayAccount.setText(mIsAssets ? "转出账户" : "收入账户");
            tvAccountSource.setText("来源");
            tvMoney.setText("¥" + MoneyUtils.moneyFormat(new BigDecimal(data.getAmount())));
        }

        ImageGlideUtils.defaultLoadImageView2(this, data.getCategoryImg(), ivAccountIcon, data.getCategoryImgResouse());

        tvAccountCategory.setText(data.getCategoryName());
        tvAccountDate.setText(DateUtil.accountDetailsFormat(String.valueOf(data.getEventDate()), data.getDateFlag()));
        tvSourceName.setText(TextUtils.isEmpty(data.getIntroduce()) ? "无" : data.getIntroduce());
        tvAccountPlace.setText(!TextUtils.isEmpty(data.getPlace()) ? data.getPlace() : "无");
        tvAccountBook.setText(data.getBookName());
    }

    /**
     * Dispatches by view id to edit, delete or the all-bills link.
     */
    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        int id = v.getId();
        if (id == R.id.ll_edit) {  //编辑
            if (mIsAssets) {
                // Builds the transfer edit data from the current bean; the amount goes through
                // stringToString0 before it becomes a BigDecimal.
                AccountData data = new AccountData();
                data.setAccountClientUUid(mStrClientUUid);
                data.setAccountBalance(new BigDecimal(MyUtilsKt.stringToString0(accountIndexBean.getAmount())));
                data.setTabBankAccoutType(accountIndexBean.getTabBankAccoutType());
                data.setTabBankAccoutType2(accountIndexBean.getTabBankAccoutType2());
                data.setEventDate(accountIndexBean.getEventDate());
                data.setIntroduce(accountIndexBean.getPlace());
                AssetsTransferActivity.startActivity(this, true, false, data);
            } else {
                AccountBillActivity.startActivity(this, accountIndexBean);
            }
        } else if (id == R.id.ll_delete) {    //删除
            // Only the confirm button triggers deleteAccount; the cancel callback does nothing.
            DialogUtils.getInstance().showClearCacheDialog(mActivity,
                    "", "确定要删除该账单吗?", new DialogInterface.OnClickYesListener() {
                        @Override
                        public void onClickYes() {
                            deleteAccount();
                        }
                    }, () -> {
                    }, false, getResources().getString(R.string.delete));
        } else if (id == R.id.right_tv) {     //所有账单
            JumpUtils.toAccountActivity(this);
        }
    }

    /**
     * A transfer event from elsewhere closes this screen, so a stale detail page is not left
     * behind.
     */
    @Subscribe
    public void assetsTransferEvent(RxEvent.AccountTransferEvent event) {
        finishActivity();
    }

    /**
     * Maps the account type to a label padded with spaces; 1 and unknown codes give a single
     * space, and 3 gives " 信用卡 ".
     */
    private String getAccountType(int accountType) {
        String strType = " ";
        switch (accountType) {
            case 1:
                break;
            case 2:
                strType = " 储蓄卡 ";
                break;
            case 3:
                strType = " 信用卡 ";
                break;
        }
        return strType;
    }
}
