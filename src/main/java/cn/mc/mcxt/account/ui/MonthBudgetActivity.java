/*
 * Shows the monthly budget of one account book: the total budget, the remaining budget on a
 * circular progress view, the month's expenses, the budget start day, and a list of per-category
 * budgets. On creation it reads the launch extras, builds the views and registers observers on the
 * view model. It then asks for book info and category budgets for the billing period, and for the
 * list of books. Each result arrives through an observer and redraws part of the screen. Saving a
 * budget or start day, choosing another book, and several EventBus events all end in
 * requestBudgetData, which reloads the book info and the category list.
 */
package cn.mc.mcxt.account.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.adapter.CategoryBudgetAdapter;
import cn.mc.mcxt.account.bean.BookBean;
import cn.mc.mcxt.account.bean.CategoryBudgetBean;
import cn.mc.mcxt.account.util.BillUtilsKt;
import cn.mc.mcxt.account.view.AccountBookPopupwindow;
import cn.mc.mcxt.account.view.AccountBudgetCircleProgressView;
import cn.mc.mcxt.account.view.BudgetDaySelectDialog;
import cn.mc.mcxt.account.view.BudgetSettingDialog;
import cn.mc.module.calendar.custome.ListDividerItemDecoration;
import cn.mc.mcxt.account.viewmodel.BudgetApiViewModule;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.MoneyUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.PopupWindowManagerUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.json.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 月度预算明细
 */
public class MonthBudgetActivity extends BaseAacActivity<BudgetApiViewModule> {

    private static String TAG = "BudgetActivity";
    private TextView tvAccountBook, tvMonthBudget, tvMonthExpenses, tvBudgetDay;
    private RelativeLayout rlMonthExpenses;
    private RecyclerView cateList;
    private LinearLayout llEmpty;
    private View llBudgetSet, llBudgetDay;
    private BudgetSettingDialog budgetDialog;
    private BudgetDaySelectDialog budgetDaySelect;
    private AccountBookPopupwindow accountBookPopupwindow;
    private BookBean currentBooks;//当前默认的账本
    /**
     * Reference time of the month being shown; -1 when the launching intent carries none.
     */
    private long monthTime;
    private List<BookBean> allBookList = new ArrayList<>();
    private CategoryBudgetAdapter budgetAdapter;
    private AccountBudgetCircleProgressView circleProgressView;
    /**
     * Book whose budget is shown; replaced when a book is picked in the popup or when no book in
     * the loaded list is flagged selected.
     */
    private String bookId;
    private long startTime;
    /**
     * Backing list of budgetAdapter. After initView it must be changed in place, never replaced,
     * or the adapter would keep showing the old list.
     */
    private List<CategoryBudgetBean> datas = new ArrayList<>();
    private long endTime;
    /**
     * Latest book info from bookResult. It stays null until the first result arrives, and several
     * actions fall back to defaults or do nothing while it is null.
     */
    private BookBean bookBean;
    /**
     * Budget start day. The value 100 is shown as the last day of the month; other values are
     * shown as a day number.
     */
    private int budgetDay;
    /**
     * Passed unchanged to the billing-period helper and to the category request.
     */
    private int isYearMonth;
    private int startDay;
    private boolean isSettingBudget;//是否是设置预算

