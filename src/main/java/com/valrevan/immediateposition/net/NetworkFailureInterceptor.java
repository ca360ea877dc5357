/*
 * Shows a network-error notice when a request fails with an IOException, except for a fixed set of
 * endpoints whose failures stay silent. The exception is always rethrown, so callers still see the
 * failure. HTTP error responses pass through untouched, because only thrown IOExceptions are
 * caught.
 */
package com.valrevan.immediateposition.net;

import android.os.Build;

import com.blankj.utilcode.util.LogUtils;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkFailureInterceptor implements Interceptor {

    // 这些接口请求失败时不提示网络异常
    private List<String> noRetryPaths;

    public NetworkFailureInterceptor() {
    }

    /**
     * Paths are matched as substrings of the full URL, so a host prefix or a query string does not
     * stop a match.
     */
    private List<String> createNoRetryPaths() {
        List<String> list = new ArrayList<>();
        list.add("device-service/structure/v2/getMonitorCars");
        list.add("device-service/structure/v2/getMonitorCarGroups");
        list.add("device-service/carStatus/getByCarIds");
        list.add("device-service/structure/v2/getCarGroupAndStatusV2");
        list.add("device-service/fleet/car/getCarInfo");
        list.add("device-service/fleet/structure/getCarGroupAndStatus");
        list.add("user-service/qr-login/scan");
        return list;
    }

    private boolean isNoRetryRequest(Request request) {
        try {
            // Built on first use and kept in the field for later requests.
            if (com.blankj.utilcode.util.CollectionUtils.isEmpty(noRetryPaths)) {
                noRetryPaths = createNoRetryPaths();
            }

            String url = request.url().toString();
            if (com.blankj.utilcode.util.StringUtils.isSpace(url)) return false;

            // Below API 24 this returns false, so every failure there shows the notice. For
            // example, ".../device-service/carStatus/getByCarIds?ids=1" contains a listed path and
            // is kept silent.
            if (Build.VERSION.SDK_INT >= 24) return noRetryPaths.stream().anyMatch(url::contains);

        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return false;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        try {
            return chain.proceed(request);
        } catch (IOException e) {
            if (!isNoRetryRequest(request)) {
                DeviceAppUtils.showNetworkError();
            }
            throw e;
        }
    }
}
