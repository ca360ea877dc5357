/*
 * Shows a single-choice list of reminder types and reports the chosen type's id when the confirm
 * button is pressed. Reset clears the choice, sets the id back to 0 and notifies the listener.
 */
package com.valrevan.immediateposition.ui.widget.monitor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.donkingliang.labels.LabelsView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.data.entity.statistics.AlarmTypeBean

class InnerMsgPanelView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    var onPanelClickListener: InnerMsgPanelListener? = null
    /**
     * These views are looked up lazily on first use, which must happen after the layout is
     * inflated in init.
     */
    private val alarmTypeLabels by lazy { findViewById<LabelsView>(R.id.lb_alarm_type) }
    private val resetButton by lazy { findViewById<Button>(R.id.btn_reset) }
    private val sureButton by lazy { findViewById<Button>(R.id.btn_sure) }
    /**
     * Stays 0 until a label is selected, and is set to 0 again by reset; confirm reports this
     * value as it stands.
     */
    private var selectedAlarmTypeId = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_inner_msg_filter, this)
        initViews()
    }

    private fun initAlarmTypeLabels() {
        alarmTypeLabels.setSelectType(LabelsView.SelectType.SINGLE)
        val filterTypes = DeviceAppUtils.getReminderTypes()
        alarmTypeLabels.setLabels(
            filterTypes,
        ) { _, _, data: AlarmTypeBean -> data.name }

        // Only a selection writes the id; a deselection leaves the last selected id in place.
        alarmTypeLabels.setOnLabelSelectChangeListener { _: TextView?, data: Any, isSelect: Boolean, _: Int ->
            if (isSelect) {
                selectedAlarmTypeId = (data as AlarmTypeBean).id
            }
        }
    }

    private fun bindClickListeners() {
        resetButton.setOnClickListener { reset() }
        sureButton.setOnClickListener { onPanelClickListener?.onAlarmTypeConfirmed(selectedAlarmTypeId) }

    }

    private fun initViews() {
        initAlarmTypeLabels()
        bindClickListeners()
    }

    fun reset() {
        alarmTypeLabels.setSelectType(LabelsView.SelectType.SINGLE)
        // The listener is notified before the labels and the id are cleared.
        onPanelClickListener?.onReset()
        alarmTypeLabels.clearAllSelect()
        selectedAlarmTypeId = 0
    }

    interface InnerMsgPanelListener {
        fun onReset()

        fun onAlarmTypeConfirmed(selectType: Int)
    }
}
