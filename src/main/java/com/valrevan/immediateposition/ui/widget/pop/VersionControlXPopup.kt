/*
 * Presents the remark and the provider contact fields of an InterceptData.SaasErrorVo in a bottom
 * popup. It also offers a link to ProductServiceActivity and a close button. Views are bound in
 * onCreate, once the popup layout exists. show and onDismiss set and clear
 * ResponseErrorInterceptor.isInterceptShowing, so that shared flag is true exactly from the start
 * of showing until the popup is dismissed.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.me.InterceptData
import com.valrevan.immediateposition.databinding.XpopupVersionControlBinding
import com.valrevan.immediateposition.net.ResponseErrorInterceptor
import com.valrevan.immediateposition.ui.activity.ProductServiceActivity

@SuppressLint("ViewConstructor")
class VersionControlXPopup(context: Context, val data: InterceptData.SaasErrorVo) : BottomPopupView(context) {
    private var mBinding: XpopupVersionControlBinding? = null

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // popupImplView exists only after the layout is created, which is why initView runs from
        // onCreate and not from the constructor.
        mBinding = XpopupVersionControlBinding.bind(popupImplView)
        mBinding?.tvTips?.text = data.appRemark
        // Each title is its string resource followed by a colon. The matching content view shows
        // the raw field from data.
        mBinding?.tvServiceTitle?.text = "${StringUtils.getString(R.string.service_provider)}:"
        mBinding?.tvServiceContent?.text = data.serviceName
        mBinding?.tvLinkTitle?.text = "${StringUtils.getString(R.string.contact)}:"
        mBinding?.tvLinkContent?.text = data.linkName
        mBinding?.tvTelTitle?.text = "${StringUtils.getString(R.string.telephone)}:"
        mBinding?.tvTelContent?.text = data.tel
        mBinding?.tvAddressTitle?.text = "${StringUtils.getString(R.string.address)}:"
        mBinding?.tvAddressContent?.text = data.address
        mBinding?.tvProductService?.setOnClickListener {
            context.startActivity(Intent(context, ProductServiceActivity::class.java))
        }
        mBinding?.ivClose?.setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId() = R.layout.xpopup_version_control

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun onDismiss() {
        super.onDismiss()
        // The flag is cleared after the base dismissal has run, so it stays true until the popup
        // is fully gone.
        ResponseErrorInterceptor.isInterceptShowing = false
    }

    override fun show(): BasePopupView? {
        // The flag is set before the base show, so it is already true while the popup is being
        // shown.
        ResponseErrorInterceptor.isInterceptShowing = true
        return super.show()
    }
}
