/*
 * An abstract popup, centred on screen, for entering a numeric value alongside an on/off switch
 * that shows or hides the input row. The constructor inflates the layout, finds the views and
 * calls the subclass hook setAppearence before installing the content. okBtn and mListener are
 * exposed to subclasses, and this class attaches no handler to okBtn. showPop dims the host
 * activity while the popup is up, and the dismiss listener restores it. loadHistory fetches the
 * last logged command for a device and copies the stored value into the input, choosing the JSON
 * key by device type.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.env.EnvHelper3;
import com.valrevan.immediateposition.core.util.text.ParamBuffer;
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader;
import com.valrevan.immediateposition.net.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DriveCarTimePop extends PopupWindow {

    private TextView titleTv;
    protected RelativeLayout rebackSwitchRL;
    protected LinearLayout rebackEditLL;
    protected SwitchCompat rebackSC;
    protected EditText rebackNum;
    protected TextView rebackNumUnit;
    protected TextView okBtn;

    /**
     * Protected for subclasses; nothing in this class calls it.
     */
    protected OnRebackListener mListener;
    /**
     * Must be an Activity, because setBackgroundAlpha casts it to reach the host window.
     */
    private Context mContext;
    private View mPopView;

    public DriveCarTimePop(Context context) {
        super(context);
        init(context);
    }

    public void setListener(OnRebackListener listener) {
        mListener = listener;
    }

    private void init(Context context) {
        mContext = context;
        mPopView = LayoutInflater.from(mContext).inflate(R.layout.pop_drive_car_time, null);
        titleTv = mPopView.findViewById(R.id.title_tv);
        rebackSwitchRL = mPopView.findViewById(R.id.reback_switch_rl);
        rebackEditLL = mPopView.findViewById(R.id.reback_edit_ll);
        rebackSC = mPopView.findViewById(R.id.reback_switch_sc);
        rebackNum = mPopView.findViewById(R.id.et_num);
        rebackNumUnit = mPopView.findViewById(R.id.reback_et_unit_tv);
        mPopView.findViewById(R.id.bt_cancel).setOnClickListener(view -> dismiss());
        okBtn = mPopView.findViewById(R.id.tv_confirm);
        // Only the switch state toggles rebackEditLL. setChecked in loadHistory also fires this
        // when the state changes, so restoring a stored "on" value also reveals the input row.
        rebackSC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    rebackEditLL.setVisibility(View.VISIBLE);
                } else {
                    rebackEditLL.setVisibility(View.GONE);
                }
            }
        });
        // setAppearence runs inside the superclass constructor, before a subclass's own field
        // initialisers, so it should rely only on the views found above.
        setAppearence();
        setContentView(mPopView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);
        // Restores full opacity on the activity window however the popup is closed, undoing the
        // 0.5 set in showPop.
        setOnDismissListener(() -> setBackgroundAlpha(1.0f)
        );
    }

    public abstract void setAppearence();

    private void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the host activity's window, not of the popup itself.
        WindowManager.LayoutParams attributes = ((Activity) mContext).getWindow().getAttributes();
        attributes.alpha = bgAlpha; //0.0~1.0
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(attributes);
    }

    /**
     * Sets the title, dims the host window to half opacity, then shows the popup centred on
     * screen.
     */
    public void showPop(String title) {
        titleTv.setText(title);
        setBackgroundAlpha(0.5f);
        showAtLocation(getContentView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Only the encoded command content is queued in ParamBuffer before reading it back as JSON; no
     * delete command is added here.
     */
    public void loadHistory(String commandId, String commadContent, int deviceType) {
        String commandContent6 = EnvHelper3.encode(commadContent);
        ParamBuffer.addName(commandContent6);

        CommandLogLoader.fetchLastCommand(commandId, ParamBuffer.takeNamesJson(), deviceType, new CommandLogLoader.CommandLogCallback() {

                    @Override
                    public void onSuccess(int serialno, JSONObject jsonObject) throws JSONException {
                        // Each group of device types stores its value under a different key, and a
                        // type not listed, such as 3, leaves the views untouched. getString throws
                        // JSONException when a listed key is missing, except in the 6/24/47
                        // branch, which checks has first.
                        switch (deviceType) {
                            case 43:
                            case 1:
                            case 78:
                            case 86:
                            case 102: {
                                String value = jsonObject.getString("timingback");
                                if (!TextUtils.isEmpty(value)) {
                                    rebackNum.setText(value);
                                }
                                break;
                            }
                            // An "on" of "1" with a non-empty "timingback" turns the switch on and
                            // fills the value. An "on" of "1" with an empty value changes nothing,
                            // any other non-empty "on" turns the switch off, and an empty "on"
                            // leaves both alone.
                            case 2:
                            case 93:
                            case 30: {
                                String value1 = jsonObject.getString("on");
                                String value2 = jsonObject.getString("timingback");
                                if (!TextUtils.isEmpty(value1)) {
                                    if (value1.equals("1")) {
                                        if (!TextUtils.isEmpty(value2)) {
                                            rebackSC.setChecked(true);
                                            rebackNum.setText(value2);
                                        }
                                    } else {
                                        rebackSC.setChecked(false);
                                    }
                                }
                                break;
                            }
                            case 7: {
                                String realTimelocation = jsonObject.getString("realTimelocation");
                                if (!TextUtils.isEmpty(realTimelocation)) {
                                    rebackNum.setText(realTimelocation);
                                }
                                break;
                            }
                            case 6:
                            case 24:
                            case 47:
                                // "timingback" wins when both keys are present; "realTimelocation"
                                // is only the fallback.
                                if (jsonObject.has("timingback")) {
                                    String value = jsonObject.getString("timingback");
                                    if (!TextUtils.isEmpty(value)) {
                                        rebackNum.setText(value);
                                    }
                                } else if (jsonObject.has("realTimelocation")) {
                                    String realTimelocation = jsonObject.getString("realTimelocation");
                                    if (!TextUtils.isEmpty(realTimelocation)) {
                                        rebackNum.setText(realTimelocation);
                                    }
                                }
                                break;
                            case 179: {
                                String carChase = jsonObject.getString("carChase");
                                if (!TextUtils.isEmpty(carChase)) {
                                    rebackNum.setText(carChase);
                                }
                                break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    /**
     * Two result shapes: a value alone, or the switch state together with a value; neither is
     * called in this class.
     */
    public interface OnRebackListener {
        void onResult(String value);

        void onResult(boolean open, String value);
    }
}
