/*
 * Lets the user draw a polygon fence on a map by tapping points, then create or update it through
 * the base fragment's fence calls, optionally binding it to one car or to a set of picked cars.
 * The fragment picks one of four modes from whether a FenceManager and a Device came in its
 * arguments, and initData fills the map and the form for that mode. Each tap appends to the shared
 * points list, which is redrawn in full and serialized on submit after a check for 3 to 10 points.
 * Two panels, a car panel and a person panel, each have their own name, in/out and oil-cut
 * checkboxes, but both write the single oilType field through mutually exclusive listeners. A
 * Baidu location client and onSensorChanged feed the map's own-location dot.
 */
package com.valrevan.immediateposition.ui.fragment.fence;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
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
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.env.LocationService;
import com.valrevan.immediateposition.core.util.map.GeoUtil;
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
import com.valrevan.immediateposition.map.overlay.options.MarkerOptions2;
import com.valrevan.immediateposition.map.overlay.options.PolylineOptions2;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.ContactDeviceActivity;
import com.valrevan.immediateposition.ui.activity.me.fence.FenceActivity;
import com.valrevan.immediateposition.ui.fragment.fence.base.BaseFenceFragment;
import com.valrevan.immediateposition.ui.widget.fence.PositionCarView;
import com.valrevan.immediateposition.ui.widget.monitor.PositionItselfView;
import com.valrevan.immediateposition.ui.widget.monitor.ZoomView;
import com.valrevan.immediateposition.ui.widget.pop.GeneralPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for button clicks, sensor events, the locate-me view, the locate-car
 * view and the zoom view. Those widgets get this fragment as their listener in initView.
 */
public class PolyFragment extends BaseFenceFragment implements View.OnClickListener, SensorEventListener, PositionItselfView.FindItselfListener, PositionCarView.PositionCarListener, ZoomView.OnZoomListener {

    /**
     * Checked before auto-centering on the phone in the all-network modes; initData never prompts
     * for them, so without both granted the map keeps its default camera.
     */
    private static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    // 单车新增，单车编辑，全网新增，全网编辑
    private static final int MODE_CAR_ADD = 1;
    /**
     * These values are only compared in initData's switch and set in initView; the numbers mean
     * nothing beyond telling the cases apart.
     */
    private static final int MODE_CAR_EDIT = 2;
    private static final int MODE_ALL_ADD = 3;
    private static final int MODE_ALL_EDIT = 4;

    @BindView(R.id.mv_bmapView)
    TextureMapView mv_bmapView;

    //地图
    private BaiduMap baiduMap;
    //经纬度
    private double latitude = 0.0;
    /**
     * Read by onSensorChanged when it rebuilds the location dot. LocationReceiver builds its data
     * straight from the BDLocation and does not write these fields.
     */
    private double longitude = 0.0;
    //精度
    private float accuracy;

    // 传感器
    private Double lastSensorDirection = 0.0;
    /**
     * Whole-number heading from the last sensor update that passed the threshold. LocationReceiver
     * reuses it so a new position keeps the last heading.
     */
    private int direction = 0;

    /**
     * Rebuilt as a new object on every accepted sensor event and every location fix, then handed
     * to the map.
     */
    private MyLocationData myLocationData;
    /**
     * Created in startLocationClient, stopped in onPause, restarted in onResume and nulled in
     * onDestroy. It stays null when startLocationClient finds no live activity, which is why each
     * lifecycle method checks it first.
     */
    private LocationClient locationClient;
    //监听器类
    private LocationReceiver locationListener = new LocationReceiver();

    //引导图标
    private MapItem markerView = null;
    /**
     * Fence vertices in tap order; the polygon joins them in this order, and the serialized list
     * is what gets saved and compared in hasUnsavedChanges.
     */
    private List<LatLng> points = new ArrayList<>();
    /**
     * Map center at the moment of the last tap; reset to null wherever the points are cleared.
     */
    private LatLng mapCenter = null;

    private CheckBox fenceCB;
    private CheckBox pushCB;
    private LinearLayout fenceSwitchLayout;
    private LinearLayout pushLayout;

    private CheckBox carOilPowerCB;//断油断电
    private CheckBox carOilPowerInCB;//断油断电进围栏激活
    @BindView(R.id.person_oilpowerCB)
    CheckBox person_oilpowerCB;//断油断电
    @BindView(R.id.person_oilpower_in_CB)
    CheckBox person_oilpower_in_CB;//断油断电进围栏激活
    /**
     * Loaded from fenceManager.isSupportControlPoil and then kept current by the four oil checkbox
     * listeners; the car panel and person panel share this one field.
     */
    private int oilType = 0;//断油断电状态0不使用断油，1出围栏断油，2进围栏断油

    //ButterKnife框架Unbinder对象
    Unbinder unbinder;
    private int mode;//单车新增，单车编辑，全网新增，全网编辑
    /**
     * Set to true only in the two EDIT branches of initData, so it decides create versus update on
     * save and whether back asks to save first.
     */
    private boolean editing;//是否编辑状态

    private EditText nameEt;
    private TextView carCountTv;
    private CheckBox inCB;
    private CheckBox outCB;
    private Device device;
    private FenceManager fenceManager;
    private int carCount;
    private GeneralPopup popup;

