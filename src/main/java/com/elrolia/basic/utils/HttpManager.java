/*
 * Builds the app's OkHttp clients and Retrofit instances once, on first request, and hands out the
 * same objects afterwards. Each lazy getter uses double-checked locking on the class lock over a
 * volatile field. The main client, with McInterceptor and 20-second timeouts, backs getHttpApi and
 * getUserHttpApi, and getSyncHttpApi derives its client from it. Uploads get a client of their
 * own, and downloads get a new client on every call. Only the context of the first call that
 * creates an object is used; later contexts are ignored.
 */
package com.elrolia.basic.utils;

import android.content.Context;

import com.elrolia.basic.constants.ApiConstant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the OkHttp clients and the Retrofit instances of the app's servers (base URLs from
 * ApiConstant); each Retrofit is built once and shared.
 */
public final class HttpManager {
    /**
     * Connect timeout of every client here; read and write timeouts too, except on the download,
     * upload and sync clients.
     */
    private static final int TIMEOUT_SECONDS = 20;
    private static final int LONG_TIMEOUT_SECONDS = 60;

    /**
     * Volatile so a thread that skips the lock still sees a fully built object, never a
     * half-constructed one.
     */
    private static volatile OkHttpClient okHttpClient;
    private static volatile Retrofit httpApi;
    private static volatile Retrofit userHttpApi;
    private static volatile Retrofit uploadHttpApi;
    private static volatile Retrofit syncHttpApi;

    private HttpManager() {
    }

    /**
     * The client of the API calls: common data header, encrypted JSON bodies (McInterceptor).
     */
    public static OkHttpClient provideOkHttp(Context context) {
        if (okHttpClient == null) {
            synchronized (HttpManager.class) {
                if (okHttpClient == null) {
                    // Only the application context goes into the interceptor, so the shared client
                    // does not hold on to an activity.
                    okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .addInterceptor(new McInterceptor(context.getApplicationContext()))
                            .build();
                }
            }
        }
        return okHttpClient;
    }

    /**
     * A plain client for file downloads, with long timeouts and no body rewriting.
     */
    public static OkHttpClient provideDownLoadOkHttp(Context context) {
        // Not cached: every call makes a fresh client with its own connection pool. The context
        // argument is not used.
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(LONG_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(LONG_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    public static Retrofit getHttpApi(Context context) {
        if (httpApi == null) {
            synchronized (HttpManager.class) {
                if (httpApi == null) {
                    // provideOkHttp takes the same class lock again inside this block; Java
                    // monitors are reentrant, so this does not deadlock.
                    httpApi = build(ApiConstant.defBaseUrl, provideOkHttp(context));
                }
            }
        }
        return httpApi;
    }

    public static Retrofit getUserHttpApi(Context context) {
        if (userHttpApi == null) {
            synchronized (HttpManager.class) {
                if (userHttpApi == null) {
                    userHttpApi = build(ApiConstant.userBaseUrl, provideOkHttp(context));
                }
            }
        }
        return userHttpApi;
    }

    /**
     * Uploads go to the upload server through OssInterceptor, with long timeouts.
     */
    public static Retrofit getUploadHttpApi(Context context) {
        if (uploadHttpApi == null) {
            synchronized (HttpManager.class) {
                if (uploadHttpApi == null) {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .readTimeout(LONG_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .writeTimeout(LONG_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .addInterceptor(new OssInterceptor(context.getApplicationContext()))
                            .build();
                    uploadHttpApi = build(ApiConstant.ossuploadUrl, client);
                }
            }
        }
        return uploadHttpApi;
    }

    /**
     * Data synchronisation sends big pages: same server as getHttpApi, longer timeouts.
     */
    public static Retrofit getSyncHttpApi(Context context) {
        if (syncHttpApi == null) {
            synchronized (HttpManager.class) {
                if (syncHttpApi == null) {
                    // newBuilder keeps McInterceptor, the 20-second connect timeout and the main
                    // client's connection pool and threads; only the read and write timeouts grow
                    // to 60 seconds.
                    OkHttpClient client = provideOkHttp(context).newBuilder()
                            .readTimeout(LONG_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .writeTimeout(LONG_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .build();
                    // Same base URL as httpApi, but a separate Retrofit, so calls made through it
                    // get the longer timeouts.
                    syncHttpApi = build(ApiConstant.defBaseUrl, client);
                }
            }
        }
        return syncHttpApi;
    }

    /**
     * Retrofit rejects a base URL whose path does not end in "/", so every ApiConstant URL used
     * here must end that way.
     */
    private static Retrofit build(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