    /**
     * The startDay argument is stored under the extra "budgetDay", and create reads it back into
     * the budgetDay field.
     */
    public static void startBudget(Context context, long monthTime, String bookId, boolean isSettingBudget, int startDay, int isYearMonth) {
        Intent intent = new Intent(context, MonthBudgetActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("monthTime", monthTime);
        intent.putExtra("isSettingBudget", isSettingBudget);
        intent.putExtra("budgetDay", startDay);
        intent.putExtra("isYearMonth", isYearMonth);
        context.startActivity(intent);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitle(R.string.month_budget_manager);
        bookId = getIntent().getStringExtra("bookId");
        monthTime = getIntent().getLongExtra("monthTime", -1);
        isSettingBudget = getIntent().getBooleanExtra("isSettingBudget", false);
        budgetDay = getIntent().getIntExtra("budgetDay", 0);
        isYearMonth = getIntent().getIntExtra("isYearMonth", 0);
        // A missing or empty book id falls back to "default1".
        if (TextUtils.isEmpty(bookId)) {
            bookId = "default1";
        }
        // initView must run before addObserver and the requests, because the observer callbacks
        // write into the views and the adapter that it creates.
        initView();
        initListener();
        addObserver();
        requestBudgetData();
        requestAllAccountBook(); //账本列表
    }

    /**
     * 请求分类预算
     */
    private void requestBudgetData() {
        // Runs first because it fills startTime and endTime. These are later used for the month
        // title and for the expense detail page.
        getAccountBudgetInfo();
        //通过账本选择类型预算
        mViewmodel.getCategoryMonthBudget(monthTime, bookId, budgetDay, isYearMonth);
    }

    /**
     * 查询全部账本列表
     */
    private void requestAllAccountBook() {
        mViewmodel.getAccountAllBook();
    }

    /**
     * 计算本月预算与支出数据
     */
    private void getAccountBudgetInfo() {
        // The helper returns the period bounds as a two-element list: index 0 is the start and
        // index 1 is the end.
        ArrayList<Long> billStartTimeEndTime = BillUtilsKt.getBillStartTimeEndTime(monthTime, budgetDay, isYearMonth);
        startTime = billStartTimeEndTime.get(0);
        endTime = billStartTimeEndTime.get(1);
        mViewmodel.getAccountBookInfo(startTime, endTime, bookId);
    }

    /**
     * 监听查询分类预算消息返回
     */
    private void addObserver() {
        mViewmodel.categoryBudgetData.observeDataForever(new Observer<BaseResultBean<List<CategoryBudgetBean>>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<List<CategoryBudgetBean>> bean) {
                // A null result or null data leaves the list as it is. An empty list still reaches
                // refreshUi and switches to the empty view.
                if (bean == null) return;
                if (bean.getData() == null)
                    return;
                refreshUi(bean);

            }
        });
        mViewmodel.bookResult.observeDataForever(new Observer<BaseResultBean<BookBean>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<BookBean> bean) {
                // A null result counts as "no book info". If the page was opened to set a budget,
                // the start-day dialog opens instead.
                if (bean != null) {
                    //刷新预算与支出的数据
                    bookBean = bean.getData();
                    refreshBudgetUI(bookBean);
                } else {
                    if (isSettingBudget) {//显示预设日期选择弹框
                        showBudgetDayDialog();
                    }
                }
            }
        });
        //设置每月的预算
        mViewmodel.saveMonthBudget.observeDataForever(new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean bean) {
                // Called on every save result without checking whether the save succeeded, so the
                // screen always reloads from the view model afterwards.
                requestBudgetData();
            }
        });

        mViewmodel.accountBookResult.observeData(this, new Observer<BaseResultBean<List<BookBean>>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<List<BookBean>> bean) {

                if (bean == null) return;
                // An empty or missing list keeps the previous books and popup.
                if (bean.getData() != null && bean.getData().size() > 0) {
                    allBookList.clear();
                    allBookList.addAll(bean.getData());
                    // The first book flagged as selected becomes current. If none is flagged and
                    // no earlier choice exists, the first book is used and bookId switches to it.
                    for (int i = 0; i < allBookList.size(); i++) {
                        if (allBookList.get(i).isBookSelected()) {
                            currentBooks = allBookList.get(i);
                            break;
                        }
                    }
                    if (currentBooks == null) {
                        currentBooks = allBookList.get(0);
                        bookId = currentBooks.getBookId();
                    }
                    // The popup is rebuilt on every load so that it shows the fresh list. Its item
                    // positions index into allBookList.
                    accountBookPopupwindow = new AccountBookPopupwindow(MonthBudgetActivity.this, allBookList);
                    accountBookPopupwindow.setOnItemClickListener(new AccountBookItemClick());
                    tvAccountBook.setText(currentBooks.getBookName());
                }
            }
        });

        mViewmodel.settingAccountBookResult.observeData(this, new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean bean) {

                if (bean == null) return;
                // On success the book list is reloaded, so the label and popup reflect the new
                // selection.
                if (bean.isSuccess()) {
                    Log.e("选中账本", "success");
                    mViewmodel.getAccountAllBook();
                } else {
                    Log.e("选中账本", "failed");
                }
            }

        });
    }

    /**
     * 选中账本
     */
    private void setSelectedAccountBook(String bookid) {
        mViewmodel.setChooseAccountBook(bookid);
    }

    /**
     * 刷新预算与支出样式
     */
    private void refreshBudgetUI(BookBean bean) {
        if (TextUtils.isEmpty(bean.getBudget())) {
            tvMonthBudget.setText("0.00");
        } else {
            tvMonthBudget.setText(MoneyUtils.moneyFormat(ParseUtil.parseFloat(bean.getBudget())));
        }

        // The surplus is what remains, so budget minus surplus is the amount spent. For example, a
        // budget of 1000 with a surplus of 250 gives 750 spent and a progress of round(75000/1000)
        // = 75.
        float budget = ParseUtil.parseFloat(bean.getBudget());
        float cost = ParseUtil.parseFloat(bean.getSurplusBudget());
        float costCurretn = budget - cost;
        int progress = Math.round(costCurretn * 100 / budget);
        if (startTime > 0) {
            String monthStr = DateUtil.dateFormat(String.valueOf(startTime), "M月");
            circleProgressView.setTitle(monthStr + "剩余预算");
        }
        // Spending exceeds the budget only when the surplus is negative. For example, 1000 with a
        // surplus of -200 gives 1200 spent, so the ring is drawn full in red and shows the
        // negative surplus.
        if (costCurretn > budget) {//超支
            circleProgressView.setNormalColor(R.color.color_ff9000);
            circleProgressView.setProgressColor(R.color.color_ff0000);
            circleProgressView.setProgress(100, 100, "¥" + MoneyUtils.moneyFormat(cost), getResources().getColor(R.color.color_ff0000));
        } else {
            // A surplus of exactly zero draws a grey ring with grey text.
            if (cost == 0.f) {
                circleProgressView.setNormalColor(R.color.color_f0f0f2);
                circleProgressView.setProgressColor(R.color.color_f0f0f2);
                circleProgressView.setProgress(progress, 100, "¥" + MoneyUtils.moneyFormat(cost), getResources().getColor(R.color.color_999999));

            } else {
                // Any other surplus draws the ring in orange.
                circleProgressView.setNormalColor(R.color.color_ff9000);
                circleProgressView.setProgressColor(R.color.color_f0f0f2);
                circleProgressView.setProgress(progress, 100, "¥" + MoneyUtils.moneyFormat(cost), getResources().getColor(R.color.color_ff9000));
            }
        }
        // The start day is taken from the book, so later saves and the category page use the
        // stored day rather than the launch extra.
        budgetDay = bean.getBudgetDay();
        if (bean.getBudgetDay() == 100) {
            tvBudgetDay.setText("每月的最后一天");
        } else {
            tvBudgetDay.setText("每月" + budgetDay + "日");
        }

        tvMonthExpenses.setText(MoneyUtils.moneyFormat(bean.getMonthlyExpenditureOfAccountBooks()));
    }


    /**
     * 刷新页面样式
     */
    protected void refreshUi(BaseResultBean<List<CategoryBudgetBean>> resultBean) {
        // The list is cleared and refilled in place, so the adapter, which holds this same list,
        // sees the new rows.
        datas.clear();
        if (!ListUtils.isEmpty(resultBean.getData())) {
            cateList.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        } else {
            cateList.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }

        if (!ListUtils.isEmpty(resultBean.getData())) {
            datas.addAll(resultBean.getData());
        }
        budgetAdapter.notifyDataSetChanged();

    }

    private void initView() {
        tvAccountBook = findViewById(R.id.tv_account_book);
        rlMonthExpenses = findViewById(R.id.rl_month_expenses);
        tvMonthExpenses = findViewById(R.id.tv_month_expenses);

        cateList = findViewById(R.id.cate_list);
        circleProgressView = findViewById(R.id.progress_bar);
        cateList.setFocusable(false);
        cateList.setLayoutManager(new LinearLayoutManager(this));
        cateList.setNestedScrollingEnabled(false);
        // The list is replaced here, before the adapter is created, so the adapter and the datas
        // field share one instance from now on.
        datas = new ArrayList<>(1);
        budgetAdapter = new CategoryBudgetAdapter(this, datas);
        cateList.setAdapter(budgetAdapter);
        cateList.addItemDecoration(new ListDividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL));
        llBudgetSet = findViewById(R.id.ll_budget_set);
        llBudgetDay = findViewById(R.id.ll_budget_day);
        llBudgetDay.setOnClickListener(this);
        llEmpty = findViewById(R.id.ll_empty);
        tvBudgetDay = findViewById(R.id.tv_budgetDay);
        tvMonthBudget = findViewById(R.id.tv_month_budget);
        budgetAdapter.setOnSettingBudgetListener(new CategoryBudgetAdapter.OnSettingBudgetListener() {
            @Override
            public void onSettingBudget() {
                // bookBean is only set once book info has arrived; until then the category page does
                // not open, as it raises the monthly budget it is given to the category total.
                if (bookBean == null) {
                    return;
                }
                if (!ListUtils.isEmpty(datas)) {
                    String json = GsonUtils.toJson(datas);
                    // The current category rows go along as JSON together with the book's budget
                    // amount. An empty row list sends an empty string instead.
                    CategoryBudgetActivity.startCategory(MonthBudgetActivity.this, bookId, budgetDay, json, bookBean.getBudget());
                } else {
                    CategoryBudgetActivity.startCategory(MonthBudgetActivity.this, bookId, budgetDay, "", bookBean.getBudget());
                }
            }

            @Override
            public void onClickCategoryCount(CategoryBudgetBean bean) {

                // Opens the expense detail page with mode 2, filtered to the tapped category. The
                // start day falls back to 1 while book info is missing, and the amount passed is
                // the category's formatted spending.
                AccountMonthActivty.startMonthAccount(MonthBudgetActivity.this, startTime, bookId, 2, bookBean != null ? bookBean.getBudgetDay() : 1, bean.getCategoryName(), bean.getCategoryId(), MoneyUtils.moneyFormat(bean.getMonthCast()));
            }
        });

    }

    private void initListener() {
        llEmpty.setOnClickListener(this);
        rlMonthExpenses.setOnClickListener(this);
        tvAccountBook.setOnClickListener(this);
        llBudgetSet.setOnClickListener(this);
        llBudgetDay.setOnClickListener(this);
    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        // Clicks are handled by view id. The listeners are registered in initView and
        // initListener.
        int id = v.getId();
        if (id == R.id.ll_budget_set) { //每月预算设置
            showBudgetSettingDialog();
        } else if (id == R.id.ll_empty) {//分类预算设置
            // As in onSettingBudget, the category page waits for the book info.
            if (bookBean == null) {
                return;
            }
            if (!ListUtils.isEmpty(datas)) {
                String json = GsonUtils.toJson(datas);
                CategoryBudgetActivity.startCategory(MonthBudgetActivity.this, bookId, budgetDay, json, bookBean.getBudget());
            } else {
                CategoryBudgetActivity.startCategory(MonthBudgetActivity.this, bookId, budgetDay, "", bookBean.getBudget());
            }
        } else if (id == R.id.ll_budget_day) {//预算日期设置
            showBudgetDayDialog();
        } else if (id == R.id.rl_month_expenses) {//本月支出
            // The start day falls back to 1 and the expense amount to "0.00" while bookBean is
            // null.
            AccountMonthActivty.startMonthAccount(this, startTime, bookId, 2, bookBean != null ? bookBean.getBudgetDay() : 1, "", "", bookBean != null ? MoneyUtils.moneyFormat(bookBean.getMonthlyExpenditureOfAccountBooks()) : "0.00");
        } else if (id == R.id.tv_account_book) { //账本选择模块
            // The popup exists only after the book list has loaded, so taps before that do
            // nothing. Each tap toggles it: dismissing also clears the shared popup manager's
            // list, and showing registers the popup there.
            if (accountBookPopupwindow != null) {
                if (accountBookPopupwindow.isShowing()) {
                    accountBookPopupwindow.dismiss();
                    PopupWindowManagerUtils.getInstance().getManagerPopupWindowList().clear();
                } else {
                    accountBookPopupwindow.showAsDropDown(tvAccountBook);
                    PopupWindowManagerUtils.getInstance().addPopupWindow(accountBookPopupwindow);
                }
            }
        }
    }

    private void showBudgetSettingDialog() {
        initBudgetDialog();
        // Clearing the flag stops later empty book results from opening the start-day dialog by
        // themselves.
        isSettingBudget = false;
    }

    /**
     * 显示预设日期选择弹框
     */
    private void showBudgetDayDialog() {
        // Any dialog already open is dismissed first, so only one start-day dialog is on screen.
        if (budgetDaySelect != null) {
            budgetDaySelect.dismiss();
        }
        budgetDaySelect = new BudgetDaySelectDialog(this, 29);
        // The dialog preselects the book's stored start day, or 1 before book info has arrived.
        if (bookBean != null) {
            budgetDaySelect.setData(bookBean.getBudgetDay());
        } else {
            budgetDaySelect.setData(1);
        }
        budgetDaySelect.setOnBudgetDayListener(new BudgetDaySelectDialog.OnBudgetDayListener() {
            @Override
            public void onBudgetDay(int day) {
                // Saves the chosen day, then dismisses the dialog and drops the reference, so the
                // next call builds a fresh dialog.
                saveBudgetDay(day);
                if (budgetDaySelect != null && budgetDaySelect.isShowing()) {
                    budgetDaySelect.dismiss();
                    budgetDaySelect = null;
                }
            }
        });
        budgetDaySelect.show();
    }

    /**
     * 修改预算
     */
    private void initBudgetDialog() {
        // Any dialog already open is dismissed first, so only one budget dialog is on screen.
        if (budgetDialog != null) {
            budgetDialog.dismiss();
        }
        budgetDialog = new BudgetSettingDialog(this);
        budgetDialog.setOnBudgetSetingListener(new BudgetSettingDialog.OnBudgetSetingListener() {
            @Override
            public void onBudget(String budget) {
                try {
                    String budgetStr = "";
                    // An input of "0." or an empty string becomes "0.00" before formatting. Any
                    // exception from formatting or saving is logged, and the dialog is still
                    // dismissed.
                    if (budget.equals("0.") || TextUtils.isEmpty(budget)) {
                        budgetStr = "0.00";
                    } else {
                        budgetStr = budget;
                    }
                    saveBudget(MoneyUtils.numFormat(budgetStr));//保存预算
                } catch (Exception e) {
                    LogUtils.e("saveBudget", "保存预算转化错误");
                    e.printStackTrace();
                }

                budgetDialog.dismiss();
            }
        });
        budgetDialog.show();
    }

    /**
     * 保存本月设置预算
     */
    private void saveBudget(String budget) {
        // The sum of the category budgets is compared with the entered amount. For example,
        // categories totalling 1200 with an entered 1000 show the tip, while an entered 1500 is
        // saved directly.
        float allCost = budgetAdapter.getAllBudget().floatValue();//全部分类预算
        float currentBudget = MoneyUtils.stringToBig(budget).floatValue();//当前填充的预算
        if (allCost > currentBudget) { //分类预算超过本月预算
            showBudgetTips();
        } else {
            // The start day comes from book info when it is present; otherwise the field value is
            // used.
            mViewmodel.saveMonthBudget(bookId, budget, bookBean != null ? bookBean.getBudgetDay() : budgetDay);
        }
    }

    private void saveBudgetDay(int budgetDay) {
        // The field is updated at once, but refreshBudgetUI overwrites it with the book's stored
        // day when the reloaded info arrives.
        this.budgetDay = budgetDay;
        // Changing the start day keeps the book's current budget amount; before book info has
        // arrived null is passed, which keeps the stored amount.
        mViewmodel.saveMonthBudget(bookId, bookBean != null ? bookBean.getBudget() : null, budgetDay);
    }

    /**
     * 分类预算大于本月预算，弹框提示
     */
    private void showBudgetTips() {
        // Offers to save the category total as the month budget instead. Choosing no resets the
        // amount typed in the budget dialog.
        DialogUtils.getInstance().showClearCacheDialog(this, "", String.format(getString(R.string.budget_tips), MoneyUtils.numFormat(budgetAdapter.getAllBudget().doubleValue())), new DialogInterface.OnClickYesListener() {
            @Override
            public void onClickYes() {
                // Uses the book id from book info when present, otherwise the current bookId.
                mViewmodel.saveMonthBudget(bookBean != null ? bookBean.getBookId() : bookId, MoneyUtils.numFormat(budgetAdapter.getAllBudget().doubleValue()), bookBean != null ? bookBean.getBudgetDay() : budgetDay);
            }
        }, new DialogInterface.OnClickNoListener() {
            @Override
            public void onClickNo() {
                budgetDialog.resetBudget();
            }
        }, false, getString(R.string.sure));
    }

    /**
     * 选中账本
     */
    public class AccountBookItemClick implements AccountBookPopupwindow.OnItemClickListener {
        @Override
        public void onItemListener(int postion) {
            // The position indexes allBookList, the same list the popup was built from. The flags
            // are then rewritten so that only the chosen book is marked selected.
            currentBooks = allBookList.get(postion);
            for (BookBean books : allBookList) {
                if (books.getBookId().equals(currentBooks.getBookId()))
                    books.setBookSelected(true);
                else
                    books.setBookSelected(false);
            }
            bookId = currentBooks.getBookId();
            // The chosen book's start day replaces the current one before the reload, so the
            // billing period is computed for that book.
            budgetDay = currentBooks.getBudgetDay();
            tvAccountBook.setText(currentBooks.getBookName());
            accountBookPopupwindow.setChooseAccountBookRefresh();
            // The data is reloaded first, then the choice is saved. A successful save reloads the
            // book list through settingAccountBookResult.
            requestBudgetData();
            setSelectedAccountBook(currentBooks.getBookId());
        }
    }


    /**
     * 分类变更，刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCategory(RxEvent.RefreshAccountCategory category) {
        // A category change reloads the book info and the category budgets.
        requestBudgetData();
    }

    /**
     * 删除成功，刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDelAccount(RxEvent.RefreshAccount delAccount) {
        // A deleted record reloads the same data, since the spending totals may have changed.
        requestBudgetData();
    }

    /**
     * 下载完成，刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDownload(RxEvent.DownloadedStatisticeAccount download) {
        // A finished download reloads the same data.
        requestBudgetData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAccountEmpty(RxEvent.MonthAccountEmpty monthAccountEmpty) {
        // When the month has no records, this page closes.
        this.finishActivity();
    }

    @Override
    public void finish() {
        // After closing, two events are posted so that the other screens can refresh their book
        // data.
        super.finish();
        EventBus.getDefault().post(new RxEvent.RefreshAccountBook());
        EventBus.getDefault().post(new RxEvent.HomeByIdEvent("15"));
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout whose ids initView looks up.
        return R.layout.activity_budget;
    }
}
