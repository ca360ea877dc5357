/*
 * Shows a centered prompt about recording terms, with a close icon and an agree button. Agreeing
 * stores true under "recording_terms" through SpUtils and then dismisses. No callback is offered,
 * so the stored flag is the only record of consent. The content gets screen-proportional side
 * margins while the window fills the screen.
 */
package com.valrevan.immediateposition.ui.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cyriro.ui.dialog.BaseDialog
import com.blankj.utilcode.util.ScreenUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.db.SpUtils

/**
 * 录音提示
 */
class TermsDialog(context: Context) : BaseDialog(context, R.style.CustomDialog) {

    /**
     * Both views are looked up lazily on first access, which must come after the layout is set.
     */
    private val closeView by lazy { findCloseView() }
    private val agreeView by lazy { findAgreeView() }

    override fun getLayoutRes(): Int = R.layout.dialog_terms

    override fun initView() {
        // Both steps need the inflated layout. The margins go on the content container, then the
        // window is stretched to the full screen so those margins decide the visible width.
        adjustContentWidth()
        applyCenterLayout()
    }

    override fun initData() {}

    override fun initListener() {
        // 关闭弹窗
        closeView.setOnClickListener {
            // Closing writes nothing, so "recording_terms" keeps whatever value it had before.
            dismiss()
        }
        // 同意条款
        agreeView.setOnClickListener {
            // The flag is written before dismiss(). Only this button sets the key.
            SpUtils.putBoolean("recording_terms", true)
            dismiss()
        }
    }

    /**
     * 调整条款内容区域的左右边距。
     */
    private fun adjustContentWidth() {
        val contentContainer = findViewById<LinearLayout>(R.id.constantId)
        // The cast requires R.id.constantId to sit directly inside a FrameLayout.
        val layoutParams = contentContainer.layoutParams as FrameLayout.LayoutParams
        // Margins are 50/375 of ScreenUtils.getScreenWidth(), using integer division. For example, 1080 gives 144 per
        // side and a content width of 792.
        layoutParams.leftMargin = ScreenUtils.getScreenWidth() * 50 / 375
        layoutParams.rightMargin = ScreenUtils.getScreenWidth() * 50 / 375
        layoutParams.width = ScreenUtils.getScreenWidth() - layoutParams.leftMargin - layoutParams.rightMargin
        contentContainer.layoutParams = layoutParams
    }

    /**
     * 配置弹窗的定位和全屏布局参数。
     */
    private fun applyCenterLayout() {
        // Assigning the attributes back is what applies them to the window.
        window?.attributes = window?.attributes?.apply {
            gravity = Gravity.CENTER
            height = ViewGroup.LayoutParams.MATCH_PARENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * 延迟查找关闭按钮。
     */
    private fun findCloseView(): ImageView {
        return findViewById(R.id.iv_clear)
    }

    /**
     * 延迟查找确认按钮。
     */
    private fun findAgreeView(): TextView {
        return findViewById(R.id.tv_agree)
    }
}
