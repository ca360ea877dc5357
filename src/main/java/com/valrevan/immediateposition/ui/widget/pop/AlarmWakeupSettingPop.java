/*
 * Shows a centered popup where the user enters up to four daily times, or five in five-clock mode,
 * as HH:mm, and reports the chosen times back. The host supplies a TimePickListener. Tapping a
 * time field asks the host to show its own picker, and the host writes the picked Date back
 * through the matching updateClockN method. setQueryParam fetches the device's last command
 * through CommandLogLoader and fills the fields from its alarmMode value. On OK, the non-empty
 * times are joined into one comma-separated string without colons, and that string goes to
 * onResult after the popup closes.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.env.EnvHelper3;
import com.valrevan.immediateposition.core.util.text.ParamBuffer;
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader;
import com.valrevan.immediateposition.net.ApiClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state lives in this instance's fields. Both mode flags can only be switched on, never back
 * off.
 */
public class AlarmWakeupSettingPop extends PopupWindow {

    private TextView titleTv, clock5;
    /**
     * clock1 to clock4 are always shown. clock5 sits inside clock5LL, which setFiveClockTimeMode
     * makes visible.
     */
    private TextView clock1, clock2, clock3, clock4;
    /**
     * Each clear icon belongs to the field with the same number and is visible only while that
     * field has text.
     */
    private ImageView ivClear1, ivClear2, ivClear3, ivClear4, ivClear5;
    private LinearLayout clock5LL;
    /**
     * isFiveClockTimeMode decides whether clock5 is read on OK. isWakeTimeCanBeZero lets OK submit
     * with every field empty, which yields an empty result string.
     */
    private boolean isFiveClockTimeMode = false, isWakeTimeCanBeZero = false;

    private Context mContext;
    private View mPopView;
    /**
     * This field is public and is also set by setListener. While it is null, field taps and OK do
     * nothing.
     */
    public TimePickListener mListener;
    /**
     * Formats a 24-hour time with two-digit hours and minutes. Locale.US keeps the digits ASCII,
     * so stripping the colon on OK gives four digits, e.g. 07:05 becomes 0705.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.US);


    /**
     * These three query parameters are set together in setQueryParam and are read only by
     * loadHistoryData.
     */
    private String mCarId;
    private String mCommandContent;
    private int mDeviceType;

    public AlarmWakeupSettingPop(Context context) {
        super(context);
        init(context);
    }

