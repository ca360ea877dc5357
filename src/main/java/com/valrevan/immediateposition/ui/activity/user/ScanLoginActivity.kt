/*
 * Confirms or cancels a login requested by a scanned QR code. init finishes when the scan text is
 * blank and otherwise derives qrId from it. Both buttons show progress and send qrId through the
 * view model, and the observers hide progress and close the screen or report errors.
 */
package com.valrevan.immediateposition.ui.activity.user

import com.blankj.utilcode.util.StringUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.databinding.ActivityScanLoginBinding
import com.valrevan.immediateposition.ui.widget.dialog.CommonDialog

class ScanLoginActivity : BaseVMActivity<ActivityScanLoginBinding>() {
    private var qrId = ""
    private var commonDialog: CommonDialog? = null

    companion object {}

    override fun init() {
        val scanResult = intent.getStringExtra("scanResult")
        // isSpace treats null, empty and whitespace-only text alike, so a missing extra closes the
        // screen before any request is made.
        if (StringUtils.isSpace(scanResult)) {
            finish()
            return
        }
        qrId = DeviceAppUtils.getSubstringAfterSemicolon(scanResult)
    }

    override fun initObserver() {
        mViewModel.commonResult.observe(this) { onLoginResult(it) }
        mViewModel.cancelResult.observe(this) { onCancelResult(it) }
    }

    override fun initView() {
        mBinding.btnConfirm.setOnClickListener { onConfirmClick() }
        mBinding.tvCancel.setOnClickListener { onCancelClick() }
    }

    private fun onLoginResult(result: com.valrevan.immediateposition.data.entity.Result<*>) {
        hideProgress()
        if (result.isOk()) {
            DeviceAppUtils.showToastRes(R.string.login_succeed)
            finish()
        } else {
            // Error code C05019 opens a dialog whose OK closes the screen; other failures show a
            // message and leave the screen open for a retry.
            if ("C05019" == result.errorCode) {
                showErrorDialog(result.message)
            } else {
                result.showMsg()
            }
        }
    }

    private fun onCancelResult(result: com.valrevan.immediateposition.data.entity.Result<*>) {
        hideProgress()
        if (!result.isOk()) {
            result.showMsg()
        }
        // The screen closes after a cancel whether or not the request succeeded.
        finish()
    }

    private fun onConfirmClick() {
        confirmLogin()
    }

    private fun onCancelClick() {
        cancelLogin()
    }

    private fun confirmLogin() {
        showProgress()
        mViewModel.confirmLogin(qrId)
    }

    private fun cancelLogin() {
        showProgress()
        mViewModel.cancelLogin(qrId)
    }

    /**
     * The dialog is created once and reused; it cannot be cancelled by back or by touching outside
     * it.
     */
    private fun showErrorDialog(content: String) {
        if (commonDialog == null) {
            commonDialog = CommonDialog(this)
        }
        commonDialog?.setContent(content)
            ?.setTitle(getString(R.string.reminder))
            ?.setOkText(getString(R.string.text_know))
            ?.hideButtons()
            ?.setCanceledOnTouchOutside(false)
        commonDialog?.setCancelable(false)
        commonDialog?.setOkListener { finish() }
        // The check keeps a repeated error from showing the same dialog twice.
        if (!commonDialog?.isShowing!!) commonDialog?.show()
    }
}
