/*
 * Full-screen popup with two switches that reads and writes a pair of alarm flags on the host
 * object it was given. The host arrives as a plain Object. init checks whether it is a
 * SettingFragment or a SettingCarActivity and preloads the switches from that host's getters. The
 * OK button writes both switch states back through the matching setter, then dismisses. Any other
 * host type leaves the switches at their layout defaults, and OK only dismisses.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SwitchCompat;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.activity.monitor.more.SettingCarActivity;
import com.valrevan.immediateposition.ui.fragment.device.SettingFragment;

public class ACCSettingPop extends PopupWindow {
    private Context mContext;
    private View mPopView;
    /**
     * Host that supplies the starting switch states and receives the result. Only SettingFragment
     * and SettingCarActivity are acted on.
     */
    private Object mObject;
    private SwitchCompat switchCompatACCOn;
    private SwitchCompat switchCompatACCOff;
    private Button buttonOk;
    private Button buttonCancel;
    private boolean accOnFlag = false;
    private boolean accOffFlag = false;

    public ACCSettingPop(Context context, Object object) {
        super(context);
        init(context, object);
    }

    private void init(final Context context, Object object) {
        this.mContext = context;
        this.mObject = object;
        this.mPopView = LayoutInflater.from(context).inflate(R.layout.acc_alarm_setting_pop, null);
        switchCompatACCOn = (SwitchCompat) mPopView.findViewById(R.id.accOnSc);
        switchCompatACCOff = (SwitchCompat) mPopView.findViewById(R.id.accOffSc);
        buttonOk = (Button) mPopView.findViewById(R.id.okBtn);
        buttonCancel = (Button) mPopView.findViewById(R.id.cancelBtn);
        // Switch states are read when OK is clicked, so what gets saved is what the user last left
        // on screen. For either host, accOnSc is passed as the first argument and accOffSc as the
        // second.
        buttonOk.setOnClickListener(v -> {
            if (mObject instanceof SettingFragment) {
                ((SettingFragment) mObject).setTypeStates(switchCompatACCOn.isChecked(), switchCompatACCOff.isChecked());
            } else if (mObject instanceof SettingCarActivity) {
                ((SettingCarActivity) mObject).saveAlarmFlags(switchCompatACCOn.isChecked(), switchCompatACCOff.isChecked());
            }
            dismiss();
        });
        buttonCancel.setOnClickListener(v -> dismiss());
        // Preloading only sets switch states. The switches have no listeners, so nothing is
        // written to the host until OK is pressed.
        if (mObject instanceof SettingFragment) {
            switchCompatACCOn.setChecked(((SettingFragment) mObject).isTypeThreeOn());
            switchCompatACCOff.setChecked(((SettingFragment) mObject).isTypeFourOn());
        } else if (mObject instanceof SettingCarActivity) {
            switchCompatACCOn.setChecked(((SettingCarActivity) mObject).isAlarmType3Enabled());
            switchCompatACCOff.setChecked(((SettingCarActivity) mObject).isAlarmType4Enabled());
        }

        this.setContentView(mPopView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Width and height are MATCH_PARENT, so this translucent black backdrop covers the whole
        // screen.
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.getContentView().setFocusableInTouchMode(true);
        this.getContentView().setFocusable(true);
        // The dismiss listener casts mContext to Activity. The popup must therefore be built with
        // an Activity context, or dismissing throws ClassCastException.
        this.setOnDismissListener(() -> {
            setBackgroundAlpha(1.0f);
        });
    }

    public void showPop() {
        this.showAtLocation(this.getContentView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
}
