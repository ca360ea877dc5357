/*
 * Popup window for setting the fatigue-driving time limit: it reuses the pop_over_speed_setting
 * layout with its own titles, checks that the entered text is a whole number from 1 to 24, and
 * hands the accepted text to mListener before closing. Cancel notifies the listener and closes
 * without validation.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gljdw.R

class FatigueDriveSettingPop(cxt: FragmentActivity) :
    BaseWindow(cxt) {

    var mListener: OnClickSureListener? = null

    /**
     * Views are looked up lazily, so they resolve only after setLayout in init has inflated the
     * layout.
     */
    private val etOverSpeed: EditText by lazy { findViewById(R.id.et_over_speed) as EditText }
    private val tvCancel: TextView by lazy { findViewById(R.id.tv_cancel) as TextView }
    private val tvSubmit: TextView by lazy { findViewById(R.id.tv_submit) as TextView }
    private val tvTitle: TextView by lazy { findViewById(R.id.tv_title) as TextView }
    private val tvContentTitle: TextView by lazy { findViewById(R.id.tv_content_title) as TextView }
    
    init {
        setLayout(R.layout.pop_over_speed_setting)
        mainView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        initView()
        initListener()
    }

    private fun initListener() {
        tvCancel.setOnClickListener {
            mListener?.onCancel()
            dismiss()
        }

        tvSubmit.setOnClickListener {
            val content = etOverSpeed.text.toString()
            val tips = context.resources.getString(R.string.number_rang) + ": 0-24"
            if (content.isNotEmpty()) {
                // Non-numeric text such as "1.5" gives null and the illegal-input toast, while 0
                // or 25 show the range toast.
                val number = content.toIntOrNull()
                if (number != null) {
                    if (number > 0 && number <= 24) {
                        // The raw text is passed, so "08" is delivered as "08" rather than "8".
                        mListener?.onClickSure(content)
                        dismiss()
                    } else {
                        ToastUtils.showShort(tips)
                    }
                } else ToastUtils.showShort(R.string.illegal_input)

            } else ToastUtils.showShort(R.string.illegal_input)
        }
    }

    private fun initView() {
        tvTitle.text = context.getString(R.string.fatigue_driving_setting)
        tvContentTitle.text = context.getString(R.string.limit_time)
    }

    fun setSpeed(speed: String) {
        etOverSpeed.setText(speed)
        // Places the cursor after the prefilled text.
        etOverSpeed.setSelection(etOverSpeed.text.toString().length)
    }

    interface OnClickSureListener {
        fun onClickSure(time: String)
        fun onCancel()
    }
}
