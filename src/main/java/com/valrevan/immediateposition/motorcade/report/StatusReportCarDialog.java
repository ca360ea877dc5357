/*
 * Shows a centered dialog in which the user picks a start and end time and ticks status
 * checkboxes, then hands both to an OnReportConfirmListener. setData must run before the dialog is
 * first shown, because onCreate calls initViews, which copies title into the header and fills both
 * times with today's 00:00 and 23:59. Tapping either time opens a lazily built picker through the
 * FragmentManager given to the constructor. pickerType records which picker was opened, so the
 * shared updateTimeText writes to the right field. Confirming checks the range and the order
 * before calling the listener and dismissing.
 */
package com.valrevan.immediateposition.motorcade.report;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.TimePickerHelper;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.databinding.DialogStatusReportCarBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StatusReportCarDialog extends Dialog implements View.OnClickListener {

    private DialogStatusReportCarBinding binding;

    private String startTime, endTime;
    /**
     * Which picker was opened last, 1 for start and 2 for end; updateTimeText reads it to choose
     * the field to overwrite, so it must be set before a picker can report a value.
     */
    private int pickerType = 1;
    private TimePickerDialog startPicker, endPicker;
    private OnReportConfirmListener listener;
    /**
     * Hosts the TimePickerDialog fragments; showTimePicker shows each picker through it.
     */
    private final FragmentManager fragmentManager;
    private String title;

    public StatusReportCarDialog(@NonNull Context context, FragmentManager manager) {
        super(context);
        this.fragmentManager = manager;
    }

    /**
     * 获取每个复选框的选中状态
     */
    private List<Integer> getCheckedAlarmTypes() {
        // Codes are added in checkbox order, so the list is ascending with no duplicates; with
        // cbAccOff and cbOffline ticked it is [1, 5], and with none ticked it is empty, which is
        // still passed to the listener.
        List<Integer> checkedAlarmTypes = new ArrayList<>();
        if (binding.cbAccOn.isChecked()) {
            checkedAlarmTypes.add(0); // ACC开
        }
        if (binding.cbAccOff.isChecked()) {
            checkedAlarmTypes.add(1); // ACC关
        }
        if (binding.cbSpeed.isChecked()) {
            checkedAlarmTypes.add(2); // 速度
        }
        if (binding.cbIdel.isChecked()) {
            checkedAlarmTypes.add(3); // 怠速状态
        }
        if (binding.cbAirOn.isChecked()) {
            checkedAlarmTypes.add(4); // 空调开
        }
        if (binding.cbOffline.isChecked()) {
            checkedAlarmTypes.add(5); // 离线状态
        }
        return checkedAlarmTypes;
    }


    private void initViews() {
        binding.tvCancel.setOnClickListener(this);
        binding.tvOk.setOnClickListener(this);
        binding.tvStartTime.setOnClickListener(this);
        binding.tvEndTime.setOnClickListener(this);

        // The defaults cover the whole current day, so confirming without touching either picker
        // reports today from 00:00 to 23:59.
        String todayDate = DateUtils.formatDate(System.currentTimeMillis());
        startTime = todayDate + " 00:00";
        endTime = todayDate + " 23:59";
        binding.tvStartTime.setText(startTime);
        binding.tvEndTime.setText(endTime);

        // title is whatever setData stored, which is why setData has to come before show().
        binding.tvTitle.setText(title);
    }


    /**
     * Both selection callbacks go through updateTimeText, which picks the target field from
     * pickerType rather than from the picker that fired.
     */
    private void onEndTimeSelected(TimePickerDialog dialog, long millSeconds) {
        Date date = new Date(millSeconds);
        updateTimeText(date);
    }

    private void onStartTimeSelected(TimePickerDialog dialog, long millSeconds) {
        Date date = new Date(millSeconds);
        updateTimeText(date);
    }


    private void showTimePicker(int type) {
        // Recorded before the picker is shown so that its later callback lands in the matching
        // field.
        pickerType = type;
        if (2 == type) {
            if (endPicker == null) {
                // Built once and reused on later taps, keeping its own last state.
                endPicker = TimePickerHelper.INSTANCE.createAllTypeDialog(R.string.select_end_time,
                        (timePickerView, millSeconds) -> onEndTimeSelected(timePickerView, millSeconds));
            }
            // The isAdded check stops the same fragment from being shown twice, for example on a
            // quick double tap, which FragmentManager does not allow.
            if (endPicker.isAdded()) return;
            endPicker.show(fragmentManager, "end");
        } else {
            if (startPicker == null) {
                startPicker = TimePickerHelper.INSTANCE.createAllTypeDialog(R.string.select_start_time,
                        (timePickerView, millSeconds) -> onStartTimeSelected(timePickerView, millSeconds));
            }
            if (startPicker.isAdded()) return;
            startPicker.show(fragmentManager, "start");
        }
    }

    private void updateTimeText(Date date) {
        if (1 == pickerType) {
            // The picked millisecond value is formatted with DateUtils.formatMinute before it is
            // stored and shown, so only minute precision is kept.
            startTime = DateUtils.formatMinute(date);
            binding.tvStartTime.setText(startTime);
        } else {
            endTime = DateUtils.formatMinute(date);
            binding.tvEndTime.setText(endTime);
        }
    }

    // 供外部调用的方法，设置确认监听器和标题
    public void setData(OnReportConfirmListener listener, String title) {
        this.listener = listener;
        this.title = title;
    }

    // 回调接口定义
    public interface OnReportConfirmListener {
        void onConfirm(String startTime, String endTime, List<Integer> alarmTypes);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_cancel == id) {
            dismiss();
        } else if (R.id.tv_ok == id) {
            // 检查时间范围是否超过30天
            if (DateUtils.isWithinRange(startTime, endTime, 2)) {
                // Once the range check passes, an end time that isEarlier does not place after the
                // start shows a toast and keeps the dialog open. Otherwise the listener gets both
                // times and the current checkbox codes, and the dialog closes.
                if (startTime != null && endTime != null) {
                    if (!DateUtils.isEarlier(startTime, endTime)) {
                        ToastUtils.showShort(R.string.end_time_cannot_be_less_than_start_time);
                        return;
                    }
                    if (listener != null) {
                        // 返回开始时间、结束时间和选中的警告类型
                        listener.onConfirm(startTime, endTime, getCheckedAlarmTypes());
                    }
                }
                dismiss();
            } else {
                // A failed range check leaves the dialog open with the chosen times intact so the
                // user can change them.
                ToastUtils.showShort(R.string.time_can_not_more_30_day);
            }
        } else if (R.id.tv_start_time == id) {
            showTimePicker(1);
        } else if (R.id.tv_end_time == id) {
            showTimePicker(2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews and before any click, since every handler
        // reaches its views through it.
        binding = DialogStatusReportCarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Narrows the width to 78% of ScreenUtils.getScreenWidth(). For example, 1080 gives 842, since the cast
            // truncates 842.4.
            lp.width = (int) (ScreenUtils.getScreenWidth() * 0.78);
            // A transparent window background removes the dialog's default frame, so only the
            // inflated layout is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // FLAG_FULLSCREEN hides the status bar while this window is showing.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        initViews();
    }
}
