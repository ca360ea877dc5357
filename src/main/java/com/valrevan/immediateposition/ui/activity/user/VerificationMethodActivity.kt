/*
 * Verification-method screen that only supplies its base class with a new AccountPresenter and the
 * activity_verification_method layout, leaving the data, view and listener hooks empty.
 */
package com.valrevan.immediateposition.ui.activity.user

import com.valrevan.immediateposition.R
import com.valrevan.immediateposition.core.base.CustomBaseMPActivity
import com.valrevan.immediateposition.presenter.AccountPresenter

/**
 * 验证方式
 */
class VerificationMethodActivity : CustomBaseMPActivity<AccountPresenter>() {
    override fun createPresenter(): AccountPresenter = AccountPresenter()

    override fun getLayoutRes(): Int = R.layout.activity_verification_method

    override fun initData() {
    }

    override fun initView() {
    }

    override fun initListener() {
    }
}
