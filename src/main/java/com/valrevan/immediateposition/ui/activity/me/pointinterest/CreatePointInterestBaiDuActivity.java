/*
 * Lets the user place a point of interest on a Baidu map and save it to the server, either as a
 * new point or as an edit of an existing one. initIntent reads the launch extras, decides between
 * create and edit mode, and fills the edit panel. Once the map has loaded, create mode asks for
 * location permission and centres on the device, while edit mode animates to the stored point. The
 * map target recorded when a pan ends becomes the saved coordinate. Panel callbacks open the name
 * dialog, the group popup and the remark screen, and the remark comes back through EventBus. A
 * LocationClient started in onResume and stopped in onPause feeds the my-location overlay.
 */
package com.valrevan.immediateposition.ui.activity.me.pointinterest;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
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
import com.valrevan.immediateposition.databinding.ActivityCreatePointInterestBinding;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 创建兴趣点 百度地图
 *
 */
@Route("CreatePointInterestBaiDuActivity")
public class CreatePointInterestBaiDuActivity extends BaseVMActivity<ActivityCreatePointInterestBinding>
        implements PositionItselfView.FindItselfListener, ZoomView.OnZoomListener,
        PoiEditPanelView.PanelClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Both permissions are checked and requested together, so hasPermissions is true only when
     * both are granted.
     */
    private static final String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,// 低精度的权限
            Manifest.permission.ACCESS_FINE_LOCATION,// 高精度的权限
    };
    /**
     * Sent as the list position only when creating a point; nothing in this class changes it from
     * 1.
     */
    private int sequence = 1;//兴趣点列表顺序
    /**
     * Set from the "edit_poi" extra; it decides the title, what happens when the map loads, and
     * whether saving adds or updates.
     */
    private boolean editMode = false;//是否是编辑模式

    /**
     * In edit mode this comes from the "pointPlace" extra and may be null; in create mode it is a
     * fresh object. Its lat/lon are used to centre the map and to compare against the map target
     * when saving.
     */
    private PointPlaces pointPlace;//兴趣点信息
    /**
     * "0" stands for the default group; savePoi sends it as an empty string.
     */
    private String placeGroupId;//默认组id
    /**
     * Never changed here, so the overlay is always built with direction 0.
     */
    private int direction = 0;
    private MyLocationData locationData;
    /**
     * The coordinate that gets saved; savePoi refuses to save while it is null.
     */
    private LatLng center;

    /**
     * A new client is built on each resume and set back to null in onPause and onDestroy, so stop
     * and unregister run once per client.
     */
    private LocationClient locationClient;
    private LocationReceiver locationListener = new LocationReceiver();

    /**
     * Assigned only in the edit branch of onMapLoaded; moveMapTo does nothing while it is null.
     */
    private BaiduMap baiduMap;

    @Override
    protected void init() {

    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected void initView() {
        // Registered for the whole life of the screen so receiveRemarkEditEvent gets remarks from
        // the remark screen; unregistered in onDestroy.
        EventBusUtils.register(this);
        // 初始化
        initIntent();
        // Must follow initIntent, because the title depends on editMode.
        initTop();
        // 地图相关
        setupMap();
        mBinding.vZoom.setMListener(this);
        mBinding.vPositionItself.setMListener(this);
        mBinding.vPositionItself.setOnClickListener(v -> {
            mBinding.vPositionItself.toggleFindItself();
            mBinding.vPositionItself.resetFindItself();
        });
        // Zoom-control placement and the first camera move wait for this callback, because they
        // need the map's measured height.
        mBinding.bmapView.getMap().setOnMapLoadedCallback(this::onMapLoaded);
        mBinding.bmapView.getMap().setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Only finished gestures or animations update center, so it is the point the user
                // sees when the map comes to rest.
                center = mapStatus.target;
            }
        });
        // Runs after initTop, so the "openDetailPlace" extra (default 1) wins: 1 shows the new
        // title, 2 the edit title, and any other value keeps initTop's choice.
        int flag = getIntent().getIntExtra("openDetailPlace", 1);
        if (flag == 1) {
            mBinding.titleView.setTitle(R.string.new_poi);
        } else if (flag == 2) {
            mBinding.titleView.setTitle(R.string.edit_poi);
        }
    }

    @Override
    public void onZoomIn() {
        mBinding.bmapView.getMap().animateMapStatus(MapStatusUpdateFactory.zoomIn());
    }

    @Override
    public void onZoomOut() {
        mBinding.bmapView.getMap().animateMapStatus(MapStatusUpdateFactory.zoomOut());
    }

    @Override
    public void onPositionItself() {
        // The locate button uses the passive flow, which asks for permission even after an earlier
        // denial.
        locationPassiveTask();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions,
                                           @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions triggers onPermissionsGranted/Denied and reruns
        // the matching @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Both request codes clear the denial flag and locate the device.
        if (requestCode == 122) {// 常驻
            SpUtils.putBoolean("denied_location", false);
            requestLocation();//定位
        } else if (requestCode == 125) {// 被动
            SpUtils.putBoolean("denied_location", false);
            requestLocation();//定位
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // This flag stops locationNormalTask from asking again on later map loads;
        // locationPassiveTask ignores it.
        SpUtils.putBoolean("denied_location", true);
    }

    /**
     * 初始化意向数据
     */
    private void initIntent() {
        Intent intent = getIntent();
        // A missing extra means create mode.
        editMode = intent.getBooleanExtra("edit_poi", false);
        if (editMode) {
            placeGroupId = intent.getStringExtra("placeGroupId");
            pointPlace = intent.getParcelableExtra("pointPlace");
            // The panel is filled only when the point has a non-empty name; otherwise it keeps its
            // defaults.
            if (pointPlace != null && !TextUtils.isEmpty(pointPlace.name)) {
                // An iconType of 0 is treated as unset and becomes 1, the same default that new
                // points get.
                if (pointPlace.iconType == 0) {
                    pointPlace.iconType = 1;
                }
                mBinding.poiEditView.setPointPlaces(pointPlace);
                mBinding.poiEditView.setPoiName(pointPlace.name);
                mBinding.poiEditView.setPoiGroup(placeGroupId);
                mBinding.poiEditView.setOriginalGroupId(placeGroupId);
            }
        } else {
            placeGroupId = "0";
            pointPlace = new PointPlaces();
            pointPlace.iconType = 1;
            pointPlace.name = "";
            pointPlace.remark = "";
            mBinding.poiEditView.setPointPlaces(pointPlace);
            mBinding.poiEditView.setPoiName(pointPlace.name);
            mBinding.poiEditView.setPoiGroup(placeGroupId);
            mBinding.poiEditView.setOriginalGroupId(placeGroupId);
        }
        // The panel reports save, reset, name, group and remark taps back through the
        // PanelClickListener methods below.
        mBinding.poiEditView.setMPanelClickListener(this);
    }

    private void initTop() {
        if (editMode) {
            mBinding.titleView.setTitle(R.string.edit_poi);
        } else {
            mBinding.titleView.setTitle(R.string.new_poi);
        }
    }

    /**
     * 定位常态 - 授权
     */
    @AfterPermissionGranted(122)
    private void locationNormalTask() {
        if (EasyPermissions.hasPermissions(this, locationPermissions)) {//已授权
            requestLocation();//定位
            SpUtils.putBoolean("denied_location", false);
            return;
        }
        //被动询问
        boolean denied = SpUtils.getBoolean("denied_location");
        if (!denied) {
            // On confirmation the explanation dialog calls requestLocationPermission, which opens
            // the system request.
            DeviceAppUtils.showGeneralQuery(this, getString(R.string.location_permission_hint), this::requestLocationPermission);
        }
    }

    /**
     * 定位常态 - 请求授权
     */
    private void requestLocationPermission(String result) {
        // Code 122 matches @AfterPermissionGranted(122) and the first branch of
        // onPermissionsGranted.
        EasyPermissions.requestPermissions(this, PermissionDialogs.buildPermissionMessage(this, Arrays.asList(locationPermissions)), 122,
                locationPermissions);
    }

    /**
     * 被动定位 - 授权
     */
    @AfterPermissionGranted(125)
    private void locationPassiveTask() {
        // Same check as locationNormalTask, but without the denial flag, so the explanation dialog
        // always appears when permission is missing.
        if (EasyPermissions.hasPermissions(this, locationPermissions)) {//已授权
            requestLocation();//定位
            SpUtils.putBoolean("denied_location", false);
            return;
        }
        //被动询问
        DeviceAppUtils.showGeneralQuery(this, getString(R.string.location_permission_hint), this::requestLocationPermissionAgain);
    }

    /**
     * 被动定位 - 请求授权
     */
    private void requestLocationPermissionAgain(String result) {
        EasyPermissions.requestPermissions(this, PermissionDialogs.buildPermissionMessage(this, Arrays.asList(locationPermissions)), 122,
                locationPermissions);
    }

    /**
     * 地图相关start
     */
    private void setupMap() {
        // Turns on the my-location layer that LocationReceiver feeds.
        mBinding.bmapView.getMap().setMyLocationEnabled(true);
        mBinding.bmapView.showZoomControls(false);
        //普通态
        MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
        mBinding.bmapView.getMap().setMyLocationConfiguration(myLocationConfiguration);
    }

    @SuppressLint("CheckResult")
    private void requestLocation() {
        // onPause destroys the shared holder, so it may need to be initialised again on each
        // locate request.
        if (LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.init(this);
        }
        // take(1) uses only the first valid location. bindToLifecycle drops it if the screen ends
        // first, the camera moves on the main thread, and errors go to
        // commonProcessException(false).
        LocationService.LocationHolder.getInstance()
                .validLocations()
                .take(1L)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::moveToLocation, commonProcessException(false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.bmapView.onResume();
        // Paired with the stop in onPause, so overlay updates run only while the screen is
        // visible.
        startLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.bmapView.onPause();
        if (locationClient != null) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(locationListener);
            locationClient = null;
        }
        // Frees the shared location service when leaving; requestLocation re-creates it on demand.
        if (!LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.destroy();
        }
    }

    /**
     * 地图准备就绪
     */
    private void onMapLoaded() {
        // Places the zoom controls 20 px from the left and 300 px above the bottom of the map; for
        // example, a height of 1800 gives y = 1500.
        mBinding.bmapView.setZoomControlsPosition(new Point(20, mBinding.bmapView.getHeight() - 300));
        if (!editMode) {
            // Create mode centres on the device through the permission flow, keeping the earlier
            // denial in mind.
            locationNormalTask();
        } else {//编辑
            baiduMap = mBinding.bmapView.getMap();
            mBinding.bmapView.showZoomControls(false);
            moveToPointPlace();//移动到
        }
    }

    /**
     * 移动到兴趣点位置
     */
    private void moveToPointPlace() {
        // This local variable hides the center field, so the saved target is set only later, when
        // a map status change finishes.
        LatLng center = new LatLng(pointPlace.lat, pointPlace.lon);
        // Zoom level 14, the same as moveToLocation uses.
        MapStatus ms = new MapStatus.Builder().target(center).zoom(14).build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(ms);
        baiduMap.animateMapStatus(mapStatusUpdate);
    }

    /**
     * 移动到定位
     *
     * @param location 坐标
     */
    private void moveToLocation(Location location) throws Exception {
        if (location != null) {
            // Sets center directly, so the user can save the located position without panning;
            // setMapStatus jumps there without animation.
            center = new LatLng(location.latitude, location.longitude);
            MapStatus ms = new MapStatus.Builder().target(center).zoom(14).build();
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(ms);
            mBinding.bmapView.getMap().setMapStatus(mapStatusUpdate);
        }
    }

    private void startLocation() {
        try {
            // If building the client throws, the error is logged and the overlay gets no updates
            // until the next resume.
            locationClient = new LocationClient(this);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return;
        }
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开GPS
        // bd09ll returns Baidu's own latitude/longitude, the system the map draws in, so the dot
        // lines up with the map.
        option.setCoorType("bd09ll");// 设置坐标类型
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
    }

    /**
     * 地图相关end
     */

    /**
     * 保存
     *
     * @param name      名称
     * @param remark    备注
     * @param iconType  标记类型
     * @param nameGroup 组id
     */
    private void savePoi(String name, String remark, String nameGroup, int iconType) {
        //组id
        if (nameGroup.equals("0")) {
            // The default group "0" is sent to the server as an empty id.
            nameGroup = "";
        }
        // center stays null when the device was never located and the map never finished a move;
        // saving then shows the "difference" error tip.
        if (center != null) {
            if (!editMode) {
                CommonParams params = new CommonParams();
                params.name = name;
                params.placeGroupId = nameGroup;
                params.sequence = sequence;
                // Coordinates are sent as decimal strings by concatenation; for example, 39.915
                // becomes "39.915".
                params.lat = "" + center.latitude;
                params.lon = "" + center.longitude;
                params.mapType = MapTypeResolver.resolveMapType();
                params.remark = remark;
                params.iconType = iconType;
                ApiClient.getApiService().addPoiInterest(params).enqueue(new Callback<UResponse<Object>>() {
                    @Override
                    public void onFailure(Call<UResponse<Object>> call, Throwable t) {
                        showErrorTip(getResources().getString(R.string.network_error));
                        // A network failure shows the tip and closes the screen, so the entered
                        // data is not kept.
                        onBackPressed();
                    }

                    @Override
                    public void onResponse(Call<UResponse<Object>> call, Response<UResponse<Object>> response) {
                        if (DeviceAppUtils.isResponseOk(response)) {
                            showSuccessTip(getString(R.string.add_successfully));
                            onBackPressed();
                        } else {
                            // When the server rejects the request the screen stays open, so the
                            // user can change the data and save again.
                            DeviceAppUtils.showResponseError(response);
                        }
                    }
                });
            } else {
                CommonParams params = new CommonParams();
                params.placeId = pointPlace.placeId;
                params.placeGroupId = nameGroup;
                params.name = name;
                // Integer.parseInt throws NumberFormatException if the stored sequence is null or
                // not a whole number.
                params.sequence = Integer.parseInt(pointPlace.sequence);
                // New coordinates are sent only when isSameLocation finds that the target differs
                // from the stored point; otherwise lat/lon stay unset.
                if (!DeviceAppUtils.isSameLocation(center.latitude, center.longitude,
                        pointPlace.lat, pointPlace.lon)) {
                    params.lat = "" + center.latitude;
                    params.lon = "" + center.longitude;
                }
                params.mapType = MapTypeResolver.resolveMapType();
                params.remark = remark;
                params.iconType = iconType;
                ApiClient.getApiService().updatePoiInterest(params).enqueue(new Callback<UResponse<Object>>() {
                    @Override
                    public void onFailure(Call<UResponse<Object>> call, Throwable t) {
                        // Like adding, a failed update shows the error tip and closes the screen.
                        showErrorTip(getResources().getString(R.string.network_error));
                        onBackPressed();
                    }

                    @Override
                    public void onResponse(Call<UResponse<Object>> call, Response<UResponse<Object>> response) {
                        if (DeviceAppUtils.isResponseOk(response)) {
                            showSuccessTip(getString(R.string.add_successfully));
                            onBackPressed();
                        } else {
                            // A rejected update leaves the screen open, as with adding.
                            DeviceAppUtils.showResponseError(response);
                        }
                    }
                });
            }
        } else {
            showErrorTip(getResources().getString(R.string.difference));
        }
    }

    /**
     * @param from 移动到
     */
    private void moveMapTo(LatLng from) {
        if (baiduMap != null) {
            // Pans at the current zoom, unlike the fixed zoom 14 used elsewhere.
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(from));
        }
    }

    @Override
    protected void onDestroy() {
        // 定位
        if (locationClient != null) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(locationListener);
            locationClient = null;
        }
        // The location layer is switched off before the map view is destroyed.
        mBinding.bmapView.getMap().setMyLocationEnabled(false);
        // 地图
        mBinding.bmapView.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRemarkClick(@NotNull String currentRemark) {
        // Started without asking for a result; the edited remark comes back as a
        // PoiRemarkEditEvent.
        Intent intent = new Intent(this, PointInterestRemarkActivity.class);
        intent.putExtra("remark", currentRemark);
        startActivity(intent);
    }

    @Override
    public void onSave(@NotNull PointPlaces pointPlaces, @NotNull String poiGroup) {
        // A name is required; it is set through the name dialog.
        if (TextUtils.isEmpty(pointPlaces.name)) {
            showErrorTip(getString(R.string.please_enter_name));
            return;
        }
        savePoi(pointPlaces.name, pointPlaces.remark, poiGroup, pointPlaces.iconType);
        // Tracking runs once the request has been queued, whether it later succeeds or fails.
        EventTracker.INSTANCE.trackPoiSave(pointPlaces);
    }

    @Override
    public void onReset(@NotNull PointPlaces pointPlaces) {
        // Latitude and longitude both 0 mean the point has no position yet, so the device is
        // located instead; any other pair moves the map to the point.
        if (pointPlaces.lon == 0 && pointPlaces.lat == 0) {
            locationPassiveTask();
        } else {
            moveMapTo(new LatLng(pointPlaces.lat, pointPlaces.lon));
        }
    }

    @Override
    public void onPoiNameChanged(@NotNull String oldName) {
        PoiNameEditDialog poiNameEditDialog = new PoiNameEditDialog();
        poiNameEditDialog.setListener(this::applyPoiName);
        // showNow displays the dialog at once, before setDefaultValue fills in the old name.
        poiNameEditDialog.showNow(getSupportFragmentManager(), null);
        poiNameEditDialog.setDefaultValue(oldName);
    }

    private void applyPoiName(String name) {
        mBinding.poiEditView.setPoiName(name);
    }

    @Override
    public void onGroupClick(@NotNull String originalGroupId) {
        // The group id is parsed as an int; "0" selects the default group, and a non-numeric id
        // would throw NumberFormatException.
        PoiGroupChosePop poiGroupChosePop = new PoiGroupChosePop(this, getString(R.string.poi_group), Integer.parseInt(originalGroupId));
        poiGroupChosePop.setChoseListener(this::onGroupChosen);
        poiGroupChosePop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void onGroupChosen(String groupId) {
        // "-1" from the popup means no choice, so the panel keeps its current group.
        if (!groupId.equals("-1")) {
            mBinding.poiEditView.setPoiGroup(groupId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveRemarkEditEvent(PoiRemarkEditEvent poiRemarkEditEvent) {
        if (poiRemarkEditEvent != null) {
            String remark = poiRemarkEditEvent.getRemark();
            // Only the panel is updated; the remark is sent to the server when the point is saved.
            mBinding.poiEditView.setRemarks(remark);
        }
    }

    /**
     * Receives fixes from locationClient. It updates only the overlay, never center, so the saved
     * point stays wherever the map was moved.
     */
    private class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // The accuracy circle uses the fix radius, and the heading is the fixed direction
            // field.
            locationData = new MyLocationData.Builder().accuracy(location.getRadius())
                    .direction(direction).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBinding.bmapView.getMap().setMyLocationData(locationData);
        }
    }
}
