/*
 * Renders a list of feature entries, each an icon and a label taken from resource ids in a
 * DeviceManagementOverviewBean, and turns a tap on an entry into one of six listener callbacks.
 * Items come from the data list held by BaseRvAdapter, and every element must be a
 * DeviceManagementOverviewBean or the cast in onBindViewHolder throws. The listener is optional
 * and is set through setListener; until then, taps do nothing.
 */
package com.valrevan.immediateposition.ui.adapter.me.more

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.device.DeviceManagementOverviewBean
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter

/**
 * @desc 更多功能 RecyclerView 适配器
 */
class MoreFeaturesAdapter(cxt: Context) : BaseRvAdapter(cxt) {

    /**
     * Kept nullable so that taps before setListener are dropped silently; only the most recent
     * listener passed in is kept.
     */
    private var listener: MoreFeaturesListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = LayoutInflater.from(context).inflate(R.layout.item_rv_device_management_overview, parent, false)
        return FeatureViewHolder(viewHolder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = data[position] as DeviceManagementOverviewBean
        val feature = holder as FeatureViewHolder
        feature.icon.setImageResource(bean.operationIconId)
        // getText returns the resource as a CharSequence, so any styling in the string resource
        // survives.
        feature.name.text = context.getText(bean.operationNameId)
        // The handler captures the bean bound at this moment, and each rebind of a recycled holder
        // replaces it, so a tap always reports the row's current item.
        feature.container.setOnClickListener {
            // dispatch by the bean's operation type; unknown types are ignored
            when (bean.operationType) {
                // For example, operationType 3 calls onOperation3, while 6 or -1 match no branch.
                0 -> listener?.onOperation0()
                1 -> listener?.onOperation1()
                2 -> listener?.onOperation2()
                3 -> listener?.onOperation3()
                4 -> listener?.onOperation4()
                5 -> listener?.onOperation5()
            }
        }
    }

    fun setListener(listener: MoreFeaturesListener) {
        this.listener = listener
    }

    class FeatureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: ConstraintLayout = itemView.findViewById(R.id.cl_container)
        val icon: ImageView = itemView.findViewById(R.id.iv_icon)
        val name: TextView = itemView.findViewById(R.id.tv_name)
    }

    /**
     * There is one callback per operation type, and implementers must define all six even if some
     * types never appear in the data.
     */
    interface MoreFeaturesListener {
        fun onOperation0()

        fun onOperation1()

        fun onOperation2()

        fun onOperation3()

        fun onOperation4()

        fun onOperation5()
    }
}
