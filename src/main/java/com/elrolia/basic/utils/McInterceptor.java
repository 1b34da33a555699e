/*
 * OkHttp interceptor that adds a Common-Data-Encrypt header to every request, RSA-encrypts JSON
 * object bodies for endpoints under the /restful/v4.9/ path unless api_array lists them, and
 * checks short responses for codes that reset the login. The request is rewritten before
 * chain.proceed. The response body is fully buffered and read through a clone, so the caller still
 * receives it unread.
 */
package com.elrolia.basic.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.elrolia.basic.R;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;

import org.json.JSONObject;

public class McInterceptor implements Interceptor {
    private boolean isInterceptNet = false;
    public String TAG = "OKHTTP_LOG";
    private Context context;
    /**
     * Response codes that trigger LoginInfo.resetLogin with the server message.
     */
    private int MODIFY_PWD = -99;
    private int ILLEGAL_USER = -97;

    public McInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String requestUrl = request.url().toString();
        LogUtils.d(TAG + "requestUrl", requestUrl);
        if (Utils.getContext() != null) {
            // Header and encryption only apply while Utils has a context; otherwise the request
            // passes through unchanged.
            request = chain.request().newBuilder().addHeader("Common-Data-Encrypt", new BaseRequestBean().toJson()).build();
            List<String> apiArray = Arrays.asList(Utils.getContext().getResources().getStringArray(R.array.api_array));
            // 14 is the length of "/restful/v4.9/", so ".../restful/v4.9/user/info" gives
            // "user/info", which is then looked up in the api_array list of paths that skip
            // encryption.
            if (requestUrl.contains("/restful/v4.9/") && request.body() != null && !apiArray.contains(requestUrl.substring(requestUrl.indexOf("/restful/v4.9/") + 14))) {
                RequestBody body = request.body();
                Buffer bufferedSink = new Buffer();
                try {
                    // The body is copied into a scratch buffer only to test whether it is JSON;
                    // the original body object is what gets wrapped.
                    body.writeTo(bufferedSink);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Charset UTF8 = Charset.forName("UTF-8");
                // Uses the charset from the content type, with UTF-8 as the default when none is
                // given.
                Charset charset = body.contentType() != null ? body.contentType().charset(Charset.forName("UTF-8")) : UTF8;
                String bodyString = bufferedSink.readString(charset);
                if (isJson(bodyString)) {
                    // Keeps the method and swaps in the encrypting wrapper body.
                    request = request.newBuilder().method(request.method(), alterBody(request.body())).build();
                }
            }

        }

        if (isInterceptNet == true) {
            return new Response.Builder().build();
        }
        // When offline it waits one second and then proceeds anyway, so any failure comes from
        // chain.proceed.
        if (!NetworkUtils.isConnected()) {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        Response response = chain.proceed(request);
        response.newBuilder();
        BufferedSource source = response.body().source();
        // Buffers the whole body; reading from a clone leaves the original buffer intact for
        // whoever consumes the response.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        Charset UTF8 = Charset.forName("UTF-8");
        // 克隆 Buffer 然后解析
        String resultBody = buffer.clone().readString(UTF8);
        // Only bodies shorter than 80 characters are parsed for a result code, so large payloads
        // are never parsed here.
        if (resultBody.length() < 80) {
            BaseResultBean baseResultBean = JSON.parseObject(resultBody, BaseResultBean.class);
            // The reset is skipped while the login holds a temporary token.
            if (baseResultBean != null && (baseResultBean.code == MODIFY_PWD || baseResultBean.code == ILLEGAL_USER) && !LoginInfo.getInstance(Utils.getContext()).isTempToken.get()) {
                LoginInfo.getInstance(Utils.getContext()).resetLogin(baseResultBean.message);
            }
        }
        LogUtils.json(Log.DEBUG, TAG + "resultBody", resultBody);
        return response;
    }

    private RequestBody alterBody(final RequestBody body) {
        // The wrapper reads the wrapped body only when it is written. contentLength is not
        // overridden, so it reports an unknown length, since the encrypted text differs in size
        // from the original.
        return new RequestBody() {

            @Override
            public @Nullable
            MediaType contentType() {
                return body.contentType();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                buffer.writeTo(byteArrayOutputStream);
                String json = byteArrayOutputStream.toString();
                // Unwraps a body serialized as a JSON string, so "{\"a\":1}" with outer quotes
                // becomes {"a":1}; all backslashes are removed, including any inside values.
                if (json.startsWith("\"") && json.endsWith("\"")) {
                    json = json.substring(1, json.length() - 1).replace("\\", "");
                }
                LogUtils.json(Log.DEBUG, TAG + "requestBody", json);
                // Only text that parses as a JSON object is encrypted; anything else is sent as
                // plain UTF-8.
                if (isJson(json)) {
                    sink.writeUtf8(RSAEncrypt.encryption(json));
                } else {
                    sink.writeUtf8(json);
                }
            }
        };
    }


    private static String jsonString(String str) {
        char[] strChar = str.toCharArray();
        int len = strChar.length;
        for (int i = 0; i < len; i++) {
            if (strChar[i] == ':' && strChar[i + 1] == '"') {
                for (int j = i + 2; j < len; j++) {
                    if (strChar[j] == '"') {
                        if (strChar[j + 1] == ',' || strChar[j + 1] == '}') {
                            break;
                        } else {
                            strChar[j] = '”';
                        }
                    }
                }
            }
        }
        return new String(strChar);
    }

    /**
     * True only when org.json parses the text as an object, so "[1,2]" or a bare string returns
     * false.
     */
    public boolean isJson(String str) {
        boolean flag = false;
        try {
            new JSONObject(str);
            flag = true;
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }
}
