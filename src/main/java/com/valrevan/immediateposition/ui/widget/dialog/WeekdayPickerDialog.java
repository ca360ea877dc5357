/*
 * Lets the user tick days of the week, set a switch and open a start-time picker, then joins these
 * into one command string for the listener. Clicks on a day row toggle its check box, and a click
 * on the start-time row is handed to the host through onStartTimeClicked. The OK view calls
 * submitResult, which reads every day row, the switch and the start-time text. The listener is
 * found in onAttach and the views are bound in onCreateView, so submitResult depends on both
 * having run.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.valrevan.immediateposition.R;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.text.SimpleDateFormat;
import java.util.List;

public class WeekdayPickerDialog extends DialogFragment {

    @BindView(R.id.layout_start_time)
    LinearLayout layoutStartTime;
    @BindView(R.id.switch_weekday)
    SwitchCompat switchWeekday;
    /**
     * Kept in layout_weekday_1 to _7 order, which fixes the order in which day tags are appended.
     */
    @BindViews({R.id.layout_weekday_1, R.id.layout_weekday_2, R.id.layout_weekday_3, R.id.layout_weekday_4,
            R.id.layout_weekday_5, R.id.layout_weekday_6, R.id.layout_weekday_7
    })
    List<ViewGroup> items;

    Unbinder unbinder;
    private OnWeekdayPickerListener listener;
    /**
     * Written first into the command, ahead of the switch flag.
     */
    private String commandPrefix;
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * Returns the text of the first direct TextView child tagged "content", or "" when there is
     * none, which leaves the time segment of the command empty.
     */
    private String readStartTime(ViewGroup layout) {
        for (int i = 0, n = layout.getChildCount(); i < n; i++) {
            View child = layout.getChildAt(i);
            if (child instanceof TextView) {
                if ("content".equals(child.getTag())) {
                    return ((TextView) child).getText().toString();
                }
            }
        }
        return "";
    }

    public interface OnWeekdayPickerListener {
        void onWeekdaysChosen(String cmd);

        void onStartTimeClicked();
    }

    /**
     * Reports the state of the first direct CheckBox child. A row without one throws, so every day
     * row in items must contain a CheckBox.
     */
    private boolean isDayChecked(ViewGroup layout) {
        for (int j = 0, n2 = layout.getChildCount(); j < n2; j++) {
            View child = layout.getChildAt(j);
            if (child instanceof CheckBox) {
                return ((CheckBox) child).isChecked();
            }
        }
        throw new RuntimeException("contain no checkbox");
    }

    /**
     * Without a listener the dialog just closes and no command is built. Example: with the switch
     * on, checked rows tagged "1" and "3" and a start time of "08:30", the command is the prefix
     * followed by "1,13,0830>".
     */
    private void submitResult() {
        if (listener == null) {
            dismissAllowingStateLoss();
            return;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(commandPrefix);
        sb.append(switchWeekday.isChecked() ? "1" : "0");
        sb.append(",");

        for (ViewGroup viewGroup : items) {
            if (isDayChecked(viewGroup)) {
                // Day tags are joined with no separator between them.
                sb.append(viewGroup.getTag());
            }
        }

        //拼接时间
        String time = readStartTime(layoutStartTime);
        time = time.replace(":", "");
        sb.append(",").append(time).append(">");


        listener.onWeekdaysChosen(sb.toString());
        // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss raises
        // after the host has saved its state.
        dismissAllowingStateLoss();
    }

    /**
     * Only the first child is examined, so unlike isDayChecked, a CheckBox at a later index is not
     * toggled.
     */
    private void toggleDay(ViewGroup v) {
        if (v.getChildCount() > 0) {
            View child = v.getChildAt(0);
            if (child instanceof CheckBox) {
                ((CheckBox) child).toggle();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment takes precedence over the host activity when both implement the
        // listener.
        if (getParentFragment() instanceof OnWeekdayPickerListener) {
            listener = (OnWeekdayPickerListener) getParentFragment();
        } else if (context instanceof OnWeekdayPickerListener) {
            listener = (OnWeekdayPickerListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window feature is requested before the content is set, as Android requires.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View rootView = inflater.inflate(R.layout.dialog_weekday_picker, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.layout_weekday_1, R.id.layout_weekday_2, R.id.layout_weekday_3, R.id.layout_weekday_4,
            R.id.layout_weekday_5, R.id.layout_weekday_6, R.id.layout_weekday_7, R.id.layout_start_time,
            R.id.layout_weekday_10,R.id.image_close, R.id.image_ok})
    public void onViewClicked(View view) {
        // The seven day rows share one branch, and the start-time row only notifies the host and
        // changes nothing here.
        switch (view.getId()) {
            case R.id.layout_weekday_1:
            case R.id.layout_weekday_2:
            case R.id.layout_weekday_3:
            case R.id.layout_weekday_4:
            case R.id.layout_weekday_5:
            case R.id.layout_weekday_6:
            case R.id.layout_weekday_7:
                toggleDay((ViewGroup) view);
                break;
            case R.id.layout_start_time:
                if (listener != null) {
                    listener.onStartTimeClicked();
                }
                break;
            case R.id.image_close:
                dismissAllowingStateLoss();
                break;
            case R.id.image_ok:
                submitResult();
                break;
        }
    }
}
