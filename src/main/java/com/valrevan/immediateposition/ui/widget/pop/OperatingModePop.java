/*
 * Dialog that reads a grade from 1 to 3 and turns it into a command string for an
 * OperatingModePopListener. onCreateView removes the title, makes the window background
 * transparent and binds the views with ButterKnife. The confirm click parses the grade, sends the
 * matching command and closes. Any other input shows a range toast and keeps the dialog open.
 */
package com.valrevan.immediateposition.ui.widget.pop;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valrevan.gljdw.R;

/**
 *  作业模式设置
 */
public class OperatingModePop extends DialogFragment {
    @BindView(R.id.gradeEt)
    EditText gradeEt;
    @BindView(R.id.cancelTv)
    TextView cancelTv;
    @BindView(R.id.confirmTv)
    TextView confirmTv;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog already exists by the time onCreateView runs, and the title feature has to be
        // removed before the content view is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.operating_mode_pop, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.cancelTv, R.id.confirmTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelTv:
                dismissAllowingStateLoss();
                break;
            case R.id.confirmTv:
                String gradeStr = gradeEt.getText().toString();
                // 非数字输入按超出范围处理
                int grade;
                try {
                    // parseInt throws on surrounding spaces, decimals and values beyond int range.
                    // So " 2", "2.0" or "99999999999" all become 0 and get the range toast.
                    grade = Integer.parseInt(gradeStr);
                } catch (NumberFormatException e) {
                    grade = 0;
                }
                if (grade >= 1 && grade <= 3) {
                    // 1 maps to SLEEP,1#, 2 to SLEEP,2# and 3 to RMBT#. For example, typing 2
                    // sends SLEEP,2# and closes the dialog.
                    switch (grade) {
                        case 1:
                            // mListener is used without a null check, so setListener must be
                            // called before a valid grade is confirmed.
                            mListener.onCommand("SLEEP,1#");
                            dismiss();
                            break;
                        case 2:
                            mListener.onCommand("SLEEP,2#");
                            dismiss();
                            break;
                        case 3:
                            mListener.onCommand("RMBT#");
                            dismiss();
                            break;
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.operating_mode_range), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    public interface OperatingModePopListener {
        void onCommand(String command);
    }

    private OperatingModePopListener mListener;

    public void setListener(OperatingModePopListener listener) {
        this.mListener = listener;
    }
}
