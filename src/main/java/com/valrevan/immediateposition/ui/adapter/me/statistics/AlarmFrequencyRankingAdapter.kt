/*
 * Shows a ranking of machines by alarm count, one row per AlarmCountRank, with the machine name
 * and a count label. The only per-position difference is the height of a top placeholder view: the
 * first row gets a taller gap than the rest, which sets the spacing above the list. The icon and
 * carStatus views are looked up but never set here, so they keep whatever the layout gives them.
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
import com.valrevan.immediateposition.core.util.env.DensityUtils
import com.valrevan.immediateposition.data.entity.statistics.AlarmCountRank
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter

class AlarmFrequencyRankingAdapter(ctx: Context) : BaseRvAdapter(ctx) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_alarm_frequency_ranking, parent, false)
        return RankingViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as RankingViewHolder
        val bean = data[position] as AlarmCountRank
        h.carName.text = bean.machineName
        // The count and the localized "times" string are joined with no space between them; for
        // example, 12 becomes "12" followed directly by the resource text.
        h.alarmTime.text = bean.alarmCount.toString() + context.resources.getString(R.string.times)
        // Fresh params are built on every bind, in both branches, so a holder first used for row 0
        // does not keep the 30-unit height when it is reused lower down.
        if (position == 0) {
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.toPx(context, 30)
            )
            // 0 is ConstraintLayout.LayoutParams.PARENT_ID, so this pins the placeholder's top to
            // the parent's top.
            layoutParams.topToTop = 0
            h.placeholder.layoutParams = layoutParams
        } else {
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.toPx(context, 15)
            )
            layoutParams.topToTop = 0
            h.placeholder.layoutParams = layoutParams
        }
    }


    class RankingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon = itemView.findViewById<ImageView>(R.id.iv_car_alarm_type)
        val carName = itemView.findViewById<TextView>(R.id.tv_car_name)
        val carStatus = itemView.findViewById<TextView>(R.id.tv_car_status)
        val alarmTime = itemView.findViewById<TextView>(R.id.tv_alarm_time)
        val placeholder = itemView.findViewById<View>(R.id.view_placeholder)
    }

}
