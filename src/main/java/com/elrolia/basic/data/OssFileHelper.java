/*
 * Uploads one local file to object storage and fetches stored files back to local cache folders.
 * An instance serves one upload: a constructor fills the OssFileVo with its MD5 and length;
 * startUploadFile gets STS credentials through OssFileUtil and asks the server for an upload id.
 * If the server already knows the file, the transfer is skipped. Otherwise startUploadFilePart
 * runs a resumable SDK upload and combindFile asks the server to finish it. Every terminal failure
 * goes to the callback and to ThreadManager.removeLoop, keyed by the MD5. The static methods
 * download by server file id or by plain URL, on pool threads, sharing the static isDownOver map
 * and start time.
 */
package com.elrolia.basic.data;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.OssFileCombindResultBean;
import com.elrolia.basic.bean.OssFileIdResultBean;
import com.elrolia.basic.bean.OssFileInfoRequest;
import com.elrolia.basic.bean.OssFileSTSBean;
import com.elrolia.basic.bean.OssFileUploadInfoResultBean;
import com.elrolia.basic.bean.OssFileVo;
import com.elrolia.basic.bean.request.OssFileIdRequest;
import com.elrolia.basic.bean.request.OssFileUploadCombindRequest;
import com.elrolia.basic.bean.request.OssFileUploadPartRequest;
import com.elrolia.basic.constants.FileConstant;
import com.elrolia.basic.listener.OssFileDownLoadCallBack;
import com.elrolia.basic.listener.OssFileUploadCallBack;
import com.elrolia.basic.utils.FileIOUtils;
import com.elrolia.basic.utils.FileUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.OssClientUtil;
import com.elrolia.basic.utils.OssFileUtil;
import com.elrolia.basic.utils.RSADecrypt;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ThreadManager;
import com.elrolia.basic.utils.UpLoadThreadPoolUtils;
import com.elrolia.basic.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.ResponseBody;

import org.apache.commons.codec.binary.Base64;

import retrofit2.Response;

/**
 * Instance state (fileVo, callBack, stsInfo, counters) belongs to a single upload, so one helper
 * should not run two uploads at once; the static download methods use none of it except readSize.
 */
public class OssFileHelper {

    /**
     * Created only by the constructors that get a usable file path. With the no-argument
     * constructor, or an early return, it stays null, which is why clearLocalCache checks it
     * before clearing.
     */
    private Map<OssFileUploadPartRequest, Integer> uploadMap;
    private OssFileVo fileVo;
    private OssFileUploadCallBack callBack;
    /**
     * 1024 * 128 = 131072 bytes. It sizes the read buffers for part building and for the download
     * copy loops, and it is the stride between part offsets in readFileByBytesToPart.
     */
    private static int readSize = 1024 * 128;
    /**
     * Counts parts that uploadFilePart saw succeed. Reaching fileToUploadSize is the single
     * trigger for combindFile on that path, so the count must start from zero for each upload.
     */
    private int fileUploadLenght;
    private int fileToUploadSize;
    /**
     * Set only when the STS callback succeeds. startUploadFilePart reads the bucket name from it
     * and builds the client from it, so it must be assigned before any part upload starts.
     */
    private OssFileSTSBean stsInfo;
    /**
     * Static and shared by every download: maps a file id to whether the progress listener has
     * seen currentSize reach totalSize. It is created lazily in downloadFile, and an entry is
     * removed only when a download is delivered successfully.
     */
    private static HashMap<String, Boolean> isDownOver;
    /**
     * Static, so each download started by downOssFileInfo overwrites it; it feeds only the
     * elapsed-time log lines.
     */
    private static  long startDownloadloadTime;
    /**
     * Stamped when STS credentials arrive, so the combine log measures the time from credentials
     * to server confirmation.
     */
    private   long startUploadTime;


    /**
     * Leaves fileVo, uploadMap and the counters unset; only the static download methods are usable
     * from such an instance without further setup.
     */
    public OssFileHelper() {
    }

    /**
     * A null vo or empty local path returns before any MD5 is set, so a later startUploadFile logs
     * "md5 cannot null" and stops without calling back.
     */
    public OssFileHelper(OssFileVo fileVo) {
        // Returning here also leaves uploadMap null.
        if (fileVo == null) return;
        this.fileVo = fileVo;
        if (StringUtils.isEmpty(this.fileVo.getFileLocalUrl())) return;
        File file = new File(this.fileVo.getFileLocalUrl());
        if (file.exists()) {
            // 52428800 is 50 * 1024 * 1024, so a file of 50 MiB or more takes the getBigFileMD5
            // route and a 10 MiB file takes getMD5 on the path; both store the digest as the dedup
            // key.
            if (file.length() >= 52428800L) {
                this.fileVo.setMd5(FileUtils.getBigFileMD5(new File(this.fileVo.getFileLocalUrl())));
            } else {
                this.fileVo.setMd5(FileUtils.getMD5(this.fileVo.getFileLocalUrl()));
            }
        }
        // Runs even when the file is missing, in which case File.length() gives 0; combindFile
        // later sends this total to the server.
        fileVo.setTotalLength(new File(fileVo.getFileLocalUrl()).length());

        // Any later clearLocalCache empties this map.
        uploadMap = new HashMap<>(1);

    }


