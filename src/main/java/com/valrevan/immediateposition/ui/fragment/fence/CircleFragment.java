/*
 * Drives the screen that creates or edits a circular geofence: a circle overlay sits at the map's
 * center and follows camera moves, while a seek bar and buttons set its radius. The fragment
 * arguments pick one of four modes: new from a vehicle, edit with a vehicle, new personal fence,
 * or edit without a vehicle. On submit, the center (longitude first), the radius, the switches and
 * the shared oilMode go to the base class's create or update call. Some paths then bind vehicles
 * before closing the activity. A location client and the orientation sensor feed the "my location"
 * marker and its heading.
 */
package com.valrevan.immediateposition.ui.fragment.fence;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.StatisticsNavigator;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.env.LocationService;
import com.valrevan.immediateposition.core.util.map.GeoUtil;
import com.valrevan.immediateposition.core.util.map.MapUtils2;
import com.valrevan.immediateposition.core.util.map.MapGeometry;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.text.PermissionUtils;
import com.valrevan.immediateposition.data.constant.AppConstants;
import com.valrevan.immediateposition.data.engine.DataEngine2;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.map.FenceManager;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.data.entity.map.Location;
import com.valrevan.immediateposition.data.event.CarCountEvent;
import com.valrevan.immediateposition.map.callback.CameraIdleCallback;
import com.valrevan.immediateposition.map.core.MapDelegate;
import com.valrevan.immediateposition.map.overlay.CircleOverlay;
import com.valrevan.immediateposition.map.overlay.options.CircleOptions2;
import com.valrevan.immediateposition.map.overlay.options.MarkerOptions2;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.ContactDeviceActivity;
import com.valrevan.immediateposition.ui.activity.me.fence.FenceActivity;
import com.valrevan.immediateposition.ui.fragment.fence.base.BaseFenceFragment;
import com.valrevan.immediateposition.ui.widget.fence.PositionCarView;
import com.valrevan.immediateposition.ui.widget.monitor.PositionItselfView;
import com.valrevan.immediateposition.ui.widget.monitor.ZoomView;
import com.valrevan.immediateposition.ui.widget.pop.GeneralPopup;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 创建圆形围栏
 */

