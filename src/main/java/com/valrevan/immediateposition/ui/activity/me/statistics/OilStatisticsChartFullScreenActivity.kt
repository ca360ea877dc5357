/*
 * Shows a full-screen fuel line chart whose records arrive in a sticky OilFullScreenEvent. init
 * wraps the LineChart from initView in a LineChartHelper. bindOilData then builds two series from
 * each record's oil and oil1 values at the record's list index, marks refuel end points with
 * icons, and sets up the axes, renderer and marker. OilDateAxisFormatter and CustomMarkerView
 * receive the same list, so in both an x index maps back to its record.
 */
package com.valrevan.immediateposition.ui.activity.me.statistics

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BaseEntry
import com.github.mikephil.charting.data.Entry
import com.lxj.xpopup.XPopup
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.EventBusUtils
import com.valrevan.immediateposition.core.util.ui.chart.LineChartHelper
import com.valrevan.immediateposition.data.entity.statistics.RefuelDayData
import com.valrevan.immediateposition.data.event.OilFullScreenEvent
import com.valrevan.immediateposition.databinding.ActivityOilStatisticsChartFullscreenBinding
import com.valrevan.immediateposition.ui.widget.CustomMarkerView
import com.valrevan.immediateposition.ui.widget.chart.CustomXAxisRenderer
import com.valrevan.immediateposition.ui.widget.pop.PopTips
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OilStatisticsChartFullScreenActivity : BaseVMActivity<ActivityOilStatisticsChartFullscreenBinding>() {

    private lateinit var lineChart: LineChart
    private lateinit var backFl: FrameLayout

    private lateinit var mLineChartUtil: LineChartHelper

    private fun bindOilData(beans: List<RefuelDayData>) {
        // An empty list only sets the no-data text, so the formatter, whose index clamp needs at
        // least one record, is never installed.
        if (beans.isEmpty()) {
            mLineChartUtil.setEmptyText(getString(R.string.no_data))
        } else {
            // 定义表的颜色和数据
            val colors = arrayListOf(R.color.main_blue, R.color.color_88CA00)
            val entries1 = ArrayList<Entry>()
            val entries2 = ArrayList<Entry>()

            val iconDrawable1 = ContextCompat.getDrawable(this, R.drawable.icon_reduce_oil)
            val iconDrawable2 = ContextCompat.getDrawable(this, R.drawable.icon_aux_reduce_oil)
            beans.forEachIndexed { index, bean ->
                val entry1 = Entry(index.toFloat(), bean.oil.toFloat())
                val entry2 = Entry(index.toFloat(), bean.oil1.toFloat())
                // Only records with isAmountEndTime get icons. oilNum 2 marks only the second
                // series, 3 marks both, and any other value marks only the first.
                if (bean.isAmountEndTime) {
                    when (bean.oilNum) {
                        2 -> {
                            entry2.icon = iconDrawable2
                        }

                        3 -> {
                            entry1.icon = iconDrawable1  // 主油箱图标
                            entry2.icon = iconDrawable2  // 辅助油箱图标
                        }

                        else -> {
                            entry1.icon = iconDrawable1
                        }
                    }
                }
                entries1.add(entry1)
                entries2.add(entry2)
            }
            // 设置数据
            val lineData = arrayListOf(entries1, entries2)
            mLineChartUtil.setMultiData(lineData, colors, isFilled = false, heiLightColor = R.color.color_4DE2E2E2)
            mLineChartUtil.setXValueFormatter(OilDateAxisFormatter(beans))

            mLineChartUtil.setXGridDashed()
            mLineChartUtil.setYGridDashed()

            mLineChartUtil.setXScaleEnabled(true)

            val chartView = mLineChartUtil.getLineChart()
            // 设置X轴的文字大小
            chartView.xAxis.textSize = 8f
            // 添加额外空间以适应换行的X轴标签
            chartView.extraBottomOffset = 16f  // 增加底部空间
            // The custom renderer gets the left axis transformer, which MPAndroidChart uses to map
            // x values to pixel positions.
            val viewPortHandler = chartView.viewPortHandler
            val xAxis = chartView.xAxis
            val leftAxis = chartView.getTransformer(YAxis.AxisDependency.LEFT)
            // 使用自定义渲染器替换默认的X轴渲染器
            chartView.setXAxisRenderer(
                CustomXAxisRenderer(
                    viewPortHandler,
                    xAxis,
                    leftAxis
                )
            )
            // 设置标注
            val markerView = CustomMarkerView(this, R.layout.layout_oil_marker_view)
            markerView.setOilStatisticsBeans(beans)
            mLineChartUtil.setMarkerView(markerView)

        }

    }

    override fun init() {
        initListener()
        // lineChart comes from initView, so initView must run first. bindOilData uses this helper,
        // so the sticky event must not be handled before this line.
        mLineChartUtil = LineChartHelper(this, lineChart)
    }

    override fun initObserver() {
    }

    override fun initView() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        lineChart = findViewById(R.id.lc_oil_statistics)
        backFl = findViewById(R.id.fl_back)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sticky event that was already posted is delivered during registration, after
        // super.onCreate returns, and bindOilData needs mLineChartUtil by then.
        EventBusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun parseTransferList(event: OilFullScreenEvent) {
        // Removing the consumed sticky event keeps a later instance of this screen from redrawing
        // old records.
        bindOilData(event.list)
        // 使用完毕后移除事件
        EventBus.getDefault().removeStickyEvent(event)
    }

    fun initListener() {
        backFl.setOnClickListener {
            finish()
        }
        // The tip icon is read from the view binding, unlike the views found by id in initView.
        // Tapping it opens an XPopup with the fuel curve title and the tip text.
        mBinding.ivOilTips.setOnClickListener {
            XPopup.Builder(this)
                .asCustom(
                    PopTips(
                        this,
                        getString(R.string.fuel_consumption_curve),
                        getString(R.string.oil_tip)
                    )
                )
                .show()
        }
    }

    companion object {

        /**
         * No extras are passed; the data must come from a posted sticky OilFullScreenEvent.
         */
        fun start(context: Context) {
            val starter = Intent(context, OilStatisticsChartFullScreenActivity::class.java)
            context.startActivity(starter)
        }
    }
}
