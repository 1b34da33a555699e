/*
 * A process-wide singleton that runs one download per id on the RxJava io scheduler and tracks the
 * active workers in a concurrent map. It forwards each worker's start, progress, success and
 * failure to the registered listeners on the main thread. It also holds a 10-entry
 * LongImgDiskLruCache that saves bitmaps to files by id. release stops every worker, clears the
 * listeners and the cache folder, and drops the instance, so the next getInstance builds a fresh
 * manager.
 */
package com.luck.picture.lib.preview.download;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.image.DownLoadConstant;
import com.elrolia.basic.utils.image.DownLoadMediaManager;
import com.elrolia.basic.utils.image.DownMediaProgress;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

public class PreviewDownloadManger implements PreviewDownloadListener{

    private static volatile PreviewDownloadManger sInstance;

    private Handler mMainHandler;
    private LongImgDiskLruCache mLongImgDiskLruCache;
    /**
     * Keyed by id. An entry lives from download() until doWork returns or stopDownload removes it;
     * hasDownloadTask and the duplicate check in download rely on this.
     */
    private Map<String,DownloadWorker> mWorkers;
    /**
     * registerDownloadListener keeps it free of duplicates; each callback walks it inside a
     * runnable on the main thread.
     */
    private List<PreviewDownloadListener> mPreviewDownloadListeners;
    private boolean isAutoDownloadSrcImgEnable;

    /**
     * Passed to onFail when the progress callback reported DownLoadConstant.SCRATCHFILE and no
     * file was produced.
     */
    public static final int ERROR_CODE_PAST_DUE = 100;

    /**
     * Double-checked locking on a volatile field, so only one instance is built even if threads
     * race on the first call.
     */
    public static PreviewDownloadManger getInstance() {
        if (sInstance == null) {
            synchronized (PreviewDownloadManger.class) {
                if (sInstance == null) {
                    sInstance = new PreviewDownloadManger();
                }
            }
        }
        return sInstance;
    }

    private PreviewDownloadManger() {
        mMainHandler = new Handler(Looper.getMainLooper());
        mLongImgDiskLruCache = new LongImgDiskLruCache(10);
        mWorkers = new ConcurrentHashMap<>();
        mPreviewDownloadListeners = new ArrayList<>();
    }

    public static void release() {
        if (sInstance != null) {
            sInstance.realRelease();
        }
    }

    /**
     * Nulling sInstance makes later getInstance calls build a new manager; this old one keeps a
     * cache whose map is gone, so its put returns "".
     */
    private void realRelease() {
        for (String key : mWorkers.keySet()) {
            if(TextUtils.isEmpty(key)){
                continue;
            }
            DownloadWorker downloadWorker = mWorkers.get(key);
            if(downloadWorker==null){
                continue;
            }
            downloadWorker.stop();
        }
        mWorkers.clear();
        mPreviewDownloadListeners.clear();
        mLongImgDiskLruCache.clear();
        isAutoDownloadSrcImgEnable=false;
        sInstance = null;
    }

    public void setAutoDownloadSrcImgEnable(boolean autoDownload){
        this.isAutoDownloadSrcImgEnable=autoDownload;
    }
    public boolean isAutoDownloadSrcImgEnable(){
        return isAutoDownloadSrcImgEnable;
    }

    public void registerDownloadListener(PreviewDownloadListener previewDownloadListener) {
        if(!mPreviewDownloadListeners.contains(previewDownloadListener)){
            mPreviewDownloadListeners.add(previewDownloadListener);
        }
    }

    public void unregisterDownloadListener(PreviewDownloadListener previewDownloadListener){
        mPreviewDownloadListeners.remove(previewDownloadListener);
    }

    public void stopDownload(String id){
        if(TextUtils.isEmpty(id)){
            return;
        }
        // The worker is removed before it is stopped, so hasDownloadTask turns false at once and a
        // new download for the same id can start.
        DownloadWorker remove = mWorkers.remove(id);
        if(remove!=null){
            remove.stop();
        }
    }

    public boolean hasDownloadTask(String id){
        return !TextUtils.isEmpty(id)&&mWorkers.containsKey(id);
    }
    public void downloadImg(String url,String id) {
        download(url,id,".jpg");
    }

    public void downloadVideo(String url,String video) {
        download(url,video,".mp4");
    }

    public void downloadVoice(String url,String voice){
        download(url,voice,".mp3");
    }

