/*
 * Edits one field of an enterprise record, chosen by the "type" extra: 1 name, 2 contact, 3 phone,
 * 4 mailbox, 5 address. initView parses the full record from the "enterpriseInfo" JSON extra and
 * shows the "content" extra for editing. On submit, every field of that record is copied into an
 * UpdateEnterpriseBean, and only the chosen field is replaced with the edited text after its
 * type-specific check. The bean goes to mViewModel.updateEnterprise, so unchanged fields are sent
 * back with their old values. The result is observed through commonResult and shown as a toast,
 * finishing on success.
 */
package com.valrevan.immediateposition.ui.activity.me.personinfo

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.text.StringBlankUtils
import com.valrevan.immediateposition.core.util.text.StringFormatUtils
import com.valrevan.immediateposition.core.util.text.Validator
import com.valrevan.immediateposition.data.entity.Result
import com.valrevan.immediateposition.data.entity.me.EnterpriseInfoBean
import com.valrevan.immediateposition.data.entity.me.UpdateEnterpriseBean
import com.valrevan.immediateposition.databinding.ActivityModifyInfoBinding

class ModifyInfoActivity : BaseVMActivity<ActivityModifyInfoBinding>() {

    private var modifyType = 1
    /**
     * The record is set in initView and read by submitContent to fill every field that is not
     * being edited.
     */
    private lateinit var myEnterpriseBean: EnterpriseInfoBean
    /**
     * This is the starting text of the field. The name checks compare against it so that an
     * unchanged value is treated differently from a new one.
     */
    private var originalContent: String = ""

