/*
 * A no-op PreviewDownloadListener in which every method is empty. A subclass overrides only the
 * callbacks it needs before registering with PreviewDownloadManger.
 */
package com.luck.picture.lib.preview.download;

import java.io.File;

public class SimplePreviewDownloadListener implements PreviewDownloadListener {
    @Override
    public void onSuccess(File file, String id) {

    }

    @Override
    public void onProgress(int progress, String id) {

    }

    @Override
    public void onStart(String id) {

    }

    @Override
    public void onFail(int errorCode, String message, String id) {

    }
}
