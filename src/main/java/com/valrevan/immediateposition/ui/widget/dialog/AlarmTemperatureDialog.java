/*
 * Deprecated dialog that builds a temperature alarm command. The user picks an alarm type, and in
 * extended mode also a vibration method from QMUI single-choice lists and a temperature in a text
 * field. Confirm checks the temperature, fills messageFormat with the selections through
 * String.format, hands the result to OnTemperatureConfirmListener and dismisses. The extended flag
 * decides both which rows are shown and how many arguments the format receives.
 */
package com.valrevan.immediateposition.ui.widget.dialog;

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

@Deprecated
public class AlarmTemperatureDialog extends DialogFragment {

    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.methodTv)
    TextView methodTv;
    @BindView(R.id.typeLv)
    LinearLayout typeLv;
    @BindView(R.id.methodLv)
    LinearLayout methodLv;
    @BindView(R.id.temperatureEt)
    EditText temperatureEt;
    @BindView(R.id.temperatureLv)
    LinearLayout temperatureLv;
    Unbinder unbinder;
    /**
     * typeIndex and methodIndex remember the last choice so each list reopens with it checked;
     * both start at 0.
     */
    private int typeIndex;
    /**
     * Chooses between the full form and the type-only form; it is read in initOptions and again on
     * confirm.
     */
    private boolean extended;
    private String lowerValue;
    private String upperValue;
    private int methodIndex;
    /**
     * Holds upperValue when the first alarm type is chosen and lowerValue otherwise, and is the
     * first format argument.
     */
    private String selectedType;
    private String[] alarmTypes;
    private String[] vibMethods;
    /**
     * When null or empty, confirm neither calls the listener nor dismisses.
     */
    private String messageFormat;
    private OnTemperatureConfirmListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No title bar and a transparent background, so only the layout's own background shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.temperature_alarm_pop, container, false);
        unbinder = ButterKnife.bind(this, view);
        initOptions();

        return view;
    }

    /**
     * 初始化选项列表
     */
    private void initOptions() {
        // Loaded on every view creation, so the option lists follow the current resources.
        alarmTypes = getResources().getStringArray(R.array.temperature_alarm);
        // In the basic form the method and temperature rows are hidden, vibMethods is not loaded,
        // and only the alarm type row can be used.
        if (extended) {
            vibMethods = getResources().getStringArray(R.array.method_type_all);
            methodTv.setText(alarmTypes[0]);
            typeTv.setText(vibMethods[methodIndex]);
        } else {
            methodTv.setText(alarmTypes[0]);
            methodLv.setVisibility(View.GONE);
            temperatureLv.setVisibility(View.GONE);
        }

    }

    /**
     * 弹出对话框选项
     */
    private void showCheckableDialog(String title, int checkIndex, String[] array) {
        // The chosen list is identified afterwards by comparing title with string resources, so
        // the titles passed in must be exactly those resources.
        new QMUIDialog.CheckableDialogBuilder(getContext())
                .setTitle(title)
                .setCheckedIndex(checkIndex)
                .addItems(array, (dialogInterface, position) -> onItemSelected(title, array, dialogInterface, position))
                .show();
    }

    private void onItemSelected(String title, String[] array, DialogInterface dialogInterface, int position) {
        if (title.equals(getResources().getString(R.string.alarm_type))) {
            typeIndex = position;
            // Position 0 maps to upperValue; any other position maps to lowerValue.
            if (position == 0) {
                selectedType = upperValue;
            } else {
                selectedType = lowerValue;
            }
            methodTv.setText(array[position]);
        } else if (title.equals(getResources().getString(R.string.vib_method_tips))) {
            methodIndex = position;
            typeTv.setText(array[position]);
        }
        // Closes only the choice list; this dialog stays open.
        dialogInterface.dismiss();
    }

    @OnClick({R.id.cancelTv, R.id.confirmTv, R.id.methodLv, R.id.typeLv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelTv:
                // Allowing state loss means a tap after the host has saved its state still closes
                // the dialog instead of throwing.
                dismissAllowingStateLoss();
                break;
            case R.id.confirmTv:
                // Skips confirm while the activity is gone or finishing, since the toasts and the
                // dismiss below need it.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (extended) {
                    String temperature = temperatureEt.getText().toString();
                    if (TextUtils.isEmpty(temperature)) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.illegal_input), Toast.LENGTH_LONG).show();
                        return;
                    }
                    float value;
                    try {
                        value = Float.parseFloat(temperature);
                    } catch (NumberFormatException e) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.illegal_input), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Accepts -127 to 127 inclusive. "-127" passes, while "128" shows the range
                    // message and keeps the dialog open.
                    if (value < -127 || value > 127) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.temperature_value), Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (listener != null && !TextUtils.isEmpty(messageFormat)) {
                        // Sends the typed text rather than the parsed float, and the method index
                        // as a decimal string. For example, the first type, "36.5" and method 2
                        // give the arguments upperValue, "36.5" and "2".
                        listener.onConfirm(String.format(messageFormat, selectedType, temperature, methodIndex + ""));
                        dismissAllowingStateLoss();
                    }
                } else {
                    if (listener != null && !TextUtils.isEmpty(messageFormat)) {
                        // The basic form passes selectedType as the only argument.
                        listener.onConfirm(String.format(messageFormat, selectedType));
                        dismissAllowingStateLoss();
                    }
                }
                break;
            case R.id.methodLv:
                // Reopens the method list with the last chosen index checked.
                showCheckableDialog(getResources().getString(R.string.vib_method_tips), methodIndex, vibMethods);
                break;
            case R.id.typeLv:
                showCheckableDialog(getResources().getString(R.string.alarm_type), typeIndex, alarmTypes);
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Receives the finished command text built from messageFormat.
     */
    public interface OnTemperatureConfirmListener {
        void onConfirm(String message);
    }
}
