/*
 * Pulls every record of the logged-in member from the server, page by page, then every attachment,
 * and merges both into the local database through RecordDao before handing off to SynRecordData
 * for the upload side. Control runs startDownloadRecord, then downloadRecordList repeating until
 * the last page, then downloadMediaList repeating, then mergeRecordList, which ends by starting
 * SynRecordData.synRecordData and posting a MediaDownLoadStatus event. Pages pile up in two shared
 * lists, and paging cursors are kept in memory until a merge succeeds, when they are stored per
 * member in SPUtils. Two atomic flags mark which phase is running, and failed requests are retried
 * through HandlerUtil messages with a growing delay.
 */
package com.elrolia.basic.data;

import android.os.Message;
import android.text.TextUtils;

import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.bean.record.EnclosureListResponseBean;
import com.elrolia.basic.bean.record.RecordListRequestBean;
import com.elrolia.basic.bean.record.RecordListResponseBean;
import com.elrolia.basic.dao.RecordDao;
import com.elrolia.basic.di.PublicHttpApi;
import com.elrolia.basic.table.record.TabRecord;
import com.elrolia.basic.table.record.TabRecordMedia;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.handler.HandlerCallback;
import com.elrolia.basic.utils.handler.HandlerUtil;
import com.elrolia.basic.utils.json.GsonUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * @ Description 拉取美记中的所有记录到本地
 */
public class DownloadRecordData implements HandlerCallback {
    /**
     * Records gathered from every page of one run; cleared in startDownloadRecord and read on a
     * pool thread by mergeRecordList.
     */
    private List<TabRecord> mRecordList;
    /**
     * Attachments gathered from every page of one run; matched against records in findMediaByUuid
     * or saved directly when no records came back.
     */
    private List<TabRecordMedia> mMediaList;
    /**
     * 记录分页
     */
    private String mRecordMaxId;
    /**
     * Together with mRecordMaxId this is the in-memory cursor for the next record page; it is used
     * only when both are non-empty, is written to SPUtils after a successful merge and then reset
     * to "".
     */
    private String mRecordLastTime;
    /**
     * 附件分页
     */
    private String mMediaMaxId;
    /**
     * Attachment counterpart of the record cursor, with the same non-empty rule and the same
     * persist-then-reset step after a successful merge.
     */
    private String mMediaLastTime;

    /**
     * True from the last record page until the merge finishes or the attachment fetch fails or
     * gives up.
     */
    private AtomicBoolean mIsMediaDownload;
    /**
     * True from startDownloadRecord until the last record page arrives or the record fetch fails
     * or gives up.
     */
    private AtomicBoolean mIsRecordDownload;

    /**
     * Handler message codes; distinct values let removeMessages cancel one kind of pending retry
     * without touching the other.
     */
    private static int RETRY_RECORD = 1;
    private static int RETRY_MEDIA = 2;
    /**
     * Consecutive failed record requests; reset after any response reaches onNext, whether the
     * server reported success or not.
     */
    private int retryCount;
    private int retryMediaCount;
    /**
     * Delivers delayed retry messages back to onMessageBack on this object.
     */
    private HandlerUtil handlerUtil;

    /**
     * Single shared instance, so lists, cursors and flags are common to every caller.
     */
    private static DownloadRecordData instance;

    /**
     * Only getInstance calls this constructor; HandlerUtil is given this object as its callback so
     * retry messages come back here.
     */
    private DownloadRecordData() {
        mRecordList = new ArrayList<>();
        mMediaList = new CopyOnWriteArrayList<>();
        mIsRecordDownload = new AtomicBoolean();
        mIsMediaDownload = new AtomicBoolean();
        handlerUtil = new HandlerUtil(this);
    }

    /**
     * Creates the instance on the first call and returns the same one after that.
     */
    public static DownloadRecordData getInstance() {
        if (instance == null) {
            instance = new DownloadRecordData();
        }
        return instance;
    }

