/*
 * Collects a report query in a centered dialog: a start time, an end time and a set of alarm type
 * ids. initView defaults the range to today 00:00 to 23:59 and selects every alarm type. Tapping a
 * time field opens a lazily created picker whose result updateTime writes into the field chosen by
 * choice. Tapping the type row opens AlarmTypeSelectDialog seeded with ids, and its confirm
 * replaces ids. OK hands ids and the two displayed texts to the listener without checking them.
 */
package com.valrevan.immediateposition.motorcade.pop;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.TimePickerHelper;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.statistics.AlarmTypeBean;
import com.valrevan.immediateposition.databinding.DialogReportAlarmMultiTimeCarBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 日期顺序选择器，允许时间跨月
 */
public class CarReportAlarmMultiTimeDialog extends Dialog implements View.OnClickListener {

    private DialogReportAlarmMultiTimeCarBinding binding;
    /**
     * Created on first use and kept, so a reopened picker is the same fragment.
     */
    private TimePickerDialog endPicker, startPicker;
    private String title;
    /**
     * Selected alarm type ids; starts as all types and is replaced whenever the type dialog
     * confirms.
     */
    private ArrayList<Integer> ids = new ArrayList<>();
    private CarReportAlarmMultiTimeDialog.OnConfirmListener listener;
    /**
     * Which field the next picker result goes to: 1 for start, any other value for end.
     */
    private int choice = 1;

    public CarReportAlarmMultiTimeDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Runs from onCreate, so the title must be set before the first show(); a later setDialogTitle
     * does not change the text.
     */
    private void initView() {
        binding.tvCancel.setOnClickListener(this);
        binding.tvOk.setOnClickListener(this);
        binding.tvStartTime.setOnClickListener(this);
        binding.tvEndTime.setOnClickListener(this);
        binding.clAlarmType.setOnClickListener(this);
        String today = DateUtils.formatDate(System.currentTimeMillis());
        binding.tvStartTime.setText(today + " 00:00");
        binding.tvEndTime.setText(today + " 23:59");
        binding.tvTitle.setText(title);

        List<AlarmTypeBean> types = DeviceAppUtils.getAlarmTypes();
        for (AlarmTypeBean bean : types) {
            ids.add(bean.getId());
        }
        // Shows the count through the already_select format string, for example 12 when
        // getAlarmTypes() returns 12 beans.
        binding.typeArrow.setText(StringUtils.getString(R.string.already_select, ids.size()));
        binding.typeArrow.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_car_alarm_arrow, 0);
    }

    /**
     * Copies the type dialog's list into ids; an empty list clears the count text but keeps the
     * arrow icon.
     */
    private void onAlarmTypesSelected(ArrayList<Integer> list) {
        ids.clear();
        ids.addAll(list);
        if (!CollectionUtils.isEmpty(list)) {
            binding.typeArrow.setText(StringUtils.getString(R.string.already_select, list.size()));
            binding.typeArrow.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_car_alarm_arrow, 0);
        } else {
            binding.typeArrow.setText("");
            binding.typeArrow.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_car_alarm_arrow, 0);
        }
    }

    /**
     * Both picker callbacks only convert millis to a Date; updateTime decides start or end from
     * choice, not from which picker fired.
     */
    private void onStartTimeSelected(com.jzxiang.pickerview.TimePickerDialog pickerDialog, long millis) {
        Date date = new Date(millis);
        updateTime(date);
    }

    private void onEndTimeSelected(com.jzxiang.pickerview.TimePickerDialog pickerDialog, long millis) {
        Date date = new Date(millis);
        updateTime(date);
    }

    // 展示报警类型列表
    private void showTypesDialog() {
        // The type dialog copies ids into its own list, so closing it without confirming leaves
        // this selection untouched.
        AlarmTypeSelectDialog dialog = new AlarmTypeSelectDialog(getContext(), ids);
        dialog.setListener(list -> onAlarmTypesSelected(list));
        dialog.show();
    }

    //展示时间选择弹框
    private void showPicker(int type) {
        choice = type;
        // Needs the top activity to be a FragmentActivity, because the pickers are fragments shown
        // on its support fragment manager; any other activity makes the cast throw.
        FragmentActivity activity = (FragmentActivity) ActivityUtils.getTopActivity();

        if (1 == type) {
            if (startPicker == null) {
                startPicker = TimePickerHelper.INSTANCE.createAllTypeDialog(R.string.select_start_time, (pickerDialog, millis) -> onStartTimeSelected(pickerDialog,millis));
            }
            // isAdded guards against a second tap while the picker is showing, since showing an
            // already added fragment throws.
            if (!startPicker.isAdded()) {
                startPicker.show(activity.getSupportFragmentManager(), "start");
            }
        } else {
            if (endPicker == null) {
                endPicker = TimePickerHelper.INSTANCE.createAllTypeDialog(R.string.select_end_time, (pickerDialog, millis) -> onEndTimeSelected(pickerDialog,millis));
            }
            if (!endPicker.isAdded()) {
                endPicker.show(activity.getSupportFragmentManager(), "end");
            }
        }
    }

    //更新开始和结束时间
    private void updateTime(Date date) {
        // Formats the picked moment to minute precision for the field that showPicker selected.
        String text = DateUtils.formatMinute(date);
        if (1 == choice) {
            binding.tvStartTime.setText(text);
        } else {
            binding.tvEndTime.setText(text);
        }
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void setDialogTitle(String title) {
        this.title = title;
    }

    public interface OnConfirmListener {
        void onConfirm(ArrayList<Integer> list, String startTime, String endTime);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_cancel == id) {
            this.dismiss();
        } else if (R.id.tv_ok == id) {
            if (listener != null) {
                // Passes the ids field itself and the texts as displayed, so an untouched field
                // still reports today's default.
                listener.onConfirm(ids, binding.tvStartTime.getText().toString(),
                        binding.tvEndTime.getText().toString());
            }
            this.dismiss();
        } else if (R.id.tv_start_time == id) {
            showPicker(1);
        } else if (R.id.tv_end_time == id) {
            showPicker(2);
        } else if (R.id.cl_alarm_type == id) {
            showTypesDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogReportAlarmMultiTimeCarBinding.inflate(getLayoutInflater());
        View inflate = binding.getRoot();
        setContentView(inflate);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is the screen width minus 84dp; for example, 1080px at density 3 gives 1080 -
            // 252 = 828px.
            lp.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(84f);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        initView();
    }
}
