// Stand-in for update-app's DownloadService: there is no update to download, so binding hands over
// a binder at once (on the main thread) and every download it starts reports onError.
package com.vector.update_app.service;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.UpdateAppBean;

import java.io.File;

public class DownloadService {

    public static void bindService(Context context, final ServiceConnection connection) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                connection.onServiceConnected(null, new DownloadBinder());
            }
        });
    }

    public static class DownloadBinder extends Binder {

        public void start(UpdateAppBean updateApp, DownloadCallback callback) {
            if (callback != null) {
                callback.onError("update download not available");
            }
        }
    }

    public interface DownloadCallback {

        void onStart();

        void onProgress(float progress, long total);

        void setMax(long total);

        boolean onFinish(File file);

        void onError(String msg);
    }
}
