/*
 * Shows an untitled dialog with two numeric text fields, checks them when the OK view is clicked,
 * and reports the accepted pair of strings to whichever host implements OnChaseTimeChosenListener.
 * onAttach picks the listener, onCreateView inflates the layout and binds the OK and Cancel
 * clicks, and initView reads the "mode" argument. onViewClicked then applies the limits for that
 * mode. The mode field is set once in initView and read on every OK click, so the argument must be
 * given before the dialog is shown.
 */
package com.valrevan.immediateposition.ui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * Dialog that collects an interval and a duration as digit strings and hands them to the listener.
 * Which limits apply depends on mode, taken from the "mode" argument.
 */
public class ChaseTimeDialog extends DialogFragment {
    /**
     * Set in initView; 61 selects the 3..10800 checks in onViewClicked, and every other value
     * selects the branch that fills in defaults.
     */
    private int mode;
    private EditText intervalInput;
    private EditText durationInput;
    /**
     * Stays null when neither the parent fragment nor the host context implements the interface.
     */
    private OnChaseTimeChosenListener listener;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private View rootView;

    public interface OnChaseTimeChosenListener {
        void onChaseTimeChosen(String interval, String duration);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature must run before the dialog's content is set, which is why it comes
        // first here.
        getDialog().requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        if (getDialog().getWindow() != null)
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView = inflater.inflate(R.layout.dialog_chase_rate, container, false);
        // Binding wires the tv_ok and tv_cancel clicks to onViewClicked, and the returned Unbinder
        // is kept so onDestroyView can detach them.
        unbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        return rootView;
    }

    private void initView(View v){
        intervalInput = v.findViewById(R.id.tag);
        durationInput = v.findViewById(R.id.et_ins_car_server);
        // Without arguments the mode is 0, which takes the default branch in onViewClicked; mode
        // 56 changes nothing here, and only 61 replaces both hints.
        mode = getArguments() != null ? getArguments().getInt("mode") : 0;
        switch (mode){
            case 56:
                break;
            case 61:
                intervalInput.setHint(R.string.command_tip);
                durationInput.setHint(R.string.command_tip);
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment is checked first, so a dialog shown from a fragment that implements
        // the interface reports there even if the activity implements it too.
        if (getParentFragment() instanceof OnChaseTimeChosenListener) {
            listener = (OnChaseTimeChosenListener) getParentFragment();
        } else if (context instanceof OnChaseTimeChosenListener) {
            listener = (OnChaseTimeChosenListener) context;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs once per bind; the binding throws IllegalStateException on a second unbind.
        unbinder.unbind();
    }

    private static int parseDigits(String s) {
        // Integer.MAX_VALUE is passed as the fallback. If that value comes back, it exceeds every
        // upper limit below (10800, 3600, 86400), so such input is refused rather than accepted.
        return DeviceAppUtils.parseIntSafe(s, Integer.MAX_VALUE);
    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // Mode 61 requires both fields, and each must parse to 3..10800 inclusive. Any
                // failure shows command_tip and leaves the dialog open. Example: "3" and "10800"
                // pass, but "2" or "10801" does not.
                if (mode == 61) {
                    String interval = intervalInput.getText().toString();
                    String duration = durationInput.getText().toString();
                    if (interval.length()==0||duration.length()==0){
                        Toast.makeText(getActivity(), getString(R.string.command_tip), Toast.LENGTH_LONG).show();
                    } else {
                        if (parseDigits(interval)<3||parseDigits(duration)<3){
                            Toast.makeText(getActivity(), getString(R.string.command_tip), Toast.LENGTH_LONG).show();
                        } else if (parseDigits(interval)>10800||parseDigits(duration)>10800){
                            Toast.makeText(getActivity(), getString(R.string.command_tip), Toast.LENGTH_LONG).show();
                        } else {
                            listener.onChaseTimeChosen(interval, duration);
                            this.dismiss();
                        }
                    }
                } else {
                    // In other modes an empty field falls back to "10" for the interval or "180"
                    // for the duration. A filled interval must be 10..3600 and a filled duration
                    // 180..86400. Example: interval "30" with the duration empty sends ("30",
                    // "180").
                    if (intervalInput.getText().toString().length()==0&&durationInput.getText().toString().length()==0){
                        listener.onChaseTimeChosen("10", "180");

                    } else if (intervalInput.getText().toString().length()>0&&durationInput.getText().toString().length()==0) {
                        if (parseDigits(intervalInput.getText().toString())<10||
                            parseDigits(intervalInput.getText().toString())>3600){
                            Toast.makeText(getActivity(), getString(R.string.chase_rate_hit), Toast.LENGTH_LONG).show();
                            // Returning here skips the dismiss below, so the dialog stays open for
                            // correction.
                            return;
                        }
                        String interval = intervalInput.getText().toString();
                        listener.onChaseTimeChosen(interval, "180");
                    } else if (intervalInput.getText().toString().length()==0&&durationInput.getText().toString().length()>0){
                        if (parseDigits(durationInput.getText().toString())<180||
                            parseDigits(durationInput.getText().toString())>86400){
                            Toast.makeText(getActivity(), getString(R.string.chase_time_hit), Toast.LENGTH_LONG).show();
                            return;
                        }
                        String duration = durationInput.getText().toString();
                        listener.onChaseTimeChosen("10", duration);
                    }else if (intervalInput.getText().toString().length()>0&&durationInput.getText().toString().length()>0){
                        if (parseDigits(intervalInput.getText().toString())<10||
                                parseDigits(intervalInput.getText().toString())>3600){
                            Toast.makeText(getActivity(), getString(R.string.chase_rate_hit), Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (parseDigits(durationInput.getText().toString())<180||
                            parseDigits(durationInput.getText().toString())>86400){
                            Toast.makeText(getActivity(), getString(R.string.chase_time_hit), Toast.LENGTH_LONG).show();
                            return;
                        }
                        String interval = intervalInput.getText().toString();
                        String duration = durationInput.getText().toString();
                        listener.onChaseTimeChosen(interval, duration);
                    }
                    // Reached after any branch that did not return, including the both-empty case
                    // that sends the defaults.
                    dismiss();
                }

                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
