/*
 * Hosts a map inside an abstract Activity through a MapDelegate built in onCreate from the
 * subclass's root view and map resource. The class forwards Activity lifecycle events to that
 * delegate and offers helpers to move the camera, switch map type, add markers and textured
 * polylines, and test whether a point is on screen. The marker helpers all funnel into the
 * addMarker overloads, which build options from the delegate's factory. The keyed marker maps are
 * never filled in this class; clearCarMarker and clearPoiMark destroy each non-null overlay in
 * them and then empty them. Every helper dereferences mapWrapper, so none may run before onCreate
 * has assigned it.
 */
package com.valrevan.immediateposition.motorcade.monitor;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ColorUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseActivity;
import com.valrevan.immediateposition.core.base.BaseViewModel;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.map.MapMarkerFactory;
import com.valrevan.immediateposition.core.util.map.MapUtils2;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.data.entity.map.Location;
import com.valrevan.immediateposition.data.entity.pointinterest.PointPlaces;
import com.valrevan.immediateposition.map.baidu.BaiduPoiMarkerFactory;
import com.valrevan.immediateposition.map.core.MapDelegate;
import com.valrevan.immediateposition.map.core.MapFactory;
import com.valrevan.immediateposition.map.core.MapItem;
import com.valrevan.immediateposition.map.core.PolylineBase;
import com.valrevan.immediateposition.map.overlay.MarkerOverlay;
import com.valrevan.immediateposition.map.overlay.options.MarkerOptions2;
import com.valrevan.immediateposition.map.overlay.options.TexturePolylineOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseMapActivity extends BaseActivity {
    /**
     * Car icon overlays by string key; clearCarMarker destroys these and the name overlays
     * together.
     */
    protected Map<String, MarkerOverlay> carMarkerDelegates = new HashMap<>();
    protected Map<String, MarkerOverlay> carNameMarkerDelegates = new HashMap<>();
    protected Map<String, MarkerOverlay> poiMarkerDelegates = new HashMap<>();
    protected PolylineBase polyLineDelegates;

    protected BaseViewModel mViewModel;
    /**
     * Pixel band used by outOfScreen; it is subtracted at both the top and the bottom edge of the
     * visible area.
     */
    protected int mBottomHeight;
    /**
     * Assigned in onCreate and replaceable through setMapWrapper; the lifecycle overrides call it
     * unconditionally.
     */
    protected MapDelegate mapWrapper;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getRootView and getMapRes run here, inside super.onCreate's caller, so subclass
        // overrides must not depend on fields the subclass sets later in its own onCreate.
        mapWrapper = MapFactory.Companion.createMapDelegate(getRootView(), getMapRes());
        // savedInstanceState is passed as-is, so the delegate sees null on a first launch.
        mapWrapper.onSaveState(savedInstanceState);
        // onMapCreateFinished runs only after the map reports loaded, not during onCreate.
        mapWrapper.getListenerManager().setOnMapLoadedListener(() -> {
            onMapCreateFinished(mapWrapper);

        });
        // Scoped to this Activity, so the same BaseViewModel instance survives configuration
        // changes.
        mViewModel = new ViewModelProvider(this).get(BaseViewModel.class);

    }

    /**
     * Empty hook; subclasses override it to add overlays once the map is usable.
     */
    public void onMapCreateFinished(MapDelegate aMap){

    }

    protected abstract int getMapRes();

    protected abstract View getRootView();

    protected void updateMyPosition(Location location) {
        mapWrapper.locate(location);
    }

    /**
     * Any type other than 1 maps to 1, so 1 gives 2, 2 gives 1 and 3 gives 1; the returned value
     * is the type just set.
     */
    protected int changeMapType() {
        int mapType = mapWrapper.getMapType();
        // toggle between map type 1 and 2
        int newMapType = mapType == 1 ? 2 : 1;
        mapWrapper.setMapType(newMapType);
        return newMapType;
    }

    protected void zoomIn() {
        mapWrapper.zoomIn();
    }

    protected void zoomOut() {
        mapWrapper.zoomOut();
    }

    protected void moveTo(LatLng latLng, float zoom) {
        // Null targets are ignored rather than moving the camera.
        if (latLng == null) {
            return;
        }
        mapWrapper.moveCamera(latLng, zoom);
    }

    protected void moveTo(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        // Recenters only; no zoom value is passed.
        mapWrapper.setMapCenter(latLng);
    }

    protected void moveTo(Device device, float zoom) {
        // Without a status there are no coordinates, so nothing moves.
        if (device == null || device.carStatus == null) {
            return;
        }

        Status status = device.carStatus;
        // Uses the status fields latc and lonc as latitude and longitude.
        mapWrapper.moveCamera(new LatLng(status.latc, status.lonc), zoom);
    }

    /**
     * 添加汽车标注覆盖物
     * * float anchorX 覆盖物锚点x
     * * float anchorY 覆盖物锚点y
     * * float rotation 覆盖物旋转角度
     * * int zIndex 覆盖物层级
     * * LatLng latLng 覆盖物地址点
     * * MapItem mapItem 图标
     */
    protected MarkerOverlay createCarMarker(Device device, float paddingHeight) {
        // Returns null and adds nothing when the device or its status is missing.
        if (device == null || device.carStatus == null) {
            return null;
        }

        // 覆盖物层级
        int zIndex = 10;
        // 覆盖物锚点x
        float anchorX = 0.5F;
        // 覆盖物锚点y
        float anchorY = paddingHeight;
        // 覆盖物旋转角度
        float rotation = MapUtils2.adjustRotationInt(device.carStatus.dir);
        // Non-rotating car types keep rotation 0, so their icon stays upright whatever the
        // heading.
        if (DeviceAppUtils.isNonRotatingCarType(device.carType)) {
            rotation = 0;
        }

        // zIndex 10 puts the car icon above the direction and name markers, which use 9.
        return addMarker(MapUtils2.makeLatLngFromStatus(device.carStatus), MapMarkerFactory.getInstance().createDeviceMarker(this, device), anchorX, anchorY, rotation, zIndex);
    }

    /**
     * Same anchor and heading as createCarMarker, but the direction icon always rotates and sits
     * one layer below the car.
     */
    protected MarkerOverlay createCarDirMarker(Device device, float paddingHeight) {
        if (device == null || device.carStatus == null) {
            return null;
        }

        // 覆盖物层级
        int zIndex = 9;
        // 覆盖物锚点x
        float anchorX = 0.5F;
        // 覆盖物锚点y
        float anchorY = paddingHeight;
        // 覆盖物旋转角度
        float rotation = MapUtils2.adjustRotationInt(device.carStatus.dir);

        return addMarker(MapUtils2.makeLatLngFromStatus(device.carStatus), MapMarkerFactory.getInstance().createDeviceDirectionMarker(this, device), anchorX, anchorY, rotation, zIndex);
    }

    /**
     * 创建定位icon
     *
     * @param locate 定位点
     */
    protected MarkerOverlay createLocationMarker(LatLng locate) {
        // 覆盖物锚点x
        float anchorX = 0.5F;
        // 覆盖物锚点y
        float anchorY = 0.5F;
        // The literal 0 is an int, so Java picks the overload with int zIndex, not float rotation:
        // the marker gets zIndex 0, a centred anchor and no rotation.
        return addMarker(locate, MapMarkerFactory.getInstance().createMyLocationMarker(), anchorX, anchorY, 0);
    }

    /**
     * 添加名称标注覆盖物
     * * float anchorX 覆盖物锚点x
     * * float anchorY 覆盖物锚点y
     * * float rotation 覆盖物旋转角度
     * * int zIndex 覆盖物层级
     * * LatLng latLng 覆盖物地址点
     */
    protected MarkerOverlay createNameMarker(Device device) {
        if (device == null || device.carStatus == null) {
            return null;
        }

        // 覆盖物层级
        int zIndex = 9;
        // 覆盖物锚点x
        float anchorX = 0.5F;
        // 覆盖物锚点y
        float anchorY = 1.f;

        // Anchor (0.5, 1) places the label's bottom centre on the car position, at layer 9.
        return addMarker(MapUtils2.makeLatLngFromStatus(device.carStatus), MapMarkerFactory.getInstance().createNameMarker(device), anchorX, anchorY, zIndex);

    }

    protected MarkerOverlay createPoiMarker(Context context, PointPlaces pointPlaces) {
        // pointPlaces is dereferenced, so it must be non-null; the int 1 selects the zIndex
        // overload, giving layer 1 with a bottom-centre anchor.
        return addMarker(
                MapUtils2.makeLatLng(pointPlaces.lat, pointPlaces.lon),
                BaiduPoiMarkerFactory.createPoiIcon(context, pointPlaces),
                0.5F,
                1.0f,
                1);
    }

    protected PolylineBase createPolyLineMarker(List<LatLng> latLngs) {
        // Uses the plain single-colour polyline style.
        return addPolyLine(latLngs);
    }

    protected void clearCarMarker() {
        // Null overlay values are skipped; both maps are emptied only after their loops, so the
        // maps are not modified while being iterated.
        for (Map.Entry<String, MarkerOverlay> entry : carMarkerDelegates.entrySet()) {
            MarkerOverlay markerDelegate = entry.getValue();
            if (markerDelegate != null) {
                markerDelegate.destroy();
            }
        }

        for (Map.Entry<String, MarkerOverlay> entry : carNameMarkerDelegates.entrySet()) {
            MarkerOverlay markerDelegate = entry.getValue();
            if (markerDelegate != null) {
                markerDelegate.destroy();
            }
        }
        carMarkerDelegates.clear();
        carNameMarkerDelegates.clear();
    }

    protected void clearPoiMark() {
        for (Map.Entry<String, MarkerOverlay> entry : poiMarkerDelegates.entrySet()) {
            MarkerOverlay markerDelegate = entry.getValue();
            if (markerDelegate != null) {
                markerDelegate.destroy();
            }
        }

        poiMarkerDelegates.clear();
    }

    /**
     * @param position 新 mark 的位置信息
     * @param mapItem  新 mark 显示的图标信息
     */
    protected MarkerOverlay addMarker(LatLng position, MapItem mapItem, float width, float height) {
        // Every addMarker overload returns null without touching the map when the icon is null;
        // position is not checked.
        if (mapItem == null) {
            return null;
        }

        // Each call takes fresh options from the delegate's factory, so no settings carry over
        // between markers.
        MarkerOptions2 markerOptions2 = mapWrapper.getOverlayOptionsFactory().createMarkerOptions();
        markerOptions2.setIcon(mapItem);
        markerOptions2.setPosition(position);
        // width and height are anchor fractions of the icon, not sizes: (0.5, 1.0) puts the icon's
        // bottom centre on position.
        markerOptions2.setAnchor(width, height);
        return mapWrapper.addMarker(markerOptions2);
    }

    protected MarkerOverlay addMarker(LatLng position, MapItem mapItem) {
        if (mapItem == null) {
            return null;
        }

        MarkerOptions2 markerOptions2 = mapWrapper.getOverlayOptionsFactory().createMarkerOptions();
        markerOptions2.setIcon(mapItem);
        markerOptions2.setPosition(position);
        // 图片居底部中央
        markerOptions2.setAnchor(0.5f, 1.0f);
        return mapWrapper.addMarker(markerOptions2);
    }

    protected MarkerOverlay addMarker(LatLng position, MapItem mapItem, int zIndex) {
        if (mapItem == null) {
            return null;
        }
        MarkerOptions2 markerOptions2 = mapWrapper.getOverlayOptionsFactory().createMarkerOptions();
        markerOptions2.setIcon(mapItem);
        markerOptions2.setPosition(position);
        // 图片居底部中央
        markerOptions2.setAnchor(0.5f, 1.0f);
        // Higher values draw above lower ones, which is how the car icon (10) covers its name and
        // direction markers (9).
        markerOptions2.setZIndex(zIndex);

        return mapWrapper.addMarker(markerOptions2);
    }

    protected MarkerOverlay addMarker(LatLng position, MapItem mapItem, float width, float height, int zIndex) {
        if (mapItem == null) {
            return null;
        }

        MarkerOptions2 markerOptions2 = mapWrapper.getOverlayOptionsFactory().createMarkerOptions();
        markerOptions2.setIcon(mapItem);
        markerOptions2.setPosition(position);
        markerOptions2.setAnchor(width, height);
        markerOptions2.setZIndex(zIndex);
        return mapWrapper.addMarker(markerOptions2);
    }

    protected MarkerOverlay addMarker(LatLng position, MapItem mapItem, float width, float height, float rotation) {
        if (mapItem == null) {
            return null;
        }

        MarkerOptions2 markerOptions2 = mapWrapper.getOverlayOptionsFactory().createMarkerOptions();
        markerOptions2.setIcon(mapItem);
        markerOptions2.setPosition(position);
        markerOptions2.setAnchor(width, height);
        // Unlike the zIndex overloads, this one leaves the layer at the options' default.
        markerOptions2.setRotate(rotation);
        return mapWrapper.addMarker(markerOptions2);
    }

    protected MarkerOverlay addMarker(LatLng position, MapItem mapItem, float width, float height, float rotation, int zIndex) {
        if (mapItem == null) {
            return null;
        }
        MarkerOptions2 markerOptions2 = mapWrapper.getOverlayOptionsFactory().createMarkerOptions();
        markerOptions2.setIcon(mapItem);
        markerOptions2.setPosition(position);
        markerOptions2.setAnchor(width, height);
        markerOptions2.setRotate(rotation);
        markerOptions2.setZIndex(zIndex);
        return mapWrapper.addMarker(markerOptions2);
    }

    /**
     * To add polyLine on map.
     *
     * @param positions The polyLine LatLng list
     */
    protected PolylineBase addPolyLine(List<LatLng> positions) {
        // Fixed width 22 and a colour from the app's resources; the list is passed through
        // unchanged.
        TexturePolylineOptions polylineOptions = mapWrapper.getOverlayOptionsFactory().createPolylineOptions();
        polylineOptions.setPositions(positions);
        polylineOptions.width(22);
        polylineOptions.setColor(ColorUtils.getColor(R.color.color_1AAD19));
        return mapWrapper.addPolyline2(polylineOptions);
    }

    protected PolylineBase addPolyLine(List<LatLng> positions, List<Object> icons, List<Integer> indexs) {
        TexturePolylineOptions polylineOptions = mapWrapper.getOverlayOptionsFactory().createPolylineOptions();
        polylineOptions.setPositions(positions);
        polylineOptions.width(22);
        // icons and indexs go straight to setCustomTextures; this overload uses a different colour
        // resource from the plain one.
        polylineOptions.setCustomTextures(icons, indexs);
        polylineOptions.setColor(ColorUtils.getColor(R.color.green));
        return mapWrapper.addPolyline2(polylineOptions);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle override calls super first and then the matching delegate method.
        mapWrapper.resume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapWrapper.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapWrapper.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapWrapper.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Overlays are cleared before the delegate itself is destroyed.
        mapWrapper.clear();
        mapWrapper.destroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapWrapper.onLowMemory();
    }

    /**
     * Check if the coordinate position is outside the screen.
     */
    protected boolean outOfScreen(LatLng latLng) {
        // Any exception is printed and treated as on screen, as is a null centre or screen point.
        try {
            Point centerCoordinate = mapWrapper.getCenterScreenPoint();
            if (centerCoordinate == null) {
                return false;
            }

            Point screenCoordinate = mapWrapper.toScreenPoint(latLng);
            if (screenCoordinate == null) {
                return false;
            }

            // The visible area is derived as twice the centre point; with centre (540, 960) and
            // mBottomHeight 200, x must be 0 to 1080 and y 200 to 1720, so y 1800 returns true.
            if ((screenCoordinate.x < 0 || screenCoordinate.x > 2 * centerCoordinate.x)
                    || (screenCoordinate.y - mBottomHeight < 0 || screenCoordinate.y > 2 * centerCoordinate.y - mBottomHeight)) {
                return true;
            }

            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The previous delegate is not stopped or destroyed here; later helpers and lifecycle calls
     * use the new one.
     */
    public void setMapWrapper(MapDelegate mapDelegate) {
        mapWrapper = mapDelegate;
    }
}
