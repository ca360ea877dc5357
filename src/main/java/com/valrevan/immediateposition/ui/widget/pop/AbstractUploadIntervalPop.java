/*
 * A base popup that inflates one shared layout with a title, two numeric input rows and a close
 * button. Subclasses supply the two abstract hooks, which decide which inputs are editable and
 * what confirming does. showPop dims the host activity window and centers the popup, and every
 * dismissal restores full opacity. loadHistory asks CommandLogLoader for the last command sent to
 * a device. It then fills one or both input fields from the response, choosing the field and JSON
 * key by response code.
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
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.env.EnvHelper3;
import com.valrevan.immediateposition.core.util.text.ParamBuffer;
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader;
import com.valrevan.immediateposition.net.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every view is looked up once in init and exposed as a protected field, so the subclass hooks and
 * loadHistory work on the same instances.
 */
public abstract class AbstractUploadIntervalPop extends PopupWindow {
    protected View mPopView;
    private TextView titleTv;
    protected RelativeLayout llNum1, llNum2;
    protected EditText num1Et, num2Et;
    protected TextView tvNum1, unit1Tv, tvNum2, unit2Tv;
    // 当前选择设备类型
    private int mCurrentDeviceType = 94;
    /**
     * Used by setBackgroundAlpha, which casts it to Activity, so each constructor must be given an
     * Activity context.
     */
    private Context mContext;
    /**
     * This class only stores the listener; calling onResult is left to subclass code.
     */
    public OnPopListener mListener;

    public interface OnPopListener {
        void onResult(String content);
    }

    public AbstractUploadIntervalPop(Context context) {
        super(context);
        init(context);
    }

    public AbstractUploadIntervalPop(Context context, int deviceType) {
        super(context);
        init(context);
        // The type is assigned after init returns, so the two hooks that run during construction
        // still see the default of 94, not the value passed here.
        this.mCurrentDeviceType = deviceType;
    }

    private void init(Context context) {
        mContext = context;
        mPopView = LayoutInflater.from(context).inflate(R.layout.pop_set_upload_interval, null);
        titleTv = mPopView.findViewById(R.id.tvTitle);
        llNum1 = mPopView.findViewById(R.id.ll_num1);
        llNum2 = mPopView.findViewById(R.id.ll_num2);
        num1Et = mPopView.findViewById(R.id.et_num1);
        tvNum1 = mPopView.findViewById(R.id.tv_num1);
        num2Et = mPopView.findViewById(R.id.et_num2);
        tvNum2 = mPopView.findViewById(R.id.tv_num2);
        unit1Tv = mPopView.findViewById(R.id.tv_unit1);
        unit2Tv = mPopView.findViewById(R.id.tv_unit2);
        mPopView.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        // Both hooks run while this constructor is still executing, so a subclass's own field
        // initializers have not run yet and the hooks can rely only on the views found above.
        setEditTextStatus();
        setPositiveAction();
        setContentView(mPopView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background, focusability and outside touch together let a tap outside the
        // popup dismiss it, and each dismissal then runs the listener below.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setTouchable(true);  //设置PopupWindow可触摸
        setOutsideTouchable(true); //设置非PopupWindow区域可触摸
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);
        // Restores full window opacity after any dismissal, including the close button and an
        // outside tap.
        setOnDismissListener(() -> setBackgroundAlpha(1));
    }

    /**
     * 设置是否可编辑
     */
    protected abstract void setEditTextStatus();

    /**
     * 设置主要的处理方法
     */
    protected abstract void setPositiveAction();

    private void setBackgroundAlpha(float alpha) {
        // Changes the alpha of the host activity's whole window, not the popup: 0.5 while shown
        // and 1 after dismissal.
        WindowManager.LayoutParams layoutParams = ((Activity) mContext).getWindow().getAttributes();
        layoutParams.alpha = alpha;
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(layoutParams);
    }

