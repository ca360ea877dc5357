/*
 * A dialog with a switch and two numeric fields, each limited to 1..255. OK reports "num1,num2"
 * when the switch is on, or "0,0" when it is off. setQueryParam loads the last logged command and
 * sets the switch and fields from it. ButterKnife binds the views in onCreateView and unbinds them
 * in onDestroy, and every listener and callback here writes to those bound views.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.EnvHelper3;
import com.valrevan.immediateposition.core.util.text.ParamBuffer;
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader;
import com.valrevan.immediateposition.net.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

public class FitDrivingPop extends DialogFragment {

    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R.id.ok_btn)
    TextView okBtn;
    @BindView(R.id.voltage_switch)
    SwitchCompat alarmSwitch;
    @BindView(R.id.help_question_mark)
    ImageView questionMarkIv;
    @BindView(R.id.num1_et)
    EditText num1Et;
    @BindView(R.id.num2_et)
    EditText num2Et;
    @BindView(R.id.ll_num1)
    LinearLayout llNum1;
    @BindView(R.id.ll_num2)
    LinearLayout llNum2;


    public OnPopListener mListener;

    Unbinder unbinder;

    private String mCarId;
    private String mCommandContent;
    private int mDeviceType;

    /**
     * Called after ButterKnife.bind in onCreateView, because every field used here is a bound
     * view.
     */
    private void initView() {

        cancelBtn.setOnClickListener(view -> dismiss());

        okBtn.setOnClickListener(view -> {
            // Without a listener OK neither sends nor dismisses.
            if (mListener != null) {
                String strSwitch;
                if (alarmSwitch.isChecked()) {

                    String num1 = num1Et.getText().toString();
                    String num2 = num2Et.getText().toString();

                    // With the switch on, both fields must be filled. An empty one blocks sending
                    // with a toast.
                    if (TextUtils.isEmpty(num1) || TextUtils.isEmpty(num2)) {
                        Toast.makeText(getContext(), getString(R.string.text_doorbell_correct_mobile_phone), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // 0 is the fallback given here, and it fails the 1..255 checks below.
                    int drAccSen = DeviceAppUtils.parseIntSafe(num1, 0);
                    int drAccSlow = DeviceAppUtils.parseIntSafe(num2, 0);

                    if (drAccSen < 1 || drAccSen > 255) {
                        Toast.makeText(getContext(), getString(R.string.drAccSen_alert), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (drAccSlow < 1 || drAccSlow > 255) {
                        Toast.makeText(getContext(), getString(R.string.drAccSen_alert), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The typed text is sent as entered, not the parsed value, e.g. "007" and "5"
                    // pass as 7 and 5 but are sent as "007,5".
                    strSwitch = num1 + "," + num2;
                } else {
                    strSwitch = "0,0";
                }
                if (!TextUtils.isEmpty(strSwitch)) {
                    mListener.onResult(strSwitch);
                }
                dismiss();
            }
        });

        // The fields are shown only while the switch is on. Setting the switch from history also
        // runs this listener.
        alarmSwitch.setOnCheckedChangeListener((compoundButton, isCheck) -> {
            if (isCheck) {
                llNum1.setVisibility(View.VISIBLE);
                llNum2.setVisibility(View.VISIBLE);
            } else {
                llNum1.setVisibility(View.GONE);
                llNum2.setVisibility(View.GONE);
            }
        });

        questionMarkIv.setOnClickListener(view -> {
            WarningTipPop lightTipPop = new WarningTipPop(getContext());
            lightTipPop.setWarningTip(getString(R.string.acc_sen_special_explanation));
            PopupWindowCompat.showAsDropDown(lightTipPop, view, 0, 0, 8388611);
        });

    }

    private void loadHistoryData() {

        ParamBuffer.addName(EnvHelper3.encode(mCommandContent));
        String command = ParamBuffer.takeNamesJson();

        CommandLogLoader.fetchLastCommand(mCarId, command, mDeviceType, new CommandLogLoader.CommandLogCallback() {
            @Override
            public void onSuccess(int code, JSONObject json) throws JSONException {
                // getString throws JSONException when a key is missing. A value of "1" turns the
                // switch on and fills both fields, any other non-empty value turns it off, and an
                // empty value leaves the switch alone.
                String alarmSwitchStatus = json.getString("on");
                String drAccSen = json.getString("alarm");
                String drAccSlow = json.getString("buffer");

                if (!TextUtils.isEmpty(alarmSwitchStatus)) {
                    if (alarmSwitchStatus.equals("1")) {
                        alarmSwitch.setChecked(true);
                        num1Et.setText(drAccSen);
                        num2Et.setText(drAccSlow);
                    } else {
                        alarmSwitch.setChecked(false);
                    }
                }
            }

            // Failures are ignored, and the dialog keeps its current state.
            @Override
            public void onFailure(Throwable msg) {

            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View detailsView = inflater.inflate(R.layout.pop_fit_driving, container, false);
        // The Unbinder kept here is released in onDestroy.
        unbinder = ButterKnife.bind(this, detailsView);
        initView();
        return detailsView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound fields. unbind throws if it is called a second time.
        unbinder.unbind();
    }


    public void setListener(OnPopListener listener) {
        mListener = listener;
    }

    /**
     * Starts the fetch at once. Its callback writes to the bound views, so call it after
     * onCreateView.
     */
    public void setQueryParam(String carId, String command, int deviceType) {
        this.mCarId = carId;
        this.mCommandContent = command;
        this.mDeviceType = deviceType;
        loadHistoryData();
    }

    public interface OnPopListener {
        void onResult(String switchStatus);
    }
}
