/*
 * Lets the user turn a temperature alarm on or off, with a threshold value and one of the
 * alarm_type options. onCreateView removes the title and background, binds the views through
 * ButterKnife and wires them in initView; the switch sets alarmState and shows or hides the value
 * and option rows. setQueryParam fetches the last sent on and off commands and uses them to
 * pre-fill the switch, value and option. OK checks that the value lies between -127 and 127 and
 * reports the state, text and option code through OnPopListener; cancel only dismisses.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valrevan.immediateposition.R;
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

public class TemperatureAlarmSettingPop extends DialogFragment {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.alarmTypeTv)
    TextView alarmTypeTv;
    @BindView(R.id.alarmSC)
    SwitchCompat alarmSC;
    @BindView(R.id.temperatureValueSet)
    RelativeLayout temperatureValueSettingRL;
    @BindView(R.id.inequalityTv)
    TextView inequalityTv;
    @BindView(R.id.alarmValueEt)
    EditText alarmValueEt;
    @BindView(R.id.question_mark_iv)
    ImageView questionMarkIv;
    @BindView(R.id.alarmModeTv)
    TextView alarmModeTv;
    @BindView(R.id.alarmTypeRv)
    RelativeLayout alarmTypeRv;
    @BindView(R.id.cancelBtn)
    TextView cancelBtn;
    @BindView(R.id.okBtn)
    TextView okBtn;

    Unbinder unbinder;

    private OnPopListener mListener;

    private String mCarId = null;
    private String mHightTemOn = null;
    private String mHightTemOff = null;
    private int mDeviceType;

    private List<String> listData = new ArrayList<>();
    /**
     * Index into listData; the default of 1 needs alarm_type to have at least two entries.
     */
    private int currentPosition = 1;  //选项 默认位置1
    private boolean alarmState = false; //报警状态
    private String alarmType = "1";
    private String warningTips = "";

    // 报警通知方式适配
    private void adapterAlarmType(int currentPosition) {
        // Positions 0 to 2 map to the codes "0" to "2"; any other position leaves alarmType as it
        // was.
        switch (currentPosition) {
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

    //初始化布局
    private void initView() {
        // The listener is attached after this call, so it does not fire here;
        // temperatureValueSettingRL keeps its layout visibility until the switch is first toggled.
        alarmSC.setChecked(false);
        alarmTypeRv.setVisibility(View.GONE);

        alarmSC.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                alarmState = true;

                temperatureValueSettingRL.setVisibility(View.VISIBLE);
                // 开启次级选项
                alarmTypeRv.setVisibility(View.VISIBLE);
            } else {
                alarmState = false;

                temperatureValueSettingRL.setVisibility(View.GONE);
                // 隐藏次级选项
                alarmTypeRv.setVisibility(View.GONE);
            }
        });

        // 小问号说明
        questionMarkIv.setOnClickListener(v -> {
            WarningTipPop pop = new WarningTipPop(getContext());
            pop.setWarningTip(warningTips);
            PopupWindowCompat.showAsDropDown(pop, v, 0, 0, Gravity.START);
        });

        String[] temperatureAlarmType = getResources().getStringArray(R.array.alarm_type);
        listData.clear();
        // Arrays.asList gives a fixed-size list backed by the array; the spinner adapter below
        // gets its own ArrayList copy.
        listData = Arrays.asList(temperatureAlarmType);
        alarmModeTv.setText(listData.get(currentPosition));

        alarmModeTv.setOnClickListener(v -> {
            //点击事件
            CommandSpinnerAdapter adapter = new CommandSpinnerAdapter(getContext(), new ArrayList<>(listData));
            adapter.setSelectedPosition(currentPosition);
            // A pick updates the label, the adapter highlight, currentPosition and alarmType
            // together, so a later OK reports the new code.
            SpinnerPopup.showSpinnerPopup(getContext(), alarmModeTv, 100, adapter, (position -> {
                alarmModeTv.setText(listData.get(position));
                adapter.setSelectedPosition(position);
                currentPosition = position;
                adapterAlarmType(currentPosition);
            }));
        });

        cancelBtn.setOnClickListener(v -> dismissAllowingStateLoss());
        okBtn.setOnClickListener(v -> {
            // 判断当前Activity状态有没有finished
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            if (alarmState) {
                String result = alarmValueEt.getText().toString();
                if (TextUtils.isEmpty(result)) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.hint_required_item), Toast.LENGTH_LONG).show();
                    return;
                }
                float value;
                try {
                    // Text that is not a number becomes positive infinity, so the range check
                    // below rejects it with the same toast as an out-of-range value. The bounds
                    // are inclusive: -127 and 127 pass, while 127.5 and abc do not.
                    value = Float.parseFloat(result);
                } catch (NumberFormatException e) {
                    value = Float.POSITIVE_INFINITY;
                }
                if (value < -127 || value > 127) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.setting_value_exceed_range), Toast.LENGTH_LONG).show();
                    return;
                }
                if (mListener != null) {
                    // The raw text is reported, not the parsed float, so 25.0 stays 25.0.
                    mListener.onResult(alarmState, result, alarmType);
                }

            } else {
                if (mListener != null) {
                    // With the alarm off, the value and the option are sent as null.
                    mListener.onResult(alarmState, null, null);
                }
            }

            // The failed checks above return early and keep the dialog open.
            dismissAllowingStateLoss();
        });
    }

    private void loadHistoryData() {
        // Both command names are encoded and queued before takeNamesJson builds one JSON argument
        // covering both.
        ParamBuffer.addName(EnvHelper3.encode(mHightTemOn));
        ParamBuffer.addName(EnvHelper3.encode(mHightTemOff));
        String jsonCommand = ParamBuffer.takeNamesJson();
        CommandLogLoader.fetchLastCommand(mCarId, jsonCommand, mDeviceType, new CommandLogLoader.CommandLogCallback() {
            @Override
            public void onSuccess(int position, JSONObject json) throws JSONException {
                // org.json getString throws JSONException when a key is absent, which stops the
                // rest of this callback. The callback writes to bound views and to listData, so
                // onCreateView must have run first.
                String alarmState = json.getString("on");
                String temperature = json.getString("tem");
                String alarmMode = json.getString("mode");
                if (!TextUtils.isEmpty(alarmState)) {
                    // Only "1", with both tem and mode non-empty, switches the alarm on;
                    // setChecked(true) fires the switch listener, which shows the value and option
                    // rows. mode is used directly as an index, so "2" selects the third alarm_type
                    // entry. Any other non-empty on value switches the alarm off; an empty one
                    // changes nothing.
                    if (alarmState.equals("1")) {
                        if (!TextUtils.isEmpty(temperature) && !TextUtils.isEmpty(alarmMode)) {
                            alarmSC.setChecked(true);
                            alarmValueEt.setText(temperature);
                            currentPosition = Integer.parseInt(alarmMode);
                            alarmModeTv.setText(listData.get(currentPosition));
                            adapterAlarmType(currentPosition);
                        }
                    } else
                        alarmSC.setChecked(false);
                }
            }

            @Override
            public void onFailure(Throwable error) {

            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the dialog shows its content; color 0 makes
        // the window background transparent.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        final View root = inflater.inflate(R.layout.temperature_alarm_setting_pop, container, false);
        // Binding must come before initView, which uses the bound fields.
        unbinder = ButterKnife.bind(this, root);

        initView();

        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind nulls the view fields, and a second call throws IllegalStateException.
        unbinder.unbind();
    }

    public interface OnPopListener {
        void onResult(boolean state, String result, String alarmType);
    }

    public void setInequality(String inequality) {
        // Like setTitle, this touches bound views, so it must be called after onCreateView.
        inequalityTv.setText(inequality);
    }

    public void setListener(OnPopListener mListener) {
        this.mListener = mListener;
    }

    public void setQueryParam(String carId, String hightTemOn, String hightTemOff, int deviceType) {
        mCarId = carId;
        mHightTemOn = hightTemOn;
        mHightTemOff = hightTemOff;
        mDeviceType = deviceType;

        loadHistoryData();
    }

    // 显示弹框标题
    public void setTitle(String title) {
        titleTv.setText(title);
        // The same text goes to both the dialog title and the alarmTypeTv label.
        alarmTypeTv.setText(title);
    }

    public void setWarningTips(String warningTips) {
        // Read by the question-mark icon's WarningTipPop when the icon is tapped, so set it before
        // then.
        this.warningTips = warningTips;
    }
}
