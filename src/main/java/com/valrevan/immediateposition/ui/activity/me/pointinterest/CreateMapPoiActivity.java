/*
 * Lets the user place a point of interest on a map, either creating a new one or editing an
 * existing one, and saves it to the server. initIntent picks the mode from the "edit_poi" extra
 * and fills the PoiEditPanelView, which calls back here for name, group, remark, reset and save.
 * When the map finishes loading, onMapReady either requests the device location (new point) or
 * centres on the stored point (edit). Map taps and location fixes both write currentLatLng, which
 * savePoi sends to the add or the update endpoint. Location permission uses request codes 122 and
 * 125, which share the "denied_location" preference flag.
 */
package com.valrevan.immediateposition.ui.activity.me.pointinterest;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.map.LocationTracker;
import com.valrevan.immediateposition.core.util.map.MapMarkerFactory;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.ui.PermissionDialogs;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.data.entity.map.Location;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.entity.pointinterest.PointPlaces;
import com.valrevan.immediateposition.data.event.PoiRemarkEditEvent;
import com.valrevan.immediateposition.databinding.ActivityCreateMapPoiBinding;
import com.valrevan.immediateposition.map.callback.CameraCallback;
import com.valrevan.immediateposition.map.core.MapDelegate;
import com.valrevan.immediateposition.map.core.MapFactory;
import com.valrevan.immediateposition.map.core.MapItem;
import com.valrevan.immediateposition.map.overlay.MarkerOverlay;
import com.valrevan.immediateposition.map.overlay.options.MarkerOptions2;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.widget.PoiEditPanelView;
import com.valrevan.immediateposition.ui.widget.monitor.PositionItselfView;
import com.valrevan.immediateposition.ui.widget.monitor.ZoomView;
import com.valrevan.immediateposition.ui.widget.pop.PoiGroupChosePop;
import com.valrevan.immediateposition.ui.widget.pop.PoiNameEditDialog;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 新建兴趣点
 * 编辑兴趣点
 */
@Route(value = {"CreateMapPoiActivity"})
public class CreateMapPoiActivity extends BaseVMActivity<ActivityCreateMapPoiBinding> implements PositionItselfView.FindItselfListener, ZoomView.OnZoomListener, PoiEditPanelView.PanelClickListener, EasyPermissions.PermissionCallbacks, CameraCallback {

    // hasPermissions checks both entries, so missing either coarse or fine location counts as not
    // granted.
    private static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    // Created in onCreate through initMap; zoom, camera and marker calls all assume it already
    // exists.
    private MapDelegate mapFragment;
    // Created lazily on the first location fix and moved on each later fix, so only one
    // own-location marker is added.
    private MarkerOverlay marker;
    private boolean editMode = false;// false:新建兴趣点 true：编辑兴趣点
    // The position that gets saved. It stays null until a map tap or location fix arrives; in edit
    // mode savePoi fills it from pointPlace if still null.
    private LatLng currentLatLng;
    // In new mode this is an empty object built in initIntent; in edit mode it is the parcelable
    // extra. The same instance is handed to the panel.
    private PointPlaces pointPlace;
    // Holds "0" in new mode and the intent extra in edit mode; onGroupClick parses it as an int.
    private String placeGroupId;
    // Not changed anywhere here, so every new point is sent with sequence 1.
    private int sequence = 1; //新增自定义位置的顺序
    // Used when the map loads and for every camera move.
    private float zoomLevel = 14.5f;

    @Override
    protected void init() {
    }

    @Override
    protected void initObserver() {
    }

    @Override
    protected void initView() {
        initIntent();
        initTop();
        // Runs after initTop and overrides its title when the value is 1 or 2. Because the default
        // is 1, an edit launch without this extra ends up with the new_poi title.
        int openDetailPlace = getIntent().getIntExtra("openDetailPlace", 1); //1新建的位置详情 2编辑位置详情
        if (openDetailPlace == 1) {
            mBinding.titleView.setTitle(getString(R.string.new_poi));
        } else if (openDetailPlace == 2) {
            mBinding.titleView.setTitle(getString(R.string.edit_poi));
        }
        mBinding.vZoom.setMListener(this);
        mBinding.vPositionItself.setMListener(this);
        mBinding.vPositionItself.setOnClickListener(view -> {
            mBinding.vPositionItself.toggleFindItself();
            mBinding.vPositionItself.resetFindItself();
        });
    }

