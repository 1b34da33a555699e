/*
 * Builds thumbnails for a record's image and video attachments, queues its attachments for upload,
 * and reports uploaded ones to the server. The constructor first writes small (320) and large
 * (1080) JPEG thumbnails through productThumbnail and getVideoThumb and stores their paths through
 * RecordDao. startLoopList walks mWaitUploadList, hands each item to the subclass's
 * startUploadMediaList, and moves finished or skipped items into mWaitSynList through addToUpload.
 * Once the upload queue is empty, syncListToServer posts the items' oss ids as JSON.
 * SynListSubscribe then marks them synced and reports through IMediaUploadListener, or sends the
 * attachments back for upload.
 */
package com.elrolia.basic.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.record.EnclosureRequestBean;
import com.elrolia.basic.bean.record.EncosureResponeBean;
import com.elrolia.basic.constants.FileConstant;
import com.elrolia.basic.dao.RecordDao;
import com.elrolia.basic.di.PublicHttpApi;
import com.elrolia.basic.table.record.TabRecord;
import com.elrolia.basic.table.record.TabRecordMedia;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.ImageCompressUtils;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NetworkUtils;
import com.elrolia.basic.utils.ThreadPoolUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.json.GsonUtils;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BaseUploadRecord {
    protected String TAG = getClass().getSimpleName();
    public static final int TYPE_SOURCE = 2;
    public static final int TYPE_SCALE_SMALL = 0;
    public static final int TYPE_SCALE_BIG = 1;
    /**
     * CopyOnWriteArrayList iterators read a snapshot, so the for-each loops in addToUpload and
     * removeWaitUpload can remove or add items without a ConcurrentModificationException.
     */
    protected CopyOnWriteArrayList<TabRecordMedia> mWaitUploadList =new CopyOnWriteArrayList<>();//需要上传的媒体
    protected CopyOnWriteArrayList<TabRecordMedia> mWaitSynList =new CopyOnWriteArrayList<>();//已经上传成功的媒体等待同步
    protected IMediaUploadListener mMediaUploadListener;//媒体上传监听
    protected int mFileType;//文件类型
    protected int hasUpLoadCount;
    protected TabRecord mTabRecord;//记录
    /**
     * Target widths in pixels for the small and large thumbnails; generateCompressedFiles also
     * checks that a small path contains "320" before reusing it.
     */
    public static final int SCALE_SMALL_SIZE=320;
    public static final int SCALE_BIG_SIZE=1080;
    public BaseUploadRecord(TabRecord tabRecord,int fileType,IMediaUploadListener listener){
        mFileType=fileType;
        mMediaUploadListener=listener;
        mTabRecord=tabRecord;
        //在队列开始前先生成缩略图
        generateCompressedFiles(tabRecord);
        tabRecord.getTotal();
        // mTabRecord is replaced by the stored row for the same clientUuid, so later methods see
        // database state rather than the caller's object.
        mTabRecord= RecordDao.getInstance().queryTabRecordById(tabRecord.clientUuid);
    }

    /**
     * 压缩图片和视频
     * @param mTabRecord
     */
    private void generateCompressedFiles(TabRecord mTabRecord) {

        if (mTabRecord!=null){
            if (!ListUtils.isEmpty(mTabRecord.mediaFiles)) {
                for (TabRecordMedia media : mTabRecord.mediaFiles) {
                    // Media with status 1 get no thumbnails; startLoopList sends such items
                    // straight to the sync list.
                    if (media.status==1) {
                        continue;
                    }
                    // Only types 2 and 3 get thumbnails; type 2 is decoded as an image file and
                    // type 3 as a video frame.
                    if ((media.fileType == 2 || media.fileType == 3)) {
                        // Work starts only when at least one scale path is empty. If both paths
                        // are set, even to missing files, the item is left alone.
                        if (TextUtils.isEmpty(media.localBigScalePath) || TextUtils.isEmpty(media.localScalePath)){
                            // A small path is rebuilt when it is empty, lacks "320" (for example a
                            // path left from another size), or points to no file.
                            if(TextUtils.isEmpty(media.localScalePath)||!media.localScalePath.contains("320")||!new File(media.localScalePath).exists()){
                                String result="";
                                if (media.fileType == 2) {
                                    result=productThumbnail(media.localPath,media.getFileName(),SCALE_SMALL_SIZE);
                                }else {
                                    result=getVideoThumb(media.localPath,media.getFileName(),SCALE_SMALL_SIZE);
                                }
                                if(!TextUtils.isEmpty(result)){
                                    // The false flag stores the small-scale path; the in-memory
                                    // field changes only when the update reports more than zero
                                    // rows.
                                    long ret=RecordDao.getInstance().updateTabMediaRecordScalePathById(media.clientUuid,result,false);
                                    if(ret>0){
                                        media.localScalePath=result;
                                        Log.i(TAG, "generateCompressedFiles: 生成小缩略图成功 " + result);
                                    }
                                }else {
                                    Log.i(TAG, "generateCompressedFiles: 生成小缩略图失败 ");
                                }
                            }
                            // The large path needs no size check, only that it is set and the file
                            // exists.
                            if (TextUtils.isEmpty(media.localBigScalePath)||!new File(media.localBigScalePath).exists()){
                                String result="";
                                if (media.fileType == 2) {
                                    result=productThumbnail(media.localPath,media.getFileName(),SCALE_BIG_SIZE);
                                }else {
                                    result=getVideoThumb(media.localPath,media.getFileName(),SCALE_BIG_SIZE);
                                }
                                if(!TextUtils.isEmpty(result)){
                                    // The true flag stores the large-scale path.
                                    long ret=RecordDao.getInstance().updateTabMediaRecordScalePathById(media.clientUuid,result,true);
                                    if(ret>0){
                                        media.localBigScalePath=result;
                                        Log.i(TAG, "generateCompressedFiles: 生成大缩略图成功 " + result);
                                    }else {
                                        Log.i(TAG, "generateCompressedFiles: 生成大缩略图失败 "  + result +" result " + ret);
                                    }
                                }else {
                                    Log.i(TAG, "generateCompressedFiles: 生成大缩略图失败 " + result);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the JPEG path of a scaled first-available frame, or null when no frame can be read
     * or writing throws.
     */
    public String getVideoThumb(String filePath,String fileName,int scaleSize) {
        // Example: fileName "clip.mp4" at 320 gives ".../thumbnail_video_320_clip.jpg". A name
        // with no dot, or a dot only at index 0, gets a timestamp instead, so it never matches an
        // earlier file.
        String thumbLocalPath= FileConstant.getDir("mctx/.thumbail") + "thumbnail_video_" +scaleSize+"_"  ;
        if (!TextUtils.isEmpty(fileName)&&fileName.indexOf(".")>0){
            thumbLocalPath+=fileName.substring(0,fileName.indexOf("."))+".jpg";
        }else {
            thumbLocalPath+=System.currentTimeMillis()+ ".jpg";
        }
        File file = new File(thumbLocalPath);
        // A non-empty file already at that path is reused without decoding the video again.
        if (file.exists()&&file.length()>0){
            return thumbLocalPath;
        }
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(filePath);
        media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        Bitmap bitmap = media.getFrameAtTime();
        if (bitmap == null) {
            return null;
        }
        // The target width is scaleSize and the height keeps the aspect ratio, with a floor of 80.
        int targetWidth=scaleSize;
        float targetHeight=80;

        // Frames smaller than scaleSize in both sides keep their size; for example 200x100 at 320
        // stays 200x100.
        if(bitmap.getWidth()<scaleSize&&bitmap.getHeight()<scaleSize){
            targetWidth=bitmap.getWidth();
            targetHeight=bitmap.getHeight();
        }else {
            // Example: a 1920x1080 frame at 320 gives scale 0.1667 and a height of 180.
            float scale =(float)scaleSize/(float)bitmap.getWidth();
            targetHeight=scale*(float)bitmap.getHeight();

            // Very wide frames are pinned to height 80 and the width is scaled up to match. For
            // example, 1920x200 at 320 gives a height of 33.3, so it becomes 80 with a width of
            // 80/200*1920 = 768.
            if (targetHeight<80){
                targetHeight=80;
                scale=(float)80/(float)bitmap.getHeight();
                targetWidth=(int)(scale*(float)bitmap.getWidth());
            }
        }


        bitmap = ImageCompressUtils.compressImageBySize(bitmap, targetWidth, targetHeight);
        Log.d(TAG, "Get video thumb:" + filePath + ", file name:" + fileName);
        FileOutputStream fileOutputStream;
        if (bitmap != null) {
            try {
                File localFile = new File(thumbLocalPath);
                fileOutputStream = new FileOutputStream(localFile);
                // Quality 50 JPEG; the stream is flushed and closed only when compress returns
                // true.
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fileOutputStream)) {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    bitmap.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                // The finally block recycles the bitmap on both the success path and the exception
                // path.
                bitmap.recycle();
            }
            return thumbLocalPath;
        }
        return null;
    }

    /**
     *
     * @param fileBase64
     * @param fileName
     * @return 生成的文件
     */
    private String productThumbnail(String fileBase64, String fileName, final int size) {

        Log.i("imageerror", "productThumbnail: "+fileBase64);
        // The image name is kept, with the size as a prefix, so each size has its own cache file
        // that a later call can reuse.
        String thumbLocalPath = FileConstant.getDir("mctx/.thumbail") + "thumbnail_" +size+"_" + fileName;
        File file = new File(thumbLocalPath);
        if (file.exists()&& file.length()>0) {
            return thumbLocalPath;
        }
        FileOutputStream fileOutputStream = null;

        Bitmap sourceBitmap = null;
        int degree =ImageCompressUtils.readPictureDegree(fileBase64);
        //得到图片的宽，高
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.ARGB_4444;
        opts.inDither = true;

        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates
        // no pixels.
        opts.inJustDecodeBounds =true;
        BitmapFactory.decodeFile(fileBase64, opts);
        int originHeight = opts.outHeight;
        int originWidth = opts.outWidth;

        int targetWidth=size;
        float targetHeight=0;
        // For images no wider than size, the target starts from the original dimensions. Their
        // order depends on whether the degree value is 90 or more.
        if (originWidth<=size){
            if (degree>=90){
                targetWidth=originWidth;
                targetHeight=originHeight;
            }else {
                targetWidth=originHeight;
                targetHeight=originWidth;
            }

        }
        // When the degree is 90 or more, the original height is scaled to targetWidth; otherwise
        // the width is.
        if (degree>=90){
            if (originHeight>targetWidth){
                float scale=(float)targetWidth/originHeight;
                targetHeight=scale*(float)originWidth;
            }
        }else {
            // Example with degree 0: a 4000x3000 image at 320 gives scale 0.08 and targetHeight
            // 240.
            if (originWidth>targetWidth){
                float scale=(float)targetWidth/originWidth;
                targetHeight=scale*(float)originHeight;
            }
        }
        // Height has a floor of 80 and the width follows. Example: 4000x500 at 320 gives height
        // 40, so the height becomes 80 and targetWidth 80/500*4000 = 640. Because 640 is not below
        // 320, that case gets no retry.
        if (targetHeight<80){
            targetHeight=80;
            float scale=(float)80/(float)originHeight;
            targetWidth=(int)(scale*(float)originWidth);
        }
        // The width and height arguments are swapped for degree 90 or more, matching the swapped
        // bounds above.
        opts.inSampleSize = degree>=90?ImageCompressUtils.calculateInSampleSize(opts, (int)targetHeight, targetWidth):ImageCompressUtils.calculateInSampleSize(opts,targetWidth,(int)targetHeight);

        // Bounds mode must be switched off before the second decode or no bitmap would be
        // returned.
        opts.inJustDecodeBounds = false;
        sourceBitmap =ImageCompressUtils.rotaingImageView(degree,BitmapFactory.decodeFile(fileBase64, opts));
        // If decoding fails, this retries with the computed targetWidth as the new size, but only
        // while that size is positive and smaller than the current one.
        if (sourceBitmap == null) {
            return targetWidth > 0 && targetWidth < size ? productThumbnail(fileBase64, fileName,targetWidth) : null;
        }
        try {

            try {
                File localFile = new File(thumbLocalPath);
                fileOutputStream = new FileOutputStream(localFile);
                if (sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fileOutputStream)) {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
            } catch (Exception e) {
                Log.i(TAG, "productThumbnail: 生成缩略图失败 "+e.getMessage());
                Log.i(TAG, "productThumbnail: 生成缩略图失败 "+thumbLocalPath);
                e.printStackTrace();
                thumbLocalPath = null;
            }
        }finally {
            // The bitmap is recycled whether or not writing succeeded. A null path or an empty or
            // missing file then triggers another attempt at targetWidth, only while that size is
            // positive and smaller than the current one.
            sourceBitmap.recycle();
            sourceBitmap=null;
            // recycle releases the pixel memory right away, and System.gc only asks the VM to run
            // a collection.
            System.gc();
        }
        //缩略图未生成时递归重试
        if (TextUtils.isEmpty(thumbLocalPath)) {
            return targetWidth > 0 && targetWidth < size ? productThumbnail(fileBase64, fileName,targetWidth) : null;
        }
        File  mThumbFile = new File(thumbLocalPath);
        if (!mThumbFile.exists() || mThumbFile.length() == 0) {
            return targetWidth > 0 && targetWidth < size ? productThumbnail(fileBase64, fileName,targetWidth) : null;
        }

        return thumbLocalPath;
    }

    /**
     * 同步列表给服务器
     */
    protected synchronized void syncListToServer(){
        // size is taken before the loop and the DAO query, so items added to mWaitSynList during
        // this call are left for the next sync.
        int size=mWaitSynList.size();
        LogUtils.d(TAG,"Wait syn to server size:"+size+"type==>"+mFileType+",thread name:"+Thread.currentThread().getName());
        LogUtils.i("ossuploadwatch", "syncListToServer: 開始同步附件信息");
        // If the DAO still reports unuploaded media for the record, nothing is sent; the listener
        // hears onMediaChange and this call ends.
        List<TabRecordMedia> mediaList = RecordDao.getInstance().queryUnUploadMediaByParentUuid(mTabRecord);

        if (!ListUtils.isEmpty(mediaList)) {
            //检查是否有未上传的附件 有则通知附件变化
            LogUtils.i("ossuploadwatch", "syncListToServer: 開始同步附件信息检测到未上传附件");
            if (mMediaUploadListener != null) {
                mMediaUploadListener.onMediaChange(mTabRecord.clientUuid);
            }
            return;
        }

        PublicHttpApi api= HttpManager.getHttpApi(Utils.getContext()).create(PublicHttpApi.class);
        EnclosureRequestBean requestBean=new EnclosureRequestBean();
        LogUtils.i("ossuploadwatch", "待同步附件数量"+size);
        for (int i = 0; i < size; i++) {
            try{
                TabRecordMedia mediaItem = mWaitSynList.get(i);
                // Each item is re-read by clientUuid so the oss ids written after its upload are
                // used, not the queued copy's fields.
                mediaItem = RecordDao.getInstance().queryMediaClientUuid(mediaItem.clientUuid);
                EnclosureRequestBean.EnclosureInfo info=new EnclosureRequestBean.EnclosureInfo();
                info.clientUuid=mediaItem.clientUuid;
                info.createTime=mediaItem.createTime;
                info.soundLevels=mediaItem.soundLevels;
                info.fileType=mFileType;

                try {
                    switch (mFileType) {
                        case 1:
                            break;
                        case 2:
                            break;
                        case 3:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Types 2 and 3 need all three oss ids and type 1 needs one. When any is missing,
                // the item returns to the upload queue, its upload restarts, and the whole sync is
                // abandoned without a request.
                if((mFileType==2||mFileType==3)&&(TextUtils.isEmpty(mediaItem.ossFileInfoId)||TextUtils.isEmpty(mediaItem.ossFileInfoScaleId)||TextUtils.isEmpty(mediaItem.ossFileInfoBigScaleId))){
                    LogUtils.i("ossuploadwatch", "待同步附件ID为空不上传");
                    mediaItem.isUpload=0;
                    mWaitSynList.remove(i);
                    mWaitUploadList.add(mediaItem);
                    startUploadMediaList(mediaItem);
                    return;
                }else if(mFileType==1&&TextUtils.isEmpty(mediaItem.ossFileInfoId)){
                    LogUtils.i("ossuploadwatch", "待同步附件ID为空不上传");
                    mediaItem.isUpload=0;
                    mWaitSynList.remove(i);
                    mWaitUploadList.add(mediaItem);
                    startUploadMediaList(mediaItem);
                    return;
                }else {
                    info.lastTime=mediaItem.updateTime;
                    info.localPath=mediaItem.localPath;
                    info.localScalePath=mediaItem.localScalePath;
                    info.localBigScalePath=mediaItem.localBigScalePath;
                    // The stored ids are strings. Long.parseLong throws on a non-numeric value,
                    // and the per-item catch below then leaves that item out of the request.
                    info.ossFileInfoId=Long.parseLong(mediaItem.ossFileInfoId);
                    // Scale ids are sent only for types other than 0 and 1, since only images and
                    // videos have thumbnails.
                    if (mFileType != 1 && mFileType !=0) {
                        info.ossFileInfoScaleId = Long.parseLong(mediaItem.ossFileInfoScaleId);
                        info.ossFileInfoBigScaleId = Long.parseLong(mediaItem.ossFileInfoBigScaleId);
                    }
                    info.status=mediaItem.status;
                    info.synState=mediaItem.synState;
                    info.recordClientUuid=mediaItem.recordClientUuid;
                    info.time=mediaItem.time;
                    info.height=mediaItem.height;
                    info.width=mediaItem.width;
                    info.updateTime=mediaItem.updateTime;
                    requestBean.list.add(info);
                }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

        if(!ListUtils.isEmpty(requestBean.list)){
            LogUtils.i("ossuploadwatch", "syncListToServer: 同步附件信息 将上报数量 "+requestBean.list.size());
        }


        LogUtils.i("ossuploadwatch", "syncListToServer: 同步附件信息 ");
        new BaseRequestBean();

        // The request is subscribed and observed on the shared ThreadPoolUtils executor, so
        // SynListSubscribe callbacks run off the caller's thread.
        api.syncEncosureInfo(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(requestBean))).subscribeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).
                observeOn(Schedulers.from(ThreadPoolUtils.getExecutor())).subscribe(new SynListSubscribe());
    }

    /**
     * Handles the sync reply. On a non-zero code, or on an error while the network is up,
     * syncListToServer is called again with no limit on retries; an error without a network
     * reports the upload as failed, and the sync starts again when the network comes back.
     */
    protected class SynListSubscribe extends McSubscriber<BaseResultBean<EncosureResponeBean>> {
        @Override
        public void onNext(BaseResultBean<EncosureResponeBean> baseResultBean) {
            Log.d("McSubscriber", "Media syn success status :-->" + baseResultBean.code +","+baseResultBean.message
               + "type==>" + mFileType);
            // Code 0 means the server accepted the list; any other code re-runs syncListToServer
            // at once.
            if (baseResultBean.code==0) {
                if (!ListUtils.isEmpty(baseResultBean.getData().list)) {
                    LogUtils.i("ossuploadwatch", "syncListToServer: 同步附件信息結束 收到 "+baseResultBean.getData().list.size());
                }

                //检查是否还有上传失败的
                List<TabRecordMedia> mediaList = RecordDao.getInstance().queryUnUploadMediaByParentUuid(mTabRecord);

                // Entries lacking their required oss ids are removed, leaving only media that have
                // ids yet are still reported as unuploaded.
                for (Iterator<TabRecordMedia> iterator = mediaList.iterator(); iterator.hasNext();) {
                    TabRecordMedia  mediaItem = iterator.next();
                    if (mediaItem.fileType == 2 || mediaItem.fileType == 3) {
                        if (TextUtils.isEmpty(mediaItem.ossFileInfoId)||TextUtils.isEmpty(mediaItem.ossFileInfoScaleId)||TextUtils.isEmpty(mediaItem.ossFileInfoBigScaleId)) {
                            //如果是图片或视频，并且有id为空 则移除
                            iterator.remove();
                        }
                    }else if (mediaItem.fileType == 1) {
                        if (TextUtils.isEmpty(mediaItem.ossFileInfoId)) {
                            //如果是音频，并且id为空 则移除
                            iterator.remove();
                        }
                    }
                }
                // Such leftovers mean the server and local state differ, so the listener is asked
                // to handle a media change instead of finishing.
                if (!ListUtils.isEmpty(mediaList)) {
                    if (mMediaUploadListener != null) {
                        LogUtils.i("ossuploadwatch", "上報的附件與已存入服務器附件不同步");
                        mMediaUploadListener.onMediaChange(mTabRecord.clientUuid);
                    }
                } else {
                    //上报完成，更新同步列表
                    updateSynListStatus();
                    notifyUpload(checkAllUploaded());
                }
            }else {
                LogUtils.i("ossuploadwatch", "syncListToServer: 同步附件信息失败 "+baseResultBean.getMessage());
                syncListToServer();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (!NetworkUtils.isConnected()) {
                notifyUpload(false);
                return;
            }
            // The record is re-read before the retry so the unuploaded-media query uses current
            // stored data.
            mTabRecord = RecordDao.getInstance().queryTabRecordById(mTabRecord.clientUuid);
            LogUtils.i("ossuploadwatch", "开始上报附件---");
            syncListToServer();
            Log.d("McSubscriber","Media syn failed-->"+e.getMessage()+"type==>"+mFileType);
        }
    }

    /**
     * The listener gets the current mTabRecord, which syncListToServer's error path and
     * startLoopList may have replaced with a fresher row.
     */
    protected void notifyUpload(boolean isSuccess){
        if (mMediaUploadListener!=null)
            mMediaUploadListener.onUploadResult(mTabRecord,isSuccess);
    }

    /**
     * 该方法用来检测队列是否已经全部上传完成
     * 如果有一个未上传调用 这个方法将不会调用回调
     * @param isSuccess 通知的上传结果
     */
    protected void checkAllListUpload(boolean isSuccess){
        // While any upload is still queued this does nothing, so only the last finishing upload
        // goes on to sync or notify.
        if (mWaitUploadList.size()<=0){
            if (mWaitSynList.size()>0){
                //如果队列内还有同步列表 则上报
                LogUtils.i("ossuploadwatch", "开始上报附件---");
                syncListToServer();

            }else {
                notifyUpload(isSuccess);
            }
        }
    }

    /**
     * 检测是否所有的都已经上传完成
     */
    protected boolean checkAllUploaded(){
        // sum counts the record's attachments of this uploader's type. Example: 3 images and 3
        // items waiting to sync gives true. A record with none of that type, or a type other than
        // 1 to 3, also gives true.
        int sum=0;
        if (mFileType==1){
            sum=mTabRecord.soundList.size();
        }else if (mFileType==2){
            sum=mTabRecord.imageList.size();
        }else if (mFileType==3){
            sum=mTabRecord.videoList.size();
        }
        return sum==0||sum==mWaitSynList.size();
    }

    /**
     * Subclasses upload one media item. They are expected to move it on through addToUpload and
     * call checkAllListUpload or startLoopList when done.
     */
    protected abstract void startUploadMediaList(TabRecordMedia record);

    protected void startLoopList(){
        // Offline, the loop returns without notifying the listener, so the queue stays as it is.
        if(!NetworkUtils.isConnected()){return;}
        //判断是否还有联网数据 有则批量发送给服务器
        if (mWaitUploadList.size()>0){
            // Only the head item is handled per call. The record is reloaded from that item's
            // recordClientUuid, and record status 1 stops the loop.
            TabRecordMedia mediaBean=mWaitUploadList.get(0);
            mTabRecord= RecordDao.getInstance().queryTabRecordById(mediaBean.recordClientUuid);
            if (mTabRecord.status==1){
                LogUtils.i("ossuploadwatch", " 检测到已被删除");
                notifyUpload(checkAllUploaded());
                return;
            }
            Log.d(TAG,"Start loop media:"+mediaBean.localPath);
            // An item whose file exists and that has not been synced goes to the subclass upload
            // unless its status is 1. Missing files and already-synced items skip upload and go
            // straight to the sync list.
            if (mediaBean.isExists()&&mediaBean.synState==0){
                if (mediaBean.status==1){
                    addToUpload(mediaBean);
                    LogUtils.i("ossuploadwatch", "开始轮询附件---");
                    // The recursion ends because addToUpload removes the head from
                    // mWaitUploadList, so depth is at most the queue length.
                    startLoopList();
                }else {
                    startUploadMediaList(mediaBean);
                }
            }else {
                addToUpload(mediaBean);
                LogUtils.i("ossuploadwatch", "开始轮询附件---");
                startLoopList();
            }

        }else {
            //检测是否还有需要上报的列表
            if (mWaitSynList.size()>0){
                //如果队列内还有需要上报的列表 则上报
                LogUtils.i("ossuploadwatch", "开始上报附件---");
            syncListToServer();

            }else {
                notifyUpload(checkAllUploaded());
            }
        }
    }

    /**
     * synState 1 makes startLoopList route these items to the sync list instead of uploading them
     * again. Each change is saved through the DAO's mLiteOrm.
     */
    protected void updateSynListStatus(){
        int size=mWaitSynList.size();
        for (int i = 0; i < size; i++) {
            TabRecordMedia mediaItem = mWaitSynList.get(i);
            mediaItem.synState=1;
            RecordDao.getInstance().mLiteOrm.update(mediaItem);
        }
    }

    /**
     * Moves a media item from the upload queue to the sync list. Duplicates are matched by
     * clientUuid, so adding the same item twice leaves one entry.
     */
    public void addToUpload(TabRecordMedia media){
        removeWaitUpload(media);
        LogUtils.i(TAG, "mWaitUploadList size-->"+mWaitUploadList.size());
        if (ListUtils.isEmpty(mWaitSynList)){
            mWaitSynList.add(media);
        }else {
            boolean isHad=false;
            for (TabRecordMedia item:mWaitSynList) {
                if(item.clientUuid.equals(media.clientUuid)){
                    isHad=true;
                }
            }
            if (!isHad){
                mWaitSynList.add(media);
            }
        }
    }

    public void removeWaitUpload(TabRecordMedia media){
        // Only the first entry with a matching clientUuid is removed; the snapshot iterator keeps
        // the loop valid during the remove.
        for (TabRecordMedia item:mWaitUploadList) {
            if(item.clientUuid.equals(media.clientUuid)){
                mWaitUploadList.remove(item);
                break;
            }
        }
    }

}
