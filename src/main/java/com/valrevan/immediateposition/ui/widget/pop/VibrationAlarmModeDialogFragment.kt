/*
 * Lets the user pick a vibration alarm mode from the vibration_alarm string array through a
 * dropdown, and reports the choice as a JSON parameter string. currentPosition is the shared
 * state: the dropdown, loadHistory's callback and Confirm all read or write it. Position 0 stands
 * for vibrationAlarm 1, and any other position stands for 0. loadHistory maps a stored value back
 * to a position in the same way.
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
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.valrevan.immediateposition.R
import com.valrevan.immediateposition.core.util.SpinnerPopup
import com.valrevan.immediateposition.core.util.text.ParamBuffer
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader
import com.valrevan.immediateposition.core.util.env.EnvHelper3
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.adapter.command.CommandSpinnerAdapter
import org.json.JSONObject

/**
 * @Description 震动报警模式弹窗
 */
class VibrationAlarmModeDialogFragment : DialogFragment() {
    private lateinit var tvAlarmMode: TextView
    private lateinit var btnConfirm: TextView
    private lateinit var btnCancel: TextView
    private var listener: OnClickerListener? = null
    val modeList = arrayListOf<String>()
    /**
     * Index into modeList. It must stay below modeList's size, because initView and the callbacks
     * index with it directly.
     */
    var currentPosition = 0

    private fun initData() {
        modeList.clear()
        // This runs before initView in onCreateView, because initView reads
        // modeList[currentPosition] right away.
        modeList.addAll(resources.getStringArray(R.array.vibration_alarm))
    }

    private fun initView(view: View) {
        tvAlarmMode = view.findViewById(R.id.tv_vibration_alarm_mode)
        btnConfirm = view.findViewById(R.id.okBtn)
        btnCancel = view.findViewById(R.id.cancelBtn)
        tvAlarmMode.text = modeList[currentPosition]
        tvAlarmMode.setOnClickListener {
            context?.let { ctx ->
                val adapter = CommandSpinnerAdapter(ctx, modeList)
                // The adapter is rebuilt on each click and marked with the current choice, so the
                // dropdown highlights it.
                adapter.setSelectedPosition(currentPosition)
                SpinnerPopup.showSpinnerPopup(context, tvAlarmMode, Gravity.BOTTOM, adapter, object : SpinnerPopup.ItemClickListener {
                    override fun onClick(position: Int) {
                        tvAlarmMode.text = modeList[position]
                        adapter.setSelectedPosition(position)
                        currentPosition = position
                    }
                })
            }
        }
        btnConfirm.setOnClickListener {
            // With no listener set, Confirm does nothing and the dialog stays open.
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the host
            // has saved its state.
            if (listener != null) {
                // This is the inverse of the mapping in loadHistory. The key goes into the shared
                // ParamBuffer JSON, and the whole string is passed to the listener.
                ParamBuffer.putParam("vibrationAlarm", if (currentPosition == 0) 1 else 0)
                listener?.onClicked(currentPosition, ParamBuffer.takeParamsJson())
                dismissAllowingStateLoss()
            }
        }
        btnCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    fun loadHistory(carId: String, commandStrings: ArrayList<String>, loadingView: Int) {
        for (command in commandStrings) {
            ParamBuffer.addName(EnvHelper3.encode(command))
        }
        var commands = ParamBuffer.takeNamesJson()
        CommandLogLoader.fetchLastCommand(
            carId,
            commands,
            loadingView,
            object : CommandLogLoader.CommandLogCallback {
                override fun onSuccess(serial: Int, result: JSONObject?) {
                    result?.let {
                        if (it.has("vibrationAlarm")) {
                            // A stored 1 selects position 0, and any other number selects position
                            // 1, so modeList needs at least two entries. tvAlarmMode is set only
                            // in onCreateView, so the result must arrive after the view exists.
                            currentPosition = if (it.getInt("vibrationAlarm") == 1) 0 else 1
                            tvAlarmMode.text = modeList[currentPosition]
                        }
                    }
                }

                // On failure the current selection stays as it is.
                override fun onFailure(e: Throwable?) {
                }
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title bar is removed and the window background is made transparent, so only the
        // inflated layout's own shape shows.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_vibration_alarm_mode, container, false)
        initData()
        initView(view)
        return view
    }

    interface OnClickerListener {
        fun onClicked(index: Int, value: String)
    }

    fun setListener(listener: OnClickerListener) {
        this.listener = listener
    }
}
