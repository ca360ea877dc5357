/*
 * Shows a centered popup with a title, a message and OK and cancel buttons, either of which closes
 * it, while the host activity window is dimmed to half opacity until dismissal restores it. The
 * constructor's type value is read by init: type 1 hides the cancel button and lets a long press
 * copy the message to the clipboard. showPop fills in both texts and displays the window.
 * showReciprocalPop only changes the buttons and touch behavior and shows nothing itself.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.valrevan.gljdw.R;

public class GeneralQueryResultPop extends PopupWindow {
    private Context mContext;
    private View mPopView;
    private TextView titleTv, contentTv;
    private Button okBtn, cancelBtn;
    private int countDown = 5;

    private int delay = 1000; //延迟

    private final Handler handler = new Handler();
    private Runnable task = null;
    private int type = 0;//类型 1 时隐藏取消按钮，内容可长按复制

    public GeneralQueryResultPop(Context context) {
        super(context);
        init(context);
    }

    public GeneralQueryResultPop(Context context, int type) {
        super(context);
        // type is assigned before init because init reads it to decide whether to hide the cancel
        // button and attach the copy handler.
        this.type = type;
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        mPopView = LayoutInflater.from(context).inflate(R.layout.query_setting_info_result_pop, null);

        titleTv = mPopView.findViewById(R.id.queryTitleTv);
        contentTv = mPopView.findViewById(R.id.queryContentTv);

        okBtn = mPopView.findViewById(R.id.okBtn);
        cancelBtn = mPopView.findViewById(R.id.cancelBtn);
        okBtn.setOnClickListener(v -> dismiss());
        cancelBtn.setOnClickListener(v -> dismiss());
        //设置弹出窗体的View
        this.setContentView(mPopView);
        //设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);

        //实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // Dimming is applied at construction, so the host activity darkens as soon as the object
        // is created; the dismiss listener set below puts the alpha back to 1.
        setBackgroundAlpha(0.5f);//设置屏幕透明度

        this.getContentView().setFocusableInTouchMode(true);
        this.getContentView().setFocusable(true);

        setOnDismissListener(() -> setBackgroundAlpha(1f));

        if (type == 1) {
            cancelBtn.setVisibility(View.GONE);
            contentTv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Copies the whole message as plain text and confirms with a short toast.
                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Simple text", contentTv.getText().toString());
                    clipboardManager.setPrimaryClip(clipData);
                    ToastUtils.showShort(R.string.copy_success);
                    return false;
                }
            });
        }
    }

    private void setBackgroundAlpha(float bgAlpha) {
        // mContext must be an Activity, since it is cast without a check; the alpha applies to the
        // whole activity window, 0.5 for half and 1 for fully opaque.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    public void showPop(String title, String content) {
        titleTv.setText(title);
        contentTv.setText(content);
        // If the context is not an Activity, or the activity is finishing or destroyed, the texts
        // are still set but nothing is shown.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                showAtLocation(activity.getWindow().getDecorView().getRootView(),
                        Gravity.CENTER, 0, 0);
            }
        }
    }

    public void showReciprocalPop() {
        // Turns off focus and outside touches, so a tap outside no longer dismisses the popup; the
        // OK button gets the confirm label and color, and type 1 still keeps cancel hidden.
        this.setFocusable(false);
        this.setTouchable(true);
        this.setOutsideTouchable(false);
        okBtn.setText(mContext.getResources().getString(R.string.confirm));
        okBtn.setTextColor(mContext.getResources().getColor(R.color.color_3092FF));
        cancelBtn.setVisibility(View.VISIBLE);
        if (type == 1) {
            cancelBtn.setVisibility(View.GONE);
        }
    }
}
