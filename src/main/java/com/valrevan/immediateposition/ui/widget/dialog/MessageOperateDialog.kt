/*
 * Shows a bottom sheet with mark-read, delete and cancel actions for a message. Buttons are hidden
 * by permission codes chosen from the type of the fragment that opened it. Callers chain
 * setFragment and setOperateListener. The fragment must be set before initListener runs, because
 * the visibility checks read it only there. The listener is read at click time instead. Read and
 * delete report to the OperateListener and then dismiss; cancel only dismisses.
 */
package com.valrevan.immediateposition.ui.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.cyriro.ui.dialog.BaseDialog
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.PermissionCache
import com.valrevan.immediateposition.ui.fragment.notice.PlatformInformFragment
import com.valrevan.immediateposition.ui.fragment.notice.VoiceMessageFragment
import com.valrevan.immediateposition.ui.fragment.notice.WarningNoticeFragment

/**
 * 消息操作弹窗
 */
class MessageOperateDialog(context: Context) : BaseDialog(context, R.style.CustomDialog) {

    private var operateListener: OperateListener? = null
    /**
     * Only its runtime type is used, to pick which pair of permission codes gates the buttons.
     */
    private var fragment: Fragment? = null

    /**
     * Each lookup runs on first access and is then cached, so none of these may be first touched
     * before the layout is set.
     */
    private val readButton by lazy { findReadButton() }
    private val deleteButton by lazy { findDeleteButton() }
    private val cancelButton by lazy { findCancelButton() }
    private val dividerView by lazy { findDividerView() }

    override fun getLayoutRes(): Int = R.layout.dialog_message_operate

    override fun initView() {
        applyBottomLayout()
    }

    /**
     * 调整弹窗在底部展示时的边距与布局参数。
     */
    private fun applyBottomLayout() {
        val constantId = findViewById<LinearLayout>(R.id.cl_dialog_root)
        // The cast requires R.id.cl_dialog_root to sit directly inside a FrameLayout.
        val constantIdLayoutParams = constantId.layoutParams as FrameLayout.LayoutParams
        // 设置底部边距
        constantIdLayoutParams.bottomMargin = SizeUtils.dp2px(10F)

        constantId.layoutParams = constantIdLayoutParams

        // Bottom gravity with wrap-content height anchors the sheet to the screen bottom at full
        // width. The 10 dp margin above keeps the content off the edge.
        window?.attributes = window?.attributes?.apply {
            gravity = Gravity.BOTTOM
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun initData() {}

    override fun initListener() {
        // 标已读
        readButton.setOnClickListener {
            operateListener?.onRead()
            dismiss()
        }
        // 删除
        deleteButton.setOnClickListener {
            operateListener?.onDelete()
            dismiss()
        }

        // Cancel reports nothing to the listener.
        cancelButton.setOnClickListener {
            dismiss()
        }

        // A null fragment, or any other fragment type, leaves all three buttons and the divider
        // visible. Each branch checks one code for read and one for delete, and the divider goes
        // whenever either button is hidden. For example, on a WarningNoticeFragment with 2092
        // granted but not 2093, read stays while delete and the divider disappear.
        fragment?.let {
            if (it is WarningNoticeFragment) {
                if (PermissionCache.hasMenuItem("2092").not()) {
                    readButton.visibility = View.GONE
                    dividerView.visibility = View.GONE
                }
                if (PermissionCache.hasMenuItem("2093").not()) {
                    deleteButton.visibility = View.GONE
                    dividerView.visibility = View.GONE
                }
            } else if (it is PlatformInformFragment) {
                if (PermissionCache.hasMenuItem("2095").not()) {
                    readButton.visibility = View.GONE
                    dividerView.visibility = View.GONE
                }
                if (PermissionCache.hasMenuItem("2096").not()) {
                    deleteButton.visibility = View.GONE
                    dividerView.visibility = View.GONE
                }
            } else if (it is VoiceMessageFragment) {
                if (PermissionCache.hasMenuItem("2099").not()) {
                    readButton.visibility = View.GONE
                    dividerView.visibility = View.GONE
                }
                if (PermissionCache.hasMenuItem("2100").not()) {
                    deleteButton.visibility = View.GONE
                    dividerView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 设置当前操作消息所属的页面。
     */
    fun setFragment(mFragment: Fragment): MessageOperateDialog {
        // Returns the dialog for chaining. It only affects button visibility if called before
        // initListener runs.
        return this.also {
            it.fragment = mFragment
        }
    }

    /**
     * 设置消息操作回调。
     */
    fun setOperateListener(operateListener: OperateListener?): MessageOperateDialog {
        // Returns the dialog for chaining. It can be set at any time before a click.
        return this.also {
            it.operateListener = operateListener
        }
    }

    /**
     * 延迟查找“已读”按钮。
     */
    private fun findReadButton(): Button {
        return findViewById(R.id.btn_dialog_message_operate_read)
    }

    /**
     * 延迟查找“删除”按钮。
     */
    private fun findDeleteButton(): Button {
        return findViewById(R.id.btn_dialog_message_operate_del)
    }

    /**
     * 延迟查找“取消”按钮。
     */
    private fun findCancelButton(): Button {
        return findViewById(R.id.btn_dialog_message_operate_cancel)
    }

    /**
     * 延迟查找中间分隔线。
     */
    private fun findDividerView(): View {
        return findViewById(R.id.v_line)
    }

    /**
     * Each callback runs just before the dialog dismisses itself.
     */
    interface OperateListener {
        /**
         * 点击”标记已读“按钮时回调。
         */
        fun onRead()

        /**
         * 点击”删除“按钮时回调
         */
        fun onDelete()
    }
}
