/*
 * Shows one maintenance reminder. The launcher puts a detail id in the intent, init asks the view
 * model to fetch it, and the observer hands each result to bindDetail, which fills the card views.
 * The bound bean is kept so the add-record button can pass it on. The helper functions turn raw
 * mileage and seconds into display text, and use "-" or "0" when a value is absent.
 */
package com.valrevan.immediateposition.ui.activity.message

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.Result
import com.valrevan.immediateposition.data.entity.device.MileageMaintenanceV2Bean
import com.valrevan.immediateposition.databinding.ActivityMaintenanceRemindBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class MaintenanceRemindActivity : BaseVMActivity<ActivityMaintenanceRemindBinding>() {

    /**
     * Assigned only in bindDetail after a successful result, so a tap on the add-record button
     * before that passes null.
     */
    private var maintenanceBean: MileageMaintenanceV2Bean? = null

    companion object {
        @JvmStatic
        fun startActivity(ctx: Context, detailId: String) {
            val intent = Intent(ctx, MaintenanceRemindActivity::class.java)
            // The "detailId" key must match the key read back in init.
            intent.putExtra("detailId", detailId)
            ctx.startActivity(intent)
        }
    }

    override fun initView() {
        mBinding.titleView.setTitle(R.string.maintenance_remind)

        mBinding.itemCard.tvAddRecordBtn.setOnClickListener {
            AddMaintenanceRecordActivity.start(this,maintenanceBean)
        }
    }

    override fun init() {
        // If there is no id, nothing is fetched and the progress indicator never appears.
        val detailId = intent.getStringExtra("detailId") ?: return
        loadDetail(detailId)
    }

    override fun initObserver() {
        mViewModel.detailResult.observe(this) { result ->
            bindDetail(result)
        }
    }

    private fun loadDetail(detailId: String) {
        showProgress()
        mViewModel.fetchDetail(detailId)
    }

    private fun bindDetail(result: Result<MileageMaintenanceV2Bean>) {
        try {
        // The indicator is hidden before the result is checked, so failed results clear it too.
        hideProgress()
        if (!result.isOk) {
            result.showMsg()
            return
        }

        // Missing data ends in the catch below after the field has been cleared
        val data = result.data
        maintenanceBean = data

        mBinding.itemCard.tvDeviceName.text = data!!.machineName

        // A null status counts as 0 and falls to the else branch, so both 0 and 3 show the normal
        // text, colour and background.
        val statusValue = data.maintenanceProcessStatus ?: 0
        val (statusText, colorRes, bgRes) = when (statusValue) {
            1 -> Triple(
                StringUtils.getString(R.string.quick_expiration_reminder),
                R.color.color_FFA235,
                R.drawable.shape_rectangle_ffa235_20_dp_radius
            )
            2 -> Triple(
                StringUtils.getString(R.string.status_expired),
                R.color.color_FF7576,
                R.drawable.shape_rectangle_14ff4d4f_20_dp_radius
            )
            else -> Triple(
                StringUtils.getString(R.string.normal1),
                R.color.color_04D1A1,
                R.drawable.shape_rectangle_142fc25b_20_dp_radius
            )
        }

        val tag = mBinding.itemCard.tvStatusTag
        tag.setText(statusText)
        tag.setBackgroundResource(bgRes)
        tag.setTextColor(ColorUtils.getColor(colorRes))

        mBinding.itemCard.tvTotalMileageVal.setText(formatMileage(data.mileages))
        mBinding.itemCard.tvMileageUnit.setText(DeviceAppUtils.getSpeedUnit(false))
        // A missing total runtime shows "0", but a missing planned runtime below shows "-".
        mBinding.itemCard.tvTotalRunTimeVal.setText(formatRunHours(data.runtimes))

        mBinding.itemCard.tvWarningTimeVal.setText(orDash(DateUtils.normalizeDate(data.createTime)))

        mBinding.itemCard.tvMaintenanceTypeVal.setText(orDash(data.maintenanceItem))

        // formatMileage returns "-" when the value is missing, and appendUnit adds no unit to it,
        // so a missing planned mileage shows only "-".
        mBinding.itemCard.tvPlannedMileageVal.setText(appendUnit(formatMileage(data.nextMileage), DeviceAppUtils.getSpeedUnit(false)))
        mBinding.itemCard.tvPlannedRunTimeVal.setText(appendUnit(formatPlannedHours(data.nextRuntime), "h"))
        mBinding.itemCard.tvPlannedTimeVal.setText(orDash(DateUtils.normalizeDate(data.nextTime)))
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * The converted value goes through the "0.##" pattern, which keeps at most two decimals and
     * drops trailing zeros, so 12.50 gives "12.5" and 12.0 gives "12". The decimal separator
     * follows the default locale. Null, non-positive or unparsable input gives "-".
     */
    private fun formatMileage(meter: Long?): String {
        if (meter == null || meter <= 0) return "-"
        val value = DeviceAppUtils.formatKmToMilesRaw(meter.toDouble()).toDoubleOrNull() ?: return "-"
        return DecimalFormat("0.##", DecimalFormatSymbols(Locale.getDefault())).format(value)
    }

    /**
     * Formats like formatMileage but uses hours, and missing, non-positive or unparsable input
     * gives "0".
     */
    private fun formatRunHours(second: Long?): String {
        if (second == null || second <= 0) return "0"
        val value = DeviceAppUtils.formatHoursNoPlus(second.toDouble()).toDoubleOrNull() ?: return "0"
        return DecimalFormat("0.##", DecimalFormatSymbols(Locale.getDefault())).format(value)
    }

    /**
     * Blank strings count as missing, just like null.
     */
    private fun orDash(value: String?): String = value?.takeIf { it.isNotBlank() } ?: "-"

    private fun appendUnit(value: String, unit: String): String {
        return if (value == "-") "-" else value + unit
    }

    /**
     * Formats exactly like formatRunHours except that missing input gives "-", so appendUnit
     * leaves off "h".
     */
    private fun formatPlannedHours(second: Long?): String {
        if (second == null || second <= 0) return "-"
        val value = DeviceAppUtils.formatHoursNoPlus(second.toDouble()).toDoubleOrNull() ?: return "-"
        return DecimalFormat("0.##", DecimalFormatSymbols(Locale.getDefault())).format(value)
    }

}
