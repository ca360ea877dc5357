/*
 * Lets the user edit one text value, chosen by the integer "type" extra (1 for nickname, 4 for
 * mailbox), starting from the "content" extra. initView reads the extras and fills the hint, text
 * and titles, and init wires the back, clear and right-hand submit buttons. Submitting trims the
 * text and checks it for the chosen type. It then puts the text into CommonParams with the
 * enterprise id from ApiClient and calls mViewModel.updateCar. The outcome arrives through
 * commonResult and shows a toast, closing the screen only on success.
 */
package com.valrevan.immediateposition.ui.activity.me.personinfo

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.text.Validator
import com.valrevan.immediateposition.data.entity.Result
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams
import com.valrevan.immediateposition.databinding.ActivityModifyInfoCarBinding
import com.valrevan.immediateposition.net.ApiClient

class CarModifyInfoActivity : BaseVMActivity<ActivityModifyInfoCarBinding>() {

    /**
     * The field being edited defaults to 1, so a missing "type" extra opens the nickname editor.
     * Values other than 1 and 4 get no title and submit CommonParams with neither entName nor
     * email set.
     */
    private var modifyType = 1

    /**
     * This is attached only for type 1. The submit button then follows the text: it is shown while
     * the text is non-empty, and hidden with a no-op click when the text is cleared. The mailbox
     * editor never hides the button, since an empty email is accepted.
     */
    private fun addContentWatcher() {
        mBinding.apply {
            etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // The raw text is checked here, so "  " still counts as content; submitContent
                    // trims it and refuses it later.
                    if (etContent.text.toString().isNotEmpty()) {
                        enableRightButton()
                    } else {
                        disableRightButton()
                    }
                }
            })
        }
    }

    fun initListener() {
        mBinding.apply {
            flStart.setOnClickListener {
                onBackClick(it)
            }
            // The submit button starts shown and active whatever the text is. Only the type 1
            // watcher can hide it afterwards.
            enableRightButton()
            ivDelete.setOnClickListener {
                onClearClick(it)
            }
        }
    }

    private fun disableRightButton() {
        mBinding.flRight.visibility = View.GONE
        mBinding.flRight.setOnClickListener { doNothing(it) }
    }

    private fun doNothing(view: View) {

    }

    private fun enableRightButton() {
        mBinding.flRight.visibility = View.VISIBLE
        mBinding.flRight.setOnClickListener { submitModify(it) }
    }

    private fun submitModify(view: View) {
        submitContent(modifyType)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onClearClick(view: View) {
        // Setting empty text fires the text watcher, so for type 1 this also hides the submit
        // button.
        mBinding.etContent.setText("")

    }


    override fun initView() {
        setImmersionAndStatusBarFont()
        // modifyType is kept in a field because submitModify reads it again when the button is
        // clicked.
        modifyType = intent.getIntExtra("type", 1)
        val content = intent.getStringExtra("content")
        bindTitleAndContent(modifyType, content ?: "")
    }

    override fun init() {
        initListener()
    }

    override fun initObserver() {
        // commonResult is nullable. When it is null, no observer is set and no result toast ever
        // appears.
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
        // With no starting content only the hint shows. Otherwise the text is filled in and the
        // cursor placed at its end; for example, content "Tom" puts the cursor at index 3.
        if (content.isEmpty()) {
            mBinding.etContent.hint = getString(R.string.please_enter)
        } else {
            mBinding.etContent.setText(content)
            mBinding.etContent.setSelection(content.length)
        }
        when (type) {
            // nickname
            1 -> {
                mBinding.tvTitle.text = getString(R.string.modify) + getString(R.string.nick_name)
                mBinding.titleContent.text = getString(R.string.nick_name)
                mBinding.titleContent.visibility = View.VISIBLE
                addContentWatcher()
            }

            // mailbox
            4 -> {
                mBinding.tvTitle.text = getString(R.string.modify) + getString(R.string.mailbox)
                mBinding.titleContent.visibility = View.VISIBLE
                mBinding.titleContent.text = getString(R.string.mailbox)
            }

        }
    }

    private fun submitContent(type: Int) {
        val params = CommonParams()
        val content = mBinding.etContent.text.toString().trim()
        when (type) {
            // nickname
            1 -> {
                // The trimmed text is used, so an all-space nickname such as "   " becomes empty
                // and is refused with a toast.
                if (content.isEmpty()) {
                    showToast(getString(R.string.please_enter_name))
                    return
                } else {
                    params.entName = content
                }
            }

            // mailbox
            4 -> {
                // An empty email passes and is sent as an empty string. Any non-empty value must
                // satisfy Validator.isEmailValid.
                if (!TextUtils.isEmpty(content) && !Validator.isEmailValid(content)) {
                    showToast(getString(R.string.email_format_not_right))
                    return
                }
                params.email = content
            }
        }
        // The enterprise id is added for every type, after the type-specific field has been set.
        params.entId = ApiClient.getEntId()
        mViewModel.updateCar(params)
    }

    /**
     * This is called from onModifyResult. On failure the screen stays open with the entered text,
     * so the user can submit again.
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
