/*
 * Shows a start and an end time label, both filled from one shared hours-and-minutes picker and
 * stored together as one string. A tap on either label opens the dialog, and pickingStart
 * remembers which label asked, so onDateSet writes the formatted time into that label. validate
 * joins the two labels when both hold text. The dialog appears only after setFragmentManager has
 * supplied a manager, and onFinishInflate must run first to find the labels and build the dialog.
 */
package com.valrevan.immediateposition.ui.widget.view.command;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeLimitInputView extends BaseCommandView implements View.OnClickListener, OnDateSetListener {

    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);

    private TextView nameView;
    private TextView startTimeView;
    private TextView endTimeView;

    private TimePickerDialog pickerDialog;
    private FragmentManager fragmentManager;
    /**
     * True when the dialog was last opened from the start label; onDateSet reads it to choose the
     * target label.
     */
    private boolean pickingStart;

    public TimeLimitInputView(Context context) {
        super(context);
    }

    public TimeLimitInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeLimitInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private void initPickerDialog() {
        pickerDialog = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setType(Type.HOURS_MINS)
                .setCancelStringId(getContext().getString(R.string.cancel))
                .setSureStringId(getContext().getString(R.string.confirm))
                .setHourText(getContext().getString(R.string.hour))
                .setMinuteText(getContext().getString(R.string.minute))
                .setTitleStringId(getContext().getString(R.string.time_select1))
                .setCyclic(false)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(ContextCompat.getColor(getContext(), R.color.timepicker_dialog_bg))
                .setWheelItemTextNormalColor(ContextCompat.getColor(getContext(), R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(getContext(), R.color.main_blue))
                .setWheelItemTextSize(14)
                .build();
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * A tap while the dialog is already added does nothing, so the target cannot switch mid-pick;
     * pickingStart changes only when the dialog is actually shown.
     */
    private void showPicker(boolean isStart) {
        if (pickerDialog == null) {
            return;
        }
        if (!pickerDialog.isAdded()) {
            if (fragmentManager != null) {
                pickerDialog.show(fragmentManager,null);
                pickingStart = isStart;
            }
        }
    }

    @Override
    public void refresh() {
        if (parameter == null) {
            return;
        }
        String parameterName = parameter.getParameterName();
        if (StringTextUtils.isNotEmpty(parameterName)) {
            nameView.setVisibility(VISIBLE);
            nameView.setText(parameterName);
        } else {
            nameView.setVisibility(GONE);
        }
    }

    @Override
    public boolean validate() {
        // The labels hold no text until a time has been picked.
        String time1 = startTimeView.getText().toString();
        String time2 = endTimeView.getText().toString();
        if (StringTextUtils.isEmpty(time1) || StringTextUtils.isEmpty(time2)) {
            if (parameter.isRequired()) {
                showTip("请选择时间");
                return false;
            }
        } else {
            // The times are joined with no separator, so "08:00" and "17:30" are stored as
            // "08:0017:30". When only one time is set on an optional parameter, nothing is stored
            // and true is returned.
            parameterValues.put(parameter.getParameterKey(), time1 + time2);
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.tv_time1 == id) {
            showPicker(true);
        } else if (R.id.tv_time2 == id) {
            showPicker(false);
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Formats the picked hour and minute in the device's default time zone.
        String formatTime = timeFormat.format(new Date(millseconds));
        if (pickingStart) {
            startTimeView.setText(formatTime);
        } else {
            endTimeView.setText(formatTime);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nameView = findViewById(R.id.tv_name);
        startTimeView = findViewById(R.id.tv_time1);
        endTimeView = findViewById(R.id.tv_time2);
        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        initPickerDialog();
    }


}
