/*
 * Asks for a single date and time in a centered dialog and reports it as a minute-precision
 * string. selectedDate starts as the current time, and each picker result replaces both it and the
 * text view. Unlike the report dialogs, the picker is shown on the FragmentManager passed to the
 * constructor. OK dismisses first and then calls the listener.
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
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.TimePickerHelper;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.databinding.DialogReportTimeCarBinding;

import java.util.Date;

public class SingleTimeDialog extends Dialog implements View.OnClickListener {

    private DialogReportTimeCarBinding binding;
    private TimePickerDialog startPicker;
    private String selectedDate, title;
    /**
     * Public, so it can also be assigned directly instead of through setListener.
     */
    public SingleTimeDialog.OnDateConfirmListener listener;
    /**
     * Receives the time picker fragment each time the start field is tapped.
     */
    private final FragmentManager fragmentManager;

    public SingleTimeDialog(@NonNull Context context, FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;
    }

    private void initView() {
        binding.tvCancel.setOnClickListener(this);
        binding.tvOk.setOnClickListener(this);
        binding.tvStartTime.setOnClickListener(this);
        selectedDate = DateUtils.formatMillisToMinute(System.currentTimeMillis());
        binding.tvStartTime.setText(selectedDate);
        // isSpace is true for null or whitespace-only text, so without a title the layout's own
        // text stays; the title must be set before the first show().
        if (!StringUtils.isSpace(title)) {
            binding.tvTitle.setText(title);
        }
    }

    private void onDateSelected(com.jzxiang.pickerview.TimePickerDialog pickerDialog, long millis) {
        Date date = new Date(millis);
        // Stores and shows the same formatted string, so OK reports what is displayed.
        selectedDate = DateUtils.formatMinute(date);
        binding.tvStartTime.setText(selectedDate);
    }

    //展示时间选择弹框
    private void showStartPicker() {
        if (startPicker == null) {
            startPicker = TimePickerHelper.INSTANCE.createAllTypeDialog(R.string.select_start_time,(pickerDialog, millis) -> onDateSelected(pickerDialog,millis));
        }
        // Prevents a second show of an already added fragment, which would throw.
        if (!startPicker.isAdded()) {
            startPicker.show(fragmentManager, "start");
        }
    }

    public interface OnDateConfirmListener {
        void onConfirm(String startTime);
    }


    public void setListener(SingleTimeDialog.OnDateConfirmListener listener) {
        this.listener = listener;
    }

    public void setDialogTitle(String title) {
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_cancel == id) {
            this.dismiss();
        } else if (R.id.tv_ok == id) {
            // The dialog is dismissed before the listener runs; cancel dismisses without calling
            // it.
            this.dismiss();
            if (listener != null) {
                listener.onConfirm(selectedDate);
            }
        } else if (R.id.tv_start_time == id) {
            showStartPicker();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogReportTimeCarBinding.inflate(getLayoutInflater());
        View inflate = binding.getRoot();
        setContentView(inflate);
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is the screen width minus 84dp; for example, 720px at density 2 gives 720 -
            // 168 = 552px.
            lp.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(84f);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        initView();
    }
}
