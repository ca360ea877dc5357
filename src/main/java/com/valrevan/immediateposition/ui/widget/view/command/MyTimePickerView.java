/*
 * Lets the user pick an hour and minute for the parameter, and shows a warning popup from an icon.
 * Tapping the time text opens an hours-minutes picker. onDateSet formats the choice as HH:mm,
 * shows it and writes it into the parameter map at once, so validate only has to check that the
 * map holds an entry. The picker opens only after setFragmentManager has supplied a manager.
 */
package com.valrevan.immediateposition.ui.widget.view.command;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.FragmentManager;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.ui.widget.pop.WarningTipPop;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/*
时间选择
 */
public class MyTimePickerView extends BaseCommandView implements View.OnClickListener, OnDateSetListener {
    private TextView nameView;
    private TextView timeView;
    private ImageView warningIcon;
    private TimePickerDialog pickerDialog;
    /**
     * Locale.US keeps the HH:mm digits the same on every device locale; the hour is on the 24-hour
     * clock and is taken in the device's default time zone.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
    private FragmentManager fragmentManager;
    /**
     * Created on the first tap of the warning icon and reused afterwards.
     */
    private WarningTipPop warningPop;

    public MyTimePickerView(Context context) {
        super(context);
    }

    public MyTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTimePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nameView = findViewById(R.id.tv_name);
        timeView = findViewById(R.id.tv_time);
        warningIcon = findViewById(R.id.iv_warningTip);
        warningIcon.setOnClickListener(this);
        timeView.setOnClickListener(this);
        initPicker();
    }

    private void initPicker() {
        pickerDialog = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setType(Type.HOURS_MINS)
                .setCancelStringId(getContext().getString(R.string.cancel))
                .setSureStringId(getContext().getString(R.string.confirm))
                .setHourText(getContext().getString(R.string.hour))
                .setMinuteText(getContext().getString(R.string.minute))
                .setTitleStringId(getContext().getString(R.string.time_select1))
                .setCyclic(false)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(ContextCompat.getColor(getContext(), R.color.timepicker_dialog_bg))
                .setWheelItemTextNormalColor(ContextCompat.getColor(getContext(), R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(getContext(), R.color.main_blue))
                .setWheelItemTextSize(14)
                .build();
    }

    /**
     * The popup text is set again on every show, and the popup is anchored under the tapped view,
     * aligned to its start edge with no offset.
     */
    private void showWarning(View view) {
        if (warningPop == null) {
            warningPop = new WarningTipPop(getContext());
        }
        warningPop.setWarningTip(getContext().getString(R.string.pop_string_week_mode_warn_tip));
        PopupWindowCompat.showAsDropDown(warningPop, view, 0, 0, Gravity.START);
    }

    @Override
    public void refresh() {
        // The name is only overwritten when the parameter has one; otherwise nameView keeps its
        // current text.
        if (parameter != null) {
            String parameterName = parameter.getParameterName();
            if (StringTextUtils.isNotEmpty(parameterName)) {
                nameView.setText(parameterName);
            }
        }
    }

    @Override
    public boolean validate() {
        // Fails whenever the map has no entry for the key, whether or not the parameter is
        // required; in this view only onDateSet fills that entry.
        Object value = parameterValues.get(parameter.getParameterKey());
        if (value == null) {
            showTip("请选择时间");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_warningTip == id) {
            showWarning(v);
        } else if (R.id.tv_time == id) {
            // isAdded stops a second dialog while one is already showing; without a fragment
            // manager the tap does nothing.
            if (!pickerDialog.isAdded() && fragmentManager != null) {
                pickerDialog.show(fragmentManager, null);
            }
        }
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long millSeconds) {
        // Example: picking five past nine in the evening gives 21:05, which both the text and the
        // map receive.
        String time = timeFormat.format(new Date(millSeconds));
        timeView.setText(time);
        parameterValues.put(parameter.getParameterKey(), time);
    }
}
