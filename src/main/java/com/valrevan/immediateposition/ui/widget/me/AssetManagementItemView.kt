/*
 * Renders a point-card summary with four counters (one-year and lifetime, import and renewal). The
 * title row opens the card record screen and the content area opens the transfer screen. init
 * attaches each click handler only when PermissionCache reports its menu item; without it, that
 * area ignores taps. After construction, callers use setTargetUser and clearSelfAccount to choose
 * whose data the screens open with, and bindNormalUserClick to swap the transfer action for a
 * denial toast. Handlers read these fields at click time, so the setters only need to run before
 * the user taps.
 */
package com.valrevan.immediateposition.ui.widget.me

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ResourceUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.util.PermissionCache
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.me.assetmanagement.AssetTransferActivity
import com.valrevan.immediateposition.ui.activity.me.assetmanagement.PointCardRecordActivity

class AssetManagementItemView(ctx: Context, attr: AttributeSet) : ConstraintLayout(ctx, attr) {

    private val clContainer by lazy { findViewById<ConstraintLayout>(R.id.cl_container) }
    private val containerTitle by lazy { findViewById<RelativeLayout>(R.id.item_asset_management_overview_title) }
    private val tvCardHistory by lazy { findViewById<TextView>(R.id.tv_item_asset_management_overview_title_card_history) }
    private val containerContent by lazy { findViewById<LinearLayout>(R.id.ll_bottom_container) }
    private val tvOneYearImportCardCount by lazy { findViewById<TextView>(R.id.tv_one_year_import_point_count) }
    private val tvLifeTimeImportCardCount by lazy { findViewById<TextView>(R.id.tv_life_time_import_point_count) }
    private val tvOneYearRenewalCardCount by lazy { findViewById<TextView>(R.id.tv_one_year_renewal_point_count) }
    private val tvLifeTimeRenewalCardCount by lazy { findViewById<TextView>(R.id.tv_life_time_renewal_point_count) }

    /**
     * While true, the record screen opens for the logged-in user. Only clearSelfAccount sets it to
     * false, and nothing sets it back.
     */
    private var selfAccount = true

    /**
     * Set only by setTargetUser. It decides between a transfer screen prefilled with the target
     * and a blank one.
     */
    private var hasTargetUser = false
    private var targetUserName: String = "-"
    private var targetUserId: String = ""
    private var targetUserType: String = ""

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.item_asset_management_overview, this)

        initCardHistoryText()
        bindClickListeners()
        // The counters show "0" until setImportCardCounts and setRenewalCardCounts supply real
        // values.
        setDefaultCardCounts()
    }

    // =============================================================================================
    // 私有方法
    // =============================================================================================

    private fun showTransferDeniedToast(view: View) {
        ToastUtils.showShort(R.string.can_not_transfer_point_card_to_normal_user)
    }

    private fun setDefaultCardCounts() {
        tvOneYearImportCardCount.text = "0"
        tvLifeTimeImportCardCount.text = "0"
        tvOneYearRenewalCardCount.text = "0"
        tvLifeTimeRenewalCardCount.text = "0"
    }

    private fun bindClickListeners() {
        // initCardHistoryText checks the same menu item 2160, so the ">" hint appears exactly when
        // the title row is clickable.
        if (PermissionCache.hasMenuItem("2160")) {
            containerTitle.setOnClickListener { handleRecordClick(it) }
        }

        if (PermissionCache.hasMenuItem("2157")) {
            containerContent.setOnClickListener { handleTransferClick(it) }
        }
    }

    private fun handleRecordClick(view: View) {
        if (selfAccount) {
            // Falls back to 0L when ApiClient.getUser() gives null.
            val currentUserId = ApiClient.getUser()?.userId ?: 0L
            PointCardRecordActivity.start(context, currentUserId, selfAccount)
        } else if (!TextUtils.isEmpty(targetUserId)) {
            PointCardRecordActivity.start(context, targetUserId.toLong(), selfAccount)
        }
        // Tracked on every title click, including clicks where no screen opened.
        EventTracker.trackClick("profile_pointcardrecord_tap")
    }

    private fun handleTransferClick(view: View) {
        // With a target set, the screen opens only when StringUtils.isSpace(targetUserId) is false. Without a
        // target, it opens with no preset recipient.
        if (hasTargetUser) {
            if (!StringUtils.isSpace(targetUserId)) {
                AssetTransferActivity.start(context, targetUserName, targetUserId, targetUserType)
            }
        } else {
            AssetTransferActivity.startBlank(context)
        }
        // Tracked on every content click, including a set target with a blank id that opened
        // nothing.
        EventTracker.trackClick("profile_oneyearimportpoints_tap")
    }

    private fun initCardHistoryText() {
        if (PermissionCache.hasMenuItem("2160")) {
            // Appends ">" to the localized label to hint that the row navigates.
            val text = context.getString(R.string.point_card_record) + ">"
            tvCardHistory.text = text
        }
    }

    // =============================================================================================
    // 对外方法
    // =============================================================================================

    // 绑定普通用户点击
    fun bindNormalUserClick() {
        // setOnClickListener replaces any transfer handler set in init. It also attaches when menu
        // item 2157 was absent, so after this call the content area always shows the toast.
        containerContent.setOnClickListener { showTransferDeniedToast(it) }
    }

    // 设置导入卡数
    fun setImportCardCounts(oneYear: Int, lifeTime: Int) {
        // Values are shown as plain decimal strings: 1200 shows as "1200".
        tvOneYearImportCardCount.text = oneYear.toString()
        tvLifeTimeImportCardCount.text = lifeTime.toString()
    }

    // 设置非相同账号
    fun clearSelfAccount() {
        selfAccount = false
    }

    // 应用背景
    fun applyBackgrounds() {
        // Until this is called, the layout's own backgrounds apply. Afterwards the title strip
        // uses the ffe2b2 shape between white panels.
        clContainer.background = ResourceUtils.getDrawable(R.drawable.shape_rectangle_white_no_radius)
        containerTitle.background = ResourceUtils.getDrawable(R.drawable.shape_rectangle_ffe2b2_no_radius)
        containerContent.background = ResourceUtils.getDrawable(R.drawable.shape_rectangle_white_no_radius)
    }

    // 设置续费卡数
    fun setRenewalCardCounts(oneYear: Int, lifeTime: Int) {
        tvOneYearRenewalCardCount.text = oneYear.toString()
        tvLifeTimeRenewalCardCount.text = lifeTime.toString()
    }

    // 设置目标用户
    fun setTargetUser(targetUserName: String, targetUserId: String, targetUserType: String) {
        // Once set, hasTargetUser stays true, and later calls only overwrite the three stored
        // values.
        hasTargetUser = true
        this.targetUserName = targetUserName
        this.targetUserId = targetUserId
        this.targetUserType = targetUserType
    }
}
