/*
 * Shows monitored devices on an osmdroid MapView and lets the user select one to open a
 * bottom-sheet detail panel with operation buttons. DataEngine delivers groups through
 * onGroupsReceived; onGroupsLoaded filters them into devices, and refreshDeviceMarkers redraws
 * plain or clustered markers and re-applies the current or pending selection. Selection state
 * (selectedDevice, selectedIndex, needsRecenter, carMarker) is shared by marker clicks, EventBus
 * events, the previous/next buttons and operation events, and resetSelection clears it. Views are
 * bound in onCreateView, the layer and group windows are built in onActivityCreated before
 * onResume uses them, and onResume registers the DataEngine listeners that onPause removes.
 */
package com.valrevan.immediateposition.ui.fragment.monitor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chenenyu.router.Router;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.CoordinateConverter;
import com.valrevan.immediateposition.core.util.env.DensityUtils;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.DeviceNavigator;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.utils.common.CoordinateConfig;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.env.LocationService;
import com.valrevan.immediateposition.core.util.log.AppLog;
import com.valrevan.immediateposition.core.util.map.CarIconUtils;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.text.PermissionUtils;
import com.valrevan.immediateposition.core.util.ui.PermissionDialogs;
import com.valrevan.immediateposition.data.cache.UserCache;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.engine.DataEngine;
import com.valrevan.immediateposition.data.engine.DataEngine2;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.DeviceTree;
import com.valrevan.immediateposition.data.entity.car.Group;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.custom.ChildStruc;
import com.valrevan.immediateposition.data.entity.dealer.DealerPlatfrom;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.data.entity.map.Location;
import com.valrevan.immediateposition.data.entity.monitor.SwitchCar;
import com.valrevan.immediateposition.data.entity.pointinterest.PointInterestGroup;
import com.valrevan.immediateposition.data.entity.professionalostattistics.ProfessionalAllStatics;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.data.event.AccountRefreshEvent;
import com.valrevan.immediateposition.data.event.SelectedUserTypeEvent;
import com.valrevan.immediateposition.data.event.ItemTypeEvent;
import com.valrevan.immediateposition.data.event.LoginSuccessEvent;
import com.valrevan.immediateposition.data.event.DeviceEvent;
import com.valrevan.immediateposition.data.event.monitor.TypeEvent;
import com.valrevan.immediateposition.data.event.DeviceListScrollChangedEvent;
import com.valrevan.immediateposition.data.monitor.google.GoogleTileSources;
import com.valrevan.immediateposition.map.google.clustering.RadiusMarkerClusterer;
import com.valrevan.immediateposition.map.google.MarkerFactory;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.MainActivity;
import com.valrevan.immediateposition.ui.activity.list.DeviceListActivity;
import com.valrevan.immediateposition.ui.activity.list.UserSelectListActivity;
import com.valrevan.immediateposition.ui.activity.me.MapTypeSettingActivity;
import com.valrevan.immediateposition.ui.activity.message.VoiceMsgActivity;
import com.valrevan.immediateposition.ui.activity.monitor.MonitorSearchDeviceActivity;
import com.valrevan.immediateposition.ui.activity.monitor.more.MileageMaintenanceActivity;
import com.valrevan.immediateposition.ui.activity.monitor.track.AlarmRecordActivity;
import com.valrevan.immediateposition.ui.activity.monitor.track.MoreDeviceInfoActivity;
import com.valrevan.immediateposition.ui.activity.monitor.track.ReplayActivity;
import com.valrevan.immediateposition.ui.activity.monitor.track.TrackActivity;
import com.valrevan.immediateposition.ui.activity.monitor.video.DeviceFeaturesActivity;
import com.valrevan.immediateposition.ui.dialogfragment.ShareLocationDialogFragment;
import com.valrevan.immediateposition.ui.widget.guideview.HintView;
import com.valrevan.immediateposition.ui.widget.monitor.SingleDeviceOperationView;
import com.valrevan.immediateposition.ui.widget.monitor.MapControlListener;
import com.valrevan.immediateposition.ui.widget.monitor.PlayBackControlListener;
import com.valrevan.immediateposition.ui.widget.pop.GeneralQueryInfoPop;
import com.valrevan.immediateposition.ui.widget.pop.GroupListWindow;
import com.valrevan.immediateposition.ui.widget.pop.LayerWindow;
import com.valrevan.immediateposition.ui.widget.pop.NavigationMapListWindow;
import com.valrevan.immediateposition.ui.widget.pop.SelectMapPop;
import com.valrevan.immediateposition.ui.widget.pop.ShareLocationPop;
import com.valrevan.immediateposition.ui.widget.view.HomeCenterMenuView;
import com.valrevan.immediateposition.ui.widget.view.HomeExpireView;
import com.valrevan.immediateposition.ui.widget.view.updownlayout.FeatureContainView;
import com.valrevan.immediateposition.ui.widget.view.updownlayout.UpAndDownWrapperView;
import com.valrevan.immediateposition.data.entity.dealer.DealerPlatfromInfo;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.entity.map.ShareType;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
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

/**
 * Acts as the listener for DataEngine, the operation view, the bottom wrapper, EasyPermissions,
 * the layer and group windows and the expire view, so most user actions on those widgets arrive
 * here as interface callbacks rather than click handlers.
 */
