/*
 * Shows one sub-account's profile, point balances, device counts and customer counts, and offers
 * account and device actions for it. initData reads the account from the launching intent. Each
 * onResume sends four presenter requests whose results come back as Messages, split by msg.what
 * into cases 1 to 4. Case 1 stores personInfo, and most click handlers do nothing until it is set.
 * Permission checks re-run on every resume to show or hide each action row, and delete and reset
 * outcomes come back through handleDeleteResult and showResetPasswordResult.
 */
package com.valrevan.immediateposition.ui.activity.me.customermanagement

import android.content.Intent
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyriro.utils.StatusBarUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.core.base.CustomBaseMPActivity
import com.valrevan.immediateposition.core.util.text.PermissionUtils
import com.valrevan.immediateposition.data.entity.dealer.DealerPlatfromInfo
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchCustomer
import com.valrevan.immediateposition.data.entity.dealer.customer.DealerCustomerBalance
import com.valrevan.immediateposition.data.entity.me.CustomerProfileData
import com.valrevan.immediateposition.data.entity.me.PersonInfoSubBean
import com.valrevan.immediateposition.data.event.CustomerChangedEvent
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.net.picasso.PicassoCornerTransform
import com.valrevan.immediateposition.presenter.customermanagement.CustomerSubPresenter
import com.valrevan.immediateposition.ui.activity.me.AddCustomerActivity
import com.valrevan.immediateposition.ui.activity.me.BatchSalesActivity
import com.valrevan.immediateposition.ui.activity.me.BatchTransferActivity
import com.valrevan.immediateposition.ui.activity.me.ImportUserActivity
import com.valrevan.immediateposition.ui.activity.me.assetmanagement.PointCardRecordActivity
import com.valrevan.immediateposition.ui.activity.me.assetmanagement.TransferImportPointKotlinActivity
import com.valrevan.immediateposition.ui.activity.me.assetmanagement.TransferRenewalPointKotlinActivity
import com.valrevan.immediateposition.ui.activity.me.dealersearch.DealerModifyPassWordActivity
import com.valrevan.immediateposition.ui.activity.me.devicemanagement.BatchRenewalKotlinActivity
import com.valrevan.immediateposition.ui.widget.pop.DeleteCustormPop
import com.squareup.picasso.Picasso
import org.greenrobot.eventbus.EventBus

/**
 * 客户管理（子账号管理）
 *
 */
@Deprecated(message = "该功能已重写，此活动弃用")
class CustomerSubActivity : CustomBaseMPActivity<CustomerSubPresenter>() {
    override fun getLayoutRes(): Int = R.layout.activity_customer_sub

    override fun createPresenter(): CustomerSubPresenter {
        return CustomerSubPresenter()
    }

    /**
     * Parcelable account read from the "data" extra; it stays null if the extra is missing.
     */
    private var customer: DealerSearchCustomer? = null
    /**
     * Id used for all four data requests and for delete; it stays 0 when no account was passed, so
     * requests then go out with 0.
     */
    private var userId: Int = 0
    /**
     * Set only by message case 1; click handlers check isInitialized first, so taps before the
     * profile arrives are ignored instead of throwing.
     */
    private lateinit var personInfo: PersonInfoSubBean
    /**
     * Rebuilt on every delete or reset tap; the field only keeps the latest popup.
     */
    private lateinit var deleteCustomPop: DeleteCustormPop

    override fun initData() {
        customer = intent.getParcelableExtra("data")
        // userId is copied once here, so later changes to customer do not affect requests.
        customer?.let {
            userId = it.userId
        }
    }