public class CircleFragment extends BaseFenceFragment implements SeekBar.OnSeekBarChangeListener,
        CameraIdleCallback, View.OnClickListener,
        SensorEventListener, PositionItselfView.FindItselfListener,
        PositionCarView.PositionCarListener, ZoomView.OnZoomListener {
    /**
     * Both location permissions must be granted before mode 3 places the circle at the user's
     * position, and onPositionItself asks for the same pair.
     */
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    @BindView(R.id.mv_bmapView)
    TextureMapView mv_bmapView;
    @BindView(R.id.positionCarView)
    PositionCarView positionCarView;
    @BindView(R.id.positionItselfView)
    PositionItselfView positionItselfView;
    @BindView(R.id.person_nameEt)
    EditText person_nameEt;
    @BindView(R.id.person_outCB)
    CheckBox person_outCB;
    @BindView(R.id.person_inCB)
    CheckBox person_inCB;
    @BindView(R.id.person_submitTv)
    TextView person_submitTv;

    @BindView(R.id.personal_car_fenceLv)
    LinearLayout personal_car_fenceLv;
    @BindView(R.id.poly_panel_layout)
    LinearLayout poly_panel_layout;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_personal_association)
    LinearLayout llPersonalAssociation;
    @BindView(R.id.tv_contactNumber)
    TextView tvContactNumber;

    // 油电控制复选框
    @BindView(R.id.person_oilpowerCB)
    CheckBox person_oilpowerCB;
    @BindView(R.id.person_oilpower_in_CB)
    CheckBox person_oilpower_in_CB;

    @BindView(R.id.zoomView)
    ZoomView zoomView; //地图缩放控制
    /**
     * 油电控制模式：0 不控制，1 / 2 对应两个互斥的油电控制复选框
     */
    private int oilMode;

    Unbinder unbinder;
    /**
     * Non-null only when an existing fence was passed in; it selects the edit modes and supplies
     * the initial values and the baseline that isFenceChanged compares against.
     */
    private FenceManager fenceManager;
    private Device device;
    /**
     * Set in initView from which arguments are present (1 new with vehicle, 2 edit with vehicle, 3
     * new personal, 4 edit without vehicle) and read by initData's switch.
     */
    private int mode;

    /**
     * True in modes 1 and 3. It sends saveFence to createFence instead of updateFence, and lets
     * onBackAction skip the unsaved-changes check.
     */
    private boolean isNewFence;
    // 是否是个人围栏，默认false
    private boolean isPersonalFence;
    private GeneralPopup popup;

    private BaiduMap baiduMap;
    private double latitude = 0.0;
    private double longitude = 0.0;
    private float accuracy;
    private MyLocationData locationData;
    /**
     * Heading from the last sensor event, used to skip marker refreshes when the change is 1
     * degree or less.
     */
    private Double lastDirection = 0.0;
    /**
     * Integer heading shared by the sensor callback and LocationReceiver, so a location update
     * keeps the latest heading.
     */
    private int direction = 0;
    private LocationReceiver locationReceiver = new LocationReceiver();
    private LocationClient locationClient;

    /**
     * Fence center that gets submitted; camera-idle, locate and move calls all overwrite it. A
     * null value blocks the submit paths.
     */
    private LatLng center = null;
    /**
     * Map circle that shows the fence; created once in initOverlay and then moved and resized in
     * place.
     */
    private CircleOverlay overlay = null;
    private LinearLayout hintLayout;
    private SeekBar radiusSeekBar;
    private TextView radiusTv;
    private EditText nameEt;
    private CheckBox inCheckBox;
    private CheckBox outCheckBox;
    private CheckBox oilInCheckBox;
    private CheckBox oilOutCheckBox;
    /**
     * Meters; starts at 200, is overwritten from an existing fence in initOverlay, and later
     * follows the seek bar through onProgressChanged.
     */
    private int radius = 200;
    private TextView countTv;
    private CheckBox alarmCheckBox;
    private CheckBox pushCheckBox;
    private LinearLayout pushLayout;
    private LinearLayout pushSubLayout;

    /**
     * The bundle keys "geo_id" and "device" must match the ones onCreate reads back; either object
     * may be null, and together they decide the page mode.
     */
    public static CircleFragment newInstance(FenceManager fence, Device device) {
        CircleFragment fragment = new CircleFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("geo_id", fence);
        bundle.putParcelable("device", device);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@org.jetbrains.annotations.Nullable Bundle saved) {
        super.onCreate(saved);
        // Arguments may be missing, which leaves both fields null and makes initView pick mode 3.
        Bundle bundle = getArguments();
        if (bundle != null) {
            fenceManager = bundle.getParcelable("geo_id");
            device = bundle.getParcelable("device");
        }
        // Registers for CarCountEvent so the linked-vehicle count refreshes when another screen
        // changes the shared selection.
        EventBusUtils.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null inflater yields no view, so the map setup in onMapCreated is not reached.
        if (inflater == null) return null;
        return inflater.inflate(R.layout.fragment_circle, container, false);
    }

    @Override
    public void onMapCreated(MapDelegate mapView, View view, @Nullable Bundle savedInstanceState) {
        super.onMapCreated(mapView, view, savedInstanceState);
        // Views must be bound first, because every init step below touches bound widgets.
        unbinder = ButterKnife.bind(this, view);
        // 初始化个人围栏标志位
        initFenceActivityState();
        initView(view);
        initOverlay();
        initData();
        initFenceType();
        initMap();
        //判断是否有编辑围栏删除权限
        checkDeletePermission(view);
        // Makes camera-idle events reach onCameraIdle, which keeps the circle centered on the map
        // target.
        mapView.getListenerManager().setOnMapCenterChangeListener(this);
        bindListeners();
    }

    // 绑定监听器
    private void bindListeners() {
        // The listeners are attached only after initView and initData have set the boxes, so those
        // initial setChecked calls do not reach these handlers.
        oilInCheckBox.setOnCheckedChangeListener(this::onOilInChanged);
        oilOutCheckBox.setOnCheckedChangeListener(this::onOilOutChanged);
        person_oilpowerCB.setOnCheckedChangeListener(this::onPersonOilPowerChanged);
        person_oilpower_in_CB.setOnCheckedChangeListener(this::onPersonOilPowerInChanged);
    }

    /**
     * Keeps the two oil boxes mutually exclusive. Example: checking this box sets oilMode to 1 and
     * unchecks the other box; that box's handler then sees this one checked and leaves oilMode at
     * 1. Unchecking resets oilMode to 0 only when the partner box is also off.
     */
    private void onOilInChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            oilMode = 1;
            oilOutCheckBox.setChecked(false);
        } else {
            if (!oilOutCheckBox.isChecked()) {
                oilMode = 0;
            }
        }
    }

    /**
     * Mirror of onOilInChanged for value 2: checking clears the partner, and oilMode drops to 0
     * only when both boxes end up unchecked.
     */
    private void onOilOutChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            oilMode = 2;
            oilInCheckBox.setChecked(false);
        } else {
            if (!oilInCheckBox.isChecked()) {
                oilMode = 0;
            }
        }
    }

    /**
     * Same exclusive logic for the personal-panel pair, which writes the same oilMode field as the
     * other pair.
     */
    private void onPersonOilPowerChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            oilMode = 1;
            person_oilpower_in_CB.setChecked(false); // 互斥取消对方
        } else {
            if (!person_oilpower_in_CB.isChecked()) {
                oilMode = 0;
            }
        }
    }

    /**
     * Personal-panel counterpart of onOilOutChanged, setting oilMode to 2 and clearing its
     * partner.
     */
    private void onPersonOilPowerInChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            oilMode = 2;
            person_oilpowerCB.setChecked(false); // 互斥取消对方
        } else {
            if (!person_oilpowerCB.isChecked()) {
                oilMode = 0;
            }
        }
    }

    // 初始化个人围栏标志位
    private void initFenceActivityState() {
        // Returns early when detached or finishing, which leaves isPersonalFence false. Otherwise
        // the host is cast to FenceActivity, so this fragment expects that host.
        if (getActivity() == null || getActivity().isFinishing()) return;
        // 如果页面不为null，从FenceActivity读取isSingleCar标志位
        isPersonalFence = ((FenceActivity) getActivity()).isSingleCar();
    }

    private void findViews(View root) {
        positionCarView.setMListener(this);
        positionItselfView.setMListener(this);
        zoomView.setMListener(this);
        // A click on either button only forwards to the widget, which then calls back
        // onPositionCarClick or onPositionItself through the listeners set above.
        positionCarView.setOnClickListener(v -> positionCarView.notifyClick());
        positionItselfView.setOnClickListener(v -> {
            // The widget is reset before the toggle so each tap starts a fresh locate cycle.
            positionItselfView.resetFindItself();
            positionItselfView.toggleFindItself();
        });
    }

    // 根据围栏与设备能力刷新油电控制选项
    @Override
    public void parseChooseOptions(String chooseStr) {
        // The base class sets chooseIn and chooseOut first, and this override applies them to the
        // oil boxes.
        super.parseChooseOptions(chooseStr);
        // May run before onMapCreated has bound the views; in that case nothing is applied here,
        // and initView later applies the same values itself.
        if (null == oilInCheckBox || null == person_oilpowerCB) return;
        if (fenceManager != null) {
            oilInCheckBox.setChecked(fenceManager.isSupportControlPoil == 1);
            oilOutCheckBox.setChecked(fenceManager.isSupportControlPoil == 2);
            person_oilpowerCB.setChecked(fenceManager.isSupportControlPoil == 1);
            person_oilpower_in_CB.setChecked(fenceManager.isSupportControlPoil == 2);
            oilMode = fenceManager.isSupportControlPoil;
        }
        // Hidden boxes stay in their checked state, but the submit paths test visibility, so a
        // hidden checked box never triggers the confirmation dialog.
        oilInCheckBox.setVisibility(chooseIn ? View.VISIBLE : View.GONE);
        oilOutCheckBox.setVisibility(chooseOut ? View.VISIBLE : View.GONE);
        person_oilpowerCB.setVisibility(chooseIn ? View.VISIBLE : View.GONE);
        person_oilpower_in_CB.setVisibility(chooseOut ? View.VISIBLE : View.GONE);
    }

    /**
     * Places the vehicle icon bottom-centered (anchor 0.5, 1) on the vehicle's resolved position;
     * no marker is added when that position is null.
     */
    private void applyDeviceOverlay(MapDelegate mapView) {
        MarkerOptions2 markerOptions = mapView.getOverlayOptionsFactory().createMarkerOptions();
        markerOptions.setIcon(getCarMarkerIcon(device));
        markerOptions.setAnchor(0.5f, 1f);
        LatLng p = resolvePosition(device);
        if (p != null) {
            markerOptions.setPosition(p);
            mapView.addMarker(markerOptions);
        }

    }

    private void setSwitches(boolean inOn, boolean outOn) {
        inCheckBox.setChecked(inOn);
        outCheckBox.setChecked(outOn);
    }

    /**
     * Centers on the vehicle at zoom 17 and moves the circle there; a null position leaves center
     * and camera unchanged.
     */
    private void locateDevice(Device device) {
        center = resolvePosition(device);
        if (center != null) {
            mapView.moveCamera(center, 17f);
            overlay.setCenter(center);
        }
    }

    private void setFenceName(String name) {
        // Both name fields are filled because the regular and personal panels submit from
        // different inputs.
        nameEt.setText(name);
        person_nameEt.setText(name);
    }

    /**
     * Sets the fence center directly and zooms to 16, moving the circle with it; setCenter below
     * does the same but keeps the current zoom.
     */
    private void moveToCenter(LatLng latLng) {
        center = latLng;
        mapView.moveCamera(latLng, 16f);
        overlay.setCenter(latLng);
    }

    private void setRadius(int radius) {
        // The label and overlay use the clamped value. Setting the seek bar's progress, when it
        // changes, also fires onProgressChanged, which overwrites radius from the progress mapping
        // and rezooms the map.
        int validRadius = DeviceAppUtils.clampRadius(radius);
        this.radius = validRadius;
        radiusTv.setText(DeviceAppUtils.formatMetersWithUnit(validRadius, false));
        overlay.setRadius(validRadius);
        radiusSeekBar.setProgress(DeviceAppUtils.radiusToProgress(radius));
    }

    public void setCenter(LatLng latLng) {
        center = latLng;
        mapView.moveCamera(latLng, mapView.getZoomLevel());
        overlay.setCenter(latLng);
    }

    public void setCarCount(int count) {
        // Shows the count in brackets, e.g. 5 becomes "[5]".
        countTv.setText("[" + count + "]");
        if (AppConstants.designatedSupplier) {
            // The flag set when the link screen was opened is used once and cleared, so only the
            // first refresh afterward gets the alert-colored background.
            if (AppConstants.fromFenceLink) {
                countTv.setBackgroundResource(R.color.app_base_color_4radiu);
                AppConstants.fromFenceLink = false;
            } else {
                Drawable bgcolor = getResources().getDrawable(R.drawable.blue_radius);
                countTv.setBackground(bgcolor);
            }
        }
    }

    private void initView(View root) {
        radiusTv = root.findViewById(R.id.radius_tv);
        inCheckBox = root.findViewById(R.id.in_cb);
        outCheckBox = root.findViewById(R.id.out_cb);
        // 油电控制复选框
        oilInCheckBox = root.findViewById(R.id.oil_in_cb);
        oilOutCheckBox = root.findViewById(R.id.oil_out_cb);
        countTv = root.findViewById(R.id.tv_count);
        radiusSeekBar = root.findViewById(R.id.seekbar_radius);
        nameEt = root.findViewById(R.id.name_et);
        alarmCheckBox = root.findViewById(R.id.check_alarm);
        pushCheckBox = root.findViewById(R.id.push_check);
        pushLayout = root.findViewById(R.id.fence_push_subflag_layout);
        pushSubLayout = root.findViewById(R.id.fence_push_sub_layout);
        hintLayout = root.findViewById(R.id.fence_hint_layout);
        hintLayout.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        root.findViewById(R.id.radius_add_tv).setOnClickListener(this);
        root.findViewById(R.id.radius_reduce_tv).setOnClickListener(this);
        root.findViewById(R.id.delete_tv).setOnClickListener(this);
        root.findViewById(R.id.seekbar_tv).setOnClickListener(this);
        root.findViewById(R.id.check_alarm).setOnClickListener(this);
        root.findViewById(R.id.person_submitTv).setOnClickListener(this);
        root.findViewById(R.id.push_check).setOnClickListener(this);
        llPersonalAssociation.setOnClickListener(this);
        // 已关联数量
        tvContactNumber.setText("[" + DataEngine2.selectedCarIds.size() + "]");
        // 根据是否已有围栏、是否带车辆确定页面模式
        if (this.fenceManager != null) {
            if (this.device != null) {
                // 编辑已有围栏（带车辆）
                this.mode = 2;
            } else {
                // 编辑已有围栏
                this.mode = 4;
            }
        } else {
            if (this.device != null) {
                // 通过车辆新建围栏
                this.mode = 1;
            } else {
                // 新建个人围栏
                this.mode = 3;
            }
        }
        // The personal layout replaces the polygon panel and hides the association row; the fence
        // name is prefilled with the cursor placed at its end.
        if (isPersonalFence) {
            // 显示个人围栏界面
            poly_panel_layout.setVisibility(View.GONE);
            personal_car_fenceLv.setVisibility(View.VISIBLE);
            llPersonalAssociation.setVisibility(View.GONE);
            if (fenceManager != null && fenceManager.name != null) {
                person_nameEt.setText(fenceManager.name);
                person_nameEt.setSelection(fenceManager.name.length());
            }
        }
        findViews(root);

        // Same initial oil state as parseChooseOptions, since that method may have returned early
        // before the views existed.
        if (null != fenceManager) {
            oilInCheckBox.setChecked(fenceManager.isSupportControlPoil == 1);
            person_oilpowerCB.setChecked(fenceManager.isSupportControlPoil == 1);
            oilOutCheckBox.setChecked(fenceManager.isSupportControlPoil == 2);
            person_oilpower_in_CB.setChecked(fenceManager.isSupportControlPoil == 2);
            oilMode = fenceManager.isSupportControlPoil;
        }
        // 按设备能力显示油电控制选项
        oilInCheckBox.setVisibility(chooseIn ? View.VISIBLE : View.GONE);
        oilOutCheckBox.setVisibility(chooseOut ? View.VISIBLE : View.GONE);
        person_oilpowerCB.setVisibility(chooseIn ? View.VISIBLE : View.GONE);
        person_oilpower_in_CB.setVisibility(chooseOut ? View.VISIBLE : View.GONE);
    }

    private void initSeekBar() {
        // The bar has 250 steps (0..249). The radius for each step comes from
        // DeviceAppUtils.progressToRadius, so the meter range depends on that mapping.
        radiusSeekBar.setMax(249);
        radiusSeekBar.setOnSeekBarChangeListener(this);
    }

    private void initData() {
        // The bar's range must be set before the setRadius calls in the switch set its progress.
        initSeekBar();
        // Reset on every call so the seekbar_tv reset also returns to 200 m before the mode branch
        // applies its own values.
        radius = 200;
        switch (mode) {
            case 1:
                // 车辆新建围栏
                isNewFence = true;
                positionCarView.setVisibility(View.VISIBLE);
                // Mode 1 guarantees a device. The default name is the vehicle name plus the
                // current date-time with its dashes removed.
                setFenceName(device.machineName + DateUtils.currentDateTime().replace("-", ""));
                setSwitches(true, true);
                setCarCount(0);
                setRadius(radius);
                applyDeviceOverlay(mapView);
                locateDevice(device);
                break;
            case 2:
                isNewFence = false;
                positionCarView.setVisibility(View.VISIBLE);
                // 如果中心点坐标不为空，用已有围栏的信息初始化
                if (!TextUtils.isEmpty(this.fenceManager.points)) {
                    // Stored points are parsed into the center before setRadius runs, so the
                    // radius change's rezoom happens around the fence.
                    moveToCenter(MapUtils2.parseLatLng(this.fenceManager.points));
                    setRadius(fenceManager.radius);
                    setFenceName(this.fenceManager.name);
                    setSwitches(this.fenceManager.inSwitch, this.fenceManager.outSwitch);
                    applyDeviceOverlay(mapView);
                    setCarCount(this.fenceManager.carNum);
                }
                break;
            case 3:
                // 新建个人围栏
                isNewFence = true;
                poly_panel_layout.setVisibility(View.GONE);
                personal_car_fenceLv.setVisibility(View.VISIBLE);
                positionCarView.setVisibility(View.GONE);
                String name = DateUtils.currentDateTime().replace("-", "");
                person_nameEt.setText(name);
                setRadius(radius);
                // Without permission the circle stays at the map center until the user taps the
                // locate button.
                if (EasyPermissions.hasPermissions(getContext(), PERMISSIONS)) {
                    // 已经授予对应权限
                    locateOnce();
                }
                break;
            case 4:
                // 编辑已有围栏
                isNewFence = false;
                positionCarView.setVisibility(View.GONE);
                // 中心点坐标不为空，用已有围栏信息初始化
                if (!TextUtils.isEmpty(this.fenceManager.points)) {
                    moveToCenter(MapUtils2.parseLatLng(this.fenceManager.points));
                    setRadius(fenceManager.radius);
                    setFenceName(fenceManager.name);
                    setSwitches(this.fenceManager.inSwitch, this.fenceManager.outSwitch);
                    setCarCount(this.fenceManager.carNum);
                }
                break;
        }
    }

    private void initFenceType() {
        // With the supplier flag off, alarm and push are unchecked and hidden. With it on, a new
        // fence defaults both on; an existing fence of type 0 turns them off, type 1 turns alarm
        // on and restores its push flag, and any other type leaves the boxes as they are.
        if (AppConstants.designatedSupplier) {
            if (fenceManager != null) {
                int fenceType = fenceManager.fenceType;
                if (fenceType == 0) {
                    pushLayout.setVisibility(View.GONE);
                    alarmCheckBox.setChecked(false);
                    pushCheckBox.setChecked(false);
                    countTv.setBackground(getResources().getDrawable(R.drawable.blue_radius));
                } else if (fenceType == 1) {
                    pushLayout.setVisibility(View.VISIBLE);
                    alarmCheckBox.setChecked(true);
                    pushCheckBox.setChecked(fenceManager.pushSubFlag);
                    countTv.setBackgroundResource(R.color.app_base_color_4radiu);
                }
            } else {
                pushLayout.setVisibility(View.VISIBLE);
                alarmCheckBox.setChecked(true);
                pushCheckBox.setChecked(true);
            }
        } else {
            alarmCheckBox.setChecked(false);
            pushCheckBox.setChecked(false);
            pushLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 定位到当前位置
     */
    @SuppressLint("CheckResult")
    private void locateCurrentLocation() {
        // Re-creates the shared location holder if it was released, so the stream below has a
        // source.
        if (LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.init(getContext());
        }
        // Takes only the first valid fix and moves the camera to zoom 14 without changing the
        // fence center. bindToLifecycle ends the subscription with the fragment, and errors show a
        // toast only while the fragment is attached.
        LocationService.LocationHolder.getInstance().validLocations().compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .take(1L)
                .subscribe(this::moveToLocation,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) throws Exception {
                                if (isAdded()) {
                                    showToast(getString(R.string.location_location_failed));
                                }
                            }
                        });
    }

    /**
     * 只定位一次，并将定位点作为围栏中心
     */
    @SuppressLint("CheckResult")
    private void locateOnce() {
        if (LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.init(getContext());
        }
        // Same single-fix stream as locateCurrentLocation, but onPersonLocation also makes the fix
        // the fence center.
        LocationService.LocationHolder.getInstance().validLocations().compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .take(1L)
                .subscribe(this::onPersonLocation,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) throws Exception {
                                if (isAdded()) {
                                    showToast(getString(R.string.location_location_failed));
                                }
                            }
                        });
    }

    private void initMap() {
        // The SDK's own zoom buttons are hidden because zoomView drives zooming through onZoomIn
        // and onZoomOut.
        mv_bmapView.showZoomControls(false);
        baiduMap = mv_bmapView.getMap();
        // 不显示指南针图标
        baiduMap.getUiSettings().setCompassEnabled(false);
        baiduMap.setMyLocationEnabled(true);
        // NORMAL mode shows the heading but does not make the camera follow the user, so location
        // updates do not move the fence.
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        startLocation();
    }

    private void initOverlay() {
        CircleOptions2 options;
        // Without a map delegate or circle options, no circle is added and center is not set here.
        if (mapView == null) {
            return;
        }
        options = mapView.getOverlayOptionsFactory().createCircleOptions();
        if (options == null) return;
        if (fenceManager != null) {
            // Editing starts from the stored radius; a new fence keeps the 200 m default.
            radius = fenceManager.radius;
        }
        options.setRadius(radius);
        options.setStroke(2, ContextCompat.getColor(getContext(), R.color.browntheme_color));
        options.setFillColor(ContextCompat.getColor(getContext(), R.color.fence_center));
        LatLng mapCenter = mapView.getMapCenter();
        if (mapCenter != null) {
            options.setCenter(mapCenter);
        }
        overlay = mapView.addCircle2(options);
        // Center starts at the map center, matching the circle until a camera move or a locate
        // call changes it.
        center = mapView.getMapCenter();
    }

    private void checkDeletePermission(View view) {
        // The delete button appears only when the user holds the "fence:delete" permission.
        if (PermissionUtils.hasPermission("fence:delete")) {
            view.findViewById(R.id.delete_tv).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.delete_tv).setVisibility(View.GONE);
        }
    }

    @Override
    protected void zoomInMap() {
        mapView.zoomIn();
    }

    @Override
    protected void zoomOutMap() {
        mapView.zoomOut();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_alarm:
                if (alarmCheckBox.isChecked()) {
                    pushSubLayout.setVisibility(View.VISIBLE);
                    pushCheckBox.setChecked(true);
                    countTv.setBackgroundResource(R.color.app_base_color_4radiu);
                } else {
                    pushSubLayout.setVisibility(View.INVISIBLE);
                    Drawable bgcolor = getResources().getDrawable(R.drawable.blue_radius);
                    countTv.setBackground(bgcolor);
                }
                break;
            case R.id.fence_hint_layout:
                // Linking is blocked while alarm is checked; the tap is ignored.
                if (alarmCheckBox.isChecked()) {
                    return;
                }
                if (this.fenceManager != null) {
                    // The link flag and the flag reset are set up before the contact
                    // screen opens. Only an existing fence can be linked; a new one shows a tip
                    // instead.
                    AppConstants.fromFenceLink = true;
                    // The link flag and statistics reset happen before the contact screen starts,
                    // and setCarCount consumes the flag on the next refresh.
                    StatisticsNavigator.resetStatisticsFlags();
                    Intent intent = new Intent(getActivity(), ContactDeviceActivity.class);
                    intent.putExtra("geo_id", this.fenceManager);
                    intent.putExtra("fenceType", "0");
                    intent.putExtra("currentUser", DataEngine2.getInstance().currentUser);
                    intent.putExtra("from_fence_link", "fence_link");
                    startActivity(intent);
                } else {
                    showToast(getString(R.string.fence_set_list_tip));
                }
                break;
            case R.id.delete_tv:
                if (null != this.fenceManager) {
                    confirmDeleteFence(this.fenceManager);
                }
                break;
            case R.id.ll_personal_association: {
                // 关联车辆
                if (alarmCheckBox.isChecked()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ContactDeviceActivity.class);
                intent.putExtra("fenceType", "0");
                intent.putExtra("currentUser", DataEngine2.getInstance().currentUser);
                intent.putExtra("from_fence_link", "fence_link");
                intent.putExtra("create_fence", true);
                startActivity(intent);
                break;
            }
            case R.id.tv_submit: {
                // The regular panel requires a name and a center; with a null center the tap does
                // nothing and shows no message.
                String fenceName = nameEt.getText().toString();
                if (TextUtils.isEmpty(fenceName)) {
                    showInfoTip2(getString(R.string.fence_create_edit_hint));
                    return;
                }
                if (center != null) {
                    // Points use longitude first, e.g. a center at latitude 30.5, longitude 114.3
                    // gives "114.3,30.5" after rounding; isFenceChanged builds the same string to
                    // compare.
                    String points = String.valueOf(StringFormatUtils.roundTo6Decimals(center.longitude)) + "," + String.valueOf(StringFormatUtils.roundTo6Decimals(center.latitude));
                    // 勾选了油电控制时需先确认
                    if ((oilInCheckBox.getVisibility() == View.VISIBLE && oilInCheckBox.isChecked())
                            || (oilOutCheckBox.getVisibility() == View.VISIBLE && oilOutCheckBox.isChecked())
                    ) {
                        // A visible checked oil box needs confirmation first. The callback reads
                        // oilMode when it runs rather than the value at tap time.
                        showAuthDialog(() -> submitWithOilMode(points, fenceName));
                        return;
                    }
                    saveFence(points, fenceName, oilMode);
                }
                break;
            }
            case R.id.radius_reduce_tv:
                // Step buttons move one bar step, stopping at 0 and at the max of 249; the radius
                // then updates through onProgressChanged.
                if (radiusSeekBar.getProgress() > 0) {
                    radiusSeekBar.setProgress(radiusSeekBar.getProgress() - 1);
                }
                break;
            case R.id.radius_add_tv:
                if (radiusSeekBar.getProgress() < radiusSeekBar.getMax()) {
                    radiusSeekBar.setProgress(radiusSeekBar.getProgress() + 1);
                }
                break;
            case R.id.seekbar_tv:
                // Re-runs the whole mode setup, restoring the default or stored radius, name and
                // switches.
                initData();
                break;
            case R.id.person_submitTv: {
                // A personal fence is created and then bound to the current vehicle; the other
                // branch binds whatever vehicles are selected. Both branches need a name and a
                // center.
                if (isPersonalFence) {
                    // 个人围栏
                    String fenceName = person_nameEt.getText().toString();
                    if (TextUtils.isEmpty(fenceName)) {
                        showInfoTip2(getString(R.string.fence_create_edit_hint));
                        return;
                    }
                    if (center == null) {
                        return;
                    }

                    String fencePoint = String.valueOf(StringFormatUtils.roundTo6Decimals(center.longitude)) + "," + String.valueOf(StringFormatUtils.roundTo6Decimals(center.latitude));
                    // 勾选了油电控制时需先确认
                    if ((person_oilpowerCB.getVisibility() == View.VISIBLE && person_oilpowerCB.isChecked())
                            || (person_oilpower_in_CB.getVisibility() == View.VISIBLE && person_oilpower_in_CB.isChecked())) {
                        showAuthDialog(() -> submitPersonInFence(fencePoint, fenceName));
                        return;
                    }
                    createFenceWithCar(fencePoint, fenceName, oilMode);

                } else {
                    String fenceName = person_nameEt.getText().toString();
                    if (TextUtils.isEmpty(fenceName)) {
                        showInfoTip2(getString(R.string.fence_create_edit_hint));
                        return;
                    }

                    if (center != null) {
                        String fencePoint = String.valueOf(StringFormatUtils.roundTo6Decimals(center.longitude)) + "," + String.valueOf(StringFormatUtils.roundTo6Decimals(center.latitude));
                        // 勾选了油电控制时需先确认
                        if ((person_oilpowerCB.getVisibility() == View.VISIBLE && person_oilpowerCB.isChecked())
                                || (person_oilpower_in_CB.getVisibility() == View.VISIBLE && person_oilpower_in_CB.isChecked())) {
                            showAuthDialog(() -> submitPersonOutFence(fencePoint, fenceName));
                            return;
                        }
                        createFenceWithContacts(fencePoint, fenceName, oilMode);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    private void saveFence(String points, String fenceName, Integer oilMode) {
        // New fences are created; existing ones are updated by their carFenceId. Both close the
        // activity only on success, and failures are left to the base class.
        if (isNewFence) {
            createFence(0, radius, points, fenceName,
                    inCheckBox.isChecked(), outCheckBox.isChecked(),
                    alarmCheckBox.isChecked(),
                    pushCheckBox.isChecked(), null, null, oilMode,
                    new FenceSaveListener() {
                        @Override
                        public void onSaved(int type, int fenceId) {
                            // 保存成功，结束当前页面
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                finishFragment();
                            }
                        }

                        @Override
                        public void onFail() {
                        }
                    });
        } else {
            updateFence(fenceManager.carFenceId, 0, radius, points, fenceName,
                    inCheckBox.isChecked(), outCheckBox.isChecked(),
                    alarmCheckBox.isChecked(),
                    pushCheckBox.isChecked(), oilMode, new FenceSaveListener() {
                        @Override
                        public void onSaved(int fenceId, int status_code) {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                finishFragment();
                            }
                        }

                        @Override
                        public void onFail() {

                        }
                    });
        }
    }

    private void bindAllCarFences(int fenceId) {
        // Joins the selected ids with commas and drops the trailing one, e.g. ["A","B"] gives
        // "A,B". The list must be non-empty, which the only caller checks.
        StringBuilder ICCIDS = new StringBuilder();
        for (String carDto : DataEngine2.selectedCarIds) {
            ICCIDS.append(carDto).append(",");
        }
        // 去掉末尾分隔符
        String result = ICCIDS.toString();
        result = result.substring(0, result.length() - 1);
        bindCarFence(fenceId, result);
    }


    private void bindCarFence(int fenceId, String imeis) {
        ApiClient.getApiService()
                .boundBatch("" + fenceId, imeis).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                // The loading indicator is hidden before the attached check so it is cleared even
                // after detach. Success requires a body with result code 1, and then the activity
                // closes.
                hideLoading();
                if (!isAdded()) return;
                if (response.body() == null || response.body().getResultCode() != 1) {
                    return;
                }
                showToast(getString(R.string.cmd_send_success));
                finishFragment();
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                hideLoading();
                if (!isAdded()) return;
                showToast(getString(R.string.cmd_send_fail));
            }
        });
    }

    /**
     * 创建个人围栏，成功后绑定当前车辆
     *
     * @param points    围栏中心点
     * @param fenceName 围栏名称
     */
    private void createFenceWithCar(String points, String fenceName, Integer oilMode) {
        // Uses the personal-panel in and out boxes together with the shared alarm and push boxes.
        createFence(0, radius, points, fenceName, person_inCB.isChecked(), person_outCB.isChecked(),
                alarmCheckBox.isChecked(),
                pushCheckBox.isChecked(), null, null, oilMode,
                new FenceSaveListener() {

                    @Override
                    public void onSaved(int type, int fenceId) {
                        // The created fence id is bound to the vehicle passed in, so this path
                        // needs device to be non-null.
                        showLoading();
                        ApiClient.getApiService()
                                .boundBatch("" + fenceId, device.carId)
                                .enqueue(new Callback<UResponse<String>>() {
                                    @Override
                                    public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                                        hideLoading();
                                        if (!isAdded()) return;
                                        if (response.body() == null || response.body().getResultCode() != 1) {
                                            return;
                                        }

                                        showToast(getString(R.string.cmd_send_success));
                                        getActivity().finish();
                                    }

                                    @Override
                                    public void onFailure(Call<UResponse<String>> call, Throwable t) {
                                        hideLoading();
                                        if (!isAdded()) return;
                                        showToast(getString(R.string.cmd_send_fail));
                                    }
                                });
                    }

                    @Override
                    public void onFail() {
                    }
                });
    }

    private void onPermissionDenied(List<String> denied, List<String> requested) {
        // Denial only shows a message whose button closes it; no retry is made.
        showPermissionDenied(denied, (dialog, which) -> dialog.dismiss());
    }

    /**
     * 创建围栏，成功后关联已选车辆
     */
    private void createFenceWithContacts(String points, String fenceName, Integer oilMode) {
        createFence(0, radius, points, fenceName, person_inCB.isChecked(), person_outCB.isChecked(),
                alarmCheckBox.isChecked(), pushCheckBox.isChecked(),
                null, null, oilMode, new FenceSaveListener() {

                    @Override
                    public void onSaved(int type, int fenceId) {
                        // Vehicles chosen on the contact screen are bound before closing; with
                        // none chosen, the page closes right after creation.
                        if (null != getActivity() && !getActivity().isFinishing()) {
                            if (DataEngine2.selectedCarIds.size() > 0) {
                                // 有已选车辆时先绑定车辆
                                bindAllCarFences(fenceId);
                            } else {
                                finishFragment();
                            }
                        }
                    }

                    @Override
                    public void onFail() {
                    }
                });
    }

    private void finishFragment() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onPositionItself() {
        // Both location permissions are required before locateCurrentLocation runs.
        checkPermissions(() -> locateCurrentLocation(), (denied, requested) -> onPermissionDenied(denied, requested),
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
        // The step maps to meters through DeviceAppUtils, and the map zoom follows the new radius
        // so the circle stays in view. This also runs when setRadius changes the progress in code.
        int scopeMeters = DeviceAppUtils.progressToRadius(progressValue);
        radius = scopeMeters;
        radiusTv.setText(DeviceAppUtils.formatMetersWithUnit(scopeMeters, false));
        overlay.setRadius(scopeMeters);
        mapView.zoomTo(MapGeometry.zoomForMeters(scopeMeters));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    protected void refreshFenceList() {
        super.refreshFenceList();
        // The center is cleared and the host activity closed once the base class has refreshed.
        center = null;
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 启动百度定位，持续更新我的位置
     */
    private void startLocation() {
        // Without a live activity only a failure toast is shown, and locationClient stays null,
        // which the lifecycle methods check.
        if (getActivity() == null || getActivity().isFinishing()) {
            Toast.makeText(getActivity(), getString(R.string.start_location_failed), Toast.LENGTH_LONG).show();
        } else {
            locationClient = new LocationClient(getActivity());
            locationClient.registerLocationListener(locationReceiver); //注册监听函数
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true); // 打开gps
            option.setCoorType("bd09ll");// 设置坐标类型
            // Updates every 3000 ms in bd09ll coordinates, the type the map's location layer is
            // given here.
            option.setScanSpan(3000);//设置发起定位请求的间隔，单位ms
            locationClient.setLocOption(option);
            locationClient.start();//开始定位
        }
    }

    @Override
    public void onDestroy() {
        // The client is stopped and nulled before super.onDestroy so later callbacks find no
        // client.
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops updates while hidden; onResume registers the receiver and restarts the client.
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (locationClient != null) {
            locationClient.registerLocationListener(locationReceiver);
            locationClient.restart();
        }
    }

    @Override
    public void onCameraIdle(@Nullable LatLng target) {
        // The circle follows the map target. Any pan, zoom or move puts the fence center in the
        // middle of the screen.
        center = target;
        overlay.setCenter(center);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * 手机方向传感器读数发生变化调用
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only the X value is read, as the heading in degrees.
        double x = event.values[SensorManager.DATA_X];
        // 如果和上次角度相差过大，重新设置定位数据
        if (Math.abs(x - lastDirection) > 1.0) {
            direction = (int) x;
            locationData = new MyLocationData.Builder()
                    .accuracy(accuracy)
                    .direction(direction)
                    .latitude(latitude)
                    .longitude(longitude)
                    .build();
            // 设置百度地图的定位数据
            baiduMap.setMyLocationData(locationData);
        }
        lastDirection = x;
    }

    @Override
    public void onZoomIn() {
        zoomInMap();
    }

    @Override
    public void onZoomOut() {
        zoomOutMap();
    }

    @Override
    public void onPositionCarClick() {
        // 回到车辆位置
        resetToDevice();
    }

    private void resetToDevice() {
        // 视图恢复到车辆所在点
        moveToCenter(resolvePosition(device));
        setRadius(radius);
    }

    @Override
    public void onBackAction() {
        // 编辑中有修改时弹框询问
        if (isNewFence) {
            finishFragment();
        } else {
            if (isFenceChanged()) {
                showExitPopup();
            } else {
                finishFragment();
            }
        }
    }

    private boolean isFenceChanged() {
        // Checks fields in order and returns at the first difference. No fence counts as
        // unchanged, and a null center counts as changed. The oil mode and alarm boxes are not
        // compared.
        if (null == fenceManager) {
            return false;
        }

        if (!nameEt.getText().toString().equals(fenceManager.name)) {
            return true;
        }
        if (center == null) {
            return true;
        }

        // Must match the submit format exactly, or an unmoved fence would look changed.
        String points = String.valueOf(StringFormatUtils.roundTo6Decimals(center.longitude)) + "," + String.valueOf(StringFormatUtils.roundTo6Decimals(center.latitude));
        if (!points.equals(fenceManager.points)) {
            return true;
        }

        if (radius != fenceManager.radius) {
            return true;
        }

        if (inCheckBox.isChecked() != fenceManager.inSwitch) {
            return true;
        }

        if (outCheckBox.isChecked() != fenceManager.outSwitch) {
            return true;
        }
        return false;
    }

    private void showExitPopup() {
        // 弹窗询问是否保存围栏，或放弃编辑
        if (popup == null) {
            popup = new GeneralPopup(getActivity());
            popup.setListener(text -> clickSubmit(text));
            popup.setCancelListener(() -> finishActivity());
        }
        if (!popup.isShowing()) {
            popup.showPop(getContext().getString(R.string.fence_create_give_up), StringUtils.getString(R.string.save));
        }
    }

    public void finishActivity() {
        finishFragment();
    }

    private void clickSubmit(String name) {
        // The popup text is ignored; the tv_submit branch validates and saves from nameEt.
        tvSubmit.performClick();
    }

    private void onPersonLocation(Location centerPoint) throws Exception {
        // The first fix becomes the fence center and the camera moves there at zoom 16. The circle
        // is moved later, when the camera-idle callback fires.
        center = GeoUtil.toLatLng(centerPoint);
        mapView.moveCamera(GeoUtil.toLatLng(centerPoint), 16f);
    }

    private void moveToLocation(Location centerPoint) throws Exception {
        mapView.moveCamera(GeoUtil.toLatLng(centerPoint), 14f);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(CarCountEvent carCountEvent) {
        // Only the displayed count changes; the ids are read again when a submit binds them.
        tvContactNumber.setText("[" + DataEngine2.selectedCarIds.size() + "]");
    }

    private void submitPersonInFence(String fencePoint, String fenceName) {
        createFenceWithCar(fencePoint, fenceName, oilMode);
    }

    private void submitPersonOutFence(String fencePoint, String fenceName) {
        createFenceWithContacts(fencePoint, fenceName, oilMode);
    }

    private void submitWithOilMode(String points, String fenceName) {
        saveFence(points, fenceName, oilMode);
    }

    /**
     * 百度定位回调
     */
    public class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Skips updates after the map view is gone. Each fix is drawn with the heading stored
            // last by onSensorChanged.
            if (bdLocation != null && mv_bmapView != null) {
                // 地图视图存在时才更新定位数据
                locationData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .direction(direction)
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .build();
                baiduMap.setMyLocationData(locationData);
            }
        }
    }

}
