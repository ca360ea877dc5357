/*
 * Binds Device search results to rows that show the device name and IMEI. Entries flagged as
 * history show their stored history text with a history icon instead. Rows come from the base
 * adapter's data list, and each item is cast to Device. A tap on a row passes the bound Device to
 * mOnClickItemListener.
 */
package com.valrevan.immediateposition.ui.adapter.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter

/**
 * Describe: 搜索车辆适配器
 */
class SearchCarAdapter(ctx: Context) : BaseRvAdapter(ctx) {

    /**
     * This is lateinit, so clicking a row before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mOnClickItemListener: OnCarClickListener

    interface OnCarClickListener {
        fun onClick(data: Device)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CarViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_search_car, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as CarViewHolder) {
            val data = data[position] as Device
            nameView.text = data.machineName
            imeiView.text = "IMEI:  ${data.imei}"
            // Holders are recycled, so each branch resets what the other branch changes. The
            // history branch replaces the name set above and hides the IMEI.
            if (data.isHistory) {
                arrowView.setImageResource(R.drawable.history_record_icon)
                imeiView.visibility = View.GONE
                nameView.text = data.historyText
            } else {
                // defaultArrow restores the layout's original arrow after this holder has shown a
                // history row.
                arrowView.setImageDrawable(defaultArrow)
                imeiView.visibility = View.VISIBLE
                arrowView.visibility = View.VISIBLE
            }
            itemView.setOnClickListener {
                mOnClickItemListener.onClick(data)
            }
        }
    }

    class CarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView = itemView.findViewById<TextView>(R.id.tv_name)
        val imeiView = itemView.findViewById<TextView>(R.id.tv_imei)
        val arrowView = itemView.findViewById<ImageView>(R.id.iv_arrow)
        /**
         * Captured at inflation, before any bind replaces the image.
         */
        val defaultArrow = arrowView.drawable
    }

}
