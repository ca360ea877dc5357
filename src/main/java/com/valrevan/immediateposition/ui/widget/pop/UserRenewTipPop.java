/*
 * Full-screen confirmation popup with OK and cancel buttons, shown centred by showPop. OK only
 * calls the listener set with setOnClickSureListener and leaves the popup open. Cancel dismisses
 * it, and every dismissal resets the host window's alpha to 1. The context must be an Activity,
 * because setBackgroundAlpha casts it to one.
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

import com.valrevan.gljdw.R;

public class UserRenewTipPop extends PopupWindow {

    public interface OnClickSureListener {
        void onClickSure();
    }


    private Context mContext;

    private OnClickSureListener mOnClickSureListener;

    public UserRenewTipPop(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_user_renew_tip, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        // Touches outside do not close the popup; since it is MATCH_PARENT in both directions, it
        // covers the window anyway.
        setOutsideTouchable(false);

        /**
         * pop消失的时候回调
         */
        setOnDismissListener(() -> {
            setBackgroundAlpha(1f);
        });

        view.findViewById(R.id.okBtn).setOnClickListener(v -> {
            if (mOnClickSureListener != null)
                mOnClickSureListener.onClickSure();
        });

        view.findViewById(R.id.cancelBtn).setOnClickListener(v -> {

            dismiss();
        });
    }

    public void setOnClickSureListener(OnClickSureListener onClickListener) {
        mOnClickSureListener = onClickListener;
    }

    public void showPop() {
        showAtLocation(getContentView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Sets the alpha of the host Activity's window and turns on FLAG_DIM_BEHIND; throws
     * ClassCastException if mContext is not an Activity.
     */
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams layoutParams =
                ((Activity) mContext).getWindow().getAttributes();
        layoutParams.alpha = bgAlpha;
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(layoutParams);
    }
}
