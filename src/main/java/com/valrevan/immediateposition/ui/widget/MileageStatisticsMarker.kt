/*
 * Chart marker that shows the day, distance and unit for the highlighted chart entry. It uses the
 * entry's x value as an index into the day list passed to setMileageList, so that list must be set
 * before any highlight is drawn. The marker is centred vertically on the point, or placed above
 * and to the left of it when drawn at the right edge.
 */
package com.valrevan.immediateposition.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.data.engine.MonitorDataManager
import com.valrevan.immediateposition.data.entity.statistics.MileageDayData

/**
 * 里程统计 marker
 */
@SuppressLint("ViewConstructor")
class MileageStatisticsMarker(val mContext: Context, private val mLayoutId: Int) :
    SmartMarkerView(mContext, mLayoutId) {

    /**
     * The chart entry's x value, truncated to an Int, is used as a position in this list.
     */
    private var mileageList: ArrayList<MileageDayData> = arrayListOf()

    private val timeView = findViewById<TextView>(R.id.tv_time)
    private val mileageView = findViewById<TextView>(R.id.tv_mileage)
    private val unitView = findViewById<TextView>(R.id.tv_unit)
    private val titleView = findViewById<TextView>(R.id.tv_title)

    fun setMileageList(list: ArrayList<MileageDayData>) {
        this.mileageList = list
    }

    override fun getOffset(): MPPointF? {
        // Dividing by two with shr 1 keeps the marker centred vertically on the point. For
        // example, a height of 81 gives -81 shr 1 = -41.
        return MPPointF(0f, ((-height) shr 1).toFloat())
    }

    override fun getOffsetRight(): MPPointF? {
        // Places the marker entirely to the left of and above the point.
        return MPPointF(-width.toFloat(), -height.toFloat())
    }

    /**
     * 每次Marker重绘时调用这个方法根据Entry刷新界面。
     */
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e != null) {
            // The title is set only once the cars have loaded; until then the layout's own text
            // remains.
            if (MonitorDataManager.getInstance().isCarsLoaded) {
                val title = mContext.getString(R.string.title_distance)
                titleView.text = title
            }
            // Keeps characters 5 to 9 of the day string, so the string must be at least 10
            // characters long.
            timeView.text = mileageList[e.x.toInt()].day.substring(5, 10)

            val distance = mileageList[e.x.toInt()].mileage.toFloat()
            val showDistance =
                DeviceAppUtils.formatDistance(distance / 1000.0)
            mileageView.text = showDistance
            unitView.text = "(" + DeviceAppUtils.getSpeedUnit(false) + ")"
        }

        // The parent is called even when e is null.
        super.refreshContent(e, highlight)
    }
}
