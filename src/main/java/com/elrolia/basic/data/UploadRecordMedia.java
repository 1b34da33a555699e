/*
 * Uploads one kind of attachment from a record and records the server file id of each uploaded
 * file on that attachment. The constructor sorts the attachments: those already holding every
 * needed id go straight to the sync queue, and the rest go to mWaitUploadList.
 * startUploadMediaList sends only the files whose id is still empty. Each attachment then ends in
 * uploadFinish, which marks it uploaded, or in skip, which leaves it for a later run. Both restart
 * the base loop only while the network is connected; otherwise they report notifyUpload(false).
 */
package com.elrolia.basic.data;

import android.text.TextUtils;
import android.util.SparseArray;

import com.elrolia.basic.bean.OssFileVo;
import com.elrolia.basic.dao.RecordDao;
import com.elrolia.basic.listener.OssUploadFilesCallBack;
import com.elrolia.basic.table.record.TabRecord;
import com.elrolia.basic.table.record.TabRecordMedia;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.NetworkUtils;

import java.io.File;
import java.util.List;

/**
 * 美记一种附件（录音、图片或视频）的上传：未上传的附件逐个上传原文件（图片和视频还有大小两张缩略图），
 * 拿到文件id后写回附件，全部完成后由 BaseUploadRecord 把附件信息同步给服务器并回调结果。
 */
public abstract class UploadRecordMedia extends BaseUploadRecord {

    UploadRecordMedia(TabRecord tabRecord, int fileType, IMediaUploadListener listener) {
        super(tabRecord, fileType, listener);
        // Falls back to the record passed in when the base constructor left mTabRecord unset, so
        // the lines below never read a null record.
        if (mTabRecord == null) {
            mTabRecord = tabRecord;
        }
        // pareMediaList runs before mediaList() is read, so the loop below sees the record's lists
        // as it leaves them.
        mTabRecord.pareMediaList();
        for (TabRecordMedia media : mediaList()) {
            // Only attachments with status 0 and synState 0 are handled; any other attachment is
            // neither uploaded nor queued.
            if (media.status == 0 && media.synState == 0) {
                if (media.isUpload == 1 && hasAllFileIds(media)) {
                    //已上传，只等同步
                    addToUpload(media);
                } else {
                    mWaitUploadList.add(media);
                }
            }
        }
        // Offline, the upload is reported as failed at once and no loop starts, but the queues
        // built above are kept.
        if (!NetworkUtils.isConnected()) {
            notifyUpload(false);
            return;
        }
        startLoopList();
    }

    private List<TabRecordMedia> mediaList() {
        // File type 1 maps to soundList and 2 to imageList; any other value, 3 included, reads
        // videoList.
        if (mFileType == 1) {
            return mTabRecord.soundList;
        } else if (mFileType == 2) {
            return mTabRecord.imageList;
        }
        return mTabRecord.videoList;
    }

    private boolean hasScaleFiles() {
        return mFileType == 2 || mFileType == 3;
    }

    /**
     * The source id is always required, and images and videos also need both thumbnail ids. For
     * example, an image with source and small ids but no big id gives false.
     */
    private boolean hasAllFileIds(TabRecordMedia media) {
        if (TextUtils.isEmpty(media.ossFileInfoId)) {
            return false;
        }
        return !hasScaleFiles() || (!TextUtils.isEmpty(media.ossFileInfoScaleId) && !TextUtils.isEmpty(media.ossFileInfoBigScaleId));
    }

