// Stand-in for the JPush client SDK (not served here): records init and builders, registers nowhere and sends nothing.
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class JPushInterface {
    private static final Map<Integer, BasicPushNotificationBuilder> builders = new HashMap<>();
    private static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }

    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
        builders.put(id, builder);
    }

    // No push server gives an id here: only one recorded in the SDK's preferences is returned.
    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("registration_id", "");
    }
}
