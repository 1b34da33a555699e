/*
 * Uploads the locally stored menstrual records that have not yet reached the server, sending them
 * as one JSON batch and tracking progress in a single shared instance. startSync refuses to start
 * while an upload or a DownLoadMenstrualData download is running. Otherwise it loads the pending
 * list, raises isSyncing and calls syncData, whose reply is handled by SynSubscribe. A usable
 * reply is stored through SyncMenstrualDataService, and any reply ends the run. A transport error
 * goes to retrySync, which re-queues syncData through the handler with growing delays. Every
 * ending passes through syncFinish, which clears the state and posts MenstrualSyncSuccess.
 */
package com.elrolia.basic.data;

import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.menstrual.MenstrualSyncRequestBean;
import com.elrolia.basic.bean.menstrual.MenstrualSyncResultBean;
import com.elrolia.basic.di.PublicHttpApi;
import com.elrolia.basic.table.menstrual.TabMenstrualRecord;
import com.elrolia.basic.table.menstrual.service.MenstrualData;
import com.elrolia.basic.table.menstrual.service.SyncMenstrualDataService;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.handler.HandlerCallback;
import com.elrolia.basic.utils.handler.HandlerUtil;

import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 经期数据上传服务器
 */
public class SyncMenstrualData implements HandlerCallback {

    private static String TAG = "SyncMenstrualData";
    /**
     * Created lazily by getInstance and kept for the process, so the flags and pending list below
     * are shared by all callers.
     */
    private static SyncMenstrualData instance;
    /**
     * 同步中
     */
    private AtomicBoolean isSyncing = new AtomicBoolean(false);
    /**
     * 待上传数据
     */
    private List<MenstrualData> unSyncData;
    /**
     * 上传数据位置
     */
    private int uploadPosition;
    /**
     * 重试上传次数
     */
    private int retryUploadCount;

    /**
     * Delivers the delayed RETRY_SYNC message back to onMessageBack on this instance, which is how
     * a retry re-enters syncData.
     */
    private HandlerUtil handlerUtil = new HandlerUtil(this);

    /**
     * 重试同步消息
     */
    private static int RETRY_SYNC = 1;

    private SyncMenstrualData() {
    }

    public static SyncMenstrualData getInstance() {
        if (instance == null) {
            instance = new SyncMenstrualData();
        }
        return instance;
    }

    public boolean isSyncing() {
        return isSyncing.get();
    }

    /**
     * Returns silently in three cases: an upload is running, a download is running, or nothing is
     * pending. In those cases no event is posted and isSyncing is left unchanged.
     */
    public void startSync() {
        if (isSyncing.get()) {
            LogUtils.i(TAG, "正在上传经期数据，请稍后重试...");
            return;
        }
        if (DownLoadMenstrualData.getInstance().isDownloading()) {
            LogUtils.i(TAG, "正在下载经期数据，请稍后重试...");
            return;
        }
        // This snapshot is the list that is sent, resent on every retry and finally cleared by
        // syncFinish.
        unSyncData = SyncMenstrualDataService.getInstance().getUnSyncMenstrualDatas();
        if (ListUtils.isEmpty(unSyncData)) {
            LogUtils.i(TAG, "本地没有存在未上传的数据!");
            return;
        }
        uploadPosition = 0;
        // The flag is raised only after a non-empty list is found, so an early return never leaves
        // it stuck at true.
        isSyncing.set(true);
        syncData();
    }

    /**
     * Sends the whole pending list in one request rather than item by item. Because it is called
     * both from startSync and from each retry, a retry resends exactly the same list.
     */
    private void syncData() {
        LogUtils.i(TAG, "开始上传数据");
        MenstrualSyncRequestBean bean = new MenstrualSyncRequestBean();
        bean.setList(unSyncData);
        PublicHttpApi api = HttpManager.getHttpApi(Utils.getContext()).create(PublicHttpApi.class);
        LogUtils.i(TAG, JSON.toJSONString(bean));
        // Subscribing and observing on the ThreadPoolUtils executor means the SynSubscribe
        // callbacks run on that pool, not on the main thread.
        api.uploadMenstrualData(RequestBody.create(MediaType.parse("application/json"), bean.toJson()))
           .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
           .observeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
           .subscribe(new SynSubscribe());
    }

    /**
     * The counter is incremented before it is tested, and the delay is 10000·2^count ms. Retries 1
     * to 4 therefore wait 20000, 40000, 80000 and 160000 ms; the fifth failure gives up. With no
     * network the run ends at once, without retrying.
     */
    private void retrySync() {
        if (NetworkUtils.isConnected()) {
                retryUploadCount++;
                if (retryUploadCount < 5) {
                    LogUtils.i(TAG, " 第" + retryUploadCount + "次重试上传服务器数据" + " 延迟 " + 10000 * Math.pow(2, retryUploadCount));
                    // 间隔尝试重新上传
                    handlerUtil.removeMessages(RETRY_SYNC);
                    // The pending message is removed just before this line, so at most one delayed
                    // resend is ever queued.
                    handlerUtil.sendEmptyMessageDelayed(RETRY_SYNC, (long) (10000 * Math.pow(2, retryUploadCount)));
                } else {
                    retryUploadCount = 0;
                    syncFinish();
                }
        } else {
            retryUploadCount = 0;
            syncFinish();
        }
    }

