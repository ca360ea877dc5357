package com.valrevan.immediateposition.presenter.assetmanagement

import com.valrevan.immediateposition.data.entity.asset.CardElement
import com.valrevan.immediateposition.data.entity.asset.TransferBody
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.me.assetmanagement.TransferImportPointKotlinActivity

/**
 * Import point transfer: 1 the own point balance, 2 the customer tree, 3 the transfer result
 * (arg1 1 on success).
 */
class TransferImportPointPresenter : PagePresenter<TransferImportPointKotlinActivity>() {

    /** Loads the balance and the customers that can receive points. */
    fun loadData() {
        request(ApiClient.getApiService().pointCard) { if (it.data != null) send(1, it.data) }
        request(ApiClient.getApiService().userTree) { send(2, ArrayList(it.data ?: emptyList())) }
    }

    /** transferType is the card code: 1 year import points, 2 lifetime import points. */
    fun transfer(targetUserId: Long, transferType: Int, count: Int, remark: String) {
        val body = TransferBody(targetUserId, remark, listOf(CardElement(transferType, count)))
        request(ApiClient.getApiService().getAssetTransfer(body)) { send(3, null, if (it.isOk) 1 else 0) }
    }
}
