/*
 * Shows the details of a single car status period on a map screen: the status icon and name, the
 * time span, the duration, and for some status types the mileage and fuel. init parses the
 * CarStatusData passed as a JSON extra, binds it to the views and asks for the car's live
 * position. The position request is sent again when the map finishes creating, and the reply
 * places a car marker and moves to it. Start and end addresses come from the data or, when blank,
 * from a geocoding call whose result is also saved back on the coordinate.
 */
package com.valrevan.immediateposition.motorcade.report;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.data.entity.motorcade.CarStatusData;
import com.valrevan.immediateposition.data.entity.motorcade.DeviceCar;
import com.valrevan.immediateposition.databinding.ActivityStatusDetailCarBinding;
import com.valrevan.immediateposition.map.core.MapDelegate;
import com.valrevan.immediateposition.motorcade.monitor.BaseMapActivity;
import com.valrevan.immediateposition.net.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarStatusDetailActivity extends BaseMapActivity implements View.OnClickListener {

    private ActivityStatusDetailCarBinding binding;

    /**
     * Stays null when the json extra is blank; bindStatusData checks for that before using it.
     */
    private CarStatusData statusData;

    /**
     * Gives the base map activity the view id where the map is placed.
     */
    @Override
    protected int getMapRes() {
        return R.id.v_map;
    }

    @Override
    protected View getRootView() {
        return binding.getRoot();
    }

    private void init() {
        String json = getIntent().getStringExtra("json");
        // GsonUtils parses only when the extra has non-whitespace text, so a missing or blank
        // extra leaves statusData null.
        if (!StringUtils.isSpace(json)) {
            statusData = GsonUtils.fromJson(json, CarStatusData.class);
        }

        String title = getIntent().getStringExtra("title");

        binding.tvTitle.setText(title);

        bindStatusData();

        // The position is requested here and again from onMapCreateFinished, so a marker can be
        // placed once the map is ready.
        loadFleetCarInfo();
    }

    private void initView() {
        binding.ivBack.setOnClickListener(this);
    }

    private void showDeviceOnMap(Device device) {
        if (device == null) {
            return;
        }
        // Draws a marker for the car and moves to it; the numbers are passed to the base class
        // unchanged.
        createCarMarker(device, 999f);
        moveTo(device, 17f);
    }

    @Override
    public void onMapCreateFinished(MapDelegate delegate) {
        super.onMapCreateFinished(delegate);
        // The map delegate exists only from this point, so the position request is repeated now
        // that a marker can be drawn on it.
        loadFleetCarInfo();
    }

    private void loadFleetCarInfo() {
        ApiClient.getApiService().getFleetCarInfo(statusData.carId, MapTypeResolver.getConfiguredMapType()).enqueue(new Callback<UResponse<DeviceCar>>() {
            @Override
            public void onResponse(Call<UResponse<DeviceCar>> call, Response<UResponse<DeviceCar>> response) {
                // A missing response, body or data ends the callback without touching the map.
                if (response == null || response.body() == null || response.body().getData() == null) {
                    return;
                }
                // The fleet car reply is turned into a Device because the marker and camera
                // helpers take that type.
                Device realtimeVehicle = response.body().getData().coverToDevice();
                showDeviceOnMap(realtimeVehicle);
            }

            @Override
            public void onFailure(Call<UResponse<DeviceCar>> call, Throwable t) {
                LogUtils.e(t.getMessage());
            }
        });
    }


    /**
     * Fills the text view with an address for the coordinate; a null coordinate shows the no-data
     * text without any request.
     */
    private void resolveAddress(TextView view, CarStatusData.LatLng coordinate) {
        if (coordinate == null) {
            view.setText(StringUtils.getString(R.string.no_data));
            return;
        }
        // The raw and the corrected latitude and longitude are both sent to ApiClient.getAddress,
        // together with the fixed extra arguments shown.
        ApiClient.getAddress(coordinate.lat, coordinate.lon,
                coordinate.latc, coordinate.lonc, "", 106, new ApiClient.GeoCallback() {
                    @Override
                    public void onFail() {
                        view.setText(StringUtils.getString(R.string.no_data));
                        coordinate.address = StringUtils.getString(R.string.no_data);
                    }

                    @Override
                    public void onSuccess(String address) {
                        view.setText(address);
                        // The result, or the no-data text on failure, is saved on the coordinate
                        // so its address field is no longer blank.
                        coordinate.address = address;
                    }
                });
    }

    /**
     * Does nothing when statusData is null; otherwise it fills every detail view from it.
     */
    private void bindStatusData() {
        if (statusData != null) {
            // The status type is used as an index into the icon and name arrays of
            // CarStatusStatisticsActivity, so it must lie within their bounds.
            binding.ivLogo.setImageResource(CarStatusStatisticsActivity.statusIcons[statusData.type]);
            binding.tvName.setText(CarStatusStatisticsActivity.statusNames[statusData.type]);
            binding.tvDate.setText(DateUtils.convertUtcWithPattern(statusData.startTime, "yyyy-MM-dd HH:mm") + StringUtils.getString(R.string.to_end) +
                    DateUtils.convertUtcWithPattern(statusData.endTime, "yyyy-MM-dd HH:mm"));
            // The duration is scaled by 1000 before formatting; for example, 90 becomes 90000.
            binding.tvTime.setText(statusData.duration == null ? StringUtils.getString(R.string.no_data) : DateUtils.formatElapsedText(statusData.duration * 1000));
            // Mileage and fuel are shown only for types 0, 2 and 4 and are hidden for every other
            // type.
            if (0 == statusData.type || 2 == statusData.type || 4 == statusData.type) {
                binding.tvMileage.setVisibility(View.VISIBLE);
                binding.tvOil.setVisibility(View.VISIBLE);
                binding.tvMileage.setText(statusData.mileage == null ? StringUtils.getString(R.string.no_data) : DeviceAppUtils.formatMetersWithUnitCn(Double.parseDouble(statusData.mileage), false));
                binding.tvOil.setText(statusData.oil + "L");
            } else {
                binding.tvMileage.setVisibility(View.GONE);
                binding.tvOil.setVisibility(View.GONE);
            }

            // Each address line is shown only when its location exists; a stored address is used
            // directly, and a blank one is fetched.
            CarStatusData.LocationVO vo = statusData.fleetCarLocationVO;
            if (vo != null) {
                CarStatusData.LatLng start = vo.startLocation;
                if (start != null) {
                    String address = start.address;
                    if (StringUtils.isSpace(address)) {
                        resolveAddress(binding.tvAddress1, vo.startLocation);
                    } else {
                        binding.tvAddress1.setText(address);
                    }
                    binding.tvAddress1.setVisibility(View.VISIBLE);
                } else {
                    binding.tvAddress1.setVisibility(View.GONE);
                }

                CarStatusData.LatLng end = vo.endLocation;
                if (end != null) {
                    String address = end.address;
                    if (StringUtils.isSpace(address)) {
                        resolveAddress(binding.tvAddress2, vo.endLocation);
                    } else {
                        binding.tvAddress2.setText(address);
                    }
                    binding.tvAddress2.setVisibility(View.VISIBLE);
                } else {
                    binding.tvAddress2.setVisibility(View.GONE);
                }

                // The map moves to the end location's corrected coordinates, or to the start
                // location's when there is no end.
                if (end != null) {
                    moveTo(new LatLng(end.latc, end.lonc));
                } else if (start != null) {
                    moveTo(new LatLng(start.latc, start.lonc));
                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The binding is inflated before super.onCreate so that getRootView, which returns its
        // root, has a view if the base class asks for it while it is being created.
        binding = ActivityStatusDetailCarBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        setContentView(binding.getRoot());

        initView();
        init();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_back == id) {
            finish();
        }
    }
}