    /**
     * Resumes the phase a delayed retry was scheduled for; the lists are not cleared, so pages
     * fetched before the failure are kept and the request uses the in-memory cursor if one is set.
     */
    @Override
    public void onMessageBack(Message msg) {
        // 重连
        if (msg.what == RETRY_RECORD) {
            downloadRecordList();
        } else if (msg.what == RETRY_MEDIA) {
            downloadMediaList();
        }
    }

    /**
     * 开始拉取网络的所有记录
     */
    public void startDownloadRecord() {
        // When offline, the method returns without posting any status event.
        if (!NetworkUtils.isConnected()) {
            return;
        }
        // Only one download chain may run, and none while SynRecordData reports it is syncing.
        if (SynRecordData.getInstance().isSynRecording() || mIsRecordDownload.get() || mIsMediaDownload.get()) {
            return;
        }
        // Only the lists are cleared; the in-memory cursors are not, so a run after one that ended
        // without a successful merge continues from the cursor of the last page it fetched.
        mRecordList.clear();
        mMediaList.clear();
        // Set before the first request so isDownloading reports true at once.
        mIsRecordDownload.set(true);
        downloadRecordList();
    }

    /**
     * 判断记录是否在拉取中
     * @return true 正在拉取  false 未在拉取
     */
    public boolean isDownloading() {
        // True while either phase is running, including while a retry is waiting in the handler.
        return (mIsMediaDownload.get() || mIsRecordDownload.get());
    }

