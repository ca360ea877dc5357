/*
 * Shows a full-screen popup where the user enters hours, minutes and east or west, and turns them
 * into a signed minute offset and a comma-separated command for a listener. init builds the view,
 * wires touch and click handlers and sets the window flags. The OK handler parses both fields,
 * requires the total to lie between 0 and 720 minutes, and reports through OnPopListener.onTime
 * before dismissing. setQueryParam stores the device query and pre-fills the fields from the last
 * logged command. showPop then displays the popup centered.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Toast;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.EnvHelper3;
import com.valrevan.immediateposition.core.util.text.ParamBuffer;
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader;
import com.valrevan.immediateposition.net.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

public class ZoneTimePop extends PopupWindow {
    /**
     * Root of the inflated layout. It serves both as the popup's content and as the source for
     * every findViewById here.
     */
    private View mPopView;
    private EditText hourEt, minEt;
    private RadioButton eRb, wRb;
    public OnPopListener mListener;
    private String mCarId, mCommandContent;
    private int mDeviceType;
    /**
     * Kept between OK presses and reset only in init. If neither radio button is checked, it keeps
     * its previous value (empty at first), and cmd gets no direction suffix.
     */
    String minTime = "";

    public ZoneTimePop(Context context) {
        super(context);
        init(context);
    }

    private void init(final Context context) {
        // 获取弹窗视图
        mPopView = LayoutInflater.from(context).inflate(R.layout.pop_zone_time, null);
        // Any touch on the dimmed background closes the popup. Returning true consumes the event.
        mPopView.findViewById(R.id.bg).setOnTouchListener((v, event) -> {
            dismiss();
            return true;
        });
        // consume touches on the content so they do not reach the background
        mPopView.findViewById(R.id.content).setOnTouchListener((v, event) -> {
            return true;
        });
        // 点击关闭
        mPopView.findViewById(R.id.cancel_btn).setOnClickListener(view -> {
            dismiss();
        });
        hourEt = mPopView.findViewById(R.id.et_hour);
        minEt = mPopView.findViewById(R.id.et_min);
        minTime = "";
        eRb =  mPopView.findViewById(R.id.rb_e);
        wRb = mPopView.findViewById(R.id.rb_w);
        // Without a listener, OK does nothing and the popup stays open.
        mPopView.findViewById(R.id.ok_btn).setOnClickListener(v -> {
            if (mListener != null) {
                String cmd = "";
                // Total offset in minutes: hours times 60 plus minutes.
                int sumInt = 0;
                String hour = hourEt.getEditableText().toString();
                if (!TextUtils.isEmpty(hour)) {
                    // Text too long for an int counts as 13 h, beyond the 12 h limit below.
                    int hourInt = DeviceAppUtils.parseIntSafe(hour, 13);
                    // 8 h 30 min east gives sumInt 510, minTime "+510" and cmd "8,30,E".
                    sumInt += hourInt * 60;
                    cmd += hour;
                }
                String min = minEt.getEditableText().toString();
                // An empty field adds nothing, so an empty hour with 30 minutes gives cmd ",30".
                if (!TextUtils.isEmpty(min)) {
                    // Unparseable minutes count as 721, one past the 12 h limit, so the range
                    // check rejects them. Minutes are not capped at 59, so 1 h with 90 min passes
                    // as 150.
                    int minInt = DeviceAppUtils.parseIntSafe(min, 12 * 60 + 1);
                    sumInt += minInt;
                    cmd += "," + min;
                }
                // The range is inclusive. 12 h 0 min gives 720 and passes. 12 h 1 min gives 721
                // and shows the toast, and the popup stays open. A negative entry such as hour
                // "-1" gives -60 and is refused as well.
                if (sumInt >= 0 && sumInt <= 12 * 60){
                    if (eRb.isChecked()){
                        minTime = "+" + sumInt;
                        cmd += ",E";
                    }
                    if (wRb.isChecked()){
                        minTime = "-" + sumInt;
                        cmd += ",W";
                    }
                    mListener.onTime(minTime,cmd);
                    dismiss();
                } else {
                    Toast.makeText(context,context.getResources().getString(R.string.warring_zone_time),Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 设置视图
        this.setContentView(mPopView);
        // 设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
        // Focusable lets the hour and minute EditText fields take keyboard input inside the popup.
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.getContentView().setFocusableInTouchMode(true);
        this.getContentView().setFocusable(true);
    }

    /**
     * Fills the fields only when timeZone, h and min are all non-empty. "E" checks the east button
     * and any other value checks west. getString throws on a missing key, which ends the callback
     * before any field changes.
     */
    private void loadHistoryData() {
        ParamBuffer.addName(EnvHelper3.encode(mCommandContent));
        String commandStr = ParamBuffer.takeNamesJson();
        CommandLogLoader.fetchLastCommand(mCarId, commandStr, mDeviceType, new CommandLogLoader.CommandLogCallback() {
            @Override
            public void onSuccess(int code, JSONObject data) throws JSONException {
                String timeZone = data.getString("timeZone");
                String hour = data.getString("h");
                String min = data.getString("min");
                if (!TextUtils.isEmpty(timeZone) && !TextUtils.isEmpty(hour) && !TextUtils.isEmpty(min)) {
                    hourEt.setText(hour);
                    minEt.setText(min);
                    if (timeZone.equals("E")) {
                        eRb.setChecked(true);
                    } else {
                        wRb.setChecked(true);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    public void setListener(OnPopListener mListener) {
        this.mListener = mListener;
    }

    public interface OnPopListener {
        void onTime(String timeZone, String cmd);
    }

    /**
     * Centered on screen with zero offset, using the popup's own content view as the anchor.
     */
    public void showPop(String command) {
        this.showAtLocation(this.getContentView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Stores the query values before loadHistoryData reads them, then starts the fetch right away.
     */
    public void setQueryParam(String carId, String commandContent, int deviceType) {
        mCarId = carId;
        mCommandContent = commandContent;
        mDeviceType = deviceType;
        loadHistoryData();
    }
}
