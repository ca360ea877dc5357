/*
 * Shows a full-screen pie chart of alarms by type, with a legend of up to four rows, from a sticky
 * EventBus event. parseEvent hands the event's list to bindAlarmTypes, which changes that list in
 * place. It folds types 10 and 11 into one entry and orders the list by count, highest first. It
 * then builds at most four slices: the top three types, plus one slice that sums the rest.
 * updateTypeLabels fills the legend rows in that same order. The fragment registers with the bus
 * in initView and unregisters in onDestroy.
 */
package com.valrevan.immediateposition.ui.fragment.statistics

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.cyriro.ui.fragment.BaseMPFragment
import com.blankj.utilcode.util.ColorUtils
import com.github.mikephil.charting.data.PieEntry
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.EventBusUtils
import com.valrevan.immediateposition.core.util.ui.chart.PieChartHelper
import com.valrevan.immediateposition.data.constant.AlarmTypes
import com.valrevan.immediateposition.data.entity.statistics.AlarmOverviewAlarmTypeBean
import com.valrevan.immediateposition.data.event.AlarmOverviewTypeFullScreenEvent
import com.valrevan.immediateposition.presenter.statistics.AlarmOverviewTypePresenter
import com.valrevan.immediateposition.ui.widget.chart.MyPieChart
import com.valrevan.immediateposition.ui.widget.chart.PercentValueFormatter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 警情概览
 */
class AlarmOverviewTypeFragment : BaseMPFragment<AlarmOverviewTypePresenter>() {
    override fun createPresenter(): AlarmOverviewTypePresenter {
        return AlarmOverviewTypePresenter()
    }

    private val pieChart by lazy { findView(R.id.pc_police_type) as MyPieChart }
    private val pieHelper by lazy { PieChartHelper(requireContext(), pieChart) }
    private val backLayout by lazy { findView(R.id.fl_back) as FrameLayout }

