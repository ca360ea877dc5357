/*
 * Shows a list of management entries, each an icon and a name resolved from resource ids held in a
 * DeviceManagementOverviewBean, and forwards taps to an OperationListener. onCreateViewHolder
 * inflates one row layout and the holder caches its three views. onBindViewHolder fills those
 * views and attaches a click handler that maps the entry's operationType (0 to 3) to one listener
 * method. The listener is supplied after construction through setListener, and taps before that do
 * nothing.
 */
package com.valrevan.immediateposition.ui.adapter.me.customermanager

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

class CustomerManagementOverviewAdapter(cxt: Context) : BaseRvAdapter(cxt) {
    /**
     * Null until setListener is called. The click handler reads this field at tap time, so rows
     * bound before a listener was set still dispatch once one exists.
     */
    private var listener: OperationListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every item in mData must be a DeviceManagementOverviewBean, otherwise this cast throws
        // ClassCastException during binding.
        val bean = mData[position] as DeviceManagementOverviewBean
        val vh = holder as CustomerManagementOverviewHolder
        vh.icon.setImageResource(bean.operationIconId)
        vh.nameView.setText(mContext.getString(bean.operationNameId))
        vh.container.setOnClickListener {
            // Dispatch the tapped entry by its operation type
            when (bean.operationType) {
                // Values outside 0 to 3 match no branch, so such a tap is silently ignored; for
                // example, operationType 4 calls nothing here.
                0 -> {
                    listener?.onOperationZero()
                }
                1 -> {
                    listener?.onOperationOne()
                }
                2 -> {
                    listener?.onOperationTwo()
                }
                3 -> {
                    listener?.onOperationThree()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false so RecyclerView can add the row itself while the parent still
        // supplies the layout params.
        return CustomerManagementOverviewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_rv_device_management_overview, parent, false)
        )
    }

    class CustomerManagementOverviewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val container: ConstraintLayout
        val icon: ImageView
        val nameView: TextView

        init {
            container = itemView.findViewById(R.id.cl_container)
            icon = itemView.findViewById(R.id.iv_icon)
            nameView = itemView.findViewById(R.id.tv_name)
        }
    }

    fun setListener(listener: OperationListener) {
        this.listener = listener
    }

    interface OperationListener {
        fun onOperationZero()

        fun onOperationOne()

        fun onOperationTwo()

        fun onOperationThree()
    }

}
