/*
 * A single status tile showing a count and a label. Its look starts from XML attributes read once
 * in init: background shape, number and label colours, and label text. setClickCarStatus then
 * switches between fixed selected and unselected styles, replacing whatever the attributes set.
 * setNum only changes the count text.
 */
package com.valrevan.immediateposition.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.databinding.ViewCarStatusBinding

/**
 *  车辆状态
 */

class CarStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    //使用委托绑定view
    private val binding: ViewCarStatusBinding by lazy {
        // First touched in init, so the layout is inflated and attached while the attributes are
        // applied.
        inflateBinding(context, this)
    }

    private var selected = false

    private var statusType = 0
    private fun inflateBinding(context: Context, parent: ViewGroup) =
        ViewCarStatusBinding.inflate(LayoutInflater.from(context), parent, true)


    init {
        // Read against this view's styleable with the constructor's style arguments; the array
        // must be recycled, hence the finally below.
        val a: TypedArray =
            context.obtainStyledAttributes(attrs, com.valrevan.immediateposition.R.styleable.CarStatusView, defStyleAttr, defStyleRes)

        try {
            // The id is 0 when the attribute is unset, and the background below is then left as
            // it is.
            val msv_shape = a.getResourceId(com.valrevan.immediateposition.R.styleable.CarStatusView_msv_shape, 0)
            // Both colours default to color_696E88, the same colour the unselected style uses.
            val num_text_color = a.getResourceId(com.valrevan.immediateposition.R.styleable.CarStatusView_num_text_color, R.color.color_696E88)
            val status_text_color = a.getResourceId(com.valrevan.immediateposition.R.styleable.CarStatusView_status_text_color, R.color.color_696E88)
            val status_num = a.getInteger(com.valrevan.immediateposition.R.styleable.CarStatusView_status_num, 0)
            val msv_strokeWidth = a.getResourceId(com.valrevan.immediateposition.R.styleable.CarStatusView_msv_strokeWidth, 0)
            val status_text = a.getString(com.valrevan.immediateposition.R.styleable.CarStatusView_status_text)

            // Without status_text, the label keeps the layout's text.
            status_text?.let { binding.tvStatus.text = it }
            msv_shape.takeIf { it != 0 }?.let {
                binding.clMonitorView.background = ResourceUtils.getDrawable(it)
            }
            binding.tvCarNum.setTextColor(ColorUtils.getColor(num_text_color))
            binding.tvStatus.setTextColor(ColorUtils.getColor(status_text_color))
            statusType = status_num
        } finally {
            a.recycle()
        }
    }

    fun refreshState() {
    }

    /**
     * true gives the selected background with white text, and false gives the unselected
     * background with color_696E88 text. In both cases the background set from msv_shape is
     * replaced.
     */
    fun setClickCarStatus(isClick: Boolean) {
        selected = isClick
        if (isClick) {
            binding.clMonitorView.background = ResourceUtils.getDrawable(R.drawable.shape_car_status_bg_select)
            binding.tvStatus.setTextColor(ColorUtils.getColor(R.color.white))
            binding.tvCarNum.setTextColor(ColorUtils.getColor(R.color.white))


        } else {
            binding.clMonitorView.background = ResourceUtils.getDrawable(R.drawable.shape_car_status_bg_unselect)
            binding.tvStatus.setTextColor(ColorUtils.getColor(R.color.color_696E88))
            binding.tvCarNum.setTextColor(ColorUtils.getColor(R.color.color_696E88))
        }
        refreshState()
    }

    fun setNum(num: Int) {
        // Shown as plain digits; for example, 12 becomes "12".
        binding.tvCarNum.text = num.toString()
    }
}
