/*
 * Returns a fixed privacy policy URL, whatever context is passed in.
 */
package com.valrevan.immediateposition.core.util;

import android.content.Context;

public class PrivacyUtils {

    public static String getPrivacyUrl(Context context) {
        return "https://www.privacy.example/lib/file/PrivacyPolicy.html";
    }
}
