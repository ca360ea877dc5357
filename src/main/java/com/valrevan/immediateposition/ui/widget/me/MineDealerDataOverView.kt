/*
 * Displays a dealer's customer, device and expiring counts in three tiles and turns a tap on a
 * tile into a screen launch plus a tracking event. The constructor inflates the layout before
 * wiring the listeners, because the lazy view lookups need the inflated children; setDataOverView
 * then fills the three numbers from one bean.
 */
package com.valrevan.immediateposition.ui.widget.me

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.data.entity.me.DealerDataOverviewBean
import com.valrevan.immediateposition.ui.activity.me.customermanagement.CustomerManagementActivity
import com.valrevan.immediateposition.ui.activity.me.devicemanagement.DeviceManagementActivity
import com.valrevan.immediateposition.ui.activity.message.ExpirationReminderActivity

/**
 * 经销商客户、设备、即将到期数量概览
 */
class MineDealerDataOverView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {

    private val llCustomer: LinearLayout by lazy { findViewById(R.id.ll_customer) }
    private val llDevice: LinearLayout by lazy { findViewById(R.id.ll_device) }
    private val llExpiring: LinearLayout by lazy { findViewById(R.id.ll_expiring) }
    private val tvClientNumber: TextView by lazy { findViewById(R.id.tv_client_number) }
    private val tvDeviceNumber: TextView by lazy { findViewById(R.id.tv_device_number) }
    private val tvExpireNumber: TextView by lazy { findViewById(R.id.tv_expire_number) }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_mine_dealer_data_overview, this)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // 客户管理点击事件
        llCustomer.setOnClickListener {
            val intent = Intent(context, CustomerManagementActivity::class.java).apply {
                // The customer and device tiles both pass sub_flag true, while the
                // device-management card's header passes false to the device list.
                putExtra("sub_flag", true)
            }
            context.startActivity(intent)
            EventTracker.trackClick("profile_customercount_tap")
        }

        // 设备管理点击事件
        llDevice.setOnClickListener {
            val intent = Intent(context, DeviceManagementActivity::class.java).apply {
                putExtra("sub_flag", true)
            }
            context.startActivity(intent)
            EventTracker.trackClick("profile_devicecount_tap")
        }

        // 过期提醒点击事件
        llExpiring.setOnClickListener {
            // Uses the reminder screen's own start helper with true as its second argument instead
            // of building an Intent here.
            ExpirationReminderActivity.start(context, true)
            EventTracker.trackClick("profile_expiringsooncount_tap")
        }
    }

    /**
     * Replaces all three numbers at once with the bean's values turned into text; until this is
     * called the text views show whatever the layout defines.
     */
    fun setDataOverView(bean: DealerDataOverviewBean) {

        tvClientNumber.text = bean.subCount.toString()
        tvDeviceNumber.text = bean.machineCount.toString()
        tvExpireNumber.text = bean.expiringCount.toString()
    }
}
