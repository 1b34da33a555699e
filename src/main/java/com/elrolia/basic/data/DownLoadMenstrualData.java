/*
 * Downloads menstrual records from the server page by page, using a cursor of maxId and
 * maxLastTime stored per member in shared preferences. startDownLoad refuses to start while a
 * download, an upload through SyncMenstrualData or a login merge is running; otherwise it sets
 * isDownloading and sends the first request. SynSubscribe handles each response by requesting the
 * next page, merging the cached pages into the local store, or ending the run. Request errors go
 * to retryDown, which resends the request through the handler after a growing delay.
 * downloadFinish is the only place that clears isDownloading; it also saves the cursor and, after
 * a merge, starts an upload.
 */
package com.elrolia.basic.data;

import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.elrolia.basic.LoginSyncMenstrualData;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.menstrual.MenstrualDownLoadRequestBean;
import com.elrolia.basic.bean.menstrual.MenstrualSyncResultBean;
import com.elrolia.basic.constants.SpConstants;
import com.elrolia.basic.di.PublicHttpApi;
import com.elrolia.basic.table.menstrual.service.MenstrualData;
import com.elrolia.basic.table.menstrual.service.SyncMenstrualDataService;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.handler.HandlerCallback;
import com.elrolia.basic.utils.handler.HandlerUtil;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class DownLoadMenstrualData implements HandlerCallback {

    private static String TAG = "DownLoadMenstrualData";
    public static DownLoadMenstrualData instance;
    private HandlerUtil handlerUtil;

    /**
     * Set in startDownLoad and cleared only in downloadFinish, so a second run cannot start until
     * the current one has finished, succeeded or failed.
     */
    private AtomicBoolean isDownloading;

    /**
     * Cursor for the next page request, with maxTime below. Zero means it has not been loaded yet,
     * so startDownLoadData reads the stored value. Each page replaces it, and downloadFinish
     * resets it to zero.
     */
    private long maxId;
    private long maxTime;
    /**
     * Collects the records from every page of one run so they are merged together in mergeData;
     * cleared in downloadFinish.
     */
    private List<MenstrualData> dataCache;
    /**
     * Counts request errors in the current run; reset when the run ends or the retry limit is
     * reached.
     */
    private int retryUploadCount;
    /**
     * Message code for the delayed retry that onMessageBack turns into a new page request.
     */
    private static int RETRY_DOWNLOAD = 1;

    private DownLoadMenstrualData() {
        isDownloading = new AtomicBoolean(false);
        handlerUtil = new HandlerUtil(this);
    }

    public static DownLoadMenstrualData getInstance() {
        if (instance == null) {
            instance = new DownLoadMenstrualData();
        }
        return instance;
    }

    public boolean isDownloading() {
        return isDownloading.get();
    }

    public void startDownLoad() {
        if (isDownloading.get()) {
            LogUtils.i(TAG, "正在下载经期数据，请稍后重试...");
            return;
        }
        if (SyncMenstrualData.getInstance().isSyncing()) {
            LogUtils.i(TAG, "正在上传经期数据，请稍后重试...");
            return;
        }

        if (LoginSyncMenstrualData.getInstance().isMegerLoginData()) {
            LogUtils.i(TAG, "正在合并本地数据到现登录账号，请稍后重试...");
            return;
        }
        isDownloading.set(true);
        startDownLoadData();
    }

    private void startDownLoadData() {
        LogUtils.i(TAG, "开始下载数据");
        MenstrualDownLoadRequestBean body = new MenstrualDownLoadRequestBean();
        // A zero cursor means this is the first page of a run, so the stored cursor for the
        // current member is used. On later pages the values from the previous response are sent
        // instead.
        if (maxId == 0) {
            maxId = SPUtils.getInstance().getLong(SpConstants.MENSTRUAL_MAXID + LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0);
        }
        if (maxTime == 0) {
            maxTime = SPUtils.getInstance().getLong(SpConstants.MENSTRUAL_MAXLASTTIME + LoginInfo.getInstance(Utils.getContext()).getMemberId(), 0);
        }
        body.setMaxId(maxId);
        body.setMaxLastTime(maxTime);
        PublicHttpApi httpApi = HttpManager.getHttpApi(Utils.getContext()).create(PublicHttpApi.class);
        LogUtils.i(TAG, JSON.toJSONString(body));
        // Both the request and the callbacks run on the shared thread-pool executor, so
        // SynSubscribe, mergeData and the next-page request all run off the main thread.
        httpApi.downloadMenstrualData(RequestBody.create(MediaType.parse("application/json"), body.toJson()))
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .subscribe(new SynSubscribe());
    }

    /**
     * The delay is 10000 * 2^count ms: retries wait 20 s, 40 s, 80 s and 160 s. The fifth error
     * (count 5), or any error while offline, ends the run without saving the cursor.
     */
    private void retryDown() {
        if (NetworkUtils.isConnected()) {
            retryUploadCount++;
            if (retryUploadCount < 5) {
                LogUtils.i(TAG, " 第" + retryUploadCount + "次重试上传服务器数据 延迟 " + (10000d * Math.pow(2, retryUploadCount)));
                // Removing any pending retry first keeps at most one delayed request queued.
                handlerUtil.removeMessages(RETRY_DOWNLOAD);
                handlerUtil.sendEmptyMessageDelayed(RETRY_DOWNLOAD, (long) (10000d * Math.pow(2, retryUploadCount)));
            } else {
                retryUploadCount = 0;
                downloadFinish(0, 0, false);
            }
        } else {
            downloadFinish(0, 0, false);
        }
    }

    /**
     * Hands all cached pages to the service in one call, then finishes with the latest cursor and
     * isSync true. That saves the cursor and starts an upload of local changes.
     */
    private void mergeData() {
        LogUtils.i(TAG, "合并本地数据");
        SyncMenstrualDataService.getInstance().mergeData(dataCache);
        downloadFinish(maxId, maxTime, true);
    }

    /**
     * Saves the cursor only when maxTime is non-zero, so an empty or failed run does not overwrite
     * the stored position. maxId and maxTime are reset so the next run reloads them from
     * preferences. The success event is posted even on failure.
     */
    private void downloadFinish(long maxId, long maxTime, boolean isSync) {
        LogUtils.i(TAG, "下载数据结束！");
        // Cursor values from a failed run arrive as zero and are skipped here, so the stored
        // position stays where it was.
        if (maxTime != 0) {
            SPUtils.getInstance().put(SpConstants.MENSTRUAL_MAXID + LoginInfo.getInstance(Utils.getContext()).getMemberId(), maxId);
            SPUtils.getInstance().put(SpConstants.MENSTRUAL_MAXLASTTIME + LoginInfo.getInstance(Utils.getContext()).getMemberId(), maxTime);
        }
        this.maxId = 0;
        this.maxTime = 0;
        retryUploadCount = 0;
        if (!ListUtils.isEmpty(dataCache)) {
            dataCache.clear();
        }
        EventBus.getDefault().post(new RxEvent.MenstrualDownSuccess());
        isDownloading.set(false);
        if (isSync) {
            SyncMenstrualData.getInstance().startSync();
        }
    }

    @Override
    public void onMessageBack(Message msg) {
        // The retry resends with the cursor as it stood when the request failed, so pages already
        // cached are kept and only the failed page is requested again.
        if (msg.what == RETRY_DOWNLOAD) {
            startDownLoadData();
        }
    }

    /**
     * Any early return below ends the download through downloadFinish, which clears isDownloading.
     */
    private class SynSubscribe extends McSubscriber<BaseResultBean<MenstrualSyncResultBean>> {

        @Override
        public void onNext(BaseResultBean<MenstrualSyncResultBean> entity) {
            if (!entity.isSuccess()) {
                LogUtils.i("McSubscriber", "下载数据错误 " + entity.getMessage());
                downloadFinish(0, 0, false);
                return;
            }
            if (entity.data == null) {
                downloadFinish(0, 0, false);
                return;
            }
            // A response for a member other than the current login ends the run before its records
            // reach dataCache or the cursor.
            if (!entity.data.getMemberId().equals(LoginInfo.getInstance(Utils.getContext()).getMemberId())) {
                LogUtils.e("终止同步 memberId 不对应");
                downloadFinish(0, 0, false);
                return;
            }
            if (entity.isSuccess()) {
                LogUtils.json("McSubscriber", JSON.toJSONString(entity.data));
                if (ListUtils.isEmpty(entity.data.getList())) {
                    LogUtils.i("McSubscriber", "服务器没有新数据 ");
                    // 对比本地 结束服务
                    mergeData();

                } else {
                    // 一、先缓存到内存  循环判断 最终一页的 时候再新比较,并记住  maxId maxLastTime
                    if (dataCache == null) {
                        dataCache = new ArrayList<>();
                    }
                    LogUtils.i("McSubscriber", "服务器存在新数据 数量 = " + entity.data.getList().size());
                    // The values from the final page are the ones that mergeData passes on to be
                    // saved.
                    maxId = entity.data.getMaxId();
                    maxTime = entity.data.getMaxLastTime();
                    dataCache.addAll(entity.data.getList());
                    // 判断是否最后一页
                    if (entity.data.isLastPage()) {
                        mergeData();
                    } else {
                        // The next request sends the maxId and maxTime just set. Because they are
                        // non-zero, the stored values are not reloaded.
                        startDownLoadData();
                    }
                }
            } else {
                LogUtils.i("McSubscriber", "下载数据错误 " + entity.getMessage());
                downloadFinish(0, 0, false);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Unlike a failed response, a thrown error keeps dataCache and the cursor and goes
            // through retryDown.
            super.onError(e);
            LogUtils.i("McSubscriber", "下载数据错误 " + e.getMessage());
            retryDown();
        }
    }
}