    override fun initView() {
        StatusBarUtils.setStatusBar(this, null)

        // Opens the detail screen with the loaded profile; it does nothing until case 1 has run.
        findViewById<View>(R.id.cl_head).setOnClickListener {
            if (!::personInfo.isInitialized) return@setOnClickListener
            startActivity(
                Intent(
                    this,
                    CustomerSubDetailActivity::class.java
                ).putExtra("data", personInfo)
            )
        }

        findViewById<ImageView>(R.id.iv_device_management_arrow).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_customer_management_arrow).visibility = View.GONE
        // These rows are made visible here, but refreshCustomerViews runs later in onResume and
        // may hide them again, so permissions decide in the end.
        findViewById<View>(R.id.rl_reset_password).visibility = View.VISIBLE
        findViewById<View>(R.id.rl_modify_password).visibility = View.VISIBLE
    }

    /**
     * Each case casts msg.obj to a fixed type, so the sender must pair what and obj the same way
     * or the cast throws ClassCastException.
     */
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            1 -> {
                // Assigning here is what unlocks every handler guarded by isInitialized; a later
                // case-1 message replaces the profile.
                personInfo = msg.obj as PersonInfoSubBean
                findViewById<TextView>(R.id.tv_name).text = personInfo.nickName
                findViewById<TextView>(R.id.tv_account).text =
                    getString(R.string.string_account) + "：" + personInfo.userName
                showUserType(personInfo.userType)
                loadHeadPortrait(personInfo.imageURL)
                // available picks the on or off status text; no third state exists.
                if (personInfo.available) {
                    findViewById<TextView>(R.id.tv_status).text =
                        getString(R.string.string_person_state_on)
                } else {
                    findViewById<TextView>(R.id.tv_status).text =
                        getString(R.string.string_person_state_off)
                }

            }
            2 -> {
                // Balance fields are set straight into TextViews, so they are already display text
                // here.
                val personBalance = msg.obj as DealerCustomerBalance
                findViewById<TextView>(R.id.tv_import_point_normal_value).text =
                    personBalance.annualImportCount
                findViewById<TextView>(R.id.tv_import_point_lifelong_value).text =
                    personBalance.lifeImportCount
                findViewById<TextView>(R.id.tv_renewal_point_normal_value).text =
                    personBalance.annualRenewCardCount
                findViewById<TextView>(R.id.tv_renewal_point_lifelong_value).text =
                    personBalance.lifeRenewCardCount
            }
            3 -> {
                // Total purchased and in-stock counts for the platform summary card.
                val dealerPlatfromInfo = msg.obj as DealerPlatfromInfo
                findViewById<TextView>(R.id.tv_purchase_value).text = dealerPlatfromInfo.allCount
                findViewById<TextView>(R.id.tv_in_stock_value).text = dealerPlatfromInfo.underCount
            }
            4 -> {
                // The counts are numbers and need toString before display.
                val customerProfileData = msg.obj as CustomerProfileData
                findViewById<TextView>(R.id.tv_total_customer_value).text =
                    customerProfileData.subCount.toString()
                findViewById<TextView>(R.id.tv_direct_subordinate_value).text =
                    customerProfileData.directSubCount.toString()
            }
        }
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_delete_user).setOnClickListener {
            // The "delete" mode string and the "reset" mode string use the same popup class; both
            // confirm through onDeleteCustom.
            deleteCustomPop = DeleteCustormPop(this, "delete")
            deleteCustomPop.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)

            // Runs only on confirm; the result comes back through handleDeleteResult.
            deleteCustomPop.onDeleteCustom {
                // Uses the intent's userId, not personInfo, so delete can be confirmed before the
                // profile loads.
                requestDeleteCustomer(userId)
            }
        }
        findViewById<View>(R.id.rl_add_customer_container).setOnClickListener {
            // Passes the loaded account as the parent of the new customer.
            if (!::personInfo.isInitialized) return@setOnClickListener
            startActivity(
                Intent(this, AddCustomerActivity::class.java)
                    .putExtra("currentName", personInfo.nickName)
                    .putExtra("parentId", personInfo.userId)
            )
        }
        findViewById<View>(R.id.rl_transfer_customer_container).setOnClickListener {
            if (!::personInfo.isInitialized) return@setOnClickListener
            // The id is passed as a String here, while AddCustomerActivity gets it unconverted.
            TransferCustomerActivity.start(this, personInfo.nickName, personInfo.userId.toString())
        }
        findViewById<View>(R.id.rl_reset_password).setOnClickListener {
            if (!::personInfo.isInitialized) return@setOnClickListener
            // Guarded like the others because the confirm callback reads personInfo.
            deleteCustomPop = DeleteCustormPop(this, "reset")
            deleteCustomPop.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)

            deleteCustomPop.onDeleteCustom {
                // The same literal is appended to the success toast in showResetPasswordResult, so
                // the two must change together.
                requestResetPassword(personInfo.userType, personInfo.userId.toInt(), "123456")
            }
        }
        findViewById<View>(R.id.rl_modify_password).setOnClickListener {
            if (!::personInfo.isInitialized) return@setOnClickListener
            // The "extra" value tells the password screen which caller opened it; userType and
            // userId name the account whose password is changed.
            startActivity(
                Intent(
                    this,
                    DealerModifyPassWordActivity::class.java
                ).putExtra("extra", "CustomerSubActivity")
                    .putExtra("userType", personInfo.userType)
                    .putExtra("userId", personInfo.userId)
            )
        }
        findViewById<View>(R.id.rl_import_point_transfer).setOnClickListener {
            if (!::personInfo.isInitialized) return@setOnClickListener
            // Tapping without this permission does nothing; refreshPointTransferViews also hides
            // the label in that case.
            if (PermissionUtils.hasPermission("account:transfer:import:point")) {
                startActivity(
                    Intent(
                        this,
                        TransferImportPointKotlinActivity::class.java
                    ).putExtra("targetUserName", personInfo.nickName)
                        .putExtra("targetUserId", personInfo.userId.toString())
                        .putExtra("targetUserType", personInfo.userType.toString())
                )
            }
        }
        findViewById<View>(R.id.rl_renewal_point_transfer).setOnClickListener {
            if (!::personInfo.isInitialized) return@setOnClickListener
            // Checks the same permission key as the import-point row, so one grant controls both
            // transfer actions.
            if (PermissionUtils.hasPermission("account:transfer:import:point")) {
                startActivity(
                    Intent(
                        this,
                        TransferRenewalPointKotlinActivity::class.java
                    ).putExtra("targetUserName", personInfo.nickName)
                        .putExtra("targetUserId", personInfo.userId.toString())
                        .putExtra("targetUserType", personInfo.userType.toString())
                )
            }
        }
        findViewById<View>(R.id.ll_point_card_record_road_sign).setOnClickListener {
            if (!::personInfo.isInitialized) return@setOnClickListener
            // The false argument is passed to PointCardRecordActivity.start unchanged; its meaning
            // lies in that method.
            PointCardRecordActivity.start(this, personInfo.userId, false)
        }

        // No personInfo guard because no account data is put in the intent.
        findViewById<View>(R.id.rl_device_renewal_container).setOnClickListener {
            startActivity(Intent(this, BatchRenewalKotlinActivity::class.java))
        }
        // Import, transfer and sale all target the loaded account by nickname and id as a String.
        findViewById<View>(R.id.rl_device_import_container).setOnClickListener {
            if (!::personInfo.isInitialized) return@setOnClickListener
            startActivity(
                Intent(
                    this,
                    ImportUserActivity::class.java
                ).putExtra("targetUserName", personInfo.nickName)
                    .putExtra("targetUserId", personInfo.userId.toString())
            )
        }
        findViewById<View>(R.id.rl_transfer_device_container).setOnClickListener {
            if (!::personInfo.isInitialized) return@setOnClickListener
            startActivity(
                Intent(
                    this,
                    BatchTransferActivity::class.java
                ).putExtra("targetUserName", personInfo.nickName)
                    .putExtra("targetUserId", personInfo.userId.toString())
            )
        }
        findViewById<View>(R.id.rl_sale_device_container).setOnClickListener {
            if (!::personInfo.isInitialized) return@setOnClickListener
            startActivity(
                Intent(
                    this,
                    BatchSalesActivity::class.java
                ).putExtra("targetUserName", personInfo.nickName)
                    .putExtra("targetUserId", personInfo.userId.toString())
            )
        }

    }

    /**
     * Only refreshPermissionViews sets this; a userType outside 0, 1, 2, 7 or 8 keeps the previous
     * value, which starts as false.
     */
    private var isAdmin = false

    override fun onDestroy() {
        super.onDestroy()
        // Detaches after super.onDestroy, so a presenter result arriving later should no longer
        // reach this activity.
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from any screen launched here fetches the profile,
        // balance, platform and profile counts again.
        requestPersonInfo(userId)
        requestBalance(userId)
        requestPlatformInfo(userId)
        requestProfileData(userId)
        // Re-checked on each resume because permissions or the signed-in user may change while a
        // launched screen is open.
        refreshPermissionViews()
    }

    /**
     * 处理删除账户的结果，并显示相应的提示消息
     * @param success 删除操作是否成功
     * @param code 返回的错误码（如果删除失败）
     */
    fun handleDeleteResult(success: Boolean, code: Int) {
        if (success) {
            showToast(getString(R.string.string_delete_customer_success))
            // Posted before finish so that any subscriber to CustomerChangedEvent can refresh.
            EventBus.getDefault().post(CustomerChangedEvent())
            finish()
        } else {
            // -10023 and -10017 each get their own failure message; every other code, including 0,
            // falls to the generic one.
            when (code) {
                -10023 -> {
                    showToast(getString(R.string.string_delete_customer_fail_has_sub))
                }
                -10017 -> {
                    showToast(getString(R.string.string_delete_customer_fail_has_dev))
                }
                else -> {
                    showToast(getString(R.string.string_delete_customer_fail))
                }
            }
        }
    }


    fun showResetPasswordResult(success: Boolean) {
        if (success) {
            // The reset password is shown by appending it to the success text.
            showToast(getString(R.string.string_reset_password_success) + "123456")
        } else {
            showToast(getString(R.string.string_reset_password_fail))
        }
    }

    private fun refreshPermissionViews() {
        val user = ApiClient.getUser()
        // Looks at the signed-in user, not the account on screen; a null user leaves isAdmin
        // unchanged.
        when (user?.userType) {
            0, 1, 7, 8 -> {
                isAdmin = true
            }
            2 -> {
                isAdmin = false
            }
        }
        // Superusers see the overview cards even when isAdmin is false.
        setOverviewCardsVisible(isAdmin || PosApp.getInstance().isSuperUser)
        // Order matters: the customer type check below must run after refreshPointTransferViews,
        // or that method would turn the labels back to VISIBLE.
        refreshPointTransferViews()
        refreshDeviceViews()
        refreshCustomerViews()
        customer?.let {
            // For an account of type 2 the transfer labels are made INVISIBLE, keeping their
            // space, even when the permission allowed them.
            if (it.userType == 2) {
                findViewById<TextView>(R.id.tv_import_point_transfer).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tv_renewal_point_transfer).visibility = View.INVISIBLE
            }
        }
    }

    private fun showUserType(type: Int) {
        // 0 shows super admin, 1, 7 and 8 show admin, and 2 shows customer; any other value leaves
        // the previous text in place.
        when (type) {
            0 -> {
                findViewById<TextView>(R.id.tv_user_type).text =
                    getString(R.string.string_user_type_super_admin)
            }
            1, 7, 8 -> {
                findViewById<TextView>(R.id.tv_user_type).text =
                    getString(R.string.string_user_type_admin)
            }
            2 -> {
                findViewById<TextView>(R.id.tv_user_type).text =
                    getString(R.string.string_user_type_customer)
            }
        }
    }

    private fun requestResetPassword(userType: Int, userId: Int, password: String) {
        presenter.resetPassword(userType, userId, password)
    }

    /**
     * Builds the image URL by joining the base URL, the user token and the imageId query; an empty
     * imageUrl still sends a request.
     */
    private fun loadHeadPortrait(imageUrl: String) {
        // Picasso loads on its own and fills the ImageView later; the header icon appears while
        // loading and again if loading fails.
        Picasso.get()
            .load(
                ApiClient.getBaseUrl() + "image/getImage.do?token=" + ApiClient.getUserToken()
                        + "&imageId=" + imageUrl
            )
            .placeholder(R.mipmap.yhzx_icon_header)
            .transform(PicassoCornerTransform(0))
            .error(R.mipmap.yhzx_icon_header)
            .into(findViewById<ImageView>(R.id.iv_head_portrait))
    }

    /**
     * These request helpers only forward to the presenter; results come back through handleMessage
     * or the two result methods.
     */
    private fun requestDeleteCustomer(userId: Int) {
        presenter.deleteCustomer(userId)
    }

    private fun requestBalance(userId: Int) {
        presenter.getCustomerBalance(userId)
    }

    private fun requestPlatformInfo(userId: Int) {
        presenter.getPlatformInfo(userId)
    }

    private fun requestPersonInfo(userId: Int) {
        presenter.getPersonInfo(userId)
    }

    private fun requestProfileData(userId: Int) {
        presenter.getProfileData(userId)
    }

    private fun refreshPointTransferViews() {
        // One key controls both transfer labels, matching the click checks for both rows.
        if (PermissionUtils.hasPermission("account:transfer:import:point")) {
            findViewById<TextView>(R.id.tv_import_point_transfer).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_renewal_point_transfer).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_import_point_transfer).visibility = View.GONE
            findViewById<TextView>(R.id.tv_renewal_point_transfer).visibility = View.GONE
        }
        // The point card record entry is shown only with the log-list permission; its click
        // handler does not check it again.
        if (PermissionUtils.hasPermission("user:point:log:list")) {
            findViewById<View>(R.id.ll_point_card_record_road_sign).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.ll_point_card_record_road_sign).visibility = View.GONE
        }
    }

    /**
     * Each granted permission shows its row and counts it; the whole customer operator block and
     * its line show only if at least one row is visible.
     */
    private fun refreshCustomerViews() {
        var customerCount = 0
        if (PermissionUtils.hasPermission("user:add")) {
            findViewById<View>(R.id.rl_add_customer_container).visibility = View.VISIBLE
            // The divider is set GONE when its row is shown and INVISIBLE when the row is hidden,
            // so hiding a row still keeps the divider's space.
            findViewById<View>(R.id.v_customer_management_1).visibility = View.GONE
            customerCount++
        } else {
            findViewById<View>(R.id.rl_add_customer_container).visibility = View.GONE
            findViewById<View>(R.id.v_customer_management_1).visibility = View.INVISIBLE
        }
        if (PermissionUtils.hasPermission("user:transfer")) {
            findViewById<View>(R.id.rl_transfer_customer_container).visibility = View.VISIBLE
            findViewById<View>(R.id.v_customer_management_2).visibility = View.GONE
            customerCount++
        } else {
            findViewById<View>(R.id.rl_transfer_customer_container).visibility = View.GONE
            findViewById<View>(R.id.v_customer_management_2).visibility = View.INVISIBLE
        }
        // One permission controls both reset and modify password rows.
        if (PermissionUtils.hasPermission("user:reset:password")) {
            findViewById<View>(R.id.rl_reset_password).visibility = View.VISIBLE
            findViewById<View>(R.id.rl_modify_password).visibility = View.VISIBLE
            findViewById<View>(R.id.v_customer_management_3).visibility = View.GONE
            findViewById<View>(R.id.v_customer_management_4).visibility = View.GONE
            customerCount++
        } else {
            findViewById<View>(R.id.rl_reset_password).visibility = View.GONE
            findViewById<View>(R.id.rl_modify_password).visibility = View.GONE
            // Unlike the first two dividers, these two become VISIBLE when their rows are hidden.
            findViewById<View>(R.id.v_customer_management_3).visibility = View.VISIBLE
            findViewById<View>(R.id.v_customer_management_4).visibility = View.VISIBLE
        }
        // For example, with only user:add and user:transfer, customerCount is 2 and the block
        // shows; with none of the three it is 0 and the block and line are gone.
        if (customerCount > 0) {
            findViewById<View>(R.id.ll_customer_management_operator_container).visibility =
                View.VISIBLE
            findViewById<View>(R.id.v_customer_management_line).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.ll_customer_management_operator_container).visibility =
                View.GONE
            findViewById<View>(R.id.v_customer_management_line).visibility = View.GONE
        }
    }

    /**
     * Works like refreshCustomerViews for the four device actions: it counts granted rows and
     * hides the device block and line when the count is 0.
     */
    private fun refreshDeviceViews() {
        var deviceCount = 0
        // Either the admin or the account import permission is enough to show the import row.
        if (PermissionUtils.hasPermission("admin:batch:import") || PermissionUtils.hasPermission(
                "account:batch:import"
            )
        ) {
            findViewById<View>(R.id.rl_device_import_container).visibility = View.VISIBLE
            findViewById<View>(R.id.v_device_management_1).visibility = View.GONE
            deviceCount++
        } else {
            findViewById<View>(R.id.rl_device_import_container).visibility = View.GONE
            findViewById<View>(R.id.v_device_management_1).visibility = View.INVISIBLE
        }
        if (PermissionUtils.hasPermission("account:batch:renew")) {
            findViewById<View>(R.id.rl_device_renewal_container).visibility = View.VISIBLE
            findViewById<View>(R.id.v_device_management_2).visibility = View.GONE
            deviceCount++
        } else {
            findViewById<View>(R.id.rl_device_renewal_container).visibility = View.GONE
            findViewById<View>(R.id.v_device_management_2).visibility = View.INVISIBLE
        }
        if (PermissionUtils.hasPermission("device:transfer:batch")) {
            findViewById<View>(R.id.rl_transfer_device_container).visibility = View.VISIBLE
            findViewById<View>(R.id.v_device_management_3).visibility = View.GONE
            deviceCount++
        } else {
            findViewById<View>(R.id.rl_transfer_device_container).visibility = View.GONE
            findViewById<View>(R.id.v_device_management_3).visibility = View.INVISIBLE
        }
        if (PermissionUtils.hasPermission("sale:batch")) {
            findViewById<View>(R.id.rl_sale_device_container).visibility = View.VISIBLE
            findViewById<View>(R.id.v_device_management_4).visibility = View.GONE
            deviceCount++
        } else {
            findViewById<View>(R.id.rl_sale_device_container).visibility = View.GONE
            findViewById<View>(R.id.v_device_management_4).visibility = View.INVISIBLE
        }
        if (deviceCount > 0) {
            findViewById<View>(R.id.ll_device_management_operator_container).visibility =
                View.VISIBLE
            findViewById<View>(R.id.v_device_management_line).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.ll_device_management_operator_container).visibility = View.GONE
            findViewById<View>(R.id.v_device_management_line).visibility = View.GONE
        }
    }

    /**
     * 设置概览卡片的可见性
     */
    private fun setOverviewCardsVisible(visible: Boolean) {
        // Shows or hides all three overview cards together; their data requests are sent either
        // way.
        if (visible) {
            findViewById<View>(R.id.cv_asset_management_overview_container).visibility =
                View.VISIBLE
            findViewById<View>(R.id.cv_device_management_overview_container).visibility =
                View.VISIBLE
            findViewById<View>(R.id.cv_customer_management_overview_container).visibility =
                View.VISIBLE
        } else {
            findViewById<View>(R.id.cv_asset_management_overview_container).visibility = View.GONE
            findViewById<View>(R.id.cv_device_management_overview_container).visibility = View.GONE
            findViewById<View>(R.id.cv_customer_management_overview_container).visibility = View.GONE
        }
    }
}
