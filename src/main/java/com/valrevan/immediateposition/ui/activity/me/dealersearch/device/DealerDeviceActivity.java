/*
 * Shows one dealer-side device, received as a parcel extra, and offers actions on it such as
 * renewal, transfer, sale, tracking, playback, remote commands, password reset and details.
 * onCreate binds the views and reads the parcel. From it the activity derives the arrears and
 * unused flags, stores the device name in the shared DealerDeviceData singleton, and hides rows
 * the login has no permission for. Each tap goes through onViewClicked, which checks the device
 * flags and PosApp's account flags before it routes to another screen. Tracking, playback and
 * settings first fetch live status and then open a map screen chosen by the mode flags. onResume
 * copies name, SIM and number back from the singleton.
 */
package com.valrevan.immediateposition.ui.activity.me.dealersearch.device;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.core.util.text.PermissionUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchDevice;
import com.valrevan.immediateposition.data.entity.dealer.device.DealerDeviceData;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.message.AlertHomeActivity;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.pop.DeleteCustormPop;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 经销商设备管理页面
 */

@Deprecated
@Route("DealerDeviceActivity")
public class DealerDeviceActivity extends MySwipBaseBackActivity {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.dealer_device_imeiTv)
    TextView dealer_device_imeiTv;
    @BindView(R.id.device_renewalLv)
    LinearLayout device_renewalLv;
    @BindView(R.id.dealer_transferLv)
    LinearLayout dealer_transferLv;
    @BindView(R.id.dealer_salesLv)
    LinearLayout dealer_salesLv;
    @BindView(R.id.dealer_addLv)
    LinearLayout dealer_addLv;
    @BindView(R.id.dealer_trackLv)
    LinearLayout dealer_trackLv;
    @BindView(R.id.dealer_playbackLv)
    LinearLayout dealer_playbackLv;
    @BindView(R.id.dealer_instructionLv)
    LinearLayout dealer_instructionLv;
    @BindView(R.id.instruction_historyLv)
    LinearLayout instruction_historyLv;
    @BindView(R.id.resetTv)
    LinearLayout resetTv;
    @BindView(R.id.modify_passwordLv)
    LinearLayout modify_passwordLv;
    @BindView(R.id.device_details_Lv)
    LinearLayout device_details_Lv;
    @BindView(R.id.settingLv)
    LinearLayout settingLv;
    @BindView(R.id.imeiTv)
    LinearLayout imeiTv;

    private ArrayList<String> pendingList = new ArrayList<>();
    /**
     * Device id as text, built from the parcel in initIntentData. It is sent with the status and
     * reset requests and passed to the alarm and command screens.
     */
    private String carId;
    private DealerSearchDevice dealerDevice;
    /**
     * Each of the three call sites sets exactly one of these flags true and the other two false
     * before it queries status. The response handler then checks them in the order track,
     * playback, setting to pick the screen to open.
     */
    private boolean trackMode;
    private boolean playbackMode;
    private boolean settingMode;
    /**
     * Passed to the map screen as text. String concatenation of this double gives "15.0".
     */
    private double zoomLevel = 15;
    /**
     * True when the device has no activation time. It blocks alarms, tracking, playback, commands,
     * command history and settings with a short toast.
     */
    private boolean deviceUnused = false;
    /**
     * True when serviceState is 1. It blocks the same actions as deviceUnused and is checked
     * before it, so a device in both states shows only the arrears message.
     */
    private boolean inArrears = false;
    /**
     * Confirmation popup for the password reset. A new instance is created on every tap of the
     * reset row.
     */
    private DeleteCustormPop deletePop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_device);
        // Binding must come before initIntentData, which writes into titleTv and
        // dealer_device_imeiTv.
        ButterKnife.bind(this);
        initIntentData();
        initViews();
        applyPermissions();
    }

    private void initIntentData() {
        Intent intent = getIntent();
        // dealerDevice, carId and both flags are set only when this parcel extra is present.
        if (intent != null && intent.getParcelableExtra("dealer_device") != null) {
            dealerDevice = intent.getParcelableExtra("dealer_device");
            // Concatenation turns the numeric id into text. For example, an id of 42 becomes "42".
            carId = "" + dealerDevice.carId;
            dealer_device_imeiTv.setText(dealerDevice.imei);
            titleTv.setText(dealerDevice.machineName);
            // TextUtils.isEmpty treats both null and a zero-length string as no activation time.
            if (TextUtils.isEmpty(dealerDevice.activeTime))
                this.deviceUnused = true;
            if (1 == dealerDevice.serviceState) {
                this.inArrears = true;
            }
        }
    }

    private void initViews() {
        // refreshDeviceInfo copies this shared value back into dealerDevice and the title on every
        // resume, including the first resume right after onCreate.
        DealerDeviceData.instance().dealerDeviceName = dealerDevice.machineName;
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(v -> onBackPressed());
    }

    private void applyPermissions() {
        // Two keys each cover two rows: remote control governs both command rows, and
        // reset-password governs both password rows. Rows not listed here, such as alarms,
        // settings, details and the IMEI row, are never hidden.
        hideIfNoPermission("account:batch:renew", device_renewalLv);
        hideIfNoPermission("device:transfer:batch", dealer_transferLv);
        hideIfNoPermission("sale:batch", dealer_salesLv);
        hideIfNoPermission("user:add", dealer_addLv);
        hideIfNoPermission("device:monitor:track", dealer_trackLv);
        hideIfNoPermission("device:monitor:playback", dealer_playbackLv);
        hideIfNoPermission("device:remote:control", dealer_instructionLv);
        hideIfNoPermission("device:remote:control", instruction_historyLv);
        hideIfNoPermission("device:reset:password", resetTv);
        hideIfNoPermission("device:reset:password", modify_passwordLv);
    }

    private void hideIfNoPermission(String permission, LinearLayout layout) {
        // GONE also removes the row's space from the layout, not only its visibility.
        if (!PermissionUtils.hasPermission(permission))
            layout.setVisibility(View.GONE);
    }

    @OnClick({R.id.alarm_messageLv, R.id.imeiTv, R.id.device_renewalLv, R.id.dealer_transferLv, R.id.dealer_salesLv, R.id.dealer_addLv, R.id.dealer_trackLv, R.id.dealer_playbackLv, R.id.modify_passwordLv, R.id.resetTv, R.id.dealer_instructionLv, R.id.settingLv, R.id.instruction_historyLv, R.id.device_details_Lv})
    public void onViewClicked(View view) {
        // Ignores any tap that ClickGuard considers too soon after the previous one, for every row
        // alike, before any checks or routing.
        if (ClickGuard.isRapidClick())
            return;
        switch (view.getId()) {
            case R.id.alarm_messageLv:
                // For each gated action, arrears is tested before unused, and each failed test
                // returns at once after its toast. No request or route follows.
                if (this.inArrears) {
                    Toast.makeText(getApplicationContext(), getString(R.string.the_device_is_in_arrears), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (this.deviceUnused) {
                    Toast.makeText(getApplicationContext(), getString(R.string.the_device_is_unused), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A limited account may open alarms only with the alarm permission flag, otherwise
                // it gets err_102. An unlimited account opens them directly. Both paths pass the
                // same carId and carNO extras.
                if (PosApp.getInstance().isLimitedAccount) {
                    if (PosApp.getInstance().hasAlarmPermission) {
                        Intent intent = new Intent(this, AlertHomeActivity.class);
                        intent.putExtra("carId", carId);
                        intent.putExtra("car_no", dealerDevice.carNO);
                        startActivity(intent);
                    } else {
                        showErrorTip(getString(R.string.err_102));
                    }
                } else {
                    Intent intent = new Intent(this, AlertHomeActivity.class);
                    intent.putExtra("carId", carId);
                    intent.putExtra("car_no", dealerDevice.carNO);
                    startActivity(intent);
                }
                break;
            case R.id.imeiTv:
                // Copies the IMEI text shown on screen, which initIntentData filled from the
                // parcel.
                StringFormatUtils.copyToClipboard(this, dealer_device_imeiTv.getText().toString());
                break;
            case R.id.device_renewalLv:
                // Renewal, adding, password change and reset are refused outright for limited
                // accounts with err_102. Transfer and sale are allowed for them only when
                // deviceSaleAllowed is set.
                if (PosApp.getInstance().isLimitedAccount) {
                    showErrorTip(getString(R.string.err_102));
                } else {
                    Router.build("DealerDeviceRenewalActivity").with("dealer_device", dealerDevice).go(this);
                }
                break;
            case R.id.dealer_transferLv:
                if (PosApp.getInstance().isLimitedAccount) {
                    if (PosApp.getInstance().deviceSaleAllowed) {
                        Router.build("DealerDeviceTransferActivity").with("dealer_device", dealerDevice).go(this);
                    } else {
                        showErrorTip(getString(R.string.err_102));
                    }
                } else {
                    Router.build("DealerDeviceTransferActivity").with("dealer_device", dealerDevice).go(this);
                }
                break;
            case R.id.dealer_salesLv:
                if (PosApp.getInstance().isLimitedAccount) {
                    if (PosApp.getInstance().deviceSaleAllowed) {
                        Router.build("DealerSalesActivity").with("dealer_device", dealerDevice).go(this);
                    } else {
                        showErrorTip(getString(R.string.err_102));
                    }
                } else {
                    Router.build("DealerSalesActivity").with("dealer_device", dealerDevice).go(this);
                }
                break;
            case R.id.dealer_addLv:
                if (PosApp.getInstance().isLimitedAccount) {
                    showErrorTip(getString(R.string.err_102));
                } else {
                    Router.build("DealerDeviceAddActivity").with("dealer_device", dealerDevice).go(this);
                }
                break;
            case R.id.dealer_trackLv:
                if (this.inArrears) {
                    Toast.makeText(getApplicationContext(), getString(R.string.the_device_is_in_arrears), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (this.deviceUnused) {
                    Toast.makeText(getApplicationContext(), getString(R.string.the_device_is_unused), Toast.LENGTH_SHORT).show();
                    return;
                }
                trackMode = true;
                playbackMode = false;
                settingMode = false;
                queryStatusAndOpenPop();
                break;
            case R.id.dealer_playbackLv:
                if (this.inArrears) {
                    Toast.makeText(getApplicationContext(), getString(R.string.the_device_is_in_arrears), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (this.deviceUnused) {
                    Toast.makeText(getApplicationContext(), getString(R.string.the_device_is_unused), Toast.LENGTH_SHORT).show();
                    return;
                }
                trackMode = false;
                playbackMode = true;
                settingMode = false;
                queryStatusAndOpenPop();
                break;
            case R.id.instruction_historyLv:
                if (this.inArrears) {
                    Toast.makeText(getApplicationContext(), getString(R.string.the_device_is_in_arrears), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (this.deviceUnused) {
                    Toast.makeText(getApplicationContext(), getString(R.string.the_device_is_unused), Toast.LENGTH_SHORT).show();
                    return;
                }
                Router.build("DealerDeviceInstructionHistoryActivity")
                        .with("dealer_device", dealerDevice).go(this);
                break;
            case R.id.dealer_instructionLv:
                if (this.inArrears) {
                    Toast.makeText(getApplicationContext(), getString(R.string.the_device_is_in_arrears), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (this.deviceUnused) {
                    Toast.makeText(getApplicationContext(), getString(R.string.the_device_is_unused), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Test users are refused before the account-limit check. A limited account also
                // needs commandPermission. The command screen receives a new Device that carries
                // only carId.
                if (!ApiClient.isTestUser()) {
                    if (PosApp.getInstance().isLimitedAccount) {
                        if (PosApp.getInstance().commandPermission) {
                            Device devicePop = new Device();
                            devicePop.carId = carId;
                            Router.build("command").with("device", devicePop)
                                    .go(this);
                        } else {
                            showErrorTip(getString(R.string.err_102));
                        }
                    } else {
                        Device devicePop = new Device();
                        devicePop.carId = carId;
                        Router.build("command").with("device", devicePop)
                                .go(this);
                    }
                } else {
                    showErrorTip(getString(R.string.err_102));
                }

                break;
            case R.id.modify_passwordLv:
                if (PosApp.getInstance().isLimitedAccount) {
                    showErrorTip(getString(R.string.err_102));
                } else {
                    Router.build("DealerModifyPassWordActivity")
                            .with("deviceModify", "deviceModify")
                            .with("dealer_device", dealerDevice).go(this);
                }
                break;
            case R.id.resetTv:
                if (PosApp.getInstance().isLimitedAccount) {
                    showErrorTip(getString(R.string.err_102));
                } else {
                    // The reset request is sent only from the popup's confirm callback, never
                    // directly from the tap.
                    deletePop = new DeleteCustormPop(this, "reset");
                    deletePop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    deletePop.onDeleteCustom(new DeleteCustormPop.DeleteCustomListener() {
                        @Override
                        public void deleteCustomListener() {
                            resetDevicePassword();
                        }
                    });
                }
                break;
            case R.id.settingLv:
                if (this.inArrears) {
                    Toast.makeText(getApplicationContext(), getString(R.string.the_device_is_in_arrears), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (this.deviceUnused) {
                    Toast.makeText(getApplicationContext(), getString(R.string.the_device_is_unused), Toast.LENGTH_SHORT).show();
                    return;
                }
                trackMode = false;
                playbackMode = false;
                settingMode = true;
                // Settings shares the status query with tracking and playback; only the flag that
                // is set differs.
                queryStatusAndOpenPop();
                break;
            case R.id.device_details_Lv:
                if (PosApp.getInstance().isLimitedAccount) {
                    if (PosApp.getInstance().deviceDetailsAllowed) {
                        // Details are opened with type "device". Limited accounts also need
                        // deviceDetailsAllowed.
                        Router.build("DealerDeviceDetailsActivity").with("dealer_device", dealerDevice).with("type", "device").go(this);
                    } else {
                        showErrorTip(getString(R.string.err_102));
                    }
                } else {
                    Router.build("DealerDeviceDetailsActivity").with("dealer_device", dealerDevice).with("type", "device").go(this);
                }
                break;
        }
    }

    private void queryStatusAndOpenPop() {
        // The progress indicator is shown before the asynchronous request and hidden first in both
        // callbacks, so it closes on success, on empty data and on failure.
        showProgress();

        // The request carries the current map type. onResponse reads the map type again to choose
        // which map screen to open.
        ApiClient.getApiService().getCarStatus(this.carId, MapTypeResolver.getMapType())
                .enqueue(new Callback<UResponse<List<Status>>>() {

                    @Override
                    public void onResponse(Call<UResponse<List<Status>>> call, Response<UResponse<List<Status>>> response) {
                        hideProgress();
                        // A null response, a null body, null data or an empty list all end here
                        // with the nothing-found toast. Because of this check, get(0) below always
                        // has an element.
                        if (response == null || response.body() == null
                                || response.body().getData() == null || response.body().getData().size() <= 0) {
                            showToast(getString(R.string.footer_nothing));
                            return;
                        }
                        // The flags are read when the response arrives, not when the request is
                        // sent, so the mode set by the latest tap decides. All three branches
                        // build the same Device from dealerDevice plus the first status and differ
                        // only in fragment_type: 0 for tracking, 1 for playback, 3 for settings.
                        if (trackMode) {
                            pendingList.clear();
                            Device devicePop = new Device();
                            devicePop.carId = carId;
                            devicePop.machineName = dealerDevice.machineName;
                            devicePop.machineType = dealerDevice.machineType;
                            devicePop.activeTime = dealerDevice.activeTime;
                            devicePop.carNO = dealerDevice.carNO;
                            devicePop.carType = dealerDevice.carType;
                            devicePop.carStatus = response.body().getData().get(0);
                            // Map type 1 routes to DevicePopBaiDuActivity, and any other value
                            // routes to DevicePopActivity. Both receive the same three extras.
                            if (MapTypeResolver.getMapType() == 1) {
                                Router.build("DevicePopBaiDuActivity").with("fragment_type", 0)
                                        .with("device", devicePop).with("zoomLevel", "" + zoomLevel).go(DealerDeviceActivity.this);
                            } else {
                                Router.build("DevicePopActivity").with("fragment_type", 0)
                                        .with("device", devicePop).with("zoomLevel", "" + zoomLevel).go(DealerDeviceActivity.this);
                            }

                            return;
                        }
                        if (playbackMode) {
                            pendingList.clear();
                            Device devicePop = new Device();
                            devicePop.carId = carId;
                            devicePop.machineName = dealerDevice.machineName;
                            devicePop.machineType = dealerDevice.machineType;
                            devicePop.activeTime = dealerDevice.activeTime;
                            devicePop.carNO = dealerDevice.carNO;
                            devicePop.carType = dealerDevice.carType;

                            devicePop.carStatus = response.body().getData().get(0);

                            if (MapTypeResolver.getMapType() == 1) {
                                Router.build("DevicePopBaiDuActivity").with("fragment_type", 1)
                                        .with("device", devicePop).with("zoomLevel", "" + zoomLevel).go(DealerDeviceActivity.this);
                            } else {
                                Router.build("DevicePopActivity").with("fragment_type", 1)
                                        .with("device", devicePop).with("zoomLevel", "" + zoomLevel).go(DealerDeviceActivity.this);
                            }
                            return;
                        }
                        if (settingMode) {
                            Device devicePop = new Device();
                            devicePop.carId = carId;
                            devicePop.machineName = dealerDevice.machineName;
                            devicePop.machineType = dealerDevice.machineType;
                            devicePop.activeTime = dealerDevice.activeTime;
                            devicePop.carNO = dealerDevice.carNO;
                            devicePop.carType = dealerDevice.carType;
                            devicePop.carStatus = response.body().getData().get(0);
                            if (MapTypeResolver.getMapType() == 1) {
                                Router.build("DevicePopBaiDuActivity").with("fragment_type", 3)
                                        .with("device", devicePop).with("zoomLevel", "" + zoomLevel).go(DealerDeviceActivity.this);
                            } else {
                                Router.build("DevicePopActivity").with("fragment_type", 3)
                                        .with("device", devicePop).with("zoomLevel", "" + zoomLevel).go(DealerDeviceActivity.this);
                            }
                            return;
                        }
                    }

                    // Retrofit calls this only when the request could not complete, such as on a
                    // network error. An HTTP error status arrives in onResponse with a null body
                    // and ends at the nothing-found toast.
                    @Override
                    public void onFailure(Call<UResponse<List<Status>>> call, Throwable t) {
                        hideProgress();
                        showToast(getString(R.string.network_error));
                    }
                });
    }

    private void resetDevicePassword() {
        showProgress();
        ApiClient.getApiService().resetCarPassWord(this.carId, "").enqueue(new Callback<UResponse>() {
            @Override
            public void onResponse(Call<UResponse> call, Response<UResponse> response) {
                hideProgress();

                // Success requires a body with result code 1. A null body, which Retrofit returns
                // for a non-success HTTP status, shows the failure tip, as does any other result
                // code.
                if (response.body() != null && response.body().getResultCode() == 1) {
                    Toast.makeText(DealerDeviceActivity.this, getString(R.string.reset_password) + "123456",
                            Toast.LENGTH_LONG).show();
                } else {
                    showErrorTip(getString(R.string.fail));
                }
            }

            @Override
            public void onFailure(Call<UResponse> call, Throwable t) {
                hideProgress();
                showErrorTip(getString(R.string.fail));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again each time the user returns to this screen, so the latest
        // values stored in DealerDeviceData are shown.
        refreshDeviceInfo();
    }

    private void refreshDeviceInfo() {
        // Overwrites machineName, simNO and carNO from DealerDeviceData. Later routes that pass
        // dealerDevice carry those shared values.
        dealerDevice.machineName = DealerDeviceData.instance().dealerDeviceName;
        dealerDevice.simNO = DealerDeviceData.instance().dealerDetailsSimNo;
        dealerDevice.carNO = DealerDeviceData.instance().dealerDetailsCarNO;
        // The title follows the shared name and replaces the machineName that initIntentData set
        // from the parcel.
        titleTv.setText(DealerDeviceData.instance().dealerDeviceName);
    }
}
