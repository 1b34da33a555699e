package cn.mc.mcxt.account.ui.holder;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import cn.mc.mcxt.account.R;
import cn.mc.mcxt.account.adapter.AcotBillDayAdapter;
import cn.mc.mcxt.account.adapter.AcotBillWeekAdapter;
import cn.mc.mcxt.account.bean.AccountListBean;
import cn.mc.mcxt.account.bean.NewAccountBean;
import cn.mc.mcxt.account.repository.BookResitory;
import cn.mc.mcxt.account.ui.AccountBillListActivity;
import cn.mc.mcxt.account.ui.AccountDetailsActivity;
import cn.mc.mcxt.account.ui.MonthBudgetActivity;
import cn.mc.mcxt.account.ui.fragment.AccountBillFragment;
import cn.mc.mcxt.account.util.AccountUtils;
import cn.mc.mcxt.account.util.BillUtilsKt;
import cn.mc.mcxt.account.view.AccountTotalMoneyView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.account.NewAccountIndexBean;
import com.elrolia.basic.custome.CalendarSlidingLayout;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ViewClickUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.views.LoadingLayout;
import com.elrolia.basic.views.SimpleLoadingDialog;

import org.reactivestreams.Publisher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Serves as the sliding layout's page binder and as the week adapter's item-click callback; an
 * instance keeps the state of the page it last bound.
 */
public class AccountListItemViewHolder implements CalendarSlidingLayout.SlidingItemViewHolder<BookResitory>, AcotBillWeekAdapter.OnAccountItemClick {
    /**
     * Copied from the item view in convert and returned by getTag.
     */
    public  Object tag;
    /**
     * Latest loaded result, stored in onNext before the DayDateListener is called.
     */
    public NewAccountBean newAccountBean;
    private Context mContext;
    private BookResitory mDataSource;
    private RecyclerView rvAccount;
    //切换状态
    public boolean isChangeStatus;
    private LoadingLayout loading;
    public  String bookId ;
    public int budgetDay;
    private int mFirstDay;
    //0 日历状态   1 周历
    public int mType=0;
    //获取当前事件想要的时间
    public Long todoPosition = -1L;
    public LinearLayoutManager linearLayoutManager;
    private View timeLine;
    private SimpleLoadingDialog loadingDialog;
    AccountBillFragment.DayDateListener dayDateListener;
    private AccountTotalMoneyView accountTotalMoneyView;

    /**
     * The same list instance is given to acotBillDayAdapter at construction and again through
     * setNewData, so clearing and refilling it changes what the adapter shows.
     */
    private List<NewAccountIndexBean> indexBeanList = new ArrayList<>();
    /**
     * Merged form of indexBeanList from AccountUtils.getMergeAccountList, rebuilt on each
     * non-empty load.
     */
    private List<AccountListBean> accountListBeans = new ArrayList<>();
    private  AcotBillDayAdapter acotBillDayAdapter = new AcotBillDayAdapter(R.layout.activity_bill_day_item,indexBeanList);

    private int lastPosition;
    /**
     * Start and end of the range to load; convert sets both to the page's date, and when mType is
     * 0 DateUtil widens them to the selected start and end before the request.
     */
    private long timeInMillis;
    private long endTimeInMillis;
    @Override
    public void convert(CalendarSlidingLayout<BookResitory> parent, @NonNull BaseViewHolder helper, DateTime beforeDateTime, @NonNull BookResitory item) {
        // No request is started for a detached layout or a missing data source.
        if (!parent.isAttachedToWindow() || item == null) return;
        mContext = parent.getContext();
        this.mDataSource = item;
        // Both ends become the page's date, overwriting any times given to setData.
        timeInMillis = beforeDateTime.getMillis();
        endTimeInMillis = beforeDateTime.getMillis();
        tag =  helper.itemView.getTag();
        initView(helper);
        timeLine.setVisibility(View.GONE);
        getScheduleListData(timeInMillis,endTimeInMillis);
    }


