/*
 * Shows a dropdown of alarm types as wide as an anchor view, reports the chosen type's label and
 * code string to a listener, and then closes. The labels come from a string-array resource in a
 * fixed index order that both the label setup and the click handler rely on. The click handler
 * pairs each view with its label index and a numeric code string. Construction inflates and binds
 * the views before filling in the labels, because initData writes into the bound fields.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrevan.gljdw.R;

public class ReportAlarmTypePop extends PopupWindow {

    @BindView(R.id.all_alarmTv)
    TextView all_alarmTv;
    @BindView(R.id.vibration_alarmTv)
    TextView vibration_alarmTv;
    @BindView(R.id.power_off_alarmTv)
    TextView power_off_alarmTv;
    @BindView(R.id.low_batteryTv)
    TextView low_batteryTv;
    @BindView(R.id.sos_alarmTv)
    TextView sos_alarmTv;
    @BindView(R.id.over_speed_alarmTv)
    TextView over_speed_alarmTv;
    @BindView(R.id.displacement_alarmTv)
    TextView displacement_alarmTv;
    @BindView(R.id.disassemble_alarmTv)
    TextView disassemble_alarmTv;
    @BindView(R.id.light_sense_alarmTv)
    TextView light_sense_alarmTv;
    @BindView(R.id.out_fence_alarmTv)
    TextView out_fence_alarmTv;
    @BindView(R.id.oil_quantity_alarmTv)
    TextView oil_quantity_alarmTv;
    @BindView(R.id.acc_fire_alarmTv)
    TextView acc_fire_alarmTv;
    @BindView(R.id.acc_flameout_alarmTv)
    TextView acc_flameout_alarmTv;
    /**
     * Called without a null check on every click, so it must be non-null.
     */
    private ReportAlarmListener listener;
    private View mPopView;
    /**
     * Anchor view, read only for its width.
     */
    private View view;
    /**
     * Indexes 0 to 12 are read, so the resource array needs at least 13 entries; otherwise an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    private String[] alarmType;

    public interface ReportAlarmListener {
        void onClick(String name, String type);
    }

    public ReportAlarmTypePop(Context context, View view, ReportAlarmListener listener) {
        super(context);
        this.view = view;
        this.listener = listener;
        // The order matters: initView binds the fields that initData writes into.
        initView(context);
        initData(context);
    }

    private void initView(Context context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.alarm_type_pop,
                null);
        this.setContentView(mPopView);
        // Binding fills the annotated fields and attaches onViewClicked, so it must come after
        // inflation.
        ButterKnife.bind(this, mPopView);
        // The width is taken once, at construction; an anchor that has not been laid out yet
        // reports 0.
        this.setWidth(view.getWidth());
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(null);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.getContentView().setFocusableInTouchMode(true);
        this.getContentView().setFocusable(true);
    }

    private void initData(Context context) {
        alarmType = context.getResources().getStringArray(R.array.report_alarm_type);
        // This index order must match the indexes used in onViewClicked. For example, index 11
        // labels acc_fire_alarmTv, and a click on it sends that label with code "31".
        all_alarmTv.setText(alarmType[0]);
        vibration_alarmTv.setText(alarmType[1]);
        power_off_alarmTv.setText(alarmType[2]);
        low_batteryTv.setText(alarmType[3]);
        sos_alarmTv.setText(alarmType[4]);
        over_speed_alarmTv.setText(alarmType[5]);
        displacement_alarmTv.setText(alarmType[6]);
        disassemble_alarmTv.setText(alarmType[7]);
        light_sense_alarmTv.setText(alarmType[8]);
        out_fence_alarmTv.setText(alarmType[9]);
        oil_quantity_alarmTv.setText(alarmType[10]);
        acc_fire_alarmTv.setText(alarmType[11]);
        acc_flameout_alarmTv.setText(alarmType[12]);
    }


    @OnClick({R.id.all_alarmTv, R.id.acc_fire_alarmTv, R.id.over_speed_alarmTv, R.id.sos_alarmTv, R.id.disassemble_alarmTv, R.id.light_sense_alarmTv, R.id.low_batteryTv, R.id.power_off_alarmTv, R.id.oil_quantity_alarmTv, R.id.vibration_alarmTv, R.id.out_fence_alarmTv, R.id.acc_flameout_alarmTv, R.id.displacement_alarmTv})
    public void onViewClicked(View view) {
        // Each case passes the label shown on that view together with its code, then dismisses the
        // popup.
        switch (view.getId()) {
            case R.id.acc_fire_alarmTv:
                listener.onClick(alarmType[11], "31");
                dismiss();
                break;
            case R.id.acc_flameout_alarmTv:
                listener.onClick(alarmType[12], "32");
                dismiss();
                break;
            case R.id.all_alarmTv:
                // The all entry sends the twelve individual codes joined by commas,
                // 1,2,3,4,5,6,7,10,11,30,31,32, which is the same set the other cases send one at
                // a time.
                listener.onClick(alarmType[0], "1,2,3,4,5,6,7,10,11,30,31,32");
                dismiss();
                break;
            case R.id.disassemble_alarmTv:
                listener.onClick(alarmType[7], "10");
                dismiss();
                break;
            case R.id.displacement_alarmTv:
                listener.onClick(alarmType[6], "7");
                dismiss();
                break;
            case R.id.light_sense_alarmTv:
                listener.onClick(alarmType[8], "11");
                dismiss();
                break;
            case R.id.low_batteryTv:
                listener.onClick(alarmType[3], "3");
                dismiss();
                break;
            case R.id.oil_quantity_alarmTv:
                listener.onClick(alarmType[10], "30");
                dismiss();
                break;
            case R.id.out_fence_alarmTv:
                listener.onClick(alarmType[9], "6");
                dismiss();
                break;
            case R.id.over_speed_alarmTv:
                listener.onClick(alarmType[5], "5");
                dismiss();
                break;
            case R.id.power_off_alarmTv:
                listener.onClick(alarmType[2], "2");
                dismiss();
                break;
            case R.id.sos_alarmTv:
                listener.onClick(alarmType[4], "4");
                dismiss();
                break;
            case R.id.vibration_alarmTv:
                listener.onClick(alarmType[1], "1");
                dismiss();
                break;
        }
    }
}
