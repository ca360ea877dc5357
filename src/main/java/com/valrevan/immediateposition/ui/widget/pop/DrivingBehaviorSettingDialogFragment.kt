/*
 * Shows a dialog where the user picks an alarm threshold for one of three driving behaviors and
 * hands the chosen integer to OnConfirmListener. onCreateView runs initView to bind the views and
 * create the history listener, then onViewCreated reads the arguments, starts loadHistory and
 * wires the value popup. loadHistory asks CommandLogLoader for the last command and moves
 * currentPosition to the matching list entry. The popup, the history result and the confirm button
 * all share currentPosition as an index into the value list for currentDrivingBehaviorType.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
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
 * 驾驶行为设置
 */
class DrivingBehaviorSettingDialogFragment : DialogFragment() {
    private var tvTitle: TextView? = null
    private var tvAlarmValue: TextView? = null
    private var tvWarningTip: TextView? = null
    private var tvConfirm: TextView? = null
    private var tvCancel: TextView? = null

    /**
     * Default until onViewCreated reads EXTRA_DRIVING_BEHAVIOR_TYPE from the arguments.
     */
    private var currentDrivingBehaviorType = TYPE_RAPID_ACCELERATION
    /**
     * Set by the caller before showing; while it is null, confirm does nothing and the dialog
     * stays open.
     */
    var onConfirmListener: OnConfirmListener? = null
    private var onLoadHistoryHintTextListener: OnLoadHistoryHintTextListener? = null

    private var currentCommandList = arrayListOf<String>()
    private var currentDeviceType = 0
    private var currentCarId = ""

    /**
     * An index into the value list for the current type, not the value itself; for example, index
     * 2 in the rapid acceleration list is "3". Index 0 is "0" in every list, which matches the
     * initial text set in initView.
     */
    private var currentPosition = 0// 当前选择的位置
    private var modelPosition = 1

