/*
 * Adapts the HttpManager interface used by the update library to OkHttpUtils. asyncGet and
 * asyncPost each send the params map and pass either the response text or the error message to the
 * given Callback. download fetches a file into a chosen directory and name, reporting start,
 * progress, the finished File or an error to a FileCallback. No state is kept between calls.
 */
package cn.mc.module.personal.utils;

import android.support.annotation.NonNull;

import com.vector.update_app.HttpManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

//如果未使用okhttputils ,请注意进行线程的切换
public class UpdateAppHttpUtil implements HttpManager {

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, final @NonNull Callback callBack) {
        // The parameters are sent as the query string. Responses and errors both reach callBack.
        OkHttpUtils.get()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // String.valueOf turns a null exception message into the text "null", so
                        // callBack.onError never receives a null string.
                        callBack.onError(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callBack.onResponse(response);
                    }
                });
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, final @NonNull Callback callBack) {

        // Unlike asyncGet, the params here go through OkHttpUtils' post builder, which sends them
        // as a form body.
        OkHttpUtils.post()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.onError(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callBack.onResponse(response);
                    }
                });
    }

    @Override
    public void download(@NonNull String url, @NonNull String destDir, @NonNull String fileName, final @NonNull FileCallback callback) {
        // No params are sent for a download; FileCallBack saves the response body as fileName
        // inside destDir and hands back that File.
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(destDir, fileName) {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // Progress and total size are passed through unchanged.
                        callback.onProgress(progress, total);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        callback.onResponse(file);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        // The base FileCallBack setup runs first, then the caller learns that the
                        // request is about to start.
                        super.onBefore(request, id);
                        callback.onBefore();
                    }
                });
    }

}
