/*
 * Shows a centred popup that collects a timing schedule and hands it back as one comma-joined
 * string. The schedule is either a start-to-end time window plus an interval or, after setAT6Mode,
 * a single start time plus an interval. Tapping a time field only calls the OnTimePickListener,
 * and the host writes the picked Date back through updateStartTime or updateEndTime.
 * loadHistoryStatus can prefill the fields from the last command that CommandLogLoader fetches.
 * The host window is dimmed in showPop and restored by the dismiss listener, so the context passed
 * in must be an Activity.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.text.ParamBuffer;
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader;
import com.valrevan.immediateposition.core.util.env.EnvHelper3;
import com.valrevan.immediateposition.net.ApiClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class TimingModeSettingPop extends PopupWindow {

    private TextView timingModeStartTv, timingModeEndTv, timingModeConnSymbol, timingModeNumUnit, titleTv;
    private EditText timingModeNumEt;

    /**
     * Formats picked times as 24-hour HH:mm. Locale.US keeps the digits ASCII on any device
     * locale, which matters because the OK handler strips the colon and sends the digits on.
     */
    private final SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.US);
    private Context mContext;
    private String mCarId, mCommandContent;//查询参数
    /**
     * Kept from loadHistoryStatus; mDeviceType also decides which JSON keys the prefill reads.
     */
    private int mDeviceType;

    /**
     * Callbacks to the host. The two show methods ask it to open a time picker for the matching
     * field, and onResult receives the validated command string after the popup has already
     * dismissed.
     */
    public interface OnTimePickListener {

        void onStartTimeSelectorShow();

        void onEndTimeSelectotShow();

        void onResult(String result);

    }

    /**
     * May stay null; then taps on the time fields do nothing, and OK returns without validating or
     * closing.
     */
    private OnTimePickListener mListener;

    public TimingModeSettingPop(Context context) {
        super(context);

        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Inflated without a parent because the PopupWindow hosts it; its size comes from the
        // WRAP_CONTENT settings below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_timing_mode_setting, null);
        titleTv = contentView.findViewById(R.id.title_tv);
        timingModeStartTv = contentView.findViewById(R.id.timingModeStartTv);
        timingModeConnSymbol = contentView.findViewById(R.id.timingModeConnSymbol);
        timingModeEndTv = contentView.findViewById(R.id.timingModeEndTv);
        timingModeNumEt = contentView.findViewById(R.id.timingModeNumEt);
        timingModeNumUnit = contentView.findViewById(R.id.timingModeNumUnit);
        timingModeStartTv.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onStartTimeSelectorShow();
            }
        });

        timingModeEndTv.setOnClickListener(v -> {
            if (mListener != null) mListener.onEndTimeSelectotShow();
        });

        contentView.findViewById(R.id.cancelBtn).setOnClickListener(view -> dismiss());

        contentView.findViewById(R.id.okBtn).setOnClickListener(view -> {
            if (mListener == null) return;

            // The end field's visibility picks the mode: it is VISIBLE unless setAT6Mode hid it,
            // so the two-time branch is the default.
            if (timingModeEndTv.getVisibility() == View.VISIBLE) {
                String startTime = timingModeStartTv.getText().toString();
                String endTime = timingModeEndTv.getText().toString();
                String intervalStr = timingModeNumEt.getText().toString().trim();
                if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime) || TextUtils.isEmpty(intervalStr)) {
                    Toast.makeText(mContext, mContext.getString(R.string.modify_parameter_prompt), Toast.LENGTH_LONG).show();
                    return;
                }

                int intervalInt = Integer.parseInt(intervalStr);
                // Two-time mode accepts an interval of 10 to 86400 inclusive; anything else shows
                // the same prompt as an empty field and keeps the popup open.
                if (intervalInt < 10 || intervalInt > 86400) {

                    Toast.makeText(mContext, mContext.getString(R.string.modify_parameter_prompt), Toast.LENGTH_LONG).show();
                    return;
                }
                // Colons are removed and both times are joined, e.g. start 08:00, end 18:30 and
                // interval 60 give 08001830,60.
                String timeRes = startTime.replace(":", "")
                        + endTime.replace(":", "");
                String result = timeRes + "," + intervalStr;
                // dismiss runs before onResult, so the window dim is already lifted when the host
                // handles the result.
                dismiss();
                mListener.onResult(result);

            } else {
                // Single-time mode sends the start text with its colon kept, e.g. 08:00 with
                // interval 12 gives 08:00,12.
                String startTime = timingModeStartTv.getText().toString();
                String intervalStr = timingModeNumEt.getText().toString().trim();
                if (startTime.length() == 0 || TextUtils.isEmpty(intervalStr)) {

                    Toast.makeText(mContext, mContext.getString(R.string.modify_parameter_prompt), Toast.LENGTH_LONG).show();
                    return;
                }

                int intervalInt = Integer.parseInt(intervalStr);
                // In this mode the interval must be 1 to 72 inclusive.
                if (intervalInt < 1 || intervalInt > 72) {

                    Toast.makeText(mContext, mContext.getString(R.string.modify_parameter_prompt), Toast.LENGTH_LONG).show();
                    return;
                }
                String result = startTime + "," + intervalStr;
                dismiss();
                mListener.onResult(result);
            }
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        // Focusable so the interval EditText can take keyboard input.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);

        // Every dismissal path, whether cancel, OK or an outside touch, restores full window
        // alpha.
        setOnDismissListener(() -> setBackgroundAlpha(1f));
    }

    private void setBackgroundAlpha(float bgAlpha) {
        // Casts mContext to Activity, so the popup must be built with an Activity; the alpha
        // applies to the whole host window.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * Stores the query parameters and asks CommandLogLoader for the last sent command. The command
     * is encoded with EnvHelper3 and passed through ParamBuffer, and the string taken back is sent
     * as the code.
     */
    public void loadHistoryStatus(String id, String command, int deviceType) {
        this.mCarId = id;
        this.mCommandContent = command;
        this.mDeviceType = deviceType;
        String source = EnvHelper3.encode(command);
        ParamBuffer.addName(source);
        String code = ParamBuffer.takeNamesJson();
        CommandLogLoader.fetchLastCommand(mCarId, code, mDeviceType, new CommandLogLoader.CommandLogCallback() {
            @Override
            public void onSuccess(int i, JSONObject jsonObject) throws JSONException {
                // getString throws JSONException when the key is missing, so a reply without
                // uploadInterval fills nothing.
                String uploadInterval = jsonObject.getString("uploadInterval");
                // For device type 56 the reply holds a single time; for other types it holds time1
                // and time2. Fields are overwritten only when every needed value is non-empty.
                if (mDeviceType == 56) {
                    String time = jsonObject.getString("time");
                    if (!TextUtils.isEmpty(time) && !TextUtils.isEmpty(uploadInterval)) {
                        timingModeStartTv.setText(time);
                        timingModeNumEt.setText(uploadInterval);
                    }
                } else {
                    String time1 = jsonObject.getString("time1");
                    String time2 = jsonObject.getString("time2");
                    if (!TextUtils.isEmpty(time1) && !TextUtils.isEmpty(time2) && !TextUtils.isEmpty(uploadInterval)) {
                        timingModeStartTv.setText(time1);
                        timingModeEndTv.setText(time2);
                        timingModeNumEt.setText(uploadInterval);
                    }
                }
            }

            // A failed fetch leaves the fields as they are.
            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    /**
     * Switches to single-time mode by hiding the end time and its separator; the OK handler
     * detects the mode through the end field's visibility. The unit label changes to hours, and
     * nothing here switches the mode back.
     */
    public void setAT6Mode() {
        timingModeConnSymbol.setVisibility(View.GONE);
        timingModeEndTv.setVisibility(View.GONE);
        timingModeNumEt.setHint(mContext.getString(R.string.unit_30s));
        timingModeNumUnit.setText(mContext.getString(R.string.hour));
    }

    public void setListener(OnTimePickListener listener) {
        mListener = listener;
    }

    /**
     * Dims the host window to half alpha and then shows the popup centred; the dismiss listener
     * undoes the dim.
     */
    public void showPop(String title) {
        titleTv.setText(title);
        setBackgroundAlpha(0.5f);
        showAtLocation(getContentView(), Gravity.CENTER, 0, 0);
    }

    /**
     * The host calls this with the Date chosen after onEndTimeSelectotShow; only hour and minute
     * are kept.
     */
    public void updateEndTime(Date date) {
        timingModeEndTv.setText(formatter.format(date));
    }

    public void updateStartTime(Date date) {
        timingModeStartTv.setText(formatter.format(date));
    }

}
