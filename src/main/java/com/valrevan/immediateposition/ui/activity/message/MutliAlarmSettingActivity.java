/*
 * Shows and edits the user's push-notification settings. On each resume it fetches the push record
 * and the alarm-type list from the server and mirrors them onto five switches, a count label and a
 * ringtone label. Each switch click changes one field of the shared pushInfo object and uploads
 * the whole object. A failed or rejected call flips the switch, the field and any dependent rows
 * back. Because every toggle sends pushInfo whole, loadPushInfo has to fill it first so edits
 * carry the server's other values instead of defaults.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.chenenyu.router.Router;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.PermissionCache;
import com.valrevan.immediateposition.data.constant.AlarmTypes;
import com.valrevan.immediateposition.data.engine.MonitorDataManager;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.AlarmSwitchState;
import com.valrevan.immediateposition.data.entity.alter.AlarmType;
import com.valrevan.immediateposition.data.entity.alter.PushInfo;
import com.valrevan.immediateposition.databinding.AlarmSettingMainMutliBinding;
import com.valrevan.immediateposition.net.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MutliAlarmSettingActivity extends BaseVMActivity<AlarmSettingMainMutliBinding> {

    /**
     * Alarm types kept by the last load. The same list object is handed to AlarmType.instance(),
     * so clearing it on a later load also clears what that singleton holds.
     */
    private List<AlarmSwitchState> alarmSwitchStates = new ArrayList<>();
    /**
     * 推送信息
     */
    private PushInfo pushInfo = new PushInfo();

    @Override
    protected void init() {

    }

    private void initTitleBar() {
        mBinding.titleView.flStart.setOnClickListener(this::onBackClick);
        mBinding.titleView.tvTitle.setText(R.string.message_settings);
    }

    private void initSwitchListeners() {
        // The two rows open other screens through the router; each of the five switches pushes one
        // setting to the server.
        mBinding.rlAlarmType.setOnClickListener(this::openAlertOption);
        mBinding.rlMusic.setOnClickListener(this::openAlarmMusic);
        mBinding.scAlarmNotification.setOnClickListener(this::toggleAlarmNotify);
        mBinding.scOrderAlarm.setOnClickListener(this::toggleOrderAlarm);
        mBinding.scRecording.setOnClickListener(this::toggleVoiceNotify);
        mBinding.scMessagePush.setOnClickListener(this::toggleMessagePush);
        mBinding.scRing.setOnClickListener(this::toggleDisturb);
    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected void initView() {
        initTitleBar();
        initSwitchListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the alarm-type or ringtone screen refreshes
        // the count and the ringtone name.
        loadPushInfo();
        loadAlarmTypes();
    }

    private void openAlertOption(View view) {
        Router.build("alertOption").go(this);
    }

    private void openAlarmMusic(View view) {
        Router.build("alarmMusicActivity").go(this);
    }

    private void toggleAlarmNotify(View view) {
        showProgress();
        if (!TextUtils.isEmpty(ApiClient.getUserToken())) {
            // The switch has already toggled itself by the time the click listener runs, so this
            // reads the new state the user asked for. The one-element array lets the anonymous
            // callback change the captured value when it reverts.
            final boolean[] isChecked = {mBinding.scAlarmNotification.isChecked()};
            // 1 means enabled and 0 disabled. The field is set before the call so the request
            // carries the new value.
            pushInfo.setAlarmNotify(isChecked[0] ? 1 : 0);
            ApiClient.getApiService().appPushUpdate(pushInfo).enqueue(new Callback<UResponse<String>>() {
                @Override
                public void onFailure(Call<UResponse<String>> call, Throwable t) {
                    hideProgress();
                    // On a network failure the state is flipped back: a switch turned on (true)
                    // returns to false and the field to 0.
                    isChecked[0] = !isChecked[0];
                    showErrorTip(getString(R.string.fail));
                    pushInfo.setAlarmNotify(isChecked[0] ? 1 : 0);
                    setSwitchChecked(isChecked[0], mBinding.scAlarmNotification);
                }

                @Override
                public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                    hideProgress();
                    if (DeviceAppUtils.isResponseOk(response)) {
                        showSuccessTip(getString(R.string.modify_succeed));
                    } else {
                        isChecked[0] = !isChecked[0];
                        showErrorTip(getString(R.string.fail));
                    }
                    // Runs on both outcomes. After success it keeps the new value; after a
                    // rejection it stores the reverted one and resets the switch to match.
                    pushInfo.setAlarmNotify(isChecked[0] ? 1 : 0);
                    setSwitchChecked(isChecked[0], mBinding.scAlarmNotification);
                }
            });
        } else {
            hideProgress();
            // With no token nothing is sent, and the switch is set to the opposite of its current
            // state, which undoes the user's click.
            setSwitchChecked(!mBinding.scAlarmNotification.isChecked(), mBinding.scAlarmNotification);
        }
    }

    private void toggleOrderAlarm(View view) {
        showProgress();
        if (!TextUtils.isEmpty(ApiClient.getUserToken())) {
            final boolean[] isChecked = {mBinding.scOrderAlarm.isChecked()};
            // Same pattern as the alarm switch, applied to the order notification flag.
            pushInfo.setOrderNotify(isChecked[0] ? 1 : 0);
            ApiClient.getApiService().appPushUpdate(pushInfo).enqueue(new Callback<UResponse<String>>() {
                @Override
                public void onFailure(Call<UResponse<String>> call, Throwable t) {
                    hideProgress();
                    isChecked[0] = !isChecked[0];
                    showErrorTip(getString(R.string.fail));
                    pushInfo.setOrderNotify(isChecked[0] ? 1 : 0);
                    setSwitchChecked(isChecked[0], mBinding.scOrderAlarm);
                }

                @Override
                public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                    hideProgress();
                    if (DeviceAppUtils.isResponseOk(response)) {
                        showSuccessTip(getString(R.string.modify_succeed));
                    } else {
                        isChecked[0] = !isChecked[0];
                        showErrorTip(getString(R.string.fail));
                    }
                    pushInfo.setOrderNotify(isChecked[0] ? 1 : 0);
                    setSwitchChecked(isChecked[0], mBinding.scOrderAlarm);
                }
            });
        } else {
            hideProgress();
            setSwitchChecked(!mBinding.scOrderAlarm.isChecked(), mBinding.scOrderAlarm);
        }

    }

    private void toggleVoiceNotify(View view) {
        showProgress();
        if (!TextUtils.isEmpty(ApiClient.getUserToken())) {
            final boolean[] isChecked = {mBinding.scRecording.isChecked()};
            // Same pattern again, applied to the voice notification flag.
            pushInfo.setVoiceNotify(isChecked[0] ? 1 : 0);
            ApiClient.getApiService().appPushUpdate(pushInfo).enqueue(new Callback<UResponse<String>>() {
                @Override
                public void onFailure(Call<UResponse<String>> call, Throwable t) {
                    hideProgress();
                    showErrorTip(getString(R.string.fail));
                    isChecked[0] = !isChecked[0];
                    pushInfo.setVoiceNotify(isChecked[0] ? 1 : 0);
                    setSwitchChecked(isChecked[0], mBinding.scRecording);
                }

                @Override
                public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                    hideProgress();
                    if (DeviceAppUtils.isResponseOk(response)) {
                        showSuccessTip(getString(R.string.modify_succeed));
                    } else {
                        isChecked[0] = !isChecked[0];
                        showErrorTip(getString(R.string.fail));
                    }
                    pushInfo.setVoiceNotify(isChecked[0] ? 1 : 0);
                    setSwitchChecked(isChecked[0], mBinding.scRecording);
                }
            });
        } else {
            hideProgress();
            setSwitchChecked(!mBinding.scRecording.isChecked(), mBinding.scRecording);
        }
    }

    private void toggleMessagePush(View view) {
        showProgress();
        if (!TextUtils.isEmpty(ApiClient.getUserToken())) {
            final boolean[] isChecked = {mBinding.scMessagePush.isChecked()};
            // This switch stores a boolean rather than 1/0, and it also decides whether the alarm
            // rows are shown.
            pushInfo.setOpen(isChecked[0]);
            ApiClient.getApiService().appPushUpdate(pushInfo).enqueue(new Callback<UResponse<String>>() {
                @Override
                public void onFailure(Call<UResponse<String>> call, Throwable t) {
                    hideProgress();
                    showErrorTip(getString(R.string.fail));
                    isChecked[0] = !isChecked[0];
                    pushInfo.setOpen(isChecked[0]);
                    setSwitchChecked(isChecked[0], mBinding.scMessagePush);
                    // The rows follow the reverted state so they match the switch.
                    setAlarmRowsVisible(isChecked[0]);
                }

                @Override
                public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                    hideProgress();
                    if (DeviceAppUtils.isResponseOk(response)) {
                        showSuccessTip(getString(R.string.modify_succeed));
                    } else {
                        isChecked[0] = !isChecked[0];
                        showErrorTip(getString(R.string.fail));
                    }
                    pushInfo.setOpen(isChecked[0]);
                    setSwitchChecked(isChecked[0], mBinding.scMessagePush);
                    setAlarmRowsVisible(isChecked[0]);
                }
            });
        } else {
            hideProgress();
            setSwitchChecked(!mBinding.scMessagePush.isChecked(), mBinding.scMessagePush);
        }
    }

    private void toggleDisturb(View view) {
        showProgress();
        if (!TextUtils.isEmpty(ApiClient.getUserToken())) {
            final boolean[] isChecked = {mBinding.scRing.isChecked()};
            // The switch means the ringtone is on, so the stored disturb flag is its inverse: a
            // checked switch sends disturb false.
            pushInfo.setDisturb(!isChecked[0]);
            ApiClient.getApiService().appPushUpdate(pushInfo).enqueue(new Callback<UResponse<String>>() {
                @Override
                public void onFailure(Call<UResponse<String>> call, Throwable t) {
                    hideProgress();
                    showErrorTip(getString(R.string.fail));
                    isChecked[0] = !isChecked[0];
                    pushInfo.setDisturb(!isChecked[0]);
                    // The ringtone row follows the reverted switch, so it is shown only while
                    // ringing is on.
                    setMusicRowVisible(isChecked[0]);
                    setSwitchChecked(isChecked[0], mBinding.scRing);
                }

                @Override
                public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                    hideProgress();
                    if (DeviceAppUtils.isResponseOk(response)) {
                        showSuccessTip(getString(R.string.modify_succeed));
                        // The app-wide disturb flag changes only after the server accepts the
                        // change.
                        PosApp.getInstance().disturb = !isChecked[0];
                    } else {
                        isChecked[0] = !isChecked[0];
                        // After a rejection the request field goes back to the inverse of the
                        // reverted switch; the ringtone row and the switch then follow that state.
                        pushInfo.setDisturb(!isChecked[0]);
                        showErrorTip(getString(R.string.fail));
                    }
                    setMusicRowVisible(isChecked[0]);
                    setSwitchChecked(isChecked[0], mBinding.scRing);
                }
            });
        } else {
            hideProgress();
            setSwitchChecked(!mBinding.scRing.isChecked(), mBinding.scRing);
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * 报警类型请求
     */
    private void loadAlarmTypes() {
        // Fetches the alarm switch list, keeps the types this user can see and counts how many of
        // those are open.
        ApiClient.getApiService().getUserAlarmSettings2().enqueue(new Callback<UResponse<List<AlarmSwitchState>>>() {
            @Override
            public void onFailure(Call<UResponse<List<AlarmSwitchState>>> call, Throwable t) {
                hideProgress();
            }

            @Override
            public void onResponse(Call<UResponse<List<AlarmSwitchState>>> call, Response<UResponse<List<AlarmSwitchState>>> response) {
                hideProgress();
                // Nothing changes when the response, its body or its data is missing.
                if (response != null && response.body() != null && response.body().getData() != null) {
                    alarmSwitchStates.clear();

                    int num = 0;
                    // Company users keep only pushable types. Other users keep repeatable types
                    // when isShowTipAlarm is set, and pushable ones otherwise.
                    if (DeviceAppUtils.isCompanyUser()) {
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            AlarmSwitchState newData = response.body().getData().get(i);
                            if (AlarmTypes.isPushable(newData.type)) {
                                alarmSwitchStates.add(newData);
                                if (newData.isOpen) {
                                    num++;
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            AlarmSwitchState newData = response.body().getData().get(i);
                            if (MonitorDataManager.getInstance().isShowTipAlarm() ? AlarmTypes.isRepeatable(newData.type) : AlarmTypes.isPushable(newData.type)) {
                                alarmSwitchStates.add(newData);
                                if (newData.isOpen) {
                                    num++;
                                }
                            }
                        }
                    }
                    AlarmType.instance().alarmTypeList = alarmSwitchStates;
                    // Shows the open count followed by the unit string. For example, five returned
                    // types of which three pass the filter and two are open give 2.
                    mBinding.tvAlarmTypeNumber.setText(num + getResources().getString(R.string.number));
                }
            }
        });
    }

    private void loadPushInfo() {
        showProgress();
        if (!TextUtils.isEmpty(ApiClient.getUserToken())) {
            // The lookup uses this device's push registration id. Without a token no request is
            // made.
            ApiClient.getApiService().getPushInfo(DeviceAppUtils.getPushRegistrationId()).enqueue(new Callback<UResponse<PushInfo>>() {
                @Override
                public void onFailure(Call<UResponse<PushInfo>> call, Throwable t) {
                    hideProgress();
                }

                @Override
                public void onResponse(Call<UResponse<PushInfo>> call, Response<UResponse<PushInfo>> response) {
                    hideProgress();
                    if (response != null && response.body() != null && response.body().getData() != null) {
                        // Replaces the shared object, so later toggles send the server's current
                        // values for the other fields.
                        pushInfo = response.body().getData();
                        boolean isOpen = response.body().getData().getOpen();
                        setSwitchChecked(isOpen, mBinding.scMessagePush);
                        setAlarmRowsVisible(isOpen);

                        // An integer flag counts as on only when it equals 1; any other value
                        // leaves its switch off.
                        boolean alarmNotCanAnswer = response.body().getData().getAlarmNotify() == 1 ? true : false;
                        setSwitchChecked(alarmNotCanAnswer, mBinding.scAlarmNotification);

                        boolean autoCallOrder = response.body().getData().getOrderNotify() == 1 ? true : false;
                        setSwitchChecked(autoCallOrder, mBinding.scOrderAlarm);

                        boolean autoCallNotCanAnswer = response.body().getData().getVoiceNotify() == 1 ? true : false;
                        setSwitchChecked(autoCallNotCanAnswer, mBinding.scRecording);

                        // The ring switch is the inverse of disturb, and the ringtone row is shown
                        // only while ringing is on.
                        boolean voiceType = !response.body().getData().getDisturb();
                        setSwitchChecked(voiceType, mBinding.scRing);
                        setMusicRowVisible(voiceType);
                        PosApp.getInstance().disturb = response.body().getData().getDisturb();
                        updateMusicName(response.body().getData().getRing());
                    } else {
                        // Without data the switches keep their current state and only the ringtone
                        // label falls back to the default text.
                        mBinding.tvMusicName.setText(getResources().getString(R.string.defaults));
                    }
                }
            });
        }
    }

    /**
     * Maps ringtone codes 0 to 5 to their names, with 0 as the default tone. For example, 3 shows
     * music3, while any other code such as 7 or -1 shows the generic default.
     */
    private void updateMusicName(int ring) {
        if (ring == 0) {
            mBinding.tvMusicName.setText(getResources().getString(R.string.music_defaults));
        } else if (ring == 1) {
            mBinding.tvMusicName.setText(getResources().getString(R.string.music1));
        } else if (ring == 2) {
            mBinding.tvMusicName.setText(getResources().getString(R.string.music2));
        } else if (ring == 3) {
            mBinding.tvMusicName.setText(getResources().getString(R.string.music3));
        } else if (ring == 4) {
            mBinding.tvMusicName.setText(getResources().getString(R.string.music4));
        } else if (ring == 5) {
            mBinding.tvMusicName.setText(getResources().getString(R.string.music5));
        } else {
            mBinding.tvMusicName.setText(getResources().getString(R.string.defaults));
        }
    }

    // 控制报警相关行的显示/隐藏
    private void setAlarmRowsVisible(boolean isVisible) {
        // The record-alarm row is shown only for non-company users with platform permission; in
        // other cases this branch leaves its visibility unchanged. Hiding always hides all three
        // rows.
        if (isVisible) {
            mBinding.rlCommandAlarm.setVisibility(View.VISIBLE);
            if (!DeviceAppUtils.isCompanyUser() && PermissionCache.hasPlatformPermission()) {
                mBinding.rlRecordAlarm.setVisibility(View.VISIBLE);
            }
            mBinding.rlNormalAlarm.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlNormalAlarm.setVisibility(View.GONE);
            mBinding.rlCommandAlarm.setVisibility(View.GONE);
            mBinding.rlRecordAlarm.setVisibility(View.GONE);
        }
    }
    // 设置开关状态
    private void setSwitchChecked(boolean checked, SwitchCompat switchCompat) {
        // Setting the state from code does not fire the click listeners, so reverting a switch
        // here never starts another upload.
        switchCompat.setChecked(checked);
    }

    // 控制铃声行显示/隐藏
    private void setMusicRowVisible(boolean visible) {
        // Driven by the ring switch: the ringtone row is shown only while ringing is on.
        if (visible) {
            mBinding.rlMusic.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlMusic.setVisibility(View.GONE);
        }
    }

}
