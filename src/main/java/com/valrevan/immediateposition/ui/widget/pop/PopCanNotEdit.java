/*
 * Shows a modal dialog with a message and a button that only dismisses it. While the dialog is
 * shown it sets ResponseErrorInterceptor.isPopupSuppressed to true, and every dismissal sets the
 * flag back to false. Outside touches and the back and search keys cannot close it. isInit is true
 * from construction until onDestroy runs.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.net.ResponseErrorInterceptor;

public class PopCanNotEdit extends Dialog implements LifecycleObserver {
    public OnPopListener mListener;
    private TextView contentView;
    /**
     * Becomes true in init and false in onDestroy. Callers can read it through isInit to tell
     * whether the instance has been torn down.
     */
    private boolean isInit = false;

    public PopCanNotEdit(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        isInit = true;
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_can_not_edit, null);

        contentView = inflate.findViewById(R.id.tv_content);

        TextView okBtn = inflate.findViewById(R.id.okBtn);
        okBtn.setOnClickListener(v -> {
            dismiss();
        });

        setContentView(inflate);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
        // The reset sits in the dismiss listener, so it covers the button, onDestroy and any other
        // dismiss call alike.
        setOnDismissListener(dialog -> {
            ResponseErrorInterceptor.isPopupSuppressed = false;
        });

        setOnKeyListener((dialogInterface, i, keyEvent) -> {
                    //拦截返回键或搜索键的动作
                    return i == KeyEvent.KEYCODE_BACK || i == KeyEvent.KEYCODE_SEARCH;
                }
        );
    }

    public boolean isInit() {
        return isInit;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dismiss();
        // Clearing isInit after dismissing marks the instance as spent for callers that check
        // isInit.
        isInit = false;
    }

    public void setListener(OnPopListener listener) {
        this.mListener = listener;
    }

    @Override
    public void show() {
        super.show();
        // The flag is raised only after super.show() returns, so it is not set if showing throws.
        ResponseErrorInterceptor.isPopupSuppressed = true;
    }

    public void showPop(String content) {
        // If tv_content was not found, the dialog still shows, with the layout's own text.
        if (contentView != null)
            contentView.setText(content);
        show();
    }

    public interface OnPopListener {
        void onResult(String string);
    }
}
