/*
 * Drives the main monitoring map screen. It receives refreshed device groups from the
 * MonitorDataManager singleton and draws them either as separate car, direction and name markers
 * or as cluster options. It keeps one selected device, whose details fill the bottom info panel.
 * Marker taps, the switch buttons, list events and selectCar all lead through selectOverlay or
 * showDevice into showDeviceInfo, which raises the chosen overlays and shows the panel. EventBus
 * subscriptions, registered in onCreateView and released in onDestroyView, feed list-type, user,
 * login, refresh, icon and device-operation events into the same state. Layer, cluster, fold and
 * guide choices persist in SpUtils so later resumes can reapply them.
 */
package com.valrevan.immediateposition.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chenenyu.router.Router;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.DeviceNavigator;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.PermissionCache;
import com.valrevan.immediateposition.core.util.env.LocationService;
import com.valrevan.immediateposition.core.util.log.AppLog;
import com.valrevan.immediateposition.core.util.map.GeoUtil;
import com.valrevan.immediateposition.core.util.map.MapAppLauncher;
import com.valrevan.immediateposition.core.util.map.MapMarkerFactory;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.map.MapUtils2;
import com.valrevan.immediateposition.core.util.text.PermissionUtils;
import com.valrevan.immediateposition.core.util.ui.PermissionDialogs;
import com.valrevan.immediateposition.data.cache.UserCache;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.engine.MonitorDataManager;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.DeviceTree;
import com.valrevan.immediateposition.data.entity.car.Group;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.custom.ChildStruc;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.data.entity.map.Location;
import com.valrevan.immediateposition.data.entity.monitor.SwitchCar;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.entity.pointinterest.PointInterestGroup;
import com.valrevan.immediateposition.data.entity.pointinterest.PointPlaces;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.data.event.DeviceDataRefreshedEvent;
import com.valrevan.immediateposition.data.event.DeviceEvent;
import com.valrevan.immediateposition.data.event.ItemTypeEvent;
import com.valrevan.immediateposition.data.event.LoginSuccessEvent;
import com.valrevan.immediateposition.data.event.MessageEvent;
import com.valrevan.immediateposition.data.event.RefreshEvent;
import com.valrevan.immediateposition.data.event.SelectedUserTypeEvent;
import com.valrevan.immediateposition.data.event.UserTreeChangedEvent;
import com.valrevan.immediateposition.data.event.monitor.TypeEvent;
import com.valrevan.immediateposition.databinding.FragmentMonitorNewBinding;
import com.valrevan.immediateposition.map.DeviceProvider;
import com.valrevan.immediateposition.map.baidu.BaiduPoiMarkerFactory;
import com.valrevan.immediateposition.map.callback.MapClickCallback;
import com.valrevan.immediateposition.map.callback.MarkerClickCallback;
import com.valrevan.immediateposition.map.core.MapDelegate;
import com.valrevan.immediateposition.map.core.MapItem;
import com.valrevan.immediateposition.map.overlay.BaseOverlay;
import com.valrevan.immediateposition.map.overlay.MarkerOverlay;
import com.valrevan.immediateposition.map.overlay.options.DeviceOptions;
import com.valrevan.immediateposition.motorcade.monitor.MonitorMapFragment;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.MainActivity;
import com.valrevan.immediateposition.ui.activity.list.UserSelectListActivity;
import com.valrevan.immediateposition.ui.activity.message.VoiceMsgActivity;
import com.valrevan.immediateposition.ui.activity.monitor.MonitorSearchDeviceActivity;
import com.valrevan.immediateposition.ui.activity.monitor.more.MileageMaintenanceV2Activity;
import com.valrevan.immediateposition.ui.activity.monitor.subtags.SubMainV2Activity;
import com.valrevan.immediateposition.ui.activity.monitor.track.AlarmRecordActivity;
import com.valrevan.immediateposition.ui.activity.monitor.track.CalendarSelectActivity;
import com.valrevan.immediateposition.ui.activity.monitor.track.MoreDeviceInfoActivity;
import com.valrevan.immediateposition.ui.activity.monitor.track.TrackActivity;
import com.valrevan.immediateposition.ui.activity.monitor.video.DeviceFeaturesActivity;
import com.valrevan.immediateposition.ui.dialogfragment.ShareDialogFragment;
import com.valrevan.immediateposition.ui.widget.FoldLayout;
import com.valrevan.immediateposition.ui.widget.guideview.HintView;
import com.valrevan.immediateposition.ui.widget.monitor.MapControlListener;
import com.valrevan.immediateposition.ui.widget.monitor.PlayBackControlListener;
import com.valrevan.immediateposition.ui.widget.monitor.SingleDeviceOperationView;
import com.valrevan.immediateposition.ui.widget.pop.GeneralQueryInfoPop;
import com.valrevan.immediateposition.ui.widget.pop.GroupListWindow;
import com.valrevan.immediateposition.ui.widget.pop.LayerWindow;
import com.valrevan.immediateposition.ui.widget.pop.NavigationMapListWindow;
import com.valrevan.immediateposition.ui.widget.pop.SelectMapPop;
import com.valrevan.immediateposition.ui.widget.pop.ShareLocationPop;
import com.valrevan.immediateposition.ui.widget.view.HomeExpireView;
import com.valrevan.immediateposition.ui.widget.view.updownlayout.UpAndDownWrapperView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance serves as the map, panel, popup-window, data-manager, permission and fold listener.
 * It updates the inherited mapView and the carMarkers, carDirMarkers, placeMarkers and
 * markerIconCache maps, keyed by carId or dir key.
 */
public class MonitorFragment extends MonitorMapFragment implements MarkerClickCallback, MapClickCallback, View.OnClickListener, MonitorDataManager.GroupListener, MapControlListener, UpAndDownWrapperView.HideWindowListener, SingleDeviceOperationView.OperationListener, MonitorDataManager.RefreshListener, EasyPermissions.PermissionCallbacks, PlayBackControlListener, HomeExpireView.OnHeightChangedListener, FoldLayout.OnMovingListener {


    private static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    /**
     * Tag sent with user-selection requests and compared in dealWithUserSelectEvent, so only
     * selections started from this page switch the account.
     */
    private final String pageTag = "monitor_page";
    /**
     * Replaced wholesale by each successful non-empty POI response and walked by addPoiOverlays.
     */
    private List<PointInterestGroup> poiGroups = new ArrayList<>();// 地点群组(存放点群组)
    /**
     * Every POI marker added, kept so clearPoiOverlays can take them off the map before a reload.
     */
    private final List<MarkerOverlay> poiMarkers = new ArrayList<>();// 地点标记(存放点标记)
    /**
     * Devices from the latest refresh, filtered by listType and concatenated group by group. Index
     * 0 is the first device for hasSelectableDevice, selectFirstDevice and refreshCenterMenu.
     */
    private final List<Device> carCars = new ArrayList<>();        // 车辆集合
    /**
     * Holds the own-position marker; updateMyLocation empties it before adding, so it has at most
     * one entry after each update.
     */
    private final List<MarkerOverlay> locationMarkers = new ArrayList<>();// 定位标记

    /**
     * Selected device; each group refresh swaps it for the newest instance with the same carId,
     * and resetMonitorState sets it to null when it closes an open panel.
     */
    private Device currentDevice;
    /**
     * Name marker drawn for the selected device by updateCurrentOverlay; replaced on every
     * selection and removed in onDestroyView.
     */
    private MarkerOverlay currentOverlay;
    private int listType = 0;           // 点击列表内容的类型，所有 离线 行驶 等等
    /**
     * Position of the selected device in mapView.getLayers(), read only by the cluster branch of
     * switchCar.
     */
    private int currentCarIndex;
    private String currentCarId;
    /**
     * selectedCarId, selectedDirKey and selectedIconSize remember which overlays selectDevice
     * raised, so clearSelectedOverlays can lower exactly those again.
     */
    private String selectedCarId;
    private String selectedDirKey;
    private boolean findItselfNormal = true;   // 定位
    private boolean deviceSelected = false;    // 选中某个设备
    private boolean clusterEnabled = false;   // 单个点模式 或者 点聚合模式
    private FragmentMonitorNewBinding binding;
    /**
     * Lets refreshCenterMenu center on the first device once for customer users; it is cleared
     * only once devices exist and re-armed by a RefreshEvent.
     */
    private boolean centerPending = true;
    /**
     * Keeps showHomeGuide from queuing its hint twice within one fragment instance.
     */
    private boolean homeGuideShown = false;
    /**
     * Set after a user switch so the next resetDevices clears all overlays instead of updating
     * them in place.
     */
    private boolean needReload = false;
    /**
     * True until onMapCreated first starts the data engine; after that, onResume restarts it
     * instead.
     */
    private boolean firstResume = true;
    private GroupListWindow groupListWindow;
    private LayerWindow layerWindow;
    private boolean showPlateNumber;     // 车牌号
    /**
     * Z-index restored on the selected car marker when it is deselected: 9 by default, 11 for the
     * types getDeviceIconSize picks out.
     */
    private int selectedIconSize = 9;
    /**
     * Whether the current selection has already zoomed to level 17; cleared by resetMonitorState.
     */
    private boolean hasZoomedToCar = false;
    /**
     * Context from onAttach, used for intents and popups; several methods do nothing while it is
     * null.
     */
    private Context context;
    /**
     * Swallows the first delivery of the sticky LoginSuccessEvent, which EventBus hands over as
     * soon as the fragment registers.
     */
    private boolean skipLoginEvent = true;
    /**
     * Lets fitMapToDevices run once per refresh cycle. refreshDevices and user switches clear it,
     * and selectCar sets it so no fit overrides the chosen device.
     */
    private boolean hasFittedMap = false;
    /**
     * Points last used to fit the camera, reused by onHiddenChanged when the fragment is shown
     * again.
     */
    private final List<LatLng> boundsPoints = new ArrayList<>();
    /**
     * Mirrors onHiddenChanged; refreshMainTab checks it so a hidden fragment leaves the host's
     * bottom bar alone.
     */
    private boolean hidden = false;

    /**
     * Connects the device operator view and the up-and-down info panel back to this fragment for
     * operation, close and fold callbacks.
     */
    private void initView() {
        binding.vSingleDeviceOperator.setMListener(this);
        setUpAndDownListener(this);
        binding.vUpAndDownWrapper.setOnMovingListener(this);
    }

    /**
     * Registers this fragment with the data manager and restarts its refresh cycle. Results arrive
     * later through onGroupsLoaded, onGroupsRefreshed and onRefreshTime. It runs from onMapCreated
     * on first creation and from every later onResume, which pairs with the group-listener removal
     * in onPause.
     */
    private void initDataEngine() {
        MonitorDataManager.getInstance().setCenterPending(true);
        MonitorDataManager.getInstance().addGroupListener(this);
        MonitorDataManager.getInstance().addRefreshListener(this);
        MonitorDataManager.getInstance().restartRefresh();
    }

