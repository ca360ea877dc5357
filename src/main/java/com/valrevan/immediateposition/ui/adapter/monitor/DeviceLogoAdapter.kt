/*
 * Shows a grid of device logo images and gives a bordered background to the item whose car type
 * matches the current selection. The owner seeds the selection with setSelectedCarType before the
 * list binds. A tap reports the tapped car type to the listener, stores it as the new selection
 * and redraws every row, so the border moves to the tapped item's type. Bound items must be
 * DeviceLogoEntity and holders DeviceLogoViewHolder, or the casts in onBindViewHolder throw.
 */
package com.valrevan.immediateposition.ui.adapter.monitor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.monitor.DeviceLogoEntity
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter

class DeviceLogoAdapter(ctx: Context) : BaseRvAdapter(ctx) {
    private var listener: OnLogoClickListener? = null
    /**
     * Defaults to 3 until setSelectedCarType or a tap changes it. The match is by carType, not by
     * position, so entries that share a car type are all drawn as selected.
     */
    private var selectedCarType: Int = 3

    fun setSelectedCarType(carType: Int) {
        selectedCarType = carType
    }

    fun setOnLogoClickListener(listener: OnLogoClickListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_device_logo, parent, false)
        return DeviceLogoViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as DeviceLogoViewHolder
        val entity = data[position] as DeviceLogoEntity

        vh.logoImage.setImageResource(entity.resId)

        // 选中项使用带边框的背景
        if (entity.carType == selectedCarType) {
            vh.logoContainer.setBackgroundResource(R.drawable.bg_f6f7f8_8_stroke)
        } else {
            vh.logoContainer.setBackgroundResource(R.drawable.bg_f6f7f8_8)
        }

        // The listener is told before selectedCarType changes. A full refresh is needed because
        // the previously selected row must also be rebound to lose its border.
        vh.itemView.setOnClickListener {
            listener?.onClick(entity.carType)
            selectedCarType = entity.carType
            notifyDataSetChanged() // 刷新选中状态
        }
    }

    interface OnLogoClickListener {
        fun onClick(carType: Int)
    }

    class DeviceLogoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val logoContainer: FrameLayout = itemView.findViewById(R.id.fl_device_logo)
        val logoImage: ImageView = itemView.findViewById(R.id.iv_device_logo)
    }
}
