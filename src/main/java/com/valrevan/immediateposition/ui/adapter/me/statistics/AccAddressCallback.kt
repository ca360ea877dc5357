/*
 * Receives an address lookup result for one ACC statistics row. It shows the address, or the
 * no_data text on failure, in that row's TextView and caches it on the item so later binds skip
 * the lookup.
 */
package com.valrevan.immediateposition.ui.adapter.me.statistics

import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationAccStatics
import com.valrevan.immediateposition.net.ApiClient

class AccAddressCallback(
    private val textView: TextView,
    private val adapter: AccStatisticsAdapter,
    private val position: Int,
    private val statics: OperationAccStatics
) : ApiClient.GeoCallback {
    override fun onFail() {
        textView.text = StringUtils.getString(R.string.no_data)
        // The TextView is always written first. The cache is skipped once the list is empty or
        // shorter than the bound position.
        if (adapter.data.size == 0 || position >= adapter.data.size) {
            return
        }
        statics.address = StringUtils.getString(R.string.no_data)
    }

    override fun onSuccess(address: String) {
        textView.text = address
        if (adapter.data.size == 0 || position >= adapter.data.size) {
            return
        }
        statics.address = address
    }
}
