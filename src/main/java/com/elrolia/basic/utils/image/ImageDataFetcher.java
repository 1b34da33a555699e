/*
 * Glide DataFetcher that obtains an image InputStream by file id from LoadImageService and closes
 * it in cleanup. Cancelling only sets a flag that is checked before fetching, so a fetch already
 * running is not interrupted.
 */
package com.elrolia.basic.utils.image;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.elrolia.basic.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * 自定义 {@link com.bumptech.glide.load.data.DataFetcher}，从MC服务器的sdk拉取获取Bitmap.
 */
public class ImageDataFetcher implements DataFetcher<InputStream> {

    private final String mFileId;
    /**
     * Volatile so that a cancel made on another thread is seen by loadData.
     */
    private volatile boolean mIsCanceled;
    private InputStream mInputStream;

    public ImageDataFetcher(String fileId) {
        mFileId = fileId;
    }

    @Override
    public InputStream loadData(Priority priority) throws Exception {
        if (mIsCanceled) {
            return null;
        }
        // 从MC服务器的sdk拉取获取InputStream
        mInputStream = fetchStream(mFileId);
        return mInputStream;
    }

    private InputStream fetchStream(String fileId) {
        return LoadImageService.getImageInputStream(fileId);
    }

    @Override
    public void cleanup() {
        // Glide 队列处理完成后，自动销毁Bitmap的输入流。
        if (mInputStream != null) {
            try {
                mInputStream.close();
            } catch (IOException ex) {
                LogUtils.e("Glide", "Glide", ex);
            } finally {
                // Cleared even when close fails, so a repeated cleanup does nothing.
                mInputStream = null;
            }
        }
    }

    @Override
    public String getId() {
        // Glide 中，特定资源的请求是否缓存到硬盘，取决于该资源的ID.
        return mFileId;
    }

    @Override
    public void cancel() {
        // Does not close mInputStream; cleanup still handles that.
        mIsCanceled = true;
    }
}
