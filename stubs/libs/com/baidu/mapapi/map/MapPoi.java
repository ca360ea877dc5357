// Stand-in for the Baidu Map SDK (not served here): a map label the user tapped.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapPoi {
    String name;
    LatLng position;

    public String getName() {
        return name;
    }

    public LatLng getPosition() {
        return position;
    }
}
