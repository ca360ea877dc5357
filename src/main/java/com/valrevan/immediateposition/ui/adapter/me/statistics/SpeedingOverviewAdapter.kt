/*
 * Binds overspeed records to overview rows that show one of two address layouts. When isDarkMode()
 * and DeviceAppUtils.isFunctionBlocked() are both true, cl_address_cn is shown and a missing
 * address is fetched at once through OverviewAddressCallback. Otherwise cl_address_other shows a
 * check_the_address prompt, and the fetch runs only when that text is tapped, through
 * OverviewAddressCallbackWithColor. Both callbacks write the reply into the holder and cache it on
 * the record, so later binds show the address without a new request.
 */
package com.valrevan.immediateposition.ui.adapter.me.statistics

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.ClickGuard
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.statistics.SpeedingDetial
import com.valrevan.immediateposition.net.ApiClient

class SpeedingOverviewAdapter(private val mContext: Context, private val listener: SpeedingOverviewListener) :
    RecyclerView.Adapter<SpeedingOverviewAdapter.SpeedingOverviewViewHolder>() {

    /**
     * Assigning a new list replaces the reference and refreshes every row.
     */
    var items: ArrayList<SpeedingDetial> = arrayListOf()
        set(items) {
            field = items
            notifyDataSetChanged()
        }

    /**
     * 清空数据，不刷新列表
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        items.clear()
    }

    /**
     * Returns LanguageUtils.isChineseRegionSelected(); every layout choice in onBindViewHolder
     * pairs it with DeviceAppUtils.isFunctionBlocked().
     */
    private fun isDarkMode(): Boolean {
        return LanguageUtils.isChineseRegionSelected()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SpeedingOverviewViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Keeps the holder out of the recycled-view pool, so it is not handed to another row while
        // an address request for this one may be pending.
        holder.setIsRecyclable(false)
        val detial = items[position]
        val speedString = DeviceAppUtils.formatStringWithUnit(detial.speed.toString(), true)
        holder.speedView.text = speedString
        holder.dateView.text = DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", detial.pointDt)
        // 判断是否显示中文模式布局或其他语言模式布局
        if (isDarkMode() && DeviceAppUtils.isFunctionBlocked()) {
            holder.cnAddressLayout.visibility = View.VISIBLE
            holder.otherAddressLayout.visibility = View.GONE
        } else {
            holder.cnAddressLayout.visibility = View.GONE
            holder.otherAddressLayout.visibility = View.VISIBLE
        }
        // A null address and the no_data text both count as missing. Because failed lookups store
        // no_data, such rows can request again on a later bind.
        if (detial.address == null || detial.address == mContext.resources.getString(R.string.no_data)) {
            if (isDarkMode() && DeviceAppUtils.isFunctionBlocked()) {
                // 中文模式无地址情况下，需请求地址
                ApiClient.getAddress(
                    detial.lat,
                    detial.lon,
                    detial.latc,
                    detial.lonc,
                    detial.carId.toString(),
                    102,
                    OverviewAddressCallback(holder, this, position)
                )
            } else {
                // ⾮中⽂模式下，显⽰查看地址，点击后查询地址
                holder.otherAddressView.text = mContext.getString(R.string.check_the_address)
                // The prompt is tinted with color_3092FF; the filled-address branch and both
                // callbacks of OverviewAddressCallbackWithColor set color_333333 instead.
                holder.otherAddressView.setTextColor(ColorUtils.getColor(R.color.color_3092FF))
            }
        } else {
            if (isDarkMode() && DeviceAppUtils.isFunctionBlocked()) {
                // 中文模式下有地址，显示地址
                holder.addressView.text = detial.address
            } else {
                //非中文模式下有有地址，默认显示地址
                holder.otherAddressView.text = detial.address
                // Sets the normal text colour, replacing any prompt tint this view kept from an
                // earlier bind.
                holder.otherAddressView.setTextColor(
                    ColorUtils.getColor(R.color.color_333333)
                );
            }
        }
        // 非中⽂模式下，查看地址点击事件
        holder.otherAddressView.setOnClickListener { v ->
            // 无地址，请求地址并显⽰
            if (detial.address == null || detial.address == mContext.resources.getString(R.string.no_data)) {
                // Only a missing address starts a request, so tapping text that already holds an
                // address does nothing. The listener is attached in both modes, but its view is
                // hidden whenever cl_address_other is GONE.
                ApiClient.getAddress(
                    detial.lat,
                    detial.lon,
                    detial.latc,
                    detial.lonc,
                    detial.carId.toString(),
                    102,
                    OverviewAddressCallbackWithColor(holder, this, position)
                )
            }
        }
        // Row taps pass through ClickGuard and report the bind-time position.
        holder.containerLayout.setOnClickListener { view ->
            if (!ClickGuard.isRapidClick()) {
                listener.onItemClick(view, position);
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeedingOverviewViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_speeding_overview, parent, false)
        return SpeedingOverviewViewHolder(view)
    }

    class SpeedingOverviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val speedView: TextView = itemView.findViewById(R.id.tv_speed)
        val dateView: TextView = itemView.findViewById(R.id.tv_date)
        val addressView: TextView = itemView.findViewById(R.id.tv_address)
        val containerLayout: LinearLayout = itemView.findViewById(R.id.ll_speeding_item_container)
        val cnAddressLayout: ConstraintLayout = itemView.findViewById(R.id.cl_address_cn)
        val otherAddressLayout: ConstraintLayout = itemView.findViewById(R.id.cl_address_other)
        val otherAddressView: TextView = itemView.findViewById(R.id.tv_address_other)
    }

    interface SpeedingOverviewListener {
        fun onItemClick(view: View, position: Int)
    }

    /**
     * 获取中文模式下的地址回调
     */
    class OverviewAddressCallback(
        private val holder: SpeedingOverviewViewHolder,
        private val adapter: SpeedingOverviewAdapter,
        private val position: Int
    ) : ApiClient.GeoCallback {

        /**
         * Captures the record at this position when the callback is created, so onSuccess can
         * check that the list still holds that same instance before caching.
         */
        private val item = adapter.items.getOrNull(position)

        /**
         * On failure the row shows no_data. If the position still indexes the list, the record
         * also stores no_data, so it counts as missing on the next bind.
         */
        override fun onFail() {
            holder.addressView.text = adapter.mContext.resources.getString(R.string.no_data)
            if (adapter.items.size != 0 && position < adapter.items.size) {
                adapter.items[position].address = adapter.mContext.resources.getString(R.string.no_data)
            }
        }

        override fun onSuccess(address: String) {
            holder.addressView.text = address
            // The address is cached only if this slot still holds the captured instance. After
            // items is cleared or replaced, or another record takes the slot, the text is shown
            // but nothing is stored.
            if (adapter.items.size != 0 && position < adapter.items.size && adapter.items[position] === item) {
                adapter.items[position].address = address
            }
        }
    }


    /**
     * 非中文模式下获取地址回调
     */
    class OverviewAddressCallbackWithColor(
        private val holder: SpeedingOverviewViewHolder,
        private val adapter: SpeedingOverviewAdapter,
        private val position: Int
    ) : ApiClient.GeoCallback {

        /**
         * Same capture as in OverviewAddressCallback, taken at the moment the address text is
         * tapped.
         */
        private val item = adapter.items.getOrNull(position)

        override fun onFail() {
            holder.otherAddressView.text = adapter.mContext.resources.getString(R.string.no_data)
            // Both outcomes restore color_333333 over the color_3092FF prompt tint set during
            // binding.
            holder.otherAddressView.setTextColor(
                ColorUtils.getColor(R.color.color_333333)
            )
            if (adapter.items.size != 0 && position < adapter.items.size) {
                adapter.items[position].address = adapter.mContext.resources.getString(R.string.no_data)
            }
        }

        override fun onSuccess(address: String) {
            holder.otherAddressView.text = address
            holder.otherAddressView.setTextColor(
                ColorUtils.getColor(R.color.color_333333)
            );
            // Same identity check as OverviewAddressCallback.onSuccess before the address is
            // cached on the record.
            if (adapter.items.size != 0 && position < adapter.items.size && adapter.items[position] === item) {
                adapter.items[position].address = address
            }
        }
    }
}
