/*
 * Alarm settings screen: on each resume it reads the push state and the per-type alarm switches
 * from the server. It also lets the user flip the push switch, which is saved at once and rolled
 * back if saving fails. The push-switch state is shared with the rest of the app through
 * PosApp.getInstance().msgSwitchOn, and the filtered switch list through
 * AlarmType.instance().alarmTypeList. The ringtone row shows only while the push switch is off,
 * and the list and ringtone rows open other screens through Router. Views must be bound in
 * onCreate before onResume runs the two loads, because both loads touch bound views.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.base.BaseActivity;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.EnvHelper;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.data.engine.DataEngine;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.AlarmSwitchState;
import com.valrevan.immediateposition.data.entity.alter.AlarmType;
import com.valrevan.immediateposition.data.entity.alter.PushInfo;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.data.constant.AlarmTypes;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route("AlarmSettingActivity")
public class AlarmSettingActivity extends BaseActivity {

    @BindView(R.id.list_ly)
    LinearLayout listLy;
    @BindView(R.id.music_ly)
    LinearLayout Music;
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.msg_sc)
    SwitchCompat msgSC;
    @BindView(R.id.msg_type_number)
    TextView typeNumber;

    @BindView(R.id.line_music)
    LinearLayout line_music;

    @BindView(R.id.music_name)
    TextView music_name;
    /**
     * Holds the switch entries kept after filtering. loadAlarmSwitches clears and refills this one
     * list object and hands the same reference to AlarmType, so the shared list and this field
     * always change together.
     */
    private List<AlarmSwitchState> alarmStates = new ArrayList<>();


    /**
     * Keeps the ringtone row and its divider in step with the switch: checked hides both,
     * unchecked shows both. It is called from the save callbacks of the push switch.
     */
    private void updateMusicVisibility() {
        if (msgSC.isChecked()) {
            Music.setVisibility(View.GONE);
            this.line_music.setVisibility(View.GONE);
        } else {
            Music.setVisibility(View.VISIBLE);
            this.line_music.setVisibility(View.VISIBLE);
        }
    }

    private void initTopBar() {
        topbar.addLeftBackImageButton().setVisibility(View.GONE);
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
        topbar.setTitle(R.string.alarm_settings);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Fetches every alarm-type switch, keeps only the types that fit the current mode, and writes
     * the count of open ones into typeNumber. On a network failure only hideProgress runs, so the
     * previous list and count stay on screen.
     */
    private void loadAlarmSwitches() {
        ApiClient.getApiService().getUserAlarmSettings2().enqueue(new Callback<UResponse<List<AlarmSwitchState>>>() {
            @Override
            public void onFailure(Call<UResponse<List<AlarmSwitchState>>> call, Throwable t) {
                hideProgress();
            }

            @Override
            public void onResponse(Call<UResponse<List<AlarmSwitchState>>> call, Response<UResponse<List<AlarmSwitchState>>> response) {
                hideProgress();
                // A missing response, body or data list leaves alarmStates and the label
                // untouched.
                if (response == null || response.body() == null || response.body().getData() == null) {
                    return;
                }
                // Clearing first stops repeated resumes from appending duplicates to the list.
                alarmStates.clear();
                int openCount = 0;
                // Simple mode keeps the types for which AlarmTypes.isRepeatable holds; otherwise
                // isPushable decides. Example: five entries arrive, three pass the check and two
                // of those are open, so the label reads 2 followed by the piece string.
                if (DataEngine.getInstance().isSimpleMode()) {
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        final AlarmSwitchState s = response.body().getData().get(i);
                        if (AlarmTypes.isRepeatable(s.type)) {
                            alarmStates.add(s);
                            if (s.isOpen) {
                                openCount++;
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        final AlarmSwitchState s = response.body().getData().get(i);
                        if (AlarmTypes.isPushable(s.type)) {
                            alarmStates.add(s);
                            if (s.isOpen) {
                                openCount++;
                            }
                        }
                    }
                }
                AlarmType.instance().alarmTypeList = alarmStates;
                // The count comes before the localized unit, so zero open switches gives "0"
                // followed by the piece string.
                String number = openCount + getResources().getString(R.string.piece);
                typeNumber.setText(number);
            }
        });

    }

    /**
     * Sets the push switch and the ringtone row from the app-wide flag. The server is asked for
     * the ringtone only when the flag is off, because the row is hidden otherwise.
     */
    private void loadPushSettings() {
        if (PosApp.getInstance().msgSwitchOn) {
            msgSC.setChecked(true);
            line_music.setVisibility(View.GONE);
            Music.setVisibility(View.GONE);

        } else {
            line_music.setVisibility(View.VISIBLE);
            Music.setVisibility(View.VISIBLE);
            msgSC.setChecked(false);
            showProgress();
            // The request needs a logged-in token. With an empty token no call is made and the
            // ringtone label keeps its previous text.
            if (!TextUtils.isEmpty(ApiClient.getUserToken())) {
                // The device's push registration id selects which client's push info is read.
                ApiClient.getApiService().getPushInfo(DeviceAppUtils.getPushRegistrationId()).enqueue(new Callback<UResponse<PushInfo>>() {
                    @Override
                    public void onFailure(Call<UResponse<PushInfo>> call, Throwable t) {
                        hideProgress();
                    }

                    @Override
                    public void onResponse(Call<UResponse<PushInfo>> call, Response<UResponse<PushInfo>> response) {
                        hideProgress();
                        // When no data comes back, the label shows the defaults string instead of
                        // a ringtone name.
                        if (response == null || response.body() == null || response.body().getData() == null) {
                            music_name.setText(getResources().getString(R.string.defaults));
                        } else {
                            // Ring codes 0 to 4 map to the five ringtone strings; any other code
                            // leaves music_name unchanged.
                            if (response.body().getData().getRing() == 0) {
                                music_name.setText(getResources().getString(R.string.music_default));
                            } else if (response.body().getData().getRing() == 1) {
                                music_name.setText(getResources().getString(R.string.music_one));
                            } else if (response.body().getData().getRing() == 2) {
                                music_name.setText(getResources().getString(R.string.music_two));
                            } else if (response.body().getData().getRing() == 3) {
                                music_name.setText(getResources().getString(R.string.music_three));
                            } else if (response.body().getData().getRing() == 4) {
                                music_name.setText(getResources().getString(R.string.music_four));
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before initTopBar touches topbar.
        setContentView(R.layout.activity_alarm_setting);
        ButterKnife.bind(this);
        initTopBar();
    }

    @Override
    public void onResume() {
        // Both loads run on every resume, so returning from the ringtone or alert-option screens
        // shows fresh values.
        super.onResume();
        loadPushSettings();
        loadAlarmSwitches();
    }


    @OnClick({R.id.list_ly, R.id.msg_sc, R.id.music_ly})
    public void onViewClicked(View view) {
        // Taps that ClickGuard reports as rapid are dropped, so one tap starts at most one
        // navigation or save.
        if (ClickGuard.isRapidClick()) return;
        switch (view.getId()) {
            case R.id.list_ly:
                Router.build("alertOption")
                        .go(this);
                break;
            case R.id.music_ly:
                Router.build("alarmMusicActivity")
                        .go(this);
                break;
            // The switch has already toggled by the time this click runs, so isChecked() is the
            // newly wanted state. Each failure path flips it back to the previous state.
            case R.id.msg_sc: {
                showProgress();
                if (!TextUtils.isEmpty(ApiClient.getUserToken())) {
                    PushInfo pushInfo = new PushInfo();
                    pushInfo.clientId = DeviceAppUtils.getPushRegistrationId();
                    pushInfo.setOpen(msgSC.isChecked());
                    ApiClient.getApiService().appPushUpdate(pushInfo).enqueue(new Callback<UResponse<String>>() {
                        @Override
                        public void onFailure(Call<UResponse<String>> call, Throwable t) {
                            hideProgress();
                            // A network failure reverts the switch and re-syncs the ringtone row
                            // to the restored state.
                            msgSC.setChecked(!msgSC.isChecked());
                            updateMusicVisibility();
                            showErrorTip(getString(R.string.requestFailed));
                        }

                        @Override
                        public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                            hideProgress();
                            // Only resultCode 1 counts as saved. The app-wide flag then takes the
                            // new state, so the next loadPushSettings reads it without asking the
                            // server.
                            if (response.body() != null && response.body().getResultCode() == 1) {
                                PosApp.getInstance().msgSwitchOn = msgSC.isChecked();
                                updateMusicVisibility();
                                showSuccessTip(getString(R.string.save_success));
                            } else {
                                msgSC.setChecked(!msgSC.isChecked());
                                showErrorTip(getString(R.string.requestFailed));
                            }
                        }
                    });
                } else {
                    // Without a token nothing is sent, and the switch is reverted at once.
                    hideProgress();
                    msgSC.setChecked(!msgSC.isChecked());
                }
                break;
            }
            default:
        }
    }
}
