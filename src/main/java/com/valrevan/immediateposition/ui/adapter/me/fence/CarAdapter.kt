/*
 * Binds the cars of one owner as rows, each with a name, a check mark, a status icon and a single
 * status line. onBindViewHolder draws the check from isCorrelation, then either marks the row
 * inactivated or calls bindServiceState. bindServiceState picks one of six state codes for
 * showStateView, and updateCarIcon then picks one of four preloaded icons. A tap flips
 * isCorrelation on the bean itself, redraws the check and passes the bean to mOnClickItemListener,
 * so the listener already sees the new value.
 */
package com.valrevan.immediateposition.ui.adapter.me.fence

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ResourceUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.ExpiryChecker
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.car.CorrelationCarBean
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CarAdapter(context: Context) : BaseRvAdapter(context) {

    /**
     * Loaded once per adapter and indexed by updateCarIcon's codes. setCarIcon reads it directly,
     * so an index outside 0 to 3 would throw.
     */
    private val carIcons: Array<Drawable?> = arrayOfNulls(4)
    /**
     * Holds the chosen expiry text between the steps of bindServiceState. Each call rewrites it
     * before reading it.
     */
    private var serviceTimeText: String? = null

    init {
        context.resources
        carIcons[0] = ResourceUtils.getDrawable(R.drawable.svg_car_offline)
        carIcons[1] = ResourceUtils.getDrawable(R.drawable.svg_car_static)
        carIcons[2] = ResourceUtils.getDrawable(R.drawable.svg_car_move)
        carIcons[3] = ResourceUtils.getDrawable(R.drawable.svg_car_no_location)
    }

    class CarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_car)
        val carName: TextView = itemView.findViewById(R.id.tv_car_name)
        val check: ImageView = itemView.findViewById(R.id.iv_check)
        val speed: TextView = itemView.findViewById(R.id.tv_speed)
        val staticTime: TextView = itemView.findViewById(R.id.tv_static_time)
        val offlineTime: TextView = itemView.findViewById(R.id.tv_offline_time)
        val noLocation: TextView = itemView.findViewById(R.id.tv_no_location)
        val inactivated: TextView = itemView.findViewById(R.id.tv_inactivated)
        val expiredLayout: LinearLayout = itemView.findViewById(R.id.ll_expired)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Keeps this holder out of RecyclerView's reuse pool, so the visibilities and texts set
        // below never carry over into another car's row.
        holder.setIsRecyclable(false)
        val viewHolder = holder as CarViewHolder
        // mData must hold BoundCarsBean items; any other type throws ClassCastException here.
        val bean = mData[position] as CorrelationCarBean.BoundCarsBean
        viewHolder.carName.text = bean.machineName
        if (bean.isCorrelation) {
            viewHolder.check.setBackgroundDrawable(
                ResourceUtils.getDrawable(
                    R.drawable.svg_round_check
                )
            )
        } else {
            viewHolder.check.setBackgroundDrawable(
                ResourceUtils.getDrawable(
                    R.drawable.svg_round_uncheck
                )
            )
        }
        // A car with no status or no activation time shows the inactivated line (state 5) and the
        // offline icon (index 0), and skips every service and live-status check.
        if (bean.carStatus == null || bean.activeTime == null || TextUtils.isEmpty(bean.activeTime)) {
            showStateView(viewHolder, 5)
            setCarIcon(viewHolder, 0)
        } else {
            bindServiceState(viewHolder, bean)
        }
        // The toggle writes into the shared bean, so a later bind of the same bean shows the new
        // state. mOnClickItemListener is lateinit and must be assigned before the first tap.
        viewHolder.itemView.setOnClickListener {
            bean.isCorrelation = !bean.isCorrelation
            if (bean.isCorrelation) {
                viewHolder.check.setBackgroundDrawable(
                    ResourceUtils.getDrawable(
                        R.drawable.svg_round_check
                    )
                )
            } else {
                viewHolder.check.setBackgroundDrawable(
                    ResourceUtils.getDrawable(
                        R.drawable.svg_round_uncheck
                    )
                )
            }
            mOnClickItemListener.onItemClick(bean)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.item_car, parent, false)
        return CarViewHolder(view)
    }

    /**
     * drawableRes is an index into carIcons, not a resource id.
     */
    private fun setCarIcon(holder: CarViewHolder, drawableRes: Int) {
        holder.icon.setImageDrawable(carIcons[drawableRes])
    }

    /**
     * Hides all six status views first, then shows the one for type: 0 speed, 1 static time, 2
     * offline time, 3 no location, 4 expired, 5 inactivated. Any other value leaves them all
     * hidden.
     */
    private fun showStateView(holder: CarViewHolder, type: Int) {
        with(holder) {
            speed.visibility = View.GONE
            staticTime.visibility = View.GONE
            offlineTime.visibility = View.GONE
            noLocation.visibility = View.GONE
            expiredLayout.visibility = View.GONE
            inactivated.visibility = View.GONE

            when (type) {
                0 -> speed.visibility = View.VISIBLE
                1 -> staticTime.visibility = View.VISIBLE
                2 -> offlineTime.visibility = View.VISIBLE
                3 -> noLocation.visibility = View.VISIBLE
                4 -> expiredLayout.visibility = View.VISIBLE
                5 -> inactivated.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Chooses the row's state in priority order: expired first, then the online cases, then
     * offline. The expiry date is serviceTime, or customExpireTime when serviceTime is empty. If
     * both are empty, the method returns before any state view or icon is set. If parsing fails,
     * expiryDate stays at the current time.
     */
    private fun bindServiceState(holder: CarViewHolder, bean: CorrelationCarBean.BoundCarsBean) {
        // Dates are parsed as year-month-day, and Locale.US keeps parsing independent of the
        // device language.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        var expiryDate: Date = Date()
        try {
            serviceTimeText =
                if (TextUtils.isEmpty(bean.serviceTime) || TextUtils.isEmpty(bean.customExpireTime)) {
                    when {
                        !TextUtils.isEmpty(bean.serviceTime) -> bean.serviceTime
                        !TextUtils.isEmpty(bean.customExpireTime) -> bean.customExpireTime
                        else -> ""
                    }
                } else {
                    if (sdf.parse(bean.serviceTime!!)!!
                            .before(sdf.parse(bean.customExpireTime))
                    ) bean.serviceTime
                    else bean.serviceTime
                }
            if (TextUtils.isEmpty(serviceTimeText)) return
            expiryDate = sdf.parse(serviceTimeText)!!
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val type: Int
        when {
            // serviceState 1 or a near expiry wins over every live status, so an expired car shows
            // state 4 even while moving. The icon still follows the live status.
            bean.serviceState == 1 || ExpiryChecker.isExpiringSoon(expiryDate) -> type = 4
            bean.carStatus.online == 1 -> {
                when {
                    // Coordinates of exactly 0.0, 0.0 count as no fix, giving state 3 and icon
                    // index 3.
                    bean.carStatus.lat == 0.0 && bean.carStatus.lon == 0.0 -> type = 3
                    // Example: speed 130 shows the speeding label (in the Chinese region) with
                    // state 0. Speed 120 falls through to the motion branch below. Both get icon
                    // 2.
                    bean.carStatus.speed > 120 -> {
                        val speed = DeviceAppUtils.formatStringWithUnit(bean.carStatus.speed.toString(), true)
                        holder.speed.text = if (LanguageUtils.isChineseRegionSelected()) {
                            mContext.getString(R.string.speeding) + " " + speed
                        } else {
                            speed
                        }
                        type = 0
                    }
                    // Zero or negative speed counts as stationary, and the line shows how long ago
                    // staticTime was.
                    bean.carStatus.speed <= 0 -> {
                        val time = DateUtils.timeAgo(bean.carStatus.staticTime)
                        holder.staticTime.text = if (LanguageUtils.isChineseRegionSelected()) {
                            mContext.getString(R.string.still) + " " + time
                        } else {
                            time
                        }
                        type = 1
                    }
                    else -> {
                        val speed = DeviceAppUtils.formatStringWithUnit(bean.carStatus.speed.toString(), true)
                        holder.speed.text = if (LanguageUtils.isChineseRegionSelected()) {
                            mContext.getString(R.string.motion) + " " + speed
                        } else {
                            speed
                        }
                        type = 0
                    }
                }
            }
            else -> {
                // Any online value other than 1 counts as offline. The line shows the age of the
                // last heartbeat, and the icon stays at index 0.
                val timeAgo = DateUtils.timeAgo(bean.carStatus.heartTime)
                holder.offlineTime.text = if (LanguageUtils.isChineseRegionSelected()) {
                    mContext.getString(R.string.offline) + " " + timeAgo
                } else {
                    timeAgo
                }
                type = 2
            }
        }
        showStateView(holder, type)
        updateCarIcon(bean, holder)
    }

    // Icon index: 0 offline, 1 static, 2 moving, 3 no location
    private fun updateCarIcon(bean: CorrelationCarBean.BoundCarsBean, holder: CarViewHolder) {
        // Index 0 is the default, so any car that is not online gets the offline icon. Lat/lon 0.0
        // is checked before speed, so a moving car with no fix still gets index 3.
        var index = 0
        if (bean.carStatus.online == 1) {
            index = when {
                bean.carStatus.lat == 0.0 && bean.carStatus.lon == 0.0 -> 3
                bean.carStatus.speed > 0 -> 2
                else -> 1
            }
        }
        setCarIcon(holder, index)
    }

    /**
     * Called after the bean's isCorrelation has already been flipped.
     */
    interface OnClickItemListener {
        fun onItemClick(bean: CorrelationCarBean.BoundCarsBean)
    }

    lateinit var mOnClickItemListener: OnClickItemListener
}
