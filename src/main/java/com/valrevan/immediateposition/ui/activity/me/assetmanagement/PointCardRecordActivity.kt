/*
 * Shows a user's point-card records for a chosen card type, direction (spending or income) and
 * time window, grouped by month in an expandable list, and shows spending and income totals when
 * the isSelf extra is true. A right-hand drawer holds the filter. Clicks in the drawer only change
 * the pending fields pointType, filterType, startTimeText and endTimeText. The Sure button copies
 * them into the applied fields cardType, recordType, startMillis and endMillis, which both request
 * builders read. Requests go through mViewModel, and its LiveData results return via initObserver
 * to showRecords and showExpandAndIncome. showRecords converts each record's time to local,
 * buckets records by year and month through a TreeSet, and passes the groups and their children to
 * PointCardRecordAdapter.
 */
package com.valrevan.immediateposition.ui.activity.me.assetmanagement

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.drawerlayout.widget.DrawerLayout
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.scwang.smartrefresh.layout.footer.FalsifyFooter
import com.scwang.smartrefresh.layout.header.FalsifyHeader
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.Result
import com.valrevan.immediateposition.data.entity.me.PointCardRecordData
import com.valrevan.immediateposition.data.entity.me.PointCardRecordGroupCompareBean
import com.valrevan.immediateposition.data.entity.me.PointExpandAndIncomeData
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams
import com.valrevan.immediateposition.databinding.ActivityPointCardRecordBinding
import com.valrevan.immediateposition.ui.adapter.me.assetmanager.PointCardRecordAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TreeSet

/**
 * Opened through start() in the companion. The screen depends on the userId and isSelf extras, and
 * its filter state is split between what the drawer currently shows and what was last applied to
 * the queries.
 */
class PointCardRecordActivity : BaseVMActivity<ActivityPointCardRecordBinding>() {

    /**
     * All three quick-range flags start false even though initView highlights Today. So the first
     * Today click sets the flag and rewrites the texts rather than clearing it.
     */
    private var isTodaySelected = false
    private var isLast7DaysSelected = false
    private var isLast30DaysSelected = false    //记录today last7days last30days是否被选中

    private lateinit var startTimePicker: TimePickerDialog  //开始时间控件
    private lateinit var endTimePicker: TimePickerDialog    //结束时间控件
    /**
     * Applied range bounds in milliseconds. Only setDefaultTimeRange and applyFilter write them,
     * and both requestRecords and requestStatistics read them.
     */
    private var startMillis = 0L                                            //开始时间
    private var endMillis = 0L
    private var userId = 0L

    /**
     * Card type picked in the drawer, 1 to 4, matching the four type buttons in
     * updateTypeFilterStyle. It reaches cardType only on Sure, or when Reset forces both back to
     * 1.
     */
    private var pointType = 1       //筛选框类型
    private var cardType = 1           //展示中的类型，与筛选中的类型不同，筛选中的类型可能被重置而改变
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
    private var startTimeText = ""
    private var endTimeText = ""
    /**
     * filterType is the direction picked in the drawer and recordType is the applied one: -1 all,
     * 0 spending, 1 income, matching the three buttons in updateFilterStyle and the branches in
     * showExpandAndIncome.
     */
    private var filterType = -1 //筛选条件类型
    private var recordType = -1  //展示条件类型

    private var pageIndex = 1//分页
    private var timeRangeType = -1  // 1 today  2 last 7 days 3 last 30 days
    private var lastTimeRangeType = -1
    /**
     * Defaults to true here, but initData overwrites it from the intent, where a missing extra
     * reads as false.
     */
    private var isSelf = true

    /**
     * Rebuilt on each non-empty result in showRecords. allRecords holds one bean per record whose
     * time has 19 characters. groups holds the distinct groups in TreeSet order. groupedRecords
     * holds each group's records at the same index.
     */
    private val allRecords = ArrayList<PointCardRecordGroupCompareBean>()//所有记录
    private val groups = ArrayList<PointCardRecordGroupCompareBean>()    //所有组
    private val groupedRecords = ArrayList<java.util.ArrayList<PointCardRecordGroupCompareBean>>()  //每一组的内容

    private lateinit var expandAdapter: PointCardRecordAdapter
    /**
     * initData runs before initListener and sends the first requests with the initial applied
     * values: card type 1, all directions and today's range.
     */
    override fun init() {
        initData()
        initListener()
    }

    /**
     * The ?. calls mean no observer is registered when the view model field is null. Otherwise
     * every emitted result is routed to the matching handler.
     */
    override fun initObserver() {
        mViewModel.pointCardRecordsData?.observe(this){
            onRecordsResult(it)
        }
        mViewModel.pointExpandAndIncomeData?.observe(this){
            onStatisticsResult(it)
        }
    }

