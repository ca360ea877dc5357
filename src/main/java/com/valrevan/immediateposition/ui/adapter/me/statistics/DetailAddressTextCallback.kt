/*
 * Takes the result of an automatic address lookup for one BarCodeDetailAdapter row, writes it into
 * that row's address view and stores it back in the adapter's list.
 */
package com.valrevan.immediateposition.ui.adapter.me.statistics

import com.valrevan.gljdw.R
import com.valrevan.immediateposition.net.ApiClient

class DetailAddressTextCallback(
    private val holder: BarCodeDetailAdapter.DetailViewHolder,
    private val adapter: BarCodeDetailAdapter,
    private val position: Int
) : ApiClient.GeoCallback {

    /**
     * The bean at this position when the lookup starts, or null if out of range. onSuccess stores
     * the address only while this same object is still there.
     */
    private val item = adapter.items.getOrNull(position)

    override fun onFail() {
        holder.address.text = adapter.context.resources.getString(R.string.no_data)
        if (adapter.items.size != 0 && position < adapter.items.size) {
            adapter.items[position].address =
                adapter.context.resources.getString(R.string.no_data)
        }
    }

    override fun onSuccess(address: String?) {
        holder.address.text = address
        if (adapter.items.size != 0 && position < adapter.items.size && adapter.items[position] === item) {
            adapter.items[position].address = address
        }
    }
}
