package com.valrevan.immediateposition.core.utils.common;

import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.env.SimOperatorUtil;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;

/**
 * Whether points are drawn from their corrected coordinates (latc/lonc) rather than raw lat/lon:
 * map types 1 and 4, or a mainland China SIM, as MapUtils2.makeLatLngFromStatus decides.
 */
public class CoordinateConfig {

    public static boolean isCorrectionEnabled() {
        int mapType = MapTypeResolver.getConfiguredMapType();
        return mapType == 1 || mapType == 4 || SimOperatorUtil.isChinaMainland(PosApp.getInstance());
    }
}
