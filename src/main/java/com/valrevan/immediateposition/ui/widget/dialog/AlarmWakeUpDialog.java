/*
 * Shows up to four wake-up times in a titleless dialog and hands the entered times to a listener
 * as one comma-separated string. onAttach picks the listener, preferring the parent fragment over
 * the host context, and onCreateView inflates and binds the layout and gathers the four clock
 * rows. A tap on a row records it and notifies the listener so it can pick a time; confirm reads
 * the four time labels, and cancel just closes. The bindings are released in onDestroyView, so the
 * view fields are null afterwards.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valrevan.gljdw.R;

import java.util.ArrayList;
import java.util.List;

public class AlarmWakeUpDialog extends DialogFragment {
    /**
     * Set in onCreateView and released in onDestroyView; onDestroyView relies on onCreateView
     * having run first.
     */
    Unbinder unbinder;
    @BindView(R.id.time1Tv)
    TextView time1Tv;
    @BindView(R.id.time2Tv)
    TextView time2Tv;
    @BindView(R.id.time3Tv)
    TextView time3Tv;
    @BindView(R.id.time4Tv)
    TextView time4Tv;
    @BindView(R.id.text_cancel)
    TextView text_cancel;
    @BindView(R.id.text_confirm)
    TextView text_confirm;
    @BindView(R.id.layout_clock_1)
    LinearLayout layout_clock_1;
    @BindView(R.id.layout_clock_2)
    LinearLayout layout_clock_2;
    @BindView(R.id.layout_clock_3)
    LinearLayout layout_clock_3;
    @BindView(R.id.layout_clock_4)
    LinearLayout layout_clock_4;

    /**
     * Rebuilt from the bound rows on every view creation so it never holds views from an earlier
     * layout.
     */
    private List<ViewGroup> clockLayouts;
    private ViewGroup selectedClock;

    private WakeUpClockListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment wins over the activity; if neither implements the interface, listener
        // stays null and confirm and row taps skip the callbacks.
        if (getParentFragment() instanceof WakeUpClockListener) {
            listener = (WakeUpClockListener) getParentFragment();
        } else if (context instanceof WakeUpClockListener) {
            listener = (WakeUpClockListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 去掉 dialog的标题，需要在setContentView()之前
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 去掉dialog默认的padding
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.layout_wake_up_clock_picker, container, false);
        unbinder = ButterKnife.bind(this, view);
        collectClockLayouts();
        return view;
    }

    private void collectClockLayouts() {
        if (clockLayouts == null) {
            clockLayouts = new ArrayList<>();
        }
        // Clearing first keeps the list at exactly four entries even when the view is recreated.
        clockLayouts.clear();
        clockLayouts.add(layout_clock_1);
        clockLayouts.add(layout_clock_2);
        clockLayouts.add(layout_clock_3);
        clockLayouts.add(layout_clock_4);
    }

    @OnClick({R.id.text_cancel, R.id.text_confirm, R.id.layout_clock_1, R.id.layout_clock_2, R.id.layout_clock_3, R.id.layout_clock_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_cancel:
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // state.
                dismissAllowingStateLoss();
                break;
            case R.id.text_confirm:

                String t1 = time1Tv.getText().toString();
                String t2 = time2Tv.getText().toString();
                String t3 = time3Tv.getText().toString();
                String t4 = time4Tv.getText().toString();
                String part = "";

                // All four labels empty means nothing to send, so a toast is shown and the dialog
                // stays open.
                if (t1.length() == 0 && t2.length() == 0 && t3.length() == 0 && t4.length() == 0) {
                    Toast.makeText(getActivity(), getString(R.string.illegal_input), Toast.LENGTH_LONG).show();
                    return;
                }

                // Each non-empty time loses its colons and gains a trailing comma; labels 07:30,
                // empty, 12:00, empty build 0730,1200, at this stage.
                if (t1.length() > 0)
                    part += t1.replace(":", "") + ",";

                if (t2.length() > 0)
                    part += t2.replace(":", "") + ",";

                if (t3.length() > 0)
                    part += t3.replace(":", "") + ",";

                if (t4.length() > 0)
                    part += t4.replace(":", "") + ",";

                //除去最后的 ","
                if (part.lastIndexOf(",") == part.length() - 1) {
                    // At least one time was appended above, so part always ends in a comma here;
                    // the trim turns 0730,1200, into 0730,1200.
                    part = part.substring(0, part.lastIndexOf(","));
                }

                if (listener != null)
                    listener.onTimeConfirmed(part);
                // The dialog closes even without a listener, so a confirm with at least one time
                // always dismisses it.
                dismissAllowingStateLoss();
                break;
            case R.id.layout_clock_1:
            case R.id.layout_clock_2:
            case R.id.layout_clock_3:
            case R.id.layout_clock_4:
                // All four row ids share this branch, and the clicked view is the row itself.
                selectedClock = (ViewGroup) view;
                if (listener != null)
                    listener.onClockSelected();

                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view and removes the click listeners, so no clicks arrive
        // after this.
        unbinder.unbind();
    }

    /**
     * Implemented by the parent fragment or the host activity; onTimeConfirmed receives colon-free
     * times joined by commas.
     */
    public interface WakeUpClockListener {
        void onClockSelected();

        void onTimeConfirmed(String timeFormat);
    }
}
