/*
 * Shows the top of the "me" screen: it inflates its own layout, then shows either the user's name
 * and account or a not-logged-in prompt. Taps are routed to login, settings, personal info,
 * customer service or a scan callback. Construction inflates the layout first, then wires the
 * click handlers and underlines the login link, and every child view is looked up lazily from that
 * inflated layout. Callers push data in through bindUser and setUserAvatar, and receive scan taps
 * through the ScanLoginListener given to setScanListener. Several taps also log a click event with
 * EventTracker.
 */
package com.valrevan.immediateposition.ui.widget.me

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.util.ClickGuard
import com.valrevan.immediateposition.core.util.DeviceNavigator
import com.valrevan.immediateposition.core.util.PermissionCache
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.me.SettingActivity
import com.valrevan.immediateposition.ui.activity.me.personinfo.PersonInfoActivity
import com.valrevan.immediateposition.ui.activity.user.LoginActivity

/**
 * 用户顶部布局组件
 */
class MineUserTop(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    /**
     * 扫一扫
     */
    private var scanListener: ScanLoginListener? = null

    /**
     * Each view lookup is lazy and cached on first read, so it only finds the view once the layout
     * has been inflated in init; a read before that point would cache the failed lookup.
     */
    private val flNormalUserAvatar: FrameLayout by lazy {
        findViewById(R.id.fl_normal_user_avatar)
    }
    private val ivNormalUserAvatar: ImageView by lazy {
        findViewById(R.id.iv_normal_user_avatar)
    }
    private val tvNormalUserName: TextView by lazy {
        findViewById(R.id.tv_normal_user_name)
    }
    private val tvNormalUserAccount: TextView by lazy {
        findViewById(R.id.tv_normal_user_account)
    }
    private val tvLogin: TextView by lazy {
        findViewById(R.id.tv_login)
    }
    private val ivNormalUserSetting: ImageView by lazy {
        findViewById(R.id.iv_normal_user_setting)
    }
    private val ivNormalCustomerService: ImageView by lazy {
        findViewById(R.id.iv_normal_customer_service)
    }
    private val ivScanLogin: ImageView by lazy {
        findViewById(R.id.iv_scan_login)
    }

    /**
     * Inflation must come first, because setupClickListeners and setupLoginLink read the lazy view
     * fields, which resolve against the inflated children.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_mine_user_top, this, true)
        setupClickListeners()
        setupLoginLink()
    }

    private fun setupClickListeners() {
        flNormalUserAvatar.setOnClickListener {
            onAvatarClick(it)
        }
        ivNormalUserSetting.setOnClickListener {
            onSettingClick(it)
        }
        tvLogin.setOnClickListener {
            onLoginClick(it)
        }
        // The customer service icon is shown and given a click handler only when both the region
        // check and PermissionCache.hasMenuItem("2103") pass; otherwise it is hidden and has no
        // listener.
        if (PosApp.getInstance().isDomesticRegion && PermissionCache.hasMenuItem(
                "2103"
            )
        ) {
            ivNormalCustomerService.visibility = View.VISIBLE
            ivNormalCustomerService.setOnClickListener {
                onCustomerServiceClick(it)
            }
        } else {
            ivNormalCustomerService.visibility = View.GONE
        }
        ivScanLogin.setOnClickListener {
            onScanLoginClick(it)
        }
    }

    /**
     * 登录
     */
    private fun onLoginClick(view: View) {
        context.startActivity(Intent(context, LoginActivity::class.java))
    }

    /**
     * 在线客服
     */
    private fun onCustomerServiceClick(view: View) {
        DeviceNavigator.openCustomerService(context)
        EventTracker.trackClick("profile_onlinesupport_tap")
    }

    /**
     * 扫一扫
     */
    private fun onScanLoginClick(view: View) {
        // The scan callback fires only when ClickGuard.isSlowRapidClick() returns false and a
        // listener has been set; otherwise the tap is dropped silently.
        if (!ClickGuard.isSlowRapidClick()) scanListener?.onScanLogin()
    }

    /**
     * 头像
     */
    private fun onAvatarClick(view: View) {
        // Opening personal info depends on the menu permission, but the click is tracked either
        // way.
        if (PermissionCache.hasMenuItem("2138")) {
            context.startActivity(Intent(context, PersonInfoActivity::class.java))
        }
        EventTracker.trackClick("profile_customeravatar_tap")
    }

    /**
     * 设置
     */
    private fun onSettingClick(view: View) {
        context.startActivity(Intent(context, SettingActivity::class.java))
        EventTracker.trackClick("profile_settings_tap")
    }

    private fun setupLoginLink() {
        with(tvLogin) {
            // Assigning flags replaces every paint flag, including anti-aliasing, which is why the
            // next line turns anti-aliasing back on.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
        }
    }

    /**
     * Not Login
     */
    private fun showNotLoggedIn() {
        tvNormalUserAccount.visibility = View.GONE
        tvLogin.visibility = View.VISIBLE
        tvNormalUserName.text = context.resources.getString(R.string.no_login_tip1)
        tvLogin.text = context.resources.getString(R.string.no_login_tip2)
    }

    /**
     * 用户信息
     */
    fun bindUser(name: String, account: String) {
        // A test user is always shown the not-logged-in prompt, whatever name and account are
        // passed in.
        if (ApiClient.isTestUser()) {
            showNotLoggedIn()
            return
        }

        tvLogin.visibility = View.GONE
        tvNormalUserAccount.visibility = View.VISIBLE

        tvNormalUserName.text = name
        var pre = context.resources.getString(R.string.account)
        if (LanguageUtils.isChineseRegionSelected()) {
            pre = context.resources.getString(R.string.account)
        }
        // Joins the label and the account with a full-width colon, e.g. account "12345" gives
        // "<account label>：12345".
        tvNormalUserAccount.text = "$pre：${account}"
    }

    fun setScanListener(scanListener: ScanLoginListener?) {
        this.scanListener = scanListener
    }

    /**
     * 扫一扫
     */
    interface ScanLoginListener {
        fun onScanLogin()
    }

    /**
     * 设置用户的头像信息
     */
    fun setUserAvatar(url: String?) {
        // A null URL leaves the current avatar unchanged; otherwise Glide loads the image cropped
        // to a circle and falls back to the round launcher icon if loading fails.
        if (url == null) return
        Glide.with(context).load(url).circleCrop()
            .error(R.mipmap.ic_launcher_round)
            .into(ivNormalUserAvatar)
    }
}
