/*
 * Shows a centred confirm/cancel PopupWindow with a title and message and dims the calling
 * activity while it is shown. init inflates the layout, keeps the four text views, wires the
 * buttons and registers a dismiss listener that restores full opacity. Callers set texts and
 * listeners through the setters, then call showPop, which fills the title and message, lowers the
 * activity window's alpha to 0.5 and shows the popup at the centre. The context must be an
 * Activity because setBackgroundAlpha casts it.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrevan.gljdw.R;

public class GeneralPopup extends PopupWindow {
    public OnPopListener mListener;
    private TextView titleTv;
    private TextView contentTv;
    private TextView tvCancel;
    private TextView tvConfirm;

    private View mPopView;

    private Context mContext;
    private OnCancelListener cancelListener;

    public GeneralPopup(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        mPopView = LayoutInflater.from(context).inflate(R.layout.query_setting_info_pop, null);
        titleTv = mPopView.findViewById(R.id.queryTitleTv);
        contentTv = mPopView.findViewById(R.id.queryContentTv);
        tvConfirm = mPopView.findViewById(R.id.okBtn);
        tvCancel = mPopView.findViewById(R.id.cancelBtn);
        // Cancel dismisses first, which also restores the alpha, and then notifies the optional
        // cancel listener.
        mPopView.findViewById(R.id.cancelBtn).setOnClickListener(view -> {
            dismiss();
            if (null != cancelListener) {
                cancelListener.onCancel();
            }
        });
        // OK always reports an empty string and dismisses only when a listener is set; without one
        // the tap does nothing.
        mPopView.findViewById(R.id.okBtn).setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onResult("");
                dismiss();
            }
        });
        setContentView(mPopView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);
        // Each dismissal, including one from a tap outside the popup, goes through this listener
        // and resets the alpha to 1.
        setOnDismissListener(() -> setBackgroundAlpha(1.0f));
    }

    private void setBackgroundAlpha(float bgAlpha) {
        if (null != mContext) {
            // The activity's window alpha is changed, not the popup's, so the whole screen behind
            // turns translucent; FLAG_DIM_BEHIND is added on every call and is not cleared here.
            Window window = ((Activity) mContext).getWindow();
            if (null == window) {
                return;
            }
            WindowManager.LayoutParams lp = window.getAttributes();
            if (null == lp) {
                return;
            }
            lp.alpha = bgAlpha;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(lp);
        }
    }

    public void setCancelGone() {
        tvCancel.setVisibility(View.GONE);
    }

    public void setCancelListener(OnCancelListener listener) {
        this.cancelListener = listener;
    }

    public void setListener(OnPopListener listener) {
        mListener = listener;
    }

    public void setTvCancelText(String sText) {
        tvCancel.setText(sText);
    }

    public void setTvConfirm(String sText) {
        tvConfirm.setText(sText);
    }

    public void showPop(String title, String content) {
        titleTv.setText(title);
        contentTv.setText(content);
        setBackgroundAlpha(0.5f);
        showAtLocation(this.getContentView(), Gravity.CENTER, 0, 0);
    }

    public interface OnPopListener {
        void onResult(String value);
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
