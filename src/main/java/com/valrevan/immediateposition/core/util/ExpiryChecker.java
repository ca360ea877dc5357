/*
 * Flags an expiry date once it is fourteen days away or less, or already past; a null date is
 * never flagged.
 */
package com.valrevan.immediateposition.core.util;

import java.util.Date;

/**
 * 到期时间检测。
 */
public class ExpiryChecker {

    private static final long TWO_WEEKS_MILLIS = 14L * 24 * 60 * 60 * 1000;

    /**
     * 到期时间是否在两周内(或已过期)。
     */
    public static boolean isExpiringSoon(Date expiredDate) {
        if (expiredDate == null) {
            return false;
        }
        long diff = expiredDate.getTime() - System.currentTimeMillis();
        // Example: 13 days left gives true, 15 days left gives false, and a date from yesterday
        // gives a negative diff and so true.
        return (diff > 0 && diff <= TWO_WEEKS_MILLIS) || diff <= 0;
    }
}