    /**
     * Sets the starting look: the ordinary-card label, type 1, "all" and Today highlighted, and
     * the drawer locked. It then builds the pickers and the refresh layout.
     */
    override fun initView() {
        mBinding.title.tvTitle.text = getString(R.string.point_card_record)
        mBinding.title.ivTick.visibility = View.VISIBLE
        mBinding.title.ivTick.setBackgroundResource(R.drawable.svg_filter_black)
        mBinding.tvCardType.text = String.format(
            getString(R.string.point_card_record_tip1),
            getString(R.string.ordinary_import_point)
        )
        // Locked closed so swipe gestures can't open the filter drawer; toggleDrawer still opens
        // it from code via the title's right button.
        mBinding.dlLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        updateTypeFilterStyle(pointType)
        changeTimeTodayClickedStatus(true)
        updateFilterStyle(filterType)
        initTimePicker()
        initSmartRefreshLayout()
    }

    /**
     * Both pickers share one configuration and differ only in title and callback. The maximum is
     * the current time when the picker is built, so later moments can't be chosen while this
     * screen stays open.
     */
    private fun initTimePicker() {
        startTimePicker = TimePickerDialog.Builder()
            .setCallBack { timePickerView, millseconds -> onStartTimeSet(timePickerView, millseconds) }
            .setCancelStringId(getString(R.string.cancel))
            .setSureStringId(getString(R.string.confirm))
            .setTitleStringId(getString(R.string.select_start_time))
            .setYearText(getString(R.string.year))
            .setMonthText(getString(R.string.month))
            .setDayText(getString(R.string.day))
            .setHourText(getString(R.string.hour))
            .setMinuteText(getString(R.string.minute))
            .setCyclic(false)
            .setMaxMillseconds(System.currentTimeMillis())
            .setCurrentMillseconds(System.currentTimeMillis())
            .setThemeColor(R.color.timepicker_dialog_bg)
            .setType(Type.ALL)
            .setWheelItemTextNormalColor(R.color.timetimepicker_default_text_color)
            .setWheelItemTextSelectorColor(R.color.main_blue)
            .setWheelItemTextSize(12)
            .build()
        endTimePicker = TimePickerDialog.Builder()
            .setCallBack { timePickerView, millseconds -> onEndTimeSet(timePickerView, millseconds) }
            .setCancelStringId(getString(R.string.cancel))
            .setSureStringId(getString(R.string.confirm))
            .setTitleStringId(getString(R.string.select_end_time))
            .setYearText(getString(R.string.year))
            .setMonthText(getString(R.string.month))
            .setDayText(getString(R.string.day))
            .setHourText(getString(R.string.hour))
            .setMinuteText(getString(R.string.minute))
            .setCyclic(false)
            .setMaxMillseconds(System.currentTimeMillis())
            .setCurrentMillseconds(System.currentTimeMillis())
            .setThemeColor(R.color.timepicker_dialog_bg)
            .setType(Type.ALL)
            .setWheelItemTextNormalColor(R.color.timetimepicker_default_text_color)
            .setWheelItemTextSelectorColor(R.color.main_blue)
            .setWheelItemTextSize(12)
            .build()
    }

    private fun initSmartRefreshLayout() {
        mBinding.srLayout.setRefreshHeader(FalsifyHeader(this))
        mBinding.srLayout.setRefreshFooter(FalsifyFooter(this))
        // Pull-to-refresh reruns both requests with the applied filter only. finishRefresh(500)
        // ends the animation after a 500 ms delay, whether or not the results have arrived.
        mBinding.srLayout.setOnRefreshListener { refreshLayout ->
            pageIndex = 1
            refreshData()
            refreshLayout.finishRefresh(500)
        }
    }

