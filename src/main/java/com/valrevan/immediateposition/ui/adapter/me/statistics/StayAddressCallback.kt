/*
 * Handles an address lookup for one stay row that was started during binding. The address, or
 * no_data on failure, is always cached on the OperationStay.
 */
package com.valrevan.immediateposition.ui.adapter.me.statistics

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStay
import com.valrevan.immediateposition.net.ApiClient

class StayAddressCallback(private val holder: BaseViewHolder, private val stay: OperationStay) : ApiClient.GeoCallback {
    override fun onFail() {
        // The identity check against the row's tag updates the text only if the holder still shows
        // this stay.
        if (holder.itemView.getTag(R.id.tv_address) === stay) holder.setText(R.id.tv_address, StringUtils.getString(R.string.no_data))
        stay.address = StringUtils.getString(R.string.no_data)
    }

    override fun onSuccess(address: String) {
        if (holder.itemView.getTag(R.id.tv_address) === stay) holder.setText(R.id.tv_address, address)
        stay.address = address
    }
}
