/*
 * A dialog for switching a low battery alarm on or off and choosing its mode from a string array;
 * it reports a command string and a JSON of parameters. The caller sets the listener and calls
 * loadHistory, which stores the device type, queues the encoded command names and fetches the last
 * logged values to prefill the switch and mode. onCreateView fills the mode list before binding
 * the views. On confirm, a command such as "ON,<index>", "OFF" or "OFF,0" is built, lowBattery and
 * mode are written into ParamBuffer, and both go to the listener.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import com.valrevan.immediateposition.R
import com.valrevan.immediateposition.core.util.SpinnerPopup
import com.valrevan.immediateposition.core.util.env.EnvHelper3
import com.valrevan.immediateposition.core.util.text.ParamBuffer
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.adapter.command.CommandSpinnerAdapter
import org.json.JSONObject

class LowBatteryAlarmDialogFragment : DialogFragment() {

    private var listener: OnClickerListener? = null
    private lateinit var scAlarmStatus: SwitchCompat
    private lateinit var btnConfirm: TextView
    private lateinit var btnCancel: TextView
    private lateinit var tvAlarmMode: TextView
    private lateinit var llAlarmModeContainer: LinearLayout
    /**
     * Filled from resources in initData. currentPosition and every spinner position index into it.
     */
    private val modeList = ArrayList<String>()
    /**
     * The chosen mode's index, starting at 0. The same number is sent as the mode value on
     * confirm.
     */
    private var currentPosition = 0
    /**
     * Set only by loadHistory. It stays 0 otherwise, so an OFF command then always gets ",0"
     * appended.
     */
    private var mCurrentDeviceType : Int = 0

    private fun initData() {
        // Clearing first keeps the list from doubling if the view is created again.
        modeList.clear()
        modeList.addAll(resources.getStringArray(R.array.low_power_alarm_mode_arr))
    }

    private fun initView(view: View) {
        scAlarmStatus = view.findViewById(R.id.low_power_alarm_sc)
        llAlarmModeContainer = view.findViewById(R.id.low_power_alarm_type_ll)
        tvAlarmMode = view.findViewById(R.id.low_power_alarm_type_tv)
        btnConfirm = view.findViewById(R.id.okBtn)
        btnCancel = view.findViewById(R.id.cancelBtn)

        // Shows the mode at currentPosition, which loadHistory may already have changed.
        tvAlarmMode.text = modeList[currentPosition]
        tvAlarmMode.setOnClickListener {
            // context is null once the fragment is detached, so the spinner is not opened then.
            if (context == null) {
                return@setOnClickListener
            }
            val commandOptionAdapter = CommandSpinnerAdapter(requireContext(), modeList)
            commandOptionAdapter.setSelectedPosition(currentPosition)
            // A pick updates the label, the adapter's highlight and currentPosition, which confirm
            // reads later.
            SpinnerPopup.showSpinnerPopup(context, tvAlarmMode, Gravity.BOTTOM, commandOptionAdapter, object : SpinnerPopup.ItemClickListener {
                override fun onClick(position: Int) {
                    tvAlarmMode.text = modeList[position]
                    commandOptionAdapter.setSelectedPosition(position)
                    currentPosition = position
                }
            })
        }
        // The mode row follows the switch, including when loadHistory sets the switch.
        scAlarmStatus.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                llAlarmModeContainer.visibility = View.VISIBLE
            } else {
                llAlarmModeContainer.visibility = View.GONE
            }
        }
        btnConfirm.setOnClickListener {
            // With no listener set, confirm does nothing and the dialog stays open.
            if (listener != null) {
                val buffer = StringBuilder()
                if (scAlarmStatus.isChecked) {
                    buffer.append("ON")
                    buffer.append(",")
                    // For example, switch on with mode 2 gives "ON,2", lowBattery 1 and mode 2.
                    buffer.append(currentPosition)
                    ParamBuffer.putParam("lowBattery", 1)
                    ParamBuffer.putParam("mode", currentPosition)
                } else {
                    buffer.append("OFF")
                    // These device types take no mode value when the alarm is off
                    if (mCurrentDeviceType != 96 && mCurrentDeviceType != 97
                        && mCurrentDeviceType != 98 && mCurrentDeviceType != 94
                        && mCurrentDeviceType != 111) {
                        buffer.append(",")
                        buffer.append("0")
                    }
                    ParamBuffer.putParam("lowBattery", 0)
                    ParamBuffer.putParam("mode", 0)
                }
                // The params JSON is taken after both puts, so it holds lowBattery and mode.
                listener!!.onClicked(buffer.toString(), ParamBuffer.takeParamsJson())
                dismissAllowingStateLoss()
            }
        }
        btnCancel.setOnClickListener { dismissAllowingStateLoss() }
    }

    fun loadHistory(carId: String, commandStrings: ArrayList<String>, mCurrentDeviceType: Int) {
        this.mCurrentDeviceType = mCurrentDeviceType
        for (s in commandStrings) {
            ParamBuffer.addName(EnvHelper3.encode(s))
        }
        // The callback writes to views bound in onCreateView and indexes modeList, so these must
        // exist by the time it runs.
        CommandLogLoader.fetchLastCommand(carId, ParamBuffer.takeNamesJson(), mCurrentDeviceType, object : CommandLogLoader.CommandLogCallback {
            override fun onSuccess(code: Int, json: JSONObject?) {
                if (json != null) {
                    if (json.has("lowBattery")) {
                        // Only 1 checks the switch; any other number unchecks it.
                        scAlarmStatus.isChecked = json.getInt("lowBattery") == 1
                    }
                    if (json.has("mode")) {
                        // The stored mode is used directly as an index into modeList.
                        currentPosition = json.getInt("mode")
                        tvAlarmMode.text = modeList[currentPosition]
                    }
                }
            }

            override fun onFailure(e: Throwable?) {
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // No title bar and a transparent window, so only the layout's own background shows.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_f_low_battery_alarm, container, false)
        // Must run before initView, which reads modeList at currentPosition.
        initData()
        initView(view)
        return view
    }

    fun setListener(listener: OnClickerListener) {
        this.listener = listener
    }

    interface OnClickerListener {
        fun onClicked(command: String, jsonValue: String)
    }
}
