/*
 * Shows a centred popup that collects a start time, an upload interval and a tracking duration. It
 * validates them and returns a zero-padded, comma-separated command together with the raw inputs.
 * The time is chosen outside: tapping the clock field calls showTimePick, and the host writes the
 * Date back through updateClock. A clear icon appears whenever the clock has text. The host
 * Activity window is dimmed while the popup shows and is restored on dismissal.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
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

public class TrackTimeSettingPop extends PopupWindow {

    private View mPopView;

    private TextView titleTv;
    protected EditText uploadIntervalNum, trackTimeNum;
    protected TextView okBtn;
    /**
     * When null, OK does nothing and tapping the clock does nothing.
     */
    protected OnRebackListener mListener;
    private ImageView ivClear;
    protected TextView clock;

    /**
     * Produces HH:mm text in the clock field; the OK handler removes the colon, so 19:05 is sent
     * as 1905.
     */
    private final SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.US);

    private Context mContext;

    public interface OnRebackListener {
        void showTimePick();

        void onResult(String command, String originTime, String uploadInterval, String trackTime);
    }

    public TrackTimeSettingPop(Context context) {
        super(context);

        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mPopView = LayoutInflater.from(context).inflate(R.layout.pop_track_time_setting, null);
        titleTv = mPopView.findViewById(R.id.title_tv);
        uploadIntervalNum = mPopView.findViewById(R.id.uploadIntervalNum);
        trackTimeNum = mPopView.findViewById(R.id.trackTimeNum);

        mPopView.findViewById(R.id.cancelBtn).setOnClickListener(view -> TrackTimeSettingPop.this.dismiss());

        okBtn = mPopView.findViewById(R.id.okBtn);
        clock = mPopView.findViewById(R.id.clock);
        ivClear = mPopView.findViewById(R.id.ivClear);
        // initListener relies on every view above already being found, so it must stay after these
        // lookups.
        initListener();
        setContentView(mPopView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);

        setOnDismissListener(() -> setBackgroundAlpha(1f));
    }

    private void initListener() {

        // Keeps the clear icon in step with the clock text, including changes made by updateClock
        // or by the clear icon itself.
        clock.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Clearing the clock fires the watcher above, which hides the icon again.
        ivClear.setOnClickListener(view -> clock.setText(""));
        //点击时间设置按钮
        clock.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.showTimePick();
            }
        });

        //点击取消按钮
        mPopView.findViewById(R.id.cancelBtn).setOnClickListener(view -> dismiss());

        //点击确定按钮
        okBtn.setOnClickListener(view -> {
            if (mListener == null) return;

            String originTime = clock.getText().toString();
            // An empty time shows the plan prompt and keeps the popup open.
            if (TextUtils.isEmpty(originTime)){
                Toast.makeText(mContext, mContext.getString(R.string.please_set_plan),Toast.LENGTH_SHORT).show();
                return;
            }
            StringBuilder timeSb = new StringBuilder();
            if (originTime.length() > 0) {
                timeSb.append(originTime.replace(":", ""));
                timeSb.append(",");
            }

            String sIntervalValue = uploadIntervalNum.getText().toString().trim();
            if (TextUtils.isEmpty(sIntervalValue)) {
                Toast.makeText(mContext, mContext.getString(R.string.range_1_9),Toast.LENGTH_SHORT).show();
                return;
            }
            int intervalValue = Integer.valueOf(sIntervalValue);
            // The upload interval must be 1 to 9; out-of-range values show the range prompt and
            // keep the popup open.
            if (intervalValue < 1 || intervalValue > 9) {
                Toast.makeText(mContext, mContext.getString(R.string.range_1_9),Toast.LENGTH_SHORT).show();
                return;
            }

            // Left-pads the interval to three digits, so 5 becomes 005.
            StringBuilder suffix = new StringBuilder();
            int prefixLen = 3 - sIntervalValue.length();
            for (int i = 0; i < prefixLen; i++) suffix.append("0");
            timeSb.append(suffix.append(sIntervalValue).toString());
            timeSb.append(",");

            String sTrackTime = trackTimeNum.getText().toString().trim();
            if (TextUtils.isEmpty(sTrackTime)) {
                Toast.makeText(mContext, mContext.getString(R.string.chase_time_hit), Toast.LENGTH_SHORT).show();
                return;
            }
            int trackTimeValue = Integer.valueOf(sTrackTime);
            // The track time must be 5 to 1440.
            if (trackTimeValue < 5 || trackTimeValue > 1440) {
                Toast.makeText(mContext, mContext.getString(R.string.chase_time_hit), Toast.LENGTH_SHORT).show();
                return;
            }

            // Pads to three digits the same way, so 30 becomes 030. For 1440 the pad count is -1,
            // the loop adds no zeros, and the value stays four digits.
            StringBuilder timeSuffix = new StringBuilder();
            int timePrefixLen = 3 - sTrackTime.length();
            for (int i = 0; i < timePrefixLen; i++) timeSuffix.append("0");
            timeSb.append(timeSuffix.append(sTrackTime).toString());
            timeSb.append(",");

            // Every field appended a comma, so the last one is cut off. Example: 07:30, 5 and 30
            // build 0730,005,030, and end as 0730,005,030.
            String result = timeSb.toString();
            if (result.contains(",")) {
                int commaIndex = result.lastIndexOf(",");
                if (commaIndex == result.length() - 1) {
                    result = result.substring(0, result.lastIndexOf(","));
                }
            }
            dismiss();
            // The host receives the built command plus the clock text, interval and track time as
            // typed (trimmed), after the popup has closed.
            mListener.onResult(result, originTime, sIntervalValue, sTrackTime);

        });
    }


    /**
     * mContext must be an Activity. This dims or restores the whole host window, as in the show
     * and dismiss paths.
     */
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * Encodes the command with EnvHelper3, passes it through ParamBuffer, and queries
     * CommandLogLoader with the returned code for this car and version.
     */
    public void loadHistory(String mCarId, String command, int version) {
        String source = EnvHelper3.encode(command);
        ParamBuffer.addName(source);
        String code = ParamBuffer.takeNamesJson();
        CommandLogLoader.fetchLastCommand(mCarId, code, version, new CommandLogLoader.CommandLogCallback() {
            @Override
            public void onSuccess(int i, JSONObject jsonObject) throws JSONException {
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    public void setListener(OnRebackListener listener) {
        mListener = listener;
    }


    /**
     * Dims the window first and then shows the popup centred; the dismiss listener restores the
     * alpha.
     */
    public void showPop(String title) {
        titleTv.setText(title);
        setBackgroundAlpha(0.5f);
        showAtLocation(getContentView(), Gravity.CENTER, 0, 0);
    }

    /**
     * The target for the host after showTimePick. Writing the text also toggles the clear icon
     * through the watcher.
     */
    public void updateClock(Date date) {
        clock.setText(formatter.format(date));
    }

}
