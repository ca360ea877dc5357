/*
 * Shows a popup for the parking alarm: a switch turns the alarm on or off and shows or hides the
 * interval input. OK sends the entered interval as text when the switch is on, after checking that
 * it is non-empty and within 1 to 255, or sends "0" when it is off. setQueryParam fetches the last
 * command state to preset the switch and the interval. showPop dims the host activity window, and
 * dismissing the popup restores full opacity.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.EnvHelper3;
import com.valrevan.immediateposition.core.util.text.ParamBuffer;
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader;
import com.valrevan.immediateposition.net.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

public class PakingAlarmPop extends PopupWindow {
    private String mCarId, mCommandContent;
    private int mDeviceType;
    public OnPopListener mListener;
    private Context mContext;
    private View mPopView;
    private TextView titleTv;

    private EditText num1Et;
    private SwitchCompat alarmSC;
    private LinearLayout llNum1;

    /**
     * Mirrors the switch state and decides which result OK sends.
     */
    private boolean isOpen = false;

    public PakingAlarmPop(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mPopView = LayoutInflater.from(mContext).inflate(R.layout.pop_paking_alarm, null);
        titleTv = mPopView.findViewById(R.id.view_title_tv);
        num1Et = mPopView.findViewById(R.id.num1_et);
        llNum1 = mPopView.findViewById(R.id.ll_num1);
        alarmSC = mPopView.findViewById(R.id.alarm_sc);
        alarmSC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on shows the interval row and turning it off hides it, so the
                // input is visible only when it matters.
                if (isChecked) {
                    isOpen = true;
                    llNum1.setVisibility(View.VISIBLE);
                } else {
                    isOpen = false;
                    llNum1.setVisibility(View.GONE);
                }
            }
        });
        mPopView.findViewById(R.id.cancel_btn).setOnClickListener(v -> {
            dismiss();
        });

        mPopView.findViewById(R.id.ok_btn).setOnClickListener(v -> {
            // With no listener set, OK does nothing and the popup stays open.
            if (mListener != null) {
                if (isOpen) {
                    String num = num1Et.getText().toString();
                    // Empty input shows a toast and returns before dismiss, so the user can
                    // correct the value.
                    if (TextUtils.isEmpty(num)) {
                        Toast.makeText(mContext, mContext.getString(R.string.the_interval_cannot_empty), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    int number = DeviceAppUtils.parseIntSafe(num, 0);
                    // Values outside 1 to 255 keep the popup open; for example 300 and 0 are
                    // rejected, while 1 and 255 pass.
                    if (number < 1 || number > 255) {
                        Toast.makeText(mContext, mContext.getString(R.string.the_interval_should_between_android), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The raw text is sent, not the parsed number.
                    mListener.onResult(num);
                } else {
                    mListener.onResult("0");
                }
                dismiss();
            }
        });

        setContentView(mPopView);

        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        // A background drawable, here transparent, is what lets touches outside the window dismiss
        // a PopupWindow.
        setBackgroundDrawable(new ColorDrawable(0));

        // Focus is needed so the EditText can receive keyboard input inside the popup.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);
        // Undoes the 0.5 dimming applied in showPop.
        setOnDismissListener(() -> {
            //消失的时候将透明度设为正常
            setBackgroundAlpha(1.0f);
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

    private void loadHistoryData() {
        ParamBuffer.addName(EnvHelper3.encode(mCommandContent));
        String getState = ParamBuffer.takeNamesJson();
        CommandLogLoader.fetchLastCommand(mCarId, getState, mDeviceType, new CommandLogLoader.CommandLogCallback() {
            @Override
            public void onSuccess(int currentSeq, JSONObject object) throws JSONException {
                // getString throws JSONException if "on" or "time" is missing; "time" is read even
                // when the alarm is off.
                String state_paking = object.getString("on");
                String time = object.getString("time");
                if (!TextUtils.isEmpty(state_paking)) {
                    if (state_paking.equals("1")) {
                        // setChecked also fires the change listener, which sets isOpen and shows
                        // the interval row; "1" then fills in the stored interval.
                        alarmSC.setChecked(true);
                        isOpen = true;
                        //开
                        num1Et.setText(time);
                    } else {
                        //关
                        alarmSC.setChecked(false);
                        isOpen = false;
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    /**
     * 设置窗口背景透明度
     *
     * @param bgAlpha 透明度
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // mContext must be an Activity, because the cast fails for any other context.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        // Window alpha 0.5 makes the activity behind the popup half transparent, and 1.0 restores
        // it.
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * Sets the title, dims the activity, then centers the popup over its own content view.
     */
    public void showPop(String title) {
        titleTv.setText(title);
        setBackgroundAlpha(0.5f);
        showAtLocation(getContentView(), Gravity.CENTER, 0, 0);
    }

    public interface OnPopListener {
        void onResult(String params);
    }
}
