/*
 * Glide fetcher that turns a string into an image InputStream in one of three ways. A string
 * starting with "http" is downloaded directly. A path to an existing file is opened. Anything else
 * is sent as a file id, in the form id[,type[,isForever]], as a JSON POST to downLoadUrl. The
 * reply gives a real URL and optional auth headers. That file is downloaded, each chunk passes
 * through Utils.getXor, the result is written to a cache file, and that file is returned. cleanup
 * closes the stream and responseBody fields, and cancel sets a flag that is checked before each
 * network call.
 */
package com.elrolia.basic.glide;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.OssFileInfoRequest;
import com.elrolia.basic.bean.OssFileUploadInfoResultBean;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.constants.FileConstant;
import com.elrolia.basic.utils.FileUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.json.GsonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 实现图片地址的改造，各自的图片转流
 */
public class OkHttpFetcher implements DataFetcher<InputStream> {
    public static String downLoadUrl = ApiConstant.defBaseUrl + "ossFile/new/dowmload";
    public static final MediaType JSON_2 = MediaType.parse("application/json; charset=utf-8");
    private final OkHttpClient client;
    private final String fileId;//获取数据的ID或者url地址
    private InputStream stream;
    private ResponseBody responseBody;
    private volatile boolean isCancelled;

    public OkHttpFetcher(OkHttpClient client, String fileId) {
        this.client = client;
        this.fileId = fileId;
    }

    @Override
    public InputStream loadData(Priority priority) throws Exception {
        // A null or empty id returns null without any request.
        if (TextUtils.isEmpty(fileId)) return null;
        if (fileId.startsWith("http")) {
            Request request = new Request.Builder().url(fileId).build();
            // The flag is only checked before the call is made; cancel does not interrupt a call
            // that is already running.
            if (isCancelled) {
                return null;
            }
            Response response = client.newCall(request).execute();
            // Kept in a field so cleanup can close it.
            responseBody = response.body();
            if (response.isSuccessful() && responseBody != null) {
                // ContentLengthInputStream wraps the body with its declared length, which OkHttp
                // reports as -1 when unknown.
                stream = ContentLengthInputStream.obtain(responseBody.byteStream(), responseBody.contentLength());
            } else {
                throw new IOException("Request failed with code: " + response.code());
            }
            return stream;
        } else {
            if (new File(fileId).exists()) {
                try {
                    // If opening fails, the exception is printed and whatever stream holds is
                    // returned, which is null on a fresh fetcher.
                    stream = new FileInputStream(new File(fileId));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                return stream;
            } else {
                OssFileInfoRequest ossFileInfoRequest = new OssFileInfoRequest();
                // Example: "abc,1,2" sends id abc, type 1 and isForever 2, while "abc,1" leaves
                // isForever unset. A plain "abc" sends the whole string as the id with type 0.
                String[] split = fileId.split(",");
                if (split.length > 1) {
                    ossFileInfoRequest.setOssFileInfoId(split[0]);
                    ossFileInfoRequest.setType(ParseUtil.parseInt(split[1]));
                    if (split.length > 2) {
                        ossFileInfoRequest.setIsForever(ParseUtil.parseInt(split[2]));
                    }
                } else {
                    ossFileInfoRequest.setType(0);
                    ossFileInfoRequest.setOssFileInfoId(fileId);
                }
                RequestBody body = RequestBody.create(JSON_2, JSON.toJSONString(ossFileInfoRequest));
                Request.Builder url = new Request.Builder().url(downLoadUrl).post(body);
                String paramsJson = new BaseRequestBean().toJson();
                // The header carries the JSON produced by BaseRequestBean.toJson.
                url.addHeader("Common-Data-Encrypt", paramsJson);
                Request request = url.build();
                if (isCancelled) {
                    return null;
                }
                Response response = client.newCall(request).execute();
                ResponseBody body1 = response.body();
                if (response.isSuccessful() && body1 != null) {
                    String readInputStream = FileUtils.readInputStream(body1.byteStream());
                    BaseResultBean bean = GsonUtils.fromJson(readInputStream, BaseResultBean.class);
                    // If the reply is not a success or has no data, no exception is thrown and
                    // control falls through to return null.
                    if (bean != null && bean.isSuccess() && bean.data != null) {
                        // The generic data object is serialized and parsed again to get a typed
                        // OssFileUploadInfoResultBean.
                        OssFileUploadInfoResultBean infoResultBean = GsonUtils.fromJson(GsonUtils.toJson(bean.data), OssFileUploadInfoResultBean.class);
                        return downLoadImage(infoResultBean);
                    }
                } else {
                    throw new IOException("Request failed with code: " + response.code());
                }
            }
        }
        return null;
    }

    private InputStream downLoadImage(OssFileUploadInfoResultBean infoResultBean) throws IOException {
        Request.Builder url = new Request.Builder().url(infoResultBean.getUrl());
        // Authorization and Date headers are sent only when the info carries a header object.
        if (infoResultBean.getHeader() != null) {
            url.addHeader("Authorization", infoResultBean.getHeader().getAuthorization());
            url.addHeader("Date", infoResultBean.getHeader().getDate());
        }
        Request request = url.build();
        if (isCancelled) {
            return null;
        }
        Response response1 = null;
        try {
            // Any failure while executing is printed and becomes a null result, not an exception.
            response1 = client.newCall(request).execute();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        responseBody = response1.body();
        if (response1.isSuccessful() && responseBody != null) {
            stream = ContentLengthInputStream.obtain(responseBody.byteStream(), responseBody.contentLength());
            // The name is the "mctx/.pic" cache dir, then the current millis, then a random UUID,
            // then the URL's text from its last dot. For example, ".../a.jpg" ends in ".jpg".
            File file1 = new File(FileConstant.getDiskCacheDir("mctx/.pic") + System.currentTimeMillis() + UUID.randomUUID().toString() + infoResultBean.getUrl().substring(infoResultBean.getUrl().lastIndexOf(".")));
            if (!file1.exists()) {
                File parentFile = file1.getParentFile();
                // Missing parent directories are created. A failure in createNewFile is only
                // printed, and FileOutputStream then opens the path itself.
                parentFile.mkdirs();
                try {
                    file1.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file1);
            byte[] buffer = new byte[1204];
            int len;
            // Each read fills up to the buffer length. getXor is applied to the whole buffer, but
            // only the first len bytes of its result are written.
            while ((len = stream.read(buffer)) != -1) {
                byte[] xor = Utils.getXor(buffer);
                fileOutputStream.write(xor, 0, len);
            }
            fileOutputStream.close();
            stream.close();
            // The returned stream reads the finished cache file, not the network. It is stored in
            // stream so cleanup closes it.
            stream = new FileInputStream(file1);
            return stream;
        } else {
            throw new IOException("Request failed with code: " + response1.code());
        }
    }

    /**
     * 这里必须要实现，不然用不了
     */
    @Override
    public void cleanup() {
        try {
            if (stream != null) {
                stream.close();
            }
            if (responseBody != null) {
                responseBody.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getId() {
        // In Glide this id keys the cache, so the same string shares cached results.
        return fileId;
    }

    @Override
    public void cancel() {
        // The field is volatile so the loading thread sees the flag set from another thread.
        isCancelled = true;
    }
}
