/*
 * Shows a full-screen humidity line chart whose back area closes the screen. initView sets the
 * window to full screen and looks up the chart, back area and legend views. initData then sets the
 * chart's no-data text, builds a humidity marker view and writes the humidity label into the
 * legend. The activity registers with EventBus in onCreate and unregisters in onDestroy. It
 * subscribes on the main thread to sticky TemperatureDataEvent posts, so an event posted before
 * the screen opens is still delivered when it registers.
 */
package com.valrevan.immediateposition.ui.activity.me.statistics

import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.CustomBaseMPActivity
import com.valrevan.immediateposition.core.util.EventBusUtils
import com.valrevan.immediateposition.data.entity.car.Humidity
import com.valrevan.immediateposition.data.event.TemperatureDataEvent
import com.valrevan.immediateposition.presenter.statistics.TemperatureChartFullScreenPresenter
import com.valrevan.immediateposition.ui.widget.HumidityMarkerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HumidityChartFullScreenActivity :
    CustomBaseMPActivity<TemperatureChartFullScreenPresenter>() {
    private lateinit var lineChart: LineChart
    private lateinit var backLayout: FrameLayout
    private lateinit var legendZeroText: TextView
    private lateinit var legendZeroLayout: LinearLayout

    override fun createPresenter(): TemperatureChartFullScreenPresenter {
        return TemperatureChartFullScreenPresenter()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_humidity_chart_fullscreen
    }

    override fun initView() {
        // FLAG_FULLSCREEN hides the status bar while this window is in front.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        backLayout = findViewById(R.id.fl_back)
        lineChart = findViewById(R.id.lc_temperature_statistics)
        legendZeroText = findViewById(R.id.tv_temperature_zero)
        legendZeroLayout = findViewById(R.id.ll_temp_zero)
    }

    private var markerView: HumidityMarkerView? = null
    override fun initData() {
        lineChart.setNoDataText(getString(R.string.no_data))
        markerView = HumidityMarkerView(this, R.layout.layout_humidity_x_y_marker_view)
        setLegendTitle()
    }

    private fun setLegendTitle() {
        val humidityChar = getString(R.string.car_info_monitor_humidity)
        // Only the first legend entry gets a label, and it uses the humidity string.
        legendZeroText.text = humidityChar
    }

    override fun initListener() {
        backLayout.setOnClickListener { finish() }
    }

    private var labels = arrayOf<String>()
    private var humidityList = ArrayList<Humidity>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters directly from the default bus, pairing with the EventBusUtils registration
        // in onCreate.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun parseTemperatureDataEvent(notifyMsgEvent: TemperatureDataEvent) {
        throw NullPointerException()
    }

    companion object
}
