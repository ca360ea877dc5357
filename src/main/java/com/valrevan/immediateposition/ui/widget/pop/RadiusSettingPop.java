/*
 * Dialog that edits a radius alarm for a device: a numeric radius, an on/off switch and an option
 * chosen from a popup spinner. initView reads the device type stored by loadHistory to pick the
 * option labels and the 100 to 1000 range check for type 117, so loadHistory has to run before the
 * view is created to get that behaviour. Its callback and showPop write into views that
 * ButterKnife binds in onCreateView. On OK, the checked values go to OnPopListener, and the
 * meaning of its arguments differs between type 117 and the other types.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.SpinnerPopup;
import com.valrevan.immediateposition.core.util.env.EnvHelper3;
import com.valrevan.immediateposition.core.util.text.ParamBuffer;
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.command.CommandSpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RadiusSettingPop extends DialogFragment {
    Unbinder unbinder;
    /**
     * Follows the switch and is also set from history; it is reported on OK only for device type
     * 117.
     */
    private boolean mTurnOn = false;
    /**
     * Pair code derived from the option position by adapterAlarmType; keeps "1" until a position
     * from 0 to 3 has been mapped.
     */
    private String alarmType = "1";
    /**
     * Set only by loadHistory; it stays 0 until then, which takes the non-117 path.
     */
    private int mDeviceType;

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.ll_num_1)
    LinearLayout llNum1;
    @BindView(R.id.et_num_1)
    EditText num1Et;
    @BindView(R.id.tv_num_1)
    TextView tvNum1;
    @BindView(R.id.alarm_type_rv)
    RelativeLayout alarmTypeRv;
    @BindView(R.id.alarm_mode_rv)
    RelativeLayout alarmModeRv;
    @BindView(R.id.alarm_sc)
    SwitchCompat alarmSC;
    @BindView(R.id.alarm_mode_tv)
    TextView alarmModeTv;
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R.id.ok_btn)
    TextView okBtn;

    public OnPopListener mListener;

    private List<String> listData = new ArrayList<>();
    /**
     * Index into listData of the chosen option, changed by the spinner and by loaded history.
     */
    private int currentPosition = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog window gets no title and a fully transparent background, so only the inflated
        // layout is drawn.
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View rootView = inflater.inflate(R.layout.radius_setting_pop, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        String[] options;
        // Type 117 shows the extra alarm-type row and uses the radius_alarm_type labels with a 100
        // – 1000 hint; other types use the radius_alarm_mode labels.
        if (mDeviceType == 117) {
            alarmTypeRv.setVisibility(View.VISIBLE);
            options = getResources().getStringArray(R.array.radius_alarm_type);
            num1Et.setHint("100 – 1000");
        } else {
            options = getResources().getStringArray(R.array.radius_alarm_mode);
        }
        listData.clear();
        // listData is a resizable list refilled from the array, so a second initView can clear it.
        // The option adapter below gets its own ArrayList copy.
        listData.addAll(Arrays.asList(options));
        // For type 117 the label starts at the first option whatever currentPosition holds, though
        // currentPosition itself is not reset.
        if (mDeviceType == 117) {
            alarmModeTv.setText(listData.get(0));
        } else {
            alarmModeTv.setText(listData.get(currentPosition));
        }
        // The mode row is visible only while the switch is on.
        alarmSC.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mTurnOn = isChecked;
            if (!isChecked) {
                alarmModeRv.setVisibility(View.GONE);
            } else {
                alarmModeRv.setVisibility(View.VISIBLE);
            }
        });
        alarmModeTv.setOnClickListener(v -> {
            CommandSpinnerAdapter adapter = new CommandSpinnerAdapter(getContext(), new ArrayList<>(listData));
            adapter.setSelectedPosition(currentPosition);
            // Picking a row updates the label, the spinner highlight, currentPosition and
            // alarmType together.
            SpinnerPopup.showSpinnerPopup(getContext(), alarmModeTv, 100, adapter, position -> {
                alarmModeTv.setText(listData.get(position));
                adapter.setSelectedPosition(position);
                currentPosition = position;
                adapterAlarmType(position);
            });
        });
        // Nothing happens without a listener, and the dialog stays open.
        okBtn.setOnClickListener(v -> {
            if (mListener != null) {
                String radiusText = num1Et.getText().toString().trim();
                if (TextUtils.isEmpty(radiusText)) {
                    ToastUtils.showShort(getString(R.string.hint_input_number_format_incorrect));
                    return;
                }
                int radius = DeviceAppUtils.parseIntSafe(radiusText, -1);
                // A negative or unreadable value gets the same toast as empty input.
                if (radius < 0) {
                    ToastUtils.showShort(getString(R.string.hint_input_number_format_incorrect));
                    return;
                }
                // Type 117 accepts 100 to 1000 inclusive: 50 or 1001 only shows the range toast,
                // while 1000 reports and dismisses. The result is the switch state, the position
                // as mode, the radius text, and the pair code or "" when off; for example, on with
                // position 2 gives true, "2", the text, "0,1".
                if (mDeviceType == 117) {
                    if (radius >= 100 && radius <= 1000) {
                        adapterAlarmType(currentPosition);
                        mListener.onResult(mTurnOn, currentPosition + "", radiusText, mTurnOn ? alarmType : "");
                        dismiss();
                    } else {
                        ToastUtils.showShort(getString(R.string.range_word) + ":100 - 1000 m");
                    }
                } else {
                    // Other types skip the range check and send false, an empty mode and the
                    // position as the type.
                    mListener.onResult(false, "", radiusText, currentPosition + "");
                    dismiss();
                }
            }
        });
        cancelBtn.setOnClickListener(v -> dismiss());
    }

    /**
     * Stores the device type, then asks CommandLogLoader for the last command of this device in
     * the group and restores the form from the returned JSON.
     */
    public void loadHistory(String groupId, String deviceId, int deviceType) {
        mDeviceType = deviceType;
        ParamBuffer.addName(EnvHelper3.encode(deviceId));
        //查询是否开启
        CommandLogLoader.fetchLastCommand(groupId, ParamBuffer.takeNamesJson(), deviceType, new CommandLogLoader.CommandLogCallback() {
            @Override
            public void onSuccess(int position, JSONObject json) throws JSONException {
                // getString throws JSONException when "on" or "mode" is missing, and onSuccess
                // passes it on. With on equal to "1", the switch turns on and mode is parsed as
                // the option index; any other non-empty value turns it off and keeps the current
                // index.
                String on = json.getString("on");
                String mode = json.getString("mode");
                if (!TextUtils.isEmpty(on)) {
                    if (on.equals("1")) {
                        mTurnOn = true;
                        alarmSC.setChecked(true);
                        currentPosition = Integer.parseInt(mode);
                        alarmModeTv.setText(listData.get(currentPosition));
                    } else {
                        mTurnOn = false;
                        alarmSC.setChecked(false);
                    }
                    adapterAlarmType(currentPosition);
                }

                // The radius field is filled only when the key is present and its value is not
                // empty.
                if (json.has("radius")) {
                    String radius = json.getString("radius");
                    if (!TextUtils.isEmpty(radius)) {
                        num1Et.setText(radius);
                    }
                }

            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view fields bound in onCreateView once the fragment is destroyed.
        unbinder.unbind();
    }

    /**
     * Needs the views bound, so it is called after onCreateView; the same text titles the dialog
     * and labels the radius field, followed by a full-width colon.
     */
    public void showPop(String title) {
        titleTv.setText(title);
        tvNum1.setText(title + "：");
    }

    public void setListener(OnPopListener listener) {
        mListener = listener;
    }

    /**
     * The first digit of each pair follows bit 0 of the position and the second digit bit 1, so
     * position 2 gives "0,1". Positions outside 0 to 3 keep the previous value.
     */
    private void adapterAlarmType(int currentPosition) {
        switch (currentPosition) {
            case 0:
                alarmType = "0,0";
                break;
            case 1:
                alarmType = "1,0";
                break;
            case 2:
                alarmType = "0,1";
                break;
            case 3:
                alarmType = "1,1";
                break;
        }
    }

    /**
     * mode and type carry option positions or pair codes as text, depending on the device type;
     * the OK handler fills them.
     */
    public interface OnPopListener {
        void onResult(boolean on, String mode, String radius, String type);
    }
}
