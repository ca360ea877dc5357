/*
 * A simpler vibration dialog that sends one grade-based command regardless of device type. After
 * the layout is bound, the mode label shows the first entry of a fixed option list. Tapping the
 * label opens a checkable picker that updates methodIndex. On confirm, the typed grade is checked
 * and turned into a four-digit code, then sent with the index to the CommandListener found in
 * onAttach, after which the dialog closes.
 */
package com.valrevan.immediateposition.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.valrevan.gljdw.R;

//震动设置弹窗
public class VibDialog_elector extends DialogFragment {

    @BindView(R.id.alarm_type)
    TextView alarm_type;

    @BindView(R.id.gradeEt)
    EditText gradeEt;
    @BindView(R.id.methodTv)
    TextView methodTv;
    /**
     * Set in onCreateView and released in onDestroyView; the bound fields are usable only in
     * between.
     */
    Unbinder unbinder;
    /**
     * Taken from the parent fragment first, then the host context; stays null if neither
     * implements the interface.
     */
    private CommandListener listener;
    /**
     * Starts at 0, so the first option is shown and sent until the user picks another.
     */
    private int methodIndex;
    private String[] methodNames;

    /**
     * 命令接口
     */
    public interface CommandListener {
        void onCommand(String command);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.vib_clock_elector, container, false);
        unbinder = ButterKnife.bind(this, view);
        methodNames = getResources().getStringArray(R.array.method_type);
        // Reads methodNames, so it must follow the line that loads them.
        methodTv.setText(methodNames[methodIndex]);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof CommandListener) {
            listener = (CommandListener) getParentFragment();
        } else if (context instanceof CommandListener) {
            listener = (CommandListener) context;
        }
    }

    // ==================== 资源释放 ====================

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.text_cancel, R.id.text_confirm, R.id.methodTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_confirm://确定
                String grades = gradeEt.getEditableText().toString();
                // Empty input gets a prompt and the dialog stays open.
                if (TextUtils.isEmpty(grades)) {
                    Toast.makeText(getContext(), getResources().getString(R.string.pls_input_legal_number), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Text that is not a whole number within int range gets the same toast as empty
                // input, before the range check runs.
                int grade;
                try {
                    grade = Integer.parseInt(grades);
                } catch (NumberFormatException e) {
                    Toast.makeText(getContext(), getResources().getString(R.string.pls_input_legal_number), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The range 1 to 9 keeps each grade mapped to one code below.
                if (grade < 1 || grade > 9) {
                    Toast.makeText(getContext(), getResources().getString(R.string.s15_vib_number), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Grade 9 with methodIndex 0 gives <SPBSJ*P:BSJGPS*3D:1,9999,0>.
                String cmd = "<SPBSJ*P:BSJGPS*3D:1," + (grade == 1 ? "1111" :
                        grade == 2 ? "2222" :
                                grade == 3 ? "3333" :
                                        grade == 4 ? "4444" :
                                                grade == 5 ? "5555" :
                                                        grade == 6 ? "6666" :
                                                                grade == 7 ? "7777" :
                                                                        grade == 8 ? "8888" :
                                                                                grade == 9 ? "9999" : "5555") +
                        "," + methodIndex + ">";
                // Without a listener the command is dropped and the dialog stays open.
                if (listener != null) {
                    listener.onCommand(cmd);
                    dismiss();
                }
                break;
            case R.id.text_cancel://取消
                // Lets cancel close the dialog even after the host has saved its state.
                dismissAllowingStateLoss();
                break;
            case R.id.methodTv://方式选择
                showMethodPicker();
                break;
        }
    }

    /**
     * 显示选择方式的对话框
     */
    private void showMethodPicker() {
        // The picker title is fixed here, and the current index is pre-checked.
        new QMUIDialog.CheckableDialogBuilder(getContext())
                .setTitle(R.string.vib_method_tips)
                .setCheckedIndex(methodIndex)
                .addItems(methodNames, this::onMethodSelected)
                .show();
    }

    /**
     * 选择方式选项后的处理
     */
    private void onMethodSelected(DialogInterface dialog, int which) {
        // Only stored now; it is used when confirm builds the command.
        methodIndex = which;
        methodTv.setText(methodNames[methodIndex]);
        dialog.dismiss();
    }


}
