/*
 * Shows a bottom confirmation sheet before a custom icon is deleted, and picks its message by
 * whether the icon is currently in use. The owner registers an action with setCallBack. Confirm
 * dismisses the sheet and then runs that action, while cancel only dismisses.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.content.Context
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.lxj.xpopup.core.BottomPopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.databinding.PopDeleteIconConfirmBinding

/**
 * 删除自定义图标二次确认弹窗
 */
class PopDeleteIconConfirm(
    context: Context,
    private val isCurrentInUse: Boolean,
) : BottomPopupView(context) {

    private var mCallback: (() -> Unit)? = null
    private lateinit var mBinding: PopDeleteIconConfirmBinding

    override fun getImplLayoutId(): Int = R.layout.pop_delete_icon_confirm

    override fun onCreate() {
        super.onCreate()
        mBinding = PopDeleteIconConfirmBinding.bind(popupImplView)
        initView()
    }

    private fun initView() {
        // Converts 12dp to pixels, for example 36px at density 3. Keeping this as a fixed base
        // means each insets pass resets the bottom padding instead of adding to it.
        val basePadding = (12f * context.resources.displayMetrics.density).toInt()
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.root) { view, insets ->
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                basePadding + bottomInset
            )
            // Returns the insets unconsumed so child views still receive them.
            insets
        }

        mBinding.tvContent.text = context.getString(
            if (isCurrentInUse) R.string.delete_custom_icon_using
            else R.string.delete_custom_icon_unused
        )

        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        mBinding.tvConfirm.setOnClickListener {
            dismiss()
            // If setCallBack was never called this is null, and confirm then only dismisses.
            mCallback?.invoke()
        }
    }

    fun setCallBack(callback: () -> Unit) {
        this.mCallback = callback
    }
}
