/*
 * A dialog fragment of alarm-notification switches for two channels, platform and SMS, plus a
 * separate platform power-off switch. Each switch listener writes 1 or 0 into a byte slot. Linked
 * pairs are kept consistent: turning an SMS switch on checks its platform switch, and turning some
 * platform switches off unchecks their SMS switch. setQueryParam stores the device id, the three
 * query commands and the device type, then starts three last-command lookups. Their responses set
 * the switches, and those setChecked calls run the same listeners that fill the slots. On confirm,
 * both slot arrays are joined into comma strings and handed to the listener with the power-off
 * status.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.env.EnvHelper3;
import com.valrevan.immediateposition.core.util.text.ParamBuffer;
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader;
import com.valrevan.immediateposition.net.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The switch and icon fields are bound by ButterKnife in onCreateView and are null before that.
 */
public class AlarmCollectionsSettingPop extends DialogFragment {

    @BindView(R.id.platformNotificSOSSC)
    SwitchCompat platformNotificSOSSC;
    @BindView(R.id.platformNotificUndervoltageSC)
    SwitchCompat platformNotificUndervoltageSC;
    @BindView(R.id.platformNotificOverpressureSC)
    SwitchCompat platformNotificOverpressureSC;
    @BindView(R.id.platformNotificOilSC)
    SwitchCompat platformNotificOilSC;
    @BindView(R.id.platformNotificACCSC)
    SwitchCompat platformNotificACCSC;
    @BindView(R.id.platformNotificPowerOffSC)
    SwitchCompat platformNotificPowerOffSC;
    @BindView(R.id.smsNotificSOSSC)
    SwitchCompat smsNotificSOSSC;
    @BindView(R.id.smsNotificPowerOffSC)
    SwitchCompat smsNotificPowerOffSC;
    @BindView(R.id.smsNotificOilSC)
    SwitchCompat smsNotificOilSC;
    @BindView(R.id.smsNotificACCSC)
    SwitchCompat smsNotificACCSC;
    @BindView(R.id.titleSOSIv)
    ImageView titleSOSIv;
    @BindView(R.id.titlePowerOffIv)
    ImageView titlePowerOffIv;
    @BindView(R.id.titleOilIv)
    ImageView titleOilIv;
    @BindView(R.id.titleACCIv)
    ImageView titleACCIv;
    @BindView(R.id.platformNotificPRDSC)
    SwitchCompat platformNotificPRDSC;
    /**
     * Kept so onDestroy can release the view bindings.
     */
    Unbinder unbinder;

    /**
     * Filled by setQueryParam and read by the three load methods: one command each for the
     * platform, SMS and power-off queries.
     */
    private String mCarId, mPlatformCommand, mSMSCommand, mPowerOffCommand;
    private int mDeviceType;
    //存储平台通知的状态值
    private String platformStatusStr;
    //存储短信通知的状态值
    private String smsStatusStr;
    //存储平台总断电通知的状态值
    private byte platformNotificPowerOffStatus;

    /**
     * Platform slots, 1 for on and 0 for off: 0 SOS, 1 undervoltage, 2 overpressure, 3 oil, 4 ACC,
     * 5 PRD. The array length fixes the result at six items.
     */
    private byte[] platformNotifics = new byte[]{0, 0, 0, 0, 0, 0};
    /**
     * SMS slots: 0 SOS, 1 power off, 2 oil, 3 ACC. Power off has no platform slot; its platform
     * side is the separate platformNotificPowerOffStatus byte.
     */
    private byte[] smsNotifics = new byte[]{0, 0, 0, 0};

    public OnPopListener mListener;

