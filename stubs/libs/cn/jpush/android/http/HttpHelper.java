// Stand-in for the JPush client SDK's HTTP helper (not served here): ad-link reports are recorded, never sent.
package cn.jpush.android.http;

import java.util.ArrayList;
import java.util.List;

public class HttpHelper {
    private static final List<String> requested = new ArrayList<>();

    // Returns no response, as nothing is sent.
    public static synchronized Object get(String url, int retryTimes, long timeoutMillis) {
        requested.add(url);
        return null;
    }
}
