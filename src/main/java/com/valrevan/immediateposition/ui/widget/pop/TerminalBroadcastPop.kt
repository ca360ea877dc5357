/*
 * Shows a bottom sheet where the user types remark text to be broadcast. onCreate binds the layout
 * in initView before initListener wires the buttons; that order matters because the binding is
 * lateinit. Tapping enter wraps the remark in a CommonParams and hands it to the constructor
 * callback, and the close icon dismisses the sheet.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.core.BottomPopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams
import com.valrevan.immediateposition.databinding.XpopupTerminalBroadcastBinding

/**
 * des 终端广播
 */
class TerminalBroadcastPop(context: Context, private val callBack: (commonParams: CommonParams) -> Unit) :
    BottomPopupView(context) {
    /**
     * Assigned only in initView; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: XpopupTerminalBroadcastBinding

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_terminal_broadcast
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    private fun initListener() {
        // A remark rejected by StringUtils.isSpace shows a hint toast and sends nothing. On success the
        // popup stays open.
        mBinding.tvEnter.setOnClickListener {
            val remark = mBinding.etRemark.text.toString()
            if (StringUtils.isSpace(remark)) {
                ToastUtils.showShort(StringUtils.getString(R.string.voice_broadcast_hint))
                return@setOnClickListener
            } else {
                // Only content is set, so every other CommonParams field keeps its default value.
                val commonParams = CommonParams().apply {
                    content = remark
                }
                callBack(commonParams)
            }
        }
        mBinding.ivClose.setOnClickListener { dismiss() }
    }

    private fun initView() {
        mBinding = XpopupTerminalBroadcastBinding.bind(popupImplView)
    }
}
