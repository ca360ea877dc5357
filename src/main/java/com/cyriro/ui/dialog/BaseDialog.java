/*
 * Dialog base that follows the same page sequence as the activities: onCreate sets the layout from
 * getLayoutRes, applies window settings, then calls initView, initListener and initData.
 * setWindowManager centres the window and gives it a transparent background, and findView and
 * showToast are shortcuts for subclasses.
 */
package com.cyriro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.cyriro.ui.interf.BaseUi;
import com.cyriro.utils.ToastUtils2;

public abstract class BaseDialog extends Dialog implements BaseUi {

    protected Context mContext;

    public BaseDialog(@NonNull Context context) {
        // A theme of 0 is passed through to Dialog, which then uses the context's default dialog
        // theme.
        this(context, 0);
        mContext = context;
    }

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        // Runs after setContentView and before the init methods, so a subclass overriding
        // setWindowManager can change window settings before its views are set up.
        setWindowManager();

        initView();
        initListener();
        initData();
    }

    protected void setWindowManager() {
        WindowManager.LayoutParams windowManagerParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        windowManagerParams.gravity = Gravity.CENTER;
        if (Build.VERSION.SDK_INT >= 23) {
            windowManagerParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            windowManagerParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        Window mWindow = getWindow();
        // The null check guards the window calls; the transparent background lets the layout's own
        // edges show instead of the theme's frame.
        if (mWindow != null) {
            mWindow.setGravity(Gravity.CENTER);
            mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void showToast(String text) {
        // Delegates to ToastUtils2, which posts to the UI thread and reuses one Toast.
        ToastUtils2.showToast(text);
    }
}
