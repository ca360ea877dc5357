/*
 * Lets the user place and size a circular geofence on a map, then create or update it through the
 * save calls inherited from FenceSettingFragment. onCreate reads the fence and the device from the
 * arguments. onMapCreated then runs the setup steps in a fixed order: host flag, views, mode,
 * circle overlay, per-mode data, check states, location streams and listeners. Each later step
 * relies on fields that an earlier step set. Radius changes all go through setRadius, which keeps
 * the label, circle, seek bar, zoom and measure panel in step. The centre changes from map taps,
 * drag events, the device position or the phone location. On submit, saveFenceWithDevices picks
 * the create, update or bind path. On exit, isFenceChanged decides whether to ask before closing.
 */
package com.valrevan.immediateposition.ui.fragment.fence;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.StatisticsNavigator;
import com.valrevan.immediateposition.core.util.env.LocationService;
import com.valrevan.immediateposition.core.util.map.GeoUtil;
import com.valrevan.immediateposition.core.util.map.MapGeometry;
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
import com.valrevan.immediateposition.data.event.CarCountEvent;
import com.valrevan.immediateposition.databinding.FenceOperationBinding;
import com.valrevan.immediateposition.databinding.FragmentFenceCircleNewBinding;
import com.valrevan.immediateposition.map.callback.DragCallback;
import com.valrevan.immediateposition.map.core.MapDelegate;
import com.valrevan.immediateposition.map.core.MapPositionEvent;
import com.valrevan.immediateposition.map.overlay.CircleOverlay;
import com.valrevan.immediateposition.map.overlay.MarkerOverlay;
import com.valrevan.immediateposition.map.overlay.options.CircleOptions2;
import com.valrevan.immediateposition.map.overlay.options.MarkerOptions2;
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
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import pub.devrel.easypermissions.EasyPermissions;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeoFenceCircleFragment extends FenceSettingFragment implements SeekBar.OnSeekBarChangeListener, DragCallback, View.OnClickListener, PositionItselfView.FindItselfListener, PositionCarView.PositionCarListener,
        ZoomView.OnZoomListener {

    /**
     * Checked before auto-locating in generic-create mode, and requested when the locate-self
     * control is tapped.
     */
    private static final String[] LOCATION_PERMISSIONS = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

    // 页面模式：由是否传入围栏与设备决定
    private static final int MODE_DEVICE_CREATE = 1;
    /**
     * initView picks the mode: a fence with a device gives device edit, a fence alone gives fence
     * edit, a device alone gives device create, and neither gives generic create.
     */
    private static final int MODE_DEVICE_EDIT = 2;
    private static final int MODE_GENERIC_CREATE = 3;
    private static final int MODE_FENCE_EDIT = 4;

    private FragmentFenceCircleNewBinding binding;

    private TextView radiusText;
    private CheckBox inCheckBox;
    private CheckBox outCheckBox;
    private CheckBox oilPowerCheckBox;   // 断油电
    private CheckBox oilPowerInCheckBox;  // 进围栏断油电
    private LinearLayout associationLayout2;
    private TextView contactText;
    private SeekBar radiusSeekBar;
    private EditText nameEdit;
    private CheckBox fleetFenceCheckBox;
    private CheckBox alarmNotificationCheckBox;
    private LinearLayout supplierLayout2;
    private LinearLayout alarmNotificationLayout;
    /**
     * Built on the first exit reminder and reused after that, so its confirm and cancel listeners
     * are attached only once.
     */
    private GeneralPopup reminderPopup;

    /**
     * Own-location markers. updateLocationOverlay destroys every entry before adding a new one, so
     * after each update the list holds a single marker.
     */
    private final List<MarkerOverlay> overlayItems = new ArrayList<>();
    /**
     * Null means no centre is known; submit then returns without saving, and isFenceChanged counts
     * it as a change.
     */
    private LatLng currentLatLng = null;//当前点标记
    private CircleOverlay circleOverlay = null;//圆
    /**
     * Radius in metres. Seek-bar and button changes are clamped to 200..50000, but a stored fence
     * radius is applied as is.
     */
    private int radius = 200;

    private FenceManager fenceManager;
    private Device device;

    private View measureResultView;
    private ImageView measureTypeImage;
    private TextView measureLine1Text;
    private TextView measureLine2Text;
    private TextView measureStatsText;

    private int oilPowerType = 0; //断油电类型  0：不支持断油电；1：离开围栏断油电；2：进入围栏断油电

    /**
     * Set from the host activity before initView runs. Together with fenceMode it decides polygon
     * mode, which sets the panel state and the save path.
     */
    private boolean isFromActivity;

    private int fenceMode;
    /**
     * Raised while syncSeekBar moves the bar in code, so onProgressChanged does not feed the value
     * back into setRadius.
     */
    private boolean isUpdatingSeekBar;
    /**
     * Set by initData for each mode: true for both create modes. New fences close on exit without
     * the change prompt.
     */
    private boolean isNewFence;

    private void locateCar(View view) {
        binding.fenceGenericWidget.vPositionCar.notifyClick();
    }

    private void locateItself(View view) {
        binding.fenceGenericWidget.vPositionItself.toggleFindItself();
        binding.fenceGenericWidget.vPositionItself.resetFindItself();
    }

    /**
     * Runs as the auth-dialog callback. It reads oilPowerType when the dialog confirms, not when
     * submit was tapped.
     */
    private void saveFence(String points, String name) {
        saveFenceWithDevices(points, name, oilPowerType);
    }

    /**
     * Permission callback for requestPermissions2. On grant it centres the camera on one fresh
     * valid location.
     */
    private Unit onPermissionGranted(List<String> list) {
        locateCurrentPosition();
        return null;
    }

    private Unit onPermissionDenied(List<String> list) {
        showPermissionDenied(list, (dialog, which) -> dialog.dismiss());
        return null;
    }

    /**
     * Positive action of the exit reminder. performClick runs the same name check, centre check
     * and save path as a real tap on submit.
     */
    private void clickSubmit(String text) {
        // 用户点击确认，再次触发提交逻辑
        binding.fenceOperation.tvSubmit.performClick();
    }

    /**
     * Cancelling the exit reminder closes the host and discards the edits.
     */
    private void onPopupCancel() {
        finishHostActivity();
    }

    /**
     * Either argument may be null. The keys "geo_id" and "device" are read back in onCreate, and
     * which of the two are present decides the page mode.
     */
    public static GeoFenceCircleFragment newInstance(FenceManager fenceManager, Device device) {
        GeoFenceCircleFragment fragment = new GeoFenceCircleFragment();
        Bundle args = new Bundle();
        args.putParcelable("geo_id", fenceManager);
        args.putParcelable("device", device);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Radii under 200 m (possible only from a stored fence) get a fixed close zoom of 22. Larger
     * radii get a zoom from MapGeometry.
     */
    private float radiusToZoom(int radiusMeters) {
        return radiusMeters < 200 ? 22f : MapGeometry.zoomForMeters(radiusMeters);
    }

    /**
     * Keeps the radius in 200..50000 m: for example 100 gives 200 and 60000 gives 50000.
     */
    private int clampRadius(int radiusMeters) {
        return Math.max(200, Math.min(50000, radiusMeters));
    }

    /**
     * One progress step is 200 m and progress 0 is 200 m. For example 1000 m gives (1000-200)/200
     * = 4, 1100 m gives 4.5, which rounds to 5, and 50000 m gives 249, the bar's max. The result
     * is clamped again to the bar range.
     */
    private int radiusToProgress(int radiusMeters) {
        int progress = Math.round(((clampRadius(radiusMeters) - 200) / 200f));
        return Math.max(0, Math.min(radiusSeekBar.getMax(), progress));
    }

    /**
     * The single place a radius is applied. It updates the label, the circle, the seek bar, the
     * zoom and the measure panel. circleOverlay must already exist, so initMap has to run before
     * any caller. The value is not clamped here.
     */
    private void setRadius(int newRadius) {
        radius = newRadius;
        radiusText.setText(MeasureFormatter.formatDistanceTrimmed(newRadius));
        circleOverlay.setRadius(newRadius);
        syncSeekBar(newRadius);
        mapView.zoomTo(radiusToZoom(newRadius));
        updateMeasureResult();
    }

    /**
     * Moves the camera at the current zoom level and the circle to the new point, and stores it as
     * the centre used on submit.
     */
    public void setCenter(LatLng newPoint){
        currentLatLng = newPoint;
        mapView.moveCamera(newPoint, mapView.getZoomLevel());
        circleOverlay.setCenter(newPoint);
    }

    /**
     * Does nothing before the bar is bound, or when the progress already matches. The try/finally
     * resets the guard flag even if setProgress throws, so later user drags are not ignored.
     */
    private void syncSeekBar(int radiusMeters) {
        if (radiusSeekBar == null) {
            return;
        }
        int progress = radiusToProgress(radiusMeters);
        if (radiusSeekBar.getProgress() != progress) {
            isUpdatingSeekBar = true;
            try {
                radiusSeekBar.setProgress(progress);
            } finally {
                isUpdatingSeekBar = false;
            }
        }
    }

    private boolean isNewFenceFlow() {
        return isNewFence;
    }

    /**
     * fenceManager and device (from onCreate) and isFromActivity (from loadFenceFromActivity) must
     * already be set, because fenceMode is derived here and the panel state depends on it.
     */
    private void initView(View rootView) {
        bindViews(rootView);
        radiusText = rootView.findViewById(R.id.text_raduis);
        inCheckBox = rootView.findViewById(R.id.inCB);
        outCheckBox = rootView.findViewById(R.id.outCB);
        oilPowerCheckBox = rootView.findViewById(R.id.oilpowerCB);
        oilPowerInCheckBox = rootView.findViewById(R.id.oilpower_in_CB);
        contactText = rootView.findViewById(R.id.tvContact);
        radiusSeekBar = rootView.findViewById(R.id.seekbar_radius);
        nameEdit = rootView.findViewById(R.id.nameEt);
        fleetFenceCheckBox = rootView.findViewById(R.id.fleet_fenceCB);
        alarmNotificationCheckBox = rootView.findViewById(R.id.alarm_notificationCB);
        supplierLayout2 = rootView.findViewById(R.id.supplierLv);
        alarmNotificationLayout = rootView.findViewById(R.id.alarm_notificationLv);
        associationLayout2 = rootView.findViewById(R.id.associationLy);
        associationLayout2.setOnClickListener(this);
        binding.fenceOperation.tvSubmit.setOnClickListener(this);
        rootView.findViewById(R.id.image_zoom_out).setOnClickListener(this);
        rootView.findViewById(R.id.image_zoom_in).setOnClickListener(this);
        rootView.findViewById(R.id.tvDelete).setOnClickListener(this);
        rootView.findViewById(R.id.tvReset).setOnClickListener(this);
        rootView.findViewById(R.id.fleet_fenceCB).setOnClickListener(this);
        rootView.findViewById(R.id.alarm_notificationCB).setOnClickListener(this);
        // Fence present: device edit if a device was passed, otherwise fence edit. No fence:
        // device create with a device, generic create without.
        if (fenceManager != null) {
            fenceMode = device != null ? MODE_DEVICE_EDIT : MODE_FENCE_EDIT;
        } else if (device != null) {
            fenceMode = MODE_DEVICE_CREATE;
        } else {
            fenceMode = MODE_GENERIC_CREATE;
        }
        setPanelCollapsed(isPolygonMode(isFromActivity, fenceMode));

        // The name is prefilled here only for the host's single-car case. The mode branches in
        // initData set it again for the other cases.
        if (isFromActivity && fenceManager != null && fenceManager.name != null) {
            nameEdit.setText(fenceManager.name);
            nameEdit.setSelection(fenceManager.name.length());
        }

        // keyCache is shared static state holding the selected car ids. Its size is shown only
        // while the panel is expanded.
        if (!panelCollapsed && !FenceCarManager.keyCache.isEmpty()) {
            setContactCount(FenceCarManager.keyCache.size());
        }
        binding.fenceGenericWidget.vPositionCar.setMListener(this);
        binding.fenceGenericWidget.vPositionItself.setMListener(this);
        binding.fenceGenericWidget.vZoom.setMListener(this);
        binding.fenceGenericWidget.vPositionCar.setOnClickListener(v -> locateCar(v));
        binding.fenceGenericWidget.vPositionItself.setOnClickListener(v -> locateItself(v));

        // Listeners are attached later in initListener, so these setChecked calls fire no handler.
        // That is why oilPowerType is copied directly from the fence.
        if (fenceManager != null) {
            // isSupportControlPoil  1:离围栏断油电 2:进围栏断油电
            oilPowerCheckBox.setChecked(fenceManager.isSupportControlPoil == 1);
            oilPowerInCheckBox.setChecked(fenceManager.isSupportControlPoil == 2);
            oilPowerType = fenceManager.isSupportControlPoil;
        }

        // updateActionVisibility comes from the base class. It runs for every mode, after the
        // oil-power boxes are restored.
        updateActionVisibility(oilPowerCheckBox, oilPowerInCheckBox);
    }

    /**
     * Creates the circle at the current map centre. If mapView or the options are null,
     * circleOverlay stays null, and later setRadius, setCenter and moveToLatLng calls dereference
     * it.
     */
    private void initMap() {
        if (mapView != null) {
            CircleOptions2 circleOptions = mapView.getOverlayOptionsFactory().createCircleOptions();
            if (circleOptions != null) {
                if (fenceManager != null) {
                    // Only an existing fence changes the radius here; new fences keep the 200 m
                    // field value.
                    radius = getRadiusOrDefault();
                }
                circleOptions.setRadius(radius);
                //设置边框线宽和颜色
                circleOptions.setStroke(2, ContextCompat.getColor(getContext(), R.color.main_blue));
                //设置圆形填充背景色
                circleOptions.setFillColor(ContextCompat.getColor(getContext(), R.color.transparent_main_blue));
                LatLng center = mapView.getMapCenter();
                LogUtils.e(center);
                if (center != null) {
                    circleOptions.setCenter(center);
                }
                circleOverlay = mapView.addCircle2(circleOptions);
                // The centre is read again from the map, so it is null whenever the map has no
                // centre yet.
                currentLatLng = mapView.getMapCenter();
                updateMeasureResult();
            }
        }
    }

    /**
     * Falls back to 200 m when there is no fence or its radius is 0 or less. For example 0 gives
     * 200 and 750 gives 750, and no upper clamp is applied.
     */
    private int getRadiusOrDefault() {
        return fenceManager != null && fenceManager.radius > 0 ? fenceManager.radius : 200;
    }

    /**
     * Runs last in onMapCreated, so the setChecked calls made during setup never reach these
     * handlers. A map tap moves the centre but not the camera.
     */
    private void initListener() {
        oilPowerCheckBox.setOnCheckedChangeListener(this::onOilPowerChanged);
        oilPowerInCheckBox.setOnCheckedChangeListener(this::onOilPowerInChanged);
        mapView.getListenerManager().setOnMapClickListener(this::onLocationSelected);

        binding.fenceOperation.cbAlarmNotification.setOnCheckedChangeListener(this::onAlarmNotificationChanged);
    }

    /**
     * Returns early until initMeasureViews has found the panel, which is why onMapCreated runs
     * initMeasureViews before initMap. The metrics come from the radius only; the second line and
     * the stats text are hidden.
     */
    private void updateMeasureResult() {
        if (measureLine1Text == null || measureResultView == null) {
            return;
        }
        if (measureTypeImage != null) {
            measureTypeImage.setImageResource(R.drawable.ic_fence_measure_circle);
        }
        MeasureMetrics metrics = PolygonUtil.circleMetrics(radius);
        measureLine1Text.setText(MeasureFormatter.formatSummaryLines(metrics,
                getString(R.string.measure_radius), getString(R.string.measure_perimeter), getString(R.string.measure_area)));
        measureLine2Text.setVisibility(View.GONE);
        measureResultView.setVisibility(View.VISIBLE);
        setTextOrHide(measureStatsText, null);
    }

    /**
     * The panel views are looked up under the root's first child, while the stats text is looked
     * up from rootView. The top margin is dp_50 plus 6 dp and the left margin is 16 dp. For
     * example, density 3.0 gives 18 px extra top and 48 px left.
     */
    private void initMeasureViews(View rootView) {
        View geoFenceNewBox = binding.getRoot().getChildAt(0);
        measureResultView = geoFenceNewBox.findViewById(R.id.ll_fence_measure_result);
        measureTypeImage = geoFenceNewBox.findViewById(R.id.iv_fence_measure_type);
        measureLine1Text = geoFenceNewBox.findViewById(R.id.tv_fence_measure_line1);
        measureLine2Text = geoFenceNewBox.findViewById(R.id.tv_fence_measure_line2);
        if (measureResultView != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) measureResultView.getLayoutParams();
            int extraTop = (int) (getResources().getDisplayMetrics().density * 6.0F);
            layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_50) + extraTop;
            layoutParams.leftMargin = (int) (getResources().getDisplayMetrics().density * 16.0F);
            measureResultView.setLayoutParams(layoutParams);
        }
        measureStatsText = rootView.findViewById(R.id.tv_fence_measure_stats);
    }

    /**
     * Also bound to the reset button, so it reapplies the mode's defaults or the stored fence
     * values and drops unsaved edits. The radius goes back to 200 before the switch.
     */
    private void initData() {
        FenceOperationBinding fenceOperation = binding.fenceOperation;
        bindSpeedInput(fenceOperation.speedLimitEt, fenceOperation.tvSpeedUnit, fenceOperation.cbAlarmNotification);
        initSeekBar();
        radius = 200;
        switch (fenceMode) {
            case MODE_DEVICE_CREATE:
                isNewFence = true;
                binding.fenceGenericWidget.vPositionCar.setVisibility(View.VISIBLE);
                // Default name is the device's machine name followed by the current date with its
                // hyphens removed.
                nameEdit.setText(device.machineName + DateUtils.currentDate().replace("-", ""));
                setInOutChecked(true, true);
                setContactCount(0);
                setRadius(radius);
                showDeviceMarker(mapView);
                moveToDevice(device);
                break;
            case MODE_DEVICE_EDIT:
                isNewFence = false;
                binding.fenceGenericWidget.vPositionCar.setVisibility(View.VISIBLE);
                // The stored fence is applied only when it has points. Otherwise the fields keep
                // their current values and the radius stays at the 200 set above.
                if (!TextUtils.isEmpty(fenceManager.points)) {
                    moveToLatLng(MapUtils2.parseLatLng(fenceManager.points));
                    setRadius(getRadiusOrDefault());
                    setNameText(fenceManager.name);
                    setInOutChecked(fenceManager.inSwitch, fenceManager.outSwitch);
                    showDeviceMarker(mapView);
                    setContactCount(fenceManager.carNum);
                }
                break;
            case MODE_GENERIC_CREATE:
                isNewFence = true;
                // Generic creation hides the car button and does not ask for permission here. It
                // auto-locates only if location access is already granted.
                setPanelCollapsed(true);
                binding.fenceGenericWidget.vPositionCar.setVisibility(View.GONE);
                String defaultName = DateUtils.currentDate().replace("-", "");
                nameEdit.setText(defaultName);
                setInOutChecked(true, true);
                setRadius(radius);
                if (EasyPermissions.hasPermissions(getContext(), LOCATION_PERMISSIONS)) {
                    setLocationOnStart();
                }
                break;
            case MODE_FENCE_EDIT:
                isNewFence = false;
                binding.fenceGenericWidget.vPositionCar.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(fenceManager.points)) {
                    moveToLatLng(MapUtils2.parseLatLng(fenceManager.points));
                    setRadius(getRadiusOrDefault());
                    setNameText(fenceManager.name);
                    setInOutChecked(fenceManager.inSwitch, fenceManager.outSwitch);
                    setContactCount(fenceManager.carNum);
                }
                break;
            default:
                break;
        }
        // Runs after the switch for every mode; it returns at once when there is no fence.
        fillSpeedLimit();
    }

    /**
     * Opens two lifecycle-bound subscriptions on the same location stream. The first keeps the
     * own-location marker current on every fix. The second takes only the first fix and may
     * recentre the map through onPositionUpdate. The holder is re-created first if it was
     * released.
     */
    private void startLocationUpdates() {
        if (LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.init(getContext());
        }
        LocationService.LocationHolder.getInstance().locations()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLocationOverlay, createErrorConsumer(false));

        LocationService.LocationHolder.getInstance().locations()
                .compose(bindToLifecycle())
                .take(1L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPositionUpdate, createErrorConsumer(false));
    }

    /**
     * Takes the first valid fix and moves the camera, the stored centre and the circle there. A
     * failure toasts only while the fragment is still attached.
     */
    @SuppressLint("CheckResult")
    private void setLocationOnStart() {
        if (LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.init(getContext());
        }
        LocationService.LocationHolder.getInstance().validLocations()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .take(1L)
                .subscribe(this::onLocateResult, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isAdded()) {
                            showToast(getString(R.string.get_location_failed));
                        }
                    }
                });
    }

    /**
     * The host must be a FenceNewActivity or the cast throws. If the host is missing or finishing,
     * isFromActivity stays false.
     */
    private void loadFenceFromActivity() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        isFromActivity = ((FenceNewActivity) getActivity()).isSingleCar();
    }

    private void initSeekBar() {
        // 250 positions, 0..249. radiusToProgress maps 50000 m onto 249.
        radiusSeekBar.setMax(249);
        radiusSeekBar.setOnSeekBarChangeListener(this);
    }

    private void setInOutChecked(boolean inChecked, boolean outChecked) {
        inCheckBox.setChecked(inChecked);
        outCheckBox.setChecked(outChecked);
    }

    private void setNameText(String name) {
        nameEdit.setText(name);
    }

    /**
     * If resolvePosition returns null, the centre is reset to null and the camera does not move,
     * so submit does nothing until a centre is chosen.
     */
    private void moveToDevice(Device device) {
        currentLatLng = resolvePosition(device);
        if (currentLatLng != null) {
            mapView.moveCamera(currentLatLng, 17f);
            circleOverlay.setCenter(currentLatLng);
        }
    }

    /**
     * Moves the camera at a fixed zoom of 16. Callers that then call setRadius re-zoom to fit the
     * radius.
     */
    private void moveToLatLng(LatLng latLng) {
        currentLatLng = latLng;
        mapView.moveCamera(latLng, 16f);
        circleOverlay.setCenter(latLng);
    }

    /**
     * Null fixes are ignored. Old markers are destroyed before clearing the list, so they are also
     * removed from the map.
     */
    private void updateLocationOverlay(Location location) {
        if (location == null) {
            return;
        }
        for (MarkerOverlay item : overlayItems) {
            item.destroy();
        }
        overlayItems.clear();
        LatLng latLng = new LatLng();
        latLng.latitude = location.latitude;
        latLng.longitude = location.longitude;
        MarkerOverlay markerOverlay = addLocationMarker(latLng);
        overlayItems.add(markerOverlay);
    }

    /**
     * Used by the seek bar and the +/- buttons. For example, 200 minus 200 gives 0, clamped to
     * 200; 49900 plus 200 gives 50100, clamped to 50000.
     */
    private void setRadiusFromProgress(int progressRadius) {
        setRadius(clampRadius(progressRadius));
    }

    /**
     * Moves only the camera, at zoom 14, and saves the point as JSON under SP_MY_LAST_POSITION.
     * Unlike onLocateResult, it leaves the circle and the stored centre alone.
     */
    private void moveToLocation(Location location) throws Exception {
        LatLng latLng = GeoUtil.toLatLng(location);
        mapView.moveCamera(latLng, 14f);
        SpUtils.putString("SP_MY_LAST_POSITION", com.blankj.utilcode.util.GsonUtils.toJson(latLng));
    }

    /**
     * Only for existing fences. A switch value of "1" turns the speed alarm on, and a stored limit
     * is shown only if its formatted form passes isValidSpeedLimit.
     */
    private void fillSpeedLimit() {
        if (fenceManager == null) {
            return;
        }
        // 超速报警开关
        if (fenceManager.speedLimitSwitch != null && fenceManager.speedLimitSwitch.equals("1")) {
            alarmCheckBox.setChecked(true);
            speedInput.setVisibility(View.VISIBLE);
            speedLabel.setVisibility(View.VISIBLE);
            setSpeedAlarmEnabled(true);
        }
        // 限制速度填充
        if (fenceManager.speedLimit != null && isValidSpeedLimit(DeviceAppUtils.formatStringDistance(fenceManager.speedLimit))) {
            speedInput.setText(DeviceAppUtils.formatStringDistance(fenceManager.speedLimit));
        }
    }

    /**
     * Checks each field in turn and returns true at the first difference. A missing fence means
     * nothing changed, and a null centre counts as a change.
     */
    private boolean isFenceChanged() {
        if (fenceManager == null) {
            return false;
        }
        if (!nameEdit.getText().toString().equals(fenceManager.name)) {
            return true;
        }
        if (currentLatLng == null) {
            return true;
        }
        if (isPositionMoved()) {
            return true;
        }
        if (radius != fenceManager.radius) {
            return true;
        }
        if (inCheckBox.isChecked() != fenceManager.inSwitch) {
            return true;
        }
        // 超速报警开关是否变化
        boolean speedSwitchValue = !Objects.equals(fenceManager.speedLimitSwitch, speedAlarmFlag);
        if (speedSwitchValue) {
            return true;
        }
        // 限制速度是否变化
        String oldSpeed = null;
        if (speedLimit != null) {
            // The current input is converted to km and then formatted to two decimals, for example
            // 60.5 gives "60.50", before a string comparison with the stored limit.
            oldSpeed = DeviceAppUtils.formatDistanceToKm(Double.parseDouble(speedLimit));
            DecimalFormat format = new DecimalFormat("0.00");
            oldSpeed = format.format(Double.parseDouble(oldSpeed));
            if (!fenceManager.speedLimit.equals(oldSpeed)) {
                return true;
            }
        }
        return outCheckBox.isChecked() != fenceManager.outSwitch;
    }

    /**
     * A fence without points always counts as moved. The caller has already ruled out a null
     * centre. The calculateDistanceYards result must exceed 1.5 for a move to count, so small
     * drift does not trigger the exit prompt.
     */
    private boolean isPositionMoved() {
        if (TextUtils.isEmpty(fenceManager.points)) {
            return true;
        }
        LatLng originPoint = MapUtils2.parseLatLng(fenceManager.points);
        double distance = MapGeometry.calculateDistanceYards(originPoint.latitude, originPoint.longitude, currentLatLng.latitude, currentLatLng.longitude);
        return distance > 1.5;
    }

    /**
     * Shows the count in brackets, for example 3 gives "[3]". For designated suppliers,
     * fromFenceLink (set when device selection is launched) gives a grey background once and is
     * then cleared.
     */
    public void setContactCount(int count) {
        contactText.setText("[" + count + "]");
        if (AppConstants.designatedSupplier) {
            if (AppConstants.fromFenceLink) {
                contactText.setBackgroundResource(R.color.main_grey);
                AppConstants.fromFenceLink = false;
            } else {
                contactText.setBackground(getResources().getDrawable(R.drawable.fence_other_bg));
            }
        }
    }

    /**
     * Not a designated supplier: the fleet and notification boxes are cleared and the supplier
     * area hidden. Designated with a stored fence: fenceType 0 clears them and fenceType 1 sets
     * them from the fence. Designated with no fence: both boxes default to checked.
     */
    private void restoreCheckStates() {
        if (!AppConstants.designatedSupplier) {
            fleetFenceCheckBox.setChecked(false);
            alarmNotificationCheckBox.setChecked(false);
            setSupplierVisible(false);
        } else if (fenceManager != null) {
            if (fenceManager.fenceType == 0) {
                setSupplierVisible(false);
                fleetFenceCheckBox.setChecked(false);
                alarmNotificationCheckBox.setChecked(false);
                contactText.setBackground(getResources().getDrawable(R.drawable.fence_other_bg));
            } else if (fenceManager.fenceType == 1) {
                setSupplierVisible(true);
                fleetFenceCheckBox.setChecked(true);
                alarmNotificationCheckBox.setChecked(fenceManager.pushSubFlag);
                contactText.setBackgroundResource(R.color.main_grey);
            }
        } else {
            setSupplierVisible(true);
            fleetFenceCheckBox.setChecked(true);
            alarmNotificationCheckBox.setChecked(true);
        }
    }

    private void onSeekProgressChanged(int progressRadius) {
        setRadiusFromProgress(progressRadius);
    }

    /**
     * A map tap moves the centre and the circle without moving the camera.
     */
    private void onLocationSelected(LatLng point) {
        currentLatLng = point;
        circleOverlay.setCenter(point);
    }

    /**
     * Moves the camera, the stored centre and the circle overlay to the located point.
     */
    private void onLocateResult(Location location) throws Exception {
        moveToLatLng(GeoUtil.toLatLng(location));
    }

    private void onLocationOverlay(Location location) throws Exception {
        updateLocationOverlay(location);
    }

    /**
     * Acts on the first fix only, and only while the app-wide crashReportEnabled flag is set. The
     * flag is cleared at once, so a later fix or screen does not recentre again. No recentring
     * happens without a user or when userType is 2.
     */
    private void onPositionUpdate(Location location) throws Exception {
        if (PosApp.getInstance().crashReportEnabled) {
            PosApp.getInstance().crashReportEnabled = false;
            if (ApiClient.getUser() != null) {
                if (ApiClient.getUser().userType != 2) {
                    mapView.setMapCenter(GeoUtil.toLatLng(location));
                }
            }
        }
    }

    /**
     * Keeps the two oil-power boxes mutually exclusive. If "in" is checked (type 2) and the user
     * checks this box, the type becomes 1. Unchecking "in" then fires its handler, which sees this
     * box checked and leaves the type at 1.
     */
    private void onOilPowerChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            oilPowerType = 1;
            //互斥
            oilPowerInCheckBox.setChecked(false);
        } else if (!oilPowerInCheckBox.isChecked()) {
            oilPowerType = 0;
        }
    }

    /**
     * Mirror of onOilPowerChanged. The type becomes 0 only when both boxes end up unchecked.
     */
    private void onOilPowerInChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            oilPowerType = 2;
            //互斥
            oilPowerCheckBox.setChecked(false);
        } else if (!oilPowerCheckBox.isChecked()) {
            oilPowerType = 0;
        }
    }

    /**
     * The notification checkbox also turns speed-alarm input on or off in the base class.
     */
    private void onAlarmNotificationChanged(CompoundButton buttonView, boolean isChecked) {
        setSpeedAlarmEnabled(isChecked);
    }

    /**
     * Ignored while syncSeekBar is moving the bar. Other progress values are converted by
     * DeviceAppUtils.getIntervalMillis and then clamped in setRadiusFromProgress.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!isUpdatingSeekBar) {
            onSeekProgressChanged(DeviceAppUtils.getIntervalMillis(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * No popup is shown twice or onto a finishing activity. Confirm resubmits through clickSubmit
     * and cancel closes the host.
     */
    private void showExitReminder() {
        if (getActivity() == null) {
            return;
        }
        if (reminderPopup == null) {
            reminderPopup = new GeneralPopup(getActivity());
            reminderPopup.setListener(this::clickSubmit);
            reminderPopup.setCancelListener(this::onPopupCancel);
        }
        if (!reminderPopup.isShowing() && !getActivity().isFinishing()) {
            reminderPopup.showPop(getContext().getString(R.string.reminder), com.blankj.utilcode.util.StringUtils.getString(R.string.fence_data_change_hint));
        }
    }

    /**
     * Non-single-car polygon-mode creation. After the save it binds the cached selected devices to
     * the new geoId, or just closes when none are selected. onFail does nothing here, so the
     * screen stays open.
     */
    private void addFenceAndBind(String points, String carId, Integer isSupportControlPoil) {
        FenceSettingFragment.FenceSaveListener listener = new FenceSettingFragment.FenceSaveListener() {
            @Override
            public void onSaved(int type, int geoId) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (FenceCarManager.keyCache.size() > 0) {
                    bindSelectedDevices(geoId);
                    return;
                }
                finishHostActivity();
            }

            @Override
            public void onFail() {
            }
        };
        addFence(0, radius, points, carId, inCheckBox.isChecked(), outCheckBox.isChecked(), fleetFenceCheckBox.isChecked(), alarmNotificationCheckBox.isChecked(), null, null, isSupportControlPoil, getPerimeter(), getAreaMeters(), listener);
    }

    /**
     * Non-single-car polygon-mode update. It shows a success toast and closes once the base update
     * reports success, unless the host is gone or finishing.
     */
    private void updateFence(String carId, String points, Integer isSupportControlPoil) {
        updateFence(fenceManager.carFenceId, 0, radius, carId, points, inCheckBox.isChecked(), outCheckBox.isChecked(), fleetFenceCheckBox.isChecked(), alarmNotificationCheckBox.isChecked(), null, null, isSupportControlPoil, getPerimeter(), getAreaMeters(), new FenceSettingFragment.FenceSaveListener() {
            @Override
            public void onSaved(int type, int geoId) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                ToastUtils.showShort(R.string.fence_updated_successfully);
                finishHostActivity();
            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * Joins the cached ids with commas and drops the trailing one, for example {"12","34"} gives
     * "12,34". It is only called when the cache is non-empty, so the substring never gets a
     * negative end.
     */
    private void bindSelectedDevices(int geoId) {
        StringBuilder sb = new StringBuilder();
        for (String k : FenceCarManager.keyCache) {
            sb.append(k).append(",");
        }
        String carIds = sb.toString();
        bindDevicesToFence(geoId, carIds.substring(0, carIds.length() - 1));
    }

    /**
     * Loading is hidden in every outcome. The host closes only when the result code is 1; any
     * other reply leaves the screen open without a message.
     */
    private void bindDevicesToFence(int geoId, String carIds) {
        ApiClient.getApiService().boundBatch("" + geoId, carIds).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                hideLoading();
                ToastUtils.showShort(R.string.fail);
            }

            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                hideLoading();
                if (response.body() != null && response.body().getResultCode() == 1) {
                    ToastUtils.showShort(R.string.fence_add_success);
                    finishHostActivity();
                }
            }
        });
    }

    /**
     * Runs after location permission is granted. The first valid fix goes to moveToLocation, which
     * moves the camera only.
     */
    @SuppressLint("CheckResult")
    private void locateCurrentPosition() {
        if (LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.init(getContext());
        }
        LocationService.LocationHolder.getInstance().validLocations()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .take(1L)
                .subscribe(this::moveToLocation, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isAdded()) {
                            showToast(getString(R.string.get_location_failed));
                        }
                    }
                });
    }

    /**
     * The order matters: the host flag before initView, which sets the mode; views and measure
     * views before initMap; the circle before initData; listeners last so setup changes fire no
     * handlers.
     */
    @Override
    public void onMapCreated(MapDelegate map, View root, @Nullable Bundle savedInstanceState) {
        super.onMapCreated(map, root, savedInstanceState);
        loadFenceFromActivity();
        initView(root);
        initMeasureViews(root);
        initMap();
        initData();
        restoreCheckStates();
        startLocationUpdates();
        map.getListenerManager().addDragCallback(this);
        initListener();
    }

    @Override
    protected void zoomInMap() {
        mapView.zoomIn();
    }

    @Override
    protected void zoomOutMap() {
        mapView.zoomOut();
    }

    /**
     * After the base refresh, the centre is cleared and the host closes.
     */
    @Override
    protected void refreshFenceList() {
        super.refreshFenceList();
        currentLatLng = null;
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_zoom_out:
                // The zoom buttons change the radius by 200 m rather than the map zoom. The map's
                // own zoom goes through zoomInMap and zoomOutMap.
                setRadiusFromProgress(radius - 200);
                break;
            case R.id.image_zoom_in:
                setRadiusFromProgress(radius + 200);
                break;
            case R.id.associationLy:
                // Device linking needs the fleet box unchecked and a saved fence. fromFenceLink
                // makes setContactCount grey the count once on return.
                if (!fleetFenceCheckBox.isChecked()) {
                    //跳转选择多车；
                    if (fenceManager != null) {
                        AppConstants.fromFenceLink = true;
                        StatisticsNavigator.resetStatisticsFlags();
                        Intent intent = new Intent(getActivity(), SelectDeviceActivity.class);
                        // userAccount must be numeric, or parseLong throws.
                        intent.putExtra("user_id", Long.parseLong(PosApp.getInstance().userAccount));
                        intent.putExtra("select_type", 2);
                        intent.putExtra("geo_id", fenceManager);
                        intent.putExtra("fence_type", "0");
                        startActivity(intent);
                    } else {
                        showToast(getString(R.string.no_fence));
                    }
                }
                break;
            case R.id.tvDelete:
                if (fenceManager != null) {
                    confirmDeleteFence(fenceManager);
                }
                break;
            case R.id.tvReset:
                initData();
                break;
            case R.id.tvSubmit: {
                // The name field is read into carId and passed on as the fence name.
                final String carId = nameEdit.getText().toString();
                if (TextUtils.isEmpty(carId)) {
                    showInfoTip2(getString(R.string.name_of_the_electronic_fence));
                    return;
                }
                if (currentLatLng == null) {
                    return;
                }
                // Points are "longitude,latitude", each rounded to six decimals.
                final String points = StringFormatUtils.roundTo6Decimals(currentLatLng.longitude) + "," + StringFormatUtils.roundTo6Decimals(currentLatLng.latitude);
                // Any oil-power option needs the auth dialog to confirm first; without one, the
                // save runs straight away with the current type.
                if (isAnyBoxChecked(oilPowerCheckBox, oilPowerInCheckBox)) {
                    showAuthDialog(() -> saveFence(points, carId));
                } else {
                    saveFenceWithDevices(points, carId, oilPowerType);
                }
                break;
            }
            case R.id.fleet_fenceCB: {
                // Checking the fleet box always re-checks notification and greys the count.
                // Unchecking hides the notification row but keeps its space, since it is set
                // INVISIBLE.
                if (fleetFenceCheckBox.isChecked()) {
                    alarmNotificationCheckBox.setChecked(true);
                    alarmNotificationLayout.setVisibility(View.VISIBLE);
                    contactText.setBackgroundResource(R.color.main_grey);
                } else {
                    alarmNotificationLayout.setVisibility(View.INVISIBLE);
                    contactText.setBackground(getResources().getDrawable(R.drawable.fence_other_bg));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Polygon mode splits by host flag and fence: single-car hosts update and close, or create and
     * bind the device; others update, or create and bind the cached devices. Outside polygon mode,
     * new fences are created and existing ones updated, and both close on success.
     */
    private void saveFenceWithDevices(String coordinates, String code, Integer i) {
        if (isPolygonMode(isFromActivity, fenceMode)) {
            if (isFromActivity) {
                if (fenceManager != null) {
                    updateFenceAndFinish(coordinates, code, i);
                } else {
                    addFenceAndBindCar(coordinates, code, i);
                }
            } else {
                if (fenceManager != null) {
                    updateFence(coordinates, code, i);
                } else {
                    addFenceAndBind(coordinates, code, i);
                }
            }
        } else if (isNewFenceFlow()) {
            addFence(0, radius, coordinates, code, inCheckBox.isChecked(), outCheckBox.isChecked(), fleetFenceCheckBox.isChecked(), alarmNotificationCheckBox.isChecked(), null, null, i, getPerimeter(), getAreaMeters(), new FenceSettingFragment.FenceSaveListener() {
                @Override
                public void onSaved(int type, int geoId) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    finishHostActivity();
                }

                @Override
                public void onFail() {
                }
            });
        } else {
            updateFence(fenceManager.carFenceId, 0, radius, coordinates, code, inCheckBox.isChecked(), outCheckBox.isChecked(), fleetFenceCheckBox.isChecked(), alarmNotificationCheckBox.isChecked(), null, null, i, getPerimeter(), getAreaMeters(), new FenceSettingFragment.FenceSaveListener() {
                @Override
                public void onSaved(int type, int geoId) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    finishHostActivity();
                }

                @Override
                public void onFail() {
                }
            });
        }
    }

    /**
     * Binds the single passed device to the newly saved fence, so device must be non-null on this
     * path. It closes only on result code 1 while the fragment is still attached.
     */
    private void addFenceAndBindCar(String points, String carId, Integer isSupportControlPoil) {
        addFence(0, radius, points, carId, inCheckBox.isChecked(), outCheckBox.isChecked(), fleetFenceCheckBox.isChecked(), alarmNotificationCheckBox.isChecked(), null, null, isSupportControlPoil, getPerimeter(), getAreaMeters(), new FenceSettingFragment.FenceSaveListener() {
            @Override
            public void onSaved(int type, int geoId) {
                showLoading();
                ApiClient.getApiService().boundBatch("" + geoId, device.carId).enqueue(new Callback<UResponse<String>>() {
                    @Override
                    public void onFailure(Call<UResponse<String>> call, Throwable t) {
                        hideLoading();
                        ToastUtils.showShort(R.string.fail);
                    }

                    @Override
                    public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                        hideLoading();
                        if (response.body() != null && response.body().getResultCode() == 1) {
                            ToastUtils.showShort(R.string.fence_add_success);
                            if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            getActivity().finish();
                        }
                    }
                });
            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * Single-car host update: hides loading, shows a toast and closes once the base update reports
     * success.
     */
    private void updateFenceAndFinish(String points, String carId, Integer isSupportControlPoil) {
        updateFence(fenceManager.carFenceId, 0, radius, points, carId, inCheckBox.isChecked(), outCheckBox.isChecked(), fleetFenceCheckBox.isChecked(), alarmNotificationCheckBox.isChecked(), null, null, isSupportControlPoil, getPerimeter(), getAreaMeters(), new FenceSettingFragment.FenceSaveListener() {
            @Override
            public void onSaved(int type, int geoId) {
                hideLoading();
                ToastUtils.showShort(R.string.fence_updated_successfully);
                if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                getActivity().finish();
            }

            @Override
            public void onFail() {
            }
        });
    }

    private void finishHostActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Null or empty text hides the view instead of showing an empty label.
     */
    private void setTextOrHide(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * Registers for events such as CarCountEvent; onDestroy unregisters.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            fenceManager = args.getParcelable("geo_id");
            device = args.getParcelable("device");
        }
        EventBusUtils.register(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (inflater == null) {
            return null;
        }
        // The binding is kept so later setup can reach the included operation and widget layouts.
        binding = FragmentFenceCircleNewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Reapplies the stored oil-power choice after the base parse. It is skipped before initView
     * has bound the checkboxes. Listeners may already be attached, but the last assignment sets
     * oilPowerType anyway.
     */
    @Override
    public void parseChooseOptions(String chooseStr) {
        super.parseChooseOptions(chooseStr);
        if (oilPowerCheckBox != null) {
            if (fenceManager != null) {
                oilPowerCheckBox.setChecked(fenceManager.isSupportControlPoil == 1);
                oilPowerInCheckBox.setChecked(fenceManager.isSupportControlPoil == 2);
                oilPowerType = fenceManager.isSupportControlPoil;
            }
            updateActionVisibility(oilPowerCheckBox, oilPowerInCheckBox);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onMapLocation(MapPositionEvent event) {
        // Drag and position events move the centre and the circle but not the camera.
        currentLatLng = event.latLng;
        circleOverlay.setCenter(event.latLng);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); // 解除EventBus
    }

    /**
     * 自动定位点击事件
     */
    @Override
    public void onPositionItself() {
        requestPermissions2(
                this::onPermissionGranted,
                this::onPermissionDenied,
                LOCATION_PERMISSIONS
        );
    }

    @Override
    public void onPositionCarClick() {
        refreshLocation();
    }

    /**
     * Does nothing if the device position cannot be resolved. setRadius re-zooms after
     * moveToLatLng's fixed zoom so the whole circle fits.
     */
    private void refreshLocation() {
        LatLng latLng = resolvePosition(device);
        if (latLng == null) {
            return;
        }
        moveToLatLng(latLng);
        setRadius(radius);
    }

    @Override
    public void onZoomIn() {
        zoomInMap();
    }

    @Override
    public void onZoomOut() {
        zoomOutMap();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(CarCountEvent event) {
        // Updates the linked-device count from the shared cache only while the panel is expanded.
        if (!panelCollapsed) {
            setContactCount(FenceCarManager.keyCache.size());
        }
    }

    private Double getAreaMeters() {
        // Perimeter and area are derived from the current radius at save time, so they always
        // match the radius being sent.
        return PolygonUtil.circleMetrics(radius).getAreaSqMeters();
    }

    private Double getPerimeter() {
        return PolygonUtil.circleMetrics(radius).getPerimeterMeters();
    }

    @Override
    public void finishActivity() {
        // New fences close at once. Edited fences prompt only if something differs from the stored
        // values.
        if (isNewFenceFlow()) {
            finishHostActivity();
        } else if (isFenceChanged()) {
            showExitReminder();
        } else {
            finishHostActivity();
        }
    }

    private void showDeviceMarker(MapDelegate map) {
        MarkerOptions2 markerOptions = map.getOverlayOptionsFactory().createMarkerOptions();
        markerOptions.setIcon(createCarMarker(device));
        // Anchor (0.5, 1) puts the bottom centre of the icon on the device position. No marker is
        // added if the position cannot be resolved.
        markerOptions.setAnchor(0.5f, 1f);
        LatLng center = resolvePosition(device);
        if (center != null) {
            markerOptions.setPosition(center);
            map.addMarker(markerOptions);
        }
    }
}
