/*
 * Edits one field of an enterprise record and sends the whole record back through the view model.
 * The integer "type" extra picks the field: the title is a name, contact, phone, mailbox, address
 * or remarks string for types 1 to 6. initView decodes the record from the "data" JSON extra and
 * pre-fills the editor. Submit validates the text, writes it into the decoded record and starts
 * the update. The commonResult observer then reports the outcome and closes the screen on success.
 * originalContent, captured at start, is used only by the name checks.
 */
package com.valrevan.immediateposition.ui.activity.me.customermanagement

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.text.StringBlankUtils
import com.valrevan.immediateposition.core.util.text.Validator
import com.valrevan.immediateposition.data.entity.Result
import com.valrevan.immediateposition.data.entity.me.EnterpriseInfoBean
import com.valrevan.immediateposition.data.entity.me.UpdateEnterpriseBean
import com.valrevan.immediateposition.databinding.ActivityModifyCustomerInfoBinding

class ModifyCustomerInfoActivity : BaseVMActivity<ActivityModifyCustomerInfoBinding>() {
    /**
     * Decoded from the "data" extra and stays null when that extra is absent; saveFieldValue then
     * returns without doing anything.
     */
    private var enterpriseInfo: EnterpriseInfoBean? = null

    /**
     * Defaults to 1 when the extra is missing. A value outside 1–6 sets no title and writes no
     * field, but submit still sends the unchanged record.
     */
    private var editType = 1
    private var originalContent = ""

    override fun initView() {
        setImmersionAndStatusBarFont()
        editType = intent.getIntExtra("type", 1)
        val toString = intent.getStringExtra("data")
        if (toString != null) {
            enterpriseInfo = GsonUtils.fromJson(
                toString,
                EnterpriseInfoBean::class.java
            )
        }
        // A missing "content" extra is treated as empty, so the hint is shown instead.
        applyEditType(editType, intent.getStringExtra("content") ?: "")
    }

    override fun init() {
        initListener()
    }

    override fun initObserver() {
        mViewModel.commonResult?.observe(this, this::onModifyResult)
    }

    fun initListener() {
        mBinding.lyTitle.ivBack.setOnClickListener {
            finish()
        }

        mBinding.tvSubmit.setOnClickListener {
            saveFieldValue(editType)
        }

        // For type 1, clearing the text fires the watcher, which disables submit.
        mBinding.ivDelete.setOnClickListener { mBinding.etContent.setText("") }
    }

    /**
     * The text is set before addContentWatcher runs, so the pre-fill never fires the watcher.
     * Submit keeps its layout appearance until the first edit.
     */
    private fun applyEditType(type: Int, initialContent: String) {
        originalContent = initialContent
        if (initialContent.isEmpty()) {
            mBinding.etContent.hint = getString(R.string.please_enter)
        } else {
            mBinding.etContent.setText(initialContent)
            // Puts the cursor after the pre-filled text.
            mBinding.etContent.setSelection(initialContent.length)
        }
        when (type) {
            1 -> {
                mBinding.lyTitle.tvTitle.text = getString(R.string.name)
                addContentWatcher()
            }
            2 -> {
                mBinding.lyTitle.tvTitle.text = getString(R.string.contact)
            }
            3 -> {
                mBinding.lyTitle.tvTitle.text = getString(R.string.dealer_string_phone)
            }
            4 -> {
                mBinding.lyTitle.tvTitle.text = getString(R.string.mailbox)
            }
            5 -> {
                mBinding.lyTitle.tvTitle.text = getString(R.string.address)
            }
            6 -> {
                mBinding.lyTitle.tvTitle.text = getString(R.string.remarks)
            }
        }
    }

    // Submit is only active while the name field has text.
    private fun addContentWatcher() {
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // The watcher reads the field rather than s. TextUtils.isEmpty only checks for
                // zero length, so whitespace-only text still enables submit.
                if (TextUtils.isEmpty(mBinding.etContent.text.toString())) {
                    setSubmitDisabled()
                } else {
                    setSubmitEnabled()
                }
            }
        })
    }

    /**
     * The save click handler is reinstalled here, not only the background, because
     * setSubmitDisabled replaces it.
     */
    private fun setSubmitEnabled() {
        mBinding.tvSubmit.background = ResourceUtils.getDrawable(R.drawable.selector_big_button_blue)
        mBinding.tvSubmit.setOnClickListener {
            saveFieldValue(editType)
        }
    }

    private fun setSubmitDisabled() {
        mBinding.tvSubmit.background = ResourceUtils.getDrawable(R.drawable.shape_rectangle_c5c5c5_20_dp_radius)
        // An empty listener makes taps do nothing while the button looks greyed out.
        mBinding.tvSubmit.setOnClickListener {
        }
    }

    private fun onModifyResult(result: Result<*>) {
        if (result.isOk()) {
            showModifyResult(true)
        } else {
            showModifyResult(false)
        }
    }

    /**
     * The name is stored as typed, while every other field is stored trimmed.
     */
    private fun saveFieldValue(type: Int) {
        if (enterpriseInfo == null) return
        val rawContent = mBinding.etContent.text.toString()
        val trimmedContent = mBinding.etContent.text.toString().trim()
        when (type) {
            1 -> {
                // An empty-after-trim name is rejected if it was edited or if there was no
                // original. Example: original "abc" edited to "  " gives a toast, while an
                // original "  " left untouched passes this check.
                if (trimmedContent.isEmpty() && (rawContent != originalContent || originalContent.isEmpty())) {
                    showToast(getString(R.string.please_enter_name))
                    return
                }
                // A further comparison of the raw text with the original; a true result stops the
                // save with a toast.
                if (StringBlankUtils.isBlankEdgeChanged(rawContent, originalContent)) {
                    ToastUtils.showShort(R.string.error_customer_name_space_edge)
                    return
                }
                enterpriseInfo?.entName = rawContent
            }
            2 -> {
                enterpriseInfo?.linkMan = trimmedContent
            }
            3 -> {
                enterpriseInfo?.phone = trimmedContent
            }
            4 -> {
                // An empty email is allowed and clears the field; any non-empty value must pass
                // Validator.isEmailValid.
                if (!TextUtils.isEmpty(trimmedContent) && !Validator.isEmailValid(trimmedContent)) {
                    showToast(getString(R.string.email_format_not_right))
                    return
                }
                enterpriseInfo?.email = trimmedContent
            }
            5 -> {
                enterpriseInfo?.address = trimmedContent
            }
            6 -> {
                enterpriseInfo?.remark = trimmedContent
            }
        }
        // Reached for every type not rejected above, including unknown types.
        submitUpdate()
    }

    private fun submitUpdate() {
        if (enterpriseInfo == null) {
            ToastUtils.showLong(StringUtils.getString(R.string.fail))
            return
        }
        showProgress()
        // The whole edited record is copied positionally, so the argument order must match
        // UpdateEnterpriseBean's constructor parameters.
        with(enterpriseInfo!!) {
            val updateEnterpriseBean = UpdateEnterpriseBean(
                accountManagerId, address, email, entId,
                entName, linkMan, phone, remark, status
            )
            mViewModel.updateEnterprise(updateEnterpriseBean)
        }
    }


    /**
     * On failure the screen stays open with the edited text so the user can resubmit.
     */
    fun showModifyResult(isSuccess: Boolean) {
        hideProgress()
        if (isSuccess) {
            showToast(getString(R.string.modify_succeed))
            finish()
        } else {
            showToast(getString(R.string.modify_failed))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
