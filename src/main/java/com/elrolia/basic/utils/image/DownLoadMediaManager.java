/*
 * Downloads a media file to local storage and returns the resulting File, reporting percentage
 * progress through a DownMediaProgress callback held in a field. downMediaFile is the entry point.
 * Values starting with http or Documents go straight to downLoadMedia. Any other value is treated
 * as a file ID: it is POSTed to the download endpoint to obtain a URL and optional Authorization
 * and Date headers, and downLoadImage then fetches that URL. Both streaming loops poll the static
 * isRelease flag and the per-instance isStop flag between chunks, and return null once either is
 * set. Failures are logged and become a null result rather than an exception.
 */
package com.elrolia.basic.utils.image;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.OssFileInfoRequest;
import com.elrolia.basic.bean.OssFileUploadInfoResultBean;
import com.elrolia.basic.bean.smart.MediaBaseInfo;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.constants.FileConstant;
import com.elrolia.basic.utils.FileUtils;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.SSLIgnore;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.json.GsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownLoadMediaManager {

    /**
     * Set by downMediaFile and read by both download loops; on a fresh instance it is null, so
     * calling downLoadMedia directly reports no progress.
     */
    DownMediaProgress downMediaProgress;
    private final OkHttpClient client;
    public static String downLoadUrl = ApiConstant.defBaseUrl + "ossFile/new/dowmload";
    public static final MediaType JSON_2 = MediaType.parse("application/json; charset=utf-8");
    private List<MediaBaseInfo> downLoadQueen = new ArrayList<>();
    /**
     * Volatile so that a write by stop() from another thread is seen by the loop that polls it
     * once per chunk.
     */
    private volatile boolean isStop = false;
    /**
     * Static, so setting it aborts downloads in every instance, unlike isStop which belongs to one
     * instance; nothing in this class resets it.
     */
    public static boolean isRelease = false;

    /**
     * Returns a new instance on every call, so stop() on one returned object does not affect
     * downloads started through another.
     */
    public static DownLoadMediaManager getInstance() {
        return new DownLoadMediaManager();
    }

    private DownLoadMediaManager() {
        client = HttpManager.provideDownLoadOkHttp(Utils.getContext());
    }

    public void stop() {
        isStop = true;
    }

    private boolean isStop() {
        return isStop;
    }

    public File downMediaFile(String url, DownMediaProgress downMediaProgress, String bname) {

        this.downMediaProgress = downMediaProgress;
        if (url.startsWith("http") || url.startsWith("Documents")) {//线上的资源不加密
            return downLoadMedia(url, false);
        } else {
            return downjiamResoures(url);
        }

    }

    /**
     * Fetches url synchronously with the OkHttp client (execute() blocks, so this belongs on a
     * background thread) and streams it into a new file under mctx/.pic. When isAdd is true, every
     * chunk passes through Utils.getXor before it is written. Returns null on a request failure, a
     * non-2xx status, a missing body, an I/O error, or a stop.
     */
    public File downLoadMedia(String url, boolean isAdd) {

        Response response = null;
        try {
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            response = client.newCall(request).execute();
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            LogUtils.e(e.getMessage());
        }
        if (response == null) return null;
        ResponseBody body = response.body();
        if (response.isSuccessful()) {
            if (body != null) {
                InputStream inputStream = ContentLengthInputStream.obtain(body.byteStream(), body.contentLength());
                try {
                    // Taken once, before any bytes are read, from available() on Glide's
                    // ContentLengthInputStream, which wraps the body with its declared content
                    // length; it is the denominator for every progress value.
                    int totalLength = inputStream.available();

                    // The name is the current time plus a random UUID plus everything from the
                    // last dot in the url, so repeated downloads of one url get distinct files.
                    // Example: ".../clip.mp4" gives a name ending in ".mp4".
                    String fileName = System.currentTimeMillis() + UUID.randomUUID().toString() + url.substring(url.lastIndexOf("."));

                    File file = new File(FileConstant.getDir("mctx/.pic") + fileName);

                    FileOutputStream fos = new FileOutputStream(file);

                    byte[] buffer = new byte[1204];
                    int currentLength = 0;
                    int readLength = 0;

                    while ((readLength = inputStream.read(buffer)) != -1) {
                        // Checked after each read and before the write, so a stop ends the
                        // download mid-file and the method returns null instead of the file.
                        if (isRelease) return null;
                        if (isStop()) return null;
                        // Only the first readLength bytes of the result are written, so a short
                        // final read does not write leftover bytes from the previous chunk.
                        byte[] bytes = isAdd ? Utils.getXor(buffer) : buffer;
                        fos.write(bytes, 0, readLength);
                        currentLength += readLength;
                        LogUtils.i("currentLength" + currentLength);
                        if (null != downMediaProgress) {
                            // Integer percent of the bytes read so far. Example: 512 of 2048 bytes
                            // gives 0.25 * 100 = 25. A totalLength of 0 gives an infinite
                            // quotient, which casts to Integer.MAX_VALUE.
                            downMediaProgress.progress((int) ((float) currentLength / totalLength * 100));
                        }
                    }
                    fos.close();
                    inputStream.close();
                    return file;

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    LogUtils.e(e.getMessage());
                } catch (IOException e) {
                    e.printStackTrace();
                    LogUtils.e(e.getMessage());
                }
            }
        }
        return null;

    }


    /**
     * 检验fileid 是否存在
     */
    public int checkFileId(String fileid) {
        // Posts the whole fileid with type 1 to the download endpoint and maps the reply: 1 when
        // the result is a success with data, DownLoadConstant.SCRATCHFILE when the result code is
        // 24, and -1 for any other result, a network exception, a non-2xx status or an empty body.
        // Nothing is downloaded.
        OssFileInfoRequest request = new OssFileInfoRequest();
        String[] fileIds = fileid.split(",");
        request.setType(1);
        request.setOssFileInfoId(fileid);
        okhttp3.RequestBody requestBody = RequestBody.create(JSON_2, JSON.toJSONString(request));
        Request.Builder head = new Request.Builder().url(downLoadUrl).post(requestBody);
        head.addHeader("Common-Data-Encrypt", new BaseRequestBean().toJson());
        Request request1 = head.build();
        Response execute = null;
        try {
            execute = client.newCall(request1).execute();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        if (execute == null) return -1;
        ResponseBody body = execute.body();
        if (execute.isSuccessful() && body != null) {
            BaseResultBean baseResultBean = GsonUtils.fromJson(FileUtils.readInputStream(body.byteStream()), BaseResultBean.class);
            if (baseResultBean != null && baseResultBean.isSuccess() && baseResultBean.data != null) {

                return 1;
            } else {
                if (baseResultBean != null && baseResultBean.code == 24) {
                    return DownLoadConstant.SCRATCHFILE;
                }
                return -1;
            }
        } else {
            return -1;
        }

    }

    /**
     * Resolves a file ID to download information and hands it to downLoadImage. The ID may carry a
     * type after a comma: "abc,2" sends ID abc with type 2, while a bare "abc" sends type 0; any
     * fields after the second are ignored here.
     */
    private File downjiamResoures(String str_url) {
        OssFileInfoRequest request = new OssFileInfoRequest();
        String[] fileIds = str_url.split(",");
        if (fileIds.length > 1) {
            request.setOssFileInfoId(fileIds[0]);
            request.setType(ParseUtil.parseInt(fileIds[1]));
        } else {
            request.setType(0);
            request.setOssFileInfoId(str_url);
        }
        okhttp3.RequestBody requestBody = RequestBody.create(JSON_2, JSON.toJSONString(request));
        Request.Builder head = new Request.Builder().url(downLoadUrl).post(requestBody);
        head.addHeader("Common-Data-Encrypt", new BaseRequestBean().toJson());
        Request request1 = head.build();
        Response execute = null;
        try {
            execute = client.newCall(request1).execute();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e.getMessage());
            return null;
        }
        if (execute == null) return null;
        ResponseBody body = execute.body();
        if (execute.isSuccessful() && body != null) {
            BaseResultBean baseResultBean = GsonUtils.fromJson(FileUtils.readInputStream(body.byteStream()), BaseResultBean.class);
            if (baseResultBean != null && baseResultBean.isSuccess() && baseResultBean.data != null) {
                // data arrives as a generic object, so it is serialised back to JSON and parsed
                // again to get the typed bean.
                OssFileUploadInfoResultBean fromJson = GsonUtils
                        .fromJson(GsonUtils.toJson(baseResultBean.data), OssFileUploadInfoResultBean.class);
                return downLoadImage(fromJson);
            } else {
                // A result code of 24 is reported through the progress callback as the SCRATCHFILE
                // value, not as a percentage, so callbacks must tell the two apart; the method
                // still returns null.
                if (baseResultBean != null && baseResultBean.code == 24 && downMediaProgress != null) {
                    downMediaProgress.progress(DownLoadConstant.SCRATCHFILE);
                }
                return null;
            }
        } else {
            return null;
        }

    }


    /**
     * Fetches the resolved URL with URLConnection rather than OkHttp, writing every chunk through
     * Utils.getXor into a new file under mctx/.pic. Any exception, including a failed cast or a
     * missing Content-Length header, is caught and yields null.
     */
    private File downLoadImage(OssFileUploadInfoResultBean bean) {

        try {
            URL url = null;
            LogUtils.e("download url " + bean.getUrl());
            url = new URL(bean.getUrl());
            URLConnection connection = url.openConnection();
            // The cast requires an https URL; any other scheme throws ClassCastException, which
            // the final catch turns into null.
            SSLIgnore.check(bean.getUrl(), (HttpsURLConnection) connection);
            // The headers must be added here, before getHeaderField below opens the connection,
            // because request properties cannot be changed once it is connected.
            if (bean.getHeader() != null) {
                connection.addRequestProperty("Authorization", bean.getHeader().getAuthorization());
                connection.addRequestProperty("Date", bean.getHeader().getDate());
            }
            String header_content_length = connection.getHeaderField("Content-Length");
            // Parsed as an int, so a missing or non-numeric header throws NumberFormatException
            // and the download returns null.
            int totalLength = Integer.parseInt(header_content_length);
            String file = connection.getURL().getFile();
            InputStream inputStream = connection.getInputStream();
            File file1 = new File(FileConstant.getDir("mctx/.pic")
                    + System.currentTimeMillis() + UUID.randomUUID().toString() +
                    file.substring(file.lastIndexOf(".")));
            // Parent directories are created when needed; a failure of createNewFile is only
            // printed, and the FileOutputStream below opens the path regardless.
            if (!file1.exists()) {
                file1.getParentFile().mkdirs();
                try {
                    file1.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            FileOutputStream fos = new FileOutputStream(file1);

            byte[] buffer = new byte[1204];
            int currentLength = 0;
            int readLength = 0;

            int progress = 0;

            while ((readLength = inputStream.read(buffer)) != -1) {
                if (isRelease) return null;
                if (isStop()) return null;
                byte[] bytes = Utils.getXor(buffer);
                fos.write(bytes, 0, readLength);
                currentLength += readLength;
                int proes = (int) ((float) currentLength / totalLength * 100);
                System.out.println(totalLength > currentLength);
                // Reports only when the integer percentage changes, so a large file read in small
                // chunks gives at most about 100 callbacks instead of one per chunk.
                if (proes != progress) {
                    Log.i("currentLength===>>>>", currentLength + "=====TotalLength===>>>" + totalLength + "==" + proes);
                    progress = proes;
                    if (downMediaProgress != null)
                        downMediaProgress.progress(progress);
                }
            }
            fos.close();
            inputStream.close();
            return file1;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            LogUtils.e(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e.getMessage());
        }
        return null;
    }

    /**
     * Reads the stream to its end, closes it, and decodes the bytes with the platform default
     * charset; returns null if any step throws.
     */
    private String readInputStream(InputStream inStream) {
        try {
            ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = inStream.read(buffer)) != -1) {
                outSteam.write(buffer, 0, len);
            }
            outSteam.close();
            inStream.close();
            byte[] data = outSteam.toByteArray();//网页的二进制数据
            return new String(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
