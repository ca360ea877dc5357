/*
 * Shows a modal dialog that asks the user to change their password. Its single button opens
 * ModifyPasswordActivity, adds the value passed to setPassword as the "json" extra when there is
 * one, and then dismisses the dialog. Outside touches and the back and search keys cannot close
 * it, so the button is the only way out. When the dialog is registered as a lifecycle observer, it
 * dismisses itself as its owner is destroyed.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.ui.activity.user.ModifyPasswordActivity;

public class PasswordChangePop extends Dialog implements LifecycleObserver {
    private Context mContext;
    /**
     * Stays null until setPassword is called. It is read only when the button is tapped, so
     * setPassword must run before that tap for the value to reach the activity.
     */
    private String oldPassword;

    public PasswordChangePop(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_change_password, null);

        TextView contentView = inflate.findViewById(R.id.tv_content);
        TextView okBtn = inflate.findViewById(R.id.okBtn);

        // Uses the context captured from the constructor, and dismisses even when that context is
        // null and no activity is started.
        okBtn.setOnClickListener(v -> {
            if (context != null) {
                Intent intent = new Intent(context, ModifyPasswordActivity.class);
                // When StringTextUtils.isNotEmpty rejects the value, the intent is sent with no
                // "json" extra at all.
                if (StringTextUtils.isNotEmpty(oldPassword)) {
                    intent.putExtra("json", oldPassword);
                }
                context.startActivity(intent);
            }
            dismiss();
        });

        // Both hint strings go into one TextView. With SpanUtils, the foreground colour applies
        // only to the span appended just before it, so only the second hint is coloured.
        SpanUtils.with(contentView)
                .append(StringUtils.getString(R.string.password_hint1))
                .append(StringUtils.getString(R.string.password_hint2))
                .setForegroundColor(ColorUtils.getColor(R.color.color_FD736E))
                .create();

        setContentView(inflate);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        }

        // Returning true consumes the event. The key action is not checked, so both press and
        // release of back and search are swallowed, while every other key returns false and gets
        // default handling.
        setOnKeyListener((dialogInterface, i, keyEvent) -> {
                    //拦截返回键或搜索键的动作
                    return i == KeyEvent.KEYCODE_BACK || i == KeyEvent.KEYCODE_SEARCH;
                }
        );
    }

    public void setPassword(String password) {
        this.oldPassword = password;
    }

    /**
     * Runs only if a caller has added this dialog to a Lifecycle as an observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dismiss();
    }
}
