/*
 * Shows a row of point-of-interest icon choices and reports which one the user taps. Each
 * PointIconTypeBean picks its drawable from iconType and its highlighted look from isClicked. The
 * adapter never changes isClicked itself, so the listener must update the beans and refresh the
 * adapter for the highlight to move.
 */
package com.valrevan.immediateposition.ui.adapter.me.pointinterest

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.pointinterest.PointIconTypeBean
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter

/**
 * @desc 兴趣点图标选择列表适配器
 */
class PoiEditorPanelIconAdapter(
    cxt: Context
) : BaseRvAdapter(cxt) {

    private var listener: IconSelectListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = LayoutInflater.from(context).inflate(R.layout.item_poi_edit_panel_icon, parent, false)
        return IconViewHolder(viewHolder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position] as PointIconTypeBean
        val h = holder as IconViewHolder

        // Type 1 and any value outside 1–4 share the same drawable, so an iconType of 0 or 7 looks
        // identical to type 1.
        when (item.iconType) {
            1 -> h.icon.setImageResource(R.drawable.point_intest_icon2)
            2 -> h.icon.setImageResource(R.drawable.point_intest)
            3 -> h.icon.setImageResource(R.drawable.point_intest_icon1)
            4 -> h.icon.setImageResource(R.drawable.point_intest_icon3)
            else -> h.icon.setImageResource(R.drawable.point_intest_icon2)
        }
        // This is set on every bind so a recycled view does not keep the selected state of the
        // item it showed before.
        h.icon.isSelected = item.isClicked
        // The listener receives the bean itself, so it can flip isClicked on it and on the other
        // beans directly.
        h.icon.setOnClickListener {
            listener?.onIconSelected(item)
        }
    }

    fun setListener(listener: IconSelectListener?) {
        this.listener = listener
    }

    class IconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes a missing iv_poi_icon fail when the holder is created rather than later,
         * during a bind.
         */
        val icon: ImageView = itemView.findViewById<ImageView>(R.id.iv_poi_icon)!!
    }

    interface IconSelectListener {
        fun onIconSelected(item: PointIconTypeBean)
    }
}
