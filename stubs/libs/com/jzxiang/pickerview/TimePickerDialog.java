// Stand-in for the jzxiang TimePickerDialog: a bottom dialog of date/time wheels that reports the chosen time.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

/**
 * Builds a bottom-anchored dialog in code: a toolbar whose cancel button closes it and whose
 * confirm button reports the wheel's time, above one TimeWheel row that starts at
 * mCurrentMillseconds. The Builder fills one PickerConfig, and build() hands that same object to
 * the dialog.
 */
public class TimePickerDialog extends DialogFragment {

    private PickerConfig config = new PickerConfig();
    private TimeWheel timeWheel;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(TimeWheel.toolbar(requireContext(), config, v -> dismiss(), v -> sureClicked()));
        LinearLayout row = new LinearLayout(requireContext());
        root.addView(row);
        timeWheel = new TimeWheel(requireContext(), row, config, config.mCurrentMillseconds);
        dialog.setContentView(root);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void sureClicked() {
        // The listener is called before dismiss(); when no listener is set, the chosen time is
        // dropped and the dialog still closes.
        if (config.mCallBack != null) config.mCallBack.onDateSet(this, timeWheel.getCurrentMillis());
        dismiss();
    }

    public static class Builder {
        private final PickerConfig config = new PickerConfig();

        public Builder setType(Type type) { config.mType = type; return this; }
        public Builder setThemeColor(int color) { config.mThemeColor = color; return this; }
        public Builder setCancelStringId(String left) { config.mCancelString = left; return this; }
        public Builder setSureStringId(String right) { config.mSureString = right; return this; }
        public Builder setTitleStringId(String title) { config.mTitleString = title; return this; }
        public Builder setYearText(String year) { config.mYear = year; return this; }
        public Builder setMonthText(String month) { config.mMonth = month; return this; }
        public Builder setDayText(String day) { config.mDay = day; return this; }
        public Builder setHourText(String hour) { config.mHour = hour; return this; }
        public Builder setMinuteText(String minute) { config.mMinute = minute; return this; }
        public Builder setCyclic(boolean cyclic) { config.cyclic = cyclic; return this; }

        // The app's fork: true for a 24-hour hour wheel, false for 12-hour with AM/PM.
        public Builder setTimeFormat(boolean is24HourFormat) { config.is24HourFormat = is24HourFormat; return this; }
        public Builder setMinMillseconds(long millseconds) { config.mMinMillseconds = millseconds; return this; }
        public Builder setMaxMillseconds(long millseconds) { config.mMaxMillseconds = millseconds; return this; }
        public Builder setCurrentMillseconds(long millseconds) { config.mCurrentMillseconds = millseconds; return this; }
        public Builder setWheelItemTextNormalColor(int color) { config.mWheelTVNormalColor = color; return this; }
        public Builder setWheelItemTextSelectorColor(int color) { config.mWheelTVSelectorColor = color; return this; }
        public Builder setWheelItemTextSize(int size) { config.mWheelTVSize = size; return this; }
        public Builder setCallBack(OnDateSetListener listener) { config.mCallBack = listener; return this; }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = config;
            return dialog;
        }
    }
}
