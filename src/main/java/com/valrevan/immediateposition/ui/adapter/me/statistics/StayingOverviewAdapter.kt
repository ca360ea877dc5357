/*
 * Binds each OperationStay to a stay statistics row showing duration, start and end time, an icon
 * and the address. Which address container is visible depends on the Chinese region setting
 * combined with DeviceAppUtils.isFunctionBlocked(). In that mode a missing address is fetched
 * during binding through StayAddressCallback. Otherwise a prompt appears and
 * StayOtherAddressCallback fetches on tap. The item is tagged on the row view before any request,
 * and both callbacks compare that tag to decide whether the row still shows their stay.
 */
package com.valrevan.immediateposition.ui.adapter.me.statistics

import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.data.engine.MonitorDataManager
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStay
import com.valrevan.immediateposition.net.ApiClient

class StayingOverviewAdapter :
    BaseQuickAdapter<OperationStay, BaseViewHolder>(R.layout.item_staying_statistics_overview) {


    override fun convert(helper: BaseViewHolder, item: OperationStay) {
        helper.setText(R.id.tv_staying_duration_data, item.stopTime)
        helper.setText(R.id.tv_start_time_record, item.startTime)
        helper.setText(R.id.tv_end_time_record, item.endTime)
        // Marks the row's stay, so a late address reply for another stay leaves this row alone.
        helper.itemView.setTag(R.id.tv_address, item)

        // The icon depends only on MonitorDataManager's isCarsLoaded flag at bind time, not on the
        // item.
        if (MonitorDataManager.getInstance().isCarsLoaded) {
            helper.setBackgroundResource(R.id.iv_static_time, R.drawable.ic_pet_orange)
        } else {
            helper.setBackgroundResource(R.id.iv_static_time, R.drawable.svg_parking_duration_orange)
        }
        if (isDomesticRegion() && DeviceAppUtils.isFunctionBlocked()) {
            // setGone(id, false) shows a container and true hides it, so exactly one of the two is
            // visible.
            helper.setGone(R.id.cl_container_zh, false)
            helper.setGone(R.id.cl_container_other, true)
        } else {
            helper.setGone(R.id.cl_container_zh, true)
            helper.setGone(R.id.cl_container_other, false)
        }
        // An address counts as present unless it is null, blank or the no_data text, so a failed
        // lookup is retried on the next bind.
        if (!StringUtils.isSpace(item.address) && !StringUtils.getString(R.string.no_data).equals(item.address)) {
            if (isDomesticRegion() && DeviceAppUtils.isFunctionBlocked()) {
                helper.setText(R.id.tv_address, item.address)
            } else {
                helper.setText(R.id.tv_address_other, item.address)
                helper.setTextColor(R.id.tv_address_other, ColorUtils.getColor(R.color.color_333333))
            }
        } else {
            if (isDomesticRegion() && DeviceAppUtils.isFunctionBlocked()) {
                ApiClient.getAddress(
                    item.lat,
                    item.lon,
                    item.latc,
                    item.lonc,
                    item.carId,
                    101,
                    StayAddressCallback(helper, item)
                )
            } else {
                // Outside that mode no request is made while binding; the prompt waits for a tap.
                helper.setText(R.id.tv_address_other, StringUtils.getString(R.string.check_the_address))
                helper.setTextColor(R.id.tv_address_other, ColorUtils.getColor(R.color.color_3092FF))
            }
        }
        // Looks the address up on tap only while it is still missing
        helper.getView<TextView>(R.id.tv_address_other).setOnClickListener {
            if ((StringUtils.isSpace(item.address) || StringUtils.getString(R.string.no_data)
                    .equals(item.address))
            ) {
                ApiClient.getAddress(
                    item.lat,
                    item.lon,
                    item.latc,
                    item.lonc,
                    item.carId.toString(),
                    101,
                    StayOtherAddressCallback(helper, item)
                )
            }
        }
    }

    /**
     * Only the region setting is checked here; callers add isFunctionBlocked() themselves.
     */
    private fun isDomesticRegion(): Boolean {
        return LanguageUtils.isChineseRegionSelected()
    }
}
