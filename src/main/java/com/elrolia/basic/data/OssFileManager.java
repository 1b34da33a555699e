/*
 * Runs several OSS uploads or downloads together and relays each file's result to one batch-level
 * callback. Uploads take a SparseArray of OssFileVo, and each entry is run on ThreadPoolUtils
 * through its own OssFileHelper, with successes counted against the array size. Downloads take an
 * id array, a map of file id to clientId, or a single id. Each id gets its own
 * OssFileHelper.downOssFileInfo call, and results are tagged with the id, and the clientId where
 * given, before being forwarded. The callback and counters are instance fields set by each start
 * call, so a later start on the same instance redirects callbacks still pending from the earlier
 * batch.
 */
package com.elrolia.basic.data;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.elrolia.basic.bean.OssFileVo;
import com.elrolia.basic.listener.OssDownLoadFilesCallBack;
import com.elrolia.basic.listener.OssFileDownLoadCallBack;
import com.elrolia.basic.listener.OssFileUploadCallBack;
import com.elrolia.basic.listener.OssUploadFilesCallBack;
import com.elrolia.basic.utils.ThreadPoolUtils;

import java.util.Map;

/**
 * 描述：多文件上传下载
 *
 * @key SparseArray 主要是用于map比较，一个一一索引位置，另外一个是对应的key值
 **/
public class OssFileManager {
    /*文件一一对应*/
    private OssUploadFilesCallBack uploadCallBack;
    /**
     * Shared by both downloadFile overloads; set by the array and map start methods.
     */
    private OssDownLoadFilesCallBack downLoadFilesCallBack;

    /**
     * A null array returns without any callback; an empty one sets fileSize to 0 and starts
     * nothing.
     */
    public void startUploadFiles(final SparseArray<OssFileVo> stringSparseArray, final OssUploadFilesCallBack uploadCallBack) {
        if (null == stringSparseArray) return;

        // Counters are reset per batch so progress is measured against this array only.
        this.fileSize = stringSparseArray.size();
        this.fileSuccessSize = 0;
        this.uploadCallBack = uploadCallBack;

        //开始上传
        for (int i = 0; i < stringSparseArray.size(); i++) {
            // Sparse keys need not run 0 to n-1, so the real key is read and passed back with each
            // result; with keys 2 and 7, the second file reports onSuccess(fileKey, 7).
            final int key = stringSparseArray.keyAt(i);
            uploadFile(key, stringSparseArray.get(key));
        }
    }

    private int fileSize;
    private int fileSuccessSize;

