/*
 * Shows a list of more-operation entrances, one row each with an icon and a name taken from
 * resource ids. Every row uses the same layout, so a single view holder type serves all positions.
 */
package com.valrevan.immediateposition.ui.adapter.more

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.car.MoreOperationEntrance
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter

class MoreOperationAdapter(cxt: Context) :
    BaseRvAdapter(cxt) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The data list must hold only MoreOperationEntrance objects. Any other type fails this
        // cast at bind time.
        val bean = data[position] as MoreOperationEntrance
        val viewHolder = holder as MoreOperationViewHolder
        viewHolder.icon.setImageResource(bean.iconId)
        // nameId is used as a string resource id and resolved through the adapter's context.
        viewHolder.name.text = context.resources.getText(bean.nameId)
        viewHolder.container.setOnClickListener {
        }
    }

    /**
     * The view type is ignored, so every row is inflated from the same entrance layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_device_more_info_more_operation, parent, false)
        return MoreOperationViewHolder(view)
    }

    /**
     * Looks up the three child views once when the row is created, so binding does not search the
     * view tree again.
     */
    class MoreOperationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: ConstraintLayout = itemView.findViewById(R.id.cl_container)
        val icon: ImageView = itemView.findViewById(R.id.iv_operation_icon)
        val name: TextView = itemView.findViewById(R.id.tv_operation_name)
    }
}
