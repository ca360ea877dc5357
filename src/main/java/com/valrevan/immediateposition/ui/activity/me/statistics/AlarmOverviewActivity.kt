/*
 * Hosts two alarm-overview tabs, a statistics fragment and a detail-list fragment, in one
 * container. It swaps between them by hiding the visible one and then either adding or showing the
 * other. init fills a shared UserInfoTransfer with the logged-in user and a time window, creates
 * both fragments, then clicks the statistics tab. Each tab's click listener both switches
 * fragments and recolours the two tab icons and labels. When started with the switch_detail extra,
 * onCreate opens the detail tab and posts the passed device as a sticky event.
 */
package com.valrevan.immediateposition.ui.activity.me.statistics

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.statistics.UserInfoTransfer
import com.valrevan.immediateposition.data.event.CarInfoEvent
import com.valrevan.immediateposition.databinding.ActivityAlarmOverview2Binding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.fragment.statistics.AlarmOverviewDetailFragment
import com.valrevan.immediateposition.ui.fragment.statistics.AlarmOverviewStatisticsFragment
import org.greenrobot.eventbus.EventBus
import java.util.Date

class AlarmOverviewActivity : BaseVMActivity<ActivityAlarmOverview2Binding>() {

    /**
     * Both fragments are created once in init and reused, so switching tabs hides and shows the
     * same instances instead of recreating them.
     */
    private lateinit var statisticsFragment: AlarmOverviewStatisticsFragment
    private lateinit var detailFragment: AlarmOverviewDetailFragment
    /**
     * Fragment currently shown; null until the first switch, so the first call hides nothing.
     */
    private var currentFragment: Fragment? = null

    /**
     * Tags each fragment with its position (0 for statistics, 1 for detail, per the click
     * listeners), so the tag lookup can tell whether that fragment is already attached.
     */
    private fun switchFragment(fragment: Fragment, position: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        currentFragment?.takeIf { it.isAdded }
            ?.let { transaction.hide(it) }
        if (!fragment.isAdded || supportFragmentManager.findFragmentByTag(position.toString()) == null) {
            try {
                if (!fragment.isAdded && supportFragmentManager.findFragmentByTag(position.toString()) == null) {
                    // Adds only when the fragment is neither added nor found by its tag; a failing
                    // add is logged and the transaction is still committed.
                    transaction.add(R.id.fl_container, fragment, position.toString())
                }
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
        } else
            transaction.show(fragment)
        transaction.commit()
        // Runs the commit at once so isAdded is already true when the next tab click checks it.
        supportFragmentManager.executePendingTransactions()
        currentFragment = fragment
    }

    private fun createUserInfoTransfer() = UserInfoTransfer()

    /**
     * Built on first access and readable from outside the activity; holds the user and time fields
     * filled in init.
     */
    val userInfoTransfer: UserInfoTransfer by lazy {
        createUserInfoTransfer()
    }

    override fun init() {
        ApiClient.getUser()?.let {
            userInfoTransfer.apply {
                name = it.userName
                carName = it.nickName
                // User type 2 fills userId; every other type fills entId instead, and the other id
                // field is left as created.
                if (it.userType == 2) {
                    userId = it.userId.toString()
                } else {
                    entId = it.entId.toString()
                }
            }
        }
        with(userInfoTransfer) {
            // The window runs from DateUtils.startOfDayOffset(6) to the current minute, both
            // converted for display.
            startTime = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6))
            endTime = DateUtils.toLocalDisplayTime(DateUtils.formatMinute(Date()))
        }
        statisticsFragment = AlarmOverviewStatisticsFragment()
        detailFragment = AlarmOverviewDetailFragment()
        // Fires the statistics listener set in initView; with no listener attached, performClick
        // does nothing and no fragment is shown.
        mBinding.llStatistics.performClick()
    }

    override fun initObserver() {
    }

    override fun initView() {
        mBinding.llStatistics.setOnClickListener {
            switchFragment(statisticsFragment, 0)
            mBinding.ivStatistics.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.svg_pie_statistics_blue))
            mBinding.tvStatistics.setTextColor(ColorUtils.getColor(R.color.color_3092FF))
            mBinding.ivDetailedList.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.svg_detailed_list_grey))
            mBinding.tvDetailedList.setTextColor(ColorUtils.getColor(R.color.color_999999))
        }
        mBinding.llDetailedList.setOnClickListener {
            switchFragment(detailFragment, 1)
            mBinding.ivStatistics.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.svg_pie_statistics_grey))
            mBinding.tvStatistics.setTextColor(ColorUtils.getColor(R.color.color_999999))
            mBinding.ivDetailedList.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.svg_detailed_list_blue))
            mBinding.tvDetailedList.setTextColor(ColorUtils.getColor(R.color.color_3092FF))
            // Only the detail tab reports a click event.
            EventTracker.trackClick("profile_alertoverview_detaillist_tap")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The switch_detail extra selects the detail tab; posting the device as sticky lets a
        // subscriber that registers later still receive its car id and machine name.
        if (intent != null && intent.getBooleanExtra("switch_detail", false)) {
            mBinding.llDetailedList.performClick()
            intent.getParcelableExtra<Device?>("device")?.let {
                EventBus.getDefault().postSticky(CarInfoEvent(it.carId, it.machineName))
            }
        }

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }
}
