/*
 * Keeps the local to-do database in step with the server for the logged-in member by paging down
 * two lists, matters first and then upcoming summaries. Each page is merged with local rows and
 * saved, and a per-member paging cursor is kept in SPUtils. Two AtomicBoolean flags mark a sync as
 * running. startDownLoad sets both and starts the matters pass. The matters pass chains into the
 * upcoming pass, and a retry posted through HandlerUtil comes back through onMessageBack. When the
 * upcoming pass ends or a pass gives up, backFinish runs the stored callback once and clears it.
 */
package com.elrolia.basic.data;

import android.os.Message;
import android.util.Log;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.request.ListShortHandAutoTextHtmlRequest;
import com.elrolia.basic.bean.upcoming.BeUpcoming;
import com.elrolia.basic.constants.UpcConstant;
import com.elrolia.basic.constants.UpcomingSPUtils;
import com.elrolia.basic.di.PublicHttpApi;
import com.elrolia.basic.table.upcoming.TableMatters;
import com.elrolia.basic.table.upcoming.TableUpcoming;
import com.elrolia.basic.table.upcoming.UpcomingDAO;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.db.DBManager;
import com.elrolia.basic.utils.handler.HandlerCallback;
import com.elrolia.basic.utils.handler.HandlerUtil;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements HandlerCallback so that delayed retry messages posted on handlerUtil are delivered
 * back to onMessageBack.
 */
public class UpcomingData implements HandlerCallback{
    /**
     * The single shared instance, created lazily by getInstance.
     */
    private static UpcomingData synData;
    /**
     * Set by startDownLoad and set to null by backFinish, so one caller is notified at most once
     * per sync.
     */
    public DownLoadOverBack downLoadOverBack;
    // 反复重试
    private int retryUpcomingCount;
    /**
     * Failed-attempt counters for the two passes; each drives the exponential retry delay and is
     * set back to zero only when the retry limit is reached.
     */
    private int retryMattersCount;
    /**
     * Message codes for the retry handler; they must differ so each pass can cancel and reschedule
     * only its own pending retry.
     */
    private static int RETRY_UPCOMING = 0x01;
    private static int RETRY_MATTRES = 0x02;
    /**
     * True from startDownLoad until the matching pass ends, gives up or is aborted; isDownloading
     * reads both flags.
     */
    private AtomicBoolean isUpcomingDataDownLoading = new AtomicBoolean();
    private AtomicBoolean isMattersDataDownLoading = new AtomicBoolean();
    /**
     * Built with this instance as its callback, so delayed messages come back through
     * onMessageBack.
     */
    private HandlerUtil handlerUtil;

    public static Map<String, List<String>> map = new HashMap<>();

    private UpcomingData() {
        handlerUtil = new HandlerUtil(this);
    }

    /**
     * Double-checked locking: the class lock is taken only while no instance exists yet.
     */
    public static UpcomingData getInstance() {
        if (synData == null) {
            synchronized (UpcomingData.class) {
                if (synData == null) {
                    synData = new UpcomingData();
                }
            }
        }
        return synData;
    }

    @Override
    public void onMessageBack(Message msg) {
        // Re-runs the pass that failed, using whatever cursor is currently stored, so the retry
        // resumes from the last page that was saved.
        if (msg.what == RETRY_UPCOMING) {
            // 重试下载概要
            downLoadUpcomingData();
        } else if (msg.what == RETRY_MATTRES) {
            downLoadMattersData();
        }
    }

