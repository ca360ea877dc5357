// Stand-in for the Baidu Map search SDK (not served here): one driving route found.
package com.baidu.mapapi.search.route;

public class DrivingRouteLine {
    int distance;

    public int getDistance() {
        return distance;
    }
}
