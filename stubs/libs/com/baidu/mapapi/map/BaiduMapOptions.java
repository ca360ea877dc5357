// Stand-in for the Baidu Map SDK (not served here): options for a map view made in code; no controls are drawn.
package com.baidu.mapapi.map;

public final class BaiduMapOptions {

    public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
        return this;
    }

    public BaiduMapOptions scaleControlEnabled(boolean enabled) {
        return this;
    }
}
