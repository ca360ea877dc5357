package com.valrevan.immediateposition.map.google;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.pointinterest.PointPlaces;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

/**
 * osmdroid markers of the tile monitor screen: point-of-interest pins and car name labels, drawn
 * from the same layouts as the other maps' markers.
 */
public class MarkerFactory {

    /** Pin with the place name, its icon by iconType, bottom centre on the place. */
    public static Marker createPoiMarker(Context context, MapView mapView, PointPlaces place) {
        View view = LayoutInflater.from(context).inflate(R.layout.monitor_fragment_poi_icon_baidu, null);
        ((TextView) view.findViewById(R.id.poi_iconTv)).setText(place.name);
        int icon;
        switch (place.iconType) {
            case 1:
                icon = R.drawable.point_intest_icon2;
                break;
            case 3:
                icon = R.drawable.point_intest_icon1;
                break;
            case 4:
                icon = R.drawable.point_intest_icon3;
                break;
            default:
                icon = R.drawable.point_intest;
        }
        ((ImageView) view.findViewById(R.id.poi_typeIv)).setImageResource(icon);
        Marker marker = new Marker(mapView);
        marker.setPosition(new GeoPoint(place.lat, place.lon));
        marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
        marker.setIcon(toDrawable(view));
        marker.setTitle(place.name);
        return marker;
    }

    /** Label under the car with its name, or its plate number when plateNumber is set; id is the carId. */
    public static Marker createNameMarker(Context context, MapView mapView, GeoPoint position, Device device, boolean plateNumber) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_device_name, null);
        ((TextView) view.findViewById(R.id.nameTv)).setText(plateNumber ? device.carNO : device.machineName);
        Marker marker = new Marker(mapView);
        marker.setId(device.carId);
        marker.setPosition(position);
        marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_TOP);
        marker.setIcon(toDrawable(view));
        return marker;
    }

    private static Drawable toDrawable(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return ImageUtils.bitmap2Drawable(ImageUtils.view2Bitmap(view));
    }
}
