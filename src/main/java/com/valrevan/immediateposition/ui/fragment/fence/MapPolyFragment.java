/*
 * Lets the user draw a polygon fence of three to ten vertices by tapping the map, draws it, and
 * saves it through the base fence fragment's createFence or updateFence. The arguments decide the
 * mode: an existing fence and a device together select create or edit, with or without a car. In
 * personal mode the saved fence is bound to the given device; otherwise it is bound to the cars in
 * DataEngine2.selectedCarIds. onMapCreated must run in its set order: bind views, read
 * personalMode, derive mode in initView, build the vertex icon, then fill data. The oil checkbox
 * listeners keep fenceType in sync, and each submit path sends that value.
 */
package com.valrevan.immediateposition.ui.fragment.fence;

import android.Manifest;
import com.valrevan.immediateposition.map.callback.CameraCallback;
import android.annotation.SuppressLint;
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.StatisticsNavigator;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.map.LocationTracker;
import com.valrevan.immediateposition.core.util.map.MapUtils2;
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
import com.valrevan.immediateposition.map.core.MapItem;
import com.valrevan.immediateposition.map.core.MapDelegate;
import com.valrevan.immediateposition.map.core.MapFactory;
import com.valrevan.immediateposition.map.overlay.MarkerOverlay;
import com.valrevan.immediateposition.map.overlay.options.MarkerOptions2;
import com.valrevan.immediateposition.map.overlay.options.PolylineOptions2;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.ContactDeviceActivity;
import com.valrevan.immediateposition.ui.activity.me.fence.MapFenceActivity;
import com.valrevan.immediateposition.ui.fragment.fence.base.BaseFenceFragment;
import com.valrevan.immediateposition.ui.widget.fence.PositionCarView;
import com.valrevan.immediateposition.ui.widget.monitor.PositionItselfView;
import com.valrevan.immediateposition.ui.widget.monitor.ZoomView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives map clicks, zoom buttons, location updates and the "locate me" and "locate car"
 * buttons. EventBus delivers car-count changes to it.
 */
