/*
 * Glide ModelLoader that maps a String file id to an ImageDataFetcher, with McFactory as the
 * ModelLoaderFactory that builds it.
 */
package com.elrolia.basic.utils.image;

import android.content.Context;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;

/**
 * 自定义ModelLoader，为LoadImageService提供数据源。
 */
public class McImageLoader implements ModelLoader<String, InputStream> {

    @Override
    public DataFetcher<InputStream> getResourceFetcher(String fileId, int width, int height) {
        // Width and height are ignored; each request gets a new fetcher keyed only by fileId.
        return new ImageDataFetcher(fileId);
    }

    /**
     * 为 McImageLoader 构造一个新的 ModelLoader 的工厂类。
     */
    public static class McFactory implements ModelLoaderFactory<String, InputStream> {
        @Override
        public ModelLoader<String, InputStream> build(Context context, GenericLoaderFactory factories) {
            // The loader holds no state, so each build returns a fresh one and teardown has
            // nothing to release.
            return new McImageLoader();
        }

        @Override
        public void teardown() {
            // Nothing to do.
        }
    }
}
