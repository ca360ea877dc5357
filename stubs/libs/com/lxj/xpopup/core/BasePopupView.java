// Stand-in for XPopup 2.x (li-xiaojun): a popup showing its getImplLayoutId() content in a Dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class BasePopupView extends FrameLayout implements LifecycleEventObserver {

    public PopupInfo popupInfo;
    public Dialog dialog;
    private View implView;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public View getPopupImplView() {
        return implView;
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public boolean isDismiss() {
        return !isShow();
    }

    // The content is inflated and onCreate() runs on the first show (again after a destroying dismiss).
    public BasePopupView show() {
        if (isShow()) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (!created) {
            created = true;
            int id = getImplLayoutId();
            if (id != 0) {
                implView = LayoutInflater.from(getContext()).inflate(id, this, false);
                addView(implView);
            }
            onCreate();
        }
        if (dialog == null) dialog = createDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getPopupWidth() > 0 ? getPopupWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = getPopupHeight() > 0 ? getPopupHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        placeWindow(lp);
        if (popupInfo.hasShadowBg) {
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.5f;
        } else {
            lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        }
        if (popupInfo.isClickThrough) lp.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        if (!popupInfo.isRequestFocus) lp.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        if (popupInfo.autoOpenSoftInput) {
            lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        }
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(popupInfo.isDismissOnTouchOutside);
        // The popup appears at once, with no animation. The library animates popups in and out,
        // and calls onShow only after its show animation.
        dialog.show();
        post(() -> {
            if (popupInfo.autoFocusEditText) {
                EditText edit = firstEditText(this);
                if (edit != null) edit.requestFocus();
            }
            onShow();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        });
        return this;
    }

    // Size and gravity of the window; centred unless a popup type places it elsewhere.
    void placeWindow(WindowManager.LayoutParams lp) {
    }

    public void dismiss() {
        // The dialog closes at once, with no dismiss animation played first.
        if (isShow()) dialog.dismiss();
    }

    // Added to a lifecycle, the popup closes when its owner is destroyed.
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) dismiss();
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                if (popupInfo.isDismissOnBackPressed) BasePopupView.this.dismiss();
            }
        };
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setContentView(this);
        // An outside tap cancels the dialog; it goes through dismiss() as a caller's dismiss would.
        d.setOnCancelListener(x -> dismiss());
        d.setOnDismissListener(x -> {
            onDismiss();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
            if (popupInfo.isDestroyOnDismiss) {
                if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
                removeAllViews();
                implView = null;
                created = false;
                dialog = null;
            }
        });
        return d;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxW = getMaxWidth(), maxH = getMaxHeight();
        if (maxW > 0 && MeasureSpec.getSize(widthMeasureSpec) > maxW) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxW, MeasureSpec.AT_MOST);
        }
        if (maxH > 0 && MeasureSpec.getSize(heightMeasureSpec) > maxH) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxH, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
