/*
 * Wraps whichever map implementation the configured map type selects. The constructor creates it
 * once, adds it as a child that fills the frame, and keeps it as mapListener. Each public map
 * method forwards to that listener. When no implementation was created, these methods do nothing
 * and isMapReady returns false. As a LifecycleObserver, once registered with a Lifecycle, it
 * forwards ON_CREATE as prepare, and forwards ON_RESUME, ON_PAUSE and ON_DESTROY to the map.
 */
package com.valrevan.immediateposition.ui.widget.view.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.map.History;

import java.util.List;

public class WrapperMapView extends FrameLayout implements LifecycleObserver {

    /**
     * The contract each map implementation meets. The wrapper's forwarding methods and lifecycle
     * callbacks map one-to-one onto it.
     */
    interface MapListener2 {
        void prepare();

        void focusDevice(double coordinateX, double coordinateY, Device before);

        void moveCamera(double lng, double lat);

        void showHistory(List<History> data, int type);

        void showTrack(List<History> data, Device device);

        boolean isReady();

        void onDestroy();

        void onResume();

        void onPause();

        void setStart(boolean isStart);

    }

    private MapListener2 mapListener;

    public WrapperMapView(@NonNull Context context) {
        this(context, null);
    }

    public WrapperMapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors both chain here, so createMapView runs exactly once
     * whichever constructor inflation or code uses.
     */
    public WrapperMapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createMapView();

        initExtras();
    }

    private void initExtras() {

    }

    private void addMapView(ViewGroup mapView) {
        // MATCH_PARENT in both directions makes the map fill the whole frame.
        ViewGroup.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mapView, layoutParams);
    }

    // 1: Baidu, 4: Google, 0/2/3: OpenStreetMap; any other type adds no map
    private void createMapView() {
        // The type is read only at construction, so a changed setting takes effect only in a newly
        // created WrapperMapView.
        int curMapType = MapTypeResolver.getConfiguredMapType();
        if (curMapType == 1) {
            BaiMapView baiMapView = new BaiMapView(getContext());
            mapListener = baiMapView;
            addMapView(baiMapView);
        } else if (curMapType == 4) {
            GoogleMapView googleMapView = new GoogleMapView(getContext());
            mapListener = googleMapView;
            addMapView(googleMapView);
        } else if (curMapType == 0 || curMapType == 2 || curMapType == 3) {
            OsmMapView osmMapView = new OsmMapView(getContext());
            mapListener = osmMapView;
            addMapView(osmMapView);
        }
    }


    public void moveCamera(double lng, double lat) {
        if (mapListener != null) {
            mapListener.moveCamera(lng, lat);
        }
    }

    public void focusDevice(double lng, double lat, Device device) {
        if (mapListener != null) {
            mapListener.focusDevice(lng, lat, device);
        }
    }

    /**
     * Returns false when the configured type created no map.
     */
    public boolean isMapReady() {
        if (mapListener != null) {
            return mapListener.isReady();
        }
        return false;
    }

    public void showHistory(List<History> data, int type) {
        if (mapListener != null) {
            mapListener.showHistory(data, type);
        }
    }

    /**
     * Null when the configured map type matched none of the branches in createMapView.
     */
    public MapListener2 getMapListener() {
        return mapListener;
    }

    public void showTrack(List<History> data, Device device) {
        if (mapListener != null) {
            mapListener.showTrack(data, device);
        }

    }

    /**
     * Replaces only the delegate. The map view added in the constructor stays a child, but calls
     * and lifecycle events now go to the new listener.
     */
    public void setMapListener(MapListener2 mapListener) {
        this.mapListener = mapListener;
    }

    /**
     * Runs only after this view has been added as an observer. Adding it to a lifecycle that is
     * already resumed still delivers ON_CREATE and then ON_RESUME, because the lifecycle library
     * replays missed events.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {

        if (mapListener != null) {
            mapListener.prepare();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (mapListener != null) {
            mapListener.onDestroy();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (mapListener != null) {
            mapListener.onPause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (mapListener != null) {
            mapListener.onResume();
        }
    }

    public void setStart(boolean start) {
        if (mapListener != null) {
            mapListener.setStart(start);
        }
    }
}
