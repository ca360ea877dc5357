/*
 * Binds each OperationAccStatics item to an ACC statistics row showing time, stay duration, state
 * marker and address. Which of two address containers shows depends on the Chinese region setting
 * combined with DeviceAppUtils.isFunctionBlocked(). In that mode a missing address is fetched
 * right away through ApiClient with AccAddressCallback. Otherwise a prompt is shown and
 * AccOtherAddressCallback fetches only on tap. Both callbacks cache the result on the item, so
 * later binds show it without a new request, and row taps go to the AccItemListener given at
 * construction with the bound position.
 */
package com.valrevan.immediateposition.ui.adapter.me.statistics

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationAccStatics
import com.valrevan.immediateposition.net.ApiClient

/**
 * carId is passed with every address request this list makes.
 */
class AccStatisticsAdapter(mContext: Context, private val listener: AccItemListener, private val carId: String) :
    BaseQuickAdapter<OperationAccStatics, BaseViewHolder>(R.layout.item_acc_statistics_overview) {
    private val ctx: Context


    init {
        this.ctx = mContext
    }

    override fun convert(
        holder: BaseViewHolder,
        item: OperationAccStatics
    ) {
        val view = holder.getView<View>(R.id.view_placeholder)
        val tvStayingDurationData = holder.getView<TextView>(R.id.tv_staying_duration_data)
        val viewAccStatus = holder.getView<View>(R.id.view_acc_status)
        val tvDate = holder.getView<TextView>(R.id.tv_date)
        val clAddressContainerCn = holder.getView<ConstraintLayout>(R.id.cl_address_container_cn)
        val tvAddress = holder.getView<TextView>(R.id.tv_address)
        val clAddressContainerOther =
            holder.getView<ConstraintLayout>(R.id.cl_address_container_other)
        val tvAddressOther = holder.getView<TextView>(R.id.tv_address_other)
        val lLAccItemContainer = holder.getView<LinearLayout>(R.id.ll_acc_item_container)
        // The holder is kept out of the recycle pool, so a TextView handed to a pending callback
        // stays with this row instead of being rebound to another item.
        holder.setIsRecyclable(false)
        val position = holder.layoutPosition
        // Only the first row shows the top placeholder view.
        if (position == 0) {
            view.visibility = View.VISIBLE
        }
        tvDate.setText(
            DateUtils.convertToLocalTime(
                "yyyy-MM-dd HH:mm:ss",
                item.pointDt
            )
        )
        // An empty duration is replaced on the item itself, so later binds find it already filled.
        // For example, "" becomes "0" followed by the second unit text.
        if (item.time == "") {
            item.time = "0" + StringUtils.getString(R.string.second)
        }
        tvStayingDurationData.setText(item.time)
        // State 1 picks the first round shape; any other state, including unknown values, gets the
        // second.
        if (item.state == 1) {
            viewAccStatus.background = ResourceUtils.getDrawable(R.drawable.shape_round_1aad19)
        } else {
            viewAccStatus.background = ResourceUtils.getDrawable(R.drawable.shape_round_ff6648)
        }
        if (LanguageUtils.isChineseRegionSelected() && DeviceAppUtils.isFunctionBlocked()) {
            clAddressContainerCn.visibility = View.VISIBLE
            clAddressContainerOther.visibility = View.GONE
        } else {
            clAddressContainerCn.visibility = View.GONE
            clAddressContainerOther.visibility = View.VISIBLE
        }
        val address: String? = item.address
        // A null address and the no_data text left by a failed lookup both count as missing, so a
        // failure is retried on the next bind or tap.
        if (address == null || address == ctx.getString(R.string.no_data)) {
            if (LanguageUtils.isChineseRegionSelected() && DeviceAppUtils.isFunctionBlocked()) {
                ApiClient.getAddress(
                    item.lat,
                    item.lon,
                    item.latc,
                    item.lonc,
                    carId,
                    104,
                    AccAddressCallback(tvAddress, this, position, item)
                )
            } else {
                // Outside that mode nothing is fetched until the user taps the prompt set here.
                tvAddressOther.setText(StringUtils.getString(R.string.check_the_address))
                tvAddressOther.setTextColor(ColorUtils.getColor(R.color.color_3092FF))
            }
        } else {
            if (LanguageUtils.isChineseRegionSelected() && DeviceAppUtils.isFunctionBlocked()) {
                tvAddress.setText(item.address)
            } else {
                tvAddressOther.setText(item.address)
                tvAddressOther.setTextColor(ColorUtils.getColor(R.color.color_333333))
            }
        }
        // Looks the address up on tap only while it is still missing
        tvAddressOther.setOnClickListener(View.OnClickListener {
            if (item.address == null || item.address == StringUtils.getString(
                    R.string.no_data
                )
            ) {
                ApiClient.getAddress(
                    item.lat,
                    item.lon,
                    item.latc,
                    item.lonc,
                    carId,
                    104,
                    AccOtherAddressCallback(tvAddressOther, this, position, item)
                )
            }
        })
        // position is captured at bind time and passed to the listener unchanged.
        lLAccItemContainer.setOnClickListener(View.OnClickListener {
            listener.onItemClick(
                lLAccItemContainer, position
            )
        })
    }


    /**
     * Receives row taps, with the tapped container view and the row's bound position.
     */
    interface AccItemListener {
        fun onItemClick(view: View, position: Int)
    }
}
