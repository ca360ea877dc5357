/*
 * Shows the total alarm count and a ranking list of alarms for one user and a time window, both
 * fetched through the view model and redrawn by LiveData observers. The window comes from intent
 * extras on launch, and later from two lazily built time pickers wired through the
 * DateSelectionBar listener. Every accepted change goes through setStartTime and setEndTime, which
 * keep the bar text, the stored strings and the millisecond values in step. refreshData then
 * reissues both requests. A progress indicator covers only the ranking request.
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
import com.valrevan.immediateposition.data.entity.Result
import com.valrevan.immediateposition.data.entity.statistics.AlarmCountRank
import com.valrevan.immediateposition.databinding.ActivityAlarmFrequencyRankBinding
import com.valrevan.immediateposition.ui.adapter.me.statistics.AlarmFrequencyRankingAdapter
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 报警频率排行
 */
class AlarmFrequencyRankActivity : BaseVMActivity<ActivityAlarmFrequencyRankBinding>(), DateSelectionBar.OnDateSelectionListener {

    companion object AlarmRankLauncher {
        /**
         * The extra keys here must match those read in initData; the times are strings that
         * DateUtils.parseMinuteMillis turns into milliseconds.
         */
        fun start(ctx: Context, userId: String, startTime: String, endTime: String) {
            val intent = Intent(ctx, AlarmFrequencyRankActivity::class.java)
            intent.apply {
                putExtra("userId", userId)
                putExtra("startTime", startTime)
                putExtra("endTime", endTime)
            }
            ctx.startActivity(intent)
        }
    }

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)

    private var userId: String = "0"
    private var startTime = ""
    private var endTime = ""
    private var startMillis: Long = 0
    private var endMillis: Long = 0

    /**
     * Built on first tap, then reused; a chosen timestamp is checked against the current end
     * before it is applied.
     */
    private val startTimePicker by lazy {
        TimePickerHelper.createDefaultDialog(resources, R.string.select_start_time) { _, timestamp ->
            updateStartTime(Date(timestamp))
        }
    }
    private val endTimePicker by lazy {
        TimePickerHelper.createDefaultDialog(resources, R.string.select_end_time) { _, timestamp ->
            updateEndTime(Date(timestamp))
        }
    }

    private val rankingAdapter: AlarmFrequencyRankingAdapter by lazy {
        AlarmFrequencyRankingAdapter(this)
    }

    override fun init() {
        initData()
        initListener()
    }

    fun initListener() {
        mBinding.dateSelectionBar.mOnDateSelectionListener = this
    }

    fun initData() {
        // A missing userId becomes an empty string, not the field's "0" default.
        userId = intent.getStringExtra("userId") ?: ""
        // These setters touch dateSelectionBar, so initView must already have run; refreshData
        // then starts the first load.
        setStartTime(intent.getStringExtra("startTime") ?: "")
        setEndTime(intent.getStringExtra("endTime") ?: "")
        refreshData()
    }

    override fun initView() {
        StatusBarUtils.setStatusBar(this, null)
        var title = getString(R.string.alarm_frequency_ranking) + "("
        // Replacing "d" with "s" lets the count string's placeholder take the text title built
        // above, and the closing parenthesis is appended after formatting.
        title = String.format(getString(R.string.alarm_number).replace("d", "s"), title) + ")"

        mBinding.tvAlarmCountTitle.text = title
        mBinding.noData.rlNoData.background = ResourceUtils.getDrawable(R.drawable.shape_rectangle_white_bg_32_dp_radius)
        mBinding.rvAlarmFrequencyRanking.layoutManager = LinearLayoutManager(this)
        mBinding.rvAlarmFrequencyRanking.adapter = rankingAdapter
    }

    override fun initObserver() {
        // A failed ranking result only hides the progress, leaving the previous list on screen.
        mViewModel.alarmCountRankResult.observe(this) { result ->
            if (result.isOk()) {
                showRanking(result.data as List<AlarmCountRank>)
            } else {
                hideProgress()
            }
        }
        mViewModel.alarmCountResult.observe(this) { result ->
            if (result.isOk()) {
                // The count result is converted with toInt before display; a failed count request
                // leaves the old number shown.
                showAlarmCount(result.data.toInt())
            }
        }
    }

    override fun onStartTimeClick() {
        // Showing a dialog fragment that is already added throws, so repeated taps while it is
        // open are ignored.
        if (!startTimePicker.isAdded) {
            startTimePicker.show(supportFragmentManager, "start")
        }
    }

    override fun onEndTimeClick() {
        if (!endTimePicker.isAdded) {
            endTimePicker.show(supportFragmentManager, "end")
        }
    }

    private fun loadAlarmCount() {
        mViewModel.requestAlarmCount(userId, startMillis, endMillis)
    }

    private fun loadRanking() {
        // The progress is shown on a later main-thread turn, 10 ms after this call. showRanking
        // hides it when the result is ok, the observer when it failed.
        Handler().postDelayed({
            showProgress()
        }, 10)
        mViewModel.requestAlarmCountRank(userId, startMillis, endMillis, 100)
    }

    private fun updateEndTime(date: Date) {
        // buildMinuteRange returns null to reject the pick, in which case nothing changes and no
        // request is sent. Otherwise both bounds it returns are applied, so it may also adjust the
        // start.
        val validRange = TimePickerHelper.buildMinuteRange(date, startMillis, false) ?: return
        setStartTime(validRange.first)
        setEndTime(validRange.second)
        refreshData()
    }

    private fun updateStartTime(date: Date) {
        // Same flow as updateEndTime with the roles swapped: the picked start is checked against
        // the current end, flagged by true.
        val validRange = TimePickerHelper.buildMinuteRange(date, endMillis, true) ?: return
        setStartTime(validRange.first)
        setEndTime(validRange.second)
        refreshData()
    }

    private fun setStartTime(value: String) {
        mBinding.dateSelectionBar.setStartTime(value)
        startMillis = DateUtils.parseMinuteMillis(value)
        startTime = value
    }

    private fun setEndTime(value: String) {
        mBinding.dateSelectionBar.setEndTime(value)
        endMillis = DateUtils.parseMinuteMillis(value)
        endTime = value
    }

    /**
     * Always fires both requests together, so the count and the list describe the same window.
     */
    private fun refreshData() {
        loadRanking()
        loadAlarmCount()
    }

    fun showAlarmCount(count: Int) {
        mBinding.tvAlarmCount.text = count.toString()
    }

    /**
     * Empty or null data hides the list and shows the no-data panel; data arriving after an empty
     * result brings the list back before the adapter is refilled.
     */
    fun showRanking(beans: List<AlarmCountRank>) {
        hideProgress()
        if (CollectionUtils.isEmpty(beans)) {
            mBinding.rvAlarmFrequencyRanking.visibility = View.GONE
            mBinding.noData.rlNoData.visibility = View.VISIBLE
            return
        } else if (mBinding.rvAlarmFrequencyRanking.visibility == View.GONE) {
            mBinding.rvAlarmFrequencyRanking.visibility = View.VISIBLE
            mBinding.noData.rlNoData.visibility = View.GONE
        }
        rankingAdapter.setData(beans)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
