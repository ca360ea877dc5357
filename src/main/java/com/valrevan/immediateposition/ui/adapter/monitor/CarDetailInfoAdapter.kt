/*
 * Shows a vehicle's detail lines from MonitorCarInfoStatus items, each holding a numeric tag and a
 * content string, in one of two formats chosen by LanguageUtils.isChineseRegionSelected.
 * onCreateViewHolder inflates one layout per row. DetailViewHolder finds a text view and an icon
 * view, and it hides the icon in the Chinese regions. onBindViewHolder sends each item to
 * setStatusText, which adds a label prefix and no icon, or to setStatusTextAndIcon, which sets an
 * icon background and no label. Both paths switch on the same tags 0 to 15 and add the same units
 * for tags 3, 4 and 7, so a new tag needs a branch in each.
 */
package com.valrevan.immediateposition.ui.adapter.monitor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.valrevan.immediateposition.R
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.data.entity.monitor.MonitorCarInfoStatus
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter

class CarDetailInfoAdapter constructor(ctx: Context) :
    BaseRvAdapter(ctx) {
    class DetailViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each lazy lookup runs findViewById once per holder, on first access. The cast fails if
         * the view with that id is missing or is of another type.
         */
        val textView: TextView by lazy { itemView.findViewById<View>(R.id.tv_speed) as TextView }
        val iconView: ImageView by lazy { itemView.findViewById<View>(R.id.iv_speed) as ImageView }

        init {
            // This condition must stay identical to the one in onBindViewHolder. In these
            // regions no icon is ever set, so it is hidden once per holder. Reading iconView
            // here resolves its lazy lookup at construction.
            if (LanguageUtils.isChineseRegionSelected()) {
                iconView.visibility = View.GONE
            }
        }

    }

    /**
     * viewType is ignored, so every row uses adapter_controlcar_detail_info.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.adapter_controlcar_detail_info, parent, false)
        return DetailViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val detailViewHolder = holder as DetailViewHolder
        // Items must be MonitorCarInfoStatus. The tag picks the line format, and content goes in
        // as given except for the mileage tags.
        val status = mData[position] as MonitorCarInfoStatus
        // In the Chinese regions (zh_CN, zh_HK, zh_TW), each line shows a localized label and
        // no icon. Elsewhere it shows only an icon plus the content.
        if (LanguageUtils.isChineseRegionSelected()) {
            setStatusText(status.tag, status.content, detailViewHolder.textView)
        } else {
            setStatusTextAndIcon(
                status.tag,
                status.content,
                detailViewHolder.textView,
                detailViewHolder.iconView
            )
        }
    }

    /**
     * 设置状态文本
     */
    private fun setStatusText(tag: Int, content: String, textView: TextView) {
        // Builds the line from the resource string, a separator and the content. For example, tag
        // 3 with content "80" gives the device_battery string followed by ": 80%". Tag 0 sets
        // empty text.
        when (tag) {
            0 -> textView.text = ""
            1 -> textView.text = mContext.resources.getString(R.string.speed) + ": " + content
            2 -> textView.text = mContext.resources.getString(R.string.ACC) + ": " + content
            3 -> textView.text =
                mContext.resources.getString(R.string.device_battery) + ": " + content + "%"
            4 -> textView.text =
                mContext.resources.getString(R.string.device_voltage) + ": " + content + "V"
            5 -> textView.text =
                mContext.resources.getString(R.string.ht_temp_title) + ": " + content
            6 -> textView.text =
                mContext.resources.getString(R.string.device_concentration) + ": " + content
            7 -> textView.text =
                mContext.resources.getString(R.string.GPS) + ": " + content + "Ω"
            8 -> textView.text =
                mContext.resources.getString(R.string.TIME) + ": " + content
            // Mileage tags use a single space, not ": ", and show content only after
            // DeviceAppUtils.formatMileage with false.
            9 -> textView.text =
                mContext.resources.getString(R.string.awdawd) + " " + DeviceAppUtils.formatMileage(content, false)
            10 -> textView.text =
                mContext.resources.getString(R.string.yesterday_mileage) + " " + DeviceAppUtils.formatMileage(content, false)
            // Tags 11 to 15 also use the single-space separator, but they show content unchanged.
            11 -> textView.text =
                mContext.resources.getString(R.string.plate_color) + " " + content
            12 -> textView.text =
                mContext.resources.getString(R.string.wifi_type) + " " + content
            13 -> textView.text =
                mContext.resources.getString(R.string.dry_contact) + " " + content
            14 -> textView.text =
                mContext.resources.getString(R.string.Status_of_the_vehicle) + " " + content
            15 -> textView.text =
                mContext.resources.getString(R.string.dw) + " " + content
        }
    }

    /**
     * 设置状态文本和icon
     */
    private fun setStatusTextAndIcon(
        tag: Int,
        content: String,
        textView: TextView,
        icon: ImageView
    ) {
        // Here tag 0 and unlisted tags clear both the text and the icon. No label is shown;
        // the icon identifies the field.
        when (tag) {
            // Each listed tag sets a drawable as the icon's background, not its image source. The
            // text view gets the content, with a unit or an English prefix added for some tags.
            1 -> {
                textView.text = content
                icon.setBackgroundResource(R.drawable.ic_detailinfo_speed)
            }
            2 -> {
                textView.text = content
                icon.setBackgroundResource(R.drawable.monitor_detailinfo_acc)
            }
            3 -> {
                // Tags 3, 4 and 7 add the same units as setStatusText. For example, tag 4 with
                // content "12.6" shows "12.6V".
                textView.text = "${content}%"
                icon.setBackgroundResource(R.drawable.ic_detailinfo_battery)
            }
            4 -> {
                textView.text = "${content}V"
                icon.setBackgroundResource(R.drawable.ic_detailinfo_voltage)
            }
            5 -> {
                textView.text = content
                icon.setBackgroundResource(R.drawable.ic_detailinfo_temperature)
            }
            6 -> {
                textView.text = content
                icon.setBackgroundResource(R.drawable.ic_detailinfo_concentration)
            }
            7 -> {
                textView.text = "${content}Ω"
                icon.setBackgroundResource(R.drawable.ic_detailinfo_gps)
            }
            8 -> {
                textView.text = content
                icon.setBackgroundResource(R.drawable.ic_detailinfo_time)
            }
            9 -> {
                // Logs the raw content at error level on every bind of this row, before it is
                // formatted.
                LogUtils.e("里程--总里程->:$content")
                // The prefixes "Total " and "Today " are fixed English text, not string resources.
                // Tags 9 and 10 share the ic_detailinfo_mile icon, so only the prefix tells them
                // apart.
                textView.text = "Total " + DeviceAppUtils.formatMileage(content, false)
                icon.setBackgroundResource(R.drawable.ic_detailinfo_mile)
            }
            10 -> {
                LogUtils.e("里程--今日里程->:$content")
                textView.text = "Today " + DeviceAppUtils.formatMileage(content, false)
                icon.setBackgroundResource(R.drawable.ic_detailinfo_mile)
            }
            // Tags 11, 12 and 13 all use ic_detailinfo_source, so only the content tells these
            // rows apart.
            11 -> {
                textView.text = content
                icon.setBackgroundResource(R.drawable.ic_detailinfo_source)
            }
            12 -> {
                textView.text = content
                icon.setBackgroundResource(R.drawable.ic_detailinfo_source)
            }
            13 -> {
                textView.text = content
                icon.setBackgroundResource(R.drawable.ic_detailinfo_source)
            }
            14 -> {
                textView.text = content
                icon.setBackgroundResource(R.drawable.ic_detailinfo_car_status)
            }
            15 -> {
                textView.text = content
                icon.setBackgroundResource(R.drawable.ic_detailinfo_direction)
            }
            else -> {
                textView.text = ""
                // Resource id 0 removes the background, which clears any icon left from an earlier
                // bind of this recycled holder.
                icon.setBackgroundResource(0)
            }
        }
    }

}