    // Opens the remark screen with the current text; edited text comes back through
    // receiveRemarkEditEvent.
    @Override
    public void onRemarkClick(@NotNull String remarks) {
        Intent intent = new Intent(this, PointInterestRemarkActivity.class);
        intent.putExtra("remark", remarks);
        startActivity(intent);
    }

    @Override
    public void onPoiNameChanged(@NotNull String poiName) {
        PoiNameEditDialog editDialog = new PoiNameEditDialog();
        editDialog.setListener(s -> {
            setPoiName2(s);
        });
        // showNow commits the dialog at once, so the default name is set on a dialog that is
        // already attached.
        editDialog.showNow(getSupportFragmentManager(), null);
        editDialog.setDefaultValue(poiName);
    }

    @Override
    public void onGroupClick(@NotNull String groupId) {
        // Preselects using the placeGroupId field, not the groupId argument. That field must parse
        // as an int, otherwise parseInt throws NumberFormatException.
        PoiGroupChosePop pop = new PoiGroupChosePop(this, getString(R.string.poi_group), Integer.parseInt(placeGroupId));
        pop.setChoseListener(groupId_ -> {
            // setPoiGroup2 ignores "-1", so that choice leaves the panel's group unchanged.
            setPoiGroup2(groupId_);
        });
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onSave(@NotNull PointPlaces currentPlaces, @NotNull String placeGroupId) {
        // The name check reads the activity's pointPlace, the same object given to the panel. The
        // group id that gets saved is the panel's argument, not the field.
        if (TextUtils.isEmpty(pointPlace.name)) {
            showErrorTip(getString(R.string.please_enter_name));
            return;
        }
        savePoi(pointPlace.name, pointPlace.remark, placeGroupId, pointPlace.iconType);
    }

    @Override
    public void onReset(@NotNull PointPlaces currentPlaces) {
        // A stored position of exactly (0, 0) is treated as no position, so the device is located
        // instead of the camera moving there.
        if (currentPlaces.lat == 0 && currentPlaces.lon == 0) {
            locateMe();
        } else {
            mapFragment.moveCamera(new LatLng(currentPlaces.lat, currentPlaces.lon), zoomLevel);
        }
    }

    private void savePoi(String name, String remarks, String placeGroupId, int iconType) {
        // A group of "0" is sent as an empty string. For example, a new point left in its default
        // group is saved with placeGroupId "".
        if (placeGroupId.equals("0")) {
            placeGroupId = "";
        }
        // Nothing is sent until a position exists, from a map tap, a location fix or, when
        // editing, the stored point.
        if (editMode && currentLatLng == null) {
            currentLatLng = new LatLng(pointPlace.lat, pointPlace.lon);
        }
        // With no position at all, nothing is sent and no message is shown.
        if (currentLatLng != null) {
            if (editMode) {
                CommonParams commonParams = new CommonParams();
                commonParams.placeId = pointPlace.placeId;
                commonParams.placeGroupId = placeGroupId;
                commonParams.name = name;
                // The stored sequence is a string and must parse as an int, otherwise this throws
                // NumberFormatException.
                commonParams.sequence = Integer.parseInt(pointPlace.sequence);
                // Coordinates are only set on the params when the position has moved; an unchanged
                // point leaves lat and lon unset.
                if (!DeviceAppUtils.isSameLocation(currentLatLng.latitude, currentLatLng.longitude, pointPlace.lat, pointPlace.lon)) {
                    commonParams.lat = currentLatLng.latitude + "";
                    commonParams.lon = currentLatLng.longitude + "";
                }
                // The update path uses resolveMapType, while the add path below uses
                // getConfiguredMapType.
                commonParams.mapType = MapTypeResolver.resolveMapType();
                commonParams.remark = remarks;
                commonParams.iconType = iconType;
                ApiClient.getApiService().updatePoiInterest(commonParams).enqueue(new Callback<UResponse<Object>>() {
                    @Override
                    public void onResponse(Call<UResponse<Object>> call, Response<UResponse<Object>> response) {
                        // Both callbacks skip all UI work once the activity is finishing or
                        // destroyed.
                        if (!isFinishing() && !isDestroyed()) {
                            if (DeviceAppUtils.isResponseOk(response)) {
                                showSuccessTip(getString(R.string.add_successfully));
                                onBackPressed();
                            } else {
                                DeviceAppUtils.showResponseError(response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<Object>> call, Throwable t) {
                        if (!isFinishing() && !isDestroyed()) {
                            // A network failure shows an error and still closes the screen.
                            showErrorTip(getResources().getString(R.string.network_error));
                            onBackPressed();
                        }
                    }
                });
            } else {
                CommonParams commonParams = new CommonParams();
                commonParams.name = name;
                commonParams.placeGroupId = placeGroupId;
                commonParams.sequence = sequence;
                commonParams.lat = currentLatLng.latitude + "";
                commonParams.lon = currentLatLng.longitude + "";
                commonParams.mapType = MapTypeResolver.getConfiguredMapType();
                commonParams.remark = remarks;
                commonParams.iconType = iconType;
                ApiClient.getApiService().addPoiInterest(commonParams).enqueue(new Callback<UResponse<Object>>() {
                    @Override
                    public void onResponse(Call<UResponse<Object>> call, Response<UResponse<Object>> response) {
                        if (!isFinishing() && !isDestroyed()) {
                            if (DeviceAppUtils.isResponseOk(response)) {
                                showSuccessTip(getString(R.string.add_successfully));
                                onBackPressed();
                            } else {
                                DeviceAppUtils.showErrorToast(response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<Object>> call, Throwable t) {
                        if (!isFinishing() && !isDestroyed()) {
                            showErrorTip(getResources().getString(R.string.network_error));
                            onBackPressed();
                        }
                    }
                });
            }
        }
    }

    private void initMap(Bundle savedInstanceState) {
        // savedInstanceState is passed straight through and is null on a first launch.
        mapFragment = MapFactory.Companion.createMapView(getSupportFragmentManager(), getWindow().getDecorView(), R.id.map);
        mapFragment.onSaveState(savedInstanceState);
        // Camera moves wait for this callback, so nothing is positioned before the map has loaded.
        mapFragment.getListenerManager().setOnMapLoadedListener(this::onMapReady);
        // Each tap only replaces currentLatLng; the marker is not moved, because it follows
        // location fixes only.
        mapFragment.getListenerManager().setOnMapClickListener(this::setCurrentLatLng);
    }

    private void moveToPlace() {
        LatLng latLng = new LatLng(pointPlace.lat, pointPlace.lon);
        mapFragment.moveCamera(latLng, zoomLevel);
    }

    private void locateMe() {
        LocationTracker.getInstance().requestLocation(this, true);
    }

    private void setPoiGroup2(String groupId) {
        // "-1" leaves the panel's current group as it is.
        if (!groupId.equals("-1")) {
            mBinding.poiEditView.setPoiGroup(groupId);
        }
    }

    private void setPoiName2(String poiName) {
        mBinding.poiEditView.setPoiName(poiName);
    }

    // Zooms first, then either requests a location (new point) or centres on the stored point
    // (edit).
    private void onMapReady() {
        mapFragment.zoomTo(zoomLevel);
        if (!editMode) {
            locationPassiveTask();//先定位
        } else {
            moveToPlace();
        }
    }

    private void setCurrentLatLng(LatLng latlng) {
        currentLatLng = latlng;
    }

    private void requestLocationPermission(String s) {
        // Uses request code 122, so once both permissions are granted EasyPermissions re-runs
        // locationNormalTask.
        EasyPermissions.requestPermissions(this, PermissionDialogs.buildPermissionMessage(this, Arrays.asList(LOCATION_PERMISSIONS)), 122, LOCATION_PERMISSIONS);
    }

    private void showLocationRationale() {
        DeviceAppUtils.showGeneralQuery(this, getString(R.string.location_permission_hint), this::requestLocationPermission);
    }

    private void requestPassiveLocationPermission(String s) {
        // Uses code 125, so after this request a grant reaches locationPassiveTask.
        EasyPermissions.requestPermissions(this, PermissionDialogs.buildPermissionMessage(this, Arrays.asList(LOCATION_PERMISSIONS)), 125, LOCATION_PERMISSIONS);
    }

    private void showPassiveLocationRationale() {
        DeviceAppUtils.showGeneralQuery(this, getString(R.string.location_permission_hint), this::requestPassiveLocationPermission);
    }

    // Anchor (0.5, 0.5) centres the icon on the point, and z-index 9 stacks it above overlays with
    // a lower index.
    private MarkerOverlay addMarker(LatLng latLng, MapItem bd) {
        MarkerOptions2 options = mapFragment.getOverlayOptionsFactory().createMarkerOptions();
        options.setIcon(bd);
        options.setPosition(latLng);
        options.setAnchor(0.5f, 0.5f);
        options.setZIndex(9.0f);
        return mapFragment.addMarker(options);
    }

    private void initIntent() {
        Intent intent = getIntent();
        editMode = intent.getBooleanExtra("edit_poi", false);
        if (editMode) { // edit poi
            placeGroupId = intent.getStringExtra("placeGroupId");
            pointPlace = intent.getParcelableExtra("pointPlace");
            // In edit mode the panel is only filled when the parcel is present and has a name;
            // otherwise it keeps its own defaults.
            if (pointPlace != null && !TextUtils.isEmpty(pointPlace.name)) {
                // An iconType of 0 means no icon was stored, so 2 is used, the same default as for
                // new points.
                if (pointPlace.iconType == 0) {//兼容没有位置图标的情况
                    pointPlace.iconType = 2;
                }
                mBinding.poiEditView.setPointPlaces(pointPlace);
                mBinding.poiEditView.setPoiName(pointPlace.name);
                mBinding.poiEditView.setPoiGroup(placeGroupId);
                mBinding.poiEditView.setOriginalGroupId(placeGroupId);
            }
        } else { //new poi
            placeGroupId = "0";
            pointPlace = new PointPlaces();
            pointPlace.iconType = 2;//新建默认图标
            pointPlace.name = "";
            pointPlace.remark = "";
            mBinding.poiEditView.setPointPlaces(pointPlace);
            mBinding.poiEditView.setPoiName(pointPlace.name);
            mBinding.poiEditView.setPoiGroup(placeGroupId);
            mBinding.poiEditView.setOriginalGroupId(placeGroupId);
        }
        mBinding.poiEditView.setMPanelClickListener(this);
    }

    private void initTop() {
        if (editMode) {
            mBinding.titleView.setTitle(R.string.edit_poi);
        } else {
            mBinding.titleView.setTitle(R.string.new_poi);
        }
    }

    // Runs directly or again after a code-122 grant. Without permission, the rationale appears
    // only if the user has not denied before; post delays it until the view's queued work has run.
    @AfterPermissionGranted(122)
    private void locationNormalTask() {
        if (EasyPermissions.hasPermissions(this, LOCATION_PERMISSIONS)) {
            showMyLocation();
            SpUtils.putBoolean("denied_location", false);
        } else {
            if (!SpUtils.getBoolean("denied_location")) {
                mBinding.vPositionItself.post(this::showLocationRationale);
            }
        }
    }

    private void showMyLocation() {
        LocationTracker.getInstance().requestLocation(this, false);
    }

    // Unlike the code-122 path, this shows the rationale whether or not the user denied before.
    @AfterPermissionGranted(125)
    private void locationPassiveTask() {
        if (EasyPermissions.hasPermissions(this, LOCATION_PERMISSIONS)) {
            locateMe();
            SpUtils.putBoolean("denied_location", false);
        } else {
            mBinding.vPositionItself.post(this::showPassiveLocationRationale);
        }
    }

    @Override
    public void onPositionItself() {
        locationPassiveTask();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial under either code sets the flag, which suppresses only the code-122 rationale.
        SpUtils.putBoolean("denied_location", true);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // For code 125 only the flag is cleared here, because the @AfterPermissionGranted(125)
        // method runs after this and calls locateMe itself.
        if (requestCode == 122) {
            SpUtils.putBoolean("denied_location", false);
            showMyLocation();
        } else if (requestCode == 125) {
            SpUtils.putBoolean("denied_location", false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers the granted and denied callbacks and the
        // annotated methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onZoomIn() {
        zoomIn();
    }

    public void zoomIn() {
        mapFragment.zoomIn();
    }

    @Override
    public void onZoomOut() {
        zoomOut();
    }

    public void zoomOut() {
        mapFragment.zoomOut();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events reach this screen only while it
        // exists.
        EventBusUtils.register(this);
        initMap(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveRemarkEditEvent(PoiRemarkEditEvent event) {
        // A null event is ignored; otherwise the received remark replaces the panel's remark text.
        if (event == null) {
            return;
        }
        String remarks = event.getRemark();
        mBinding.poiEditView.setRemarks(remarks);
    }

    @Override
    public void onLocationChanged(Location loc, boolean moveCamera) {
        // Each fix overwrites currentLatLng, so a point tapped on the map is replaced by the next
        // location fix that arrives.
        currentLatLng = new LatLng(loc.latitude, loc.longitude);
        if (marker == null) {
            marker = addMarker(currentLatLng, MapMarkerFactory.getInstance().createMyLocationMarker());
        }
        marker.setPosition(currentLatLng);
        // Turns the marker to face the fix's direction.
        marker.setRotate(loc.direction);
        if (moveCamera) {
            mapFragment.moveCamera(new LatLng(loc.latitude, loc.longitude), zoomLevel);
        }
    }
}
