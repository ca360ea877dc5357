/*
 * Lists voltage statistics for each vehicle: number, machine name, ACC state and voltage. ACC is a
 * nullable Boolean shown as the open or close string, or as a dash when absent. Each row routes
 * two kinds of tap to VoltageItemListener. One is the address entry, which is enabled only when
 * both lat and latC are present; the other is the whole row. setItems and clearItems replace or
 * empty the list and redraw everything.
 */
package com.valrevan.immediateposition.ui.adapter.me.statistics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.statistics.CarVoltageOverview

class CarVoltageAdapter(
    private val context: Context,
    private val listener: VoltageItemListener
) :
    RecyclerView.Adapter<CarVoltageAdapter.VoltageViewHolder>() {

    /**
     * This is the list passed to setItems, and getItems returns the same object. Changes made
     * through either side are seen by the other but are not announced to the RecyclerView.
     */
    private var items: ArrayList<CarVoltageOverview> = ArrayList()

    interface VoltageItemListener {
        fun onAddressClick(itemView: View, position: Int)
        fun onVoltageClick(itemView: View, position: Int)
    }

    class VoltageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val container =
            itemView.findViewById<LinearLayout>(R.id.ll_voltage_container)
        val number =
            itemView.findViewById<TextView>(R.id.tv_number)
        val deviceName =
            itemView.findViewById<TextView>(R.id.tv_device_name)
        val voltage =
            itemView.findViewById<TextView>(R.id.tv_voltage)
        val acc =
            itemView.findViewById<TextView>(R.id.tv_acc)
        private val addressIcon = itemView.findViewById<ImageView>(R.id.iv_address)
        val addressContainer = itemView.findViewById<LinearLayout>(R.id.ll_address)

    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun getItems(): ArrayList<CarVoltageOverview> {
        return items
    }

    override fun onBindViewHolder(holder: VoltageViewHolder, position: Int) {
        // Holders are not recycled, so the INVISIBLE state and the listeners set below stay with
        // this row and do not carry over to another one.
        holder.setIsRecyclable(false)

        val curr = items[position]

        // The number is printed as plain digits, so 7 shows as "7".
        holder.number.text = curr.number.toString()
        holder.deviceName.text = curr.machineName

        curr.acc?.let {
            if (it) holder.acc.text =
                context.getString(R.string.open)
            else holder.acc.text =
                context.getString(R.string.close)
        } ?: run {
            holder.acc.text = "-"
        }

        holder.voltage.text = curr.vol

        // Without coordinates there is no address to show, so the entry is hidden and inert
        if (curr.lat == null || curr.latC == null) {
            holder.addressContainer.visibility = View.INVISIBLE
            // The empty listener replaces any earlier one, so taps on the hidden entry do nothing.
            holder.addressContainer.setOnClickListener {

            }
        } else {
            // Entries that have both coordinates report their bind-time position to
            // onAddressClick.
            holder.addressContainer.setOnClickListener {
                listener.onAddressClick(it, position)
            }
        }

        holder.container.setOnClickListener {
            // Taps on the row and taps on the address entry go to separate listener methods.
            listener.onVoltageClick(it, position)
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoltageViewHolder {
        return VoltageViewHolder(
            LayoutInflater.from(context)
                .inflate(
                    R.layout.item_voltage_statistics_detail,
                    parent,
                    false
                )
        )
    }

    fun setItems(items: ArrayList<CarVoltageOverview>) {
        this.items = items
        notifyDataSetChanged()
    }

}
