package com.valrevan.immediateposition.core.util.env;

import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;

/**
 * Language/region checks of the older screens, answered from the selected app language
 * (LanguageUtils), as the live screens do for the same choices.
 */
public class EnvHelper {

    /** Simplified Chinese (zh_CN) selected. */
    public static boolean isPrimaryEnv() {
        return LanguageUtils.isSimplifiedChinese();
    }

    /** Traditional Chinese, Hong Kong (zh_HK) selected. */
    public static boolean isSecondaryEnv() {
        return LanguageUtils.isTraditionalHK();
    }

    /** Traditional Chinese, Taiwan (zh_TW) selected. */
    public static boolean isTertiaryEnv() {
        return LanguageUtils.isTraditionalTW();
    }

    /** The sort label text is shown only for Chinese, as on the live device list. */
    public static boolean isSortTextEnabled() {
        return LanguageUtils.isChineseSelected();
    }

    /** Right-to-left app language (ar, fa, iw). */
    public static boolean isRtl() {
        return LanguageUtils.isRtlActive();
    }

    /** Area fences are offered under the same rule as the live fence type switch. */
    public static boolean isAreaFenceSupported() {
        return DeviceAppUtils.isFunctionBlocked() && LanguageUtils.isChineseSelected();
    }


    private static String serverKey() {
        return SpUtils.getString("server_address");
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
