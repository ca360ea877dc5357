/*
 * Shows a dialog where the user enters a time interval for a device and, except for type 109,
 * picks its unit from a spinner. The number is checked against a range that depends on the device
 * type and the unit, and an accepted value goes to an OnTimeReturnPopListener. setDeviceType must
 * come before the view is created, because initView reads the type in onCreateView.
 * loadHistoryStatus fetches the last command and pre-fills the number and unit. mPosition, the
 * selected unit index, ties the spinner, the hint logic and the validation together.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.SpinnerPopup;
import com.valrevan.immediateposition.core.util.env.EnvHelper3;
import com.valrevan.immediateposition.core.util.text.ParamBuffer;
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.command.SpinnerCommandAdapter;
import com.valrevan.immediateposition.ui.adapter.command.CommandSpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TimeReturnSettingPop extends DialogFragment {

    /**
     * These four view fields are set by ButterKnife.bind in onCreateView and cleared to null by
     * unbind in onDestroy, so code that touches them must run while the view exists.
     */
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.second_tv)
    TextView secondTv;
    @BindView(R.id.spinner_tv)
    TextView spinnerTv;
    /**
     * Not referenced in this class; the popup builds its own CommandSpinnerAdapter each time it
     * opens.
     */
    private SpinnerCommandAdapter spinnerAdapter;
    /**
     * Starts empty and is filled only in initView for the device types listed there. mPosition
     * indexes it; while it is empty (as for type 109), loadHistoryStatus leaves the spinner text
     * alone.
     */
    private List<String> listData = new ArrayList<>();
    /**
     * Returned by ButterKnife.bind; onDestroy calls unbind on it, which nulls the view fields and
     * removes the click listeners.
     */
    Unbinder unbinder;
    /**
     * Receives the accepted value; when it is null, confirming only closes the dialog without
     * checking the input.
     */
    public OnTimeReturnPopListener mListener;
    /**
     * Device type code that selects the unit list, the hints, the allowed ranges and which
     * listener method is called; set by setDeviceType or loadHistoryStatus.
     */
    private int mDeviceType;
    /**
     * Index of the chosen unit within listData, 0 by default; changed by a spinner pick or by
     * loadHistoryStatus, and read by updateEditTextHint and onViewClicked.
     */
    private int mPosition = 0;

    private void initView() {
        // Type 109 has no unit choice: the seconds label replaces the spinner and the hint is
        // fixed, so listData stays empty and mPosition is not used for it.
        if (109 == mDeviceType) {
            secondTv.setVisibility(View.VISIBLE);
            spinnerTv.setVisibility(View.GONE);
            etNum.setHint(getString(R.string.range_10_60));
        } else {
            secondTv.setVisibility(View.GONE);
            spinnerTv.setVisibility(View.VISIBLE);
            // All three arrays are loaded but only one is kept: types 1, 95, 102 and 103 use
            // units2, types 40 and 119 use units0, and types 43 and 86 use units1.
            String[] stringArray0 = getResources().getStringArray(R.array.time_return_units0);
            String[] stringArray1 = getResources().getStringArray(R.array.time_return_units1);
            String[] stringArray2 = getResources().getStringArray(R.array.time_return_units2);
            switch (mDeviceType) {
                case 1:
                    listData = Arrays.asList(stringArray2);
                    break;
                case 40:
                case 119:
                    listData = Arrays.asList(stringArray0);
                    break;
                case 43:
                case 86:
                    listData = Arrays.asList(stringArray1);
                    break;
                case 95:
                case 102:
                case 103:
                    listData = Arrays.asList(stringArray2);
                    break;
                default:
                    break;
            }
            // Shows the unit at the current mPosition and the matching hint, so the label and hint
            // agree with mPosition from the start.
            spinnerTv.setText(listData.get(mPosition));
            updateEditTextHint(mPosition);
            spinnerTv.setOnClickListener(view -> {
                // A fresh adapter is built on each click from a copy of listData, with mPosition
                // marked as selected; the 90 is passed to SpinnerPopup as it stands.
                CommandSpinnerAdapter customSpinnerAdapter = new CommandSpinnerAdapter(getContext(), new ArrayList<String>(listData));
                customSpinnerAdapter.setSelectedPosition(mPosition);
                SpinnerPopup.showSpinnerPopup(getContext(), spinnerTv, 90, customSpinnerAdapter, new SpinnerPopup.ItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        spinnerTv.setText(listData.get(position));
                        customSpinnerAdapter.setSelectedPosition(position);
                        mPosition = position;
                        updateEditTextHint(position);
                    }
                });
            });
        }
    }

    /**
     * Sets the input hint for unit index position and mDeviceType. A combination not listed, such
     * as index 2 for type 95, leaves the current hint unchanged. Example: type 43 shows
     * range_180_86400 at index 0 and range_3_1440_min at index 1.
     */
    private void updateEditTextHint(int position) {
        switch (position) {
            case 0:
                switch (mDeviceType) {
                    case 1:
                    // Types 1 and 102 share their hints here, although 102 shares its unit list
                    // with 95 and 103, whose index 0 hint is range_5_1440.
                    case 102:
                        etNum.setHint(getString(R.string.range_10_720_min));
                        break;
                    case 40:
                    case 119:
                        etNum.setHint(getString(R.string.range_10_60));
                        break;
                    case 43:
                    case 86:
                        etNum.setHint(getString(R.string.range_180_86400));
                        break;
                    case 95:
                    case 103:
                        etNum.setHint(getString(R.string.range_5_1440));
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                switch (mDeviceType) {
                    case 1:
                    case 102:
                        etNum.setHint(getString(R.string.pop_string_time_1_12));
                        break;
                    case 40:
                    case 95:
                    case 119:
                    case 103:
                        etNum.setHint(getString(R.string.pop_string_range_1_24));
                        break;
                    case 43:
                    case 86:
                        etNum.setHint(getString(R.string.range_3_1440_min));
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                switch (mDeviceType) {
                    case 40:
                    case 119:
                        etNum.setHint(getString(R.string.pop_string_range_1_7));
                        break;
                    case 43:
                    case 86:
                        etNum.setHint(getString(R.string.pop_string_range_1_24));
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Pre-fills the dialog from the device's last command. Each history entry is queued in
     * ParamBuffer, the queue is sent with the device id, and the callback maps the reply's fields
     * onto etNum and mPosition. It also stores deviceType, so later hint and validation calls use
     * it. The callback writes to the bound views, so the view must exist when it runs.
     */
    public void loadHistoryStatus(String did, List<String> historyStatusList, final int deviceType) {
        // Each history entry is passed to ParamBuffer before takeNamesJson() is called for the
        // request.
        for (String item : historyStatusList) {
            ParamBuffer.addName(EnvHelper3.encode(item));
        }
        mDeviceType = deviceType;
        CommandLogLoader.fetchLastCommand(did,
                ParamBuffer.takeNamesJson(),
                deviceType,
                new CommandLogLoader.CommandLogCallback() {
                    @Override
                    public void onSuccess(int code, JSONObject data) throws JSONException {
                        // A "timingback" field takes precedence over "time": for types 43, 86, 1
                        // and 102 its text fills the input and the unit index goes back to 0, and
                        // other types ignore it.
                        if (data.has("timingback")) {
                            switch (deviceType) {
                                case 43:
                                case 86:
                                case 1:
                                case 102:
                                    String timingBack = data.getString("timingback");
                                    etNum.setText(timingBack);

                                    mPosition = 0;
                                    break;
                                default:
                                    break;
                            }
                        } else if (data.has("time")) {
                            String time = data.getString("time");
                            // getString throws JSONException when "timeType" is absent, which
                            // leaves onSuccess before the spinner and hint are updated.
                            String timeType = data.getString("timeType");
                            if (!TextUtils.isEmpty(time) && !TextUtils.isEmpty(timeType)) {
                                etNum.setText(time);
                                // Maps the stored unit to a spinner index that depends on the
                                // type, because the unit lists differ by type. Example: "h" gives
                                // index 1 for type 95 but index 2 for type 43. "s" always gives 0
                                // and "day" always gives 2, whatever the type.
                                switch (timeType) {
                                    case "min":
                                        switch (deviceType) {
                                            case 1:
                                            case 95:
                                            case 102:
                                            case 103:
                                                mPosition = 0;
                                                break;
                                            case 43:
                                            case 86:
                                                mPosition = 1;
                                                break;
                                            default:
                                                break;
                                        }
                                        break;
                                    case "h":
                                        switch (deviceType) {
                                            case 40:
                                            case 119:
                                            case 1:
                                            case 95:
                                            case 102:
                                            case 103:
                                                mPosition = 1;
                                                break;
                                            case 43:
                                            case 86:
                                                mPosition = 2;
                                                break;
                                            default:
                                                break;
                                        }
                                        break;
                                    case "s":
                                        mPosition = 0;
                                        break;
                                    case "day":
                                        mPosition = 2;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        // listData is empty for type 109 and for types with no case in initView,
                        // so the label is set only when there is a list to index.
                        // updateEditTextHint still runs, and it sets nothing for those types.
                        if (!listData.isEmpty()) {
                            spinnerTv.setText(listData.get(mPosition));
                        }
                        updateEditTextHint(mPosition);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title bar is removed and the window background made transparent, so only the
        // inflated layout is drawn. requestWindowFeature must come before the dialog's content is
        // set, which happens after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.time_return_setting_pop, container, false);
        // Binding must come before initView, which reads secondTv, spinnerTv and etNum.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Must be called before the dialog's view is created, since initView reads mDeviceType in
     * onCreateView.
     */
    public void setDeviceType(int deviceType) {
        mDeviceType = deviceType;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view fields and click listeners. A second unbind on the same binding throws,
        // so this must run only once.
        unbinder.unbind();
    }

    @OnClick({R.id.confirm_iv, R.id.dismiss_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_iv:
                if (mListener == null) {
                    dismiss();
                    break;
                }

                // Empty input shows a toast and returns without dismissing, so the user can type
                // again.
                String inputText = etNum.getText().toString();
                if (TextUtils.isEmpty(inputText)) {
                    Toast.makeText(getContext(), getString(R.string.pop_string_input_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Input that is not an integer, or is beyond int range (e.g. "99999999999"),
                // counts as -1, below every range, so it gets that range's toast.
                int inputValue = DeviceAppUtils.parseIntSafe(inputText, -1);
                // Type 109 is handled before mPosition is read, because it has no unit list. The
                // dialog closes whether or not the value was in range, and only an in-range value
                // reaches onUploadInterval.
                if (109 == mDeviceType) {
                    if (inputValue < 10 || inputValue > 60) {
                        Toast.makeText(getContext(), getString(R.string.pop_string_range_10_60), Toast.LENGTH_SHORT).show();
                    } else {
                        mListener.onUploadInterval(inputText);
                    }
                    dismiss();
                    return;
                }

                // Each out-of-range case shows a toast and returns early, so the dialog stays
                // open. An accepted value goes to one listener method and then reaches dismiss.
                // Example: type 43 at index 0 with "200" calls onTimeRangeChose("200", "s"), while
                // "100" shows range_180_86400_s.
                switch (mPosition) {
                    case 0:
                        switch (mDeviceType) {
                            case 1:
                            case 102:
                                if (inputValue < 10 || inputValue > 720) {
                                    Toast.makeText(getContext(), getString(R.string.range_10_720), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                mListener.onTimeRangeChose(inputText, "min");
                                break;
                            case 95:
                            case 103:
                                if (inputValue < 5 || inputValue > 1440) {
                                    Toast.makeText(getContext(), getString(R.string.setting_range_5_1440), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                mListener.onTimeRangeChose(inputText, "min");
                                break;
                            // Types 40 and 119 at index 0 go to onUploadInterval with no unit
                            // string, like type 109.
                            case 40:
                            case 119:
                                if (inputValue < 10 || inputValue > 60) {
                                    Toast.makeText(getContext(), getString(R.string.pop_string_range_10_60), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                mListener.onUploadInterval(inputText);
                                break;
                            case 43:
                            case 86:
                                if (inputValue < 180 || inputValue > 86400) {
                                    Toast.makeText(getContext(), getString(R.string.range_180_86400_s), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                mListener.onTimeRangeChose(inputText, "s");
                                break;
                            default:
                                break;
                        }
                        break;
                    case 1:
                        switch (mDeviceType) {
                            case 43:
                            case 86:
                                if (inputValue < 3 || inputValue > 1440) {
                                    Toast.makeText(getContext(), getString(R.string.range_3_1440), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                mListener.onTimeRangeChose(inputText, "min");
                                break;
                            // For types 40 and 119, the index 1 and index 2 cases call
                            // onTimeReturn, which takes no unit string, instead of
                            // onTimeRangeChose.
                            case 40:
                            case 119:
                                if (inputValue < 1 || inputValue > 24) {
                                    Toast.makeText(getContext(), getString(R.string.pop_string_range_1_24_h), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                mListener.onTimeReturn(inputText);
                                break;
                            case 95:
                            case 103:
                                if (inputValue < 1 || inputValue > 24) {
                                    Toast.makeText(getContext(), getString(R.string.range_1_24), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                mListener.onTimeRangeChose(inputText, "h");
                                break;
                            case 1:
                            case 102:
                                if (inputValue < 1 || inputValue > 12) {
                                    Toast.makeText(getContext(), getString(R.string.range_1_12), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                mListener.onTimeRangeChose(inputText, "h");
                                break;
                            default:
                                break;
                        }
                        break;
                    case 2:
                        switch (mDeviceType) {
                            case 40:
                            case 119:
                                if (inputValue < 1 || inputValue > 7) {
                                    Toast.makeText(getContext(), getString(R.string.pop_string_range_1_7_d), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // day values are sent with a "10" prefix
                                inputText = "10" + inputText;
                                // Example: "3" passes the 1 to 7 check and is sent as "103". The
                                // check used inputValue, which was parsed before the prefix was
                                // added.
                                mListener.onTimeReturn(inputText);
                                break;
                            case 43:
                            case 86:
                                if (inputValue < 1 || inputValue > 24) {
                                    Toast.makeText(getContext(), getString(R.string.range_1_24), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                mListener.onTimeRangeChose(inputText, "h");
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
                // Reached after a successful send, and also when no case matches the type and
                // index; in that case the dialog closes without calling the listener.
                dismiss();
                break;
            case R.id.dismiss_iv:
                // Closes without validating. Unlike dismiss, the state-loss variant does not throw
                // if the host's state is already saved.
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * titleTv is bound only in onCreateView, so the view must exist before this is called.
     */
    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setListener(OnTimeReturnPopListener listener) {
        this.mListener = listener;
    }

    /**
     * Each confirm calls at most one of these methods with the text as typed; the only change is
     * the "10" prefix added for days on types 40 and 119.
     */
    public interface OnTimeReturnPopListener {
        void onTimeReturn(String info);

        /**
         * 时间段选择列表
         */
        void onTimeRangeChose(String info, String dataUnit);

        /**
         * 上传时间间隔设置
         */
        void onUploadInterval(String time);
    }
}
