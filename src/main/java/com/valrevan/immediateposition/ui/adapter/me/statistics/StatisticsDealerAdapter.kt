/*
 * Lists operation entries, each a DeviceManagementOverviewBean carrying an icon resource, a name
 * string resource and an operation type. Tapping an entry's container maps its type, 0 through 12,
 * to the matching method of DealerActionListener. The listener is set through setListener and read
 * only when a tap happens, so it may be set before or after the rows are bound.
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
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.device.DeviceManagementOverviewBean
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter

class StatisticsDealerAdapter(cxt: Context) : BaseRvAdapter(cxt) {

    /**
     * This stays null until setListener is called; taps before that do nothing.
     */
    private var listener: DealerActionListener? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every element of data must be a DeviceManagementOverviewBean, or this cast throws.
        val bean = data[position] as DeviceManagementOverviewBean
        val viewHolder = holder as DealerViewHolder
        viewHolder.iconView.setImageResource(bean.operationIconId)
        // operationNameId is a string resource id, resolved through the adapter's context.
        viewHolder.nameView.setText(mContext.getText(bean.operationNameId))
        viewHolder.containerLayout.setOnClickListener(View.OnClickListener {
            // Each type from 0 to 12 calls the method with the same number; any other type is
            // ignored.
            when (bean.operationType) {
                0 -> {
                    listener?.onOperationType0()
                }

                1 -> {
                    listener?.onOperationType1()
                }

                2 -> {
                    listener?.onOperationType2()
                }

                3 -> {
                    listener?.onOperationType3()
                }

                4 -> {
                    listener?.onOperationType4()
                }

                5 -> {
                    listener?.onOperationType5()
                }

                6 -> {
                    listener?.onOperationType6()
                }

                7 -> {
                    listener?.onOperationType7()
                }

                8 -> {
                    listener?.onOperationType8()
                }

                9 -> {
                    listener?.onOperationType9()
                }

                10 -> {
                    listener?.onOperationType10()
                }

                11 -> {
                    listener?.onOperationType11()
                }

                12 -> {
                    listener?.onOperationType12()
                }
            }

        })
    }

    /**
     * Every entry uses the same row layout, so viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(mContext)
            .inflate(R.layout.item_rv_statistics_normal_customer, parent, false)
        return DealerViewHolder(view)
    }

    class DealerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView
        val nameView: TextView
        val containerLayout: ConstraintLayout

        init {
            containerLayout = itemView.findViewById(R.id.cl_container)
            iconView = itemView.findViewById(R.id.iv_icon)
            nameView = itemView.findViewById(R.id.tv_name)
        }
    }

    /**
     * Replaces any earlier listener. The new one also applies to rows that are already bound.
     */
    fun setListener(listener: DealerActionListener) {
        this.listener = listener
    }


    /**
     * There is one callback per operation type, each taking no arguments, so the implementer tells
     * entries apart only by which method is called.
     */
    interface DealerActionListener {
        fun onOperationType0()
        fun onOperationType1()
        fun onOperationType2()
        fun onOperationType3()
        fun onOperationType4()
        fun onOperationType5()
        fun onOperationType6()
        fun onOperationType7()
        fun onOperationType8()
        fun onOperationType9()
        fun onOperationType10()
        fun onOperationType11()
        fun onOperationType12()
    }
}
