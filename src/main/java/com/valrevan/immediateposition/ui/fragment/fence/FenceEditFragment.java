/*
 * Provides a map screen where the user taps points to build a polygon fence of up to ten vertices,
 * sets its name, enter and exit switches, speed alarm and oil/power control, and saves it through
 * the parent's add and update calls. The optional fence and vehicle arguments select one of four
 * view modes in initView, and initData then fills the form and the points list for that mode.
 * Every change to points goes through redrawOverlays, which clears the map and rebuilds position
 * markers, vertex markers, fill, crossing highlights, edge labels and the measurement panel. On
 * submit, submitByMode picks create or update, may then bind vehicles, and a successful save
 * finishes the host activity. onMapCreated must run first, because it binds the views, listeners
 * and location subscriptions the other methods rely on.
 */
package com.valrevan.immediateposition.ui.fragment.fence;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.StatisticsNavigator;
import com.valrevan.immediateposition.core.util.env.DensityUtils;
import com.valrevan.immediateposition.core.util.env.LocationService;
import com.valrevan.immediateposition.core.util.map.FenceMapMarkers;
import com.valrevan.immediateposition.core.util.map.GeoUtil;
import com.valrevan.immediateposition.core.util.map.MapUtils2;
import com.valrevan.immediateposition.core.util.map.MeasureFormatter;
import com.valrevan.immediateposition.core.util.map.PolygonUtil;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.data.constant.AppConstants;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.engine.FenceCarManager;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.map.FenceManager;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.data.entity.map.Location;
import com.valrevan.immediateposition.data.entity.map.MeasureMetrics;
import com.valrevan.immediateposition.data.event.ReservedEventA;
import com.valrevan.immediateposition.databinding.FenceOperationBinding;
import com.valrevan.immediateposition.databinding.FragmentFencePolyBaiduBinding;
import com.valrevan.immediateposition.map.core.MapDelegate;
import com.valrevan.immediateposition.map.core.MapItem;
import com.valrevan.immediateposition.map.overlay.BaseOverlay;
import com.valrevan.immediateposition.map.overlay.MarkerOverlay;
import com.valrevan.immediateposition.map.overlay.options.MarkerOptions2;
import com.valrevan.immediateposition.map.overlay.options.PolylineOptions2;
import com.valrevan.immediateposition.map.overlay.options.TexturePolylineOptions;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.SelectDeviceActivity;
import com.valrevan.immediateposition.ui.activity.me.fence.FenceNewActivity;
import com.valrevan.immediateposition.ui.fragment.fence.base.FenceSettingFragment;
import com.valrevan.immediateposition.ui.widget.fence.PositionCarView;
import com.valrevan.immediateposition.ui.widget.monitor.PositionItselfView;
import com.valrevan.immediateposition.ui.widget.monitor.ZoomView;
import com.valrevan.immediateposition.ui.widget.pop.GeneralPopup;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 基于 MapDelegate 的多边形电子围栏绘制与编辑页面。
 */
