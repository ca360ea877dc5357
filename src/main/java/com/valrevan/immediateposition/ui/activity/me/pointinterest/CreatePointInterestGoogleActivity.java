/*
 * Lets the user create a new point of interest or edit an existing one by dragging an osmdroid
 * map, with the map center at save time becoming the place's coordinates. initView reads the
 * intent to choose edit or create mode, fills the PoiEditPanelView, then either centers on the
 * stored place or asks for the device location. Panel callbacks open name, group and remark
 * editors and finally call savePoi, which posts CommonParams to the update or add endpoint and
 * goes back on success. Location permission runs through EasyPermissions with request codes 122
 * and 125, and a "denied_location" preference stops onResume from prompting again after a denial.
 * The location service is destroyed in onPause and re-created on its next use.
 */
package com.valrevan.immediateposition.ui.activity.me.pointinterest;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.env.LocationService;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.ui.PermissionDialogs;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.map.Location;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.entity.pointinterest.PointPlaces;
import com.valrevan.immediateposition.data.event.PoiRemarkEditEvent;
import com.valrevan.immediateposition.data.monitor.google.GoogleTileSources;
import com.valrevan.immediateposition.databinding.ActivityCreatePointInterestGoogleBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.widget.PoiEditPanelView;
import com.valrevan.immediateposition.ui.widget.monitor.PositionItselfView;
import com.valrevan.immediateposition.ui.widget.monitor.ZoomView;
import com.valrevan.immediateposition.ui.widget.pop.PoiGroupChosePop;
import com.valrevan.immediateposition.ui.widget.pop.PoiNameEditDialog;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.tileprovider.tilesource.bing.BingMapTileSource;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route(value = "CreatePointInterestGoogleActivity")
public class CreatePointInterestGoogleActivity extends BaseVMActivity<ActivityCreatePointInterestGoogleBinding>
        implements PositionItselfView.FindItselfListener, ZoomView.OnZoomListener, PoiEditPanelView.PanelClickListener,
        EasyPermissions.PermissionCallbacks {
    /**
     * Both coarse and fine location; EasyPermissions.hasPermissions reports true only when every
     * entry is granted.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Holds the current my-location marker so the next fix can remove it from the overlays before
     * adding its replacement; after each update it has one entry.
     */
    private List<Marker> placeMarkers = new LinkedList<>();
    /**
     * Either the place passed in for editing or a blank place in create mode; onSave reads its
     * name, remark and icon type when building the request.
     */
    private PointPlaces pointPlace;
    /**
     * "0" stands for no group and is sent as an empty string by savePoi; onGroupClick runs it
     * through Integer.parseInt, so it is expected to hold a decimal integer string.
     */
    private String placeGroupId;
    /**
     * Set from the "edit_poi" extra; chooses between centering on the stored place and using the
     * device location, and between the update and add endpoints.
     */
    private boolean editMode = false;

    /**
     * Only created when the configured map type is 3.
     */
    private BingMapTileSource bingTileSource;

    /**
     * Sent as the sequence of every new place; nothing here reassigns it.
     */
    private int defaultSequence = 1;

    @Override
    protected void init() {
    }

    @Override
    protected void initObserver() {
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; needed so receiveRemarkEditEvent gets remark
        // updates.
        EventBusUtils.register(this);
        // Must run before the editMode check below, because it is what sets editMode and
        // pointPlace.
        initIntent();
        initTop();
        if (editMode) {
            // Posted rather than run at once, so it runs after initMapTileSource below; otherwise
            // that method's starting zoom of 2 or 4 would replace the zoom of 16.
            centerOnPlaceDelayed();
        } else {
            locationPassiveTask();
        }
        // Defaults to 1 (new title); a value of 2 forces the edit title, and any other value keeps
        // the title chosen by initTop.
        int openDetailPlace = getIntent().getIntExtra("openDetailPlace", 1);
        if (openDetailPlace == 1) {
            mBinding.titleView.setTitle(getString(R.string.new_poi));
        } else if (openDetailPlace == 2) {
            mBinding.titleView.setTitle(getString(R.string.edit_poi));
        }
        mBinding.vZoom.setMListener(this);
        mBinding.vPositionItself.setMListener(this);
        mBinding.vPositionItself.setOnClickListener(v -> {
            mBinding.vPositionItself.toggleFindItself();
            mBinding.vPositionItself.resetFindItself();
        });
        Configuration.getInstance().load(this, PreferenceManager.getDefaultSharedPreferences(this));
        mBinding.mapview.setBuiltInZoomControls(false);
        mBinding.mapview.setMultiTouchControls(true);
        // Limits panning to the latitude and longitude range of osmdroid's tile system, so the map
        // cannot be dragged past the projection's edges.
        mBinding.mapview.setScrollableAreaLimitDouble(new BoundingBox(MapView.getTileSystem().getMaxLatitude(),
                MapView.getTileSystem().getMaxLongitude(),
                MapView.getTileSystem().getMinLatitude(),
                MapView.getTileSystem().getMinLongitude()));
        initMapTileSource();
    }

    /**
     * In edit mode a stored iconType of 0 is turned into 2, the same icon type a new place starts
     * with. If the passed place is null or has no name, the panel is left unfilled, but its click
     * listener is still attached.
     */
    private void initIntent() {
        Intent intent = getIntent();
        editMode = intent.getBooleanExtra("edit_poi", false);
        if (editMode) {
            placeGroupId = intent.getStringExtra("placeGroupId");
            pointPlace = intent.getParcelableExtra("pointPlace");
            if (pointPlace != null && !TextUtils.isEmpty(pointPlace.name)) {
                if (pointPlace.iconType == 0) {
                    pointPlace.iconType = 2;
                }
                mBinding.poiEditView.setPointPlaces(pointPlace);
                mBinding.poiEditView.setPoiName(pointPlace.name);
                mBinding.poiEditView.setPoiGroup(placeGroupId);
                mBinding.poiEditView.setOriginalGroupId(placeGroupId);
            }
        } else {
            // New places start with no group, an empty name and remark, and icon type 2.
            placeGroupId = "0";
            pointPlace = new PointPlaces();
            pointPlace.iconType = 2;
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
            mBinding.titleView.setTitle(getString(R.string.edit_poi));
        } else {
            mBinding.titleView.setTitle(getString(R.string.new_poi));
        }
    }

    /**
     * Runs on every onResume. With permission it starts the live marker; without it, it prompts
     * only while the "denied_location" flag is false. Once request 122 is granted, EasyPermissions
     * calls this method again.
     */
    @AfterPermissionGranted(122)
    private void locationNormalTask() {
        if (EasyPermissions.hasPermissions(this, PERMISSIONS)) {
            showMyLocation();
            SpUtils.putBoolean("denied_location", false);
        } else {
            if (!SpUtils.getBoolean("denied_location")) {
                DeviceAppUtils.showGeneralQuery(this, getString(R.string.location_permission_hint),
                        this::requestLocationPermission);
            }
        }
    }

    /**
     * 定位相关
     **/
    @AfterPermissionGranted(125)
    private void locationPassiveTask() {
        if (EasyPermissions.hasPermissions(this, PERMISSIONS)) {
            requestLocation();
            showMyLocation();
            SpUtils.putBoolean("denied_location", false);
        } else {
            // Deferred with post so the dialog opens after the current initialization pass has
            // finished.
            mBinding.vPositionItself.post(this::showLocationPermissionHint);
        }
    }

    /**
     * Asks under code 122, whose grant leads onPermissionsGranted to show only the marker;
     * requestLocationPermissionAgain uses 125, which also recenters the map.
     */
    private void requestLocationPermission(String message) {
        EasyPermissions.requestPermissions(this, PermissionDialogs.buildPermissionMessage(this, Arrays.asList(PERMISSIONS)), 122, PERMISSIONS);
    }

    private void requestLocationPermissionAgain(String message) {
        EasyPermissions.requestPermissions(this, PermissionDialogs.buildPermissionMessage(this, Arrays.asList(PERMISSIONS)), 125, PERMISSIONS);
    }

    private void showLocationPermissionHint() {
        DeviceAppUtils.showGeneralQuery(this, getString(R.string.location_permission_hint), this::requestLocationPermissionAgain);
    }

    /**
     * Takes only the first valid fix to recenter the map once. bindToLifecycle ties the
     * subscription to the activity's lifecycle, and errors go to commonProcessException(false).
     * The holder is re-created here when onPause has destroyed it.
     */
    @SuppressLint("CheckResult")
    private void requestLocation() {
        if (EasyPermissions.hasPermissions(this, DeviceAppUtils.getLocationPermissions())) {
            if (LocationService.LocationHolder.isReleased()) {
                LocationService.LocationHolder.init(this);
            }
            LocationService.LocationHolder.getInstance()
                    .validLocations()
                    .take(1L)
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::moveMapToLocation, commonProcessException(false));
        } else {
            ToastUtils.showShort(R.string.permission_option);
        }
    }

    /**
     * Unlike requestLocation this keeps the subscription open, so every location update moves the
     * my-location marker.
     */
    private void showMyLocation() {
        if (LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.init(this);
        }
        LocationService.LocationHolder.getInstance().locations()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showMyLocationMarker, commonProcessException(false));
    }

    /**
     * Zoom 16 is the close-up level also used when centering on a stored place.
     */
    private void moveMapToLocation(Location location) throws Exception {
        if (location != null) {
            mBinding.mapview.getController().setZoom(16.0);
            mBinding.mapview.getController().setCenter(new GeoPoint(location.latitude, location.longitude));
        }
    }

    private void animateMapTo(GeoPoint mapPoint) {
        if (mBinding.mapview != null) {
            mBinding.mapview.getController().animateTo(mapPoint);
        }
    }

    /**
     * The array is filled longitude first, so index 1 is latitude; GeoPoint takes latitude first.
     * For example, a fix at latitude 48.8 and longitude 2.3 gives coordinate {2.3, 48.8} and
     * GeoPoint(48.8, 2.3).
     */
    private void showMyLocationMarker(Location location) throws Exception {
        if (location != null) {
            // Removes the previous marker before adding the new one, so repeated fixes never stack
            // markers.
            mBinding.mapview.getOverlays().removeAll(placeMarkers);
            placeMarkers.clear();
            double[] coordinate = {location.longitude, location.latitude};
            Marker itemMarker = new Marker(mBinding.mapview);
            itemMarker.setPosition(new GeoPoint(coordinate[1], coordinate[0]));
            itemMarker.setIcon(this.getResources().getDrawable(R.drawable.icon_my_location));
            // The marker icon turns to match the direction reported by the location fix.
            itemMarker.setRotation(location.direction);
            mBinding.mapview.getOverlays().add(itemMarker);
            placeMarkers.add(itemMarker);
        }
    }

    private void centerOnPlaceDelayed() {
        mBinding.mapview.post(this::centerMapOnPlace);
    }

    private void centerMapOnPlace() {
        mBinding.mapview.getController().setZoom(16.0);
        mBinding.mapview.getController().setCenter(new GeoPoint(pointPlace.lat, pointPlace.lon));
    }

    /**
     * Type 0 uses road tiles with zoom 2–22, type 2 satellite with 4–20, and type 3 the
     * BingMapTileSource with 4–19. Any other type gets road tiles and keeps the map's default zoom
     * limits.
     */
    private void initMapTileSource() {
        IMapController mapController = mBinding.mapview.getController();
        if (MapTypeResolver.getConfiguredMapType() == 0) {
            mapController.setZoom(2.0);
            mBinding.mapview.setMaxZoomLevel(22.0);
            mBinding.mapview.setMinZoomLevel(2.0);
            mBinding.mapview.setTileSource(GoogleTileSources.GOOGLE_ROAD);
        } else if (MapTypeResolver.getConfiguredMapType() == 2) {
            mapController.setZoom(4.0);
            mBinding.mapview.setMaxZoomLevel(20.0);
            mBinding.mapview.setMinZoomLevel(4.0);
            mBinding.mapview.setTileSource(GoogleTileSources.GOOGLE_SATELLITE);
        } else if (MapTypeResolver.getConfiguredMapType() == 3) {
            mapController.setZoom(4.0);
            mBinding.mapview.setMaxZoomLevel(19.0);
            mBinding.mapview.setMinZoomLevel(4.0);
            BingMapTileSource.retrieveBingKey(this);
            bingTileSource = new BingMapTileSource(null);
            // initMetaData fetches imagery metadata over the network, which Android does not allow
            // on the main thread, so it runs on a separate thread while the tile source is already
            // installed.
            new Thread(() -> initBingMapMetaData()).start();
            // Registers the source with TileSourceFactory so it can be looked up by name like the
            // built-in sources.
            TileSourceFactory.addTileSource(bingTileSource);
            mBinding.mapview.setTileSource(bingTileSource);
        } else {
            mBinding.mapview.setTileSource(GoogleTileSources.GOOGLE_ROAD);
        }
    }

    private void initBingMapMetaData() {
        bingTileSource.initMetaData();
    }

    /**
     * The coordinates come from the map center at the moment of saving, not from the stored place.
     * Edit requests send MapTypeResolver.resolveMapType() while create requests send
     * getConfiguredMapType().
     */
    private void savePoi(String name, String remark, String groupId, int iconType) {
        // The group chooser uses "0" for no group, while the server receives an empty string.
        if (groupId.equals("0")) {
            groupId = "";
        }
        if (editMode) {
            CommonParams params = new CommonParams();
            params.placeId = pointPlace.placeId;
            params.placeGroupId = groupId;
            params.name = name;
            // The stored sequence is a string and is parsed here, so a non-numeric value throws
            // NumberFormatException before any request is sent.
            params.sequence = Integer.parseInt(pointPlace.sequence);
            if (!DeviceAppUtils.isSameLocation(mBinding.mapview.getMapCenter().getLatitude(),
                    mBinding.mapview.getMapCenter().getLongitude(),
                    pointPlace.lat,
                    pointPlace.lon)) {
                params.lat = mBinding.mapview.getMapCenter().getLatitude()+ "";
                params.lon = mBinding.mapview.getMapCenter().getLongitude()+ "";
            }
            // Latitude and longitude are sent as decimal strings built by string concatenation.
            params.lat = mBinding.mapview.getMapCenter().getLatitude()+"";
            params.lon = mBinding.mapview.getMapCenter().getLongitude()+"";
            params.mapType = MapTypeResolver.resolveMapType();
            params.remark = remark;
            params.iconType = iconType;
            ApiClient.getApiService().updatePoiInterest(params).enqueue(new Callback<UResponse<Object>>() {
                @Override
                public void onFailure(Call<UResponse<Object>> call, Throwable t) {
                    showErrorTip(getResources().getString(R.string.network_error));
                    onBackPressed();
                }
                @Override
                public void onResponse(Call<UResponse<Object>> call, Response<UResponse<Object>> response) {
                    // On a rejected response the screen stays open with the server's error shown,
                    // so the user can adjust and save again; a network failure instead shows a tip
                    // and leaves.
                    if (DeviceAppUtils.isResponseOk(response)) {
                        showSuccessTip(getString(R.string.add_successfully));
                        onBackPressed();
                    } else {
                        DeviceAppUtils.showResponseError(response);
                    }
                }
            });
        } else {
            CommonParams params = new CommonParams();
            params.name = name;
            params.placeGroupId = groupId;
            params.sequence = defaultSequence;
            params.lat = (mBinding.mapview.getMapCenter().getLatitude()+"");
            params.lon = (mBinding.mapview.getMapCenter().getLongitude()+ "");
            params.mapType = MapTypeResolver.getConfiguredMapType();
            params.remark = remark;
            params.iconType = iconType;
            ApiClient.getApiService().addPoiInterest(params).enqueue(new Callback<UResponse<Object>>() {
                @Override
                public void onFailure(Call<UResponse<Object>> call, Throwable t) {
                    showErrorTip(getResources().getString(R.string.network_error));
                    // The callback arrives asynchronously, so it checks that the activity is still
                    // alive before going back.
                    if (!isFinishing() && !isDestroyed()) {
                        onBackPressed();
                    }
                }

                @Override
                public void onResponse(Call<UResponse<Object>> call, Response<UResponse<Object>> response) {
                    if (DeviceAppUtils.isResponseOk(response)) {
                        showSuccessTip(getString(R.string.add_successfully));
                        if (!isFinishing() && !isDestroyed()) {
                            onBackPressed();
                        }
                    } else {
                        DeviceAppUtils.showResponseError(response);
                    }
                }
            });
        }
    }


    /**
     * A place at latitude 0 and longitude 0 is treated as having no stored position, so the device
     * location is requested instead; any other place animates the map to its coordinates.
     */
    @Override
    public void onReset(@NotNull PointPlaces pointPlaces) {
        if (pointPlaces.lat == 0 && pointPlaces.lon == 0) {
            requestLocation();
        } else {
            animateMapTo(new GeoPoint(pointPlaces.lat, pointPlaces.lon));
        }
    }

    /**
     * An empty name stops the save with a tip. The group comes from the panel's argument, while
     * name, remark and icon type come from pointPlace.
     */
    @Override
    public void onSave(@NotNull PointPlaces places, @NotNull String groupId) {
        if (TextUtils.isEmpty(pointPlace.name)) {
            showErrorTip(getString(R.string.please_enter_name));
            return;
        }
        savePoi(pointPlace.name, pointPlace.remark, groupId, pointPlace.iconType);
    }

    @Override
    public void onPoiNameChanged(@NotNull String name) {
        // showNow commits the dialog fragment synchronously, so it exists before setDefaultValue
        // fills in the current name.
        PoiNameEditDialog dialog = new PoiNameEditDialog();
        dialog.setListener(this::setPoiNameChoice);
        dialog.showNow(getSupportFragmentManager(), null);
        dialog.setDefaultValue(name);
    }

    /**
     * The popup opens with the current placeGroupId as its selection, and the chosen code comes
     * back through setPoiGroupChoice.
     */
    @Override
    public void onGroupClick(@NotNull String groupId) {
        PoiGroupChosePop chosePop = new PoiGroupChosePop(this, getString(R.string.poi_group), Integer.parseInt(placeGroupId));
        chosePop.setChoseListener(this::setPoiGroupChoice);
        chosePop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * The value is passed as the "remark" extra; edited remarks come back through
     * receiveRemarkEditEvent when a PoiRemarkEditEvent is posted.
     */
    @Override
    public void onRemarkClick(@NotNull String groupId) {
        Intent intent = new Intent(this, PointInterestRemarkActivity.class);
        intent.putExtra("remark", groupId);
        startActivity(intent);
    }


    @Override
    public void onZoomIn() {
        zoomIn();
    }

    @Override
    public void onZoomOut() {
        zoomOut();
    }

    @Override
    public void onPositionItself() {
        locationPassiveTask();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Code 122 comes from the onResume prompt and only restarts the marker; code 125 comes
        // from the passive flow and also centers the map once.
        if (requestCode == 122) {
            SpUtils.putBoolean("denied_location", false);
            showMyLocation();
        } else if (requestCode == 125) {
            SpUtils.putBoolean("denied_location", false);
            requestLocation();
            showMyLocation();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Any denial sets the flag, which stops locationNormalTask from prompting on later resumes
        // until a grant clears it.
        SpUtils.putBoolean("denied_location", true);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    public void zoomIn() {
        mBinding.mapview.getController().zoomIn();
    }

    public void zoomOut() {
        mBinding.mapview.getController().zoomOut();
    }

    /**
     * Releasing the location service here stops updates in the background; requestLocation and
     * showMyLocation re-create it, and onResume calls locationNormalTask, which does so when
     * permission is held.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        locationNormalTask();
    }

    /**
     * Delivered on the main thread because it updates the panel view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveRemarkEditEvent(PoiRemarkEditEvent event) {
        if (event != null) {
            String remark = event.getRemark();
            mBinding.poiEditView.setRemarks(remark);
        }
    }

    private void setPoiNameChoice(String name) {
        mBinding.poiEditView.setPoiName(name);
    }

    private void setPoiGroupChoice(String code) {
        // "-1" means the popup closed without a choice, so the current group is kept.
        if (!code.equals("-1")) {
            mBinding.poiEditView.setPoiGroup(code);
        }
    }

}
