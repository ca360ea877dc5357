package com.valrevan.immediateposition.core.util.text;

import android.content.Context;
import android.text.TextUtils;

import com.valrevan.gljdw.R;

/**
 * Status texts of a vehicle for the monitor panels: ACC state and the fuel/power cut state.
 * The extended values and the location type are read by PositioningText.
 */
public class ParseUtils {

    /**
     * accStatus 1 is ACC on, 0 is off, below 0 the device reports no ACC and the text is empty.
     * An online device's accTime follows the state, e.g. "ACC on 2h".
     */
    public static String stateAccDesc2(Context context, int accStatus, int online, String accTime) {
        if (accStatus < 0) {
            return "";
        }
        String text = context.getString(accStatus == 1 ? R.string.acc_on : R.string.acc_off);
        if (online == 1 && !TextUtils.isEmpty(accTime)) {
            text += " " + accTime;
        }
        return text;
    }

    /** status is a ":"-separated list of codes; code 12 is fuel/power cut, else the text is empty. */
    public static String statePowerDesc(Context context, String status) {
        if (TextUtils.isEmpty(status)) {
            return "";
        }
        for (String code : status.split(":")) {
            if ("12".equals(code.trim())) {
                return context.getString(R.string.oil_has_close);
            }
        }
        return "";
    }
}
