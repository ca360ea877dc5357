/*
 * Shows and toggles one car's type 23 alarm. init fills in a placeholder that reads as closed and
 * draws it at once. It then asks the server for the car's alarm list and swaps in the first type
 * 23 entry it finds. The button sends the opposite of the current isOpen value through setAlarm.
 * On success it fetches the status again, so the screen follows the server's answer rather than a
 * guessed local change. onCreate binds the layout before initView and init, because both read
 * binding.
 */
package com.valrevan.immediateposition.motorcade.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.AlarmNotification;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.databinding.ActivityStopCarBinding;
import com.valrevan.immediateposition.motorcade.pop.DisplacementAlarmDialog;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarStopActivity extends MySwipBaseBackActivity implements View.OnClickListener {

    /**
     * Current alarm state that onClick reads to choose the request. It starts as a local
     * placeholder and is replaced wholesale by the server object whenever a type 23 entry arrives.
     */
    private AlarmNotification alarmNotification;
    private String carId;
    private String machineName;
    private ActivityStopCarBinding binding;

    /**
     * carId and machineName come from the launching intent. If the server never returns a type 23
     * entry, the placeholder with isOpen false stays in place and the screen keeps showing the
     * closed state.
     */
    private void init() {
        carId = getIntent().getStringExtra("carId");
        alarmNotification = new AlarmNotification();
        alarmNotification.isOpen = false;
        alarmNotification.carId = carId;
        alarmNotification.type = 23;
        machineName = getIntent().getStringExtra("machineName");

        binding.tvTitle.setText(machineName);
        updateStatusViews();
        fetchAlarmStatus();
    }

    /**
     * The button offers the opposite action: when isOpen is true it is labelled close2 with the
     * lock background, otherwise open2 with the unlock background.
     */
    private void updateStatusViews() {
        binding.ivStatus.setImageResource(alarmNotification.isOpen ? R.mipmap.ic_stop_car_open : R.mipmap.ic_stop_car_close);
        binding.tvStatus.setText(alarmNotification.isOpen ? R.string.stop_mode_running : R.string.stop_mode_closeing);
        if (alarmNotification.isOpen) {
            binding.btLock.setBackgroundResource(R.drawable.bg_shape_car_lock);
            binding.btLock.setText(R.string.close2);
        } else {
            binding.btLock.setBackgroundResource(R.drawable.bg_shape_car_unlock);
            binding.btLock.setText(R.string.open2);
        }
    }


    /**
     * The loop stops at the first type 23 entry, so later duplicates are ignored. The button is
     * enabled on any HTTP response, even one with a null body, and disabled on a network failure.
     */
    private void fetchAlarmStatus() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        ApiClient.getApiService().getDeviceAlarmStatus(map).enqueue(new Callback<UResponse<List<AlarmNotification>>>() {
            @Override
            public void onResponse(Call<UResponse<List<AlarmNotification>>> call, Response<UResponse<List<AlarmNotification>>> response) {
                hideProgress();
                binding.btLock.setEnabled(true);
                if (response != null && response.body() != null && response.body().getData() != null) {
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        if (response.body().getData().get(i).type == 23) {
                            alarmNotification = response.body().getData().get(i);
                            updateStatusViews();
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<AlarmNotification>>> call, Throwable t) {
                hideProgress();
                binding.btLock.setEnabled(false);
                Toast.makeText(CarStopActivity.this, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * onClick passes 1 to open and 0 to close. alarmNotification is not changed here; a successful
     * reply triggers fetchAlarmStatus, which redraws from fresh server data. A null failure
     * message shows as the text null through String.valueOf.
     */
    private void setLockState(int state) {
        showProgress();
        CommonParams commonParams = new CommonParams();
        commonParams.setCarId(carId);
        commonParams.setOpenStatus(state);
        ApiClient.getApiService().setAlarm(commonParams).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                hideProgress();
                if (DeviceAppUtils.isResponseOk(response)) {
                    fetchAlarmStatus();
                } else {
                    DeviceAppUtils.showResponseError(response);
                }
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                hideProgress();
                Toast.makeText(CarStopActivity.this, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.ivFilter.setOnClickListener(this);
        binding.tips.setOnClickListener(this);
        binding.btLock.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (R.id.iv_back == view.getId()) {
            finish();
        } else if (R.id.bt_lock == view.getId()) {
            if (alarmNotification.isOpen) {
                setLockState(0);
            } else {
                setLockState(1);
            }
        } else if (R.id.tips == view.getId()) {
            new DisplacementAlarmDialog(this).show();
        }
    }

    /**
     * initView only registers listeners, and init then reads the extras and starts the first
     * status request.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        binding = ActivityStopCarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        init();
    }

}
