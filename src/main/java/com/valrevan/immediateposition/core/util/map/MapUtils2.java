/*
 * Converts between the app's LatLng and the Baidu, Google and osmdroid coordinate types. It also
 * builds coordinates from strings and entity objects, and wraps SDK markers in MarkerOverlay.
 * Several helpers read MapTypeResolver.getConfiguredMapType on each call, so the rotation and the
 * choice of Status fields follow the stored map setting. Strings are read as "longitude,latitude"
 * pairs joined by ';', the form StringFormatUtils.latLngListToString writes.
 */
package com.valrevan.immediateposition.core.util.map;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.env.SimOperatorUtil;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.map.History;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.map.baidu.BaiduMarker;
import com.valrevan.immediateposition.map.google.GoogleMarker;
import com.valrevan.immediateposition.map.overlay.MarkerOverlay;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.util.GeoPoint;

public class MapUtils2 {
    public static MarkerOverlay wrapBaiduMarker(com.baidu.mapapi.map.Marker marker) {
        return new BaiduMarker(marker);
    }

    public static MarkerOverlay wrapGoogleMarker(com.google.android.gms.maps.model.Marker marker) {
        return new GoogleMarker(marker);
    }

    /**
     * When the configured type is 4, the rotation is mirrored as 360 minus the value; for any
     * other type it passes through unchanged. So 90 becomes 270 only under type 4.
     */
    public static float adjustRotation(float rotation) {
        return MapTypeResolver.getConfiguredMapType() == 4 ? 360 - rotation: rotation;
    }

    /**
     * The condition is the reverse of adjustRotation: the rotation is mirrored for every
     * configured type except 4. So 90 becomes 270 unless the type is 4.
     */
    public static float adjustRotationInt(int rotation) {
        return (float) (MapTypeResolver.getConfiguredMapType() != 4 ? 360 - rotation: rotation);
    }

    public static LatLng makeLatLng(double lat, double lng) {
        LatLng latLng = new LatLng();
        latLng.latitude = lat;
        latLng.longitude = lng;
        return latLng;
    }
    public static LatLng makeLatLngFromStatus(Status status) {
        // A null status is logged and gives a fresh LatLng instead of throwing.
        if(status == null) {
            LogUtils.e("Status is null in makeLatLng. Call stack: ");
            return new LatLng();
        }

        // The latc and lonc fields are used for configured type 1 or 4, or when the SIM operator
        // is in mainland China. Every other case uses lat and lon.
        if(MapTypeResolver.getConfiguredMapType() == 1 ||
                SimOperatorUtil.isChinaMainland(PosApp.getInstance()) ||
                MapTypeResolver.getConfiguredMapType() == 4) {
            LatLng latLng = new LatLng();
            latLng.latitude = status.latc;
            latLng.longitude = status.lonc;
            return latLng;
        } else {
            LatLng latLng = new LatLng();
            latLng.latitude = status.lat;
            latLng.longitude = status.lon;
            return latLng;
        }
    }

    /**
     * Always reads latc and lonc, whatever the map type. A null history throws
     * NullPointerException.
     */
    public static LatLng makeLatLngFromHistory(History history) {
        LatLng latLng = new LatLng();
        latLng.latitude = history.latc;
        latLng.longitude = history.lonc;
        return latLng;
    }


    public static List<LatLng> parseLatLngList(String text) {
        // A null text throws NullPointerException here.
        String[] arrays = text.split(";");
        // Fewer than two segments returns null. A single point such as "113.1,23.2" gives null,
        // and so does "113.1,23.2;", because split drops the trailing empty string.
        if (arrays.length < 2) {
            return null;
        }

        List<LatLng> val = new ArrayList<>();
        for (String y : arrays) {
            String[] sub = y.split(",");
            // Segments without exactly one comma are skipped. A segment with a non-numeric part
            // throws NumberFormatException out of the loop.
            if (sub.length == 2) {
                LatLng latLng = new LatLng();
                // The first field is longitude and the second is latitude.
                latLng.latitude = Double.parseDouble(sub[1]);
                latLng.longitude = Double.parseDouble(sub[0]);
                val.add(latLng);
            }
        }
        return val;
    }

    public static LatLng parseLatLng(String text) {
        if (TextUtils.isEmpty(text))
            return new LatLng();

        // A missing comma (index 1 out of range) or a non-numeric field lands in the catch and
        // gives a fresh LatLng. Extra fields after the second are ignored.
        try {
            String[] y = text.split(",");

            LatLng latLng = new LatLng();
            latLng.latitude = Double.parseDouble(y[1]);
            latLng.longitude = Double.parseDouble(y[0]);
            return latLng;
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return new LatLng();
        }
    }

    public static com.baidu.mapapi.model.LatLng toBaiduLatLng(LatLng point) {
        return new com.baidu.mapapi.model.LatLng(point.latitude, point.longitude);
    }

    /**
     * A null list gives an empty list rather than null; toGoogleLatLngList does the same.
     */
    public static List<com.baidu.mapapi.model.LatLng> toBaiduLatLngList(List<LatLng> pointList) {
        List<com.baidu.mapapi.model.LatLng> baiduPoints = new ArrayList<>();
        if(pointList != null) {
            for(LatLng point: pointList) {
                baiduPoints.add(toBaiduLatLng(point));
            }
        }

        return baiduPoints;
    }

    public static com.google.android.gms.maps.model.LatLng toGoogleLatLng(LatLng point) {
        return new com.google.android.gms.maps.model.LatLng(point.latitude, point.longitude);
    }

    public static List<com.google.android.gms.maps.model.LatLng> toGoogleLatLngList(List<LatLng> pointList) {
        List<com.google.android.gms.maps.model.LatLng> baiduPoints = new ArrayList<>();
        if(pointList != null) {
            for(LatLng point: pointList) {
                baiduPoints.add(toGoogleLatLng(point));
            }
        }

        return baiduPoints;
    }

    /**
     * Null in gives null out, unlike the list helpers, which turn null into an empty list.
     */
    public static LatLng fromBaiduLatLng(com.baidu.mapapi.model.LatLng latLng) {
        if(latLng == null)
            return null;

        LatLng point = new LatLng();
        point.latitude = latLng.latitude;
        point.longitude = latLng.longitude;
        return point;
    }

    public static LatLng fromGoogleLatLng(com.google.android.gms.maps.model.LatLng latLng) {
        if(latLng == null)
            return null;

        LatLng point = new LatLng();
        point.latitude = latLng.latitude;
        point.longitude = latLng.longitude;
        return point;
    }

    /**
     * A null list gives an empty ArrayList. GeoPoint takes latitude first, matching the LatLng
     * fields.
     */
    public static ArrayList<GeoPoint> toGeoPoints(List<LatLng> points) {
        ArrayList<GeoPoint> geoPoints = new ArrayList<>();
        if (points != null) {
            for (LatLng point : points) {
                geoPoints.add(new GeoPoint(point.latitude, point.longitude));
            }
        }
        return geoPoints;
    }
}
