/*
 * Shows where one car was at a single user-chosen moment: a car marker on the map and a bottom
 * panel with time, speed, ACC state and address. Two independent requests feed it. Once the map is
 * ready, loadCarInfo fetches the car and showMarker creates the marker. Once the time picker is
 * confirmed, loadHistoryPosition fetches the stored position and fills the panel. The two replies
 * can arrive in either order, so they meet through the marker and historyPosition fields, and
 * whichever arrives second puts the marker on the history point.
 */
package com.valrevan.immediateposition.motorcade.report;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.map.MapMarkerFactory;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.map.MapUtils2;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.data.entity.motorcade.CarListRequest;
import com.valrevan.immediateposition.data.entity.motorcade.DeviceCar;
import com.valrevan.immediateposition.data.entity.motorcade.HistoryPosition;
import com.valrevan.immediateposition.databinding.ActivityHistoryPositionCarBinding;
import com.valrevan.immediateposition.map.core.MapDelegate;
import com.valrevan.immediateposition.map.overlay.MarkerOverlay;
import com.valrevan.immediateposition.motorcade.monitor.BaseMapActivity;
import com.valrevan.immediateposition.motorcade.pop.SingleTimeDialog;
import com.valrevan.immediateposition.net.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description: Car history position activity.
 */
public class CarHistoryPositionActivity extends BaseMapActivity implements View.OnClickListener, SingleTimeDialog.OnDateConfirmListener {


    private ActivityHistoryPositionCarBinding binding;

    private String carId;

    private String title;

    private SingleTimeDialog timeDialog;

    /**
     * Null until onConfirm. While it is still blank, onDialogDismiss closes the screen.
     */
    private String requestTime;

    /**
     * Holds the latest history reply. When it is set, showMarker uses its coordinates instead of
     * the car's live status.
     */
    private HistoryPosition historyPosition;

    /**
     * Builds the dialog once, registering its listener, title and dismiss handler a single time,
     * and avoids showing it twice.
     */
    private void showTimeDialog() {
        if (timeDialog == null) {
            timeDialog = new SingleTimeDialog(this, getSupportFragmentManager());
            timeDialog.setListener(this);
            timeDialog.setDialogTitle(title);
            timeDialog.setOnDismissListener(this::onDialogDismiss);
        }
        if (!timeDialog.isShowing()) {
            timeDialog.show();
        }
    }


