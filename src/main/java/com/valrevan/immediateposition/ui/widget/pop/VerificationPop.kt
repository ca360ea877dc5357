/*
 * Shows a centered password prompt over an activity and passes a non-empty entry to a registered
 * listener. The constructor inflates the layout, wires the OK and cancel buttons, and sets up the
 * popup window. showPop then sets the title, dims the host window to half opacity and displays the
 * popup. Every dismissal (cancel, outside touch or a successful confirm) goes through the dismiss
 * listener, which restores full opacity. OK has no effect until setConfirmListener has been
 * called.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import com.cyriro.utils.RoundRectDrawable
import com.valrevan.gljdw.R

class VerificationPop(val mContext: Context) : PopupWindow(mContext) {
    private var tvTitle: TextView

    init {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.layout_verify_pop, null)
        val etPassword = view.findViewById<EditText>(R.id.edit_password)
        tvTitle = view.findViewById(R.id.tv_title)
        view.findViewById<TextView>(R.id.okBtn).setOnClickListener {
            // With no listener registered, tapping OK does nothing and the popup stays open.
            if (confirmListener != null) {
                val pwd = etPassword.text.toString()
                // An empty entry shows a toast and keeps the popup open. The text is not trimmed,
                // so input made only of spaces still passes.
                if (!TextUtils.isEmpty(pwd)) {
                    confirmListener!!.onResult(pwd)
                    dismiss()
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.err_10002), Toast.LENGTH_SHORT).show()
                }
            }
        }
        view.findViewById<TextView>(R.id.cancelBtn).setOnClickListener { dismiss() }
        contentView = view
        this.width = ViewGroup.LayoutParams.WRAP_CONTENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.setBackgroundDrawable(RoundRectDrawable(0))
        // Focusable lets the EditText take keyboard input, and outside touches dismiss the popup.
        this.isFocusable = true
        this.isTouchable = true
        this.isOutsideTouchable = true
        contentView.isFocusableInTouchMode = true
        contentView.isFocusable = true
        // Opacity is restored here, so every way of closing the popup undims the activity.
        this.setOnDismissListener { setBackgroundAlpha(1f) }
    }

    private var confirmListener: OnConfirmListener? = null

    fun setConfirmListener(listener: OnConfirmListener) {
        this.confirmListener = listener
    }

    interface OnConfirmListener {
        fun onResult(pwd: String)
    }

    /**
     * 设置背后颜色
     * @param bgAlpha float类型，范围：0.0~1.0
     */
    private fun setBackgroundAlpha(bgAlpha: Float) {
        // Precondition: mContext must be an Activity, otherwise this cast throws
        // ClassCastException.
        val activity = mContext as Activity
        val lp = activity.window.attributes //获取WindowManager.LayoutParams对象
        // The alpha applies to the whole activity window: 0.5 from showPop makes it half
        // transparent, and 1 makes it fully opaque.
        lp.alpha = bgAlpha
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity.window.attributes = lp
    }

    fun showPop(title: String) {
        tvTitle.setText(title)
        // Dimming starts in showPop, not when the popup is built. The dismiss listener restores
        // full opacity.
        setBackgroundAlpha(0.5f) //设置屏幕透明度
        showAtLocation(contentView, Gravity.CENTER, 0, 0)
    }
}