    /*
     * 是否加密(true 加密,false 不加密)
     * */
    public OssFileHelper(OssFileVo fileVo, boolean 是否加密) {
        // Unlike the one-argument constructor, there is no null or empty-path guard here, so
        // fileVo and its local path must be set. When the flag is false an "n" is appended to the
        // MD5. The same content then sends different MD5 values to getOssFileId and combindFile in
        // the two modes.
        this.fileVo = fileVo;
        File file = new File(this.fileVo.getFileLocalUrl());
        if (file.exists()) {
            // Same 50 MiB threshold as the other constructor; the flag only changes the suffix,
            // not how the digest is computed.
            if (file.length() >= 52428800L) {
                if (是否加密) {
                    this.fileVo.setMd5(FileUtils.getBigFileMD5(new File(this.fileVo.getFileLocalUrl())));
                } else {
                    this.fileVo.setMd5(FileUtils.getBigFileMD5(new File(this.fileVo.getFileLocalUrl())) + "n");
                }
            } else {
                if (是否加密) {
                    this.fileVo.setMd5(FileUtils.getMD5(this.fileVo.getFileLocalUrl()));
                } else {
                    this.fileVo.setMd5(FileUtils.getMD5(this.fileVo.getFileLocalUrl()) + "n");
                }
            }
        }
        // Length is the raw file size even when a temporary copy is uploaded later.
        fileVo.setTotalLength(new File(fileVo.getFileLocalUrl()).length());

        // Capacity 1 since the map is only ever cleared in the shown code.
        uploadMap = new HashMap<>(1);

    }

