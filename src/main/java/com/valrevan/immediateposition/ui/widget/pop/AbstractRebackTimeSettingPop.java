/*
 * An abstract popup window for setting a report interval: a title, an enable switch, a number
 * field with a unit, and OK and Cancel buttons. The constructor inflates and wires the layout,
 * lets the subclass style it through setAppearence, and configures the window as a focusable,
 * wrap-content, dismiss-on-outside-touch popup. showPop sets the host activity's window to half
 * opacity and shows the popup centered; any dismissal restores full opacity. loadHistory fetches
 * the last command sent for a car and fills the switch and number field from the JSON. Which key
 * it reads depends on the device type.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.text.ParamBuffer;
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader;
import com.valrevan.immediateposition.core.util.env.EnvHelper3;
import com.valrevan.immediateposition.net.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractRebackTimeSettingPop extends PopupWindow {

    private View mPopView;
    private TextView titleTv;
    protected RelativeLayout rebackSwitchRL;
    protected LinearLayout rebackEditLL;
    protected SwitchCompat rebackSC;
    protected EditText rebackNum;
    protected TextView rebackNumUnit;
    protected TextView okBtn;
    protected TextView mTextHint;
    /**
     * setBackgroundAlpha casts this to Activity, so the popup must be built with an Activity
     * context.
     */
    private Context mContext;

    /**
     * Neither overload is called in this class, and okBtn gets no click listener here, so
     * reporting a result is left to subclasses.
     */
    public interface OnRebackListener {
        void onResult(boolean isEnable, String rebackTime);

        void onResult(String rebackTime);
    }

    protected OnRebackListener mListener;


    public AbstractRebackTimeSettingPop(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // Inflated with no parent, so the root's layout params are ignored; the window size is set
        // to wrap content below.
        mPopView = LayoutInflater.from(context).inflate(R.layout.pop_reback_setting, null);
        titleTv = mPopView.findViewById(R.id.titleTv);
        rebackSwitchRL = mPopView.findViewById(R.id.rebackSwitchRL);
        rebackEditLL = mPopView.findViewById(R.id.rebackEditLL);
        rebackSC = mPopView.findViewById(R.id.rebackSC);
        rebackNum = mPopView.findViewById(R.id.rebackNum);
        rebackNumUnit = mPopView.findViewById(R.id.rebackNumUnit);
        mTextHint = mPopView.findViewById(R.id.textHint);
        View cancelBtn = mPopView.findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(view -> {
            dismiss();
        });
        okBtn = mPopView.findViewById(R.id.okBtn);
        // The number row is shown only while the switch is on.
        rebackSC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rebackEditLL.setVisibility(View.VISIBLE);
                } else {
                    rebackEditLL.setVisibility(View.GONE);
                }
            }
        });

        // This runs after every view field is assigned, so subclasses can style them. It is
        // reached from the superclass constructor, so a subclass's own field initializers have not
        // run yet.
        setAppearence();

        this.setContentView(mPopView);
        // 设置PopupWindow的宽
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow的背景
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置PopupWindow是否能响应外部点击事件
        this.setFocusable(true);
        // Together with focusability, this lets a tap outside the popup close it, which triggers
        // the opacity reset below.
        this.setTouchable(true);
        //设置点外区域消失
        setOutsideTouchable(true);
        getContentView().setFocusableInTouchMode(true);
        //设置PopupWindow可获得焦点
        getContentView().setFocusable(true);

        /*
         *当PopupWindow消失时恢复其为原来的颜色
         */
        setOnDismissListener(() -> {
            // Runs on every dismissal path, including Cancel and outside taps.
            setBackgroundAlpha(1.0f);
        });
    }

    private void setBackgroundAlpha(float alpha) {
        // Changes the host activity window's alpha: 0.5 when shown, 1.0 when dismissed.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(lp);
    }


    public void loadHistory(String carId, String commandContent, int deviceType) {

        // The encoded command must be added to ParamBuffer before takeNamesJson builds the
        // argument sent to the loader.
        ParamBuffer.addName(EnvHelper3.encode(commandContent));
        CommandLogLoader.fetchLastCommand(carId, ParamBuffer.takeNamesJson(), deviceType, new CommandLogLoader.CommandLogCallback() {
            @Override
            public void onSuccess(int result, JSONObject json) throws JSONException {
                // The device type decides which JSON key holds the time. The first group reads
                // "timingback"; 2, 93 and 30 also read "on" to set the switch; 7 reads
                // "realTimelocation"; 6, 24 and 47 try "timingback", then "realTimelocation". Any
                // other type changes nothing. getString throws JSONException when the key is
                // absent.
                if (43 == deviceType || 1 == deviceType || 78 == deviceType ||
                        86 == deviceType || 102 == deviceType || 179 == deviceType || 180 == deviceType) {
                    String time = json.getString("timingback");// 返回的数据
                    if (!TextUtils.isEmpty(time)) {
                        rebackNum.setText(time);
                    }
                } else if (2 == deviceType || 93 == deviceType || 30 == deviceType) {
                    String on = json.getString("on");
                    String time = json.getString("timingback");
                    if (!TextUtils.isEmpty(on)) {
                        if (on.equals("1")) {
                            // If "on" is "1" but the time is empty, the switch is left unchanged.
                            if (!TextUtils.isEmpty(time)) {
                                rebackSC.setChecked(true);
                                rebackNum.setText(time);
                            }
                        } else {
                            rebackSC.setChecked(false);
                        }
                    }
                } else if (7 == deviceType) {
                    String time = json.getString("realTimelocation");// 返回的数据
                    if (!TextUtils.isEmpty(time)) {
                        rebackNum.setText(time);
                    }
                } else if (6 == deviceType || 24 == deviceType || 47 == deviceType) {
                    if (json.has("timingback")) {
                        String time = json.getString("timingback");// 返回的数据
                        if (!TextUtils.isEmpty(time)) {
                            rebackNum.setText(time);
                        }
                    } else if (json.has("realTimelocation")) {
                        String time = json.getString("realTimelocation");// 返回的数据
                        if (!TextUtils.isEmpty(time)) {
                            rebackNum.setText(time);
                        }
                    }
                }
            }

            // On failure the fields keep whatever they already hold.
            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    /**
     * 外观设置
     */
    public abstract void setAppearence();

    public void setListener(OnRebackListener listener) {
        mListener = listener;
    }

    /**
     * The background is dimmed before showing, and the popup is centered with no offset.
     */
    public void showPop(String title) {
        titleTv.setText(title);
        // 设置背景颜色渐变效果
        setBackgroundAlpha(0.5f);
        showAtLocation(getContentView(), Gravity.CENTER, 0, 0);
    }
}
