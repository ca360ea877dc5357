/*
 * Shows a titled confirmation dialog fragment whose OK button runs an optional callback and whose
 * cancel button only closes it. onCreateView inflates the layout, and initView caches the two text
 * views. Because of that, setTitleAndContent may only be called after the view has been created.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.valrevan.gljdw.R

/**
 * 通用的提示匡
 */
class NormalTipInfoDialog : DialogFragment() {

    private var callback: (() -> Unit)? = null

    /**
     * 屏幕上提示的标题
     */
    private lateinit var titleTv: TextView

    /**
     * 提示内容
     */
    private lateinit var contentTv: TextView

    /**
     * 初始化控件
     */
    private fun initView(rootView: View) {
        titleTv = rootView.findViewById(R.id.queryTitleTv)
        contentTv = rootView.findViewById(R.id.queryContentTv)
        rootView.findViewById<TextView>(R.id.okBtn).setOnClickListener {
            // The callback runs before dismiss, the reverse of the order used in
            // NormalConfirmPopup.
            callback?.invoke()
            dismiss()
        }
        rootView.findViewById<TextView>(R.id.cancelBtn).setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Removes the title bar and clears the window background so that only the inflated layout
        // is visible.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val rootView = inflater.inflate(R.layout.layout_normal_tip_info_dialog_fragment, container, false)
        initView(rootView)
        return rootView
    }

    /**
     * 确定回调
     */
    fun setCallBack(callBack: () -> Unit) {
        this.callback = callBack
    }

    /**
     * 动态的设置内容
     */
    fun setTitleAndContent(title: String, content: String) {
        // Posting defers each text update to the view's message queue rather than setting it
        // inline; titleTv and contentTv must already be initialised or this throws.
        titleTv.post {
            titleTv.text = title
        }
        contentTv.post {
            contentTv.text = content
        }
    }
}
