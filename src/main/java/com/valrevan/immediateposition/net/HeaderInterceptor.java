/*
 * Adds common headers to each outgoing OkHttp request before passing it down the chain. The stored
 * user token, the language code, the app version and a device string go on every call, and an app
 * key chosen from two device checks is added when one applies. The device string and app key are
 * kept in fields after the first non-null result, so one interceptor object reuses them across
 * requests.
 */
package com.valrevan.immediateposition.net;

import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    // 缓存设备信息，避免重复获取
    private String deviceInfo;
    private String appKey;
    
    // 获取 appKey（只计算一次）
    private String getAppKey() {
        // A null key is recomputed on each call: when neither check passes, appKey stays null, so
        // both checks run again on the next request and no appKey header is sent.
        if(appKey == null){
            if(DeviceAppUtils.isFunctionBlocked()){
                appKey = "YOUR_APP_KEY_INTERNAL";
            }else if(DeviceAppUtils.isFeatureEnabled()) {
                appKey = "YOUR_APP_KEY_ABROAD";
            }
        }
        return appKey;
    }

    // 获取设备信息的方法
    private String getDeviceInfo() {
        if (deviceInfo == null) {
            // Built once from three parts, e.g. maker "M", model "X1" and SDK "11" give
            // "M(X1);11".
            deviceInfo = com.blankj.utilcode.util.DeviceUtils.getManufacturer() + "(" + com.blankj.utilcode.util.DeviceUtils.getModel() + ");" + com.blankj.utilcode.util.DeviceUtils.getSDKVersionName();
        }
        return deviceInfo;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String token = ApiClient.getUserToken();

        // header() replaces any header of the same name already on the original request, so these
        // values win over any the caller set.
        Request.Builder builder = request.newBuilder();

        // 添加 token（如果存在）
        if (StringTextUtils.isNotEmpty(token)) builder.header("token", token);

        // 添加动态获取的头信息
        builder.header("Accept-Language", LanguageUtils.getCurrentLanguageCode())
                .header("clientType", "android")
                .header("appVersion", com.blankj.utilcode.util.AppUtils.getAppVersionName())
                .header("phoneType", getDeviceInfo())
                .header("appId", "YOUR_APP_ID")
                .header("User-Source","saas");
        String appKey = getAppKey();
        if(StringTextUtils.isNotEmpty(appKey)){
            builder.header("appKey", appKey);
        }

        return chain.proceed(builder.build());
    }
}
