/*
 * Bottom popup that shows a wheel picker over a list of strings with a title. onCreate binds the
 * views, then styles the picker and preselects the index in value. Confirm reads the picker's
 * selected position, stores it in value and passes it to the optional callback before dismissing.
 * Close dismisses without calling the callback or changing value.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.content.Context

import androidx.appcompat.content.res.AppCompatResources

import com.blankj.utilcode.util.ColorUtils
import com.lxj.xpopup.core.BottomPopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.databinding.XpopupPickViewBinding
import com.valrevan.immediateposition.ui.widget.view.pickerview.adapter.PickerAdapter
import com.valrevan.immediateposition.ui.widget.view.pickerview.widget.DefaultCenterDecoration

class PickViewXPopup(
    context: Context,
    val item: List<String>,
    var value: Int,
    val title: String,
    private val popupHeight: Int? = null,
    private val callBack: ((Int) -> Unit)? = null
) : BottomPopupView(context) {
    /**
     * Set only in initView, so initListener must run after it, as onCreate orders them.
     */
    private lateinit var mBinding: XpopupPickViewBinding

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_pick_view
    }

    override fun getPopupHeight(): Int {
        // A null popupHeight falls back to the superclass height.
        return popupHeight ?: super.getPopupHeight()
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    private fun initListener() {
        mBinding.tvEnter.setOnClickListener {
            val res = mBinding.pickerView.selectedPosition
            // value keeps the last confirmed index on this instance.
            value = res
            callBack?.invoke(res)
            dismiss()
        }

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    private fun initView() {
        mBinding = XpopupPickViewBinding.bind(popupImplView)
        mBinding.tvTitle.text = title
        val adapter = PickerAdapter(1, item.size)
        mBinding.pickerView.setAdapter(adapter)
        mBinding.pickerView.run {
            setStyle(16, 16)
            setIsCirculation(false)
            setTextColor(ColorUtils.getColor(R.color.color_1C1C36), ColorUtils.getColor(R.color.color_AAAAB1))
            setCanTap(false)
            val selectedBg =
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.bg_shape_f6f7f8_radius_20
                )

            setCenterDecoration(
                DefaultCenterDecoration(context).setLineColor(ColorUtils.getColor(R.color.white)).setLineWidth(0f)
                    .setDrawable(selectedBg)
            )
            // Positions below the adapter's item count show the string from item at that position.
            // Other positions show the picker's own formatted text.
            setFormatter { _, position, formatText ->
                if (position < adapter.getItemsCount()) item[position] else formatText.toString()
            }
            // Preselects the row at value, so value must be a valid index into item.
            setSelectedPosition(value, false)
        }
    }

}
