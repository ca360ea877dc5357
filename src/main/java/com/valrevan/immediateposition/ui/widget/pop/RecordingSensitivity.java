/*
 * Dialog that takes a recording sensitivity grade. Confirm parses the text and requires a value
 * from 1 to 15. A valid value is sent to the listener as "ALSND,<text>#" and the dialog closes.
 * Any other input shows a toast and keeps the dialog open. Views are bound in onCreateView and
 * unbound in onDestroyView, and setListener must be called before confirm is tapped.
 */
package com.valrevan.immediateposition.ui.widget.pop;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valrevan.gljdw.R;

/**
 * Description 录音灵敏度设置
 */
@Deprecated
public class RecordingSensitivity extends DialogFragment {
    private RecordingSensitivityListener mListener;
    /**
     * Starts as "5" and is replaced by the raw input text on each confirm, whether or not that
     * text is valid.
     */
    private String mSensitivity = "5";

    @BindView(R.id.gradeEt)
    EditText gradeEt;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requested here, before the dialog's content view is set, which is when window features
        // must be requested.
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View root = inflater.inflate(R.layout.recording_sensitivity_pop, container, false);
        // Kept so onDestroyView can release the bindings made here.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The reference is cleared after unbinding because unbind throws if called twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick({R.id.cancelTv, R.id.confirmTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelTv:
                dismissAllowingStateLoss();
                break;
            case R.id.confirmTv:
                mSensitivity = gradeEt.getText().toString();
                int grade;
                try {
                    grade = Integer.parseInt(mSensitivity);
                } catch (NumberFormatException e) {
                    // empty or non-numeric input is treated as out of range
                    grade = 0;
                }
                // For example, "", "abc" and "0" all become 0, and "16" is above 15, so all four
                // get the toast; "7" passes.
                if (grade < 1 || grade > 15) {
                    Toast.makeText(getActivity(), getString(R.string.recording_sensitivity_range), Toast.LENGTH_LONG).show();
                } else {
                    // The raw text is used rather than grade, so an input of "07" sends
                    // "ALSND,07#".
                    String sensitivity = String.format("ALSND,%s#", mSensitivity);
                    mListener.onCommand(sensitivity);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public interface RecordingSensitivityListener {
        void onCommand(String command);
    }

    public void setListener(RecordingSensitivityListener listener) {
        this.mListener = listener;
    }

}
