/*
 * A dialog for entering a speed threshold: it is pre-filled through setSpeed, edited in one
 * EditText, and closed by cancel or submit. Submit accepts the comma or the dot as the decimal
 * mark. When PosApp.isKm is false, the number is first converted through DeviceAppUtils. The
 * result must lie strictly between 0 and 10, and the listener then receives the text exactly as
 * typed. A TextWatcher keeps at most two decimal places and adds a leading zero to input that
 * starts with a dot.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.StringUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.core.util.DeviceAppUtils

class StaticThresholdSettingPop(cxt: FragmentActivity) :
    BaseWindow(cxt) {

    private val etOverSpeed: EditText by lazy { findViewById(R.id.et_over_speed) as EditText }
    private val tvCancel: TextView by lazy { findViewById(R.id.tv_cancel) as TextView }
    private val tvSubmit: TextView by lazy { findViewById(R.id.tv_submit) as TextView }

    private val tvTitle: TextView by lazy { findViewById(R.id.tv_title) as TextView }
    private val tvContentTitle: TextView by lazy { findViewById(R.id.tv_content_title) as TextView }

    /**
     * Receives both outcomes. When it is null, cancel and a valid submit still dismiss the popup,
     * but nobody is told.
     */
    var mListener: OnClickSureListener? = null

    init {
        setLayout(R.layout.pop_over_speed_setting)
        mainView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        initView()
        initListener()
    }

    fun setSpeed(speed: String) {
        etOverSpeed.setText(speed)
        // Moves the cursor to the end of the new text so typing continues after the prefilled
        // value.
        etOverSpeed.setSelection(etOverSpeed.text.toString().length)
    }

    private fun initListener() {
        tvCancel.setOnClickListener {
            mListener?.onCancel()
            dismiss()
        }
        tvSubmit.setOnClickListener {
            try {
                if (etOverSpeed.text.toString().isNotEmpty()) {
                    // Turns a comma into a dot first, so "3,5" parses as 3.5. Text that still
                    // cannot parse, such as "3.5.1", gives null and shows the illegal-input toast.
                    val num = etOverSpeed.text.toString().replace(',', '.').toDoubleOrNull()
                    if (num == null) {
                        Toast.makeText(
                            context,
                            context.resources.getString(R.string.illegal_input),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    }
                    var numSpeed = num
                    // When isKm is false, the value goes through DeviceAppUtils.miToKm before
                    // the range check. If that result fails to parse, 0.0 is used, which then
                    // fails the check.
                    if (!PosApp.getInstance().isKm) {
                        numSpeed =
                            DeviceAppUtils.formatMetersToKmRaw(numSpeed).toDoubleOrNull() ?: 0.0
                    }
                    // Both bounds are exclusive. With isKm true, 0 and 10 are rejected, and 9.99
                    // passes.
                    if (numSpeed <= 0 || numSpeed >= 10) {
                        Toast.makeText(
                            context,
                            "${context.resources.getString(R.string.number_rang)}: 0-${if (!PosApp.getInstance().isKm) DeviceAppUtils.formatKmToMiles(
                                10.0
                            ).toDoubleOrNull() ?: 10 else 10}",
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    }
                    // Passes the original text, comma included, not num or numSpeed, so the caller
                    // must parse and convert it again.
                    mListener?.onClickSure(etOverSpeed.text.toString())
                    dismiss()
                } else {
                    Toast.makeText(
                        context,
                        context.resources.getString(R.string.illegal_input),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        etOverSpeed.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // 如果包含小数点
                if (text.contains(".") && text.length - 1 - text.indexOf(".") > 2) {
                    s?.delete(s.length - 1, s.length)
                }
                // 如果以小数点开头，自动在前面补0
                if (text.startsWith(".")) {
                    s?.insert(0, "0")
                }
            }
        })
    }

    private fun initView() {
        tvTitle.text = context.getString(R.string.static_threshold)
        // Fills the speed label's format argument with the unit returned by getSpeedUnit(true).
        tvContentTitle.text = StringUtils.getString(R.string.speed, DeviceAppUtils.getSpeedUnit(true))
    }

    interface OnClickSureListener {
        // 确定按钮点击后的回调方法
        fun onClickSure(speed: String)

        fun onCancel()
    }
}