    /**
     * Inflates the layout, wires the field, clear-icon and button listeners, then configures the
     * window behaviour.
     */
    private void init(Context context) {
        mContext = context;

        mPopView = LayoutInflater.from(context).inflate(R.layout.pop_alarm_wakeup_setting, null);
        titleTv = mPopView.findViewById(R.id.tv_title);
        clock1 = mPopView.findViewById(R.id.tv_clock1);
        clock2 = mPopView.findViewById(R.id.tv_clock2);
        clock3 = mPopView.findViewById(R.id.tv_clock3);
        clock4 = mPopView.findViewById(R.id.tv_clock4);

        ivClear1 = mPopView.findViewById(R.id.iv_clear1);
        ivClear2 = mPopView.findViewById(R.id.iv_clear2);
        ivClear3 = mPopView.findViewById(R.id.iv_clear3);
        ivClear4 = mPopView.findViewById(R.id.iv_clear4);
        ivClear5 = mPopView.findViewById(R.id.iv_clear5);

        clock5LL = mPopView.findViewById(R.id.ll_clock5);
        clock5 = mPopView.findViewById(R.id.tv_clock5);
        // A tap only notifies the listener. The popup opens no picker itself and relies on the
        // host to call the matching updateClockN method.
        clock1.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onClock1SelectorShow();
            }
        });
        clock2.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onClock2SelectorShow();
            }
        });
        clock3.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onClock3SelectorShow();
            }
        });
        clock4.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onClock4SelectorShow();
            }
        });
        clock5.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onClock5SelectorShow();
            }
        });
        clock1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs for every text change, including updateClockN, the history fill and the
                // clear icons, so icon visibility always follows whether the field has text.
                if (s.length() > 0) {
                    ivClear1.setVisibility(View.VISIBLE);
                } else {
                    ivClear1.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        clock2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    ivClear2.setVisibility(View.VISIBLE);
                } else {
                    ivClear2.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        clock3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    ivClear3.setVisibility(View.VISIBLE);
                } else {
                    ivClear3.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        clock4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    ivClear4.setVisibility(View.VISIBLE);
                } else {
                    ivClear4.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        clock5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    ivClear5.setVisibility(View.VISIBLE);
                } else {
                    ivClear5.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Setting empty text goes through the field's watcher, which hides the same icon again.
        ivClear1.setOnClickListener(view -> clock1.setText(""));
        ivClear2.setOnClickListener(view -> clock2.setText(""));
        ivClear3.setOnClickListener(view -> clock3.setText(""));
        ivClear4.setOnClickListener(view -> clock4.setText(""));
        ivClear5.setOnClickListener(view -> clock5.setText(""));

        mPopView.findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());

        mPopView.findViewById(R.id.tv_ok).setOnClickListener(view -> {
            // Without a listener, OK neither validates nor dismisses, so the popup stays open.
            if (mListener == null) {
                return;
            }
            String clock1Str = clock1.getText().toString();
            String clock2Str = clock2.getText().toString();
            String clock3Str = clock3.getText().toString();
            String clock4Str = clock4.getText().toString();
            // Stays empty outside five-clock mode, so any text in clock5 is then ignored.
            String clock5Str = "";

            if (isFiveClockTimeMode) {
                clock5Str = clock5.getText().toString();
                // When every field is empty and empty input is not allowed, a toast is shown and
                // the popup stays open for more input.
                if (clock1Str.length() == 0 && clock2Str.length() == 0 && clock3Str.length() == 0 && clock4Str.length() == 0 && clock5Str.length() == 0 && !isWakeTimeCanBeZero) {
                    Toast.makeText(mContext, mContext.getString(R.string.please_set_plan), Toast.LENGTH_LONG).show();
                    return;
                }
            } else {
                if (clock1Str.length() == 0 && clock2Str.length() == 0 && clock3Str.length() == 0 && clock4Str.length() == 0 && !isWakeTimeCanBeZero) {
                    Toast.makeText(mContext, mContext.getString(R.string.please_set_plan), Toast.LENGTH_LONG).show();
                    return;
                }
            }

            // The fields are appended in order and empty ones are skipped. For example, clock1
            // "07:30" and clock3 "18:05" give "0730,1805,", and the trailing comma is then
            // removed.
            String result = "";
            if (clock1Str.length() > 0) {
                result += clock1Str.replace(":", "") + ",";
            }
            if (clock2Str.length() > 0) {
                result += clock2Str.replace(":", "") + ",";
            }
            if (clock3Str.length() > 0) {
                result += clock3Str.replace(":", "") + ",";
            }
            if (clock4Str.length() > 0) {
                result += clock4Str.replace(":", "") + ",";
            }
            if (isFiveClockTimeMode) {
                if (clock5Str.length() > 0) {
                    result += clock5Str.replace(":", "") + ",";
                }
            }
            // Every appended part ends with a comma, so a non-empty result always loses its last
            // character here. For an empty result, lastIndexOf returns -1, which equals length
            // minus 1, so the contains check is what keeps substring from being called with -1.
            if (result.contains(",") && result.lastIndexOf(",") == result.length() - 1) {
                result = result.substring(0, result.lastIndexOf(","));
            }
            // Dismissing first lets the dismiss listener restore the window alpha before onResult
            // runs.
            dismiss();
            // With isWakeTimeCanBeZero set and every field empty, this passes an empty string.
            mListener.onResult(result);
        });

        setContentView(mPopView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent background, so only the inflated layout draws.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // showPop dims the host Activity window. The dismiss listener sets it back to 1.
        setFocusable(true);
        setTouchable(true);
        // Touches outside the popup are delivered to it instead of passing through to the window
        // behind.
        setOutsideTouchable(true);
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);
        // Every dismissal, whether from the close icon, OK or an outside touch, sets the host
        // window alpha back to fully opaque.
        setOnDismissListener(() -> setBackgroundAlpha(1f));
    }

    /**
     * 查询设备已设置的闹钟唤醒时间（alarmMode），并回填到各时间项
     */
    private void loadHistoryData() {
        // The command content is encrypted and passed through ParamBuffer before the query is
        // sent.
        ParamBuffer.addName(EnvHelper3.encode(mCommandContent));
        String content = ParamBuffer.takeNamesJson();
        // onFailure is empty, so a failed query leaves the fields as they were.
        CommandLogLoader.fetchLastCommand(mCarId, content, mDeviceType, new CommandLogLoader.CommandLogCallback() {
            @Override
            public void onSuccess(int retCode, JSONObject data) throws JSONException {
                // getString throws JSONException when alarmMode is absent, and onSuccess declares
                // that exception.
                String alarmMode = data.getString("alarmMode");
                // Drops one character from each end, then splits on commas. For example,
                // ["0730","1805"] becomes "0730","1805" and then two entries.
                String timeList = alarmMode.substring(1, alarmMode.length() - 1);
                String[] split = timeList.split(",");
                // The entry count decides how many fields are filled, in order from clock1. Fields
                // beyond the count keep their text. Five entries fill clock5 even while its row is
                // hidden.
                if (split.length == 1) {
                    // Removes one wrapping character from each end of the entry and inserts a
                    // colon after the first two characters, so "0730" with its quotes becomes
                    // 07:30.
                    StringBuilder builder = new StringBuilder(split[0].substring(1, split[0].length() - 1));
                    clock1.setText(builder.insert(2, ":"));
                } else if (split.length == 2) {
                    StringBuilder builder = new StringBuilder(split[0].substring(1, split[0].length() - 1));
                    StringBuilder builder1 = new StringBuilder(split[1].substring(1, split[1].length() - 1));
                    clock1.setText(builder.insert(2, ":"));
                    clock2.setText(builder1.insert(2, ":"));
                } else if (split.length == 3) {
                    StringBuilder builder = new StringBuilder(split[0].substring(1, split[0].length() - 1));
                    StringBuilder builder1 = new StringBuilder(split[1].substring(1, split[1].length() - 1));
                    StringBuilder builder2 = new StringBuilder(split[2].substring(1, split[2].length() - 1));
                    clock1.setText(builder.insert(2, ":"));
                    clock2.setText(builder1.insert(2, ":"));
                    clock3.setText(builder2.insert(2, ":"));
                } else if (split.length == 4) {
                    StringBuilder builder = new StringBuilder(split[0].substring(1, split[0].length() - 1));
                    StringBuilder builder1 = new StringBuilder(split[1].substring(1, split[1].length() - 1));
                    StringBuilder builder2 = new StringBuilder(split[2].substring(1, split[2].length() - 1));
                    StringBuilder builder3 = new StringBuilder(split[3].substring(1, split[3].length() - 1));
                    clock1.setText(builder.insert(2, ":"));
                    clock2.setText(builder1.insert(2, ":"));
                    clock3.setText(builder2.insert(2, ":"));
                    clock4.setText(builder3.insert(2, ":"));
                } else if (split.length == 5) {
                    StringBuilder builder = new StringBuilder(split[0].substring(1, split[0].length() - 1));
                    StringBuilder builder1 = new StringBuilder(split[1].substring(1, split[1].length() - 1));
                    StringBuilder builder2 = new StringBuilder(split[2].substring(1, split[2].length() - 1));
                    StringBuilder builder3 = new StringBuilder(split[3].substring(1, split[3].length() - 1));
                    StringBuilder builder4 = new StringBuilder(split[4].substring(1, split[4].length() - 1));
                    clock1.setText(builder.insert(2, ":"));
                    clock2.setText(builder1.insert(2, ":"));
                    clock3.setText(builder2.insert(2, ":"));
                    clock4.setText(builder3.insert(2, ":"));
                    clock5.setText(builder4.insert(2, ":"));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    /**
     * mContext must be an Activity, or the cast throws ClassCastException. Sets the alpha of the
     * whole host window. FLAG_DIM_BEHIND is added on every call and is not cleared anywhere in
     * this class.
     */
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * Allows OK to submit with all fields empty. This is read only when OK is pressed.
     */
    public void setCanVoidClockTimeMode() {
        isWakeTimeCanBeZero = true;
    }

    /**
     * Shows the fifth row and makes OK validate and include clock5.
     */
    public void setFiveClockTimeMode() {
        isFiveClockTimeMode = true;
        clock5LL.setVisibility(View.VISIBLE);
    }

    public void setListener(TimePickListener listener) {
        mListener = listener;
    }

    /**
     * Each call stores the parameters and immediately starts a new history query, which writes its
     * results into the fields.
     */
    public void setQueryParam(String carId, String commandContent, int deviceType) {
        mCarId = carId;
        mCommandContent = commandContent;
        mDeviceType = deviceType;
        loadHistoryData();
    }

    /**
     * Sets the title, dims the host window, then shows the popup at the center of the screen with
     * no offset.
     */
    public void showPop(String title) {
        titleTv.setText(title);
        // Must be called from an Activity context, as setBackgroundAlpha requires.
        setBackgroundAlpha(0.5f);
        showAtLocation(getContentView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Overwrites clock1 with the hour and minute of the Date, e.g. 18:05, using the formatter's
     * default time zone. The date part is dropped.
     */
    public void updateClock1(Date date) {
        clock1.setText(formatter.format(date));
    }

    public void updateClock2(Date date) {
        clock2.setText(formatter.format(date));
    }

    public void updateClock3(Date date) {
        clock3.setText(formatter.format(date));
    }

    public void updateClock4(Date date) {
        clock4.setText(formatter.format(date));
    }

    public void updateClock5(Date date) {
        clock5.setText(formatter.format(date));
    }

    /**
     * Lets the host open a picker for a given field and receive the final time string.
     */
    public interface TimePickListener {
        void onClock1SelectorShow();

        void onClock2SelectorShow();

        void onClock3SelectorShow();

        void onClock4SelectorShow();

        void onClock5SelectorShow();

        /**
         * Receives times as four digits each, separated by commas and without a trailing comma,
         * e.g. "0730,1805", or an empty string when empty input is allowed.
         */
        void onResult(String timeStr);
    }
}
