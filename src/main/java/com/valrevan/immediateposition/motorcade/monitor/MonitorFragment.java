/*
 * Runs the fleet monitor map screen: it draws every vehicle reported by the shared
 * CarStatusEngine, lets the user pick one, and shows that car's status in a bottom panel or opens
 * a single-car screen instead. Vehicle data comes in through onGroupsChanged, which rebuilds the
 * local device list and redraws either clustered options or separate car and name markers,
 * depending on mapView.isMapLoaded(). Clicks on markers, search results posted as DeviceEvent, and
 * the bottom panel's "more" button all lead through selectDevice. Layer-window toggles, SpUtils
 * preferences and EventBus events (login, user switch) change map settings, account state and POI
 * overlays. They then restart the engine's refresh so the map redraws.
 */
package com.valrevan.immediateposition.motorcade.monitor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.map.MapUtils2;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.cache.UserCache;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.engine.CarStatusEngine;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.DeviceTree;
import com.valrevan.immediateposition.data.entity.car.Group;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.custom.ChildStruc;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.data.entity.monitor.SwitchCar;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.entity.pointinterest.PointInterestGroup;
import com.valrevan.immediateposition.data.entity.pointinterest.PointPlaces;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.data.event.DeviceEvent;
import com.valrevan.immediateposition.data.event.ReservedEventH;
import com.valrevan.immediateposition.data.event.SelectedUserTypeEvent;
import com.valrevan.immediateposition.databinding.FragmentMapMonitorBinding;
import com.valrevan.immediateposition.map.core.MapDelegate;
import com.valrevan.immediateposition.map.overlay.BaseOverlay;
import com.valrevan.immediateposition.map.overlay.MarkerOverlay;
import com.valrevan.immediateposition.map.overlay.options.DeviceOptions;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.list.CarSearchCarActivity;
import com.valrevan.immediateposition.ui.activity.list.CarUserSelectListActivity;
import com.valrevan.immediateposition.ui.widget.monitor.MapControlListener;
import com.valrevan.immediateposition.ui.widget.monitor.RightOperationView;
import com.valrevan.immediateposition.ui.widget.pop.LayerWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the engine's group listener, the layer window's control listener and the click handler
 * for the title and panel views. The map state it uses (mapView, carMarkers, placeMarkers,
 * poiMarkers) comes from MonitorMapFragment.
 */
public class MonitorFragment extends MonitorMapFragment implements CarStatusEngine.GroupsListener, RightOperationView.OperatorListener, MapControlListener, View.OnClickListener {
    private FragmentMapMonitorBinding binding;
    /**
     * Holds at most one name label, for the selected car, and only while the global "show device
     * name" preference is off. selectDevice replaces it and refreshDeviceOverlay moves it.
     */
    private MarkerOverlay deviceNameOverlay;
    /**
     * Passed to the user-picker screen; dealWithUserSelectEvent ignores selection events whose
     * type differs from this tag.
     */
    private final String pageTag = "monitor_page";
    private Device selectedDevice;
    /**
     * Guards fitMapToCars so the camera fits the fleet only once. onRefresh and a user switch
     * reset it so the next data update fits again.
     */
    private boolean carsLoaded = false;
    /**
     * Flattened list of filtered cars from all groups, kept between updates; an update with null
     * or empty groups redraws the previous list.
     */
    private List<Device> devices = new ArrayList<>();
    private LayerWindow layerWindow;

    public MonitorFragment() {
    }

    @Override
    protected int getMapViewId() {
        return R.id.v_map;
    }

