/*
 * Fills an MPAndroidChart marker popup with per-day details for the highlighted entry. A caller
 * first passes one list through a setter, which also picks displayType 1 to 5. refreshContent then
 * uses the entry's x value as the index into that list and fills the time and the labelled rows
 * for that type. After that, the base class lays out the marker. draw and onDraw print and drop
 * exceptions from the base drawing. Visibility changes carry over between refreshes because
 * nothing resets them.
 */
package com.valrevan.immediateposition.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.StringUtils
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.statistics.AlarmCountByDay
import com.valrevan.immediateposition.data.entity.statistics.RefuelDayData
import com.valrevan.immediateposition.data.entity.statistics.RunOverviewByDayBean
import com.valrevan.immediateposition.data.entity.sub.PointListData

class CustomMarkerView(private val mContext: Context, private val mLayoutId: Int) :
    MarkerView(mContext, mLayoutId) {
    /**
     * This defaults to 1, so refreshContent reads runOverviewBeans unless another setter ran
     * first.
     */
    private var displayType = 1
    private val mTv_time: TextView = findViewById(R.id.tv_time)
    private val mLl_cyan: LinearLayout = findViewById(R.id.ll_cyan)
    private val mTv_cyan_content: TextView = findViewById(R.id.tv_cyan_content)
    private val mLl_blue: LinearLayout = findViewById(R.id.ll_blue)
    private val mTv_blue_content: TextView = findViewById(R.id.tv_blue_content)
    private val mTv_red_content: TextView = findViewById(R.id.tv_red_content)
    /**
     * Only the list that matches displayType is read, so the others may stay uninitialized.
     * Reading a list that was never set throws UninitializedPropertyAccessException.
     */
    private lateinit var runOverviewBeans: List<RunOverviewByDayBean>
    private lateinit var oilStatisticsBeans: List<RefuelDayData>
    private lateinit var alarmCountBeans: List<AlarmCountByDay>
    private lateinit var temperatureBeans: List<PointListData>

    /**
     * Exceptions from the base drawing are printed and dropped, so a failing marker does not end
     * the chart's draw pass.
     */
    override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
        try {
            super.draw(canvas, posX, posY)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getMContext(): Context {
        return mContext
    }

    /**
     * Types 1 and 2 share runOverviewBeans, and whichever setter ran last decides both the list
     * and the mode.
     */
    fun setRunOverviewByDayBeans(beans: List<RunOverviewByDayBean>) {
        this.runOverviewBeans = beans
        displayType = 1
    }

    fun setSpeedAndStopDayBeans(beans: List<RunOverviewByDayBean>) {
        this.runOverviewBeans = beans
        displayType = 2
    }

    fun setAlarmCountByDataBeans(beans: List<AlarmCountByDay>) {
        this.alarmCountBeans = beans
        displayType = 3
    }

    fun setOilStatisticsBeans(beans: List<RefuelDayData>) {
        this.oilStatisticsBeans = beans
        displayType = 4
    }

    fun setTemperatureBeans(beans: List<PointListData>) {
        this.temperatureBeans = beans
        displayType = 5
    }

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        // x is truncated to an index, so x 2.7 reads element 2. An x outside the list's range
        // throws IndexOutOfBoundsException.
        val x = e.x.toInt()
        if (displayType == 1) {
            //里程
            val runBean = runOverviewBeans[x]
            mTv_time.text = runBean.day
            // Mileage is divided by 1000.0 before DeviceAppUtils.formatDistance, so 12500 becomes
            // 12.5.
            mTv_cyan_content.text = StringUtils.getString(
                R.string.mileage_unit,
                DeviceAppUtils.getSpeedUnit(false)
            ) + "：" + DeviceAppUtils.formatDistance(runBean.mileage / 1000.0)

        } else if (displayType == 2) {
            //超速，停留
            val runBean = runOverviewBeans[x]
            mTv_time.text = runBean.day
            // This branch shows the blue row but never sets the cyan row's visibility, so the cyan
            // row keeps whatever the layout or an earlier refresh left.
            mLl_blue.visibility = View.VISIBLE
            mTv_blue_content.text =
                mContext.resources.getString(R.string.speed_num_unit) + "：" + runBean.overSpeedCount
            mTv_cyan_content.text =
                mContext.resources.getString(R.string.stay_times_unit) + "：" + runBean.stopCount
        } else if (displayType == 3) {
            //报警
            val alarmCountByDay = alarmCountBeans[x]
            mTv_time.text = alarmCountByDay.day
            mLl_cyan.visibility = View.GONE
            mLl_blue.visibility = View.VISIBLE
            mTv_blue_content.text =
                mContext.resources.getString(R.string.data_overview_tip3) + "：" + alarmCountByDay.alarmCount
        } else if (displayType == 4) {
            //加油
            val oilBean = oilStatisticsBeans[x]
            // These views are looked up again on every oil refresh instead of being held in
            // fields.
            val mLl_red: ConstraintLayout = findViewById(R.id.ll_red)
            val mTv_red_title: TextView = findViewById(R.id.tv_red_title)
            val mTv_blue_down: TextView = findViewById(R.id.tv_blue_down)
            val mTv_green_down: TextView = findViewById(R.id.tv_green_down)
            mLl_blue.visibility = View.VISIBLE
            mLl_red.visibility = View.VISIBLE
            mLl_cyan.visibility = View.VISIBLE
            mTv_time.text = DateUtils.convertUtcToLocal(oilBean.pointDt)
            mTv_blue_content.text =
                mContext.resources.getString(R.string.main_oil) + "：" + oilBean.oil
            mTv_cyan_content.text =
                mContext.resources.getString(R.string.sub_oil) + "：" + oilBean.oil1
            mTv_red_title.text = mContext.resources.getString(R.string.oil_calibration).toString()
            // Only oilCalibration 1 shows the yes icon, and any other value shows the no icon.
            if (oilBean.oilCalibration == 1) {
                mTv_red_content.background = mContext.getDrawable(R.mipmap.ic_oil_yes)
            } else {
                mTv_red_content.background = mContext.getDrawable(R.mipmap.ic_oil_no)
            }
            // The arrow needs intrinsic bounds to be drawn by setCompoundDrawables. When oilNum is
            // 3, both labels share the same drawable instance.
            if (oilBean.isAmount) {
                val drawable: Drawable? =
                    ContextCompat.getDrawable(mContext, R.mipmap.ic_oil_down)
                drawable?.setBounds(
                    0,
                    0,
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight
                )
                // oilNum 2 shows only the auxiliary amount, 1 only the main amount and 3 both. Any
                // other value leaves both labels as an earlier refresh set them.
                if (oilBean.oilNum == 2) {
                    mTv_green_down.text = "(" + oilBean.fuelAmountAux + ")"
                    mTv_green_down.setCompoundDrawables(drawable, null, null, null)
                    mTv_green_down.visibility = View.VISIBLE
                    mTv_blue_down.visibility = View.GONE
                } else if (oilBean.oilNum == 1) {
                    mTv_blue_down.text = "(" + oilBean.fuelAmount + ")"
                    mTv_blue_down.setCompoundDrawables(drawable, null, null, null)
                    mTv_blue_down.visibility = View.VISIBLE
                    mTv_green_down.visibility = View.GONE
                } else if (oilBean.oilNum == 3) {
                    mTv_green_down.text = "(" + oilBean.fuelAmountAux + ")"
                    mTv_green_down.setCompoundDrawables(drawable, null, null, null)
                    mTv_blue_down.text = "(" + oilBean.fuelAmount + ")"
                    mTv_blue_down.setCompoundDrawables(drawable, null, null, null)
                    mTv_blue_down.visibility = View.VISIBLE
                    mTv_green_down.visibility = View.VISIBLE
                }
            } else {
                mTv_green_down.visibility = View.GONE
                mTv_blue_down.visibility = View.GONE
            }
        } else if (displayType == 5) {
            //温度
            val temperatureBean = temperatureBeans[x]
            // pointLong is formatted with this pattern, and the string is then passed through
            // DateUtils.toUtcDateTime.
            mTv_time.text =
                DateUtils.toUtcDateTime(DateUtils.formatMillis("yyyy-MM-dd HH:mm:ss", temperatureBean.pointLong))
            mLl_blue.visibility = View.VISIBLE
            mLl_cyan.visibility = View.GONE
            mTv_blue_content.text =
                mContext.resources.getString(R.string.temperature_colon) + "：" + temperatureBean.temperature + "℃"
        }
        // The base call runs after the views are filled so the marker measures and lays out the
        // new content.
        super.refreshContent(e, highlight)
    }

    companion object
}
