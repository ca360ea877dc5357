/*
 * Lets the user edit up to three restricted-driving time periods, with each one shown as an
 * AddTimeView row tagged MORNING, AFTERNOON or NIGHT. The input string is split by
 * TimeRanges.parseRanges into start/end pairs that seed the rows. The timeRanges map, keyed by
 * period, is shared by the row callbacks, removeTimeView and onSubmitClick. Each edit is checked
 * against the other periods and rejected with a toast if it overlaps. Submit checks every pair
 * again, hands the map to the submit listener and dismisses.
 */
package com.valrevan.immediateposition.ui.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.cyriro.ui.dialog.BaseDialog
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.time.TimeRanges
import com.valrevan.immediateposition.ui.widget.AddTimeView
import com.valrevan.immediateposition.ui.widget.AddTimeView.TimePeriod
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 限制驾驶专用报警时间输入框 [AddTimeView]
 *
 * @param context Context
 * @param supportFragmentManager [androidx.fragment.app.FragmentManager]
 * @param mRestrictedTime 限制驾驶时间
 */
class RestrictedDriveDialog(
    context: Context,
    private val supportFragmentManager: FragmentManager,
    private val mRestrictedTime: String
) : BaseDialog(context, R.style.CustomDialog) {
    private val btnSubmit by lazy { findViewById<TextView>(R.id.btn_submit) }
    private val btnCancel by lazy { findViewById<TextView>(R.id.cancel) }
    /**
     * The row container id comes from the QMUI library's R class, not the app's own.
     */
    private val llContainer by lazy { findViewById<LinearLayout>(com.qmuiteam.qmui.R.id.container) }

    /**
     * Holds the rows in display order; the row at index 0 is the only one whose button adds rows
     * instead of removing itself.
     */
    private val timeViews: ArrayList<AddTimeView> = ArrayList()

    /**
     * The submit listener receives the dialog's own timeRanges map, not a copy.
     */
    private var submitListener: ((map: HashMap<TimePeriod, Pair<String, String>>) -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null

    private val timeRanges = HashMap<TimePeriod, Pair<String, String>>() // 存储各时间段的时间范围

    override fun getLayoutRes(): Int {
        return R.layout.dialog_restricted_drive
    }

    override fun initData() {
        initializeAddTimeViews(mRestrictedTime) // 根据传入的限制驾驶时间拆分并初始化 AddTimeView
    }

    override fun initListener() {
        btnSubmit.setOnClickListener { onSubmitClick(it) }
        btnCancel.setOnClickListener { onCancelClick(it) }
    }

    override fun initView() {
        initRootLayout()
        initWindow()
    }

    private fun initRootLayout() {
        val cl = findViewById<LinearLayout>(R.id.constantId)
        // The cast requires a FrameLayout parent, as in RecordTimeDialog.
        val lp = cl.layoutParams as FrameLayout.LayoutParams
        // Each side margin is 42/375 of ScreenUtils.getScreenWidth(), using integer division after the multiply, and the
        // width is what remains. For example, 750 gives margins of 84 and a width of 582.
        lp.leftMargin = ScreenUtils.getScreenWidth() * 42 / 375
        lp.rightMargin = lp.leftMargin
        lp.width = ScreenUtils.getScreenWidth() - lp.leftMargin - lp.rightMargin
        cl.layoutParams = lp
    }

    private fun initWindow() {
        val wl = window?.attributes
        // The window fills the screen, and the visible card width comes from initRootLayout's
        // margins.
        wl?.gravity = Gravity.CENTER
        wl?.height = ViewGroup.LayoutParams.MATCH_PARENT
        wl?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.setAttributes(wl)
    }

    // 添加带有起始和结束时间的 AddTimeView
    private fun addTimeView(startTime: String? = null, endTime: String? = null) {
        // The type is the first of MORNING, AFTERNOON, NIGHT not held by an existing row,
        // and falls back to MORNING when all are taken.
        val type = when {
            timeViews.none { it.type == TimePeriod.MORNING } -> TimePeriod.MORNING
            timeViews.none { it.type == TimePeriod.AFTERNOON } -> TimePeriod.AFTERNOON
            timeViews.none { it.type == TimePeriod.NIGHT } -> TimePeriod.NIGHT
            else -> TimePeriod.MORNING
        }
        // For example, with rows MORNING, AFTERNOON and NIGHT, removing AFTERNOON and adding again
        // reuses AFTERNOON.
        val addTimeView = AddTimeView(context, type, supportFragmentManager)

        // 如果提供了有效的时间范围，则使用它们预填充AddTimeView
        if (!startTime.isNullOrEmpty() && !endTime.isNullOrEmpty()) {
            // Both strings must be non-empty; if either is missing, the row keeps its own
            // defaults.
            addTimeView.setTimeRange(startTime, endTime)
        }

        addTimeView.resetTimePicker()
        // Tapping the first row adds a new row only while fewer than three exist, and tapping any
        // later row removes it. A view not found in the list (index -1) is ignored.
        addTimeView.setAddTimeViewCallback { view ->
            val index = timeViews.indexOf(view)
            if (index > 0) {
                this.removeTimeView(view)
            } else if (index == 0 && timeViews.size < 3) {
                this.addTimeView()
            }
        }

        // 设置开始时间和结束时间的回调
        addTimeView.setStartTimeAndEndTime { timePeriod, startTimeLocal, endTimeLocal ->
            val newTimeRange = Pair(startTimeLocal, endTimeLocal)
            // Only other periods are compared, so a row's own previous range never blocks its
            // edit.
            val isOverlapping = timeRanges.any { (otherPeriod, otherRange) ->
                otherPeriod != timePeriod && isOverlapping(otherRange, newTimeRange)
            }

            if (isOverlapping) {
                // 显示重叠提示
                ToastUtils.showLong(context.getString(R.string.overlap_text))
                return@setStartTimeAndEndTime false // 不更新时间范围
            }

            timeRanges[timePeriod] = newTimeRange
            true // 更新时间范围
        }

        timeViews.add(addTimeView)
        // A time the row does not report is stored as "00:00". A row with neither time is
        // therefore 00:00 to 00:00, which isOverlapping reads as the whole day.
        timeRanges[type] = Pair(addTimeView.startTime ?: "00:00", addTimeView.endTime ?: "00:00")
        // Receives the row count after adding, which equals this row's 1-based position.
        addTimeView.setAddImageView(timeViews.size)
        llContainer.addView(addTimeView)
    }

    // 检查两个时间范围是否重叠
    fun isOverlapping(range1: Pair<String, String>, range2: Pair<String, String>): Boolean {
        // Parses "HH:mm" strings onto the same reference day; an unparsable string makes parse
        // throw ParseException.
        val sdf = SimpleDateFormat("HH:mm")

        // Two ranges overlap when each one ends strictly after the other starts. So 08:00–12:00
        // and 12:00–14:00 only touch, while 08:00–12:00 and 11:00–14:00 overlap.
        val start1 = sdf.parse(range1.first)
        val start2 = sdf.parse(range2.first)

        // 处理午夜时间
        val end1 = if (range1.second == "00:00") {
            Calendar.getInstance().apply {
                time = sdf.parse(range1.second)!!
                add(Calendar.DAY_OF_MONTH, 1)
            }.time
        } else {
            sdf.parse(range1.second)
        }

        val end2 = if (range2.second == "00:00") {
            Calendar.getInstance().apply {
                time = sdf.parse(range2.second)!!
                add(Calendar.DAY_OF_MONTH, 1)
            }.time
        } else {
            sdf.parse(range2.second)
        }

        // 精确处理重叠判断
        return end1!!.after(start2) && end2!!.after(start1)
    }

    /**
     * 设置取消按钮的监听
     * @param callback 取消回调
     */
    fun setOnNegativeListener(callback: () -> Unit) {
        cancelListener = callback
    }

    /**
     * 设置提交按钮的监听
     * @param callback 提交回调，参数为各时间段的时间范围
     */
    fun setOnSubmitListener(callback: (map: HashMap<TimePeriod, Pair<String, String>>) -> Unit) {
        submitListener = callback
    }

    // 移除 AddTimeView
    private fun removeTimeView(addTimeView: AddTimeView) {
        // Drops the row from the layout, its period from the map and the view from the list, so
        // later adds can reuse that period.
        llContainer.removeView(addTimeView)
        timeRanges.remove(addTimeView.type)
        timeViews.removeIf { it == addTimeView }
    }

    // 根据限制驾驶时间初始化 AddTimeViews
    fun initializeAddTimeViews(mRestrictedTime: String) {
        // Each parsed element supplies a start as first and an end as second.
        val timeRangesList = TimeRanges.parseRanges(mRestrictedTime)

        if (timeRangesList.isEmpty()) {
            addTimeView() // 初始化一个默认的 AddTimeView
        } else {
            // Entries beyond the third are ignored because only three periods exist.
            timeRangesList.take(3).forEach { range ->
                addTimeView(range.first, range.second)
            }
        }
    }

    // 提交按钮监听
    private fun onSubmitClick(view: View) {
        // 检查所有时间段的重叠情况
        val hasOverlap = timeRanges.any { (period1, range1) ->
            timeRanges.any { (period2, range2) ->
                period1 != period2 && isOverlapping(range1, range2)
            }
        }

        // Checks every ordered pair of distinct periods, so each pair is tested twice. This also
        // catches overlaps in parsed ranges that never went through the per-edit check.
        if (hasOverlap) {
            ToastUtils.showShort(context.getString(R.string.overlap_text))
            return
        }

        submitListener?.invoke(timeRanges)
        dismiss()
    }


    // 取消按钮监听
    private fun onCancelClick(view: View) {
        // The cancel listener runs before the dialog is dismissed, and dismiss happens even if no
        // listener is set.
        cancelListener?.invoke()
        dismiss()
    }

    companion object
}
