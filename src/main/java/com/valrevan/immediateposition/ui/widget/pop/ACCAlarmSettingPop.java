/*
 * Shows a dialog where the user switches an alarm on or off, picks a reminder option and an alarm
 * mode from spinner popups, and hands the chosen codes to an OnPopListener. onCreateView inflates
 * the layout, binds the views with ButterKnife and calls initView, which fills the two option
 * lists and wires every click and switch handler. The selected rows are kept as list indexes
 * (currentPosition, modelPosition); adapterAlarmType and adapterAlarmModel turn them into the
 * string codes that are reported. setQueryParam stores the car, command and device type, then
 * fetches the last sent command so its values can preset the switch and both choices.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.SpinnerPopup;
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.command.CommandSpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ACCAlarmSettingPop extends DialogFragment {

    Unbinder unbinder;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.alarmTypeTv)
    TextView alarmTypeTv;
    @BindView(R.id.alarmSC)
    SwitchCompat alarmSC;
    @BindView(R.id.alarmRemindTv)
    TextView alarmRemindTv;
    @BindView(R.id.alarmModeTv)
    TextView alarmModeTv;
    @BindView(R.id.alarmTypeRv)
    RelativeLayout alarmTypeRv;
    @BindView(R.id.modelRv)
    RelativeLayout modelRv;
    @BindView(R.id.cancelBtn)
    TextView cancelBtn;
    @BindView(R.id.okBtn)
    TextView okBtn;

    public interface OnPopListener {
        void onResult(boolean isOpen, String alarmModel, String alarmType);
    }

    public OnPopListener mListener;
    private List<String> remindList = new ArrayList<>();
    private List<String> modelList = new ArrayList<>();
    private String mCarId;
    private String mCommandContent;
    private int mDeviceType;
    /**
     * Index into remindList. The default of 1 matches the initial alarmType "1". modelPosition's
     * default of 2 (the third mode) matches the initial alarmModel "3".
     */
    private int currentPosition = 1;
    private int modelPosition = 2;
    /**
     * Mirrors the switch state and decides whether OK reports the codes or empty strings.
     */
    private boolean mTurnOn = false;
    private String alarmType = "1";
    private String alarmModel = "3";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Android only accepts requestWindowFeature before the dialog's content is installed,
            // which onCreateView precedes.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                // 进行弹框背景透明以为了适配圆形边框背景配置
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        View view = inflater.inflate(R.layout.layout_acc_pop_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        cancelBtn.setOnClickListener(view -> {
            this.dismissAllowingStateLoss();
        });
        // The two option rows are visible only while the switch is on. Checking the switch from
        // loadHistoryData goes through this listener as well.
        alarmSC.setOnCheckedChangeListener((buttonView, isChecked) -> {
            this.mTurnOn = isChecked;
            if (!isChecked) {
                alarmTypeRv.setVisibility(View.GONE);
                modelRv.setVisibility(View.GONE);
            } else {
                alarmTypeRv.setVisibility(View.VISIBLE);
                modelRv.setVisibility(View.VISIBLE);
            }
        });
        // If the switch is already off this fires no change event, so the rows are hidden
        // explicitly below instead.
        alarmSC.setChecked(false);

        modelList.clear();
        modelRv.setVisibility(View.GONE);
        // The order of these three entries fixes the mapping in adapterAlarmModel: 0 is location,
        // 1 alarm, 2 both.
        modelList.add(getString(R.string.location));
        modelList.add(getString(R.string.alarm));
        modelList.add(getString(R.string.location_and_alarm));

        alarmTypeRv.setVisibility(View.GONE);
        remindList.clear();
        // Replaces the list with a fixed-size list over the resource array. currentPosition must
        // stay below its length, or get() throws.
        remindList = Arrays.asList(getResources().getStringArray(R.array.alarm_remind));

        alarmModeTv.setText(modelList.get(modelPosition));
        alarmModeTv.setOnClickListener(view -> {
            // The adapter gets a copy, so it cannot change modelList.
            CommandSpinnerAdapter commandOptionAdapter = new CommandSpinnerAdapter(getContext(), new ArrayList<>(modelList));
            commandOptionAdapter.setSelectedPosition(modelPosition);
            SpinnerPopup.showSpinnerPopup(getContext(), alarmModeTv, 100, commandOptionAdapter, (position) -> {
                alarmModeTv.setText(modelList.get(position));
                commandOptionAdapter.setSelectedPosition(position);
                modelPosition = position;
                // Position plus one gives the code, e.g. picking row 0 gives alarmModel "1".
                adapterAlarmModel(position);
            });
        });
        alarmRemindTv.setText(remindList.get(currentPosition));
        alarmRemindTv.setOnClickListener(view -> {
            CommandSpinnerAdapter commandOptionAdapter = new CommandSpinnerAdapter(getContext(), new ArrayList<>(remindList));
            commandOptionAdapter.setSelectedPosition(currentPosition);
            SpinnerPopup.showSpinnerPopup(getContext(), alarmRemindTv, 100, commandOptionAdapter, (position) -> {
                alarmRemindTv.setText(remindList.get(position));
                commandOptionAdapter.setSelectedPosition(position);
                currentPosition = position;
                // Here the code equals the position, e.g. row 2 gives alarmType "2".
                adapterAlarmType(position);
            });
        });
        okBtn.setOnClickListener(view -> {
            if (mListener != null) {
                // alarmType is derived again from currentPosition, while alarmModel keeps its last
                // set value. Example: switch on, mode row 0, reminder row 2 gives onResult(true,
                // "1", "2"). With the switch off, both codes are sent as "". Without a listener,
                // OK neither reports nor dismisses.
                adapterAlarmType(currentPosition);
                mListener.onResult(mTurnOn, mTurnOn ? alarmModel : "", mTurnOn ? alarmType : "");
                dismiss();
            }
        });
    }

    /**
     * A position outside 0 to 2 leaves alarmModel unchanged.
     */
    private void adapterAlarmModel(int position) {
        switch (position) {
            case 0:
                alarmModel = "1";
                break;
            case 1:
                alarmModel = "2";
                break;
            case 2:
                alarmModel = "3";
                break;
        }
    }

    /**
     * A position outside 0 to 2 leaves alarmType unchanged.
     */
    private void adapterAlarmType(int position) {
        switch (position) {
            case 0:
                alarmType = "0";
                break;
            case 1:
                alarmType = "1";
                break;
            case 2:
                alarmType = "2";
                break;
        }
    }

    /**
     * getString throws JSONException when "on", "alarmMode" or "reminderMethod" is absent, and
     * onSuccess passes that exception on. An empty "on" changes nothing.
     */
    private void loadHistoryData() {
        String content = mCommandContent;
        CommandLogLoader.fetchLastCommand(mCarId, content, mDeviceType, new CommandLogLoader.CommandLogCallback() {
            @Override
            public void onSuccess(int result, JSONObject json) throws JSONException {
                String on = json.getString("on");
                String alarmMode = json.getString("alarmMode");
                String reminderMethod = json.getString("reminderMethod");
                if (!TextUtils.isEmpty(on)) {
                    if ("1".equals(on)) {
                        mTurnOn = true;
                        alarmSC.setChecked(true);
                        if (StringTextUtils.isNumeric(reminderMethod)) {
                            currentPosition = Integer.parseInt(reminderMethod);
                        }
                        if (StringTextUtils.isNumeric(alarmMode)) {
                            // alarmMode is one-based and the list is zero-based, so "3" selects
                            // modelPosition 2. reminderMethod is used as the index directly.
                            modelPosition = Integer.parseInt(alarmMode) - 1;
                        }

                        alarmModeTv.setText(modelList.get(modelPosition));
                        alarmRemindTv.setText(remindList.get(currentPosition));
                    } else {
                        mTurnOn = false;
                        alarmSC.setChecked(false);
                    }
                    // When "on" is not "1", the earlier positions are kept and only the codes are
                    // derived from them again.
                    adapterAlarmType(currentPosition);
                    adapterAlarmModel(modelPosition);
                }
            }

            // On failure the default selections stay in place.
            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }

    public void setListener(OnPopListener listener) {
        this.mListener = listener;
    }

    /**
     * Starts the fetch at once. Its callback writes into the bound views, so call this only after
     * onCreateView has run.
     */
    public void setQueryParam(String carId, String currentCmdContent, int deviceType) {
        mCarId = carId;
        mCommandContent = currentCmdContent;
        mDeviceType = deviceType;
        loadHistoryData();
    }

    /**
     * Puts the same text into both the dialog title and the alarm-type label. It needs the views
     * to be bound already.
     */
    public void setTitle(String text) {
        titleTv.setText(text);
        alarmTypeTv.setText(text);
    }
}
