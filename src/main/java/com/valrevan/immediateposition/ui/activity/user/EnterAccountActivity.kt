/*
 * Account-entry screen that gives its base class a new AccountPresenter and the
 * activity_enter_account layout, then in initListener attaches empty click listeners to both
 * action texts.
 */
package com.valrevan.immediateposition.ui.activity.user

import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.valrevan.immediateposition.R
import com.valrevan.immediateposition.core.base.CustomBaseMPActivity
import com.valrevan.immediateposition.presenter.AccountPresenter

/**
 * 輸入賬號
 */
class EnterAccountActivity : CustomBaseMPActivity<AccountPresenter>() {
    /**
     * Looked up on first access, so reading it before the layout is set finds no view, and the
     * cast then throws.
     */
    private val accountInput: EditText by lazy { findViewById<View>(R.id.et_verification_method) as EditText }
    private val firstActionView: TextView by lazy { findViewById<View>(R.id.tv_send_use) as TextView }
    private val secondActionView: TextView by lazy { findViewById<View>(R.id.tv_verify_now) as TextView }

    override fun createPresenter(): AccountPresenter = AccountPresenter()

    override fun getLayoutRes(): Int = R.layout.activity_enter_account

    override fun initData() {}

    override fun initView() {}

    override fun initListener() {
        // Both listeners have empty bodies, so taps on either action are accepted but start
        // nothing.
        firstActionView.setOnClickListener(EnterAccountNoOpClickListener1)
        secondActionView.setOnClickListener(EnterAccountNoOpClickListener2)
    }
}
