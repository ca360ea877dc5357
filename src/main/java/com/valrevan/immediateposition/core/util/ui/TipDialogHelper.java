/*
 * The Handler is bound to the main looper, so the delayed dismissal runs on the UI thread
 * whichever thread called show. The state moves from idle to pending on show, back to idle when
 * dismissTip runs, and to cancelled on cancel. Nothing resets cancelled afterwards.
 */
package com.valrevan.immediateposition.core.util.ui;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.valrevan.immediateposition.PosApp;

/**
 * 帮助显示 Tips 弹窗
 * 弹窗显示 1.5 秒后自动关闭；当前弹窗未关闭时，新的显示请求将被忽略。
 * <p>
 * 使用方式：
 * 1. 定义一个 TipDialogHelper mTipDialogHelper = new TipDialogHelper();
 * 2. 在界面销毁前调用 mTipDialogHelper.cancel() 关闭当前窗口，之后不再显示
 * 3. 用 mTipDialogHelper.show(tipDialog) 替换 tipDialog.show()，mTipDialogHelper 将在一段时间后自动关闭 tipDialog
 */
public class TipDialogHelper implements Handler.Callback {
    private Handler handler;
    private QMUITipDialog tipDialog;
    private boolean tipPending = false;
    private boolean cancelled = false;

    public TipDialogHelper() {
        handler = new Handler(Looper.getMainLooper(), this);
    }

    /**
     * Runs from the delayed post. After cancel it skips dismissing but still clears tipPending.
     */
    private void dismissTip() {
        if (!cancelled) {
            Dialog dialog = tipDialog;
            if (dialog != null && dialog.isShowing()) {
                tipDialog.dismiss();
            }
        }
        tipPending = false;
    }

    public void cancel() {
        cancelled = true;
        // Removing the pending dismissTip keeps it from touching the dialog after the screen is
        // torn down.
        handler.removeCallbacksAndMessages(null);
        Dialog dialog = tipDialog;
        if (dialog != null && dialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    public void show(QMUITipDialog tipDialog) {
        if (cancelled) {
            // 已取消，不再显示
        } else if (tipPending) {
            // 当前弹窗未关闭，忽略新的请求
        } else {
            tipDialog.setCancelable(true);
            this.tipDialog = tipDialog;
            if (!cancelled) {
                this.tipDialog.show();
            }
            tipPending = true;
            // The method reference is posted as a Runnable, not as a Message, so handleMessage
            // plays no part in the dismissal.
            handler.postDelayed(this::dismissTip, 1500L);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false marks the message as unhandled, which leaves it to the Handler's own
        // handleMessage.
        return false;
    }
}
