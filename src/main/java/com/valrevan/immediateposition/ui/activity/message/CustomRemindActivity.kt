/*
 * Shows one custom reminder: init wires the back button and, when the intent carries a detailId,
 * shows a progress indicator and requests the detail. The customRemindDetail observer fills time,
 * title, remark and device name from the bean on success, and hides the progress in every outcome.
 */
package com.valrevan.immediateposition.ui.activity.message

import android.content.Context
import android.content.Intent
import android.view.View
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.Result
import com.valrevan.immediateposition.data.entity.message.CustomRemindDetailBean
import com.valrevan.immediateposition.databinding.ActivityCustomRemindBinding

/**
 * 自定义提醒详情页面
 */
class CustomRemindActivity : BaseVMActivity<ActivityCustomRemindBinding>() {

    companion object Launcher {
        @JvmStatic
        fun startActivity(ctx: Context, detailId: String) {
            ctx.startActivity(
                Intent(ctx, CustomRemindActivity::class.java).apply {
                    putExtra("detailId", detailId)
                }
            )
        }
    }


    override fun init() {
        initListener()
        initData()
    }

    fun initData() {
        // Without a detailId extra nothing is requested and no progress is shown.
        intent.getStringExtra("detailId")?.let {
            loadDetail(it)
        }
    }

    private fun loadDetail(detailId: String) {
        showProgress()
        mViewModel.fetchCustomRemindDetail(detailId)
    }

    /**
     * Both the create-time and expiration fields are filled from remindTime converted from UTC to
     * local; the expiration line inserts it into a format string.
     */
    private fun showDetail(bean: CustomRemindDetailBean) {
        hideLoading()
        //创建时间
        mBinding.tvCreateTime.text = DateUtils.convertUtcToLocal(bean.remindTime)
        //标题
        mBinding.tvBigTitle.text = bean.itemName
        //提醒时间
        mBinding.tvExpirationTime.text =
            String.format(
                getString(R.string.custom_remind_expiration_time),
                DateUtils.convertUtcToLocal(bean.remindTime)
            )
        //提醒内容
        mBinding.tvRemarkContent.text = bean.remark
        //设备名称
        mBinding.tvDeviceName.text = bean.machineName
    }

    private fun hideLoading() {
        hideProgress()
    }

    fun initListener() {
        mBinding.titleView.flStart.setOnClickListener { onBackClicked(it) }
    }

    private fun onBackClicked(it: View) {
        finish()
    }

    override fun initObserver() {
        // Success with data calls showDetail, which hides the progress itself; a failed result or
        // null data falls through to hideLoading, so the indicator does not stay up.
        mViewModel.customRemindDetail.observe(this) { result: Result<*> ->
            result.data?.takeIf { result.isOk() }?.let { data ->
                showDetail(data as CustomRemindDetailBean)
            } ?: hideLoading()
        }

    }

    override fun initView() {
        setImmersionAndStatusBarFont()
        //设置标题栏
        mBinding.titleView.tvTitle.text = getString(R.string.custom_reminder)
    }

    /**
     * Only delegate to the base class; the page does no work of its own on pause or resume.
     */
    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
