/*
 * An XPopup attach-style popup that shows a version label, which defaults to the free_version
 * string resource. The text is bound in onCreate, after super.onCreate, through the binding on
 * popupImplView.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.content.Context

import com.lxj.xpopup.core.AttachPopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.databinding.PopBaseVersionBinding

class BaseVersionXpopup(
    context: Context,
    private var versionText: CharSequence = context.getString(R.string.free_version),
) : AttachPopupView(context) {

    private lateinit var mBinding: PopBaseVersionBinding

    override fun getImplLayoutId(): Int = R.layout.pop_base_version

    override fun onCreate() {
        super.onCreate()
        mBinding = PopBaseVersionBinding.bind(popupImplView)
        mBinding.tvBaseVersion.text = versionText
    }
}
