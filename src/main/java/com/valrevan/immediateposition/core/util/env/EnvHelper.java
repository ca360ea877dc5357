package com.valrevan.immediateposition.core.util.env;

import com.valrevan.immediateposition.data.db.SpUtils;

/**
 * Server environment checks, read from the server preset chosen in UrlSettingActivity
 * (the "server_address" key ApiClient builds BASE_URL from).
 */
public class EnvHelper {

    private static String serverKey() {
        return SpUtils.getString2("server_address");
    }

    /** The test server preset ("debug"). */
    public static boolean isTestEnv() {
        return "debug".equals(serverKey());
    }

    /** The development server preset ("debug_dev"). */
    public static boolean isDevEnv() {
        return "debug_dev".equals(serverKey());
    }

    /** One of the pre-release server presets ("pre", "pre_abroad"). */
    public static boolean isPreReleaseEnv() {
        String key = serverKey();
        return "pre".equals(key) || "pre_abroad".equals(key);
    }
}
