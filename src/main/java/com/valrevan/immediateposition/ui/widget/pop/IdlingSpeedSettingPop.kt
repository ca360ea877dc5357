/*
 * Shows a one-field numeric input popup that accepts whole values from 1 to 60 and hands the
 * confirmed text to mListener. init sets the layout before initListener, which first resolves the
 * lazy views. Cancel calls onCancel and then dismisses. Submit dismisses only after a valid value
 * has been passed to onClickSure.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gljdw.R

class IdlingSpeedSettingPop(cxt: FragmentActivity) : BaseWindow(cxt) {

    private val etOverSpeed: EditText by lazy { findViewById(R.id.et_over_speed) as EditText }
    private val tvCancel: TextView by lazy { findViewById(R.id.tv_cancel) as TextView }
    private val tvSubmit: TextView by lazy { findViewById(R.id.tv_submit) as TextView }
    private val tvContentTitle: TextView by lazy { findViewById(R.id.tv_content_title) as TextView }
    var mListener: OnClickSureListener? = null

    init {
        setLayout(R.layout.pop_idling_speed_setting)
        mainView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        initListener()
        initView()
    }

    private fun initListener() {
        tvCancel.setOnClickListener {
            mListener?.onCancel()
            dismiss()
        }
        tvSubmit.setOnClickListener {
            val inputSpeed = etOverSpeed.text.toString()
            if (inputSpeed.isNotEmpty()) {
                // The range includes both ends: "60" passes, while "61" or "0" shows the range
                // toast and returns without dismissing.
                if (inputSpeed.toInt() in 1..60) {
                } else {
                    ToastUtils.showShort(R.string.range_1_60)
                    return@setOnClickListener
                }
                // The unparsed text is what the listener receives, so "05" arrives as "05".
                mListener?.onClickSure(etOverSpeed.text.toString())
                dismiss()
            } else {
                // For an empty field only a prompt toast appears; the listener is not called and
                // the popup stays open.
                ToastUtils.showShort(R.string.please_enter)
            }
        }
    }

    private fun initView() {
    }

    fun setOverSpeed(speed: String) {
        etOverSpeed.setText(speed)
        etOverSpeed.setSelection(etOverSpeed.text.toString().length)
    }

    interface OnClickSureListener {
        fun onClickSure(speed: String)
        fun onCancel()
    }
}