    /**
     * 加载history相关信息
     *
     * @param carId      设备id
     * @param command    指令
     * @param deviceType 设备类型
     */
    public void loadHistory(String carId, String command, int deviceType) {
        String hexCommand = EnvHelper3.encode(command);
        // The command passes through static state in ParamBuffer, so takeNamesJson must follow
        // addName directly.
        ParamBuffer.addName(hexCommand);
        String sendCommand = ParamBuffer.takeNamesJson();
        // The callback writes straight into the edit texts. A failed request leaves both fields as
        // they were.
        CommandLogLoader.fetchLastCommand(carId, sendCommand, deviceType, new CommandLogLoader.CommandLogCallback() {
            @Override
            public void onSuccess(int responseCode, JSONObject responseObj) throws JSONException {
                // The response code selects the field and the key. For 177 the first field takes
                // uploadInterval, or duration when that key is absent; for example, code 177 with
                // {"duration":"30"} shows 30 in the first field.
                if (177 == responseCode) {
                    if (responseObj.has("uploadInterval"))
                        num1Et.setText(responseObj.getString("uploadInterval"));
                    else
                        num1Et.setText(responseObj.getString("duration"));
                } else if (responseCode == 48 || responseCode == 12 || responseCode == 45 || responseCode == 74 || responseCode == 40 || responseCode == 47 || responseCode == 27 || responseCode == 28
                        || responseCode == 65 || responseCode == 75 || responseCode == 39 || responseCode == 36 || responseCode == 52 || responseCode == 54 || responseCode == 70 || responseCode == 72
                        || responseCode == 37 || responseCode == 51 || responseCode == 53 || responseCode == 71 || responseCode == 73 || responseCode == 59 || responseCode == 60 || responseCode == 61
                        || responseCode == 35 || responseCode == 82 || responseCode == 85 || responseCode == 87 || responseCode == 89 || responseCode == 91 || responseCode == 92 || responseCode == 20
                        || responseCode == 100 || responseCode == 101 || responseCode == 106 || responseCode == 105 || responseCode == 104 || responseCode == 112 || responseCode == 115 || responseCode == 116
                        || responseCode == 118 || responseCode == 110 || responseCode == 114 || responseCode == 113 || responseCode == 136 || responseCode == 151 || responseCode == 178 || responseCode == 199
                        || responseCode == 217 || responseCode == 218 || responseCode == 248) {
                    // For these codes the key is read without a has check, so a missing
                    // uploadInterval makes getString throw JSONException out of onSuccess and the
                    // field stays unchanged.
                    num1Et.setText(responseObj.getString("uploadInterval"));
                } else if (responseCode == 23 || responseCode == 29 || responseCode == 46 || responseCode == 66 || responseCode == 56 || responseCode == 80 || responseCode == 117 || responseCode == 193) {
                    // These codes fill both rows: sport goes into the first field and static into
                    // the second.
                    num1Et.setText(responseObj.getString("sport"));
                    num2Et.setText(responseObj.getString("static"));
                } else if (responseCode == 94 || responseCode == 111) {
                    // Here the interval goes into the second field, and the first field keeps its
                    // current text.
                    num2Et.setText(responseObj.getString("uploadInterval"));
                } else if (responseObj.has("uploadInterval")) {
                    // For any other code, the first field is filled only when uploadInterval is
                    // present; otherwise nothing changes.
                    num1Et.setText(responseObj.getString("uploadInterval"));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // 请求失败不做处理
            }
        });
    }


    public void setListener(OnPopListener listener) {
        mListener = listener;
    }

    /**
     * The argument is set as the title text exactly as given; it is not looked up as a resource.
     */
    public void showPop(String titleResName) {
        titleTv.setText(titleResName);
        // Dims the host activity window to half opacity. The dismiss listener restores it to 1.
        setBackgroundAlpha(0.5f);
        showAtLocation(getContentView(), Gravity.CENTER, 0, 0);
    }
}
