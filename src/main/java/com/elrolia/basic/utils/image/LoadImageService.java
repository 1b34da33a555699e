/*
 * Resolves an image reference to a readable InputStream, and provides helpers that save downloaded
 * or base64 images to local storage. getImageInputStream accepts an http(s) URL, an existing local
 * path, or a file ID. A file ID is POSTed to the download endpoint, and downLoadImage fetches the
 * returned URL and headers, writes each chunk through Utils.getXor into a cache file, and returns
 * a stream over that file. All members are static; the network methods block and return null
 * rather than throwing on the failures they catch.
 */
package com.elrolia.basic.utils.image;

import android.graphics.Bitmap;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.OssFileInfoRequest;
import com.elrolia.basic.bean.OssFileUploadInfoResultBean;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.constants.FileConstant;
import com.elrolia.basic.utils.FileUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.SSLIgnore;
import com.elrolia.basic.utils.StringUtil;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.json.GsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

public class LoadImageService {
    public static String downLoadUrl = ApiConstant.defBaseUrl +"ossFile/new/dowmload";

    /**
     * 拉取指定图片的输入流
     *
     * @param fileId 图片的网络地址、本地路径或文件ID
     * @return 图片输入流
     */
    public static InputStream getImageInputStream(String fileId) {
        // Any value starting with http, including https, is opened directly; if opening fails, dis
        // is still null and that null is returned.
        if (fileId.startsWith("http")) {
            DataInputStream dis = null;

            try {

                URL url = new URL(fileId);
                dis = new DataInputStream(url.openStream());

            } catch (IOException e) {
                e.printStackTrace();
            }
            return dis;
        } else {
            // A path that names an existing file is read as it is, without passing through
            // Utils.getXor.
            if (new File(fileId).exists()) {
                try {
                    return new FileInputStream(new File(fileId));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                return null;
            } else {
                Log.e("load>>fileid", fileId);

                try {

                    OssFileInfoRequest request = new OssFileInfoRequest();

                    // A file ID may carry up to two extra comma-separated fields: "abc,1,1" sends
                    // ID abc, type 1 and isForever 1; "abc,1" leaves isForever unset; "abc" sends
                    // type 0.
                    String[] fileIds = fileId.split(",");

                    if (fileIds.length > 1) {
                        //有type
                        request.setOssFileInfoId(fileIds[0]);
                        request.setType(ParseUtil.parseInt(fileIds[1]));
                        if (fileIds.length > 2) {
                            request.setIsForever(ParseUtil.parseInt(fileIds[2]));//是否是永久文件
                        }
                    } else {
                        request.setType(0);
                        request.setOssFileInfoId(fileId);

                    }

                    HttpURLConnection conn = (HttpURLConnection) new URL(downLoadUrl).openConnection();
                    conn.setRequestMethod("POST");
                    conn.addRequestProperty("Content-Type", "application/json");
                    // DownLoadMediaManager sends BaseRequestBean.toJson() in this header; here the
                    // value is produced by StringUtil.jami instead.
                    conn.addRequestProperty("Common-Data-Encrypt", StringUtil.jami(new BaseRequestBean()));
                    String json = JSONObject.toJSONString(request);
                    conn.setRequestProperty("Content-Length", json.length() + "");
                    conn.setDoOutput(true);
                    OutputStream outputStream = conn.getOutputStream();
                    outputStream.write(json.getBytes());
                    // Writing the body and then calling getResponseCode sends the request and
                    // waits for the reply; only HTTP 200 counts as success, and other codes,
                    // including other 2xx codes, are logged as errors.
                    int responseCode = conn.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        BaseResultBean baseResultBean1 = GsonUtils.fromJson(readInputStream(conn.getInputStream()), BaseResultBean.class);
                        // A failed or empty result falls through to the final return null without
                        // a log entry.
                        if (baseResultBean1 != null && baseResultBean1.isSuccess() && baseResultBean1.data != null) {
                            OssFileUploadInfoResultBean fromJson = GsonUtils
                                    .fromJson(GsonUtils.toJson(baseResultBean1.data), OssFileUploadInfoResultBean.class);
                            return downLoadImage(fromJson);
                        }
                    } else {
                        LogUtils.e("LoadImageServiceError: code = " + responseCode);
                    }
                } catch (Exception e) {
                    // Any exception escaping the request or downLoadImage, including a
                    // ClassCastException from its https cast, is logged and turns into null.
                    LogUtils.e("LoadImageServiceError:" + e.getMessage());
                }
                return null;
            }
        }

    }

