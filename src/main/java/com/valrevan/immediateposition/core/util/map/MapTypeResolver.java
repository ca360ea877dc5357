/*
 * Chooses the integer map type from the system language, Google Play services availability, a
 * blocked-function flag and a user choice stored under "SP_MAP_TYPE". getConfiguredMapType returns
 * the stored value when it is not -1, and a detected default otherwise. resolveMapType repeats the
 * detection with its own numbers and then translates a stored choice through a switch. The two
 * methods therefore return values from different numberings.
 */
package com.valrevan.immediateposition.core.util.map;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.data.db.SpUtils;

public class MapTypeResolver {
    public static int detectDefaultMapType() {
        // A Simplified Chinese system gives 1 without consulting Play services. Otherwise the
        // result is 4 only when isGooglePlayServicesAvailable reports SUCCESS. Any exception
        // during the checks is logged and yields 1.
        try {
            if (LanguageUtils.isSimplifiedChineseSystem())
                return 1;


            int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(PosApp.getInstance());
            boolean isGMSAvailable = code == ConnectionResult.SUCCESS;

            if(isGMSAvailable) {
                return 4;
            } else {
                return 1;
            }
        } catch(Exception e) {
            LogUtils.e(e);
            return 1;
        }
    }

    public static int getConfiguredMapType() {
        // The default is computed on every call, including the Play services check, even when a
        // stored choice then overrides it.
        int defaultMapType;
        if(DeviceAppUtils.isFunctionBlocked()) {
            defaultMapType = 1;
        } else {
            defaultMapType = detectDefaultMapType();
        }

        if(SpUtils.getInt("SP_MAP_TYPE") != -1) {
            return SpUtils.getInt("SP_MAP_TYPE");
        } else {
            return defaultMapType;
        }
    }

    public static int resolveMapType() {
        int mapType;
        if(DeviceAppUtils.isFunctionBlocked()) {
            mapType = 1;
        } else {
            if( LanguageUtils.isSimplifiedChineseSystem() ) {
                mapType = 1;
            } else {
                int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(PosApp.getInstance());
                boolean isGMSAvailable = code == ConnectionResult.SUCCESS;
                if(isGMSAvailable){
                    mapType = 2;
                } else {
                    mapType = 1;
                }
            }
        }

        //check user's manually choice.
        if(SpUtils.getInt("SP_MAP_TYPE") != -1) {
            int userMapType = getConfiguredMapType();
            // Stored values 0 to 4 are translated: 0 and 4 give 2, 1 gives 1, 2 gives 6 and 3
            // gives 3. Any other stored value falls back to the mapType detected above.
            switch (userMapType) {
                case 0:
                case 4:
                    return 2;
                case 1:
                    return 1;
                case 2:
                    return 6;
                case 3:
                    return 3;
                default:
                    return mapType;
            }
        }

        return mapType;
    }

    /**
     * The map the user picked (getConfiguredMapType), under the name the screens call.
     */
    public static int getMapType() {
        return getConfiguredMapType();
    }
}
