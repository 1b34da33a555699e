/*
 * Receives the result of an OSS GetObject request. On success it streams the object into a temp
 * file, converts it with FileIOUtils.createUploadFileTemp into the folder chosen by targetDir, and
 * reports the new path. Read, write and conversion errors, and failed requests, all end in
 * onError. Each outcome calls both overloads of onSuccess or onError, the one that carries the key
 * first.
 */
package com.elrolia.basic.utils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.elrolia.basic.constants.FileConstant;
import com.elrolia.basic.listener.OssFileDownLoadCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Download of a stored file: the object is written to the temp folder, unscrambled into the
 * target folder (FileIOUtils.createUploadFileTemp) and handed to the callback with the object's
 * key. Pictures go to the cache folder; the sound and video subclasses name their own.
 */
public class DownAliFileCallBack implements OSSCompletedCallback<GetObjectRequest, GetObjectResult> {
    /**
     * May be null; every report checks it first.
     */
    private final OssFileDownLoadCallBack callBack;
    /**
     * Kind of media file (1 sound, 2 picture, 3 video), for the target folder.
     */
    private final int fileType;

    public DownAliFileCallBack(OssFileDownLoadCallBack callBack) {
        // Uses type 2, which targetDir maps to the cache folder.
        this(callBack, 2);
    }

    public DownAliFileCallBack(OssFileDownLoadCallBack callBack, int fileType) {
        this.callBack = callBack;
        this.fileType = fileType;
    }

    /**
     * Folder (under the storage root) the finished file goes to.
     */
    protected String targetDir() {
        // Any fileType other than 1 or 3 falls through to the cache folder; the subclasses that
        // override this method ignore fileType.
        if (fileType == 1) {
            return FileConstant.AUDIO_DIR;
        } else if (fileType == 3) {
            return FileConstant.VIDEO_DIR;
        }
        return FileConstant.CACHE;
    }

    @Override
    public void onSuccess(GetObjectRequest request, GetObjectResult result) {
        String key = request.getObjectKey();
        // Takes the last segment of the key, or the whole key when it has no '/': "pics/7/a.jpg"
        // gives "a.jpg".
        String name = key.substring(key.lastIndexOf('/') + 1);
        File temp = new File(FileConstant.getDir(FileConstant.TMP_DIR), name);
        InputStream in = result.getObjectContent();
        OutputStream out = null;
        try {
            out = new FileOutputStream(temp);
            FileUtils.copy(in, out);
            // The stream is closed before the conversion reads the temp file, so every written
            // byte is in it; setting it to null keeps the finally block from closing it a second
            // time.
            FileUtils.closeQuietly(out);
            out = null;
            String path = FileIOUtils.createUploadFileTemp(FileConstant.getDir(targetDir()), temp.getPath(), name);
            if (callBack != null) {
                callBack.onSuccess(key, path);
                callBack.onSuccess(path);
            }
        } catch (IOException e) {
            LogUtils.e("DownAliFileCallBack", key + ": " + e.getMessage());
            if (callBack != null) {
                callBack.onError(key, key + " " + e.getMessage());
                callBack.onError(key + " " + e.getMessage());
            }
        } finally {
            FileUtils.closeQuietly(in);
            FileUtils.closeQuietly(out);
            // The temp file is removed whether the download succeeded or not; a failed delete is
            // only logged.
            if (temp.exists() && !temp.delete()) {
                LogUtils.w("DownAliFileCallBack", "can't delete " + temp);
            }
        }
    }

    @Override
    public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
        String key = request.getObjectKey();
        // Uses the client error's message first, then the service error's, then a fixed text when
        // both are null.
        String message = clientException != null ? clientException.getMessage()
                : serviceException != null ? serviceException.getMessage() : "download failed";
        if (callBack != null) {
            callBack.onError(key, key + " " + message);
            callBack.onError(key + " " + message);
        }
    }
}