    @SuppressLint("CheckResult")
    private void download(String url,String id,String suffix){
        // Bad input is reported to the listeners with code -1 instead of being thrown.
        if(TextUtils.isEmpty(id)){
            onFail(-1,"id is empty!",id);
            return;
        }
        if(TextUtils.isEmpty(url)){
            onFail(-1,"url is empty!",id);
            return;
        }
        DownloadWorker downloadWorker = mWorkers.get(id);
        // A second request for an id that is already downloading is ignored and no callbacks fire
        // for it.
        if(downloadWorker!=null){
            return;
        }
        downloadWorker = new DownloadWorker(url, id, suffix);
        mWorkers.put(downloadWorker.id,downloadWorker);
        // The map step runs doWork synchronously on an io thread and removes the worker only after
        // it returns, so the id counts as in progress for the whole download.
        Flowable.just(downloadWorker).map(new Function<DownloadWorker, Object>() {
            @Override
            public Object apply(DownloadWorker downloadWorker) throws Exception {
                downloadWorker.doWork();
                mWorkers.remove(downloadWorker.id);
                return 0;
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }
    /**
     * One download job: it passes url and suffix to DownLoadMediaManager.downMediaFile and reports
     * the result under id.
     */
    private class DownloadWorker {

        private String id;
        private String url;
        private String suffix;
        private DownLoadMediaManager downloadTask;
        /**
         * Stays -1 unless the progress callback reports SCRATCHFILE, which sets it to
         * ERROR_CODE_PAST_DUE.
         */
        private int errorCode=-1;
        DownloadWorker(String url, String id,String suffix) {
            this.id=id;
            this.url=url;
            this.suffix=suffix;
            // Each worker holds the object returned by DownLoadMediaManager.getInstance(); stop()
            // calls stop on that same object.
            downloadTask=  DownLoadMediaManager.getInstance();
        }

        /**
         * Volatile because stop() runs on the caller's thread while doWork reads the flag on an io
         * thread.
         */
        private volatile boolean isStop;
        void stop(){
            isStop = true;
            downloadTask.stop();
        }

        void doWork(){

            // The stop flag is checked only once, here; after this point, stopping depends on
            // downloadTask.stop().
            if(TextUtils.isEmpty(url)||TextUtils.isEmpty(id)||isStop){
                return;
            }
            onStart(id);

            File file = downloadTask.downMediaFile(url, new DownMediaProgress() {

                @Override
                public void progress(int progress) {

                    // A SCRATCHFILE signal is not forwarded as progress; it only sets the code
                    // that onFail reports if no file arrives.
                    if(progress==DownLoadConstant.SCRATCHFILE){
                        errorCode=ERROR_CODE_PAST_DUE;
                    }else if (!id.startsWith("HD")) {
                        onProgress(progress, id);
                    }
                }
            }, suffix);
            // A null or missing file fails with errorCode, which is -1 or 100, and an empty
            // message. On success, the EventBus event is posted straight from the io thread, not
            // through the handler.
            if(file==null||!file.exists()){
                onFail(errorCode,"",id);
            }else {
                onSuccess(file, id);
                EventBus.getDefault().post(new RxEvent.MediaDisPlayLoadStatus(id, file.getAbsolutePath()));
            }
        }
    }


    /**
     * Returns the saved file's absolute path, or "" if the save failed or the cache was cleared.
     */
    public String saveBitmapToFile(String id,Bitmap bitmap) {
        if(mLongImgDiskLruCache!=null){
            return mLongImgDiskLruCache.put(id, bitmap);
        }else {
            LogUtils.e("saveBitmapToFile fail: mLongImgDiskLruCache is null");
            return "";
        }
    }
    /**
     * Returns null for an id that was never saved or was evicted, because LinkedHashMap.get gives
     * null for absent keys.
     */
    public String getLongImgFromFile(String id) {
       return mLongImgDiskLruCache!=null?mLongImgDiskLruCache.get(id):"";
    }
    @Override
    public void onStart(final String id) {
        // Each callback is posted to the main looper, so listeners always run on the UI thread
        // whatever thread the worker uses.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (PreviewDownloadListener previewDownloadListener : mPreviewDownloadListeners) {
                    if(previewDownloadListener==null){
                        continue;
                    }
                    previewDownloadListener.onStart(id);
                }
            }
        });
    }

    @Override
    public void onProgress(final int progress, final String id) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (PreviewDownloadListener previewDownloadListener : mPreviewDownloadListeners) {
                    if(previewDownloadListener==null){
                        continue;
                    }
                    previewDownloadListener.onProgress(progress,id);
                }
            }
        });
    }

    @Override
    public void onSuccess(final File file, final String id) {

        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (PreviewDownloadListener previewDownloadListener : mPreviewDownloadListeners) {
                    if(previewDownloadListener==null){
                        continue;
                    }
                    previewDownloadListener.onSuccess(file,id);
                }
            }
        });
    }

    @Override
    public void onFail(final int errorCode,final String message, final String id) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (PreviewDownloadListener previewDownloadListener : mPreviewDownloadListeners) {
                    if(previewDownloadListener==null){
                        continue;
                    }
                    previewDownloadListener.onFail(errorCode,message,id);
                }
            }
        });
    }
}
