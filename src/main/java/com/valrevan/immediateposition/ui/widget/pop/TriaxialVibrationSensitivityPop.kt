/*
 * Shows a centered popup with three numeric fields for the X, Y and Z sensitivity levels, and dims
 * the host Activity's window while it is open. loadRecord fetches the last values sent for a car
 * through CommandLogLoader and writes them into the fields. The Save button checks all three
 * fields and then hands the three strings to the listener registered with setOnPopListener. The
 * listener must be set before Save is pressed, or the button does nothing and the popup stays
 * open. showPop sets the window alpha to 0.5, and the dismiss listener set in init restores it to
 * 1.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.immediateposition.R
import com.valrevan.immediateposition.core.util.text.ParamBuffer
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader
import com.valrevan.immediateposition.core.util.env.EnvHelper3
import com.valrevan.immediateposition.net.ApiClient
import org.json.JSONObject

/**
 * @Description 三轴震动灵敏度设置弹窗
 */
class TriaxialVibrationSensitivityPop(private val mContext: Context) : PopupWindow(mContext) {
    /**
     * The three fields are bound in init. Save reads them and loadRecord's callback writes them,
     * so both rely on init having run first.
     */
    private lateinit var etXAxisValue: EditText
    private lateinit var etYAxisValue: EditText
    private lateinit var etZAxisValue: EditText
    private var listener: OnPopListener? = null

    init {
        val convertView = LayoutInflater.from(mContext).inflate(R.layout.dialog_triaxial_vibration_sensitivity, null)
        etXAxisValue = convertView.findViewById(R.id.et_x_axis)
        etYAxisValue = convertView.findViewById(R.id.et_y_axis)
        etZAxisValue = convertView.findViewById(R.id.et_z_axis)
        val tvCancel = convertView.findViewById<TextView>(R.id.cancelBtn)
        val tvSave = convertView.findViewById<TextView>(R.id.okBtn)
        tvCancel.setOnClickListener { dismiss() }
        tvSave.setOnClickListener {
            // With no listener set, all validation is skipped and the popup stays open.
            if (listener != null) {
                val xAxisValue = etXAxisValue.text.toString()
                val yAxisValue = etYAxisValue.text.toString()
                val zAxisValue = etZAxisValue.text.toString()
                // The empty checks run before the range checks, one field at a time. Only one
                // toast is shown per click, and X is reported before Y and Z.
                if (TextUtils.isEmpty(xAxisValue)) {
                    ToastUtils.showLong(R.string.please_enter_within_range)
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(yAxisValue)) {
                    ToastUtils.showLong(R.string.please_enter_within_range)
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(zAxisValue)) {
                    ToastUtils.showLong(R.string.please_enter_within_range)
                    return@setOnClickListener
                }
                // toIntOrNull gives null for non-numeric text, and null is never in 1..9. So
                // "abc", "0" and "10" all fail here, while "5" passes.
                if (xAxisValue.toIntOrNull() !in 1..9) {
                    ToastUtils.showLong(R.string.please_enter_within_range_0_9)
                    return@setOnClickListener
                }
                if (yAxisValue.toIntOrNull() !in 1..9) {
                    ToastUtils.showLong(R.string.please_enter_within_range_0_9)
                    return@setOnClickListener
                }
                if (zAxisValue.toIntOrNull() !in 1..9) {
                    ToastUtils.showLong(R.string.please_enter_within_range_0_9)
                    return@setOnClickListener
                }
                // The raw strings, not the parsed ints, go to the listener in X, Y, Z order.
                listener!!.onResult(xAxisValue, yAxisValue, zAxisValue)
                dismiss()
            }
        }
        contentView = convertView
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A non-null transparent background, together with isOutsideTouchable, lets a touch
        // outside the content dismiss the popup.
        setBackgroundDrawable(ColorDrawable(0))
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        contentView.isFocusableInTouchMode = true
        contentView.isFocusable = true
        // Any dismissal runs this listener, whether it comes from Cancel, Save or an outside
        // touch, so the dimming set by showPop is undone each time.
        setOnDismissListener { setBackgroundAlpha(1f) }
    }

    private fun setBackgroundAlpha(bgAlpha: Float) {
        // mContext must be an Activity. Any other Context fails this cast once the popup is shown
        // or dismissed.
        val lp: WindowManager.LayoutParams = (mContext as Activity).window.attributes
        lp.alpha = bgAlpha
        mContext.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        mContext.window.attributes = lp
    }

    /**
     * Each command is encoded and added to ParamBuffer, and the collected batch is then sent
     * for carId. The response prefills the three fields.
     */
    fun loadRecord(commandList: List<String>, carId: String, loadingView: Int) {
        for (command in commandList) {
            // Names are collected in the shared ParamBuffer and read out as one JSON string on the
            // next line, so no other code should add names between these two steps.
            ParamBuffer.addName(EnvHelper3.encode(command))
        }
        var commands = ParamBuffer.takeNamesJson()
        CommandLogLoader.fetchLastCommand(
            carId,
            commands,
            loadingView,
            object : CommandLogLoader.CommandLogCallback {
                // Only keys present in the result overwrite a field. A missing key leaves whatever
                // the user or an earlier load put there. Values are set as text, so they are not
                // checked against 1..9 until Save.
                override fun onSuccess(serial: Int, result: JSONObject?) {
                    result?.let {
                        if (it.has("xLevel")) {
                            etXAxisValue.setText(it.getString("xLevel"))
                        }
                        if (it.has("yLevel")) {
                            etYAxisValue.setText(it.getString("yLevel"))
                        }
                        if (it.has("zLevel")) {
                            etZAxisValue.setText(it.getString("zLevel"))
                        }
                    }
                }

                // On failure the fields keep their current content and no message is shown.
                override fun onFailure(e: Throwable?) {
                }
            })
    }

    interface OnPopListener {
        fun onResult(index0: String, index1: String, index2: String)
    }

    fun setOnPopListener(popListener: OnPopListener) {
        this.listener = popListener
    }

    /**
     * The window is dimmed before the popup is shown centered on screen. The dimming works only
     * when mContext is an Activity.
     */
    fun showPop() {
        setBackgroundAlpha(0.5f)
        showAtLocation(contentView, Gravity.CENTER, 0, 0)
    }
}
