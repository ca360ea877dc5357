/*
 * A centred popup for entering a time zone as east or west plus an hour from 0 to 12, which hands
 * the result to an OnPopListener. The init block inflates the layout, binds the views and wires
 * the buttons. loadRecord queues the encoded command names in ParamBuffer, fetches the last logged
 * command and prefills the radio buttons and hour field from it. showPop dims the host activity,
 * and the dismiss listener restores it. The context must be an Activity, because the dimming casts
 * it to one.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.immediateposition.R
import com.valrevan.immediateposition.core.util.env.EnvHelper3
import com.valrevan.immediateposition.core.util.text.ParamBuffer
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader
import com.valrevan.immediateposition.net.ApiClient
import org.json.JSONObject

class LK720LikeTimeZonePop(private val mContext: Context) : PopupWindow(mContext) {

    private lateinit var etHour: EditText
    private lateinit var eastRadioButton: RadioButton
    private lateinit var westRadioButton: RadioButton
    /**
     * While this is null, the OK button does nothing at all: no validation, no callback and no
     * dismiss.
     */
    private var listener: OnPopListener? = null

    /**
     * Dims the whole host window by changing its alpha. The cast throws ClassCastException if the
     * popup was built with a non-Activity context.
     */
    private fun setBackgroundAlpha(bgAlpha: Float) {
        val lp = (mContext as Activity).window.attributes
        lp.alpha = bgAlpha
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        mContext.getWindow().attributes = lp
    }

    /**
     * Adds each parsed command to the shared ParamBuffer state before querying, so the history
     * request covers them. A failed query leaves the fields at their defaults.
     */
    fun loadRecord(commandList: List<String>, carId: String, mDeviceType: Int) {
        // Every name is encoded before it goes into ParamBuffer, and the names JSON is taken only
        // after the whole list has been added.
        for (command in commandList) {
            ParamBuffer.addName(EnvHelper3.encode(command))
        }
        CommandLogLoader.fetchLastCommand(carId, ParamBuffer.takeNamesJson(), mDeviceType, object :
            CommandLogLoader.CommandLogCallback {
            override fun onSuccess(code: Int, json: JSONObject?) {
                if (json != null && json.has("timeZone")) {
                    val timeZone = json.getString("timeZone")
                    // Only "E" or "W" checks a radio button. Any other value leaves both as they
                    // were, but the hour below is still applied.
                    when (timeZone) {
                        "E" -> {
                            eastRadioButton.isChecked = true
                        }
                        "W" -> {
                            westRadioButton.isChecked = true
                        }
                    }
                    if (json.has("h")) {
                        // The hour is put into the field as sent. The range check happens only
                        // when OK is pressed.
                        val hour = json.getString("h")
                        etHour.setText(hour)
                    }
                }
            }

            override fun onFailure(e: Throwable?) {

            }
        })
    }

    fun setOnPopListener(popListener: OnPopListener) {
        listener = popListener
    }

    fun showPop() {
        // The activity is dimmed in showPop, not at construction.
        setBackgroundAlpha(0.5f)
        // Shows the layout set in init, centred with zero offsets.
        showAtLocation(contentView, Gravity.CENTER, 0, 0)
    }

    interface OnPopListener {
        /**
         * zone is "E" or "W", signedHour carries the sign for west, and hour is the text exactly
         * as typed.
         */
        fun onResult(zone: String, signedHour: String, hour: String)
    }

    init {
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_lk720_like_history_record_timezone, null)
        etHour = contentView.findViewById(R.id.hourEt)
        eastRadioButton = contentView.findViewById(R.id.east_radio)
        westRadioButton = contentView.findViewById(R.id.west_radio)
        val cancelBtn: TextView = contentView.findViewById(R.id.cancelBtn)
        val okBtn: TextView = contentView.findViewById(R.id.okBtn)
        cancelBtn.setOnClickListener {
            dismiss()
        }
        okBtn.setOnClickListener {
            if (listener != null) {
                val hour = etHour.text.toString()
                // Empty input shows a toast and keeps the popup open.
                if (TextUtils.isEmpty(hour)) {
                    ToastUtils.showLong(R.string.no_input_tip)
                    return@setOnClickListener
                } else {
                    // The range is inclusive, so "0" and "12" pass and "13" is rejected with a
                    // toast.
                    if (hour.toInt() in 0..12) {

                    } else {
                        ToastUtils.showLong(R.string.time_zone_only_in)
                        return@setOnClickListener
                    }
                }
                val timeZone: String
                val signedHour: String
                // West time zones are reported as a negative hour offset
                if (westRadioButton.isChecked) {
                    timeZone = "W"
                    // For example, west with "5" gives "-5", while west with "0" stays "0" so that
                    // no "-0" is produced.
                    signedHour = if (hour != "0") {
                        "-$hour"
                    } else {
                        hour
                    }
                } else {
                    timeZone = "E"
                    signedHour = hour
                }
                // Both the signed and the raw hour go to the listener, and the popup is dismissed
                // only after the callback returns.
                listener!!.onResult(timeZone, signedHour, hour)
                dismiss()
            }
        }
        setContentView(contentView)
        width = LinearLayout.LayoutParams.WRAP_CONTENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        // A fully transparent background, so only the inflated layout is drawn.
        val cd = ColorDrawable(0x00000000)
        setBackgroundDrawable(cd)
        setFocusable(true)
        setTouchable(true)
        // A touch outside dismisses the popup, which also runs the dismiss listener below.
        isOutsideTouchable = true
        this.contentView.isFocusableInTouchMode = true
        this.contentView.isFocusable = true
        // 在dismiss中恢复透明度
        setOnDismissListener { setBackgroundAlpha(1f) }
    }
}
