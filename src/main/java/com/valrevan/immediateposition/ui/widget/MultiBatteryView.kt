/*
 * Battery indicator that combines a level gauge with a charge-source icon. setBattery saves the
 * level and type, passes the level and charging state to the gauge, and then chooses the icon
 * through getChargeIcon. The icon depends on the saved level, so getChargeIcon reflects the level
 * from the most recent setBattery call. The layout is inflated only when the binding is first
 * accessed.
 */
package com.valrevan.immediateposition.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.databinding.ViewMulitBatteryBinding

class MultiBatteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var batteryType: Int = 0
    /**
     * selectIcon reads this field rather than a parameter.
     */
    private var batteryLevel: Int = 0

    /**
     * Inflating the binding attaches the layout to this view, so the view has no children until
     * the binding is first accessed.
     */
    private val mBinding: ViewMulitBatteryBinding by lazy {
        ViewMulitBatteryBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setBattery(batteryType: Int, batteryLevel: Int, isCharge: Boolean) {
        // The level has to be saved before getChargeIcon runs, because selectIcon reads the field.
        this.batteryLevel = batteryLevel
        this.batteryType = batteryType
        mBinding.viewBattery.setBatteryLevel(this.batteryLevel)
        mBinding.viewBattery.setChargeType(isCharge)

        val res = getChargeIcon(batteryType)
        if (res != null) {
            mBinding.ivChargeType.visibility = View.VISIBLE
            mBinding.ivChargeType.setImageResource(res)
        } else {
            // When the type is unknown, GONE hides the icon and removes the space it would take.
            mBinding.ivChargeType.visibility = View.GONE
        }
    }

    /**
     * A level of 0 gives the grey icon and any level up to 20, negatives included, gives the red
     * icon. For example, 20 gives red and 21 gives green.
     */
    private fun selectIcon(imgDis: Int, imgDanger: Int, imgSafe: Int): Int {
        return when {
            batteryLevel == 0 -> {
                imgDis
            }
            batteryLevel <= 20 -> {
                imgDanger
            }
            else -> imgSafe
        }
    }

    @DrawableRes
    fun getChargeIcon(type: Int): Int? {
        // Types 1, 2 and 3 choose the car, Type-C and sun icon sets. Any other type returns null,
        // and the icon is then hidden.
        when (type) {
            1 -> {
                return selectIcon(
                    R.mipmap.icon_battery_car_gray,
                    R.mipmap.icon_battery_car_red,
                    R.mipmap.icon_battery_car_green
                )
            }
            2 -> {
                return selectIcon(
                    R.mipmap.icon_battery_typec_gray,
                    R.mipmap.icon_battery_typec_red,
                    R.mipmap.icon_battery_typec_green
                )
            }
            3 -> {
                return selectIcon(
                    R.mipmap.icon_battery_sun_gray,
                    R.mipmap.icon_battery_sun_red,
                    R.mipmap.icon_battery_sun_green
                )
            }
            else -> {
                return null
            }
        }

    }


    companion object
}
