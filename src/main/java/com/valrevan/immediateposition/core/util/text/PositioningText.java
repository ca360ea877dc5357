/*
 * Text helpers for positioning data: one reads a value out of a "name=value;name=value" string,
 * the other picks a display name for a positioning mode.
 */
package com.valrevan.immediateposition.core.util.text;

import android.content.Context;
import android.text.TextUtils;

import com.valrevan.gljdw.R;

public class PositioningText {
    /**
     * key holds the pairs and str holds the name to find. Segments not containing str are skipped
     * before splitting, and the loop keeps going after a match, so the last exact match wins. For
     * "a=1;b=2;a=3" and "a" the result is "3"; no match or empty input gives "".
     */
    public static String getValueByKey(String key, String str){
        String value = "";
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(str)){
            return value;
        }
        String[] stras = key.split(";");
        if (stras == null || stras.length <= 0){
            return value;
        }
        for (String stra : stras) {
            if (!stra.contains(str)){
                continue;
            }
            // splitStr[1] is the text between the first and second '='. A segment like "a=" splits
            // to one part and is skipped.
            String[] splitStr = stra.split("=");
            if (splitStr == null || splitStr.length <= 1){
                continue;
            }
            if (TextUtils.equals(splitStr[0], str)){
                value = splitStr[1];
                continue;
            }
        }

        return value;
    }

    public static String getPositioningName(Context mContext, int positioming, String area0){
        // A non-empty area0 takes precedence over the mode. Otherwise modes 1 to 5 map to string
        // resources, and any other value gives "".
        if (null != area0 && !TextUtils.isEmpty(area0)){
            return area0;
        }
        switch (positioming){
            case 5:
                return mContext.getString(R.string.differential_positioning);
            case 4:
                return mContext.getString(R.string.wifi_positioning);
            case 3:
                return mContext.getString(R.string.base_station_positioning);
            case 2:
                return mContext.getString(R.string.beidou_positioning);
            case 1:
                return mContext.getString(R.string.satellite_positioning);
            default:
                return "";
        }
    }
}