    @Override
    public void onMapCreated(MapDelegate map, View mapView, @Nullable Bundle savedInstanceState) {
        super.onMapCreated(map, mapView, savedInstanceState);
        // Reads binding.gsTv, so the binding inflated in onCreateView must already exist when this
        // runs.
        applyMapSettings();
        // 注册地图覆盖物点击事件
        map.getListenerManager().setOnMarkerClickListener(this::onCarOverlayClick);
        // Marker clicks and cluster item clicks both end in selectDevice; the marker path needs
        // the "device" Parcelable stored in the marker's saved state.
        map.getListenerManager().setOnClusterItemClickListener(this::onClusterItemClick);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiverLoginSuccessEvent(ReservedEventH reservedEvent) {
        refreshClusterStatus();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMapMonitorBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    private void applyMapSettings() {
        // Map type defaults to 1, the value onClickNormalMap stores; the road-condition preference
        // is applied through setScrollEnabled, as in onClickRoad and onResume.
        mapView.setMapType(SpUtils.getIntOr("map_layer_type", 1));
        mapView.setScrollEnabled(SpUtils.getBoolean("road_condition_setting"));
        loadPoiIfEnabled();
        // The gsTv label is shown only when the configured map type is 1 and hidden for every
        // other value.
        if (MapTypeResolver.getConfiguredMapType() == 1) {
            binding.gsTv.setVisibility(View.VISIBLE);
        } else {
            binding.gsTv.setVisibility(View.GONE);
        }
    }

    private void initView() {
        createLayerWindow();
        CarStatusEngine.getInstance().addGroupListener(this);
        binding.viewOperator.setOperatorListener(this);
        binding.includeMonitorBottom.tvMore.setOnClickListener(this);
        binding.ivTitleSwitch.setOnClickListener(this);
        binding.ivTitleSearch.setOnClickListener(this);
        applyMultiWindowSetting();

        EventBusUtils.register(this);
    }

    private void applyMultiWindowSetting() {
        // The multi-window preference defaults to true; only an explicit false hides the bottom
        // info panel.
        if (!SpUtils.getBooleanOr("sp_car_monitor_multi_window", true)) {
            binding.includeMonitorBottom.getRoot().setVisibility(View.GONE);
        }
    }

    //车辆覆盖物点击事件
    private boolean onCarOverlayClick(MarkerOverlay markerOverlay) {
        // Markers drawn without saved state (for example POI markers) are ignored here.
        if (markerOverlay.getSavedState() != null) {
            selectDevice(markerOverlay.getSavedState().getParcelable("device"));
        }
        return false;
    }

    private boolean onClusterItemClick(DeviceOptions options) {
        selectDevice(options.getDevice());
        return false;
    }

    private void adjustTitleLayout() {
        try {
            ConstraintLayout.LayoutParams mParams= (ConstraintLayout.LayoutParams) binding.tvTopTitle.getLayoutParams();
            // In ConstraintLayout, 0 is PARENT_ID and -1 is UNSET: a title that fits on one line
            // is anchored to the parent start, and a longer one starts after the search icon
            // instead.
            if(DeviceAppUtils.isSingleLineFits(binding.tvTopTitle)){
                //单行
                mParams.startToStart=0;
                mParams.startToEnd=-1;
            }else{
                //双行
                mParams.startToStart=-1;
                mParams.startToEnd=R.id.iv_title_search;
            }
            binding.tvTopTitle.setLayoutParams(mParams);
        }catch (Exception e){
            // A cast failure or any layout error is only logged, so the title keeps its previous
            // constraints.
            LogUtils.e(e.getMessage());
        }
    }

    // 更新底部车辆信息
    private void showCarInfo(Device selectedCar) {
        // The date and duration lines are only rewritten when status exists, so a car without
        // status leaves the previous car's values on screen.
        binding.includeMonitorBottom.tvDeviceName.setText(selectedCar.machineName);
        Status status = selectedCar.carStatus;
        if (status != null) {
            SpanUtils.with(binding.includeMonitorBottom.tvDate)
                    .append(StringUtils.getString(R.string.time)).append("：").append(DateUtils.formatMillisToMinute(status.pointTime))
                    .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                    .create();
            SpanUtils.with(binding.includeMonitorBottom.tvDuration)
                    .append(StringUtils.getString(R.string.duration_time)).append("：").append(DateUtils.formatElapsedText(status.duration * 1000L))
                    .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                    .create();
        }
        // Speed stays "-" for offline and idle cars; for example speed 130 online gives "speeding"
        // and "130", while speed 0 on an idle device gives the idle label with "-".
        String speed = "-";
        String state = "";
        if (status != null) {
            // Anything other than online == 1 counts as offline, whatever the speed value holds.
            if (status.online != 1) {
                state = StringUtils.getString(R.string.offline);
            } else {
                // Checks go from highest speed down, so a speed over 120 never falls into the
                // plain motion branch.
                if (status.speed > 120) {
                    state = StringUtils.getString(R.string.speeding);
                    speed = String.valueOf(status.speed);
                } else if (status.speed > 0) {
                    state = StringUtils.getString(R.string.motion);
                    speed = String.valueOf(status.speed);
                } else if (DeviceAppUtils.isIdleDevice(selectedCar)) {
                    state = StringUtils.getString(R.string.idle_speed);
                } else {
                    state = StringUtils.getString(R.string.still);
                    speed = String.valueOf(status.speed);
                }
            }
        } else {
            state = StringUtils.getString(R.string.still);
        }
        SpanUtils.with(binding.includeMonitorBottom.tvState)
                .append(StringUtils.getString(R.string.command_status)).append("：").append(state)
                .setForegroundColor(ColorUtils.getColor(R.color.color_3092FF))
                .create();

        SpanUtils.with(binding.includeMonitorBottom.tvSpeed)
                .append(StringUtils.getString(R.string.title_speed).replace(":", "：")).append(speed + DeviceAppUtils.getSpeedUnit(true))
                .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .create();
    }

    // 绘制覆盖物
    private void addPoiOverlays(List<PointInterestGroup> pointInterestGroups) {
        // Old POI markers are cleared first, so a repeated load replaces the overlays instead of
        // stacking them.
        clearPoiMarkers();
        for (int i = 0; i < pointInterestGroups.size(); i++) {
            // Groups whose places array is null are skipped by the loop condition rather than
            // throwing.
            for (int j = 0; pointInterestGroups.get(i).places != null && j < pointInterestGroups.get(i).places.length; j++) {
                PointPlaces point = pointInterestGroups.get(i).places[j];
                MarkerOverlay markerOverlay = addPlaceMarker(requireContext(), point);
                // Only markers that were actually created are kept, keyed by placeId, so
                // clearPoiMarkers can remove them later.
                if (markerOverlay != null) poiMarkers.put(point.placeId, markerOverlay);
            }
        }
    }

    private void postTitleAdjust() {
        // Posting defers the measurement until the view's message queue runs, after the newly set
        // title text has been laid out.
        binding.tvTopTitle.post(() -> adjustTitleLayout());
    }

    private void selectDevice(Device selectedCar) {
        if (null != selectedCar) {
            selectedDevice = selectedCar;
            // 移动视角到车辆位置
            moveToDevice( selectedCar, 17f);
            // A selection either fills the bottom panel or, in single-window mode, opens the
            // single-car screen for the same device; the camera moves to zoom 17 in both cases.
            if (SpUtils.getBooleanOr("sp_car_monitor_multi_window", true)) {
                binding.includeMonitorBottom.getRoot().setVisibility(View.VISIBLE);
                // 更新车辆信息
                showCarInfo(selectedCar);
            } else {
                // 单窗口
                CarSingleMonitorActivity.startActivity(getContext(), selectedDevice);
            }
            // 不显示设备名称
            if (!SpUtils.getBooleanOr("show_device_name_setting", true)) {
                // When names are hidden globally, only the selected car gets a label. The previous
                // label is destroyed first so just one is ever shown.
                if (null != deviceNameOverlay) deviceNameOverlay.destroy();
                deviceNameOverlay = addCarNameMarker(selectedDevice);
                Bundle bundle = new Bundle();
                bundle.putParcelable("device", selectedCar);
                // The stored "device" lets refreshDeviceOverlay match this label to later status
                // updates by carId.
                if (null != deviceNameOverlay) deviceNameOverlay.restoreState(bundle);
            }
        }
    }

    private void uploadClusterSetting(int settingValue) {
        // With no logged-in user nothing is sent; an empty user name is sent as "-".
        if (ApiClient.getUser() == null) return;
        String userName = !TextUtils.isEmpty(ApiClient.getUser().userName) ? ApiClient.getUser().userName : "-";
        String perfenceString = String.valueOf(settingValue);
        CommonParams params = new CommonParams();
        params.setUserId(String.valueOf(ApiClient.getUser().userId));
        params.userName = userName;
        params.perfenceId = String.valueOf(56L);
        params.perfenceString = perfenceString;
        // The preference value is "1" or "0" from onClickClusterSwitch; only a successful response
        // restarts the engine refresh, and failures are ignored.
        ApiClient.getApiService().addUserPerfenceSetting(params).enqueue(new Callback<UResponse<Object>>() {
            @Override
            public void onResponse(Call<UResponse<Object>> call, Response<UResponse<Object>> response) {
                if (DeviceAppUtils.isResponseOk(response)) {
                    CarStatusEngine.getInstance().restartRefresh();
                }
            }

            @Override
            public void onFailure(Call<UResponse<Object>> call, Throwable t) {
            }
        });
    }

    @Override
    public void onGroupsChanged(List<Group> groups) {
        // Each update hides the loading indicator that onRefresh or onClickPOI showed, then
        // removes all markers before redrawing from scratch.
        hideLoading();
        // 清除覆盖物
        clearAllMarkers();
        if(null != groups && groups.size() >0){
            devices.clear();
            for (int i=0 ;i < groups.size() ; i++ ){
                // filterDevices returns an array, so each group's filtered cars are wrapped and
                // appended; cars in several groups appear once per group.
                devices.addAll(Arrays.asList(CarStatusEngine.getInstance().filterDevices(groups.get(i).cars, 0)));
            }
        }
        // When isMapLoaded() is true, the whole fleet is drawn as cluster options and the per-car
        // loop below adds nothing.
        if (mapView.isMapLoaded()) {
            // 聚合模式
            setClusterMode(true);
        }
        for (int i = 0; i < devices.size(); i++) {
            final Device selectedCar = devices.get(i);
            // Without clustering each car gets its own marker tagged with the device, which
            // onCarOverlayClick reads back.
            if (!mapView.isMapLoaded()) {
                // 不聚合模式
                MarkerOverlay markerOverlay = addCarMarker(selectedCar);
                if (null != markerOverlay) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("device", selectedCar);
                    markerOverlay.restoreState(bundle);
                    carMarkers.put(selectedCar.carId, markerOverlay);
                }
                // Names are shown for every car when the preference is on; otherwise only the
                // selected car's single label is moved to its new position.
                if (SpUtils.getBooleanOr("show_device_name_setting", true)) {
                    MarkerOverlay placeMarkerOverlay = addCarNameMarker(devices.get(i));
                    if (null != placeMarkerOverlay) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("device", selectedCar);
                        placeMarkerOverlay.restoreState(bundle);
                        placeMarkers.put(selectedCar.carId, placeMarkerOverlay);
                    }
                } else {
                    refreshDeviceOverlay(selectedCar);
                }
            }
        }
        // Runs after drawing so the first update with positions fits the camera once.
        fitMapToCars();
    }

