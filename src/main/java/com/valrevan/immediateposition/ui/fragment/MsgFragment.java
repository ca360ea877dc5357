/*
 * Shows the newest alarm, command-log and voice entries on the message screen and opens their
 * detail screens on tap. loadMessages does the main work: onResume and both EventBus handlers call
 * it, it requests the latest messages with the user token, and its callback fills three rows and
 * toggles the empty view. The callback stores alarmId and commandMsgId, and the click handler
 * later sends these to the server to mark items read before navigating. remoteControlEnabled is
 * cached by the permission check in onCreateView and onReceiver, and it decides whether command
 * and voice entries are shown at all. View fields are bound in onCreateView and cleared in
 * onDestroyView, so late callbacks must check them before use.
 */
package com.valrevan.immediateposition.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chenenyu.router.Router;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.text.PermissionUtils;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.data.constant.AlarmTypes;
import com.valrevan.immediateposition.data.event.RefreshEvent;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.AlarmDot;
import com.valrevan.immediateposition.data.entity.alter.AlarmMessageState;
import com.valrevan.immediateposition.data.entity.alter.AlarmNewMessage;
import com.valrevan.immediateposition.data.entity.alter.EventBusMessage;
import com.valrevan.immediateposition.net.ApiClient;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 消息fragment
 */
public class MsgFragment extends BaseFragment {
    /**
     * Header icon that opens the settings screen; showSettingIcon sets its image and onViewClicked
     * routes its taps.
     */
    @BindView(R.id.rightIv)
    ImageView rightIv;
    @BindView(R.id.dotIv_log)
    ImageView dotIv_log;//点击查看日志小红点
    @BindView(R.id.dotIv_voice)
    ImageView dotIv_voice;//点击查看语音小红点
    @BindView(R.id.dotIv_alarm)
    ImageView dotIv_alarm;//点击查看警报的小红点
    @BindView(R.id.voice_machine)
    TextView voice_machine;//语音的设备名称
    @BindView(R.id.command_machine)
    TextView command_machine;
    @BindView(R.id.alarm_machine)
    TextView alarm_machine;
    @BindView(R.id.alarm_time)
    TextView alarm_time;
    @BindView(R.id.voice_time)
    TextView voice_time;
    @BindView(R.id.command_time)
    TextView command_time;
    @BindView(R.id.alarm_type)
    TextView alarm_type;
    @BindView(R.id.command_type)
    TextView command_type;
    @BindView(R.id.voice_type)
    TextView voice_type;
    @BindView(R.id.message_Ly)
    LinearLayout message_Ly;
    @BindView(R.id.no_data)
    TextView no_data;
    @BindView(R.id.alertLy)
    LinearLayout alertLy;
    @BindView(R.id.voice_Ly)
    LinearLayout voice_Ly;
    @BindView(R.id.commandLy)
    LinearLayout commandLy;
    @BindView(R.id.command_state)
    TextView command_state;
    @BindView(R.id.voice_state)
    TextView voice_state;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, which sets every
     * bound view field back to null.
     */
    Unbinder unbinder;
    /**
     * Id of the last command entry shown, sent by markCommandRead when the command row is tapped;
     * with several msgType 1 entries it holds the last one in the list.
     */
    private String commandMsgId;
    /**
     * Parsed out of the alarm text by showAlarm and sent by markAlarmRead when the alarm row is
     * tapped.
     */
    private String alarmId;
    /**
     * Cached result of the device:remote:control permission check; loadMessages reads it to decide
     * whether command and voice entries appear and whether the empty view shows.
     */
    private boolean remoteControlEnabled;
    @Override
    public void onResume() {
        super.onResume();
        //进入时刷新
        loadMessages();
    }

