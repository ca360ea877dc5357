/*
 * Shows a dialog for a weekly schedule: the user picks weekdays and a clock time, and the dialog
 * hands them to a listener as a comma-separated command string. onCreateView binds the views and
 * wires their listeners. The weekday checkboxes keep the sorted set choice of day digits "1" to
 * "7", and the OK button checks that set and the clock text before building the string.
 * setQueryParam fetches the device's last logged command and checks the matching boxes, which
 * fills choice through the same checkbox listeners. setTitle, updateClock and setS13Mode write
 * straight to bound views, so they need onCreateView to have run first.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.valrevan.immediateposition.core.util.env.EnvHelper3;
import com.valrevan.immediateposition.core.util.text.ParamBuffer;
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader;
import com.valrevan.immediateposition.net.ApiClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

public class WeekModeSettingPop extends DialogFragment {

    @BindView(R.id.check_box_mon)
    CheckBox checkBoxMon;
    @BindView(R.id.check_box_tues)
    CheckBox checkBoxTues;
    @BindView(R.id.check_box_wed)
    CheckBox checkBoxWed;
    @BindView(R.id.check_box_thur)
    CheckBox checkBoxThur;
    @BindView(R.id.check_box_fri)
    CheckBox checkBoxFri;
    @BindView(R.id.check_box_sat)
    CheckBox checkBoxSat;
    @BindView(R.id.check_box_sun)
    CheckBox checkBoxSun;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.week_mode_switch_rl)
    RelativeLayout weekModeSwitchRL;
    @BindView(R.id.week_mode_sc)
    SwitchCompat weekModeSC;
    @BindView(R.id.week_clock_alarm_ll)
    LinearLayout weekClockAlarmLL;
    @BindView(R.id.clock_tv)
    TextView clockTv;
    @BindView(R.id.warning_tip_tv)
    ImageView warningTipTv;
    @BindView(R.id.week_day_chose_ll)
    LinearLayout weekDayChoseLL;
    @BindView(R.id.ok_btn)
    TextView okBtn;
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    Unbinder unbinder;

    /**
     * Locale.US keeps the digits ASCII, so 7:05 pm becomes "19:05", which OK later turns into
     * "1905".
     */
    private final SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.US);

    /**
     * A TreeSet keeps the day digits unique and in ascending order whatever the click order, so
     * ticking Friday and then Monday gives "15".
     */
    private Set<String> choice = new TreeSet<>();

    /**
     * While null, tapping the clock does nothing and the OK button neither validates nor closes.
     */
    private OnWeekModeSettingListener mListener;

    /**
     * Set only by setQueryParam and read only by the history query.
     */
    private String mCarId, mCommandContent;
    private int mDeviceType;

    public WeekModeSettingPop() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Dialog dialog = getDialog();
        // The window feature is requested here, in onCreateView, before the dialog's content is
        // set, which Android requires for requestWindowFeature.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_week_mode_setting, container, false);
        // Binding comes before initView, because initView dereferences every bound field.
        unbinder = ButterKnife.bind(this, view);
        initView();
        getData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unbind the view fields are null, so setTitle, updateClock and setS13Mode must not
        // be called past this point.
        unbinder.unbind();
    }

    private void initView() {

        // The switch only changes visibility. choice and the clock text survive while the rows are
        // hidden, so switching it back on shows the earlier picks.
        weekModeSC.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                weekClockAlarmLL.setVisibility(View.VISIBLE);
                weekDayChoseLL.setVisibility(View.VISIBLE);
            } else {
                weekClockAlarmLL.setVisibility(View.GONE);
                weekDayChoseLL.setVisibility(View.GONE);
            }
        });

        // Each box adds or removes its own digit, from "1" for Monday to "7" for Sunday.
        // setChecked calls in loadHistoryData also fire these listeners, so restored days enter
        // choice as well.
        checkBoxMon.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                choice.add("1");
            } else {
                choice.remove("1");
            }
        });

        checkBoxTues.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                choice.add("2");
            } else {
                choice.remove("2");
            }
        });

        checkBoxWed.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                choice.add("3");
            } else {
                choice.remove("3");
            }
        });

        checkBoxThur.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                choice.add("4");
            } else {
                choice.remove("4");
            }
        });

        checkBoxFri.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                choice.add("5");
            } else {
                choice.remove("5");
            }
        });

        checkBoxSat.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                choice.add("6");
            } else {
                choice.remove("6");
            }
        });

        checkBoxSun.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                choice.add("7");
            } else {
                choice.remove("7");
            }
        });

        // The dialog opens no picker itself. A new time reaches the text only when someone calls
        // updateClock.
        clockTv.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.showTimePick();
            }
        });

        warningTipTv.setOnClickListener(v -> {
            WarningTipPop pop = new WarningTipPop(getContext());
            pop.setWarningTip(getString(R.string.warning_tip));
            PopupWindowCompat.showAsDropDown(pop, v, 0, 0, Gravity.START);
        });

        // Cancel closes the dialog without calling onResult.
        cancelBtn.setOnClickListener(v -> dismissAllowingStateLoss());

        okBtn.setOnClickListener(v -> {
            if (mListener != null) {
                // A visible switch row means normal mode. setS13Mode hides it, which sends OK down
                // the else branch.
                if (weekModeSwitchRL.getVisibility() == View.VISIBLE) {
                    boolean checked = weekModeSC.isChecked();
                    String content = "";
                    if (checked) {
                        // With no day picked, a toast appears and the dialog stays open.
                        if (choice.size() == 0) {
                            Toast.makeText(getContext(), getString(R.string.week_def), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Removing the colon turns "07:30" into "0730". Empty text means no time
                        // has been set yet.
                        String clockDigits = clockTv.getText().toString().replace(":", "");
                        if (TextUtils.isEmpty(clockDigits)) {
                            Toast.makeText(getContext(), getString(R.string.clock_int), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        StringBuilder sb = new StringBuilder();
                        // Example: enabled, with Monday and Wednesday at 07:30, gives "1,13,0730".
                        sb.append("1").append(",");
                        for (String chose : choice) {
                            sb.append(chose);
                        }
                        content = sb.append(",").append(clockDigits).toString();
                    } else {
                        // When disabled, the content is just "0" and enable is false. The days and
                        // the time are not checked.
                        content = "0";
                    }
                    mListener.onResult(checked, content);
                    dismissAllowingStateLoss();
                } else {
                    if (choice.size() == 0) {
                        Toast.makeText(getContext(), getString(R.string.week_def), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String clockDigits = clockTv.getText().toString().replace(":", "");
                    if (TextUtils.isEmpty(clockDigits)) {
                        Toast.makeText(getContext(), getString(R.string.clock_int), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    StringBuilder sb = new StringBuilder();
                    for (String chose : choice) {
                        sb.append(chose);
                    }
                    String finalSend = sb.append(",").append(clockDigits).toString();
                    mListener.onResult(true, finalSend);
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    private void getData() {

    }

    /**
     * Formats the time through formatter, so the OK handler later reads it as HH:mm.
     */
    public void updateClock(Date date) {
        clockTv.setText(formatter.format(date));
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setListener(OnWeekModeSettingListener listener) {
        this.mListener = listener;
    }

    /**
     * Stores the three query values before loadHistoryData reads them, then starts the fetch at
     * once.
     */
    public void setQueryParam(String carId, String commandContent, int deviceType) {
        mCarId = carId;
        mCommandContent = commandContent;
        mDeviceType = deviceType;
        loadHistoryData();
    }

    private void loadHistoryData() {
        // The encoded command name goes into ParamBuffer first, and takeNamesJson then yields the
        // command string for the request, so this order matters.
        ParamBuffer.addName(EnvHelper3.encode(mCommandContent));
        String commandStr = ParamBuffer.takeNamesJson();
        CommandLogLoader.fetchLastCommand(mCarId, commandStr, mDeviceType, new CommandLogLoader.CommandLogCallback() {
            @Override
            public void onSuccess(int code, JSONObject data) throws JSONException {
                // org.json's getString throws if a key is missing. The exception leaves the
                // callback before any view changes.
                String condition = data.getString("wpattern");
                String hour = data.getString("time");
                String days = data.getString("week");
                // these device types show the schedule without checking the wpattern switch
                if (mDeviceType == 43 || mDeviceType == 86) {
                    // Either value being non-empty is enough. days is read as bracketed list text:
                    // "[\"1\",\"5\"]" loses its brackets, splits into "\"1\"" and "\"5\"", and
                    // checks Monday and Friday.
                    if (!TextUtils.isEmpty(hour) || !TextUtils.isEmpty(days)) {
                        clockTv.setText(hour);
                        String[] split = days.substring(1, days.length() - 1).split(",");
                        for (String s : split) {
                            // Each element must match with its quotes included, so an element with
                            // extra spaces or without quotes checks no box.
                            if (s.equals("\"1\"")) {
                                checkBoxMon.setChecked(true);
                            } else if (s.equals("\"2\"")) {
                                checkBoxTues.setChecked(true);
                            } else if (s.equals("\"3\"")) {
                                checkBoxWed.setChecked(true);
                            } else if (s.equals("\"4\"")) {
                                checkBoxThur.setChecked(true);
                            } else if (s.equals("\"5\"")) {
                                checkBoxFri.setChecked(true);
                            } else if (s.equals("\"6\"")) {
                                checkBoxSat.setChecked(true);
                            } else if (s.equals("\"7\"")) {
                                checkBoxSun.setChecked(true);
                            }
                        }
                    }
                } else {
                    // Other device types restore the schedule only when wpattern is "1". Turning
                    // the switch on also reveals the day and time rows through its listener.
                    if (!TextUtils.isEmpty(condition) && condition.equals("1")) {
                        weekModeSC.setChecked(true);
                        if (!TextUtils.isEmpty(hour) || !TextUtils.isEmpty(days)) {
                            clockTv.setText(hour);
                            String[] split = days.substring(1, days.length() - 1).split(",");
                            // Boxes are only ever set to checked here and are never cleared, so
                            // earlier ticks stay in place.
                            for (String s : split) {
                                if (s.equals("\"1\"")) {
                                    checkBoxMon.setChecked(true);
                                } else if (s.equals("\"2\"")) {
                                    checkBoxTues.setChecked(true);
                                } else if (s.equals("\"3\"")) {
                                    checkBoxWed.setChecked(true);
                                } else if (s.equals("\"4\"")) {
                                    checkBoxThur.setChecked(true);
                                } else if (s.equals("\"5\"")) {
                                    checkBoxFri.setChecked(true);
                                } else if (s.equals("\"6\"")) {
                                    checkBoxSat.setChecked(true);
                                } else if (s.equals("\"7\"")) {
                                    checkBoxSun.setChecked(true);
                                }
                            }
                        }
                    }
                }
            }

            // A failed fetch leaves the fields as they were.
            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    /**
     * showTimePick runs on a clock tap. onResult runs only after OK passes its checks, just before
     * the dialog closes.
     */
    public interface OnWeekModeSettingListener {
        void showTimePick();

        void onResult(boolean enable, String content);
    }

    /**
     * With the switch row gone, OK takes the flag-less format and always reports enable true. The
     * day and time rows are shown directly, because no switch can reveal them.
     */
    public void setS13Mode() {
        weekModeSwitchRL.setVisibility(View.GONE);
        weekClockAlarmLL.setVisibility(View.VISIBLE);
        weekDayChoseLL.setVisibility(View.VISIBLE);
    }
}
