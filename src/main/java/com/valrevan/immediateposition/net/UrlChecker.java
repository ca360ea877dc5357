/*
 * Probes whether a URL answers with a 1xx–3xx status. It reports the outcome through the return
 * value and through the callback given at construction. The callback is invoked synchronously
 * before the method returns, and the call blocks the calling thread for up to the connect and read
 * timeouts.
 */
package com.valrevan.immediateposition.net;

import java.net.HttpURLConnection;
import java.net.URL;

public class UrlChecker {
    private ConnectCallback callback;

    public UrlChecker(ConnectCallback callback) {
        this.callback = callback;
    }

    public boolean isUrlReachable( String url, int timeoutMillis) {
        HttpURLConnection urlConnect = null;
        int code;
        try {
            urlConnect =  (HttpURLConnection) new URL(url).openConnection();

            urlConnect.setUseCaches(false);
            // Same-protocol redirects are followed, so a 301 pointing to a working page reports
            // that page's final code, not 301.
            urlConnect.setInstanceFollowRedirects(true);
            urlConnect.setConnectTimeout(timeoutMillis);
            urlConnect.setReadTimeout(timeoutMillis);
            try {
                urlConnect.connect();
            } catch (Exception e) {
                // Every failure path passes the same fixed code, and a failed status check passes
                // a null exception, so failed never exposes the actual HTTP status.
                callback.failed(e, -100000000);
                return false;
            }
            code = urlConnect.getResponseCode();
            // 1xx-3xx 视为可达
            if (code >= 100 && code < 400) {
                callback.success(code);
                return true;
            } else {
                callback.failed(null, -100000000);
                return false;
            }
        } catch (Exception e) {
             callback.failed(e, -100000000);
            return false;
        } finally {
            // Disconnect runs on every path, including the early returns inside the try.
            if (urlConnect != null) {
                urlConnect.disconnect();
            }
        }
    }

    public interface ConnectCallback {
        void success(int code);
        void failed(Exception e, int code);
    }
}
