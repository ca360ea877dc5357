/*
 * Shows a popup with one numeric field for a fuel alarm threshold, titled with the alarm_num label
 * plus an L/min unit. The init block calls setLayout before initListener and initView, which are
 * the first to touch the lazily looked-up views. Callers can prefill the field with setFuelSteal
 * and then get onCancel or onClickSure through mListener. Submit dismisses the popup only after
 * the text passes the 1..299 check.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gljdw.R

class FuelStealSettingPop(cxt: FragmentActivity) : BaseWindow(cxt) {

    /**
     * Lazy, so the view is looked up on first access, which happens in initListener after
     * setLayout has run.
     */
    private val etFuelSteal: EditText by lazy { findViewById(R.id.et_fuel_steal) as EditText }
    private val tvCancel: TextView by lazy { findViewById(R.id.tv_cancel) as TextView }
    private val tvSubmit: TextView by lazy { findViewById(R.id.tv_submit) as TextView }
    private val tvContentTitle: TextView by lazy { findViewById(R.id.tv_content_title) as TextView }
    var mListener: OnClickSureListener? = null

    init {
        setLayout(R.layout.pop_fuel_steal_setting)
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
            val inputSpeed = etFuelSteal.text.toString()
            if (inputSpeed.isNotEmpty()) {
                // The range includes both ends: "1" and "299" pass, while "0" or "300" shows the
                // error toast and returns early, so the popup stays open.
                if (inputSpeed.toInt() in 1..299) {

                } else {
                    Toast.makeText(context, context.resources.getString(R.string.fuel_num_error_tip), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // The listener gets the field text as typed, not the parsed Int. For example,
                // "007" parses to 7, passes the range, and is handed on as "007".
                mListener?.onClickSure(etFuelSteal.text.toString())
                dismiss()
            } else {
                // Only empty input reaches here: a toast is shown, the listener is not called and
                // the popup stays open.
                Toast.makeText(context, context.resources.getString(R.string.input_cannot_be_empty), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun initView() {
        tvContentTitle.text = StringUtils.getString(R.string.alarm_num) + "(L/min)"
    }

    fun setFuelSteal(speed: String) {
        etFuelSteal.setText(speed)
        // Puts the cursor after the last character of the prefilled text, so typing adds to the
        // end.
        etFuelSteal.setSelection(etFuelSteal.text.toString().length)
    }

    interface OnClickSureListener {
        fun onClickSure(speed: String)
        fun onCancel()
    }
}
