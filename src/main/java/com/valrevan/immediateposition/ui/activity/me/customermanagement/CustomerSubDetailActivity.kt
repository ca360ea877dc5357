/*
 * Shows one enterprise customer's details, lets the user change its status through a popup, and
 * sends the change to the server. The bean arrives as JSON in the "data" extra and is parsed in
 * initData. It is fetched again by entId in onResume, and each successful result is redrawn
 * through setEnterpriseInfo. Tapping a field row opens ModifyCustomerInfoActivity with a type code
 * and the bean. A status choice comes back as a CodeCountEvent on the main thread, which calls
 * submitUpdate; the commonResult observer then hides the progress and shows a toast.
 */
package com.valrevan.immediateposition.ui.activity.me.customermanagement

import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.GsonUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.EventBusUtils
import com.valrevan.immediateposition.data.entity.Result
import com.valrevan.immediateposition.data.entity.me.EnterpriseInfoBean
import com.valrevan.immediateposition.data.entity.me.UpdateEnterpriseBean
import com.valrevan.immediateposition.data.event.CodeCountEvent
import com.valrevan.immediateposition.databinding.ActivityCustomerSubDetailBinding
import com.valrevan.immediateposition.ui.widget.pop.RoleTypePop
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomerSubDetailActivity : BaseVMActivity<ActivityCustomerSubDetailBinding>() {

    /**
     * Index of the selected option in the status popup: 0 for a normal status and 1 for stopped.
     * refreshViews sets it from the bean, and receiveEvents sets it from the user's choice.
     */
    private var statusIndex = 0
    private lateinit var statusPop: RoleTypePop
    private lateinit var enterpriseInfo: EnterpriseInfoBean
    /**
     * Status value sent by submitUpdate, always 0 or 1. It is kept in step with statusIndex both
     * in refreshViews and in receiveEvents.
     */
    private var status = 0

    override fun initView() {
    }

    override fun init() {
        initData()
        initListener()
    }

    override fun initObserver() {
        // Failed fetches are ignored, so the screen keeps showing the last bean it had.
        mViewModel.enterpriseInfoResult?.observe(this, Observer {
            if (it.isOk) {
                val entOrders = it.data
                setEnterpriseInfo(entOrders)
            }
        })

        // Any result that is not ok, whatever its cause, is reported as a failed modification.
        mViewModel.commonResult?.observe(this, Observer {
            if (it.isOk) {
                showModifyResult(true)
            } else {
                showModifyResult(false)
            }
        })
    }

    /**
     * Types 0 and 1 both show the dealer label. Any value other than 0, 1 or 2, for example 5,
     * shows the normal-user label.
     */
    private fun updateUserType(type: Int) {
        val string = when (type) {
            0 -> getString(R.string.dealer)
            1 -> getString(R.string.dealer)
            2 -> getString(R.string.government_customer)
            else -> {
                getString(R.string.dealer_string_normal_user)
            }
        }
        mBinding.tvUserType.text = string
    }


    /**
     * Replaces the whole local bean, so server data overwrites anything held locally.
     */
    fun setEnterpriseInfo(info: EnterpriseInfoBean) {
        enterpriseInfo = info
        refreshViews()
    }

    /**
     * Needs enterpriseInfo to be set already. Any status other than 0, for example 2, is shown as
     * stopped and sets status to 1. The popup is rebuilt on each refresh, so it opens on the
     * option that matches the current statusIndex.
     */
    private fun refreshViews() {
        mBinding.tvName.text = enterpriseInfo.entName
        mBinding.tvAccount.text = enterpriseInfo.userName
        updateUserType(enterpriseInfo.entType)
        if (enterpriseInfo.status == 0) {
            mBinding.tvUserStatus.text = getString(R.string.dealer_string_normal_status)
            statusIndex = 0
            status = 0
        } else {
            mBinding.tvUserStatus.text = getString(R.string.stop_using)
            statusIndex = 1
            status = 1
        }

        setTextOrPlaceholder(mBinding.tvContact, enterpriseInfo.linkMan)
        setTextOrPlaceholder(mBinding.tvContactNumber, enterpriseInfo.phone)
        setTextOrPlaceholder(mBinding.tvMailbox, enterpriseInfo.email)
        setTextOrPlaceholder(mBinding.tvAddress, enterpriseInfo.address)
        setTextOrPlaceholder(mBinding.tvRemark, enterpriseInfo.remark)

        statusPop = RoleTypePop(
            this,
            resources.getString(R.string.command_status),
            statusIndex
        )
    }

    /**
     * Both null and "" show the please_enter text instead of an empty field.
     */
    private fun setTextOrPlaceholder(textView: TextView, text: String?) {
        if (TextUtils.isEmpty(text)) {
            textView.text = getString(R.string.please_enter)
        } else {
            textView.text = text
        }
    }

    private fun submitUpdate() {
        showProgress()
        // The name is taken from the displayed text; the other fields come from enterpriseInfo, so
        // a field that is empty is sent empty.
        val params = UpdateEnterpriseBean(
            enterpriseInfo.accountManagerId,
            enterpriseInfo.address ?: "",
            enterpriseInfo.email ?: "",
            enterpriseInfo.entId,
            mBinding.tvName.text.toString(),
            enterpriseInfo.linkMan ?: "",
            enterpriseInfo.phone ?: "",
            enterpriseInfo.remark ?: "",
            status
        )
        // The reply comes back through commonResult, and showModifyResult hides the progress shown
        // above.
        mViewModel.updateEnterprise(params)
    }

    /**
     * Hides the progress whether the update worked or not.
     */
    fun showModifyResult(success: Boolean) {
        hideProgress()
        if (success) {
            showToast(getString(R.string.modify_succeed))
        } else {
            showToast(getString(R.string.modify_failed))
        }
    }

    fun initData() {
        // Registration has to happen before a status event can arrive; onDestroy undoes it.
        EventBusUtils.register(this)
        intent.getStringExtra("data")?.let {
            enterpriseInfo = GsonUtils.fromJson(it, EnterpriseInfoBean::class.java)
        }
        // enterpriseInfo is lateinit, so this call needs the "data" extra to have been parsed
        // above.
        refreshViews()
    }

    /**
     * Each row passes a type from 1 to 6 in this order: name, contact, phone, email, address,
     * remark. It also sends the current value as "content" and the whole bean as JSON in "data".
     */
    fun initListener() {
        mBinding.llUserStatus.setOnClickListener {
            showStatusPop()
        }

        mBinding.llName.setOnClickListener {
            val intent = Intent(this, ModifyCustomerInfoActivity::class.java)
            intent.putExtra("type", 1)
            intent.putExtra("content", enterpriseInfo.entName)
            intent.putExtra("data", GsonUtils.toJson(enterpriseInfo))
            startActivity(intent)
        }

        mBinding.llContact.setOnClickListener {
            val intent = Intent(this, ModifyCustomerInfoActivity::class.java)
            intent.putExtra("type", 2)
            intent.putExtra("content", enterpriseInfo.linkMan)
            intent.putExtra("data", GsonUtils.toJson(enterpriseInfo))
            startActivity(intent)
        }

        mBinding.llContactNumber.setOnClickListener {
            val intent = Intent(this, ModifyCustomerInfoActivity::class.java)
            intent.putExtra("type", 3)
            intent.putExtra("content", enterpriseInfo.phone)
            intent.putExtra("data", GsonUtils.toJson(enterpriseInfo))
            startActivity(intent)
        }

        mBinding.llMailbox.setOnClickListener {
            val intent = Intent(this, ModifyCustomerInfoActivity::class.java)
            intent.putExtra("type", 4)
            intent.putExtra("content", enterpriseInfo.email)
            intent.putExtra("data", GsonUtils.toJson(enterpriseInfo))
            startActivity(intent)
        }

        mBinding.llAddress.setOnClickListener {
            val intent = Intent(this, ModifyCustomerInfoActivity::class.java)
            intent.putExtra("type", 5)
            intent.putExtra("content", enterpriseInfo.address)
            intent.putExtra("data", GsonUtils.toJson(enterpriseInfo))
            startActivity(intent)
        }

        mBinding.llRemark.setOnClickListener {
            val intent = Intent(this, ModifyCustomerInfoActivity::class.java)
            intent.putExtra("type", 6)
            intent.putExtra("content", enterpriseInfo.remark)
            intent.putExtra("data", GsonUtils.toJson(enterpriseInfo))
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in initData, so the destroyed screen gets no more events.
        EventBus.getDefault().unregister(this)
    }

    private fun showStatusPop() {
        // The check stops the popup from being shown a second time while it is already open.
        if (!statusPop.isShowing) {
            statusPop.show()
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs each time the screen resumes, including on return from ModifyCustomerInfoActivity,
        // so edits made there are reloaded from the server.
        mViewModel.getEnterpriseInfo(enterpriseInfo.entId)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEvents(event: CodeCountEvent) {
        // Only code 2 is handled, and other codes are ignored. count is the index picked in the
        // popup: a count of 1 gives status 1, while 0 or any other value gives 0. The update is
        // sent at once, with no confirmation step.
        when (event.code) {
            2 -> {
                statusIndex = event.count
                mBinding.tvUserStatus.text = event.label
                // 1表示暂停使用 其他表示正常使用
                status = if (statusIndex == 1) {
                    1
                } else {
                    0
                }
                submitUpdate()
            }
        }
    }
}
