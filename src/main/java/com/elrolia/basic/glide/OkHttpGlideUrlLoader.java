/*
 * Glide model loader that maps String models to a new OkHttpFetcher for each request. All fetchers
 * use one OkHttpClient. The Factory uses the client it was given or lazily creates one through
 * HttpManager, and width and height are not used.
 */
package com.elrolia.basic.glide;

import android.content.Context;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.Utils;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * 实现图片地址的改造，各自的图片转流
 */
public class OkHttpGlideUrlLoader implements ModelLoader<String, InputStream> {
    public static class Factory implements ModelLoaderFactory<String, InputStream> {
        private OkHttpClient client;

        public Factory() {
        }

        public Factory(final OkHttpClient client) {
            this.client = client;
        }

        /**
         * Synchronized so concurrent build calls create the default client only once and then
         * reuse it.
         */
        private synchronized OkHttpClient getOkHttpClient() {
            if (client == null) {
                client = HttpManager.provideDownLoadOkHttp(Utils.getContext());
            }
            return client;
        }

        @Override
        public ModelLoader<String, InputStream> build(Context context, GenericLoaderFactory factories) {
            return new OkHttpGlideUrlLoader(getOkHttpClient());
        }

        /**
         * Nothing is released here; the client stays alive after teardown.
         */
        @Override
        public void teardown() {
        }
    }

    private OkHttpClient okHttpClient;

    public OkHttpGlideUrlLoader(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(String model, int width, int height) {
        return new OkHttpFetcher(okHttpClient, model);
    }
}
