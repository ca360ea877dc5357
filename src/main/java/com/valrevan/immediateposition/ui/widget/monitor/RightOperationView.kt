/*
 * Inflates a view-bound layout of two controls and forwards their clicks, layer and refresh, to
 * operatorListener.
 */
package com.valrevan.immediateposition.ui.widget.monitor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.valrevan.immediateposition.databinding.LayoutRightOperationBinding

class RightOperationView @JvmOverloads constructor(
    ctx: Context,
    attr: AttributeSet
) : LinearLayout(ctx, attr) {

    /**
     * Passing true attaches the inflated views as children of this LinearLayout.
     */
    private val binding: LayoutRightOperationBinding =
        LayoutRightOperationBinding.inflate(LayoutInflater.from(ctx), this, true)

    /**
     * This stays null until the host assigns it, and clicks before then are ignored.
     */
    var operatorListener: OperatorListener? = null

    init {
        bindClicks()
    }

    private fun bindClicks() {
        binding.viewLayer.setOnClickListener {
            operatorListener?.onLayer()
        }
        binding.viewRefresh.setOnClickListener {
            operatorListener?.onRefresh()
        }
    }

    interface OperatorListener {
        fun onLayer()
        fun onRefresh()
    }
}