    /**
     * Reads the extras, wires the expandable list and sends the first requests.
     * setDefaultTimeRange must run first so startMillis and endMillis hold today's bounds when
     * requestRecords reads them.
     */
    fun initData() {
        setDefaultTimeRange()
        userId = intent.getLongExtra("userId", 0L)
        isSelf = intent.getBooleanExtra("isSelf",false)
        expandAdapter = PointCardRecordAdapter(this, mBinding.evRecord, userId)
        // userId from the intent goes to the adapter, so the extras must be read before the
        // adapter is built.
        mBinding.evRecord.setAdapter(expandAdapter)
        //分组指示器设置为空,把自带的小箭头隐藏了
        mBinding.evRecord.setGroupIndicator(null)
        mBinding.evRecord.setOnGroupExpandListener {groupPosition -> onGroupExpanded(groupPosition) }
        mBinding.evRecord.setOnGroupCollapseListener { groupPosition ->  onGroupCollapsed(groupPosition)}
        // The header view is inflated from the group parent layout and filled by bindGroupView for
        // whichever group position the list passes back.
        mBinding.evRecord.setHeader(
            layoutInflater
                .inflate(R.layout.item_point_card_record_group_parent, mBinding.evRecord, false)
        ) { view, groupPosition, _ -> bindGroupView(view, groupPosition) }

        requestRecords()
        // Totals are fetched only for the user's own records. Otherwise their row is hidden here,
        // and applyFilter and refreshData also skip the statistics request.
        if (isSelf){
            requestStatistics()
        }else{
            mBinding.llExpandAndIncome.visibility =View.GONE
        }
    }


    fun initListener() {
        mBinding.title.ivBack.setOnClickListener(this::onBackClicked)
        mBinding.title.flRight.setOnClickListener(this::toggleDrawer)
        mBinding.filter.btnReset.setOnClickListener(this::onResetClicked)
        mBinding.filter.btnSure.setOnClickListener(this::onSureClicked)
        mBinding.filter.tvTypeOrdinaryEntryPoint.setOnClickListener(this::onOrdinaryTypeClicked)
        mBinding.filter.tvTypeLifetimeLeadInPoint.setOnClickListener(this::onLifetimeLeadInTypeClicked)
        mBinding.filter.tvTypeAnnualCard.setOnClickListener(this::onAnnualCardTypeClicked)
        mBinding.filter.tvTypeLifetimeCard.setOnClickListener(this::onLifetimeCardTypeClicked)
        bindTimeFilterClicks()
        bindFilterClicks()
    }

    /* ----------------- UI 基础函数 ----------------- */

    //创建组对应bean
    private fun createGroupBean(bean : PointCardRecordData) : PointCardRecordGroupCompareBean {
        // createTime is expected as yyyy-MM-dd HH:mm:ss, which showRecords checks by its length of
        // 19. Characters 0-3 give the year and 5-6 the month. For example, a month part of "07"
        // selects the July name, and the year and month strings joined give the integer
        // year*100+7.
        val year = bean.createTime.substring(0, 4)
        val month = bean.createTime.substring(5, 7)
        val challengeTime = year + month
        // A month outside 1-12 gets an empty name, and a non-numeric month part makes toInt throw
        // NumberFormatException.
        val monthString = when(month.toInt()){
            1-> getString(R.string.january)
            2-> getString(R.string.february)
            3-> getString(R.string.march)
            4-> getString(R.string.april)
            5-> getString(R.string.may)
            6-> getString(R.string.june)
            7-> getString(R.string.july)
            8-> getString(R.string.august)
            9-> getString(R.string.september)
            10-> getString(R.string.october)
            11-> getString(R.string.november)
            12-> getString(R.string.december)
            else -> ""
        }
        return PointCardRecordGroupCompareBean(monthString, challengeTime.toInt(), bean)
    }


    private fun onBackClicked(view: View) {
        finish()
    }

    private fun toggleDrawer(view: View) {
        // The filter panel sits on the END side, so the same button both opens and closes it
        // depending on its current state.
        if (mBinding.dlLayout.isDrawerOpen(Gravity.END)) {
            mBinding.dlLayout.closeDrawers()
        } else mBinding.dlLayout.openDrawer(Gravity.END)
    }

    /*--------------------- 筛选面板 ---------------------*/

