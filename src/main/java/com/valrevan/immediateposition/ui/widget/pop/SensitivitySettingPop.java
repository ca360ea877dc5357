/*
 * Shows a dialog where the user picks a sensitivity level and an alarm mode for a device, or types
 * a numeric sensitivity value, and then hands the choice to an OnPopListener. onCreateView binds
 * the views, and initView attaches their listeners. The caller then configures the dialog through
 * setters: the two option lists, one device mode flag, and setQueryParam. setQueryParam fetches
 * the last command sent and prefills the controls from its level, mode and on fields. The indices
 * sensitivityPosition and modePosition are shared by the spinner clicks, the history callback and
 * the OK handler. Setters that touch views must run after onCreateView.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.SpinnerPopup;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.command.CommandSpinnerAdapter;
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 灵敏度设置弹窗
 */
public class SensitivitySettingPop extends DialogFragment {

    /**
     * The view fields below are assigned by the generated binding in onCreateView and set back to
     * null when onDestroy unbinds them.
     */
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.sub_title_tv)
    TextView subTitleTv;
    @BindView(R.id.sensitivity_select_ll)
    LinearLayout sensitivitySelectLL;
    @BindView(R.id.sensitivity_spinner_tv)
    TextView sensitivitySpinnerTv;
    @BindView(R.id.mode_spinner_tv)
    TextView modeSpinnerTv;
    @BindView(R.id.ok_btn)
    TextView okBtn;
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R.id.alarm_type_ll)
    LinearLayout alarmTypeLL;
    @BindView(R.id.sensitivity_value_ll)
    LinearLayout sensitivityValueLL;
    @BindView(R.id.sensitivity_value_et)
    EditText sensitivityValueEt;
    @BindView(R.id.sensitivity_switch_rl)
    RelativeLayout sensitivitySwitchRL;
    @BindView(R.id.alarm_type_tv)
    TextView alarmTypeTv;
    @BindView(R.id.alarm_sc)
    SwitchCompat alarmSC;

    /**
     * Kept so onDestroy can release the bindings; after that, every view field is null.
     */
    Unbinder unbinder;
    /**
     * Receives the result on OK. While it is null, the OK button does nothing, not even dismiss.
     */
    public OnPopListener mListener;

    /**
     * Index into listData of the chosen level. It is set by setSensitivityData or the history
     * reply and updated by the level spinner.
     */
    private int sensitivityPosition;
    /**
     * Index into modeData of the chosen alarm mode, passed unchanged to onResult and onS13Result.
     */
    private int modePosition;
    /**
     * Query values for CommandLogLoader stored by setQueryParam; mDeviceType also selects how the
     * history reply fills the controls.
     */
    private String mCarId;
    private String mOrderValue;
    private int mDeviceType;
    // 是否录音灵敏度设置
    private boolean isRecordingSesitivityMode = false;
    // 是否S13设备
    private boolean isS13Device = false;
    // 是否S13设备灵敏度值设置
    private boolean isS13DeviceSensitivity = false;
    // 是否S13设备报警模式设置
    private boolean isS13DeviceAlarmMode = false;
    /**
     * Set by setS11AndS709Mode. In that mode OK sends -1 as the level while the switch is off.
     */
    private boolean isS11S709Device = false;
    /**
     * Mirrors the alarm switch and is read on OK only in the isS11S709Device branch.
     */
    private boolean isOpen = false;
    /**
     * Display texts for the two spinners. The positions index into them, so a position at or past
     * their size makes get throw.
     */
    private List<String> listData = new ArrayList<>();
    private List<String> modeData = new ArrayList<>();

    /**
     * Command template from the four-argument setQueryParam. The "ALSND,%s#" value narrows the
     * typed range to 1–100 and gives a default of 30.
     */
    private String originalOrder;
    /**
     * Shown when the typed value is empty or out of range, and used as the input hint once a
     * narrower range is set. It starts as the 30–3000 text that matches minValue and maxValue.
     */
    private String rangToast = StringUtils.getString(R.string.pop_string_sensitivity_setting_range_30_3000);
    /**
     * Inclusive bounds checked on OK in typed-value mode; setQueryParam narrows them to 1–10 or
     * 1–100.
     */
    private int minValue = 30;
    private int maxValue = 3000;

    private void initView() {

        // Turning the switch on shows both the level and mode rows, and turning it off hides them.
        // isOpen keeps the state for OK.
        alarmSC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isOpen = isChecked;
                if (isChecked) {
                    sensitivitySelectLL.setVisibility(View.VISIBLE);
                    alarmTypeLL.setVisibility(View.VISIBLE);
                } else {
                    sensitivitySelectLL.setVisibility(View.GONE);
                    alarmTypeLL.setVisibility(View.GONE);
                }
            }
        });

        sensitivitySpinnerTv.setOnClickListener(view -> {
            // The adapter gets a copy of listData and the current index, so the popup marks the
            // present choice.
            CommandSpinnerAdapter customSpinnerAdapter = new CommandSpinnerAdapter(getContext(), new ArrayList<>(listData));
            customSpinnerAdapter.setSelectedPosition(sensitivityPosition);
            SpinnerPopup.showSpinnerPopup(getContext(), sensitivitySpinnerTv, 120, customSpinnerAdapter, new SpinnerPopup.ItemClickListener() {
                @Override
                public void onClick(int position) {
                    // Picking an item updates the label, the adapter highlight and the stored
                    // index that OK reads.
                    sensitivitySpinnerTv.setText(listData.get(position));
                    customSpinnerAdapter.setSelectedPosition(position);
                    sensitivityPosition = position;
                }
            });
        });

        modeSpinnerTv.setOnClickListener(view -> {
            // Same flow for the mode list, writing modePosition.
            CommandSpinnerAdapter customSpinnerAdapter = new CommandSpinnerAdapter(getContext(), new ArrayList<>(modeData));
            customSpinnerAdapter.setSelectedPosition(modePosition);
            SpinnerPopup.showSpinnerPopup(getContext(), modeSpinnerTv, 120, customSpinnerAdapter, new SpinnerPopup.ItemClickListener() {
                @Override
                public void onClick(int position) {
                    modeSpinnerTv.setText(modeData.get(position));
                    customSpinnerAdapter.setSelectedPosition(position);
                    modePosition = position;
                }
            });
        });

        cancelBtn.setOnClickListener(view -> {
            dismiss();
        });

        okBtn.setOnClickListener(view -> {
            if (mListener != null) {
                // The branch follows the flags the setters raised: typed value or mode only for
                // isS13Device, then the switch-driven mode, then the plain two-spinner mode.
                if (isS13Device) {
                    // If both S13 setters were called, the typed value takes priority and no mode
                    // index is sent.
                    if (isS13DeviceSensitivity) {
                        String sensitivity = sensitivityValueEt.getText().toString().trim();
                        // Empty text and out-of-range numbers both show rangToast and keep the
                        // dialog open. Example: with the default range, "25" fails because 25 <
                        // 30, while "30" passes.
                        if (TextUtils.isEmpty(sensitivity)) {
                            Toast.makeText(getContext(), rangToast, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Text that is not an int, such as a value past the int range, gives
                        // MIN_VALUE, which the range check below rejects with the same toast.
                        int value = DeviceAppUtils.parseIntSafe(sensitivity, Integer.MIN_VALUE);
                        if (value < minValue || value > maxValue) {
                            Toast.makeText(getContext(), rangToast, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The trimmed text itself is sent, not the parsed number, with mode 0.
                        mListener.onS13Result(sensitivity, 0);
                    } else if (isS13DeviceAlarmMode) {
                        mListener.onS13Result("", modePosition);
                    }
                } else if (isS11S709Device) {
                    // With the switch off, -1 replaces the level index and 0 replaces the mode.
                    if (isOpen) {
                        mListener.onResult(sensitivityPosition, modePosition);
                    } else {
                        mListener.onResult(-1, 0);
                    }
                } else {
                    mListener.onResult(sensitivityPosition, modePosition);
                }
                // Dismiss follows a delivered result; the validation returns above skip it.
                dismiss();
            }
        });
    }

    private void loadHistoryData() {
        // The callback runs later and reads mDeviceType, the mode flags and originalOrder as they
        // are at that moment.
        CommandLogLoader.fetchLastCommand(mCarId, mOrderValue, mDeviceType, new CommandLogLoader.CommandLogCallback() {
            @Override
            public void onSuccess(int code, JSONObject param) throws JSONException {
                // titleTv is null once onDestroy has unbound the views, so a late reply leaves the
                // dialog untouched.
                if (titleTv == null) {
                    return;
                }
                // Each case reads the keys its device types use. param.getString throws
                // JSONException when a key is absent, and a non-numeric or out-of-list value fails
                // at parseInt or get.
                switch (mDeviceType) {
                    case 1:
                    case 102:
                        String level = param.getString("level");
                        String mode = param.getString("mode");
                        if (!TextUtils.isEmpty(level)) {
                            // 返回的级别从1开始
                            sensitivityPosition = Integer.parseInt(level) - 1;
                            // Example: level "3" selects listData index 2.
                            sensitivitySpinnerTv.setText(listData.get(sensitivityPosition));
                        }
                        if (!TextUtils.isEmpty(mode)) {
                            // Mode is already zero-based and is used as the index unchanged.
                            modePosition = Integer.parseInt(mode);
                            modeSpinnerTv.setText(modeData.get(modePosition));
                        }
                        break;
                    case 12:
                    case 26:
                    case 89:
                    case 99:
                    case 118:
                    case 176:
                    case 199:
                    case 217:
                    case 218:
                    case 229:
                        // "on" equal to "1" with both level and mode present checks the switch,
                        // whose listener shows the rows, and fills both spinners. Any other
                        // non-empty "on" unchecks it.
                        String on = param.getString("on");
                        String alarmLevel = param.getString("level");
                        String alarmMode = param.getString("mode");
                        if (!TextUtils.isEmpty(on)) {
                            if (on.equals("1") && !TextUtils.isEmpty(alarmLevel) && !TextUtils.isEmpty(alarmMode)) {
                                alarmSC.setChecked(true);
                                sensitivityPosition = Integer.parseInt(alarmLevel) - 1;
                                sensitivitySpinnerTv.setText(listData.get(sensitivityPosition));
                                modePosition = Integer.parseInt(alarmMode);
                                modeSpinnerTv.setText(modeData.get(modePosition));
                            } else {
                                alarmSC.setChecked(false);
                            }
                        } else if (225 == mDeviceType || 219 == mDeviceType || 229 == mDeviceType) {
                            sensitivityPosition = 4;
                            modePosition = 1;
                        }
                        break;
                    case 40:
                    case 68:
                        // Recording mode reads only the level. Otherwise the same on/level/mode
                        // logic as the case above applies.
                        if (isRecordingSesitivityMode) {
                            String rechLevel = param.getString("level");
                            if (!TextUtils.isEmpty(rechLevel)) {
                                sensitivityPosition = Integer.parseInt(rechLevel) - 1;
                                sensitivitySpinnerTv.setText(listData.get(sensitivityPosition));
                            }
                        } else {
                            String rechOn = param.getString("on");
                            String rechAlarmLevel = param.getString("level");
                            String rechAlarmMode = param.getString("mode");
                            if (!TextUtils.isEmpty(rechOn)) {
                                if (rechOn.equals("1") && !TextUtils.isEmpty(rechAlarmLevel) && !TextUtils.isEmpty(rechAlarmMode)) {
                                    alarmSC.setChecked(true);
                                    sensitivityPosition = Integer.parseInt(rechAlarmLevel) - 1;
                                    sensitivitySpinnerTv.setText(listData.get(sensitivityPosition));
                                    modePosition = Integer.parseInt(rechAlarmMode);
                                    modeSpinnerTv.setText(modeData.get(modePosition));
                                } else {
                                    alarmSC.setChecked(false);
                                }
                            }
                        }
                        break;
                    case 35:
                        String alarmSensitivity = param.getString("level");
                        if (!TextUtils.isEmpty(alarmSensitivity)) {
                            // Unlike the other cases, this level is used as a zero-based index
                            // without subtracting 1.
                            sensitivityPosition = Integer.parseInt(alarmSensitivity);
                            sensitivitySpinnerTv.setText(listData.get(sensitivityPosition));
                        }
                        break;
                    case 43:
                    case 86:
                        // Both blocks run when both flags are set. The level text goes straight
                        // into the input box without range checks.
                        if (isS13DeviceSensitivity) {
                            String s13Sensitivity = param.getString("level");
                            if (!TextUtils.isEmpty(s13Sensitivity)) {
                                sensitivityValueEt.setText(s13Sensitivity);
                            }
                        }
                        if (isS13DeviceAlarmMode) {
                            String s13AlarmMode = param.getString("mode");
                            if (!TextUtils.isEmpty(s13AlarmMode)) {
                                modePosition = Integer.parseInt(s13AlarmMode);
                                modeSpinnerTv.setText(modeData.get(modePosition));
                            }
                        }
                        break;
                    case 219:
                    case 225:
                    case 243:
                    case 248:
                        String cobanAlarmLevel = param.getString("level");
                        // The stored level fills the input box. Without it, type 243 defaults to
                        // "5" and the "ALSND,%s#" order defaults to "30"; other setups leave the
                        // box as is.
                        if (StringTextUtils.isNotEmpty(cobanAlarmLevel)) {
                            sensitivityValueEt.setText(cobanAlarmLevel);
                        } else if (243 == mDeviceType) {
                            sensitivityValueEt.setText("5");
                        } else if ("ALSND,%s#".equals(originalOrder)) {
                            sensitivityValueEt.setText("30");
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(Throwable errorMsg) {
                if (titleTv == null) {
                    return;
                }
                if (219 == mDeviceType) {
                    if ("ALSND,%s#".equals(originalOrder)) {
                        sensitivityValueEt.setText("30");
                    }
                } else if (243 == mDeviceType) {
                    sensitivityValueEt.setText("5");
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature is removed before any content is set, as Android requires. The
        // transparent window lets the layout's own background show.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        final View view = inflater.inflate(R.layout.abstract_sensitivity_setting_pop, container, false);
        // Binding must come before initView, which attaches listeners to the bound views.
        unbinder = ButterKnife.bind(this, view);

        initView();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view fields, which the loader callbacks check through titleTv.
        unbinder.unbind();
    }

    /**
     * onResult carries list indices, with -1 as level when the switch is off. onS13Result carries
     * either the typed text with mode 0, or empty text with the mode index.
     */
    public interface OnPopListener {
        void onResult(int sensitivityIndex, int modeIndex);

        void onS13Result(String value, int modeIndex);
    }

    public void setListener(OnPopListener listener) {
        this.mListener = listener;
    }

    /**
     * Starts the history fetch, then narrows the typed range to 1–10 for the listed types and
     * shows the range text as the hint. Example: for type 243, "0" is rejected and "10" accepted.
     */
    public void setQueryParam(String carId, String order, int deviceType) {
        this.mCarId = carId;
        this.mOrderValue = order;
        this.mDeviceType = deviceType;
        loadHistoryData();
        if (219 == mDeviceType ||
                225 == mDeviceType ||
                105 == mDeviceType ||
                229 == mDeviceType ||
                232 == mDeviceType ||
                242 == mDeviceType ||
                243 == mDeviceType ||
                248 == mDeviceType) {
            rangToast = getString(R.string.range_1_10);
            minValue = 1;
            maxValue = 10;
            sensitivityValueEt.setHint(rangToast);
        }
    }

    /**
     * Same fetch, also storing the command template. "ALSND,%s#" sets the 1–100 range and hint.
     */
    public void setQueryParam(String carId, String order, int deviceType, String originalOrder) {
        this.mCarId = carId;
        this.mOrderValue = order;
        this.mDeviceType = deviceType;
        loadHistoryData();
        this.originalOrder = originalOrder;
        if ("ALSND,%s#".equals(originalOrder)) {
            rangToast = getString(R.string.range_1_100);
            minValue = 1;
            maxValue = 100;
            sensitivityValueEt.setHint(rangToast);
        }
    }

    /**
     * Replaces the level list and shows the item at the current index, so the list must be longer
     * than that index.
     */
    public void setSensitivityData(ArrayList<String> data) {
        listData.clear();
        listData = new ArrayList<>(data);
        sensitivitySpinnerTv.setText(listData.get(sensitivityPosition));
    }

    /**
     * Also moves the index to defaultIndex before showing it, so OK sends defaultIndex unless the
     * user picks another level.
     */
    public void setSensitivityData(ArrayList<String> data, int defaultIndex) {
        listData.clear();
        listData = new ArrayList<>(data);
        sensitivityPosition = defaultIndex;
        sensitivitySpinnerTv.setText(listData.get(sensitivityPosition));
    }

    /**
     * Shows the mode row and labels it from the current modePosition, which must be within the new
     * list.
     */
    public void setAlarmMode(ArrayList<String> data) {
        alarmTypeLL.setVisibility(View.VISIBLE);
        modeData.clear();
        modeData = new ArrayList<>(data);
        modeSpinnerTv.setText(modeData.get(modePosition));
    }

    public void setTitle(String title) {
        this.titleTv.setText(title);
    }

    /**
     * Only changes how the history reply is read for types 40 and 68.
     */
    public void setRecordingSesitivityMode() {
        isRecordingSesitivityMode = true;
    }

    /**
     * Hides the level list and the input and shows the mode row; OK then sends only the mode
     * index.
     */
    public void setS13DeviceAlarmMode() {
        isS13Device = true;
        isS13DeviceAlarmMode = true;
        sensitivitySelectLL.setVisibility(View.GONE);
        alarmTypeLL.setVisibility(View.VISIBLE);
        sensitivityValueLL.setVisibility(View.GONE);
    }

    /**
     * Shows only the typed-value input; OK then checks it against minValue and maxValue.
     */
    public void setS13DeviceSensitivity() {
        isS13Device = true;
        isS13DeviceSensitivity = true;
        sensitivitySelectLL.setVisibility(View.GONE);
        alarmTypeLL.setVisibility(View.GONE);
        sensitivityValueLL.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the switch row, keeps both selection rows hidden until the switch turns on, and
     * relabels alarmTypeTv with the vibration alarm text.
     */
    public void setS11AndS709Mode() {
        isS11S709Device = true;
        sensitivitySwitchRL.setVisibility(View.VISIBLE);
        sensitivitySelectLL.setVisibility(View.GONE);
        alarmTypeLL.setVisibility(View.GONE);
        alarmTypeTv.setText(getString(R.string.vibration_alarm));
    }

}
