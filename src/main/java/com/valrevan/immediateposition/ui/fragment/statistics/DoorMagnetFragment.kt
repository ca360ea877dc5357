/*
 * Shows a paged list of door-magnet records for one vehicle, filtered by a time range and a door
 * type. Requests go out through the view model's queryDoorMagnetList, and results come back
 * through the observed doorMagnetResult. The main bar's start and end texts, selectedDoorType,
 * carId and pageNumber are the query state that requestDoorData reads. Pull-to-refresh restarts at
 * page 1 and load-more advances the page. A right-hand drawer holds a staged copy of the door type
 * and times that replaces the query state only on confirm, and is re-synced from the committed
 * values on each drawer state change.
 */
package com.valrevan.immediateposition.ui.fragment.statistics

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.jzxiang.pickerview.TimePickerDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVBFragment
import com.valrevan.immediateposition.core.util.ClickGuard
import com.valrevan.immediateposition.core.util.EventBusUtils
import com.valrevan.immediateposition.core.util.addItemSpacing
import com.valrevan.immediateposition.core.util.TimePickerHelper
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.Result
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics
import com.valrevan.immediateposition.data.entity.statistics.DoorMagnetBean
import com.valrevan.immediateposition.data.event.monitor.MonitorPageType
import com.valrevan.immediateposition.data.event.monitor.SwitchDeviceEvent
import com.valrevan.immediateposition.databinding.FragmentDoorMagnetBinding
import com.valrevan.immediateposition.ui.activity.me.statistics.DoorStatisticsActivity
import com.valrevan.immediateposition.ui.activity.message.AlarmMapNewActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

class DoorMagnetFragment : BaseVBFragment<FragmentDoorMagnetBinding>() {

    /**
     * The main pair edits the on-screen query range and reloads at once; the filter pair only
     * edits the drawer's copy, which takes effect in confirmFilter.
     */
    private var mainStartDialog: TimePickerDialog? = null
    private var mainEndDialog: TimePickerDialog? = null
    private var filterStartDialog: TimePickerDialog? = null
    private var filterEndDialog: TimePickerDialog? = null

    // Door type chosen in the filter drawer; only applied on confirm
    private var doorFilterType = 0
    /**
     * Null until initView; every use goes through ?., so calls made earlier do nothing.
     */
    private var adapter: DoorStatisticsActivity.DoorMagnetAdapter? = null
    /**
     * Committed door type values sent with the request; -1 stands for the All tab. They differ
     * from the staged doorFilterType codes 0, 1 and 2, which confirmFilter maps onto these (0
     * becomes -1).
     */
    val doorTypeAll = -1
    val doorTypeMagnet1 = 1
    val doorTypeMagnet2 = 2
    private var selectedDoorType = doorTypeAll

    /**
     * Empty when the argument is missing; replaced when a SwitchDeviceEvent arrives.
     */
    private var carId = ""
    /**
     * 1-based page of the current query: reset to 1 on every new range, type or car, raised by
     * load-more, and lowered again when a later page fails.
     */
    private var pageNumber = 1