    @Override
    protected void startUploadMediaList(final TabRecordMedia media) {
        // Keyed by TYPE_SOURCE or a thumbnail type, holding only files that still lack an id. A
        // thumbnail is added only if it has a local path. A missing path therefore leaves its id
        // empty, and uploadFinish sends the attachment to skip.
        final SparseArray<OssFileVo> files = new SparseArray<>();
        if (TextUtils.isEmpty(media.ossFileInfoId)) {
            files.put(TYPE_SOURCE, fileVo(media.localPath, media.getFileName()));
        }
        if (hasScaleFiles()) {
            if (TextUtils.isEmpty(media.ossFileInfoScaleId) && !TextUtils.isEmpty(media.localScalePath)) {
                files.put(TYPE_SCALE_SMALL, fileVo(media.localScalePath, media.getScaleFileName()));
            }
            if (TextUtils.isEmpty(media.ossFileInfoBigScaleId) && !TextUtils.isEmpty(media.localBigScalePath)) {
                files.put(TYPE_SCALE_BIG, fileVo(media.localBigScalePath, media.getScaleBigFileName()));
            }
        }
        // Nothing is left to send, for example when every id survived an earlier run. The
        // attachment goes straight to uploadFinish without calling OSS.
        if (files.size() == 0) {
            uploadFinish(media);
            return;
        }
        LogUtils.i(TAG, "开始上传附件 " + media.clientUuid + " 文件数 " + files.size());
        new OssFileManager().startUploadFiles(files, new OssUploadFilesCallBack() {
            private int finished;
            private boolean failed;

            @Override
            public synchronized void onSuccess(String fileId, int type) {
                if (type == TYPE_SOURCE) {
                    media.ossFileInfoId = fileId;
                } else if (type == TYPE_SCALE_SMALL) {
                    media.ossFileInfoScaleId = fileId;
                } else {
                    media.ossFileInfoBigScaleId = fileId;
                }
                finished++;
                if (mMediaUploadListener != null) {
                    mMediaUploadListener.hasUpLoadCount(fileUrl(type, media), fileLength(fileUrl(type, media)), true);
                }
                // Counts successes against the files requested. For example, an image with no ids
                // and both thumbnail paths sends 3 files, and the third success finishes it.
                if (finished == files.size()) {
                    uploadFinish(media);
                }
            }

            @Override
            public synchronized void onFail(String error) {
                LogUtils.e(TAG, "附件上传失败 " + media.clientUuid + " " + error);
                // Only the first failure notifies the listener and skips the attachment. A later
                // failure from the same batch is ignored, so skip and the loop restart are not
                // repeated.
                if (failed) {
                    return;
                }
                failed = true;
                if (mMediaUploadListener != null) {
                    mMediaUploadListener.onFail();
                }
                skip(media);
            }

            @Override
            public void onProgress(int currentSize, int totalSize) {
            }

            @Override
            public void onProgress(String objectKey, long currentSize, long totalSize) {
                if (mMediaUploadListener != null) {
                    mMediaUploadListener.hasUpLoadCount(objectKey, currentSize, false);
                }
            }
        });
    }

    /**
     * 附件的文件都已上传：写回文件id，移到等待同步的队列，继续下一个
     */
    private void uploadFinish(TabRecordMedia media) {
        // Runs after OSS success or when no file was needed. The id check decides whether the
        // attachment is marked uploaded or skipped.
        if (!hasAllFileIds(media)) {
            //缩略图缺失，文件id不全
            skip(media);
            return;
        }
        media.isUpload = 1;
        // Persists isUpload = 1 together with the new ids, so a later run puts this attachment
        // straight into the sync queue.
        RecordDao.getInstance().mLiteOrm.update(media);
        addToUpload(media);
        if (!NetworkUtils.isConnected()) {
            notifyUpload(false);
            return;
        }
        startLoopList();
    }

    /**
     * 跳过这个附件，下次同步再传
     */
    private void skip(TabRecordMedia media) {
        LogUtils.i(TAG, "附件未上传，下次同步再传 " + media.clientUuid);
        removeWaitUpload(media);
        if (!NetworkUtils.isConnected()) {
            notifyUpload(false);
            return;
        }
        startLoopList();
    }

    /**
     * Maps an upload type to its local path; any type other than the two thumbnails gives the
     * source path.
     */
    private static String fileUrl(int type, TabRecordMedia media) {
        if (type == TYPE_SCALE_SMALL) {
            return media.localScalePath;
        } else if (type == TYPE_SCALE_BIG) {
            return media.localBigScalePath;
        }
        return media.localPath;
    }

    private static long fileLength(String path) {
        // An empty path gives 0; File.length() also returns 0 for a file that does not exist.
        return TextUtils.isEmpty(path) ? 0 : new File(path).length();
    }

    private static OssFileVo fileVo(String path, String fileName) {
        OssFileVo vo = new OssFileVo();
        vo.setFileLocalUrl(path);
        vo.setFileName(fileName);
        // The suffix is the text after the last dot: "a.tar.gz" gives "gz", and a null name or a
        // name without a dot gives "".
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        vo.setSuffix(dot >= 0 ? fileName.substring(dot + 1) : "");
        vo.setTotalLength(fileLength(path));
        return vo;
    }
}
