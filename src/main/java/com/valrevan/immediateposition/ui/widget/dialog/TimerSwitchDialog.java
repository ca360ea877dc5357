/*
 * Lets the user enter either an hour interval or a day interval, with two switches making the
 * choice exclusive, and sends the checked value to a listener. onCreateView binds the layout and
 * resets both fields to disabled and unchecked, and switch taps enable one field while clearing
 * and disabling the other. On OK, the hours must be 1 to 24 and the days 1 to 7, and the value is
 * passed on, with days prefixed by 10. The listener comes from the parent fragment if it
 * implements the interface, otherwise from the host context.
 */
package com.valrevan.immediateposition.ui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valrevan.gljdw.R;

/**
 * 定时开关机
 */
@Deprecated
public class TimerSwitchDialog extends DialogFragment {
    Unbinder unbinder;
    /**
     * Last confirmed value; each OK that gets past the checks overwrites it.
     */
    private String value;
    @BindView(R.id.hourEt)
    EditText hourEt;
    @BindView(R.id.dayEt)
    EditText dayEt;
    @BindView(R.id.hour_switchCompat)
    SwitchCompat hour_switchCompat;
    @BindView(R.id.day_switchCompat)
    SwitchCompat day_switchCompat;
    private TimerValueListener listener;
    private String timeFormat;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 去掉 dialog的标题，需要在setContentView()之前
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 去掉dialog默认的padding
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.work_mode_pop, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Both inputs start disabled and both switches off, so OK has nothing to send until a
        // switch is turned on.
        resetInputs();

        return view;
    }

    private void resetInputs() {
        hourEt.setEnabled(false);
        hour_switchCompat.setChecked(false);
        dayEt.setEnabled(false);
        day_switchCompat.setChecked(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment wins over the activity; with neither, listener stays null and OK keeps
        // the dialog open.
        if (getParentFragment() instanceof TimerValueListener) {
            listener = (TimerValueListener) getParentFragment();
        } else if (context instanceof TimerValueListener) {
            listener = (TimerValueListener) context;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.cancelTv, R.id.hour_switchCompat, R.id.day_switchCompat, R.id.okTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelTv:
                dismissAllowingStateLoss();
                break;
            case R.id.hour_switchCompat:
                // The click arrives after the switch has toggled, so isChecked is the new state;
                // turning hours on turns days off and clears its text so only one value can be
                // entered.
                if (hour_switchCompat.isChecked()) {
                    hour_switchCompat.setChecked(true);
                    hourEt.setEnabled(true);
                    day_switchCompat.setChecked(false);
                    dayEt.setEnabled(false);
                    dayEt.setText("");
                } else {
                    // Turning hours off empties and locks its field; the day switch is left as it
                    // is.
                    hour_switchCompat.setChecked(false);
                    hourEt.setText("");
                    hourEt.setEnabled(false);
                }
                break;
            case R.id.day_switchCompat:
                if (day_switchCompat.isChecked()) {
                    day_switchCompat.setChecked(true);
                    dayEt.setEnabled(true);
                    hour_switchCompat.setChecked(false);
                    hourEt.setEnabled(false);
                    hourEt.setText("");
                } else {
                    // Turning days off empties and locks its field; the hour switch is left as it
                    // is.
                    dayEt.setEnabled(false);
                    dayEt.setText("");
                }
                break;
            case R.id.okTv:
                String hourText = hourEt.getEditableText().toString();
                String dayText = dayEt.getEditableText().toString();
                // Both fields empty, or a decimal point in either, is rejected with a toast and
                // the dialog stays open.
                if ((TextUtils.isEmpty(hourText) && TextUtils.isEmpty(dayText)) ||
                        hourText.contains(".") || dayText.contains(".")) {
                    Toast.makeText(getContext(), getResources().getString(R.string.pls_input_legal_number), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!TextUtils.isEmpty(hourText)) {
                    // The range is checked on any non-empty field; for example, 25 hours or 0
                    // hours is rejected with its own toast.
                    int hour = Integer.parseInt(hourText);
                    if (hour < 1 || hour > 24) {
                        Toast.makeText(getContext(), getResources().getString(R.string.s11_time_hour_operating_mode), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                if (!TextUtils.isEmpty(dayText)) {
                    int day = Integer.parseInt(dayText);
                    if (day < 1 || day > 7) {
                        Toast.makeText(getContext(), getResources().getString(R.string.s11_time_day_operating_mode), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // The checked switch decides which field is sent: hours go as typed, and days get
                // 10 in front, so 3 days becomes 103. If neither switch is on, OK does nothing.
                if (hour_switchCompat.isChecked()) {
                    value = hourEt.getEditableText().toString();
                } else if (day_switchCompat.isChecked()) {
                    value = dayEt.getEditableText().toString();
                    value = "10" + value;
                } else
                    return;

                if (listener != null) {
                    // With a null timeFormat the value is sent as is; otherwise it is inserted
                    // into timeFormat by String.format. The dialog is dismissed only when a
                    // listener exists, so without one it stays open.
                    listener.onValueConfirmed(timeFormat == null ? value : String.format(timeFormat, value));
                    dismiss();
                }
                break;
        }
    }

    /**
     * Implemented by the parent fragment or the host activity; it receives the hour value or the
     * 10-prefixed day value.
     */
    public interface TimerValueListener {
        void onValueConfirmed(String format);
    }
}
