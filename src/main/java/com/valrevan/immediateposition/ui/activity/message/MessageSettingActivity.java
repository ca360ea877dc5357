/*
 * Message-settings screen. On every resume it reads the push switches and ring settings for the
 * push registration id, reloads the alarm-type list, counts its open entries, and shows a hint
 * when system notifications are off. A click on a push switch sends only that switch's new value
 * to appPushUpdate. The switch is flipped back if the answer is not OK or the call fails. The ring
 * switch has its own handler: it sends the inverse of its state as a do-not-disturb flag and also
 * shows or hides the music row. Without a user token, switches are only flipped back and nothing
 * is sent.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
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

public class MessageSettingActivity extends BaseVMActivity<AlarmSettingMainMutliBinding> implements View.OnClickListener {

    /**
     * Filled by loadAlarmSettings. The same list object is handed to the AlarmType singleton, so
     * each later clear() here also empties what the singleton holds.
     */
    private final List<AlarmSwitchState> alarmStates = new ArrayList<>();

    /**
     * Sends the new state of one push switch and rolls the switch back if the server rejects it or
     * the call fails. Without a user token the switch is only rolled back.
     */
    private void togglePushSwitch(final SwitchCompat compat) {
        if (TextUtils.isEmpty(ApiClient.getUserToken())) {
            // SwitchCompat toggles itself before the click listener runs. Negating isChecked
            // therefore restores the state shown before the tap.
            setSwitchChecked(!compat.isChecked(), compat);
            return;
        }
        // A one-element array lets the anonymous callback change the value. It starts as the state
        // after the tap, which is the value being requested.
        final boolean[] checked = {compat.isChecked()};
        showProgress();
        ApiClient.getApiService().appPushUpdate(buildPushInfo(compat, checked))
                .enqueue(new Callback<UResponse<String>>() {
                    @Override
                    public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                        hideProgress();
                        if (DeviceAppUtils.isResponseOk(response)) {
                            showSuccessTip(getString(R.string.modify_succeed));
                        } else {
                            // Example: the user turns a switch on, so checked starts true. A
                            // non-OK answer makes it false and the switch goes back off. On
                            // success it stays true, matching what is already shown.
                            checked[0] = !checked[0];
                            showErrorTip(getString(R.string.fail));
                        }
                        setSwitchChecked(checked[0], compat);
                    }

                    @Override
                    public void onFailure(Call<UResponse<String>> call, Throwable t) {
                        hideProgress();
                        checked[0] = !checked[0];
                        showErrorTip(getString(R.string.fail));
                        setSwitchChecked(checked[0], compat);
                    }
                });
    }

    /**
     * Sets only the field that matches the switch's view id, encoding checked as 1 and unchecked
     * as 0. For an id not listed here, nothing is set on the returned PushInfo.
     */
    private PushInfo buildPushInfo(SwitchCompat compat, boolean[] zs) {
        PushInfo pushInfo = new PushInfo();
        if (R.id.sc_sub_alarm == compat.getId()) {
            pushInfo.setSubAlarmFlag(zs[0] ? 1 : 0);
        } else if (R.id.sc_alarm == compat.getId()) {
            pushInfo.setAlarmNotify(zs[0] ? 1 : 0);
        } else if (R.id.sc_order_alarm == compat.getId()) {
            pushInfo.setOrderNotify(zs[0] ? 1 : 0);
        } else if (R.id.sc_site_sub_expire == compat.getId()) {
            pushInfo.setSubExpirePushFlag(zs[0] ? 1 : 0);
        } else if (R.id.sc_in_site == compat.getId()) {
            pushInfo.setSiteMsgPushFlag(zs[0] ? 1 : 0);
        } else if (R.id.sc_recording == compat.getId()) {
            pushInfo.setVoiceNotify(zs[0] ? 1 : 0);
        }
        return pushInfo;
    }

    private void setSwitchChecked(boolean checked, SwitchCompat compat) {
        compat.setChecked(checked);
    }

    private void setMusicVisible(boolean checked) {
        // The music row is visible exactly when the ring switch is on.
        mBinding.rlMusic.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    private void refreshPushHint() {
        // The hint appears when the system has notifications turned off for this app. Because it
        // is rechecked on each resume, coming back from the system settings updates it.
        mBinding.llPushHint.setVisibility(isNotificationEnabled() ? View.GONE : View.VISIBLE);
    }

    private boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(this).areNotificationsEnabled();
    }

    private void loadPushInfo() {
        showProgress();
        if (TextUtils.isEmpty(ApiClient.getUserToken())) return;
        // The request is keyed by the id that DeviceAppUtils.getPushRegistrationId returns.
        ApiClient.getApiService().getPushInfo(DeviceAppUtils.getPushRegistrationId()).enqueue(new Callback<UResponse<PushInfo>>() {
            @Override
            public void onResponse(Call<UResponse<PushInfo>> call, Response<UResponse<PushInfo>> r) {
                hideProgress();
                try {
                    if (DeviceAppUtils.hasResponseData(r)) {
                        PushInfo res = r.body().getData();

                        // Each flag counts as on only when it equals 1. A value of 0, or any other
                        // value, leaves the switch off.
                        boolean subAlarmFlag = res.getSubAlarmFlag() == 1;
                        setSwitchChecked(subAlarmFlag, mBinding.scSubAlarm);

                        boolean alarmNotify = res.getAlarmNotify() == 1;
                        setSwitchChecked(alarmNotify, mBinding.scAlarm);

                        boolean orderNotify = res.getOrderNotify() == 1;
                        setSwitchChecked(orderNotify, mBinding.scOrderAlarm);

                        boolean subExpirePushFlag = res.getSubExpirePushFlag() == 1;
                        setSwitchChecked(subExpirePushFlag, mBinding.scSiteSubExpire);

                        boolean siteMsgPushFlag = res.getSiteMsgPushFlag() == 1;
                        setSwitchChecked(siteMsgPushFlag, mBinding.scInSite);

                        boolean voiceNotify = res.getVoiceNotify() == 1;
                        setSwitchChecked(voiceNotify, mBinding.scRecording);

                        // The ring switch shows the opposite of the server's disturb flag, so
                        // disturb true means the switch is off and the music row is hidden.
                        // mapEnabled keeps the raw disturb value, the same value updateDisturb
                        // stores on success.
                        boolean disturb = !res.getDisturb();
                        setSwitchChecked(disturb, mBinding.scRing);
                        setMusicVisible(disturb);
                        PosApp.getInstance().mapEnabled = res.getDisturb();
                        showMusicName(res.getRing());
                    } else {
                        // 没有数据，则使用的是系统默认音乐
                        mBinding.tvMusicName.setText(getResources().getString(R.string.defaults));
                        DeviceAppUtils.showErrorToast(r);
                    }
                } catch (Exception e) {
                    // Any exception while the data is applied is only logged. Switches set before
                    // the exception keep their new state.
                    LogUtils.e(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<UResponse<PushInfo>> call, Throwable t) {
                // On failure the switches keep whatever they showed before; only the progress
                // indicator is cleared.
                hideProgress();
            }
        });
    }

    /**
     * 加载报警信息
     */
    private void loadAlarmSettings() {
        ApiClient.getApiService().getUserAlarmSettings2().enqueue(new Callback<UResponse<List<AlarmSwitchState>>>() {
            @Override
            public void onResponse(Call<UResponse<List<AlarmSwitchState>>> call, Response<UResponse<List<AlarmSwitchState>>> response) {
                // hideProgress is called from every callback of both requests started in onResume.
                hideProgress();
                if (DeviceAppUtils.hasResponseData(response)) {
                    List<AlarmSwitchState> list = response.body().getData();
                    if (list != null) {
                        // The old entries are cleared only once a non-null list has arrived, so a
                        // failed or empty answer keeps the previous entries.
                        alarmStates.clear();
                        int open = 0;
                        boolean showTipAlarm = MonitorDataManager.getInstance().isShowTipAlarm();
                        for (AlarmSwitchState item : list) {
                            if (item == null) continue;
                            // Null entries are skipped. When MonitorDataManager's showTipAlarm is
                            // on, an entry is kept if its type passes AlarmTypes.isRepeatable;
                            // otherwise it must pass isPushable.
                            if (showTipAlarm ? AlarmTypes.isRepeatable(item.type) : AlarmTypes.isPushable(item.type)) {
                                alarmStates.add(item);
                                if (item.isOpen) {
                                    open++;
                                }
                            }
                        }
                        AlarmType.instance().alarmTypeList = alarmStates;
                        // Example: four entries come back, three pass the filter, and two of those
                        // three are open. The label then reads "2" followed by the number string
                        // resource.
                        String number = open + StringUtils.getString(R.string.number);
                        if (mBinding != null)
                            mBinding.tvAlarmTypeNumber.setText(number);
                    }
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<AlarmSwitchState>>> call, Throwable t) {
                hideProgress();
            }
        });
    }

    // 铃声状态：0-默认提示音  1~5-对应铃声  其他-默认
    private void showMusicName(int state) {
        if (state == 0)
            mBinding.tvMusicName.setText(getResources().getString(R.string.music_defaults));
        else if (state == 1)
            mBinding.tvMusicName.setText(getResources().getString(R.string.music1));
        else if (state == 2)
            mBinding.tvMusicName.setText(getResources().getString(R.string.music2));
        else if (state == 3)
            mBinding.tvMusicName.setText(getResources().getString(R.string.music3));
        else if (state == 4)
            mBinding.tvMusicName.setText(getResources().getString(R.string.music4));
        else if (state == 5)
            mBinding.tvMusicName.setText(getResources().getString(R.string.music5));
        else
            mBinding.tvMusicName.setText(getResources().getString(R.string.defaults));
    }


    @Override
    protected void initView() {
        mBinding.titleView.tvTitle.setText(R.string.message_settings);
        mBinding.titleView.flStart.setOnClickListener(v -> onBackPressed());
        // Each section is shown only when PermissionCache holds the given menu code. The voice
        // section instead depends on hasPlatformPermission.
        mBinding.llAlarm.setVisibility(PermissionCache.hasMenuItem("2085") ? View.VISIBLE : View.GONE);
        mBinding.llCommand.setVisibility(PermissionCache.hasMenuItem("2087") ? View.VISIBLE : View.GONE);
        mBinding.llInSiteMsg.setVisibility(PermissionCache.hasMenuItem("2086") ? View.VISIBLE : View.GONE);
        mBinding.llVoice.setVisibility(PermissionCache.hasPlatformPermission() ? View.VISIBLE : View.GONE);
        initListener();
    }

    private void initListener() {
        mBinding.rlAlarmType.setOnClickListener(this);
        mBinding.rlMusic.setOnClickListener(this);
        mBinding.tvPushSwitch.setOnClickListener(this);
        mBinding.scSubAlarm.setOnClickListener(this);
        mBinding.scAlarm.setOnClickListener(this);
        mBinding.scOrderAlarm.setOnClickListener(this);
        mBinding.scSiteSubExpire.setOnClickListener(this);
        mBinding.scInSite.setOnClickListener(this);
        mBinding.scRecording.setOnClickListener(this);
        // The ring switch uses updateDisturb rather than onClick, because it sends a disturb flag
        // instead of a numbered push field.
        mBinding.scRing.setOnClickListener(this::updateDisturb);
    }

    /**
     * Sends the inverse of the ring switch as the disturb flag, so turning the switch on sends
     * disturb false. On success that same disturb value goes into PosApp.mapEnabled. On failure,
     * or a non-OK answer, the switch and the music row are flipped back.
     */
    private void updateDisturb(View view) {
        if (TextUtils.isEmpty(ApiClient.getUserToken())) {
            setSwitchChecked(!mBinding.scRing.isChecked(), mBinding.scRing);
            return;
        }
        showProgress();
        final boolean[] zs = {mBinding.scRing.isChecked()};
        PushInfo pushInfo = new PushInfo();
        pushInfo.setDisturb(!zs[0]);
        ApiClient.getApiService().appPushUpdate(pushInfo)
                .enqueue(new Callback<UResponse<String>>() {
                    @Override
                    public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                        hideProgress();
                        if (DeviceAppUtils.isResponseOk(response)) {
                            showSuccessTip(getString(R.string.modify_succeed));
                            PosApp.getInstance().mapEnabled = !zs[0];
                        } else {
                            zs[0] = !zs[0];
                            showErrorTip(getString(R.string.fail));
                        }
                        // Music-row visibility follows the final switch state, so a rejected
                        // change also restores the row.
                        setMusicVisible(zs[0]);
                        setSwitchChecked(zs[0], mBinding.scRing);
                    }

                    @Override
                    public void onFailure(Call<UResponse<String>> call, Throwable t) {
                        hideProgress();
                        showErrorTip(getString(R.string.fail));
                        zs[0] = !zs[0];
                        setMusicVisible(zs[0]);
                        setSwitchChecked(zs[0], mBinding.scRing);
                    }
                });
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initObserver() {
    }

    /**
     * Opens the system notification settings, routes to the alarm-type or music screen by router
     * name, or passes a push switch to togglePushSwitch.
     */
    @Override
    public void onClick(View v) {
        int rid = v.getId();
        if (R.id.tv_push_switch == rid) {
            DeviceAppUtils.openNotificationSettings(this);
        } else if (R.id.rl_alarm_type == rid) {
            Router.build("alertOption").go(this);
        } else if (R.id.rl_music == rid) {
            Router.build("alarmMusicActivity").go(this);
        } else if (R.id.sc_sub_alarm == rid) {
            togglePushSwitch(mBinding.scSubAlarm);
        } else if (R.id.sc_alarm == rid) {
            togglePushSwitch(mBinding.scAlarm);
        } else if (R.id.sc_order_alarm == rid) {
            togglePushSwitch(mBinding.scOrderAlarm);
        } else if (R.id.sc_site_sub_expire == rid) {
            togglePushSwitch(mBinding.scSiteSubExpire);
        } else if (R.id.sc_in_site == rid) {
            togglePushSwitch(mBinding.scInSite);
        } else if (R.id.sc_recording == rid) {
            togglePushSwitch(mBinding.scRecording);
        } else if (R.id.sc_ring == rid) {
            togglePushSwitch(mBinding.scRing);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on the alarm-type and music screens
        // opened from here.
        loadPushInfo();
        loadAlarmSettings();
        refreshPushHint();
    }
}
