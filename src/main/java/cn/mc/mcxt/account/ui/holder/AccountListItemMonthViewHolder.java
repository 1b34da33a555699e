package cn.mc.mcxt.account.ui.holder;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.adapter.AcotBillWeekAdapter;
import cn.mc.mcxt.account.bean.AccountListBean;
import cn.mc.mcxt.account.bean.AcotWeekAdapterBean;
import cn.mc.mcxt.account.bean.NewAccountBean;
import cn.mc.mcxt.account.bean.WeekAndMonthViewBean;
import cn.mc.mcxt.account.repository.BookResitory;
import cn.mc.mcxt.account.ui.AccountBillListActivity;
import cn.mc.mcxt.account.ui.AccountDetailsActivity;
import cn.mc.mcxt.account.ui.MonthBudgetActivity;
import cn.mc.mcxt.account.ui.fragment.AccountBillFragment;
import cn.mc.mcxt.account.util.AccountUtils;
import cn.mc.mcxt.account.view.AccountTotalMoneyView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.account.NewAccountIndexBean;
import com.elrolia.basic.constants.McImConstants;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ViewClickUtils;
import com.elrolia.basic.utils.calendar.CalendarUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.views.LoadingLayout;
import com.elrolia.basic.views.SimpleLoadingDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class AccountListItemMonthViewHolder implements
        AcotBillWeekAdapter.OnAccountItemClick {
    private RecyclerView rvAccount;
    public LinearLayoutManager linearLayoutManager;
    public boolean isChangeStatus;
    /**
     * Holds a scroll target that is consumed once: after each refill it is reset to -1, so later
     * refills scroll to the end unless a new target is set first.
     */
    public Long todoPosition = -1L;

    private AccountTotalMoneyView accountTotalMoneyView;
    public String bookId;
    private long timeInMillis;
    private long endTimeInMillis;
    private Context mContext;
    private BookResitory mDataSource;

    private LoadingLayout loading;
    private SimpleLoadingDialog loadingDialog;
    public int mType = 1;
    AccountBillFragment.DayDateListener dayDateListener;
    public Object tag;
    private int budgetDay;
    private int mFirstDay;
    private WeekAndMonthViewBean weekAndMonthViewBean;
    private List<NewAccountIndexBean> indexBeanList = new ArrayList<>();
    private List<AccountListBean> accountListBeans = new ArrayList<>();
    private List<AcotWeekAdapterBean> acotWeekAdapterBeans = new ArrayList<>();
    private AcotBillWeekAdapter acotBillWeekAdapter = new AcotBillWeekAdapter(R.layout.activity_bill_week_item, acotWeekAdapterBeans);
    /**
     * Incremented by each fetch; a response acts only while its captured value still equals this
     * field.
     */
    private int requestSeq;

    /**
     * The field writes must come before initView and the fetch, because the click listeners, retry
     * and request all read these fields rather than the bean.
     */
    public void convert(Context mContext, @NonNull BaseViewHolder holder, WeekAndMonthViewBean bean, @NonNull BookResitory mDataSource) {
        this.mContext = mContext;
        this.mDataSource = mDataSource;
        this.weekAndMonthViewBean = bean;
        budgetDay = bean.budgetDay;
        mFirstDay = bean.mFirstDay;
        timeInMillis = bean.startTime;
        endTimeInMillis = bean.endTime;
        bookId = bean.bookId;
        mType = bean.type;
        tag = holder.itemView.getTag();
        // Runs before initView, so on the first binding rvAccount is still null and nothing is
        // cleared; on a reused holder it empties the rows from the previous page.
        resetView();
        initView(holder);
        getScheduleListData(timeInMillis, endTimeInMillis);
    }

    private void initView(BaseViewHolder helper) {
        rvAccount = helper.getView(R.id.rv_event);
        rvAccount.setFocusableInTouchMode(false);
        rvAccount.setFocusable(false);
        loading = helper.getView(R.id.loading);
        View timeLine = helper.getView(R.id.time_line);
        timeLine.setVisibility(View.VISIBLE);

        accountTotalMoneyView = helper.getView(R.id.account_total_money_week);
        accountTotalMoneyView.setVisibility(View.VISIBLE);
        accountTotalMoneyView
                .getIvSetting()
                .setOnClickListener(
                        v -> {
                            MonthBudgetActivity.startBudget(mContext,
                                    timeInMillis, bookId, false, budgetDay, 2);
                        });

        accountTotalMoneyView.getBillListDetails().setOnClickListener(
                v -> {
                    // mType 1 takes the week branch and 2 the month branch; any other mode makes
                    // this click do nothing.
                    if (mType == 1) {
                        // Turns the start time into a week index and back into a week DateTime,
                        // starting weeks on Sunday only when mFirstDay says so and on Monday
                        // otherwise; the list screen is then opened in mode 3.
                        DateTime date = CalendarUtils.getWeekByPosition(
                                CalendarUtils.getDateTimeWeekPosition(
                                        new DateTime(timeInMillis),
                                        McImConstants.START_DAY),
                                mFirstDay == McImConstants.START_DAY_SUN
                                        ? McImConstants.START_DAY_SUN
                                        : McImConstants.START_DAY_MON);
                        long endTime = date.toDate().getTime();

                        AccountBillListActivity.startAt(mContext, endTime,
                                bookId, budgetDay, 3);
                    } else if (mType == 2) {
                        DateTime dateTime = new DateTime(timeInMillis);
                        // Rebuilds the first day of the start time's month at local midnight, e.g.
                        // a time in month M of year Y parses as "Y/M/1"; the list screen is then
                        // opened in mode 2.
                        DateTime cerTime = DateTime.parse(
                                dateTime.getYear() + "/"
                                        + dateTime.getMonthOfYear() + "/1",
                                DateTimeFormat.forPattern(("yyyy/M/d")));
                        AccountBillListActivity.startAt(mContext,
                                cerTime.toDate().getTime(), bookId,
                                budgetDay, 2);
                    }
                });
        // Horizontal scrolling is disabled and vertical scrolling is kept; stacking from the end
        // anchors short lists to the bottom, the same end the later scroll calls aim for.
        linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        linearLayoutManager.setStackFromEnd(true);
        rvAccount.setLayoutManager(linearLayoutManager);
        loading.setEmptyImage(R.drawable.none_bill)
                .setEmptyText(mContext.getString(R.string.none_data))
                .setErrorImage(R.drawable.icon_no_wifi)
                .setErrorText(mContext.getString(R.string.loading_no_net))
                .setRetryListener(v -> {
                    // A retry fetches again only when the layout reports status 0; any other
                    // status ignores the tap.
                    if (loading.getStatus() == 0) {
                        getScheduleListData(timeInMillis,
                                endTimeInMillis);
                    }
                });
        LogUtils.e("当前ViewHolder 高度 " + helper.itemView.getHeight());
        // The adapter is created with the holder and bound to the same list object that
        // updateAccountData refills, so each binding reuses it rather than building a new one.
        rvAccount.setAdapter(acotBillWeekAdapter);
        acotBillWeekAdapter.setOnAccountItemClick(this);
        acotBillWeekAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            // The type check keeps the details screen from opening for rows whose item is not a
            // bill entry.
            if (adapter.getItem(position) instanceof NewAccountIndexBean) {
                NewAccountIndexBean bean = (NewAccountIndexBean) adapter.getItem(position);
                AccountDetailsActivity.startAccountDetailActivity(mContext, bean, false, position);
            }
        });
    }

    public void resetView() {
        if (rvAccount != null) {
            acotWeekAdapterBeans.clear();
            acotBillWeekAdapter.setNewData(acotWeekAdapterBeans);
        }
    }

    public void showDialog() {
        showDialog("请稍候...", true);
    }

    /**
     * Reuses one dialog, created lazily from the activity AppManager reports as current, and
     * updates its text and cancelable flag on every call.
     */
    public void showDialog(String message, boolean isCancel) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            closeDialog();
        }
        BaseActivity activity = AppManager.getAppManager()
                .getCurrentActivity();
        if (loadingDialog == null && activity != null) {
            loadingDialog = new SimpleLoadingDialog(activity);
        }
        loadingDialog.setDialogTips(message);
        loadingDialog.setCancelable(isCancel);
        loadingDialog.show();
    }

    public void closeDialog() {
        // The dismissal is posted to the calling thread's looper instead of running at once, and
        // it is skipped when the dialog's Activity is already finishing.
        new Handler().postDelayed(
                () -> {
                    if (loadingDialog == null) {
                        return;
                    }
                    if (loadingDialog.getContext() instanceof Activity) {
                        if (!((Activity) loadingDialog.getContext()).isFinishing()) {
                            loadingDialog.dismiss();
                        }
                    } else {
                        loadingDialog.dismiss();
                    }
                }, 0);
    }

    private void getScheduleListData(long startTime, long endTime) {
        showDialog();
        // Each new call claims a fresh sequence number; a page rebound to another range while a
        // request is in flight makes the older reply a no-op.
        final int seq = ++requestSeq;
        Date startDate = new Date(startTime);
        Date endDate = new Date(endTime);
        McSubscriber<BaseResultBean<NewAccountBean>> subscriber = new McSubscriber<BaseResultBean<NewAccountBean>>() {
            @Override
            public void onNext(BaseResultBean<NewAccountBean> bean) {
                // Responses of requests superseded by a newer one are ignored.
                if (seq != requestSeq) {
                    return;
                }
                // A null result or null payload shows the empty state and closes the dialog.
                if (bean != null && bean.data != null) {
                    // The header gets the payload even when its list is empty, so totals and
                    // budget still show over the empty state.
                    accountTotalMoneyView.setAccountType(mType, bookId,
                            bean.data, mFirstDay, budgetDay, weekAndMonthViewBean.startTime);
                    if (ListUtils.isEmpty(bean.data.getData())) {
                        loading.showEmpty();
                    } else {
                        loading.showContent();
                        indexBeanList.clear();
                        accountListBeans.clear();
                        indexBeanList.addAll(bean.data.getData());
                        // Groups the flat entries into AccountListBean groups that each carry
                        // income, pay, a time and their own entry list, which updateAccountData
                        // reads.
                        accountListBeans.addAll(AccountUtils.getMergeAccountList(1, indexBeanList));
                        updateAccountData();
                    }
                } else {
                    loading.showEmpty();
                }
                closeDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.e(e.getLocalizedMessage());
                // Stale errors are ignored; for the current request only the dialog is closed and
                // the loading layout keeps its previous state.
                if (seq != requestSeq) {
                    return;
                }
                closeDialog();
            }
        };
        mDataSource.getAccountBookSpecifiedTimeData(startTime, endTime,
                bookId).subscribe(subscriber);
    }

    /**
     * Flattens each group into one title row followed by its entry rows, recording each title's
     * index. For example, groups of 3 and 2 entries give a title at 0, entries at 1–3, a title at
     * 4, entries at 5–6, and spacePosition [0, 4] for the decoration.
     */
    private void updateAccountData() {
        List<Integer> spacePosition = new ArrayList<>();
        acotWeekAdapterBeans.clear();
        for (AccountListBean bean : accountListBeans) {
            spacePosition.add(acotWeekAdapterBeans.size());
            AcotWeekAdapterBean acotWeekAdapterBean = new AcotWeekAdapterBean();
            acotWeekAdapterBean.setType(AcotBillWeekAdapter.ACCOUNT_WEEK_TITLE);
            acotWeekAdapterBean.setIncome(bean.income);
            acotWeekAdapterBean.setPay(bean.pay);
            acotWeekAdapterBean.setTime(bean.time);
            acotWeekAdapterBeans.add(acotWeekAdapterBean);
            for (NewAccountIndexBean indexBean : bean.newAccountIndexBeanList) {
                AcotWeekAdapterBean acotWeekAdapter = new AcotWeekAdapterBean();
                acotWeekAdapter.setType(AcotBillWeekAdapter.ACCOUNT_WEEK_CONTENT);
                acotWeekAdapter.setAccountBean(indexBean);
                acotWeekAdapterBeans.add(acotWeekAdapter);
            }
        }
        acotBillWeekAdapter.setNewData(acotWeekAdapterBeans);
        AccountUtils.addItemWeekDecoration(rvAccount, mType, true, accountListBeans, spacePosition);
        rvAccount.postDelayed(() -> {
            locationPosition();
            todoPosition = -1L;
        }, 300);
    }

    // todoPosition: negative or Integer.MAX_VALUE scrolls to the end, below 100000 is an
    // adapter position, anything larger is treated as an event timestamp
    private void locationPosition() {
        if (todoPosition == null || todoPosition < 0L) {
            // A large fixed distance is used to reach the bottom of the list without computing its
            // height.
            rvAccount.smoothScrollBy(0, 10000);
        } else if (todoPosition == (long) 0x7fffffff) {
            rvAccount.smoothScrollBy(0, 10000);
        } else if (todoPosition < 100000) {
            // Targets within 3 rows of the end just scroll to the bottom. With 20 rows, a target
            // of 18 gives |20-18| = 2 and scrolls down; a target of 5 scrolls to row 5.
            if (Math.abs(acotBillWeekAdapter.getData().size() - todoPosition) <= 3) {
                rvAccount.smoothScrollBy(0, 10000);
            } else {
                rvAccount.smoothScrollToPosition(todoPosition.intValue());
                // After the smooth scroll starts, this call pins the target row to the top edge at
                // once.
                linearLayoutManager.scrollToPositionWithOffset(todoPosition.intValue(), 0);
            }
        } else {
            // Treated as an event timestamp and searched among the entry rows.
            toPosition(todoPosition);
            todoPosition = -1L;
        }
    }


    private static String getTimePattern(long timeStamp, String pattern) {
        return DateUtil.timeStampToString(timeStamp, pattern);
    }

    /**
     * Layout 1 puts the full weekday before month and day, 2 puts it after, and any other value
     * gives hour:minute with an unpadded hour.
     */
    private static String getTimeDate(long timestamp, int layout) {
        String pattern;
        if (layout == 1) {
            pattern = "EEEE M月d日";
        } else if (layout == 2) {
            pattern = "M月d日 EEEE";
        } else {
            pattern = "H:mm";
        }
        return getTimePattern(timestamp, pattern);
    }

    public boolean isUpdateStatus() {
        return isChangeStatus;
    }

    /**
     * Changes mode and first weekday without fetching; the new values apply to later clicks and
     * header updates.
     */
    public void setType(int type, int firstDay) {
        this.mType = type;
        this.mFirstDay = firstDay;
    }

    /**
     * Stores a new range, book and listener without fetching; a later retry reads the stored
     * range.
     */
    public void setData(long startTime, long endTime, String bookId, AccountBillFragment.DayDateListener listener) {
        timeInMillis = startTime;
        endTimeInMillis = endTime;
        this.bookId = bookId;
        this.dayDateListener = listener;
    }

    @Override
    public void onAccountItemClick(NewAccountIndexBean bean, int position) {
        if (ViewClickUtils.isFastClick()) {
            return;
        }
        AccountDetailsActivity.startAccountDetailActivity(mContext, bean, false, position);
    }


    /**
     * An out-of-range index removes nothing, but the whole list is still refreshed.
     */
    public void removeItemByPosition(int index) {
        if (index >= 0 && index < acotBillWeekAdapter.getData().size()) {
            acotBillWeekAdapter.getData().remove(index);
        }
        acotBillWeekAdapter.notifyDataSetChanged();
    }

    public void toBottom() {
        if (rvAccount != null) {
            rvAccount.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    /**
     * Only entry rows are compared, by exact event time, and the first match wins. With no match
     * the position stays 0, so the list scrolls to the top.
     */
    public void toPosition(Long time) {
        int position = 0;
        for (AcotWeekAdapterBean bean : acotBillWeekAdapter.getData()) {
            if (bean.getType() == AcotBillWeekAdapter.ACCOUNT_WEEK_CONTENT && bean.getAccountBean().getEventDate() == time.longValue()) { //正类型,且时间戳相同
                position = acotBillWeekAdapter.getData().indexOf(bean);
                break;
            }
        }
        toPosition(position);
    }

    /**
     * Posted so it runs after pending layout. Near-the-end targets (within 3 rows) scroll to the
     * bottom as in locationPosition; others jump directly with the row pinned to the top.
     */
    public void toPosition(int pos) {
        rvAccount.post(new Runnable() {
            @Override
            public void run() {
                if (Math.abs(acotBillWeekAdapter.getData().size() - pos) <= 3) {
                    rvAccount.smoothScrollBy(0, 10000);
                } else {
                    rvAccount.scrollToPosition(pos);
                    linearLayoutManager.scrollToPositionWithOffset(pos, 0);
                }
            }
        });
    }
}
