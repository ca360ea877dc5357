/*
 * Base class for slide-up popups. A subclass calls setLayout in its constructor: this inflates
 * mainView, starts a 250 ms slide-in, and lets init() make the window full size over a translucent
 * dark background. dismiss plays a 250 ms slide-out on mainView and closes the window only after
 * the animation ends. The class also offers a loading dialog through showProgress and
 * hideProgress, plus an edge-to-edge helper, fullScreen. mainView is shared by all of these, so
 * setLayout must succeed before dismiss or findViewById is used.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * 弹框封装
 */
public class BaseWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    protected Activity context;
    protected View mainView;
    private QMUITipDialog mQMUITipDialog;

    /**
     * This flag controls both the slide-in in setLayout and the slide-out in dismiss. dismiss
     * clears it before the animation finishes, so a second dismiss during the slide-out closes at
     * once, and so does any later dismiss on this instance.
     */
    protected boolean shouldAnimation = true;

    public BaseWindow(Activity activity) {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.context = activity;
    }
    @Override
    public void dismiss() {
        if(!shouldAnimation) {
            super.dismiss();
            return;
        }
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.abc_slide_out_bottom);
        anim.setDuration(250);
        mainView.startAnimation(anim);
        shouldAnimation = false;
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The real dismiss is posted instead of called inside onAnimationEnd, so the
                // window is removed after the animation callback has returned. The no-argument
                // Handler uses the looper of the thread that runs the callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        BaseWindow.super.dismiss();
                    }
                });
            }
        });
    }
    public View findViewById(int resource) {
        return mainView.findViewById(resource);
    }

    protected void fullScreen(View contentView) {
        contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        int sdkInt = Build.VERSION.SDK_INT;
        // Clipping is turned off on API 23 and on 28 and above, so the popup can extend past the
        // screen bounds under the system bars. On 28 and above the activity window may also draw
        // into short-edge display cutouts.
        if (sdkInt == 23 || sdkInt >= 28) {
            setClippingEnabled(false);
        }
        if (sdkInt >= 28) {
            WindowManager.LayoutParams lp = context.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            context.getWindow().setAttributes(lp);
        }
    }

    protected void hideProgress() {
        if (mQMUITipDialog != null) {
            mQMUITipDialog.dismiss();
        }
    }

    public void init() {
        setContentView(mainView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // 0xB0000000 is ARGB black with alpha 0xB0, about 69% opaque, which darkens whatever lies
        // behind the content.
        this.setBackgroundDrawable(new ColorDrawable(0xB0000000));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    @Override
    public void onDismiss() {
        // Sets the host window's alpha back to 1 when the popup closes.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 1f;
        context.getWindow().setAttributes(lp);
    }

    public void setLayout(int resId) {
        // A zero id or a missing activity returns early, which leaves mainView unset.
        if (resId == 0 || context == null) {
            return;
        }
        try {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater == null)
                return;
            mainView = inflater.inflate(context.getResources().getLayout(resId), null);
            if (shouldAnimation) {
                Animation anim = AnimationUtils.loadAnimation(context, R.anim.abc_slide_in_bottom);
                anim.setDuration(250);
                mainView.startAnimation(anim);
            }
            mainView.setVisibility(View.VISIBLE);
            init();
        } catch (Exception e) {
        }
    }

    protected void showProgress() {
        // No dialog is built once the activity is finishing. Each call creates a new dialog and
        // replaces the stored one, and hideProgress dismisses whichever is stored.
        if (!context.isFinishing()) {
            mQMUITipDialog = new QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(context.getString(com.valrevan.gljdw.R.string.loading))
                    .create();
            mQMUITipDialog.setCancelable(true);
            mQMUITipDialog.show();
        }
    }

}