    companion object {
        /**
         * These codes are the keys of drivingBehaviorMap and are passed back unchanged in
         * onConfirm.
         */
        const val TYPE_RAPID_ACCELERATION = 0x01
        const val TYPE_RAPID_DECELERATION = 0x02
        const val TYPE_SHARP_TURN = 0x03

        const val EXTRA_DRIVING_BEHAVIOR_TYPE = "extra_driving_behavior_type"//传递驾驶行为
        const val EXTRA_CURRENT_DEVICE_TYPE = "extra_current_device_type"//当前设备型号
        const val EXTRA_CURRENT_COMMAND_LIST = "extra_current_device_command_list"//当前选中配置参数
        const val EXTRA_CAR_ID = "extra_car_id"// 车ID

        /**
         * Each entry must parse as an integer because confirm calls toInt on it; the lists differ,
         * with rapid acceleration allowing "2" and sharp turn going up to "15".
         */
        private val rapidAccelerationValues =
            arrayListOf("0", "2", "3", "4", "5", "6", "7", "8", "9", "10")
        private val slowDownValues =
            arrayListOf("0", "3", "4", "5", "6", "7", "8", "9", "10")
        private val sharpTurnValues =
            arrayListOf("0", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15")

        /**
         * A type that is not a key here leaves confirm inert and gives the popup an empty list.
         */
        internal val drivingBehaviorMap = hashMapOf(
            TYPE_RAPID_ACCELERATION to rapidAccelerationValues,
            TYPE_RAPID_DECELERATION to slowDownValues,
            TYPE_SHARP_TURN to sharpTurnValues
        )
    }

    //初始化View信息
    private fun initView(itemView: View) {
        tvTitle = itemView.findViewById(R.id.tv_title)
        tvAlarmValue = itemView.findViewById(R.id.tv_alarm_value)
        tvWarningTip = itemView.findViewById(R.id.tv_driving_behavior_warning_tip)
        tvConfirm = itemView.findViewById(R.id.okBtn)
        tvCancel = itemView.findViewById(R.id.cancelBtn)

        // Agrees with currentPosition 0, since every value list starts with "0".
        tvAlarmValue?.text = "0"

        tvConfirm?.setOnClickListener {
            if (onConfirmListener != null && drivingBehaviorMap.containsKey(currentDrivingBehaviorType)) {
                val behaviorValues = drivingBehaviorMap[currentDrivingBehaviorType]
                // Guards against a currentPosition that lies outside the list for the current
                // type.
                if (behaviorValues != null && currentPosition >= 0 && currentPosition < behaviorValues.size) {
                    val value = behaviorValues[currentPosition]
                    onConfirmListener!!.onConfirm(
                        currentDrivingBehaviorType,
                        value.toInt()
                    )
                    // The dialog is dismissed only after the callback has received a value;
                    // dismissAllowingStateLoss also works after the host has saved its state.
                    dismissAllowingStateLoss()
                }
            }
        }

        tvCancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Assigned here so the asynchronous history result can update tvAlarmValue through the
        // same index the popup uses.
        onLoadHistoryHintTextListener = object : OnLoadHistoryHintTextListener {
            override fun onLoadHistoryHintText(position: Int) {
                val drivingBehaviorValues =
                    drivingBehaviorMap[currentDrivingBehaviorType] ?: arrayListOf()
                tvAlarmValue?.text = drivingBehaviorValues[position]
            }
        }
    }

    //加载历史设置信息
    private fun loadHistory(
        carId: String,
        commandList: ArrayList<String>?,
        deviceType: Int,
        drivingBehaviorType: Int
    ) {
        // Without a car id or command names no request is sent, and the dialog keeps showing "0".
        if (!TextUtils.isEmpty(carId) && commandList != null && commandList.isNotEmpty()) {
            // Each encoded command name is collected in ParamBuffer before takeNamesJson builds
            // the request argument from them.
            for (csq in commandList) {
                ParamBuffer.addName(EnvHelper3.encode(csq))
            }
            CommandLogLoader.fetchLastCommand(
                carId,
                ParamBuffer.takeNamesJson(),
                deviceType,
                object : CommandLogLoader.CommandLogCallback {
                    override fun onSuccess(code: Int, data: JSONObject?) {
                        data?.let {
                            // Only the JSON key for the current type is read, and its integer is
                            // compared as a string with the list entries. For example,
                            // rapidAccelerationAlarm 5 matches "5" at index 4, so currentPosition
                            // becomes 4; a value that is not in the list leaves currentPosition
                            // unchanged.
                            when (drivingBehaviorType) {
                                TYPE_RAPID_ACCELERATION -> {
                                    if (it.has("rapidAccelerationAlarm")) {
                                        val alarmValue = it.getInt("rapidAccelerationAlarm")
                                        val rapidAccelerationValues = drivingBehaviorMap[TYPE_RAPID_ACCELERATION]
                                        if (rapidAccelerationValues != null) {
                                            for (i in rapidAccelerationValues.indices) {
                                                if (rapidAccelerationValues[i] == alarmValue.toString()) {
                                                    currentPosition = i
                                                }
                                            }
                                        }
                                    }
                                }

                                TYPE_RAPID_DECELERATION -> {
                                    if (it.has("rapidDecelerationAlarm")) {
                                        val alarmValue = it.getInt("rapidDecelerationAlarm")
                                        val slowDownValues = drivingBehaviorMap[TYPE_RAPID_DECELERATION]
                                        if (slowDownValues != null) {
                                            for (i in slowDownValues.indices) {
                                                if (slowDownValues[i] == alarmValue.toString()) {
                                                    currentPosition = i
                                                }
                                            }
                                        }
                                    }
                                }

                                TYPE_SHARP_TURN -> {
                                    if (it.has("sharpTurnAlarm")) {
                                        val alarmValue = it.getInt("sharpTurnAlarm")
                                        val sharpTurnValues = drivingBehaviorMap[TYPE_SHARP_TURN]
                                        if (sharpTurnValues != null) {
                                            for (i in sharpTurnValues.indices) {
                                                if (sharpTurnValues[i] == alarmValue.toString()) {
                                                    currentPosition = i
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Runs even when no key matched, so the text is refreshed with
                            // whatever position is current.
                            onLoadHistoryHintTextListener?.onLoadHistoryHintText(currentPosition)
                        }
                    }

                    // A failure is ignored, and the previous selection and text stay as they are.
                    override fun onFailure(e: Throwable?) {
                    }
                })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Removes the dialog title bar and makes the window background transparent, so only the
        // inflated layout is drawn.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0x0000))
        // Passes false so the view is not attached here; the DialogFragment places it in the
        // dialog.
        val view = inflater.inflate(R.layout.dialog_driving_behavior_setting_fragment, container, false)
        initView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, history is not loaded, the title and tip stay unset, and tapping the
        // value opens no popup.
        arguments?.let {
            //驾驶行为标志
            currentDrivingBehaviorType = requireArguments().getInt(EXTRA_DRIVING_BEHAVIOR_TYPE)
            //当前设备型号
            currentDeviceType = requireArguments().getInt(EXTRA_CURRENT_DEVICE_TYPE)
            //当前设置参数集合
            currentCommandList = requireArguments().getStringArrayList(EXTRA_CURRENT_COMMAND_LIST) ?: arrayListOf()
            //车辆ID
            currentCarId = requireArguments().getString(EXTRA_CAR_ID) ?: ""
            //加载历史数据
            loadHistory(currentCarId, currentCommandList, currentDeviceType, currentDrivingBehaviorType)

            tvAlarmValue?.setOnClickListener {
                context?.let { ctx ->
                    val valueList = drivingBehaviorMap[currentDrivingBehaviorType] ?: arrayListOf()
                    val customSpinnerAdapter = CommandSpinnerAdapter(requireContext(), valueList)
                    // The adapter is rebuilt on each tap and highlights the current selection,
                    // whether it came from history or an earlier pick.
                    customSpinnerAdapter.setSelectedPosition(currentPosition)
                    SpinnerPopup.showSpinnerPopup(ctx, tvAlarmValue, 120, customSpinnerAdapter, object : SpinnerPopup.ItemClickListener {
                        override fun onClick(pos: Int) {
                            // Updates the text and currentPosition together; confirm later reads
                            // the value through currentPosition.
                            tvAlarmValue?.text = valueList[pos]
                            customSpinnerAdapter.setSelectedPosition(pos)
                            currentPosition = pos
                        }
                    })
                }
            }
            //驾驶行为，根据不同type显示不同数据
            when (currentDrivingBehaviorType) {
                TYPE_RAPID_ACCELERATION -> {
                    tvTitle?.text = getString(R.string.driving_behavior_rapid_acceleration)
                    val tipFormat = getString(R.string.driving_behavior_warning_tip_format)
                    tvWarningTip?.text = String.format(tipFormat, "3~5")
                }

                TYPE_RAPID_DECELERATION -> {
                    tvTitle?.text = getString(R.string.driving_behavior_rapid_deceleration)
                    val tipFormat = getString(R.string.driving_behavior_warning_tip_format)
                    tvWarningTip?.text = String.format(tipFormat, "3~5")
                }

                TYPE_SHARP_TURN -> {
                    tvTitle?.text = getString(R.string.driving_behavior_sharp_turn)
                    val tipFormat = getString(R.string.driving_behavior_warning_tip_format)
                    tvWarningTip?.text = String.format(tipFormat, "4~7")
                }
            }
        }
    }

    //确认回调
    interface OnConfirmListener {
        /**
         * value is the integer form of the selected entry, so "7" arrives as 7.
         */
        fun onConfirm(drivingBehaviorType: Int, value: Int)
    }

    //数据回传
    interface OnLoadHistoryHintTextListener {
        /**
         * position is an index into drivingBehaviorMap's list for the current type, not the alarm
         * value.
         */
        fun onLoadHistoryHintText(position: Int)
    }
}
