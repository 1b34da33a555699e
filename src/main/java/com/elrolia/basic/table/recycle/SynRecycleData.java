/*
 * Queues a member's unsynced shorthand records and sends them to the server one at a time, first
 * uploading any attached audio, image or video to OSS. startTiming reads the records from the
 * local database and passes each to addQueen, which adds it to the shared static queue on an
 * upload pool thread and calls startLoop. startLoop works only on the head of the queue: it either
 * starts an upload, whose MyAliFileCallBack stores the returned ids and then calls synch, or calls
 * synch directly. MyMcSubscriber and the upload failure path remove the record, clear isUploading
 * and call startLoop again, so the queue drains one round trip at a time.
 */
package com.elrolia.basic.table.recycle;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.OssFileVo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.data.OssFileHelper;
import com.elrolia.basic.di.PublicHttpApi;
import com.elrolia.basic.listener.OssFileUploadCallBack;
import com.elrolia.basic.table.v1ShortHand.TabShortHand;
import com.elrolia.basic.utils.FileIOUtils;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.UpLoadThreadPoolUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.db.DBManager;

import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 同步数据任务
 */
public class SynRecycleData {
    /**
     * Lazily created shared instance; the private constructor is also what creates isUploading, so
     * getInstance must run before any static code touches that flag.
     */
    private static SynRecycleData synData;
    /**
     * Set true when startLoop begins an upload or sync for an attachment record and cleared when
     * that record finishes or fails; while it is true, startLoop leaves an attachment record at
     * the head alone.
     */
    private static AtomicBoolean isUploading;            //正在上传
    /**
     * Shared work queue whose element 0 is the record being processed; CopyOnWriteArrayList lets
     * the upload pool, the Rx executor threads and the callbacks add, read and remove at the same
     * time without ConcurrentModificationException.
     */
    public static List<TabShortHand> tabShortHands = new CopyOnWriteArrayList<TabShortHand>();
    public Handler handlerData = null;

    private SynRecycleData() {
        isUploading = new AtomicBoolean(false);
    }

    /**
     * The second null check inside the class lock makes concurrent first calls create the instance
     * only once.
     */
    public static SynRecycleData getInstance() {
        if (synData == null) {
            synchronized (SynRecycleData.class) {
                if (synData == null) {
                    synData = new SynRecycleData();
                }
            }
        }
        return synData;
    }

