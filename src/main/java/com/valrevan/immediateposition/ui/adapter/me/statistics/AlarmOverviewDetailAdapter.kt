/*
 * Lists alarm records, each showing an icon and a name derived from its alarm type, its time, and
 * a shared caption in the car-name slot; a tap passes the record to the listener. Type names,
 * icons and time formatting are delegated to AlarmTypes and DateUtils. setEmptyText and
 * setListener only store values, so rows already on screen show a new caption only after they are
 * rebound.
 */
package com.valrevan.immediateposition.ui.adapter.me.statistics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.constant.AlarmTypes
import com.valrevan.immediateposition.data.entity.alarmstatistics.AlarmList
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter

class AlarmOverviewDetailAdapter(ctx: Context) : BaseRvAdapter(ctx) {

    /**
     * The same text is used for every row, and it stays empty until setEmptyText is called.
     */
    private var emptyText: String = ""

    private var listener: AlarmDetailListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder =
            LayoutInflater.from(context).inflate(R.layout.item_alarm_overview_detail, parent, false)
        return AlarmDetailViewHolder(viewHolder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as AlarmDetailViewHolder
        val alarm = data[position] as AlarmList
        // The car-name view shows this adapter-wide text rather than a field of the alarm, so
        // every row reads the same.
        h.carName.text = emptyText //carName
        h.alarmType.text = AlarmTypes.getAlarmName(context, alarm.alarmType) //alarmTypeName
        // The pattern given here is the one DateUtils.convertToLocalTime is asked to use for the
        // alarm time.
        h.alarmTime.text = DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", alarm.alarmTime) //time
        h.icon.setImageResource(AlarmTypes.getAlarmSvgIcon(context, alarm.alarmType)) //icon
        h.itemView.setOnClickListener {
            listener?.onItemClick(alarm) //点击事件
        }
    }

    fun setEmptyText(text: String) {
        emptyText = text
    }

    /**
     * Passing null clears the listener, after which taps do nothing.
     */
    fun setListener(listener: AlarmDetailListener?) {
        this.listener = listener
    }

    class AlarmDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_alarm_type)
        val carName: TextView = itemView.findViewById(R.id.tv_car_name)
        val alarmType: TextView = itemView.findViewById(R.id.tv_alarm_type)
        val alarmTime: TextView = itemView.findViewById(R.id.tv_alarm_time)
    }

    interface AlarmDetailListener {
        fun onItemClick(bean: AlarmList)
    }
}
