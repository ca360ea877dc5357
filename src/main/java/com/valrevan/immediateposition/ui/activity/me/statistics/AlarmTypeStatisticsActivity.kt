/*
 * Shows the total alarm count and a per-type breakdown for one user over a start–end window passed
 * in by launch. Data arrives in two stages. refreshData asks the view model for the count, the
 * count observer calls showAlarmCount, and only a non-zero total sends the type request, whose
 * observer calls showAlarmTypes. The date bar's start and end clicks open lazily built pickers. A
 * chosen time is checked against the other bound, stored as both text and millis, and starts a new
 * refresh. alarmTotal from the first stage is the denominator for the percentages computed in the
 * second.
 */
package com.valrevan.immediateposition.ui.activity.me.statistics

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyriro.utils.StatusBarUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ResourceUtils
import com.jzxiang.pickerview.TimePickerDialog
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.TimePickerHelper
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.statistics.AlarmOverviewAlarmTypeBean
import com.valrevan.immediateposition.databinding.ActivityAlarmTypeStatisticsBinding
import com.valrevan.immediateposition.ui.adapter.me.statistics.AlarmTypeStatisticsAdapter
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AlarmTypeStatisticsActivity : BaseVMActivity<ActivityAlarmTypeStatisticsBinding>(),
    DateSelectionBar.OnDateSelectionListener {
    /**
     * Replaced in initData by the userId extra, or by an empty string when the extra is missing.
     */
    private var userId: String = "0"
    private var startTime: String = ""
    private var endTime: String = ""
    private var startTimeMillis = 0L
    private var endTimeMillis = 0L
    /**
     * Formats picker results to minute precision; Locale.US keeps the digits independent of the
     * device locale.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
    /**
     * Set by showAlarmCount before loadAlarmTypes runs, and used as the denominator in
     * showAlarmTypes.
     */
    private var alarmTotal = 0
    private val alarmTypeAdapter by lazy { AlarmTypeStatisticsAdapter(this) }

    private fun loadAlarmTotal() {
        mViewModel.requestAlarmCount(userId, startTimeMillis, endTimeMillis)
    }

    private fun loadAlarmTypes() {
        mViewModel.requestAlarmTypeStatistics(userId, startTimeMillis, endTimeMillis)
    }

    private val startTimePicker: TimePickerDialog by lazy {
        TimePickerHelper.createDefaultDialog(resources, R.string.select_start_time) { _, millis ->
            updateStartTime(Date(millis))
        }
    }

    private val endTimePicker: TimePickerDialog by lazy {
        TimePickerHelper.createDefaultDialog(resources, R.string.select_end_time) { _, millis ->
            updateEndTime(Date(millis))
        }
    }

    /**
     * Only the count request starts here; the type request follows from showAlarmCount. The
     * progress indicator is posted to appear 10 ms later and is hidden in showAlarmCount.
     */
    private fun refreshData() {
        Handler().postDelayed({
            showProgress()
        }, 10)
        loadAlarmTotal()
    }

    private fun updateEndTime(date: Date) {
        // The helper named isStartValid checks the new end against the current start; when it
        // returns false, nothing is stored and no reload happens.
        if (!TimePickerHelper.isStartValid(this, date, startTimeMillis)) return
        endTimeMillis = date.time
        endTime = dateFormat.format(date)
        mBinding.dateSelectionBar.setEndTime(endTime)
        refreshData()
    }

    private fun updateStartTime(date: Date) {
        // The helper named isEndValid checks the new start against the current end; when it
        // returns false, the old start stays and no reload happens.
        if (!TimePickerHelper.isEndValid(this, date, endTimeMillis)) return
        startTimeMillis = date.time
        startTime = dateFormat.format(date)
        mBinding.dateSelectionBar.setStartTime(startTime)
        refreshData()
    }

    fun showAlarmCount(total: Int) {
        hideProgress()
        mBinding.tvAlarmNumber.text = total.toString()
        alarmTotal = total
        // A zero total shows the empty view and returns early, so the type request, whose
        // percentages divide by alarmTotal, is not sent.
        if (total == 0) {
            mBinding.noData.rlNoData.visibility = View.VISIBLE
            mBinding.rvAlarmType.visibility = View.GONE
            return
        }
        mBinding.rvAlarmType.visibility = View.VISIBLE
        mBinding.noData.rlNoData.visibility = View.GONE
        loadAlarmTypes()
    }

    fun showAlarmTypes(list: ArrayList<AlarmOverviewAlarmTypeBean>) {
        if (CollectionUtils.isEmpty(list)) {
            mBinding.noData.rlNoData.visibility = View.VISIBLE
            mBinding.rvAlarmType.visibility = View.GONE
            return
        }
        mBinding.rvAlarmType.visibility = View.VISIBLE
        mBinding.noData.rlNoData.visibility = View.GONE
        // Alarm types 10 and 11 are merged into a single entry of type 10
        val overSpeedBean = AlarmOverviewAlarmTypeBean(0, 10, 0f)
        // Removes entries through the iterator so the list can change while it is walked; each
        // type 10 or 11 entry adds its count and percent to overSpeedBean.
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val alarmOverviewAlarmTypeBean = iterator.next()
            if (alarmOverviewAlarmTypeBean.alarmType == 10 || alarmOverviewAlarmTypeBean.alarmType == 11) {
                overSpeedBean.alarmCount =
                    overSpeedBean.alarmCount + alarmOverviewAlarmTypeBean.alarmCount
                overSpeedBean.percent = overSpeedBean.percent + alarmOverviewAlarmTypeBean.percent
                iterator.remove()
            }
        }
        // The merged entry is appended only when its count is non-zero, so a list without types 10
        // or 11 gains nothing.
        if (overSpeedBean.alarmCount != 0) list.add(overSpeedBean)
        // Sorting ascending by count and then reversing puts the largest count first; for example,
        // counts 2, 7, 5 end as 7, 5, 2.
        if (list.size > 1) list.sortWith(AlarmCountComparator())
        list.reverse()
        list.forEach {
            // Recomputes every percent from the counts, overwriting the summed values, on a scale
            // of 10000: 3 alarms out of an alarmTotal of 12 gives 3 / 12 * 10000 = 2500.
            it.percent = it.alarmCount.toFloat() / alarmTotal * 10000
        }
        alarmTypeAdapter.setData(list)
    }

    override fun onStartTimeClick() {
        // The isAdded check stops a second tap from adding the same dialog fragment again while it
        // is open.
        if (!startTimePicker.isAdded) {
            startTimePicker.show(supportFragmentManager, "start")
        }
    }

    override fun onEndTimeClick() {
        if (!endTimePicker.isAdded) {
            endTimePicker.show(supportFragmentManager, "end")
        }
    }

    override fun init() {
        initData()
        initListener()
    }

    fun initData() {
        mBinding.rvAlarmType.layoutManager = LinearLayoutManager(this)
        mBinding.rvAlarmType.adapter = alarmTypeAdapter
        userId = intent.getStringExtra("userId") ?: ""
        startTime = intent.getStringExtra("startTime") ?: ""
        endTime = intent.getStringExtra("endTime") ?: ""
        mBinding.dateSelectionBar.setStartTime(startTime)
        mBinding.dateSelectionBar.setEndTime(endTime)
        // Millis are parsed from the same strings shown in the bar, so the first request uses the
        // displayed window.
        startTimeMillis = DateUtils.parseMinuteMillis(startTime)
        endTimeMillis = DateUtils.parseMinuteMillis(endTime)
        refreshData()
    }

    fun initListener() {
        mBinding.dateSelectionBar.mOnDateSelectionListener = this
    }

    override fun initObserver() {
        mViewModel.alarmTypeListData.observe(this) {
            if (it.isOk()) {
                showAlarmTypes(it.data)
            }
        }
        mViewModel.alarmCountResult.observe(this) {
            if (it.isOk()) {
                showAlarmCount(it.data)
            }
        }
    }

    override fun initView() {
        StatusBarUtils.setStatusBar(this, null)
        var txt = getString(R.string.alarm_all_number) + "("
        // Every lowercase d in the resource becomes s, which turns a %d placeholder into %s so the
        // text from the line above can be inserted; a closing parenthesis is then appended.
        txt = String.format(getString(R.string.alarm_number).replace("d", "s"), txt) + ")"
        mBinding.tvAlarmTimeTitle.text = txt
        mBinding.noData.rlNoData.background =
            ResourceUtils.getDrawable(R.drawable.shape_rectangle_white_bg_32_dp_radius)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    private class AlarmCountComparator : Comparator<AlarmOverviewAlarmTypeBean> {
        override fun compare(o1: AlarmOverviewAlarmTypeBean, o2: AlarmOverviewAlarmTypeBean): Int {
            // Orders by alarmCount ascending; showAlarmTypes reverses the sorted list to get
            // descending order.
            return compareValues(o1.alarmCount, o2.alarmCount)
        }
    }

    companion object {
        /**
         * Puts the three extras under the keys that initData reads.
         */
        fun launch(ctx: Context, userId: String, startTime: String, endTime: String) {
            val intent = Intent(ctx, AlarmTypeStatisticsActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("startTime", startTime)
            intent.putExtra("endTime", endTime)
            ctx.startActivity(intent)
        }
    }
}
