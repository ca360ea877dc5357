/*
 * Hosts two tabs, a statistics view and a detail list, in fl_container and switches between them
 * by hiding one fragment and showing or adding the other, with the tab index as the fragment tag.
 * init registers the click listeners before loading data, and that order matters, because initData
 * ends by clicking the statistics tab, which runs its listener. initData fills userInfo from
 * ApiClient.getUser() and a time window. It then reuses any fragments the manager already holds
 * under tags "0" and "1", so a recreated activity does not stack duplicates. Each tab click both
 * switches fragments and recolors both tab headers.
 */
package com.valrevan.immediateposition.ui.activity.me.statistics

import androidx.fragment.app.Fragment
import com.cyriro.utils.StatusBarUtils
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.statistics.UserInfoTransfer
import com.valrevan.immediateposition.databinding.ActivityRunOverviewBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.fragment.statistics.RunOverviewDetailFragment
import com.valrevan.immediateposition.ui.fragment.statistics.StatisticsFragment

class RunOverviewActivity : BaseVMActivity<ActivityRunOverviewBinding>() {

    /**
     * Public and lateinit, so reading it before initData runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userInfo: UserInfoTransfer

    private lateinit var statisticsFragment: StatisticsFragment
    private lateinit var detailFragment: RunOverviewDetailFragment
    /**
     * The fragment shown last; while it is null, switchFragment has nothing to hide.
     */
    private var currentFragment: Fragment? = null


    // Hides the current fragment, then shows the target or adds it under the index as tag
    private fun switchFragment(targetFragment: Fragment, index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        if (currentFragment != null) {
            if (currentFragment!!.isAdded)
                transaction.hide(currentFragment!!)
        }
        // An added fragment is only shown if the manager also finds it under the index tag. A
        // fragment that is not added is only added when no fragment holds that tag yet. Any
        // exception from the add is swallowed, leaving the transaction without it.
        if (targetFragment.isAdded) {
            if (supportFragmentManager.findFragmentByTag(index.toString() + "") != null) {
                transaction.show(targetFragment)
            }
        } else {
            try {
                if (!targetFragment.isAdded) {
                    if (supportFragmentManager.findFragmentByTag(index.toString() + "") == null)
                        transaction.add(R.id.fl_container, targetFragment, index.toString() + "")
                }
            } catch (e: Exception) {
            }
        }
        transaction.commitAllowingStateLoss()
        // Runs the commit at once, so the fragment is attached before currentFragment moves to it
        // and the next switch can hide it.
        supportFragmentManager.executePendingTransactions()
        currentFragment = targetFragment
    }

    override fun init() {
        initListener()
        initData()
    }

    override fun initView() {
        StatusBarUtils.setStatusBar(this, null)
    }

    override fun initObserver() {

    }


    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    fun initData() {
        userInfo = UserInfoTransfer()
        // If getUser() returns null, userInfo keeps its defaults; entId is only overwritten when
        // the user has one.
        ApiClient.getUser()?.let {
            userInfo.name = it.userName
            it.entId?.let {
                userInfo.entId = it
            }
            userInfo.userId = it.userId.toString()
        }
        // The window runs from the instant DateUtils.startOfDayOffset(6) gives to the current
        // minute, and both are turned into display strings.
        userInfo.startTime =
            DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6))
        userInfo.endTime =
            DateUtils.toLocalDisplayTime(DateUtils.currentMinute())

        statisticsFragment = (supportFragmentManager.findFragmentByTag("0") as? StatisticsFragment)
            ?: StatisticsFragment()
        detailFragment = (supportFragmentManager.findFragmentByTag("1") as? RunOverviewDetailFragment)
            ?: RunOverviewDetailFragment()
        // A restored detail tab may still be visible, so the first switch hides it.
        currentFragment = detailFragment

        mBinding.llStatistics.performClick()
    }

    fun initListener() {
        mBinding.flBack.setOnClickListener {
            finish()
        }

        mBinding.llStatistics.setOnClickListener {
            switchFragment(statisticsFragment, 0)
            mBinding.ivStatistics.background = getDrawable(R.drawable.svg_pie_statistics_blue)
            mBinding.tvStatistics.setTextColor(ColorUtils.getColor(R.color.color_3092FF))
            mBinding.ivDetailedList.background = getDrawable(R.drawable.svg_detailed_list_grey)
            mBinding.tvDetailedList.setTextColor(ColorUtils.getColor(R.color.color_999999))
        }
        mBinding.llDetailedList.setOnClickListener {
            switchFragment(detailFragment, 1)
            mBinding.ivStatistics.background = getDrawable(R.drawable.svg_pie_statistics_grey)
            mBinding.tvStatistics.setTextColor(ColorUtils.getColor(R.color.color_999999))
            mBinding.ivDetailedList.background = getDrawable(R.drawable.svg_detailed_list_blue)
            mBinding.tvDetailedList.setTextColor(ColorUtils.getColor(R.color.color_3092FF))
            // Only the detail tab logs a click event; the statistics tab does not.
            EventTracker.trackClick(
                "profile_operationoverview_detaillist_tap"
            )
        }
    }
}
