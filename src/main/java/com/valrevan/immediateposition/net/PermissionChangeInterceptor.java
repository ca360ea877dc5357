package com.valrevan.immediateposition.net;

import com.blankj.utilcode.util.LogUtils;
import com.valrevan.immediateposition.core.util.ClickGuard;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 权限变化监听
 */
public class PermissionChangeInterceptor implements Interceptor {

    public PermissionChangeInterceptor() {

    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        MediaType contentType = response.body().contentType();
        // Reading the string consumes the body, so the response returned below must carry a
        // rebuilt body.
        String responseBodyString = response.body().string();

        if (response.body() != null) {
            try {
                JSONObject reader = new JSONObject(responseBodyString);
                // A refetch happens only when ret is "0" and code is "-102", and is skipped while
                // ClickGuard.isRapidClick() returns true. Non-JSON bodies are logged and ignored.
                if (reader.getString("ret").equals("0")) {
                    String status = reader.getString("code");
                    if ("-102".equals(status)) {//权限变动
                        LogUtils.e("权限变化" + request.url());
                        if (!ClickGuard.isRapidClick())
                            ApiClient.fetchUserConfigAndDevices(null);
                    }
                }
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }

        // 响应体已被读取，需用读取到的内容重建
        return response.newBuilder().body(ResponseBody.create(contentType, responseBodyString)).build();
    }
}
