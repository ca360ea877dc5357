// Stand-in for OkGo's POST request (not served here): sends headers and file parts with OkHttp, retrying failed connections as OkGo is set up to.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> {
    private final String url;
    private final Headers.Builder headers = new Headers.Builder();
    private final MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
    private boolean hasParts;
    private boolean multipart;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> headers(String key, String value) {
        headers.set(key, value);
        return this;
    }

    public PostRequest<T> params(String key, File file, String fileName) {
        String type = URLConnection.guessContentTypeFromName(fileName);
        MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
        parts.addFormDataPart(key, fileName, RequestBody.create(mediaType, file));
        hasParts = true;
        return this;
    }

    public PostRequest<T> isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    public void execute(AbsCallback<T> callback) {
        Request request = new Request.Builder().url(url).headers(headers.build()).post(body()).build();
        int retries = OkGo.getInstance().getRetryCount();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            private int attempt;

            @Override
            public void onFailure(Call call, IOException e) {
                if (attempt++ < retries) {
                    call.clone().enqueue(this);
                } else {
                    deliver(callback, Response.error(e), false);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    // Any non-2xx code fails here. OkGo fails only 404 and codes of 500 or more,
                    // and it converts other answers such as 400 and hands them to onSuccess.
                    if (!response.isSuccessful()) {
                        deliver(callback, Response.error(new IOException("HTTP " + response.code())), false);
                    } else {
                        deliver(callback, Response.success(callback.convertResponse(response)), true);
                    }
                } catch (Throwable t) {
                    deliver(callback, Response.error(t), false);
                } finally {
                    response.close();
                }
            }
        });
    }

    private RequestBody body() {
        return multipart || hasParts ? parts.build() : new FormBody.Builder().build();
    }

    private static <T> void deliver(AbsCallback<T> callback, Response<T> response, boolean success) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (success) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
        });
    }
}