    /**
     * This is attached only for the name (type 1). It swaps the submit button between the active
     * blue style and a grey, inert one as the text becomes non-empty or empty.
     */
    private fun addContentWatcher() {
            mBinding.etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    if (mBinding.etContent.text.toString().isNotEmpty()) {
                        enableSubmitButton()
                    } else {
                        disableSubmitButton()
                    }
                }
            })
    }

    fun initListener() {
            mBinding.title.flStart.setOnClickListener {
                onBackClick(it)
            }
            // The button starts active whatever the initial text is. Only the name watcher can
            // grey it out later.
            enableSubmitButton()
            mBinding.ivDelete.setOnClickListener {
                onClearClick(it)
            }
    }

    /**
     * Unlike a hidden button, this one stays visible. The grey background and the no-op listener
     * are what make it look and act disabled.
     */
    private fun disableSubmitButton() {
        mBinding.tvSubmit.background =
            ResourceUtils.getDrawable(R.drawable.shape_rectangle_c5c5c5_20_dp_radius)
        mBinding.tvSubmit.setOnClickListener { doNothing(it) }
    }

    private fun doNothing(view: View) {

    }

    private fun enableSubmitButton() {
        mBinding.tvSubmit.background =
            ResourceUtils.getDrawable(R.drawable.selector_big_button_blue)
        mBinding.tvSubmit.setOnClickListener { submitModify(it) }
    }

    private fun submitModify(view: View) {
        submitContent(modifyType)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onClearClick(view: View) {
        // Clearing the text fires the watcher, so for the name field this also greys out the
        // submit button.
        mBinding.etContent.setText("")

    }


    override fun initView() {
        modifyType = intent.getIntExtra("type", 1)
        // The whole record is needed up front, because submitContent re-sends all of its fields,
        // not just the one edited.
        myEnterpriseBean =
            GsonUtils.fromJson(intent.getStringExtra("enterpriseInfo"), EnterpriseInfoBean::class.java)
        val content = intent.getStringExtra("content")
        bindTitleAndContent(modifyType, content ?: "")
    }

    override fun init() {
        initListener()
    }

    override fun initObserver() {
        mViewModel.commonResult?.observe(this, ::onModifyResult)
    }

    private fun onModifyResult(result: Result<*>) {
        if (result.isOk()) {
            showResult(true)
        } else {
            showResult(false)
        }
    }

    private fun bindTitleAndContent(type: Int, content: String) {
        // This must be stored before setText runs, so it holds the value as first shown rather
        // than anything typed later.
        originalContent = content
        if (content.isEmpty()) {
            mBinding.etContent.hint = getString(R.string.please_enter)
        } else {
            mBinding.etContent.setText(content)
            mBinding.etContent.setSelection(content.length)
        }
        when (type) {
            // name
            1 -> {
                mBinding.title.tvTitle.text = getString(R.string.name)
                addContentWatcher()

            }
            // address
            5 -> {
                mBinding.title.tvTitle.text = getString(R.string.address)
            }
            // contact person
            2 ->{
                mBinding.title.tvTitle.text = getString(R.string.contact)
            }
            // phone
            3 -> {
                mBinding.title.tvTitle.text = getString(R.string.dealer_string_phone)
            }
            // mailbox
            4 -> {
                mBinding.title.tvTitle.text = getString(R.string.mailbox)
            }
        }
    }

    private fun submitContent(type: Int) {
        // All eight fields are copied from the loaded record, so the update carries the current
        // values of everything except the field overwritten below.
        val bean = UpdateEnterpriseBean(
            myEnterpriseBean.accountManagerId,
            myEnterpriseBean.address,
            myEnterpriseBean.email,
            myEnterpriseBean.entId,
            myEnterpriseBean.entName,
            myEnterpriseBean.linkMan,
            myEnterpriseBean.phone,
            myEnterpriseBean.remark
        )
        val content = mBinding.etContent.text.toString()
        // Most fields store the trimmed text, but the name keeps the raw content so its edge
        // spaces can be checked.
        val contentTrim = content.trim()
        when (type) {
            1 -> {
                // A blank name is refused only if it was edited or the original was empty. For
                // example, an original of "Acme" changed to "   " is refused. An original of ""
                // left empty is also refused. An original of "   " left untouched passes this
                // check.
                if (contentTrim.isEmpty() && (content != originalContent || originalContent.isEmpty())) {
                    showToast(getString(R.string.please_enter_name))
                    return
                }
                // A true result from StringBlankUtils.isBlankEdgeChanged, given the new and the
                // original text, stops the submit with the edge-space toast.
                if(StringBlankUtils.isBlankEdgeChanged(content, originalContent)) {
                    ToastUtils.showShort(R.string.error_customer_name_space_edge)
                    return
                }
                // The name is stored untrimmed, so any leading or trailing spaces that passed the
                // checks above are saved as typed.
                bean.entName = content
            }
            2 -> {
                // The contact and address fields have no check, so empty text is sent and clears
                // them.
                bean.linkMan = contentTrim
            }
            3 -> {
                // An empty phone is allowed and clears the field. A non-empty one must be a
                // phone number (StringFormatUtils.isPhoneValid), spaces between digit groups aside.
                if (contentTrim.isNotEmpty() && !StringFormatUtils.isPhoneValid(contentTrim.replace(" ", ""))) {
                    showToast(getString(R.string.dealer_string_enter_error_phone))
                    return
                }
                // Only validation strips the inner spaces. The saved value keeps them, so "138
                // 0000 0000" is checked as "13800000000" but stored with its spaces.
                bean.phone = contentTrim
            }
            4 -> {
                // An empty email passes and clears the field. A non-empty one must satisfy
                // Validator.isEmailValid.
                if (!TextUtils.isEmpty(contentTrim) && !Validator.isEmailValid(
                        contentTrim
                    )
                ) {
                    showToast(getString(R.string.email_format_not_right))
                    return
                }
                bean.email = contentTrim
            }
            5 -> {
                bean.address = contentTrim
            }
        }

        // This is reached for every type, including unknown ones, which send the copied record
        // unchanged.
        mViewModel.updateEnterprise(bean)
    }

    /**
     * This is called from onModifyResult. On failure the screen stays open with the typed text for
     * another try.
     */
    fun showResult(success: Boolean) {
        if (success) {
            showToast(getString(R.string.modify_succeed))
            finish()
        } else {
            showToast(getString(R.string.modify_failed))
        }
    }

}
