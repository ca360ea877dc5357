/*
 * Shows a centered terms dialog whose only action is an agree button. The button notifies an
 * optional ConfirmListener and then dismisses. Unlike TermsDialog, it persists nothing itself. The
 * listener may be set before or after the dialog is built, because the click handler reads it at
 * click time.
 */
package com.valrevan.immediateposition.ui.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.cyriro.ui.dialog.BaseDialog
import com.blankj.utilcode.util.ScreenUtils
import com.valrevan.gljdw.R

/**
 * 条款弹窗
 */
class TermsNewDialog(context: Context) : BaseDialog(context, R.style.CustomDialog) {

    /**
     * Looked up lazily on first access, after the layout is set.
     */
    private val agreeView by lazy { findAgreeView() }
    /**
     * When null, agreeing only dismisses the dialog.
     */
    private var confirmListener: ConfirmListener? = null

    override fun getLayoutRes(): Int = R.layout.dialog_terms_new

    override fun initView() {
        adjustContentWidth()
        applyCenterLayout()
    }

    /**
     * 设置确定按钮回调。
     */
    fun setConfirmListener(onClickBottomListener: ConfirmListener?): TermsNewDialog {
        // Returns the dialog for chaining.
        return this.also {
            it.confirmListener = onClickBottomListener
        }
    }

    override fun initData() {}

    override fun initListener() {
        // 同意
        agreeView.setOnClickListener {
            // The listener runs before dismiss().
            confirmListener?.onConfirm()
            dismiss()
        }
    }

    /**
     * 调整内容区域在当前屏幕下的左右布局。
     */
    private fun adjustContentWidth() {
        val contentContainer = findViewById<LinearLayout>(R.id.constantId)
        // The cast requires R.id.constantId to sit directly inside a FrameLayout.
        val layoutParams = contentContainer.layoutParams as FrameLayout.LayoutParams
        // Margins are 42/375 of ScreenUtils.getScreenWidth(), using integer division. For example, 1080 × 42 / 375 gives
        // 120 per side and a width of 840, which is wider than the 50/375 dialogs.
        layoutParams.leftMargin = ScreenUtils.getScreenWidth() * 42 / 375
        layoutParams.rightMargin = ScreenUtils.getScreenWidth() * 42 / 375
        layoutParams.width = ScreenUtils.getScreenWidth() - layoutParams.leftMargin - layoutParams.rightMargin
        contentContainer.layoutParams = layoutParams
    }

    /**
     * 将弹窗定位到屏幕中央并占满宽高。
     */
    private fun applyCenterLayout() {
        // Assigning the attributes back applies them to the window, and the 42/375 margins then
        // decide the visible width.
        window?.attributes = window?.attributes?.apply {
            gravity = Gravity.CENTER
            height = ViewGroup.LayoutParams.MATCH_PARENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * 延迟查找确认按钮。
     */
    private fun findAgreeView(): TextView {
        return findViewById(R.id.tv_agree)
    }

    /**
     * Implemented by the caller. onConfirm is the only notification this dialog sends.
     */
    interface ConfirmListener {
        /**
         * 点击“同意”按钮后回调
         */
        fun onConfirm()
    }
}
