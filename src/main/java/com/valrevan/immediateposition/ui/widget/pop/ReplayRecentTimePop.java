/*
 * Full-screen popup that shows a start time and an end time given by the caller, next to a switch.
 * OK closes the popup and reports the displayed times and the switch state. The custom time option
 * closes it and asks the listener to offer custom times. Cancel only closes it.
 * setRecentTimeListener must be called before OK or the custom time option is tapped.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrevan.gljdw.R;

/**
 * Description 轨迹最近时间
 */
public class ReplayRecentTimePop extends PopupWindow {

    @BindView(R.id.switch_lbs)
    SwitchCompat switch_lbs;
    @BindView(R.id.okTv)
    TextView okTv;
    @BindView(R.id.cancelTv)
    TextView cancelTv;

    @BindView(R.id.startTimeTv)
    TextView startTimeTv;
    @BindView(R.id.endTimeTv)
    TextView endTimeTv;

    @BindView(R.id.custom_timeTv)
    TextView custom_timeTv;

    /**
     * Both are replaced by the constructor's arguments before initView displays them.
     */
    private String startTime = "";
    private String endTime = "";

    private View mPopView;
    private recentTimeListener listener;

    public interface recentTimeListener {
        void onDetermine(String startTime, String endTime, boolean isLbs);

        void onCanceled();

        void customizeTime();
    }

    /**
     * The times are stored before initView because initView copies them into the text views.
     */
    public ReplayRecentTimePop(Context context, String startTime, String endTime) {
        super(context);
        this.startTime = startTime;
        this.endTime = endTime;
        initView(context);
    }

    private void initView(Context context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.current_time_picker, null);
        setContentView(mPopView);
        // Must precede the setText calls, which use the bound text views.
        ButterKnife.bind(this, mPopView);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // An alpha of 0xb0 (176 of 255) dims the screen behind with about 69% opaque black.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setFocusable(true);
        setOutsideTouchable(true);

        startTimeTv.setText(startTime);
        endTimeTv.setText(endTime);
    }

    @OnClick({R.id.okTv, R.id.cancelTv, R.id.custom_timeTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.okTv:
                dismiss();
                // Reads what the text views display rather than the fields, and passes the switch
                // state as isLbs.
                listener.onDetermine(startTimeTv.getText().toString(), endTimeTv.getText().toString(), switch_lbs.isChecked());
                break;
            case R.id.cancelTv:
                dismiss();
                break;
            case R.id.custom_timeTv:
                dismiss();
                // The popup is already dismissed, so the listener can open its own time picker.
                listener.customizeTime();
                break;
        }
    }

    public void setRecentTimeListener(recentTimeListener onRecentTimeListener) {
        this.listener = onRecentTimeListener;
    }
}
