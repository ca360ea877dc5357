/*
 * Shows a centered popup with a provider's name, contact, phone and address taken from a
 * SuperiorInfoBean, and dims the host activity while it is open. Callers construct it with an
 * Activity, fill it with initDate, then call showPop. showPop sets the window alpha to 0.5 and the
 * dismiss listener sets it back to 1.0, so each show is paired with a restore however the popup
 * closes.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.user.SuperiorInfoBean;

/**
 *  续费到期提示
 */
public class RenewWarnPromptPop extends PopupWindow {
    private Context mContext;
    // PopupWindow布局文件
    private View mPopView;
    private TextView mTvServiceProvider;
    private TextView mTvContact;
    private TextView mTvTelephone;
    private TextView mTvAddress;

    public RenewWarnPromptPop(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        mPopView = LayoutInflater.from(context).inflate(R.layout.pop_renew_warm_prompt, null);
        setContentView(mPopView);
        initView(mPopView);
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        setWidth(width);
        setHeight(height);
        setBackgroundDrawable(new ColorDrawable(0));
        // Focusable but not outside-touchable, so a tap outside does not close it; the tv_sure
        // button wired below is the in-layout way to close it.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(false);
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);
        this.setOnDismissListener(() -> {
            //关闭的时候活动恢复不透明
            setBackgroundAlpha(1.0f);
        });
        mPopView.findViewById(R.id.tv_sure).setOnClickListener(view -> dismiss());
    }

    private void initView(View mPopView) {
        mTvServiceProvider = mPopView.findViewById(R.id.tv_service_provider);
        mTvContact = mPopView.findViewById(R.id.tv_contact);
        mTvTelephone = mPopView.findViewById(R.id.tv_telephone);
        mTvAddress = mPopView.findViewById(R.id.tv_address);
    }

    private void setBackgroundAlpha(float alpha) {
        // The stored context is cast to Activity here, so building the popup with any other
        // Context type throws ClassCastException on show or dismiss.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * Views are bound in the constructor, so this can run before or after showPop; info must not
     * be null.
     */
    public void initDate(SuperiorInfoBean info){
        mTvServiceProvider.setText(info.getName());
        mTvContact.setText(info.getLinkMan());
        mTvTelephone.setText(info.getPhone());
        mTvAddress.setText(info.getAddress());
    }

    public void showPop() {
        //展示的时候屏幕变暗
        setBackgroundAlpha(0.5f);
        showAtLocation(getContentView(), Gravity.CENTER, 0, 0);
    }


}
