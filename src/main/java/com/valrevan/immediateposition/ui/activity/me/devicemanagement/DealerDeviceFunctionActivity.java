/*
 * A dealer's screen for one device. It reads a DealerSearchDevice parcelable from the launching
 * intent and shows its name, IMEI and formatted service date. On each resume, when carId is set,
 * it refreshes those labels from the machine-info endpoint and copies the server values back onto
 * the held dealerDevice. Most buttons forward dealerDevice to other screens through Router or
 * intents. Command, track, playback and alarm first block devices flagged as in arrears or unused.
 * Track and playback share fetchCarStatus, which reads two mode flags set just before the call to
 * decide which screen opens with the first returned status.
 */
package com.valrevan.immediateposition.ui.activity.me.devicemanagement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chenenyu.router.Router;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.DeviceNavigator;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.MachineType;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchDevice;
import com.valrevan.immediateposition.databinding.ActivityDealerDeviceFunctionsBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.track.AlarmRecordActivity;
import com.valrevan.immediateposition.ui.activity.monitor.track.CalendarSelectActivity;
import com.valrevan.immediateposition.ui.activity.monitor.track.TrackActivity;
import com.valrevan.immediateposition.ui.widget.pop.DeleteCustormPop;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealerDeviceFunctionActivity extends BaseVMActivity<ActivityDealerDeviceFunctionsBinding> {
    /**
     * String form of dealerDevice.carId, set only in initIntent. It stays null when the intent has
     * no device, and then loadDeviceInfo skips the fetch.
     */
    private String carId;
    /**
     * Set together with isPlaybackMode by the track and playback clicks, always to opposite
     * values, and read later in fetchCarStatus's callback.
     */
    private boolean isTrackMode;
    private boolean isPlaybackMode;
    /**
     * Rebuilt on every reset-password tap; the field only keeps the latest popup.
     */
    private DeleteCustormPop deleteCustomPop;
    /**
     * Parcelable from the intent, later updated in place by fetchMachineInfo, so screens opened
     * after that response receive the server's values.
     */
    private DealerSearchDevice dealerDevice;
    private String imei;
    /**
     * Set only by fetchMachineInfo, never from the intent, so the alarm button refuses to open
     * until that request has succeeded.
     */
    private String machineName;
    /**
     * True when the intent's device has an empty activeTime; it blocks command, track, playback
     * and alarm.
     */
    private boolean isUnused = false;

    /**
     * True when the intent's device has serviceState 1; it is checked before isUnused, so its
     * message wins when both hold.
     */
    private boolean isInArrears = false;

    @Override
    protected void init() {

    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected void initView() {
        // carId, which loadDeviceInfo needs in onResume, is assigned only here.
        initIntent();// 初始化上一页面携带过来的数据
        initListener();// 初始化点击按钮等
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first start, so the labels and dealerDevice are
        // fetched again each time the screen returns to the foreground.
        loadDeviceInfo();// 加载车辆的其他信息
    }

    private void loadDeviceInfo() {
        if (!TextUtils.isEmpty(carId)) {
            fetchMachineInfo(Long.parseLong(carId));
        }
    }

    /**
     * Shows progress and asks for the device's status list for the configured map type. On success
     * it opens the track or calendar screen according to the mode flags; if neither flag is set, a
     * valid response opens nothing.
     */
    private void fetchCarStatus() {
        showProgress();
        ApiClient.getApiService().getCarStatus(carId, MapTypeResolver.getConfiguredMapType()).enqueue(new Callback<UResponse<List<Status>>>() {
            @Override
            public void onFailure(Call<UResponse<List<Status>>> call, Throwable t) {
                hideProgress();
                showToast(getString(R.string.network_error));
            }

            @Override
            public void onResponse(Call<UResponse<List<Status>>> call, Response<UResponse<List<Status>>> response) {
                hideProgress();
                // Anything other than a data-bearing response accepted by CollectionUtils.isNotEmpty ends in the
                // "nothing" toast, and no screen opens.
                if (!DeviceAppUtils.hasResponseData(response) || !CollectionUtils.isNotEmpty(response.body().getData())) {
                    showToast(getString(R.string.footer_nothing));
                } else {
                    // Both branches build the same Device from dealerDevice plus the first status
                    // entry; any later entries are ignored.
                    if (isTrackMode) {
                        Device device = new Device();
                        device.carId = carId;
                        device.machineName = dealerDevice.machineName;
                        device.machineType = dealerDevice.machineType;
                        device.activeTime = dealerDevice.activeTime;
                        device.carNO = dealerDevice.carNO;
                        device.carType = dealerDevice.carType;
                        device.entId = dealerDevice.entId;
                        // get(0) cannot go out of range here because an empty list was already
                        // sent to the toast branch.
                        device.carStatus = response.body().getData().get(0);
                        TrackActivity.startActivity(DealerDeviceFunctionActivity.this, device);
                    } else if (isPlaybackMode) {
                        Device device = new Device();
                        device.carId = carId;
                        device.machineName = dealerDevice.machineName;
                        device.machineType = dealerDevice.machineType;
                        device.activeTime = dealerDevice.activeTime;
                        device.carNO = dealerDevice.carNO;
                        device.carType = dealerDevice.carType;
                        device.entId = dealerDevice.entId;
                        device.carStatus = response.body().getData().get(0);
                        // Playback goes to date selection first and passes the device under the
                        // "device" extra.
                        Intent intent = new Intent(DealerDeviceFunctionActivity.this, CalendarSelectActivity.class);
                        intent.putExtra("device", device);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Shows no progress, and a network failure is silently ignored. A null body, a not-ok body or
     * null data likewise leaves labels and fields unchanged. On success it updates the labels, the
     * imei and machineName fields and eight dealerDevice fields.
     */
    private void fetchMachineInfo(long machineId) {
        ApiClient.getApiService().getMachineNameTypeId(machineId).enqueue(new Callback<UResponse<MachineType>>() {
            @Override
            public void onResponse(Call<UResponse<MachineType>> call, Response<UResponse<MachineType>> response) {
                UResponse<MachineType> body = response.body();
                if (body != null && body.isOk()) {
                    MachineType machine = body.data;
                    if (machine != null) {
                        imei = machine.imei;
                        machineName = machine.machineName;
                        mBinding.tvMachineName.setText(machine.machineName);
                        mBinding.tvDeviceImei.setText(machine.imei);
                        // The label shows the normalized form of serviceTime, while dealerDevice
                        // keeps the raw value.
                        mBinding.tvDeviceExpiredData.setText(DateUtils.normalizeDate(machine.serviceTime));
                        dealerDevice.serviceTime = machine.serviceTime;
                        dealerDevice.customExpireTime = machine.customExpireTime;
                        dealerDevice.machineName = machine.machineName;
                        dealerDevice.machineType = machine.machineType;
                        dealerDevice.carNO = machine.carNO;
                        dealerDevice.carType = machine.carType;
                        dealerDevice.userId = machine.userId;
                        dealerDevice.entId = machine.entId;
                        mBinding.tvDeviceType.setText(machine.machineTypeName);
                    }
                }
            }

            @Override
            public void onFailure(Call<UResponse<MachineType>> call, Throwable t) {
            }
        });
    }

    private void onDeviceInfoClick(View view) {
        // The extra "type" with value "device" goes along with the device to the details route.
        Router.build("DealerDeviceDetailsActivity")
                .with("dealer_device", dealerDevice)
                .with("type", "device").go(this);
        EventTracker.INSTANCE.trackClick("devicemanagement_deviceitem_editinfo_tap");
    }

    /**
     * The renewal screen gets one IMEI as the "imeis" string inside a bundle stored under
     * "open_batch_device_renew". It comes from dealerDevice.imei, which fetchMachineInfo does not
     * refresh.
     */
    private void onRenewClick(View view) {
        Intent i = new Intent(this, BatchRenewalKotlinActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("imeis", dealerDevice.imei);
        i.putExtra("open_batch_device_renew", bundle);
        startActivity(i);
        EventTracker.INSTANCE.trackClick("devicemanagement_deviceitem_renew_tap");
    }

    private void onTransferClick(View view) {
        Router.build("BatchTransferActivity")
                .with("dealer_device", dealerDevice).go(this);
        EventTracker.INSTANCE.trackClick("devicemanagement_deviceitem_transferdevice_tap");
    }

    private void onSalesClick(View view) {
        Router.build("BatchSalesActivity")
                .with("dealer_device", dealerDevice).go(this);
        EventTracker.INSTANCE.trackClick("devicemanagement_deviceitem_selldevice_tap");
    }

    private void onAddAccountClick(View view) {
        Intent intent = new Intent(this, AddUserAndBatchDeviceActivity.class);
        intent.putExtra("dealer_device", dealerDevice);
        startActivity(intent);
        EventTracker.INSTANCE.trackClick("devicemanagement_deviceitem_createaccount_tap");
    }

    /**
     * With isInArrears and isUnused both true, only the arrears toast shows and no command screen
     * opens.
     */
    private void onCommandClick(View view) {
        if (isInArrears) {
            ToastUtils.showShort(R.string.the_device_is_in_arrears);
            return;
        }
        if (isUnused) {
            ToastUtils.showShort(R.string.the_device_is_unused);
            return;
        }
        // The command list receives a Device carrying only carId; no other field is filled.
        Device device = new Device();
        device.carId = carId;
        DeviceNavigator.openCommandList(this, device);
        EventTracker.INSTANCE.trackClick("devicemanagement_deviceitem_command_tap");
    }

    /**
     * The click event is logged as soon as the request is sent, whatever the status response turns
     * out to be.
     */
    private void onTrackClick(View view) {
        if (isInArrears) {
            ToastUtils.showShort(R.string.the_device_is_in_arrears);
            return;
        }
        if (isUnused) {
            ToastUtils.showShort(R.string.the_device_is_unused);
            return;
        }
        // Both flags are written here so a previous playback tap cannot leave isPlaybackMode set
        // alongside isTrackMode.
        isTrackMode = true;
        isPlaybackMode = false;// 互斥状态，等待判断
        fetchCarStatus();// 访问接口，获取位置信息，放在基本的构造中，携带至下一页面
        EventTracker.INSTANCE.trackClick("devicemanagement_deviceitem_track_tap");
    }

    /**
     * Sends an empty string as the second argument. On an ok body the toast shows the
     * reset_password text with "123456" appended. A null body, a not-ok body or a network failure
     * shows the fail text.
     */
    private void resetPassword() {
        showProgress();
        ApiClient.getApiService().resetCarPassWord(carId, "").enqueue(new Callback<UResponse>() {
            @Override
            public void onFailure(Call<UResponse> call, Throwable t) {
                hideProgress();
                showSuccessTip(getString(R.string.fail));
            }

            @Override
            public void onResponse(Call<UResponse> call, Response<UResponse> response) {
                hideProgress();
                if (response.body() == null || !response.body().isOk()) {
                    showSuccessTip(getString(R.string.fail));
                } else {
                    ToastUtils.showShort(getString(R.string.reset_password) + "123456");
                }
            }
        });
    }

    /**
     * Without a "dealer_device" extra it returns early, leaving dealerDevice and carId null and
     * both block flags false.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent == null || intent.getParcelableExtra("dealer_device") == null) {
            return;
        }
        dealerDevice = intent.getParcelableExtra("dealer_device");
        if (dealerDevice != null) {
            carId = String.valueOf(dealerDevice.carId);
            mBinding.tvMachineName.setText(dealerDevice.machineName);
            mBinding.tvDeviceImei.setText(dealerDevice.imei);
            mBinding.tvDeviceExpiredData.setText(DateUtils.normalizeDate(dealerDevice.getServiceTime()));
            imei = dealerDevice.imei;

            // A null or empty activeTime marks the device unused; any non-empty value leaves the
            // flag false.
            if (TextUtils.isEmpty(dealerDevice.activeTime)) {
                isUnused = true;
            }
            // Only the value 1 marks arrears; any other serviceState leaves the flag false.
            if (1 == dealerDevice.serviceState) {
                isInArrears = true;
            }
        }
    }

    private void initListener() {
        // Every handler reads the fields at click time, so values filled in later by
        // fetchMachineInfo are what get forwarded.
        mBinding.llDeviceDetailContainer.setOnClickListener(this::onDeviceInfoClick);
        // 续费
        mBinding.deviceRenewalLv.setOnClickListener(this::onRenewClick);
        // 转让
        mBinding.dealerTransferLv.setOnClickListener(this::onTransferClick);
        // 销售
        mBinding.dealerSalesLv.setOnClickListener(this::onSalesClick);
        // 创建子账号
        mBinding.dealerAddLv.setOnClickListener(this::onAddAccountClick);
        // 下发指令
        mBinding.dealerInstructionLv.setOnClickListener(this::onCommandClick);
        // 轨迹
        mBinding.dealerTrackLv.setOnClickListener(this::onTrackClick);
        // 回放
        mBinding.dealerPlaybackLv.setOnClickListener(view -> {
            // Same guard order as the track button: arrears first, then unused.
            if (isInArrears) {
                ToastUtils.showShort(R.string.the_device_is_in_arrears);
                return;
            }
            if (isUnused) {
                ToastUtils.showShort(R.string.the_device_is_unused);
                return;
            }
            // Mirror of onTrackClick with the flags swapped, so fetchCarStatus takes the calendar
            // branch.
            isTrackMode = false;
            isPlaybackMode = true;// 互斥状态，等待判断
            fetchCarStatus();// 访问接口，获取位置信息，放在基本的构造中，携带至下一页面
            EventTracker.INSTANCE.trackClick("devicemanagement_deviceitem_playback_tap");
        });
        // 修改密码
        mBinding.modifyPasswordLv.setOnClickListener(view -> {
            // Passes the extra "deviceModify" with the same string as its value, along with the
            // device.
            Router.build("DealerModifyPassWordActivity").with("deviceModify", "deviceModify").with("dealer_device", dealerDevice).go(this);
            EventTracker.INSTANCE.trackClick("devicemanagement_deviceitem_changepassword_tap");
        });
        // 报警信息
        mBinding.alarmMessageLv.setOnClickListener(view -> {
            if (isInArrears) {
                ToastUtils.showShort(R.string.the_device_is_in_arrears);
                return;
            }
            if (isUnused) {
                ToastUtils.showShort(R.string.the_device_is_unused);
                return;
            }
            // machineName is empty until fetchMachineInfo succeeds, so tapping before that
            // response, or after it failed, shows the network error toast instead.
            if (TextUtils.isEmpty(machineName)) {
                ToastUtils.showShort(R.string.network_error);
                return;
            }
            Intent intent = new Intent(this, AlarmRecordActivity.class);
            intent.putExtra("carId", carId);
            intent.putExtra("machineName", machineName);
            startActivity(intent);
            EventTracker.INSTANCE.trackClick("devicemanagement_deviceitem_alertinfo_tap");
        });
        // 重置密码
        mBinding.resetTv.setOnClickListener(view -> {
            deleteCustomPop = new DeleteCustormPop(this, "reset");
            deleteCustomPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            // resetPassword is passed to the popup as its action, so the reset request is not sent
            // directly by this tap.
            deleteCustomPop.onDeleteCustom(this::resetPassword);
            EventTracker.INSTANCE.trackClick("devicemanagement_deviceitem_resetpassword_tap");
        });
    }

}