    /**
     * Runs on every convert. Click handlers read timeInMillis, bookId and budgetDay at click time,
     * so they use the latest bound values.
     */
    private void initView(BaseViewHolder holder) {
        rvAccount = holder.getView(cn.mc.module.login.R.id.rv_event);
        rvAccount.setOnTouchListener(onTouchListener);
        loading = holder.getView(com.lordara.adsdk.R.id.loading);
        timeLine = holder.getView(R.id.time_line_day);
        rvAccount.setFocusableInTouchMode(false);
        rvAccount.setFocusable(false);
        accountTotalMoneyView = holder.getView(R.id.account_total_money_week);
        accountTotalMoneyView.getIvSetting().setOnClickListener(view -> MonthBudgetActivity.startBudget(mContext, timeInMillis,  bookId,false,budgetDay,3));
        accountTotalMoneyView.getBillListDetails().setOnClickListener(view -> AccountBillListActivity.startAt(mContext, timeInMillis, bookId, budgetDay,3));
        // Horizontal scrolling is refused, so the list never consumes horizontal drags.
        linearLayoutManager = new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rvAccount.setLayoutManager(linearLayoutManager);
        loading.setEmptyImage(R.drawable.none_bill)
                .setEmptyText(mContext.getString(R.string.none_data))
                .setErrorImage(R.drawable.icon_no_wifi)
                .setErrorText(mContext.getString(R.string.loading_no_net))
                .setRetryListener(view -> {
                    // Retry reloads the same range only while the loading layout reports status 0.
                    if(loading.getStatus()== 0){
                        getScheduleListData(timeInMillis,endTimeInMillis);
                    }
                });
        LogUtils.e("当前ViewHolder 高度 "+holder.itemView.getHeight());
        // The day adapter is attached only when mType is 0; otherwise the list keeps whatever
        // adapter it already had.
        if(mType ==0){
            rvAccount.setAdapter(acotBillDayAdapter);
        }
        acotBillDayAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Fast repeated taps are dropped, so the details screen opens once.
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            NewAccountIndexBean indexBean = (NewAccountIndexBean) adapter.getItem(position);
            AccountDetailsActivity.startAccountDetailActivity(mContext, indexBean, false,position);
        });
    }

    public void showDialog(){
        showDialog("请稍候...",true);
    }

    /**
     * One dialog is created lazily and reused; if it is already showing, closeDialog runs before
     * the new text and cancel flag are set and it is shown.
     */
    public void showDialog(String text, boolean showCancel){
        if(loadingDialog!=null&&loadingDialog.isShowing()){
            closeDialog();
        }
        if(loadingDialog==null){
            loadingDialog =  new SimpleLoadingDialog(mContext);
        }
        loadingDialog.setDialogTips(text);
        loadingDialog.setCancelable(showCancel);
        loadingDialog.show();
    }


    public void closeDialog(){
        // Dismissal is posted through a Handler on the calling thread's Looper, and is skipped
        // when the dialog's context is an Activity that is already finishing.
        new Handler().postDelayed(() -> {
            if (!(loadingDialog.getContext() instanceof Activity) || !((Activity) loadingDialog.getContext()).isFinishing()) {
                loadingDialog.dismiss();
            }
        }, 0);


    }



    /**
     * Builds one subscriber that updates the list, then chooses the request form by mType; results
     * are observed on the main thread, so the view updates in onNext run on the UI thread.
     */
    private void getScheduleListData(long timeInMillis,long endTime) {

        Date startTime = new Date(timeInMillis);
        Date endDate = new Date(endTime);
        McSubscriber mSubscriber = new McSubscriber<BaseResultBean<NewAccountBean>>() {
            @Override
            public void onNext(BaseResultBean<NewAccountBean> newAccountBeanBaseResultBean) {
                // A null result or payload is ignored, leaving the list and loading state
                // unchanged.
                if (newAccountBeanBaseResultBean == null || newAccountBeanBaseResultBean.data == null)
                    return;
                newAccountBean = newAccountBeanBaseResultBean.data;
                // dayDateListener is called without a null check, so setData must have supplied
                // it; it gets the data and the requested start time.
                dayDateListener.accountData(newAccountBeanBaseResultBean.data,timeInMillis);

                //当前界面没有数据
                if (ListUtils.isEmpty(newAccountBeanBaseResultBean.data.getData())) {
                    loading.showEmpty();
                    timeLine.setVisibility(View.GONE);
                    //下面的时间轴不显示
                } else {
                    //下面的时间轴显示出来
                    rvAccount.setVisibility(View.VISIBLE);
                    timeLine.setVisibility(View.VISIBLE);
                    loading.showContent();
                    // Both lists are cleared first, so a repeated load replaces entries instead of
                    // appending.
                    indexBeanList.clear();
                    accountListBeans.clear();
                    indexBeanList.addAll(newAccountBeanBaseResultBean.data.getData());
                    accountListBeans.addAll(AccountUtils.getMergeAccountList(1,indexBeanList));
                    updateAccountData();
                    AccountUtils.addItemDayDecoration(rvAccount, indexBeanList);
                }
                LogUtils.e("timeLine  getVisibility: "+timeLine.getVisibility());
            }
        };
        if(mType ==0){
            // First request: the whole selected day range for the book.
            mDataSource.getAccountBookSpecifiedTimeData(DateUtil.getSelectStartTime(timeInMillis), DateUtil.getSelectEndTime(endTime), bookId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap((Function<BaseResultBean<NewAccountBean>, Publisher<BaseResultBean<NewAccountBean>>>) newAccountBeanBaseResultBean -> {
                        // The budget period around the start time is derived from budgetDay and
                        // fetched; only its remaining budget is copied into the day result, and
                        // the day result is what gets emitted.
                        ArrayList<Long> arrayList = BillUtilsKt.getBillStartTimeEndTime(timeInMillis, budgetDay,4);
                        return mDataSource.getAccountBookSpecifiedTimeData(arrayList.get(0), arrayList.get(1), bookId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map((Function<BaseResultBean<NewAccountBean>, BaseResultBean<NewAccountBean>>) newAccountBeanResultBean -> {
                                    newAccountBeanBaseResultBean.data.setRemainingbudget(newAccountBeanResultBean.getData().getRemainingbudget());
                                    return newAccountBeanBaseResultBean;
                                });
                    })
                    .subscribe(mSubscriber);
        }else {
            // Other types send the stored start and end unchanged, with no budget request.
            mDataSource.getAccountBookSpecifiedTimeData(timeInMillis, endTime, bookId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mSubscriber);
        }
    }

    private void updateAccountData() {
        acotBillDayAdapter.setNewData(indexBeanList);
        AccountUtils.addItemDayDecoration(rvAccount, indexBeanList);
        LogUtils.e("当前的todoPosition ： " + todoPosition);
        locationPosition();
        rvAccount.postDelayed(new Runnable() {
            @Override
            public void run() {
                //点击定位到某一天
                locationPosition();
                todoPosition = -1L;
            }
        }, 100);
    }

    public void locationPosition() {
        if (todoPosition != null && todoPosition >= 0 && todoPosition != Integer.MAX_VALUE) {
            if (todoPosition < 100000) {
                rvAccount.smoothScrollToPosition(todoPosition.intValue());
                // Pins the row to the top edge, since the smooth scroll alone only brings it into
                // view.
                linearLayoutManager.scrollToPositionWithOffset(todoPosition.intValue(), 0);
            } else {
                toPosition(todoPosition);
            }
        }
    }

    /**
     * Scans the adapter data for the first entry whose eventDate equals the given value; with no
     * match, position stays 0 and the list goes to its first row.
     */
    public void toPosition(Long eventDate) {
        int position = 0;
        for (NewAccountIndexBean dateListBean : acotBillDayAdapter.getData()) {
            if (dateListBean.getEventDate() == eventDate.longValue()) {
                position = acotBillDayAdapter.getData().indexOf(dateListBean);
                break;
            }
        }
        linearLayoutManager.scrollToPositionWithOffset(position, 0);
    }


    @Override
    public Object getTag() {
        return tag;
    }

    private static String getTimePattern(long timeInMillis,String pattern){
        return DateUtil.timeStampToString(timeInMillis, pattern);
    }
    /**
     * 时间展示
     *
     * @param timeInMillis
     * @param type         0小时时间    1周几    2大写周几
     * @return
     */
    private static String getTimeDate(long timeInMillis, int type) {
        if (type == 1) {
            return getTimePattern(timeInMillis,"EEEE M月d日");
        } else if (type == 2) {
            return getTimePattern(timeInMillis,"M月d日 EEEE");
        } else {
            // Any type other than 1 or 2, including 0, uses the hour and minute pattern.
            return getTimePattern(timeInMillis,"H:mm");
        }

    }

    public boolean isUpdateStatus() {
        return isChangeStatus;
    }

    /**
     * Only stores the mode and week start; getScheduleListData and the next convert read the new
     * mode.
     */
    public void setType(int type, int firstDayWeek) {
        this.mType = type;
        this.mFirstDay = firstDayWeek;
    }



    /**
     * Stores the book, budget day, week start and listener that later loads rely on; the start and
     * end times are replaced by the next convert.
     */
    public void setData(long timeInMillis, long endTimeInMillis,String bookId, int budgetDay, int weekStart,AccountBillFragment.DayDateListener dayDateListener) {
        this.timeInMillis = timeInMillis;
        this.endTimeInMillis = endTimeInMillis;
        this.bookId = bookId;
        this.budgetDay = budgetDay;
        this.mFirstDay = weekStart;
        this.dayDateListener = dayDateListener;
    }

    /**
     * Only notifies the adapter; indexBeanList is not changed here.
     */
    public void removeItemByPosition(int i) {
        acotBillDayAdapter.notifyItemRemoved(i);
    }

    @Override
    public void onDetachedFromWindow() {

    }

    @Override
    public void onAccountItemClick(NewAccountIndexBean indexBean,int position) {
        if (ViewClickUtils.isFastClick()) {
            return;
        }
        AccountDetailsActivity.startAccountDetailActivity(mContext, indexBean, false,position);
    }

    /**
     * Returns false in every case, so the RecyclerView still handles every event itself.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    // The press position is recorded so each move can be measured against it.
                    oldX =event.getX();
                    oldY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    //上下移动距离
                    float offSetY = event.getY() - oldY;
                    LogUtils.e(offSetY);

                    // Only when the list is already at its top and the finger moves down does it
                    // let the parent intercept, so the drag goes to the parent
                    // CalendarSlidingLayout instead of being lost. Otherwise the list keeps normal
                    // scrolling.
                    if(!rvAccount.canScrollVertically(-1 )){
                        if ( offSetY > 0 ) {
                            rvAccount.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    oldX=0;
                    oldY=0;
                    // On release the parent is always allowed to intercept again.
                    rvAccount.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            return false;
        }
    };
    float oldX ;
    float oldY;

}
