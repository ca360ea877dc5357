/*
 * Shows a popup for a low-voltage alarm threshold, titled with alarm_threshold formatted with a
 * "V" unit. init sets the layout before listeners and title touch the lazily found views. Callers
 * prefill the field with setLowVoltage, then receive onCancel or onClickSure with the field text.
 * Submit turns away empty input and any value that is not a positive Int, and the popup stays open
 * in both cases.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gljdw.R

class LowVoltageSettingPop(cxt: FragmentActivity) : BaseWindow(cxt) {

    /**
     * Resolved on first use in initListener, after setLayout in init.
     */
    private val etLowVoltage: EditText by lazy { findViewById(R.id.et_low_voltage) as EditText }
    private val tvCancel: TextView by lazy { findViewById(R.id.tv_cancel) as TextView }
    private val tvSubmit: TextView by lazy { findViewById(R.id.tv_submit) as TextView }
    private val tvContentTitle: TextView by lazy { findViewById(R.id.tv_content_title) as TextView }
    var mListener: OnClickSureListener? = null

    init {
        setLayout(R.layout.pop_low_voltage_setting)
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
            val lowVoltage = etLowVoltage.text.toString()
            if (lowVoltage.isNotEmpty()) {
                // Any whole number above zero that fits in an Int passes. For example, "1" is
                // accepted, while "0", "-3" or "99999999999" shows the positive-value toast and
                // keeps the dialog open.
                if ((lowVoltage.toIntOrNull() ?: 0) <= 0) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.please_input_positive_value),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                // The text is passed on as typed rather than as the parsed number, so "012"
                // reaches the listener as "012", not 12.
                mListener?.onClickSure(etLowVoltage.text.toString())
                // Dismissal happens only on this path, after the listener has been told.
                dismiss()
            } else {
                // Empty input shows only this toast; there is no listener call and no dismiss.
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.input_cannot_be_empty),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun initView() {
        // "V" is passed as the format argument of alarm_threshold, so where the unit appears in
        // the title comes from the string resource.
        tvContentTitle.text = StringUtils.getString(R.string.alarm_threshold, "V")
    }

    fun setLowVoltage(voltage: String) {
        etLowVoltage.setText(voltage)
        // Puts the cursor after the prefilled text so editing continues from its end.
        etLowVoltage.setSelection(etLowVoltage.text.toString().length)
    }

    interface OnClickSureListener {
        fun onClickSure(voltage: String)
        fun onCancel()
    }
}
