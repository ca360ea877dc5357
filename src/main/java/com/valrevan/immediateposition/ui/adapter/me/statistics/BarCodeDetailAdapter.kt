/*
 * Binds bar-code detail rows and picks one of two layouts on each bind. The zh container is used
 * when isFeatureEnabled() and DeviceAppUtils.isFunctionBlocked() both return true, and the other
 * container is used otherwise. A missing device name is fetched with getCarInfo for the adapter's
 * carId, and a missing address with ApiClient.getAddress. Both results are stored back into the
 * bean so later binds show them directly. In the zh layout the address is resolved as soon as the
 * row binds, through DetailAddressTextCallback; in the other layout a prompt is shown and
 * DetailOtherAddressCallback resolves it on tap. items and context are internal so those callbacks
 * can read and update them.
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
import com.valrevan.immediateposition.data.entity.UResponse
import com.valrevan.immediateposition.data.entity.car.Car
import com.valrevan.immediateposition.data.entity.statistics.BarCodeBean
import com.valrevan.immediateposition.net.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BarCodeDetailAdapter(
    internal val context: Context,
    private val listener: DetailItemListener,
    private val carId: String
) :
    RecyclerView.Adapter<BarCodeDetailAdapter.DetailViewHolder>() {

    /**
     * This is the same reference setItems received. The callbacks index into it by position and
     * check bounds, because it may have shrunk or been replaced before they run.
     */
    internal var items: ArrayList<BarCodeBean> = ArrayList()

    interface DetailItemListener {
        fun onItemClick(itemView: View, position: Int)
    }

    class DetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val placeholderView: View =
            itemView.findViewById(R.id.view_placeholder)
        val deviceName: TextView =
            itemView.findViewById(R.id.tv_device_name)
        val barCode: TextView =
            itemView.findViewById(R.id.tv_bar_code)
        val date: TextView =
            itemView.findViewById(R.id.tv_date)
        val address: TextView = itemView.findViewById(R.id.tv_address)
        val container: LinearLayout = itemView.findViewById(R.id.ll_bar_code_item_container)
        val zhContainer: ConstraintLayout =
            itemView.findViewById(R.id.cl_container_zh)
        val otherContainer: ConstraintLayout =
            itemView.findViewById(R.id.cl_container_other)
        val otherAddress: TextView = itemView.findViewById(R.id.tv_address_other)

    }

    /**
     * Evaluated again on every bind, so a change in region selection applies to rows bound
     * afterwards.
     */
    private fun isFeatureEnabled(): Boolean = LanguageUtils.isChineseRegionSelected()

    /**
     * Does not call notifyDataSetChanged, so rows already drawn stay on screen until the caller
     * notifies the RecyclerView.
     */
    fun clearItems() {
        items.clear()
    }

    fun getItems(): ArrayList<BarCodeBean> {
        return items
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: DetailViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        holder.setIsRecyclable(false)

        val curr = items[position]

        // Only the first row makes the placeholder visible; every other row keeps the visibility
        // the layout was inflated with.
        if (position == 0) {
            holder.placeholderView.visibility = View.VISIBLE
        }

        holder.barCode.text = curr.barCode
        holder.date.text = curr.joinTime

        if (isFeatureEnabled() && DeviceAppUtils.isFunctionBlocked()) {
            holder.zhContainer.visibility = View.VISIBLE
            holder.otherContainer.visibility = View.GONE
        } else {
            holder.zhContainer.visibility = View.GONE
            holder.otherContainer.visibility = View.VISIBLE
        }

        // An empty name is treated like null. Each such row sends its own getCarInfo request with
        // the same carId.
        if (curr.deviceName == null || curr.deviceName == "") {
            ApiClient.getApiService()
                .getCarInfo(carId)
                .enqueue(object : Callback<UResponse<Car?>?> {
                    override fun onResponse(
                        call: Call<UResponse<Car?>?>?,
                        response: Response<UResponse<Car?>?>?
                    ) {
                        // A missing body or missing data leaves the name view untouched and caches
                        // nothing; onFailure below ignores errors the same way.
                        if (response?.body() == null || response.body()?.data == null) {
                            return
                        }

                        // Only the bounds are checked before the name is stored on the bean at
                        // this position.
                        if (items.size != 0 && position < items.size) {
                            items[position].deviceName = response.body()?.data?.machineName
                        }
                        holder.deviceName.text = response.body()?.data?.machineName
                    }

                    override fun onFailure(
                        call: Call<UResponse<Car?>?>?,
                        t: Throwable?
                    ) {
                    }
                })
        } else {
            holder.deviceName.text = curr.deviceName
        }

        // no_data counts as unresolved, so an address lookup that failed earlier is retried here.
        if (curr.address == null || curr.address == context.resources.getString(R.string.no_data)) {
            if (isFeatureEnabled() && DeviceAppUtils.isFunctionBlocked()) {
                // In the zh layout the lookup runs right away and its answer lands in
                // holder.address.
                ApiClient.getAddress(
                    curr.lat,
                    curr.lon,
                    curr.latc,
                    curr.lonc,
                    carId,
                    103,
                    DetailAddressTextCallback(holder, this, position))
            } else {
                // The address is only resolved when the user taps this text
                holder.otherAddress.text = context.getString(R.string.check_the_address)
                // The blue prompt colour marks the text as tappable; resolved addresses are shown
                // in color_333333 instead.
                holder.otherAddress.setTextColor(ColorUtils.getColor(R.color.color_3092FF))
            }
        } else {
            if (isFeatureEnabled() && DeviceAppUtils.isFunctionBlocked()) {
                holder.address.text = curr.address
            } else {
                holder.otherAddress.text = curr.address
                holder.otherAddress.setTextColor(ColorUtils.getColor(R.color.color_333333))
            }
        }

        holder.otherAddress.setOnClickListener {
            // A tap does nothing once a real address is known. After a failure the text reads
            // no_data, so another tap tries again.
            if(curr.address != null && curr.address != context.resources.getString(R.string.no_data)) return@setOnClickListener
            ApiClient.getAddress(
                curr.lat,
                curr.lon,
                curr.latc,
                curr.lonc,
                carId,
                103,
                DetailOtherAddressCallback(holder, this, position))
        }

        // Reports the position captured at bind time.
        holder.container.setOnClickListener { if (!ClickGuard.isRapidClick()) listener.onItemClick(it, position) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
        return DetailViewHolder(
            LayoutInflater.from(context)
                .inflate(
                    R.layout.item_bar_code_statistics_overview,
                    parent,
                    false
                )
        )
    }


    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    fun setItems(items: ArrayList<BarCodeBean>) {
        this.items = items
        notifyDataSetChanged()
    }
}
