/*
 * Shows a centred popup where the user enters two upload intervals, checks that each is a whole
 * number from 1 to 65535, and passes both strings to a listener. initView inflates the layout and
 * binds the title and the two inputs. showPop sets the title, dims the host window and shows the
 * popup. onViewClicked either dismisses, or validates and then reports. setListener must be called
 * before OK is tapped, because a valid OK calls the listener without a null check. Every
 * dismissal, whether from a button or an outside touch, restores the window's full opacity through
 * the dismiss listener.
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
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrevan.gljdw.R;

/**
 * @描述: 上传间隔
 */
@Deprecated
public class UploadIntervalPop extends PopupWindow {

    private Context mContext;

    private View mPopView;

    private UploadIntervalPopListener mListener;

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.moveEt)
    EditText moveEt;
    @BindView(R.id.staticEt)
    EditText staticEt;

    /**
     * showPop dims the window, so the context must be an Activity: setBackgroundAlpha casts it, and
     * any other Context throws ClassCastException.
     */
    public UploadIntervalPop(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        mPopView = LayoutInflater.from(mContext).inflate(R.layout.upload_interval_pop, null);
        setContentView(mPopView);
        // Binding must follow inflation because the generated binding looks the views up in
        // mPopView; a missing id throws at this point.
        ButterKnife.bind(this, mPopView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);

        // Undoes the 0.5 alpha from showPop on every dismiss path, including touches outside the
        // popup.
        setOnDismissListener(() -> setBackgroundAlpha(1.0f));
    }

    public void showPop(String title) {
        titleTv.setText(title);
        setBackgroundAlpha(0.5f);
        showAtLocation(getContentView(), Gravity.CENTER, 0, 0);
    }

    @OnClick({R.id.cancelTv, R.id.okTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelTv:
                dismiss();
                break;
            case R.id.okTv:
                String move = moveEt.getText().toString();
                String _static = staticEt.getText().toString();
                boolean outOfRange;
                try {
                    // Both values must lie in 1..65535 inclusive: "1" and "65535" pass, while "0"
                    // or "65536" fail, and one failing value rejects the pair.
                    outOfRange = Integer.parseInt(move) < 1 || Integer.parseInt(move) > 65535
                            || Integer.parseInt(_static) < 1 || Integer.parseInt(_static) > 65535;
                } catch (NumberFormatException e) {
                    // empty or non-numeric input counts as invalid
                    outOfRange = true;
                }
                if (outOfRange) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.s208_s288_time_upload), Toast.LENGTH_LONG).show();
                    return;
                }
                // The listener receives the text exactly as typed, not the parsed numbers, so
                // "007" arrives as "007".
                mListener.onCommand(move, _static);
                dismiss();
                break;
        }
    }

    public void setListener(UploadIntervalPopListener listener) {
        mListener = listener;
    }

    public interface UploadIntervalPopListener {
        void onCommand(String move, String _static);
    }

    /**
     * 设置背景透明度的方法
     */
    private void setBackgroundAlpha(float alpha) {
        // lp.alpha applies to the whole Activity window, so 0.5 makes it half transparent behind
        // the popup and 1.0 restores it.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow()
                .getAttributes();
        lp.alpha = alpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
}