    //个人电子围栏
    private boolean personal;
    @BindView(R.id.person_submitTv)
    TextView person_submitTv;
    @BindView(R.id.person_inCB)
    CheckBox person_inCB;
    @BindView(R.id.person_outCB)
    CheckBox person_outCB;
    @BindView(R.id.person_nameEt)
    EditText person_nameEt;

    @BindView(R.id.llPersonalAssociation)
    LinearLayout llPersonalAssociation;
    private LinearLayout contactLayout;
    @BindView(R.id.tvContactNumber)
    TextView tvContactNumber;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    @BindView(R.id.poly_panel_layout)
    LinearLayout poly_panel_layout;
    @BindView(R.id.personal_car_fenceLv)
    LinearLayout personal_car_fenceLv;

    @BindView(R.id.positionCarView)
    PositionCarView positionCarView;
    @BindView(R.id.zoomView)
    ZoomView zoomView;

    @BindView(R.id.positionItselfView)
    PositionItselfView positionItselfView;

    /**
     * Either argument may be null: a null fenceManager means a new fence, a null device means the
     * fence is not tied to one car. The "geo_id" and "device" keys must match the ones onCreate
     * reads.
     */
    public static PolyFragment newInstance(FenceManager fenceManager, Device device) {
        PolyFragment f = new PolyFragment();
        Bundle b = new Bundle();
        b.putParcelable("geo_id", fenceManager);
        b.putParcelable("device", device);
        f.setArguments(b);
        return f;
    }

    /**
     * 地图绘制覆盖物
     */
    private void drawFence() {
        // mapView comes from the base class and is null until the map exists, so nothing is drawn
        // before then. Markers and the polygon are added on top of what is already there; callers
        // such as onMapClick clear the map first.
        if (mapView == null)
            return;
        for (LatLng point : points) {
            // Every vertex reuses the single marker icon built in initMarkerView, so that method
            // must run before the first draw.
            addMarkerAtCenter(point, markerView);
        }
        PolylineOptions2 polygonOptions = mapView.getOverlayOptionsFactory().createPolygonOptions();
        polygonOptions.setColor(ContextCompat.getColor(getContext(), R.color.fence_color));
        polygonOptions.setPositions(points);
        polygonOptions.setStroke(2, ContextCompat.getColor(getContext(), R.color.theme_color));
        mapView.addPolygon(polygonOptions);
    }

    /**
     * The anchor (0.5, 1.0) puts the bottom center of the icon on the car's position. When
     * resolvePosition gives null, no marker is added and nothing else happens.
     */
    private void showCarMarker(MapDelegate controller) {
        MarkerOptions2 options = controller.getOverlayOptionsFactory().createMarkerOptions();
        options.setIcon(getCarMarkerIcon(device));
        options.setAnchor(0.5f, 1.0f);
        LatLng position = resolvePosition(device);
        if (position != null) {
            options.setPosition(position);
            controller.addMarker(options);
        }
    }

    /**
     * Builds the vertex icon once from an inflated layout; cleanBtn rebuilds it for new fences.
     */
    private void initMarkerView() {
        //地图绘制围栏下标覆盖物
        View markerNormalView = LayoutInflater.from(getContext()).inflate(R.layout.map_layout_tracking_barn, null, false);
        ((ImageView) markerNormalView.findViewById(R.id.ivIcon)).setImageResource(R.drawable.icon_small);
        markerView = MapFactory.Companion.fromView2(markerNormalView);
    }

    private void setSwitches(boolean isCheckedIn, boolean isCheckedOut) {
        inCB.setChecked(isCheckedIn);
        outCB.setChecked(isCheckedOut);
    }


    /**
     * Zoom 16 is closer than the 14 used by centerMap, so when both run the device view is what
     * remains on screen.
     */
    private void centerOnDevice(Device device) {
        LatLng latLng = resolvePosition(device);
        if (latLng != null) {
            mapView.moveCamera(latLng, 16f);
        }
    }

    private void setFenceName(String name) {
        nameEt.setText(name);
        person_nameEt.setText(name);
    }

    /**
     * The popup is created once and reused; the isShowing check keeps a second back press from
     * opening it again. Confirming clicks tvSubmit so the normal validation and save run;
     * cancelling closes the screen without saving.
     */
    private void showSavePopup() {
        if (popup == null) {
            popup = new GeneralPopup(getActivity());
            popup.setListener(this::clickSubmit);
            popup.setCancelListener(this::exitFromPop);
        }

        if (!popup.isShowing()) {
            popup.showPop(getContext().getString(R.string.logout_tips_title), StringUtils.getString(R.string.save));
        }
    }

    private void exitFromPop() {
        closeActivity();
    }

    private void clickSubmit(String value) {
        // The popup's value is ignored; the click goes through onClick's tvSubmit case.
        tvSubmit.performClick();
    }

    /**
     * Car-panel save: it reads inCB and outCB, not the person checkboxes. New fences go to
     * createFence and close the screen on success; a failure leaves the screen open. Edited fences
     * go to updateStoredFence.
     */
    private void saveFence(String points, String fenceName, Integer oilType) {
        if (!editing) {
            createFence(1, 200, points, fenceName, inCB.isChecked(), outCB.isChecked(), fenceCB.isChecked(), pushCB.isChecked(), null, null, oilType, new FenceSaveListener() {
                @Override
                public void onSaved(int result, int fenceId) {
                    closeActivity();
                }

                @Override
                public void onFail() {
                }
            });
        } else {
            updateStoredFence(points, fenceName, inCB.isChecked(), outCB.isChecked(), oilType);
        }
    }