    /**
     * Asynchronous: returns at once, and the outcome arrives only through callBack. The MD5 from a
     * constructor is a precondition, because it is both the server dedup key and the ThreadManager
     * loop key.
     */
    public void startUploadFile(OssFileUploadCallBack callBack) {
        // Stops silently toward the caller: no callback fires and removeLoop is not called on this
        // path.
        if (StringUtils.isEmpty(fileVo.getMd5())) {
            LogUtils.e("md5 cannot null !");
            return;
        }
        // Stored before the STS request because every nested callback reads the field, not the
        // parameter.
        this.callBack = callBack;
        // Credentials come first; the bucket name and client for the later upload both come from
        // the STS result.
        OssFileUtil.getInstance().initOssFileStsCallBack(new OssFileUtil.OssStsInfoCallBack() {
            @Override
            public void onSuccess(OssFileSTSBean ossFileSTSBean) {
                stsInfo = ossFileSTSBean;
                // stsInfo is kept even if there is nothing to upload, and no callback fires in
                // that case.
                if (fileVo == null) return;
                startUploadTime=System.currentTimeMillis();
                OssFileIdRequest ossFileIdRequest = new OssFileIdRequest();
                ossFileIdRequest.setFileVo(fileVo);
                // Only this overload sends the file type; the flag overload leaves it unset.
                ossFileIdRequest.setType(fileVo.getType());
                final long startTime=System.currentTimeMillis();
                PublicRequestApi.getOssFileId(ossFileIdRequest, new McSubscriber<BaseResultBean<OssFileIdResultBean>>() {

                    @Override
                    public void onNext(BaseResultBean<OssFileIdResultBean> baseResultBean) {
                        if (baseResultBean.isSuccess()) {
                            LogUtils.i("ossuploadwatch"," startUploadFile : 获取上传id成功 "+ (System.currentTimeMillis()-startTime)/1000f);
                            // The id is required even when the file already exists server-side,
                            // since this check runs before the ossFileInfoId check.
                            if (!TextUtils.isEmpty(baseResultBean.getData().getUploadId())) {
                                // A positive ossFileInfoId means the server already holds this
                                // MD5, so no bytes are sent. The callbacks run in order:
                                // onServerExit, onSuccess with the id, cache clear, then
                                // onProgress at full size. All of it, including removeLoop, runs
                                // only when a callback is registered.
                                if (baseResultBean.getData().getOssFileInfoId() > 0) {
                                    if (OssFileHelper.this.callBack != null) {
                                        LogUtils.i("ossuploadwatch"," startUploadFile 文件已上传过！"+ baseResultBean.getData().getOssFileInfoId());
                                        OssFileHelper.this.callBack.onServerExit(fileVo.getFileLocalUrl());
                                        OssFileHelper.this.callBack.onSuccess(baseResultBean.getData().getOssFileInfoId()+"");
                                        clearLocalCache();
                                        // Current and total are both the local file size, so a
                                        // progress bar shows completion even though nothing was
                                        // transferred.
                                        OssFileHelper.this.callBack.onProgress(baseResultBean.getData().getOssFileInfoId()+"",fileVo,FileIOUtils.getFileSizeByPath(fileVo.getFileLocalUrl()),FileIOUtils.getFileSizeByPath(fileVo.getFileLocalUrl()));
                                        ThreadManager.getInstance().removeLoop(fileVo.getMd5());
                                    }
                                } else {
                                    // Attaching the vo lets startUploadFilePart reach the local
                                    // path and file name from the server result alone.
                                    baseResultBean.getData().setOssFileVo(fileVo);
                                    startUploadFilePart(baseResultBean.getData());
                                }
                            } else {
                                if (OssFileHelper.this.callBack != null) OssFileHelper.this.callBack.onFail("uploadId为空");
                                // Every failure branch ends the ThreadManager loop for this MD5,
                                // whether or not a callback is set.
                                ThreadManager.getInstance().removeLoop(fileVo.getMd5());
                            }
                        } else {
                            if (OssFileHelper.this.callBack != null) {
                                OssFileHelper.this.callBack.onFail(baseResultBean.message);
                            }
                            ThreadManager.getInstance().removeLoop(fileVo.getMd5());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's handling runs before the upload-specific failure
                        // report.
                        super.onError(e);
                        if (OssFileHelper.this.callBack != null) {
                            OssFileHelper.this.callBack.onFail(e.getMessage());
                        }
                        ThreadManager.getInstance().removeLoop(fileVo.getMd5());
                    }
                });
            }

            @Override
            public void onFailer(String message) {
                LogUtils.i("getOssFileSts", "onFailer: " + message);
                if (OssFileHelper.this.callBack != null) {
                    OssFileHelper.this.callBack.onFail(message);
                }
                // STS failure reports only the single-argument onFail, since no upload id exists
                // yet.
                ThreadManager.getInstance().removeLoop(fileVo.getMd5());
            }
        });
    }

    /**
     * Same flow as the other overload, but without the empty-MD5 guard and without the type on the
     * id request. It passes the flag on so the part step knows whether to upload a temporary copy
     * or the original file.
     */
    public void startUploadFile(OssFileUploadCallBack callBack, boolean 是否加密) {
        this.callBack = callBack;
        OssFileUtil.getInstance().initOssFileStsCallBack(new OssFileUtil.OssStsInfoCallBack() {
            @Override
            public void onSuccess(OssFileSTSBean ossFileSTSBean) {
                stsInfo = ossFileSTSBean;
                if (fileVo == null) return;
                startUploadTime=System.currentTimeMillis();
                OssFileIdRequest ossFileIdRequest = new OssFileIdRequest();
                ossFileIdRequest.setFileVo(fileVo);
                final long startTime=System.currentTimeMillis();
                PublicRequestApi.getOssFileId(ossFileIdRequest, new McSubscriber<BaseResultBean<OssFileIdResultBean>>() {

                    @Override
                    public void onNext(BaseResultBean<OssFileIdResultBean> baseResultBean) {
                        if (baseResultBean.isSuccess()) {
                            LogUtils.i("ossuploadwatch"," startUploadFile : 获取上传id成功 "+ (System.currentTimeMillis()-startTime)/1000f);
                            if (!TextUtils.isEmpty(baseResultBean.getData().getUploadId())) {
                                if (baseResultBean.getData().getOssFileInfoId() > 0) {
                                    if (OssFileHelper.this.callBack != null) {
                                        LogUtils.i("ossuploadwatch"," startUploadFile 文件已上传过！"+ baseResultBean.getData().getOssFileInfoId());
                                        OssFileHelper.this.callBack.onServerExit(fileVo.getFileLocalUrl());
                                        OssFileHelper.this.callBack.onSuccess(baseResultBean.getData().getOssFileInfoId()+"");
                                        clearLocalCache();
                                        OssFileHelper.this.callBack.onProgress(baseResultBean.getData().getOssFileInfoId()+"",fileVo,FileIOUtils.getFileSizeByPath(fileVo.getFileLocalUrl()),FileIOUtils.getFileSizeByPath(fileVo.getFileLocalUrl()));
                                        ThreadManager.getInstance().removeLoop(fileVo.getMd5());
                                    }
                                } else {
                                    baseResultBean.getData().setOssFileVo(fileVo);
                                    // The flag decides what startUploadFilePart hands to the SDK.
                                    startUploadFilePart(baseResultBean.getData(), 是否加密);
                                }
                            } else {
                                if (OssFileHelper.this.callBack != null) OssFileHelper.this.callBack.onFail("uploadId为空");
                                ThreadManager.getInstance().removeLoop(fileVo.getMd5());
                            }
                        } else {
                            if (OssFileHelper.this.callBack != null) {
                                OssFileHelper.this.callBack.onFail(baseResultBean.message);
                            }
                            ThreadManager.getInstance().removeLoop(fileVo.getMd5());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (OssFileHelper.this.callBack != null) {
                            OssFileHelper.this.callBack.onFail(e.getMessage());
                        }
                        ThreadManager.getInstance().removeLoop(fileVo.getMd5());
                    }
                });
            }

            @Override
            public void onFailer(String message) {
                LogUtils.i("getOssFileSts", "onFailer: " + message);
                if (OssFileHelper.this.callBack != null) {
                    OssFileHelper.this.callBack.onFail(message);
                }
                ThreadManager.getInstance().removeLoop(fileVo.getMd5());
            }
        });
    }
    /**
     * Builds and starts a resumable SDK upload of a temporary copy of the local file. On SDK
     * success it deletes the copy and calls combindFile with the server's upload id; on failure it
     * reports both onFail forms and ends the MD5 loop.
     */
    private void startUploadFilePart(OssFileIdResultBean baseResultBean) {
        LogUtils.i("ossuploadwatch",JSON.toJSON(baseResultBean));
        // Checkpoint directory on external storage handed to the SDK, so an interrupted upload of
        // the same temporary file can resume from its record.
        String recordDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/mctx/.oss_record/";
        final File recordDirectory = new File(recordDir);
        if (!recordDirectory.exists()) {
            recordDirectory.mkdirs();
        }
        final String filePath;
        long startTime=System.currentTimeMillis();
        try {
            // The upload source is a copy made by FileIOUtils.createUploadFileTemp in mctx/.tmp,
            // named after the vo's file name. Any exception there aborts with both onFail forms
            // but without removeLoop.
            filePath = FileIOUtils.createUploadFileTemp(FileConstant.getDir("mctx/.tmp"), baseResultBean.getOssFileVo().getFileLocalUrl(), baseResultBean.getOssFileVo().getFileName());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i("ossuploadwatch",e.getMessage());
            if (callBack != null) {
                callBack.onFail(baseResultBean.getUploadId(), e.getMessage());
                callBack.onFail(e.getMessage());
            }
            return;
        }
        LogUtils.i("ossuploadwatch","startUploadFilePart XR time : "+((System.currentTimeMillis()-startTime)/1000f));
        // Bucket comes from the stored STS bean and the object key from the server's upload-id
        // result, so both earlier steps must have succeeded.
        ResumableUploadRequest resumableUploadRequest = new ResumableUploadRequest(stsInfo.getBuketName(), baseResultBean.getObjectName(),
                filePath, recordDir);
        //设置CRC64校验是否开启
        resumableUploadRequest.setCRC64(OSSRequest.CRC64Config.YES);
        resumableUploadRequest.setProgressCallback(new OSSProgressCallback<ResumableUploadRequest>() {
            @Override
            public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
                if (callBack != null) {
                    // Both progress forms get the SDK's byte counts, which refer to the temporary
                    // copy; one form also carries the vo.
                    callBack.onProgress(baseResultBean.getUploadId(), currentSize, totalSize);
                    callBack.onProgress(baseResultBean.getUploadId(), baseResultBean.getOssFileVo(), currentSize, totalSize);
                }
            }
        });
        //设置是否开启断点续传
        resumableUploadRequest.setDeleteUploadOnCancelling(false);
        // A client is obtained for these STS credentials on each upload.
        OssClientUtil.getInstance().inStanceClient(stsInfo)
                .asyncResumableUpload(resumableUploadRequest, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
                    @Override
                    public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                        // The temporary copy is deleted only on success; after a failure it stays
                        // in mctx/.tmp.
                        File tempFile = new File(filePath);
                        if (tempFile.exists()) {
                            tempFile.delete();
                        }
                        // The SDK finishing is not enough: the server record exists only after the
                        // combine call succeeds.
                        combindFile(baseResultBean.getUploadId());
                    }

                    @Override
                    public void onFailure(ResumableUploadRequest request, ClientException clientException, ServiceException serviceException) {
                        request.deleteUploadOnCancelling();
                        if (callBack != null) {
                            // Client and service messages are concatenated with no separator; when
                            // both are present, for example "timeout" and "denied", the text is
                            // "timeoutdenied".
                            String errorMsg = "";
                            if (clientException != null)
                                errorMsg += clientException.getMessage();
                            if (serviceException != null) {
                                errorMsg += serviceException.getMessage();
                            }
                            LogUtils.i("ossuploadwatch","onFailure: " + errorMsg + " path " + filePath);
                            callBack.onFail(baseResultBean.getUploadId(), errorMsg);
                            callBack.onFail(errorMsg);
                            // Inside the callback check, so without a callback the MD5 loop is not
                            // ended on SDK failure.
                            ThreadManager.getInstance().removeLoop(fileVo.getMd5());
                        }
                    }
                });

    }

    /**
     * Same as the one-argument form, except that the flag chooses the source. When true, a
     * temporary copy is uploaded and deleted afterwards. When false, the caller's original file is
     * uploaded in place.
     */
    private void startUploadFilePart(OssFileIdResultBean baseResultBean, boolean 是否加密) {
        LogUtils.i("ossuploadwatch",JSON.toJSON(baseResultBean));
        String recordDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/mctx/.oss_record/";
        final File recordDirectory = new File(recordDir);
        if (!recordDirectory.exists()) {
            recordDirectory.mkdirs();
        }
        final String filePath;
        long startTime=System.currentTimeMillis();
        // The flag picks between a temporary copy and the original path; the rest of the setup is
        // identical.
        if (是否加密) {
            try {
                filePath = FileIOUtils.createUploadFileTemp(FileConstant.getDir("mctx/.tmp"), baseResultBean.getOssFileVo().getFileLocalUrl(), baseResultBean.getOssFileVo().getFileName());
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.i("ossuploadwatch",e.getMessage());
                if (callBack != null) {
                    callBack.onFail(baseResultBean.getUploadId(), e.getMessage());
                    callBack.onFail(e.getMessage());
                }
                return;
            }

        } else {
            try {
                // No copy is made, so the SDK reads the user's file directly, and the checkpoint
                // record refers to that path.
                filePath = baseResultBean.getOssFileVo().getFileLocalUrl();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.i("ossuploadwatch",e.getMessage());
                if (callBack != null) {
                    callBack.onFail(baseResultBean.getUploadId(), e.getMessage());
                    callBack.onFail(e.getMessage());
                }
                return;
            }
        }
        LogUtils.i("ossuploadwatch","startUploadFilePart XR time : "+((System.currentTimeMillis()-startTime)/1000f));
        ResumableUploadRequest resumableUploadRequest = new ResumableUploadRequest(stsInfo.getBuketName(), baseResultBean.getObjectName(),
                filePath, recordDir);
        //设置CRC64校验是否开启
        resumableUploadRequest.setCRC64(OSSRequest.CRC64Config.YES);
        resumableUploadRequest.setProgressCallback(new OSSProgressCallback<ResumableUploadRequest>() {
            @Override
            public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
                if (callBack != null) {

                    callBack.onProgress(baseResultBean.getUploadId(), currentSize, totalSize);
                    callBack.onProgress(baseResultBean.getUploadId(), baseResultBean.getOssFileVo(), currentSize, totalSize);
                }
            }
        });
        //设置是否开启断点续传
        resumableUploadRequest.setDeleteUploadOnCancelling(false);
        OssClientUtil.getInstance().inStanceClient(stsInfo)
                .asyncResumableUpload(resumableUploadRequest, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
                    @Override
                    public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                        File tempFile = new File(filePath);
                        if (tempFile.exists()) {
                            // Deleting only when the flag is true matters: when false, filePath is
                            // the caller's own file and must survive the upload.
                            if (是否加密) {
                                tempFile.delete();
                            }
                        }
                        // Both modes finish through the same combine request carrying the MD5 set
                        // by the constructor, including its "n" suffix.
                        combindFile(baseResultBean.getUploadId());
                    }

                    @Override
                    public void onFailure(ResumableUploadRequest request, ClientException clientException, ServiceException serviceException) {
                        request.deleteUploadOnCancelling();
                        if (callBack != null) {
                            String errorMsg = "";
                            if (clientException != null)
                                errorMsg += clientException.getMessage();
                            if (serviceException != null) {
                                errorMsg += serviceException.getMessage();
                            }
                            LogUtils.i("ossuploadwatch","onFailure: " + errorMsg + " path " + filePath);
                            callBack.onFail(baseResultBean.getUploadId(), errorMsg);
                            callBack.onFail(errorMsg);
                            // As in the other overload, the loop is ended only when a callback is
                            // registered.
                            ThreadManager.getInstance().removeLoop(fileVo.getMd5());
                        }
                    }
                });

    }

    /**
     * Sends one server-side part and counts it. Responses can arrive in any order, but only the
     * response that brings the count level with fileToUploadSize triggers combindFile, once. A
     * failed part reports "上传失败" or the error text but leaves the count and the MD5 loop
     * unchanged.
     */
    private void uploadFilePart(OssFileUploadPartRequest ossFilePart) {
        PublicRequestApi.uploadOssFile(ossFilePart, new McSubscriber<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean baseResultBean) {
                if (baseResultBean.isSuccess()) {
                    fileUploadLenght++;
                    LogUtils.i("ossuploadwatch"," uploadFilePart : 分片上传进度 "+ fileUploadLenght+"/"+fileToUploadSize);
                    // With two parts, the first success makes the count 1 and the second makes it
                    // 2, which equals the target and starts the combine.
                    if (fileUploadLenght == fileToUploadSize) {
                        combindFile(ossFilePart.getUploadId());
                    }
                } else {
                    if (callBack != null)
                        callBack.onFail("上传失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.i("ossuploadwatch","uploadFilePart" + e.getMessage());
                if (callBack != null)
                    callBack.onFail(e.getMessage());
            }
        });
    }

    /**
     * Completes an upload on the server with the upload id, MD5 and total length from fileVo.
     * Success hands the server's ossFileInfoId to onSuccess. A rejected response reports both
     * onFail forms and ends the MD5 loop.
     */
    private void combindFile(final String uploadId) {
        LogUtils.i("ossuploadwatch", " combindFile : 开始合并分部上传 "+uploadId);
        OssFileUploadCombindRequest ossFilePart = new OssFileUploadCombindRequest();
        ossFilePart.setUploadId(uploadId);
        ossFilePart.setMd5(fileVo.getMd5());
        // Taken from the constructor's File.length(), so it is 0 when the file was missing at
        // construction.
        ossFilePart.setTotalLength(fileVo.getTotalLength());
        PublicRequestApi.uploadConbindOssFile(ossFilePart, new McSubscriber<BaseResultBean<OssFileCombindResultBean>>() {
            @Override
            public void onNext(BaseResultBean<OssFileCombindResultBean> baseResultBean) {
                LogUtils.i("ossuploadwatch","uploadtime: finishuploadtime "+(System.currentTimeMillis()-startUploadTime));
                if (baseResultBean.isSuccess()) {
                    if (callBack != null) {
                        callBack.onSuccess(baseResultBean.data.getOssFileInfoId());
                    }
                } else {
                    if (callBack != null) {
                        LogUtils.i("ossuploadwatch","uploadtime: finishuploadtime "+(System.currentTimeMillis()-startUploadTime));
                        callBack.onFail(uploadId, baseResultBean.message);
                        callBack.onFail(baseResultBean.message);
                    }
                    // The loop is ended here only on rejection; on success it is left running.
                    ThreadManager.getInstance().removeLoop(fileVo.getMd5());
                }
                // Runs after any server reply, success or not; a network error in onError skips
                // it.
                clearLocalCache();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (callBack != null) {
                    callBack.onFail(uploadId, e.getMessage());
                    callBack.onFail(e.getMessage());
                }
                ThreadManager.getInstance().removeLoop(fileVo.getMd5());
            }
        });
    }

    /**
     * Only empties uploadMap; it does not touch temporary files or checkpoint records.
     */
    private void clearLocalCache() {
        LogUtils.i("ossuploadwatch", "clearLocalCache: ");
        if (uploadMap != null) {
            uploadMap.clear();
        }
    }

    /**
     * Splits the local file into part requests of readSize bytes. Each buffer is passed through
     * Utils.getXor, Base64-encoded and tagged with the upload id. Offsets advance by readSize per
     * read, so a 300 KiB file gives three parts at 0, 131072 and 262144.
     */
    private List<OssFileUploadPartRequest> readFileByBytesToPart(String uploadId) {
        long startTime=System.currentTimeMillis();
        File file = new File(fileVo.getFileLocalUrl());
        InputStream in = null;
        try {
            List<OssFileUploadPartRequest> fileUploadParts = new ArrayList<>(3);
            in = new FileInputStream(file);
            int tempToken = -1;
            int offset = 0;
            byte[] tempBytes = new byte[readSize];

            // read returns -1 only at end of stream, so an empty file yields an empty list rather
            // than null.
            while ((tempToken = in.read(tempBytes)) != -1) {

                OssFileUploadPartRequest ossFilePart = new OssFileUploadPartRequest();
                // Post-increment: the first part gets offset 0, then the counter moves on.
                ossFilePart.setOffset(offset++ * readSize);
                byte[] item =Utils.getXor(tempBytes);
                // The encoded text is what the part request carries, since the request holds a
                // string rather than bytes.
                ossFilePart.setBase64Data(new String(Base64.encodeBase64(item)));
                ossFilePart.setUploadId(uploadId);
                fileUploadParts.add(ossFilePart);
            }
            LogUtils.i("ossuploadwatch","readFileByBytesToPart: "+(System.currentTimeMillis()-startTime));
            return fileUploadParts;
        } catch (Exception e) {
            // Any read failure is only printed, and the method then returns null, so callers must
            // handle null separately from an empty list.
            e.printStackTrace();
        } finally {
            // The stream is closed on both normal and failing paths; a close error is ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    //下载文件
    public static void downOssFileInfo(final String fileId, final OssFileDownLoadCallBack downLoadCallBack, int... type) {
        // An id of "0" is treated as missing without any network call; both onError forms fire.
        if ("0".equals(fileId)){
            if (downLoadCallBack != null) {
                downLoadCallBack.onError(fileId,fileId + " 文件不存在");
                downLoadCallBack.onError( fileId + " 文件不存在");
            }
            return;
        }
        // Credentials first, because downloadFile needs the bucket name and a client built from
        // them.
        OssFileUtil.getInstance().initOssFileStsCallBack(new OssFileUtil.OssStsInfoCallBack() {
            @Override
            public void onSuccess(final OssFileSTSBean ossFileSTSBean) {
                OssFileInfoRequest request = new OssFileInfoRequest();
                request.setOssFileInfoId(fileId);
                // Only the first varargs value is used; extra values are ignored and an empty call
                // sends no type.
                if (type != null && type.length > 0) {
                    Log.d("OssStsInfoCallBack", "onSuccess 聊天类型语音下载: ");
                    request.setType(type[0]);
                }
                // Overwritten by every call, so with overlapping downloads the timing log belongs
                // to the latest start.
                startDownloadloadTime=System.currentTimeMillis();
                PublicRequestApi.getOssFileIfo(request, new McSubscriber<BaseResultBean<OssFileUploadInfoResultBean>>() {
                    @Override
                    public void onNext(final BaseResultBean<OssFileUploadInfoResultBean> baseResultBean) {
                        LogUtils.i("ossuploadwatch", "downOssFileInfo: " + fileId);
                        if (baseResultBean.isSuccess()) {
                            // On success the rest of the work runs on a pool thread, so the
                            // subscriber thread does not do the disk setup or start the SDK
                            // request.
                            UpLoadThreadPoolUtils.execute(new Runnable() {
                                @Override
                                public void run() {
                                    downloadFile(fileId, ossFileSTSBean, baseResultBean, downLoadCallBack);
                                }
                            });

                        } else {
                            // A rejected info request reports both onError forms, with the id
                            // prefixed to the server message.
                            if (downLoadCallBack != null) {
                                downLoadCallBack.onError(fileId,fileId+" "+baseResultBean.message);
                                downLoadCallBack.onError(fileId+" "+baseResultBean.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (downLoadCallBack != null) {
                            downLoadCallBack.onError(fileId,fileId+" "+e.getMessage());
                            downLoadCallBack.onError( fileId+" "+e.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onFailer(String message) {
                // STS failure reports only the single-argument onError, unlike the other failure
                // paths here.
                LogUtils.e( "downOssFileInfo", fileId+" " + message);
                if (downLoadCallBack != null) {
                    downLoadCallBack.onError( fileId+" " + message);
                }

            }
        });
    }

    /**
     * Fetches the stored object with the SDK into mctx/.tmp, named after the last path segment of
     * the server URL. It then copies it into mctx/.cache with createUploadFileTemp and returns
     * that path. Completion is confirmed through the isDownOver flag set by the progress listener.
     */
    private static void downloadFile(final String id, OssFileSTSBean ossFileSTSBean, final BaseResultBean<OssFileUploadInfoResultBean> baseResultBean, final OssFileDownLoadCallBack downLoadCallBack) {
        // Keeps the last segment with its leading separator, for example ".../f/photo.jpg" gives
        // "/photo.jpg". The URL must contain a separator, otherwise lastIndexOf returns -1 and
        // substring throws.
        String tempUrl = baseResultBean.data.getUrl().substring(baseResultBean.data.getUrl().lastIndexOf(File.separator), baseResultBean.data.getUrl().length());
        File dir = new File(FileConstant.getDir("mctx/.tmp") + tempUrl);
        // A leftover file from an earlier attempt is removed so the new download starts fresh.
        if (dir.exists()) {
            dir.delete();
        }
        // Bucket from the STS bean and object key from the file info, so both earlier requests
        // must have succeeded.
        GetObjectRequest request = new GetObjectRequest(ossFileSTSBean.getBuketName(), baseResultBean.data.getObjectName());
        if (isDownOver == null) {
            isDownOver = new HashMap<>(1);
        }
        // Reset to false so a stale true from an earlier download of the same id cannot pass the
        // completion check.
        isDownOver.put(id, false);
        request.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
            @Override
            public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                // Becomes true only when the reported count reaches the total; any later smaller
                // report flips it back.
                if (currentSize >= totalSize) {
                    isDownOver.put(id, true);
                } else {
                    isDownOver.put(id, false);
                }
                if (downLoadCallBack != null) {
                    // The id form takes (id, total, current) and the other form (total, current);
                    // both get the same numbers.
                    downLoadCallBack.onProgross(id, totalSize, currentSize);
                    downLoadCallBack.onProgross( totalSize, currentSize);
                }
            }
        });

        OssClientUtil.getInstance().inStanceClient(ossFileSTSBean).asyncGetObject(request, new
                OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                    @Override
                    public void onSuccess(GetObjectRequest request, GetObjectResult result) {

                        File file = null;
                        InputStream inputStream = result.getObjectContent();
                        FileOutputStream fileOutputStream = null;
                        try {
                            byte[] b = new byte[readSize];
                            int len = 0;
                            String dirPath = FileConstant.getDir("mctx/.tmp") + baseResultBean.data.getUrl().substring(baseResultBean.data.getUrl().lastIndexOf(File.separator), baseResultBean.data.getUrl().length());
                            file = new File(dirPath);
                            // Written to the same .tmp path computed before the request.
                            fileOutputStream = new FileOutputStream(file);
                            // 读取文件流
                            while ((len = inputStream.read(b)) != -1) {
                                fileOutputStream.write(b, 0, len);
                            }

                        } catch (IOException ex) {
                            ex.printStackTrace();
                        } finally {
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.close();
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                }
                            }
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                }
                            }


                            // This runs in finally, so the delivery decision happens after both
                            // streams are closed, even after an IOException.
                            if (downLoadCallBack != null) {
                                Log.i( "ossuploadwatch", "onSuccess: is download over " + isDownOver.get(id));
                                // Success needs the file on disk and a true flag; a missing map
                                // entry gives null and counts as failure, reported as "下载失败".
                                if (file != null && file.exists() && isDownOver.get(id) != null && isDownOver.get(id)) {
                                    // The entry is removed only here, so failed ids stay in the
                                    // static map until their next download resets them.
                                    isDownOver.remove(id);
                                    try {
                                        // The caller receives the path of the copy in mctx/.cache;
                                        // the .tmp file is deleted only after both success
                                        // callbacks return.
                                        String fileName = FileIOUtils.createUploadFileTemp(FileConstant.getDir("mctx/.cache"), file.getPath(), file.getName());
                                        downLoadCallBack.onSuccess(id, fileName);
                                        downLoadCallBack.onSuccess(fileName);
                                        LogUtils.i("ossuploadwatch", "onSuccess: " + fileName);
                                        file.delete();
                                        LogUtils.i("ossuploadwatch","downloadtime: finishdownloadtime "+(System.currentTimeMillis()-startDownloadloadTime));
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                        LogUtils.i("ossuploadwatch", "onSuccess: " + e1.getMessage());
                                        // If the copy throws, the .tmp file is kept and both error
                                        // forms fire.
                                        downLoadCallBack.onError(id,id+" "+e1.getMessage());
                                        downLoadCallBack.onError( id+" "+e1.getMessage());
                                    }
                                } else {
                                    downLoadCallBack.onError(id,id+" 下载失败");
                                    downLoadCallBack.onError( id+" 下载失败");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // Unlike the upload path, each message replaces the previous one, so when
                        // both exist the service message is reported.
                        String errorMsg = "";
                        if (clientException != null)
                            errorMsg = clientException.getMessage();
                        if (serviceException != null) {
                            errorMsg = serviceException.getMessage();
                        }
                        LogUtils.e( "ossuploadwatch", id + " error" + errorMsg);
                        if (downLoadCallBack != null) {
                            downLoadCallBack.onError(id, errorMsg);
                            downLoadCallBack.onError( errorMsg);
                        }
                    }
                });
    }

    /**
     * Streams a Retrofit response body to path, passing each buffer through Utils.getXor and
     * reporting cumulative progress. Success requires the written count to equal contentLength.
     * When OkHttp reports an unknown length of -1, the counts never match and the result is "下载失败"
     * even after a full write.
     */
    private static void writeFile2Disk(int totalMemory, Response<ResponseBody> response, File path, OssFileDownLoadCallBack callBack) {

        // With no body, the error text is the response message, or the whole response string when
        // that message is empty.
        if (response.body() == null || response.body().byteStream() == null) {
            LogUtils.i("ossuploadwatch", "writeFile2Disk: fail 流为空");
            if (callBack != null) {
                if (!TextUtils.isEmpty(response.message())) {
                    callBack.onError(response.message());
                } else {
                    callBack.onError(response.toString());
                }
            }
            return;
        }

        long curr = 0;
        InputStream is = null;
        OutputStream os = null;
        is = response.body().byteStream();
        // Read once before the loop; the progress callbacks report against this value.
        long total = response.body().contentLength();

        try {
            os = new FileOutputStream(path);
            byte[] data = new byte[readSize];
            int len;
            while ((len = is.read(data)) != -1) {
                // Only the first len bytes of the transformed buffer are written, matching what
                // was read.
                os.write(Utils.getXor(data), 0, len);
                curr += len;
                callBack.onProgross(total, curr);
            }
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            if (callBack != null) {
                callBack.onError(e1.getMessage());
            }
            // An early return skips the final success or failure report, so each error reports
            // exactly once.
            return;
        } catch (IOException e2) {
            e2.printStackTrace();
            if (callBack != null) {
                callBack.onError(e2.getMessage());
            }
            return;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }

        if (callBack != null && total == curr) {
            callBack.onSuccess(path.getPath());
            // The time is measured from the static start time, which only downOssFileInfo sets.
            LogUtils.i("ossuploadwatch","downloadtime: finishdownloadtime "+(System.currentTimeMillis()-startDownloadloadTime));
        } else {
            if (callBack != null) callBack.onError("下载失败");
        }
    }

    public static File fileDecode(File file) {
        // Output sits next to the input with a "cache_" prefix, for example /d/a.jpg gives
        // /d/cache_a.jpg; an existing file with that name is passed to the decrypter as the
        // output.
        File fileOut = new File(file.getParent() + "/cache_" + file.getName());
        try {
            // Decryption uses RSADecrypt with the embedded public key; any exception returns null,
            // so callers must check for null rather than an empty file.
            RSADecrypt.decryptByPublicKey(file, fileOut, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCuVM1W7a6sDEjCV46xfLBSdyhlKY0dvXOTR63WXmGYXvd7waiseTKGurz97Cux80xJqFe7Z1EVHbqlRlw+f0YRNaR4tkqVWVAgbE5mh2GJVbM/ulO3821f9uWuoovuQji7IiycTN33eC9vEtvSA9ikF0eGLpfRIRTbu10S4JCMYwIDAQAB");
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
        return fileOut;
    }


    /**
     * Downloads a plain URL on a pool thread into mctx/.cache, naming the file with the current
     * time, a random UUID and the URL path's extension. Each buffer passes through Utils.getXor
     * before writing. Progress and result callbacks run on the pool thread, not the caller's.
     */
    public static void downLoadMedia(final String path, OssFileDownLoadCallBack ossDownLoadFilesCallBack) {

        UpLoadThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(path);
                    URLConnection conn = url.openConnection();
                    String file = conn.getURL().getFile();
                    InputStream inStream = conn.getInputStream();
                    // URLConnection returns -1 when the length is unknown, so progress totals can
                    // be -1.
                    int totalRead = conn.getContentLength();
                    int bytesRead = 0;
                    // The extension is everything from the last dot in the URL's file part, for
                    // example "/v/clip.amr" gives ".amr"; with no dot the name has no extension.
                    File dir = new File(FileConstant.getDir("mctx/.cache") + System.currentTimeMillis() + UUID.randomUUID().toString() + (file.lastIndexOf(".") >= 0 ? file.substring(file.lastIndexOf(".")) : ""));
                    FileOutputStream fs = new FileOutputStream(dir);
                    byte[] buffer = new byte[1204];
                    int recv;
                    while ((recv = inStream.read(buffer)) != -1) {
                        // Writes only recv bytes of the transformed buffer, the count actually
                        // read.
                        fs.write(Utils.getXor(buffer), 0, recv);
                        bytesRead += recv;
                        ossDownLoadFilesCallBack.onProgross(totalRead, bytesRead);
                    }
                    fs.close();
                    inStream.close();
                    // Reached only after both streams close; any I/O failure goes to onError with
                    // the exception text instead.
                    ossDownLoadFilesCallBack.onSuccess(dir.getAbsolutePath());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    ossDownLoadFilesCallBack.onError(e.getMessage());
                } catch (IOException e) {
                    e.printStackTrace();
                    ossDownLoadFilesCallBack.onError(e.getMessage());
                }
            }
        });
    }


    //实时翻译语音src下载
    public static void downTranslateVoiceMedia(final String path, OssFileDownLoadCallBack ossDownLoadFilesCallBack) {

        // Same flow as downLoadMedia, but bytes are written unchanged, the buffer is 1024 bytes
        // and the name always ends in ".mp3" whatever the URL says.
        UpLoadThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(path);
                    URLConnection conn = url.openConnection();
                    InputStream inStream = conn.getInputStream();
                    int totalRead = conn.getContentLength();
                    int bytesRead = 0;
                    File dir = new File(FileConstant.getDir("mctx/.cache") + System.currentTimeMillis() + UUID.randomUUID().toString() +".mp3");
                    FileOutputStream fs = new FileOutputStream(dir);
                    byte[] buffer = new byte[1024];
                    int recv;
                    while ((recv = inStream.read(buffer)) != -1) {
                        // No transform here, so the cached file is a byte copy of the response.
                        fs.write(buffer, 0, recv);
                        bytesRead += recv;
                        ossDownLoadFilesCallBack.onProgross(totalRead, bytesRead);
                    }
                    fs.close();
                    inStream.close();
                    ossDownLoadFilesCallBack.onSuccess(dir.getAbsolutePath());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    ossDownLoadFilesCallBack.onError(e.getMessage());
                } catch (IOException e) {
                    e.printStackTrace();
                    ossDownLoadFilesCallBack.onError(e.getMessage());
                }
            }
        });
    }

    //短视频下载
    public static void downLoadVideo(final String path, final OssFileDownLoadCallBack ossDownLoadFilesCallBack) {

        // Same flow as the voice download, writing unchanged bytes into mctx/.cache/shortvideo
        // under a time-plus-UUID name ending in ".mp4".
        UpLoadThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(path);
                    URLConnection conn = url.openConnection();
                    InputStream inStream = conn.getInputStream();
                    int totalRead = conn.getContentLength();
                    int bytesRead = 0;
                    File dir = new File(FileConstant.getDir("mctx/.cache/shortvideo") + System.currentTimeMillis() + UUID.randomUUID().toString()+".mp4");
                    FileOutputStream fs = new FileOutputStream(dir);
                    byte[] buffer = new byte[1024 ];
                    int recv;
                    while ((recv = inStream.read(buffer)) != -1) {
                        fs.write(buffer, 0, recv);
                        bytesRead += recv;
                        // Progress reports (contentLength, bytes so far); the first value is -1
                        // when the server sends no length.
                        ossDownLoadFilesCallBack.onProgross(totalRead, bytesRead);
                    }
                    fs.close();
                    inStream.close();
                    // The absolute path of the new file is delivered on the pool thread after both
                    // streams close.
                    ossDownLoadFilesCallBack.onSuccess(dir.getAbsolutePath());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    ossDownLoadFilesCallBack.onError(e.getMessage());
                } catch (IOException e) {
                    e.printStackTrace();
                    ossDownLoadFilesCallBack.onError(e.getMessage());
                }
            }
        });
    }
}
