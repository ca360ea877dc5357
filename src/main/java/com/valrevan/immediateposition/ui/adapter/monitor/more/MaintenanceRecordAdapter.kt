/*
 * Shows one maintenance record per row. Each row has its date, an optional mileage group and an
 * optional runtime group, each with its own label, value and unit, and a two-colour line for the
 * maintenance project. A metric group is shown only when its raw string parses as a number.
 */
package com.valrevan.immediateposition.ui.adapter.monitor.more

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseBindingAdapter
import com.valrevan.immediateposition.core.base.BindingViewHolder
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.data.entity.device.MaintenanceRecordBean
import com.valrevan.immediateposition.databinding.ItemMaintenanceRecordBinding

class MaintenanceRecordAdapter(
    list: MutableList<MaintenanceRecordBean>?,
) : BaseBindingAdapter<ItemMaintenanceRecordBinding, MaintenanceRecordBean>(list) {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemMaintenanceRecordBinding =
        ItemMaintenanceRecordBinding.inflate(inflater, parent, false)

    /**
     * The label and the value get separate colour spans that meet at valueStart. For example, a
     * 5-character label with the value "Oil" gets grey over [0,5) and darker text over [5,8). An
     * empty value leaves the second span with zero length.
     */
    private fun buildProjectText(value: String): CharSequence {
        val label = StringUtils.getString(R.string.label_maintenance_project)
        return SpannableStringBuilder().apply {
            append(label)
            val valueStart = length
            append(value)
            setSpan(
                ForegroundColorSpan(ColorUtils.getColor(R.color.color_666666)),
                0,
                valueStart,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(ColorUtils.getColor(R.color.color_333333)),
                valueStart,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun convert(
        holder: BindingViewHolder<ItemMaintenanceRecordBinding>,
        item: MaintenanceRecordBean
    ) {
        holder.binding.run {
            // A null or non-numeric string, such as "abc", gives null, and this hides the whole
            // metric group instead of showing a bad number.
            val mileage = item.maintenanceMileage?.toDoubleOrNull()
            val runtime = item.maintenanceRuntime?.toDoubleOrNull()
            val hasMileageMetric = mileage != null
            val hasRuntimeMetric = runtime != null
            // A full-width colon is used when a Chinese region is selected, and an ASCII colon
            // otherwise.
            val colon = if (LanguageUtils.isChineseRegionSelected()) "：" else ":"
            tvMetricLabel.text = StringUtils.getString(R.string.travlled_distance) + colon
            tvRecordDate.text = DateUtils.normalizeDate(item.createTime)
            // Label, value and unit are switched together so that a group never shows in part. A
            // recycled row may keep old text, but that text is hidden here whenever the metric is
            // missing.
            tvMetricLabel.visibility = if (hasMileageMetric) View.VISIBLE else View.GONE
            tvMetricValue.visibility = if (hasMileageMetric) View.VISIBLE else View.GONE
            tvMetricUnit.visibility = if (hasMileageMetric) View.VISIBLE else View.GONE
            if (hasMileageMetric) {
                // The flag does not smart-cast mileage to a non-null type, so the 0.0 fallback
                // only satisfies the compiler and is never used.
                tvMetricValue.text = DeviceAppUtils.formatMetersPrecise(mileage ?: 0.0)
                tvMetricUnit.text = DeviceAppUtils.getSpeedUnit(false)
            }
            tvRuntimeLabel.visibility = if (hasRuntimeMetric) View.VISIBLE else View.GONE
            tvRuntimeValue.visibility = if (hasRuntimeMetric) View.VISIBLE else View.GONE
            tvRuntimeUnit.visibility = if (hasRuntimeMetric) View.VISIBLE else View.GONE
            if (hasRuntimeMetric) {
                // As with mileage, runtime is known to be non-null here, and the 0.0 fallback is
                // never reached.
                tvRuntimeValue.text = DeviceAppUtils.formatHoursNoPlus(runtime ?: 0.0)
                tvRuntimeUnit.text = "h"
            }
            tvMaintenanceProjectValue.text = buildProjectText(item.maintenanceItem ?: "")
        }
    }
}
