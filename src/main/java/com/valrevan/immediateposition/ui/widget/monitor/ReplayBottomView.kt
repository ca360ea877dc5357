/*
 * Builds the bottom panel of a track replay screen: it inflates its layout, fills a horizontal row
 * of preset time ranges and a playback speed spinner, and forwards user actions through one
 * ReplayBottomListener. Picking a preset writes a start and end time into the two time labels and
 * then reports those label texts. The custom preset instead hands over the current texts
 * unchanged. Play state lives in isPlaying, and setPlayStatus swaps the icon and hides the presets
 * and extra data while playing. onLayout reports the panel heights so the host can size the rest
 * of the screen around it, and the host pushes texts in through the setters.
 */
package com.valrevan.immediateposition.ui.widget.monitor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.ui.adapter.CustomTimeAdapter
import com.valrevan.immediateposition.ui.adapter.monitor.NormalSpinerAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ReplayBottomView @JvmOverloads constructor(
    ctx: Context,
    attr: AttributeSet
) : LinearLayout(ctx, attr) {
    // Lazy view delegates must exist before the init block uses them
    val sbReplay: SeekBar by lazy { findViewById(R.id.sb_replay) }
    private val tvStartTime: TextView by lazy { findViewById(R.id.tv_start_time) }
    private val tvEndTime: TextView by lazy { findViewById(R.id.tv_end_time) }
    private val ivReplayStatus: ImageView by lazy { findViewById(R.id.iv_replay_status) }
    private val tvDeviceAddress: TextView by lazy { findViewById(R.id.tv_device_Address) }
    private val llExtraData: LinearLayout by lazy { findViewById(R.id.ll_extra_data) }
    private val rvCustomTime: RecyclerView by lazy { findViewById(R.id.rv_custom_time) }
    private val flReplayStatus: FrameLayout by lazy { findViewById(R.id.fl_replay_status) }
    private val llReplay: LinearLayout by lazy { findViewById(R.id.ll_replay) }
    private val viewPlayDown: View by lazy { findViewById(R.id.view_play_down) }
    private val viewPlayUp: View by lazy { findViewById(R.id.view_play_up) }
    private val rlTime: ConstraintLayout by lazy { findViewById(R.id.rl_time) }
    private val tvCurDistance: TextView by lazy { findViewById(R.id.tv_cur_distance) }
    private val tvTripRecord: TextView by lazy { findViewById(R.id.tv_trip_record) }
    private val tvStartAddress: TextView by lazy { findViewById(R.id.tv_start_address) }
    private val tvEndAddress: TextView by lazy { findViewById(R.id.tv_end_address) }
    private val llTripInfo: LinearLayout by lazy { findViewById(R.id.ll_trip_info) }
    private val spinnerSpeed: Spinner by lazy { findViewById(R.id.spinner_speed) }
    private val flArrowStatus: FrameLayout by lazy { findViewById(R.id.fl_arrow_status) }
    private val ivArrowStatus: ImageView by lazy { findViewById(R.id.iv_arrow_status) }
    private val llContent: LinearLayout by lazy { findViewById(R.id.ll_content) }
    private val flBottomPlayer: FrameLayout by lazy { findViewById(R.id.fl_bottom_player) }
    private val vAddressSpace: View by lazy { findViewById(R.id.v_space) }
    private val vPlaySpace: View by lazy { findViewById(R.id.v_space2) }

    /**
     * Locale.US keeps the digits and the single space between date and time fixed. The preset
     * handlers rely on this when they split on a space and keep index 0 as the date.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    private val isChinese: Boolean = LanguageUtils.isSimplifiedChineseSystem()
    private var isPlaying = false
    /**
     * Both lists need the same order and length, because onSpeedChanged reports only the selected
     * index, 0 to 3, never the label.
     */
    private val speedList = listOf("0.5x", "1x", "2x", "4x")
    private val speedListCn = listOf("慢", "正常", "快", "很快")
    /**
     * These three lateinit fields are assigned inside init by initCustomTimeList and initAdapters;
     * reading one before that throws UninitializedPropertyAccessException.
     */
    private lateinit var customTimeList: List<String>
    private lateinit var customTimeAdapter: CustomTimeAdapter
    private lateinit var customTimeLayoutManager: LinearLayoutManager

    /**
     * The order matters. The inflate must come first, or the lazy findViewById lookups find
     * nothing. customTimeList must exist before initAdapters passes it to setData. The adapter and
     * layout manager must exist before initListeners uses them.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_replay_bottom_view, this)

        initCustomTimeList()
        initAdapters()
        initListeners()
    }

    private fun initCustomTimeList() {
        // The order of these strings defines the positions 0 to 5 that the preset click handler
        // switches on.
        customTimeList = listOf(
            resources.getString(R.string.lately),
            resources.getString(R.string.today),
            resources.getString(R.string.yesterday),
            resources.getString(R.string.this_week),
            resources.getString(R.string.last_week),
            resources.getString(R.string.customize)
        )
    }

    private fun initListeners() {
        // The click toggles the state and then reports the new value. setPlayStatus itself never
        // calls the listener, so calls from the host stay silent.
        ivReplayStatus.setOnClickListener {
            LogUtils.e("ivReplayStatus")
            setPlayStatus(!isPlaying)
            mListener?.onPlayStatusChanged(isPlaying)
        }
        rlTime.setOnClickListener {
            LogUtils.e("rlTime")
        }

        tvTripRecord.setOnClickListener {
            mListener?.onTripRecordClick()
        }

        customTimeAdapter.setListener { position ->
            customTimeAdapter.resetVisibleItemStyles(
                position,
                customTimeList.size,
                customTimeLayoutManager
            )
            when (position) {
                0 -> {
                    // Position 0 covers the last hour, 3,600,000 ms back. At 14:30:00 the range is
                    // 13:30:00 to 14:30:00, and before 01:00 the start falls on the previous day.
                    val currentTime = System.currentTimeMillis()
                    setTimeRange(
                        DateUtils.toLocalDisplayTime(dateFormat.format(currentTime - 60 * 60 * 1000)),
                        DateUtils.toLocalDisplayTime(dateFormat.format(currentTime))
                    )
                }

                1 -> {
                    // Only the date part of the formatted string is kept, so the range covers the
                    // whole calendar day from 00:00:00 to 23:59:59.
                    val nowTime = dateFormat.format(Date()).split(" ")
                    setTimeRange(
                        DateUtils.toLocalDisplayTime(nowTime[0] + " 00:00:00"),
                        DateUtils.toLocalDisplayTime(nowTime[0] + " 23:59:59")
                    )
                }

                2 -> {
                    // The date is taken 86,400,000 ms (24 hours) back from now and then padded to
                    // a whole day, as for today.
                    val yesterday = dateFormat.format(System.currentTimeMillis() - 86400000)
                        .split(" ")
                    setTimeRange(
                        DateUtils.toLocalDisplayTime(yesterday[0] + " 00:00:00"),
                        DateUtils.toLocalDisplayTime(yesterday[0] + " 23:59:59")
                    )
                }

                3 -> {
                    // Only the date parts of the week boundaries are kept, so the range runs from
                    // 00:00:00 of the first day to 23:59:59 of the last, whatever time of day
                    // DateUtils returns.
                    val startOfWeek = dateFormat.format(DateUtils.startOfCurrentWeek())
                        .split(" ")
                    val endOfWeek = dateFormat.format(DateUtils.endOfCurrentWeek())
                        .split(" ")
                    setTimeRange(
                        DateUtils.toLocalDisplayTime(startOfWeek[0] + " 00:00:00"),
                        DateUtils.toLocalDisplayTime(endOfWeek[0] + " 23:59:59")
                    )
                }

                // This is the same padding as position 3, applied to the boundaries of the
                // previous week.
                4 -> {
                    val startOfWeek = dateFormat.format(DateUtils.startOfPreviousWeek())
                        .split(" ")
                    val endOfWeek = dateFormat.format(DateUtils.endOfPreviousWeek())
                        .split(" ")
                    setTimeRange(
                        DateUtils.toLocalDisplayTime(startOfWeek[0] + " 00:00:00"),
                        DateUtils.toLocalDisplayTime(endOfWeek[0] + " 23:59:59")
                    )
                }

                // The custom preset passes along the labels as they stand and does not fire
                // onTimeRangeSelected. The labels change only when the host later calls
                // setTimeRange or the setters.
                5 -> mListener?.onCustomTimeClick(tvStartTime.text.toString(), tvEndTime.text.toString())
            }
            // The label texts are read after setTimeRange has written them, so the listener gets
            // the converted display strings, not the raw dateFormat values.
            if (position in 0..4) {
                mListener?.onTimeRangeSelected(position, tvStartTime.text.toString(), tvEndTime.text.toString())
            }
        }
        // This only reports the click. The arrow image changes when the host calls
        // setUpAndDownArrow.
        flArrowStatus.setOnClickListener {
            mListener?.onExpandClick()
        }
    }

    private fun initAdapters() {
        customTimeAdapter = CustomTimeAdapter(context).apply {
            setData(customTimeList)
        }
        rvCustomTime.adapter = customTimeAdapter
        customTimeLayoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        rvCustomTime.layoutManager = customTimeLayoutManager

        // 初始化速度选择器
        val speedAdapter = NormalSpinerAdapter(context).apply {
            setData(if (LanguageUtils.isChineseSelected()) speedListCn else speedList, 1)
        }
        spinnerSpeed.adapter = speedAdapter
        // The spinner starts at index 1, which is "1x" or "正常".
        spinnerSpeed.setSelection(1)
        spinnerSpeed.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?, position: Int,
                id: Long
            ) {
                mListener?.onSpeedChanged(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        updateAddressDrawables()
    }

    /**
     * Only setMListener assigns this, so every callback goes through that cast.
     */
    var mListener: ReplayBottomListener? = null
        private set

    interface ReplayListener

    /** Clicks, range choices and layout changes of the panel, handed to the replay screen. */
    interface ReplayBottomListener : ReplayListener {
        fun onTimeRangeSelected(position: Int, sTime: String, eTime: String)
        fun onCustomTimeClick(sTime: String, eTime: String)
        fun onSpeedChanged(level: Int)
        fun onPlayStatusChanged(isPlaying: Boolean)
        fun onTripRecordClick()
        fun onExpandClick()
        fun onLayoutChanged(fullHeight: Int, shownHeight: Int)
    }

    /**
     * Returning true consumes every touch that reaches the panel itself, so it never falls through
     * to the parent.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    // 检查 flArrowStatus 是否可见
    private fun isArrowVisible(): Boolean {
        return flArrowStatus.visibility == VISIBLE
    }

    // 设置起点和终点地址图标及其大小
    private fun updateAddressDrawables() {
        // setCompoundDrawables draws a drawable with its own bounds, so each icon is given bounds
        // at its minimum size first; without bounds it would have zero size.
        val startDrawable = if (LanguageUtils.isChineseSelected()) {
            PosApp.getInstance().getDrawable(R.drawable.icon_addr_start)
        } else {
            PosApp.getInstance().getDrawable(R.drawable.icon_addr_start_eng)
        }.also {
            it?.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
        }

        val endDrawable = if (LanguageUtils.isChineseSelected()) {
            PosApp.getInstance().getDrawable(R.drawable.icon_addr_end)
        } else {
            PosApp.getInstance().getDrawable(R.drawable.icon_addr_end_eng)
        }.also {
            it?.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
        }

        tvStartAddress.setCompoundDrawables(startDrawable, null, null, null)
        tvEndAddress.setCompoundDrawables(endDrawable, null, null, null)
    }

    fun setMListener(mListener: ReplayListener?) {
        // The safe cast leaves mListener null when given null or a ReplayListener that is not a
        // ReplayBottomListener, and then every callback is skipped.
        this.mListener = mListener as? ReplayBottomListener
    }

    /** Enables the seek bar and the play button. */
    fun setPlayEnable(sbEnable: Boolean, ivClickEnable: Boolean) {
        sbReplay.isEnabled = sbEnable
        ivReplayStatus.isEnabled = ivClickEnable
    }

    /** Back to the stopped state with no progress. */
    fun reset() {
        setPlayStatus(false)
        sbReplay.progress = 0
        setCurDistance("")
    }

    fun setUpAndDownArrow(isExpand: Boolean) {
        // When the arrow is GONE, nothing changes: both the icon and the address spacer keep their
        // current state.
        if (isArrowVisible()) {
            ivArrowStatus.setImageResource(
                if (isExpand) R.drawable.img_monitor_arrow_down
                else R.drawable.img_monitor_arrow_up
            )
            setAddressSpace(!isExpand)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Heights are reported only when the bounds changed. For example, with a 200 px player and
        // 120 px of visible extra data, both values are 320.
        if (changed) {
            // Collapsed height, and the height still shown (the extra data is gone while playing).
            val shown = flBottomPlayer.height + if (llExtraData.visibility == VISIBLE) llExtraData.height else 0
            mListener?.onLayoutChanged(flBottomPlayer.height + llExtraData.height, shown)
        }
    }

    fun setEndTime(eTime: String) {
        this.tvEndTime.text = eTime
    }

    fun setStartTime(sTime: String) {
        this.tvStartTime.text = sTime
    }

    fun setDeviceAddress(dAddress: String) {
        tvDeviceAddress.text = dAddress
    }

    fun setAddressSpace(isCollapsed: Boolean) {
        vAddressSpace.visibility = if (isCollapsed) VISIBLE else GONE
    }

    fun setPlaySpace(isPlay: Boolean) {
        vPlaySpace.visibility = if (isPlay) VISIBLE else GONE
    }

    fun setStartAddress(startAddress: String) {
        tvStartAddress.text = startAddress
    }

    fun setEndAddress(endAddress: String) {
        tvEndAddress.text = endAddress
    }

    /**
     * isHide is true while playing. In that state the play views show, and the preset row and
     * extra data are hidden. The false branch also makes rlTime visible again.
     */
    private fun setTimeSpeedDisplay(isHide: Boolean) {
        if (isHide) {
            viewPlayDown.visibility = VISIBLE
            viewPlayUp.visibility = VISIBLE
            rvCustomTime.visibility = GONE
            llExtraData.visibility = GONE
        } else {
            viewPlayDown.visibility = GONE
            viewPlayUp.visibility = GONE
            rlTime.visibility = VISIBLE
            rvCustomTime.visibility = VISIBLE
            llExtraData.visibility = VISIBLE
        }
    }

    fun setPlaySeveral(several: String) {

    }

    fun setArrowVisible(isVisible: Boolean) {
        flArrowStatus.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setTimeClickAble(ivClickEnable: Boolean) {
        rlTime.isClickable = ivClickEnable
    }

    /**
     * The flag, the icon and the panel layout are updated together, so the click handler can rely
     * on isPlaying matching what is shown.
     */
    fun setPlayStatus(isPlay: Boolean) {
        isPlaying = isPlay
        ivReplayStatus.setImageResource(
            if (isPlay) R.drawable.img_replay_play_status
            else R.drawable.img_replay_stop_status
        )
        setTimeSpeedDisplay(isPlay)
    }

    fun setDeviceMileage(dMileage: String) {

    }

    fun setCurDistance(curDistance: String) {
        tvCurDistance.text = curDistance
    }

    /**
     * The label texts written here are the ones the preset handler reads back and reports.
     */
    fun setTimeRange(sTime: String, eTime: String) {
        setStartTime(sTime)
        setEndTime(eTime)
    }

    fun setDeviceTime(dTime: String) {

    }

    companion object
}