    private void createLayerWindow() {
        layerWindow = new LayerWindow(getActivity());
        layerWindow.setListener(this);
        // Starting flags for the layer window: the include and plate-number options hidden, device
        // names shown, clustering on until refreshClusterStatus applies the stored flag.
        layerWindow.isShowInclude(false);
        layerWindow.isShowPlateNumber(false);
        layerWindow.isShowDeviceName(true);
        layerWindow.setClusterStatus(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWithChangeCarEvent(DeviceEvent deviceEvent) {
        //获取当前选中的车辆
        if (deviceEvent != null) {
            selectDevice(deviceEvent.getDevice());
            // After selecting the car, the engine's group filter is narrowed to the car's group:
            // the tag set becomes that single group id as a string, and the car id is cached.
            CarStatusEngine.getInstance().setTimestamp(deviceEvent.getDevice().carGroupId);
            CarStatusEngine.getInstance().getSelectedTags().clear();
            CarStatusEngine.getInstance().getSelectedTags().add(deviceEvent.getDevice().carGroupId + "");
            CarStatusEngine.getInstance().setCachedKey(deviceEvent.getDevice().carId);
            CarStatusEngine.getInstance().resetSearch();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWithUserSelectEvent(SelectedUserTypeEvent selectedUserEvent) {
        //获取当前选中的用户
        if (null != selectedUserEvent) {
            // Only selections made from this page's picker are handled; an empty name changes no
            // account state but still resets carsLoaded.
            if (selectedUserEvent.getType().equals(pageTag)) {
                ChildStruc selectedUser = selectedUserEvent.getSelectedUser();
                if (!TextUtils.isEmpty(selectedUser.name)) {
                    // The id must be numeric: Long.parseLong throws NumberFormatException
                    // otherwise. For example name "A", allDeviceCount 10 and deviceCount 4 give
                    // the label "A[10/4]".
                    UserCache.getInstance().setUploadTime(Long.parseLong(selectedUser.id));
                    SwitchCar.instance().currentAccountId = Long.parseLong(selectedUser.id);
                    PosApp.getInstance().userAccount = selectedUser.id;
                    PosApp.getInstance().deviceToken = selectedUser.name;
                    DealerUser.instance().superiorCustomer = selectedUser.name + "[" + selectedUser.allDeviceCount + "/" + selectedUser.deviceCount + "]";
                    DealerUser.instance().userId = Long.parseLong(selectedUser.id);
                    String number = selectedUser.name + "[" + selectedUser.allDeviceCount + "/" + selectedUser.deviceCount + "]";
                    DeviceTree.instance().setDeviceNumber(number);

                    binding.tvTopTitle.setText(selectedUser.name);
                    // The panel of the previous account's car is hidden before the refresh reloads
                    // the new account's vehicles.
                    binding.includeMonitorBottom.getRoot().setVisibility(View.GONE);
                    CarStatusEngine.getInstance().restartRefresh();

                    postTitleAdjust();
                }
                // Resetting makes the next onGroupsChanged fit the camera to the new account's
                // fleet.
                carsLoaded = false;
            }
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_title_switch == id) {
            // The current account is passed as a string, along with pageTag for matching the
            // returned selection event.
            CarUserSelectListActivity.Companion.start(requireContext(), new ArrayList<>(), PosApp.getInstance().userAccount + "", pageTag);
        } else if (R.id.iv_title_search == id) {
            CarSearchCarActivity.Launcher.start(requireContext(), true);
        } else if (R.id.tv_more == id) {
            CarSingleMonitorActivity.startActivity(getContext(), selectedDevice);
        }
    }

    // 设置地图聚合模式
    private void setClusterMode(boolean isOn) {
        // 清除覆盖物
        clearCarMarkers();
        // Traffic display follows the cluster switch: on when clustering, off otherwise.
        mapView.setTrafficEnabled(isOn);
        if (isOn) {
            List<DeviceOptions> options = new ArrayList<>();
            for (int i = 0; i < devices.size(); i++) {
                DeviceOptions option = createActiveCarOptions(devices.get(i));
                // 避免添加null元素引发后续操作异常
                if (null != option) options.add(option);
            }
            // Null options from createActiveCarOptions are skipped before adding; turning
            // clustering off instead restarts the refresh, so onGroupsChanged redraws single
            // markers.
            this.addOverlayOptions(options);
        } else {
            // 重新刷新车辆
            CarStatusEngine.getInstance().restartRefresh();
        }
    }

    private void fitMapToCars() {
        // fit the map to the devices only the first time
        try {
            // Only runs once per load cycle and only for a non-empty device list.
            if (!CollectionUtils.isEmpty(devices) && !carsLoaded) {
                List<LatLng> points = new ArrayList<>();
                for (Device device : devices) {
                    if (null == device) continue;
                    Status status = device.carStatus;
                    // Only cars whose status has show equal to "1" count toward the fitted bounds;
                    // LatLng takes latc first, then lonc.
                    if (status != null && "1".equals(status.show)) {
                        LatLng point = new LatLng(status.latc, status.lonc);
                        points.add(point);
                    }
                }
                if (CollectionUtils.isNotEmpty(points)) {
                    mapView.fitPositions(points);
                }
                // Set even when no point qualified, so a fleet without visible positions is not
                // fitted again until carsLoaded is reset.
                carsLoaded = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshDeviceOverlay(Device selectedCar) {
        if (null != deviceNameOverlay && selectedCar != null) {
            Bundle bundle = deviceNameOverlay.getSavedState();
            if (null != bundle && selectedCar.carStatus != null) {
                final Device storedDevice = bundle.getParcelable("device");
                // The label is only moved when it belongs to this car; the panel is refreshed only
                // if it is currently visible.
                if (storedDevice.carId.equals(selectedCar.carId)) {
                    deviceNameOverlay.setPosition(MapUtils2.makeLatLngFromStatus(selectedCar.carStatus));
                    if (binding.includeMonitorBottom.getRoot().getVisibility() == View.VISIBLE) {
                        showCarInfo(selectedCar);
                    }
                }
            }
        }
    }

    /**
     * 是否开启聚合
     */
    @Override
    public void onClickClusterSwitch(boolean location) {
        // The map is redrawn first, then the choice is uploaded as 1 or 0.
        setClusterMode(location);
        if (location) {
            uploadClusterSetting(1);
        } else {
            uploadClusterSetting(0);
        }
    }

    /**
     * 是否显示车辆名称
     */
    @Override
    public void onClickDeviceName(boolean showName) {
        // In cluster mode name toggling only redraws the clusters and does not touch separate name
        // markers.
        if (mapView.isMapLoaded()) {
            setClusterMode(true);
            return;
        }
        if (showName) {
            // Names are added only when none exist, so repeated "show" clicks do not duplicate
            // labels.
            if (placeMarkers.isEmpty()) {
                for (int i = 0; i < devices.size(); i++) {
                    MarkerOverlay deviceNameOverlay = addCarNameMarker(devices.get(i));
                    if (null != deviceNameOverlay) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("device", devices.get(i));
                        deviceNameOverlay.restoreState(bundle);
                        placeMarkers.put(devices.get(i).carId, deviceNameOverlay);
                    }
                }
            }
        } else {
            // Hiding removes every name marker.
            clearPlaceMarkers();
        }
    }

    /**
     * 是否显示车牌号
     */
    @Override
    public void onClickPlateNumber(boolean showPlateNumber) {
    }

    /**
     * 是否显示POI
     */
    @Override
    public void onClickPOI(boolean showPOI) {
        if (showPOI) {
            // The loading indicator is hidden in both callbacks of loadFleetPoi.
            showLoading();
            loadFleetPoi();
        } else {
            clearPoiMarkers();
        }
    }

    /**
     * 是否显示路况
     */
    @Override
    public void onClickRoad(boolean showRoadStatus) {
        mapView.setScrollEnabled(showRoadStatus);
    }

    @Override
    public void onClickNormalMap() {
        mapView.setMapType(1);
        // The chosen layer is saved so applyMapSettings restores it on the next map creation;
        // satellite uses 2.
        SpUtils.putInt("map_layer_type", 1);
    }

    @Override
    public void onClickSatelliteMap() {
        mapView.setMapType(2);
        SpUtils.putInt("map_layer_type", 2);
    }

    private void loadPoiIfEnabled() {
        if (SpUtils.getBoolean("my_poi_setting")) {
            loadFleetPoi();
        } else {
            clearPoiMarkers();
        }
    }

    private void loadFleetPoi() {
        Map<String, Object> map = new HashMap<>();
        // The request is scoped by the resolved map type and the API client's current object type
        // and id.
        map.put("mapType", MapTypeResolver.resolveMapType());
        map.put("objectType", ApiClient.getObjectType());
        map.put("targetObjectId", ApiClient.getObjectId());
        ApiClient.getApiService().getFleetPoiInterestGroup(map).enqueue(new Callback<UResponse<List<PointInterestGroup>>>() {
            @Override
            public void onResponse(Call<UResponse<List<PointInterestGroup>>> call, Response<UResponse<List<PointInterestGroup>>> response) {
                // Loading is hidden before the isAdded check, so the indicator is cleared even if
                // the fragment was detached meanwhile.
                hideLoading();
                if (!isAdded()) return;
                // A null body, null data or an empty list all end in the same "fail" toast; only a
                // non-empty list is drawn.
                if (null != response.body() && null != response.body().getData() && response.body().getData().size() > 0) {
                    addPoiOverlays(response.body().getData());
                } else {
                    if (isAdded()) {
                        Toast.makeText(getActivity(), getString(R.string.fail), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<PointInterestGroup>>> call, Throwable t) {
                hideLoading();
                if (isAdded()) {
                    Toast.makeText(getActivity(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts the engine refresh and reapplies the stored title, panel, POI and
        // road settings.
        CarStatusEngine.getInstance().restartRefresh();

        binding.tvTopTitle.setText(PosApp.getInstance().deviceToken);
        if (!SpUtils.getBooleanOr("sp_car_monitor_multi_window", true)) {
            binding.includeMonitorBottom.getRoot().setVisibility(View.GONE);
        }
        // POI overlays are synced with the preference: existing markers are cleared if it is off,
        // and missing ones are loaded if it is on.
        if (null != poiMarkers && poiMarkers.size() > 0) {
            if (!SpUtils.getBoolean("my_poi_setting")) clearPoiMarkers();
        } else {
            if (SpUtils.getBoolean("my_poi_setting")) loadPoiIfEnabled();
        }
        boolean isOpen = SpUtils.getBoolean("road_condition_setting");
        mapView.setScrollEnabled(isOpen);
        refreshClusterStatus();
        postTitleAdjust();
    }

    private void refreshClusterStatus() {
        // May run from the sticky event before the map view exists, so it returns without effect.
        if (null == mapView || null == layerWindow) return;
        // The app-wide forceUpdate flag sets both the map traffic display and the layer window's
        // cluster switch.
        if (PosApp.getInstance().forceUpdate) {
            mapView.setTrafficEnabled(true);
            layerWindow.setClusterStatus(true);
        } else {
            mapView.setTrafficEnabled(false);
            layerWindow.setClusterStatus(false);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initView adds the group listener again for each new view.
        CarStatusEngine.getInstance().removeGroupListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration made in initView.
        EventBusUtils.unregister(this);
    }

    @Override
    public void onRefresh() {
        // Clearing the flag makes the refreshed data fit the camera again; the loading indicator
        // is hidden by onGroupsChanged.
        carsLoaded = false;
        CarStatusEngine.getInstance().restartRefresh();
        showLoading();
    }

    @Override
    public void onLayer() {
        if (null != layerWindow) {
            // The layer window is created in initView, so the null check only matters before the
            // view exists.
            layerWindow.show();
        }
    }


}