    /** Updates the fence being edited by its carFenceId; the screen closes only on success. */
    private void updateStoredFence(String points, String fenceName, boolean in, boolean out, Integer oilType) {
        // fenceManager is non-null here, because editing is only set in the EDIT branches, and
        // those modes are only chosen when fenceManager was passed in.
        updateFence(fenceManager.carFenceId, 1, 200, points, fenceName, in, out, fenceCB.isChecked(), pushCB.isChecked(), oilType, new FenceSaveListener() {
            @Override
            public void onSaved(int result, int fenceId) {
                closeActivity();
            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * Zoom 14 gives a wider view than the 16 used for a device or the phone's position.
     */
    private void centerMap(LatLng latLng) {
        MapDelegate carMapController = mapView;
        carMapController.moveCamera(latLng, 14f);
    }

    /**
     * oilType is read when this runs, which is after the user confirms the authorization dialog,
     * so a change made while the dialog was open would be used.
     */
    private void saveFenceWithOil(String points, String fenceName) {
        saveFence(points, fenceName, oilType);
    }

    /**
     * Both callbacks hide the loader before the isAdded check, so it closes even if the fragment
     * was detached meanwhile. A result code other than 1, or an empty body, leaves the screen open
     * with no message.
     */
    private void postCarFence(int fenceId, String carIds) {
        ApiClient.getApiService().boundBatch(fenceId + "", carIds).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                hideLoading();
                if (!isAdded()) return;
                showToast(getString(R.string.save_fail));
            }

            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                hideLoading();
                if (!isAdded()) return;
                if (response.body() != null && response.body().getResultCode() == 1) {
                    showToast(getString(R.string.save_success));
                    closeActivity();
                }
            }
        });
    }

    /**
     * Joins the ids with commas and drops the trailing one: ids "7" and "9" give "7,9," and then
     * "7,9". The set must be non-empty, since an empty string would make substring(0, -1) throw;
     * saveFenceForPerson checks the size before calling.
     */
    private void submitCarIds(int fenceId) {
        StringBuilder carIds = new StringBuilder();
        for (String id : DataEngine2.selectedCarIds) {
            carIds.append(id).append(",");
        }
        String caIds = carIds.toString();
        caIds = caIds.substring(0, caIds.length() - 1);
        postCarFence(fenceId, caIds);
    }