    /**
     * Runs on the upload pool; contains relies on TabShortHand equality, so a record that is
     * already queued is not added again and does not restart the loop.
     */
    private void addQueen(final TabShortHand tabShortHand) {
        UpLoadThreadPoolUtils.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        if (!tabShortHands.contains(tabShortHand)) {
                            tabShortHands.add(tabShortHand);
                            startLoop();
                        }
                    }
                }
        );
    }

    /**
     * An attachment record whose upload is not finished (fileType not 0, isUpload not 1) goes
     * through the locked branch guarded by isUploading; any other record is synced directly, or
     * dropped if sysState already shows it is on the server.
     */
    public void startLoop() {
        if (tabShortHands.size() <= 0) {
            return;
        }
        TabShortHand tab = tabShortHands.get(0);
        // A null head is removed and the next element is tried at once.
        if (tab == null) {
            tabShortHands.remove(tab);
            startLoop();
            return;
        }
        /**有附件的速记上传***/
        if (tab.fileType != 0 && tab.isUpload != 1) {
            LogUtils.i("有附件的速记，可能需要上传");
            // Checked before the lock and again inside it, so that of two threads arriving
            // together only one sets the flag and starts work on this record.
            if (!isUploading.get()) {
                synchronized (SynRecycleData.class) {
                    // Another thread may have emptied the queue while this one waited for the
                    // lock.
                    if (tabShortHands.size() <= 0) {
                        return;
                    }
                    if (!isUploading.get() && tab != null && tab.sysState == 0) {
                        isUploading.set(true);
                        //音频文件
                        if (tab.fileType == 1 && tab.soundFile.isUpload == 0) {
                            LogUtils.i("音频文件");
                            // Audio is uploaded only if the local file exists and has no OSS id
                            // yet; otherwise the record is synced as it is, and the next record is
                            // started later by MyMcSubscriber.
                            if (tab.soundFile.isExists() && StringUtils.isEmpty(tab.soundFile.ossFileInfoId)) {
                                //音频文件
                                upload(tab);
                            } else {
                                synch(tab);
                                tabShortHands.remove(tab);
                                isUploading.set(false);
                            }

                        }
                        //视频文件
                        else if (tab.fileType == 3 && tab.videoFile.isUpload == 0) {
                            LogUtils.i("视频文件");
                            // Video needs both the video and its cover image on disk and at least
                            // one of the two ids missing; upload then sends whichever part is
                            // still missing.
                            if (tab.videoFile.isLocalExists() && tab.videoFile.isLocalImageExists() &&
                                    (StringUtils.isEmpty(tab.videoFile.ossFileInfoId) || StringUtils.isEmpty(tab.videoFile.ossFileInfoScaleId))) {
                                upload(tab);
                            } else {
                                synch(tab);
                                tabShortHands.remove(tab);
                                isUploading.set(false);
                            }
                        }
                        //图片文件
                        else if (tab.fileType == 2 && tab.imgFile.isUpload == 0) {
                            LogUtils.i("图片文件");
                            // Same rule as video, using the large image and its small copy.
                            if (tab.imgFile.isExists() && tab.imgFile.isSmallExists()
                                    && (StringUtils.isEmpty(tab.imgFile.ossFileInfoId) || StringUtils.isEmpty(tab.imgFile.ossFileInfoScaleId))) {
                                upload(tab);
                            } else {
                                synch(tab);
                                tabShortHands.remove(tab);
                                isUploading.set(false);
                            }
                        } else {
                            // An attachment whose own isUpload is not 0, or an unknown fileType,
                            // is synced without any upload.
                            synch(tab);
                            tabShortHands.remove(tab);
                            isUploading.set(false);
                        }
                    } else if (tab == null || tab.sysState == 1) {
//这里移除的是已经在云端的数据
                        tabShortHands.remove(tab);
//如果移除之后还有数据继续向下发
                        if (tabShortHands.size() > 0) {
                            // Continues with the next record only when something is left, since
                            // startLoop on an empty queue would just return.
                            startLoop();
                        }
                    }
                }
            }
        } else {
            if (ListUtils.isEmpty(tabShortHands)) {
                return;
            }
            if (tab == null) {
                return;
            }
//如果是已经确认同步过的数据
            if (tab.sysState == 1) {
//这里移除的是已经在云端的数据
                tabShortHands.remove(tab);
//如果移除之后还有数据继续向下发
                if (tabShortHands.size() > 0) {
                    startLoop();
                }
            } else {
                // This direct sync does not hold the upload flag, so the flag is cleared before
                // the request starts.
                isUploading.set(false);
                LogUtils.i("不需要上传直接同步");
                synch(tab);
                tabShortHands.remove(tab);
            }
        }
    }

    /*************同步逻辑**********************************************/
    public void synch(final TabShortHand tab) {

        // The body is the record wrapped in a one-item SynchDataBean; toJson2 is only logged and
        // toJson is what is sent. Both subscribe and observe use the ThreadPoolUtils executor, so
        // MyMcSubscriber runs off the main thread.
        PublicHttpApi api = HttpManager.getHttpApi(Utils.getContext()).create(PublicHttpApi.class);
        LogUtils.json("同步速记报文 ： " + new SynchDataBean(new SynchDataBean.ShorthandBean(tab)).toJson2());
        api.synchData(new SynchDataBean(new SynchDataBean.ShorthandBean(tab)).toJson())
                .subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .observeOn(Schedulers.from(ThreadPoolUtils.getExecutor()))
                .subscribe(new MyMcSubscriber(tab));
    }

    /**
     * 上传资源
     */
    public void upload(final TabShortHand tab) {
        //图片文件
        if (tab.fileType == 2) {
            // Images go up in two calls: the large file with type 1 while ossFileInfoId is empty,
            // then the small file with type 0. For a new image, the first onSuccess sets
            // ossFileInfoId, the scale id is still empty, so upload runs again and now takes the
            // small-file branch.
            OssFileVo vo = new OssFileVo();
            if (StringUtils.isEmpty(tab.imgFile.ossFileInfoId)) {
                vo.setFileName(tab.imgFile.getFileName());
                vo.setSuffix(tab.imgFile.getFileSuffix());
                vo.setFileLocalUrl(tab.imgFile.bigLocalPath);
                OssFileHelper helper = new OssFileHelper(vo);
                helper.startUploadFile(new MyAliFileCallBack(tab, 1));
            } else {
                vo.setFileName(tab.imgFile.getFileName());
                vo.setSuffix(tab.imgFile.getFileSuffix());
                vo.setFileLocalUrl(tab.imgFile.smallLocalPath);
                OssFileHelper helper = new OssFileHelper(vo);
                helper.startUploadFile(new MyAliFileCallBack(tab, 0));
            }
        }
        //视频文件
        else if (tab.fileType == 3) {
            // Video follows the same order: the video file with type 1 first, then its cover
            // image, named by getImgFileName, with type 0.
            OssFileVo vo = new OssFileVo();
            if (StringUtils.isEmpty(tab.videoFile.ossFileInfoId)) {
                vo.setFileName(tab.videoFile.getFileName());
                vo.setSuffix(tab.videoFile.getFileSuffix());
                vo.setFileLocalUrl(tab.videoFile.localPath);
                OssFileHelper helper = new OssFileHelper(vo);
                helper.startUploadFile(new MyAliFileCallBack(tab, 1));
            } else {
                vo.setFileName(tab.videoFile.getImgFileName());
                vo.setSuffix(tab.videoFile.getImgFileSuffix());
                vo.setFileLocalUrl(tab.videoFile.localImagePath);
                OssFileHelper helper = new OssFileHelper(vo);
                helper.startUploadFile(new MyAliFileCallBack(tab, 0));

            }
        }
        //音频文件
        else if (tab.fileType == 1) {
            // Audio is a single file and is always sent with type 0; onSuccess ignores the type
            // for fileType 1.
            OssFileVo vo = new OssFileVo();
            vo.setFileName(tab.soundFile.getFileName());
            vo.setSuffix(tab.soundFile.getFileSuffix());
            vo.setFileLocalUrl(tab.soundFile.localPath);
            OssFileHelper helper = new OssFileHelper(vo);
            helper.startUploadFile(new MyAliFileCallBack(tab, 0));
        }
    }

    /**
     * 查询当前用户未同步的速记并加入同步队列
     */
    @SuppressLint("HandlerLeak")
    public void startTiming() {
        // Selects records with sysState 0 and netState 0 that belong to the logged-in member, and
        // queues each one through addQueen.
        LiteOrm liteOrm = DBManager.getCascadeInstance(Utils.getContext()).liteOrm;
        QueryBuilder<TabShortHand> builder = new QueryBuilder<>(TabShortHand.class);
        String where = TabShortHand.SYSSTATE + "= ? and " + TabShortHand.MEMBERID + " = ? and " + TabShortHand.NETSTATE + " = ? ";
        // The same 0 fills both the sysState and the netState placeholders.
        Integer notSynced = 0;
        Object[] args = new Object[]{notSynced, LoginInfo.getInstance(Utils.getContext()).getMemberId(), notSynced};
        List<TabShortHand> list = liteOrm.query(builder.where(where, args));
        if (list != null) {
            for (TabShortHand tab : list) {
                LogUtils.i("开始同步..............");
                addQueen(tab);
            }
        }
    }

    /**
     * Upload result handler for one record; type 1 means the main file (large image or video) and
     * 0 means the second part (small image or cover) or the audio. The one-argument constructor
     * leaves type at 0.
     */
    public class MyAliFileCallBack implements OssFileUploadCallBack {
        TabShortHand tab;
        int type;

        public MyAliFileCallBack(TabShortHand tab) {
            super();
            this.tab = tab;
        }

        public MyAliFileCallBack(TabShortHand tab, int type) {
            super();
            this.tab = tab;
            this.type = type;
        }


        @Override
        public void onSuccess(String uploadId) {
            LogUtils.i("上传成功=>>>" + uploadId);
            // Marks the whole record uploaded; the image and video branches put it back to 0 when
            // a part is still missing.
            tab.updateTime = System.currentTimeMillis() + "";
            tab.isUpload = 1;
            if (tab.fileType == 1) {
                LogUtils.i("音频上传成功。。。");
                tab.soundFile.isUpload = 1;
                tab.soundFile.ossFileInfoId = uploadId;
                LogUtils.i("去同步数据。。。");
                // Audio has no second file, so its one OSS id is stored in both id columns.
                RecycleDAO.updateMediaServiceId(tab.clientUuid, tab.soundFile.ossFileInfoId, tab.soundFile.ossFileInfoId);
//                此处检查是不是有回收站的数据，如果有回收站的数据则直接同步
                if (!ListUtils.isEmpty(RecycleDAO.updateFindRecycById(tab.clientUuid))) {
                    synch(tab);
                } else {
                    tab.status = 1;
                    synch(tab);
                }
            } else if (tab.fileType == 3) {
                if (type == 0) {
                    LogUtils.i("封面上传成功。。。");
                    tab.videoFile.ossFileInfoScaleId = uploadId;
                } else if (type == 1) {
                    LogUtils.i("视频上传成功。。。" + tab.clientUuid + "," + tab.clientId);
                    tab.videoFile.ossFileInfoId = uploadId;
                }
                if (!StringUtils.isEmpty(tab.videoFile.ossFileInfoId) && !StringUtils.isEmpty(tab.videoFile.ossFileInfoScaleId)) {
                    LogUtils.i("封面视频全部成功，去同步数据。。。");
                    tab.videoFile.isUpload = 1;
                    RecycleDAO.updateMediaServiceId(tab.clientUuid, tab.videoFile.ossFileInfoId, tab.videoFile.ossFileInfoScaleId);
//                    此处检查是不是有回收站的数据，如果有回收站的数据则直接同步
                    if (!ListUtils.isEmpty(RecycleDAO.updateFindRecycById(tab.clientUuid))) {
                        synch(tab);
                    } else {
                        tab.status = 1;
                        synch(tab);
                    }
                } else {
                    // Only one of the two parts is done, so isUpload goes back to 0 and the other
                    // part is uploaded; isUploading stays true, so the queue waits for it.
                    tab.isUpload = 0;
                    upload(tab);
                }
            } else if (tab.fileType == 2) {
                if (type == 0) {
                    LogUtils.i("缩略图上传成功。。。");
                    tab.imgFile.ossFileInfoScaleId = uploadId;
                } else if (type == 1) {
                    LogUtils.i("图片上传成功。。。");
                    tab.imgFile.ossFileInfoId = uploadId;
                }

                if (!StringUtils.isEmpty(tab.imgFile.ossFileInfoScaleId) && !StringUtils.isEmpty(tab.imgFile.ossFileInfoId)) {
                    LogUtils.i("图片和缩略图上传成功。。。");
                    tab.imgFile.isUpload = 1;
                    LogUtils.i("去同步数据。。。");
                    RecycleDAO.updateMediaServiceId(tab.clientUuid, tab.imgFile.ossFileInfoId, tab.imgFile.ossFileInfoScaleId);
//                    此处检查是不是有回收站的数据，如果有回收站的数据则直接同步
                    if (!ListUtils.isEmpty(RecycleDAO.updateFindRecycById(tab.clientUuid))) {
                        synch(tab);
                    } else {
                        tab.status = 1;
                        synch(tab);
                    }
                } else {
                    tab.isUpload = 0;
                    upload(tab);
                }
            }
        }

        /**
         * The record leaves the queue with its sysState unchanged, the flag is cleared and the
         * next record is started.
         */
        @Override
        public void onFail(String errorMessage) {
            Log.e("SynRecycleData", errorMessage);
            LogUtils.i("上传失败。。。");
            tabShortHands.remove(tab);
            isUploading.set(false);
            startLoop();
        }

        @Override
        public void onFail(String errorCode, String errorMessage) {
        }


        /**
         * Reports progress over an estimated total of main size plus 30%. For a main file of 1000
         * bytes, bigSize becomes 1000 and smallSize 300, so 500 bytes sent reads as 500 of 1300.
         * For the second part, sending half of it reads as 1000 + 150 = 1150 of 1300, whatever
         * that file's real size. Audio only takes the type 0 path, using the sizes already on the
         * record.
         */
        @Override
        public void onProgress(String uploadId, OssFileVo vo, long currentSize, long totalSize) {


            Log.e("uploadId", vo.getFileName() + "," + uploadId + "," + "currentSize=" + currentSize + "totalSize=" + totalSize + "tab=" + tab.clientUuid);
            Log.e("mediaSize=", vo.getTotalLength() + "," + FileIOUtils.getFileSizeByPath(vo.getFileLocalUrl()));
            // Progress for a file with no suffix is logged but not posted.
            if (vo == null || TextUtils.isEmpty(vo.getSuffix())) {
                return;
            }
            if (type == 0) {
                EventBus.getDefault().post(new RxEvent.UploadMediaProgress(
                        tab,
                        2,
                        tab.bigSize + (long) (tab.smallSize * ((currentSize + 0.0f) / (totalSize + 0.0f))),
                        tab.bigSize + tab.smallSize));
            } else {
                tab.bigSize = totalSize;
                tab.smallSize = (long) (totalSize * 0.3);
                EventBus.getDefault().post(new RxEvent.UploadMediaProgress(
                        tab,
                        2,
                        currentSize,
                        tab.bigSize + tab.smallSize));
            }
        }

        @Override
        public void onProgress(String uploadId, long currentSize, long totalSize) {
        }

        @Override
        public void onServerExit(String reason) {
        }

    }

    /*****************************接口************************/
    public class MyMcSubscriber implements Subscriber {
        TabShortHand tab;

        public MyMcSubscriber(TabShortHand tab) {
            super();
            this.tab = tab;
        }

        @Override
        public void onSubscribe(Subscription s) {
            s.request(Long.MAX_VALUE);
        }

        @Override
        public void onNext(Object baseResultBean) {
            tabShortHands.remove(tab);
            isUploading.set(false);
            if (baseResultBean instanceof BaseResultBean) {
                LogUtils.i("同步成功");
                if (((BaseResultBean) baseResultBean).isSuccess()) {
                    // sysState becomes 1 in memory; the database row is updated only if
                    // findAllRecycById returns a row, whose status is copied first. The success
                    // events are posted only when that status is 0.
                    tab.sysState = 1;
                    List<TabShortHand> tabList = RecycleDAO.findAllRecycById(tab.clientUuid);
                    if (!ListUtils.isEmpty(tabList)) {
                        TabShortHand tabShortHand = tabList.get(0);
                        tab.status = tabShortHand.status;
                        //重新放到数据库
                        DBManager.getCascadeInstance(Utils.getContext()).liteOrm.update(tab);
                        if (tabShortHand.status == 0) {
                            EventBus.getDefault().post(new RxEvent.UpcUpdateSuccess(tab.clientUuid));
                            EventBus.getDefault().post(new RxEvent.UploadMediaStatus(tab.clientUuid, tab.fileType));
                            LogUtils.i("同步成功===" + tab.fileType);
                        }
                    }
                }
                LogUtils.i("待同步队列里面数据还剩下 : " + tabShortHands.size());
            }
            startLoop();
        }

        /**
         * A failed request drops the record from the queue without setting sysState, and the loop
         * continues.
         */
        @Override
        public void onError(Throwable t) {
            isUploading.set(false);
            startLoop();
            LogUtils.i("同步失败");
            tabShortHands.remove(tab);
        }

        @Override
        public void onComplete() {
        }
    }
}
