/*
 * Shows one numbered row per RunOverviewDetailBean in the adapter's data, with device name,
 * mileage, over-speed count and stop count. onCreateViewHolder inflates the row, and the holder
 * looks up its five TextViews once, so onBindViewHolder only assigns text.
 */
package com.valrevan.immediateposition.ui.adapter.me.statistics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.data.entity.statistics.RunOverviewDetailBean
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter

class RunOverviewDetailAdapter(context: Context) : BaseRvAdapter(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_run_overview_detail, parent, false)
        return RunOverviewDetailViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RunOverviewDetailViewHolder
        // Every element of data must be a RunOverviewDetailBean, or this cast throws.
        val entity = data[position] as RunOverviewDetailBean
        // Numbers start at 1, so position 0 shows "1".
        viewHolder.numberView.text = (position + 1).toString()
        viewHolder.deviceNameView.text = entity.machineName
        // Mileage is parsed from text and divided by 1000 before formatting, so "12500" becomes
        // 12.5. An unparsable or empty value counts as 0.
        viewHolder.mileageView.text = DeviceAppUtils.formatDistance((entity.mileage.toDoubleOrNull() ?: 0.0) / 1000)
        viewHolder.speedView.text = entity.overSpeedCount
        viewHolder.stayView.text = entity.stopCount
    }

    /**
     * Holds the row's views so that binding avoids repeated findViewById calls.
     */
    class RunOverviewDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val numberView: TextView
        val deviceNameView: TextView
        val mileageView: TextView
        val speedView: TextView
        val stayView: TextView

        init {
            numberView = itemView.findViewById(R.id.tv_number)
            deviceNameView = itemView.findViewById(R.id.tv_device_name)
            mileageView = itemView.findViewById(R.id.tv_mileage)
            speedView = itemView.findViewById(R.id.tv_speed)
            stayView = itemView.findViewById(R.id.tv_stay)
        }
    }
}
