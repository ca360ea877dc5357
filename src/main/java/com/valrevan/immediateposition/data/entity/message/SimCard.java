/*
 * Holds SIM flow figures and builds a used/total flow label in MB.
 */
package com.valrevan.immediateposition.data.entity.message;

import java.text.DecimalFormat;

public class SimCard {

    public String imei;
    public String machineName;
    public String expireTime;

    public double flowTotal;
    public double flowUsed;
    public String smsUsed;


    private String formatFlow(double value) {
        // Whole numbers print without decimals, so 1024.0 gives "1024". Other values use at most
        // two places, so 3.14159 gives "3.14" and 1.5 gives "1.5".
        long intValue = (long) value;
        if (value == intValue) {
            return String.valueOf(intValue);
        } else {
            return new DecimalFormat("#.##").format(value);
        }
    }

    public String getFlowInfo() {
        // With flowUsed 512.0 and flowTotal 1024.5, this returns "512MB/1024.5MB".
        return formatFlow(flowUsed) + "MB/" + formatFlow(flowTotal) + "MB";
    }
}