    /**
     * Both popup windows share onGroupPopDismissed. The layer window also starts the user-tree
     * request that decides whether its include option is shown.
     */
    private void initLayerWindow() {
        layerWindow = new LayerWindow(getActivity());
        layerWindow.setListener(this);
        layerWindow.setOnDismissListener(this::onGroupPopDismissed);
        loadUserTree();
    }

    private void initGroupListWindow() {
        groupListWindow = new GroupListWindow(getActivity());
        groupListWindow.setListener(this);
        groupListWindow.setOnDismissListener(this::onGroupPopDismissed);
    }

    // 弹窗关闭后恢复底部栏与设备信息面板
    private void onGroupPopDismissed() {
        // Shows the host's bottom bar first; when a device is still selected,
        // setDevicePanelVisible hides the bar again and restores the info panel.
        hideMainPanel();
        if (deviceSelected) {
            setDevicePanelVisible(Boolean.TRUE);
        }
    }

    /**
     * Only markers that carry a saved-state bundle are handled as device markers; any other marker
     * tap is just tracked.
     */
    private boolean onDeviceIconClick(MarkerOverlay overlay) {
        if (overlay.getSavedState() != null) {
            onMarkerClick(overlay);
        }
        EventTracker.INSTANCE.trackClick("monitor_deviceicon_tap");
        return false;
    }

    @Override
    protected int getMapViewId() {
        return R.id.mv_bmapView;
    }

    /**
     * Cluster taps skip selectOverlay and go straight to showDevice with the item's own device.
     */
    private boolean onClusterItemClick(DeviceOptions item) {
        showDevice(item.getDevice());
        return false;
    }

    /**
     * The floating buttons all route into onClick. The layer label starts with the current map
     * type's name.
     */
    private void bindListeners() {
        mapView.getListenerManager().setOnMarkerClickListener(this::onDeviceIconClick);
        mapView.getListenerManager().setOnClusterItemClickListener(this::onClusterItemClick);
        binding.flFindItself.setOnClickListener(this);
        binding.flMapPlus.setOnClickListener(this);
        binding.flMapMinus.setOnClickListener(this);
        binding.viewMapCenterMenu.viewCarSwitchUp.setOnClickListener(this);
        binding.viewMapCenterMenu.viewCarSwitchDown.setOnClickListener(this);
        binding.viewMapCenterMenu.ivMonitorLeft.setOnClickListener(this);
        binding.viewMapCenterMenu.ivMonitorRight.setOnClickListener(this);
        binding.monitorLl.loginTv.setOnClickListener(this);
        binding.viewMapCenterMenu.viewMenu.setOnClickListener(this);
        binding.flRefreshTime.setOnClickListener(this);
        binding.tvGs.setText(mapView.getMapName());
    }

    /**
     * Top and bottom padding of 85dp and 53dp keep the map's effective center away from the screen
     * edges. The data engine starts here only on first creation, and persisted layer settings are
     * reapplied to the new map.
     */
    @Override
    public void onMapCreated(MapDelegate mapDelegate, View contentView, @Nullable Bundle savedInstanceState) {
        super.onMapCreated(mapDelegate, contentView, savedInstanceState);
        mapDelegate.setPaddingTop(SizeUtils.dp2px(85.0F));
        mapDelegate.setPaddingBottom(SizeUtils.dp2px(53.0F));
        initView();
        selectFirstDevice();
        bindListeners();
        if (firstResume) {
            initDataEngine();
            firstResume = false;
        }
        restoreMapSettings();
    }

    /**
     * The windows have to exist before onResume, which uses them without null checks. layerWindow
     * must also exist before restoreClusterStatus calls it, which sets the order of these three
     * calls.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initLayerWindow();
        initGroupListWindow();
        restoreClusterStatus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used for DeviceFeaturesActivity in receiveDeviceOperatorEvent.
        // Only an OK result refreshes the info view.
        if (1001 == requestCode && Activity.RESULT_OK == resultCode) {
            binding.vUpAndDownWrapper.setData(currentDevice);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored so callbacks can start activities and popups; a null context makes openVoiceMsg,
        // showDeviceInfo and selectOverlay do nothing.
        this.context = context;
    }

    /**
     * A list-type change turns on manual refresh through setListType, so the next resetDevices
     * clears every overlay before the newly filtered devices are drawn. Any open selection is
     * closed first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleListTypeChangeEvent(ItemTypeEvent itemTypeEvent) {
        if (itemTypeEvent != null) {
            setListType(itemTypeEvent.getType());
            AppLog.logInfo("选择设备所在列表分组状态", "" + itemTypeEvent.getType());
            resetMonitorState();
            mapView.hideInfoWindow();
            MonitorDataManager.getInstance().restartRefresh();
        }
    }

    /**
     * synchronized shares the fragment's lock with showDevice and selectCar.
     */
    private synchronized void setListType(int listType) {
        MonitorDataManager.getInstance().setManualRefresh(true);
        this.listType = listType;
    }

    /**
     * Closes the group list window and opens the group management route.
     */
    @Override
    public void onPlaybackStopped() {
        if (groupListWindow != null) {
            groupListWindow.dismiss();
        }
        Router.build("GroupManagementActivity").go(getContext());
        EventTracker.INSTANCE.trackClick("monitor_grouplist_manage_tap");
    }

    /**
     * Reloads the user tree so the layer window's include option follows changed device counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiver(UserTreeChangedEvent event) {
        loadUserTree();
    }

    /**
     * Each resume reapplies the map settings, may ask for location, and restarts the data engine
     * after the first time. It then lays out the screen for userType 2 or for other users and
     * shows the refresh and locate buttons according to menu permissions.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("onResume");
        SPUtils.getInstance().put("show_device_all_message", false);
        restoreMapSettings();
        // 动态获取位置权限
        locationNormalTask();
        checkLoginBar();
        if (!firstResume) {
            initDataEngine();
        }
        // groupListWindow and layerWindow are dereferenced without checks; onActivityCreated
        // creates them before any resume.
        groupListWindow.showGroupManagement(true);
        layerWindow.getLocalMapLayerSettings();
        // For userType 2 the group button is hidden, and without a selectable first device the
        // car-list guide replaces the center menu. Other users always get the center menu and
        // never the expiry view.
        if (ApiClient.getUser() != null && ApiClient.getUser().userType == 2) {
            binding.vSingleDeviceOperator.setGroupHidden(true);
            if (!hasSelectableDevice()) {
                binding.viewMapCenterMenu.viewCenterMenu.setVisibility(View.GONE);
                binding.viewGuideCarList.setVisibility(View.VISIBLE);
            }
        } else {
            binding.viewMapCenterMenu.viewCenterMenu.setVisibility(View.VISIBLE);
            binding.vSingleDeviceOperator.setGroupHidden(false);
            binding.expireView.homeExpireView.setVisibility(View.GONE);
        }
        updateRefreshButtons();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * Runs on every resume and again through EasyPermissions once code 122 is granted. After a
     * denial, the stored denied_location flag stops further automatic prompts until a grant clears
     * it.
     */
    @AfterPermissionGranted(122)
    private void locationNormalTask() {
        if (EasyPermissions.hasPermissions(requireContext(), DeviceAppUtils.getLocationPermissions())) {
            requestLocationUpdates();
            SpUtils.putBoolean("denied_location", false);
        } else {
            if (!SpUtils.getBoolean("denied_location")) {
                EasyPermissions.requestPermissions(this, PermissionDialogs.buildPermissionMessage(getActivity(), Arrays.asList(DeviceAppUtils.getLocationPermissions())), 122, DeviceAppUtils.getLocationPermissions());
            }
        }
    }

