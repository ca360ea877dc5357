/*
 * Handles an address lookup started by tapping a stay row's non-domestic address field. The
 * result, or no_data on failure, is cached on the OperationStay regardless of what the row now
 * shows.
 */
package com.valrevan.immediateposition.ui.adapter.me.statistics

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStay
import com.valrevan.immediateposition.net.ApiClient

class StayOtherAddressCallback(private val holder: BaseViewHolder, private val stay: OperationStay) :
    ApiClient.GeoCallback {
    override fun onFail() {
        // The tag is stored under the tv_address key even for this field. A holder that now shows
        // another stay keeps its text.
        if (holder.itemView.getTag(R.id.tv_address) === stay) {
            holder.setText(R.id.tv_address_other, StringUtils.getString(R.string.no_data))
            // Resets the prompt color that the adapter gives the check_the_address text.
            holder.setTextColor(R.id.tv_address_other, ColorUtils.getColor(R.color.color_333333))
        }
        stay.address = StringUtils.getString(R.string.no_data)
    }

    override fun onSuccess(address: String) {
        if (holder.itemView.getTag(R.id.tv_address) === stay) {
            holder.setText(R.id.tv_address_other, address)
            holder.setTextColor(R.id.tv_address_other, ColorUtils.getColor(R.color.color_333333))
        }
        stay.address = address
    }
}
