/*
 * Watches every response for a permission-change result. When one appears, it reloads the user's
 * configuration and devices and then broadcasts a "permission_change" intent inside this app. It
 * reads the whole response body into a string to parse it as JSON, so it must rebuild the response
 * from that string before returning it. Anything downstream sees an in-memory copy with the
 * original content type.
 */
package com.valrevan.immediateposition.net;

import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.ResultListener;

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
        // string() consumes the body stream, which is why the response is rebuilt from this string
        // below.
        String responseBodyString = response.body().string();

        if (response.body() != null) {
            try {
                JSONObject reader = new JSONObject(responseBodyString);
                // A non-JSON body or a missing "ret" or "code" key throws here. The error is
                // logged, and the response is still returned with the same content.
                if (reader.getString("ret").equals("0")) {
                    String status = reader.getString("code");
                    if ("-102".equals(status)) {//权限变动
                        LogUtils.e("权限变化" + request.url());
                        // A call caught by ClickGuard skips both the reload and the broadcast,
                        // which limits repeats when several responses report the change close
                        // together.
                        if (!ClickGuard.isRapidClick())
                            ApiClient.fetchUserConfigAndDevices(new ResultListener() {
                                @Override
                                public void onSuccess() {
                                    notifyPermissionChange();
                                }

                                @Override
                                public void onFail() {
                                    notifyPermissionChange();
                                }
                            });
                    }
                }
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }

        // 响应体已被读取，需用读取到的内容重建
        return response.newBuilder().body(ResponseBody.create(contentType, responseBodyString)).build();
    }

    /** 重新加载结束后通知前台页面（BaseActivity 等注册的本应用接收器）弹出权限变动提示 */
    private static void notifyPermissionChange() {
        PosApp app = PosApp.getInstance();
        app.sendBroadcast(new Intent("permission_change").setPackage(app.getPackageName()));
    }
}
