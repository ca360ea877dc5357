/*
 * Shows a popup where the user enters a whole number within a range that the caller sets, and
 * passes the text to an optional listener. The caller sets the title, range and whether the field
 * may be left empty; by default they are 1 to 99999 and input is required. Init shows the range as
 * the hint, then submit checks the text against it. When isNeedInput is false, submitting an empty
 * field sends an empty string.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gljdw.R

class OverTimeAlarmSettingPop(
    cxt: FragmentActivity,
    private val rangeMin: Int = 1,
    private val rangeMax: Int = 99999,
    defaultValue: String = StringUtils.getString(R.string.parking_overtime_alert) + "(" + StringUtils.getString(R.string.time_unit_minute) + ")",
    private val isNeedInput: Boolean = true
) :
    BaseWindow(cxt) {
    private val etOverSpeed: EditText by lazy { findViewById(R.id.et_over_speed) as EditText }
    private val tvCancel: TextView by lazy { findViewById(R.id.tv_cancel) as TextView }
    private val tvSubmit: TextView by lazy { findViewById(R.id.tv_submit) as TextView }
    private val tvTitle: TextView by lazy { findViewById(R.id.tv_content_title) as TextView }

    var mListener: OnClickSureListener? = null

    init {
        setLayout(R.layout.pop_over_time_setting)
        mainView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        tvTitle.text = defaultValue
        // With the default range the hint reads "1-99999".
        etOverSpeed.hint = "$rangeMin-$rangeMax"
        initListener()
    }

    private fun initListener() {
        tvCancel.setOnClickListener {
            mListener?.onCancel()
            dismiss()
        }
        tvSubmit.setOnClickListener {
            if (etOverSpeed.text.toString().isNotEmpty()) {
                // The text is parsed as a Long, so "100000" and very large values are rejected by
                // the range check. Non-integer text such as "1.5" gives null, and both cases show
                // the range tip.
                if (etOverSpeed.text.toString().toLongOrNull()?.let { it in rangeMin..rangeMax } == true) {
                    mListener?.onClickSure(etOverSpeed.text.toString())
                    dismiss()
                } else {
                    ToastUtils.showLong(StringUtils.getString(R.string.range_tip, "$rangeMin-$rangeMax"))
                }
            } else if (isNeedInput){
                ToastUtils.showLong(StringUtils.getString(R.string.input_cannot_be_empty))
            } else {
                mListener?.onClickSure("")
                dismiss()
            }
        }
    }

    fun setOverSpeed(speed: String) {
        etOverSpeed.setText(speed)
        etOverSpeed.setSelection(etOverSpeed.text.toString().length)
    }

    interface OnClickSureListener {
        fun onCancel()
        fun onClickSure(speed: String)
    }
}
