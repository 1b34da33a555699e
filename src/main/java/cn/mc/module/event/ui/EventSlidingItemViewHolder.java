/*
 * Binds one page of a sliding calendar to the reminders that fall in that page's day, week or
 * month. convert works out the page's time range from the mode given to setType, sets up the
 * RecyclerView and loading layout, checks the range, then asks the repository for regular or
 * birthday reminders. The returned rows are grouped into ScheduleListBean entries by formatted
 * time, with fully expired groups moved to the front, and handed to one adapter whose backing list
 * this class owns. In week and month views the list then scrolls to the group matching the date
 * from setCurrentCalendar. Status changes from the adapter go back to the repository and out over
 * EventBus, and a stored preference flag tracks whether all of today's reminders are expired.
 */
package cn.mc.module.event.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.mc.module.event.R;
import cn.mc.module.event.adapter.EventScheduleAdapter;
import cn.mc.module.event.bean.EventListBean;
import cn.mc.module.event.bean.ScheduleListBean;
import cn.mc.module.event.bean.request.PartCloseStatusRequest;
import cn.mc.module.event.bean.request.ScheduleBeanRequest;
import cn.mc.module.event.repositroy.EventResitory;
import cn.mc.module.event.ui.important.ImportantEventDetailActivity;
import cn.mc.module.event.utils.EventUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.custome.CalendarSlidingLayout;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.ViewClickUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.views.LoadingLayout;
import com.elrolia.basic.views.SimpleLoadingDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

/**
 * Serves as the sliding layout's page holder and as the adapter's status and click callbacks;
 * setType should run before convert because mType, mFirstDay and isBirthday decide the range, the
 * grouping format and which request is sent.
 */