public class MonitorFragmentGoogle extends BaseFragment implements
        DataEngine.DeviceUpdateListener, MapControlListener,
        SingleDeviceOperationView.OperationListener, DataEngine.DeviceDataListener,
        UpAndDownWrapperView.HideWindowListener, EasyPermissions.PermissionCallbacks,
        PlayBackControlListener, HomeExpireView.OnHeightChangedListener {
    public static boolean sFlag;
    /**
     * Bound to an id from the QMUI library's R class rather than the app's; it only serves as the
     * view the user-list guide is posted to.
     */
    @BindView(com.qmuiteam.qmui.R.id.top)
    View card_view_tool_bar;
    @BindView(R.id.rl_found)
    FrameLayout flFindItself;
    @BindView(R.id.rl_refresh)
    FrameLayout flRefreshTime;
    @BindView(R.id.rl_right_search)
    FrameLayout flRightSearch;
    @BindView(R.id.iv_found)
    ImageView ivFindItself;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.login_bar)
    RelativeLayout login_barRt;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_single_device_operation)
    SingleDeviceOperationView vSingleDeviceOperation;
    /**
     * Spacer whose height follows the sheet's peek height in onSheetOffsetChanged; it is visible
     * only while a device is selected.
     */
    @BindView(R.id.v_stub)
    View vStub;
    /**
     * Bottom sheet content; setupBottomSheet attaches a BottomSheetBehavior to it, which requires
     * this view to be a direct child of a CoordinatorLayout or BottomSheetBehavior.from throws.
     */
    @BindView(R.id.v_wrapper)
    UpAndDownWrapperView vUpAndDownWrapper;
    @BindView(R.id.view_guide_car_list)
    View viewGuideCarList;
    @BindView(R.id.map)
    MapView mMapView;
    Unbinder unbinder;
    @BindView(R.id.feature_view)
    FeatureContainView mFeatureView;
    @BindView(R.id.tv_pull_up_tips)
    TextView mPullUpTips;
    @BindView(R.id.center_menu_view)
    HomeCenterMenuView mCenterMenuView;
    @BindView(R.id.ll_map_operator)
    LinearLayout llMapOperator;
    @BindView(R.id.mExpireView)
    HomeExpireView mExpireView;
    private LayerWindow layerWindow;
    private GroupListWindow groupListWindow;
    /**
     * Created in setupBottomSheet during onCreateView, so any method that reads its state must run
     * after the view exists.
     */
    private BottomSheetBehavior<UpAndDownWrapperView> bottomSheetBehavior;
    /**
     * Set by selectDevice and focusDevice and cleared by resetSelection; while true, every marker
     * redraw runs centerOnSelected, which swaps in the fresh device object, redraws the focus
     * marker and re-centers the map at focusZoom.
     */
    private boolean needsRecenter;
    /**
     * Last bottom height applied by onSheetOffsetChanged while expanded; comparing against it
     * skips re-translating the overlays with an unchanged value.
     */
    private int bottomOffset;
    /**
     * The single focus marker drawn over the selected device; removeFocusMarker takes it off the
     * map but keeps the reference, and addCarMarker replaces it.
     */
    private Marker carMarker = null;
    /**
     * Null when nothing is selected; most branches of receiveDeviceOperatorEvent and the share and
     * navigation helpers read it directly, so they require a selection to exist.
     */
    private Device selectedDevice = null;
    /**
     * Rebuilt by onGroupsLoaded from the selected groups and listType; refreshDeviceMarkers and
     * focusDevice also append the selected or focused device when it is missing, so the list can
     * hold devices the filter would drop.
     */
    private List<Device> devices = new ArrayList<>();
    /**
     * Device markers from the last redraw, plain or clustered; removeMarkers empties it at the
     * start of every refreshDeviceMarkers.
     */
    private List<Marker> deviceMarkers = new ArrayList<>();
    /**
     * Label markers added by addCarNameMarkers; onGroupsLoaded clears them before each rebuild of
     * the device list.
     */
    private List<Marker> nameMarkers = new ArrayList<>();
    private List<Marker> poiMarkers = new ArrayList<>();
    /**
     * True while the locate button is idle; tapping it sets false, highlights the icon and asks
     * for the user's position, and any map touch or new selection resets it through
     * resetLocateIcon.
     */
    private boolean locateEnabled = true;
    /**
     * Sent as carGroupId when loading the group list window; it starts at "0".
     */
    private String currentGroupId = "0";
    /**
     * Holds the user's own position marker; each location update removes the old entries first, so
     * at most one stays on the map.
     */
    private List<Marker> locationMarkers = new LinkedList<>();
    /**
     * defaultZoom is the floor for fitted views and the start zoom for most map types, lowZoom is
     * the start zoom for map type 0, and focusZoom is used whenever a device is selected or the
     * locate button is pressed.
     */
    private double defaultZoom = 4.9, lowZoom = 4.0, focusZoom = 18.0;
    private int tileMode = 1;
    private boolean showDeviceName;
    /**
     * Recreated on every clustered redraw; addClusteredMarkers removes the previous instance from
     * the overlays before adding a new one.
     */
    private RadiusMarkerClusterer clusterer;
    /**
     * Set by handleListTypeChangeEvent and consumed by the next DeviceEvent, which then defers
     * selection through pendingSelect because the list must be reloaded for the device's group
     * first.
     */
    private boolean listTypeChanged = false;
    /**
     * When true, the next refreshDeviceMarkers runs focusDevice(pendingDevice) after drawing and
     * clears this flag.
     */
    private boolean pendingSelect = false;
    /**
     * Mirrors whether a device panel should be shown; refreshAfterMenu uses it to bring the panel
     * back after a popup window closes.
     */
    private boolean hasCarSelected = false;
    /**
     * Chooses between addClusteredMarkers and individual overlays in refreshDeviceMarkers; it
     * changes through setClusterEnabled only.
     */
    private boolean clusterEnabled = false;
    /**
     * Passed to UserSelectListActivity when the title is tapped.
     */
    private ArrayList<ChildStruc> childAccounts = new ArrayList<ChildStruc>();
    /**
     * Identifies this page to UserSelectListActivity; a SelectedUserTypeEvent switches accounts
     * only when its type equals this tag.
     */
    private String pageTag = "monitor_page";
    /**
     * Lets refreshCustomerView center on the first device once per account; AccountRefreshEvent
     * sets it back to true.
     */
    private boolean firstLoad = true;
    private Device pendingDevice;
    /**
     * selectedIndex is the position of selectedDevice in devices, stepped by the previous/next
     * buttons; listType filters devices in addFilteredDevice (0 all, 1 online, 2 not online).
     */
    private int selectedIndex, listType;
    /**
     * Stops guide 3 from being queued twice within one fragment instance before its stored flag is
     * written on dismissal.
     */
    private boolean homeGuideShown = false;
    private boolean guideFlag = false;
    private boolean showPlateNumber;
    /**
     * Last peek height applied; onSheetOffsetChanged only touches the behavior and stub when the
     * new height differs.
     */
    private int panelOffset = 0;
    /**
     * Keeps resetSelection from re-showing the car list guide more than once per fragment
     * instance.
     */
    private boolean carListGuideShown = false;
    /**
     * fitMapToDevices runs only while this is false; it is set after the first successful fit and
     * reset when the user switches account.
     */
    private boolean pointsFitted = false;
    /**
     * Bing source registered with TileSourceFactory in setupMapSource when map type 3 is active.
     */
    private BingMapTileSource bingTileSource;
    /**
     * Static handle to the live fragment, set in onCreateView and cleared in onDestroyView, so it
     * is null whenever no view exists.
     */
    public static MonitorFragmentGoogle instance;

    
    /**
     * First step of the guide chain: map-setting hint, then user-list hint on dismissal. Customer
     * accounts (userType 5) skip it, and posting to the operation view delays the hint until that
     * view is laid out, since HintView needs its bounds.
     */
    private void showMapSettingGuideIfNeeded() {
        if (PosApp.getInstance().userType == 5) {
            return;
        }
        if (!SpUtils.getBoolean("guide_map_setting")) {
            View hintTv = getLayoutInflater().inflate(R.layout.custom_guideview_rectangle, null, false);
            ImageView image = hintTv.findViewById(R.id.custom_image);
            image.setImageResource(R.drawable.guide_slide);
            TextView text = hintTv.findViewById(R.id.title_des);
            text.setText(getString(R.string.s_guide_map_setting));
            vSingleDeviceOperation.post(() -> showMapSettingHint(hintTv));
        }
    }

    /**
     * Refreshes the info window unless ClickGuard reports a rapid click, which keeps repeated taps
     * from reloading it; the plate number is set on every call and is blank when plate display is
     * off.
     */
    private void updateSelectedInfo(Device device) {
        if (device == null) return;
        if (!ClickGuard.isRapidClick()) {
            vUpAndDownWrapper.setInfoWindowData(device);
        }
        if (showPlateNumber) vUpAndDownWrapper.setCarPlateNum(device.carNO);
        else vUpAndDownWrapper.setCarPlateNum("");
    }
    
    /**
     * osmdroid's Configuration must be loaded from the default shared preferences before any tiles
     * are fetched; the scroll limit spans the tile system's full latitude and longitude range and,
     * with repetition off in both directions, the map cannot wrap or scroll past the world edge.
     */
    private void initMap() {
        Configuration.getInstance().load(getActivity(), PreferenceManager.getDefaultSharedPreferences(getActivity()));
        mMapView.setBuiltInZoomControls(false);
        mMapView.setMultiTouchControls(true);
        mMapView.setScrollableAreaLimitDouble(new BoundingBox(MapView.getTileSystem().getMaxLatitude(), MapView.getTileSystem().getMaxLongitude(), MapView.getTileSystem().getMinLatitude(), MapView.getTileSystem().getMinLongitude()));
        mMapView.setVerticalMapRepetitionEnabled(false); // Disables vertical repetition
        mMapView.setHorizontalMapRepetitionEnabled(false); // Disables horizontal repetition
    }

    
    private void bindWrapperListener(UpAndDownWrapperView.HideWindowListener listener) {
        vUpAndDownWrapper.setMListener(listener);
    }

    
    /**
     * Applies the title only when DeviceTree.isShowName is set, then clears the flag so later
     * resumes leave the title as is. A stored device-number string wins; otherwise the title is
     * fetched from the server.
     */
    private void refreshTitle() {
        if (PosApp.getInstance() == null) return;

        if (DeviceTree.instance().isShowName) {
            if (DeviceTree.instance().getDeviceNumber() != null && DeviceTree.instance().getDeviceNumber().length() > 0) {
                tvTitle.setText(DeviceTree.instance().getDeviceNumber() + "  >");
            } else {
                loadDealerTitle();
            }
            DeviceTree.instance().isShowName = false;
        }
    }

    /**
     * Groups with a null places array are skipped by the inner loop condition; the map is
     * invalidated once after all POI markers are added rather than per marker.
     */
    private void addPoiMarkers(List<PointInterestGroup> groups) {
        if (mMapView == null) return;
        for (int i = 0; i < groups.size(); i++) {
            for (int j = 0; groups.get(i).places != null && j < groups.get(i).places.length; j++) {
                Marker marker = MarkerFactory.createPoiMarker(getContext(), mMapView, groups.get(i).places[j]);
                poiMarkers.add(marker);
                mMapView.getOverlays().add(marker);
            }
        }
        if (mMapView != null)
            mMapView.invalidate();
    }

    /**
     * Guide 3 leads to guide 4 through markHomeGuide3Done; the in-memory flag blocks a second
     * queue while the first hint has not yet been dismissed.
     */
    private void showHomeGuide3IfNeeded() {
        if (SpUtils.getBoolean("guide_home_3")) return;
        if (homeGuideShown) return;
        homeGuideShown = true;
        View hintTv = getLayoutInflater().inflate(R.layout.custom_guideview_rectangle_color_top_show, null, false);
        vUpAndDownWrapper.post(() -> showHomeGuide3Hint(hintTv));
    }

    /**
     * The pop reports a share type; onShareTypeSelected sends type 1 to the map chooser and every
     * other type to the share dialog.
     */
    private void showSharePop() {
        ShareLocationPop shareLocationPop = new ShareLocationPop(getActivity(), (rootType) -> MonitorFragmentGoogle.this.onShareTypeSelected(rootType));
        shareLocationPop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    
    /**
     * Builds the title as name[allCount/underCount] plus "  >", e.g. user "depot", allCount 12,
     * underCount 5 gives "depot[12/5]  >", and stores the same text without the arrow in
     * DataEngine2 and the counts in SwitchCar and ProfessionalAllStatics. Without data only the
     * plain name is used.
     */
    private void loadDealerTitle() {
        if (ApiClient.getUser() == null || ApiClient.getUser().userName == null) return;

        ApiClient.getApiService().getUserPlatformInfo().enqueue(new Callback<UResponse<DealerPlatfromInfo>>() {
            @Override
            public void onResponse(Call<UResponse<DealerPlatfromInfo>> call, Response<UResponse<DealerPlatfromInfo>> response) {
                // The user and activity are checked again inside the callback because the request
                // can finish after logout or after the activity starts finishing.
                if (ApiClient.getUser() == null || ApiClient.getUser().userName == null) return;
                if (getActivity() == null || getActivity().isFinishing()) return;
                if (response.body() != null && response.body().data != null) {
                    tvTitle.setText(ApiClient.getUser().userName + "[" + response.body().data.allCount + "/" + response.body().data.underCount + "]" + "  >");
                    DataEngine2.getInstance().currentTitle = ApiClient.getUser().userName + "[" + response.body().data.allCount + "/" + response.body().data.underCount + "]";
                    SwitchCar.instance().currentName = ApiClient.getUser().userName;
                    SwitchCar.instance().allCount = response.body().data.allCount;
                    SwitchCar.instance().underCount = response.body().data.underCount;
                    ProfessionalAllStatics.instance().underCount = response.body().data.underCount;
                    // The total count also decides whether the layer window offers the include
                    // option; see updateIncludeFlag.
                    updateIncludeFlag(SwitchCar.instance().allCount);
                } else {
                    tvTitle.setText(ApiClient.getUser().userName);
                    SwitchCar.instance().currentName = ApiClient.getUser().userName;
                    DataEngine2.getInstance().currentTitle = ApiClient.getUser().userName;
                    ProfessionalAllStatics.instance().underCount = "";
                }
                // Stored before the customer override below, so currentName keeps the count suffix
                // even when the title shows the bare name.
                ApiClient.getUser().currentName = tvTitle.getText().toString();
                if (ApiClient.getUser().userType == 5) {
                    tvTitle.setText(ApiClient.getUser().userName);
                }
            }

            @Override
            public void onFailure(Call<UResponse<DealerPlatfromInfo>> call, Throwable t) {
                if (ApiClient.getUser() == null || ApiClient.getUser().userName == null) return;
                if (getActivity() == null || getActivity().isFinishing()) return;
                tvTitle.setText(ApiClient.getUser().userName);
            }
        });
    }

    
    /**
     * Hides the host's bottom bar; the cast means this fragment must be hosted by MainActivity.
     */
    private void refreshMainActivity() {
        ((MainActivity) getActivity()).hideBottomBar();
    }

    /**
     * Only user types below 2 get this hint, and only until its stored flag is set on dismissal.
     */
    private void showUserListGuideIfNeeded() {
        if (PosApp.getInstance().userType < 2) {
            if (!SpUtils.getBoolean("guide_user_list")) {
                View hintTv = getLayoutInflater().inflate(R.layout.custom_guideview_rectangle, null, false);
                TextView text = hintTv.findViewById(R.id.title_des);
                text.setText(getString(R.string.s_guide_user_list));
                card_view_tool_bar.post(() -> showUserListHint(hintTv));
            }
        }
    }

    
    /**
     * Called when the layer or group window closes: the bottom bar returns, and if a device is
     * still selected setPanelVisible(true) shows the panel and hides the bottom bar again.
     */
    private void refreshAfterMenu() {
        ((MainActivity) getActivity()).showBottomBar();
        if (hasCarSelected) {
            setPanelVisible(Boolean.TRUE);
        }
    }

    /**
     * Name labels are re-added after each marker redraw only when the device-name setting is on.
     */
    private void refreshNameMarkers() {
        if (showDeviceName) {
            addCarNameMarkers();
        }
    }

    /**
     * True only for a customer account whose first device has a status, a non-empty activeTime and
     * a serviceState other than 1. onGroupsLoaded keeps devices by the same three conditions, so
     * for customers any device it loaded passes.
     */
    private boolean hasActiveFirstDevice() {
        if (!isCustomerAccount()) return false;
        if (CollectionUtils.isEmpty(devices)) return false;

        Device device = devices.get(0);
        if (device == null) return false;

        return device.carStatus != null &&
                !TextUtils.isEmpty(device.activeTime) &&
                device.serviceState != 1;
    }

    /**
     * Starts the helper only when it is stopped. The subscription is bound to the fragment's
     * lifecycle, delivers on the main thread, and sends errors to createErrorConsumer(false).
     */
    @SuppressLint("MissingPermission")
    private void requestLocation() {
        if (LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.init(getContext());
        }
        LocationService.LocationHolder.getInstance().validLocations().take(1L).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onLocationUpdate, createErrorConsumer(false));
    }

    /**
     * userType 5 marks a customer account throughout this class.
     */
    private boolean isCustomerAccount() {
        return ApiClient.getUser() != null && ApiClient.getUser().userType == 5;
    }

    /**
     * Draws the focus marker with the name-marker style over the device; its click listener
     * returns false so this marker does not consume the tap itself. Devices without a status are
     * ignored.
     */
    private void addCarMarker(Device device) {
        if (device == null || device.carStatus == null) return;

        // Every marker placement follows this rule: latc/lonc when CoordinateConfig asks for
        // corrected coordinates, otherwise raw lat/lon.
        if (CoordinateConfig.isCorrectionEnabled()) {
            carMarker = MarkerFactory.createNameMarker(getContext(), mMapView, new GeoPoint(device.carStatus.latc, device.carStatus.lonc), device, false);
        } else {
            carMarker = MarkerFactory.createNameMarker(getContext(), mMapView, new GeoPoint(device.carStatus.lat, device.carStatus.lon), device, false);
        }
        carMarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker, MapView mapView) {
                return false;
            }
        });

        mMapView.getOverlays().add(carMarker);
        mMapView.invalidate();
    }

    
    /**
     * Matches by carId with TextUtils.equals, so two null ids count as the same car;
     * selectedDevice must be non-null when this runs.
     */
    private boolean isSelectedCar(Device device) {
        return TextUtils.equals(selectedDevice.carId, device.carId);
    }

    
    /**
     * Opens the traffic view at the current map center, not at the selected device; when the app's
     * package is not installed only a toast is shown.
     */
    private void openAmap() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (ApiClient.isPackageInstalled(getActivity(), "com.autonavi.minimap")) {
            String url = "androidamap://showTraffic?sourceApplication=softname&" +
                    "poiid=BGVIS1&lat=" + mMapView.getMapCenter().getLatitude() + "&lon=" + mMapView.getMapCenter().getLongitude() + "&level=10&dev=0";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage("com.autonavi.minimap");
            startActivity(intent);
        } else {
            showToast(getString(R.string.s_amap_not_installed));
        }
    }

    /**
     * Scans the whole list, so if two entries share a carId the last one becomes the selection. It
     * returns true in every case, so the map never handles a tap on a device marker further, even
     * when no device matched.
     */
    private boolean onCarMarkerClicked(Marker marker, MapView mapView) {
        if (marker.getId() == null) return true;
        if (getActivity() == null || ((MainActivity) getActivity()).getMapFragment() == null) return true;
        if (devices == null) return true;

        for (int j = 0; j < devices.size(); j++) {
            if (devices.get(j).carId.equals(marker.getId())) {
                selectedDevice = devices.get(j);
                selectedIndex = j;
            }
        }

        if (selectedDevice != null && selectedDevice.carId != null) {
            selectDevice(selectedDevice);
        }
        return true;
    }

    
    /**
     * Passes the current map center as a geo: URI to the maps app package; without that package
     * installed a toast is shown instead.
     */
    private void openGoogleMaps() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (ApiClient.isPackageInstalled(getActivity(), "com.google.android.apps.maps")) {
            Uri gmmIntentUri = Uri.parse("geo:" +
                    mMapView.getMapCenter().getLatitude() + "," + mMapView.getMapCenter().getLongitude());
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        } else {
            showToast(getString(R.string.s_map_not_installed));
        }
    }

    /**
     * Returns false so taps on name labels are not consumed by the label itself.
     */
    private static boolean onNameMarkerClicked(Marker marker, MapView mapView) {
        return false;
    }

    
    /**
     * Same-car rule used by focusDevice: carIds compared with TextUtils.equals.
     */
    private static boolean isSameCar(Device device, Device other) {
        return TextUtils.equals(device.carId, other.carId);
    }

    
    /**
     * Street layer for each map type: 0 is Google, 2 is Amap, and 3 is Bing road. Any other type
     * leaves the current source in place.
     */
    private void applyMapTileSource() {
        switch (MapTypeResolver.getMapType()) {
            case 0:
                mMapView.setTileSource(GoogleTileSources.GOOGLE_ROAD);
                break;
            case 2:
                mMapView.setTileSource(GoogleTileSources.AMAP_ROAD);
                break;
            case 3:
                mMapView.setTileSource(GoogleTileSources.createBingSource(BingMapTileSource.IMAGERYSET_ROAD));
                break;
        }
    }

    /**
     * Runs 500 ms after a panel is shown, giving the sheet time to settle before guide 3 looks for
     * its target.
     */
    private void showNextGuide() {
        showHomeGuide3IfNeeded();
    }

    
    /**
     * Satellite counterpart of applyMapTileSource. Map type 3 is Bing aerial.
     */
    private void applyAlternateTileSource() {
        switch (MapTypeResolver.getMapType()) {
            case 0:
                mMapView.setTileSource(GoogleTileSources.GOOGLE_SATELLITE);
                break;
            case 2:
                mMapView.setTileSource(GoogleTileSources.AMAP_SATELLITE);
                break;
            case 3:
                mMapView.setTileSource(GoogleTileSources.createBingSource(BingMapTileSource.IMAGERYSET_AERIAL));
                break;
        }
    }

    /**
     * Marks guide 4 done and toggles the sheet, which expands it if it was collapsed while the
     * guide was up.
     */
    private void markHomeGuide4Done() {
        SpUtils.putBoolean("GUIDE_HOME_4", true);
        toggleBottomSheet();
    }

    
    /**
     * Saves the cluster switch as a server-side preference: userName falls back to "-" when
     * missing, and enabled 1 is sent as the string "1". A successful save triggers a DataEngine
     * refresh; a failure only hides the loading indicator.
     */
    private void reportClusterStatus(int enabled) {
        String userId = (ApiClient.getUser() == null || ApiClient.getUser().userName == null || TextUtils.isEmpty(ApiClient.getUser().userName)) ? "-" : ApiClient.getUser().userName;
        String content = String.valueOf(enabled);

        CommonParams params = new CommonParams();
        params.setUserId(String.valueOf(ApiClient.getUser().userId));
        params.userName = userId;
        params.perfenceId = String.valueOf(56L);
        params.perfenceString = content;
        ApiClient.getApiService()
                .addUserPerfenceSetting(params)
                .enqueue(new Callback<UResponse<Object>>() {
                    @Override
                    public void onResponse(Call<UResponse<Object>> call, Response<UResponse<Object>> response) {
                        if (response != null && response.body() != null && response.body().isOk()) {
                            DataEngine.getInstance().refresh();
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<Object>> call, Throwable t) {
                        MonitorFragmentGoogle.this.hideLoading();
                    }
                });
    }

    /**
     * Points guide 4 at the feature view with a 12 dp vertical offset; dismissal stores the flag
     * and toggles the sheet.
     */
    private void showHomeGuide4(View hintTv) {
        HintView.Builder.newInstance(getActivity())
                .setTargetView(mFeatureView)
                .setHintView(hintTv)
                .setOffset(0, DensityUtils.dp2px(requireActivity(), 12))
                .setExtraOffset(DensityUtils.dp2px(requireActivity(), 0))
                .setCornerRadius(DensityUtils.dp2px(requireContext(), 4))
                .setDirection(HintView.HintPosition.TOP)
                .setShape(HintView.HintShape.RECTANGULAR)
                .setOnDismissListener(() -> markHomeGuide4Done()).build().show();
    }

    private static void markHomeGuide5Done() {
        SpUtils.putBoolean("GUIDE_HOME_5", true);
    }

    /**
     * Fills the panel and feature view for the device and marks a selection. The operation bar is
     * hidden while the sheet is expanded because the expanded sheet covers its place, and customer
     * accounts lose the center menu and car list guide while a device is shown.
     */
    private void showDeviceDetail(Device device) {
        if (getActivity() == null) return;

        hasCarSelected = true;
        vUpAndDownWrapper.setData(device);

        if (showPlateNumber) {
            vUpAndDownWrapper.setCarPlateNum(device.carNO);
        } else {
            vUpAndDownWrapper.setCarPlateNum("");
        }

        // Restores the stored expanded or collapsed state before the check below reads it.
        setPanelVisible(hasCarSelected);

        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            vSingleDeviceOperation.setVisibility(View.INVISIBLE);
        } else {
            vSingleDeviceOperation.setVisibility(View.VISIBLE);
        }

        mFeatureView.setData(device);
        mFeatureView.setVisibility(View.VISIBLE);

        if (hasActiveFirstDevice()) {
            mCenterMenuView.setVisibility(View.GONE);
            viewGuideCarList.setVisibility(View.GONE);
        }
    }

    /**
     * Points guide 5 at the center menu; dismissal only stores its flag, ending the chain.
     */
    private void showHomeGuide5(View hintTv) {
        HintView.Builder.newInstance(getActivity())
                .setTargetView(mCenterMenuView)
                .setHintView(hintTv)
                .setOffset(0, DensityUtils.dp2px(requireActivity(), 18))
                .setCornerRadius(DensityUtils.dp2px(requireContext(), 8))
                .setDirection(HintView.HintPosition.TOP)
                .setShape(HintView.HintShape.RECTANGULAR)
                .setOnDismissListener(() -> markHomeGuide5Done()).build().show();
    }

    public void zoomMapIn() {
        mMapView.getController().zoomIn();
    }

    private void onGroupWindowDismissed() {
        refreshAfterMenu();
    }

    public void zoomMapOut() {
        mMapView.getController().zoomOut();
    }

    /**
     * The window is created in onActivityCreated, so taps before then do nothing.
     */
    @Override
    public void onLayer() {
        MobclickAgent.onEvent(getActivity(), "monitor_layer");
        if (layerWindow != null) {
            layerWindow.setPet();
            layerWindow.show();
        }
    }

    private void onLayerWindowDismissed() {
        refreshAfterMenu();
    }

    /**
     * Stores the map-setting flag and moves on to the user-list hint.
     */
    private void markMapSettingGuideDone() {
        SpUtils.putBoolean("guide_map_setting", true);
        showUserListGuideIfNeeded();
    }

    private void showMapSettingHint(View hintTv) {
        HintView.Builder.newInstance(getContext())
                .setTargetView(vSingleDeviceOperation)
                .setHintView(hintTv)
                .setDirection(HintView.HintPosition.LEFT)
                .setOffset(0, 30)
                .setExtraOffset(DensityUtils.dp2px(getContext(), -22))
                .setShape(HintView.HintShape.RECTANGULAR)
                .setCornerRadius(DensityUtils.dp2px(getContext(), 4))
                .setOnDismissListener(() -> markMapSettingGuideDone()).build().show();
    }

    /**
     * Scrolls the feature view to its end before guide 4 is shown, so guide 4 targets the scrolled
     * content.
     */
    private void markHomeGuide3Done() {
        SpUtils.putBoolean("guide_home_3", true);
        mFeatureView.scrollToEnd();
        showHomeGuide4IfNeeded();
    }

    private void showHomeGuide3Hint(View hintTv) {
        HintView.Builder.newInstance(getActivity())
                .setTargetView(mFeatureView)
                .setHintView(hintTv)
                .setOffset(0, DensityUtils.dp2px(requireActivity(), 12))
                .setExtraOffset(DensityUtils.dp2px(requireActivity(), 0))
                .setCornerRadius(DensityUtils.dp2px(requireContext(), 4))
                .setDirection(HintView.HintPosition.TOP)
                .setShape(HintView.HintShape.RECTANGULAR)
                .setOnDismissListener(() -> markHomeGuide3Done()).build().show();
    }

    private static void markUserListGuideDone() {
        SpUtils.putBoolean("guide_user_list", true);
    }

    private void showUserListHint(View hintTv) {
        HintView.Builder.newInstance(getContext())
                .setTargetView(llSearch)
                .setHintView(hintTv)
                .setDirection(HintView.HintPosition.BOTTOM)
                .setExtraOffset(DensityUtils.dp2px(getContext(), 38))
                .setShape(HintView.HintShape.RECTANGULAR)
                .setCornerRadius(DensityUtils.dp2px(getContext(), 6))
                .setOnDismissListener(() -> markUserListGuideDone()).build().show();
    }

    /**
     * Status pushes are ignored here; markers change when a group list arrives through
     * onGroupsReceived.
     */
    @Override
    public void onStatusUpdate(Status status) {

    }

    
    private void requestLocationPermission(String content) {
        String[] backgroundPermissions = DeviceAppUtils.getLocationPermissions();
        EasyPermissions.requestPermissions(MonitorFragmentGoogle.this, PermissionDialogs.buildPermissionMessage(getActivity(), Arrays.asList(backgroundPermissions)), 122, DeviceAppUtils.getLocationPermissions());
    }

    @Override
    public void onGroup() {
        if (groupListWindow != null)
            groupListWindow.show();
    }

    /**
     * Shows the explanation pop first; only its confirm action fires the system permission
     * request.
     */
    private void showLocationPermissionDialog() {
        DeviceAppUtils.showPermissionRequestPop(getActivity(), getString(R.string.s_permission_location_tip), (content) -> MonitorFragmentGoogle.this.requestLocationPermission(content));
    }

    
    /**
     * Rebuilds all device markers from devices. An empty list removes the clusterer and returns,
     * leaving the focus marker alone. A selected device missing from the list is appended so the
     * selection survives filtering. Both branches finish the same way: re-center on the selection,
     * re-add name labels, then run any pending focus.
     */
    private void refreshDeviceMarkers() {
        removeMarkers(deviceMarkers);
        if (devices == null || devices.size() <= 0) {
            if (clusterer != null) {
                mMapView.getOverlays().remove(clusterer);
            }
            return;
        }

        if (selectedDevice != null) {
            Device found = CollectionUtils.find(devices, device1 -> isSelectedCar(device1));
            if (found == null) {
                devices.add(selectedDevice);
            }
        }

        // Clustered and plain modes are exclusive: the clustered branch returns early, and the
        // plain branch removes any leftover clusterer overlay before adding individual markers.
        AppLog.logInfo("绘制车辆图标列表大小", "" + devices.size());
        if (clusterEnabled) {
            addClusteredMarkers(devices);
            centerOnSelected();
            refreshNameMarkers();
            if (pendingSelect) {
                focusDevice(pendingDevice);
                pendingSelect = false;
            }
            return;
        } else {
            if (clusterer != null) {
                mMapView.getOverlays().remove(clusterer);
            }
        }
        final int len = devices.size();
        for (int i = 0; i < len; i++) {
            final Device device = devices.get(i);
            // Devices without a status have no position and get no marker, though they stay in the
            // list.
            if (device.carStatus == null) {
                continue;
            }
            Marker carMarker = new Marker(mMapView);
            carMarker.setId((device.carId));
            if (getContext() != null) {
                carMarker.setIcon(CarIconUtils.getDrawable(device.carType, device.carStatus));
            }

            if (CoordinateConfig.isCorrectionEnabled()) {
                carMarker.setPosition(new GeoPoint(device.carStatus.latc, device.carStatus.lonc));
            } else {
                carMarker.setPosition(new GeoPoint(device.carStatus.lat, device.carStatus.lon));
            }
            // Car types 1 and 2 keep an unrotated icon; every other type turns to the reported
            // heading dir.
            if (device.carType != 1 && device.carType != 2) {
                carMarker.setRotation(device.carStatus.dir);
            }
            carMarker.setOnMarkerClickListener((marker, mapView) -> onCarMarkerClicked(marker, mapView));
            deviceMarkers.add(carMarker);
            mMapView.getOverlays().add(carMarker);
        }
        centerOnSelected();
        refreshNameMarkers();
        if (pendingSelect) {
            focusDevice(pendingDevice);
            pendingSelect = false;
        }
    }

    /**
     * Same request as requestLocationPermission but with code 125, which routes the result to
     * locationPassiveTask and the passive branch of onPermissionsGranted.
     */
    private void requestLocationPermissionAgain(String content) {
        String[] backgroundPermissions = DeviceAppUtils.getLocationPermissions();
        EasyPermissions.requestPermissions(MonitorFragmentGoogle.this, PermissionDialogs.buildPermissionMessage(getActivity(), Arrays.asList(backgroundPermissions)), 125, DeviceAppUtils.getLocationPermissions());
    }

    /**
     * Replaces selectedDevice with the list entry that has the same carId so the panel and focus
     * marker show the latest status. The zoom is set to focusZoom even when nothing is selected;
     * the animation runs only when a status exists.
     */
    private void centerOnSelected() {
        // 在绘制车辆图标实体，之后调用（加载数据也会掉此方法）
        if (!needsRecenter) {
            return;
        }

        for (int i = 0; i < devices.size(); i++) {
            if (selectedDevice != null && selectedDevice.carId.equals(devices.get(i).carId)) {
                selectedDevice = devices.get(i);
            }
        }

        removeFocusMarker();
        addCarMarker(selectedDevice);
        updateSelectedInfo(selectedDevice);
        mMapView.getController().setZoom(focusZoom);
        if (selectedDevice != null && selectedDevice.carStatus != null) {
            if (CoordinateConfig.isCorrectionEnabled()) {
                mMapView.getController().animateTo(new GeoPoint(selectedDevice.carStatus.latc, selectedDevice.carStatus.lonc));
            } else {
                mMapView.getController().animateTo(new GeoPoint(selectedDevice.carStatus.lat, selectedDevice.carStatus.lon));
            }
        }
    }

    /**
     * Converts the position for the active map: raw coordinates when raw mode is on or the map
     * type is not 0, converted via toBing for type 3, converted via toGoogle for type 0 otherwise.
     * The array holds {lon, lat}, so the GeoPoint takes index 1 then 0.
     */
    private void moveToPassiveLocation(Location location) throws Exception {
        if (location == null) return;

        mMapView.getOverlays().removeAll(locationMarkers);
        locationMarkers.clear();

        double[] currentLatLng;
        if (DeviceAppUtils.useRawCoordinates() || MapTypeResolver.getMapType() != 0) {
            if (MapTypeResolver.getMapType() == 3) {
                LatLng latLng = CoordinateConverter.toBing(location.latitude, location.longitude);
                currentLatLng = new double[]{latLng.longitude, latLng.latitude};
            } else {
                currentLatLng = new double[]{location.longitude, location.latitude};
            }
        } else {
            LatLng latLng = CoordinateConverter.toGoogle(location.latitude, location.longitude);
            currentLatLng = new double[]{latLng.longitude, latLng.latitude};
        }

        Marker localMarker = new Marker(mMapView);
        localMarker.setPosition(new GeoPoint(currentLatLng[1], currentLatLng[0]));
        localMarker.setIcon(getActivity().getResources().getDrawable(R.drawable.rector_g));
        localMarker.setRotation(location.direction);
        localMarker.setInfoWindow(null);

        // Inserted at overlay index 0 so it is drawn below device markers; unlike onLocationUpdate
        // the map always moves to this position.
        mMapView.getOverlays().add(0, localMarker);
        locationMarkers.add(localMarker);
        mMapView.getController().animateTo(new GeoPoint(currentLatLng[1], currentLatLng[0]));
    }

    
    /**
     * Arithmetic mean of the points, e.g. (10, 20) and (20, 40) give (15, 30). An empty list would
     * divide by zero, so callers always pass at least one point.
     */
    private GeoPoint computeCenter(List<GeoPoint> points) {
        double x = 0;
        double y = 0;
        for (GeoPoint position : points) {
            x += position.getLatitude();
            y += position.getLongitude();
        }
        return new GeoPoint(x / points.size(), y / points.size());
    }

    /**
     * Keeps only groups whose carGroupId, as a string, is in DataEngine's selected ids; within
     * them a device needs a status, a non-empty activeTime and a serviceState other than 1, then
     * passes the listType filter. Afterwards the customer view and markers are refreshed, a
     * customer's first active device is auto-selected, and the map is fitted once.
     */
    private void onGroupsLoaded(List groupList) {
        clearNameMarkers();
        devices.clear();
        if (groupList != null && groupList.size() > 0) {
            for (int i = 0; i < groupList.size(); i++) {
                if (DataEngine.getInstance().getSelectedGroupIds().contains(
                        (((Group) groupList.get(i)).carGroupId) + "") &&
                        ((Group) groupList.get(i)).cars != null &&
                        ((Group) groupList.get(i)).cars.length > 0) {
                    int deviceSize = ((Group) groupList.get(i)).cars.length;
                    for (int j = 0; j < deviceSize; j++) {
                        final Device device = ((Group) groupList.get(i)).cars[j];
                        if (device.carStatus != null) {
                            if (!TextUtils.isEmpty(device.activeTime)) {
                                if (device.serviceState != 1) {
                                    addFilteredDevice(device);
                                }
                            }
                        }
                    }
                }
            }
        }
        refreshCustomerView();
        refreshDeviceMarkers();
        if (hasActiveFirstDevice()) {
            selectedDevice = devices.get(0);
            selectDevice(selectedDevice);
        }
        fitMapToDevices();

        if (mMapView != null)
            mMapView.invalidate();
    }

    /**
     * Map type 2 opens Amap; every other type, including 0, opens the Google maps app.
     */
    private void onQueryTypeSelected(String content) {
        if (MapTypeResolver.getMapType() == 0) {
            openGoogleMaps();
        } else if (MapTypeResolver.getMapType() == 2) {
            openAmap();
        } else {
            openGoogleMaps();
        }
    }

    
    /**
     * Removes each marker from the map and then empties the list, so the same list can be refilled
     * on the next redraw.
     */
    private void removeMarkers(List<Marker> markers) {
        for (int i = 0; i < markers.size(); i++) {
            Marker marker = markers.get(i);
            marker.remove(mMapView);
        }
        markers.clear();
    }

    private void measureOperationView() {
        Rect rect = new Rect();
        vSingleDeviceOperation.getGlobalVisibleRect(rect);
        int[] location = new int[2];
        vSingleDeviceOperation.getLocationOnScreen(location);
    }

    private void navigateWithMapApp(int mapApp) {
        openNavigation(mapApp);
    }

    /**
     * Returns early on an empty list so the map is not invalidated without need.
     */
    private void removePoiMarkers() {
        if (poiMarkers == null || poiMarkers.size() <= 0) return;

        for (int i = 0; i < poiMarkers.size(); i++) {
            Marker marker = poiMarkers.get(i);
            marker.remove(mMapView);
        }
        poiMarkers.clear();
        mMapView.invalidate();
    }

    /**
     * Shares the selected device's track with the current language and time zone offset; timeType
     * becomes the hours field of the request. Nothing happens without a selection.
     */
    private void shareCurrentLocation(String content, int timeType) {
        if (selectedDevice != null) {
            shareTrack(selectedDevice.carId, selectedDevice.machineName, LanguageUtils.getCurrentLanguageCode(), DateUtils.getTimeZoneOffsetSeconds(), timeType, content);
        }
    }

    private void showShareDialog() {
        ShareLocationDialogFragment shareLocationDialogFragment = new ShareLocationDialogFragment();
        shareLocationDialogFragment.setShareClickListener((type, time) -> MonitorFragmentGoogle.this.shareCurrentLocation(type, time));
        shareLocationDialogFragment.showNow(getChildFragmentManager(), null);
    }

    /**
     * initMap must run before setupMapSource because osmdroid's configuration has to be loaded
     * before a tile source is set. The car list guide shows only when the app-level flag is on and
     * the account is not a customer.
     */
    private void initView() {
        final boolean isCustomer = ApiClient.getUser() != null && ApiClient.getUser().userType == 5;
        if (PosApp.getInstance().showCarListGuide && !isCustomer) {
            viewGuideCarList.setVisibility(View.VISIBLE);
        } else {
            viewGuideCarList.setVisibility(View.GONE);
        }

        initMap();
        setupMapSource();
        setupGestures();
        vSingleDeviceOperation.setMListener(this);
        bindWrapperListener(this);
    }

    /**
     * Devices without a status are ignored. Setting needsRecenter makes later marker redraws keep
     * following this device until resetSelection clears it.
     */
    private void selectDevice(Device device) {
        if (device.carStatus == null) return;

        mMapView.getController().setZoom(focusZoom);
        if (CoordinateConfig.isCorrectionEnabled()) {
            mMapView.getController().animateTo(new GeoPoint(device.carStatus.latc, device.carStatus.lonc));
        } else {
            mMapView.getController().animateTo(new GeoPoint(device.carStatus.lat, device.carStatus.lon));
        }
        removeFocusMarker();
        addCarMarker(device);
        needsRecenter = true;

        showDeviceDetail(device);
    }

    private void shareTrackToApp(String content, int timeType) {
        if (selectedDevice != null) {
            shareTrack(selectedDevice.carId, selectedDevice.machineName, LanguageUtils.getCurrentLanguageCode(), DateUtils.getTimeZoneOffsetSeconds(), timeType, content);
        }
    }

    
    /**
     * Showing hides the bottom bar and restores the sheet to the state saved under
     * "state_behavior"; hiding clears DataEngine's selected car id and brings the bottom bar back.
     * The fence and command entries of the operation view are hidden in both cases.
     */
    private void setPanelVisible(Boolean selected) {
        if (selected) {
            vSingleDeviceOperation.setFenceHidden(true);
            vSingleDeviceOperation.setCommandHidden(true);
            vUpAndDownWrapper.setVisibility(View.VISIBLE);
            vStub.setVisibility(View.VISIBLE);
            refreshMainActivity();
            scheduleRectMeasure();
            resetLocateIcon();

            if (SpUtils.getBoolean("state_behavior")) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                vUpAndDownWrapper.setUpAndDownArrow(true);
                vSingleDeviceOperation.setVisibility(View.INVISIBLE);
            } else {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                vUpAndDownWrapper.setUpAndDownArrow(false);
                vSingleDeviceOperation.setVisibility(View.VISIBLE);
            }

            new Handler().postDelayed(() -> MonitorFragmentGoogle.this.showNextGuide(), 500L);
        } else {
            vSingleDeviceOperation.setFenceHidden(true);
            vSingleDeviceOperation.setCommandHidden(true);
            vUpAndDownWrapper.setVisibility(View.GONE);
            DataEngine.getInstance().setSelectedCarId(null);
            hideMainActivityPanel();
            vStub.setVisibility(View.GONE);
        }
    }

    
    /**
     * Type 1 opens the navigation app chooser; any other type shares the track, first through
     * DeviceAppUtils.confirmThen when it reports that a confirmation is needed.
     */
    private void onShareTypeSelected(int shareType) {
        if (shareType == 1) {
            SelectMapPop mapPop = new SelectMapPop(getActivity(), mapApp -> MonitorFragmentGoogle.this.navigateWithMapApp(mapApp));
            mapPop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } else {
            if (DeviceAppUtils.needsConfirmation()) {
                DeviceAppUtils.confirmThen(8L, () -> MonitorFragmentGoogle.this.showShareDialog());
            } else {
                ShareLocationDialogFragment shareLocationDialogFragment = new ShareLocationDialogFragment();
                shareLocationDialogFragment.setShareClickListener((type, time) -> MonitorFragmentGoogle.this.shareTrackToApp(type, time));
                shareLocationDialogFragment.showNow(getChildFragmentManager(), null);
            }
        }
    }

    /**
     * Applies the app-level cluster flag to both the marker mode and the layer window switch;
     * layerWindow must already exist.
     */
    private void updateClusterStatus() {
        if (PosApp.getInstance().clusterEnabled) {
            setClusterEnabled(true);
            layerWindow.setClusterStatus(true);
        } else {
            setClusterEnabled(false);
            layerWindow.setClusterStatus(false);
        }
    }

    /**
     * Called again by EasyPermissions once request 122 is granted. Without permission the
     * explanation is shown only if the user has not denied before, so after a denial this path
     * stops prompting.
     */
    @AfterPermissionGranted(122)
    private void locationNormalTask() {
        if (EasyPermissions.hasPermissions(getActivity(), DeviceAppUtils.getLocationPermissions())) {
            SpUtils.putBoolean("denied_location", false);
            requestLocation();
        } else if (!SpUtils.getBoolean("denied_location")) {
            mMapView.post(() -> MonitorFragmentGoogle.this.showLocationPermissionDialog());
        }
    }

    /**
     * Bound to request 125. Unlike locationNormalTask it ignores the stored denial and prompts
     * again, since it runs on an explicit locate tap or account switch.
     */
    @AfterPermissionGranted(125)
    private void locationPassiveTask() {
        if (EasyPermissions.hasPermissions(getActivity(), DeviceAppUtils.getLocationPermissions())) {
            SpUtils.putBoolean("denied_location", false);
            requestPassiveLocation();
        } else {
            DeviceAppUtils.showPermissionRequestPop(getActivity(), getString(R.string.s_permission_location_tip), (content) -> MonitorFragmentGoogle.this.requestLocationPermissionAgain(content));
        }
    }

    
    /**
     * Loads the group list window for the current sub-account, or with an empty target id when
     * none is set, using the stored sort order. Data replaces the window's list; an empty answer
     * shows a toast only while the fragment is attached.
     */
    private void loadMonitorGroups() {
        String account = "";
        if (PosApp.getInstance().currentUserId != null) {
            account = PosApp.getInstance().currentUserId;
        }
        CommonParams params = new CommonParams();
        params.targetEntId = account;
        params.setMapType();
        params.carGroupId = currentGroupId;
        params.setOrderType(SpUtils.getString("sort_order_type"));
        params.subFlag = 0;
        ApiClient.getApiService().getMonitorCarGroups(params).enqueue(new Callback<UResponse<List<Group>>>() {
            @Override
            public void onResponse(Call<UResponse<List<Group>>> call, Response<UResponse<List<Group>>> response) {
                if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                    groupListWindow.setData(response.body().getData());
                } else {
                    if (isAdded())
                        Toast.makeText(getActivity(), getString(R.string.s_vtp_empty_data), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<Group>>> call, Throwable t) {
                MonitorFragmentGoogle.this.hideLoading();
            }
        });
    }

    /**
     * Same coordinate choice as moveToPassiveLocation, but the marker is appended on top and the
     * camera moves only once per PosApp.locateOnStart, and never for customer accounts, so later
     * updates only redraw the marker.
     */
    private void onLocationUpdate(Location location) throws Exception {
        if (location == null) return;

        mMapView.getOverlays().removeAll(locationMarkers);
        locationMarkers.clear();

        double[] currentLatLng;
        if (DeviceAppUtils.useRawCoordinates() || MapTypeResolver.getMapType() != 0) {
            if (MapTypeResolver.getMapType() == 3) {
                LatLng latLng = CoordinateConverter.toBing(location.latitude, location.longitude);
                currentLatLng = new double[]{latLng.longitude, latLng.latitude};
            } else {
                currentLatLng = new double[]{location.longitude, location.latitude};
            }
        } else {
            LatLng latLng = CoordinateConverter.toGoogle(location.latitude, location.longitude);
            currentLatLng = new double[]{latLng.longitude, latLng.latitude};
        }

        Marker localMarker = new Marker(mMapView);
        localMarker.setPosition(new GeoPoint(currentLatLng[1], currentLatLng[0]));
        localMarker.setIcon(getActivity().getResources().getDrawable(R.drawable.rector_g));
        localMarker.setRotation(location.direction);
        localMarker.setInfoWindow(null);

        mMapView.getOverlays().add(localMarker);
        locationMarkers.add(localMarker);
        if (PosApp.getInstance().locateOnStart) {
            PosApp.getInstance().locateOnStart = false;
            if (ApiClient.getUser() != null && ApiClient.getUser().userType != 5) {
                mMapView.getController().animateTo(
                        new GeoPoint(currentLatLng[1], currentLatLng[0]),
                        mMapView.getZoomLevelDouble(),
                        (long) 500
                );
            }
        }
    }

    
    /**
     * Registers a share on the server; resultCode 1 passes the returned share id to shareToApp,
     * any other code shows the server message when one is present.
     */
    private void shareTrack(String carId, String machineName, String lang, long currentTime, int timeType, final String shareType) {
        ShareType type = new ShareType();
        type.carId = carId;
        type.name = machineName;
        type.lang = lang;
        type.timeZone = String.valueOf(currentTime);
        type.hours = String.valueOf(timeType);
        ApiClient.getApiService().addShare(type).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                if (response == null || response.body() == null) return;

                if (response.body().resultCode == 1) {
                    shareToApp(shareType, timeType, response.body().data);
                } else if (response.body().message != null) {
                    ToastUtils.showShort(response.body().message);
                }
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                MonitorFragmentGoogle.this.hideLoading();
            }
        });
    }

    /**
     * The current account id is passed as a string so the list can mark it; results come back as a
     * SelectedUserTypeEvent tagged with pageTag.
     */
    private void openUserSelect() {
        UserSelectListActivity.Companion.start(getContext(), childAccounts, UserCache.getInstance().getCurrentAccountId() + "", pageTag);
    }

    
    /**
     * Builds the public track link from webUrl with language, share id, map type, car id and the
     * user's time format, e.g. webUrl +
     * "#/track?lang=en&shareId=ID&page=tailAfter&maptype=M&carId=C&timeFormat=T". selectedDevice
     * must be non-null.
     */
    private void shareToApp(String shareType, int timeType, String uuid) {
        String trackUrl = ApiClient.webUrl + "#/track?lang=" + LanguageUtils.getCurrentLanguageCode() + "&shareId=" + uuid + "&page=tailAfter&maptype=" + MapTypeResolver.resolveMapType() + "&carId=" + selectedDevice.carId + "&timeFormat="
                + ApiClient.getUser().timeScale;
        String expireTime = String.format(getString(R.string.s_share_tip_time), timeType);
        if (shareType == "qq") {
        } else if (shareType == "weixin") {
        } else if (shareType == "whatsapp") {
            // A missing target app makes startActivity throw, which is caught and reported as a
            // not-installed toast.
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setPackage("com.whatsapp");
                share.setType("text/plain");
                share.putExtra(android.content.Intent.EXTRA_TEXT, selectedDevice.machineName + " " + trackUrl);
                startActivity(share);
            } catch (Exception e) {
                ToastUtils.showLong(R.string.s_application_not_installed);
                e.printStackTrace();
            }
        } else if ("copyLy2".equals(shareType)) {
            // The copy option puts only the bare link on the clipboard, without the device name or
            // expiry text.
            StringFormatUtils.copyToClipboard(getContext(), trackUrl);
        } else if ("lineLy2".equals(shareType)) {
            try {
                // The message text is URL-encoded as UTF-8 because it is embedded in the URI path.
                String recent = getString(R.string.s_tip_recent) + expireTime + "\n" + trackUrl;
                String message = URLEncoder.encode(recent, "UTF-8");
                Uri uri = Uri.parse("line://msg/text/" + message);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
                ToastUtils.showLong(R.string.s_application_not_installed);
                e.printStackTrace();
            }
        }
    }

    
    /**
     * The loading indicator is hidden on both response and failure; an empty group list shows a
     * toast only while the fragment is attached.
     */
    private void loadPoiGroups() {
        showLoading();
        ApiClient.getApiService().getPoiInterestGroup(MapTypeResolver.resolveMapType()).enqueue(new Callback<UResponse<List<PointInterestGroup>>>() {
            @Override
            public void onResponse(Call<UResponse<List<PointInterestGroup>>> call, Response<UResponse<List<PointInterestGroup>>> response) {
                hideLoading();
                if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                    addPoiMarkers(response.body().getData());
                } else {
                    if (isAdded())
                        Toast.makeText(getActivity(), getString(R.string.s_address_empty_data), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<PointInterestGroup>>> call, Throwable t) {
                MonitorFragmentGoogle.this.hideLoading();
            }
        });
    }

    /**
     * Fits the camera once until pointsFitted is reset. With no devices it centers on a fixed
     * point at zoom 3 and leaves pointsFitted false so the next load tries again. Otherwise only
     * devices whose status.show equals "1" count, and the zoom fits their bounds inside the screen
     * minus a 100 dp margin per side.
     */
    private void fitMapToDevices() {
        try {
            if(pointsFitted){
                return;
            }
            if (CollectionUtils.isEmpty(devices)) {
                GeoPoint point = new GeoPoint(34.0479, 100.6197);
                List<GeoPoint> mapPoint = new ArrayList<>();
                mapPoint.add(point);
                mMapView.getController().animateTo(computeCenter(mapPoint));
                mMapView.getController().setZoom(3d);
                return;
            }

            List<GeoPoint> mapPoint = new ArrayList<>();
            for (Device device : devices) {
                if (device == null) continue;

                Status carStatus = device.carStatus;
                if (carStatus == null
                        || !"1".equals(carStatus.show)) continue;

                final GeoPoint mapLatLng = CoordinateConfig.isCorrectionEnabled()? new GeoPoint(carStatus.latc,carStatus.lonc) : new GeoPoint(carStatus.lat,carStatus.lon);

                mapPoint.add(mapLatLng);
            }

            if (CollectionUtils.isNotEmpty(mapPoint)) {
                BoundingBox bounds = BoundingBox.fromGeoPoints(mapPoint);
                final double boundingBoxZoom = MapView.getTileSystem().getBoundingBoxZoom(bounds, (ScreenUtils.getAppScreenWidth() - com.blankj.utilcode.util.SizeUtils.dp2px(100.0F) * 2), ScreenUtils.getScreenHeight() - com.blankj.utilcode.util.SizeUtils.dp2px(100.0F) * 2);
                mMapView.getController().animateTo(computeCenter(mapPoint));
                // The fitted zoom never goes below defaultZoom: a bounding zoom of 3.2 becomes
                // 4.9. The center is the mean of the points, not the box center.
                mMapView.getController().setZoom(Math.max(boundingBoxZoom, defaultZoom));
            }else {
                GeoPoint point = new GeoPoint(34.0479, 100.6197);
                mapPoint.add(point);
                mMapView.getController().animateTo(computeCenter(mapPoint));
                mMapView.getController().setZoom(defaultZoom);
            }
            pointsFitted = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-applies the stored layer settings on each resume: layer type 2 selects satellite tiles,
     * POI markers are removed and reloaded when enabled, and name labels are always drawn for
     * customer accounts whatever the name setting says.
     */
    private void applyMapSettings() {
        boolean showPoi = SpUtils.getBoolean("my_poi_setting");
        boolean showName = SpUtils.getBoolean("show_device_name_setting");
        showPlateNumber = SpUtils.getBoolean("show_plate_number_setting");
        if (SpUtils.getInt("map_layer_type") == 2) {
            applyAlternateTileSource();
        } else {
            applyMapTileSource();
        }
        removePoiMarkers();
        if (showPoi) {
            loadPoiGroups();
        }

        showDeviceName = showName;
        final boolean isCustomer = ApiClient.getUser() != null && ApiClient.getUser().userType == 5;
        if (showDeviceName || isCustomer) {
            addCarNameMarkers();
        } else {
            clearNameMarkers();
        }
    }

    /**
     * Same pattern as requestLocation, but the single fix is sent to moveToPassiveLocation, which
     * always moves the camera.
     */
    @SuppressLint("MissingPermission")
    private void requestPassiveLocation() {
        if (LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.init(getContext());
        }
        LocationService.LocationHolder.getInstance().validLocations().take(1L).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::moveToPassiveLocation, createErrorConsumer(false));
    }

    /**
     * Selection is cleared only while the panel is visible; the feature view is hidden in every
     * case. Overlays return to their base position only when the expire view is hidden, because
     * that view sets its own offset through onHeightChanged.
     */
    private void resetSelection() {
        try {
            if (vUpAndDownWrapper.getVisibility() == View.VISIBLE) {
                removeFocusMarker();
                needsRecenter = false;
                hasCarSelected = false;
                setPanelVisible(hasCarSelected);
                selectedDevice = null;
                vSingleDeviceOperation.setVisibility(View.VISIBLE);
            }
            mFeatureView.setVisibility(View.GONE);
            if (hasActiveFirstDevice()) {
                mCenterMenuView.setVisibility(View.VISIBLE);
                if (!carListGuideShown) {
                    viewGuideCarList.setVisibility(View.VISIBLE);
                    carListGuideShown = true;
                }
            }
            if (mExpireView.getVisibility() != View.VISIBLE) {
                translateOverlays(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A positive offset moves the floating controls up by that many pixels, keeping them above the
     * sheet or expire view.
     */
    private void translateOverlays(float offset) {
        flRefreshTime.setTranslationY(-offset);
        flFindItself.setTranslationY(-offset);
        mCenterMenuView.setTranslationY(-offset);
        llMapOperator.setTranslationY(-offset);
        viewGuideCarList.setTranslationY(-offset);
    }

    /**
     * Guide 4 targets the feature view; it is reached from markHomeGuide3Done and its dismissal
     * toggles the bottom sheet.
     */
    private void showHomeGuide4IfNeeded() {
        if (SpUtils.getBoolean("GUIDE_HOME_4")) return;

        View hintTv = getLayoutInflater().inflate(R.layout.custom_guideview_rectangle_color_top_right, null, false);
        TextView text = hintTv.findViewById(R.id.title_des);
        text.setText(R.string.s_guide_home_4);
        vUpAndDownWrapper.post(() -> showHomeGuide4(hintTv));
    }

    /**
     * 1, 2 and 3 pick the external map app; each uses the raw lat and lon, not the corrected latc
     * and lonc, and a missing package shows a toast. Any other value does nothing, and
     * selectedDevice must be non-null.
     */
    private void openNavigation(int mapApp) {
        //必须要有定位数据才能使用哦

        if (selectedDevice.carStatus == null) return;

        Intent intent = new Intent();
        switch (mapApp) {
            case 1:
                if (ApiClient.isPackageInstalled(getContext(), "com.baidu.BaiduMap")) {
                    intent.setData(Uri.parse(String.format(
                            "baidumap://map/geocoder?location=%s&src=andr.baidu.openAPIdemo",
                            selectedDevice.carStatus.lat + "," + selectedDevice.carStatus.lon)));
                    startActivity(intent);
                } else {
                    ToastUtils.showLong(R.string.s_baidu_map_no_install);
                }
                break;
            case 2:
                //scheme为：google.streetview:cbll=latitude,longitude

                if (ApiClient.isPackageInstalled(getContext(), "com.google.android.apps.maps")) {
                    Uri googleStreetViewUri =
                            Uri.parse(String.format("google.streetview:cbll=%s,%s", selectedDevice.carStatus.lat, selectedDevice.carStatus.lon));
                    intent = new Intent(Intent.ACTION_VIEW, googleStreetViewUri);
                    intent.setPackage("com.google.android.apps.maps");
                    startActivity(intent);
                } else {
                    ToastUtils.showLong(R.string.s_map_not_installed);
                }

                break;
            case 3:
                //高德地图
                if (ApiClient.isPackageInstalled(getContext(), "com.autonavi.minimap")) {
                    Uri uri = Uri.parse(String.format(
                            "androidamap://viewReGeo?sourceApplication=ljdw&lat=%s&lon=%s&dev=1",
                            selectedDevice.carStatus.lat, selectedDevice.carStatus.lon));
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setPackage("com.autonavi.minimap");
                    intent.addCategory("android.intent.category.DEFAULT");
                    startActivity(intent);
                } else {
                    ToastUtils.showLong(R.string.s_amap_not_installed);
                }
                break;
        }
    }

    /**
     * Guide 5 is skipped for user types 5 and 2 and runs once the sheet expands.
     */
    private void showHomeGuide5IfNeeded() {
        if (PosApp.getInstance().userType == 5) {
            return;
        } else if (PosApp.getInstance().userType == 2) {
            return;
        }
        if (SpUtils.getBoolean("GUIDE_HOME_5")) return;

        View hintTv = getLayoutInflater().inflate(R.layout.custom_guideview_rectangle_color_bottom, null, false);
        vUpAndDownWrapper.post(() -> showHomeGuide5(hintTv));
    }

    /**
     * For customers, the first load centers on the first device at zoom 15 with raw coordinates
     * and picks the pull-up tip by machineTypeAscription; a first device in service state 1 or
     * without status shows the expire view instead. Other accounts get the generic tip and no
     * device menu.
     */
    private void refreshCustomerView() {
        if (ApiClient.getUser() != null && ApiClient.getUser().userType == 5) {
            // 第一次进入监控页，地图定位到第一个设备
            if (firstLoad && devices != null && devices.size() != 0) {
                firstLoad = false;
                Device firstDevice = devices.get(0);
                if (firstDevice.carStatus != null && !TextUtils.isEmpty(firstDevice.activeTime) && firstDevice.serviceState != 1) {
                    mMapView.getController().animateTo(new GeoPoint(firstDevice.carStatus.lat, firstDevice.carStatus.lon), 15d, 500L);
                    if (1 == firstDevice.machineTypeAscription) {
                        mPullUpTips.setText(R.string.s_home_device_tip1);
                    } else {
                        mPullUpTips.setText(R.string.s_home_device_tip);
                    }

                    mCenterMenuView.setDeviceMenu(true,firstDevice);
                    LogUtils.e("");
                } else if (1 == firstDevice.serviceState || firstDevice.carStatus == null) {
                    if (mExpireView == null) return;

                    mExpireView.setOnLayoutChange(MonitorFragmentGoogle.this);
                    mExpireView.setVisibility(View.VISIBLE);
                    mExpireView.setDevice(firstDevice);
                }
            }
        } else {
            mPullUpTips.setText(R.string.s_device_pull_up);
            mCenterMenuView.setDeviceMenu(false, null);
        }
    }

    private void hideMainActivityPanel() {
        ((MainActivity) getActivity()).showBottomBar();
    }

    /**
     * Restores the idle locate icon after the user moves the map or selects a device, so the next
     * tap locates again.
     */
    private void resetLocateIcon() {
        if (!locateEnabled) {
            ivFindItself.setImageResource(R.drawable.ic_gpsfind);
            locateEnabled = true;
        }
    }

    /**
     * The sheet's state is saved under "state_behavior" on collapse and expand so setPanelVisible
     * can restore it; expanding also clears the pending panel hint and may show guide 5.
     */
    private void setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(vUpAndDownWrapper);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        Log.d("behaviour", "STATE_COLLAPSED");
                        SpUtils.putBoolean("state_behavior", false);
                        vUpAndDownWrapper.setUpAndDownArrow(false);
                        vSingleDeviceOperation.setVisibility(View.VISIBLE);
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        Log.d("behaviour", "STATE_DRAGGING");
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        Log.d("behaviour", "STATE_EXPANDED");
                        SpUtils.putBoolean("state_behavior", true);
                        PosApp.getInstance().panelHintPending = false;
                        vUpAndDownWrapper.setUpAndDownArrow(true);
                        vSingleDeviceOperation.setVisibility(View.INVISIBLE);
                        showHomeGuide5IfNeeded();
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        Log.d("behaviour", "STATE_HIDDEN");
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        Log.d("behaviour", "STATE_SETTLING");
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View view, float slideOffset) {
                // Moves the overlays by the expanded share of the travel above the peek: height
                // 800 and peek 200 give 600, so slideOffset 0.5 moves them up 300 px; offsets at
                // or below collapsed give 0.
                int bottomMarginY = view.getHeight() - bottomSheetBehavior.getPeekHeight();
                float translate = slideOffset > 0 ? bottomMarginY * slideOffset : 0;
                translateOverlays(translate);
            }
        });

    }

    
    /**
     * Posting defers the measurement until after the next layout pass.
     */
    private void scheduleRectMeasure() {
        vSingleDeviceOperation.post(() -> measureOperationView());
    }

    /**
     * Storing 2 makes applyMapSettings pick satellite tiles again on the next resume.
     */
    @Override
    public void onClickSatelliteMap() {
        applyAlternateTileSource();
        SpUtils.putInt("map_layer_type", 2);
    }

    /**
     * A confirmed single tap, one not followed by a second tap, clears the selection; double taps
     * are left to the map. The touch listener returns the detector's result, so the map still
     * handles any event the detector does not claim.
     */
    private void setupGestures() {
        final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener());
        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                resetSelection();
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });

        mMapView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                resetLocateIcon();
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    /**
     * Online means carStatus.online equals 1; any listType other than 0, 1 or 2 adds nothing,
     * which leaves the map empty.
     */
    private void addFilteredDevice(Device device) {
        switch (listType) {
            case 0:
                devices.add(device);
                break;
            case 1:
                if (device.carStatus.online == 1) {
                    devices.add(device);
                }
                break;
            case 2:
                if (device.carStatus.online != 1) {
                    devices.add(device);
                }
                break;
        }
    }

    /**
     * The group list is requested as soon as the window exists, so it is ready before the first
     * tap on the group button.
     */
    private void setupGroupWindow() {
        groupListWindow = new GroupListWindow(getActivity());
        groupListWindow.setListener(this);
        groupListWindow.setOnDismissListener(() -> MonitorFragmentGoogle.this.onGroupWindowDismissed());
        loadMonitorGroups();
    }

    /**
     * Only the local mode flag changes here; the new mode shows at the next refreshDeviceMarkers
     * after DataEngine's refresh.
     */
    private void setClusterEnabled(final boolean enabled) {
        clusterEnabled = enabled;
        DataEngine.getInstance().refresh();
    }

    private void setupLayerWindow() {
        layerWindow = new LayerWindow(getActivity());
        layerWindow.setListener(this);
        layerWindow.setOnDismissListener(() -> MonitorFragmentGoogle.this.onLayerWindowDismissed());
    }

    /**
     * Counts below 3000 enable the include option: "2999" gives true, "3000" gives false. An empty
     * string returns early and a non-numeric value is caught by the try block.
     */
    private void updateIncludeFlag(String totalCount) {
        try {
            if (StringUtils.isEmpty(totalCount)) {
                return;
            }

            final long deviceCount = Long.parseLong(totalCount);
            final boolean isIncluded = deviceCount < 3000;

            DeviceAppUtils.setShowInclude(isIncluded);
            layerWindow.isShowInclude(isIncluded);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Test users see the login bar and the operation view gets a 10 dp top margin so it clears the
     * bar.
     */
    private void updateLoginBar() {
        if (ApiClient.isTestUser()) {
            login_barRt.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) vSingleDeviceOperation.getLayoutParams();
            params.topMargin = DensityUtils.dp2px(getContext(), 10);
            vSingleDeviceOperation.setLayoutParams(params);
        } else {
            login_barRt.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Clears every overlay, then sets start zoom, zoom limits and road tiles per map type: 0 uses
     * 2 to 22 at lowZoom, 2 uses 4 to 20, 3 uses 4 to 19 with a Bing source, and any other type
     * uses 2 to 22 with Google road tiles.
     */
    private void setupMapSource() {
        final IMapController mapController = mMapView.getController();
        mMapView.getOverlayManager().clear();
        if (MapTypeResolver.getMapType() == 0) {
            mapController.setZoom(lowZoom);
            mMapView.setMaxZoomLevel(22d);
            mMapView.setMinZoomLevel(2d);
            mMapView.setTileSource(GoogleTileSources.GOOGLE_ROAD);
        } else if (MapTypeResolver.getMapType() == 2) {
            mapController.setZoom(defaultZoom);
            mMapView.setMaxZoomLevel(20d);
            mMapView.setMinZoomLevel(4d);
            mMapView.setTileSource(GoogleTileSources.AMAP_ROAD);
        } else if (MapTypeResolver.getMapType()==3) {
            // Bing setup needs a live activity; when it is finishing the zoom limits and tile
            // source are left untouched.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            mapController.setZoom(defaultZoom);
            mMapView.setMaxZoomLevel(19d);
            mMapView.setMinZoomLevel(4d);
            {
                BingMapTileSource.retrieveBingKey(getActivity());
                bingTileSource = new BingMapTileSource(null);
                // 在子线程中初始化元数据
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // initMetaData performs network I/O, which Android does not allow on the
                        // main thread, so it runs on its own thread.
                        bingTileSource.initMetaData();
                    }
                });
                thread.start();

                // The Bing source is only registered with the factory here. applyMapTileSource and
                // applyAlternateTileSource later set a Bing source in the chosen style.
                TileSourceFactory.addTileSource(bingTileSource);
            }
        }else {
            mapController.setZoom(defaultZoom);
            mMapView.setMaxZoomLevel(22d);
            mMapView.setMinZoomLevel(2d);
            mMapView.setTileSource(GoogleTileSources.GOOGLE_ROAD);
        }
    }

    @Override
    public void onHideWindow() {
        resetSelection();
    }

    public void startMapTypeSettings() {
        startActivity(new Intent(getContext(), MapTypeSettingActivity.class));
    }

    /**
     * -1 blanks the countdown; any other value is shown as plain digits.
     */
    @Override
    public void setCountDown(int value) {
        if (value == -1) {
            tvCountDown.setText("");
        } else {
            tvCountDown.setText(value + "");
        }
    }

    /**
     * The marker mode, the layer window switch, the server preference and the stored
     * "cluster_status" value are updated together, so restoreClusterState sees the same choice on
     * the next creation.
     */
    @Override
    public void onClickClusterSwitch(boolean enabled) {
        setClusterEnabled(enabled);
        if (enabled) {
            layerWindow.setClusterStatus(true);
            reportClusterStatus(1);
            SpUtils.putInt("cluster_status", 1);
        } else {
            layerWindow.setClusterStatus(false);
            reportClusterStatus(0);
            SpUtils.putInt("cluster_status", 0);
        }
    }

    /**
     * The choice is stored under "show_device_name_setting", which applyMapSettings reads on every
     * resume.
     */
    @Override
    public void onClickDeviceName(boolean selected) {
        showDeviceName = selected;
        if (selected) {
            addCarNameMarkers();
        } else {
            clearNameMarkers();
        }
        SpUtils.putBoolean("show_device_name_setting", selected);
    }

    /**
     * Adds one label per device with a status at its corrected or raw position, following the same
     * coordinate rule as the device markers; it does not clear existing labels first.
     */
    public void addCarNameMarkers() {
        if (devices == null || devices.size() <= 0) {
            return;
        }

        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).carStatus != null) {
                Marker marker;
                if (CoordinateConfig.isCorrectionEnabled()) {
                    marker = MarkerFactory.createNameMarker(getContext(), mMapView, new GeoPoint(devices.get(i).carStatus.latc, devices.get(i).carStatus.lonc), devices.get(i), false);
                } else {
                    marker = MarkerFactory.createNameMarker(getContext(), mMapView, new GeoPoint(devices.get(i).carStatus.lat, devices.get(i).carStatus.lon), devices.get(i), false);
                }

                marker.setOnMarkerClickListener((marker1, mapView) -> onNameMarkerClicked(marker1, mapView));
                nameMarkers.add(marker);
                mMapView.getOverlays().add(marker);
            }
        }
        mMapView.invalidate();
    }

    /**
     * Maps request 122 to requestLocation and 125 to requestPassiveLocation, clearing the stored
     * denial in both cases.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        if (requestCode == 122) {
            SpUtils.putBoolean("denied_location", false);
            requestLocation();
        } else if (requestCode == 125) {
            SpUtils.putBoolean("denied_location", false);
            requestPassiveLocation();
        }
    }

    /**
     * The expire view's height plus 10 dp, so the controls sit just above it.
     */
    @Override
    public void onHeightChanged(final int offset) {
        if (mExpireView == null) return;

        final float translateY = offset + com.blankj.utilcode.util.SizeUtils.dp2px(10.0F);
        translateOverlays(translateY);
    }

    /**
     * Builds a fresh clusterer each time and adds markers to it rather than to the overlays
     * directly; they also go into deviceMarkers so the next redraw can remove them. The click
     * handler follows the same rules as onCarMarkerClicked.
     */
    void addClusteredMarkers(List<Device> devicesR) {
        if (clusterer != null) {
            mMapView.getOverlays().remove(clusterer);
        }

        clusterer = new RadiusMarkerClusterer(getContext());

        mMapView.getOverlays().add(clusterer);

        for (int i = 0; i < devicesR.size(); i++) {
            final Device device = devices.get(i);
            if (device.carStatus == null) continue;
            Marker carMarker = new Marker(mMapView);
            carMarker.setId(device.carId);
            if (getContext() != null) {
                carMarker.setIcon(CarIconUtils.getDrawable(device.carType, device.carStatus));
            }
            if (CoordinateConfig.isCorrectionEnabled()) {
                carMarker.setPosition(new GeoPoint(device.carStatus.latc, device.carStatus.lonc));
            } else {
                carMarker.setPosition(new GeoPoint(device.carStatus.lat, device.carStatus.lon));
            }
            if (device.carType != 1 && device.carType != 2) {
                carMarker.setRotation(device.carStatus.dir);
            }

            carMarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker, MapView mapView) {
                    if (marker.getId() == null) return true;
                    if (getActivity() == null || ((MainActivity) getActivity()).getMapFragment() == null) return true;
                    if (devices == null) return true;

                    for (int j = 0; j < devices.size(); j++) {
                        if (devices.get(j).carId.equals(marker.getId())) {
                            selectedDevice = devices.get(j);
                            selectedIndex = j;
                        }
                    }

                    if (selectedDevice != null && selectedDevice.carId != null) {
                        selectDevice(selectedDevice);
                    }
                    return true;
                }
            });

            deviceMarkers.add(carMarker);
            clusterer.add(carMarker);
        }
        clusterer.setName("");
        clusterer.invalidate();
        mMapView.invalidate();
    }

    /**
     * Any denial sets the stored flag, which stops locationNormalTask from prompting on its own.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        SpUtils.putBoolean("denied_location", true);
    }

    /**
     * After a list-type change the device's group becomes the only selected group and the
     * selection waits in pendingDevice until the reloaded markers are drawn; otherwise the device
     * is focused at once. Both paths record the car id and refresh DataEngine.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWithChangeCarEvent(DeviceEvent event) {
        if (event != null && event.getDevice() != null) {

            if (listTypeChanged) {
                listTypeChanged = false;
                DataEngine.getInstance().setGroupId(event.getDevice().carGroupId);
                pendingSelect = true;
                pendingDevice = event.getDevice();
                DataEngine.getInstance().getSelectedGroupIds().clear();
                DataEngine.getInstance().getSelectedGroupIds().add(event.getDevice().carGroupId + "");
            } else {
                focusDevice(event.getDevice());
            }
            DataEngine.getInstance().setSelectedCarId(event.getDevice().carId);
            DataEngine.getInstance().refresh();
        }
    }

    /**
     * Any event resets the selection, but only one tagged with pageTag and carrying a non-empty
     * name switches account; pointsFitted is reset in both cases so the next load refits the map.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWithUserSelectEvent(final SelectedUserTypeEvent userSelectEvent) {
        if (userSelectEvent != null) {
            resetSelection();
            if (userSelectEvent.getType().equals(pageTag)) {
                ChildStruc childStruc = userSelectEvent.getSelectedUser();
                if (!TextUtils.isEmpty(childStruc.name)) {
                    // 切换用户刷新界面
                    resetSelection();
                    // childStruc.id must be a numeric string: it is parsed as both an int and a
                    // long, and either parse throws NumberFormatException otherwise.
                    UserCache.getInstance().setCurrentAccountId(Integer.parseInt(childStruc.id));
                    SwitchCar.instance().currentAccountId = Integer.parseInt(childStruc.id);
                    PosApp.getInstance().currentUserId = childStruc.id;
                    PosApp.getInstance().currentUserName = childStruc.name;
                    DealerUser.instance().superiorCustomer = childStruc.name + "[" + childStruc.allDeviceCount + "/" + childStruc.deviceCount + "]";
                    DealerUser.instance().userId = Long.parseLong(childStruc.id);
                    // The title shows the counts, e.g. name "Depot", allDeviceCount "40",
                    // deviceCount "35" gives "Depot[40/35]".
                    String tvTitleStr = childStruc.name + "[" + childStruc.allDeviceCount + "/" + childStruc.deviceCount + "]";
                    tvTitle.setText(tvTitleStr + "  >");
                    DeviceTree.instance().setDeviceNumber(tvTitleStr);
                    updateIncludeFlag(childStruc.allDeviceCount);
                    showLoading();
                    DataEngine.getInstance().refresh();
                    mMapView.getController().setZoom(defaultZoom);
                    locationPassiveTask();
                }
            }
            pointsFitted = false;
        }
    }

    /**
     * Ignored when the list is empty. A device not yet in the list is appended, then every entry
     * with its carId becomes the selection, gets the focus marker and moves the camera; the detail
     * panel opens only for entries that have a status.
     */
    public synchronized void focusDevice(final Device device) {
        if (device != null) {
            if (devices == null || devices.size() <= 0) {
                return;
            }
            if (device != null) {
                Device found = CollectionUtils.find(devices, device1 -> isSameCar(device, device1));
                if (found == null) {
                    devices.add(device);
                }
            }
            AppLog.logInfo("绘制车辆名称222列表大小", "" + devices.size());
            for (int i = 0; i < devices.size(); i++) {
                if (device.carId.equals(devices.get(i).carId)) {
                    needsRecenter = true;
                    selectedDevice = devices.get(i);
                    selectedIndex = i;
                    removeFocusMarker();
                    addCarMarker(selectedDevice);
                    mMapView.getController().setZoom(focusZoom);
                    if (selectedDevice.carStatus != null) {
                        if (CoordinateConfig.isCorrectionEnabled()) {
                            mMapView.getController().animateTo(new GeoPoint(selectedDevice.carStatus.latc, selectedDevice.carStatus.lonc));
                        } else {
                            mMapView.getController().animateTo(new GeoPoint(selectedDevice.carStatus.lat, selectedDevice.carStatus.lon));
                        }
                        showDeviceDetail(selectedDevice);
                    }

                }
            }
        }
    }

    /**
     * The warning pop must be confirmed before onQueryTypeSelected opens an external map app.
     */
    @Override
    public void onClickRoad(boolean selected) {
        GeneralQueryInfoPop queryInfoPop = new GeneralQueryInfoPop(getActivity());
        queryInfoPop.setListener((content) -> MonitorFragmentGoogle.this.onQueryTypeSelected(content));
        String content = getString(R.string.s_route_planning_warning);
        queryInfoPop.showPop(getString(R.string.s_drive), content);
    }

    /**
     * Closes the group window before opening group management, so the window is not left open when
     * the user returns.
     */
    @Override
    public void onPlaybackStopped() {
        if (groupListWindow != null) {
            groupListWindow.dismiss();
        }
        Router.build("GroupManagementActivity").go(getContext());
    }

    /**
     * Returns early when there is nothing to clear, avoiding a needless invalidate.
     */
    public void clearNameMarkers() {
        if (nameMarkers == null || nameMarkers.size() <= 0) return;

        for (int i = 0; i < nameMarkers.size(); i++) {
            Marker marker = nameMarkers.get(i);
            marker.remove(mMapView);
        }
        nameMarkers.clear();
        mMapView.invalidate();
    }

    /**
     * Sets the group and asks DataEngine to reload groups; the redraw follows through
     * onGroupsReceived.
     */
    @Override
    public void onTimeUpdate(long groupId) {
        DataEngine.getInstance().setGroupId(groupId);
        DataEngine.getInstance().reloadGroups();
    }

    /**
     * Only the filter value and flag are stored; the new filter applies when onGroupsLoaded next
     * runs, and the next DeviceEvent takes the pending-select path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleListTypeChangeEvent(ItemTypeEvent event) {
        if (event != null) {
            listType = event.getType();
            listTypeChanged = true;
            resetSelection();
        }
    }

    /**
     * Removes the focus marker from the map without nulling the reference; calling it twice only
     * removes it again.
     */
    public void removeFocusMarker() {
        if (carMarker != null) {
            carMarker.remove(mMapView);
            mMapView.invalidate();
        }
    }

    /**
     * Flips the sheet between expanded and collapsed and updates the arrow and operation bar to
     * match; the sheet callback then stores the new state.
     */
    public void toggleBottomSheet() {
        PosApp.getInstance().panelHintPending = false;
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            vUpAndDownWrapper.setUpAndDownArrow(false);
            vSingleDeviceOperation.setVisibility(View.VISIBLE);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            vUpAndDownWrapper.setUpAndDownArrow(true);
            vSingleDeviceOperation.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Storing 1 makes applyMapSettings choose road tiles on the next resume.
     */
    @Override
    public void onClickNormalMap() {
        applyMapTileSource();
        SpUtils.putInt("map_layer_type", 1);
    }

    @Override
    public void onClickPOI(boolean enabled) {
        if (enabled) {
            loadPoiGroups();
        } else {
            removePoiMarkers();
        }
    }

    /**
     * Any stored value other than 1 is treated as off and written back as 0.
     */
    public void restoreClusterState() {
        if (SpUtils.getInt("cluster_status") == 1) {
            setClusterEnabled(true);
            layerWindow.setClusterStatus(true);
            SpUtils.putInt("cluster_status", 1);
        } else {
            setClusterEnabled(false);
            layerWindow.setClusterStatus(false);
            SpUtils.putInt("cluster_status", 0);
        }
    }

    /**
     * Builds the windows here, after the view exists and before onResume, which calls into both
     * without null checks.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupLayerWindow();
        setupGroupWindow();
        restoreClusterState();
    }

    /**
     * 1001 matches the startActivityForResult for action 15. On an OK result the feature view is
     * reloaded for the selected device.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1001 == requestCode && Activity.RESULT_OK == resultCode) {
            mFeatureView.setData(selectedDevice);
        }
    }

    /**
     * EventBus registration happens here, so a sticky LoginSuccessEvent is delivered right away on
     * registration.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_monitor, container, false);
        unbinder = ButterKnife.bind(this, view);

        // 注册eventbus
        EventBusUtils.register(this);
        instance = this;
        MobclickAgent.onEvent(getActivity(), "monitor_page");
        setupBottomSheet();
        return view;
    }

    /**
     * Detaches the map, then releases bindings, event registration and engine listeners in the
     * reverse order of setup.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppLog.logInfo("瓦片监控", "onDestroyView");
        if (mMapView != null) {
            mMapView.onDetach();
        }
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        DataEngine.getInstance().release(this);
        instance = null;
    }

    /**
     * Passes the online flag with the car id and name; nothing opens when the device has no
     * status.
     */
    public void onDeviceAudio() {
        if (getContext() != null) {
            if (selectedDevice.carStatus != null) {
                Intent intent = new Intent(getContext(), VoiceMsgActivity.class);
                intent.putExtra("carId", selectedDevice.carId);
                intent.putExtra("status", selectedDevice.carStatus.online);
                intent.putExtra("car_name", selectedDevice.machineName);
                getContext().startActivity(intent);
            }
        }
    }

    /**
     * Releasing the location helper here is what makes requestLocation and requestPassiveLocation
     * re-init it after isReleased() on the next request.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.destroy();
        }
        if (mMapView != null) {
            mMapView.onPause();
            DataEngine.getInstance().removeCallbacks(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    
    /**
     * User types 0, 1, 7 and 8 get the search bar, type 2 the right search button, type 5 neither;
     * other types keep the current visibility. The group management entry needs any one of the
     * add, update or delete permissions.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppLog.logInfo("瓦片监控", "onResume");

        int userType = PosApp.getInstance().userType;
        if (userType == 0
                || userType == 1) {
            llSearch.setVisibility(View.VISIBLE);
            flRightSearch.setVisibility(View.GONE);
        } else if (userType == 2) {
            llSearch.setVisibility(View.GONE);
            flRightSearch.setVisibility(View.VISIBLE);
        } else if (userType == 5) {
            llSearch.setVisibility(View.GONE);
            flRightSearch.setVisibility(View.GONE);
        }else if (userType == 7 || userType == 8) {

            llSearch.setVisibility(View.VISIBLE);
            flRightSearch.setVisibility(View.GONE);
        }
        com.blankj.utilcode.util.SPUtils.getInstance().put("show_device_all_message", false);

        updateLoginBar();
        if (mMapView != null) {
            mMapView.onResume();
            DataEngine.getInstance().addUpdateListener(this);
            DataEngine.getInstance().addDataListener(this);
            DataEngine.getInstance().refresh();
        }
        refreshTitle();

        boolean isShow = false;
        if (PermissionUtils.hasPermission("device:group:add")
                || PermissionUtils.hasPermission("device:group:update")
                || PermissionUtils.hasPermission("device:group:delete")) {
            isShow = true;
        }
        groupListWindow.showGroupManagement(isShow);

        // Layer settings are reloaded and applied on every resume, so changes made on other
        // screens take effect here.
        layerWindow.getLocalMapLayerSettings();
        applyMapSettings();

        // Customer accounts lose the group button, and the center menu and car list guide stay
        // hidden unless the first device is active.
        if (ApiClient.getUser() != null && ApiClient.getUser().userType == 5) {
            vSingleDeviceOperation.setGroupHidden(true);
            if (!hasActiveFirstDevice()) {
                mCenterMenuView.setVisibility(View.GONE);
                viewGuideCarList.setVisibility(View.GONE);
            }
        } else {
            mCenterMenuView.setVisibility(View.VISIBLE);
            vSingleDeviceOperation.setGroupHidden(false);
            if (mExpireView != null) {
                mExpireView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Forces the next customer load to re-center, updates the POI option to the current permission
     * and clears the selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserReceiver(AccountRefreshEvent accountRefreshEvent) {
        firstLoad = true;
        if (layerWindow != null) {
            layerWindow.isShowPOI(PermissionUtils.hasPermission("place:group:list"));
        }

        onHideWindow();
    }

    @OnClick({R.id.rl_refresh, R.id.iv_zoom_in, R.id.iv_zoom_out,
            R.id.iv_disperse, R.id.iv_back, R.id.login_tv, R.id.rl_found,
            R.id.iv_search, R.id.v_car_list, R.id.rl_right_search, R.id.tv_title})
    public void onViewClicked(View view) {
        // Repeated taps inside ClickGuard's window are dropped before any branch runs.
        if (ClickGuard.isRapidClick()) return;
        switch (view.getId()) {
            case R.id.iv_zoom_out:
                zoomMapOut();
                break;
            case R.id.iv_zoom_in:
                zoomMapIn();
                break;
            // First tap zooms to focusZoom and locates the user; a second tap only restores the
            // idle icon.
            case R.id.rl_found:
                if (locateEnabled) {
                    ivFindItself.setImageResource(R.drawable.ic_gpsfind_selected);
                    locateEnabled = false;
                    mMapView.getController().setZoom(focusZoom);
                    locationPassiveTask();
                } else {
                    ivFindItself.setImageResource(R.drawable.ic_gpsfind);
                    locateEnabled = true;
                }
                break;
            case R.id.rl_refresh:
                showLoading();
                DataEngine.getInstance().refresh();
                break;
            case R.id.rl_right_search:
            case R.id.iv_search:
                MobclickAgent.onEvent(getActivity(), "monitor_search");
                PosApp.getInstance().searchCount++;
                MonitorSearchDeviceActivity.Companion.startActivity(getContext());
                getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, 0);
                break;
            case R.id.login_tv:
                Router.build("login").go(this);
                resetSelection();
                break;
            case R.id.tv_title:
                MobclickAgent.onEvent(getActivity(), "monitor_userSwitching");
                if (PosApp.getInstance().userType != 5) {
                    openUserSelect();
                }
                break;
            // Steps to the next device, e.g. with 5 devices and selectedIndex 2 it selects index
            // 3; at the last index nothing happens.
            case R.id.iv_disperse:
                try {
                    vUpAndDownWrapper.resetFeature();
                    if (!(devices == null || devices.size() <= 0 || selectedIndex == devices.size() - 1)) {
                        if (selectedIndex < devices.size() - 1) {
                            selectedIndex++;
                        } else {
                            selectedIndex = devices.size() - 1;
                        }
                        selectedDevice = devices.get(selectedIndex);
                        selectDevice(devices.get(selectedIndex));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            // Steps to the previous device; at index 0 nothing happens.
            case R.id.iv_back:
                try {
                    vUpAndDownWrapper.resetFeature();
                    if (!(devices == null || devices.size() <= 0) && selectedIndex != 0) {
                        if (selectedIndex > 0) {
                            selectedIndex--;
                        } else {
                            selectedIndex = 0;
                        }
                        selectedDevice = devices.get(selectedIndex);
                        selectDevice(devices.get(selectedIndex));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;
            // A customer whose first device is active jumps straight to it at zoom 15 with raw
            // coordinates; everyone else opens the device list with the current listType.
            case R.id.v_car_list:
                //判断一下如果这里只有一台车辆，直接选中车辆，不打开车辆列表
                if (hasActiveFirstDevice()) {
                    viewGuideCarList.setVisibility(View.GONE);
                    selectedDevice = devices.get(0);
                    if (selectedDevice == null) {
                        return;
                    }
                    mMapView.getController().animateTo(new GeoPoint(selectedDevice.carStatus.lat, selectedDevice.carStatus.lon), 15d, 500L);
                    selectDevice(selectedDevice);
                } else {
                    MobclickAgent.onEvent(getActivity(), "monitor_vehicleList");
                    viewGuideCarList.setVisibility(View.GONE);
                    PosApp.getInstance().showCarListGuide = false;
                    Intent intent = new Intent(getContext(), DeviceListActivity.class);
                    intent.putExtra("type", listType);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * The map-setting guide starts after initView so its target view already has its listener and
     * layout.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        showMapSettingGuideIfNeeded();
    }

    @Override
    public void onCarName(boolean show) {
        onClickDeviceName(show);
    }

    /**
     * The list is handed to onGroupsLoaded on the UI thread, and skipped when the activity is gone
     * or finishing.
     */
    @Override
    public void onGroupsReceived(final List<Group> groupList) {
        hideLoading();
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(() -> MonitorFragmentGoogle.this.onGroupsLoaded(groupList));
        }
    }

    /**
     * Limited accounts need commandPermission; full accounts open the command list directly.
     */
    @Override
    public void onCommand() {
        if (PosApp.getInstance().isLimitedAccount) {
            if (PosApp.getInstance().commandPermission) {
                DeviceNavigator.openCommandList(getActivity(), selectedDevice);
            } else {
                showToast(getString(R.string.s_no_permission));
            }
        } else {
            DeviceNavigator.openCommandList(getActivity(), selectedDevice);
        }
    }

    /**
     * Dispatches operation codes 1 to 18 from the panel to the matching screen for selectedDevice;
     * code 4 only clears the selection. Most codes read selectedDevice without a null check, so a
     * device must be selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveDeviceOperatorEvent(TypeEvent event) {
        switch (event.getType()) {
            case 1: // 实时
                TrackActivity.Companion.startActivity(getContext(), selectedDevice);
                break;
            case 2: // 回放
                ReplayActivity.Companion.startActivity(getContext(), selectedDevice);
                break;
            case 3:
                MoreDeviceInfoActivity.Companion.startActivity(getContext(), selectedDevice.carId);
                break;
            case 4: // 关闭
                resetSelection();
                break;
            case 5:
                onCommand();
                break;
            case 6:
                onFence();
                break;
            case 7:
                // Navigation needs a position, so it returns early without a device or status.
                if (selectedDevice == null || selectedDevice.carStatus == null) return;

                com.baidu.mapapi.model.LatLng latLng = new com.baidu.mapapi.model.LatLng(selectedDevice.carStatus.lat, selectedDevice.carStatus.lon);
                NavigationMapListWindow amapWindow = new NavigationMapListWindow(getActivity(), latLng);
                amapWindow.show();
                break;
            case 8:
                Bundle bundle = new Bundle();
                bundle.putString("machineName", selectedDevice.machineName);
                bundle.putString("carId", selectedDevice.carId);
                bundle.putInt("machineType", selectedDevice.machineType);
                bundle.putString("deviceImei", selectedDevice.imei);
                Router.build("StatisticPagerActivity").with(bundle).go(this);
                break;
            // Limited accounts without alarm permission get no response at all, not even a toast.
            case 9:  // 报警
                if (PosApp.getInstance().isLimitedAccount) {
                    if (PosApp.getInstance().hasAlarmPermission) {
                        Intent intent = new Intent(getContext(), AlarmRecordActivity.class);
                        if (selectedDevice != null) {
                            intent.putExtra("carId", selectedDevice.carId);
                            intent.putExtra("machineName", selectedDevice.machineName);
                        }
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getContext(), AlarmRecordActivity.class);
                    if (selectedDevice != null) {
                        intent.putExtra("carId", selectedDevice.carId);
                        intent.putExtra("machineName", selectedDevice.machineName);
                    }
                    startActivity(intent);
                }
                break;
            case 10:
                MileageMaintenanceActivity.Companion.start(getContext(), selectedDevice.carId);
                break;
            case 11:
                showSharePop();
                break;
            case 12:
                DeviceNavigator.openVideoMonitorGuarded(getActivity(), selectedDevice);
                break;
            case 13:
                DeviceNavigator.openPlaybackGuarded(getActivity(), selectedDevice);
                break;
            case 14:
                DeviceNavigator.openVehicleCondition(getActivity(), selectedDevice);
                break;
            // Request code 1001 is matched in onActivityResult to reload the feature view.
            case 15:// 机型详情
                Intent intent = new Intent(getActivity(), DeviceFeaturesActivity.class);
                intent.putExtra("machine_tyoe_ascription", selectedDevice);
                startActivityForResult(intent, 1001);
                break;
            case 16:
                onDeviceAudio();
                break;
            case 17:
                DeviceNavigator.openMonitorFloatFromFragment(this, selectedDevice);
                break;


            case 18:
            {
                FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity != null && fragmentActivity instanceof MainActivity) {
                    DeviceNavigator.showTalkPopup((MainActivity) fragmentActivity, selectedDevice);
                }
            }

            break;

        }
    }

    /**
     * The list scroll can move the operation view, so its bounds are measured again after layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveScrollEvent(DeviceListScrollChangedEvent event) {
        scheduleRectMeasure();
    }

    /**
     * Sticky, so a login that happened before this fragment registered still applies the cluster
     * setting.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiverLoginSuccessEvent(LoginSuccessEvent event) {
        updateClusterStatus();
    }

    /**
     * Limited accounts need fencePermission; full accounts open fence management directly.
     */
    @Override
    public void onFence() {
        if (PosApp.getInstance().isLimitedAccount) {
            if (PosApp.getInstance().fencePermission) {
                Router.build("fenceManager").with("device", selectedDevice).go(getContext());
            } else {
                showToast(getString(R.string.s_no_permission));
            }
        } else {
            Router.build("fenceManager").with("device", selectedDevice).go(getContext());
        }
    }

    /**
     * Not stored here; applyMapSettings reloads the setting from "show_plate_number_setting" on
     * resume.
     */
    @Override
    public void onClickPlateNumber(boolean selected) {
        showPlateNumber = selected;
        if (selectedDevice != null) {
            if (selected) {
                vUpAndDownWrapper.setCarPlateNum(selectedDevice.carNO);
            } else {
                vUpAndDownWrapper.setCarPlateNum("");
            }
        }
    }

    /**
     * Posted so it runs after the current layout. A new panel height updates both the peek height
     * and the stub; the overlays move only while the sheet is expanded and the bottom height has
     * changed.
     */
    public void onSheetOffsetChanged(final int panelHeight, final int bottomHeight) {
        vUpAndDownWrapper.post(new Runnable() {
            @Override
            public void run() {
                if (panelHeight != panelOffset) {
                    panelOffset = panelHeight;
                    bottomSheetBehavior.setPeekHeight(panelOffset);
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) vStub.getLayoutParams();
                    if (params != null) {
                        params.height = panelHeight;
                        vStub.setLayoutParams(params);
                    }
                }

                if (BottomSheetBehavior.STATE_EXPANDED == bottomSheetBehavior.getState()) {
                    if (bottomHeight != bottomOffset) {
                        translateOverlays(bottomHeight);
                        bottomOffset = bottomHeight;
                    }
                }
            }
        });
    }


    /**
     * Same share pop as operation code 11.
     */
    @Override
    public void onShare() {
        showSharePop();
    }

    public void onDetailClosed() {

    }
}
