/*
 * Shows a window for entering an offline limit and accepts only whole numbers from 3 to 60. Cancel
 * notifies mListener and closes the window. Submit shows a toast for empty or out-of-range input
 * and otherwise passes the text to mListener and closes.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.valrevan.gljdw.R

/**
 * 离线报警定制
 */
class OffLineAlarmSettingPop(cxt: FragmentActivity) : BaseWindow(cxt) {

    /**
     * Each lookup runs on first use, which happens inside initListener after setLayout has
     * installed the layout.
     */
    private val etOverSpeed: EditText by lazy { findViewById(R.id.et_over_speed) as EditText }
    private val tvCancel: TextView by lazy { findViewById(R.id.tv_cancel) as TextView }
    private val tvSubmit: TextView by lazy { findViewById(R.id.tv_submit) as TextView }

    init {
        setLayout(R.layout.pop_off_line_alarm_setting)
        //布局延伸到状态栏下
        mainView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // The click lambdas read mListener only when clicked, so a listener assigned after
        // construction is still used.
        initListener()
    }

    //添加监听器
    var mListener: OnClickSureListener? = null
    private fun initListener() {
        tvCancel.setOnClickListener {
            mListener?.onCancel()
            dismiss()
        }
        tvSubmit.setOnClickListener {
            val overSpeed = etOverSpeed.text.toString()
            if (overSpeed.isNotEmpty()) {
                // Range is inclusive: "3" and "60" pass, "61" fails. Non-numeric or overflowing
                // text such as "99999999999" is treated as out of range.
                if (overSpeed.toIntOrNull()?.let { it in 3..60 } == true) {
                    // Passes the raw field text, so an entry like "05" passes the check as 5 but
                    // reaches the listener as "05".
                    mListener?.onClickSure(etOverSpeed.text.toString())
                    dismiss()
                } else {
                    Toast.makeText(
                        context, context.resources.getString(
                            R.string.pop_string_sensitivity_setting_range_3_60
                        ), Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(
                    context, context.resources.getString(
                        R.string.pls_input_off_line_limit
                    ), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    //设置输入框内容并将光标移到末尾
    fun setOverSpeed(speed: String) {
        etOverSpeed.setText(speed)
        etOverSpeed.setSelection(etOverSpeed.text.toString().length)
    }

    interface OnClickSureListener {
        fun onClickSure(speed: String)
        fun onCancel()
    }

}
