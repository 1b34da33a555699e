// Stand-in for Aliyun OSS's OSSClient: a small local object store. Uploaded files are copied to
// context.getFilesDir()/oss/<bucket>/<key> and downloads read them back from there; nothing goes
// over the network. Each call runs on a background thread, reports progress as the bytes are
// copied, and then calls onSuccess or onFailure on that thread.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Endpoint, credentials and configuration are ignored. One shared thread runs the calls in turn,
 * where the SDK runs requests concurrently. An upload is a plain copy with no resuming from a
 * break, and a failed copy deletes the partial target.
 */
public class OSSClient {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final File root;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.root = new File(context.getFilesDir(), "oss");
    }

    public void asyncResumableUpload(final ResumableUploadRequest request,
                                     final OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                File source = new File(request.getUploadFilePath());
                File target = objectFile(request.getBucketName(), request.getObjectKey());
                try {
                    target.getParentFile().mkdirs();
                    InputStream in = new FileInputStream(source);
                    OutputStream out = new FileOutputStream(target);
                    try {
                        copy(in, out, source.length(), request, request.getProgressCallback());
                    } finally {
                        in.close();
                        out.close();
                    }
                } catch (IOException e) {
                    target.delete();
                    callback.onFailure(request, new ClientException("upload failed: " + e.getMessage(), e), null);
                    return;
                }
                callback.onSuccess(request, new ResumableUploadResult(request.getObjectKey()));
            }
        });
    }

    public void asyncGetObject(final GetObjectRequest request,
                               final OSSCompletedCallback<GetObjectRequest, GetObjectResult> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                File source = objectFile(request.getBucketName(), request.getObjectKey());
                if (!source.isFile()) {
                    callback.onFailure(request, null, new ServiceException("no such object: " + request.getObjectKey()));
                    return;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    InputStream in = new FileInputStream(source);
                    try {
                        copy(in, out, source.length(), request, request.getProgressListener());
                    } finally {
                        in.close();
                    }
                } catch (IOException e) {
                    callback.onFailure(request, new ClientException("download failed: " + e.getMessage(), e), null);
                    return;
                }
                callback.onSuccess(request, new GetObjectResult(new ByteArrayInputStream(out.toByteArray())));
            }
        });
    }

    private File objectFile(String bucketName, String objectKey) {
        return new File(new File(root, bucketName), objectKey);
    }

    private static <T> void copy(InputStream in, OutputStream out, long total, T request,
                                 OSSProgressCallback<T> progress) throws IOException {
        byte[] buffer = new byte[64 * 1024];
        long done = 0;
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            done += read;
            if (progress != null) {
                progress.onProgress(request, done, total);
            }
        }
        if (done == 0 && progress != null) {
            progress.onProgress(request, 0, 0);
        }
    }
}
