/*
 * Decides whether the device counts as mainland China, first from the SIM operator code reported
 * by TelephonyManager and otherwise from DeviceAppUtils.isFunctionBlocked().
 */
package com.valrevan.immediateposition.core.util.env;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.valrevan.immediateposition.core.util.DeviceAppUtils;

import java.util.Locale;

public class SimOperatorUtil {

    /**
     * Returns null for a null context, a missing telephony service or a failed lookup, so callers
     * treat all of these as no SIM.
     */
    private static String getSimOperator(Context context) {
        if (context == null) {
            return null;
        }
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            return manager.getSimOperator();
        } catch (Exception ignored) {
            return null;
        }
    }

    public static boolean isChinaMainland(Context context) {
        if (isChinaMobileSim(context)) {
            return true;
        }

        return DeviceAppUtils.isFunctionBlocked();
    }

    private static boolean isChinaMobileSim(Context context) {
        String simOperator = getSimOperator(context);
        if (isBlankOperator(simOperator)) {
            return false;
        }
        // True only when the operator code begins with 460.
        return simOperator.startsWith("460");
    }

    private static boolean isBlankOperator(String simOperator) {
        // Blank covers null, empty, and any value containing null in any letter case.
        return simOperator == null ||
                simOperator.equals("") ||
                simOperator.toLowerCase(Locale.US).contains("null");
    }
}
