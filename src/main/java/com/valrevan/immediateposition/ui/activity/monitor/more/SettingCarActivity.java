/*
 * Shows per-vehicle settings for one Device taken from the launching intent: alarm-notification
 * and over-speed switches with a speed-limit value, plus fence, command, report, ACC and share
 * entries. onCreate binds views, resolves the device, fills the title and back button, then asks
 * the server for the current alarm states, which set the switches and the type 3 and type 4 flags.
 * Each setting change goes through sendSetting, which posts type, on/off and value, and on
 * rejection or network failure flips the matching switch or flag back through toggleSwitch.
 * Sharing runs as a chain: a dialog picks a target and hours, createShare obtains a share id, and
 * shareToApp builds the link and hands it to the chosen target.
 */
package com.valrevan.immediateposition.ui.activity.monitor.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.data.entity.map.ShareType;
import io.reactivex.Observable;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.AlarmNotification;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.pop.ACCSettingPop;
import com.valrevan.immediateposition.ui.dialogfragment.ShareLocationDialogFragment;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.umeng.analytics.MobclickAgent;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 车辆设置
 */
public class SettingCarActivity extends MySwipBaseBackActivity {

    @BindView(R.id.layout_over_speed)
    RelativeLayout layoutOverSpeed;
    @BindView(R.id.reportLv)
    LinearLayout reportLv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.overSC)
    SwitchCompat overSC;
    @BindView(R.id.overTv)
    TextView overTv;
    @BindView(R.id.layout_fence)
    RelativeLayout layout_fence;
    @BindView(R.id.alarm_notificationSC)
    SwitchCompat alarm_notificationSC;
    @BindView(R.id.shareLv)
    LinearLayout shareLv;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.personal_fenceLv)
    LinearLayout personal_fenceLv;
    @BindView(R.id.accLv)//accon设置
    LinearLayout accLv;

    /**
     * Set by loadDevice. It must be non-null before loadAlarmSettings, sendSetting and the click
     * handlers run, since they read carId and machineName from it directly.
     */
    protected Device device;
    private String emptyText = "";
    /**
     * Local copies of the type 3 and type 4 alarm states. loadAlarmSettings fills them from the
     * server, saveAlarmFlags overwrites them, and toggleSwitch flips them back when a save fails.
     */
    private boolean alarmType3Enabled = false;
    private boolean alarmType4Enabled = false;
    /**
     * Last value typed in the speed-limit dialog, kept as the raw digit string that is sent as the
     * setting value.
     */
    private String speedLimit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frargment_setting);
        ButterKnife.bind(this);

        // Inject args
        loadDevice();

        // initViews reads device, so loadDevice has to run first.
        initViews();

        // Runs last because its response writes into the switches and overTv, which are already
        // bound by this point.
        loadAlarmSettings();
    }

    //加载车辆信息
    private void loadDevice() {
        Intent data = getIntent();
        if (data != null) {
            Device device_1 = data.getParcelableExtra("device");
            Device device_2 = data.getParcelableExtra("search_device");
            // The "device" extra wins when both extras are present, and "search_device" is only a
            // fallback. If neither is set, device keeps its prior value, which is null on a fresh
            // activity.
            if (device_1 != null) {
                device = device_1;
            } else if (device_2 != null) {
                device = device_2;
            }
        }
    }

    private void initViews() {
        if (device != null) {
            titleTv.setText(device.machineName);
            // Machine type 26 hides the accLv row. When device is null, the title keeps its layout
            // text.
            if (device.machineType == 26) {
                accLv.setVisibility(View.GONE);
            }
        }
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Lets a caller chain work after a sendSetting request ends, whether the server accepted it,
     * rejected it or the network call failed.
     */
    private interface OnDoneCallback {
        void onDone();
    }

    /**
     * Posts one alarm setting for the current car. type selects the alarm (0 is the notification
     * switch, 1 the over-speed switch, 3 and 4 the two boolean flags), switchOn its state, and
     * param its value, such as a speed limit. Callers change the UI before the call, so a failure
     * has toggleSwitch undo that change. onDone runs last in every outcome, after the tip is
     * shown.
     */
    private void sendSetting(int type, boolean switchOn, String param, OnDoneCallback onDoneCallback) {
        showProgress();
        CommonParams params = new CommonParams();
        params.setCarId(device.carId);
        params.type = type;
        params.isOpen = switchOn;
        params.value = param;
        ApiClient.getApiService().addOrUpdateDeviceAlarmStatus(params).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                hideProgress();
                // A missing body counts as a failure, the same as any result code other than 1.
                if (response.body()!= null && response.body().getResultCode() == 1) {
                    showSuccessTip(getString(R.string.modify_succeed));
                } else {
                    showErrorTip(getString(R.string.fail));
                    // Reverts the switch or flag the user already changed, so the screen matches
                    // the stored state again.
                    toggleSwitch(type);
                }
                onDoneCallback.onDone();
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                hideProgress();
                showErrorTip(getString(R.string.network_error));
                toggleSwitch(type);
                onDoneCallback.onDone();
            }
        });
    }

    /**
     * Flips local state for the given type: 0 and 1 invert their switch, 3 and 4 invert their
     * boolean field, and any other type does nothing. For example, if the over-speed switch was
     * turned on and the save failed, type 1 turns overSC back off. setChecked does not fire the
     * click listener, so reverting does not send another request.
     */
    private void toggleSwitch(int type) {
        switch (type) {
            case 0:
                if (alarm_notificationSC.isChecked())
                    alarm_notificationSC.setChecked(false);
                else
                    alarm_notificationSC.setChecked(true);
                break;
            case 1:
                if (overSC.isChecked())
                    overSC.setChecked(false);
                else
                    overSC.setChecked(true);
                break;
            case 3:
                alarmType3Enabled = !alarmType3Enabled;
                break;
            case 4:
                alarmType4Enabled = !alarmType4Enabled;
                break;
            default:
                break;
        }
    }

    /**
     * One handler for every clickable row, keyed by view id. layout_order has no field, only this
     * click binding.
     */
    @OnClick({R.id.layout_over_speed, R.id.reportLv, R.id.overSC, R.id.overTv, R.id.personal_fenceLv, R.id.layout_order, R.id.shareLv, R.id.alarm_notificationSC, R.id.layout_fence,R.id.accLv})
    public void onViewClicked(View view) {
        // Drops the click when ClickGuard reports it came too soon after the previous one.
        if (ClickGuard.isRapidClick()) return;
        switch (view.getId()) {
            case R.id.shareLv:
                showShareWindow(device.carId,device.machineName);
                break;
            case R.id.reportLv:
                Router.build("PersonalReportStatic").with("device", device).go(this);
                break;
            case R.id.overSC:
                // isChecked already shows the new state here, because a switch toggles itself
                // before its click listener runs.
                if (overSC.isChecked()) {
                    overTv.setVisibility(View.VISIBLE);
                    // With no limit shown yet, the dialog asks for one and sends it on confirm.
                    // Otherwise the shown value is reused with its suffix stripped, e.g.
                    // "80(km/h)" sends "80".
                    if (overTv.getText().toString().length() == 0) {
                        showSpeedLimitDialog();
                    } else {
                        sendSetting(1, overSC.isChecked(), overTv.getText().toString().replace("(km/h)", ""), new OnDoneCallback() {
                            @Override
                            public void onDone() {

                            }
                        });
                    }
                } else {
                    // Turning the switch off still sends the shown value, stripped the same way,
                    // together with isOpen false.
                    overTv.setVisibility(View.GONE);
                    sendSetting(1, overSC.isChecked(), overTv.getText().toString().replace("(km/h)", ""), new OnDoneCallback() {
                        @Override
                        public void onDone() {

                        }
                    });
                }
                break;
            case R.id.overTv:
                showSpeedLimitDialog();
                break;
            case R.id.alarm_notificationSC:
                // The notification switch has no value of its own, so a single space is sent in
                // its place.
                sendSetting(0, alarm_notificationSC.isChecked(), " ", new OnDoneCallback() {
                    @Override
                    public void onDone() {

                    }
                });
                break;
            case R.id.personal_fenceLv:
                // Test users get the err_102 tip instead of the fence, command or ACC screens,
                // here and in the cases below.
                if (!ApiClient.isTestUser()) {
                    // Map type 1 opens the "fence" route and any other map type opens
                    // FenceTypeManagerActivity. Both routes carry the device and clear the
                    // activities above an existing instance.
                    if (MapTypeResolver.getMapType() == 1) {
                        Router.build("fence").with("single_car" , "single_car_fence").with("device", device).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).go(this);
                    } else {
                        Router.build("FenceTypeManagerActivity").with("single_car" , "single_car_fence").with("device", device).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).go(this);
                    }
                } else showInfoTip(getString(R.string.err_102));
                break;
            case R.id.layout_fence:
                if (!ApiClient.isTestUser()) {
                    // A limited account reaches the fence manager only with fencePermission, while
                    // a full account goes straight there. layout_order follows the same pattern
                    // using commandPermission.
                    if (PosApp.getInstance().isLimitedAccount) {
                        if (PosApp.getInstance().fencePermission)
                            Router.build("fenceManager").with("device", device).go(this);
                        else
                            showInfoTip(getString(R.string.err_102));
                    } else
                        Router.build("fenceManager").with("device", device).go(this);
                } else showInfoTip(getString(R.string.err_102));
                break;
            case R.id.layout_order:
                if (!ApiClient.isTestUser()) {
                    if (PosApp.getInstance().isLimitedAccount) {
                        if (PosApp.getInstance().commandPermission)
                            Router.build("command").with("device", device).go(this);
                        else
                            showInfoTip(getString(R.string.err_102));
                    } else
                        Router.build("command").with("device", device).go(this);
                } else showInfoTip(getString(R.string.err_102));
                break;
            case R.id.accLv://acc设置
                if (!ApiClient.isTestUser()) {
                    ACCSettingPop popup = new ACCSettingPop(this, this);
                    popup.showPop();
                } else
                    showInfoTip(getString(R.string.err_102));
                break;
        }
    }

    /**
     * Stores both flags first, then saves type 3 and, only after that call ends, type 4, so the
     * two requests never overlap. A failure flips back only the flag whose request failed. Type 4
     * is still sent after a failed type 3.
     */
    public void saveAlarmFlags(boolean elecPower, boolean antiLost) {
        alarmType3Enabled = elecPower;
        alarmType4Enabled = antiLost;

        sendSetting(3, elecPower, "", new OnDoneCallback() {

            @Override
            public void onDone() {
                sendSetting(4, antiLost, "", new OnDoneCallback() {

                    @Override
                    public void onDone() {
                    }
                });
            }
        });
    }


    /**
     * Return the type 3 and type 4 states as last loaded, saved or reverted.
     */
    public boolean isAlarmType3Enabled() {
        return alarmType3Enabled;
    }

    public boolean isAlarmType4Enabled() {
        return alarmType4Enabled;
    }

    /**
     * 分享车辆
     *
     * @param carId 车辆id
     */
    private void showShareWindow(String carId,String machineName) {
        // The listener receives the chosen target name and the position picked in the dialog. That
        // position is later sent as the share hours.
        ShareLocationDialogFragment shareDialog = new ShareLocationDialogFragment();
        shareDialog.setShareClickListener((name, position) -> {
            createShare(carId,machineName, name, position);
        });
        shareDialog.showNow(getSupportFragmentManager(), null);
    }

    /**
     * Builds the share request from the car id, machine name, current language, time-zone offset
     * in seconds and the picked position. The id the server returns is then passed to shareToApp.
     */
    private void createShare(String carId,String machineName, String name, int position) {
        // The request is tied to this activity's lifecycle, and errors
        // go to onError.
        ShareType shareType = new ShareType();
        shareType.carId = carId;
        shareType.name = machineName;
        shareType.lang = LanguageUtils.getCurrentLanguageCode();
        shareType.timeZone = String.valueOf(DateUtils.getTimeZoneOffsetSeconds());
        // The picked position becomes the hours field as text, e.g. position 2 is sent as "2".
        shareType.hours = String.valueOf(position);
        // fromCallable defers the blocking execute() until subscription, so the network call runs
        // wherever commonRequest subscribes it. The emitted body is used as the share id.
        commonRequest(Observable.fromCallable(() -> ApiClient.getApiService().addShare(shareType).execute().body())).subscribe((shareId) -> {
                    shareToApp(machineName, carId, position, name, shareId);
                },
                throwable -> {
                    onError(throwable);
                }
        );
    }

    private void shareToApp(String machineName, String carId, int position, String name, String shareId) throws Exception {
        String shareURL = "https://tracker.example/page/map.html?lang=" + LanguageUtils.getCurrentLanguageCode()
                + "&name=" + URLEncoder.encode(machineName, "UTF-8") + "&shareId=" + shareId
                + "&page=tailAfter&maptype=" + MapTypeResolver.getMapType() + "&carId=" + carId;
        // share_summary is formatted with position, the same number that was sent as hours.
        String summary = String.format(getResources().getString(R.string.share_summary), position);
        String msg = shareURL;
        if (name.equals("whatsapp")) {
            try {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setPackage("com.whatsapp");
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, machineName + " " + msg);
                startActivity(sendIntent);
            } catch (Exception e) {
                Toast.makeText(SettingCarActivity.this,
                        getString(R.string.app_not_found), Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        } else if (name.equals("copyLy2")) {
            StringFormatUtils.copyToClipboard(this, msg);
        } else if (name.equals("lineLy2")) {
            try {
                String msgline = getString(R.string.share_myapp) + "\n" + summary + " " + msg;
                // The whole message is URL-encoded so its newline and spaces survive inside the
                // URI path.
                String encodedMessage = URLEncoder.encode(msgline, "UTF-8");
                Uri uri = Uri.parse("line://msg/text/" + encodedMessage);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                Toast.makeText(SettingCarActivity.this,
                        getString(R.string.app_not_found), Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
    }

    private void onError(Throwable throwable) throws Exception {
        showErrorTip(throwable.getMessage());
    }

    /**
     * Fetches every alarm setting for the car and applies each entry by its type, ignoring other
     * types. A null body or data list leaves the screen unchanged. The over-speed text is filled
     * only when that alarm is on, e.g. value 80 shows "80(km/h)".
     */
    private void loadAlarmSettings() {
        Map<String, Object> alarmParams = new HashMap<>();
        alarmParams.put("carId", device.carId);
        ApiClient.getApiService().getDeviceAlarmStatus(alarmParams).enqueue(new Callback<UResponse<List<AlarmNotification>>>() {
            @Override
            public void onResponse(Call<UResponse<List<AlarmNotification>>> call, Response<UResponse<List<AlarmNotification>>> response) {
                if (response.body() != null && response.body().getData() != null)
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        switch (response.body().getData().get(i).type) {
                            case 0:
                                alarm_notificationSC.setChecked(response.body().getData().get(i).isOpen);
                                break;
                            case 1://超速
                                overSC.setChecked(response.body().getData().get(i).isOpen);
                                if (overSC.isChecked()) {
                                    overTv.setVisibility(View.VISIBLE);
                                    overTv.setText(response.body().getData().get(i).value + "(km/h)");
                                }
                                break;
                            case 3:
                                alarmType3Enabled = response.body().getData().get(i).isOpen;
                                break;
                            case 4:
                                alarmType4Enabled = response.body().getData().get(i).isOpen;
                                break;
                        }
                    }
            }

            @Override
            public void onFailure(Call<UResponse<List<AlarmNotification>>> call, Throwable t) {
                // Only an error tip is shown, and the switches and flags keep their current state.
                showErrorTip(getString(R.string.network_error));
            }
        });
    }


    /**
     * Asks for a numeric limit. Cancel turns the over-speed switch off and hides the text, undoing
     * the toggle that opened the dialog. Confirm with invalid input shows a tip and leaves the
     * dialog open.
     */
    private void showSpeedLimitDialog() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(SettingCarActivity.this);
        builder.setTitle(getString(R.string.set_over_speed_alarm))
                .setPlaceholder(getString(R.string.speed_limit) + "(km/h)")
                .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL)
                .addAction(R.string.cancel, (dialog, index) -> {
                    overSC.setChecked(false);
                    overTv.setVisibility(View.GONE);
                    dialog.dismiss();
                })
                .addAction(R.string.confirm, (dialog, index) -> {
                    speedLimit = builder.getEditText().getText().toString();
                    if (TextUtils.isEmpty(speedLimit)) {
                        SettingCarActivity.this.showErrorTip(getString(R.string.pls_input_speed_limit));
                    } else if (new BigInteger(speedLimit).signum() <= 0) {
                        SettingCarActivity.this.showErrorTip(getString(R.string.limit_speed_cannot_less_0));
                    } else {
                        sendSetting(1, true, speedLimit, new OnDoneCallback() {

                            @Override
                            public void onDone() {

                            }
                        });

                        // The label and its visibility are set at once, before the server answers.
                        overTv.setVisibility(View.VISIBLE);
                        overTv.setText(speedLimit + "(km/h)");
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports pause and resume to the analytics agent, in step with the activity lifecycle.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


}
