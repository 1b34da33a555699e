// Stand-in for update-app's HttpManager: the network calls an update check makes, implemented by the app.
package com.vector.update_app;

import java.io.File;
import java.util.Map;

/**
 * The app implements these calls, through which update checks and downloads run.
 */
public interface HttpManager {

    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    void download(String url, String destDir, String fileName, FileCallback callback);

    interface Callback {

        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {

        void onProgress(float progress, long total);

        void onResponse(File file);

        void onBefore();

        void onError(String msg);
    }
}
