/*
 * Shows a list of statistics entries, each with an icon and a text label taken from resource ids
 * on its DeviceManagementOverviewBean. A tap on a row becomes one OperationListener callback,
 * chosen by the bean's operationType. onCreateViewHolder inflates the rows from one layout,
 * onBindViewHolder fills them and wires the taps, and the listener comes in separately through
 * setListener.
 */
package com.valrevan.immediateposition.ui.adapter.me.statistics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.immediateposition.R
import com.valrevan.immediateposition.data.entity.device.DeviceManagementOverviewBean
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter

class StatisticsNormalCustomerAdapter constructor(cxt: Context) :
    BaseRvAdapter(cxt) {

    /**
     * Null until setListener is called; until then a tap on a row calls nothing.
     */
    private var listener: OperationListener? = null

    fun setListener(listener: OperationListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each item in mData must be a DeviceManagementOverviewBean, or this cast throws.
        val bean = mData[position] as DeviceManagementOverviewBean
        val vh = holder as ItemViewHolder
        vh.icon.setImageResource(bean.operationIconId)
        vh.label.text = mContext.getText(bean.operationNameId)
        // The lambda reads listener when the row is tapped, not when it is bound, so a later
        // setListener call still reaches rows already on screen. For example, operationType 3
        // calls onSpeedingStatistics. Values outside 0 to 10 match no branch, so the tap is
        // ignored.
        vh.container.setOnClickListener {
            when (bean.operationType) {
                0 -> listener?.onRunOverview()
                1 -> listener?.onAlarmOverview()
                2 -> listener?.onMileageStatistics()
                3 -> listener?.onSpeedingStatistics()
                4 -> listener?.onStayingStatistics()
                5 -> listener?.onAccStatistics()
                6  -> listener?.onOilStatistics()
                7 -> listener?.onTemperatureStatistics()
                8 -> listener?.onVoltageStatistics()
                9 -> listener?.onBarCodeStatistics()
                10 -> listener?.onCaptureStatistics()
            }
        }
    }
    /**
     * Has one callback for each operationType value from 0 to 10, in the same order as the when
     * branches in onBindViewHolder.
     */
    interface OperationListener {
        fun onRunOverview()

        fun onAlarmOverview()

        fun onMileageStatistics()

        fun onSpeedingStatistics()

        fun onStayingStatistics()

        fun onAccStatistics()

        fun onOilStatistics()

        fun onTemperatureStatistics()

        fun onVoltageStatistics()

        fun onBarCodeStatistics()

        fun onCaptureStatistics()
    }

    class ItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val container: ConstraintLayout = itemView.findViewById(R.id.cl_container)
        val icon: ImageView = itemView.findViewById(R.id.iv_icon)
        val label: TextView = itemView.findViewById(R.id.tv_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is not read, so every row uses this one layout.
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.view_statistics_normal_customer, parent, false)
        return ItemViewHolder(view)
    }
}
