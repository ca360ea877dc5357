/*
 * Shows a bottom popup with a title, a body text and one confirm button that closes it; the text
 * comes from the constructor values.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.databinding.PopTipsBinding

class PopTips(context: Context, var title: String, var content: String) : BottomPopupView(
    context
) {

    private lateinit var mBinding: PopTipsBinding

    override fun getImplLayoutId(): Int {
        return R.layout.pop_tips
    }

    override fun onCreate() {
        super.onCreate()
        // This runs before initListener, which uses mBinding. Title and content are copied only
        // here, so changing them later does not update the view.
        initView()
        initListener()
    }

    private fun initListener() {
        mBinding.tvConfirm.setOnClickListener { dismiss() }
    }

    private fun initView() {
        mBinding = PopTipsBinding.bind(popupImplView)

        mBinding.tvTitle.text = title
        mBinding.tvContent.text = content
    }

}
