/*
 * Shows the management screen for one customer. It reads the customer passed as the "data" extra,
 * and on every resume it asks the view model for that customer's enterprise info, card balance and
 * platform counts. Each LiveData result is bound into the header and the three management item
 * views as it arrives. The bound enterprise info is stored in enterpriseInfo, fills the asset,
 * device and customer items, and triggers the profile-count request. Reset and delete each go
 * through a confirmation popup. A successful delete notifies other screens through EventBus and
 * closes this one.
 */
package com.valrevan.immediateposition.ui.activity.me.customermanagement

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import com.cyriro.utils.RandomUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.data.entity.Result
import com.valrevan.immediateposition.data.entity.dealer.DealerPlatfromInfo
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchCustomer
import com.valrevan.immediateposition.data.entity.dealer.customer.DealerCustomerBalance
import com.valrevan.immediateposition.data.entity.me.CustomerProfileData
import com.valrevan.immediateposition.data.entity.me.EnterpriseInfoBean
import com.valrevan.immediateposition.data.entity.user.User
import com.valrevan.immediateposition.data.event.CustomerChangedEvent
import com.valrevan.immediateposition.databinding.ActivityCustomerManagementSubBinding
import com.valrevan.immediateposition.ui.widget.CommonTitleView
import com.valrevan.immediateposition.ui.widget.me.CustomerManagementItemView
import com.valrevan.immediateposition.ui.widget.pop.DeleteCustormPop
import com.valrevan.immediateposition.ui.widget.pop.GeneralQueryInfoPop
import org.greenrobot.eventbus.EventBus

/**
 * Implements the reset-password callback of the customer item view and the tick callback of the
 * title view; initView registers this activity with both.
 */
