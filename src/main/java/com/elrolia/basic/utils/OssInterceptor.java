/*
 * OkHttp interceptor that adds a Common-Data-Encrypt header, carrying BaseRequestBean's JSON, to
 * each request. It logs the URL, the status code and the whole response body, then returns the
 * response unchanged. isJson reports whether a string parses as a JSON object.
 */
package com.elrolia.basic.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

import com.elrolia.basic.base.AppManager;
import com.elrolia.basic.base.BaseRequestBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;

import org.json.JSONObject;

public class OssInterceptor implements Interceptor {
    private boolean isInterceptNet = false;
    private Context context;
    public String TAG = "OKHTTP_LOG";

    public String interceptorStr = "\u2708\u2638\u2655\u260e\u2704\u2600\u2601\u2602\u2603\u262f";//数据拦截字

    public OssInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String s = chain.request().url().toString();
        LogUtils.a(TAG + "requestUrl:",s);
        // A new BaseRequestBean is serialized for each request, so the header reflects its values
        // at call time; the request is otherwise left as it was.
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        Request request = chain.request();
        Request build = request.newBuilder().addHeader("Common-Data-Encrypt", baseRequestBean.toJson()).build();
        Response response1 = null;
        if (isInterceptNet) {
            return null;
        }

        try {
            response1 = chain.proceed(build);
            response1.newBuilder();
            int code = response1.code();
            if (code != 200 ) {
                AppManager.getAppManager().getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            Log.e(TAG, code + "");
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            if (response1 == null) {
                throw e instanceof IOException ? (IOException) e : new IOException(e);
            }
        }
        // request(Long.MAX_VALUE) loads the whole body into memory. Reading from a clone leaves
        // the buffer intact, so downstream code can still consume the body. The body is decoded as
        // UTF-8 whatever the Content-Type says.
        BufferedSource source = response1.body().source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        Charset charset = Charset.forName("UTF-8");
        String resultBody = buffer.clone().readString(charset);
        LogUtils.json(TAG + "resultBody:",resultBody);
        return response1;
    }


    /**
     * 拦截替换后的body
     */
    private RequestBody alterBody(final RequestBody body) {
        return new RequestBody() {
            @Nullable
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                body.writeTo(sink);
                Buffer buffer = sink.buffer();
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                buffer.writeTo(outputStream);

                String bodyStr = outputStream.toString();
                //将转义的"\"和前后的引号去掉
                if (bodyStr.startsWith("\"") && bodyStr.endsWith("\"")) {
                    bodyStr = bodyStr.substring(1, bodyStr.length() - 1)
                            .replace("\\", "");
                }
                if (isJson(bodyStr)) {
                    bodyStr = RSAEncrypt.encryption(bodyStr);
                    sink.writeUtf8(bodyStr);
                } else {
                    sink.writeUtf8(bodyStr);
                }
            }
        };
    }

    private static String jsonString(String json) {
        char bodyChar[] = json.toCharArray();

        int len = bodyChar.length;

        // index means begin position of the searching
        // 2 characters($:") range
        for (int index = 0; index < len; index++) {
            if (bodyChar[index] == ':' && bodyChar[index + 1] == '"') {
                // beginPos means end position of the searching
                for (int beginPos = index + 2; beginPos < len; beginPos++) {
                    if (bodyChar[beginPos] == '"'
                            && (bodyChar[beginPos + 1] != ','
                            && bodyChar[beginPos + 1] != '}')) {
                        // 把非结尾的引号之外的变成中文引号
                        bodyChar[beginPos] = '”';
                    } else {
                        if (bodyChar[beginPos] == '"'
                                && (bodyChar[beginPos + 1] == ','
                                || bodyChar[beginPos + 1] == '}'))
                            break;
                    }
                }
            }
        }

        return new String(bodyChar);
    }

    /**
     * 确定返回string是否是json格式
     *
     * @param content
     * @return
     */
    public boolean isJson(String content) {
        // JSONObject only accepts an object, so arrays, bare values and null all give false.
        try {
            new JSONObject(content);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
