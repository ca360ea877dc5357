/*
 * Shows a centered popup where the user edits up to five wake-up times in HH:mm form and returns
 * them to a listener. Tapping a time field only asks the listener to show a picker, and the chosen
 * Date comes back through the matching updateClockN method; each field's clear icon follows
 * whether its text is empty. setQueryParam stores the car id, command and device type and at once
 * requests the last sent command to pre-fill the fields. The confirm button checks that at least
 * one time is set, unless empty input was allowed, then joins the first four non-empty times with
 * commas and calls onResult. The host Activity window is dimmed while the popup is shown and
 * restored by the dismiss listener, so the context passed in must be an Activity.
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

public class AlarmWakeupSettingPop2 extends PopupWindow {
    private Context mContext;
    private View mPopView;

    private TextView titleTv;
    private TextView clock1, clock2, clock3, clock4, clock5;
    private ImageView ivClear1, ivClear2, ivClear3, ivClear4, ivClear5;
    private LinearLayout clock5LL;
    private String mCommandContent, mCarId;
    /**
     * When true, the fifth row is visible and clock5 counts in the all-empty check on confirm, but
     * its text is never joined into the result string.
     */
    private boolean isFiveClockTimeMode = false;
    /**
     * When true, confirming with every field empty skips the toast and calls onResult(0, "").
     */
    private boolean isWakeTimeCanBeZero = false;
    private int mDeviceType;
    /**
     * Uses 24-hour HH:mm with Locale.US, so digits stay ASCII on any device locale; 7:05 PM
     * becomes "19:05", the same form the confirm button joins.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.US);

    /**
     * Every callback checks this for null; when it is null the OK button does nothing, not even
     * dismiss.
     */
    public TimePickListener mListener;

    public AlarmWakeupSettingPop2(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // Inflated with a null parent, so the root's layout params are dropped; size comes from
        // the WRAP_CONTENT calls below.
        mPopView = LayoutInflater.from(context).inflate(R.layout.pop_time_pick_wakeup2, null);
        titleTv = mPopView.findViewById(R.id.dialog_title);
        clock1 = mPopView.findViewById(R.id.clock1);
        clock2 = mPopView.findViewById(R.id.clock2);
        clock3 = mPopView.findViewById(R.id.clock3);
        clock4 = mPopView.findViewById(R.id.clock4);
        ivClear1 = mPopView.findViewById(R.id.iv_time_clear1);
        ivClear2 = mPopView.findViewById(R.id.iv_time_clear2);
        ivClear3 = mPopView.findViewById(R.id.iv_time_clear3);
        ivClear4 = mPopView.findViewById(R.id.iv_time_clear4);
        ivClear5 = mPopView.findViewById(R.id.iv_time_clear5);
        clock5LL = mPopView.findViewById(R.id.linear_clock5);
        clock5 = mPopView.findViewById(R.id.clock5);
        // 时间监听事件
        clock1.setOnClickListener((view) -> {
            if (mListener != null) mListener.onClock1SelectorShow();
        });
        clock2.setOnClickListener((view) -> {
            if (mListener != null) mListener.onClock2SelectorShow();
        });
        clock3.setOnClickListener((view) -> {
            if (mListener != null) mListener.onClock3SelectorShow();
        });
        clock4.setOnClickListener((view) -> {
            if (mListener != null) mListener.onClock4SelectorShow();
        });
        clock5.setOnClickListener((view) -> {
            if (mListener != null) mListener.onClock5SelectorShow();
        });

        // Each watcher fires on every setText, including those from loadHistoryData and
        // updateClockN, so the clear icon is visible exactly when its field holds text.
        clock1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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

        // 清空事件
        ivClear1.setOnClickListener((view) -> clock1.setText(""));
        ivClear2.setOnClickListener((view) -> clock2.setText(""));
        ivClear3.setOnClickListener((view) -> clock3.setText(""));
        ivClear4.setOnClickListener((view) -> clock4.setText(""));
        ivClear5.setOnClickListener((view) -> clock5.setText(""));

        // Cancel closes without calling onResult; the dismiss listener still restores the window
        // alpha.
        mPopView.findViewById(R.id.dialog_cancel).setOnClickListener(v -> dismiss());
        mPopView.findViewById(R.id.dialog_ok).setOnClickListener(view -> {
            if (mListener != null) {
                String clock1StrS = clock1.getText().toString();
                String clock2StrS = clock2.getText().toString();
                String clock3StrS = clock3.getText().toString();
                String clock4StrS = clock4.getText().toString();
                String clock5StrS = "";
                String clockStrS = "";
                int clockNum = 0;
                // 未设置任何时间且不允许为空时提示
                if (isFiveClockTimeMode) {
                    clock5StrS = clock5.getText().toString();
                    if (clock1StrS.length() == 0 && clock2StrS.length() == 0 && clock3StrS.length() == 0 && clock4StrS.length() == 0 && clock5StrS.length() == 0) {
                        if (!isWakeTimeCanBeZero) {
                            Toast.makeText(mContext, mContext.getString(R.string.wakeup_time_set_tips), Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                } else {
                    if (clock1StrS.length() == 0 && clock2StrS.length() == 0 && clock3StrS.length() == 0 && clock4StrS.length() == 0) {
                        if (!isWakeTimeCanBeZero) {
                            Toast.makeText(mContext, mContext.getString(R.string.wakeup_time_set_tips), Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                }
                // 结果只拼接前四个时间
                if (clock1StrS.length() > 0) {
                    clockStrS = clockStrS + clock1StrS + ",";
                    clockNum++;
                }
                if (clock2StrS.length() > 0) {
                    clockStrS = clockStrS + clock2StrS + ",";
                    clockNum++;
                }
                if (clock3StrS.length() > 0) {
                    clockStrS = clockStrS + clock3StrS + ",";
                    clockNum++;
                }
                if (clock4StrS.length() > 0) {
                    clockStrS = clockStrS + clock4StrS + ",";
                    clockNum++;
                }
                // 去除最后的逗号
                if (clockStrS.contains(",")) {
                    int splitOffset = clockStrS.lastIndexOf(",");
                    if (splitOffset == clockStrS.length() - 1) {
                        clockStrS = clockStrS.substring(0, clockStrS.lastIndexOf(","));
                    }
                }
                // The popup is dismissed before onResult, so the window alpha is already back to 1
                // when the listener runs.
                dismiss();
                mListener.onResult(clockNum, clockStrS);
            }
        });

        setContentView(mPopView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null transparent background together with outside touch lets a tap outside the
        // popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);

        // Every way of closing (cancel, OK, outside tap) passes through here, undoing the 0.5
        // alpha set in showPop.
        this.setOnDismissListener(() -> setBackgroundAlpha(1f));

    }

    /**
     * Sends the stored command through CommandLogLoader and fills the time fields from the
     * alarmMode value in the reply; setQueryParam must have set mCarId, mCommandContent and
     * mDeviceType first.
     */
    private void loadHistoryData() {
        // The encoded command is stored in ParamBuffer and read back as the request content
        // for CommandLogLoader.
        ParamBuffer.addName(EnvHelper3.encode(mCommandContent));
        String url = ParamBuffer.takeNamesJson();
        CommandLogLoader.fetchLastCommand(mCarId, url, mDeviceType, new CommandLogLoader.CommandLogCallback() {
            @Override
            public void onSuccess(int code, JSONObject jsonObject) throws JSONException {
                // A missing alarmMode key makes getString throw JSONException, which onSuccess
                // declares, and no field is changed.
                String alarmModes = jsonObject.getString("alarmMode");
                // Drops the first and last characters, then splits on commas; for ["0800","12:30"]
                // this gives the items "0800" and "12:30" with their quotes still on.
                alarmModes = alarmModes.substring(1, alarmModes.length() - 1);
                String[] alarmModeArray = alarmModes.split(",");
                // The item count picks how many fields are filled from clock1 onward; fields past
                // that count keep their current text, and more than five items fill none.
                if (alarmModeArray.length == 1) {
                    // Each item loses its first and last character (the quotes); a value without a
                    // colon gets one inserted after two characters, so "0800" becomes "08:00"
                    // while "12:30" is kept as is.
                    StringBuilder clock1StrS = new StringBuilder(alarmModeArray[0].substring(1, alarmModeArray[0].length() - 1));
                    if (clock1StrS.toString().contains(":"))
                        clock1.setText(clock1StrS);
                    else
                        clock1.setText(clock1StrS.insert(2, ":"));
                } else if (alarmModeArray.length == 2) {
                    StringBuilder clock1StrS = new StringBuilder(alarmModeArray[0].substring(1, alarmModeArray[0].length() - 1));
                    StringBuilder clock2StrS = new StringBuilder(alarmModeArray[1].substring(1, alarmModeArray[1].length() - 1));
                    if (clock1StrS.toString().contains(":"))
                        clock1.setText(clock1StrS);
                    else
                        clock1.setText(clock1StrS.insert(2, ":"));
                    if (clock2StrS.toString().contains(":"))
                        clock2.setText(clock2StrS);
                    else
                        clock2.setText(clock2StrS.insert(2, ":"));
                } else if (alarmModeArray.length == 3) {
                    StringBuilder clock1StrS = new StringBuilder(alarmModeArray[0].substring(1, alarmModeArray[0].length() - 1));
                    StringBuilder clock2StrS = new StringBuilder(alarmModeArray[1].substring(1, alarmModeArray[1].length() - 1));
                    StringBuilder clock3StrS = new StringBuilder(alarmModeArray[2].substring(1, alarmModeArray[2].length() - 1));
                    if (clock1StrS.toString().contains(":"))
                        clock1.setText(clock1StrS);
                    else
                        clock1.setText(clock1StrS.insert(2, ":"));
                    if (clock2StrS.toString().contains(":"))
                        clock2.setText(clock2StrS);
                    else
                        clock2.setText(clock2StrS.insert(2, ":"));
                    if (clock3StrS.toString().contains(":"))
                        clock3.setText(clock3StrS);
                    else
                        clock3.setText(clock3StrS.insert(2, ":"));
                } else if (alarmModeArray.length == 4) {
                    StringBuilder clock1StrS = new StringBuilder(alarmModeArray[0].substring(1, alarmModeArray[0].length() - 1));
                    StringBuilder clock2StrS = new StringBuilder(alarmModeArray[1].substring(1, alarmModeArray[1].length() - 1));
                    StringBuilder clock3StrS = new StringBuilder(alarmModeArray[2].substring(1, alarmModeArray[2].length() - 1));
                    StringBuilder clock4StrS = new StringBuilder(alarmModeArray[3].substring(1, alarmModeArray[3].length() - 1));
                    if (clock1StrS.toString().contains(":"))
                        clock1.setText(clock1StrS);
                    else
                        clock1.setText(clock1StrS.insert(2, ":"));
                    if (clock2StrS.toString().contains(":"))
                        clock2.setText(clock2StrS);
                    else
                        clock2.setText(clock2StrS.insert(2, ":"));
                    if (clock3StrS.toString().contains(":"))
                        clock3.setText(clock3StrS);
                    else
                        clock3.setText(clock3StrS.insert(2, ":"));
                    if (clock4StrS.toString().contains(":"))
                        clock4.setText(clock4StrS);
                    else
                        clock4.setText(clock4StrS.insert(2, ":"));
                }else if (alarmModeArray.length == 5) {
                    StringBuilder clock1StrS = new StringBuilder(alarmModeArray[0].substring(1, alarmModeArray[0].length() - 1));
                    StringBuilder clock2StrS = new StringBuilder(alarmModeArray[1].substring(1, alarmModeArray[1].length() - 1));
                    StringBuilder clock3StrS = new StringBuilder(alarmModeArray[2].substring(1, alarmModeArray[2].length() - 1));
                    StringBuilder clock4StrS = new StringBuilder(alarmModeArray[3].substring(1, alarmModeArray[3].length() - 1));
                    StringBuilder clock5StrS = new StringBuilder(alarmModeArray[4].substring(1, alarmModeArray[4].length() - 1));
                    if (clock1StrS.toString().contains(":"))
                        clock1.setText(clock1StrS);
                    else
                        clock1.setText(clock1StrS.insert(2, ":"));
                    if (clock2StrS.toString().contains(":"))
                        clock2.setText(clock2StrS);
                    else
                        clock2.setText(clock2StrS.insert(2, ":"));
                    if (clock3StrS.toString().contains(":"))
                        clock3.setText(clock3StrS);
                    else
                        clock3.setText(clock3StrS.insert(2, ":"));
                    if (clock4StrS.toString().contains(":"))
                        clock4.setText(clock4StrS);
                    else
                        clock4.setText(clock4StrS.insert(2, ":"));
                    if (clock5StrS.toString().contains(":"))
                        clock5.setText(clock5StrS);
                    else
                        clock5.setText(clock5StrS.insert(2, ":"));
                }
            }

            // On failure the fields keep their current text and nothing is shown to the user.
            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    /**
     * 设置界面背景变化
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // The cast throws ClassCastException if the popup was built with a non-Activity context;
        // the alpha applies to the whole host window.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * Neither mode flag has a way back to false once set.
     */
    public void setCanVoidClockTimeMode() {
        isWakeTimeCanBeZero = true;
    }

    /**
     * Must be called before the user confirms, since the flag changes how the OK button validates.
     */
    public void setFiveClockTimeMode() {
        isFiveClockTimeMode = true;
        clock5LL.setVisibility(View.VISIBLE);
    }

    public interface TimePickListener {
        void onClock1SelectorShow();

        void onClock2SelectorShow();

        void onClock3SelectorShow();

        void onClock4SelectorShow();

        void onClock5SelectorShow();


        /**
         * clockSelectTimeNumber counts non-empty fields among the first four; selectTimeTotal is
         * those times joined by commas with no trailing comma.
         */
        void onResult(int clockSelectTimeNumber, String selectTimeTotal);
    }

    /**
     * 设置监听
     */
    public void setListener(TimePickListener timePickListener) {
        mListener = timePickListener;
    }

    /**
     * 显示
     */
    public void showPop(String title) {
        titleTv.setText(title);
        // The host window is dimmed to half opacity when the popup is shown. The dismiss listener
        // resets it to 1.
        setBackgroundAlpha(0.5f);
        // Anchored on its own content view with CENTER gravity and zero offsets, so the popup sits
        // in the middle of the window.
        this.showAtLocation(getContentView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Triggers the history request immediately, so calling it again sends a new request and may
     * overwrite edited fields.
     */
    public void setQueryParam(String carId, String commandContent, int deviceType) {
        mCarId = carId;
        mCommandContent = commandContent;
        mDeviceType = deviceType;
        loadHistoryData();
    }

    /**
     * Each updateClockN only sets text; the field's watcher then shows its clear icon.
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

    public void updateClock5(Date date) {
        clock5.setText(formatter.format(date));
    }

    public void updateClock4(Date date) {
        clock4.setText(formatter.format(date));
    }
}