    private void showSettingIcon() {
        // 默认显示设置图标
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.drawable.msg_setting);

    }

    /**
     * All three rows are hidden first, so a row from an earlier load stays hidden when the new
     * response has no entry of that type, and only the callback shows rows again. Without a token
     * nothing is requested: the rows stay hidden and message_Ly and no_data keep their previous
     * state. A failed request likewise leaves the rows hidden.
     */
    public void loadMessages() {
        commandLy.setVisibility(View.GONE);
        voice_Ly.setVisibility(View.GONE);
        alertLy.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(ApiClient.getUserToken())) {
            ApiClient.getApiService().getLatestMessages(ApiClient.getUserToken()).enqueue(new Callback<AlarmDot<List<AlarmNewMessage>>>() {
                @Override
                public void onResponse(Call<AlarmDot<List<AlarmNewMessage>>> call, Response<AlarmDot<List<AlarmNewMessage>>> response) {
                    // The response can arrive after the activity finishes or after onDestroyView
                    // has nulled the bound fields, and the message_Ly check catches the latter.
                    // getData() must be non-null, since its size is read without a check.
                    if (response.body() != null && getActivity() != null && !getActivity().isFinishing() && message_Ly != null) {
                        // The empty view appears only when there are no showable list entries and no alarm.
                        // INVISIBLE keeps message_Ly's space in the layout, unlike GONE.
                        if ((response.body().getData().size() == 0 || !remoteControlEnabled) && response.body().getAlarm() == null) {
                            message_Ly.setVisibility(View.INVISIBLE);
                            no_data.setVisibility(View.VISIBLE);
                        } else {
                            message_Ly.setVisibility(View.VISIBLE);
                            no_data.setVisibility(View.GONE);
                        }

                        // 处理报警数据
                        if (response.body().getAlarm() != null) {
                            alertLy.setVisibility(View.VISIBLE);
                            // The alarm is read from its toString() text rather than from its
                            // fields, so showAlarm depends on that text's key=value layout.
                            showAlarm(response.body().getAlarm().toString());
                        }

                        // 处理其他数据
                        if (response.body().getData().size() > 0) {
                            // Entries are handled in list order. If two entries share a msgType,
                            // the later one overwrites that row's texts, dot and commandMsgId.
                            // Entries with any other msgType are skipped.
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                if (response.body().getData().get(i).msgType == 1) {
                                    // With remote control off the entry is skipped entirely, so
                                    // commandLy stays hidden.
                                    if (remoteControlEnabled) {
                                        commandLy.setVisibility(View.VISIBLE);
                                        command_machine.setText(response.body().getData().get(i).machineName);
                                        command_time.setText(DateUtils.convertUtcToLocal(response.body().getData().get(i).msgTime));
                                        commandMsgId = response.body().getData().get(i).msgId;
                                        // Title codes 0 to 3 choose the command label, and any
                                        // other code leaves command_type with its previous text;
                                        // title must be non-null for equals.
                                        if (response.body().getData().get(i).title.equals("0")){
                                            command_type.setText(R.string.query_command);
                                        }else if (response.body().getData().get(i).title.equals("1")){
                                            command_type.setText(R.string.setting_command);
                                        }else if (response.body().getData().get(i).title.equals("2")){
                                            command_type.setText(R.string.control_command);
                                        }else if (response.body().getData().get(i).title.equals("3")){
                                            command_type.setText(R.string.recording_information);
                                        }
                                        // An unread entry shows the red dot, which a tap on
                                        // commandLy clears.
                                        if (response.body().getData().get(i).isRead) {
                                            dotIv_log.setVisibility(View.GONE);
                                        } else {
                                            dotIv_log.setVisibility(View.VISIBLE);
                                        }
                                        // remark carries the command state as state=0 through
                                        // state=5. An unmatched remark keeps the previous
                                        // command_state text, and remark must be non-null.
                                        if (response.body().getData().get(i).remark.equals("state=0")){
                                            command_state.setText(R.string.Unsent);
                                        }else if (response.body().getData().get(i).remark.equals("state=1")){
                                            command_state.setText(R.string.expired);
                                        }else if (response.body().getData().get(i).remark.equals("state=2")){
                                            command_state.setText(R.string.been_issued);
                                        }else if (response.body().getData().get(i).remark.equals("state=3")){
                                            command_state.setText(R.string.execution_succeed);
                                        }else if (response.body().getData().get(i).remark.equals("state=4")){
                                            command_state.setText(R.string.execution_failed);
                                        }else if (response.body().getData().get(i).remark.equals("state=5")){
                                            command_state.setText(R.string.sent_no_answer);
                                        }
                                    }

                                } else if (response.body().getData().get(i).msgType == 2) {
                                    if (remoteControlEnabled) {
                                        voice_Ly.setVisibility(View.VISIBLE);
                                        voice_machine.setText(response.body().getData().get(i).machineName);
                                        voice_time.setText(DateUtils.convertUtcToLocal(response.body().getData().get(i).msgTime));
                                        // Voice rows always show the same success label; the
                                        // entry's title and remark are not read.
                                        String voice = getResources().getString(R.string.record_sucess);
                                        voice_type.setText(voice);
                                        if (response.body().getData().get(i).isRead) {
                                            dotIv_voice.setVisibility(View.GONE);
                                        } else {
                                            dotIv_voice.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<AlarmDot<List<AlarmNewMessage>>> call, Throwable throwable) {
                }
            });
        }
    }

    /**
     * Each value is found by its key and read up to the next comma. For text containing
     * "alarmId=17, machineName=Car A," the id becomes "17" and the machine "Car A". Every key must
     * be present and, except alarmType, followed by a comma, otherwise substring receives -1 and
     * throws.
     */
    public void showAlarm(String alarm) {

        int alarmIndex1 = alarm.indexOf("alarmId=");
        int alarmIndex2 = alarm.indexOf(",", alarmIndex1);
        String id = alarm.substring(alarmIndex1, alarmIndex2).replace("alarmId=", "");
        alarmId = id;
        int alarmMachineIndex1 = alarm.indexOf("machineName=");
        int alarmMachineIndex2 = alarm.indexOf(",", alarmMachineIndex1);
        String alarmMachine = alarm.substring(alarmMachineIndex1, alarmMachineIndex2).replace("machineName=", "");
        alarm_machine.setText(alarmMachine);

        int alarmIsNewIndex1 = alarm.indexOf("isNew=");
        int alarmIsNewIndex2 = alarm.indexOf(",", alarmIsNewIndex1);
        String alarmIsNew = alarm.substring(alarmIsNewIndex1, alarmIsNewIndex2).replace("isNew=", "");
        // The dot shows only for the exact text true; any other value hides it.
        if (alarmIsNew.equals("true")) {
            dotIv_alarm.setVisibility(View.VISIBLE);
        } else {
            dotIv_alarm.setVisibility(View.GONE);
        }

        int alarmTimeIndex1 = alarm.indexOf("alarmTime=");
        int alarmTimeIndex2 = alarm.indexOf(",", alarmTimeIndex1);
        String alarmTime = alarm.substring(alarmTimeIndex1, alarmTimeIndex2).replace("alarmTime=", "");
        alarm_time.setText(DateUtils.convertUtcToLocal(alarmTime));

        int alarmTypeIndex1 = alarm.indexOf("alarmType=");
        // alarmType is read up to the next period, so "alarmType=4.0" yields "4", which parseInt
        // turns into the code AlarmTypes maps to a label. A missing period or a non-numeric value
        // throws.
        int alarmTypeIndex2 = alarm.indexOf(".", alarmTypeIndex1);
        String alarmtype = alarm.substring(alarmTypeIndex1, alarmTypeIndex2).replace("alarmType=", "");


        int type = Integer.parseInt(alarmtype);
        String msg = AlarmTypes.getAlarmName(getContext(), type);
        alarm_type.setText(msg);
    }
    /**
     * The reply and any failure are both ignored. The caller has already hidden the dot, so the
     * screen neither waits for nor reacts to this call.
     */
    public void markAlarmRead(String alarmId) {
        ApiClient.getApiService().updateWarningReadByIds(alarmId).enqueue(new Callback<UResponse<List<AlarmNewMessage>>>() {
            @Override
            public void onResponse(Call<UResponse<List<AlarmNewMessage>>> call, Response<UResponse<List<AlarmNewMessage>>> response) {
            }
            @Override
            public void onFailure(Call<UResponse<List<AlarmNewMessage>>> call, Throwable throwable) {
            }
        });
    }
    /**
     * Same fire-and-forget pattern as markAlarmRead, applied to the command log entry.
     */
    public void markCommandRead(String commandMsgId) {
        ApiClient.getApiService().readCommand(commandMsgId).enqueue(new Callback<UResponse<List<AlarmMessageState>>>() {
            @Override
            public void onResponse(Call<UResponse<List<AlarmMessageState>>> call, Response<UResponse<List<AlarmMessageState>>> response) {
            }
            @Override
            public void onFailure(Call<UResponse<List<AlarmMessageState>>> call, Throwable throwable) {
            }
        });
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.msg, container, false);
        // Binding must come before showSettingIcon and any loadMessages call, because both use the
        // bound view fields.
        unbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so both EventBus handlers run only while the
        // views are bound.
        EventBus.getDefault().register(this);
        showSettingIcon();
        checkRemoteControlPermission();
        return view;
    }

    // 刷新时会修改界面，需在主线程执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(EventBusMessage bus) {
        loadMessages();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiver(RefreshEvent event) {
        // The permission is re-read before reloading because loadMessages uses the cached flag to
        // choose which rows to show.
        checkRemoteControlPermission();
        loadMessages();
    }

    @OnClick({R.id.rightIv, R.id.alertLy, R.id.voice_Ly, R.id.commandLy})
    public void onViewClicked(View view) {
        // Rapid repeated taps are dropped before any navigation or read-marking happens.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.rightIv) { // 设置
            // Test users get the error tip instead of the settings screen.
            if (!ApiClient.isTestUser()) {
                Router.build("AlarmSettingActivity").go(this);
            } else {
                showTextOnlyTip3(getString(R.string.err_102));
            }
        } else if (id == R.id.alertLy) { // 警报
            // Limited accounts need the alarm permission to open alerts, while other accounts
            // always proceed. Both paths hide the dot and mark the alarm read before navigating.
            if (PosApp.getInstance().isLimitedAccount) {
                if (PosApp.getInstance().hasAlarmPermission) {
                    dotIv_alarm.setVisibility(View.GONE);
                    markAlarmRead(alarmId);
                    Router.build("alert").go(this);
                } else {
                    showInfoTip2(getString(R.string.err_102));
                }
            } else {
                dotIv_alarm.setVisibility(View.GONE);
                markAlarmRead(alarmId);
                Router.build("alert").go(this);
            }
        } else if (id == R.id.voice_Ly) { // 语音
            // Voice entries have no mark-read call, so dotIv_voice keeps whatever state the last
            // load gave it.
            Router.build("recordVoice").go(this);
        } else if (id == R.id.commandLy) { // 日志
            dotIv_log.setVisibility(View.GONE);
            markCommandRead(commandMsgId);
            Router.build("record").go(this);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which the guard in the loadMessages callback detects
        // when a response arrives late.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    private void checkRemoteControlPermission() {
        remoteControlEnabled = PermissionUtils.hasPermission("device:remote:control");
    }
}