    private val pieTypeContainer by lazy { findView(R.id.ll_pie_type_container) as LinearLayout }
    private val topPieContainer by lazy { findView(R.id.ll_top_pie_container) as LinearLayout }
    private val bottomPieContainer by lazy { findView(R.id.ll_bottom_pie_container) as LinearLayout }
    private val typeOneLayout by lazy { findView(R.id.ll_type_one) as LinearLayout }
    private val typeTwoLayout by lazy { findView(R.id.ll_type_two) as LinearLayout }
    private val typeThreeLayout by lazy { findView(R.id.ll_type_three) as LinearLayout }
    private val typeFourLayout by lazy { findView(R.id.ll_type_four) as LinearLayout }
    private val typeOneText by lazy { findView(R.id.tv_type_one) as TextView }
    private val typeTwoText by lazy { findView(R.id.tv_type_two) as TextView }
    private val typeThreeText by lazy { findView(R.id.tv_type_three) as TextView }
    private val typeFourText by lazy { findView(R.id.tv_type_four) as TextView }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_alram_overview_type_fullscreen
    }

    override fun initData() {
    }

    override fun initListener() {
        backLayout.setOnClickListener { activity?.finish() }
    }

    override fun initView() {
        EventBusUtils.register(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Expects a non-empty list that is already sorted by count, and rows follow list order. With
     * four or more types, the fourth row shows the other-type text instead of a type name, to
     * match the summed slice. Each branch sets the visibility of the rows it uses, so a later call
     * with fewer types hides rows shown earlier.
     */
    private fun updateTypeLabels(alarmTypes: List<AlarmOverviewAlarmTypeBean>) {
        pieTypeContainer.visibility = View.VISIBLE
        topPieContainer.visibility = View.VISIBLE

        // One or two types fit in the top container, so the bottom container is hidden.
        if (alarmTypes.size == 1) {
            typeOneLayout.visibility = View.VISIBLE
            typeOneText.text = AlarmTypes.getAlarmName(requireContext(), alarmTypes[0].alarmType)
            typeTwoLayout.visibility = View.GONE
            bottomPieContainer.visibility = View.GONE
        } else if (alarmTypes.size == 2) {
            typeOneLayout.visibility = View.VISIBLE
            typeOneText.text = AlarmTypes.getAlarmName(requireContext(), alarmTypes[0].alarmType)
            typeTwoLayout.visibility = View.VISIBLE
            typeTwoText.text = AlarmTypes.getAlarmName(requireContext(), alarmTypes[1].alarmType)
            bottomPieContainer.visibility = View.GONE
        } else if (alarmTypes.size == 3) {
            // Three types need the bottom container, but its fourth row stays hidden.
            bottomPieContainer.visibility = View.VISIBLE
            typeOneLayout.visibility = View.VISIBLE
            typeOneText.text = AlarmTypes.getAlarmName(requireContext(), alarmTypes[0].alarmType)
            typeTwoLayout.visibility = View.VISIBLE
            typeTwoText.text = AlarmTypes.getAlarmName(requireContext(), alarmTypes[1].alarmType)
            typeThreeLayout.visibility = View.VISIBLE
            typeThreeText.text = AlarmTypes.getAlarmName(requireContext(), alarmTypes[2].alarmType)
            typeFourLayout.visibility = View.GONE
        } else if (alarmTypes.size >= 4) {
            bottomPieContainer.visibility = View.VISIBLE
            typeOneLayout.visibility = View.VISIBLE
            typeOneText.text = AlarmTypes.getAlarmName(requireContext(), alarmTypes[0].alarmType)
            typeTwoLayout.visibility = View.VISIBLE
            typeTwoText.text = AlarmTypes.getAlarmName(requireContext(), alarmTypes[1].alarmType)
            typeThreeLayout.visibility = View.VISIBLE
            typeThreeText.text = AlarmTypes.getAlarmName(requireContext(), alarmTypes[2].alarmType)
            typeFourLayout.visibility = View.VISIBLE
            typeFourText.text = getString(R.string.other_type)
        }
    }

    /**
     * 接收粘性事件并展示告警类型数据
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun parseEvent(event: AlarmOverviewTypeFullScreenEvent) {
        bindAlarmTypes(event.list)
        // Removing the sticky event stops it from being delivered again after a later
        // registration.
        EventBus.getDefault().removeStickyEvent(event)
    }

    private fun bindAlarmTypes(value: ArrayList<AlarmOverviewAlarmTypeBean>?) {
        // Progress is hidden first, so loading ends on both the empty path and the filled path.
        hideProgress()
        // The empty state hides the legend, clears the chart data and redraws, so the no-data text
        // shows.
        if (value == null || value.isEmpty()) {
            pieTypeContainer.visibility = View.GONE
            pieChart.setNoDataText(requireContext().resources.getString(R.string.no_data))
            pieChart.data = null
            pieChart.invalidate()
            return
        } else {
            //合并类型10和11的告警
            val sosBean = AlarmOverviewAlarmTypeBean(
                0,
                10,
                0f
            )
            // Entries are dropped through the iterator while walking, and this edits the event's
            // own list. For example, type 10 with count 4 and type 11 with count 2 become one
            // entry with count 6 and the summed percent.
            val iterator = value.iterator()
            while (iterator.hasNext()) {
                val bean = iterator.next()
                if (bean.alarmType == 10 || bean.alarmType == 11) {
                    sosBean.alarmCount += bean.alarmCount
                    sosBean.percent += bean.percent
                    iterator.remove()
                }
            }
            // If the merged count is zero, the original entries are dropped and nothing replaces
            // them, which can leave the list empty.
            if (sosBean.alarmCount != 0) {
                value.add(sosBean)
            }
            // A list that is empty after merging goes back through the null path, so it shows the
            // same no-data state.
            if (value.isEmpty()) {
                bindAlarmTypes(null)
                return
            }
        }

        // Sorting by ascending count and then reversing puts the highest count first. Entries with
        // equal counts end up in the reverse of their original order.
        if (value.size > 1) {
            value.sortWith(AlarmCountComparator())
        }
        value.reverse()
        //饼图数据
        val pieEntries = ArrayList<PieEntry>()
        //记录颜色
        val colors = ArrayList<Int>()
        var index = 0
        // The legend is filled from the same sorted list, so legend rows and slices share one
        // order.
        updateTypeLabels(value)
        // With up to three types, each type gets its own slice, coloured by its position.
        if (value.size <= 3) {
            val list: MutableIterator<AlarmOverviewAlarmTypeBean> = value.iterator()
            while (list.hasNext()) {
                val item = list.next()
                pieEntries.add(
                    PieEntry(
                        item.alarmCount.toFloat(),
                        AlarmTypes.getAlarmName(requireContext(), item.alarmType)
                    )
                )
                // Here the else branch only covers index 2, because the list has at most three
                // items.
                when (index) {
                    0 -> colors.add(ColorUtils.getColor(R.color.color_74A9FF))
                    1 -> colors.add(ColorUtils.getColor(R.color.color_9DD277))
                    else -> colors.add(ColorUtils.getColor(R.color.color_FDE173))
                }
                index++
            }
        } else {
            //取前三，其他的统一为一个
            var otherCount = 0
            // Counts after the third item are summed into one slice. For example, counts 5, 3, 2,
            // 1, 1 give slices 5, 3, 2 and 2.
            val list = value.iterator()
            while (list.hasNext()) {
                val item = list.next()
                if (index < 3) {
                    pieEntries.add(
                        PieEntry(
                            item.alarmCount.toFloat(),
                            AlarmTypes.getAlarmName(requireContext(), item.alarmType)
                        )
                    )
                    when (index) {
                        0 -> colors.add(ColorUtils.getColor(R.color.color_74A9FF))
                        1 -> colors.add(ColorUtils.getColor(R.color.color_9DD277))
                        else -> colors.add(ColorUtils.getColor(R.color.color_FDE173))
                    }
                } else {
                    otherCount += item.alarmCount
                }
                index++
            }
            // A zero sum adds neither a slice nor a colour, so the entry list and the colour list
            // stay the same length.
            if (otherCount != 0) {
                pieEntries.add(PieEntry(otherCount.toFloat(), getString(R.string.other_type)))
                colors.add(ColorUtils.getColor(R.color.color_FA8484))
            }
        }
        pieHelper.resetHole()
        // The slice label and the value text both come from the alarm_number string, with the
        // value truncated to a whole number.
        pieHelper.setPieData(pieEntries, colors, object : PercentValueFormatter() {
            override fun getPieLabel(value: Float, pieEntry: PieEntry): String {
                return String.format(
                    getString(R.string.alarm_number),
                    value.toInt()
                )
            }

            override fun getFormattedValue(value: Float): String {
                return String.format(
                    getString(R.string.alarm_number),
                    value.toInt()
                )
            }
        })
    }

    /**
     * 告警分析排序
     */
    class AlarmCountComparator : Comparator<AlarmOverviewAlarmTypeBean> {
        /**
         * Orders beans by ascending alarmCount. bindAlarmTypes reverses the sorted list to get the
         * highest count first.
         */
        override fun compare(o1: AlarmOverviewAlarmTypeBean, o2: AlarmOverviewAlarmTypeBean): Int {
            return o1.alarmCount.compareTo(o2.alarmCount)
        }
    }
}