    private fun updateTypeFilterStyle(type: Int) {
        // Stores the drawer choice, paints all four buttons grey and unselected, then highlights
        // one. A type outside 1-4 leaves every button grey.
        pointType = type
        //先还原默认
        mBinding.filter.tvTypeOrdinaryEntryPoint.setTextColor(ColorUtils.getColor(R.color.grey_text_color))
        mBinding.filter.tvTypeLifetimeLeadInPoint.setTextColor(ColorUtils.getColor(R.color.grey_text_color))
        mBinding.filter.tvTypeAnnualCard.setTextColor(ColorUtils.getColor(R.color.grey_text_color))
        mBinding.filter.tvTypeLifetimeCard.setTextColor(ColorUtils.getColor(R.color.grey_text_color))

        mBinding.filter.tvTypeOrdinaryEntryPoint.background = ResourceUtils.getDrawable(R.drawable.filter_text_view_normal)
        mBinding.filter.tvTypeLifetimeLeadInPoint.background = ResourceUtils.getDrawable(R.drawable.filter_text_view_normal)
        mBinding.filter.tvTypeAnnualCard.background = ResourceUtils.getDrawable(R.drawable.filter_text_view_normal)
        mBinding.filter.tvTypeLifetimeCard.background = ResourceUtils.getDrawable(R.drawable.filter_text_view_normal)
        //再更新
        when (pointType) {
            1 -> {
                mBinding.filter.tvTypeOrdinaryEntryPoint.setTextColor(ColorUtils.getColor(R.color.white))
                mBinding.filter.tvTypeOrdinaryEntryPoint.background = ResourceUtils.getDrawable(R.drawable.filter_text_view_selected)
            }
            2 -> {
                mBinding.filter.tvTypeLifetimeLeadInPoint.setTextColor(ColorUtils.getColor(R.color.white))
                mBinding.filter.tvTypeLifetimeLeadInPoint.background = ResourceUtils.getDrawable(R.drawable.filter_text_view_selected)
            }
            3 -> {
                mBinding.filter.tvTypeAnnualCard.setTextColor(ColorUtils.getColor(R.color.white))
                mBinding.filter.tvTypeAnnualCard.background = ResourceUtils.getDrawable(R.drawable.filter_text_view_selected)
            }
            4 -> {
                mBinding.filter.tvTypeLifetimeCard.setTextColor(ColorUtils.getColor(R.color.white))
                mBinding.filter.tvTypeLifetimeCard.background = ResourceUtils.getDrawable(R.drawable.filter_text_view_selected)
            }
        }
    }

    private fun onOrdinaryTypeClicked(view: View) {
        updateTypeFilterStyle(1)
    }

    private fun onLifetimeLeadInTypeClicked(view: View) {
        updateTypeFilterStyle(2)
    }

    private fun onAnnualCardTypeClicked(view: View) {
        updateTypeFilterStyle(3)
    }

    private fun onLifetimeCardTypeClicked(view: View) {
        updateTypeFilterStyle(4)
    }

    private fun bindTimeFilterClicks() {
        mBinding.filter.tvTimeChoseStart.setOnClickListener(::showStartPicker)
        mBinding.filter.tvTimeChoseEnd.setOnClickListener(::showEndPicker)
        mBinding.filter.tvTimeToday.setOnClickListener(::onTodayClicked)
        mBinding.filter.tvTimeLast7Days.setOnClickListener(::onLast7DaysClicked)
        mBinding.filter.tvTimeLast30Days.setOnClickListener(::onLast30DaysClicked)
    }

    //显示开始时间选择
    private fun showStartPicker(view: View) {
        // Showing a DialogFragment that is already added throws, so a second tap while the picker
        // is open does nothing.
        if (!startTimePicker.isAdded) {
            startTimePicker.show(supportFragmentManager, "start")
        }
    }

    //显示结束时间选择
    private fun showEndPicker(view: View) {
        if (!endTimePicker.isAdded) {
            endTimePicker.show(supportFragmentManager, "end")
        }
    }

    private fun onTodayClicked(view: View) {
        // Each click flips the flag. When the flag becomes true, the texts are set to today's
        // start and end and the other two ranges are cleared. A click while the range is already
        // selected only clears the flag and leaves the texts and highlight as they were.
        isTodaySelected = !isTodaySelected
        if (isTodaySelected) {
            mBinding.filter.tvTimeChoseStart.text = DateUtils.toLocalDisplayTime(DateUtils.currentDayStart())
            mBinding.filter.tvTimeChoseEnd.text = DateUtils.toLocalDisplayTime(DateUtils.getDayEnd(Date()))
            // The pending strings are read back from the views so they match exactly what is
            // shown. onSureClicked and applyFilter parse them later.
            startTimeText = mBinding.filter.tvTimeChoseStart.text.toString()
            endTimeText = mBinding.filter.tvTimeChoseEnd.text.toString()
            changeTimeTodayClickedStatus(true)
            changeTimeLast7DaysClickedStatus(false)
            changeTimeLast30DaysClickedStatus(false)
            isLast7DaysSelected = false
            isLast30DaysSelected = false
            timeRangeType = 1
        }
    }

