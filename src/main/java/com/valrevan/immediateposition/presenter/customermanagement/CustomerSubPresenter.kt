package com.valrevan.immediateposition.presenter.customermanagement

import com.valrevan.immediateposition.data.entity.me.PersonInfoSubBean
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.presenter.assetmanagement.PagePresenter
import com.valrevan.immediateposition.ui.activity.me.customermanagement.CustomerSubActivity

/**
 * Sub-account page: 1 the account's info, 2 its point balance, 3 its platform counts, 4 its
 * customer counts; deleting and resetting the password answer through the page's result calls.
 */
class CustomerSubPresenter : PagePresenter<CustomerSubActivity>() {

    fun getPersonInfo(userId: Int) {
        request(ApiClient.getApiService().getUserInfoByUserId(userId.toString(), false)) {
            val info = it.data ?: return@request
            // status 0 is an account in use
            send(1, PersonInfoSubBean(info.address, info.status == 0, info.email, info.imageUrl, info.linkMan,
                info.phone, info.entName, info.remark, info.entId.toLongOrNull() ?: 0L, info.userName, info.entType))
        }
    }

    fun getCustomerBalance(userId: Int) {
        request(ApiClient.getApiService().getPointCard(userId.toString())) { if (it.data != null) send(2, it.data) }
    }

    fun getPlatformInfo(userId: Int) {
        request(ApiClient.getApiService().getUserPlatformInfo(userId.toString())) { if (it.data != null) send(3, it.data) }
    }

    fun getProfileData(userId: Int) {
        request(ApiClient.getApiService().getCustomerProfileData(userId.toString())) { if (it.data != null) send(4, it.data) }
    }

    fun deleteCustomer(userId: Int) {
        request(ApiClient.getApiService().getDeleteUser(userId.toString())) { view()?.handleDeleteResult(it.isOk, it.resultCode) }
    }

    /** The server sets the new password of the account. */
    fun resetPassword(userType: Int, userId: Int, password: String) {
        request(ApiClient.getApiService().resetPassword(userId.toString())) { view()?.showResetPasswordResult(it.isOk) }
    }
}
