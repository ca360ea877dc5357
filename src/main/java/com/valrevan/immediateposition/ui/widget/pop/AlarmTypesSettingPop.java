/*
 * A dialog lets the user switch an alarm on or off and pick an alarm mode from a spinner popup,
 * then reports the choice through OnPopListener. setQueryParam stores the vehicle id, command and
 * device type and immediately asks CommandLogLoader for the last sent command, whose "on" and
 * "mode" fields preset the switch, the mode label and currentPosition. The device type decides
 * which string array fills listData and how a list position becomes the alarmType code in
 * adapterAlarmType. On OK the position is converted again and the listener gets the on flag plus
 * that code, or an empty string when off.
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
import com.valrevan.immediateposition.core.util.text.ParamBuffer;
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader;
import com.valrevan.immediateposition.core.util.env.EnvHelper3;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.command.CommandSpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AlarmTypesSettingPop extends DialogFragment {
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R.id.ok_btn)
    TextView okBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.alarm_type_tv)
    TextView alarmTypeTv;
    @BindView(R.id.alarm_sc)
    SwitchCompat alarmSC;
    @BindView(R.id.alarm_mode_tv)
    TextView alarmModeTv;
    @BindView(R.id.alarm_type_rv)
    RelativeLayout alarmTypeRv;

    /**
     * Shared by the mode label, the spinner popup and the history callback, all indexing it with
     * currentPosition, so every position written must lie inside the array chosen in initView.
     */
    private List<String> listData = new ArrayList<>();

    Unbinder unbinder;
    public OnPopListener mListener;
    private String mCommandContent;
    private int mDeviceType;
    private String mCarId;

    /**
     * Index into listData; starting at 1 means initView shows the second item of the chosen array
     * by default.
     */
    private int currentPosition = 1;
    private boolean mTurnOn = false;//是否开启报警设置
    private String alarmType = "1";//报警类型

    public void setListener(OnPopListener listener) {
        mListener = listener;
    }

    /**
     * All three fields are set before loadHistoryData because it reads each of them.
     */
    public void setQueryParam(String carId, String commandType, int deviceType) {
        mCarId = carId;
        mCommandContent = commandType;
        mDeviceType = deviceType;
        loadHistoryData();
    }

    /**
     * Writes to bound views, so it only works after onCreateView has run ButterKnife.bind.
     */
    public void setTitle(String title) {
        titleTv.setText(title);
        alarmTypeTv.setText(title);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                // A ColorDrawable with value 0 is fully transparent, so no default window
                // background shows behind the inflated layout.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        View view = inflater.inflate(R.layout.layout_alarm_types_setting_pop, container, false);
        unbinder = ButterKnife.bind(this, view);

        initView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the bound view fields are null, so no callback may touch them later.
        unbinder.unbind();
    }

    /**
     * 修改报警类型
     */
    private void adapterAlarmType(int type) {
        // For type 117 the code becomes the position itself; the switch below overrides positions
        // 0 to 2 for every type, so only positions above 2 keep that value. Example: type 82 maps
        // position 0 to "1" and 2 to "3"; other types map 0 to "0" and 2 to "2", and leave
        // alarmType unchanged above 2.
        if (mDeviceType == 117) {
            alarmType = type + "";
        }

        switch (type) {
            case 0:
                alarmType = "0";
                if (mDeviceType == 82) {//82特殊处理
                    alarmType = "1";
                }
                break;
            case 1:
                alarmType = "1";
                if (mDeviceType == 82) {
                    alarmType = "2";
                }
                break;
            case 2:
                alarmType = "2";
                if (mDeviceType == 82) {
                    alarmType = "3";
                }
                break;
        }
    }

    private void initView() {
        //取消
        cancelBtn.setOnClickListener(v -> dismissAllowingStateLoss());
        // For type 131 no listener is attached, so toggling changes neither mTurnOn nor the
        // visibility of the mode row.
        if (mDeviceType != 131) {
            //报警开启状态监听
            alarmSC.setOnCheckedChangeListener((buttonView, isChecked) -> {
                mTurnOn = isChecked;
                if (!isChecked) {
                    alarmTypeRv.setVisibility(View.GONE);
                } else {
                    alarmTypeRv.setVisibility(View.VISIBLE);
                }
            });
        }

        String[] stringArray;

        // Type 117 starts switched on with the mode row shown, type 82 leaves the switch and row
        // as the layout defines them, and every other type starts off with the row hidden.
        if (mDeviceType == 82) {
            stringArray = getResources().getStringArray(R.array.alarm_setup);
        } else if (mDeviceType == 117) {
            alarmSC.setChecked(true);
            alarmTypeRv.setVisibility(View.VISIBLE);
            stringArray = getResources().getStringArray(R.array.alarm_setup_type);
        } else {
            alarmSC.setChecked(false);
            alarmTypeRv.setVisibility(View.GONE);
            stringArray = getResources().getStringArray(R.array.alarm_push_status);
        }

        // The list is refilled with the array's items. The popup adapter below gets its own ArrayList copy.
        listData.clear();
        listData.addAll(Arrays.asList(stringArray));

        if (mDeviceType == 117) {
            alarmModeTv.setText(listData.get(currentPosition));
        } else {
            alarmModeTv.setText(listData.get(currentPosition));
        }
        alarmModeTv.setOnClickListener(v -> {
            // A new adapter is built on each click and seeded with the current selection so the
            // popup highlights it.
            CommandSpinnerAdapter adapter = new CommandSpinnerAdapter(getContext(), new ArrayList<>(listData));
            adapter.setSelectedPosition(currentPosition);
            SpinnerPopup.showSpinnerPopup(getContext(), alarmModeTv, 100, adapter, position -> {
                // Label, highlight, position and code are updated together so OK later reports the
                // same choice the user saw.
                alarmModeTv.setText(listData.get(position));
                adapter.setSelectedPosition(position);
                currentPosition = position;
                adapterAlarmType(position);
            });

        });

        okBtn.setOnClickListener(v -> {
            // Without a listener OK does nothing and the dialog stays open; the position is
            // converted again so a value set only by the history callback still yields the right
            // code.
            if (mListener != null) {
                adapterAlarmType(currentPosition);
                mListener.onResult(mTurnOn, mTurnOn ? alarmType : "");
                dismiss();
            }
        });
    }

    //加载历史数据
    private void loadHistoryData() {
        String sendCommand;
        String queryCommand;
        // 这些机型直接使用原命令查询
        if (mDeviceType == 96 || mDeviceType == 97 || mDeviceType == 98 || mDeviceType == 195
                    || 225 == mDeviceType
                    || 219 == mDeviceType
                    || 229 == mDeviceType
                    || 243 == mDeviceType
                    || 105 == mDeviceType
                    || 248 == mDeviceType
        ) {
            queryCommand = mCommandContent;
        } else {
            sendCommand = EnvHelper3.encode(mCommandContent);
            ParamBuffer.addName(sendCommand);
            queryCommand = ParamBuffer.takeNamesJson();
        }
        CommandLogLoader.fetchLastCommand(mCarId, queryCommand, mDeviceType, new CommandLogLoader.CommandLogCallback() {
            @Override
            public void onSuccess(int flag, JSONObject data) throws JSONException {
                // getString throws JSONException when "on" or "mode" is absent. Example: on "1",
                // mode "2" gives position 1 on type 82 and 2 elsewhere; a non-numeric mode keeps
                // the current position, any value other than "1" turns the alarm off, and an empty
                // value changes nothing.
                String value = data.getString("on");
                String mode = data.getString("mode");
                if (!TextUtils.isEmpty(value)) {
                    if (value.equals("1")) {
                        mTurnOn = true;
                        alarmSC.setChecked(true);
                        if (StringTextUtils.isNumeric(mode)) {
                            // 82特殊处理
                            if (mDeviceType == 82) {
                                currentPosition = Integer.parseInt(mode) - 1;
                            } else {
                                currentPosition = Integer.parseInt(mode);
                            }
                        }
                        alarmModeTv.setText(listData.get(currentPosition));
                    } else {
                        mTurnOn = false;
                        alarmSC.setChecked(false);
                    }
                    // Runs whether the alarm is on or off, keeping alarmType in step with the
                    // restored position.
                    adapterAlarmType(currentPosition);
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Receives the switch state and the alarm code, which is empty when the alarm is off.
     */
    public interface OnPopListener {
        void onResult(boolean on, String mode);
    }
}