public class MapPolyFragment extends BaseFenceFragment implements View.OnClickListener, PositionItselfView.FindItselfListener,
        PositionCarView.PositionCarListener, ZoomView.OnZoomListener, CameraCallback {

    @BindView(R.id.position_itself)
    PositionItselfView positionItselfView;
    @BindView(R.id.person_submit_tv)
    TextView person_submitTv;
    @BindView(R.id.tvContactNumber)
    TextView tvContactNumber;
    @BindView(R.id.position_car)
    PositionCarView positionCarView;
    @BindView(R.id.personal_car_fence_lv)
    LinearLayout personal_car_fenceLv;
    @BindView(R.id.poly_panel_layout)
    LinearLayout poly_panel_layout;
    @BindView(R.id.person_in_cb)
    CheckBox person_inCB;
    @BindView(R.id.person_out_cb)
    CheckBox person_outCB;
    @BindView(R.id.ll_personal_association)
    LinearLayout llPersonalAssociation;
    @BindView(R.id.person_name_et)
    EditText person_nameEt;
    @BindView(R.id.person_oil_power_cb)
    CheckBox person_oilpowerCB;
    @BindView(R.id.person_oil_power_in_cb)
    CheckBox person_oilpower_in_CB;

    @BindView(R.id.zoomView)
    ZoomView zoomView;
    /**
     * Both location permissions are needed before location is started automatically.
     */
    private static final String[] LOCATION_PERMISSIONS = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * These views are looked up by id in initView rather than by ButterKnife, so they stay null
     * until onMapCreated has run.
     */
    private EditText nameEt;
    private CheckBox inCB;
    private CheckBox outCB;
    private CheckBox oilPowerCB;
    private CheckBox oilPowerInCB;
    private TextView countTv;
    /**
     * Holds the marker for the last location fix, which onLocationChanged destroys and replaces
     * each time.
     */
    private MarkerOverlay carMarker;
    /**
     * createCenterMarker builds this icon, and drawFencePoints places one copy at every vertex, so
     * it must exist before initData draws anything.
     */
    private MapItem centerMarkerView = null;
    //地图选中点
    private List<LatLng> points = new ArrayList<>();
    /**
     * Takes the map center after each accepted tap and is set back to null on reset and refresh.
     */
    private LatLng lastCenter = null;
    /**
     * Comes from the "geo_id" argument and is null when a new fence is being created.
     */
    private FenceManager fence;
    /**
     * Comes from the "device" argument and is null when there is no car.
     */
    private Device device;
    private Unbinder unbinder;
    /**
     * initView sets this once from whether fence and device are null.
     */
    private int mode;               //1:车辆新建围栏 2:车辆编辑围栏 3:无车辆新建围栏 4:无车辆编辑围栏
    private boolean personalMode;
    /**
     * Becomes true in initData for modes 2 and 4 and makes submitCarFence call updateFence instead
     * of createFence.
     */
    private boolean editMode;
    private CheckBox pushCB;
    private CheckBox pushSubCB;
    private LinearLayout subFenceLayout;
    private LinearLayout pushSubLayout;
    private LinearLayout contactLayout;
    /**
     * Holds 0 when no oil box is checked, 1 when an oil-power box is checked and 2 when an
     * oil-power-in box is checked. It is separate from fence.fenceType, which updateFenceStyle
     * reads.
     */
    private int fenceType = 0;                      // 与 isSupportControlPoil 对应
    private int carNum;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no inflater, the fragment returns before registering, so no view is created and no
        // events are received.
        if (inflater == null) return null;
        // Registers so that onReceive can refresh the selected-car count; onDestroy unregisters.
        EventBusUtils.register(this);
        return inflater.inflate(R.layout.fragment_map_poly, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments were set the way newInstance sets them; either parcelable may come
        // back null.
        fence = getArguments().getParcelable("geo_id");
        device = getArguments().getParcelable("device");
    }

    @SuppressLint("CheckResult")
    private void startLocationCheck() {
        startLocation();
    }

    @Override
    public void onMapCreated(MapDelegate mapView, View view, @Nullable Bundle savedInstanceState) {
        super.onMapCreated(mapView, view, savedInstanceState);
        // Binding must come first, because initView uses bound views such as llPersonalAssociation
        // and tvContactNumber.
        unbinder = ButterKnife.bind(this, view);
        // Runs before initView, which reads personalMode to choose which panel to show.
        loadPersonalMode();

        // initView derives mode and initData switches on it, so swapping these calls would leave
        // mode at 0 and show nothing.
        initView(view);
        // Must come before initData, because drawFencePoints places centerMarkerView at each
        // vertex.
        createCenterMarker();
        initData();
        updateFenceStyle();
        onSetupComplete();
        // Listeners are attached only after initView has set the starting checked state, so that
        // setup does not run the handlers.
        bindOilListeners();
        updateDeleteButton(view);
        // Routes map taps to onMapClick; onDestroy removes this listener.
        mapView.getListenerManager().setOnMapClickListener(this);
    }

    private void loadPersonalMode() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Casts the host to MapFenceActivity. If the activity is gone or finishing,
            // personalMode stays false.
            personalMode = ((MapFenceActivity) getActivity()).isSingleCar();
        }

    }

    @SuppressLint("CheckResult")
    private void startLocation() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Passes this fragment as the listener; its onLocationChanged draws the resulting
            // marker.
            LocationTracker.getInstance().requestLocation(this, true);
        }
    }

    private void updateDeleteButton(View view) {
        // The delete button is shown only when the user holds the "fence:delete" permission.
        if (PermissionUtils.hasPermission("fence:delete")) {
            view.findViewById(R.id.tv_delete).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.tv_delete).setVisibility(View.GONE);
        }
    }

    private void onSetupComplete() {
    }

    private void updateFenceStyle() {
        // The push and sub-fence controls are used only for the designated supplier; otherwise
        // both pushes are cleared and hidden. Example: an existing fence with fenceType 1 and
        // pushSubFlag false shows the sub layout with push checked and sub push unchecked. A new
        // fence gets both checked.
        if (AppConstants.designatedSupplier) {
            if (fence != null) {
                if (fence.fenceType == 0) {
                    subFenceLayout.setVisibility(View.GONE);
                    pushCB.setChecked(false);
                    pushSubCB.setChecked(false);
                    countTv.setBackground(getResources().getDrawable(R.drawable.bg_dark_gray_radius3));
                } else if (fence.fenceType == 1) {
                    subFenceLayout.setVisibility(View.VISIBLE);
                    pushCB.setChecked(true);
                    if (fence.pushSubFlag) {
                        pushSubCB.setChecked(true);
                    } else {
                        pushSubCB.setChecked(false);
                    }
                    countTv.setBackgroundResource(R.color.fence_count_bg);
                }
            } else {
                subFenceLayout.setVisibility(View.VISIBLE);
                pushCB.setChecked(true);
                pushSubCB.setChecked(true);
            }
        } else {
            pushCB.setChecked(false);
            pushSubCB.setChecked(false);
            subFenceLayout.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // Modes 1 and 2 have a car and modes 3 and 4 do not; modes 2 and 4 load a stored fence.
        switch (mode) {
            case 1:
                positionCarView.setVisibility(View.VISIBLE);
                // A new car fence starts with a count of zero, shows the car, centres on it at
                // zoom 16, and is named with the machine name plus the current date with hyphens
                // removed.
                setCarNum(0);
                drawCarMarker(mapView);
                moveToDevice(device);
                setFenceName(device.machineName + DateUtils.currentDate().replace("-", ""));
                setSwitches(true, true);
                break;
            case 2:
                positionCarView.setVisibility(View.VISIBLE);
                editMode = true;
                // If the stored points string is empty, nothing is drawn and the name, switches
                // and count are not filled.
                if (!TextUtils.isEmpty(fence.points)) {
                    points.addAll(MapUtils2.parseLatLngList(fence.points));
                    //显示在地图上
                    drawFencePoints();
                    setFenceName(fence.name);
                    setSwitches(fence.inSwitch, fence.outSwitch);
                    setCarNum(fence.carNum);
                }
                break;
            case 3:
                // A new fence without a car uses the personal panel and hides the car button. Its
                // default name is just the date with hyphens removed.
                poly_panel_layout.setVisibility(View.GONE);
                personal_car_fenceLv.setVisibility(View.VISIBLE);
                positionCarView.setVisibility(View.GONE);
                String nameString = DateUtils.currentDate().replace("-", "");
                person_nameEt.setText(nameString);
                // Location starts only if permission is already granted; the user is not prompted
                // here.
                if (EasyPermissions.hasPermissions(getContext(), LOCATION_PERMISSIONS)) {
                    //判断是否开启定位权限
                    startLocation();
                }
                break;
            case 4:
                positionCarView.setVisibility(View.GONE);
                editMode = true;
                if (!TextUtils.isEmpty(fence.points)) {
                    points.addAll(MapUtils2.parseLatLngList(fence.points));
                    //显示在地图上
                    drawFencePoints();
                    // Location is requested only when parsing produced no vertices and permission
                    // is already held.
                    if ((points == null || points.size() <= 0) && EasyPermissions.hasPermissions(getContext(), LOCATION_PERMISSIONS)) {
                        //判断是否开启定位权限
                        startLocation();
                    }
                    setFenceName(fence.name);
                    setSwitches(fence.inSwitch, fence.outSwitch);
                    setCarNum(fence.carNum);
                }
                break;
        }
    }

    private void initView(View view) {
        // These are the car panel's controls, which are kept in fields so the submit paths can
        // read them.
        inCB = view.findViewById(R.id.in_cb);
        outCB = view.findViewById(R.id.out_cb);
        oilPowerCB = view.findViewById(R.id.oil_power_cb);
        oilPowerInCB = view.findViewById(R.id.oil_power_in_cb);
        nameEt = view.findViewById(R.id.name_et);
        countTv = view.findViewById(R.id.count_tv);
        pushCB = view.findViewById(R.id.push_cb);
        pushSubCB = view.findViewById(R.id.sub_push_cb);
        subFenceLayout = view.findViewById(R.id.sub_fence_layout);
        pushSubLayout = view.findViewById(R.id.push_sub_layout);
        view.findViewById(R.id.tv_reset).setOnClickListener(this);
        view.findViewById(R.id.tv_close).setOnClickListener(this);
        view.findViewById(R.id.tv_delete).setOnClickListener(this);
        view.findViewById(R.id.push_cb).setOnClickListener(this);
        view.findViewById(R.id.person_submit_tv).setOnClickListener(this);

        contactLayout = view.findViewById(R.id.contactLayout);
        contactLayout.setOnClickListener(this);
        llPersonalAssociation.setOnClickListener(this);

        // Shows how many cars are currently selected, in brackets; onReceive refreshes it.
        tvContactNumber.setText("[" + DataEngine2.selectedCarIds.size() + "]");

        // Example: a fence with no device gives mode 4, and a device with no fence gives mode 1.
        if (fence != null) {
            if (device != null) {
                mode = 2;
            } else {
                mode = 4;
            }
        } else {
            if (device != null) {
                mode = 1;
            } else {
                mode = 3;
            }
        }

        // Personal mode always uses the personal panel, hides the association row and prefills the
        // fence name with the cursor at the end.
        if (personalMode) {
            poly_panel_layout.setVisibility(View.GONE);
            personal_car_fenceLv.setVisibility(View.VISIBLE);
            llPersonalAssociation.setVisibility(View.GONE);
            if (fence != null && fence.name != null) {
                person_nameEt.setText(fence.name);
                person_nameEt.setSelection(fence.name.length());
            }
        }

        positionCarView.setMListener(this);
        positionItselfView.setMListener(this);
        zoomView.setMListener(this);
        // Resets the find-itself state before toggling it, so each tap starts from a known state.
        positionItselfView.setOnClickListener(view1 -> {
            positionItselfView.resetFindItself();
            positionItselfView.toggleFindItself();
        });
        positionCarView.setOnClickListener(view1 -> positionCarView.notifyClick());
        // Uses isSupportControlPoil to check both boxes of the matching pair: 1 checks the
        // oil-power boxes and 2 checks the oil-power-in boxes. fenceType is copied directly
        // because the listeners are not attached yet.
        if (fence != null) {
            oilPowerCB.setChecked(fence.isSupportControlPoil == 1);
            person_oilpowerCB.setChecked(fence.isSupportControlPoil == 1);
            oilPowerInCB.setChecked(fence.isSupportControlPoil == 2);
            person_oilpower_in_CB.setChecked(fence.isSupportControlPoil == 2);
            fenceType = fence.isSupportControlPoil;
        }

        // Each oil box is visible only when the base class has set the matching chooseIn or
        // chooseOut flag; parseChooseOptions applies the same rule again.
        oilPowerCB.setVisibility(chooseIn ? View.VISIBLE : View.GONE);
        oilPowerInCB.setVisibility(chooseOut ? View.VISIBLE : View.GONE);
        person_oilpowerCB.setVisibility(chooseIn ? View.VISIBLE : View.GONE);
        person_oilpower_in_CB.setVisibility(chooseOut ? View.VISIBLE : View.GONE);

    }

    private void bindOilListeners() {
        // Each pair of boxes excludes the other, and all four handlers write the same fenceType
        // field, so the most recent change decides the value.
        oilPowerCB.setOnCheckedChangeListener(this::onOilCheckChanged);
        oilPowerInCB.setOnCheckedChangeListener(this::onOilInCheckChanged);
        person_oilpowerCB.setOnCheckedChangeListener(this::onPersonalOilChanged);
        person_oilpower_in_CB.setOnCheckedChangeListener(this::onPersonalOilInChanged);
    }

    /**
     * Checking this box unchecks its partner, which runs the partner's handler with false; that
     * handler sees this box checked and leaves fenceType alone, and then fenceType becomes 1.
     * Unchecking it sets 0 only if the partner is also unchecked.
     */
    private void onOilCheckChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            if (!oilPowerInCB.isChecked()) {
                fenceType = 0;
            }
        } else {
            oilPowerInCB.setChecked(false);
            fenceType = 1;
        }
    }

    /**
     * Mirrors onOilCheckChanged. Example: if the oil-power box is checked (fenceType 1) and the
     * user checks this one, the oil-power box is cleared without resetting the value, and
     * fenceType becomes 2.
     */
    private void onOilInCheckChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            if (!oilPowerCB.isChecked()) {
                fenceType = 0;
            }
        } else {
            oilPowerCB.setChecked(false);
            fenceType = 2;
        }
    }

    /**
     * Applies the same exclusion rule to the personal-panel pair and writes the shared fenceType.
     */
    private void onPersonalOilChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            if (!person_oilpower_in_CB.isChecked()) {
                fenceType = 0;
            }
        } else {
            person_oilpower_in_CB.setChecked(false);
            fenceType = 1;
        }
    }

    private void onPersonalOilInChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            if (!person_oilpowerCB.isChecked()) {
                fenceType = 0;
            }
        } else {
            person_oilpowerCB.setChecked(false);
            fenceType = 2;
        }
    }

    /**
     * Shows the base class's permission-denied dialog, and its button only closes the dialog.
     */
    private void showPermissionDeniedDialog(List denied, List requested) {
        showPermissionDenied(denied, MapPolyFragment::dismissDialog);

    }

    private static void dismissDialog(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }

    /**
     * The fence and device passed here are written under the keys that onCreate reads. Passing
     * null for either one selects a create mode or a mode without a car.
     */
    public static MapPolyFragment newInstance(FenceManager fence, Device device) {
        MapPolyFragment mapPolyFragment = new MapPolyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("geo_id", fence);
        bundle.putParcelable("device", device);
        mapPolyFragment.setArguments(bundle);
        return mapPolyFragment;
    }

    @Override
    protected void zoomInMap() {
        // Zooms the map in by one step.
        mapView.zoomIn();
    }

    @Override
    protected void zoomOutMap() {
        mapView.zoomOut();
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
    public void onMapClick(@Nullable LatLng latLng) {
        // Lets the base class handle the tap first; a null position adds nothing.
        super.onMapClick(latLng);
        if (latLng == null) return;
        points.add(latLng);
        // The count is checked after the point has been added. An eleventh tap therefore leaves
        // eleven points stored but not redrawn, and every submit path rejects more than ten.
        if (points.size() > 10) {
            // 多边形最多允许 10 个点
            showToast(getString(R.string.polygon_point_over));
            return;
        }
        // Records the map center after each accepted tap.
        lastCenter = mapView.getMapCenter();
        //显示在地图上
        drawFencePoints();
    }

    @Override
    protected void refreshFenceList() {
        // After the base class refresh, clears the drawn state and closes the host activity.
        super.refreshFenceList();
        points.clear();
        lastCenter = null;
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void drawFencePoints() {
        if (mapView == null) return;
        // Redraws everything from scratch: the car marker if a device exists, a marker at each
        // vertex, and the polygon with a transparent fill and a theme-coloured stroke of width 2.
        // It then fits the camera to the vertices.
        mapView.clear();
        if (device != null) {
            drawCarMarker(mapView);
        }
        for (LatLng point : points) {
            addMarkerAtCenter(point, centerMarkerView);
        }
        PolylineOptions2 pgo = mapView.getOverlayOptionsFactory().createPolygonOptions();
        pgo.setColor(ContextCompat.getColor(getContext(), R.color.transparent));
        pgo.setPositions(points);
        pgo.setStroke(2, ContextCompat.getColor(getContext(), R.color.theme));
        mapView.addPolygon(pgo);
        mapView.fitPositions(points);
    }

    private void drawCarMarker(MapDelegate mapView) {
        MarkerOptions2 markerOptions = mapView.getOverlayOptionsFactory().createMarkerOptions();
        markerOptions.setIcon(getCarMarkerIcon(device));
        // Anchors the icon at its bottom centre, so the tip sits on the car's position. If the
        // position cannot be resolved, no marker is added.
        markerOptions.setAnchor(0.5f, 1.0f);
        LatLng stdLatLng = resolvePosition(device);
        if (stdLatLng == null) return;
        markerOptions.setPosition(stdLatLng);
        mapView.addMarker(markerOptions);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reset:
                // With a stored fence, reset clears everything and reruns initData to restore the
                // saved shape and settings. Without one, it leaves only the car marker, rebuilds
                // the vertex icon, clears the name and turns both switches off.
                if (fence != null) {
                    points.clear();
                    lastCenter = null;
                    mapView.clear();
                    initData();
                } else {
                    points.clear();
                    lastCenter = null;
                    mapView.clear();
                    drawCarMarker(mapView);
                    createCenterMarker();
                    setFenceName("");
                    setSwitches(false, false);
                }
                break;
            case R.id.tv_close:
                // A car fence needs between 3 and 10 vertices and a non-empty name before it is
                // encoded.
                if (points.size() < 3) {
                    showToast(getString(R.string.select_area_error));
                    return;
                }
                if (points.size() > 10) {
                    // 多边形选点大于10点
                    showToast(getString(R.string.polygon_point_over));
                    return;
                }
                String name = nameEt.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showInfoTip2(getString(R.string.plz_fill_out_name));
                    return;
                }
                String encode = StringFormatUtils.latLngListToString(points);

                // A visible, checked oil-control box requires the authorization dialog, and in
                // that case the save runs only from the dialog's callback.
                if ((oilPowerCB.getVisibility() == View.VISIBLE && oilPowerCB.isChecked())
                        || (oilPowerInCB.getVisibility() == View.VISIBLE && oilPowerInCB.isChecked())) {
                    showAuthDialog(() -> submitCarFenceConfirmed(encode, name));
                    return;
                }

                submitCarFence(encode, name, fenceType);
                break;
            case R.id.tv_delete:
                if (fence != null) {
                    confirmDeleteFence(fence);
                }

                break;
            case R.id.person_submit_tv:
                //individuation
                if (personalMode) {
                    if (points.size() < 3) {
                        showToast(getString(R.string.select_area_error));
                        return;
                    }
                    if (points.size() > 10) {
                        showToast(getString(R.string.polygon_point_over));
                        return;
                    }
                    String nameStr = person_nameEt.getText().toString();
                    if (TextUtils.isEmpty(nameStr)) {
                        showInfoTip2(getString(R.string.plz_fill_out_name));
                        return;
                    }
                    String encodeStr = StringFormatUtils.latLngListToString(points);

                    if ((person_oilpowerCB.getVisibility() == View.VISIBLE && person_oilpowerCB.isChecked())
                            || (person_oilpower_in_CB.getVisibility() == View.VISIBLE && person_oilpower_in_CB.isChecked())) {
                        showAuthDialog(() -> submitPersonalFenceConfirmed(encodeStr, nameStr));
                        return;
                    }
                    saveFenceAndBind(encodeStr, nameStr, fenceType);
                    return;

                }
                // Outside personal mode, this button saves the fence and binds whatever cars are
                // selected, if any.
                if (points.size() < 3) {
                    showToast(getString(R.string.select_area_error));
                    return;
                }
                if (points.size() > 10) {
                    showToast(getString(R.string.polygon_point_over));
                    return;
                }
                String nameStr = person_nameEt.getText().toString();
                if (TextUtils.isEmpty(nameStr)) {
                    showInfoTip2(getString(R.string.plz_fill_out_name));
                    return;
                }
                String encodeStr = StringFormatUtils.latLngListToString(points);

                if ((person_oilpowerCB.getVisibility() == View.VISIBLE && person_oilpowerCB.isChecked())
                        || (person_oilpower_in_CB.getVisibility() == View.VISIBLE && person_oilpower_in_CB.isChecked())) {
                    showAuthDialog(() -> submitPersonalFence(encodeStr, nameStr));
                    return;
                }
                submitPersonalFence(encodeStr, nameStr);

                break;
            case R.id.push_cb:

                // Turning push off clears sub push and makes its row INVISIBLE, which keeps the
                // row's space; turning it on re-checks sub push. The count background changes to
                // match.
                if (!pushCB.isChecked()) {
                    pushSubCB.setChecked(false);
                    pushSubLayout.setVisibility(View.INVISIBLE);
                    countTv.setBackground(getResources().getDrawable(R.drawable.bg_dark_gray_radius3));
                } else {
                    pushSubCB.setChecked(true);
                    pushSubLayout.setVisibility(View.VISIBLE);
                    countTv.setBackgroundResource(R.color.fence_count_bg);
                }

                break;
            case R.id.contactLayout:
                // Linking cars is blocked while push is checked.
                if (pushCB.isChecked()) {
                    break;
                }
                // Only a saved fence can be linked. The fragment sets the global fromFenceLink
                // flag and resets the statistics flags before opening the contact screen.
                if (fence != null) {
                    AppConstants.fromFenceLink = true;
                    StatisticsNavigator.resetStatisticsFlags();
                    Intent intent = new Intent(getActivity(), ContactDeviceActivity.class);
                    intent.putExtra("geo_id", fence);
                    intent.putExtra("fenceType", "1");
                    intent.putExtra("currentUser", DataEngine2.getInstance().currentUser);
                    intent.putExtra("from_fence_link", "fence_link");

                    startActivity(intent);
                } else {
                    showToast(getString(R.string.save_fence_first));
                }

                break;
            case R.id.ll_personal_association:
                if (pushCB.isChecked()) {
                    break;
                }
                // For a new fence, opens the same screen with fenceType "0" and create_fence set,
                // without passing a fence.
                Intent intent = new Intent(getActivity(), ContactDeviceActivity.class);
                intent.putExtra("fenceType", "0");
                intent.putExtra("currentUser", DataEngine2.getInstance().currentUser);
                intent.putExtra("from_fence_link", "fence_link");
                intent.putExtra("create_fence", true);
                startActivity(intent);
                break;

        }

    }

    private void submitCarFenceConfirmed(String points, String name) {
        // Reads fenceType when the dialog confirms, so a change made in between is included.
        submitCarFence(points, name, fenceType);
    }

    private void submitCarFence(String points, String name, Integer fenceType) {
        // editMode chooses between creating a fence and updating fence.carFenceId. Car-panel
        // switch states are sent with 1 and 200 as given. On success the host goes back; on
        // failure nothing happens here.
        if (!editMode) {
            createFence(1, 200, points, name, inCB.isChecked(), outCB.isChecked(), pushCB.isChecked(),
                    pushSubCB.isChecked(), null,
                    null, fenceType, new FenceSaveListener() {
                        @Override
                        public void onSaved(int result, int nearby) {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                getActivity().onBackPressed();
                            }
                        }

                        @Override
                        public void onFail() {

                        }
                    });
        } else {
            updateFence(fence.carFenceId, 1, 200, points, name, inCB.isChecked(),
                    outCB.isChecked(), pushCB.isChecked(),
                    pushSubCB.isChecked(),
                    this.fenceType, new FenceSaveListener() {
                        @Override
                        public void onSaved(int result, int nearby) {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                getActivity().onBackPressed();
                            }
                        }

                        @Override
                        public void onFail() {

                        }
                    });
        }
    }

    private void submitPersonalFenceConfirmed(String encodeStr, String nameStr) {
        saveFenceAndBind(encodeStr, nameStr, fenceType);
    }

    private void submitPersonalFence(String encodeStr, String nameStr) {
        saveFence(encodeStr, nameStr, fenceType);
    }

    private void saveFenceAndBind(String points, String name, int fenceType) {
        // Creates the fence from the personal-panel switches. The id returned in nearby is then
        // bound to device.carId with boundBatch.
        createFence(1, 200, points,
                name, person_inCB.isChecked(), person_outCB.isChecked(), pushCB.isChecked(), pushSubCB.isChecked(),
                null, null,  fenceType, new FenceSaveListener() {
                    @Override
                    public void onSaved(int result, int nearby) {
                        // The loading indicator is shown before the bind request and hidden in
                        // both callbacks.
                        showLoading();
                        ApiClient.getApiService().boundBatch(nearby + "", device.carId).enqueue(new Callback<UResponse<String>>() {
                            @Override
                            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                                hideLoading();
                                // Checking isAdded stops getString and toasts from running after
                                // the fragment has been detached.
                                if (!isAdded()) return;
                                // The screen closes only when the result code is 1; any other code
                                // leaves it open without a message.
                                if (response.body() != null && response.body().getResultCode() == 1) {
                                    showToast(getString(R.string.bind_successful));
                                    finishActivity();
                                }
                            }

                            @Override
                            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                                hideLoading();
                                if (!isAdded()) return;
                                showToast(getString(R.string.contact_bind));
                            }
                        });
                    }

                    @Override
                    public void onFail() {

                    }
                });
    }

    private void saveFence(String points, String name, int fenceType) {
        createFence(1, 200, points,
                name, person_inCB.isChecked(), person_outCB.isChecked(), pushCB.isChecked(), pushSubCB.isChecked(),
                null, null,  fenceType, new FenceSaveListener() {
                    @Override
                    public void onSaved(int result, int nearby) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            // Binds the selected cars when there are any; otherwise it simply
                            // closes.
                            if (DataEngine2.selectedCarIds.size() > 0) {
                                bindSelectedDevices(nearby);
                            } else {
                                finishActivity();
                            }

                        }
                    }

                    @Override
                    public void onFail() {

                    }
                });
    }

    private void bindSelectedDevices(int geoId) {
        // Joins the ids with commas and drops the trailing comma; for example, ids a and b give
        // "a,b," and then "a,b". The caller's size check ensures there is at least one id.
        StringBuilder carIds = new StringBuilder();
        for (String id : DataEngine2.selectedCarIds) {
            carIds.append(id).append(",");
        }
        String carIdList = carIds.toString();
        carIdList = carIdList.substring(0, carIdList.length() - 1);

        bindDevices(geoId, carIdList);
    }

    private void bindDevices(int geoId, String carIdList) {
        // Sends the new fence id and the comma-separated car ids in one boundBatch request.
        ApiClient.getApiService().boundBatch(geoId + "", carIdList).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                hideLoading();
                if (!isAdded()) return;
                if (response.body() != null && response.body().getResultCode() == 1) {
                    showToast(getString(R.string.bind_successful));
                    finishActivity();
                }
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                hideLoading();
                if (!isAdded()) return;
                showToast(getString(R.string.contact_bind));
            }
        });
    }

    public void finishActivity() {
        // requireActivity throws if the fragment is no longer attached.
        requireActivity().finish();
    }

    @Override
    public void onDestroy() {
        // Unregisters from the event bus and removes the map click listener before the base class
        // is destroyed.
        EventBus.getDefault().unregister(this);
        mapView.getListenerManager().setOnMapClickListener(null);
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location, boolean isOnce) {
        // Removes the previous location marker so that only the latest fix is shown.
        if (carMarker != null) {
            carMarker.destroy();
        }

        carMarker = addLocationMarker(new LatLng(location.latitude, location.longitude));

        if (carMarker != null) {
            // Rotates the marker to the reported direction.
            carMarker.setRotate(location.direction);
        }
        // Only a one-time fix moves the camera, and the current zoom level is kept.
        if (isOnce) {
            mapView.animateTo2(new LatLng(location.latitude, location.longitude), mapView.getZoomLevel(), true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(CarCountEvent countEvent) {
        tvContactNumber.setText("[" + DataEngine2.selectedCarIds.size() + "]");
    }

    @Override
    public void parseChooseOptions(String chooseStr) {
        // The null check allows this to run before initView has found the views. Once they exist,
        // the checked state and visibility are synced with the fence and the chooseIn and
        // chooseOut flags.
        super.parseChooseOptions(chooseStr);
        if (oilPowerCB != null && person_oilpowerCB != null) {
            if (fence != null) {
                oilPowerCB.setChecked(fence.isSupportControlPoil == 1);
                oilPowerInCB.setChecked(fence.isSupportControlPoil == 2);
                person_oilpowerCB.setChecked(fence.isSupportControlPoil == 1);
                person_oilpower_in_CB.setChecked(fence.isSupportControlPoil == 2);
                fenceType = fence.isSupportControlPoil;
            }
            oilPowerCB.setVisibility(chooseIn ? View.VISIBLE : View.GONE);
            oilPowerInCB.setVisibility(chooseOut ? View.VISIBLE : View.GONE);
            person_oilpowerCB.setVisibility(chooseIn ? View.VISIBLE : View.GONE);
            person_oilpower_in_CB.setVisibility(chooseOut ? View.VISIBLE : View.GONE);
        }
    }

    // 创建地图选点标记图标
    private void createCenterMarker() {
        // Inflates the marker layout with the target icon and converts it into a MapItem that is
        // used for every vertex.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_marker, null, false);
        ((ImageView) view.findViewById(R.id.icon)).setImageResource(R.drawable.icon_history_target);
        centerMarkerView = MapFactory.Companion.fromView2(view);

    }

    private void setSwitches(boolean in, boolean out) {
        // Sets the car-panel in and out switches; the personal-panel switches are not changed.
        inCB.setChecked(in);
        outCB.setChecked(out);
    }

    private void moveToDevice(Device device) {
        // Does nothing if the device's position cannot be resolved; otherwise moves the camera to
        // it at zoom 16.
        LatLng stdLatLng = resolvePosition(device);
        if (stdLatLng == null) return;
        mapView.moveCamera(stdLatLng, 16);
    }

    public void resetToPoint(LatLng point) {
        // Clears the overlays and the name and moves the camera to the point at the current zoom.
        mapView.clear();
        setFenceName("");
        mapView.moveCamera(point, mapView.getZoomLevel());
    }

    public void setCarNum(int carNum) {
        this.carNum = carNum;
        // Shows the count in brackets; for the designated supplier, the background depends on the
        // global fromFenceLink flag.
        countTv.setText("[" + carNum + "]");
        if (AppConstants.designatedSupplier) {
            if (AppConstants.fromFenceLink) {
                countTv.setBackgroundResource(R.color.fence_count_bg);
            } else {
                countTv.setBackground(getResources().getDrawable(R.drawable.bg_dark_gray_radius3));
            }
        }
    }

    private void setFenceName(String name) {
        // Writes both name fields, so whichever panel is showing has the name.
        nameEt.setText(name);
        person_nameEt.setText(name);
    }

    @Override
    public void onPositionItself() {
        // Starts location once both permissions are granted; otherwise it shows the denial dialog.
        checkPermissions(this::startLocationCheck,
                this::showPermissionDeniedDialog,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void onPositionCarClick() {
        // Moves the camera to the car's resolved position at the current zoom.
        mapView.moveCamera(resolvePosition(device), mapView.getZoomLevel());
    }
}
