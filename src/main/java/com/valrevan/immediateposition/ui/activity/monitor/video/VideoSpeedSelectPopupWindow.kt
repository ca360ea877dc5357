/*
 * Bottom popup listing five speed levels that highlights the level passed in and reports a tapped
 * level to the listener before closing. onCreate binds the layout, fills a SpeedAdapter from
 * speedArray, and makes both item taps and the close icon dismiss the popup.
 */
package com.valrevan.immediateposition.ui.activity.monitor.video

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.databinding.PopupVideoSpeedSelectBinding

/**
 * 视频倍速选择弹窗
 */
class VideoSpeedSelectPopupWindow(context: Context, val speed: Int, val speedSelectListener: SpeedSelectListener):BottomPopupView(context) {

    /**
     * These are level codes, not multipliers: position 2 reports level 3, which is shown as 4.0X.
     */
    private var speedArray = arrayOf(1, 2, 3, 4, 5)
    private lateinit var mBinding: PopupVideoSpeedSelectBinding

    override fun getImplLayoutId(): Int = R.layout.popup_video_speed_select

    override fun onCreate() {
        super.onCreate()
        mBinding = PopupVideoSpeedSelectBinding.bind(popupImplView)
        val speedAdapter = SpeedAdapter(speed)
        speedAdapter.data.addAll(speedArray)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = speedAdapter
        // The adapter's data is exactly speedArray, so speedArray[position] is the tapped level.
        speedAdapter.setOnItemClickListener { _, _, position ->
            speedSelectListener.onSpeedSelect(speedArray[position])
            dismiss()
        }
        mBinding.ivClose.setOnClickListener { dismiss() }
    }

    interface SpeedSelectListener {
        fun onSpeedSelect(speed: Int)
    }

    class SpeedAdapter(val speed: Int) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_speed_select) {
        override fun convert(holder: BaseViewHolder, item: Int) {
            // Labels double per level above 1, so level 4 shows 8.0X; level 0 shows the same label
            // as 1, and any other value sets no text, keeping whatever the recycled row had.
            when (item) {
                0, 1 -> holder.setText(R.id.tv_speed, "1.0X")
                2 -> holder.setText(R.id.tv_speed, "2.0X")
                3 -> holder.setText(R.id.tv_speed, "4.0X")
                4 -> holder.setText(R.id.tv_speed, "8.0X")
                5 -> holder.setText(R.id.tv_speed, "16.0X")
            }
            // A current speed of 0 highlights the 1.0X row, matching the label mapping;
            // setGone(false) shows the check icon.
            if (item == speed || (item == 1 && speed == 0)) {
                holder.setBackgroundColor(R.id.cl_speed, ColorUtils.getColor(R.color.color_406CFF_8))
                holder.setGone(R.id.iv_speed_select, false)
            }else{
                holder.setBackgroundColor(R.id.cl_speed, ColorUtils.getColor(R.color.white))
                holder.setGone(R.id.iv_speed_select, true)
            }
        }
    }
}
