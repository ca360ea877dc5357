/*
 * Shows a service provider's contact details in a centred, non-focusable popup that outside
 * touches do not close. setData fills five lines from an InterceptData.SaasErrorVo: service name,
 * contact, phone, email and address. showPop only dims the host activity to half opacity and
 * displays the popup, so setData should be called before it. Every dismissal sets the host window
 * back to full opacity. The context must be an Activity for the dimming cast.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.me.InterceptData;
import com.valrevan.immediateposition.databinding.PopProviderBinding;

public class PopProviderInfo extends PopupWindow {
    private Context mContext;
    private PopProviderBinding mBinding;

    /**
     * @param context 上下文
     */
    public PopProviderInfo(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // mBinding must be assigned before initView, because initView reads okBtn from it.
        mBinding = PopProviderBinding.inflate(LayoutInflater.from(context));
        initView();
        //设置PopupWindow的View
        this.setContentView(mBinding.getRoot());
        //设置PopupWindow的宽度
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow的高度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow的背景
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置PopupWindow是否能获取焦点
        this.setFocusable(false);
        //设置PopupWindow是否能响应外部点击事件
        this.setOutsideTouchable(false);

        // Restoring alpha in the dismiss listener undoes the 0.5 dim from showPop however the
        // popup is closed.
        this.setOnDismissListener(() -> {
            this.setBackgroundAlpha(1f);
        });

    }

    private void initView() {
        mBinding.okBtn.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * 设置背景透明度
     * 0.0为完全透明，1.0为完全不透明
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // Casts the constructor's context to Activity and sets the alpha on that activity's
        // window.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * Each line is a localized label, then ": ", then the field. A null field is printed as the
     * text null through string concatenation, and a null saasError throws.
     */
    public void setData(InterceptData.SaasErrorVo saasError) {
        mBinding.tvInfo1.setText(StringUtils.getString(R.string.service_provider) + ": " + saasError.serviceName);
        mBinding.tvInfo2.setText(StringUtils.getString(R.string.contact) + ": " + saasError.linkName);
        mBinding.tvInfo3.setText(StringUtils.getString(R.string.telephone) + ": " + saasError.linkPhone);
        mBinding.tvInfo4.setText(StringUtils.getString(R.string.mailbox) + ": " + saasError.email);
        mBinding.tvInfo5.setText(StringUtils.getString(R.string.address) + ": " + saasError.address);
    }

    public void showPop() {
        // Dims the host before showing, so the dismiss listener's reset to 1 always pairs with
        // this call.
        this.setBackgroundAlpha(0.5f);
        this.showAtLocation(this.getContentView(), Gravity.CENTER, 0, 0);

    }

}