public class EventSlidingItemViewHolder implements CalendarSlidingLayout.SlidingItemViewHolder<EventResitory>
        , EventScheduleAdapter.OnResultListener, EventScheduleAdapter.OnScheduleItemClick {
    private LoadingLayout loading;
    private RecyclerView rvEvent;

    private Context mContext;
    private EventResitory mDataSource;
    public Object tag;
    public int mType = 0;
    /**
     * Start of the page's range; zero marks a page that shows no data, which initView treats
     * specially.
     */
    private long timeInMillis;
    /**
     * End of the range for week and month views; stays 0 in day view, where the request sends an
     * empty end date instead.
     */
    private long endTimeInMillis;
    private List<EventListBean.RowsBean> rowsBeanList = new ArrayList<>();
    /**
     * The adapter is built on this same list, so updateScheduleListData clears and refills it in
     * place rather than replacing it.
     */
    private List<ScheduleListBean> scheduleListBeanList = new ArrayList<>();

    private EventScheduleAdapter eventScheduleAdapter = new EventScheduleAdapter(R.layout.event_schedule_item_layout, scheduleListBeanList);
    private LinearLayoutManager llManager;
    private SimpleLoadingDialog loadingDialog;
    private int mFirstDay;
    public boolean isChangeStatus;
    public boolean isBirthday;   //是否为生日

    public EventSlidingItemViewHolder() {

    }

    @Override
    public void convert(CalendarSlidingLayout<EventResitory> linearLayout, @NonNull BaseViewHolder holder, DateTime dateTime, @NonNull EventResitory dataSource) {
        // Binding is skipped entirely when the layout is detached or there is no repository to
        // query.
        if (linearLayout.isAttachedToWindow() && dataSource != null) {
            this.mContext = linearLayout.getContext();
            this.mDataSource = dataSource;
            updateTimeInMillis(dateTime);

            tag = holder.itemView.getTag();

            // A non-null tag on the item view marks a page with no data: the start is zeroed so
            // initView hides the loading view and empties the adapter without attaching it, and no
            // request is made.
            if (tag != null) {
                timeInMillis = 0;
                initView(holder);
            } else {
                initView(holder);
                // Out-of-range pages already show their empty message here, so the request is
                // skipped.
                if (showRangeDate())
                    return;
                getScheduleListData(timeInMillis, endTimeInMillis);
            }
        }
    }


    private void updateTimeInMillis(DateTime dateTime) {
        long millis = dateTime.getMillis();
        if (mType == 0) {
            timeInMillis = millis;
            endTimeInMillis = 0;
        } else if (mType == 1) {
            // The call with true gives the range start and the call with false the end, both based
            // on the configured first day of the week.
            timeInMillis = DateUtil.getFirstDayOfWeek(millis, mFirstDay, true);
            endTimeInMillis = DateUtil.getFirstDayOfWeek(millis, mFirstDay, false);
        } else {//月
            int month = dateTime.getMonthOfYear();
            int year = dateTime.getYear();
            timeInMillis = DateUtil.getCurrentMonthFirstDay(year, month, true);
            endTimeInMillis = DateUtil.getCurrentMonthFirstDay(year, month, false);
        }
    }

    private void initView(@NonNull BaseViewHolder holder) {
        rvEvent = holder.getView(R.id.rv_event);
        loading = holder.getView(R.id.loading);
        // Only vertical scrolling is allowed for this list.
        llManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rvEvent.setLayoutManager(llManager);
        rvEvent.setNestedScrollingEnabled(false);
        rvEvent.setHasFixedSize(true);
        loading
                .setEmptyImage(R.drawable.empty_import_remind_event)
                .setEmptyText(isBirthday ? "无生日、纪念日提醒" : "你还没有添加提醒")
                .setErrorImage(R.drawable.icon_no_wifi)
                .setErrorText(mContext.getString(R.string.loading_no_net))
                .setRetryListener(view -> {
                    // Retry re-requests only while the loading layout reports status 0, reusing
                    // the range from the last bind.
                    if (loading.getStatus() == 0) {
                        getScheduleListData(timeInMillis, endTimeInMillis);
                    }
                });
        LogUtils.e("当前ViewHolder 高度 " + holder.itemView.getHeight());

        // Only true for tagged pages, since convert zeroes the start just for them.
        if (timeInMillis == 0) {
            loading.setVisibility(View.GONE);
            eventScheduleAdapter.setNewData(new ArrayList<>());

        } else {
            loading.setVisibility(View.VISIBLE);
            rvEvent.setAdapter(eventScheduleAdapter);
            eventScheduleAdapter.setOnClickResultListener(this);
            eventScheduleAdapter.setOnScheduleItemClick(this);
        }
    }


    public void showDialog() {
        showDialog("请稍候...", true);
    }


    public void showDialog(String tips, boolean cancelable) {
        // The one dialog instance is reused; if it is already showing it is closed before the new
        // tips and cancel flag are applied.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            closeDialog();
        }
        if (loadingDialog == null) {
            loadingDialog = new SimpleLoadingDialog(mContext);
        }
        loadingDialog.setDialogTips(tips);
        loadingDialog.setCancelable(cancelable);//用户是否可以取消
        loadingDialog.show();
    }

    public void closeDialog() {
        // Dismissal is posted to this thread's looper with no delay, so it runs after the current
        // work, and is skipped when the dialog's Activity is finishing; showDialog must have
        // created the dialog first.
        new Handler().postDelayed(() -> {
            boolean status;
            if (loadingDialog.getContext() instanceof Activity) {
                status = !((Activity) loadingDialog.getContext()).isFinishing();
            } else {
                status = true;
            }
            if (status)
                loadingDialog.dismiss();
        }, 0);
    }


    /**
     * A result that is not a success changes nothing; an empty row list shows the empty view but
     * leaves the adapter's earlier data in place.
     */
    private void updateScheduleListData(BaseResultBean<EventListBean> bean) {
        if (bean.isSuccess()) {
            if (ListUtils.isEmpty(bean.data.getRows())) {
                loading.setEmptyText(isBirthday ? "无生日、纪念日提醒" : "你还没有添加提醒").showEmpty();
            } else {
                loading.showContent();
                // Must be stored before getReplaceList and getTodayAllOver, both of which read
                // this field.
                rowsBeanList = bean.data.getRows();
                scheduleListBeanList.clear();
                scheduleListBeanList.addAll(getReplaceList());
                // The adapter gets the mode before the data so the new rows are drawn for the
                // right view.
                eventScheduleAdapter.setType(mType, isBirthday);
                eventScheduleAdapter.setNewData(scheduleListBeanList);
                getTodayAllOver();//获取今天的提醒数据是否全部过期（todayView）

                // Decorations are added after the data is set because they are built from the
                // grouped list.
                addItemDecoration();
            }
        }
    }

    /**
     * Dates are sent as yyyy-MM-dd; in day mode the end is sent as an empty string. Both request
     * branches handle results and errors the same way.
     */
    private void getScheduleListData(long timeInMillis, long endTimeInMillis) {
        showDialog();
        Date date = new Date(timeInMillis);
        Date date2 = new Date(endTimeInMillis);
        String time = DateUtil.datetostring(date, "yyyy-MM-dd");
        String time2 = DateUtil.datetostring(date2, "yyyy-MM-dd");
        LogUtils.i("---timeInMillis---" + DateUtil.getAccountDate(timeInMillis) + "     ---endTimeInMillis---" + DateUtil.getAccountDate(endTimeInMillis));
        if (isBirthday) {//去请求生日列表数据
            mDataSource.scheduleBirthdayListData(new ScheduleBeanRequest(time, mType == 0 ? "" : time2).toJson())
                    .subscribe(new McSubscriber<BaseResultBean<EventListBean>>() {
                        @Override
                        public void onNext(BaseResultBean<EventListBean> bean) {
                            closeDialog();
                            updateScheduleListData(bean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            closeDialog();
                            loading.showError();
                        }
                    });
        } else {
            mDataSource.scheduleListData(new ScheduleBeanRequest(time, mType == 0 ? "" : time2).toJson())
                    .subscribe(new McSubscriber<BaseResultBean<EventListBean>>() {
                        @Override
                        public void onNext(BaseResultBean<EventListBean> bean) {
                            closeDialog();
                            updateScheduleListData(bean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            closeDialog();
                            loading.showError();
                        }
                    });

        }
    }


    /**
     * Day view gets day decorations only; week and month views also scroll to the current date's
     * group.
     */
    private void addItemDecoration() {
        if (mType == 0) {
            EventUtils.addItemDayDecoration(rvEvent, scheduleListBeanList);
        } else {
            EventUtils.addItemWeekDecoration(rvEvent, mType, scheduleListBeanList);
            toCurrentPosition();
        }
    }


    @Override
    public Object getTag() {
        return tag;
    }

    /**
     * Returns true and shows the range message when the page start is before midnight on 1 January
     * 2018 in the default time zone or later than two years from now; a page starting in 2017, for
     * example, never triggers a request.
     */
    private boolean showRangeDate() {
        DateTime dateDateTime = new DateTime(timeInMillis);
        DateTime currentTimeDateTime = new DateTime();
        LogUtils.d("selectDateTime", "selectDateTime:" + dateDateTime.toString("yyyyMMdd"));
        if (dateDateTime.isBefore(new DateTime(2018, 1, 1, 0, 0))) {
            loading.setEmptyText("仅显示两年内的日程").showEmpty();
            return true;
        }

        if (dateDateTime.isAfter(currentTimeDateTime.plusYears(2).getMillis())) {
            loading.setEmptyText("仅显示两年内的日程").showEmpty();
            return true;
        }
        return false;
    }

    /**
     * Groups consecutive rows whose formatted time keys match; mI moves to the last row of each
     * group so the outer loop resumes after it. For example, day-view keys 9:00, 9:00, 10:30, 9:00
     * give three groups of 2, 1 and 1 rows, because a later 9:00 is not merged. Each group takes
     * its time and status from its last row, and every group is non-empty since the inner loop
     * starts at its own row.
     */
    private List<ScheduleListBean> getReplaceList() {
        List<ScheduleListBean> list = new ArrayList<>();
        List<ScheduleListBean> overList = new ArrayList<>();
        List<ScheduleListBean> list2 = new ArrayList<>();
        int mI = 0;
        for (int i = mI; i < rowsBeanList.size(); i = mI + 1) {
            String allTime = getTimeDate(rowsBeanList.get(i).getNoticeTime(), mType);

            ScheduleListBean scheduleListBean = new ScheduleListBean();
            mI = i;
            for (int i2 = i; i2 < rowsBeanList.size(); i2++) {
                EventListBean.RowsBean rowsBean = rowsBeanList.get(i2);
                if (allTime.equals(getTimeDate(rowsBean.getNoticeTime(), mType))) {
                    scheduleListBean.eventListBeanList.add(rowsBean);
                    scheduleListBean.time = rowsBean.getNoticeTime();
                    scheduleListBean.status = rowsBean.getStatus();
                    mI = i2;
                } else {
                    break;
                }
            }


            if (isOverSchedule(scheduleListBean)) {
                //是否已过期
                overList.add(scheduleListBean);
            } else {
                list2.add(scheduleListBean);
            }
        }
        // Expired groups come first and active ones after, each keeping the server's order.
        list.addAll(overList);
        list.addAll(list2);
        return list;
    }

    /**
     * 是否已过期
     */
    private boolean isOverSchedule(ScheduleListBean list) {
        // True only when every row has status 2; the first row with another status ends the loop
        // with false, and an empty group counts as expired.
        boolean isOverSchedule = true;
        for (int i = 0; i < list.eventListBeanList.size(); i++) {
            if (list.eventListBeanList.get(i).getStatus() == 2) {
                isOverSchedule = true;
            } else {
                isOverSchedule = false;
                break;
            }
        }
        return isOverSchedule;
    }

    private static String getTimePattern(long time, String pattern) {
        return DateUtil.timeStampToString(time, pattern);
    }

    /**
     * Week view groups by weekday and date, month view by date and weekday, and any other mode,
     * including day view, by hour and minute.
     */
    private static String getTimeDate(long time, int type) {
        return type == 1 ? getTimePattern(time, "EEEE M月d日") :
                type == 2 ? getTimePattern(time, "M月d日 EEEE") : getTimePattern(time, "H:mm");
    }

    @Override
    public void onClickResult(EventListBean.RowsBean item, int status) {
        // Sends the item's id, notice time and new status; on success it records the change and
        // posts an EventList event, and the server's message is shown either way.
        mDataSource.remindStatusData(new PartCloseStatusRequest(item.getId(), item.getNoticeTime(), status).toJson())
                .subscribe(new McSubscriber<BaseResultBean>() {
                    @Override
                    public void onNext(BaseResultBean bean) {
                        if (bean.isSuccess()) {
                            isChangeStatus = true;
                            EventBus.getDefault().post(new RxEvent.EventList(0, item.getId(), 0, 1));
                        }
                        ToastUtils.showShort(bean.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    @Override
    public void onScheduleItemClick(EventListBean.RowsBean item, int i) {
        // Repeated quick taps are dropped before the detail screen is opened.
        if (ViewClickUtils.isFastClick())
            return;
        ImportantEventDetailActivity.startActivity(mContext, item.getId());
    }

    /**
     * Stays true once any status change has succeeded; nothing in this class resets it.
     */
    public boolean isUpdateStatus() {
        return isChangeStatus;
    }

    /**
     * @param type     日历视图 0:日视图，1：周视图，2：月视图
     * @param firstDay 一周的起始日
     */
    public void setType(int type, int firstDay, boolean isBirthday) {
        this.mType = type;
        this.mFirstDay = firstDay;
        this.isBirthday = isBirthday;
    }


    /**
     * Date used to choose the scroll target in week and month views.
     */
    private long mCurrentCalendar;

    public void setCurrentCalendar(long currentCalendar) {
        this.mCurrentCalendar = currentCalendar;
        LogUtils.i("---mCurrentCalendar---" + DateUtil.getAccountDate(mCurrentCalendar));
    }

    /**
     * Runs only when there are rows and the page start is today. The loop writes true for each
     * expired row and false at the first other row, so the flag ends true only if all rows have
     * status 2. If the stored value was false and all rows are expired, it flips to true and
     * RefreshTodayView is posted; an unchanged value posts nothing.
     */
    private void getTodayAllOver() {
        if (ListUtils.isEmpty(rowsBeanList)) {
            return;
        }
        if (!TimeUtils.isToady(timeInMillis)) {
            return;
        }

        boolean oldIsTodayAllOver = SPUtils.getInstance().getBoolean("isOverFlag");
        for (int i = 0; i < rowsBeanList.size(); i++) {
            if (rowsBeanList.get(i).getStatus() != 2) {//未过期
                SPUtils.getInstance().put("isOverFlag", false);
                break;
            } else {
                SPUtils.getInstance().put("isOverFlag", true);
            }
        }
        boolean newIsTodayOver = SPUtils.getInstance().getBoolean("isOverFlag");
        if (newIsTodayOver != oldIsTodayAllOver) {//如果值变化了，才去通知
            EventBus.getDefault().post(new RxEvent.RefreshTodayView());
        }
    }

    @Override
    public void onDetachedFromWindow() {
    }


    /**
     * Compares keys in the current mode's format and returns the first matching group's index, or
     * 0 when the list is empty or nothing matches.
     */
    public int getCurrentDateIndex(Long currentTime) {
        int currentIndex = 0;
        if (ListUtils.isEmpty(scheduleListBeanList)) {
            return 0;
        }
        for (ScheduleListBean scheduleListBean : scheduleListBeanList) {
            if (getTimeDate(scheduleListBean.time, mType).equals(getTimeDate(currentTime, mType))) {
                currentIndex = scheduleListBeanList.indexOf(scheduleListBean);
                break;
            }
        }
        return currentIndex;
    }

    private void toCurrentPosition() {
        int currentIndex = getCurrentDateIndex(mCurrentCalendar);
        moveToPosition(currentIndex);
    }

    /**
     * Puts item n at the top of the list with no offset; initView must have created the layout
     * manager first.
     */
    public void moveToPosition(int n) {
        llManager.scrollToPositionWithOffset(n, 0);
    }
}