    /**
     * Matches each pending range to a returned range by clientUuid and copies the server id onto
     * the local object; record ids are copied the same way. It returns false on an empty reply or
     * a different count. For example, 3 pending ranges against 2 returned gives false.
     */
    private boolean checkDataSyncResult(List<MenstrualData> data) {
        if (ListUtils.isEmpty(data)) {
            LogUtils.i(TAG, "返回数据为空");
            return false;
        }
        if (unSyncData.size() != data.size()) {
            LogUtils.i(TAG, "返回周期数据不一致");
            return false;
        }

        for (MenstrualData menstrualData : unSyncData) {
            // 是否找到对应的服务器数据
            boolean serverData = false;
            // 最后一次匹配的记录数据是否一致
            boolean periodLength = false;
            for (MenstrualData datum : data) {
                if (!menstrualData.getPhysiologyRange().clientUuid.equals(datum.getPhysiologyRange().clientUuid)) {
                    continue;
                }
                menstrualData.getPhysiologyRange().id = datum.getPhysiologyRange().id;
                serverData = true;
                // Record lists are compared only when at least one side has records. For example,
                // 2 local records against 3 returned marks this match as inconsistent, and the
                // loop skips copying the ids.
                if (!ListUtils.isEmpty(menstrualData.getPhysiologyRecordList()) || !ListUtils.isEmpty(datum.getPhysiologyRecordList())) {
                    if (ListUtils.isEmpty(menstrualData.getPhysiologyRecordList())
                            || menstrualData.getPhysiologyRecordList().size() != datum.getPhysiologyRecordList().size()) {
                        periodLength = false;
                        LogUtils.i(TAG, "返回记录数据不一致");
                        continue;
                    }
                    for (TabMenstrualRecord record : menstrualData.getPhysiologyRecordList()) {
                        for (TabMenstrualRecord tabMenstrualRecord : datum.getPhysiologyRecordList()) {
                            if (record.clientUuid.equals(tabMenstrualRecord.clientUuid)) {
                                record.id = tabMenstrualRecord.id;
                                break;
                            }
                        }
                    }
                }
                // periodLength holds the outcome of the last range that matched, so a later match
                // with the same clientUuid overrides an earlier result.
                periodLength = true;
            }
            if (!serverData || !periodLength) {
                LogUtils.i(TAG, "返回数据不一致");
                return false;
            }
        }
        return true;
    }

    /**
     * Reached on success, on a rejected reply, after giving up retries and when offline, so
     * MenstrualSyncSuccess is posted whatever the outcome.
     */
    private void syncFinish() {
        LogUtils.i(TAG, "数据上传结束！");
        retryUploadCount = 0;
        isSyncing.set(false);
        unSyncData.clear();
        RxEvent.MenstrualSyncSuccess success = new RxEvent.MenstrualSyncSuccess();
        EventBus.getDefault().post(success);
    }

    @Override
    public void onMessageBack(Message msg) {
        if (msg.what == RETRY_SYNC) {
            syncData();
        }
    }

    /**
     * Handles the single upload reply. Any delivered reply, good or bad, ends the run without
     * retrying; only onError leads to a retry.
     */
    private class SynSubscribe extends McSubscriber<BaseResultBean<MenstrualSyncResultBean>> {

        @Override
        public void onNext(BaseResultBean<MenstrualSyncResultBean> result) {
            if (result != null) {
                // A reply for a different member ends the sync here without storing anything.
                if (result.data != null && !result.data.getMemberId().equals(LoginInfo.getInstance(Utils.getContext()).getMemberId())) {
                    LogUtils.e("终止同步 memberId 不对应");
                    syncFinish();
                    return;
                }
                LogUtils.json("McSubscriber", JSON.toJSONString(result));
                // Only a successful reply that carries data is written back to the local tables.
                if (result.isSuccess() && result.data != null) {
                    LogUtils.i("McSubscriber", "数据上传成功！");
                    SyncMenstrualDataService.getInstance().syncData(result.getData().getList());
                    syncFinish();
                } else {
                    LogUtils.i("McSubscriber", "上传数据错误 result " + result.message);
                    syncFinish();
                }
            } else {
                LogUtils.i("McSubscriber", "上传数据错误 result 为空！");
                syncFinish();
            }

        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            LogUtils.i("McSubscriber", "上传数据错误 " + t.getMessage());
            retrySync();
        }
    }
}
