// Stand-in for the app's fork of the jzxiang picker: start and end wheels side by side, reported together.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.Type;

/**
 * Builds a bottom-anchored dialog in code with one toolbar over two TimeWheels placed side by side
 * with a dash between them, both styled by one shared PickerConfig. Each wheel starts at its own
 * builder value when that value is above zero, and otherwise at mCurrentMillseconds; confirm
 * passes both wheel times to the listener together.
 */
public class TimePickerStartEndTimeDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(TimePickerStartEndTimeDialog timePickerView, long startMillseconds, long endMillseconds);
    }

    private PickerConfig config = new PickerConfig();
    private long startMillseconds, endMillseconds;
    private OnDateSetListener callBack;
    private TimeWheel startWheel, endWheel;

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
        row.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout start = new LinearLayout(requireContext());
        LinearLayout end = new LinearLayout(requireContext());
        TextView to = new TextView(requireContext());
        to.setText("-");
        row.addView(start, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(to);
        row.addView(end, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(row);
        startWheel = new TimeWheel(requireContext(), start, config, startMillseconds > 0 ? startMillseconds : config.mCurrentMillseconds);
        endWheel = new TimeWheel(requireContext(), end, config, endMillseconds > 0 ? endMillseconds : config.mCurrentMillseconds);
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

    // The dialog stays open: the listener decides whether the pair is taken and dismisses it.
    private void sureClicked() {
        if (callBack != null) callBack.onDateSet(this, startWheel.getCurrentMillis(), endWheel.getCurrentMillis());
    }

    public static class Builder {
        private final PickerConfig config = new PickerConfig();
        private long start, end;
        private OnDateSetListener callBack;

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
        public Builder setTimeFormat(boolean is24HourFormat) { config.is24HourFormat = is24HourFormat; return this; }
        /**
         * This builder has no setMinMillseconds, so mMinMillseconds keeps its default of 0 here.
         */
        public Builder setMaxMillseconds(long millseconds) { config.mMaxMillseconds = millseconds; return this; }
        public Builder setCurrentMillseconds(long millseconds) { config.mCurrentMillseconds = millseconds; return this; }
        public Builder setCurrentStartMillseconds(long millseconds) { start = millseconds; return this; }
        public Builder setCurrentEndMillseconds(long millseconds) { end = millseconds; return this; }
        public Builder setWheelItemTextNormalColor(int color) { config.mWheelTVNormalColor = color; return this; }
        public Builder setWheelItemTextSelectorColor(int color) { config.mWheelTVSelectorColor = color; return this; }
        public Builder setWheelItemTextSize(int size) { config.mWheelTVSize = size; return this; }
        public Builder setCallBack(OnDateSetListener listener) { callBack = listener; return this; }

        public TimePickerStartEndTimeDialog build() {
            TimePickerStartEndTimeDialog dialog = new TimePickerStartEndTimeDialog();
            dialog.config = config;
            dialog.startMillseconds = start;
            dialog.endMillseconds = end;
            dialog.callBack = callBack;
            return dialog;
        }
    }
}
