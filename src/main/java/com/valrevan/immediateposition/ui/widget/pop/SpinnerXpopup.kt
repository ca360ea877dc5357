/*
 * An attached popup listing four playback speeds. Picking one reports that speed to the listener
 * and closes the popup. The adapter's data and speedArray share the same order, so a clicked
 * position maps straight back to its value.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.AttachPopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.databinding.PopupVideoSpinnerSpeedBinding

class SpinnerXpopup(
    context: Context,
    val speed: Float,
    private val speedSelectListener: SpeedSelectListener
) :
    AttachPopupView(context) {
    private lateinit var mBinding: PopupVideoSpinnerSpeedBinding
    /**
     * The list order here is the row order, and row positions index back into this array.
     */
    private var speedArray: Array<Float> = arrayOf(0.5f, 1f, 1.5f, 2f)
    override fun getImplLayoutId(): Int {
        return R.layout.popup_video_spinner_speed
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = PopupVideoSpinnerSpeedBinding.bind(popupImplView)
        val adapter = SpeedAdapter(speed)
        adapter.data.addAll(speedArray)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = adapter
        // position is used to index speedArray directly, which holds only because the adapter data
        // was filled from it in the same order.
        adapter.setOnItemClickListener { _, _, position ->
            speedSelectListener.onSpeedSelect(
                speedArray[position]
            )
            dismiss()
        }
    }

    interface SpeedSelectListener {
        fun onSpeedSelect(speed: Float)
    }

    class SpeedAdapter(val speed: Float) :
        BaseQuickAdapter<Float, BaseViewHolder>(R.layout.item_video_speed_select) {
        /**
         * Exact float comparison works because each item comes from the same literals in
         * speedArray. A value outside the four leaves the row text unchanged.
         */
        override fun convert(holder: BaseViewHolder, item: Float) {
            if (item == 0.5f) {
                holder.setText(R.id.tv_speed, "0.5x")
            } else if (item == 1f) {
                holder.setText(R.id.tv_speed, "1.0x")
            } else if (item == 1.5f) {
                holder.setText(R.id.tv_speed, "1.5x")
            } else if (item == 2f) {
                holder.setText(R.id.tv_speed, "2.0x")
            }
        }
    }


}