    private void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.ivFilter.setOnClickListener(this);
    }

    private void init() {
        carId = getIntent().getStringExtra("carId");
        title = getIntent().getStringExtra("title");
        // The picker opens right away, and no history is fetched until a time is confirmed.
        showTimeDialog();
    }


    private void onDialogDismiss(DialogInterface dialog) {
        // Dismissing closes the screen depending on StringUtils.isSpace(requestTime). requestTime stays null
        // until the first onConfirm.
        if (StringUtils.isSpace(requestTime)) {
            finish();
        }
    }

    private void loadCarInfo() {
        // Requested only after the map exists, because showMarker calls addMarker. A failure is
        // only logged, so no marker appears, and later history replies still fill the panel but
        // have no marker to move.
        ApiClient.getApiService().getFleetCarInfo(carId, MapTypeResolver.resolveMapType()).enqueue(new Callback<UResponse<DeviceCar>>() {
            @Override
            public void onResponse(Call<UResponse<DeviceCar>> call, Response<UResponse<DeviceCar>> response) {
                // If the response, body or data is missing, the marker is skipped without any
                // message.
                if (response != null && response.body() != null && response.body().getData() != null) {
                    Device device = response.body().getData().coverToDevice();
                    showMarker(device);
                }
            }

            @Override
            public void onFailure(Call<UResponse<DeviceCar>> call, Throwable t) {
                LogUtils.e(t.getMessage());
            }
        });
    }

    private void loadHistoryPosition() {
        CarListRequest request = new CarListRequest();
        request.setRequestTime(requestTime);
        request.setMapType(MapTypeResolver.resolveMapType());
        request.setCarId(carId);
        ApiClient.getApiService().getHistoryPosition(request).enqueue(new Callback<UResponse<HistoryPosition>>() {
            @Override
            public void onResponse(Call<UResponse<HistoryPosition>> call, Response<UResponse<HistoryPosition>> response) {
                UResponse<HistoryPosition> body = response.body();
                if (body == null || !body.isOk()) {
                    return;
                }
                HistoryPosition position = body.data;
                if (position != null) {
                    historyPosition = position;
                    // The bottom panel stays hidden until the first successful reply that carries
                    // data.
                    binding.llBottom.setVisibility(View.VISIBLE);
                    binding.tvDate.setText(DateUtils.convertUtcToLocal(position.positionTime));
                    binding.tvSpeed.setText(DeviceAppUtils.formatStringWithUnit(position.speed, true));
                    // accStatus 0 selects the off icon and acc_flame text. Every other value
                    // selects the on icon and acc_fire text.
                    DeviceAppUtils.setTextDrawable(binding.tvAccState, position.accStatus == 0 ? R.mipmap.icon_acc_off : R.mipmap.icon_acc_on);
                    binding.tvAccState.setText(position.accStatus == 0 ? R.string.acc_flame : R.string.acc_fire);
                    showAddress(position);
                    // marker is set only after loadCarInfo has succeeded. If the history point
                    // arrives earlier, showMarker places the marker at this stored point.
                    if (marker != null) {
                        LatLng latLng = new LatLng(position.latc, position.lonc);
                        marker.setPosition(latLng);
                        moveTo(latLng);

                    }
                }

            }

            @Override
            public void onFailure(Call<UResponse<HistoryPosition>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                ToastUtils.showShort(R.string.network_error);
            }
        });

    }

    private void showAddress(HistoryPosition position) {
        // Positions without a location skip geocoding and show not_located. Otherwise the address,
        // or the no_data text on failure, is written straight into the panel.
        if (position.isNotLocation()) {
            binding.tvAddress.setText(R.string.not_located);
            return;
        }
        ApiClient.getAddress(position.lat, position.lon, position.latc, position.lonc, carId,
                112, new ApiClient.GeoCallback() {
                    @Override
                    public void onSuccess(String address) {
                        binding.tvAddress.setText(address);
                    }

                    @Override
                    public void onFail() {
                        binding.tvAddress.setText(R.string.no_data);
                    }
                });
    }

    @Override
    public void onMapCreateFinished(MapDelegate map) {
        super.onMapCreateFinished(map);
        // Car info is fetched only here, so the marker depends on map creation finishing.
        loadCarInfo();
    }

    @Override
    protected int getMapRes() {
        return R.id.v_map;
    }

    @Override
    protected View getRootView() {
        return binding.getRoot();
    }

    @Override
    public void onConfirm(String time) {
        this.requestTime = time;
        loadHistoryPosition();

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.iv_back == id) {
            finish();
        } else if (R.id.iv_filter == id) {
            showTimeDialog();
        }
    }

    MarkerOverlay marker;

    /**
     * 显示点和车标
     */
    private void showMarker(Device deviceCar) {
        if (deviceCar == null) {
            return;
        }
        // Starts from the live status position, then switches to the history point if that reply
        // has already arrived.
        LatLng latLng = MapUtils2.makeLatLngFromStatus(deviceCar.carStatus);
        if (historyPosition != null) {
            latLng = new LatLng(historyPosition.latc, historyPosition.lonc);
        }

        // The marker is anchored at its center (0.5, 0.5) and rotated by the status heading. Its
        // icon is chosen from the car type and status type. The result is kept in marker so later
        // history replies can move it.
        marker = addMarker(latLng, MapMarkerFactory.getInstance().createCarMarker(this, deviceCar.carType, deviceCar.statusType),
                0.5f, 0.5f, MapUtils2.adjustRotationInt(deviceCar.carStatus.dir), 135);
        // First centers on the car at zoom 17. When a history point is known, the second moveTo
        // leaves the camera on that point instead.
        moveTo(deviceCar, 17f);
        if (historyPosition != null) {
            moveTo(latLng);
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Inflated before super.onCreate because getRootView returns binding.getRoot(), so binding
        // must already be non-null when anything calls it.
        binding = ActivityHistoryPositionCarBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();

        setContentView(binding.getRoot());

        initView();
        // init runs last because the picker it opens leads to loadHistoryPosition, which writes
        // into the binding's views.
        init();
    }

}
