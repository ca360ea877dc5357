/*
 * Moves a customer to a target account. start() passes the source customer's name and id, and the
 * target is chosen on UserSelectListActivity. Each selection row opens that list with a tag, and
 * the chosen user comes back as a SelectedUserTypeEvent on EventBus. The tag decides whether the
 * source or the target slot is filled. OK validates the choices, shows progress and calls
 * transferCustomer. The transferResult observer hides progress and then either finishes or shows
 * the error. EventBus registration happens in initListener and is undone in onDestroy.
 */
package com.valrevan.immediateposition.ui.activity.me.customermanagement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.ClickGuard
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.EventBusUtils
import com.valrevan.immediateposition.data.entity.Result
import com.valrevan.immediateposition.data.entity.custom.ChildStruc
import com.valrevan.immediateposition.data.event.SelectedUserTypeEvent
import com.valrevan.immediateposition.databinding.ActivityTransferCustomerBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.list.UserSelectListActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus

class TransferCustomerActivity : BaseVMActivity<ActivityTransferCustomerBinding>() {

    companion object {
        /**
         * The name becomes the source label and userId becomes customerId in initView.
         */
        fun start(ctx: Context, name: String, userId: String) {
            val intent = Intent(ctx, TransferCustomerActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("userId", userId)
            ctx.startActivity(intent)
        }
    }

    private var customerId: String = ""
    /**
     * Starts as ApiClient.getObjectId(), but the target label starts empty, so OK still demands a
     * target selection first.
     */
    private var targetId: String = ApiClient.getObjectId()


    override fun init() {
        initListener()
    }

    override fun initObserver() {
        mViewModel.transferResult?.observe(this, this::onTransferResult)
    }

    fun initListener() {
        // Must be registered before the selection screen posts its event, or the choice is lost.
        EventBusUtils.register(this)
        mBinding.okBtn.setOnClickListener {
            // Taps that ClickGuard reports as rapid are ignored, which keeps repeated taps from
            // sending duplicate transfers.
            if (ClickGuard.isRapidClick()) {
                return@setOnClickListener
            }

            // The labels are checked, not the ids. The source label is filled from the intent, so
            // it is empty only when "name" is missing.
            if (mBinding.tvCustomer.text.toString().isEmpty()) {
                ToastUtils.showLong(R.string.please_select_customer)
            } else if (mBinding.tvTargetCustomer.text.toString().isEmpty()) {
                ToastUtils.showLong(R.string.select_target_customer)
            } else if (customerId == targetId) {
                ToastUtils.showLong(R.string.cannot_ransfer_the_same_account)
            } else {
                submitTransfer()
            }
        }

        mBinding.flCustomer.setOnClickListener {
            // The current id and a tag are passed; the tag returns in the event so
            // dealWithUserSelectEvent knows which slot to fill.
            UserSelectListActivity.start(
                    this,
                    ArrayList<ChildStruc>(0),
                    customerId,
                    "transfer_customer"
            )
        }

        mBinding.flTargetCustomer.setOnClickListener {
            UserSelectListActivity.start(
                    this,
                    ArrayList<ChildStruc>(0),
                    targetId,
                    "transfer_target"
            )
        }
    }

    private fun submitTransfer() {
        showProgress()
        mViewModel.transferCustomer(customerId, targetId)
    }

    private fun onTransferResult(result: Result<*>) {
        hideProgress()
        if (result.isOk()) {
            DeviceAppUtils.showToastWithIconRes(R.string.successful_transfer)
            finish()
            // finish() does not stop execution, so tracking still runs after it.
            EventTracker.trackClick("profile_transfercustomer_success_tap")
        } else {
            result.showMsg()
        }
    }

    override fun initView() {
        // A missing userId becomes "", which cannot equal a real target id in the same-account
        // check.
        customerId = intent.getStringExtra("userId") ?: ""
        mBinding.tvCustomer.text = intent.getStringExtra("name")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersionAndStatusBarFont()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dealWithUserSelectEvent(event: SelectedUserTypeEvent) {
        val struc = event.selectedUser
        var userName = struc.name
        // The label shows the name followed by both device counts. Example: name "abc",
        // allDeviceCount 5 and deviceCount 3 give "abc[5/3]".
        userName += "[" + struc.allDeviceCount.toString() + "/" + struc.deviceCount.toString() + "]"
        // Events with any other type are ignored.
        if (event.type == "transfer_customer") {
            customerId = struc.id
            mBinding.tvCustomer.text = userName
        } else if (event.type == "transfer_target") {
            targetId = struc.id
            mBinding.tvTargetCustomer.text = userName
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