    /**
     * Always creates a new fence from the person panel's in/out boxes. After success it binds the
     * cars picked on the association screen, or closes right away when none were picked. The
     * finishing check skips both if the screen is already going away.
     */
    private void saveFenceForPerson(String points, String fenceName, Integer oilType) {
        //保存
        createFence(1, 200, points, fenceName, person_inCB.isChecked(), person_outCB.isChecked(), fenceCB.isChecked(), pushCB.isChecked(), null, null, oilType, new FenceSaveListener() {
            @Override
            public void onSaved(int result, int fenceId) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                //有选中的车辆时需要关联车辆
                if (DataEngine2.selectedCarIds.size() > 0) {
                    submitCarIds(fenceId);
                } else {
                    closeActivity();
                }
            }

            @Override
            public void onFail() {
            }
        });
    }

    private void saveCarFenceWithOil(String points, String fenceName) {
        saveFenceForCar(points, fenceName, oilType);
    }

    /**
     * Person-panel save tied to the passed device. In edit mode it updates with the person
     * checkboxes and returns; otherwise it creates the fence, then binds it to device.carId in a
     * second request, and only that second success closes the screen.
     */
    private void saveFenceForCar(String points, String fenceName, Integer oilType) {
        if (editing) {
            updateStoredFence(points, fenceName, person_inCB.isChecked(), person_outCB.isChecked(), oilType);
            return;
        }
        createFence(1, 200, points, fenceName, person_inCB.isChecked(), person_outCB.isChecked(), fenceCB.isChecked(), pushCB.isChecked(), null, null, oilType, new FenceSaveListener() {
            @Override
            public void onSaved(int result, int fenceId) {
                // The loader spans only the binding request and is hidden in both of its
                // callbacks.
                showLoading();
                ApiClient.getApiService().boundBatch(fenceId + "", device.carId).enqueue(new Callback<UResponse<String>>() {
                    @Override
                    public void onFailure(Call<UResponse<String>> call, Throwable t) {
                        hideLoading();
                        if (!isAdded()) return;
                        showToast(getString(R.string.save_fail));
                    }

                    @Override
                    public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                        hideLoading();
                        if (!isAdded()) return;
                        if (response.body() != null && response.body().getResultCode() == 1) {
                            showToast(getString(R.string.save_success));
                            closeActivity();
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
     * Runs from onMapCreated and again from cleanBtn when a stored fence exists; in the edit modes
     * it adds the parsed points, so callers must clear points first or the vertices would be
     * doubled.
     */
    private void initData() {
        switch (mode) {
            case MODE_CAR_ADD:
                //单车新增
                positionCarView.setVisibility(View.VISIBLE);
                setCarCount(0);
                showCarMarker(mapView);
                centerOnDevice(device);
                // Default name is the machine name followed by the current date with its dashes
                // removed.
                setFenceName(device.machineName + DateUtils.currentDate().replace("-", ""));
                setSwitches(true, true);
                break;
            case MODE_CAR_EDIT:
                //单车编辑
                positionCarView.setVisibility(View.VISIBLE);
                editing = true;
                // When the stored fence has no points, nothing else in this branch runs, so the
                // name, switches, car marker and count all stay unset.
                if (!TextUtils.isEmpty(fenceManager.points)) {
                    points.addAll(MapUtils2.parseLatLngList(fenceManager.points));
                    drawFence();

                    if (points != null && points.size() > 0) {
                        centerMap(points.get(0));
                    }

                    // This follows centerMap, so when the device has a position the camera ends on
                    // the car at zoom 16 instead of the first vertex at 14.
                    centerOnDevice(device);
                    setFenceName(fenceManager.name);
                    setSwitches(fenceManager.inSwitch, fenceManager.outSwitch);
                    showCarMarker(mapView);
                    setCarCount(fenceManager.carNum);
                }
                break;
            case MODE_ALL_ADD:
                //全网新增
                poly_panel_layout.setVisibility(View.GONE);
                personal_car_fenceLv.setVisibility(View.VISIBLE);
                positionCarView.setVisibility(View.GONE);
                // The all-network add mode uses the person panel, so the default date name goes
                // only into person_nameEt.
                String replace = DateUtils.currentDate().replace("-", "");
                person_nameEt.setText(replace);
                // Only centers when permission is already granted; this branch does not prompt.
                if (EasyPermissions.hasPermissions(getContext(), LOCATION_PERMISSIONS)) {
                    requestLocationCenter();
                }
                break;
            case MODE_ALL_EDIT:
                //全网编辑
                positionCarView.setVisibility(View.GONE);
                editing = true;
                if (!TextUtils.isEmpty(fenceManager.points)) {
                    points.addAll(MapUtils2.parseLatLngList(fenceManager.points));
                    drawFence();

                    if (points != null && points.size() > 0) {
                        centerMap(points.get(0));
                    } else {
                        if (EasyPermissions.hasPermissions(getContext(), LOCATION_PERMISSIONS)) {
                            requestLocationCenter();
                        }
                    }

                    setFenceName(fenceManager.name);
                    setSwitches(fenceManager.inSwitch, fenceManager.outSwitch);
                    setCarCount(fenceManager.carNum);
                }
                break;
        }
    }

    /**
     * Needs ButterKnife binding to have run already, since tvSubmit and the other bound views are
     * used here; onMapCreated binds first. The four modes come from the two null checks: fence and
     * device gives car edit, fence only gives all edit, device only gives car add, neither gives
     * all add.
     */
    private void initView(View view) {
        inCB = (CheckBox) view.findViewById(R.id.inCB);
        outCB = (CheckBox) view.findViewById(R.id.outCB);
        carOilPowerCB = (CheckBox) view.findViewById(R.id.carOilPowerCB);
        carOilPowerInCB = (CheckBox) view.findViewById(R.id.carOilPowerInCB);
        nameEt = (EditText) view.findViewById(R.id.nameEt);
        carCountTv = (TextView) view.findViewById(R.id.carCountTv);
        fenceCB = (CheckBox) view.findViewById(R.id.fenceCB);
        pushCB = (CheckBox) view.findViewById(R.id.pushCB);
        fenceSwitchLayout = (LinearLayout) view.findViewById(R.id.fenceSwitchLayout);
        pushLayout = (LinearLayout) view.findViewById(R.id.pushLayout);

        tvSubmit.setOnClickListener(this);
        view.findViewById(R.id.cleanBtn).setOnClickListener(this);
        view.findViewById(R.id.deleteBtn).setOnClickListener(this);
        view.findViewById(R.id.fenceCB).setOnClickListener(this);
        view.findViewById(R.id.person_submitTv).setOnClickListener(this);

        contactLayout = (LinearLayout) view.findViewById(R.id.contactLayout);
        contactLayout.setOnClickListener(this);
        llPersonalAssociation.setOnClickListener(this);
        // The count comes from the shared DataEngine2.selectedCarIds set and is refreshed by
        // onReceive when a CarCountEvent arrives.
        tvContactNumber.setText("[" + DataEngine2.selectedCarIds.size() + "]");
        if (fenceManager != null) {
            if (device != null) {
                mode = MODE_CAR_EDIT;
            } else {
                mode = MODE_ALL_EDIT;
            }
        } else {
            if (device != null) {
                mode = MODE_CAR_ADD;
            } else {
                mode = MODE_ALL_ADD;
            }
        }

        if (personal) {
            poly_panel_layout.setVisibility(View.GONE);
            personal_car_fenceLv.setVisibility(View.VISIBLE);

            llPersonalAssociation.setVisibility(View.GONE);
            // The cursor is placed after the stored name so typing continues at its end.
            if (fenceManager != null && fenceManager.name != null) {
                person_nameEt.setText(fenceManager.name);
                person_nameEt.setSelection(fenceManager.name.length());
            }
        }

        positionCarView.setMListener(this);
        positionItselfView.setMListener(this);
        zoomView.setMListener(this);
        positionItselfView.setOnClickListener(view1 -> {
            positionItselfView.resetFindItself();
            positionItselfView.toggleFindItself();
        });
        positionCarView.setOnClickListener(view1 -> {
            positionCarView.notifyClick();
        });

        if (fenceManager != null) {
            // A stored value of 1 ticks the plain oil boxes and 2 ticks the enter-fence ones. The
            // checked-change listeners are not bound yet, since bindOilListeners runs last in
            // onMapCreated, so these calls leave oilType alone and it is copied over explicitly
            // below.
            carOilPowerCB.setChecked(fenceManager.isSupportControlPoil == 1);//是否支持断油断电
            person_oilpowerCB.setChecked(fenceManager.isSupportControlPoil == 1);//是否支持断油断电

            carOilPowerInCB.setChecked(fenceManager.isSupportControlPoil == 2);//是否支持断油断电
            person_oilpower_in_CB.setChecked(fenceManager.isSupportControlPoil == 2);//是否支持断油断电
            oilType = fenceManager.isSupportControlPoil;
        }
        // Visibility follows the base class's chooseIn and chooseOut flags; submit only treats an
        // oil box as on when it is both visible and checked.
        carOilPowerCB.setVisibility(chooseIn ? View.VISIBLE : View.GONE);
        carOilPowerInCB.setVisibility(chooseOut ? View.VISIBLE : View.GONE);

        person_oilpowerCB.setVisibility(chooseIn ? View.VISIBLE : View.GONE);
        person_oilpower_in_CB.setVisibility(chooseOut ? View.VISIBLE : View.GONE);
    }

    /**
     * getActivity is null once the fragment is detached, and then nothing is finished.
     */
    private void closeActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Lazily starts the shared location holder, takes the first valid location only, and disposes
     * with the fragment's lifecycle. The result is applied on the main thread and moves the map
     * center without changing zoom.
     */
    @SuppressLint("CheckResult")
    private void requestLocationMarker() {
        if (LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.init(getContext());
        }
        LocationService.LocationHolder.getInstance().validLocations()
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .take(1)
            .subscribe(
                    location -> moveToLocation(location),
                    throwable -> {
                        if (isAdded()) {
                            showToast(getString(R.string.location_fail));
                        }
                    }
            );
    }


    @SuppressLint("CheckResult")
    private void requestLocationCenter() {
        if (LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.init(getContext());
        }
        LocationService.LocationHolder.getInstance().validLocations()
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .take(1)
            .subscribe(
                    location -> centerOnLocation(location),
                    throwable -> {
                        if (isAdded()) {
                            showToast(getString(R.string.location_fail));
                        }
                    }
            );
    }

    /**
     * The own-location layer is only turned on after the map finishes loading. NORMAL mode leaves
     * the camera where it is, so location fixes move the dot but never the view.
     */
    private void initMap() {
        mv_bmapView.showZoomControls(false);
        baiduMap = mv_bmapView.getMap();
        baiduMap.getUiSettings().setCompassEnabled(false);
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                baiduMap.setMyLocationEnabled(true);
            }
        });
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null);
        baiduMap.setMyLocationConfiguration(config);
        //开启定位
        startLocationClient();
    }


    @Override
    public void parseChooseOptions(String chooseStr) {
        super.parseChooseOptions(chooseStr);
        if (carOilPowerCB == null || person_oilpowerCB == null)
            return;
        if (fenceManager != null) {
            carOilPowerCB.setChecked(fenceManager.isSupportControlPoil == 1);
            carOilPowerInCB.setChecked(fenceManager.isSupportControlPoil == 2);

            person_oilpowerCB.setChecked(fenceManager.isSupportControlPoil == 1);
            person_oilpower_in_CB.setChecked(fenceManager.isSupportControlPoil == 2);
            oilType = fenceManager.isSupportControlPoil;
        }

        carOilPowerCB.setVisibility(chooseIn ? View.VISIBLE : View.GONE);
        carOilPowerInCB.setVisibility(chooseOut ? View.VISIBLE : View.GONE);

        person_oilpowerCB.setVisibility(chooseIn ? View.VISIBLE : View.GONE);
        person_oilpower_in_CB.setVisibility(chooseOut ? View.VISIBLE : View.GONE);
    }

    /**
     * 读取个人围栏标记
     */
    private void readEditFlag() {
        // The host must be a FenceActivity for this cast to work; if the activity is gone or
        // finishing, personal keeps its default of false.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        FenceActivity activity = (FenceActivity) getActivity();
        personal = activity.isSingleCar();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built with newInstance; with no arguments getArguments() would
        // be null here.
        fenceManager = getArguments().getParcelable("geo_id");
        device = getArguments().getParcelable("device");
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (inflater == null) {
            return null;
        }
        // Registration lets onReceive get CarCountEvent; onDestroy unregisters.
        EventBusUtils.register(this);
        return inflater.inflate(R.layout.fragment_polygon, container, false);
    }

    @Override
    public void onMapCreated(MapDelegate controller, View view, @Nullable Bundle savedInstanceState) {
        // The order matters: views are bound first, personal is read before initView uses it, the
        // marker icon is built before initData draws vertices, the fence switches are set after
        // initView finds them, and oil listeners are bound last so the initial setChecked calls
        // don't overwrite oilType.
        super.onMapCreated(controller, view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        readEditFlag();
        initView(view);
        initMarkerView();
        initData();
        refreshFenceSwitches();
        initMap();
        updateDeleteVisibility(view);
        bindOilListeners();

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
    public void onZoomOut() {
        zoomOutMap();
    }

    @Override
    public void onZoomIn() {
        zoomInMap();
    }

    @Override
    public void onMapClick(@Nullable LatLng latLng) {
        super.onMapClick(latLng);
        if (latLng == null) {
            return;
        }

        points.add(latLng);
        mapCenter = mapView.getMapCenter();

        mapView.clear();
        if (device != null) {
            showCarMarker(mapView);
        }
        drawFence();
    }

    @Override
    protected void refreshFenceList() {
        super.refreshFenceList();
        points.clear();
        mapCenter = null;

        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onBackAction() {

        if (!editing) {
            closeActivity();
        } else {
            if (hasUnsavedChanges()) {
                showSavePopup();
            } else {
                closeActivity();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fenceCB:
                // Turning fenceCB off also turns push off and hides its row; turning it on turns
                // push back on. Only a click triggers this, so setChecked calls elsewhere do not.
                if (!fenceCB.isChecked()) {
                    pushCB.setChecked(false);
                    pushLayout.setVisibility(View.INVISIBLE);
                    carCountTv.setBackground(getResources().getDrawable(R.drawable.bg_radius12_grey));
                } else {
                    pushCB.setChecked(true);
                    pushLayout.setVisibility(View.VISIBLE);
                    carCountTv.setBackgroundResource(R.color.fence_count_bg);
                }
                break;
            case R.id.cleanBtn:
                // With a stored fence the map is cleared and initData reloads the original points
                // and settings; the clear must come first because initData adds to points. For a
                // new fence only the car marker is redrawn, the name is blanked and both switches
                // go off.
                if (fenceManager != null) {
                    points.clear();
                    mapCenter = null;
                    mapView.clear();
                    initData();
                } else {
                    points.clear();
                    mapCenter = null;
                    mapView.clear();
                    showCarMarker(mapView);
                    initMarkerView();
                    setFenceName("");
                    setSwitches(false, false);
                }
                break;
            case R.id.deleteBtn:
                if (fenceManager != null) {
                    confirmDeleteFence(fenceManager);
                }
                break;
            case R.id.tvSubmit:
                // Accepted vertex counts are 3 to 10 inclusive; the same bounds are checked in the
                // person_submitTv branches.
                if (points.size() < 3) {
                    showToast(getString(R.string.tips_polygon_no_enough));
                    return;
                }
                if (points.size() > 10) {
                    showToast(getString(R.string.tips_polygon_too_many));
                    return;
                }

                String fenceName = nameEt.getText().toString();
                if (TextUtils.isEmpty(fenceName)) {
                    showInfoTip2(getString(R.string.tips_fence_name));
                    return;
                }
                String fencePoints = StringFormatUtils.latLngListToString(points);

                //开启断油断电时先弹窗确认
                if ((carOilPowerCB.getVisibility() == View.VISIBLE && carOilPowerCB.isChecked()) || (carOilPowerInCB.getVisibility() == View.VISIBLE && carOilPowerInCB.isChecked())) {
                    showAuthDialog(() -> saveFenceWithOil(fencePoints, fenceName));
                    return;
                }
                saveFence(fencePoints, fenceName, oilType);

                break;
            case R.id.person_submitTv:
                // personal routes to saveFenceForCar, which binds the fence to the passed device
                // or updates it; the other branch creates a fence and binds the cars picked on the
                // association screen.
                if (personal) {
                    if (points.size() < 3) {
                        showToast(getString(R.string.tips_polygon_no_enough));
                        return;
                    }

                    if (points.size() > 10) {
                        showToast(getString(R.string.tips_polygon_too_many));
                        return;
                    }

                    String presonal_fenceName = person_nameEt.getText().toString();
                    if (TextUtils.isEmpty(presonal_fenceName)) {
                        showInfoTip2(getString(R.string.tips_fence_name));
                        return;
                    }
                    String personal_fencePoints = StringFormatUtils.latLngListToString(points);

                    if ((person_oilpowerCB.getVisibility() == View.VISIBLE && person_oilpowerCB.isChecked()) ||
                            (person_oilpower_in_CB.getVisibility() == View.VISIBLE && person_oilpower_in_CB.isChecked())) {
                        showAuthDialog(() -> saveCarFenceWithOil(personal_fencePoints, presonal_fenceName));
                    } else {
                        saveFenceForCar(personal_fencePoints, presonal_fenceName, oilType);
                    }

                } else {
                    if (points.size() < 3) {
                        showToast(getString(R.string.tips_polygon_no_enough));
                        return;
                    }
                    if (points.size() > 10) {
                        showToast(getString(R.string.tips_polygon_too_many));
                        return;
                    }

                    String presonal_fenceName = person_nameEt.getText().toString();
                    if (TextUtils.isEmpty(presonal_fenceName)) {
                        showInfoTip2(getString(R.string.tips_fence_name));
                        return;
                    }
                    String personal_fencePoints = StringFormatUtils.latLngListToString(points);

                    if ((person_oilpowerCB.getVisibility() == View.VISIBLE && person_oilpowerCB.isChecked()) ||
                            (person_oilpower_in_CB.getVisibility() == View.VISIBLE && person_oilpower_in_CB.isChecked())) {
                        showAuthDialog(() -> saveFenceForPerson(personal_fencePoints, presonal_fenceName, oilType));
                    } else {
                        saveFenceForPerson(personal_fencePoints, presonal_fenceName, oilType);
                    }
                }
                break;
            case R.id.contactLayout:
                // Ignored while fenceCB is checked. Otherwise it needs a saved fence, and it sets
                // the global fromFenceLink flag that setCarCount reads for its background.
                if (fenceCB.isChecked()) {
                    return;
                }
                if (fenceManager != null) {
                    AppConstants.fromFenceLink = true;
                    StatisticsNavigator.resetStatisticsFlags();
                    Intent intentContact = new Intent(getActivity(), ContactDeviceActivity.class);
                    intentContact.putExtra("geo_id", fenceManager);
                    intentContact.putExtra("fenceType", "1");
                    intentContact.putExtra("currentUser", DataEngine2.getInstance().currentUser);
                    intentContact.putExtra("from_fence_link", "fence_link");
                    startActivity(intentContact);
                } else {
                    showToast(getString(R.string.tips_saveFenceFirstWechat));
                }

                break;
            case R.id.llPersonalAssociation:
                // Opens the car picker for a fence not yet created; picks come back through
                // DataEngine2.selectedCarIds and a CarCountEvent.
                if (fenceCB.isChecked()) {
                    return;
                }

                Intent intentContact1 = new Intent(getActivity(), ContactDeviceActivity.class);
                intentContact1.putExtra("fenceType", "0");
                intentContact1.putExtra("currentUser", DataEngine2.getInstance().currentUser);
                intentContact1.putExtra("from_fence_link", "fence_link");
                intentContact1.putExtra("create_fence", true);
                startActivity(intentContact1);
                break;
        }
    }

    /**
     * 绑定断油断电开关监听
     */
    private void bindOilListeners() {
        carOilPowerCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onCarOilChecked(buttonView, isChecked);
        });
        carOilPowerInCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onCarOilInChecked(buttonView, isChecked);
        });
        //个人围栏断油断电开关
        person_oilpowerCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onPersonOilChecked(buttonView, isChecked);
        });

        person_oilpower_in_CB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onPersonOilInChecked(buttonView, isChecked);
        });
    }

    /**
     * 处理车辆断电开关变化，两个开关互斥
     */
    private void onCarOilChecked(CompoundButton view, boolean isChecked) {
        // Checking one box clears the other, and unchecking only resets oilType when the other box
        // is off. Trace: checking this box sets 1; checking the enter box then sets 2 and unchecks
        // this one, whose listener sees the enter box checked and leaves 2.
        if (isChecked) {
            oilType = 1;
            carOilPowerInCB.setChecked(false);
        } else if (!carOilPowerInCB.isChecked()) {
            oilType = 0;
        }
    }

    private void onCarOilInChecked(CompoundButton view, boolean isChecked) {
        // Mirror of onCarOilChecked for the enter-fence box, setting 2.
        if (isChecked) {
            oilType = 2;
            carOilPowerCB.setChecked(false);
        } else if (!carOilPowerCB.isChecked()) {
            oilType = 0;
        }
    }

    private void onPersonOilChecked(CompoundButton view, boolean isChecked) {
        // Same rules as the car boxes; both panels share oilType.
        if (isChecked) {
            oilType = 1;
            person_oilpower_in_CB.setChecked(false);
        } else if (!person_oilpower_in_CB.isChecked()) {
            oilType = 0;
        }
    }

    private void onPersonOilInChecked(CompoundButton view, boolean isChecked) {
        if (isChecked) {
            oilType = 2;
            person_oilpowerCB.setChecked(false);
        } else if (!person_oilpowerCB.isChecked()) {
            oilType = 0;
        }
    }

    /**
     * 启动定位服务
     */
    private void startLocationClient() {
        // Without a live activity no client is created and locationClient stays null, which the
        // lifecycle methods check. Fixes use bd09ll coordinates and are requested every 3000 ms.
        if (getActivity() != null && !getActivity().isFinishing()) {
            locationClient = new LocationClient(getActivity());
            locationClient.registerLocationListener(locationListener);
            //创建Location选项
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);//打开gps
            option.setCoorType("bd09ll");//设置坐标类型
            option.setScanSpan(3000);//设置发起定位请求的间隔时间为3000ms

            locationClient.setLocOption(option);
            locationClient.start();
        } else {
            Toast.makeText(getActivity(), getString(R.string.error_locating), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * 更新删除按钮的可见性
     */
    private void updateDeleteVisibility(View view) {
        // Hides deleteBtn without the "fence:delete" permission; the click handler still guards on
        // fenceManager.
        if (PermissionUtils.hasPermission("fence:delete")) {
            view.findViewById(R.id.deleteBtn).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.deleteBtn).setVisibility(View.GONE);
        }
    }

    /**
     * 刷新围栏联动开关状态
     */
    private void refreshFenceSwitches() {
        // The linkage switches only apply when designatedSupplier is set. An existing fence of
        // type 0 hides them and turns both off; type 1 shows them and restores push from
        // pushSubFlag; a new fence defaults both on. Without the flag both are off and hidden, so
        // saves pass false for them.
        if (AppConstants.designatedSupplier) {
            //修改
            if (fenceManager != null) {
                if (fenceManager.fenceType == 0) {
                    fenceSwitchLayout.setVisibility(View.GONE);
                    fenceCB.setChecked(false);
                    pushCB.setChecked(false);
                    carCountTv.setBackground(getResources().getDrawable(R.drawable.bg_radius12_grey));
                } else if (fenceManager.fenceType == 1) {
                    fenceSwitchLayout.setVisibility(View.VISIBLE);
                    fenceCB.setChecked(true);
                    if (fenceManager.pushSubFlag) {
                        pushCB.setChecked(true);
                    } else {
                        pushCB.setChecked(false);
                    }
                    carCountTv.setBackgroundResource(R.color.fence_count_bg);
                }
            } else {
                //新增
                fenceSwitchLayout.setVisibility(View.VISIBLE);
                fenceCB.setChecked(true);
                pushCB.setChecked(true);
            }
        } else {
            fenceCB.setChecked(false);
            pushCB.setChecked(false);
            fenceSwitchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 判断围栏是否有未保存的更改
     */
    private boolean hasUnsavedChanges() {
        // New fences never count as changed. For stored ones it compares the car-panel name, the
        // serialized points and the in/out switches; oil, push and the person panel are not
        // compared.
        if (fenceManager == null) {
            return false;
        }

        if (!nameEt.getText().toString().equals(fenceManager.name)) {
            return true;
        }

        String fencePoints = StringFormatUtils.latLngListToString(points);
        if (!fencePoints.equals(fenceManager.points)) {
            return true;
        }

        if (inCB.isChecked() != fenceManager.inSwitch) {
            return true;
        }

        return outCB.isChecked() != fenceManager.outSwitch;
    }

    /**
     * 传感器变化监听回调
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] is used as the heading. The dot is only redrawn when the reading moves more
        // than 1 from the previous event, and lastSensorDirection updates on every event: readings
        // 10.0, 10.6, 11.2 each move 0.6, so none of them redraw.
        double x = event.values[0];

        if (Math.abs(x - lastSensorDirection) > 1) {
            direction = (int) x;
            myLocationData = new MyLocationData.Builder()
                    .accuracy(accuracy)
                    .direction(direction)
                    .latitude(latitude)
                    .longitude(longitude)
                    .build();
            baiduMap.setMyLocationData(myLocationData);
        }

        lastSensorDirection = x;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    //实现BDLocationListener接口,BDLocationListener为结果监听接口，异步获取定位结果
    public class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Fixes that arrive after the map view is gone, or null fixes, are dropped; the fix
            // radius is used as accuracy and the last sensor heading is kept.
            if (location == null || mv_bmapView == null) {
                return;
            }
            myLocationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(direction)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            baiduMap.setMyLocationData(myLocationData);
        }
    }

    /**
     * 关联车辆数量变化时刷新显示
     *
     * @param carCountEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(CarCountEvent carCountEvent) {
        // Runs on the main thread, so the view can be updated directly; it shows the size of the
        // shared selection.
        tvContactNumber.setText("[" + DataEngine2.selectedCarIds.size() + "]");
    }

    @Override
    public void onResume() {
        super.onResume();

        if (locationClient != null) {
            // Registers the listener again before restarting so fixes keep coming after a pause.
            locationClient.registerLocationListener(locationListener);
            locationClient.restart();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    /**
     * 页面销毁
     */
    @Override
    public void onDestroy() {
        if (locationClient != null) {
            // Stopped and nulled so onResume and onPause skip it after destruction.
            locationClient.stop();
            locationClient = null;
        }

        super.onDestroy();
        // Balances the EventBusUtils.register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    private void moveToLocation(Location target) throws Exception {
        // Converts the location with GeoUtil and moves the center without changing zoom.
        LatLng wgsCenter = GeoUtil.toLatLng(target);
        mapView.setMapCenter(wgsCenter);
    }

    private void centerOnLocation(Location target) throws Exception {
        LatLng wgsCenter = GeoUtil.toLatLng(target);
        mapView.moveCamera(wgsCenter, 16f);
    }

    @Override
    public void onPositionItself() {
        // Both location permissions must be granted before locating; a denial shows the base
        // class's permission dialog.
        checkPermissions(
                () -> requestLocationMarker(),
                (denied, requested) -> showConfirmDialog(denied, requested),
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        );
    }

    private void showConfirmDialog(List<String> denied, List<String> requested) {
        // The button only dismisses the dialog; nothing is retried.
        showPermissionDenied(denied, (dialog, index) -> dialog.dismiss());
    }

    /**
     * 重设电子围栏为地图中心点
     */
    public void resetToPoint(LatLng point) {
        // Only overlays and the name are cleared; the points list is left as it is, so the next
        // tap redraws the earlier vertices as well. The camera keeps its current zoom.
        mapView.clear();//清空地图已经绘制的覆盖物
        setFenceName(""); //清空电子围栏名称

        MapDelegate c = mapView;
        c.moveCamera(point, c.getZoomLevel());
    }

    public void setCarCount(int carCount) {
        this.carCount = carCount;

        // The background only changes when designatedSupplier is set, and then the global
        // fromFenceLink flag picks the highlighted or grey style.
        carCountTv.setText("[" + carCount + "]");
        if (AppConstants.designatedSupplier) {
            if (AppConstants.fromFenceLink) {
                carCountTv.setBackgroundResource(R.color.fence_count_bg);
            } else {
                carCountTv.setBackground(getResources().getDrawable(R.drawable.bg_radius12_grey));
            }
        }
    }

    @Override
    public void onPositionCarClick() {
        // Moves to the car at the current zoom level, unlike centerOnDevice, which zooms to 16.
        mapView.moveCamera(resolvePosition(device), mapView.getZoomLevel());
    }

}