    private fun onLast7DaysClicked(view: View) {
        isLast7DaysSelected = !isLast7DaysSelected
        if (isLast7DaysSelected) {
            // The range always ends at today's end. Only the start differs between the buttons:
            // startOfDayOffset(6) here and startOfDayOffset(29) for the thirty-day button.
            mBinding.filter.tvTimeChoseStart.text = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6))
            mBinding.filter.tvTimeChoseEnd.text = DateUtils.toLocalDisplayTime(DateUtils.getDayEnd(Date()))
            startTimeText = mBinding.filter.tvTimeChoseStart.text.toString()
            endTimeText = mBinding.filter.tvTimeChoseEnd.text.toString()
            changeTimeTodayClickedStatus(false)
            changeTimeLast7DaysClickedStatus(true)
            changeTimeLast30DaysClickedStatus(false)
            isTodaySelected = false
            isLast30DaysSelected = false
            timeRangeType = 2
        }
    }

    private fun onLast30DaysClicked(view: View) {
        isLast30DaysSelected = !isLast30DaysSelected
        if (isLast30DaysSelected) {
            mBinding.filter.tvTimeChoseStart.text = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(29))
            mBinding.filter.tvTimeChoseEnd.text = DateUtils.toLocalDisplayTime(DateUtils.getDayEnd(Date()))
            startTimeText = mBinding.filter.tvTimeChoseStart.text.toString()
            endTimeText = mBinding.filter.tvTimeChoseEnd.text.toString()
            changeTimeTodayClickedStatus(false)
            changeTimeLast7DaysClickedStatus(false)
            changeTimeLast30DaysClickedStatus(true)
            isLast7DaysSelected = false
            isTodaySelected = false
            timeRangeType = 3
        }
    }
    private fun bindFilterClicks() {
        mBinding.filter.tvAll.setOnClickListener(this::onAllClicked)
        mBinding.filter.tvExpendFilter.setOnClickListener(this::onExpendClicked)
        mBinding.filter.tvIncomeFilter.setOnClickListener(this::onIncomeClicked)
    }
    private fun onAllClicked(view: View) {
        updateFilterStyle(-1)
    }

    private fun onExpendClicked(view: View) {
        updateFilterStyle(0)
    }

    private fun onIncomeClicked(view: View) {
        updateFilterStyle(1)
    }

    private fun updateFilterStyle(type: Int) {
        // Same repaint pattern as updateTypeFilterStyle: reset all three buttons, then highlight
        // the one for -1, 0 or 1. Any other value leaves none highlighted.
        filterType = type
        mBinding.filter.tvAll.setTextColor(ColorUtils.getColor(R.color.grey_text_color))
        mBinding.filter.tvExpendFilter.setTextColor(ColorUtils.getColor(R.color.grey_text_color))
        mBinding.filter.tvIncomeFilter.setTextColor(ColorUtils.getColor(R.color.grey_text_color))

        mBinding.filter.tvAll.background = ResourceUtils.getDrawable(R.drawable.filter_text_view_normal)
        mBinding.filter.tvExpendFilter.background = ResourceUtils.getDrawable(R.drawable.filter_text_view_normal)
        mBinding.filter.tvIncomeFilter.background = ResourceUtils.getDrawable(R.drawable.filter_text_view_normal)
        when(filterType){
            -1->{
                mBinding.filter.tvAll.setTextColor(ColorUtils.getColor(R.color.white))
                mBinding.filter.tvAll.background =  ResourceUtils.getDrawable(R.drawable.filter_text_view_selected)
            }
            0->{
                mBinding.filter.tvExpendFilter.setTextColor(ColorUtils.getColor(R.color.white))
                mBinding.filter.tvExpendFilter.background =  ResourceUtils.getDrawable(R.drawable.filter_text_view_selected)
            }
            1->{
                mBinding.filter.tvIncomeFilter.setTextColor(ColorUtils.getColor(R.color.white))
                mBinding.filter.tvIncomeFilter.background =  ResourceUtils.getDrawable(R.drawable.filter_text_view_selected)
            }
        }
    }

    private fun changeTimeTodayClickedStatus(status: Boolean) {
        if (status) {
            mBinding.filter.tvTimeToday.setTextColor(ColorUtils.getColor(R.color.white))
            mBinding.filter.tvTimeToday.background = ResourceUtils.getDrawable(R.drawable.filter_text_view_selected)
        } else {
            mBinding.filter.tvTimeToday.setTextColor(ColorUtils.getColor(R.color.grey_text_color))
            mBinding.filter.tvTimeToday.background = ResourceUtils.getDrawable(R.drawable.filter_text_view_normal)
        }
    }

    private fun changeTimeLast7DaysClickedStatus(status: Boolean) {
        if (status) {
            mBinding.filter.tvTimeLast7Days.setTextColor(ColorUtils.getColor(R.color.white))
            mBinding.filter.tvTimeLast7Days.background = ResourceUtils.getDrawable(R.drawable.filter_text_view_selected)
        } else {
            mBinding.filter.tvTimeLast7Days.setTextColor(ColorUtils.getColor(R.color.grey_text_color))
            mBinding.filter.tvTimeLast7Days.background = ResourceUtils.getDrawable(R.drawable.filter_text_view_normal)
        }
    }

    private fun changeTimeLast30DaysClickedStatus(status: Boolean) {
        if (status) {
            mBinding.filter.tvTimeLast30Days.setTextColor(ColorUtils.getColor(R.color.white))
            mBinding.filter.tvTimeLast30Days.background = ResourceUtils.getDrawable(R.drawable.filter_text_view_selected)
        } else {
            mBinding.filter.tvTimeLast30Days.setTextColor(ColorUtils.getColor(R.color.grey_text_color))
            mBinding.filter.tvTimeLast30Days.background = ResourceUtils.getDrawable(R.drawable.filter_text_view_normal)
        }
    }

    private fun onStartTimeSet(view: TimePickerDialog, millseconds: Long) {
        updateStartTime(Date(millseconds))
    }

    private fun onEndTimeSet(view: TimePickerDialog, millseconds: Long) {
        updateEndTime(Date(millseconds))
    }

    private fun updateStartTime(date: Date) {
        // 180 * 24 * 60 * 60 is 15,552,000, which fits in an Int, and the 1000L makes the product
        // a Long of 15,552,000,000 ms. A time more than 180 days before now is refused with a
        // toast and changes nothing.
        if (System.currentTimeMillis() - date.time > 180 * 24 * 60 * 60 * 1000L)
        {
            Toast.makeText(this, getString(R.string.only_within_half_a_year), Toast.LENGTH_LONG).show()
            return
        }
        // A hand-picked time clears all quick-range flags and highlights. Both texts are reread so
        // the pending pair stays consistent with the views.
        mBinding.filter.tvTimeChoseStart.text = dateFormat.format(date)
        isTodaySelected = false
        isLast7DaysSelected = false
        isLast30DaysSelected = false
        changeTimeTodayClickedStatus(false)
        changeTimeLast7DaysClickedStatus(false)
        changeTimeLast30DaysClickedStatus(false)

        startTimeText = mBinding.filter.tvTimeChoseStart.text.toString()
        endTimeText = mBinding.filter.tvTimeChoseEnd.text.toString()
    }

    private fun updateEndTime(date: Date) {
        // Same 180-day limit as updateStartTime. Whether the end comes after the start is checked
        // only later, in onSureClicked.
        if (System.currentTimeMillis() - date.time > 180 * 24 * 60 * 60 * 1000L)
        {
            Toast.makeText(this, getString(R.string.only_within_half_a_year), Toast.LENGTH_LONG).show()
            return
        }
        mBinding.filter.tvTimeChoseEnd.text = dateFormat.format(date)
        isTodaySelected = false
        isLast7DaysSelected = false
        isLast30DaysSelected = false
        changeTimeTodayClickedStatus(false)
        changeTimeLast7DaysClickedStatus(false)
        changeTimeLast30DaysClickedStatus(false)

        startTimeText = mBinding.filter.tvTimeChoseStart.text.toString()
        endTimeText = mBinding.filter.tvTimeChoseEnd.text.toString()
    }

    //重置
    private fun onResetClicked(view: View) {
        // Resets both the pending and the applied type and direction, so Reset takes effect
        // without Sure. resetTimeFilter also rewrites startMillis and endMillis through
        // setDefaultTimeRange before the requests run.
        pointType = 1
        cardType = 1
        updateTypeFilterStyle(pointType)

        filterType = -1
        recordType = -1
        updateFilterStyle(filterType)

        resetTimeFilter()
        mBinding.srLayout.autoRefresh()
        refreshData()
    }

    //确认
    private fun onSureClicked(view: View) {
        // Compares the parsed pending texts. An end earlier than the start keeps the drawer open
        // and shows a toast, and equal times are accepted.
        if (DateUtils.parseMillis(endTimeText) - DateUtils.parseMillis(startTimeText)  < 0) {
            ToastUtils.showLong(R.string.start_cannot_later_than_end)
            return
        }
        mBinding.dlLayout.closeDrawers()
        // Only here and in Reset do the drawer choices become the applied values that the requests
        // use.
        cardType = pointType
        recordType = filterType
        applyFilter()
    }


    //重置时间过滤
    private fun resetTimeFilter(){
        // The range returns to today and Today is highlighted, while timeRangeType and
        // isTodaySelected are cleared. So the next Today click sets the flag again rather than
        // turning it off.
        setDefaultTimeRange()
        timeRangeType = -1
        isTodaySelected = false
        isLast7DaysSelected = false
        isLast30DaysSelected = false
        changeTimeTodayClickedStatus(true)
        changeTimeLast7DaysClickedStatus(false)
        changeTimeLast30DaysClickedStatus(false)
    }
    private fun setDefaultTimeRange(){
        // Today's bounds are formatted for display and then parsed back. This way startMillis and
        // endMillis come from the same text-parsing path that applyFilter uses.
        startTimeText = DateUtils.toLocalDisplayTime(DateUtils.currentDayStart())
        endTimeText = DateUtils.toLocalDisplayTime(DateUtils.getDayEnd(Date()))
        startMillis = DateUtils.parseMillis(startTimeText)
        endMillis = DateUtils.parseMillis(endTimeText)
        mBinding.filter.tvTimeChoseStart.text = startTimeText
        mBinding.filter.tvTimeChoseEnd.text = endTimeText
        mBinding.tvTimeTip.text = "$startTimeText ~ $endTimeText"
    }

    //根据筛选进行请求和刷新ui的操作
    private fun applyFilter() {
        // Any cardType outside 1-4 falls back to the ordinary label.
        mBinding.tvCardType.text = when (cardType) {
            1 -> String.format(getString(R.string.point_card_record_tip1), getString(R.string.ordinary_import_point))
            2 -> String.format(getString(R.string.point_card_record_tip1), getString(R.string.lifetime_import_point))
            3 -> String.format(getString(R.string.point_card_record_tip1), getString(R.string.year_card))
            4 -> String.format(getString(R.string.point_card_record_tip1), getString(R.string.lifetime_card))
            else -> String.format(getString(R.string.point_card_record_tip1), getString(R.string.ordinary_import_point))
        }
        // The milliseconds come from the pending texts, so a range chosen in the drawer reaches
        // the requests only at this point.
        startMillis = DateUtils.parseMillis(startTimeText)
        endMillis = DateUtils.parseMillis(endTimeText)
        mBinding.tvTimeTip.text = "$startTimeText ~ $endTimeText"
        lastTimeRangeType = timeRangeType

        requestRecords()
        mBinding.srLayout.autoRefresh()
        if (isSelf){
            requestStatistics()
        }
        // Tracking receives the applied type, direction and millisecond bounds after the requests
        // have been sent.
        EventTracker.trackPointCardFilter(cardType,recordType,startMillis, endMillis)
    }

    private fun onStatisticsResult(result: Result<*>){
        // Only successful results are handled. A failed result leaves the totals as they were.
        if (result.isOk){
            val data = result.data as PointExpandAndIncomeData
            showExpandAndIncome(data)
        }
    }

    private fun onRecordsResult(result: Result<*>){
        // The data is taken as the record list and handed to showRecords, which rebuilds the
        // groups. A failed result keeps the current list.
        if (result.isOk){
            val data = result.data as List<PointCardRecordData>
            showRecords(data)
        }
    }


    private fun showExpandAndIncome(bean: PointExpandAndIncomeData) {
        // Visibility follows recordType: -1 shows both counts and the divider, 0 only spending,
        // and 1 only income.
        when (recordType){
            -1->{
                mBinding.tvPointOut.visibility = View.VISIBLE
                mBinding.view.visibility = View.VISIBLE
                mBinding.tvIncome.visibility = View.VISIBLE
                mBinding.tvPointOut.text = getString(R.string.point_card_record_tip3, bean.spendingCount)
                mBinding.tvIncome.text = getString(R.string.point_card_record_tip4, bean.incomeCount)
            }
            0 ->{
                mBinding.tvPointOut.visibility = View.VISIBLE
                mBinding.view.visibility = View.GONE
                mBinding.tvIncome.visibility = View.GONE
                mBinding.tvPointOut.text = getString(R.string.point_card_record_tip3, bean.spendingCount)
            }
            1 ->{
                mBinding.tvPointOut.visibility = View.GONE
                mBinding.view.visibility = View.GONE
                mBinding.tvIncome.visibility = View.VISIBLE
                mBinding.tvIncome.text = getString(R.string.point_card_record_tip4, bean.incomeCount)
            }
        }
    }

    /**
     * Shared by pull-to-refresh and Reset. It reads only the applied fields, so drawer choices not
     * yet confirmed are not sent.
     */
    private fun refreshData(){
        requestRecords()
        if (isSelf){
            requestStatistics()
        }
    }

    private fun bindGroupView(
        view: View?,
        groupPosition: Int
    ) {
        // Looks up the group's localMonthString in the adapter's list, so groupPosition must be a
        // valid index there. The arrow is always set to the down drawable.
        val localMonth = expandAdapter.getGroupList()[groupPosition].localMonthString
        view?.findViewById<TextView>(R.id.tv_group_name)?.text = localMonth
        view?.findViewById<ImageView>(R.id.iv_arrow)?.setBackgroundResource(R.drawable.svg_point_card_record_arrow_down)
    }

    private fun onGroupExpanded(groupPosition: Int) {
        // Keeps the bean's isExpand in step with the list, then redraws the whole adapter so group
        // views can reflect it.
        expandAdapter.getGroupList()[groupPosition].isExpand = true
        expandAdapter.notifyDataSetChanged()
    }

    private fun onGroupCollapsed(groupPosition: Int){
        expandAdapter.getGroupList()[groupPosition].isExpand = false
        expandAdapter.notifyDataSetChanged()
    }


    private fun requestRecords() {
        val map = CommonParams()
        // Page size -1 is set on the record query only, not on the statistics query.
        map.setPageSize(-1)
        map.pointCardType = cardType
        // The type is omitted when recordType is -1, so the query covers both spending and income.
        if (-1 != recordType){
            map.type = recordType
        }
        // The bounds pass through formatMinuteStart and formatMinuteEnd and are then converted to
        // UTC strings, while the display texts stay local.
        map.setStartTime(DateUtils.toUtcDateTime(DateUtils.formatMinuteStart(startMillis)))
        map.setEndTime(DateUtils.toUtcDateTime(DateUtils.formatMinuteEnd(endMillis)))
        mViewModel.queryPointCardRecords(map)
    }

    private fun requestStatistics(){
        val map = CommonParams()
        map.pointCardType = cardType
        if (-1 != recordType){
            map.type = recordType
        }
        map.setStartTime(DateUtils.toUtcDateTime(DateUtils.formatMinuteStart(startMillis)))
        map.setEndTime(DateUtils.toUtcDateTime(DateUtils.formatMinuteEnd(endMillis)))
        mViewModel.queryPointExpandAndIncome(map)
    }

    private fun showRecords(beans: List<PointCardRecordData>){
        // An empty list hides the list and shows the no-data view, but leaves the previous groups
        // in the adapter. A non-empty list clears all three collections and rebuilds them.
        if(beans.isEmpty()){
            mBinding.evRecord.visibility = View.GONE
            mBinding.rlNoData.rlNoData.visibility  = View.VISIBLE
        }else{
            mBinding.evRecord.visibility = View.VISIBLE
            mBinding.rlNoData.rlNoData.visibility  = View.GONE
            allRecords.clear()
            groups.clear()  // 清空
            groupedRecords.clear()
            //生成所有的记录的对应bean
            for (bean in beans){
                // Only 19-character times, the length of yyyy-MM-dd HH:mm:ss, are converted and
                // grouped, and other records are dropped. The conversion overwrites createTime on
                // the record object itself.
                if (bean.createTime.length == 19){
                    bean.createTime = DateUtils.convertUtcToLocal(bean.createTime)    //时区转换
                    allRecords.add(createGroupBean(bean))
                }
            }
            //去重之后放在TreeSet里面，在自然排序输出组的内容
            val groupsSorted = TreeSet<PointCardRecordGroupCompareBean>()
            for (i in allRecords){
                groupsSorted.add(i)
            }
            groups.addAll(groupsSorted)

            //第i组包含的所有记录
            for (i in groupsSorted){
                // Each group scans every record, so the work is groups times records. Children
                // keep the order of the server list.
                val groupbeans = java.util.ArrayList<PointCardRecordGroupCompareBean>()
                for (j in allRecords){
                    if (j.localYearMonth == i.localYearMonth){
                        groupbeans.add(j)
                    }
                }
                groupedRecords.add(groupbeans)
            }
            // groups and groupedRecords share indexes, with the children of groups[i] at
            // groupedRecords[i].
            expandAdapter.setGroups(groups)
            expandAdapter.setChildren(groupedRecords)
            //展开所有的组
            if (groups.size != 0){
                // Every group is expanded after each load, so the list always opens fully
                // expanded.
                for (i in 0..< groups.size){
                    mBinding.evRecord.expandGroup(i)
                }
            }
        }
    }

    companion object {
        /**
         * The extras written here are the ones initData reads. userId also goes to the adapter,
         * and isSelf decides whether totals are requested.
         */
        fun start(cxt: Context, userId: Long,isSelf: Boolean) {
            val intent = Intent(cxt, PointCardRecordActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("isSelf", isSelf)
            cxt.startActivity(intent)
        }
    }
}
