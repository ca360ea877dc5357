/*
 * Dialog for choosing an alarm start time and an optional hour limit. Tapping the time label opens
 * an hours-and-minutes picker, and its result is written back to the label as HH:mm. Confirm
 * validates both inputs before passing them as strings to an OnModeConfirmListener, which is
 * picked up in onAttach. The picker is built on each onCreateView and shown through the child
 * fragment manager.
 */
package com.valrevan.immediateposition.ui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.valrevan.gljdw.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AlarmModeDialog extends DialogFragment {

    Unbinder unbinder;
    /**
     * Formats the picked instant in the default time zone and keeps only hours and minutes, so
     * 2:05 pm local time shows as 14:05.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
    private OnModeConfirmListener listener;
    /**
     * The child manager nests the picker inside this dialog rather than adding it to the activity.
     */
    private FragmentManager fragmentManager;
    private TimePickerDialog timePickerDialog;
    @BindView(R.id.start_time_limitTv)
    TextView start_time_limitTv;

    @BindView(R.id.cancelTv)
    TextView cancelTv;
    @BindView(R.id.confirmTv)
    TextView confirmTv;
    @BindView(R.id.time_uploadEt)
    EditText time_uploadEt;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the title bar and makes the window background transparent, so only the inflated
        // layout's own background shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.alarm_mode_pop, container, false);
        unbinder = ButterKnife.bind(this, view);
        fragmentManager = getChildFragmentManager();
        // The builder's getString calls need the fragment attached, which is already true by
        // onCreateView.
        initTimePicker();

        return view;
    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {
        // 创建一个时间选择器，并设置监听器,时分模式
        timePickerDialog = new TimePickerDialog.Builder()
                .setCallBack((timePickerView, millseconds) -> onTimeSet(timePickerView, millseconds))
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.confirm))
                .setTitleStringId(getString(R.string.clock_awake_time))
                .setYearText(getString(R.string.year))
                .setMonthText(getString(R.string.month))
                .setDayText(getString(R.string.day))
                .setCyclic(false)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(R.color.timepicker_dialog_bg)
                .setType(Type.HOURS_MINS)
                .setWheelItemTextNormalColor(R.color.timetimepicker_default_text_color)
                .setWheelItemTextSelectorColor(R.color.main_blue)
                .setWheelItemTextSize(12)
                .build();
    }

    /**
     * Only the time of day in millseconds survives, because the HH:mm format drops the date part.
     */
    private void onTimeSet(TimePickerDialog timePickerView, long millseconds) {
        Date date = new Date(millseconds);
        updateStartTime(date);
    }

    /**
     * 更新开始时间
     */
    private void updateStartTime(Date date) {
        start_time_limitTv.setText(dateFormat.format(date));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment is preferred over the host activity as listener; if neither implements
        // the interface, listener stays null.
        if (getParentFragment() instanceof OnModeConfirmListener) {
            listener = (OnModeConfirmListener) getParentFragment();
        } else if (context instanceof OnModeConfirmListener) {
            listener = (OnModeConfirmListener) context;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; they must not be touched after this.
        unbinder.unbind();
    }

    @OnClick({R.id.cancelTv, R.id.confirmTv, R.id.start_time_limitTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelTv:
                dismiss();
                break;
            case R.id.confirmTv:
                // Default limit used when the limit field is left empty, so confirm sends "24".
                String time_limit = "24";
                if (start_time_limitTv.getText().toString().length() == 0) {
                    Toast.makeText(getActivity(), getString(R.string.enter_start_time), Toast.LENGTH_LONG).show();
                    return;
                }
                // The text is parsed only to check its range; the raw text, not the parsed float,
                // is what gets sent.
                if (time_uploadEt.getText().toString().length() > 0) {
                    float limit;
                    try {
                        limit = Float.parseFloat(time_uploadEt.getText().toString());
                    } catch (NumberFormatException e) {
                        // Unparsable text becomes 0, which the range check then rejects; for
                        // example, "abc" gives 0 and shows the range message.
                        limit = 0;
                    }
                    // Accepts 1 to 72 inclusive, decimals allowed. "12.5" passes and is sent as
                    // "12.5", while "0.5" or "80" shows the range message and keeps the dialog
                    // open.
                    if (limit < 1 || limit > 72) {
                        Toast.makeText(getActivity(), getString(R.string.at6_alarm_time_range), Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        time_limit = time_uploadEt.getText().toString();
                    }
                }
                // Sends the start time exactly as the label shows it, for example "08:30", with
                // the limit as text.
                listener.onConfirm(start_time_limitTv.getText().toString(), time_limit);
                dismiss();
                break;
            case R.id.start_time_limitTv://开始时间
                // Keeps the picker from being added twice when the label is tapped again while the
                // picker is already showing.
                if (!timePickerDialog.isAdded()) {
                    timePickerDialog.show(fragmentManager, "");
                }
                break;
        }
    }


    /**
     * Receives the HH:mm start time and the hour limit, both as strings.
     */
    public interface OnModeConfirmListener {
        void onConfirm(String time, String time_max);
    }
}
