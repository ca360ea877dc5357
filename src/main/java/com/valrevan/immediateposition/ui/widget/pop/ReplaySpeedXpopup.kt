/*
 * Shows a list of replay speed labels attached to an anchor view, highlights the current one and
 * hands the tapped row's index to the listener before closing. onCreate binds the inflated layout,
 * builds a SpeedAdapter with the current position and fills it from speedArray.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.AttachPopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.databinding.PopupReplaySpeedBinding

class ReplaySpeedXpopup(
    context: Context,
    val speedArray: List<String>,
    val position: Int,
    private val speedSelectListener: SpeedSelectListener
) : AttachPopupView(context) {

    private lateinit var mBinding: PopupReplaySpeedBinding

    override fun getImplLayoutId(): Int {
        return R.layout.popup_replay_speed
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = PopupReplaySpeedBinding.bind(popupImplView)

        val adapter = SpeedAdapter(position)
        adapter.data.addAll(speedArray)

        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = adapter
        // This lambda's position is the clicked row and shadows the constructor's position, so the
        // listener receives the new choice, not the current one.
        adapter.setOnItemClickListener { _, _, position ->
            speedSelectListener.onSpeedSelect(position)
            dismiss()
        }
    }

    /**
     * The highlighted index is fixed when the adapter is built, so the colour follows the row
     * index, not the label text.
     */
    class SpeedAdapter(val position: Int) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_replay_speed_select) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // Highlight the currently selected speed
            if (holder.layoutPosition == position) {
                // For example, with position 1 the second row is drawn in color_406CFF and every
                // other row in color_1C1C36.
                holder.setTextColor(R.id.tv_speed, ColorUtils.getColor(R.color.color_406CFF))
            } else {
                holder.setTextColor(R.id.tv_speed, ColorUtils.getColor(R.color.color_1C1C36))
            }
            holder.setText(R.id.tv_speed, item)
        }

    }

    interface SpeedSelectListener {
        fun onSpeedSelect(position: Int)

    }
}
