/*
 * Shows a dialog where the user picks an alarm threshold for one of three driving behaviors (rapid
 * acceleration, rapid deceleration, sharp turn) and an alarm mode, then reports both through a
 * confirm callback. onCreateView runs initView first, which binds the views, wires confirm, cancel
 * and the mode spinner, and loads the mode labels. onViewCreated then reads the fragment arguments
 * and asks CommandLogLoader for the last command sent to the car, to preselect earlier values. It
 * also wires the threshold spinner and sets the title and tip for the chosen behavior. Two indexes
 * hold the selection: currentPosition into the behavior's value list in drivingBehaviorMap, and
 * modelPosition into listData.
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
import androidx.fragment.app.DialogFragment
import com.valrevan.immediateposition.R
import com.valrevan.immediateposition.core.util.SpinnerPopup
import com.valrevan.immediateposition.core.util.env.EnvHelper3
import com.valrevan.immediateposition.core.util.text.ParamBuffer
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.adapter.command.CommandSpinnerAdapter
import org.json.JSONObject

class DrivingBehaviorModelDialogFragment : DialogFragment() {
    /**
     * If arguments exist but omit the type, getInt returns 0, which is not a key of
     * drivingBehaviorMap, so confirm does nothing and no title or tip is set.
     */
    private var currentDrivingBehaviorType = TYPE_RAPID_ACCELERATION
    private lateinit var tvTitle: TextView
    private lateinit var tvAlarmValue: TextView
    private lateinit var tvWarningTip: TextView
    private lateinit var tvConfirm: TextView
    private lateinit var tvCancel: TextView
    private lateinit var alarmModeTv:TextView
    private var currentCommandList: ArrayList<String> = arrayListOf()
    private var currentDeviceType = 0
    private var currentCarId = ""
    /**
     * Index into the value list of the current behavior type; the default 0 selects "0", the first
     * entry of every list.
     */
    private var currentPosition = 0
    /**
     * Index into listData for the alarm mode, sent as the third argument of onConfirm.
     */
    private var modelPosition = 0
    private var listData: List<String> = emptyList()
    private fun initView(rootView: View) {
        tvTitle = rootView.findViewById(R.id.tv_title)
        tvAlarmValue = rootView.findViewById(R.id.tv_alarm_value)
        tvWarningTip = rootView.findViewById(R.id.tv_driving_behavior_warning_tip)
        tvConfirm = rootView.findViewById(R.id.okBtn)
        tvCancel = rootView.findViewById(R.id.cancelBtn)
        alarmModeTv = rootView.findViewById(R.id.alarmModeTv)
        // Starts at "0" to agree with the default currentPosition, since every value list begins
        // with "0".
        tvAlarmValue.text = "0"
        tvConfirm.setOnClickListener {
            // Confirm does nothing and leaves the dialog open unless a listener is set and the
            // type has a value list.
            if (onConfirmListener != null && drivingBehaviorMap.containsKey(currentDrivingBehaviorType)) {
                val valueList = drivingBehaviorMap[currentDrivingBehaviorType]
                if (valueList != null && currentPosition >= 0 && currentPosition < valueList.size) {
                    // The entry is a string and is converted to Int; for example, sharp turn with
                    // currentPosition 3 gives "5", so onConfirm receives 5.
                    val alarmValue = valueList[currentPosition]
                    onConfirmListener!!.onConfirm(currentDrivingBehaviorType, alarmValue.toInt(),modelPosition)
                    dismissAllowingStateLoss()
                }
            }
        }
        tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Assigned here so that the asynchronous history callback in loadHistory can refresh the
        // threshold text after the views exist.
        onLoadHistoryHintTextListener = object : OnLoadHistoryHintTextListener {
            override fun onLoadHistoryHintText(position: Int) {
                val valueList = drivingBehaviorMap[currentDrivingBehaviorType] ?: arrayListOf()
                tvAlarmValue.text = valueList[position]
            }
        }
        // Replaces listData each time the view is built, so a value passed to setListData before
        // this point is overwritten by the method_type_all array.
        listData = resources.getStringArray(R.array.method_type_all).toList()
        alarmModeTv.text = listData[modelPosition]
        alarmModeTv.setOnClickListener{
            val adapter = CommandSpinnerAdapter(requireContext(), listData.toCollection(ArrayList()))
            adapter.setSelectedPosition(modelPosition)
            SpinnerPopup.showSpinnerPopup(context, alarmModeTv, 100, adapter, object : SpinnerPopup.ItemClickListener {
                override fun onClick(position: Int) {
                    alarmModeTv.text = listData[position]
                    adapter.setSelectedPosition(position)
                    // The choice is only stored here; it reaches the caller when confirm is
                    // pressed.
                    modelPosition = position
                }
            })
        }
    }

    /**
     * Runs only when there is a car id and a non-empty command list. Each command name goes
     * through EnvHelper3.encode into ParamBuffer, and the collected names are sent as JSON with
     * the device type. On success, the saved mode and threshold set modelPosition and
     * currentPosition.
     */
    private fun loadHistory(carId: String, currentCommandList: ArrayList<String>?, deviceType: Int, drivingBehaviorType: Int) {
        // 获取历史输入内容
        if (carId.isNotEmpty() && currentCommandList != null && currentCommandList.isNotEmpty()) {
            for (e in currentCommandList) {
                ParamBuffer.addName(EnvHelper3.encode(e))
            }
            CommandLogLoader.fetchLastCommand(
                carId,
                ParamBuffer.takeNamesJson(),
                deviceType,
                object : CommandLogLoader.CommandLogCallback {
                    override fun onSuccess(commandType: Int, json: JSONObject?) {
                        json?.let { js ->
                            if (js.has("model")) {
                                // The saved "model" value is used directly as an index into
                                // listData.
                                val historyIndex = js.getInt("model")
                                val position = historyIndex
                                modelPosition = position
                                alarmModeTv.text = listData[modelPosition]
                            }
                            when (drivingBehaviorType) {
                                TYPE_RAPID_ACCELERATION -> {
                                    if (js.has("rapidAccelerationAlarm")) {
                                        val historyAlarmValue = js.getInt("rapidAccelerationAlarm")
                                        // Finds the saved value by comparing its string form with
                                        // each entry; for example, 4 matches "4" at index 3. A
                                        // saved value not in the list leaves currentPosition
                                        // unchanged.
                                        rapidAccelerationValues.forEachIndexed { index, value ->
                                            if (value == historyAlarmValue.toString()) {
                                                currentPosition = index
                                            }
                                        }
                                    }
                                }

                                TYPE_RAPID_DECELERATION -> {
                                    if (js.has("rapidDecelerationAlarm")) {
                                        val historyAlarmValue = js.getInt("rapidDecelerationAlarm")
                                        // The deceleration list has no "2", so a saved 4 maps to
                                        // index 2 here.
                                        slowDownValues.forEachIndexed { index, value ->
                                            if (value == historyAlarmValue.toString()) {
                                                currentPosition = index
                                            }
                                        }
                                    }
                                }

                                TYPE_SHARP_TURN -> {
                                    if (js.has("sharpTurnAlarm")) {
                                        val historyAlarmValue = js.getInt("sharpTurnAlarm")
                                        // For example, a saved 12 matches "12" at index 10 of the
                                        // sharp turn list.
                                        sharpTurnValues.forEachIndexed { index, value ->
                                            if (value == historyAlarmValue.toString()) {
                                                currentPosition = index
                                            }
                                        }
                                    }
                                }
                            }
                            // Runs whenever the response is non-null, even if no alarm key
                            // matched, so the text shows the value at the current position.
                            onLoadHistoryHintTextListener?.onLoadHistoryHintText(currentPosition)
                        }

                    }

                    // Failures are ignored, so the dialog keeps its defaults: threshold "0" and
                    // the first mode.
                    override fun onFailure(e: Throwable?) {

                    }
                })
        }
    }

    private var onLoadHistoryHintTextListener: OnLoadHistoryHintTextListener? = null

    /**
     * Internal hook that lets the history response update the threshold label that initView bound.
     */
    interface OnLoadHistoryHintTextListener {
        fun onLoadHistoryHintText(position: Int)
    }

    /**
     * Returns the mode labels, which initView replaces with the resource array.
     */
    fun getListData(): List<String> {
        return listData
    }

    /**
     * Replaces the mode labels used by the mode text and spinner.
     */
    fun setListData(value: List<String>) {
        listData = value
    }
    companion object {
        const val TYPE_RAPID_ACCELERATION = 1  // 急加速
        const val TYPE_RAPID_DECELERATION = 2  // 急减速
        const val TYPE_SHARP_TURN = 3          // 急转弯
        /**
         * The three lists share "0" as the first entry but cover different ranges: acceleration 0
         * and 2 to 10, deceleration 0 and 3 to 10, sharp turn 0 and 3 to 15.
         */
        private val rapidAccelerationValues = arrayListOf("0","2", "3", "4", "5", "6", "7", "8", "9", "10"
        )
        private val slowDownValues = arrayListOf(
            "0","3", "4", "5", "6", "7", "8", "9", "10"
        )
        private val sharpTurnValues = arrayListOf("0","3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15"
        )

        const val EXTRA_DRIVING_BEHAVIOR_TYPE = "extra_driving_behavior_type"
        const val EXTRA_CURRENT_COMMAND_LIST = "extra_current_device_command_list"
        const val EXTRA_CURRENT_DEVICE_TYPE = "extra_current_device_type"
        const val EXTRA_CAR_ID = "extra_car_id"
        /**
         * Maps each behavior type to its list of threshold values. Confirm, the history hint and
         * the threshold spinner all read it.
         */
        val drivingBehaviorMap = hashMapOf(
            TYPE_RAPID_ACCELERATION to rapidAccelerationValues,
            TYPE_RAPID_DECELERATION to slowDownValues,
            TYPE_SHARP_TURN to sharpTurnValues
        )

    }
    // 确认按钮的点击事件回调接口
    interface OnConfirmListener {
        /**
         * Receives the behavior type, the chosen threshold as an Int and the selected mode index.
         */
        fun onConfirm(drivingBehaviorType: Int, alarmValue: Int,modelPosition:Int)
    }

    private var onConfirmListener: OnConfirmListener? = null

    fun getOnConfirmListener(): OnConfirmListener? {
        return onConfirmListener
    }

    fun setOnConfirmListener(value: OnConfirmListener?) {
        onConfirmListener = value
    }

    /**
     * Removes the dialog title and makes the window background transparent. It builds the views
     * through initView before onViewCreated reads the arguments.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val rootView: View = inflater.inflate(R.layout.dialog_driving_behavior_model, container, false)
        initView(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // Missing Int arguments read as 0, and a missing list or car id becomes empty, which
            // makes loadHistory skip the request.
            currentDrivingBehaviorType = requireArguments().getInt(EXTRA_DRIVING_BEHAVIOR_TYPE)
            currentDeviceType = requireArguments().getInt(EXTRA_CURRENT_DEVICE_TYPE)
            currentCommandList = requireArguments().getStringArrayList(EXTRA_CURRENT_COMMAND_LIST) ?: arrayListOf()
            currentCarId = requireArguments().getString(EXTRA_CAR_ID) ?: ""
            // The history request is asynchronous, so its result may arrive after the listeners
            // below are set and overwrite the shown values.
            loadHistory(currentCarId,currentCommandList,currentDeviceType,currentDrivingBehaviorType)
            tvAlarmValue.setOnClickListener {
                if (context != null) {
                    // The list is looked up at click time from the current type; an unknown type
                    // gives an empty list.
                    val valueList = drivingBehaviorMap[currentDrivingBehaviorType] ?: arrayListOf()
                    val adapter = CommandSpinnerAdapter(requireContext(), valueList)

                    adapter.setSelectedPosition(currentPosition)
                    // The popup is anchored to the threshold label and starts with currentPosition
                    // highlighted.
                    SpinnerPopup.showSpinnerPopup(
                        context,
                        tvAlarmValue,
                        120,
                        adapter,
                        object :
                            SpinnerPopup.ItemClickListener {

                            override fun onClick(position: Int) {
                                tvAlarmValue.text = valueList[position]
                                adapter.setSelectedPosition(position)
                                // Keeps currentPosition in step with the label so that confirm
                                // sends the value the user sees.
                                currentPosition = position
                            }
                        }
                    )
                }
            }
            // Sets the title for each behavior and fills the tip format with a range string, "3~5"
            // for acceleration and deceleration and "4~7" for sharp turns.
            when (currentDrivingBehaviorType) {
                TYPE_RAPID_ACCELERATION -> {
                    tvTitle.text = getString(R.string.driving_behavior_rapid_acceleration)
                    tvWarningTip.text = String.format(getString(R.string.driving_behavior_warning_tip_format), "3~5")
                }

                TYPE_RAPID_DECELERATION -> {
                    tvTitle.text = getString(R.string.driving_behavior_rapid_deceleration)
                    tvWarningTip.text = String.format(getString(R.string.driving_behavior_warning_tip_format), "3~5")
                }

                TYPE_SHARP_TURN -> {
                    tvTitle.text = getString(R.string.driving_behavior_sharp_turn)
                    tvWarningTip.text = String.format(getString(R.string.driving_behavior_warning_tip_format), "4~7")
                }
            }
        }
    }
}
