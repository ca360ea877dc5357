// Stand-in for the Baidu Map search SDK (not served here): one driving route found.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteLine {
    int distance;
    RouteNode starting;
    RouteNode terminal;
    final List<DrivingStep> steps = new ArrayList<>();

    public int getDistance() {
        return distance;
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public List<DrivingStep> getAllStep() {
        return steps;
    }

    /** One leg of the route and the points it runs through. */
    public static class DrivingStep {
        final List<LatLng> wayPoints = new ArrayList<>();

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }
    }
}
