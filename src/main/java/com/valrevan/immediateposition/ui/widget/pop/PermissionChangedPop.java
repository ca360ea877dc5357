/*
 * Shows a centred, focusable popup with a title and a message, and dims the host activity while it
 * is open. Its button dismisses the popup and then resets app state. It clears CarStatusEngine
 * listeners and refreshes it, clears MonitorDataManager group listeners and resets it, requests
 * user config and devices again, and clears stored permissions. Finally it restarts the main
 * screen in a fresh task. The context must be an Activity, because the dimming code casts it to
 * one.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.text.PermissionUtils;
import com.valrevan.immediateposition.data.engine.CarStatusEngine;
import com.valrevan.immediateposition.data.engine.MonitorDataManager;
import com.valrevan.immediateposition.net.ApiClient;

public class PermissionChangedPop extends PopupWindow {
    private Context mContext;
    private View mPopView;
    private TextView titleTv;
    private TextView contentTv;

    /**
     * @param context 上下文
     */
    public PermissionChangedPop(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        mPopView = LayoutInflater.from(context).inflate(R.layout.query_setting_info_result_pop, null);
        titleTv = mPopView.findViewById(R.id.queryTitleTv);
        contentTv = mPopView.findViewById(R.id.queryContentTv);
        mPopView.findViewById(R.id.okBtn).setOnClickListener(v -> {
            // Dismissing first makes the dismiss listener put the host window back to full opacity
            // before the task is cleared.
            dismiss();
            CarStatusEngine.getInstance().clearAllListeners();
            CarStatusEngine.getInstance().refreshAll();
            MonitorDataManager.getInstance().clearGroupListeners();
            MonitorDataManager.getInstance().reset();
            ApiClient.fetchUserConfigAndDevices(null);

            PermissionUtils.clearPermissions();
            Intent intent = DeviceAppUtils.getMainIntent(context);
            // CLEAR_TASK together with NEW_TASK finishes every activity in the task before the
            // main screen starts, so back navigation cannot return to the screen that showed this
            // popup.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        });
        //设置PopupWindow的View
        this.setContentView(mPopView);
        //设置PopupWindow的宽度
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow的高度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow的背景
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置PopupWindow是否能获取焦点
        this.setFocusable(true);
        // Being touchable while outside touches are off means the button gets taps and touches
        // outside the popup do not close it.
        this.setTouchable(true);
        //设置PopupWindow是否能响应外部点击事件
        this.setOutsideTouchable(false);
        //设置PopupWindow的内容部分获取焦点
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);

        // The window is dimmed to 0.5 in showPop. This restores full opacity on every dismiss.
        this.setOnDismissListener(() -> {
            this.setBackgroundAlpha(1.0f);
        });
    }

    /**
     * 设置背景透明度
     * 0.0为完全透明，1.0为完全不透明
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // Dimming works by changing the host window's alpha. FLAG_DIM_BEHIND is added on every
        // call, including the restore to 1.0, and nothing here clears it.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * Writes the new title and content on each call, then dims the host to 0.5 before showing the
     * popup centred.
     */
    public void showPop(String title, String content) {
        titleTv.setText(title);
        contentTv.setText(content);
        //设置PopupWindow的背景的透明度
        this.setBackgroundAlpha(0.5f);
        this.showAtLocation(this.getContentView(), Gravity.CENTER, 0, 0);

    }

}
