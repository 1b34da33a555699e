/*
 * Lists the bills of one month or year, optionally filtered by category, under a header showing
 * the total. Two starters fill the Intent; only the longer one sets the period kind and the
 * statistics flag. create reads the extras and sets the title, initView builds the list and
 * adapter, and addObserver hooks up the results. Each onResume calls initData, which writes the
 * passed-in amount to the header, works out the time window and asks the view model for the bills.
 * The list observer refills the shared datas list and recomputes the header, or clears it and
 * shows the empty view. A delete result closes the page and posts MonthAccountEmpty when datas is
 * empty.
 */
package cn.mc.mcxt.account.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.adapter.AccountMonthAdapter;
import cn.mc.mcxt.account.util.BillUtilsKt;
import cn.mc.mcxt.account.viewmodel.AcountApiViewModule;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.account.NewAccountIndexBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.MoneyUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.views.EmptyTipsView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class AccountMonthActivty extends BaseAacActivity<AcountApiViewModule> {

    private SwipeMenuRecyclerView acotList;
    private EmptyTipsView emptyTipsView;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private List<NewAccountIndexBean> datas;
    private AccountMonthAdapter monthAdapter;
    /**
     * A time in milliseconds inside the period to show; 0 when the extra is absent.
     */
    private long monthTime;
    private String bookId;
    private int tradeType;
    /**
     * Day on which a bill period starts; defaults to 1, meaning calendar months.
     */
    private int budgetDay;
    private String categoryName;
    private String categoryId = "";
    private TextView tvDate, tvTradeType, tvExpenses;
    private int isYearMonth = 2;     // 1 年  2 月
    private boolean isStatistics = false; //是否来自账单报告
    private RelativeLayout rl_title;
    /**
     * Running totals, rebuilt from zero on every list result.
     */
    private BigDecimal bigDecimalIncome, bigDecimalExpenses;
    private String amount;
    private ImageView ivClose;

    /**
     * Omits isYearMonth and statistics, so create falls back to month mode (2) and the
     * non-statistics window.
     */
    public static void startMonthAccount(Context context, long monthTime, String bookId, int trader, int budgetDay, String categoryName, String categoryId, String amount) {
        Intent intent = new Intent(context, AccountMonthActivty.class);
        intent.putExtra("monthTime", monthTime);
        intent.putExtra("bookId", bookId);
        intent.putExtra("tradeType", trader);
        intent.putExtra("budgetDay", budgetDay);
        intent.putExtra("categoryName", categoryName);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("amount", amount);
        context.startActivity(intent);
    }

    /**
     * @param context       上下文
     * @param monthTime     时间
     * @param bookId        账本id
     * @param trader        支出 收入类型
     * @param budgetDay     账单起始日
     * @param amount        总金额
     * @param categoryName  分类名字
     * @param categoryId    分类id
     * @param isYearMonth   1 年  2 月
     * @param isStatistics  是否来自账单报告
     */
    public static void startMonthAccount(Context context, long monthTime, String bookId, int trader, int budgetDay, String categoryName,
                                         String categoryId, String amount, int isYearMonth, boolean isStatistics) {
        Intent intent = new Intent(context, AccountMonthActivty.class);
        intent.putExtra("monthTime", monthTime);
        intent.putExtra("bookId", bookId);
        intent.putExtra("tradeType", trader);
        intent.putExtra("budgetDay", budgetDay);
        intent.putExtra("categoryName", categoryName);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("amount", amount);
        intent.putExtra("isYearMonth", isYearMonth);
        intent.putExtra("statistics", isStatistics);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_month;
    }

    //沉浸式
    @Override
    protected boolean isInitImmersionBar() {
        return false;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        monthTime = getIntent().getLongExtra("monthTime", 0);
        bookId = getIntent().getStringExtra("bookId");
        tradeType = getIntent().getIntExtra("tradeType", -1);
        budgetDay = getIntent().getIntExtra("budgetDay", 1);
        categoryName = getIntent().getStringExtra("categoryName");
        categoryId = getIntent().getStringExtra("categoryId");
        amount = getIntent().getStringExtra("amount");
        isYearMonth = getIntent().getIntExtra("isYearMonth", 2);
        isStatistics = getIntent().getBooleanExtra("statistics", false);

        // The title is the category name when one is given; otherwise it is the month-expense or
        // month-income title, chosen by tradeType.
        if (TextUtils.isEmpty(categoryName)) {
            if (tradeType == 2) {
                setTitle(R.string.month_expenese);
            } else {
                setTitle(R.string.month_income);
            }
        } else {
            setTitle(categoryName);
        }
        initView();
        addObserver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so that edits or deletes made on the detail screen show up.
        initData();
    }

    private void initData() {
        if (tradeType == 2) {
            tvTradeType.setText("支出: ");
            // Needs a non-null amount; "0.00" is shown as is, and any other value gets a minus, so
            // "35.00" becomes "-35.00".
            tvExpenses.setText(amount.equals("0.00") ? amount : ("-" + amount));
        } else {
            tvTradeType.setText("收入: ");
            tvExpenses.setText(amount);
        }

        // Statistics windows are calendar-aligned: from day 1 of the month or year to one
        // millisecond before the next period, so a time in March yields March 1 00:00 through the
        // last millisecond of March 31.
        if (isStatistics) {
            DateTime time = new DateTime(monthTime);
            if (isYearMonth == 1) {     //年
                if (monthTime > 0) {
                    String monthTitle = DateUtil.dateFormat("" + monthTime, "yyyy年");
                    tvDate.setText(monthTitle);
                }
                DateTime start = DateTime.parse(time.getYear() + "/" + 1 + "/" + 1, DateTimeFormat.forPattern("yyyy/M/d"));
                DateTime end = start.plusYears(1).minusMillis(1);
                if (tradeType == 2) {
                    // categoryId goes in the first of the two category arguments for expenses and
                    // in the second for income.
                    mViewmodel.getMonthAccount(start.toDate().getTime(), end.toDate().getTime(), Integer.MAX_VALUE, categoryId, "", bookId, tradeType, true);
                } else {
                    mViewmodel.getMonthAccount(start.toDate().getTime(), end.toDate().getTime(), Integer.MAX_VALUE, "", categoryId, bookId, tradeType, true);
                }
            } else {
                if (monthTime > 0) {
                    String monthTitle = DateUtil.dateFormat("" + monthTime, "yyyy年M月");
                    tvDate.setText(monthTitle);
                }
                DateTime start = DateTime.parse(time.getYear() + "/" + time.getMonthOfYear() + "/" + 1, DateTimeFormat.forPattern("yyyy/M/d"));
                DateTime end = start.plusMonths(1).minusMillis(1);
                if (tradeType == 2) {
                    mViewmodel.getMonthAccount(start.toDate().getTime(), end.toDate().getTime(), Integer.MAX_VALUE, categoryId, "", bookId, tradeType, true);
                } else {
                    mViewmodel.getMonthAccount(start.toDate().getTime(), end.toDate().getTime(), Integer.MAX_VALUE, "", categoryId, bookId, tradeType, true);
                }
            }
        } else {
            if (monthTime > 0) {
                String monthTitle = DateUtil.dateFormat("" + monthTime, "yyyy年M月");
                tvDate.setText(monthTitle);
            }
            // Outside statistics, the window comes from BillUtilsKt using budgetDay, so a period
            // can start on a custom day; index 0 is the start and index 1 is the end.
            ArrayList<Long> times = BillUtilsKt.getBillStartTimeEndTime(monthTime, budgetDay, isYearMonth);
            if (tradeType == 2) {
                mViewmodel.getMonthAccount(times.get(0), times.get(1), Integer.MAX_VALUE, categoryId, "", bookId, tradeType, true);
            } else {
                mViewmodel.getMonthAccount(times.get(0), times.get(1), Integer.MAX_VALUE, "", categoryId, bookId, tradeType, true);
            }
        }
    }

    private void addObserver() {
        // Registered forever, so results are handled even when the activity is not active.
        mViewmodel.monthAccountResult.observeDataForever(new Observer<BaseResultBean<List<NewAccountIndexBean>>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<List<NewAccountIndexBean>> resultBean) {
                if (resultBean == null) {
                    return;
                }
                // A non-empty list goes to convertDatas; null or empty data clears the list and
                // resets the header to "0.00".
                if (resultBean.getData() != null && resultBean.getData().size() > 0) {
                    emptyTipsView.setVisibility(View.GONE);
                    acotList.setVisibility(View.VISIBLE);
                    convertDatas(resultBean.getData());
                } else {
                    emptyTipsView.setVisibility(View.VISIBLE);
                    emptyTipsView.showEmpty(true);
                    acotList.setVisibility(View.GONE);
                    datas.clear();
                    monthAdapter.notifyDataSetChanged();
                    if (tradeType == 2) {
                        tvTradeType.setText("支出: ");
                        tvExpenses.setText("0.00");
                    } else {
                        tvTradeType.setText("收入: ");
                        tvExpenses.setText("0.00");
                    }
                }
            }
        });
        // Runs on every delete result regardless of its code, and only checks whether the list is
        // now empty.
        mViewmodel.delAccountResult.observeDataForever(new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean baseResultBean) {
                dataEmpty();
            }
        });
    }

    /**
     * Closes the page and tells listeners through MonthAccountEmpty, but only when no bills
     * remain.
     */
    private void dataEmpty() {
        if (ListUtils.isEmpty(datas)) {
            finishActivity();
            EventBus.getDefault().post(new RxEvent.MonthAccountEmpty());
        }
    }

    /**
     * The parameter shadows the field; this.datas is the adapter's list, which is refilled before
     * the totals are recomputed.
     */
    private void convertDatas(List<NewAccountIndexBean> datas) {
        this.datas.clear();
        if (datas != null && datas.size() > 0) {
            this.datas.addAll(datas);
        }
        monthAdapter.notifyDataSetChanged();
        bigDecimalIncome = new BigDecimal(0);
        bigDecimalExpenses = new BigDecimal(0);
        for (NewAccountIndexBean item : this.datas) {
            if (item.getTradeType() == 2) {
                bigDecimalExpenses = bigDecimalExpenses.add(MoneyUtils.stringToBig("" + item.getExpenses()));
            } else {
                bigDecimalIncome = bigDecimalIncome.add(MoneyUtils.stringToBig("" + item.getIntroduce()));
            }
        }
        String income = MoneyUtils.moneyFormat(bigDecimalIncome);
        String expenses = MoneyUtils.moneyFormat(bigDecimalExpenses);
        // Only the total matching tradeType is shown; a non-zero expense total gets a leading
        // minus, and zero stays "0.00".
        if (tradeType == 2) {
            tvTradeType.setText("支出: ");
            tvExpenses.setText(!expenses.equals("0.00") ? ("-" + expenses) : expenses);
        } else {
            tvTradeType.setText("收入: ");
            tvExpenses.setText(income);
        }
    }

    private void initView() {
        acotList = (SwipeMenuRecyclerView) findViewById(R.id.list_account);
        emptyTipsView = (EmptyTipsView) findViewById(R.id.empty_layout);
        rl_title = findViewById(R.id.rl_title);
        ivClose = findViewById(R.id.iv_close);
        tvDate = findViewById(R.id.tv_date);
        tvTradeType = findViewById(R.id.tv_trade_type);
        tvExpenses = findViewById(R.id.tv_expenses);
        emptyTipsView.setEmptyInfo(R.drawable.none_bill, R.string.none_data);
        // The top margin equals the status bar height, so the custom title bar sits below the
        // status bar.
        SizeUtils.setViewMargin2(rl_title, false, 0, 0, SizeUtils.getStatusBarHeight(this), 0);

        acotList.setLayoutManager(new LinearLayoutManager(this));
        // Created once here; later results reuse this instance through clear and addAll.
        datas = new ArrayList<>(1);
        monthAdapter = new AccountMonthAdapter(this, datas);
        acotList.setNestedScrollingEnabled(false);
        acotList.setAdapter(monthAdapter);
        // The close icon only finishes the activity, without posting any event.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
