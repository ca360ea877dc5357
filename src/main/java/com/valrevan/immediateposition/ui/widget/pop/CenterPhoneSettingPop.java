/*
 * A dialog fragment for entering a number to send to a device, with behaviour chosen by an integer
 * device type. setQueryParam stores the car id, command content and type, then asks
 * CommandLogLoader for the last logged command and pre-fills the input with the stored number. On
 * confirm, an empty input sends the device-type-specific delete command string to onDelete. A
 * number that passes StringFormatUtils.isPhoneValid goes to onResult, and anything else shows a
 * toast and keeps the dialog open. The type-to-delete-command mapping appears twice, once for the
 * query and once for confirm, and both copies must stay in step.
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
import com.valrevan.immediateposition.core.util.text.ParamBuffer;
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.net.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

public class CenterPhoneSettingPop extends DialogFragment {

    /**
     * Fixed command strings passed to OnPopListener.onDelete when the user confirms an empty
     * input; which one is used depends only on mDeviceType.
     */
    private static final String delCenterNumberS13 = "<SPBSJ*P:BSJGPS*3C:0>";
    private static final String delCenterNumberS15 = "<SPBSJ*P:BSJGPS*3C:00000000000>";
    private static final String delCenterNumberOther = "CENTER,D#";
    private static final String delCenterNumberS710 = "adm123456,";
    private static final String delS100Number = "SZCS,USER=000";
    public OnPopListener mListener;
    private TextView titleTv;
    private EditText etNum;

    private String mCarId;
    private String mCommadContent;
    private int mDeviceType;

    /**
     * Must be set before the user confirms; with no listener the confirm button does nothing and
     * the dialog stays open.
     */
    public void setListener(OnPopListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog is built without a title bar, and the transparent window background leaves
        // only the inflated layout visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.pop_center_phone_setting, container, false);
        initView(view);
        return view;
    }

    /**
     * Call only after the view exists, because the lookup starts immediately and its success
     * callback writes into etNum.
     */
    public void setQueryParam(String commandId, String commadContent, int deviceType) {
        mCarId = commandId;
        mCommadContent = commadContent;
        mDeviceType = deviceType;
        loadHistoryData();
    }

    /**
     * Precondition: onCreateView has run, since titleTv and etNum are assigned only in initView.
     * It also resets the hint to the default prompt, replacing any earlier setInputHint.
     */
    public void setTitleTv(String titleTvStr) {
        titleTv.setText(titleTvStr);
        etNum.setHint(getString(R.string.enter_num));
    }

    public void setInputHint(String hint) {
        etNum.setHint(hint);
    }

    /**
     * Queues the encoded current command and one encoded delete command in ParamBuffer, then reads
     * them back as JSON for the lookup; both additions must happen before takeNamesJson. For
     * example, type 43 queues the current command plus delCenterNumberS13.
     */
    private void loadHistoryData() {
        String commandContent8 = EnvHelper3.encode(mCommadContent);
        ParamBuffer.addName(commandContent8);
        if (mDeviceType == 35) {
            ParamBuffer.addName(EnvHelper3.encode(delS100Number));
        } else if (mDeviceType == 1 || mDeviceType == 102)
            ParamBuffer.addName(EnvHelper3.encode(delCenterNumberS15));
        else if (mDeviceType == 43 || mDeviceType == 86)
            ParamBuffer.addName(EnvHelper3.encode(delCenterNumberS13));
        else if (mDeviceType == 82)
            ParamBuffer.addName(EnvHelper3.encode(delCenterNumberS710));
        else ParamBuffer.addName(EnvHelper3.encode(delCenterNumberOther));
        String carJson1 = ParamBuffer.takeNamesJson();
        CommandLogLoader.fetchLastCommand(mCarId, carJson1, mDeviceType, new CommandLogLoader.CommandLogCallback() {

            @Override
            public void onSuccess(int serialno, JSONObject jsonObject) throws JSONException {
                // Type 35 keeps its number under "alarmNumber" and every other type under
                // "centerNumber"; getString throws JSONException when the key is absent.
                String alarmCenter;
                if (mDeviceType == 35) {
                    alarmCenter = jsonObject.getString("alarmNumber");
                } else {
                    alarmCenter = jsonObject.getString("centerNumber");
                }
                // An empty stored value leaves whatever the field already shows.
                if (!TextUtils.isEmpty(alarmCenter)) {
                    etNum.setText(alarmCenter);
                }

            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });

    }

    public void initView(View view) {
        titleTv = view.findViewById(R.id.title_tv);
        etNum = view.findViewById(R.id.et_num);
        view.findViewById(R.id.bt_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (mListener == null) {
                return;
            }
            String number = etNum.getText().toString();
            // An empty input means the number should be cleared, so the delete command for the
            // device type is sent instead. For example, type 102 sends delCenterNumberS15, and an
            // unlisted type such as 5 falls through to delCenterNumberOther.
            if (TextUtils.isEmpty(number)) {
                if (mDeviceType == 35) {
                    mListener.onDelete(delS100Number);
                } else if (mDeviceType == 1 || mDeviceType == 102) {
                    mListener.onDelete(delCenterNumberS15);
                } else if (mDeviceType == 43 || mDeviceType == 86) {
                    mListener.onDelete(delCenterNumberS13);
                } else if (mDeviceType == 82) {
                    mListener.onDelete(delCenterNumberS710);
                } else {
                    mListener.onDelete(delCenterNumberOther);
                }
                dismiss();
            } else if (StringFormatUtils.isPhoneValid(number)) {
                mListener.onResult(number);
                dismiss();
            } else {
                Toast.makeText(getContext(), getString(R.string.wrong_num_format), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Callbacks to the host: onResult gets the validated number, and onDelete gets the raw delete
     * command string for the device type.
     */
    public interface OnPopListener {
        void onResult(String string);

        void onDelete(String comandContent);
    }
}
