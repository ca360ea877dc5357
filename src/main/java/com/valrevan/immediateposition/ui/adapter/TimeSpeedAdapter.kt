/*
 * Lists speed options with the second row (position 1) pre-highlighted. Binding chooses either the
 * highlighted style or the layout's default style for each position. A tap only highlights the
 * tapped row and stores no selection, so on rebind position 1 is highlighted again and the tapped
 * row returns to default.
 */
package com.valrevan.immediateposition.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter

class TimeSpeedAdapter(cxt: Context) : BaseRvAdapter(cxt) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemview =
            LayoutInflater.from(context).inflate(R.layout.item_time_speed, parent, false)
        return SpeedViewHolder(itemview)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SpeedViewHolder
        holder.textView.text = data[position].toString()
        // 设置第二项的初始样式为选中样式
        if (position == 1) {
            holder.textView.setBackgroundResource(R.drawable.shape_device_logo_selected)
            holder.textView.setTextColor(Color.WHITE)
        } else {
            // Restoring the styles saved in the holder undoes any highlight left on a recycled
            // view.
            holder.textView.background = holder.defaultBackground
            holder.textView.setTextColor(holder.defaultTextColors)
        }

        holder.itemView.setOnClickListener {
            holder.textView.setBackgroundResource(R.drawable.shape_device_logo_selected)
            holder.textView.setTextColor(Color.WHITE)
        }
    }

    class SpeedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.tv_speed)
        /**
         * Captured once at creation, before any binding changes the view, so these hold the
         * layout's own background and text colors.
         */
        val defaultBackground: Drawable? = textView.background
        val defaultTextColors: ColorStateList = textView.textColors
    }
}