public class FenceEditFragment extends FenceSettingFragment
        implements View.OnClickListener, PositionItselfView.FindItselfListener, PositionCarView.PositionCarListener, ZoomView.OnZoomListener {

    /**
     * Both coarse and fine location; EasyPermissions.hasPermissions reports true only when all of
     * them are granted, and view modes 3 and 4 center on the user only in that case, without
     * asking for them here.
     */
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Inflated in onCreateView; initView, initData and the tool bar callbacks reach the fence
     * operation panel and the map widgets through it, so it must be set before onMapCreated runs.
     */
    private FragmentFencePolyBaiduBinding binding;

    /** 当前围栏绘制模式车辆。 */
    private Device device;
    /** 已绑定设备数量。 */
    private int carCount;
    /** 围栏管理对象。 */
    private FenceManager fenceManager;

    /**
     * Row that opens vehicle selection; onClick ignores taps on it while the fleet fence box is
     * checked.
     */
    private LinearLayout associationLayout4;
    /**
     * Filled from the loaded fence, from the vehicle name plus today's date, or from the date
     * alone, and compared with the stored name to detect unsaved edits.
     */
    private EditText nameEdit;
    /**
     * Shows the associated vehicle count in brackets; its background switches between a grey color
     * and a drawable depending on the supplier flag, the fleet box and the fence type.
     */
    private TextView contactText;
    /**
     * Enter and exit switches: both set for a new fence, copied from a loaded fence, and both
     * cleared by reset when no fence exists.
     */
    private CheckBox inCheckBox;
    private CheckBox outCheckBox;
    /**
     * The two oil/power boxes behave as an exclusive pair: checking one unchecks the other, and
     * oilPowerMode records which one, if any, is on.
     */
    private CheckBox oilPowerCheckBox;
    private CheckBox oilPowerInCheckBox;
    /**
     * Its click toggles the alarm notification box and row, and while checked it blocks opening
     * vehicle selection.
     */
    private CheckBox fleetFenceCheckBox;
    private CheckBox alarmNotificationCheckBox;
    private LinearLayout supplierLayout4;
    /**
     * Set INVISIBLE rather than GONE when the fleet box is unchecked, so the row keeps its place
     * in the layout.
     */
    private LinearLayout alarmNotificationLayout;
    /** 油电控制模式：0 无，1 与 oilpowerCB 对应，2 与 oilpower_in_CB 对应。 */
    private int oilPowerMode = 0;

    /** 顶点标记图标（缓存复用）。 */
    private MapItem vertexIcon;
    /** 多边形顶点列表，redrawOverlays() 基于此渲染多边形。 */
    private List<LatLng> points = new ArrayList<>();
    /** 当前选中待删除的顶点索引。 */
    private int selectedVertexIndex = -1;
    /** 刚添加或刚选中的顶点，用于屏蔽同一次点击穿透到地图的 onMapClick。 */
    private int pendingVertexIndex = -1;
    /**
     * Uptime deadline in milliseconds; until it passes, a marker click on vertex
     * pendingVertexIndex counts as the same tap that created that vertex.
     */
    private long pendingVertexTime = 0L;
    /** 最近一次地图中心点。 */
    private LatLng mapCenter = null;

    /** 围栏是否为编辑模式。 */
    private boolean isEditMode;
    /** 是否加载了已有围栏。 */
    private boolean isLoadedFence;
    /** 当前围栏视图模式。 */
    private int viewMode;

    /** 测量结果面板。 */
    private View measureResultView;
    /**
     * Looked up in bindMeasureViews; refreshMeasureInfo returns early when the first line or the
     * panel is missing and checks the icon and stats view separately.
     */
    private ImageView measureTypeIcon;
    private TextView measureLine1;
    private TextView measureLine2;
    /**
     * Found through the view given to onMapCreated rather than the inner layout;
     * refreshMeasureInfo passes it null text every time, which hides it.
     */
    private TextView measureStatsView;
    /** 顶点删除操作浮层。 */
    private View vertexDeletePopup;

    /** 最近一次定位结果。 */
    private Location lastLocation;

    /**
     * Holds only the self-location marker overlays, so updateCarLocation can destroy the old
     * marker before adding the new one; vertex and label overlays are not tracked here.
     */
    private final List<MarkerOverlay> markers = new ArrayList<>();

    /**
     * Reads the fence under "geo_id" and the vehicle under "device", the keys newInstance writes;
     * either value may be null, but the arguments bundle itself must exist.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fenceManager = getArguments().getParcelable("geo_id");
        device       = getArguments().getParcelable("device");
    }

    /**
     * Returns null without inflating when no inflater is passed; otherwise registers through
     * EventBusUtils, which onDestroy undoes with the default EventBus, so the registration spans
     * the fragment's life rather than the view's.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (inflater == null) return null;
        EventBusUtils.register(this);
        binding = FragmentFencePolyBaiduBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /** {@inheritDoc} */
    @Override
    public void onMapCreated(MapDelegate mapDelegate, View view, @Nullable Bundle savedState) {
        super.onMapCreated(mapDelegate, view, savedState);

        /* 1. 读取编辑/新增模式 */
        readEditMode();

        /* 2. 初始化 UI（listener、checkbox 等） */
        initView(view);
        // Bound before initData because its redrawOverlays refreshes the measurement panel and
        // hides the vertex delete popup that are found here.
        bindMeasureViews(view);

        /* 3. 初始化顶点图标 */
        initVertexIcon();

        /* 4. 解析传入的围栏/车信息，恢复已有顶点并绘制 */
        initData();
        // Runs after initData, so the fleet and alarm boxes follow the supplier flag and fence
        // type, and it can replace the contactText background that setCarCount chose.
        updateFenceTypeChecks();
        /* 5. 启动定位订阅 */
        startLocationUpdates();

        /* 6. 绑定勾选框监听 */
        initListener();

        /* 7. 设置地图监听：标记点击 / 地图点击 */
        mapDelegate.getListenerManager().setOnMarkerClickListener(marker -> onMarkerClick(marker));

        // A tap on the map appends a vertex; markRecentVertex then makes a marker click on that
        // new vertex within 500 ms only clear the selection instead of opening the delete popup.
        mapDelegate.getListenerManager().setOnMapClickListener(latLng -> onMapClick(mapDelegate, latLng));
    }

    /**
     * Casts the host to FenceNewActivity, so this fragment works only inside that activity; when
     * the activity is missing or finishing, isEditMode keeps its default false.
     */
    private void readEditMode() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        isEditMode = ((FenceNewActivity) getActivity()).isSingleCar();
    }

    /**
     * Views are bound before viewMode is chosen, and the panel collapse state is set before the
     * vehicle count check that reads panelCollapsed.
     */
    private void initView(View view) {
        bindViews(view);

        inCheckBox    = view.findViewById(R.id.inCB);
        outCheckBox   = view.findViewById(R.id.outCB);
        oilPowerCheckBox = view.findViewById(R.id.oilpowerCB);
        oilPowerInCheckBox = view.findViewById(R.id.oilpower_in_CB);
        nameEdit      = view.findViewById(R.id.nameEt);
        contactText   = view.findViewById(R.id.tvContact);
        fleetFenceCheckBox  = view.findViewById(R.id.fleet_fenceCB);
        alarmNotificationCheckBox = view.findViewById(R.id.alarm_notificationCB);
        supplierLayout4 = view.findViewById(R.id.supplierLv);
        alarmNotificationLayout   = view.findViewById(R.id.alarm_notificationLv);

        // Submit, reset, delete, the fleet box and the association row all go to this fragment's
        // onClick switch.
        binding.fenceOperation.tvSubmit.setOnClickListener(this);
        view.findViewById(R.id.tvReset).setOnClickListener(this);
        view.findViewById(R.id.tvDelete).setOnClickListener(this);
        view.findViewById(R.id.fleet_fenceCB).setOnClickListener(this);
        associationLayout4 = view.findViewById(R.id.associationLy);
        associationLayout4.setOnClickListener(this);

        /* 决定初始化视图模式 */
        if (fenceManager != null && device != null) {
            viewMode = 2;   // 围栏 + 指定车辆
        } else if (fenceManager == null && device != null) {
            viewMode = 1;   // 仅有车辆
        } else if (fenceManager != null && device == null) {
            viewMode = 4;   // 仅有围栏
        } else {
            viewMode = 3;   // 无车无围栏（新建围栏）
        }

        // isPolygonMode from the parent combines edit mode and viewMode; the same result collapses
        // the panel here and selects the polygon branch in submitByMode.
        setPanelCollapsed(isPolygonMode(isEditMode, viewMode));

        /* 编辑模式下回填围栏名称 */
        if (isEditMode && fenceManager != null && fenceManager.name != null) {
            nameEdit.setText(fenceManager.name);
            // Puts the cursor after the last character so typing continues the loaded name.
            nameEdit.setSelection(fenceManager.name.length());
        }
        /* 若进入页前车辆管理器已有选中，同步更新关联车辆文案。 */
        if (!panelCollapsed && !FenceCarManager.keyCache.isEmpty()) {
            setCarCount(FenceCarManager.keyCache.size()); // 展示已选车辆数量
        }

        /* 底部工具条回调 */
        binding.fenceGenericWidget.vPositionCar.setMListener(this);
        binding.fenceGenericWidget.vPositionItself.setMListener(this);
        binding.fenceGenericWidget.vZoom.setMListener(this);
        binding.fenceGenericWidget.vPositionItself
                .setOnClickListener(v -> onPositionItselfViewClick(v));
        binding.fenceGenericWidget.vPositionCar
                .setOnClickListener(v -> onPositionCarClick(v));

        /* 恢复油电控制 CheckBox 状态 */
        if (fenceManager != null) {
            // A stored value of 1 checks the first box, 2 the second, any other value neither;
            // oilPowerMode copies the raw value.
            oilPowerCheckBox.setChecked(fenceManager.isSupportControlPoil == 1);
            oilPowerInCheckBox.setChecked(fenceManager.isSupportControlPoil == 2);
            oilPowerMode = fenceManager.isSupportControlPoil;
        }
        updateActionVisibility(oilPowerCheckBox, oilPowerInCheckBox);
    }

    /**
     * Two subscriptions to the same location stream, both ended with the lifecycle: the first
     * keeps the self-location marker current, the second takes only the first fix for the one-time
     * centering in onSelfLocationUpdate.
     */
    private void startLocationUpdates(){
        /* 定位服务已释放时重新初始化。 */
        if (LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.init(getContext());
        }

        /* 持续更新本人位置标记。 */
        LocationService.LocationHolder.getInstance()
                .locations()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCarLocationUpdate,
                        createErrorConsumer(false));

        /* 首次定位：按需将地图移动到本人位置。*/
        LocationService.LocationHolder.getInstance()
                .locations()
                .compose(bindToLifecycle())
                .take(1L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSelfLocationUpdate,
                        createErrorConsumer(false));
    }

    /**
     * Without the supplier flag, fleet and alarm boxes are cleared and the supplier row hidden.
     * With it, a new fence defaults to fleet fence with alarms on, a loaded fence of type 0 clears
     * both, and type 1 checks fleet and copies pushSubFlag to the alarm box; other fence types
     * leave the boxes untouched.
     */
    private void updateFenceTypeChecks(){
        if (AppConstants.designatedSupplier) {
            if (fenceManager != null) {
                if (fenceManager.fenceType == 0) {
                    setSupplierVisible(false);
                    fleetFenceCheckBox.setChecked(false);
                    alarmNotificationCheckBox.setChecked(false);
                    contactText.setBackground(getResources().getDrawable(R.drawable.fence_other_bg));
                } else if (fenceManager.fenceType == 1) {
                    setSupplierVisible(true);
                    fleetFenceCheckBox.setChecked(true);

                    if (fenceManager.pushSubFlag) {
                        alarmNotificationCheckBox.setChecked(true);
                    } else {
                        alarmNotificationCheckBox.setChecked(false);
                    }

                    contactText.setBackgroundResource(R.color.main_grey);
                }

            } else {
                setSupplierVisible(true);
                fleetFenceCheckBox.setChecked(true);
                alarmNotificationCheckBox.setChecked(true);
            }
        } else {
            fleetFenceCheckBox.setChecked(false);
            alarmNotificationCheckBox.setChecked(false);
            setSupplierVisible(false);
        }
    }

    /**
     * Fills map and form for the current viewMode; reset calls it again after clearing points and
     * the map when a fence exists. In modes 2 and 4 an empty points string leaves only the
     * locate-car visibility and isLoadedFence set, skipping name, switches and count.
     */
    private void initData() {
        FenceOperationBinding fenceOp = binding.fenceOperation;
        bindSpeedInput(fenceOp.speedLimitEt, fenceOp.tvSpeedUnit, fenceOp.cbAlarmNotification);
        switch (viewMode) {
            case 1:
                binding.fenceGenericWidget.vPositionCar.setVisibility(View.VISIBLE);
                setCarCount(0);
                drawCarMarker(mapView);
                moveCameraToCar(device);
                // Default name is the vehicle name followed by today's date with its dashes
                // removed.
                setFenceName(device.machineName + DateUtils.currentDate().replace("-", ""));
                setSwitches(true, true);
                break;

            case 2:
                binding.fenceGenericWidget.vPositionCar.setVisibility(View.VISIBLE);
                // isLoadedFence makes finishActivity check for unsaved edits and makes saveFence
                // update rather than create.
                isLoadedFence = true;
                // Points come from the fence's stored string; when parsing gives none, the camera
                // is not moved to a vertex.
                if (!TextUtils.isEmpty(fenceManager.points)) {
                    points.addAll(MapUtils2.parseLatLngList(fenceManager.points));
                    redrawOverlays();
                    if (points != null && points.size() > 0) moveCameraTo(points.get(0));

                    // This follows the move to the first vertex, so when the vehicle's position
                    // resolves the map ends on the car at zoom 16.
                    moveCameraToCar(device);
                    setFenceName(fenceManager.name);
                    setSwitches(fenceManager.inSwitch, fenceManager.outSwitch);
                    drawCarMarker(mapView);
                    setCarCount(fenceManager.carNum);
                }
                break;

            case 3:
                // A new fence without a vehicle always collapses the panel, whatever isPolygonMode
                // decided in initView.
                setPanelCollapsed(true);
                binding.fenceGenericWidget.vPositionCar.setVisibility(View.GONE);
                String date = DateUtils.currentDate().replace("-", "");
                nameEdit.setText(date);
                setSwitches(true, true);

                // Without both location permissions the map stays where it is; no permission
                // request is made here.
                if (EasyPermissions.hasPermissions(getContext(), LOCATION_PERMISSIONS)) {
                    locateAndCenter();
                }
                break;

            case 4: // 加载围栏
                binding.fenceGenericWidget.vPositionCar.setVisibility(View.GONE);
                isLoadedFence = true;
                if (!TextUtils.isEmpty(fenceManager.points)) {
                    points.addAll(MapUtils2.parseLatLngList(fenceManager.points));
                    redrawOverlays();
                    // locateAndCenter runs only when the stored string parses to an empty list.
                    if (points != null && points.size() > 0) {
                        moveCameraTo(points.get(0));
                    } else if (EasyPermissions.hasPermissions(getContext(), LOCATION_PERMISSIONS)) {
                        locateAndCenter();
                    }

                    setFenceName(fenceManager.name);
                    setSwitches(fenceManager.inSwitch, fenceManager.outSwitch);
                    setCarCount(fenceManager.carNum);
                }
                break;

            default:
                break;
        }
        // Runs in every mode, after any redraw inside the switch: it clears the map and redraws
        // car, location and vertex overlays, so markers added in the cases are replaced by fresh
        // ones.
        redrawOverlays();
        // Speed settings load last and only when a fence was passed in.
        applySpeedLimit();
    }

    /**
     * Registered after initView and initData have set the initial checked states, so restoring
     * those states does not run these handlers.
     */
    private void initListener() {
        oilPowerCheckBox.setOnCheckedChangeListener(
                (compoundButton, isChecked) -> onInCheckedChanged(compoundButton, isChecked));
        oilPowerInCheckBox.setOnCheckedChangeListener(
                (compoundButton, isChecked) -> onOilPowerInCheckedChanged(compoundButton, isChecked));
        binding.fenceOperation.cbAlarmNotification.setOnCheckedChangeListener(
                (compoundButton, isChecked) -> onAlarmNotificationChanged(compoundButton, isChecked));
    }

    /* ─────────────────────────────────────────────────────────────────
     *  地图初始化与图层绘制
     * ───────────────────────────────────────────────────────────────── */

    /** 创建顶点标记图标。 */
    private void initVertexIcon() {
        // Without a context the icon stays null; addVertexMarker tries again whenever it finds it
        // null.
        if (getContext() == null) return;
        vertexIcon = FenceMapMarkers.createVertexMarker(getContext());
    }

    /** 根据当前顶点列表重建地图标记和多边形图层。 */
    private void redrawOverlays() {
        if (mapView == null) return;
        // Any open delete popup refers to an index that may shift after the rebuild, so the
        // selection is dropped first.
        clearVertexSelection();
        mapView.clear();
        // After mapView.clear() the old location marker references are discarded without calling
        // destroy on them.
        markers.clear();
        drawPositionMarkers();

        // With no vertices only the position markers stay and the measurement panel is hidden.
        if (points.isEmpty()) {
            refreshMeasureInfo();
            return;
        }

        for (int i = 0; i < points.size(); i++) {
            addVertexMarker(points.get(i), i);
        }

        // Three or more points get a fill plus crossing highlights, two points a single blue line
        // of width 4, and one point only its vertex marker.
        if (points.size() >= 3) {
            drawPolygonFill(points);
            drawSelfIntersections(points);
        } else if (points.size() == 2) {
            TexturePolylineOptions pl = mapView.getOverlayOptionsFactory().createPolylineOptions();
            pl.setPositions(points);
            pl.width(4);
            pl.setColor(ContextCompat.getColor(requireContext(), R.color.main_blue));
            mapView.addPolyline2(pl);
        }
        drawEdgeLabels();
        refreshMeasureInfo();
    }

    /**
     * Draws the vehicle marker when a vehicle was passed in and the last known self location,
     * whose overlay goes into markers for later replacement.
     */
    private void drawPositionMarkers() {
        if (device != null) drawCarMarker(mapView);

        if (lastLocation != null) {
            LatLng latLng = new LatLng();
            latLng.latitude = lastLocation.latitude;
            latLng.longitude = lastLocation.longitude;
            MarkerOverlay marker = addLocationMarker(latLng);
            if (marker != null) markers.add(marker);
        }
    }

    /** 添加顶点标记，并在标记上记录顶点类型与索引。 */
    private MarkerOverlay addVertexMarker(LatLng latLng, int index) {
        if (vertexIcon == null) {
            initVertexIcon();
        }
        MarkerOptions2 options = mapView.getOverlayOptionsFactory().createMarkerOptions();
        options.setIcon(vertexIcon);
        options.setPosition(latLng);
        // A centered anchor and z-index 12 keep vertex markers above the edge labels, which use
        // z-index 11.
        options.setAnchor(0.5f, 0.5f);
        options.setZIndex(12f);
        MarkerOverlay marker = mapView.addMarker(options);
        if (marker != null) {
            // The type and index stored through restoreState are read back by onMarkerClick via
            // getSavedState to tell vertices from labels and find the point to delete.
            Bundle state = new Bundle();
            state.putString("fence_marker_type", "vertex");
            state.putInt("fence_vertex_index", index);
            marker.restoreState(state);
        }
        return marker;
    }

    /**
     * Vertices are shown at zoom 14, while the car and the user's location use 16.
     */
    private void moveCameraTo(LatLng latLng) {
        mapView.moveCamera(latLng, 14f);
    }

    private void setSwitches(boolean inChecked, boolean outChecked) {
        inCheckBox.setChecked(inChecked);
        outCheckBox.setChecked(outChecked);
    }

    /**
     * resolvePosition comes from the parent; when it gives null the camera is left where it is.
     */
    private void moveCameraToCar(Device device) {
        LatLng latLng = resolvePosition(device);
        if (latLng != null) {
            mapView.moveCamera(latLng, 16f);
        }
    }

    private void setFenceName(String name) {
        nameEdit.setText(name);
    }

    /**
     * Only a switch value equal to the string "1" turns the speed alarm on, and the stored limit
     * is shown only when isValidSpeedLimit accepts its formatted text; neither step clears
     * anything when the fence lacks those settings.
     */
    private void applySpeedLimit() {
        if (fenceManager == null) return;

        if (fenceManager.speedLimitSwitch != null
                && fenceManager.speedLimitSwitch.equals("1")) {
            alarmCheckBox.setChecked(true);
            speedInput.setVisibility(View.VISIBLE);
            speedLabel.setVisibility(View.VISIBLE);

            setSpeedAlarmEnabled(true);

        }

        if (fenceManager.speedLimit != null
                && isValidSpeedLimit(DeviceAppUtils.formatStringDistance(fenceManager.speedLimit))) {
            speedInput.setText(DeviceAppUtils.formatStringDistance(fenceManager.speedLimit));
        }
    }

    /** 更新定位位置标记。 */
    private void updateCarLocation(Location coordinate) {

        // A null fix leaves both lastLocation and the marker unchanged; lastLocation lets
        // redrawOverlays put the marker back after a clear.
        if (coordinate != null) {
            lastLocation = coordinate;

            // The map is not cleared here, so each old overlay is destroyed one by one before the
            // new one is added.
            for (MarkerOverlay marker : markers) {
                marker.destroy();
            }
            markers.clear();

            LatLng latLng = new LatLng();
            latLng.latitude = coordinate.latitude;
            latLng.longitude = coordinate.longitude;
            MarkerOverlay marker = addLocationMarker(latLng);
            if (marker != null) markers.add(marker);
        }
    }

    /**
     * A closed shape of n points has n edges, the last wrapping back to the first through the
     * modulo, while two points have one edge. Example: four points give edges 0-1, 1-2, 2-3 and
     * 3-0.
     */
    private void drawEdgeLabels() {
        if (points.size() < 2 || getContext() == null) return;

        int edgeCount = points.size() >= 3
                ? points.size() : points.size() - 1;
        for (int i = 0; i < edgeCount; i++) {
            LatLng start = points.get(i);
            LatLng end = points.get((i + 1) % points.size());
            double distanceInMeters = GeoUtil.getDistance(
                    start.latitude, start.longitude, end.latitude, end.longitude);
            // Edges shorter than one meter get no label, which also covers repeated consecutive
            // points.
            if (distanceInMeters < 1d) continue;

            String label = MeasureFormatter.formatDistance(distanceInMeters);
            MapItem labelMarker = FenceMapMarkers.createLabelMarker(getContext(), label);
            if (labelMarker == null) continue;

            // The label sits at the mean of the endpoint latitudes and longitudes, e.g. endpoints
            // (30.0, 120.0) and (30.2, 120.4) give (30.1, 120.2).
            LatLng labelPoint = new LatLng(
                    (start.latitude + end.latitude) / 2.0,
                    (start.longitude + end.longitude) / 2.0);
            MarkerOptions2 labelOptions = mapView.getOverlayOptionsFactory().createMarkerOptions();
            labelOptions.setIcon(labelMarker);
            labelOptions.setPosition(labelPoint);
            labelOptions.setAnchor(0.5f, 0.5f);
            labelOptions.setZIndex(11f);
            BaseOverlay markerOverlay = mapView.addMarker(labelOptions);
            if (markerOverlay != null) {
                Bundle state = new Bundle();
                // Tagged so onMarkerClick can recognize a label and only clear the vertex
                // selection.
                state.putString("fence_marker_type", "edge_label");
                markerOverlay.restoreState(state);
            }
        }
    }

    /* ─────────────────────────────────────────────────────────────────
     *  多边形绘制
     * ───────────────────────────────────────────────────────────────── */

    /**
     * 绘制多边形填充区域。默认绘制原始顶点形成的简单多边形；顶点形成自交路径时，
     * 按子多边形分别填充。
     *
     * @param polygonPoints 多边形顶点列表
     */
    private void drawPolygonFill(List<LatLng> polygonPoints) {
        // Fill is the translucent blue and the stroke the solid blue used for the two-point line.
        int fillColor   = ContextCompat.getColor(requireContext(), R.color.transparent_main_blue);
        int strokeColor = ContextCompat.getColor(requireContext(), R.color.main_blue);
        // splitPolygon may return no parts; the original outline is then drawn as one polygon only
        // when it does not cross itself, so a crossing outline with no parts gets no fill.
        List<List<LatLng>> polygonParts = PolygonUtil.splitPolygon(polygonPoints);
        if (polygonParts.isEmpty() && !PolygonUtil.isSelfIntersecting(polygonPoints)) {
            polygonParts = Collections.singletonList(polygonPoints);
        }
        for (List<LatLng> polygonPart : polygonParts) {
            PolylineOptions2 polygon = mapView.getOverlayOptionsFactory().createPolygonOptions();
            polygon.setColor(fillColor);
            polygon.setPositions(polygonPart);
            polygon.setStroke(2, strokeColor);
            mapView.addPolygon(polygon);
        }
    }

    /** 绘制多边形自交片段的高亮线。 */
    private void drawSelfIntersections(List<LatLng> polygonPoints) {
        // A polygon needs at least four vertices to cross itself, so shorter lists return early.
        if (polygonPoints.size() < 4 || !PolygonUtil.isSelfIntersecting(polygonPoints)) {
            return;
        }
        // Each index i marks the edge from vertex i to vertex i+1, wrapping to vertex 0 after the
        // last; null or out-of-range indices are skipped.
        Set<Integer> startIndices = PolygonUtil.intersectingVertexIndices(polygonPoints);
        if (startIndices.isEmpty()) {
            return;
        }
        int intersectionColor = ContextCompat.getColor(requireContext(), R.color.color_FE0000);
        for (Integer startIndex : startIndices) {
            if (startIndex == null || startIndex < 0 || startIndex >= polygonPoints.size()) {
                continue;
            }
            LatLng segmentStart = polygonPoints.get(startIndex);
            LatLng segmentEnd = polygonPoints.get((startIndex + 1) % polygonPoints.size());
            TexturePolylineOptions polyline = mapView.getOverlayOptionsFactory().createPolylineOptions();
            List<LatLng> segment = new ArrayList<>(2);
            segment.add(segmentStart);
            segment.add(segmentEnd);
            polyline.setPositions(segment);
            // Width 5 in red, wider than the width 2 fill stroke, so crossing edges show above the
            // outline.
            polyline.width(5);
            polyline.setColor(intersectionColor);
            mapView.addPolyline2(polyline);
        }
    }

    /* ─────────────────────────────────────────────────────────────────
     *  标记与地图点击
     * ───────────────────────────────────────────────────────────────── */

    /**
     * 处理标记点击：点击边长标签只取消顶点选中；点击顶点标记时弹出删除提示，
     * 刚添加的顶点被同一次点击命中时只取消选中。
     */
    private boolean onMarkerClick(MarkerOverlay marker) {
        // A vertex index outside the current list falls through to false, so the click is not
        // reported as handled.
        BaseBundle state = marker.getSavedState();
        if (state != null && "edge_label".equals(
                state.getString("fence_marker_type"))) {
            clearVertexSelection();
            return true;
        }
        if (state != null && "vertex".equals(
                state.getString("fence_marker_type"))) {
            int index = state.getInt("fence_vertex_index", -1);
            if (index >= 0 && index < points.size()) {
                // A hit on the vertex the same tap just added, within 500 ms, only clears the
                // selection; the check also consumes the pending mark, so the next tap on that
                // vertex opens the popup.
                if (isRecentVertexClick(index)) {
                    clearVertexSelection();
                    return true;
                }
                showVertexDeleteHint(marker, index);
                return true;
            }
        }
        return false;
    }

    /**
     * Refuses an eleventh point with a toast; otherwise appends the tap as the new last vertex.
     * markRecentVertex gets the index the point is about to receive: with three points it records
     * 3, matching the marker drawn for it.
     */
    private void onMapClick(MapDelegate map, LatLng latLng) {
        if (latLng == null) return;

        clearVertexSelection();
        if (points.size() >= 10) {
            ToastUtils.showShort(R.string.poly_points_size);
            return;
        }

        markRecentVertex(points.size());
        points.add(latLng);
        // Records the map center at the time of the tap; reset and refreshFenceList set it back to
        // null.
        mapCenter = map.getMapCenter();
        redrawOverlays();
    }

    /**
     * True only for the pending index before its deadline, and a match resets both fields so the
     * suppression applies once. Example: a vertex added at uptime 10000 ms has deadline 10500, so
     * a click at 10300 is swallowed and one at 10600 opens the popup.
     */
    private boolean isRecentVertexClick(int index) {
        if (index != pendingVertexIndex || SystemClock.uptimeMillis() > pendingVertexTime) {
            return false;
        }
        pendingVertexIndex = -1;
        pendingVertexTime = 0;
        return true;
    }

    /**
     * Uses uptime, which only moves forward and ignores wall clock changes, for the 500 ms window.
     */
    private void markRecentVertex(int index) {
        pendingVertexIndex = index;
        pendingVertexTime = SystemClock.uptimeMillis() + 500L;
    }

    /**
     * The index is recorded before the guards; when a needed piece is missing, the popup stays
     * hidden while the selection remains until clearVertexSelection.
     */
    private void showVertexDeleteHint(MarkerOverlay vertexMarker, int index) {
        selectedVertexIndex = index;
        LatLng latLng = vertexMarker.getPosition();
        if (latLng == null || vertexDeletePopup == null || mapView == null || getContext() == null) return;

        Point point = mapView.toScreenPoint(latLng);
        if (point == null) return;

        // The cast requires the popup's parent to be a FrameLayout; its margins are then set in
        // pixels from the point toScreenPoint returns.
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) vertexDeletePopup.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A popup not yet laid out reports width 0, so it is measured unconstrained to get its
        // natural size before positioning.
        if (vertexDeletePopup.getWidth() == 0) {
            vertexDeletePopup.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
        int popupWidth = vertexDeletePopup.getMeasuredWidth();
        int popupHeight = vertexDeletePopup.getMeasuredHeight();
        // Centers the popup over the vertex with its bottom 18 dp above it, clamped at the left
        // and top edges. Example: vertex at x 300, y 500, popup 200 by 80 px and 18 dp as 54 px at
        // density 3 give left 200 and top 366.
        params.leftMargin = Math.max(0, point.x - popupWidth / 2);
        params.topMargin = Math.max(0, point.y - popupHeight - DensityUtils.dp2px(getContext(), 18));
        params.gravity = Gravity.TOP | Gravity.START;
        vertexDeletePopup.setLayoutParams(params);
        vertexDeletePopup.setVisibility(View.VISIBLE);
        // Moves the popup last in its parent's drawing order so it draws above its siblings.
        vertexDeletePopup.bringToFront();
    }

    /**
     * Called before every redraw and on map and label taps, so the popup never stays open across a
     * change to points.
     */
    private void clearVertexSelection() {
        selectedVertexIndex = -1;
        if (vertexDeletePopup != null) vertexDeletePopup.setVisibility(View.GONE);
    }

    /**
     * An out-of-range selection, including -1, makes the delete click do nothing. Removing shifts
     * later vertices down by one, so the redraw gives every marker a fresh index.
     */
    private void removeSelectedVertex() {
        if (selectedVertexIndex < 0 || selectedVertexIndex >= points.size()) {
            return;
        }
        points.remove(selectedVertexIndex);
        clearVertexSelection();
        redrawOverlays();
    }

    /* ─────────────────────────────────────────────────────────────────
     *  状态更新
     * ───────────────────────────────────────────────────────────────── */

    /** 更新关联车辆数量显示。*/
    public void setCarCount(int carCount) {
        // Shows the count in brackets, e.g. 3 as [3]. Under the supplier flag, arriving from the
        // fence link greys the row, otherwise it gets the fence background.
        this.carCount = carCount;
        contactText.setText("[" + carCount + "]");
        if (AppConstants.designatedSupplier) {
            if (AppConstants.fromFenceLink) {
                contactText.setBackgroundResource(R.color.main_grey);
            }else {
                contactText.setBackground(getResources().getDrawable(R.drawable.fence_other_bg));
            }
        }
    }

    /** 清除地图图层和围栏名称，并把地图移动到指定位置。 */
    public void clearAndMoveTo(LatLng latLng) {
        // Keeps the current zoom level; points is left as is, so the next redrawOverlays brings
        // the vertices back.
        mapView.clear();
        setFenceName("");
        mapView.moveCamera(latLng, mapView.getZoomLevel());
    }

    /* ═════════════════════════════════════════════════════════════════
     *  父类回调覆写：供 FenceSettingFragment 内部调用
     * ═════════════════════════════════════════════════════════════════ */

    /** 地图放大 */
    @Override
    protected void zoomInMap() { mapView.zoomIn(); }

    /** 地图缩小 */
    @Override
    protected void zoomOutMap() { mapView.zoomOut(); }

    /** 清空顶点并关闭页面 */
    @Override
    protected void refreshFenceList() {
        // Parent work runs first, then local vertex state is dropped and the host activity
        // finished.
        super.refreshFenceList();
        points.clear();
        mapCenter = null;
        if (getActivity() != null) getActivity().finish();
    }

    /**
     * Receives results from requestPermissions2: granted moves the map to the next valid fix,
     * denied shows the parent's denial dialog whose button only dismisses it.
     */
    private Unit onPermissionsGranted(List perms) {
        locateAndRefresh();
        return null;
    }

    private Unit onPermissionsDenied(List perms) {
        showPermissionDenied(perms, (dialog, which) -> dialog.dismiss());
        return null;
    }

    /**
     * Takes the first valid fix and centers there at zoom 16; a failure shows a toast only while
     * the fragment is attached, since getString needs an attached fragment.
     */
    @SuppressLint("CheckResult")
    private void locateAndCenter() {
        if (LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.init(getContext());
        }
        LocationService.LocationHolder.getInstance()
                .validLocations()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .take(1L)
                .subscribe(location -> centerOnLocation(location),
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) throws Exception {
                                if (!isAdded()) return;
                                showToast(getString(R.string.get_location_failed));
                            }
                        });
    }

    /**
     * Same single-fix flow as locateAndCenter, but it moves the center through setMapCenter
     * without a zoom argument.
     */
    @SuppressLint("CheckResult")
    private void locateAndRefresh() {
        if (LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.init(getContext());
        }
        LocationService.LocationHolder.getInstance()
                .validLocations()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .take(1L)
                .subscribe(location -> moveMapTo(location),
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) throws Exception {
                                if (!isAdded()) return;
                                showToast(getString(R.string.get_location_failed));
                            }
                        });
    }

    /**
     * Confirming the unsaved-changes popup runs the submit click again, so every submit check
     * still applies.
     */
    private void onPopupConfirm(String fenceName) {
        binding.fenceOperation.tvSubmit.performClick();
    }

    /**
     * Cancelling the popup leaves without saving by finishing the host activity.
     */
    private void onPopupCancel() {
        finishHostActivity();
    }

    private void centerOnLocation(Location location) throws Exception {
        mapView.moveCamera(GeoUtil.toLatLng(location), 16f);
    }

    private void moveMapTo(Location location) throws Exception {
        mapView.setMapCenter(GeoUtil.toLatLng(location));
    }

    /**
     * Most views come from the root's first child; the panel's params must be MarginLayoutParams,
     * and it gets a 40 dp top and 16 dp left margin from display density, e.g. 120 and 48 px at
     * density 3.
     */
    private void bindMeasureViews(View view) {
        View layout = binding.getRoot().getChildAt(0);
        measureResultView = layout.findViewById(R.id.ll_fence_measure_result);
        measureTypeIcon = layout.findViewById(R.id.iv_fence_measure_type);
        measureLine1 = layout.findViewById(R.id.tv_fence_measure_line1);
        measureLine2 = layout.findViewById(R.id.tv_fence_measure_line2);
        if (measureResultView != null) {
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) measureResultView.getLayoutParams();
            layoutParams.topMargin = (int) (40 * getResources().getDisplayMetrics().density);
            layoutParams.leftMargin = (int) (16 * getResources().getDisplayMetrics().density);
            measureResultView.setLayoutParams(layoutParams);
        }
        vertexDeletePopup = layout.findViewById(R.id.fl_fence_vertex_delete_pop);
        // The delete button removes whichever vertex showVertexDeleteHint last selected.
        if (vertexDeletePopup != null) {
            vertexDeletePopup.findViewById(R.id.tv_fence_vertex_delete)
                    .setOnClickListener(v -> onVertexDeleteClick(v));
        }
        measureStatsView = view.findViewById(R.id.tv_fence_measure_stats);
    }

    /**
     * Below three points one summary line from formatPolygonSummary is shown; from three on,
     * perimeter and area get separate lines. The stats view is passed null on both paths, so it
     * stays hidden.
     */
    private void refreshMeasureInfo() {
        if (measureLine1 == null || measureResultView == null) return;
        if (points.isEmpty()) {
            measureResultView.setVisibility(View.GONE);
            setTextOrHide(measureStatsView, null);
            return;
        }
        if (measureTypeIcon != null) {
            measureTypeIcon.setImageResource(R.drawable.ic_fence_measure_polygon);
        }
        MeasureMetrics metrics = PolygonUtil.measure(points);
        String perimeterLabel = getString(R.string.measure_perimeter);
        String areaLabel = getString(R.string.measure_area);
        if (metrics.getPointCount() < 3) {
            measureLine1.setText(MeasureFormatter.formatPolygonSummary(metrics, perimeterLabel, areaLabel));
            measureLine2.setVisibility(View.GONE);
        } else {
            measureLine1.setText(MeasureFormatter.formatPerimeterLabel(perimeterLabel, metrics.getPerimeterMeters()));
            measureLine2.setText(MeasureFormatter.formatAreaLabel(areaLabel, metrics.getAreaSqMeters()));
            measureLine2.setVisibility(View.VISIBLE);
        }
        measureResultView.setVisibility(View.VISIBLE);
        setTextOrHide(measureStatsView, null);
    }

    /**
     * Null or empty text hides the view with GONE; a null view is ignored.
     */
    private void setTextOrHide(TextView textView, String text) {
        if (textView == null) return;
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * Each fix from the ongoing subscription replaces the self-location marker.
     */
    private void onCarLocationUpdate(Location location) throws Exception {
        updateCarLocation(location);
    }

    /**
     * Acts once per app flag: crashReportEnabled is cleared on the first fix even when the user
     * check fails, and only a present user whose userType is not 2 gets the map centered and the
     * position saved as JSON under SP_MY_LAST_POSITION.
     */
    private void onSelfLocationUpdate(Location location) throws Exception {
        if (PosApp.getInstance().crashReportEnabled) {
            PosApp.getInstance().crashReportEnabled = false;
            if (ApiClient.getUser() != null && ApiClient.getUser().userType != 2) {
                LatLng latLng = GeoUtil.toLatLng(location);
                mapView.setMapCenter(latLng);
                SpUtils.putString("SP_MY_LAST_POSITION", com.blankj.utilcode.util.GsonUtils.toJson(latLng));
            }
        }
    }


    /**
     * Checking sets mode 1 and unchecks the other box, whose handler then sees this box checked
     * and leaves mode at 1. Unchecking sets 0 only when the other box is off too.
     */
    private void onInCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            oilPowerMode = 1;
            oilPowerInCheckBox.setChecked(false);
        } else if (!oilPowerInCheckBox.isChecked()) {
            oilPowerMode = 0;
        }
    }

    /**
     * Mirror of onInCheckedChanged for mode 2 and the first box.
     */
    private void onOilPowerInCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            oilPowerMode = 2;
            oilPowerCheckBox.setChecked(false);
        } else if (!oilPowerCheckBox.isChecked()) {
            oilPowerMode = 0;
        }
    }

    /**
     * The speed alarm box switches the speed alarm state through the parent.
     */
    private void onAlarmNotificationChanged(CompoundButton compoundButton, boolean isChecked) {
        setSpeedAlarmEnabled(isChecked);
    }

    private void onVertexDeleteClick(View view) {
        removeSelectedVertex();
    }

    /**
     * Asks for both location permissions before moving to the user; the outcome goes to
     * onPermissionsGranted or onPermissionsDenied.
     */
    @Override
    public void onPositionItself() {
        requestPermissions2(
                this::onPermissionsGranted,
                this::onPermissionsDenied,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        );
    }

    private void onPositionItselfViewClick(View view) {
        binding.fenceGenericWidget.vPositionItself.toggleFindItself();
    }

    /**
     * 车辆选择变化时同步关联车辆数量。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(ReservedEventA event) {
        // Delivered on the main thread; the count updates only while the panel is expanded, the
        // same rule initView applies.
        if (!panelCollapsed) {
            setCarCount(FenceCarManager.keyCache.size());
        }
    }

    /**
     * Keeps the current zoom; the locate-car button is made visible only in modes 1 and 2, where a
     * vehicle was passed in.
     */
    @Override
    public void onPositionCarClick() {
        mapView.moveCamera(resolvePosition(device), mapView.getZoomLevel());
    }

    private void onPositionCarClick(View view) {
        binding.fenceGenericWidget.vPositionCar.notifyClick();
    }

    @Override
    public void onZoomIn()  { zoomInMap(); }
    @Override
    public void onZoomOut() { zoomOutMap(); }

    /**
     * A fence not loaded from arguments closes at once; a loaded one with edits shows the confirm
     * popup first.
     */
    @Override
    public void finishActivity() {
        if (!isLoadedFence) {
            finishHostActivity();
        } else {
            if (hasUnsavedChanges()) {
                showExitConfirm();
            } else {
                finishHostActivity();
            }
        }
    }

    /** 比较当前内容是否已修改。 */
    private boolean hasUnsavedChanges() {
        // Compares name, serialized points, enter switch, speed alarm flag, speed limit and exit
        // switch against the loaded fence in that order and stops at the first difference. Points
        // match only when the current list serializes to exactly the stored string.
        if (fenceManager == null) return false;
        /* 1. 名称变化 */
        if (!nameEdit.getText().toString().equals(fenceManager.name)) return true;
        /* 2. 顶点变化：将当前点与初始点集合对比 */
        if (!StringFormatUtils.latLngListToString(points).equals(fenceManager.points)) return true;
        /* 3. 进出围栏开关 */
        if (inCheckBox.isChecked() != fenceManager.inSwitch) return true;

        // speedAlarmFlag and speedLimit are state kept outside this class, set from the speed
        // input.
        if (!Objects.equals(fenceManager.speedLimitSwitch, speedAlarmFlag)) {
            return true;
        }

        if (speedLimit != null) {
            // The speed text passes through formatDistanceToKm and is written with pattern 0.00,
            // so a converted value of 60 becomes "60.00" and matches only a stored "60.00".
            String speedLimits = DeviceAppUtils.formatDistanceToKm(Double.parseDouble(speedLimit));
            String formatSpeedLimit = new DecimalFormat("0.00")
                    .format(Double.parseDouble(speedLimits));
            if (!formatSpeedLimit.equals(fenceManager.speedLimit)) {
                return true;
            }
        }
        return outCheckBox.isChecked() != fenceManager.outSwitch;
    }

    /**
     * The popup is built once and reused; showing is skipped when it is already visible or the
     * activity is finishing.
     */
    private void showExitConfirm() {
        if (getActivity() == null) return;
        if (generalPopup == null) {
            generalPopup = new GeneralPopup(getActivity());
            generalPopup.setListener(this::onPopupConfirm);
            generalPopup.setCancelListener(this::onPopupCancel);
        }
        if (!generalPopup.isShowing() && !getActivity().isFinishing()) {
            generalPopup.showPop(getContext().getString(R.string.reminder),
                    StringUtils.getString(R.string.fence_data_change_hint));
        }
    }

    private void finishHostActivity() {
        Activity a = getActivity();
        if (a != null) a.finish();
    }

    /**
     * Built lazily by showExitConfirm and kept for later exits.
     */
    private GeneralPopup generalPopup;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Pairs with the registration made in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /* ═════════════════════════════════════════════════════════════════
     *  工厂方法
     * ═════════════════════════════════════════════════════════════════ */

    /**
     * 创建 Fragment 实例。
     *
     * @param mFence  围栏数据（可为 null）
     * @param carInfo 车辆信息（可为 null）
     * @return FenceEditFragment 实例
     */
    public static FenceEditFragment newInstance(FenceManager mFence, Device carInfo) {
        FenceEditFragment fragment = new FenceEditFragment();
        Bundle bundle = new Bundle();
        // Keys must match those read in onCreate; null values are stored as null and lead to the
        // matching view modes.
        bundle.putParcelable("geo_id", mFence);
        bundle.putParcelable("device", carInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** 绘制车辆标记。 */
    private void drawCarMarker(MapDelegate mapDelegate) {
        // The icon is built first; with a bottom-center anchor its tip sits on the position, and
        // nothing is added when resolvePosition gives null.
        MarkerOptions2 options = mapDelegate.getOverlayOptionsFactory().createMarkerOptions();
        options.setIcon(createCarMarker(device));
        options.setAnchor(0.5f, 1f);
        LatLng latLng = resolvePosition(device);
        if (latLng != null) {
            options.setPosition(latLng);
            mapDelegate.addMarker(options);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit: {
                // Submit needs 3 to 10 points and a non-empty name; map taps already stop at 10,
                // so the upper check matters for points parsed from a loaded fence.
                if (points.size() < 3) {
                    ToastUtils.showShort(R.string.tip_pattern_lock_length_limit);
                    return;
                }
                if (points.size() > 10) {
                    ToastUtils.showShort(R.string.poly_points_size);
                    return;
                }

                String carFenceName = nameEdit.getText().toString();
                if (TextUtils.isEmpty(carFenceName)) {
                    showToast(getString(R.string.name_of_the_electronic_fence));
                    return;
                }

                // This local string shadows the points field from here on and is the serialized
                // list the save methods send.
                String points = StringFormatUtils.latLngListToString(this.points);

                // When either oil/power box is checked the save waits for the parent's
                // authorization dialog, and submitFence reads oilPowerMode at confirm time.
                if (isAnyBoxChecked(oilPowerCheckBox, oilPowerInCheckBox)) {
                    showAuthDialog(() -> submitFence(points, carFenceName));
                } else {
                    submitByMode(points, carFenceName, oilPowerMode);
                }
                break;
            }
            case R.id.tvDelete:
                if (fenceManager != null) {
                    confirmDeleteFence(fenceManager);
                }
                break;
            case R.id.fleet_fenceCB:
                // The box has already toggled when onClick runs, so isChecked gives the new state.
                if (!fleetFenceCheckBox.isChecked()) {
                    alarmNotificationCheckBox.setChecked(false);
                    alarmNotificationLayout.setVisibility(View.INVISIBLE);
                    contactText.setBackground(getResources().getDrawable(R.drawable.fence_other_bg));
                } else {
                    alarmNotificationCheckBox.setChecked(true);
                    alarmNotificationLayout.setVisibility(View.VISIBLE);
                    contactText.setBackgroundResource(R.color.main_grey);
                }
                break;

            case R.id.tvReset:

                /* 重置：清空顶点列表，清除图层 */
                if (fenceManager != null) {
                    points.clear();
                    mapCenter = null;
                    mapView.clear();
                    initData();
                } else {
                    points.clear();
                    mapCenter = null;
                    mapView.clear();
                    drawCarMarker(mapView);
                    initVertexIcon();
                    setFenceName("");
                    redrawOverlays();
                    setSwitches(false, false);
                }
                break;
            case R.id.associationLy:
                // A checked fleet box disables vehicle association.
                if (fleetFenceCheckBox.isChecked()) {
                    return;
                }
                if (null != fenceManager) {
                    // fromFenceLink makes setCarCount grey the count under the supplier flag;
                    // userAccount must parse as a long or parseLong throws.
                    AppConstants.fromFenceLink = true;
                    StatisticsNavigator.resetStatisticsFlags();
                    Intent intent = new Intent(getActivity(), SelectDeviceActivity.class);
                    intent.putExtra("user_id", Long.parseLong(PosApp.getInstance().userAccount));
                    intent.putExtra("select_type", 2);
                    intent.putExtra("geo_id", fenceManager);
                    intent.putExtra("fence_type", "1");
                    startActivity(intent);
                } else {
                    showToast(getString(R.string.no_fence));
                }

            default:
                break;
        }

    }

    /**
     * 授权确认后按当前油电控制模式提交。
     *
     * @param points    顶点字符串
     * @param nameStr   已校验的围栏名称
     */
    private void submitFence(String points, String nameStr) {
        submitByMode(points, nameStr, oilPowerMode);
    }

    /**
     * 按当前模式提交保存或创建流程。
     *
     * <ul>
     *   <li>编辑模式 + 已有 fenceManager → 更新围栏并提示</li>
     *   <li>编辑模式 + 新建 → 创建围栏后绑定当前车辆</li>
     *   <li>非编辑模式 + 已有 fenceManager → 更新围栏</li>
     *   <li>非编辑模式 + 新建 → 创建围栏后绑定已选车辆</li>
     * </ul>
     */
    private void submitByMode(String points, String nameStr, Integer oilPower) {
        // oilPower is forwarded as the argument the helpers call fenceType, which lands in the
        // same position of the parent's addFence or updateFence call.
        if (isPolygonMode(isEditMode, viewMode)) {
            /* 多边形顶点围栏 */
            if (isEditMode) {
                if (fenceManager != null) {
                    updateFenceWithToast(points, nameStr, oilPower);
                } else {
                    createFenceAndBindCar(points, nameStr, oilPower);
                }
            } else {
                if (fenceManager != null) {
                    updateFence(points, nameStr, oilPower);
                } else {
                    createFenceWithCars(points, nameStr, oilPower);
                }
            }
        } else {
            /* 其他围栏模式 */
            saveFence(points, nameStr, oilPower);
        }
    }

    /** 未加载已有围栏时新建，否则更新已有围栏，成功后关闭页面。 */
    private void saveFence(String points, String nameStr, Integer fenceType) {
        // Every save helper passes 1, 200 and two nulls unchanged; perimeter and area are null
        // below three points, which submit already rules out. Only success closes the page, and
        // onFail leaves the form open.
        Double perimeter = getPolygonPerimeter();
        Double area = getPolygonArea();
        if (!isLoadedFence) {
            addFence(1, 200, points, nameStr, inCheckBox.isChecked(), outCheckBox.isChecked(), fleetFenceCheckBox.isChecked(), alarmNotificationCheckBox.isChecked(),
                    null, null, fenceType, perimeter, area, new FenceSaveListener() {
                        @Override
                        public void onSaved(int code, int fenceId) {
                            closeAfterSave(FenceEditFragment.this);
                        }

                        @Override
                        public void onFail() {
                        }
                    });
            return;
        }
        updateFence(fenceManager.carFenceId, 1, 200, points, nameStr, inCheckBox.isChecked(), outCheckBox.isChecked(), fleetFenceCheckBox.isChecked(), alarmNotificationCheckBox.isChecked(),
                null, null, fenceType, perimeter, area, new FenceSaveListener() {
                    @Override
                    public void onSaved(int code, int fenceId) {
                        closeAfterSave(FenceEditFragment.this);
                    }

                    @Override
                    public void onFail() {
                    }
                });
    }


    /**
     * After creation, the returned fenceId is bound to the vehicle passed into the fragment; only
     * resultCode 1 shows success and closes, and a null body only hides loading.
     */
    private void createFenceAndBindCar(String points, String nameStr, Integer fenceType) {
        Double perimeter = getPolygonPerimeter();
        Double area = getPolygonArea();
        addFence(1, 200, points, nameStr, inCheckBox.isChecked(), outCheckBox.isChecked(), fleetFenceCheckBox.isChecked(), alarmNotificationCheckBox.isChecked(),
                null, null, fenceType, perimeter, area, new FenceSaveListener() {
                    @Override
                    public void onSaved(int code, int fenceId) {
                        showLoading();
                        ApiClient.getApiService().boundBatch(fenceId + "", getCarDevice(FenceEditFragment.this).carId)
                                .enqueue(new Callback<UResponse<String>>() {
                                    @Override
                                    public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                                        hideLoading();
                                        UResponse<String> result = response.body();
                                        if (result == null) return;
                                        if (result.getResultCode() == 1) {
                                            ToastUtils.showShort(R.string.fence_add_success);
                                            closeAfterSave(FenceEditFragment.this);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<UResponse<String>> call, Throwable t) {
                                        hideLoading();
                                        ToastUtils.showShort(R.string.fail);
                                    }
                                });
                    }

                    @Override
                    public void onFail() {
                    }
                });
    }

    /**
     * Update that hides loading and shows a success toast before closing.
     */
    private void updateFenceWithToast(String points, String nameStr, Integer fenceType) {
        Double perimeter = getPolygonPerimeter();
        Double area = getPolygonArea();
        updateFence(fenceManager.carFenceId, 1, 200, points, nameStr, inCheckBox.isChecked(), outCheckBox.isChecked(), fleetFenceCheckBox.isChecked(), alarmNotificationCheckBox.isChecked(),
                null, null, fenceType, perimeter, area, new FenceSaveListener() {
                    @Override
                    public void onSaved(int code, int fenceId) {
                        hideLoading();
                        ToastUtils.showShort(R.string.fence_updated_successfully);
                        closeAfterSave(FenceEditFragment.this);
                    }

                    @Override
                    public void onFail() {

                    }
                });
    }

    /**
     * Update that skips closing when the activity is gone or finishing.
     */
    private void updateFence(String points, String nameStr, Integer fenceType) {
        Double perimeter = getPolygonPerimeter();
        Double area = getPolygonArea();
        updateFence(fenceManager.carFenceId, 1, 200, points, nameStr, inCheckBox.isChecked(), outCheckBox.isChecked(), fleetFenceCheckBox.isChecked(), alarmNotificationCheckBox.isChecked(),
                null, null, fenceType, perimeter, area, new FenceSaveListener() {
                    @Override
                    public void onSaved(int code, int fenceId) {
                        if (getActivity() == null || getActivity().isFinishing()) return;
                        closeAfterSave(FenceEditFragment.this);
                    }

                    @Override
                    public void onFail() {

                    }
                });
    }

    /**
     * Creates the fence, then binds every vehicle chosen in FenceCarManager.keyCache, or closes
     * directly when none was chosen.
     */
    private void createFenceWithCars(String points, String nameStr, Integer fenceType) {
        Double perimeter = getPolygonPerimeter();
        Double area = getPolygonArea();
        addFence(1, 200, points, nameStr, inCheckBox.isChecked(), outCheckBox.isChecked(), fleetFenceCheckBox.isChecked(), alarmNotificationCheckBox.isChecked(), null, null, fenceType, perimeter, area, new FenceSaveListener() {
            @Override
            public void onSaved(int code, int fenceId) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                if (FenceCarManager.keyCache.size() > 0) {
                    bindCarsFromResult(FenceEditFragment.this, fenceId);
                } else {
                    closeAfterSave(FenceEditFragment.this);
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Joins the cached keys with commas and drops the trailing one, e.g. keys 12 and 34 give
     * "12,34"; the cache must be non-empty, which createFenceWithCars checks first.
     */
    private void bindFenceCars(int fenceId) {
        StringBuilder ids = new StringBuilder();
        for (String k : FenceCarManager.keyCache) {
            ids.append(k).append(",");
        }
        String cars = ids.toString();

        cars = cars.substring(0, cars.length() - 1);
        requestBindCars(fenceId, cars);
    }

    /**
     * resultCode 1 shows success and closes, any other code keeps the page open, and a network
     * failure shows a fail toast.
     */
    private void requestBindCars(int fenceId, String cars) {
        ApiClient.getApiService().boundBatch(fenceId + "", cars)
                .enqueue(new Callback<UResponse<String>>() {
                    @Override
                    public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                        hideLoading();
                        UResponse<String> result = response.body();
                        if (result == null) return;
                        if (result.getResultCode() == 1) {
                            ToastUtils.showShort(R.string.fence_add_success);
                            closeAfterSave(FenceEditFragment.this);
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<String>> call, Throwable t) {
                        hideLoading();
                        ToastUtils.showShort(R.string.fail);
                    }
                });
    }

    /**
     * Returns null below three points; otherwise recomputes PolygonUtil.measure on the current
     * list, as getPolygonPerimeter does.
     */
    private Double getPolygonArea() {
        if (points == null || points.size() < 3) {
            return null;
        }
        MeasureMetrics metrics = PolygonUtil.measure(points);
        return metrics.getAreaSqMeters() ;
    }

    private Double getPolygonPerimeter() {
        if (points == null || points.size() < 3) {
            return null;
        }
        MeasureMetrics metrics = PolygonUtil.measure(points);
        return metrics.getPerimeterMeters();
    }

    /**
     * Static helpers that the anonymous save listeners call with FenceEditFragment.this.
     */
    private static Device getCarDevice(FenceEditFragment fragment) {
        return fragment.device;
    }

    private static void closeAfterSave(FenceEditFragment fragment) {
        fragment.finishHostActivity();
    }

    private static void bindCarsFromResult(FenceEditFragment fragment, int fenceId) {
        fragment.bindFenceCars(fenceId);
    }

    /**
     * After the parent parses the options, the oil/power boxes are synced from the fence again;
     * the early return covers calls that come before initView has bound them.
     */
    @Override
    public void parseChooseOptions(String chooseStr) {
        super.parseChooseOptions(chooseStr);
        if (oilPowerCheckBox == null) {
            return;
        }
        if (fenceManager != null) {
            oilPowerCheckBox.setChecked(fenceManager.isSupportControlPoil == 1);
            oilPowerInCheckBox.setChecked(fenceManager.isSupportControlPoil == 2);
            oilPowerMode = fenceManager.isSupportControlPoil;
        }
        updateActionVisibility(oilPowerCheckBox, oilPowerInCheckBox);
    }
}
