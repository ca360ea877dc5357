/*
 * Shows a dialog for turning the SOS alarm on or off and choosing its alarm mode from a
 * string-array resource. The mode label opens a spinner popup that updates currentPosition, and
 * the switch shows or hides the mode row. On confirm, the switch state and currentPosition become
 * a command string plus values put into ParamBuffer, and both go to the registered
 * OnClickerListener. loadHistory fetches the last sent command through CommandLogLoader and
 * restores the switch and mode from its JSON, so the views must already exist when it runs.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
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

class SOSAlarmDialogFragment : DialogFragment() {

    interface OnClickerListener {
        /**
         * isSpecialMode：报警开启且模式为 2 或 3 时为 true
         */
        fun onClicked(command: String, jsonString: String, isSpecialMode: Boolean)
    }

    /**
     * Mode labels in resource order; a label's index in this list is the number sent as the mode.
     */
    val modeList = arrayListOf<String>()
    /**
     * Index into modeList of the chosen mode; it starts at 0 and is changed by the spinner popup
     * and by loadHistory.
     */
    var currentPosition = 0
    lateinit var tvAlarmMode: TextView
    private lateinit var btnConfirm: TextView
    private lateinit var btnCancel: TextView

    private var listener: OnClickerListener? = null
    private lateinit var tvTitle: TextView
    private lateinit var tvSecondTitle: TextView
    private lateinit var scAlarmStatus: SwitchCompat
    private lateinit var llAlarmModeContainer: LinearLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Removes the title bar and gives the window a transparent background (color 0), so only
        // the inflated layout is drawn.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        val view = inflater.inflate(R.layout.fragment_sos_alarm_dialog, container, false)
        // Must run before initView, which reads modeList[currentPosition]; with an empty list that
        // read would throw.
        initData()
        initView(view)
        return view
    }

    private fun initData() {
        modeList.clear()
        modeList += resources.getStringArray(R.array.s309_sos_alarm_type)
    }

    private fun initView(view: View) {
        tvTitle = view.findViewById(R.id.titleTv)
        tvSecondTitle = view.findViewById(R.id.low_power_alarm_tv)
        scAlarmStatus = view.findViewById(R.id.low_power_alarm_sc)
        llAlarmModeContainer = view.findViewById(R.id.low_power_alarm_type_ll)
        tvAlarmMode = view.findViewById(R.id.low_power_alarm_type_tv)
        btnConfirm = view.findViewById(R.id.okBtn)
        btnCancel = view.findViewById(R.id.cancelBtn)

        tvTitle.text = getString(R.string.sos_alarm_title)
        tvSecondTitle.text = getString(R.string.sos_alarm_title)

        tvAlarmMode.text = modeList[currentPosition]
        tvAlarmMode.setOnClickListener {
            if (context == null) {
                return@setOnClickListener
            }
            val adapter = CommandSpinnerAdapter(requireContext(), modeList)
            adapter.setSelectedPosition(currentPosition)
            SpinnerPopup.showSpinnerPopup(context, tvAlarmMode, 90, adapter) { position ->
                tvAlarmMode.text = modeList[position]
                adapter.setSelectedPosition(position)
                currentPosition = position
            }
        }
        // Setting isChecked from loadHistory also fires this when the value changes, so restored
        // state shows or hides the mode row too.
        scAlarmStatus.setOnCheckedChangeListener() { compoundButton, isChecked ->
            if (isChecked) {
                llAlarmModeContainer.visibility = View.VISIBLE
            } else {
                llAlarmModeContainer.visibility = View.GONE
            }
        }
        btnConfirm.setOnClickListener {
            // With no listener set, confirm does nothing and the dialog stays open.
            listener?.let {
                var isSpecificMode = false
                val sb = StringBuilder()
                // Example: switch on with currentPosition 3 gives "ON,3", SOS "1", mode 3 and
                // isSpecialMode true; switch off gives "OFF,0" and mode "0" whatever position was
                // picked.
                if (scAlarmStatus.isChecked) {
                    sb.append("ON").append(",").append(currentPosition)
                    ParamBuffer.putParam("SOS", "1")
                    ParamBuffer.putParam("mode", currentPosition)
                    if (currentPosition == 2 || currentPosition == 3) {
                        isSpecificMode = true
                    }
                } else {
                    sb.append("OFF").append(",").append("0")
                    ParamBuffer.putParam("SOS", "0")
                    ParamBuffer.putParam("mode", "0")
                }
                it.onClicked(sb.toString(), ParamBuffer.takeParamsJson(), isSpecificMode)
                // dismissAllowingStateLoss still closes the dialog if the host's state has already
                // been saved.
                dismissAllowingStateLoss()
            }
        }
        btnCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    fun setListener(listener: OnClickerListener) {
        this.listener = listener
    }

    /**
     * Call only after onCreateView, because the callback writes to the switch and the mode label.
     * Each command is encoded with EnvHelper3 and added to ParamBuffer before the names JSON is
     * taken for the request.
     */
    fun loadHistory(carId: String, commandStrings: ArrayList<String>, version: Int) {
        commandStrings.forEach { command ->
            ParamBuffer.addName(EnvHelper3.encode(command))
        }

        CommandLogLoader.fetchLastCommand(
            carId,
            ParamBuffer.takeNamesJson(),
            version,
            object : CommandLogLoader.CommandLogCallback {
                override fun onSuccess(code: Int, json: JSONObject?) {
                    json?.let {
                        if (it.has("SOS")) {
                            val lvStatus = it.getInt("SOS")
                            scAlarmStatus.isChecked = (lvStatus == 1)
                        }
                        // The returned mode is used directly as an index, so it must be within
                        // modeList's size.
                        if (it.has("mode")) {
                            val current = it.getInt("mode")
                            currentPosition = current
                            tvAlarmMode.text = modeList[current]
                        }
                    }
                }

                override fun onFailure(e: Throwable?) {

                }

            })
    }
}
