/*
 * Shows a name with a switch icon, and notifies a listener when the container is tapped, but only
 * while switching is enabled. enableSwitch and disableSwitch each replace the container's click
 * listener and toggle the icon's visibility together. The bar starts enabled. Callers can flip
 * between the two states at any time.
 */
package com.valrevan.immediateposition.ui.widget.statistics

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.valrevan.gljdw.R

/**
 * 统计中触发切换用户或设备的控件
 */
class UserOrDeviceSwitchBar @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {
    private val rootView = LayoutInflater.from(context).inflate(R.layout.layout_user_or_device_switch_bar, this)
    private lateinit var llClickResponseContainer: LinearLayout
    private lateinit var tvName: TextView
    private lateinit var ivSwitchIcon: ImageView
    var mOnClickToSwitchListener: OnSwitchClickListener? = null

    init {
        initViews()
        setupSwitch()
    }

    private fun setupSwitch() {
        enableSwitch()
    }

    private fun initViews() {
        llClickResponseContainer = rootView.findViewById(R.id.ll_click_response_container) as LinearLayout
        tvName = rootView.findViewById(R.id.tv_name) as TextView
        ivSwitchIcon = rootView.findViewById(R.id.iv_switch_icon) as ImageView
    }

    fun setName(name: String) {
        tvName.text = name
    }

    fun getName(): String {
        // This returns whatever the label currently shows, which is the layout's own text until
        // setName is called.
        return tvName.text.toString()
    }

    fun disableSwitch() {
        // The disabled state still installs a no-op listener, so the container stays clickable but
        // does nothing.
        llClickResponseContainer.setOnClickListener(::onContainerClicked)
        hideSwitchIcon()
    }

    fun enableSwitch() {
        llClickResponseContainer.setOnClickListener(::onSwitchClicked)
        showSwitchIcon()
    }

    private fun onContainerClicked(view: View) {}

    private fun onSwitchClicked(view: View) {
        // With no listener set, the tap is ignored even while switching is enabled.
        mOnClickToSwitchListener?.onSwitchClick()
    }

    private fun showSwitchIcon() {
        ivSwitchIcon.visibility = View.VISIBLE
    }

    private fun hideSwitchIcon() {
        // GONE also removes the icon's space from the layout, unlike INVISIBLE.
        ivSwitchIcon.visibility = View.GONE
    }

    interface OnSwitchClickListener {
        fun onSwitchClick()
    }
}