    /**
     * Each file runs on the pool with its own helper, so uploads can finish in any order.
     */
    private void uploadFile(final int key, final OssFileVo fileVo) {
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                OssFileHelper helper = new OssFileHelper(fileVo);
                helper.startUploadFile(new OssFileUploadCallBack() {
                    // The keyed failure and the OssFileVo progress overloads are not forwarded;
                    // only the unkeyed ones reach uploadCallBack.
                    @Override
                    public void onFail(String key, String message) {

                    }

                    @Override
                    public void onProgress(String key, OssFileVo fileVo, long currentSize, long totalSize) {

                    }

                    @Override
                    public void onSuccess(String fileKey) {
                        // Counted even when uploadCallBack is null; the batch progress is total
                        // then successes, so the third success of 5 reports onProgress(5, 3).
                        fileSuccessSize++;
                        if (null != uploadCallBack) {
                            uploadCallBack.onSuccess(fileKey, key);
                            uploadCallBack.onProgress(fileSize,fileSuccessSize);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        if (null != uploadCallBack) {
                            // Failures do not advance fileSuccessSize, so the success count never
                            // reaches fileSize when any file fails.
                            uploadCallBack.onFail("error key = " + key + " message = " + message);
                        }
                    }

                    @Override
                    public void onProgress(String key, long currentSize, long totalSize) {
                        if (null != uploadCallBack) {
                            uploadCallBack.onProgress(key, currentSize, totalSize);
                        }
                    }

                    @Override
                    public void onServerExit(String message) {
                    }
                });
            }
        });
    }

    /**
     * The callback must be non-null, since the null or empty case calls onError("") on it
     * directly.
     */
    public void startDownloadFiles(final String[] fileIds, final OssDownLoadFilesCallBack downLoadFilesCallBack) {
        if (null == fileIds || fileIds.length == 0) {
            downLoadFilesCallBack.onError("");
            return;
        }

        this.downLoadFilesCallBack = downLoadFilesCallBack;
        downloadIdLenght = fileIds.length;

        // Each id downloads independently; successes come back as onSuccess(id, filePath).
        for (String fileId : fileIds) {
            downloadFile(fileId);
        }
    }

    //key = FileId  /    value = clientId
    public void startDownloadFiles(final Map<String, String> downIdAndClientIdMap, final OssDownLoadFilesCallBack downLoadFilesCallBack) {
        // As with the array form, an empty input reports onError("") straight away.
        if (null == downIdAndClientIdMap || downIdAndClientIdMap.size() == 0) {
            downLoadFilesCallBack.onError("");
            return;
        }
        this.downLoadFilesCallBack = downLoadFilesCallBack;
        downloadIdLenght = downIdAndClientIdMap.size();
        // Downloads start in the map's entrySet order, and their results can arrive in any order.
        for (Map.Entry<String, String> entry : downIdAndClientIdMap.entrySet()) {
            downloadFile(entry.getKey(), entry.getValue());
        }
    }

    /**
     * An empty or null id calls callBack.onError("") without a null check, while a non-empty id
     * tolerates a null callback; only the unkeyed callbacks are forwarded, and errors get a "
     * message = " prefix.
     */
    public void startDownloadFiles(final String fileID, final OssFileDownLoadCallBack callBack) {
        if (!TextUtils.isEmpty(fileID)) {
            OssFileHelper helper = new OssFileHelper();
            helper.downOssFileInfo(fileID, new OssFileDownLoadCallBack() {
                @Override
                public void onSuccess(String key, String filePath) {

                }

                @Override
                public void onError(String key, String message) {

                }

                @Override
                public void onProgross(String key, long currentSize, long totalSize) {

                }

                @Override
                public void onSuccess(String filePath) {
                    if (null != callBack)
                        callBack.onSuccess(filePath);
                }

                @Override
                public void onError(String message) {
                    if (null != callBack)
                        callBack.onError(" message = " + message);
                }

                @Override
                public void onProgross(long currentSize, long totalSize) {
                    // Every progress tick is logged under the tag "onProgress" before being
                    // forwarded.
                    Log.e("onProgress", currentSize + "," + totalSize);
                    if (null != callBack)
                        callBack.onProgross(currentSize, totalSize);
                }
            });
        } else {
            callBack.onError("");
        }
    }

    private int downloadIdLenght;
    /*下载文件成功的数量*/
    private int downloadSussceSize;

    /**
     * The keyed overloads from the helper are ignored; each forwarded result is tagged with this
     * id.
     */
    private void downloadFile(final String id) {
        OssFileHelper helper = new OssFileHelper();
        helper.downOssFileInfo(id, new OssFileDownLoadCallBack() {
            @Override
            public void onSuccess(String key, String filePath) {

            }

            @Override
            public void onError(String key, String message) {

            }

            @Override
            public void onProgross(String key, long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess(String filePath) {
                if (null != downLoadFilesCallBack) {
                    downLoadFilesCallBack.onSuccess(id, filePath);
                }
            }

            @Override
            public void onError(String message) {
                if (null != downLoadFilesCallBack) {
                    downLoadFilesCallBack.onError("error id = " + id + " message = " + message);
                }
            }

            @Override
            public void onProgross(long currentSize, long totalSize) {
                if (null != downLoadFilesCallBack) {
                    downLoadFilesCallBack.onProgross(id, currentSize, totalSize);
                }
            }
        });
    }

    /**
     * Like downloadFile(id), but every result also carries the clientId from the map.
     */
    private void downloadFile(final String id, final String clientId) {
        OssFileHelper helper = new OssFileHelper();
        helper.downOssFileInfo(id, new OssFileDownLoadCallBack() {
            @Override
            public void onSuccess(String key, String filePath) {

            }

            @Override
            public void onError(String key, String message) {

            }

            @Override
            public void onProgross(String key, long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess(String filePath) {
                if (null != downLoadFilesCallBack) {
                    // The argument order is clientId first, then the OSS id, then the path, and
                    // DownloadRecordMedia depends on that order.
                    downLoadFilesCallBack.onSuccess(clientId, id, filePath);
                }
            }

            @Override
            public void onError(String message) {
                if (null != downLoadFilesCallBack) {
                    // The message carries both ids, so the caller can tell which entry failed.
                    downLoadFilesCallBack.onError("error id = " + id + " clientId = " + clientId + " message = " + message);
                }
            }

            @Override
            public void onProgross(long currentSize, long totalSize) {
                if (null != downLoadFilesCallBack) {
                    // Progress is tagged with the file id only, not the clientId.
                    downLoadFilesCallBack.onProgross(id, currentSize, totalSize);
                }
            }
        });
    }
}
