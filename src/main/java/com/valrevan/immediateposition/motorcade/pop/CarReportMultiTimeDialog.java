/*
 * Lets the user pick a start and end time in a centered dialog and reports them only after they
 * pass two checks. Times default to today 00:00 and 23:59 and are kept both in the startTime and
 * endTime fields and in the two text views. Pickers are created lazily on the top activity and
 * route their result through choice into updateTime. On OK, DateUtils checks the span against type
 * and then the order of the two times; a failure shows a toast and keeps the dialog open.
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

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.TimePickerHelper;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.databinding.DialogReportMultiTimeCarBinding;

import java.util.Date;

public class CarReportMultiTimeDialog extends Dialog implements View.OnClickListener {

    private DialogReportMultiTimeCarBinding binding;
    private TimePickerDialog endPicker, startPicker;
    private String startTime, endTime, title;
    private OnRangeConfirmListener listener;
    /**
     * choice picks the field the next picker result fills (1 for start, else end); type selects
     * the allowed span for isWithinRange and stays 2 unless setRangeType changes it.
     */
    private int choice = 1, type = 2;

    public CarReportMultiTimeDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Called from onCreate, so setListenerAndTitle must come before the first show() for the title
     * to appear.
     */
    private void initView() {
        binding.tvCancel.setOnClickListener(this);
        binding.tvOk.setOnClickListener(this);
        binding.tvStartTime.setOnClickListener(this);
        binding.tvEndTime.setOnClickListener(this);
        String today = DateUtils.formatDate(System.currentTimeMillis());
        startTime = today + " 00:00";
        endTime = today + " 23:59";
        binding.tvStartTime.setText(startTime);
        binding.tvEndTime.setText(endTime);
        binding.tvTitle.setText(title);
    }

    private void onStartTimeSelected(com.jzxiang.pickerview.TimePickerDialog pickerDialog, long millis) {
        Date date = new Date(millis);
        updateTime(date);
    }

    private void onEndTimeSelected(com.jzxiang.pickerview.TimePickerDialog pickerDialog, long millis) {
        Date date = new Date(millis);
        updateTime(date);
    }

    //展示时间选择弹框
    private void showPicker(int which) {
        choice = which;
        // The cast requires the top activity to be a FragmentActivity, since the pickers are
        // fragments.
        FragmentActivity activity = (FragmentActivity) ActivityUtils.getTopActivity();

        if (1 == which) {
            if (startPicker == null) {
                startPicker = TimePickerHelper.INSTANCE.createAllTypeDialog(R.string.select_start_time,(pickerDialog, millis) -> onStartTimeSelected(pickerDialog,millis));
            }
            // Skips showing when the fragment is already added, which would otherwise throw on a
            // double tap.
            if (!startPicker.isAdded()) {
                startPicker.show(activity.getSupportFragmentManager(), "start");
            }
        } else {
            if (endPicker == null) {
                endPicker = TimePickerHelper.INSTANCE.createAllTypeDialog(R.string.select_end_time,(pickerDialog, millis) -> onEndTimeSelected(pickerDialog,millis));
            }
            if (!endPicker.isAdded()) {
                endPicker.show(activity.getSupportFragmentManager(), "end");
            }
        }
    }

    //更新开始和结束时间
    private void updateTime(Date date) {
        // Updates the string field and the text view together, so onClick validates exactly what
        // the user sees.
        if (1 == choice) {
            startTime = DateUtils.formatMinute(date);
            binding.tvStartTime.setText(startTime);
        } else {
            endTime = DateUtils.formatMinute(date);
            binding.tvEndTime.setText(endTime);
        }
    }

    public void setListenerAndTitle(OnRangeConfirmListener listener, String title) {
        this.listener = listener;
        this.title = title;
    }

    /**
     * Call before OK is tapped; type 1 selects the 7-day message on a span failure, any other
     * value the 30-day one.
     */
    public void setRangeType(int type){
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_cancel == id) {
            this.dismiss();
        } else if (R.id.tv_ok == id) {
            if (startTime != null && endTime != null) {
                //时间跨度不能超出范围
                if (!DateUtils.isWithinRange(startTime, endTime, type)) {
                    if (type == 1) {
                        ToastUtils.showShort(R.string.time_can_not_more_7_day);
                    } else {
                        ToastUtils.showShort(R.string.time_can_not_more_30_day);
                    }
                    return;
                }


                //开始时间不能大于结束时间
                if (!DateUtils.isEarlier(startTime, endTime)) {
                    ToastUtils.showShort(R.string.end_time_cannot_be_less_than_start_time);
                    return;
                }
                if (listener != null) {
                    // Reached only when both checks pass; the dialog is then dismissed below.
                    listener.onRangeConfirmed(startTime, endTime);
                }
            }
            this.dismiss();
        } else if (R.id.tv_start_time == id) {
            showPicker(1);
        } else if (R.id.tv_end_time == id) {
            showPicker(2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogReportMultiTimeCarBinding.inflate(getLayoutInflater());
        View inflate = binding.getRoot();
        setContentView(inflate);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Same sizing as the other centered dialogs: full width minus 84dp, with a transparent
            // window background so only the inflated layout draws one.
            lp.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(84f);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        initView();
    }


    public interface OnRangeConfirmListener {
        void onRangeConfirmed(String startTime, String endTime);
    }
}
