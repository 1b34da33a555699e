/*
 * Downloads a record's media files that are missing on the device, in two phases. A background
 * thread scans the record's media and collects two sets. The first maps OSS file ids (for the main
 * file, scale and big-scale variants) to each media's clientUuid. The second lists media whose
 * localPath is an http URL or a "Documents" path. The OSS ids are fetched first through
 * OssFileManager, and each success is written back through RecordDao. Once the count of finished
 * OSS downloads i equals size, every path-based item is fetched through AliOssManager and written
 * back by clientUuid. Every listener notification is posted to the Android main thread.
 */
package com.elrolia.basic.data;

import android.text.TextUtils;
import android.util.Log;

import com.elrolia.basic.alioss.AliOssManager;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.dao.RecordDao;
import com.elrolia.basic.listener.OssDownLoadFilesCallBack;
import com.elrolia.basic.listener.OssFileDownLoadCallBack;
import com.elrolia.basic.table.record.TabRecord;
import com.elrolia.basic.table.record.TabRecordMedia;
import com.elrolia.basic.utils.DownAliFileCallBack;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.StringUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class DownloadRecordMedia {
    /**
     * Count of OSS downloads that succeeded; in the http phase it is added to downloadOldSize when
     * progress is reported.
     */
    private int downLoadNewFileSize;
    /**
     * Count of http-phase downloads that succeeded; onFinish fires in that phase once it equals
     * httpImg.size().
     */
    private int downloadOldSize;

    public void startDownload(TabRecord tabRecord, DownloadRecordMediaListener downloadRecordMediaListener){
        this.downloadRecordMediaListener = downloadRecordMediaListener;
        // Only i is reset per call; the other counters and collections keep whatever this instance
        // already holds.
        i=0;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A record with no media reports finish at once, without isNeedDownLoad or onStart
                // being sent.
                if (ListUtils.isEmpty(tabRecord.mediaFiles)){
                    onFinish();
                    return;
                }
                for (TabRecordMedia tabRecordMedia : tabRecord.mediaFiles) {
                    // Only media whose OSS id parses above zero can queue OSS downloads; the http
                    // and Documents path test further down runs for every media.
                    if (ParseUtil.parseLong(tabRecordMedia.ossFileInfoId)> 0){
                        // With a local path set, the main file is queued only when that file is
                        // missing, and only then is localImg counted; an empty path queues it
                        // without counting.
                        if (!TextUtils.isEmpty(tabRecordMedia.localPath)){
                            if (!new File(tabRecordMedia.localPath).exists()){
                                localImg++;
                                if(!"0".equals(tabRecordMedia.ossFileInfoId)
                                        &&!TextUtils.isEmpty(tabRecordMedia.ossFileInfoId)){
                                    // Keys are OSS ids and values the media clientUuid; a repeated
                                    // id replaces the earlier entry, so size later counts distinct
                                    // ids.
                                    fileInfoIds.put(tabRecordMedia.ossFileInfoId,tabRecordMedia.clientUuid);
                                }
                            }
                        }else {
                            if(!"0".equals(tabRecordMedia.ossFileInfoId)
                                    &&!TextUtils.isEmpty(tabRecordMedia.ossFileInfoId)){
                                fileInfoIds.put(tabRecordMedia.ossFileInfoId,tabRecordMedia.clientUuid);
                            }
                        }

                        // Types other than 1 also carry a big-scale variant, and type 3 a scale
                        // variant as well; each is queued under the main file's rule: missing file
                        // or empty path, and an id that is neither empty nor "0".
                        if (tabRecordMedia.fileType!= 1){
                            if (tabRecordMedia.fileType == 3){
                                if (!TextUtils.isEmpty(tabRecordMedia.localScalePath)){
                                    if (!new File(tabRecordMedia.localScalePath).exists()
                                            && !"0".equals(tabRecordMedia.ossFileInfoScaleId)
                                            &&!TextUtils.isEmpty(tabRecordMedia.ossFileInfoScaleId)){
                                        fileInfoIds.put(tabRecordMedia.ossFileInfoScaleId,tabRecordMedia.clientUuid);
                                    }
                                }else {
                                    if (!"0".equals(tabRecordMedia.ossFileInfoScaleId)
                                            &&!TextUtils.isEmpty(tabRecordMedia.ossFileInfoScaleId)){
                                        fileInfoIds.put(tabRecordMedia.ossFileInfoScaleId,tabRecordMedia.clientUuid);
                                    }
                                }
                            }

                            if (!TextUtils.isEmpty(tabRecordMedia.localBigScalePath)){
                                    if (!new File(tabRecordMedia.localBigScalePath).exists()
                                            && !"0".equals(tabRecordMedia.ossFileInfoBigScaleId)
                                            &&!TextUtils.isEmpty(tabRecordMedia.ossFileInfoBigScaleId)){
                                        fileInfoIds.put(tabRecordMedia.ossFileInfoBigScaleId,tabRecordMedia.clientUuid);
                                    }
                            }else {
                                if (!"0".equals(tabRecordMedia.ossFileInfoBigScaleId)
                                        &&!TextUtils.isEmpty(tabRecordMedia.ossFileInfoBigScaleId)){
                                    fileInfoIds.put(tabRecordMedia.ossFileInfoBigScaleId,tabRecordMedia.clientUuid);
                                }
                            }
                        }
                    }

                    // By && over || precedence this reads (not exists and id 0 and http path) or a
                    // path starting "Documents". The second test checks localPath for null first.
                    if (!tabRecordMedia.isExists() && ParseUtil.parseLong(tabRecordMedia.ossFileInfoId)
                            == 0 && !StringUtils.isEmpty(tabRecordMedia.localPath)
                            &&tabRecordMedia.localPath.startsWith("http")
                            || (!StringUtils.isEmpty(tabRecordMedia.localPath)
                            && tabRecordMedia.localPath.startsWith("Documents"))){
                        httpImg.add(tabRecordMedia);
                    }
                }

                // size is fixed here and compared against i to tell when the OSS phase is over.
                size = fileInfoIds.size();
                // Posted before the empty check, so the listener gets the flag even when nothing
                // is fetched.
                isNeedDownLoad();
                if (fileInfoIds.isEmpty() && httpImg.isEmpty() ){
                    onFinish();
                    return;
                }

                onStart();

                // With only path-based items, i and size are both 0, so downLoadHttp goes straight
                // into the http phase.
                if (size == 0){
                    downLoadHttp();
                    return;
                }
                new OssFileManager().startDownloadFiles(fileInfoIds,new OssDownLoadFilesCallBack() {
                    @Override
                    public void onSuccess(String key, String value) {

                    }

                    @Override
                    public void onSuccess(String id, String clientId, String filePath) {
                        downLoadNewFileSize++;
                        // OssFileManager's map overload calls this with the clientId first and the
                        // OSS id second, so despite the parameter names updateTabMediaRecord
                        // receives clientUuid, OSS id, path.
                        RecordDao.getInstance().updateTabMediaRecord(id,clientId,filePath);
                        // Each finished OSS download advances i, and downLoadHttp starts the http
                        // phase when i reaches size; for example with size 3 the third callback
                        // makes i equal 3.
                        i++;
                        downLoadHttp();
                    }

                    @Override
                    public void onProgross(String id, long currentSize, long totalSize) {

                    }

                    @Override
                    public void onError(String message) {
                        // With no http items the error is reported and i is not advanced;
                        // otherwise the failure still counts toward size so the http phase can
                        // start.
                        if (httpImg.isEmpty()){
                            onDownError();
                        }else {
                            i++;
                            downLoadHttp();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Completed OSS downloads, set to zero by startDownload.
     */
    private int i;
    /**
     * Number of distinct OSS ids queued by the scan.
     */
    private int size;

    /**
     * Called after each OSS callback; until i equals size it only reports progress, and once they
     * are equal it starts every http-phase download together.
     */
    private void downLoadHttp() {
        if (i == size) {
            // With no http items the job is done; the loop below then runs zero times.
            if (httpImg.size() == 0) {
                onFinish();
            }

            // The loop index shadows the field i, so the OSS completion count is untouched here.
            for (int i = 0; i < httpImg.size(); i++) {
                final TabRecordMedia tabRecordMedia = httpImg.get(i);
                String url = tabRecordMedia.localPath;
                if (url.startsWith("http")){
                    // strip the storage host to get the object key
                    url = url.replace("https://media-bucket.example/","");
                }

                AliOssManager.getInstance().asyncDownFile(url, new DownAliFileCallBack(new OssFileDownLoadCallBack() {
                            @Override
                            public void onSuccess(String key, String value) {
                                Log.i("downolddata", "onSuccess: ");
                            }

                            @Override
                            public void onProgross(String key, long currentSize, long totalSize) {

                            }

                            @Override
                            public void onSuccess(String filePath) {
                                LogUtils.i("downolddata", "onSuccess: "+filePath);
                                RecordDao.getInstance().updateMediaRecordById(String.valueOf(tabRecordMedia.clientUuid), filePath);

                                // Reported before downloadOldSize is raised, so it excludes this
                                // file: after 2 OSS successes the first http success reports 2.
                                onProgress(downloadOldSize+downLoadNewFileSize);

                                downloadOldSize++;
                                // Only successes are counted, so if any http item fails, onFinish
                                // is not reached from here.
                                if (downloadOldSize == httpImg.size() ){
                                    onFinish();
                                }
                            }

                            @Override
                            public void onError(String id, String message) {
                                // This overload only logs; the single-argument onError below is
                                // the one that notifies the listener.
                                Log.i("downolddata", "onSuccess: "+ message);
                            }

                            @Override
                            public void onError(String message) {
                                Log.i("downolddata", "onSuccess: "+ message);
                                onDownError();
                            }

                            @Override
                            public void onProgross(long currentSize, long totalSize) {

                            }
                        },tabRecordMedia.fileType)
                );
            }

        }else {
            // Integer division against a total of size: i of 7 reports 2, i of 2 reports 0.
            if (size != 0)
                onProgress(i/3);
        }
    }

    /**
     * Each notifier emits one Flowable.just value observed on the Android main thread, so listener
     * methods run there whichever thread calls; downloadRecordMediaListener must already be set by
     * startDownload.
     */
    private void onFinish() {
        Flowable.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        downloadRecordMediaListener.onFinish();
                    }
                });
    }

    private void onProgress(int current) {
        Flowable.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        // The total passed is size, the OSS id count, in both phases.
                        downloadRecordMediaListener.onProgress(size,current);
                    }
                });
    }

    private DownloadRecordMediaListener downloadRecordMediaListener;

    /**
     * OSS file id to media clientUuid, filled by the scan and handed to OssFileManager.
     */
    private HashMap<String,String> fileInfoIds = new HashMap<>(1);
    /**
     * Path-based media fetched through AliOssManager after the OSS phase.
     */
    ArrayList<TabRecordMedia> httpImg = new ArrayList<>();
    ArrayList<String> fileScaleId = new ArrayList<>(1);

    /**
     * Every callback arrives on the Android main thread through the notifiers below.
     */
    public interface DownloadRecordMediaListener {
        void onFinish();

        void onProgress(int size,int current);

        void onError();

        void onStart();

        void isNeedDownLoad(boolean isNeedDownLoad);
    }

    private void onDownError() {
        Flowable.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        downloadRecordMediaListener.onError();
                    }
                });
    }

    /**
     * Counts media whose non-empty local path points to a missing main file.
     */
    private int localImg;
    private void isNeedDownLoad() {
        Flowable.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        // True when a main file is missing locally or any http-phase item exists;
                        // media queued only because of an empty path or a scale variant do not set
                        // it.
                        downloadRecordMediaListener.isNeedDownLoad(localImg != 0 || !httpImg.isEmpty());
                    }
                });
    }

    private void onStart() {
        Flowable.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        downloadRecordMediaListener.onStart();
                    }
                });
    }
}
