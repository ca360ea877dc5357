package com.valrevan.immediateposition.core.util.common;

import android.content.Context;

import com.valrevan.gljdw.R;

/**
 * Compass text of a heading in degrees (0 north, clockwise), in eight 45-degree sectors centred
 * on each point: 0 gives north, 45 northeast, 90 east, 350 north.
 */
public class DirectionFormatter {

    private static final int[] NAMES = {R.string.dir_north, R.string.dir_northeast, R.string.dir_east,
            R.string.dir_southeast, R.string.dir_south, R.string.dir_southwest, R.string.dir_west,
            R.string.dir_northwest};

    public static String format(Context context, double dir) {
        double deg = ((dir % 360) + 360) % 360;
        return context.getString(NAMES[(int) ((deg + 22.5) / 45) % 8]);
    }
}