    /**
     * Subscribes only when the location holder was released, so repeated resumes do not stack
     * subscriptions. onPause destroys the holder, which lets the next resume subscribe again. Each
     * fix replaces the own-position marker.
     */
    @SuppressLint("CheckResult")
    private void requestLocationUpdates() {
        if (LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.init(getContext());
            LocationService.LocationHolder.getInstance().locations()
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::updateMyLocation, createErrorConsumer(false));
        }
    }

    /**
     * Registering here delivers the sticky login event at once; onDestroyView unregisters.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMonitorNewBinding.inflate(inflater, container, false);
        EventBusUtils.register(this);
        showGuideStatistic();
        return binding.getRoot();
    }

    /**
     * After the skipped first delivery, each login reapplies the cluster mode from
     * PosApp.forceUpdate and restarts the device refresh.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiverLoginSuccessEvent(LoginSuccessEvent event) {
        if (!skipLoginEvent) {
            applyClusterStatus();
            refreshDevices();
        } else {
            skipLoginEvent = false;
        }
    }

    /**
     * Cluster mode follows PosApp.getInstance().forceUpdate. The layer window's toggle is updated
     * only when the window already exists.
     */
    private void applyClusterStatus() {
        if (PosApp.getInstance().forceUpdate) {
            setClusterMode(true);
            if (layerWindow != null) {
                layerWindow.setClusterStatus(true);
            }
        } else {
            setClusterMode(false);
            if (layerWindow != null) {
                layerWindow.setClusterStatus(false);
            }
        }
    }

    /**
     * Type 1 is stored under map_layer_type, which restoreMapSettings reads on each resume. The
     * label is refreshed from the map's own name. onClickSatelliteMap does the same with type 2.
     */
    @Override
    public void onClickNormalMap() {
        mapView.setMapType(1);
        SpUtils.putInt("map_layer_type", 1);
        binding.tvGs.setText(mapView.getMapName());
        EventTracker.INSTANCE.trackClick("monitor_maplayer_roadmap_tap");
    }

    @Override
    public void onClickSatelliteMap() {
        mapView.setMapType(2);
        SpUtils.putInt("map_layer_type", 2);
        binding.tvGs.setText(mapView.getMapName());
        EventTracker.INSTANCE.trackClick("monitor_maplayer_satellite_tap");
    }

    /**
     * The type argument is not read; the map's current center is passed on instead. A configured
     * map type of 2 uses the launcher's traffic entry, and every other value, including 0, uses
     * the same other entry.
     */
    private void openMapApp(String type) {
        if (MapTypeResolver.getConfiguredMapType() == 0) {
            MapAppLauncher.INSTANCE.openGoogleMaps(context, mapView.getMapCenter().latitude, mapView.getMapCenter().longitude);
        } else if (MapTypeResolver.getConfiguredMapType() == 2) {
            MapAppLauncher.INSTANCE.openAmapTraffic(context, mapView.getMapCenter().latitude, mapView.getMapCenter().longitude);
        } else {
            MapAppLauncher.INSTANCE.openGoogleMaps(context, mapView.getMapCenter().latitude, mapView.getMapCenter().longitude);
        }
    }

    /**
     * The POI switch also sets PosApp.debugMode: false while POIs are shown, true when they are
     * removed. restoreMapSettings applies the same mapping.
     */
    @Override
    public void onClickPOI(boolean open) {
        if (open) {
            PosApp.getInstance().debugMode = false;
            loadPoiGroups();
            EventTracker.INSTANCE.trackClick("monitor_maplayer_poi_enable");
        } else {
            PosApp.getInstance().debugMode = true;
            clearPoiOverlays();
            EventTracker.INSTANCE.trackClick("monitor_maplayer_poi_disable");
        }
    }

    /**
     * Network call. A non-empty list removes the old POI markers before drawing the new ones, so
     * reloading does not duplicate them.
     */
    private void loadPoiGroups() {
        showLoading();
        ApiClient.getApiService().getPoiInterestGroup(MapTypeResolver.resolveMapType()).enqueue(new Callback<UResponse<List<PointInterestGroup>>>() {
            @Override
            public void onResponse(@NonNull Call<UResponse<List<PointInterestGroup>>> call, @NonNull Response<UResponse<List<PointInterestGroup>>> response) {
                hideLoading();
                if (response.body() != null && CollectionUtils.isNotEmpty(response.body().getData())) {
                    poiGroups = response.body().getData();
                    clearPoiOverlays();
                    addPoiOverlays();
                } else {
                    // An empty or missing list counts as failure; the toast appears only while the
                    // fragment is still added.
                    if (isAdded()) {
                        ToastUtils.showShort(R.string.fail);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<UResponse<List<PointInterestGroup>>> call, @NonNull Throwable t) {
                // A network failure only stops the spinner; existing POI markers stay.
                hideLoading();
            }
        });
    }

    /**
     * Groups with null places are skipped. An exception stops the loop but keeps the markers
     * already added in poiMarkers, so a later clear still removes them.
     */
    private void addPoiOverlays() {
        try {
            for (int i = 0; i < poiGroups.size(); i++) {
                for (int k = 0; poiGroups.get(i).places != null && k < poiGroups.get(i).places.length; k++) {
                    PointPlaces place = poiGroups.get(i).places[k];
                    LatLng latLng = new LatLng();
                    latLng.latitude = place.lat;
                    latLng.longitude = place.lon;
                    MarkerOverlay overlay = addMarkerAtCenter(latLng, BaiduPoiMarkerFactory.createPoiIcon(requireContext(), place));
                    this.poiMarkers.add(overlay);
                }
            }

        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Public; it always leaves poiMarkers empty, including when there was nothing to remove.
     */
    public void clearPoiOverlays() {
        if (CollectionUtils.isNotEmpty(poiMarkers)) {
            for (int i = 0; i < poiMarkers.size(); i++) {
                removeOverlay(poiMarkers.get(i));
            }
        }
        poiMarkers.clear();
    }

    /**
     * When the active map type cannot show traffic, a reminder popup offers to open an external
     * map app at the current center instead of toggling traffic. The tracked event reflects the
     * requested state either way.
     */
    @Override
    public void onClickRoad(boolean open) {
        if (DeviceAppUtils.isOtherMapType()) {
            GeneralQueryInfoPop mPop = new GeneralQueryInfoPop(getActivity());
            mPop.setListener(this::openMapApp);
            String tips = getString(R.string.tips_not_support_traffic);
            mPop.showPop(getString(R.string.reminder), tips);
        } else {
            mapView.setTrafficEnabled(open);
        }
        EventTracker.INSTANCE.trackClick(open ? "monitor_maplayer_traffic_enable" : "monitor_maplayer_traffic_disable");
    }

    /**
     * Persists the choice under show_device_name_setting, which onGroupsRefreshed reads. Enabling
     * rebuilds a name marker for every loaded device and replaces any old one with the same carId;
     * disabling takes them off the map.
     */
    @Override
    public void onClickDeviceName(boolean enable) {
        SpUtils.putBoolean("show_device_name_setting", enable);
        if (enable) {
            for (Device device : carCars) {
                if (device == null) continue;
                BaseOverlay overlay = addDeviceMarker(device);
                if (overlay != null) {
                    MarkerOverlay old = placeMarkers.get(device.carId);
                    if (old != null) removeOverlay(old);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("device", device);
                    // The device bundle gives the name marker a saved state, so tapping it selects
                    // that device through onDeviceIconClick.
                    overlay.restoreState(bundle);
                    ((Map) placeMarkers).put(device.carId, overlay);
                }
            }
        } else {
            for (Device device : carCars) {
                if (device == null) continue;
                // Entries stay in placeMarkers after removal; a later enable replaces them by
                // carId.
                removeOverlay(placeMarkers.get(device.carId));
            }
        }
    }

    /**
     * Applies the mode, then updates the layer window, uploads the preference and stores
     * cluster_status as 1 or 0 for restoreClusterStatus.
     */
    @Override
    public void onClickClusterSwitch(boolean isCluster) {
        setClusterMode(isCluster);
        if (isCluster) {
            layerWindow.setClusterStatus(true);
            uploadClusterSetting(1);
            SpUtils.putInt("cluster_status", 1);
            EventTracker.INSTANCE.trackClick("monitor_maplayer_cluster_enable");
        } else {
            layerWindow.setClusterStatus(false);
            uploadClusterSetting(0);
            SpUtils.putInt("cluster_status", 0);
            EventTracker.INSTANCE.trackClick("monitor_maplayer_cluster_disable");
        }
    }

    /**
     * Sends the cluster choice as the preference string "1" or "0" under a fixed preference id. A
     * successful save restarts the device refresh, and failures are ignored. Without a logged-in
     * user nothing is sent.
     */
    private void uploadClusterSetting(int isCluster) {
        if (ApiClient.getUser() == null) return;
        // A blank user name is sent as "-".
        String userName = !TextUtils.isEmpty(ApiClient.getUser().userName) ? ApiClient.getUser().userName : "-";
        String perfenceString = String.valueOf(isCluster);
        CommonParams params = new CommonParams();
        params.setUserId(String.valueOf(ApiClient.getUser().userId));
        params.userName = userName;
        params.perfenceId = String.valueOf(56L);
        params.perfenceString = perfenceString;
        ApiClient.getApiService().addUserPerfenceSetting(params).enqueue(new Callback<UResponse<Object>>() {
            @Override
            public void onResponse(@NonNull Call<UResponse<Object>> call, @NonNull Response<UResponse<Object>> response) {
                if (DeviceAppUtils.isResponseOk(response)) {
                    MonitorDataManager.getInstance().restartRefresh();
                }
            }

            @Override
            public void onFailure(@NonNull Call<UResponse<Object>> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Updates the plate in the open panel right away; showPlateNumber then governs later
     * showDeviceInfo calls.
     */
    @Override
    public void onClickPlateNumber(boolean show) {
        showPlateNumber = show;
        if (currentDevice != null) {
            if (show) {
                binding.vUpAndDownWrapper.setCarPlateNum(currentDevice.carNO);
            } else {
                binding.vUpAndDownWrapper.setCarPlateNum("");
            }
        }
        EventTracker.INSTANCE.trackClick(show ? "monitor_maplayer_platenumber_enable" : "monitor_maplayer_platenumber_disable");
    }

    private void setUpAndDownListener(UpAndDownWrapperView.HideWindowListener listener) {
        binding.vUpAndDownWrapper.setMListener(listener);
    }

    /**
     * Drops any existing direction marker for the device's dir key, then draws a rotated one only
     * for isSpecialMachineType devices, so a device whose type no longer qualifies loses its
     * arrow. Errors are logged, and the arrow stays removed.
     */
    private void refreshDirOverlay(Device device) {
        try {
            Bundle bundle = new Bundle();
            bundle.putParcelable("device", device);
            MarkerOverlay dirOverlay = carDirMarkers.get(device.getDirKey());
            if (dirOverlay != null) {
                removeOverlay(dirOverlay);
                carDirMarkers.remove(device.getDirKey());
            }
            if (DeviceAppUtils.isSpecialMachineType(device.carType)) {
                MarkerOverlay newOverlay = addCarDirMarker(device);
                if (newOverlay != null) {
                    // The rotation is carStatus.dir passed through MapUtils2.adjustRotationInt.
                    newOverlay.setRotate(MapUtils2.adjustRotationInt(device.carStatus.dir));
                    newOverlay.restoreState(bundle);
                    carDirMarkers.put(device.getDirKey(), newOverlay);
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Rebuilds both the direction marker and the car marker from scratch and returns the new car
     * marker. It returns null when drawing failed or threw. Each new marker carries the device
     * bundle that selectOverlay reads back.
     */
    private MarkerOverlay refreshDeviceOverlay(Device device) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("device", device);
        try {
            refreshDirOverlay(device);
            MarkerOverlay carOverlay = carMarkers.get(device.carId);
            if (carOverlay != null) {
                removeOverlay(carOverlay);
                carMarkers.remove(device.carId);
            }
            MarkerOverlay newOverlay = addCarMarkerWithDir(device);
            if (newOverlay != null) {
                newOverlay.restoreState(bundle);
                updateOverlayDirection(device, newOverlay);
                carMarkers.put(device.carId, newOverlay);
            }
            // A rebuilt marker starts at its default z-index, so the selected device is raised
            // again here.
            selectIfCurrent(device);
            return newOverlay;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reapplies the selection highlight only when the device is the open selection, matched by
     * carId.
     */
    private void selectIfCurrent(Device device) {
        if (isCurrentDevice(device)) {
            selectDevice(device);
        }
    }

    /**
     * Updates only the direction marker in place, since the caller has already moved the car
     * marker. A special type without an arrow gets a full rebuild through refreshDeviceOverlay,
     * and a non-special device with a leftover arrow loses it. Missing status leaves the arrow
     * untouched and skips reselection.
     */
    private void updateDeviceOverlay(Device device) {
        if (device == null) return;
        MarkerOverlay carDirOverlay = carDirMarkers.get(device.getDirKey());
        if (DeviceAppUtils.isSpecialMachineType(device.carType)) {
            if (carDirOverlay == null) {
                refreshDeviceOverlay(device);
            } else {
                Status status = device.carStatus;
                if (status == null) return;
                carDirOverlay.setPosition(MapUtils2.makeLatLngFromStatus(status));
                MapItem icon = getCarDirIcon(device);
                if (icon != null) {
                    carDirOverlay.setIcon(icon);
                }
                carDirOverlay.setRotate(MapUtils2.adjustRotationInt(device.carStatus.dir));
                Bundle bundle = new Bundle();
                bundle.putParcelable("device", device);
                carDirOverlay.restoreState(bundle);
            }
        } else if (carDirOverlay != null) {
            removeOverlay(carDirOverlay);
            carDirMarkers.remove(device.getDirKey());
        }
        selectIfCurrent(device);
    }

    /**
     * Started by the locate button and by user switches. With permission it fetches one fix.
     * Without it, a confirmation dialog leads to a code 125 request even when denied_location is
     * set.
     */
    @AfterPermissionGranted(125)
    private void locationPassiveTask() {
        if (EasyPermissions.hasPermissions(requireActivity(), DeviceAppUtils.getLocationPermissions())) {
            requestLastLocation();
            SpUtils.putBoolean("denied_location", false);
        } else {
            DeviceAppUtils.showGeneralQuery(context, getString(R.string.location_permission_hint), this::requestLocationPermission);
        }
    }

    private void requestLocationPermission(String ignore) {
        // Uses request code 125. A grant from here continues in the last-location branch of
        // onPermissionsGranted.
        EasyPermissions.requestPermissions(this, PermissionDialogs.buildPermissionMessage(requireActivity(), Arrays.asList(DeviceAppUtils.getLocationPermissions())), 125, DeviceAppUtils.getLocationPermissions());
    }

    /**
     * Takes only the first valid location and recenters on it; errors are swallowed. Unlike
     * requestLocationUpdates, it subscribes even when the holder is already running.
     */
    @SuppressLint("CheckResult")
    private void requestLastLocation() {
        if (LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.init(getContext());
        }
        LocationService.LocationHolder.getInstance().validLocations().compose(bindToLifecycle()).take(1L).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onLocationReceived, e -> {
        });
    }

    private void onLocationReceived(Location location) throws Exception {
        updateMyLocation(location);
        mapView.setMapCenter(GeoUtil.toLatLng(location));
    }

    /**
     * Lifts the floating controls by y pixels through a negative translation; 0 returns them to
     * their layout positions.
     */
    private void translateFloatingViews(float y) {
        binding.flRefreshTime.setTranslationY(-y);
        binding.flFindItself.setTranslationY(-y);
        binding.llMapOperator.setTranslationY(-y);
        binding.viewMapCenterMenu.viewCenterMenu.setTranslationY(-y);
        binding.viewGuideCarList.setTranslationY(-y);
    }

    /**
     * Asks for the data usage of the selected device only. The reply is copied into currentDevice
     * only if the selection still has the same carId, so switching devices during the request does
     * not mix values.
     */
    private void loadDataUsage() {
        if (currentDevice == null) return;
        ArrayList<String> carIds = new ArrayList<>();
        carIds.add(currentDevice.carId);
        CommonParams params = new CommonParams();
        params.carIds = carIds;
        ApiClient.getApiService().queryMachineDataUsage(params).enqueue(new Callback<UResponse<ArrayList<Device>>>() {
            @Override
            public void onResponse(@NonNull Call<UResponse<ArrayList<Device>>> call, @NonNull Response<UResponse<ArrayList<Device>>> response) {
                if (DeviceAppUtils.isResponseOk(response) && CollectionUtils.isNotEmpty(response.body().data)
                        && currentDevice != null && TextUtils.equals(currentDevice.carId, carIds.get(0))) {
                    Device device = response.body().data.get(0);
                    currentDevice.dataStatus = device.dataStatus;
                    currentDevice.usedDataSize = device.usedDataSize;
                    currentDevice.totalDataSize = device.totalDataSize;
                }
            }

            @Override
            public void onFailure(@NonNull Call<UResponse<ArrayList<Device>>> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Cluster-mode selection: moves to the device, opens its panel and zooms to at least 17, so
     * zoom 12 becomes 17 and zoom 19 stays 19. It then records the device's position among the map
     * layers for switchCar. A device missing from the layers keeps the old index.
     */
    private synchronized void showDevice(Device device) {
        currentDevice = device;
        applyDeviceMapState(device);
        showDeviceInfo(device);
        moveCameraToDevice(device, Math.max(mapView.getZoomLevel(), 17.0F));
        List<DeviceProvider> layers = mapView.getLayers();
        int n = layers.size();
        for (int i = 0; i < n; i++) {
            DeviceProvider layer = layers.get(i);
            if (layer.getDevice().carId.equals(device.carId)) {
                currentCarId = layer.getDevice().carId;
                currentCarIndex = i;
                LogUtils.e(currentCarIndex);
                break;
            }
        }
    }

    /**
     * No status means no position, so the camera stays where it is.
     */
    private void moveCameraToDevice(Device device, float zoomLevel) {
        Status status = device.carStatus;
        if (status == null) return;
        mapView.moveCamera(MapUtils2.makeLatLngFromStatus(status), zoomLevel);
    }

    /**
     * Swaps the selected device's name marker; a device without status keeps the previous marker.
     */
    private void updateCurrentOverlay(Device device) {
        if (device.carStatus == null) return;
        removeOverlay(currentOverlay);
        currentOverlay = addDeviceMarker(device);
    }

    /**
     * Accepts null and a missing map. The overlay is destroyed, but callers must still drop it
     * from their own marker maps.
     */
    private void removeOverlay(MarkerOverlay overlay) {
        if (overlay != null) {
            overlay.destroy();
            if (mapView != null) {
                mapView.removeMarker(overlay);
            }
        }
    }

    /**
     * A null location is ignored. The new position is also stored as JSON under
     * SP_MY_LAST_POSITION.
     */
    private void updateMyLocation(Location location) {
        if (location != null) {
            for (MarkerOverlay overlay : locationMarkers) {
                removeOverlay(overlay);
            }
            locationMarkers.clear();
            LatLng latLng = new LatLng();
            latLng.latitude = location.latitude;
            latLng.longitude = location.longitude;
            MarkerOverlay marker = addLocationMarker(latLng);
            locationMarkers.add(marker);
            SpUtils.putString("SP_MY_LAST_POSITION", GsonUtils.toJson(latLng));
        }
    }

    // 加载人员树
    private void loadUserTree() {
        // On platform type 2 the include option is hidden and no request is made. Otherwise the
        // first tree node's device count and child flag decide it; a failure only stops the
        // spinner.
        if (DeviceAppUtils.isPlatformType2()) {
            layerWindow.isShowInclude(false);
            return;
        }
        ApiClient.getApiService().getUserTree().enqueue(new Callback<UResponse<List<ChildStruc>>>() {
            @Override
            public void onResponse(@NonNull Call<UResponse<List<ChildStruc>>> call, @NonNull Response<UResponse<List<ChildStruc>>> response) {
                hideLoading();
                if (DeviceAppUtils.isResponseOk(response) && CollectionUtils.isNotEmpty(response.body().getData())) {
                    ChildStruc user = response.body().getData().get(0);
                    updateIncludeVisibility(user.allDeviceCount, user.hasChild);
                }
            }

            @Override
            public void onFailure(@NonNull Call<UResponse<List<ChildStruc>>> call, @NonNull Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * Shows the include option only for fewer than 3000 devices and a node with children: "2999"
     * with children shows it, "3000" hides it. A blank count leaves the option unchanged, and a
     * non-numeric count is logged and also leaves it unchanged.
     */
    public void updateIncludeVisibility(String deviceNum, boolean hasChilder) {
        try {
            if (StringUtils.isSpace(deviceNum)) return;
            boolean isShow = Long.parseLong(deviceNum) < 3000 && hasChilder;
            layerWindow.isShowInclude(isShow);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Requires deviceSelected, so a remembered device without an open panel is not treated as
     * current.
     */
    private boolean isCurrentDevice(Device device) {
        return deviceSelected && currentDevice != null && device != null && TextUtils.equals(currentDevice.carId, device.carId);
    }

    /**
     * Always empties carCars. Overlays are cleared only when a reload is due: after a user switch,
     * a manual refresh, another map type or platform type 2. Otherwise markers are kept and moved
     * in place by onGroupsRefreshed.
     */
    private void resetDevices() {
        carCars.clear();
        // 仅在需要重新加载时清空地图覆盖物
        if (!needReload && !MonitorDataManager.getInstance().isManualRefresh() && !DeviceAppUtils.isOtherMapType() && !DeviceAppUtils.isPlatformType2())
            return;
        // Both flags are consumed here, so each trigger clears the map for one refresh only.
        MonitorDataManager.getInstance().setManualRefresh(false);
        needReload = false;
        clearOverlays();
    }

    /**
     * Drops the selection ids and the three marker maps before clearing the map view, so later
     * lookups by carId start empty.
     */
    private void clearOverlays() {
        resetSelection();
        carMarkers.clear();
        carDirMarkers.clear();
        placeMarkers.clear();
        mapView.clear();
    }

    /**
     * Back to the defaults: no selected ids and icon size 9.
     */
    private void resetSelection() {
        selectedCarId = null;
        selectedDirKey = null;
        selectedIconSize = 9;
    }

    /**
     * Special machine types and non-rotating types sit at z 11, others at 9; deselection restores
     * this value.
     */
    private int getDeviceIconSize(Device device) {
        return DeviceAppUtils.isSpecialMachineType(device.carType) || DeviceAppUtils.isNonRotatingCarType(device.carType) ? 11 : 9;
    }

    /**
     * Main refresh callback. After posting DeviceDataRefreshedEvent, it rebuilds carCars from
     * every group filtered by listType. Outside cluster mode it then creates or moves each car
     * marker, optionally the name markers, and updates the selected device. refreshCenterMenu runs
     * last, on the UI thread.
     */
    @Override
    public void onGroupsRefreshed(List<Group> groups) {
        hideLoading();
        // A detached or finishing host skips the whole update, including the refresh event.
        if (getActivity() == null || getActivity().isFinishing()) return;
        EventBus.getDefault().post(new DeviceDataRefreshedEvent());
        resetDevices();
        if (CollectionUtils.isNotEmpty(groups)) {
            for (Group group : groups) {
                carCars.addAll(Arrays.asList(MonitorDataManager.getInstance().filterDevices(group.cars, listType)));
            }
        }
        List<Device> devices = new ArrayList<>(carCars);
        // Iterates a reversed copy, so carCars keeps server order for index-0 lookups while
        // devices are drawn from last to first.
        Collections.reverse(devices);
        // In cluster mode the whole set is rebuilt through setClusterMode instead of through
        // per-device markers.
        if (mapView.isClusterEnabled()) {
            setClusterMode(true);
        }
        boolean showName = SpUtils.getBoolean("show_device_name_setting");
        for (Device device : devices) {
            if (device == null) {
                continue;
            }
            if (!mapView.isClusterEnabled()) {
                MarkerOverlay overlay = carMarkers.get(device.carId);
                if (overlay == null) {
                    refreshDeviceOverlay(device);
                } else {
                    // An existing marker is moved, gets a fresh icon and rotation and takes the
                    // latest device bundle, rather than being recreated.
                    Status status = device.carStatus;
                    if (status != null) {
                        overlay.setPosition(MapUtils2.makeLatLngFromStatus(status));
                        MapItem icon = getCarMarkerIcon(device);
                        if (icon != null) {
                            overlay.setIcon(icon);
                        }
                        updateOverlayDirection(device, overlay);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("device", device);
                        overlay.restoreState(bundle);
                    }
                    updateDeviceOverlay(device);
                }
            }
            // Name markers are drawn only below 1000 devices: 999 devices get names, 1000 do not.
            if (showName && devices.size() < 1000) {
                MarkerOverlay overlay = placeMarkers.get(device.carId);
                Bundle bundle = new Bundle();
                bundle.putParcelable("device", device);
                if (overlay == null) {
                    BaseOverlay newOverlay = addDeviceMarker(device);
                    if (newOverlay != null) {
                        newOverlay.restoreState(bundle);
                        ((Map) placeMarkers).put(device.carId, newOverlay);
                    }
                } else {
                    overlay.setPosition(MapUtils2.makeLatLngFromStatus(device.carStatus));
                    MapItem icon = MapMarkerFactory.getInstance().createNameMarker(device);
                    if (icon != null) {
                        overlay.setIcon(icon);
                        overlay.restoreState(bundle);
                    }
                }
            }
            // Swaps the stored selection for the fresh instance and moves its name marker, so the
            // panel and switching use the current status.
            if (currentDevice != null && device.carId.equals(currentDevice.carId)) {
                currentDevice = device;
                if (currentOverlay != null) {
                    Status status = device.carStatus;
                    if (status != null) {
                        currentOverlay.setPosition(MapUtils2.makeLatLngFromStatus(status));
                        MapItem icon = MapMarkerFactory.getInstance().createNameMarker(device);
                        if (icon != null) {
                            currentOverlay.setIcon(icon);
                        }
                    }
                }
            }
        }
        // runOnUiThread runs at once when already on the main thread.
        getActivity().runOnUiThread(this::refreshCenterMenu);

    }

    /**
     * Decides what to show after a refresh. For userType 2 it centers once on the first device if
     * that device has status and a serviceState other than 1, and otherwise shows the expiry view;
     * other users get the plain menu. It then clears the map when nothing loaded, and either
     * reselects the current device or fits the camera to all devices once.
     */
    private void refreshCenterMenu() {
        if (isCustomerUser()) {
            if (centerPending) {
                binding.vSingleDeviceOperator.setMarginTop(80.0F);
                if (CollectionUtils.isNotEmpty(carCars)) {
                    centerPending = false;
                    Device device = carCars.get(0);
                    // The tip text depends on whether machineTypeAscription is 1.
                    if (device.carStatus != null && device.serviceState != 1) {
                        moveCameraToDevice(device, 17.0F);
                        binding.viewMapCenterMenu.viewCenterMenu.setDeviceMenu(true, device);
                        if (1 == device.machineTypeAscription) {
                            binding.tvPullUpTips.setText(R.string.click_to_view_location_pet);
                        } else {
                            binding.tvPullUpTips.setText(R.string.click_to_view_location);
                        }
                        binding.viewGuideCarList.setVisibility(View.VISIBLE);
                        selectFirstDevice();
                    } else {
                        binding.expireView.homeExpireView.setOnLayoutChange(this);
                        binding.expireView.homeExpireView.setVisibility(View.VISIBLE);
                        binding.expireView.homeExpireView.setDevice(device);
                    }
                }
            }
        } else {
            binding.vSingleDeviceOperator.setMarginTop(14.0F);
            binding.viewMapCenterMenu.viewCenterMenu.setDeviceMenu(false, null);
        }
        if (CollectionUtils.isEmpty(carCars)) {
            clearOverlays();
        }
        if (currentDevice != null) {
            if (clusterEnabled) {
                applyDeviceMapState(currentDevice);
                showDeviceInfo(currentDevice);
            } else {
                // Outside cluster mode the marker is rebuilt and clicked again, so the panel and
                // z-order follow the refreshed device.
                MarkerOverlay overlay = showDeviceOverlay(currentDevice);
                if (overlay != null) onMarkerClick(overlay);
            }
        } else {
            fitMapToDevices();
        }
    }

    private MarkerOverlay showDeviceOverlay(Device device) {
        if (device == null) return null;
        return refreshDeviceOverlay(device);
    }

    /**
     * The event text is compared with each device's customCarTypeUrl, and matching devices lose
     * their cached marker icon so the next lookup rebuilds it. This first pass clears every
     * matching cache entry before any marker is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCustomCarIconLoaded(MessageEvent event) {
        if (event == null || TextUtils.isEmpty(event.getMessage()) || mapView == null || CollectionUtils.isEmpty(carCars)) {
            return;
        }
        boolean updated = false;
        for (Device device : carCars) {
            if (device != null && TextUtils.equals(event.getMessage(), device.customCarTypeUrl)) {
                markerIconCache.remove(device.getCarMarkerKey());
                updated = true;
            }
        }
        if (!updated) {
            return;
        }
        // Cluster mode is rebuilt wholesale. Otherwise only the matching markers get the new icon,
        // and a matching device without a marker gets one created.
        if (mapView.isClusterEnabled()) {
            setClusterMode(true);
            return;
        }
        for (Device device : carCars) {
            if (device != null && TextUtils.equals(event.getMessage(), device.customCarTypeUrl)) {
                MarkerOverlay overlay = carMarkers.get(device.carId);
                if (overlay == null) {
                    refreshDeviceOverlay(device);
                    continue;
                }
                MapItem icon = getCarMarkerIcon(device);
                if (icon != null) {
                    overlay.setIcon(icon);
                    updateOverlayDirection(device, overlay);
                }
            }
        }
    }

    /**
     * For configured map type 1 the top padding is reapplied before moving. The camera keeps the
     * current zoom, and the selected name marker is redrawn.
     */
    private void applyDeviceMapState(Device device) {
        if (1 == MapTypeResolver.getConfiguredMapType()) {
            mapView.setPaddingTop(SizeUtils.dp2px(85.0F));
        }
        moveCameraToDevice(device, mapView.getZoomLevel());
        updateCurrentOverlay(device);
    }

    /**
     * Undoes the registrations made in onCreateView and initDataEngine, except the group listener,
     * which onPause already removed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        removeOverlay(currentOverlay);
        resetSelection();
        MonitorDataManager.getInstance().removeRefreshListener(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * A value of -1 from the data manager clears the countdown; any other value is shown as it is.
     */
    @Override
    public void onRefreshTime(int countdown) {
        if (countdown == -1) {
            binding.tvCountDown.setText("");
        } else {
            binding.tvCountDown.setText(String.valueOf(countdown));
        }
    }

    /**
     * Group data for the popup list comes from the data manager separately from the map refresh.
     */
    @Override
    public void onGroupsLoaded(List<Group> groups) {
        groupListWindow.setData(groups);
    }

    /**
     * First home guide. Its dismissal stores guide_home_3, expands the panel and chains the second
     * guide.
     */
    private void showMoreInfoHint(View view) {
        HintView.Builder.newInstance(getActivity()).setTargetView(binding.vUpAndDownWrapper).setHintView(view).setOffset(0, SizeUtils.dp2px(12.0F)).setExtraOffset(0).setCornerRadius(SizeUtils.dp2px(4.0F)).setDirection(HintView.HintPosition.TOP).setShape(HintView.HintShape.RECTANGULAR).setOnDismissListener(this::onGuideHomeFinished).build().show();
    }

    private void onGuideHomeFinished() {
        SpUtils.putBoolean("guide_home_3", true);
        binding.vUpAndDownWrapper.expand();
        showGuideHome();
    }

    /**
     * Dismissal stores guide_map_setting, so showGuideStatistic stops offering this hint.
     */
    private void showMapSettingGuide(View view) {
        HintView.Builder.newInstance(getContext()).setTargetView(binding.vSingleDeviceOperator).setHintView(view).setDirection(HintView.HintPosition.LEFT).setExtraOffset(SizeUtils.dp2px(-22.0F)).setShape(HintView.HintShape.RECTANGULAR).setCornerRadius(SizeUtils.dp2px(4.0F)).setOnDismissListener(() -> SpUtils.putBoolean("guide_map_setting", true)).build().show();
    }

    /**
     * Opens user selection tagged with pageTag, which dealWithUserSelectEvent checks when the
     * choice comes back.
     */
    private void openUserSelect() {
        UserSelectListActivity.Companion.start(requireContext(), new ArrayList<>(), PosApp.getInstance().userAccount, pageTag);
    }

    /**
     * Reduces the operator view's top margin to 10dp to leave room below the login bar.
     */
    private void showLoginBar() {
        binding.monitorLl.loginBarRt.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.vSingleDeviceOperator.getLayoutParams();
        lp.topMargin = SizeUtils.dp2px(10.0F);
        binding.vSingleDeviceOperator.setLayoutParams(lp);
    }

    private void hideLoginBar() {
        binding.monitorLl.loginBarRt.setVisibility(View.GONE);
    }

    /**
     * The bar appears only for the test user account.
     */
    private void checkLoginBar() {
        if (ApiClient.isTestUser()) showLoginBar();
        else hideLoginBar();
    }

    /**
     * true shows the info panel, lifts the floating controls to its offset, hides the host bottom
     * bar and queues the home guide after 500 ms. false hides the panel and brings the bottom bar
     * back. The fence and command buttons are hidden in both cases.
     */
    private void setDevicePanelVisible(Boolean show) {
        if (show) {
            binding.vSingleDeviceOperator.setFenceHidden(true);
            binding.vSingleDeviceOperator.setCommandHidden(true);
            binding.vUpAndDownWrapper.setVisibility(View.VISIBLE);
            translateFloatingViews(binding.vUpAndDownWrapper.getOffsetY());
            refreshMainTab();
            scheduleOperatorPosition();
            // Restores the fold state written by onMoving and defaults to MIDDLE; fully folded
            // (ALL) keeps the operator view invisible but still laid out.
            FoldLayout.FoldState state = SpUtils.getEnum("foldlayout_status", FoldLayout.FoldState.class, FoldLayout.FoldState.MIDDLE);
            if (state == FoldLayout.FoldState.ALL) {
                binding.vSingleDeviceOperator.setVisibility(View.INVISIBLE);
            } else {
                binding.vSingleDeviceOperator.setVisibility(View.VISIBLE);
            }
            new Handler().postDelayed(this::showHomeGuide, 500L);
        } else {
            binding.vSingleDeviceOperator.setFenceHidden(true);
            binding.vSingleDeviceOperator.setCommandHidden(true);
            binding.vUpAndDownWrapper.setVisibility(View.GONE);
            hideMainPanel();
        }
    }

    /**
     * post waits until the operator view is laid out before reading its position.
     */
    private void scheduleOperatorPosition() {
        binding.vSingleDeviceOperator.post(this::logOperatorRect);
    }

    /**
     * Skipped while this fragment is hidden, so another tab keeps its bottom bar.
     */
    private void refreshMainTab() {
        if (hidden) return;
        MainActivity a = ((MainActivity) requireActivity());
        a.hideBottomBar();
    }

    /**
     * Shows the host bottom bar; the cast requires MainActivity to host this fragment.
     */
    private void hideMainPanel() {
        MainActivity a = ((MainActivity) requireActivity());
        a.showBottomBar();
    }

    /**
     * Skipped on platform type 2 or after the guide was dismissed once. The hint is posted so it
     * anchors to the operator view after layout.
     */
    private void showGuideStatistic() {
        if (DeviceAppUtils.isPlatformType2() || SpUtils.getBoolean("guide_map_setting")) {
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.layout_guide_page_statistic, null, false);
        ImageView imgArrow = view.findViewById(R.id.iv_arrow);
        imgArrow.setImageResource(R.drawable.guide_arrow_left);
        TextView tvContent = view.findViewById(R.id.tv_guide_content);
        tvContent.setText(getString(R.string.click_setting_map));
        binding.vSingleDeviceOperator.post(() -> showMapSettingGuide(view));
    }

    private void logOperatorRect() {
        Rect rect = new Rect();
        binding.vSingleDeviceOperator.getGlobalVisibleRect(rect);
        int[] location = new int[2];
        binding.vSingleDeviceOperator.getLocationOnScreen(location);
    }

    /**
     * Continues the request that was granted: 122 starts continuous updates and 125 fetches one
     * fix. Both clear denied_location.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 122) {
            SpUtils.putBoolean("denied_location", false);
            requestLocationUpdates();
        } else if (requestCode == 125) {
            SpUtils.putBoolean("denied_location", false);
            requestLastLocation();
        }
    }

    /**
     * Any denial sets both flags; denied_location stops the automatic prompt in
     * locationNormalTask.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        SpUtils.putBoolean("denied_location", true);
        SpUtils.putBoolean("denied_location_permission", true);
    }

    /**
     * Scopes the data manager to the event device's group and car, then reloads the group summary.
     * It also reloads the data usage of the device currently shown; event.getDevice() must not be
     * null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWithChangeCarEvent(DeviceEvent event) {
        if (event != null) {
            Device device = event.getDevice();
            MonitorDataManager.getInstance().setPendingId(device.carGroupId);
            MonitorDataManager.getInstance().getCarGroupIds().clear();
            MonitorDataManager.getInstance().getCarGroupIds().add("" + device.carGroupId);
            MonitorDataManager.getInstance().setCarId(device.carId);
            currentCarId = device.carId;
            MonitorDataManager.getInstance().loadGroupSummaryForSub();
            loadDataUsage();
        }
    }

    /**
     * The data manager is reset for every event. Account state changes only for selections tagged
     * with pageTag that have a non-empty user name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWithUserSelectEvent(SelectedUserTypeEvent event) {
        MonitorDataManager.getInstance().reset();
        if (event != null) {
            resetMonitorState();
            if (event.getType().equals(pageTag)) {
                ChildStruc user = event.getSelectedUser();
                if (!TextUtils.isEmpty(user.name)) {
                    // user.id must parse as a long. It becomes the upload time, the current
                    // account id, the dealer user id and the PosApp account.
                    UserCache.getInstance().setUploadTime(Long.parseLong(user.id));
                    SwitchCar.instance().currentAccountId = Long.parseLong(user.id);
                    PosApp.getInstance().userAccount = user.id;
                    PosApp.getInstance().deviceToken = user.name;
                    DealerUser.instance().superiorCustomer = user.name + "[" + user.allDeviceCount + "/" + user.deviceCount + "]";
                    DealerUser.instance().userId = Long.parseLong(user.id);
                    String name = user.name + "[" + user.allDeviceCount + "/" + user.deviceCount + "]";
                    DeviceTree.instance().setDeviceNumber(name);
                    updateIncludeVisibility(user.allDeviceCount, user.hasChild);
                    showLoading();
                    locationPassiveTask();
                    // Zooms out to 5 and flags a full reload: needReload clears overlays on the
                    // next refresh, and hasFittedMap and boundsPoints are reset so the camera fits
                    // again.
                    setMapZoom(5.0F);
                    needReload = true;
                    hasFittedMap = false;
                    boundsPoints.clear();
                }
            }
        }
    }

    private void setMapZoom(float zoomLevel) {
        mapView.setZoom2(zoomLevel);
    }

    /**
     * Closes the selection. It lowers the highlighted overlays, hides the panel if open, and
     * restores the center menu when a selectable first device exists. It then drops the floating
     * controls unless the expiry view holds them up, and re-arms the first-selection zoom. An
     * exception is logged and leaves the remaining steps undone.
     */
    private void resetMonitorState() {
        try {
            clearSelectedOverlays();
            // Only an open panel clears deviceSelected and currentDevice.
            if (binding.vUpAndDownWrapper.getVisibility() == View.VISIBLE) {
                removeOverlay(currentOverlay);
                deviceSelected = false;
                setDevicePanelVisible(false);
                currentDevice = null;
                binding.vSingleDeviceOperator.setVisibility(View.VISIBLE);
            }
            if (hasSelectableDevice()) {
                binding.viewMapCenterMenu.viewCenterMenu.setVisibility(View.VISIBLE);
                binding.viewGuideCarList.setVisibility(View.VISIBLE);
            }
            if (binding.expireView.homeExpireView.getVisibility() != View.VISIBLE) {
                translateFloatingViews(0.0F);
            }
            hasZoomedToCar = false;
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * The panel's close icon, map taps and operation type 4 all end in resetMonitorState.
     */
    @Override
    public void onHideWindow() {
        resetMonitorState();
        mapView.hideInfoWindow();
        EventTracker.INSTANCE.trackClick("monitor_devicecard_closeicon_tap");
    }

    /**
     * Opens the panel for a device and does nothing without a context. It marks the selection,
     * raises its overlays, fills the panel and hides the center menu and guide. The panel data
     * comes from currentDevice, so callers set it first.
     */
    private void showDeviceInfo(Device device) {
        if (context == null) return;
        deviceSelected = true;
        selectDevice(device);
        binding.viewGuideCarList.setVisibility(View.GONE);
        setDevicePanelVisible(deviceSelected);
        binding.vUpAndDownWrapper.setInfoWindowData(device);
        // The plate is shown only when enabled and known; a null carNO shows an empty plate.
        if (showPlateNumber) {
            if (device.carNO != null) {
                binding.vUpAndDownWrapper.setCarPlateNum(device.carNO);
            } else {
                binding.vUpAndDownWrapper.setCarPlateNum("");
            }
        } else {
            binding.vUpAndDownWrapper.setCarPlateNum("");
        }
        binding.vUpAndDownWrapper.setData(currentDevice);
        if (hasSelectableDevice()) {
            binding.viewMapCenterMenu.viewCenterMenu.setVisibility(View.GONE);
            binding.viewGuideCarList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShare() {
    }

    /**
     * Bottom sheet; onShareSelected gets 1 for map navigation and any other value for the share
     * dialog.
     */
    private void showSharePop() {
        ShareLocationPop mPop = new ShareLocationPop(getActivity(), this::onShareSelected);
        mPop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void onShareSelected(int type) {
        if (type == 1) {
            SelectMapPop mPop = new SelectMapPop(getActivity(), this::openMapNavigation);
            mPop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } else {
            ShareDialogFragment dialog = new ShareDialogFragment();
            dialog.setDevice(currentDevice);
            dialog.showNow(getChildFragmentManager(), null);
        }
    }

    /**
     * Ignored above 1000 loaded devices; at exactly 1000 it still goes ahead.
     */
    @Override
    public void onCarName(boolean show) {
        if (carCars.size() > 1000) return;
        onClickDeviceName(show);
        EventTracker.INSTANCE.trackClick(show ? "monitor_devicename_enable" : "monitor_devicename_disable");
    }

    /**
     * Needs a selected device with status. Values 1 to 3 each open a different navigation app at
     * the device's position; other values do nothing.
     */
    private void openMapNavigation(int value) {
        com.baidu.mapapi.model.LatLng point = new com.baidu.mapapi.model.LatLng(currentDevice.carStatus.lat, currentDevice.carStatus.lon);
        switch (value) {
            case 1:
                NavigationMapListWindow.Companion.gotoBaiduMapLocation(requireActivity(), point);
                EventTracker.INSTANCE.trackClick("share_currentlocation_baidumap_tap");
                break;
            case 2:
                NavigationMapListWindow.Companion.gotoGoogleMapLocation(requireActivity(), point);
                EventTracker.INSTANCE.trackClick("share_currentlocation_googlemap_tap");
                break;
            case 3:
                NavigationMapListWindow.Companion.gotoGaudMapLocation(requireActivity(), point);
                EventTracker.INSTANCE.trackClick("share_currentlocation_amap_tap");
                break;
        }

    }

    @Override
    public void onCommand() {
        DeviceNavigator.openCommandList(context, currentDevice);
    }

    // 电子围栏
    @Override
    public void onFence() {
        Router.build("fenceManager").with("device", currentDevice).go(getContext());
    }

    /**
     * Asks the data manager to reload groups for the current car before showing the list, which
     * fills through onGroupsLoaded.
     */
    @Override
    public void onGroup() {
        MonitorDataManager.getInstance().loadCarsByCarId();
        if (groupListWindow != null) {
            groupListWindow.show();
        }
        EventTracker.INSTANCE.trackClick("monitor_devicegroup_tap");
    }

    @Override
    public void onLayer() {
        if (layerWindow != null) {
            layerWindow.setPet();
            layerWindow.show();
        }
        EventTracker.INSTANCE.trackClick("monitor_maplayer_tap");
    }

    /**
     * Needs a selected device; does nothing without a context or status.
     */
    public void openVoiceMsg() {
        if (context != null && currentDevice.carStatus != null) {
            Intent intent = new Intent(context, VoiceMsgActivity.class);
            intent.putExtra("carId", currentDevice.carId);
            intent.putExtra("status", currentDevice.carStatus.online);
            intent.putExtra("car_name", currentDevice.machineName);
            context.startActivity(intent);
        }
    }

    /**
     * Maps operation types 1 to 19 from the panel to screens or actions; other types are ignored.
     * Cases 3, 8, 10, 16 and 19 read currentDevice fields without a null check, so they need a
     * selected device.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveDeviceOperatorEvent(TypeEvent typeEvent) {
        switch (typeEvent.getType()) {
            case 1:
                TrackActivity.Companion.startActivity(requireContext(), currentDevice);
                break;
            case 2:
                if (context != null) {
                    Intent intent = new Intent(context, CalendarSelectActivity.class);
                    intent.putExtra("device", currentDevice);
                    context.startActivity(intent);
                }
                break;
            case 3:
                MoreDeviceInfoActivity.Companion.startActivity(requireContext(), currentDevice.carId);
                break;
            case 4:
                resetMonitorState();
                break;
            case 5:
                onCommand();
                break;
            case 6:
                onFence();
                break;
            case 7:
                if (currentDevice != null && currentDevice.carStatus != null) {
                    com.baidu.mapapi.model.LatLng latLng = new com.baidu.mapapi.model.LatLng(currentDevice.carStatus.lat, currentDevice.carStatus.lon);
                    NavigationMapListWindow mPop = new NavigationMapListWindow(requireActivity(), latLng);
                    mPop.show();
                }
                break;
            case 8: {
                Bundle mBundle = new Bundle();
                mBundle.putString("machineName", currentDevice.machineName);     // 车辆名称
                mBundle.putString("carId", currentDevice.carId);
                mBundle.putInt("machineType", currentDevice.machineType);     // 设备型号
                mBundle.putString("deviceImei", currentDevice.imei);
                Router.build("StatisticPagerActivity").with(mBundle).go(requireContext());
                break;
            }
            case 9: {
                Intent intent1 = new Intent(context, AlarmRecordActivity.class);
                if (currentDevice != null) {
                    intent1.putExtra("carId", currentDevice.carId);
                    intent1.putExtra("machineName", currentDevice.machineName);
                }
                startActivity(intent1);
                break;
            }
            case 10: {
                Intent intent = new Intent(context, MileageMaintenanceV2Activity.class);
                intent.putExtra("carId", currentDevice.carId);
                intent.putExtra("car_name", currentDevice.machineName);
                intent.putExtra("imei", currentDevice.imei);
                startActivity(intent);
                break;
            }
            case 11:
                showSharePop();
                break;
            case 12:
                DeviceNavigator.openVideoMonitorGuarded(context, currentDevice);
                break;
            case 13:
                DeviceNavigator.openPlaybackGuarded(context, currentDevice);
                break;
            case 14:
                DeviceNavigator.openVehicleCondition(context, currentDevice);
                break;
            case 15: {
                Intent intent2 = new Intent(context, DeviceFeaturesActivity.class);
                intent2.putExtra("machine_tyoe_ascription", currentDevice);
                // Request code 1001 comes back through onActivityResult.
                startActivityForResult(intent2, 1001);
                break;
            }
            case 16:
                openVoiceMsg();
                break;
            case 17:
                DeviceNavigator.openMonitorFloatFromFragment(this, currentDevice);
                break;
            case 18: {
                FragmentActivity activity = getActivity();
                if (activity instanceof MainActivity) {
                    DeviceNavigator.showTalkPopup((MainActivity) activity, currentDevice);
                }
                break;
            }
            case 19:
                SubMainV2Activity.Companion.startActivity(requireActivity(), currentDevice.carId, currentDevice, currentDevice.machineName);
                break;
            default:
                break;
        }
    }


    /**
     * ClickGuard drops rapid repeat taps before any branch runs.
     */
    @Override
    public void onClick(View view) {
        if (ClickGuard.isRapidClick()) return;
        int id = view.getId();
        if (id == R.id.fl_find_itself) {
            // 定位
            if (findItselfNormal) {
                // Each tap toggles the locate icon between selected and normal; the location
                // request and zoom 18 run in both states.
                binding.ivFindItself.setImageResource(R.drawable.img_find_itself_selected);
                findItselfNormal = false;
            } else {
                binding.ivFindItself.setImageResource(R.drawable.img_find_itself_normal);
                findItselfNormal = true;
            }
            locationPassiveTask();
            setMapZoom(18.0F);
            EventTracker.INSTANCE.trackClick("monitor_locationbutton_tap");

        } else if (id == R.id.fl_map_plus) {
            zoomInMap();
            EventTracker.INSTANCE.trackClick("monitor_zoominmap_tap");

        } else if (id == R.id.fl_map_minus) {
            zoomOutMap();
            EventTracker.INSTANCE.trackClick("monitor_zoomoutmap_tap");

        } else if (id == R.id.iv_monitor_left || id == R.id.iv_monitor_right || id == R.id.view_car_switch_up || id == R.id.view_car_switch_down) {
            // All four switch controls share switchCar, which takes the direction from the view
            // id.
            binding.viewGuideCarList.setVisibility(View.GONE);
            switchCar(view);
            if (id == R.id.iv_monitor_left) {
                EventTracker.INSTANCE.trackClick("monitor_switchdeviceleft_tap");
            } else if (id == R.id.iv_monitor_right) {
                EventTracker.INSTANCE.trackClick("monitor_switchdeviceright_tap");
            }
        } else if (id == R.id.loginTv) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            Router.build("login").with(bundle).go(requireContext());
            // Opens login with type 1 and closes any open selection.
            resetMonitorState();
        } else if (id == R.id.tv_title) {
            // Skipped when PosApp.pushStatus is 2.
            if (PosApp.getInstance().pushStatus != 2) {
                openUserSelect();
            }
        } else if (id == R.id.fl_search || id == R.id.fl_right_search) {
            // Counts the tap in PosApp.retryCount before opening the search screen with a slide-in
            // transition.
            PosApp.getInstance().retryCount++;
            MonitorSearchDeviceActivity.Companion.startActivity(requireContext());
            Activity activity = getActivity();
            if (activity != null) {
                activity.overridePendingTransition(R.anim.slide_in_right, 0);
            }
        } else if (id == R.id.fl_refresh_time) {
            // A manual refresh clears hasFittedMap, so the camera fits again unless a device is
            // selected.
            showLoading();
            refreshDevices();
            EventTracker.INSTANCE.trackClick("monitor_refreshbutton_tap");
        } else if (id == R.id.view_menu) {
            binding.viewGuideCarList.setVisibility(View.GONE);
            // Centers on the first device and selects it when any device is loaded.
            if (CollectionUtils.isNotEmpty(carCars)) {
                Device device = carCars.get(0);
                moveCameraToDevice(device, 17.0F);
                selectFirstDevice();
            }
        }
    }

    // 车辆切换
    private void switchCar(View view) {
        // Cluster mode walks mapView.getLayers() by currentCarIndex and stops at either end.
        // Marker mode cycles through the displayable devices and wraps around.
        binding.vUpAndDownWrapper.resetFeature();
        if (clusterEnabled) {
            List<DeviceProvider> layers = mapView.getLayers();
            switch (view.getId()) {
                case R.id.iv_monitor_left:
                case R.id.view_car_switch_up:
                    try {
                        // Steps one toward index 0 and selects that layer's device; nothing
                        // happens at index 0 or with no layers.
                        if (CollectionUtils.isNotEmpty(layers) && currentCarIndex != 0) {
                            if (currentCarIndex > 0) {
                                currentCarIndex--;
                            } else {
                                currentCarIndex = 0;
                            }
                            currentDevice = layers.get(currentCarIndex).getDevice();
                            currentCarId = currentDevice.carId;
                            MonitorDataManager.getInstance().setCarId(currentCarId);
                            applyDeviceMapState(currentDevice);
                            showDeviceInfo(currentDevice);
                        }
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                    break;
                case R.id.iv_monitor_right:
                case R.id.view_car_switch_down:
                    try {
                        // Steps one toward the last layer; nothing happens on the last one.
                        if (CollectionUtils.isNotEmpty(layers) && currentCarIndex != layers.size() - 1) {
                            if (currentCarIndex < layers.size() - 1) {
                                currentCarIndex++;
                            } else {
                                currentCarIndex = layers.size() - 1;
                            }
                            currentDevice = layers.get(currentCarIndex).getDevice();
                            currentCarId = currentDevice.carId;
                            MonitorDataManager.getInstance().setCarId(currentCarId);
                            applyDeviceMapState(currentDevice);
                            showDeviceInfo(currentDevice);
                        }
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Displayable devices have status, a serviceState other than 1, and are activated.
            if (carMarkers.isEmpty() || CollectionUtils.isEmpty(carCars)) return;
            List<Device> showCars = new ArrayList<>();
            for (Device device : carCars) {
                if (device.carStatus != null && device.serviceState != 1 && !device.isUnActivated()) {
                    showCars.add(device);
                }
            }
            if (showCars.isEmpty()) return;
            int index;
            // Without a selection the index starts at 0; a selection missing from the list gives
            // -1.
            if (currentDevice != null) {
                index = showCars.indexOf(currentDevice);
            } else {
                index = 0;
            }
            // With 3 devices, up from 0 goes to 2 and down from 2 goes to 0; from -1, up goes to 2
            // and down goes to 0.
            if (view.getId() == R.id.view_car_switch_up || view.getId() == R.id.iv_monitor_left) {
                index = index > 0 ? index - 1 : showCars.size() - 1;
            } else {
                index = index < showCars.size() - 1 ? index + 1 : 0;
            }
            Device device = showCars.get(index);
            MarkerOverlay overlay = carMarkers.get(device.carId);
            // Selection goes through onMarkerClick, so a device without a car marker is skipped.
            if (overlay != null) {
                onMarkerClick(overlay);
            }
        }
    }

    @Override
    public boolean onMarkerClick(MarkerOverlay overlay) {
        selectOverlay(overlay);
        return true;
    }

    /**
     * Reads the device from the marker's saved bundle and ignores markers without one, or calls
     * made without a context or map. It records the selection in the data manager, redraws the
     * name marker, moves the camera and opens the panel.
     */
    private void selectOverlay(MarkerOverlay overlay) {
        if (mapView == null || overlay == null || context == null) return;
        Bundle bundle = overlay.getSavedState();
        if (bundle == null) return;
        Device device = bundle.getParcelable("device");
        if (device == null) return;
        currentDevice = device;
        currentCarId = currentDevice.carId;
        MonitorDataManager.getInstance().setCarId(currentCarId);
        LatLng latLng = overlay.getPosition();
        if (latLng != null) {
            if (1 == MapTypeResolver.getConfiguredMapType()) {
                mapView.setPaddingTop(SizeUtils.dp2px(85.0F));
            }
            updateCurrentOverlay(device);
            // 首次选中时放大到 17 级
            if (!hasZoomedToCar) {
                // A map already deeper than 17, such as 18, is only recentered and keeps the
                // closer zoom.
                if (mapView.getZoomLevel() > 17.0F) {
                    mapView.setMapCenter(latLng);
                } else {
                    mapView.moveCamera(latLng, 17.0F);
                }
                hasZoomedToCar = true;
            } else {
                mapView.setMapCenter(latLng);
            }
        }
        showDeviceInfo(device);
    }

    /**
     * Clears any previous highlight first, then lifts the car marker to z 999 and, for special
     * types, its arrow to 998, so both draw above other devices.
     */
    private void selectDevice(Device device) {
        clearSelectedOverlays();
        if (device == null || TextUtils.isEmpty(device.carId)) {
            return;
        }
        selectedCarId = device.carId;
        // Only special types have an arrow key to remember.
        selectedDirKey = DeviceAppUtils.isSpecialMachineType(device.carType) ? device.getDirKey() : null;
        selectedIconSize = getDeviceIconSize(device);

        // 选中的设备置于最上层
        MarkerOverlay carOverlay = carMarkers.get(selectedCarId);
        if (carOverlay != null) {
            carOverlay.setZIndex(999.0F);
        }
        if (!TextUtils.isEmpty(selectedDirKey)) {
            MarkerOverlay dirOverlay = carDirMarkers.get(selectedDirKey);
            if (dirOverlay != null) {
                dirOverlay.setZIndex(998.0F);
            }
        }
    }

    /**
     * Restores the car marker to its stored size value and the arrow to z 10, then forgets the
     * selection.
     */
    private void clearSelectedOverlays() {
        if (!TextUtils.isEmpty(selectedCarId)) {
            MarkerOverlay carOverlay = carMarkers.get(selectedCarId);
            if (carOverlay != null) {
                carOverlay.setZIndex(selectedIconSize);
            }
        }
        if (!TextUtils.isEmpty(selectedDirKey)) {
            MarkerOverlay dirOverlay = carDirMarkers.get(selectedDirKey);
            if (dirOverlay != null) {
                dirOverlay.setZIndex(10.0F);
            }
        }
        resetSelection();
    }

    /**
     * Non-rotating types keep their drawn orientation; carStatus must not be null here.
     */
    private void updateOverlayDirection(Device device, MarkerOverlay overlay) {
        if (!DeviceAppUtils.isNonRotatingCarType(device.carType)) {
            overlay.setRotate(MapUtils2.adjustRotationInt(device.carStatus.dir));
        }
    }

    /**
     * Selects the first device only when no panel is shown yet; a visible panel keeps the current
     * selection.
     */
    private void selectFirstDevice() {
        if (!hasSelectableDevice()) return;
        if (binding.vUpAndDownWrapper.getVisibility() == View.VISIBLE) {
            return;
        }
        Device device = carCars.get(0);
        if (device != null) {
            MarkerOverlay marker = refreshDeviceOverlay(device);
            selectOverlay(marker);
        }
    }

    /**
     * True only for userType 2 with a first device that has status and a serviceState other than
     * 1; the other devices are not checked.
     */
    private boolean hasSelectableDevice() {
        if (!isCustomerUser()) return false;
        if (CollectionUtils.isEmpty(carCars)) return false;
        Device device = carCars.get(0);
        if (device == null) return false;
        return device.carStatus != null && device.serviceState != 1;
    }

    private boolean isCustomerUser() {
        return ApiClient.getUser() != null && ApiClient.getUser().userType == 2;
    }

    /**
     * Second guide in the chain, skipped once GUIDE_HOME_4 is stored.
     */
    private void showGuideHome() {
        if (SpUtils.getBoolean("GUIDE_HOME_4")) {
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.layout_more_info_guide1, null, false);
        TextView tvContent = view.findViewById(R.id.tv_guide_content);
        tvContent.setText(R.string.view_more_features1);
        binding.vUpAndDownWrapper.post(() -> showMoreInfoGuide(view));
    }

    private void showMoreInfoGuide(View view) {
        HintView.Builder.newInstance(getActivity()).setTargetView(binding.vUpAndDownWrapper).setHintView(view).setOffset(0, SizeUtils.dp2px(12.0F)).setExtraOffset(0).setCornerRadius(SizeUtils.dp2px(4.0F)).setDirection(HintView.HintPosition.TOP).setShape(HintView.HintShape.RECTANGULAR).setOnDismissListener(() -> SpUtils.putBoolean("GUIDE_HOME_4", true)).build().show();
    }

    /**
     * Runs only while both the stored guide_home_3 flag and this instance's flag are unset.
     */
    private void showHomeGuide() {
        if (SpUtils.getBoolean("guide_home_3") || homeGuideShown) return;
        homeGuideShown = true;
        View view = getLayoutInflater().inflate(R.layout.layout_more_info_guide, null, false);
        binding.vUpAndDownWrapper.post(() -> showMoreInfoHint(view));
    }

    /**
     * When shown again with the panel open, the bottom bar is hidden. Otherwise the bar is
     * restored and the camera fits the last bounds points. A null binding means the view is gone.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e("onHiddenChanged-->" + hidden);
        this.hidden = hidden;
        if (binding == null) {
            return;
        }
        if (!hidden) {
            if (binding.vUpAndDownWrapper.getVisibility() == View.VISIBLE) {
                refreshMainTab();
            } else {
                hideMainPanel();
                if (CollectionUtils.isNotEmpty(boundsPoints)) {
                    mapView.fitPositions(boundsPoints);
                }
            }
        }
    }

    /**
     * Runs once until hasFittedMap is cleared. With no devices, or none to show, the camera goes
     * to a fixed point at zoom 3. Platform type 2 fits only the first device.
     */
    private void fitMapToDevices() {
        try {
            if (hasFittedMap) {
                return;
            }
            if (CollectionUtils.isEmpty(carCars)) {
                LatLng latLng = new LatLng(34.0479, 100.6197);
                mapView.moveCamera(latLng, 3.0F);
            } else {
                boundsPoints.clear();
                if (DeviceAppUtils.isPlatformType2()) {
                    boundsPoints.add(MapUtils2.makeLatLngFromStatus(carCars.get(0).carStatus));
                } else {
                    for (Device device : carCars) {
                        if (device == null)
                            continue;
                        // Included devices need status, a serviceState other than 1, active not 0
                        // and status.show equal to "1". For example, 5 devices that meet the rest,
                        // 2 of them without status, give 3 points.
                        if (device.carStatus != null && 1 != device.serviceState && device.active != 0 && "1".equals(device.carStatus.show)) {
                            LatLng latLng = MapUtils2.makeLatLngFromStatus(device.carStatus);
                            boundsPoints.add(latLng);
                        }
                    }
                }
                if (CollectionUtils.isNotEmpty(boundsPoints)) {
                    mapView.fitPositions(boundsPoints);
                } else {
                    // 没有可显示的设备时显示中国范围
                    LatLng latLng = new LatLng(34.0479, 100.6197);
                    mapView.moveCamera(latLng, 3.0F);
                }
                // Set even when the fixed fallback point was used, so no further fit happens until
                // it is cleared.
                hasFittedMap = true;
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * The expiry view's height plus 10dp lifts the floating controls above it.
     */
    @Override
    public void onHeightChanged(int offsetY) {
        translateFloatingViews(offsetY + SizeUtils.dp2px(10.0F));
    }

    /**
     * Fully folded (ALL) hides the operator view. The state name is stored for
     * setDevicePanelVisible to restore.
     */
    @Override
    public void onMoving(FoldLayout.FoldState state, float offset) {
        if (FoldLayout.FoldState.ALL == state) {
            binding.vSingleDeviceOperator.setVisibility(View.GONE);
        } else {
            binding.vSingleDeviceOperator.setVisibility(View.VISIBLE);
        }
        translateFloatingViews(offset);
        SpUtils.putString("foldlayout_status", state.name());
    }

    /**
     * Reapplies the persisted layer, traffic, plate and POI settings. Any stored layer value other
     * than 2, including none, becomes 1 and is written back. Enabled POIs are fetched again on
     * every call.
     */
    private void restoreMapSettings() {
        boolean condition = SpUtils.getBoolean("road_condition_setting");
        boolean isPOI = SpUtils.getBoolean("my_poi_setting");
        showPlateNumber = SpUtils.getBoolean("show_plate_number_setting");
        if (SpUtils.getInt("map_layer_type") == 2) {
            mapView.setMapType(2);
            SpUtils.putInt("map_layer_type", 2);
        } else {
            mapView.setMapType(1);
            SpUtils.putInt("map_layer_type", 1);
        }
        mapView.setTrafficEnabled(condition);
        if (isPOI) {
            PosApp.getInstance().debugMode = false;
            loadPoiGroups();
        } else {
            PosApp.getInstance().debugMode = true;
            clearPoiOverlays();
        }
    }

    /**
     * Passes the time value to setPendingId and reloads the group summary.
     */
    @Override
    public void onTimeUpdate(long timeMillis) {
        MonitorDataManager.getInstance().setPendingId(timeMillis);
        MonitorDataManager.getInstance().loadGroupSummaryForSub();
    }

    /**
     * A map tap closes the selection, like the panel's close icon.
     */
    @Override
    public void onMapClick(LatLng coordinate) {
        resetMonitorState();
        mapView.hideInfoWindow();
    }

    /**
     * Re-arms first-device centering, sets POI visibility from the place:group:list permission,
     * closes the selection and restarts the refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserReceiver(RefreshEvent event) {
        centerPending = true;
        if (layerWindow != null) {
            layerWindow.isShowPOI(PermissionUtils.hasPermission("place:group:list"));
        }
        onHideWindow();
        refreshDevices();
    }

    /**
     * Clears hasFittedMap, so the next refreshCenterMenu without a selection fits the camera
     * again.
     */
    private void refreshDevices() {
        hasFittedMap = false;
        MonitorDataManager.getInstance().setCenterPending(true);
        MonitorDataManager.getInstance().restartRefresh();
    }

    /**
     * Public entry for selecting a device from outside. It sets hasFittedMap so no fit overrides
     * the choice, then draws the device and selects it through showDevice in cluster mode or
     * through its marker otherwise. It is ignored before the view exists and for null.
     */
    public synchronized void selectCar(Device device) {
        if (getView() == null || device == null) {
            return;
        }
        hasFittedMap = true;
        showDeviceOverlay(device);
        currentCarId = device.carId;
        MonitorDataManager.getInstance().setCarId(currentCarId);
        if (mapView.isClusterEnabled()) {
            showDevice(device);
        } else {
            MarkerOverlay marker = carMarkers.get(device.carId);
            if (marker != null) {
                onMarkerClick(marker);
            }
        }
    }

    /**
     * Reads cluster_status, where 1 means clusters and anything else means single markers, and
     * writes back 1 or 0. layerWindow must already exist.
     */
    public void restoreClusterStatus() {
        int result = SpUtils.getInt("cluster_status");
        if (1 == result) {
            setClusterMode(true);
            layerWindow.setClusterStatus(true);
            SpUtils.putInt("cluster_status", 1);
        } else {
            setClusterMode(false);
            layerWindow.setClusterStatus(false);
            SpUtils.putInt("cluster_status", 0);
        }
    }

    /**
     * Clears all car markers and the map, then switches clustering. It either adds cluster options
     * for every device in carCars or restarts the refresh so onGroupsRefreshed redraws single
     * markers. Without a map, only the flag and the inherited marker clearing run.
     */
    private void setClusterMode(boolean isCluster) {
        clusterEnabled = isCluster;
        clearCarMarkers();
        if (mapView == null) return;
        clearOverlays();
        mapView.setClusterEnabled(isCluster);
        if (isCluster) {
            List<DeviceOptions> overlays = new ArrayList<>();
            for (int i = 0; i < carCars.size(); i++) {
                Device device = carCars.get(i);
                DeviceOptions options = createCarOptions(device);
                if (options != null) {
                    overlays.add(options);
                }
            }
            // Devices for which createCarOptions returns null are left out of the cluster.
            addOverlayOptions(overlays);
        } else {
            MonitorDataManager.getInstance().restartRefresh();
        }
    }

    /**
     * Stops listening for group refreshes and releases location updates; onResume brings both
     * back.
     */
    @Override
    public void onPause() {
        super.onPause();
        MonitorDataManager.getInstance().removeGroupListener(this);
        if (!LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.destroy();
        }

    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Menu permissions 2062 and 2063 control the refresh and locate buttons. When only the refresh
     * button shows, its bottom margin is 73dp, otherwise 5dp.
     */
    private void updateRefreshButtons() {
        binding.flRefreshTime.setVisibility(PermissionCache.hasMenuItem("2062") ? View.VISIBLE : View.GONE);
        binding.flFindItself.setVisibility(PermissionCache.hasMenuItem("2063") ? View.VISIBLE : View.GONE);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.flRefreshTime.getLayoutParams();
        if (binding.flFindItself.getVisibility() == View.GONE && binding.flRefreshTime.getVisibility() == View.VISIBLE) {
            lp.bottomMargin = SizeUtils.dp2px(73.0F);
        } else {
            lp.bottomMargin = SizeUtils.dp2px(5.0F);
        }
    }
}
