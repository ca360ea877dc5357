/*
 * Shows a popup where the user enters a speed limit and hands the entered text to an optional
 * listener. The init block sets the layout first, then wires listeners and fills the title,
 * because each view is looked up on first use. Submit accepts only text that parses to a number
 * above zero, with a comma read as a decimal point, then notifies the listener and dismisses. A
 * text watcher keeps the field to two decimals and adds a leading zero.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.DeviceAppUtils

class OverSpeedSettingPop(
    cxt: FragmentActivity
) :
    BaseWindow(cxt) {
    /**
     * The lazy lookups run on first access, which init reaches only after setLayout has installed
     * the layout.
     */
    private val etOverSpeed: EditText by lazy { findViewById(R.id.et_over_speed) as EditText }
    private val tvCancel: TextView by lazy { findViewById(R.id.tv_cancel) as TextView }
    private val tvSubmit: TextView by lazy { findViewById(R.id.tv_submit) as TextView }
    private val tvContentTitle: TextView by lazy { findViewById(R.id.tv_content_title) as TextView }

    /**
     * When no listener is set, Cancel and a valid Submit still dismiss the popup.
     */
    var mListener: OnClickSureListener? = null

    init {
        setLayout(R.layout.pop_over_speed_setting)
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
            try {
                val speed = etOverSpeed.text.toString()
                // Only this parsed copy has the comma replaced, so "12,5" validates as 12.5 while
                // the listener still receives the text "12,5".
                val speedInt = speed.replace(',', '.').toDoubleOrNull()
                if (speed.isNotEmpty()) {
                    // Text that does not parse, such as "abc" (null), or a value such as "0" or
                    // "-3" (at most 0), shows the warning and keeps the popup open.
                    if (speedInt == null || speedInt <= 0) {
                        ToastUtils.showShort(R.string.limit_speed_cannot_less_0)
                        return@setOnClickListener
                    }
                    mListener?.onClickSure(speed)
                    dismiss()
                } else {
                    ToastUtils.showShort(R.string.pls_input_speed_limit)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // keep at most two decimal places and prefix a leading "." with 0
        etOverSpeed.addTextChangedListener(afterTextChanged = { s ->
            val text = s.toString()
            if (text.contains(".")) {
                // Counts the characters after the last dot: for "1.234" it is 5 - 1 - 1 = 3, so
                // one trailing character is dropped, leaving "1.23".
                if (text.length - 1 - text.lastIndexOf(".") > 2) {
                    s?.delete(s.length - 1, s.length)
                }
            }

            if (text.startsWith(".")) {
                // ".5" becomes "0.5". The edit runs this watcher again, but the text then starts
                // with "0", so it does not repeat.
                s?.insert(0, "0")
            }
        })
    }

    private fun initView() {
        // Fills the placeholder in speed_limit_unit with the unit from
        // DeviceAppUtils.getSpeedUnit(true).
        tvContentTitle.text = StringUtils.getString(R.string.speed_limit_unit, DeviceAppUtils.getSpeedUnit(true))
    }

    fun setOverSpeed(speed: String) {
        etOverSpeed.setText(speed)
        // Places the cursor after the prefilled text so typing continues at the end.
        etOverSpeed.setSelection(etOverSpeed.text.toString().length)
    }

    interface OnClickSureListener {
        fun onCancel()
        fun onClickSure(speed: String)
    }
}
