/*
 * A dialog fragment for picking a vibration or working mode and sending it as a device command
 * string. When the view is created, it binds the layout, and setupMethodOptions reads the current
 * device type from DeviceState. That choice sets the option list, the labels, the picker title and
 * whether the grade row shows. Tapping the mode label opens a checkable picker whose choice is
 * saved in methodIndex. Tapping confirm switches on the same device type again to build one
 * command, which goes to the CommandListener found in onAttach before the dialog closes.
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
import android.widget.LinearLayout;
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
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.device.DeviceState;

/**
 * 震动设置弹窗
 */
@Deprecated
public class VibDialog extends DialogFragment {

    /**
     * Created in onCreateView and released in onDestroyView, so the bound view fields are valid
     * only between those two calls.
     */
    Unbinder unbinder;

    @BindView(R.id.alarm_type)
    TextView alarm_type;

    @BindView(R.id.alarm_typeTv)
    TextView alarm_typeTv;

    @BindView(R.id.gradeEt)
    EditText gradeEt;
    @BindView(R.id.methodTv)
    TextView methodTv;

    @BindView(R.id.layout_clock_1)
    LinearLayout layout_clock_1;
    /**
     * Found in onAttach; while it is null, confirm builds no command and leaves the dialog open.
     */
    private CommandListener listener;
    /**
     * Index into methodNames for the chosen option; the same number is written into every outgoing
     * command. It starts at 0 unless the device type sets it.
     */
    private int methodIndex;
    private String tips;
    private String[] methodNames;
    /**
     * Format pattern with one %s slot that receives methodIndex; the two methods that use it send
     * nothing while it is null or empty.
     */
    private String customFormat; // 自定义命令格式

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
        View view = inflater.inflate(R.layout.vib_clock, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupMethodOptions();
        // Needs setupMethodOptions to have filled methodNames, so the order of these two calls
        // matters.
        methodTv.setText(methodNames[methodIndex]);
        return view;
    }

    /**
     * 设置选项数据
     */
    private void setupMethodOptions() {
        // Default picker title; only device type 40 replaces it.
        tips = getResources().getString(R.string.vib_method_tips);
        // Must stay consistent with the switch in onViewClicked, which picks the command for the
        // same device type values.
        switch (DeviceState.getInstance().deviceType) {
            case 59:
            case 60:
                layout_clock_1.setVisibility(View.GONE);
                // These types start on the second option instead of the first, and use the fuller
                // option list.
                methodIndex = 1;
                alarm_type.setText(DeviceState.getInstance().settingName);
                methodNames = getResources().getStringArray(R.array.method_type_all);
                break;
            case 37:
                layout_clock_1.setVisibility(View.GONE);
                methodNames = getResources().getStringArray(R.array.method_type);
                break;
            case 36:
                layout_clock_1.setVisibility(View.GONE);
                methodNames = getResources().getStringArray(R.array.method_type);
                break;
            case 1:
                // Only type 1 shows the grade row, matching the grade command it sends on confirm.
                layout_clock_1.setVisibility(View.VISIBLE);
                methodNames = getResources().getStringArray(R.array.method_type);
                break;
            case 40://s11
                layout_clock_1.setVisibility(View.GONE);
                // Both labels are swapped so the dialog reads as a working mode choice instead of
                // a vibration setting.
                alarm_type.setText(R.string.s11_operating_mode);
                alarm_typeTv.setText(R.string.s11_operating_mode);
                methodNames = getResources().getStringArray(R.array.operating_mode);
                tips = getResources().getString(R.string.s11_choose_working);
                break;
            case 43:
            case 86:
                layout_clock_1.setVisibility(View.GONE);
                methodNames = getResources().getStringArray(R.array.method_type);
                break;
        }
    }

    // ==================== 命令发送方法 ====================

    /**
     * 发送命令 (type 43, 86)
     */
    private void sendVibrationCommand() {
        if (listener != null) {
            // With methodIndex 2 this yields <SPBSJ*P:BSJGPS*3D:1,150,2>. The dialog closes only
            // after the listener has received the command.
            String cmd = String.format("<SPBSJ*P:BSJGPS*3D:1,150,%s>", methodIndex);
            listener.onCommand(cmd);
            dismiss();
        }
    }