    /**
     * 下载概要并保存到数据库
     */
    private void downLoadUpcomingData() {
        ListShortHandAutoTextHtmlRequest request = new ListShortHandAutoTextHtmlRequest();
        // Cursor keys are suffixed with the member id, so each member keeps its own paging
        // position; an empty stored value is what the empty-page branch below treats as a first
        // sync.
        request.maxId = SPUtils.getInstance().getString("upcoming_max_id" + LoginInfo.getInstance(Utils.getContext()).getMemberId());
        request.maxLastTime = SPUtils.getInstance().getString("upcoming_last_time" + LoginInfo.getInstance(Utils.getContext()).getMemberId());
        // The request and the response handling both run on the shared thread-pool executor, so
        // the database writes in onNext happen off the caller's thread.
        HttpManager.getSyncHttpApi(Utils.getContext()).create(PublicHttpApi.class)
                .upcomingList(request.toJson())
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .subscribe(new McSubscriber<BaseResultBean<BeUpcoming<TableUpcoming>>>() {

                    @Override
                    public void onNext(BaseResultBean<BeUpcoming<TableUpcoming>> baseResultBean) {
                        // A non-success result ends the upcoming pass without retrying and without
                        // advancing the cursor.
                        if (baseResultBean.isSuccess()) {
                            // A response for a different member than the one now logged in is
                            // dropped; the flags are cleared and backFinish is called.
                            if (!baseResultBean.data.memberId.equals(LoginInfo.getInstance(Utils.getContext()).getMemberId())) {
                                LogUtils.e("终止同步 memberId 不对应");
                                isMattersDataDownLoading.set(false);
                                isUpcomingDataDownLoading.set(false);
                                backFinish();
                                return;
                            }
                            BeUpcoming<TableUpcoming> ssData = baseResultBean.data;
                            List<TableUpcoming> upcomings = ssData.list;
                            // A non-empty page is merged row by row; an empty page only triggers
                            // the first-sync cleanup in the else branch.
                            if (!ListUtils.isEmpty(upcomings)) {
                                // Downloaded summaries whose clientUuid matches a row the user
                                // deleted locally are not saved again.
                                List<TableUpcoming> upcomingByDelete = UpcomingDAO.getUpcomingByDelete();
                                List<TableUpcoming> copyList = new ArrayList(upcomings);
                                for (TableUpcoming upcoming : upcomings) {
                                    for (TableUpcoming tableUpcoming : upcomingByDelete) {
                                        if (upcoming.clientUuid.equals(tableUpcoming.clientUuid)) {
                                            // Each matter under that deleted summary gets status 1
                                            // and is saved, so local deletion also covers the
                                            // summary's child items.
                                            List<TableMatters> tableMatters = UpcomingDAO.queryMattersByUpcomingIdAsc(upcoming.clientUuid);
                                            for (TableMatters tableMatter : tableMatters) {
                                                tableMatter.status = 1;
                                            }
                                            UpcomingDAO.liteOrm.save(tableMatters);
                                            // The row is removed from the copy, not from the list
                                            // being iterated, so the loop over the downloaded page
                                            // stays valid; break stops at the first match.
                                            copyList.remove(upcoming);
                                            break;
                                        }
                                    }
                                }
                                for (TableUpcoming upcoming : copyList) {
                                    // A negative styleType from the server is raised to 0 before
                                    // saving.
                                    if (upcoming.styleType < 0) {
                                        upcoming.styleType = 0;
                                    }
                                    TableUpcoming upcomingById = UpcomingDAO.queryTableUpcomingById(upcoming.clientUuid);
                                    // A summary with no local row is saved expanded, and its
                                    // synState is left as the server sent it.
                                    if (upcomingById == null) {
                                        upcoming.setExpanded(true);
                                        continue;
                                    }
                                    // The existing row's expanded state is kept, so a re-download
                                    // does not reset how the list is shown.
                                    upcoming.setExpanded(upcomingById.isExpanded());
                                    // When the local row has the newer updateTime, setTabUpcoming
                                    // is called with the local row before saving; for example,
                                    // server updateTime 100 against local 200 takes this branch.
                                    if (upcoming.updateTime < upcomingById.updateTime) {
                                        upcoming.setTabUpcoming(upcomingById);
                                    }
                                    // Marks rows that already existed locally as synced with the
                                    // server.
                                    upcoming.synState = 1;
                                }
                                DBManager.getCascadeInstance(Utils.getContext()).liteOrm.save(copyList);
                            } else {
                                String maxId = SPUtils.getInstance().getString("upcoming_max_id" + LoginInfo.getInstance(Utils.getContext()).getMemberId());
                                // An empty page with no stored cursor means this member has
                                // nothing on the server yet.
                                if (StringUtils.isEmpty(maxId)) {
                                    // Rows with status 0 and a nonzero default flag get the flag
                                    // cleared: defaultFlag on summaries, defalut on matters. Both
                                    // are written back with update.
                                    ArrayList<TableUpcoming> tableUpcomings =
                                            DBManager.getCascadeInstance(Utils.getContext()).liteOrm.query(QueryBuilder.create(TableUpcoming.class)
                                                    .whereEquals(TableUpcoming.STATUS, 0).whereNoEquals(TableUpcoming.DEFAULTFLAG, 0));
                                    ArrayList<TableMatters> tableMatters =
                                            DBManager.getCascadeInstance(Utils.getContext()).liteOrm.query(QueryBuilder.create(TableMatters.class)
                                                    .whereEquals(TableMatters.STATUS, 0).whereNoEquals(TableMatters.DEFALUT, 0));
                                    for (TableUpcoming tableUpcoming : tableUpcomings) {
                                        tableUpcoming.defaultFlag = 0;
                                    }
                                    for (TableMatters tb :  tableMatters) {
                                        tb.defalut = 0;
                                    }
                                    UpcomingDAO.liteOrm.update(tableUpcomings);
                                    UpcomingDAO.liteOrm.update(tableMatters);
                                }
                            }

                            // Pages are fetched one after another; each call reads the max id and
                            // last time stored after the previous page, so the cursor keys must be
                            // written before the next request is sent.
                            // 成功了再保存
                            if (!ListUtils.isEmpty(upcomings)) {
                                // The cursor moves only after a non-empty page, so an empty page
                                // leaves the next request unchanged.
                                SPUtils.getInstance().put("upcoming_max_id" + LoginInfo.getInstance(Utils.getContext()).getMemberId(), ssData.maxId);
                                SPUtils.getInstance().put("upcoming_last_time" + LoginInfo.getInstance(Utils.getContext()).getMemberId(), ssData.maxLastTime);
                            }
                            // More pages call this method again at once; the recursion ends when
                            // the server reports the last page.
                            if (!ssData.isLastPage) {
                                downLoadUpcomingData();
                            } else {
                                isUpcomingDataDownLoading.set(false);
                                // On the final page of a first login, the rows created before
                                // login are merged into the member's data.
                                if (UpcomingSPUtils.isFirstLogin()) {
                                    mergerData();
                                }
                            }
                        } else {
                            // The failure case clears only the upcoming flag, because the matters
                            // pass cleared its own flag before handing over.
                            isUpcomingDataDownLoading.set(false);
                        }
                        // 更新overView
                        List<TableUpcoming> tableUpcomings = UpcomingDAO.queryAllUpcomingByUpdate();
                        if (!ListUtils.isEmpty(tableUpcomings)) {
                            UpcomingSPUtils.updateIndexUpcIngo(tableUpcomings.get(0));
                        }

                        // The callback fires only once the upcoming flag is clear, which is after
                        // the last page or a failed result, not after each intermediate page.
                        if (!isUpcomingDataDownLoading.get()) {
                            backFinish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a connected device retries; without a network both flags are
                        // cleared and the caller is told the sync ended.
                        if (NetworkUtils.isConnected()) {
                            // 自动重试
                            retryUpcomingCount++;
                            if (retryUpcomingCount < 5) {
                                Log.i("download-upcoming", "onError: 第" + retryUpcomingCount + "次重试拉取服务器数据 延迟 " + 10000 * Math.pow(2, retryUpcomingCount));
                                handlerUtil.removeMessages(RETRY_UPCOMING);
                                // The delay is 10000 × 2^count ms: the first failure waits 20 s,
                                // then 40 s, 80 s and 160 s. The fifth failure gives up instead.
                                // Any pending retry for this pass is removed first, so only one is
                                // queued.
                                handlerUtil.sendEmptyMessageDelayed(RETRY_UPCOMING, (long) (10000 * Math.pow(2, retryUpcomingCount)));
                            } else {
                                // After the fifth failure the whole sync ends: both flags are
                                // cleared, the counter is reset for the next sync and the callback
                                // runs.
                                isMattersDataDownLoading.set(false);
                                isUpcomingDataDownLoading.set(false);
                                retryUpcomingCount = 0;
                                backFinish();
                            }
                        } else {
                            isMattersDataDownLoading.set(false);
                            isUpcomingDataDownLoading.set(false);
                            backFinish();
                        }
                    }
                });
    }

    /**
     * 回调
     */
    private void backFinish() {
        // Clearing the reference after the call means later calls, such as a retry that ends after
        // the sync was given up, only log.
        if (downLoadOverBack != null) {
            downLoadOverBack.downLoadFinish();
        }
        downLoadOverBack = null;
        Log.d("上传完成回调给上传队列", "=========");
    }

    /**
     * 下载事项列表并保存到数据库
     */
    private void downLoadMattersData() {
        ListShortHandAutoTextHtmlRequest request = new ListShortHandAutoTextHtmlRequest();
        // The matters pass keeps its own cursor keys, separate from the upcoming keys, with the
        // same per-member suffix.
        request.maxId = SPUtils.getInstance().getString("matters_max_id" + LoginInfo.getInstance(Utils.getContext()).getMemberId());
        request.maxLastTime = SPUtils.getInstance().getString("matters_last_time" + LoginInfo.getInstance(Utils.getContext()).getMemberId());
        HttpManager.getSyncHttpApi(Utils.getContext()).create(PublicHttpApi.class)
                .mattersList(request.toJson())
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .subscribe(new McSubscriber<BaseResultBean<BeUpcoming<TableMatters>>>() {
                    @Override
                    public void onNext(BaseResultBean<BeUpcoming<TableMatters>> baseResultBean) {
                        if (baseResultBean.isSuccess()) {
                            // A page for a different member aborts the entire sync, including the
                            // upcoming pass that has not started yet.
                            if (!baseResultBean.data.memberId.equals(LoginInfo.getInstance(Utils.getContext()).getMemberId())) {
                                LogUtils.e("终止同步 memberId 不对应");
                                isMattersDataDownLoading.set(false);
                                isUpcomingDataDownLoading.set(false);
                                backFinish();
                                return;
                            }
                            BeUpcoming<TableMatters> ssData = baseResultBean.data;
                            List<TableMatters> matters = ssData.list;
                            if (!ListUtils.isEmpty(matters)) {
                                // Matters deleted locally are filtered out by clientUuid. The
                                // inner loop has no break, so every match is checked, but each
                                // downloaded row is removed from the copy only once.
                                List<TableMatters> mattersByDelete = UpcomingDAO.getTableMattersByDelete();
                                List<TableMatters> copyList = new ArrayList<>(matters);
                                // 把本地已删除的从下载的数组中移除
                                for (TableMatters tableMatter : matters) {
                                    for (TableMatters tb : mattersByDelete) {
                                        if (tableMatter.clientUuid.equals(tb.clientUuid)) {
                                            copyList.remove(tableMatter);
                                        }
                                    }
                                }
                                for (TableMatters tableMatter : copyList) {
                                    // A matter with no local row is saved as the server sent it,
                                    // with its synState unchanged.
                                    TableMatters tableMatters = UpcomingDAO.queryMattersById(tableMatter.clientUuid);
                                    if (tableMatters == null) {
                                        continue;
                                    }
                                    // As with summaries, a local row with a newer updateTime is
                                    // passed to setTabMatters before the save.
                                    if (tableMatter.updateTime < tableMatters.updateTime) {
                                        tableMatter.setTabMatters(tableMatters);
                                    }
                                    tableMatter.synState = 1;
                                }
                                // Unlike the upcoming pass, the matters cursor moves only when the
                                // save reports a positive count, so a page whose save does not
                                // report success is requested again next time.
                                int save = DBManager.getCascadeInstance(Utils.getContext()).liteOrm.save(copyList);
                                // 保存成功
                                if (save > 0) {
                                    SPUtils.getInstance().put("matters_max_id" + LoginInfo.getInstance(Utils.getContext()).getMemberId(), ssData.maxId);
                                    SPUtils.getInstance().put("matters_last_time" + LoginInfo.getInstance(Utils.getContext()).getMemberId(), ssData.maxLastTime);
                                }
                            }
                            // Once matters reach the last page the upcoming pass starts, because
                            // summaries are fetched only after their matters are in the database.
                            if (!ssData.isLastPage) {
                                downLoadMattersData();
                            } else {
                                isMattersDataDownLoading.set(false);
                                // matters 下载完成开始下载概要
                                downLoadUpcomingData();
                            }
                        } else {
                            // A non-success result still goes on to the upcoming pass, so
                            // summaries are fetched even when matters could not be.
                            isMattersDataDownLoading.set(false);
                            downLoadUpcomingData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Same back-off as the upcoming pass: waits of 20 s, 40 s, 80 s and 160 s,
                        // then the sync gives up and reports completion.
                        if (NetworkUtils.isConnected()) {
                            // 自动重试
                            retryMattersCount++;
                            if (retryMattersCount < 5) {
                                Log.i("download-matters", "onError: 第" + retryMattersCount + "次重试拉取服务器数据 延迟 " + 10000 * Math.pow(2, retryMattersCount));
                                handlerUtil.removeMessages(RETRY_MATTRES);
                                handlerUtil.sendEmptyMessageDelayed(RETRY_MATTRES, (long) (10000 * Math.pow(2, retryMattersCount)));
                            } else {
                                isMattersDataDownLoading.set(false);
                                isUpcomingDataDownLoading.set(false);
                                retryMattersCount = 0;
                                backFinish();
                            }
                        } else {
                            isMattersDataDownLoading.set(false);
                            isUpcomingDataDownLoading.set(false);
                            backFinish();
                        }
                    }
                });
    }

    /**
     * 是否正在下载列表
     */
    public boolean isDownloading() {
        // Either flag being set makes this true, so startDownLoad cannot begin a second sync
        // until both the matters pass and the upcoming pass have finished.
        return isMattersDataDownLoading.get() || isUpcomingDataDownLoading.get();
    }

    /**
     * 合并数据
     */
    private synchronized void mergerData() {
        // synchronized makes two concurrent calls run one after the other; the first-login flag is
        // cleared first, so a later final page does not merge again.
        Log.e("mergerData调用合并数据", "mergerData");
        UpcomingSPUtils.setFirstLogin(false);

        List<TableUpcoming> tableUpcomings = sortUpcoming();

        List<TableMatters> mattersList;
        // 事项，未登录的放到已登录下
        if ("0".equals(LoginInfo.getInstance(Utils.getContext()).getMemberId())) {
            mattersList = UpcomingDAO.queryMattersByUnSyn();
        } else {
            mattersList = UpcomingDAO.queryMattersByUnLogin();
        }
        // The chosen matters are given to the current member and marked unsynced with synState 0,
        // so a later upload pass can send them.
        for (TableMatters matters : mattersList) {
            matters.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
            matters.synState = 0;
        }
        // Matters are saved before summaries; the list from sortUpcoming was removed from the
        // database there and is saved back here.
        UpcomingDAO.liteOrm.save(mattersList);
        // 概要保存，更新memberId
        UpcomingDAO.liteOrm.save(tableUpcomings);
    }

    /**
     * 排序
     */
    private List<TableUpcoming> sortUpcoming() {
        List<TableUpcoming> noLoginUpcomings;
        // 概要，未登录的放到已登录下
        if ("0".equals(LoginInfo.getInstance(Utils.getContext()).getMemberId())) {
            noLoginUpcomings = UpcomingDAO.queryUpcomingByUnSyn();
        } else {
            noLoginUpcomings = UpcomingDAO.queryUpcomingByUnLogin();
        }
        // The rows are deleted before the next query, so queryAllUpcoming returns only the
        // member's existing summaries and not the rows being moved.
        DBManager.getCascadeInstance(Utils.getContext()).liteOrm.delete(noLoginUpcomings);
        List<TableUpcoming> normalUpcomings = UpcomingDAO.queryAllUpcoming();
        // With no existing summaries the moved rows keep their sort values and only change owner
        // and sync state.
        if (ListUtils.isEmpty(normalUpcomings) ) {
            for (TableUpcoming upcoming : noLoginUpcomings) {
                upcoming.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
                upcoming.synState = 0;
            }
        } else {
            // 从后向前排序
            long timeStamp = normalUpcomings.get(0).sort;
            // 反转
            Collections.reverse(noLoginUpcomings);
            // The list was reversed, and the sort values step down from the sort of the first
            // existing summary, so moved rows sort beyond it.
            for (TableUpcoming upcoming : noLoginUpcomings) {
                // The step grows with position: with a start value T and SORTINIT S, the rows get
                // T−S, T−3S, T−6S and so on, since each step subtracts S times (index + 1).
                timeStamp -= UpcConstant.SORTINIT * (noLoginUpcomings.indexOf(upcoming) + 1);
                upcoming.memberId = LoginInfo.getInstance(Utils.getContext()).getMemberId();
                upcoming.synState = 0;
                upcoming.sort = timeStamp;
            }
        }
        // Returns rows that now exist only in memory; mergerData must save them or they stay
        // deleted.
        return noLoginUpcomings;
    }

    /**
     * Completion hook given to startDownLoad; it is called once when the sync finishes, is aborted
     * or gives up.
     */
    public interface DownLoadOverBack {
        void downLoadFinish();
    }

    /**
     * A call while either flag is set is ignored: the callback is not stored, so that caller is
     * never notified.
     */
    public void startDownLoad(DownLoadOverBack callback) {
        // Both flags are set before the first request so isDownloading reports true throughout the
        // matters-to-upcoming handover.
        if (!isDownloading()) {
            isUpcomingDataDownLoading.set(true);
            isMattersDataDownLoading.set(true);
            downLoadOverBack = callback;
            downLoadMattersData();
        }
    }
}
