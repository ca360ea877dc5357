/*
 * Drives the message settings screen: three switches that each send a PushInfo update for this
 * device's push registration id, plus rows that route to the alarm-type and ring-music screens.
 * Every onResume reloads the push settings and the alarm switch list, so returning from a routed
 * screen refreshes the shown count and the switches. Each switch click hands a one-element boolean
 * array to its own callback class, which flips the state back on failure and calls the
 * package-private setSwitchChecked and setMusicVisible. Each switch request needs a user token;
 * without one, a click only reverts the switch.
 */
package com.valrevan.immediateposition.motorcade.msg;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.blankj.utilcode.util.LogUtils;
import com.chenenyu.router.Router;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.constant.AlarmTypes;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.AlarmSwitchState;
import com.valrevan.immediateposition.data.entity.alter.AlarmType;
import com.valrevan.immediateposition.data.entity.alter.PushInfo;
import com.valrevan.immediateposition.databinding.ActivityCarMsgSettingBinding;
import com.valrevan.immediateposition.net.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarMsgSettingActivity extends BaseVMActivity<ActivityCarMsgSettingBinding> {
    /**
     * Holds only types that AlarmTypes.isPushable accepts. The list object itself is
     * handed to AlarmType.instance(), so clearing or refilling it also changes that shared list.
     */
    private final List<AlarmSwitchState> alarmSwitchStates = new ArrayList<>();

    @Override
    protected void init() {

    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected void initView() {
        initTopBar();
        initClickListeners();
    }

    @Override
    protected void onResume() {
        // This runs on every return to the screen, not only on the first launch; loadPushInfo
        // shows the progress indicator, and the callbacks of both loads hide it.
        super.onResume();
        loadPushInfo();
        loadAlarmSettings();
    }

    // ==================== 初始化 ====================

    private void initTopBar() {
        mBinding.titleView.flStart.setOnClickListener(v -> onBackPressed());
        mBinding.titleView.tvTitle.setText(R.string.message_settings);
    }

    private void initClickListeners() {
        mBinding.rlAlarmType.setOnClickListener(v -> onAlarmTypeClick(v));
        mBinding.rlMusic.setOnClickListener(v -> onMusicClick(v));
        mBinding.scMessagePush.setOnClickListener(v -> onMessagePushClick(v));
        mBinding.scAlarmNotification.setOnClickListener(v -> onAlarmNotifyClick(v));
        mBinding.scRing.setOnClickListener(v -> onRingClick(v));
    }

    // ==================== 用户操作处理 ====================

    private void onAlarmTypeClick(View view) {
        Router.build("carAlertOption").go(this);
    }

    private void onMusicClick(View view) {
        Router.build("alarmMusicActivity").go(this);
    }

    /**
     * When the click listener runs, SwitchCompat has already toggled itself, so isChecked is the
     * state the user asked for. Without a token the toggle is reversed locally and no request is
     * sent.
     */
    private void onMessagePushClick(View view) {
        showProgress();
        if (!TextUtils.isEmpty(ApiClient.getUserToken())) {
            final boolean[] isOpen = {mBinding.scMessagePush.isChecked()};
            PushInfo info = new PushInfo();
            info.clientId = DeviceAppUtils.getPushRegistrationId();
            info.setOpen(isOpen[0]);
            ApiClient.getApiService().appPushUpdate(info).enqueue(new MessagePushCallback(this, isOpen));
        } else {
            hideProgress();
            setSwitchChecked(!mBinding.scMessagePush.isChecked(), mBinding.scMessagePush);
        }
    }

    /**
     * Same flow as the push switch, but the state is sent as alarmNotify 1 for on and 0 for off;
     * loadPushInfo reads it back with the same test for 1.
     */
    private void onAlarmNotifyClick(View view) {
        showProgress();
        if (!TextUtils.isEmpty(ApiClient.getUserToken())) {
            final boolean[] isOpen = {mBinding.scAlarmNotification.isChecked()};
            PushInfo info = new PushInfo();
            info.clientId = DeviceAppUtils.getPushRegistrationId();
            info.setAlarmNotify(isOpen[0] ? 1 : 0);
            ApiClient.getApiService().appPushUpdate(info).enqueue(new AlarmNotifyCallback(this, isOpen));
        } else {
            hideProgress();
            setSwitchChecked(!mBinding.scAlarmNotification.isChecked(), mBinding.scAlarmNotification);
        }
    }

    /**
     * Ring on is sent as disturb false, because the request carries do-not-disturb, the inverse of
     * this switch. Example: turning the switch on sends setDisturb(false), and on success
     * RingCallback stores disturb = false in PosApp.
     */
    private void onRingClick(View view) {
        showProgress();
        if (!TextUtils.isEmpty(ApiClient.getUserToken())) {
            final boolean[] isOpen = {mBinding.scRing.isChecked()};
            PushInfo info = new PushInfo();
            info.clientId = DeviceAppUtils.getPushRegistrationId();
            info.setDisturb(!isOpen[0]);
            ApiClient.getApiService().appPushUpdate(info).enqueue(new RingCallback(this, isOpen));
        } else {
            hideProgress();
            setSwitchChecked(!mBinding.scRing.isChecked(), mBinding.scRing);
        }
    }

    // ==================== 数据加载 ====================

    private void loadAlarmSettings() {
        ApiClient.getApiService().getUserAlarmSettings2().enqueue(new Callback<UResponse<List<AlarmSwitchState>>>() {
            @Override
            public void onResponse(Call<UResponse<List<AlarmSwitchState>>> call, Response<UResponse<List<AlarmSwitchState>>> response) {
                hideProgress();
                if (response != null && response.body() != null && response.body().getData() != null) {
                    // Cleared only after data has arrived, so a failed load keeps the previous
                    // list.
                    alarmSwitchStates.clear();
                    int count = 0;
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        AlarmSwitchState item = response.body().getData().get(i);
                        if (AlarmTypes.isPushable(item.type)) {
                            alarmSwitchStates.add(item);
                            if (item.isOpen) {
                                LogUtils.e(item.value);
                                count++;
                            }
                        }
                    }
                    AlarmType.instance().alarmTypeList = alarmSwitchStates;
                    String text = count + getResources().getString(R.string.number);
                    mBinding.tvAlarmTypeNumber.setText(text);
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<AlarmSwitchState>>> call, Throwable t) {
                hideProgress();
            }
        });
    }

    /**
     * Maps the reply onto all three switches and the music row: open goes to the push switch,
     * alarmNotify == 1 to the alarm switch, and the negated disturb flag to the ring switch, which
     * also decides whether the music row is visible. The disturb value is copied into PosApp. When
     * there is no data, only the music label changes, to the default text.
     */
    private void loadPushInfo() {
        showProgress();
        if (!TextUtils.isEmpty(ApiClient.getUserToken())) {
            ApiClient.getApiService().getPushInfo(DeviceAppUtils.getPushRegistrationId()).enqueue(new Callback<UResponse<PushInfo>>() {
                @Override
                public void onResponse(Call<UResponse<PushInfo>> call, Response<UResponse<PushInfo>> response) {
                    hideProgress();
                    if (DeviceAppUtils.hasResponseData(response)) {
                        PushInfo info = response.body().getData();
                        boolean isOpen = info.getOpen();
                        // setChecked does not fire the click listeners, so loading these values
                        // sends no update requests.
                        setSwitchChecked(isOpen, mBinding.scMessagePush);

                        boolean isAlarmNotify = info.getAlarmNotify() == 1;
                        setSwitchChecked(isAlarmNotify, mBinding.scAlarmNotification);

                        boolean isRing = !info.getDisturb();
                        setSwitchChecked(isRing, mBinding.scRing);
                        setMusicVisible(isRing);

                        PosApp.getInstance().disturb = info.getDisturb();
                        setMusicName(info.getRing());
                    } else {
                        mBinding.tvMusicName.setText(getResources().getString(R.string.defaults));
                    }
                }

                @Override
                public void onFailure(Call<UResponse<PushInfo>> call, Throwable t) {
                    hideProgress();
                }
            });
        }
    }

    // ==================== UI 工具方法 ====================

    private void setMusicName(int type) {
        // Ring codes 0 to 5 map to the music_defaults and music1 to music5 strings; any other code
        // shows the general defaults text.
        if (type == 0) {
            mBinding.tvMusicName.setText(getResources().getString(R.string.music_defaults));
        } else if (type == 1) {
            mBinding.tvMusicName.setText(getResources().getString(R.string.music1));
        } else if (type == 2) {
            mBinding.tvMusicName.setText(getResources().getString(R.string.music2));
        } else if (type == 3) {
            mBinding.tvMusicName.setText(getResources().getString(R.string.music3));
        } else if (type == 4) {
            mBinding.tvMusicName.setText(getResources().getString(R.string.music4));
        } else if (type == 5) {
            mBinding.tvMusicName.setText(getResources().getString(R.string.music5));
        } else {
            mBinding.tvMusicName.setText(getResources().getString(R.string.defaults));
        }
    }

    /**
     * Package-private so the callback classes in this package can set the switches and the music
     * row after a reply.
     */
    void setSwitchChecked(boolean checked, SwitchCompat switchCompat) {
        switchCompat.setChecked(checked);
    }

    void setMusicVisible(boolean visible) {
        mBinding.rlMusic.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
