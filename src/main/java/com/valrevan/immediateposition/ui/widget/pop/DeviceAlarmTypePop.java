/*
 * Popup that lets the user pick one of four alarm delivery modes and reports the choice as a
 * one-character code. The four check boxes act as a single-choice group: each click handler sets
 * alarmType and leaves only its own box checked. showPop sets the title, dims the host window and
 * centres the popup. OK passes alarmType to the listener, and the dismiss listener restores the
 * host window's opacity.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrevan.gljdw.R;

/**
 * 设置报警方式
 */
public class DeviceAlarmTypePop extends PopupWindow {

    private Context mContext;
    private View mPopView;
    private OnPopListener mListener;

    private CheckBox gprsCB, sms_gprsCB, gprs_sms_phoneCB, gprs_phoneCB;

    private TextView titleTv;

    private TextView cancelTv, okTv;
    /**
     * Code sent on OK: gprsCB gives 0, sms_gprsCB 1, gprs_sms_phoneCB 2 and gprs_phoneCB 3. It
     * starts at 1 whatever the boxes show. It is not reset when the popup is shown again, so a
     * reused popup reports the last choice.
     */
    private String alarmType = "1";

    public void setListener(OnPopListener listener) {
        this.mListener = listener;
    }

    public DeviceAlarmTypePop(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        this.mPopView = LayoutInflater.from(mContext).inflate(R.layout.vibration_alarm_pop, null);
        gprsCB = mPopView.findViewById(R.id.gprsCB);
        sms_gprsCB = mPopView.findViewById(R.id.sms_gprsCB);
        gprs_sms_phoneCB = mPopView.findViewById(R.id.gprs_sms_phoneCB);
        gprs_phoneCB = mPopView.findViewById(R.id.gprs_phoneCB);
        titleTv = mPopView.findViewById(R.id.titleTv);
        cancelTv = mPopView.findViewById(R.id.cancelTv);
        okTv = mPopView.findViewById(R.id.okTv);
        // 设置弹出窗体的View
        this.setContentView(mPopView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        getContentView().setFocusableInTouchMode(true);
        this.getContentView().setFocusable(true);
        this.setOnDismissListener(() -> {
            setBackgroundAlpha(1.0f);
        });
        // Handlers are attached last, after every view is found, because the lambdas use those
        // fields.
        onClicked();
    }

    private void onClicked(){
        cancelTv.setOnClickListener(v -> dismiss());
        // With no listener set, OK neither reports nor dismisses.
        okTv.setOnClickListener(v -> {
            if(mListener!=null){
                mListener.onResult(alarmType);
                dismiss();
            }
        });
        // A CheckBox toggles itself before its click listener runs, so calling setChecked(true) on
        // the clicked box stops a second tap from unchecking it. Clearing the other three keeps
        // exactly one box checked.
        gprsCB.setOnClickListener(v ->{
            alarmType = "0";
            gprsCB.setChecked(true);
            sms_gprsCB.setChecked(false);
            gprs_sms_phoneCB.setChecked(false);
            gprs_phoneCB.setChecked(false);
        });
        sms_gprsCB.setOnClickListener(v ->{
            alarmType = "1";
            gprsCB.setChecked(false);
            sms_gprsCB.setChecked(true);
            gprs_sms_phoneCB.setChecked(false);
            gprs_phoneCB.setChecked(false);
        });
        gprs_sms_phoneCB.setOnClickListener(v ->{
            alarmType = "2";
            gprsCB.setChecked(false);
            sms_gprsCB.setChecked(false);
            gprs_sms_phoneCB.setChecked(true);
            gprs_phoneCB.setChecked(false);
        });
        gprs_phoneCB.setOnClickListener(v ->{
            alarmType = "3";
            gprsCB.setChecked(false);
            sms_gprsCB.setChecked(false);
            gprs_sms_phoneCB.setChecked(false);
            gprs_phoneCB.setChecked(true);
        });
    }

    public void showPop(String titleStr) {
        titleTv.setText(titleStr);
        // Dims the host window when shown. The dismiss listener restores it. mContext must be an
        // Activity.
        setBackgroundAlpha(0.5f);
        this.showAtLocation(this.getContentView(), Gravity.CENTER, 0, 0);
    }

    public interface OnPopListener {
        void onResult(String selectType);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // Alters the alpha of the whole host Activity window. The cast throws if the popup was
        // built with a non-Activity context.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
}
