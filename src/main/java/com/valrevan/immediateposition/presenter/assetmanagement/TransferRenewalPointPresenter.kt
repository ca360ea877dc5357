package com.valrevan.immediateposition.presenter.assetmanagement

import com.valrevan.immediateposition.data.entity.asset.CardElement
import com.valrevan.immediateposition.data.entity.asset.TransferBody
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.me.assetmanagement.TransferRenewalPointKotlinActivity

/**
 * Renewal point transfer: 1 the own point balance, 2 the customer tree, 3 the transfer result
 * (arg1 1 on success).
 */
class TransferRenewalPointPresenter : PagePresenter<TransferRenewalPointKotlinActivity>() {

    /** Attaches the page again and loads the customers that can receive points. */
    fun subscribe() {
        attachView()
        request(ApiClient.getApiService().userTree) { send(2, ArrayList(it.data ?: emptyList())) }
    }

    /** Stops the replies and cancels what is pending. */
    fun unsubscribe() {
        detachView()
    }

    fun loadBalance() {
        request(ApiClient.getApiService().pointCard) { if (it.data != null) send(1, it.data) }
    }

    /** transferType is the card code: 3 year renewal points, 4 lifetime renewal points. */
    fun transferRenewalPoint(targetUserId: Long, transferType: Int, count: Int, remark: String) {
        val body = TransferBody(targetUserId, remark, listOf(CardElement(transferType, count)))
        request(ApiClient.getApiService().getAssetTransfer(body)) { send(3, null, if (it.isOk) 1 else 0) }
    }
}
