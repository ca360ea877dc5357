/*
 * Shows a centered confirm dialog whose title, button labels and callbacks are set by the caller
 * before it is shown. onCreate binds the layout and copies the stored fields into the views once,
 * so setter calls made after creation do not change the displayed text. Both buttons close the
 * popup first and then run their callback, if one was set.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.core.CenterPopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.databinding.PopNormalCancelConfirmBinding

class NormalConfirmPopup(context: Context, val cancelBtn: Boolean = true, val content: String = "") : CenterPopupView(context) {

    /**
     * Only usable once onCreate has run; reading it earlier throws because it is lateinit.
     */
    private lateinit var mBinding: PopNormalCancelConfirmBinding

    private var mCallback: (() -> Unit)? = null
    private var mCancelCallback: (() -> Unit)? = null

    private var mTitle = ""
    private var mConfirmText = ""
    private var mCancelText = ""

    override fun getImplLayoutId(): Int {
        return R.layout.pop_normal_cancel_confirm
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = PopNormalCancelConfirmBinding.bind(popupImplView)
        mBinding.apply {
            // The title is always written, so an unset title replaces the layout's text with an
            // empty string.
            tvTitle.text = mTitle
            // The layout's own button text is replaced only when StringUtils.isSpace returns false for the set
            // text.
            if (!StringUtils.isSpace(mConfirmText)) tvConfirm.text = mConfirmText
            if (!StringUtils.isSpace(mCancelText)) tvCancel.text = mCancelText
            // With cancelBtn false the cancel button is GONE, so only the confirm path and its
            // callback can be reached.
            if (cancelBtn) {
                tvCancel.visibility = View.VISIBLE
            } else {
                tvCancel.visibility = View.GONE
            }
            // The content line is hidden unless StringUtils.isSpace returns false for content.
            if (!StringUtils.isSpace(content)){
                tvContent.visibility = View.VISIBLE
                tvContent.text = content
            } else {
                tvContent.visibility = View.GONE
            }
            tvConfirm.setOnClickListener {
                dismiss()
                mCallback?.invoke()
            }
            tvCancel.setOnClickListener {
                dismiss()
                mCancelCallback?.invoke()
            }
        }
    }

    fun setCallBack(callback: () -> Unit) {
        mCallback = callback
    }

    fun setCancelCallBack(callback: () -> Unit) {
        mCancelCallback = callback
    }

    fun setCancelText(text: String) {
        mCancelText = text
    }

    fun setConfirmText(text: String) {
        mConfirmText = text
    }

    fun setTitleText(title: String) {
        mTitle = title
    }
}