    /**
     * Downloads the resolved URL into a new file under mctx/.pic in the disk cache directory, then
     * returns a FileInputStream over that file. The caller owns the stream and must close it, and
     * the file stays on disk afterwards. Only I/O failures are caught here.
     */
    private static InputStream downLoadImage(OssFileUploadInfoResultBean bean) {

        try {
            URL url = null;
            url = new URL(bean.getUrl());
            URLConnection connection = url.openConnection();
            // The cast needs an https URL; a ClassCastException is not caught in this method and
            // reaches the catch in getImageInputStream.
            SSLIgnore.check(bean.getUrl(), (HttpsURLConnection) connection);
            // Added before getInputStream, which connects; request properties cannot be set after
            // that.
            if (bean.getHeader() != null) {
                connection.addRequestProperty("Authorization", bean.getHeader().getAuthorization());
                connection.addRequestProperty("Date", bean.getHeader().getDate());
            }
            String file = connection.getURL().getFile();
            InputStream inputStream = connection.getInputStream();
            File file1 = new File(FileConstant.getDiskCacheDir("mctx/.pic") + System.currentTimeMillis() + UUID.randomUUID().toString() + file.substring(file.lastIndexOf(".")));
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
            int readLength = 0;

            while ((readLength = inputStream.read(buffer)) != -1) {
                byte[] bytes = Utils.getXor(buffer);
                fos.write(bytes, 0, readLength);
            }
            fos.close();
            inputStream.close();
            return new FileInputStream(file1);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Downloads url into mctx/.cache, applying the same getXor step to each chunk, and returns the
     * absolute path of the new file, or null on an I/O failure. There is no progress reporting or
     * stop check, unlike the instance method of the same name in DownLoadMediaManager.
     */
    public static String downLoadMedia(String url) {
        URL url1 = null;
        try {
            url1 = new URL(url);
            URLConnection connection = url1.openConnection();

            String file = connection.getURL().getFile();
            InputStream inputStream = connection.getInputStream();
            // The extension is appended only when the URL path contains a dot, so a path without
            // one produces a name with no extension instead of a substring error.
            File file1 = new File(FileConstant.getDir("mctx/.cache") + System.currentTimeMillis() + UUID.randomUUID().toString() + (file.lastIndexOf(".") >= 0 ? file.substring(file.lastIndexOf(".")) : ""));
            FileOutputStream fos = new FileOutputStream(file1);

            byte[] buffer = new byte[1204];
            int readLength = 0;

            while ((readLength = inputStream.read(buffer)) != -1) {
                byte[] bytes = Utils.getXor(buffer);
                fos.write(bytes, 0, readLength);
            }
            fos.close();
            inputStream.close();
            return file1.getAbsolutePath();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * file holds base64 image data, not a path; it is decoded with Utils.base64ToBitmap and
     * written as a new UUID-named .jpg in mctx/.pic. The saved name is not returned to the caller.
     */
    public static void saveNewFile(String file) {
        Bitmap oldBitmap = Utils.base64ToBitmap(file, false);
        FileUtils.saveBitmapFile(oldBitmap, FileConstant.getDir("mctx/.pic"), UUID.randomUUID().toString() + ".jpg");
    }

    /**
     * Reads the stream to its end, closes it, decodes the bytes with the platform default charset,
     * and returns null on failure; getImageInputStream relies on it to turn the endpoint reply
     * into JSON text.
     */
    private static String readInputStream(InputStream inStream) {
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
