/*
 * Binds refuel records to rows that show a one-based index, an icon chosen from the record's
 * oilNum and status, the volume and the local end time. Assigning items swaps the list and redraws
 * every row, while clear() empties the current list in place and then refreshes. Row taps and
 * location-icon taps go to the RefuelItemListener with the position captured at bind time.
 */
package com.valrevan.immediateposition.ui.adapter.me.statistics

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.ClickGuard
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.statistics.RefuelData

class RefuelAdapter(private val mContext: Context, private val mListener: RefuelItemListener) :
    RecyclerView.Adapter<RefuelAdapter.RefuelViewHolder>() {
    /**
     * Assigning a new list replaces the reference and refreshes all rows. Changing the list's
     * contents directly does not notify the adapter.
     */
    var items: ArrayList<RefuelData> = arrayListOf()
        set(items) {
            field = items
            notifyDataSetChanged()
        }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RefuelViewHolder, position: Int) {
        val data = items[position]
        // The shown number is the position plus one, so the first row reads 1.
        holder.numberView.text = (position + 1).toString()
        // oilNum 2 picks the icon_aux pair and any other value picks the plain pair. status 1
        // picks the refuel icon and anything else picks the reduce icon. For example, oilNum 2
        // with status 0 shows icon_aux_reduce_oil.
        if (data.oilNum == 2) {
            if (data.status == 1) {
                holder.oilIcon.setImageResource(R.drawable.icon_aux_refuel_oil)
            } else {
                holder.oilIcon.setImageResource(R.drawable.icon_aux_reduce_oil)
            }
        } else {
            if (data.status == 1) {
                holder.oilIcon.setImageResource(R.drawable.icon_refuel_oil)
            } else {
                holder.oilIcon.setImageResource(R.drawable.icon_reduce_oil)
            }
        }
        holder.oilNumView.text = data.volume.toString()
        holder.timeView.text = DateUtils.convertUtcToLocal(data.endTime)
        // Location taps are dropped while ClickGuard reports a rapid click; row taps below are not
        // guarded.
        holder.locationIcon.setOnClickListener { view ->
            if (!ClickGuard.isRapidClick()) {
                mListener.onLocationClick(view, position)
            }
        }
        holder.itemView.setOnClickListener { view ->
            mListener.onItemClick(view, position)
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RefuelViewHolder {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_oil_statistics, parent, false)
        return RefuelViewHolder(view)
    }

    class RefuelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val numberView: TextView = itemView.findViewById(R.id.numTv)
        val oilIcon: ImageView = itemView.findViewById(R.id.oil_Iv)
        val oilNumView: TextView = itemView.findViewById(R.id.oil_numTv)
        val timeView: TextView = itemView.findViewById(R.id.timeTv)
        val locationIcon: ImageView = itemView.findViewById(R.id.locationIv)
    }

    /**
     * Both callbacks receive the tapped view and the row position as it was when the row was
     * bound.
     */
    interface RefuelItemListener {
        fun onItemClick(view: View, position: Int)
        fun onLocationClick(view: View, position: Int)
    }
}
