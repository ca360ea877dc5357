/*
 * Shows one row per alarm type, with its icon, name, count, a percentage label and a progress bar
 * filled in proportion to that type's share. The percent value in each AlarmOverviewAlarmTypeBean
 * is treated as hundredths of a percent: the bar uses a 0–10000 scale and the label divides by
 * 100. As in the ranking list, the first row gets a taller top placeholder than the rest.
 */
package com.valrevan.immediateposition.ui.adapter.me.statistics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.env.DensityUtils
import com.valrevan.immediateposition.core.util.text.DecimalFormatter
import com.valrevan.immediateposition.data.constant.AlarmTypes
import com.valrevan.immediateposition.data.entity.statistics.AlarmOverviewAlarmTypeBean
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter

class AlarmTypeStatisticsAdapter(ctx: Context) : BaseRvAdapter(ctx) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder =
            LayoutInflater.from(context).inflate(R.layout.item_alarm_type_statistics, parent, false)
        return AlarmTypeViewHolder(viewHolder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as AlarmTypeViewHolder
        val bean = data[position] as AlarmOverviewAlarmTypeBean
        // Max is set before progress so the value is not clamped against the default maximum of
        // 100.
        h.progressBar.max = 10000
        // For example, a percent of 2537.0 fills 2537 of 10000, about a quarter; toInt drops any
        // fraction.
        h.progressBar.progress = bean.percent.toInt()
        // Following the same example, 2537.0 / 100.0 = 25.37 is passed to formatAmount and then
        // followed by "%".
        h.percent.text = DecimalFormatter.formatAmount(bean.percent / 100.0) + "%"
        h.alarmName.text = AlarmTypes.getAlarmName(context, bean.alarmType)
        h.number.text =
            String.format(context.getString(R.string.alarm_number), bean.alarmCount)
        h.icon.setImageResource(AlarmTypes.getAlarmSvgIcon(context, bean.alarmType))
        // The params are rebuilt on every bind so a recycled holder does not carry the first row's
        // taller gap; the 0 used for topToTop is PARENT_ID.
        if (position == 0) {
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.toPx(context, 30)
            )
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


    /**
     * Looks up each view once per holder, so binding only sets values.
     */
    class AlarmTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_alarm_type)
        val alarmName: TextView = itemView.findViewById(R.id.tv_alarm_name)
        val percent: TextView = itemView.findViewById(R.id.tv_percent)
        val number: TextView = itemView.findViewById(R.id.tv_number)
        val progressBar: ProgressBar = itemView.findViewById(R.id.p_bar)
        val placeholder: View = itemView.findViewById(R.id.view_placeholder)
    }

}
