/*
 * Shows bar-code statistics rows in a RecyclerView, each with its bar code, join time, the
 * adapter-wide machine name and an address. setItems swaps in the caller's list and clearItems
 * empties it, and both redraw the whole list; getItems hands back that same list. When a row's
 * address is null or equals the no_data string, binding asks ApiClient.getAddress to resolve it
 * from the row's coordinates. The answer goes into the row's view and back into the bean, so a
 * later bind shows it without another request. Row taps reach BarCodeItemListener with the
 * position from bind time.
 */
package com.valrevan.immediateposition.ui.adapter.me.statistics

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.ClickGuard
import com.valrevan.immediateposition.data.entity.statistics.BarCodeBean
import com.valrevan.immediateposition.net.ApiClient

/**
 * carId is sent with every address lookup, and machineName is shown on every row whatever the item
 * holds.
 */
class BarCodeAdapter(
    private val context: Context,
    private val listener: BarCodeItemListener,
    private val carId: String,
    private val machineName: String
) :
    RecyclerView.Adapter<BarCodeAdapter.BarCodeViewHolder>() {

    /**
     * Holds the list given to setItems by reference, so clearItems also empties the caller's list.
     */
    private var items: ArrayList<BarCodeBean> = ArrayList()

    interface BarCodeItemListener {
        fun onItemClick(itemView: View, position: Int)
    }

    class BarCodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val deviceName: TextView =
            itemView.findViewById(R.id.tv_device_name)
        val barCode: TextView =
            itemView.findViewById(R.id.tv_bar_code)
        val date: TextView =
            itemView.findViewById(R.id.tv_date)
        val address: TextView = itemView.findViewById(R.id.tv_address)
        val container: LinearLayout = itemView.findViewById(R.id.ll_bar_code_item_container)

    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun getItems(): ArrayList<BarCodeBean> {
        return items
    }

    override fun onBindViewHolder(
        holder: BarCodeViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        // Keeping the holder out of the recycle pool means a late address callback still writes
        // into views that belong to this row.
        holder.setIsRecyclable(false)

        val curr = items[position]

        holder.barCode.text = curr.barCode

        // date
        holder.date.text = curr.joinTime

        holder.deviceName.text = machineName

        // address
        if (curr.address == null || curr.address == context.resources.getString(R.string.no_data)) {
            // The no_data text counts as unresolved, so a failed lookup is tried again the next
            // time the row binds.
            ApiClient.getAddress(
                curr.lat,
                curr.lon,
                curr.latc,
                curr.lonc,
                carId,
                103,
                object: ApiClient.GeoCallback {
                    override fun onFail() {
                        holder.address.text = context.resources.getString(R.string.no_data)
                        // The bean is updated only if the list still holds the very same object at
                        // this position. After setItems swaps in a new list, the text still
                        // changes but the new bean is left alone.
                        if(items.size != 0 && position < items.size && items[position] === curr){
                            items[position].address =
                                context.resources.getString(R.string.no_data)
                        }
                    }

                    override fun onSuccess(address: String?) {
                        holder.address.text = address
                        if(items.size != 0 && position < items.size && items[position] === curr){
                            items[position].address = address
                        }
                    }
                })
        } else {
            holder.address.text = curr.address
        }

        holder.container.setOnClickListener {
            // Ignore repeated clicks in quick succession
            if (!ClickGuard.isRapidClick()) listener.onItemClick(
                it,
                position
            )
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BarCodeViewHolder {
        return BarCodeViewHolder(
            LayoutInflater.from(context)
                .inflate(
                    R.layout.item_bar_code_statistics_overview,
                    parent,
                    false
                )
        )
    }

    fun setItems(items: ArrayList<BarCodeBean>) {
        this.items = items
        notifyDataSetChanged()
    }

}
