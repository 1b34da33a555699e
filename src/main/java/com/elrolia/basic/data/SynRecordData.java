/*
 * Keeps an in-memory queue of local records that are not yet synced and sends them to the server
 * one at a time. startLoop takes the head of the queue and reloads it from RecordDao. It uploads
 * the record's images, then its videos, then its sounds through chained callbacks, and then
 * uploadServerData posts the record's fields as JSON. The shared mIsUploading flag keeps startLoop
 * from beginning a second pass while one is running. Every finishing path clears the flag and
 * calls startLoop again for the next head. Progress, failures and successes go to the registered
 * OnUploadFileListeners, and failed posts are retried through a Handler with growing delays.
 */
package com.elrolia.basic.data;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.record.RecordSynRequestBen;
import com.elrolia.basic.bean.record.RecordSynResponeBean;
import com.elrolia.basic.dao.RecordDao;
import com.elrolia.basic.di.PublicHttpApi;
import com.elrolia.basic.listener.OnUploadFileListener;
import com.elrolia.basic.table.record.TabRecord;
import com.elrolia.basic.table.record.TabRecordMedia;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.handler.HandlerCallback;
import com.elrolia.basic.utils.handler.HandlerUtil;
import com.elrolia.basic.utils.json.GsonUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class SynRecordData implements HandlerCallback {

    /**
     * Pending records in upload order, with index 0 as the record being worked on. addQueue keeps
     * at most one entry per clientUuid.
     */
    private List<TabRecord> mRecordSynList = Collections.synchronizedList(new ArrayList<TabRecord>());
    private RecordDao mRecordDao;

    /**
     * Set to true when startLoop begins a record. Each completion path sets it back to false
     * before calling startLoop again, because startLoop returns early while it is true.
     */
    private AtomicBoolean mIsUploading;
    private static final String TAG = "ossuploadwatch";
    /**
     * Three threads and a queue of three tasks. Under CallerRunsPolicy, a submit made while all
     * threads are busy and the queue is full runs on the submitting thread instead of being
     * rejected.
     */
    private ExecutorService mUploadPool;
    /**
     * A copy-on-write list lets the for-each loops below notify listeners while other threads add
     * or remove them.
     */
    private List<OnUploadFileListener> uploadFileListeners = new CopyOnWriteArrayList<>();
    /**
     * Counts server sync errors while the network is connected. It is shared across records and is
     * set back to zero only in onError, once it reaches 5.
     */
    private int retryUploadCount ;
    private int currentUploadCount;
    /**
     * Message code for a delayed retry of uploadServerData; msg.obj carries the record's
     * clientUuid.
     */
    private static int RETRY_RECORD = 0x1;
    /**
     * HandlerUtil is constructed with this class as its callback, and onMessageBack handles the
     * retry messages posted here.
     */
    private Handler handlerUtil = new HandlerUtil(this);
    /**
     * Maps a file URL to the last byte count reported for it, so per-file progress can be summed
     * into one total for the record. It is cleared just before the record is posted to the server.
     */
    private HashMap<String,Long> uploadingFile = new HashMap<>(1);

    /**
     * Holder class, so the single instance is created when getInstance first touches this class.
     */
    private static class SynRecordDataSingleton {
        public static SynRecordData instance = new SynRecordData();

        public static SynRecordData getInstance() {
            if (instance == null) {
                instance = new SynRecordData();
            }
            return instance;
        }
    }


    private SynRecordData() {
        mRecordDao = RecordDao.getInstance();
        mIsUploading = new AtomicBoolean();
        mUploadPool = new ThreadPoolExecutor(
                3 /* core */, 3 /* max */, 1, TimeUnit.HOURS,
                new ArrayBlockingQueue<Runnable>(3),
                new ThreadPoolExecutor.CallerRunsPolicy());
    }

    public static SynRecordData getInstance() {
        return SynRecordDataSingleton.getInstance();
    }

    /**
     * A retry message only carries a clientUuid, so the record is looked up in the queue again. If
     * it has been removed, uploadServerData gets null and returns at once. The retry passes true
     * for isAllUploaded, and uploadServerData checks the media again itself.
     */
    @Override
    public void onMessageBack(Message msg) {
        if (msg.what== RETRY_RECORD){
            uploadServerData(getRecordFromQuean((String) msg.obj),true);
        }
    }

    /**
     * Queues the database copy of the record, not the instance passed in, and skips it if a record
     * with the same clientUuid is already queued. For example, with A and B queued, adding B again
     * leaves the queue as A, B.
     */
    private void addQueue(TabRecord tabRecord) {
        int length = mRecordSynList.size();
        // The copy read here is the one compared and stored.
        TabRecord tabRecord1 = RecordDao.getInstance().queryAllTabRecordById(tabRecord);
        if (length == 0) {
            mRecordSynList.add(tabRecord1);
        } else {
            boolean isRepeat = false;
            for (int i = 0; i < length; i++) {
                if (tabRecord1.clientUuid.equals(mRecordSynList.get(i).clientUuid)) {
                    isRepeat = true;
                    break;
                }
            }
            if (!isRepeat) {
                mRecordSynList.add(tabRecord1);
            }
        }
    }

    public boolean isSynRecording() {
        return mIsUploading.get();
    }

    /**
     * Runs on the upload pool: it queries all unsynced records, queues each one (duplicates are
     * skipped), and then tries to start the loop. Calling it again while a loop runs only adds new
     * records, because startLoop returns while mIsUploading is set.
     */
    public void synRecordData() {
        mUploadPool.submit(new Runnable() {
            @Override
            public void run() {

                List<TabRecord> unSynList = mRecordDao.queryByUnSynAll();
                LogUtils.d(TAG, "查询到" + unSynList.size() + "条同步的数据");
                if (!ListUtils.isEmpty(unSynList)) {
                    int size = unSynList.size();
                    for (int i = 0; i < size; i++) {
                        LogUtils.d(TAG, "第" + i + "条未同步数据,有" + (ListUtils.isEmpty(unSynList.get(i).mediaFiles) ? 0 : unSynList.get(i).mediaFiles.size()) + "个附件");
                        addQueue(unSynList.get(i));
                    }
                }
                startLoop();
            }
        });
    }

    /**
     * A listener is added only if it is not already registered, so each listener gets each
     * callback once.
     */
    public void addSynDataToQueueListener(OnUploadFileListener uploadFileListener) {
        if (uploadFileListeners.isEmpty() || !uploadFileListeners.contains(uploadFileListener)) {
            uploadFileListeners.add(uploadFileListener);
        }
    }

    public void removeSynDataToQueueListener(OnUploadFileListener uploadFileListener) {
        if (uploadFileListeners.contains(uploadFileListener)) {
            uploadFileListeners.remove(uploadFileListener);
        }
    }


    /**
     * Clears the flag and the queue, then calls shutdownNow on the pool, which interrupts its
     * running tasks and drops its queued ones, and replaces it with a fresh pool of the same
     * shape.
     */
    public void resetLoop() {
        mIsUploading.set(false);
        clearRecordQuean();
        if (mUploadPool != null) {
            mUploadPool.shutdownNow();
            mUploadPool = new ThreadPoolExecutor(
                    3 /* core */, 3 /* max */, 1, TimeUnit.HOURS,
                    new ArrayBlockingQueue<Runnable>(3),
                    new ThreadPoolExecutor.CallerRunsPolicy());
        }
    }

    /**
     * Preconditions, checked in order: network connected, no download running in
     * DownloadRecordData, no upload pass running, and a non-empty queue. If any fails, nothing
     * starts and a later call must retry.
     */
    private void startLoop() {
        if (!NetworkUtils.isConnected()) {
            return;
        }
        if (DownloadRecordData.getInstance().isDownloading()) {
            LogUtils.d(TAG, "Current downloading record from server");
            return;
        }
        if (mIsUploading.get()) {
            LogUtils.d(TAG, "Upload loop is started,don't repeat loop!");
            return;
        }
        if (ListUtils.isEmpty(mRecordSynList)) {
            LogUtils.d(TAG, "Upload loop failed,list is null!");
            return;
        }

        TabRecord tabRecord = mRecordSynList.get(0);
        // Reloads the head from the database so the upload uses current fields and media.
        TabRecord tabRecord1 = RecordDao.getInstance().queryAllTabRecordById(tabRecord);
        // The record was deleted locally: it is dropped from the queue and the next head is tried.
        if (tabRecord1==null){
            //当这个美记没了，直接走下一个
            LogUtils.d(TAG,"要上传的美记是空的，直接删除这一条");
            mRecordSynList.remove(tabRecord);
            startLoop();
            return;
        }
        // Swaps the stale head for the fresh copy at the same position. With the queue A, B:
        // indexOf gives 0, removing leaves B, size 1 >= 0, and the fresh A is inserted at 0,
        // giving A, B again.
        if (!ListUtils.isEmpty(mRecordSynList)){
            int indexOf = mRecordSynList.indexOf(tabRecord);
            mRecordSynList.remove(tabRecord);
            if (indexOf >= 0 && mRecordSynList.size()>=indexOf){
                mRecordSynList.add(indexOf,tabRecord1);
            }
        }
        // synState 1 is the value SynSubscribe sets after a successful sync. Such a record is
        // dropped without setting the flag, and the loop moves on only if records remain.
        if (tabRecord1.synState == 1) {
            mRecordSynList.remove(tabRecord1);
            if (mRecordSynList.size() > 0) {
                startLoop();
            }
        } else {
            LogUtils.i(TAG, "startUploadMediaList: 開始同步");
            mIsUploading.set(true);
            // Media are uploaded only when the record has media files and status is not 1. Status
            // 1 records are deleted after the server accepts them, so they skip straight to the
            // server post.
            if (!ListUtils.isEmpty(tabRecord1.mediaFiles) && tabRecord1.status != 1) {
                LogUtils.d(TAG,"Upload loop started...."+tabRecord1.clientUuid);
                // One-element arrays let the anonymous callbacks below share and write values from
                // this frame.
                final TabRecord[] tabRecord2 = {tabRecord1};
                final boolean[] isImageSuccess = new boolean[1];
                // Despite its name, this holds the video stage's result (set in the video
                // callback).
                final boolean[] isSoundSuccess = new boolean[1];
                // Image upload runs first. Its result callback starts the video upload, and the
                // video callback starts the sound upload, so the three stages run one after
                // another for the same record.
                new UploadRecordImage(tabRecord1, new IMediaUploadListener() {
                    @Override
                    public void onUploadResult(TabRecord tabRecord, boolean isAllUploaded) {
                        LogUtils.d(TAG,"Image syn over total:"+tabRecord2[0].imageList.size()+","+tabRecord2[0].clientUuid);
                        isImageSuccess[0] = isAllUploaded;
                        new UploadRecordVideo(tabRecord1, new IMediaUploadListener() {
                            @Override
                            public void onUploadResult(TabRecord tabRecord, boolean isAllUploaded) {
                                LogUtils.d(TAG,"Video syn over total:"+tabRecord2[0].videoList.size());
                                isSoundSuccess[0] = isAllUploaded;
                                new UploadRecordSound(tabRecord1, new IMediaUploadListener() {
                                    @Override
                                    public void onUploadResult(TabRecord tabRecord, boolean isAllUploaded) {
                                        // The record counts as fully uploaded only if all three
                                        // stages reported success.
                                        if (isImageSuccess[0] && isSoundSuccess[0] && isAllUploaded) {
                                            isAllUploaded = true;
                                        } else {
                                            isAllUploaded = false;
                                        }
                                        LogUtils.d(TAG,"Sound syn over total:"+tabRecord2[0].soundList.size()+",is all uploaded:"+isAllUploaded);
                                        //检查这条美记的附件是否都已上传
                                        if (!ListUtils.isEmpty(RecordDao.getInstance().queryUnUploadMediaByParentUuid(tabRecord)) && tabRecord.status == 0) {
                                            //不为空 表示还有附件没有上传完成
                                            mIsUploading.set(false);
                                            // With the flag cleared, startLoop takes the current
                                            // head again and restarts its media uploads.
                                            startLoop();
                                        } else {
                                            // Clears this record's per-file progress so it is not
                                            // added into the next record's total.
                                            uploadingFile.clear();
                                            LogUtils.i(TAG, "开始上传美记记录 ------ " + isAllUploaded);
                                            uploadServerData(tabRecord2[0], isAllUploaded);
                                        }
                                    }

                                    @Override
                                    public void hasUpLoadCount(String fileUrl,long dataRead, boolean isCurrent) {
                                        if (isCurrent){
                                            tabRecord2[0].setCurrent(tabRecord2[0].getCurrent()+dataRead);
                                        }else {
                                            if (!TextUtils.isEmpty(fileUrl)) {
                                                uploadingFile.put(fileUrl,dataRead);
                                            }
                                            long total = 0;
                                            for (Map.Entry<String,Long> entry :uploadingFile.entrySet()){
                                                total+= entry.getValue();
                                            }
                                            tabRecord2[0].setCurrent(total);
                                        }

                                        // Listeners get the raw values, not the summed total.
                                        if(!uploadFileListeners.isEmpty()){
                                            for(OnUploadFileListener listener : uploadFileListeners){
                                                listener.onCurrentProgress(tabRecord2[0].clientUuid,fileUrl,dataRead,isCurrent);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFail() {
                                        if (!uploadFileListeners.isEmpty()){
                                            for (OnUploadFileListener listener:uploadFileListeners){
                                                listener.onFail(tabRecord2[0].clientUuid);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onMediaChange(String recordId) {
                                        LogUtils.i(TAG, "onMediaChange: 检测到有未上传的附件");
                                        mIsUploading.set(false);
                                        for (int i=0;i<mRecordSynList.size();i++){
                                            if (mRecordSynList.get(i).clientUuid.equals(recordId)){
                                                mRecordSynList.remove(i);
                                                mRecordSynList.add(i,RecordDao.getInstance().queryTabRecordById(recordId));
                                            }
                                        }
                                        startLoop();
                                    }
                                });
                            }

                            @Override
                            public void hasUpLoadCount(String fileUrl,long dataRead, boolean isCurrent) {
                                if (isCurrent){
                                    tabRecord2[0].setCurrent(tabRecord2[0].getCurrent()+dataRead);
                                }else {
                                    if (!TextUtils.isEmpty(fileUrl)) {
                                        uploadingFile.put(fileUrl,dataRead);
                                    }
                                    long total = 0;
                                    for (Map.Entry<String,Long> entry :uploadingFile.entrySet()){
                                        total+= entry.getValue();
                                    }
                                    tabRecord2[0].setCurrent(total);
                                }

                                if(!uploadFileListeners.isEmpty()){
                                    for(OnUploadFileListener listener : uploadFileListeners){
                                        listener.onCurrentProgress(tabRecord2[0].clientUuid,fileUrl,dataRead,isCurrent);
                                    }
                                }
                            }

                            @Override
                            public void onFail() {
                                if (!uploadFileListeners.isEmpty()){
                                    for (OnUploadFileListener listener:uploadFileListeners){
                                        listener.onFail(tabRecord2[0].clientUuid);
                                    }
                                }
                            }

                            @Override
                            public void onMediaChange(String recordId) {
                                LogUtils.i(TAG, "onMediaChange: 检测到有未上传的附件");
                                mIsUploading.set(false);
                                for (int i=0;i<mRecordSynList.size();i++){
                                    if (mRecordSynList.get(i).clientUuid.equals(recordId)){
                                        mRecordSynList.remove(i);
                                        mRecordSynList.add(i,RecordDao.getInstance().queryTabRecordById(recordId));
                                    }
                                }
                                startLoop();
                            }
                        });
                    }

                    @Override
                    public void hasUpLoadCount(String fileUrl,long dataRead, boolean isCurrent) {
                        if (isCurrent){
                            tabRecord2[0].setCurrent(tabRecord2[0].getCurrent()+dataRead);
                        }else {
                            if (!TextUtils.isEmpty(fileUrl)) {
                                uploadingFile.put(fileUrl,dataRead);
                            }
                            long total = 0;
                            for (Map.Entry<String,Long> entry :uploadingFile.entrySet()){
                                total+= entry.getValue();
                            }
                            tabRecord2[0].setCurrent(total);
                        }
                        if(!uploadFileListeners.isEmpty()){
                            for(OnUploadFileListener listener : uploadFileListeners){
                                listener.onCurrentProgress(tabRecord2[0].clientUuid,fileUrl,dataRead,isCurrent);
                            }
                        }
                        LogUtils.i("uploadprogress",fileUrl+" new onCurrentProgress: "+dataRead+" total "+tabRecord2[0].getTotal() +" current data "+ tabRecord2[0].getCurrent());
                    }

                    @Override
                    public void onFail() {
                        if (!uploadFileListeners.isEmpty()){
                            for (OnUploadFileListener listener:uploadFileListeners){
                                listener.onFail(tabRecord2[0].clientUuid);
                            }
                        }
                    }

                    @Override
                    public void onMediaChange(String recordId) {
                        LogUtils.i(TAG, "onMediaChange: 检测到有未上传的附件");
                        mIsUploading.set(false);
                        for (int i=0;i<mRecordSynList.size();i++){
                            if (mRecordSynList.get(i).clientUuid.equals(recordId)){
                                mRecordSynList.remove(i);
                                mRecordSynList.add(i,RecordDao.getInstance().queryTabRecordById(recordId));
                            }
                        }
                        startLoop();
                    }
                });
            } else {
                // There are no media to send, or the record is marked with status 1, so the fields
                // are posted straight away and treated as fully uploaded.
                uploadServerData(tabRecord1, true);
            }
        }
    }

    /**
     * Synchronized, so the retry handler and the upload callbacks do not build and post at the
     * same time. If media are still waiting, it hands control back to startLoop instead of
     * posting. If the record is gone from the database, it drops the record from the queue and
     * continues with the next one.
     */
    public synchronized void uploadServerData(final TabRecord tabRecord, final boolean isAllUploaded) {
        if (tabRecord == null) {
            return;
        }
        List<TabRecordMedia> tabRecordMediaList = RecordDao.getInstance().queryUnUploadMediaByParentUuid(tabRecord);
        //再次从数据源查询这条美记
        TabRecord tabRecord1 = RecordDao.getInstance().queryTabRecordById(tabRecord.clientUuid);
        if (!ListUtils.isEmpty(tabRecordMediaList)) {
            LogUtils.i(TAG, "uploadServerData: 開始同步美紀記錄检测到有未上传附件");
            mIsUploading.set(false);
            startLoop();
            return;
        }
        if (tabRecord1 == null) {
            mIsUploading.set(false);
            removeRecordFromQuean(tabRecord);
            startLoop();
            return;
        }


        final PublicHttpApi httpApi = HttpManager.getHttpApi(Utils.getContext()).create(PublicHttpApi.class);
        RecordSynRequestBen requestBen = new RecordSynRequestBen();
        requestBen.clientUuid = tabRecord1.clientUuid;
        requestBen.content = tabRecord1.content;
        requestBen.description = tabRecord1.description;
        requestBen.searchContent = tabRecord1.searchContent;
        requestBen.contentCount = tabRecord1.contentCount;
        requestBen.createTime = tabRecord1.createTime;
        // lastTime is filled from updateTime, the same value as updateTime below.
        requestBen.lastTime = tabRecord1.updateTime;
        requestBen.status = tabRecord1.status;
        requestBen.synState = tabRecord1.synState;
        requestBen.title = tabRecord1.title;
        requestBen.topFlag = tabRecord1.topFlag;
        requestBen.topFlagTime = tabRecord1.topFlagTime;
        requestBen.updateTime = tabRecord1.updateTime;
        requestBen.enclosureJson = tabRecord1.enclosureJson;
        LogUtils.i(TAG, "uploadServerData: 開始同步美紀記錄");
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        String json = GsonUtils.toJson(requestBen);
        // The record is sent as a JSON body. The call and its result both run on ThreadPoolUtils'
        // executor, and SynSubscribe handles the reply.
        httpApi.syncRecordInfo(RequestBody.create(MediaType.parse("application/json"), json))
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .subscribe(new SynSubscribe(tabRecord1, isAllUploaded));


    }


    /**
     * Handles the server reply for one record, keeping the database copy that was posted.
     */
    private class SynSubscribe extends McSubscriber<BaseResultBean<RecordSynResponeBean>> {

        private TabRecord record;
        private boolean isAllUploaded;

        public SynSubscribe(TabRecord record, boolean isAllUploaded) {
            this.record = record;
            this.isAllUploaded = isAllUploaded;
        }

        @Override
        public void onNext(BaseResultBean<RecordSynResponeBean> baseResultBean) {
            // When true, the record stays queued because the server accepted it while some of its
            // media were still not uploaded.
            boolean synRecord = false;
            // Code 0 is the only reply that changes local data; any other code skips to the queue
            // handling below.
            if (baseResultBean.code == 0) {
                // A reply whose memberId differs from the logged-in member's ends handling here,
                // before any local change.
                if (!baseResultBean.data.memberId.equals(LoginInfo.getInstance(Utils.getContext()).getMemberId())) {
                    LogUtils.e("终止同步 memberId 不对应");
                    return;
                }
                //检查附件是否都已上传
                List<TabRecordMedia> mediaList = RecordDao.getInstance().queryUnUploadMediaByParentUuid(record);
                // Media were added or left pending while the post was in flight, so the record is
                // not marked synced and stays in the queue for another pass.
                if (!ListUtils.isEmpty(mediaList)) {
                    synRecord = true;
                    LogUtils.i(TAG, "uploadServerData: 同步美紀記錄成功检测到有未上传附件");
                } else {
                    // Marks the record synced and saves it, removes its stored top flag key, posts
                    // RecordSynEvent, and tells listeners it succeeded.
                    record.synState = 1;
                    //移除置顶标识
                    SPUtils.getInstance().remove("record_top" + record.clientUuid);
                    RecordDao.getInstance().afterSynUpdateRecord(record);
                    //通知这条美记已同步
                    EventBus.getDefault().post(new RxEvent.RecordSynEvent(record.clientUuid));
                    LogUtils.i(TAG, "uploadServerData: 同步美紀記錄成功 " + record.clientUuid);
                    if (!uploadFileListeners.isEmpty()){
                        for (OnUploadFileListener listener:uploadFileListeners){
                            listener.onSuccess(record.clientUuid);
                        }
                    }
                }
                // A status 1 record is removed from the local database once the server has it.
                if (record.status == 1) {
                    //status 为 1 时彻底删除这一条数据
                    RecordDao.getInstance().mLiteOrm.delete(record);
                }
                // Runs for every code 0 reply that passes the member check, including when media
                // are still pending.
                RecordDao.getInstance().clearRecordMedia(record.clientUuid);

            }
            // A non-zero code also ends here, with synRecord false. The record is dropped from the
            // queue without a retry and the next head is started.
            mIsUploading.set(false);
            if (!synRecord) {
                removeRecordFromQuean(record);
            }
            startLoop();
            LogUtils.d("McSubscriber", "Syn record success status->" + baseResultBean.code + "," + baseResultBean.message + " wait syn size:" + mRecordSynList.size() + ",update db line:");
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            mIsUploading.set(false);
            if (NetworkUtils.isConnected()) {
                retryUploadCount++;
                if (retryUploadCount < 5) {
                    LogUtils.i(TAG, "onError: 第"+retryUploadCount+"次重试上传服务器数据 延迟 "+Math.pow(2,retryUploadCount) * 10000);
                    // Removing earlier retry messages first keeps at most one retry pending.
                    handlerUtil.removeMessages(RETRY_RECORD);
                    // 带上 clientUuid，重试时据此从队列中取回这条美记
                    handlerUtil.sendMessageDelayed(handlerUtil.obtainMessage(RETRY_RECORD, record.clientUuid),
                            (long) (Math.pow(2,retryUploadCount) * 10000));
                }else {
                    retryUploadCount=0;
                    removeRecordFromQuean(record);
                    startLoop();
                }
            }
            LogUtils.d("McSubscriber", "Syn record error-->" + throwable.getMessage());
        }
    }

    /**
     * Removes only the first entry with a matching clientUuid. The break right after remove stops
     * the for-each iterator before its next step, which would otherwise throw
     * ConcurrentModificationException.
     */
    private void removeRecordFromQuean(TabRecord record) {
        if (!ListUtils.isEmpty(mRecordSynList)) {
            for (TabRecord tabRecord1 : mRecordSynList) {
                if (tabRecord1.clientUuid.equals(record.clientUuid)) {
                    mRecordSynList.remove(tabRecord1);
                    break;
                }
            }
        }
    }

    /**
     * Returns the first queued record with this clientUuid, or null if the queue is empty or has
     * no such record.
     */
    private TabRecord getRecordFromQuean(String clientUuid) {
        if (ListUtils.isEmpty(mRecordSynList)) {
           return null;
        } else {
            for (TabRecord tabRecord1 : mRecordSynList) {
                if (tabRecord1.clientUuid.equals(clientUuid)) {
                    return tabRecord1;
                }
            }
            return null;
        }
    }

    private void clearRecordQuean() {
        if (!ListUtils.isEmpty(mRecordSynList)) {
            mRecordSynList.clear();
        }
    }
}
