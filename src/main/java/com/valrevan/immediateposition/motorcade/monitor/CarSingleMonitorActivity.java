/*
 * Shows one vehicle live on a map, starting from a Device passed as JSON in the launch intent.
 * Once the map is ready, TrackDataManager is pointed at the car and restarted, and each status it
 * delivers moves a single car marker, optionally animated, and extends a speed-coloured track
 * line. The bottom sheet shows the latest status, and the layer window, navigator popup and share
 * flow act on the same device. POI groups are fetched from the server and drawn as markers when
 * the POI setting is on. Map type, traffic, animation, line and refresh interval come from SpUtils
 * and are read when the map is created.
 */
package com.valrevan.immediateposition.motorcade.monitor;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.map.MapMarkerFactory;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.map.MapUtils2;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.core.util.PermissionCache;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.engine.TrackDataManager;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.data.entity.map.ShareType;
import com.valrevan.immediateposition.data.entity.pointinterest.PointInterestGroup;
import com.valrevan.immediateposition.data.entity.pointinterest.PointPlaces;
import com.valrevan.immediateposition.databinding.ActivitySingleMonitorBinding;
import com.valrevan.immediateposition.map.core.MapDelegate;
import com.valrevan.immediateposition.map.core.MapFactory;
import com.valrevan.immediateposition.map.overlay.MarkerOverlay;
import com.valrevan.immediateposition.motorcade.view.CarTrackBottomView;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.dialogfragment.ShareDialogFragment;
import com.valrevan.immediateposition.ui.widget.monitor.MapControlListener;
import com.valrevan.immediateposition.ui.widget.pop.LayerWindow;
import com.valrevan.immediateposition.ui.widget.pop.NavigatorMapWindow;
import com.valrevan.immediateposition.ui.widget.pop.ShareLocationPop;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarSingleMonitorActivity extends BaseMapActivity implements MapControlListener, TrackDataManager.StatusListener, TrackDataManager.TrackRefreshListener, CarTrackBottomView.TrackListener, View.OnClickListener {
    private ActivitySingleMonitorBinding binding;
    /**
     * Last status applied to the marker; null until the first status arrives, which is how
     * onStatusLoaded spots the first update.
     */
    private Status carStatus;
    private Device device;
    private MarkerOverlay carMarker;
    /**
     * Points of the drawn track line; it grows by one point per animation frame, or by one per
     * status when animation is off.
     */
    private List<LatLng> trackPoints = new ArrayList<>();
    /**
     * Arrow textures in speed-level order: index 0 green, 1 yellow, 2 red, matching the values
     * pushed into speedLevels.
     */
    private final List<Object> icons = new ArrayList<>();
    private final List<Integer> speedLevels = new ArrayList<>();
    private BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior;
    private LayerWindow layerWindow;
    private LatLng lastLatLng;
    private ValueAnimator animator;
    /**
     * Milliseconds; also the length of each marker animation. It is overwritten from the stored
     * refresh-interval setting in applyMapSettings.
     */
    private int refreshDuration = 10 * 1000;//刷新时间
    /**
     * True when the camera should jump to the next received position; cleared after one move and
     * set again by the refresh button.
     */
    private boolean needCenter = true;

    @Override
    protected int getMapRes() {
        return R.id.v_map;
    }

    @Override
    protected View getRootView() {
        return binding.getRoot();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // getRootView dereferences binding, so the binding is created before the base onCreate and
        // before anything can ask for the root view.
        binding = ActivitySingleMonitorBinding.inflate(LayoutInflater.from(this), null, false);
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        setContentView(binding.getRoot());
        String json = getIntent().getStringExtra("json");
        // Without the "json" extra, device stays null and initView skips everything that binds
        // device data.
        if (StringTextUtils.isNotEmpty(json))
            device = GsonUtils.fromJson(json, Device.class);
        initView();
    }

    private void initView() {
        initLayerWindow();
        binding.viewNavigator.setOnClickListener(this);
        binding.viewLayer.setOnClickListener(this);
        initBottomSheet();
        binding.ivTitleBack.setOnClickListener(this);
        binding.ivTitleRefresh.setOnClickListener(this);
        if (device != null) {
            binding.bottomView.bindData(device.carStatus, device.carId, device.machineName);
            binding.bottomView.setListener(this);
            binding.tvTopTitle.setText(device.machineName);
            binding.tvBottomTitle.setText(DateUtils.formatLocalized(device.carStatus.pointTimeStr));
            // The lock control is shown only when both permission checks pass; otherwise it is
            // removed from layout with GONE.
            binding.bottomView.setLockVisibility(PermissionCache.isLockCar(device.machineType) && PermissionCache.hasMenuItem("2022") ? View.VISIBLE : View.GONE);
        }
        TrackDataManager.getInstance().setStatusListener(this);
        TrackDataManager.getInstance().addRefreshListener(this);

        // Added in green, yellow, red order so speed level n picks icons.get(n) for the track
        // line.
        icons.add(MapFactory.Companion.fromAsset2("Icon_road_green_arrow.png"));
        icons.add(MapFactory.Companion.fromAsset2("Icon_road_yellow_arrow.png"));
        icons.add(MapFactory.Companion.fromAsset2("Icon_road_red_arrow.png"));
        binding.ivTitleRefresh.setVisibility(PermissionCache.hasMenuItem("2018") ? View.VISIBLE : View.GONE);
        binding.viewNavigation.setVisibility(PermissionCache.hasMenuItem("2019") ? View.VISIBLE : View.GONE);
        binding.viewLayer.setVisibility(PermissionCache.hasMenuItem("2020") ? View.VISIBLE : View.GONE);
    }

    private void initBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomView);
        // The sheet opens expanded with a 60 dp peek; onLayoutHeightChanged later replaces that
        // peek with the height the bottom view reports.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setPeekHeight(SizeUtils.dp2px(60.0F));
    }

    @Override
    public void onLayoutHeightChanged(int height) {
        bottomSheetBehavior.setPeekHeight(height);
    }

    private void initLayerWindow() {
        layerWindow = new LayerWindow(this);
        layerWindow.setListener(this);
        layerWindow.isShowInclude(false);
        layerWindow.isShowPlateNumber(false);
        layerWindow.isShowDeviceName(false);
        layerWindow.isShowCluster(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TrackDataManager.getInstance().reset();
        TrackDataManager.getInstance().removeRefreshListener(this);
        TrackDataManager.getInstance().release();
    }

    @Override
    public void onMapCreateFinished(MapDelegate mapDelegate) {
        super.onMapCreateFinished(mapDelegate);
        // Refreshing starts only after the map exists, so incoming statuses always have a map to
        // place markers on.
        if (device != null) {
            TrackDataManager.getInstance().setCarId(device.carId);
            TrackDataManager.getInstance().restartRefresh();
        }
        // Stored settings are applied only when the device carries an initial status; otherwise
        // refreshDuration keeps its 10-second default.
        if (device != null && device.carStatus != null) {
            lastLatLng = new LatLng(device.carStatus.latc, device.carStatus.lonc);
            applyMapSettings();
        }
    }

    private void applyMapSettings() {
        mapWrapper.setMapType(SpUtils.getIntOr("map_layer_type", 1));
        mapWrapper.setTrafficEnabled(SpUtils.getBoolean("road_condition_setting"));
        // The setting is in seconds: the default 10 gives 10 * 1000 = 10000 ms.
        refreshDuration = SpUtils.getIntOr("SP_TRACK_REFRESH_DURATION_NEW", 10) * 1000;
        if (SpUtils.getBoolean("my_poi_setting")) {
            loadPoiGroups();
        } else {
            clearPoiMark();
        }
    }

    @Override
    public void onClickNormalMap() {
        mapWrapper.setMapType(1);
        // Persisted so applyMapSettings restores the same layer next time this screen's map is
        // created.
        SpUtils.putInt("map_layer_type", 1);
    }

    @Override
    public void onClickSatelliteMap() {
        mapWrapper.setMapType(2);
        SpUtils.putInt("map_layer_type", 2);
    }

    @Override
    public void onClickPlateNumber(boolean show) {
    }

    @Override
    public void onClickDeviceName(boolean isNameShow) {
    }

    @Override
    public void onClickRoad(boolean isChecked) {
        mapWrapper.setTrafficEnabled(isChecked);
    }

    @Override
    public void onClickPOI(boolean isChecked) {
        if (isChecked) {
            loadPoiGroups();
        } else {
            clearPoiMark();
        }
    }

    private void loadPoiGroups() {
        // Both network callbacks hide the progress indicator, so it cannot stay on screen after
        // the request ends.
        showProgress();
        Map<String, Object> params = new HashMap<>();
        params.put("mapType", MapTypeResolver.resolveMapType());
        params.put("objectType", ApiClient.getObjectType());
        params.put("targetObjectId", ApiClient.getObjectId());
        ApiClient.getApiService().getFleetPoiInterestGroup(params).enqueue(new Callback<UResponse<List<PointInterestGroup>>>() {
            @Override
            public void onResponse(Call<UResponse<List<PointInterestGroup>>> call, Response<UResponse<List<PointInterestGroup>>> response) {
                hideProgress();
                // A null body, null data or an empty group list all count as failure and show the
                // fail toast instead of markers.
                if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                    setPoiIcon(response.body().getData());
                } else {
                    ToastUtils.showShort(R.string.fail);
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<PointInterestGroup>>> call, Throwable t) {
                hideProgress();
                ToastUtils.showShort(R.string.network_error);
            }
        });
    }

    /**
     * Despite its name, size is the list of POI groups; every place in every group gets a marker.
     */
    private void setPoiIcon(List<PointInterestGroup> size) {
        for (int i = 0; i < size.size(); i++) {
            // The null check in the loop condition skips groups with no places array rather than
            // throwing.
            for (int j = 0; size.get(i).places != null && j < size.get(i).places.length; j++) {
                PointPlaces centerPoint = size.get(i).places[j];
                MarkerOverlay overlay = createPoiMarker(this, centerPoint);
                // Places for which createPoiMarker returns null are skipped, so only drawn markers
                // are tracked by place id.
                if (overlay != null) {
                    poiMarkerDelegates.put(centerPoint.placeId, overlay);
                }
            }
        }
    }


    @Override
    public void onClickClusterSwitch(boolean isOpen) {
    }


    @Override
    public void onRefreshTime(int restDuration) {
    }


    @Override
    public void onShare() {
        // Sharing needs a known position, so nothing happens while the device or its status is
        // missing.
        if (device != null && device.carStatus != null) {
            new ShareLocationPop(this, this::showShareOptions).showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    private void showShareOptions(int type) {
        // Type 1 opens the navigator popup; any other value goes to the share dialog, whose chosen
        // channel and hours go to the server request.
        if (type == 1) {
            showNavigatorWindow();
        } else {
            ShareDialogFragment shareDialog = new ShareDialogFragment();
            shareDialog.setListener((channel, hours) -> shareLocation(channel, hours));
            shareDialog.showNow(getSupportFragmentManager(), null);
        }
    }

    private void shareLocation(String channel, int hours) {
        addShare2(device.carId, device.machineName,
                LanguageUtils.getSystemLanguageCode(),
                DateUtils.getTimeZoneOffsetSeconds(),
                hours, channel);
    }

    private void showNavigatorWindow() {
        // Relies on device and its carStatus being non-null; the share path checks this before
        // calling, and the navigator button does not.
        new NavigatorMapWindow(this, new LatLng(device.carStatus.latc, device.carStatus.lonc))
                .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onStatusLoaded(Status status, long responseTimestamp) {
        hideProgress();
        LatLng newLatLng = new LatLng(status.latc, status.lonc);

        // speed level selects the arrow texture of the track line: 0 green, 1 yellow, 2 red
        if (status.speed < 100) {
            // Exactly 100 matches none of the speed ranges and falls to the final else, so it is
            // also level 0; 101 to 120 give 1, above 120 give 2.
            speedLevels.add(0);
        } else if (status.speed > 100 && status.speed <= 120) {
            speedLevels.add(1);
        } else if (status.speed > 120) {
            speedLevels.add(2);
        } else {
            speedLevels.add(0);
        }
        // The first status is recorded directly with its point as the first track point; since
        // carStatus then equals status, no movement runs.
        if (carStatus == null) {
            carStatus = status;
            trackPoints.add(newLatLng);
        }
        // Statuses are compared by reference, so each new Status object from the manager triggers
        // a move from the previous one.
        if (carStatus != status) {
            updateCarPosition(carStatus, status);
        }
        // Assumes device is non-null, since its id and name are read unguarded.
        binding.bottomView.bindData(status, device.carId, device.machineName);
        binding.tvBottomTitle.setText(DateUtils.formatLocalized(status.pointTimeStr));
        if (carMarker == null) {
            // The marker is centre-anchored; the device is put into its state bundle and it is
            // registered under the car id so updateCarPosition can find it later.
            carMarker = addMarker(newLatLng, MapMarkerFactory.getInstance().createCarMarker(this, status.carType, convertStatusType(status.statusType)), 0.5f, 0.5f, MapUtils2.adjustRotationInt(status.dir), 135);
            if (carMarker != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("device", device);
                carMarker.restoreState(bundle);
                carMarkerDelegates.put(device.carId, carMarker);
            }
        } else {
            // The icon is rebuilt on every status so car type and status changes show up.
            carMarker.setIcon(MapMarkerFactory.getInstance().createCarMarker(this, status.carType,
                    convertStatusType(status.statusType)));
            carMarker.setPosition(newLatLng);
        }
        moveCameraOnce(newLatLng);
    }

    /**
     * Maps the status code to the code passed to createCarMarker: 1 gives 3, 2 gives 1, 3 gives 5,
     * 4 gives 4, and any other value gives 2.
     */
    private int convertStatusType(int statusType) {
        if (1 == statusType) {
            return 3;
        } else if (3 == statusType) {
            return 5;
        } else if (4 == statusType) {
            return 4;
        } else if (2 == statusType) {
            return 1;
        }
        return 2;
    }

    private void updateCarPosition(Status oldStatus, Status newStatus) {
        // carStatus advances before the position check, so a status with an unchanged position
        // still becomes the new baseline.
        carStatus = newStatus;
        LatLng oldLatLng = new LatLng(oldStatus.latc, oldStatus.lonc);
        LatLng newLatLng = new LatLng(newStatus.latc, newStatus.lonc);
        // Identical coordinates return early: no animation is started and no track point is added.
        if (newLatLng.latitude == oldLatLng.latitude && newLatLng.longitude == oldLatLng.longitude) {
            return;
        }
        MarkerOverlay car_marker = carMarkerDelegates.get(device.carId);
        if (car_marker != null) {
            if (SpUtils.getBooleanOr("sp_car_monitor_single_anim", true)) {
                // Cancelling the running animation keeps one animation at a time; the new one
                // starts from the previous reported point, not from where the cancelled one
                // stopped.
                if (animator != null)
                    animator.cancel();
                animator = ValueAnimator.ofFloat(0, 1.0f);
                // The move lasts one refresh interval, for example 10000 ms with the default
                // setting.
                animator.setDuration(refreshDuration);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(animation -> {
                    animateCarMarker(newLatLng, oldLatLng, car_marker, animation);
                });
                animator.start();
            } else {
                // Without animation the marker jumps to the new point and the line gains a single
                // point.
                car_marker.setPosition(newLatLng);
                if (SpUtils.getBooleanOr("sp_car_monitor_single_line", true)) {
                    trackPoints.add(newLatLng);
                    // A line needs two points; it is created once, then only its positions are
                    // replaced.
                    if (trackPoints.size() > 1) {
                        if (polyLineDelegates == null) {
                            polyLineDelegates = addPolyLine(trackPoints, icons, speedLevels);
                        } else {
                            polyLineDelegates.setPositions(trackPoints);
                        }
                    }
                }
            }
        }
    }

    private void animateCarMarker(LatLng newLatLng, LatLng oldLatLng, MarkerOverlay car_marker, ValueAnimator animation) {
        // Frames that arrive while the activity is finishing are ignored so the map is not touched
        // during teardown.
        if (isFinishing()) {
            return;
        }
        float fraction = animation.getAnimatedFraction();
        // Linear blend of old and new points: with old latitude 10, new latitude 14 and fraction
        // 0.25 this gives 10 * 0.75 + 14 * 0.25 = 11.
        double lat = newLatLng.latitude * fraction + oldLatLng.latitude * (1 - fraction);
        double lng = newLatLng.longitude * fraction + oldLatLng.longitude * (1 - fraction);
        LatLng latLng = new LatLng(lat, lng);
        // The marker's rotation is taken from calculateDistance on the old point, the current
        // point and the device's car type.
        car_marker.setRotate(DeviceAppUtils.calculateDistance(oldLatLng, latLng, device.carType));
        car_marker.setPosition(latLng);
        if (SpUtils.getBooleanOr("sp_car_monitor_single_line", true)) {
            // Each animation frame appends its interpolated point, so one refresh can add many
            // points and the line follows the marker smoothly.
            trackPoints.add(latLng);
            if (trackPoints.size() > 1) {
                if (polyLineDelegates == null) {
                    polyLineDelegates = addPolyLine(trackPoints, icons, speedLevels);
                } else {
                    polyLineDelegates.setPositions(trackPoints);
                }
            }
        }
    }

    private void moveCameraOnce(LatLng newLatLng) {
        if (!needCenter) {
            return;
        }
        // Zoom level 17; clearing needCenter afterwards means later statuses move the marker but
        // not the camera.
        moveTo(newLatLng, 17);
        needCenter = false;

    }

    private void addShare2(String carId, String machineName, String longLanguage, long offset, int hours, String channelType) {
        ShareType cmd = new ShareType();
        cmd.carId = carId;
        cmd.name = machineName;
        cmd.lang = longLanguage;
        // The time-zone offset in seconds and the hours are sent as strings in the request.
        cmd.timeZone = String.valueOf(offset);
        cmd.hours = String.valueOf(hours);
        cmd.mapType = MapTypeResolver.resolveMapType();
        ApiClient.getApiService().addShare(cmd).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                if (response != null && response.body() != null) {
                    // Only resultCode 1 counts as success, and its data string is used as the
                    // share id; a null body does nothing at all.
                    if (response.body().resultCode == 1) {
                        getHistoryShareSuccess(channelType, hours, response.body().data);
                    } else {
                        if (response.body().message != null) {
                            ToastUtils.showShort(response.body().message);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                ToastUtils.showShort(R.string.fail);
            }
        });
    }

    private void getHistoryShareSuccess(String platform, int hours, String shareId) {
        String shareSummary = getString(R.string.share_summary);
        // share_summary must contain a format specifier that takes the hours integer.
        shareSummary = String.format(shareSummary, hours);
        // Switching on a String throws NullPointerException when platform is null, so the dialog
        // must supply a channel.
        switch (platform) {
            case "qq":
                break;
            case "weixin":
                break;
            case "whatsapp":
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    // Restricting the intent to that package makes startActivity throw when the
                    // app is missing, and the catch turns that into a toast.
                    share.setPackage("com.whatsapp");
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, device.machineName + " " + shareId);
                    startActivity(share);
                } catch (Exception e) {
                    ToastUtils.showShort(R.string.app_not_found);
                    e.printStackTrace();
                }
                break;
            case "copyLy2":
                // Only the share id is copied, without the device name or summary text.
                StringFormatUtils.copyToClipboard(this, shareId);
                break;
            case "lineLy2":
                try {
                    // The message is URL-encoded so spaces and non-ASCII text survive inside the
                    // URI; an encoding or launch failure ends in the catch.
                    String url = "line://msg/text/" + URLEncoder.encode(getString(R.string.share_myapp) + shareSummary + " " + shareId, "UTF-8");
                    final Uri uri = Uri.parse(url);
                    Intent line = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(line);
                } catch (Exception e) {
                    ToastUtils.showShort(R.string.app_not_found);
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (R.id.iv_title_refresh == vid) {
            // Re-arming needCenter makes the next status recentre the camera; the progress shown
            // here is hidden when that status arrives in onStatusLoaded.
            needCenter = true;
            TrackDataManager.getInstance().restartRefresh();
            showProgress();
        } else if (R.id.iv_title_back == vid) {
            finish();
        } else if (R.id.view_layer == vid) {
            if (layerWindow != null) {
                layerWindow.show();
            }
        } else if (R.id.view_navigator == vid) {
            showNavigatorWindow();
        }
    }

    /**
     * The device is passed as JSON under "json", the same key onCreate reads; a null device starts
     * the screen with no device data.
     */
    public static void startActivity(Context context, Device device) {
        Intent intent = new Intent(context, CarSingleMonitorActivity.class);
        if (device != null)
            intent.putExtra("json", GsonUtils.toJson(device));
        context.startActivity(intent);
    }
}
