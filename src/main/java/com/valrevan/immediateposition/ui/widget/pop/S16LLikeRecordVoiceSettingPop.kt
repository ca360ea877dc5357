/*
 * A dialog that lets the user pick a recording-time option and toggle smart recording, then hands
 * both choices back through a listener as JSON. onCreateView builds the view and wires the
 * controls. setDeviceType supplies the device type, car id and saved time index, and asks
 * CommandLogLoader for the last smart-recording command so the switch can show it. On OK, the
 * chosen values are written into the shared ParamBuffer and read back out as one JSON string, in
 * that order.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment

import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.ClickGuard
import com.valrevan.immediateposition.core.util.SpinnerPopup
import com.valrevan.immediateposition.core.util.env.StringTextUtils
import com.valrevan.immediateposition.core.util.text.ParamBuffer
import com.valrevan.immediateposition.ui.adapter.command.CommandSpinnerAdapter
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader

import org.json.JSONObject

class S16LLikeRecordVoiceSettingPop : DialogFragment() {
    // 开启智能录音
    private val S16L_SMART_RECORD_ON = "SODALM,ON,0,3,2,%s#"

    // 关闭智能录音
    private val S16L_SMART_RECORD_OFF = "SODALM,OFF#"

    // 开启智能录音
    private val S706L_SMART_RECORD_ON = "CXLY,ON,%s#"

    // 关闭智能录音
    private val S706L_SMART_RECORD_OFF = "CXLY,OFF#"

    /**
     * Selects which command pair is queried: 96, 97 and 98 use the SODALM pair, 104 and 112 use
     * the CXLY pair, and any other value adds no names.
     */
    private var mDeviceType = 0
    private var mCarId: String? = null

    private lateinit var tv_recording_time: TextView
    private lateinit var smartRecordSwitch: SwitchCompat

    private var timeItems: ArrayList<String> = ArrayList()
    /**
     * Index into timeItems, so it must stay within 0 to 5. The index, not the label, is what gets
     * reported.
     */
    private var timePosition = 0

    private var mListener: OnVoiceRecordPopListener? = null

    /**
     * A new adapter is built on each click, so the highlighted row always starts from the current
     * timePosition. A pick updates the label, the highlight and timePosition together.
     */
    private fun enableRecordTime() {
        tv_recording_time.text = timeItems[timePosition]

        tv_recording_time.setOnClickListener {
            val adapter = CommandSpinnerAdapter(requireContext(), timeItems)
            adapter.setSelectedPosition(timePosition)
            SpinnerPopup.showSpinnerPopup(
                context,
                tv_recording_time,
                120,
                adapter
            ) { position ->
                tv_recording_time.text = timeItems[position]
                adapter.setSelectedPosition(position)
                timePosition = position
            }
        }
    }

    private fun initView(view: View) {
        tv_recording_time = view.findViewById(R.id.tv_recording_time)
        smartRecordSwitch = view.findViewById(R.id.smart_recording_sc)

        // The order of these six entries defines the meaning of timePosition, from index 0 to 5.
        timeItems = arrayListOf(
            getString(R.string.voice_set_030),
            getString(R.string.voice_set_060),
            getString(R.string.voice_set_120),
            getString(R.string.voice_set_180),
            getString(R.string.voice_set_240),
            getString(R.string.voice_set_300),
        )

        enableRecordTime()

        view.findViewById<TextView>(R.id.okBtn).setOnClickListener {
            // Rapid repeat taps are dropped. With no listener set, OK does nothing and the dialog
            // stays open.
            if (!ClickGuard.isRapidClick()) {
                if (mListener != null) {
                    // Both params must be put before takeParamsJson is called. For example,
                    // choosing the third entry with the switch on reports recording_time 2 and
                    // smart_record true.
                    ParamBuffer.putParam(
                        "recording_time", timePosition
                    )
                    ParamBuffer.putParam("smart_record", smartRecordSwitch.isChecked)
                    mListener!!.onResult(ParamBuffer.takeParamsJson())

                    dismiss()
                }
            }
        }
        view.findViewById<TextView>(R.id.cancelBtn).setOnClickListener {
            // Cancel closes the dialog without calling the listener.
            dismissAllowingStateLoss()
        }
    }

    private fun loadAutoRecordHistory() {
        // Command names are stripped with trimAfterPercent and collected in ParamBuffer, then
        // taken out as JSON for the lookup.
        when (mDeviceType) {
            96, 97, 98 -> {
                ParamBuffer.addName(StringTextUtils.trimAfterPercent(S16L_SMART_RECORD_ON))
                ParamBuffer.addName(StringTextUtils.trimAfterPercent(S16L_SMART_RECORD_OFF))
            }
            104, 112 -> {
                ParamBuffer.addName(StringTextUtils.trimAfterPercent(S706L_SMART_RECORD_ON))
                ParamBuffer.addName(StringTextUtils.trimAfterPercent(S706L_SMART_RECORD_OFF))
            }
        }
        CommandLogLoader.fetchLastCommand(
            mCarId,
            ParamBuffer.takeNamesJson(),
            mDeviceType,
            object : CommandLogLoader.CommandLogCallback {
                // On failure the switch keeps whatever state it already has.
                override fun onFailure(t: Throwable) {
                    //empty
                }

                override fun onSuccess(type: Int, body: JSONObject) {
                    val smartRecord= body.getString("smartRecord")
                    // "1" turns the switch on and any other non-empty value turns it off. An empty
                    // value leaves the switch untouched.
                    if (smartRecord.isNotEmpty()) {
                        smartRecordSwitch.isChecked = smartRecord == "1"
                    }
                }
            })
    }

    private fun showRefusePop(title: String, content: String) {
        val dialog = NormalTipInfoDialog()
        dialog.showNow(parentFragmentManager, null)
        dialog.setTitleAndContent(title, content)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Without the title bar and with a transparent window, only the inflated layout's own
        // background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.s16l_like_voice_record_setting_pop, container, false)
        initView(view)
        return view
    }

    fun setDeviceType(deviceType: Int, carId: String?, lastRecordTimePosition: Int) {
        mDeviceType = deviceType
        mCarId = carId
        timePosition = lastRecordTimePosition

        // timeItems is filled only in initView, so the label is updated only once the view exists.
        // Otherwise onCreateView shows the stored index later.
        if (timeItems.isNotEmpty()) {
            tv_recording_time.text = timeItems[timePosition]
        }
        loadAutoRecordHistory()
    }

    interface OnVoiceRecordPopListener {
        fun onResult(resultStr: String)
    }

    fun setListener(listener: OnVoiceRecordPopListener) {
        mListener = listener
    }
}
