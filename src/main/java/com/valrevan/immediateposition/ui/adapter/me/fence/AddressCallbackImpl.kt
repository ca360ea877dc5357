/*
 * Takes the result of a reverse-geocoding request for one fence row and writes it to both the
 * row's location text and that fence's areaName, so later binds skip the lookup.
 */
package com.valrevan.immediateposition.ui.adapter.me.fence

import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.map.FenceManager
import com.valrevan.immediateposition.net.ApiClient

/**
 * 地址解析回调，将结果写入列表项和围栏数据。
 */
class AddressCallbackImpl(
    private val holder: FenceAdapter.FenceViewHolder,
    private val manager: FenceManager,
    private val adapter: FenceAdapter,
) : ApiClient.GeoCallback {
    override fun onSuccess(address: String) {
        holder.locationText.text = address
        manager.areaName = address
    }

    /**
     * The no-data string is also stored as areaName, so FenceAdapter will not request this fence's
     * address again.
     */
    override fun onFail() {
        holder.locationText.text = adapter.adapterContext.resources.getString(R.string.no_data)
        manager.areaName = adapter.adapterContext.resources.getString(R.string.no_data)
    }
}