    /**
     * Receives two comma-joined 0/1 lists and the power-off status as "0" or "1".
     */
    public interface OnPopListener {
        void onResult(String platformNotifics, String smsNotifics, String platformNotificPowerOffStatus);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //去掉标题，设置透明背景
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.pop_alarm_collections_setting, container, false);
        // Binds the annotated fields and the onViewClicked handler. initView must come after this
        // because it uses those fields.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        titleSOSIv.setOnClickListener(v -> showTips(titleSOSIv));
        titlePowerOffIv.setOnClickListener(v -> showTips(titlePowerOffIv));
        titleOilIv.setOnClickListener(v -> showTips(titleOilIv));
        titleACCIv.setOnClickListener(v -> showTips(titleACCIv));
        addPlatformAction();
        addSMSAction();
    }

    private void addPlatformAction() {
        // Power-off, SOS, oil and ACC platform switches also uncheck their SMS switch when turned
        // off. setChecked notifies only on a real change, so the SMS listener then just clears its
        // slot and nothing loops back.
        platformNotificPowerOffSC.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                platformNotificPowerOffStatus = 1;
            } else {
                platformNotificPowerOffStatus = 0;
                //与短信通知形成联动，若主开关关闭，则同步关闭短信通知
                if (smsNotificPowerOffSC.isChecked())
                    smsNotificPowerOffSC.setChecked(false);
            }
        });
        platformNotificSOSSC.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                platformNotifics[0] = 1;
            } else {
                platformNotifics[0] = 0;
                //与短信通知形成联动，若主开关关闭，则同步关闭短信通知
                if (smsNotificSOSSC.isChecked())
                    smsNotificSOSSC.setChecked(false);
            }
        });
        // Undervoltage, overpressure and PRD have no SMS counterpart, so their listeners only
        // track their own slot.
        platformNotificUndervoltageSC.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                platformNotifics[1] = 1;
            } else {
                platformNotifics[1] = 0;
            }
        });
        platformNotificOverpressureSC.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                platformNotifics[2] = 1;
            } else {
                platformNotifics[2] = 0;
            }
        });
        platformNotificOilSC.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                platformNotifics[3] = 1;
            } else {
                platformNotifics[3] = 0;
                //与短信通知形成联动，若主开关关闭，则同步关闭短信通知
                if (smsNotificOilSC.isChecked())
                    smsNotificOilSC.setChecked(false);
            }
        });
        platformNotificACCSC.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                platformNotifics[4] = 1;
            } else {
                platformNotifics[4] = 0;
                //与短信通知形成联动，若主开关关闭，则同步关闭短信通知
                if (smsNotificACCSC.isChecked())
                    smsNotificACCSC.setChecked(false);
            }
        });
        platformNotificPRDSC.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                platformNotifics[5] = 1;
            } else {
                platformNotifics[5] = 0;
            }
        });
    }

    private void addSMSAction() {
        // Turning an SMS switch on also checks its platform switch, which keeps an SMS notice from
        // being on while its platform notice is off. Turning an SMS switch off leaves the platform
        // switch alone.
        smsNotificSOSSC.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                smsNotifics[0] = 1;
                //与平台通知形成联动，若子开关打开，则同步打开主开关
                platformNotificSOSSC.setChecked(true);
            } else {
                smsNotifics[0] = 0;
            }
        });
        smsNotificPowerOffSC.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                smsNotifics[1] = 1;
                //与平台通知形成联动，若子开关打开，则同步打开主开关
                platformNotificPowerOffSC.setChecked(true);
            } else {
                smsNotifics[1] = 0;
            }
        });
        smsNotificOilSC.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                smsNotifics[2] = 1;
                //与平台通知形成联动，若子开关打开，则同步打开主开关
                platformNotificOilSC.setChecked(true);
            } else {
                smsNotifics[2] = 0;
            }
        });
        smsNotificACCSC.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                smsNotifics[3] = 1;
                //与平台通知形成联动，若子开关打开，则同步打开主开关
                platformNotificACCSC.setChecked(true);
            } else {
                smsNotifics[3] = 0;
            }
        });
    }

    /**
     * Fetches the last platform-notification command and mirrors it onto the six platform
     * switches. The setChecked calls run the listeners above, which fill platformNotifics and may
     * uncheck SMS switches.
     */
    private void loadPlatformNotice() {
        String hexCommand = EnvHelper3.encode(mPlatformCommand);
        ParamBuffer.addName(hexCommand);
        String sendCommand = ParamBuffer.takeNamesJson();
        CommandLogLoader.fetchLastCommand(mCarId, sendCommand, mDeviceType, new CommandLogLoader.CommandLogCallback() {
            @Override
            public void onSuccess(int responseCode, JSONObject responseObj) throws JSONException {
                // All six keys are read before any switch is touched, so if one key is missing
                // getString throws JSONException and no switch changes.
                String sosplat = responseObj.getString("SOSPlat");
                String lowPlat = responseObj.getString("lowPlat");
                String overplat = responseObj.getString("overPlat");
                String oilPlat = responseObj.getString("oilPlat");
                String acCplat = responseObj.getString("ACCplat");
                String positiveplat = responseObj.getString("positivePlat");

                // An empty value leaves the switch unchanged. "1" checks it, and any other text,
                // such as "0" or "2", unchecks it.
                if (!TextUtils.isEmpty(sosplat)) {
                    if (sosplat.equals("1"))
                        platformNotificSOSSC.setChecked(true);
                    else
                        platformNotificSOSSC.setChecked(false);
                }

                if (!TextUtils.isEmpty(lowPlat)) {
                    if (lowPlat.equals("1"))
                        platformNotificUndervoltageSC.setChecked(true);
                    else
                        platformNotificUndervoltageSC.setChecked(false);
                }

                if (!TextUtils.isEmpty(overplat)) {
                    if (overplat.equals("1"))
                        platformNotificOverpressureSC.setChecked(true);
                    else
                        platformNotificOverpressureSC.setChecked(false);
                }

                if (!TextUtils.isEmpty(oilPlat)) {
                    if (oilPlat.equals("1"))
                        platformNotificOilSC.setChecked(true);
                    else
                        platformNotificOilSC.setChecked(false);
                }

                if (!TextUtils.isEmpty(acCplat)) {
                    if (acCplat.equals("1"))
                        platformNotificACCSC.setChecked(true);
                    else
                        platformNotificACCSC.setChecked(false);
                }
                if (!TextUtils.isEmpty(positiveplat)) {
                    if (positiveplat.equals("1"))
                        platformNotificPRDSC.setChecked(true);
                    else
                        platformNotificPRDSC.setChecked(false);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // 请求失败不做提示
            }
        });
    }

    /**
     * Uses the same pattern for the single power-off key. Checking the switch here sets
     * platformNotificPowerOffStatus to 1 through its listener.
     */
    private void loadPowerOffNotice() {
        String hexCommand = EnvHelper3.encode(mPowerOffCommand);
        ParamBuffer.addName(hexCommand);
        String sendCommand = ParamBuffer.takeNamesJson();
        CommandLogLoader.fetchLastCommand(mCarId, sendCommand, mDeviceType, new CommandLogLoader.CommandLogCallback() {
            @Override
            public void onSuccess(int responseCode, JSONObject responseObj) throws JSONException {
                String powerplat = responseObj.getString("powerPlat");

                if (!TextUtils.isEmpty(powerplat)) {
                    if (powerplat.equals("1"))
                        platformNotificPowerOffSC.setChecked(true);
                    else
                        platformNotificPowerOffSC.setChecked(false);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // 请求失败不做提示
            }
        });
    }

    /**
     * Mirrors the four SMS keys onto the SMS switches. A value of "1" also checks the matching
     * platform switch through the SMS listeners.
     */
    private void loadSMSNotice() {
        String hexCommand = EnvHelper3.encode(mSMSCommand);
        ParamBuffer.addName(hexCommand);
        String sendCommand = ParamBuffer.takeNamesJson();
        CommandLogLoader.fetchLastCommand(mCarId, sendCommand, mDeviceType, new CommandLogLoader.CommandLogCallback() {
            @Override
            public void onSuccess(int responseCode, JSONObject responseObj) throws JSONException {
                // As with the platform query, a missing key throws before any SMS switch changes.
                String sosNote = responseObj.getString("SOSNote");
                String powerNote = responseObj.getString("powerNote");
                String oilNote = responseObj.getString("oilNote");
                String accNote = responseObj.getString("ACCNote");

                // These ifs have no braces, so each else binds to the inner equals test, and an
                // empty value still leaves the switch unchanged.
                if (!TextUtils.isEmpty(sosNote))
                    if (sosNote.equals("1"))
                        smsNotificSOSSC.setChecked(true);
                    else
                        smsNotificSOSSC.setChecked(false);

                if (!TextUtils.isEmpty(powerNote))
                    if (powerNote.equals("1"))
                        smsNotificPowerOffSC.setChecked(true);
                    else
                        smsNotificPowerOffSC.setChecked(false);

                if (!TextUtils.isEmpty(oilNote))
                    if (oilNote.equals("1"))
                        smsNotificOilSC.setChecked(true);
                    else
                        smsNotificOilSC.setChecked(false);

                if (!TextUtils.isEmpty(accNote))
                    if (accNote.equals("1"))
                        smsNotificACCSC.setChecked(true);
                    else
                        smsNotificACCSC.setChecked(false);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // 请求失败不做提示
            }
        });
    }

    /**
     * 提示框
     */
    private void showTips(View anchorView) {
        // All four title icons show the same note text, placed below the tapped icon and aligned
        // to its start edge.
        WarningTipPop tip = new WarningTipPop(getContext());
        tip.setWarningTip(getString(R.string.sensitivity_note));
        PopupWindowCompat.showAsDropDown(tip, anchorView, 0, 0, Gravity.START);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is set only in onCreateView, so this relies on the view having been created.
        unbinder.unbind();
    }

    public void setListener(OnPopListener onPopListener) {
        mListener = onPopListener;
    }

    /**
     * 页面弹出前的必需参数
     *
     * @param platformCommand 作为查询平台通知的指令
     * @param smsCommand      作为查询短信通知的指令
     * @param powerCommand    作为查询平台总断电通知的指令
     */
    public void setQueryParam(String carId, String platformCommand, String smsCommand, String powerCommand, int deviceType) {
        // The query inputs are stored before the loads read them. The callbacks write into the
        // bound switches, so the view must be bound by the time responses arrive.
        mCarId = carId;
        mPlatformCommand = platformCommand;
        mSMSCommand = smsCommand;
        mPowerOffCommand = powerCommand;
        mDeviceType = deviceType;
        // Each query sets ParamBuffer's command and reads it back before the next query
        // overwrites it.
        loadPlatformNotice();
        // The three loads set overlapping linked switches. The final state of each linked pair
        // depends on which response is applied last.
        loadSMSNotice();
        loadPowerOffNotice();
    }

    @OnClick({R.id.tv_confirm, R.id.cancel_btn})
    public void onViewClicked(View view) {
        // Cancel closes without calling the listener, so no result is reported.
        switch (view.getId()) {
            case R.id.cancel_btn:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_confirm:
                // Joins the slots with commas and no trailing comma. A byte appends as its decimal
                // value, so with SOS and ACC on the platform string is "1,0,0,0,1,0".
                StringBuilder platformTmp = new StringBuilder();
                for (int i = 0, platformNotificsLength = platformNotifics.length; i < platformNotificsLength; i++) {
                    platformTmp.append(platformNotifics[i]);
                    if (i != platformNotificsLength - 1)
                        platformTmp.append(",");
                }
                //重置平台通知的状态值
                platformStatusStr = platformTmp.toString();

                // The same join gives four items for SMS, for example "1,0,0,1" when SOS and ACC
                // are on.
                StringBuilder smsTmp = new StringBuilder();
                for (int i = 0, smsNotificsLength = smsNotifics.length; i < smsNotificsLength; i++) {
                    smsTmp.append(smsNotifics[i]);
                    if (i != smsNotificsLength - 1)
                        smsTmp.append(",");
                }
                //重置短信通知的状态值
                smsStatusStr = smsTmp.toString();
                // mListener must be set before confirm. Concatenating the byte with an empty
                // string yields "0" or "1".
                mListener.onResult(platformStatusStr, smsStatusStr, platformNotificPowerOffStatus + "");
                dismiss();
                break;
        }
    }

}
