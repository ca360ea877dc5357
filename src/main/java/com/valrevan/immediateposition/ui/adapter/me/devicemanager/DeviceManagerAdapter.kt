/*
 * Lists devices, as Car items from a dealer search, showing each machine name and IMEI, and
 * reports the tapped Car to the hosting context. The constructor casts the context to
 * DeviceSelectListener, so creating the adapter from a context that does not implement it throws
 * ClassCastException at once.
 */
package com.valrevan.immediateposition.ui.adapter.me.devicemanager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.car.Car
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter

class DeviceManagerAdapter(cxt: Context) : BaseRvAdapter(cxt) {
    // The hosting context must implement the listener
    private val listener: DeviceSelectListener = cxt as DeviceSelectListener

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every mData item must be a Car, or this cast throws while binding.
        val car = mData[position] as Car
        val vh = holder as DeviceManagerHolder
        vh.nameView.text = car.machineName
        vh.imeiView.text = car.imei
        vh.itemView.setOnClickListener {
            // Only the Car is passed, with no row index, unlike the customer adapter's callback.
            listener.onDeviceSelected(car)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_dealer_search_device, parent, false)
        return DeviceManagerHolder(itemView)
    }

    class DeviceManagerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView
        val imeiView: TextView

        init {
            nameView = itemView.findViewById(R.id.NameTv)
            imeiView = itemView.findViewById(R.id.ImeiTv)
        }
    }

    interface DeviceSelectListener {
        fun onDeviceSelected(bean: Car)
    }

}