    companion object {
        /**
         * Stores carId under the "carId" key that initListener2 reads; a null id ends up as an
         * empty carId there.
         */
        fun newInstance(carId: String?): DoorMagnetFragment {
            val args = Bundle()
            args.putString("carId", carId)
            return DoorMagnetFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Runs for a pick in the main end dialog: the picked date is paired with the current start
     * text and the flag false. A non-null pair from buildMinuteRange overwrites both fields,
     * empties the list and fires autoRefresh, which reaches onRefresh and so requestDoorData with
     * the new range; a null pair changes nothing.
     */
    private fun applyMainTimeFromStart(date: Date) {
        val endMillis = DateUtils.parseMinuteMillis(mBinding.include.tvStartTime.text.toString())
        val adjusted = TimePickerHelper.buildMinuteRange(date, endMillis, false)
        if (adjusted != null) {
            mBinding.include.tvStartTime.text = adjusted.first
            mBinding.include.tvEndTime.text = adjusted.second
            pageNumber = 1
            adapter?.data?.clear()
            mBinding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Runs for a pick in the filter start dialog, pairing it with the drawer's end text and the
     * flag true. Writes only the drawer fields; nothing is requested until confirmFilter.
     */
    private fun applyFilterTimeFromEnd(date: Date) {
        val startMillis = DateUtils.parseMinuteMillis(mBinding.includeFilter.tvTimeChoseEnd.text.toString())
        val adjusted = TimePickerHelper.buildMinuteRange(date, startMillis, true)
        if (adjusted != null) {
            mBinding.includeFilter.tvTimeChoseStart.text = adjusted.first
            mBinding.includeFilter.tvTimeChoseEnd.text = adjusted.second
        }
    }

    /**
     * Filter end pick paired with the drawer's start text and the flag false; like the filter
     * start case, it only updates the drawer.
     */
    private fun applyFilterTimeFromStart(date: Date) {
        val startMillis = DateUtils.parseMinuteMillis(mBinding.includeFilter.tvTimeChoseStart.text.toString())
        val adjusted = TimePickerHelper.buildMinuteRange(date, startMillis, false)
        if (adjusted != null) {
            mBinding.includeFilter.tvTimeChoseStart.text = adjusted.first
            mBinding.includeFilter.tvTimeChoseEnd.text = adjusted.second
        }
    }

    /**
     * Main start pick paired with the current end text and the flag true; on a non-null pair it
     * rewrites both fields and restarts at page 1 via autoRefresh, as the end-pick path does.
     */
    private fun applyMainTimeFromEnd(date: Date) {
        val startMillis = DateUtils.parseMinuteMillis(mBinding.include.tvEndTime.text.toString())
        val adjusted = TimePickerHelper.buildMinuteRange(date, startMillis, true)
        if (adjusted != null) {
            mBinding.include.tvStartTime.text = adjusted.first
            mBinding.include.tvEndTime.text = adjusted.second
            pageNumber = 1
            adapter?.data?.clear()
            mBinding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Page 1 replaces the list and closes the header; any other page appends. Only appended pages
     * decide the footer: a page of, say, 12 rows (under 20) ends with no-more-data, while a full
     * 20 keeps load-more open.
     */
    fun setDoorData(doorData: ArrayList<DoorMagnetBean>) {
        if (pageNumber == 1) {
            adapter?.setNewInstance(doorData)
            mBinding.refreshLayout.finishRefresh()
        } else {
            adapter?.addData(doorData)
            if (doorData.size < 20) {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
        }
    }

    override fun initView() {
        initTimePickers()
        // initListener attaches the item click through adapter?., so that listener is set only if
        // this has already run.
        adapter = DoorStatisticsActivity.DoorMagnetAdapter()
        mBinding.rvDoor.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvDoor.addItemSpacing(16f, 16f, 0f, 0f)
        mBinding.rvDoor.adapter = adapter
        // The adapter shows this layout while its data is empty, for example after a clear or an
        // empty first page.
        adapter?.setEmptyView(R.layout.layout_no_data)
    }

    fun initListener() {
        mBinding.include.tvStartTime.setOnClickListener { showMainStartDialog(it) }
        mBinding.include.tvEndTime.setOnClickListener { showMainEndDialog(it) }

        mBinding.ivFilter.setOnClickListener { toggleDrawer(it) }

        initRefreshLayout()

        mBinding.includeFilter.tvDoorAll.setOnClickListener { selectDoorAll(it) }

        mBinding.includeFilter.tvDoorMagnet1.setOnClickListener { selectDoorMagnet1(it) }

        mBinding.includeFilter.tvDoorMagnet2.setOnClickListener { selectDoorMagnet2(it) }

        mBinding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerOpened(drawerView: View) {
            }

            override fun onDrawerClosed(drawerView: View) {
            }

            // Fires on every drawer state change (dragging, settling, idle), not just on open or
            // close. Each time it clicks the tab for the committed selectedDoorType, which also
            // resets doorFilterType, and copies the main times into the drawer. Unconfirmed drawer
            // edits are therefore dropped whenever the drawer moves.
            override fun onDrawerStateChanged(newState: Int) {
                when (selectedDoorType) {
                    doorTypeAll -> mBinding.includeFilter.tvDoorAll.performClick()
                    doorTypeMagnet1 -> mBinding.includeFilter.tvDoorMagnet1.performClick()
                    doorTypeMagnet2 -> mBinding.includeFilter.tvDoorMagnet2.performClick()
                }
                mBinding.includeFilter.tvTimeChoseStart.text = mBinding.include.tvStartTime.text.toString()
                mBinding.includeFilter.tvTimeChoseEnd.text = mBinding.include.tvEndTime.text.toString()
            }
        })

        mBinding.includeFilter.btnReset.setOnClickListener { resetFilter(it) }

        mBinding.includeFilter.btnSure.setOnClickListener { confirmFilter(it) }

        mBinding.includeFilter.tvTimeChoseStart.setOnClickListener { showFilterStartDialog(it) }

        mBinding.includeFilter.tvTimeChoseEnd.setOnClickListener { showFilterEndDialog(it) }

        adapter?.setOnItemClickListener { _, _, position ->
            if (ClickGuard.isRapidClick()) {
                return@setOnItemClickListener
            }
            // A null entry skips navigation instead of throwing.
            val bean = adapter?.data?.get(position)
            if (bean != null) {
                openAlarmMap(bean)
            }
        }
    }

    override fun initData2() {
        // Observed with the fragment as owner; every result, success or failure, goes through
        // handleDoorData.
        mViewModel.doorMagnetResult.observe(this) { result ->
            handleDoorData(result)
        }
    }

    override fun initListener2() {
        // Needed for onReceiveDeviceData to receive SwitchDeviceEvent.
        EventBusUtils.register(this)
        arguments?.let {
            carId = it.getString("carId") ?: ""
        }
        // Default range: start from DateUtils.startOfDayOffset(6), end at the current minute.
        // These texts must be set before requestDoorData, which parses them.
        mBinding.include.tvStartTime.text = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6))
        mBinding.include.tvEndTime.text = DateUtils.currentMinute()
        // Listeners are attached after the defaults are in place, so the first load below uses
        // them.
        initListener()
        requestDoorData()
    }

    private fun initTimePickers() {
        // Each dialog's millis callback is wrapped in a Date and routed to its own handler. The
        // start dialogs end in the FromEnd helpers and the end dialogs in the FromStart helpers.
        mainStartDialog = TimePickerHelper.createDefaultDialog(resources, R.string.select_start_time) { _, millis ->
            onMainStartPicked(Date(millis))
        }
        mainEndDialog = TimePickerHelper.createDefaultDialog(resources, R.string.select_end_time) { _, millis ->
            onMainEndPicked(Date(millis))
        }
        filterStartDialog = TimePickerHelper.createDefaultDialog(resources, R.string.select_start_time) { _, millis ->
            onFilterStartPicked(Date(millis))
        }
        filterEndDialog = TimePickerHelper.createDefaultDialog(resources, R.string.select_end_time) { _, millis ->
            onFilterEndPicked(Date(millis))
        }
    }

    private fun initRefreshLayout() {
        mBinding.refreshLayout.setRefreshHeader(ClassicsHeader(mContext))
        mBinding.refreshLayout.setRefreshFooter(ClassicsFooter(mContext))
        mBinding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        mBinding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
    }

    /**
     * Reached by pull-down and by every autoRefresh call. The header is closed right after the
     * request is sent, without waiting for the result; setDoorData closes it again when page 1
     * arrives.
     */
    private fun onRefresh(refreshlayout: RefreshLayout) {
        adapter?.data?.clear()
        pageNumber = 1
        requestDoorData()
        mBinding.refreshLayout.finishRefresh()
    }

    private fun onLoadMore(refreshlayout: RefreshLayout) {
        // Uses the total row count, not the last page size. With fewer rows than
        // CommonParams.PAGE_SIZE loaded, no request is sent and the footer is marked no-more-data.
        if ((adapter?.data?.size ?: 0) < CommonParams.PAGE_SIZE) {
            mBinding.refreshLayout.finishLoadMore()
            mBinding.refreshLayout.setNoMoreData(true)
        } else {
            // The page number is raised before the request; handleDoorData lowers it again if that
            // page fails.
            pageNumber++
            requestDoorData()
        }
    }

    private fun showFilterEndDialog(view: View?) {
        // The isAdded check stops a second show while the dialog is up, since adding the same
        // DialogFragment twice throws.
        filterEndDialog?.takeIf { !it.isAdded }?.show(childFragmentManager, "")
    }

    private fun showFilterStartDialog(view: View?) {
        filterStartDialog?.takeIf { !it.isAdded }?.show(childFragmentManager, "")
    }

    private fun confirmFilter(view: View?) {
        // Maps the staged tab code to the committed request value; a code outside 0 to 2 leaves
        // selectedDoorType as it was.
        when (doorFilterType) {
            0 -> selectedDoorType = doorTypeAll
            1 -> selectedDoorType = doorTypeMagnet1
            2 -> selectedDoorType = doorTypeMagnet2
        }
        // Copies the drawer range into the main bar, which requestDoorData reads. Closing the
        // drawer then fires onDrawerStateChanged, which copies back values that now match.
        mBinding.include.tvStartTime.text = mBinding.includeFilter.tvTimeChoseStart.text
        mBinding.include.tvEndTime.text = mBinding.includeFilter.tvTimeChoseEnd.text
        mBinding.drawerLayout.closeDrawer(GravityCompat.END)
        pageNumber = 1
        adapter?.data?.clear()
        adapter?.data?.clear()
        // Triggers onRefresh, which sends page 1 with the new type and range.
        mBinding.refreshLayout.autoRefresh()
    }

    private fun onFilterEndPicked(date: Date) {
        applyFilterTimeFromStart(date)
    }

    private fun onFilterStartPicked(date: Date) {
        applyFilterTimeFromEnd(date)
    }

    private fun resetFilter(view: View?) {
        // Resets only the drawer: the click selects the All tab and sets doorFilterType to 0, and
        // the times go back to the defaults. The query is unchanged until confirmFilter.
        mBinding.includeFilter.tvDoorAll.performClick()
        mBinding.includeFilter.tvTimeChoseStart.text = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6))
        mBinding.includeFilter.tvTimeChoseEnd.text = DateUtils.toLocalDisplayTime(DateUtils.currentMinute())
    }

    private fun onMainStartPicked(date: Date) {
        applyMainTimeFromEnd(date)
    }

    private fun onMainEndPicked(date: Date) {
        applyMainTimeFromStart(date)
    }

    /**
     * Failed results leave the current list on screen. A failed later page restores the page
     * number and ends the footer loading.
     */
    private fun handleDoorData(result: Result<*>) {
        if (result.isOk()) {
            setDoorData(result.data as ArrayList<DoorMagnetBean>)
        } else if (pageNumber > 1) {
            // For example, if page 3 fails, pageNumber goes back to 2, so the next load-more asks
            // for page 3 again. A failed page 1 changes nothing here.
            pageNumber--
            mBinding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * The three setters only restyle a tab; the selectDoor handlers call all three, so exactly one
     * tab shows as selected.
     */
    private fun setDoorAllSelected(select: Boolean) {
        if (select) {
            mBinding.includeFilter.tvDoorAll.setTextColor(ColorUtils.getColor(R.color.white))
            mBinding.includeFilter.tvDoorAll.background = ResourceUtils.getDrawable(R.drawable.filter_text_view_selected)
        } else {
            mBinding.includeFilter.tvDoorAll.setTextColor(ColorUtils.getColor(R.color.grey_text_color))
            mBinding.includeFilter.tvDoorAll.background = ResourceUtils.getDrawable(R.drawable.filter_text_view_normal)
        }
    }

    private fun setDoorMagnet1Selected(select: Boolean) {
        if (select) {
            mBinding.includeFilter.tvDoorMagnet1.setTextColor(ColorUtils.getColor(R.color.white))
            mBinding.includeFilter.tvDoorMagnet1.background = ResourceUtils.getDrawable(R.drawable.filter_text_view_selected)
        } else {
            mBinding.includeFilter.tvDoorMagnet1.setTextColor(ColorUtils.getColor(R.color.grey_text_color))
            mBinding.includeFilter.tvDoorMagnet1.background = ResourceUtils.getDrawable(R.drawable.filter_text_view_normal)
        }
    }

    private fun setDoorMagnet2Selected(select: Boolean) {
        if (select) {
            mBinding.includeFilter.tvDoorMagnet2.setTextColor(ColorUtils.getColor(R.color.white))
            mBinding.includeFilter.tvDoorMagnet2.background = ResourceUtils.getDrawable(R.drawable.filter_text_view_selected)
        } else {
            mBinding.includeFilter.tvDoorMagnet2.setTextColor(ColorUtils.getColor(R.color.grey_text_color))
            mBinding.includeFilter.tvDoorMagnet2.background = ResourceUtils.getDrawable(R.drawable.filter_text_view_normal)
        }
    }

    private fun requestDoorData() {
        // Query state comes only from the main bar, selectedDoorType, carId and pageNumber, never
        // from the drawer. Each time text is parsed to millis, passed through formatMinuteStart
        // for the start or formatMinuteEnd for the end, then through formatDateTimeAdjusted. The
        // answer arrives through doorMagnetResult.
        mViewModel.queryDoorMagnetList(
            carId,
            DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(DateUtils.parseMinuteMillis(mBinding.include.tvStartTime.text.toString()))),
            DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteEnd(DateUtils.parseMinuteMillis(mBinding.include.tvEndTime.text.toString()))),
            selectedDoorType,
            pageNumber
        )
    }

    private fun openAlarmMap(bean: DoorMagnetBean) {
        val intent = Intent(mContext, AlarmMapNewActivity::class.java)
        // Row data goes into the intent extras; speed is always the fixed "-".
        intent.putExtra("title", bean.machineName)
        intent.putExtra("carId", carId)
        intent.putExtra("address", bean.address)
        intent.putExtra("locationTime", bean.doorOpenTime)
        intent.putExtra("speed", "-")
        intent.putExtra(
            "door",
            if (bean.doorContactNumber == 1) {
                "${StringUtils.getString(R.string.door_magnet_1)}(${bean.doorName})"
            } else {
                "${StringUtils.getString(R.string.door_magnet_2)}(${bean.doorName})"
            }
        )

        // Coordinates are passed on the shared OperationStatics instance rather than in the
        // intent, and are set, along with isMoveAlarmMap, before startActivity.
        OperationStatics.instance().lat = bean.lat.toDouble()
        OperationStatics.instance().lon = bean.lon.toDouble()
        OperationStatics.instance().latc = bean.latc.toDouble()
        OperationStatics.instance().lonc = bean.lonc.toDouble()
        OperationStatics.instance().isMoveAlarmMap = true
        startActivity(intent)
    }

    private fun toggleDrawer(view: View?) {
        // The filter drawer sits at the END edge; confirmFilter closes it with the same gravity.
        if (mBinding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            mBinding.drawerLayout.closeDrawer(GravityCompat.END)
        } else {
            mBinding.drawerLayout.openDrawer(GravityCompat.END)
        }
    }

    private fun showMainEndDialog(view: View?) {
        mainEndDialog?.takeIf { !it.isAdded }?.show(childFragmentManager, "")
    }

    private fun showMainStartDialog(view: View?) {
        mainStartDialog?.takeIf { !it.isAdded }?.show(childFragmentManager, "")
    }

    private fun selectDoorAll(view: View?) {
        // Styles the tapped tab and stages its code; selectedDoorType is untouched until
        // confirmFilter. This also runs through performClick from the drawer listener and from
        // resetFilter.
        setDoorAllSelected(true)
        setDoorMagnet1Selected(false)
        setDoorMagnet2Selected(false)
        doorFilterType = 0
    }

    private fun selectDoorMagnet1(view: View?) {
        setDoorAllSelected(false)
        setDoorMagnet1Selected(true)
        setDoorMagnet2Selected(false)
        doorFilterType = 1
    }

    private fun selectDoorMagnet2(view: View?) {
        setDoorAllSelected(false)
        setDoorMagnet1Selected(false)
        setDoorMagnet2Selected(true)
        doorFilterType = 2
    }

    /**
     * Delivered on the main thread, so the views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveDeviceData(bean: SwitchDeviceEvent) {
        // Only STATISTIC_PAGER events apply. The time range and door type stay, and the request
        // goes out directly without autoRefresh, so the header is not shown.
        if (bean.type == MonitorPageType.STATISTIC_PAGER) {
            carId = bean.carId
            pageNumber = 1
            adapter?.setNewInstance(ArrayList())
            requestDoorData()
        }
    }
}
