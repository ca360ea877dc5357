package com.valrevan.immediateposition.core.util.format;

import android.content.Context;
import android.text.TextUtils;

import com.valrevan.gljdw.R;

/**
 * Text of a car's run-state codes (Status.status, a ":"-separated list of codes) for the track
 * panels. Code 5 is the stationary state; code 12 (fuel/power cut) has its own text in
 * ParseUtils.statePowerDesc, and other codes give no text.
 */
public class StatusTextFormatter {

    public static String getStatusText(Context context, String status, int machineType) {
        if (context == null || TextUtils.isEmpty(status)) {
            return "";
        }
        for (String code : status.split(":")) {
            if ("5".equals(code.trim())) {
                return context.getString(R.string.still);
            }
        }
        return "";
    }
}
