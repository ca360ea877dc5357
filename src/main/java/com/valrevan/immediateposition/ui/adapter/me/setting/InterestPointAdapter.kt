/*
 * Lists interest points by name, with a circle that shows whether each one is selected, and
 * toggles that flag in place when a row is tapped. The flag lives in the InterestPointBean objects
 * of the shared data list, so whoever owns that list can read the choices back afterwards. Several
 * rows can be selected at once.
 */
package com.valrevan.immediateposition.ui.adapter.me.setting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.ui.activity.me.pointinterest.SettingInterestPointActivity
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter

class InterestPointAdapter(context: Context) : BaseRvAdapter(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder =
            LayoutInflater.from(context).inflate(R.layout.item_interest_point, parent, false)
        return InterestPointViewHolder(viewHolder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as InterestPointViewHolder
        val point = data[position] as SettingInterestPointActivity.InterestPointBean
        h.name.text = point.pointName
        // Both branches set an image, so a recycled row never shows the previous item's state.
        if (point.isSelected) {
            h.status.setImageResource(R.drawable.svg_selected_circle)
        } else {
            h.status.setImageResource(R.drawable.svg_normal_circle)
        }
        h.itemView.setOnClickListener {
            // This flips the bean captured at bind time and then redraws every row, because only
            // the data changed, not the positions. For example, tapping a selected point once
            // shows the normal circle.
            point.isSelected = !point.isSelected
            notifyDataSetChanged()
        }
    }

    class InterestPointViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name = itemView.findViewById<TextView>(R.id.tv_point_name)
        val status = itemView.findViewById<ImageView>(R.id.iv_point_select_status)
    }
}