class CustomerManagementSubActivity :
    BaseVMActivity<ActivityCustomerManagementSubBinding>(),
    CustomerManagementItemView.ResetPasswordListener,
    CommonTitleView.OnTickClickListener {
    /**
     * Assigned a new popup each time onResetPassword or onTickClick runs, so reading it before
     * either has run would throw UninitializedPropertyAccessException.
     */
    private lateinit var deletePop: DeleteCustormPop
    /**
     * Stays empty when the intent carries no customer, and the resume requests are then sent with
     * an empty id.
     */
    private var customerId: String = ""
    private var hasPermission = false
    private var customer: DealerSearchCustomer? = null
    /**
     * Holds a default-constructed bean until the first successful enterprise result replaces it,
     * so detail navigation and password reset read those defaults before then.
     */
    private var enterpriseInfo: EnterpriseInfoBean = EnterpriseInfoBean()
    private var tempPassword = ""

    /**
     * Configures the item views. The customer item gets password functions and its management
     * entry hidden, and the device item has its management click disabled.
     */
    override fun initView() {
        setImmersionAndStatusBarFont()
        mBinding.itemAssetManagement.applyBackgrounds()
        mBinding.itemDeviceManagement.setWhiteBackground()
        mBinding.itemCustomerManagement.setWhiteBackground()
        mBinding.itemCustomerManagement.addPasswordFunctions()
        mBinding.itemCustomerManagement.setResetPwdListener(this)
        mBinding.itemDeviceManagement.disableManagementClick()
        mBinding.itemCustomerManagement.hideCustomerManagementEntry()
        mBinding.itemAssetManagement.clearSelfAccount()
        mBinding.titleView.showRightTick()
        mBinding.titleView.mOnTickClickListener = this
    }

    /**
     * Registers listeners before reading the intent; neither step depends on the other.
     */
    override fun init() {
        initListener()
        initData()
    }

    fun initData() {
        // A missing extra leaves customer null and customerId unchanged.
        customer = intent.getParcelableExtra("data")
        customer?.let {
            customerId = it.id
        }
    }

    fun initListener() {
        mBinding.clHeader.setOnClickListener { openCustomerDetail(it) }
    }

    /**
     * Safe calls mean a null LiveData is never observed. Both enterprise handlers bind the same
     * data, so one successful result runs bindEnterpriseInfo twice and sends the profile request
     * twice.
     */
    override fun initObserver() {
        mViewModel.enterpriseInfoResult?.observe(this) { onEnterpriseInfoResult(it) }
        mViewModel.enterpriseInfoResult?.observe(this) { onEnterpriseRefreshResult(it) }
        mViewModel.customerBalanceResult?.observe(this) { onBalanceResult(it) }
        mViewModel.platformInfo?.observe(this) { onPlatformInfoResult(it) }
        mViewModel.customerProfile?.observe(this) { onProfileResult(it) }
        mViewModel.deleteUserResult?.observe(this) { onDeleteResult(it) }
        mViewModel.resetPasswordResult?.observe(this) { onPasswordResult(it) }
    }

    private fun onPlatformInfoResult(result: Result<*>) {
        if (result.isOk) {
            // The cast runs only on success and throws ClassCastException if the data is another
            // type.
            val platformInfo = result.data as DealerPlatfromInfo
            bindPlatformInfo(platformInfo)
        }
    }

    private fun onProfileResult(result: Result<*>) {
        if (result.isOk) {
            val profileData = result.data as CustomerProfileData
            bindProfileCount(profileData)
        }
    }

    /**
     * On success, CustomerChangedEvent is posted before the activity finishes (the list drops the row); on failure, the server
     * message is shown and the screen stays.
     */
    private fun onDeleteResult(result: Result<*>) {
        if (result.isOk) {
            showToast(getString(R.string.delete_success))
            EventBus.getDefault().post(CustomerChangedEvent())
            finish()
        } else {
            result.showMsg()
        }
    }

    /**
     * Only success is handled. The password shown is the one in the returned User.
     */
    private fun onPasswordResult(result: Result<User>) {
        if (result.isOk) {
            result.data?.let { onPasswordReset(true, it.password) }
        }
    }

    private fun onEnterpriseInfoResult(result: Result<EnterpriseInfoBean>) {
        if (result.isOk) {
            bindEnterpriseInfo(result.data)
        }
    }

    private fun onEnterpriseRefreshResult(result: Result<EnterpriseInfoBean>) {
        if (result.isOk) {
            bindEnterpriseInfo(result.data)
        }
    }

    private fun onBalanceResult(result: Result<DealerCustomerBalance>) {
        if (result.isOk) {
            bindCustomerBalance(result.data)
        }
    }

    /**
     * Types 0 and 1 both show the dealer label and 2 shows the government label. Any other value,
     * for example 5, shows the normal-user label with no space before the bar.
     */
    private fun showUserType(entType: Int) {
        val where = when (entType) {
            0 -> "${getString(R.string.dealer)} |"
            1 -> "${getString(R.string.dealer)} |"
            2 -> "${getString(R.string.government_customer)} |"
            else -> "${getString(R.string.dealer_string_normal_user)}|"
        }
        mBinding.tvUserType.text = where
    }

    private fun getUserInfoByUserId(entId: String) {
        mViewModel.loadEnterprise(entId)
    }

    private fun loadEnterpriseInfo(entId: String) {
        mViewModel.getEnterpriseInfo(entId)
    }

    private fun refreshEnterpriseInfo() {
        loadEnterpriseInfo(customerId)
    }

    private fun loadCustomerBalance(entId: String) {
        mViewModel.fetchPointCardById(entId)
    }

    private fun loadCustomerProfile(entId: String) {
        mViewModel.fetchCustomerProfile(entId)
    }

    private fun loadPlatformInfo(entId: String) {
        mViewModel.fetchUserPlatformInfoById(entId)
    }

    /**
     * Runs on every resume after the requests are sent. The management items show only when
     * pushStatus is 1, and userType 1 also binds the normal-user click.
     */
    private fun initPermission() {
        val hasRead = PosApp.getInstance().pushStatus == 1
        hasPermission = hasRead
        setManagementVisible(hasRead)
        if (customer?.userType == 1) {
            mBinding.itemAssetManagement.bindNormalUserClick()
        }
    }

    /**
     * Passes the annual count before the lifetime count for both imports and renewals.
     */
    private fun bindCustomerBalance(balance: DealerCustomerBalance) {
        mBinding.itemAssetManagement.setImportCardCounts(
            balance.annualImportCount.toInt(),
            balance.lifeImportCount.toInt()
        )
        mBinding.itemAssetManagement.setRenewalCardCounts(
            balance.annualRenewCardCount.toInt(),
            balance.lifeRenewCardCount.toInt()
        )
    }

    /**
     * The asset item receives entType as a string, while the customer item receives it as an Int.
     */
    private fun bindAssetItem() {
        mBinding.itemAssetManagement.setTargetUser(
            enterpriseInfo.entName,
            enterpriseInfo.entId,
            enterpriseInfo.entType.toString()
        )
    }

    private fun bindDeviceItem() {
        mBinding.itemDeviceManagement.setTargetUser(enterpriseInfo.entName, enterpriseInfo.entId.toString())
    }

    private fun bindCustomerItem() {
        mBinding.itemCustomerManagement.setAddCustomerParams(
            enterpriseInfo.entName,
            enterpriseInfo.entId,
            enterpriseInfo.entType
        )
        mBinding.itemCustomerManagement.setTransferUser(enterpriseInfo.entName, enterpriseInfo.entId)
        mBinding.itemCustomerManagement.setManagedUser(enterpriseInfo.entType, enterpriseInfo.entId)
    }

    /**
     * When hidden, the asset item is GONE and gives up its layout space, while the others are
     * INVISIBLE and keep theirs.
     */
    private fun setManagementVisible(visible: Boolean) {
        if (visible) {
            mBinding.itemAssetManagement.visibility = View.VISIBLE
            mBinding.itemDeviceManagement.visibility = View.VISIBLE
            mBinding.itemCustomerManagement.visibility = View.VISIBLE
            mBinding.line2.visibility = View.VISIBLE
        } else {
            mBinding.itemAssetManagement.visibility = View.GONE
            mBinding.itemDeviceManagement.visibility = View.INVISIBLE
            mBinding.itemCustomerManagement.visibility = View.INVISIBLE
            mBinding.line2.visibility = View.INVISIBLE
        }
    }

    /**
     * Reloads enterprise info, balance and platform counts each time the screen returns, for
     * example after the detail screen closes. Profile counts follow once the enterprise info is
     * bound.
     */
    override fun onResume() {
        super.onResume()
        getUserInfoByUserId(customerId)
        loadCustomerBalance(customerId)
        loadPlatformInfo(customerId)
        initPermission()
    }

    private fun openCustomerDetail(view: View) {
        // A bean whose entId is "0" opens no detail screen.
        if (enterpriseInfo.entId == "0") {
            return
        }
        val intent = Intent(this, CustomerSubDetailActivity::class.java)
        // Passes the enterprise info as the "data" extra, converted by GsonUtils.toJson.
        intent.putExtra("data", GsonUtils.toJson(enterpriseInfo))
        startActivity(intent)
    }

    /**
     * When StringUtils.isSpace(imgUrl) holds, the current image is left unchanged.
     */
    private fun loadHeadPortrait(imgUrl: String?) {
        if (StringUtils.isSpace(imgUrl)) {
            return
        }
        // Crops the image to a circle and shows the round launcher icon if loading fails.
        val request = Glide.with(this).load(imgUrl).circleCrop()
        request.error(
            R.mipmap.ic_launcher_round
        ).into(mBinding.ivHeadPortrait)
    }

    private fun generateAndResetPassword() {
        // Builds three random letters followed by three digits, for example "kqa" plus "407" gives
        // "kqa407". The reset request sends only entId.
        tempPassword =
            RandomUtils.randomFromString("abcdefghijklmnopqrstuvwxyz", 3) + RandomUtils.randomFromString("0123456789", 3)

        requestResetPassword(enterpriseInfo.entId)
    }

    private fun requestResetPassword(entId: String) {
        mViewModel.resetPassword(entId)
    }

    override fun onResetPassword() {
        // The "reset" popup runs the password reset only when the user confirms it.
        deletePop = DeleteCustormPop(this, "reset")
        // On every API level the popup is anchored to the decor view, which is attached to the
        // window.
        deletePop.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
        deletePop.onDeleteCustom {
            generateAndResetPassword()
        }
    }

    override fun onTickClick() {
        // The delete confirmation uses customerId from the intent, whereas reset uses
        // enterpriseInfo.entId.
        deletePop = DeleteCustormPop(this, "delete")
        deletePop.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
        deletePop.onDeleteCustom { mViewModel.deleteUser(customerId) }
    }

    fun onPasswordReset(success: Boolean, password: String) {
        if (success) {
            showAccountPopup(password)
        } else {
            showToast(getString(R.string.reset_password_fail))
        }
    }

    private fun showAccountPopup(password: String) {
        // Produces text such as "Account:user01    Password:kqa407", with four spaces between the
        // two parts. The copy button puts this same text on the clipboard.
        val account: String =
            getString(R.string.account) + ":" + enterpriseInfo.userName + "    " + getString(
                R.string.password
            ) + ":" + password
        val generalQueryInfoPop = GeneralQueryInfoPop(this)
        generalQueryInfoPop.setTvConfirm(getString(R.string.copy))
        generalQueryInfoPop.setListener { copyAccount(account) }
        generalQueryInfoPop.showPop(getString(R.string.tips_rset_success), account)
    }

    private fun copyAccount(accountText: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Replaces the current primary clip under the label "Simple text".
        val clip = ClipData.newPlainText("Simple text", accountText)
        clipboard.setPrimaryClip(clip)
        showToast(getString(R.string.copy_success))
    }

    fun bindEnterpriseInfo(entInfo: EnterpriseInfoBean) {
        enterpriseInfo = entInfo
        mBinding.tvName.text = entInfo.entName
        // Joins the label with a full-width colon here, unlike the ASCII colon used in the popup
        // text.
        mBinding.tvAccount.text = getString(R.string.account) + "：" + entInfo.userName
        showUserType(entInfo.entType)
        loadHeadPortrait(entInfo.imageUrl)
        // Status 0 shows the normal label in green. Any other status shows the stopped label in
        // grey.
        if (entInfo.status == 0) {
            mBinding.tvStatus.text = getString(R.string.dealer_string_normal_status)
            mBinding.tvStatus.setTextColor(ColorUtils.getColor(R.color.color_1AAD19))
        } else {
            mBinding.tvStatus.text = getString(R.string.stop_using)
            mBinding.tvStatus.setTextColor(ColorUtils.getColor(R.color.color_999999))
        }
        bindAssetItem()
        bindDeviceItem()
        bindCustomerItem()
        // Profile counts are requested only after enterprise info is bound, and are skipped when
        // StringUtils.isSpace(entId) holds.
        if (!StringUtils.isSpace(entInfo.entId)) {
            loadCustomerProfile(entInfo.entId)
        }
    }

    fun bindPlatformInfo(info: DealerPlatfromInfo) {
        // Null totals are shown as "0".
        mBinding.itemDeviceManagement.setCounts(info.allCount ?: "0", info.underCount ?: "0")
    }

    /**
     * Shows the total subordinate count followed by the direct subordinate count.
     */
    fun bindProfileCount(profileData: CustomerProfileData) {
        mBinding.itemCustomerManagement.setCounts(
            profileData.subCount,
            profileData.directSubCount
        )
    }
}
