// Stand-in for the Baidu Map search SDK (not served here): keeps what a nearby place search asks for.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

public class PoiNearbySearchOption {
    String keyword;
    LatLng location;
    int radius = -1;
    int pageCapacity = 10;
    PoiSortType sortType = PoiSortType.comprehensive;

    public PoiNearbySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiNearbySearchOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public PoiNearbySearchOption radius(int radius) {
        this.radius = radius;
        return this;
    }

    public PoiNearbySearchOption pageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }

    public PoiNearbySearchOption sortType(PoiSortType sortType) {
        this.sortType = sortType;
        return this;
    }
}
