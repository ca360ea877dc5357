/*
 * Handles the tap-triggered address lookup for a BarCodeDetailAdapter row in its other layout. It
 * shows the result, or no_data, in color_333333 and stores it on the row's bean.
 */
package com.valrevan.immediateposition.ui.adapter.me.statistics

import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.net.ApiClient

class DetailOtherAddressCallback(
    private val holder: BarCodeDetailAdapter.DetailViewHolder,
    private val adapter: BarCodeDetailAdapter,
    private val position: Int
) : ApiClient.GeoCallback {

    /**
     * Captured when the callback is built. onSuccess stores the address only if this bean is still
     * at the position, while onFail checks bounds only.
     */
    private val item = adapter.items.getOrNull(position)

    override fun onFail() {
        holder.otherAddress.text = adapter.context.resources.getString(R.string.no_data)
        // The colour switches from the blue prompt to normal text even on failure.
        holder.otherAddress.setTextColor(ColorUtils.getColor(R.color.color_333333))
        if (adapter.items.size != 0 && position < adapter.items.size) {
            adapter.items[position].address =
                adapter.context.resources.getString(R.string.no_data)
        }
    }

    override fun onSuccess(address: String?) {
        holder.otherAddress.text = address
        holder.otherAddress.setTextColor(ColorUtils.getColor(R.color.color_333333))

        if (adapter.items.size != 0 && position < adapter.items.size && adapter.items[position] === item) {
            adapter.items[position].address = address
        }
    }
}
