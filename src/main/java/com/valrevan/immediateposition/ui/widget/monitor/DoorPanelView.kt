/*
 * Inflates the door statistics filter through view binding and shows a default start/end range. It
 * keeps that range both as display strings and as millis parsed from those strings. The reset
 * button recomputes both forms, and the confirm button routes to applyFilter.
 */
package com.valrevan.immediateposition.ui.widget.monitor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.event.EventFilterBean
import com.valrevan.immediateposition.databinding.LayoutDoorStatisticsFilterBinding
import java.util.Date

class DoorPanelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs) {

    interface DoorPanelClickListener

    /**
     * Declared before the init block so that the binding exists when initViews runs, because
     * property initializers and init blocks execute in declaration order.
     */
    private val binding: LayoutDoorStatisticsFilterBinding =
        LayoutDoorStatisticsFilterBinding.inflate(LayoutInflater.from(context), this, true)

    private var startDate = ""
    private var endDate = ""
    /**
     * Each time the strings change, these are set by parsing the strings, so the millis always
     * match the displayed text.
     */
    private var startMillis = 0L
    private var endMillis = 0L
    /**
     * Index of the last time-range label, computed once at construction; with four labels it is 3.
     */
    private var defaultTimeIndex = DeviceAppUtils.getTimeRangeLabels().size - 1

    // The listener is never kept: the getter always yields null and the setter ignores its value.
    var onPanelClickListener: DoorPanelClickListener?
        get() = null
        set(value) {}

    private val eventFilters = ArrayList<EventFilterBean>()

    init {
        initViews()
    }

    private fun initViews() {
        initDefaultDates()
        initExtras()
        bindClickListeners()
    }

    private fun initDefaultDates() {
        // The default start comes from startOfDayOffset(29) and the end from currentMinute, and
        // the millis are parsed from these display strings.
        startDate = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(29))
        endDate = DateUtils.toLocalDisplayTime(DateUtils.currentMinute())
        binding.tvTimeChoseStart.text = startDate
        binding.tvTimeChoseEnd.text = endDate
        startMillis = DateUtils.parseMinuteMillis(startDate)
        endMillis = DateUtils.parseMinuteMillis(endDate)
    }

    private fun initExtras() {
        // No additional extras for DoorPanelView
    }

    /**
     * Unlike construction, the end is derived from formatMinute(Date()); the strings are set first
     * so the millis parse from the new values before the views update.
     */
    fun resetFilters() {
        startDate = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(29))
        endDate = DateUtils.toLocalDisplayTime(DateUtils.formatMinute(Date()))
        startMillis = DateUtils.parseMinuteMillis(startDate)
        endMillis = DateUtils.parseMinuteMillis(endDate)
        binding.tvTimeChoseStart.text = startDate
        binding.tvTimeChoseEnd.text = endDate
    }

    private fun bindClickListeners() {
        binding.tvTimeChoseStart.setOnClickListener {
        }
        binding.tvTimeChoseEnd.setOnClickListener {
        }
        binding.btnReset.setOnClickListener {
            resetFilters()
        }
        binding.btnSure.setOnClickListener {
            applyFilter()
        }
    }

    private fun applyFilter() {
    }
}
