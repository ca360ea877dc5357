package com.valrevan.immediateposition.ui.adapter.me.statistics

import android.widget.TextView
import com.blankj.utilcode.util.b0
import com.blankj.utilcode.util.i
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationAccStatics
import com.valrevan.immediateposition.net.ApiClient

/**
 * Like AccAddressCallback, but for the tap-triggered view. It also resets the colour from the link
 * colour to normal text.
 */
class AccOtherAddressCallback(
    private val textView: TextView,
    private val adapter: AccStatisticsAdapter,
    private val position: Int,
    private val statics: OperationAccStatics
) : ApiClient.GeoCallback {
    override fun onFail() {
        textView.text = b0.c(R.string.no_data)
        textView.setTextColor(i.a(R.color.color_333333))
        // The item is written only while the adapter still has more rows than position. Storing
        // no_data keeps the row eligible for another tap lookup.
        if (adapter.data.size == 0 || position >= adapter.data.size) {
            return
        }
        statics.address = b0.c(R.string.no_data)
    }

    override fun onSuccess(address: String) {
        textView.text = address
        textView.setTextColor(i.a(R.color.color_333333))
        if (adapter.data.size == 0 || position >= adapter.data.size) {
            return
        }
        statics.address = address
    }
}
