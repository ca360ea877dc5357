/*
 * Shows a centred confirm/cancel PopupWindow with a title and message and observes a Lifecycle so
 * it can close when its owner is destroyed. init inflates the layout, wires the buttons, dims the
 * activity window and registers a dismiss listener that sets its alpha back to 1. Callers set
 * texts, confirm colour and listeners, then call one of the showPop overloads. The context must be
 * an Activity with a window, as setBackgroundAlpha casts it and uses the window directly.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;

public class GeneralQueryInfoPop extends PopupWindow implements LifecycleObserver {
    public OnPopListener mListener;
    private TextView titleTv;
    private TextView contentTv;
    private TextView tvCancel;
    private TextView tvConfirm;

    private View mPopView;

    private Context mContext;
    private OnCancelListener cancelListener;

    public GeneralQueryInfoPop(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        mPopView = LayoutInflater.from(context).inflate(R.layout.query_setting_info_pop, null);
        titleTv = (TextView) mPopView.findViewById(R.id.queryTitleTv);
        contentTv = (TextView) mPopView.findViewById(R.id.queryContentTv);
        tvConfirm = (TextView) mPopView.findViewById(R.id.okBtn);
        tvCancel = (TextView) mPopView.findViewById(R.id.cancelBtn);
        mPopView.findViewById(R.id.cancelBtn).setOnClickListener(view -> {
            dismiss();
            if (null != cancelListener) {
                cancelListener.onCancel();
            }
        });
        // OK reports an empty string if a listener is set and dismisses either way.
        mPopView.findViewById(R.id.okBtn).setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onResult("");
            }
            dismiss();
        });
        setContentView(mPopView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Dimming happens at construction rather than in showPop, so the activity stays at alpha
        // 0.5 from here until the dismiss listener runs.
        setBackgroundAlpha(0.5f);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);
        setOnDismissListener(() -> setBackgroundAlpha(1.0f));
    }

    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * Runs only if this object has been added as an observer of a Lifecycle; dismissing here also
     * restores the window alpha.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dismiss();
    }

    public void setCancelGone() {
        tvCancel.setVisibility(View.GONE);
    }

    public void setCancelListener(OnCancelListener listener) {
        this.cancelListener = listener;
    }

    /**
     * color is a colour value, not a resource id, since setTextColor takes it directly.
     */
    public void setConfirmTextColor(int color) {
        tvConfirm.setTextColor(color);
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
        showAtLocation(this.getContentView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Resolves both ids through StringUtils.getString before showing, so they must name string
     * resources.
     */
    public void showPop(int titleId, int contentId) {
        titleTv.setText(StringUtils.getString(titleId));
        contentTv.setText(StringUtils.getString(contentId));
        showAtLocation(this.getContentView(), Gravity.CENTER, 0, 0);
    }

    public interface OnPopListener {
        void onResult(String value);
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
