/*
 * Callbacks for one download identified by id: start, progress, success with the file, or failure
 * with a code.
 */
package com.luck.picture.lib.preview.download;

import java.io.File;

public interface PreviewDownloadListener {

    void onSuccess(File file,String id);
    void onProgress(int progress, String id);
    void onStart(String id);
    void onFail(int errorCode, String message, String id);
}
