/*
 * Handles an address lookup started by tapping an ACC row's non-domestic address field. The
 * address, or no_data on failure, goes into that TextView in the plain color. It is also cached on
 * the item unless the list has shrunk below the row's position.
 */
package com.valrevan.immediateposition.ui.adapter.me.statistics

import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationAccStatics
import com.valrevan.immediateposition.net.ApiClient

class AccOtherAddressCallback(
    private val textView: TextView,
    private val adapter: AccStatisticsAdapter,
    private val position: Int,
    private val statics: OperationAccStatics
) : ApiClient.GeoCallback {
    override fun onFail() {
        textView.text = StringUtils.getString(R.string.no_data)
        // Resets the prompt color that the adapter gives the check_the_address text.
        textView.setTextColor(ColorUtils.getColor(R.color.color_333333))
        // Only the item cache depends on the list size; the text and color above are set even when
        // this check returns early.
        if (adapter.data.size == 0 || position >= adapter.data.size) {
            return
        }
        statics.address = StringUtils.getString(R.string.no_data)
    }

    override fun onSuccess(address: String) {
        textView.text = address
        textView.setTextColor(ColorUtils.getColor(R.color.color_333333))
        if (adapter.data.size == 0 || position >= adapter.data.size) {
            return
        }
        statics.address = address
    }
}
