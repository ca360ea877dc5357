/*
 * Hosts one of four statistics fragments full screen, chosen by the type in a sticky
 * FullScreenChartTypeEvent rather than by intent extras. The base class gets the layout and
 * presenter through getLayoutRes and createPresenter. The event handler swaps the matching
 * fragment into fragment_container.
 */
package com.valrevan.immediateposition.ui.activity.me.statistics

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.CustomBaseMPActivity
import com.valrevan.immediateposition.core.util.EventBusUtils
import com.valrevan.immediateposition.data.event.FullScreenChartTypeEvent
import com.valrevan.immediateposition.presenter.statistics.OverviewChartFullScreenPresenter
import com.valrevan.immediateposition.ui.fragment.statistics.AlarmOverviewStatisticsFragment2
import com.valrevan.immediateposition.ui.fragment.statistics.AlarmOverviewTypeFragment
import com.valrevan.immediateposition.ui.fragment.statistics.RunOverviewMileageFragment
import com.valrevan.immediateposition.ui.fragment.statistics.RunOverviewSpeedingFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OverviewChartFullScreenActivity :
    CustomBaseMPActivity<OverviewChartFullScreenPresenter>() {


    private lateinit var fragmentContainer: FrameLayout

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun initView() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        fragmentContainer = findViewById(R.id.fragment_container)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sticky event that was already posted is delivered during registration, so the layout
        // holding fragment_container must be set by then.
        EventBusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun parseFullScreenEvent(event: FullScreenChartTypeEvent) {
        // Types 1 and 2 select the alarm fragments, 3 the mileage fragment and 4 the speeding
        // fragment. Any other type adds nothing and leaves the container empty, yet the event is
        // still removed. replace drops any fragment already there, and commit applies the change
        // asynchronously.
        when (event.type) {
            1 -> {
                supportFragmentManager.beginTransaction().replace(R.id.fragment_container, AlarmOverviewStatisticsFragment2()).commit()
            }

            2 -> {
                supportFragmentManager.beginTransaction().replace(R.id.fragment_container, AlarmOverviewTypeFragment()).commit()
            }

            3 -> {
                supportFragmentManager.beginTransaction().replace(R.id.fragment_container, RunOverviewMileageFragment()).commit()
            }

            4 -> {
                supportFragmentManager.beginTransaction().replace(R.id.fragment_container, RunOverviewSpeedingFragment()).commit()
            }
        }
        // 使用完毕后移除事件
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_overview_chart_fullscreen
    }

    override fun createPresenter(): OverviewChartFullScreenPresenter {
        return OverviewChartFullScreenPresenter()
    }

    companion object {

        /**
         * Carries no extras; the caller must post the sticky FullScreenChartTypeEvent to pick a
         * fragment.
         */
        fun start(context: Context) {
            val starter = Intent(context, OverviewChartFullScreenActivity::class.java)
            context.startActivity(starter)
        }
    }
}
