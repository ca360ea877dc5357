package com.valrevan.immediateposition.ui.activity.message;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.chenenyu.router.Router;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.constant.AlarmTypeConstants;
import com.valrevan.immediateposition.data.engine.AccountEngine;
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

/**
 * Message and push settings screen. Each switch sends the whole PushInfo to the server and reverts
 * itself if the update fails.
 */
public class MutliAlarmSettingActivity extends BaseVMActivity<AlarmSettingMainMutliBinding> {

    /**
     * After the first load this is the same list object as AlarmType.instance().alarmTypeList, so
     * clearing it also clears that list.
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
        viewBinding.titleView.flStart.setOnClickListener(this::onBackClick);
        viewBinding.titleView.tvTitle.setText(R.string.message_settings);
    }

    private void initSwitchListeners() {
        viewBinding.rlAlarmType.setOnClickListener(this::openAlertOption);
        viewBinding.rlMusic.setOnClickListener(this::openAlarmMusic);
        viewBinding.scAlarmNotification.setOnClickListener(this::toggleAlarmNotify);
        viewBinding.scOrderAlarm.setOnClickListener(this::toggleOrderAlarm);
        viewBinding.scRecording.setOnClickListener(this::toggleVoiceNotify);
        viewBinding.scMessagePush.setOnClickListener(this::toggleMessagePush);
        viewBinding.scRing.setOnClickListener(this::toggleDisturb);
    }

    @Override
    protected void initData() {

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
        // Reloads on every resume so that changes made in the alert option and music screens
        // appear on return.
        super.onResume();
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
        showLoading();
        if (!TextUtils.isEmpty(ApiClient.getUserToken())) {
            // The switch has already flipped when the click reaches this listener, so this is the
            // new state. The one-element array lets the callbacks change it.
            final boolean[] isChecked = {viewBinding.scAlarmNotification.isChecked()};
            pushInfo.alarmNotify = isChecked[0] ? 1 : 0;
            ApiClient.getApiService().appPushUpdate(pushInfo).enqueue(new Callback<UResponse<String>>() {
                @Override
                public void onFailure(Call<UResponse<String>> call, Throwable t) {
                    hideLoading();
                    // Inverting restores the state the switch had before the click.
                    isChecked[0] = !isChecked[0];
                    showFailMessage(getString(R.string.fail));
                    setSwitchChecked(isChecked[0], viewBinding.scAlarmNotification);
                }

                @Override
                public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                    hideLoading();
                    if (DeviceAppUtils.isResponseOk(response)) {
                        showSuccessMessage(getString(R.string.modify_succeed));
                    } else {
                        isChecked[0] = !isChecked[0];
                        showFailMessage(getString(R.string.fail));
                    }
                    // Runs on both paths, leaving the switch on the new state after success and on
                    // the old state after failure.
                    setSwitchChecked(isChecked[0], viewBinding.scAlarmNotification);
                }
            });
        }
    }

    private void toggleOrderAlarm(View view) {
        showLoading();
        if (!TextUtils.isEmpty(ApiClient.getUserToken())) {
            final boolean[] isChecked = {viewBinding.scOrderAlarm.isChecked()};
            pushInfo.orderNotify = isChecked[0] ? 1 : 0;
            ApiClient.getApiService().appPushUpdate(pushInfo).enqueue(new Callback<UResponse<String>>() {
                @Override
                public void onFailure(Call<UResponse<String>> call, Throwable t) {
                    hideLoading();
                    isChecked[0] = !isChecked[0];
                    showFailMessage(getString(R.string.fail));
                    setSwitchChecked(isChecked[0], viewBinding.scOrderAlarm);
                }

                @Override
                public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                    hideLoading();
                    if (DeviceAppUtils.isResponseOk(response)) {
                        showSuccessMessage(getString(R.string.modify_succeed));
                    } else {
                        isChecked[0] = !isChecked[0];
                        showFailMessage(getString(R.string.fail));
                    }
                    setSwitchChecked(isChecked[0], viewBinding.scOrderAlarm);
                }
            });
        }

    }

    private void toggleVoiceNotify(View view) {
        showLoading();
        if (!TextUtils.isEmpty(ApiClient.getUserToken())) {
            final boolean[] isChecked = {viewBinding.scRecording.isChecked()};
            pushInfo.voiceNotify = isChecked[0] ? 1 : 0;
            ApiClient.getApiService().appPushUpdate(pushInfo).enqueue(new Callback<UResponse<String>>() {
                @Override
                public void onFailure(Call<UResponse<String>> call, Throwable t) {
                    hideLoading();
                    showFailMessage(getString(R.string.fail));
                    isChecked[0] = !isChecked[0];
                    setSwitchChecked(isChecked[0], viewBinding.scRecording);
                }

                @Override
                public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                    hideLoading();
                    if (DeviceAppUtils.isResponseOk(response)) {
                        showSuccessMessage(getString(R.string.modify_succeed));
                    } else {
                        isChecked[0] = !isChecked[0];
                        showFailMessage(getString(R.string.fail));
                    }
                    setSwitchChecked(isChecked[0], viewBinding.scRecording);
                }
            });
        }
    }

    private void toggleMessagePush(View view) {
        showLoading();
        if (!TextUtils.isEmpty(ApiClient.getUserToken())) {
            final boolean[] isChecked = {viewBinding.scMessagePush.isChecked()};
            // Unlike the other flags, isOpen is a boolean, not a 1/0 int.
            pushInfo.isOpen = isChecked[0];
            ApiClient.getApiService().appPushUpdate(pushInfo).enqueue(new Callback<UResponse<String>>() {
                @Override
                public void onFailure(Call<UResponse<String>> call, Throwable t) {
                    hideLoading();
                    showFailMessage(getString(R.string.fail));
                    isChecked[0] = !isChecked[0];
                    setSwitchChecked(isChecked[0], viewBinding.scMessagePush);
                    // The alarm rows follow the push switch, so they are hidden again when the
                    // switch reverts to off.
                    setAlarmRowsVisible(isChecked[0]);
                }

                @Override
                public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                    hideLoading();
                    if (DeviceAppUtils.isResponseOk(response)) {
                        showSuccessMessage(getString(R.string.modify_succeed));
                    } else {
                        isChecked[0] = !isChecked[0];
                        showFailMessage(getString(R.string.fail));
                    }
                    setSwitchChecked(isChecked[0], viewBinding.scMessagePush);
                    setAlarmRowsVisible(isChecked[0]);
                }
            });
        }
    }

    private void toggleDisturb(View view) {
        showLoading();
        if (!TextUtils.isEmpty(ApiClient.getUserToken())) {
            final boolean[] isChecked = {viewBinding.scRing.isChecked()};
            // Inverted: the ring switch on means disturb is false.
            pushInfo.disturb = !isChecked[0];
            ApiClient.getApiService().appPushUpdate(pushInfo).enqueue(new Callback<UResponse<String>>() {
                @Override
                public void onFailure(Call<UResponse<String>> call, Throwable t) {
                    hideLoading();
                    showFailMessage(getString(R.string.fail));
                    isChecked[0] = !isChecked[0];
                    setMusicRowVisible(isChecked[0]);
                    setSwitchChecked(isChecked[0], viewBinding.scRing);
                }

                @Override
                public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                    hideLoading();
                    if (DeviceAppUtils.isResponseOk(response)) {
                        showSuccessMessage(getString(R.string.modify_succeed));
                        // Only a successful update reaches the app-wide flag. A failed one leaves
                        // it as it was.
                        PosApp.getInstance().disturb = isChecked[0];
                    } else {
                        isChecked[0] = !isChecked[0];
                        showFailMessage(getString(R.string.fail));
                    }
                    setMusicRowVisible(isChecked[0]);
                    setSwitchChecked(isChecked[0], viewBinding.scRing);
                }
            });
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * 报警类型请求
     */
    private void loadAlarmTypes() {
        ApiClient.getApiService().getUserAlarmSettings2().enqueue(new Callback<UResponse<List<AlarmSwitchState>>>() {
            // Only hides the loading view. The type count keeps its previous text.
            @Override
            public void onFailure(Call<UResponse<List<AlarmSwitchState>>> call, Throwable t) {
                // No showLoading here; this relies on the one from loadPushInfo, and whichever
                // response arrives first hides it.
                hideLoading();
            }

            @Override
            public void onResponse(Call<UResponse<List<AlarmSwitchState>>> call, Response<UResponse<List<AlarmSwitchState>>> response) {
                hideLoading();
                if (response != null && response.body() != null && response.body().getData() != null) {
                    alarmSwitchStates.clear();

                    // Counts the enabled types among those kept. For example, 6 returned, 4 of
                    // this account's kind, 3 open gives "3" plus the number suffix.
                    int num = 0;
                    // Fleet accounts keep only fleet alarm types, and other accounts keep only
                    // device alarm types.
                    if (AccountEngine.getInstance().isMotorcadeAccount()) {
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            AlarmSwitchState newData = response.body().getData().get(i);
                            if (AlarmTypeConstants.isMotorcadeAlarmType(newData.type)) {
                                alarmSwitchStates.add(newData);
                                if (newData.isOpen) {
                                    num++;
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            AlarmSwitchState newData = response.body().getData().get(i);
                            if (AlarmTypeConstants.isDeviceAlarmType(newData.type)) {
                                alarmSwitchStates.add(newData);
                                if (newData.isOpen) {
                                    num++;
                                }
                            }
                        }
                    }
                    // Shares this list with AlarmType so other screens read the same filtered
                    // entries.
                    AlarmType.instance().alarmTypeList = alarmSwitchStates;
                    viewBinding.tvAlarmTypeNumber.setText(num + getResources().getString(R.string.number));
                }
            }
        });
    }

    private void loadPushInfo() {
        showLoading();
        if (!TextUtils.isEmpty(ApiClient.getUserToken())) {
            ApiClient.getApiService().getPushInfo(DeviceAppUtils.getPushRegistrationId()).enqueue(new Callback<UResponse<PushInfo>>() {
                @Override
                public void onFailure(Call<UResponse<PushInfo>> call, Throwable t) {
                    hideLoading();
                }

                @Override
                public void onResponse(Call<UResponse<PushInfo>> call, Response<UResponse<PushInfo>> response) {
                    hideLoading();
                    if (response != null && response.body() != null && response.body().getData() != null) {
                        // Later toggles send this server copy, so fields not shown here are sent
                        // back as the server returned them.
                        pushInfo = response.body().getData();
                        boolean isOpen = response.body().getData().isOpen;
                        setSwitchChecked(isOpen, viewBinding.scMessagePush);
                        setAlarmRowsVisible(isOpen);

                        // The server uses 1 for on. Any other value shows the switch off.
                        boolean alarmNotCanAnswer = response.body().getData().alarmNotify == 1 ? true : false;
                        setSwitchChecked(alarmNotCanAnswer, viewBinding.scAlarmNotification);

                        boolean autoCallOrder = response.body().getData().orderNotify == 1 ? true : false;
                        setSwitchChecked(autoCallOrder, viewBinding.scOrderAlarm);

                        boolean autoCallNotCanAnswer = response.body().getData().voiceNotify == 1 ? true : false;
                        setSwitchChecked(autoCallNotCanAnswer, viewBinding.scRecording);

                        // The ring switch shows the inverse of disturb, and the music row only
                        // shows while ringing is on.
                        boolean voiceType = !response.body().getData().disturb;
                        setSwitchChecked(voiceType, viewBinding.scRing);
                        setMusicRowVisible(voiceType);
                        // Stores the raw disturb value, not the switch state.
                        PosApp.getInstance().disturb = response.body().getData().disturb;
                        updateMusicName(response.body().getData().ring);
                    } else {
                        // With no data only the music label is reset, and the switches keep their
                        // current states.
                        viewBinding.tvMusicName.setText(getResources().getString(R.string.defaults));
                    }
                }
            });
        }
    }

    /**
     * Ring values 0 to 5 map to named tones. Any other value shows the generic default label.
     */
    private void updateMusicName(int ring) {
        if (ring == 0) {
            viewBinding.tvMusicName.setText(getResources().getString(R.string.music_defaults));
        } else if (ring == 1) {
            viewBinding.tvMusicName.setText(getResources().getString(R.string.music1));
        } else if (ring == 2) {
            viewBinding.tvMusicName.setText(getResources().getString(R.string.music2));
        } else if (ring == 3) {
            viewBinding.tvMusicName.setText(getResources().getString(R.string.music3));
        } else if (ring == 4) {
            viewBinding.tvMusicName.setText(getResources().getString(R.string.music4));
        } else if (ring == 5) {
            viewBinding.tvMusicName.setText(getResources().getString(R.string.music5));
        } else {
            viewBinding.tvMusicName.setText(getResources().getString(R.string.defaults));
        }
    }

    // 控制报警相关行的显示/隐藏
    private void setAlarmRowsVisible(boolean isVisible) {
        if (isVisible) {
            viewBinding.rlCommandAlarm.setVisibility(View.VISIBLE);
            // The record row appears only for non-fleet accounts with record alarms enabled.
            // Otherwise it keeps its current visibility.
            if (!AccountEngine.getInstance().isMotorcadeAccount() && DeviceAppUtils.isRecordAlarmEnabled()) {
                viewBinding.rlRecordAlarm.setVisibility(View.VISIBLE);
            }
            viewBinding.rlNormalAlarm.setVisibility(View.VISIBLE);
        } else {
            viewBinding.rlNormalAlarm.setVisibility(View.GONE);
            viewBinding.rlCommandAlarm.setVisibility(View.GONE);
            viewBinding.rlRecordAlarm.setVisibility(View.GONE);
        }
    }
    // 设置开关状态
    private void setSwitchChecked(boolean checked, SwitchCompat switchCompat) {
        // setChecked does not trigger the click listeners, so loading or reverting a switch sends
        // no update request.
        switchCompat.setChecked(checked);
    }

    // 控制铃声行显示/隐藏
    private void setMusicRowVisible(boolean visible) {
        if (visible) {
            viewBinding.rlMusic.setVisibility(View.VISIBLE);
        } else {
            viewBinding.rlMusic.setVisibility(View.GONE);
        }
    }

}
