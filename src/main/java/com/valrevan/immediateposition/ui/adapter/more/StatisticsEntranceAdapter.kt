/*
 * Shows the statistics entrances in a list, one row each with an icon and a resource name. A click
 * on a row passes that row's StatisticsEntrance to the registered listener. The listener is read
 * when the click happens, so one set after binding still gets the click. With no listener, clicks
 * do nothing.
 */
package com.valrevan.immediateposition.ui.adapter.more

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.statistics.StatisticsEntrance
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter

class StatisticsEntranceAdapter(cxt: Context) :
    BaseRvAdapter(cxt) {

    /**
     * Stays null until setListener is called.
     */
    private var listener: EntranceClickListener? = null

    interface EntranceClickListener {
        fun onClicked(bean: StatisticsEntrance)
    }

    fun setListener(listener: EntranceClickListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The data list must hold only StatisticsEntrance objects, or this cast fails at bind
        // time.
        val bean = data[position] as StatisticsEntrance
        val viewHolder = holder as StatisticsEntranceViewHolder
        viewHolder.icon.setImageResource(bean.iconId)
        viewHolder.name.text = context.resources.getText(bean.nameId)
        // The lambda captures this bound item, so a recycled row reports the entrance it was last
        // bound to.
        viewHolder.container.setOnClickListener {
            listener?.onClicked(bean)
        }
    }

    /**
     * Every row uses the same entrance layout, whatever its view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_statistics_entrance, parent, false)
        return StatisticsEntranceViewHolder(view)
    }

    /**
     * Holds the container, icon and name views, which are found once when the row is created.
     */
    class StatisticsEntranceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: LinearLayout = itemView.findViewById(R.id.ll_container)
        val icon: ImageView = itemView.findViewById(R.id.iv_icon)
        val name: TextView = itemView.findViewById(R.id.tv_name)
    }
}
