/*
 * Lets the user enter a monitoring phone number for a device. On OK, a valid number goes to
 * onResult, while an empty field sends a delete command to onDelNumber. The device type picks both
 * the delete command string and the response key used to prefill the field. setQueryParam stores
 * the car, the command and the type, then fetches the last command state.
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

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.env.EnvHelper3;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.core.util.text.ParamBuffer;
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader;
import com.valrevan.immediateposition.net.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneMonitorPop extends DialogFragment {
    private EditText numEt;
    private TextView titleTv;

    /**
     * One fixed delete command for each device-type group, chosen in the OK handler when the
     * number field is empty.
     */
    private static final String DELPHONEMONITORS09 = "MC,000#";
    private static final String DELPHONEMONITORS708 = "AT+SMS=Monitor,123456,d#";
    private static final String DELPHONEMONITORSOther = "JIANTING,000";

    private String mCarId, mCommandContent;
    /**
     * Besides building the request, this type chooses the delete command and the response key for
     * the number.
     */
    private int mDeviceType;
    public OnPopListener mListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // getWindow can return null, so the transparent background is set only when a window
        // exists.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.pop_phone_monitor, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        numEt = view.findViewById(R.id.num_et);
        titleTv = view.findViewById(R.id.view_title_tv);

        view.findViewById(R.id.cancel_btn).setOnClickListener(v -> dismiss());

        view.findViewById(R.id.ok_btn).setOnClickListener(v -> {
            // With no listener set, OK does nothing and the dialog stays open.
            if (mListener != null) {
                String num = numEt.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    // 号码为空时删除监听号码
                    switch (mDeviceType) {
                        case 7:
                        case 95:
                        case 103:
                            mListener.onDelNumber(DELPHONEMONITORS09);
                            break;
                        case 66:
                            mListener.onDelNumber(DELPHONEMONITORS708);
                            break;
                        default:
                            mListener.onDelNumber(DELPHONEMONITORSOther);
                            break;
                    }
                } else {
                    // An invalid number shows a toast and returns before dismiss, so the dialog
                    // stays open for correction.
                    if (!StringFormatUtils.isPhoneValid(num)) {
                        Toast.makeText(getContext(), getString(R.string.phone_number_format_error), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mListener.onResult(num);
                }
                // Reached after either a delete command or a valid number has been sent.
                dismiss();
            }
        });
    }

    public void setListener(OnPopListener listener) {
        mListener = listener;
    }

    public void setQueryParam(String carId, String command, int deviceType) {
        mCarId = carId;
        mCommandContent = command;
        mDeviceType = deviceType;
        // The request starts at once, so the fields must be set first.
        loadHistoryData();
    }

    /**
     * 加载历史数据
     */
    private void loadHistoryData() {
        ParamBuffer.addName(EnvHelper3.encode(mCommandContent));
        String getState = ParamBuffer.takeNamesJson();
        CommandLogLoader.fetchLastCommand(mCarId, getState, mDeviceType, new CommandLogLoader.CommandLogCallback() {
            @Override
            public void onSuccess(int currentSeq, JSONObject object) throws JSONException {
                // Type 66 reads "monitorNumber", types 95 and 103 read "phone" only if it is
                // present, and all other types, including 7, read "phoneMonitor"; a missing key in
                // the first and last cases throws JSONException.
                if (mDeviceType == 66) {
                    String phone = object.getString("monitorNumber");
                    if (!TextUtils.isEmpty(phone)) {
                        numEt.setText(phone);
                    }
                } else if (mDeviceType == 95 || mDeviceType == 103) {
                    if (object.has("phone")) {
                        String phone = object.getString("phone");
                        if (!TextUtils.isEmpty(phone)) {
                            numEt.setText(phone);
                        }
                    }
                } else {
                    String phone = object.getString("phoneMonitor");
                    if (!TextUtils.isEmpty(phone)) {
                        numEt.setText(phone);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    /**
     * titleTv is assigned in onCreateView, so the title can be set only after the view has been
     * created.
     */
    public void setTitle(String title) {
        titleTv.setText(title);
    }

    /**
     * onResult gets a valid entered number, and onDelNumber gets the delete command chosen for the
     * device type.
     */
    public interface OnPopListener {
        void onResult(String params);

        void onDelNumber(String command);
    }
}
