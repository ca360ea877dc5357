/*
 * Sorts Baidu map markers into groups and forwards map click and drag events to the listener of
 * the group that owns each marker. Each ClusterGroup adds markers to the shared map and records
 * them in the manager's marker-to-group index. The event callbacks and removeMarker consult that
 * index. Markers added to the map any other way are not in the index, so events on them go
 * unrouted.
 */
package com.valrevan.immediateposition.map.baidu.clusterutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MarkerClusterManager implements BaiduMap.OnMarkerClickListener, BaiduMap.OnMarkerDragListener {

    private final Map<String, ClusterGroup> groupsByKey = new HashMap<>();
    /**
     * Reverse index from each marker to its owning group, kept in step with every group's set by
     * addMarker, removeMarker and clearMarkers.
     */
    private final Map<Marker, ClusterGroup> markerGroups = new HashMap<>();
    private final BaiduMap map;

    public MarkerClusterManager(BaiduMap baiduMap) {
        this.map = baiduMap;
    }

    /**
     * The group is an inner instance sharing this manager's map and index; the manager keeps no
     * reference to the group itself.
     */
    public ClusterGroup createGroup() {
        return new ClusterGroup();
    }

    public boolean removeMarker(Marker marker) {
        ClusterGroup group = markerGroups.get(marker);
        return group != null && group.removeMarker(marker);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // With no owning group or no click listener, returns false so the click is reported as
        // unhandled.
        ClusterGroup group = markerGroups.get(marker);
        if (group != null && group.clickListener != null) {
            return group.clickListener.onMarkerClick(marker);
        }
        return false;
    }

    @Override
    public void onMarkerDrag(Marker marker) {
        ClusterGroup group = markerGroups.get(marker);
        if (group != null && group.dragListener != null) {
            group.dragListener.onMarkerDrag(marker);
        }
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        ClusterGroup group = markerGroups.get(marker);
        if (group != null && group.dragListener != null) {
            group.dragListener.onMarkerDragEnd(marker);
        }
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
        ClusterGroup group = markerGroups.get(marker);
        if (group != null && group.dragListener != null) {
            group.dragListener.onMarkerDragStart(marker);
        }
    }

    public class ClusterGroup {

        private final Set<Marker> markers = new HashSet<>();
        private BaiduMap.OnMarkerClickListener clickListener;
        private BaiduMap.OnMarkerDragListener dragListener;

        public Marker addMarker(MarkerOptions markerOptions) {
            // Each call adds a new overlay, so passing the same options twice yields two separate
            // markers.
            Marker markerHint = (Marker) map.addOverlay(markerOptions);
            markers.add(markerHint);
            markerGroups.put(markerHint, this);
            return markerHint;
        }

        public void clearMarkers() {
            // The set is cleared only after the loop, since removing from it while iterating would
            // throw a ConcurrentModificationException.
            for (Marker marker : markers) {
                marker.remove();
                markerGroups.remove(marker);
            }
            markers.clear();
        }

        public boolean removeMarker(Marker marker) {
            // Only markers in this group are removed; a marker from another group returns false
            // and stays on the map.
            if (markers.remove(marker)) {
                markerGroups.remove(marker);
                marker.remove();
                return true;
            }
            return false;
        }

        public void setClickListener(BaiduMap.OnMarkerClickListener listener) {
            // Replaces any earlier listener; passing null makes clicks on this group's markers
            // unhandled.
            this.clickListener = listener;
        }
    }
}
