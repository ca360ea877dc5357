/*
 * Shows one vehicle on a map for track replay. It reads carId from the intent and centres on the
 * user's own location when permission and Google Play services allow. It also loads the vehicle's
 * details into a Device that is handed to the bottom replay view and used to move the camera. Zoom
 * buttons and the map-type setting act on the map supplied by BaseMapActivity, and a journey
 * action, added only for permitted users, routes to the trip record screen.
 */
package com.valrevan.immediateposition.motorcade.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.chenenyu.router.Router;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.PermissionCache;
import com.valrevan.immediateposition.core.util.map.LocationTracker;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.CarAndStatus;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.data.entity.map.Location;
import com.valrevan.immediateposition.databinding.ActivityReplayCarBinding;
import com.valrevan.immediateposition.map.callback.CameraCallback;
import com.valrevan.immediateposition.motorcade.monitor.BaseMapActivity;
import com.valrevan.immediateposition.motorcade.view.CarReplayBottomView;
import com.valrevan.immediateposition.motorcade.view.CarReplaySettingView;
import com.valrevan.immediateposition.net.ApiClient;

import pub.devrel.easypermissions.EasyPermissions;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarReplayActivity extends BaseMapActivity implements CarReplayBottomView.OnReplayListener, View.OnClickListener,
        CarReplaySettingView.MapTypeProvider, CameraCallback {
    ActivityReplayCarBinding binding;
    private Device device;
    private String carId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The binding is built before super.onCreate so that getRootView already has a view to
        // return if the base class asks for it during its own setup.
        binding = ActivityReplayCarBinding.inflate(LayoutInflater.from(this));
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        setContentView(binding.getRoot());
        initView();
        init();
    }

    private void init() {
        carId = getIntent().getStringExtra("carId");
        binding.bottom.replayView.setListener(this);
        // Starts empty and is filled in place when getCarAndStatus returns; only then does the
        // replay view receive it.
        device = new Device();

        showMyLocation();
        getCarAndStatus();

    }

    private void initView() {
        // The journey action is added only when PermissionCache lists this menu item.
        if (PermissionCache.hasMenuItem("2030")) {
            binding.titleView.setRightText(R.string.journey);
            binding.titleView.setMOnRightClickListener(this::openTripRecord);
        }

        binding.mapOperator.flMapPlus.setOnClickListener(this);
        binding.mapOperator.flMapMinus.setOnClickListener(this);
        binding.mapSetting.settingView.setMapListener(this);
        binding.mapSetting.flMapDownload.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void getCarAndStatus() {
        // The request carries the map type from MapTypeResolver; a failure is ignored and the
        // screen keeps the empty Device.
        ApiClient.getApiService().getCarAndStatus(carId, MapTypeResolver.resolveMapType()).enqueue(new Callback<UResponse<CarAndStatus>>() {
            @Override
            public void onFailure(Call<UResponse<CarAndStatus>> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<UResponse<CarAndStatus>> call, Response<UResponse<CarAndStatus>> response) {
                UResponse<CarAndStatus> result = response.body();
                if(result != null && result.isOk()) {
                    CarAndStatus carAndStatus = result.getData();
                    device.activeTime = carAndStatus.activeTime;
                    device.carId = carAndStatus.carId;
                    device.carNO = carAndStatus.carNO;
                    device.carStatus = carAndStatus.carStatus;
                    // carType, machineType, serviceState and entId arrive as strings and are
                    // parsed; a non-numeric value throws NumberFormatException here, before
                    // setDevice and moveTo run.
                    device.carType = Integer.parseInt(carAndStatus.getCarType());
                    device.machineName = carAndStatus.machineName;
                    device.machineType = Integer.parseInt(carAndStatus.machineType);
                    device.serviceState = Integer.parseInt(carAndStatus.serviceState);
                    device.serviceTime = carAndStatus.serviceTime;
                    // entId is stored as the device's userId.
                    device.userId = Long.parseLong(carAndStatus.entId);
                    device.imei = carAndStatus.imei;
                    binding.bottom.replayView.setDevice(device, getSupportFragmentManager());
                    // Uses zoom 17, the same level onLocationChanged uses for the user's position.
                    moveTo(device, 17.0F);
                }
            }
        });
    }

    @Override
    public void onLocationChanged(Location data, boolean isMovingMode) {
        // Centres the map on the reported position at zoom 17, the level also used for the vehicle
        // in getCarAndStatus.
        mapWrapper.moveCamera(new LatLng(data.latitude, data.longitude), 17.0F);
    }

    /**
     * 显示我的位置
     */
    private void showMyLocation() {
        // Location is requested only when the location permissions are already granted and Google
        // Play services report SUCCESS; nothing here asks for permission, so otherwise the map is
        // not moved to the user.
        if (EasyPermissions.hasPermissions(this, DeviceAppUtils.getLocationPermissions()) && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(PosApp.getInstance()) == ConnectionResult.SUCCESS) {
            LocationTracker.getInstance().requestLocation(this, true);
        }
    }

    @Override
    protected int getMapRes() {
        // Tells BaseMapActivity which view in this layout hosts the map.
        return R.id.v_map;
    }

    @Override
    protected View getRootView() {
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.fl_map_plus == id) {
            mapWrapper.zoomIn();
        } else if (R.id.fl_map_minus == id) {
            mapWrapper.zoomOut();
        }
    }

    @Override
    public void onPlayClicked() {
    }

    private void openTripRecord() {
        Bundle bundle = new Bundle();
        bundle.putString("carId", carId);
        // The trip record screen is opened by route name with carId in the bundle, under the same
        // key this screen was started with.
        Router.build("TripRecordActivity").with(bundle).go(this);
    }

    @Override
    public int getMapType() {
        // Delegates to changeMapType from BaseMapActivity to answer the setting view's request for
        // the map type.
        return changeMapType();
    }
}
