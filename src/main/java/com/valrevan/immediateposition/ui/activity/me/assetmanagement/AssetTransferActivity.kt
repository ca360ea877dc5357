/*
 * Lets the current user move four kinds of point balances to another user. The target comes from
 * intent extras set by start, from a SelectedUserTypeEvent posted back after the picker opened by
 * the switch-customer row, or from the first entry of the fetched user tree when no target is set
 * yet. Balances are fetched on each resume and written into the count TextViews. The submit
 * handler reads those TextViews back to check the entered amounts. Submitting validates the target
 * and amounts, builds a TransferBody holding only nonzero amounts, and hands it to the view model.
 * The result observer closes the screen on success.
 */
package com.valrevan.immediateposition.ui.activity.me.assetmanagement

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.EventBusUtils
import com.valrevan.immediateposition.data.entity.asset.CardElement
import com.valrevan.immediateposition.data.entity.asset.TransferBody
import com.valrevan.immediateposition.data.entity.custom.ChildStruc
import com.valrevan.immediateposition.data.entity.dealer.customer.DealerCustomerBalance
import com.valrevan.immediateposition.data.event.SelectedUserTypeEvent
import com.valrevan.immediateposition.databinding.ActivityAssetTransferBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.list.UserSelectListActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AssetTransferActivity :
    BaseVMActivity<ActivityAssetTransferBinding>() {

    /**
     * Text shown for the target. It is built as name[allDeviceCount/deviceCount] when picked from
     * the event or the tree, and kept as given when it comes from the intent.
     */
    private var targetUserName = ""
    /**
     * Empty until a target is set, and showTargetCustomer treats a nonempty id as a target already
     * chosen. Submit compares it with the current user's object id and converts it with toLong().
     */
    private var targetUserId = ""
    /**
     * Submit accepts only "0" or "1" here.
     */
    private var targetUserType = ""
    /**
     * True only when the intent carried targetUserName, which stops the user tree default from
     * replacing that target.
     */
    private var hasPresetTarget = false
    /**
     * Handed to UserSelectListActivity.start together with the current target id.
     */
    private var selectedUsers = arrayListOf<ChildStruc>()

    override fun init() {
        initIntent()
        initData()
        initListener()
    }

    override fun initView() {
        // Balances start at "0", so the toInt() reads in submit parse before the balance response
        // arrives, and any nonzero amount is rejected until then.
        mBinding.tvOneYearImportPointCount.text = "0"
        mBinding.tvLifeTimeImportPointCount.text = "0"
        mBinding.tvOneYearRenewalPointCount.text = "0"
        mBinding.tvLifeTimeRenewalPointCount.text = "0"
        clearInputs()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering lets dealWithUserSelectEvent receive picker results, and onDestroy undoes
        // it.
        EventBusUtils.register(this)
        setImmersionAndStatusBarFont()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume refreshes the counts, for example after returning from the
        // picker. The tree response does not override a target that is already chosen.
        mViewModel.getCustomerBalance()
        mViewModel.fetchUserTree()
    }

    private fun initIntent() {
        val intent = this.intent
        // Only the presence of targetUserName decides whether the target is preset. A missing id
        // or type falls back to "".
        if (intent != null && intent.getStringExtra("targetUserName") != null) {
            this.targetUserName = intent.getStringExtra("targetUserName") ?: ""
            this.targetUserId = intent.getStringExtra("targetUserId") ?: ""
            this.targetUserType = intent.getStringExtra("targetUserType") ?: ""
            this.hasPresetTarget = true
            mBinding.tvAssetTransferTargetCustomer.text = this.targetUserName
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dealWithUserSelectEvent(event: SelectedUserTypeEvent) {
        // Only events tagged "asset_transfer", the tag passed to the picker in initListener, are
        // handled. This replaces any current target, including one from the intent. Example: name
        // "A", allDeviceCount 10, deviceCount 4 gives "A[10/4]".
        if (event.type == "asset_transfer") {
            val userInfo = event.selectedUser
            this.targetUserType = userInfo.userType.toString()
            this.targetUserId = userInfo.id
            this.targetUserName =
                userInfo.name + "[" + userInfo.allDeviceCount + "/" + userInfo.deviceCount + "]"
            mBinding.tvAssetTransferTargetCustomer.text = targetUserName
        }
    }

    fun initData() {
    }

    fun initListener() {
        mBinding.llSwitchCustomer.setOnClickListener {
            // The picker gets the current target id and the "asset_transfer" tag, which the event
            // handler later matches.
            UserSelectListActivity.start(
                this,
                selectedUsers,
                this.targetUserId,
                "asset_transfer"
            )
        }
        mBinding.btnSubmit.setOnClickListener {
            // An empty field counts as 0. Any other content goes through toIntOrNull(), and text
            // that does not fit an Int counts as more than any balance.
            val oneYearImportToTransfer =
                if (mBinding.etOneYearImportPointToTransfer.text.toString().isEmpty()) 0 else {
                    mBinding.etOneYearImportPointToTransfer.text.toString().toIntOrNull() ?: Int.MAX_VALUE
                }
            val lifeTimeImportToTransfer =
                if (mBinding.etLifeTimeImportPointToTransfer.text.toString().isEmpty()) 0 else {
                    mBinding.etLifeTimeImportPointToTransfer.text.toString().toIntOrNull() ?: Int.MAX_VALUE
                }
            val oneYearRenewalToTransfer =
                if (mBinding.etOneYearRenewalPointToTransfer.text.toString().isEmpty()) 0 else {
                    mBinding.etOneYearRenewalPointToTransfer.text.toString().toIntOrNull() ?: Int.MAX_VALUE
                }
            val lifeTimeRenewalToTransfer =
                if (mBinding.etLifeTimeRenewalPointToTransfer.text.toString().isEmpty()) 0 else {
                    mBinding.etLifeTimeRenewalPointToTransfer.text.toString().toIntOrNull() ?: Int.MAX_VALUE
                }

            // Balances are read back from the TextViews filled by showBalance, or from the "0" set
            // in initView.
            val oneYearImportCount =
                mBinding.tvOneYearImportPointCount.text.toString().toInt()
            val lifeTimeImportCount =
                mBinding.tvLifeTimeImportPointCount.text.toString().toInt()
            val oneYearRenewalCount =
                mBinding.tvOneYearRenewalPointCount.text.toString().toInt()
            val lifeTimeRenewalCount =
                mBinding.tvLifeTimeRenewalPointCount.text.toString().toInt()

            // Checks run in order: target present, not yourself, allowed type, each amount within
            // its balance, then not all zero. The first failure shows its toast and stops, so only
            // one message appears.
            if (mBinding.tvAssetTransferTargetCustomer.text.toString().isEmpty()) {
                showToast(getString(R.string.select_target_customer))
                return@setOnClickListener
            }
            if (this.targetUserId == ApiClient.user.getObjectId()) {
                showToast(getString(R.string.can_not_transfer_to_yourself))
                return@setOnClickListener
            }
            if (this.targetUserType != "0" && this.targetUserType != "1") {
                showToast(getString(R.string.tansfer_error))
                return@setOnClickListener
            }

            // Example: balance "5" and entered "7" gives 7 > 5, so the toast names the ordinary
            // import point. Entered "abc" becomes Int.MAX_VALUE, which is also greater than 5 and
            // gives the same toast.
            if (oneYearImportToTransfer > oneYearImportCount) {
                val message = String.format(
                    getString(R.string.the_number_of_something_must_less_than_count),
                    getString(R.string.ordinary_import_point)
                )
                showToast(message)
                return@setOnClickListener
            }
            if (lifeTimeImportToTransfer > lifeTimeImportCount) {
                val message = String.format(
                    getString(R.string.the_number_of_something_must_less_than_count),
                    getString(R.string.lifetime_import_point)
                )
                showToast(message)
                return@setOnClickListener
            }
            if (oneYearRenewalToTransfer > oneYearRenewalCount) {
                val message = String.format(
                    getString(R.string.the_number_of_something_must_less_than_count),
                    getString(R.string.year_card)
                )
                showToast(message)
                return@setOnClickListener
            }
            if (lifeTimeRenewalToTransfer > lifeTimeRenewalCount) {
                val message = String.format(
                    getString(R.string.the_number_of_something_must_less_than_count),
                    getString(R.string.lifetime_card)
                )
                showToast(message)
                return@setOnClickListener
            }

            // Because this check comes after the limit checks, a request needs at least one
            // nonzero amount that is within its balance.
            if (
                oneYearImportToTransfer == 0 && lifeTimeImportToTransfer == 0 &&
                oneYearRenewalToTransfer == 0 && lifeTimeRenewalToTransfer == 0
            ) {
                showToast(
                    getString(R.string.all_the_number_of_to_transfer_are_zero)
                )
                return@setOnClickListener
            }
            // Remarks are sent as typed and may be empty.
            val body = buildTransferBody(
                this.targetUserId.toLong(),
                mBinding.etAssetTransferRemarks.text.toString(),
                oneYearImportToTransfer,
                lifeTimeImportToTransfer,
                oneYearRenewalToTransfer,
                lifeTimeRenewalToTransfer,
            )
            // The progress shown here is hidden in the assetTransfer observer for both outcomes.
            showProgress()
            mViewModel.assetTransfer(body)
            // The click is tracked right after the request is dispatched, before its result is
            // known.
            EventTracker.trackClick("profile_oneyearimportpoints_complete_tap")
        }
    }

    override fun initObserver() {
        // A failed balance response leaves the previous counts in place.
        mViewModel.customerBalanceResult?.observe(this) {
            if (it.isOk()) {
                showBalance(it.data)
            }
        }
        mViewModel.userTree?.observe(this) {
            if (it.isOk()) {
                // Only a non-empty list is used. Its first entry is offered as the default target
                // through showTargetCustomer, which ignores it once a target exists.
                val data = it.data as? List<ChildStruc>
                if (data != null && data.isNotEmpty()) {
                    showTargetCustomer(data[0])
                }
            }
        }
        // hideProgress runs before the result check, so both success and failure clear the
        // indicator.
        mViewModel.assetTransfer?.observe(this) {
            hideProgress()
            if (it.isOk()) {
                showTransferResult(true)
            } else {
                showTransferResult(false)
            }
        }
    }

    private fun buildTransferBody(
        targetUserId: Long,
        remark: String,
        oneYearImportToTransfer: Int,
        lifeTimeImportToTransfer: Int,
        oneYearRenewalToTransfer: Int,
        lifeTimeRenewalToTransfer: Int,
    ): TransferBody {
        // Each nonzero amount becomes CardElement(code, amount). Codes 1 to 4 follow one-year
        // import, lifetime import, one-year renewal and lifetime renewal in that order, and zero
        // amounts are left out. Example: 3, 0, 0, 2 gives [CardElement(1,3), CardElement(4,2)].
        val transferList = mutableListOf<CardElement>()

        if (oneYearImportToTransfer != 0) {
            val cardElement = CardElement(1, oneYearImportToTransfer)
            transferList.add(cardElement)
        }

        if (lifeTimeImportToTransfer != 0) {
            val cardElement = CardElement(2, lifeTimeImportToTransfer)
            transferList.add(cardElement)
        }

        if (oneYearRenewalToTransfer != 0) {
            val cardElement = CardElement(3, oneYearRenewalToTransfer)
            transferList.add(cardElement)
        }

        if (lifeTimeRenewalToTransfer != 0) {
            val cardElement = CardElement(4, lifeTimeRenewalToTransfer)
            transferList.add(cardElement)
        }

        val body = TransferBody(targetUserId, remark, transferList)

        return body
    }

    private fun showTargetCustomer(childStruc: ChildStruc?) {
        // a target passed in through the intent or already chosen is not replaced
        if (hasPresetTarget || this.targetUserId.isNotEmpty()) return
        // Uses the same name[all/device] format as the event handler. Type, id and text are set
        // together so submit sees one consistent target.
        childStruc?.let {
            val targetCustomerName =
                childStruc.name + "[" + childStruc.allDeviceCount + "/" + childStruc.deviceCount + "]"
            this.targetUserType = childStruc.userType.toString()
            this.targetUserId = childStruc.id
            this.targetUserName = targetCustomerName
            mBinding.tvAssetTransferTargetCustomer.text = targetCustomerName
        }
    }

    /**
     * Counts are kept only as TextView text, and submit parses these strings back with toInt().
     */
    private fun showBalance(it: DealerCustomerBalance) {
        mBinding.tvOneYearImportPointCount.text = it.annualImportCount
        mBinding.tvLifeTimeImportPointCount.text = it.lifeImportCount
        mBinding.tvOneYearRenewalPointCount.text = it.annualRenewCardCount
        mBinding.tvLifeTimeRenewalPointCount.text = it.lifeRenewCardCount
    }

    /**
     * Success shows a toast and finishes the activity. Failure keeps the screen and its inputs so
     * the user can retry.
     */
    private fun showTransferResult(boolean: Boolean) {
        if (boolean) {
            showToast(getString(R.string.successful_transfer))
            finish()
        } else {
            showToast(getString(R.string.transfer_failed))
        }
    }

    /**
     * Empty amount fields count as 0 at submit, so clearing them resets every amount to zero.
     */
    private fun clearInputs() {
        mBinding.etOneYearImportPointToTransfer.setText("")
        mBinding.etLifeTimeImportPointToTransfer.setText("")
        mBinding.etOneYearRenewalPointToTransfer.setText("")
        mBinding.etLifeTimeRenewalPointToTransfer.setText("")
        mBinding.etAssetTransferRemarks.setText("")
    }

    companion object {
        /**
         * The extra keys must match those read in initIntent. Passing targetUserName marks the
         * target as preset.
         */
        fun start(
            ctx: Context,
            targetUserName: String,
            targetUserId: String,
            targetUserType: String
        ) {
            ctx.startActivity(Intent(ctx, AssetTransferActivity::class.java).apply {
                putExtra("targetUserName", targetUserName)
                putExtra("targetUserId", targetUserId)
                putExtra("targetUserType", targetUserType)
            })
        }

        /**
         * With no extras, initIntent sets nothing, so the first user tree entry becomes the
         * default target.
         */
        fun startBlank(ctx: Context) {
            ctx.startActivity(Intent(ctx, AssetTransferActivity::class.java))
        }
    }
}
