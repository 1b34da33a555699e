/*
 * Shows the bills of one ledger for a chosen year or month, totals their income, spending and
 * balance, and lets the user page between periods, pick a period, filter by category and switch
 * ledgers. create reads the launch extras and asks the view model for all ledgers. When the
 * ledgers arrive, the selected ledger's bills for the current period are requested. A non-empty
 * bill result goes back to the view model, whose handleAccountListData output refills the shared
 * list and totals, and every bill result then triggers a category request that rebuilds the filter
 * rows. dateTime, isYearMonth, budgetDay, bookId, tradeType and categoryId are shared by these
 * steps, so each request reads whatever the latest event left in them.
 */
package cn.mc.mcxt.account.ui;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.adapter.AccountBillListAdapter;
import cn.mc.mcxt.account.bean.BookBean;
import cn.mc.mcxt.account.bean.CategoryBudgetBean;
import cn.mc.mcxt.account.util.BillUtilsKt;
import cn.mc.mcxt.account.view.AccountBookPopupwindow;
import cn.mc.mcxt.account.view.dialog.AccountFilterDialog;
import cn.mc.mcxt.account.view.dialog.SelectYearAndMonthDialog;
import cn.mc.mcxt.account.view.dialog.listener.OnDateSelectListener;
import cn.mc.mcxt.account.viewmodel.AcountApiViewModule;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.account.NewAccountIndexBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.MoneyUtils;
import com.elrolia.basic.utils.PopupWindowManagerUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.views.EmptyTipsView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * mViewmodel and the showDialog, closeDialog and isShowingLoadingDialog helpers used throughout
 * come from the base class.
 */
public class AccountBillListActivity extends BaseAacActivity<AcountApiViewModule> implements View.OnClickListener {

    private ImageView ivBack;
    private TextView tvRight;
    private TextView tvTitle;
    private ImageView ivLeft;
    private ImageView ivRight;
    private TextView tvTime;
    private TextView tvFilter;
    /**
     * An empty string means no single category is chosen; it is matched against category ids in
     * setFilterData and sent as the income or spending filter in requestMonthAccount.
     */
    private String categoryId = "";
    /**
     * Starts from the launch extra but is replaced by the selected ledger's id once the ledger
     * list arrives, and again whenever the user switches ledgers.
     */
    private String bookId;
    private SwipeMenuRecyclerView mRecyclerview;
    //账单列表数据
    private AccountBillListAdapter accountBillListAdapter;
    //分类账本弹出
    private AccountBookPopupwindow accountBookPopupwindow;
    //账单日期
    private DateTime currentTime;
    private TextView tvPay;
    private TextView tvIncome;
    private TextView tvBalance;
    private TextView tvPayUtil;
    private TextView tvIncomeUtil;
    private TextView tvBalanceUtil;
    /**
     * Day on which the ledger's period starts; it feeds getBillStartTimeEndTime, and the value 1
     * hides the cycle label in showAccountCycleView.
     */
    private int budgetDay;
    private TextView tvCycletime;
    private EmptyTipsView emptyLayout;
    //日期选择弹窗
    private SelectYearAndMonthDialog selectYearAndMonthDialog;
    //0 全部  1 收入   2 支出
    private int tradeType = 0;
    /**
     * Holds the server's category list; setFilterData reassigns it to the list in each new result
     * instead of copying into it.
     */
    private List<CategoryBudgetBean> categoryBudgetBeanList = new ArrayList<>();
    private List<CategoryBudgetBean> categoryExpenditureList = new ArrayList<>();
    private List<CategoryBudgetBean> categoryIncomeBeanList = new ArrayList<>();
    /**
     * Flattened rows shown by the filter dialog; a position reported by the dialog is used
     * directly as an index into this list.
     */
    private List<CategoryBudgetBean> categoryBeanListAll = new ArrayList<>();
    private AccountFilterDialog accountFilterDialog;
    /**
     * The adapter is built with this list instance, and the code only refills it in place with
     * clear and addAll before notifyDataSetChanged, never reassigning it.
     */
    private List<NewAccountIndexBean> newAccountIndexBeanList = new ArrayList<>();
    /**
     * Totals in setAccountListData are recomputed only while this is true; every request stores
     * its argument here first.
     */
    private boolean isFilter = true;//是否筛选

