/*
 * Shows a centered dialog with a transparent background that holds a month calendar and hour and
 * minute wheels the user can collapse. onCreate inflates the view binding and sizes the window,
 * then setupViews wires every click and calendar listener and fills the wheels, so setupViews must
 * run after the binding exists. Selecting a day rewrites the month header, the arrow buttons page
 * the calendar, and the bottom bar shows or hides the time wheels. Both cancel and ok only close
 * the dialog.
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

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jzxiang.pickerview.adapters.NumericWheelAdapter;
import com.jzxiang.pickerview.config.PickerConfig;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.databinding.DialogDateTimeCarBinding;

/**
 * @Description: Date time dialog with calendar and time wheel picker.
 */
public class CarDateTimeDialog extends Dialog implements View.OnClickListener, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {


    /**
     * Set in onCreate and null until then, so setupViews and every listener depend on onCreate
     * having run first.
     */
    private DialogDateTimeCarBinding binding;

    private NumericWheelAdapter hourAdapter;
    private NumericWheelAdapter minuteAdapter;


    public CarDateTimeDialog(@NonNull Context context) {
        super(context);
    }


    private void setupViews() {
        binding.tvCancel.setOnClickListener(this);
        binding.tvOk.setOnClickListener(this);
        binding.calendarView.setOnCalendarSelectListener(this);
        binding.calendarView.setOnYearChangeListener(this);
        binding.rlBottom.setOnClickListener(this);
        binding.ibNext.setOnClickListener(this);
        binding.ibRight.setOnClickListener(this);
        binding.ibLeft.setOnClickListener(this);
        // The header starts at the calendar's current year and month, each number followed by a
        // fixed suffix character. onCalendarSelect later overwrites it.
        binding.tvInfo.setText(binding.calendarView.getCurYear() + "\u5e74"
                + binding.calendarView.getCurMonth() + "\u6708");

        // One config is shared by both adapters and both wheel views, so text size and normal and
        // selected colors match across the two wheels.
        PickerConfig pickerConfig = new PickerConfig();
        pickerConfig.mWheelTVSize = 18;
        pickerConfig.mWheelTVNormalColor = ColorUtils.getColor(R.color.color_999999);
        pickerConfig.mWheelTVSelectorColor = ColorUtils.getColor(R.color.color_333333);
        pickerConfig.mThemeColor = ColorUtils.getColor(R.color.black);


        // Hours run 0 to 23 and minutes 0 to 59, and %02d pads single digits, so 7 shows as 07.
        hourAdapter = new NumericWheelAdapter(getContext(), 0, 23, "%02d", "");
        hourAdapter.setConfig(pickerConfig);
        minuteAdapter = new NumericWheelAdapter(getContext(), 0, 59, "%02d", "");
        minuteAdapter.setConfig(pickerConfig);

        binding.hour.setConfig(pickerConfig);
        binding.hour.setViewAdapter(hourAdapter);
        binding.minute.setConfig(pickerConfig);
        binding.minute.setViewAdapter(minuteAdapter);
    }

    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Only year and month are shown, not the day. The month is not zero-padded, so month 3
        // prints as 3.
        binding.tvInfo.setText(new StringBuilder()
                .append(calendar.getYear()).append("\u5e74").append(calendar.getMonth()).append("\u6708")
                .toString());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.tv_cancel == id) {
            dismiss();
        } else if (R.id.tv_ok == id) {
            dismiss();
        } else if (R.id.ib_next == id || R.id.ib_right == id) {
            binding.calendarView.scrollToNext();
        } else if (R.id.ib_left == id) {
            binding.calendarView.scrollToPre();
        } else if (R.id.rl_bottom == id) {
            // Switches between VISIBLE and GONE. GONE frees the wheels' space, so the dialog
            // shrinks because its window height is WRAP_CONTENT.
            if (binding.time.getVisibility() == View.VISIBLE) {
                binding.time.setVisibility(View.GONE);
            } else {
                binding.time.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogDateTimeCarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.nullAnimationDialog);

            // Overwrites the MATCH_PARENT width just set. On a 1080 px wide screen at density 3,
            // 52 dp is 156 px, which leaves 924 px, or 26 dp of margin on each side.
            window.getAttributes().width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(52f);
            // The transparent background removes the default dialog window fill, so only the
            // layout's own drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Runs last because it reads binding and the inflated views.
        setupViews();
    }
}
