/*
 * Popup window for entering one or two step-time values in seconds. init inflates the layout,
 * looks up both input rows, wires the cancel and OK buttons and configures the window once.
 * showPop then shapes the rows for mDeviceType and shows the popup centred. showPop and the
 * dismiss listener both go through setBackgroundAlpha, which edits the host window's attributes,
 * so the Context given to the constructor must be an Activity.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrevan.gljdw.R;

/**
 * Each instance builds its whole view tree in the constructor, so showPop can be called again on
 * the same instance.
 */
@Deprecated
public class StepTimePop extends PopupWindow {
    private Context mContext;
    private View mPopView;
    private int mDeviceType;
    private EditText num1Et, num2Et;
    private TextView tvNum1, tvNum2;
    private LinearLayout llNum1, llNum2;

    public void setListener(OnPopListener listener) {
        this.mListener = listener;
    }

    /**
     * Set through setListener; while it is null, tapping OK does nothing.
     */
    public OnPopListener mListener;

    public interface OnPopListener {
        void onResult(String secTime);
    }

    public StepTimePop(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mPopView = LayoutInflater.from(context).inflate(R.layout.step_time_setting_pop, null);
        llNum1 = mPopView.findViewById(R.id.llNum1);
        llNum2 = mPopView.findViewById(R.id.llNum2);
        num1Et = mPopView.findViewById(R.id.etNum1);
        tvNum1 = mPopView.findViewById(R.id.tvNum1);
        num2Et = mPopView.findViewById(R.id.etNum2);
        tvNum2 = mPopView.findViewById(R.id.tvNum2);

        mPopView.findViewById(R.id.cancelBtn).setOnClickListener(view -> dismiss());
        mPopView.findViewById(R.id.okBtn).setOnClickListener(view -> {
            if (mListener != null) {
                String num1 = num1Et.getText().toString();
                String num2 = num2Et.getText().toString();
                dismiss();
            }
        });

        setContentView(mPopView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent drawable still counts as a background, which PopupWindow needs
        // before a touch outside can dismiss it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // showPop dims the host window to half alpha while the popup is open. The dismiss
        // listener restores it to 1f.
        // The popup must be focusable so its EditTexts can take keyboard input.
        setFocusable(true);
        setTouchable(true);
        // With the background set above, a touch outside the popup dismisses it, and that also
        // runs the dismiss listener below.
        setOutsideTouchable(true);
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);
        setOnDismissListener(() -> setBackgroundAlpha(1f));
    }

    public void showPop(String deviceTypeName) {
        // Only the listed device types reshape the form; any other value keeps the inflated layout
        // unchanged. Nothing here makes a row visible again, so a second row hidden on one call
        // stays hidden on later calls to the same instance.
        switch (mDeviceType) {
            // Single-value types hide the whole second row, relabel the first row and give a hint
            // with the allowed range in seconds.
            case 12:
            case 89:
                llNum2.setVisibility(View.GONE);
                tvNum2.setVisibility(View.GONE);
                num2Et.setVisibility(View.GONE);
                tvNum1.setText("间隔");
                num1Et.setHint("10-300s");
                break;
            // Two-value types keep both rows and change only the range hints; the groups below
            // follow one of these two patterns.
            case 23:
            case 29:
                num1Et.setHint("1-65535s");
                num2Et.setHint("1-65535s");
                break;
            case 28:
            case 48:
            case 59:
            case 65:
            case 75:
            case 91:
                num1Et.setHint("5-18000s");
                num2Et.setHint("5-18000s");
                break;
            case 35:
                llNum2.setVisibility(View.GONE);
                tvNum2.setVisibility(View.GONE);
                num2Et.setVisibility(View.GONE);
                tvNum1.setText("间隔");
                num1Et.setHint(">=10s");
                break;
            case 36:
            case 37:
            case 39:
            case 70:
            case 71:
                llNum2.setVisibility(View.GONE);
                tvNum2.setVisibility(View.GONE);
                num2Et.setVisibility(View.GONE);
                tvNum1.setText("间隔");
                num1Et.setHint("3-10800s");
                break;
            case 40:
                llNum2.setVisibility(View.GONE);
                tvNum2.setVisibility(View.GONE);
                num2Et.setVisibility(View.GONE);
                tvNum1.setText("间隔");
                num1Et.setHint("10-60s");
                break;
            case 61:
                num1Et.setHint("3-10800s");
                num2Et.setHint("3-10800s");
                break;
            default:
                break;
        }
        setBackgroundAlpha(0.5f);
        showAtLocation(getContentView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Reads the window's current attributes, changes only alpha and writes them back, because
     * edits to the returned object take effect only once they are passed to setAttributes. A
     * Context that is not an Activity fails the cast with ClassCastException.
     */
    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
}