    /**
     * 拉取记录的基本数据
     */
    private void downloadRecordList() {
        // Keys carry the member id, so each member keeps a separate stored cursor.
        String maxId = SPUtils.getInstance().getString("record_max_id" + LoginInfo.getInstance(Utils.getContext()).getMemberId());
        String maxLastTime = SPUtils.getInstance().getString("record_last_time" + LoginInfo.getInstance(Utils.getContext()).getMemberId());
        // The stored cursor is only the starting point; once a non-empty page has set both
        // in-memory values, they take over.
        if (!TextUtils.isEmpty(mRecordMaxId) && !TextUtils.isEmpty(mRecordLastTime)) {
            maxId = mRecordMaxId;
            maxLastTime = mRecordLastTime;
        }
        LogUtils.i("before--maxlasttime--", maxLastTime);
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        RecordListRequestBean recordListRequestBean = new RecordListRequestBean(maxId, maxLastTime);
        // The cursor pair is sent as a JSON body.
        RequestBody bodyData = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(recordListRequestBean));
        Flowable<BaseResultBean<RecordListResponseBean>> flowable = HttpManager.getSyncHttpApi(Utils.getContext()).create(PublicHttpApi.class).requestRecordListInfo(bodyData);
        LogUtils.i("ossuploadwatch", "downloadRecordList: 開始同步服務器數據");
        LogUtils.i("ossuploadwatch", "downloadRecordList: maxLastTime " + maxLastTime);
        // Both subscription and delivery use the shared pool executor, so onNext runs off the main
        // thread and the next page request starts from there.
        flowable.subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).observeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).subscribe(new McSubscriber<BaseResultBean<RecordListResponseBean>>() {
            @Override
            public void onNext(BaseResultBean<RecordListResponseBean> o) {
                // A successful response is checked for member id first, because a page for another
                // member must not be merged.
                if (o.isSuccess()) {
                    // A response for a different member than the one now logged in stops the chain
                    // and clears mIsRecordDownload.
                    if (!o.data.memberId.equals(LoginInfo.getInstance(Utils.getContext()).getMemberId())) {
                        LogUtils.e("终止同步 memberId 不对应");
                        mIsRecordDownload.set(false);
                        return;
                    }
                    RecordListResponseBean recordMiddleBean = o.data;
                    // An empty page leaves the cursor unchanged; whether another request follows
                    // is decided only by isLastPage.
                    if (!ListUtils.isEmpty(recordMiddleBean.list)) {
                        mRecordList.addAll(recordMiddleBean.list);
                        LogUtils.i("after--maxlasttime--", recordMiddleBean.maxLastTime);
                        // The cursor moves to the values the server returned for this page.
                        mRecordMaxId = recordMiddleBean.maxId;
                        mRecordLastTime = recordMiddleBean.maxLastTime;
                        LogUtils.i("ossuploadwatch", "onNext: 服務器存在數據 + " + mRecordLastTime);
                        LogUtils.i("ossuploadwatch", "onNext: 服務器存在數據 + " + recordMiddleBean.list.size());
                    }
                    LogUtils.i("ossuploadwatch", "downloadRecordList: 同步服務器數據完成");

                    // Each page that is not the last triggers another request, so the pages arrive
                    // in order, one request at a time.
                    if (!recordMiddleBean.isLastPage) {
                        downloadRecordList();
                    } else {
                        mIsRecordDownload.set(false);
                        // The media flag is set before the attachment phase starts so
                        // isDownloading covers it.
                        mIsMediaDownload.set(true);
                        downloadMediaList();
                    }
                } else {
                    // A failure reported by the server ends the run with a false status and no
                    // retry.
                    EventBus.getDefault().post(new RxEvent.MediaDownLoadStatus(1, false));
                    mIsRecordDownload.set(false);
                }
                retryCount = 0;
            }

            @Override
            public void onError(Throwable t) {
                // On a transport failure a false status is posted at once, even if a retry
                // follows.
                super.onError(t);
                EventBus.getDefault().post(new RxEvent.MediaDownLoadStatus(1, false));
                if (NetworkUtils.isConnected()) {
                    // Delay is 10000 × 2^retryCount ms: the first failure waits 20000 ms, the
                    // fourth 160000 ms, and the fifth gives up.
                    retryCount++;
                    if (retryCount < 5) {
                        LogUtils.i("ossuploadwatch", "onError: 第" + retryCount + "次重试拉取服务器数据 延迟 " + 10000 * Math.pow(2, retryCount));
                        // Cancelling any queued record retry first keeps at most one pending.
                        handlerUtil.removeMessages(RETRY_RECORD);
                        // mIsRecordDownload stays set while a retry is pending, so isDownloading
                        // reports true until the retried download finishes.
                        handlerUtil.sendEmptyMessageDelayed(RETRY_RECORD, (long) (10000 * Math.pow(2, retryCount)));
                    } else {
                        // The count is reset when giving up so the next startDownloadRecord gets
                        // its full set of retries.
                        retryCount = 0;
                        mIsRecordDownload.set(false);
                    }
                } else {
                    // When offline there is no retry; the phase simply ends.
                    mIsRecordDownload.set(false);
                }
            }
        });
    }

    /**
     * 拉取记录附件的基本数据
     */
    private void downloadMediaList() {
        // Attachments use their own stored keys, so their cursor advances separately from the
        // record cursor.
        String maxId = SPUtils.getInstance().getString("record_media_max_id" + LoginInfo.getInstance(Utils.getContext()).getMemberId());
        String maxLastTime = SPUtils.getInstance().getString("record_media_last_time" + LoginInfo.getInstance(Utils.getContext()).getMemberId());
        if (!TextUtils.isEmpty(mMediaMaxId) && !TextUtils.isEmpty(mMediaLastTime)) {
            maxId = mMediaMaxId;
            maxLastTime = mMediaLastTime;
        }
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        RecordListRequestBean recordListRequestBean = new RecordListRequestBean(maxId, maxLastTime);
        RequestBody bodyData = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(recordListRequestBean));
        // The same request bean type carries the attachment cursor to the attachment endpoint.
        Flowable<BaseResultBean<EnclosureListResponseBean>> flowable = HttpManager.getSyncHttpApi(Utils.getContext()).create(PublicHttpApi.class).requestEncosureListInfo(bodyData);
        LogUtils.i("ossuploadwatch", "downloadRecordList: 開始同步服務器附件數據");
        LogUtils.i("ossuploadwatch", "downloadRecordList: mediaMaxLastTime " + maxLastTime);
        flowable.subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).observeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).subscribe(new McSubscriber<BaseResultBean<EnclosureListResponseBean>>() {
            @Override
            public void onNext(BaseResultBean<EnclosureListResponseBean> o) {
                // Unlike the record phase, this phase has no member id check.
                if (o.isSuccess()) {
                    EnclosureListResponseBean recordMiddleBean = o.data;
                    LogUtils.i("ossuploadwatch", "downloadRecordList: 同步服務器附件數據完成");

                    // As with records, an empty page keeps the current cursor.
                    if (!ListUtils.isEmpty(recordMiddleBean.list)) {
                        mMediaList.addAll(recordMiddleBean.list);
                        mMediaMaxId = recordMiddleBean.maxId;
                        mMediaLastTime = recordMiddleBean.maxLastTime;
                        LogUtils.i("ossuploadwatch", "onNext: 服務器存在數據附件 + " + mMediaLastTime);
                        LogUtils.i("ossuploadwatch", "onNext: 服務器存在數據附件 + " + recordMiddleBean.list.size());
                    }
                    // Pages are fetched one after another until the last, then the gathered
                    // attachments are filtered and the merge runs.
                    if (!recordMiddleBean.isLastPage) {
                        downloadMediaList();
                    } else {
                        // 本地没有的附件直接保存；本地已有的，仅在服务器数据更新且本地状态为0时保存
                        if (!ListUtils.isEmpty(mMediaList)) {
                            // Collects the fetched attachments that pass the save rule above.
                            List<TabRecordMedia> showDownloadMedias = new ArrayList<>(1);
                            for (TabRecordMedia tabRecordMedia: mMediaList) {
                                // Only the first local match is compared: for example, local
                                // updateTime 100 with status 0 and server updateTime 200 is saved,
                                // but with local status 1, or with server updateTime 100, it is
                                // skipped.
                                List<TabRecordMedia> tabs = RecordDao.getInstance().queryRecordMediaByMediaClientId(tabRecordMedia.clientUuid);
                                if (!ListUtils.isEmpty(tabs)) {
                                    boolean isNeedSave = ParseUtil.parseLong(tabs.get(0).updateTime) < ParseUtil.parseLong(tabRecordMedia.updateTime)
                                            && tabs.get(0).status == 0;
                                    if (isNeedSave) {
                                        showDownloadMedias.add(tabRecordMedia);
                                    }
                                } else {
                                    showDownloadMedias.add(tabRecordMedia);
                                }
                            }
                            if (!ListUtils.isEmpty(showDownloadMedias)) {
                                LogUtils.i("ossuploadwatch", "需要保存" + showDownloadMedias.size() + "个附件信息");
                                // These rows are written before mergeRecordList runs.
                                RecordDao.getInstance().saveRecordMedias(showDownloadMedias);
                            }
                        }
                        mergeRecordList();
                    }
                } else {
                    // On a server-reported failure the status is true only if records were
                    // fetched; no merge happens and no cursor is stored.
                    boolean isEmpty = ListUtils.isEmpty(mRecordList);
                    EventBus.getDefault().post(new RxEvent.MediaDownLoadStatus(1, !isEmpty));
                    mIsMediaDownload.set(false);
                }
                // Reset after any response, like retryCount.
                retryMediaCount = 0;
            }

            @Override
            public void onError(Throwable t) {
                // Unlike the record phase, no status event is posted here before retrying.
                super.onError(t);
                if (NetworkUtils.isConnected()) {
                    retryMediaCount++;
                    if (retryMediaCount < 5) {
                        LogUtils.i("ossuploadwatch", "onError: 第" + retryMediaCount + "次重试拉取服务器附件数据 延迟 " + 10000 * Math.pow(2, retryMediaCount));
                        // Cancelling any queued attachment retry first keeps at most one pending.
                        handlerUtil.removeMessages(RETRY_MEDIA);
                        // The media retry uses the same 20 s to 160 s backoff as records and also
                        // keeps mIsMediaDownload set while the retry is pending.
                        handlerUtil.sendEmptyMessageDelayed(RETRY_MEDIA, (long) (10000 * Math.pow(2, retryMediaCount)));
                    } else {
                        // Giving up ends the media phase with the record flag already cleared, so
                        // isDownloading turns false.
                        retryMediaCount = 0;
                        mIsMediaDownload.set(false);
                    }
                } else {
                    // When offline there is no retry and the media phase ends.
                    mIsMediaDownload.set(false);
                }
            }
        });
    }

    /**
     * 和本地数据库的合并
     */
    private void mergeRecordList() {
        // When no records came back, the fetched attachments are stored and local sync starts; on
        // this path the in-memory cursors are neither written to SPUtils nor cleared.
        if (ListUtils.isEmpty(mRecordList)) {
            LogUtils.i("ossuploadwatch", "downloadRecordList: 服务器没有新数据，开始同步本地数据");
            // The flag is cleared before the attachment save below has run.
            mIsMediaDownload.set(false);
            if (!ListUtils.isEmpty(mMediaList)) {
                // The map step runs saveRecordMedias on the pool executor; the main-thread
                // subscribeOn only affects where the empty string is emitted.
                Flowable.just("").observeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).map(new Function<String, Object>() {

                    @Override
                    public Object apply(String s) {
                        RecordDao.getInstance().saveRecordMedias(mMediaList);
                        return new Object();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new McSubscriber<Object>() {
                    @Override
                    public void onNext(Object aBoolean) {
                        // Local sync starts only after the attachments are saved, and the status
                        // reports success.
                        SynRecordData.getInstance().synRecordData();
                        EventBus.getDefault().post(new RxEvent.MediaDownLoadStatus(1, true));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
            } else {
                // With nothing fetched at all, local sync still starts, and the status is false.
                SynRecordData.getInstance().synRecordData();
                EventBus.getDefault().post(new RxEvent.MediaDownLoadStatus(1, false));
            }
        } else {
            // The whole merge runs in one map step on the pool executor, and its result is the
            // number of records saved.
            Flowable.just("").observeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).map(new Function<String, Integer>() {
                @Override
                public Integer apply(String s) {
                    // 首先获取所有需要删除的记录
                    List<TabRecord> deleteClientIds = new ArrayList<>();
                    // Server records with status 1 are deleted from the local database first.
                    int size = mRecordList.size();
                    for (int i = 0; i < size; i++) {
                        if (mRecordList.get(i).status == 1) {
                            deleteClientIds.add(mRecordList.get(i));
                        }
                    }
                    if (!ListUtils.isEmpty(deleteClientIds)) {
                        RecordDao.getInstance().deleteRecordByList(deleteClientIds);
                    }

                    // 过滤本地已删除且不比服务器旧的数据
                    List<TabRecord> localDelRecords = RecordDao.getInstance().queryByDeleteAll();
                    // Removals go to this copy so the nested loops below can index mRecordList by
                    // a fixed size.
                    List<TabRecord> showRecordLists = new ArrayList<>(mRecordList);
                    if (!ListUtils.isEmpty(localDelRecords)) {
                        int netSize = mRecordList.size();
                        int locSize = localDelRecords.size();

                        for (int i = 0; i < netSize; i++) {
                            for (int k = 0; k < locSize; k++) {
                                TabRecord netRecord = mRecordList.get(i);
                                TabRecord localRecord = localDelRecords.get(k);
                                if (netRecord.clientUuid.equals(localRecord.clientUuid)) {
                                    // Local 500 against server 500 drops the server record, while
                                    // server 600 keeps it, so a local deletion wins unless the
                                    // server copy is newer.
                                    if (ParseUtil.parseLong(localRecord.updateTime) >= ParseUtil.parseLong(netRecord.updateTime)) {
                                        showRecordLists.remove(netRecord);
                                    }
                                }
                            }
                        }
                    }

                    // 过滤被修改的数据 本地的数据比服务器的数据要新，或本地同步状态为0
                    List<TabRecord> modifiedRecords = RecordDao.getInstance().queryAllTabRecord();
                    if (!ListUtils.isEmpty(modifiedRecords)) {
                        int netSize = mRecordList.size();
                        int locSize = modifiedRecords.size();

                        for (int i = 0; i < netSize; i++) {
                            for (int k = 0; k < locSize; k++) {
                                TabRecord netRecord = mRecordList.get(i);
                                TabRecord localRecord = modifiedRecords.get(k);
                                // A server record is dropped when the local copy is strictly newer
                                // or still has synState 0; for example local 700 against server
                                // 600 is dropped, and local 500 with synState 0 is dropped too.
                                if (netRecord.clientUuid.equals(localRecord.clientUuid) && (ParseUtil.parseLong(localRecord.updateTime) > ParseUtil.parseLong(netRecord.updateTime) || localRecord.synState == 0)) {
                                    showRecordLists.remove(netRecord);
                                }
                            }
                        }
                    }

                    // 这里再遍历下数据，查看是否关联附件
                    int recordLen = showRecordLists.size();
                    for (int i = 0; i < recordLen; i++) {
                        TabRecord record = showRecordLists.get(i);
                        // findMediaByUuid may mark database rows as deleted, and returns null when
                        // the record has no enclosureJson.
                        CopyOnWriteArrayList<TabRecordMedia> medias = findMediaByUuid(record);
                        TabRecord localRecord = RecordDao.getInstance().queryTabRecordById(record.clientUuid);
                        LogUtils.i("ossuploadwatch", "合并附件: " + (medias == null ? 0 : medias.size()));
                        if (!ListUtils.isEmpty(medias)) {
                            for (TabRecordMedia media: medias) {
                                // Attachments coming from the server are flagged as uploaded.
                                media.isUpload = 1;
                                // 本地存在该记录时，将其对应附件的状态改为服务器的状态
                                if (localRecord != null && !ListUtils.isEmpty(localRecord.mediaFiles)) {
                                    for (TabRecordMedia medias1 : localRecord.mediaFiles) {
                                        if (medias1.clientUuid.equals(media.clientUuid)) {
                                            medias1.status = media.status;
                                        }
                                    }
                                }
                            }
                            // The matched server attachments become this record's attachment list,
                            // so they are saved together with it.
                            record.mediaFiles = medias;
                        } else {
                            // 没有关联附件时，将本地记录的附件状态设为1
                            if (localRecord != null && !ListUtils.isEmpty(localRecord.mediaFiles)) {
                                for (TabRecordMedia media : localRecord.mediaFiles) {
                                    media.status = 1;
                                }
                            }
                        }
                    }

                    // saveRecordList returns the count that is logged and handed to onNext.
                    int count = RecordDao.getInstance().saveRecordList(showRecordLists);
                    LogUtils.i("ossuploadwatch", "apply: 保存数据库，数量" + count);
                    return count;
                }
            }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new McSubscriber<Integer>() {
                @Override
                public void onNext(Integer integer) {
                    // Cursors are stored only after the merge has succeeded, then reset to "" so
                    // the next run starts from SPUtils.
                    if (!TextUtils.isEmpty(mRecordMaxId) && !TextUtils.isEmpty(mRecordLastTime)) {
                        SPUtils.getInstance().put("record_max_id" + LoginInfo.getInstance(Utils.getContext()).getMemberId(), mRecordMaxId);
                        SPUtils.getInstance().put("record_last_time" + LoginInfo.getInstance(Utils.getContext()).getMemberId(), mRecordLastTime);
                        LogUtils.i("ossuploadwatch", "downloadRecordList: 更新拉取美记记录时间");
                        mRecordMaxId = "";
                        mRecordLastTime = "";
                    }
                    // 附件的分页
                    if (!TextUtils.isEmpty(mMediaMaxId) && !TextUtils.isEmpty(mMediaLastTime)) {
                        SPUtils.getInstance().put("record_media_max_id" + LoginInfo.getInstance(Utils.getContext()).getMemberId(), mMediaMaxId);
                        SPUtils.getInstance().put("record_media_last_time" + LoginInfo.getInstance(Utils.getContext()).getMemberId(), mMediaLastTime);
                        LogUtils.i("ossuploadwatch", "downloadRecordList: 更新拉取美记附件记录时间");
                        mMediaMaxId = "";
                        mMediaLastTime = "";
                    }
                    LogUtils.i("ossuploadwatch", "downloadRecordList: 同步服務器附件數據完成，开始同步本地数据");
                    // The flag is cleared before the success status is posted and local sync
                    // starts.
                    mIsMediaDownload.set(false);
                    EventBus.getDefault().post(new RxEvent.MediaDownLoadStatus(1, true));
                    SynRecordData.getInstance().synRecordData();
                }

                @Override
                public void onError(Throwable t) {
                    // On a merge failure the in-memory cursors are kept and nothing is written to
                    // SPUtils.
                    super.onError(t);
                    LogUtils.i("ossuploadwatch ", "error = " + t.getCause() + " " + t.toString());
                    mIsMediaDownload.set(false);
                    EventBus.getDefault().post(new RxEvent.MediaDownLoadStatus(1, false));
                }
            });
        }
    }

    /**
     * 根据ID找附件
     * @param record record实体
     */
    private CopyOnWriteArrayList<TabRecordMedia> findMediaByUuid(TabRecord record) {
        // 如果记录中没有附件，将数据库中的关联附件状态全部设置为删除
        if (TextUtils.isEmpty(record.enclosureJson)) {
            // A record with no enclosureJson has all its attachment rows marked through RecordDao
            // and gets no list.
            RecordDao.getInstance().updateStatusMediaRecordById(record.clientUuid);
            return null;
        }

        LogUtils.i("ossuploadwatch", "downloadRecordList: 合并ID = " + record.clientUuid + "的附件");
        // A copy-on-write list lets the loop below remove entries while iterating, because each
        // iterator works on a snapshot.
        CopyOnWriteArrayList<TabRecordMedia> videoList = new CopyOnWriteArrayList<>();
        // 遍历一遍
        int recordId = mMediaList.size();
        for (int i = 0; i < recordId; i++) {
            if (record.clientUuid.equals(mMediaList.get(i).recordClientUuid)) {
                videoList.add(mMediaList.get(i));
            }
        }
        if (!TextUtils.isEmpty(record.enclosureJson) && !ListUtils.isEmpty(videoList)) {
            // enclosureJson is read as comma-separated entries whose text before the first "_" is
            // an attachment id; for "a1_x,b2_y" the ids are a1 and b2, so an attachment c3 is
            // marked through RecordDao and dropped.
            String[] split = record.enclosureJson.split(",");
            for (TabRecordMedia media: videoList) {
                boolean isExist = false;
                for (String json: split) {
                    String[] data = json.split("_");
                    if (media.clientUuid.equals(data[0])) {
                        isExist = true;
                    }
                }
                if (!isExist) {
                    // 记录中已不包含此附件，需要删除
                    RecordDao.getInstance().updateStatusMediaRecordById(media.clientUuid, media.recordClientUuid);
                    videoList.remove(media);
                }
            }
        } else if (!ListUtils.isEmpty(videoList)){
            for (TabRecordMedia media: videoList) {
                RecordDao.getInstance().updateStatusMediaRecordById(media.clientUuid, media.recordClientUuid);
            }
            return null;
        }
        // The list may be empty here; the caller treats an empty list the same as null.
        LogUtils.i("ossuploadwatch", "downloadRecordList: 合并ID = " + record.clientUuid + "的附件数量为 " + videoList.size());
        return videoList;

    }
}