    /**
     * 发送 SENALM 命令 (type 36)
     */
    private void sendOnCommand() {
        if (listener != null) {
            // With methodIndex 1 this yields SENALM,ON,1#.
            String cmd = String.format("SENALM,ON,%s#", methodIndex);
            listener.onCommand(cmd);
            dismiss();
        }
    }

    /**
     * 发送自定义命令 (type 59, 60)
     */
    private void sendCustomCommand() {
        if (listener != null && !TextUtils.isEmpty(customFormat)) {
            String cmd = String.format(customFormat, methodIndex);
            listener.onCommand(cmd);
            dismiss();
        }
    }

    /**
     * 发送休眠命令 (type 40)
     */
    private void sendSleepCommand() {
        if (listener != null) {
            // With methodIndex 0 this yields SLEEP,0#.
            String cmd = String.format("SLEEP,%s#", methodIndex);
            listener.onCommand(cmd);
            dismiss();
        }
    }

    /**
     * 发送等级命令 (type 1)
     */
    private void sendGradeCommand() {


        String grades = gradeEt.getEditableText().toString();

        // Empty input shows a prompt and keeps the dialog open so the user can correct it.
        if (TextUtils.isEmpty(grades)) {
            Toast.makeText(getContext(), getResources().getString(R.string.pls_input_legal_number), Toast.LENGTH_SHORT).show();
            return;
        }
        // Text that is not a whole number within int range gets the same toast as a grade out of
        // range, and the dialog stays open.
        int grade = DeviceAppUtils.parseIntSafe(grades, 0);
        // Grades are limited to 1 through 9 because each maps to one four-digit code below.
        if (grade < 1 || grade > 9) {
            Toast.makeText(getContext(), getResources().getString(R.string.s15_vib_number), Toast.LENGTH_SHORT).show();
            return;
        }
        // The grade digit is repeated four times, then the method index follows; grade 3 with
        // methodIndex 1 gives <SPBSJ*P:BSJGPS*3D:1,3333,1>.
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
        // Validation runs even without a listener, so the toasts still appear, but nothing is sent
        // and the dialog stays open.
        if (listener != null) {
            listener.onCommand(cmd);
            dismiss();
        }

    }

    /**
     * 发送命令 (type 37)
     */
    private void sendFallbackCommand() {
        if (listener != null && !TextUtils.isEmpty(customFormat)) {
            String cmd = String.format(customFormat, methodIndex);
            listener.onCommand(cmd);
            dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment that implements the interface takes precedence over the host context.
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
        // Clears the bound fields and click listeners; view fields must not be touched after this
        // until the next onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.text_cancel, R.id.text_confirm, R.id.methodTv})
    public void onViewClicked(View view) {
        // All three views share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.text_confirm://确定
                // For device types outside these cases, confirm does nothing.
                switch (DeviceState.getInstance().deviceType) {
                    case 59:
                    case 60:
                        sendCustomCommand();
                        break;
                    case 37:
                        sendFallbackCommand();
                        break;
                    case 36:
                        sendOnCommand();
                        break;
                    case 1:
                        sendGradeCommand();
                        break;
                    case 43:
                    case 86:
                        sendVibrationCommand();
                        break;
                    case 40://s11
                        sendSleepCommand();
                        break;
                }
                break;
            case R.id.text_cancel://取消
                // The state-loss variant lets cancel close the dialog even after the host has
                // saved its state, where a plain dismiss would throw.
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
        // The title and options come from setupMethodOptions, and the current choice is
        // pre-checked.
        new QMUIDialog.CheckableDialogBuilder(getContext())
                .setTitle(tips)
                .setCheckedIndex(methodIndex)
                .addItems(methodNames, this::onMethodSelected)
                .show();
    }

    /**
     * 选择方式选项后的处理
     */
    private void onMethodSelected(DialogInterface dialog, int which) {
        // Only the index is stored here; the command is built later, on confirm.
        methodIndex = which;
        methodTv.setText(methodNames[methodIndex]);
        dialog.dismiss();
    }


}
