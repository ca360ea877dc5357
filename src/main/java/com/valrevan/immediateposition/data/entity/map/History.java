/*
 * Holds one track point of a car's history as read by Gson: raw and converted coordinates, time,
 * speed, mileage, stop state, status and alarm text. Equality and hashing use only the four
 * coordinate values, so two points at the same place count as equal whatever their times.
 * getLatLng builds and caches a position from the converted pair, and getPointDt returns the point
 * time passed through a UTC-to-local conversion.
 */
package com.valrevan.immediateposition.data.entity.map;

import com.google.gson.annotations.SerializedName;
import com.valrevan.immediateposition.core.util.text.DateUtils;

import java.io.Serializable;
import java.util.Objects;

public class History implements Serializable {
    @SerializedName("carId")
    public String carId;
    @SerializedName("imei")
    public String imei;
    @SerializedName("startDt")
    public String startDt;
    @SerializedName("endDt")
    public String endDt;
    @SerializedName("pointDt")
    public String pointDt;
    @SerializedName("mileage")
    public double mileage;
    @SerializedName("lat")
    public double lat;
    @SerializedName("lon")
    public double lon;
    public double tripMileage;
    /** Distance of this point's own segment, in metres; the history screen sums it. */
    @SerializedName("signalMile")
    public double signalMile;
    /**
     * 转换后的纬度
     */
    @SerializedName("latc")
    public double latc;
    /**
     * Longitude partner of latc; getLatLng builds its position from this pair, not from lat and
     * lon.
     */
    @SerializedName("lonc")
    public double lonc;
    @SerializedName("speed")
    public int speed;
    @SerializedName("isStop")
    public boolean isStop;
    @SerializedName("stopTime")
    public long stopTime;

    @SerializedName("isStopPoint")
    public boolean isStopPoint;
    @SerializedName("pointType")
    public int pointType;
    @SerializedName("latLng")
    public LatLng latLng;
    @SerializedName("dir")
    public double dir;
    @SerializedName("status")
    public String status;
    @SerializedName("alarm")
    public String alarm;
    @SerializedName("remark")
    public String remark;
    /**
     * 地址
     */
    public String address;
    /**
     * Boxed so an unassigned index stays null rather than 0; without an annotation Gson maps it by
     * its field name.
     */
    public Integer index;
    public long driveTime; //行驶时间
    public long totalTime; //总时间
    public double avgSpeed; //平均速度
    @SerializedName("exData")
    public String exData;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof History)) return false;
        History history = (History) o;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike the
        // == operator.
        return Double.compare(history.lat, lat) == 0 &&
                Double.compare(history.latc, latc) == 0 &&
                Double.compare(history.lon, lon) == 0 &&
                Double.compare(history.lonc, lonc) == 0;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal points always land in the
        // same hash bucket.
        return Objects.hash(lat, latc, lon, lonc);
    }

    public LatLng getLatLng() {
        // Built once from latc and lonc and then cached; later changes to latc or lonc are not
        // reflected, and a latLng already filled in by Gson is returned as is.
        if (latLng == null) {
            latLng = new LatLng(latc, lonc);
        }
        return latLng;
    }

    public String getPointDt() {
        // Passes the raw field to DateUtils.convertUtcToLocal; code that reads pointDt directly
        // gets the unconverted text.
        return DateUtils.convertUtcToLocal(pointDt);
    }
}