    /**
     * 从账本跳转到选中的账单
     */
    private boolean isNotificationFlag = false;
    /**
     * initData overwrites this with the launch extra, defaulting to 0; any value other than 1 is
     * treated like month mode by the arrows and the title format.
     */
    private int isYearMonth = 2;//1年 2月 3周
    private List<BookBean> allBookList = new ArrayList<>();
    /**
     * Epoch millis that anchors the current period; every range is derived from it, so it must be
     * updated before each request.
     */
    private long dateTime;
    private BookBean currentBooks;

    /**
     * Launches without a tradeType extra, so initData reads the default 0 and the screen opens on
     * all types.
     */
    public static void startAt(Context context, long dateTime, String bookId, int budgetDay, int isYearMonth) {
        Intent intent = new Intent(context, AccountBillListActivity.class);
        intent.putExtra("dateTime", dateTime);
        intent.putExtra("bookId", bookId);
        intent.putExtra("budgetDay", budgetDay);
        intent.putExtra("isYearMonth", isYearMonth);
        context.startActivity(intent);
    }

    /**
     * Same as the other launcher but also fixes the trade type and plays a slide-from-top
     * animation, which needs the context to be an Activity because of the cast.
     */
    public static void startAt(Context context, long dateTime, String bookId, int budgetDay, int isYearMonth, int tradeType) {
        Intent intent = new Intent(context, AccountBillListActivity.class);
        intent.putExtra("dateTime", dateTime);
        intent.putExtra("bookId", bookId);
        intent.putExtra("budgetDay", budgetDay);
        intent.putExtra("isYearMonth", isYearMonth);
        intent.putExtra("tradeType", tradeType);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.fr_in_from_top, 0);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // The guard avoids the exception EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(AccountBillListActivity.this)) {
            EventBus.getDefault().register(AccountBillListActivity.this);
        }
        // initUI must run first because initData writes to the title, time and cycle views it
        // looks up.
        initUI();
        initData();
        initListener();
        addObserver();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account3_activity_account_bill_list;
    }

    private void initUI() {
        ivBack = findViewById(R.id.back_img);
        ivLeft = findViewById(R.id.iv_left);
        tvRight = findViewById(R.id.tv_left_text);
        tvTitle = findViewById(R.id.title_tv);
        ivLeft = findViewById(R.id.iv_left);
        tvTime = findViewById(R.id.tv_time);
        tvCycletime = findViewById(R.id.tv_cycle_time);
        ivRight = findViewById(R.id.iv_right);
        tvFilter = findViewById(R.id.tv_filter);
        emptyLayout = findViewById(R.id.empty_layout);
        emptyLayout.setEmptyInfo(R.drawable.none_bill, R.string.account_none_data);
        tvPay = findViewById(R.id.tv_pay);
        tvIncome = findViewById(R.id.tv_income);
        tvBalance = findViewById(R.id.tv_balance);
        tvPayUtil = findViewById(R.id.tv_pay_util);
        tvIncomeUtil = findViewById(R.id.tv_income_util);
        tvBalanceUtil = findViewById(R.id.tv_balance_util);

        mRecyclerview = (SwipeMenuRecyclerView) findViewById(R.id.account3_bill_recyclerview);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter shares newAccountIndexBeanList, which is why later updates mutate that list
        // rather than replace it.
        accountBillListAdapter = new AccountBillListAdapter(this, newAccountIndexBeanList);
        mRecyclerview.setAdapter(accountBillListAdapter);
        accountBillListAdapter.setOnItemClickListener(new AccountBillListAdapter.OnItemClickListener() {
            @Override
            public void onItemListener(int positon) {
                // The position comes from the adapter and indexes the same shared list, so it
                // stays valid as long as the list is only refilled in place.
                if (!ListUtils.isEmpty(newAccountIndexBeanList)) {
                    AccountDetailsActivity.startAccountDetailActivity(mActivity, newAccountIndexBeanList.get(positon), false, positon);
                }
            }
        });
    }

    private void initData() {
        tvTitle.setText("我的账单");
        // Missing extras fall back to 0: no timestamp, budget day 0, mode 0 and trade type all.
        dateTime = getIntent().getLongExtra("dateTime", 0);
        bookId = getIntent().getStringExtra("bookId");
        budgetDay = getIntent().getIntExtra("budgetDay", 0);
        isYearMonth = getIntent().getIntExtra("isYearMonth", 0);
        tradeType = getIntent().getIntExtra("tradeType", 0);
        // Without a positive timestamp the period labels and currentTime stay unset until a later
        // call sets them.
        if (dateTime > 0) {
            setAccountListTime(dateTime);
        }
        // When budgetDay is not 1 and the mode is not year, this recomputes the labels through
        // setAccountListTime.
        showAccountCycleView();
        // Only the ledger list is requested here; the bill request follows in the
        // accountBookResult observer once the ledger is known.
        requestAllAccountBook();
    }

    //获取全部账本
    private void requestAllAccountBook() {
        mViewmodel.getAccountAllBook();
    }

    //初始显示日期
    private void setAccountListTime(long date) {
        // Index 0 is the period start and index 1 its end, both in millis, derived from the date,
        // budget day and mode.
        ArrayList<Long> startEndTime = BillUtilsKt.getBillStartTimeEndTime(date, budgetDay, isYearMonth);
        long startMillis = startEndTime.get(0);
        // currentTime is the period start, not the passed date, so the arrows always step from the
        // start of a period.
        currentTime = new DateTime(startMillis);
        long endMillis = startEndTime.get(1);
        // Shows the range as start and end month.day, for example "3.05-4.04" for a period that
        // starts on day 5.
        tvCycletime.setText(DateUtil.dateFormat(startMillis + "", "M.dd") + "-" + DateUtil.dateFormat(endMillis + "", "M.dd"));
        String text;
        // Year mode titles show only the year; every other mode shows year and month, and the same
        // text drives the arrow limits.
        if (isYearMonth == 1) {
            text = DateUtil.dateFormat(startMillis + "", "yyyy年");
        } else {
            text = DateUtil.dateFormat(startMillis + "", "yyyy年M月");
        }
        tvTime.setText(text);
        checkAccountDateLimit(text);
    }

    //限制说按年按月查询
    private void checkAccountDateLimit(String date) {
        // The upper bound is December of next year, formatted in both the month and the year style
        // used by the title.
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy/M/d");
        //明年12月
        DateTime parse = DateTime.parse((DateTime.now().plusYears(1).getYear()) + "/12/1", formatter);
        String maxMonth = DateUtil.dateFormat(parse.toDate().getTime() + "", "yyyy年M月");
        String maxYear = DateUtil.dateFormat(parse.toDate().getTime() + "", "yyyy年");
        //无法获取2015之前的
        if (date.equals("2015年1月") || date.equals("2015年")) {
            ivLeft.setEnabled(false);
            ivLeft.setAlpha(0.4f);
        } else {
            ivLeft.setEnabled(true);
            ivLeft.setAlpha(1f);
        }
        //无法获取明年12月往后的
        if (date.equals(maxMonth) || date.equals(maxYear)) {
            ivRight.setEnabled(false);
            ivRight.setAlpha(0.4f);
        } else {
            ivRight.setEnabled(true);
            ivRight.setAlpha(1f);
        }

    }

    private void initListener() {
        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        tvFilter.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvTime.setOnClickListener(this);
    }

    /**
     * Stores both arguments in fields so later refreshes from events reuse the last filter flag
     * and mode.
     */
    private void requestMonthAccount(boolean isFilter, int yearMonth) {
        this.isFilter = isFilter;
        isYearMonth = yearMonth;//更新
        ArrayList<Long> startOrEndTime = BillUtilsKt.getBillStartTimeEndTime(dateTime, budgetDay, yearMonth);
        // tradeType decides which slot receives categoryId: the fifth argument for income, the
        // fourth for spending, neither for all; any other value sends no request.
        if (tradeType == 0) {
            //全部
            mViewmodel.getMonthAccount(startOrEndTime.get(0), startOrEndTime.get(1), Integer.MAX_VALUE,
                    "", "", bookId, tradeType, isFilter);
        } else if (tradeType == 1) {
            //收入
            mViewmodel.getMonthAccount(startOrEndTime.get(0), startOrEndTime.get(1), Integer.MAX_VALUE,
                    "", categoryId, bookId, tradeType, isFilter);
        } else if (tradeType == 2) {
            //支出
            mViewmodel.getMonthAccount(startOrEndTime.get(0), startOrEndTime.get(1), Integer.MAX_VALUE,
                    categoryId, "", bookId, tradeType, isFilter);
        }
    }

    private void requestAllCategoryListData() {
        // Uses the same fields as the bill request, so the categories match the period and ledger
        // just loaded.
        ArrayList<Long> startOrEndTime = BillUtilsKt.getBillStartTimeEndTime(dateTime, budgetDay, isYearMonth);
        mViewmodel.getAllCategoryData(startOrEndTime.get(0), startOrEndTime.get(1), bookId);
    }

    private void addObserver() {
        //获取全部筛选类型
        mViewmodel.categoryBudgetList.observeState(this, new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                if (state.isStart()) {

                } else if (state.isComplete()) {

                } else if (state.isError()) {
                     LogUtils.i(state.throwable.getMessage());
                }
            }
        });
        mViewmodel.categoryBudgetList.observeData(this, new Observer<BaseResultBean<List<CategoryBudgetBean>>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<List<CategoryBudgetBean>> listBaseResultBean) {
                // A null result or null data is ignored, leaving the previous filter rows in
                // place.
                if (listBaseResultBean == null) {
                    return;
                }
                if (listBaseResultBean.getData() == null) {
                    return;
                }
                setFilterData(listBaseResultBean);
            }
        });
        //账单数据
        mViewmodel.monthAccountResult.observeData(this, new Observer<BaseResultBean<List<NewAccountIndexBean>>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<List<NewAccountIndexBean>> listBaseResultBean) {
                if (listBaseResultBean == null) {
                    closeDialog();
                    return;
                }
                //返回数据
                if (listBaseResultBean.getData() != null && listBaseResultBean.getData().size() > 0) {
                    // Non-empty result: the raw data goes back to the view model, and the list and
                    // totals are updated later by the handleAccountListData observer.
                    emptyLayout.setVisibility(View.GONE);
                    mRecyclerview.setVisibility(View.VISIBLE);
                    //成功返回
                    mViewmodel.HandleAccountListData(listBaseResultBean);
                    // Filter stays enabled and is highlighted when a type filter is active;
                    // categories are then requested for the filter dialog.
                    tvFilter.setEnabled(true);
                    tvFilter.setAlpha(1f);
                    //选择了筛选
                    if (tradeType != 0) {
                        tvFilter.setSelected(true);
                    } else {
                        tvFilter.setSelected(false);
                    }
                    //在此请求所有分类
                    requestAllCategoryListData();
                } else {
                    // Empty result: totals show zero, the filter is disabled and the recycler is
                    // hidden rather than its list cleared; categories are still requested.
                    closeDialog();
                    emptyLayout.setVisibility(View.VISIBLE);
                    emptyLayout.showEmpty(true);
                    mRecyclerview.setVisibility(View.GONE);
                    tvPay.setText("0.00");
                    tvIncome.setText("0.00");
                    tvBalance.setText("0.00");
                    tvPayUtil.setText("");
                    tvIncomeUtil.setText("");
                    tvBalanceUtil.setText("");
                    tvFilter.setEnabled(false);
                    tvFilter.setSelected(false);
                    tvFilter.setAlpha(0.4f);
                    requestAllCategoryListData();
                }

            }
        }).observeState(this, state -> {
            if (state == null) {
                return;
            }
            // The loading dialog opens on start unless it is already showing; on success it is
            // closed by the handleAccountListData state observer or the empty branch above.
            if (state.isStart() && !isShowingLoadingDialog()) {
                showDialog();
            } else if (state.isCancel() || state.isError()) {
                closeDialog();
            }
        });
        //处理数据
        mViewmodel.handleAccountListData.observeData(this, new Observer<BaseResultBean<List<NewAccountIndexBean>>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<List<NewAccountIndexBean>> listBaseResultBean) {
                // A null result skips the list update, but setAccountListData still runs and
                // refreshes the adapter and totals from the existing list.
                if (listBaseResultBean != null) {
                    newAccountIndexBeanList.clear();
                    newAccountIndexBeanList.addAll(listBaseResultBean.data);
                }
                setAccountListData(listBaseResultBean);
            }
        }).observeState(this, state -> {
            if (state == null) {
                return;
            }
            // Closes the loading dialog that the bill request opened, whatever the outcome.
            if (state.isComplete() || state.isCancel() || state.isError()) {
                closeDialog();
            }
        });
        mViewmodel.accountBookResult.observeData(this, new Observer<BaseResultBean<List<BookBean>>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<List<BookBean>> bookListResultBean) {
                if (bookListResultBean == null) {
                    closeDialog();
                    return;
                }
                // Copies the ledgers and keeps the first one flagged as selected.
                if (bookListResultBean.getData() != null && bookListResultBean.getData().size() > 0) {
                    allBookList.clear();
                    allBookList.addAll(bookListResultBean.getData());
                    //记录选中的账本
                    for (int i = 0; i < allBookList.size(); i++) {
                        if (allBookList.get(i).isBookSelected()) {
                            currentBooks = allBookList.get(i);
                            break;
                        }
                    }
                    // The fallback to the first ledger only applies when no ledger is flagged and
                    // none was chosen earlier, because currentBooks persists across reloads.
                    if (currentBooks == null) {
                        currentBooks = allBookList.get(0);
                    }
                    // The chosen ledger's id and budget day override the launch extras, and the
                    // cycle label is redrawn with the new budget day.
                    bookId = currentBooks.getBookId();
                    budgetDay = currentBooks.getBudgetDay();//账本开始时间
                    showAccountCycleView();
                    // A new popup is built on every ledger result so it lists the current ledgers.
                    accountBookPopupwindow = new AccountBookPopupwindow(AccountBillListActivity.this, allBookList);
                    accountBookPopupwindow.setOnItemClickListener(new AccountBookItemClick());
                    //记录选中
                    tvRight.setText(currentBooks.getBookName());
                } else {
                    closeDialog();
                }
                // Bills are requested in both branches; with an empty ledger list the request uses
                // the bookId from the launch extras.
                isNotificationFlag = false;
                requestMonthAccount(isFilter, isYearMonth);
            }
        }).observeState(this, state -> {
            if (state == null) {
                return;
            }
            if (state.isStart()) {
                showDialog();
            } else if (state.isCancel() || state.isError()) {
                closeDialog();
            }
        });

        //返回选中账本状态
        mViewmodel.settingAccountBookResult.observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean baseResultBean) {
                if (baseResultBean == null) {
                    return;
                }
                // On success it posts RefreshAccountByAccountBook with the current ledger's id;
                // failure is only logged.
                if (baseResultBean.isSuccess()) {
                    Log.e("选中账本", "success");
                    //成功后刷新页面账本
                    EventBus.getDefault().post(new RxEvent.RefreshAccountByAccountBook(currentBooks.getBookId()));
                } else {
                    Log.e("选中账本", "failed");
                }

            }
        });
    }

    //选中账本
    private void setSelectedAccountBook(String bookId) {
        // The outcome arrives in the settingAccountBookResult observer.
        mViewmodel.setChooseAccountBook(bookId);
    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        int i = v.getId();
        // Dispatches on view id; the listeners are set in initListener.
        if (i == R.id.back_img) {
            finishActivity();

        } else if (i == R.id.tv_left_text) {
            // The popup exists only after the ledger list has arrived, so earlier taps do nothing;
            // dismissing clears the shared popup manager list, showing adds this popup to it.
            if (accountBookPopupwindow != null) {
                if (accountBookPopupwindow.isShowing()) {
                    accountBookPopupwindow.dismiss();
                    PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().clear();
                } else {
                    accountBookPopupwindow.showAsDropDown(tvRight);
                    PopupWindowManagerUtils.getInstance().addPopupWindow(accountBookPopupwindow);
                }
            }

        } else if (i == R.id.iv_left) {
            // Steps back one year in year mode, otherwise one month. dateTime then follows
            // currentTime so requestMonthAccount computes the new range, and setAccountListTime
            // re-aligns currentTime to that period's start.
            if (isYearMonth == 1) {
                currentTime = currentTime.minusYears(1);
            } else {
                currentTime = currentTime.minusMonths(1);
            }
            dateTime = currentTime.toDate().getTime();
            setAccountListTime(dateTime);
            //切换为非点击通知此处可直接联网操作
            isNotificationFlag = false;
            requestMonthAccount(isFilter, isYearMonth);

        } else if (i == R.id.iv_right) {
            // Mirror of the left arrow, one year or one month forward.
            if (isYearMonth == 1) {
                currentTime = currentTime.plusYears(1);
            } else {
                currentTime = currentTime.plusMonths(1);
            }
            dateTime = currentTime.toDate().getTime();
            setAccountListTime(dateTime);
            //切换为非点击通知此处可直接联网操作
            isNotificationFlag = false;
            requestMonthAccount(isFilter, isYearMonth);

        } else if (i == R.id.tv_time) {
            // The picker is built once; its listener takes the picked time as the new anchor and
            // the flag as month (2) or year (1).
            if (selectYearAndMonthDialog == null) {

                selectYearAndMonthDialog = new SelectYearAndMonthDialog(this, new OnDateSelectListener() {
                    @Override
                    public void onSelectChange(@NotNull String selectTimeString, long currentClickTimeInterval, boolean isMonth) {
                        //入参字符串
                        dateTime = currentClickTimeInterval;
                        // Resetting currentTime keeps the arrows stepping from the picked time.
                        currentTime = new DateTime(dateTime);
                        tvTime.setText(selectTimeString);
                        checkAccountDateLimit(selectTimeString);
                        // The picker only reports month or year, so week mode 3 becomes 2 or 1
                        // after any pick.
                        isYearMonth = isMonth ? 2 : 1;//2表示月 1表示年
                        // Outside year mode and with a budget day other than 1, this calls
                        // setAccountListTime and replaces the picked title with the formatted
                        // period title.
                        showAccountCycleView();
                        //切换为非点击通知此处可直接联网操作
                        isNotificationFlag = false;
                        requestMonthAccount(isFilter, isYearMonth);
                    }
                });
            }
            if (selectYearAndMonthDialog.isShowing()) {
                selectYearAndMonthDialog.dismiss();
            } else {
                // Week and month modes both open the picker on month selection; only mode 1 opens
                // it on year.
                boolean isMonthDefault = isYearMonth == 2 | isYearMonth == 3;
                if (isMonthDefault) {
                    selectYearAndMonthDialog.setCurrentTime(dateTime, true);
                } else {
                    selectYearAndMonthDialog.setCurrentTime(dateTime, false);
                }
                selectYearAndMonthDialog.show();
            }
        } else if (i == R.id.tv_filter) {
            accountFilter();

        }

    }

    //筛选弹窗 0 全部 1 收入 2支出
    private void accountFilter() {
        // The dialog is built with the current flattened rows; setFilterData drops it after each
        // category load so the next open rebuilds it with fresh rows.
        if (accountFilterDialog == null) {
            accountFilterDialog = new AccountFilterDialog(this);
            accountFilterDialog.setCategoryBudgetData(categoryBeanListAll);
            accountFilterDialog.setFilterChooeseClickListener(clickListener);
        }
        accountFilterDialog.show();
    }

    AccountFilterDialog.FilterChooeseClickListener clickListener = new AccountFilterDialog.FilterChooeseClickListener() {
        @Override
        public void onClickListener(int position) {
            // Row 0 is always the All details row, so only that position turns the highlight off.
            if (position == 0) {
                //全部
                tvFilter.setSelected(false);
            } else {
                //选中某一分类
                tvFilter.setSelected(true);
            }
            // The row's id and type become the new filter. For example, the All expenses row gives
            // an empty id with type 2, so spending is requested without a category.
            categoryId = categoryBeanListAll.get(position).getCategoryId();
            tradeType = categoryBeanListAll.get(position).getTradeType();
            //非通知点击
            isNotificationFlag = false;
            // Passing true makes setAccountListData recompute the totals for the filtered list.
            requestMonthAccount(true, isYearMonth);//筛选结果
        }
    };

    //分类帐单数据
    private void setFilterData(BaseResultBean<List<CategoryBudgetBean>> listBaseResultBean) {
        categoryBudgetBeanList.clear();
        categoryIncomeBeanList.clear();
        categoryExpenditureList.clear();
        categoryBeanListAll.clear();
        // Nulling the dialog forces accountFilter to build a new one bound to the rebuilt rows.
        if (accountFilterDialog != null) {
            accountFilterDialog = null;
        }
        categoryBudgetBeanList = listBaseResultBean.getData();
        if (ListUtils.isEmpty(categoryBudgetBeanList)) {
            tvFilter.setEnabled(false);
            tvFilter.setSelected(false);
            tvFilter.setAlpha(0.4f);
        } else {
            tvFilter.setEnabled(true);
            tvFilter.setAlpha(1f);
            tvFilter.setSelected(false);
            // The highlight is kept off after a notification or ledger switch, which set
            // isNotificationFlag, even if a type filter is active.
            if (tradeType == 0 || isNotificationFlag) {
                tvFilter.setSelected(false);
            } else {
                tvFilter.setSelected(true);
            }
        }
        for (int i = 0; i < categoryBudgetBeanList.size(); i++) {
            // Income (1) and spending (2) categories are split apart and marked selected when
            // their id equals categoryId; categories with any other type are dropped.
            if (categoryBudgetBeanList.get(i).getTradeType() == 1) {
                //收入
                CategoryBudgetBean bean = categoryBudgetBeanList.get(i);
                if (bean.getCategoryId().equals(categoryId)) {
                    bean.setSelect(true);
                } else {
                    bean.setSelect(false);
                }
                categoryIncomeBeanList.add(bean);
            } else if (categoryBudgetBeanList.get(i).getTradeType() == 2) {
                //支出
                CategoryBudgetBean bean = categoryBudgetBeanList.get(i);
                if (bean.getCategoryId().equals(categoryId)) {
                    bean.setSelect(true);
                } else {
                    bean.setSelect(false);
                }
                categoryExpenditureList.add(bean);
            }
        }
        // Rows end up as All details, then a spending header, All expenses and spending
        // categories, then an income header, All income and income categories. With two spending
        // categories and one income category that is 1 + 4 + 3 = 8 rows, and All expenses sits at
        // position 2.
        CategoryBudgetBean bean = new CategoryBudgetBean();
        bean.setCategoryName("全部明细");
        bean.setGroupName("");
        bean.setTradeType(0);//0全部
        bean.setCategoryId("");
        bean.setGroup(false);
        // All details is selected only when no category is chosen and tradeType is 0.
        if (bean.getCategoryId().equals(categoryId) && tradeType == 0) {
            bean.setSelect(true);
        } else {
            bean.setSelect(false);
        }
        categoryBeanListAll.add(bean);
        // Header and All expenses rows are added only if at least one spending category exists.
        if (!ListUtils.isEmpty(categoryExpenditureList)) {
            CategoryBudgetBean exBean = new CategoryBudgetBean();
            exBean.setCategoryName("");
            exBean.setGroupName("支出");
            exBean.setGroup(true);
            categoryExpenditureList.add(0, exBean);
            CategoryBudgetBean subBean = new CategoryBudgetBean();
            subBean.setCategoryName("全部支出");
            subBean.setGroupName("支出");
            subBean.setTradeType(2);
            subBean.setCategoryId("");
            // All expenses is selected when no category is chosen and tradeType is 2.
            if (subBean.getCategoryId().equals(categoryId) && tradeType == 2) {
                subBean.setSelect(true);
            } else {
                subBean.setSelect(false);
            }
            subBean.setGroup(false);
            categoryExpenditureList.add(1, subBean);
            categoryBeanListAll.addAll(categoryExpenditureList);
        }
        // The income block mirrors the spending block and comes after it in the flattened list.
        if (!ListUtils.isEmpty(categoryIncomeBeanList)) {
            CategoryBudgetBean inBean = new CategoryBudgetBean();
            inBean.setCategoryName("");
            inBean.setGroupName("收入");
            inBean.setGroup(true);
            categoryIncomeBeanList.add(0, inBean);
            CategoryBudgetBean subBean = new CategoryBudgetBean();
            subBean.setCategoryName("全部收入");
            subBean.setGroupName("收入");
            subBean.setTradeType(1);
            subBean.setCategoryId("");
            // All income is selected when no category is chosen and tradeType is 1.
            if (subBean.getCategoryId().equals(categoryId) && tradeType == 1) {
                subBean.setSelect(true);
            } else {
                subBean.setSelect(false);
            }
            subBean.setGroup(false);
            categoryIncomeBeanList.add(1, subBean);
            categoryBeanListAll.addAll(categoryIncomeBeanList);
        }
    }

    //账单数据
    private void setAccountListData(BaseResultBean<List<NewAccountIndexBean>> accountIndexBeanList) {
        // The shared list has already been refilled by the caller, so the adapter is refreshed
        // before the totals.
        accountBillListAdapter.notifyDataSetChanged();
        BigDecimal income = new BigDecimal(0.00);
        BigDecimal expenditure = new BigDecimal(0.00);
        // When isFilter is false the totals from the previous load stay on screen.
        if (isFilter) {
            for (int i = 0; i < newAccountIndexBeanList.size(); i++) {
                // Rows flagged as groups are skipped, so only entry rows add to the totals.
                if (!newAccountIndexBeanList.get(i).isGroup()) {
                    // Type 0 sums income and spending, type 1 only income, and any other type only
                    // spending.
                    if (tradeType == 0) {
                        income = MoneyUtils.stringToBig(newAccountIndexBeanList.get(i).getIncome() + "").add(income);
                        expenditure = MoneyUtils.stringToBig(newAccountIndexBeanList.get(i).getExpenses() + "").add(expenditure);
                    } else if (tradeType == 1) {
                        income = MoneyUtils.stringToBig(newAccountIndexBeanList.get(i).getIncome() + "").add(income);
                    } else {
                        expenditure = MoneyUtils.stringToBig(newAccountIndexBeanList.get(i).getExpenses() + "").add(expenditure);
                    }
                }
            }
            // moneyFormat2 returns two parts: index 0 goes into the amount view and index 1 into
            // the unit view.
            String[] payStringArr = MoneyUtils.moneyFormat2(expenditure);
            String[] incomeStringArr = MoneyUtils.moneyFormat2(income);
            // Balance is income minus spending rounded half-up to two decimals; for example 100.00
            // and 30.50 give 69.50.
            String[] balanceStringArr = MoneyUtils.moneyFormat2(income.subtract(expenditure).setScale(2, BigDecimal.ROUND_HALF_UP));
            //全部
            if (tradeType == 0) {
                tvPay.setText(payStringArr[0]);
                tvPayUtil.setText(payStringArr[1]);
                tvIncome.setText(incomeStringArr[0]);
                tvIncomeUtil.setText(incomeStringArr[1]);
                tvBalance.setText(balanceStringArr[0]);
                tvBalanceUtil.setText(balanceStringArr[1]);
            } else if (tradeType == 1) {
                //收入
                tvPay.setText("0.00");
                tvPayUtil.setText("");
                tvIncome.setText(incomeStringArr[0]);
                tvIncomeUtil.setText(incomeStringArr[1]);
                // With an income filter, the balance shows the income total.
                tvBalance.setText(incomeStringArr[0]);
                tvBalanceUtil.setText(incomeStringArr[1]);
            } else if (tradeType == 2) {
                //支出
                tvPay.setText(payStringArr[0]);
                tvPayUtil.setText(payStringArr[1]);
                tvIncome.setText("0.00");
                tvIncomeUtil.setText("");
                // With a spending filter, the balance shows the spending total with a minus sign
                // prepended.
                tvBalance.setText("-" + payStringArr[0]);
                tvBalanceUtil.setText(payStringArr[1]);
            }

        }

    }

    public void showAccountCycleView() {
        // Budget day 1 removes the cycle label entirely.
        if (budgetDay == 1) {
            tvCycletime.setVisibility(View.GONE);
        } else {
            // Year mode keeps the label's space but hides it; otherwise the labels are recomputed
            // from dateTime.
            if (isYearMonth == 1) {
                //按年查询时隐藏周期
                tvCycletime.setVisibility(View.INVISIBLE);
            } else {
                setAccountListTime(dateTime);
                tvCycletime.setVisibility(View.VISIBLE);
            }
        }
    }

    //消息通知点击进入指定类型
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAccountListTradeType(RxEvent.RefreshAccountListType refreshAccountListType) {
        // The event's contents are not read; the flag keeps the filter button unhighlighted when
        // the categories reload, and the bills reload with the current state.
        isNotificationFlag = true;
        requestMonthAccount(isFilter, isYearMonth);
    }

    //删除账单后刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAccountList(RxEvent.DeleteAccountBill refreshAccountListType) {
        // Reloads the same period, ledger and filter after a bill is deleted.
        requestMonthAccount(isFilter, isYearMonth);
    }

    //账本弹窗选中账本联网操作
    public class AccountBookItemClick implements AccountBookPopupwindow.OnItemClickListener {
        /**
         * Marks exactly the tapped ledger as selected, by id, and makes it current with its budget
         * day and name.
         */
        @Override
        public void onItemListener(int position) {
            //设置选择
            currentBooks = allBookList.get(position);
            // Comparing ids rather than positions also clears the flag on the previously selected
            // ledger.
            for (BookBean bookBean : allBookList) {
                if (bookBean.getBookId().equals(currentBooks.getBookId())) {
                    bookBean.setBookSelected(true);
                } else {
                    bookBean.setBookSelected(false);
                }
            }

            bookId = currentBooks.getBookId();
            //修改当前账本信息
            budgetDay = currentBooks.getBudgetDay();//账本开始时间
            showAccountCycleView();
            tvRight.setText(currentBooks.getBookName());

            //刷新账本列表
            accountBookPopupwindow.setChooseAccountBookRefresh();
            // Switching ledgers drops any type or category filter; the flag keeps the filter
            // button off when the categories reload.
            isNotificationFlag = true;
            tradeType = 0;
            categoryId = "";
            // Bills reload for the new ledger first, and the selection is then saved through
            // setSelectedAccountBook, whose result reaches settingAccountBookResult.
            requestMonthAccount(isFilter, isYearMonth);

            //联网选中功能
            setSelectedAccountBook(bookId);
        }
    }
}
