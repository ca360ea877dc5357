/*
 * Builds a settings screen for the device held by InfoPopData. It reads permission flags, titles
 * the screen, loads alarm states from the server and hides the entries the user may not use.
 * Switch changes go through sendAlarmSetting, which flips the matching switch or flag back through
 * toggleSetting when the request is rejected or fails. Alarm types 0 and 1 appear as switches,
 * while types 3 and 4 live only in two boolean fields that other code can read or set through the
 * public getters and setTypeStates; the ACC pop-up is given this fragment. Other entries open
 * further screens with the device attached, or create a share link and hand it to the chosen
 * channel.
 */
package com.valrevan.immediateposition.ui.fragment.device;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chenenyu.router.Router;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.net.ResponseTransformers;
import com.valrevan.immediateposition.data.entity.map.ShareType;
import io.reactivex.Observable;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.text.PermissionUtils;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.AlarmNotification;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.monitor.InfoPopData;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.widget.pop.ACCSettingPop;
import com.valrevan.immediateposition.ui.dialogfragment.ShareLocationDialogFragment;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * 车辆详情设置页：告警开关（通知/超速）、共享轨迹、围栏、指令、报表、ACC 设置等入口。
 */
public class SettingFragment extends BaseFragment {

    @BindView(R.id.layout_over_speed)
    RelativeLayout layoutOverSpeed;
    @BindView(R.id.alarm_notificationSC)
    SwitchCompat alarm_notificationSC;
    @BindView(R.id.orderLL)
    LinearLayout orderLL;
    @BindView(R.id.overSC)
    SwitchCompat overSC;
    @BindView(R.id.overTv)
    TextView overTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.layout_fence)
    LinearLayout layout_fence;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.personal_fenceLv)
    LinearLayout personal_fenceLv;

    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder binder;
    @BindView(R.id.reportLv)
    LinearLayout reportLv;

    @BindView(R.id.shareLv)
    LinearLayout shareLv;
    @BindView(R.id.accLv)
    LinearLayout accLv;

    /**
     * Set in setupBackButton only when an activity is attached and null otherwise; in that case
     * the title and the alarm load are skipped.
     */
    private Device device;

    /**
     * Holds the last text read from the speed limit dialog, and is assigned before that text is
     * validated.
     */
    private String speedLimitText;

    /**
     * Open states of alarm types 3 and 4, which have no switch here; loadAlarmNotifications,
     * setTypeStates and toggleSetting write them.
     */
    private boolean typeThreeOn = false;
    private boolean typeFourOn = false;
    /**
     * Filled once by loadPermissions and read only by applyPermissionVisibility.
     */
    private boolean fenceAddPermitted;
    private boolean fenceBindPermitted;
    private boolean remoteControlPermitted;
    private boolean reportPermitted;
    private boolean sharePermitted;
    private boolean fenceListPermitted;

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frargment_setting, container, false);
        // Binding has to come first, because every step below reads bound views.
        binder = ButterKnife.bind(this, view);

        // Order matters: setupBackButton loads device, which bindDeviceTitle and
        // loadAlarmNotifications read, and loadPermissions must fill the flags before
        // applyPermissionVisibility uses them.
        setupBackButton();
        loadPermissions();
        bindDeviceTitle();
        loadAlarmNotifications();
        applyPermissionVisibility();
        return view;
    }

    private void loadPermissions() {
        fenceAddPermitted = PermissionUtils.hasPermission("fence:add");
        fenceBindPermitted = PermissionUtils.hasPermission("fence:bind");
        remoteControlPermitted = PermissionUtils.hasPermission("device:remote:control");
        reportPermitted = PermissionUtils.hasPermission("device:report");
        sharePermitted = PermissionUtils.hasPermission("device:share:trajectory:add");
        fenceListPermitted = PermissionUtils.hasPermission("fence:list");
    }

    private void applyPermissionVisibility() {
        if (remoteControlPermitted) {
            orderLL.setVisibility(View.VISIBLE);
        } else {
            orderLL.setVisibility(View.GONE);
        }
        if (sharePermitted) {
            shareLv.setVisibility(View.VISIBLE);
        } else {
            shareLv.setVisibility(View.GONE);
        }
        // The single-car fence entry needs both fence:add and fence:bind; having only one of them
        // hides it.
        if (fenceAddPermitted && fenceBindPermitted) {
            personal_fenceLv.setVisibility(View.VISIBLE);
        } else {
            personal_fenceLv.setVisibility(View.GONE);
        }
        if (reportPermitted) {
            reportLv.setVisibility(View.VISIBLE);
        } else {
            reportLv.setVisibility(View.GONE);
        }
        if (fenceListPermitted) {
            layout_fence.setVisibility(View.VISIBLE);
        } else {
            layout_fence.setVisibility(View.GONE);
        }
    }

    /**
     * Besides showing the back arrow, this is where device is loaded, so without an attached
     * activity device stays null.
     */
    private void setupBackButton() {
        if (getActivity() != null) {
            device = InfoPopData.instance().mDevice;
            backIv.setVisibility(View.VISIBLE);
            backIv.setOnClickListener(this::onBackClicked);
        }
    }

    private void onBackClicked(View __) {
        getActivity().onBackPressed();
    }

    private void bindDeviceTitle() {
        if (device != null) {
            titleTv.setText(device.machineName);

            // 机型 26 不显示 ACC 设置入口
            if (device.machineType == 26) {
                // This only hides the entry; for every other machine type the entry keeps its
                // layout visibility.
                accLv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Lets a caller run further work after sendAlarmSetting ends, whether or not the request
     * succeeded; setTypeStates uses it so type 4 is sent only after type 3 is done.
     */
    private interface Callback {
        void onDone();
    }

    /**
     * Asks the server for this car's alarm states and applies each entry by type: 0 to the
     * notification switch, 1 to the overspeed switch and its label, and 3 and 4 to the flags. Any
     * other type is ignored.
     */
    private void loadAlarmNotifications() {
        if (device == null) {
            return;
        }
        Map<String, Object> alarmParams = new HashMap<>();
        alarmParams.put("carId", device.carId);
        ApiClient.getApiService().getDeviceAlarmStatus(alarmParams).enqueue(new retrofit2.Callback<UResponse<List<AlarmNotification>>>() {
            @Override
            public void onResponse(retrofit2.Call<UResponse<List<AlarmNotification>>> call
                    , Response<UResponse<List<AlarmNotification>>> response) {
                // The response can arrive after the fragment's view has been destroyed (its views
                // are unbound then) or after it has been detached, so the views are left untouched
                // in that case.
                if (getView() == null) {
                    return;
                }
                // A missing body or data list leaves every control in its layout state.
                if (response.body() != null && response.body().getData() != null) {
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        switch (response.body().getData().get(i).type) {
                            case 0:
                                alarm_notificationSC.setChecked(response.body().getData().get(i).isOpen);
                                break;
                            case 1:
                                overSC.setChecked(response.body().getData().get(i).isOpen);
                                // The label is shown only when overspeed is open; for example, a
                                // value of 80 shows "80(km/h)". When overspeed is closed, the
                                // label is left untouched.
                                if (overSC.isChecked()) {
                                    overTv.setVisibility(View.VISIBLE);
                                    overTv.setText(response.body().getData().get(i).value + "(km/h)");
                                }
                                break;
                            case 3:
                                typeThreeOn = response.body().getData().get(i).isOpen;
                                break;
                            case 4:
                                typeFourOn = response.body().getData().get(i).isOpen;
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<UResponse<List<AlarmNotification>>> call
                    , Throwable t) {
                // Only a toast is shown, so the switches keep their layout defaults.
                showToast(PosApp.getInstance().getString(R.string.network_error));
            }
        });
    }

    /**
     * A missing body or a result code other than 1 counts as a rejection, and toggleSetting flips
     * the matching control back, as does a network failure. The callback runs in every case.
     */
    private void sendAlarmSetting(int alarmType, boolean open, String value, Callback callback) {
        // The showLoading here is matched by a hideLoading in each callback.
        showLoading();
        CommonParams params = new CommonParams();
        // device must be non-null here, since its carId is read directly.
        params.setCarId(device.carId);
        params.type = alarmType;
        params.isOpen = open;
        // value carries the speed limit for type 1; the other callers pass a single space or an
        // empty string.
        params.value = value;
        ApiClient.getApiService()
                .addOrUpdateDeviceAlarmStatus(params)
                .enqueue(new retrofit2.Callback<UResponse<String>>() {
                    @Override
                    public void onResponse(retrofit2.Call<UResponse<String>> call, Response<UResponse<String>> response) {
                        hideLoading();
                        if (response.body() == null || response.body().getResultCode() != 1) {
                            showErrorTip6(PosApp.getInstance().getString(R.string.fail));
                            // The rollback runs before callback.onDone, so a chained request
                            // starts only after this control has been restored.
                            toggleSetting(alarmType);
                        } else {
                            showSuccessTip6(PosApp.getInstance().getString(R.string.modify_succeed));
                        }
                        callback.onDone();
                    }

                    @Override
                    public void onFailure(retrofit2.Call<UResponse<String>> call, Throwable t) {
                        hideLoading();
                        showToast(PosApp.getInstance().getString(R.string.network_error));
                        toggleSetting(alarmType);
                        callback.onDone();
                    }
                });
    }

    // 修改失败时把对应开关恢复到修改前的状态
    private void toggleSetting(int alarmType) {
        // Once the view is destroyed its switches are unbound; a new view reloads every state.
        if (getView() == null) {
            return;
        }
        // The control is flipped rather than restored from a saved value, so this relies on it
        // still holding the state that was sent; for example, overspeed sent as true is still
        // checked and becomes unchecked.
        switch (alarmType) {
            case 0:
                if (alarm_notificationSC.isChecked()) {
                    alarm_notificationSC.setChecked(false);
                } else {
                    alarm_notificationSC.setChecked(true);
                }
                break;
            case 1:
                if (overSC.isChecked()) {
                    overSC.setChecked(false);
                } else {
                    overSC.setChecked(true);
                }
                break;
            case 3:
                typeThreeOn = !typeThreeOn;
                break;
            case 4:
                typeFourOn = !typeFourOn;
                break;
        }
    }

    private void showSpeedLimitDialog() {
        // Cancel turns overspeed off locally, and confirm validates the typed limit before sending
        // it.
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
        builder.setTitle(getString(R.string.set_over_speed_alarm))
                .setPlaceholder(getString(R.string.speed_limit) + "(km/h)")
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .addAction(R.string.cancel, this::onSpeedLimitCancel)
                .addAction(R.string.confirm, (dialog, index) -> {
                    onSpeedLimitConfirm(builder, dialog, index);
                }).show();
    }

    private void onSpeedLimitCancel(QMUIDialog dialog, int index) {
        // Cancelling means no limit was set, so the overspeed switch goes back off and the label
        // is hidden; nothing is sent to the server.
        overSC.setChecked(false);
        overTv.setVisibility(View.GONE);
        dialog.dismiss();
    }

    private void onSpeedLimitConfirm(QMUIDialog.EditTextDialogBuilder builder, QMUIDialog dialog, int index) {
        speedLimitText = builder.getEditText().getText().toString();
        if (TextUtils.isEmpty(speedLimitText)) {
            // Returning before dismiss keeps the dialog open for another try.
            showErrorTip6(getString(R.string.pls_input_speed_limit));
            return;
        }

        // Number-only input blocks signs and decimals. BigInteger also takes a value beyond int
        // range.
        if (new BigInteger(speedLimitText).signum() <= 0) {
            // A value of zero, such as "0" or "000", lands here.
            showErrorTip6(getString(R.string.limit_speed_cannot_less_0));
            return;
        }

        // The label is updated at once, without waiting for the reply. A rejection or a network
        // failure only flips the switch back.
        sendAlarmSetting(1, true, speedLimitText, new Callback() {
            @Override
            public void onDone() {
            }
        });

        overTv.setVisibility(View.VISIBLE);
        overTv.setText(speedLimitText + "(km/h)");
        dialog.dismiss();
    }

    private void showShareChooser(String carId, String plateNo) {
        if (getActivity() != null) {
            ShareLocationDialogFragment shareDialog = new ShareLocationDialogFragment();
            shareDialog.setShareClickListener((channel, validity) ->
            {
                // The channel and validity picked in the dialog are passed straight on to the
                // share request.
                requestShareLink(carId, plateNo, channel, validity);
            });
            shareDialog.showNow(getChildFragmentManager(), null);
        }
    }

    /**
     * Builds the share request with the current language, the time-zone offset in seconds and the
     * validity as hours. addShare runs synchronously inside fromCallable, so it runs on whatever
     * scheduler applySchedulers picks. bindToLifecycle drops the result once the fragment's
     * lifecycle ends, and the value that handleResponse emits goes to sendShare as the share id.
     */
    private void requestShareLink(String carId, String plateNo, String channel, int validity) {
        ShareType shareType = new ShareType();
        shareType.carId = carId;
        shareType.name = plateNo;
        shareType.lang = LanguageUtils.getCurrentLanguageCode();
        shareType.timeZone = String.valueOf(DateUtils.getTimeZoneOffsetSeconds());
        shareType.hours = String.valueOf(validity);
        ResponseTransformers.handleResponse(getActivity(), Observable.fromCallable(() -> ApiClient.getApiService().addShare(shareType).execute().body()))
                .compose(bindToLifecycle())
                .compose(ResponseTransformers.applySchedulers())
                .subscribe(shareId -> sendShare(carId, validity, channel, plateNo, shareId),
                        this::showError);
    }

    private void sendShare(String carId, int days, String channel, String plateNo, String shareId) throws Exception {
        // The link carries the language, share id, map type and car id as query parameters.
        String url = "https://tracker.example/page/map.html?lang=" + LanguageUtils.getCurrentLanguageCode()
                + "&shareId=" + shareId + "&page=tailAfter&maptype=" + MapTypeResolver.getMapType()
                + "&carId=" + carId;
        String.format(getResources().getString(R.string.share_summary), days);

        // Channels are matched by exact string, so any other channel value does nothing.
        if (channel.equals("whatsapp")) {
            try {
                // Targeting a fixed package throws when that app isn't installed, and the catch
                // turns this into a toast.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setPackage("com.whatsapp");
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, plateNo + " " + url);
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(getActivity(), getString(R.string.app_not_found), Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        } else if (channel.equals("copyLy2")) {
            // The copy channel puts only the link on the clipboard, without the plate text.
            StringFormatUtils.copyToClipboard(getActivity(), url);
        } else if (channel.equals("lineLy2")) {
            try {
                // The message is URL-encoded as UTF-8 before it goes into the URI path.
                Uri uri = Uri.parse("line://msg/text/" + URLEncoder.encode(getString(R.string.share_myapp) + "\n" + getString(R.string.share_summary) + "\n" + url, "UTF-8"));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(getActivity(), getString(R.string.app_not_found), Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
    }

    private void showError(Throwable e) throws Exception {
        // Shows the throwable's message as the error tip for any failure in the share chain.
        showErrorTip6(e.getMessage());
    }

    @OnClick({R.id.shareLv, R.id.personal_fenceLv, R.id.accLv,
            R.id.layout_order, R.id.overSC, R.id.overTv, R.id.alarm_notificationSC,
            R.id.reportLv, R.id.layout_fence, R.id.layout_over_speed})
    public void onViewClicked(View view) {
        // Drops clicks that ClickGuard reports as too rapid, before any branch runs.
        if (ClickGuard.isRapidClick())
            return;
        switch (view.getId()) {
            case R.id.layout_fence:
                // Test users are refused. Limited accounts also need fencePermission, and all
                // other accounts go straight to the fence manager.
                if (!ApiClient.isTestUser()) {
                    if (PosApp.getInstance().isLimitedAccount) {
                        if (PosApp.getInstance().fencePermission) {
                            Router.build("fenceManager")
                                    .with("device", device)
                                    .go(getActivity());
                        } else {
                            showInfoTip2(getString(R.string.err_102));
                        }
                    } else {
                        Router.build("fenceManager")
                                .with("device", device)
                                .go(getActivity());
                    }
                } else {
                    showInfoTip2(getString(R.string.err_102));
                }
                break;
            case R.id.reportLv:
                Router.build("PersonalReportStatic")
                        .with("device", device)
                        .go(getActivity());
                break;
            case R.id.overSC:
                // The click has already toggled the switch, so isChecked gives the new state.
                // Turning it on with an empty label opens the dialog first; with a label, the old
                // limit is resent after stripping "(km/h)", so "80(km/h)" sends "80".
                if (overSC.isChecked()) {
                    overTv.setVisibility(View.VISIBLE);
                    if (overTv.getText().toString().length() == 0) {
                        showSpeedLimitDialog();
                    } else {
                        sendAlarmSetting(1, overSC.isChecked(), overTv.getText().toString().replace("(km/h)", ""), new Callback() {
                            @Override
                            public void onDone() {
                            }
                        });
                    }
                } else {
                    // Turning overspeed off still sends the last limit text, with isOpen false.
                    overTv.setVisibility(View.GONE);
                    sendAlarmSetting(1, overSC.isChecked(), overTv.getText().toString().replace("(km/h)", ""), new Callback() {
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
                // The notification alarm carries no value, so a single space is sent.
                sendAlarmSetting(0, alarm_notificationSC.isChecked(), " ", new Callback() {
                    @Override
                    public void onDone() {
                    }
                });
                break;
            case R.id.layout_over_speed:
                // The row itself has no action; only its switch and label respond.
                break;
            case R.id.layout_order:
                // Uses the same test-user and limited-account gate as the fence manager, but
                // checks commandPermission.
                if (!ApiClient.isTestUser()) {
                    if (PosApp.getInstance().isLimitedAccount) {
                        if (PosApp.getInstance().commandPermission) {
                            Router.build("command")
                                    .with("device", device)
                                    .go(getActivity());
                        } else {
                            showInfoTip2(getString(R.string.err_102));
                        }
                    } else {
                        Router.build("command")
                                .with("device", device)
                                .go(getActivity());
                    }
                } else {
                    showInfoTip2(getString(R.string.err_102));
                }

                break;
            case R.id.accLv:
                if (!ApiClient.isTestUser()) {
                    // The pop-up receives this fragment.
                    new ACCSettingPop(getContext(), this).showPop();
                } else {
                    showInfoTip2(getString(R.string.err_102));
                }
                break;
            case R.id.personal_fenceLv:
                if (!ApiClient.isTestUser()) {
                    // Map type 1 opens the "fence" route and any other type opens the fence type
                    // manager. Both mark the request as single-car and use
                    // FLAG_ACTIVITY_CLEAR_TOP, which closes activities above an existing instance
                    // of the target.
                    if (MapTypeResolver.getMapType() == 1) {
                        Router.build("fence")
                                .with("single_car", "single_car_fence")
                                .with("device", device)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .go(getActivity());
                    } else {
                        Router.build("FenceTypeManagerActivity")
                                .with("single_car", "single_car_fence")
                                .with("device", device)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .go(getActivity());
                    }
                } else {
                    showInfoTip2(getString(R.string.err_102));
                }
                break;
            case R.id.shareLv:
                // machineName is sent as the name in the share request and goes in front of the
                // link in the message text.
                showShareChooser(device.carId, device.machineName);
                break;
        }
    }

    /**
     * Stores both flags first, then sends type 3 and only sends type 4 when that finishes, so the
     * two requests never overlap. A rejection of either one flips back only its own flag.
     */
    public void setTypeStates(boolean typeThreeOn, boolean typeFourOn) {
        this.typeThreeOn = typeThreeOn;
        this.typeFourOn = typeFourOn;
        sendAlarmSetting(3, typeThreeOn, "", new Callback() {
            @Override
            public void onDone() {
                sendAlarmSetting(4, typeFourOn, "", new Callback() {
                    @Override
                    public void onDone() {
                    }
                });
            }
        });
    }

    /**
     * Returns the last loaded, set or rolled-back state, which is not necessarily what the server
     * holds while a request is pending.
     */
    public boolean isTypeThreeOn() {
        return typeThreeOn;
    }

    public boolean isTypeFourOn() {
        return typeFourOn;
    }
				/**
				 * Releases the view bindings, after which the bound fields are null; the network
				 * callbacks check getView before touching any view.
				 */
				@Override	public void onDestroyView() {		super.onDestroyView();		binder.unbind();	}}
