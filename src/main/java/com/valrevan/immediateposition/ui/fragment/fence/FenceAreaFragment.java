/*
 * Lets the user create or edit a fence area on a map, with or without a device attached, and then
 * save it. onCreate reads the fence and device arguments. onMapCreated then reads the host's mode
 * flag, binds views, and picks one of four modes from which of the two arguments are present. It
 * draws existing polygons or centers the map, and starts location tracking. The polygons live in
 * areaLists, with allPoints holding the same points flattened. They come from the stored points
 * string or from an AreaSelectEvent followed by loadAreaBounds. Submitting joins them with "_" and
 * goes through saveFence to a create or update call, which may then bind cars before the page
 * closes.
 */
package com.valrevan.immediateposition.ui.fragment.fence;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.StatisticsNavigator;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.env.LocationService;
import com.valrevan.immediateposition.core.util.map.CoordTransform;
import com.valrevan.immediateposition.core.util.map.GeoUtil;
import com.valrevan.immediateposition.core.util.map.MapUtils2;
import com.valrevan.immediateposition.core.util.map.MapGeometry;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.data.constant.AppConstants;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.engine.FenceCarManager;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.map.AreaLatLngBean;
import com.valrevan.immediateposition.data.entity.map.FenceManager;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.data.entity.map.Location;
import com.valrevan.immediateposition.data.event.AreaSelectEvent;
import com.valrevan.immediateposition.data.event.CarCountEvent;
import com.valrevan.immediateposition.databinding.FragmentFenceAreaBaiduBinding;
import com.valrevan.immediateposition.map.core.MapDelegate;
import com.valrevan.immediateposition.map.overlay.MarkerOverlay;
import com.valrevan.immediateposition.map.overlay.options.MarkerOptions2;
import com.valrevan.immediateposition.map.overlay.options.PolylineOptions2;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.SelectDeviceActivity;
import com.valrevan.immediateposition.ui.activity.me.fence.AreaListActivity;
import com.valrevan.immediateposition.ui.activity.me.fence.FenceNewActivity;
import com.valrevan.immediateposition.ui.fragment.fence.base.BaseFenceFragment;
import com.valrevan.immediateposition.ui.widget.fence.PositionCarView;
import com.valrevan.immediateposition.ui.widget.monitor.PositionItselfView;
import com.valrevan.immediateposition.ui.widget.monitor.ZoomView;
import com.valrevan.immediateposition.ui.widget.pop.GeneralPopup;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class FenceAreaFragment extends BaseFenceFragment implements View.OnClickListener, PositionItselfView.FindItselfListener, PositionCarView.PositionCarListener, ZoomView.OnZoomListener {

    /**
     * Checked by requestLocationPermission without prompting; onPositionItself passes the same two
     * permissions itself when it asks the user.
     */
    private static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private EditText nameEt;
    /**
     * The two oil-power boxes exclude each other through onOilPowerChanged and
     * onOilPowerInChanged, and their combined state is kept in oilPowerMode.
     */
    private CheckBox inCheckBox, outCheckBox, oilPowerCheckBox, oilPowerInCheckBox, fleetFenceCheckBox,
            alarmNotificationCheckBox;
    private LinearLayout supplierLayout3, alarmNotificationLayout, associationLayout3;
    private TextView contactTv;

    /**
     * Parcelable read from the "geo_id" argument; null means a new fence, non-null means editing,
     * and it selects mode 2 or 4 in initView.
     */
    private FenceManager fenceData;
    /**
     * Parcelable read from the "device" argument; when null, initView picks mode 3 or 4, in which
     * the locate-car button is hidden.
     */
    private Device device;

    private int mode; // 1、新建（有设备）  2、编辑（有设备）  3、新建（无设备） 4、编辑（无设备）
    /**
     * Set from the host's isSingleCar() in readNewFenceFlag and passed with mode to isPolygonMode,
     * which decides both panel collapse and the saveFence branch.
     */
    private boolean isEditMode;

    /**
     * One inner list per polygon; submit and hasChanges serialize it by joining each polygon's
     * string with "_", and submitting with it empty only shows a toast.
     */
    private List<List<LatLng>> areaLists = new ArrayList<>();
    /**
     * Filled only by an AreaSelectEvent of type 2 or 3; both are sent unchanged with every create
     * and update call, even while still empty.
     */
    private String areaId = "", areaName = "";
    /**
     * True only in modes 2 and 4 after the stored points are parsed; it routes non-polygon saves
     * to saveCarFence and turns on the unsaved-changes check in finishActivity.
     */
    private boolean fromPoints;
    /**
     * All vertices of all polygons in one list, used only to compute the camera center and zoom so
     * every polygon fits.
     */
    private List<LatLng> allPoints = new ArrayList<>();

    /**
     * Captured in onAttach; readNewFenceFlag later casts it to FenceNewActivity, so this fragment
     * expects that host.
     */
    private Activity hostActivity;

    /**
     * True when no fence was passed in; only then is the area label clickable and shown with the
     * colored suffix from the AreaSelectEvent handler.
     */
    private boolean isNewArea = false;

    /**
     * 0 when neither oil-power box is checked, 1 for oilPowerCheckBox, 2 for oilPowerInCheckBox;
     * the value is passed as-is to every save call.
     */
    private int oilPowerMode = 0;

    /**
     * Created on first use in showUnsavedDialog and reused, so its listeners are attached only
     * once.
     */
    private GeneralPopup popup;

    private FragmentFenceAreaBaiduBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registers before the views exist; the @Subscribe methods touch contactTv and nameEt,
        // which initView assigns later in onMapCreated.
        EventBusUtils.register(this);
        binding = FragmentFenceAreaBaiduBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the register in onCreateView, so no event handlers run after
        // the view is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the Kotlin Unit type so it can be passed as a method reference to
     * requestPermissions2; on grant it does a one-shot locate with a loading indicator.
     */
    private Unit onLocationPermissionGranted(List<String> ignored) {
        locateOnce();
        return null;
    }

    /**
     * On denial, the base dialog is shown, and its button only dismisses it.
     */
    private Unit onLocationPermissionDenied(List<String> permissions) {
        showPermissionDenied(permissions, (dialog, which) -> dialog.dismiss());
        return null;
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
    protected void refreshFenceList() {
        // After the base refresh, the local polygons are dropped and the host activity is closed
        // instead of staying on this page.
        super.refreshFenceList();
        areaLists.clear();
        hostActivity.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(CarCountEvent event) {
        // The count is taken from FenceCarManager.keyCache, not from the event, and it is only
        // refreshed while the panel is expanded.
        if (!panelCollapsed) {
            setCountText(FenceCarManager.keyCache.size());
        }
    }
    /**
     * The argument keys "geo_id" and "device" must match the ones onCreate reads back; a null
     * fenceManager gives create mode.
     */
    public static FenceAreaFragment newInstance(FenceManager fenceManager, Device device) {
        FenceAreaFragment fragment = new FenceAreaFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("geo_id", fenceManager);
        bundle.putParcelable("device", device);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a Context that is not
        // an Activity.
        hostActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            fenceData = bundle.getParcelable("geo_id");
            device = bundle.getParcelable("device");
        }
    }

    @Override
    public void onMapCreated(MapDelegate mapDelegate, View view, @Nullable Bundle savedInstanceState) {
        // Order matters: readNewFenceFlag sets isEditMode before initView calls isPolygonMode;
        // initView sets mode and the view fields that initData and initChecks use; initListener
        // runs last so the initial setChecked calls in initView fire no listener.
        super.onMapCreated(mapDelegate, view, savedInstanceState);
        readNewFenceFlag();
        initView(view);
        initData();
        initChecks();
        startLocationUpdates();
        initListener();
    }

    private void initListener() {
        oilPowerCheckBox.setOnCheckedChangeListener(this::onOilPowerChanged);
        oilPowerInCheckBox.setOnCheckedChangeListener(this::onOilPowerInChanged);
        binding.fenceOperation.cbAlarmNotification.setOnCheckedChangeListener(this::onAlarmChanged);
    }

    /**
     * Checking this box sets mode 1 and unchecks the other one; that unchecking calls
     * onOilPowerInChanged(false), which sees this box checked and leaves the mode at 1.
     */
    private void onOilPowerChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            oilPowerMode = 1;
            oilPowerInCheckBox.setChecked(false);
        } else if (!oilPowerInCheckBox.isChecked()) {
            oilPowerMode = 0;
        }
    }

    /**
     * Same as onOilPowerChanged with the roles swapped: checking sets mode 2, and unchecking drops
     * to 0 only if the other box is also clear.
     */
    private void onOilPowerInChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            oilPowerMode = 2;
            oilPowerCheckBox.setChecked(false);
        } else if (!oilPowerCheckBox.isChecked()) {
            oilPowerMode = 0;
        }
    }

    private void onAlarmChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the speed-alarm state in the base class follows this box.
        setSpeedAlarmEnabled(isChecked);
    }

    /**
     * 加载地图数据
     */
    private void initData() {
        // Wires the speed field, unit label and alarm box through the base class before
        // applySpeedLimit may fill them.
        bindSpeedInput(binding.fenceOperation.speedLimitEt, binding.fenceOperation.tvSpeedUnit, binding.fenceOperation.cbAlarmNotification);
        // Mode comes from initView; each case sets the car button's visibility, the camera, the
        // name, the in/out switches and the count.
        switch (mode) {
            case 1:
                binding.fenceGenericWidget.vPositionCar.setVisibility(View.VISIBLE);
                setCountText(0);
                showCarMarker(mapView);
                centerOnDevice(device);
                // The default name is the device's machineName followed by the current date string
                // with every "-" removed.
                setName(device.machineName + DateUtils.currentDate().replace("-", ""));
                setSwitches(true, true);

                break;
            case 2:
                binding.fenceGenericWidget.vPositionCar.setVisibility(View.VISIBLE);
                fromPoints = true;
                // Each "_"-separated segment is one polygon; it is parsed twice, once kept as its
                // own list and once added to the flat list used for framing.
                if (!TextUtils.isEmpty(fenceData.points)) {
                    for (String s : fenceData.points.split("_")) {
                        areaLists.add(MapUtils2.parseLatLngList(s));
                        allPoints.addAll(MapUtils2.parseLatLngList(s));
                    }
                    drawFences();
                    // 确定地图中心点
                    if (areaLists != null && areaLists.size() > 0) {
                        LatLng center = MapGeometry.getCenterOfPoints(allPoints);
                        // Zoom is chosen from the spread of all vertices around their center, so
                        // multi-polygon fences are framed as a whole.
                        mapView.moveCamera(center, MapGeometry.zoomForPoints(allPoints, center));
                    }

                    setName(fenceData.name);
                    setSwitches(fenceData.inSwitch, fenceData.outSwitch);
                    showCarMarker(mapView);
                    setCountText(fenceData.carNum);
                }

                break;
            case 3:
                // New fence with no device: the panel is collapsed, the default name is just the
                // date, and the camera moves only if location permission is already held.
                setPanelCollapsed(true);
                binding.fenceGenericWidget.vPositionCar.setVisibility(View.GONE);
                String date = DateUtils.currentDate().replace("-", "");
                nameEt.setText(date);
                setSwitches(true, true);
                requestLocationPermission();
                break;
            case 4:
                // Edit without a device: the same parsing as mode 2, but no car marker is added;
                // the count still comes from the stored carNum.
                binding.fenceGenericWidget.vPositionCar.setVisibility(View.GONE);
                fromPoints = true;
                if (!TextUtils.isEmpty(fenceData.points)) {
                    for (String s : fenceData.points.split("_")) {
                        areaLists.add(MapUtils2.parseLatLngList(s));
                        allPoints.addAll(MapUtils2.parseLatLngList(s));
                    }
                    drawFences();
                    // 确定地图中心点
                    if (areaLists != null && areaLists.size() > 0) {
                        LatLng center = MapGeometry.getCenterOfPoints(allPoints);
                        mapView.moveCamera(center, MapGeometry.zoomForPoints(allPoints, center));
                    } else {
                        requestLocationPermission();
                    }

                    setName(fenceData.name);
                    setSwitches(fenceData.inSwitch, fenceData.outSwitch);
                    setCountText(fenceData.carNum);
                }
                break;
        }
        // Runs for every mode; with areaLists empty, only the car marker is added and the map is
        // not cleared.
        drawFences();
        // Applied last, so the stored speed settings override whatever bindSpeedInput set up.
        applySpeedLimit();
    }

    private void centerOnDevice(Device device) {
        mapView.moveCamera(resolvePosition(device), 16f);
    }

    private void setName(String name) {
        nameEt.setText(name);
    }

    private void setSwitches(boolean in, boolean out) {
        inCheckBox.setChecked(in);
        outCheckBox.setChecked(out);
    }

    /**
     * Only edits change anything: a speedLimitSwitch of "1" turns on the alarm views, and the
     * stored limit is converted with formatStringDistance and filled in only if isValidSpeedLimit
     * accepts the converted text.
     */
    private void applySpeedLimit() {
        if (fenceData != null) {
            if (fenceData.speedLimitSwitch != null && fenceData.speedLimitSwitch.equals("1")) {
                alarmCheckBox.setChecked(true);
                speedInput.setVisibility(View.VISIBLE);
                speedLabel.setVisibility(View.VISIBLE);
                setSpeedAlarmEnabled(true);
            }
            if (fenceData.speedLimit != null && isValidSpeedLimit(DeviceAppUtils.formatStringDistance(fenceData.speedLimit))) {
                speedInput.setText(DeviceAppUtils.formatStringDistance(fenceData.speedLimit));
            }
        }
    }

    /**
     * 初始化开关状态
     */
    private void initChecks() {
        // With designatedSupplier off, both fleet and notification boxes are cleared and the
        // supplier row is hidden, whatever the fence says.
        if (AppConstants.designatedSupplier) {
            if (fenceData != null) {
                // A fenceType of 0 or 1 sets the row's state; any other value leaves the boxes and
                // background as they were.
                if (fenceData.fenceType == 0) {
                    setSupplierVisible(false);
                    fleetFenceCheckBox.setChecked(false);
                    alarmNotificationCheckBox.setChecked(false);
                    contactTv.setBackground(getResources().getDrawable(R.drawable.fence_other_bg));
                } else if (fenceData.fenceType == 1) {
                    setSupplierVisible(true);
                    fleetFenceCheckBox.setChecked(true);
                    // For fleet fences, the notification box mirrors the stored pushSubFlag.
                    if (fenceData.pushSubFlag) {
                        alarmNotificationCheckBox.setChecked(true);
                    } else {
                        alarmNotificationCheckBox.setChecked(false);
                    }

                    contactTv.setBackgroundResource(R.color.main_grey);
                }
            } else {
                // A new fence under designatedSupplier starts as a fleet fence with notification
                // on.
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
     * 初始化view并进行回显
     *
     * @param view view
     */
    private void initView(View view) {
        // The base class binds its shared widgets (speed input, alarm box and others) before the
        // fields below are looked up.
        bindViews(view);
        inCheckBox = view.findViewById(R.id.inCB);
        outCheckBox = view.findViewById(R.id.outCB);

        oilPowerCheckBox = view.findViewById(R.id.oilpowerCB);
        oilPowerInCheckBox = view.findViewById(R.id.oilpower_in_CB);

        nameEt = view.findViewById(R.id.nameEt);
        contactTv = view.findViewById(R.id.tvContact);

        fleetFenceCheckBox = view.findViewById(R.id.fleet_fenceCB);
        alarmNotificationCheckBox = view.findViewById(R.id.alarm_notificationCB);
        supplierLayout3 = view.findViewById(R.id.supplierLv);
        alarmNotificationLayout = view.findViewById(R.id.alarm_notificationLv);

        binding.fenceOperation.tvSubmit.setOnClickListener(this);
        view.findViewById(R.id.tvReset).setOnClickListener(this);
        view.findViewById(R.id.tvDelete).setOnClickListener(this);
        // A click listener rather than a checked-change listener, so onClick runs only on user
        // taps and not on the setChecked calls in initChecks.
        view.findViewById(R.id.fleet_fenceCB).setOnClickListener(this);

        associationLayout3 = view.findViewById(R.id.associationLy);
        associationLayout3.setOnClickListener(this);

        // Mode table: fence and device give 2, fence only gives 4, device only gives 1, neither
        // gives 3.
        if (fenceData != null) {
            if (device != null) {
                mode = 2;
            } else {
                mode = 4;
            }
            binding.fenceOperation.tvCurrentAreaContent.setText(fenceData.areaName);
            isNewArea = false;
        } else {
            if (device != null) {
                mode = 1;
            } else {
                mode = 3;
            }
            isNewArea = true;
        }

        // The collapse state is read by onReceive(CarCountEvent) and the count update below, so it
        // must be set before them.
        setPanelCollapsed(isPolygonMode(isEditMode, mode));

        if (isEditMode && fenceData != null && fenceData.name != null) {
            nameEt.setText(fenceData.name);
            nameEt.setSelection(fenceData.name.length());
        }
        // A non-empty cache left by an earlier car selection shows its size at once instead of
        // waiting for a CarCountEvent.
        if (!panelCollapsed && !FenceCarManager.keyCache.isEmpty()) {
            setCountText(FenceCarManager.keyCache.size());
        }

        binding.fenceOperation.clArea.setVisibility(View.VISIBLE);

        // Existing fences keep their area label read-only; only new ones can open the area list.
        if (isNewArea) {
            binding.fenceOperation.tvCurrentAreaContent.setOnClickListener(this);
        }

        binding.fenceGenericWidget.vPositionCar.setMListener(this);
        binding.fenceGenericWidget.vPositionItself.setMListener(this);
        binding.fenceGenericWidget.vZoom.setMListener(this);

        // Clicks on the whole widget are forwarded to its own toggle/reset and notifyClick
        // methods, which in turn reach the listeners set just above.
        binding.fenceGenericWidget.vPositionItself.setOnClickListener(this::onPositionItselfClicked);
        binding.fenceGenericWidget.vPositionCar.setOnClickListener(this::onPositionCarClicked);

        // The stored isSupportControlPoil checks at most one of the two boxes and is copied
        // straight into oilPowerMode, since no listener is attached yet.
        if (fenceData != null) {
            oilPowerCheckBox.setChecked(fenceData.isSupportControlPoil == 1);
            oilPowerInCheckBox.setChecked(fenceData.isSupportControlPoil == 2);
            oilPowerMode = fenceData.isSupportControlPoil;
        }
        updateActionVisibility(oilPowerCheckBox, oilPowerInCheckBox);
    }

    private void onPositionItselfClicked(View v) {
        binding.fenceGenericWidget.vPositionItself.toggleFindItself();
        binding.fenceGenericWidget.vPositionItself.resetFindItself();
    }

    private void onPositionCarClicked(View v) {
        binding.fenceGenericWidget.vPositionCar.notifyClick();
    }


    /**
     * Never prompts: if both permissions are held, it centers on the first valid fix and saves it;
     * otherwise nothing happens.
     */
    private void requestLocationPermission() {
        if (EasyPermissions.hasPermissions(getContext(), LOCATION_PERMISSIONS)) {
            locateAndCenter();
        }
    }

    @Override
    public void onPositionItself() {
        // Asks for the permissions interactively, unlike requestLocationPermission; the result
        // goes to onLocationPermissionGranted or onLocationPermissionDenied.
        requestPermissions2(
                this::onLocationPermissionGranted,
                this::onLocationPermissionDenied,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void onPositionCarClick() {
        // Keeps the current zoom, unlike centerOnDevice, which forces 16.
        mapView.moveCamera(resolvePosition(device), mapView.getZoomLevel());
    }

    public void moveTo(LatLng latLng) {
        // Clears every overlay and the name before moving, so any drawn polygons and the car
        // marker disappear from the map.
        mapView.clear();
        setName("");
        mapView.moveCamera(latLng, mapView.getZoomLevel());
    }

    public void setCountText(int count) {
        // Shows the count in brackets, e.g. 3 becomes "[3]"; the background changes only when
        // designatedSupplier is on, grey when fromFenceLink is set.
        contactTv.setText("[" + count + "]");
        if (AppConstants.designatedSupplier) {
            if (AppConstants.fromFenceLink) {
                contactTv.setBackgroundResource(R.color.main_grey);
            } else {
                contactTv.setBackground(getResources().getDrawable(R.drawable.fence_other_bg));
            }
        }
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvReset:    // 重置
                // With a stored fence, reset rebuilds everything from fenceData by rerunning
                // initData after emptying both point lists; without one, it only clears the map,
                // redraws the car and blanks the name and both switches.
                if (fenceData != null) {
                    mapView.clear();
                    areaLists.clear();
                    allPoints.clear();
                    initData();
                } else {
                    mapView.clear();
                    showCarMarker(mapView);
                    setName("");
                    setSwitches(false, false);
                }
                break;
            case R.id.tvSubmit:   // 提交
                String name = nameEt.getText().toString();
                // An empty name stops submission with a tip, before any area check.
                if (TextUtils.isEmpty(name)) {
                    showInfoTip2(getString(R.string.name_of_the_electronic_fence));
                    return;
                }
                // Polygons are joined with "_", matching how initData splits fenceData.points; two
                // polygons give first_second.
                if (areaLists.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int a = 0; a < areaLists.size(); a++) {
                        if (a != 0) {
                            sb.append("_");
                        }
                        sb.append(StringFormatUtils.latLngListToString(areaLists.get(a)));
                    }
                    String points = sb.toString();

                    // If either oil-power box is checked, the save waits for the base auth dialog
                    // to call back; otherwise it saves at once.
                    if (isAnyBoxChecked(oilPowerCheckBox, oilPowerInCheckBox)) {
                        showAuthDialog(() -> submitAfterPrompt(name, sb, points));
                    } else {
                        saveFence(name, sb, points, oilPowerMode);
                    }
                } else {
                    Toast.makeText(hostActivity, R.string.please_select_the_area, Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.associationLy:// 电子围栏关联车辆
                // Fleet fences cannot have cars linked here; the tap is ignored while the fleet
                // box is checked.
                if (fleetFenceCheckBox.isChecked()) {
                    return;
                }
                // Linking needs a saved fence; the picker gets the numeric user id, select type 2,
                // the fence and fence type "2".
                if (fenceData != null) {
                    StatisticsNavigator.resetStatisticsFlags();
                    Intent intent = new Intent(hostActivity, SelectDeviceActivity.class);
                    intent.putExtra("user_id", Long.parseLong(PosApp.getInstance().userAccount));
                    intent.putExtra("select_type", 2);
                    intent.putExtra("geo_id", fenceData);
                    intent.putExtra("fence_type", "2");
                    startActivity(intent);
                } else {
                    showToast(getString(R.string.no_fence));
                }
                break;
            case R.id.tv_current_area_content:
                // Reached only for new areas, since the listener is set only when isNewArea is
                // true.
                Intent intent = new Intent(hostActivity, AreaListActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.fleet_fenceCB:
                // CompoundButton toggles before calling click listeners, so isChecked here is
                // already the new state; notification follows it, and its row is made invisible,
                // keeping its space, when off.
                if (!fleetFenceCheckBox.isChecked()) {
                    alarmNotificationCheckBox.setChecked(false);
                    alarmNotificationLayout.setVisibility(View.INVISIBLE);
                    contactTv.setBackground(getResources().getDrawable(R.drawable.fence_other_bg));
                } else {
                    alarmNotificationCheckBox.setChecked(true);
                    alarmNotificationLayout.setVisibility(View.VISIBLE);
                    contactTv.setBackgroundResource(R.color.main_grey);
                }
                break;
            case R.id.tvDelete:
                // Deletion is only offered for a stored fence and is confirmed by the base dialog.
                if (fenceData != null) {
                    confirmDeleteFence(fenceData);
                }
                break;
        }
    }

    private void submitAfterPrompt(String name, StringBuilder sb, String points) {
        // oilPowerMode is read when the dialog confirms, not when submit was tapped, so box
        // changes made while the dialog was open are included.
        saveFence(name, sb, points, oilPowerMode);
    }

    private void cancelPopup() {
        // Cancelling the unsaved-changes popup closes the page and discards the edits.
        finishPage();
    }

    private void submitFromPopup(String value) {
        // Replays the submit click so saving goes through the same name and area validation; the
        // popup's value is ignored.
        binding.fenceOperation.tvSubmit.performClick();
    }

    private void readNewFenceFlag() {
        // Skipped while the host is finishing, which leaves isEditMode false.
        if (!hostActivity.isFinishing()) {
            isEditMode = ((FenceNewActivity) hostActivity).isSingleCar();
        }
    }

    private void saveFence(String name, StringBuilder sb, String points, Integer oilpowerMode) {
        // Polygon mode with a stored fence updates it; without one, edit mode creates and binds
        // the current device (createFence), while other cases create and bind the cached cars.
        // sb.toString() equals points.
        if (isPolygonMode(isEditMode, mode)) {
            // 多边形
            if (isEditMode) {// 编辑
                if (fenceData != null) {
                    updateFence(name, sb, oilpowerMode);
                } else {//保存
                    createFence(name, sb, oilpowerMode);
                }
            } else {
                if (fenceData != null) {// 更新
                    updateFence(name, sb, oilpowerMode);
                } else {//保存并关联车辆
                    createFenceAndBind(name, sb, oilpowerMode);
                }
            }
        } else {
            // Outside polygon mode, stored points (modes 2 and 4) are updated by carFenceId;
            // otherwise a new fence is created.
            if (!fromPoints) {//保存
                createFenceWithPoints(name, points, oilpowerMode);
            } else {// 区域修改
                saveCarFence(name, points, oilpowerMode);
            }
        }
    }

    private void finishPage() {
        requireActivity().finish();
    }

    private void createFenceWithPoints(String name, String points, Integer oilpowerMode) {
        // On success, the cached cars are bound if there are any, else the page closes; the empty
        // onFail leaves the page open for a retry.
        addFence(2, 200, points, name, inCheckBox.isChecked(), outCheckBox.isChecked(), fleetFenceCheckBox.isChecked(),
                alarmNotificationCheckBox.isChecked(), areaId, areaName, oilpowerMode, null, null, new FenceSaveListener() {
                    @Override
                    public void onSaved(int successTip, int geoId) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        if (FenceCarManager.keyCache.size() > 0) {
                            bindSelectedCars(geoId);
                        } else {
                            finishPage();
                        }
                    }

                    @Override
                    public void onFail() {
                    }
                });
    }

    private void updateFence(String name, StringBuilder sb, Integer oilpowerMode) {
        // Updates by carFenceId, so fenceData must be non-null, which saveFence checks first; the
        // toast and close are skipped if the host is already finishing.
        updateFence(fenceData.carFenceId, 2, 200, sb.toString(), name, inCheckBox.isChecked(), outCheckBox.isChecked(),
                fleetFenceCheckBox.isChecked(), alarmNotificationCheckBox.isChecked(), areaId, areaName, oilpowerMode, null, null,
                new FenceSaveListener() {
                    @Override
                    public void onSaved(int successTip, int geoId) {
                        if (hostActivity != null && !hostActivity.isFinishing()) {
                            ToastUtils.showShort(R.string.fence_updated_successfully);
                            finishPage();
                        }
                    }

                    @Override
                    public void onFail() {
                    }
                });
    }

    private void createFenceAndBind(String name, StringBuilder sb, Integer oilpowerMode) {
        // Same flow as createFenceWithPoints, except that the liveness check uses the stored
        // hostActivity rather than getActivity().
        addFence(2, 200, sb.toString(), name, inCheckBox.isChecked(), outCheckBox.isChecked(), fleetFenceCheckBox.isChecked(),
                alarmNotificationCheckBox.isChecked(), areaId, areaName, oilpowerMode, null, null, new FenceSaveListener() {
                    @Override
                    public void onSaved(int successTip, int geoId) {
                        if (hostActivity == null || hostActivity.isFinishing()) {
                            return;
                        }
                        if (FenceCarManager.keyCache.size() > 0) {
                            bindSelectedCars(geoId);
                        } else {
                            finishPage();
                        }
                    }

                    @Override
                    public void onFail() {
                    }
                });
    }

    private void createFence(String name, StringBuilder sb, Integer oilpowerMode) {
        // After creation, the new geoId is bound to device.carId, so this path needs a device; the
        // loading indicator is hidden in bindCarToFence's callbacks.
        addFence(2, 200, sb.toString(), name, inCheckBox.isChecked(), outCheckBox.isChecked(), fleetFenceCheckBox.isChecked(),
                alarmNotificationCheckBox.isChecked(), areaId, areaName, oilpowerMode, null, null, new FenceSaveListener() {
                    @Override
                    public void onSaved(int successTip, int geoId) {
                        showLoading();
                        bindCarToFence(geoId);
                    }

                    @Override
                    public void onFail() {
                    }
                });
    }

    private void saveCarFence(String name, String points, Integer oilpowerMode) {
        // Like updateFence but sends the points string, closes on any success without checking the
        // host, and shows no toast.
        updateFence(fenceData.carFenceId, 2, 200, points, name, inCheckBox.isChecked(), outCheckBox.isChecked(),
                fleetFenceCheckBox.isChecked(), alarmNotificationCheckBox.isChecked(), areaId, areaName, oilpowerMode, null, null,
                new FenceSaveListener() {
                    @Override
                    public void onSaved(int successTip, int geoId) {
                        finishPage();
                    }

                    @Override
                    public void onFail() {
                    }
                });
    }

    /**
     * Joins the cached keys with commas and removes the trailing one, e.g. keys a and b give
     * "a,b,", then "a,b"; callers ensure the cache is non-empty, since an empty one would make
     * substring throw.
     */
    private void bindSelectedCars(int fid) {
        StringBuilder sb = new StringBuilder();
        for (String s : FenceCarManager.keyCache) {
            sb.append(s).append(",");
        }
        String uIds = sb.toString();
        uIds = uIds.substring(0, uIds.length() - 1);
        bindFencesToDevice(fid, uIds);
    }

    private void loadAreaBounds(String areaId) {
        // Fetches the outline for the chosen area, replaces the current polygons with it and
        // redraws them.
        ApiClient.getApiService().getAreaLatLngBean(areaId).enqueue(new Callback<AreaLatLngBean>() {
            @Override
            public void onFailure(Call<AreaLatLngBean> call, Throwable t) {
                ToastUtils.showShort(R.string.network_error);
            }

            @Override
            public void onResponse(Call<AreaLatLngBean> call, Response<AreaLatLngBean> response) {
                AreaLatLngBean body = response.body();
                // A null body and a network failure show the same error toast, and both leave the
                // current polygons unchanged.
                if (body != null) {
                    areaLists.clear();
                    allPoints.clear();
                    // Only the first feature is used; each coordinates entry is one polygon, and
                    // only its first ring (index 0) is drawn.
                    AreaLatLngBean.FeaturesBean featuresBean = body.getFeatures().get(0);
                    if (mapView == null) {
                        return;
                    }
                    mapView.clear();
                    for (List<List<List<Double>>> list : featuresBean.getGeometry().getCoordinates()) {
                        List<LatLng> mData = new ArrayList<>();
                        for (List<Double> doubles : list.get(0)) {
                            // Each pair is read as longitude, then latitude, and converted from
                            // GCJ-02 to BD-09; the result keeps the same order.
                            double[] bd09 = CoordTransform.gcj02ToBd09(doubles.get(0), doubles.get(1));
                            LatLng latLng = new LatLng();
                            latLng.longitude = bd09[0];
                            latLng.latitude = bd09[1];
                            mData.add(latLng);
                            allPoints.add(latLng);
                        }
                        areaLists.add(mData);

                        PolylineOptions2 polygonOptions = mapView.getOverlayOptionsFactory().createPolygonOptions();
                        polygonOptions.setColor(ContextCompat.getColor(getContext(), R.color.transparent_main_blue));
                        polygonOptions.setPositions(mData);
                        polygonOptions.setStroke(2, ContextCompat.getColor(getContext(), R.color.main_blue));
                        mapView.addPolygon(polygonOptions);
                        // The camera is refitted after each polygon using the growing allPoints,
                        // so the last move frames all polygons of the area.
                        LatLng center = MapGeometry.getCenterOfPoints(allPoints);
                        mapView.moveCamera(center, MapGeometry.zoomForPoints(allPoints, center));
                    }
                    showCarMarker(mapView);
                } else {
                    ToastUtils.showShort(R.string.network_error);
                }
            }
        });
    }

    private void bindCarToFence(int fid) {
        // The fence id is sent as a string; only resultCode 1 counts as success, and other codes
        // hide the loading indicator with no message.
        ApiClient.getApiService().boundBatch(fid + "", device.carId).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                hideLoading();
                if (response.body() != null && response.body().getResultCode() == 1) {
                    ToastUtils.showShort(R.string.setting_success);
                    if (isAdded()) finishPage();
                }
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                hideLoading();
                ToastUtils.showShort(R.string.fail);
            }
        });
    }

    private void bindFencesToDevice(int fid, String ids) {
        // Same as bindCarToFence but with the comma-joined ids from bindSelectedCars.
        ApiClient.getApiService().boundBatch(fid + "", ids).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                hideLoading();
                if (response.body() != null && response.body().getResultCode() == 1) {
                    ToastUtils.showShort(R.string.setting_success);
                    if (isAdded()) finishPage();
                }
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                hideLoading();
                ToastUtils.showShort(R.string.fail);
            }
        });
    }


    private void drawFences() {
        // Redraws only when polygons exist, clearing the map first so a redraw does not stack
        // fills; each polygon gets a translucent fill and a 2-pixel main-blue stroke.
        if (areaLists.size() > 0) {
            if (mapView == null) {
                return;
            }
            mapView.clear();
            for (List<LatLng> latLngs : areaLists) {
                PolylineOptions2 polygonOptions = mapView.getOverlayOptionsFactory().createPolygonOptions();
                polygonOptions.setColor(ContextCompat.getColor(hostActivity, R.color.transparent_main_blue));
                polygonOptions.setPositions(latLngs);
                polygonOptions.setStroke(2, ContextCompat.getColor(hostActivity, R.color.main_blue));
                mapView.addPolygon(polygonOptions);
            }
        }
        // The car marker is added even when there are no polygons; in that case the map was not
        // cleared first.
        showCarMarker(mapView);
    }

    private void showCarMarker(MapDelegate mapDelegate) {
        if (device != null) {
            MarkerOptions2 markerOptions = mapDelegate.getOverlayOptionsFactory().createMarkerOptions();
            markerOptions.setIcon(createCarMarker(device));
            // Anchored at the bottom-center so the icon's bottom edge sits on the car's position;
            // nothing is added if resolvePosition gives null.
            markerOptions.setAnchor(0.5f, 1f);
            LatLng position = resolvePosition(device);
            if (position != null) {
                markerOptions.setPosition(position);
                mapDelegate.addMarker(markerOptions);
            }
        }
    }

    private void showUnsavedDialog() {
        if (popup == null) {
            popup = new GeneralPopup(getActivity());
            popup.setListener(this::submitFromPopup);
            popup.setCancelListener(this::cancelPopup);
        }
        // Not reshown while open or while the host is finishing; confirm resubmits through
        // submitFromPopup and cancel closes the page.
        if (!popup.isShowing() && !hostActivity.isFinishing()) {
            popup.showPop(getContext().getString(R.string.reminder),
                    StringUtils.getString(R.string.fence_data_change_hint));
        }
    }

    private boolean hasChanges() {
        // A new fence never counts as changed; the checks stop at the first difference: name, an
        // empty area list, the serialized points, the in switch, then the speed-alarm flag.
        if (fenceData == null) {
            return false;
        }
        if (!nameEt.getText().toString().equals(fenceData.name)) {
            return true;
        }
        if (areaLists.size() <= 0) {
            return true;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < areaLists.size(); i++) {
            if (i != 0) {
                sb.append("_");
            }
            sb.append(StringFormatUtils.latLngListToString(areaLists.get(i)));
        }
        String newPoints = sb.toString();
        if (!newPoints.equals(fenceData.points)) {
            return true;
        }
        if (inCheckBox.isChecked() != fenceData.inSwitch) {
            return true;
        }
        if (!Objects.equals(fenceData.speedLimitSwitch, speedAlarmFlag)) {
            return true;
        }
        // The entered limit goes through the stored-speed conversion and is formatted to two
        // decimals before an exact string comparison. For example, a stored value of 60 becomes
        // "60.00", which must equal fenceData.speedLimit character for character. The out switch
        // is compared in both cases.
        if (speedLimit != null) {
            String v = DeviceAppUtils.formatDistanceToKm(Double.parseDouble(speedLimit));
            String formattedDouble = new DecimalFormat("0.00").format(Double.parseDouble(v));
            return !formattedDouble.equals(fenceData.speedLimit) || outCheckBox.isChecked() != fenceData.outSwitch;
        } else {
            return outCheckBox.isChecked() != fenceData.outSwitch;
        }
    }

    @Override
    public void finishActivity() {
        // Only pages that loaded stored points check for unsaved edits; all other modes close at
        // once.
        if (fromPoints) {
            if (hasChanges()) {
                showUnsavedDialog();
                return;
            }
        }
        finishPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(AreaSelectEvent event) {
        // Types 2 and 3 both take the area id and name; any other type keeps the previous values
        // and still refreshes the label below.
        if (event.getType() == 2) {
            areaId = event.getAreaId();
            areaName = event.getAreaName();
        } else if (event.getType() == 3) {
            areaId = event.getAreaId();
            areaName = event.getAreaName();
        }
        // A selected area also becomes the fence name, and its outline replaces the current
        // polygons.
        if (!TextUtils.isEmpty(areaId)) {
            nameEt.setText(areaName);
            loadAreaBounds(areaId);
        }
        if (isNewArea) {
            String tail = "  修改";
            SpannableString ss = new SpannableString(areaName + tail);
            // The span runs from length-2 to the end, so only the last two characters of the tail
            // are colored and the two spaces stay plain.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#3884FE")), ss.length() - 2, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.fenceOperation.tvCurrentAreaContent.setText(ss);
        } else {
            binding.fenceOperation.tvCurrentAreaContent.setText(areaName);
        }

    }

    @Override
    public void parseChooseOptions(String result) {
        super.parseChooseOptions(result);
        // A null oilPowerCheckBox means initView has not run yet, so there are no boxes to update.
        if (oilPowerCheckBox == null) {
            return;
        }
        // Reapplies the stored oil-power choice after the base handles the options, then lets the
        // base update the visibility of both boxes.
        if (fenceData != null) {
            oilPowerCheckBox.setChecked(fenceData.isSupportControlPoil == 1);
            oilPowerInCheckBox.setChecked(fenceData.isSupportControlPoil == 2);
            oilPowerMode = fenceData.isSupportControlPoil;
        }
        updateActionVisibility(oilPowerCheckBox, oilPowerInCheckBox);
    }

    @SuppressLint("CheckResult")
    private void locateOnce() {
        // Shows loading, takes the first valid fix and zooms to 19; bindToLifecycle ends the
        // subscription with the lifecycle, and loading is hidden on both success and error.
        showLoading();
        if (LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.init(getContext());
        }
        LocationService.LocationHolder.getInstance().validLocations()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .take(1L)
                .subscribe(this::centerOnLocation,
                        new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                hideLoading();
                                if (isAdded()) {
                                    showToast(getString(R.string.get_location_failed));
                                }
                            }
                        });
    }

    private void centerOnLocation(Location location) throws Exception {
        hideLoading();
        mapView.moveCamera(GeoUtil.toLatLng(location), 19);
    }

    @SuppressLint("CheckResult")
    private void locateAndCenter() {
        // Creates the location holder again if it was released, before subscribing.
        if (LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.init(getContext());
        }
        // Silent variant used when permission is already held: no loading indicator, zoom 16, and
        // the fix is also saved.
        LocationService.LocationHolder.getInstance().validLocations()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .take(1L)
                .subscribe(this::saveLastPosition,
                        new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (isAdded()) {
                                    showToast(getString(R.string.get_location_failed));
                                }
                            }
                        });
    }

    private void startLocationUpdates() {
        if (LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.init(getContext());
        }
        // The first subscription keeps the own-location marker updated for every fix.
        LocationService.LocationHolder.getInstance().locations()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLocationUpdate, createErrorConsumer(false));
        // The second subscription handles only the first fix; both report errors through the base
        // createErrorConsumer(false).
        LocationService.LocationHolder.getInstance().locations()
                .compose(bindToLifecycle())
                .take(1L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleFirstLocation, createErrorConsumer(false));
    }

    private void handleFirstLocation(Location location) throws Exception {
        // The global flag is cleared on first use, so across the app only one first fix recenters
        // the map, and only for users whose userType is not 2.
        if (PosApp.getInstance().crashReportEnabled) {
            PosApp.getInstance().crashReportEnabled = false;
            if (ApiClient.getUser() != null && ApiClient.getUser().userType != 2) {
                mapView.setMapCenter(GeoUtil.toLatLng(location));
            }
        }
    }

    private void saveLastPosition(Location location) throws Exception {
        LatLng latLng = GeoUtil.toLatLng(location);
        mapView.moveCamera(latLng, 16);
        // The fix is stored as JSON under "SP_MY_LAST_POSITION" after the camera moves.
        SpUtils.putString("SP_MY_LAST_POSITION", GsonUtils.toJson(latLng));
    }

    private void onLocationUpdate(Location location) throws Exception {
        addLocationMarker(location);
    }

    /**
     * Holds the current own-location marker, destroyed and replaced on each fix, so at most one
     * entry remains.
     */
    private final List<MarkerOverlay> markers = new ArrayList<>();

    private void addLocationMarker(Location location) {
        // A null fix keeps the previous marker; otherwise the old markers are destroyed and the
        // base overload adds the new one, which is kept for the next update.
        if (location != null) {
            for (MarkerOverlay marker : markers) {
                marker.destroy();
            }
            markers.clear();
            com.valrevan.immediateposition.data.entity.map.LatLng latLng = new com.valrevan.immediateposition.data.entity.map.LatLng();
            latLng.latitude = location.latitude;
            latLng.longitude = location.longitude;
            markers.add(addLocationMarker(latLng));
        }
    }

}
