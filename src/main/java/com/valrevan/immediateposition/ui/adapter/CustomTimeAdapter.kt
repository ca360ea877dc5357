/*
 * Shows a list of time options with one row highlighted as selected, and reports taps through a
 * listener. Binding styles each row by comparing its position with selectedPosition. A tap stores
 * the new position, highlights the tapped row and notifies the listener, but leaves the other
 * visible rows untouched. The caller follows a tap with resetVisibleItemStyles to clear the old
 * highlight.
 */
package com.valrevan.immediateposition.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter

class CustomTimeAdapter(cxt: Context) : BaseRvAdapter(cxt) {

    private var listener: OnTimeSelectedListener? = null

    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private var selectedPosition = 0

    fun interface OnTimeSelectedListener {
        fun onTimeSelected(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemview =
            LayoutInflater.from(context).inflate(R.layout.item_rv_custom_time, parent, false)
        return TimeViewHolder(itemview)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TimeViewHolder
        holder.textView.text = data[position].toString()
        // The selected row gets the selected style; every other row is reset, since holders are
        // recycled.
        applyStyle(holder.textView, position == selectedPosition)
        holder.itemView.setOnClickListener {
            // Stores the position captured when the row was bound. Other rows are not rebound
            // here, so they only change through resetVisibleItemStyles or a later bind.
            selectedPosition = position
            applyStyle(holder.textView, true)
            listener?.onTimeSelected(position)
        }
    }

    /** Selected: white text on the selected shape. Otherwise color_333333 text on white. */
    private fun applyStyle(textView: TextView, selected: Boolean) {
        if (selected) {
            textView.setBackgroundResource(R.drawable.shape_device_logo_selected)
            textView.setTextColor(Color.WHITE)
        } else {
            textView.setTextColor(ColorUtils.getColor(R.color.color_333333))
            textView.setBackgroundColor(Color.WHITE)
        }
    }

    fun setListener(listener: OnTimeSelectedListener) {
        this.listener = listener
    }

    class TimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.tv_time)
    }

    /**
     * Clears the selected style from every laid-out row in 0..lastPosition except the given
     * position. Rows the layout manager has not laid out return null and are skipped. For example,
     * position 2 with lastPosition 4 restyles rows 0, 1, 3 and 4 if they are attached.
     */
    fun resetVisibleItemStyles(
        position: Int,
        lastPosition: Int,
        layoutManager: LinearLayoutManager
    ) {
        // 遍历所有可见的 ViewHolder，并重置不是当前点击项的样式
        for (i in 0..lastPosition) {
            if (i != position) {
                val holder = layoutManager.findViewByPosition(i)
                val tv = (holder ?: continue).findViewById<TextView>(R.id.tv_time)
                tv?.let { applyStyle(it, false) }
            }

        }
    }
}
