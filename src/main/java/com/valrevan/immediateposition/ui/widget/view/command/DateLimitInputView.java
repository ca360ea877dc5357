/*
 * Lets the user pick a start day and an end day, and on validate stores them in the parameter map
 * as one string. Tapping either date text opens one shared year-month-day picker and records which
 * text was tapped in startSelected. onDateSet then writes the formatted day into that text.
 * Nothing reaches the map until validate runs. The picker only opens after setFragmentManager has
 * supplied a manager.
 */
package com.valrevan.immediateposition.ui.widget.view.command;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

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

/**
 * 起止的日期选择view
 */
public class DateLimitInputView extends BaseCommandView implements View.OnClickListener, OnDateSetListener {
    private TextView nameView;
    private TextView startView;
    private TextView endView;
    private TimePickerDialog pickerDialog;
    /**
     * True when the open picker belongs to the start text and false for the end text; onDateSet
     * reads it to choose its target.
     */
    private boolean startSelected;
    private FragmentManager fragmentManager;
    /**
     * A fixed locale keeps the digits and the yyyy-MM-dd layout the same on every device locale,
     * which validate relies on when it strips the dashes.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nameView = findViewById(R.id.tv_name);
        startView = findViewById(R.id.tv_time1);
        endView = findViewById(R.id.tv_time2);
        startView.setOnClickListener(this);
        endView.setOnClickListener(this);
        initPicker();
    }

    /**
     * Built once after inflation and reused for both texts; it starts at the current time and
     * sends its result back to onDateSet.
     */
    private void initPicker() {
        pickerDialog = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setType(Type.YEAR_MONTH_DAY)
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

    public DateLimitInputView(Context context) {
        super(context);
    }

    public DateLimitInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DateLimitInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void showPicker(boolean startSelected) {
        // Does nothing while the dialog is already added, so a second tap cannot show it twice,
        // and also does nothing when no fragment manager was set; in both cases startSelected
        // keeps its old value.
        if (pickerDialog != null && !pickerDialog.isAdded() && fragmentManager != null) {
            pickerDialog.show(fragmentManager, null);
            this.startSelected = startSelected;
        }
    }

    @Override
    public void refresh() {
        if (parameter == null) {
            return;
        }

        String parameterName = parameter.getParameterName();
        if (StringTextUtils.isNotEmpty(parameterName)) {
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(parameterName);
        } else {
            nameView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean validate() {
        String start = startView.getText().toString();
        String end = endView.getText().toString();
        // Both texts come from onDateSet in yyyy-MM-dd form, and removing the two dashes from each
        // leaves eight digits. The stored value is therefore sixteen digits, the start day first
        // and then the end day.
        if (!StringTextUtils.isEmpty(start) && !StringTextUtils.isEmpty(end)) {
            parameterValues.put(parameter.getParameterKey(), start.replace("-", "") + end.replace("-", ""));
        } else if (parameter.isRequired()) {
            showTip("请选择日期");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_time1 == id) {
            showPicker(true);
        } else if (R.id.tv_time2 == id) {
            showPicker(false);
        }
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long millSeconds) {
        String text = dateFormat.format(new Date(millSeconds));
        if (startSelected) {
            startView.setText(text);
        } else {
            endView.setText(text);
        }
    }
}
