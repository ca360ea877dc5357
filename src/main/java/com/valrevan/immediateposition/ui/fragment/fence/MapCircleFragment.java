/*
 * Lets the user place a circular geofence on a map, size it with a seek bar, choose entry and exit
 * alerts, notification and oil/power options, and save it to the server. onMapCreated sets things
 * up in a fixed order: the activity's single-car flag, the map-centre listener, view lookup (which
 * also picks one of four modes from whether a fence and a device were passed), the circle overlay,
 * mode-specific data, notification views, delete visibility, and finally the oil listeners. After
 * that the circle follows the map centre, so `center` holds the point to save. Radius, seek bar,
 * radius label and map zoom are kept in step through applyRadius and onProgressChanged. Saving
 * calls the base class's createFence or updateFence; new personal or contact fences then bind cars
 * through boundBatch before the activity finishes, using cars picked in the contact screen that
 * arrive through the shared DataEngine2.selectedCarIds list.
 */
package com.valrevan.immediateposition.ui.fragment.fence;

import android.Manifest;
import com.valrevan.immediateposition.map.callback.CameraCallback;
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
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.StatisticsNavigator;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.map.MapUtils2;
import com.valrevan.immediateposition.core.util.map.MapGeometry;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.text.PermissionUtils;
import com.valrevan.immediateposition.core.util.map.LocationTracker;
import com.valrevan.immediateposition.data.constant.AppConstants;
import com.valrevan.immediateposition.data.engine.DataEngine2;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.map.FenceManager;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.data.entity.map.Location;
import com.valrevan.immediateposition.data.event.CarCountEvent;
import com.valrevan.immediateposition.map.core.MapDelegate;
import com.valrevan.immediateposition.map.overlay.CircleOverlay;
import com.valrevan.immediateposition.map.overlay.MarkerOverlay;
import com.valrevan.immediateposition.map.overlay.options.CircleOptions2;
import com.valrevan.immediateposition.map.overlay.options.MarkerOptions2;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.ContactDeviceActivity;
import com.valrevan.immediateposition.ui.activity.me.fence.MapFenceActivity;
import com.valrevan.immediateposition.ui.fragment.fence.base.BaseFenceFragment;
import com.valrevan.immediateposition.ui.widget.fence.PositionCarView;
import com.valrevan.immediateposition.ui.widget.monitor.PositionItselfView;
import com.valrevan.immediateposition.ui.widget.monitor.ZoomView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapCircleFragment extends BaseFenceFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, PositionItselfView.FindItselfListener, PositionCarView.PositionCarListener, ZoomView.OnZoomListener, CameraCallback {
    /**
     * Both arguments may be null. onCreate reads them back under the same keys, and initView
     * derives the mode from which of the two are non-null.
     */
    public static MapCircleFragment newInstance(final FenceManager fenceManager, final Device device) {
        final MapCircleFragment fragment = new MapCircleFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable("geo_id", fenceManager);
        bundle.putParcelable("device", device);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Checked together when locating the user. The same array is used for the runtime request and
     * for the silent check in mode 3.
     */
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * One of 1 to 4, set in initView and read by initData. It stays 0 until initView runs, and
     * initData's switch has no case for 0.
     */
    private int initMode;
    Unbinder unbinder;
    private Device device;
    @BindView(R.id.llPersonalAssociation)
    LinearLayout llPersonalAssociation;
    @BindView(R.id.person_car_fenceLv)
    LinearLayout personal_car_fenceLv;
    @BindView(R.id.poly_panel_layout)
    LinearLayout poly_panel_layout;
    @BindView(R.id.person_nameEt)
    EditText person_nameEt;
    @BindView(R.id.person_inCB)
    CheckBox person_inCB;
    @BindView(R.id.person_oilpowerCB)
    CheckBox person_oilpowerCB;
    @BindView(R.id.person_oilpower_in_CB)
    CheckBox person_oilpower_in_CB;
    @BindView(R.id.person_outCB)
    CheckBox person_outCB;
    @BindView(R.id.person_submitTv)
    TextView person_submitTv;
    @BindView(R.id.tvContactNumber)
    TextView tvContactNumber;
    @BindView(R.id.positionCarView)
    PositionCarView positionCarView;
    @BindView(R.id.positionItselfView)
    PositionItselfView positionItselfView;
    @BindView(R.id.zoomView)
    ZoomView zoomView;
    private MarkerOverlay locationMarker;
    private SeekBar radiusSeekBar;
    private TextView radiusText;
    private CheckBox inCheckBox;
    private CheckBox outCheckBox;
    private CheckBox oilPowerCheckBox;
    private CheckBox oilPowerInCheckBox;
    private TextView countText;
    private LinearLayout linkLayout;
    private EditText fenceNameEt;
    /**
     * Point saved as the fence centre. It is updated by the map-centre listener, moveCenter,
     * focusDevice and setCenter. While it is null, both save buttons return without doing
     * anything.
     */
    private LatLng center;
    private CircleOverlay circleOverlay;
    private CheckBox notifyCheckBox;
    private CheckBox pushCheckBox;
    private LinearLayout pushLayout;
    private LinearLayout subLayout;
    private FenceManager fenceManager;
    /**
     * Radius in metres sent to createFence or updateFence. When the seek bar is moved,
     * applyRadiusFromSeek overwrites it with the seek bar's mapped value.
     */
    private int radius;
    /**
     * Zoom level matched to the current radius, for example derived from 200 m at construction. It
     * is reused when animating to the user's location.
     */
    private float zoomScale;
    /**
     * True in modes 1 and 3. It chooses createFence over updateFence in submitFence.
     */
    private boolean isNewFence;
    /**
     * Taken from the hosting activity's isSingleCar. It selects the personal panel and, on submit,
     * binding to the single device rather than to the picked contacts.
     */
    private boolean isPersonalFence;
    /**
     * 0 means no oil/power option, 1 comes from the first oil box and 2 from the second. This
     * matches fenceManager.isSupportControlPoil when editing.
     */
    private int oilPowerType;

    /**
     * Defaults to a 200 m radius with the zoom computed from it. initData resets the radius to 200
     * again on every reset.
     */
    public MapCircleFragment() {
        this.center = null;
        this.circleOverlay = null;
        this.radius = 200;
        this.zoomScale = MapGeometry.zoomForMeters(this.radius);
        this.oilPowerType = 0;
    }

    /**
     * Shown as "[n]", e.g. 3 gives "[3]". AppConstants.fromFenceLink is a one-shot flag: the first
     * call while it is set uses the checked background and clears it, and later calls use the
     * white one. With notify disabled only the text changes.
     */
    public void setCountText(final int count) {
        this.countText.setText("[" + count + "]");
        if (AppConstants.designatedSupplier) {
            if (AppConstants.fromFenceLink) {
                this.countText.setBackgroundResource(R.drawable.notify_checked);
                AppConstants.fromFenceLink = false;
            } else {
                this.countText.setBackground(this.getResources().getDrawable(R.drawable.notify_white_checked));
            }
        }
    }

    /**
     * Sets center even when the device has no position. In that case center becomes null, and save
     * does nothing until the map-centre listener reports a new point.
     */
    private void focusDevice(final Device device) {
        final LatLng deviceLatLng = this.resolvePosition(device);
        this.center = deviceLatLng;
        if (deviceLatLng != null) {
            mapView.animateTo2(deviceLatLng, 17.0f, true);
        }
    }

    /**
     * Fills both the main and the personal name fields, so either panel shows the same name.
     */
    private void setFenceName(String fenceName) {
        fenceNameEt.setText(fenceName);
        person_nameEt.setText(fenceName);
    }

    /**
     * Moves the camera to zoom 16 and sets the circle's centre directly, without waiting for the
     * map-centre listener. circleOverlay must already exist, so this only works after initOverlay.
     */
    private void moveCenter(LatLng target) {
        center = target;
        mapView.animateTo2(target, 16.0f, true);
        circleOverlay.setCenter(target);
    }

    /**
     * The label, the circle and the zoom use the clamped value. The seek bar position is computed
     * from the unclamped value.
     */
    private void applyRadius(int metres) {
        int clamped = DeviceAppUtils.clampRadius(metres);
        radius = clamped;
        radiusText.setText(DeviceAppUtils.formatMetersWithUnit(clamped, false));
        circleOverlay.setRadius(clamped);
        // If the progress actually changes, SeekBar calls onProgressChanged. That reapplies the
        // radius from DeviceAppUtils.progressToRadius, so the final radius follows the seek bar's
        // mapping rather than `clamped`.
        radiusSeekBar.setProgress(DeviceAppUtils.radiusToProgress(metres));
        zoomScale = MapGeometry.zoomForMeters(clamped);
        mapView.zoomTo(zoomScale);
    }

    /**
     * Used by the main panel. The in/out and notify/push boxes come from the main views. On
     * success the page closes only if the activity is still alive; a failure leaves the page open
     * with no message.
     */
    private void submitFence(String latLng, String fenceName, Integer type) {
        FenceSaveListener resultCallback = new FenceSaveListener() {
            @Override
            public void onSaved(int code, int result) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    closePage();
                }
            }

            @Override
            public void onFail() {
            }
        };
        // A new fence is created. Otherwise the existing fence is updated by its carFenceId, which
        // needs fenceManager to be non-null.
        if (isNewFence) {
            createFence(0, radius, latLng, fenceName, inCheckBox.isChecked(), outCheckBox.isChecked(), notifyCheckBox.isChecked(), pushCheckBox.isChecked(), null, null, type, resultCallback);
        } else {
            updateFence(fenceManager.carFenceId, 0, radius, latLng, fenceName, inCheckBox.isChecked(), outCheckBox.isChecked(), notifyCheckBox.isChecked(), pushCheckBox.isChecked(), type, resultCallback);
        }
    }

    /**
     * fenceId is sent as a string. A result code of 1 counts as success and closes the page. Any
     * other code only hides the loader, and a network failure shows the failed toast.
     */
    private void postBindCars(int fenceId, String carIds) {
        ApiClient.getApiService().boundBatch("" + fenceId, carIds).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                hideLoading();
                if (!isAdded()) return;
                // The isAdded check comes first, so getString and showToast run only while the
                // fragment is attached.
                if (response.body() != null && response.body().getResultCode() == 1) {
                    showToast(getString(R.string.text_4_9_modify_success));
                    closePage();
                }
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                hideLoading();
                if (!isAdded()) return;
                showToast(getString(R.string.text_2_0_modify_failed));
            }
        });
    }

    /**
     * Joins the ids with commas and drops the last comma, so ["12","34"] becomes "12,34". The list
     * must not be empty: with no ids the string is empty and the substring end would be -1.
     */
    private void bindContacts(int fenceId) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String s : DataEngine2.selectedCarIds) {
            stringBuilder.append(s).append(",");
        }
        String joinedIds = stringBuilder.toString();
        postBindCars(fenceId, joinedIds.substring(0, joinedIds.length() - 1));
    }

    /**
     * Used for a new fence bound to picked contacts. The in/out values come from the personal
     * panel boxes. `result` from onSaved is treated as the new fence's id.
     */
    private void saveContactFence(String latLng, String fenceName, Integer type) {
        createFence(0, radius, latLng, fenceName, person_inCB.isChecked(), person_outCB.isChecked(), notifyCheckBox.isChecked(), pushCheckBox.isChecked(), null, null, type, new FenceSaveListener() {
            @Override
            public void onSaved(int code, int result) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // With no picked cars, the fence is saved unbound and the page closes.
                    // Otherwise the page closes only after binding succeeds.
                    if (DataEngine2.selectedCarIds.size() > 0) {
                        bindContacts(result);
                    } else {
                        closePage();
                    }
                }
            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * Used when the activity is in single-car mode. After creation the new fence id is bound to
     * this fragment's device.carId, so `device` must be non-null here.
     */
    private void saveCarFence(String latLng, String fenceName, Integer type) {
        createFence(0, radius, latLng, fenceName, person_inCB.isChecked(), person_outCB.isChecked(), notifyCheckBox.isChecked(), pushCheckBox.isChecked(), null, null, type, new FenceSaveListener() {
            @Override
            public void onSaved(int code, int result) {
                showLoading();
                // Unlike postBindCars, this shows the loader itself before binding. On success it
                // closes the page only while the fragment is still attached.
                ApiClient.getApiService().boundBatch("" + result, device.carId).enqueue(new Callback<UResponse<String>>() {
                    @Override
                    public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                        hideLoading();
                        if (response.body() != null && response.body().getResultCode() == 1 && isAdded()) {
                            showToast(getString(R.string.text_4_9_modify_success));
                            closePage();
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<String>> call, Throwable t) {
                        hideLoading();
                        if (!isAdded()) return;
                        showToast(getString(R.string.text_2_0_modify_failed));
                    }
                });
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Does nothing when the fragment is detached, because getActivity is then null.
     */
    private void closePage() {
        Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        activity.finish();
    }

    @Override
    public void onZoomIn() {
        this.zoomInMap();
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
     * Called for every seek bar change. It takes the metres as given, with no clamping, and
     * rezooms the map so the circle stays in view.
     */
    private void applyRadiusFromSeek(int metres) {
        radius = metres;
        radiusText.setText(DeviceAppUtils.formatMetersWithUnit(metres, false));
        this.circleOverlay.setRadius(metres);
        this.zoomScale = MapGeometry.zoomForMeters(metres);
        mapView.zoomTo(this.zoomScale);
    }

    @Override
    public void onPositionItself() {
        // On grant, locating starts. On denial, a dialog is shown that only dismisses itself.
        this.checkPermissions(this::onLocationGranted, this::showPermissionDialog, LOCATION_PERMISSIONS);
    }

    @SuppressLint("CheckResult")
    private void onLocationGranted() {
        startLocating();
    }

    /**
     * Order matters. initView must run before initData because it sets initMode. initOverlay must
     * run before initData because moveCenter and applyRadius use circleOverlay. bindOilListeners
     * runs last so that the initial setChecked calls do not fire the oil handlers.
     */
    @Override
    public void onMapCreated(final MapDelegate controller, final View view, @Nullable final Bundle savedInstanceState) {
        super.onMapCreated(controller, view, savedInstanceState);
        this.unbinder = ButterKnife.bind(this, view);
        this.readFenceState();
        this.observeMapCenter();
        this.initView(view);
        this.initOverlay();
        this.initData();
        this.initFenceTypeViews();
        this.setDeleteVisibility(view);
        this.bindOilListeners();
    }

    /**
     * Draws the circle at the current map centre and records that point as center. For an existing
     * fence it uses the fence's radius. Returns with no circle if the map is not ready.
     */
    private void initOverlay() {
        final MapDelegate controller = mapView;
        if (controller == null) {
            return;
        }
        final CircleOptions2 builder = controller.getOverlayOptionsFactory().createCircleOptions();
        if (this.fenceManager != null) {
            // initData resets radius to 200 afterwards and then applies the fence radius again in
            // modes 2 and 4.
            this.radius = this.fenceManager.radius;
        }
        builder.setRadius(this.radius);
        builder.setStroke(2, com.blankj.utilcode.util.ColorUtils.getColor(R.color.mapoverlay_fill));
        builder.setFillColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.linear_start_color_dark));
        builder.setCenter(mapView.getMapCenter());
        this.circleOverlay = mapView.addCircle2(builder);
        this.center = mapView.getMapCenter();
    }

    /**
     * The cast assumes the host is a MapFenceActivity. When the activity is missing or finishing,
     * isPersonalFence keeps its default of false.
     */
    private void readFenceState() {
        final FragmentActivity activity = this.getActivity();
        if (activity != null && !activity.isFinishing()) {
            this.isPersonalFence = ((MapFenceActivity) this.getActivity()).isSingleCar();
        }
    }

    /**
     * Passes this fragment to the shared tracker, and fixes arrive in onLocationChanged. Skipped
     * while the activity is gone or finishing.
     */
    @SuppressLint("CheckResult")
    private void startLocating() {
        if (this.getActivity() != null && !this.getActivity().isFinishing()) {
            LocationTracker.getInstance().requestLocation(this, true);
        }
    }

    /**
     * From now on each map-centre change moves center and the circle through updateCenter, so
     * panning the map repositions the fence.
     */
    private void observeMapCenter() {
        mapView.getListenerManager().setOnMapCenterChangeListener(latLng -> updateCenter(latLng));
        mapView.zoomTo(this.zoomScale);
    }

    /**
     * Also used by the reset button, so each call restores the mode's starting name, radius and
     * switches. The seek bar listener is set first, so the applyRadius calls below are followed by
     * onProgressChanged.
     */
    private void initData() {
        this.initSeekBar();
        this.radius = 200;
        switch (this.initMode) {
            case 2: {
                this.isNewFence = false;
                this.positionCarView.setVisibility(View.VISIBLE);
                // When the fence has no points, the view is left as it is: no centre, name,
                // switches or count are applied.
                if (!TextUtils.isEmpty(fenceManager.points)) {
                    moveCenter(MapUtils2.parseLatLng(fenceManager.points));
                    applyRadius(fenceManager.radius);
                    setFenceName(fenceManager.name);
                    setNotifySwitches(fenceManager.inSwitch, fenceManager.outSwitch);
                    drawDeviceMarker(mapView);
                    setCountText(fenceManager.carNum);
                    break;
                }
                break;
            }
            // New fence for a device. The name is the device name plus the current minute with
            // dashes removed. In and out alerts start on, the bound count is 0, and the map is
            // centred on the device.
            case 1: {
                isNewFence = true;
                positionCarView.setVisibility(View.VISIBLE);
                setFenceName(device.machineName + DateUtils.currentMinute().replace("-", ""));
                setNotifySwitches(true, true);
                setCountText(0);
                focusDevice(device);
                applyRadius(radius);
                drawDeviceMarker(mapView);
                break;
            }
            // Same as mode 2 but with no device. The position-car button is hidden and no device
            // marker is drawn.
            case 4: {
                isNewFence = false;
                positionCarView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(fenceManager.points)) {
                    moveCenter(MapUtils2.parseLatLng(fenceManager.points));
                    applyRadius(fenceManager.radius);
                    setFenceName(fenceManager.name);
                    setNotifySwitches(fenceManager.inSwitch, fenceManager.outSwitch);
                    setCountText(fenceManager.carNum);
                    break;
                }
                break;
            }
            // New personal fence. Only the personal panel is shown, and the name is just the
            // current minute with dashes removed.
            case 3: {
                isNewFence = true;

                poly_panel_layout.setVisibility(View.GONE);
                personal_car_fenceLv.setVisibility(View.VISIBLE);
                positionCarView.setVisibility(View.GONE);
                String nAME = DateUtils.currentMinute().replace("-", "");
                person_nameEt.setText(nAME);
                applyRadius(radius);
                // Locates only when permission is already granted, so opening this mode never
                // prompts the user.
                if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(getContext(), LOCATION_PERMISSIONS))
                    startLocating();
                break;
            }
        }
    }

    /**
     * Views looked up here are separate from the ButterKnife fields. Each button shares onClick,
     * which switches on the view id.
     */
    private void initView(View view) {
        radiusText = view.findViewById(R.id.text_radius);
        inCheckBox = view.findViewById(R.id.in_check);
        outCheckBox = view.findViewById(R.id.out_check);
        oilPowerCheckBox = view.findViewById(R.id.oil_power_in_check);
        oilPowerInCheckBox = view.findViewById(R.id.oil_power_in_in_check);
        countText = view.findViewById(R.id.tv_binding_cars);
        radiusSeekBar = view.findViewById(R.id.seek_bar);
        fenceNameEt = view.findViewById(R.id.et_name);
        notifyCheckBox = view.findViewById(R.id.check_notify);
        pushCheckBox = view.findViewById(R.id.push_check);
        pushLayout = view.findViewById(R.id.fl_notify_all);
        subLayout = view.findViewById(R.id.sub_layout);
        linkLayout = view.findViewById(R.id.linear_push_link);
        linkLayout.setOnClickListener(this);
        view.findViewById(R.id.image_minus).setOnClickListener(this);
        view.findViewById(R.id.image_plus).setOnClickListener(this);
        view.findViewById(R.id.text_save).setOnClickListener(this);
        view.findViewById(R.id.text_delete).setOnClickListener(this);
        view.findViewById(R.id.text_reset).setOnClickListener(this);
        view.findViewById(R.id.check_notify).setOnClickListener(this);
        view.findViewById(R.id.person_submitTv).setOnClickListener(this);
        view.findViewById(R.id.push_check).setOnClickListener(this);
        llPersonalAssociation.setOnClickListener(this);

        // Shows how many cars are currently picked in the shared list. onReceive refreshes it.
        tvContactNumber.setText("[" + DataEngine2.selectedCarIds.size() + "]");
        // 1: new fence for a device, 2: edit a device's fence, 3: new personal fence, 4: edit a fence without device
        if (fenceManager != null) {
            if (device != null) {
                initMode = 2;
            } else {
                initMode = 4;
            }
        } else {
            if (device != null) {
                initMode = 1;
            } else {
                initMode = 3;
            }
        }
        // In single-car mode the personal panel replaces the main one, and the contact row is
        // hidden. The name is prefilled with the cursor placed after the last character.
        if (isPersonalFence) {
            poly_panel_layout.setVisibility(View.GONE);
            personal_car_fenceLv.setVisibility(View.VISIBLE);
            llPersonalAssociation.setVisibility(View.GONE);
            if (fenceManager != null && fenceManager.name != null) {
                person_nameEt.setText(fenceManager.name);
                person_nameEt.setSelection(fenceManager.name.length());
            }
        }
        positionCarView.setMListener(this);
        positionItselfView.setMListener(this);
        zoomView.setMListener(this);
        // The click only forwards to the widget, which then calls onPositionCarClick through its
        // listener.
        positionCarView.setOnClickListener(v -> {
            positionCarView.notifyClick();
        });
        positionItselfView.setOnClickListener(v -> {
            positionItselfView.resetFindItself();
            positionItselfView.toggleFindItself();
        });

        // Set before bindOilListeners, so oilPowerType is copied directly from the fence instead
        // of through the handlers.
        if (fenceManager != null) {
            oilPowerCheckBox.setChecked(fenceManager.isSupportControlPoil == 1);
            person_oilpowerCB.setChecked(fenceManager.isSupportControlPoil == 1);
            oilPowerInCheckBox.setChecked(fenceManager.isSupportControlPoil == 2);
            person_oilpower_in_CB.setChecked(fenceManager.isSupportControlPoil == 2);
            oilPowerType = fenceManager.isSupportControlPoil;
        }
        // The first box of each pair is shown only when chooseIn is set, and the second only when
        // chooseOut is set. parseChooseOptions repeats this when those flags change.
        oilPowerCheckBox.setVisibility(chooseIn ? View.VISIBLE : View.GONE);
        oilPowerInCheckBox.setVisibility(chooseOut ? View.VISIBLE : View.GONE);
        person_oilpowerCB.setVisibility(chooseIn ? View.VISIBLE : View.GONE);
        person_oilpower_in_CB.setVisibility(chooseOut ? View.VISIBLE : View.GONE);
    }

    /**
     * Shown only to users holding the "fence:delete" permission string.
     */
    private void setDeleteVisibility(View view) {
        if (PermissionUtils.hasPermission("fence:delete")) {
            view.findViewById(R.id.text_delete).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.text_delete).setVisibility(View.GONE);
        }
    }

    private void initSeekBar() {
        // Progress runs 0..249, 250 steps. DeviceAppUtils.progressToRadius turns a step into metres.
        this.radiusSeekBar.setMax(249);
        this.radiusSeekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * With designatedSupplier off, notification and push are forced off and hidden. An existing
     * fence of type 0 shows them hidden and off, and type 1 shows them with push following
     * pushSubFlag. A new fence starts with both on. Any other fenceType leaves the views
     * unchanged.
     */
    private void initFenceTypeViews() {
        if (!AppConstants.designatedSupplier) {
            notifyCheckBox.setChecked(false);
            pushCheckBox.setChecked(false);
            pushLayout.setVisibility(View.GONE);
        } else {
            if (fenceManager != null) {
                if (fenceManager.fenceType == 0) {
                    pushLayout.setVisibility(View.GONE);
                    notifyCheckBox.setChecked(false);
                    pushCheckBox.setChecked(false);
                    countText.setBackground(getResources().getDrawable(R.drawable.notify_white_checked));
                } else if (fenceManager.fenceType == 1) {
                    pushLayout.setVisibility(View.VISIBLE);
                    notifyCheckBox.setChecked(true);
                    if (fenceManager.pushSubFlag) {
                        pushCheckBox.setChecked(true);
                    } else {
                        pushCheckBox.setChecked(false);
                    }
                    countText.setBackgroundResource(R.drawable.notify_checked);
                }
            } else {
                pushLayout.setVisibility(View.VISIBLE);
                notifyCheckBox.setChecked(true);
                pushCheckBox.setChecked(true);
            }
        }
    }

    /**
     * The bottom-centre anchor puts the icon's tip on the device position. Nothing is drawn when
     * the device has no position.
     */
    private void drawDeviceMarker(MapDelegate controller) {
        MarkerOptions2 options = controller.getOverlayOptionsFactory().createMarkerOptions();
        options.setIcon(getCarMarkerIcon(device));
        options.setAnchor(0.5f, 1.0f);
        LatLng deviceLatLng = resolvePosition(device);
        if (deviceLatLng != null) {
            options.setPosition(deviceLatLng);
            controller.addMarker(options);
        }
    }

    private void setNotifySwitches(boolean in, boolean out) {
        inCheckBox.setChecked(in);
        outCheckBox.setChecked(out);
    }

    /**
     * Fires for user drags and for programmatic setProgress calls alike, such as those from the
     * plus and minus buttons and from applyRadius.
     */
    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        this.applyRadiusFromSeek(DeviceAppUtils.progressToRadius(progress));
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
    }

    /**
     * Keeps the two main oil boxes exclusive. Example: checking this box sets the type to 1 and
     * unchecks the other box; that box's handler then sees this one still checked and leaves the
     * type at 1. Unchecking both gives 0.
     */
    private void onOilPowerChanged(CompoundButton button, boolean checked) {
        if (checked) {
            oilPowerType = 1;
            oilPowerInCheckBox.setChecked(false);
        } else if (!oilPowerInCheckBox.isChecked()) {
            oilPowerType = 0;
        }
    }

    private void onOilPowerInChanged(CompoundButton button, boolean checked) {
        if (checked) {
            oilPowerType = 2;
            oilPowerCheckBox.setChecked(false);
        } else if (!oilPowerCheckBox.isChecked()) {
            oilPowerType = 0;
        }
    }

    /**
     * Each pair shares oilPowerType, so the last change in either panel decides the value sent on
     * save.
     */
    private void bindOilListeners() {
        oilPowerCheckBox.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> {
            onOilPowerChanged(button, checked);
        });
        oilPowerInCheckBox.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> {
            onOilPowerInChanged(button, checked);
        });
        person_oilpowerCB.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> {
            onPersonOilPowerChanged(button, checked);
        });
        person_oilpower_in_CB.setOnCheckedChangeListener((CompoundButton button, boolean checked) -> {
            onPersonOilPowerInChanged(button, checked);
        });

    }

    /**
     * Same exclusion as onOilPowerChanged, applied to the personal panel's pair.
     */
    private void onPersonOilPowerChanged(CompoundButton button, boolean checked) {
        if (checked) {
            oilPowerType = 1;
            person_oilpower_in_CB.setChecked(false);
        } else if (!person_oilpower_in_CB.isChecked()) {
            oilPowerType = 0;
        }
    }

    private void onPersonOilPowerInChanged(CompoundButton button, boolean checked) {
        if (checked) {
            oilPowerType = 2;
            person_oilpowerCB.setChecked(false);
        } else if (!person_oilpowerCB.isChecked()) {
            oilPowerType = 0;
        }
    }

    /**
     * Every listener registered in initView arrives here, distinguished by view id.
     */
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.image_minus: {
                // One step at a time within 0..max. setProgress then fires onProgressChanged,
                // which updates the radius.
                if (this.radiusSeekBar.getProgress() > 0) {
                    this.radiusSeekBar.setProgress(this.radiusSeekBar.getProgress() - 1);
                    break;
                }
                break;
            }
            case R.id.image_plus: {
                if (this.radiusSeekBar.getProgress() < this.radiusSeekBar.getMax()) {
                    this.radiusSeekBar.setProgress(this.radiusSeekBar.getProgress() + 1);
                    break;
                }
                break;
            }
            // Rebuilds the mode's starting state but keeps the oil and notification boxes as they
            // are.
            case R.id.text_reset: {
                this.initData();
                break;
            }
            case R.id.text_delete: {
                if (this.fenceManager != null) {
                    confirmDeleteFence(this.fenceManager);
                }
                break;
            }
            // Main panel save. A missing name shows a tip, and a missing center returns silently.
            case R.id.text_save: {
                final String name = this.fenceNameEt.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    this.showInfoTip2(this.getString(R.string.prompt_fence_name_error));
                    return;
                }
                if (this.center != null) {
                    // The coordinate string is longitude first, then latitude, each rounded to six
                    // decimals, for example "116.397128,39.916527".
                    final String fenceLat = String.valueOf(StringFormatUtils.roundTo6Decimals(this.center.longitude));
                    final String fenceLng = String.valueOf(StringFormatUtils.roundTo6Decimals(this.center.latitude));
                    final String latLng = fenceLat + "," + fenceLng;
                    // Only a visible, checked oil box requires confirmation through
                    // showAuthDialog. Either path sends the current oilPowerType.
                    if ((oilPowerCheckBox.getVisibility() == View.VISIBLE && oilPowerCheckBox.isChecked()) || (oilPowerInCheckBox.getVisibility() == View.VISIBLE && oilPowerInCheckBox.isChecked())) {
                        showAuthDialog(() -> submitWithOilCar(latLng, name));
                        return;
                    } else {
                        submitFence(latLng, name, oilPowerType);
                    }
                    break;
                } else {
                    return;
                }
            }
            case R.id.push_check: {
                break;
            }
            case R.id.check_notify: {
                // INVISIBLE keeps the sub-layout's space reserved. Turning notification on also
                // forces push on.
                if (!notifyCheckBox.isChecked()) {
                    subLayout.setVisibility(View.INVISIBLE);
                    countText.setBackground(getResources().getDrawable(R.drawable.notify_white_checked));
                    break;
                } else {
                    pushCheckBox.setChecked(true);
                    subLayout.setVisibility(View.VISIBLE);
                    countText.setBackgroundResource(R.drawable.notify_checked);
                    break;
                }
            }
            case R.id.linear_push_link: {
                // Opening the linked contacts only works while notify is unchecked, and only for a
                // fence that is already saved.
                if (notifyCheckBox.isChecked())
                    return;
                if (fenceManager != null) {
                    // Consumed by the next setCountText call, which then shows the checked
                    // background once.
                    AppConstants.fromFenceLink = true;
                    StatisticsNavigator.resetStatisticsFlags();
                    Intent intent = new Intent(getActivity(), ContactDeviceActivity.class);
                    intent.putExtra("geo_id", fenceManager);
                    intent.putExtra("fenceType", "0");
                    intent.putExtra("currentUser", DataEngine2.getInstance().currentUser);
                    intent.putExtra("from_fence_link", "fence_link");
                    startActivity(intent);
                } else {
                    showToast(getString(R.string.text_toast_save_fence));
                }
                break;
            }
            case R.id.person_submitTv: {
                // In single-car mode the fence is bound to the device. Otherwise it is bound to
                // the picked contacts. Both paths read the personal panel's name and oil boxes.
                if (isPersonalFence) {
                    String fenceName = person_nameEt.getText().toString();
                    if (TextUtils.isEmpty(fenceName)) {
                        showInfoTip2(getString(R.string.prompt_fence_name_error));
                        return;
                    }
                    if (center == null) {
                        return;
                    }
                    String fenceLat1 = String.valueOf(StringFormatUtils.roundTo6Decimals(center.longitude));
                    String fenceLng1 = String.valueOf(StringFormatUtils.roundTo6Decimals(center.latitude));
                    String latlng = fenceLat1 + "," + fenceLng1;
                    if (person_oilpowerCB.getVisibility() == View.VISIBLE && person_oilpowerCB.isChecked() || (person_oilpower_in_CB.getVisibility() == View.VISIBLE && person_oilpower_in_CB.isChecked())) {
                        showAuthDialog(() -> submitCarWithOil(latlng, fenceName));
                        return;
                    } else {
                        saveCarFence(latlng, fenceName, oilPowerType);
                    }
                    break;
                }
                // Contact path. A null center skips saving without a message, unlike a missing
                // name.
                String fenceName = person_nameEt.getText().toString();
                if (TextUtils.isEmpty(fenceName)) {
                    showInfoTip2(getString(R.string.prompt_fence_name_error));
                    return;
                }
                if (center != null) {
                    String fenceLat1 = String.valueOf(StringFormatUtils.roundTo6Decimals(center.longitude));
                    String fenceLng1 = String.valueOf(StringFormatUtils.roundTo6Decimals(center.latitude));
                    String latlng = fenceLat1 + "," + fenceLng1;
                    if (person_oilpowerCB.getVisibility() == View.VISIBLE && person_oilpowerCB.isChecked() || (person_oilpower_in_CB.getVisibility() == View.VISIBLE && person_oilpower_in_CB.isChecked())) {
                        showAuthDialog(() -> submitContactWithOil(latlng, fenceName));
                        return;
                    } else {
                        saveContactFence(latlng, fenceName, oilPowerType);
                    }
                }
                break;
            }
            // Opens the contact picker in create mode with no fence attached. The selection comes
            // back through DataEngine2.selectedCarIds.
            case R.id.llPersonalAssociation: {
                // Ignored while notify is checked, the same rule as the link row.
                if (notifyCheckBox.isChecked()) {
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
        }
    }

    /**
     * The arguments are assumed present, as newInstance always sets them. Registering here lets
     * onReceive update the contact count for the fragment's whole lifetime.
     */
    @Override
    public void onCreate(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.fenceManager = (FenceManager) getArguments().getParcelable("geo_id");
        this.device = (Device) getArguments().getParcelable("device");
        EventBusUtils.register(this);
    }

    /**
     * Returns null only when no inflater is given. The map and the views are bound later, in
     * onMapCreated.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (inflater == null) {
            return null;
        }
        return inflater.inflate(R.layout.fragment_map_circle, container, false);
    }

    /**
     * Unregisters from EventBus, which was registered in onCreate, and detaches the centre
     * listener so it no longer calls updateCenter.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        mapView.getListenerManager().setOnMapCenterChangeListener(null);
        mapView.getListenerManager().setOnMapCenterChangeListener(null);
        super.onDestroy();
    }

    /**
     * The event's content is not read. The count comes from the shared selectedCarIds list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(final CarCountEvent t) {
        this.tvContactNumber.setText("[" + DataEngine2.selectedCarIds.size() + "]");
    }

    /**
     * After the base class handles the string, copies the fence's oil value and the
     * chooseIn/chooseOut visibility onto both panels, the same way initView does.
     */
    @Override
    public void parseChooseOptions(String chooseStr) {
        super.parseChooseOptions(chooseStr);
        // may be called before the views are created
        if (oilPowerCheckBox != null && person_oilpowerCB != null) {
            if (fenceManager != null) {
                oilPowerCheckBox.setChecked(fenceManager.isSupportControlPoil == 1);
                oilPowerInCheckBox.setChecked(fenceManager.isSupportControlPoil == 2);
                person_oilpowerCB.setChecked(fenceManager.isSupportControlPoil == 1);
                person_oilpower_in_CB.setChecked(fenceManager.isSupportControlPoil == 2);
                oilPowerType = fenceManager.isSupportControlPoil;
            }
            oilPowerCheckBox.setVisibility(chooseIn ? View.VISIBLE : View.GONE);
            oilPowerInCheckBox.setVisibility(chooseOut ? View.VISIBLE : View.GONE);
            person_oilpowerCB.setVisibility(chooseIn ? View.VISIBLE : View.GONE);
            person_oilpower_in_CB.setVisibility(chooseOut ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onZoomOut() {
        this.zoomOutMap();
    }

    /**
     * Recentres the circle on the device at zoom 16. Nothing happens when the device has no
     * position.
     */
    @Override
    public void onPositionCarClick() {
        LatLng target = resolvePosition(device);
        if (target != null) {
            moveCenter(target);
        }
    }

    /**
     * Replaces the previous location marker on each fix and turns it to the reported direction.
     * The camera moves only when isZoom is true, using the radius-based zoom.
     */
    @Override
    public void onLocationChanged(Location location, boolean isZoom) {
        if (locationMarker != null)
            locationMarker.destroy();
        locationMarker = addLocationMarker(new LatLng(location.latitude, location.longitude));
        if (null != locationMarker) {
            locationMarker.setRotate(location.direction);
        }
        if (isZoom)
            mapView.animateTo2(new LatLng(location.latitude, location.longitude), zoomScale, true);
    }

    /**
     * Runs for every map-centre change, so the circle tracks the camera. circleOverlay must exist
     * before the map moves.
     */
    private void updateCenter(LatLng c) {
        center = c;
        circleOverlay.setCenter(c);
    }

    private void submitWithOilCar(String latLng, String fenceName) {
        submitFence(latLng, fenceName, oilPowerType);
    }

    private void submitCarWithOil(String latlng, String fenceName) {
        saveCarFence(latlng, fenceName, oilPowerType);
    }

    private void submitContactWithOil(String latlng, String fenceName) {
        saveContactFence(latlng, fenceName, oilPowerType);

    }

    /**
     * After the base refresh, clears center so no further save can run, then finishes the hosting
     * activity.
     */
    @Override
    protected void refreshFenceList() {
        super.refreshFenceList();
        center = null;
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * The flag is not used. The dialog is only dismissed.
     */
    private static void dismissDialog(QMUIDialog dlg, int flag) {
        dlg.dismiss();
    }

    /**
     * Shows the denied-permission message; its only action is dismissing the dialog.
     */
    private void showPermissionDialog(List denied, List requested) {
        showPermissionDenied(denied, (dlg, flag) -> {
            dismissDialog(dlg, flag);
        });
    }

    /**
     * Moves the map, the circle and the saved centre to the given point. The map-centre listener
     * may then report the same point again.
     */
    public void setCenter(LatLng center) {
        this.center = center;
        mapView.setMapCenter(center);
        this.circleOverlay.setCenter(center);
    }
}
