/*
 * Bottom panel for track replay. It shows the current point's mileage, time, speed and address,
 * plus trip start and end details, and forwards taps to one ReplayBottomListener. The host drives
 * it through the setters and reads back the seek bar and play flag. The panel reports its own
 * height on every layout change. Choosing a speed opens a popup above the speed label, which
 * writes the chosen index back here. Speed labels, the calendar text and endpoint icons depend on
 * the language or region read at construction.
 */
package com.valrevan.immediateposition.ui.widget.monitor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.map.History
import com.valrevan.immediateposition.databinding.LayoutReplayBottomNewViewBinding
import com.valrevan.immediateposition.ui.widget.pop.ReplaySpeedXpopup

class ReplayBottomNewView @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null, 
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnLayoutChangeListener {

    /**
     * Lazy, but first touched in init, so the layout is inflated and attached to this view during
     * construction.
     */
    private val binding: LayoutReplayBottomNewViewBinding by lazy {
        LayoutReplayBottomNewViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
    var mListener: ReplayBottomListener? = null
    
    // 内部状态
    private val ENGLISH_TEXTS = listOf("0.5x", "1x", "2x", "4x")
    /**
     * Both label lists are indexed by speedIndex and by the popup's selection index, so they must
     * keep the same length and order.
     */
    private val CHINESE_TEXTS = listOf("慢", "正常", "快", "很快")
    private var isPlaying = false
    /**
     * Index 1 is the starting choice, "1x" in the English list.
     */
    private var speedIndex = 1

    init {
        addOnLayoutChangeListener(this)
        
        // The label list is chosen once here and captured by the click handler, so later language
        // changes do not relabel the speeds.
        val speedTexts = if (LanguageUtils.isChineseRegionSelected()) {
            CHINESE_TEXTS
        } else {
            ENGLISH_TEXTS
        }
        
        // 设置速度选择
        binding.tvPlaySpeedSelect.setOnClickListener {
            // The popup receives the same list, so its rows match the label shown on the panel.
            showSpeedPopup(context, this, speedTexts, it)
        }
        binding.tvPlaySpeedSelect.text = speedTexts[speedIndex]
        
        // 设置行程记录和地址检查点击
        binding.tvReplayRecord.setOnClickListener {
            onTripRecordClick(this, it)
        }
        
        binding.tvAddress.text = StringUtils.getString(R.string.check_the_address)
        binding.tvAddress.setTextColor(ColorUtils.getColor(R.color.color_406CFF))
        binding.tvAddress.setOnClickListener {
            onAddressClick(this, it)
        }
        
        // 设置起点终点图标
        updateEndpointIcons()
        
        // 设置速度单位
        binding.tvSpeedUnit.text = DeviceAppUtils.getSpeedUnit(true)
        
        // 设置日历显示
        if (LanguageUtils.isChineseRegionSelected()) {
            binding.tvCalendar.text = StringUtils.getString(R.string.replay_filter)
        } else {
            // Outside the Chinese region the calendar label is left blank but stays clickable.
            binding.tvCalendar.text = ""
        }
        binding.tvCalendar.setOnClickListener {
            onCalendarClick(this, it)
        }
    }
    
    // 根据语言更新端点图标
    private fun updateEndpointIcons() {
        // This uses isChineseSelected rather than the region check used for the speed labels, so
        // icons and labels can follow different settings.
        val startIcon = if (LanguageUtils.isChineseSelected()) {
            ResourceUtils.getDrawable(R.drawable.svg_start_point)
        } else {
            ResourceUtils.getDrawable(R.drawable.svg_start_point_en)
        }
        
        val endIcon = if (LanguageUtils.isChineseSelected()) {
            ResourceUtils.getDrawable(R.drawable.svg_end_point)
        } else {
            ResourceUtils.getDrawable(R.drawable.svg_end_point_en)
        }
        
        binding.ivStartPoint.setImageDrawable(startIcon)
        binding.ivEndPoint.setImageDrawable(endIcon)
    }

    // SpeedSelectListener 作为内部类
    private inner class SpeedSelectHandler(
        private val view: ReplayBottomNewView,
        private val speedTexts: List<String>
    ) : ReplaySpeedXpopup.SpeedSelectListener {
        /**
         * Stores the index before notifying. The listener receives the index, not a speed factor,
         * and the next popup opens with this choice preselected.
         */
        override fun onSpeedSelect(selectIndex: Int) {
            view.speedIndex = selectIndex
            view.mListener?.onClickMultipleChoose(view.speedIndex)
            view.binding.tvPlaySpeedSelect.text = speedTexts[selectIndex]
            EventTracker.trackPlaybackSpeed(selectIndex)
        }
    }

    fun getSeekBar(): SeekBar {
        return binding.sbPlayProgress
    }

    fun isPlaying(): Boolean {
        return isPlaying
    }

    fun showCheckAddressHint() {
        binding.tvAddress.setTextColor(ColorUtils.getColor(R.color.color_406CFF))
        binding.tvAddress.text = StringUtils.getString(R.string.check_the_address)
    }

    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        mListener?.apply {
            // Reports bottom minus top on every layout pass, even when the height is unchanged.
            // For example, bounds 1200 to 1500 report 300.
            onHeightChange(bottom - top)
        }
    }

    fun setProgressEnabled(sbEnable: Boolean, ivClickEnable: Boolean) {
        binding.sbPlayProgress.isEnabled = sbEnable
    }

    fun setData(history: History) {
        // Mileage is divided by 1000 before formatting.
        binding.tvNowMillage.text = DeviceAppUtils.formatStringDistance((history.mileage / 1000).toString())
        val dateStr = DateUtils.convertUtcToLocal(history.pointDt)
        val split = dateStr.split(" ")
        // The local date string is split on spaces. When networkReady is false and there are more
        // than two parts, parts 1 and 2 are joined. Otherwise only part 1 plus a trailing space is
        // shown.
        if (PosApp.getInstance().networkReady.not() && split.size > 2) {
            setDeviceTimeText(split[1] + " " + split[2])
        } else {
            setDeviceTimeText(split[1] + " ")
        }
    }

    fun setDeviceAddress(dAddress: String) {
        binding.tvAddress.text = dAddress
    }

    fun setDeviceName(deviceName: String) {
        binding.tvDeviceName.text = deviceName
    }

    fun setDeviceTimeText(time: String) {
        binding.tvNowTime.text = time
    }

    fun setEndAddress(endAddress: String) {
        binding.tvEndAddress.text = endAddress
    }

    fun setEndTime(eTime: String) {
        binding.tvEndTime.text = eTime
    }

    /**
     * Unlike setPlayStatus, this also hides the detail group while playing and shows it when
     * paused.
     */
    fun setMyPlayStatus(isPlay: Boolean) {
        isPlaying = isPlay
        // 当播放状态变化时，同时更新UI显示
        binding.detailGroup.visibility = if (isPlay) View.GONE else View.VISIBLE
    }

    /**
     * Updates only the flag read by isPlaying and leaves the detail group's visibility as it is.
     */
    fun setPlayStatus(isPlay: Boolean) {
        isPlaying = isPlay
    }

    fun setSpeed(speed: Int) {
        binding.tvSpeed.text = DeviceAppUtils.formatStringDistance(speed.toString())
        binding.tvSpeedUnit.text = DeviceAppUtils.getSpeedUnit(true)
    }

    fun setStartAddress(startAddress: String) {
        binding.tvStartAddress.text = startAddress
    }

    fun setStartTime(sTime: String) {
        binding.tvStartTime.text = sTime
    }

    fun setTotalMillage(totalMileage: Double) {
        // The total is divided by 1000 before formatting, e.g. 25300.0 becomes "25.3". The unit
        // label is rewritten on each call.
        binding.tvTotalMillage.text = DeviceAppUtils.formatStringDistance((totalMileage / 1000).toString())
        binding.tvMillageUnit.text = DeviceAppUtils.getDistanceUnit()
    }

    interface ReplayBottomListener {
        fun onClickMultipleChoose(speed: Int)
        fun onClickTripRecord()
        fun onHeightChange(height: Int)
        fun onClickAddress()
        fun onClickSelectCalendar()
    }

    companion object {
        private fun showSpeedPopup(
            context: Context,
            view: ReplayBottomNewView,
            speedTexts: List<String>,
            textView: View
        ) {
            // Anchors above the speed label with no dimmed background. The current speedIndex
            // marks the preselected row, and each opening builds a new handler.
            XPopup.Builder(context)
                .atView(view.binding.tvPlaySpeedSelect)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Top)
                .asCustom(
                    ReplaySpeedXpopup(
                        context,
                        speedTexts,
                        view.speedIndex,
                        view.SpeedSelectHandler(view, speedTexts)
                    )
                )
                .show()
        }

        private fun onTripRecordClick(view: ReplayBottomNewView, textView: View) {
            view.mListener?.onClickTripRecord()
        }

        private fun onAddressClick(view: ReplayBottomNewView, textView: View) {
            // Tapping changes the address colour. showCheckAddressHint restores the prompt text
            // and the original colour.
            view.binding.tvAddress.setTextColor(ColorUtils.getColor(R.color.color_1C1C36))
            view.mListener?.onClickAddress()
        }
        
        private fun onCalendarClick(view: ReplayBottomNewView, textView: View) {
            view.mListener?.onClickSelectCalendar()
        }
    }
}
