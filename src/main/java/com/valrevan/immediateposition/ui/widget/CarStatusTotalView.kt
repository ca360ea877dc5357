/*
 * Tab strip of four vehicle status counters: all, online, offline and inactive. At construction it
 * picks one of two included layouts by region, shows that one and hides the other, and binds the
 * four fields to its views, so the rest of the code is the same whichever layout is in use. A tap
 * highlights only that tab through setCheckTab and reports its index to the listener. Counts
 * arrive separately through updateCounts, and no tab is highlighted until the first tap.
 */
package com.valrevan.immediateposition.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.data.entity.map.DeviceSize
import com.valrevan.immediateposition.databinding.LayoutCarStatusTotalViewBinding

class CarStatusTotalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    //使用委托绑定view
    private val binding: LayoutCarStatusTotalViewBinding by lazy {
        // Inflated and attached on first access, which happens in init.
        inflateBinding(context, this)
    }

    interface OnCarStatusClickListener {
        /**
         * position is 0 for all, 1 for online, 2 for offline and 3 for inactive.
         */
        fun onTabSelected(position: Int)
    }

    private var listener: OnCarStatusClickListener? = null

    /**
     * These point at whichever of the two layouts is visible and are assigned once in init.
     */
    private var allView: CarStatusView
    private var offlineView: CarStatusView
    private var onlineView: CarStatusView
    private var noActiveView: CarStatusView

    init {
        // The Chinese region uses the fixed layout; any other region uses the scrolling one.
        if (LanguageUtils.isChineseRegionSelected()) {
            allView = binding.normalView.csvAll
            onlineView = binding.normalView.csvOnline
            offlineView = binding.normalView.csvOffline
            noActiveView = binding.normalView.csvNoActive
            binding.normalView.clRoot.visibility = View.VISIBLE
            binding.scrollView.nsvCarStatus.visibility = View.GONE
        } else {
            allView = binding.scrollView.csvAll
            onlineView = binding.scrollView.csvOnline
            offlineView = binding.scrollView.csvOffline
            noActiveView = binding.scrollView.csvNoActive
            binding.normalView.clRoot.visibility = View.GONE
            binding.scrollView.nsvCarStatus.visibility = View.VISIBLE
        }

        allView.setOnClickListener {
            setCheckTab(0)
            EventTracker.trackClick("monitor_list_alltab_tap")
        }
        onlineView.setOnClickListener {
            setCheckTab(1)
            EventTracker.trackClick("monitor_list_onlinetab_tap")
        }
        offlineView.setOnClickListener {
            setCheckTab(2)
            EventTracker.trackClick("monitor_list_offlinetab_tap")
        }
        noActiveView.setOnClickListener {
            setCheckTab(3)
            EventTracker.trackClick("monitor_list_inactivetab_tap")
        }

    }

    private fun inflateBinding(context: Context, parent: ViewGroup) =
        LayoutCarStatusTotalViewBinding.inflate(LayoutInflater.from(context), parent, true)

    private fun setCheckTab(position: Int) {
        // Clearing all four first leaves exactly one tab selected after each tap.
        allView.setClickCarStatus(false)
        onlineView.setClickCarStatus(false)
        offlineView.setClickCarStatus(false)
        noActiveView.setClickCarStatus(false)
        when (position) {
            //全部
            0 -> {
                allView.setClickCarStatus(true)
            }

            //在线
            1 -> {
                onlineView.setClickCarStatus(true)
            }

            //离线
            2 -> {
                offlineView.setClickCarStatus(true)
            }

            //未使用
            3 -> {
                noActiveView.setClickCarStatus(true)
            }

            else -> {

            }
        }
        // Called after the visual update on every tap, even when that tab was already selected.
        listener?.onTabSelected(position)
    }


    /**
     * Each count goes to its own tab; unuse feeds the inactive tab.
     */
    fun updateCounts(size: DeviceSize) {
        allView.setNum(size.all)
        onlineView.setNum(size.online)
        offlineView.setNum(size.offline)
        noActiveView.setNum(size.unuse)
    }

    fun setOnCarStatusClickListener(listener: OnCarStatusClickListener) {
        this@CarStatusTotalView.listener = listener
    }
}
