/*
 * A centered XPopup confirm dialog set up through chained setters that store the title, content,
 * button text, cancel visibility and click callbacks in fields. onCreate binds the
 * popup_common_confirm layout and copies those fields into the views, so the setters change what
 * is shown only when they are called before the popup is created. Each button runs its optional
 * callback and then dismisses.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.content.Context

import androidx.core.view.isVisible

import com.lxj.xpopup.core.CenterPopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.databinding.PopupCommonConfirmBinding

class CommonConfirmPopup(context: Context) : CenterPopupView(context) {

    private var mBinding: PopupCommonConfirmBinding? = null

    private var title: String = ""

    private var content: String = ""

    /**
     * An empty value leaves the OK button with the text from the layout instead of overwriting it.
     */
    private var confirmText: String = ""

    private var cancelText: String = ""

    private var isCancelVisible: Boolean = true

    fun setTitle(title: String): CommonConfirmPopup {
        this.title = title
        return this
    }

    fun setContent(content: String): CommonConfirmPopup {
        this.content = content
        return this
    }

    /**
     * The Runnable is wrapped in a Kotlin lambda, and calling this again replaces the previous
     * listener.
     */
    fun setOnConfirmListener(listener: Runnable): CommonConfirmPopup {
        this.confirmListener = { listener.run() }
        return this
    }

    fun setOnCancelListener(listener: Runnable): CommonConfirmPopup {
        this.cancelListener = { listener.run() }
        return this
    }

    fun setConfirmText(text: String): CommonConfirmPopup {
        this.confirmText = text
        return this
    }

    fun hideCancelBtn(): CommonConfirmPopup {
        isCancelVisible = false
        return this
    }

    override fun getImplLayoutId(): Int = R.layout.popup_common_confirm

    override fun onCreate() {
        super.onCreate()
        mBinding = PopupCommonConfirmBinding.bind(popupImplView)
        mBinding?.apply {
            queryTitleTv.text = this@CommonConfirmPopup.title
            queryContentTv.text = this@CommonConfirmPopup.content
            if (this@CommonConfirmPopup.confirmText.isNotEmpty()) {
                bottomButtons.okBtn.text = this@CommonConfirmPopup.confirmText
            }
            if (this@CommonConfirmPopup.cancelText.isNotEmpty()) {
                bottomButtons.cancelBtn.text = this@CommonConfirmPopup.cancelText
            }
            // isCancelVisible starts true and hideCancelBtn only ever sets it to false, so the
            // button shows unless that setter was called.
            bottomButtons.cancelBtn.isVisible = this@CommonConfirmPopup.isCancelVisible
            bottomButtons.okBtn.setOnClickListener {
                // The callback runs before dismiss, and the popup still dismisses when no callback
                // was set.
                this@CommonConfirmPopup.confirmListener?.let { listener -> listener() }
                this@CommonConfirmPopup.dismiss()
            }
            bottomButtons.cancelBtn.setOnClickListener {
                this@CommonConfirmPopup.cancelListener?.let { listener -> listener() }
                this@CommonConfirmPopup.dismiss()
            }
        }
    }

    private var confirmListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null

}
