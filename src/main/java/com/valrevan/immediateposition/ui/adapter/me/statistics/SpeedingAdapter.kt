/*
 * Binds overspeed records to rows showing formatted speed, local point time and an address, and
 * reports row taps to a SpeedingItemListener. A record whose address is null or equals the no_data
 * string triggers an ApiClient.getAddress request during binding. The reply is written into the
 * holder and back into the record, so later binds reuse the cached address. A failed lookup stores
 * no_data, which still counts as missing, so the row asks again the next time it is bound.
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
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.statistics.SpeedingDetial
import com.valrevan.immediateposition.net.ApiClient

class SpeedingAdapter(private val mContext: Context, private val listener: SpeedingItemListener) :
        RecyclerView.Adapter<SpeedingAdapter.SpeedingViewHolder>() {
    /**
     * Assigning a new list replaces the reference and refreshes every row.
     */
    var items: ArrayList<SpeedingDetial> = arrayListOf()
        set(items) {
            field = items
            notifyDataSetChanged()
        }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: SpeedingViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Keeps this holder out of the recycled-view pool, so it is not handed to another row
        // while an address request for this one may still be pending.
        holder.setIsRecyclable(false)
        val detial = items[position]
        val speedString = DeviceAppUtils.formatStringWithUnit(detial.speed.toString(), true)
        holder.speedView.text = speedString
        holder.dateView.text = DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", detial.pointDt)
        // The no_data text is treated the same as a missing address, so addresses that failed
        // earlier are requested again.
        if (detial.address == null || detial.address == mContext.resources.getString(R.string.no_data)) {
            ApiClient.getAddress(detial.lat, detial.lon, detial.latc, detial.lonc, detial.carId.toString(),
                    102, object : ApiClient.GeoCallback {
                override fun onSuccess(address: String) {
                    holder.addressView.text = address
                    // The list may have been cleared or replaced before the reply arrives; the
                    // address is cached only while this record still sits at the bound position.
                    if (items.getOrNull(position) === detial) {
                        detial.address = address
                    }
                }

                override fun onFail() {
                    holder.addressView.text = mContext.resources.getString(R.string.no_data)
                    // no_data is stored only when the position still indexes the list, so a list
                    // that shrank before the reply causes no out-of-bounds write.
                    if (items.size != 0 && position < items.size) {
                        items[position].address = mContext.resources.getString(R.string.no_data)
                    }
                }
            })
        } else {
            holder.addressView.text = detial.address
        }
        // Taps inside the ClickGuard rapid-click window are ignored; the listener gets the
        // bind-time position.
        holder.containerLayout.setOnClickListener { view ->
            if (!ClickGuard.isRapidClick()) {
                listener.onItemClick(view, position)
            }
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeedingViewHolder {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_overspeed_detail, parent, false)
        return SpeedingViewHolder(view)
    }

    class SpeedingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val speedView: TextView = itemView.findViewById(R.id.tv_speed)
        val dateView: TextView = itemView.findViewById(R.id.tv_date)
        val addressView: TextView = itemView.findViewById(R.id.tv_address)
        val containerLayout: LinearLayout = itemView.findViewById(R.id.ll_speeding_item_container)

    }

    interface SpeedingItemListener {
        fun onItemClick(view: View, position: Int)
    }
}
