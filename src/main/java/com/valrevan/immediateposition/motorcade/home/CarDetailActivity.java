/*
 * Shows one vehicle's details, fetched by the id passed in the launching intent, and lets the user
 * copy fields or open the editor. onCreate wires the click listeners and reads carId. Every
 * onResume requests the detail again, so coming back from the editor refreshes the screen. A
 * successful response is kept in car and written into the views. When it carries a status, the
 * icon, status text, speed, mileage, times and coordinates are filled and the address lookup
 * starts.
 */
package com.valrevan.immediateposition.motorcade.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.monitor.DeviceLogoEntity;
import com.valrevan.immediateposition.data.entity.motorcade.DeviceCar;
import com.valrevan.immediateposition.data.entity.motorcade.StatusCar;
import com.valrevan.immediateposition.databinding.ActivityDetailCarBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarDetailActivity extends MySwipBaseBackActivity implements View.OnClickListener {

    private ActivityDetailCarBinding binding;
    /**
     * Read once from the "carId" extra; sent with both the detail request and the address lookup.
     */
    private String carId;
    /**
     * Stays null until the first successful response; the edit click serializes whatever is held
     * here.
     */
    private DeviceCar car;

    /**
     * Controls whether a load shows the progress indicator. Only the first ok response clears it,
     * so later refreshes from onResume load silently. After a failed request it stays true, so the
     * next resume shows progress again.
     */
    private boolean isProgress = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        binding = ActivityDetailCarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        init();
    }

    private void initView() {
        binding.ivEdit.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.rlImei.setOnClickListener(this);
        binding.rlIcci.setOnClickListener(this);
        binding.rlCurrentLocation.setOnClickListener(this);
        binding.rlLatLng.setOnClickListener(this);
    }

    private void init() {
        carId = getIntent().getStringExtra("carId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return to the foreground, including after
        // CarInfoEditActivity finishes.
        getCarDetail();
    }

    private void getCarDetail() {
        //Get device details
        if (isProgress) {
            showProgress();
        }
        Call<UResponse<DeviceCar>> call = ApiClient.getApiService().getCarDetail(carId, MapTypeResolver.getMapType());
        call.enqueue(new Callback<UResponse<DeviceCar>>() {
            @Override
            public void onResponse(@NonNull Call<UResponse<DeviceCar>> call, @NonNull Response<UResponse<DeviceCar>> response) {
                hideProgress();
                // hideProgress runs on every outcome, but only an ok response updates the views;
                // any other response leaves the previous values on screen.
                if (DeviceAppUtils.isResponseOk(response)) {
                    isProgress = false;
                    UResponse<DeviceCar> dataResponse = response.body();
                    showCarDetail(dataResponse.data);
                }
            }

            @Override
            public void onFailure(@NonNull Call<UResponse<DeviceCar>> call, @NonNull Throwable t) {
                hideProgress();
            }
        });
    }

    private void showCarDetail(DeviceCar deviceCar) {
        car = deviceCar;
        binding.tvDeviceName.setText(deviceCar.getMachineName());
        binding.tvDeviceModel.setText(car.getMachineTypeName());
        binding.tvImei.setText(car.getImei());
        binding.tvIcci.setText(car.getIccid());
        binding.tvLicensePlateNumber.setText(car.getCarNO());
        // The fuel string is parsed by BigDecimal, then shown through formatDistanceToKm. The unit
        // label is "L/100" followed by the distance unit from getSpeedUnit(false).
        if (car.getFuelConsumption() != null) {
            BigDecimal bigDecimal = new BigDecimal(car.getFuelConsumption());
            binding.tvFuel.setText(DeviceAppUtils.formatDistanceToKm(bigDecimal.doubleValue()));
            binding.tvFuelUnit.setText("L/100" + DeviceAppUtils.getSpeedUnit(false));
        }
        binding.tvActivationTime.setText(car.getActiveTime());
        // The icon is chosen by carType but is set only inside this block, so a car without a
        // status keeps the layout's default icon.
        if (car.getCarStatus() != null) {
            List<DeviceLogoEntity> logoList = DeviceAppUtils.getDeviceLogoList();
            // Scans the whole list, so the last entry with a matching carType sets the icon; with
            // no match the icon is left unchanged.
            for (DeviceLogoEntity item : logoList) {
                if (item.getCarType() == car.getCarType()) {
                    binding.ivIcon.setImageResource(item.getResId());
                }
            }
            String status;
            // Codes 0, 1 and 2 map to offline, online and inactivated; any other code shows empty
            // text.
            switch (car.getCarStatus().getStatus()) {
                case 0:
                    status = getString(R.string.offline);
                    break;
                case 1:
                    status = getString(R.string.online);
                    break;
                case 2:
                    status = getString(R.string.inactivated);
                    break;
                default:
                    status = "";
                    break;
            }
            binding.tvDeviceStatus.setText(status);
            // intValue drops the fraction before formatting, so a speed of 45.8 is shown as 45.
            binding.tvNowSpeed.setText(DeviceAppUtils.formatSpeed(car.getCarStatus().getSpeed().intValue(), true));
            // Divides the stored value by 1000, so "12345" becomes 12.345. toPlainString keeps
            // large totals out of exponent form before formatMileage receives them.
            if (car.getCarStatus() != null && car.getCarStatus().getTotalMileage() != null) {
                //Distance unit: m
                BigDecimal totalBigDecimal = BigDecimal.valueOf(Double.parseDouble(car.getCarStatus().getTotalMileage()) / 1000);
                //Total mileage unit conversion
                binding.tvTotalMillege.setText(DeviceAppUtils.formatMileage(totalBigDecimal.toPlainString(), false));
            }
            // Both the heartbeat and the position time are millisecond values shown to minute
            // precision.
            binding.tvSignTime.setText(DateUtils.formatMillisToMinute(car.getCarStatus().getHeartTime()));
            binding.tvLocationTime.setText(DateUtils.formatMillisToMinute(car.getCarStatus().getPointTime()));
            // Latitude comes first, then longitude. The lat/lng row copies exactly this text.
            binding.tvLngLat.setText(car.getCarStatus().getLatc() + "," + car.getCarStatus().getLonc());
            loadLocation(car.getCarStatus());
        }
    }

    /**
     * Resolves and shows the address of the car's last position
     */
    private void loadLocation(StatusCar statusCar) {
        // A status without a position shows the not-located text and skips the network lookup.
        if (statusCar.isNoLocation()) {
            binding.tvCurrentLocation.setText(R.string.not_located);
            return;
        }
        // Passes both coordinate pairs and the car id. The callback writes either the resolved
        // address or the no-data text into the same view.
        ApiClient.getAddress(statusCar.getLat(), statusCar.getLon(), statusCar.getLatc(), statusCar.getLonc(),
                carId, 115,
                new ApiClient.GeoCallback() {
                    @Override
                    public void onSuccess(String address) {
                        binding.tvCurrentLocation.setText(address);
                    }

                    @Override
                    public void onFail() {
                        binding.tvCurrentLocation.setText(getResources().getString(R.string.no_data));
                    }
                });
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Each copy row copies the text currently shown and does nothing when that text is empty,
        // so a row copies nothing before its data has loaded.
        final int id = view.getId();
        if (R.id.iv_edit == id) {
            intent = new Intent(this, CarInfoEditActivity.class);
            // CarInfoEditActivity reads the car back from this "status" extra.
            intent.putExtra("status", GsonUtils.toJson(car));
            startActivity(intent);
        } else if (R.id.iv_back == id) {
            finish();
        } else if (R.id.rl_imei == id) {
            if (!TextUtils.isEmpty(binding.tvImei.getText().toString())) {
                StringFormatUtils.copyToClipboard(this, binding.tvImei.getText().toString());
            }
        } else if (R.id.rl_icci == id) {
            if (!TextUtils.isEmpty(binding.tvIcci.getText().toString())) {
                StringFormatUtils.copyToClipboard(this, binding.tvIcci.getText().toString());
            }
        } else if (R.id.rl_current_location == id) {
            if (!TextUtils.isEmpty(binding.tvCurrentLocation.getText().toString())) {
                StringFormatUtils.copyToClipboard(this, binding.tvCurrentLocation.getText().toString());
            }
        } else if (R.id.rl_lat_lng == id) {
            if (!TextUtils.isEmpty(binding.tvLngLat.getText().toString())) {
                StringFormatUtils.copyToClipboard(this, binding.tvLngLat.getText().toString());
            }
        }
    }

}
